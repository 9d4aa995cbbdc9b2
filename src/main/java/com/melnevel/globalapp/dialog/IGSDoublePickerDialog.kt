/*
 * Shows a bottom dialog with two side-by-side pickers and a separator text between them, and
 * reports both chosen values to a Listener. newInstance stores every input in the arguments
 * Bundle, onCreate reads it back, onCreateView builds the Compose content, and onStart docks the
 * window full-width at the bottom. The pickers write into the selected fields, and confirm falls
 * back to the defaults for any picker the user never moved.
 */
package com.melnevel.globalapp.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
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

class IGSDoublePickerDialog : DialogFragment() {
    private var title: String? = null
    /**
     * This field is not saved in the arguments Bundle, so a fragment recreated by the system
     * starts with it null and confirm then does nothing.
     */
    var listener: Listener? = null
    private var dataSource1: Array<String>? = null
    private var dataSource2: Array<String>? = null
    private var defaultValue1: String? = null
    private var defaultValue2: String? = null
    /**
     * These stay null until the matching picker reports a change.
     */
    private var selectedValue1: String? = null
    private var selectedValue2: String? = null
    private var enDash: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here and
        // not later.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        // The dialog must be built through newInstance, because onCreateView dereferences the data
        // sources and default values with !!.
        arguments?.let { bundle ->
            title = bundle.getString(TITLE_ARG)
            dataSource1 = bundle.getStringArray(DATA_SOURCE1_ARG)
            dataSource2 = bundle.getStringArray(DATA_SOURCE2_ARG)
            defaultValue1 = bundle.getString(DEFAULT_VALUE1_ARG)
            defaultValue2 = bundle.getString(DEFAULT_VALUE2_ARG)
            enDash = bundle.getString(EN_DASH_ARG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ComposeView(requireContext())

        view.setContent {
            PickerViewContainer(
                title = title ?: "",
                onCancel = {
                    dismiss()
                },
                onConfirm = {
                    listener?.onConfirm(
                        selectedValue1?: defaultValue1!!,
                        selectedValue2?: defaultValue2!!
                    )
                }
            ) {
                // Each picker has a fixed width of 50dp and fills the height of the row.
                BasePickerView(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(50.dp),
                    dataSource = dataSource1!!.asList(),
                    initValue = defaultValue1!!
                ) {
                    selectedValue1 = it
                }

                // align(Alignment.CenterVertically) requires this content lambda to run in a Row
                // scope, which keeps the separator centred between the pickers.
                Text(
                    text = enDash ?: "",
                    modifier = Modifier.align(Alignment.CenterVertically),
                    textAlign = TextAlign.Center
                )

                BasePickerView(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(50.dp),
                    dataSource = dataSource2!!.asList(),
                    initValue = defaultValue2!!
                ) {
                    selectedValue2 = it
                }
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()

        // The dialog window exists by onStart, so its layout can be changed here.
        val dialog = dialog
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        // A transparent window background leaves only the Compose content visible.
        window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    interface Listener {
        fun onConfirm(firstValue: String, secondValue: String)
    }

    companion object {
        private const val TITLE_ARG = "title"
        private const val DATA_SOURCE1_ARG = "dataSource1"
        private const val DATA_SOURCE2_ARG = "dataSource2"
        private const val DEFAULT_VALUE1_ARG = "default_value1"
        private const val DEFAULT_VALUE2_ARG = "default_value2"
        private const val EN_DASH_ARG = "en_dash"

        /**
         * All arguments are non-null, which meets the !! dereferences in onCreateView.
         */
        fun newInstance(
            title: String,
            dataSource1: Array<String>,
            dataSource2: Array<String>,
            defaultValue1: String,
            defaultValue2: String,
            enDash: String
        ): IGSDoublePickerDialog {
            val dialog = IGSDoublePickerDialog()
            val args = Bundle().apply {
                putString(TITLE_ARG, title)
                putStringArray(DATA_SOURCE1_ARG, dataSource1)
                putStringArray(DATA_SOURCE2_ARG, dataSource2)
                putString(DEFAULT_VALUE1_ARG, defaultValue1)
                putString(DEFAULT_VALUE2_ARG, defaultValue2)
                putString(EN_DASH_ARG, enDash)
            }
            dialog.arguments = args
            return dialog
        }
    }
}
