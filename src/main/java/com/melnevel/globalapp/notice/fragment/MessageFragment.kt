/*
 * Shows a paged message list in a RecyclerView with pull-to-refresh, and swaps in a composed error
 * panel when paging fails. Data comes from the activity-scoped MessageViewModel: loadData requests
 * the unread count, cancels any earlier collection and feeds fetchMessage(1) into MessageAdapter.
 * A reload can start from a swipe, from the view model's isRefreshMessageList flag, or from the
 * error panel's button. The adapter's load state listener switches visibility between the list and
 * the error view.
 */
package com.melnevel.globalapp.notice.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.FragmentMessageBinding
import com.melnevel.globalapp.devicemodule.route_planning.model.NoDataError
import com.melnevel.globalapp.notice.activity.MessageModuleListener
import com.melnevel.globalapp.notice.adapter.MessageAdapter
import com.melnevel.globalapp.notice.viewmodel.MessageViewModel
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 刷新和加载(分页)
 */
class MessageFragment : Fragment() {

    private lateinit var binding: FragmentMessageBinding

    lateinit var mAdapter: MessageAdapter

    private var listener: MessageModuleListener? = null
    /**
     * Holds the running collection so that each new load cancels the previous one; otherwise two
     * page streams would call submitData at once.
     */
    private var loadJob: Job? = null

    private val viewModel: MessageViewModel by lazy {
        // Scoped to the activity, so the fragment shares this instance with its host and with any
        // other fragment that asks the same provider.
        ViewModelProvider(requireActivity()).get(MessageViewModel::class.java)
    }

    companion object {
        fun newInstance() = MessageFragment()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails at attach when the host does not implement the interface; the reference is cleared
        // again in onDetach.
        if (context is MessageModuleListener) listener = context
        else throw RuntimeException("$context must implement MessageModuleListener")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMessageBinding.inflate(inflater, container, false)
        binding.run {
            // The spinner is shown at once because loadData runs at the end of this method, and it
            // is cleared when the first PagingData arrives.
            refreshLayout.isRefreshing = true
            rvList.apply {
                // The listener is already set here, because onAttach runs before onCreateView.
                mAdapter = MessageAdapter(requireContext(), listener = listener)
                layoutManager = LinearLayoutManager(this.context)
                adapter = mAdapter
            }
        }

        // 下拉刷新
        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }
        viewModel.isRefreshMessageList.observe(this.viewLifecycleOwner, {
            // Only true triggers a reload; false or null does nothing.
            if (it == true) {
                binding.refreshLayout.isRefreshing = true
                loadData()
            }
        })
        mAdapter.addLoadStateListener {
            // Branch order matters: if refresh is NotLoading while append is Error, this first
            // branch wins and no error panel is shown.
            if (it.refresh is LoadState.NotLoading) {
                LogUtils.e("LoadState---NotLoading")
                binding.errorComposeView.visibility = View.GONE
                binding.refreshLayout.visibility = View.VISIBLE
            } else if (it.refresh is LoadState.Loading) {
                LogUtils.e("LoadState---Loading")
            } else if (it.append is LoadState.Error || it.refresh is LoadState.Error) {
                LogUtils.e("LoadState---Error")
                // Reaching this branch means refresh is neither NotLoading nor Loading, so it is
                // an Error and the cast holds. A NoDataError shows the empty-list panel, and any
                // other error shows the network panel.
                if (((it.refresh) as LoadState.Error).error is NoDataError && it.refresh is LoadState.Error) {
                    binding.errorComposeView.setContent {
                        ErrorWithButtonItem(getString(R.string.no_message_yet), getString(R.string.refresh), R.mipmap.no_message) {
                            binding.refreshLayout.visibility = View.VISIBLE
                            binding.refreshLayout.isRefreshing = true
                            loadData()
                        }
                    }
                } else {
                    binding.errorComposeView.setContent {
                        ErrorWithButtonItem(getString(R.string.poor_network), getString(R.string.reload_content), R.mipmap.ic_no_network) {
                            binding.refreshLayout.visibility = View.VISIBLE
                            binding.refreshLayout.isRefreshing = true
                            loadData()
                        }
                    }
                }
                // The panel replaces the list, and both retry buttons restore the list and its
                // spinner before reloading.
                binding.errorComposeView.visibility = View.VISIBLE
                binding.refreshLayout.visibility = View.GONE
            }
        }
        loadData()
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    private fun loadData() {
        // The page flow never completes, so the unread count is fetched before collecting it.
        viewModel.fetchUnreadMessageNumber()
        loadJob?.cancel()
        // Runs in the fragment's lifecycleScope, so it ends with that scope or on the next
        // loadData.
        loadJob = lifecycleScope.launch {
            viewModel.fetchMessage(1).collect {
                // Page 1 is requested on every call, so each reload starts from the top.
                binding.refreshLayout.isRefreshing = false
                mAdapter.submitData(it)
            }
        }
    }
}
