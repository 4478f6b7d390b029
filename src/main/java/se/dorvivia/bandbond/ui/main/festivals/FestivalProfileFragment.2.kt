package se.dorvivia.bandbond.ui.main.festivals

/**
 * String keys for the festival profile menu entries. Each value is distinct.
 */
const val FESTIVAL_PROFILE_MENU_ITEM_SCHEDULE = "schedule"
const val FESTIVAL_PROFILE_MENU_ITEM_LINEUP = "lineup"
const val FESTIVAL_PROFILE_MENU_ITEM_MAP = "map"
const val FESTIVAL_PROFILE_MENU_ITEM_MAP_IMAGE = "mapImage"
const val FESTIVAL_PROFILE_MENU_ITEM_OWNER_FEED = "ownerFeed"
const val FESTIVAL_PROFILE_MENU_ITEM_FAN_FEED = "fanFeed"
const val FESTIVAL_PROFILE_MENU_ITEM_INFO = "info"
const val FESTIVAL_PROFILE_MENU_ITEM_PARTNERS = "partners"
