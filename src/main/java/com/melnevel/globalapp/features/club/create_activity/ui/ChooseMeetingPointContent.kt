/*
 * Builds the meeting point picker screen as a column with a search title bar, a content area and a
 * confirm button at the bottom. Small handler objects wrap the activity, its viewModel, the
 * coroutine scope and the focus manager, and become the callbacks for these three parts.
 * showDialogState is shared by the focus handler, the touch-outside filter and the LaunchedEffect.
 * Each change of its value therefore starts activity.loadSavedPoints again with that state.
 */
package com.melnevel.globalapp.features.club.create_activity.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.rememberBottomSheetScaffoldState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import com.melnevel.globalapp.R

@OptIn(ExperimentalMaterialApi::class, ExperimentalComposeUiApi::class)
@Composable
fun ChooseMeetingPointContent(activity: ChooseMeetingPointActivity) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(id = R.color.new_gray)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Remembered here so the sheet keeps its state across recompositions, then handed to
        // ContentView.
        val scaffoldState = rememberBottomSheetScaffoldState()
        // Scope tied to this composition; any work the handlers launch in it is cancelled when the
        // screen leaves composition.
        val scope = rememberCoroutineScope()
        val showDialogState = remember { mutableStateOf(false) }

        val focusManager = LocalFocusManager.current

        // Keyed on the boolean value: it runs once with false on first composition and again on
        // every flip, cancelling the run before.
        LaunchedEffect(showDialogState.value){
            activity.loadSavedPoints(showDialogState)
        }

        val textState = activity.viewModel.inputTextState
        val onTextChange = InputTextSetter(activity)
        val onDone = FocusSearchLauncher(scope, activity, focusManager)
        val onClearInput = ClearInputHandler(activity)
        val onSearchClick = BackPressHandler(activity)
        // Keyed on the state object, so one handler instance survives recompositions, while the
        // other handlers above are rebuilt on each one.
        val onItemClick = remember(showDialogState) {
            FocusChangeHandler(showDialogState)
        }

        activity.TitleBar(
            inputText = textState,
            onValueChange = onTextChange,
            onSearch = onDone,
            onClear = onClearInput,
            onBackClick = onSearchClick,
            onFocusChanged = onItemClick
        )

        // weight(1f) gives this area all the height the title bar and bottom button leave free.
        activity.ContentView(
            scaffoldState = scaffoldState,
            modifier = Modifier
                .weight(1f)
                .pointerInteropFilter{
                    // A new handler is built for every motion event, and its Boolean result tells
                    // the filter whether to consume that event.
                    TouchOutsideHandler(focusManager, showDialogState)(it)
                },
            focusManager = focusManager,
            onSearchItemClick = ResultSelectHandler(scope, activity)
        )

        activity.BottomButton(onClick = ConfirmMeetingPointAction( activity))
    }
}
