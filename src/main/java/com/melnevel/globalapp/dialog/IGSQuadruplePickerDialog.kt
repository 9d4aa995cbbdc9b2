/*
 * Shows a dialog where the user picks four string values from four side-by-side scrolling pickers,
 * with dash text between them, and reports the chosen values through a listener. newInstance packs
 * every setting into the fragment's arguments Bundle, and onCreate copies them back into fields,
 * so the dialog must be built through newInstance before it is shown. onCreateView builds a
 * Compose layout in which each picker writes the user's choice into its own selectedValue field.
 * The confirm action then sends either those choices or the defaults to the listener. onStart
 * turns the window into a full-width sheet pinned to the bottom of the screen.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.uic.compose.PickerViewContainer

class IGSQuadruplePickerDialog : DialogFragment() {

    /**
     * This is set only as a field and is not stored in the arguments Bundle, so a fragment the
     * system recreates from its arguments starts with a null listener, and confirm then notifies
     * no one.
     */
    var listener: Listener? = null

    interface Listener {
        /**
         * The values arrive in the order of the pickers from left to right.
         */
        fun onConfirm(firstValue: String, secondValue: String, thirdValue: String, fourthValue: String)
    }

    private var title: String? = null
    private var dataSource1: Array<String>? = null
    private var dataSource2: Array<String>? = null
    private var dataSource3: Array<String>? = null
    private var dataSource4: Array<String>? = null
    private var defaultValue1: String? = null
    private var defaultValue2: String? = null
    private var defaultValue3: String? = null
    private var defaultValue4: String? = null
    private var enDash: String? = null
    private var midEnDash: String? = null

    /**
     * Each of these stays null until its picker's change callback runs, and confirm falls back to
     * the matching default for any that are still null.
     */
    private var selectedValue1: String? = null
    private var selectedValue2: String? = null
    private var selectedValue3: String? = null
    private var selectedValue4: String? = null

    companion object {
        private const val TITLE_ARG = "title"
        private const val DATA_SOURCE1_ARG = "dataSource1"
        private const val DATA_SOURCE2_ARG = "dataSource2"
        private const val DATA_SOURCE3_ARG = "dataSource3"
        private const val DATA_SOURCE4_ARG = "dataSource4"
        private const val DEFAULT_VALUE1_ARG = "default_value1"
        private const val DEFAULT_VALUE2_ARG = "default_value2"
        private const val DEFAULT_VALUE3_ARG = "default_value3"
        private const val DEFAULT_VALUE4_ARG = "default_value4"
        private const val EN_DASH_ARG = "en_dash"
        private const val MID_EN_DASH_ARG = "mid_en_dash"

        /**
         * Putting every value in the arguments Bundle, instead of in fields, lets the settings
         * survive the fragment being destroyed and recreated, because onCreate reads them back
         * from the same keys.
         */
        fun newInstance(
            title: String,
            dataSource1: Array<String>,
            dataSource2: Array<String>,
            dataSource3: Array<String>,
            dataSource4: Array<String>,
            defaultValue1: String,
            defaultValue2: String,
            defaultValue3: String,
            defaultValue4: String,
            enDash: String,
            midEnDash: String
        ): IGSQuadruplePickerDialog {
            return IGSQuadruplePickerDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE_ARG, title)
                    putStringArray(DATA_SOURCE1_ARG, dataSource1)
                    putStringArray(DATA_SOURCE2_ARG, dataSource2)
                    putStringArray(DATA_SOURCE3_ARG, dataSource3)
                    putStringArray(DATA_SOURCE4_ARG, dataSource4)
                    putString(DEFAULT_VALUE1_ARG, defaultValue1)
                    putString(DEFAULT_VALUE2_ARG, defaultValue2)
                    putString(DEFAULT_VALUE3_ARG, defaultValue3)
                    putString(DEFAULT_VALUE4_ARG, defaultValue4)
                    putString(EN_DASH_ARG, enDash)
                    putString(MID_EN_DASH_ARG, midEnDash)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set here because it must be in place before the dialog is created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)

        // If the fragment was built without newInstance, arguments is null and every field stays
        // null, so the non-null assertions in onCreateView throw.
        arguments?.let {
            title = it.getString(TITLE_ARG)
            dataSource1 = it.getStringArray(DATA_SOURCE1_ARG)
            dataSource2 = it.getStringArray(DATA_SOURCE2_ARG)
            dataSource3 = it.getStringArray(DATA_SOURCE3_ARG)
            dataSource4 = it.getStringArray(DATA_SOURCE4_ARG)
            defaultValue1 = it.getString(DEFAULT_VALUE1_ARG)
            defaultValue2 = it.getString(DEFAULT_VALUE2_ARG)
            defaultValue3 = it.getString(DEFAULT_VALUE3_ARG)
            defaultValue4 = it.getString(DEFAULT_VALUE4_ARG)
            enDash = it.getString(EN_DASH_ARG)
            midEnDash = it.getString(MID_EN_DASH_ARG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val composeView = ComposeView(requireContext()).apply {
            setContent {
                // The arguments are passed by position: the title (an empty string if none was
                // given), a dismiss action, a confirm action and the row content.
                PickerViewContainer(
                    title ?: "",
                    { dismiss() },
                    {
                        // For example, if the user moved only the third picker, to "X", the
                        // listener receives defaultValue1, defaultValue2, "X" and defaultValue4.
                        listener?.onConfirm(
                            selectedValue1 ?: defaultValue1!!,
                            selectedValue2 ?: defaultValue2!!,
                            selectedValue3 ?: defaultValue3!!,
                            selectedValue4 ?: defaultValue4!!
                        )
                    }
                ) {
                    // Weight and vertical alignment are applied inside the container's row
                    // content. The pickers split the width that remains after the spacers and dash
                    // texts in the ratio 1.2 : 1.0 : 1.2 : 1.0. With a total weight of 4.4, the
                    // first picker therefore gets 1.2 / 4.4, or about 27 percent, of that width.
                    Spacer(modifier = Modifier.width(10.dp)) // Left padding

                    // First picker (weight 1.2f)
                    BasePickerView(
                        Modifier.fillMaxHeight().weight(1.2f),
                        dataSource1!!.asList(),
                        defaultValue1!!,
                        { selectedValue1 = it }
                    )

                    // First separator
                    Text(
                        text = enDash ?: "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center
                    )

                    // Second picker (weight 1.0f)
                    BasePickerView(
                        Modifier.fillMaxHeight().weight(1.0f),
                        dataSource2!!.asList(),
                        defaultValue2!!,
                        { selectedValue2 = it }
                    )

                    // Middle separator
                    Text(
                        text = midEnDash ?: "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center
                    )

                    // Third picker (weight 1.2f)
                    BasePickerView(
                        Modifier.fillMaxHeight().weight(1.2f),
                        dataSource3!!.asList(),
                        defaultValue3!!,
                        { selectedValue3 = it }
                    )

                    // Second separator
                    Text(
                        text = enDash ?: "",
                        modifier = Modifier.align(Alignment.CenterVertically),
                        textAlign = TextAlign.Center
                    )

                    // Fourth picker (weight 1.0f)
                    BasePickerView(
                        Modifier.fillMaxHeight().weight(1.0f),
                        dataSource4!!.asList(),
                        defaultValue4!!,
                        { selectedValue4 = it }
                    )

                    // This matches the left spacer so the row is inset equally on both sides.
                    Spacer(modifier = Modifier.width(10.dp)) // Right padding
                }
            }
        }
        return composeView
    }

    /**
     * The window is adjusted here, not in onCreateView, because the dialog's window exists by the
     * time onStart runs. The assertion throws if the fragment has no dialog.
     */
    override fun onStart() {
        super.onStart()
        // Show as a full-width dialog anchored at the bottom of the screen
        dialog!!.window!!.apply {
            // The attributes object is edited and then assigned back, and the window applies the
            // changes on that assignment.
            val params = attributes
            params.gravity = Gravity.BOTTOM
            params.width = WindowManager.LayoutParams.MATCH_PARENT
            // Wrap content lets the height follow the Compose content, while MATCH_PARENT
            // stretches the sheet across the screen width.
            params.height = WindowManager.LayoutParams.WRAP_CONTENT
            attributes = params
            // A transparent window background stops the theme's dialog frame from showing around
            // the Compose content.
            setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            // The animation style is set after the layout attributes. It controls how the bottom
            // sheet enters and leaves.
            setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }
}
