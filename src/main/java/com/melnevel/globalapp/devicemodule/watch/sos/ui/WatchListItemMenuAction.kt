/*
 * Shows a float menu with a single delete entry for one watch contact; choosing it deletes that
 * contact through the view model and calls initData on success.
 */
package com.melnevel.globalapp.devicemodule.watch.sos.ui

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.lifecycleScope

import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.watch.sos.model.SosCommunicationViewModel

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class WatchListItemMenuAction(
    private val activity: SosCommunicationActivity,
    private val bean: SosCommunicationViewModel.WatchContact,
) : (Offset) -> Unit {
    override fun invoke(offset: Offset): Unit = with(activity) {
        val floatMenu = FloatMenu(this)
        floatMenu.items(getString(R.string.delete))
        floatMenu.setOnItemClickListener { _, _, _ ->
            lifecycleScope.launch {
                viewModel.run {
                    deleteSosWatchContact(bean.phone, bean.name)
                        .onStart { isRequesting.postValue(true) }
                        .onCompletion { isRequesting.postValue(false) }
                        .collectLatest { if (it == true) initData() }
                }
            }
        }
        floatMenu.show(point)
    }
}
