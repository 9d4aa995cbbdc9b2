/*
 * Shows the home page background image screen in Compose, with its view model supplied through
 * ViewModelProvider. Content from HomePageBgImageActivity_onCreate_1_1 is drawn inside AppTheme
 * once the view model reports that it is initialised. A progress dialog composable turns the view
 * model's progress value into a fraction. The companion jump helper builds the launch intent, lets
 * the caller fill it in, then starts the activity.
 */
package com.melnevel.globalapp.homepagebg

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.uic.compose.CompactLinearProgressDialog
import com.melnevel.ui.theme.AppTheme
import com.yc.statusbar.bar.StateAppBar

class HomePageBgImageActivity : UIBaseActivity<HomePageBgImageViewModule>() {
    @Composable
    fun ProgressBarDialog() {
        CompactLinearProgressDialog(
            title = stringResource(id = R.string.homepage_background_image),
            progress = viewModel.progressState.toFloat() / 100
        )
    }

    override fun initViewModel(): HomePageBgImageViewModule {
        return ViewModelProvider(this)[HomePageBgImageViewModule::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StateAppBar.setStatusBarLightMode(this, Color.WHITE)
        setContent {
            // Content is only shown once the view model has finished loading
            if (viewModel.isInitEd) {
                AppTheme {
                    HomePageBgImageActivity_onCreate_1_1(activity = this).Content()
                }
            }
        }
    }

    companion object {
        fun jump(context: Context, operation: (Intent) -> Unit) {
            Intent(context, HomePageBgImageActivity::class.java).also {
                // The caller adds extras here, before startActivity runs.
                operation(it)
            }.run(context::startActivity)
        }
    }
}
