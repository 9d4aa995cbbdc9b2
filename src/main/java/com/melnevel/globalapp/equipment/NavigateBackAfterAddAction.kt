/*
 * Callback that pops one entry off the navigator's back stack, returning to the previous
 * destination.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

/**
 * 添加装备后导航返回的操作类
 *
 * 执行页面导航返回
 */
internal class NavigateBackAfterAddAction(private val navigator: NavHostController) : Function0<Unit> {
    override fun invoke() {
        this.navigator.popBackStack()
    }
}
