/*
 * Supplies the CreationExtras for building view models: a caller-given producer wins, and the
 * activity's defaults apply when it is absent or returns null.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

// 基于 ComponentActivity 的 CreationExtras 提供者，支持自定义优先级
internal class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val activity: ComponentActivity,
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
