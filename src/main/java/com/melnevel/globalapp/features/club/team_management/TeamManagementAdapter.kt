/*
 * Binds each club member to a row with a screen-wide left part (avatar, name, role badge) and a
 * "scrollable" action area. The buttons shown in that area depend on the member's roleType and on
 * the viewer's clubPosition, which is read from the hosting TeamManagementActivity's view model.
 * Tapping the left part opens the member's personal center. The action buttons send a code and the
 * member's id through actionCallBack. The appoint button is offered only while fewer than ten
 * members in the adapter's data have roleType 2.
 */
package com.melnevel.globalapp.features.club.team_management

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import coil.load
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.core.ClubMemberInfo
import com.melnevel.globalapp.personal.PersonalCenterActivity

class TeamManagementAdapter :
    BaseQuickAdapter<ClubMemberInfo, BaseViewHolder>(R.layout.item_team_management) {

    //0 任命 1 取消任命 2 退出
    var actionCallBack: ((Int, String) -> Unit)? = null

    /**
     * Counts over the whole data list, not only the visible rows. With 9 roleType-2 members it
     * returns false and appointing stays possible; at 10 it returns true.
     */
    private fun checkViceCaptainNo(): Boolean {
        val vice = data.filter { it.roleType == 2 }
        return vice.size >= 10
    }
    /**
     * 设置左侧部分的宽度和屏幕的一样大
     */
    private fun resetLeftWidth(view: LinearLayout) {
        // Changes the existing layout params and assigns them back, so the view lays out again
        // with the new width.
        val params = view.layoutParams
        params.width = ScreenUtils.getScreenWidth()
        view.layoutParams = params
    }

    /**
     * Both parameters are nullable in the library signature, and if either is null the row is left
     * unbound.
     */
    override fun convert(helper: BaseViewHolder?, item: ClubMemberInfo?) {

        if(helper != null && item != null){
            // This listener is set whatever the host is, but jump needs an Activity, so in other
            // contexts a tap only logs. It passes memberId, while the action callbacks pass id.
            helper.getView<LinearLayout>(R.id.left).setOnClickListener {
                LogUtils.d(" ====== ")
                if(mContext is Activity) {
                    PersonalCenterActivity.jump(mContext as Activity ,item.memberId)
                }
            }
            // The rest of the binding runs only inside TeamManagementActivity. In any other host
            // the row keeps whatever visibility it had before.
            if(mContext is TeamManagementActivity){

                val left = helper.getView<LinearLayout>(R.id.left)
                resetLeftWidth(left)
                val ivAvatar = helper.getView<ImageView>(R.id.ivAvatar)
                ivAvatar.load(item.avatar)
                // The name falls back from alias to nickName, and to an empty string when both are
                // null.
                helper.setText(R.id.tvName,item.alias?:(item.nickName?:""))
                // A roleType outside 1 to 3 leaves both badges as they were.
                when(item.roleType){
                    1-> {
                        helper.getView<TextView>(R.id.captain).visibility = View.VISIBLE
                        helper.getView<TextView>(R.id.vice_captain).visibility = View.GONE
                    }
                   2 -> {
                       helper.getView<TextView>(R.id.vice_captain).visibility = View.VISIBLE
                       helper.getView<TextView>(R.id.captain).visibility = View.GONE
                    }
                   3 -> {
                       helper.getView<TextView>(R.id.captain).visibility = View.GONE
                       helper.getView<TextView>(R.id.vice_captain).visibility = View.GONE
                    } // team rider
                }
                // clubPosition is read again on every bind. A value outside 1 to 3 changes none of
                // the action views.
                when((mContext as TeamManagementActivity).initViewModel().clubPosition){
                    // From position 1: a roleType-2 row offers cancel (code 1) and quit (code 2),
                    // a roleType-3 row offers appoint (code 0) and quit, and a roleType-1 row has
                    // no actions.
                    1->{
                        when(item.roleType){
                            // 队长
                            1->{
                                helper.getView<LinearLayout>(R.id.scrollable).visibility = View.GONE
                            }
                            // 管理员
                            2->{
                                helper.getView<LinearLayout>(R.id.scrollable).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.cancel).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.cancel).setOnClickListener {
                                    actionCallBack?.invoke(1,item.id)
                                }
                                helper.getView<TextView>(R.id.appointment).visibility = View.GONE
                                helper.getView<TextView>(R.id.quit).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.quit).setOnClickListener {
                                    actionCallBack?.invoke(2,item.id)
                                }

                            }
                            // 队员
                            3->{
                                helper.getView<LinearLayout>(R.id.scrollable).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.cancel).visibility = View.GONE
                                val appointment = helper.getView<TextView>(R.id.appointment)
                                // Once ten roleType-2 members exist, the appoint button is hidden
                                // on every member row as it binds.
                                if(checkViceCaptainNo()){
                                    appointment.visibility = View.GONE
                                } else {
                                appointment.visibility = View.VISIBLE
                                appointment.setOnClickListener {
                                    actionCallBack?.invoke(0,item.id)
                                }
                                }
                                helper.getView<TextView>(R.id.quit).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.quit).setOnClickListener {
                                    actionCallBack?.invoke(2,item.id)
                                }
                            }
                        }
                    }
                    // From position 2, only roleType-3 rows get an action, and that action is quit
                    // with code 2.
                    2 -> {
                        when(item.roleType){
                            // 队长
                            1->{
                                helper.getView<LinearLayout>(R.id.scrollable).visibility = View.GONE
                            }
                            // 管理员
                            2->{
                                helper.getView<LinearLayout>(R.id.scrollable).visibility = View.GONE
                            }
                            // 队员
                            3->{
                                helper.getView<LinearLayout>(R.id.scrollable).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.appointment).visibility = View.GONE
                                helper.getView<TextView>(R.id.cancel).visibility = View.GONE
                                helper.getView<TextView>(R.id.quit).visibility = View.VISIBLE
                                helper.getView<TextView>(R.id.quit).setOnClickListener {
                                    actionCallBack?.invoke(2,item.id)
                                }
                            }
                        }
                    }
                    // From position 3, no row shows any action.
                    3 -> {
                        helper.getView<LinearLayout>(R.id.scrollable).visibility = View.GONE
                    }
                }
            }
        }

    }
}
