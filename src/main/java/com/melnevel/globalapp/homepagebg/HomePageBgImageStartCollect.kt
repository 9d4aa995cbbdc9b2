/*
 * Restores the device startup picture to its default and reports the outcome with a toast. It is
 * invoked as a plain function and launches in the activity's lifecycle scope, so the collection is
 * cancelled when that scope ends.
 */
package com.melnevel.globalapp.homepagebg

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomePageBgImageStartCollect(private val activity: HomePageBgImageActivity) : () -> Unit {

    @OptIn(ExperimentalCoroutinesApi::class)
    override fun invoke() {
        activity.lifecycleScope.launch {
            // A flow error shows the same failure toast as a false result, and catch handles it so
            // the coroutine ends without the exception propagating.
            activity.viewModel.deviceStartupPictureRestoresDefault().catch {
                Toast.makeText(
                    activity,
                    activity.getString(R.string.application_failed),
                    Toast.LENGTH_SHORT
                )
                    .show()
            }.collectLatest { result ->
                if (result) {
                    Toast.makeText(
                        activity, activity.getString(R.string.application_success),
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        activity,
                        activity.getString(R.string.application_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

}
