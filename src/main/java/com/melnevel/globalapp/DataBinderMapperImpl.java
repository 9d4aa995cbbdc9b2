/*
 * Maps an Android layout resource id and an inflated root view to that layout's binding object,
 * and answers the tag and property-name lookups the data binding runtime asks of a mapper.
 * getDataBinder turns the resource id into a local number from 1 to 286 through
 * INTERNAL_LAYOUT_ID_LOOKUP and requires a root tag. It then sends the number to one of six helper
 * switches in blocks of 50, where a single case checks the tag and either builds the binding or
 * throws. getLayoutId and convertBrIdToString read two further static tables held in nested
 * classes. The constants, puts, case literals and tag keys must be edited together.
 */
package com.melnevel.globalapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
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

/*
 * Integer constants that identify the layouts for the application's
 * activities, fragments, dialogs and common views.
 *
 * Maps a numeric layout id and the tag on a layout's root view to the matching binding class.
 * Within a case, the id, the tag literal, the name in the error message and the constructor must
 * all refer to the same layout. If they drift apart, either the wrong binding type is built for a
 * view, or every inflation of that layout throws.
 *
 * Holds two static lookup tables: data binding property ids (BR ids) to their names, and layout
 * tag strings to layout resource ids. Each table lives in its own nested class, so it is built
 * only when that class is first touched.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values run from 1 to 286 in steps of one, with no gaps or repeats, and 0 is never assigned, so
   * 0 can never be confused with a layout listed here. Any new constant must take a value that is
   * not already in use. The constants are ordered by name, not by screen type.
   * LAYOUT_ACITIVITYTRAINING sorts before every LAYOUT_ACTIVITY name, so it takes 1 and sits apart
   * from that group.
   */
  private static final int LAYOUT_ACITIVITYTRAINING = 1;

  /**
   * The case labels in the helper switches repeat these values as bare literals and do not name
   * the constants. Changing a value here without changing the matching case literal would route
   * the layout to another layout's case, and that case's tag check would then throw. The constants
   * themselves are read only as the values in the static puts below.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

  /**
   * Worked route for this entry: the put below pairs R.layout.activity_account_binding with 3.
   * getDataBinder computes (3 - 1) / 50 = 0 and calls internalGetViewDataBinding0, and case 3
   * there accepts only the tag layout/activity_account_binding_0.
   */
  private static final int LAYOUT_ACTIVITYACCOUNTBINDING = 3;

  private static final int LAYOUT_ACTIVITYACCOUNTSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYACTIVERECORDFILEREPAIRTOOL = 5;

  private static final int LAYOUT_ACTIVITYAFTERSALES = 6;

  private static final int LAYOUT_ACTIVITYALTITUDECALIBRATION = 7;

  private static final int LAYOUT_ACTIVITYBG1PAGESETTING = 8;

  private static final int LAYOUT_ACTIVITYBINDPHONENUMBER = 9;

  private static final int LAYOUT_ACTIVITYBINDINGPROCESS = 10;

  private static final int LAYOUT_ACTIVITYBROADCAST = 11;

  private static final int LAYOUT_ACTIVITYCALENDAR = 12;

  /**
   * The layout behind this constant writes fullscreen as one word, while later layouts such as the
   * scatter, power curve and lap screens write full_screen. Tag literals and R.layout names follow
   * each layout's own spelling, so neither form can be assumed when adding a neighbour.
   */
  private static final int LAYOUT_ACTIVITYCHARTFULLSCREENNEW = 13;

  private static final int LAYOUT_ACTIVITYCHOOSEROADBOOK = 14;

  private static final int LAYOUT_ACTIVITYCLUBACTIVITYLIST = 15;

  private static final int LAYOUT_ACTIVITYCLUBDETAIL = 16;

  private static final int LAYOUT_ACTIVITYCLUBRANKING = 17;

  private static final int LAYOUT_ACTIVITYCOMMONSCATTERPLOTFULLSCREEN = 18;

  private static final int LAYOUT_ACTIVITYCOMPETITIONDETAILS = 19;

  private static final int LAYOUT_ACTIVITYCOMPONENTMANAGEMENT = 20;

  private static final int LAYOUT_ACTIVITYDATAMANAGEMENTNEW = 21;

  private static final int LAYOUT_ACTIVITYDATASTATISTICS = 22;

  /**
   * ACTIVITYDETAILCLUB here and ACTIVITYCLUBDETAIL at 16 use the same words in a different order.
   * They stand for two separate layouts with separate ids, tags and binding classes, so an edit to
   * one must not be copied onto the other.
   */
  private static final int LAYOUT_ACTIVITYDETAILCLUB = 23;

  private static final int LAYOUT_ACTIVITYDEVICESETTINGV3 = 24;

  private static final int LAYOUT_ACTIVITYDEVICEUNITSETTING = 25;

  private static final int LAYOUT_ACTIVITYDYNAMICTRACK = 26;

  private static final int LAYOUT_ACTIVITYENTERWIFIPASSWORD = 27;

  private static final int LAYOUT_ACTIVITYEXPERIENCECOURSE = 28;

  private static final int LAYOUT_ACTIVITYEXPORTFILE = 29;

  private static final int LAYOUT_ACTIVITYEXPORTROUTE = 30;

  private static final int LAYOUT_ACTIVITYFAQ = 31;

  private static final int LAYOUT_ACTIVITYFEEDBACKDETAIL = 32;

  private static final int LAYOUT_ACTIVITYFEEDBACKV3 = 33;

  private static final int LAYOUT_ACTIVITYFIRMWAREDETECTION = 34;

  private static final int LAYOUT_ACTIVITYGENERICPAGESETTING = 35;

  private static final int LAYOUT_ACTIVITYHELPANDFEEDBACKWEB = 36;

  private static final int LAYOUT_ACTIVITYJOINCHALLENGE = 37;

  private static final int LAYOUT_ACTIVITYJOINTEAM = 38;

  private static final int LAYOUT_ACTIVITYLANGUAGEPACKDOWNLOAD = 39;

  private static final int LAYOUT_ACTIVITYLINKSHARE = 40;

  private static final int LAYOUT_ACTIVITYLOCATIONPOINTMANAGEMENT = 41;

  private static final int LAYOUT_ACTIVITYLOGDEBUGINFO = 42;

  private static final int LAYOUT_ACTIVITYLOGIN = 43;

  private static final int LAYOUT_ACTIVITYMANUALLYADDWIFI = 44;

  private static final int LAYOUT_ACTIVITYMAPSEARCH = 45;

  private static final int LAYOUT_ACTIVITYMESSAGE = 46;

  private static final int LAYOUT_ACTIVITYMOREACTIVITYLIST = 47;

  private static final int LAYOUT_ACTIVITYMOREPROBLEM = 48;

  private static final int LAYOUT_ACTIVITYMYACTIVITIES = 49;

  /**
   * This is the last id served by internalGetViewDataBinding0, because (50 - 1) / 50 = 0. The next
   * value, 51, gives 50 / 50 = 1 and moves to the second helper, so each helper's case range must
   * begin at a multiple of 50 plus one.
   */
  private static final int LAYOUT_ACTIVITYMYSHAREACTIVITY = 50;

  /**
   * This is the first id of internalGetViewDataBinding1. If a constant were inserted before this
   * one and every later value shifted up, the layout now at 50 would become 51. Its case would
   * then have to move from the first helper's switch to the second, because getDataBinder picks
   * the block by arithmetic and never looks at which cases a switch holds.
   */
  private static final int LAYOUT_ACTIVITYNOTIFICATION = 51;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 52;

  private static final int LAYOUT_ACTIVITYPAGESETTINGBSC100 = 53;

  private static final int LAYOUT_ACTIVITYPAGESETTINGFOR630S = 54;

  private static final int LAYOUT_ACTIVITYPAGESETTINGS = 55;

  /**
   * The layout behind this constant is named step1, with no underscore before the digit, while
   * steps 2 to 5 below use step_2 to step_5. The tag strings and R.layout names follow each
   * spelling exactly, so copying the pattern from a neighbour would produce a tag that never
   * matches.
   */
  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP1 = 56;

  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP2 = 57;

  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP3 = 58;

  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP4 = 59;

  private static final int LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP5 = 60;

  private static final int LAYOUT_ACTIVITYPERIODICCOURSE = 61;

  private static final int LAYOUT_ACTIVITYPLANNINGROUTE = 62;

  private static final int LAYOUT_ACTIVITYPLANNINGROUTEDETAIL = 63;

  private static final int LAYOUT_ACTIVITYPOWERCURVECHARTFULLSCREEN = 64;

  private static final int LAYOUT_ACTIVITYPOWERPHASECHARTFULLSCREEN = 65;

  private static final int LAYOUT_ACTIVITYPREVIEWPICTURE = 66;

  private static final int LAYOUT_ACTIVITYPRODUCTMANUAL = 67;

  private static final int LAYOUT_ACTIVITYREGISTER = 68;

  private static final int LAYOUT_ACTIVITYRIDEALLSEGMENT = 69;

  private static final int LAYOUT_ACTIVITYROADBOOKSEARCH = 70;

  private static final int LAYOUT_ACTIVITYROADBOOKTHIRDPARTYAPPLIST = 71;

  private static final int LAYOUT_ACTIVITYROUTESEGMENT = 72;

  private static final int LAYOUT_ACTIVITYSCATTERCHARTFULLSCREEN = 73;

  private static final int LAYOUT_ACTIVITYSEGMENTCREATE = 74;

  private static final int LAYOUT_ACTIVITYSEGMENTDETAIL = 75;

  private static final int LAYOUT_ACTIVITYSEGMENTLIST = 76;

  private static final int LAYOUT_ACTIVITYSEGMENTRANKSHARE = 77;

  private static final int LAYOUT_ACTIVITYSEGMENTSEARCH = 78;

  private static final int LAYOUT_ACTIVITYSHAREACTIVITY = 79;

  private static final int LAYOUT_ACTIVITYSHAREDATASTATISTICS = 80;

  private static final int LAYOUT_ACTIVITYSHAREPERSONALRECORD = 81;

  private static final int LAYOUT_ACTIVITYSINGLEDAYEVENTLIST = 82;

  private static final int LAYOUT_ACTIVITYSPECIALCOURSEWORKOUT = 83;

  private static final int LAYOUT_ACTIVITYSPLASHADS = 84;

  private static final int LAYOUT_ACTIVITYSPORTSDETAIL = 85;

  private static final int LAYOUT_ACTIVITYSPORTSLAPFULLSCREEN = 86;

  private static final int LAYOUT_ACTIVITYSYNCHRONIZEDSENSOR = 87;

  private static final int LAYOUT_ACTIVITYTEAMMANAGEMENT = 88;

  private static final int LAYOUT_ACTIVITYTHIRDPARTYAPP = 89;

  private static final int LAYOUT_ACTIVITYTHIRDPARTYROADBOOKLIST = 90;

  private static final int LAYOUT_ACTIVITYUPDATEFIRMWARE = 91;

  private static final int LAYOUT_ACTIVITYUPDATEPASSWORDV3 = 92;

  private static final int LAYOUT_ACTIVITYUPDATEREPAIRTOOL = 93;

  private static final int LAYOUT_ACTIVITYUSERFEEDBACK = 94;

  /**
   * The word watermark is split as water_mark in this layout, but written whole in
   * fragment_watermark_photo and in the two share_..._watermark_image layouts. Tags must be copied
   * from the layout name, not rebuilt from the constant's name.
   */
  private static final int LAYOUT_ACTIVITYWATERMARKIMG = 95;

  private static final int LAYOUT_ACTIVITYWEATHERTEST = 96;

  private static final int LAYOUT_ACTIVITYWIFISETTING = 97;

  private static final int LAYOUT_ACTIVITYYEARREPORTSHARE = 98;

  /**
   * This is the first common_ constant, but its value is still 99. It and the next constant
   * therefore fall in the second helper's block, while the remaining common_ layouts start the
   * third.
   */
  private static final int LAYOUT_COMMONADDRESSSEARCHLAYOUT = 99;

  /**
   * This is the top of the second block: (100 - 1) / 50 = 1, so internalGetViewDataBinding1 builds
   * this layout.
   */
  private static final int LAYOUT_COMMONDIALOGCUSTOMVIEW = 100;

  /**
   * (101 - 1) / 50 = 2, so from here on the ids belong to internalGetViewDataBinding2. The common_
   * family is therefore split across a helper boundary: 99 and 100 are in one switch and 101 to
   * 113 in the next.
   */
  private static final int LAYOUT_COMMONEMPTYVIEW = 101;

  private static final int LAYOUT_COMMONERRORLAYOUT = 102;

  private static final int LAYOUT_COMMONIMAGEWITHRIGHTTEXTITEM = 103;

  private static final int LAYOUT_COMMONNEXTSTEPLAYOUT = 104;

  private static final int LAYOUT_COMMONNONETWORKVIEW = 105;

  private static final int LAYOUT_COMMONSEARCHLAYOUT = 106;

  private static final int LAYOUT_COMMONSEARCHLAYOUTPREVIEW = 107;

  private static final int LAYOUT_COMMONSEARCHLAYOUTWHITE = 108;

  private static final int LAYOUT_COMMONSHARELAYOUT = 109;

  private static final int LAYOUT_COMMONTABITEMLAYOUT = 110;

  private static final int LAYOUT_COMMONTABLAYOUT = 111;

  private static final int LAYOUT_COMMONTITLEBAR = 112;

  private static final int LAYOUT_COMMONTITLEBARINUSERCONFIG = 113;

  /**
   * The dialog constants run from here to 142 without a break, so all of them sit inside the third
   * helper's range of 101 to 150 and are built by a single switch.
   */
  private static final int LAYOUT_DIALOGACTIVEFILEDELETIONPROMPT = 114;

  private static final int LAYOUT_DIALOGACTIVITYBINDTOEQUIPMENTBOTTOM = 115;

  private static final int LAYOUT_DIALOGACTIVITYDATAREPAIR = 116;

  private static final int LAYOUT_DIALOGANNOUNCEMENT = 117;

  private static final int LAYOUT_DIALOGCHOOSEIGSFRIENDSBOTTOM = 118;

  private static final int LAYOUT_DIALOGCLUBACTIVITYREGISTRATIONSUCCESS = 119;

  private static final int LAYOUT_DIALOGCLUBACTIVITYUNJOIN = 120;

  private static final int LAYOUT_DIALOGCONNECTDEVICEBOTTOM = 121;

  private static final int LAYOUT_DIALOGCREATESEGMENT = 122;

  private static final int LAYOUT_DIALOGDATAFIELDSELECTION630S = 123;

  private static final int LAYOUT_DIALOGDATETIMEPICKER = 124;

  private static final int LAYOUT_DIALOGEDITROADBOOK = 125;

  private static final int LAYOUT_DIALOGFRAGMENTLEVELUP = 126;

  private static final int LAYOUT_DIALOGINTERVALSELECTION = 127;

  private static final int LAYOUT_DIALOGOPENGPSMAPS = 128;

  private static final int LAYOUT_DIALOGPAGEFIELDSELECTION = 129;

  private static final int LAYOUT_DIALOGPAGEPLANBOTTOM = 130;

  private static final int LAYOUT_DIALOGPAGEPLANSELECTION = 131;

  private static final int LAYOUT_DIALOGPAGESCHEMENAMINGNEW = 132;

  private static final int LAYOUT_DIALOGPAIRINGBOX = 133;

  private static final int LAYOUT_DIALOGPERSONALINFOCHANGE = 134;

  private static final int LAYOUT_DIALOGPROBLEMTYPELIST = 135;

  private static final int LAYOUT_DIALOGSEGMENTPERSON = 136;

  private static final int LAYOUT_DIALOGSELECTMAPMODE = 137;

  private static final int LAYOUT_DIALOGSELECTROUTEMETHODMODE = 138;

  private static final int LAYOUT_DIALOGSELECTSPORTSACTIVITYBOTTOM = 139;

  private static final int LAYOUT_DIALOGSHAREWECHATORMORE = 140;

  private static final int LAYOUT_DIALOGSORTPAGEBOTTOM = 141;

  private static final int LAYOUT_DIALOGSPORTSSUMMARYEDIT = 142;

  /**
   * This is the last name that sorts before the fragment_ prefix. At 143 it shares
   * internalGetViewDataBinding2 with the first seven fragment ids, 144 to 150.
   */
  private static final int LAYOUT_EMPTYACTIVITYVIEW = 143;

  /**
   * The FRAGMENT group starts at 144.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTBINDING = 144;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 145;

  private static final int LAYOUT_FRAGMENTACTIVITYLIST = 146;

  private static final int LAYOUT_FRAGMENTADDMAP = 147;

  private static final int LAYOUT_FRAGMENTAPPUNITSETTINGS = 148;

  private static final int LAYOUT_FRAGMENTBG1DATAPAGESETTING = 149;

  /**
   * This is the top of the third block: (150 - 1) / 50 = 2. It is the last fragment_ layout built
   * by the same helper as the dialogs.
   */
  private static final int LAYOUT_FRAGMENTBG1PICTUREPAGESETTINGS = 150;

  /**
   * (151 - 1) / 50 = 3 routes this id, and every id up to 200, to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_FRAGMENTBIKEEDIT = 151;

  private static final int LAYOUT_FRAGMENTBIKELIST = 152;

  private static final int LAYOUT_FRAGMENTBINDEMAILORPHONENUM = 153;

  private static final int LAYOUT_FRAGMENTBINDNEWEMAILORTEL = 154;

  private static final int LAYOUT_FRAGMENTBROADCASTCYCLING = 155;

  private static final int LAYOUT_FRAGMENTBROADCASTREADY = 156;

  private static final int LAYOUT_FRAGMENTCALENDAR = 157;

  private static final int LAYOUT_FRAGMENTCHECKCODE = 158;

  private static final int LAYOUT_FRAGMENTCITYMAPLIST = 159;

  private static final int LAYOUT_FRAGMENTCLUBTEAMSHARE = 160;

  private static final int LAYOUT_FRAGMENTCOLLECTROADBOOK = 161;

  private static final int LAYOUT_FRAGMENTCOMMONWEBVIEW = 162;

  private static final int LAYOUT_FRAGMENTCOMPETITIONDETAILINFO = 163;

  private static final int LAYOUT_FRAGMENTCOMPETITIONLEADERBOARD = 164;

  private static final int LAYOUT_FRAGMENTCONFIRMLOGOUT = 165;

  private static final int LAYOUT_FRAGMENTCOUNTRYMAPLIST = 166;

  private static final int LAYOUT_FRAGMENTCURRENTPAGEBSC100 = 167;

  private static final int LAYOUT_FRAGMENTCUSTOMPAGEBSC100 = 168;

  private static final int LAYOUT_FRAGMENTCUSTOMTRAINING = 169;

  private static final int LAYOUT_FRAGMENTDEVICELANGUAGEPACKCONFIG = 170;

  private static final int LAYOUT_FRAGMENTEQUIPMENTMANAGEMENT = 171;

  private static final int LAYOUT_FRAGMENTGENERICCHARTPAGE630 = 172;

  /**
   * This constant differs from the one above only by its trailing S. The two map to separate
   * layouts and separate tags, fragment_generic_chart_page_630 and
   * fragment_generic_chart_page_630s, and must stay distinct in the puts, the cases and the tag
   * map.
   */
  private static final int LAYOUT_FRAGMENTGENERICCHARTPAGE630S = 173;

  private static final int LAYOUT_FRAGMENTGENERICPAGEDATASETTING = 174;

  private static final int LAYOUT_FRAGMENTHOME = 175;

  private static final int LAYOUT_FRAGMENTHOMENEW2 = 176;

  private static final int LAYOUT_FRAGMENTHOMERECOMMEND = 177;

  private static final int LAYOUT_FRAGMENTLOGOUT = 178;

  private static final int LAYOUT_FRAGMENTMESSAGE = 179;

  private static final int LAYOUT_FRAGMENTMYACTIVITYLIST = 180;

  private static final int LAYOUT_FRAGMENTMYROADBOOK = 181;

  private static final int LAYOUT_FRAGMENTNAVIGATIONMAP = 182;

  private static final int LAYOUT_FRAGMENTONLINEWATERPHOTO = 183;

  private static final int LAYOUT_FRAGMENTOTHERSETTINGS = 184;

  private static final int LAYOUT_FRAGMENTPAGEDATASETTING = 185;

  /**
   * The page data setting family takes 185 to 188: the plain name first, then the 630, 630s and
   * bsc100 variants. The plain name sorts first because it is a prefix of the others, so a further
   * variant would take a number inside this run and push every later constant up by one.
   */
  private static final int LAYOUT_FRAGMENTPAGEDATASETTING630 = 186;

  private static final int LAYOUT_FRAGMENTPAGEDATASETTING630S = 187;

  private static final int LAYOUT_FRAGMENTPAGEDATASETTINGBSC100 = 188;

  private static final int LAYOUT_FRAGMENTPAGESETTING630S = 189;

  private static final int LAYOUT_FRAGMENTPIXELLCDCHARTPAGE = 190;

  private static final int LAYOUT_FRAGMENTPREVIEWPICTURE = 191;

  private static final int LAYOUT_FRAGMENTRANKLIST = 192;

  private static final int LAYOUT_FRAGMENTRECOMMENDPAGEBSC100 = 193;

  private static final int LAYOUT_FRAGMENTRECOMMENDROADBOOK = 194;

  private static final int LAYOUT_FRAGMENTRECOMMENDWORKOUT = 195;

  private static final int LAYOUT_FRAGMENTRETRIEVEPASSWORDINPUTACCOUNT = 196;

  private static final int LAYOUT_FRAGMENTRETRIEVEPASSWORDRESET = 197;

  private static final int LAYOUT_FRAGMENTRETRIEVEPASSWORDVERIFYCODE = 198;

  private static final int LAYOUT_FRAGMENTROADBOOK = 199;

  /**
   * This is the top of the fourth block: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_FRAGMENTROUTEPLANLIST = 200;

  /**
   * (201 - 1) / 50 = 4, so ids from here to 250 are built by internalGetViewDataBinding4.
   */
  private static final int LAYOUT_FRAGMENTSEGMENT = 201;

  private static final int LAYOUT_FRAGMENTSEGMENTLIST = 202;

  private static final int LAYOUT_FRAGMENTSENSORCONNECTION = 203;

  private static final int LAYOUT_FRAGMENTSENSORDETAIL = 204;

  private static final int LAYOUT_FRAGMENTSHAREACTIVITYDATA = 205;

  private static final int LAYOUT_FRAGMENTSHAREACTIVITYPICTURE = 206;

  private static final int LAYOUT_FRAGMENTSHAREACTIVITYSHORTPICTURE = 207;

  private static final int LAYOUT_FRAGMENTSPORTSCHART = 208;

  private static final int LAYOUT_FRAGMENTSPORTSDATA = 209;

  private static final int LAYOUT_FRAGMENTSPORTSLAP = 210;

  private static final int LAYOUT_FRAGMENTSPORTSSUMMARYGLOBAL = 211;

  private static final int LAYOUT_FRAGMENTSTEPEDIT = 212;

  private static final int LAYOUT_FRAGMENTSYNCSETTING = 213;

  private static final int LAYOUT_FRAGMENTTIERLIST = 214;

  private static final int LAYOUT_FRAGMENTTRAINING = 215;

  private static final int LAYOUT_FRAGMENTTRAININGLIST = 216;

  private static final int LAYOUT_FRAGMENTTRAININGPEAKS = 217;

  private static final int LAYOUT_FRAGMENTUSERCADZONESETTING = 218;

  private static final int LAYOUT_FRAGMENTUSERHRRANGECONFIG = 219;

  private static final int LAYOUT_FRAGMENTUSERHRZONESETTING = 220;

  private static final int LAYOUT_FRAGMENTUSERPWRRANGECONFIG = 221;

  private static final int LAYOUT_FRAGMENTUSERPWRZONESETTING = 222;

  private static final int LAYOUT_FRAGMENTUSERSPEEDZONESETTING = 223;

  private static final int LAYOUT_FRAGMENTWATERMARKPHOTO = 224;

  private static final int LAYOUT_FRAGMENTWORKOUTEDIT = 225;

  /**
   * The three guide constants are named for steps four, one and three, in that order. That is the
   * alphabetical order of the words, not the order of the steps, so the numbers do not follow the
   * steps.
   */
  private static final int LAYOUT_GUIDECREATESEGMENTSTEPFOURDIALOG = 226;

  private static final int LAYOUT_GUIDECREATESEGMENTSTEPONELAYOUT = 227;

  private static final int LAYOUT_GUIDECREATESEGMENTSTEPTHREEDIALOG = 228;

  /**
   * The header constants occupy 229 to 232, and the item constants follow from 233 to 267. The
   * item run straddles the boundary between 250 and 251, so items up to 250 are built by
   * internalGetViewDataBinding4 and the rest by internalGetViewDataBinding5.
   */
  private static final int LAYOUT_HEADERACTIVERECORDFILEREPAIRTOOL = 229;

  private static final int LAYOUT_HEADERCLUBRANKING = 230;

  private static final int LAYOUT_HEADERMYACTIVITYCHILD = 231;

  private static final int LAYOUT_HEADERMYACTIVITYLIST = 232;

  private static final int LAYOUT_ITEMACCOUNTINFO = 233;

  private static final int LAYOUT_ITEMACTIVITYCLUBCHILD = 234;

  private static final int LAYOUT_ITEMBG1DATAPAGE = 235;

  private static final int LAYOUT_ITEMBG1PAGESHOWSTYLE = 236;

  private static final int LAYOUT_ITEMBINDTOEQUIPMENT = 237;

  private static final int LAYOUT_ITEMCHARTINFO = 238;

  private static final int LAYOUT_ITEMCHARTPOWERCURVE = 239;

  private static final int LAYOUT_ITEMCHOOSEROADBOOK = 240;

  private static final int LAYOUT_ITEMCOMMONPROBLEMCONTENT = 241;

  private static final int LAYOUT_ITEMCOMMONPROBLEMDIVIDERLINE = 242;

  private static final int LAYOUT_ITEMCOMMONPROBLEMTITLE = 243;

  private static final int LAYOUT_ITEMCOMMONSCATTERCHARTINFO = 244;

  private static final int LAYOUT_ITEMFRIENDSEND = 245;

  private static final int LAYOUT_ITEMHEARTRATEZONECHARTINFO = 246;

  private static final int LAYOUT_ITEMMAINACTIVITY = 247;

  private static final int LAYOUT_ITEMMYACTIVITYCHILD = 248;

  private static final int LAYOUT_ITEMNOTIFICATION = 249;

  /**
   * This is the top of the fifth block: (250 - 1) / 50 = 4.
   */
  private static final int LAYOUT_ITEMNUMBEROFMILESCOMPLETED = 250;

  /**
   * This is the first id of the last block: (251 - 1) / 50 = 5. internalGetViewDataBinding5 holds
   * 251 to 286, which is only 36 cases, so new layouts appended at the end join it up to 300. An
   * id of 301 would give 300 / 50 = 6, for which getDataBinder has no case.
   */
  private static final int LAYOUT_ITEMPEAKPOWERSTATE = 251;

  private static final int LAYOUT_ITEMPOWERRANGECHARTINFO = 252;

  private static final int LAYOUT_ITEMPOWERRANGEINNER = 253;

  private static final int LAYOUT_ITEMRANGEINNER = 254;

  private static final int LAYOUT_ITEMRIDEDIALOGSEGMENT = 255;

  private static final int LAYOUT_ITEMRIDESEGMENT = 256;

  private static final int LAYOUT_ITEMROADBOOK = 257;

  private static final int LAYOUT_ITEMSCATTERCHARTINFO = 258;

  private static final int LAYOUT_ITEMSEGMENT = 259;

  private static final int LAYOUT_ITEMSTATISTICSINFO = 260;

  private static final int LAYOUT_ITEMSUMMARY = 261;

  private static final int LAYOUT_ITEMSYNCHRONIZEDSENSOR = 262;

  private static final int LAYOUT_ITEMSYNCHRONIZEDSENSORTITLE = 263;

  private static final int LAYOUT_ITEMTHIRDPARTYROADBOOK = 264;

  private static final int LAYOUT_ITEMTRAININGEFFECTCHART = 265;

  private static final int LAYOUT_ITEMTWOPOINTSCATTERCHARTINFO = 266;

  private static final int LAYOUT_ITEMUPANDDOWNHILLRANGE = 267;

  /**
   * JOINTEAMMANAGEMENT is a different layout from ACTIVITYJOINTEAM at 38. The two sit 230 numbers
   * apart because only the leading word of a name decides where it sorts.
   */
  private static final int LAYOUT_JOINTEAMMANAGEMENT = 268;

  private static final int LAYOUT_LAPHEADLAYOUT = 269;

  private static final int LAYOUT_LAYOUTCONTENTINSUMMARYFRAGMENT = 270;

  private static final int LAYOUT_LAYOUTMAPINSUMMARYFRAGMENT = 271;

  private static final int LAYOUT_MENULIKECOLLECTSHARE = 272;

  private static final int LAYOUT_ONLINESHAREACTIVITY = 273;

  /**
   * POPSPORTTYPE takes 274 and POPSPORTTYPE2 takes 275, so the shorter name comes first here,
   * although the import list above places the 2 variant first. Only the numbers in this block and
   * the case literals decide routing.
   */
  private static final int LAYOUT_POPSPORTTYPE = 274;

  private static final int LAYOUT_POPSPORTTYPE2 = 275;

  private static final int LAYOUT_PUSHCOMMUNITYEMPTYVIEW = 276;

  private static final int LAYOUT_RANKACTIVITY = 277;

  private static final int LAYOUT_REGISTERANDBINDACCOUNTCOMMONLAYOUT = 278;

  private static final int LAYOUT_ROUTELISTSEARCHBAR = 279;

  private static final int LAYOUT_SEARCHHISTORYLAYOUT = 280;

  /**
   * This layout name already ends in _2, so its tag appends the usual _0 after that, giving
   * layout/setting_fragment_2_0. The two digits are separate parts of the string, and dropping
   * either breaks the match.
   */
  private static final int LAYOUT_SETTINGFRAGMENT2 = 281;

  private static final int LAYOUT_SHAREACTIVITYWATERMARKIMAGE = 282;

  private static final int LAYOUT_SHAREROADWATERMARKIMAGE = 283;

  private static final int LAYOUT_USERINFORMATIONEDITFRAGMENT = 284;

  /**
   * This is the next-to-last value. The final constant below closes the range at 286, which is
   * also the capacity given to INTERNAL_LAYOUT_ID_LOOKUP and to InnerLayoutIdLookup.
   */
  private static final int LAYOUT_V3ACTIVITYMAIN = 285;

  /**
   * The value 286 is the highest one and equals the number of constants, because numbering starts
   * at 1 with no gaps. If a new name is placed in sorted order ahead of this one, every later
   * value moves up by one. Because all of these fields are private, only this class sees that
   * renumbering.
   */
  private static final int LAYOUT_WORKOUTFRAGMENTDETAILPREVIEW = 286;

  /**
   * Builds the generated binding for layout ids 1 to 50 after checking the root view's tag;
   * returns null for ids outside that range.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The switch is reached only through getDataBinder, which has already ruled out ids of 0 or
    // below and a null tag. Each case owns exactly one layout, and its label is a plain literal
    // equal to that layout's LAYOUT_ constant.
    switch(internalId) {
      // Every case has one shape. The literal tag must equal the view's tag under String.equals,
      // which is false for any tag object that is not a String. A match builds the binding from
      // the caller's component and view; for example, a view tagged layout/acitivity_training_0
      // with local id 1 yields an AcitivityTrainingBindingImpl.
      case  1: {
        // The literal is on the left, so equals is called on a constant string and cannot throw
        // even for a null argument, although getDataBinder has already excluded null.
        if ("layout/acitivity_training_0".equals(tag)) {
          return new AcitivityTrainingBindingImpl(component, view);
        }
        // This is reached when the id resolves to this layout but the tag names something else,
        // for example a view inflated from one layout passed in with another layout's resource id.
        // Because every case either returns or throws, control never falls through into the next
        // case.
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
      // This tag writes fullscreen as one word, matching activity_chart_fullscreen_new. The tags
      // of cases 18 and 64 use full_screen instead, so each literal has to be checked against its
      // own layout name.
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
      // This case and case 16 reuse the same two words in swapped order, so their literals and
      // binding classes look alike but are not interchangeable. A view tagged for one and passed
      // with the other's id throws here.
      case  23: {
        if ("layout/activity_detail_club_0".equals(tag)) {
          return new ActivityDetailClubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_detail_club is invalid. Received: " + tag);
      }
      case  24: {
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
      // A full call as an example: getDataBinder with R.layout.activity_login resolves to 43, (43
      // - 1) / 50 = 0 lands in this switch, and a root tagged layout/activity_login_0 yields an
      // ActivityLoginBindingImpl. A root tagged layout/activity_register_0 throws instead, with
      // that tag in the message.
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
      // This is the last case in this switch. An id of 51 passed here would match no case and
      // reach the null return below, but getDataBinder sends 51 to the next helper instead.
      case  50: {
        if ("layout/activity_my_share_activity_0".equals(tag)) {
          return new ActivityMyShareActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_share_activity is invalid. Received: " + tag);
      }
    }
    // Only an id outside 1 to 50 reaches this return. getDataBinder's block arithmetic never sends
    // such an id here for the values this class assigns, so null here would follow only from a
    // case missing from its block.
    return null;
  }


  /**
   * Builds the binding object for a layout id, checking the tag that was passed in.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // This switch covers local ids 51 to 100, the block chosen when (id - 1) / 50 is 1. It spans
    // the later activity_ layouts and the first two common_ layouts.
    switch(internalId) {
      // This is the first case of the block; getDataBinder reaches it because (51 - 1) / 50 = 1.
      // As in the other helpers, the label is a literal, so it stays correct only while
      // LAYOUT_ACTIVITYNOTIFICATION keeps the value 51.
      case  51: {
        if ("layout/activity_notification_0".equals(tag)) {
          return new ActivityNotificationBindingImpl(component, view);
        }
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
          return new ActivityPageSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_page_settings is invalid. Received: " + tag);
      }
      case  56: {
        // This literal uses step1 with no separating underscore, exactly as the layout is named.
        // The cases for steps 2 to 5 below carry an underscore, so the five literals cannot be
        // produced from a single pattern.
        if ("layout/activity_perfect_personal_info_step1_0".equals(tag)) {
          return new ActivityPerfectPersonalInfoStep1BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_perfect_personal_info_step1 is invalid. Received: " + tag);
      }
      case  57: {
        // Here the name has an underscore before the digit, step_2, unlike case 56. The _0 suffix
        // follows it, so the full tag ends in step_2_0.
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
        // This tag uses full_screen with an underscore, like cases 18, 65, 73 and 86. Only case 13
        // writes fullscreen as one word.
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
        // This literal keeps the layout's split spelling water_mark. A tag written as watermark
        // would not equal it and would throw below, even though other layouts in this class use
        // that spelling.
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
      // Although this is a common_ layout, it is built by this helper because 99 lies in the block
      // 51 to 100. The common_ layouts from 101 on are handled by the next switch.
      case  99: {
        if ("layout/common_address_search_layout_0".equals(tag)) {
          return new CommonAddressSearchLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_address_search_layout is invalid. Received: " + tag);
      }
      // This is the last case here: (100 - 1) / 50 = 1. Id 101 belongs to
      // internalGetViewDataBinding2.
      case  100: {
        if ("layout/common_dialog_custom_view_0".equals(tag)) {
          return new CommonDialogCustomViewBindingImpl(component, view);
        }
        // The message builds its text from the tag object's toString, so a non-String tag shows
        // whatever that object prints, not necessarily a layout name.
        throw new IllegalArgumentException("The tag for common_dialog_custom_view is invalid. Received: " + tag);
      }
    }
    // Only an id outside 51 to 100 reaches this return, and getDataBinder never sends one.
    return null;
  }


  /**
   * Chooses the generated binding implementation for a layout id, after checking
   * that the supplied tag matches that layout's expected tag.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // This switch covers local ids 101 to 150, chosen when (id - 1) / 50 is 2. It mixes the rest
    // of the common_ layouts, all dialog_ layouts, empty_activity_view and the first seven
    // fragment_ layouts.
    switch(internalId) {
      // This is the first case of the block: (101 - 1) / 50 = 2. The constant for this layout is
      // LAYOUT_COMMONEMPTYVIEW, and its literal here must stay equal to it.
      case  101: {
        if ("layout/common_empty_view_0".equals(tag)) {
          return new CommonEmptyViewBindingImpl(component, view);
        }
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
      // The dialog cases start here and continue to 142 without interruption, so a new dialog
      // layout inserted in sorted order would shift every later case literal in this and the
      // following switches.
      case  114: {
        if ("layout/dialog_active_file_deletion_prompt_0".equals(tag)) {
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
      // The layout name starts with dialog_ and only then contains fragment, so it sorts, numbers
      // and is built among the dialogs, not the fragments.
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
      // This case handles empty_activity_view, which sorts between the dialogs and the fragments.
      // Its tag starts with layout/empty_, not with activity_.
      case  143: {
        if ("layout/empty_activity_view_0".equals(tag)) {
          return new EmptyActivityViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_activity_view is invalid. Received: " + tag);
      }
      // This is the first fragment_ case. It falls here, and not in a block of its own, because
      // blocks are cut every 50 ids, not by name prefix.
      case  144: {
        // The binding class name repeats Binding because the layout name itself ends in binding.
        // The tag literal uses only the layout name, so it has a single binding_0 ending.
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
      // This is the last case of the block: (150 - 1) / 50 = 2.
      case  150: {
        if ("layout/fragment_bg1_picture_page_settings_0".equals(tag)) {
          return new FragmentBg1PicturePageSettingsBindingImpl(component, view);
        }
        // As in every case, the exception type is IllegalArgumentException, while a missing tag
        // raises a plain RuntimeException in getDataBinder. Callers can therefore tell a wrong tag
        // from an absent one by the exception type.
        throw new IllegalArgumentException("The tag for fragment_bg1_picture_page_settings is invalid. Received: " + tag);
      }
    }
    // Only an id outside 101 to 150 reaches this return, and getDataBinder never sends one.
    return null;
  }


  /**
   * Builds the binding for local ids 151 to 200, the block picked when (id - 1) / 50 is 3. The
   * root view's tag is matched against the one string for that id, a mismatch throws
   * IllegalArgumentException naming the layout and the tag received, and an id outside the block
   * returns null. All fifty cases are fragment_ layouts.
   */
  private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The id arrives already shifted into this block by getDataBinder, so the labels start at 151,
    // not at 1.
    switch(internalId) {
      // This is the first case of the block: (151 - 1) / 50 = 3. Its literal must stay equal to
      // LAYOUT_FRAGMENTBIKEEDIT.
      case 151: {
        if ("layout/fragment_bike_edit_0".equals(tag)) {
          return new FragmentBikeEditBindingImpl(component, view);
        }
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
        if ("layout/fragment_equipment_management_0".equals(tag)) {
          return new FragmentEquipmentManagementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_equipment_management is invalid. Received: " + tag);
      }
      // The 630 and 630s chart cases differ only by a trailing s in the tag and in the binding
      // class. Swapping the two literals would make each layout throw on its own tag.
      case 172: {
        if ("layout/fragment_generic_chart_page_630_0".equals(tag)) {
          return new FragmentGenericChartPage630BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_generic_chart_page_630 is invalid. Received: " + tag);
      }
      // The literal ends in 630s_0, and that final s is part of the layout name.
      // layout/fragment_generic_chart_page_630_0 belongs to case 172 only.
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
      // fragment_home, fragment_home_new2 and fragment_home_recommend are three separate layouts
      // at 175 to 177. Each tag adds _0 after the full name, so home_new2 becomes
      // layout/fragment_home_new2_0.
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
      // This tag writes water_photo with an underscore, while case 224 writes watermark_photo as
      // one word. Each spelling must match its own layout.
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
      // This is the plain member of the page data setting family. Its tag is a prefix of the three
      // variant tags below, but equals compares whole strings, so a variant tag never matches
      // here.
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
      // This is the last case of the block: (200 - 1) / 50 = 3.
      case 200: {
        if ("layout/fragment_route_plan_list_0".equals(tag)) {
          return new FragmentRoutePlanListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_route_plan_list is invalid. Received: " + tag);
      }
    }
    // Only an id outside 151 to 200 reaches this return, and getDataBinder never sends one.
    return null;
  }


    /**
     * Builds the binding for layout ids 201 to 250 after checking the layout tag;
     * returns null for any other id.
     */
    private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component, View view, int internalId,
            Object tag) {
        // This switch is chosen when (id - 1) / 50 is 4. It holds the last fragment_ layouts, the
        // guide_ and header_ layouts, and the item_ layouts up to 250.
        switch (internalId) {
            // This is the first case of the block: (201 - 1) / 50 = 4. Its literal must stay equal
            // to LAYOUT_FRAGMENTSEGMENT.
            case 201: {
                if ("layout/fragment_segment_0".equals(tag)) {
                    return new FragmentSegmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_segment is invalid. Received: " + tag);
            }
            case 202: {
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
                if ("layout/fragment_sports_lap_0".equals(tag)) {
                    return new FragmentSportsLapBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_sports_lap is invalid. Received: " + tag);
            }
            // This case and the sports fragment cases just above share the prefix
            // fragment_sports_, and only the full literal distinguishes them, for example
            // summary_global here against lap at 210.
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
            // This literal spells watermark as one word, unlike activity_water_mark_img at case
            // 95. Tags must be copied per layout.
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
            // The three guide cases are numbered in the alphabetical order of their step words
            // (four, one, three), so the case numbers do not follow the step order.
            case 226: {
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
            // This is the first of the four header_ cases, 229 to 232. Its tag shares most of its
            // words with activity_active_record_file_repair_tool at case 5, but the header_ prefix
            // makes it a separate layout.
            case 229: {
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
            // This is the first item_ case. The item_ layouts run to 267, so 233 to 250 are built
            // here and 251 to 267 by internalGetViewDataBinding5.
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
            // The three common_problem item layouts, content, divider_line and title, are separate
            // cases at 241 to 243, each with its own binding class.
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
            // This is the last case of the block: (250 - 1) / 50 = 4. The next item layout, 251,
            // is in the final helper.
            case 250: {
                if ("layout/item_number_of_miles_completed_0".equals(tag)) {
                    return new ItemNumberOfMilesCompletedBindingImpl(component, view);
                }
                // The message names the layout, so a failure here can be traced to
                // item_number_of_miles_completed even though the exception carries no id.
                throw new IllegalArgumentException("The tag for item_number_of_miles_completed is invalid. Received: " + tag);
            }
        }
        // Only an id outside 201 to 250 reaches this return, and getDataBinder never sends one.
        return null;
    }

  /**
   * The table is keyed by R.layout resource id and valued by the local LAYOUT_ number.
   * SparseIntArray.get returns 0 for a key it does not hold, which is why local numbers start at
   * 1: getDataBinder reads 0 as a layout this mapper does not know. The capacity of 286 matches
   * the puts below, and the table is filled when DataBinderMapperImpl itself is initialized.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(286);

  static {
    // one entry per layout: its resource id to its index above
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.acitivity_training, LAYOUT_ACITIVITYTRAINING);
    // SparseIntArray keeps its keys sorted by itself, so the order of these puts does not matter.
    // Each R.layout value must appear only once, because a second put with the same key would
    // overwrite the first and leave one local id unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_us, LAYOUT_ACTIVITYABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_binding, LAYOUT_ACTIVITYACCOUNTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_account_settings, LAYOUT_ACTIVITYACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_active_record_file_repair_tool, LAYOUT_ACTIVITYACTIVERECORDFILEREPAIRTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_after_sales, LAYOUT_ACTIVITYAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_altitude_calibration, LAYOUT_ACTIVITYALTITUDECALIBRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bg1_page_setting, LAYOUT_ACTIVITYBG1PAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_bind_phone_number, LAYOUT_ACTIVITYBINDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_binding_process, LAYOUT_ACTIVITYBINDINGPROCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_broadcast, LAYOUT_ACTIVITYBROADCAST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calendar, LAYOUT_ACTIVITYCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chart_fullscreen_new, LAYOUT_ACTIVITYCHARTFULLSCREENNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_choose_road_book, LAYOUT_ACTIVITYCHOOSEROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_club_activity_list, LAYOUT_ACTIVITYCLUBACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_club_detail, LAYOUT_ACTIVITYCLUBDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_club_ranking, LAYOUT_ACTIVITYCLUBRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_common_scatter_plot_full_screen, LAYOUT_ACTIVITYCOMMONSCATTERPLOTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_competition_details, LAYOUT_ACTIVITYCOMPETITIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_component_management, LAYOUT_ACTIVITYCOMPONENTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_management_new, LAYOUT_ACTIVITYDATAMANAGEMENTNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_data_statistics, LAYOUT_ACTIVITYDATASTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_detail_club, LAYOUT_ACTIVITYDETAILCLUB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_setting_v3, LAYOUT_ACTIVITYDEVICESETTINGV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_device_unit_setting, LAYOUT_ACTIVITYDEVICEUNITSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dynamic_track, LAYOUT_ACTIVITYDYNAMICTRACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_enter_wifi_password, LAYOUT_ACTIVITYENTERWIFIPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_experience_course, LAYOUT_ACTIVITYEXPERIENCECOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_file, LAYOUT_ACTIVITYEXPORTFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_route, LAYOUT_ACTIVITYEXPORTROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_faq, LAYOUT_ACTIVITYFAQ);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_detail, LAYOUT_ACTIVITYFEEDBACKDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback_v3, LAYOUT_ACTIVITYFEEDBACKV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_firmware_detection, LAYOUT_ACTIVITYFIRMWAREDETECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_generic_page_setting, LAYOUT_ACTIVITYGENERICPAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_help_and_feedback_web, LAYOUT_ACTIVITYHELPANDFEEDBACKWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_challenge, LAYOUT_ACTIVITYJOINCHALLENGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_join_team, LAYOUT_ACTIVITYJOINTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_pack_download, LAYOUT_ACTIVITYLANGUAGEPACKDOWNLOAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_link_share, LAYOUT_ACTIVITYLINKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_location_point_management, LAYOUT_ACTIVITYLOCATIONPOINTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_log_debug_info, LAYOUT_ACTIVITYLOGDEBUGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_manually_add_wifi, LAYOUT_ACTIVITYMANUALLYADDWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_map_search, LAYOUT_ACTIVITYMAPSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_message, LAYOUT_ACTIVITYMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_activity_list, LAYOUT_ACTIVITYMOREACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_more_problem, LAYOUT_ACTIVITYMOREPROBLEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_activities, LAYOUT_ACTIVITYMYACTIVITIES);
    // The resource id maps to 50, the last value routed to internalGetViewDataBinding0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_share_activity, LAYOUT_ACTIVITYMYSHAREACTIVITY);
    // The resource id maps to 51, so getDataBinder computes 50 / 50 = 1 and uses
    // internalGetViewDataBinding1.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification, LAYOUT_ACTIVITYNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_notification_settings, LAYOUT_ACTIVITYNOTIFICATIONSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_setting_bsc100, LAYOUT_ACTIVITYPAGESETTINGBSC100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_setting_for_630s, LAYOUT_ACTIVITYPAGESETTINGFOR630S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_page_settings, LAYOUT_ACTIVITYPAGESETTINGS);
    // Both the R.layout field and the constant use the step1 spelling. The next four puts pair
    // step_2 to step_5 names with constants that drop the underscore.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step1, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step_2, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step_3, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step_4, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_perfect_personal_info_step_5, LAYOUT_ACTIVITYPERFECTPERSONALINFOSTEP5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_periodic_course, LAYOUT_ACTIVITYPERIODICCOURSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_planning_route, LAYOUT_ACTIVITYPLANNINGROUTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_planning_route_detail, LAYOUT_ACTIVITYPLANNINGROUTEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_curve_chart_full_screen, LAYOUT_ACTIVITYPOWERCURVECHARTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_power_phase_chart_full_screen, LAYOUT_ACTIVITYPOWERPHASECHARTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preview_picture, LAYOUT_ACTIVITYPREVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_manual, LAYOUT_ACTIVITYPRODUCTMANUAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ride_all_segment, LAYOUT_ACTIVITYRIDEALLSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_road_book_search, LAYOUT_ACTIVITYROADBOOKSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_road_book_third_party_app_list, LAYOUT_ACTIVITYROADBOOKTHIRDPARTYAPPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_route_segment, LAYOUT_ACTIVITYROUTESEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scatter_chart_full_screen, LAYOUT_ACTIVITYSCATTERCHARTFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_segment_create, LAYOUT_ACTIVITYSEGMENTCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_segment_detail, LAYOUT_ACTIVITYSEGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_segment_list, LAYOUT_ACTIVITYSEGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_segment_rank_share, LAYOUT_ACTIVITYSEGMENTRANKSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_segment_search, LAYOUT_ACTIVITYSEGMENTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_activity, LAYOUT_ACTIVITYSHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_data_statistics, LAYOUT_ACTIVITYSHAREDATASTATISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share_personal_record, LAYOUT_ACTIVITYSHAREPERSONALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_single_day_event_list, LAYOUT_ACTIVITYSINGLEDAYEVENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_special_course_workout, LAYOUT_ACTIVITYSPECIALCOURSEWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_ads, LAYOUT_ACTIVITYSPLASHADS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sports_detail, LAYOUT_ACTIVITYSPORTSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sports_lap_full_screen, LAYOUT_ACTIVITYSPORTSLAPFULLSCREEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_synchronized_sensor, LAYOUT_ACTIVITYSYNCHRONIZEDSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_team_management, LAYOUT_ACTIVITYTEAMMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_app, LAYOUT_ACTIVITYTHIRDPARTYAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_third_party_road_book_list, LAYOUT_ACTIVITYTHIRDPARTYROADBOOKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_firmware, LAYOUT_ACTIVITYUPDATEFIRMWARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_password_v3, LAYOUT_ACTIVITYUPDATEPASSWORDV3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_update_repair_tool, LAYOUT_ACTIVITYUPDATEREPAIRTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_feedback, LAYOUT_ACTIVITYUSERFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_water_mark_img, LAYOUT_ACTIVITYWATERMARKIMG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_weather_test, LAYOUT_ACTIVITYWEATHERTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wifi_setting, LAYOUT_ACTIVITYWIFISETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_year_report_share, LAYOUT_ACTIVITYYEARREPORTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_address_search_layout, LAYOUT_COMMONADDRESSSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_custom_view, LAYOUT_COMMONDIALOGCUSTOMVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_view, LAYOUT_COMMONEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_error_layout, LAYOUT_COMMONERRORLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_image_with_right_text_item, LAYOUT_COMMONIMAGEWITHRIGHTTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_next_step_layout, LAYOUT_COMMONNEXTSTEPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_no_network_view, LAYOUT_COMMONNONETWORKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_search_layout, LAYOUT_COMMONSEARCHLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_search_layout_preview, LAYOUT_COMMONSEARCHLAYOUTPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_search_layout_white, LAYOUT_COMMONSEARCHLAYOUTWHITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_share_layout, LAYOUT_COMMONSHARELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_tab_item_layout, LAYOUT_COMMONTABITEMLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_tab_layout, LAYOUT_COMMONTABLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_bar, LAYOUT_COMMONTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_title_bar_in_user_config, LAYOUT_COMMONTITLEBARINUSERCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_active_file_deletion_prompt, LAYOUT_DIALOGACTIVEFILEDELETIONPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_bind_to_equipment_bottom, LAYOUT_DIALOGACTIVITYBINDTOEQUIPMENTBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_activity_data_repair, LAYOUT_DIALOGACTIVITYDATAREPAIR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_announcement, LAYOUT_DIALOGANNOUNCEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_choose_igs_friends_bottom, LAYOUT_DIALOGCHOOSEIGSFRIENDSBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_club_activity_registration_success, LAYOUT_DIALOGCLUBACTIVITYREGISTRATIONSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_club_activity_un_join, LAYOUT_DIALOGCLUBACTIVITYUNJOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_connect_device_bottom, LAYOUT_DIALOGCONNECTDEVICEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_create_segment, LAYOUT_DIALOGCREATESEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_data_field_selection_630s, LAYOUT_DIALOGDATAFIELDSELECTION630S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_date_time_picker, LAYOUT_DIALOGDATETIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_road_book, LAYOUT_DIALOGEDITROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_level_up, LAYOUT_DIALOGFRAGMENTLEVELUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_interval_selection, LAYOUT_DIALOGINTERVALSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_open_gps_maps, LAYOUT_DIALOGOPENGPSMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_page_field_selection, LAYOUT_DIALOGPAGEFIELDSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_page_plan_bottom, LAYOUT_DIALOGPAGEPLANBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_page_plan_selection, LAYOUT_DIALOGPAGEPLANSELECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_page_scheme_naming_new, LAYOUT_DIALOGPAGESCHEMENAMINGNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pairing_box, LAYOUT_DIALOGPAIRINGBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_personal_info_change, LAYOUT_DIALOGPERSONALINFOCHANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_problem_type_list, LAYOUT_DIALOGPROBLEMTYPELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_segment_person, LAYOUT_DIALOGSEGMENTPERSON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_map_mode, LAYOUT_DIALOGSELECTMAPMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_route_method_mode, LAYOUT_DIALOGSELECTROUTEMETHODMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_sports_activity_bottom, LAYOUT_DIALOGSELECTSPORTSACTIVITYBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_we_chat_or_more, LAYOUT_DIALOGSHAREWECHATORMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sort_page_bottom, LAYOUT_DIALOGSORTPAGEBOTTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sports_summary_edit, LAYOUT_DIALOGSPORTSSUMMARYEDIT);
    // The resource id maps to 143, routed to internalGetViewDataBinding2 by 142 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_activity_view, LAYOUT_EMPTYACTIVITYVIEW);
    // The first fragment_ layout maps to 144, still in block 2 because 143 / 50 = 2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_binding, LAYOUT_FRAGMENTACCOUNTBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_activity_list, LAYOUT_FRAGMENTACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_map, LAYOUT_FRAGMENTADDMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_app_unit_settings, LAYOUT_FRAGMENTAPPUNITSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bg1_data_page_setting, LAYOUT_FRAGMENTBG1DATAPAGESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bg1_picture_page_settings, LAYOUT_FRAGMENTBG1PICTUREPAGESETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_edit, LAYOUT_FRAGMENTBIKEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bike_list, LAYOUT_FRAGMENTBIKELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_email_or_phone_num, LAYOUT_FRAGMENTBINDEMAILORPHONENUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bind_new_email_or_tel, LAYOUT_FRAGMENTBINDNEWEMAILORTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broadcast_cycling, LAYOUT_FRAGMENTBROADCASTCYCLING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_broadcast_ready, LAYOUT_FRAGMENTBROADCASTREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_check_code, LAYOUT_FRAGMENTCHECKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_city_map_list, LAYOUT_FRAGMENTCITYMAPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_team_share, LAYOUT_FRAGMENTCLUBTEAMSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_collect_road_book, LAYOUT_FRAGMENTCOLLECTROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_common_web_view, LAYOUT_FRAGMENTCOMMONWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_detail_info, LAYOUT_FRAGMENTCOMPETITIONDETAILINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_competition_leaderboard, LAYOUT_FRAGMENTCOMPETITIONLEADERBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_confirm_logout, LAYOUT_FRAGMENTCONFIRMLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_country_map_list, LAYOUT_FRAGMENTCOUNTRYMAPLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_current_page_bsc100, LAYOUT_FRAGMENTCURRENTPAGEBSC100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_page_bsc100, LAYOUT_FRAGMENTCUSTOMPAGEBSC100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_custom_training, LAYOUT_FRAGMENTCUSTOMTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_language_pack_config, LAYOUT_FRAGMENTDEVICELANGUAGEPACKCONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_equipment_management, LAYOUT_FRAGMENTEQUIPMENTMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_chart_page_630, LAYOUT_FRAGMENTGENERICCHARTPAGE630);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_chart_page_630s, LAYOUT_FRAGMENTGENERICCHARTPAGE630S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_generic_page_data_setting, LAYOUT_FRAGMENTGENERICPAGEDATASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_new2, LAYOUT_FRAGMENTHOMENEW2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_recommend, LAYOUT_FRAGMENTHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_logout, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_message, LAYOUT_FRAGMENTMESSAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_activity_list, LAYOUT_FRAGMENTMYACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_road_book, LAYOUT_FRAGMENTMYROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_navigation_map, LAYOUT_FRAGMENTNAVIGATIONMAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_online_water_photo, LAYOUT_FRAGMENTONLINEWATERPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_other_settings, LAYOUT_FRAGMENTOTHERSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_data_setting, LAYOUT_FRAGMENTPAGEDATASETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_data_setting_630, LAYOUT_FRAGMENTPAGEDATASETTING630);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_data_setting_630s, LAYOUT_FRAGMENTPAGEDATASETTING630S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_data_setting_bsc100, LAYOUT_FRAGMENTPAGEDATASETTINGBSC100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_page_setting_630s, LAYOUT_FRAGMENTPAGESETTING630S);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pixel_lcd_chart_page, LAYOUT_FRAGMENTPIXELLCDCHARTPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_preview_picture, LAYOUT_FRAGMENTPREVIEWPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_rank_list, LAYOUT_FRAGMENTRANKLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_page_bsc100, LAYOUT_FRAGMENTRECOMMENDPAGEBSC100);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_road_book, LAYOUT_FRAGMENTRECOMMENDROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recommend_workout, LAYOUT_FRAGMENTRECOMMENDWORKOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_password_input_account, LAYOUT_FRAGMENTRETRIEVEPASSWORDINPUTACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_password_reset, LAYOUT_FRAGMENTRETRIEVEPASSWORDRESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_retrieve_password_verify_code, LAYOUT_FRAGMENTRETRIEVEPASSWORDVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_road_book, LAYOUT_FRAGMENTROADBOOK);
    // The resource id maps to 200, the last value handled by internalGetViewDataBinding3.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_route_plan_list, LAYOUT_FRAGMENTROUTEPLANLIST);
    // The resource id maps to 201, the first value sent to internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_segment, LAYOUT_FRAGMENTSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_segment_list, LAYOUT_FRAGMENTSEGMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_connection, LAYOUT_FRAGMENTSENSORCONNECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sensor_detail, LAYOUT_FRAGMENTSENSORDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_activity_data, LAYOUT_FRAGMENTSHAREACTIVITYDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_activity_picture, LAYOUT_FRAGMENTSHAREACTIVITYPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_activity_short_picture, LAYOUT_FRAGMENTSHAREACTIVITYSHORTPICTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports_chart, LAYOUT_FRAGMENTSPORTSCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports_data, LAYOUT_FRAGMENTSPORTSDATA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports_lap, LAYOUT_FRAGMENTSPORTSLAP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sports_summary_global, LAYOUT_FRAGMENTSPORTSSUMMARYGLOBAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_step_edit, LAYOUT_FRAGMENTSTEPEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sync_setting, LAYOUT_FRAGMENTSYNCSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tier_list, LAYOUT_FRAGMENTTIERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training, LAYOUT_FRAGMENTTRAINING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training_list, LAYOUT_FRAGMENTTRAININGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training_peaks, LAYOUT_FRAGMENTTRAININGPEAKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_cad_zone_setting, LAYOUT_FRAGMENTUSERCADZONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_hr_range_config, LAYOUT_FRAGMENTUSERHRRANGECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_hr_zone_setting, LAYOUT_FRAGMENTUSERHRZONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_pwr_range_config, LAYOUT_FRAGMENTUSERPWRRANGECONFIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_pwr_zone_setting, LAYOUT_FRAGMENTUSERPWRZONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_speed_zone_setting, LAYOUT_FRAGMENTUSERSPEEDZONESETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watermark_photo, LAYOUT_FRAGMENTWATERMARKPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_workout_edit, LAYOUT_FRAGMENTWORKOUTEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_create_segment_step_four_dialog, LAYOUT_GUIDECREATESEGMENTSTEPFOURDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_create_segment_step_one_layout, LAYOUT_GUIDECREATESEGMENTSTEPONELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_create_segment_step_three_dialog, LAYOUT_GUIDECREATESEGMENTSTEPTHREEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_active_record_file_repair_tool, LAYOUT_HEADERACTIVERECORDFILEREPAIRTOOL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_club_ranking, LAYOUT_HEADERCLUBRANKING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_my_activity_child, LAYOUT_HEADERMYACTIVITYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_my_activity_list, LAYOUT_HEADERMYACTIVITYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_account_info, LAYOUT_ITEMACCOUNTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_activity_club_child, LAYOUT_ITEMACTIVITYCLUBCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bg1_data_page, LAYOUT_ITEMBG1DATAPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bg1_page_show_style, LAYOUT_ITEMBG1PAGESHOWSTYLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bind_to_equipment, LAYOUT_ITEMBINDTOEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_info, LAYOUT_ITEMCHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_chart_power_curve, LAYOUT_ITEMCHARTPOWERCURVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_choose_road_book, LAYOUT_ITEMCHOOSEROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_problem_content, LAYOUT_ITEMCOMMONPROBLEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_problem_divider_line, LAYOUT_ITEMCOMMONPROBLEMDIVIDERLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_problem_title, LAYOUT_ITEMCOMMONPROBLEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_scatter_chart_info, LAYOUT_ITEMCOMMONSCATTERCHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_friend_send, LAYOUT_ITEMFRIENDSEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_heart_rate_zone_chart_info, LAYOUT_ITEMHEARTRATEZONECHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_main_activity, LAYOUT_ITEMMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_activity_child, LAYOUT_ITEMMYACTIVITYCHILD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notification, LAYOUT_ITEMNOTIFICATION);
    // The resource id maps to 250, the last value handled by internalGetViewDataBinding4.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_number_of_miles_completed, LAYOUT_ITEMNUMBEROFMILESCOMPLETED);
    // The resource id maps to 251, so (251 - 1) / 50 = 5 picks internalGetViewDataBinding5.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_peak_power_state, LAYOUT_ITEMPEAKPOWERSTATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_range_chart_info, LAYOUT_ITEMPOWERRANGECHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_power_range_inner, LAYOUT_ITEMPOWERRANGEINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_range_inner, LAYOUT_ITEMRANGEINNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ride_dialog_segment, LAYOUT_ITEMRIDEDIALOGSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ride_segment, LAYOUT_ITEMRIDESEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_road_book, LAYOUT_ITEMROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_scatter_chart_info, LAYOUT_ITEMSCATTERCHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_segment, LAYOUT_ITEMSEGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_statistics_info, LAYOUT_ITEMSTATISTICSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_summary, LAYOUT_ITEMSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_synchronized_sensor, LAYOUT_ITEMSYNCHRONIZEDSENSOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_synchronized_sensor_title, LAYOUT_ITEMSYNCHRONIZEDSENSORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_third_party_road_book, LAYOUT_ITEMTHIRDPARTYROADBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_training_effect_chart, LAYOUT_ITEMTRAININGEFFECTCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_two_point_scatter_chart_info, LAYOUT_ITEMTWOPOINTSCATTERCHARTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_up_and_downhill_range, LAYOUT_ITEMUPANDDOWNHILLRANGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.join_team_management, LAYOUT_JOINTEAMMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.lap_head_layout, LAYOUT_LAPHEADLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_content_in_summary_fragment, LAYOUT_LAYOUTCONTENTINSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_map_in_summary_fragment, LAYOUT_LAYOUTMAPINSUMMARYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.menu_like_collect_share, LAYOUT_MENULIKECOLLECTSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.online_share_activity, LAYOUT_ONLINESHAREACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sport_type, LAYOUT_POPSPORTTYPE);
    // The R.layout name has no underscore before the 2, unlike setting_fragment_2 further down.
    // Both are written exactly as their layouts are named.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pop_sport_type2, LAYOUT_POPSPORTTYPE2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.push_community_empty_view, LAYOUT_PUSHCOMMUNITYEMPTYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rank_activity, LAYOUT_RANKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.register_and_bind_account_common_layout, LAYOUT_REGISTERANDBINDACCOUNTCOMMONLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.route_list_search_bar, LAYOUT_ROUTELISTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.search_history_layout, LAYOUT_SEARCHHISTORYLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment_2, LAYOUT_SETTINGFRAGMENT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_activity_watermark_image, LAYOUT_SHAREACTIVITYWATERMARKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.share_road_watermark_image, LAYOUT_SHAREROADWATERMARKIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.user_information_edit_fragment, LAYOUT_USERINFORMATIONEDITFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v3_activity_main, LAYOUT_V3ACTIVITYMAIN);
    // This is the last put. The table now holds 286 entries, one per constant, and any other
    // resource id still reads as 0, which getDataBinder turns into a null result.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.workout_fragment_detail_preview, LAYOUT_WORKOUTFRAGMENTDETAILPREVIEW);
  }

  /**
   * Builds the binding for local ids 251 to 286, the block picked when (id - 1) / 50 is 5, using
   * the same tag check and exception as the other helpers. The parameter is named
   * localizedLayoutId here but carries the same value the others call internalId. This is the only
   * helper with fewer than fifty cases.
   */
  private final ViewDataBinding internalGetViewDataBinding5(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // The switch covers the last item_ layouts and every remaining name that sorts after them, up
    // to workout_fragment_detail_preview.
    switch (localizedLayoutId) {
      // This is the first case of the last block: (251 - 1) / 50 = 5. Its literal must stay equal
      // to LAYOUT_ITEMPEAKPOWERSTATE.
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
      // This case is not the same layout as activity_join_team at case 38. Its tag has no
      // activity_ prefix, so it sorts, and is numbered, far later.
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
      // pop_sport_type sorts before pop_sport_type2, so it takes 274, and its tag has no digit
      // before the _0 suffix.
      case  274: {
        if ("layout/pop_sport_type_0".equals(tag)) {
          return new PopSportTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for pop_sport_type is invalid. Received: " + tag);
      }
      // The tag is pop_sport_type2_0, with the 2 joined directly to type. A tag written as
      // pop_sport_type_2_0 would not match.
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
      // The tag keeps the layout's own _2 and then adds _0, giving setting_fragment_2_0.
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
      // This layout name begins with v3_, so it sorts after the u names and before the w name,
      // taking 285.
      case  285: {
        if ("layout/v3_activity_main_0".equals(tag)) {
          return new V3ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v3_activity_main is invalid. Received: " + tag);
      }
      // This is the highest case. A local id of 287 would still compute (287 - 1) / 50 = 5 and
      // come here, match no case and return null. A new layout at the end therefore needs a case
      // in this switch as well as a constant and a put.
      case  286: {
        if ("layout/workout_fragment_detail_preview_0".equals(tag)) {
          return new WorkoutFragmentDetailPreviewBindingImpl(component, view);
        }
        // This is the last of the 286 tag checks. Like the others, it reports only the layout name
        // and the received tag.
        throw new IllegalArgumentException("The tag for workout_fragment_detail_preview is invalid. Received: " + tag);
      }
    }
    // Only an id outside 251 to 286 reaches this return. getDataBinder sends every id from 251 up
    // here, so the return would be hit only by a constant above 286 that lacks a case.
    return null;
  }

  /**
   * Returns the other mappers to be consulted alongside this one; here the only one is the base
   * adapters mapper. A new list and a new mapper instance are built on every call, and the list is
   * sized for exactly that one entry.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 1 matches the single add below, so the list never grows.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because that class has the same simple name,
    // DataBinderMapperImpl, as this one, and importing it would clash with this class's own name.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list is not cached, so each caller receives its own list and may change it without
    // affecting later calls.
    return result;
  }

  /**
   * Translates a binding property id into its name through InnerBrLookup. The first call triggers
   * that nested class's initialization and its fourteen puts. Ids outside 0 to 13 are not in the
   * array, and SparseArray.get returns null for them, so a caller can receive null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup.sKeys here is the only place that class is used, so its table is
    // built on the first call and never before.
    return InnerBrLookup.sKeys.get(localId);
  }

  /**
   * Resolves a single-root view to its binding in three steps: resource id to local number, a null
   * check on the root tag, then a block switch that hands off to one of six helpers. It returns
   * null when the resource id is not among the 286 listed, throws RuntimeException for a missing
   * tag, and passes on the helper's IllegalArgumentException for a wrong one. The component is
   * passed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table comes back as 0 from SparseIntArray, so an unknown
    // layout falls through to the null return at the end and never reaches a helper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Testing greater than zero, rather than not equal to zero, would also exclude negative
    // values, although the table holds only 1 to 286.
    if(localizedLayoutId > 0) {
      // The tag is read from the root view once and handed down, so the helper compares the same
      // object that was null-checked here.
      final Object tag = view.getTag();
      if(tag == null) {
        // A root without a tag cannot be matched to any layout, so this fails before any helper
        // runs. The message is the same for every layout and does not name the one requested.
        throw new RuntimeException("view must have a tag");
      }
      // Each helper handles a block of 50 localized layout ids.
      switch((localizedLayoutId - 1) / 50) {
        // Worked block indexes: local 1 gives 0 / 50 = 0 and local 50 gives 49 / 50 = 0, so both
        // land here, while local 51 gives 50 / 50 = 1 and goes to case 1. Subtracting 1 before
        // dividing is what keeps 50, 100, 150, 200 and 250 in the lower block.
        case  0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Local 51 gives 50 / 50 = 1 and local 100 gives 99 / 50 = 1, so both land here; local 101
        // gives 100 / 50 = 2.
        case  1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Local 144, the first fragment_ layout, gives 143 / 50 = 2 and is built by this helper,
        // as is 150 with 149 / 50 = 2.
        case  2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // This case covers 151 to 200: 150 / 50 = 3 and 199 / 50 = 3, while 201 gives 200 / 50 =
        // 4.
        case  3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // This case covers 201 to 250: 249 / 50 = 4 for the top id.
        case  4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
        // This case covers 251 to 286: 285 / 50 = 5 for the top id. There is no case 6, so a local
        // id of 301 or more would leave the switch and reach the null return.
        case  5: {
          return internalGetViewDataBinding5(component, view, localizedLayoutId, tag);
        }
      }
    }
    // This is reached for unknown resource ids. It would also be reached if a local id produced a
    // block index without a case, which the current range of 1 to 286 never does.
    return null;
  }

  /**
   * Handles layouts whose root is given as an array of views. A null or empty array gives null,
   * and otherwise only the first view's tag is checked. No helper is called on this path, so every
   * input that does not throw ends in null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
    // A null array and a zero-length array are treated alike, before the table is consulted. This
    // ordering is what keeps view[0] below from going out of bounds.
    if(view == null || view.length == 0) {
      // Returning here also skips the tag check, so an empty array never raises the missing-tag
      // exception.
      return null;
    }
    // The same table as the single-view path is used, so an unknown resource id again reads as 0
    // and skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is examined; the other views in the array are never read.
      final Object tag = view[0].getTag();
      if(tag == null) {
        // This is the same message as the single-view path, so the exception alone does not show
        // which path raised it.
        throw new RuntimeException("view must have a tag");
      }
    }
    // This is reached for unknown layouts and, once a tag is present, for known ones as well,
    // since this path builds no binding.
    return null;
  }

  /**
   * Maps a root view tag string back to its R.layout resource id through InnerLayoutIdLookup. It
   * returns 0 when the tag is null or is not one of the 286 known strings. The first call with a
   * non-null tag initializes InnerLayoutIdLookup and runs its puts.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map is touched, so a null tag never triggers
    // InnerLayoutIdLookup's initialization. No null key is stored, so HashMap would give null for
    // it anyway.
    if (tag == null) {
      return 0;
    }
    // The lookup uses the exact string, so a tag that differs in case or lacks its _0 suffix is
    // not found. For example, layout/activity_login_0 gives R.layout.activity_login, while
    // layout/activity_login gives null here and 0 below.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The conditional guards the unboxing: a missing key would otherwise throw
    // NullPointerException when converted to int. Zero serves as the not-found value, matching
    // what getDataBinder reads from its own table for an unknown layout.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holds binding property names by numeric id. As a nested class it is initialized on the first
   * access to sKeys, which only convertBrIdToString makes, so the table is built only if that
   * method is called.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 14 equals the number of puts below, which cover ids 0 through 13 in steps of
     * one.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(14);

    static {
      // Id 0 maps to the name _all, so 0 is a valid property id here. For the layout numbers
      // above, 0 means not found.
      sKeys.put(0, "_all");
      // Ids 1 to 13 are assigned in the alphabetical order of their names, from areaId to weight.
      // A name added in that order would take the id of the name now after it, and every later id
      // would move up by one.
      sKeys.put(1, "areaId");
      sKeys.put(2, "areaName");
      sKeys.put(3, "avatar");
      sKeys.put(4, "birthDate");
      sKeys.put(5, "ftp");
      sKeys.put(6, "gender");
      sKeys.put(7, "height");
      sKeys.put(8, "mHR");
      sKeys.put(9, "nickName");
      sKeys.put(10, "parentAreaName");
      sKeys.put(11, "userModel");
      sKeys.put(12, "viewModel");
      // This is the last entry, so convertBrIdToString returns null for 14 or any higher id, and
      // also for negative ids.
      sKeys.put(13, "weight");
    }
  }

  /**
   * Reverse table from tag string to R.layout id. It is built only when getLayoutId first receives
   * a non-null tag, because a nested class is initialized on the first use of its static field.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A requested capacity of 286 gives a HashMap table of 512 buckets with a resize threshold of
     * 384 at the default load factor of 0.75. The 286 puts below therefore complete without a
     * rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(286);

    static {
      // The keys are the same literals the helper switches compare against, so for every layout
      // getLayoutId(tag) returns the resource id that getDataBinder's table maps back to the case
      // checking that tag. Each key is layout/ plus the layout name plus _0, and a later put with
      // an equal key would replace the earlier value.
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
      // This key uses step1 with no underscore, while the four keys after it use step_2 to step_5.
      // Each key must match the literal in the corresponding helper case character for character.
      sKeys.put("layout/activity_perfect_personal_info_step1_0", R.layout.activity_perfect_personal_info_step1);
      // This key's underscore before the 2 matches both its R.layout name and case 57's literal.
      // Writing step2 here would make getLayoutId return 0 for a tag that getDataBinder accepts.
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
      sKeys.put("layout/empty_activity_view_0", R.layout.empty_activity_view);
      // This key shares its middle words with layout/activity_account_binding_0 a hundred entries
      // earlier, but it is a separate key mapping to a separate resource id.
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
      // The 630 and 630s chart keys differ only by a final s before _0. Each maps to its own
      // R.layout field, and a typo in either would send both tags to one resource id.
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
      // The 2 is joined directly to type in both the key and the R.layout name, as in case 275's
      // literal.
      sKeys.put("layout/pop_sport_type2_0", R.layout.pop_sport_type2);
      sKeys.put("layout/push_community_empty_view_0", R.layout.push_community_empty_view);
      sKeys.put("layout/rank_activity_0", R.layout.rank_activity);
      sKeys.put("layout/register_and_bind_account_common_layout_0", R.layout.register_and_bind_account_common_layout);
      sKeys.put("layout/route_list_search_bar_0", R.layout.route_list_search_bar);
      sKeys.put("layout/search_history_layout_0", R.layout.search_history_layout);
      // This key holds two numeric parts, the layout's own _2 and the trailing _0. Both must be
      // present for getLayoutId to find R.layout.setting_fragment_2.
      sKeys.put("layout/setting_fragment_2_0", R.layout.setting_fragment_2);
      sKeys.put("layout/share_activity_watermark_image_0", R.layout.share_activity_watermark_image);
      sKeys.put("layout/share_road_watermark_image_0", R.layout.share_road_watermark_image);
      sKeys.put("layout/user_information_edit_fragment_0", R.layout.user_information_edit_fragment);
      sKeys.put("layout/v3_activity_main_0", R.layout.v3_activity_main);
      // This is the last of the 286 keys. After this block every tag string the helpers accept has
      // an entry, and any other string reads as absent.
      sKeys.put("layout/workout_fragment_detail_preview_0", R.layout.workout_fragment_detail_preview);
    }
  }
}
