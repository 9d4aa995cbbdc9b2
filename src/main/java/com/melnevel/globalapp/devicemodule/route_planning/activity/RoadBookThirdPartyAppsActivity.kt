/*
 * Shows which third-party route apps the user's account is linked to. From here the user can open
 * routes from a linked app or go to link another one. On create it binds the layout, wires the row
 * clicks and observes BindViewModel.accountBindInfo, then starts a fetch whose result arrives only
 * through that LiveData. Returning from ThirdPartyAppActivity runs the same fetch again, so the
 * connected and available lists re-render with the new binding state. A companion field holds the
 * live instance between onCreate and onDestroy.
 */
package com.melnevel.globalapp.devicemodule.route_planning.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.R
import com.melnevel.globalapp.bindingprocess.model.BindViewModel
import com.melnevel.globalapp.common.Util
import com.melnevel.globalapp.databinding.ActivityRoadBookThirdPartyAppListBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.more.thirdpartyapp.ThirdPartyAppActivity
import kotlinx.coroutines.launch

class RoadBookThirdPartyAppsActivity : BaseTitleBarActivity<BindViewModel>() {

    private lateinit var binding: ActivityRoadBookThirdPartyAppListBinding
    /**
     * Registered as a property initializer so it exists before the activity starts; the result
     * code is ignored and binding info is reloaded on every return.
     */
    private val myActivityLauncher =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) {
            getAccountBindingInfo()
        }

    private fun getAccountBindingInfo() {
        // Runs in lifecycleScope, so the call is cancelled when the activity is destroyed; its
        // outcome is read only via accountBindInfo.
        lifecycleScope.launch {
            viewModel.getAccountBindingInformation(true)
        }
    }

    override fun initViewModel(): BindViewModel {
        // Resolves the viewModels() lazy delegate at once, giving the activity-scoped instance.
        return viewModels<BindViewModel>().value
    }

    /**
     * Returns false here and in isFinishOnDeviceTimeout, so the base class is told not to finish
     * this screen on those events.
     */
    override fun isFinishOnBluetoothError(): Boolean {
        return false
    }

    override fun isFinishOnDeviceTimeout(): Boolean {
        return false
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(
            this,
            R.layout.activity_road_book_third_party_app_list,
        )
        initTitle(
            binding.include,
            null,
            getString(R.string.connected_third_party),
            null,
            null,
            null,
            0,
        )
        // In OEM builds the tip text is rewritten by plain substring replacement; if the resource
        // lacks that exact substring, the text stays unchanged.
        if (Util.isOEM()) {
            binding.tvTipMsg.text =
                getString(R.string.choose_an_application).replace("melneVel", "GPS BIKE")
        }
        binding.rlStravaConnected.setOnClickListener {
            // Passes the enum constant's name, e.g. "Strava", as the app identifier string.
            ThirdPartyRoadBookListActivity.jump(this, ThirdPartyName.Strava.name)
        }
        binding.rlKomootConnected.setOnClickListener {
            ThirdPartyRoadBookListActivity.jump(this, ThirdPartyName.Komoot.name)
        }
        binding.rlStravaAvailable.setOnClickListener {
            // Both available rows open the same screen; the launcher's callback refreshes binding
            // info afterwards.
            myActivityLauncher.launch(Intent(this, ThirdPartyAppActivity::class.java))
        }
        binding.rlKomootAvailable.setOnClickListener {
            myActivityLauncher.launch(Intent(this, ThirdPartyAppActivity::class.java))
        }

        viewModel.accountBindInfo.observe(this) {
            // A null value leaves every row's visibility as it was.
            if (it != null) {
                when {
                    it.strava && it.komoot -> {
                        // 两个都绑定时，不显示 available app list
                        binding.llConnectedApps.setVisibility(View.VISIBLE)
                        // The available rows are not touched here, since their whole container is
                        // hidden.
                        binding.llAvailableApps.setVisibility(View.GONE)
                        binding.rlStravaConnected.setVisibility(View.VISIBLE)
                        binding.rlKomootConnected.setVisibility(View.VISIBLE)
                    }
                    // 两个都没绑定时，不显示 connected app list
                    !it.strava && !it.komoot -> {
                        binding.llConnectedApps.setVisibility(View.GONE)
                        binding.llAvailableApps.setVisibility(View.VISIBLE)
                        binding.rlStravaAvailable.setVisibility(View.VISIBLE)
                        binding.rlKomootAvailable.setVisibility(View.VISIBLE)
                    }
                    else -> {
                        // 只有一个绑定时，会显示对应的 connected app +  available app list
                        binding.llConnectedApps.setVisibility(View.VISIBLE)
                        binding.llAvailableApps.setVisibility(View.VISIBLE)
                        // Example: strava=true, komoot=false shows Strava under connected and
                        // Komoot under available.
                        if (it.strava) {
                            binding.rlStravaConnected.setVisibility(View.VISIBLE)
                            binding.rlKomootConnected.setVisibility(View.GONE)
                            binding.rlStravaAvailable.setVisibility(View.GONE)
                            binding.rlKomootAvailable.setVisibility(View.VISIBLE)
                        } else {
                            binding.rlStravaConnected.setVisibility(View.GONE)
                            binding.rlKomootConnected.setVisibility(View.VISIBLE)
                            binding.rlStravaAvailable.setVisibility(View.VISIBLE)
                            binding.rlKomootAvailable.setVisibility(View.GONE)
                        }
                    }
                }
            }
        }
        // Set only after the views and observer are ready; onDestroy resets it to null.
        instance = this

        // Started last, after the observer is attached, so the first result updates the views.
        getAccountBindingInfo()
    }

    companion object {
        /**
         * Points at the most recently created instance; any instance's onDestroy sets it back to
         * null.
         */
        var instance: RoadBookThirdPartyAppsActivity? = null
    }

    override fun onDestroy() {
        super.onDestroy()
        instance = null
    }
}
