/*
 * Click listener that captures, at construction, the edit dialog's four text fields, eight image
 * views, the segment type list, an eleven-argument function value and the bottom sheet dialog. On
 * each click it hands all of them, plus the clicked view, to SegmentListActivity.handleConfirm. It
 * holds no confirm logic of its own.
 */
package com.melnevel.globalapp.segment.list

import android.view.View
import android.widget.EditText
import android.widget.ImageView

import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * 确认按钮点击事件，转发给 SegmentListActivity 处理
 */
internal class SegmentListActivityConfirmClick(
    private val editText1: EditText,
    private val editText2: EditText,
    private val editText3: EditText,
    private val editText4: EditText,
    private val activity: SegmentListActivity,
    private val imageView1: ImageView,
    private val imageView2: ImageView,
    private val imageView3: ImageView,
    private val imageView4: ImageView,
    private val imageView5: ImageView,
    private val imageView6: ImageView,
    private val imageView7: ImageView,
    private val imageView8: ImageView,
    private val segmentTypeData: List<Map<String, Any>>,
    private val DataAdapter: Function11<*, *, *, *, *, *, *, *, *, *, *, *>,
    private val segmentEditDialog: BottomSheetDialog
) : View.OnClickListener {
    override fun onClick(it: View?) {
        // Arguments go in the order they were captured, with the clicked view last. That view may
        // be null, since onClick accepts View?.
        SegmentListActivity.handleConfirm(
            editText1,
            editText2,
            editText3,
            editText4,
            activity,
            imageView1,
            imageView2,
            imageView3,
            imageView4,
            imageView5,
            imageView6,
            imageView7,
            imageView8,
            segmentTypeData,
            DataAdapter,
            segmentEditDialog,
            it
        )
    }
}
