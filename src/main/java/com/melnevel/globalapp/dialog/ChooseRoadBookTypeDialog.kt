/*
 * Shows a bottom sheet that offers four road-book categories and a cancel row, built with Compose
 * inside a DialogFragment. The host creates it with newInstance and sets
 * onSelectItemClickListener. Tapping a category row passes the matching RoadBookType to that
 * callback and then dismisses the dialog, while the cancel row only dismisses. Each row ignores
 * repeated taps by keeping its own timestamp. onStart then pins the window to the screen bottom at
 * full width with a transparent background, so only the white cards are visible.
 */
@file:Suppress("DEPRECATION_ERROR")

package com.melnevel.globalapp.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple.rememberRipple
import androidx.compose.runtime.Composable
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
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R

/**
 * Instances are made through newInstance; the public constructor lets the system recreate the dialog.
 */
class ChooseRoadBookTypeDialog constructor() : DialogFragment() {

    /**
     * Host callback for a chosen category. If it is null, a tap still dismisses the dialog but
     * reports nothing. It is a plain field and is not saved in arguments or instance state, so a
     * dialog recreated by the system has it null until the host sets it again.
     */
    var onSelectItemClickListener: ((type: RoadBookType) -> Unit)? = null

    /**
     * Each constant matches exactly one category row in onCreateView and is the value passed to
     * the listener. Cancel has no constant.
     */
    enum class RoadBookType {
        Search,Recommend, My, Collected
    }

    companion object {
        /**
         * Takes no arguments, so nothing is stored in the fragment's arguments Bundle.
         */
        fun newInstance() = ChooseRoadBookTypeDialog()
    }

    /**
     * Draws one full-width row 48 dp tall with its title centred. The ripple is unbounded and
     * tinted with text_pressed.
     */
    @Composable
    private fun Item(title: String, onClick: () -> Unit) {
        // Holds the time of the last accepted click. It starts at 0, so the first tap always
        // passes. Because it is remembered per Item call, each row debounces on its own, and two
        // different rows can both fire within 800 ms.
        var lastClickTime by remember { mutableStateOf(0L) }
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(48.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = rememberRipple(
                        bounded = false,
                        color = colorResource(id = R.color.text_pressed)
                    ),
                    enabled = true,
                    onClick = {
                        // ignore clicks that come within 800 ms of the last handled one
                        val currentTimeMillis = System.currentTimeMillis()
                        if (currentTimeMillis - 800 >= lastClickTime) {
                            // Worked example: a tap at 10000 is accepted and stored. A tap at
                            // 10500 is dropped because 10500 - 800 = 9700 is less than 10000. A
                            // tap at 10800 is accepted. The time is stored only after onClick
                            // returns.
                            onClick()
                            lastClickTime = currentTimeMillis
                        }
                    },
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = title,
                color = colorResource(id = R.color.color_242328),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                Box(
                    modifier = Modifier.fillMaxWidth(),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The 4 dp side padding keeps the cards off the screen edges, since onStart
                    // makes the window as wide as the screen.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 4.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // First card holds the four category rows in a fixed order. Each row calls
                        // the listener before dismiss, so the host receives the type while the
                        // fragment is still shown.
                        Column(
                            modifier = Modifier.background(
                                color = Color.White,
                                shape = RoundedCornerShape(4.dp)
                            ),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start,
                        ) {
                            Item(title = getString(R.string.search_road_book)) {
                                this@ChooseRoadBookTypeDialog.onSelectItemClickListener?.invoke(RoadBookType.Search)
                                dismiss()
                            }

                            // A 0.8 dp divider line. The same spacer sits between each pair of
                            // category rows, giving three in total.
                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(0.8.dp)
                                    .background(colorResource(id = R.color.divider_line_color))
                            )

                            Item(title = getString(R.string.recommend)) {
                                this@ChooseRoadBookTypeDialog.onSelectItemClickListener?.invoke(RoadBookType.Recommend)
                                dismiss()
                            }

                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(0.8.dp)
                                    .background(colorResource(id = R.color.divider_line_color))
                            )

                            Item(title = getString(R.string.mine)) {
                                this@ChooseRoadBookTypeDialog.onSelectItemClickListener?.invoke(RoadBookType.My)
                                dismiss()
                            }

                            Spacer(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(0.8.dp)
                                    .background(colorResource(id = R.color.divider_line_color))
                            )

                            Item(title = getString(R.string.collected)) {
                                this@ChooseRoadBookTypeDialog.onSelectItemClickListener?.invoke(RoadBookType.Collected)
                                dismiss()
                            }
                        }

                        // This 4 dp gap separates the category card from the cancel card. The last
                        // Spacer leaves the same gap under cancel at the bottom of the screen.
                        Spacer(
                            modifier = Modifier
                                .height( 4.dp)
                        )

                        Box(
                            modifier = Modifier.background(
                                color = Color.White,
                                shape = RoundedCornerShape(4.dp)
                            ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // Cancel only dismisses and never calls the listener, so the host gets
                            // no callback when the user backs out.
                            Item(title = getString(R.string.cancel)) {
                                dismiss()
                            }
                        }

                        Spacer(
                            modifier = Modifier
                                .height( 4.dp)
                        )
                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // When the fragment has no dialog or window, nothing is changed and the default window
        // layout stays.
        dialog?.let {
            val window = it.window
            if (window != null) {
                val params = window.attributes
                // Bottom gravity, MATCH_PARENT width and WRAP_CONTENT height together make a strip
                // along the bottom of the screen whose height follows the two cards.
                params.gravity = Gravity.BOTTOM
                params.width = WindowManager.LayoutParams.MATCH_PARENT
                params.height = WindowManager.LayoutParams.WRAP_CONTENT
                window.attributes = params
                // A transparent window background hides the default dialog frame, so the rounded
                // white cards and the gaps between them show over the content beneath.
                window.setBackgroundDrawable(android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT))
                // Applies the BottomDialog_Animation style to the window's show and hide
                // transitions.
                window.setWindowAnimations(R.style.BottomDialog_Animation)
            }
        }
    }
}
