/*
 * Turns an integer link type into a screen and starts it from the given context. Some cases build
 * an explicit Intent, and the rest call the target screen's own launch helper. The mapping is one
 * when expression with no state, so each call just opens the screen for that value, or nothing.
 */
package com.melnevel.globalapp.userlevel

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.devicemodule.data_management.DataManagementActivity
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.features.my.equipment.MyEquipmentActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.friends.add.AddFriendsActivity
import com.melnevel.globalapp.main.MainActivity
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import com.melnevel.globalapp.userinfo.activity.UserInfoActivity

class QuestRedirectionTool {

    companion object {

        /**
         * Link type to activity.
         *
         * @param context Context.
         * @param linkType Link type.
         */
        fun toActivity(context: Context, linkType: Int) {
            // Values with no branch, such as 1, 12 or any negative number, match nothing and
            // return without starting anything. Several values share a destination: 3 and 4 make
            // the same call, 8 and 14 build identical intents, 9 and 13 open the same screen, and
            // 17 to 19 open the same page.
            when (linkType) {
                2 -> {
                    context.startActivity(Intent(context, AccountBindingActivity::class.java))
                }

                3 -> {
                    UserInfoActivity.jump(context)
                }

                4 -> {
                    UserInfoActivity.jump(context)
                }

                5 -> {
                    // Same helper as 3 and 4, but with the four boolean arguments given
                    // explicitly; only the second is true.
                    UserInfoActivity.jump(context, false, true, false, false)
                }

                6 -> {
                    MyEquipmentActivity.start(context)
                }

                7 -> {
                    DataManagementActivity.start(context)
                }

                8 -> {
                    // The boolean extra "toActivity" set to true is the only thing that sets this
                    // launch apart from a plain MainActivity start.
                    context.startActivity(Intent(context, MainActivity::class.java).apply {
                        putExtra("toActivity", true)
                    })
                }

                9 -> {
                    context.startActivity(Intent(context, AddFriendsActivity::class.java))
                }

                10 -> {
                    context.startActivity(Intent(context, ThirdPartyAppActivity::class.java))
                }

                11 -> {
                    PlanningRouteActivity.showActivity(context)
                }

                13 -> {
                    context.startActivity(Intent(context, AddFriendsActivity::class.java))
                }

                14 -> {
                    context.startActivity(Intent(context, MainActivity::class.java).apply {
                        putExtra("toActivity", true)
                    })
                }

                15 -> {
                    // 15 and 16 call the same helper and differ only in the second boolean, which
                    // is false here and true for 16.
                    RoadBookListActivity.jump(context, false, false, false)
                }

                16 -> {
                    RoadBookListActivity.jump(context, false, true, false)
                }

                17,
                18,
                19 -> {
                    (context as? Activity)?.let {
                        IgpPlugin.sInstance.jumpToFlutterPage(it,
                            "data_statistics_page",
                            HashMap())
                    }
                }
            }
        }
    }
}
