/*
 * Builds and holds the app's dependency graph for Hilt. A root component keeps one lazily built
 * instance each of the network stack, local storage, remote and cached data sources, and
 * repositories. Nested components for the retained activity, activity, fragment, view, ViewModel
 * and service scopes are reached through builders, and each keeps a reference back to the root.
 * Every nested binding reads the root's provider fields, so all ViewModels built from one root
 * share the same repository objects. Callers start at Builder with an ApplicationContextModule,
 * then go from retainedComponentBuilder() to the activity builder and then the fragment builder.
 * ViewModels are found by class name through getHiltViewModelMap(), whose keys must agree with the
 * set the activity component reports.
 */
package se.dorvivia.bandbond;

import android.app.Activity;
import android.app.Service;
import android.content.SharedPreferences;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

import se.dorvivia.bandbond.data.source.AccessTokenAuthenticator;
import se.dorvivia.bandbond.data.source.AccessTokenInterceptor;
import se.dorvivia.bandbond.data.source.local.AppDatabase;
import se.dorvivia.bandbond.data.source.local.abstractions.BandCacheDataSource;
import se.dorvivia.bandbond.data.source.local.abstractions.FestivalCacheDataSource;
import se.dorvivia.bandbond.data.source.local.abstractions.ProfileCacheDataSource;
import se.dorvivia.bandbond.data.source.local.daos.BandDao;
import se.dorvivia.bandbond.data.source.local.daos.FestivalDao;
import se.dorvivia.bandbond.data.source.local.daos.ProfileDao;
import se.dorvivia.bandbond.data.source.remote.abstractions.ActivitiesRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.AuthRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.EventsRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.FeedRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.PersonalProfileRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.ProfileRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.abstractions.SearchRemoteDataSource;
import se.dorvivia.bandbond.data.source.remote.services.ActivitiesApiService;
import se.dorvivia.bandbond.data.source.remote.services.AuthApiService;
import se.dorvivia.bandbond.data.source.remote.services.EventsApiService;
import se.dorvivia.bandbond.data.source.remote.services.FeedApiService;
import se.dorvivia.bandbond.data.source.remote.services.PersonalProfileApiService;
import se.dorvivia.bandbond.data.source.remote.services.ProfileApiService;
import se.dorvivia.bandbond.data.source.remote.services.SearchApiService;
import se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo;
import se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo;
import se.dorvivia.bandbond.data.source.repositories.event.EventsRepo;
import se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo;
import se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo;
import se.dorvivia.bandbond.data.source.repositories.search.SearchRepo;
import se.dorvivia.bandbond.di.LocalDataSourceModule;
import se.dorvivia.bandbond.di.LocalDataSourceModule_ProvideBandDAOFactory;
import se.dorvivia.bandbond.di.LocalDataSourceModule_ProvideBandDataSourceFactory;
import se.dorvivia.bandbond.di.LocalDataSourceModule_ProvideDatabaseFactory;
import se.dorvivia.bandbond.di.LocalDataSourceModule_ProvideFestivalDaoFactory;
import se.dorvivia.bandbond.di.LocalDataSourceModule_ProvideFestivalDataSourceFactory;
import se.dorvivia.bandbond.di.LocalDataSourceModule_ProvideNewPostStorageFactory;
import se.dorvivia.bandbond.di.LocalDataSourceModule_ProvideProfileDaoFactory;
import se.dorvivia.bandbond.di.LocalDataSourceModule_ProvideSharedPreferenceFactory;
import se.dorvivia.bandbond.di.LocalDataSourceModule_ProvidesProfileCacheDataSourceFactory;
import se.dorvivia.bandbond.di.NetworkModule;
import se.dorvivia.bandbond.di.NetworkModule_CacheFactory;
import se.dorvivia.bandbond.di.NetworkModule_ProvideAccessTokenAuthenticatorFactory;
import se.dorvivia.bandbond.di.NetworkModule_ProvideAccessTokenInterceptorFactory;
import se.dorvivia.bandbond.di.NetworkModule_ProvideGsonFactory;
import se.dorvivia.bandbond.di.NetworkModule_ProvideHttpLoggingInterceptorFactory;
import se.dorvivia.bandbond.di.NetworkModule_ProvideOkHttpClientFactory;
import se.dorvivia.bandbond.di.NetworkModule_ProvideRetrofitFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideActivitiesRemoteDataSourceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideActivitiesServiceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideAuthRemoteDataSourceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideAuthServiceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideEventsRemoteDataSourceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideEventsServiceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideFeedRemoteDataSourceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideFeedServiceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvidePersonalProfileRemoteDataSourceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvidePersonalProfileServiceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideProfileRemoteDataSourceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideProfileServiceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideSearchRemoteDataSourceFactory;
import se.dorvivia.bandbond.di.RemoteDataSourceModule_ProvideSearchServiceFactory;
import se.dorvivia.bandbond.di.RepoModule;
import se.dorvivia.bandbond.di.RepoModule_ProvideActivitiesRepoFactory;
import se.dorvivia.bandbond.di.RepoModule_ProvideAuthRepoFactory;
import se.dorvivia.bandbond.di.RepoModule_ProvideEventsRepoFactory;
import se.dorvivia.bandbond.di.RepoModule_ProvideFeedRepoFactory;
import se.dorvivia.bandbond.di.RepoModule_ProvidePersonalProfileRepoFactory;
import se.dorvivia.bandbond.di.RepoModule_ProvideProfileRepoFactory;
import se.dorvivia.bandbond.di.RepoModule_ProvideSearchRepoFactory;
import se.dorvivia.bandbond.ui.MainActivity;
import se.dorvivia.bandbond.ui.MainActivityViewModel;
import se.dorvivia.bandbond.ui.MainActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.MainActivity_MembersInjector;
import se.dorvivia.bandbond.ui.SplashFragment;
import se.dorvivia.bandbond.ui.SplashViewModel;
import se.dorvivia.bandbond.ui.SplashViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.login.createprofile.OnBoardingCreateProfileFragment;
import se.dorvivia.bandbond.ui.login.createprofile.OnBoardingCreateProfileViewModel;
import se.dorvivia.bandbond.ui.login.createprofile.OnBoardingCreateProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.login.landingpage.LandingPageFragment;
import se.dorvivia.bandbond.ui.login.landingpage.LandingPageViewModel;
import se.dorvivia.bandbond.ui.login.landingpage.LandingPageViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingFragment;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingNotificationSettingsFragment;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingNotificationSettingsViewModel;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingViewModel;
import se.dorvivia.bandbond.ui.login.onboarding.OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.login.onboarding.festival.OnBoardingFestivalFragment;
import se.dorvivia.bandbond.ui.login.onboarding.festival.OnBoardingFestivalViewModel;
import se.dorvivia.bandbond.ui.login.onboarding.festival.OnBoardingFestivalViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.login.usersignin.SignInFragment;
import se.dorvivia.bandbond.ui.login.usersignin.SignInViewModel;
import se.dorvivia.bandbond.ui.login.usersignin.SignInViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.login.usersignup.SignUpFragment;
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel;
import se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.addbonds.AddBondsFragment;
import se.dorvivia.bandbond.ui.main.addbonds.AddBondsViewModel;
import se.dorvivia.bandbond.ui.main.addbonds.AddBondsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostFragment;
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel;
import se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.detailedpost.FullScreenVideoFragment;
import se.dorvivia.bandbond.ui.main.events.DetailedEventFragment;
import se.dorvivia.bandbond.ui.main.events.DetailedEventViewModel;
import se.dorvivia.bandbond.ui.main.events.DetailedEventViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.events.EventsFestivalFragment;
import se.dorvivia.bandbond.ui.main.events.EventsFestivalViewModel;
import se.dorvivia.bandbond.ui.main.events.EventsFestivalViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.events.EventsFragment;
import se.dorvivia.bandbond.ui.main.events.EventsMyEventsFragment;
import se.dorvivia.bandbond.ui.main.events.EventsMyEventsViewModel;
import se.dorvivia.bandbond.ui.main.events.EventsMyEventsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.events.EventsReleasesFragment;
import se.dorvivia.bandbond.ui.main.events.EventsReleasesViewModel;
import se.dorvivia.bandbond.ui.main.events.EventsReleasesViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.events.EventsShowsFragment;
import se.dorvivia.bandbond.ui.main.events.EventsShowsViewModel;
import se.dorvivia.bandbond.ui.main.events.EventsShowsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.events.EventsViewModel;
import se.dorvivia.bandbond.ui.main.events.EventsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.events.SearchFragment;
import se.dorvivia.bandbond.ui.main.events.SearchViewModel;
import se.dorvivia.bandbond.ui.main.events.SearchViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveArticleContentFragment;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveArticleViewModel;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveArticleViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveFragment;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveVideoContentFragment;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveVideoViewModel;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveVideoViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveViewModel;
import se.dorvivia.bandbond.ui.main.exclusive.ExclusiveViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.explore.CommunityFragment;
import se.dorvivia.bandbond.ui.main.explore.CommunityViewModel;
import se.dorvivia.bandbond.ui.main.explore.CommunityViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.explore.ExploreAllBandsFragment;
import se.dorvivia.bandbond.ui.main.explore.ExploreAllBandsViewModel;
import se.dorvivia.bandbond.ui.main.explore.ExploreAllBandsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.explore.ExploreFanFeedFragment;
import se.dorvivia.bandbond.ui.main.explore.ExploreFanFeedViewModel;
import se.dorvivia.bandbond.ui.main.explore.ExploreFanFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.explore.ExploreFeedFragment;
import se.dorvivia.bandbond.ui.main.explore.ExploreFeedViewModel;
import se.dorvivia.bandbond.ui.main.explore.ExploreFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.explore.ExploreOthersFragment;
import se.dorvivia.bandbond.ui.main.explore.ExploreOthersViewModel;
import se.dorvivia.bandbond.ui.main.explore.ExploreOthersViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.explore.ExploreFragment;
import se.dorvivia.bandbond.ui.main.explore.ExploreViewModel;
import se.dorvivia.bandbond.ui.main.explore.ExploreViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.festivals.FestivalProfileFragment;
import se.dorvivia.bandbond.ui.main.festivals.FestivalProfileViewModel;
import se.dorvivia.bandbond.ui.main.festivals.FestivalProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.festivals.FestivalsFragment;
import se.dorvivia.bandbond.ui.main.festivals.FestivalsViewModel;
import se.dorvivia.bandbond.ui.main.festivals.FestivalsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.festivals.content.info.InfoFragment;
import se.dorvivia.bandbond.ui.main.festivals.content.info.InfoViewModel;
import se.dorvivia.bandbond.ui.main.festivals.content.info.InfoViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupDetailFragment;
import se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupDetailViewModel;
import se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupDetailViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupViewModel;
import se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.festivals.content.maps.MapViewModel;
import se.dorvivia.bandbond.ui.main.festivals.content.maps.MapViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.festivals.content.partners.PartnersViewModel;
import se.dorvivia.bandbond.ui.main.festivals.content.partners.PartnersViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.festivals.content.schedule.ScheduleViewModel;
import se.dorvivia.bandbond.ui.main.festivals.content.schedule.ScheduleViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.gallery.GalleryFragment;
import se.dorvivia.bandbond.ui.main.gallery.GalleryViewModel;
import se.dorvivia.bandbond.ui.main.gallery.GalleryViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.mybonds.MyBondsFragment;
import se.dorvivia.bandbond.ui.main.mybonds.MyBondsViewModel;
import se.dorvivia.bandbond.ui.main.mybonds.MyBondsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.myfeed.MyFeedFragment;
import se.dorvivia.bandbond.ui.main.myfeed.MyFeedViewModel;
import se.dorvivia.bandbond.ui.main.myfeed.MyFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.newpost.NewPostFragment;
import se.dorvivia.bandbond.ui.main.newpost.NewPostStorage;
import se.dorvivia.bandbond.ui.main.newpost.NewPostViewModel;
import se.dorvivia.bandbond.ui.main.newpost.NewPostViewModel_Factory;
import se.dorvivia.bandbond.ui.main.newpost.NewPostViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.newpost.NewPostViewModel_MembersInjector;
import se.dorvivia.bandbond.ui.main.newpost.TagFragment;
import se.dorvivia.bandbond.ui.main.newpost.TagViewModel;
import se.dorvivia.bandbond.ui.main.newpost.TagViewModel_Factory;
import se.dorvivia.bandbond.ui.main.newpost.TagViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.newpost.TagViewModel_MembersInjector;
import se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileFragment;
import se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileViewModel;
import se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyFragment;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditDescriptionFragment;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditDescriptionViewModel;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditDescriptionViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditEmailFragment;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditPasswordFragment;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditPasswordViewModel;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditProfileNameFragment;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserFragment;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.RemoveAccountFragment;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.RemoveAccountViewModel;
import se.dorvivia.bandbond.ui.main.personalprofile.edituser.RemoveAccountViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.personalprofile.notifications.NotificationFragment;
import se.dorvivia.bandbond.ui.main.personalprofile.notifications.NotificationViewModel;
import se.dorvivia.bandbond.ui.main.personalprofile.notifications.NotificationViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileFragment;
import se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileViewModel;
import se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.bandprofile.BandProfileFragment;
import se.dorvivia.bandbond.ui.main.profiles.bandprofile.BandProfileViewModel;
import se.dorvivia.bandbond.ui.main.profiles.bandprofile.BandProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileAboutFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileAboutViewModel;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileAboutViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileActivityFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileActivityViewModel;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileEventsFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileEventsViewModel;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileEventsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFanFeedFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFanFeedViewModel;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFanFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedViewModel;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFollowingFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFollowingViewModel;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFollowingViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMembersFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMyBondsFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMyBondsViewModel;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMyBondsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfilePlaylistFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfilePlaylistViewModel;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfilePlaylistViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsFragment;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsViewModel;
import se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileFragment;
import se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileViewModel;
import se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.settings.LocationSettingsFragment;
import se.dorvivia.bandbond.ui.main.settings.LocationSettingsViewModel;
import se.dorvivia.bandbond.ui.main.settings.LocationSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.settings.MutedProfilesFragment;
import se.dorvivia.bandbond.ui.main.settings.MutedProfilesViewModel;
import se.dorvivia.bandbond.ui.main.settings.MutedProfilesViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.settings.VideoPlaybackSettingsFragment;
import se.dorvivia.bandbond.ui.main.settings.VideoPlaybackSettingsViewModel;
import se.dorvivia.bandbond.ui.main.settings.VideoPlaybackSettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListFragment;
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel;
import se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel_HiltModules_KeyModule_ProvideFactory;
import se.dorvivia.bandbond.ui.utils.dialogs.EditPostFragment;
import se.dorvivia.bandbond.ui.utils.dialogs.EditPostSheetDialog;
import se.dorvivia.bandbond.ui.utils.dialogs.EditPostViewModel;
import se.dorvivia.bandbond.ui.utils.dialogs.EditPostViewModel_HiltModules_KeyModule_ProvideFactory;

/**
 * The root component. Its only mutable state is the set of DoubleCheck-wrapped provider fields,
 * which initialize() fills once from the constructor. Nested components do not copy these fields;
 * they read them through their singletonC reference, so each cached object exists at most once per
 * root instance. A second root built by another Builder.build() call would have its own separate
 * set of instances.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DaggerBandbondApplication_HiltComponents_SingletonC extends BandbondApplication_HiltComponents.SingletonC {
  // Kept for the component's lifetime because cases 7, 10, 14 and 26 of SwitchingProvider, and
  // ActivityCImpl.getHiltInternalFactoryFactory(), ask it for the context or the application on
  // every call rather than caching what it returns.
  private final ApplicationContextModule applicationContextModule;

  // Self-reference handed to every SwitchingProvider and nested builder so they all reach the
  // provider fields through one name. Field initializers run before the constructor body, so this
  // is already set when initialize() passes it to the 37 providers.
  private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC = this;

  // Id 0, with no dependencies. One instance is shared by MainActivity (through
  // injectMainActivity2), every NewPostViewModel and every TagViewModel, so what one of them puts
  // into this storage object is visible to the others.
  private Provider<NewPostStorage> provideNewPostStorageProvider;

  // Id 7, built from the application context. This one instance is read by the access-token
  // authenticator (6) and interceptor (8), by the PersonalProfile, Profile, Search, Events,
  // Activities and Auth repositories, and directly by MainActivityViewModel, NewPostViewModel and
  // SplashViewModel.
  private Provider<SharedPreferences> provideSharedPreferenceProvider;

  // Id 6, built from the shared SharedPreferences. Because the OkHttpClient case asks for this
  // first, the first network request for any service creates SharedPreferences as a side effect.
  private Provider<AccessTokenAuthenticator> provideAccessTokenAuthenticatorProvider;

  // Id 8, also built from SharedPreferences (id 7), so it and the authenticator always see the
  // same preferences object.
  private Provider<AccessTokenInterceptor> provideAccessTokenInterceptorProvider;

  // Id 9, with no dependencies; one logging interceptor is shared by the single OkHttpClient.
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  // Id 10, built from the application context on first use and then cached, so the client is given
  // one Cache object for the component's lifetime.
  private Provider<Cache> cacheProvider;

  // Id 5. Combines the authenticator, interceptor, logging interceptor and cache into the one
  // client behind every API service.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Id 11, with no dependencies; used only by the Retrofit case.
  private Provider<Gson> provideGsonProvider;

  // Id 4, built from the client (5) and Gson (11). All seven API service cases (3, 17, 22, 25, 28,
  // 33, 36) read this provider, so every service shares one Retrofit, one client and one
  // converter.
  private Provider<Retrofit> provideRetrofitProvider;

  // Id 3, created from the shared Retrofit.
  private Provider<PersonalProfileApiService> providePersonalProfileServiceProvider;

  // Id 2, wrapping the PersonalProfileApiService (3).
  private Provider<PersonalProfileRemoteDataSource> providePersonalProfileRemoteDataSourceProvider;

  // Id 14, built from the application context. The three DAO cases (13, 19, 30) all read this
  // provider, so every DAO comes from one AppDatabase.
  private Provider<AppDatabase> provideDatabaseProvider;

  // Id 13, taken from the shared database (14).
  private Provider<ProfileDao> provideProfileDaoProvider;

  // Id 12, wrapping ProfileDao (13).
  private Provider<ProfileCacheDataSource> providesProfileCacheDataSourceProvider;

  // Id 1. Built from the remote source (2), SharedPreferences (7) and the profile cache (12); it
  // is the repository that the most ViewModel cases ask for.
  private Provider<PersonalProfileRepo> providePersonalProfileRepoProvider;

  // Id 17, created from the shared Retrofit.
  private Provider<ProfileApiService> provideProfileServiceProvider;

  // Id 16, wrapping ProfileApiService (17).
  private Provider<ProfileRemoteDataSource> provideProfileRemoteDataSourceProvider;

  // Id 19, taken from the shared database (14).
  private Provider<BandDao> provideBandDAOProvider;

  // Id 18, wrapping BandDao (19).
  private Provider<BandCacheDataSource> provideBandDataSourceProvider;

  // Id 15. Built from the profile remote source (16), the band cache (18) and SharedPreferences
  // (7); it shares Retrofit and AppDatabase with PersonalProfileRepo.
  private Provider<ProfileRepo> provideProfileRepoProvider;

  // Id 22, created from the shared Retrofit.
  private Provider<SearchApiService> provideSearchServiceProvider;

  // Id 21, wrapping SearchApiService (22).
  private Provider<SearchRemoteDataSource> provideSearchRemoteDataSourceProvider;

  // Id 20, built from the search remote source (21) and SharedPreferences (7); it has no local
  // cache.
  private Provider<SearchRepo> provideSearchRepoProvider;

  // Id 25, created from the shared Retrofit.
  private Provider<FeedApiService> provideFeedServiceProvider;

  // Id 24, wrapping FeedApiService (25).
  private Provider<FeedRemoteDataSource> provideFeedRemoteDataSourceProvider;

  // Id 23. It takes only its remote source, so it is the one repository here that receives neither
  // SharedPreferences nor a cache data source.
  private Provider<FeedRepo> provideFeedRepoProvider;

  // Id 28, created from the shared Retrofit.
  private Provider<EventsApiService> provideEventsServiceProvider;

  // Id 27, wrapping EventsApiService (28).
  private Provider<EventsRemoteDataSource> provideEventsRemoteDataSourceProvider;

  // Id 30, taken from the shared database (14).
  private Provider<FestivalDao> provideFestivalDaoProvider;

  // Id 29, wrapping FestivalDao (30).
  private Provider<FestivalCacheDataSource> provideFestivalDataSourceProvider;

  // Id 26. Built from the events remote source (27), the festival cache (29), the application
  // context and SharedPreferences; it is the only repository given the context directly.
  private Provider<EventsRepo> provideEventsRepoProvider;

  // Id 33, created from the shared Retrofit.
  private Provider<ActivitiesApiService> provideActivitiesServiceProvider;

  // Id 32, wrapping ActivitiesApiService (33).
  private Provider<ActivitiesRemoteDataSource> provideActivitiesRemoteDataSourceProvider;

  // Id 31, built from the activities remote source (32) and SharedPreferences (7).
  private Provider<ActivitiesRepo> provideActivitiesRepoProvider;

  // Id 36, created from the shared Retrofit.
  private Provider<AuthApiService> provideAuthServiceProvider;

  // Id 35, wrapping AuthApiService (36).
  private Provider<AuthRemoteDataSource> provideAuthRemoteDataSourceProvider;

  // Id 34, built from the auth remote source (35) and SharedPreferences (7).
  private Provider<AuthRepo> provideAuthRepoProvider;

  // Private, so that Builder.build() is the only caller shown. By that point build() has already
  // rejected a missing module, so the parameter is never null here.
  private DaggerBandbondApplication_HiltComponents_SingletonC(
      ApplicationContextModule applicationContextModuleParam) {
    // Must be assigned before any provider's get() can run, because cases 7, 10, 14 and 26 read it
    // through singletonC. Nothing calls get() during construction, so assigning it before
    // initialize() is enough.
    this.applicationContextModule = applicationContextModuleParam;
    // Creates all 37 root providers. No object in the graph is built here; each is built on the
    // first get() of its provider.
    initialize(applicationContextModuleParam);

  }

  // Entry point. Call applicationContextModule(...) and then build(). The other Builder setters
  // only null-check their argument.
  public static Builder builder() {
    return new Builder();
  }

  // Wraps each SwitchingProvider in DoubleCheck, so each binding is built at most once and then
  // cached, and two threads making the first call still receive one instance. If a build throws,
  // nothing is cached and the next get() tries again. Ids are not in field order; each field's id
  // names the case in SwitchingProvider.get() that builds its type, e.g. provideRetrofitProvider
  // carries 4 and case 4 builds Retrofit. Assignment order does not matter, because no get() runs
  // here; every field only needs to be set before the first get().
  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // Id 0 has no dependencies, so its first get() builds NewPostStorage without touching the
    // network or database chains.
    this.provideNewPostStorageProvider = DoubleCheck.provider(new SwitchingProvider<NewPostStorage>(singletonC, 0));
    // Assigned after the fields that refer to it by name in SwitchingProvider. This is harmless,
    // because those references are read only inside get(), which cannot run until initialize() has
    // finished.
    this.provideSharedPreferenceProvider = DoubleCheck.provider(new SwitchingProvider<SharedPreferences>(singletonC, 7));
    this.provideAccessTokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<AccessTokenAuthenticator>(singletonC, 6));
    this.provideAccessTokenInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AccessTokenInterceptor>(singletonC, 8));
    this.provideHttpLoggingInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<HttpLoggingInterceptor>(singletonC, 9));
    this.cacheProvider = DoubleCheck.provider(new SwitchingProvider<Cache>(singletonC, 10));
    // The first get() here runs case 5, which in turn forces ids 6 (and through it 7), 8, 9 and 10
    // before the client itself is built.
    this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonC, 5));
    this.provideGsonProvider = DoubleCheck.provider(new SwitchingProvider<Gson>(singletonC, 11));
    // The first get() here builds the client chain and then Gson. Later requests from any of the
    // seven API services return this cached Retrofit without entering SwitchingProvider.
    this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonC, 4));
    this.providePersonalProfileServiceProvider = DoubleCheck.provider(new SwitchingProvider<PersonalProfileApiService>(singletonC, 3));
    this.providePersonalProfileRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<PersonalProfileRemoteDataSource>(singletonC, 2));
    // One cached AppDatabase. A second database object would appear only if some code bypassed
    // this provider.
    this.provideDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<AppDatabase>(singletonC, 14));
    this.provideProfileDaoProvider = DoubleCheck.provider(new SwitchingProvider<ProfileDao>(singletonC, 13));
    this.providesProfileCacheDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileCacheDataSource>(singletonC, 12));
    // On a fresh component, the first get() here builds bindings 2 through 14 as well, because its
    // three inputs reach both the network chain and the database chain.
    this.providePersonalProfileRepoProvider = DoubleCheck.provider(new SwitchingProvider<PersonalProfileRepo>(singletonC, 1));
    this.provideProfileServiceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileApiService>(singletonC, 17));
    this.provideProfileRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRemoteDataSource>(singletonC, 16));
    this.provideBandDAOProvider = DoubleCheck.provider(new SwitchingProvider<BandDao>(singletonC, 19));
    this.provideBandDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<BandCacheDataSource>(singletonC, 18));
    // ProfileRepo's first get() reuses Retrofit, SharedPreferences and AppDatabase if
    // PersonalProfileRepo has already built them, and otherwise builds them itself.
    this.provideProfileRepoProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepo>(singletonC, 15));
    this.provideSearchServiceProvider = DoubleCheck.provider(new SwitchingProvider<SearchApiService>(singletonC, 22));
    this.provideSearchRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<SearchRemoteDataSource>(singletonC, 21));
    this.provideSearchRepoProvider = DoubleCheck.provider(new SwitchingProvider<SearchRepo>(singletonC, 20));
    this.provideFeedServiceProvider = DoubleCheck.provider(new SwitchingProvider<FeedApiService>(singletonC, 25));
    this.provideFeedRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FeedRemoteDataSource>(singletonC, 24));
    this.provideFeedRepoProvider = DoubleCheck.provider(new SwitchingProvider<FeedRepo>(singletonC, 23));
    this.provideEventsServiceProvider = DoubleCheck.provider(new SwitchingProvider<EventsApiService>(singletonC, 28));
    this.provideEventsRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<EventsRemoteDataSource>(singletonC, 27));
    this.provideFestivalDaoProvider = DoubleCheck.provider(new SwitchingProvider<FestivalDao>(singletonC, 30));
    this.provideFestivalDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<FestivalCacheDataSource>(singletonC, 29));
    // EventsRepo's first get() can be the first to create the database, by way of the festival
    // cache (29) and FestivalDao (30), when no profile binding has run yet.
    this.provideEventsRepoProvider = DoubleCheck.provider(new SwitchingProvider<EventsRepo>(singletonC, 26));
    this.provideActivitiesServiceProvider = DoubleCheck.provider(new SwitchingProvider<ActivitiesApiService>(singletonC, 33));
    this.provideActivitiesRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<ActivitiesRemoteDataSource>(singletonC, 32));
    this.provideActivitiesRepoProvider = DoubleCheck.provider(new SwitchingProvider<ActivitiesRepo>(singletonC, 31));
    this.provideAuthServiceProvider = DoubleCheck.provider(new SwitchingProvider<AuthApiService>(singletonC, 36));
    this.provideAuthRemoteDataSourceProvider = DoubleCheck.provider(new SwitchingProvider<AuthRemoteDataSource>(singletonC, 35));
    // Last assignment. After this line every root provider field is non-null for the life of the
    // component.
    this.provideAuthRepoProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepo>(singletonC, 34));
  }

  // Empty body, so injecting the application builds nothing and calls no provider.
  @Override
  public void injectBandbondApplication(BandbondApplication bandbondApplication) {
  }

  // Returns a new empty immutable set on each call; no binding adds a value to this Boolean set in
  // this component.
  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    return ImmutableSet.<Boolean>of();
  }

  // Each call returns a new builder, and each build() makes a new ActivityRetainedCImpl with its
  // own ActivityRetainedLifecycle, while the root providers stay shared among them.
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder(singletonC);
  }

  // The returned builder requires a Service before build(), or build() throws.
  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonC);
  }

  // One class serves all 37 root bindings. The id chooses the case in get(), and the singletonC
  // reference lets each case fetch its inputs through the root's cached providers, so no shared
  // dependency is built twice.
  private static final class SwitchingProvider<T> implements Provider<T> {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    /**
     * Expected range is 0 to 36. Any other value reaches the default branch and throws on get().
     */
    private final int id;

    SwitchingProvider(DaggerBandbondApplication_HiltComponents_SingletonC singletonC, int id) {
      this.singletonC = singletonC;
      this.id = id;
    }

    /**
     * Builds a new instance of the binding named by id on every call; caching is done by the
     * DoubleCheck wrapper, not here. For example, on a fresh component a get() on
     * provideRetrofitProvider runs case 4, which runs case 5 (and through it 6, 7, 8, 9 and 10)
     * and then case 11 before building Retrofit. A second Retrofit request returns the cached
     * object without entering this method. The unchecked (T) cast holds only while each field's id
     * matches the type that field declares.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // se.dorvivia.bandbond.ui.main.newpost.NewPostStorage 
        // A static factory with no arguments, so this case needs no module instance and no other
        // binding.
        return (T) LocalDataSourceModule_ProvideNewPostStorageFactory.provideNewPostStorage();

        case 1: // se.dorvivia.bandbond.data.source.repositories.personalprofile.PersonalProfileRepo 
        // Java evaluates the arguments left to right. On a fresh component the remote source (2)
        // comes first and builds the whole network chain, creating SharedPreferences through case
        // 6 along the way. The second argument then returns that cached SharedPreferences, and the
        // third builds the profile cache, DAO and database (12, 13, 14).
        return (T) RepoModule_ProvidePersonalProfileRepoFactory.providePersonalProfileRepo(singletonC.providePersonalProfileRemoteDataSourceProvider.get(), singletonC.provideSharedPreferenceProvider.get(), singletonC.providesProfileCacheDataSourceProvider.get());

        case 2: // se.dorvivia.bandbond.data.source.remote.abstractions.PersonalProfileRemoteDataSource 
        // Reading the API service through its DoubleCheck means every
        // PersonalProfileRemoteDataSource request after the first gets the same service and does
        // not build a new one.
        return (T) RemoteDataSourceModule_ProvidePersonalProfileRemoteDataSourceFactory.providePersonalProfileRemoteDataSource(singletonC.providePersonalProfileServiceProvider.get());

        case 3: // se.dorvivia.bandbond.data.source.remote.services.PersonalProfileApiService 
        // Only the shared Retrofit is passed in; the service is created from that one instance.
        return (T) RemoteDataSourceModule_ProvidePersonalProfileServiceFactory.providePersonalProfileService(singletonC.provideRetrofitProvider.get());

        case 4: // retrofit2.Retrofit 
        // The client argument is evaluated before Gson, so on a fresh component the interceptors
        // and cache exist before the converter is created.
        return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonC.provideOkHttpClientProvider.get(), singletonC.provideGsonProvider.get());

        case 5: // okhttp3.OkHttpClient 
        // On a fresh component, 6 runs first and forces 7; then 8 reuses that cached
        // SharedPreferences, followed by 9 and 10. The authenticator and interceptor therefore
        // read one SharedPreferences object.
        return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonC.provideAccessTokenAuthenticatorProvider.get(), singletonC.provideAccessTokenInterceptorProvider.get(), singletonC.provideHttpLoggingInterceptorProvider.get(), singletonC.cacheProvider.get());

        case 6: // se.dorvivia.bandbond.data.source.AccessTokenAuthenticator 
        // Reads SharedPreferences through its DoubleCheck, so it gets the same instance the
        // repositories later receive.
        return (T) NetworkModule_ProvideAccessTokenAuthenticatorFactory.provideAccessTokenAuthenticator(singletonC.provideSharedPreferenceProvider.get());

        case 7: // android.content.SharedPreferences 
        // The module is asked for the context on each run, but the DoubleCheck around id 7 means
        // this case runs only once unless it throws.
        return (T) LocalDataSourceModule_ProvideSharedPreferenceFactory.provideSharedPreference(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 8: // se.dorvivia.bandbond.data.source.AccessTokenInterceptor 
        // Same SharedPreferences source as case 6, so a value written through one is seen by the
        // other.
        return (T) NetworkModule_ProvideAccessTokenInterceptorFactory.provideAccessTokenInterceptor(singletonC.provideSharedPreferenceProvider.get());

        case 9: // okhttp3.logging.HttpLoggingInterceptor 
        // No inputs, so building the logging interceptor cannot trigger any other binding.
        return (T) NetworkModule_ProvideHttpLoggingInterceptorFactory.provideHttpLoggingInterceptor();

        case 10: // okhttp3.Cache 
        // Uses the application context from the module; the DoubleCheck around id 10 keeps one
        // Cache per root component.
        return (T) NetworkModule_CacheFactory.cache(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 11: // com.google.gson.Gson 
        // No inputs; only case 4 consumes this binding.
        return (T) NetworkModule_ProvideGsonFactory.provideGson();

        case 12: // se.dorvivia.bandbond.data.source.local.abstractions.ProfileCacheDataSource 
        // Forces the DAO (13) and through it the database (14) on first use.
        return (T) LocalDataSourceModule_ProvidesProfileCacheDataSourceFactory.providesProfileCacheDataSource(singletonC.provideProfileDaoProvider.get());

        case 13: // se.dorvivia.bandbond.data.source.local.daos.ProfileDao 
        // Goes through the database provider, so this DAO belongs to the single cached
        // AppDatabase.
        return (T) LocalDataSourceModule_ProvideProfileDaoFactory.provideProfileDao(singletonC.provideDatabaseProvider.get());

        case 14: // se.dorvivia.bandbond.data.source.local.AppDatabase 
        // Each DAO case (13, 19, 30) reads this same cached database, so all three DAOs share one
        // AppDatabase.
        return (T) LocalDataSourceModule_ProvideDatabaseFactory.provideDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule));

        case 15: // se.dorvivia.bandbond.data.source.repositories.profile.ProfileRepo 
        // Gets its own API service and data sources (16 to 19), but shares Retrofit,
        // SharedPreferences and AppDatabase with the other repositories.
        return (T) RepoModule_ProvideProfileRepoFactory.provideProfileRepo(singletonC.provideProfileRemoteDataSourceProvider.get(), singletonC.provideBandDataSourceProvider.get(), singletonC.provideSharedPreferenceProvider.get());

        case 16: // se.dorvivia.bandbond.data.source.remote.abstractions.ProfileRemoteDataSource 
        // Builds ProfileApiService (17) on first use; later calls reuse the cached service.
        return (T) RemoteDataSourceModule_ProvideProfileRemoteDataSourceFactory.provideProfileRemoteDataSource(singletonC.provideProfileServiceProvider.get());

        case 17: // se.dorvivia.bandbond.data.source.remote.services.ProfileApiService 
        // Another service created from the single Retrofit, so it uses the same authenticator and
        // interceptor as the other services.
        return (T) RemoteDataSourceModule_ProvideProfileServiceFactory.provideProfileService(singletonC.provideRetrofitProvider.get());

        case 18: // se.dorvivia.bandbond.data.source.local.abstractions.BandCacheDataSource 
        // Forces BandDao (19) and, if not yet built, the database (14).
        return (T) LocalDataSourceModule_ProvideBandDataSourceFactory.provideBandDataSource(singletonC.provideBandDAOProvider.get());

        case 19: // se.dorvivia.bandbond.data.source.local.daos.BandDao 
        // Uses the same cached database as the profile and festival DAOs.
        return (T) LocalDataSourceModule_ProvideBandDAOFactory.provideBandDAO(singletonC.provideDatabaseProvider.get());

        case 20: // se.dorvivia.bandbond.data.source.repositories.search.SearchRepo 
        // Two inputs; on a fresh component the remote source builds the network chain first, so
        // the SharedPreferences argument is already cached when it is read.
        return (T) RepoModule_ProvideSearchRepoFactory.provideSearchRepo(singletonC.provideSearchRemoteDataSourceProvider.get(), singletonC.provideSharedPreferenceProvider.get());

        case 21: // se.dorvivia.bandbond.data.source.remote.abstractions.SearchRemoteDataSource 
        // Builds SearchApiService (22) on first use.
        return (T) RemoteDataSourceModule_ProvideSearchRemoteDataSourceFactory.provideSearchRemoteDataSource(singletonC.provideSearchServiceProvider.get());

        case 22: // se.dorvivia.bandbond.data.source.remote.services.SearchApiService 
        // Created from the shared Retrofit.
        return (T) RemoteDataSourceModule_ProvideSearchServiceFactory.provideSearchService(singletonC.provideRetrofitProvider.get());

        case 23: // se.dorvivia.bandbond.data.source.repositories.feed.FeedRepo 
        // Even though FeedRepo takes no SharedPreferences, its first build on a fresh component
        // still creates SharedPreferences indirectly, because Retrofit's chain reaches case 6.
        return (T) RepoModule_ProvideFeedRepoFactory.provideFeedRepo(singletonC.provideFeedRemoteDataSourceProvider.get());

        case 24: // se.dorvivia.bandbond.data.source.remote.abstractions.FeedRemoteDataSource 
        // Builds FeedApiService (25) on first use.
        return (T) RemoteDataSourceModule_ProvideFeedRemoteDataSourceFactory.provideFeedRemoteDataSource(singletonC.provideFeedServiceProvider.get());

        case 25: // se.dorvivia.bandbond.data.source.remote.services.FeedApiService 
        // Created from the shared Retrofit.
        return (T) RemoteDataSourceModule_ProvideFeedServiceFactory.provideFeedService(singletonC.provideRetrofitProvider.get());

        case 26: // se.dorvivia.bandbond.data.source.repositories.event.EventsRepo 
        // Four inputs evaluated in order: the events network chain (27, 28 and, if needed, 4 to
        // 11), then the festival cache chain (29, 30 and possibly 14), then the context from the
        // module, and last the cached SharedPreferences.
        return (T) RepoModule_ProvideEventsRepoFactory.provideEventsRepo(singletonC.provideEventsRemoteDataSourceProvider.get(), singletonC.provideFestivalDataSourceProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.provideSharedPreferenceProvider.get());

        case 27: // se.dorvivia.bandbond.data.source.remote.abstractions.EventsRemoteDataSource 
        // Builds EventsApiService (28) on first use.
        return (T) RemoteDataSourceModule_ProvideEventsRemoteDataSourceFactory.provideEventsRemoteDataSource(singletonC.provideEventsServiceProvider.get());

        case 28: // se.dorvivia.bandbond.data.source.remote.services.EventsApiService 
        // Created from the shared Retrofit.
        return (T) RemoteDataSourceModule_ProvideEventsServiceFactory.provideEventsService(singletonC.provideRetrofitProvider.get());

        case 29: // se.dorvivia.bandbond.data.source.local.abstractions.FestivalCacheDataSource 
        // Forces FestivalDao (30) and, if not yet built, the database.
        return (T) LocalDataSourceModule_ProvideFestivalDataSourceFactory.provideFestivalDataSource(singletonC.provideFestivalDaoProvider.get());

        case 30: // se.dorvivia.bandbond.data.source.local.daos.FestivalDao 
        // Uses the same cached database as the other two DAOs.
        return (T) LocalDataSourceModule_ProvideFestivalDaoFactory.provideFestivalDao(singletonC.provideDatabaseProvider.get());

        case 31: // se.dorvivia.bandbond.data.source.repositories.activities.ActivitiesRepo 
        // Shares SharedPreferences with the network interceptors and the other repositories.
        return (T) RepoModule_ProvideActivitiesRepoFactory.provideActivitiesRepo(singletonC.provideActivitiesRemoteDataSourceProvider.get(), singletonC.provideSharedPreferenceProvider.get());

        case 32: // se.dorvivia.bandbond.data.source.remote.abstractions.ActivitiesRemoteDataSource 
        // Builds ActivitiesApiService (33) on first use.
        return (T) RemoteDataSourceModule_ProvideActivitiesRemoteDataSourceFactory.provideActivitiesRemoteDataSource(singletonC.provideActivitiesServiceProvider.get());

        case 33: // se.dorvivia.bandbond.data.source.remote.services.ActivitiesApiService 
        // Created from the shared Retrofit.
        return (T) RemoteDataSourceModule_ProvideActivitiesServiceFactory.provideActivitiesService(singletonC.provideRetrofitProvider.get());

        case 34: // se.dorvivia.bandbond.data.source.repositories.auth.AuthRepo 
        // Shares SharedPreferences with the network interceptors and the other repositories.
        return (T) RepoModule_ProvideAuthRepoFactory.provideAuthRepo(singletonC.provideAuthRemoteDataSourceProvider.get(), singletonC.provideSharedPreferenceProvider.get());

        case 35: // se.dorvivia.bandbond.data.source.remote.abstractions.AuthRemoteDataSource 
        // Builds AuthApiService (36) on first use.
        return (T) RemoteDataSourceModule_ProvideAuthRemoteDataSourceFactory.provideAuthRemoteDataSource(singletonC.provideAuthServiceProvider.get());

        case 36: // se.dorvivia.bandbond.data.source.remote.services.AuthApiService 
        // Created from the shared Retrofit, so auth calls also pass through the same access-token
        // interceptor and authenticator.
        return (T) RemoteDataSourceModule_ProvideAuthServiceFactory.provideAuthService(singletonC.provideRetrofitProvider.get());

        // Throws for an id outside 0 to 36, so an unmatched id cannot return null through the
        // unchecked cast.
        default: throw new AssertionError(id);
      }
    }
  }

  // Needs no seed object, so its build() has no requirement to check; each build() creates a new
  // retained component bound to the same root.
  private static final class ActivityRetainedCBuilder implements BandbondApplication_HiltComponents.ActivityRetainedC.Builder {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private ActivityRetainedCBuilder(DaggerBandbondApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public BandbondApplication_HiltComponents.ActivityRetainedC build() {
      // The retained component creates its own lifecycle provider in its constructor, so the
      // object returned here is ready to use.
      return new ActivityRetainedCImpl(singletonC);
    }
  }

  // Must receive a Service before build(). A null argument fails at once in service(...), and a
  // missing call fails in build().
  private static final class ServiceCBuilder implements BandbondApplication_HiltComponents.ServiceC.Builder {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    /**
     * Stays null until service(...) is called; build() checks this field.
     */
    private Service service;

    private ServiceCBuilder(DaggerBandbondApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
    }

    @Override
    public ServiceCBuilder service(Service serviceParam) {
      // Throws NullPointerException on null, so an incomplete builder is caught at the point of
      // the bad call rather than later.
      this.service = Preconditions.checkNotNull(serviceParam);
      return this;
    }

    @Override
    public BandbondApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonC, service);
    }
  }

  // Carries the whole parent chain (root, retained, activity, fragment), so the view component it
  // builds can reach every scope above it.
  private static final class ViewWithFragmentCBuilder implements BandbondApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Null until view(...) is called; build() refuses to proceed while it is null.
     */
    private View view;

    private ViewWithFragmentCBuilder(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View viewParam) {
      // Null is rejected here with NullPointerException.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public BandbondApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Creates a fragment component under one activity component. The fragment is required, and each
  // build() yields a new FragmentCImpl.
  private static final class FragmentCBuilder implements BandbondApplication_HiltComponents.FragmentC.Builder {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragmentParam) {
      // Null is rejected here with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragmentParam);
      return this;
    }

    @Override
    public BandbondApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was never called.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The new fragment component keeps the same activity and retained parents as this builder.
      return new FragmentCImpl(singletonC, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Builds a view component attached to an activity but not to a fragment; compare
  // ViewWithFragmentCBuilder, which also carries a fragment parent.
  private static final class ViewCBuilder implements BandbondApplication_HiltComponents.ViewC.Builder {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View viewParam) {
      // Null is rejected here with NullPointerException.
      this.view = Preconditions.checkNotNull(viewParam);
      return this;
    }

    @Override
    public BandbondApplication_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonC, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Handed out by ActivityRetainedCImpl.activityComponentBuilder(), so each activity component it
  // builds is tied to that retained component.
  private static final class ActivityCBuilder implements BandbondApplication_HiltComponents.ActivityC.Builder {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private Activity activity;

    private ActivityCBuilder(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activityParam) {
      // Null is rejected here with NullPointerException.
      this.activity = Preconditions.checkNotNull(activityParam);
      return this;
    }

    @Override
    public BandbondApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonC, activityRetainedCImpl, activity);
    }
  }

  // A new instance is made by ActivityCImpl for each factory or builder request. A
  // SavedStateHandle is required, and each build() yields a new ViewModelCImpl with its own set of
  // 64 providers.
  private static final class ViewModelCBuilder implements BandbondApplication_HiltComponents.ViewModelC.Builder {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelCBuilder(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected here with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public BandbondApplication_HiltComponents.ViewModelC build() {
      // Throws IllegalStateException if savedStateHandle(...) was never called.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      return new ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle);
    }
  }

  // Activity scope. It has no providers of its own: its ViewModels come through
  // getHiltInternalFactoryFactory(), and its one injected field comes from the root.
  private static final class ActivityCImpl extends BandbondApplication_HiltComponents.ActivityC {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to the fragment and view builders so their components can call back
     * into this one, as FragmentCImpl does for its factory.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Delegates to injectMainActivity2, which sets the activity's NewPostStorage from the root.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Builds a new factory on every call from the Application, the ViewModel key set and a fresh
     * ViewModelCBuilder tied to this activity's retained component. ViewModels created through it
     * therefore get their repositories from the root, and a SavedStateHandle must be set on that
     * builder before its build().
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonC.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(singletonC, activityRetainedCImpl));
    }

    /**
     * Lists the 64 ViewModel classes that have a provider in ViewModelCImpl, one name per map
     * entry. A new set is built on each call, and it is immutable, so callers cannot add to it.
     * Adding a ViewModel means adding its key here, a field, an id in initialize(), a case in
     * get(), and a map entry, all for the same class.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // Calls every key provider on each invocation and collects the results into a new set.
      return ImmutableSet.<String>of(AddAccessKeyViewModel_HiltModules_KeyModule_ProvideFactory.provide(), AddBondsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ArtistProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BandProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CommunityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DetailedEventViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DetailedPostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditDescriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditPostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EditUserViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventsFestivalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventsMyEventsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventsReleasesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventsShowsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), EventsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExclusiveArticleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExclusiveVideoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExclusiveViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExploreAllBandsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExploreFanFeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExploreFeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExploreOthersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ExploreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FestivalProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FestivalsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GalleryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), InfoViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LandingPageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LineupDetailViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LineupViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LocationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MainActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MapViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MutedProfilesViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyBondsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MyFeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewPostViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NotificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingCreateProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingFestivalViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingNotificationSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OnBoardingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PartnersViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PersonalProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileAboutViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileEventsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileFanFeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileFeedViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileFollowingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileMyBondsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfilePlaylistViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), RemoveAccountViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ScheduleViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ShallowProfileListViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignInViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SplashViewModel_HiltModules_KeyModule_ProvideFactory.provide(), TagViewModel_HiltModules_KeyModule_ProvideFactory.provide(), UserProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), VideoPlaybackSettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new builder per call, with the same parents as the one placed in the factory
     * above.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * Each call gives a new fragment builder bound to this activity component and its retained
     * parent.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Each call gives a new view builder for views attached directly to this activity.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonC, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Reads NewPostStorage from the root's DoubleCheck provider, so the activity holds the same
     * object later given to NewPostViewModel and TagViewModel. Returns the instance to support
     * chained calls.
     */
    private MainActivity injectMainActivity2(MainActivity instance) {
      MainActivity_MembersInjector.injectNewPostStorage(instance, singletonC.provideNewPostStorageProvider.get());
      return instance;
    }
  }

  // Fragment scope. It adds no bindings, and every inject method in it has an empty body, so
  // fragments gain from it only the ViewModel factory and the builder for views inside the
  // fragment.
  private static final class FragmentCImpl extends BandbondApplication_HiltComponents.FragmentC {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed to ViewWithFragmentCBuilder so views nested in this fragment can reach
     * this component.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Delegates to the activity component, so a fragment's factory uses the same key set and
     * retained component as its activity's. A new factory is still built on each call.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Each call gives a new builder whose components see root, retained, activity and this
     * fragment as parents.
     */
    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      return new ViewWithFragmentCBuilder(singletonC, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty body: this component sets no fields on the fragment. Every other inject method in this
     * class is empty in the same way, so adding an injected field to one of these fragments would
     * also require code in the matching method.
     */
    @Override
    public void injectAddAccessKeyFragment(AddAccessKeyFragment addAccessKeyFragment) {
    }

    @Override
    public void injectAddBondsFragment(AddBondsFragment addBondsFragment) {
    }

    @Override
    public void injectArtistProfileFragment(ArtistProfileFragment artistProfileFragment) {
    }

    @Override
    public void injectBandProfileFragment(BandProfileFragment bandProfileFragment) {
    }

    @Override
    public void injectCommunityFragment(CommunityFragment communityFragment) {
    }

    @Override
    public void injectDetailedEventFragment(DetailedEventFragment detailedEventFragment) {
    }

    @Override
    public void injectDetailedPostFragment(DetailedPostFragment detailedPostFragment) {
    }

    @Override
    public void injectEditDescriptionFragment(EditDescriptionFragment editDescriptionFragment) {
    }

    @Override
    public void injectEditEmailFragment(EditEmailFragment editEmailFragment) {
    }

    @Override
    public void injectEditPasswordFragment(EditPasswordFragment editPasswordFragment) {
    }

    @Override
    public void injectEditPostFragment(EditPostFragment editPostFragment) {
    }

    @Override
    public void injectEditPostSheetDialog(EditPostSheetDialog editPostSheetDialog) {
    }

    @Override
    public void injectEditProfileNameFragment(EditProfileNameFragment editProfileNameFragment) {
    }

    @Override
    public void injectEditUserFragment(EditUserFragment editUserFragment) {
    }

    @Override
    public void injectEventsFestivalFragment(EventsFestivalFragment eventsFestivalFragment) {
    }

    @Override
    public void injectEventsFragment(EventsFragment eventsFragment) {
    }

    @Override
    public void injectEventsMyEventsFragment(EventsMyEventsFragment eventsMyEventsFragment) {
    }

    @Override
    public void injectEventsReleasesFragment(EventsReleasesFragment eventsReleasesFragment) {
    }

    @Override
    public void injectEventsShowsFragment(EventsShowsFragment eventsShowsFragment) {
    }

    @Override
    public void injectExclusiveArticleContentFragment(
        ExclusiveArticleContentFragment exclusiveArticleContentFragment) {
    }

    @Override
    public void injectExclusiveFragment(ExclusiveFragment exclusiveFragment) {
    }

    @Override
    public void injectExclusiveVideoContentFragment(
        ExclusiveVideoContentFragment exclusiveVideoContentFragment) {
    }

    @Override
    public void injectExploreAllBandsFragment(ExploreAllBandsFragment exploreAllBandsFragment) {
    }

    @Override
    public void injectExploreFanFeedFragment(ExploreFanFeedFragment exploreFanFeedFragment) {
    }

    @Override
    public void injectExploreFragment(ExploreFragment exploreFragment) {
    }

    @Override
    public void injectExploreFeedFragment(ExploreFeedFragment exploreFeedFragment) {
    }

    @Override
    public void injectExploreOthersFragment(ExploreOthersFragment exploreOthersFragment) {
    }

    @Override
    public void injectFestivalProfileFragment(FestivalProfileFragment festivalProfileFragment) {
    }

    @Override
    public void injectFestivalsFragment(FestivalsFragment festivalsFragment) {
    }

    @Override
    public void injectFullScreenVideoFragment(FullScreenVideoFragment fullScreenVideoFragment) {
    }

    @Override
    public void injectGalleryFragment(GalleryFragment galleryFragment) {
    }

    @Override
    public void injectInfoFragment(InfoFragment infoFragment) {
    }

    @Override
    public void injectLandingPageFragment(LandingPageFragment landingPageFragment) {
    }

    @Override
    public void injectLineupDetailFragment(LineupDetailFragment lineupDetailFragment) {
    }

    @Override
    public void injectLocationSettingsFragment(LocationSettingsFragment locationSettingsFragment) {
    }

    @Override
    public void injectMutedProfilesFragment(MutedProfilesFragment mutedProfilesFragment) {
    }

    @Override
    public void injectMyBondsFragment(MyBondsFragment myBondsFragment) {
    }

    @Override
    public void injectMyFeedFragment(MyFeedFragment myFeedFragment) {
    }

    @Override
    public void injectNewPostFragment(NewPostFragment newPostFragment) {
    }

    @Override
    public void injectNotificationFragment(NotificationFragment notificationFragment) {
    }

    @Override
    public void injectOnBoardingCreateProfileFragment(
        OnBoardingCreateProfileFragment onBoardingCreateProfileFragment) {
    }

    @Override
    public void injectOnBoardingFestivalFragment(
        OnBoardingFestivalFragment onBoardingFestivalFragment) {
    }

    @Override
    public void injectOnBoardingFragment(OnBoardingFragment onBoardingFragment) {
    }

    @Override
    public void injectOnBoardingNotificationSettingsFragment(
        OnBoardingNotificationSettingsFragment onBoardingNotificationSettingsFragment) {
    }

    @Override
    public void injectPersonalProfileFragment(PersonalProfileFragment personalProfileFragment) {
    }

    @Override
    public void injectProfileAboutFragment(ProfileAboutFragment profileAboutFragment) {
    }

    @Override
    public void injectProfileActivityFragment(ProfileActivityFragment profileActivityFragment) {
    }

    @Override
    public void injectProfileEventsFragment(ProfileEventsFragment profileEventsFragment) {
    }

    @Override
    public void injectProfileFanFeedFragment(ProfileFanFeedFragment profileFanFeedFragment) {
    }

    @Override
    public void injectProfileFeedFragment(ProfileFeedFragment profileFeedFragment) {
    }

    @Override
    public void injectProfileFollowingFragment(ProfileFollowingFragment profileFollowingFragment) {
    }

    @Override
    public void injectProfileMembersFragment(ProfileMembersFragment profileMembersFragment) {
    }

    @Override
    public void injectProfileMyBondsFragment(ProfileMyBondsFragment profileMyBondsFragment) {
    }

    @Override
    public void injectProfilePlaylistFragment(ProfilePlaylistFragment profilePlaylistFragment) {
    }

    @Override
    public void injectProfileSettingsFragment(ProfileSettingsFragment profileSettingsFragment) {
    }

    @Override
    public void injectRemoveAccountFragment(RemoveAccountFragment removeAccountFragment) {
    }

    @Override
    public void injectSearchFragment(SearchFragment searchFragment) {
    }

    @Override
    public void injectShallowProfileListFragment(
        ShallowProfileListFragment shallowProfileListFragment) {
    }

    @Override
    public void injectSignInFragment(SignInFragment signInFragment) {
    }

    @Override
    public void injectSignUpFragment(SignUpFragment signUpFragment) {
    }

    @Override
    public void injectSplashFragment(SplashFragment splashFragment) {
    }

    @Override
    public void injectTagFragment(TagFragment tagFragment) {
    }

    @Override
    public void injectUserProfileFragment(UserProfileFragment userProfileFragment) {
    }

    @Override
    public void injectVideoPlaybackSettingsFragment(
        VideoPlaybackSettingsFragment videoPlaybackSettingsFragment) {
    }
  }

  // View scope under an activity. It keeps references to its parents but offers no bindings or
  // inject methods.
  private static final class ViewCImpl extends BandbondApplication_HiltComponents.ViewC {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  // View scope under a fragment. Like ViewCImpl it offers no bindings; the only difference is the
  // extra fragment parent.
  private static final class ViewWithFragmentCImpl extends BandbondApplication_HiltComponents.ViewWithFragmentC {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  // One instance is made per ViewModelCBuilder.build(). Its 64 providers are created eagerly in
  // initialize(), but no ViewModel is built until a provider's get() is called.
  private static final class ViewModelCImpl extends BandbondApplication_HiltComponents.ViewModelC {
    /**
     * Every case in the nested SwitchingProvider reads its repositories through this reference, so
     * all ViewModel components share the root's repository instances.
     */
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to each provider created in initialize(). It is set before
     * initialize() runs because field initializers come first.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Like every provider field below, this holds a bare SwitchingProvider, not a DoubleCheck. Its
     * id is 0, matching case 0 in get() and this class's key in the map.
     */
    private Provider<AddAccessKeyViewModel> addAccessKeyViewModelProvider;

    private Provider<AddBondsViewModel> addBondsViewModelProvider;

    private Provider<ArtistProfileViewModel> artistProfileViewModelProvider;

    private Provider<BandProfileViewModel> bandProfileViewModelProvider;

    private Provider<CommunityViewModel> communityViewModelProvider;

    private Provider<DetailedEventViewModel> detailedEventViewModelProvider;

    private Provider<DetailedPostViewModel> detailedPostViewModelProvider;

    private Provider<EditDescriptionViewModel> editDescriptionViewModelProvider;

    private Provider<EditPasswordViewModel> editPasswordViewModelProvider;

    private Provider<EditPostViewModel> editPostViewModelProvider;

    private Provider<EditUserViewModel> editUserViewModelProvider;

    private Provider<EventsFestivalViewModel> eventsFestivalViewModelProvider;

    private Provider<EventsMyEventsViewModel> eventsMyEventsViewModelProvider;

    private Provider<EventsReleasesViewModel> eventsReleasesViewModelProvider;

    private Provider<EventsShowsViewModel> eventsShowsViewModelProvider;

    private Provider<EventsViewModel> eventsViewModelProvider;

    private Provider<ExclusiveArticleViewModel> exclusiveArticleViewModelProvider;

    private Provider<ExclusiveVideoViewModel> exclusiveVideoViewModelProvider;

    private Provider<ExclusiveViewModel> exclusiveViewModelProvider;

    private Provider<ExploreAllBandsViewModel> exploreAllBandsViewModelProvider;

    private Provider<ExploreFanFeedViewModel> exploreFanFeedViewModelProvider;

    private Provider<ExploreFeedViewModel> exploreFeedViewModelProvider;

    private Provider<ExploreOthersViewModel> exploreOthersViewModelProvider;

    private Provider<FestivalProfileViewModel> festivalProfileViewModelProvider;

    private Provider<FestivalsViewModel> festivalsViewModelProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<InfoViewModel> infoViewModelProvider;

    private Provider<LandingPageViewModel> landingPageViewModelProvider;

    private Provider<LineupDetailViewModel> lineupDetailViewModelProvider;

    private Provider<LineupViewModel> lineupViewModelProvider;

    private Provider<LocationSettingsViewModel> locationSettingsViewModelProvider;

    /**
     * Id 31. This is the map entry used in the worked example inside get(), where its key, field
     * and case are traced together.
     */
    private Provider<MainActivityViewModel> mainActivityViewModelProvider;

    private Provider<MapViewModel> mapViewModelProvider;

    private Provider<MutedProfilesViewModel> mutedProfilesViewModelProvider;

    private Provider<MyBondsViewModel> myBondsViewModelProvider;

    private Provider<MyFeedViewModel> myFeedViewModelProvider;

    /**
     * Id 36. Its ViewModel is built through a factory and then field-injected, unlike most
     * entries, which call the constructor directly.
     */
    private Provider<NewPostViewModel> newPostViewModelProvider;

    private Provider<NotificationViewModel> notificationViewModelProvider;

    private Provider<OnBoardingFestivalViewModel> onBoardingFestivalViewModelProvider;

    private Provider<OnBoardingNotificationSettingsViewModel> onBoardingNotificationSettingsViewModelProvider;

    private Provider<OnBoardingViewModel> onBoardingViewModelProvider;

    private Provider<PartnersViewModel> partnersViewModelProvider;

    private Provider<PersonalProfileViewModel> personalProfileViewModelProvider;

    private Provider<ProfileAboutViewModel> profileAboutViewModelProvider;

    private Provider<ProfileActivityViewModel> profileActivityViewModelProvider;

    private Provider<ProfileEventsViewModel> profileEventsViewModelProvider;

    private Provider<ProfileFanFeedViewModel> profileFanFeedViewModelProvider;

    private Provider<ProfileFeedViewModel> profileFeedViewModelProvider;

    private Provider<ProfileFollowingViewModel> profileFollowingViewModelProvider;

    private Provider<ProfileMyBondsViewModel> profileMyBondsViewModelProvider;

    private Provider<ProfilePlaylistViewModel> profilePlaylistViewModelProvider;

    private Provider<ProfileSettingsViewModel> profileSettingsViewModelProvider;

    private Provider<RemoveAccountViewModel> removeAccountViewModelProvider;

    private Provider<ScheduleViewModel> scheduleViewModelProvider;

    private Provider<SearchViewModel> searchViewModelProvider;

    private Provider<ShallowProfileListViewModel> shallowProfileListViewModelProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SplashViewModel> splashViewModelProvider;

    /**
     * Id 59. Like NewPostViewModel it is factory-built and then field-injected with the root's
     * NewPostStorage.
     */
    private Provider<TagViewModel> tagViewModelProvider;

    private Provider<UserProfileViewModel> userProfileViewModelProvider;

    private Provider<VideoPlaybackSettingsViewModel> videoPlaybackSettingsViewModelProvider;

    /**
     * Listed after the V entries and out of the alphabetical run. That is harmless, because lookup
     * is by map key, not by position; id 62 only has to match case 62 and this field's map entry.
     */
    private Provider<ExploreViewModel> exploreViewModelProvider;

    /**
     * Also out of the alphabetical run, with id 63. The same rule applies: field, id, case and map
     * key must agree, not their order.
     */
    private Provider<OnBoardingCreateProfileViewModel> onBoardingCreateProfileViewModelProvider;

    /**
     * Stores the parent links first; initialize() then creates the 64 providers. None of them
     * builds a ViewModel until its get() is called.
     */
    private ViewModelCImpl(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam) {
      this.singletonC = singletonC;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Called once per component; a ViewModelCImpl never has its providers replaced.
      initialize(savedStateHandleParam);

    }

    /**
     * Assignment order here does not matter, because get() reads only singletonC fields, which are
     * all set by the time this component exists. The ids run from 0 to 63 in field order, unlike
     * the singleton ids.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam) {
      // The diamond infers T from the field's declared type, so each provider's T is the ViewModel
      // class named by its field.
      this.addAccessKeyViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 0);
      this.addBondsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 1);
      this.artistProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 2);
      this.bandProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 3);
      this.communityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 4);
      this.detailedEventViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 5);
      this.detailedPostViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 6);
      this.editDescriptionViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 7);
      this.editPasswordViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 8);
      this.editPostViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 9);
      this.editUserViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 10);
      this.eventsFestivalViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 11);
      this.eventsMyEventsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 12);
      this.eventsReleasesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 13);
      this.eventsShowsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 14);
      this.eventsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 15);
      this.exclusiveArticleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 16);
      this.exclusiveVideoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 17);
      this.exclusiveViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 18);
      this.exploreAllBandsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 19);
      this.exploreFanFeedViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 20);
      this.exploreFeedViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 21);
      this.exploreOthersViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 22);
      this.festivalProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 23);
      this.festivalsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 24);
      this.galleryViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 25);
      this.infoViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 26);
      this.landingPageViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 27);
      this.lineupDetailViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 28);
      this.lineupViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 29);
      this.locationSettingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 30);
      this.mainActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 31);
      this.mapViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 32);
      this.mutedProfilesViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 33);
      this.myBondsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 34);
      this.myFeedViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 35);
      this.newPostViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 36);
      this.notificationViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 37);
      this.onBoardingFestivalViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 38);
      this.onBoardingNotificationSettingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 39);
      this.onBoardingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 40);
      this.partnersViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 41);
      this.personalProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 42);
      this.profileAboutViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 43);
      this.profileActivityViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 44);
      this.profileEventsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 45);
      this.profileFanFeedViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 46);
      this.profileFeedViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 47);
      this.profileFollowingViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 48);
      this.profileMyBondsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 49);
      this.profilePlaylistViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 50);
      this.profileSettingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 51);
      this.removeAccountViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 52);
      this.scheduleViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 53);
      this.searchViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 54);
      this.shallowProfileListViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 55);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 56);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 57);
      this.splashViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 58);
      this.tagViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 59);
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 60);
      this.videoPlaybackSettingsViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 61);
      this.exploreViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 62);
      // Last assignment. From here on every provider field is non-null, which
      // getHiltViewModelMap() relies on because Guava's ImmutableMap rejects null values.
      this.onBoardingCreateProfileViewModelProvider = new SwitchingProvider<>(singletonC, activityRetainedCImpl, viewModelCImpl, 63);
    }

    /**
     * Keys are the fully qualified class names of the ViewModels. They must stay in step with the
     * set returned by ActivityCImpl.getViewModelKeys(), which lists the same 64 classes. The 64
     * passed to builderWithExpectedSize is only a sizing hint, so more or fewer entries still
     * build. Guava's build() rejects a duplicate key, so each class name may appear only once. The
     * raw (Provider) casts are needed because a Provider of AddAccessKeyViewModel is not a
     * Provider of ViewModel under Java generics. Each value is the bare SwitchingProvider with no
     * DoubleCheck, so each get() on it yields a new ViewModel.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Builds a new map on each call, but the values are the same provider objects, so repeated
      // lookups give providers bound to this component. For example, the key
      // "se.dorvivia.bandbond.ui.SplashViewModel" leads to splashViewModelProvider (id 58), whose
      // get() runs case 58 and builds a SplashViewModel from six root bindings.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(64).put("se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel", ((Provider) addAccessKeyViewModelProvider)).put("se.dorvivia.bandbond.ui.main.addbonds.AddBondsViewModel", ((Provider) addBondsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileViewModel", ((Provider) artistProfileViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.bandprofile.BandProfileViewModel", ((Provider) bandProfileViewModelProvider)).put("se.dorvivia.bandbond.ui.main.explore.CommunityViewModel", ((Provider) communityViewModelProvider)).put("se.dorvivia.bandbond.ui.main.events.DetailedEventViewModel", ((Provider) detailedEventViewModelProvider)).put("se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel", ((Provider) detailedPostViewModelProvider)).put("se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditDescriptionViewModel", ((Provider) editDescriptionViewModelProvider)).put("se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditPasswordViewModel", ((Provider) editPasswordViewModelProvider)).put("se.dorvivia.bandbond.ui.utils.dialogs.EditPostViewModel", ((Provider) editPostViewModelProvider)).put("se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel", ((Provider) editUserViewModelProvider)).put("se.dorvivia.bandbond.ui.main.events.EventsFestivalViewModel", ((Provider) eventsFestivalViewModelProvider)).put("se.dorvivia.bandbond.ui.main.events.EventsMyEventsViewModel", ((Provider) eventsMyEventsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.events.EventsReleasesViewModel", ((Provider) eventsReleasesViewModelProvider)).put("se.dorvivia.bandbond.ui.main.events.EventsShowsViewModel", ((Provider) eventsShowsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.events.EventsViewModel", ((Provider) eventsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.exclusive.ExclusiveArticleViewModel", ((Provider) exclusiveArticleViewModelProvider)).put("se.dorvivia.bandbond.ui.main.exclusive.ExclusiveVideoViewModel", ((Provider) exclusiveVideoViewModelProvider)).put("se.dorvivia.bandbond.ui.main.exclusive.ExclusiveViewModel", ((Provider) exclusiveViewModelProvider)).put("se.dorvivia.bandbond.ui.main.explore.ExploreAllBandsViewModel", ((Provider) exploreAllBandsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.explore.ExploreFanFeedViewModel", ((Provider) exploreFanFeedViewModelProvider)).put("se.dorvivia.bandbond.ui.main.explore.ExploreFeedViewModel", ((Provider) exploreFeedViewModelProvider)).put("se.dorvivia.bandbond.ui.main.explore.ExploreOthersViewModel", ((Provider) exploreOthersViewModelProvider)).put("se.dorvivia.bandbond.ui.main.festivals.FestivalProfileViewModel", ((Provider) festivalProfileViewModelProvider)).put("se.dorvivia.bandbond.ui.main.festivals.FestivalsViewModel", ((Provider) festivalsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.gallery.GalleryViewModel", ((Provider) galleryViewModelProvider)).put("se.dorvivia.bandbond.ui.main.festivals.content.info.InfoViewModel", ((Provider) infoViewModelProvider)).put("se.dorvivia.bandbond.ui.login.landingpage.LandingPageViewModel", ((Provider) landingPageViewModelProvider)).put("se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupDetailViewModel", ((Provider) lineupDetailViewModelProvider)).put("se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupViewModel", ((Provider) lineupViewModelProvider)).put("se.dorvivia.bandbond.ui.main.settings.LocationSettingsViewModel", ((Provider) locationSettingsViewModelProvider)).put("se.dorvivia.bandbond.ui.MainActivityViewModel", ((Provider) mainActivityViewModelProvider)).put("se.dorvivia.bandbond.ui.main.festivals.content.maps.MapViewModel", ((Provider) mapViewModelProvider)).put("se.dorvivia.bandbond.ui.main.settings.MutedProfilesViewModel", ((Provider) mutedProfilesViewModelProvider)).put("se.dorvivia.bandbond.ui.main.mybonds.MyBondsViewModel", ((Provider) myBondsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.myfeed.MyFeedViewModel", ((Provider) myFeedViewModelProvider)).put("se.dorvivia.bandbond.ui.main.newpost.NewPostViewModel", ((Provider) newPostViewModelProvider)).put("se.dorvivia.bandbond.ui.main.personalprofile.notifications.NotificationViewModel", ((Provider) notificationViewModelProvider)).put("se.dorvivia.bandbond.ui.login.onboarding.festival.OnBoardingFestivalViewModel", ((Provider) onBoardingFestivalViewModelProvider)).put("se.dorvivia.bandbond.ui.login.onboarding.OnBoardingNotificationSettingsViewModel", ((Provider) onBoardingNotificationSettingsViewModelProvider)).put("se.dorvivia.bandbond.ui.login.onboarding.OnBoardingViewModel", ((Provider) onBoardingViewModelProvider)).put("se.dorvivia.bandbond.ui.main.festivals.content.partners.PartnersViewModel", ((Provider) partnersViewModelProvider)).put("se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileViewModel", ((Provider) personalProfileViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileAboutViewModel", ((Provider) profileAboutViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileActivityViewModel", ((Provider) profileActivityViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileEventsViewModel", ((Provider) profileEventsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFanFeedViewModel", ((Provider) profileFanFeedViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedViewModel", ((Provider) profileFeedViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFollowingViewModel", ((Provider) profileFollowingViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMyBondsViewModel", ((Provider) profileMyBondsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfilePlaylistViewModel", ((Provider) profilePlaylistViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsViewModel", ((Provider) profileSettingsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.personalprofile.edituser.RemoveAccountViewModel", ((Provider) removeAccountViewModelProvider)).put("se.dorvivia.bandbond.ui.main.festivals.content.schedule.ScheduleViewModel", ((Provider) scheduleViewModelProvider)).put("se.dorvivia.bandbond.ui.main.events.SearchViewModel", ((Provider) searchViewModelProvider)).put("se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel", ((Provider) shallowProfileListViewModelProvider)).put("se.dorvivia.bandbond.ui.login.usersignin.SignInViewModel", ((Provider) signInViewModelProvider)).put("se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("se.dorvivia.bandbond.ui.SplashViewModel", ((Provider) splashViewModelProvider)).put("se.dorvivia.bandbond.ui.main.newpost.TagViewModel", ((Provider) tagViewModelProvider)).put("se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileViewModel", ((Provider) userProfileViewModelProvider)).put("se.dorvivia.bandbond.ui.main.settings.VideoPlaybackSettingsViewModel", ((Provider) videoPlaybackSettingsViewModelProvider)).put("se.dorvivia.bandbond.ui.main.explore.ExploreViewModel", ((Provider) exploreViewModelProvider)).put("se.dorvivia.bandbond.ui.login.createprofile.OnBoardingCreateProfileViewModel", ((Provider) onBoardingCreateProfileViewModelProvider)).build();
    }

    /**
     * Counterpart of the root SwitchingProvider for the ViewModel component. The id 0 to 63 picks
     * the ViewModel to construct, and every dependency comes from the root's cached providers, so
     * no repository is created per ViewModel.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Expected range is 0 to 63. Any other value reaches the default branch and throws.
       */
      private final int id;

      SwitchingProvider(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Constructs a new ViewModel on every call, with no caching at this level. Two calls for
       * case 42 therefore give two PersonalProfileViewModel objects that share one
       * PersonalProfileRepo. Cases 16, 17, 50 and 53 take no arguments and touch no root provider.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id must match two things: the id given to the provider in initialize(), and the key
        // that provider is put under in getHiltViewModelMap(). For example, id 31 is stored in
        // mainActivityViewModelProvider, which is put under
        // "se.dorvivia.bandbond.ui.MainActivityViewModel", and case 31 builds MainActivityViewModel.
        // If these fall out of step, a ViewModel of another class comes back, and it fails only at
        // the cast where the caller uses it. The first get() for any case that needs a repo can
        // also build the whole singleton chain behind it. For example, case 0 on a fresh component
        // builds PersonalProfileRepo together with bindings 2 to 14.
        switch (id) {
          case 0: // se.dorvivia.bandbond.ui.main.personalprofile.edituser.AddAccessKeyViewModel 
          return (T) new AddAccessKeyViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 1: // se.dorvivia.bandbond.ui.main.addbonds.AddBondsViewModel 
          // Argument order follows the constructor: ProfileRepo first, SearchRepo second. Both are
          // root singletons shared with every other ViewModel that asks for them.
          return (T) new AddBondsViewModel(singletonC.provideProfileRepoProvider.get(), singletonC.provideSearchRepoProvider.get());

          case 2: // se.dorvivia.bandbond.ui.main.profiles.artistprofile.ArtistProfileViewModel 
          // Same three repositories, in the same order, as case 3, so an artist profile and a band
          // profile see the same repository objects.
          return (T) new ArtistProfileViewModel(singletonC.provideProfileRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideFeedRepoProvider.get());

          case 3: // se.dorvivia.bandbond.ui.main.profiles.bandprofile.BandProfileViewModel 
          return (T) new BandProfileViewModel(singletonC.provideProfileRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideFeedRepoProvider.get());

          case 4: // se.dorvivia.bandbond.ui.main.explore.CommunityViewModel 
          return (T) new CommunityViewModel(singletonC.provideSearchRepoProvider.get());

          case 5: // se.dorvivia.bandbond.ui.main.events.DetailedEventViewModel 
          // On a fresh component, EventsRepo is built first and creates the network chain and
          // festival cache. FeedRepo, PersonalProfileRepo and ProfileRepo that follow then reuse
          // the cached Retrofit and AppDatabase.
          return (T) new DetailedEventViewModel(singletonC.provideEventsRepoProvider.get(), singletonC.provideFeedRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideProfileRepoProvider.get());

          case 6: // se.dorvivia.bandbond.ui.main.detailedpost.DetailedPostViewModel 
          // Three repositories, all root singletons; building this ViewModel after case 5 creates
          // nothing new at the root.
          return (T) new DetailedPostViewModel(singletonC.provideFeedRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideProfileRepoProvider.get());

          case 7: // se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditDescriptionViewModel 
          return (T) new EditDescriptionViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 8: // se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditPasswordViewModel 
          return (T) new EditPasswordViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 9: // se.dorvivia.bandbond.ui.utils.dialogs.EditPostViewModel 
          // Only FeedRepo is needed, so on a fresh component this builds the network chain
          // (including SharedPreferences through case 6) but not the database.
          return (T) new EditPostViewModel(singletonC.provideFeedRepoProvider.get());

          case 10: // se.dorvivia.bandbond.ui.main.personalprofile.edituser.EditUserViewModel 
          return (T) new EditUserViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 11: // se.dorvivia.bandbond.ui.main.events.EventsFestivalViewModel 
          // Cases 11 to 15 all read the same EventsRepo, so the events screens observe one
          // repository object.
          return (T) new EventsFestivalViewModel(singletonC.provideEventsRepoProvider.get());

          case 12: // se.dorvivia.bandbond.ui.main.events.EventsMyEventsViewModel 
          return (T) new EventsMyEventsViewModel(singletonC.provideEventsRepoProvider.get());

          case 13: // se.dorvivia.bandbond.ui.main.events.EventsReleasesViewModel 
          return (T) new EventsReleasesViewModel(singletonC.provideEventsRepoProvider.get());

          case 14: // se.dorvivia.bandbond.ui.main.events.EventsShowsViewModel 
          // The only events screen here that also takes PersonalProfileRepo.
          return (T) new EventsShowsViewModel(singletonC.provideEventsRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get());

          case 15: // se.dorvivia.bandbond.ui.main.events.EventsViewModel 
          return (T) new EventsViewModel(singletonC.provideEventsRepoProvider.get());

          case 16: // se.dorvivia.bandbond.ui.main.exclusive.ExclusiveArticleViewModel 
          // No arguments, so this case cannot trigger network or database setup.
          return (T) new ExclusiveArticleViewModel();

          case 17: // se.dorvivia.bandbond.ui.main.exclusive.ExclusiveVideoViewModel 
          // No arguments, as in case 16.
          return (T) new ExclusiveVideoViewModel();

          case 18: // se.dorvivia.bandbond.ui.main.exclusive.ExclusiveViewModel 
          // Shares FeedRepo and PersonalProfileRepo with the feed and profile screens.
          return (T) new ExclusiveViewModel(singletonC.provideFeedRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get());

          case 19: // se.dorvivia.bandbond.ui.main.explore.ExploreAllBandsViewModel 
          return (T) new ExploreAllBandsViewModel(singletonC.provideProfileRepoProvider.get());

          case 20: // se.dorvivia.bandbond.ui.main.explore.ExploreFanFeedViewModel 
          // Three repositories in the order Feed, PersonalProfile, Profile, the same order used by
          // case 35.
          return (T) new ExploreFanFeedViewModel(singletonC.provideFeedRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideProfileRepoProvider.get());

          case 21: // se.dorvivia.bandbond.ui.main.explore.ExploreFeedViewModel 
          return (T) new ExploreFeedViewModel(singletonC.provideFeedRepoProvider.get());

          case 22: // se.dorvivia.bandbond.ui.main.explore.ExploreOthersViewModel 
          return (T) new ExploreOthersViewModel(singletonC.provideProfileRepoProvider.get());

          case 23: // se.dorvivia.bandbond.ui.main.festivals.FestivalProfileViewModel 
          // Four repositories; on a fresh component EventsRepo is built first and so is first to
          // create the database.
          return (T) new FestivalProfileViewModel(singletonC.provideEventsRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideFeedRepoProvider.get(), singletonC.provideProfileRepoProvider.get());

          case 24: // se.dorvivia.bandbond.ui.main.festivals.FestivalsViewModel 
          return (T) new FestivalsViewModel(singletonC.provideEventsRepoProvider.get());

          case 25: // se.dorvivia.bandbond.ui.main.gallery.GalleryViewModel 
          return (T) new GalleryViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 26: // se.dorvivia.bandbond.ui.main.festivals.content.info.InfoViewModel 
          return (T) new InfoViewModel(singletonC.provideEventsRepoProvider.get());

          case 27: // se.dorvivia.bandbond.ui.login.landingpage.LandingPageViewModel 
          return (T) new LandingPageViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 28: // se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupDetailViewModel 
          return (T) new LineupDetailViewModel(singletonC.provideEventsRepoProvider.get());

          case 29: // se.dorvivia.bandbond.ui.main.festivals.content.lineup.LineupViewModel 
          return (T) new LineupViewModel(singletonC.provideEventsRepoProvider.get());

          case 30: // se.dorvivia.bandbond.ui.main.settings.LocationSettingsViewModel 
          // Takes SearchRepo ahead of PersonalProfileRepo; the argument order must match the
          // constructor.
          return (T) new LocationSettingsViewModel(singletonC.provideSearchRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get());

          case 31: // se.dorvivia.bandbond.ui.MainActivityViewModel 
          // Six dependencies, one of them SharedPreferences directly rather than through a
          // repository. It is the same instance the repositories and network interceptors hold.
          return (T) new MainActivityViewModel(singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideProfileRepoProvider.get(), singletonC.provideSharedPreferenceProvider.get(), singletonC.provideActivitiesRepoProvider.get(), singletonC.provideFeedRepoProvider.get(), singletonC.provideEventsRepoProvider.get());

          case 32: // se.dorvivia.bandbond.ui.main.festivals.content.maps.MapViewModel 
          return (T) new MapViewModel(singletonC.provideEventsRepoProvider.get());

          case 33: // se.dorvivia.bandbond.ui.main.settings.MutedProfilesViewModel 
          return (T) new MutedProfilesViewModel(singletonC.provideProfileRepoProvider.get());

          case 34: // se.dorvivia.bandbond.ui.main.mybonds.MyBondsViewModel 
          return (T) new MyBondsViewModel(singletonC.provideProfileRepoProvider.get());

          case 35: // se.dorvivia.bandbond.ui.main.myfeed.MyFeedViewModel 
          return (T) new MyFeedViewModel(singletonC.provideFeedRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideProfileRepoProvider.get());

          case 36: // se.dorvivia.bandbond.ui.main.newpost.NewPostViewModel 
          // Built in two steps: the factory constructs it from four dependencies, then
          // injectNewPostViewModel sets its NewPostStorage before the object is returned, so the
          // caller never receives it without storage.
          return (T) injectNewPostViewModel(NewPostViewModel_Factory.newInstance(singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideSharedPreferenceProvider.get(), singletonC.provideFeedRepoProvider.get(), singletonC.provideAuthRepoProvider.get()));

          case 37: // se.dorvivia.bandbond.ui.main.personalprofile.notifications.NotificationViewModel 
          return (T) new NotificationViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 38: // se.dorvivia.bandbond.ui.login.onboarding.festival.OnBoardingFestivalViewModel 
          // AuthRepo is read first, so on a fresh component its chain builds Retrofit and
          // SharedPreferences before the events and profile repositories ask for them.
          return (T) new OnBoardingFestivalViewModel(singletonC.provideAuthRepoProvider.get(), singletonC.provideEventsRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get());

          case 39: // se.dorvivia.bandbond.ui.login.onboarding.OnBoardingNotificationSettingsViewModel 
          // Three repositories, all shared with the other onboarding screens.
          return (T) new OnBoardingNotificationSettingsViewModel(singletonC.provideAuthRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideProfileRepoProvider.get());

          case 40: // se.dorvivia.bandbond.ui.login.onboarding.OnBoardingViewModel 
          return (T) new OnBoardingViewModel(singletonC.provideProfileRepoProvider.get());

          case 41: // se.dorvivia.bandbond.ui.main.festivals.content.partners.PartnersViewModel 
          return (T) new PartnersViewModel(singletonC.provideEventsRepoProvider.get());

          case 42: // se.dorvivia.bandbond.ui.main.personalprofile.PersonalProfileViewModel 
          return (T) new PersonalProfileViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 43: // se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileAboutViewModel 
          return (T) new ProfileAboutViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 44: // se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileActivityViewModel 
          // The only case that needs ActivitiesRepo alone.
          return (T) new ProfileActivityViewModel(singletonC.provideActivitiesRepoProvider.get());

          case 45: // se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileEventsViewModel 
          return (T) new ProfileEventsViewModel(singletonC.provideProfileRepoProvider.get());

          case 46: // se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFanFeedViewModel 
          return (T) new ProfileFanFeedViewModel(singletonC.provideFeedRepoProvider.get());

          case 47: // se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFeedViewModel 
          return (T) new ProfileFeedViewModel(singletonC.provideFeedRepoProvider.get());

          case 48: // se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileFollowingViewModel 
          return (T) new ProfileFollowingViewModel(singletonC.provideProfileRepoProvider.get());

          case 49: // se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileMyBondsViewModel 
          return (T) new ProfileMyBondsViewModel(singletonC.provideProfileRepoProvider.get());

          case 50: // se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfilePlaylistViewModel 
          // No arguments; it depends on nothing at the root.
          return (T) new ProfilePlaylistViewModel();

          case 51: // se.dorvivia.bandbond.ui.main.profiles.profilecontent.ProfileSettingsViewModel 
          // Five repositories: Auth, PersonalProfile, Activities, Feed and Events. Together with
          // cases 52 and 58 it is one of the screens that needs nearly all of them.
          return (T) new ProfileSettingsViewModel(singletonC.provideAuthRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideActivitiesRepoProvider.get(), singletonC.provideFeedRepoProvider.get(), singletonC.provideEventsRepoProvider.get());

          case 52: // se.dorvivia.bandbond.ui.main.personalprofile.edituser.RemoveAccountViewModel 
          // Same set as case 51 minus AuthRepo, in a different order; the order must follow this
          // constructor.
          return (T) new RemoveAccountViewModel(singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideActivitiesRepoProvider.get(), singletonC.provideFeedRepoProvider.get(), singletonC.provideEventsRepoProvider.get());

          case 53: // se.dorvivia.bandbond.ui.main.festivals.content.schedule.ScheduleViewModel 
          // No arguments; it depends on nothing at the root.
          return (T) new ScheduleViewModel();

          case 54: // se.dorvivia.bandbond.ui.main.events.SearchViewModel 
          return (T) new SearchViewModel(singletonC.provideSearchRepoProvider.get());

          case 55: // se.dorvivia.bandbond.ui.main.shallowprofilelist.ShallowProfileListViewModel 
          // Feed before Profile, matching the constructor.
          return (T) new ShallowProfileListViewModel(singletonC.provideFeedRepoProvider.get(), singletonC.provideProfileRepoProvider.get());

          case 56: // se.dorvivia.bandbond.ui.login.usersignin.SignInViewModel 
          // Auth, PersonalProfile and Events; on a fresh component AuthRepo's chain is built
          // first.
          return (T) new SignInViewModel(singletonC.provideAuthRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideEventsRepoProvider.get());

          case 57: // se.dorvivia.bandbond.ui.login.usersignup.SignUpViewModel 
          // Four repositories; the order differs from case 56 and must follow this constructor.
          return (T) new SignUpViewModel(singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideAuthRepoProvider.get(), singletonC.provideProfileRepoProvider.get(), singletonC.provideEventsRepoProvider.get());

          case 58: // se.dorvivia.bandbond.ui.SplashViewModel 
          // Six dependencies, including direct SharedPreferences; it gets the same instance that
          // MainActivityViewModel and the repositories receive.
          return (T) new SplashViewModel(singletonC.provideAuthRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get(), singletonC.provideSharedPreferenceProvider.get(), singletonC.provideActivitiesRepoProvider.get(), singletonC.provideFeedRepoProvider.get(), singletonC.provideEventsRepoProvider.get());

          case 59: // se.dorvivia.bandbond.ui.main.newpost.TagViewModel 
          // Built in two steps like case 36: the factory builds it from three repositories, then
          // injectTagViewModel sets its storage field before it is returned.
          return (T) injectTagViewModel(TagViewModel_Factory.newInstance(singletonC.provideProfileRepoProvider.get(), singletonC.provideSearchRepoProvider.get(), singletonC.provideEventsRepoProvider.get()));

          case 60: // se.dorvivia.bandbond.ui.main.profiles.userprofile.UserProfileViewModel 
          // Profile before Feed, matching the constructor.
          return (T) new UserProfileViewModel(singletonC.provideProfileRepoProvider.get(), singletonC.provideFeedRepoProvider.get());

          case 61: // se.dorvivia.bandbond.ui.main.settings.VideoPlaybackSettingsViewModel 
          // Only PersonalProfileRepo is needed, like several of the settings screens.
          return (T) new VideoPlaybackSettingsViewModel(singletonC.providePersonalProfileRepoProvider.get());

          case 62: // se.dorvivia.bandbond.ui.main.explore.ExploreViewModel 
          // Id 62, although the name sorts among the E entries. The id only needs to agree with
          // its field and map entry, not with alphabetical order.
          return (T) new ExploreViewModel(singletonC.provideSearchRepoProvider.get());

          case 63: // se.dorvivia.bandbond.ui.login.createprofile.OnBoardingCreateProfileViewModel 
          // Id 63, out of alphabetical order in the same way as case 62, and needing AuthRepo and
          // PersonalProfileRepo.
          return (T) new OnBoardingCreateProfileViewModel(singletonC.provideAuthRepoProvider.get(), singletonC.providePersonalProfileRepoProvider.get());

          // Throws for any id outside 0 to 63 instead of returning null through the unchecked
          // cast.
          default: throw new AssertionError(id);
        }
      }

      /**
       * Field injection after construction. NewPostStorage comes from the root DoubleCheck, so
       * this ViewModel shares its storage object with MainActivity and with every TagViewModel.
       */
      private NewPostViewModel injectNewPostViewModel(NewPostViewModel instance) {
        NewPostViewModel_MembersInjector.injectNewPostStorage(instance, singletonC.provideNewPostStorageProvider.get());
        return instance;
      }

      /**
       * Uses a differently named injector method, but the same root NewPostStorage instance as
       * injectNewPostViewModel.
       */
      private TagViewModel injectTagViewModel(TagViewModel instance) {
        TagViewModel_MembersInjector.injectPostStorage(instance, singletonC.provideNewPostStorageProvider.get());
        return instance;
      }
    }
  }

  // Retained-activity scope. Its only binding is an ActivityRetainedLifecycle cached per instance,
  // and each ActivityCBuilder it gives out links the new activity component back to it.
  private static final class ActivityRetainedCImpl extends BandbondApplication_HiltComponents.ActivityRetainedC {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize(), called from the constructor, so it is non-null by the time
     * any other method here runs.
     */
    private Provider<ActivityRetainedLifecycle> lifecycleProvider;

    /**
     * Sets the root reference before initialize(), because the provider created there is given
     * singletonC.
     */
    private ActivityRetainedCImpl(DaggerBandbondApplication_HiltComponents_SingletonC singletonC) {
      this.singletonC = singletonC;
      initialize();

    }

    /**
     * DoubleCheck makes the lifecycle a single instance per retained component; a second retained
     * component gets its own.
     */
    @SuppressWarnings("unchecked")
    private void initialize() {
      this.lifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonC, activityRetainedCImpl, 0));
    }

    /**
     * Each call returns a new builder whose activity components have this retained component as
     * their parent.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonC, activityRetainedCImpl);
    }

    /**
     * The first call creates the lifecycle, and later calls return that same object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return lifecycleProvider.get();
    }

    /**
     * Only id 0 is defined, matching the single provider created in initialize().
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonC = singletonC;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Called at most once per retained component through the DoubleCheck, unless it throws.
          return (T) ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();

          // Throws for any id other than 0.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Service scope with no bindings or inject methods. It keeps only the root reference.
  private static final class ServiceCImpl extends BandbondApplication_HiltComponents.ServiceC {
    private final DaggerBandbondApplication_HiltComponents_SingletonC singletonC;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(DaggerBandbondApplication_HiltComponents_SingletonC singletonC,
        Service serviceParam) {
      this.singletonC = singletonC;


    }
  }

  // Collects the one required module. Every other setter only null-checks its argument and then
  // returns the builder.
  public static final class Builder {
    /**
     * Null until applicationContextModule(...) is called; build() refuses to proceed while it is
     * null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Throws NullPointerException on null at the call, rather than at build(). A second call
      // replaces the module given earlier.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    // The following module setters only check for null; the instances are not kept.
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    @Deprecated
    public Builder localDataSourceModule(LocalDataSourceModule localDataSourceModule) {
      Preconditions.checkNotNull(localDataSourceModule);
      return this;
    }

    /**
     * Passing a NetworkModule changes nothing, because cases 4 to 11 call static factory methods
     * that take no module instance.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    @Deprecated
    public Builder remoteDataSourceModule(RemoteDataSourceModule remoteDataSourceModule) {
      Preconditions.checkNotNull(remoteDataSourceModule);
      return this;
    }

    @Deprecated
    public Builder repoModule(RepoModule repoModule) {
      Preconditions.checkNotNull(repoModule);
      return this;
    }

    /**
     * Throws IllegalStateException if applicationContextModule(...) was never called. Otherwise
     * each call creates a separate root component with its own cached instances.
     */
    public BandbondApplication_HiltComponents.SingletonC build() {
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerBandbondApplication_HiltComponents_SingletonC(applicationContextModule);
    }
  }
}
