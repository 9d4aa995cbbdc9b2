/*
 * The confirm callback for the delete prompt, which starts the delete request in a coroutine.
 */
package com.melnevel.globalapp.main.fragment.home

import androidx.lifecycle.lifecycleScope

import com.melnevel.globalapp.core.DynamicListBean

import kotlinx.coroutines.launch

@Suppress("DEPRECATION")
internal class DeleteDynamicLauncher(
    private val fragment: HomeCommunityFragment,
    private val dynamicListBean: DynamicListBean,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // The launch uses the fragment's lifecycleScope, so the request is cancelled when that
        // lifecycle is destroyed.
        fragment.lifecycleScope.launch {
            DeleteDynamicAction(fragment, dynamicListBean, position).run()
        }
    }
}
