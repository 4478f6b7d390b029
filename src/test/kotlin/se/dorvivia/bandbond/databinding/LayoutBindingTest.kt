package se.dorvivia.bandbond.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import androidx.viewbinding.ViewBinding
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.R
import java.lang.reflect.Modifier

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

    /**
     * Data-binding layouts in processed form, read by their committed Impl classes. Until the app's
     * DataBinderMapperImpl compiles, each Impl maps the inflated layout itself; a view it misses
     * leaves its field null. Layouts that include a data-binding layout need the mapper and wait.
     */
    private val dataBindings: List<Class<out ViewDataBinding>> = listOf(
        DialogBondSettingsBindingImpl::class.java, DialogEditTextBindingImpl::class.java,
        DialogPostEditBindingImpl::class.java, DialogPostOptionBindingImpl::class.java,
        DialogPostPreviewBindingImpl::class.java, ExclusiveItemVideoBindingImpl::class.java,
        FragmentAboutBandbondBindingImpl::class.java, FragmentAddAccessKeyBindingImpl::class.java,
        FragmentAddBondsBindingImpl::class.java, FragmentAddTagsBindingImpl::class.java,
        FragmentBaseProfileBindingImpl::class.java, FragmentCommunityBindingImpl::class.java,
        FragmentConfirmationRemoveAccountBindingImpl::class.java,
        FragmentDetailedMediaPostBindingImpl::class.java, FragmentDetailedPostBindingImpl::class.java,
        FragmentDetailedTextPostBindingImpl::class.java, FragmentEventsBindingImpl::class.java,
        FragmentExclusiveBindingImpl::class.java, FragmentExclusiveListBindingImpl::class.java,
        FragmentExploreFeedBindingImpl::class.java, FragmentFullscreenVideoBindingImpl::class.java,
        FragmentGalleryBindingImpl::class.java, FragmentLandingPageBindingImpl::class.java,
        FragmentLoginPromptBindingImpl::class.java, FragmentMyBondsBindingImpl::class.java,
        FragmentMyFeedBindingImpl::class.java, FragmentNewPostBindingImpl::class.java,
        FragmentNewPostCroppingBindingImpl::class.java, FragmentNotificationsBindingImpl::class.java,
        FragmentOnboardingNotificationBindingImpl::class.java, FragmentProfileAboutBindingImpl::class.java,
        FragmentProfileActivitiesBindingImpl::class.java, FragmentProfileEventsBindingImpl::class.java,
        FragmentProfileFeedBindingImpl::class.java, FragmentProfileListBindingImpl::class.java,
        FragmentProfileSettingsBindingImpl::class.java, FragmentSelectProfileListBindingImpl::class.java,
        FragmentShallowProfileListBindingImpl::class.java, FragmentVideoPlaybackBindingImpl::class.java,
        FragmentWebBindingImpl::class.java, GridItemExploreBindingImpl::class.java,
        GridItemGalleryBindingImpl::class.java, GridItemProfileBindingImpl::class.java,
        IncludableLinkImageBindingImpl::class.java, ListItemActivityBindingImpl::class.java,
        ListItemActivityMultiBindingImpl::class.java, ListItemArtistBindingImpl::class.java,
        ListItemCommentBindingImpl::class.java, ListItemEventBindingImpl::class.java,
        ListItemFollowingStatsBindingImpl::class.java, ListItemGlobalPostBindingImpl::class.java,
        ListItemNotificationBindingImpl::class.java, ListItemOtherBindingImpl::class.java,
        ListItemSimpleBindingImpl::class.java, ListItemUserBindingImpl::class.java,
        MediaTypeVideoBindingImpl::class.java, NewPostAddGridItemBindingImpl::class.java,
        NewPostGridItemBindingImpl::class.java, PostItemArticleSongOfTheDayBindingImpl::class.java,
        PostItemArticleStandardBindingImpl::class.java, PostItemStandardBindingImpl::class.java,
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
        val dataFailures = dataBindings.mapNotNull { impl ->
            runCatching {
                val name = impl.simpleName.removeSuffix("BindingImpl")
                    .replace(Regex("(?<=.)([A-Z])"), "_$1").lowercase()
                val view = inflater.inflate(R.layout::class.java.getField(name).getInt(null), null, false)
                val binding = impl.getConstructor(DataBindingComponent::class.java, View::class.java)
                    .newInstance(null, view)
                impl.superclass.declaredFields.filter { Modifier.isPublic(it.modifiers) }
                    .filter { it.get(binding) == null }.map { it.name }
            }.fold({ if (it.isEmpty()) null else "${impl.simpleName}: unbound $it" },
                { "${impl.simpleName}: ${it.cause ?: it}" })
        }
        if (failures.isNotEmpty() || dataFailures.isNotEmpty()) fail((failures + dataFailures).joinToString("\n"))
    }
}
