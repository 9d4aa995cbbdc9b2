/*
 * Carries two integer codes, with value-based equality, hashing and copy from the data class.
 */
package com.melnevel.globalapp.segment

data class AddNewFunctionOperationBody(
    val functionType: Int,
    val operationType: Int
)
