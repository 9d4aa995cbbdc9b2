package com.melnevel.globalapp;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Holds two static lookup tables: data binding property ids (BR ids) to their names, and layout
 * tag strings to layout resource ids. Each table lives in its own nested class, so it is built
 * only when that class is first touched.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * This holder defers building the table until InnerBrLookup is first used, not when
   * DataBinderMapperImpl loads. JVM class initialisation runs the static block exactly once and
   * makes other threads wait until it finishes, so sKeys is fully filled before anyone can read it
   * and no locking is needed. SparseArray is not synchronized, so the table must stay read-only
   * after this block.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 equals the number of entries, ids 0 through 13. SparseArray keeps its
     * keys sorted. Because the puts below go in ascending key order, each one lands at the end of
     * the arrays with no shifting. Adding a fifteenth entry still works; the arrays simply grow.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 is "_all", the data binding id that means every property changed. The remaining ids
      // run 1 to 13 with no gaps, and the names stand in alphabetical order. Each number must stay
      // paired with its name, because an id is turned into a name only through this table. Looking
      // up an id that is not listed, such as 14 or -1, gives null from SparseArray.get.
      sKeys.put(0, "_all");
      sKeys.put(1, "areaId");
      sKeys.put(2, "areaName");
      sKeys.put(3, "avatar");
      sKeys.put(4, "birthDate");
      sKeys.put(5, "ftp");
      sKeys.put(6, "gender");
      sKeys.put(7, "height");
      // The name is stored exactly as written, case included, so "mHR" and "mhr" would be
      // different names.
      sKeys.put(8, "mHR");
      sKeys.put(9, "nickName");
      sKeys.put(10, "parentAreaName");
      sKeys.put(11, "userModel");
      sKeys.put(12, "viewModel");
      sKeys.put(13, "weight");
    }
  }

  /**
   * This is the same lazy holder pattern as InnerBrLookup. Keeping it separate means that a
   * BR-name lookup never builds this much larger table, and this table never builds the BR one.
   * Class initialisation runs the block once and is thread-safe, but HashMap is not synchronized,
   * so the map must not be written to after this block.
   */
  private static class InnerLayoutIdLookup {
    /**
     * There are 286 entries. HashMap rounds the requested capacity up to the next power of two,
     * 512 buckets, which gives a resize threshold of 512 × 0.75 = 384. All 286 entries therefore
     * fit without a rehash. If the list grows past 384 entries, the map rehashes once and still
     * behaves correctly, just with a one-off cost during initialisation.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(286);

    static {
      // Every key has the form "layout/" + layout file name + "_0", and its value is the R.layout
      // id of that same file. Both halves must use the file name exactly as it stands, spelling
      // included, so renaming a layout file means changing both the key string and the R.layout
      // reference. A lookup with any other string returns null from HashMap.get. That covers a
      // different numeric suffix, a missing "layout/" prefix, or a difference in case. All keys
      // here are distinct. A repeated key would silently replace the earlier value, and the map
      // would hold fewer entries than there are lines. The alphabetical order of the lines has no
      // effect on the HashMap; it only makes the list easier to scan and diff.
      sKeys.put("layout/acitivity_training_0", R.layout.acitivity_training);
      sKeys.put("layout/activity_about_us_0", R.layout.activity_about_us);
      sKeys.put("layout/activity_account_binding_0", R.layout.activity_account_binding);
      sKeys.put("layout/activity_account_settings_0", R.layout.activity_account_settings);
      sKeys.put("layout/activity_active_record_file_repair_tool_0", R.layout.activity_active_record_file_repair_tool);
      sKeys.put("layout/activity_after_sales_0", R.layout.activity_after_sales);
      sKeys.put("layout/activity_altitude_calibration_0", R.layout.activity_altitude_calibration);
      sKeys.put("layout/activity_bg1_page_setting_0", R.layout.activity_bg1_page_setting);
      sKeys.put("layout/activity_bind_phone_number_0", R.layout.activity_bind_phone_number);
      sKeys.put("layout/activity_binding_process_0", R.layout.activity_binding_process);
      sKeys.put("layout/activity_broadcast_0", R.layout.activity_broadcast);
      sKeys.put("layout/activity_calendar_0", R.layout.activity_calendar);
      sKeys.put("layout/activity_chart_fullscreen_new_0", R.layout.activity_chart_fullscreen_new);
      sKeys.put("layout/activity_choose_road_book_0", R.layout.activity_choose_road_book);
      sKeys.put("layout/activity_club_activity_list_0", R.layout.activity_club_activity_list);
      sKeys.put("layout/activity_club_detail_0", R.layout.activity_club_detail);
      sKeys.put("layout/activity_club_ranking_0", R.layout.activity_club_ranking);
      sKeys.put("layout/activity_common_scatter_plot_full_screen_0", R.layout.activity_common_scatter_plot_full_screen);
      sKeys.put("layout/activity_competition_details_0", R.layout.activity_competition_details);
      sKeys.put("layout/activity_component_management_0", R.layout.activity_component_management);
      sKeys.put("layout/activity_data_management_new_0", R.layout.activity_data_management_new);
      sKeys.put("layout/activity_data_statistics_0", R.layout.activity_data_statistics);
      sKeys.put("layout/activity_detail_club_0", R.layout.activity_detail_club);
      sKeys.put("layout/activity_device_setting_v3_0", R.layout.activity_device_setting_v3);
      sKeys.put("layout/activity_device_unit_setting_0", R.layout.activity_device_unit_setting);
      sKeys.put("layout/activity_dynamic_track_0", R.layout.activity_dynamic_track);
      sKeys.put("layout/activity_enter_wifi_password_0", R.layout.activity_enter_wifi_password);
      sKeys.put("layout/activity_experience_course_0", R.layout.activity_experience_course);
      sKeys.put("layout/activity_export_file_0", R.layout.activity_export_file);
      sKeys.put("layout/activity_export_route_0", R.layout.activity_export_route);
      sKeys.put("layout/activity_faq_0", R.layout.activity_faq);
      sKeys.put("layout/activity_feedback_detail_0", R.layout.activity_feedback_detail);
      sKeys.put("layout/activity_feedback_v3_0", R.layout.activity_feedback_v3);
      sKeys.put("layout/activity_firmware_detection_0", R.layout.activity_firmware_detection);
      sKeys.put("layout/activity_generic_page_setting_0", R.layout.activity_generic_page_setting);
      sKeys.put("layout/activity_help_and_feedback_web_0", R.layout.activity_help_and_feedback_web);
      sKeys.put("layout/activity_join_challenge_0", R.layout.activity_join_challenge);
      sKeys.put("layout/activity_join_team_0", R.layout.activity_join_team);
      sKeys.put("layout/activity_language_pack_download_0", R.layout.activity_language_pack_download);
      sKeys.put("layout/activity_link_share_0", R.layout.activity_link_share);
      sKeys.put("layout/activity_location_point_management_0", R.layout.activity_location_point_management);
      sKeys.put("layout/activity_log_debug_info_0", R.layout.activity_log_debug_info);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_manually_add_wifi_0", R.layout.activity_manually_add_wifi);
      sKeys.put("layout/activity_map_search_0", R.layout.activity_map_search);
      sKeys.put("layout/activity_message_0", R.layout.activity_message);
      sKeys.put("layout/activity_more_activity_list_0", R.layout.activity_more_activity_list);
      sKeys.put("layout/activity_more_problem_0", R.layout.activity_more_problem);
      sKeys.put("layout/activity_my_activities_0", R.layout.activity_my_activities);
      sKeys.put("layout/activity_my_share_activity_0", R.layout.activity_my_share_activity);
      sKeys.put("layout/activity_notification_0", R.layout.activity_notification);
      sKeys.put("layout/activity_notification_settings_0", R.layout.activity_notification_settings);
      sKeys.put("layout/activity_page_setting_bsc100_0", R.layout.activity_page_setting_bsc100);
      sKeys.put("layout/activity_page_setting_for_630s_0", R.layout.activity_page_setting_for_630s);
      sKeys.put("layout/activity_page_settings_0", R.layout.activity_page_settings);
      sKeys.put("layout/activity_perfect_personal_info_step1_0", R.layout.activity_perfect_personal_info_step1);
      sKeys.put("layout/activity_perfect_personal_info_step_2_0", R.layout.activity_perfect_personal_info_step_2);
      sKeys.put("layout/activity_perfect_personal_info_step_3_0", R.layout.activity_perfect_personal_info_step_3);
      sKeys.put("layout/activity_perfect_personal_info_step_4_0", R.layout.activity_perfect_personal_info_step_4);
      sKeys.put("layout/activity_perfect_personal_info_step_5_0", R.layout.activity_perfect_personal_info_step_5);
      sKeys.put("layout/activity_periodic_course_0", R.layout.activity_periodic_course);
      sKeys.put("layout/activity_planning_route_0", R.layout.activity_planning_route);
      sKeys.put("layout/activity_planning_route_detail_0", R.layout.activity_planning_route_detail);
      sKeys.put("layout/activity_power_curve_chart_full_screen_0", R.layout.activity_power_curve_chart_full_screen);
      sKeys.put("layout/activity_power_phase_chart_full_screen_0", R.layout.activity_power_phase_chart_full_screen);
      sKeys.put("layout/activity_preview_picture_0", R.layout.activity_preview_picture);
      sKeys.put("layout/activity_product_manual_0", R.layout.activity_product_manual);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_ride_all_segment_0", R.layout.activity_ride_all_segment);
      sKeys.put("layout/activity_road_book_search_0", R.layout.activity_road_book_search);
      sKeys.put("layout/activity_road_book_third_party_app_list_0", R.layout.activity_road_book_third_party_app_list);
      sKeys.put("layout/activity_route_segment_0", R.layout.activity_route_segment);
      sKeys.put("layout/activity_scatter_chart_full_screen_0", R.layout.activity_scatter_chart_full_screen);
      sKeys.put("layout/activity_segment_create_0", R.layout.activity_segment_create);
      sKeys.put("layout/activity_segment_detail_0", R.layout.activity_segment_detail);
      sKeys.put("layout/activity_segment_list_0", R.layout.activity_segment_list);
      sKeys.put("layout/activity_segment_rank_share_0", R.layout.activity_segment_rank_share);
      sKeys.put("layout/activity_segment_search_0", R.layout.activity_segment_search);
      sKeys.put("layout/activity_share_activity_0", R.layout.activity_share_activity);
      sKeys.put("layout/activity_share_data_statistics_0", R.layout.activity_share_data_statistics);
      sKeys.put("layout/activity_share_personal_record_0", R.layout.activity_share_personal_record);
      sKeys.put("layout/activity_single_day_event_list_0", R.layout.activity_single_day_event_list);
      sKeys.put("layout/activity_special_course_workout_0", R.layout.activity_special_course_workout);
      sKeys.put("layout/activity_splash_ads_0", R.layout.activity_splash_ads);
      sKeys.put("layout/activity_sports_detail_0", R.layout.activity_sports_detail);
      sKeys.put("layout/activity_sports_lap_full_screen_0", R.layout.activity_sports_lap_full_screen);
      sKeys.put("layout/activity_synchronized_sensor_0", R.layout.activity_synchronized_sensor);
      sKeys.put("layout/activity_team_management_0", R.layout.activity_team_management);
      sKeys.put("layout/activity_third_party_app_0", R.layout.activity_third_party_app);
      sKeys.put("layout/activity_third_party_road_book_list_0", R.layout.activity_third_party_road_book_list);
      sKeys.put("layout/activity_update_firmware_0", R.layout.activity_update_firmware);
      sKeys.put("layout/activity_update_password_v3_0", R.layout.activity_update_password_v3);
      sKeys.put("layout/activity_update_repair_tool_0", R.layout.activity_update_repair_tool);
      sKeys.put("layout/activity_user_feedback_0", R.layout.activity_user_feedback);
      sKeys.put("layout/activity_water_mark_img_0", R.layout.activity_water_mark_img);
      sKeys.put("layout/activity_weather_test_0", R.layout.activity_weather_test);
      sKeys.put("layout/activity_wifi_setting_0", R.layout.activity_wifi_setting);
      sKeys.put("layout/activity_year_report_share_0", R.layout.activity_year_report_share);
      sKeys.put("layout/common_address_search_layout_0", R.layout.common_address_search_layout);
      sKeys.put("layout/common_dialog_custom_view_0", R.layout.common_dialog_custom_view);
      sKeys.put("layout/common_empty_view_0", R.layout.common_empty_view);
      sKeys.put("layout/common_error_layout_0", R.layout.common_error_layout);
      sKeys.put("layout/common_image_with_right_text_item_0", R.layout.common_image_with_right_text_item);
      sKeys.put("layout/common_next_step_layout_0", R.layout.common_next_step_layout);
      sKeys.put("layout/common_no_network_view_0", R.layout.common_no_network_view);
      sKeys.put("layout/common_search_layout_0", R.layout.common_search_layout);
      sKeys.put("layout/common_search_layout_preview_0", R.layout.common_search_layout_preview);
      sKeys.put("layout/common_search_layout_white_0", R.layout.common_search_layout_white);
      sKeys.put("layout/common_share_layout_0", R.layout.common_share_layout);
      sKeys.put("layout/common_tab_item_layout_0", R.layout.common_tab_item_layout);
      sKeys.put("layout/common_tab_layout_0", R.layout.common_tab_layout);
      sKeys.put("layout/common_title_bar_0", R.layout.common_title_bar);
      sKeys.put("layout/common_title_bar_in_user_config_0", R.layout.common_title_bar_in_user_config);
      sKeys.put("layout/dialog_active_file_deletion_prompt_0", R.layout.dialog_active_file_deletion_prompt);
      sKeys.put("layout/dialog_activity_bind_to_equipment_bottom_0", R.layout.dialog_activity_bind_to_equipment_bottom);
      sKeys.put("layout/dialog_activity_data_repair_0", R.layout.dialog_activity_data_repair);
      sKeys.put("layout/dialog_announcement_0", R.layout.dialog_announcement);
      sKeys.put("layout/dialog_choose_igs_friends_bottom_0", R.layout.dialog_choose_igs_friends_bottom);
      sKeys.put("layout/dialog_club_activity_registration_success_0", R.layout.dialog_club_activity_registration_success);
      sKeys.put("layout/dialog_club_activity_un_join_0", R.layout.dialog_club_activity_un_join);
      sKeys.put("layout/dialog_connect_device_bottom_0", R.layout.dialog_connect_device_bottom);
      sKeys.put("layout/dialog_create_segment_0", R.layout.dialog_create_segment);
      sKeys.put("layout/dialog_data_field_selection_630s_0", R.layout.dialog_data_field_selection_630s);
      sKeys.put("layout/dialog_date_time_picker_0", R.layout.dialog_date_time_picker);
      sKeys.put("layout/dialog_edit_road_book_0", R.layout.dialog_edit_road_book);
      sKeys.put("layout/dialog_fragment_level_up_0", R.layout.dialog_fragment_level_up);
      sKeys.put("layout/dialog_interval_selection_0", R.layout.dialog_interval_selection);
      sKeys.put("layout/dialog_open_gps_maps_0", R.layout.dialog_open_gps_maps);
      sKeys.put("layout/dialog_page_field_selection_0", R.layout.dialog_page_field_selection);
      sKeys.put("layout/dialog_page_plan_bottom_0", R.layout.dialog_page_plan_bottom);
      sKeys.put("layout/dialog_page_plan_selection_0", R.layout.dialog_page_plan_selection);
      sKeys.put("layout/dialog_page_scheme_naming_new_0", R.layout.dialog_page_scheme_naming_new);
      sKeys.put("layout/dialog_pairing_box_0", R.layout.dialog_pairing_box);
      sKeys.put("layout/dialog_personal_info_change_0", R.layout.dialog_personal_info_change);
      sKeys.put("layout/dialog_problem_type_list_0", R.layout.dialog_problem_type_list);
      sKeys.put("layout/dialog_segment_person_0", R.layout.dialog_segment_person);
      sKeys.put("layout/dialog_select_map_mode_0", R.layout.dialog_select_map_mode);
      sKeys.put("layout/dialog_select_route_method_mode_0", R.layout.dialog_select_route_method_mode);
      sKeys.put("layout/dialog_select_sports_activity_bottom_0", R.layout.dialog_select_sports_activity_bottom);
      sKeys.put("layout/dialog_share_we_chat_or_more_0", R.layout.dialog_share_we_chat_or_more);
      sKeys.put("layout/dialog_sort_page_bottom_0", R.layout.dialog_sort_page_bottom);
      sKeys.put("layout/dialog_sports_summary_edit_0", R.layout.dialog_sports_summary_edit);
      // Layout names are grouped by their prefix (activity_, common_, dialog_, fragment_, item_
      // and so on) purely through the alphabetical ordering. The prefix carries no meaning for the
      // lookup, which treats the whole key as an opaque string.
      sKeys.put("layout/empty_activity_view_0", R.layout.empty_activity_view);
      sKeys.put("layout/fragment_account_binding_0", R.layout.fragment_account_binding);
      sKeys.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_activity_list_0", R.layout.fragment_activity_list);
      sKeys.put("layout/fragment_add_map_0", R.layout.fragment_add_map);
      sKeys.put("layout/fragment_app_unit_settings_0", R.layout.fragment_app_unit_settings);
      sKeys.put("layout/fragment_bg1_data_page_setting_0", R.layout.fragment_bg1_data_page_setting);
      sKeys.put("layout/fragment_bg1_picture_page_settings_0", R.layout.fragment_bg1_picture_page_settings);
      sKeys.put("layout/fragment_bike_edit_0", R.layout.fragment_bike_edit);
      sKeys.put("layout/fragment_bike_list_0", R.layout.fragment_bike_list);
      sKeys.put("layout/fragment_bind_email_or_phone_num_0", R.layout.fragment_bind_email_or_phone_num);
      sKeys.put("layout/fragment_bind_new_email_or_tel_0", R.layout.fragment_bind_new_email_or_tel);
      sKeys.put("layout/fragment_broadcast_cycling_0", R.layout.fragment_broadcast_cycling);
      sKeys.put("layout/fragment_broadcast_ready_0", R.layout.fragment_broadcast_ready);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_check_code_0", R.layout.fragment_check_code);
      sKeys.put("layout/fragment_city_map_list_0", R.layout.fragment_city_map_list);
      sKeys.put("layout/fragment_club_team_share_0", R.layout.fragment_club_team_share);
      sKeys.put("layout/fragment_collect_road_book_0", R.layout.fragment_collect_road_book);
      sKeys.put("layout/fragment_common_web_view_0", R.layout.fragment_common_web_view);
      sKeys.put("layout/fragment_competition_detail_info_0", R.layout.fragment_competition_detail_info);
      sKeys.put("layout/fragment_competition_leaderboard_0", R.layout.fragment_competition_leaderboard);
      sKeys.put("layout/fragment_confirm_logout_0", R.layout.fragment_confirm_logout);
      sKeys.put("layout/fragment_country_map_list_0", R.layout.fragment_country_map_list);
      sKeys.put("layout/fragment_current_page_bsc100_0", R.layout.fragment_current_page_bsc100);
      sKeys.put("layout/fragment_custom_page_bsc100_0", R.layout.fragment_custom_page_bsc100);
      sKeys.put("layout/fragment_custom_training_0", R.layout.fragment_custom_training);
      sKeys.put("layout/fragment_device_language_pack_config_0", R.layout.fragment_device_language_pack_config);
      sKeys.put("layout/fragment_equipment_management_0", R.layout.fragment_equipment_management);
      // Names that differ only by a trailing character, such as "_630" and "_630s", are separate
      // keys with separate layout ids. Because matching is exact, one never falls back to the
      // other.
      sKeys.put("layout/fragment_generic_chart_page_630_0", R.layout.fragment_generic_chart_page_630);
      sKeys.put("layout/fragment_generic_chart_page_630s_0", R.layout.fragment_generic_chart_page_630s);
      sKeys.put("layout/fragment_generic_page_data_setting_0", R.layout.fragment_generic_page_data_setting);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_home_new2_0", R.layout.fragment_home_new2);
      sKeys.put("layout/fragment_home_recommend_0", R.layout.fragment_home_recommend);
      sKeys.put("layout/fragment_logout_0", R.layout.fragment_logout);
      sKeys.put("layout/fragment_message_0", R.layout.fragment_message);
      sKeys.put("layout/fragment_my_activity_list_0", R.layout.fragment_my_activity_list);
      sKeys.put("layout/fragment_my_road_book_0", R.layout.fragment_my_road_book);
      sKeys.put("layout/fragment_navigation_map_0", R.layout.fragment_navigation_map);
      sKeys.put("layout/fragment_online_water_photo_0", R.layout.fragment_online_water_photo);
      sKeys.put("layout/fragment_other_settings_0", R.layout.fragment_other_settings);
      sKeys.put("layout/fragment_page_data_setting_0", R.layout.fragment_page_data_setting);
      sKeys.put("layout/fragment_page_data_setting_630_0", R.layout.fragment_page_data_setting_630);
      sKeys.put("layout/fragment_page_data_setting_630s_0", R.layout.fragment_page_data_setting_630s);
      sKeys.put("layout/fragment_page_data_setting_bsc100_0", R.layout.fragment_page_data_setting_bsc100);
      sKeys.put("layout/fragment_page_setting_630s_0", R.layout.fragment_page_setting_630s);
      sKeys.put("layout/fragment_pixel_lcd_chart_page_0", R.layout.fragment_pixel_lcd_chart_page);
      sKeys.put("layout/fragment_preview_picture_0", R.layout.fragment_preview_picture);
      sKeys.put("layout/fragment_rank_list_0", R.layout.fragment_rank_list);
      sKeys.put("layout/fragment_recommend_page_bsc100_0", R.layout.fragment_recommend_page_bsc100);
      sKeys.put("layout/fragment_recommend_road_book_0", R.layout.fragment_recommend_road_book);
      sKeys.put("layout/fragment_recommend_workout_0", R.layout.fragment_recommend_workout);
      sKeys.put("layout/fragment_retrieve_password_input_account_0", R.layout.fragment_retrieve_password_input_account);
      sKeys.put("layout/fragment_retrieve_password_reset_0", R.layout.fragment_retrieve_password_reset);
      sKeys.put("layout/fragment_retrieve_password_verify_code_0", R.layout.fragment_retrieve_password_verify_code);
      sKeys.put("layout/fragment_road_book_0", R.layout.fragment_road_book);
      sKeys.put("layout/fragment_route_plan_list_0", R.layout.fragment_route_plan_list);
      sKeys.put("layout/fragment_segment_0", R.layout.fragment_segment);
      sKeys.put("layout/fragment_segment_list_0", R.layout.fragment_segment_list);
      sKeys.put("layout/fragment_sensor_connection_0", R.layout.fragment_sensor_connection);
      sKeys.put("layout/fragment_sensor_detail_0", R.layout.fragment_sensor_detail);
      sKeys.put("layout/fragment_share_activity_data_0", R.layout.fragment_share_activity_data);
      sKeys.put("layout/fragment_share_activity_picture_0", R.layout.fragment_share_activity_picture);
      sKeys.put("layout/fragment_share_activity_short_picture_0", R.layout.fragment_share_activity_short_picture);
      sKeys.put("layout/fragment_sports_chart_0", R.layout.fragment_sports_chart);
      sKeys.put("layout/fragment_sports_data_0", R.layout.fragment_sports_data);
      sKeys.put("layout/fragment_sports_lap_0", R.layout.fragment_sports_lap);
      sKeys.put("layout/fragment_sports_summary_global_0", R.layout.fragment_sports_summary_global);
      sKeys.put("layout/fragment_step_edit_0", R.layout.fragment_step_edit);
      sKeys.put("layout/fragment_sync_setting_0", R.layout.fragment_sync_setting);
      sKeys.put("layout/fragment_tier_list_0", R.layout.fragment_tier_list);
      sKeys.put("layout/fragment_training_0", R.layout.fragment_training);
      sKeys.put("layout/fragment_training_list_0", R.layout.fragment_training_list);
      sKeys.put("layout/fragment_training_peaks_0", R.layout.fragment_training_peaks);
      sKeys.put("layout/fragment_user_cad_zone_setting_0", R.layout.fragment_user_cad_zone_setting);
      sKeys.put("layout/fragment_user_hr_range_config_0", R.layout.fragment_user_hr_range_config);
      sKeys.put("layout/fragment_user_hr_zone_setting_0", R.layout.fragment_user_hr_zone_setting);
      sKeys.put("layout/fragment_user_pwr_range_config_0", R.layout.fragment_user_pwr_range_config);
      sKeys.put("layout/fragment_user_pwr_zone_setting_0", R.layout.fragment_user_pwr_zone_setting);
      sKeys.put("layout/fragment_user_speed_zone_setting_0", R.layout.fragment_user_speed_zone_setting);
      sKeys.put("layout/fragment_watermark_photo_0", R.layout.fragment_watermark_photo);
      sKeys.put("layout/fragment_workout_edit_0", R.layout.fragment_workout_edit);
      sKeys.put("layout/guide_create_segment_step_four_dialog_0", R.layout.guide_create_segment_step_four_dialog);
      sKeys.put("layout/guide_create_segment_step_one_layout_0", R.layout.guide_create_segment_step_one_layout);
      sKeys.put("layout/guide_create_segment_step_three_dialog_0", R.layout.guide_create_segment_step_three_dialog);
      sKeys.put("layout/header_active_record_file_repair_tool_0", R.layout.header_active_record_file_repair_tool);
      sKeys.put("layout/header_club_ranking_0", R.layout.header_club_ranking);
      sKeys.put("layout/header_my_activity_child_0", R.layout.header_my_activity_child);
      sKeys.put("layout/header_my_activity_list_0", R.layout.header_my_activity_list);
      // Every key in the table ends in "_0". No layout here is listed under any other suffix, so
      // each layout name maps to a single entry.
      sKeys.put("layout/item_account_info_0", R.layout.item_account_info);
      sKeys.put("layout/item_activity_club_child_0", R.layout.item_activity_club_child);
      sKeys.put("layout/item_bg1_data_page_0", R.layout.item_bg1_data_page);
      sKeys.put("layout/item_bg1_page_show_style_0", R.layout.item_bg1_page_show_style);
      sKeys.put("layout/item_bind_to_equipment_0", R.layout.item_bind_to_equipment);
      sKeys.put("layout/item_chart_info_0", R.layout.item_chart_info);
      sKeys.put("layout/item_chart_power_curve_0", R.layout.item_chart_power_curve);
      sKeys.put("layout/item_choose_road_book_0", R.layout.item_choose_road_book);
      sKeys.put("layout/item_common_problem_content_0", R.layout.item_common_problem_content);
      sKeys.put("layout/item_common_problem_divider_line_0", R.layout.item_common_problem_divider_line);
      sKeys.put("layout/item_common_problem_title_0", R.layout.item_common_problem_title);
      sKeys.put("layout/item_common_scatter_chart_info_0", R.layout.item_common_scatter_chart_info);
      sKeys.put("layout/item_friend_send_0", R.layout.item_friend_send);
      sKeys.put("layout/item_heart_rate_zone_chart_info_0", R.layout.item_heart_rate_zone_chart_info);
      sKeys.put("layout/item_main_activity_0", R.layout.item_main_activity);
      sKeys.put("layout/item_my_activity_child_0", R.layout.item_my_activity_child);
      sKeys.put("layout/item_notification_0", R.layout.item_notification);
      sKeys.put("layout/item_number_of_miles_completed_0", R.layout.item_number_of_miles_completed);
      sKeys.put("layout/item_peak_power_state_0", R.layout.item_peak_power_state);
      sKeys.put("layout/item_power_range_chart_info_0", R.layout.item_power_range_chart_info);
      sKeys.put("layout/item_power_range_inner_0", R.layout.item_power_range_inner);
      sKeys.put("layout/item_range_inner_0", R.layout.item_range_inner);
      sKeys.put("layout/item_ride_dialog_segment_0", R.layout.item_ride_dialog_segment);
      sKeys.put("layout/item_ride_segment_0", R.layout.item_ride_segment);
      sKeys.put("layout/item_road_book_0", R.layout.item_road_book);
      sKeys.put("layout/item_scatter_chart_info_0", R.layout.item_scatter_chart_info);
      sKeys.put("layout/item_segment_0", R.layout.item_segment);
      sKeys.put("layout/item_statistics_info_0", R.layout.item_statistics_info);
      sKeys.put("layout/item_summary_0", R.layout.item_summary);
      sKeys.put("layout/item_synchronized_sensor_0", R.layout.item_synchronized_sensor);
      sKeys.put("layout/item_synchronized_sensor_title_0", R.layout.item_synchronized_sensor_title);
      sKeys.put("layout/item_third_party_road_book_0", R.layout.item_third_party_road_book);
      sKeys.put("layout/item_training_effect_chart_0", R.layout.item_training_effect_chart);
      sKeys.put("layout/item_two_point_scatter_chart_info_0", R.layout.item_two_point_scatter_chart_info);
      sKeys.put("layout/item_up_and_downhill_range_0", R.layout.item_up_and_downhill_range);
      sKeys.put("layout/join_team_management_0", R.layout.join_team_management);
      sKeys.put("layout/lap_head_layout_0", R.layout.lap_head_layout);
      sKeys.put("layout/layout_content_in_summary_fragment_0", R.layout.layout_content_in_summary_fragment);
      sKeys.put("layout/layout_map_in_summary_fragment_0", R.layout.layout_map_in_summary_fragment);
      sKeys.put("layout/menu_like_collect_share_0", R.layout.menu_like_collect_share);
      sKeys.put("layout/online_share_activity_0", R.layout.online_share_activity);
      sKeys.put("layout/pop_sport_type_0", R.layout.pop_sport_type);
      sKeys.put("layout/pop_sport_type2_0", R.layout.pop_sport_type2);
      sKeys.put("layout/push_community_empty_view_0", R.layout.push_community_empty_view);
      sKeys.put("layout/rank_activity_0", R.layout.rank_activity);
      sKeys.put("layout/register_and_bind_account_common_layout_0", R.layout.register_and_bind_account_common_layout);
      sKeys.put("layout/route_list_search_bar_0", R.layout.route_list_search_bar);
      sKeys.put("layout/search_history_layout_0", R.layout.search_history_layout);
      sKeys.put("layout/setting_fragment_2_0", R.layout.setting_fragment_2);
      sKeys.put("layout/share_activity_watermark_image_0", R.layout.share_activity_watermark_image);
      sKeys.put("layout/share_road_watermark_image_0", R.layout.share_road_watermark_image);
      sKeys.put("layout/user_information_edit_fragment_0", R.layout.user_information_edit_fragment);
      sKeys.put("layout/v3_activity_main_0", R.layout.v3_activity_main);
      // This is the last entry. The count from the first put through this one must stay in step
      // with the capacity argument above only for sizing purposes, not for correctness. A mismatch
      // costs at most a rehash, never a lost entry.
      sKeys.put("layout/workout_fragment_detail_preview_0", R.layout.workout_fragment_detail_preview);
    }
  }

}
