/*
 * jump starts the screen with the ride id as an Intent extra. onCreate builds the views and sets
 * the head row's unit labels from the base activity's unit settings. It then loads the laps
 * through the view model inside lifecycleScope and attaches the adapter when a result arrives. The
 * adapter gets the head row view and both unit settings, so the rows and the head use the same
 * units.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivitySportsLapFullScreenBinding
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.devicemodule.sportsdetail.adapter.SportsLapDetailAdapter
import com.melnevel.globalapp.devicemodule.sportsdetail.model.LapFullscreenViewModel
import kotlinx.coroutines.launch

/**
 * A ride's laps with all their figures, in landscape; the head row scrolls with the rows.
 */
class SportsLapFullScreenActivity : BaseActivity<LapFullscreenViewModel>() {
    /**
     * Inflated on first use, which is the setContentView call in onCreate.
     */
    private val binding by lazy { ActivitySportsLapFullScreenBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // A missing extra gives 0, which is then requested as the string "0".
        val rideId = intent.getIntExtra(RIDE_ID, 0)
        binding.llBack.setOnClickListener { finish() }
        binding.tvTitle.text = getString(R.string.press_the_lap_button)
        binding.headLayout.tvDstUnit.text = lengthUnit()
        binding.headLayout.tvSpdUnit.text = speedUnit()
        // Climb uses the length unit meant for distances under a kilometre.
        binding.headLayout.tvClimbUnit.text = lengthUnitLessThanKilometer()
        binding.rvLap.layoutManager = LinearLayoutManager(this)
        // The coroutine is cancelled when the activity is destroyed, so a load that finishes late
        // does not reach the views.
        lifecycleScope.launch {
            // A null result leaves the list without an adapter, so only the head row shows.
            viewModel.getLapInformation(rideId.toString())?.let {
                binding.rvLap.adapter = SportsLapDetailAdapter(it, this@SportsLapFullScreenActivity, binding.headLayout.head, mUnitTypeLength, mUnitTypeHeight)
            }
        }
    }

    override fun initViewModel(): LapFullscreenViewModel = ViewModelProvider(this)[LapFullscreenViewModel::class.java]

    override fun isFinishOnBluetoothError(): Boolean = false

    companion object {
        private const val RIDE_ID = "RIDE_ID"

        fun jump(activity: Activity, rideId: Int) {
            // The ride id is the only data passed; the screen loads everything else itself.
            activity.startActivity(Intent(activity, SportsLapFullScreenActivity::class.java).putExtra(RIDE_ID, rideId))
        }
    }
}
