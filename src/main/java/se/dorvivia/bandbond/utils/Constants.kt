/*
 * Holds the app's shared constants: preference keys, header markers, type and category tags,
 * display labels, size tokens and length limits, plus the builders for media and thumbnail URLs.
 * Each URL builder passes its result through backendUrl, so one system property can point all of
 * them at another origin. Some values repeat across groups, such as band, festival and About, so a
 * raw string alone does not show which group it came from.
 */
package se.dorvivia.bandbond.utils

const val SHARED_PREFERENCES = "SHARED_PREFS"
const val TOS = "https://www.company.example/tac"
const val PP = "https://www.company.example/privacy_policy"
const val NOTIF_KEY_APP_URL = "appUrl"
const val NOTIF_KEY_IMAGE = "image"

const val FLASH_CATEGORY_CALENDAR = "calendar"
const val FLASH_CATEGORY_NEWS = "news"
const val FLASH_CATEGORY_QUOTE = "quote"
const val FLASH_CATEGORY_BIRTHDAY = "birthday"
const val FLASH_CATEGORY_IN_MEMORIAM = "in_memoriam"
const val FLASH_CATEGORY_TRIVIA = "trivia"
const val FLASH_CATEGORY_MEGAPHONE = "megaphone"
const val FLASH_CATEGORY_RECORD = "record"
const val FLASH_CATEGORY_FILM = "film"
const val FLASH_CATEGORY_STARS = "stars"

/**
 * Post type tags; video here also equals MEDIA_TYPE_VIDEO, just as MEDIA_TYPE_IMAGE and
 * NOTIF_KEY_IMAGE share the value image.
 */
const val POST_TYPE_AD = "advertisement"
const val POST_TYPE_IMPORTED = "imported"
const val POST_TYPE_FLASH = "flash"
const val POST_TYPE_STANDARD = "standard"
const val POST_TYPE_ARTICLE = "article"
const val POST_TYPE_POLL = "poll"
const val POST_TYPE_VIDEO = "video"

const val POST_SOURCE_TYPE_YOUTUBE = "youtube"
const val POST_SOURCE_TYPE_BANDBOND = "bandbond"
const val POST_SOURCE_TYPE_TWITTER = "twitter"
const val POST_SOURCE_TYPE_FACEBOOK = "facebook"
const val POST_SOURCE_TYPE_INSTAGRAM = "instagram"

const val PACKAGE_NAME_YOUTUBE = ""
const val PACKAGE_NAME_TWITTER = "com.twitter.android"
const val PACKAGE_NAME_FACEBOOK = "com.facebook.katana"
const val PACKAGE_NAME_INSTAGRAM = "com.instagram.android"

const val MEDIA_TYPE_AUDIO = "audio"
const val MEDIA_TYPE_IMAGE = "image"
const val MEDIA_TYPE_VIDEO = "video"

/**
 * These are host fragments, not full host names; the short YouTube host has its own entry, and
 * LINK_LAST_FM is only the word last.
 */
const val LINK_TWITTER = "twitter"
const val LINK_FACEBOOK = "facebook"
const val LINK_YOUTUBE = "youtube"
const val LINK_SHORT_YOUTUBE = "youtu.be"
const val LINK_INSTAGRAM = "instagram"
const val LINK_APPLE_MUSIC = "music.apple"
const val LINK_LAST_FM = "last"
const val LINK_BANDS_IN_TOWN = "bandsintown"
const val LINK_SPOTIFY = "spotify"
const val LINK_DISCOGS = "discogs"
const val LINK_BANDCAMP = "bandcamp"
const val LINK_SOUNDCLOUD = "soundcloud"
const val LINK_PINTEREST = "pinterest"
const val LINK_WIKIPEDIA = "wikipedia"

/**
 * Readable error texts, with timeout, null-data and unknown cases for both the network layer and
 * the cache layer; ERROR_UNKNOWN names neither layer.
 */
const val ERROR_NETWORK = "Network error"
const val ERROR_NETWORK_TIMEOUT = "Network timeout"
const val ERROR_NETWORK_DATA_NULL = "Network data is null"
const val ERROR_UNKNOWN_NETWORK = "Unknown network error"
const val ERROR_CACHE_TIMEOUT = "Cache timeout"
const val ERROR_CACHE_DATA_NULL = "Cache data is null"
const val ERROR_UNKNOWN_CACHE = "Unknown cache error"
const val ERROR_UNKNOWN = "Unknown error"

/**
 * Kept as strings so each can go straight into a URL path segment, as the size argument of
 * getThumbnailPath does.
 */
const val IMG_SIZE_96sq = "96sq"
const val IMG_SIZE_180sq = "180sq"
const val IMG_SIZE_500sq = "500sq"
const val IMG_SIZE_360h = "360h"
const val IMG_SIZE_1280 = "1280"
const val IMG_TYPE_PROFILE = "profile"
const val IMG_TYPE_COVER = "cover"

const val IMAGE_SIZE_640 = "640"

const val RC_GOOGLE_SIGN_IN = 101

const val ACTION_MAIN_PAGE = "main"
const val ACTION_LANDING_PAGE = "landing"

/**
 * Limits counted in characters; posts and profile descriptions share the 10000 cap, and comments
 * get a tenth of it.
 */
const val MAX_CHARACTER_POST = 10000
const val MAX_CHARACTER_PROFILE_DESCRIPTION = 10000
const val MAX_CHARACTER_COMMENTS = 1000
const val MAX_CHARACTER_PROFILE_NAME = 50
const val MIN_PASSWORD_LENGTH = 8

/**
 * TAG_TYPE_BAND equals PROFILE_TYPE_BAND, and the show and release tags equal EVENTS_SHOW and
 * EVENTS_RELEASE.
 */
const val TAG_TYPE_BAND = "band"
const val TAG_TYPE_RELEASE = "release"
const val TAG_TYPE_SHOW = "show"

const val FCM_FALLBACK_NOTIFICATION_CHANNEL = "fcm_fallback_notification_channel"

const val REQUEST_STORAGE_PERMISSION = 101
const val REQUEST_MEDIA_LOCATION_PERMISSION = 102

// SHARED PREFERENCE KEYS
const val KEY_SHARED_PREF_FESTIVAL_ONBOARDING = "festival-onboarding"
/**
 * A stored value can only be read back with the exact same string, so changing a key here leaves
 * data saved under the old key unread; the mixed casing, as in Profile-ID beside jwt-token, has to
 * stay as it is.
 */
const val KEY_SHARED_PREF_ACTIVITY_LAST_CHECKED = "act-last-check"
const val KEY_SHARED_PREF_BANDS_LAST_UPDATED = "band-last-updated"
const val KEY_SHARED_PREF_APP_LAST_USED = "last-used"
const val KEY_SHARED_PREF_PROFILE_ID = "Profile-ID"
const val KEY_SHARED_PREF_JWT_TOKEN = "jwt-token"
const val KEY_SHARED_PREF_REFRESH_TOKEN = "refresh-token"
const val KEY_SHARED_PREF_PROFILE_TYPE = "Profile-Type"
const val KEY_SHARED_PREF_STORED_PROFILE_TYPE = "stored-type"
const val KEY_SHARED_PREF_FCM_TOKEN = "fcm-token"
const val KEY_SHARED_PREF_PERFORMED_ON_BOARDING = "perf-onboarding"
const val KEY_SHARED_PREF_EVENT_REMINDERS = "event-reminders"
const val KEY_SHARED_PREF_RECENT_SEARCH_LIST_EVENTS = "recent-search-list-events"
const val KEY_SHARED_PREF_INIT_BAND_FETCH_DONE = "init-band"
const val KEY_SHARED_PREF_FETCHED_BANDS_THIS_SESSION = "session-band-fetch"

// NETWORK KEYS
const val NO_AUTH = "No-Authentication"
/**
 * Builds a full name: value header line from NO_AUTH, so renaming the header keeps this line in
 * step; PROFILE_HEADER_TRUE follows the same pattern.
 */
const val NO_AUTH_TRUE = "$NO_AUTH: true"
const val PROFILE_HEADER = "Profile-header"
const val PROFILE_HEADER_TRUE = "$PROFILE_HEADER: true"

// PROFILE TYPES
const val PROFILE_TYPE_USER = "user"
/**
 * convertRemoteShallowProfileToShallowProfile maps these four values to profile classes and
 * returns null for any other type string.
 */
const val PROFILE_TYPE_BAND = "band"
const val PROFILE_TYPE_ARTIST = "artist"
const val PROFILE_TYPE_ANON = "anonymous"

// PROFILE EXTENDED TYPES
const val PROFILE_EXTENDED_TYPE_VENUE = "venue"
/**
 * festival here equals EVENTS_FESTIVAL, and eventpromoter is written as one word.
 */
const val PROFILE_EXTENDED_TYPE_FESTIVAL = "festival"
const val PROFILE_EXTENDED_TYPE_EVENT_PROMOTER = "eventpromoter"

// EVENT TYPES
const val EVENTS_FESTIVAL = "festival"
const val EVENTS_SHOW = "show"
const val EVENTS_RELEASE = "release"

// ARTICLE CATEGORY TYPES
const val ARTICLE_CATEGORY_ID_SONG = "song"

// EXCLUSIVE CATEGORY TYPES
const val EXCLUSIVE_CATEGORY_ALL = "All"
const val EXCLUSIVE_CATEGORY_HIGHLIGHTS = "Highlights"
const val EXCLUSIVE_CATEGORY_VIDEOS = "Videos"

// EVENT CUSTOMS
const val EVENT_COMMENT_LIKE = "like_comment"
const val EVENT_COMMENT_ADD = "add_comment"
const val EVENT_BONDS_ADD = "add_bonds"
const val EVENT_BONDS_REMOVE = "remove_bonds"
const val EVENT_AD_OPEN = "ad_open"
const val EVENT_ARTICLE_LINK_OPEN = "article_link_open"
const val EVENT_POST_LIKE = "like_post"
const val EVENT_OPEN_LINK = "open_link"
const val EVENT_SHOW_ORIGINAL_POST = "show_original_post"

// PROFILE CATEGORY TYPES
const val PROFILE_CATEGORY_ABOUT = "About"
/**
 * Display-style labels; About here equals PROFILE_SETTING_ABOUT, so comparing plain strings cannot
 * tell a profile tab from a settings entry.
 */
const val PROFILE_CATEGORY_MEMBERS = "Members"
const val PROFILE_CATEGORY_PLAYLIST = "Playlist"
const val PROFILE_CATEGORY_POSTS = "Posts"
const val PROFILE_CATEGORY_EVENTS = "Events"
const val PROFILE_CATEGORY_FAN_FEED = "Fan feed"
const val PROFILE_CATEGORY_ACTIVITY = "Activity"
const val PROFILE_CATEGORY_FOLLOWING = "Following"
const val PROFILE_CATEGORY_MY_BONDS = "My Bonds"
const val PROFILE_CATEGORY_SETTINGS = "Settings"

// COMMUNITY CATEGORY "TYPES"
const val COMMUNITY_CATEGORY_ALL_BANDS = "All bands"
const val COMMUNITY_CATEGORY_BANDS_AND_FANS = "Bands & Fans"
/**
 * The name says OTHERS but the value is Industry; match on the value.
 */
const val COMMUNITY_CATEGORY_OTHERS = "Industry"
const val COMMUNITY_CATEGORY_EXCLUSIVE = "Exclusive"
const val COMMUNITY_CATEGORY_EXPLORE = "Explore"

// PROFILE SETTINGS TYPES
const val PROFILE_SETTINGS_FEEDBACK = "Feedback"
const val PROFILE_SETTINGS_EDIT_ACCOUNT = "Edit account"
const val PROFILE_SETTINGS_NOTIFICATIONS = "Notifications"
const val PROFILE_SETTINGS_ADD_AUTH = "Access keys"
const val PROFILE_SETTINGS_EVENT_LOC = "Event locations"
const val PROFILE_SETTING_ABOUT = "About"
const val PROFILE_SETTINGS_MUTED_PROFILES = "Blocked profiles"
const val PROFILE_SETTINGS_VIDEO_PLAYBACK = "Video playback"

// POST IMAGE CACHE
const val CACHE_IMAGE_MAP = "map"
const val CACHE_IMAGE_MENU_LOGO = "menu-logo"

// HOSTS
/**
 * The given URL, or, when the system property bandbond.backend names an origin (such as
 * http://127.0.0.1:8080), the same path on that origin. The API, token refresh, post upload and
 * media URLs all pass through here.
 */
fun backendUrl(url: String): String = System.getProperty("bandbond.backend")?.takeIf { it.isNotBlank() }
    ?.let { it.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/', "") } ?: url

// URI BUILDS
fun getThumbnailPath(size: String, filePath: String?) =
    backendUrl("https://cdn.example/thumbnail/$size/$filePath")

/**
 * backendUrl keeps everything after the host of the built URL, here media/ plus filePath. When
 * bandbond.backend is set, it appends that part to the property's origin after trimming the
 * origin's trailing slashes, so an origin with or without a final slash gives the same result. A
 * blank property counts as unset.
 */
fun getOriginalImagePath(filePath: String?) = backendUrl("https://cdn.example/media/$filePath")

/**
 * Same path as getOriginalImagePath; images and videos share one media route.
 */
fun getOriginalVideoPath(filePath: String?) = backendUrl("https://cdn.example/media/$filePath")
