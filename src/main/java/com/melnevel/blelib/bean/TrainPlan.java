package com.melnevel.blelib.bean;

public final class TrainPlan {
  private TrainPlan() {}
  public enum TRAINING_PLAN_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    enum_TRAINING_PLAN_OPERATE_TYPE_NONE(0),
    enum_TRAINING_PLAN_OPERATE_TYPE_GET_SCHEDULE_NUM(1),
    enum_TRAINING_PLAN_OPERATE_TYPE_GET_SCHEDULE_FILE(2),
    enum_TRAINING_PLAN_OPERATE_TYPE_SYNC_TRAINING_FILE_START(3),
    enum_TRAINING_PLAN_OPERATE_TYPE_SYNC_TRAINING_FILE_END(4),
    enum_TRAINING_PLAN_OPERATE_TYPE_UPDATE_SCHEDULE_STATE_INFO(5),
    ;

    public static final int enum_TRAINING_PLAN_OPERATE_TYPE_NONE_VALUE = 0;
    public static final int enum_TRAINING_PLAN_OPERATE_TYPE_GET_SCHEDULE_NUM_VALUE = 1;
    public static final int enum_TRAINING_PLAN_OPERATE_TYPE_GET_SCHEDULE_FILE_VALUE = 2;
    public static final int enum_TRAINING_PLAN_OPERATE_TYPE_SYNC_TRAINING_FILE_START_VALUE = 3;
    public static final int enum_TRAINING_PLAN_OPERATE_TYPE_SYNC_TRAINING_FILE_END_VALUE = 4;
    public static final int enum_TRAINING_PLAN_OPERATE_TYPE_UPDATE_SCHEDULE_STATE_INFO_VALUE = 5;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static TRAINING_PLAN_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static TRAINING_PLAN_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_TRAINING_PLAN_OPERATE_TYPE_NONE;
        case 1: return enum_TRAINING_PLAN_OPERATE_TYPE_GET_SCHEDULE_NUM;
        case 2: return enum_TRAINING_PLAN_OPERATE_TYPE_GET_SCHEDULE_FILE;
        case 3: return enum_TRAINING_PLAN_OPERATE_TYPE_SYNC_TRAINING_FILE_START;
        case 4: return enum_TRAINING_PLAN_OPERATE_TYPE_SYNC_TRAINING_FILE_END;
        case 5: return enum_TRAINING_PLAN_OPERATE_TYPE_UPDATE_SCHEDULE_STATE_INFO;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<TRAINING_PLAN_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        TRAINING_PLAN_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<TRAINING_PLAN_OPERATE_TYPE>() {
            @Override
            public TRAINING_PLAN_OPERATE_TYPE findValueByNumber(int number) {
              return TRAINING_PLAN_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return TRAINING_PLAN_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class TRAINING_PLAN_OPERATE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE =
                new TRAINING_PLAN_OPERATE_TYPEVerifier();
            @Override
            public boolean isInRange(int number) {
              return TRAINING_PLAN_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private TRAINING_PLAN_OPERATE_TYPE(int value) {
      this.value = value;
    }
  }

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface schedule_data_msgOrBuilder extends
      // @@protoc_insertion_point(interface_extends:schedule_data_msg)
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the serviceType field is set.
     */
    boolean hasServiceType();
    /**
     * @return The serviceType.
     */
    Common.service_type_index getServiceType();

    /**
     * @return Whether the scheduleDateOperateType field is set.
     */
    boolean hasScheduleDateOperateType();
    /**
     * @return The scheduleDateOperateType.
     */
    TrainPlan.TRAINING_PLAN_OPERATE_TYPE getScheduleDateOperateType();

    /**
     * @return Whether the operateType field is set.
     */
    boolean hasOperateType();
    /**
     * @return The operateType.
     */
    Common.SERVICE_OPERATE_TYPE getOperateType();

    /**
     * @return Whether the fileNumber field is set.
     */
    boolean hasFileNumber();
    /**
     * @return The fileNumber.
     */
    int getFileNumber();

    /**
     * @return Whether the utcTime field is set.
     */
    boolean hasUtcTime();
    /**
     * @return The utcTime.
     */
    int getUtcTime();
  }
  /**
   * Protobuf type {@code schedule_data_msg}
   */
  public  static final class schedule_data_msg extends
      com.google.protobuf.GeneratedMessageLite<
          schedule_data_msg, schedule_data_msg.Builder> implements
      // @@protoc_insertion_point(message_implements:schedule_data_msg)
      schedule_data_msgOrBuilder {
    private schedule_data_msg() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_ = 25;
    /**
     * @return Whether the serviceType field is set.
     */
    @Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The serviceType.
     */
    @Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_TRAINING_PLAN : result;
    }
    /**
     * @param value The serviceType to set.
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 25;
    }

    public static final int SCHEDULE_DATE_OPERATE_TYPE_FIELD_NUMBER = 2;
    private int scheduleDateOperateType_;
    /**
     * @return Whether the scheduleDateOperateType field is set.
     */
    @Override
    public boolean hasScheduleDateOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The scheduleDateOperateType.
     */
    @Override
    public TRAINING_PLAN_OPERATE_TYPE getScheduleDateOperateType() {
      TRAINING_PLAN_OPERATE_TYPE result = TRAINING_PLAN_OPERATE_TYPE.forNumber(scheduleDateOperateType_);
      return result == null ? TRAINING_PLAN_OPERATE_TYPE.enum_TRAINING_PLAN_OPERATE_TYPE_NONE : result;
    }
    /**
     * @param value The scheduleDateOperateType to set.
     */
    private void setScheduleDateOperateType(TRAINING_PLAN_OPERATE_TYPE value) {
      scheduleDateOperateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    private void clearScheduleDateOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      scheduleDateOperateType_ = 0;
    }

    public static final int OPERATE_TYPE_FIELD_NUMBER = 3;
    private int operateType_;
    /**
     * @return Whether the operateType field is set.
     */
    @Override
    public boolean hasOperateType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The operateType.
     */
    @Override
    public Common.SERVICE_OPERATE_TYPE getOperateType() {
      Common.SERVICE_OPERATE_TYPE result = Common.SERVICE_OPERATE_TYPE.forNumber(operateType_);
      return result == null ? Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE : result;
    }
    /**
     * @param value The operateType to set.
     */
    private void setOperateType(Common.SERVICE_OPERATE_TYPE value) {
      operateType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    private void clearOperateType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      operateType_ = 0;
    }

    public static final int FILE_NUMBER_FIELD_NUMBER = 4;
    private int fileNumber_;
    /**
     * @return Whether the fileNumber field is set.
     */
    @Override
    public boolean hasFileNumber() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The fileNumber.
     */
    @Override
    public int getFileNumber() {
      return fileNumber_;
    }
    /**
     * @param value The fileNumber to set.
     */
    private void setFileNumber(int value) {
      bitField0_ |= 0x00000008;
      fileNumber_ = value;
    }
    private void clearFileNumber() {
      bitField0_ = (bitField0_ & ~0x00000008);
      fileNumber_ = 0;
    }

    public static final int UTC_TIME_FIELD_NUMBER = 5;
    private int utcTime_;
    /**
     * @return Whether the utcTime field is set.
     */
    @Override
    public boolean hasUtcTime() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The utcTime.
     */
    @Override
    public int getUtcTime() {
      return utcTime_;
    }
    /**
     * @param value The utcTime to set.
     */
    private void setUtcTime(int value) {
      bitField0_ |= 0x00000010;
      utcTime_ = value;
    }
    private void clearUtcTime() {
      bitField0_ = (bitField0_ & ~0x00000010);
      utcTime_ = 0;
    }

    public static TrainPlan.schedule_data_msg parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TrainPlan.schedule_data_msg parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TrainPlan.schedule_data_msg parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TrainPlan.schedule_data_msg parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TrainPlan.schedule_data_msg parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static TrainPlan.schedule_data_msg parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static TrainPlan.schedule_data_msg parseFrom(java.io.InputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TrainPlan.schedule_data_msg parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TrainPlan.schedule_data_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static TrainPlan.schedule_data_msg parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static TrainPlan.schedule_data_msg parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static TrainPlan.schedule_data_msg parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(TrainPlan.schedule_data_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code schedule_data_msg}
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          TrainPlan.schedule_data_msg, Builder> implements
        // @@protoc_insertion_point(builder_implements:schedule_data_msg)
        TrainPlan.schedule_data_msgOrBuilder {
      // Construct using com.melnevel.blelib.bean.TrainPlan.schedule_data_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the serviceType field is set.
       */
      @Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * @return The serviceType.
       */
      @Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * @param value The serviceType to set.
       * @return This builder for chaining.
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }


      /**
       * @return Whether the scheduleDateOperateType field is set.
       */
      @Override
      public boolean hasScheduleDateOperateType() {
        return instance.hasScheduleDateOperateType();
      }
      /**
       * @return The scheduleDateOperateType.
       */
      @Override
      public TRAINING_PLAN_OPERATE_TYPE getScheduleDateOperateType() {
        return instance.getScheduleDateOperateType();
      }
      /**
       * @param value The scheduleDateOperateType to set.
       * @return This builder for chaining.
       */
      public Builder setScheduleDateOperateType(TRAINING_PLAN_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setScheduleDateOperateType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearScheduleDateOperateType() {
        copyOnWrite();
        instance.clearScheduleDateOperateType();
        return this;
      }


      /**
       * @return Whether the operateType field is set.
       */
      @Override
      public boolean hasOperateType() {
        return instance.hasOperateType();
      }
      /**
       * @return The operateType.
       */
      @Override
      public Common.SERVICE_OPERATE_TYPE getOperateType() {
        return instance.getOperateType();
      }
      /**
       * @param value The operateType to set.
       * @return This builder for chaining.
       */
      public Builder setOperateType(Common.SERVICE_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setOperateType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearOperateType() {
        copyOnWrite();
        instance.clearOperateType();
        return this;
      }


      /**
       * @return Whether the fileNumber field is set.
       */
      @Override
      public boolean hasFileNumber() {
        return instance.hasFileNumber();
      }
      /**
       * @return The fileNumber.
       */
      @Override
      public int getFileNumber() {
        return instance.getFileNumber();
      }
      /**
       * @param value The fileNumber to set.
       * @return This builder for chaining.
       */
      public Builder setFileNumber(int value) {
        copyOnWrite();
        instance.setFileNumber(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearFileNumber() {
        copyOnWrite();
        instance.clearFileNumber();
        return this;
      }


      /**
       * @return Whether the utcTime field is set.
       */
      @Override
      public boolean hasUtcTime() {
        return instance.hasUtcTime();
      }
      /**
       * @return The utcTime.
       */
      @Override
      public int getUtcTime() {
        return instance.getUtcTime();
      }
      /**
       * @param value The utcTime to set.
       * @return This builder for chaining.
       */
      public Builder setUtcTime(int value) {
        copyOnWrite();
        instance.setUtcTime(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUtcTime() {
        copyOnWrite();
        instance.clearUtcTime();
        return this;
      }

      // @@protoc_insertion_point(builder_scope:schedule_data_msg)
    }
    @Override
    @SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new TrainPlan.schedule_data_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "serviceType_",
                Common.service_type_index.internalGetVerifier(),
            "scheduleDateOperateType_",
                TRAINING_PLAN_OPERATE_TYPE.internalGetVerifier(),
            "operateType_",
                Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
            "fileNumber_",
            "utcTime_",
          };
          String info =
              "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0003\u0001\u150c\u0000" +
              "\u0002\u150c\u0001\u0003\u150c\u0002\u0004\u1004\u0003\u0005\u1004\u0004";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<TrainPlan.schedule_data_msg> parser = PARSER;
        if (parser == null) {
          synchronized (TrainPlan.schedule_data_msg.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<TrainPlan.schedule_data_msg>(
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


    // @@protoc_insertion_point(class_scope:schedule_data_msg)
    private static final TrainPlan.schedule_data_msg DEFAULT_INSTANCE;
    static {
      schedule_data_msg defaultInstance = new schedule_data_msg();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        schedule_data_msg.class, defaultInstance);
    }

    public static TrainPlan.schedule_data_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<TrainPlan.schedule_data_msg> PARSER;

    public static com.google.protobuf.Parser<TrainPlan.schedule_data_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }


  // @@protoc_insertion_point(outer_class_scope)
}
