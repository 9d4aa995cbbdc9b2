package com.melnevel.globalapp.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.analytics.extensions.trackPageStart
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.config.ConstantConfig
import com.melnevel.globalapp.devicemodule.base.UIBaseActivity
import com.melnevel.globalapp.util.ToastUtil
import com.melnevel.globalapp.util.helper.SkinChangeHelper
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// This file shows part 9 of the MainActivity class. It covers the resume and
// state-saving lifecycle hooks, the bottom mask and toast helpers, and the
// switching between the two "my" fragments. The members below are declared
// in other parts of the class and are used here:
//   private val binding: V3ActivityMainBinding
//   private val fragmentArray: MutableList<Fragment>
//   private val mqttHelper: MQTTHelper
//   private val newMyFragment: MyFragment
//   private val oldMyFragment: SettingFragment
//   suspend fun reconnectAllDevice()
class MainActivity : UIBaseActivity<MainPageViewModel>() {

    private var lastFragment = 0
    private var activeFragment: Fragment? = null

    private lateinit var uidEncrypted: String
    override fun onResume() {
        super.onResume()
        activeFragment?.run {
            trackPageStart(this)
        }
        SkinChangeHelper.getInstance().setStatusTextColor(this, false)
        // Separate coroutines, so the ephemeris check doesn't wait out the 300 ms reconnect delay;
        // both are cancelled with the activity's lifecycle.
        lifecycleScope.launch {
            delay(300)
            reconnectAllDevice()
            LogUtils.d("首页重连设备 main onResume")
        }
        lifecycleScope.launch {
            // If the service or its handler list is null, nothing is sent.
            viewModel.igpDeviceService?.run {
                allBleManagerHandler?.apply {
                    forEach {
                        it.checkAndSendOfflineEphemeris()
                    }
                }
            }
        }
        if (Util.isCN() && ConstantConfig.isDebug) {
            LogUtils.d("首页->onResume->mqtt连接状态 = ${mqttHelper.isConnected()}")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("lastFragment", lastFragment)

    }

    fun setUidEncrypted(uidEncrypted: String) {
        this.uidEncrypted = uidEncrypted
    }

    fun showBottomMask(isShow: Boolean, id: Int) {
        binding.viewMask.setBackgroundResource(id)
        binding.viewMask.visibility = if (isShow) View.VISIBLE else View.GONE
        if (isShow) {
            // id doubles as the mask background and the navigation bar colour, so it must name a
            // colour resource or getColor throws.
            window.navigationBarColor = ContextCompat.getColor(this, id)
        } else {
            window.navigationBarColor = ContextCompat.getColor(this, R.color.white)
        }
        // While shown, the mask takes taps so they don't reach the views beneath it.
        binding.viewMask.isClickable = isShow
    }

    fun showToast(resId: Int) {
        // Lets callers on background threads show a toast.
        runOnUiThread {
            ToastUtil.show(this, resId)
        }
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }
    }

    fun switchToNewMyFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(oldMyFragment)
        // Adding an already added fragment throws, so it is added once and only hidden or shown
        // afterwards.
        if (!newMyFragment.isAdded) {
            transaction.add(R.id.container, newMyFragment)
        }
        transaction.show(newMyFragment)
        // commit() throws if called after onSaveInstanceState.
        transaction.commit()
        // Slot 4 holds whichever "my" fragment is active; fragmentArray needs at least five
        // entries.
        fragmentArray[4] = newMyFragment
        viewModel.setOldMyFragmentEnable(false)
    }

    fun switchToOldMyFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.hide(newMyFragment)
        if (!oldMyFragment.isAdded) {
            transaction.add(R.id.container, oldMyFragment)
        }
        transaction.show(oldMyFragment)
        transaction.commit()
        fragmentArray[4] = oldMyFragment
        viewModel.setOldMyFragmentEnable(true)
    }
}
