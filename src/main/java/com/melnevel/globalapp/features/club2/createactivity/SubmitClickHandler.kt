/*
 * Handles the submit tap. Nothing happens when submitting is disabled. When it is enabled and the
 * WeChat id length is valid, the view model's submit flow runs in the activity's lifecycle scope,
 * and its start, completion, errors and results go to separate handlers. Otherwise a toast is
 * shown.
 */
package com.melnevel.globalapp.features.club2.createactivity

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart

internal class SubmitClickHandler(
	private val submitEnable: Boolean,
	private val activity: ClubCreateActivityActivity
) : () -> Unit {
	override fun invoke() {
		val enable = submitEnable
		if (enable) {
			val viewModel = activity.viewModel
			val wechatLength = viewModel.contactWechatState.length
			// An empty WeChat id is allowed; otherwise it must be 6 to 20 characters long
			if (wechatLength <= 0 || wechatLength >= 6 && wechatLength <= 20) {
				activity.lifecycleScope.launch {
					viewModel.submit()
						.onStart(SubmitStartedCollector(activity))
						.onCompletion(SubmitCompletionHandler(activity))
						.catch(SubmitErrorHandler(activity))
						.collect(SubmitResultCollector(activity))
				}
				// Returning here stops the toast from showing after a valid submit.
				return
			}
			with(activity) { "请输入正确的微信号".toast() }
		}
	}
}
