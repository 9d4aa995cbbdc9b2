/*
 * Test screen for fetching weather and sending it to the device. A pull-to-refresh asks the device
 * service for weather and keeps the result in mWeatherData. The send button forwards that stored
 * result through the BLE manager. Every resume and every refresh first resets the screen and
 * clears the stored data, so only data from the latest refresh can be sent.
 */
package com.melnevel.globalapp.devicemodule.weather

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnevel.blelib.bean.WeatherData
import com.melnevel.globalapp.MelnevelApp
import com.melnevel.globalapp.R
import com.melnevel.globalapp.databinding.ActivityWeatherTestBinding
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.launch

class WeatherTestActivity : AppCompatActivity(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Null until a refresh returns data; while it is null, the send button only shows the "not
     * obtained" toast.
     */
    private var mWeatherData: WeatherData? = null
    private val binding by lazy { ActivityWeatherTestBinding.inflate(layoutInflater) }
    val format = SimpleDateFormat("yyyy.MM.dd")

    /**
     * Puts placeholder text back on the screen and drops the list adapter and the stored data, so
     * a result from an earlier refresh cannot be sent.
     */
    private fun initEmptyUI() {
        binding.currentTimeAndRainProperTextView.text =
            "${format.format(Date())} | ${getString(R.string.rainfall_probability)}-- %"
        binding.currentTempTextView.text = "-- ${getString(R.string.degree)}"
        binding.latLngTextView.text = "--"
        binding.weatherListView.adapter = null
        mWeatherData = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        binding.swipeRefreshLayout.setOnRefreshListener(this)

        binding.swipeRefreshLayout.isRefreshing = false


        binding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // The success toast appears as soon as the request is queued, not when the device answers;
        // the enqueue callback does nothing.
        binding.sendToDeviceButton.setOnClickListener {
            mWeatherData?.let { data ->
                MelnevelApp.igpDeviceService?.bleManagerHandler?.manager?.sendWeatherInformation(
                    data
                )?.enqueue { _, _, _ ->

                }
                getString(R.string.weather_sent_see_the_device).toast()
            } ?: getString(R.string.weather_was_not_obtained_successfully).toast()

        }
    }

    override fun onRefresh() {
        initEmptyUI()
        // Runs in lifecycleScope, so it is cancelled with the activity; the spinner stops only
        // after the request returns, and null is stored if the service or handler is missing.
        lifecycleScope.launch {
            mWeatherData = MelnevelApp.igpDeviceService?.bleManagerHandler?.requestWeatherInfoAndSenToDevice()
            binding.swipeRefreshLayout.isRefreshing = false
        }


    }


    /**
     * Clears data on every resume, so the user must pull to refresh again.
     */
    override fun onResume() {
        super.onResume()
        initEmptyUI()
        getString(R.string.pleasepull_down_to_refresh_for_weather).toast()
    }

    /**
     * Wrapped in runOnUiThread, so it can be called from any thread.
     */
    fun String.toast() = runOnUiThread {
        Toast.makeText(this@WeatherTestActivity, this, Toast.LENGTH_LONG).show()
    }
}
