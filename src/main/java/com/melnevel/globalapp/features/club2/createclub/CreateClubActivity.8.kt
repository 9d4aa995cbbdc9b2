package com.melnevel.globalapp.features.club2.createclub

import android.app.Activity
import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import kotlinx.coroutines.delay

class CreateClubActivity : BaseActivity<CreateClubViewModel>() {

    companion object {
        /**
         * clubId defaults to null and isCaptain to true when the caller omits them.
         */
        fun start(activity: Activity, clubId: Long? = null, isCaptain: Boolean = true) {
            val intent = Intent(activity, CreateClubActivity::class.java)
            intent.putExtra("extra_club_id", clubId)
            intent.putExtra("extra_is_captain", isCaptain)
            activity.startActivity(intent)
        }
    }

    @Composable
    private fun GetPhoneCode(modifier: Modifier = Modifier, onGetCodeClick: () -> Boolean) {
        val count = remember { mutableStateOf(0) }
        val isCounting = remember { mutableStateOf(false) }

        // Keyed on the counting flag, so the effect restarts each time the flag flips; a run that
        // starts with the flag false does nothing.
        LaunchedEffect(isPhoneCodeCounting(isCounting)) {
            if (isCounting.value) {
                // Shows 59 down to 0, one step per second; the flag clears about 60 s after the
                // start, which brings the clickable label back.
                repeat(60) {
                    setPhoneCodeCount(count, 60 - (it + 1))
                    delay(1000)
                }
                setPhoneCodeCounting(isCounting, false)
            }
        }

        if (!isPhoneCodeCounting(isCounting)) {
            // Every click, even an ignored one, resets mLastClickTime, so clicks spaced less than
            // 800 ms apart keep being ignored.
            var mLastClickTime = remember { 0L }
            val intervalTime = 800
            Box(
                modifier =
                    modifier.clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        enabled = true,
                        onClick = {
                            // Ignore clicks that follow the previous one within intervalTime ms
                            val nowTime = System.currentTimeMillis()
                            if (nowTime - mLastClickTime > intervalTime) {
                                // The countdown starts only when the callback returns true; on
                                // false the label stays clickable.
                                if (onGetCodeClick()) {
                                    startCountdown(isCounting)
                                }
                            }
                            mLastClickTime = nowTime
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(R.string.obtain_captcha),
                    color = colorResource(R.color.color_FF4B27),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        } else {
            // This branch has no click handler, so no new code can be requested during the
            // countdown.
            Box(modifier = modifier, contentAlignment = Alignment.Center) {
                Text(
                    text = "${getPhoneCodeCount(count)}s",
                    color = Color.Black.copy(alpha = 0.4f),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
            }
        }
    }

    private fun getPhoneCodeCount(state: MutableState<Int>): Int = state.value

    private fun setPhoneCodeCount(state: MutableState<Int>, value: Int) {
        state.value = value
    }

    private fun isPhoneCodeCounting(state: MutableState<Boolean>): Boolean = state.value

    private fun setPhoneCodeCounting(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    private fun startCountdown(state: MutableState<Boolean>) {
        setPhoneCodeCounting(state, true)
    }

}
