package com.melnevel.blelib.bean;

@SuppressWarnings({"unchecked", "fallthrough"})
public final class RoutePlan {
  private RoutePlan() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * <pre>
   *ROUTE_PLAN_FILE_STATUS
   * </pre>
   */
  public enum ROUTE_PLAN_FILE_STATUS
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *文件状态无效
     * </pre>
     *
     * <code>enum_INVALID_STATUS = 0;</code>
     */
    enum_INVALID_STATUS(0),
    /**
     * <pre>
     *文件使用中
     * </pre>
     *
     * <code>enum_USED_STATUS = 1;</code>
     */
    enum_USED_STATUS(1),
    /**
     * <pre>
     *文件未使用（非在使用）
     * </pre>
     *
     * <code>enum_UNUSED_STATUS = 2;</code>
     */
    enum_UNUSED_STATUS(2),
    ;

    /**
     * <pre>
     *文件状态无效
     * </pre>
     *
     * <code>enum_INVALID_STATUS = 0;</code>
     */
    public static final int enum_INVALID_STATUS_VALUE = 0;
    /**
     * <pre>
     *文件使用中
     * </pre>
     *
     * <code>enum_USED_STATUS = 1;</code>
     */
    public static final int enum_USED_STATUS_VALUE = 1;
    /**
     * <pre>
     *文件未使用（非在使用）
     * </pre>
     *
     * <code>enum_UNUSED_STATUS = 2;</code>
     */
    public static final int enum_UNUSED_STATUS_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ROUTE_PLAN_FILE_STATUS valueOf(int value) {
      return forNumber(value);
    }

    public static ROUTE_PLAN_FILE_STATUS forNumber(int value) {
      switch (value) {
        case 0: return enum_INVALID_STATUS;
        case 1: return enum_USED_STATUS;
        case 2: return enum_UNUSED_STATUS;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_FILE_STATUS>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ROUTE_PLAN_FILE_STATUS> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_FILE_STATUS>() {
            @java.lang.Override
            public ROUTE_PLAN_FILE_STATUS findValueByNumber(int number) {
              return ROUTE_PLAN_FILE_STATUS.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ROUTE_PLAN_FILE_STATUSVerifier.INSTANCE;
    }

    private static final class ROUTE_PLAN_FILE_STATUSVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ROUTE_PLAN_FILE_STATUSVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ROUTE_PLAN_FILE_STATUS.forNumber(number) != null;
            }
          };

    private final int value;

    private ROUTE_PLAN_FILE_STATUS(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   *ROUTE_PLAN_FILE_TYPE
   * </pre>
   */
  public enum ROUTE_PLAN_FILE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *文件类型无效
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_INVALID = 0;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_INVALID(0),
    /**
     * <pre>
     *cnx格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_CNX = 1;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_CNX(1),
    /**
     * <pre>
     *gpx格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_GPX = 2;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_GPX(2),
    /**
     * <pre>
     *fit格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_FIT = 3;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_FIT(3),
    /**
     * <pre>
     *tcx格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_TCX = 4;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_TCX(4),
    /**
     * <pre>
     *xml格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_XML = 5;</code>
     */
    enum_ROUTE_PLAN_FILE_TYPE_XML(5),
    ;

    /**
     * <pre>
     *文件类型无效
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_INVALID = 0;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_INVALID_VALUE = 0;
    /**
     * <pre>
     *cnx格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_CNX = 1;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_CNX_VALUE = 1;
    /**
     * <pre>
     *gpx格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_GPX = 2;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_GPX_VALUE = 2;
    /**
     * <pre>
     *fit格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_FIT = 3;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_FIT_VALUE = 3;
    /**
     * <pre>
     *tcx格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_TCX = 4;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_TCX_VALUE = 4;
    /**
     * <pre>
     *xml格式
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_FILE_TYPE_XML = 5;</code>
     */
    public static final int enum_ROUTE_PLAN_FILE_TYPE_XML_VALUE = 5;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ROUTE_PLAN_FILE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static ROUTE_PLAN_FILE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_ROUTE_PLAN_FILE_TYPE_INVALID;
        case 1: return enum_ROUTE_PLAN_FILE_TYPE_CNX;
        case 2: return enum_ROUTE_PLAN_FILE_TYPE_GPX;
        case 3: return enum_ROUTE_PLAN_FILE_TYPE_FIT;
        case 4: return enum_ROUTE_PLAN_FILE_TYPE_TCX;
        case 5: return enum_ROUTE_PLAN_FILE_TYPE_XML;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_FILE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ROUTE_PLAN_FILE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_FILE_TYPE>() {
            @java.lang.Override
            public ROUTE_PLAN_FILE_TYPE findValueByNumber(int number) {
              return ROUTE_PLAN_FILE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ROUTE_PLAN_FILE_TYPEVerifier.INSTANCE;
    }

    private static final class ROUTE_PLAN_FILE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ROUTE_PLAN_FILE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ROUTE_PLAN_FILE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private ROUTE_PLAN_FILE_TYPE(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   *ROUTE_PLAN_OPERATE_TYPE
   * </pre>
   */
  public enum ROUTE_PLAN_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     *无操作
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_NONE = 0;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_NONE(0),
    /**
     * <pre>
     *获取文件列表
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET = 1;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET(1),
    /**
     * <pre>
     *发送列表
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND = 2;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND(2),
    /**
     * <pre>
     *文件删除
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL = 3;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL(3),
    /**
     * <pre>
     *文件发送
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND = 4;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND(4),
    /**
     * <pre>
     *文件使用/导航
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE = 5;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE(5),
    /**
     * <pre>
     *多个文件删除
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL = 6;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL(6),
    /**
     * <pre>
     *获取文件列表数量
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET = 7;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET(7),
    /**
     * <pre>
     *文件命名
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_RENAME = 8;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_RENAME(8),
    /**
     * <pre>
     *导航转向提示
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_TURN_PROMPT = 9;</code>
     */
    enum_ROUTE_PLAN_OPERATE_TYPE_TURN_PROMPT(9),
    ;

    /**
     * <pre>
     *无操作
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_NONE = 0;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_NONE_VALUE = 0;
    /**
     * <pre>
     *获取文件列表
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET = 1;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET_VALUE = 1;
    /**
     * <pre>
     *发送列表
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND = 2;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND_VALUE = 2;
    /**
     * <pre>
     *文件删除
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL = 3;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL_VALUE = 3;
    /**
     * <pre>
     *文件发送
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND = 4;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND_VALUE = 4;
    /**
     * <pre>
     *文件使用/导航
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE = 5;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE_VALUE = 5;
    /**
     * <pre>
     *多个文件删除
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL = 6;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL_VALUE = 6;
    /**
     * <pre>
     *获取文件列表数量
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET = 7;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET_VALUE = 7;
    /**
     * <pre>
     *文件命名
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_RENAME = 8;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_RENAME_VALUE = 8;
    /**
     * <pre>
     *导航转向提示
     * </pre>
     *
     * <code>enum_ROUTE_PLAN_OPERATE_TYPE_TURN_PROMPT = 9;</code>
     */
    public static final int enum_ROUTE_PLAN_OPERATE_TYPE_TURN_PROMPT_VALUE = 9;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ROUTE_PLAN_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static ROUTE_PLAN_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_ROUTE_PLAN_OPERATE_TYPE_NONE;
        case 1: return enum_ROUTE_PLAN_OPERATE_TYPE_LIST_GET;
        case 2: return enum_ROUTE_PLAN_OPERATE_TYPE_LIST_SEND;
        case 3: return enum_ROUTE_PLAN_OPERATE_TYPE_FILE_DEL;
        case 4: return enum_ROUTE_PLAN_OPERATE_TYPE_FILE_SEND;
        case 5: return enum_ROUTE_PLAN_OPERATE_TYPE_FILE_USE;
        case 6: return enum_ROUTE_PLAN_OPERATE_TYPE_FILES_DEL;
        case 7: return enum_ROUTE_PLAN_OPERATE_TYPE_LIST_NUM_GET;
        case 8: return enum_ROUTE_PLAN_OPERATE_TYPE_RENAME;
        case 9: return enum_ROUTE_PLAN_OPERATE_TYPE_TURN_PROMPT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ROUTE_PLAN_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ROUTE_PLAN_OPERATE_TYPE>() {
            @java.lang.Override
            public ROUTE_PLAN_OPERATE_TYPE findValueByNumber(int number) {
              return ROUTE_PLAN_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ROUTE_PLAN_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class ROUTE_PLAN_OPERATE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ROUTE_PLAN_OPERATE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ROUTE_PLAN_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private ROUTE_PLAN_OPERATE_TYPE(int value) {
      this.value = value;
    }

  }

  /**
   * <pre>
   *ROUTE_TURN_PROMPT
   * </pre>
   */
  public enum ROUTE_TURN_PROMPT
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <pre>
     * 左转环岛
     * </pre>
     *
     * <code>enumNAVI_TRUN_LEFT_ROUND = 0;</code>
     */
    enumNAVI_TRUN_LEFT_ROUND(0),
    /**
     * <pre>
     * 急左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_SHARPLY = 1;</code>
     */
    enumNAVI_TURN_LEFT_SHARPLY(1),
    /**
     * <pre>
     * 正常左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_NORMALLY = 2;</code>
     */
    enumNAVI_TURN_LEFT_NORMALLY(2),
    /**
     * <pre>
     * 小左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_FRONT = 3;</code>
     */
    enumNAVI_TURN_LEFT_FRONT(3),
    /**
     * <pre>
     * 小右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_FRONT = 4;</code>
     */
    enumNAVI_TURN_RIGHT_FRONT(4),
    /**
     * <pre>
     * 正常右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_NORMALLY = 5;</code>
     */
    enumNAVI_TURN_RIGHT_NORMALLY(5),
    /**
     * <pre>
     * 急右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_SHARPLY = 6;</code>
     */
    enumNAVI_TURN_RIGHT_SHARPLY(6),
    /**
     * <pre>
     * 右转环岛
     * </pre>
     *
     * <code>enumNAVI_TRUN_RIGHT_ROUND = 7;</code>
     */
    enumNAVI_TRUN_RIGHT_ROUND(7),
    /**
     * <pre>
     * 立即左转环岛
     * </pre>
     *
     * <code>enumNAVI_TRUN_LEFT_ROUND_AT_ONCE = 8;</code>
     */
    enumNAVI_TRUN_LEFT_ROUND_AT_ONCE(8),
    /**
     * <pre>
     * 立即左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_AT_ONCE = 9;</code>
     */
    enumNAVI_TURN_LEFT_AT_ONCE(9),
    /**
     * <pre>
     * 立即正常左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_NORMALLY_AT_ONCE = 10;</code>
     */
    enumNAVI_TURN_LEFT_NORMALLY_AT_ONCE(10),
    /**
     * <pre>
     * 立即小左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_FRONT_AT_ONCE = 11;</code>
     */
    enumNAVI_TURN_LEFT_FRONT_AT_ONCE(11),
    /**
     * <pre>
     * 立即小右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_FRONT_AT_ONCE = 12;</code>
     */
    enumNAVI_TURN_RIGHT_FRONT_AT_ONCE(12),
    /**
     * <pre>
     * 立即正常右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_NORMALLY_AT_ONCE = 13;</code>
     */
    enumNAVI_TURN_RIGHT_NORMALLY_AT_ONCE(13),
    /**
     * <pre>
     * 立即右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_AT_ONCE = 14;</code>
     */
    enumNAVI_TURN_RIGHT_AT_ONCE(14),
    /**
     * <pre>
     * 立即右转环岛
     * </pre>
     *
     * <code>enumNAVI_TRUN_RIGHT_ROUND_AT_ONCE = 15;</code>
     */
    enumNAVI_TRUN_RIGHT_ROUND_AT_ONCE(15),
    /**
     * <pre>
     * 盘山路
     * </pre>
     *
     * <code>enumNAVI_TRUN_WINDING = 16;</code>
     */
    enumNAVI_TRUN_WINDING(16),
    /**
     * <pre>
     * 开始导航
     * </pre>
     *
     * <code>enumNAVI_START_NAVIGATION = 17;</code>
     */
    enumNAVI_START_NAVIGATION(17),
    /**
     * <pre>
     * 偏航提醒
     * </pre>
     *
     * <code>enumNAVI_YAW = 18;</code>
     */
    enumNAVI_YAW(18),
    /**
     * <pre>
     * 偏航提醒，重新计算路线
     * </pre>
     *
     * <code>enumNAVI_YAW_ANT_RENAVI = 19;</code>
     */
    enumNAVI_YAW_ANT_RENAVI(19),
    /**
     * <pre>
     * 偏航后重新路线计算完成，成功找回路线
     * </pre>
     *
     * <code>enumNAVI_YAW_RECOVERY = 20;</code>
     */
    enumNAVI_YAW_RECOVERY(20),
    /**
     * <pre>
     * 导航结束
     * </pre>
     *
     * <code>enumNAVI_NAVIGATION_END = 21;</code>
     */
    enumNAVI_NAVIGATION_END(21),
    ;

    /**
     * <pre>
     * 左转环岛
     * </pre>
     *
     * <code>enumNAVI_TRUN_LEFT_ROUND = 0;</code>
     */
    public static final int enumNAVI_TRUN_LEFT_ROUND_VALUE = 0;
    /**
     * <pre>
     * 急左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_SHARPLY = 1;</code>
     */
    public static final int enumNAVI_TURN_LEFT_SHARPLY_VALUE = 1;
    /**
     * <pre>
     * 正常左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_NORMALLY = 2;</code>
     */
    public static final int enumNAVI_TURN_LEFT_NORMALLY_VALUE = 2;
    /**
     * <pre>
     * 小左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_FRONT = 3;</code>
     */
    public static final int enumNAVI_TURN_LEFT_FRONT_VALUE = 3;
    /**
     * <pre>
     * 小右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_FRONT = 4;</code>
     */
    public static final int enumNAVI_TURN_RIGHT_FRONT_VALUE = 4;
    /**
     * <pre>
     * 正常右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_NORMALLY = 5;</code>
     */
    public static final int enumNAVI_TURN_RIGHT_NORMALLY_VALUE = 5;
    /**
     * <pre>
     * 急右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_SHARPLY = 6;</code>
     */
    public static final int enumNAVI_TURN_RIGHT_SHARPLY_VALUE = 6;
    /**
     * <pre>
     * 右转环岛
     * </pre>
     *
     * <code>enumNAVI_TRUN_RIGHT_ROUND = 7;</code>
     */
    public static final int enumNAVI_TRUN_RIGHT_ROUND_VALUE = 7;
    /**
     * <pre>
     * 立即左转环岛
     * </pre>
     *
     * <code>enumNAVI_TRUN_LEFT_ROUND_AT_ONCE = 8;</code>
     */
    public static final int enumNAVI_TRUN_LEFT_ROUND_AT_ONCE_VALUE = 8;
    /**
     * <pre>
     * 立即左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_AT_ONCE = 9;</code>
     */
    public static final int enumNAVI_TURN_LEFT_AT_ONCE_VALUE = 9;
    /**
     * <pre>
     * 立即正常左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_NORMALLY_AT_ONCE = 10;</code>
     */
    public static final int enumNAVI_TURN_LEFT_NORMALLY_AT_ONCE_VALUE = 10;
    /**
     * <pre>
     * 立即小左转
     * </pre>
     *
     * <code>enumNAVI_TURN_LEFT_FRONT_AT_ONCE = 11;</code>
     */
    public static final int enumNAVI_TURN_LEFT_FRONT_AT_ONCE_VALUE = 11;
    /**
     * <pre>
     * 立即小右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_FRONT_AT_ONCE = 12;</code>
     */
    public static final int enumNAVI_TURN_RIGHT_FRONT_AT_ONCE_VALUE = 12;
    /**
     * <pre>
     * 立即正常右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_NORMALLY_AT_ONCE = 13;</code>
     */
    public static final int enumNAVI_TURN_RIGHT_NORMALLY_AT_ONCE_VALUE = 13;
    /**
     * <pre>
     * 立即右转
     * </pre>
     *
     * <code>enumNAVI_TURN_RIGHT_AT_ONCE = 14;</code>
     */
    public static final int enumNAVI_TURN_RIGHT_AT_ONCE_VALUE = 14;
    /**
     * <pre>
     * 立即右转环岛
     * </pre>
     *
     * <code>enumNAVI_TRUN_RIGHT_ROUND_AT_ONCE = 15;</code>
     */
    public static final int enumNAVI_TRUN_RIGHT_ROUND_AT_ONCE_VALUE = 15;
    /**
     * <pre>
     * 盘山路
     * </pre>
     *
     * <code>enumNAVI_TRUN_WINDING = 16;</code>
     */
    public static final int enumNAVI_TRUN_WINDING_VALUE = 16;
    /**
     * <pre>
     * 开始导航
     * </pre>
     *
     * <code>enumNAVI_START_NAVIGATION = 17;</code>
     */
    public static final int enumNAVI_START_NAVIGATION_VALUE = 17;
    /**
     * <pre>
     * 偏航提醒
     * </pre>
     *
     * <code>enumNAVI_YAW = 18;</code>
     */
    public static final int enumNAVI_YAW_VALUE = 18;
    /**
     * <pre>
     * 偏航提醒，重新计算路线
     * </pre>
     *
     * <code>enumNAVI_YAW_ANT_RENAVI = 19;</code>
     */
    public static final int enumNAVI_YAW_ANT_RENAVI_VALUE = 19;
    /**
     * <pre>
     * 偏航后重新路线计算完成，成功找回路线
     * </pre>
     *
     * <code>enumNAVI_YAW_RECOVERY = 20;</code>
     */
    public static final int enumNAVI_YAW_RECOVERY_VALUE = 20;
    /**
     * <pre>
     * 导航结束
     * </pre>
     *
     * <code>enumNAVI_NAVIGATION_END = 21;</code>
     */
    public static final int enumNAVI_NAVIGATION_END_VALUE = 21;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static ROUTE_TURN_PROMPT valueOf(int value) {
      return forNumber(value);
    }

    public static ROUTE_TURN_PROMPT forNumber(int value) {
      switch (value) {
        case 0: return enumNAVI_TRUN_LEFT_ROUND;
        case 1: return enumNAVI_TURN_LEFT_SHARPLY;
        case 2: return enumNAVI_TURN_LEFT_NORMALLY;
        case 3: return enumNAVI_TURN_LEFT_FRONT;
        case 4: return enumNAVI_TURN_RIGHT_FRONT;
        case 5: return enumNAVI_TURN_RIGHT_NORMALLY;
        case 6: return enumNAVI_TURN_RIGHT_SHARPLY;
        case 7: return enumNAVI_TRUN_RIGHT_ROUND;
        case 8: return enumNAVI_TRUN_LEFT_ROUND_AT_ONCE;
        case 9: return enumNAVI_TURN_LEFT_AT_ONCE;
        case 10: return enumNAVI_TURN_LEFT_NORMALLY_AT_ONCE;
        case 11: return enumNAVI_TURN_LEFT_FRONT_AT_ONCE;
        case 12: return enumNAVI_TURN_RIGHT_FRONT_AT_ONCE;
        case 13: return enumNAVI_TURN_RIGHT_NORMALLY_AT_ONCE;
        case 14: return enumNAVI_TURN_RIGHT_AT_ONCE;
        case 15: return enumNAVI_TRUN_RIGHT_ROUND_AT_ONCE;
        case 16: return enumNAVI_TRUN_WINDING;
        case 17: return enumNAVI_START_NAVIGATION;
        case 18: return enumNAVI_YAW;
        case 19: return enumNAVI_YAW_ANT_RENAVI;
        case 20: return enumNAVI_YAW_RECOVERY;
        case 21: return enumNAVI_NAVIGATION_END;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ROUTE_TURN_PROMPT>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        ROUTE_TURN_PROMPT> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ROUTE_TURN_PROMPT>() {
            @java.lang.Override
            public ROUTE_TURN_PROMPT findValueByNumber(int number) {
              return ROUTE_TURN_PROMPT.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return ROUTE_TURN_PROMPTVerifier.INSTANCE;
    }

    private static final class ROUTE_TURN_PROMPTVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new ROUTE_TURN_PROMPTVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return ROUTE_TURN_PROMPT.forNumber(number) != null;
            }
          };

    private final int value;

    private ROUTE_TURN_PROMPT(int value) {
      this.value = value;
    }

  }

  public interface route_plan_info_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *路书id
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     * @return Whether the id field is set.
     */
    boolean hasId();
    /**
     * <pre>
     *路书id
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     * @return The id.
     */
    int getId();

    /**
     * <pre>
     *ROUTE_PLAN_FILE_TYPE
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
     * @return Whether the fileType field is set.
     */
    boolean hasFileType();
    /**
     * <pre>
     *ROUTE_PLAN_FILE_TYPE
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
     * @return The fileType.
     */
    ROUTE_PLAN_FILE_TYPE getFileType();

    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     * @return Whether the name field is set.
     */
    boolean hasName();
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     * @return The name.
     */
    java.lang.String getName();
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     * @return The bytes for name.
     */
    com.google.protobuf.ByteString
        getNameBytes();

    /**
     * <pre>
     *总长度
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     * @return Whether the totalDistance field is set.
     */
    boolean hasTotalDistance();
    /**
     * <pre>
     *总长度
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     * @return The totalDistance.
     */
    int getTotalDistance();

    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     * @return Whether the longitudeStart field is set.
     */
    boolean hasLongitudeStart();
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     * @return The longitudeStart.
     */
    double getLongitudeStart();

    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     * @return Whether the latitudeStart field is set.
     */
    boolean hasLatitudeStart();
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     * @return The latitudeStart.
     */
    double getLatitudeStart();

    /**
     * <pre>
     *ROUTE_PLAN_FILE_STATUS
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
     * @return Whether the status field is set.
     */
    boolean hasStatus();
    /**
     * <pre>
     *ROUTE_PLAN_FILE_STATUS
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
     * @return The status.
     */
    ROUTE_PLAN_FILE_STATUS getStatus();
  }
  /**
   * <pre>
   **
   * @brief 路书文件信息
   * 
   * </pre>
   *
   * Protobuf type {@code route_plan_info_message}
   */
  public  static final class route_plan_info_message extends
      com.google.protobuf.GeneratedMessageLite<
          route_plan_info_message, route_plan_info_message.Builder> implements
      route_plan_info_messageOrBuilder {
    private route_plan_info_message() {
      name_ = "";
    }
    private int bitField0_;
    public static final int ID_FIELD_NUMBER = 1;
    private int id_;
    /**
     * <pre>
     *路书id
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     * @return Whether the id field is set.
     */
    @java.lang.Override
    public boolean hasId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *路书id
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     * @return The id.
     */
    @java.lang.Override
    public int getId() {
      return id_;
    }
    /**
     * <pre>
     *路书id
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     * @param value The id to set.
     */
    private void setId(int value) {
      bitField0_ |= 0x00000001;
      id_ = value;
    }
    /**
     * <pre>
     *路书id
     * </pre>
     *
     * <code>optional uint32 id = 1;</code>
     */
    private void clearId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      id_ = 0;
    }

    public static final int FILE_TYPE_FIELD_NUMBER = 2;
    private int fileType_;
    /**
     * <pre>
     *ROUTE_PLAN_FILE_TYPE
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
     * @return Whether the fileType field is set.
     */
    @java.lang.Override
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *ROUTE_PLAN_FILE_TYPE
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
     * @return The fileType.
     */
    @java.lang.Override
    public ROUTE_PLAN_FILE_TYPE getFileType() {
      ROUTE_PLAN_FILE_TYPE result = ROUTE_PLAN_FILE_TYPE.forNumber(fileType_);
      return result == null ? ROUTE_PLAN_FILE_TYPE.enum_ROUTE_PLAN_FILE_TYPE_INVALID : result;
    }
    /**
     * <pre>
     *ROUTE_PLAN_FILE_TYPE
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
     * @param value The fileType to set.
     */
    private void setFileType(ROUTE_PLAN_FILE_TYPE value) {
      fileType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     *ROUTE_PLAN_FILE_TYPE
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
     */
    private void clearFileType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fileType_ = 0;
    }

    public static final int NAME_FIELD_NUMBER = 3;
    private java.lang.String name_;
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     * @return Whether the name field is set.
     */
    @java.lang.Override
    public boolean hasName() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
      return name_;
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     * @param value The name to set.
     */
    private void setName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      name_ = value;
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     */
    private void clearName() {
      bitField0_ = (bitField0_ & ~0x00000004);
      name_ = getDefaultInstance().getName();
    }
    /**
     * <pre>
     *文件名
     * </pre>
     *
     * <code>optional string name = 3;</code>
     * @param value The bytes for name to set.
     */
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      name_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int TOTAL_DISTANCE_FIELD_NUMBER = 4;
    private int totalDistance_;
    /**
     * <pre>
     *总长度
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     * @return Whether the totalDistance field is set.
     */
    @java.lang.Override
    public boolean hasTotalDistance() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     *总长度
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     * @return The totalDistance.
     */
    @java.lang.Override
    public int getTotalDistance() {
      return totalDistance_;
    }
    /**
     * <pre>
     *总长度
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     * @param value The totalDistance to set.
     */
    private void setTotalDistance(int value) {
      bitField0_ |= 0x00000008;
      totalDistance_ = value;
    }
    /**
     * <pre>
     *总长度
     * </pre>
     *
     * <code>optional uint32 total_distance = 4;</code>
     */
    private void clearTotalDistance() {
      bitField0_ = (bitField0_ & ~0x00000008);
      totalDistance_ = 0;
    }

    public static final int LONGITUDE_START_FIELD_NUMBER = 5;
    private double longitudeStart_;
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     * @return Whether the longitudeStart field is set.
     */
    @java.lang.Override
    public boolean hasLongitudeStart() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     * @return The longitudeStart.
     */
    @java.lang.Override
    public double getLongitudeStart() {
      return longitudeStart_;
    }
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     * @param value The longitudeStart to set.
     */
    private void setLongitudeStart(double value) {
      bitField0_ |= 0x00000010;
      longitudeStart_ = value;
    }
    /**
     * <pre>
     *起点经度
     * </pre>
     *
     * <code>optional double longitude_start = 5;</code>
     */
    private void clearLongitudeStart() {
      bitField0_ = (bitField0_ & ~0x00000010);
      longitudeStart_ = 0D;
    }

    public static final int LATITUDE_START_FIELD_NUMBER = 6;
    private double latitudeStart_;
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     * @return Whether the latitudeStart field is set.
     */
    @java.lang.Override
    public boolean hasLatitudeStart() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     * @return The latitudeStart.
     */
    @java.lang.Override
    public double getLatitudeStart() {
      return latitudeStart_;
    }
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     * @param value The latitudeStart to set.
     */
    private void setLatitudeStart(double value) {
      bitField0_ |= 0x00000020;
      latitudeStart_ = value;
    }
    /**
     * <pre>
     *起点纬度
     * </pre>
     *
     * <code>optional double latitude_start = 6;</code>
     */
    private void clearLatitudeStart() {
      bitField0_ = (bitField0_ & ~0x00000020);
      latitudeStart_ = 0D;
    }

    public static final int STATUS_FIELD_NUMBER = 7;
    private int status_;
    /**
     * <pre>
     *ROUTE_PLAN_FILE_STATUS
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
     * @return Whether the status field is set.
     */
    @java.lang.Override
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     *ROUTE_PLAN_FILE_STATUS
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
     * @return The status.
     */
    @java.lang.Override
    public ROUTE_PLAN_FILE_STATUS getStatus() {
      ROUTE_PLAN_FILE_STATUS result = ROUTE_PLAN_FILE_STATUS.forNumber(status_);
      return result == null ? ROUTE_PLAN_FILE_STATUS.enum_INVALID_STATUS : result;
    }
    /**
     * <pre>
     *ROUTE_PLAN_FILE_STATUS
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
     * @param value The status to set.
     */
    private void setStatus(ROUTE_PLAN_FILE_STATUS value) {
      status_ = value.getNumber();
      bitField0_ |= 0x00000040;
    }
    /**
     * <pre>
     *ROUTE_PLAN_FILE_STATUS
     * </pre>
     *
     * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
     */
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000040);
      status_ = 0;
    }

    public static route_plan_info_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_info_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_info_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_info_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_info_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_info_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_info_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static route_plan_info_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static route_plan_info_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static route_plan_info_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static route_plan_info_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static route_plan_info_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(route_plan_info_message prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     **
     * @brief 路书文件信息
     * 
     * </pre>
     *
     * Protobuf type {@code route_plan_info_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          route_plan_info_message, Builder> implements
        route_plan_info_messageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *路书id
       * </pre>
       *
       * <code>optional uint32 id = 1;</code>
       * @return Whether the id field is set.
       */
      @java.lang.Override
      public boolean hasId() {
        return instance.hasId();
      }
      /**
       * <pre>
       *路书id
       * </pre>
       *
       * <code>optional uint32 id = 1;</code>
       * @return The id.
       */
      @java.lang.Override
      public int getId() {
        return instance.getId();
      }
      /**
       * <pre>
       *路书id
       * </pre>
       *
       * <code>optional uint32 id = 1;</code>
       * @param value The id to set.
       * @return This builder for chaining.
       */
      public Builder setId(int value) {
        copyOnWrite();
        instance.setId(value);
        return this;
      }
      /**
       * <pre>
       *路书id
       * </pre>
       *
       * <code>optional uint32 id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearId() {
        copyOnWrite();
        instance.clearId();
        return this;
      }

      /**
       * <pre>
       *ROUTE_PLAN_FILE_TYPE
       * </pre>
       *
       * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
       * @return Whether the fileType field is set.
       */
      @java.lang.Override
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      /**
       * <pre>
       *ROUTE_PLAN_FILE_TYPE
       * </pre>
       *
       * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
       * @return The fileType.
       */
      @java.lang.Override
      public ROUTE_PLAN_FILE_TYPE getFileType() {
        return instance.getFileType();
      }
      /**
       * <pre>
       *ROUTE_PLAN_FILE_TYPE
       * </pre>
       *
       * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
       * @param value The fileType to set.
       * @return This builder for chaining.
       */
      public Builder setFileType(ROUTE_PLAN_FILE_TYPE value) {
        copyOnWrite();
        instance.setFileType(value);
        return this;
      }
      /**
       * <pre>
       *ROUTE_PLAN_FILE_TYPE
       * </pre>
       *
       * <code>optional ROUTE_PLAN_FILE_TYPE file_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }

      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       * @return Whether the name field is set.
       */
      @java.lang.Override
      public boolean hasName() {
        return instance.hasName();
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       * @return The name.
       */
      @java.lang.Override
      public java.lang.String getName() {
        return instance.getName();
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       * @return The bytes for name.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNameBytes() {
        return instance.getNameBytes();
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       * @param value The name to set.
       * @return This builder for chaining.
       */
      public Builder setName(
          java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      /**
       * <pre>
       *文件名
       * </pre>
       *
       * <code>optional string name = 3;</code>
       * @param value The bytes for name to set.
       * @return This builder for chaining.
       */
      public Builder setNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      /**
       * <pre>
       *总长度
       * </pre>
       *
       * <code>optional uint32 total_distance = 4;</code>
       * @return Whether the totalDistance field is set.
       */
      @java.lang.Override
      public boolean hasTotalDistance() {
        return instance.hasTotalDistance();
      }
      /**
       * <pre>
       *总长度
       * </pre>
       *
       * <code>optional uint32 total_distance = 4;</code>
       * @return The totalDistance.
       */
      @java.lang.Override
      public int getTotalDistance() {
        return instance.getTotalDistance();
      }
      /**
       * <pre>
       *总长度
       * </pre>
       *
       * <code>optional uint32 total_distance = 4;</code>
       * @param value The totalDistance to set.
       * @return This builder for chaining.
       */
      public Builder setTotalDistance(int value) {
        copyOnWrite();
        instance.setTotalDistance(value);
        return this;
      }
      /**
       * <pre>
       *总长度
       * </pre>
       *
       * <code>optional uint32 total_distance = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTotalDistance() {
        copyOnWrite();
        instance.clearTotalDistance();
        return this;
      }

      /**
       * <pre>
       *起点经度
       * </pre>
       *
       * <code>optional double longitude_start = 5;</code>
       * @return Whether the longitudeStart field is set.
       */
      @java.lang.Override
      public boolean hasLongitudeStart() {
        return instance.hasLongitudeStart();
      }
      /**
       * <pre>
       *起点经度
       * </pre>
       *
       * <code>optional double longitude_start = 5;</code>
       * @return The longitudeStart.
       */
      @java.lang.Override
      public double getLongitudeStart() {
        return instance.getLongitudeStart();
      }
      /**
       * <pre>
       *起点经度
       * </pre>
       *
       * <code>optional double longitude_start = 5;</code>
       * @param value The longitudeStart to set.
       * @return This builder for chaining.
       */
      public Builder setLongitudeStart(double value) {
        copyOnWrite();
        instance.setLongitudeStart(value);
        return this;
      }
      /**
       * <pre>
       *起点经度
       * </pre>
       *
       * <code>optional double longitude_start = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearLongitudeStart() {
        copyOnWrite();
        instance.clearLongitudeStart();
        return this;
      }

      /**
       * <pre>
       *起点纬度
       * </pre>
       *
       * <code>optional double latitude_start = 6;</code>
       * @return Whether the latitudeStart field is set.
       */
      @java.lang.Override
      public boolean hasLatitudeStart() {
        return instance.hasLatitudeStart();
      }
      /**
       * <pre>
       *起点纬度
       * </pre>
       *
       * <code>optional double latitude_start = 6;</code>
       * @return The latitudeStart.
       */
      @java.lang.Override
      public double getLatitudeStart() {
        return instance.getLatitudeStart();
      }
      /**
       * <pre>
       *起点纬度
       * </pre>
       *
       * <code>optional double latitude_start = 6;</code>
       * @param value The latitudeStart to set.
       * @return This builder for chaining.
       */
      public Builder setLatitudeStart(double value) {
        copyOnWrite();
        instance.setLatitudeStart(value);
        return this;
      }
      /**
       * <pre>
       *起点纬度
       * </pre>
       *
       * <code>optional double latitude_start = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearLatitudeStart() {
        copyOnWrite();
        instance.clearLatitudeStart();
        return this;
      }

      /**
       * <pre>
       *ROUTE_PLAN_FILE_STATUS
       * </pre>
       *
       * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
       * @return Whether the status field is set.
       */
      @java.lang.Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      /**
       * <pre>
       *ROUTE_PLAN_FILE_STATUS
       * </pre>
       *
       * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
       * @return The status.
       */
      @java.lang.Override
      public ROUTE_PLAN_FILE_STATUS getStatus() {
        return instance.getStatus();
      }
      /**
       * <pre>
       *ROUTE_PLAN_FILE_STATUS
       * </pre>
       *
       * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(ROUTE_PLAN_FILE_STATUS value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <pre>
       *ROUTE_PLAN_FILE_STATUS
       * </pre>
       *
       * <code>optional ROUTE_PLAN_FILE_STATUS status = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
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
          return new route_plan_info_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "id_",
              "fileType_",
              ROUTE_PLAN_FILE_TYPE.internalGetVerifier(),
              "name_",
              "totalDistance_",
              "longitudeStart_",
              "latitudeStart_",
              "status_",
              ROUTE_PLAN_FILE_STATUS.internalGetVerifier(),
            };
            java.lang.String info =
                "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100c" +
                "\u0001\u0003\u1008\u0002\u0004\u100b\u0003\u0005\u1000\u0004\u0006\u1000\u0005\u0007\u100c" +
                "\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<route_plan_info_message> parser = PARSER;
          if (parser == null) {
            synchronized (route_plan_info_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<route_plan_info_message>(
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


    private static final route_plan_info_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new route_plan_info_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        route_plan_info_message.class, DEFAULT_INSTANCE);
    }

    public static route_plan_info_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<route_plan_info_message> PARSER;

    public static com.google.protobuf.Parser<route_plan_info_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface route_plan_data_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     *service_type_index
     * </pre>
     *
     * <code>required Common.service_type_index service_type = 1;</code>
     * @return Whether the serviceType field is set.
     */
    boolean hasServiceType();
    /**
     * <pre>
     *service_type_index
     * </pre>
     *
     * <code>required Common.service_type_index service_type = 1;</code>
     * @return The serviceType.
     */
    Common.service_type_index getServiceType();

    /**
     * <pre>
     *ROUTE_PLAN_OPERATE_TYPE
     * </pre>
     *
     * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
     * @return Whether the routePlanOperateType field is set.
     */
    boolean hasRoutePlanOperateType();
    /**
     * <pre>
     *ROUTE_PLAN_OPERATE_TYPE
     * </pre>
     *
     * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
     * @return The routePlanOperateType.
     */
    ROUTE_PLAN_OPERATE_TYPE getRoutePlanOperateType();

    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @return A list containing the lineId.
     */
    java.util.List<java.lang.String>
        getLineIdList();
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @return The count of lineId.
     */
    int getLineIdCount();
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @param index The index of the element to return.
     * @return The lineId at the given index.
     */
    java.lang.String getLineId(int index);
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the lineId at the given index.
     */
    com.google.protobuf.ByteString
        getLineIdBytes(int index);

    /**
     * <pre>
     *路书文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     * @return Whether the fileContent field is set.
     */
    boolean hasFileContent();
    /**
     * <pre>
     *路书文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     * @return The fileContent.
     */
    com.google.protobuf.ByteString getFileContent();

    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    java.util.List<route_plan_info_message> 
        getRoutePlanInfoMsgList();
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    route_plan_info_message getRoutePlanInfoMsg(int index);
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    int getRoutePlanInfoMsgCount();

    /**
     * <pre>
     *文件列表查询，请求格式
     * </pre>
     *
     * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
     * @return Whether the routeListGetMsg field is set.
     */
    boolean hasRouteListGetMsg();
    /**
     * <pre>
     *文件列表查询，请求格式
     * </pre>
     *
     * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
     * @return The routeListGetMsg.
     */
    Common.file_list_get_message getRouteListGetMsg();
  }
  /**
   * <pre>
   *
   * @brief 路书消息
   * 
   * </pre>
   *
   * Protobuf type {@code route_plan_data_msg}
   */
  public  static final class route_plan_data_msg extends
      com.google.protobuf.GeneratedMessageLite<
          route_plan_data_msg, route_plan_data_msg.Builder> implements
      route_plan_data_msgOrBuilder {
    private route_plan_data_msg() {
      serviceType_ = 7;
      lineId_ = emptyProtobufList();
      fileContent_ = com.google.protobuf.ByteString.EMPTY;
      routePlanInfoMsg_ = emptyProtobufList();
    }
    private int bitField0_;
    // 2 = not yet checked, 1 = initialized, 0 = missing required fields
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * <pre>
     *service_type_index
     * </pre>
     *
     * <code>required Common.service_type_index service_type = 1;</code>
     * @return Whether the serviceType field is set.
     */
    @java.lang.Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     *service_type_index
     * </pre>
     *
     * <code>required Common.service_type_index service_type = 1;</code>
     * @return The serviceType.
     */
    @java.lang.Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_PLAN : result;
    }
    /**
     * <pre>
     *service_type_index
     * </pre>
     *
     * <code>required Common.service_type_index service_type = 1;</code>
     * @param value The serviceType to set.
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     *service_type_index
     * </pre>
     *
     * <code>required Common.service_type_index service_type = 1;</code>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 7;
    }

    public static final int ROUTE_PLAN_OPERATE_TYPE_FIELD_NUMBER = 2;
    private int routePlanOperateType_;
    /**
     * <pre>
     *ROUTE_PLAN_OPERATE_TYPE
     * </pre>
     *
     * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
     * @return Whether the routePlanOperateType field is set.
     */
    @java.lang.Override
    public boolean hasRoutePlanOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     *ROUTE_PLAN_OPERATE_TYPE
     * </pre>
     *
     * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
     * @return The routePlanOperateType.
     */
    @java.lang.Override
    public ROUTE_PLAN_OPERATE_TYPE getRoutePlanOperateType() {
      ROUTE_PLAN_OPERATE_TYPE result = ROUTE_PLAN_OPERATE_TYPE.forNumber(routePlanOperateType_);
      return result == null ? ROUTE_PLAN_OPERATE_TYPE.enum_ROUTE_PLAN_OPERATE_TYPE_NONE : result;
    }
    /**
     * <pre>
     *ROUTE_PLAN_OPERATE_TYPE
     * </pre>
     *
     * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
     * @param value The routePlanOperateType to set.
     */
    private void setRoutePlanOperateType(ROUTE_PLAN_OPERATE_TYPE value) {
      routePlanOperateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     *ROUTE_PLAN_OPERATE_TYPE
     * </pre>
     *
     * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
     */
    private void clearRoutePlanOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      routePlanOperateType_ = 0;
    }

    public static final int LINE_ID_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<java.lang.String> lineId_;
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @return A list containing the lineId.
     */
    @java.lang.Override
    public java.util.List<java.lang.String>
        getLineIdList() {
      return lineId_;
    }
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @return The count of lineId.
     */
    @java.lang.Override
    public int getLineIdCount() {
      return lineId_.size();
    }
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @param index The index of the element to return.
     * @return The lineId at the given index.
     */
    @java.lang.Override
    public java.lang.String getLineId(int index) {
      return lineId_.get(index);
    }
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @param index The index of the value to return.
     * @return The bytes of the lineId at the given index.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getLineIdBytes(int index) {
      return com.google.protobuf.ByteString.copyFromUtf8(
          lineId_.get(index));
    }
    private void ensureLineIdIsMutable() {
      com.google.protobuf.Internal.ProtobufList<java.lang.String> tmp = lineId_;
      if (!tmp.isModifiable()) {
        lineId_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @param index The index to set the value at.
     * @param value The lineId to set.
     */
    private void setLineId(
        int index, java.lang.String value) {
      value.getClass();
  ensureLineIdIsMutable();
      lineId_.set(index, value);
    }
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @param value The lineId to add.
     */
    private void addLineId(
        java.lang.String value) {
      value.getClass();
  ensureLineIdIsMutable();
      lineId_.add(value);
    }
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @param values The lineId to add.
     */
    private void addAllLineId(
        Iterable<java.lang.String> values) {
      ensureLineIdIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, lineId_);
    }
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     */
    private void clearLineId() {
      lineId_ = emptyProtobufList();
    }
    /**
     * <pre>
     *文件线路id，一个file id
     * </pre>
     *
     * <code>repeated string line_id = 3;</code>
     * @param value The bytes of the lineId to add.
     */
    private void addLineIdBytes(
        com.google.protobuf.ByteString value) {
      ensureLineIdIsMutable();
      lineId_.add(value.toStringUtf8());
    }

    public static final int FILE_CONTENT_FIELD_NUMBER = 4;
    private com.google.protobuf.ByteString fileContent_;
    /**
     * <pre>
     *路书文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     * @return Whether the fileContent field is set.
     */
    @java.lang.Override
    public boolean hasFileContent() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     *路书文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     * @return The fileContent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getFileContent() {
      return fileContent_;
    }
    /**
     * <pre>
     *路书文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     * @param value The fileContent to set.
     */
    private void setFileContent(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      fileContent_ = value;
    }
    /**
     * <pre>
     *路书文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 4;</code>
     */
    private void clearFileContent() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileContent_ = getDefaultInstance().getFileContent();
    }

    public static final int ROUTE_PLAN_INFO_MSG_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<route_plan_info_message> routePlanInfoMsg_;
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    @java.lang.Override
    public java.util.List<route_plan_info_message> getRoutePlanInfoMsgList() {
      return routePlanInfoMsg_;
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    public java.util.List<? extends route_plan_info_messageOrBuilder> 
        getRoutePlanInfoMsgOrBuilderList() {
      return routePlanInfoMsg_;
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    @java.lang.Override
    public int getRoutePlanInfoMsgCount() {
      return routePlanInfoMsg_.size();
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    @java.lang.Override
    public route_plan_info_message getRoutePlanInfoMsg(int index) {
      return routePlanInfoMsg_.get(index);
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    public route_plan_info_messageOrBuilder getRoutePlanInfoMsgOrBuilder(
        int index) {
      return routePlanInfoMsg_.get(index);
    }
    private void ensureRoutePlanInfoMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<route_plan_info_message> tmp = routePlanInfoMsg_;
      if (!tmp.isModifiable()) {
        routePlanInfoMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void setRoutePlanInfoMsg(
        int index, route_plan_info_message value) {
      value.getClass();
  ensureRoutePlanInfoMsgIsMutable();
      routePlanInfoMsg_.set(index, value);
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void addRoutePlanInfoMsg(route_plan_info_message value) {
      value.getClass();
  ensureRoutePlanInfoMsgIsMutable();
      routePlanInfoMsg_.add(value);
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void addRoutePlanInfoMsg(
        int index, route_plan_info_message value) {
      value.getClass();
  ensureRoutePlanInfoMsgIsMutable();
      routePlanInfoMsg_.add(index, value);
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void addAllRoutePlanInfoMsg(
        Iterable<? extends route_plan_info_message> values) {
      ensureRoutePlanInfoMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, routePlanInfoMsg_);
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void clearRoutePlanInfoMsg() {
      routePlanInfoMsg_ = emptyProtobufList();
    }
    /**
     * <pre>
     *文件信息
     * </pre>
     *
     * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
     */
    private void removeRoutePlanInfoMsg(int index) {
      ensureRoutePlanInfoMsgIsMutable();
      routePlanInfoMsg_.remove(index);
    }

    public static final int ROUTE_LIST_GET_MSG_FIELD_NUMBER = 12;
    private Common.file_list_get_message routeListGetMsg_;
    /**
     * <pre>
     *文件列表查询，请求格式
     * </pre>
     *
     * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
     * @return Whether the routeListGetMsg field is set.
     */
    @java.lang.Override
    public boolean hasRouteListGetMsg() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     *文件列表查询，请求格式
     * </pre>
     *
     * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
     * @return The routeListGetMsg.
     */
    @java.lang.Override
    public Common.file_list_get_message getRouteListGetMsg() {
      return routeListGetMsg_ == null ? Common.file_list_get_message.getDefaultInstance() : routeListGetMsg_;
    }
    /**
     * <pre>
     *文件列表查询，请求格式
     * </pre>
     *
     * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
     */
    private void setRouteListGetMsg(Common.file_list_get_message value) {
      value.getClass();
  routeListGetMsg_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     *文件列表查询，请求格式
     * </pre>
     *
     * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
     */
    private void clearRouteListGetMsg() {  routeListGetMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }
    /**
     * <pre>
     *文件列表查询，请求格式
     * </pre>
     *
     * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
     */
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeRouteListGetMsg(Common.file_list_get_message value) {
      value.getClass();
  if (routeListGetMsg_ != null &&
        routeListGetMsg_ != Common.file_list_get_message.getDefaultInstance()) {
      routeListGetMsg_ =
        Common.file_list_get_message.newBuilder(routeListGetMsg_).mergeFrom(value).buildPartial();
    } else {
      routeListGetMsg_ = value;
    }
    bitField0_ |= 0x00000008;
    }

    public static route_plan_data_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_data_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_data_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_data_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_data_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static route_plan_data_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static route_plan_data_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static route_plan_data_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static route_plan_data_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static route_plan_data_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static route_plan_data_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static route_plan_data_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(route_plan_data_msg prototype) {
      return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *
     * @brief 路书消息
     * 
     * </pre>
     *
     * Protobuf type {@code route_plan_data_msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          route_plan_data_msg, Builder> implements
        route_plan_data_msgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       *service_type_index
       * </pre>
       *
       * <code>required Common.service_type_index service_type = 1;</code>
       * @return Whether the serviceType field is set.
       */
      @java.lang.Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <pre>
       *service_type_index
       * </pre>
       *
       * <code>required Common.service_type_index service_type = 1;</code>
       * @return The serviceType.
       */
      @java.lang.Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <pre>
       *service_type_index
       * </pre>
       *
       * <code>required Common.service_type_index service_type = 1;</code>
       * @param value The serviceType to set.
       * @return This builder for chaining.
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * <pre>
       *service_type_index
       * </pre>
       *
       * <code>required Common.service_type_index service_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * <pre>
       *ROUTE_PLAN_OPERATE_TYPE
       * </pre>
       *
       * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
       * @return Whether the routePlanOperateType field is set.
       */
      @java.lang.Override
      public boolean hasRoutePlanOperateType() {
        return instance.hasRoutePlanOperateType();
      }
      /**
       * <pre>
       *ROUTE_PLAN_OPERATE_TYPE
       * </pre>
       *
       * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
       * @return The routePlanOperateType.
       */
      @java.lang.Override
      public ROUTE_PLAN_OPERATE_TYPE getRoutePlanOperateType() {
        return instance.getRoutePlanOperateType();
      }
      /**
       * <pre>
       *ROUTE_PLAN_OPERATE_TYPE
       * </pre>
       *
       * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
       * @param value The routePlanOperateType to set.
       * @return This builder for chaining.
       */
      public Builder setRoutePlanOperateType(ROUTE_PLAN_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setRoutePlanOperateType(value);
        return this;
      }
      /**
       * <pre>
       *ROUTE_PLAN_OPERATE_TYPE
       * </pre>
       *
       * <code>required ROUTE_PLAN_OPERATE_TYPE route_plan_operate_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearRoutePlanOperateType() {
        copyOnWrite();
        instance.clearRoutePlanOperateType();
        return this;
      }

      /**
       * <pre>
       *文件线路id，一个file id
       * </pre>
       *
       * <code>repeated string line_id = 3;</code>
       * @return A list containing the lineId.
       */
      @java.lang.Override
      public java.util.List<java.lang.String>
          getLineIdList() {
        return java.util.Collections.unmodifiableList(
            instance.getLineIdList());
      }
      /**
       * <pre>
       *文件线路id，一个file id
       * </pre>
       *
       * <code>repeated string line_id = 3;</code>
       * @return The count of lineId.
       */
      @java.lang.Override
      public int getLineIdCount() {
        return instance.getLineIdCount();
      }
      /**
       * <pre>
       *文件线路id，一个file id
       * </pre>
       *
       * <code>repeated string line_id = 3;</code>
       * @param index The index of the element to return.
       * @return The lineId at the given index.
       */
      @java.lang.Override
      public java.lang.String getLineId(int index) {
        return instance.getLineId(index);
      }
      /**
       * <pre>
       *文件线路id，一个file id
       * </pre>
       *
       * <code>repeated string line_id = 3;</code>
       * @param index The index of the value to return.
       * @return The bytes of the lineId at the given index.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getLineIdBytes(int index) {
        return instance.getLineIdBytes(index);
      }
      /**
       * <pre>
       *文件线路id，一个file id
       * </pre>
       *
       * <code>repeated string line_id = 3;</code>
       * @param index The index to set the value at.
       * @param value The lineId to set.
       * @return This builder for chaining.
       */
      public Builder setLineId(
          int index, java.lang.String value) {
        copyOnWrite();
        instance.setLineId(index, value);
        return this;
      }
      /**
       * <pre>
       *文件线路id，一个file id
       * </pre>
       *
       * <code>repeated string line_id = 3;</code>
       * @param value The lineId to add.
       * @return This builder for chaining.
       */
      public Builder addLineId(
          java.lang.String value) {
        copyOnWrite();
        instance.addLineId(value);
        return this;
      }
      /**
       * <pre>
       *文件线路id，一个file id
       * </pre>
       *
       * <code>repeated string line_id = 3;</code>
       * @param values The lineId to add.
       * @return This builder for chaining.
       */
      public Builder addAllLineId(
          Iterable<java.lang.String> values) {
        copyOnWrite();
        instance.addAllLineId(values);
        return this;
      }
      /**
       * <pre>
       *文件线路id，一个file id
       * </pre>
       *
       * <code>repeated string line_id = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearLineId() {
        copyOnWrite();
        instance.clearLineId();
        return this;
      }
      /**
       * <pre>
       *文件线路id，一个file id
       * </pre>
       *
       * <code>repeated string line_id = 3;</code>
       * @param value The bytes of the lineId to add.
       * @return This builder for chaining.
       */
      public Builder addLineIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.addLineIdBytes(value);
        return this;
      }

      /**
       * <pre>
       *路书文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 4;</code>
       * @return Whether the fileContent field is set.
       */
      @java.lang.Override
      public boolean hasFileContent() {
        return instance.hasFileContent();
      }
      /**
       * <pre>
       *路书文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 4;</code>
       * @return The fileContent.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getFileContent() {
        return instance.getFileContent();
      }
      /**
       * <pre>
       *路书文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 4;</code>
       * @param value The fileContent to set.
       * @return This builder for chaining.
       */
      public Builder setFileContent(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileContent(value);
        return this;
      }
      /**
       * <pre>
       *路书文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileContent() {
        copyOnWrite();
        instance.clearFileContent();
        return this;
      }

      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      @java.lang.Override
      public java.util.List<route_plan_info_message> getRoutePlanInfoMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getRoutePlanInfoMsgList());
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      @java.lang.Override
      public int getRoutePlanInfoMsgCount() {
        return instance.getRoutePlanInfoMsgCount();
      }/**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      @java.lang.Override
      public route_plan_info_message getRoutePlanInfoMsg(int index) {
        return instance.getRoutePlanInfoMsg(index);
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder setRoutePlanInfoMsg(
          int index, route_plan_info_message value) {
        copyOnWrite();
        instance.setRoutePlanInfoMsg(index, value);
        return this;
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder setRoutePlanInfoMsg(
          int index, route_plan_info_message.Builder builderForValue) {
        copyOnWrite();
        instance.setRoutePlanInfoMsg(index,
          builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addRoutePlanInfoMsg(route_plan_info_message value) {
        copyOnWrite();
        instance.addRoutePlanInfoMsg(value);
        return this;
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addRoutePlanInfoMsg(
          int index, route_plan_info_message value) {
        copyOnWrite();
        instance.addRoutePlanInfoMsg(index, value);
        return this;
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addRoutePlanInfoMsg(
          route_plan_info_message.Builder builderForValue) {
        copyOnWrite();
        instance.addRoutePlanInfoMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addRoutePlanInfoMsg(
          int index, route_plan_info_message.Builder builderForValue) {
        copyOnWrite();
        instance.addRoutePlanInfoMsg(index,
          builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder addAllRoutePlanInfoMsg(
          Iterable<? extends route_plan_info_message> values) {
        copyOnWrite();
        instance.addAllRoutePlanInfoMsg(values);
        return this;
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder clearRoutePlanInfoMsg() {
        copyOnWrite();
        instance.clearRoutePlanInfoMsg();
        return this;
      }
      /**
       * <pre>
       *文件信息
       * </pre>
       *
       * <code>repeated route_plan_info_message route_plan_info_msg = 5;</code>
       */
      public Builder removeRoutePlanInfoMsg(int index) {
        copyOnWrite();
        instance.removeRoutePlanInfoMsg(index);
        return this;
      }

      /**
       * <pre>
       *文件列表查询，请求格式
       * </pre>
       *
       * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
       * @return Whether the routeListGetMsg field is set.
       */
      @java.lang.Override
      public boolean hasRouteListGetMsg() {
        return instance.hasRouteListGetMsg();
      }
      /**
       * <pre>
       *文件列表查询，请求格式
       * </pre>
       *
       * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
       * @return The routeListGetMsg.
       */
      @java.lang.Override
      public Common.file_list_get_message getRouteListGetMsg() {
        return instance.getRouteListGetMsg();
      }
      /**
       * <pre>
       *文件列表查询，请求格式
       * </pre>
       *
       * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
       */
      public Builder setRouteListGetMsg(Common.file_list_get_message value) {
        copyOnWrite();
        instance.setRouteListGetMsg(value);
        return this;
        }
      /**
       * <pre>
       *文件列表查询，请求格式
       * </pre>
       *
       * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
       */
      public Builder setRouteListGetMsg(
          Common.file_list_get_message.Builder builderForValue) {
        copyOnWrite();
        instance.setRouteListGetMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       *文件列表查询，请求格式
       * </pre>
       *
       * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
       */
      public Builder mergeRouteListGetMsg(Common.file_list_get_message value) {
        copyOnWrite();
        instance.mergeRouteListGetMsg(value);
        return this;
      }
      /**
       * <pre>
       *文件列表查询，请求格式
       * </pre>
       *
       * <code>optional Common.file_list_get_message route_list_get_msg = 12;</code>
       */
      public Builder clearRouteListGetMsg() {  copyOnWrite();
        instance.clearRouteListGetMsg();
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
          return new route_plan_data_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "routePlanOperateType_",
              ROUTE_PLAN_OPERATE_TYPE.internalGetVerifier(),
              "lineId_",
              "fileContent_",
              "routePlanInfoMsg_",
              route_plan_info_message.class,
              "routeListGetMsg_",
            };
            java.lang.String info =
                "\u0001\u0006\u0000\u0001\u0001\f\u0006\u0000\u0002\u0002\u0001\u150c\u0000\u0002\u150c\u0001" +
                "\u0003\u001a\u0004\u100a\u0002\u0005\u001b\f\u1009\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<route_plan_data_msg> parser = PARSER;
          if (parser == null) {
            synchronized (route_plan_data_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<route_plan_data_msg>(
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


    private static final route_plan_data_msg DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new route_plan_data_msg();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        route_plan_data_msg.class, DEFAULT_INSTANCE);
    }

    public static route_plan_data_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<route_plan_data_msg> PARSER;

    public static com.google.protobuf.Parser<route_plan_data_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

}
