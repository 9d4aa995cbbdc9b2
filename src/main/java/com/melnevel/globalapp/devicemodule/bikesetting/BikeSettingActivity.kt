/*
 * Hosts the bike list and bike edit fragments and turns their callbacks into device
 * bike-configuration commands through BikeSettingViewModel. Each change (add or edit, delete,
 * select) builds Config.bike_msg records from BikeFromPBBean values, sends a write, add or delete,
 * and then re-reads the list. When the read reports success, the edit fragment is popped. The
 * list's RecyclerView scroll state is saved into status before each request and restored in
 * onDataChange. lastPosition stops repeated selection writes until the data changes.
 */
package com.melnevel.globalapp.devicemodule.bikesetting

import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.widget.RelativeLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.melnevel.blelib.WriteCommand
import com.melnevel.blelib.bean.Config
import com.melnevel.globalapp.R
import com.melnevel.globalapp.devicemodule.base.BaseActivity
import com.melnevel.globalapp.util.UserBehaviorReportUtil

class BikeSettingActivity : BaseActivity<BikeSettingViewModel>(),
    OnListFragmentInteractionListener {
    /**
     * Slot of the last selection write, or -1 when none is pending. onDataChange resets it, so the
     * same row can trigger a write again after new data arrives.
     */
    var lastPosition: Int = -1

    override fun initViewModel(): BikeSettingViewModel {
        return ViewModelProvider(this).get(BikeSettingViewModel::class.java)
    }

    /**
     * Layout state of the list, captured before each request and restored in onDataChange.
     * onRefreshData sets it to null.
     */
    var status: Parcelable? = null
    private lateinit var bikeListFragment: BikeListFragment

    /**
     * A null position means a new bike, sent with addBike at the first free slot. A non-null
     * position rewrites that slot with requestWriteBikeList.
     */
    override fun onAddButtonClicked(position: Int?, bikeFromPBBean: BikeFromPBBean) {
        viewModel.run {
            // Disables the function row of the list while the request is running.
            bikeListFragment.view?.findViewById<RelativeLayout>(R.id.rl_function)?.isEnabled = false
            status = bikeListFragment.view?.findViewById<RecyclerView>(
                R.id.list_container
            )?.layoutManager?.onSaveInstanceState()
            // Uses slot indexes, not list positions. With no list loaded yet, slot 1 counts as
            // taken.
            val inUseIndex = bikeList.value?.map { it.index } ?: (1..1).toList()
            // Free bike slots among 1..5
            val index = (1..5).toSet() - inUseIndex.toSet()
            // Weight is sent in tenths, truncated, so 12.34 becomes 123.
            val bikeMsg = Config.bike_msg.newBuilder()
                .setBikeIndex(position ?: index.firstOrNull() ?: 1)
                .setAutoDia(if (bikeFromPBBean.autoCal) 1 else 0)
                .setBikeName(bikeFromPBBean.name.replaceInvalidChar())
                .setBikeWeigth((bikeFromPBBean.weight * 10).toInt())
                .setOdometer(bikeFromPBBean.totalDistance)
                .setWheelDia(bikeFromPBBean.wheelSize)
                .setBikeStatus(if (bikeFromPBBean.isUsing) 1 else 0)
                .build()
            Log.e("bike msg", bikeMsg.toString())
            if (position == null) {
                addBike(bikeMsg)
            } else {
                requestWriteBikeList(listOf(bikeMsg))
            }
            requestBikeList()
            // Once a read of the bike list reports success, the top back stack entry (the edit
            // fragment) is popped.
            requestStatus.observe(this@BikeSettingActivity, Observer {
                if (it.first == WriteCommand.ReadBikeInformation && it.second) {
                    supportFragmentManager.popBackStack()
                }
            })
        }
    }

    override fun onBackClicked() {
        // Closes the edit fragment if one is on the back stack. Otherwise it leaves the activity.
        if (supportFragmentManager.backStackEntryCount > 0)
            supportFragmentManager.popBackStack()
        else onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bike_setting)
        val name = viewModel.currBleManagerHandler?.deviceInfo?.deviceName ?: ""
        UserBehaviorReportUtil.reportDeviceFuncClickEvent(name, 7)
        // On a fresh start, the list fragment is committed synchronously with commitNow, so its
        // view can be looked up right away. After recreation, the fragment manager has restored
        // the fragment, and first() throws if none is found.
        if (savedInstanceState == null) {
            bikeListFragment = BikeListFragment.newInstance()
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, bikeListFragment)
                .commitNow()
        } else {
            bikeListFragment = supportFragmentManager.fragments
                .filterIsInstance<BikeListFragment>().first()
        }
    }

    override fun onDataChange() {
        // Puts the list back at the scroll position saved before the last request.
        bikeListFragment.view?.findViewById<RecyclerView>(
            R.id.list_container
        )?.layoutManager?.onRestoreInstanceState(status)
        lastPosition = -1
    }

    override fun onDeleteButtonClicked(position: Int) {
        viewModel.run {
            // Finds the bean by slot index. The !! and [0] throw if the list is not loaded or no
            // bike has that slot.
            val bean = bikeList.value!!.filter { it.index == position }[0]
            status = bikeListFragment.view?.findViewById<RecyclerView>(
                R.id.list_container
            )?.layoutManager?.onSaveInstanceState()
            // If the bike being deleted is in use, every entry is first rewritten with slot 1
            // marked as in use, and then the delete is sent.
            if (bean.isUsing) {
                requestWriteBikeList(bikeList.value?.map {
                    Config.bike_msg.newBuilder()
                        .setBikeIndex(it.index)
                        .setAutoDia(if (it.autoCal) 1 else 0)
                        .setBikeName(it.name.replaceInvalidChar())
                        .setBikeWeigth((it.weight * 10).toInt())
                        .setOdometer(it.totalDistance)
                        .setWheelDia(it.wheelSize)
                        .setBikeStatus(if (it.index == 1) 1 else 0)
                        .build()
                }!!)
            }
            // The delete message carries the bike's current fields under its slot.
            val bikeMsg = Config.bike_msg.newBuilder()
                .setBikeIndex(position)
                .setAutoDia(if (bean.autoCal) 1 else 0)
                .setBikeName(bean.name)
                .setBikeWeigth((bean.weight * 10).toInt())
                .setOdometer(bean.totalDistance)
                .setWheelDia(bean.wheelSize)
                .setBikeStatus(if (bean.isUsing) 1 else 0)
                .build()
            deleteBike(bikeMsg)
            requestBikeList()
            requestStatus.observe(this@BikeSettingActivity, Observer {
                if (it.first == WriteCommand.ReadBikeInformation && it.second) {
                    supportFragmentManager.popBackStack()
                }
            })
        }
    }

    override fun onItemCheckChanged(position: Int, isChecked: Boolean) {
        // Ignores further events for the same row until onDataChange resets lastPosition.
        if (lastPosition == position) return
        lastPosition = position
        viewModel.run {
            status = bikeListFragment.view?.findViewById<RecyclerView>(
                R.id.list_container
            )?.layoutManager?.onSaveInstanceState()
            // Rewrites every bike so only the chosen slot is in use when it is checked. Unchecking
            // clears the status of all bikes.
            requestWriteBikeList(bikeList.value?.map {
                Config.bike_msg.newBuilder()
                    .setBikeIndex(it.index)
                    .setAutoDia(if (it.autoCal) 1 else 0)
                    .setBikeName(it.name.replaceInvalidChar())
                    .setBikeWeigth((it.weight * 10).toInt())
                    .setOdometer(it.totalDistance)
                    .setWheelDia(it.wheelSize)
                    .setBikeStatus(if (it.index == position && isChecked) 1 else 0)
                    .build()
            }!!)
            requestBikeList()
        }
    }

    /**
     * Adds the edit fragment on top of the list and records it on the back stack, so popBackStack
     * returns to the list. The position is passed through unchanged, null included.
     */
    override fun onListFragmentInteraction(position: Int?) {
        val fragment = BikeEditFragment.newInstance(position)
        supportFragmentManager.beginTransaction()
            .addToBackStack(null)
            .add(R.id.container, fragment, "BikeEditFragment")
            .commit()
    }

    /**
     * Clears the saved scroll state, re-reads the list, and stops the refresh indicator at once
     * without waiting for the reply.
     */
    override fun onRefreshData() {
        status = null
        viewModel.requestBikeList()
        bikeListFragment.view?.findViewById<SwipeRefreshLayout>(R.id.swipeRefresh)?.isRefreshing = false
    }

}
