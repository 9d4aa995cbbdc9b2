/*
 * Handles the save result of a workout edit. A null response shows a system-error toast. Code 0
 * notifies Flutter, then either opens the preview of the new workout or posts the id and goes
 * back. Any other code is ignored.
 */
package com.melnevel.globalapp.devicemodule.workout.fragment

import androidx.lifecycle.Observer

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.bean.EditWorkResponse
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.util.ToastUtil

class EditWorkResponseObserver(private val fragment: WorkoutDetailEditFragment) :
    Observer<EditWorkResponse?> {
    override fun onChanged(response: EditWorkResponse?) {
        if (response == null) {
            ToastUtil.show(fragment.requireContext(), R.string.system_error)
        } else if (response.code == 0) {
            //跳转预览，回到列表刷新
            LogUtils.d("isCreate = " + fragment.isCreate)

            //通知flutter删除或添加了课程
            IgpPlugin.sInstance.sendEventToFlutter("deleteOrCreateTrainingEvent")
            if (fragment.isCreate) {
                // A newly created workout needs response.data and its workoutId to be non-null, or
                // this throws.
                fragment.listener?.onJumpToPreviewFragment(response.data?.workoutId!!)
            } else {
                // postValue delivers the value later on the main thread, so observers may receive
                // the id after onBackClicked has run.
                fragment.workoutDetailViewModel.workOutId.postValue(response.data?.workoutId)
                fragment.listener?.onBackClicked()
            }
            IgpPlugin.sInstance.sendEventToFlutter("my_course_operation_event", mutableMapOf("isDelete" to false))
        }
    }
}
