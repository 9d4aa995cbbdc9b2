package com.melnevel.globalapp.devicemodule.workout.fragment

import androidx.compose.runtime.Composable

/** The empty layout's content while the detail loads again: nothing, the loading view shows instead. */
internal val loadComposeView: @Composable () -> Unit = {}
