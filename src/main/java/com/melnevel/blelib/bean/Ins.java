package com.melnevel.blelib.bean;

public final class Ins {
  private Ins() {}
  public static void registerAllExtensions(
          com.google.protobuf.ExtensionRegistryLite registry) {
  }

  public enum INS_OPERATE_TYPE
          implements com.google.protobuf.Internal.EnumLite {
    enum_INS_OPERATE_TYPE_NONE(0),
    enum_INS_OPERATE_TYPE_CTRL(1),
    enum_INS_OPERATE_TYPE_INCOMING_CALL(2),
    enum_INS_OPERATE_TYPE_ANSWER_CALL(3),
    enum_INS_OPERATE_TYPE_REJECT_CALL(4),
    enum_INS_OPERATE_TYPE_CHECK_CALL(5),
    enum_INS_OPERATE_TYPE_INCOMING_NOTE(6),
    enum_INS_OPERATE_TYPE_CHECK_NOTE(7),
    enum_INS_OPERATE_TYPE_GET_SWITCH_STATUS(8),
    enum_INS_OPERATE_TYPE_SET_APP_LIST(9),
    ;

    public static final int enum_INS_OPERATE_TYPE_NONE_VALUE = 0;
    public static final int enum_INS_OPERATE_TYPE_CTRL_VALUE = 1;
    public static final int enum_INS_OPERATE_TYPE_INCOMING_CALL_VALUE = 2;
    public static final int enum_INS_OPERATE_TYPE_ANSWER_CALL_VALUE = 3;
    public static final int enum_INS_OPERATE_TYPE_REJECT_CALL_VALUE = 4;
    public static final int enum_INS_OPERATE_TYPE_CHECK_CALL_VALUE = 5;
    public static final int enum_INS_OPERATE_TYPE_INCOMING_NOTE_VALUE = 6;
    public static final int enum_INS_OPERATE_TYPE_CHECK_NOTE_VALUE = 7;
    public static final int enum_INS_OPERATE_TYPE_GET_SWITCH_STATUS_VALUE = 8;
    public static final int enum_INS_OPERATE_TYPE_SET_APP_LIST_VALUE = 9;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static INS_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static INS_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_INS_OPERATE_TYPE_NONE;
        case 1: return enum_INS_OPERATE_TYPE_CTRL;
        case 2: return enum_INS_OPERATE_TYPE_INCOMING_CALL;
        case 3: return enum_INS_OPERATE_TYPE_ANSWER_CALL;
        case 4: return enum_INS_OPERATE_TYPE_REJECT_CALL;
        case 5: return enum_INS_OPERATE_TYPE_CHECK_CALL;
        case 6: return enum_INS_OPERATE_TYPE_INCOMING_NOTE;
        case 7: return enum_INS_OPERATE_TYPE_CHECK_NOTE;
        case 8: return enum_INS_OPERATE_TYPE_GET_SWITCH_STATUS;
        case 9: return enum_INS_OPERATE_TYPE_SET_APP_LIST;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<INS_OPERATE_TYPE>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            INS_OPERATE_TYPE> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<INS_OPERATE_TYPE>() {
              public INS_OPERATE_TYPE findValueByNumber(int number) {
                return INS_OPERATE_TYPE.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
      return INS_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class INS_OPERATE_TYPEVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new INS_OPERATE_TYPEVerifier();
      public boolean isInRange(int number) {
        return INS_OPERATE_TYPE.forNumber(number) != null;
      }
    };

    private final int value;

    private INS_OPERATE_TYPE(int value) {
      this.value = value;
    }
  }

  public enum INS_SERVICE_TYPE
          implements com.google.protobuf.Internal.EnumLite {
    enum_INS_SERVICE_TYPE_NONE(0),
    enum_INS_SERVICE_TYPE_MAIN(1),
    enum_INS_SERVICE_TYPE_CALL(2),
    enum_INS_SERVICE_TYPE_NOTE(3),
    ;

    public static final int enum_INS_SERVICE_TYPE_NONE_VALUE = 0;
    public static final int enum_INS_SERVICE_TYPE_MAIN_VALUE = 1;
    public static final int enum_INS_SERVICE_TYPE_CALL_VALUE = 2;
    public static final int enum_INS_SERVICE_TYPE_NOTE_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static INS_SERVICE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static INS_SERVICE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_INS_SERVICE_TYPE_NONE;
        case 1: return enum_INS_SERVICE_TYPE_MAIN;
        case 2: return enum_INS_SERVICE_TYPE_CALL;
        case 3: return enum_INS_SERVICE_TYPE_NOTE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<INS_SERVICE_TYPE>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            INS_SERVICE_TYPE> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<INS_SERVICE_TYPE>() {
              public INS_SERVICE_TYPE findValueByNumber(int number) {
                return INS_SERVICE_TYPE.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
      return INS_SERVICE_TYPEVerifier.INSTANCE;
    }

    private static final class INS_SERVICE_TYPEVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new INS_SERVICE_TYPEVerifier();
      public boolean isInRange(int number) {
        return INS_SERVICE_TYPE.forNumber(number) != null;
      }
    };

    private final int value;

    private INS_SERVICE_TYPE(int value) {
      this.value = value;
    }
  }

  public enum ANCS_CATAGORY_ID
          implements com.google.protobuf.Internal.EnumLite {
    OTHER(0),
    INCOMING_CALL(1),
    MISSED_CALL(2),
    VOICE_MAIL(3),
    SOCIAL(4),
    ID_SCHEDULE(5),
    ID_EMAIL(6),
    NEWS(7),
    HEALTH_AND_FITNESS(8),
    BUSINESS_AND_FINANCE(9),
    LOCATION(10),
    ENTERTAINMENT(11),
    ;

    public static final int OTHER_VALUE = 0;
    public static final int INCOMING_CALL_VALUE = 1;
    public static final int MISSED_CALL_VALUE = 2;
    public static final int VOICE_MAIL_VALUE = 3;
    public static final int SOCIAL_VALUE = 4;
    public static final int ID_SCHEDULE_VALUE = 5;
    public static final int ID_EMAIL_VALUE = 6;
    public static final int NEWS_VALUE = 7;
    public static final int HEALTH_AND_FITNESS_VALUE = 8;
    public static final int BUSINESS_AND_FINANCE_VALUE = 9;
    public static final int LOCATION_VALUE = 10;
    public static final int ENTERTAINMENT_VALUE = 11;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static ANCS_CATAGORY_ID valueOf(int value) {
      return forNumber(value);
    }

    public static ANCS_CATAGORY_ID forNumber(int value) {
      switch (value) {
        case 0: return OTHER;
        case 1: return INCOMING_CALL;
        case 2: return MISSED_CALL;
        case 3: return VOICE_MAIL;
        case 4: return SOCIAL;
        case 5: return ID_SCHEDULE;
        case 6: return ID_EMAIL;
        case 7: return NEWS;
        case 8: return HEALTH_AND_FITNESS;
        case 9: return BUSINESS_AND_FINANCE;
        case 10: return LOCATION;
        case 11: return ENTERTAINMENT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<ANCS_CATAGORY_ID>
    internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
            ANCS_CATAGORY_ID> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ANCS_CATAGORY_ID>() {
              public ANCS_CATAGORY_ID findValueByNumber(int number) {
                return ANCS_CATAGORY_ID.forNumber(number);
              }
            };

    public static com.google.protobuf.Internal.EnumVerifier
    internalGetVerifier() {
      return ANCS_CATAGORY_IDVerifier.INSTANCE;
    }

    private static final class ANCS_CATAGORY_IDVerifier implements
            com.google.protobuf.Internal.EnumVerifier {
      static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
              new ANCS_CATAGORY_IDVerifier();
      public boolean isInRange(int number) {
        return ANCS_CATAGORY_ID.forNumber(number) != null;
      }
    }

    private final int value;

    private ANCS_CATAGORY_ID(int value) {
      this.value = value;
    }
  }

  public interface ins_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasTelNum();
    com.google.protobuf.ByteString getTelNum();

    boolean hasName();
    java.lang.String getName();
    com.google.protobuf.ByteString
    getNameBytes();

    boolean hasContent();
    java.lang.String getContent();
    com.google.protobuf.ByteString
    getContentBytes();

    boolean hasTime();
    java.lang.String getTime();
    com.google.protobuf.ByteString
    getTimeBytes();

    boolean hasUid();
    int getUid();

    boolean hasCount();
    int getCount();

    boolean hasAppName();
    java.lang.String getAppName();
    com.google.protobuf.ByteString
    getAppNameBytes();

    boolean hasIsApp();
    int getIsApp();

    boolean hasPairingCode();
    boolean getPairingCode();
  }
  public  static final class ins_data_message extends
          com.google.protobuf.GeneratedMessageLite<
                  ins_data_message, ins_data_message.Builder> implements
          ins_data_messageOrBuilder {
    private ins_data_message() {
      telNum_ = com.google.protobuf.ByteString.EMPTY;
      name_ = "";
      content_ = "";
      time_ = "";
      appName_ = "";
    }
    private int bitField0_;
    public static final int TEL_NUM_FIELD_NUMBER = 1;
    private com.google.protobuf.ByteString telNum_;
    public boolean hasTelNum() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public com.google.protobuf.ByteString getTelNum() {
      return telNum_;
    }
    private void setTelNum(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000001;
      telNum_ = value;
    }
    private void clearTelNum() {
      bitField0_ = (bitField0_ & ~0x00000001);
      telNum_ = getDefaultInstance().getTelNum();
    }

    public static final int NAME_FIELD_NUMBER = 2;
    private java.lang.String name_;
    public boolean hasName() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public java.lang.String getName() {
      return name_;
    }
    public com.google.protobuf.ByteString
    getNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(name_);
    }
    private void setName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      name_ = value;
    }
    private void clearName() {
      bitField0_ = (bitField0_ & ~0x00000002);
      name_ = getDefaultInstance().getName();
    }
    private void setNameBytes(
        com.google.protobuf.ByteString value) {
      name_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int CONTENT_FIELD_NUMBER = 3;
    private java.lang.String content_;
    public boolean hasContent() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public java.lang.String getContent() {
      return content_;
    }
    public com.google.protobuf.ByteString
    getContentBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(content_);
    }
    private void setContent(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000004;
      content_ = value;
    }
    private void clearContent() {
      bitField0_ = (bitField0_ & ~0x00000004);
      content_ = getDefaultInstance().getContent();
    }
    private void setContentBytes(
        com.google.protobuf.ByteString value) {
      content_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int TIME_FIELD_NUMBER = 4;
    private java.lang.String time_;
    public boolean hasTime() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public java.lang.String getTime() {
      return time_;
    }
    public com.google.protobuf.ByteString
    getTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(time_);
    }
    private void setTime(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000008;
      time_ = value;
    }
    private void clearTime() {
      bitField0_ = (bitField0_ & ~0x00000008);
      time_ = getDefaultInstance().getTime();
    }
    private void setTimeBytes(
        com.google.protobuf.ByteString value) {
      time_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int UID_FIELD_NUMBER = 5;
    private int uid_;
    public boolean hasUid() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public int getUid() {
      return uid_;
    }
    private void setUid(int value) {
      bitField0_ |= 0x00000010;
      uid_ = value;
    }
    private void clearUid() {
      bitField0_ = (bitField0_ & ~0x00000010);
      uid_ = 0;
    }

    public static final int COUNT_FIELD_NUMBER = 6;
    private int count_;
    public boolean hasCount() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    public int getCount() {
      return count_;
    }
    private void setCount(int value) {
      bitField0_ |= 0x00000020;
      count_ = value;
    }
    private void clearCount() {
      bitField0_ = (bitField0_ & ~0x00000020);
      count_ = 0;
    }

    public static final int APP_NAME_FIELD_NUMBER = 7;
    private java.lang.String appName_;
    public boolean hasAppName() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    public java.lang.String getAppName() {
      return appName_;
    }
    public com.google.protobuf.ByteString
    getAppNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appName_);
    }
    private void setAppName(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000040;
      appName_ = value;
    }
    private void clearAppName() {
      bitField0_ = (bitField0_ & ~0x00000040);
      appName_ = getDefaultInstance().getAppName();
    }
    private void setAppNameBytes(
        com.google.protobuf.ByteString value) {
      appName_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }

    public static final int IS_APP_FIELD_NUMBER = 8;
    private int isApp_;
    public boolean hasIsApp() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    public int getIsApp() {
      return isApp_;
    }
    private void setIsApp(int value) {
      bitField0_ |= 0x00000080;
      isApp_ = value;
    }
    private void clearIsApp() {
      bitField0_ = (bitField0_ & ~0x00000080);
      isApp_ = 0;
    }

    public static final int PAIRING_CODE_FIELD_NUMBER = 9;
    private boolean pairingCode_;
    public boolean hasPairingCode() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    public boolean getPairingCode() {
      return pairingCode_;
    }
    private void setPairingCode(boolean value) {
      bitField0_ |= 0x00000100;
      pairingCode_ = value;
    }
    private void clearPairingCode() {
      bitField0_ = (bitField0_ & ~0x00000100);
      pairingCode_ = false;
    }

    public static ins_data_message parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ins_data_message parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ins_data_message parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ins_data_message parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ins_data_message parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ins_data_message parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ins_data_message parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ins_data_message parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ins_data_message parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ins_data_message parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ins_data_message parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ins_data_message parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ins_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ins_data_message, Builder> implements
            ins_data_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Ins.ins_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasTelNum() {
        return instance.hasTelNum();
      }
      @Override
      public com.google.protobuf.ByteString getTelNum() {
        return instance.getTelNum();
      }
      public Builder setTelNum(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTelNum(value);
        return this;
      }
      public Builder clearTelNum() {
        copyOnWrite();
        instance.clearTelNum();
        return this;
      }

      @Override
      public boolean hasName() {
        return instance.hasName();
      }
      @Override
      public java.lang.String getName() {
        return instance.getName();
      }
      @Override
      public com.google.protobuf.ByteString
      getNameBytes() {
        return instance.getNameBytes();
      }
      public Builder setName(
              java.lang.String value) {
        copyOnWrite();
        instance.setName(value);
        return this;
      }
      public Builder clearName() {
        copyOnWrite();
        instance.clearName();
        return this;
      }
      public Builder setNameBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNameBytes(value);
        return this;
      }

      @Override
      public boolean hasContent() {
        return instance.hasContent();
      }
      @Override
      public java.lang.String getContent() {
        return instance.getContent();
      }
      @Override
      public com.google.protobuf.ByteString
      getContentBytes() {
        return instance.getContentBytes();
      }
      public Builder setContent(
              java.lang.String value) {
        copyOnWrite();
        instance.setContent(value);
        return this;
      }
      public Builder clearContent() {
        copyOnWrite();
        instance.clearContent();
        return this;
      }
      public Builder setContentBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContentBytes(value);
        return this;
      }

      @Override
      public boolean hasTime() {
        return instance.hasTime();
      }
      @Override
      public java.lang.String getTime() {
        return instance.getTime();
      }
      @Override
      public com.google.protobuf.ByteString
      getTimeBytes() {
        return instance.getTimeBytes();
      }
      public Builder setTime(
              java.lang.String value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }
      public Builder setTimeBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimeBytes(value);
        return this;
      }

      @Override
      public boolean hasUid() {
        return instance.hasUid();
      }
      @Override
      public int getUid() {
        return instance.getUid();
      }
      public Builder setUid(int value) {
        copyOnWrite();
        instance.setUid(value);
        return this;
      }
      public Builder clearUid() {
        copyOnWrite();
        instance.clearUid();
        return this;
      }

      @Override
      public boolean hasCount() {
        return instance.hasCount();
      }
      @Override
      public int getCount() {
        return instance.getCount();
      }
      public Builder setCount(int value) {
        copyOnWrite();
        instance.setCount(value);
        return this;
      }
      public Builder clearCount() {
        copyOnWrite();
        instance.clearCount();
        return this;
      }

      @Override
      public boolean hasAppName() {
        return instance.hasAppName();
      }
      @Override
      public java.lang.String getAppName() {
        return instance.getAppName();
      }
      @Override
      public com.google.protobuf.ByteString
      getAppNameBytes() {
        return instance.getAppNameBytes();
      }
      public Builder setAppName(
              java.lang.String value) {
        copyOnWrite();
        instance.setAppName(value);
        return this;
      }
      public Builder clearAppName() {
        copyOnWrite();
        instance.clearAppName();
        return this;
      }
      public Builder setAppNameBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppNameBytes(value);
        return this;
      }

      @Override
      public boolean hasIsApp() {
        return instance.hasIsApp();
      }
      @Override
      public int getIsApp() {
        return instance.getIsApp();
      }
      public Builder setIsApp(int value) {
        copyOnWrite();
        instance.setIsApp(value);
        return this;
      }
      public Builder clearIsApp() {
        copyOnWrite();
        instance.clearIsApp();
        return this;
      }

      @Override
      public boolean hasPairingCode() {
        return instance.hasPairingCode();
      }
      @Override
      public boolean getPairingCode() {
        return instance.getPairingCode();
      }
      public Builder setPairingCode(boolean value) {
        copyOnWrite();
        instance.setPairingCode(value);
        return this;
      }
      public Builder clearPairingCode() {
        copyOnWrite();
        instance.clearPairingCode();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ins_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "bitField0_",
              "telNum_",
              "name_",
              "content_",
              "time_",
              "uid_",
              "count_",
              "appName_",
              "isApp_",
              "pairingCode_",
          };
          String info =
                  "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0000\u0000\u0001\u100a\u0000\u0002\u1008" +
                          "\u0001\u0003\u1008\u0002\u0004\u1008\u0003\u0005\u100b\u0004\u0006\u100b" +
                          "\u0005\u0007\u1008\u0006\b\u100b\u0007\t\u1007\b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ins_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (ins_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<ins_data_message>(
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


    private static final ins_data_message DEFAULT_INSTANCE;
    static {
      ins_data_message defaultInstance = new ins_data_message();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              ins_data_message.class, defaultInstance);
    }

    public static ins_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ins_data_message> PARSER;

    public static com.google.protobuf.Parser<ins_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ancs_filter_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasCatagoryId();
    ANCS_CATAGORY_ID getCatagoryId();

    boolean hasAppIdentifier();
    java.lang.String getAppIdentifier();
    com.google.protobuf.ByteString
    getAppIdentifierBytes();

    boolean hasStatus();
    int getStatus();
  }
  public  static final class ancs_filter_message extends
          com.google.protobuf.GeneratedMessageLite<
                  ancs_filter_message, ancs_filter_message.Builder> implements
          ancs_filter_messageOrBuilder {
    private ancs_filter_message() {
      appIdentifier_ = "";
    }
    private int bitField0_;
    public static final int CATAGORY_ID_FIELD_NUMBER = 1;
    private int catagoryId_;
    public boolean hasCatagoryId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public ANCS_CATAGORY_ID getCatagoryId() {
      ANCS_CATAGORY_ID result = ANCS_CATAGORY_ID.forNumber(catagoryId_);
      return result == null ? ANCS_CATAGORY_ID.OTHER : result;
    }
    private void setCatagoryId(ANCS_CATAGORY_ID value) {
      catagoryId_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearCatagoryId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      catagoryId_ = 0;
    }

    public static final int APP_IDENTIFIER_FIELD_NUMBER = 2;
    private java.lang.String appIdentifier_;
    public boolean hasAppIdentifier() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public java.lang.String getAppIdentifier() {
      return appIdentifier_;
    }
    public com.google.protobuf.ByteString
    getAppIdentifierBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(appIdentifier_);
    }
    private void setAppIdentifier(
        java.lang.String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      bitField0_ |= 0x00000002;
      appIdentifier_ = value;
    }
    private void clearAppIdentifier() {
      bitField0_ = (bitField0_ & ~0x00000002);
      appIdentifier_ = getDefaultInstance().getAppIdentifier();
    }
    private void setAppIdentifierBytes(
        com.google.protobuf.ByteString value) {
      appIdentifier_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }

    public static final int STATUS_FIELD_NUMBER = 3;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public int getStatus() {
      return status_;
    }
    private void setStatus(int value) {
      bitField0_ |= 0x00000004;
      status_ = value;
    }
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000004);
      status_ = 0;
    }

    public static ancs_filter_message parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ancs_filter_message parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ancs_filter_message parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ancs_filter_message parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ancs_filter_message parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ancs_filter_message parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ancs_filter_message parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ancs_filter_message parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ancs_filter_message parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ancs_filter_message parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ancs_filter_message parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ancs_filter_message parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ancs_filter_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ancs_filter_message, Builder> implements
            ancs_filter_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Ins.ancs_filter_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasCatagoryId() {
        return instance.hasCatagoryId();
      }
      @Override
      public ANCS_CATAGORY_ID getCatagoryId() {
        return instance.getCatagoryId();
      }
      public Builder setCatagoryId(ANCS_CATAGORY_ID value) {
        copyOnWrite();
        instance.setCatagoryId(value);
        return this;
      }
      public Builder clearCatagoryId() {
        copyOnWrite();
        instance.clearCatagoryId();
        return this;
      }

      @Override
      public boolean hasAppIdentifier() {
        return instance.hasAppIdentifier();
      }
      @Override
      public java.lang.String getAppIdentifier() {
        return instance.getAppIdentifier();
      }
      @Override
      public com.google.protobuf.ByteString
      getAppIdentifierBytes() {
        return instance.getAppIdentifierBytes();
      }
      public Builder setAppIdentifier(
              java.lang.String value) {
        copyOnWrite();
        instance.setAppIdentifier(value);
        return this;
      }
      public Builder clearAppIdentifier() {
        copyOnWrite();
        instance.clearAppIdentifier();
        return this;
      }
      public Builder setAppIdentifierBytes(
              com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAppIdentifierBytes(value);
        return this;
      }

      @Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      @Override
      public int getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(int value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ancs_filter_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "bitField0_",
              "catagoryId_",
              com.melnevel.blelib.bean.Ins.ANCS_CATAGORY_ID.internalGetVerifier(),
              "appIdentifier_",
              "status_",
          };
          String info =
                  "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100c\u0000" +
                          "\u0002\u1008\u0001\u0003\u100b\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ancs_filter_message> parser = PARSER;
          if (parser == null) {
            synchronized (ancs_filter_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<ancs_filter_message>(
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


    private static final ancs_filter_message DEFAULT_INSTANCE;
    static {
      ancs_filter_message defaultInstance = new ancs_filter_message();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              ancs_filter_message.class, defaultInstance);
    }

    public static ancs_filter_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ancs_filter_message> PARSER;

    public static com.google.protobuf.Parser<ancs_filter_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ins_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasServiceType();
    Common.service_type_index getServiceType();

    boolean hasInsServiceType();
    INS_SERVICE_TYPE getInsServiceType();

    boolean hasInsOperateType();
    INS_OPERATE_TYPE getInsOperateType();

    boolean hasInsDataMsg();
    ins_data_message getInsDataMsg();

    boolean hasConfig();
    int getConfig();

    java.util.List<ancs_filter_message> 
        getAncsFilterMsgList();
    ancs_filter_message getAncsFilterMsg(int index);
    int getAncsFilterMsgCount();
  }
  public  static final class ins_msg extends
          com.google.protobuf.GeneratedMessageLite<
                  ins_msg, ins_msg.Builder> implements
          ins_msgOrBuilder {
    private ins_msg() {
      serviceType_ = 1;
      ancsFilterMsg_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_INS : result;
    }
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 1;
    }

    public static final int INS_SERVICE_TYPE_FIELD_NUMBER = 2;
    private int insServiceType_;
    public boolean hasInsServiceType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public INS_SERVICE_TYPE getInsServiceType() {
      INS_SERVICE_TYPE result = INS_SERVICE_TYPE.forNumber(insServiceType_);
      return result == null ? INS_SERVICE_TYPE.enum_INS_SERVICE_TYPE_NONE : result;
    }
    private void setInsServiceType(INS_SERVICE_TYPE value) {
      insServiceType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    private void clearInsServiceType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      insServiceType_ = 0;
    }

    public static final int INS_OPERATE_TYPE_FIELD_NUMBER = 3;
    private int insOperateType_;
    public boolean hasInsOperateType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public INS_OPERATE_TYPE getInsOperateType() {
      INS_OPERATE_TYPE result = INS_OPERATE_TYPE.forNumber(insOperateType_);
      return result == null ? INS_OPERATE_TYPE.enum_INS_OPERATE_TYPE_NONE : result;
    }
    private void setInsOperateType(INS_OPERATE_TYPE value) {
      insOperateType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    private void clearInsOperateType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      insOperateType_ = 0;
    }

    public static final int INS_DATA_MSG_FIELD_NUMBER = 4;
    private ins_data_message insDataMsg_;
    public boolean hasInsDataMsg() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public ins_data_message getInsDataMsg() {
      return insDataMsg_ == null ? ins_data_message.getDefaultInstance() : insDataMsg_;
    }
    private void setInsDataMsg(ins_data_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      insDataMsg_ = value;
      bitField0_ |= 0x00000008;
      }
    private void mergeInsDataMsg(ins_data_message value) {
      if (value == null) { throw new NullPointerException(); }
      if (insDataMsg_ != null &&
              insDataMsg_ != ins_data_message.getDefaultInstance()) {
        insDataMsg_ =
                ins_data_message.newBuilder(insDataMsg_).mergeFrom(value).buildPartial();
      } else {
        insDataMsg_ = value;
      }
      bitField0_ |= 0x00000008;
      }
    private void clearInsDataMsg() {
      insDataMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int CONFIG_FIELD_NUMBER = 5;
    private int config_;
    public boolean hasConfig() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public int getConfig() {
      return config_;
    }
    private void setConfig(int value) {
      bitField0_ |= 0x00000010;
      config_ = value;
    }
    private void clearConfig() {
      bitField0_ = (bitField0_ & ~0x00000010);
      config_ = 0;
    }

    public static final int ANCS_FILTER_MSG_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<ancs_filter_message> ancsFilterMsg_;
    public java.util.List<ancs_filter_message> getAncsFilterMsgList() {
      return ancsFilterMsg_;
    }
    public java.util.List<? extends ancs_filter_messageOrBuilder> 
        getAncsFilterMsgOrBuilderList() {
      return ancsFilterMsg_;
    }
    @Override
    public int getAncsFilterMsgCount() {
      return ancsFilterMsg_.size();
    }
    @Override
    public ancs_filter_message getAncsFilterMsg(int index) {
      return ancsFilterMsg_.get(index);
    }
    public ancs_filter_messageOrBuilder getAncsFilterMsgOrBuilder(
        int index) {
      return ancsFilterMsg_.get(index);
    }
    private void ensureAncsFilterMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<ancs_filter_message> tmp = ancsFilterMsg_;
      if (!tmp.isModifiable()) {
        ancsFilterMsg_ =
                com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setAncsFilterMsg(
        int index, ancs_filter_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAncsFilterMsgIsMutable();
      ancsFilterMsg_.set(index, value);
      }
    private void addAncsFilterMsg(ancs_filter_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAncsFilterMsgIsMutable();
      ancsFilterMsg_.add(value);
      }
    private void addAncsFilterMsg(
        int index, ancs_filter_message value) {
      if (value == null) {
        throw new NullPointerException();
      }
      ensureAncsFilterMsgIsMutable();
      ancsFilterMsg_.add(index, value);
      }
    private void addAllAncsFilterMsg(
        Iterable<? extends ancs_filter_message> values) {
      ensureAncsFilterMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, ancsFilterMsg_);
    }
    private void clearAncsFilterMsg() {
      ancsFilterMsg_ = emptyProtobufList();
    }
    private void removeAncsFilterMsg(int index) {
      ensureAncsFilterMsgIsMutable();
      ancsFilterMsg_.remove(index);
    }

    public static ins_msg parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ins_msg parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ins_msg parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ins_msg parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ins_msg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static ins_msg parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static ins_msg parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ins_msg parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ins_msg parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static ins_msg parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static ins_msg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static ins_msg parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(ins_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
            com.google.protobuf.GeneratedMessageLite.Builder<
                    ins_msg, Builder> implements
            ins_msgOrBuilder {
      // Construct using com.melnevel.blelib.bean.Ins.ins_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      @Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      @Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      @Override
      public boolean hasInsServiceType() {
        return instance.hasInsServiceType();
      }
      @Override
      public INS_SERVICE_TYPE getInsServiceType() {
        return instance.getInsServiceType();
      }
      public Builder setInsServiceType(INS_SERVICE_TYPE value) {
        copyOnWrite();
        instance.setInsServiceType(value);
        return this;
      }
      public Builder clearInsServiceType() {
        copyOnWrite();
        instance.clearInsServiceType();
        return this;
      }

      @Override
      public boolean hasInsOperateType() {
        return instance.hasInsOperateType();
      }
      @Override
      public INS_OPERATE_TYPE getInsOperateType() {
        return instance.getInsOperateType();
      }
      public Builder setInsOperateType(INS_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setInsOperateType(value);
        return this;
      }
      public Builder clearInsOperateType() {
        copyOnWrite();
        instance.clearInsOperateType();
        return this;
      }

      @Override
      public boolean hasInsDataMsg() {
        return instance.hasInsDataMsg();
      }
      @Override
      public ins_data_message getInsDataMsg() {
        return instance.getInsDataMsg();
      }
      public Builder setInsDataMsg(ins_data_message value) {
        copyOnWrite();
        instance.setInsDataMsg(value);
        return this;
      }
      public Builder setInsDataMsg(
          ins_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setInsDataMsg(builderForValue.build());
        return this;
      }
      public Builder mergeInsDataMsg(ins_data_message value) {
        copyOnWrite();
        instance.mergeInsDataMsg(value);
        return this;
      }
      public Builder clearInsDataMsg() {
        copyOnWrite();
        instance.clearInsDataMsg();
        return this;
      }

      @Override
      public boolean hasConfig() {
        return instance.hasConfig();
      }
      @Override
      public int getConfig() {
        return instance.getConfig();
      }
      public Builder setConfig(int value) {
        copyOnWrite();
        instance.setConfig(value);
        return this;
      }
      public Builder clearConfig() {
        copyOnWrite();
        instance.clearConfig();
        return this;
      }

      @Override
      public java.util.List<ancs_filter_message> getAncsFilterMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getAncsFilterMsgList());
      }
      @Override
      public int getAncsFilterMsgCount() {
        return instance.getAncsFilterMsgCount();
      }
      @Override
      public ancs_filter_message getAncsFilterMsg(int index) {
        return instance.getAncsFilterMsg(index);
      }
      public Builder setAncsFilterMsg(
          int index, ancs_filter_message value) {
        copyOnWrite();
        instance.setAncsFilterMsg(index, value);
        return this;
      }
      public Builder setAncsFilterMsg(
          int index, ancs_filter_message.Builder builderForValue) {
        copyOnWrite();
        instance.setAncsFilterMsg(index, builderForValue.build());
        return this;
      }
      public Builder addAncsFilterMsg(ancs_filter_message value) {
        copyOnWrite();
        instance.addAncsFilterMsg(value);
        return this;
      }
      public Builder addAncsFilterMsg(
          int index, ancs_filter_message value) {
        copyOnWrite();
        instance.addAncsFilterMsg(index, value);
        return this;
      }
      public Builder addAncsFilterMsg(
          ancs_filter_message.Builder builderForValue) {
        copyOnWrite();
        instance.addAncsFilterMsg(builderForValue.build());
        return this;
      }
      public Builder addAncsFilterMsg(
          int index, ancs_filter_message.Builder builderForValue) {
        copyOnWrite();
        instance.addAncsFilterMsg(index, builderForValue.build());
        return this;
      }
      public Builder addAllAncsFilterMsg(
          Iterable<? extends ancs_filter_message> values) {
        copyOnWrite();
        instance.addAllAncsFilterMsg(values);
        return this;
      }
      public Builder clearAncsFilterMsg() {
        copyOnWrite();
        instance.clearAncsFilterMsg();
        return this;
      }
      public Builder removeAncsFilterMsg(int index) {
        copyOnWrite();
        instance.removeAncsFilterMsg(index);
        return this;
      }
    }
    // Cached result of the required-field check; 2 means not yet computed
    private byte memoizedIsInitialized = 2;
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
            MethodToInvoke method,
            Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new ins_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "insServiceType_",
              com.melnevel.blelib.bean.Ins.INS_SERVICE_TYPE.internalGetVerifier(),
              "insOperateType_",
              com.melnevel.blelib.bean.Ins.INS_OPERATE_TYPE.internalGetVerifier(),
              "insDataMsg_",
              "config_",
              "ancsFilterMsg_",
              com.melnevel.blelib.bean.Ins.ancs_filter_message.class,
          };
          String info =
                  "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0003\u0001\u150c\u0000" +
                          "\u0002\u150c\u0001\u0003\u150c\u0002\u0004\u1009\u0003\u0005\u100b\u0004\u0006" +
                          "\u001b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<ins_msg> parser = PARSER;
          if (parser == null) {
            synchronized (ins_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                        new DefaultInstanceBasedParser<ins_msg>(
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


    private static final ins_msg DEFAULT_INSTANCE;
    static {
      ins_msg defaultInstance = new ins_msg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
              ins_msg.class, defaultInstance);
    }

    public static ins_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ins_msg> PARSER;

    public static com.google.protobuf.Parser<ins_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


}
