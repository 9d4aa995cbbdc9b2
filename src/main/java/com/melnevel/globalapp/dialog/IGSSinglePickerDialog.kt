/*
 * Shows a one-column wheel picker inside a Compose view and hands the chosen string to a listener.
 * newInstance stores the title, choices and default in the arguments, and onCreate reads them
 * back. onCreateView builds the picker, and onStart pins the window to the bottom at full width
 * with a transparent background. Each wheel change is written to selectedValue, which is read only
 * when Confirm is tapped.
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.uic.compose.PickerViewContainer

/**
 * Bottom-anchored picker with one column. Create it through newInstance so its inputs live in the
 * arguments and survive recreation.
 */
class IGSSinglePickerDialog : DialogFragment() {
    private var title: String? = null
    /**
     * Not stored in the arguments, so a recreated instance has no listener until it is set again.
     */
    var listener: Listener? = null
    private var dataSource: Array<String>? = null
    private var defaultValue: String? = null
    /**
     * Null until the wheel moves, and not kept across recreation, so a recreated dialog falls back
     * to the default.
     */
    private var selectedValue: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // No title bar: the picker container draws its own title.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        // Without arguments all three fields stay null, and the picker shows an empty title and no
        // choices.
        arguments?.let { bundle ->
            title = bundle.getString(TITLE_ARG)
            dataSource = bundle.getStringArray(DATA_SOURCE_ARG)
            defaultValue = bundle.getString(DEFAULT_VALUE_ARG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = ComposeView(requireContext())
        view.setContent {
            // Confirm reports the default when the wheel was never moved; dismissing is left to
            // the listener.
            PickerViewContainer(
                title = title ?: "",
                onCancel = {
                    dismiss()
                },
                onConfirm = {
                    listener?.onConfirm(selectedValue ?: defaultValue ?: "")
                }
            ) {
                BasePickerView(
                    modifier = Modifier
                        .fillMaxHeight()
                        .width(120.dp),
                    dataSource = dataSource?.asList() ?: emptyList(),
                    initValue = defaultValue ?: ""
                ) {
                    // Called on each wheel change. Writing this plain field does not trigger
                    // recomposition.
                    selectedValue = it
                }
            }
        }
        return view
    }

    override fun onStart() {
        super.onStart()
        // Applied in onStart, after the dialog and its window exist, and again each time the
        // dialog becomes visible.
        val window = dialog!!.window
        val layoutParams = window!!.attributes
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        // Clearing the window background leaves only the picker's own drawing visible, without the
        // dialog theme's frame.
        window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    interface Listener {
        fun onConfirm(selectedValue: String)
    }

    companion object {
        private const val TITLE_ARG = "title"
        private const val DATA_SOURCE_ARG = "dataSource"
        private const val DEFAULT_VALUE_ARG = "default_value"

        /**
         * Example: newInstance("Age", arrayOf("18", "19"), "18") opens on 18. Confirm without
         * scrolling then reports 18.
         */
        fun newInstance(title: String, dataSource: Array<String>, defaultValue: String) =
            IGSSinglePickerDialog().apply {
                arguments = Bundle().apply {
                    putString(TITLE_ARG, title)
                    putStringArray(DATA_SOURCE_ARG, dataSource)
                    putString(DEFAULT_VALUE_ARG, defaultValue)
                }
            }
    }
}
