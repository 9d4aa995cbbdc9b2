/*
 * Back action that pops the top destination off the navigation back stack when invoked.
 */
package com.melnevel.globalapp.main.fragment.management.light

import androidx.navigation.NavController

private class FunctionDescriptionPageBackAction(
    private val navController: NavController,
) : () -> Unit {
    override fun invoke() {
        navController.popBackStack()
    }
}
