/*
 * Shows a SportsFragment created with the "training_more_tab_page" argument on a screen with a
 * translucent status bar. start() launches it from any Activity. onCreate sets the layout, takes
 * the view model built by BaseActivity, styles the status bar and then adds the fragment.
 */
package com.melnevel.globalapp.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.melnevel.globalapp.R
import com.melnevel.globalapp.common.StatusBarUtils
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.main.fragment.SportsFragment
import com.yc.statusbar.bar.StateAppBar

class TrainingMoreTabActivity : BaseActivity<TrainingMoreTabViewModel>() {
    companion object {
        fun start(activity: Activity) {
            val intent = Intent(activity, TrainingMoreTabActivity::class.java)
            activity.startActivity(intent)
        }
    }

    private lateinit var trainingMoreTabViewModel: TrainingMoreTabViewModel

    override fun initViewModel(): TrainingMoreTabViewModel {
        return viewModels<TrainingMoreTabViewModel>().value
    }

    /**
     * Returning false here and below keeps this screen open when BaseActivity reports a device
     * timeout or Bluetooth error.
     */
    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must hold the container view that addFragment fills.
        setContentView(R.layout.activity_club_team_detail)
        trainingMoreTabViewModel = viewModel
        StateAppBar.translucentStatusBar(this, true)
        StatusBarUtils.setStatusTextColor(true, this)
        addFragment()
    }

    private fun addFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, SportsFragment.newInstance("training_more_tab_page"))
        transaction.commit()
    }
}
