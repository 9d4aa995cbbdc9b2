/*
 * Shows a Compose screen for choosing a wheel size in millimetres, seeded from the launching
 * intent's "wheelSize" int extra. onCreate hands that number to WheelSizeView, which keeps the
 * current size and a dialog-visibility flag in remembered MutableState. The title, back button,
 * list content and every dialog callback are separate helper objects built from this activity and
 * those same state holders, so rows and dialog share the selection through that state. A size that
 * is not among the first values of TierSizeSelectFragment.tierSizeMap counts as custom, and a
 * four-character numeric dialog lets the user type one.
 */
package com.melnevel.globalapp.devicemodule.sensor.activity

import com.melnevel.globalapp.devicemodule.bikesetting.TierSizeSelectFragment
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.uic.compose.LimitLengthTextConfirmDialog
import com.yc.statusbar.bar.StateAppBar
import com.yc.statusbar.utils.StatusBarUtils

class WheelSizeSelectActivity : AppCompatActivity() {

    /**
     * Draws a 48dp-high, full-width clickable row with the label on the left and the value plus a
     * right arrow on the right, pushed apart by SpaceBetween.
     */
    @Composable
    fun ItemSettingRow(
        parameterName: String,
        isWithStar: Boolean,
        value: String,
        backgroundColor: Color = Color.White,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(backgroundColor)
                .clickable(onClick = onClick)
                .padding(horizontal = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
        ) {
            // The star is aligned to the top of this inner row, so it sits raised beside the label
            // instead of centred on it.
            Row(horizontalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(
                    text = parameterName,
                    fontSize = 15.sp,
                    color = Color(0xFF242328)
                )
                if (isWithStar) {
                    Text(
                        text = "*",
                        modifier = Modifier.align(Alignment.Top),
                        fontSize = 15.sp,
                        color = Color(0xFFFF3C1F)
                    )
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                Text(
                    text = value,
                    fontSize = 15.sp,
                    color = Color(0xFF494A4E)
                )
                Image(
                    painter = painterResource(id = R.mipmap.another_right_arrow),
                    contentDescription = "",
                    modifier = Modifier.size(24.dp)
                )
            }
        }
    }

    /**
     * Draws one selectable size entry: a grey background and a red tick when checked, and a white
     * background with a bottom divider otherwise.
     */
    @Composable
    fun ItemWheelSizeRow(
        detail: String,
        size: Int,
        isChecked: Boolean = false,
        onClick: () -> Unit,
    ) {
        Column(
            modifier = Modifier
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable(onClick = onClick)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .height(43.dp)
                    .fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                Text(
                    text = detail,
                    modifier = Modifier.align(Alignment.CenterStart),
                    style = MaterialTheme.typography.h5.copy(color = Color(0xFF494A4E))
                )
                // The fixed 68dp width with end-aligned text, centred in the box, makes the " mm"
                // suffix line up between rows whatever the digit count, e.g. "700 mm" and "2096
                // mm".
                Text(
                    text = "$size mm",
                    modifier = Modifier
                        .width(68.dp)
                        .align(Alignment.Center),
                    style = MaterialTheme.typography.h5.copy(color = Color(0xFF242328)),
                    textAlign = TextAlign.End
                )
                if (isChecked) {
                    Image(
                        painter = painterResource(id = R.mipmap.red_tick),
                        contentDescription = "checked",
                        modifier = Modifier
                            .padding(end = 16.dp)
                            .size(24.dp)
                            .align(Alignment.CenterEnd)
                    )
                }
            }
            // Only unchecked rows get the divider; the checked row is set apart by its grey
            // background.
            if (! isChecked) {
                Divider(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth(),
                    color = Color(0xFFF0F0F0),
                )
            }
        }
    }

    /**
     * Holds the selected size and dialog visibility and lays out the app bar, the size list and,
     * when requested, the custom-size dialog over the list.
     */
    @Composable
    fun WheelSizeView(inputWheelSize: Int) {
        // remember has no key, so the state takes inputWheelSize only on first composition; a
        // later different argument does not reset a size already chosen on screen.
        val wheelSize = remember {
            mutableStateOf(inputWheelSize)
        }
        val isShowCustomWheelSize = remember {
            mutableStateOf(false)
        }
        QiWuTheme {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The title and navigation icon are objects built from the activity and then
                    // invoked as composable functions; the back button also receives the constant
                    // 0.
                    TopAppBar(
                        title = { WheelSizeTitleText(this@WheelSizeSelectActivity)() },
                        navigationIcon = { WheelSizeBackButton(this@WheelSizeSelectActivity, 0)() },
                        backgroundColor = Color.White,
                        contentColor = colorResource(id = R.color.color_242328)
                    )
                    // True when the current size is not one of the preset tyre sizes
                    val isWithCustomSize = remember(wheelSize.value) {
                        // Keyed on wheelSize.value, so the preset lookup runs again only when the
                        // size changes. It compares against the first element of each tierSizeMap
                        // pair, so any value missing from them, including the 0 default when 0 is
                        // not listed, makes this true.
                        !TierSizeSelectFragment.tierSizeMap.map { it.first }.contains(wheelSize.value)
                    }
                    // The content builder receives the state holders themselves rather than their
                    // values, so list items can change the size or open the dialog and trigger
                    // recomposition here.
                    LazyColumn(
                        content = WheelSizeLazyColumnContent(
                            this@WheelSizeSelectActivity,
                            isWithCustomSize,
                            isShowCustomWheelSize,
                            0,
                            wheelSize
                        )
                    )
                }
                // Declared after the Column inside the same Box, so the dialog is drawn on top of
                // the list.
                if(isShowCustomWheelSize.value){
                    // The input starts from the current size as text, is limited to four
                    // characters and uses a number keyboard. Dismiss and cancel have separate
                    // handlers holding the visibility flag, text changes go to a handler holding
                    // wheelSize, and confirm gets the activity plus both states.
                    LimitLengthTextConfirmDialog(
                        title = getString(R.string.device_name),
                        text = wheelSize.value.toString(),
                        limitLength = 4,
                        confirmText = stringResource(R.string.yes),
                        cancelText = stringResource(R.string.no),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                        onDismiss = DismissCustomWheelSizeAction(isShowCustomWheelSize),
                        onCancel = CloseCustomWheelSizeAction(isShowCustomWheelSize),
                        onTextChange = CustomWheelSizeInputHandler(wheelSize),
                        onConfirm = WheelSizeConfirmListener(this@WheelSizeSelectActivity,isShowCustomWheelSize,wheelSize)
                    )
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        super.onCreate(savedInstanceState)
        // The status bar is set white first and then switched to light mode so its icons stay dark
        // and readable on the white background.
        StateAppBar.setStatusBarColor(this, android.graphics.Color.WHITE)
        StatusBarUtils.StatusBarLightMode(this)
        setContent {
            // A missing "wheelSize" extra yields 0; because WheelSizeView remembers its state,
            // this value only seeds the first composition.
            val inputWheelSize = intent.getIntExtra("wheelSize", 0)
            WheelSizeView(inputWheelSize)
        }
    }
}
