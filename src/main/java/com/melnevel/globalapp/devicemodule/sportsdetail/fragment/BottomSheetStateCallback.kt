/*
 * Shows or hides the map operation controls on the sports summary screen as its bottom sheet
 * changes state. Slide offsets are ignored, and only the state reported by onStateChanged is acted
 * on. It reads the fragment's binding, map helper, view model and flags directly, so it expects
 * the fragment's view to exist whenever a callback arrives. Every visibility change sits behind a
 * height check against the fragment's peek height.
 */
package com.melnevel.globalapp.devicemodule.sportsdetail.fragment

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.SizeUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.config.FunctionConfig
import kotlinx.coroutines.launch

class BottomSheetStateCallback(private val fragment: SportsSummaryFragment) : BottomSheetBehavior.BottomSheetCallback() {
        override fun onSlide(bottomSheet: View, slideOffset: Float) {
        }

        override fun onStateChanged(bottomSheet: View, newState: Int) {
            LogUtils.d("newState = $newState   ," + bottomSheet.height + "  ," + SizeUtils.dp2px(fragment.bottomSheetBehaviorPeekHeight.toFloat()))
            //当前为滑动ing状态，后续结果根据peekHeight来判断拦截
            if (bottomSheet.height > SizeUtils.dp2px(fragment.bottomSheetBehaviorPeekHeight.toFloat())) {
                // Only STATE_COLLAPSED reveals the controls. Every other state, such as dragging,
                // settling, expanded or hidden, falls to the else branch and hides them.
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) { //收起状态
                    fragment.binding.includeMapOperateLayout.llOperate.visibility = View.VISIBLE //显示更改地图模式按钮

                    // This coroutine is tied to the fragment's lifecycle, so it is cancelled if
                    // that lifecycle is destroyed before it runs.
                    fragment.lifecycleScope.launch {
                        val hasTrackLines = !fragment.mapHelper.trackLocationLines.isNullOrEmpty()
                        val playingDynamicTrackLayout = fragment.binding.includeMapOperateLayout.rlPlayingDynamicTrack
                        val supportDynamicTrack = FunctionConfig.getInstance().supportDynamicTrack()
                        // Despite the negations, isHideLine is true only when track lines exist,
                        // dynamic track is supported, the sport is outdoor, isSelf is true and the
                        // summary is not merged. A null summary counts as not merged.
                        val isHideLine =
                            !(!hasTrackLines || !supportDynamicTrack
                                    || !fragment.sportsDetailViewModel.isOutdoorSport() || !fragment.isSelf
                                    || fragment.sportsDetailViewModel.rideActivitySummary.value?.isMerged == true)

                        // When true, the playback layout is shown. Otherwise it is set to GONE, so
                        // it takes no space.
                        playingDynamicTrackLayout.visibility =
                            when (isHideLine) {
                                true -> {
                                    View.VISIBLE
                                }

                                else -> {
                                    View.GONE
                                }
                            }
                    }



                    // Each reminder appears only when its flag is set. A false flag leaves that
                    // view's current visibility untouched.
                    if (fragment.isCyclingAbnormal) {
                        fragment.binding.includeMapOperateLayout.llRidingAbnormalReminder.visibility = View.VISIBLE
                    }
                    if (fragment.isStravaLicenseExpiration) {
                        fragment.binding.includeMapOperateLayout.llDataSyncStravaError.visibility = View.VISIBLE
                    }
                } else {
                    // When the sheet is not collapsed, the controls are hidden with GONE.
                    // Reminders whose flags are false keep their visibility.
                    fragment.binding.includeMapOperateLayout.llOperate.visibility = View.GONE
                    if (fragment.isCyclingAbnormal) {
                        fragment.binding.includeMapOperateLayout.llRidingAbnormalReminder.visibility = View.GONE
                    }
                    if (fragment.isStravaLicenseExpiration) {
                        fragment.binding.includeMapOperateLayout.llDataSyncStravaError.visibility = View.GONE
                    }
                }
            }
        }
    }
