/*
 * Click listener that holds four text fields, four image views, a list and a bottom sheet dialog,
 * and on each click passes them all, plus the clicked view, to the activity's static
 * onSearchClick.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog

class RoadBookSearchActivityExternalSyntheticLambda1(
    val activity: RoadBookSearchActivity,
    val editText1: EditText,
    val editText2: EditText,
    val editText3: EditText,
    val editText4: EditText,
    val imageView1: ImageView,
    val imageView2: ImageView,
    val imageView3: ImageView,
    val imageView4: ImageView,
    val list: List<*>,
    val dialog: BottomSheetDialog,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The argument order must match onSearchClick's parameters. The fields are set once at
        // construction, so every click passes the same views, list and dialog.
        RoadBookSearchActivity.onSearchClick(
                activity,
                editText1,
                editText2,
                editText3,
                editText4,
                imageView1,
                imageView2,
                imageView3,
                imageView4,
                list,
                dialog,
                view)
    }
}
