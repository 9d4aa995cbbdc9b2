/*
 * Each invocation navigates the controller to the "wheelSize" route.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

class WheelSizeNavAction(private val navigator: NavHostController,) : () -> Unit {
    override fun invoke() {
        navigator.navigate("wheelSize")
    }
}
