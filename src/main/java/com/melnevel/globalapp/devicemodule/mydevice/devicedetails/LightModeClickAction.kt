/*
 * Handles a tap on a light mode card according to its state: an unselected mode is switched at
 * once, a disabled mode is switched only after the user confirms a prompt dialog, and an
 * unsupported mode only shows a toast. The direct path calls switchLightMode with its default
 * second argument, while the confirmed path goes through LaunchSwitchLightMode and
 * SwitchLightModeAction, which pass true. That confirmed switch is launched later in the stored
 * scope, not in callerScope, because it runs after this block has returned. Any other state does
 * nothing.
 */
package com.melnevel.globalapp.devicemodule.mydevice.devicedetails

import android.content.Context

import com.blankj.utilcode.util.ToastUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity

import kotlinx.coroutines.CoroutineScope

internal class LightModeClickAction(
    val modeCardItem: LightModeCardItem,
    val context: Context,
    private val lightModeCardHelper: LightModeCardHelper,
    private val baseActivity: BaseActivity<*>?,
    private val scope: CoroutineScope,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(callerScope: CoroutineScope) {
        // The localized name is computed before the when and is used only by the DISABLED branch,
        // where it replaces the [] placeholder in the dialog text.
        val modeName = CardLightMode.getLightModeName(
            modeCardItem.cardLightMode, context, lightModeCardHelper.deviceName
        )
        when (modeCardItem.cardLightStatus) {
            CardLightModeState.UNSELECTED -> {
                lightModeCardHelper.switchLightMode(modeCardItem)
            }

            CardLightModeState.DISABLED -> {
                // Ask for confirmation before activating a disabled mode
                baseActivity?.showPromptDialog(
                    titleString = context.getString(R.string.confirm_activation),
                    content = if (modeCardItem.cardLightMode == CardLightMode.HIGH_BEAM || modeCardItem.cardLightMode == CardLightMode.LOW_BEAM) {
                        context.getString(R.string.after_confirmation_all_modes_will)
                            .replace("[]", modeName)
                    } else {
                        context.getString(R.string.after_confirmation__will_be).replace("[]", modeName)
                    },
                    onConfirm = LaunchSwitchLightMode(
                        scope,
                        lightModeCardHelper,
                        modeCardItem
                    ))
            }

            CardLightModeState.NOT_SUPPORT -> {
                // For low beam the [] placeholder is filled with a fixed model string rather than
                // the mode name; every other unsupported mode gets a generic message.
                if (modeCardItem.cardLightMode == CardLightMode.LOW_BEAM) {
                    ToastUtils.showShort(
                        context
                            .getString(R.string.the_low_beam_mode_is)
                            .replace("[]", "VS1800")
                    )
                } else {
                    ToastUtils.showShort(context.getString(R.string.function_not_support))
                }
            }

            else -> {}
        }
    }

}
