/*
 * Shows a full-screen training plan home screen by hosting a fragment inside Compose content.
 * onCreate sets Compose content, and its AndroidView factory builds a FrameLayout with the
 * fragment_container id. It then asks the support fragment manager to put a new
 * GlobalCustomTrainingPlanHomeFragment in that container. The view model is a plain BaseViewModel,
 * and start launches the screen from another Activity.
 */
package com.melnevel.globalapp.features.training

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.fragment.app.Fragment
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

class GlobalCustomTrainingPlanHomeActivity : BaseActivity<BaseViewModel>() {

    override fun initViewModel(): BaseViewModel {
        // The viewModels() delegate is lazy, so the model is created on this first read and scoped
        // to the activity's ViewModelStore.
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    @Composable
    private fun GlobalCustomTrainingPlanHomeScreen() {
        val context = LocalContext.current
        AndroidView(
            factory = {
                // Hosts the training plan fragment inside the Compose hierarchy
                FrameLayout(context).apply {
                    // The id must be set before replaceFragment queues its transaction, because
                    // replace() finds the container by this id.
                    id = R.id.fragment_container
                    replaceFragment(GlobalCustomTrainingPlanHomeFragment.newInstance())
                }
            },
            modifier = Modifier.fillMaxSize()
        )
    }

    private fun replaceFragment(fragment: Fragment) {
        // Uses replace() rather than add(), so a fragment restored after recreation is removed
        // instead of having another stacked on it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            GlobalCustomTrainingPlanHomeScreen()
        }
    }

    override fun isFinishOnBluetoothError(): Boolean = false

    companion object {
        /**
         * Builds an explicit Intent with no extras, using the caller's activity as context.
         */
        fun start(activity: Activity) {
            val intent = Intent(activity, GlobalCustomTrainingPlanHomeActivity::class.java)
            activity.startActivity(intent)
        }
    }
}
