/*
 * Builds the warning config screen as a callable composable: a full-size gray column with a title
 * bar on top and a bottom drawer below it. The title bar shows the view model's title, which the
 * drink and food set lambdas overwrite. The caller creates the drawer state, drawer type and
 * coroutine scope and keeps them, and this screen hands them on to the drawer and main content.
 * Gestures are turned off, so the drawer opens and closes only through calls on drawerState.
 */
package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.BottomDrawer
import androidx.compose.material.BottomDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import kotlinx.coroutines.CoroutineScope

class WarningConfigScreenLambda {
    private val activity: WarningConfigActivity
    private val drawerType: MutableState<DrawerType>
    private val drawerState: BottomDrawerState
    private val scope: CoroutineScope

    /**
     * None of these values is created here, so the caller must keep the same drawerState and
     * drawerType across recompositions for the screen to keep its drawer state.
     */
    constructor(
        activity: WarningConfigActivity,
        drawerState: BottomDrawerState,
        drawerType: MutableState<DrawerType>,
        scope: CoroutineScope) {
        this.activity = activity
        this.drawerType = drawerType
        this.drawerState = drawerState
        this.scope = scope
    }

    /**
     * Declared as operator invoke so that an instance is called like a composable function, for
     * example screen().
     */
    @Composable
    operator fun invoke(){
        Column(Modifier.fillMaxSize().background(colorResource(R.color.new_gray)), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // remember keyed on the activity keeps one back action across recompositions and
            // builds a new one only when a different activity is passed.
            IGSTitleBar(
                title = activity.viewModel.title, onLeftClick = remember(activity) { WarningConfigBackAction(activity) }
            )
            // Only the drawer content gets the coroutine scope, which it needs because
            // BottomDrawerState's open and close calls suspend.
            BottomDrawer(
                drawerContent = { WarningConfigDrawerContent(activity, drawerType, scope) },
                drawerState = drawerState,
                gesturesEnabled = false,
                drawerShape = RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp)
            ) {
                // The main content gets drawerType but not drawerState or the scope.
                WarningConfigContent(activity, drawerType)
            }
        }
    }
}
