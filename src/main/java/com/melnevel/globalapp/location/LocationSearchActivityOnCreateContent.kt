/*
 * Builds the location search screen as one full-size gray column with a title bar, a content view
 * and a bottom button. One scrollStartMove flag is shared among them: the focus and outside-touch
 * handlers receive it, and a launched effect keyed on its value runs the history loader again each
 * time it changes.
 */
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
 * The opt-ins are needed because rememberBottomSheetScaffoldState and pointerInteropFilter are
 * experimental APIs.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
class LocationSearchActivityOnCreateContent(
    private val activity: LocationSearchActivity
) {

    /**
     * As an operator, an instance is called like a composable function, for example content().
     */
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
            // remember keeps the flag across recompositions, so handlers that change it are not
            // reset to false on the next recomposition.
            val scrollStartMove = remember { mutableStateOf(false) }
            val localFocusManager = LocalFocusManager.current
            // The effect first runs with false at composition, then cancels and restarts on each
            // change of the value, so a false, true, false sequence runs the loader three times.
            LaunchedEffect(key1 = scrollStartMove.value) {
                LocationSearchHistoryLoader(activity, scrollStartMove).invoke()
            }
            with(activity) {
                TitleBar(
                    inputText = activity.viewModel.inputTextState,
                    onValueChange = InputTextChangeHandler(activity),
                    onSearch = SearchSubmitAction(scope, activity, localFocusManager),
                    onBackClick = BackPressAction(activity),
                    onClear = ClearInputAction(activity),
                    // recreated only when the state holder changes
                    onFocusChanged = remember(scrollStartMove) { FocusChangeHandler(scrollStartMove) },
                )

                ContentView(
                    state = scaffoldState,
                    modifier = Modifier
                        .weight(1f)
                        .pointerInteropFilter(onTouchEvent = OutsideTouchHandler(localFocusManager, scrollStartMove)),
                    manager = localFocusManager,
                    onSearchItemClick = SearchResultSelectHandler(scope, activity)
                )

                BottomButton(onClick = ConfirmSelectionAction(activity))
            }
        }
    }
}
