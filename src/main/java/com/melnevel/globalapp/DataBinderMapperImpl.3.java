package com.melnevel.globalapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.databinding.ActivityNotificationBindingImpl;
import com.melnevel.globalapp.databinding.ActivityNotificationSettingsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPageSettingBsc100BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPageSettingFor630sBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPageSettingsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep1BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep2BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep3BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep4BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPerfectPersonalInfoStep5BindingImpl;
import com.melnevel.globalapp.databinding.ActivityPeriodicCourseBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPlanningRouteBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPlanningRouteDetailBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPowerCurveChartFullScreenBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPowerPhaseChartFullScreenBindingImpl;
import com.melnevel.globalapp.databinding.ActivityPreviewPictureBindingImpl;
import com.melnevel.globalapp.databinding.ActivityProductManualBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRegisterBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRideAllSegmentBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRoadBookSearchBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRoadBookThirdPartyAppListBindingImpl;
import com.melnevel.globalapp.databinding.ActivityRouteSegmentBindingImpl;
import com.melnevel.globalapp.databinding.ActivityScatterChartFullScreenBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySegmentCreateBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySegmentDetailBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySegmentListBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySegmentRankShareBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySegmentSearchBindingImpl;
import com.melnevel.globalapp.databinding.ActivityShareActivityBindingImpl;
import com.melnevel.globalapp.databinding.ActivityShareDataStatisticsBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySharePersonalRecordBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySingleDayEventListBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySpecialCourseWorkoutBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySplashAdsBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySportsDetailBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySportsLapFullScreenBindingImpl;
import com.melnevel.globalapp.databinding.ActivitySynchronizedSensorBindingImpl;
import com.melnevel.globalapp.databinding.ActivityTeamManagementBindingImpl;
import com.melnevel.globalapp.databinding.ActivityThirdPartyAppBindingImpl;
import com.melnevel.globalapp.databinding.ActivityThirdPartyRoadBookListBindingImpl;
import com.melnevel.globalapp.databinding.ActivityUpdateFirmwareBindingImpl;
import com.melnevel.globalapp.databinding.ActivityUpdatePasswordV3BindingImpl;
import com.melnevel.globalapp.databinding.ActivityUpdateRepairToolBindingImpl;
import com.melnevel.globalapp.databinding.ActivityUserFeedbackBindingImpl;
import com.melnevel.globalapp.databinding.ActivityWaterMarkImgBindingImpl;
import com.melnevel.globalapp.databinding.ActivityWeatherTestBindingImpl;
import com.melnevel.globalapp.databinding.ActivityWifiSettingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityYearReportShareBindingImpl;
import com.melnevel.globalapp.databinding.CommonAddressSearchLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonDialogCustomViewBindingImpl;

/**
 * Maps layout ids to the binding classes imported above. The id picks the layout, and the tag on
 * the root view must confirm the view was inflated from that same layout before its binding is
 * built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Builds the binding object for a layout id, checking the tag that was passed in.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Only ids 51 through 100 are handled here, one case per layout, in the same alphabetical
    // order as the imports. Any other id leaves the switch and gets null, so lookups for ids
    // outside that range must be served elsewhere. A new layout needs its own case with a new id,
    // its tag literal and its binding class. Reusing an id is a compile error, because Java
    // rejects duplicate case labels.
    switch(internalId) {
      // Every case ends in a return or a throw. No case falls through into the next, even though
      // none uses break.
      case  51: {
        // The literal is the receiver of equals, so a null tag compares false instead of throwing
        // NullPointerException. Such a view then reaches the IllegalArgumentException below, with
        // "Received: null" in its message. The match is exact and case-sensitive, including the
        // "layout/" prefix and the "_0" suffix.
        if ("layout/activity_notification_0".equals(tag)) {
          // Each call creates a new binding object, since this method keeps no cache.
          return new ActivityNotificationBindingImpl(component, view);
        }
        // A known id with the wrong tag throws instead of returning null. A caller can therefore
        // tell an unknown id, which gives null, from a view whose tag does not belong to that id's
        // layout, which throws. The tag can be any Object, and the concatenation uses its string
        // form. The message names the layout without the "layout/" prefix or the "_0" suffix.
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  52: {
        if ("layout/activity_notification_settings_0".equals(tag)) {
          return new ActivityNotificationSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_settings is invalid. Received: " + tag);
      }
      case  53: {
        if ("layout/activity_page_setting_bsc100_0".equals(tag)) {
          return new ActivityPageSettingBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_page_setting_bsc100 is invalid. Received: " + tag);
      }
      case  54: {
        if ("layout/activity_page_setting_for_630s_0".equals(tag)) {
          return new ActivityPageSettingFor630sBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_page_setting_for_630s is invalid. Received: " + tag);
      }
      case  55: {
        if ("layout/activity_page_settings_0".equals(tag)) {
          // The "v3" token is part of the layout name, so the tag must carry it too.
          return new ActivityPageSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_page_settings is invalid. Received: " + tag);
      }
      case  56: {
        if ("layout/activity_perfect_personal_info_step1_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step1 is invalid. Received: " + tag);
      }
      case  57: {
        if ("layout/activity_perfect_personal_info_step_2_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step_2 is invalid. Received: " + tag);
      }
      case  58: {
        if ("layout/activity_perfect_personal_info_step_3_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step_3 is invalid. Received: " + tag);
      }
      case  59: {
        if ("layout/activity_perfect_personal_info_step_4_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep4BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step_4 is invalid. Received: " + tag);
      }
      case  60: {
        if ("layout/activity_perfect_personal_info_step_5_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep5BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step_5 is invalid. Received: " + tag);
      }
      case  61: {
        if ("layout/activity_periodic_course_0".equals(tag)) {
          return new ActivityPeriodicCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_periodic_course is invalid. Received: " + tag);
      }
      case  62: {
        if ("layout/activity_planning_route_0".equals(tag)) {
          return new ActivityPlanningRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_planning_route is invalid. Received: " + tag);
      }
      case  63: {
        if ("layout/activity_planning_route_detail_0".equals(tag)) {
          return new ActivityPlanningRouteDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_planning_route_detail is invalid. Received: " + tag);
      }
      case  64: {
        if ("layout/activity_power_curve_chart_full_screen_0".equals(tag)) {
          return new ActivityPowerCurveChartFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_curve_chart_full_screen is invalid. Received: " + tag);
      }
      case  65: {
        if ("layout/activity_power_phase_chart_full_screen_0".equals(tag)) {
          return new ActivityPowerPhaseChartFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_power_phase_chart_full_screen is invalid. Received: " + tag);
      }
      case  66: {
        if ("layout/activity_preview_picture_0".equals(tag)) {
          return new ActivityPreviewPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_preview_picture is invalid. Received: " + tag);
      }
      case  67: {
        if ("layout/activity_product_manual_0".equals(tag)) {
          return new ActivityProductManualBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_manual is invalid. Received: " + tag);
      }
      case  68: {
        if ("layout/activity_register_0".equals(tag)) {
          return new ActivityRegisterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
      }
      case  69: {
        if ("layout/activity_ride_all_segment_0".equals(tag)) {
          return new ActivityRideAllSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_ride_all_segment is invalid. Received: " + tag);
      }
      case  70: {
        if ("layout/activity_road_book_search_0".equals(tag)) {
          return new ActivityRoadBookSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_road_book_search is invalid. Received: " + tag);
      }
      case  71: {
        if ("layout/activity_road_book_third_party_app_list_0".equals(tag)) {
          return new ActivityRoadBookThirdPartyAppListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_road_book_third_party_app_list is invalid. Received: " + tag);
      }
      case  72: {
        if ("layout/activity_route_segment_0".equals(tag)) {
          return new ActivityRouteSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_route_segment is invalid. Received: " + tag);
      }
      case  73: {
        if ("layout/activity_scatter_chart_full_screen_0".equals(tag)) {
          return new ActivityScatterChartFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_scatter_chart_full_screen is invalid. Received: " + tag);
      }
      case  74: {
        if ("layout/activity_segment_create_0".equals(tag)) {
          return new ActivitySegmentCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_segment_create is invalid. Received: " + tag);
      }
      case  75: {
        if ("layout/activity_segment_detail_0".equals(tag)) {
          return new ActivitySegmentDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_segment_detail is invalid. Received: " + tag);
      }
      case  76: {
        if ("layout/activity_segment_list_0".equals(tag)) {
          return new ActivitySegmentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_segment_list is invalid. Received: " + tag);
      }
      case  77: {
        if ("layout/activity_segment_rank_share_0".equals(tag)) {
          return new ActivitySegmentRankShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_segment_rank_share is invalid. Received: " + tag);
      }
      case  78: {
        if ("layout/activity_segment_search_0".equals(tag)) {
          return new ActivitySegmentSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_segment_search is invalid. Received: " + tag);
      }
      case  79: {
        if ("layout/activity_share_activity_0".equals(tag)) {
          return new ActivityShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_activity is invalid. Received: " + tag);
      }
      case  80: {
        if ("layout/activity_share_data_statistics_0".equals(tag)) {
          return new ActivityShareDataStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_data_statistics is invalid. Received: " + tag);
      }
      case  81: {
        if ("layout/activity_share_personal_record_0".equals(tag)) {
          return new ActivitySharePersonalRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_share_personal_record is invalid. Received: " + tag);
      }
      case  82: {
        if ("layout/activity_single_day_event_list_0".equals(tag)) {
          return new ActivitySingleDayEventListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_single_day_event_list is invalid. Received: " + tag);
      }
      case  83: {
        if ("layout/activity_special_course_workout_0".equals(tag)) {
          return new ActivitySpecialCourseWorkoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_special_course_workout is invalid. Received: " + tag);
      }
      case  84: {
        if ("layout/activity_splash_ads_0".equals(tag)) {
          return new ActivitySplashAdsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_splash_ads is invalid. Received: " + tag);
      }
      case  85: {
        if ("layout/activity_sports_detail_0".equals(tag)) {
          return new ActivitySportsDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sports_detail is invalid. Received: " + tag);
      }
      case  86: {
        if ("layout/activity_sports_lap_full_screen_0".equals(tag)) {
          return new ActivitySportsLapFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sports_lap_full_screen is invalid. Received: " + tag);
      }
      case  87: {
        if ("layout/activity_synchronized_sensor_0".equals(tag)) {
          return new ActivitySynchronizedSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_synchronized_sensor is invalid. Received: " + tag);
      }
      case  88: {
        if ("layout/activity_team_management_0".equals(tag)) {
          return new ActivityTeamManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_team_management is invalid. Received: " + tag);
      }
      case  89: {
        if ("layout/activity_third_party_app_0".equals(tag)) {
          return new ActivityThirdPartyAppBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_app is invalid. Received: " + tag);
      }
      case  90: {
        if ("layout/activity_third_party_road_book_list_0".equals(tag)) {
          return new ActivityThirdPartyRoadBookListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_third_party_road_book_list is invalid. Received: " + tag);
      }
      case  91: {
        if ("layout/activity_update_firmware_0".equals(tag)) {
          return new ActivityUpdateFirmwareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_firmware is invalid. Received: " + tag);
      }
      case  92: {
        if ("layout/activity_update_password_v3_0".equals(tag)) {
          return new ActivityUpdatePasswordV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_password_v3 is invalid. Received: " + tag);
      }
      case  93: {
        if ("layout/activity_update_repair_tool_0".equals(tag)) {
          return new ActivityUpdateRepairToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_repair_tool is invalid. Received: " + tag);
      }
      case  94: {
        if ("layout/activity_user_feedback_0".equals(tag)) {
          return new ActivityUserFeedbackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_feedback is invalid. Received: " + tag);
      }
      case  95: {
        if ("layout/activity_water_mark_img_0".equals(tag)) {
          return new ActivityWaterMarkImgBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_water_mark_img is invalid. Received: " + tag);
      }
      case  96: {
        if ("layout/activity_weather_test_0".equals(tag)) {
          return new ActivityWeatherTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_weather_test is invalid. Received: " + tag);
      }
      case  97: {
        if ("layout/activity_wifi_setting_0".equals(tag)) {
          return new ActivityWifiSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_setting is invalid. Received: " + tag);
      }
      case  98: {
        if ("layout/activity_year_report_share_0".equals(tag)) {
          return new ActivityYearReportShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_year_report_share is invalid. Received: " + tag);
      }
      case  99: {
        if ("layout/common_address_search_layout_0".equals(tag)) {
          return new CommonAddressSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_address_search_layout is invalid. Received: " + tag);
      }
      // 100 is the top of the range this method handles, and 51 is the bottom.
      case  100: {
        if ("layout/common_dialog_custom_view_0".equals(tag)) {
          return new CommonDialogCustomViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_dialog_custom_view is invalid. Received: " + tag);
      }
    }
    // Only ids with no case above reach this point. Null here means the id is not handled by this
    // method, never a tag mismatch, which always throws instead.
    return null;
  }

}
