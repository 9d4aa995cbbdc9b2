package com.melnevel.blelib.bean;

public final class Wifi {
  private Wifi() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code WIFI_OPERATE_TYPE}
   */
  public enum WIFI_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_WIFI_OPERATE_TYPE_NONE = 0;</code>
     *
     * <pre>
     * 不进行任何操作
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_NONE(0),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_STATUS_GET = 1;</code>
     *
     * <pre>
     * 获取单体状态
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_STATUS_GET(1),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_STATUS_SEND = 2;</code>
     *
     * <pre>
     * 发送单体状态
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_STATUS_SEND(2),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_CTRL = 3;</code>
     *
     * <pre>
     * 控制模块开关
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_CTRL(3),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_LIST_GET = 4;</code>
     *
     * <pre>
     * 获取单体发现列表
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_LIST_GET(4),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_LIST_SEND = 5;</code>
     *
     * <pre>
     * 发送网络列表
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_LIST_SEND(5),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_ASSIGN_SSID = 6;</code>
     *
     * <pre>
     * WiFi配置操作
     * 指定SSID连接
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_ASSIGN_SSID(6),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET = 7;</code>
     *
     * <pre>
     * 获取自动上传状态
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET(7),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND = 8;</code>
     *
     * <pre>
     * 发送自动上传状态
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND(8),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SET = 9;</code>
     *
     * <pre>
     * 配置是否自动上传列表条目
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SET(9),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_DELETE_SSID = 10;</code>
     *
     * <pre>
     * 删除已配置Wifi
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_DELETE_SSID(10),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_SYNC_STATES_GET = 11;</code>
     *
     * <pre>
     * 获取同步标志位
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_SYNC_STATES_GET(11),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_STORED_LIST_GET = 12;</code>
     *
     * <pre>
     * 获取已配置列表
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_STORED_LIST_GET(12),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_URL_SEND = 13;</code>
     *
     * <pre>
     * wifi地址通用操作
     * 发送wifi url信息
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_URL_SEND(13),
    /**
     * <code>enum_WIFI_OPERATE_TYPE_CPU_UUID_GET = 14;</code>
     *
     * <pre>
     * 获取cpu uuid
     * </pre>
     */
    enum_WIFI_OPERATE_TYPE_CPU_UUID_GET(14),
    ;
    
    /**
     * <code>enum_WIFI_OPERATE_TYPE_NONE = 0;</code>
     *
     * <pre>
     * 不进行任何操作
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_NONE_VALUE = 0;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_STATUS_GET = 1;</code>
     *
     * <pre>
     * 获取单体状态
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_STATUS_GET_VALUE = 1;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_STATUS_SEND = 2;</code>
     *
     * <pre>
     * 发送单体状态
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_STATUS_SEND_VALUE = 2;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_CTRL = 3;</code>
     *
     * <pre>
     * 控制模块开关
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_CTRL_VALUE = 3;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_LIST_GET = 4;</code>
     *
     * <pre>
     * 获取单体发现列表
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_LIST_GET_VALUE = 4;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_LIST_SEND = 5;</code>
     *
     * <pre>
     * 发送网络列表
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_LIST_SEND_VALUE = 5;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_ASSIGN_SSID = 6;</code>
     *
     * <pre>
     * WiFi配置操作
     * 指定SSID连接
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_ASSIGN_SSID_VALUE = 6;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET = 7;</code>
     *
     * <pre>
     * 获取自动上传状态
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET_VALUE = 7;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND = 8;</code>
     *
     * <pre>
     * 发送自动上传状态
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND_VALUE = 8;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SET = 9;</code>
     *
     * <pre>
     * 配置是否自动上传列表条目
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SET_VALUE = 9;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_DELETE_SSID = 10;</code>
     *
     * <pre>
     * 删除已配置Wifi
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_DELETE_SSID_VALUE = 10;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_SYNC_STATES_GET = 11;</code>
     *
     * <pre>
     * 获取同步标志位
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_SYNC_STATES_GET_VALUE = 11;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_STORED_LIST_GET = 12;</code>
     *
     * <pre>
     * 获取已配置列表
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_STORED_LIST_GET_VALUE = 12;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_URL_SEND = 13;</code>
     *
     * <pre>
     * wifi地址通用操作
     * 发送wifi url信息
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_URL_SEND_VALUE = 13;
    /**
     * <code>enum_WIFI_OPERATE_TYPE_CPU_UUID_GET = 14;</code>
     *
     * <pre>
     * 获取cpu uuid
     * </pre>
     */
    public static final int enum_WIFI_OPERATE_TYPE_CPU_UUID_GET_VALUE = 14;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static WIFI_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static WIFI_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_WIFI_OPERATE_TYPE_NONE;
        case 1: return enum_WIFI_OPERATE_TYPE_STATUS_GET;
        case 2: return enum_WIFI_OPERATE_TYPE_STATUS_SEND;
        case 3: return enum_WIFI_OPERATE_TYPE_CTRL;
        case 4: return enum_WIFI_OPERATE_TYPE_LIST_GET;
        case 5: return enum_WIFI_OPERATE_TYPE_LIST_SEND;
        case 6: return enum_WIFI_OPERATE_TYPE_ASSIGN_SSID;
        case 7: return enum_WIFI_OPERATE_TYPE_AUTO_STATUS_GET;
        case 8: return enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SEND;
        case 9: return enum_WIFI_OPERATE_TYPE_AUTO_STATUS_SET;
        case 10: return enum_WIFI_OPERATE_TYPE_DELETE_SSID;
        case 11: return enum_WIFI_OPERATE_TYPE_SYNC_STATES_GET;
        case 12: return enum_WIFI_OPERATE_TYPE_STORED_LIST_GET;
        case 13: return enum_WIFI_OPERATE_TYPE_URL_SEND;
        case 14: return enum_WIFI_OPERATE_TYPE_CPU_UUID_GET;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WIFI_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WIFI_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WIFI_OPERATE_TYPE>() {
            public WIFI_OPERATE_TYPE findValueByNumber(int number) {
              return WIFI_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return WIFI_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class WIFI_OPERATE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new WIFI_OPERATE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return WIFI_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private WIFI_OPERATE_TYPE(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code WIFI_SYNC_TYPE}
   */
  public enum WIFI_SYNC_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_WIFI_SYNC_TYPE_NONE = 0;</code>
     */
    enum_WIFI_SYNC_TYPE_NONE(0),
    /**
     * <code>enum_WIFI_SYNC_TYPE_ACTIVITY = 1;</code>
     */
    enum_WIFI_SYNC_TYPE_ACTIVITY(1),
    /**
     * <code>enum_WIFI_SYNC_TYPE_AGPS = 2;</code>
     */
    enum_WIFI_SYNC_TYPE_AGPS(2),
    /**
     * <code>enum_WIFI_SYNC_TYPE_FIRMWARE = 3;</code>
     */
    enum_WIFI_SYNC_TYPE_FIRMWARE(3),
    ;
    
    /**
     * <code>enum_WIFI_SYNC_TYPE_NONE = 0;</code>
     */
    public static final int enum_WIFI_SYNC_TYPE_NONE_VALUE = 0;
    /**
     * <code>enum_WIFI_SYNC_TYPE_ACTIVITY = 1;</code>
     */
    public static final int enum_WIFI_SYNC_TYPE_ACTIVITY_VALUE = 1;
    /**
     * <code>enum_WIFI_SYNC_TYPE_AGPS = 2;</code>
     */
    public static final int enum_WIFI_SYNC_TYPE_AGPS_VALUE = 2;
    /**
     * <code>enum_WIFI_SYNC_TYPE_FIRMWARE = 3;</code>
     */
    public static final int enum_WIFI_SYNC_TYPE_FIRMWARE_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static WIFI_SYNC_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static WIFI_SYNC_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_WIFI_SYNC_TYPE_NONE;
        case 1: return enum_WIFI_SYNC_TYPE_ACTIVITY;
        case 2: return enum_WIFI_SYNC_TYPE_AGPS;
        case 3: return enum_WIFI_SYNC_TYPE_FIRMWARE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WIFI_SYNC_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WIFI_SYNC_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WIFI_SYNC_TYPE>() {
            public WIFI_SYNC_TYPE findValueByNumber(int number) {
              return WIFI_SYNC_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return WIFI_SYNC_TYPEVerifier.INSTANCE;
    }

    private static final class WIFI_SYNC_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new WIFI_SYNC_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return WIFI_SYNC_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private WIFI_SYNC_TYPE(int value) {
      this.value = value;
    }
  }

  /**
   * Protobuf enum {@code WIFI_ENCRYPT_TYPE}
   */
  public enum WIFI_ENCRYPT_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_NONE = 0;</code>
     *
     * <pre>
     * 不属于任何加密类型
     * </pre>
     */
    enum_WIFI_ENCRYPT_TYPE_NONE(0),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_OPEN = 1;</code>
     *
     * <pre>
     * 开放类型
     * </pre>
     */
    enum_WIFI_ENCRYPT_TYPE_OPEN(1),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WEP_PSK = 2;</code>
     *
     * <pre>
     * WEP PSK
     * </pre>
     */
    enum_WIFI_ENCRYPT_TYPE_WEP_PSK(2),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_PSK = 3;</code>
     *
     * <pre>
     * WPA TKIP PSK
     * </pre>
     */
    enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_PSK(3),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_8021X = 4;</code>
     * WPA TKIP 802.1x
     */
    enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_8021X(4),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_AES_PSK = 5;</code>
     */
    enum_WIFI_ENCRYPT_TYPE_WPA_AES_PSK(5),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_AES_8021X = 6;</code>
     */
    enum_WIFI_ENCRYPT_TYPE_WPA_AES_8021X(6),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_AES_PSK = 7;</code>
     *
     * <pre>
     * WPA2 AES PSK
     * </pre>
     */
    enum_WIFI_ENCRYPT_TYPE_WPA2_AES_PSK(7),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_AES_8021X = 8;</code>
     * WPA2 AES 802.1x
     */
    enum_WIFI_ENCRYPT_TYPE_WPA2_AES_8021X(8),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_PSK = 9;</code>
     * WPA2 TKIP PSK
     */
    enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_PSK(9),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_8021X = 10;</code>
     */
    enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_8021X(10),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_MIXED_PSK = 11;</code>
     */
    enum_WIFI_ENCRYPT_TYPE_WPA2_MIXED_PSK(11),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_PSK = 12;</code>
     */
    enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_PSK(12),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_8021X = 13;</code>
     */
    enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_8021X(13),
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA3 = 14;</code>
     * WPA3
     */
    enum_WIFI_ENCRYPT_TYPE_WPA3(14),
    ;
    
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_NONE = 0;</code>
     *
     * <pre>
     * 不属于任何加密类型
     * </pre>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_NONE_VALUE = 0;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_OPEN = 1;</code>
     *
     * <pre>
     * 开放类型
     * </pre>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_OPEN_VALUE = 1;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WEP_PSK = 2;</code>
     *
     * <pre>
     * WEP PSK
     * </pre>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WEP_PSK_VALUE = 2;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_PSK = 3;</code>
     *
     * <pre>
     * WPA TKIP PSK
     * </pre>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_PSK_VALUE = 3;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_8021X = 4;</code>
     * WPA TKIP 802.1x
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_8021X_VALUE = 4;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_AES_PSK = 5;</code>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA_AES_PSK_VALUE = 5;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_AES_8021X = 6;</code>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA_AES_8021X_VALUE = 6;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_AES_PSK = 7;</code>
     *
     * <pre>
     * WPA2 AES PSK
     * </pre>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA2_AES_PSK_VALUE = 7;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_AES_8021X = 8;</code>
     * WPA2 AES 802.1x
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA2_AES_8021X_VALUE = 8;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_PSK = 9;</code>
     * WPA2 TKIP PSK
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_PSK_VALUE = 9;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_8021X = 10;</code>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_8021X_VALUE = 10;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA2_MIXED_PSK = 11;</code>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA2_MIXED_PSK_VALUE = 11;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_PSK = 12;</code>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_PSK_VALUE = 12;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_8021X = 13;</code>
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_8021X_VALUE = 13;
    /**
     * <code>enum_WIFI_ENCRYPT_TYPE_WPA3 = 14;</code>
     * WPA3
     */
    public static final int enum_WIFI_ENCRYPT_TYPE_WPA3_VALUE = 14;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static WIFI_ENCRYPT_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static WIFI_ENCRYPT_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_WIFI_ENCRYPT_TYPE_NONE;
        case 1: return enum_WIFI_ENCRYPT_TYPE_OPEN;
        case 2: return enum_WIFI_ENCRYPT_TYPE_WEP_PSK;
        case 3: return enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_PSK;
        case 4: return enum_WIFI_ENCRYPT_TYPE_WPA_TKIP_8021X;
        case 5: return enum_WIFI_ENCRYPT_TYPE_WPA_AES_PSK;
        case 6: return enum_WIFI_ENCRYPT_TYPE_WPA_AES_8021X;
        case 7: return enum_WIFI_ENCRYPT_TYPE_WPA2_AES_PSK;
        case 8: return enum_WIFI_ENCRYPT_TYPE_WPA2_AES_8021X;
        case 9: return enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_PSK;
        case 10: return enum_WIFI_ENCRYPT_TYPE_WPA2_TKIP_8021X;
        case 11: return enum_WIFI_ENCRYPT_TYPE_WPA2_MIXED_PSK;
        case 12: return enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_PSK;
        case 13: return enum_WIFI_ENCRYPT_TYPE_WPA_WPA2_MIXED_8021X;
        case 14: return enum_WIFI_ENCRYPT_TYPE_WPA3;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<WIFI_ENCRYPT_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        WIFI_ENCRYPT_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<WIFI_ENCRYPT_TYPE>() {
            public WIFI_ENCRYPT_TYPE findValueByNumber(int number) {
              return WIFI_ENCRYPT_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return WIFI_ENCRYPT_TYPEVerifier.INSTANCE;
    }

    private static final class WIFI_ENCRYPT_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new WIFI_ENCRYPT_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return WIFI_ENCRYPT_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private WIFI_ENCRYPT_TYPE(int value) {
      this.value = value;
    }
  }

  public interface wifi_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    boolean hasStatus();
    /**
     * <pre>
     * 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    int getStatus();

    /**
     * <pre>
     * Wifi名称
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    boolean hasSsid();
    /**
     * <pre>
     * Wifi名称
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    java.lang.String getSsid();
    /**
     * <pre>
     * Wifi名称
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    com.google.protobuf.ByteString
        getSsidBytes();

    /**
     * <pre>
     * Wifi密码
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    boolean hasKey();
    /**
     * <pre>
     * Wifi密码
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    java.lang.String getKey();
    /**
     * <pre>
     * Wifi密码
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    com.google.protobuf.ByteString
        getKeyBytes();

    /**
     * <pre>
     * 开放状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    boolean hasOpenStatus();
    /**
     * <pre>
     * 开放状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    int getOpenStatus();

    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional int32 signal_strength = 5;</code>
     */
    boolean hasSignalStrength();
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional int32 signal_strength = 5;</code>
     */
    int getSignalStrength();

    /**
     * <pre>
     * 加密类型
     * </pre>
     *
     * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
     */
    boolean hasEncryptionType();
    /**
     * <pre>
     * 加密类型
     * </pre>
     *
     * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
     */
    WIFI_ENCRYPT_TYPE getEncryptionType();

    /**
     * <pre>
     * 是否隐藏SSID
     * </pre>
     *
     * <code>optional uint32 hidessid = 7;</code>
     */
    boolean hasHidessid();
    /**
     * <pre>
     * 是否隐藏SSID
     * </pre>
     *
     * <code>optional uint32 hidessid = 7;</code>
     */
    int getHidessid();
  }
  /**
   * Protobuf type {@code wifi_data_message}
   */
  public  static final class wifi_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          wifi_data_message, wifi_data_message.Builder> implements
      wifi_data_messageOrBuilder {
    private wifi_data_message() {
      ssid_ = "";
      key_ = "";
    }
    private int bitField0_;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    /**
     * <pre>
     * 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    public int getStatus() {
      return status_;
    }
    /**
     * <pre>
     * 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    private void setStatus(int value) {
      bitField0_ |= 0x00000001;
      status_ = value;
    }
    /**
     * <pre>
     * 连接状态
     * </pre>
     *
     * <code>optional uint32 status = 1;</code>
     */
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000001);
      status_ = 0;
    }

    public static final int SSID_FIELD_NUMBER = 2;
    private java.lang.String ssid_;
    /**
     * <pre>
     * Wifi名称
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    public boolean hasSsid() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * Wifi名称
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    public java.lang.String getSsid() {
      return ssid_;
    }
    /**
     * <pre>
     * Wifi名称
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    public com.google.protobuf.ByteString
        getSsidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(ssid_);
    }
    /**
     * <pre>
     * Wifi名称
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    private void setSsid(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      ssid_ = value;
    }
    /**
     * <pre>
     * Wifi名称
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    private void clearSsid() {
      bitField0_ = (bitField0_ & ~0x00000002);
      ssid_ = getDefaultInstance().getSsid();
    }
    /**
     * <pre>
     * Wifi名称
     * </pre>
     *
     * <code>optional string ssid = 2;</code>
     */
    private void setSsidBytes(
        com.google.protobuf.ByteString value) {
      ssid_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int KEY_FIELD_NUMBER = 3;
    private java.lang.String key_;
    /**
     * <pre>
     * Wifi密码
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    public boolean hasKey() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * Wifi密码
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    public java.lang.String getKey() {
      return key_;
    }
    /**
     * <pre>
     * Wifi密码
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    public com.google.protobuf.ByteString
        getKeyBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(key_);
    }
    /**
     * <pre>
     * Wifi密码
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    private void setKey(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      key_ = value;
    }
    /**
     * <pre>
     * Wifi密码
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    private void clearKey() {
      bitField0_ = (bitField0_ & ~0x00000004);
      key_ = getDefaultInstance().getKey();
    }
    /**
     * <pre>
     * Wifi密码
     * </pre>
     *
     * <code>optional string key = 3;</code>
     */
    private void setKeyBytes(
        com.google.protobuf.ByteString value) {
      key_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int OPEN_STATUS_FIELD_NUMBER = 4;
    private int openStatus_;
    /**
     * <pre>
     * 开放状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    public boolean hasOpenStatus() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * 开放状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    public int getOpenStatus() {
      return openStatus_;
    }
    /**
     * <pre>
     * 开放状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    private void setOpenStatus(int value) {
      bitField0_ |= 0x00000008;
      openStatus_ = value;
    }
    /**
     * <pre>
     * 开放状态
     * </pre>
     *
     * <code>optional uint32 open_status = 4;</code>
     */
    private void clearOpenStatus() {
      bitField0_ = (bitField0_ & ~0x00000008);
      openStatus_ = 0;
    }

    public static final int SIGNAL_STRENGTH_FIELD_NUMBER = 5;
    private int signalStrength_;
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional int32 signal_strength = 5;</code>
     */
    public boolean hasSignalStrength() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional int32 signal_strength = 5;</code>
     */
    public int getSignalStrength() {
      return signalStrength_;
    }
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional int32 signal_strength = 5;</code>
     */
    private void setSignalStrength(int value) {
      bitField0_ |= 0x00000010;
      signalStrength_ = value;
    }
    /**
     * <pre>
     * 信号强度
     * </pre>
     *
     * <code>optional int32 signal_strength = 5;</code>
     */
    private void clearSignalStrength() {
      bitField0_ = (bitField0_ & ~0x00000010);
      signalStrength_ = 0;
    }

    public static final int ENCRYPTION_TYPE_FIELD_NUMBER = 6;
    private int encryptionType_;
    /**
     * <pre>
     * 加密类型
     * </pre>
     *
     * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
     */
    public boolean hasEncryptionType() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * 加密类型
     * </pre>
     *
     * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
     */
    public WIFI_ENCRYPT_TYPE getEncryptionType() {
      WIFI_ENCRYPT_TYPE result = WIFI_ENCRYPT_TYPE.forNumber(encryptionType_);
      return result == null ? WIFI_ENCRYPT_TYPE.enum_WIFI_ENCRYPT_TYPE_NONE : result;
    }
    /**
     * <pre>
     * 加密类型
     * </pre>
     *
     * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
     */
    private void setEncryptionType(WIFI_ENCRYPT_TYPE value) {
      encryptionType_ = value.getNumber();
      bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     * 加密类型
     * </pre>
     *
     * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
     */
    private void clearEncryptionType() {
      bitField0_ = (bitField0_ & ~0x00000020);
      encryptionType_ = 0;
    }

    public static final int HIDESSID_FIELD_NUMBER = 7;
    private int hidessid_;
    /**
     * <pre>
     * 是否隐藏SSID
     * </pre>
     *
     * <code>optional uint32 hidessid = 7;</code>
     */
    public boolean hasHidessid() {
      return ((bitField0_ & 0x00000040) == 0x00000040);
    }
    /**
     * <pre>
     * 是否隐藏SSID
     * </pre>
     *
     * <code>optional uint32 hidessid = 7;</code>
     */
    public int getHidessid() {
      return hidessid_;
    }
    /**
     * <pre>
     * 是否隐藏SSID
     * </pre>
     *
     * <code>optional uint32 hidessid = 7;</code>
     */
    private void setHidessid(int value) {
      bitField0_ |= 0x00000040;
      hidessid_ = value;
    }
    /**
     * <pre>
     * 是否隐藏SSID
     * </pre>
     *
     * <code>optional uint32 hidessid = 7;</code>
     */
    private void clearHidessid() {
      bitField0_ = (bitField0_ & ~0x00000040);
      hidessid_ = 0;
    }

    public static wifi_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wifi_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wifi_data_message prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code wifi_data_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wifi_data_message, Builder> implements
        wifi_data_messageOrBuilder {
      // Construct using wifi_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <pre>
       * 连接状态
       * </pre>
       *
       * <code>optional uint32 status = 1;</code>
       */
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      /**
       * <pre>
       * 连接状态
       * </pre>
       *
       * <code>optional uint32 status = 1;</code>
       */
      public int getStatus() {
        return instance.getStatus();
      }
      /**
       * <pre>
       * 连接状态
       * </pre>
       *
       * <code>optional uint32 status = 1;</code>
       */
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <pre>
       * 连接状态
       * </pre>
       *
       * <code>optional uint32 status = 1;</code>
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <pre>
       * Wifi名称
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      public boolean hasSsid() {
        return instance.hasSsid();
      }
      /**
       * <pre>
       * Wifi名称
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      public java.lang.String getSsid() {
        return instance.getSsid();
      }
      /**
       * <pre>
       * Wifi名称
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      public com.google.protobuf.ByteString
          getSsidBytes() {
        return instance.getSsidBytes();
      }
      /**
       * <pre>
       * Wifi名称
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      public Builder setSsid(
          java.lang.String value) {
        copyOnWrite();
        instance.setSsid(value);
        return this;
      }
      /**
       * <pre>
       * Wifi名称
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      public Builder clearSsid() {
        copyOnWrite();
        instance.clearSsid();
        return this;
      }
      /**
       * <pre>
       * Wifi名称
       * </pre>
       *
       * <code>optional string ssid = 2;</code>
       */
      public Builder setSsidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSsidBytes(value);
        return this;
      }

      /**
       * <pre>
       * Wifi密码
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      public boolean hasKey() {
        return instance.hasKey();
      }
      /**
       * <pre>
       * Wifi密码
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      public java.lang.String getKey() {
        return instance.getKey();
      }
      /**
       * <pre>
       * Wifi密码
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      public com.google.protobuf.ByteString
          getKeyBytes() {
        return instance.getKeyBytes();
      }
      /**
       * <pre>
       * Wifi密码
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      public Builder setKey(
          java.lang.String value) {
        copyOnWrite();
        instance.setKey(value);
        return this;
      }
      /**
       * <pre>
       * Wifi密码
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      public Builder clearKey() {
        copyOnWrite();
        instance.clearKey();
        return this;
      }
      /**
       * <pre>
       * Wifi密码
       * </pre>
       *
       * <code>optional string key = 3;</code>
       */
      public Builder setKeyBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setKeyBytes(value);
        return this;
      }

      /**
       * <pre>
       * 开放状态
       * </pre>
       *
       * <code>optional uint32 open_status = 4;</code>
       */
      public boolean hasOpenStatus() {
        return instance.hasOpenStatus();
      }
      /**
       * <pre>
       * 开放状态
       * </pre>
       *
       * <code>optional uint32 open_status = 4;</code>
       */
      public int getOpenStatus() {
        return instance.getOpenStatus();
      }
      /**
       * <pre>
       * 开放状态
       * </pre>
       *
       * <code>optional uint32 open_status = 4;</code>
       */
      public Builder setOpenStatus(int value) {
        copyOnWrite();
        instance.setOpenStatus(value);
        return this;
      }
      /**
       * <pre>
       * 开放状态
       * </pre>
       *
       * <code>optional uint32 open_status = 4;</code>
       */
      public Builder clearOpenStatus() {
        copyOnWrite();
        instance.clearOpenStatus();
        return this;
      }

      /**
       * <pre>
       * 信号强度
       * </pre>
       *
       * <code>optional int32 signal_strength = 5;</code>
       */
      public boolean hasSignalStrength() {
        return instance.hasSignalStrength();
      }
      /**
       * <pre>
       * 信号强度
       * </pre>
       *
       * <code>optional int32 signal_strength = 5;</code>
       */
      public int getSignalStrength() {
        return instance.getSignalStrength();
      }
      /**
       * <pre>
       * 信号强度
       * </pre>
       *
       * <code>optional int32 signal_strength = 5;</code>
       */
      public Builder setSignalStrength(int value) {
        copyOnWrite();
        instance.setSignalStrength(value);
        return this;
      }
      /**
       * <pre>
       * 信号强度
       * </pre>
       *
       * <code>optional int32 signal_strength = 5;</code>
       */
      public Builder clearSignalStrength() {
        copyOnWrite();
        instance.clearSignalStrength();
        return this;
      }

      /**
       * <pre>
       * 加密类型
       * </pre>
       *
       * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
       */
      public boolean hasEncryptionType() {
        return instance.hasEncryptionType();
      }
      /**
       * <pre>
       * 加密类型
       * </pre>
       *
       * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
       */
      public WIFI_ENCRYPT_TYPE getEncryptionType() {
        return instance.getEncryptionType();
      }
      /**
       * <pre>
       * 加密类型
       * </pre>
       *
       * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
       */
      public Builder setEncryptionType(WIFI_ENCRYPT_TYPE value) {
        copyOnWrite();
        instance.setEncryptionType(value);
        return this;
      }
      /**
       * <pre>
       * 加密类型
       * </pre>
       *
       * <code>optional .WIFI_ENCRYPT_TYPE encryption_type = 6;</code>
       */
      public Builder clearEncryptionType() {
        copyOnWrite();
        instance.clearEncryptionType();
        return this;
      }

      /**
       * <pre>
       * 是否隐藏SSID
       * </pre>
       *
       * <code>optional uint32 hidessid = 7;</code>
       */
      public boolean hasHidessid() {
        return instance.hasHidessid();
      }
      /**
       * <pre>
       * 是否隐藏SSID
       * </pre>
       *
       * <code>optional uint32 hidessid = 7;</code>
       */
      public int getHidessid() {
        return instance.getHidessid();
      }
      /**
       * <pre>
       * 是否隐藏SSID
       * </pre>
       *
       * <code>optional uint32 hidessid = 7;</code>
       */
      public Builder setHidessid(int value) {
        copyOnWrite();
        instance.setHidessid(value);
        return this;
      }
      /**
       * <pre>
       * 是否隐藏SSID
       * </pre>
       *
       * <code>optional uint32 hidessid = 7;</code>
       */
      public Builder clearHidessid() {
        copyOnWrite();
        instance.clearHidessid();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wifi_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "status_",
              "ssid_",
              "key_",
              "openStatus_",
              "signalStrength_",
              "encryptionType_",
              WIFI_ENCRYPT_TYPE.internalGetVerifier(),
              "hidessid_",
            };
            java.lang.String info =
                "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u100b" +
                "\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u100b\u0003\u0005\u1004\u0004" +
                "\u0006\u100c\u0005\u0007\u100b\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wifi_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (wifi_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<wifi_data_message>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final wifi_data_message DEFAULT_INSTANCE;
    static {
      wifi_data_message defaultInstance = new wifi_data_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        wifi_data_message.class, defaultInstance);
    }

    public static wifi_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<wifi_data_message> PARSER;

    public static com.google.protobuf.Parser<wifi_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface wifi_sync_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 同步标志位
     * </pre>
     *
     * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
     */
    boolean hasSyncType();
    /**
     * <pre>
     * 同步标志位
     * </pre>
     *
     * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
     */
    WIFI_SYNC_TYPE getSyncType();
  }
  /**
   * Protobuf type {@code wifi_sync_message}
   */
  public  static final class wifi_sync_message extends
      com.google.protobuf.GeneratedMessageLite<
          wifi_sync_message, wifi_sync_message.Builder> implements
      wifi_sync_messageOrBuilder {
    private wifi_sync_message() {
      syncType_ = 0;
    }
    private int bitField0_;
    public static final int SYNC_TYPE_FIELD_NUMBER = 1;
    private int syncType_;
    /**
     * <pre>
     * 同步标志位
     * </pre>
     *
     * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
     */
    public boolean hasSyncType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * 同步标志位
     * </pre>
     *
     * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
     */
    public WIFI_SYNC_TYPE getSyncType() {
      WIFI_SYNC_TYPE result = WIFI_SYNC_TYPE.forNumber(syncType_);
      return result == null ? WIFI_SYNC_TYPE.enum_WIFI_SYNC_TYPE_NONE : result;
    }
    /**
     * <pre>
     * 同步标志位
     * </pre>
     *
     * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
     */
    private void setSyncType(WIFI_SYNC_TYPE value) {
      syncType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * 同步标志位
     * </pre>
     *
     * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
     */
    private void clearSyncType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      syncType_ = 0;
    }

    public static wifi_sync_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_sync_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_sync_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_sync_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_sync_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_sync_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_sync_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_sync_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_sync_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wifi_sync_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_sync_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_sync_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wifi_sync_message prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code wifi_sync_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wifi_sync_message, Builder> implements
        wifi_sync_messageOrBuilder {
      // Construct using wifi_sync_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <pre>
       * 同步标志位
       * </pre>
       *
       * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
       */
      public boolean hasSyncType() {
        return instance.hasSyncType();
      }
      /**
       * <pre>
       * 同步标志位
       * </pre>
       *
       * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
       */
      public WIFI_SYNC_TYPE getSyncType() {
        return instance.getSyncType();
      }
      /**
       * <pre>
       * 同步标志位
       * </pre>
       *
       * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
       */
      public Builder setSyncType(WIFI_SYNC_TYPE value) {
        copyOnWrite();
        instance.setSyncType(value);
        return this;
      }
      /**
       * <pre>
       * 同步标志位
       * </pre>
       *
       * <code>optional .WIFI_SYNC_TYPE sync_type = 1;</code>
       */
      public Builder clearSyncType() {
        copyOnWrite();
        instance.clearSyncType();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wifi_sync_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "syncType_",
              WIFI_SYNC_TYPE.internalGetVerifier(),
            };
            java.lang.String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100c" +
                "\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wifi_sync_message> parser = PARSER;
          if (parser == null) {
            synchronized (wifi_sync_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<wifi_sync_message>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final wifi_sync_message DEFAULT_INSTANCE;
    static {
      wifi_sync_message defaultInstance = new wifi_sync_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        wifi_sync_message.class, defaultInstance);
    }

    public static wifi_sync_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<wifi_sync_message> PARSER;

    public static com.google.protobuf.Parser<wifi_sync_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface wifi_url_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 加密后的memberId
     * </pre>
     *
     * <code>optional string encryptedMemberId = 1;</code>
     */
    boolean hasEncryptedMemberId();
    /**
     * <pre>
     * 加密后的memberId
     * </pre>
     *
     * <code>optional string encryptedMemberId = 1;</code>
     */
    java.lang.String getEncryptedMemberId();
    /**
     * <pre>
     * 加密后的memberId
     * </pre>
     *
     * <code>optional string encryptedMemberId = 1;</code>
     */
    com.google.protobuf.ByteString
        getEncryptedMemberIdBytes();

    /**
     * <pre>
     *  基础URL
     * </pre>
     *
     * <code>optional string baseUrl = 2;</code>
     */
    boolean hasBaseUrl();
    /**
     * <pre>
     *  基础URL
     * </pre>
     *
     * <code>optional string baseUrl = 2;</code>
     */
    java.lang.String getBaseUrl();
    /**
     * <pre>
     *  基础URL
     * </pre>
     *
     * <code>optional string baseUrl = 2;</code>
     */
    com.google.protobuf.ByteString
        getBaseUrlBytes();

    /**
     * <pre>
     *  摘要列表URL
     * </pre>
     *
     * <code>optional string summaryListUrl = 3;</code>
     */
    boolean hasSummaryListUrl();
    /**
     * <pre>
     *  摘要列表URL
     * </pre>
     *
     * <code>optional string summaryListUrl = 3;</code>
     */
    java.lang.String getSummaryListUrl();
    /**
     * <pre>
     *  摘要列表URL
     * </pre>
     *
     * <code>optional string summaryListUrl = 3;</code>
     */
    com.google.protobuf.ByteString
        getSummaryListUrlBytes();

    /**
     * <pre>
     * member id
     * </pre>
     *
     * <code>optional uint32 memberId = 4;</code>
     */
    boolean hasMemberId();
    /**
     * <pre>
     * member id
     * </pre>
     *
     * <code>optional uint32 memberId = 4;</code>
     */
    int getMemberId();

    /**
     * <pre>
     * 语言
     * </pre>
     *
     * <code>optional string accept_language = 5;</code>
     */
    boolean hasAcceptLanguage();
    /**
     * <pre>
     * 语言
     * </pre>
     *
     * <code>optional string accept_language = 5;</code>
     */
    java.lang.String getAcceptLanguage();
    /**
     * <pre>
     * 语言
     * </pre>
     *
     * <code>optional string accept_language = 5;</code>
     */
    com.google.protobuf.ByteString
        getAcceptLanguageBytes();

    /**
     * <pre>
     * 时区
     * </pre>
     *
     * <code>optional string timezone = 6;</code>
     */
    boolean hasTimezone();
    /**
     * <pre>
     * 时区
     * </pre>
     *
     * <code>optional string timezone = 6;</code>
     */
    java.lang.String getTimezone();
    /**
     * <pre>
     * 时区
     * </pre>
     *
     * <code>optional string timezone = 6;</code>
     */
    com.google.protobuf.ByteString
        getTimezoneBytes();
  }
  /**
   * Protobuf type {@code wifi_url_message}
   */
  public  static final class wifi_url_message extends
      com.google.protobuf.GeneratedMessageLite<
          wifi_url_message, wifi_url_message.Builder> implements
      wifi_url_messageOrBuilder {
    private wifi_url_message() {
      encryptedMemberId_ = "";
      baseUrl_ = "";
      summaryListUrl_ = "";
      acceptLanguage_ = "";
      timezone_ = "";
    }
    private int bitField0_;
    public static final int ENCRYPTEDMEMBERID_FIELD_NUMBER = 1;
    private java.lang.String encryptedMemberId_;
    /**
     * <pre>
     * 加密后的memberId
     * </pre>
     *
     * <code>optional string encryptedMemberId = 1;</code>
     */
    public boolean hasEncryptedMemberId() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * 加密后的memberId
     * </pre>
     *
     * <code>optional string encryptedMemberId = 1;</code>
     */
    public java.lang.String getEncryptedMemberId() {
      return encryptedMemberId_;
    }
    /**
     * <pre>
     * 加密后的memberId
     * </pre>
     *
     * <code>optional string encryptedMemberId = 1;</code>
     */
    public com.google.protobuf.ByteString
        getEncryptedMemberIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(encryptedMemberId_);
    }
    /**
     * <pre>
     * 加密后的memberId
     * </pre>
     *
     * <code>optional string encryptedMemberId = 1;</code>
     */
    private void setEncryptedMemberId(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000001;
      encryptedMemberId_ = value;
    }
    /**
     * <pre>
     * 加密后的memberId
     * </pre>
     *
     * <code>optional string encryptedMemberId = 1;</code>
     */
    private void clearEncryptedMemberId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      encryptedMemberId_ = getDefaultInstance().getEncryptedMemberId();
    }
    /**
     * <pre>
     * 加密后的memberId
     * </pre>
     *
     * <code>optional string encryptedMemberId = 1;</code>
     */
    private void setEncryptedMemberIdBytes(
        com.google.protobuf.ByteString value) {
      encryptedMemberId_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int BASEURL_FIELD_NUMBER = 2;
    private java.lang.String baseUrl_;
    /**
     * <pre>
     *  基础URL
     * </pre>
     *
     * <code>optional string baseUrl = 2;</code>
     */
    public boolean hasBaseUrl() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     *  基础URL
     * </pre>
     *
     * <code>optional string baseUrl = 2;</code>
     */
    public java.lang.String getBaseUrl() {
      return baseUrl_;
    }
    /**
     * <pre>
     *  基础URL
     * </pre>
     *
     * <code>optional string baseUrl = 2;</code>
     */
    public com.google.protobuf.ByteString
        getBaseUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(baseUrl_);
    }
    /**
     * <pre>
     *  基础URL
     * </pre>
     *
     * <code>optional string baseUrl = 2;</code>
     */
    private void setBaseUrl(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000002;
      baseUrl_ = value;
    }
    /**
     * <pre>
     *  基础URL
     * </pre>
     *
     * <code>optional string baseUrl = 2;</code>
     */
    private void clearBaseUrl() {
      bitField0_ = (bitField0_ & ~0x00000002);
      baseUrl_ = getDefaultInstance().getBaseUrl();
    }
    /**
     * <pre>
     *  基础URL
     * </pre>
     *
     * <code>optional string baseUrl = 2;</code>
     */
    private void setBaseUrlBytes(
        com.google.protobuf.ByteString value) {
      baseUrl_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int SUMMARYLISTURL_FIELD_NUMBER = 3;
    private java.lang.String summaryListUrl_;
    /**
     * <pre>
     *  摘要列表URL
     * </pre>
     *
     * <code>optional string summaryListUrl = 3;</code>
     */
    public boolean hasSummaryListUrl() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     *  摘要列表URL
     * </pre>
     *
     * <code>optional string summaryListUrl = 3;</code>
     */
    public java.lang.String getSummaryListUrl() {
      return summaryListUrl_;
    }
    /**
     * <pre>
     *  摘要列表URL
     * </pre>
     *
     * <code>optional string summaryListUrl = 3;</code>
     */
    public com.google.protobuf.ByteString
        getSummaryListUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(summaryListUrl_);
    }
    /**
     * <pre>
     *  摘要列表URL
     * </pre>
     *
     * <code>optional string summaryListUrl = 3;</code>
     */
    private void setSummaryListUrl(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000004;
      summaryListUrl_ = value;
    }
    /**
     * <pre>
     *  摘要列表URL
     * </pre>
     *
     * <code>optional string summaryListUrl = 3;</code>
     */
    private void clearSummaryListUrl() {
      bitField0_ = (bitField0_ & ~0x00000004);
      summaryListUrl_ = getDefaultInstance().getSummaryListUrl();
    }
    /**
     * <pre>
     *  摘要列表URL
     * </pre>
     *
     * <code>optional string summaryListUrl = 3;</code>
     */
    private void setSummaryListUrlBytes(
        com.google.protobuf.ByteString value) {
      summaryListUrl_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int MEMBERID_FIELD_NUMBER = 4;
    private int memberId_;
    /**
     * <pre>
     * member id
     * </pre>
     *
     * <code>optional uint32 memberId = 4;</code>
     */
    public boolean hasMemberId() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * member id
     * </pre>
     *
     * <code>optional uint32 memberId = 4;</code>
     */
    public int getMemberId() {
      return memberId_;
    }
    /**
     * <pre>
     * member id
     * </pre>
     *
     * <code>optional uint32 memberId = 4;</code>
     */
    private void setMemberId(int value) {
      bitField0_ |= 0x00000008;
      memberId_ = value;
    }
    /**
     * <pre>
     * member id
     * </pre>
     *
     * <code>optional uint32 memberId = 4;</code>
     */
    private void clearMemberId() {
      bitField0_ = (bitField0_ & ~0x00000008);
      memberId_ = 0;
    }

    public static final int ACCEPT_LANGUAGE_FIELD_NUMBER = 5;
    private java.lang.String acceptLanguage_;
    /**
     * <pre>
     * 语言
     * </pre>
     *
     * <code>optional string accept_language = 5;</code>
     */
    public boolean hasAcceptLanguage() {
      return ((bitField0_ & 0x00000010) == 0x00000010);
    }
    /**
     * <pre>
     * 语言
     * </pre>
     *
     * <code>optional string accept_language = 5;</code>
     */
    public java.lang.String getAcceptLanguage() {
      return acceptLanguage_;
    }
    /**
     * <pre>
     * 语言
     * </pre>
     *
     * <code>optional string accept_language = 5;</code>
     */
    public com.google.protobuf.ByteString
        getAcceptLanguageBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(acceptLanguage_);
    }
    /**
     * <pre>
     * 语言
     * </pre>
     *
     * <code>optional string accept_language = 5;</code>
     */
    private void setAcceptLanguage(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000010;
      acceptLanguage_ = value;
    }
    /**
     * <pre>
     * 语言
     * </pre>
     *
     * <code>optional string accept_language = 5;</code>
     */
    private void clearAcceptLanguage() {
      bitField0_ = (bitField0_ & ~0x00000010);
      acceptLanguage_ = getDefaultInstance().getAcceptLanguage();
    }
    /**
     * <pre>
     * 语言
     * </pre>
     *
     * <code>optional string accept_language = 5;</code>
     */
    private void setAcceptLanguageBytes(
        com.google.protobuf.ByteString value) {
      acceptLanguage_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int TIMEZONE_FIELD_NUMBER = 6;
    private java.lang.String timezone_;
    /**
     * <pre>
     * 时区
     * </pre>
     *
     * <code>optional string timezone = 6;</code>
     */
    public boolean hasTimezone() {
      return ((bitField0_ & 0x00000020) == 0x00000020);
    }
    /**
     * <pre>
     * 时区
     * </pre>
     *
     * <code>optional string timezone = 6;</code>
     */
    public java.lang.String getTimezone() {
      return timezone_;
    }
    /**
     * <pre>
     * 时区
     * </pre>
     *
     * <code>optional string timezone = 6;</code>
     */
    public com.google.protobuf.ByteString
        getTimezoneBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(timezone_);
    }
    /**
     * <pre>
     * 时区
     * </pre>
     *
     * <code>optional string timezone = 6;</code>
     */
    private void setTimezone(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000020;
      timezone_ = value;
    }
    /**
     * <pre>
     * 时区
     * </pre>
     *
     * <code>optional string timezone = 6;</code>
     */
    private void clearTimezone() {
      bitField0_ = (bitField0_ & ~0x00000020);
      timezone_ = getDefaultInstance().getTimezone();
    }
    /**
     * <pre>
     * 时区
     * </pre>
     *
     * <code>optional string timezone = 6;</code>
     */
    private void setTimezoneBytes(
        com.google.protobuf.ByteString value) {
      timezone_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static wifi_url_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_url_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_url_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_url_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_url_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_url_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_url_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_url_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_url_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wifi_url_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_url_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_url_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wifi_url_message prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code wifi_url_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wifi_url_message, Builder> implements
        wifi_url_messageOrBuilder {
      // Construct using wifi_url_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <pre>
       * 加密后的memberId
       * </pre>
       *
       * <code>optional string encryptedMemberId = 1;</code>
       */
      public boolean hasEncryptedMemberId() {
        return instance.hasEncryptedMemberId();
      }
      /**
       * <pre>
       * 加密后的memberId
       * </pre>
       *
       * <code>optional string encryptedMemberId = 1;</code>
       */
      public java.lang.String getEncryptedMemberId() {
        return instance.getEncryptedMemberId();
      }
      /**
       * <pre>
       * 加密后的memberId
       * </pre>
       *
       * <code>optional string encryptedMemberId = 1;</code>
       */
      public com.google.protobuf.ByteString
          getEncryptedMemberIdBytes() {
        return instance.getEncryptedMemberIdBytes();
      }
      /**
       * <pre>
       * 加密后的memberId
       * </pre>
       *
       * <code>optional string encryptedMemberId = 1;</code>
       */
      public Builder setEncryptedMemberId(
          java.lang.String value) {
        copyOnWrite();
        instance.setEncryptedMemberId(value);
        return this;
      }
      /**
       * <pre>
       * 加密后的memberId
       * </pre>
       *
       * <code>optional string encryptedMemberId = 1;</code>
       */
      public Builder clearEncryptedMemberId() {
        copyOnWrite();
        instance.clearEncryptedMemberId();
        return this;
      }
      /**
       * <pre>
       * 加密后的memberId
       * </pre>
       *
       * <code>optional string encryptedMemberId = 1;</code>
       */
      public Builder setEncryptedMemberIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setEncryptedMemberIdBytes(value);
        return this;
      }

      /**
       * <pre>
       *  基础URL
       * </pre>
       *
       * <code>optional string baseUrl = 2;</code>
       */
      public boolean hasBaseUrl() {
        return instance.hasBaseUrl();
      }
      /**
       * <pre>
       *  基础URL
       * </pre>
       *
       * <code>optional string baseUrl = 2;</code>
       */
      public java.lang.String getBaseUrl() {
        return instance.getBaseUrl();
      }
      /**
       * <pre>
       *  基础URL
       * </pre>
       *
       * <code>optional string baseUrl = 2;</code>
       */
      public com.google.protobuf.ByteString
          getBaseUrlBytes() {
        return instance.getBaseUrlBytes();
      }
      /**
       * <pre>
       *  基础URL
       * </pre>
       *
       * <code>optional string baseUrl = 2;</code>
       */
      public Builder setBaseUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setBaseUrl(value);
        return this;
      }
      /**
       * <pre>
       *  基础URL
       * </pre>
       *
       * <code>optional string baseUrl = 2;</code>
       */
      public Builder clearBaseUrl() {
        copyOnWrite();
        instance.clearBaseUrl();
        return this;
      }
      /**
       * <pre>
       *  基础URL
       * </pre>
       *
       * <code>optional string baseUrl = 2;</code>
       */
      public Builder setBaseUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setBaseUrlBytes(value);
        return this;
      }

      /**
       * <pre>
       *  摘要列表URL
       * </pre>
       *
       * <code>optional string summaryListUrl = 3;</code>
       */
      public boolean hasSummaryListUrl() {
        return instance.hasSummaryListUrl();
      }
      /**
       * <pre>
       *  摘要列表URL
       * </pre>
       *
       * <code>optional string summaryListUrl = 3;</code>
       */
      public java.lang.String getSummaryListUrl() {
        return instance.getSummaryListUrl();
      }
      /**
       * <pre>
       *  摘要列表URL
       * </pre>
       *
       * <code>optional string summaryListUrl = 3;</code>
       */
      public com.google.protobuf.ByteString
          getSummaryListUrlBytes() {
        return instance.getSummaryListUrlBytes();
      }
      /**
       * <pre>
       *  摘要列表URL
       * </pre>
       *
       * <code>optional string summaryListUrl = 3;</code>
       */
      public Builder setSummaryListUrl(
          java.lang.String value) {
        copyOnWrite();
        instance.setSummaryListUrl(value);
        return this;
      }
      /**
       * <pre>
       *  摘要列表URL
       * </pre>
       *
       * <code>optional string summaryListUrl = 3;</code>
       */
      public Builder clearSummaryListUrl() {
        copyOnWrite();
        instance.clearSummaryListUrl();
        return this;
      }
      /**
       * <pre>
       *  摘要列表URL
       * </pre>
       *
       * <code>optional string summaryListUrl = 3;</code>
       */
      public Builder setSummaryListUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setSummaryListUrlBytes(value);
        return this;
      }

      /**
       * <pre>
       * member id
       * </pre>
       *
       * <code>optional uint32 memberId = 4;</code>
       */
      public boolean hasMemberId() {
        return instance.hasMemberId();
      }
      /**
       * <pre>
       * member id
       * </pre>
       *
       * <code>optional uint32 memberId = 4;</code>
       */
      public int getMemberId() {
        return instance.getMemberId();
      }
      /**
       * <pre>
       * member id
       * </pre>
       *
       * <code>optional uint32 memberId = 4;</code>
       */
      public Builder setMemberId(int value) {
        copyOnWrite();
        instance.setMemberId(value);
        return this;
      }
      /**
       * <pre>
       * member id
       * </pre>
       *
       * <code>optional uint32 memberId = 4;</code>
       */
      public Builder clearMemberId() {
        copyOnWrite();
        instance.clearMemberId();
        return this;
      }

      /**
       * <pre>
       * 语言
       * </pre>
       *
       * <code>optional string accept_language = 5;</code>
       */
      public boolean hasAcceptLanguage() {
        return instance.hasAcceptLanguage();
      }
      /**
       * <pre>
       * 语言
       * </pre>
       *
       * <code>optional string accept_language = 5;</code>
       */
      public java.lang.String getAcceptLanguage() {
        return instance.getAcceptLanguage();
      }
      /**
       * <pre>
       * 语言
       * </pre>
       *
       * <code>optional string accept_language = 5;</code>
       */
      public com.google.protobuf.ByteString
          getAcceptLanguageBytes() {
        return instance.getAcceptLanguageBytes();
      }
      /**
       * <pre>
       * 语言
       * </pre>
       *
       * <code>optional string accept_language = 5;</code>
       */
      public Builder setAcceptLanguage(
          java.lang.String value) {
        copyOnWrite();
        instance.setAcceptLanguage(value);
        return this;
      }
      /**
       * <pre>
       * 语言
       * </pre>
       *
       * <code>optional string accept_language = 5;</code>
       */
      public Builder clearAcceptLanguage() {
        copyOnWrite();
        instance.clearAcceptLanguage();
        return this;
      }
      /**
       * <pre>
       * 语言
       * </pre>
       *
       * <code>optional string accept_language = 5;</code>
       */
      public Builder setAcceptLanguageBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAcceptLanguageBytes(value);
        return this;
      }

      /**
       * <pre>
       * 时区
       * </pre>
       *
       * <code>optional string timezone = 6;</code>
       */
      public boolean hasTimezone() {
        return instance.hasTimezone();
      }
      /**
       * <pre>
       * 时区
       * </pre>
       *
       * <code>optional string timezone = 6;</code>
       */
      public java.lang.String getTimezone() {
        return instance.getTimezone();
      }
      /**
       * <pre>
       * 时区
       * </pre>
       *
       * <code>optional string timezone = 6;</code>
       */
      public com.google.protobuf.ByteString
          getTimezoneBytes() {
        return instance.getTimezoneBytes();
      }
      /**
       * <pre>
       * 时区
       * </pre>
       *
       * <code>optional string timezone = 6;</code>
       */
      public Builder setTimezone(
          java.lang.String value) {
        copyOnWrite();
        instance.setTimezone(value);
        return this;
      }
      /**
       * <pre>
       * 时区
       * </pre>
       *
       * <code>optional string timezone = 6;</code>
       */
      public Builder clearTimezone() {
        copyOnWrite();
        instance.clearTimezone();
        return this;
      }
      /**
       * <pre>
       * 时区
       * </pre>
       *
       * <code>optional string timezone = 6;</code>
       */
      public Builder setTimezoneBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimezoneBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wifi_url_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "encryptedMemberId_",
              "baseUrl_",
              "summaryListUrl_",
              "memberId_",
              "acceptLanguage_",
              "timezone_",
            };
            java.lang.String info =
                "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1008" +
                "\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u100b\u0003\u0005\u1008\u0004" +
                "\u0006\u1008\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wifi_url_message> parser = PARSER;
          if (parser == null) {
            synchronized (wifi_url_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<wifi_url_message>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return (byte) 1;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final wifi_url_message DEFAULT_INSTANCE;
    static {
      wifi_url_message defaultInstance = new wifi_url_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        wifi_url_message.class, defaultInstance);
    }

    public static wifi_url_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<wifi_url_message> PARSER;

    public static com.google.protobuf.Parser<wifi_url_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface wifi_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 对应模块的子类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     */
    boolean hasServiceType();
    /**
     * <pre>
     * 对应模块的子类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     */
    Common.service_type_index getServiceType();

    /**
     * <pre>
     * wifi操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    boolean hasWifiOperateType();
    /**
     * <pre>
     * wifi操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    WIFI_OPERATE_TYPE getWifiOperateType();

    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    java.util.List<wifi_data_message> 
        getWifiDataMsgList();
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    wifi_data_message getWifiDataMsg(int index);
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    int getWifiDataMsgCount();

    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    java.util.List<wifi_sync_message> 
        getWifiSyncStatesList();
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    wifi_sync_message getWifiSyncStates(int index);
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    int getWifiSyncStatesCount();

    /**
     * <pre>
     * wifi url 信息
     * </pre>
     *
     * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
     */
    boolean hasWifiUrlMsg();
    /**
     * <pre>
     * wifi url 信息
     * </pre>
     *
     * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
     */
    wifi_url_message getWifiUrlMsg();

    /**
     * <pre>
     * 设备的cpu uuid
     * </pre>
     *
     * <code>optional string cpu_uuid = 6;</code>
     */
    boolean hasCpuUuid();
    /**
     * <pre>
     * 设备的cpu uuid
     * </pre>
     *
     * <code>optional string cpu_uuid = 6;</code>
     */
    java.lang.String getCpuUuid();
    /**
     * <pre>
     * 设备的cpu uuid
     * </pre>
     *
     * <code>optional string cpu_uuid = 6;</code>
     */
    com.google.protobuf.ByteString
        getCpuUuidBytes();
  }
  /**
   * Protobuf type {@code wifi_msg}
   */
  public  static final class wifi_msg extends
      com.google.protobuf.GeneratedMessageLite<
          wifi_msg, wifi_msg.Builder> implements
      wifi_msgOrBuilder {
    private wifi_msg() {
      serviceType_ = 5;
      wifiOperateType_ = 0;
      wifiDataMsg_ = emptyProtobufList();
      wifiSyncStates_ = emptyProtobufList();
      cpuUuid_ = "";
    }
    private int bitField0_;
    // 2 = not yet computed, 1 = initialized, 0 = not initialized
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * <pre>
     * 对应模块的子类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     */
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) == 0x00000001);
    }
    /**
     * <pre>
     * 对应模块的子类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     */
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_WIFI : result;
    }
    /**
     * <pre>
     * 对应模块的子类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * 对应模块的子类型
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 5;
    }

    public static final int WIFI_OPERATE_TYPE_FIELD_NUMBER = 2;
    private int wifiOperateType_;
    /**
     * <pre>
     * wifi操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    public boolean hasWifiOperateType() {
      return ((bitField0_ & 0x00000002) == 0x00000002);
    }
    /**
     * <pre>
     * wifi操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    public WIFI_OPERATE_TYPE getWifiOperateType() {
      WIFI_OPERATE_TYPE result = WIFI_OPERATE_TYPE.forNumber(wifiOperateType_);
      return result == null ? WIFI_OPERATE_TYPE.enum_WIFI_OPERATE_TYPE_NONE : result;
    }
    /**
     * <pre>
     * wifi操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    private void setWifiOperateType(WIFI_OPERATE_TYPE value) {
      wifiOperateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * wifi操作类型
     * </pre>
     *
     * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
     */
    private void clearWifiOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      wifiOperateType_ = 0;
    }

    public static final int WIFI_DATA_MSG_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<wifi_data_message> wifiDataMsg_;
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public java.util.List<wifi_data_message> getWifiDataMsgList() {
      return wifiDataMsg_;
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public java.util.List<? extends wifi_data_messageOrBuilder> 
        getWifiDataMsgOrBuilderList() {
      return wifiDataMsg_;
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public int getWifiDataMsgCount() {
      return wifiDataMsg_.size();
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public wifi_data_message getWifiDataMsg(int index) {
      return wifiDataMsg_.get(index);
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    public wifi_data_messageOrBuilder getWifiDataMsgOrBuilder(
        int index) {
      return wifiDataMsg_.get(index);
    }
    private void ensureWifiDataMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wifi_data_message> tmp = wifiDataMsg_;
      if (!tmp.isModifiable()) {
        wifiDataMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void setWifiDataMsg(
        int index, wifi_data_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureWifiDataMsgIsMutable();
      wifiDataMsg_.set(index, value);
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void addWifiDataMsg(wifi_data_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureWifiDataMsgIsMutable();
      wifiDataMsg_.add(value);
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void addWifiDataMsg(
        int index, wifi_data_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureWifiDataMsgIsMutable();
      wifiDataMsg_.add(index, value);
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void addAllWifiDataMsg(
        Iterable<? extends wifi_data_message> values) {
      ensureWifiDataMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, wifiDataMsg_);
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void clearWifiDataMsg() {
      wifiDataMsg_ = emptyProtobufList();
    }
    /**
     * <pre>
     * Wifi相关数据
     * </pre>
     *
     * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
     */
    private void removeWifiDataMsg(int index) {
      ensureWifiDataMsgIsMutable();
      wifiDataMsg_.remove(index);
    }

    public static final int WIFI_SYNC_STATES_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<wifi_sync_message> wifiSyncStates_;
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    public java.util.List<wifi_sync_message> getWifiSyncStatesList() {
      return wifiSyncStates_;
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    public java.util.List<? extends wifi_sync_messageOrBuilder> 
        getWifiSyncStatesOrBuilderList() {
      return wifiSyncStates_;
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    public int getWifiSyncStatesCount() {
      return wifiSyncStates_.size();
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    public wifi_sync_message getWifiSyncStates(int index) {
      return wifiSyncStates_.get(index);
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    public wifi_sync_messageOrBuilder getWifiSyncStatesOrBuilder(
        int index) {
      return wifiSyncStates_.get(index);
    }
    private void ensureWifiSyncStatesIsMutable() {
      com.google.protobuf.Internal.ProtobufList<wifi_sync_message> tmp = wifiSyncStates_;
      if (!tmp.isModifiable()) {
        wifiSyncStates_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    private void setWifiSyncStates(
        int index, wifi_sync_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureWifiSyncStatesIsMutable();
      wifiSyncStates_.set(index, value);
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    private void addWifiSyncStates(wifi_sync_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureWifiSyncStatesIsMutable();
      wifiSyncStates_.add(value);
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    private void addWifiSyncStates(
        int index, wifi_sync_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureWifiSyncStatesIsMutable();
      wifiSyncStates_.add(index, value);
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    private void addAllWifiSyncStates(
        Iterable<? extends wifi_sync_message> values) {
      ensureWifiSyncStatesIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, wifiSyncStates_);
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    private void clearWifiSyncStates() {
      wifiSyncStates_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 目前的同步标志位状态
     * </pre>
     *
     * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
     */
    private void removeWifiSyncStates(int index) {
      ensureWifiSyncStatesIsMutable();
      wifiSyncStates_.remove(index);
    }

    public static final int WIFI_URL_MSG_FIELD_NUMBER = 5;
    private wifi_url_message wifiUrlMsg_;
    /**
     * <pre>
     * wifi url 信息
     * </pre>
     *
     * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
     */
    public boolean hasWifiUrlMsg() {
      return ((bitField0_ & 0x00000004) == 0x00000004);
    }
    /**
     * <pre>
     * wifi url 信息
     * </pre>
     *
     * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
     */
    public wifi_url_message getWifiUrlMsg() {
      return wifiUrlMsg_ == null ? wifi_url_message.getDefaultInstance() : wifiUrlMsg_;
    }
    /**
     * <pre>
     * wifi url 信息
     * </pre>
     *
     * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
     */
    private void setWifiUrlMsg(wifi_url_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      wifiUrlMsg_ = value;
      bitField0_ |= 0x00000004;
    }
    private void mergeWifiUrlMsg(wifi_url_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      if (wifiUrlMsg_ != null &&
          wifiUrlMsg_ != wifi_url_message.getDefaultInstance()) {
        wifiUrlMsg_ =
          wifi_url_message.newBuilder(wifiUrlMsg_).mergeFrom(value).buildPartial();
      } else {
        wifiUrlMsg_ = value;
      }
      bitField0_ |= 0x00000004;
    }

    public static final int CPU_UUID_FIELD_NUMBER = 6;
    private java.lang.String cpuUuid_;
    /**
     * <pre>
     * 设备的cpu uuid
     * </pre>
     *
     * <code>optional string cpu_uuid = 6;</code>
     */
    public boolean hasCpuUuid() {
      return ((bitField0_ & 0x00000008) == 0x00000008);
    }
    /**
     * <pre>
     * 设备的cpu uuid
     * </pre>
     *
     * <code>optional string cpu_uuid = 6;</code>
     */
    public java.lang.String getCpuUuid() {
      return cpuUuid_;
    }
    /**
     * <pre>
     * 设备的cpu uuid
     * </pre>
     *
     * <code>optional string cpu_uuid = 6;</code>
     */
    public com.google.protobuf.ByteString
        getCpuUuidBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(cpuUuid_);
    }
    /**
     * <pre>
     * 设备的cpu uuid
     * </pre>
     *
     * <code>optional string cpu_uuid = 6;</code>
     */
    private void setCpuUuid(
        java.lang.String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  bitField0_ |= 0x00000008;
      cpuUuid_ = value;
    }
    /**
     * <pre>
     * 设备的cpu uuid
     * </pre>
     *
     * <code>optional string cpu_uuid = 6;</code>
     */
    private void clearCpuUuid() {
      bitField0_ = (bitField0_ & ~0x00000008);
      cpuUuid_ = getDefaultInstance().getCpuUuid();
    }
    /**
     * <pre>
     * 设备的cpu uuid
     * </pre>
     *
     * <code>optional string cpu_uuid = 6;</code>
     */
    private void setCpuUuidBytes(
        com.google.protobuf.ByteString value) {
      cpuUuid_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static wifi_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static wifi_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static wifi_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static wifi_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static wifi_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static wifi_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(wifi_msg prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code wifi_msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          wifi_msg, Builder> implements
        wifi_msgOrBuilder {
      // Construct using wifi_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      /**
       * <pre>
       * 对应模块的子类型
       * </pre>
       *
       * <code>required .service_type_index service_type = 1;</code>
       */
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <pre>
       * 对应模块的子类型
       * </pre>
       *
       * <code>required .service_type_index service_type = 1;</code>
       */
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <pre>
       * 对应模块的子类型
       * </pre>
       *
       * <code>required .service_type_index service_type = 1;</code>
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * <pre>
       * 对应模块的子类型
       * </pre>
       *
       * <code>required .service_type_index service_type = 1;</code>
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * <pre>
       * wifi操作类型
       * </pre>
       *
       * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
       */
      public boolean hasWifiOperateType() {
        return instance.hasWifiOperateType();
      }
      /**
       * <pre>
       * wifi操作类型
       * </pre>
       *
       * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
       */
      public WIFI_OPERATE_TYPE getWifiOperateType() {
        return instance.getWifiOperateType();
      }
      /**
       * <pre>
       * wifi操作类型
       * </pre>
       *
       * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
       */
      public Builder setWifiOperateType(WIFI_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setWifiOperateType(value);
        return this;
      }
      /**
       * <pre>
       * wifi操作类型
       * </pre>
       *
       * <code>required .WIFI_OPERATE_TYPE wifi_operate_type = 2;</code>
       */
      public Builder clearWifiOperateType() {
        copyOnWrite();
        instance.clearWifiOperateType();
        return this;
      }

      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public java.util.List<wifi_data_message> getWifiDataMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getWifiDataMsgList());
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public int getWifiDataMsgCount() {
        return instance.getWifiDataMsgCount();
      }/**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public wifi_data_message getWifiDataMsg(int index) {
        return instance.getWifiDataMsg(index);
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder setWifiDataMsg(
          int index, wifi_data_message value) {
        copyOnWrite();
        instance.setWifiDataMsg(index, value);
        return this;
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder setWifiDataMsg(
          int index, wifi_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setWifiDataMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addWifiDataMsg(wifi_data_message value) {
        copyOnWrite();
        instance.addWifiDataMsg(value);
        return this;
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addWifiDataMsg(
          int index, wifi_data_message value) {
        copyOnWrite();
        instance.addWifiDataMsg(index, value);
        return this;
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addWifiDataMsg(
          wifi_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addWifiDataMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addWifiDataMsg(
          int index, wifi_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addWifiDataMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder addAllWifiDataMsg(
          Iterable<? extends wifi_data_message> values) {
        copyOnWrite();
        instance.addAllWifiDataMsg(values);
        return this;
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder clearWifiDataMsg() {
        copyOnWrite();
        instance.clearWifiDataMsg();
        return this;
      }
      /**
       * <pre>
       * Wifi相关数据
       * </pre>
       *
       * <code>repeated .wifi_data_message wifi_data_msg = 3;</code>
       */
      public Builder removeWifiDataMsg(int index) {
        copyOnWrite();
        instance.removeWifiDataMsg(index);
        return this;
      }

      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public java.util.List<wifi_sync_message> getWifiSyncStatesList() {
        return java.util.Collections.unmodifiableList(
            instance.getWifiSyncStatesList());
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public int getWifiSyncStatesCount() {
        return instance.getWifiSyncStatesCount();
      }/**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public wifi_sync_message getWifiSyncStates(int index) {
        return instance.getWifiSyncStates(index);
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public Builder setWifiSyncStates(
          int index, wifi_sync_message value) {
        copyOnWrite();
        instance.setWifiSyncStates(index, value);
        return this;
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public Builder setWifiSyncStates(
          int index, wifi_sync_message.Builder builderForValue) {
        copyOnWrite();
        instance.setWifiSyncStates(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public Builder addWifiSyncStates(wifi_sync_message value) {
        copyOnWrite();
        instance.addWifiSyncStates(value);
        return this;
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public Builder addWifiSyncStates(
          int index, wifi_sync_message value) {
        copyOnWrite();
        instance.addWifiSyncStates(index, value);
        return this;
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public Builder addWifiSyncStates(
          wifi_sync_message.Builder builderForValue) {
        copyOnWrite();
        instance.addWifiSyncStates(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public Builder addWifiSyncStates(
          int index, wifi_sync_message.Builder builderForValue) {
        copyOnWrite();
        instance.addWifiSyncStates(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public Builder addAllWifiSyncStates(
          Iterable<? extends wifi_sync_message> values) {
        copyOnWrite();
        instance.addAllWifiSyncStates(values);
        return this;
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public Builder clearWifiSyncStates() {
        copyOnWrite();
        instance.clearWifiSyncStates();
        return this;
      }
      /**
       * <pre>
       * 目前的同步标志位状态
       * </pre>
       *
       * <code>repeated .wifi_sync_message wifi_sync_states = 4;</code>
       */
      public Builder removeWifiSyncStates(int index) {
        copyOnWrite();
        instance.removeWifiSyncStates(index);
        return this;
      }

      /**
       * <pre>
       * wifi url 信息
       * </pre>
       *
       * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
       */
      public boolean hasWifiUrlMsg() {
        return instance.hasWifiUrlMsg();
      }
      /**
       * <pre>
       * wifi url 信息
       * </pre>
       *
       * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
       */
      public wifi_url_message getWifiUrlMsg() {
        return instance.getWifiUrlMsg();
      }
      /**
       * <pre>
       * wifi url 信息
       * </pre>
       *
       * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
       */
      public Builder setWifiUrlMsg(wifi_url_message value) {
        copyOnWrite();
        instance.setWifiUrlMsg(value);
        return this;
        }
      /**
       * <pre>
       * wifi url 信息
       * </pre>
       *
       * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
       */
      public Builder setWifiUrlMsg(
          wifi_url_message.Builder builderForValue) {
        copyOnWrite();
        instance.setWifiUrlMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * wifi url 信息
       * </pre>
       *
       * <code>optional .wifi_url_message wifi_url_msg = 5;</code>
       */
      public Builder mergeWifiUrlMsg(wifi_url_message value) {
        copyOnWrite();
        instance.mergeWifiUrlMsg(value);
        return this;
      }

      /**
       * <pre>
       * 设备的cpu uuid
       * </pre>
       *
       * <code>optional string cpu_uuid = 6;</code>
       */
      public boolean hasCpuUuid() {
        return instance.hasCpuUuid();
      }
      /**
       * <pre>
       * 设备的cpu uuid
       * </pre>
       *
       * <code>optional string cpu_uuid = 6;</code>
       */
      public java.lang.String getCpuUuid() {
        return instance.getCpuUuid();
      }
      /**
       * <pre>
       * 设备的cpu uuid
       * </pre>
       *
       * <code>optional string cpu_uuid = 6;</code>
       */
      public com.google.protobuf.ByteString
          getCpuUuidBytes() {
        return instance.getCpuUuidBytes();
      }
      /**
       * <pre>
       * 设备的cpu uuid
       * </pre>
       *
       * <code>optional string cpu_uuid = 6;</code>
       */
      public Builder setCpuUuid(
          java.lang.String value) {
        copyOnWrite();
        instance.setCpuUuid(value);
        return this;
      }
      /**
       * <pre>
       * 设备的cpu uuid
       * </pre>
       *
       * <code>optional string cpu_uuid = 6;</code>
       */
      public Builder clearCpuUuid() {
        copyOnWrite();
        instance.clearCpuUuid();
        return this;
      }
      /**
       * <pre>
       * 设备的cpu uuid
       * </pre>
       *
       * <code>optional string cpu_uuid = 6;</code>
       */
      public Builder setCpuUuidBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCpuUuidBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new wifi_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "wifiOperateType_",
              WIFI_OPERATE_TYPE.internalGetVerifier(),
              "wifiDataMsg_",
              wifi_data_message.class,
              "wifiSyncStates_",
              wifi_sync_message.class,
              "wifiUrlMsg_",
              "cpuUuid_",
            };
            java.lang.String info =
                "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0002\u0002\u0001\u150c" +
                "\u0000\u0002\u150c\u0001\u0003\u001b\u0004\u001b\u0005\u1009\u0002\u0006\u1008" +
                "\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<wifi_msg> parser = PARSER;
          if (parser == null) {
            synchronized (wifi_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser = new DefaultInstanceBasedParser<wifi_msg>(
                    DEFAULT_INSTANCE);
                PARSER = parser;
              }
            }
          }
          return parser;
        }
        case GET_MEMOIZED_IS_INITIALIZED: {
          return memoizedIsInitialized;
        }
        case SET_MEMOIZED_IS_INITIALIZED: {
          memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final wifi_msg DEFAULT_INSTANCE;
    static {
      wifi_msg defaultInstance = new wifi_msg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        wifi_msg.class, defaultInstance);
    }

    public static wifi_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<wifi_msg> PARSER;

    public static com.google.protobuf.Parser<wifi_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
