/*
 * Shows and edits a user's activity privacy options: who can see activities, and whether start and
 * end points are hidden, with a hide distance. Callers get an Intent from getIntent, which carries
 * the current values as extras. When Util.isCN() is true, it opens a Flutter page instead and
 * returns null. onCreate copies the extras into the view model, and the Compose screen reads and
 * writes those view-model values. The back callback returns the values as a RESULT_OK result, and
 * the radio group converts between stored status codes and its own row order in both directions.
 */
package com.melnevel.globalapp.more.accountsetting

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Scaffold
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.flutter.IgpPlugin
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.theme.typography
import java.io.Serializable

class PrivacySettingActivity : BaseActivity<PrivacySettingViewModel>() {

    companion object {
        /**
         * The RESULT_ keys below use the same strings as these INTENT_ keys, so a caller can read
         * the result with the names it sent.
         */
        private const val INTENT_ACTIVITY_PRIVACY_STATUS = "activity_privacy_status"
        private const val INTENT_IS_HIDE_START_AND_END_POINTS = "is_hide_start_and_end_points"
        const val INTENT_HIDE_DISTANCE = "hide_distance"
        const val RESULT_ACTIVITY_PRIVACY_STATUS = "activity_privacy_status"
        const val RESULT_IS_HIDE_START_AND_END_POINTS = "is_hide_start_and_end_points"
        const val RESULT_HIDE_DISTANCE = "hide_distance"
        fun getIntent(
            activity: Activity,
            activityPrivacyStatus: Int,
            isHideStartAndEndPoints: Boolean,
            hideDistance: Int? = null
        ): Intent? {
            // Callers must handle null: on this branch nothing is built for
            // startActivityForResult, and the current values are not passed, because the Flutter
            // page gets an empty map.
            if (Util.isCN()) {
                IgpPlugin.sInstance.jumpToFlutterPage(
                    activity,
                    "privacy_setting_page",
                    HashMap()
                )
                return null
            }
            val intent = Intent(activity, PrivacySettingActivity::class.java)
            intent.putExtra(INTENT_ACTIVITY_PRIVACY_STATUS, activityPrivacyStatus)
            intent.putExtra(INTENT_IS_HIDE_START_AND_END_POINTS, isHideStartAndEndPoints)
            // Int? has no putExtra overload of its own, so the cast selects the Serializable one;
            // a null distance is stored as null and reads back as 0 through getIntExtra in
            // onCreate.
            intent.putExtra(INTENT_HIDE_DISTANCE, hideDistance as Serializable?)

            return intent
        }
    }

    /**
     * NONE skips locking, so the delegate computes the value once, on first read, and should only
     * be read from one thread.
     */
    private val isMetric: Boolean by lazy(LazyThreadSafetyMode.NONE, IsMetricDistance)

    @Composable
    private fun PrivacySelectRadioButton(
        selectedIndex: Int,
        onSelected: (selectedIndex: Int) -> Unit
    ) {
        // Holds the row index, not the stored code; it starts at row 0 and stays there until the
        // LaunchedEffect below has run once.
        val state = remember {
            mutableStateOf(0)
        }
        // Re-keyed on the stored status, so a new value from the view model moves the selection
        // again. Stored 0 maps to row 0 and 2 to row 1; any other value, including 1, maps to row
        // 2.
        LaunchedEffect(selectedIndex) {
            state.value = when (selectedIndex) {
                0 -> {//公开
                    0
                }
                2 -> {
                    1
                }
                else -> {
                    2
                }
            }
        }
        // The list order fixes the row indices that the mapping above and the reverse mapping in
        // PrivacySettingContent both depend on.
        val options = arrayListOf(
            getString(R.string.open),
            getString(R.string.secret),
            getString(R.string.only_attention_user_can_see)
        )
        Column(modifier = Modifier
            .fillMaxWidth()
            .background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            options.forEachIndexed { index, option ->
                RadioButtonItem(option, index, state.value,{
                    // Updates the local row index first, so the radio moves at once, then reports
                    // the row index; the caller converts it back to a stored code.
                    state.value = index
                    onSelected(index)
                })
            }
        }
    }

    @Composable
    private fun PrivacySettingContent(values: PaddingValues){
        Box(modifier = Modifier
            .fillMaxSize()
            .background(colorResource(id = R.color.new_gray))
            .padding(values),
            contentAlignment = Alignment.TopStart) {
            Column(modifier = Modifier.fillMaxWidth()) {

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color(0xFFF9F9F9))
                        .padding(horizontal = 16.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = getString(R.string.activity_privacy_status),
                        color = colorResource(id = R.color.color_7c7c7e),
                        fontSize = 12.sp
                    )
                }
                // Passes the stored code, not a row index; PrivacySelectRadioButton does the
                // conversion itself.
                PrivacySelectRadioButton(
                    selectedIndex = viewModel.activityPrivacyStatus,
                    // Row to stored status, as the rows show it: 0 open, 1 secret (2), 2 only followed users (1).
                    onSelected = { viewModel.setActivityPrivacyStatus(listOf(0, 2, 1)[it]) }
                )
                Spacer(modifier = Modifier.height(4.dp))
                // Turning the switch on sets a default distance of 200 before the flag is set, and
                // turning it off resets the distance to 0, so a hidden setting never keeps an old
                // distance.
                HideStartAndEndPointsSetting(
                    text = getString(R.string.start_end_points_hide),
                    checked = viewModel.isHideStartAndEndPoints,
                    onCheckedChange = {
                        viewModel.setHideDistance(if (it) 200 else 0)
                        viewModel.setHideStartAndEndPoints(it)
                    },
                    hideDistance = viewModel.hideDistance,
                    onValueChangeFinished ={
                       viewModel.setHideDistance(it)
                    }
                )
            }
        }
    }

    @Composable
    private fun PrivacySettingScreen(){
        // The arrow goes through the dispatcher rather than calling finish, so it runs the same
        // callback as the system back gesture and still delivers the result.
        Scaffold(topBar = { PrivacySettingTopBar { onBackPressedDispatcher.onBackPressed() } }) {
            PrivacySettingContent(values = it)
        }
    }

    @Composable
    private fun PrivacySettingTopBar(onBackClicked: () -> Unit) {
        TopAppBar(
            title = {
                Text(text = getString(R.string.privacy_setting), style = typography.subtitle1)
            },
            navigationIcon = {
                IconButton(onClick = onBackClicked) {
                    Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
                }
            },
            backgroundColor = colorResource(id = R.color.white),
            contentColor = colorResource(id = R.color.color_242328),
            elevation = 0.dp
        )
    }

    @Composable
    fun RadioButtonItem(text: String, index: Int, selectedOption: Int, onSelected: () -> Unit) {
        // Per-row timestamp for the click throttle; it survives recomposition but is lost when the
        // row leaves composition.
        var lastClickTime by remember { mutableStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        Row(modifier = Modifier
            .fillMaxWidth()
            .clickable(interactionSource = interactionSource,
                indication = ripple(color = colorResource(id = R.color.text_pressed)),
                enabled = true,
                onClick = {
                    // ignore repeated clicks within 800 ms
                    val currentTime = System.currentTimeMillis()
                    if (currentTime - lastClickTime >= 800) {
                        // Only a click that passes the check updates the timestamp. Example:
                        // clicks at 0, 500 and 900 ms fire at 0 and 900 only.
                        lastClickTime = currentTime
                        onSelected()
                    }
                })
            .padding(16.dp),
             horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
            // The radio's own onClick calls onSelected directly, so taps on the circle are not
            // throttled by the row's 800 ms check.
            RadioButton(
                selected = index == selectedOption,
                onClick = { onSelected() },
                colors = RadioButtonDefaults.colors(selectedColor = MaterialTheme.colors.primary, unselectedColor = Color(0xFF767676)),
                modifier = Modifier
                    .size(16.67.dp)
                    .clip(CircleShape)
            )
            Spacer(modifier = Modifier.width(9.67.dp))
            Text(
                text = text,
                color = colorResource(id = if (index == selectedOption) R.color.color_ff3c1f else R.color.color_494A4E),
                fontSize = 14.sp
            )
        }
    }

    //隐藏起点终点设置
    @Composable
    fun HideStartAndEndPointsSetting(
        text: String,
        checked: Boolean,
        onCheckedChange: (Boolean) -> Unit,
        hideDistance: Int,
        onValueChangeFinished: (Int) -> Unit
    ) {
        // The switch row sits above; the remembered slider state below is only synced from
        // hideDistance and is not drawn.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    color = Color(0xDD000000),
                    fontSize = 14.sp
                )
                Switch(
                    checked = checked,
                    onCheckedChange = onCheckedChange,
                    colors = SwitchDefaults.colors(
                        checkedThumbColor = Color(0xFFFFFFFF),
                        checkedTrackColor = MaterialTheme.colors.primary,
                        checkedTrackAlpha = 1f
                    )
                )
            }

            var sliderPosition by remember { mutableStateOf(0f) }
            var hideDistanceNew by remember { mutableStateOf(0) }
            LaunchedEffect(hideDistance) {
                // Integer division happens before the float conversion, so 600 gives 3.0 and 250
                // gives 1.0; the position counts whole 200-unit steps.
                sliderPosition = (hideDistance / 200).toFloat()
                hideDistanceNew = hideDistance
            }
        }
    }

    /**
     * Maps each multiple of 200 from 0 to 1400 to eighths, e.g. 600 gives "3/8". Any other value,
     * such as 1600, 250 or a negative one, gives "1".
     */
    private fun getFraction(hideDistance: Int) = when(hideDistance){
        0 -> "0"
        200 -> "1/8"
        400 -> "1/4"
        600 -> "3/8"
        800 -> "1/2"
        1000 -> "5/8"
        1200 -> "3/4"
        1400 -> "7/8"
        else -> "1"
    }

    override fun initViewModel(): PrivacySettingViewModel {
        // Uses the activity-scoped viewModels delegate, so the same instance is returned for this
        // activity across configuration changes.
        return viewModels<PrivacySettingViewModel>().value
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing extras fall back to status 0, points shown, and distance 0; these setters run
        // before setContent, so the first composition already sees them.
        viewModel.setActivityPrivacyStatus(intent.getIntExtra(INTENT_ACTIVITY_PRIVACY_STATUS, 0))
        viewModel.setHideStartAndEndPoints(intent.getBooleanExtra(INTENT_IS_HIDE_START_AND_END_POINTS, false))
        viewModel.setHideDistance(intent.getIntExtra(INTENT_HIDE_DISTANCE, 0))
        // Registered with this activity as lifecycle owner, and always enabled, so every back
        // press ends here. This callback, not the default handler, closes the screen.
        onBackPressedDispatcher.addCallback(this){
            LogUtils.d("onBackPressedDispatcher")
            val result = Intent()
            // Reads the view model at the moment back is pressed, so the result reflects the
            // latest edits, including the switch's default distance.
            result.putExtra(RESULT_ACTIVITY_PRIVACY_STATUS, viewModel.activityPrivacyStatus)
            result.putExtra(RESULT_IS_HIDE_START_AND_END_POINTS, viewModel.isHideStartAndEndPoints)
            result.putExtra(RESULT_HIDE_DISTANCE, viewModel.hideDistance)
            setResult(Activity.RESULT_OK, result)
            finish()
        }
        setContent {
            PrivacySettingScreen()
        }
    }
}
