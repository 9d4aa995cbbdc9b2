/*
 * Pops one entry off the navigator's back stack, the same step NavigateBackAfterAddAction
 * performs.
 */
package com.melnevel.globalapp.equipment

import androidx.navigation.NavHostController

/**
 * 编辑装备后导航返回的操作类
 *
 * 执行页面导航返回
 */
internal class NavigateBackAfterEditAction(private val navigator: NavHostController) :
    Function0<Unit> {
    override fun invoke() {
        this.navigator.popBackStack()
    }
}
