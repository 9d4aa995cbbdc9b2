/*
 * Defines string constants used as event names, kept in a companion object so callers write
 * FlutterEventName.X without an instance. Values must stay exactly as written because they are
 * matched as strings.
 */
package com.melnevel.globalapp.flutter

class FlutterEventName {
    companion object{
        const val TRAINING_PLAN_DIALOG_SURE_EVENT = "training_plan_dialog_sure_event"
        const val CHOOSE_PROBLEM_TYPE_EVENT = "choose_problem_type_event"
        /**
         * The constant name and its value differ in wording here and in several entries below, so
         * search by value when tracing an event.
         */
        const val PERSONAL_HOME_EVENT = "native_personal_page_event"
        const val REFRESH_MY_FAVORITE_ROAD_BOOK_EVENT = "refresh_my_collect_road_book_list_event"
        const val REFRESH_MY_FAVORITE_SEGMENT_EVENT = "refresh_my_collect_stage_event"
        const val MY_PLAN_OPERATION_EVENT = "my_plan_operation_event"
        const val MY_COURSE_OPERATION_EVENT = "my_course_operation_event"
        const val MY_PAGE_EVENT = "native_card_my_page_event"
        const val NATIVE_SPORT_PAGE_EVENT = "native_sport_page_event"
        /**
         * This and the refresh club values below are camelCase, unlike the snake_case values
         * above.
         */
        const val DELETE_OR_CREATE_TRAINING_EVENT = "deleteOrCreateTrainingEvent"
        const val REFRESH_TASK_CENTER_EVENT = "refresh_task_center_event"
        const val TASK_CENTER_EVENT = "native_task_center_event"
        const val CREATE_CLUB_EVENT = "native_club_team_edit_event"
        const val REFRESH_CLUB_HOME_EVENT = "refreshClubHomeEvent"
        const val REFRESH_CLUB_ACTIVITY_EVENT = "refreshClubActivityEvent"
        const val REFRESH_CLUB_TEAM_MANAGE_EVENT = "refreshClubTeamManageEvent"
        const val NATIVE_CUSTOM_TRAINING_PLAN_HOME_GLOBAL_EVENT =
            "native_custom_training_plan_home_global_event"
    }
}
