/*
 * Shows a bottom-anchored dialog with three side-by-side scroll pickers, separated by a dash
 * label, built in Compose inside a ComposeView. Callers create it through newInstance, which
 * stores the title, the three option arrays, the three defaults and the separator in the fragment
 * arguments. onCreate copies those into fields, and onCreateView builds the picker row from them.
 * Each picker's change callback overwrites its selectedValue field, and the confirm action passes
 * the three current values to the Listener. onStart then pins the window to the bottom at full
 * width.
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
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.uic.compose.PickerViewContainer

/**
 * Three-column picker dialog whose result goes to an optional Listener.
 */
class IGSTriplePickerDialog : DialogFragment() {
    private var title: String? = null
    private var dataSource1: Array<String>? = null
    private var dataSource2: Array<String>? = null
    private var dataSource3: Array<String>? = null
    private var defaultValue1: String? = null
    private var defaultValue2: String? = null
    private var defaultValue3: String? = null
    /**
     * Null until the matching picker reports a change; confirm falls back to the matching
     * defaultValue while it is null.
     */
    private var selectedValue1: String? = null
    private var selectedValue2: String? = null
    private var selectedValue3: String? = null
    /**
     * Label drawn between the columns; when it is null the label is an empty string.
     */
    private var enDash: String? = null

    /**
     * Held only as a field, not in the arguments, so it must be set on this instance through
     * setListener.
     */
    private var listener: Listener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is created.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        // Without arguments every field stays null, and the `!!` uses in onCreateView would then
        // throw, so callers must go through newInstance.
        arguments?.let { bundle ->
            title = bundle.getString(TITLE_ARG)
            dataSource1 = bundle.getStringArray(DATA_SOURCE1_ARG)
            dataSource2 = bundle.getStringArray(DATA_SOURCE2_ARG)
            dataSource3 = bundle.getStringArray(DATA_SOURCE3_ARG)
            defaultValue1 = bundle.getString(DEFAULT_VALUE1_ARG)
            defaultValue2 = bundle.getString(DEFAULT_VALUE2_ARG)
            defaultValue3 = bundle.getString(DEFAULT_VALUE3_ARG)
            enDash = bundle.getString(EN_DASH_ARG)
        }
    }

    /**
     * 显示特定特定位置和数据
     *
     * @param inflater           布局填充器
     * @param container          视图容器
     * @param savedInstanceState Bundle类型，存储数据
     * @return 返回ComposeView
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view tree is a single ComposeView, so the whole layout comes from the setContent
        // block.
        return ComposeView(requireContext()).apply {
            setContent {
                // Passes the title, a lambda that dismisses the dialog, a confirm lambda, and the
                // content that places the three pickers and two labels.
                PickerViewContainer(title.orEmpty(), { dismiss() }, {
                    // Sends each column's last reported value or else its default. For example, if
                    // only the first picker moved to "05", the listener gets ("05", defaultValue2,
                    // defaultValue3). If no listener is set, nothing is reported.
                    listener?.onConfirm(
                        selectedValue1 ?: defaultValue1!!, selectedValue2
                            ?: defaultValue2!!, selectedValue3 ?: defaultValue3!!
                    )
                }) {
                    // Each column has a fixed width of 50dp and fills the container's height;
                    // initValue sets which entry starts selected.
                    BasePickerView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        dataSource = dataSource1!!.toList(),
                        initValue = defaultValue1!!,
                        onValueChange = { value: String ->
                            selectedValue1 = value
                        }
                    )
                    // `align(Alignment.CenterVertically)` is a row-scope modifier, so the
                    // container lays its content out horizontally and this label is centred
                    // between the columns.
                    Text(
                        text = enDash ?: "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        color = colorResource(R.color.colorPrimary),
                        textAlign = TextAlign.Center
                    )
                    BasePickerView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        dataSource = dataSource2!!.toList(),
                        initValue = defaultValue2!!,
                        onValueChange = { value: String ->
                            selectedValue2 = value
                        }
                    )
                    Text(
                        text = enDash ?: "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically),
                        color = colorResource(R.color.colorPrimary),
                        textAlign = TextAlign.Center
                    )
                    BasePickerView(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(50.dp),
                        dataSource = dataSource3!!.toList(),
                        initValue = defaultValue3!!,
                        onValueChange = { value: String ->
                            selectedValue3 = value
                        }
                    )
                }
            }
        }
    }

    /**
     * 设置dialog显示底部，宽度充满全屏
     */
    override fun onStart() {
        super.onStart()
        // The dialog and its window exist by the time super.onStart returns, which is why the `!!`
        // here holds.
        dialog!!.window!!.also { window ->
            window.attributes.also { params ->
                params.gravity = Gravity.BOTTOM
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                // Writing the modified params back to window.attributes is what applies the
                // gravity and size changes.
                window.attributes = params
            }
            // A transparent window background leaves only the Compose content visible, without the
            // theme's dialog frame.
            window.setBackgroundDrawable(ColorDrawable(resources.getColor(R.color.transparent)))
            // Enter and exit animations come from the BottomDialog_Animation style.
            window.setWindowAnimations(R.style.BottomDialog_Animation)
        }
    }

    companion object {
        private const val TITLE_ARG = "title"
        private const val DATA_SOURCE1_ARG = "dataSource1"
        private const val DATA_SOURCE2_ARG = "dataSource2"
        private const val DATA_SOURCE3_ARG = "dataSource3"
        private const val DEFAULT_VALUE1_ARG = "default_value1"
        private const val DEFAULT_VALUE2_ARG = "default_value2"
        private const val DEFAULT_VALUE3_ARG = "default_value3"
        private const val EN_DASH_ARG = "en_dash"

        /**
         * Stores every value in the arguments Bundle, which the fragment keeps across recreation,
         * unlike plain fields. The defaults should be entries of their arrays so each picker can
         * start on them.
         */
        fun newInstance(
            title: String,
            dataSource1: Array<String>,
            dataSource2: Array<String>,
            dataSource3: Array<String>,
            defaultValue1: String,
            defaultValue2: String,
            defaultValue3: String,
            enDash: String
        ): IGSTriplePickerDialog {
            val fragment = IGSTriplePickerDialog()
            val args = Bundle()
            args.putString(TITLE_ARG, title)
            args.putStringArray(DATA_SOURCE1_ARG, dataSource1)
            args.putStringArray(DATA_SOURCE2_ARG, dataSource2)
            args.putStringArray(DATA_SOURCE3_ARG, dataSource3)
            args.putString(DEFAULT_VALUE1_ARG, defaultValue1)
            args.putString(DEFAULT_VALUE2_ARG, defaultValue2)
            args.putString(DEFAULT_VALUE3_ARG, defaultValue3)
            args.putString(EN_DASH_ARG, enDash)
            fragment.arguments = args
            return fragment
        }
    }

    fun getListener(): Listener? {
        return listener
    }

    /**
     * Replaces any earlier listener; passing null turns off the confirm callback.
     */
    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    /**
     * Receives the three values in column order, from left to right.
     */
    interface Listener {
        fun onConfirm(
            firstValue: String,
            secondValue: String,
            thirdValue: String
        )
    }
}
