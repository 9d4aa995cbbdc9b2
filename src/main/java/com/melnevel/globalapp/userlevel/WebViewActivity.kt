/*
 * Shows a web page for a module type, under a title bar that shows a module name. Both values
 * arrive as intent extras. onCreate reads the extras, asks the view model to resolve the URL for
 * the type, and then composes the screen. On a network error the screen shows an error item whose
 * button repeats the same request. Otherwise the screen collects the URL flow and loads it into
 * WebViewPage once it is non-empty. The companion's jump builds the launch intent with both
 * extras. The companion constants list module type values that callers can pass.
 */
package com.melnevel.globalapp.userlevel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.lifecycle.ViewModelProvider
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModelFactory
import com.melnevel.globalapp.notice.activity.setContent
import com.melnevel.globalapp.uic.compose.ErrorWithButtonItem
import com.melnevel.globalapp.uic.compose.IGSDivider
import com.melnevel.globalapp.uic.compose.IGSTitleBar
import com.melnevel.globalapp.uic.compose.WebViewPage

class WebViewActivity : BaseActivity<WebViewViewModel>() {

    /**
     * Stays -1 when the intent carries no module type extra; getWebUrl is then called with -1.
     */
    var moduleType = -1
    private var moduleName = ""

    override fun initViewModel() = ViewModelProvider(this, BaseViewModelFactory()).get(WebViewViewModel::class.java)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        moduleType = intent.getIntExtra(MODULE_TYPE, -1)
        // A missing name falls back to an empty string, so the title bar shows no text instead of
        // failing on null.
        moduleName = intent.getStringExtra(MODULE_NAME) ?: ""
        // Requested before setContent, so the first composition already reads a request in flight;
        // the reload button reuses the stored moduleType.
        viewModel.getWebUrl(moduleType)

        setContent {
            Column(verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                modifier = Modifier
                    .fillMaxSize()
                    .background(colorResource(id = R.color.new_gray))) {
                IGSTitleBar(
                    stringValue = moduleName,
                    onCancelListener = {
                        finish()
                    })
                IGSDivider()
                if (viewModel.isNetworkError()) {
                    ErrorWithButtonItem(
                        information = getString(R.string.poor_network),
                        buttonText = getString(R.string.reload_content),
                        error = R.mipmap.ic_no_network,
                        listener = { viewModel.getWebUrl(moduleType) }
                    )
                } else {
                    // The URL is collected only in the non-error branch. While it is still empty,
                    // nothing is drawn below the divider.
                    val mWebUrl = viewModel.webUrl.collectAsState()
                    if (mWebUrl.value.isNotEmpty()) WebViewPage(mWebUrl.value)
                }
            }
        }
    }

    companion object {

        /**
         * Path module type.
         */
        const val MODULE_TYPE = "module_type"

        /**
         * Path module name.
         */
        const val MODULE_NAME = "module_name"

        /**
         * IGS620 map guide path as module type.
         */
        const val IGS620_MAP_GUIDE = 4

        /**
         * Heart rate calculation as module type.
         */
        const val HR_CALCULATION = 12

        /**
         * Level explanation as module type.
         */
        const val LEVEL_EXPLANATION = 11

        /**
         * Puts both extras that onCreate reads. moduleType is usually one of the constants above,
         * and moduleName becomes the title bar text.
         */
        fun jump(context: Context, moduleType: Int, moduleName: String) {
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra(MODULE_TYPE, moduleType)
            intent.putExtra(MODULE_NAME, moduleName)
            context.startActivity(intent)
        }
    }
}
