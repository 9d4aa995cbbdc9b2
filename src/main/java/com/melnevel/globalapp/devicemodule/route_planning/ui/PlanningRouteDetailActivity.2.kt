package com.melnevel.globalapp.devicemodule.route_planning.ui

import android.app.Activity
import android.content.Intent
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.lifecycleScope
import com.melnevel.globalapp.common.LogUtils
import com.melnevel.globalapp.databinding.ActivityPlanningRouteDetailBinding
import com.melnevel.globalapp.databinding.ShareRoadWatermarkImageBinding
import com.melnevel.globalapp.devicemodule.base.BaseTitleBarActivity
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.MapEventsCallback
import com.melnevel.globalapp.devicemodule.route_planning.abstract_layer.util.MapHelper
import com.melnevel.globalapp.devicemodule.route_planning.vm.PlanningRouteDetailViewModel
import com.melnevel.globalapp.util.CommonUtils
import com.melnevel.globalapp.util.UnitType
import com.melnevel.globalapp.util.sendfile.SendRoutePlanHelper
import kotlinx.coroutines.launch
import java.util.Locale

class PlanningRouteDetailActivity :
    BaseTitleBarActivity<PlanningRouteDetailViewModel>(), MapEventsCallback {
    private var mLastX = 0f
    private var mLastY = 0f
    private var isEditRouteBookSuccess = false
    var mapHelper: MapHelper? = null

    private var title by mutableStateOf("")
    lateinit var popupWindow: PopupWindow
    val binding: ActivityPlanningRouteDetailBinding by lazy {
        ActivityPlanningRouteDetailBinding.inflate(
            layoutInflater
        )
    }

    private val assistancePointAdapter by lazy {
        AssistancePointAdapter()
    }
    private val shareRoadWatermarkImageBinding: ShareRoadWatermarkImageBinding by lazy(
        LazyThreadSafetyMode.NONE
    ) {
        ShareRoadWatermarkImageBinding.inflate(
            layoutInflater
        )
    }

    companion object {

        const val COLLECT_STATUS = "collect_status"
        const val ROUTE_ID = "ROUTE_ID"

        /**
         * Shares its name with Activity.RESULT_OK (-1), so an unqualified RESULT_OK inside this
         * class, as in the POI launcher, means 200. The edit launcher spells out
         * Activity.RESULT_OK.
         */
        const val RESULT_OK = 200

        const val RESULT_DELETE = 105

        /**
         * The id goes under ROUTE_ID, the same key the edit result is read from.
         */
        fun start(activity: Activity, rideId: Int) {
            val intent = Intent(activity, PlanningRouteDetailActivity::class.java)
            intent.putExtra(
                ROUTE_ID, rideId
            )
            activity.startActivity(intent)
        }
    }

    // 按比例计算海拔，使用`Math.rint`四舍五入后转换为字符串，英制单位下换算为英尺
    private fun convertAlt(progress: Double, maxAlt: Int, minAlt: Int): String {
        // Interpolates linearly between minAlt and maxAlt. For example, min 100, max 500 and
        // progress 0.5 give 300 m, or 984 ft after ×3.281.
        return if (mUnitTypeLength == UnitType.Metric) {
            (Math.rint(((maxAlt - minAlt) * progress + minAlt))).toInt().toString()
        } else
            (Math.rint(((maxAlt - minAlt) * progress + minAlt) * 3.281)).toInt().toString()
    }

    private fun convertAltUnit() = if (mUnitTypeLength == UnitType.Metric) "m" else "ft"

    private fun convertDistance(progress: Double, maxDistance: Long, useUnit: Boolean): String {
        return if (mUnitTypeLength == UnitType.Metric) {
            // Exactly 1000 m stays in whole metres. Longer routes print kilometres to two decimals
            // after roundToNearestHalf. For example, 5000 m at progress 0.5 passes 2.5 in.
            if (maxDistance > 1000L) {
                String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    CommonUtils.roundToNearestHalf((maxDistance * progress) / 1000)
                ) + "${
                    if (useUnit) {
                        "km"
                    } else {
                        ""
                    }
                }"
            } else
                "${Math.rint(maxDistance * progress).toInt()}${
                    if (useUnit) {
                        "m"
                    } else {
                        ""
                    }
                }"
        } else {
            // The threshold still compares metres. Above 1000 m the value becomes miles (×0.621),
            // otherwise feet (×3.281). For example, 800 m at progress 1 gives 2624.8, which prints
            // as 2625 ft.
            if (maxDistance > 1000L) {
                String.format(
                    Locale.ENGLISH,
                    "%.2f",
                    CommonUtils.roundToNearestHalf((maxDistance * progress) / 1000 * 0.621)
                ) + "${
                    if (useUnit) {
                        "mile"
                    } else {
                        ""
                    }
                }"
            } else
                "${Math.rint(maxDistance * progress * 3.281).toInt()}${
                    if (useUnit) {
                        "ft"
                    } else {
                        ""
                    }
                }"
        }
    }

    /**
     * 返回与 convertDistance() 规则一致的距离单位
     */
    private fun convertDistanceUnit(maxDistance: Long): String {
        // This must keep the same strict > 1000 m test as convertDistance, or the unit label and
        // the number disagree.
        return if (mUnitTypeLength == UnitType.Metric) {
            if (maxDistance > 1000L) {
                "km"
            } else {
                "m"
            }
        } else {
            if (maxDistance > 1000L) {
                "mile"
            } else {
                "ft"
            }
        }
    }


    /**
     * 编辑路书完成
     */
    private val editRoadBookResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->

            // 有数据返回
            if (result.resultCode == Activity.RESULT_OK) {
                val data: Intent? = result.data
                // A success code without data reloads nothing.
                data?.let {
                    // Set before the reload so later code can see that an edit happened.
                    isEditRouteBookSuccess = true
                    // A missing ROUTE_ID extra yields id 0.
                    val id = it.getIntExtra(ROUTE_ID, 0)
                    LogUtils.e("路书编辑完成-> id = $id")
                    viewModel.setRouteID(id)
                    getDetailData()


                }

            }
        }


    /**
     * 添加POI
     */
    private val myActivityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {

                LogUtils.e("POI添加完成")
                // The launch runs in lifecycleScope, so onPoiAdded is cancelled if the activity is
                // destroyed.
                lifecycleScope.launch {

                    onPoiAdded(this@PlanningRouteDetailActivity)
                }


            }
        }
    private val sendRoutePlanHelper: SendRoutePlanHelper by lazy {
        SendRoutePlanHelper(this)
    }

}
