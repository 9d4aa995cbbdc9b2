/*
 * Shows a bottom-sheet dialog listing the members of a club activity who have not joined, and
 * reports a tapped member's id to the host. onCreateView reads an id from the arguments, attaches
 * the adapter and starts loading. Loading runs clubActivityMemberList as a flow in lifecycleScope:
 * it fetches the members, replaces each alias with the friend note, then hands the list to
 * mAdapter. onStart sizes and places the window each time the dialog starts. Taps reach the host
 * only if it has set listener.
 */
package com.melnevel.globalapp.features.club2.deatilClub

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.BaseTools
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.ClubActivityMemberInfo
import com.melnevel.globalapp.core.NewApiService
import com.melnevel.globalapp.databinding.DialogClubActivityUnJoinBinding
import com.melnevel.globalapp.features.friends.SyncFriendNoteUseCase
import com.melnevel.globalapp.ktx.toastErrorMessage
import com.melnevel.globalapp.util.CommonUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

class ClubActivityUnJoinDialog : DialogFragment() {

    companion object {
        fun newInstance(): ClubActivityUnJoinDialog {
            return ClubActivityUnJoinDialog()
        }
    }

    lateinit var binding: DialogClubActivityUnJoinBinding
    /**
     * Set by the host to receive the tapped member's memberId; while it is null, taps do nothing.
     */
    var listener: ((memberId: Int) -> Unit)? = null
    /**
     * Created on first use in initRecyclerView; NONE skips locking, so it must only be touched
     * from one thread.
     */
    val mAdapter by lazy(LazyThreadSafetyMode.NONE) {
        ClubDetailAdapter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_club_activity_un_join,
            container,
            false
        )
        // A missing arguments bundle or key gives 0, which is still sent as the activityId of the
        // request.
        val clubId = arguments?.getLong("intent_extra_club_detail_id", 0L) ?: 0L
        this.initRecyclerView()
        this.initListData(clubId)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Pins the window to the bottom at full width and 354 dp tall, clears the window
        // background so only the layout's own background is drawn, and applies the slide
        // animation.
        val dialog = dialog
        val window = dialog!!.window
        val lp = window!!.attributes
        lp.gravity = Gravity.BOTTOM
        CommonUtils.transparentNavigationBar(window)
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = BaseTools.dp2px(requireContext(), 354f)
        window.attributes = lp
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        binding.cancelSheet.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * 查询 未参加的成员
     */
    private fun clubActivityMemberList(activityId: Long): Flow<List<ClubActivityMemberInfo>?> =
        flow {
            // If body() is null, or data or memberInfoList is null, the flow emits null and the
            // adapter is given null.
            val clubActivityMemberResponse =
                NewApiService.getInstance().clubMemberList(activityId).body()
            val result = clubActivityMemberResponse?.data?.memberInfoList
            // Aliases are replaced before emit, so the list is first shown with friend notes
            // already filled in.
            result?.forEach {
                it.alias = SyncFriendNoteUseCase.getFriendNote(it.memberId.toLong())
            }
            emit(result)
        }


    private fun initListData(clubId: Long) {
        lifecycleScope.launch {
            // catch turns a failure into a toast instead of crashing, and onCompletion logs after
            // both success and failure.
            clubActivityMemberList(clubId)
                .catch { e -> e.toastErrorMessage() }
                .onCompletion {
                    LogUtils.d(" 未参加人数个数 请求完成 =====")
                }.collectLatest {
                    LogUtils.d(" 未参加人数个数 ===== ${it}")
                    mAdapter.setNewData(it)
                }
        }
    }

    private fun initRecyclerView() {
        binding.frClubDetailList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.frClubDetailList.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position) ?: return@setOnItemClickListener
            listener?.invoke(item.memberId)
        }
    }
}
