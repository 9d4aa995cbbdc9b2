package com.melnevel.globalapp;

import androidx.databinding.DataBinderMapper;

/*
 * Integer constants that identify the layouts for the application's
 * activities, fragments, dialogs and common views.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Values run from 1 to 171 in steps of one, with no gaps or repeats, and 0 is never assigned, so
   * 0 can never be confused with a layout listed here. Any new constant must take a value that is
   * not already in use. The constants are ordered by name, not by screen type.
   * LAYOUT_ACITIVITYTRAINING sorts before every LAYOUT_ACTIVITY name, so it takes 1 and sits apart
   * from that group.
   */
  private static final int LAYOUT_ACITIVITYTRAINING = 1;

  /**
   * The LAYOUT_ACTIVITY names hold 2 through 98, which is 97 constants, in alphabetical order of
   * their names.
   */
  private static final int LAYOUT_ACTIVITYABOUTUS = 2;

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

  private static final int LAYOUT_ACTIVITYMYSHAREACTIVITY = 50;

  private static final int LAYOUT_ACTIVITYNOTIFICATION = 51;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTINGS = 52;

  private static final int LAYOUT_ACTIVITYPAGESETTINGBSC100 = 53;

  private static final int LAYOUT_ACTIVITYPAGESETTINGFOR630S = 54;

  private static final int LAYOUT_ACTIVITYPAGESETTINGS = 55;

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

  private static final int LAYOUT_ACTIVITYWATERMARKIMG = 95;

  private static final int LAYOUT_ACTIVITYWEATHERTEST = 96;

  private static final int LAYOUT_ACTIVITYWIFISETTING = 97;

  private static final int LAYOUT_ACTIVITYYEARREPORTSHARE = 98;

  /**
   * The COMMON group holds 99 through 113, which is 15 constants. It begins right after the last
   * ACTIVITY value because C sorts after A.
   */
  private static final int LAYOUT_COMMONADDRESSSEARCHLAYOUT = 99;

  private static final int LAYOUT_COMMONDIALOGCUSTOMVIEW = 100;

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
   * The DIALOG group holds 114 through 142, which is 29 constants, still in alphabetical order of
   * their names.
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
   * LAYOUT_EMPTYACTIVITYVIEW stands alone at 143 because its name sorts between the DIALOG group
   * and the FRAGMENT group.
   */
  private static final int LAYOUT_EMPTYACTIVITYVIEW = 143;

  /**
   * The FRAGMENT group starts at 144 and runs to 171, which is 28 constants.
   */
  private static final int LAYOUT_FRAGMENTACCOUNTBINDING = 144;

  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 145;

  private static final int LAYOUT_FRAGMENTACTIVITYLIST = 146;

  private static final int LAYOUT_FRAGMENTADDMAP = 147;

  private static final int LAYOUT_FRAGMENTAPPUNITSETTINGS = 148;

  private static final int LAYOUT_FRAGMENTBG1DATAPAGESETTING = 149;

  private static final int LAYOUT_FRAGMENTBG1PICTUREPAGESETTINGS = 150;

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

  /**
   * The value 171 is the highest one and equals the number of constants, because numbering starts
   * at 1 with no gaps. If a new name is placed in sorted order ahead of this one, every later
   * value moves up by one. Because all of these fields are private, only this class sees that
   * renumbering.
   */
  private static final int LAYOUT_FRAGMENTEQUIPMENTMANAGEMENT = 171;
}
