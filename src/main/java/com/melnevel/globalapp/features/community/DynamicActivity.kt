/*
 * Shows the member's own community feed by placing the feed fragment in a container view built in
 * code. The companion start method opens it from any activity.
 */
package com.melnevel.globalapp.features.community

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.activity.viewModels
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.base.BaseViewModel

/** "My posts": hosts [DynamicFragment], the member's own community feed. */
class DynamicActivity : BaseActivity<BaseViewModel>() {

    override fun initViewModel(): BaseViewModel {
        val viewModel: BaseViewModel by viewModels()
        return viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.fragment_container })
        // The fragment is added only on first creation. After recreation the fragment manager
        // restores the one already added, so adding it again would stack a second copy in the
        // container.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fragment_container, DynamicFragment.newInstance())
                .commit()
        }
    }

    /**
     * Answers false to the base class when it asks whether to finish on a Bluetooth error.
     */
    override fun isFinishOnBluetoothError(): Boolean = false

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, DynamicActivity::class.java))
        }
    }
}
