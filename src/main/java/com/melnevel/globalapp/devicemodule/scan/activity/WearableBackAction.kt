/*
 * A callback that pops the top destination off the held controller's back stack and ignores
 * popBackStack's result.
 */
package com.melnevel.globalapp.devicemodule.scan.activity

import androidx.navigation.NavHostController

/** 返回：弹出导航栈。 */
private class WearableBackAction(private val navController: NavHostController) : () -> Unit {
  override fun invoke() {
    navController.popBackStack()
  }
}
