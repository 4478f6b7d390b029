/*
 * Inflates every listed generated binding class by reflection with a themed inflater and collects
 * each failure into one message, so a single run reports every broken layout instead of stopping
 * at the first. A binding fails when its static inflate(LayoutInflater) throws, or when any public
 * instance field of the returned binding is null, meaning a view it expects was not bound. Fresco
 * is initialised first because one layout uses its image view.
 */
package se.dorvivia.bandbond.databinding

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import com.facebook.drawee.backends.pipeline.Fresco
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import se.dorvivia.bandbond.R
import java.lang.reflect.Modifier

/**
 * Every layout inflates through its binding class: view bindings throw from bind() when a view is
 * missing or of another class; data bindings go through DataBindingUtil and the app's mapper, and a
 * view that their processed layout lacks leaves its field null. Add each binding class as it comes
 * into the build. (activity_main needs its activity for the nav host and is inflated by MainActivity.)
 */
@RunWith(RobolectricTestRunner::class)
class LayoutBindingTest {
    /**
     * The list is kept by hand, and a binding class missing from it is never checked; entries are
     * independent, so their order does not matter.
     */
    private val bindings: List<Class<*>> = listOf(
        CustomActionAvatarItemBinding::class.java, CustomVerifiedTitleBinding::class.java,
        DialogBondSettingsBinding::class.java, DialogDeleteConfirmBinding::class.java,
        DialogEditTextBinding::class.java, DialogEventSettingsBinding::class.java,
        DialogInfoCheckboxBinding::class.java, DialogPostEditBinding::class.java,
        DialogPostOptionBinding::class.java, DialogPostPreviewBinding::class.java,
        DialogUpdateProfileImagesBinding::class.java, ExclusiveItemVideoBinding::class.java,
        FragmentAboutBandbondBinding::class.java, FragmentAddAccessKeyBinding::class.java,
        FragmentAddBondsBinding::class.java, FragmentAddTagsBinding::class.java,
        FragmentBaseProfileBinding::class.java, FragmentCommunityBinding::class.java,
        FragmentConfirmationRemoveAccountBinding::class.java, FragmentDetailedEventBinding::class.java,
        FragmentDetailedLineupBinding::class.java,
        FragmentDetailedMediaPostBinding::class.java, FragmentDetailedPostBinding::class.java,
        FragmentDetailedTextPostBinding::class.java, FragmentEditDescriptionBinding::class.java,
        FragmentEditEmailBinding::class.java, FragmentEditPasswordBinding::class.java,
        FragmentEditProfileNameBinding::class.java, FragmentEditUserBinding::class.java,
        FragmentEventsBinding::class.java, FragmentEventsMyEventsBinding::class.java,
        FragmentEventsReleasesBinding::class.java, FragmentEventsShowsBinding::class.java,
        FragmentExclusiveBinding::class.java, FragmentExclusiveListBinding::class.java,
        FragmentExploreBinding::class.java, FragmentExploreFeedBinding::class.java,
        FragmentFestivalInfoBinding::class.java, FragmentFestivalOnboardingBinding::class.java,
        FragmentFestivalProfileBinding::class.java, FragmentFestivalsBinding::class.java,
        FragmentFullscreenVideoBinding::class.java, FragmentGalleryBinding::class.java,
        FragmentLandingPageBinding::class.java, FragmentLocationSettingsBinding::class.java,
        FragmentLoginPromptBinding::class.java, FragmentMutedProfilesBinding::class.java,
        FragmentMyBondsBinding::class.java, FragmentMyFeedBinding::class.java,
        FragmentNewPostBinding::class.java, FragmentNewPostCroppingBinding::class.java,
        FragmentNotificationsBinding::class.java, FragmentOnBoardingCreateProfileBinding::class.java,
        FragmentOnboardingNotificationBinding::class.java, FragmentProfileAboutBinding::class.java,
        FragmentProfileActivitiesBinding::class.java, FragmentProfileEventsBinding::class.java,
        FragmentProfileFeedBinding::class.java, FragmentProfileListBinding::class.java,
        FragmentProfileSettingsBinding::class.java, FragmentSelectProfileListBinding::class.java,
        FragmentShallowProfileListBinding::class.java, FragmentSignInBinding::class.java,
        FragmentSignUpBinding::class.java, FragmentVideoPlaybackBinding::class.java,
        FragmentWebBinding::class.java, GridItemExploreBinding::class.java,
        GridItemGalleryBinding::class.java, GridItemProfileBinding::class.java,
        IncludableCommentInputBinding::class.java, IncludableCommentListBinding::class.java,
        IncludableGridItemInteractionBarBinding::class.java, IncludableItemTagsBinding::class.java,
        IncludableLinkBinding::class.java, IncludableLinkImageBinding::class.java,
        IncludablePlayerControllerBinding::class.java, IncludablePostHeaderBinding::class.java,
        IncludablePostRowLinkBinding::class.java, IncludablePostSocialBarBinding::class.java,
        IncludablePostTextContentBinding::class.java, IncludableSmallInfoBarBinding::class.java,
        IncludableToolbarBinding::class.java, ItemSimpleTextBinding::class.java,
        ItemSpinnerBinding::class.java, ListItemActivityBinding::class.java,
        ListItemActivityMultiBinding::class.java, ListItemArtistBinding::class.java,
        ListItemBandBinding::class.java, ListItemBandProfileEventReleaseBinding::class.java,
        ListItemCommentBinding::class.java, ListItemEventBinding::class.java,
        ListItemExploreBigLeftBinding::class.java, ListItemExploreBigRightBinding::class.java,
        ListItemFollowingStatsBinding::class.java, ListItemGlobalPostBinding::class.java,
        ListItemLoadStateBinding::class.java, ListItemLocationHeaderBinding::class.java,
        ListItemLocationItemBinding::class.java, ListItemNotificationBinding::class.java,
        ListItemOtherBinding::class.java, ListItemSectionHeaderBinding::class.java,
        ListItemSimpleBinding::class.java, ListItemUserBinding::class.java,
        MediaTypeImageBinding::class.java, MediaTypeVideoBinding::class.java,
        NewPostAddGridItemBinding::class.java, NewPostButtonMediaBinding::class.java,
        NewPostButtonTagBandsBinding::class.java, NewPostButtonTagBandsWhiteBinding::class.java,
        NewPostButtonTagEventsBinding::class.java, NewPostButtonTagEventsWhiteBinding::class.java,
        NewPostGridItemBinding::class.java, PostItemAdvertisementBinding::class.java,
        PostItemArticleSongOfTheDayBinding::class.java, PostItemArticleStandardBinding::class.java,
        PostItemArticleWLinksBinding::class.java, PostItemFlashBinding::class.java,
        PostItemImportedBinding::class.java, PostItemImportedWLinksBinding::class.java,
        PostItemStandardBinding::class.java, PostItemStandardWLinksBinding::class.java,
        PostItemTextBinding::class.java, SpinnerItemUsernameBinding::class.java,
        ToolbarSearchItemBinding::class.java, ViewEventInfoBarBinding::class.java,
        ViewFeedMyBondsBinding::class.java, ViewNoNetworkConnectionBinding::class.java,
        ViewPreviewPlayerBinding::class.java,
    )

    @Test
    fun everyLayoutInflatesThroughItsBinding() {
        // Robolectric supplies the application, and the same object serves as the context for
        // Fresco and for the inflater.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // SimpleDraweeView (media_type_image) needs Fresco, which the app starts in its Application.
        if (!Fresco.hasBeenInitialized()) Fresco.initialize(app)
        // Wrapping the context in AppTheme lets layouts resolve the theme attributes that Material
        // and AppCompat views read while they are inflated.
        val inflater = LayoutInflater.from(ContextThemeWrapper(app, R.style.AppTheme))
        // mapNotNull keeps only the bindings that produced a message, so an empty result means
        // every layout passed.
        val failures = bindings.mapNotNull { type ->
            runCatching {
                // inflate is static, so the receiver is null; a null return makes the !! throw,
                // which runCatching records as a failure like any other.
                val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)!!
                // Public non-static fields are the bound views and included bindings; static
                // fields are left out. Each field that is still null after inflation is reported
                // by name.
                type.declaredFields.filter { Modifier.isPublic(it.modifiers) && !Modifier.isStatic(it.modifiers) }
                    .filter { it.get(binding) == null }.map { it.name }
            }.fold({ if (it.isEmpty()) null else "${type.simpleName}: unbound $it" },
                { "${type.simpleName}: ${it.cause ?: it}" })
        }
        // All failures, one per line, go into a single fail so the report lists every broken
        // binding.
        if (failures.isNotEmpty()) fail(failures.joinToString("\n"))
    }
}
