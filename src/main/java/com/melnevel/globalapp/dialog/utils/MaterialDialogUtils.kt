/*
 * Builds MaterialDialog popups on a custom view and wires their buttons to optional caller
 * callbacks. Each method creates a new dialog, fills in title, content and button text, and sets
 * click listeners that dismiss the dialog before running the matching callback. Three of the
 * methods show the dialog before returning it. createPromptDialog only builds its dialog, so the
 * caller must call show() on it.
 */
package com.melnevel.globalapp.dialog.utils

import android.content.Context
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.blankj.utilcode.util.SizeUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.DialogActivityDataRepairBinding
import com.melnevel.globalapp.databinding.DialogAnnouncementBinding
import com.melnevel.globalapp.databinding.DialogPersonalInfoChangeBinding

/**
 * Holds no state, so each call builds and configures its own independent dialog.
 */
class MaterialDialogUtils {

    /**
     * 创建提示Dialog
     * @param windowContext Context
     * @param titleResId Int?
     * @param titleString String
     * @param content String
     * @param positiveButtonResId Int
     * @param positiveButtonStr String
     * @param negativeButtonStr String
     * @param negativeButtonResId Int
     * @param isShowNegativeButton Boolean
     * @param isCancelable Boolean
     * @param onConfirm Function0<Unit>?
     * @param onCancel Function0<Unit>?
     * @return MaterialDialog
     */
    fun createPromptDialog(
        windowContext: Context,
        titleResId: Int? = null,
        titleString: String = "",
        content: String,
        positiveButtonResId: Int = R.string.ok,
        positiveButtonStr: String = "",
        negativeButtonStr: String = "",
        negativeButtonResId: Int = R.string.cancel,
        isShowNegativeButton: Boolean = true,
        isCancelable: Boolean = true,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ): MaterialDialog {
        // Uses a layout resource here rather than a binding, so the child views are found by id
        // from the dialog's inflated custom view below.
        val materialDialog = MaterialDialog(windowContext)
            .customView(R.layout.dialog_prompt)
            .cancelable(isCancelable)
            .cornerRadius(8f)
        // These lookups assume dialog_prompt contains views with these four ids.
        val customView = materialDialog.getCustomView()
        val tvTitle = customView.findViewById<TextView>(R.id.tvTitle)
        val tvContent = customView.findViewById<TextView>(R.id.tvContent)
        val tvYes = customView.findViewById<TextView>(R.id.tvYes)
        val tvNo = customView.findViewById<TextView>(R.id.tvNo)

        // A non-empty titleString wins over titleResId. For example, ("", R.string.x) shows the
        // resource text, ("Hi", R.string.x) shows "Hi", and ("", null) gives an empty title.
        tvTitle.text = titleString.ifEmpty {
            if (titleResId != null)
                windowContext.getString(titleResId)
            else
                ""
        }
        // An empty title is removed from the layout entirely, not just blanked, so it takes up no
        // space.
        tvTitle.visibility = if (tvTitle.text.isNotEmpty()) View.VISIBLE else View.GONE
        tvContent.text = content
        tvYes.text = positiveButtonStr.ifEmpty { windowContext.getString(positiveButtonResId) }
        // Dismissing first closes the dialog before any callback runs. No cancel listener is set
        // in this method, so closing the dialog with back or an outside tap runs neither onConfirm
        // nor onCancel.
        tvYes.setOnClickListener {
            materialDialog.dismiss()
            onConfirm?.invoke()
        }
        tvNo.text = negativeButtonStr.ifEmpty { windowContext.getString(negativeButtonResId) }
        // When hidden, onCancel can no longer be reached through this button.
        tvNo.visibility = if (isShowNegativeButton) View.VISIBLE else View.GONE
        tvNo.setOnClickListener {
            materialDialog.dismiss()
            onCancel?.invoke()
        }
        // Returned without being shown, unlike the other methods here.
        return materialDialog
    }

    /**
     * Activity data repair prompt; onConfirm receives whether "not asking" is checked
     * @return MaterialDialog
     */
    fun showActivityDataRepairDialog(
        context: Context,
        isCancelable: Boolean = true,
        onConfirm: ((isNotAsking: Boolean) -> Unit)? = null
    ): MaterialDialog {
        val activityDataRepairBinding = DialogActivityDataRepairBinding
            .inflate(LayoutInflater.from(context))
        // Width caps the dialog. For a 1080px screen where dp2px(50f) is 150, maxWidth becomes
        // 1080 - 300 = 780px, leaving a 50dp margin on each side.
        val width = context.resources.displayMetrics.widthPixels
        val materialDialog = MaterialDialog(context)
            .customView(view = activityDataRepairBinding.root, horizontalPadding = false)
            .cancelable(isCancelable)
            .cornerRadius(12f)
            .maxWidth(null, width - SizeUtils.dp2px(50f) * 2)
        // The check icon's selected state acts as the "not asking" checkbox, and tapping the row
        // flips it.
        activityDataRepairBinding.llNotAsking.setOnClickListener {
            activityDataRepairBinding.ivCheck.isSelected = !activityDataRepairBinding.ivCheck.isSelected
        }
        // Cancel only dismisses and reports nothing to the caller.
        activityDataRepairBinding.tvCancel.setOnClickListener {
            materialDialog.dismiss()
        }
        activityDataRepairBinding.tvToView.setOnClickListener {
            materialDialog.dismiss()
            // The check state is read at tap time, so it reflects the last toggle before
            // confirming.
            onConfirm?.invoke(activityDataRepairBinding.ivCheck.isSelected)
        }
        materialDialog.show()
        return materialDialog
    }


    /**
     * show Announcement Dialog
     * @param context Context
     * @param title String?
     * @param content SpannableString
     * @param positiveButtonResId Int
     * @param isCancelable Boolean
     * @param onConfirm Function0<Unit>?
     * @return MaterialDialog
     */
    fun showAnnouncementDialog(
        context: Context,
        title: String? = null,
        content: SpannableString,
        positiveButtonResId: Int = R.string.i_know,
        isCancelable: Boolean = true,
        onConfirm: (() -> Unit)? = null
    ): MaterialDialog {
        val announcementDialogBinding = DialogAnnouncementBinding
            .inflate(LayoutInflater.from(context))
        val width = context.resources.displayMetrics.widthPixels
        val materialDialog = MaterialDialog(context)
            .customView(view = announcementDialogBinding.root, horizontalPadding = false)
            .cancelable(isCancelable)
            .cornerRadius(12f)
            .maxWidth(null, width - SizeUtils.dp2px(50f) * 2)
        // A back press or outside tap also calls onConfirm. Button taps use dismiss(), which does
        // not fire this listener, so each close path runs onConfirm once.
        materialDialog.setOnCancelListener {
            onConfirm?.invoke()
        }
        // The title view is only made visible here. With a null title its visibility stays
        // whatever the layout declares.
        if (title != null) {
            announcementDialogBinding.tvTitle.visibility = View.VISIBLE
            announcementDialogBinding.tvTitle.text = title
        }
        announcementDialogBinding.tvContent.text = content
        announcementDialogBinding.tvIKnow.text = context.getString(positiveButtonResId)
        announcementDialogBinding.tvIKnow.setOnClickListener {
            materialDialog.dismiss()
            onConfirm?.invoke()
        }
        materialDialog.show()
        return materialDialog
    }

    /**
     * 个人信息变更提示弹窗
     * @param titleResId Int?
     */
    fun showPersonalInfoChangesDialog(
        context: Context,
        titleResId: Int? = null,
        content: SpannableString,
        positiveButtonResId: Int = R.string.ok,
        negativeButtonResId: Int = R.string.cancel,
        isShowNegativeButton: Boolean = true,
        isCancelable: Boolean = true,
        onConfirm: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ): MaterialDialog {
        val personalInfoChangeDialogBinding = DialogPersonalInfoChangeBinding
            .inflate(LayoutInflater.from(context))
        // Unlike the other binding-based dialogs, no corner radius or maximum width is set, so the
        // library defaults apply.
        val materialDialog = MaterialDialog(context)
            .customView(view = personalInfoChangeDialogBinding.root, horizontalPadding = false)
            .cancelable(isCancelable)
        // Cancelling by back press or outside tap reports through onCancel, the same as the
        // negative button.
        materialDialog.setOnCancelListener {
            onCancel?.invoke()
        }
        titleResId?.let {
            personalInfoChangeDialogBinding.tvTitle.visibility = View.VISIBLE
            personalInfoChangeDialogBinding.tvTitle.text = context.getString(it)
        }
        personalInfoChangeDialogBinding.tvContent.text = content
        personalInfoChangeDialogBinding.tvYes.text = context.getString(positiveButtonResId)
        personalInfoChangeDialogBinding.tvYes.setOnClickListener {
            materialDialog.dismiss()
            onConfirm?.invoke()
        }

        personalInfoChangeDialogBinding.tvNo.text = context.getString(negativeButtonResId)
        // Hiding the negative button leaves onCancel reachable only through cancelling, and only
        // if isCancelable is true.
        personalInfoChangeDialogBinding.tvNo.visibility =
            if (isShowNegativeButton) View.VISIBLE else View.GONE
        personalInfoChangeDialogBinding.tvNo.setOnClickListener {
            materialDialog.dismiss()
            onCancel?.invoke()
        }
        materialDialog.show()
        return materialDialog
    }
}
