/*
 * Lets the user pick a startup picture for a device, preview it and send it, or reset the device
 * to its default picture, all from one Compose screen. Picked file paths, the current remote
 * picture, the image size limits and the dialog flags all live in SplashImageViewModule, so they
 * survive configuration changes. The UI writes those fields, and the flows the view model returns
 * drive the toasts and dialogs. Sending runs in two steps inside one coroutine: it first gets the
 * image bytes, then collects the device-send flow, whose start and end switch the progress dialog.
 */
package com.melnevel.globalapp.splashimage

import com.luck.picture.lib.config.SelectModeConfig

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import coil.compose.ImagePainter
import coil.compose.LocalImageLoader
import coil.compose.rememberImagePainter
import coil.request.ImageRequest
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.uic.compose.CompactLinearProgressDialog
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.LoadingDialog
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.ui.components.IgsCommonBtn
import com.melnevel.ui.theme.AppTheme
import com.luck.picture.lib.entity.LocalMedia
import com.yc.statusbar.bar.StateAppBar
import java.io.File
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * Screen built on UIBaseActivity, which receives its view model through initViewModel and exposes
 * it as viewModel to the composition below.
 */
class SplashImageActivity : UIBaseActivity<SplashImageViewModule>() {

    /**
     * ViewModelProvider(this) scopes the instance to this activity, so a rotation hands back the
     * same view model with its chosen path and flags intact.
     */
    override fun initViewModel(): SplashImageViewModule {
        return ViewModelProvider(this)[SplashImageViewModule::class.java]
    }

    companion object {

        /**
         * The operation callback runs before startActivity, so callers can add extras or flags to
         * the intent. A non-activity context would need FLAG_ACTIVITY_NEW_TASK added there.
         */
        fun jump(context: Context, operation: (Intent) -> Unit) {
            val intent = Intent(context, SplashImageActivity::class.java)
            operation.invoke(intent)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the status bar to light mode before any content is drawn.
        StateAppBar.setStatusBarLightMode(this, -0x1)
        setContent {
            // When isInitEd is false at composition time, the block returns before AppTheme, so
            // the screen shows no content at all.
            if (!viewModel.isInitEd) {
                return@setContent
            }
            AppTheme(darkTheme = false) {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // Local flag kept across recompositions; it alone decides whether the blocking
                    // LoadingDialog further down is shown.
                    val isRequest = remember { mutableStateOf(false) }
                    val context = LocalContext.current
                    Column(
                        modifier = Modifier
                            .background(colorResource(id = R.color.white))
                            .fillMaxHeight(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // The left action closes the screen. The right action opens a single-image
                        // picker limited to one file, sized by the view model's imgWidth and
                        // imgHeight.
                        IGSTitleBar(
                            title = getString(R.string.startup_picture),
                            rightImgRes = R.mipmap.take_photo,
                            leftClick = {
                                finish()
                            },
                            rightClick = {
                                CommonUtils.chooseImage(this@SplashImageActivity, this@SplashImageActivity, selectionMode = SelectModeConfig.SINGLE, maxSelectNum = 1, width = viewModel.imgWidth, height = viewModel.imgHeight, listener = object : CommonUtils.OnImageSelectListener {
                                    // Cancelling keeps whatever path was chosen before, so the
                                    // preview does not change.
                                    override fun onCancel() {}

                                    override fun onResult(result: List<LocalMedia>) {
                                        // Only the first item is used, and it is read from its
                                        // compressed path. An empty result leaves the previous
                                        // choice in place.
                                        if (result.size > 0) {
                                            viewModel.chooseSplashImagePath = result[0].compressPath
                                            LogUtils.d("the choose local image path  = ${viewModel.chooseSplashImagePath}")
                                        }
                                    }
                                })
                            }
                        )

                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .background(colorResource(R.color.new_gray)),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            Spacer(modifier = Modifier.height(106.dp))
                            // A picked local file takes priority over the device's current
                            // picture. While chooseSplashImagePath is empty, the preview loads
                            // customStartupImage's fullImageUrl, and that URL is null when no
                            // custom image is set.
                            val painter = if (viewModel.chooseSplashImagePath.isEmpty()) {
                                rememberImagePainter(
                                    ImageRequest.Builder(context)
                                        .data(viewModel.customStartupImage?.fullImageUrl)
                                        .build(),
                                    LocalImageLoader.current,
                                    ImagePainter.ExecuteCallback.Default
                                )
                            } else {
                                // The picked path is wrapped in a File, so Coil loads it from
                                // local storage instead of over the network.
                                rememberImagePainter(
                                    ImageRequest.Builder(context)
                                        .data(File(viewModel.chooseSplashImagePath))
                                        .build(),
                                    LocalImageLoader.current,
                                    ImagePainter.ExecuteCallback.Default
                                )
                            }
                            // A fixed 240 by 400 dp frame with cropping, so pictures of any aspect
                            // ratio fill the preview without being stretched.
                            Image(
                                painter = painter,
                                contentDescription = "开机默认图片",
                                modifier = Modifier
                                    .size(240.dp, 400.dp)
                                    .clip(RoundedCornerShape(5.dp)),
                                contentScale = ContentScale.Crop,
                            )
                            Spacer(modifier = Modifier.height(124.dp))
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 24.dp, end = 24.dp)
                                ,
                                horizontalArrangement = Arrangement.Start,
                                verticalAlignment = Alignment.CenterVertically) {
                                // The two buttons share the row equally through weight(1f) and are
                                // separated by a 24 dp spacer.
                                IgsCommonBtn(
                                    modifier = Modifier
                                        .weight(1f),
                                    getString(R.string.reset_default),
                                    bgColor = colorResource(id = R.color.black_alpha_6),
                                    textColor = MaterialTheme.colorScheme.onPrimary,
                                    onClick = {
                                        lifecycleScope.launch {
                                            // An error in the reset flow is caught here and turned
                                            // into a failure toast. Values emitted before the
                                            // error still reach collectLatest.
                                            viewModel.deviceStartupPictureRestoresDefault().catch {
                                                Toast.makeText(
                                                    this@SplashImageActivity,
                                                    getString(R.string.application_failed),
                                                    Toast.LENGTH_SHORT
                                                ).show()
                                            }.collectLatest {
                                                // The flow emits a Boolean for each outcome, so a
                                                // false emission also shows the failure toast even
                                                // when the flow itself does not fail.
                                                if (it) {
                                                    Toast.makeText(
                                                        this@SplashImageActivity,
                                                        getString(R.string.application_success),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                } else {
                                                    Toast.makeText(
                                                        this@SplashImageActivity,
                                                        getString(R.string.application_failed),
                                                        Toast.LENGTH_SHORT
                                                    ).show()
                                                }
                                            }
                                        }
                                    }
                                )
                                Spacer(modifier = Modifier.width(24.dp))
                                IgsCommonBtn(
                                    modifier = Modifier
                                        .weight(1f),
                                    getString(R.string.send_to_device),
                                    onClick = {
                                        lifecycleScope.launch {
                                            // isRequesting is posted true only while the bytes are
                                            // being fetched. The finally block clears it before
                                            // the send starts.
                                            viewModel.isRequesting.postValue(true)
                                            var imgBin  : ByteArray?= null
                                            // Image bytes come from the picked local file, or else from the current startup image
                                            try {
                                                // The byte source follows the same priority as the
                                                // preview: the picked local file first, otherwise
                                                // the remote image looked up by its imageUrl key.
                                                // Note that this is imageUrl, not fullImageUrl.
                                                if (viewModel.chooseSplashImagePath.isNotEmpty()) {
                                                    imgBin = viewModel.getLocalImageBin(context = applicationContext)
                                                } else {
                                                    // With no custom image, an empty key is passed on.
                                                    // What that returns is decided by
                                                    // getImageBinFileByOssId.
                                                    val ossKey = viewModel.customStartupImage?.imageUrl ?: ""
                                                    imgBin = viewModel.getImageBinFileByOssId(ossId = ossKey)
                                                }
                                            } catch (e : Exception){
                                                // A failed fetch leaves imgBin null, so the send
                                                // block below is skipped after this failure toast.
                                                LogUtils.e("获取字节流 ===  exception = $e")
                                                Toast.makeText(this@SplashImageActivity,getString(R.string.sent_failed),Toast.LENGTH_SHORT).show()
                                            } finally {
                                                // Runs whether the fetch succeeded or threw, so the
                                                // requesting flag is never left stuck at true.
                                                viewModel.isRequesting.postValue(false)
                                            }
                                            // A fetch that returns null without throwing also
                                            // skips sending, and in that case no toast is shown.
                                            if (imgBin != null) {
                                                // onStart opens the progress dialog through
                                                // progressDialogState. catch and onCompletion both
                                                // close it, and onCompletion also runs after an
                                                // error, so the dialog closes on every path.
                                                viewModel.sendImageToDevice(imgBin)
                                                    .onStart { viewModel.progressDialogState = true }
                                                    .catch { LogUtils.d(" sendImageToDevice  error ")
                                                        viewModel.progressDialogState = false
                                                        Toast.makeText(this@SplashImageActivity,getString(R.string.sent_failed),Toast.LENGTH_SHORT).show() }
                                                    .onCompletion {
                                                        viewModel.progressDialogState = false
                                                        LogUtils.d(" sendImageToDevice  onCompletion ")
                                                    }
                                                    .collectLatest {
                                                        LogUtils.d(" sendImageToDevice  result $it " )
                                                        // The comparison with true means any non-true value
                                                        // counts as a failure.
                                                        if (it == true) {
                                                            Toast.makeText(this@SplashImageActivity,getString(R.string.sent_success),Toast.LENGTH_SHORT).show()
                                                        } else {
                                                            Toast.makeText(this@SplashImageActivity,getString(R.string.sent_failed),Toast.LENGTH_SHORT).show()
                                                        }
                                                    }
                                            }
                                        }
                                    }
                                )
                            }
                            Spacer(modifier = Modifier.height(24.dp))
                        }

                    }
                    // The empty onDismissRequest means back presses and outside taps do not close
                    // this dialog; it closes only when isRequest turns false.
                    if (isRequest.value) {
                        LoadingDialog(onDismissRequest = {})
                    }
                    // Drawn on top of the screen content because it comes after the Column inside
                    // the same Box.
                    if (viewModel.progressDialogState){
                        ProgressBarDialog()
                    }
                }
            }
        }
    }

    /**
     * Reuses the screen title and scales progressState down to a fraction. For example, a
     * progressState of 45 becomes 45/100f = 0.45 of the bar.
     */
    @Composable
    fun ProgressBarDialog(){
       CompactLinearProgressDialog(title = getString(R.string.startup_picture),viewModel.progressState/100f)
    }



}
