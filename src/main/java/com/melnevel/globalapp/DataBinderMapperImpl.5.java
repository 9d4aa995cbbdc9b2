package com.melnevel.globalapp;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.databinding.FragmentBikeEditBindingImpl;
import com.melnevel.globalapp.databinding.FragmentBikeListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentBindEmailOrPhoneNumBindingImpl;
import com.melnevel.globalapp.databinding.FragmentBindNewEmailOrTelBindingImpl;
import com.melnevel.globalapp.databinding.FragmentBroadcastCyclingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentBroadcastReadyBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCalendarBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCheckCodeBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCityMapListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentClubTeamShareBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCollectRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCommonWebViewBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCompetitionDetailInfoBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCompetitionLeaderboardBindingImpl;
import com.melnevel.globalapp.databinding.FragmentConfirmLogoutBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCountryMapListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentCurrentPageBsc100BindingImpl;
import com.melnevel.globalapp.databinding.FragmentCustomPageBsc100BindingImpl;
import com.melnevel.globalapp.databinding.FragmentCustomTrainingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentDeviceLanguagePackConfigBindingImpl;
import com.melnevel.globalapp.databinding.FragmentEquipmentManagementBindingImpl;
import com.melnevel.globalapp.databinding.FragmentGenericChartPage630BindingImpl;
import com.melnevel.globalapp.databinding.FragmentGenericChartPage630sBindingImpl;
import com.melnevel.globalapp.databinding.FragmentGenericPageDataSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentHomeBindingImpl;
import com.melnevel.globalapp.databinding.FragmentHomeNew2BindingImpl;
import com.melnevel.globalapp.databinding.FragmentHomeRecommendBindingImpl;
import com.melnevel.globalapp.databinding.FragmentLogoutBindingImpl;
import com.melnevel.globalapp.databinding.FragmentMessageBindingImpl;
import com.melnevel.globalapp.databinding.FragmentMyActivityListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentMyRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.FragmentNavigationMapBindingImpl;
import com.melnevel.globalapp.databinding.FragmentOnlineWaterPhotoBindingImpl;
import com.melnevel.globalapp.databinding.FragmentOtherSettingsBindingImpl;
import com.melnevel.globalapp.databinding.FragmentPageDataSetting630BindingImpl;
import com.melnevel.globalapp.databinding.FragmentPageDataSetting630sBindingImpl;
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentPageDataSettingBsc100BindingImpl;
import com.melnevel.globalapp.databinding.FragmentPageSetting630sBindingImpl;
import com.melnevel.globalapp.databinding.FragmentPixelLcdChartPageBindingImpl;
import com.melnevel.globalapp.databinding.FragmentPreviewPictureBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRankListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRecommendPageBsc100BindingImpl;
import com.melnevel.globalapp.databinding.FragmentRecommendRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRecommendWorkoutBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRetrievePasswordInputAccountBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRetrievePasswordResetBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRetrievePasswordVerifyCodeBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.FragmentRoutePlanListBindingImpl;

/**
 * Turns a numeric layout id plus the tag found on a view's root into the matching ViewDataBinding
 * implementation. The id picks the binding class, and the tag is checked against that choice so
 * that a view inflated from a different layout cannot be bound with the wrong class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Covers only internal ids 151 through 200, which is fifty consecutive values with one binding
   * class each. Every id in that range either returns a new binding or throws. Any other id
   * returns null, so null here means "not one of these ids", not "tag did not match". The
   * component argument is handed to each constructor unchanged.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases run in alphabetical order of layout name, with ids increasing by one. Example:
    // fragment_bike_edit is 151 and fragment_route_plan_list is 200. Keep a new entry's id and its
    // expected tag in step with each other.
    switch(internalId) {
      case 151: {
        // The literal is the receiver of equals, so a null tag does not throw a
        // NullPointerException here. It simply fails the match and reaches the
        // IllegalArgumentException below, whose message then reads "Received: null".
        if ("layout/fragment_bike_edit_0".equals(tag)) {
          return new FragmentBikeEditBindingImpl(component, view);
        }
        // A mismatched tag throws instead of returning null. Returning null would be read as "id
        // out of range" and the real mismatch would be hidden. The message names the expected
        // layout and includes the tag actually received, so the two can be compared.
        throw new IllegalArgumentException("The tag for fragment_bike_edit is invalid. Received: " + tag);
      }
      case 152: {
        if ("layout/fragment_bike_list_0".equals(tag)) {
          return new FragmentBikeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bike_list is invalid. Received: " + tag);
      }
      case 153: {
        if ("layout/fragment_bind_email_or_phone_num_0".equals(tag)) {
          return new FragmentBindEmailOrPhoneNumBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_email_or_phone_num is invalid. Received: " + tag);
      }
      case 154: {
        if ("layout/fragment_bind_new_email_or_tel_0".equals(tag)) {
          return new FragmentBindNewEmailOrTelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bind_new_email_or_tel is invalid. Received: " + tag);
      }
      case 155: {
        if ("layout/fragment_broadcast_cycling_0".equals(tag)) {
          return new FragmentBroadcastCyclingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_broadcast_cycling is invalid. Received: " + tag);
      }
      case 156: {
        if ("layout/fragment_broadcast_ready_0".equals(tag)) {
          return new FragmentBroadcastReadyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_broadcast_ready is invalid. Received: " + tag);
      }
      case 157: {
        if ("layout/fragment_calendar_0".equals(tag)) {
          return new FragmentCalendarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
      }
      case 158: {
        if ("layout/fragment_check_code_0".equals(tag)) {
          return new FragmentCheckCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_check_code is invalid. Received: " + tag);
      }
      case 159: {
        if ("layout/fragment_city_map_list_0".equals(tag)) {
          return new FragmentCityMapListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_city_map_list is invalid. Received: " + tag);
      }
      case 160: {
        if ("layout/fragment_club_team_share_0".equals(tag)) {
          return new FragmentClubTeamShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_team_share is invalid. Received: " + tag);
      }
      case 161: {
        if ("layout/fragment_collect_road_book_0".equals(tag)) {
          return new FragmentCollectRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_collect_road_book is invalid. Received: " + tag);
      }
      case 162: {
        if ("layout/fragment_common_web_view_0".equals(tag)) {
          return new FragmentCommonWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_common_web_view is invalid. Received: " + tag);
      }
      case 163: {
        if ("layout/fragment_competition_detail_info_0".equals(tag)) {
          return new FragmentCompetitionDetailInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_competition_detail_info is invalid. Received: " + tag);
      }
      case 164: {
        if ("layout/fragment_competition_leaderboard_0".equals(tag)) {
          return new FragmentCompetitionLeaderboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_competition_leaderboard is invalid. Received: " + tag);
      }
      case 165: {
        if ("layout/fragment_confirm_logout_0".equals(tag)) {
          return new FragmentConfirmLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_confirm_logout is invalid. Received: " + tag);
      }
      case 166: {
        if ("layout/fragment_country_map_list_0".equals(tag)) {
          return new FragmentCountryMapListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_country_map_list is invalid. Received: " + tag);
      }
      case 167: {
        if ("layout/fragment_current_page_bsc100_0".equals(tag)) {
          return new FragmentCurrentPageBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_current_page_bsc100 is invalid. Received: " + tag);
      }
      case 168: {
        if ("layout/fragment_custom_page_bsc100_0".equals(tag)) {
          return new FragmentCustomPageBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_page_bsc100 is invalid. Received: " + tag);
      }
      // This tag and the next differ only by a trailing "s" before "_0". Because equals requires
      // the whole string to match, each layout is accepted only under its own id.
      case 169: {
        if ("layout/fragment_custom_training_0".equals(tag)) {
          return new FragmentCustomTrainingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_custom_training is invalid. Received: " + tag);
      }
      case 170: {
        if ("layout/fragment_device_language_pack_config_0".equals(tag)) {
          return new FragmentDeviceLanguagePackConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_device_language_pack_config is invalid. Received: " + tag);
      }
      case 171: {
        // Cases 185 to 188 share the prefix fragment_page_data_setting. Only the exact string
        // "layout/fragment_page_data_setting_0" is accepted here. A view tagged with the 630, 630s
        // or bsc100 variant throws under this id rather than being bound as the plain layout.
        if ("layout/fragment_equipment_management_0".equals(tag)) {
          return new FragmentEquipmentManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equipment_management is invalid. Received: " + tag);
      }
      case 172: {
        if ("layout/fragment_generic_chart_page_630_0".equals(tag)) {
          return new FragmentGenericChartPage630BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_chart_page_630 is invalid. Received: " + tag);
      }
      // Cases 196 to 198 are three separate layouts with a common prefix. Each id accepts only its
      // own full tag.
      case 173: {
        if ("layout/fragment_generic_chart_page_630s_0".equals(tag)) {
          return new FragmentGenericChartPage630sBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_chart_page_630s is invalid. Received: " + tag);
      }
      case 174: {
        if ("layout/fragment_generic_page_data_setting_0".equals(tag)) {
          return new FragmentGenericPageDataSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_page_data_setting is invalid. Received: " + tag);
      }
      case 175: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case 176: {
        if ("layout/fragment_home_new2_0".equals(tag)) {
          return new FragmentHomeNew2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_new2 is invalid. Received: " + tag);
      }
      case 177: {
        if ("layout/fragment_home_recommend_0".equals(tag)) {
          return new FragmentHomeRecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
      }
      case 178: {
        if ("layout/fragment_logout_0".equals(tag)) {
          return new FragmentLogoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_logout is invalid. Received: " + tag);
      }
      case 179: {
        if ("layout/fragment_message_0".equals(tag)) {
          return new FragmentMessageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_message is invalid. Received: " + tag);
      }
      case 180: {
        if ("layout/fragment_my_activity_list_0".equals(tag)) {
          return new FragmentMyActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_activity_list is invalid. Received: " + tag);
      }
      case 181: {
        if ("layout/fragment_my_road_book_0".equals(tag)) {
          return new FragmentMyRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_road_book is invalid. Received: " + tag);
      }
      case 182: {
        if ("layout/fragment_navigation_map_0".equals(tag)) {
          return new FragmentNavigationMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_navigation_map is invalid. Received: " + tag);
      }
      case 183: {
        if ("layout/fragment_online_water_photo_0".equals(tag)) {
          return new FragmentOnlineWaterPhotoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_online_water_photo is invalid. Received: " + tag);
      }
      case 184: {
        if ("layout/fragment_other_settings_0".equals(tag)) {
          return new FragmentOtherSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_other_settings is invalid. Received: " + tag);
      }
      case 185: {
        if ("layout/fragment_page_data_setting_0".equals(tag)) {
          return new FragmentPageDataSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_data_setting is invalid. Received: " + tag);
      }
      case 186: {
        if ("layout/fragment_page_data_setting_630_0".equals(tag)) {
          return new FragmentPageDataSetting630BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_data_setting_630 is invalid. Received: " + tag);
      }
      case 187: {
        if ("layout/fragment_page_data_setting_630s_0".equals(tag)) {
          return new FragmentPageDataSetting630sBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_data_setting_630s is invalid. Received: " + tag);
      }
      case 188: {
        if ("layout/fragment_page_data_setting_bsc100_0".equals(tag)) {
          return new FragmentPageDataSettingBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_data_setting_bsc100 is invalid. Received: " + tag);
      }
      case 189: {
        if ("layout/fragment_page_setting_630s_0".equals(tag)) {
          return new FragmentPageSetting630sBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_page_setting_630s is invalid. Received: " + tag);
      }
      case 190: {
        if ("layout/fragment_pixel_lcd_chart_page_0".equals(tag)) {
          return new FragmentPixelLcdChartPageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_pixel_lcd_chart_page is invalid. Received: " + tag);
      }
      case 191: {
        if ("layout/fragment_preview_picture_0".equals(tag)) {
          return new FragmentPreviewPictureBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_preview_picture is invalid. Received: " + tag);
      }
      case 192: {
        if ("layout/fragment_rank_list_0".equals(tag)) {
          return new FragmentRankListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_rank_list is invalid. Received: " + tag);
      }
      case 193: {
        if ("layout/fragment_recommend_page_bsc100_0".equals(tag)) {
          return new FragmentRecommendPageBsc100BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_page_bsc100 is invalid. Received: " + tag);
      }
      case 194: {
        if ("layout/fragment_recommend_road_book_0".equals(tag)) {
          return new FragmentRecommendRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_road_book is invalid. Received: " + tag);
      }
      case 195: {
        if ("layout/fragment_recommend_workout_0".equals(tag)) {
          return new FragmentRecommendWorkoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_recommend_workout is invalid. Received: " + tag);
      }
      case 196: {
        if ("layout/fragment_retrieve_password_input_account_0".equals(tag)) {
          return new FragmentRetrievePasswordInputAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retrieve_password_input_account is invalid. Received: " + tag);
      }
      case 197: {
        if ("layout/fragment_retrieve_password_reset_0".equals(tag)) {
          return new FragmentRetrievePasswordResetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retrieve_password_reset is invalid. Received: " + tag);
      }
      case 198: {
        if ("layout/fragment_retrieve_password_verify_code_0".equals(tag)) {
          return new FragmentRetrievePasswordVerifyCodeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_retrieve_password_verify_code is invalid. Received: " + tag);
      }
      case 199: {
        if ("layout/fragment_road_book_0".equals(tag)) {
          return new FragmentRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_road_book is invalid. Received: " + tag);
      }
      case 200: {
        if ("layout/fragment_route_plan_list_0".equals(tag)) {
          return new FragmentRoutePlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_plan_list is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId is outside 151 to 200, because every case inside that range
    // either returns or throws. No case falls through into the next one.
    return null;
  }

}
