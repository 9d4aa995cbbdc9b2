/*
 * Routes each incoming MQTT message by topic to one of three handlers, and each handler parses the
 * JSON payload with Gson and drops it silently if parsing fails. The level-up path preloads the
 * level image and then shows a dialog. The medal path opens a transparent activity. The
 * task-center path shows a snackbar whose action claims points over the network. Topics are
 * compared against those held by the MQTTHelper singleton, so if that singleton is null, every
 * message falls through to the logging branch.
 */
package com.melnevel.globalapp.util.mqtt

import android.app.Activity
import android.view.View
import androidx.lifecycle.LifecycleCoroutineScope
import coil.request.ImageRequest
import coil.request.ImageResult
import com.google.gson.Gson
import com.melnevel.core.mqtt.MQTTHelper
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.manager.LocalCacheManager
import com.melnevel.globalapp.core.CompleteTaskEntity
import com.melnevel.globalapp.core.LevelUpEntity
import com.melnevel.globalapp.core.MedalGetEntity
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.dialog.LevelUpDialogFragment
import com.melnevel.globalapp.dialog.utils.GetNewMedalTransparentActivity
import com.melnevel.globalapp.features.my.task_center.TaskCenterActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.uic.snackbar.SnackBarHelper
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.image.ImageLoader
import kotlinx.coroutines.launch

class MqttMessageHandler {
    companion object {

        /**
         * mqtt 等级提醒消息处理逻辑
         */
        private fun handleMqttLevelUpMessage(
            activity: Activity,
            lifecycleScope: LifecycleCoroutineScope,
            message: String
        ) {
            //mqtt 接收 等级提醒
            LogUtils.d("MQTTService: 接收到消息: $message")
            // Malformed JSON is caught by runCatching, and a null parse result also ends the
            // handler, so no dialog appears.
            val levelUpEntity = runCatching {
                Gson().fromJson(message, LevelUpEntity::class.java)
            }.getOrNull() ?: return
            // A missing image name becomes an empty string, which is still passed to both the
            // preload and the dialog.
            val levelImg = levelUpEntity.nameImg ?: ""
            // 提前加载图片
            ImageLoader.preloadImage(activity, levelImg, object : ImageRequest.Listener {
                // The dialog is shown on failure as well, so the preload only decides when the
                // dialog appears, never whether it appears.
                override fun onError(request: ImageRequest, throwable: Throwable) {
                    LogUtils.d("预加载图片失败")
                    showLevelUpDialog(lifecycleScope, activity, levelImg)
                }

                override fun onSuccess(request: ImageRequest, metadata: ImageResult.Metadata) {
                    LogUtils.d("预加载图片成功")
                    showLevelUpDialog(lifecycleScope, activity, levelImg)
                }
            })
        }


        private fun showLevelUpDialog(
            scope: LifecycleCoroutineScope,
            activity: Activity,
            levelImg: String
        ) {
            // The image callbacks can arrive after the screen has closed, so the lifecycle-bound
            // coroutine checks the activity state before showing anything.
            scope.launch {
                if (activity.isFinishing || activity.isDestroyed) {
                    return@launch
                }
                // This uses the platform Activity fragment manager, not an AndroidX one, so the
                // dialog is shown through that API.
                val fragmentManager = activity.fragmentManager
                fragmentManager?.let {
                    LevelUpDialogFragment.newInstance(levelImg)
                        .show(it, "LevelUpDialogFragment")
                }
            }
        }

        /**
         * 获取勋章提醒处理逻辑
         */
        private fun handleMqttMedalMessage(activity: Activity, message: String) {
            //mqtt 接收 新获取勋章提醒
            LogUtils.d("MQTTService: 接收到消息: $message")
            val medalGetEntity = runCatching {
                Gson().fromJson(message, MedalGetEntity::class.java)
            }.getOrNull() ?: return
            // The parsed entity is handed to the medal screen as is, with no field checks here.
            GetNewMedalTransparentActivity.start(activity, medalGetEntity)
        }

        /**
         * 任务中心提醒处理逻辑
         */
        private fun handleMqttTaskCenterMessage(
            activity: Activity,
            lifecycleScope: LifecycleCoroutineScope,
            message: String
        ) {
            val completeTaskEntity = runCatching {
                Gson().fromJson(message, CompleteTaskEntity::class.java)
            }.getOrNull() ?: return
            // The activity's root content view serves as the anchor for the snackbar.
            val rootView = activity.findViewById<View>(android.R.id.content)
            // A missing name defaults to an empty string and missing points default to 0, so the
            // snackbar is always shown once parsing succeeds.
            SnackBarHelper.showReceivePointsCustomSnackBar(
                rootView,
                completeTaskEntity.name ?: "",
                completeTaskEntity.points ?: 0
            ) {
                // 回调触发领取积分（传递 taskId）
                LogUtils.d("领取积分 -> taskId = ${completeTaskEntity.taskId}")
                // Without a taskId, tapping the snackbar only logs and sends no request.
                val taskId = completeTaskEntity.taskId ?: return@showReceivePointsCustomSnackBar

                // The claim request runs in the lifecycle scope, and any exception it throws is
                // routed to the failure toast.
                lifecycleScope.launch {
                    runCatching {
                        NewApiService.getInstance().receivePoint(taskId)
                    }.onSuccess {
                        LogUtils.d("领取积分-> Success")
                        ToastUtil.show(activity, "领取成功")
                        // The Flutter task list is told to refresh only when the current screen is
                        // the task center.
                        if (activity is TaskCenterActivity) {
                            LogUtils.d("领取积分-> 通知flutter 刷新任务中心")
                            IgpPlugin.sInstance.sendEventToFlutter("refresh_task_center_event")
                        }
                    }.onFailure { e ->
                        LogUtils.d("领取积分-> Failure ${e.message}")
                        ToastUtil.show(activity, "领取失败")
                    }
                }
            }
        }

        /**
         * This is the only public entry point; the caller supplies the current activity and its
         * lifecycle scope.
         */
        fun handleMqttMessage(activity: Activity, lifecycleScope: LifecycleCoroutineScope, topic: String, message: String) {
            val mqttHelper = MQTTHelper.getInstance()
            when (topic) {
                mqttHelper?.taskCenterSubscriptionTopic -> {
                    //mqtt 接收消息处理 任务中心提醒
                    handleMqttTaskCenterMessage(activity, lifecycleScope, message)
                }
                mqttHelper?.levelUpSubscriptionTopic -> {
                    // When the old My page is enabled, level-up messages are ignored entirely.
                    if (LocalCacheManager.getInstance().getOldMyPageEnable()) {
                        return
                    }
                    //mqtt 接收消息处理 等级提醒
                    handleMqttLevelUpMessage(activity, lifecycleScope, message)

                }

                mqttHelper?.medalSubscriptionTopic -> {
                    //mqtt 接收消息处理 获取勋章提醒
                    handleMqttMedalMessage(activity, message)
                }
                else -> {
                    // Messages on any other topic are only logged.
                    LogUtils.d("MQTTService: 接收到消息: $message")
                }
            }

        }
    }
}
