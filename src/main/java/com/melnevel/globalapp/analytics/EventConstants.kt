/*
 * Declares a fixed set of Event values, one read-only property per tracked screen view, tap or
 * app-state return. Each value pairs a string name with a Module. The string is built from a
 * screen prefix, an optional element and an action, joined by underscores and ending in view,
 * click or return. Event is a data class, so two constants compare equal only when both name and
 * module match. The string, not the property name, is what an Event carries, and the two sometimes
 * differ.
 */
package com.melnevel.globalapp.analytics

object EventConstants {
    val HOME_VIEW = Event("home_view", Module.HOME)
    val HOME_MESSAGE_CLICK = Event("home_message_click", Module.HOME)
    val HOME_ADD_FRIEND_CLICK = Event("home_addFriend_click", Module.HOME)
    val HOME_RECONNECT_CLICK = Event("home_reconnect_click", Module.HOME)
    val HOME_RIDE_GOAL_CLICK = Event("home_rideGoal_click", Module.HOME)
    val HOME_SPORTS_RECORD_MORE_CLICK = Event("home_sportsRecordMore_click", Module.HOME)
    val HOME_ROAD_BOOK_MORE_CLICK = Event("home_roadBookMore_click", Module.HOME)
    val HOME_CLICK = Event("home_click", Module.HOME)
    val HOME_RECOMMEND_BAR_CLICK = Event("home_recommendBar_click", Module.HOME)
    val HOME_MOMENTS_BAR_CLICK = Event("home_momentsBar_click", Module.HOME)

    /**
     * These moments events have a home prefix but are grouped under COMMUNITY, so filtering by
     * module puts them with the other COMMUNITY events rather than HOME.
     */
    val HOME_MOMENTS_CLICK = Event("home_moments_click", Module.COMMUNITY)
    val HOME_MOMENTS_CREATE_CLICK = Event("home_momentsCreate_click", Module.COMMUNITY)
    val MOMENTS_PUBLISH_PUBLISH_CLICK = Event("momentsPublish_Publish_click", Module.COMMUNITY)
    val MOMENTS_DETAILS_VIEW = Event("momentsDetails_view", Module.COMMUNITY)


    /**
     * Launch advertisement events share the launchAdvertisement prefix and the ADVERTISING module,
     * which BANNER_CLICK below also uses.
     */
    val LAUNCH_ADVERTISEMENT_VIEW = Event("launchAdvertisement_view", Module.ADVERTISING)
    val LAUNCH_ADVERTISEMENT_SKIP_CLICK = Event("launchAdvertisement_skip_click", Module.ADVERTISING)
    val LAUNCH_ADVERTISEMENT_DETAILS_CLICK = Event("launchAdvertisement_details_click", Module.ADVERTISING)

    val CLUB_VIEW = Event("club_view", Module.CLUB)
    val CLUB_CLICK = Event("club_click", Module.CLUB)

    val ROADBOOK_DETAILS_VIEW = Event("roadbookDetails_view", Module.ROAD_BOOK)



    val DEVICE_CLICK = Event("device_click", Module.DEVICE)
    val DEVICE_ADD_DEVICE_CLICK = Event("device_addDevice_click", Module.DEVICE)
    val DEVICE_VIEW = Event("device_view", Module.DEVICE)

    val SPORTS_DETAILS_VIEW = Event("sportsDetails_view", Module.SPORTS)
    val SPORTS_CLICK = Event("sports_click", Module.SPORTS)
    val SPORTS_VIEW = Event("sports_view", Module.SPORTS)

    val MY_CLICK = Event("my_click", Module.MY)
    val MY_VIEW = Event("my_view", Module.MY)
    val STAGE_DETAILS_VIEW = Event("stageDetails_view", Module.STAGE)
    /**
     * Training course details has no module of its own and is grouped under SPORTS.
     */
    val TRAINING_COURSES_DETAILS_VIEW = Event("trainingCoursesDetails_view", Module.SPORTS)
    val HOME_SPORTS_RECORD_CLICK = Event("home_sportsRecord_click", Module.HOME)
    val HOME_RECOMMEND_ROAD_BOOK_CLICK = Event("home_recommendedRoadbook_click", Module.HOME)
    val SPORTS_DETAILS_STAGE_CLICK = Event("sportsDetails_stage_click", Module.SPORTS)
    val MY_SCAN_CLICK = Event("my_scan_click", Module.MY)
    /**
     * This property name is lowercase and matches its string exactly. It is grouped under MY, like
     * MY_SCAN_CLICK.
     */
    val object_scan_return = Event("object_scan_return", Module.MY)
    /**
     * Activity details sharing is grouped under CLUB, as are activity_create_return and
     * club_create_return below.
     */
    val ACTIVITY_DETAILS_SHARE_CLICK = Event("activityDetails_share_click", Module.CLUB)



    val ACTIVITY_CREATE_RETURN = Event("activity_create_return", Module.CLUB)
    val CLUB_CREATE_RETURN = Event("club_create_return", Module.CLUB)
    val ADD_DEVICE_VIEW = Event("addDevice_view", Module.DEVICE)

    /**
     * The strings here differ from the property names: the ride product tap carries
     * addDevice_cycling_click, and the hot device tap carries popularDevice_click.
     */
    val ADD_DEVICE_RIDE_PRODUCT_CLICK = Event("addDevice_cycling_click", Module.DEVICE)
    val ADD_DEVICE_WEAR_CLICK = Event("addDevice_wearable_click", Module.DEVICE)
    val ADD_DEVICE_LIGHT_CLICK = Event("addDevice_light_click", Module.DEVICE)
    val ADD_DEVICE_HOT_CLICK = Event("popularDevice_click", Module.DEVICE)

    val DEVICE_DETAILS_VIEW = Event("deviceDetails_view", Module.DEVICE)
    val DEVICE_DETAILS_MORE_CLICK = Event("deviceDetails_more_click", Module.DEVICE)

    /**
     * The string spells out setAsTheMainDevice, while the property says SET_PRIMARY.
     */
    val DEVICE_DETAILS_SET_PRIMARY_CLICK = Event("deviceDetails_setAsTheMainDevice_click", Module.DEVICE)

    val DEVICE_DETAILS_RENAME_CLICK = Event("deviceDetails_rename_click", Module.DEVICE)

    /**
     * GUIDE in the property corresponds to instructions in the string.
     */
    val DEVICE_DETAILS_GUIDE_CLICK = Event("deviceDetails_instructions_click", Module.DEVICE)

    val DEVICE_DETAILS_UNBIND_CLICK = Event("deviceDetails_unbind_click", Module.DEVICE)

    val FUNCTION_SETTING_CLICK = Event("functionSetting_click", Module.DEVICE)
    val FUNCTION_SETTING_MORE_CLICK = Event("functionSettingMore_click", Module.DEVICE)
    /**
     * Account events use an uppercase APP prefix in their strings, unlike the lowercase screen
     * prefixes elsewhere, and that case is part of the name.
     */
    val THIRD_PARTY_LOGIN_CLICK = Event("thirdPartyLogins_click", Module.ACCOUNT)
    val APP_ENTER_RETURN = Event("APP_enter_return", Module.ACCOUNT)
    val APP_START_RETURN = Event("APP_start_return", Module.ACCOUNT)
    /**
     * The string uses singular competition, although the property and module say COMPETITIONS.
     */
    val COMPETITIONS_VIEW = Event("competition_view", Module.COMPETITIONS)
    val COMPETITIONS_SHARE_CLICK = Event("competition_share_click", Module.COMPETITIONS)
    /**
     * WAKE_UP in the property appears as evoke in the string.
     */
    val APP_WAKE_UP_RETURN = Event("APP_evoke_return", Module.ACCOUNT)
    val HOME_MOMENTS_SHARE_CLICK = Event("home_momentsShare_click", Module.COMMUNITY)
    val MOMENTS_DETAILS_SHARE_CLICK = Event("momentsDetails_share_click", Module.COMMUNITY)
    val HOME_MOMENTS_LIKE_CLICK = Event("home_momentsLikes_click", Module.COMMUNITY)
    /**
     * Capitalisation inside strings varies: Likes here and Publish above are capitalised, while
     * home_momentsLikes_click is not, so names must be copied exactly.
     */
    val MOMENTS_DETAILS_LIKE_CLICK = Event("momentsDetails_Likes_click", Module.COMMUNITY)


    val HOME_AVATAR_CLICK = Event("home_avatar_click", Module.HOME)
    val HOME_STAGE_MORE_CLICK = Event("home_stageMore_click", Module.HOME)
    val HOME_STAGE_CLICK = Event("home_stage_click", Module.HOME)

    val MOMENTS_DETAILS_STAGE_CLICK = Event("momentsDetails_stage_click", Module.COMMUNITY)

    val MOMENTS_DETAILS_SPORTS_DETAILS_CLICK = Event("momentsDetails_sportsDetails_click", Module.COMMUNITY)

    val ROAD_BOOK_LIST_VIEW = Event("roadBookListing_view", Module.ROAD_BOOK)

    val ROAD_BOOK_LIST_ROAD_BOOK_DETAILS_CLICK = Event("roadBookListing_roadBookDetails_click", Module.ROAD_BOOK)

    val STAGE_LIST_VIEW = Event("stageListing_view", Module.STAGE)

    val STAGE_LIST_STAGE_DETAILS_CLICK = Event("stageListing_stageDetails_click", Module.STAGE)

    val BANNER_CLICK = Event("banner_click", Module.ADVERTISING)


    /**
     * The string names leaving the foreground, exitForeground, which the property shortens to
     * EXIT.
     */
    val APP_EXIT_RETURN = Event("APP_exitForeground_return", Module.ACCOUNT)
}
