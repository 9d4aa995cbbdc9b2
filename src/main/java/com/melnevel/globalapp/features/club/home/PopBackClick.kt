/*
 * Steps back one destination in the given navigation controller's back stack.
 */
package com.melnevel.globalapp.features.club.home

import androidx.navigation.NavController

class PopBackClick(
    private val navController: NavController
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
