/*
 * Shows the activity's current page list as swipeable pages with a matching horizontal guide
 * strip, and passes that list to the host activity when the user taps Copy or Use. The host must
 * implement OnBSC100PageModuleListener, which is checked when the fragment attaches. onCreateView
 * gets the shared view model, wires the buttons, observes the page list and the edit flag, and
 * only then requests the list. Each emission of the list rebuilds both the pager adapter and the
 * guide adapter.
 */
package com.melnevel.globalapp.devicemodule.pagesetting.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.melnevel.globalapp.databinding.FragmentCurrentPageBsc100Binding
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.devicemodule.pagesetting.activity.OnBSC100PageModuleListener
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageFragmentAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.adapter.PageGuideAdapter
import com.melnevel.globalapp.devicemodule.pagesetting.model.BSC100PageSettingViewModel

class BSC100CurrentPageFragment : Fragment() {
    /**
     * Scoped to the activity in onCreateView, so other fragments of the same activity share this
     * instance and its page list.
     */
    private lateinit var viewModel: BSC100PageSettingViewModel
    private lateinit var currentPageBsc100Binding: FragmentCurrentPageBsc100Binding
    private var listener: OnBSC100PageModuleListener? = null

    companion object {
        fun newInstance(): BSC100CurrentPageFragment {
            return BSC100CurrentPageFragment()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Fails fast at attach time if the host cannot receive copy or use callbacks.
        if (context is OnBSC100PageModuleListener) {
            this.listener = context
        } else {
            throw RuntimeException("$context must implement OnBSC100PageModuleListener")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewModel = ViewModelProvider(
            requireActivity(),
            BaseViewModelFactory()
        )[BSC100PageSettingViewModel::class.java]

        currentPageBsc100Binding = FragmentCurrentPageBsc100Binding.inflate(inflater, container, false)
        currentPageBsc100Binding.btnCopy.setOnClickListener {
            // A tap does nothing while the list is still null; otherwise the whole current list
            // goes to the host.
            viewModel.currentPageList.value?.run {
                listener?.onCopy(this)
            }
        }
        currentPageBsc100Binding.btnUse.setOnClickListener {
            viewModel.currentPageList.value?.run {
                listener?.onUse(this)
            }
        }

        viewModel.currentPageList.observe(viewLifecycleOwner) { data ->
            data?.run {
                // Builds one page fragment per list entry with that entry's index, so a list of 3
                // entries yields pages for indices 0, 1 and 2.
                val fragmentList = mapIndexed { index, _ ->
                    BSC100PageDataSettingFragment.newInstance(1, index)
                }

                currentPageBsc100Binding.viewPager.adapter =
                    PageFragmentAdapter(requireActivity(), fragmentList)
                // Keep the page guide indicator in sync with the visible page
                currentPageBsc100Binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // Reads pageGuideAdapter when a page is selected, so it always uses the
                        // adapter assigned most recently.
                        pageGuideAdapter.refresh(position)
                    }
                })

                currentPageBsc100Binding.rvGuide.layoutManager = LinearLayoutManager(
                    currentPageBsc100Binding.rvGuide.context,
                    LinearLayoutManager.HORIZONTAL,
                    false
                )
                // The guide gets one item per entry and starts with position 0 highlighted,
                // matching the pager's first page.
                pageGuideAdapter = PageGuideAdapter(data.size, 0)
                currentPageBsc100Binding.rvGuide.adapter = pageGuideAdapter
            }
        }

        viewModel.isEditStatus.observe(viewLifecycleOwner) { isEdit ->
            isEdit?.run {
                // Edit mode shows only Use; otherwise only Copy is shown. A null value leaves both
                // buttons unchanged.
                if (this) {
                    currentPageBsc100Binding.btnCopy.visibility = View.GONE
                    currentPageBsc100Binding.btnUse.visibility = View.VISIBLE
                } else {
                    currentPageBsc100Binding.btnCopy.visibility = View.VISIBLE
                    currentPageBsc100Binding.btnUse.visibility = View.GONE
                }
            }
        }
        // Requested after the observers are registered, so the result is delivered to them.
        viewModel.requestPageList()

        return currentPageBsc100Binding.root
    }

    override fun onDetach() {
        super.onDetach()
        // Releases the reference to the activity so the detached host is no longer called.
        listener = null
    }

    /**
     * Assigned only inside the list observer. Reading it before the first list arrives throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageGuideAdapter: PageGuideAdapter
}
