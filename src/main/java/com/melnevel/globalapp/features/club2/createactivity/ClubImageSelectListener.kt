/*
 * Adds the images chosen in the picker to the activity's view model, one add per picked item.
 * After all items are handled, it checks the image list once and trims it if the size is exactly
 * five.
 */
package com.melnevel.globalapp.features.club2.createactivity

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.features.club.create_activity.ui.CreateActivityActivity
import com.melnevel.globalapp.util.CommonUtils
import com.luck.picture.lib.entity.LocalMedia

internal class ClubImageSelectListener(
	private val activity: ClubCreateActivityActivity
) : CommonUtils.OnImageSelectListener {
	override fun onResult(result: List<LocalMedia>) {
		for (media in result) {
			// A failure while adding one item is logged, and the loop goes on with the remaining
			// items.
			runCatching {
				// The compressed path is used when it is present; otherwise the available path is
				// used.
				activity.viewModel.addImage(
					CreateActivityActivity.AddImageBean(
						false,
						media.compressPath ?: media.availablePath
					)
				)
			}.onFailure { throwable ->
				LogUtils.e("onResult = $throwable,  ${throwable.stackTraceToString()}")
			}
		}
		// Once the list reaches five entries, drop the first one
		if (activity.viewModel.imageListState.size == 5) {
			activity.viewModel.imageListState.removeAt(0)
		}
	}
}
