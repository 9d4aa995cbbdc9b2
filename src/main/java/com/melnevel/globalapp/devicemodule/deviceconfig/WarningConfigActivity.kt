package com.melnevel.globalapp.devicemodule.deviceconfig

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.uic.compose.BaseNumberPicker
import com.melnevel.globalapp.uic.compose.NumberPicker
import com.melnevel.globalapp.uic.compose.SignedIntRangePicker

class WarningConfigActivity : BaseActivity<ConfigViewModel>() {

    // Wraps the shared number picker; the confirm callback is remembered per onConfirm/activity.
    @Composable
    fun <T> AutoSaveBaseNumberPicker(
        title:String,
        unit:String?,
        defaultValue:T, onCancel:()->Unit,
        onConfirm:(T)->Unit,
        content: @Composable (RowScope.(T, (T) -> Unit) -> Unit)) {
        val confirm: (T) -> Unit = remember(onConfirm, this) { { value: T -> onConfirm(value) } }
        BaseNumberPicker(title,unit,defaultValue,onCancel,confirm,content)
    }

    // Wraps the shared signed range picker; the confirm callback is remembered per onConfirm/activity.
    @Composable
    fun AutoSaveInRangePicker(title: String,unit: String?,
                              initRange:IntRange,
                              limitRange: IntRange,
                              onCancel:()->Unit,
                              onConfirm:(IntRange)->Unit) {
        val confirm: (IntRange) -> Unit = remember(onConfirm, this) { { range: IntRange -> onConfirm(range) } }
        SignedIntRangePicker(
            title, unit,
            initRange, limitRange,
            onCancel, confirm
        )
    }

    /**
     * Calorie choices come from calRange, which defaults to 1..1000, so zero is not offered unless
     * a caller passes a wider range.
     */
    @Composable
    fun CaloriePicker(initCalorie:Int,calRange:IntRange = 1..1000,
                              onCancel:()->Unit,
                              onConfirm:(Int)->Unit) {
        // The unit label is the fixed string "C" rather than a localized resource.
        AutoSaveBaseNumberPicker(getString(R.string.calories),"C",
            initCalorie,onCancel,onConfirm,
            content = { value, onValueChange ->
                NumberPicker(value = value, range = calRange, onValueChange = onValueChange)
            }
        )
    }

    @Composable
    fun DistancePicker(initDistance: Int,
                               onCancel:()->Unit,
                               onConfirm:(Int)->Unit) {
        // The unit may be null and is passed through unchanged as the picker's unit label.
        val lengthUnit : String? = lengthUnit()

        // No range is given to NumberPicker here, so distance choices follow its default range
        // rather than a bound set by this screen.
        AutoSaveBaseNumberPicker(
            getString(R.string.distance),
            lengthUnit,
            initDistance,
            onCancel,
            onConfirm
        ) { value, onValueChange ->
            NumberPicker(value = value, onValueChange = onValueChange)
        }
    }

}
