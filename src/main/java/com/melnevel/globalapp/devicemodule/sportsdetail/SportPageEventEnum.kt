package com.melnevel.globalapp.devicemodule.sportsdetail

/**
 * The `type` codes of FlutterBoost's "native_sport_page_event": what a Flutter sport page asks the
 * native side to do (open a course, a workout list, the calendar, send a training plan to the
 * bike computer, show a native dialog …).
 *
 * The Flutter pages that send these codes are not in the tree; the values are the order the
 * native listeners test them in, and the Flutter stand-in must send the same numbers.
 */
enum class SportPageEventEnum(val value: Int) {
    TRAINING_RECOMMEND_DETAIL(1),
    TRAINING_CUSTOM_DETAIL(2),
    TRAINING_TP_LIST(3),
    TRAINING_CUSTOM_LIST(4),
    TRAINING_CREATE(5),
    ACTIVITY(6),
    CALENDAR(7),
    COMPLETE_TRAINING_LIST(8),
    SEND_TRAIN_TO_DEVICE(9),
    SHOW_NATIVE_DIALOG(10);

    companion object {
        fun fromValue(value: Int?): SportPageEventEnum? = values().firstOrNull { it.value == value }
    }
}
