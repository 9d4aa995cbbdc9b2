/*
 * Maps integer codes to five coarse exercise categories, and fromValue returns the constant whose
 * value equals the code.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail

enum class ExerciseBigType(val value:Int) {
    All(-1),
    RIDE(0),
    RUN(1),
    WALK(2),
    OTHER(9);

    companion object {
        fun fromValue(value:Int):ExerciseBigType {
            values().forEach {
                if(it.value == value) {
                    return it
                }
            }
            // Unmatched codes, such as 5, fall back to All.
            return All
        }
    }
}
