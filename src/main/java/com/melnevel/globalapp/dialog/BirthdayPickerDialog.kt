/*
 * Shows a bottom-docked dialog with three linked pickers: two draw from caller-supplied string
 * arrays, and the third lists two-digit numbers up to a count computed from the first two
 * selections. newInstance packs every input into the arguments bundle, onCreate unpacks it into
 * fields, and onCreateView seeds the selections from the defaults and builds the Compose picker
 * row. Changing either of the first two pickers recomputes the count through
 * DateUtils.getDaysOfMonth and clamps the third selection if it now exceeds that count. Confirm
 * passes the three current selections to the listener, and onStart sizes and positions the window.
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
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.fragment.app.DialogFragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.DateUtils
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.uic.compose.BasePickerView
import com.melnevel.globalapp.uic.compose.PickerViewContainer

/**
 * 选择器
 */
class BirthdayPickerDialog : DialogFragment() {

    private var title: String? = null
    private var dataSource1: Array<String>? = null
    private var dataSource2: Array<String>? = null
    /**
     * The selections are plain fields, not Compose state. Picker callbacks write them and confirm
     * reads them, and changing them never triggers recomposition by itself.
     */
    private var selectedValue1: String? = null
    private var selectedValue2: String? = null
    private var selectedValue3: String? = null
    /**
     * The defaults come only from the arguments. They seed the selections and the initial count
     * for the third picker.
     */
    private var defaultValue1: String? = null
    private var defaultValue2: String? = null
    private var defaultValue3: String? = null
    private var enDash: String? = null

    /**
     * The listener is held only in memory, unlike the other inputs, which travel in the arguments
     * bundle. While it is null, confirm does nothing.
     */
    var listener: Listener? = null

    interface Listener {
        fun onConfirm(firstValue: String, secondValue: String, thirdValue: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect before the dialog is created, which is why it runs here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
        // Without arguments, every field stays null, and the non-null assertions in onCreateView
        // would throw. newInstance is the path that fills them.
        arguments?.let {
            title = it.getString(TITLE_ARG)
            dataSource1 = it.getStringArray(DATA_SOURCE1_ARG)
            dataSource2 = it.getStringArray(DATA_SOURCE2_ARG)
            defaultValue1 = it.getString(DEFAULT_VALUE1_ARG)
            defaultValue2 = it.getString(DEFAULT_VALUE2_ARG)
            defaultValue3 = it.getString(DEFAULT_VALUE3_ARG)
            enDash = it.getString(EN_DASH_ARG)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The selections are reset each time the view is built, so a rebuilt view starts from the
        // defaults rather than from an earlier pick.
        selectedValue1 = defaultValue1
        selectedValue2 = defaultValue2
        selectedValue3 = defaultValue3

        val view = ComposeView(requireContext()).apply {
            setContent {

                PickerViewContainer(
                    title = title ?: "",
                    onCancel = {
                        dismiss()
                    },
                    onConfirm = {
                        listener?.onConfirm(selectedValue1!!, selectedValue2!!, selectedValue3!!)
                    },
                    content = {
                        var daysOfMonth = remember {
                            // The count is remembered state, so the third picker's data source
                            // recomposes when it changes. The fallbacks apply only when a default
                            // is null, and a non-numeric default makes toInt throw.
                            mutableStateOf(
                                DateUtils.getDaysOfMonth(
                                    defaultValue1?.toInt() ?: 2022,
                                    defaultValue2?.toInt() ?: 12
                                )
                            )
                        }

                        var initDay = remember {
                            // This value feeds initValue of the third picker, whose entries are 1
                            // up to the current count, each formatted to two digits. For example,
                            // a count of 28 gives "01" through "28". The value is replaced only
                            // when clamping.
                            mutableStateOf(defaultValue3)
                        }

                        // 使用 Compose 文本选择器

                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            dataSource = dataSource1!!.asList(),
                            initValue = selectedValue1!!,
                            onValueChange = { value ->
                                selectedValue1 = value

                                daysOfMonth.value = DateUtils.getDaysOfMonth(
                                    selectedValue1?.toInt() ?: 2022,
                                    selectedValue2?.toInt() ?: 12
                                )

                                LogUtils.e("selectedValue3 = $selectedValue3 , daysOfMonth = ${daysOfMonth.value}")

                                var currentDay = selectedValue3?.toInt()!!
                                if (currentDay > daysOfMonth.value) {
                                    // This is the clamp after the first picker changes. If the
                                    // third selection is "31" and the new count is 30, then 31 >
                                    // 30, so both the shown and the stored value become "30". A
                                    // day that still fits is left unchanged. The %02d format keeps
                                    // the value in the same form as the third picker's entries,
                                    // for example 9 becomes "09".
                                    initDay.value = String.format("%02d", daysOfMonth.value)
                                    selectedValue3 = String.format("%02d", daysOfMonth.value)
                                }

                            }
                        )

                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            text = enDash ?: "",
                            color = colorResource(id = R.color.colorPrimary),
                            textAlign = TextAlign.Center
                        )

                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            dataSource = dataSource2!!.asList(),
                            initValue = selectedValue2!!,
                            onValueChange = { value ->
                                selectedValue2 = value

                                daysOfMonth.value = DateUtils.getDaysOfMonth(
                                    selectedValue1?.toInt() ?: 2022,
                                    selectedValue2?.toInt() ?: 12
                                )

                                var currentDay = selectedValue3?.toInt()!!
                                if (currentDay > daysOfMonth.value) {
                                    // The second picker applies the same clamp as the first,
                                    // because the count depends on both selections. It uses the
                                    // stored third selection, so an earlier clamp is already
                                    // reflected here.
                                    initDay.value = String.format("%02d", daysOfMonth.value)
                                    selectedValue3 = String.format("%02d", daysOfMonth.value)
                                }
                            }
                        )

                        Text(
                            modifier = Modifier.align(Alignment.CenterVertically),
                            text = enDash ?: "",
                            color = colorResource(id = R.color.colorPrimary),
                            textAlign = TextAlign.Center
                        )

                        BasePickerView(
                            modifier = Modifier
                                .fillMaxHeight()
                                .width(50.dp),
                            dataSource = (1..daysOfMonth.value).map { day -> String.format("%02d", day) },
                            initValue = initDay.value!!,
                            onValueChange = { value -> selectedValue3 = value }
                        )
                    }
                )

            }
        }

        // The ComposeView itself is the fragment's root view. Its content is composed once it is
        // attached.
        return view
    }


    override fun onStart() {
        super.onStart()
        // By onStart the dialog and its window exist, which is why these non-null assertions hold
        // here and not in onCreate.
        val dialog = dialog!!
        val window = dialog.window!!
        val layoutParams = window.attributes
        // The window is pinned to the bottom, spans the full width and takes only the height its
        // content needs.
        layoutParams.gravity = Gravity.BOTTOM
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = layoutParams
        // The transparent background lets only the composed content show, without the theme's
        // dialog frame colour.
        window.setBackgroundDrawable(
            ColorDrawable(
                resources.getColor(
                    R.color.transparent
                )
            )
        )
        // Enter and exit animations come from a style resource.
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    /**
     * These keys link newInstance to onCreate, so each one must stay identical on both sides.
     */
    companion object {
        private const val TITLE_ARG = "title"
        private const val DATA_SOURCE1_ARG = "dataSource1"
        private const val DEFAULT_VALUE1_ARG = "default_value1"
        private const val DATA_SOURCE2_ARG = "dataSource2"
        private const val DEFAULT_VALUE2_ARG = "default_value2"
        private const val DEFAULT_VALUE3_ARG = "default_value3"
        private const val EN_DASH_ARG = "en_dash"

        /**
         * Every parameter is non-null, so onCreate finds each key filled. Keeping the inputs in
         * arguments rather than fields lets them survive fragment recreation.
         */
        fun newInstance(
            title: String,
            dataSource1: Array<String>,
            dataSource2: Array<String>,
            defaultValue1: String,
            defaultValue2: String,
            defaultValue3: String,
            enDash: String
        ): BirthdayPickerDialog {
            val fragment = BirthdayPickerDialog()
            val args = Bundle()
            args.putString(TITLE_ARG, title)
            args.putStringArray(DATA_SOURCE1_ARG, dataSource1)
            args.putStringArray(DATA_SOURCE2_ARG, dataSource2)
            args.putString(DEFAULT_VALUE1_ARG, defaultValue1)
            args.putString(DEFAULT_VALUE2_ARG, defaultValue2)
            args.putString(DEFAULT_VALUE3_ARG, defaultValue3)
            args.putString(EN_DASH_ARG, enDash)
            fragment.arguments = args
            return fragment
        }
    }
}
