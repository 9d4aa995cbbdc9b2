/*
 * Page and lang both default to 1 when they are not passed.
 */
package com.melnevel.globalapp.core

data class GetWorkoutListRequestBean(
     val page:Int = 1,
     val lang:Int = 1,
)
