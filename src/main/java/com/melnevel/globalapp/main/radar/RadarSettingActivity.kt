/*
 * Shows a settings screen built with Jetpack Compose inside a ComposeView: a white title bar with
 * a back button sits above a caption and four labeled switches. Each switch takes its checked
 * value from a property of RadarSettingViewModel. Toggling a switch calls the matching toggle
 * method on that view model. The view model is reached through the base class's viewModel, which
 * initViewModel supplies.
 */
package com.melnevel.globalapp.main.radar

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.theme.QiWuTheme
import com.melnevel.globalapp.theme.typography

class RadarSettingActivity : BaseActivity<RadarSettingViewModel>() {

    override fun initViewModel(): RadarSettingViewModel {
        // ViewModelProvider(this) scopes the instance to this activity, so the same
        // RadarSettingViewModel is returned across configuration changes such as rotation.
        return ViewModelProvider(this).get(RadarSettingViewModel::class.java)
    }

    /**
     * Returning false overrides the base class hook, so this screen answers no when BaseActivity
     * asks whether to finish on a Bluetooth error.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val composeView = ComposeView(this)
        composeView.setContent {
            QiWuTheme {
                Column {
                    TitleBarView()
                    ContentView()
                }
            }
        }
        // setContent only records the UI; the composition appears once the ComposeView is
        // installed as the activity's content view.
        setContentView(composeView)

    }

    @Composable
    fun ContentView(){
        Column(modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start) {
            // Modifiers apply outside-in: the 16dp horizontal padding comes before background, so
            // the gray fill sits inside the inset. With no fillMaxWidth, the box is only as wide
            // as its text plus that padding.
            Box(
                modifier = Modifier
                    .height(34.dp)
                    .padding(16.dp, 0.dp)
                    .background(colorResource(id = R.color.new_gray)),
                contentAlignment = Alignment.CenterStart
            ) {
                Text(
                    text = getString(R.string.phone_reminder),
                    fontSize = 12.sp,
                    color = colorResource(id = R.color.color_7c7c7e),
                    textAlign = TextAlign.Center
                )
            }
            // Each lambda discards the Boolean that the Switch passes and calls a toggle on the
            // view model. What the switch then shows depends on the view model property read when
            // this composes.
            SwitchBarView(getString(R.string.sound),viewModel.isSoundActivated){
                viewModel.turnSoundOnOrOff()
            }
            SwitchBarView(getString(R.string.shake),viewModel.isVibrationActivated){
                viewModel.turnVibrationOnOrOff()
            }
            // Adds a 4dp gap that splits the sound and shake pair from the screen-always-on and
            // black-mode pair.
            Spacer(modifier = Modifier.height(4.dp))
            SwitchBarView(getString(R.string.screen_always_on),viewModel.isScreenStaysOn){
                viewModel.turnScreenStaysOnOnOrOff()
            }
            SwitchBarView(getString(R.string.black_mode),viewModel.isBlackMode){
                viewModel.turnBlackModeOnOnOrOff()
            }
        }
    }

    @Composable
    private fun SwitchBarView(
        title: String,
        checked: Boolean,
        onCheckedChange: ((Boolean) -> Unit)?
    ) {
        // Here background comes before padding, so the white fills the full 48dp-tall row while
        // the content is inset 16dp. SpaceBetween pushes the title to the left edge and the switch
        // to the right.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .background(colorResource(id = R.color.white))
                .padding(16.dp, 0.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = title)
            // The thumb and track both use the theme's primary color when checked. A
            // checkedTrackAlpha of 1f makes the track fully opaque rather than using the default
            // translucent track.
            Switch(
                checked = checked,
                onCheckedChange = onCheckedChange,
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colors.primary,
                    checkedTrackColor = MaterialTheme.colors.primary,
                    checkedTrackAlpha = 1f
                )
            )
        }
    }

    @Composable
    fun TitleBarView(){
        // The back icon's onClick calls finish(), which closes this activity. Elevation 0dp drops
        // the bar's shadow, so the white bar sits flush with the content.
        TopAppBar(
            title = {
                Text(text = getString(R.string.setting), fontSize = 18.sp, fontWeight = FontWeight.Bold, style = typography.subtitle1)
            },
            navigationIcon = {
                IconButton(onClick = { finish() }) {
                    Icon(painter = painterResource(id = R.drawable.icon_goback), contentDescription = "icon_goback")
                }
            },
            backgroundColor = Color.White,
            contentColor = colorResource(id = R.color.color_242328),
            elevation = 0.dp
        )
    }

}
