package com.melnevel.globalapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melnevel.globalapp.databinding.AcitivityTrainingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityAboutUsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityAccountBindingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityAccountSettingsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityActiveRecordFileRepairToolBindingImpl;
import com.melnevel.globalapp.databinding.ActivityAfterSalesBindingImpl;
import com.melnevel.globalapp.databinding.ActivityAltitudeCalibrationBindingImpl;
import com.melnevel.globalapp.databinding.ActivityBg1PageSettingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityBindPhoneNumberBindingImpl;
import com.melnevel.globalapp.databinding.ActivityBindingProcessBindingImpl;
import com.melnevel.globalapp.databinding.ActivityBroadcastBindingImpl;
import com.melnevel.globalapp.databinding.ActivityCalendarBindingImpl;
import com.melnevel.globalapp.databinding.ActivityChartFullscreenNewBindingImpl;
import com.melnevel.globalapp.databinding.ActivityChooseRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.ActivityClubActivityListBindingImpl;
import com.melnevel.globalapp.databinding.ActivityClubDetailBindingImpl;
import com.melnevel.globalapp.databinding.ActivityClubRankingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityCommonScatterPlotFullScreenBindingImpl;
import com.melnevel.globalapp.databinding.ActivityCompetitionDetailsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityComponentManagementBindingImpl;
import com.melnevel.globalapp.databinding.ActivityDataManagementNewBindingImpl;
import com.melnevel.globalapp.databinding.ActivityDataStatisticsBindingImpl;
import com.melnevel.globalapp.databinding.ActivityDetailClubBindingImpl;
import com.melnevel.globalapp.databinding.ActivityDeviceSettingV3BindingImpl;
import com.melnevel.globalapp.databinding.ActivityDeviceUnitSettingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityDynamicTrackBindingImpl;
import com.melnevel.globalapp.databinding.ActivityEnterWifiPasswordBindingImpl;
import com.melnevel.globalapp.databinding.ActivityExperienceCourseBindingImpl;
import com.melnevel.globalapp.databinding.ActivityExportFileBindingImpl;
import com.melnevel.globalapp.databinding.ActivityExportRouteBindingImpl;
import com.melnevel.globalapp.databinding.ActivityFaqBindingImpl;
import com.melnevel.globalapp.databinding.ActivityFeedbackDetailBindingImpl;
import com.melnevel.globalapp.databinding.ActivityFeedbackV3BindingImpl;
import com.melnevel.globalapp.databinding.ActivityFirmwareDetectionBindingImpl;
import com.melnevel.globalapp.databinding.ActivityGenericPageSettingBindingImpl;
import com.melnevel.globalapp.databinding.ActivityHelpAndFeedbackWebBindingImpl;
import com.melnevel.globalapp.databinding.ActivityJoinChallengeBindingImpl;
import com.melnevel.globalapp.databinding.ActivityJoinTeamBindingImpl;
import com.melnevel.globalapp.databinding.ActivityLanguagePackDownloadBindingImpl;
import com.melnevel.globalapp.databinding.ActivityLinkShareBindingImpl;
import com.melnevel.globalapp.databinding.ActivityLocationPointManagementBindingImpl;
import com.melnevel.globalapp.databinding.ActivityLogDebugInfoBindingImpl;
import com.melnevel.globalapp.databinding.ActivityLoginBindingImpl;
import com.melnevel.globalapp.databinding.ActivityManuallyAddWifiBindingImpl;
import com.melnevel.globalapp.databinding.ActivityMapSearchBindingImpl;
import com.melnevel.globalapp.databinding.ActivityMessageBindingImpl;
import com.melnevel.globalapp.databinding.ActivityMoreActivityListBindingImpl;
import com.melnevel.globalapp.databinding.ActivityMoreProblemBindingImpl;
import com.melnevel.globalapp.databinding.ActivityMyActivitiesBindingImpl;
import com.melnevel.globalapp.databinding.ActivityMyShareActivityBindingImpl;

/**
 * Maps a numeric layout id and the tag on a layout's root view to the matching binding class.
 * Within a case, the id, the tag literal, the name in the error message and the constructor must
 * all refer to the same layout. If they drift apart, either the wrong binding type is built for a
 * view, or every inflation of that layout throws.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Builds the generated binding for layout ids 1 to 50 after checking the root view's tag;
   * returns null for ids outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids run without gaps from 1 to 50, in the alphabetical order of the layout names. Every
    // case ends in either a return or a throw, so no case can fall through into the next one.
    switch(internalId) {
      case  1: {
        // The literal is the receiver of equals, so a null tag gives false instead of a
        // NullPointerException. It then reaches the throw below, and the message reads "Received:
        // null". The spelling "acitivity" must stay identical in the tag literal, the message and
        // the binding class name, because the match is an exact string comparison.
        if ("layout/acitivity_training_0".equals(tag)) {
          // This creates a new binding object on every call. Nothing here caches or reuses a
          // binding for the same view.
          return new AcitivityTrainingBindingImpl(component, view);
        }
        // A known id with an unexpected tag is an error, while an unknown id only yields null at
        // the end. The message carries the layout name and the tag actually received, so a
        // mismatch between the id and the view passed in can be traced from the exception alone.
        throw new IllegalArgumentException("The tag for acitivity_training is invalid. Received: " + tag);
      }
      case  2: {
        if ("layout/activity_about_us_0".equals(tag)) {
          return new ActivityAboutUsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_about_us is invalid. Received: " + tag);
      }
      case  3: {
        if ("layout/activity_account_binding_0".equals(tag)) {
          return new ActivityAccountBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_binding is invalid. Received: " + tag);
      }
      case  4: {
        if ("layout/activity_account_settings_0".equals(tag)) {
          return new ActivityAccountSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_account_settings is invalid. Received: " + tag);
      }
      case  5: {
        if ("layout/activity_active_record_file_repair_tool_0".equals(tag)) {
          return new ActivityActiveRecordFileRepairToolBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_active_record_file_repair_tool is invalid. Received: " + tag);
      }
      case  6: {
        if ("layout/activity_after_sales_0".equals(tag)) {
          return new ActivityAfterSalesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_after_sales is invalid. Received: " + tag);
      }
      case  7: {
        if ("layout/activity_altitude_calibration_0".equals(tag)) {
          return new ActivityAltitudeCalibrationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_altitude_calibration is invalid. Received: " + tag);
      }
      case  8: {
        // The digit in "bg1" is part of the layout name, not a suffix. The tag is still formed by
        // appending only "_0", giving "bg1_page_setting_0".
        if ("layout/activity_bg1_page_setting_0".equals(tag)) {
          return new ActivityBg1PageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bg1_page_setting is invalid. Received: " + tag);
      }
      case  9: {
        if ("layout/activity_bind_phone_number_0".equals(tag)) {
          return new ActivityBindPhoneNumberBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bind_phone_number is invalid. Received: " + tag);
      }
      case  10: {
        if ("layout/activity_binding_process_0".equals(tag)) {
          return new ActivityBindingProcessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_binding_process is invalid. Received: " + tag);
      }
      case  11: {
        if ("layout/activity_broadcast_0".equals(tag)) {
          return new ActivityBroadcastBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_broadcast is invalid. Received: " + tag);
      }
      case  12: {
        if ("layout/activity_calendar_0".equals(tag)) {
          return new ActivityCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_calendar is invalid. Received: " + tag);
      }
      case  13: {
        if ("layout/activity_chart_fullscreen_new_0".equals(tag)) {
          return new ActivityChartFullscreenNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_chart_fullscreen_new is invalid. Received: " + tag);
      }
      case  14: {
        if ("layout/activity_choose_road_book_0".equals(tag)) {
          return new ActivityChooseRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_choose_road_book is invalid. Received: " + tag);
      }
      case  15: {
        if ("layout/activity_club_activity_list_0".equals(tag)) {
          return new ActivityClubActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_club_activity_list is invalid. Received: " + tag);
      }
      case  16: {
        if ("layout/activity_club_detail_0".equals(tag)) {
          return new ActivityClubDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_club_detail is invalid. Received: " + tag);
      }
      case  17: {
        if ("layout/activity_club_ranking_0".equals(tag)) {
          return new ActivityClubRankingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_club_ranking is invalid. Received: " + tag);
      }
      case  18: {
        if ("layout/activity_common_scatter_plot_full_screen_0".equals(tag)) {
          return new ActivityCommonScatterPlotFullScreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_scatter_plot_full_screen is invalid. Received: " + tag);
      }
      case  19: {
        if ("layout/activity_competition_details_0".equals(tag)) {
          return new ActivityCompetitionDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_competition_details is invalid. Received: " + tag);
      }
      case  20: {
        if ("layout/activity_component_management_0".equals(tag)) {
          return new ActivityComponentManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_component_management is invalid. Received: " + tag);
      }
      case  21: {
        if ("layout/activity_data_management_new_0".equals(tag)) {
          return new ActivityDataManagementNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_management_new is invalid. Received: " + tag);
      }
      case  22: {
        if ("layout/activity_data_statistics_0".equals(tag)) {
          return new ActivityDataStatisticsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_data_statistics is invalid. Received: " + tag);
      }
      case  23: {
        if ("layout/activity_detail_club_0".equals(tag)) {
          return new ActivityDetailClubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_club is invalid. Received: " + tag);
      }
      case  24: {
        // Here "_v3" belongs to the layout name, so the full tag ends in "_v3_0". Dropping either
        // the "_v3" or the final "_0" makes the comparison fail and this case throw.
        if ("layout/activity_device_setting_v3_0".equals(tag)) {
          return new ActivityDeviceSettingV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_setting_v3 is invalid. Received: " + tag);
      }
      case  25: {
        if ("layout/activity_device_unit_setting_0".equals(tag)) {
          return new ActivityDeviceUnitSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_unit_setting is invalid. Received: " + tag);
      }
      case  26: {
        if ("layout/activity_dynamic_track_0".equals(tag)) {
          return new ActivityDynamicTrackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dynamic_track is invalid. Received: " + tag);
      }
      case  27: {
        if ("layout/activity_enter_wifi_password_0".equals(tag)) {
          return new ActivityEnterWifiPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_enter_wifi_password is invalid. Received: " + tag);
      }
      case  28: {
        if ("layout/activity_experience_course_0".equals(tag)) {
          return new ActivityExperienceCourseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_experience_course is invalid. Received: " + tag);
      }
      case  29: {
        if ("layout/activity_export_file_0".equals(tag)) {
          return new ActivityExportFileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_file is invalid. Received: " + tag);
      }
      case  30: {
        if ("layout/activity_export_route_0".equals(tag)) {
          return new ActivityExportRouteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_export_route is invalid. Received: " + tag);
      }
      case  31: {
        // Worked example of the tag rule: layout name "activity_faq" gives "layout/" +
        // "activity_faq" + "_0" = "layout/activity_faq_0". With that tag, id 31 builds
        // ActivityFaqBindingImpl. With "layout/activity_faq" or "layout/activity_faq_1", the same
        // id throws.
        if ("layout/activity_faq_0".equals(tag)) {
          return new ActivityFaqBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case  32: {
        if ("layout/activity_feedback_detail_0".equals(tag)) {
          return new ActivityFeedbackDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_detail is invalid. Received: " + tag);
      }
      case  33: {
        // As with the device settings case, "_v3" is part of the name here. Only the trailing "_0"
        // is the added suffix.
        if ("layout/activity_feedback_v3_0".equals(tag)) {
          return new ActivityFeedbackV3BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_feedback_v3 is invalid. Received: " + tag);
      }
      case  34: {
        if ("layout/activity_firmware_detection_0".equals(tag)) {
          return new ActivityFirmwareDetectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_firmware_detection is invalid. Received: " + tag);
      }
      case  35: {
        if ("layout/activity_generic_page_setting_0".equals(tag)) {
          return new ActivityGenericPageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_generic_page_setting is invalid. Received: " + tag);
      }
      case  36: {
        if ("layout/activity_help_and_feedback_web_0".equals(tag)) {
          return new ActivityHelpAndFeedbackWebBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_help_and_feedback_web is invalid. Received: " + tag);
      }
      case  37: {
        if ("layout/activity_join_challenge_0".equals(tag)) {
          return new ActivityJoinChallengeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_challenge is invalid. Received: " + tag);
      }
      case  38: {
        if ("layout/activity_join_team_0".equals(tag)) {
          return new ActivityJoinTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_join_team is invalid. Received: " + tag);
      }
      case  39: {
        if ("layout/activity_language_pack_download_0".equals(tag)) {
          return new ActivityLanguagePackDownloadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_language_pack_download is invalid. Received: " + tag);
      }
      case  40: {
        if ("layout/activity_link_share_0".equals(tag)) {
          return new ActivityLinkShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_link_share is invalid. Received: " + tag);
      }
      case  41: {
        if ("layout/activity_location_point_management_0".equals(tag)) {
          return new ActivityLocationPointManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_location_point_management is invalid. Received: " + tag);
      }
      case  42: {
        if ("layout/activity_log_debug_info_0".equals(tag)) {
          return new ActivityLogDebugInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_log_debug_info is invalid. Received: " + tag);
      }
      case  43: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      case  44: {
        if ("layout/activity_manually_add_wifi_0".equals(tag)) {
          return new ActivityManuallyAddWifiBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_manually_add_wifi is invalid. Received: " + tag);
      }
      case  45: {
        if ("layout/activity_map_search_0".equals(tag)) {
          return new ActivityMapSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_map_search is invalid. Received: " + tag);
      }
      case  46: {
        if ("layout/activity_message_0".equals(tag)) {
          return new ActivityMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_message is invalid. Received: " + tag);
      }
      case  47: {
        if ("layout/activity_more_activity_list_0".equals(tag)) {
          return new ActivityMoreActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_activity_list is invalid. Received: " + tag);
      }
      case  48: {
        if ("layout/activity_more_problem_0".equals(tag)) {
          return new ActivityMoreProblemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_more_problem is invalid. Received: " + tag);
      }
      case  49: {
        if ("layout/activity_my_activities_0".equals(tag)) {
          return new ActivityMyActivitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_activities is invalid. Received: " + tag);
      }
      case  50: {
        // This is the highest id handled in this method. Any id greater than 50 has no case here,
        // so it does not throw and falls through to the return after the switch.
        if ("layout/activity_my_share_activity_0".equals(tag)) {
          return new ActivityMyShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_share_activity is invalid. Received: " + tag);
      }
    }
    // Execution reaches this line only when the switch matched no case. That includes zero and
    // negative ids as well as ids above 50. No id from 1 to 50 can get here, because each of those
    // cases returns or throws.
    return null;
  }

}
