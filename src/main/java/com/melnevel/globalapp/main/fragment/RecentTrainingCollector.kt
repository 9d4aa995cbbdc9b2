/*
 * Binds a successful recent-training result to the fragment's workout list, using an adapter built
 * with the fragment's length unit and a scroll-disabled layout manager. Each emission is logged
 * first, including failed ones. A click stores the main BLE manager's device address as the
 * current device.
 */
package com.melnevel.globalapp.main.fragment

import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.RecentTrainingBean
import com.melnevel.globalapp.main.adapter.MainWorkoutAdapter
import com.melnevel.globalapp.uic.ScrollLinearLayoutManager
import kotlinx.coroutines.flow.FlowCollector

class RecentTrainingCollector(private val fragment: HomeFragment) : FlowCollector<Result<List<RecentTrainingBean>>> {

    override suspend fun emit(value: Result<List<RecentTrainingBean>>) {
        LogUtils.d("首页最近的训练collect ---- ${value.getOrNull()}   ${value.isSuccess}")
        if (value.isSuccess) {
            // getOrThrow cannot throw after the isSuccess check.
            val curPlanList = value.getOrThrow()
            // Nothing is bound while the fragment has no activity.
            fragment.activity?.let {
                val workoutAdapter = MainWorkoutAdapter(
                    curPlanList, it, fragment.mUnitTypeLength
                )

                fragment.binding.workoutList.apply {
                    setHasFixedSize(true)
                    val linearLayoutManager = ScrollLinearLayoutManager(fragment.requireContext())
                    linearLayoutManager.setScrollEnable(false)
                    layoutManager = linearLayoutManager
                    adapter = workoutAdapter
                    isNestedScrollingEnabled = true
                }

                // The click ignores which item was tapped, and if any link in the service chain is
                // null, no address is set.
                workoutAdapter.itemClickListener {
                    fragment.viewModel?.igpDeviceService?.getMainBleManagerHandler()?.deviceInfo?.address?.let { address ->
                        fragment.viewModel?.igpDeviceService?.setCurrDeviceAddress(address)
                    }
                }
            }
        }
    }
}
