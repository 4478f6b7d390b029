/*
 * Declares the Dagger component tree that supplies dependencies to this Android app, from one
 * app-wide component down to per-activity, per-fragment, per-view, per-service and per-view-model
 * components. SingletonC is the root, and each child is reached because a parent installs a small
 * module whose subcomponents attribute names that child. Each parent also implements an
 * entry-point interface that hands out the child's builder. Objects are built top down: SingletonC
 * first, then ActivityRetainedC or ServiceC, then ActivityC or ViewModelC, then FragmentC or
 * ViewC, and last ViewWithFragmentC. Bindings flow only downward, so a child sees its ancestors'
 * bindings but a parent never sees a child's.
 */
package se.dorvivia.bandbond;

import androidx.hilt.lifecycle.ViewModelFactoryModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

import se.dorvivia.bandbond.di.LocalDataSourceModule;
import se.dorvivia.bandbond.di.NetworkModule;
import se.dorvivia.bandbond.di.RemoteDataSourceModule;
import se.dorvivia.bandbond.di.RepoModule;
import se.dorvivia.bandbond.ui.MainActivityViewModel_HiltModules;
import se.dorvivia.bandbond.ui.MainActivity_GeneratedInjector;
import se.dorvivia.bandbond.ui.SplashFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.SplashViewModel_HiltModules;
import se.dorvivia.bandbond.ui.login.createprofile.OnBoardingCreateProfileFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.login.createprofile.OnBoardingCreateProfileViewModel_HiltModules;
import se.dorvivia.bandbond.ui.login.landingpage.LandingPageFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.login.landingpage.LandingPageViewModel_HiltModules;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingNotificationSettingsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingNotificationSettingsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingViewModel_HiltModules;
import se.dorvivia.bandbond.ui.login.onboarding.festival.OnBoardingFestivalFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.login.onboarding.festival.OnBoardingFestivalViewModel_HiltModules;
import se.dorvivia.bandbond.ui.login.usersignin.SignInFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.login.usersignin.SignInViewModel_HiltModules;
import se.dorvivia.bandbond.ui.login.usersignup.SignUpFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.addbonds.AddBondsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.addbonds.AddBondsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.detailedpost.FullScreenVideoFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.events.DetailedEventFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.events.DetailedEventViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.events.EventsFestivalFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.events.EventsFestivalViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.events.EventsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.events.EventsMyEventsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.events.EventsMyEventsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.events.EventsReleasesFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.events.EventsReleasesViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.events.EventsShowsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.events.EventsShowsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.events.EventsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.events.SearchFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.events.SearchViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveArticleContentFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveArticleViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveVideoContentFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveVideoViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.explore.CommunityFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.explore.CommunityViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.explore.ExploreAllBandsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.explore.ExploreAllBandsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.explore.ExploreFanFeedFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.explore.ExploreFanFeedViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.explore.ExploreFeedFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.explore.ExploreFeedViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.explore.ExploreOthersFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.explore.ExploreOthersViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.explore.ExploreFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.explore.ExploreViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.festivals.FestivalProfileFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.festivals.FestivalProfileViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.festivals.FestivalsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.festivals.FestivalsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.festivals.content.info.InfoFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.festivals.content.info.InfoViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupDetailFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupDetailViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.festivals.content.maps.MapViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.festivals.content.partners.PartnersViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.festivals.content.schedule.ScheduleViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.gallery.GalleryFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.gallery.GalleryViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.mybonds.MyBondsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.mybonds.MyBondsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.myfeed.MyFeedFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.myfeed.MyFeedViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.newpost.NewPostFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.newpost.NewPostViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.newpost.TagFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.newpost.TagViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditDescriptionFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditDescriptionViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditEmailFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditPasswordFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditPasswordViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditProfileNameFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.RemoveAccountFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.RemoveAccountViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.personalprofile.notifications.NotificationFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.notifications.NotificationViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.bandprofile.BandProfileFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.bandprofile.BandProfileViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileAboutFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileAboutViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileActivityFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileActivityViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileEventsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileEventsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFanFeedFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFanFeedViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFollowingFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFollowingViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMembersFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMyBondsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMyBondsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfilePlaylistFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfilePlaylistViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.settings.LocationSettingsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.settings.LocationSettingsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.settings.MutedProfilesFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.settings.MutedProfilesViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.settings.VideoPlaybackSettingsFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.settings.VideoPlaybackSettingsViewModel_HiltModules;
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel_HiltModules;
import se.dorvivia.bandbond.ui.utils.dialogs.EditPostFragment_GeneratedInjector;
import se.dorvivia.bandbond.ui.utils.dialogs.EditPostSheetDialog_GeneratedInjector;
import se.dorvivia.bandbond.ui.utils.dialogs.EditPostViewModel_HiltModules;

/**
 * Holder for the nested component types and builder modules; it has no state or behaviour of its
 * own, and Dagger supplies the concrete implementation of each abstract component class nested
 * here.
 */
public final class BandbondApplication_HiltComponents {
  /**
   * Private so the holder is never instantiated; only its nested types are used.
   */
  private BandbondApplication_HiltComponents() {
  }

  /**
   * Installing this module in a component makes ServiceC that component's child and puts
   * ServiceC.Builder into its graph. SingletonC installs it, so every service-level component is a
   * direct child of the app-wide one and can use any binding SingletonC holds.
   */
  @dagger.Module(
      subcomponents = BandbondApplication_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Aliases the library's ServiceComponentBuilder type to this app's ServiceC.Builder, so code
     * that only knows the library type, such as the service component manager, gets a builder for
     * ServiceC. Dagger implements the abstract method; it is never called directly.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Makes ViewModelC a child of whichever component installs this module, which is
   * ActivityRetainedC. View-model components therefore sit beside ActivityC, not under it, so a
   * view model can use activity-retained and singleton bindings but never an Activity, Fragment or
   * View binding.
   */
  @dagger.Module(
      subcomponents = BandbondApplication_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    /**
     * Lets library view-model factory code that asks for ViewModelComponentBuilder receive
     * ViewModelC.Builder, so each view model it creates gets a fresh ViewModelC.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed by ActivityC, so each ViewC is built under an activity component and can use
   * activity, activity-retained and singleton bindings, but nothing a fragment component binds.
   */
  @dagger.Module(
      subcomponents = BandbondApplication_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * Maps the library ViewComponentBuilder type to ViewC.Builder; ActivityC exposes that builder
     * through ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed by FragmentC, so each ViewWithFragmentC has a fragment component as parent. That is
   * the one path by which a view's graph can reach fragment-level bindings, unlike ViewC, which
   * only reaches the activity.
   */
  @dagger.Module(
      subcomponents = BandbondApplication_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * Maps ViewWithFragmentComponentBuilder to ViewWithFragmentC.Builder; FragmentC makes it
     * available through ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * View-level component with no modules of its own, so all it can provide comes from ActivityC
   * and that component's ancestors. A binding added for views here stays invisible to the views
   * that are hosted in fragments, which use ViewWithFragmentC instead.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * Empty because every builder method comes from the library ViewComponentBuilder interface it
     * extends; Dagger implements it.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, making each fragment component a child of the activity component that
   * hosts it; fragments therefore see activity, activity-retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = BandbondApplication_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Maps FragmentComponentBuilder to FragmentC.Builder, which ActivityC hands out through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint when a fragment needs its
     * component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by ActivityRetainedC, so each activity component is created beneath an
   * activity-retained component and shares that parent's bindings with the ViewModelC instances
   * that are its siblings.
   */
  @dagger.Module(
      subcomponents = BandbondApplication_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * Maps ActivityComponentBuilder to ActivityC.Builder; ActivityRetainedC exposes it through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed only by SingletonC, so the activity-retained component is the sole route from the
   * root down to activities, fragments, views and view models.
   */
  @dagger.Module(
      subcomponents = BandbondApplication_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Maps ActivityRetainedComponentBuilder to ActivityRetainedC.Builder, reached through the
     * activity-retained builder entry point that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Component(
      modules = {
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          LocalDataSourceModule.class,
          NetworkModule.class,
          RemoteDataSourceModule.class,
          RepoModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BandbondApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Activity-level component, child of ActivityRetainedC and parent of FragmentC and ViewC through
   * its first two modules. The default-view-model-factory modules and the
   * DefaultViewModelFactories.ActivityEntryPoint and HiltViewModelFactory creator entry points let
   * the activity obtain a factory that creates its view models via ViewModelC.
   * MainActivity_GeneratedInjector is the one activity injector listed, so MainActivity is the
   * only activity this component injects; another activity needs its own injector interface added
   * to this list.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          ViewModelFactoryModules.ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Empty; ActivityComponentBuilder supplies the methods, and ActivityRetainedC returns this
    // builder through its builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Per-view-model component holding one BindsModule for each view model listed, kept in
   * alphabetical order by simple name. Each BindsModule contributes that view model's binding into
   * this component, and HiltViewModelFactory.ViewModelFactoriesEntryPoint is how the factory pulls
   * the resulting set of factories out. Each view model listed here also has a KeyModule in
   * ActivityRetainedC; adding or removing a view model means changing both lists, or the factory
   * on the activity side and the bindings here disagree about which view models exist.
   * HiltWrapper_HiltViewModelFactory_ViewModelModule is the one entry here that is not tied to a
   * single view model.
   */
  @Subcomponent(
      modules = {
          AddAccessKeyViewModel_HiltModules.BindsModule.class,
          AddBondsViewModel_HiltModules.BindsModule.class,
          ArtistProfileViewModel_HiltModules.BindsModule.class,
          BandProfileViewModel_HiltModules.BindsModule.class,
          CommunityViewModel_HiltModules.BindsModule.class,
          DetailedEventViewModel_HiltModules.BindsModule.class,
          DetailedPostViewModel_HiltModules.BindsModule.class,
          EditDescriptionViewModel_HiltModules.BindsModule.class,
          EditPasswordViewModel_HiltModules.BindsModule.class,
          EditPostViewModel_HiltModules.BindsModule.class,
          EditUserViewModel_HiltModules.BindsModule.class,
          EventsFestivalViewModel_HiltModules.BindsModule.class,
          EventsMyEventsViewModel_HiltModules.BindsModule.class,
          EventsReleasesViewModel_HiltModules.BindsModule.class,
          EventsShowsViewModel_HiltModules.BindsModule.class,
          EventsViewModel_HiltModules.BindsModule.class,
          ExclusiveArticleViewModel_HiltModules.BindsModule.class,
          ExclusiveVideoViewModel_HiltModules.BindsModule.class,
          ExclusiveViewModel_HiltModules.BindsModule.class,
          ExploreAllBandsViewModel_HiltModules.BindsModule.class,
          ExploreFanFeedViewModel_HiltModules.BindsModule.class,
          ExploreFeedViewModel_HiltModules.BindsModule.class,
          ExploreOthersViewModel_HiltModules.BindsModule.class,
          ExploreViewModel_HiltModules.BindsModule.class,
          FestivalProfileViewModel_HiltModules.BindsModule.class,
          FestivalsViewModel_HiltModules.BindsModule.class,
          GalleryViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          InfoViewModel_HiltModules.BindsModule.class,
          LandingPageViewModel_HiltModules.BindsModule.class,
          LineupDetailViewModel_HiltModules.BindsModule.class,
          LineupViewModel_HiltModules.BindsModule.class,
          LocationSettingsViewModel_HiltModules.BindsModule.class,
          MainActivityViewModel_HiltModules.BindsModule.class,
          MapViewModel_HiltModules.BindsModule.class,
          MutedProfilesViewModel_HiltModules.BindsModule.class,
          MyBondsViewModel_HiltModules.BindsModule.class,
          MyFeedViewModel_HiltModules.BindsModule.class,
          NewPostViewModel_HiltModules.BindsModule.class,
          NotificationViewModel_HiltModules.BindsModule.class,
          OnBoardingCreateProfileViewModel_HiltModules.BindsModule.class,
          OnBoardingFestivalViewModel_HiltModules.BindsModule.class,
          OnBoardingNotificationSettingsViewModel_HiltModules.BindsModule.class,
          OnBoardingViewModel_HiltModules.BindsModule.class,
          PartnersViewModel_HiltModules.BindsModule.class,
          PersonalProfileViewModel_HiltModules.BindsModule.class,
          ProfileAboutViewModel_HiltModules.BindsModule.class,
          ProfileActivityViewModel_HiltModules.BindsModule.class,
          ProfileEventsViewModel_HiltModules.BindsModule.class,
          ProfileFanFeedViewModel_HiltModules.BindsModule.class,
          ProfileFeedViewModel_HiltModules.BindsModule.class,
          ProfileFollowingViewModel_HiltModules.BindsModule.class,
          ProfileMyBondsViewModel_HiltModules.BindsModule.class,
          ProfilePlaylistViewModel_HiltModules.BindsModule.class,
          ProfileSettingsViewModel_HiltModules.BindsModule.class,
          RemoveAccountViewModel_HiltModules.BindsModule.class,
          ScheduleViewModel_HiltModules.BindsModule.class,
          SearchViewModel_HiltModules.BindsModule.class,
          ShallowProfileListViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          SplashViewModel_HiltModules.BindsModule.class,
          TagViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          VideoPlaybackSettingsViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // Empty; all methods come from ViewModelComponentBuilder, which the builder module above binds
    // to this type.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * View component for views inside a fragment; it has no modules, so it provides only what
   * FragmentC and its ancestors bind.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
    /**
     * Empty builder; ViewWithFragmentComponentBuilder defines its methods.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, child of ActivityC. Each *_GeneratedInjector interface lists one
   * fragment or dialog this component can inject, and a fragment absent from the list gets no
   * injection method here. The injector list and the view-model lists are independent:
   * EditEmailFragment, EditProfileNameFragment, FullScreenVideoFragment and ProfileMembersFragment
   * appear here with no view model module of the same name, and EditPostFragment and
   * EditPostSheetDialog both sit beside EditPostViewModel. ViewModelFactoryModules.FragmentModule
   * and DefaultViewModelFactories.FragmentEntryPoint give fragments their own default view model
   * factory.
   */
  @Subcomponent(
      modules = {
          ViewWithFragmentCBuilderModule.class,
          ViewModelFactoryModules.FragmentModule.class
      }
  )
  public abstract static class FragmentC implements SplashFragment_GeneratedInjector,
      LandingPageFragment_GeneratedInjector,
      OnBoardingFragment_GeneratedInjector,
      OnBoardingNotificationSettingsFragment_GeneratedInjector,
      OnBoardingFestivalFragment_GeneratedInjector,
      OnBoardingCreateProfileFragment_GeneratedInjector,
      SignInFragment_GeneratedInjector,
      SignUpFragment_GeneratedInjector,
      AddBondsFragment_GeneratedInjector,
      DetailedPostFragment_GeneratedInjector,
      FullScreenVideoFragment_GeneratedInjector,
      DetailedEventFragment_GeneratedInjector,
      EventsFestivalFragment_GeneratedInjector,
      EventsFragment_GeneratedInjector,
      EventsMyEventsFragment_GeneratedInjector,
      EventsReleasesFragment_GeneratedInjector,
      EventsShowsFragment_GeneratedInjector,
      SearchFragment_GeneratedInjector,
      ExclusiveArticleContentFragment_GeneratedInjector,
      ExclusiveFragment_GeneratedInjector,
      ExclusiveVideoContentFragment_GeneratedInjector,
      CommunityFragment_GeneratedInjector,
      ExploreAllBandsFragment_GeneratedInjector,
      ExploreFanFeedFragment_GeneratedInjector,
      ExploreFeedFragment_GeneratedInjector,
      ExploreOthersFragment_GeneratedInjector,
      ExploreFragment_GeneratedInjector,
      FestivalProfileFragment_GeneratedInjector,
      FestivalsFragment_GeneratedInjector,
      InfoFragment_GeneratedInjector,
      LineupDetailFragment_GeneratedInjector,
      GalleryFragment_GeneratedInjector,
      MyBondsFragment_GeneratedInjector,
      MyFeedFragment_GeneratedInjector,
      NewPostFragment_GeneratedInjector,
      TagFragment_GeneratedInjector,
      PersonalProfileFragment_GeneratedInjector,
      AddAccessKeyFragment_GeneratedInjector,
      EditDescriptionFragment_GeneratedInjector,
      EditEmailFragment_GeneratedInjector,
      EditPasswordFragment_GeneratedInjector,
      EditProfileNameFragment_GeneratedInjector,
      EditUserFragment_GeneratedInjector,
      RemoveAccountFragment_GeneratedInjector,
      NotificationFragment_GeneratedInjector,
      ArtistProfileFragment_GeneratedInjector,
      BandProfileFragment_GeneratedInjector,
      ProfileAboutFragment_GeneratedInjector,
      ProfileActivityFragment_GeneratedInjector,
      ProfileEventsFragment_GeneratedInjector,
      ProfileFanFeedFragment_GeneratedInjector,
      ProfileFeedFragment_GeneratedInjector,
      ProfileFollowingFragment_GeneratedInjector,
      ProfileMembersFragment_GeneratedInjector,
      ProfileMyBondsFragment_GeneratedInjector,
      ProfilePlaylistFragment_GeneratedInjector,
      ProfileSettingsFragment_GeneratedInjector,
      UserProfileFragment_GeneratedInjector,
      LocationSettingsFragment_GeneratedInjector,
      MutedProfilesFragment_GeneratedInjector,
      VideoPlaybackSettingsFragment_GeneratedInjector,
      ShallowProfileListFragment_GeneratedInjector,
      EditPostFragment_GeneratedInjector,
      EditPostSheetDialog_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    // Empty; FragmentComponentBuilder supplies the methods, and ActivityC hands this builder out
    // through FragmentComponentManager.
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Activity-retained component, child of SingletonC and parent of ActivityC and ViewModelC
   * through ActivityCBuilderModule and ViewModelCBuilderModule. The KeyModules are interleaved
   * alphabetically with those two builder modules and the lifecycle module; each KeyModule
   * registers at this level that its view model is injectable, which ActivityC and FragmentC can
   * see because they are descendants. The lifecycle module pairs with the
   * ActivityRetainedLifecycleEntryPoint interface below so lifecycle code can read what it binds.
   * Because ViewModelC is a sibling of ActivityC, bindings shared by view models and activities
   * belong here or higher.
   */
  @Subcomponent(
      modules = {
          AddAccessKeyViewModel_HiltModules.KeyModule.class,
          AddBondsViewModel_HiltModules.KeyModule.class,
          ArtistProfileViewModel_HiltModules.KeyModule.class,
          BandProfileViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          CommunityViewModel_HiltModules.KeyModule.class,
          DetailedEventViewModel_HiltModules.KeyModule.class,
          DetailedPostViewModel_HiltModules.KeyModule.class,
          EditDescriptionViewModel_HiltModules.KeyModule.class,
          EditPasswordViewModel_HiltModules.KeyModule.class,
          EditPostViewModel_HiltModules.KeyModule.class,
          EditUserViewModel_HiltModules.KeyModule.class,
          EventsFestivalViewModel_HiltModules.KeyModule.class,
          EventsMyEventsViewModel_HiltModules.KeyModule.class,
          EventsReleasesViewModel_HiltModules.KeyModule.class,
          EventsShowsViewModel_HiltModules.KeyModule.class,
          EventsViewModel_HiltModules.KeyModule.class,
          ExclusiveArticleViewModel_HiltModules.KeyModule.class,
          ExclusiveVideoViewModel_HiltModules.KeyModule.class,
          ExclusiveViewModel_HiltModules.KeyModule.class,
          ExploreAllBandsViewModel_HiltModules.KeyModule.class,
          ExploreFanFeedViewModel_HiltModules.KeyModule.class,
          ExploreFeedViewModel_HiltModules.KeyModule.class,
          ExploreOthersViewModel_HiltModules.KeyModule.class,
          ExploreViewModel_HiltModules.KeyModule.class,
          FestivalProfileViewModel_HiltModules.KeyModule.class,
          FestivalsViewModel_HiltModules.KeyModule.class,
          GalleryViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          InfoViewModel_HiltModules.KeyModule.class,
          LandingPageViewModel_HiltModules.KeyModule.class,
          LineupDetailViewModel_HiltModules.KeyModule.class,
          LineupViewModel_HiltModules.KeyModule.class,
          LocationSettingsViewModel_HiltModules.KeyModule.class,
          MainActivityViewModel_HiltModules.KeyModule.class,
          MapViewModel_HiltModules.KeyModule.class,
          MutedProfilesViewModel_HiltModules.KeyModule.class,
          MyBondsViewModel_HiltModules.KeyModule.class,
          MyFeedViewModel_HiltModules.KeyModule.class,
          NewPostViewModel_HiltModules.KeyModule.class,
          NotificationViewModel_HiltModules.KeyModule.class,
          OnBoardingCreateProfileViewModel_HiltModules.KeyModule.class,
          OnBoardingFestivalViewModel_HiltModules.KeyModule.class,
          OnBoardingNotificationSettingsViewModel_HiltModules.KeyModule.class,
          OnBoardingViewModel_HiltModules.KeyModule.class,
          PartnersViewModel_HiltModules.KeyModule.class,
          PersonalProfileViewModel_HiltModules.KeyModule.class,
          ProfileAboutViewModel_HiltModules.KeyModule.class,
          ProfileActivityViewModel_HiltModules.KeyModule.class,
          ProfileEventsViewModel_HiltModules.KeyModule.class,
          ProfileFanFeedViewModel_HiltModules.KeyModule.class,
          ProfileFeedViewModel_HiltModules.KeyModule.class,
          ProfileFollowingViewModel_HiltModules.KeyModule.class,
          ProfileMyBondsViewModel_HiltModules.KeyModule.class,
          ProfilePlaylistViewModel_HiltModules.KeyModule.class,
          ProfileSettingsViewModel_HiltModules.KeyModule.class,
          RemoveAccountViewModel_HiltModules.KeyModule.class,
          ScheduleViewModel_HiltModules.KeyModule.class,
          SearchViewModel_HiltModules.KeyModule.class,
          ShallowProfileListViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          SplashViewModel_HiltModules.KeyModule.class,
          TagViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          VideoPlaybackSettingsViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      ActivityRetainedComponent,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Empty; ActivityRetainedComponentBuilder provides the methods, and SingletonC exposes this
    // builder through its builder entry point.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component, direct child of SingletonC with no modules of its own, so services
   * see only singleton bindings; it does not sit under ActivityRetainedC, so activity, fragment
   * and view-model bindings are unreachable from it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * Empty builder; ServiceComponentBuilder defines its methods, and SingletonC hands it out
     * through ServiceComponentManager.ServiceComponentBuilderEntryPoint.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }
}
