/*
 * Click action that navigates to the wheel-size selection destination by its route string.
 */
package com.melnevel.globalapp.features.my.equipment

import androidx.navigation.NavController

class NavigateToWheelSize(
    private val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.navigate("PAGE_SELECT_WHEEL_SIZE")
    }
}
