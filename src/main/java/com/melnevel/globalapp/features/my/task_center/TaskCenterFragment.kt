/*
 * Shows the Flutter page named "task_center_page" through FlutterBoost and turns events from that
 * page into native navigation. onCreate subscribes to the "native_task_center_event" channel. Each
 * event carries an integer "type", which TaskCenterPageEventEnum.getType maps to a constant, and
 * the when block starts the matching activity. The handle returned by the subscription is kept in
 * listenerRemover and used in onDestroy. onCreateView detaches any other FlutterBoost container on
 * top before this fragment's own view is created.
 */
package com.melnevel.globalapp.features.my.task_center

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.idlefish.flutterboost.FlutterBoost
import com.idlefish.flutterboost.ListenerRemover
import com.idlefish.flutterboost.containers.FlutterBoostFragment
import com.idlefish.flutterboost.containers.FlutterContainerManager
import com.melnevel.globalapp.bindingprocess.activity.AccountBindingActivity
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.route_planning.PlanningRouteActivity
import com.melnevel.globalapp.devicemodule.route_planning.activity.RoadBookListActivity
import com.melnevel.globalapp.features.my.equipment.MyEquipmentActivity
import com.melnevel.globalapp.features.onlinesports.sportslist.SportsListActivity
import com.melnevel.globalapp.friends.add.AddFriendsActivity
import com.melnevel.globalapp.main.MainActivity

class TaskCenterFragment : FlutterBoostFragment() {

    /**
     * Set in onCreate and read once in onDestroy, so it stays null if onCreate never ran.
     */
    private var listenerRemover: ListenerRemover? = null

    override fun onUpdateSystemUiOverlays() {
        // intentionally does nothing
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        listenerRemover = FlutterBoost.instance().addEventListener("native_task_center_event") { s, map ->
            LogUtils.d("FlutterBoost event: $s, params: $map")
            // The cast throws if "type" is missing or is not an Int, because a plain as Int does
            // not accept null. A number with no matching constant yields null and goes to the else
            // branch.
            val type = TaskCenterPageEventEnum.getType(map["type"] as Int)
            // JoinTeamActivity, PublishTeamActivity and SignIn have no branch either, so they also
            // reach else and only log.
            when (type) {
                TaskCenterPageEventEnum.BindPhone -> {
                    val intent = Intent(context, AccountBindingActivity::class.java)
                    requireContext().startActivity(intent)
                }
                TaskCenterPageEventEnum.AddEquip -> {
                    MyEquipmentActivity.start(requireActivity())
                }
                // ConnectDevice and UploadSportRecord both open MainActivity with the same
                // "toDevice" extra set to true.
                TaskCenterPageEventEnum.ConnectDevice -> {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("toDevice", true)
                    requireContext().startActivity(intent)
                }
                TaskCenterPageEventEnum.CreateRoad -> {
                    PlanningRouteActivity.showActivity(requireContext())
                }
                // Same MainActivity route as ConnectDevice, but it carries the "toClubTeam" extra
                // instead.
                TaskCenterPageEventEnum.JoinRideTeam -> {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("toClubTeam", true)
                    requireContext().startActivity(intent)
                }
                TaskCenterPageEventEnum.FollowFriend -> {
                    val intent = Intent(context, AddFriendsActivity::class.java)
                    requireContext().startActivity(intent)
                }
                TaskCenterPageEventEnum.UploadSportRecord -> {
                    val intent = Intent(context, MainActivity::class.java)
                    intent.putExtra("toDevice", true)
                    requireContext().startActivity(intent)
                }
                TaskCenterPageEventEnum.ShareRecord -> {
                    SportsListActivity.start(requireActivity())
                }
                TaskCenterPageEventEnum.LikeRoad -> {
                    RoadBookListActivity.jump(requireContext(), isJumpToMinePage = false)
                }
                else -> {
                    LogUtils.d("TaskCenterFragment: event not found")
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // If top is null or is this fragment, nothing is detached. Only a different container on
        // top is detached before super.onCreateView runs.
        val top = FlutterContainerManager.instance().topContainer
        LogUtils.d("FlutterFragment-> onCreateView top: $top, this: $this")
        if (top != null && top != this) {
            LogUtils.d("FlutterFragment-> onCreateView detachFromEngineIfNeeded")
            top.detachFromEngineIfNeeded()
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        // Removes the listener added in onCreate before the base teardown runs; the ?. skips this
        // when onCreate never set it.
        listenerRemover?.remove()
        super.onDestroy()
    }

    companion object {

        /**
         * Each call returns a new fragment whose arguments hold a single "url" entry set to
         * "task_center_page".
         */
        fun newInstance(): TaskCenterFragment {
            val fragment = TaskCenterFragment()
            val args = Bundle()
            args.putString("url", "task_center_page")
            fragment.arguments = args
            return fragment
        }
    }
}
