/*
 * Shows a centered card dialog with a bold title, a two-line hint and one or two buttons, all
 * built in Compose inside a DialogFragment. Callers create it through newInstance, which stores a
 * boolean flag in the arguments bundle; the lazy isCreekWatch reads it back and decides whether
 * the detailed-reason row is drawn. Tapping that row starts a coroutine in lifecycleScope that
 * fetches a URL, hands it to toWeb to open a web activity, and then closes the dialog. The lower
 * button only dismisses, and onStart widens the window and clears its background so that only the
 * Compose card is visible.
 */
package com.melnevel.globalapp.dialog

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.activity.v3.web.WebFrameActivitySimple
import com.melnevel.globalapp.bean.v3.web.WebFrameSettings
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.NewApiService
import java.io.Serializable
import kotlinx.coroutines.launch

class NoDeviceFoundDialog : DialogFragment() {

    /**
     * Evaluated on first access, which happens during composition. It is false when the fragment
     * has no arguments, for example when it was built with the plain constructor instead of
     * newInstance.
     */
    private val isCreekWatch by lazy {
        arguments?.getBoolean(ARGUMENTS_IS_CREEK_WATCH) ?: false
    }

    companion object {
        private const val ARGUMENTS_IS_CREEK_WATCH = "arguments_is_creek_watch"
        /**
         * The flag goes into the arguments bundle instead of a field because Fragment keeps its
         * arguments when the system recreates it, so the dialog shows the same buttons after
         * recreation.
         */
        fun newInstance(isCreekWatch: Boolean): NoDeviceFoundDialog {
            val dialog = NoDeviceFoundDialog()
            val bundle = Bundle()
            bundle.putBoolean(ARGUMENTS_IS_CREEK_WATCH, isCreekWatch)
            dialog.arguments = bundle
            return dialog
        }
    }

    /**
     * Builds a WebFrameSettings for the given URL and passes it to WebFrameActivitySimple under
     * the "settings" extra. requireActivity throws if the fragment is no longer attached, which is
     * why the click handler calls this before dismissing.
     */
    fun toWeb(url: String) {
        val webFrameSettings = WebFrameSettings()
        LogUtils.d("常见问题详情URL = $url")
        webFrameSettings.let {
            it.url = url
            it.title = getString(R.string.problem_details)
            it.noActionBar = true
            it.backEnable = true
        }
        startActivity(
            Intent(requireActivity(), WebFrameActivitySimple::class.java).apply {
                // The cast selects the Serializable overload of putExtra. It throws
                // ClassCastException at runtime unless WebFrameSettings implements Serializable.
                putExtra("settings", webFrameSettings as Serializable)
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole dialog body is a ComposeView returned as the fragment's root view; no XML
        // layout is inflated.
        return ComposeView(requireContext()).apply {
            setContent {
                // This outer Box fills the window, which onStart makes full width, and centers the
                // 270dp card inside it.
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally,
                        modifier = Modifier
                            .width(270.dp)
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(8.dp)
                            )
                    ) {
                        Spacer(modifier = Modifier.height(24.dp))
                        Text(
                            text = getString(R.string.device_was_not_found),
                            color = colorResource(id = R.color.color_242328),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )
                        Spacer(modifier = Modifier.height(12.dp))
                        // Both string resources are joined with a newline into a single centered
                        // Text, so they wrap as one block with a 20sp line height.
                        Text(
                            text = getString(R.string.current_device_powered_and_close_phone) + "\n" + getString(
                                R.string.restarting_device_and_bluetooth
                            ),
                            color = colorResource(id = R.color.color_494A4E),
                            fontSize = 14.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 20.sp
                        )

                        Spacer(modifier = Modifier.height(24.dp))


                        // When the flag is true, this divider and the detailed-reason row are not
                        // composed, and only the dismiss button stays under the text.
                        if (!isCreekWatch) {
                            Divider(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(.5f.dp), color = Color(0xFFEEEEEE)
                            )
                            // Clicks within 800 ms of the previous one are ignored
                            var lastClickTime by remember { mutableStateOf(0L) }
                            Box(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp)
                                    .clickable {
                                        System.currentTimeMillis().let {
                                            // lastClickTime starts at 0, so the first click always
                                            // passes. Example: a click at 10,000 ms stores 10,000.
                                            // A click at 10,500 gives 9,700, which is less than
                                            // 10,000, so it is ignored. A click at 10,800 gives
                                            // exactly 10,000 and is accepted.
                                            if (it - 800 >= lastClickTime) {
                                                lifecycleScope.launch {
                                                    kotlin
                                                        .runCatching {
                                                            // runCatching catches any exception thrown here,
                                                            // including one from a null data. On failure
                                                            // onSuccess is skipped, so no page opens and the
                                                            // dialog still closes below.
                                                            NewApiService.getInstance().getSystemDescriptionsUrl(15).data.url
                                                        }.onSuccess {
                                                            toWeb(it)
                                                        }
                                                    // Runs after toWeb so the fragment is still attached
                                                    // when toWeb calls requireActivity. The app may be in
                                                    // the background by now, so state loss is allowed.
                                                    dismissAllowingStateLoss()
                                                }
                                                // The time is stored as soon as the coroutine is
                                                // launched, not when it finishes, so a second tap
                                                // while the URL is still loading is also debounced.
                                                lastClickTime = it
                                            }
                                        }
                                    },
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = getString(R.string.view_detailed_reason),
                                    color = colorResource(id = R.color.color_ff3c1f),
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Medium
                                )
                            }
                        }

                        Divider(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(.5f.dp), color = Color(0xFFEEEEEE)
                        )

                        // This is a separate remembered state from the one in the detailed-reason
                        // row, so each button keeps its own 800 ms window.
                        var lastClickTime by remember { mutableStateOf(0L) }

                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp)
                                .clickable {
                                    System.currentTimeMillis().let {
                                        if (it - 800 >= lastClickTime) {
                                            // This is a plain dismiss, not the state-loss variant,
                                            // and it runs on the main thread directly from the
                                            // click while the dialog is in front.
                                            dismiss()
                                            lastClickTime = it
                                        }
                                    }
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = getString(R.string.i_know),
                                color = Color(0xFF4E2B2B),
                                fontSize = 17.sp,
                                fontWeight = FontWeight.Medium
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Window attributes are set here because the dialog and its window exist by onStart. Applying
     * them earlier would find dialog or window still null.
     */
    override fun onStart() {
        super.onStart()
        dialog?.window?.let {
            val layoutParams = it.attributes
            layoutParams.gravity = Gravity.CENTER
            // A MATCH_PARENT width lets the Compose Box span the screen and center the fixed-width
            // card itself. WRAP_CONTENT height keeps the window as tall as the card.
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT
            it.attributes = layoutParams
            // A transparent window background hides the platform's default dialog frame, so only
            // the white rounded Column is drawn.
            it.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        }
    }
}
