/*
 * Bundles sixteen references fixed at construction into one listener, so every click reaches the
 * activity's shared confirm handler with the same views, list, callback and dialog. The activity
 * and dialog stay referenced for as long as the listener does.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.functions.Function11

/**
 * Forwards the click, together with the captured inputs, image views, list, callback and dialog,
 * to the activity.
 */
class RoadBookListActivityClickListener28(
    val editText0: EditText,
    val editText1: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val activity: RoadBookListActivity,
    val imageView0: ImageView,
    val imageView1: ImageView,
    val imageView2: ImageView,
    val imageView3: ImageView,
    val imageView4: ImageView,
    val imageView5: ImageView,
    val imageView6: ImageView,
    val imageView7: ImageView,
    val list: List<*>,
    val function11: Function11<*, *, *, *, *, *, *, *, *, *, *, *>,
    val bottomSheetDialog: BottomSheetDialog
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The clicked view is passed last, after the captured values in constructor order, and the
        // handler is called statically, so the activity goes in as an argument.
        RoadBookListActivity.onSheetConfirmClick(
            editText0, editText1, editText2, editText3, activity,
            imageView0, imageView1, imageView2, imageView3, imageView4, imageView5, imageView6, imageView7,
            list, function11, bottomSheetDialog, view
        )
    }
}
