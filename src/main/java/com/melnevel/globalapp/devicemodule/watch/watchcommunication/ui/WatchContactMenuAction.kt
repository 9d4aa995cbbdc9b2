/*
 * Handler for a watch contact row that shows a float menu with one delete item at the activity's
 * stored point, then on click launches a coroutine that collects the deleteWatchContact flow,
 * toggling the requesting state around it.
 */
package com.melnevel.globalapp.devicemodule.watch.watchcommunication.ui

import androidx.compose.ui.geometry.Offset
import androidx.lifecycle.lifecycleScope
import com.melnevel.commonui.menu.FloatMenu
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.watch.watchcommunication.model.BluetoothCommunicationViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class WatchContactMenuAction(
    private val activity: BluetoothCommunicationActivity,
    private val index: Int,
    private val bean: BluetoothCommunicationViewModel.WatchContact,
) :
    (Offset) -> Unit {
    /**
     * The Offset argument is unused; the menu position comes from activity.point instead.
     */
    override fun invoke(p1: Offset) {

        val mFloatMenu: FloatMenu = FloatMenu(activity)
        //设置内容
        mFloatMenu.items(*arrayOf<String>(activity.getString(R.string.delete)))
        mFloatMenu.setOnItemClickListener { view, position, obj ->
            activity.lifecycleScope.launch {
                // Phone and name are read from watchList at index when the item is clicked, not
                // from bean, so index must still point at this contact then.
                val deleteWatchContact = activity.viewModel.deleteWatchContact(
                    activity.viewModel.watchList[index].phone,
                    activity.viewModel.watchList[index].name
                )
                // onCompletion runs on success or error alike, so the requesting state is cleared
                // either way, and each result goes to handleRequestResult with bean and index.
                deleteWatchContact
                    .onStart { activity.setRequestingTrue() }
                    .onCompletion { activity.setRequestingFalse() }
                    .collectLatest { activity.handleRequestResult(it, bean, index) }
            }
        }
        mFloatMenu.show(activity.point)
    }
}
