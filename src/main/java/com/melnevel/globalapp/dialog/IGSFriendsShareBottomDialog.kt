/*
 * Shows the user's followed members as a paged, searchable list in a dialog pinned to the bottom
 * of the screen at half its height, and passes a tapped member's name and id to the host's
 * listener. Loading starts in onResume and restarts on each search text change, both through
 * loadList. loadList collects paging data from a view model shared with the host activity into the
 * adapter. The adapter's refresh load state then switches between the list, empty-result and error
 * panels, and isFirstRefresh decides which panel an error shows. A button opens the add-friends
 * screen.
 */
package com.melnevel.globalapp.dialog

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ScreenUtils
import com.melnevel.globalapp.R
import com.melnevel.globalapp.adapter.IGSFriendsAdapter
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.FollowingItem
import com.melnevel.globalapp.core.UserIdentity
import com.melnevel.globalapp.databinding.DialogChooseIgsFriendsBottomBinding
import com.melnevel.globalapp.friends.add.AddFriendsActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class IGSFriendsShareBottomDialog : DialogFragment() {

    /**
     * Scoped to the host activity, so the dialog gets the same view model instance as the activity
     * and any other fragment in it.
     */
    private val viewModel by lazy { ViewModelProvider(requireActivity())[IGSFriendsShareViewModel::class.java] }

    private val followingAdapter = IGSFriendsAdapter()
    /**
     * Computed once, on first use, then reused for every load and for the add-friends intent.
     */
    private val uidEncrypted by lazy { UserIdentity().getUserIdEncrypted() }

    var listener: Listener? =null
    lateinit var binding: DialogChooseIgsFriendsBottomBinding

    /**
     * Stays true until the first search text change. A refresh error before that hides the whole
     * chooser behind the error panel; after it, only the list is swapped for the no-result panel.
     */
    private var isFirstRefresh = true

    companion object {
        fun newInstance():IGSFriendsShareBottomDialog{
            return IGSFriendsShareBottomDialog()
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, to take effect.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Material_Light_Dialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<DialogChooseIgsFriendsBottomBinding>(
            inflater,
            R.layout.dialog_choose_igs_friends_bottom,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Reloads with no keyword on every resume, whatever the search box holds at that moment.
        loadList()
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog = this.getDialog()!!
        val window = dialog.window
        val params = window!!.attributes
        // 设置宽度充满全屏
        params.gravity = Gravity.BOTTOM
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        // 将屏幕高度的 50% 设置为 Dialog 的高度
        val screenHeight = ScreenUtils.getScreenHeight()
        // For example, a screen 2000 px tall gives a dialog 1000 px tall.
        val dialogHeight = (screenHeight * 0.5).toInt()
        params.height = dialogHeight
        // 将 Dialog 的窗口属性设置为给定的属性
        window.attributes = params
        // 设置 Dialog 的背景颜色为透明色
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置 Dialog 的窗口动画为底部对话框动画
        window.setWindowAnimations(R.style.BottomDialog_Animation)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(true)
        binding.apply {
            friendsList.layoutManager = LinearLayoutManager(requireContext())
            DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL).apply {
                setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.common_divider)!!)
                friendsList.addItemDecoration(this)
            }
            friendsList.adapter = followingAdapter
            followingAdapter.apply {
                setOnItemClickListener(object : IGSFriendsAdapter.OnItemClickListener{
                    override fun onItemClick(item: FollowingItem) {
                        // A null nickname is sent as an empty string, and the member id is sent as
                        // text.
                        listener?.onClickSend(item.nickName ?: "", item.memberId.toString())
                    }
                })

                addLoadStateListener {
                    // Only the refresh state is read, so append and prepend states for later pages
                    // change no panel.
                    when(val refresh = it.refresh){
                        is LoadState.Loading->{
                            LogUtils.e("LoadState---Loading")
                        }
                        is LoadState.NotLoading->{
                            LogUtils.e("LoadState---NotLoading")
                            llChooseFriends.visibility = View.VISIBLE
                            llAbnormal.visibility = View.GONE
                            // Before any search, the list and no-result panels are left as they
                            // are.
                            if (!isFirstRefresh){
                                friendsList.visibility = View.VISIBLE
                                llNoResult.visibility = View.GONE
                            }
                        }
                        is LoadState.Error->{
                            LogUtils.e("LoadState---Error")
                            if (isFirstRefresh){
                                llChooseFriends.visibility = View.GONE
                                llAbnormal.visibility = View.VISIBLE
                            }else{
                                friendsList.visibility = View.GONE
                                llNoResult.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            searchBar.apply {
                tvCancel.visibility = View.GONE
                etContent.setOnTextChangedListener {
                    // Cleared before loading, so an error caused by this search shows the
                    // no-result panel instead of the full error view.
                    isFirstRefresh = false
                    // A positive argument sends the box text as the keyword; otherwise null is
                    // passed, which loads the unfiltered list.
                    loadList(if (it > 0) etContent.text.toString() else null)
                }
            }

            btnAddFriends.setOnClickListener {
                val intent = Intent(requireActivity(), AddFriendsActivity::class.java)
                // The add-friends screen receives the encrypted user id under the "memberId" key.
                intent.putExtra("memberId", uidEncrypted)
                startActivity(intent)
            }
        }
    }

    private var loadJob: Job? = null

    private fun loadList(keyWord: String? = null){
        // Cancelling first stops an older search from submitting its pages after a newer one.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            // Each call cancels the previous collector and starts its own, bound to the fragment's lifecycle scope.
            viewModel.getFollowingPagingData(uidEncrypted, keyWord).collect {
                // submitData suspends while this generation is active, so this collector keeps
                // running until the next loadList call cancels it or the fragment's lifecycle
                // scope ends.
                followingAdapter.submitData(it)
            }
        }
    }

    /**
     * Implemented by the host, which sets it on the listener field; while it is null, item taps do
     * nothing.
     */
    interface Listener{
        fun onClickSend(userName: String,memberId: String)
    }

}
