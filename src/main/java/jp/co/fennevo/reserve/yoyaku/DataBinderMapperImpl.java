/*
 * Maps layout resource ids to generated binding constructors for the data binding runtime. A
 * static table turns each registered R.layout id into a dense internal id from 1 to 134.
 * getDataBinder looks that id up, requires the root view to carry a tag, and routes the id to one
 * of three factory methods in blocks of 50. Each factory compares the tag with the exact string
 * expected for that layout. On a match it builds the binding class from the supplied component and
 * view; otherwise it throws IllegalArgumentException. Layout ids missing from the table yield
 * null, and collectDependencies names the base adapters mapper as the single dependency.
 */
package jp.co.fennevo.reserve.yoyaku;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import jp.co.fennevo.reserve.yoyaku.binding.CourseTopToolbarBinding;
import jp.co.fennevo.reserve.yoyaku.binding.GameWebViewBinding;
import jp.co.fennevo.reserve.yoyaku.binding.TabPagerBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.SearchResultBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SearchResultBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.ToolbarMenuBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.TabbedToolbarBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.NotificationTabsBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PlanCompareActivityBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SearchConditionHistoryBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.AppBarContainerBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.SearchResultBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.ActivitySelectConditionBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SelectHighwayBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SorryWebBinding;
import jp.co.fennevo.reserve.yoyaku.binding.VersionInfoBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.AppBarContainerBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.ProgressBarLayoutBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ReservePlanBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ButtonBarBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.PlanListBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ReservationListBinding3;
import jp.co.fennevo.reserve.yoyaku.binding.CouponDateBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.CouponListBinding;
import jp.co.fennevo.reserve.yoyaku.binding.WebViewBindingImpl2;
import jp.co.fennevo.reserve.yoyaku.binding.FragmentCourseDetailBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.CourseListBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CourseTopBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.WebViewBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.MyPageBinding;
import jp.co.fennevo.reserve.yoyaku.binding.RecommendPushBinding;
import jp.co.fennevo.reserve.yoyaku.binding.HomeSearchBinding;
import jp.co.fennevo.reserve.yoyaku.binding.RecommendBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.SearchResultsBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.MyPageLoginWebBinding;
import jp.co.fennevo.reserve.yoyaku.binding.NotificationBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.NotificationDetailBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PlanCompareListBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.RalnoRexBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.NotificationSettingsBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ReservationListBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ReservationTabsBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.SearchConditionListBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SearchMapBinding;
import jp.co.fennevo.reserve.yoyaku.binding.DialogTitleBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SearchResultsBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.SelectAreaBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.SelectCenterPointBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.SearchConditionBinding;
import jp.co.fennevo.reserve.yoyaku.binding.HighwayListBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SelectIcListBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.RangeFilterBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.PlaceSearchBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PlayDateSelectionBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SearchFilterBinding;
import jp.co.fennevo.reserve.yoyaku.binding.MypageLoginWebViewBinding;
import jp.co.fennevo.reserve.yoyaku.binding.NaviNotificationBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CheckableItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.AreaAccordionBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PlaceItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CouponBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CouponItemBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.CourseItemBinding3;
import jp.co.fennevo.reserve.yoyaku.binding.ScoreCellBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.ValueLabelBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.CourseHoleBinding;
import jp.co.fennevo.reserve.yoyaku.binding.InfoTextBinding;
import jp.co.fennevo.reserve.yoyaku.binding.HomeDateOneTapBinding;
import jp.co.fennevo.reserve.yoyaku.binding.HomeMenuBinding;
import jp.co.fennevo.reserve.yoyaku.binding.OneTapCalendarBinding;
import jp.co.fennevo.reserve.yoyaku.binding.NoticeItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.IconCenterLineBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PlanItemBinding3;
import jp.co.fennevo.reserve.yoyaku.binding.RecyclerItemPlanCompareDeletedBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.ReservationHeaderBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SwitchItemBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.RecommendBinding;
import jp.co.fennevo.reserve.yoyaku.binding.RecommendItemBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.RecommendPushBannerBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.ReservationDetailBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SelectableItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PhoneCallBannerBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CourseItemBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.LoadMoreBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CheckableItemBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.CheckItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.AreaNameBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ItemTextBinding3;
import jp.co.fennevo.reserve.yoyaku.binding.ToggleSwitchesBinding;
import jp.co.fennevo.reserve.yoyaku.binding.TravelTimeSettingBinding;
import jp.co.fennevo.reserve.yoyaku.binding.EmptySearchBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.NoLoginBinding;
import jp.co.fennevo.reserve.yoyaku.binding.RetrySearchBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SearchErrorBinding;
import jp.co.fennevo.reserve.yoyaku.binding.TextItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.AccessBinding;
import jp.co.fennevo.reserve.yoyaku.binding.AccessInfoBinding;
import jp.co.fennevo.reserve.yoyaku.binding.AnalysisBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ViewCourseDetailBasicBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CancelBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CoronaItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.AccordionInfoBinding;
import jp.co.fennevo.reserve.yoyaku.binding.FacilityDetailBinding;
import jp.co.fennevo.reserve.yoyaku.binding.FeatureAccordionBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CourseItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.NoticeBinding;
import jp.co.fennevo.reserve.yoyaku.binding.RentalSectionBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ViewCourseDetailSummaryBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ShopOptionsBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ToggleGroupBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.PlanToggleBinding;
import jp.co.fennevo.reserve.yoyaku.binding.LabelBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PlanRecommendItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SeekBarBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PlanItemBinding4;
import jp.co.fennevo.reserve.yoyaku.binding.MyPageLoginBinding;
import jp.co.fennevo.reserve.yoyaku.binding.GroupRangeBinding;
import jp.co.fennevo.reserve.yoyaku.binding.SpannedTextBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PlanItemBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PlanItemBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.ReservationTitleBinding;
import jp.co.fennevo.reserve.yoyaku.binding.PriceRangeBinding;
import jp.co.fennevo.reserve.yoyaku.binding.FilterOptionsBindingImpl;
import jp.co.fennevo.reserve.yoyaku.binding.ReservationFilterBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ReservationFilterBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.RatingBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ProgressBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.SearchChangeBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CourseItemBinding4;
import jp.co.fennevo.reserve.yoyaku.binding.NotificationSettingsBinding2;
import jp.co.fennevo.reserve.yoyaku.binding.CourseFilterBinding;
import jp.co.fennevo.reserve.yoyaku.binding.FilterTogglesBinding;
import jp.co.fennevo.reserve.yoyaku.binding.ScheduleTableBinding;
import jp.co.fennevo.reserve.yoyaku.binding.CartOptionsBinding;

/**
 * Holds no instance state of its own. Every instance shares the static table, and each
 * getDataBinder call constructs a new binding object, so one instance can serve any number of
 * inflations.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout resource ids and values are the internal ids used by the factory switches.
   * The initial capacity of 134 equals the number of put calls in the static block, so the array
   * does not need to grow while it is filled. Being static and final, it is built once when the
   * class loads and is only read afterwards.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(134);

  static {
    // Internal ids are assigned in order from 1, and each value must match a case label in exactly
    // one factory method. getDataBinder picks the method by (internalId - 1) / 50, so 1 to 50 go
    // to createFirstGroup, 51 to 100 to createSecondGroup and 101 to 134 to createThirdGroup. Zero
    // is never used as a value, because SparseIntArray.get returns 0 for unknown keys and
    // getDataBinder treats 0 as not registered.
    layoutIds.put(R.layout.activity_course_top, 1);
    layoutIds.put(R.layout.activity_game, 2);
    layoutIds.put(R.layout.activity_home, 3);
    layoutIds.put(R.layout.activity_just_before_reserve, 4);
    layoutIds.put(R.layout.activity_layout_detail, 5);
    layoutIds.put(R.layout.activity_member_info, 6);
    layoutIds.put(R.layout.activity_my_page_contents, 7);
    layoutIds.put(R.layout.activity_notification, 8);
    layoutIds.put(R.layout.activity_plan_compare, 9);
    layoutIds.put(R.layout.activity_search_condition_history, 10);
    layoutIds.put(R.layout.activity_search_map, 11);
    layoutIds.put(R.layout.activity_search_results, 12);
    layoutIds.put(R.layout.activity_select_condition, 13);
    layoutIds.put(R.layout.activity_select_highway, 14);
    layoutIds.put(R.layout.activity_sorry, 15);
    layoutIds.put(R.layout.activity_version_info, 16);
    layoutIds.put(R.layout.activity_view_plan, 17);
    // Registered under its plain name like the others. Only the tag string checked in case 18
    // differs, because it names the layout-v21 folder instead of layout.
    layoutIds.put(R.layout.dialog, 18);
    layoutIds.put(R.layout.dialog_free_time, 19);
    layoutIds.put(R.layout.dialog_nifty_push, 20);
    layoutIds.put(R.layout.fragment_base_my_page_contents, 21);
    layoutIds.put(R.layout.fragment_base_reservation, 22);
    layoutIds.put(R.layout.fragment_coupon_date, 23);
    layoutIds.put(R.layout.fragment_coupon_list, 24);
    layoutIds.put(R.layout.fragment_course_comment, 25);
    layoutIds.put(R.layout.fragment_course_detail, 26);
    layoutIds.put(R.layout.fragment_course_layout, 27);
    layoutIds.put(R.layout.fragment_course_top, 28);
    layoutIds.put(R.layout.fragment_course_weather, 29);
    layoutIds.put(R.layout.fragment_home_mypage, 30);
    layoutIds.put(R.layout.fragment_home_recommend, 31);
    layoutIds.put(R.layout.fragment_home_search, 32);
    layoutIds.put(R.layout.fragment_home_search_condition, 33);
    layoutIds.put(R.layout.fragment_just_before_reserve_layout, 34);
    layoutIds.put(R.layout.fragment_login, 35);
    layoutIds.put(R.layout.fragment_notification, 36);
    layoutIds.put(R.layout.fragment_notification_detail, 37);
    layoutIds.put(R.layout.fragment_plan_compare, 38);
    layoutIds.put(R.layout.fragment_plan_view_calendar, 39);
    layoutIds.put(R.layout.fragment_push_notification, 40);
    layoutIds.put(R.layout.fragment_reservation_history, 41);
    layoutIds.put(R.layout.fragment_reservation_information, 42);
    layoutIds.put(R.layout.fragment_search_condition_history, 43);
    layoutIds.put(R.layout.fragment_search_map, 44);
    layoutIds.put(R.layout.fragment_search_map_help, 45);
    layoutIds.put(R.layout.fragment_search_results, 46);
    layoutIds.put(R.layout.fragment_select_area, 47);
    layoutIds.put(R.layout.fragment_select_center_point, 48);
    layoutIds.put(R.layout.fragment_select_detail, 49);
    // Id 50 is the last id handled by createFirstGroup: (50 - 1) / 50 = 0.
    layoutIds.put(R.layout.fragment_select_highway, 50);
    // Id 51 is the first id routed to createSecondGroup: (51 - 1) / 50 = 1.
    layoutIds.put(R.layout.fragment_select_ic, 51);
    layoutIds.put(R.layout.fragment_select_numofgroup, 52);
    layoutIds.put(R.layout.fragment_select_place, 53);
    layoutIds.put(R.layout.fragment_select_playdate, 54);
    layoutIds.put(R.layout.fragment_select_price, 55);
    layoutIds.put(R.layout.fragment_web_view_base, 56);
    layoutIds.put(R.layout.navi_notification_icon, 57);
    layoutIds.put(R.layout.recycleritem_area_child, 58);
    layoutIds.put(R.layout.recycleritem_area_parent, 59);
    layoutIds.put(R.layout.recycleritem_available_item, 60);
    layoutIds.put(R.layout.recycleritem_coupon, 61);
    layoutIds.put(R.layout.recycleritem_coupon_number, 62);
    layoutIds.put(R.layout.recycleritem_course, 63);
    layoutIds.put(R.layout.recycleritem_course_layout_cell_left, 64);
    layoutIds.put(R.layout.recycleritem_course_layout_cell_right, 65);
    layoutIds.put(R.layout.recycleritem_course_layout_top, 66);
    layoutIds.put(R.layout.recycleritem_history, 67);
    layoutIds.put(R.layout.recycleritem_home_menu, 68);
    layoutIds.put(R.layout.recycleritem_home_menu_2, 69);
    layoutIds.put(R.layout.recycleritem_home_one_tap_date_select, 70);
    layoutIds.put(R.layout.recycleritem_notification, 71);
    layoutIds.put(R.layout.recycleritem_place_name, 72);
    layoutIds.put(R.layout.recycleritem_plan_compare, 73);
    layoutIds.put(R.layout.recycleritem_plan_compare_deleted, 74);
    layoutIds.put(R.layout.recycleritem_plan_compare_header, 75);
    layoutIds.put(R.layout.recycleritem_push_notification, 76);
    layoutIds.put(R.layout.recycleritem_recommend_banner, 77);
    layoutIds.put(R.layout.recycleritem_recommend_item, 78);
    layoutIds.put(R.layout.recycleritem_recommend_push_banner, 79);
    layoutIds.put(R.layout.recycleritem_reservation_cource, 80);
    layoutIds.put(R.layout.recycleritem_search_condition_history, 81);
    layoutIds.put(R.layout.recycleritem_search_results_footer, 82);
    layoutIds.put(R.layout.recycleritem_search_results_golf_course, 83);
    layoutIds.put(R.layout.recycleritem_search_results_load_more, 84);
    layoutIds.put(R.layout.recycleritem_select_highway, 85);
    layoutIds.put(R.layout.recycleritem_select_ic, 86);
    layoutIds.put(R.layout.recycleritem_selectarea_parent, 87);
    layoutIds.put(R.layout.search_suggest_row, 88);
    layoutIds.put(R.layout.view_available_services, 89);
    layoutIds.put(R.layout.view_change_detail_travel_time, 90);
    layoutIds.put(R.layout.view_common_my_page_no_network, 91);
    layoutIds.put(R.layout.view_common_no_login, 92);
    layoutIds.put(R.layout.view_common_no_network, 93);
    layoutIds.put(R.layout.view_common_no_network_with_bottom_bar, 94);
    layoutIds.put(R.layout.view_course_area, 95);
    layoutIds.put(R.layout.view_course_detail_access, 96);
    layoutIds.put(R.layout.view_course_detail_access_transportation, 97);
    layoutIds.put(R.layout.view_course_detail_analysis, 98);
    layoutIds.put(R.layout.view_course_detail_basic, 99);
    // (100 - 1) / 50 = 1, so id 100 still belongs to the second group.
    layoutIds.put(R.layout.view_course_detail_cancel, 100);
    // (101 - 1) / 50 = 2, so from id 101 onward the third group takes over.
    layoutIds.put(R.layout.view_course_detail_corona, 101);
    layoutIds.put(R.layout.view_course_detail_etc, 102);
    layoutIds.put(R.layout.view_course_detail_facility, 103);
    layoutIds.put(R.layout.view_course_detail_feature, 104);
    layoutIds.put(R.layout.view_course_detail_golf_course, 105);
    layoutIds.put(R.layout.view_course_detail_notice, 106);
    layoutIds.put(R.layout.view_course_detail_rental, 107);
    layoutIds.put(R.layout.view_course_detail_summary, 108);
    layoutIds.put(R.layout.view_course_type, 109);
    layoutIds.put(R.layout.view_exclusion_cource, 110);
    layoutIds.put(R.layout.view_exclusion_onep, 111);
    layoutIds.put(R.layout.view_highway, 112);
    layoutIds.put(R.layout.view_home_plan_recommend, 113);
    layoutIds.put(R.layout.view_ic_distance, 114);
    layoutIds.put(R.layout.view_just_before_plan, 115);
    layoutIds.put(R.layout.view_mypage_no_login, 116);
    layoutIds.put(R.layout.view_num_of_group, 117);
    layoutIds.put(R.layout.view_num_of_group_2, 118);
    layoutIds.put(R.layout.view_plan, 119);
    layoutIds.put(R.layout.view_plan_hotprice, 120);
    layoutIds.put(R.layout.view_play_date, 121);
    layoutIds.put(R.layout.view_play_price, 122);
    layoutIds.put(R.layout.view_play_style_compe, 123);
    layoutIds.put(R.layout.view_play_style_cource, 124);
    layoutIds.put(R.layout.view_play_style_onep, 125);
    layoutIds.put(R.layout.view_player_stars, 126);
    layoutIds.put(R.layout.view_progress, 127);
    layoutIds.put(R.layout.view_search_condition, 128);
    layoutIds.put(R.layout.view_search_map_info, 129);
    layoutIds.put(R.layout.view_special_plan, 130);
    layoutIds.put(R.layout.view_start_time, 131);
    layoutIds.put(R.layout.view_start_time_onep, 132);
    layoutIds.put(R.layout.view_table_layout, 133);
    // Highest internal id; (134 - 1) / 50 = 2 selects createThirdGroup, whose switch ends at case
    // 134. An added entry with id 135 would also compute group 2, so it would need its own case in
    // createThirdGroup, or that method would return null for it.
    layoutIds.put(R.layout.view_widget, 134);
  }

  /**
   * Builds bindings for internal ids 1 to 50. Each case checks that the root view's tag equals the
   * exact string for that layout's root: folder, slash, layout name and the suffix _0. Only then
   * does it call the binding class's (component, view) constructor. Because equals is called on
   * the string literal, a tag of another type, such as an Integer, simply fails to match and
   * reaches the exception instead of causing a ClassCastException.
   */
  private ViewDataBinding createFirstGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    // Each case either returns a new binding or throws, so no case falls into the next one even
    // though there are no break statements.
    switch(internalId) {
      case  1:  {
        // Example: a view inflated from activity_course_top carries the tag
        // layout/activity_course_top_0, matches here, and a CourseTopToolbarBinding is built from
        // it. A view tagged layout/activity_game_0 but passed with this layout's id would reach
        // the throw below instead.
        if ("layout/activity_course_top_0".equals(tag)) {
          return new CourseTopToolbarBinding(component, view);
        }
        // The message names the expected layout and appends the received tag. This lets a mismatch
        // between the layout id and the inflated view be traced from the exception alone.
        throw new IllegalArgumentException("The tag for activity_course_top is invalid. Received: " + tag);
      }
      case  2:  {
        if ("layout/activity_game_0".equals(tag)) {
          // The case body alone ties the layout to a binding class, so changing which class a
          // layout produces means editing only this case. The table entry and the tag string stay
          // the same.
          return new GameWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game is invalid. Received: " + tag);
      }
      case  3:  {
        if ("layout/activity_home_0".equals(tag)) {
          // The class built for a layout need not resemble the layout's name; this case pairs
          // activity_home with TabPagerBindingImpl.
          return new TabPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  4:  {
        if ("layout/activity_just_before_reserve_0".equals(tag)) {
          // activity_just_before_reserve is built by SearchResultBinding and
          // activity_search_results (case 12) by SearchResultBindingImpl.
          // fragment_just_before_reserve_layout (case 34) uses SearchResultsBinding2. These are
          // separate classes chosen only by their case bodies.
          return new SearchResultBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_just_before_reserve is invalid. Received: " + tag);
      }
      case  5:  {
        if ("layout/activity_layout_detail_0".equals(tag)) {
          return new SearchResultBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_layout_detail is invalid. Received: " + tag);
      }
      case  6:  {
        if ("layout/activity_member_info_0".equals(tag)) {
          return new ToolbarMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_member_info is invalid. Received: " + tag);
      }
      case  7:  {
        if ("layout/activity_my_page_contents_0".equals(tag)) {
          return new TabbedToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_page_contents is invalid. Received: " + tag);
      }
      case  8:  {
        if ("layout/activity_notification_0".equals(tag)) {
          return new NotificationTabsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification is invalid. Received: " + tag);
      }
      case  9:  {
        if ("layout/activity_plan_compare_0".equals(tag)) {
          return new PlanCompareActivityBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_compare is invalid. Received: " + tag);
      }
      case  10:  {
        // activity_search_condition_history and fragment_search_condition_history (case 43) are
        // separate layouts with separate tags and separate binding classes. The shared part of
        // their names does not let one tag pass the other's check.
        if ("layout/activity_search_condition_history_0".equals(tag)) {
          return new SearchConditionHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_condition_history is invalid. Received: " + tag);
      }
      case  11:  {
        if ("layout/activity_search_map_0".equals(tag)) {
          return new AppBarContainerBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_map is invalid. Received: " + tag);
      }
      case  12:  {
        if ("layout/activity_search_results_0".equals(tag)) {
          return new SearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_search_results is invalid. Received: " + tag);
      }
      case  13:  {
        if ("layout/activity_select_condition_0".equals(tag)) {
          return new ActivitySelectConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_condition is invalid. Received: " + tag);
      }
      case  14:  {
        if ("layout/activity_select_highway_0".equals(tag)) {
          return new SelectHighwayBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_highway is invalid. Received: " + tag);
      }
      case  15:  {
        if ("layout/activity_sorry_0".equals(tag)) {
          return new SorryWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sorry is invalid. Received: " + tag);
      }
      case  16:  {
        if ("layout/activity_version_info_0".equals(tag)) {
          return new VersionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_version_info is invalid. Received: " + tag);
      }
      case  17:  {
        if ("layout/activity_view_plan_0".equals(tag)) {
          return new AppBarContainerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_view_plan is invalid. Received: " + tag);
      }
      case  18:  {
        // This tag carries the layout-v21 folder prefix instead of layout, so only a root tagged
        // in that form is accepted. A root tagged layout/dialog_0 would throw here. Cases 37 and
        // 71 use the same prefix.
        if ("layout-v21/dialog_0".equals(tag)) {
          return new ProgressBarLayoutBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog is invalid. Received: " + tag);
      }
      case  19:  {
        if ("layout/dialog_free_time_0".equals(tag)) {
          return new ReservePlanBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_free_time is invalid. Received: " + tag);
      }
      case  20:  {
        if ("layout/dialog_nifty_push_0".equals(tag)) {
          return new ButtonBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_nifty_push is invalid. Received: " + tag);
      }
      case  21:  {
        if ("layout/fragment_base_my_page_contents_0".equals(tag)) {
          return new PlanListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_my_page_contents is invalid. Received: " + tag);
      }
      case  22:  {
        if ("layout/fragment_base_reservation_0".equals(tag)) {
          // ReservationListBinding3 here and ReservationListBinding for
          // fragment_reservation_history (case 41) are different classes for different layouts.
          return new ReservationListBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_reservation is invalid. Received: " + tag);
      }
      case  23:  {
        if ("layout/fragment_coupon_date_0".equals(tag)) {
          return new CouponDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_date is invalid. Received: " + tag);
      }
      case  24:  {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new CouponListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
      }
      case  25:  {
        // fragment_course_comment and fragment_course_weather (case 29) are built by two
        // differently named classes: WebViewBindingImpl2 here and WebViewBindingImpl there.
        if ("layout/fragment_course_comment_0".equals(tag)) {
          return new WebViewBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_comment is invalid. Received: " + tag);
      }
      case  26:  {
        if ("layout/fragment_course_detail_0".equals(tag)) {
          return new FragmentCourseDetailBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_detail is invalid. Received: " + tag);
      }
      case  27:  {
        if ("layout/fragment_course_layout_0".equals(tag)) {
          return new CourseListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_layout is invalid. Received: " + tag);
      }
      case  28:  {
        if ("layout/fragment_course_top_0".equals(tag)) {
          return new CourseTopBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_top is invalid. Received: " + tag);
      }
      case  29:  {
        if ("layout/fragment_course_weather_0".equals(tag)) {
          return new WebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_course_weather is invalid. Received: " + tag);
      }
      case  30:  {
        if ("layout/fragment_home_mypage_0".equals(tag)) {
          return new MyPageBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_mypage is invalid. Received: " + tag);
      }
      case  31:  {
        if ("layout/fragment_home_recommend_0".equals(tag)) {
          return new RecommendPushBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_recommend is invalid. Received: " + tag);
      }
      case  32:  {
        if ("layout/fragment_home_search_0".equals(tag)) {
          return new HomeSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_search is invalid. Received: " + tag);
      }
      case  33:  {
        if ("layout/fragment_home_search_condition_0".equals(tag)) {
          return new RecommendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home_search_condition is invalid. Received: " + tag);
      }
      case  34:  {
        if ("layout/fragment_just_before_reserve_layout_0".equals(tag)) {
          return new SearchResultsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_just_before_reserve_layout is invalid. Received: " + tag);
      }
      case  35:  {
        if ("layout/fragment_login_0".equals(tag)) {
          return new MyPageLoginWebBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
      }
      case  36:  {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new NotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  37:  {
        // As in case 18, only the layout-v21 form of this tag is accepted.
        if ("layout-v21/fragment_notification_detail_0".equals(tag)) {
          return new NotificationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_detail is invalid. Received: " + tag);
      }
      case  38:  {
        if ("layout/fragment_plan_compare_0".equals(tag)) {
          return new PlanCompareListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_compare is invalid. Received: " + tag);
      }
      case  39:  {
        if ("layout/fragment_plan_view_calendar_0".equals(tag)) {
          return new RalnoRexBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_plan_view_calendar is invalid. Received: " + tag);
      }
      case  40:  {
        if ("layout/fragment_push_notification_0".equals(tag)) {
          // NotificationSettingsBinding serves fragment_push_notification, while
          // NotificationSettingsBinding2 serves view_special_plan in case 130.
          return new NotificationSettingsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_push_notification is invalid. Received: " + tag);
      }
      case  41:  {
        if ("layout/fragment_reservation_history_0".equals(tag)) {
          return new ReservationListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_history is invalid. Received: " + tag);
      }
      case  42:  {
        if ("layout/fragment_reservation_information_0".equals(tag)) {
          return new ReservationTabsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_reservation_information is invalid. Received: " + tag);
      }
      case  43:  {
        if ("layout/fragment_search_condition_history_0".equals(tag)) {
          return new SearchConditionListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_condition_history is invalid. Received: " + tag);
      }
      case  44:  {
        if ("layout/fragment_search_map_0".equals(tag)) {
          return new SearchMapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_map is invalid. Received: " + tag);
      }
      case  45:  {
        if ("layout/fragment_search_map_help_0".equals(tag)) {
          return new DialogTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_map_help is invalid. Received: " + tag);
      }
      case  46:  {
        if ("layout/fragment_search_results_0".equals(tag)) {
          return new SearchResultsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_results is invalid. Received: " + tag);
      }
      case  47:  {
        if ("layout/fragment_select_area_0".equals(tag)) {
          return new SelectAreaBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_area is invalid. Received: " + tag);
      }
      case  48:  {
        if ("layout/fragment_select_center_point_0".equals(tag)) {
          return new SelectCenterPointBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_center_point is invalid. Received: " + tag);
      }
      case  49:  {
        if ("layout/fragment_select_detail_0".equals(tag)) {
          return new SearchConditionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_detail is invalid. Received: " + tag);
      }
      case  50:  {
        if ("layout/fragment_select_highway_0".equals(tag)) {
          return new HighwayListBinding(component, view);
        }
        // Id 50 is the last case here; a value above 50 that reached this method would find no
        // case and fall to the null return below.
        throw new IllegalArgumentException("The tag for fragment_select_highway is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId lies outside 1 to 50, which getDataBinder's group arithmetic
    // rules out for registered ids. Every call from there therefore ends in a return or a throw
    // inside the switch.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 with the same check-tag-then-construct pattern as
   * createFirstGroup. Ids outside this range drop through to the null return.
   */
  private ViewDataBinding createSecondGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // First case of this group; getDataBinder sends id 51 here because (51 - 1) / 50 = 1.
      case  51:  {
        if ("layout/fragment_select_ic_0".equals(tag)) {
          return new SelectIcListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_ic is invalid. Received: " + tag);
      }
      case  52:  {
        if ("layout/fragment_select_numofgroup_0".equals(tag)) {
          return new RangeFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_numofgroup is invalid. Received: " + tag);
      }
      case  53:  {
        if ("layout/fragment_select_place_0".equals(tag)) {
          return new PlaceSearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_place is invalid. Received: " + tag);
      }
      case  54:  {
        if ("layout/fragment_select_playdate_0".equals(tag)) {
          return new PlayDateSelectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_playdate is invalid. Received: " + tag);
      }
      case  55:  {
        if ("layout/fragment_select_price_0".equals(tag)) {
          return new SearchFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_price is invalid. Received: " + tag);
      }
      case  56:  {
        if ("layout/fragment_web_view_base_0".equals(tag)) {
          return new MypageLoginWebViewBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_web_view_base is invalid. Received: " + tag);
      }
      case  57:  {
        if ("layout/navi_notification_icon_0".equals(tag)) {
          return new NaviNotificationBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for navi_notification_icon is invalid. Received: " + tag);
      }
      case  58:  {
        if ("layout/recycleritem_area_child_0".equals(tag)) {
          // From here on, recycler item layouts are matched the same way: the tag is read from the
          // root view passed in, so each item root must carry its own layout tag.
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_area_child is invalid. Received: " + tag);
      }
      case  59:  {
        if ("layout/recycleritem_area_parent_0".equals(tag)) {
          return new AreaAccordionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_area_parent is invalid. Received: " + tag);
      }
      case  60:  {
        if ("layout/recycleritem_available_item_0".equals(tag)) {
          return new PlaceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_available_item is invalid. Received: " + tag);
      }
      case  61:  {
        if ("layout/recycleritem_coupon_0".equals(tag)) {
          return new CouponBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_coupon is invalid. Received: " + tag);
      }
      case  62:  {
        // recycleritem_coupon (case 61) and recycleritem_coupon_number map to CouponBinding and
        // CouponItemBindingImpl respectively.
        if ("layout/recycleritem_coupon_number_0".equals(tag)) {
          return new CouponItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_coupon_number is invalid. Received: " + tag);
      }
      case  63:  {
        if ("layout/recycleritem_course_0".equals(tag)) {
          return new CourseItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_course is invalid. Received: " + tag);
      }
      case  64:  {
        if ("layout/recycleritem_course_layout_cell_left_0".equals(tag)) {
          return new ScoreCellBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_course_layout_cell_left is invalid. Received: " + tag);
      }
      case  65:  {
        if ("layout/recycleritem_course_layout_cell_right_0".equals(tag)) {
          return new ValueLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_course_layout_cell_right is invalid. Received: " + tag);
      }
      case  66:  {
        if ("layout/recycleritem_course_layout_top_0".equals(tag)) {
          return new CourseHoleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_course_layout_top is invalid. Received: " + tag);
      }
      case  67:  {
        if ("layout/recycleritem_history_0".equals(tag)) {
          return new InfoTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_history is invalid. Received: " + tag);
      }
      case  68:  {
        if ("layout/recycleritem_home_menu_0".equals(tag)) {
          return new HomeDateOneTapBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_home_menu is invalid. Received: " + tag);
      }
      case  69:  {
        if ("layout/recycleritem_home_menu_2_0".equals(tag)) {
          return new HomeMenuBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_home_menu_2 is invalid. Received: " + tag);
      }
      case  70:  {
        if ("layout/recycleritem_home_one_tap_date_select_0".equals(tag)) {
          return new OneTapCalendarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_home_one_tap_date_select is invalid. Received: " + tag);
      }
      case  71:  {
        // The third layout-v21 tag, alongside cases 18 and 37.
        if ("layout-v21/recycleritem_notification_0".equals(tag)) {
          return new NoticeItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_notification is invalid. Received: " + tag);
      }
      case  72:  {
        if ("layout/recycleritem_place_name_0".equals(tag)) {
          return new IconCenterLineBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_place_name is invalid. Received: " + tag);
      }
      case  73:  {
        if ("layout/recycleritem_plan_compare_0".equals(tag)) {
          return new PlanItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_plan_compare is invalid. Received: " + tag);
      }
      case  74:  {
        if ("layout/recycleritem_plan_compare_deleted_0".equals(tag)) {
          return new RecyclerItemPlanCompareDeletedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_plan_compare_deleted is invalid. Received: " + tag);
      }
      case  75:  {
        if ("layout/recycleritem_plan_compare_header_0".equals(tag)) {
          return new ReservationHeaderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_plan_compare_header is invalid. Received: " + tag);
      }
      case  76:  {
        if ("layout/recycleritem_push_notification_0".equals(tag)) {
          return new SwitchItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_push_notification is invalid. Received: " + tag);
      }
      case  77:  {
        if ("layout/recycleritem_recommend_banner_0".equals(tag)) {
          return new RecommendBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_recommend_banner is invalid. Received: " + tag);
      }
      case  78:  {
        if ("layout/recycleritem_recommend_item_0".equals(tag)) {
          return new RecommendItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_recommend_item is invalid. Received: " + tag);
      }
      case  79:  {
        if ("layout/recycleritem_recommend_push_banner_0".equals(tag)) {
          return new RecommendPushBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_recommend_push_banner is invalid. Received: " + tag);
      }
      case  80:  {
        if ("layout/recycleritem_reservation_cource_0".equals(tag)) {
          return new ReservationDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_reservation_cource is invalid. Received: " + tag);
      }
      case  81:  {
        if ("layout/recycleritem_search_condition_history_0".equals(tag)) {
          return new SelectableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_search_condition_history is invalid. Received: " + tag);
      }
      case  82:  {
        if ("layout/recycleritem_search_results_footer_0".equals(tag)) {
          return new PhoneCallBannerBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_search_results_footer is invalid. Received: " + tag);
      }
      case  83:  {
        if ("layout/recycleritem_search_results_golf_course_0".equals(tag)) {
          return new CourseItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_search_results_golf_course is invalid. Received: " + tag);
      }
      case  84:  {
        if ("layout/recycleritem_search_results_load_more_0".equals(tag)) {
          return new LoadMoreBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_search_results_load_more is invalid. Received: " + tag);
      }
      case  85:  {
        if ("layout/recycleritem_select_highway_0".equals(tag)) {
          // This class is distinct from CheckableItemBinding, which case 58 builds. The two
          // layouts share no tag, so each view gets only its own binding class.
          return new CheckableItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_select_highway is invalid. Received: " + tag);
      }
      case  86:  {
        if ("layout/recycleritem_select_ic_0".equals(tag)) {
          return new CheckItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_select_ic is invalid. Received: " + tag);
      }
      case  87:  {
        if ("layout/recycleritem_selectarea_parent_0".equals(tag)) {
          return new AreaNameBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for recycleritem_selectarea_parent is invalid. Received: " + tag);
      }
      case  88:  {
        if ("layout/search_suggest_row_0".equals(tag)) {
          return new ItemTextBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for search_suggest_row is invalid. Received: " + tag);
      }
      case  89:  {
        if ("layout/view_available_services_0".equals(tag)) {
          return new ToggleSwitchesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_available_services is invalid. Received: " + tag);
      }
      case  90:  {
        if ("layout/view_change_detail_travel_time_0".equals(tag)) {
          return new TravelTimeSettingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_change_detail_travel_time is invalid. Received: " + tag);
      }
      case  91:  {
        if ("layout/view_common_my_page_no_network_0".equals(tag)) {
          // view_common_my_page_no_network, view_common_no_network (case 93) and
          // view_common_no_network_with_bottom_bar (case 94) are three separate entries. Each is
          // tied to its own binding class by its own tag.
          return new EmptySearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_my_page_no_network is invalid. Received: " + tag);
      }
      case  92:  {
        if ("layout/view_common_no_login_0".equals(tag)) {
          return new NoLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_no_login is invalid. Received: " + tag);
      }
      case  93:  {
        if ("layout/view_common_no_network_0".equals(tag)) {
          return new RetrySearchBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_no_network is invalid. Received: " + tag);
      }
      case  94:  {
        if ("layout/view_common_no_network_with_bottom_bar_0".equals(tag)) {
          return new SearchErrorBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_common_no_network_with_bottom_bar is invalid. Received: " + tag);
      }
      case  95:  {
        if ("layout/view_course_area_0".equals(tag)) {
          return new TextItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_area is invalid. Received: " + tag);
      }
      case  96:  {
        if ("layout/view_course_detail_access_0".equals(tag)) {
          return new AccessBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_access is invalid. Received: " + tag);
      }
      case  97:  {
        if ("layout/view_course_detail_access_transportation_0".equals(tag)) {
          return new AccessInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_access_transportation is invalid. Received: " + tag);
      }
      case  98:  {
        if ("layout/view_course_detail_analysis_0".equals(tag)) {
          return new AnalysisBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_analysis is invalid. Received: " + tag);
      }
      case  99:  {
        if ("layout/view_course_detail_basic_0".equals(tag)) {
          return new ViewCourseDetailBasicBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_basic is invalid. Received: " + tag);
      }
      case  100:  {
        if ("layout/view_course_detail_cancel_0".equals(tag)) {
          return new CancelBinding(component, view);
        }
        // Id 100 is the last case in this group, since (100 - 1) / 50 = 1.
        throw new IllegalArgumentException("The tag for view_course_detail_cancel is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 51 to 100.
    return null;
  }

  /**
   * Handles internal ids 101 to 134, the last and only partly filled block of 50, which
   * getDataBinder calls for group 2. It uses the same tag check and constructor pattern as the
   * other two groups.
   */
  private ViewDataBinding createThirdGroup(DataBindingComponent component, View view, int internalId,
      Object tag) {
    switch(internalId) {
      // (101 - 1) / 50 = 2, so id 101 is the first id routed here.
      case  101:  {
        if ("layout/view_course_detail_corona_0".equals(tag)) {
          return new CoronaItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_corona is invalid. Received: " + tag);
      }
      case  102:  {
        if ("layout/view_course_detail_etc_0".equals(tag)) {
          return new AccordionInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_etc is invalid. Received: " + tag);
      }
      case  103:  {
        if ("layout/view_course_detail_facility_0".equals(tag)) {
          return new FacilityDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_facility is invalid. Received: " + tag);
      }
      case  104:  {
        if ("layout/view_course_detail_feature_0".equals(tag)) {
          return new FeatureAccordionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_feature is invalid. Received: " + tag);
      }
      case  105:  {
        if ("layout/view_course_detail_golf_course_0".equals(tag)) {
          // CourseItemBinding here, CourseItemBinding3 (case 63), CourseItemBinding2 (case 83) and
          // CourseItemBinding4 (case 129) are four classes for four different layouts. Their
          // numeric suffixes do not follow the internal id order.
          return new CourseItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_golf_course is invalid. Received: " + tag);
      }
      case  106:  {
        if ("layout/view_course_detail_notice_0".equals(tag)) {
          return new NoticeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_notice is invalid. Received: " + tag);
      }
      case  107:  {
        if ("layout/view_course_detail_rental_0".equals(tag)) {
          return new RentalSectionBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_rental is invalid. Received: " + tag);
      }
      case  108:  {
        if ("layout/view_course_detail_summary_0".equals(tag)) {
          return new ViewCourseDetailSummaryBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_detail_summary is invalid. Received: " + tag);
      }
      case  109:  {
        if ("layout/view_course_type_0".equals(tag)) {
          return new ShopOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_course_type is invalid. Received: " + tag);
      }
      case  110:  {
        if ("layout/view_exclusion_cource_0".equals(tag)) {
          return new ToggleGroupBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exclusion_cource is invalid. Received: " + tag);
      }
      case  111:  {
        if ("layout/view_exclusion_onep_0".equals(tag)) {
          return new PlanToggleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_exclusion_onep is invalid. Received: " + tag);
      }
      case  112:  {
        if ("layout/view_highway_0".equals(tag)) {
          return new LabelBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_highway is invalid. Received: " + tag);
      }
      case  113:  {
        if ("layout/view_home_plan_recommend_0".equals(tag)) {
          return new PlanRecommendItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_plan_recommend is invalid. Received: " + tag);
      }
      case  114:  {
        if ("layout/view_ic_distance_0".equals(tag)) {
          return new SeekBarBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_ic_distance is invalid. Received: " + tag);
      }
      case  115:  {
        if ("layout/view_just_before_plan_0".equals(tag)) {
          return new PlanItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_just_before_plan is invalid. Received: " + tag);
      }
      case  116:  {
        if ("layout/view_mypage_no_login_0".equals(tag)) {
          return new MyPageLoginBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_mypage_no_login is invalid. Received: " + tag);
      }
      case  117:  {
        if ("layout/view_num_of_group_0".equals(tag)) {
          return new GroupRangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_of_group is invalid. Received: " + tag);
      }
      case  118:  {
        if ("layout/view_num_of_group_2_0".equals(tag)) {
          return new SpannedTextBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_num_of_group_2 is invalid. Received: " + tag);
      }
      case  119:  {
        // view_plan and view_plan_hotprice (case 120) map to PlanItemBinding and PlanItemBinding2.
        // PlanItemBinding3 and PlanItemBinding4 belong to cases 73 and 115.
        if ("layout/view_plan_0".equals(tag)) {
          return new PlanItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_plan is invalid. Received: " + tag);
      }
      case  120:  {
        if ("layout/view_plan_hotprice_0".equals(tag)) {
          return new PlanItemBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_plan_hotprice is invalid. Received: " + tag);
      }
      case  121:  {
        if ("layout/view_play_date_0".equals(tag)) {
          return new ReservationTitleBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_date is invalid. Received: " + tag);
      }
      case  122:  {
        if ("layout/view_play_price_0".equals(tag)) {
          return new PriceRangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_price is invalid. Received: " + tag);
      }
      case  123:  {
        if ("layout/view_play_style_compe_0".equals(tag)) {
          return new FilterOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_style_compe is invalid. Received: " + tag);
      }
      case  124:  {
        if ("layout/view_play_style_cource_0".equals(tag)) {
          // view_play_style_cource and view_play_style_onep (case 125) use
          // ReservationFilterBinding and ReservationFilterBinding2. view_play_style_compe (case
          // 123) uses FilterOptionsBindingImpl.
          return new ReservationFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_style_cource is invalid. Received: " + tag);
      }
      case  125:  {
        if ("layout/view_play_style_onep_0".equals(tag)) {
          return new ReservationFilterBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_play_style_onep is invalid. Received: " + tag);
      }
      case  126:  {
        if ("layout/view_player_stars_0".equals(tag)) {
          return new RatingBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_player_stars is invalid. Received: " + tag);
      }
      case  127:  {
        if ("layout/view_progress_0".equals(tag)) {
          return new ProgressBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_progress is invalid. Received: " + tag);
      }
      case  128:  {
        if ("layout/view_search_condition_0".equals(tag)) {
          return new SearchChangeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_condition is invalid. Received: " + tag);
      }
      case  129:  {
        if ("layout/view_search_map_info_0".equals(tag)) {
          return new CourseItemBinding4(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_map_info is invalid. Received: " + tag);
      }
      case  130:  {
        if ("layout/view_special_plan_0".equals(tag)) {
          return new NotificationSettingsBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for view_special_plan is invalid. Received: " + tag);
      }
      case  131:  {
        if ("layout/view_start_time_0".equals(tag)) {
          return new CourseFilterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_start_time is invalid. Received: " + tag);
      }
      case  132:  {
        if ("layout/view_start_time_onep_0".equals(tag)) {
          return new FilterTogglesBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_start_time_onep is invalid. Received: " + tag);
      }
      case  133:  {
        if ("layout/view_table_layout_0".equals(tag)) {
          return new ScheduleTableBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_table_layout is invalid. Received: " + tag);
      }
      case  134:  {
        // Last case. Any further value registered in the table for this group would need its own
        // label added after it.
        if ("layout/view_widget_0".equals(tag)) {
          return new CartOptionsBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for view_widget is invalid. Received: " + tag);
      }
    }
    // Reached only for ids outside 101 to 134.
    return null;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * The runtime merges the mappers returned here with this one. Layout ids this class does not
   * register, for which getDataBinder returns null, are left to those mappers; here that is only
   * the base adapters mapper from androidx.databinding.library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below. A new list and a new mapper instance
    // are created on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because it shares the simple name DataBinderMapperImpl with this
    // class, so an import would clash.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Entry point for layouts with a single root. It translates the resource id, checks the root
   * tag, then delegates to the group method that owns the internal id. The result is null when the
   * layout is not registered here. A missing tag throws RuntimeException, and a tag wrong for the
   * layout throws IllegalArgumentException from the group method.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put, which is why internal ids start
    // at 1.
    int internalId = layoutIds.get(layoutId);
    // Unregistered layouts skip all further work, including the tag check, so an untagged view is
    // rejected only for layouts this class knows.
    if(internalId > 0) {
      // The group methods compare this tag with the one expected for layoutId. That comparison is
      // how a layout id that does not match the inflated view gets detected.
      Object tag = view.getTag();
      // Null is rejected here, with its own message, before any group method runs. This keeps an
      // untagged view apart from one tagged for a different layout, which the group methods report
      // instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Internal ids are split into groups of 50, one factory method per group.
      switch((internalId - 1) / 50) {
        // Ids 1 to 50 land here: (1 - 1) / 50 and (50 - 1) / 50 both give 0. Subtracting 1 keeps
        // id 50 in this group; dividing the id itself would send 50 to group 1.
        case 0:  {
          return createFirstGroup(component, view, internalId, tag);
        }
        // Ids 51 to 100; for example, 75 gives (75 - 1) / 50 = 1.
        case 1:  {
          return createSecondGroup(component, view, internalId, tag);
        }
        // Ids 101 to 134; 134 gives 133 / 50 = 2. There is no case 3, so a quotient of 3 or more,
        // which only an id of 151 or above could produce, would leave the switch and reach the
        // null return.
        case 2:  {
          return createThirdGroup(component, view, internalId, tag);
        }
      }
    }
    // Reached for layout ids that are not in the table.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always refers to an
    // existing element.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, where 0 means the layout is not registered here.
    int internalId = layoutIds.get(layoutId);
    if(internalId > 0) {
      // Only the first view's tag is read. A missing tag there throws the same RuntimeException as
      // in the single-view overload.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
