package com.melnevel.globalapp.location

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R

/**
 * rememberBottomSheetScaffoldState and pointerInteropFilter are experimental APIs and need these
 * opt-ins.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
class LocationSearchActivityOnCreateContent(
    private val activity: LocationSearchActivity
) {

    @Composable
    operator fun invoke() {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = R.color.new_gray)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val scaffoldState = rememberBottomSheetScaffoldState()
            val scope = rememberCoroutineScope()
            // One flag shared by the focus handler, the touch filter and the effect key. It is
            // remembered so it survives recomposition.
            val scrollStartMove = remember { mutableStateOf(false) }
            val localFocusManager = LocalFocusManager.current
            // Keyed on the flag's value, so each flip cancels the running effect and starts
            // searchEffect again. The first composition also runs it once with false.
            LaunchedEffect(key1 = scrollStartMove.value) {
                searchEffect(activity, scrollStartMove)()
            }
            // With activity as receiver, its members and extensions resolve inside this block.
            with(activity) {
                TitleBar(
                    inputText = activity.viewModel.inputTextState,
                    onInputChange = inputChange(activity),
                    onSearch = search(scope, activity, localFocusManager),
                    onBack = back(activity),
                    onClear = clear(activity),
                    // recreated only when the state holder changes
                    onFocusChange = remember(scrollStartMove) { onFocusChanged(scrollStartMove) },
                )

                // weight(1f) gives ContentView all the height TitleBar and BottomButton leave,
                // which keeps the button at the bottom.
                ContentView(
                    scaffoldState = scaffoldState,
                    modifier = Modifier
                        .weight(1f)
                        .pointerInteropFilter(onTouchEvent = touchEvent(localFocusManager, scrollStartMove)),
                    localFocusManager = localFocusManager,
                    scrollChange = scrollChanged(scope, activity)
                )

                BottomButton(click = bottomClick(activity))
            }
        }
    }
}
