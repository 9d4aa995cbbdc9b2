/*
 * Sends a workout file to a training device: it picks the target device, downloads the file on an
 * IO thread from one of three sources, pushes it through the device handler's manager, and then
 * asks the device to use it. The public entry point passes three branches to checkMultipleDevice.
 * Depending on the branch, it shows a warning, sends straight away, or shows a device picker in
 * the supplied ComposeView. Each send runs in a main-scope coroutine: download, send, then
 * activate. A progress dialog opens on the first matching progress callback and closes on finish
 * or error. The shared isSendError flag is reset before each send and stops later progress and
 * finish handling once an error has been reported.
 */
package com.melnevel.globalapp.util.sendfile

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.compose.ui.platform.ComposeView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.ToastUtils
import com.melnevel.blelib.CommandError
import com.melnevel.blelib.CommandErrorType
import com.melnevel.blelib.bean.DeviceInformation
import com.melnevel.blelib.bean.Training
import com.melnevel.blelib.bean.WorkoutFileData
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.CustomWorkoutItemBean
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.service.DeviceBleManagerHandler
import com.melnevel.globalapp.uic.compose.DeviceSelectView
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.LoadingUtil
import com.melnevel.globalapp.util.Utils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Extends SendHelper, whose checkMultipleDevice and showDialog drive device lookup and simple
 * prompts. The context is cast to Activity in the send callbacks, so it must be one.
 */
class SendTrainingHelper(private var context: Context) : SendHelper(context) {

    /**
     * Coroutines launched here start on the main thread, so the UI calls made after each
     * suspension run there too.
     */
    private val scope: CoroutineScope = MainScope()

    private val loadingUtil: LoadingUtil by lazy {
        LoadingUtil(context)
    }
    /**
     * Built on first access, which is also the first access to customView.
     */
    private val dialog: MaterialDialog by lazy {
        MaterialDialog(context).apply {
            customView(R.layout.dialog_send_route_plan_file_progress)
        }
    }
    private val customView: View by lazy {
        dialog.getCustomView()
    }

    companion object {
        /**
         * Compared against the code handed to onError; sendWorkoutFile also passes this value
         * itself when a CommandError of type MemoryError is caught.
         */
        private const val MEMORY_FULL: Byte = 0x02
        private const val NUM_FULL: Byte = 0x04
    }

    /**
     * Set by onError and checked by onProgressChange and onFinish, so a late progress or finish
     * callback after a failure shows nothing and skips activation.
     */
    private var isSendError = false

    /**
     * Receives false on any handled error and true only when the device info and its name are both
     * present on finish.
     */
    private var sendWorkoutSuccessListener: ((success: Boolean) -> Unit)? = null

    /**
     * 发送训练文件到设备
     */
    fun sendTrainingFileToDevice(
        id: Long,
        workName: String,
        duration: Int,
        dialogComposeView: ComposeView,
        isTrainingPeaks: Boolean,
        accessToken: String?,
        isFromFlutter: Boolean
    ) {
        // Wraps the bare id, name and duration in a bean whose other fields are null or zero, so
        // only id, title and totalTime matter downstream.
        sendTrainingFileToDevice(
            item = CustomWorkoutItemBean(id, workName, null, 0L, null, null, duration),
            dialogComposeView = dialogComposeView,
            isTrainingPeaks = isTrainingPeaks,
            accessToken = accessToken,
            isFromFlutter=isFromFlutter
        )
    }

    /**
     * 发送训练文件到设备
     */
    fun sendTrainingFileToDevice(
        item: CustomWorkoutItemBean,
        dialogComposeView: ComposeView,
        isTrainingPeaks: Boolean = false,
        accessToken: String? = null,
        isFromFlutter:Boolean=false
    ) {
        LogUtils.d("发送训练文件到码表---")
        checkMultipleDevice(DeviceInformation.FunctionType.TRAINING_MODULE,
            onNone = {
                showSupportsTrainingDialog()
            },
            onSingle = { handler ->

                if (handler.manager?.isConnected == false) {
                    showPleaseConnectDeviceDialog()
                } else {
                    // Also taken when manager is null, because a null isConnected is not equal to
                    // false.
                    scope.launch {
                        sendFileToDevice(item, handler, isTrainingPeaks, accessToken, isFromFlutter)
                    }
                }

            },
            onMultiple = { handlerList ->
                if (handlerList.none { it.manager?.isConnected == true }) {
                    // The picker is shown only if at least one listed handler reports a connected
                    // manager.
                    showPleaseConnectDeviceDialog()
                } else {
                    // The picker closes itself on dismiss and on selection; the send is launched
                    // before the view is hidden.
                    dialogComposeView.setContent {
                        DeviceSelectView(
                            deviceHandlerList = handlerList,
                            content = context.getString(R.string.pls_connect_support_the_function_device_first),
                            onDismissRequest = {
                                dialogComposeView.visibility = View.GONE
                            },
                            onSelectListener = { handler ->
                                scope.launch {
                                    sendFileToDevice(
                                        item,
                                        handler,
                                        isTrainingPeaks,
                                        accessToken,
                                        isFromFlutter
                                    )
                                }
                                dialogComposeView.visibility = View.GONE
                            }
                        )
                    }
                    // The ComposeView is made visible only after its content is set.
                    dialogComposeView.visibility = View.VISIBLE
                }
            }
        )

    }

    /**
     * 下载TrainingPeaks训练文件
     */
    private suspend fun downloadTrainingPeaksWorkoutFitFile(
        accessToken: String?,
        id: String
    ): ByteArray? {
        return withContext(Dispatchers.IO) {
            // runCatching turns every failure, including the missing-token check below, into a
            // null result, so callers see only success or null.
            runCatching {
                if (accessToken == null) {
                    // Thrown on purpose so that a missing token takes the same failure path as a
                    // network error.
                    throw IllegalArgumentException("accessToken 不能为null")
                }
                val apiService = NewApiService.create(isNeedToken = false) // the request carries the TrainingPeaks bearer itself
                val response = apiService.getTrainingPeaksWorkoutFitFileSuspend(
                    "Bearer $accessToken",
                    id
                )
                // Reads the whole response body into memory as the file content.
                response.bytes()
            }.onSuccess {
                LogUtils.d("下载训练文件成功 TrainingPeaks")
            }.onFailure {
                LogUtils.d("下载训练文件失败 TrainingPeaks ${it.message}")
            }.getOrNull()
        }
    }

    /**
     * 下载训练文件
     */
    private suspend fun downloadWorkoutFile(id: Int, roadId: Long): ByteArray? {
        return withContext(Dispatchers.IO) {
            runCatching {
                // The caller always passes 0 for the first argument.
                NewApiService.getInstance().downloadWorkoutSuspend(
                    id,
                    roadId
                ).bytes()
            }.onSuccess {
                LogUtils.d("下载训练文件成功")
            }.onFailure {
                LogUtils.d("下载训练文件失败")
            }.getOrNull()
        }
    }

    /**
     * 下载Flutter模块中的训练文件
     */
    private suspend fun downloadWorkoutFileFlutter(
        planId: Long
    ): ByteArray? {
        return withContext(Dispatchers.IO) {
            runCatching {
                // The plan id is passed as the item id; the returned body bytes are used directly
                // as the file content.
                NewApiService.getInstance().fetchTrainPlanDetail(planId).bytes()
            }.onSuccess {
                LogUtils.d("Flutter 下载训练文件成功")
            }.onFailure {
                LogUtils.d("Flutter 下载训练文件失败")
            }.getOrNull()
        }
    }

    /**
     * 发送文件到设备
     */
    private suspend fun sendFileToDevice(
        item: CustomWorkoutItemBean,
        handler: DeviceBleManagerHandler,
        isTrainingPeaks: Boolean = false,
        accessToken: String? = null,
        isFromFlutter: Boolean
    ) {
        // The spinner covers only the download; it is dismissed before the send starts, whether or
        // not a file arrived.
        loadingUtil.showLoading()
        val roadId = item.id
        // TrainingPeaks takes priority: when isTrainingPeaks is true, isFromFlutter is ignored.
        val fileContent = if (!isTrainingPeaks) { // 不是从TrainingPeaks同步过来的训练计划
            if (isFromFlutter) {
                downloadWorkoutFileFlutter(roadId)
            } else {
                downloadWorkoutFile(0, roadId)
            }
        } else {
            downloadTrainingPeaksWorkoutFitFile(accessToken, roadId.toString())
        }
        loadingUtil.dismiss()
        // When every download path returns null, nothing further happens and no message is shown.
        fileContent?.let {
            LogUtils.e("workout name = ${item.title.replaceInvalidChar()}")
            val workoutID = if (isTrainingPeaks) {
                // Only TrainingPeaks ids above the Int range are halved, for example 3,000,000,000
                // becomes 1,500,000,000.
                if (roadId > Int.MAX_VALUE) { // 解决路线ID超出Integer限制
                    (roadId / 2).toInt()
                } else {
                    roadId.toInt()
                }
            } else {
                roadId.toInt()
            }
            // This value is also the id that onProgressChange filters on.
            val wokoutIdLong = workoutID.toLong()
            // Cleared before each send so that an error from an earlier send does not suppress
            // this one.
            isSendError = false
            sendWorkoutFile(
                handler = handler,
                id = wokoutIdLong,
                name = item.title.replaceInvalidChar(),
                period = item.totalTime,
                trainingObjectMessage = null,
                type = Training.TRAINING_TYPE.enum_TRAINING_TYPE_WORKOUT,
                time = System.currentTimeMillis().toInt(),
                fileType = Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT,
                fileContent = fileContent,
                progressListener = object : SendWorkoutProgressListener {
                    // Every callback returns early when Utils.isDestroy reports the activity, so
                    // no dialog or toast touches it afterwards.
                    private fun isDestroyed() = Utils.isDestroy(context as Activity)

                    // Notifies the listener first, marks the error, closes any progress dialog,
                    // then picks a message by code.
                    override fun onError(code: Byte) {
                        if (isDestroyed()) return
                        sendWorkoutSuccessListener?.invoke(false)

                        LogUtils.d("sendWorkoutFile onError code = ${code} , currentTime = ${System.currentTimeMillis()}")
                        isSendError = true
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        if (code == NUM_FULL) {
                            // The count-full prompt is posted to the UI thread and appears only
                            // when the context is a BaseActivity.
                            val activity = context as Activity
                            activity.runOnUiThread {
                                if (context is BaseActivity<*>) {
                                    (context as BaseActivity<*>).showPromptDialog(
                                        content = context.getString(R.string.workout_num_full),
                                        positiveButtonResId = R.string.i_know,
                                        isCancelable = false
                                    )
                                }
                            }
                        } else if (code == MEMORY_FULL) {
                            ToastUtils.showLong(R.string.insufficient_device_space_please_clean)
                        } else {
                            // Every code other than the two known ones, including -1 from the send
                            // path, gets the generic failure toast.
                            ToastUtils.showLong(R.string.sent_failed)
                        }
                    }

                    // The dialog is closed even after an error; the success toast and activation
                    // happen only if no error was flagged.
                    override fun onFinish(workoutID: Long) {
                        if (isDestroyed()) return
                        LogUtils.d("sendWorkoutFile onFinish, currentTime = ${System.currentTimeMillis()}")
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        if (isSendError) return
                        handler.deviceInfo?.let { deviceInfo ->
                            deviceInfo.deviceName?.let { deviceName ->
                                sendWorkoutSuccessListener?.invoke(true)
                                val string =
                                    context.getString(R.string.delivered_xx_successfully).let {
                                        // The localized string carries a "[]" placeholder that is
                                        // replaced by the device name.
                                        it.replace("[]", deviceName)
                                    }
                                Toast.makeText(context, string, Toast.LENGTH_SHORT).show()
                            }
                        }
                        // Activation is launched whenever no error was flagged, even if deviceInfo
                        // or its name is null.
                        scope.launch {
                            useWorkout(handler, workoutID, Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT)
                        }
                    }

                    // Updates for any other workout id are ignored; each matching update refreshes
                    // the views and calls show again.
                    override fun onProgressChange(workoutID: Long, progress: Long) {
                        if (isDestroyed()) return
                        if (isSendError) return
                        if (workoutID == wokoutIdLong) {
                            customView.findViewById<TextView>(R.id.tv_road_id)?.text =
                                "#${workoutID}"
                            customView.findViewById<TextView>(R.id.tv_title)?.text = item.title ?: ""
                            LogUtils.d("onProgressChange sendSize =  , totalSize = ${fileContent.size} , progress = ${progress}")
                            customView.findViewById<ProgressBar>(R.id.pb_percent)?.progress =
                                progress.toInt()
                            customView.findViewById<TextView>(R.id.tv_percent)?.text =
                                "${progress}%"
                            dialog.show()
                        }
                    }
                }
            )
        }
    }

    /**
     * 发送训练文件
     */
    private suspend fun sendWorkoutFile(
        handler: DeviceBleManagerHandler?,
        id: Long,
        name: String,
        period: Int,
        trainingObjectMessage: Training.training_object_msg? = null,
        type: Training.TRAINING_TYPE,
        time: Int,
        fileType: Training.TRAINING_FILE_TYPE = Training.TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_FIT,
        fileContent: ByteArray,
        progressListener: SendWorkoutProgressListener
    ) {
        try {
            // Only generation-4 devices have the file count checked first; a null count counts as
            // 0.
            if (handler?.manager?.iGPDeviceType?.generation == 4) {
                val number =
                    handler?.manager?.readWorkoutListInformation()?.await()?.fileNum ?: 0
                LogUtils.d("最多100训练文件 number:$number")
                if (number >= 100) {
                    ToastUtils.showLong(R.string.workout_num_full)
                    // Returns without calling the listener, so only the toast reports the limit
                    // and no progress dialog appears.
                    return
                }
            }
            // A null workout id in a progress callback falls back to the requested id, a null
            // progress becomes 0, and a null error code becomes -1.
            val workoutID = handler?.manager?.sendWorkout(
                id = id,
                name = CommonUtils.replaceInvalidChar(name),
                period = period,
                training_object_message = trainingObjectMessage,
                type = type,
                time = time,
                fileType = fileType,
                fileContent = fileContent,
                onProgress = { workoutID, progress ->
                    progressListener.onProgressChange(workoutID ?: id, progress ?: 0L)
                },
                onError = { code: Byte? ->
                    progressListener.onError(code ?: -1)
                }
            )?.await()

            // 非第四代设备无需再发送训练数据信息
            if (handler?.manager?.iGPDeviceType?.generation != 4) {
                // When sendWorkout yields null, onFinish is not called.
                workoutID?.let { progressListener.onFinish(it) }
                return
            }

            // Generation-4 devices need this second step; finish is reported only after it answers
            // true.
            val sendTrainData =
                handler?.manager?.sendTrainingDataInfo(
                    id,
                    name,
                    period,
                    type = type,
                    time = time,
                    fileType = fileType
                )?.await()
            LogUtils.d("sendTrainingDataInfo success = ${sendTrainData}")
            if (sendTrainData == true) {
                progressListener.onFinish(workoutID!!)
            } else {
                // Both false and null results are reported as the generic error.
                progressListener.onError(-1)
            }

        } catch (e: CommandError) {
            // Only CommandError is caught here; the memory type is mapped to MEMORY_FULL so that
            // onError shows the clean-up toast.
            if (e.errorType == CommandErrorType.MemoryError) {
                progressListener.onError(MEMORY_FULL)
            } else {
                progressListener.onError(-1)
            }
        }
    }

    /**
     * Shown when no device with the training function is found.
     */
    private fun showSupportsTrainingDialog() {
        showDialog(context.getString(R.string.pls_connect_support_the_function_device_first))
    }

    /**
     * 下发计划
     */
    private suspend fun useWorkout(
        handler: DeviceBleManagerHandler?,
        workoutID: Long,
        fileType: Training.TRAINING_FILE_TYPE?
    ) {
        // Failures are only logged; the spinner is dismissed in both cases, and no listener is
        // told the outcome.
        loadingUtil.showLoading()
        // Tells the device which received file to use, by id and file type.
        val data = WorkoutFileData(
            id = workoutID,
            fileType = fileType
        )
        runCatching {
            handler?.manager?.sendUseWorkout(data)?.await()
        }.onSuccess {
            LogUtils.d("onSendUseWorkout isSuccess = $it")
        }.onFailure {
            LogUtils.d("onSendUseWorkout error = ${if (it is CommandError) it.errorType?.name else it.stackTraceToString()}")
        }
        loadingUtil.dismiss()
    }

    /**
     * Passing null removes the listener.
     */
    fun setSendWorkoutSuccessListener(listener: ((success: Boolean) -> Unit)?) {
        sendWorkoutSuccessListener = listener
    }

    /**
     * onError may fire more than once for one send; it can come from the device callback and from
     * the result checks that follow.
     */
    interface SendWorkoutProgressListener {
        fun onError(code: Byte)
        fun onFinish(workoutID: Long)
        fun onProgressChange(workoutID: Long, progress: Long)
    }

}
