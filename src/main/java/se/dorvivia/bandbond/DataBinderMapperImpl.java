/*
 * Maps Android layout resource ids and view tags to ViewDataBinding implementations for 73
 * layouts, and maps two small ids to name strings. A static SparseIntArray turns an R.layout id
 * into a compact internal number from 1 to 73. getDataBinder reads the root view's tag, picks one
 * of two switch helpers by the number's block of 50, and the helper builds the matching binding
 * only when the tag string matches exactly, throwing otherwise. getLayoutId goes the other way,
 * from a tag string to an R.layout id, through a map in a nested holder class that is built on
 * first use. All tables are filled by static initializers, so no setup call is needed before any
 * lookup.
 */
package se.dorvivia.bandbond;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import se.dorvivia.bandbond.databinding.ActivityMainBindingImpl;
import se.dorvivia.bandbond.databinding.DialogBondSettingsBindingImpl;
import se.dorvivia.bandbond.databinding.DialogEditTextBindingImpl;
import se.dorvivia.bandbond.databinding.DialogPostEditBindingImpl;
import se.dorvivia.bandbond.databinding.DialogPostOptionBindingImpl;
import se.dorvivia.bandbond.databinding.DialogPostPreviewBindingImpl;
import se.dorvivia.bandbond.databinding.ExclusiveItemVideoBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentAboutBandbondBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentAddAccessKeyBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentAddBondsBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentAddTagsBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentBaseProfileBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentCommunityBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentConfirmationRemoveAccountBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentDetailedMediaPostBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentDetailedPostBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentDetailedTextPostBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentEditDescriptionBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentEditEmailBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentEditPasswordBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentEditProfileNameBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentEditUserBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentEventsBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentExclusiveBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentExclusiveListBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentExploreFeedBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentFullscreenVideoBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentGalleryBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentLandingPageBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentLoginPromptBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentMyBondsBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentMyFeedBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentNewPostBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentNewPostCroppingBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentNotificationsBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentOnboardingNotificationBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentProfileAboutBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentProfileActivitiesBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentProfileEventsBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentProfileFeedBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentProfileListBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentProfileSettingsBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentSelectProfileListBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentShallowProfileListBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentSignInBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentSignUpBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentVideoPlaybackBindingImpl;
import se.dorvivia.bandbond.databinding.FragmentWebBindingImpl;
import se.dorvivia.bandbond.databinding.GridItemExploreBindingImpl;
import se.dorvivia.bandbond.databinding.GridItemGalleryBindingImpl;
import se.dorvivia.bandbond.databinding.GridItemProfileBindingImpl;
import se.dorvivia.bandbond.databinding.IncludableLinkImageBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemActivityBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemActivityMultiBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemArtistBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemCommentBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemEventBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemExploreBigLeftBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemExploreBigRightBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemFollowingStatsBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemGlobalPostBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemNotificationBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemOtherBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemSimpleBindingImpl;
import se.dorvivia.bandbond.databinding.ListItemUserBindingImpl;
import se.dorvivia.bandbond.databinding.MediaTypeVideoBindingImpl;
import se.dorvivia.bandbond.databinding.NewPostAddGridItemBindingImpl;
import se.dorvivia.bandbond.databinding.NewPostGridItemBindingImpl;
import se.dorvivia.bandbond.databinding.PostItemArticleSongOfTheDayBindingImpl;
import se.dorvivia.bandbond.databinding.PostItemArticleStandardBindingImpl;
import se.dorvivia.bandbond.databinding.PostItemImportedWLinksBindingImpl;
import se.dorvivia.bandbond.databinding.PostItemStandardBindingImpl;
import se.dorvivia.bandbond.databinding.PostItemStandardWLinksBindingImpl;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ constant, a put in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the helper for its block of 50, and a tag entry in
 * InnerLayoutIdLookup. A layout missing from the first table makes getDataBinder return null for
 * it. One whose case sits in the wrong helper also yields null. One whose tag string differs from
 * the case's string makes the helper throw. One missing from InnerLayoutIdLookup makes getLayoutId
 * return 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because getDataBinder reads 0, the value
   * SparseIntArray.get gives for an absent key, as "not one of these layouts". These are
   * compile-time constants, which is what lets the helpers use them as switch case labels. A
   * number n is handled by the helper chosen by (n-1)/50, so 1 to 50 must have their cases in
   * internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  /**
   * Value 2; (2-1)/50 is 0 in integer division, so this layout's case belongs in
   * internalGetViewDataBinding0 like every number up to 50.
   */
  private static final int LAYOUT_DIALOGBONDSETTINGS = 2;

  private static final int LAYOUT_DIALOGEDITTEXT = 3;

  private static final int LAYOUT_DIALOGPOSTEDIT = 4;

  private static final int LAYOUT_DIALOGPOSTOPTION = 5;

  private static final int LAYOUT_DIALOGPOSTPREVIEW = 6;

  private static final int LAYOUT_EXCLUSIVEITEMVIDEO = 7;

  private static final int LAYOUT_FRAGMENTABOUTBANDBOND = 8;

  private static final int LAYOUT_FRAGMENTADDACCESSKEY = 9;

  private static final int LAYOUT_FRAGMENTADDBONDS = 10;

  private static final int LAYOUT_FRAGMENTADDTAGS = 11;

  private static final int LAYOUT_FRAGMENTBASEPROFILE = 12;

  private static final int LAYOUT_FRAGMENTCOMMUNITY = 13;

  /**
   * Value 14 gives (14-1)/50 = 13/50 = 0, so its binding is also built by the first helper.
   */
  private static final int LAYOUT_FRAGMENTCONFIRMATIONREMOVEACCOUNT = 14;

  private static final int LAYOUT_FRAGMENTDETAILEDMEDIAPOST = 15;

  private static final int LAYOUT_FRAGMENTDETAILEDPOST = 16;

  private static final int LAYOUT_FRAGMENTDETAILEDTEXTPOST = 17;

  private static final int LAYOUT_FRAGMENTEDITDESCRIPTION = 18;

  private static final int LAYOUT_FRAGMENTEDITEMAIL = 19;

  private static final int LAYOUT_FRAGMENTEDITPASSWORD = 20;

  private static final int LAYOUT_FRAGMENTEDITPROFILENAME = 21;

  private static final int LAYOUT_FRAGMENTEDITUSER = 22;

  private static final int LAYOUT_FRAGMENTEVENTS = 23;

  private static final int LAYOUT_FRAGMENTEXCLUSIVE = 24;

  private static final int LAYOUT_FRAGMENTEXCLUSIVELIST = 25;

  private static final int LAYOUT_FRAGMENTEXPLOREFEED = 26;

  private static final int LAYOUT_FRAGMENTFULLSCREENVIDEO = 27;

  private static final int LAYOUT_FRAGMENTGALLERY = 28;

  private static final int LAYOUT_FRAGMENTLANDINGPAGE = 29;

  private static final int LAYOUT_FRAGMENTLOGINPROMPT = 30;

  private static final int LAYOUT_FRAGMENTMYBONDS = 31;

  private static final int LAYOUT_FRAGMENTMYFEED = 32;

  private static final int LAYOUT_FRAGMENTNEWPOST = 33;

  private static final int LAYOUT_FRAGMENTNEWPOSTCROPPING = 34;

  private static final int LAYOUT_FRAGMENTNOTIFICATIONS = 35;

  private static final int LAYOUT_FRAGMENTONBOARDINGNOTIFICATION = 36;

  private static final int LAYOUT_FRAGMENTPROFILEABOUT = 37;

  private static final int LAYOUT_FRAGMENTPROFILEACTIVITIES = 38;

  private static final int LAYOUT_FRAGMENTPROFILEEVENTS = 39;

  private static final int LAYOUT_FRAGMENTPROFILEFEED = 40;

  private static final int LAYOUT_FRAGMENTPROFILELIST = 41;

  private static final int LAYOUT_FRAGMENTPROFILESETTINGS = 42;

  private static final int LAYOUT_FRAGMENTSELECTPROFILELIST = 43;

  private static final int LAYOUT_FRAGMENTSHALLOWPROFILELIST = 44;

  private static final int LAYOUT_FRAGMENTSIGNIN = 45;

  private static final int LAYOUT_FRAGMENTSIGNUP = 46;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYBACK = 47;

  private static final int LAYOUT_FRAGMENTWEB = 48;

  private static final int LAYOUT_GRIDITEMEXPLORE = 49;

  /**
   * Value 50 is the last number of the first block: (50-1)/50 = 49/50 = 0, so
   * GridItemGalleryBindingImpl is built in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_GRIDITEMGALLERY = 50;

  /**
   * Value 51 opens the second block: (51-1)/50 = 1, so this and every later constant must have its
   * case in internalGetViewDataBinding1. A case for 51 placed in the first helper would never be
   * reached, and getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_GRIDITEMPROFILE = 51;

  private static final int LAYOUT_INCLUDABLELINKIMAGE = 52;

  private static final int LAYOUT_LISTITEMACTIVITY = 53;

  private static final int LAYOUT_LISTITEMACTIVITYMULTI = 54;

  private static final int LAYOUT_LISTITEMARTIST = 55;

  private static final int LAYOUT_LISTITEMCOMMENT = 56;

  private static final int LAYOUT_LISTITEMEVENT = 57;

  private static final int LAYOUT_LISTITEMEXPLOREBIGLEFT = 58;

  private static final int LAYOUT_LISTITEMEXPLOREBIGRIGHT = 59;

  private static final int LAYOUT_LISTITEMFOLLOWINGSTATS = 60;

  private static final int LAYOUT_LISTITEMGLOBALPOST = 61;

  private static final int LAYOUT_LISTITEMNOTIFICATION = 62;

  private static final int LAYOUT_LISTITEMOTHER = 63;

  private static final int LAYOUT_LISTITEMSIMPLE = 64;

  private static final int LAYOUT_LISTITEMUSER = 65;

  private static final int LAYOUT_MEDIATYPEVIDEO = 66;

  private static final int LAYOUT_NEWPOSTADDGRIDITEM = 67;

  private static final int LAYOUT_NEWPOSTGRIDITEM = 68;

  private static final int LAYOUT_POSTITEMARTICLESONGOFTHEDAY = 69;

  private static final int LAYOUT_POSTITEMARTICLESTANDARD = 70;

  private static final int LAYOUT_POSTITEMIMPORTEDWLINKS = 71;

  private static final int LAYOUT_POSTITEMSTANDARD = 72;

  /**
   * Value 73 is the highest internal number and equals the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP and InnerLayoutIdLookup.sKeys. (73-1)/50 = 1, so it is still
   * dispatched to the second helper. A number of 101 or more would compute block 2, for which
   * getDataBinder's switch has no case, so it would return null.
   */
  private static final int LAYOUT_POSTITEMSTANDARDWLINKS = 73;

  /**
   * Translates an R.layout resource id, whose value comes from the app's R class, into the compact
   * 1..73 numbering above. SparseIntArray keeps its keys sorted and finds them by binary search,
   * so a lookup among 73 keys takes at most seven comparisons. The constructor argument sizes the
   * backing arrays so the 73 puts below do not have to grow them.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(73);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call can read it. Each put pairs one layout's resource id with its constant. A second put
    // for the same resource id would overwrite the first; every resource id listed here is
    // distinct.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_bond_settings, LAYOUT_DIALOGBONDSETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_text, LAYOUT_DIALOGEDITTEXT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_edit, LAYOUT_DIALOGPOSTEDIT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_option, LAYOUT_DIALOGPOSTOPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_post_preview, LAYOUT_DIALOGPOSTPREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.exclusive_item_video, LAYOUT_EXCLUSIVEITEMVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_bandbond, LAYOUT_FRAGMENTABOUTBANDBOND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_access_key, LAYOUT_FRAGMENTADDACCESSKEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_bonds, LAYOUT_FRAGMENTADDBONDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_tags, LAYOUT_FRAGMENTADDTAGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_profile, LAYOUT_FRAGMENTBASEPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_community, LAYOUT_FRAGMENTCOMMUNITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirmation_remove_account, LAYOUT_FRAGMENTCONFIRMATIONREMOVEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailed_media_post, LAYOUT_FRAGMENTDETAILEDMEDIAPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailed_post, LAYOUT_FRAGMENTDETAILEDPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detailed_text_post, LAYOUT_FRAGMENTDETAILEDTEXTPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_description, LAYOUT_FRAGMENTEDITDESCRIPTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_email, LAYOUT_FRAGMENTEDITEMAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_password, LAYOUT_FRAGMENTEDITPASSWORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_profile_name, LAYOUT_FRAGMENTEDITPROFILENAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_user, LAYOUT_FRAGMENTEDITUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exclusive, LAYOUT_FRAGMENTEXCLUSIVE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exclusive_list, LAYOUT_FRAGMENTEXCLUSIVELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_explore_feed, LAYOUT_FRAGMENTEXPLOREFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_fullscreen_video, LAYOUT_FRAGMENTFULLSCREENVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gallery, LAYOUT_FRAGMENTGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_landing_page, LAYOUT_FRAGMENTLANDINGPAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_prompt, LAYOUT_FRAGMENTLOGINPROMPT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_bonds, LAYOUT_FRAGMENTMYBONDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_feed, LAYOUT_FRAGMENTMYFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_post, LAYOUT_FRAGMENTNEWPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_post_cropping, LAYOUT_FRAGMENTNEWPOSTCROPPING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notifications, LAYOUT_FRAGMENTNOTIFICATIONS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_notification, LAYOUT_FRAGMENTONBOARDINGNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_about, LAYOUT_FRAGMENTPROFILEABOUT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_activities, LAYOUT_FRAGMENTPROFILEACTIVITIES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_events, LAYOUT_FRAGMENTPROFILEEVENTS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_feed, LAYOUT_FRAGMENTPROFILEFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_list, LAYOUT_FRAGMENTPROFILELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_settings, LAYOUT_FRAGMENTPROFILESETTINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_profile_list, LAYOUT_FRAGMENTSELECTPROFILELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_shallow_profile_list, LAYOUT_FRAGMENTSHALLOWPROFILELIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_in, LAYOUT_FRAGMENTSIGNIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_playback, LAYOUT_FRAGMENTVIDEOPLAYBACK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web, LAYOUT_FRAGMENTWEB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_explore, LAYOUT_GRIDITEMEXPLORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_gallery, LAYOUT_GRIDITEMGALLERY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item_profile, LAYOUT_GRIDITEMPROFILE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.includable_link_image, LAYOUT_INCLUDABLELINKIMAGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_activity, LAYOUT_LISTITEMACTIVITY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_activity_multi, LAYOUT_LISTITEMACTIVITYMULTI);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_artist, LAYOUT_LISTITEMARTIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_comment, LAYOUT_LISTITEMCOMMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_event, LAYOUT_LISTITEMEVENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_explore_big_left, LAYOUT_LISTITEMEXPLOREBIGLEFT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_explore_big_right, LAYOUT_LISTITEMEXPLOREBIGRIGHT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_following_stats, LAYOUT_LISTITEMFOLLOWINGSTATS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_global_post, LAYOUT_LISTITEMGLOBALPOST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_notification, LAYOUT_LISTITEMNOTIFICATION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_other, LAYOUT_LISTITEMOTHER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_simple, LAYOUT_LISTITEMSIMPLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_item_user, LAYOUT_LISTITEMUSER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.media_type_video, LAYOUT_MEDIATYPEVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_post_add_grid_item, LAYOUT_NEWPOSTADDGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.new_post_grid_item, LAYOUT_NEWPOSTGRIDITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_item_article_song_of_the_day, LAYOUT_POSTITEMARTICLESONGOFTHEDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_item_article_standard, LAYOUT_POSTITEMARTICLESTANDARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_item_imported_w_links, LAYOUT_POSTITEMIMPORTEDWLINKS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_item_standard, LAYOUT_POSTITEMSTANDARD);
        // The last put brings the table to 73 entries, one for each constant. A layout that had a
        // constant but no put here would never be reached, because get returns 0 for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.post_item_standard_w_links, LAYOUT_POSTITEMSTANDARDWLINKS);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. Each case compares the view's tag with one
   * expected string. String.equals returns false for a tag of any non-String type, so such a tag
   * also reaches the throw. The caller has already rejected a null tag. The exception message
   * includes the received tag, so a mismatch between the layout id and the view can be read from
   * the log.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Each case is a block that either returns a new binding or throws, so control never falls
    // through into the next case.
    switch(internalId) {
      case  LAYOUT_ACTIVITYMAIN: {
        // The expected tag is the layout name with "layout/" in front and "_0" after it. The same
        // strings are the keys of InnerLayoutIdLookup, so a tag accepted here also resolves in
        // getLayoutId to the resource id that selected this case.
        if ("layout/activity_main_0".equals(tag)) {
          // The binding is constructed from the component and the root view on every call; this
          // method keeps no reference to it.
          return new ActivityMainBindingImpl(component, view);
        }
        // Reached when a known layout's root view carries another layout's tag, for example
        // "layout/dialog_edit_text_0" arriving with activity_main's resource id. The caller then
        // gets an IllegalArgumentException instead of a binding built over the wrong view tree.
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGBONDSETTINGS: {
        if ("layout/dialog_bond_settings_0".equals(tag)) {
          return new DialogBondSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_bond_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEDITTEXT: {
        if ("layout/dialog_edit_text_0".equals(tag)) {
          return new DialogEditTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_text is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSTEDIT: {
        if ("layout/dialog_post_edit_0".equals(tag)) {
          return new DialogPostEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSTOPTION: {
        if ("layout/dialog_post_option_0".equals(tag)) {
          return new DialogPostOptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_option is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPOSTPREVIEW: {
        if ("layout/dialog_post_preview_0".equals(tag)) {
          return new DialogPostPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_post_preview is invalid. Received: " + tag);
      }
      case  LAYOUT_EXCLUSIVEITEMVIDEO: {
        if ("layout/exclusive_item_video_0".equals(tag)) {
          return new ExclusiveItemVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for exclusive_item_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUTBANDBOND: {
        if ("layout/fragment_about_bandbond_0".equals(tag)) {
          return new FragmentAboutBandbondBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_about_bandbond is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDACCESSKEY: {
        if ("layout/fragment_add_access_key_0".equals(tag)) {
          return new FragmentAddAccessKeyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_access_key is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBONDS: {
        if ("layout/fragment_add_bonds_0".equals(tag)) {
          return new FragmentAddBondsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_bonds is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDTAGS: {
        if ("layout/fragment_add_tags_0".equals(tag)) {
          return new FragmentAddTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASEPROFILE: {
        if ("layout/fragment_base_profile_0".equals(tag)) {
          return new FragmentBaseProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMUNITY: {
        if ("layout/fragment_community_0".equals(tag)) {
          return new FragmentCommunityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_community is invalid. Received: " + tag);
      }
      // Number 14. The check is an exact, case-sensitive String.equals, so a tag that differs only
      // in letter case or in its trailing suffix still leads to the throw below.
      case  LAYOUT_FRAGMENTCONFIRMATIONREMOVEACCOUNT: {
        if ("layout/fragment_confirmation_remove_account_0".equals(tag)) {
          return new FragmentConfirmationRemoveAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirmation_remove_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILEDMEDIAPOST: {
        if ("layout/fragment_detailed_media_post_0".equals(tag)) {
          return new FragmentDetailedMediaPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detailed_media_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILEDPOST: {
        if ("layout/fragment_detailed_post_0".equals(tag)) {
          return new FragmentDetailedPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detailed_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDETAILEDTEXTPOST: {
        if ("layout/fragment_detailed_text_post_0".equals(tag)) {
          return new FragmentDetailedTextPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_detailed_text_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITDESCRIPTION: {
        if ("layout/fragment_edit_description_0".equals(tag)) {
          return new FragmentEditDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITEMAIL: {
        if ("layout/fragment_edit_email_0".equals(tag)) {
          return new FragmentEditEmailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_email is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPASSWORD: {
        if ("layout/fragment_edit_password_0".equals(tag)) {
          return new FragmentEditPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_password is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITPROFILENAME: {
        if ("layout/fragment_edit_profile_name_0".equals(tag)) {
          return new FragmentEditProfileNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_profile_name is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITUSER: {
        if ("layout/fragment_edit_user_0".equals(tag)) {
          return new FragmentEditUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_user is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEVENTS: {
        if ("layout/fragment_events_0".equals(tag)) {
          return new FragmentEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCLUSIVE: {
        if ("layout/fragment_exclusive_0".equals(tag)) {
          return new FragmentExclusiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exclusive is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXCLUSIVELIST: {
        if ("layout/fragment_exclusive_list_0".equals(tag)) {
          return new FragmentExclusiveListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_exclusive_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEXPLOREFEED: {
        if ("layout/fragment_explore_feed_0".equals(tag)) {
          return new FragmentExploreFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_explore_feed is invalid. Received: " + tag);
      }
      // Number 27, reached through (27-1)/50 = 0. As in every case, success returns before the
      // throw, and failure never returns a value.
      case  LAYOUT_FRAGMENTFULLSCREENVIDEO: {
        if ("layout/fragment_fullscreen_video_0".equals(tag)) {
          return new FragmentFullscreenVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_fullscreen_video is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTGALLERY: {
        if ("layout/fragment_gallery_0".equals(tag)) {
          return new FragmentGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLANDINGPAGE: {
        if ("layout/fragment_landing_page_0".equals(tag)) {
          return new FragmentLandingPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_landing_page is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLOGINPROMPT: {
        if ("layout/fragment_login_prompt_0".equals(tag)) {
          return new FragmentLoginPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_prompt is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYBONDS: {
        if ("layout/fragment_my_bonds_0".equals(tag)) {
          return new FragmentMyBondsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_bonds is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYFEED: {
        if ("layout/fragment_my_feed_0".equals(tag)) {
          return new FragmentMyFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPOST: {
        if ("layout/fragment_new_post_0".equals(tag)) {
          return new FragmentNewPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_post is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWPOSTCROPPING: {
        if ("layout/fragment_new_post_cropping_0".equals(tag)) {
          return new FragmentNewPostCroppingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_post_cropping is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATIONS: {
        if ("layout/fragment_notifications_0".equals(tag)) {
          return new FragmentNotificationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGNOTIFICATION: {
        if ("layout/fragment_onboarding_notification_0".equals(tag)) {
          return new FragmentOnboardingNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEABOUT: {
        if ("layout/fragment_profile_about_0".equals(tag)) {
          return new FragmentProfileAboutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEACTIVITIES: {
        if ("layout/fragment_profile_activities_0".equals(tag)) {
          return new FragmentProfileActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_activities is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEEVENTS: {
        if ("layout/fragment_profile_events_0".equals(tag)) {
          return new FragmentProfileEventsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEFEED: {
        if ("layout/fragment_profile_feed_0".equals(tag)) {
          return new FragmentProfileFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_feed is invalid. Received: " + tag);
      }
      // Number 41, one of the profile-related layouts whose bindings all come from this first
      // helper, because their numbers lie between 37 and 44.
      case  LAYOUT_FRAGMENTPROFILELIST: {
        if ("layout/fragment_profile_list_0".equals(tag)) {
          return new FragmentProfileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESETTINGS: {
        if ("layout/fragment_profile_settings_0".equals(tag)) {
          return new FragmentProfileSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTPROFILELIST: {
        if ("layout/fragment_select_profile_list_0".equals(tag)) {
          return new FragmentSelectProfileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_profile_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHALLOWPROFILELIST: {
        if ("layout/fragment_shallow_profile_list_0".equals(tag)) {
          return new FragmentShallowProfileListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shallow_profile_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNIN: {
        if ("layout/fragment_sign_in_0".equals(tag)) {
          return new FragmentSignInBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_in is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIGNUP: {
        if ("layout/fragment_sign_up_0".equals(tag)) {
          return new FragmentSignUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYBACK: {
        if ("layout/fragment_video_playback_0".equals(tag)) {
          return new FragmentVideoPlaybackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_playback is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEB: {
        if ("layout/fragment_web_0".equals(tag)) {
          return new FragmentWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web is invalid. Received: " + tag);
      }
      case  LAYOUT_GRIDITEMEXPLORE: {
        if ("layout/grid_item_explore_0".equals(tag)) {
          return new GridItemExploreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_explore is invalid. Received: " + tag);
      }
      // Number 50, the last case of this helper. Any number above 50 that reached this method
      // would match no case and fall to the return null below.
      case  LAYOUT_GRIDITEMGALLERY: {
        if ("layout/grid_item_gallery_0".equals(tag)) {
          return new GridItemGalleryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_gallery is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId matches no case. getDataBinder passes only numbers 1 to 50
    // here, and each of them has a case, so on that path this null is not returned.
    return null;
  }

  /**
   * Handles internal numbers 51 to 73 in the same way as internalGetViewDataBinding0.
   * getDataBinder routes a number here when (n-1)/50 is 1; for example, 65 gives 64/50 = 1. Every
   * case for a number from 51 through 100 therefore belongs in this method.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // The case labels here start at 51, so a number below 51 passed to this method would match
    // nothing and return null.
    switch(internalId) {
      // First case of this helper, number 51.
      case  LAYOUT_GRIDITEMPROFILE: {
        if ("layout/grid_item_profile_0".equals(tag)) {
          return new GridItemProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for grid_item_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_INCLUDABLELINKIMAGE: {
        if ("layout/includable_link_image_0".equals(tag)) {
          return new IncludableLinkImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for includable_link_image is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACTIVITY: {
        if ("layout/list_item_activity_0".equals(tag)) {
          return new ListItemActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_activity is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMACTIVITYMULTI: {
        if ("layout/list_item_activity_multi_0".equals(tag)) {
          return new ListItemActivityMultiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_activity_multi is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMARTIST: {
        if ("layout/list_item_artist_0".equals(tag)) {
          return new ListItemArtistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_artist is invalid. Received: " + tag);
      }
      // Number 56, reached through (56-1)/50 = 55/50 = 1.
      case  LAYOUT_LISTITEMCOMMENT: {
        if ("layout/list_item_comment_0".equals(tag)) {
          return new ListItemCommentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEVENT: {
        if ("layout/list_item_event_0".equals(tag)) {
          return new ListItemEventBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_event is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXPLOREBIGLEFT: {
        if ("layout/list_item_explore_big_left_0".equals(tag)) {
          return new ListItemExploreBigLeftBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_explore_big_left is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMEXPLOREBIGRIGHT: {
        if ("layout/list_item_explore_big_right_0".equals(tag)) {
          return new ListItemExploreBigRightBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_explore_big_right is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMFOLLOWINGSTATS: {
        if ("layout/list_item_following_stats_0".equals(tag)) {
          return new ListItemFollowingStatsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_following_stats is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMGLOBALPOST: {
        if ("layout/list_item_global_post_0".equals(tag)) {
          return new ListItemGlobalPostBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_global_post is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMNOTIFICATION: {
        if ("layout/list_item_notification_0".equals(tag)) {
          return new ListItemNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMOTHER: {
        if ("layout/list_item_other_0".equals(tag)) {
          return new ListItemOtherBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_other is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMSIMPLE: {
        if ("layout/list_item_simple_0".equals(tag)) {
          return new ListItemSimpleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_simple is invalid. Received: " + tag);
      }
      case  LAYOUT_LISTITEMUSER: {
        if ("layout/list_item_user_0".equals(tag)) {
          return new ListItemUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for list_item_user is invalid. Received: " + tag);
      }
      case  LAYOUT_MEDIATYPEVIDEO: {
        if ("layout/media_type_video_0".equals(tag)) {
          return new MediaTypeVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for media_type_video is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWPOSTADDGRIDITEM: {
        if ("layout/new_post_add_grid_item_0".equals(tag)) {
          return new NewPostAddGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_post_add_grid_item is invalid. Received: " + tag);
      }
      case  LAYOUT_NEWPOSTGRIDITEM: {
        if ("layout/new_post_grid_item_0".equals(tag)) {
          return new NewPostGridItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for new_post_grid_item is invalid. Received: " + tag);
      }
      // Number 69, reached through 68/50 = 1. Its tag string is the longest layout name in the
      // table plus the same prefix and suffix as all the others.
      case  LAYOUT_POSTITEMARTICLESONGOFTHEDAY: {
        if ("layout/post_item_article_song_of_the_day_0".equals(tag)) {
          return new PostItemArticleSongOfTheDayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_item_article_song_of_the_day is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTITEMARTICLESTANDARD: {
        if ("layout/post_item_article_standard_0".equals(tag)) {
          return new PostItemArticleStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_item_article_standard is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTITEMIMPORTEDWLINKS: {
        if ("layout/post_item_imported_w_links_0".equals(tag)) {
          return new PostItemImportedWLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_item_imported_w_links is invalid. Received: " + tag);
      }
      case  LAYOUT_POSTITEMSTANDARD: {
        if ("layout/post_item_standard_0".equals(tag)) {
          return new PostItemStandardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_item_standard is invalid. Received: " + tag);
      }
      // Number 73, the last layout in the table and the last case of this helper.
      case  LAYOUT_POSTITEMSTANDARDWLINKS: {
        if ("layout/post_item_standard_w_links_0".equals(tag)) {
          return new PostItemStandardWLinksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for post_item_standard_w_links is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers without a case. getDataBinder sends only 51 to 73 here, and each
    // has a case, so on that path null is not returned.
    return null;
  }

  /**
   * Entry point for a single root view. It maps layoutId to the internal number, requires the root
   * view to carry a tag, and delegates to the helper for the number's block. It returns null when
   * layoutId is not one of the 73 layouts put in INTERNAL_LAYOUT_ID_LOOKUP. It throws when a known
   * layout's view has no tag, or has a tag that does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold, so any resource id not put in the
    // static block yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only positive numbers belong to this mapper. A value of 0 skips straight to return null
    // without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of these 73, so views of other
      // layouts may be untagged without causing an error.
      final Object tag = view.getTag();
      // A known layout with an untagged root view is treated as an error rather than as an unknown
      // layout, because the helpers need the tag to match the view against the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched to helper methods in blocks of 50
      switch((localizedLayoutId-1)/50) {
        // Worked example: number 1 gives 0/50 = 0, and number 50 gives 49/50 = 0, so both land in
        // this case.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          // Number 51 gives 50/50 = 1, and number 73 gives 72/50 = 1, so the upper 23 layouts
          // reach the second helper. A helper's null result or exception passes straight back
          // through these returns.
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for unknown layouts and for any block number without a case in the switch above.
    return null;
  }

  /**
   * Overload for a binding over several root views. It returns null for a null or empty array and
   * for an unknown layout. For a known layout it requires the first view to be tagged and throws
   * if it is not. If the tag is present, it then returns null, because no case here builds a
   * binding from an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The empty check comes first, so views[0] below cannot throw ArrayIndexOutOfBoundsException.
    // A null array is also answered with null rather than with a NullPointerException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; any resource id not put in the static block
    // gives 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; tags on the remaining views are not inspected here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, so this overload returns null for all 73 layouts.
    return null;
  }

  /**
   * Works in the opposite direction from getDataBinder, from a view tag string to an R.layout
   * resource id. The id returned is a key of INTERNAL_LAYOUT_ID_LOOKUP. Passing it to
   * getDataBinder with the same view therefore selects the case whose tag check this string
   * passes.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without loading InnerLayoutIdLookup. The map lookup alone would also
    // give 0 for null, since no key in the map is null.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys runs that class's static initializer. Under
    // Java's class initialization rules, the 73-entry map is therefore built once, and only when a
    // tag is first looked up.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unknown tags map to 0; for example, "layout/fragment_web_1" finds no key. A found value is
    // auto-unboxed from Integer to int.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a localId to its name string using InnerBrLookup. Id 0 gives "_all" and id 1 gives
   * "viewModel". Any other id gives null, because SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No null check follows, so the null for an unknown id is passed straight to the caller.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a fresh one-element list on each call. The list holds a new instance of the androidx
   * data binding library's base adapters mapper, so the caller can consult that mapper in addition
   * to this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that library class has the same simple name,
    // DataBinderMapperImpl, as this class, so it cannot be imported here.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class for the tag-to-resource-id map. As a separate static nested class, it is
   * initialized on the first use of sKeys from getLayoutId, not when DataBinderMapperImpl itself
   * is loaded.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap rounds the initial capacity of 73 up to 128 buckets, with a resize threshold of 96
     * at the default 0.75 load factor, so the 73 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(73);

    static {
      // Each key is exactly the string that the matching case in the helpers compares against.
      // Each value is the resource id whose entry in INTERNAL_LAYOUT_ID_LOOKUP leads to that case.
      // Changing one side without the other breaks the path from tag to resource id to binding.
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/dialog_bond_settings_0", R.layout.dialog_bond_settings);
      sKeys.put("layout/dialog_edit_text_0", R.layout.dialog_edit_text);
      sKeys.put("layout/dialog_post_edit_0", R.layout.dialog_post_edit);
      sKeys.put("layout/dialog_post_option_0", R.layout.dialog_post_option);
      sKeys.put("layout/dialog_post_preview_0", R.layout.dialog_post_preview);
      sKeys.put("layout/exclusive_item_video_0", R.layout.exclusive_item_video);
      sKeys.put("layout/fragment_about_bandbond_0", R.layout.fragment_about_bandbond);
      sKeys.put("layout/fragment_add_access_key_0", R.layout.fragment_add_access_key);
      sKeys.put("layout/fragment_add_bonds_0", R.layout.fragment_add_bonds);
      sKeys.put("layout/fragment_add_tags_0", R.layout.fragment_add_tags);
      sKeys.put("layout/fragment_base_profile_0", R.layout.fragment_base_profile);
      sKeys.put("layout/fragment_community_0", R.layout.fragment_community);
      sKeys.put("layout/fragment_confirmation_remove_account_0", R.layout.fragment_confirmation_remove_account);
      sKeys.put("layout/fragment_detailed_media_post_0", R.layout.fragment_detailed_media_post);
      sKeys.put("layout/fragment_detailed_post_0", R.layout.fragment_detailed_post);
      sKeys.put("layout/fragment_detailed_text_post_0", R.layout.fragment_detailed_text_post);
      sKeys.put("layout/fragment_edit_description_0", R.layout.fragment_edit_description);
      sKeys.put("layout/fragment_edit_email_0", R.layout.fragment_edit_email);
      sKeys.put("layout/fragment_edit_password_0", R.layout.fragment_edit_password);
      sKeys.put("layout/fragment_edit_profile_name_0", R.layout.fragment_edit_profile_name);
      sKeys.put("layout/fragment_edit_user_0", R.layout.fragment_edit_user);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_exclusive_0", R.layout.fragment_exclusive);
      sKeys.put("layout/fragment_exclusive_list_0", R.layout.fragment_exclusive_list);
      sKeys.put("layout/fragment_explore_feed_0", R.layout.fragment_explore_feed);
      sKeys.put("layout/fragment_fullscreen_video_0", R.layout.fragment_fullscreen_video);
      sKeys.put("layout/fragment_gallery_0", R.layout.fragment_gallery);
      sKeys.put("layout/fragment_landing_page_0", R.layout.fragment_landing_page);
      sKeys.put("layout/fragment_login_prompt_0", R.layout.fragment_login_prompt);
      sKeys.put("layout/fragment_my_bonds_0", R.layout.fragment_my_bonds);
      sKeys.put("layout/fragment_my_feed_0", R.layout.fragment_my_feed);
      sKeys.put("layout/fragment_new_post_0", R.layout.fragment_new_post);
      sKeys.put("layout/fragment_new_post_cropping_0", R.layout.fragment_new_post_cropping);
      sKeys.put("layout/fragment_notifications_0", R.layout.fragment_notifications);
      sKeys.put("layout/fragment_onboarding_notification_0", R.layout.fragment_onboarding_notification);
      sKeys.put("layout/fragment_profile_about_0", R.layout.fragment_profile_about);
      sKeys.put("layout/fragment_profile_activities_0", R.layout.fragment_profile_activities);
      sKeys.put("layout/fragment_profile_events_0", R.layout.fragment_profile_events);
      sKeys.put("layout/fragment_profile_feed_0", R.layout.fragment_profile_feed);
      sKeys.put("layout/fragment_profile_list_0", R.layout.fragment_profile_list);
      sKeys.put("layout/fragment_profile_settings_0", R.layout.fragment_profile_settings);
      sKeys.put("layout/fragment_select_profile_list_0", R.layout.fragment_select_profile_list);
      sKeys.put("layout/fragment_shallow_profile_list_0", R.layout.fragment_shallow_profile_list);
      sKeys.put("layout/fragment_sign_in_0", R.layout.fragment_sign_in);
      sKeys.put("layout/fragment_sign_up_0", R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_video_playback_0", R.layout.fragment_video_playback);
      sKeys.put("layout/fragment_web_0", R.layout.fragment_web);
      sKeys.put("layout/grid_item_explore_0", R.layout.grid_item_explore);
      sKeys.put("layout/grid_item_gallery_0", R.layout.grid_item_gallery);
      sKeys.put("layout/grid_item_profile_0", R.layout.grid_item_profile);
      sKeys.put("layout/includable_link_image_0", R.layout.includable_link_image);
      sKeys.put("layout/list_item_activity_0", R.layout.list_item_activity);
      sKeys.put("layout/list_item_activity_multi_0", R.layout.list_item_activity_multi);
      sKeys.put("layout/list_item_artist_0", R.layout.list_item_artist);
      sKeys.put("layout/list_item_comment_0", R.layout.list_item_comment);
      sKeys.put("layout/list_item_event_0", R.layout.list_item_event);
      sKeys.put("layout/list_item_explore_big_left_0", R.layout.list_item_explore_big_left);
      sKeys.put("layout/list_item_explore_big_right_0", R.layout.list_item_explore_big_right);
      sKeys.put("layout/list_item_following_stats_0", R.layout.list_item_following_stats);
      sKeys.put("layout/list_item_global_post_0", R.layout.list_item_global_post);
      sKeys.put("layout/list_item_notification_0", R.layout.list_item_notification);
      sKeys.put("layout/list_item_other_0", R.layout.list_item_other);
      sKeys.put("layout/list_item_simple_0", R.layout.list_item_simple);
      sKeys.put("layout/list_item_user_0", R.layout.list_item_user);
      sKeys.put("layout/media_type_video_0", R.layout.media_type_video);
      sKeys.put("layout/new_post_add_grid_item_0", R.layout.new_post_add_grid_item);
      sKeys.put("layout/new_post_grid_item_0", R.layout.new_post_grid_item);
      sKeys.put("layout/post_item_article_song_of_the_day_0", R.layout.post_item_article_song_of_the_day);
      sKeys.put("layout/post_item_article_standard_0", R.layout.post_item_article_standard);
      sKeys.put("layout/post_item_imported_w_links_0", R.layout.post_item_imported_w_links);
      sKeys.put("layout/post_item_standard_0", R.layout.post_item_standard);
      // The last entry; the map now holds 73 keys, one for each layout constant.
      sKeys.put("layout/post_item_standard_w_links_0", R.layout.post_item_standard_w_links);
    }
  }

  /**
   * Holder for the two names returned by convertBrIdToString. It is initialized the first time
   * that method reads sKeys.
   */
  private static class InnerBrLookup {
    /**
     * Sized for exactly the two entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Keys 0 and 1 are put in ascending order, so SparseArray appends each one at the end of its
      // arrays without shifting existing entries.
      sKeys.put(0, "_all");
      // Id 1 is the only non-zero id this table resolves; any other non-zero id gives null from
      // convertBrIdToString.
      sKeys.put(1, "viewModel");
    }
  }
}
