package com.melnevel.globalapp;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melnevel.globalapp.databinding.ItemPeakPowerStateBindingImpl;
import com.melnevel.globalapp.databinding.ItemPowerRangeChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemPowerRangeInnerBindingImpl;
import com.melnevel.globalapp.databinding.ItemRangeInnerBindingImpl;
import com.melnevel.globalapp.databinding.ItemRideDialogSegmentBindingImpl;
import com.melnevel.globalapp.databinding.ItemRideSegmentBindingImpl;
import com.melnevel.globalapp.databinding.ItemRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.ItemScatterChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemSegmentBindingImpl;
import com.melnevel.globalapp.databinding.ItemStatisticsInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemSummaryBindingImpl;
import com.melnevel.globalapp.databinding.ItemSynchronizedSensorBindingImpl;
import com.melnevel.globalapp.databinding.ItemSynchronizedSensorTitleBindingImpl;
import com.melnevel.globalapp.databinding.ItemThirdPartyRoadBookBindingImpl;
import com.melnevel.globalapp.databinding.ItemTrainingEffectChartBindingImpl;
import com.melnevel.globalapp.databinding.ItemTwoPointScatterChartInfoBindingImpl;
import com.melnevel.globalapp.databinding.ItemUpAndDownhillRangeBindingImpl;
import com.melnevel.globalapp.databinding.JoinTeamManagementBindingImpl;
import com.melnevel.globalapp.databinding.LapHeadLayoutBindingImpl;
import com.melnevel.globalapp.databinding.LayoutContentInSummaryFragmentBindingImpl;
import com.melnevel.globalapp.databinding.LayoutMapInSummaryFragmentBindingImpl;
import com.melnevel.globalapp.databinding.MenuLikeCollectShareBindingImpl;
import com.melnevel.globalapp.databinding.OnlineShareActivityBindingImpl;
import com.melnevel.globalapp.databinding.PopSportType2BindingImpl;
import com.melnevel.globalapp.databinding.PopSportTypeBindingImpl;
import com.melnevel.globalapp.databinding.PushCommunityEmptyViewBindingImpl;
import com.melnevel.globalapp.databinding.RankActivityBindingImpl;
import com.melnevel.globalapp.databinding.RegisterAndBindAccountCommonLayoutBindingImpl;
import com.melnevel.globalapp.databinding.RouteListSearchBarBindingImpl;
import com.melnevel.globalapp.databinding.SearchHistoryLayoutBindingImpl;
import com.melnevel.globalapp.databinding.SettingFragment2BindingImpl;
import com.melnevel.globalapp.databinding.ShareActivityWatermarkImageBindingImpl;
import com.melnevel.globalapp.databinding.ShareRoadWatermarkImageBindingImpl;
import com.melnevel.globalapp.databinding.UserInformationEditFragmentBindingImpl;
import com.melnevel.globalapp.databinding.V3ActivityMainBindingImpl;
import com.melnevel.globalapp.databinding.WorkoutFragmentDetailPreviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps a resource layout id to this mapper's own 1-based index, 1 through 286.
   * SparseIntArray.get returns 0 for a missing key, so no layout may be given index 0; 0 means
   * "not handled here". The capacity of 286 gives one slot per layout.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(286);

  /**
   * Handles indexes 251 to 286. The view's tag must be exactly "layout/<name>_0" for the layout
   * the index stands for. A different tag throws instead of returning null, so the error message
   * carries the tag that was received.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Each case accepts one layout. The index and the tag string must describe the same layout. A
    // binding class built for the wrong layout would look up views that are not in the hierarchy
    // it was given.
    switch (localizedLayoutId) {
      case  251: {
        if ("layout/item_peak_power_state_0".equals(tag)) {
          return new ItemPeakPowerStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_peak_power_state is invalid. Received: " + tag);
      }
      case  252: {
        if ("layout/item_power_range_chart_info_0".equals(tag)) {
          return new ItemPowerRangeChartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_range_chart_info is invalid. Received: " + tag);
      }
      case  253: {
        if ("layout/item_power_range_inner_0".equals(tag)) {
          return new ItemPowerRangeInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_power_range_inner is invalid. Received: " + tag);
      }
      case  254: {
        if ("layout/item_range_inner_0".equals(tag)) {
          return new ItemRangeInnerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_range_inner is invalid. Received: " + tag);
      }
      case  255: {
        if ("layout/item_ride_dialog_segment_0".equals(tag)) {
          return new ItemRideDialogSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ride_dialog_segment is invalid. Received: " + tag);
      }
      case  256: {
        if ("layout/item_ride_segment_0".equals(tag)) {
          return new ItemRideSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ride_segment is invalid. Received: " + tag);
      }
      case  257: {
        if ("layout/item_road_book_0".equals(tag)) {
          return new ItemRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_road_book is invalid. Received: " + tag);
      }
      case  258: {
        if ("layout/item_scatter_chart_info_0".equals(tag)) {
          return new ItemScatterChartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_scatter_chart_info is invalid. Received: " + tag);
      }
      case  259: {
        if ("layout/item_segment_0".equals(tag)) {
          return new ItemSegmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_segment is invalid. Received: " + tag);
      }
      case  260: {
        if ("layout/item_statistics_info_0".equals(tag)) {
          return new ItemStatisticsInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_statistics_info is invalid. Received: " + tag);
      }
      case  261: {
        if ("layout/item_summary_0".equals(tag)) {
          return new ItemSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_summary is invalid. Received: " + tag);
      }
      case  262: {
        if ("layout/item_synchronized_sensor_0".equals(tag)) {
          return new ItemSynchronizedSensorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_synchronized_sensor is invalid. Received: " + tag);
      }
      case  263: {
        if ("layout/item_synchronized_sensor_title_0".equals(tag)) {
          return new ItemSynchronizedSensorTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_synchronized_sensor_title is invalid. Received: " + tag);
      }
      case  264: {
        if ("layout/item_third_party_road_book_0".equals(tag)) {
          return new ItemThirdPartyRoadBookBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_third_party_road_book is invalid. Received: " + tag);
      }
      case  265: {
        if ("layout/item_training_effect_chart_0".equals(tag)) {
          return new ItemTrainingEffectChartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_training_effect_chart is invalid. Received: " + tag);
      }
      case  266: {
        if ("layout/item_two_point_scatter_chart_info_0".equals(tag)) {
          return new ItemTwoPointScatterChartInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_two_point_scatter_chart_info is invalid. Received: " + tag);
      }
      case  267: {
        if ("layout/item_up_and_downhill_range_0".equals(tag)) {
          return new ItemUpAndDownhillRangeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_up_and_downhill_range is invalid. Received: " + tag);
      }
      case  268: {
        if ("layout/join_team_management_0".equals(tag)) {
          return new JoinTeamManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for join_team_management is invalid. Received: " + tag);
      }
      case  269: {
        if ("layout/lap_head_layout_0".equals(tag)) {
          return new LapHeadLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for lap_head_layout is invalid. Received: " + tag);
      }
      case  270: {
        if ("layout/layout_content_in_summary_fragment_0".equals(tag)) {
          return new LayoutContentInSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_content_in_summary_fragment is invalid. Received: " + tag);
      }
      case  271: {
        if ("layout/layout_map_in_summary_fragment_0".equals(tag)) {
          return new LayoutMapInSummaryFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for layout_map_in_summary_fragment is invalid. Received: " + tag);
      }
      case  272: {
        if ("layout/menu_like_collect_share_0".equals(tag)) {
          return new MenuLikeCollectShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for menu_like_collect_share is invalid. Received: " + tag);
      }
      case  273: {
        if ("layout/online_share_activity_0".equals(tag)) {
          return new OnlineShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for online_share_activity is invalid. Received: " + tag);
      }
      case  274: {
        if ("layout/pop_sport_type_0".equals(tag)) {
          return new PopSportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sport_type is invalid. Received: " + tag);
      }
      case  275: {
        if ("layout/pop_sport_type2_0".equals(tag)) {
          return new PopSportType2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sport_type2 is invalid. Received: " + tag);
      }
      case  276: {
        if ("layout/push_community_empty_view_0".equals(tag)) {
          return new PushCommunityEmptyViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for push_community_empty_view is invalid. Received: " + tag);
      }
      case  277: {
        if ("layout/rank_activity_0".equals(tag)) {
          return new RankActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for rank_activity is invalid. Received: " + tag);
      }
      case  278: {
        if ("layout/register_and_bind_account_common_layout_0".equals(tag)) {
          return new RegisterAndBindAccountCommonLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for register_and_bind_account_common_layout is invalid. Received: " + tag);
      }
      case  279: {
        if ("layout/route_list_search_bar_0".equals(tag)) {
          return new RouteListSearchBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for route_list_search_bar is invalid. Received: " + tag);
      }
      case  280: {
        if ("layout/search_history_layout_0".equals(tag)) {
          return new SearchHistoryLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for search_history_layout is invalid. Received: " + tag);
      }
      case  281: {
        if ("layout/setting_fragment_2_0".equals(tag)) {
          return new SettingFragment2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_fragment_2 is invalid. Received: " + tag);
      }
      case  282: {
        if ("layout/share_activity_watermark_image_0".equals(tag)) {
          return new ShareActivityWatermarkImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_activity_watermark_image is invalid. Received: " + tag);
      }
      case  283: {
        if ("layout/share_road_watermark_image_0".equals(tag)) {
          return new ShareRoadWatermarkImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for share_road_watermark_image is invalid. Received: " + tag);
      }
      case  284: {
        if ("layout/user_information_edit_fragment_0".equals(tag)) {
          return new UserInformationEditFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for user_information_edit_fragment is invalid. Received: " + tag);
      }
      case  285: {
        if ("layout/v3_activity_main_0".equals(tag)) {
          return new V3ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v3_activity_main is invalid. Received: " + tag);
      }
      case  286: {
        if ("layout/workout_fragment_detail_preview_0".equals(tag)) {
          return new WorkoutFragmentDetailPreviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for workout_fragment_detail_preview is invalid. Received: " + tag);
      }
    }
    // Only indexes outside 251 to 286 reach this point. getDataBinder never routes such an index
    // here, so in practice this path stays unused.
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list always holds exactly one mapper, so the capacity is set to 1.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This mapper answers only for this module's layouts. Binding ids from the base adapters
    // library are resolved by that library's mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Turns a BR field id into its name through InnerBrLookup.sKeys. The result for an id it does
    // not hold depends on that lookup.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The resource id is translated first, and the view's tag is read only for layouts this mapper
    // knows. A foreign layout with an untagged view therefore returns null instead of throwing.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A result of 0 means the layout is not handled by this mapper. Returning null rather than
    // throwing lets the data binding runtime try the dependency mappers from collectDependencies.
    if(localizedLayoutId > 0) {
      // The root view has to carry the tag that the data binding layout processing writes. A view
      // inflated without it fails fast here instead of getting the wrong binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 localized layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Worked example: index 251 gives (251 - 1) / 50 = 5, so helper 5 handles it. Index 250
        // gives 249 / 50 = 4. Index 286 still gives 5. Adding layouts past 300 would need a case 6
        // and a matching helper.
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case  2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case  3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case  4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        case  5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null or empty array returns null before the lookup, so view[0] below is always present.
    if(view == null || view.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views are not examined.
      final Object tag = view[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // After the tag check, this overload never builds a binding; every path ends in null. An
    // untagged first view of a known layout still throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 because the HashMap lookup is skipped. 0 is the "unknown layout" value,
    // matching the missing-key result of INTERNAL_LAYOUT_ID_LOOKUP.
    if (tag == null) {
      return 0;
    }
    // Tags map to layout ids through this table. A tag it does not hold gives null, so the null
    // check below is needed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing. Without it, an unknown tag would throw
    // NullPointerException instead of giving 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * A nested static holder keeps the tag table in its own class, so it is built the first time
   * getLayoutId reads it.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 286 matches the number of layout indexes, one tag entry per layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(286);
  }
}
