/*
 * Shows a consent screen: a title bar, then either a network error panel with a reload action or a
 * web page loaded from the view model's URL, with agree and disagree buttons pinned at the bottom.
 * The view model supplies the page URL as a state flow, reports whether the network failed, and
 * performs the join request. Agreeing runs join in the activity's lifecycle scope and opens
 * LaboratoryActivity only when join returns true, otherwise it shows a toast. Disagreeing or going
 * back simply leaves the screen.
 */
package com.melnevel.globalapp.laboratory

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.uic.compose.CommonRedButton
import com.melnevel.globalapp.uic.compose.CommonWhiteButtonWithStroke
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.WebViewPage
import kotlinx.coroutines.launch

class WarmPromptActivity : BaseActivity<WarmPromptViewModel>() {
    /**
     * Obtained through ViewModelProvider, so the same instance is returned for this activity
     * across configuration changes instead of a new one each time.
     */
    override fun initViewModel(): WarmPromptViewModel {
        return ViewModelProvider(this, BaseViewModelFactory())
            .get(WarmPromptViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            Column(
                Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                IGSTitleBar(title = stringResource(id = R.string.tips)) {
                    // The title bar's back action goes through the same path as the system back
                    // key.
                    onBackPressed()
                }
                // The choice between the error panel and the page content is made each time this
                // block composes, by asking the view model directly.
                if (viewModel.isNetworkError()) {
                    ErrorWithButtonItem(getString(R.string.poor_network),
                        getString(R.string.reload_content),
                        R.mipmap.ic_no_network,
                        onClick = {
                            lifecycleScope.launch {
                                // Reload retries getWebUrl in a coroutine tied to the activity's
                                // lifecycle, so the call is cancelled if the activity is destroyed
                                // first.
                                viewModel.getWebUrl()
                            }
                        })
                } else {
                    Box(Modifier
                        .fillMaxSize()
                        .padding(horizontal = 16.dp), contentAlignment = Alignment.TopStart) {
                        val url = viewModel.webUrl.collectAsState()
                        // An empty URL means none has arrived yet; the WebView is not created
                        // until one does, while the buttons below are still shown.
                        if (url.value.isNotEmpty()) {
                            WebViewPage(url.value)
                        }
                        // Aligned to the bottom of the Box and declared after the WebView, so the
                        // buttons are drawn over the page rather than below it.
                        Column(modifier = Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomStart)
                            .padding(16.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            val agree = getString(R.string.agree)
                            CommonRedButton(onClick = {
                                lifecycleScope.launch {
                                    // On success this activity stays open beneath
                                    // LaboratoryActivity, so going back from there returns here.
                                    if (viewModel.join()) {
                                        startActivity(Intent(
                                            this@WarmPromptActivity,
                                            LaboratoryActivity::class.java
                                        ))
                                    } else {
                                        // A false result from join shows a message and leaves the
                                        // user on this screen to try again.
                                        getString(R.string.network_anomalies_please_try_again_later).toast()
                                    }
                                }
                            }, text = agree, modifier = Modifier
                                .fillMaxWidth()
                                .height(48.dp))
                            Spacer(modifier = Modifier.height(16.dp))
                            // Disagreeing closes the screen without calling the view model.
                            CommonWhiteButtonWithStroke(
                                onClick = {
                                    finish()
                                },
                                text = stringResource(id = R.string.disagree),
                                16,
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(48.dp))
                        }
                    }
                }
            }
        }
    }
}
