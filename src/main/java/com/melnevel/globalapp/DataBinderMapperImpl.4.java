package com.melnevel.globalapp;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.databinding.CommonEmptyViewBindingImpl;
import com.melnevel.globalapp.databinding.CommonErrorLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonImageWithRightTextItemBindingImpl;
import com.melnevel.globalapp.databinding.CommonNextStepLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonNoNetworkViewBindingImpl;
import com.melnevel.globalapp.databinding.CommonSearchLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonSearchLayoutPreviewBindingImpl;
import com.melnevel.globalapp.databinding.CommonSearchLayoutWhiteBindingImpl;
import com.melnevel.globalapp.databinding.CommonShareLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonTabItemLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonTabLayoutBindingImpl;
import com.melnevel.globalapp.databinding.CommonTitleBarBindingImpl;
import com.melnevel.globalapp.databinding.CommonTitleBarInUserConfigBindingImpl;
import com.melnevel.globalapp.databinding.DialogActiveFileDeletionPromptBindingImpl;
import com.melnevel.globalapp.databinding.DialogActivityBindToEquipmentBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogActivityDataRepairBindingImpl;
import com.melnevel.globalapp.databinding.DialogAnnouncementBindingImpl;
import com.melnevel.globalapp.databinding.DialogChooseIgsFriendsBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogClubActivityRegistrationSuccessBindingImpl;
import com.melnevel.globalapp.databinding.DialogClubActivityUnJoinBindingImpl;
import com.melnevel.globalapp.databinding.DialogConnectDeviceBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogCreateSegmentBindingImpl;
import com.melnevel.globalapp.databinding.DialogDataFieldSelection630sBindingImpl;
import com.melnevel.globalapp.databinding.DialogDateTimePickerBindingImpl;
import com.melnevel.globalapp.databinding.DialogEditRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.DialogFragmentLevelUpBindingImpl;
import com.melnevel.globalapp.databinding.DialogIntervalSelectionBindingImpl;
import com.melnevel.globalapp.databinding.DialogOpenGpsMapsBindingImpl;
import com.melnevel.globalapp.databinding.DialogPageFieldSelectionBindingImpl;
import com.melnevel.globalapp.databinding.DialogPagePlanBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogPagePlanSelectionBindingImpl;
import com.melnevel.globalapp.databinding.DialogPageSchemeNamingNewBindingImpl;
import com.melnevel.globalapp.databinding.DialogPairingBoxBindingImpl;
import com.melnevel.globalapp.databinding.DialogPersonalInfoChangeBindingImpl;
import com.melnevel.globalapp.databinding.DialogProblemTypeListBindingImpl;
import com.melnevel.globalapp.databinding.DialogSegmentPersonBindingImpl;
import com.melnevel.globalapp.databinding.DialogSelectMapModeBindingImpl;
import com.melnevel.globalapp.databinding.DialogSelectRouteMethodModeBindingImpl;
import com.melnevel.globalapp.databinding.DialogSelectSportsActivityBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogShareWeChatOrMoreBindingImpl;
import com.melnevel.globalapp.databinding.DialogSortPageBottomBindingImpl;
import com.melnevel.globalapp.databinding.DialogSportsSummaryEditBindingImpl;
import com.melnevel.globalapp.databinding.EmptyActivityViewBindingImpl;
import com.melnevel.globalapp.databinding.FragmentAccountBindingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentAccountSettingsBindingImpl;
import com.melnevel.globalapp.databinding.FragmentActivityListBindingImpl;
import com.melnevel.globalapp.databinding.FragmentAddMapBindingImpl;
import com.melnevel.globalapp.databinding.FragmentAppUnitSettingsBindingImpl;
import com.melnevel.globalapp.databinding.FragmentBg1DataPageSettingBindingImpl;
import com.melnevel.globalapp.databinding.FragmentBg1PicturePageSettingsBindingImpl;

/**
 * Maps internal layout ids 101 to 150 to their binding classes, one layout per id. The ids follow
 * the alphabetical order of the layout names (common_, then dialog_, empty_ and fragment_). A
 * layout whose name sorts between two existing ones has no free id, so every case after it would
 * need renumbering.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Chooses the generated binding implementation for a layout id, after checking
   * that the supplied tag matches that layout's expected tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Each case accepts exactly one tag string, and any id outside 101 to 150 falls through to the
    // null at the end. A case's id, tag, layout name in the message, and binding class must all
    // name the same layout. Changing only one of them makes valid views fail the tag check.
    switch(internalId) {
      case  101: {
        // equals is called on the literal, not on tag, so a null or non-String tag gives false and
        // reaches the throw below instead of a NullPointerException. Only the "_0" variant of each
        // layout is accepted here. For example, id 112 with "layout/common_title_bar_0" yields
        // CommonTitleBarBindingImpl, while the same id with "layout/common_title_bar_1" throws.
        if ("layout/common_empty_view_0".equals(tag)) {
          return new CommonEmptyViewBindingImpl(component, view);
        }
        // A tag that disagrees with the id means the view came from a different layout. Failing
        // here keeps a binding from being built over views it does not match. The message puts the
        // received tag after "Received: ", so a missing tag reads as "Received: null".
        throw new IllegalArgumentException("The tag for common_empty_view is invalid. Received: " + tag);
      }
      case  102: {
        if ("layout/common_error_layout_0".equals(tag)) {
          return new CommonErrorLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_error_layout is invalid. Received: " + tag);
      }
      case  103: {
        if ("layout/common_image_with_right_text_item_0".equals(tag)) {
          return new CommonImageWithRightTextItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_image_with_right_text_item is invalid. Received: " + tag);
      }
      case  104: {
        if ("layout/common_next_step_layout_0".equals(tag)) {
          return new CommonNextStepLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_next_step_layout is invalid. Received: " + tag);
      }
      case  105: {
        if ("layout/common_no_network_view_0".equals(tag)) {
          return new CommonNoNetworkViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_no_network_view is invalid. Received: " + tag);
      }
      case  106: {
        if ("layout/common_search_layout_0".equals(tag)) {
          return new CommonSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_search_layout is invalid. Received: " + tag);
      }
      case  107: {
        if ("layout/common_search_layout_preview_0".equals(tag)) {
          return new CommonSearchLayoutPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_search_layout_preview is invalid. Received: " + tag);
      }
      case  108: {
        if ("layout/common_search_layout_white_0".equals(tag)) {
          return new CommonSearchLayoutWhiteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_search_layout_white is invalid. Received: " + tag);
      }
      case  109: {
        if ("layout/common_share_layout_0".equals(tag)) {
          return new CommonShareLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_share_layout is invalid. Received: " + tag);
      }
      // The "630s" in this layout name carries straight into the class name
      // DialogDataFieldSelection630sBindingImpl. Both must change together if the layout is
      // renamed.
      case  110: {
        if ("layout/common_tab_item_layout_0".equals(tag)) {
          return new CommonTabItemLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_tab_item_layout is invalid. Received: " + tag);
      }
      case  111: {
        if ("layout/common_tab_layout_0".equals(tag)) {
          return new CommonTabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_tab_layout is invalid. Received: " + tag);
      }
      case  112: {
        if ("layout/common_title_bar_0".equals(tag)) {
          return new CommonTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_title_bar is invalid. Received: " + tag);
      }
      case  113: {
        if ("layout/common_title_bar_in_user_config_0".equals(tag)) {
          return new CommonTitleBarInUserConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_title_bar_in_user_config is invalid. Received: " + tag);
      }
      case  114: {
        if ("layout/dialog_active_file_deletion_prompt_0".equals(tag)) {
          // "bg1" keeps its lower-case "g" and digit in the class name
          // (FragmentBg1DataPageSettingBindingImpl). The same pattern holds for case 150.
          return new DialogActiveFileDeletionPromptBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_active_file_deletion_prompt is invalid. Received: " + tag);
      }
      case  115: {
        if ("layout/dialog_activity_bind_to_equipment_bottom_0".equals(tag)) {
          return new DialogActivityBindToEquipmentBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activity_bind_to_equipment_bottom is invalid. Received: " + tag);
      }
      case  116: {
        if ("layout/dialog_activity_data_repair_0".equals(tag)) {
          return new DialogActivityDataRepairBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_activity_data_repair is invalid. Received: " + tag);
      }
      case  117: {
        if ("layout/dialog_announcement_0".equals(tag)) {
          return new DialogAnnouncementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_announcement is invalid. Received: " + tag);
      }
      case  118: {
        if ("layout/dialog_choose_igs_friends_bottom_0".equals(tag)) {
          return new DialogChooseIgsFriendsBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_choose_igs_friends_bottom is invalid. Received: " + tag);
      }
      case  119: {
        if ("layout/dialog_club_activity_registration_success_0".equals(tag)) {
          return new DialogClubActivityRegistrationSuccessBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_club_activity_registration_success is invalid. Received: " + tag);
      }
      case  120: {
        if ("layout/dialog_club_activity_un_join_0".equals(tag)) {
          return new DialogClubActivityUnJoinBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_club_activity_un_join is invalid. Received: " + tag);
      }
      case  121: {
        if ("layout/dialog_connect_device_bottom_0".equals(tag)) {
          return new DialogConnectDeviceBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_connect_device_bottom is invalid. Received: " + tag);
      }
      case  122: {
        if ("layout/dialog_create_segment_0".equals(tag)) {
          return new DialogCreateSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_create_segment is invalid. Received: " + tag);
      }
      case  123: {
        if ("layout/dialog_data_field_selection_630s_0".equals(tag)) {
          return new DialogDataFieldSelection630sBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_data_field_selection_630s is invalid. Received: " + tag);
      }
      case  124: {
        if ("layout/dialog_date_time_picker_0".equals(tag)) {
          return new DialogDateTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_date_time_picker is invalid. Received: " + tag);
      }
      case  125: {
        if ("layout/dialog_edit_road_book_0".equals(tag)) {
          return new DialogEditRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_edit_road_book is invalid. Received: " + tag);
      }
      case  126: {
        if ("layout/dialog_fragment_level_up_0".equals(tag)) {
          return new DialogFragmentLevelUpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_fragment_level_up is invalid. Received: " + tag);
      }
      case  127: {
        if ("layout/dialog_interval_selection_0".equals(tag)) {
          return new DialogIntervalSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_interval_selection is invalid. Received: " + tag);
      }
      case  128: {
        if ("layout/dialog_open_gps_maps_0".equals(tag)) {
          return new DialogOpenGpsMapsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_open_gps_maps is invalid. Received: " + tag);
      }
      case  129: {
        if ("layout/dialog_page_field_selection_0".equals(tag)) {
          return new DialogPageFieldSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_page_field_selection is invalid. Received: " + tag);
      }
      case  130: {
        if ("layout/dialog_page_plan_bottom_0".equals(tag)) {
          return new DialogPagePlanBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_page_plan_bottom is invalid. Received: " + tag);
      }
      case  131: {
        if ("layout/dialog_page_plan_selection_0".equals(tag)) {
          return new DialogPagePlanSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_page_plan_selection is invalid. Received: " + tag);
      }
      case  132: {
        if ("layout/dialog_page_scheme_naming_new_0".equals(tag)) {
          return new DialogPageSchemeNamingNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_page_scheme_naming_new is invalid. Received: " + tag);
      }
      case  133: {
        if ("layout/dialog_pairing_box_0".equals(tag)) {
          return new DialogPairingBoxBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_pairing_box is invalid. Received: " + tag);
      }
      case  134: {
        if ("layout/dialog_personal_info_change_0".equals(tag)) {
          return new DialogPersonalInfoChangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_personal_info_change is invalid. Received: " + tag);
      }
      case  135: {
        if ("layout/dialog_problem_type_list_0".equals(tag)) {
          return new DialogProblemTypeListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_problem_type_list is invalid. Received: " + tag);
      }
      case  136: {
        if ("layout/dialog_segment_person_0".equals(tag)) {
          return new DialogSegmentPersonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_segment_person is invalid. Received: " + tag);
      }
      case  137: {
        if ("layout/dialog_select_map_mode_0".equals(tag)) {
          return new DialogSelectMapModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_map_mode is invalid. Received: " + tag);
      }
      case  138: {
        if ("layout/dialog_select_route_method_mode_0".equals(tag)) {
          return new DialogSelectRouteMethodModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_route_method_mode is invalid. Received: " + tag);
      }
      case  139: {
        if ("layout/dialog_select_sports_activity_bottom_0".equals(tag)) {
          return new DialogSelectSportsActivityBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_select_sports_activity_bottom is invalid. Received: " + tag);
      }
      case  140: {
        if ("layout/dialog_share_we_chat_or_more_0".equals(tag)) {
          return new DialogShareWeChatOrMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_share_we_chat_or_more is invalid. Received: " + tag);
      }
      case  141: {
        if ("layout/dialog_sort_page_bottom_0".equals(tag)) {
          return new DialogSortPageBottomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sort_page_bottom is invalid. Received: " + tag);
      }
      case  142: {
        if ("layout/dialog_sports_summary_edit_0".equals(tag)) {
          return new DialogSportsSummaryEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sports_summary_edit is invalid. Received: " + tag);
      }
      case  143: {
        if ("layout/empty_activity_view_0".equals(tag)) {
          return new EmptyActivityViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_activity_view is invalid. Received: " + tag);
      }
      case  144: {
        if ("layout/fragment_account_binding_0".equals(tag)) {
          return new FragmentAccountBindingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_binding is invalid. Received: " + tag);
      }
      case  145: {
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new FragmentAccountSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      }
      case  146: {
        if ("layout/fragment_activity_list_0".equals(tag)) {
          return new FragmentActivityListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_activity_list is invalid. Received: " + tag);
      }
      case  147: {
        if ("layout/fragment_add_map_0".equals(tag)) {
          return new FragmentAddMapBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_map is invalid. Received: " + tag);
      }
      case  148: {
        if ("layout/fragment_app_unit_settings_0".equals(tag)) {
          return new FragmentAppUnitSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_app_unit_settings is invalid. Received: " + tag);
      }
      case  149: {
        if ("layout/fragment_bg1_data_page_setting_0".equals(tag)) {
          return new FragmentBg1DataPageSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bg1_data_page_setting is invalid. Received: " + tag);
      }
      case  150: {
        if ("layout/fragment_bg1_picture_page_settings_0".equals(tag)) {
          return new FragmentBg1PicturePageSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_bg1_picture_page_settings is invalid. Received: " + tag);
      }
    }
    // Reached for every id without a case here, with no tag check at all. Callers get null rather
    // than an exception for ids outside 101 to 150.
    return null;
  }

}
