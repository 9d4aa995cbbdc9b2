/*
 * Calls the activity's getSysSetting from a suspending context.
 */
package com.melnevel.globalapp.main

suspend fun sysSettingDeferred(activity: MainActivity){
    activity.getSysSetting()
}
