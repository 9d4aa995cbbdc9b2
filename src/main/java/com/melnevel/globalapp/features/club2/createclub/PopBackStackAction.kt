/*
 * Back action that pops the navigation back stack once; popBackStack's Boolean result is
 * discarded, so an empty stack is ignored.
 */
package com.melnevel.globalapp.features.club2.createclub

import androidx.navigation.NavHostController

private class PopBackStackAction(
    private val navController: NavHostController
) : Function0<Unit> {
    override fun invoke() {
        navController.popBackStack()
    }
}
