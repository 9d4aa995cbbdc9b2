/*
 * Shows notices as a paged list inside a swipe-to-refresh layout, and swaps to a Compose error
 * view when loading fails. Every load goes through loadData, which also refreshes the unread
 * count; it is started when the view is created, on swipe, when the shared ViewModel raises its
 * refresh flag, and from the error view's button. The adapter's load states decide whether the
 * list or the error view is visible. The host activity must implement MessageModuleListener,
 * because onAttach stores it before onCreateView hands it to the adapter.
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

class NoticeFragment : Fragment() {

    private lateinit var binding: FragmentMessageBinding

    companion object {
        fun newInstance(): NoticeFragment {
            return NoticeFragment()
        }
    }

    lateinit var mAdapter: MessageAdapter
    /**
     * Scoped to the activity, so this fragment shares one MessageViewModel with its host and any
     * other fragment built from the same activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(requireActivity())[MessageViewModel::class.java]
    }

    private var listener: MessageModuleListener? = null
    /**
     * Holds the current paging collection so a new load can cancel the previous one.
     */
    private var loadJob: Job? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast on attach instead of letting the adapter get a null listener later.
        if (context is MessageModuleListener) {
            listener = context;
        } else {
            throw RuntimeException("$context must implement MessageModuleListener")
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMessageBinding.inflate(inflater, container, false)

        // The spinner is shown before the first load and is cleared when the first page data
        // arrives in loadData.
        binding.refreshLayout.setRefreshing(true)
        binding.rvList.run {
            mAdapter = MessageAdapter(requireContext(), true, listener)
            layoutManager = LinearLayoutManager(context)
            adapter = mAdapter
        }

        binding.refreshLayout.setOnRefreshListener {
            loadData()
        }

        // Reloads only when the flag is exactly true; false or null values are ignored.
        viewModel.isRefreshNoticeList.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.refreshLayout.setRefreshing(true)
                loadData()
            }
        }

        mAdapter.addLoadStateListener {

            // Branches are checked in order: a refresh that is not loading shows the list, a
            // refresh that is loading only logs, and error states come last.
            when {
                it.refresh is LoadState.NotLoading -> {
                    LogUtils.e("LoadState---NotLoading")
                    binding.errorComposeView.visibility = View.GONE
                    binding.refreshLayout.visibility = View.VISIBLE
                }

                it.refresh is LoadState.Loading -> {
                    LogUtils.e("LoadState---Loading")
                }

                it.append is LoadState.Error || it.refresh is LoadState.Error -> {
                    LogUtils.e("LoadState---Error")
                    // NoDataError means the request worked but had no messages, so it gets the
                    // empty-state text; other refresh errors get the network text.
                    if ((it.refresh as LoadState.Error).error is NoDataError && it.refresh is LoadState.Error) {
                        binding.errorComposeView.setContent {
                            ErrorWithButtonItem(
                                getString(R.string.no_message_yet),
                                getString(R.string.refresh),
                                R.mipmap.no_message
                            ) {
                                // The error branch hid the refresh layout, so it is shown again
                                // before the retry starts.
                                binding.refreshLayout.visibility = View.VISIBLE
                                binding.refreshLayout.setRefreshing(true)
                                loadData()
                            }
                        }
                    } else {
                        binding.errorComposeView.setContent {
                            ErrorWithButtonItem(
                                getString(R.string.poor_network),
                                getString(R.string.reload_content),
                                R.mipmap.ic_no_network
                            ) {
                                binding.refreshLayout.visibility = View.VISIBLE
                                binding.refreshLayout.setRefreshing(true)
                                loadData()
                            }
                        }
                    }
                    // The error view replaces the list until the next NotLoading state hides it
                    // again.
                    binding.errorComposeView.visibility = View.VISIBLE
                    binding.refreshLayout.visibility = View.GONE

                }
            }
        }

        loadData()

        return binding.root;

    }

    private fun loadData() {
        viewModel.fetchUnreadMessageNumber()
        // Cancelling first means only the newest collection calls submitData on the adapter.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            viewModel.fetchMessage(0).collect {
                // Runs for every PagingData emitted, not just the first one.
                binding.refreshLayout.setRefreshing(false)
                mAdapter.submitData(it)
            }
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

}
