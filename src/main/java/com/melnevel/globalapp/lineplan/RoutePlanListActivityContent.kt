/*
 * Builds the route plan list screen for RoutePlanListActivity as a composable: a title bar, a
 * create section and a two-tab pager, stacked in a column. When the view model holds a picked file
 * URI, the screen checks the file's size and extension. It then either shows a one-time toast
 * rejecting the file or opens a confirm dialog with an editable name and description. Confirming
 * launches RoutePlanUploadAction on the screen's coroutine scope. A loading dialog is drawn on top
 * while the view model's isShowLoadingDialog is set.
 */
package com.melnevel.globalapp.lineplan

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.TextField
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.documentfile.provider.DocumentFile
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.rememberPagerState
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BaseConfirmDialog
import com.melnevel.globalapp.uic.compose.LoadingDialog

/**
 * Implements the composable function type, so an instance is built and then invoked like a lambda,
 * as CreatePageContent(activity = activity)() is below.
 */
class RoutePlanListActivityContent(private val activity: RoutePlanListActivity): @Composable () -> Unit {

    @OptIn(ExperimentalPagerApi::class)
    @Composable
    override fun invoke() {
        // The pager state and scope are remembered across recompositions; the tab row shares them,
        // and the scope is also reused to launch the upload.
        val pagerState = rememberPagerState()
        val scope = rememberCoroutineScope()
        // Tab order fixes the page order: index 0 is my_line and index 1 is my_collect.
        val tabList = arrayListOf(activity.getString(R.string.my_line), activity.getString(R.string.my_collect))

        // A Box is used so the import and loading dialogs below draw over the column rather than
        // after it.
        Box(modifier = Modifier.background(Color(0xFFF2F2F2)), contentAlignment = Alignment.TopStart) {

            Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                // 顶部标题栏
                activity.Title(activity.isShowCreateRoute)


                Surface(modifier = Modifier
                    .clip(RoundedCornerShape(bottomStart = 8.dp, bottomEnd = 8.dp))
                ) {

                    CreatePageContent(activity = activity)()

                }

                // The first surface rounds only its bottom corners and the second only its top, so
                // with this 8dp gap they read as two separate cards.
                Spacer(modifier = Modifier.height(8.dp))

                Surface(
                    modifier = Modifier.clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)),
                    elevation = 1.dp
                ) {

                    // 分页功能
                    RoutePlanTabRowContent(pagerState = pagerState, pages = tabList, scope = scope)

                }
            }


            // 确认导入本地路书对话框

            var gpxFileName: String?
            val gpxFileUri = activity.viewModel.gpxFileUri
            // 已导入的本地路书文件全名
            if (gpxFileUri != null) {

                val documentFile = DocumentFile.fromSingleUri(activity, gpxFileUri)
                gpxFileName = documentFile?.name
                // The limit is 25 * 1024 * 1024 = 26,214,400 bytes, and a file of exactly that
                // size is rejected. An unknown length falls back to 0 and passes. The toast is
                // keyed on the URI, so it shows once per picked file rather than on every
                // recomposition.
                if ((DocumentFile.fromSingleUri(activity, gpxFileUri)?.length()
                        ?: 0L) >= 25 * 1024 * 1024
                ) {
                    // 提示: 文件大小超限
                    LaunchedEffect(gpxFileUri) { with(activity) { activity.getString(R.string.exceeded_limit).toast() } }

                } else {

                    // The last four characters of the name are the extension: "ride.gpx" gives
                    // ".gpx", which must appear in availableRouteTypeList.
                    if (activity.availableRouteTypeList.contains(gpxFileName?.takeLast(4))) {

                        // Lazy, so the stream is opened only when the upload reads it after
                        // confirm, not when the dialog is merely shown or dismissed.
                        val inputStream by lazy { activity.contentResolver.openInputStream(gpxFileUri) }

                        // The default title is the name without its extension, so "ride.gpx" gives
                        // "ride"; remember keeps the user's edits across recompositions.
                        val text = remember { mutableStateOf(gpxFileName?.dropLast(4) ?: "") }
                        val desc = remember { mutableStateOf("") }
                        // The title and description are states, so confirming reads the values as
                        // they are at click time.
                        BaseConfirmDialog(
                            modifier = Modifier.fillMaxWidth(),
                            null,
                            titleContent = { RoutePlanColumnContent(activity, gpxFileName) },
                            confirmText = stringResource(id = R.string.sure),
                            cancelText = stringResource(id = R.string.cancel),
                            onDismiss = RoutePlanClearGpxAction(activity),
                            onCancel = RoutePlanClearGpxAction(activity),
                            onConfirm = {
                                scope.launch { RoutePlanUploadAction(activity, inputStream, gpxFileName, text, desc) }
                            },
                            textContent = {
                                Column(modifier = Modifier.fillMaxWidth()) {
                                    // Both fields write straight back into the remembered states
                                    // that the confirm handler passes on.
                                    TextField(value = text.value, onValueChange = { text.value = it })
                                    TextField(value = desc.value, onValueChange = { desc.value = it })
                                }
                            }
                        )
                    } else {

                        // 提示: 暂不支持除.gpx之外的文件格式
                        LaunchedEffect(gpxFileUri) { with(activity) { activity.getString(R.string.not_support_non_gpx).toast() } }

                    }
                }
            }

            // The empty dismiss handler means the user can't close this dialog; it stays until
            // isShowLoadingDialog turns false.
            if (activity.viewModel.isShowLoadingDialog) LoadingDialog(onDismissRequest = {})

        }
    }
}
