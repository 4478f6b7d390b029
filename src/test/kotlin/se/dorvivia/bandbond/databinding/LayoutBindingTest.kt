package se.dorvivia.bandbond.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.R

/**
 * Every layout inflates through its binding class: a view that the binding needs and the layout
 * lacks, or a view of another class, makes bind() throw. Add each binding class as it comes into
 * the build.
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    private val bindings: List<Class<out ViewBinding>> = listOf(
        CustomActionAvatarItemBinding::class.java, CustomVerifiedTitleBinding::class.java,
        DialogDeleteConfirmBinding::class.java, DialogEventSettingsBinding::class.java,
        DialogInfoCheckboxBinding::class.java, DialogUpdateProfileImagesBinding::class.java,
        FragmentDetailedLineupBinding::class.java, FragmentEventsMyEventsBinding::class.java,
        FragmentExploreBinding::class.java, FragmentLocationSettingsBinding::class.java,
        FragmentOnBoardingCreateProfileBinding::class.java,
        FragmentEventsReleasesBinding::class.java, FragmentEventsShowsBinding::class.java,
        FragmentFestivalInfoBinding::class.java, FragmentFestivalOnboardingBinding::class.java,
        FragmentFestivalProfileBinding::class.java, FragmentFestivalsBinding::class.java,
        FragmentMutedProfilesBinding::class.java, IncludableCommentInputBinding::class.java,
        IncludableCommentListBinding::class.java, IncludableGridItemInteractionBarBinding::class.java,
        IncludableItemTagsBinding::class.java, IncludableLinkBinding::class.java,
        IncludablePlayerControllerBinding::class.java, IncludablePostHeaderBinding::class.java,
        IncludablePostRowLinkBinding::class.java, IncludablePostSocialBarBinding::class.java,
        IncludablePostTextContentBinding::class.java, IncludableSmallInfoBarBinding::class.java,
        IncludableToolbarBinding::class.java, ItemSimpleTextBinding::class.java,
        ItemSpinnerBinding::class.java, ListItemBandBinding::class.java,
        ListItemBandProfileEventReleaseBinding::class.java, ListItemLoadStateBinding::class.java,
        ListItemLocationHeaderBinding::class.java, ListItemLocationItemBinding::class.java,
        ListItemSectionHeaderBinding::class.java, MediaTypeImageBinding::class.java,
        NewPostButtonMediaBinding::class.java, NewPostButtonTagBandsBinding::class.java,
        NewPostButtonTagBandsWhiteBinding::class.java, NewPostButtonTagEventsBinding::class.java,
        NewPostButtonTagEventsWhiteBinding::class.java, PostItemAdvertisementBinding::class.java,
        PostItemArticleWLinksBinding::class.java, PostItemFlashBinding::class.java,
        PostItemImportedBinding::class.java, PostItemTextBinding::class.java,
        SpinnerItemUsernameBinding::class.java, ToolbarSearchItemBinding::class.java,
        ViewEventInfoBarBinding::class.java, ViewFeedMyBondsBinding::class.java,
        ViewNoNetworkConnectionBinding::class.java, ViewPreviewPlayerBinding::class.java,
    )

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // SimpleDraweeView (media_type_image) needs Fresco, which the app starts in its Application.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        val failures = bindings.mapNotNull { binding ->
            runCatching { binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) }
                .exceptionOrNull()?.let { "${binding.simpleName}: ${it.cause ?: it}" }
        }
        if (failures.isNotEmpty()) fail(failures.joinToString("\n"))
    }
}
