package com.melnevel.globalapp.devicemodule.watch.weather.ui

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
import com.melnevel.globalapp.devicemodule.watch.WatchUtil
import com.melnevel.globalapp.devicemodule.watch.weather.model.WatchWeatherViewModel
import com.melnevel.globalapp.util.CommonUtils

class WatchWeatherActivity : BaseActivity<WatchWeatherViewModel>() {
    companion object {
        fun start(activity: BaseActivity<*>) {
            val intent = Intent(activity, WatchWeatherActivity::class.java)
            activity.startActivity(intent)
        }
    }

    override fun initViewModel(): WatchWeatherViewModel {
        return viewModels<WatchWeatherViewModel>().value
    }

    /**
     * Returning false keeps this screen open when a Bluetooth error is reported.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CommonUtils.immersiveStatusBar(this)
        setContent {
            WatchWeatherScreen()
        }
    }

    @Composable
    private fun WatchWeatherScreen(){
        val context = LocalContext.current
        AndroidView(
            modifier = Modifier.fillMaxSize(),
            factory = {
                FrameLayout(context).apply {
                    // The id must be set before the add, because the commit runs later and looks
                    // up the container by this id.
                    id = R.id.fragment_container
                    // The factory runs only when the AndroidView is first created, so the fragment
                    // is set once per created view. The weather switch state is read only at
                    // that moment.
                    replaceFragment(WatchWeatherFragment.newInstance(WatchUtil.weather))
                }
            }
        )
    }

    private fun replaceFragment(fragment: Fragment) {
        // replace, not add, so a fragment restored after recreation is removed, not kept under
        // the new one.
        supportFragmentManager.beginTransaction().replace(R.id.fragment_container, fragment)
            .commit()
    }
}
