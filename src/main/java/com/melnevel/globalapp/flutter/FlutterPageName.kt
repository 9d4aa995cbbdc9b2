/*
 * Defines string constants naming pages, kept in a companion object so callers write
 * FlutterPageName.X without an instance. Values mix upper and lower case, and several differ in
 * wording from their constant names. Each value must stay exactly as written to keep matching
 * whatever looks pages up by these strings.
 */
package com.melnevel.globalapp.flutter

class FlutterPageName {
    companion object{
        /**
         * This is the only upper-case value, so keep its casing.
         */
        const val CLUB_HOME_PAGE = "CLUB_TEAM_HOME_PAGE"
        const val CLUB_TYPE_AUTH_PAGE = "club_type_edit_page"
        const val REAL_NAME_AUTH_PAGE = "real_name_auth_detail_page"
        const val FEEDBACK_TYPE_SELECT_PAGE = "feedback_choose_type_page"
        const val PERSONAL_HOME_PAGE = "personal_page"
        const val DATA_STATISTICS_PAGE = "data_statistics_page"
        const val MY_COLLECTION_PAGE = "my_collect_page"
        const val SPORT_LEVEL_PAGE = "sport_grade_page"
        const val MY_PLAN_COURSE_PAGE = "my_plans_and_my_course_list_page"
        const val MEDAL_SHARE_PAGE = "medal_share_page"
        const val STATISTICS_SHARE_PAGE = "statistics_share_page"
        const val CUSTOM_TRAINING_PLAN_HOME_GLOBAL_PAGE = "custom_training_plan_home_global_page"
        const val TASK_CENTER_PAGE = "task_center_page"
        const val MEDAL_WALL_PAGE = "medal_wall_page"
        const val WATCH_WEATHER_PAGE = "weather_page"
        const val PRIVACY_SETTING_PAGE = "privacy_setting_page"
        const val SCAN_FOR_LOGIN_PAGE = "scan_for_login_page"
        const val REPAIR_HISTORY_PAGE = "fit_fix_history_page"

    }
}
