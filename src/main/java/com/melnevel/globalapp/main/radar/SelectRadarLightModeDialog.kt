/*
 * Presents a bottom-sheet dialog for choosing one of six numeric light-mode codes, 4 through 9,
 * and reports each choice through a callback. newInstance stores the starting code in the fragment
 * arguments. onCreateView inflates a data-binding layout and copies that code into Compose state.
 * onStart pins the window to the bottom of the screen at full width, and onViewCreated fills the
 * layout's Compose view with a header and one LightModeItem row per code. Clicking a row writes
 * its code into that state, which redraws the selection, then invokes onRadarLightModeChange with
 * the code.
 */
package com.melnevel.globalapp.main.radar

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogSelectRouteMethodModeBinding
import com.melnevel.globalapp.theme.QiWuTheme

class SelectRadarLightModeDialog : DialogFragment() {
    lateinit var binding: DialogSelectRouteMethodModeBinding

    companion object {
        private const val INIT_MODE = "INIT_MODE"
        /**
         * Puts the code under INIT_MODE so onCreateView can restore it into radarMode; any Int is
         * accepted, and a code outside 4..9 leaves no row checked.
         */
        fun newInstance(mode: Int): SelectRadarLightModeDialog {
            val fragment = SelectRadarLightModeDialog()
            val bundle = Bundle()
            bundle.putInt(INIT_MODE, mode)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Compose state, so each assignment recomposes the rows whose isChecked compares against it.
     * It stays 5 only when the fragment has no arguments at all.
     */
    var radarMode by mutableStateOf(5)

    /**
     * Called with the newly chosen code after radarMode is set. When null, a click still moves the
     * selection but notifies nothing, and the dialog stays open.
     */
    var onRadarLightModeChange: ((Int) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment machinery adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_select_route_method_mode,
            container,
            false
        )
        // Bundle.getInt returns 0 for a missing key, so arguments without INIT_MODE would leave
        // every row unchecked.
        arguments?.let {
            radarMode = it.getInt(INIT_MODE)
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()

        // Window settings are applied here rather than in onCreateView because the dialog and its
        // window exist by the time super.onStart returns.
        val window = dialog!!.window!!
        val attr = window.attributes
        attr.width = ViewGroup.LayoutParams.MATCH_PARENT
        attr.height = ViewGroup.LayoutParams.WRAP_CONTENT
        attr.gravity = Gravity.BOTTOM
        window.attributes = attr
        // A transparent window background lets the rounded top corners drawn by the Compose column
        // show instead of a rectangular frame.
        window.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // Both the header and the rows read radarMode inside this content lambda, so a change
            // to it re-renders the check marks without rebuilding the view.
            selectRouteMethodCompose.setContent {
                Column(
                    modifier = Modifier
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp
                            )
                        )
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // IntrinsicSize.Min sizes the row to its tallest child, keeping the title
                    // vertically centred against the close button.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(IntrinsicSize.Min)
                            .padding(horizontal = 16.dp)
                            .padding(top = 16.dp),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = stringResource(id = R.string.light_mode),
                            color = Color(0xFF242328),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                        IconButton(onClick = { dismiss() }) {
                            Icon(
                                Icons.Filled.Close,
                                contentDescription = null,
                                tint = Color(0xFF8F8F8F)
                            )
                        }
                    }
                    // Rows appear in the order 5, 6, 7, 8, 9 and then 4. Each row's checked state
                    // and its click write use the same literal code, so editing one without the
                    // other would desynchronise the selection.
                    LightModeItem(
                        R.mipmap.ic_always_on,
                        stringResource(id = R.string.constant_light_mode),
                        radarMode == 5,
                        { radarMode = 5; onRadarLightModeChange?.invoke(5) }
                    )
                    LightModeItem(
                        R.mipmap.ic_convoy_mode,
                        stringResource(id = R.string.convoy_mode),
                        radarMode == 6,
                        { radarMode = 6; onRadarLightModeChange?.invoke(6) }
                    )
                    LightModeItem(
                        R.mipmap.ic_breathing_pattern,
                        stringResource(id = R.string.breathing_mode),
                        radarMode == 7,
                        { radarMode = 7; onRadarLightModeChange?.invoke(7) }
                    )
                    LightModeItem(
                        R.mipmap.ic_flashing_at_night,
                        stringResource(id = R.string.night_brightness_flickering),
                        radarMode == 8,
                        { radarMode = 8; onRadarLightModeChange?.invoke(8) }
                    )
                    LightModeItem(
                        R.mipmap.ic_flashing_during_the_day,
                        stringResource(id = R.string.day_brightness_flickering),
                        radarMode == 9,
                        { radarMode = 9; onRadarLightModeChange?.invoke(9) }
                    )
                    LightModeItem(
                        R.mipmap.ic_lights_off,
                        stringResource(id = R.string.single_radar_mode),
                        radarMode == 4,
                        { radarMode = 4; onRadarLightModeChange?.invoke(4) }
                    )
                }
            }
        }
    }

    /**
     * The fragment is first removed from the manager and then shown. Any exception from either
     * step is only printed, in which case the dialog is not displayed and the caller is not told.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        runCatching {
            manager.beginTransaction().remove(this).commit()
            super.show(manager, tag)
        }.onFailure {
            it.printStackTrace()
        }
    }
}

/**
 * Labels keyed by the same codes the dialog rows use; a lookup of any other code returns null.
 * Iteration follows insertion order, so 9 comes before 8.
 */
val taillightModeMap = mapOf(
    0x05 to R.string.constant_light_mode,
    0x06 to R.string.convoy_mode,
    0x07 to R.string.breathing_mode,
    0x09 to R.string.day_brightness_flickering,
    0x08 to R.string.night_brightness_flickering,
    0x04 to R.string.single_radar_mode
)

/**
 * Icons keyed by the same six codes and matched to the same resources as the dialog rows, so a
 * code's icon here agrees with its label in taillightModeMap.
 */
val taillightModeImageMap = mapOf(
    0x05 to R.mipmap.ic_always_on,
    0x06 to R.mipmap.ic_convoy_mode,
    0x07 to R.mipmap.ic_breathing_pattern,
    0x09 to R.mipmap.ic_flashing_during_the_day,
    0x08 to R.mipmap.ic_flashing_at_night,
    0x04 to R.mipmap.ic_lights_off
)

@Composable
fun LightModeItem(
    imageResourceId: Int,
    name: String,
    isChecked: Boolean,
    onClick: () -> Unit
) {
    QiWuTheme {
        // Modifier order matters: the background is drawn before padding so the highlight spans
        // the full row width, and clickable also sits before padding so the touch target covers
        // the padded edges.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(if (isChecked) Color(0xFFF9F9F9) else Color.White)
                .clickable { onClick() }
                .padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = imageResourceId),
                    contentDescription = ""
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = name,
                    color = Color(0xFF242328),
                    fontSize = 14.sp
                )
            }
            // The radio button shares the row's onClick, so tapping either the row or the button
            // selects the same code.
            RadioButton(
                selected = isChecked,
                onClick = onClick,
                colors = RadioButtonDefaults.colors(
                    selectedColor = MaterialTheme.colors.primary,
                    unselectedColor = Color(0xFFD9D9D9)
                )
            )
        }
    }
}
