package com.melnevel.globalapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.databinding.FragmentSegmentBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSegmentListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSensorConnectionBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSensorDetailBindingImpl;
import com.melnevel.globalapp.databinding.FragmentShareActivityDataBindingImpl;
import com.melnevel.globalapp.databinding.FragmentShareActivityPictureBindingImpl;
import com.melnevel.globalapp.databinding.FragmentShareActivityShortPictureBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSportsChartBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSportsDataBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSportsLapBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSportsSummaryGlobalBindingImpl;
import com.melnevel.globalapp.databinding.FragmentStepEditBindingImpl;
import com.melnevel.globalapp.databinding.FragmentSyncSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentTierListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentTrainingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentTrainingListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentTrainingPeaksBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserCadZoneSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserHrRangeConfigBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserHrZoneSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserPwrRangeConfigBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserPwrZoneSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentUserSpeedZoneSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentWatermarkPhotoBindingImpl;
import com.melnevel.globalapp.databinding.FragmentWorkoutEditBindingImpl;
import com.melnevel.globalapp.databinding.GuideCreateSegmentStepFourDialogBindingImpl;
import com.melnevel.globalapp.databinding.GuideCreateSegmentStepOneLayoutBindingImpl;
import com.melnevel.globalapp.databinding.GuideCreateSegmentStepThreeDialogBindingImpl;
import com.melnevel.globalapp.databinding.HeaderActiveRecordFileRepairToolBindingImpl;
import com.melnevel.globalapp.databinding.HeaderClubRankingBindingImpl;
import com.melnevel.globalapp.databinding.HeaderMyActivityChildBindingImpl;
import com.melnevel.globalapp.databinding.HeaderMyActivityListBindingImpl;
import com.melnevel.globalapp.databinding.ItemAccountInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemActivityClubChildBindingImpl;
import com.melnevel.globalapp.databinding.ItemBg1DataPageBindingImpl;
import com.melnevel.globalapp.databinding.ItemBg1PageShowStyleBindingImpl;
import com.melnevel.globalapp.databinding.ItemBindToEquipmentBindingImpl;
import com.melnevel.globalapp.databinding.ItemChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemChartPowerCurveBindingImpl;
import com.melnevel.globalapp.databinding.ItemChooseRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.ItemCommonProblemContentBindingImpl;
import com.melnevel.globalapp.databinding.ItemCommonProblemDividerLineBindingImpl;
import com.melnevel.globalapp.databinding.ItemCommonProblemTitleBindingImpl;
import com.melnevel.globalapp.databinding.ItemCommonScatterChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemFriendSendBindingImpl;
import com.melnevel.globalapp.databinding.ItemHeartRateZoneChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemMainActivityBindingImpl;
import com.melnevel.globalapp.databinding.ItemMyActivityChildBindingImpl;
import com.melnevel.globalapp.databinding.ItemNotificationBindingImpl;
import com.melnevel.globalapp.databinding.ItemNumberOfMilesCompletedBindingImpl;

/**
 * Maps internal layout ids to their binding classes; this part handles ids 201 to 250, and each id
 * is tied to exactly one layout name and one binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Builds the binding for layout ids 201 to 250 after checking the layout tag;
     * returns null for any other id.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // Every case either returns a binding or throws, so no case falls through to the next and
        // the order of the cases does not change the result. In this range the ids follow the
        // alphabetical order of the layout names, from fragment_segment at 201 to
        // item_number_of_miles_completed at 250.
        switch (internalId) {
            case 201: {
                // The literal is the receiver of equals, so a null tag gives false instead of a
                // NullPointerException and reaches the throw below, whose message then reads
                // "Received: null". The tag is typed Object, and String.equals is true only for a
                // String with the same characters, so a tag of any other type never matches. Only
                // the "_0" form is accepted; "layout/fragment_segment_1" for id 201 throws.
                if ("layout/fragment_segment_0".equals(tag)) {
                    // The component is passed through unchanged, and the view is the same one
                    // whose tag was just checked.
                    return new FragmentSegmentBindingImpl(component, view);
                }
                // A known id with the wrong tag throws, while an unknown id returns null at the
                // end. Callers can therefore tell "no such layout in this range" apart from "id
                // and view do not agree".
                throw new IllegalArgumentException("The tag for fragment_segment is invalid. Received: " + tag);
            }
            case 202: {
                // For example, id 202 with tag "layout/fragment_segment_list_0" returns a
                // FragmentSegmentListBindingImpl, but id 202 with tag "layout/fragment_segment_0"
                // throws, even though that string is valid for id 201.
                if ("layout/fragment_segment_list_0".equals(tag)) {
                    return new FragmentSegmentListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_segment_list is invalid. Received: " + tag);
            }
            case 203: {
                if ("layout/fragment_sensor_connection_0".equals(tag)) {
                    return new FragmentSensorConnectionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sensor_connection is invalid. Received: " + tag);
            }
            case 204: {
                if ("layout/fragment_sensor_detail_0".equals(tag)) {
                    return new FragmentSensorDetailBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sensor_detail is invalid. Received: " + tag);
            }
            case 205: {
                if ("layout/fragment_share_activity_data_0".equals(tag)) {
                    return new FragmentShareActivityDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share_activity_data is invalid. Received: " + tag);
            }
            case 206: {
                if ("layout/fragment_share_activity_picture_0".equals(tag)) {
                    return new FragmentShareActivityPictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share_activity_picture is invalid. Received: " + tag);
            }
            case 207: {
                if ("layout/fragment_share_activity_short_picture_0".equals(tag)) {
                    return new FragmentShareActivityShortPictureBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_share_activity_short_picture is invalid. Received: " + tag);
            }
            case 208: {
                if ("layout/fragment_sports_chart_0".equals(tag)) {
                    return new FragmentSportsChartBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sports_chart is invalid. Received: " + tag);
            }
            case 209: {
                if ("layout/fragment_sports_data_0".equals(tag)) {
                    return new FragmentSportsDataBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sports_data is invalid. Received: " + tag);
            }
            case 210: {
                // Worked case: internalId 210 with tag "layout/fragment_sports_lap_0" returns a
                // FragmentSportsLapBindingImpl. internalId 210 with tag
                // "layout/fragment_sports_lap" (no suffix) throws, and so does a null tag.
                if ("layout/fragment_sports_lap_0".equals(tag)) {
                    return new FragmentSportsLapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sports_lap is invalid. Received: " + tag);
            }
            case 211: {
                if ("layout/fragment_sports_summary_global_0".equals(tag)) {
                    return new FragmentSportsSummaryGlobalBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sports_summary_global is invalid. Received: " + tag);
            }
            case 212: {
                if ("layout/fragment_step_edit_0".equals(tag)) {
                    return new FragmentStepEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_step_edit is invalid. Received: " + tag);
            }
            case 213: {
                if ("layout/fragment_sync_setting_0".equals(tag)) {
                    return new FragmentSyncSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sync_setting is invalid. Received: " + tag);
            }
            case 214: {
                if ("layout/fragment_tier_list_0".equals(tag)) {
                    return new FragmentTierListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_tier_list is invalid. Received: " + tag);
            }
            case 215: {
                if ("layout/fragment_training_0".equals(tag)) {
                    return new FragmentTrainingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_training is invalid. Received: " + tag);
            }
            case 216: {
                if ("layout/fragment_training_list_0".equals(tag)) {
                    return new FragmentTrainingListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_training_list is invalid. Received: " + tag);
            }
            case 217: {
                if ("layout/fragment_training_peaks_0".equals(tag)) {
                    return new FragmentTrainingPeaksBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_training_peaks is invalid. Received: " + tag);
            }
            case 218: {
                // The zone-setting and range-config layouts from 218 to 223 have similar names.
                // Each id still accepts only its own tag, so swapping two ids here would make both
                // cases throw for their real views.
                if ("layout/fragment_user_cad_zone_setting_0".equals(tag)) {
                    return new FragmentUserCadZoneSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_cad_zone_setting is invalid. Received: " + tag);
            }
            case 219: {
                if ("layout/fragment_user_hr_range_config_0".equals(tag)) {
                    return new FragmentUserHrRangeConfigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_hr_range_config is invalid. Received: " + tag);
            }
            case 220: {
                if ("layout/fragment_user_hr_zone_setting_0".equals(tag)) {
                    return new FragmentUserHrZoneSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_hr_zone_setting is invalid. Received: " + tag);
            }
            case 221: {
                if ("layout/fragment_user_pwr_range_config_0".equals(tag)) {
                    return new FragmentUserPwrRangeConfigBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_pwr_range_config is invalid. Received: " + tag);
            }
            case 222: {
                if ("layout/fragment_user_pwr_zone_setting_0".equals(tag)) {
                    return new FragmentUserPwrZoneSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_pwr_zone_setting is invalid. Received: " + tag);
            }
            case 223: {
                if ("layout/fragment_user_speed_zone_setting_0".equals(tag)) {
                    return new FragmentUserSpeedZoneSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_user_speed_zone_setting is invalid. Received: " + tag);
            }
            case 224: {
                if ("layout/fragment_watermark_photo_0".equals(tag)) {
                    return new FragmentWatermarkPhotoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_watermark_photo is invalid. Received: " + tag);
            }
            case 225: {
                if ("layout/fragment_workout_edit_0".equals(tag)) {
                    return new FragmentWorkoutEditBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_workout_edit is invalid. Received: " + tag);
            }
            case 226: {
                // The three guide layouts at 226, 227 and 228 are ordered by full name, so "four"
                // comes before "one" and "three"; the ids follow the names, not the step numbers.
                if ("layout/guide_create_segment_step_four_dialog_0".equals(tag)) {
                    return new GuideCreateSegmentStepFourDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for guide_create_segment_step_four_dialog is invalid. Received: " + tag);
            }
            case 227: {
                if ("layout/guide_create_segment_step_one_layout_0".equals(tag)) {
                    return new GuideCreateSegmentStepOneLayoutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for guide_create_segment_step_one_layout is invalid. Received: " + tag);
            }
            case 228: {
                if ("layout/guide_create_segment_step_three_dialog_0".equals(tag)) {
                    return new GuideCreateSegmentStepThreeDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for guide_create_segment_step_three_dialog is invalid. Received: " + tag);
            }
            case 229: {
                // Each tag string must be exactly "layout/" plus the layout name plus "_0". An
                // edit to the name in only one of the tag check, the binding class or the message
                // leaves a case that throws for every view it receives.
                if ("layout/header_active_record_file_repair_tool_0".equals(tag)) {
                    return new HeaderActiveRecordFileRepairToolBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_active_record_file_repair_tool is invalid. Received: " + tag);
            }
            case 230: {
                if ("layout/header_club_ranking_0".equals(tag)) {
                    return new HeaderClubRankingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_club_ranking is invalid. Received: " + tag);
            }
            case 231: {
                if ("layout/header_my_activity_child_0".equals(tag)) {
                    return new HeaderMyActivityChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_my_activity_child is invalid. Received: " + tag);
            }
            case 232: {
                if ("layout/header_my_activity_list_0".equals(tag)) {
                    return new HeaderMyActivityListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for header_my_activity_list is invalid. Received: " + tag);
            }
            case 233: {
                if ("layout/item_account_info_0".equals(tag)) {
                    return new ItemAccountInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_account_info is invalid. Received: " + tag);
            }
            case 234: {
                if ("layout/item_activity_club_child_0".equals(tag)) {
                    return new ItemActivityClubChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_activity_club_child is invalid. Received: " + tag);
            }
            case 235: {
                // The bg1 names are used here exactly as they appear in the layout names and
                // binding classes.
                if ("layout/item_bg1_data_page_0".equals(tag)) {
                    return new ItemBg1DataPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bg1_data_page is invalid. Received: " + tag);
            }
            case 236: {
                if ("layout/item_bg1_page_show_style_0".equals(tag)) {
                    return new ItemBg1PageShowStyleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bg1_page_show_style is invalid. Received: " + tag);
            }
            case 237: {
                if ("layout/item_bind_to_equipment_0".equals(tag)) {
                    return new ItemBindToEquipmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_bind_to_equipment is invalid. Received: " + tag);
            }
            case 238: {
                if ("layout/item_chart_info_0".equals(tag)) {
                    return new ItemChartInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chart_info is invalid. Received: " + tag);
            }
            case 239: {
                if ("layout/item_chart_power_curve_0".equals(tag)) {
                    return new ItemChartPowerCurveBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_chart_power_curve is invalid. Received: " + tag);
            }
            case 240: {
                if ("layout/item_choose_road_book_0".equals(tag)) {
                    return new ItemChooseRoadBookBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_choose_road_book is invalid. Received: " + tag);
            }
            case 241: {
                if ("layout/item_common_problem_content_0".equals(tag)) {
                    return new ItemCommonProblemContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_problem_content is invalid. Received: " + tag);
            }
            case 242: {
                if ("layout/item_common_problem_divider_line_0".equals(tag)) {
                    return new ItemCommonProblemDividerLineBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_problem_divider_line is invalid. Received: " + tag);
            }
            case 243: {
                if ("layout/item_common_problem_title_0".equals(tag)) {
                    return new ItemCommonProblemTitleBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_problem_title is invalid. Received: " + tag);
            }
            case 244: {
                if ("layout/item_common_scatter_chart_info_0".equals(tag)) {
                    return new ItemCommonScatterChartInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_common_scatter_chart_info is invalid. Received: " + tag);
            }
            case 245: {
                if ("layout/item_friend_send_0".equals(tag)) {
                    return new ItemFriendSendBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_friend_send is invalid. Received: " + tag);
            }
            case 246: {
                if ("layout/item_heart_rate_zone_chart_info_0".equals(tag)) {
                    return new ItemHeartRateZoneChartInfoBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_heart_rate_zone_chart_info is invalid. Received: " + tag);
            }
            case 247: {
                if ("layout/item_main_activity_0".equals(tag)) {
                    return new ItemMainActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_main_activity is invalid. Received: " + tag);
            }
            case 248: {
                if ("layout/item_my_activity_child_0".equals(tag)) {
                    return new ItemMyActivityChildBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_my_activity_child is invalid. Received: " + tag);
            }
            case 249: {
                if ("layout/item_notification_0".equals(tag)) {
                    return new ItemNotificationBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_notification is invalid. Received: " + tag);
            }
            case 250: {
                // This is the last id in this range. An id of 251 or more, or 200 or less, matches
                // no case and gets the null below rather than an exception.
                if ("layout/item_number_of_miles_completed_0".equals(tag)) {
                    return new ItemNumberOfMilesCompletedBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_number_of_miles_completed is invalid. Received: " + tag);
            }
        }
        // This is reached only when internalId is outside 201 to 250. The tag is never looked at
        // on this path, so a null tag with an unknown id also returns null without throwing.
        return null;
    }

}
