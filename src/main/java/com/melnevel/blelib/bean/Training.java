package com.melnevel.blelib.bean;

public final class Training {
  private Training() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf enum {@code TRAINING_FILE_TYPE}
   */
  public enum TRAINING_FILE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_TRAINING_FILE_TYPE_INVALIDE = 0;</code>
     */
    enum_TRAINING_FILE_TYPE_INVALIDE(0),
    /**
     * <code>enum_TRAINING_FILE_TYPE_JSON = 1;</code>
     */
    enum_TRAINING_FILE_TYPE_JSON(1),
    /**
     * <code>enum_TRAINING_FILE_TYPE_XML = 2;</code>
     */
    enum_TRAINING_FILE_TYPE_XML(2),
    /**
     * <code>enum_TRAINING_FILE_TYPE_FIT = 3;</code>
     */
    enum_TRAINING_FILE_TYPE_FIT(3),
    /**
     * <code>enum_TRAINING_FILE_TYPE_CSV = 4;</code>
     */
    enum_TRAINING_FILE_TYPE_CSV(4),
    /**
     * <code>enum_TRAINING_FILE_TYPE_GPX = 5;</code>
     */
    enum_TRAINING_FILE_TYPE_GPX(5),
    /**
     * <code>enum_TRAINING_FILE_TYPE_GZ = 6;</code>
     */
    enum_TRAINING_FILE_TYPE_GZ(6),
    /**
     * <code>enum_TRAINING_FILE_TYPE_HRM = 7;</code>
     */
    enum_TRAINING_FILE_TYPE_HRM(7),
    /**
     * <code>enum_TRAINING_FILE_TYPE_HST = 8;</code>
     */
    enum_TRAINING_FILE_TYPE_HST(8),
    /**
     * <code>enum_TRAINING_FILE_TYPE_PWPB = 9;</code>
     */
    enum_TRAINING_FILE_TYPE_PWPB(9),
    /**
     * <code>enum_TRAINING_FILE_TYPE_PWX = 10;</code>
     */
    enum_TRAINING_FILE_TYPE_PWX(10),
    /**
     * <code>enum_TRAINING_FILE_TYPE_SDF = 11;</code>
     */
    enum_TRAINING_FILE_TYPE_SDF(11),
    /**
     * <code>enum_TRAINING_FILE_TYPE_SRM = 12;</code>
     */
    enum_TRAINING_FILE_TYPE_SRM(12),
    /**
     * <code>enum_TRAINING_FILE_TYPE_TCX = 13;</code>
     */
    enum_TRAINING_FILE_TYPE_TCX(13),
    /**
     * <code>enum_TRAINING_FILE_TYPE_TXT = 14;</code>
     */
    enum_TRAINING_FILE_TYPE_TXT(14),
    /**
     * <code>enum_TRAINING_FILE_TYPE_WKO = 15;</code>
     */
    enum_TRAINING_FILE_TYPE_WKO(15),
    /**
     * <code>enum_TRAINING_FILE_TYPE_XLSX = 16;</code>
     */
    enum_TRAINING_FILE_TYPE_XLSX(16),
    /**
     * <pre>
     *user define file type
     * </pre>
     *
     * <code>enum_TRAINING_FILE_TYPE_CUSTOM = 254;</code>
     */
    enum_TRAINING_FILE_TYPE_CUSTOM(254),
    ;

    /**
     * <code>enum_TRAINING_FILE_TYPE_INVALIDE = 0;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_INVALIDE_VALUE = 0;
    /**
     * <code>enum_TRAINING_FILE_TYPE_JSON = 1;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_JSON_VALUE = 1;
    /**
     * <code>enum_TRAINING_FILE_TYPE_XML = 2;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_XML_VALUE = 2;
    /**
     * <code>enum_TRAINING_FILE_TYPE_FIT = 3;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_FIT_VALUE = 3;
    /**
     * <code>enum_TRAINING_FILE_TYPE_CSV = 4;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_CSV_VALUE = 4;
    /**
     * <code>enum_TRAINING_FILE_TYPE_GPX = 5;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_GPX_VALUE = 5;
    /**
     * <code>enum_TRAINING_FILE_TYPE_GZ = 6;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_GZ_VALUE = 6;
    /**
     * <code>enum_TRAINING_FILE_TYPE_HRM = 7;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_HRM_VALUE = 7;
    /**
     * <code>enum_TRAINING_FILE_TYPE_HST = 8;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_HST_VALUE = 8;
    /**
     * <code>enum_TRAINING_FILE_TYPE_PWPB = 9;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_PWPB_VALUE = 9;
    /**
     * <code>enum_TRAINING_FILE_TYPE_PWX = 10;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_PWX_VALUE = 10;
    /**
     * <code>enum_TRAINING_FILE_TYPE_SDF = 11;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_SDF_VALUE = 11;
    /**
     * <code>enum_TRAINING_FILE_TYPE_SRM = 12;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_SRM_VALUE = 12;
    /**
     * <code>enum_TRAINING_FILE_TYPE_TCX = 13;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_TCX_VALUE = 13;
    /**
     * <code>enum_TRAINING_FILE_TYPE_TXT = 14;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_TXT_VALUE = 14;
    /**
     * <code>enum_TRAINING_FILE_TYPE_WKO = 15;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_WKO_VALUE = 15;
    /**
     * <code>enum_TRAINING_FILE_TYPE_XLSX = 16;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_XLSX_VALUE = 16;
    /**
     * <pre>
     *user define file type
     * </pre>
     *
     * <code>enum_TRAINING_FILE_TYPE_CUSTOM = 254;</code>
     */
    public static final int enum_TRAINING_FILE_TYPE_CUSTOM_VALUE = 254;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TRAINING_FILE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TRAINING_FILE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_FILE_TYPE_INVALIDE;
        case 1: return enum_TRAINING_FILE_TYPE_JSON;
        case 2: return enum_TRAINING_FILE_TYPE_XML;
        case 3: return enum_TRAINING_FILE_TYPE_FIT;
        case 4: return enum_TRAINING_FILE_TYPE_CSV;
        case 5: return enum_TRAINING_FILE_TYPE_GPX;
        case 6: return enum_TRAINING_FILE_TYPE_GZ;
        case 7: return enum_TRAINING_FILE_TYPE_HRM;
        case 8: return enum_TRAINING_FILE_TYPE_HST;
        case 9: return enum_TRAINING_FILE_TYPE_PWPB;
        case 10: return enum_TRAINING_FILE_TYPE_PWX;
        case 11: return enum_TRAINING_FILE_TYPE_SDF;
        case 12: return enum_TRAINING_FILE_TYPE_SRM;
        case 13: return enum_TRAINING_FILE_TYPE_TCX;
        case 14: return enum_TRAINING_FILE_TYPE_TXT;
        case 15: return enum_TRAINING_FILE_TYPE_WKO;
        case 16: return enum_TRAINING_FILE_TYPE_XLSX;
        case 254: return enum_TRAINING_FILE_TYPE_CUSTOM;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_FILE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_FILE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_FILE_TYPE>() {
            public TRAINING_FILE_TYPE findValueByNumber(int number) {
              return TRAINING_FILE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_FILE_TYPEVerifier.INSTANCE;
    }

    private static final class TRAINING_FILE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_FILE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return TRAINING_FILE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_FILE_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:TRAINING_FILE_TYPE)
  }

  /**
   * <pre>
   **训练数据类型
   * </pre>
   *
   * Protobuf enum {@code TRAINING_OBJECT}
   */
  public enum TRAINING_OBJECT
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_TRAINING_OBJECT_INVALID = 0;</code>
     */
    enum_TRAINING_OBJECT_INVALID(0),
    /**
     * <code>enum_TRAINING_OBJECT_TIME = 1;</code>
     */
    enum_TRAINING_OBJECT_TIME(1),
    /**
     * <code>enum_TRAINING_OBJECT_DISTANCE = 2;</code>
     */
    enum_TRAINING_OBJECT_DISTANCE(2),
    /**
     * <code>enum_TRAINING_OBJECT_SPD = 3;</code>
     */
    enum_TRAINING_OBJECT_SPD(3),
    /**
     * <code>enum_TRAINING_OBJECT_CALORIE = 4;</code>
     */
    enum_TRAINING_OBJECT_CALORIE(4),
    /**
     * <code>enum_TRAINING_OBJECT_CLIMB = 5;</code>
     */
    enum_TRAINING_OBJECT_CLIMB(5),
    /**
     * <code>enum_TRAINING_OBJECT_PWR = 6;</code>
     */
    enum_TRAINING_OBJECT_PWR(6),
    /**
     * <code>enum_TRAINING_OBJECT_PWR_ZONE = 7;</code>
     */
    enum_TRAINING_OBJECT_PWR_ZONE(7),
    /**
     * <code>enum_TRAINING_OBJECT_HRM = 8;</code>
     */
    enum_TRAINING_OBJECT_HRM(8),
    /**
     * <code>enum_TRAINING_OBJECT_HRM_ZONE = 9;</code>
     */
    enum_TRAINING_OBJECT_HRM_ZONE(9),
    /**
     * <code>enum_TRAINING_OBJECT_CUSTOM = 254;</code>
     */
    enum_TRAINING_OBJECT_CUSTOM(254),
    ;

    /**
     * <code>enum_TRAINING_OBJECT_INVALID = 0;</code>
     */
    public static final int enum_TRAINING_OBJECT_INVALID_VALUE = 0;
    /**
     * <code>enum_TRAINING_OBJECT_TIME = 1;</code>
     */
    public static final int enum_TRAINING_OBJECT_TIME_VALUE = 1;
    /**
     * <code>enum_TRAINING_OBJECT_DISTANCE = 2;</code>
     */
    public static final int enum_TRAINING_OBJECT_DISTANCE_VALUE = 2;
    /**
     * <code>enum_TRAINING_OBJECT_SPD = 3;</code>
     */
    public static final int enum_TRAINING_OBJECT_SPD_VALUE = 3;
    /**
     * <code>enum_TRAINING_OBJECT_CALORIE = 4;</code>
     */
    public static final int enum_TRAINING_OBJECT_CALORIE_VALUE = 4;
    /**
     * <code>enum_TRAINING_OBJECT_CLIMB = 5;</code>
     */
    public static final int enum_TRAINING_OBJECT_CLIMB_VALUE = 5;
    /**
     * <code>enum_TRAINING_OBJECT_PWR = 6;</code>
     */
    public static final int enum_TRAINING_OBJECT_PWR_VALUE = 6;
    /**
     * <code>enum_TRAINING_OBJECT_PWR_ZONE = 7;</code>
     */
    public static final int enum_TRAINING_OBJECT_PWR_ZONE_VALUE = 7;
    /**
     * <code>enum_TRAINING_OBJECT_HRM = 8;</code>
     */
    public static final int enum_TRAINING_OBJECT_HRM_VALUE = 8;
    /**
     * <code>enum_TRAINING_OBJECT_HRM_ZONE = 9;</code>
     */
    public static final int enum_TRAINING_OBJECT_HRM_ZONE_VALUE = 9;
    /**
     * <code>enum_TRAINING_OBJECT_CUSTOM = 254;</code>
     */
    public static final int enum_TRAINING_OBJECT_CUSTOM_VALUE = 254;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TRAINING_OBJECT valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TRAINING_OBJECT forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_OBJECT_INVALID;
        case 1: return enum_TRAINING_OBJECT_TIME;
        case 2: return enum_TRAINING_OBJECT_DISTANCE;
        case 3: return enum_TRAINING_OBJECT_SPD;
        case 4: return enum_TRAINING_OBJECT_CALORIE;
        case 5: return enum_TRAINING_OBJECT_CLIMB;
        case 6: return enum_TRAINING_OBJECT_PWR;
        case 7: return enum_TRAINING_OBJECT_PWR_ZONE;
        case 8: return enum_TRAINING_OBJECT_HRM;
        case 9: return enum_TRAINING_OBJECT_HRM_ZONE;
        case 254: return enum_TRAINING_OBJECT_CUSTOM;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_OBJECT>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_OBJECT> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_OBJECT>() {
            public TRAINING_OBJECT findValueByNumber(int number) {
              return TRAINING_OBJECT.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_OBJECTVerifier.INSTANCE;
    }

    private static final class TRAINING_OBJECTVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_OBJECTVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return TRAINING_OBJECT.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_OBJECT(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:TRAINING_OBJECT)
  }

  /**
   * <pre>
   **训练模块子命令号
   * </pre>
   *
   * Protobuf enum {@code TRAINING_SUB_OPERATE_TYPE}
   */
  public enum TRAINING_SUB_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE = 0;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE(0),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_USE = 1;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_SET_USE(1),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME = 2;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME(2),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND = 3;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND(3),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO = 17;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO(17),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST = 18;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST(18),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM = 19;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM(19),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE = 33;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE(33),
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE = 49;</code>
     */
    enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE(49),
    ;

    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE = 0;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE_VALUE = 0;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_USE = 1;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_SET_USE_VALUE = 1;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME = 2;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME_VALUE = 2;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND = 3;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND_VALUE = 3;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO = 17;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO_VALUE = 17;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST = 18;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_VALUE = 18;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM = 19;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM_VALUE = 19;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE = 33;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE_VALUE = 33;
    /**
     * <code>enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE = 49;</code>
     */
    public static final int enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE_VALUE = 49;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TRAINING_SUB_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TRAINING_SUB_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE;
        case 1: return enum_TRAINING_SUB_OPERATE_TYPE_SET_USE;
        case 2: return enum_TRAINING_SUB_OPERATE_TYPE_SET_NAME;
        case 3: return enum_TRAINING_SUB_OPERATE_TYPE_SET_REMIND;
        case 17: return enum_TRAINING_SUB_OPERATE_TYPE_GET_MODULE_INFO;
        case 18: return enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST;
        case 19: return enum_TRAINING_SUB_OPERATE_TYPE_GET_LIST_NUM;
        case 33: return enum_TRAINING_SUB_OPERATE_TYPE_ADD_FILE;
        case 49: return enum_TRAINING_SUB_OPERATE_TYPE_DEL_FILE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_SUB_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_SUB_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_SUB_OPERATE_TYPE>() {
            public TRAINING_SUB_OPERATE_TYPE findValueByNumber(int number) {
              return TRAINING_SUB_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_SUB_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class TRAINING_SUB_OPERATE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_SUB_OPERATE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return TRAINING_SUB_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_SUB_OPERATE_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:TRAINING_SUB_OPERATE_TYPE)
  }

  /**
   * <pre>
   **文件状态
   * </pre>
   *
   * Protobuf enum {@code TRAINING_FILE_STATUS}
   */
  public enum TRAINING_FILE_STATUS
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_TRAINING_INVALID_STATUS = 0;</code>
     */
    enum_TRAINING_INVALID_STATUS(0),
    /**
     * <code>enum_TRAINING_USED_STATUS = 1;</code>
     */
    enum_TRAINING_USED_STATUS(1),
    /**
     * <code>enum_TRAINING_UNUSED_STATUS = 2;</code>
     */
    enum_TRAINING_UNUSED_STATUS(2),
    ;

    /**
     * <code>enum_TRAINING_INVALID_STATUS = 0;</code>
     */
    public static final int enum_TRAINING_INVALID_STATUS_VALUE = 0;
    /**
     * <code>enum_TRAINING_USED_STATUS = 1;</code>
     */
    public static final int enum_TRAINING_USED_STATUS_VALUE = 1;
    /**
     * <code>enum_TRAINING_UNUSED_STATUS = 2;</code>
     */
    public static final int enum_TRAINING_UNUSED_STATUS_VALUE = 2;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TRAINING_FILE_STATUS valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TRAINING_FILE_STATUS forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_INVALID_STATUS;
        case 1: return enum_TRAINING_USED_STATUS;
        case 2: return enum_TRAINING_UNUSED_STATUS;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_FILE_STATUS>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_FILE_STATUS> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_FILE_STATUS>() {
            public TRAINING_FILE_STATUS findValueByNumber(int number) {
              return TRAINING_FILE_STATUS.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_FILE_STATUSVerifier.INSTANCE;
    }

    private static final class TRAINING_FILE_STATUSVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_FILE_STATUSVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return TRAINING_FILE_STATUS.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_FILE_STATUS(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:TRAINING_FILE_STATUS)
  }

  /**
   * <pre>
   **训练类型
   * </pre>
   *
   * Protobuf enum {@code TRAINING_TYPE}
   */
  public enum TRAINING_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_TRAINING_TYPE_INVALID = 0;</code>
     */
    enum_TRAINING_TYPE_INVALID(0),
    /**
     * <code>enum_TRAINING_TYPE_WORKOUT = 1;</code>
     */
    enum_TRAINING_TYPE_WORKOUT(1),
    /**
     * <code>enum_TRAINING_TYPE_SEGMENT = 2;</code>
     */
    enum_TRAINING_TYPE_SEGMENT(2),
    /**
     * <code>enum_TRAINING_TYPE_INDOOR = 3;</code>
     */
    enum_TRAINING_TYPE_INDOOR(3),
    /**
     * <pre>
     *user define training type
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_CUSTOM = 254;</code>
     */
    enum_TRAINING_TYPE_CUSTOM(254),
    ;

    /**
     * <code>enum_TRAINING_TYPE_INVALID = 0;</code>
     */
    public static final int enum_TRAINING_TYPE_INVALID_VALUE = 0;
    /**
     * <code>enum_TRAINING_TYPE_WORKOUT = 1;</code>
     */
    public static final int enum_TRAINING_TYPE_WORKOUT_VALUE = 1;
    /**
     * <code>enum_TRAINING_TYPE_SEGMENT = 2;</code>
     */
    public static final int enum_TRAINING_TYPE_SEGMENT_VALUE = 2;
    /**
     * <code>enum_TRAINING_TYPE_INDOOR = 3;</code>
     */
    public static final int enum_TRAINING_TYPE_INDOOR_VALUE = 3;
    /**
     * <pre>
     *user define training type
     * </pre>
     *
     * <code>enum_TRAINING_TYPE_CUSTOM = 254;</code>
     */
    public static final int enum_TRAINING_TYPE_CUSTOM_VALUE = 254;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static TRAINING_TYPE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static TRAINING_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_TYPE_INVALID;
        case 1: return enum_TRAINING_TYPE_WORKOUT;
        case 2: return enum_TRAINING_TYPE_SEGMENT;
        case 3: return enum_TRAINING_TYPE_INDOOR;
        case 254: return enum_TRAINING_TYPE_CUSTOM;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_TYPE>() {
            public TRAINING_TYPE findValueByNumber(int number) {
              return TRAINING_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_TYPEVerifier.INSTANCE;
    }

    private static final class TRAINING_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new TRAINING_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return TRAINING_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_TYPE(int value) {
      this.value = value;
    }

    // @@protoc_insertion_point(enum_scope:TRAINING_TYPE)
  }

  public interface training_object_msgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training_object_msg)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     **训练目标类型
     * </pre>
     *
     * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
     * @return Whether the trainningObj field is set.
     */
    boolean hasTrainningObj();
    /**
     * <pre>
     **训练目标类型
     * </pre>
     *
     * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
     * @return The trainningObj.
     */
    TRAINING_OBJECT getTrainningObj();

    /**
     * <pre>
     **目标数据最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     * @return Whether the dataMax field is set.
     */
    boolean hasDataMax();
    /**
     * <pre>
     **目标数据最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     * @return The dataMax.
     */
    int getDataMax();

    /**
     * <pre>
     **目标数据最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     * @return Whether the dataMin field is set.
     */
    boolean hasDataMin();
    /**
     * <pre>
     **目标数据最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     * @return The dataMin.
     */
    int getDataMin();
  }
  /**
   * <pre>
   **训练目标属性结构体
   * </pre>
   *
   * Protobuf type {@code training_object_msg}
   */
  public  static final class training_object_msg extends
      com.google.protobuf.GeneratedMessageLite<
          training_object_msg, training_object_msg.Builder> implements
      // @@protoc_insertion_point(message_implements:training_object_msg)
      training_object_msgOrBuilder {
    private training_object_msg() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int TRAINNING_OBJ_FIELD_NUMBER = 1;
    private int trainningObj_;
    /**
     * <pre>
     **训练目标类型
     * </pre>
     *
     * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
     * @return Whether the trainningObj field is set.
     */
    @java.lang.Override
    public boolean hasTrainningObj() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     **训练目标类型
     * </pre>
     *
     * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
     * @return The trainningObj.
     */
    @java.lang.Override
    public TRAINING_OBJECT getTrainningObj() {
      TRAINING_OBJECT result = TRAINING_OBJECT.forNumber(trainningObj_);
      return result == null ? TRAINING_OBJECT.enum_TRAINING_OBJECT_INVALID : result;
    }
    /**
     * <pre>
     **训练目标类型
     * </pre>
     *
     * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
     * @param value The trainningObj to set.
     */
    private void setTrainningObj(TRAINING_OBJECT value) {
      trainningObj_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     **训练目标类型
     * </pre>
     *
     * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
     */
    private void clearTrainningObj() {
      bitField0_ = (bitField0_ & ~0x00000001);
      trainningObj_ = 0;
    }

    public static final int DATA_MAX_FIELD_NUMBER = 2;
    private int dataMax_;
    /**
     * <pre>
     **目标数据最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     * @return Whether the dataMax field is set.
     */
    @java.lang.Override
    public boolean hasDataMax() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     **目标数据最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     * @return The dataMax.
     */
    @java.lang.Override
    public int getDataMax() {
      return dataMax_;
    }
    /**
     * <pre>
     **目标数据最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     * @param value The dataMax to set.
     */
    private void setDataMax(int value) {
      bitField0_ |= 0x00000002;
      dataMax_ = value;
    }
    /**
     * <pre>
     **目标数据最大值
     * </pre>
     *
     * <code>optional uint32 data_max = 2;</code>
     */
    private void clearDataMax() {
      bitField0_ = (bitField0_ & ~0x00000002);
      dataMax_ = 0;
    }

    public static final int DATA_MIN_FIELD_NUMBER = 3;
    private int dataMin_;
    /**
     * <pre>
     **目标数据最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     * @return Whether the dataMin field is set.
     */
    @java.lang.Override
    public boolean hasDataMin() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     **目标数据最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     * @return The dataMin.
     */
    @java.lang.Override
    public int getDataMin() {
      return dataMin_;
    }
    /**
     * <pre>
     **目标数据最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     * @param value The dataMin to set.
     */
    private void setDataMin(int value) {
      bitField0_ |= 0x00000004;
      dataMin_ = value;
    }
    /**
     * <pre>
     **目标数据最小值
     * </pre>
     *
     * <code>optional uint32 data_min = 3;</code>
     */
    private void clearDataMin() {
      bitField0_ = (bitField0_ & ~0x00000004);
      dataMin_ = 0;
    }

    public static training_object_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_object_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_object_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_object_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_object_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_object_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_object_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_object_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_object_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static training_object_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_object_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_object_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(training_object_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     **训练目标属性结构体
     * </pre>
     *
     * Protobuf type {@code training_object_msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          training_object_msg, Builder> implements
        // @@protoc_insertion_point(builder_implements:training_object_msg)
        training_object_msgOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_object_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       **训练目标类型
       * </pre>
       *
       * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
       * @return Whether the trainningObj field is set.
       */
      @java.lang.Override
      public boolean hasTrainningObj() {
        return instance.hasTrainningObj();
      }
      /**
       * <pre>
       **训练目标类型
       * </pre>
       *
       * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
       * @return The trainningObj.
       */
      @java.lang.Override
      public TRAINING_OBJECT getTrainningObj() {
        return instance.getTrainningObj();
      }
      /**
       * <pre>
       **训练目标类型
       * </pre>
       *
       * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
       * @param value The trainningObj to set.
       * @return This builder for chaining.
       */
      public Builder setTrainningObj(TRAINING_OBJECT value) {
        copyOnWrite();
        instance.setTrainningObj(value);
        return this;
      }
      /**
       * <pre>
       **训练目标类型
       * </pre>
       *
       * <code>required .TRAINING_OBJECT trainning_obj = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearTrainningObj() {
        copyOnWrite();
        instance.clearTrainningObj();
        return this;
      }

      /**
       * <pre>
       **目标数据最大值
       * </pre>
       *
       * <code>optional uint32 data_max = 2;</code>
       * @return Whether the dataMax field is set.
       */
      @java.lang.Override
      public boolean hasDataMax() {
        return instance.hasDataMax();
      }
      /**
       * <pre>
       **目标数据最大值
       * </pre>
       *
       * <code>optional uint32 data_max = 2;</code>
       * @return The dataMax.
       */
      @java.lang.Override
      public int getDataMax() {
        return instance.getDataMax();
      }
      /**
       * <pre>
       **目标数据最大值
       * </pre>
       *
       * <code>optional uint32 data_max = 2;</code>
       * @param value The dataMax to set.
       * @return This builder for chaining.
       */
      public Builder setDataMax(int value) {
        copyOnWrite();
        instance.setDataMax(value);
        return this;
      }
      /**
       * <pre>
       **目标数据最大值
       * </pre>
       *
       * <code>optional uint32 data_max = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDataMax() {
        copyOnWrite();
        instance.clearDataMax();
        return this;
      }

      /**
       * <pre>
       **目标数据最小值
       * </pre>
       *
       * <code>optional uint32 data_min = 3;</code>
       * @return Whether the dataMin field is set.
       */
      @java.lang.Override
      public boolean hasDataMin() {
        return instance.hasDataMin();
      }
      /**
       * <pre>
       **目标数据最小值
       * </pre>
       *
       * <code>optional uint32 data_min = 3;</code>
       * @return The dataMin.
       */
      @java.lang.Override
      public int getDataMin() {
        return instance.getDataMin();
      }
      /**
       * <pre>
       **目标数据最小值
       * </pre>
       *
       * <code>optional uint32 data_min = 3;</code>
       * @param value The dataMin to set.
       * @return This builder for chaining.
       */
      public Builder setDataMin(int value) {
        copyOnWrite();
        instance.setDataMin(value);
        return this;
      }
      /**
       * <pre>
       **目标数据最小值
       * </pre>
       *
       * <code>optional uint32 data_min = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearDataMin() {
        copyOnWrite();
        instance.clearDataMin();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:training_object_msg)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new training_object_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "trainningObj_",
              TRAINING_OBJECT.internalGetVerifier(),
              "dataMax_",
              "dataMin_",
            };
            java.lang.String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0001\u0001\u150c\u0000" +
                "\u0002\u100b\u0001\u0003\u100b\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<training_object_msg> parser = PARSER;
          if (parser == null) {
            synchronized (training_object_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<training_object_msg>(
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


    // @@protoc_insertion_point(class_scope:training_object_msg)
    private static final training_object_msg DEFAULT_INSTANCE;
    static {
      training_object_msg defaultInstance = new training_object_msg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_object_msg.class, defaultInstance);
    }

    public static training_object_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_object_msg> PARSER;

    public static com.google.protobuf.Parser<training_object_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface training_list_messageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training_list_message)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @return Whether the fileId field is set.
     */
    boolean hasFileId();
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @return The fileId.
     */
    int getFileId();

    /**
     * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
     * @return Whether the fileType field is set.
     */
    boolean hasFileType();
    /**
     * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
     * @return The fileType.
     */
    TRAINING_FILE_TYPE getFileType();

    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     * @return Whether the fileName field is set.
     */
    boolean hasFileName();
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     * @return The fileName.
     */
    java.lang.String getFileName();
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     * @return The bytes for fileName.
     */
    com.google.protobuf.ByteString
        getFileNameBytes();

    /**
     * <pre>
     **文件状态
     * </pre>
     *
     * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
     * @return Whether the status field is set.
     */
    boolean hasStatus();
    /**
     * <pre>
     **文件状态
     * </pre>
     *
     * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
     * @return The status.
     */
    TRAINING_FILE_STATUS getStatus();

    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     * @return Whether the trainingPeriod field is set.
     */
    boolean hasTrainingPeriod();
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     * @return The trainingPeriod.
     */
    int getTrainingPeriod();
  }
  /**
   * <pre>
   **训练列表数据结构体
   * </pre>
   *
   * Protobuf type {@code training_list_message}
   */
  public  static final class training_list_message extends
      com.google.protobuf.GeneratedMessageLite<
          training_list_message, training_list_message.Builder> implements
      // @@protoc_insertion_point(message_implements:training_list_message)
      training_list_messageOrBuilder {
    private training_list_message() {
      fileName_ = "";
    }
    private int bitField0_;
    public static final int FILE_ID_FIELD_NUMBER = 1;
    private int fileId_;
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @return Whether the fileId field is set.
     */
    @java.lang.Override
    public boolean hasFileId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @return The fileId.
     */
    @java.lang.Override
    public int getFileId() {
      return fileId_;
    }
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @param value The fileId to set.
     */
    private void setFileId(int value) {
      bitField0_ |= 0x00000001;
      fileId_ = value;
    }
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    private void clearFileId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      fileId_ = 0;
    }

    public static final int FILE_TYPE_FIELD_NUMBER = 2;
    private int fileType_;
    /**
     * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
     * @return Whether the fileType field is set.
     */
    @java.lang.Override
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
     * @return The fileType.
     */
    @java.lang.Override
    public TRAINING_FILE_TYPE getFileType() {
      TRAINING_FILE_TYPE result = TRAINING_FILE_TYPE.forNumber(fileType_);
      return result == null ? TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_INVALIDE : result;
    }
    /**
     * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
     * @param value The fileType to set.
     */
    private void setFileType(TRAINING_FILE_TYPE value) {
      fileType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
     */
    private void clearFileType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fileType_ = 0;
    }

    public static final int FILE_NAME_FIELD_NUMBER = 3;
    private java.lang.String fileName_;
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     * @return Whether the fileName field is set.
     */
    @java.lang.Override
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     * @return The fileName.
     */
    @java.lang.Override
    public java.lang.String getFileName() {
      return fileName_;
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     * @return The bytes for fileName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     * @param value The fileName to set.
     */
    private void setFileName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000004;
      fileName_ = value;
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     */
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileName_ = getDefaultInstance().getFileName();
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 3;</code>
     * @param value The bytes for fileName to set.
     */
    private void setFileNameBytes(
        com.google.protobuf.ByteString value) {
      fileName_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int STATUS_FIELD_NUMBER = 4;
    private int status_;
    /**
     * <pre>
     **文件状态
     * </pre>
     *
     * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
     * @return Whether the status field is set.
     */
    @java.lang.Override
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     **文件状态
     * </pre>
     *
     * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
     * @return The status.
     */
    @java.lang.Override
    public TRAINING_FILE_STATUS getStatus() {
      TRAINING_FILE_STATUS result = TRAINING_FILE_STATUS.forNumber(status_);
      return result == null ? TRAINING_FILE_STATUS.enum_TRAINING_INVALID_STATUS : result;
    }
    /**
     * <pre>
     **文件状态
     * </pre>
     *
     * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
     * @param value The status to set.
     */
    private void setStatus(TRAINING_FILE_STATUS value) {
      status_ = value.getNumber();
      bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     **文件状态
     * </pre>
     *
     * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
     */
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000008);
      status_ = 0;
    }

    public static final int TRAINING_PERIOD_FIELD_NUMBER = 5;
    private int trainingPeriod_;
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     * @return Whether the trainingPeriod field is set.
     */
    @java.lang.Override
    public boolean hasTrainingPeriod() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     * @return The trainingPeriod.
     */
    @java.lang.Override
    public int getTrainingPeriod() {
      return trainingPeriod_;
    }
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     * @param value The trainingPeriod to set.
     */
    private void setTrainingPeriod(int value) {
      bitField0_ |= 0x00000010;
      trainingPeriod_ = value;
    }
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 5;</code>
     */
    private void clearTrainingPeriod() {
      bitField0_ = (bitField0_ & ~0x00000010);
      trainingPeriod_ = 0;
    }

    public static training_list_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_list_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_list_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_list_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_list_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_list_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_list_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_list_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_list_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static training_list_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_list_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_list_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(training_list_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     **训练列表数据结构体
     * </pre>
     *
     * Protobuf type {@code training_list_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          training_list_message, Builder> implements
        // @@protoc_insertion_point(builder_implements:training_list_message)
        training_list_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_list_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       **文件ID
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       * @return Whether the fileId field is set.
       */
      @java.lang.Override
      public boolean hasFileId() {
        return instance.hasFileId();
      }
      /**
       * <pre>
       **文件ID
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       * @return The fileId.
       */
      @java.lang.Override
      public int getFileId() {
        return instance.getFileId();
      }
      /**
       * <pre>
       **文件ID
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       * @param value The fileId to set.
       * @return This builder for chaining.
       */
      public Builder setFileId(int value) {
        copyOnWrite();
        instance.setFileId(value);
        return this;
      }
      /**
       * <pre>
       **文件ID
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileId() {
        copyOnWrite();
        instance.clearFileId();
        return this;
      }

      /**
       * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
       * @return Whether the fileType field is set.
       */
      @java.lang.Override
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      /**
       * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
       * @return The fileType.
       */
      @java.lang.Override
      public TRAINING_FILE_TYPE getFileType() {
        return instance.getFileType();
      }
      /**
       * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
       * @param value The fileType to set.
       * @return This builder for chaining.
       */
      public Builder setFileType(TRAINING_FILE_TYPE value) {
        copyOnWrite();
        instance.setFileType(value);
        return this;
      }
      /**
       * <code>optional .TRAINING_FILE_TYPE file_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }

      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       * @return Whether the fileName field is set.
       */
      @java.lang.Override
      public boolean hasFileName() {
        return instance.hasFileName();
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       * @return The fileName.
       */
      @java.lang.Override
      public java.lang.String getFileName() {
        return instance.getFileName();
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       * @return The bytes for fileName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       * @param value The fileName to set.
       * @return This builder for chaining.
       */
      public Builder setFileName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 3;</code>
       * @param value The bytes for fileName to set.
       * @return This builder for chaining.
       */
      public Builder setFileNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }

      /**
       * <pre>
       **文件状态
       * </pre>
       *
       * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
       * @return Whether the status field is set.
       */
      @java.lang.Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      /**
       * <pre>
       **文件状态
       * </pre>
       *
       * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
       * @return The status.
       */
      @java.lang.Override
      public TRAINING_FILE_STATUS getStatus() {
        return instance.getStatus();
      }
      /**
       * <pre>
       **文件状态
       * </pre>
       *
       * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
       * @param value The status to set.
       * @return This builder for chaining.
       */
      public Builder setStatus(TRAINING_FILE_STATUS value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      /**
       * <pre>
       **文件状态
       * </pre>
       *
       * <code>optional .TRAINING_FILE_STATUS status = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      /**
       * <pre>
       **训练计划
       * </pre>
       *
       * <code>optional uint32 training_period = 5;</code>
       * @return Whether the trainingPeriod field is set.
       */
      @java.lang.Override
      public boolean hasTrainingPeriod() {
        return instance.hasTrainingPeriod();
      }
      /**
       * <pre>
       **训练计划
       * </pre>
       *
       * <code>optional uint32 training_period = 5;</code>
       * @return The trainingPeriod.
       */
      @java.lang.Override
      public int getTrainingPeriod() {
        return instance.getTrainingPeriod();
      }
      /**
       * <pre>
       **训练计划
       * </pre>
       *
       * <code>optional uint32 training_period = 5;</code>
       * @param value The trainingPeriod to set.
       * @return This builder for chaining.
       */
      public Builder setTrainingPeriod(int value) {
        copyOnWrite();
        instance.setTrainingPeriod(value);
        return this;
      }
      /**
       * <pre>
       **训练计划
       * </pre>
       *
       * <code>optional uint32 training_period = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearTrainingPeriod() {
        copyOnWrite();
        instance.clearTrainingPeriod();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:training_list_message)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new training_list_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "fileId_",
              "fileType_",
              TRAINING_FILE_TYPE.internalGetVerifier(),
              "fileName_",
              "status_",
              TRAINING_FILE_STATUS.internalGetVerifier(),
              "trainingPeriod_",
            };
            java.lang.String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0000" +
                "\u0002\u100c\u0001\u0003\u1008\u0002\u0004\u100c\u0003\u0005\u100b\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<training_list_message> parser = PARSER;
          if (parser == null) {
            synchronized (training_list_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<training_list_message>(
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


    // @@protoc_insertion_point(class_scope:training_list_message)
    private static final training_list_message DEFAULT_INSTANCE;
    static {
      training_list_message defaultInstance = new training_list_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_list_message.class, defaultInstance);
    }

    public static training_list_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_list_message> PARSER;

    public static com.google.protobuf.Parser<training_list_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface training_data_messageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training_data_message)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @return Whether the fileId field is set.
     */
    boolean hasFileId();
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @return The fileId.
     */
    int getFileId();

    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     * @return Whether the fileName field is set.
     */
    boolean hasFileName();
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     * @return The fileName.
     */
    java.lang.String getFileName();
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     * @return The bytes for fileName.
     */
    com.google.protobuf.ByteString
        getFileNameBytes();

    /**
     * <pre>
     **文件类型
     * </pre>
     *
     * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
     * @return Whether the fileType field is set.
     */
    boolean hasFileType();
    /**
     * <pre>
     **文件类型
     * </pre>
     *
     * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
     * @return The fileType.
     */
    TRAINING_FILE_TYPE getFileType();

    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     * @return Whether the trainingPeriod field is set.
     */
    boolean hasTrainingPeriod();
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     * @return The trainingPeriod.
     */
    int getTrainingPeriod();

    /**
     * <pre>
     **训练类型
     * </pre>
     *
     * <code>optional .TRAINING_TYPE training_type = 5;</code>
     * @return Whether the trainingType field is set.
     */
    boolean hasTrainingType();
    /**
     * <pre>
     **训练类型
     * </pre>
     *
     * <code>optional .TRAINING_TYPE training_type = 5;</code>
     * @return The trainingType.
     */
    TRAINING_TYPE getTrainingType();

    /**
     * <pre>
     **训练目标信息
     * </pre>
     *
     * <code>optional .training_object_msg training_object_message = 6;</code>
     * @return Whether the trainingObjectMessage field is set.
     */
    boolean hasTrainingObjectMessage();
    /**
     * <pre>
     **训练目标信息
     * </pre>
     *
     * <code>optional .training_object_msg training_object_message = 6;</code>
     * @return The trainingObjectMessage.
     */
    training_object_msg getTrainingObjectMessage();

    /**
     * <pre>
     **训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     * @return Whether the trainingTime field is set.
     */
    boolean hasTrainingTime();
    /**
     * <pre>
     **训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     * @return The trainingTime.
     */
    int getTrainingTime();

    /**
     * <pre>
     **文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     * @return Whether the fileContent field is set.
     */
    boolean hasFileContent();
    /**
     * <pre>
     **文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     * @return The fileContent.
     */
    com.google.protobuf.ByteString getFileContent();
  }
  /**
   * <pre>
   **训练数据结构体
   * </pre>
   *
   * Protobuf type {@code training_data_message}
   */
  public  static final class training_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          training_data_message, training_data_message.Builder> implements
      // @@protoc_insertion_point(message_implements:training_data_message)
      training_data_messageOrBuilder {
    private training_data_message() {
      fileName_ = "";
      fileContent_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int FILE_ID_FIELD_NUMBER = 1;
    private int fileId_;
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @return Whether the fileId field is set.
     */
    @java.lang.Override
    public boolean hasFileId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @return The fileId.
     */
    @java.lang.Override
    public int getFileId() {
      return fileId_;
    }
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     * @param value The fileId to set.
     */
    private void setFileId(int value) {
      bitField0_ |= 0x00000001;
      fileId_ = value;
    }
    /**
     * <pre>
     **文件ID
     * </pre>
     *
     * <code>optional uint32 file_id = 1;</code>
     */
    private void clearFileId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      fileId_ = 0;
    }

    public static final int FILE_NAME_FIELD_NUMBER = 2;
    private java.lang.String fileName_;
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     * @return Whether the fileName field is set.
     */
    @java.lang.Override
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     * @return The fileName.
     */
    @java.lang.Override
    public java.lang.String getFileName() {
      return fileName_;
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     * @return The bytes for fileName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     * @param value The fileName to set.
     */
    private void setFileName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      fileName_ = value;
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     */
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00000002);
      fileName_ = getDefaultInstance().getFileName();
    }
    /**
     * <pre>
     **文件名称
     * </pre>
     *
     * <code>optional string file_name = 2;</code>
     * @param value The bytes for fileName to set.
     */
    private void setFileNameBytes(
        com.google.protobuf.ByteString value) {
      fileName_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int FILE_TYPE_FIELD_NUMBER = 3;
    private int fileType_;
    /**
     * <pre>
     **文件类型
     * </pre>
     *
     * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
     * @return Whether the fileType field is set.
     */
    @java.lang.Override
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     **文件类型
     * </pre>
     *
     * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
     * @return The fileType.
     */
    @java.lang.Override
    public TRAINING_FILE_TYPE getFileType() {
      TRAINING_FILE_TYPE result = TRAINING_FILE_TYPE.forNumber(fileType_);
      return result == null ? TRAINING_FILE_TYPE.enum_TRAINING_FILE_TYPE_INVALIDE : result;
    }
    /**
     * <pre>
     **文件类型
     * </pre>
     *
     * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
     * @param value The fileType to set.
     */
    private void setFileType(TRAINING_FILE_TYPE value) {
      fileType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     **文件类型
     * </pre>
     *
     * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
     */
    private void clearFileType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileType_ = 0;
    }

    public static final int TRAINING_PERIOD_FIELD_NUMBER = 4;
    private int trainingPeriod_;
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     * @return Whether the trainingPeriod field is set.
     */
    @java.lang.Override
    public boolean hasTrainingPeriod() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     * @return The trainingPeriod.
     */
    @java.lang.Override
    public int getTrainingPeriod() {
      return trainingPeriod_;
    }
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     * @param value The trainingPeriod to set.
     */
    private void setTrainingPeriod(int value) {
      bitField0_ |= 0x00000008;
      trainingPeriod_ = value;
    }
    /**
     * <pre>
     **训练计划
     * </pre>
     *
     * <code>optional uint32 training_period = 4;</code>
     */
    private void clearTrainingPeriod() {
      bitField0_ = (bitField0_ & ~0x00000008);
      trainingPeriod_ = 0;
    }

    public static final int TRAINING_TYPE_FIELD_NUMBER = 5;
    private int trainingType_;
    /**
     * <pre>
     **训练类型
     * </pre>
     *
     * <code>optional .TRAINING_TYPE training_type = 5;</code>
     * @return Whether the trainingType field is set.
     */
    @java.lang.Override
    public boolean hasTrainingType() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     **训练类型
     * </pre>
     *
     * <code>optional .TRAINING_TYPE training_type = 5;</code>
     * @return The trainingType.
     */
    @java.lang.Override
    public TRAINING_TYPE getTrainingType() {
      TRAINING_TYPE result = TRAINING_TYPE.forNumber(trainingType_);
      return result == null ? TRAINING_TYPE.enum_TRAINING_TYPE_INVALID : result;
    }
    /**
     * <pre>
     **训练类型
     * </pre>
     *
     * <code>optional .TRAINING_TYPE training_type = 5;</code>
     * @param value The trainingType to set.
     */
    private void setTrainingType(TRAINING_TYPE value) {
      trainingType_ = value.getNumber();
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     **训练类型
     * </pre>
     *
     * <code>optional .TRAINING_TYPE training_type = 5;</code>
     */
    private void clearTrainingType() {
      bitField0_ = (bitField0_ & ~0x00000010);
      trainingType_ = 0;
    }

    public static final int TRAINING_OBJECT_MESSAGE_FIELD_NUMBER = 6;
    private training_object_msg trainingObjectMessage_;
    /**
     * <pre>
     **训练目标信息
     * </pre>
     *
     * <code>optional .training_object_msg training_object_message = 6;</code>
     * @return Whether the trainingObjectMessage field is set.
     */
    @java.lang.Override
    public boolean hasTrainingObjectMessage() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     **训练目标信息
     * </pre>
     *
     * <code>optional .training_object_msg training_object_message = 6;</code>
     * @return The trainingObjectMessage.
     */
    @java.lang.Override
    public training_object_msg getTrainingObjectMessage() {
      return trainingObjectMessage_ == null ? training_object_msg.getDefaultInstance() : trainingObjectMessage_;
    }
    /**
     * <pre>
     **训练目标信息
     * </pre>
     *
     * <code>optional .training_object_msg training_object_message = 6;</code>
     */
    private void setTrainingObjectMessage(training_object_msg value) {
      value.getClass();
    trainingObjectMessage_ = value;
      bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     **训练目标信息
     * </pre>
     *
     * <code>optional .training_object_msg training_object_message = 6;</code>
     */
    private void mergeTrainingObjectMessage(training_object_msg value) {
      value.getClass();
  if (trainingObjectMessage_ != null &&
          trainingObjectMessage_ != training_object_msg.getDefaultInstance()) {
        trainingObjectMessage_ =
          training_object_msg.newBuilder(trainingObjectMessage_).mergeFrom(value).buildPartial();
      } else {
        trainingObjectMessage_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     **训练目标信息
     * </pre>
     *
     * <code>optional .training_object_msg training_object_message = 6;</code>
     */
    private void clearTrainingObjectMessage() {  trainingObjectMessage_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static final int TRAINING_TIME_FIELD_NUMBER = 7;
    private int trainingTime_;
    /**
     * <pre>
     **训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     * @return Whether the trainingTime field is set.
     */
    @java.lang.Override
    public boolean hasTrainingTime() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     **训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     * @return The trainingTime.
     */
    @java.lang.Override
    public int getTrainingTime() {
      return trainingTime_;
    }
    /**
     * <pre>
     **训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     * @param value The trainingTime to set.
     */
    private void setTrainingTime(int value) {
      bitField0_ |= 0x00000040;
      trainingTime_ = value;
    }
    /**
     * <pre>
     **训练时间
     * </pre>
     *
     * <code>optional uint32 training_time = 7;</code>
     */
    private void clearTrainingTime() {
      bitField0_ = (bitField0_ & ~0x00000040);
      trainingTime_ = 0;
    }

    public static final int FILE_CONTENT_FIELD_NUMBER = 13;
    private com.google.protobuf.ByteString fileContent_;
    /**
     * <pre>
     **文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     * @return Whether the fileContent field is set.
     */
    @java.lang.Override
    public boolean hasFileContent() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <pre>
     **文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     * @return The fileContent.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getFileContent() {
      return fileContent_;
    }
    /**
     * <pre>
     **文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     * @param value The fileContent to set.
     */
    private void setFileContent(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      fileContent_ = value;
    }
    /**
     * <pre>
     **文件内容
     * </pre>
     *
     * <code>optional bytes file_content = 13;</code>
     */
    private void clearFileContent() {
      bitField0_ = (bitField0_ & ~0x00000080);
      fileContent_ = getDefaultInstance().getFileContent();
    }

    public static training_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static training_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(training_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     **训练数据结构体
     * </pre>
     *
     * Protobuf type {@code training_data_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          training_data_message, Builder> implements
        // @@protoc_insertion_point(builder_implements:training_data_message)
        training_data_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       **文件ID
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       * @return Whether the fileId field is set.
       */
      @java.lang.Override
      public boolean hasFileId() {
        return instance.hasFileId();
      }
      /**
       * <pre>
       **文件ID
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       * @return The fileId.
       */
      @java.lang.Override
      public int getFileId() {
        return instance.getFileId();
      }
      /**
       * <pre>
       **文件ID
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       * @param value The fileId to set.
       * @return This builder for chaining.
       */
      public Builder setFileId(int value) {
        copyOnWrite();
        instance.setFileId(value);
        return this;
      }
      /**
       * <pre>
       **文件ID
       * </pre>
       *
       * <code>optional uint32 file_id = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileId() {
        copyOnWrite();
        instance.clearFileId();
        return this;
      }

      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       * @return Whether the fileName field is set.
       */
      @java.lang.Override
      public boolean hasFileName() {
        return instance.hasFileName();
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       * @return The fileName.
       */
      @java.lang.Override
      public java.lang.String getFileName() {
        return instance.getFileName();
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       * @return The bytes for fileName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       * @param value The fileName to set.
       * @return This builder for chaining.
       */
      public Builder setFileName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      /**
       * <pre>
       **文件名称
       * </pre>
       *
       * <code>optional string file_name = 2;</code>
       * @param value The bytes for fileName to set.
       * @return This builder for chaining.
       */
      public Builder setFileNameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }

      /**
       * <pre>
       **文件类型
       * </pre>
       *
       * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
       * @return Whether the fileType field is set.
       */
      @java.lang.Override
      public boolean hasFileType() {
        return instance.hasFileType();
      }
      /**
       * <pre>
       **文件类型
       * </pre>
       *
       * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
       * @return The fileType.
       */
      @java.lang.Override
      public TRAINING_FILE_TYPE getFileType() {
        return instance.getFileType();
      }
      /**
       * <pre>
       **文件类型
       * </pre>
       *
       * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
       * @param value The fileType to set.
       * @return This builder for chaining.
       */
      public Builder setFileType(TRAINING_FILE_TYPE value) {
        copyOnWrite();
        instance.setFileType(value);
        return this;
      }
      /**
       * <pre>
       **文件类型
       * </pre>
       *
       * <code>optional .TRAINING_FILE_TYPE file_type = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileType() {
        copyOnWrite();
        instance.clearFileType();
        return this;
      }

      /**
       * <pre>
       **训练计划
       * </pre>
       *
       * <code>optional uint32 training_period = 4;</code>
       * @return Whether the trainingPeriod field is set.
       */
      @java.lang.Override
      public boolean hasTrainingPeriod() {
        return instance.hasTrainingPeriod();
      }
      /**
       * <pre>
       **训练计划
       * </pre>
       *
       * <code>optional uint32 training_period = 4;</code>
       * @return The trainingPeriod.
       */
      @java.lang.Override
      public int getTrainingPeriod() {
        return instance.getTrainingPeriod();
      }
      /**
       * <pre>
       **训练计划
       * </pre>
       *
       * <code>optional uint32 training_period = 4;</code>
       * @param value The trainingPeriod to set.
       * @return This builder for chaining.
       */
      public Builder setTrainingPeriod(int value) {
        copyOnWrite();
        instance.setTrainingPeriod(value);
        return this;
      }
      /**
       * <pre>
       **训练计划
       * </pre>
       *
       * <code>optional uint32 training_period = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearTrainingPeriod() {
        copyOnWrite();
        instance.clearTrainingPeriod();
        return this;
      }

      /**
       * <pre>
       **训练类型
       * </pre>
       *
       * <code>optional .TRAINING_TYPE training_type = 5;</code>
       * @return Whether the trainingType field is set.
       */
      @java.lang.Override
      public boolean hasTrainingType() {
        return instance.hasTrainingType();
      }
      /**
       * <pre>
       **训练类型
       * </pre>
       *
       * <code>optional .TRAINING_TYPE training_type = 5;</code>
       * @return The trainingType.
       */
      @java.lang.Override
      public TRAINING_TYPE getTrainingType() {
        return instance.getTrainingType();
      }
      /**
       * <pre>
       **训练类型
       * </pre>
       *
       * <code>optional .TRAINING_TYPE training_type = 5;</code>
       * @param value The trainingType to set.
       * @return This builder for chaining.
       */
      public Builder setTrainingType(TRAINING_TYPE value) {
        copyOnWrite();
        instance.setTrainingType(value);
        return this;
      }
      /**
       * <pre>
       **训练类型
       * </pre>
       *
       * <code>optional .TRAINING_TYPE training_type = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearTrainingType() {
        copyOnWrite();
        instance.clearTrainingType();
        return this;
      }

      /**
       * <pre>
       **训练目标信息
       * </pre>
       *
       * <code>optional .training_object_msg training_object_message = 6;</code>
       * @return Whether the trainingObjectMessage field is set.
       */
      @java.lang.Override
      public boolean hasTrainingObjectMessage() {
        return instance.hasTrainingObjectMessage();
      }
      /**
       * <pre>
       **训练目标信息
       * </pre>
       *
       * <code>optional .training_object_msg training_object_message = 6;</code>
       * @return The trainingObjectMessage.
       */
      @java.lang.Override
      public training_object_msg getTrainingObjectMessage() {
        return instance.getTrainingObjectMessage();
      }
      /**
       * <pre>
       **训练目标信息
       * </pre>
       *
       * <code>optional .training_object_msg training_object_message = 6;</code>
       */
      public Builder setTrainingObjectMessage(training_object_msg value) {
        copyOnWrite();
        instance.setTrainingObjectMessage(value);
        return this;
        }
      /**
       * <pre>
       **训练目标信息
       * </pre>
       *
       * <code>optional .training_object_msg training_object_message = 6;</code>
       */
      public Builder setTrainingObjectMessage(
          training_object_msg.Builder builderForValue) {
        copyOnWrite();
        instance.setTrainingObjectMessage(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       **训练目标信息
       * </pre>
       *
       * <code>optional .training_object_msg training_object_message = 6;</code>
       */
      public Builder mergeTrainingObjectMessage(training_object_msg value) {
        copyOnWrite();
        instance.mergeTrainingObjectMessage(value);
        return this;
      }
      /**
       * <pre>
       **训练目标信息
       * </pre>
       *
       * <code>optional .training_object_msg training_object_message = 6;</code>
       */
      public Builder clearTrainingObjectMessage() {  copyOnWrite();
        instance.clearTrainingObjectMessage();
        return this;
      }

      /**
       * <pre>
       **训练时间
       * </pre>
       *
       * <code>optional uint32 training_time = 7;</code>
       * @return Whether the trainingTime field is set.
       */
      @java.lang.Override
      public boolean hasTrainingTime() {
        return instance.hasTrainingTime();
      }
      /**
       * <pre>
       **训练时间
       * </pre>
       *
       * <code>optional uint32 training_time = 7;</code>
       * @return The trainingTime.
       */
      @java.lang.Override
      public int getTrainingTime() {
        return instance.getTrainingTime();
      }
      /**
       * <pre>
       **训练时间
       * </pre>
       *
       * <code>optional uint32 training_time = 7;</code>
       * @param value The trainingTime to set.
       * @return This builder for chaining.
       */
      public Builder setTrainingTime(int value) {
        copyOnWrite();
        instance.setTrainingTime(value);
        return this;
      }
      /**
       * <pre>
       **训练时间
       * </pre>
       *
       * <code>optional uint32 training_time = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearTrainingTime() {
        copyOnWrite();
        instance.clearTrainingTime();
        return this;
      }

      /**
       * <pre>
       **文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 13;</code>
       * @return Whether the fileContent field is set.
       */
      @java.lang.Override
      public boolean hasFileContent() {
        return instance.hasFileContent();
      }
      /**
       * <pre>
       **文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 13;</code>
       * @return The fileContent.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getFileContent() {
        return instance.getFileContent();
      }
      /**
       * <pre>
       **文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 13;</code>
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
       **文件内容
       * </pre>
       *
       * <code>optional bytes file_content = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearFileContent() {
        copyOnWrite();
        instance.clearFileContent();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:training_data_message)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new training_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "fileId_",
              "fileName_",
              "fileType_",
              TRAINING_FILE_TYPE.internalGetVerifier(),
              "trainingPeriod_",
              "trainingType_",
              TRAINING_TYPE.internalGetVerifier(),
              "trainingObjectMessage_",
              "trainingTime_",
              "fileContent_",
            };
            java.lang.String info =
                "\u0001\b\u0000\u0001\u0001\r\b\u0000\u0000\u0001\u0001\u100b\u0000\u0002\u1008" +
                "\u0001\u0003\u100c\u0002\u0004\u100b\u0003\u0005\u100c\u0004\u0006\u1409\u0005" +
                "\u0007\u100b\u0006\r\u100a\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<training_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (training_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<training_data_message>(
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


    // @@protoc_insertion_point(class_scope:training_data_message)
    private static final training_data_message DEFAULT_INSTANCE;
    static {
      training_data_message defaultInstance = new training_data_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_data_message.class, defaultInstance);
    }

    public static training_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_data_message> PARSER;

    public static com.google.protobuf.Parser<training_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface training_messageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training_message)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     **server id,default is SERVICE_TYPE_INDEX_TRAINING
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     * @return Whether the serviceType field is set.
     */
    boolean hasServiceType();
    /**
     * <pre>
     **server id,default is SERVICE_TYPE_INDEX_TRAINING
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     * @return The serviceType.
     */
    Common.service_type_index getServiceType();

    /**
     * <pre>
     **服务操作指令
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     * @return Whether the operateType field is set.
     */
    boolean hasOperateType();
    /**
     * <pre>
     **服务操作指令
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     * @return The operateType.
     */
    Common.SERVICE_OPERATE_TYPE getOperateType();

    /**
     * <pre>
     **训练模块属性
     * </pre>
     *
     * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     * @return Whether the trainingSubOperateType field is set.
     */
    boolean hasTrainingSubOperateType();
    /**
     * <pre>
     **训练模块属性
     * </pre>
     *
     * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     * @return The trainingSubOperateType.
     */
    TRAINING_SUB_OPERATE_TYPE getTrainingSubOperateType();

    /**
     * <pre>
     **训练模块数据
     * </pre>
     *
     * <code>optional .training_data_message training_data_msg = 4;</code>
     * @return Whether the trainingDataMsg field is set.
     */
    boolean hasTrainingDataMsg();
    /**
     * <pre>
     **训练模块数据
     * </pre>
     *
     * <code>optional .training_data_message training_data_msg = 4;</code>
     * @return The trainingDataMsg.
     */
    training_data_message getTrainingDataMsg();

    /**
     * <pre>
     **训练列表获取指令
     * </pre>
     *
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     * @return Whether the trainingListGetMsg field is set.
     */
    boolean hasTrainingListGetMsg();
    /**
     * <pre>
     **训练列表获取指令
     * </pre>
     *
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     * @return The trainingListGetMsg.
     */
    Common.file_list_get_message getTrainingListGetMsg();

    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    java.util.List<training_list_message> 
        getTrainingListMsgList();
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    training_list_message getTrainingListMsg(int index);
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    int getTrainingListMsgCount();

    /**
     * <pre>
     **训练模块消息信息
     * </pre>
     *
     * <code>optional .training_module_info_message module_info_msg = 13;</code>
     * @return Whether the moduleInfoMsg field is set.
     */
    boolean hasModuleInfoMsg();
    /**
     * <pre>
     **训练模块消息信息
     * </pre>
     *
     * <code>optional .training_module_info_message module_info_msg = 13;</code>
     * @return The moduleInfoMsg.
     */
    training_module_info_message getModuleInfoMsg();
  }
  /**
   * Protobuf type {@code training_message}
   */
  public  static final class training_message extends
      com.google.protobuf.GeneratedMessageLite<
          training_message, training_message.Builder> implements
      // @@protoc_insertion_point(message_implements:training_message)
      training_messageOrBuilder {
    private training_message() {
      serviceType_ = 15;
      trainingListMsg_ = emptyProtobufList();
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * <pre>
     **server id,default is SERVICE_TYPE_INDEX_TRAINING
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     * @return Whether the serviceType field is set.
     */
    @java.lang.Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     **server id,default is SERVICE_TYPE_INDEX_TRAINING
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     * @return The serviceType.
     */
    @java.lang.Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING : result;
    }
    /**
     * <pre>
     **server id,default is SERVICE_TYPE_INDEX_TRAINING
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     * @param value The serviceType to set.
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     **server id,default is SERVICE_TYPE_INDEX_TRAINING
     * </pre>
     *
     * <code>required .service_type_index service_type = 1;</code>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 15;
    }

    public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
    private int operateType_;
    /**
     * <pre>
     **服务操作指令
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     * @return Whether the operateType field is set.
     */
    @java.lang.Override
    public boolean hasOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     **服务操作指令
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     * @return The operateType.
     */
    @java.lang.Override
    public Common.SERVICE_OPERATE_TYPE getOperateType() {
      Common.SERVICE_OPERATE_TYPE result = Common.SERVICE_OPERATE_TYPE.forNumber(operateType_);
      return result == null ? Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE : result;
    }
    /**
     * <pre>
     **服务操作指令
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     * @param value The operateType to set.
     */
    private void setOperateType(Common.SERVICE_OPERATE_TYPE value) {
      operateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     **服务操作指令
     * </pre>
     *
     * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
     */
    private void clearOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      operateType_ = 0;
    }

    public static final int TRAINING_SUB_OPERATE_TYPE_FIELD_NUMBER = 3;
    private int trainingSubOperateType_;
    /**
     * <pre>
     **训练模块属性
     * </pre>
     *
     * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     * @return Whether the trainingSubOperateType field is set.
     */
    @java.lang.Override
    public boolean hasTrainingSubOperateType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     **训练模块属性
     * </pre>
     *
     * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     * @return The trainingSubOperateType.
     */
    @java.lang.Override
    public TRAINING_SUB_OPERATE_TYPE getTrainingSubOperateType() {
      TRAINING_SUB_OPERATE_TYPE result = TRAINING_SUB_OPERATE_TYPE.forNumber(trainingSubOperateType_);
      return result == null ? TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE : result;
    }
    /**
     * <pre>
     **训练模块属性
     * </pre>
     *
     * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     * @param value The trainingSubOperateType to set.
     */
    private void setTrainingSubOperateType(TRAINING_SUB_OPERATE_TYPE value) {
      trainingSubOperateType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     **训练模块属性
     * </pre>
     *
     * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
     */
    private void clearTrainingSubOperateType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      trainingSubOperateType_ = 0;
    }

    public static final int TRAINING_DATA_MSG_FIELD_NUMBER = 4;
    private training_data_message trainingDataMsg_;
    /**
     * <pre>
     **训练模块数据
     * </pre>
     *
     * <code>optional .training_data_message training_data_msg = 4;</code>
     * @return Whether the trainingDataMsg field is set.
     */
    @java.lang.Override
    public boolean hasTrainingDataMsg() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     **训练模块数据
     * </pre>
     *
     * <code>optional .training_data_message training_data_msg = 4;</code>
     * @return The trainingDataMsg.
     */
    @java.lang.Override
    public training_data_message getTrainingDataMsg() {
      return trainingDataMsg_ == null ? training_data_message.getDefaultInstance() : trainingDataMsg_;
    }
    /**
     * <pre>
     **训练模块数据
     * </pre>
     *
     * <code>optional .training_data_message training_data_msg = 4;</code>
     */
    private void setTrainingDataMsg(training_data_message value) {
      value.getClass();
    trainingDataMsg_ = value;
      bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     **训练模块数据
     * </pre>
     *
     * <code>optional .training_data_message training_data_msg = 4;</code>
     */
    private void mergeTrainingDataMsg(training_data_message value) {
      value.getClass();
  if (trainingDataMsg_ != null &&
          trainingDataMsg_ != training_data_message.getDefaultInstance()) {
        trainingDataMsg_ =
          training_data_message.newBuilder(trainingDataMsg_).mergeFrom(value).buildPartial();
      } else {
        trainingDataMsg_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    /**
     * <pre>
     **训练模块数据
     * </pre>
     *
     * <code>optional .training_data_message training_data_msg = 4;</code>
     */
    private void clearTrainingDataMsg() {  trainingDataMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int TRAINING_LIST_GET_MSG_FIELD_NUMBER = 5;
    private Common.file_list_get_message trainingListGetMsg_;
    /**
     * <pre>
     **训练列表获取指令
     * </pre>
     *
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     * @return Whether the trainingListGetMsg field is set.
     */
    @java.lang.Override
    public boolean hasTrainingListGetMsg() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     **训练列表获取指令
     * </pre>
     *
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     * @return The trainingListGetMsg.
     */
    @java.lang.Override
    public Common.file_list_get_message getTrainingListGetMsg() {
      return trainingListGetMsg_ == null ? Common.file_list_get_message.getDefaultInstance() : trainingListGetMsg_;
    }
    /**
     * <pre>
     **训练列表获取指令
     * </pre>
     *
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    private void setTrainingListGetMsg(Common.file_list_get_message value) {
      value.getClass();
    trainingListGetMsg_ = value;
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     **训练列表获取指令
     * </pre>
     *
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    private void mergeTrainingListGetMsg(Common.file_list_get_message value) {
      value.getClass();
  if (trainingListGetMsg_ != null &&
          trainingListGetMsg_ != Common.file_list_get_message.getDefaultInstance()) {
        trainingListGetMsg_ =
          Common.file_list_get_message.newBuilder(trainingListGetMsg_).mergeFrom(value).buildPartial();
      } else {
        trainingListGetMsg_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    /**
     * <pre>
     **训练列表获取指令
     * </pre>
     *
     * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
     */
    private void clearTrainingListGetMsg() {  trainingListGetMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static final int TRAINING_LIST_MSG_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<training_list_message> trainingListMsg_;
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    @java.lang.Override
    public java.util.List<training_list_message> getTrainingListMsgList() {
      return trainingListMsg_;
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    public java.util.List<? extends training_list_messageOrBuilder> 
        getTrainingListMsgOrBuilderList() {
      return trainingListMsg_;
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    @java.lang.Override
    public int getTrainingListMsgCount() {
      return trainingListMsg_.size();
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    @java.lang.Override
    public training_list_message getTrainingListMsg(int index) {
      return trainingListMsg_.get(index);
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    public training_list_messageOrBuilder getTrainingListMsgOrBuilder(
        int index) {
      return trainingListMsg_.get(index);
    }
    private void ensureTrainingListMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<training_list_message> tmp = trainingListMsg_;
      if (!tmp.isModifiable()) {
        trainingListMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    private void setTrainingListMsg(
        int index, training_list_message value) {
      value.getClass();
  ensureTrainingListMsgIsMutable();
      trainingListMsg_.set(index, value);
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    private void addTrainingListMsg(training_list_message value) {
      value.getClass();
  ensureTrainingListMsgIsMutable();
      trainingListMsg_.add(value);
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    private void addTrainingListMsg(
        int index, training_list_message value) {
      value.getClass();
  ensureTrainingListMsgIsMutable();
      trainingListMsg_.add(index, value);
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    private void addAllTrainingListMsg(
        java.lang.Iterable<? extends training_list_message> values) {
      ensureTrainingListMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, trainingListMsg_);
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    private void clearTrainingListMsg() {
      trainingListMsg_ = emptyProtobufList();
    }
    /**
     * <pre>
     **训练列表
     * </pre>
     *
     * <code>repeated .training_list_message training_list_msg = 6;</code>
     */
    private void removeTrainingListMsg(int index) {
      ensureTrainingListMsgIsMutable();
      trainingListMsg_.remove(index);
    }

    public static final int MODULE_INFO_MSG_FIELD_NUMBER = 13;
    private training_module_info_message moduleInfoMsg_;
    /**
     * <pre>
     **训练模块消息信息
     * </pre>
     *
     * <code>optional .training_module_info_message module_info_msg = 13;</code>
     * @return Whether the moduleInfoMsg field is set.
     */
    @java.lang.Override
    public boolean hasModuleInfoMsg() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     **训练模块消息信息
     * </pre>
     *
     * <code>optional .training_module_info_message module_info_msg = 13;</code>
     * @return The moduleInfoMsg.
     */
    @java.lang.Override
    public training_module_info_message getModuleInfoMsg() {
      return moduleInfoMsg_ == null ? training_module_info_message.getDefaultInstance() : moduleInfoMsg_;
    }
    /**
     * <pre>
     **训练模块消息信息
     * </pre>
     *
     * <code>optional .training_module_info_message module_info_msg = 13;</code>
     */
    private void setModuleInfoMsg(training_module_info_message value) {
      value.getClass();
    moduleInfoMsg_ = value;
      bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     **训练模块消息信息
     * </pre>
     *
     * <code>optional .training_module_info_message module_info_msg = 13;</code>
     */
    private void mergeModuleInfoMsg(training_module_info_message value) {
      value.getClass();
  if (moduleInfoMsg_ != null &&
          moduleInfoMsg_ != training_module_info_message.getDefaultInstance()) {
        moduleInfoMsg_ =
          training_module_info_message.newBuilder(moduleInfoMsg_).mergeFrom(value).buildPartial();
      } else {
        moduleInfoMsg_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    /**
     * <pre>
     **训练模块消息信息
     * </pre>
     *
     * <code>optional .training_module_info_message module_info_msg = 13;</code>
     */
    private void clearModuleInfoMsg() {  moduleInfoMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static training_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static training_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(training_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code training_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          training_message, Builder> implements
        // @@protoc_insertion_point(builder_implements:training_message)
        training_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       **server id,default is SERVICE_TYPE_INDEX_TRAINING
       * </pre>
       *
       * <code>required .service_type_index service_type = 1;</code>
       * @return Whether the serviceType field is set.
       */
      @java.lang.Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <pre>
       **server id,default is SERVICE_TYPE_INDEX_TRAINING
       * </pre>
       *
       * <code>required .service_type_index service_type = 1;</code>
       * @return The serviceType.
       */
      @java.lang.Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <pre>
       **server id,default is SERVICE_TYPE_INDEX_TRAINING
       * </pre>
       *
       * <code>required .service_type_index service_type = 1;</code>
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
       **server id,default is SERVICE_TYPE_INDEX_TRAINING
       * </pre>
       *
       * <code>required .service_type_index service_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * <pre>
       **服务操作指令
       * </pre>
       *
       * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
       * @return Whether the operateType field is set.
       */
      @java.lang.Override
      public boolean hasOperateType() {
        return instance.hasOperateType();
      }
      /**
       * <pre>
       **服务操作指令
       * </pre>
       *
       * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
       * @return The operateType.
       */
      @java.lang.Override
      public Common.SERVICE_OPERATE_TYPE getOperateType() {
        return instance.getOperateType();
      }
      /**
       * <pre>
       **服务操作指令
       * </pre>
       *
       * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
       * @param value The operateType to set.
       * @return This builder for chaining.
       */
      public Builder setOperateType(Common.SERVICE_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setOperateType(value);
        return this;
      }
      /**
       * <pre>
       **服务操作指令
       * </pre>
       *
       * <code>required .SERVICE_OPERATE_TYPE operate_type = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperateType() {
        copyOnWrite();
        instance.clearOperateType();
        return this;
      }

      /**
       * <pre>
       **训练模块属性
       * </pre>
       *
       * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
       * @return Whether the trainingSubOperateType field is set.
       */
      @java.lang.Override
      public boolean hasTrainingSubOperateType() {
        return instance.hasTrainingSubOperateType();
      }
      /**
       * <pre>
       **训练模块属性
       * </pre>
       *
       * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
       * @return The trainingSubOperateType.
       */
      @java.lang.Override
      public TRAINING_SUB_OPERATE_TYPE getTrainingSubOperateType() {
        return instance.getTrainingSubOperateType();
      }
      /**
       * <pre>
       **训练模块属性
       * </pre>
       *
       * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
       * @param value The trainingSubOperateType to set.
       * @return This builder for chaining.
       */
      public Builder setTrainingSubOperateType(TRAINING_SUB_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setTrainingSubOperateType(value);
        return this;
      }
      /**
       * <pre>
       **训练模块属性
       * </pre>
       *
       * <code>required .TRAINING_SUB_OPERATE_TYPE training_sub_operate_type = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearTrainingSubOperateType() {
        copyOnWrite();
        instance.clearTrainingSubOperateType();
        return this;
      }

      /**
       * <pre>
       **训练模块数据
       * </pre>
       *
       * <code>optional .training_data_message training_data_msg = 4;</code>
       * @return Whether the trainingDataMsg field is set.
       */
      @java.lang.Override
      public boolean hasTrainingDataMsg() {
        return instance.hasTrainingDataMsg();
      }
      /**
       * <pre>
       **训练模块数据
       * </pre>
       *
       * <code>optional .training_data_message training_data_msg = 4;</code>
       * @return The trainingDataMsg.
       */
      @java.lang.Override
      public training_data_message getTrainingDataMsg() {
        return instance.getTrainingDataMsg();
      }
      /**
       * <pre>
       **训练模块数据
       * </pre>
       *
       * <code>optional .training_data_message training_data_msg = 4;</code>
       */
      public Builder setTrainingDataMsg(training_data_message value) {
        copyOnWrite();
        instance.setTrainingDataMsg(value);
        return this;
        }
      /**
       * <pre>
       **训练模块数据
       * </pre>
       *
       * <code>optional .training_data_message training_data_msg = 4;</code>
       */
      public Builder setTrainingDataMsg(
          training_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setTrainingDataMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       **训练模块数据
       * </pre>
       *
       * <code>optional .training_data_message training_data_msg = 4;</code>
       */
      public Builder mergeTrainingDataMsg(training_data_message value) {
        copyOnWrite();
        instance.mergeTrainingDataMsg(value);
        return this;
      }
      /**
       * <pre>
       **训练模块数据
       * </pre>
       *
       * <code>optional .training_data_message training_data_msg = 4;</code>
       */
      public Builder clearTrainingDataMsg() {  copyOnWrite();
        instance.clearTrainingDataMsg();
        return this;
      }

      /**
       * <pre>
       **训练列表获取指令
       * </pre>
       *
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       * @return Whether the trainingListGetMsg field is set.
       */
      @java.lang.Override
      public boolean hasTrainingListGetMsg() {
        return instance.hasTrainingListGetMsg();
      }
      /**
       * <pre>
       **训练列表获取指令
       * </pre>
       *
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       * @return The trainingListGetMsg.
       */
      @java.lang.Override
      public Common.file_list_get_message getTrainingListGetMsg() {
        return instance.getTrainingListGetMsg();
      }
      /**
       * <pre>
       **训练列表获取指令
       * </pre>
       *
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public Builder setTrainingListGetMsg(Common.file_list_get_message value) {
        copyOnWrite();
        instance.setTrainingListGetMsg(value);
        return this;
        }
      /**
       * <pre>
       **训练列表获取指令
       * </pre>
       *
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public Builder setTrainingListGetMsg(
          Common.file_list_get_message.Builder builderForValue) {
        copyOnWrite();
        instance.setTrainingListGetMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       **训练列表获取指令
       * </pre>
       *
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public Builder mergeTrainingListGetMsg(Common.file_list_get_message value) {
        copyOnWrite();
        instance.mergeTrainingListGetMsg(value);
        return this;
      }
      /**
       * <pre>
       **训练列表获取指令
       * </pre>
       *
       * <code>optional .file_list_get_message training_list_get_msg = 5;</code>
       */
      public Builder clearTrainingListGetMsg() {  copyOnWrite();
        instance.clearTrainingListGetMsg();
        return this;
      }

      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      @java.lang.Override
      public java.util.List<training_list_message> getTrainingListMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getTrainingListMsgList());
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      @java.lang.Override
      public int getTrainingListMsgCount() {
        return instance.getTrainingListMsgCount();
      }/**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      @java.lang.Override
      public training_list_message getTrainingListMsg(int index) {
        return instance.getTrainingListMsg(index);
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      public Builder setTrainingListMsg(
          int index, training_list_message value) {
        copyOnWrite();
        instance.setTrainingListMsg(index, value);
        return this;
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      public Builder setTrainingListMsg(
          int index, training_list_message.Builder builderForValue) {
        copyOnWrite();
        instance.setTrainingListMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      public Builder addTrainingListMsg(training_list_message value) {
        copyOnWrite();
        instance.addTrainingListMsg(value);
        return this;
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      public Builder addTrainingListMsg(
          int index, training_list_message value) {
        copyOnWrite();
        instance.addTrainingListMsg(index, value);
        return this;
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      public Builder addTrainingListMsg(
          training_list_message.Builder builderForValue) {
        copyOnWrite();
        instance.addTrainingListMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      public Builder addTrainingListMsg(
          int index, training_list_message.Builder builderForValue) {
        copyOnWrite();
        instance.addTrainingListMsg(index, builderForValue.build());
        return this;
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      public Builder addAllTrainingListMsg(
          java.lang.Iterable<? extends training_list_message> values) {
        copyOnWrite();
        instance.addAllTrainingListMsg(values);
        return this;
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      public Builder clearTrainingListMsg() {
        copyOnWrite();
        instance.clearTrainingListMsg();
        return this;
      }
      /**
       * <pre>
       **训练列表
       * </pre>
       *
       * <code>repeated .training_list_message training_list_msg = 6;</code>
       */
      public Builder removeTrainingListMsg(int index) {
        copyOnWrite();
        instance.removeTrainingListMsg(index);
        return this;
      }

      /**
       * <pre>
       **训练模块消息信息
       * </pre>
       *
       * <code>optional .training_module_info_message module_info_msg = 13;</code>
       * @return Whether the moduleInfoMsg field is set.
       */
      @java.lang.Override
      public boolean hasModuleInfoMsg() {
        return instance.hasModuleInfoMsg();
      }
      /**
       * <pre>
       **训练模块消息信息
       * </pre>
       *
       * <code>optional .training_module_info_message module_info_msg = 13;</code>
       * @return The moduleInfoMsg.
       */
      @java.lang.Override
      public training_module_info_message getModuleInfoMsg() {
        return instance.getModuleInfoMsg();
      }
      /**
       * <pre>
       **训练模块消息信息
       * </pre>
       *
       * <code>optional .training_module_info_message module_info_msg = 13;</code>
       */
      public Builder setModuleInfoMsg(training_module_info_message value) {
        copyOnWrite();
        instance.setModuleInfoMsg(value);
        return this;
        }
      /**
       * <pre>
       **训练模块消息信息
       * </pre>
       *
       * <code>optional .training_module_info_message module_info_msg = 13;</code>
       */
      public Builder setModuleInfoMsg(
          training_module_info_message.Builder builderForValue) {
        copyOnWrite();
        instance.setModuleInfoMsg(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       **训练模块消息信息
       * </pre>
       *
       * <code>optional .training_module_info_message module_info_msg = 13;</code>
       */
      public Builder mergeModuleInfoMsg(training_module_info_message value) {
        copyOnWrite();
        instance.mergeModuleInfoMsg(value);
        return this;
      }
      /**
       * <pre>
       **训练模块消息信息
       * </pre>
       *
       * <code>optional .training_module_info_message module_info_msg = 13;</code>
       */
      public Builder clearModuleInfoMsg() {  copyOnWrite();
        instance.clearModuleInfoMsg();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:training_message)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new training_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "operateType_",
              Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
              "trainingSubOperateType_",
              TRAINING_SUB_OPERATE_TYPE.internalGetVerifier(),
              "trainingDataMsg_",
              "trainingListGetMsg_",
              "trainingListMsg_",
              training_list_message.class,
              "moduleInfoMsg_",
            };
            java.lang.String info =
                "\u0001\u0007\u0000\u0001\u0001\r\u0007\u0000\u0001\u0004\u0001\u150c\u0000\u0002" +
                "\u150c\u0001\u0003\u150c\u0002\u0004\u1409\u0003\u0005\u1009\u0004\u0006\u001b" +
                "\r\u1009\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<training_message> parser = PARSER;
          if (parser == null) {
            synchronized (training_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<training_message>(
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


    // @@protoc_insertion_point(class_scope:training_message)
    private static final training_message DEFAULT_INSTANCE;
    static {
      training_message defaultInstance = new training_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_message.class, defaultInstance);
    }

    public static training_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_message> PARSER;

    public static com.google.protobuf.Parser<training_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface training_module_info_messageOrBuilder extends
      // @@protoc_insertion_point(interface_extends:training_module_info_message)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    java.util.List<TRAINING_SUB_OPERATE_TYPE> getSubOperateTypeList();
    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    int getSubOperateTypeCount();
    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    TRAINING_SUB_OPERATE_TYPE getSubOperateType(int index);

    /**
     * <pre>
     **训练模块版本信息
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2 [default = 100];</code>
     * @return Whether the trainingModuleVersion field is set.
     */
    boolean hasTrainingModuleVersion();
    /**
     * <pre>
     **训练模块版本信息
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2 [default = 100];</code>
     * @return The trainingModuleVersion.
     */
    int getTrainingModuleVersion();
  }
  /**
   * <pre>
   **训练模块信息数据结构体
   * </pre>
   *
   * Protobuf type {@code training_module_info_message}
   */
  public  static final class training_module_info_message extends
      com.google.protobuf.GeneratedMessageLite<
          training_module_info_message, training_module_info_message.Builder> implements
      // @@protoc_insertion_point(message_implements:training_module_info_message)
      training_module_info_messageOrBuilder {
    private training_module_info_message() {
      subOperateType_ = emptyIntList();
      trainingModuleVersion_ = 100;
    }
    private int bitField0_;
    public static final int SUB_OPERATE_TYPE_FIELD_NUMBER = 1;
    private com.google.protobuf.Internal.IntList subOperateType_;
    private static final com.google.protobuf.Internal.ListAdapter.Converter<
        java.lang.Integer, TRAINING_SUB_OPERATE_TYPE> subOperateType_converter_ =
            new com.google.protobuf.Internal.ListAdapter.Converter<
                java.lang.Integer, TRAINING_SUB_OPERATE_TYPE>() {
              public TRAINING_SUB_OPERATE_TYPE convert(java.lang.Integer from) {
                TRAINING_SUB_OPERATE_TYPE result = TRAINING_SUB_OPERATE_TYPE.forNumber(from);
                return result == null ? TRAINING_SUB_OPERATE_TYPE.enum_TRAINING_SUB_OPERATE_TYPE_INAVLIDE : result;
              }
            };
    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    @java.lang.Override
    public java.util.List<TRAINING_SUB_OPERATE_TYPE> getSubOperateTypeList() {
      return new com.google.protobuf.Internal.ListAdapter<
          java.lang.Integer, TRAINING_SUB_OPERATE_TYPE>(subOperateType_, subOperateType_converter_);
    }
    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    @java.lang.Override
    public int getSubOperateTypeCount() {
      return subOperateType_.size();
    }
    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    @java.lang.Override
    public TRAINING_SUB_OPERATE_TYPE getSubOperateType(int index) {
      return subOperateType_converter_.convert(subOperateType_.getInt(index));
    }
    private void ensureSubOperateTypeIsMutable() {
      com.google.protobuf.Internal.IntList tmp = subOperateType_;
      if (!tmp.isModifiable()) {
        subOperateType_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);}
        }
    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    private void setSubOperateType(
        int index, TRAINING_SUB_OPERATE_TYPE value) {
      value.getClass();
  ensureSubOperateTypeIsMutable();
      subOperateType_.setInt(index, value.getNumber());
    }
    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    private void addSubOperateType(TRAINING_SUB_OPERATE_TYPE value) {
      value.getClass();
  ensureSubOperateTypeIsMutable();
      subOperateType_.addInt(value.getNumber());
    }
    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    private void addAllSubOperateType(
        java.lang.Iterable<? extends TRAINING_SUB_OPERATE_TYPE> values) {
      ensureSubOperateTypeIsMutable();
      for (TRAINING_SUB_OPERATE_TYPE value : values) {
        subOperateType_.addInt(value.getNumber());
      }
    }
    /**
     * <pre>
     **子操作列表
     * </pre>
     *
     * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
     */
    private void clearSubOperateType() {
      subOperateType_ = emptyIntList();
    }

    public static final int TRAINING_MODULE_VERSION_FIELD_NUMBER = 2;
    private int trainingModuleVersion_;
    /**
     * <pre>
     **训练模块版本信息
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2 [default = 100];</code>
     * @return Whether the trainingModuleVersion field is set.
     */
    @java.lang.Override
    public boolean hasTrainingModuleVersion() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     **训练模块版本信息
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2 [default = 100];</code>
     * @return The trainingModuleVersion.
     */
    @java.lang.Override
    public int getTrainingModuleVersion() {
      return trainingModuleVersion_;
    }
    /**
     * <pre>
     **训练模块版本信息
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2 [default = 100];</code>
     * @param value The trainingModuleVersion to set.
     */
    private void setTrainingModuleVersion(int value) {
      bitField0_ |= 0x00000001;
      trainingModuleVersion_ = value;
    }
    /**
     * <pre>
     **训练模块版本信息
     * </pre>
     *
     * <code>optional uint32 training_module_version = 2 [default = 100];</code>
     */
    private void clearTrainingModuleVersion() {
      bitField0_ = (bitField0_ & ~0x00000001);
      trainingModuleVersion_ = 100;
    }

    public static training_module_info_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_module_info_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_module_info_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_module_info_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_module_info_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static training_module_info_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static training_module_info_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_module_info_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_module_info_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static training_module_info_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static training_module_info_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static training_module_info_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(training_module_info_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     **训练模块信息数据结构体
     * </pre>
     *
     * Protobuf type {@code training_module_info_message}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          training_module_info_message, Builder> implements
        // @@protoc_insertion_point(builder_implements:training_module_info_message)
        training_module_info_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Training.training_module_info_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       **子操作列表
       * </pre>
       *
       * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      @java.lang.Override
      public java.util.List<TRAINING_SUB_OPERATE_TYPE> getSubOperateTypeList() {
        return instance.getSubOperateTypeList();
      }
      /**
       * <pre>
       **子操作列表
       * </pre>
       *
       * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      @java.lang.Override
      public int getSubOperateTypeCount() {
        return instance.getSubOperateTypeCount();
      }/**
       * <pre>
       **子操作列表
       * </pre>
       *
       * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      @java.lang.Override
      public TRAINING_SUB_OPERATE_TYPE getSubOperateType(int index) {
        return instance.getSubOperateType(index);
      }
      /**
       * <pre>
       **子操作列表
       * </pre>
       *
       * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public Builder setSubOperateType(
          int index, TRAINING_SUB_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setSubOperateType(index, value);
        return this;
      }
      /**
       * <pre>
       **子操作列表
       * </pre>
       *
       * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public Builder addSubOperateType(TRAINING_SUB_OPERATE_TYPE value) {
        copyOnWrite();
        instance.addSubOperateType(value);
        return this;
      }
      /**
       * <pre>
       **子操作列表
       * </pre>
       *
       * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public Builder addAllSubOperateType(
          java.lang.Iterable<? extends TRAINING_SUB_OPERATE_TYPE> values) {
        copyOnWrite();
        instance.addAllSubOperateType(values);
        return this;
      }
      /**
       * <pre>
       **子操作列表
       * </pre>
       *
       * <code>repeated .TRAINING_SUB_OPERATE_TYPE sub_operate_type = 1;</code>
       */
      public Builder clearSubOperateType() {
        copyOnWrite();
        instance.clearSubOperateType();
        return this;
      }

      /**
       * <pre>
       **训练模块版本信息
       * </pre>
       *
       * <code>optional uint32 training_module_version = 2 [default = 100];</code>
       * @return Whether the trainingModuleVersion field is set.
       */
      @java.lang.Override
      public boolean hasTrainingModuleVersion() {
        return instance.hasTrainingModuleVersion();
      }
      /**
       * <pre>
       **训练模块版本信息
       * </pre>
       *
       * <code>optional uint32 training_module_version = 2 [default = 100];</code>
       * @return The trainingModuleVersion.
       */
      @java.lang.Override
      public int getTrainingModuleVersion() {
        return instance.getTrainingModuleVersion();
      }
      /**
       * <pre>
       **训练模块版本信息
       * </pre>
       *
       * <code>optional uint32 training_module_version = 2 [default = 100];</code>
       * @param value The trainingModuleVersion to set.
       * @return This builder for chaining.
       */
      public Builder setTrainingModuleVersion(int value) {
        copyOnWrite();
        instance.setTrainingModuleVersion(value);
        return this;
      }
      /**
       * <pre>
       **训练模块版本信息
       * </pre>
       *
       * <code>optional uint32 training_module_version = 2 [default = 100];</code>
       * @return This builder for chaining.
       */
      public Builder clearTrainingModuleVersion() {
        copyOnWrite();
        instance.clearTrainingModuleVersion();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:training_module_info_message)
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new training_module_info_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "subOperateType_",
              TRAINING_SUB_OPERATE_TYPE.internalGetVerifier(),
              "trainingModuleVersion_",
            };
            java.lang.String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001\u001e\u0002" +
                "\u100b\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<training_module_info_message> parser = PARSER;
          if (parser == null) {
            synchronized (training_module_info_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<training_module_info_message>(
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


    // @@protoc_insertion_point(class_scope:training_module_info_message)
    private static final training_module_info_message DEFAULT_INSTANCE;
    static {
      training_module_info_message defaultInstance = new training_module_info_message();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        training_module_info_message.class, defaultInstance);
    }

    public static training_module_info_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<training_module_info_message> PARSER;

    public static com.google.protobuf.Parser<training_module_info_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  // @@protoc_insertion_point(outer_class_scope)
}
