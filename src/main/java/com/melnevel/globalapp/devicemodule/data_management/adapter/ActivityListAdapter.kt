/*
 * Binds each ActivityListBean to a sync-list row: the activity's display time as the title, a
 * status icon chosen from its fileStatus, a download progress bar with a percentage, an enter
 * arrow for uploaded files, and a selection icon shown in edit mode. The when block picks the icon
 * image and whether the icon shows. The icon is then set, and it spins only while uploading. Every
 * view is written on each bind, because rows are recycled and would otherwise keep a previous
 * item's state.
 */
package com.melnevel.globalapp.devicemodule.data_management.adapter

import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.data_management.bean.ActivityListBean
import com.melnevel.globalapp.devicemodule.service.ActivityFileStatus

class ActivityListAdapter(dataList: MutableList<ActivityListBean>) :
    BaseQuickAdapter<ActivityListBean, BaseViewHolder>(R.layout.item_sync_activity, dataList) {

    /**
     * Read only inside convert, so after changing it the list must be rebound (for example with
     * notifyDataSetChanged) before the selection column appears or disappears on existing rows.
     */
    var isEdit = false

    override fun convert(helper: BaseViewHolder?, item: ActivityListBean?) {
        if(item==null)return
        helper?.apply {
            setText(R.id.tv_activity_name, item.activity.displayTime)

            var rightIv = R.mipmap.icon_sync_a_single
            // With this library's BaseViewHolder, setGone(id, true) shows a view and false sets it
            // GONE, so the status icon is hidden only for Downloading and unlisted states; for
            // Downloading, the progress bar and percentage take its place.
            when(item.fileStatus){
                ActivityFileStatus.NotStart->{
                    setGone(R.id.iv_sync_status, true)
                    rightIv = R.mipmap.icon_sync_a_single
                }
                ActivityFileStatus.Downloading->{
                    setGone(R.id.iv_sync_status, false)
                    rightIv = R.mipmap.icon_sync_a_single
                }
                ActivityFileStatus.DownloadError->{
                    rightIv = R.mipmap.icon_sync_error_new
                    setGone(R.id.iv_sync_status, true)
                }

                ActivityFileStatus.Waiting->{
                    setGone(R.id.iv_sync_status, true)
                    rightIv = R.mipmap.icon_waiting
                }
                ActivityFileStatus.Uploading->{
                    setGone(R.id.iv_sync_status, true)
                    rightIv = R.mipmap.icon_uploading
                }
                ActivityFileStatus.UploadError->{
                    setGone(R.id.iv_sync_status, true)
                    rightIv = R.mipmap.icon_sync_error_new
                }
                ActivityFileStatus.Uploaded->{
                    setGone(R.id.iv_sync_status, true)
                    rightIv = R.mipmap.icon_synced
                }
                ActivityFileStatus.UserDelete->{
                    setGone(R.id.iv_sync_status, true)
                    rightIv = R.mipmap.ic_user_delete
                }
                ActivityFileStatus.FileNeedRepair->{
                    setGone(R.id.iv_sync_status, true)
                    rightIv = R.mipmap.icon_sync_error_new
                }

                else->{
                    setGone(R.id.iv_sync_status, false)
                    rightIv = R.mipmap.icon_sync_a_single
                }
            }
            // setVisible uses INVISIBLE rather than GONE, so the arrow keeps its space on rows
            // that are not Uploaded.
            setVisible(R.id.iv_enter,item.fileStatus==ActivityFileStatus.Uploaded)
            val rightIvView =  getView<ImageView>(R.id.iv_sync_status)

            setImageResource(R.id.iv_sync_status, rightIv)
            if(item.fileStatus==ActivityFileStatus.Uploading){
                //动画
                val rotateAnim: Animation =
                    AnimationUtils.loadAnimation(mContext, R.anim.anim_round_rotate)
                val lin = LinearInterpolator() //设置动画匀速运动
                rotateAnim.setInterpolator(lin)
                rightIvView.startAnimation(rotateAnim)

            } else {
                // Clearing is needed because a recycled view that last showed an Uploading row
                // would keep rotating.
                rightIvView.clearAnimation()
            }

            setGone(R.id.tv_sync_progress,item.fileStatus==ActivityFileStatus.Downloading)
            setGone(R.id.pb_sync_progress,item.fileStatus==ActivityFileStatus.Downloading)

            // Progress is written even when the bar is hidden, so no stale value survives
            // recycling; a progress of 42 shows as 42% in the text below.
            getView<ProgressBar>(R.id.pb_sync_progress).run {
                    progress=item.progress
            }
            setText(R.id.tv_sync_progress,"${item.progress}%")

            setGone(R.id.ll_select_status,isEdit)
            setImageResource(R.id.iv_select_status, if (item.isSelected)R.mipmap.icon_activity_selected else R.mipmap.icon_activity_unselect)

        }
    }

}
