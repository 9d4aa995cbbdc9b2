/*
 * Builds the Compose layout for the location-editing screen by calling composables on
 * LocationEditActivity: the map content and title bar stacked in a weighted Box, a
 * current-position icon in its bottom-end corner, and a bottom button below. A pointer filter on
 * the map clears keyboard focus while the column holds focus, yet still lets touches reach the
 * map. The bottom button reads the name and location kept in the activity's viewModel. It either
 * fills in a default name or returns both to the caller as the activity result.
 */
package com.melnevel.globalapp.location

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource

import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils

import java.io.Serializable

class LocationEditContent(private val activity: LocationEditActivity) {
    @OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
    @Composable
    fun Content() {
        // Mirrors whether any child of the column has focus, updated by onFocusChanged below; the
        // map's pointer filter reads it to decide whether to clear focus.
        val isFocus = remember { mutableStateOf(false) }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.transparent))
                .onFocusChanged { isFocus.value = it.hasFocus },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val scaffoldState = rememberBottomSheetScaffoldState()
            val focusManager = LocalFocusManager.current

            // weight(1f) gives this Box all height left after the bottom button, so the button
            // stays pinned at the bottom of the column.
            Box(
                modifier = Modifier
                    .weight(1f),
                contentAlignment = Alignment.BottomEnd
            ) {


                Box(
                    modifier = Modifier,
                    contentAlignment = Alignment.TopCenter
                ) {

                    // The filter sees every pointer event (down, move, up), and clearFocus is
                    // called only while something is focused; returning false means the map still
                    // handles the gesture.
                    activity.ContentView(scaffoldState, Modifier.pointerInteropFilter{
                        LogUtils.d("action = ${it.action} is focus ${isFocus.value}")
                        if (isFocus.value){
                            focusManager.clearFocus()
                        }
                        //如果返回false，则点击事件将传递给下层，如果返回true，则点击事件将被拦截，不再传递给下层
                        false
                    }, focusManager)

                    // Drawn after ContentView in the same TopCenter Box, so the title bar overlays
                    // the top of the map; back goes through onBackPressedDispatcher so registered
                    // callbacks run.
                    activity.TitleBar(
                        onBackClick = {
                            activity.onBackPressedDispatcher.onBackPressed()
                        }
                    )
                }
                activity.MapActionIcon(
                    imgResId = R.mipmap.ic_current_position,
                    onClick = {
                            activity.initLocation()
                    }
                )

            }


            activity.BottomButton(
                onClick = {
                    //返回选择的位置名称
                    if (activity.viewModel.locationPointText.isEmpty()){
                        // On an empty name a default made of the location_point string followed by
                        // locationSize is stored and a toast is shown, but the screen stays open;
                        // a second press then finds a non-empty name and returns it.
                        activity.viewModel.locationPointText = activity.getString(R.string.location_point) + activity.viewModel.locationSize
                        Toast.makeText(activity,activity.getString(R.string.scheme_name_cannot_be_empty),LENGTH_SHORT).show()
                    }else{
                        val intent = Intent().apply {
                            //返回位置点名称和位置
                            putExtra("LOCATION_POINT_NAME",activity.viewModel.locationPointText)
                            // The stored location is passed through decrypt with the map helper's
                            // interface and cast to Serializable, which throws if the result is
                            // not Serializable.
                            putExtra("LOCATION_POINT", activity.viewModel.location.decrypt(activity.mapHelper.mapInterface) as Serializable)
                        }
                        //返回数据给父页面
                        activity.setResult(RESULT_OK, intent)
                        //结束当前页面
                        activity.finish()
                    }

                }

            )
        }
    }
}
