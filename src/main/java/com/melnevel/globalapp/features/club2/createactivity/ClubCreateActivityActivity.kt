package com.melnevel.globalapp.features.club2.createactivity

import android.app.Activity
import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.core.UpdateClubActivityRequestBean
import com.melnevel.globalapp.devicemodule.base.BaseActivity

class ClubCreateActivityActivity : BaseActivity<ClubCreateActivityViewModel>() {
    companion object {
        private const val EXTRA_CLUB_ID = "club_id"
        private const val EXTRA_ACTIVITY_DETAIL = "activity_detail"

        /**
         * Only the activity detail is put here and no club id; a null detail is stored as a null
         * extra.
         */
        fun getIntent(activity: Activity, editActivityInfo: UpdateClubActivityRequestBean? = null): Intent {
            return Intent(activity, ClubCreateActivityActivity::class.java).apply {
                putExtra(EXTRA_ACTIVITY_DETAIL, editActivityInfo)
            }
        }

        /**
         * Only the club id is passed, with no activity detail.
         */
        fun start(activity: Activity, clubId: Long) {
            val intent = Intent(activity, ClubCreateActivityActivity::class.java).apply {
                putExtra(EXTRA_CLUB_ID, clubId)
            }
            activity.startActivity(intent)
        }
    }

    // Applies the chosen road book; its start point becomes the meeting point unless one was picked by hand
    private val chooseRoadBookResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val data = it.data ?: return@registerForActivityResult
        // A missing string extra drops the whole result, so neither the route nor the meeting
        // point changes.
        val roadId = data.getStringExtra("result_extra_road_book_id") ?: return@registerForActivityResult
        val roadTitle = data.getStringExtra("result_extra_road_book_title") ?: return@registerForActivityResult
        val roadMileage = data.getStringExtra("result_extra_road_book_mileage") ?: return@registerForActivityResult
        val roadStartName = data.getStringExtra("result_extra_road_book_start_name") ?: return@registerForActivityResult
        // Missing coordinates fall back to 0.0 instead of dropping the result.
        val roadStartLatitude = data.getDoubleExtra("result_extra_road_book_start_latitude", 0.0)
        val roadStartLongitude = data.getDoubleExtra("result_extra_road_book_start_longitude", 0.0)
        val roadThumbnail = data.getStringExtra("result_extra_road_book_thumbnail") ?: return@registerForActivityResult
        viewModel.setRoute(
            RouteUiState(
                roadId,
                roadTitle,
                roadMileage,
                roadStartName,
                roadStartLatitude,
                roadStartLongitude,
                roadThumbnail
            )
        )
        // A null meeting point state also counts as not chosen, so only a point picked by hand
        // (isChoose = true) survives a new road book.
        if (viewModel.meetingPointUiState?.isChoose != true) {
            viewModel.setMeetingPoint(
                MeetingPoint(
                    address = roadStartName,
                    latitude = roadStartLatitude,
                    longitude = roadStartLongitude
                )
            )
        }
        LogUtils.d("ResultLauncher roadId = $roadId, roadMileage = $roadMileage, roadStartName = $roadStartName, roadStartLatitude = $roadStartLatitude, roadStartLongitude = $roadStartLongitude")
    }

    private val chooseMeetingPointResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode != Activity.RESULT_OK) return@registerForActivityResult
        val address = it.data?.getStringExtra("EXTRA_ADDRESS")
        val lat = it.data?.getDoubleExtra("extra_address_lat", 0.0)
        val lng = it.data?.getDoubleExtra("extra_address_lng", 0.0)
        // The point is marked as chosen even when no data came back, which leaves an empty address
        // at 0.0, 0.0 that later road books will not replace.
        viewModel.setMeetingPoint(
            MeetingPoint(
                address = address.orEmpty(),
                latitude = lat ?: 0.0,
                longitude = lng ?: 0.0,
                isChoose = true
            )
        )
        LogUtils.d("ResultLauncher address = $address")
    }
}
