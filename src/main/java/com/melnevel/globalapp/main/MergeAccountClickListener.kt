/*
 * Forwards each click, with the clicked view, to mergeAccountClick along with the list, views,
 * activity and three integer references captured at construction.
 */
package com.melnevel.globalapp.main

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import de.hdodenhof.circleimageview.CircleImageView
import kotlin.jvm.internal.Ref

internal class MergeAccountClickListener(
    val list: MutableList<UserInfo?>,
    val layout:LinearLayout,
    val otherLayout: LinearLayout,
    val avatar: CircleImageView,
    val nameText: TextView,
    val emailText: TextView,
    val phoneText: TextView,
    val activity: MainActivity,
    val countRef: Ref.IntRef,
    val statusText: TextView,
    val firstRef: Ref.IntRef,
    val secondRef: Ref.IntRef
    ) : View.OnClickListener {
    /**
     * The same IntRef objects are passed on every click, so counts changed inside
     * mergeAccountClick persist between clicks and are shared with the creator.
     */
    override fun onClick(view: View?) {
        mergeAccountClick(
            list,
            layout,
            otherLayout,
            avatar,
            nameText,
            emailText,
            phoneText,
            activity,
            countRef,
            statusText,
            firstRef,
            secondRef,
            view
        )
    }

}
