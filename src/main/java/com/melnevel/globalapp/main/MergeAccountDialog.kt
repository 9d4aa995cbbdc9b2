/*
 * Shows a non-cancelable dialog where the user picks one IGS account as the master and merges the
 * others into it. It has two panes: a list pane, where a tap marks one account and enables the
 * sure button, and a reconfirm pane showing the master's avatar, id, activity count and a tip with
 * highlighted parts. Reselect returns to the list and keeps the selection. Confirm sends the
 * master's memberId and every other memberId to the view model's mergeAccount. The adapter and the
 * highlight indices sit in Ref holders, so the caller and the click listeners share the same
 * objects.
 */
package com.melnevel.globalapp.main

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.imageLoader
import coil.request.ImageRequest

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.IGSAccountListAdapter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.AccountInfo

import de.hdodenhof.circleimageview.CircleImageView

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

internal class MergeAccountDialog(
    private val activity: MainActivity,
    private val mAdapter: Ref.ObjectRef<IGSAccountListAdapter>
) {


    suspend fun show() {
        // Nothing is shown when the view model returns null or an empty list.
        val igsAccountList = activity.viewModel.getIGSAccountList() ?: return
        if (igsAccountList.isEmpty()) return
        // Back and outside taps cannot close the dialog; in this code dismiss runs only after a
        // merge succeeds.
        MaterialDialog(activity)
            .customView(viewRes = R.layout.dialog_account_merge)
            .cancelable(false)
            .apply {

                val view = this.getCustomView()
                val llContent = view.findViewById<LinearLayout>(R.id.llContent)
                val llReconfirm = view.findViewById<LinearLayout>(R.id.llReconfirm)
                val rvAccountList = view.findViewById<RecyclerView>(R.id.rvAccountList)
                val btnSure = view.findViewById<Button>(R.id.btnSure)
                val cvImage = view.findViewById<CircleImageView>(R.id.cvImage)
                val tvAccount = view.findViewById<TextView>(R.id.tvAccount)
                val tvUserId = view.findViewById<TextView>(R.id.tvUserId)
                val tvActivityCount = view.findViewById<TextView>(R.id.tvActivityCount)
                val tvTipMsg = view.findViewById<TextView>(R.id.tvTipMsg)
                val btnReselect = view.findViewById<Button>(R.id.btnReselect)
                val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)

                rvAccountList.layoutManager = LinearLayoutManager(activity)
                // The adapter is stored in the shared ObjectRef so the item listener can refresh
                // it and the caller can reach the same instance.
                mAdapter.element = IGSAccountListAdapter(igsAccountList, activity)
                mAdapter.element?.setOnItemClickListener(onItemClickListener(igsAccountList, mAdapter, btnSure))
                rvAccountList.adapter = mAdapter.element

                // These holders are created once per dialog and overwritten by showMergeDetails on
                // every tap of sure.
                val userNameStartIndex = Ref.IntRef()
                val userNameEndIndex = Ref.IntRef()
                val contentSize = Ref.IntRef()
                btnSure.setOnClickListener {
                    showMergeDetails(
                        igsAccountList,
                        llContent,
                        llReconfirm,
                        cvImage,
                        tvAccount,
                        tvUserId,
                        tvActivityCount,
                        activity,
                        contentSize,
                        tvTipMsg,
                        userNameStartIndex,
                        userNameEndIndex
                    )
                }
                btnReselect.setOnClickListener {
                    llReconfirm.visibility = View.GONE
                    llContent.visibility = View.VISIBLE
                }
                btnConfirm.setOnClickListener {
                    activity.lifecycleScope.launch {
                        // The master is the first selected account, or -1 if none is selected;
                        // every unselected account goes into the merge list.
                        val memberId = igsAccountList.firstOrNull { it.isSelected }?.memberId ?: -1
                        val memberIds = igsAccountList.filterNot { it.isSelected }.map { it.memberId }
                        val result = activity.viewModel.mergeAccount(memberId, memberIds, MergeAccountErrorHandler(activity))
                        // A null result leaves the dialog open on the confirm pane.
                        if (result != null) {
                            val message = activity.getString(R.string.set_success)
                            activity.run { message.toast() }
                            dismiss()
                            // The user information refresh runs in its own coroutine after the
                            // dialog is dismissed.
                            activity.lifecycleScope.launch { activity.getUserInformation() }
                        }
                    }
                }
            }.show()
    }

    companion object {

        /** A tap selects that account alone as the master; the sure button is enabled once one is selected. */
        private fun onItemClickListener(
            igsAccountList: List<AccountInfo>,
            mAdapter: Ref.ObjectRef<IGSAccountListAdapter>,
            btnSure: Button
        ) = object : IGSAccountListAdapter.OnItemClick {
            override fun onItemClick(position: Int) {
                // Every item is rewritten, so exactly the tapped position ends up selected.
                igsAccountList.forEachIndexed { index, info -> info.isSelected = index == position }
                btnSure.isEnabled = true
                mAdapter.element?.notifyDataSetChanged()
            }
        }

        private fun showMergeDetails(
            igsAccountList: List<AccountInfo>,
            llContent: LinearLayout,
            llReconfirm: LinearLayout,
            cvImage: CircleImageView,
            tvAccount: TextView,
            tvUserId: TextView,
            tvActivityCount: TextView,
            activity: MainActivity,
            contentSize: Ref.IntRef,
            tvTipMsg: TextView,
            userNameStartIndex: Ref.IntRef,
            userNameEndIndex: Ref.IntRef
        ) {
            // secondary is the number of accounts that will be merged into the master.
            val master = igsAccountList.firstOrNull { it.isSelected }
            val secondary = igsAccountList.filterNot { it.isSelected }.size
            llContent.visibility = View.GONE
            llReconfirm.visibility = View.VISIBLE
            master?.let { data ->
                val nickName = data.account ?: data.nickName
                val avatar = data.avatar

                // Coil loads the avatar asynchronously straight into the image view.
                cvImage.context.imageLoader.enqueue(
                    ImageRequest.Builder(cvImage.context)
                        .data(avatar)
                        .target(cvImage)
                        .build()
                )

                tvAccount.text = nickName
                tvUserId.text = data.memberId.toString()
                tvActivityCount.text = data.activityCount.toString()

                // If the string were "Keep [] and merge [n].", inserting "Ann" after the first '['
                // gives "Keep [Ann] and merge [n].".
                val content1 = StringBuilder(activity.getString(R.string.as_the_primary_account))
                userNameStartIndex.element = content1.indexOf('[') + 1
                content1.insert(userNameStartIndex.element, nickName)
                // Both indices are then re-read around the inserted name; in the example start=5
                // (the '[') and end=9 (the ']').
                userNameStartIndex.element = content1.indexOf('[')
                userNameEndIndex.element = content1.indexOf(']')

                LogUtils.e("content1 = $content1 , userNameStartIndex = ${userNameStartIndex.element} , userNameEndIndex = ${userNameEndIndex.element}")

                //需要去掉两边的括号
                content1.deleteCharAt(userNameStartIndex.element)
                // Deleting '[' shifted ']' one place left, so the end index moves with it and then
                // sits just past the name. The example becomes "Keep Ann and merge [n]." with end=8.
                userNameEndIndex.element -= 1
                content1.deleteCharAt(userNameEndIndex.element)

                // Only the second bracketed placeholder is left, and it is replaced by the count.
                // StringBuilder.replace returns the same builder, so content is content1, e.g.
                // "Keep Ann and merge 2." with two unselected accounts.
                val content =
                    content1.replace(
                        content1.indexOf("["),
                        content1.indexOf("]") + 1,
                        "$secondary"
                    )
                // The first sentence's length marks where the appended second sentence starts; it
                // is 21 in the example.
                contentSize.element = content.length
                LogUtils.e("content1 = $content")

                // The bracketed placeholder in the second string is replaced by the master's name,
                // and the result is appended after the first sentence.
                val content2 =
                    StringBuilder(activity.getString(R.string.reuse_master_account))

                val userNameIndex =
                    content2.replace(
                        content2.indexOf("["),
                        content2.indexOf("]") + 1,
                        nickName
                    )
                content.append(userNameIndex)
                LogUtils.e("content = $content")
                // The first span colors only the name, [5,8) in the example; the second span
                // colors the whole appended sentence from contentSize to the end.
                SpannableStringBuilder(content.toString()).apply {
                    this.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorPrimary
                            )
                        ), userNameStartIndex.element, userNameEndIndex.element, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    this.setSpan(
                        ForegroundColorSpan(
                            ContextCompat.getColor(
                                activity,
                                R.color.colorPrimary
                            )
                        ), contentSize.element, content.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    tvTipMsg.text = this
                }
            }
        }
    }
}
