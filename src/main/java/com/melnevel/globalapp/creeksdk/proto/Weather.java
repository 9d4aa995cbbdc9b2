package com.melnevel.globalapp.creeksdk.proto;

public final class Weather {

  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface protocol_weather_inquire_replyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 func_table = 1;</code>
     * @return The funcTable.
     */
    int getFuncTable();

    /**
     * <code>uint32 weather_support_max = 2;</code>
     * @return The weatherSupportMax.
     */
    int getWeatherSupportMax();

    /**
     * <code>operate_type operate = 3;</code>
     * @return The enum numeric value on the wire for operate.
     */
    int getOperateValue();
    /**
     * <code>operate_type operate = 3;</code>
     * @return The operate.
     */
    Enums.operate_type getOperate();
  }
  public  static final class protocol_weather_inquire_reply extends
      com.google.protobuf.GeneratedMessageLite<
          protocol_weather_inquire_reply, protocol_weather_inquire_reply.Builder> implements
      protocol_weather_inquire_replyOrBuilder {
    public protocol_weather_inquire_reply() {
    }
    public static final int FUNC_TABLE_FIELD_NUMBER = 1;
    public int funcTable_;
    /**
     * <code>uint32 func_table = 1;</code>
     * @return The funcTable.
     */
    @java.lang.Override
    public int getFuncTable() {
      return funcTable_;
    }
    /**
     * <code>uint32 func_table = 1;</code>
     * @param value The funcTable to set.
     */
    public void setFuncTable(int value) {
      
      funcTable_ = value;
    }
    /**
     * <code>uint32 func_table = 1;</code>
     */
    public void clearFuncTable() {
      
      funcTable_ = 0;
    }

    public static final int WEATHER_SUPPORT_MAX_FIELD_NUMBER = 2;
    public int weatherSupportMax_;
    /**
     * <code>uint32 weather_support_max = 2;</code>
     * @return The weatherSupportMax.
     */
    @java.lang.Override
    public int getWeatherSupportMax() {
      return weatherSupportMax_;
    }
    /**
     * <code>uint32 weather_support_max = 2;</code>
     * @param value The weatherSupportMax to set.
     */
    public void setWeatherSupportMax(int value) {
      
      weatherSupportMax_ = value;
    }
    /**
     * <code>uint32 weather_support_max = 2;</code>
     */
    public void clearWeatherSupportMax() {
      
      weatherSupportMax_ = 0;
    }

    public static final int OPERATE_FIELD_NUMBER = 3;
    public int operate_;
    /**
     * <code>operate_type operate = 3;</code>
     * @return The enum numeric value on the wire for operate.
     */
    @java.lang.Override
    public int getOperateValue() {
      return operate_;
    }
    /**
     * <code>operate_type operate = 3;</code>
     * @return The operate.
     */
    @java.lang.Override
    public Enums.operate_type getOperate() {
      Enums.operate_type result = Enums.operate_type.forNumber(operate_);
      return result == null ? Enums.operate_type.UNRECOGNIZED : result;
    }
    /**
     * <code>operate_type operate = 3;</code>
     * @param value The enum numeric value on the wire for operate to set.
     */
    public void setOperateValue(int value) {
        operate_ = value;
    }
    /**
     * <code>operate_type operate = 3;</code>
     * @param value The operate to set.
     */
    public void setOperate(Enums.operate_type value) {
      operate_ = value.getNumber();
      
    }
    /**
     * <code>operate_type operate = 3;</code>
     */
    public void clearOperate() {
      
      operate_ = 0;
    }

    public static Weather.protocol_weather_inquire_reply parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_inquire_reply parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_inquire_reply parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_inquire_reply parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_inquire_reply parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_inquire_reply parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_inquire_reply parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_inquire_reply parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_inquire_reply parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_inquire_reply parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_inquire_reply parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_inquire_reply parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Weather.protocol_weather_inquire_reply prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Weather.protocol_weather_inquire_reply, Builder> implements
        Weather.protocol_weather_inquire_replyOrBuilder {
      // Construct using Weather.protocol_weather_inquire_reply.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 func_table = 1;</code>
       * @return The funcTable.
       */
      @java.lang.Override
      public int getFuncTable() {
        return instance.getFuncTable();
      }
      /**
       * <code>uint32 func_table = 1;</code>
       * @param value The funcTable to set.
       * @return This builder for chaining.
       */
      public Builder setFuncTable(int value) {
        copyOnWrite();
        instance.setFuncTable(value);
        return this;
      }
      /**
       * <code>uint32 func_table = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearFuncTable() {
        copyOnWrite();
        instance.clearFuncTable();
        return this;
      }

      /**
       * <code>uint32 weather_support_max = 2;</code>
       * @return The weatherSupportMax.
       */
      @java.lang.Override
      public int getWeatherSupportMax() {
        return instance.getWeatherSupportMax();
      }
      /**
       * <code>uint32 weather_support_max = 2;</code>
       * @param value The weatherSupportMax to set.
       * @return This builder for chaining.
       */
      public Builder setWeatherSupportMax(int value) {
        copyOnWrite();
        instance.setWeatherSupportMax(value);
        return this;
      }
      /**
       * <code>uint32 weather_support_max = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeatherSupportMax() {
        copyOnWrite();
        instance.clearWeatherSupportMax();
        return this;
      }

      /**
       * <code>operate_type operate = 3;</code>
       * @return The enum numeric value on the wire for operate.
       */
      @java.lang.Override
      public int getOperateValue() {
        return instance.getOperateValue();
      }
      /**
       * <code>operate_type operate = 3;</code>
       * @param value The enum numeric value on the wire for operate to set.
       * @return This builder for chaining.
       */
      public Builder setOperateValue(int value) {
        copyOnWrite();
        instance.setOperateValue(value);
        return this;
      }
      /**
       * <code>operate_type operate = 3;</code>
       * @return The operate.
       */
      @java.lang.Override
      public Enums.operate_type getOperate() {
        return instance.getOperate();
      }
      /**
       * <code>operate_type operate = 3;</code>
       * @param value The operate to set.
       * @return This builder for chaining.
       */
      public Builder setOperate(Enums.operate_type value) {
        copyOnWrite();
        instance.setOperate(value);
        return this;
      }
      /**
       * <code>operate_type operate = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperate() {
        copyOnWrite();
        instance.clearOperate();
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
          return new Weather.protocol_weather_inquire_reply();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "funcTable_",
              "weatherSupportMax_",
              "operate_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u000b\u0002\u000b" +
                "\u0003\f";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Weather.protocol_weather_inquire_reply> parser = PARSER;
          if (parser == null) {
            synchronized (Weather.protocol_weather_inquire_reply.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Weather.protocol_weather_inquire_reply>(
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


    public static final Weather.protocol_weather_inquire_reply DEFAULT_INSTANCE;
    static {
      protocol_weather_inquire_reply defaultInstance = new protocol_weather_inquire_reply();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        protocol_weather_inquire_reply.class, defaultInstance);
    }

    public static Weather.protocol_weather_inquire_reply getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<protocol_weather_inquire_reply> PARSER;

    public static com.google.protobuf.Parser<protocol_weather_inquire_reply> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface protocol_weather_operateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>operate_type operate = 1;</code>
     * @return The enum numeric value on the wire for operate.
     */
    int getOperateValue();
    /**
     * <code>operate_type operate = 1;</code>
     * @return The operate.
     */
    Enums.operate_type getOperate();

    /**
     * <code>bool switch_flag = 2;</code>
     * @return The switchFlag.
     */
    boolean getSwitchFlag();

    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    java.util.List<Weather.protocol_weather_detail_data_item> 
        getDetailDataItemList();
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    Weather.protocol_weather_detail_data_item getDetailDataItem(int index);
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    int getDetailDataItemCount();
  }
  /**
   * <pre>
   * 同步天气信息
   * </pre>
   */
  public  static final class protocol_weather_operate extends
      com.google.protobuf.GeneratedMessageLite<
          protocol_weather_operate, protocol_weather_operate.Builder> implements
      protocol_weather_operateOrBuilder {
    public protocol_weather_operate() {
      detailDataItem_ = emptyProtobufList();
    }
    public static final int OPERATE_FIELD_NUMBER = 1;
    public int operate_;
    /**
     * <code>operate_type operate = 1;</code>
     * @return The enum numeric value on the wire for operate.
     */
    @java.lang.Override
    public int getOperateValue() {
      return operate_;
    }
    /**
     * <code>operate_type operate = 1;</code>
     * @return The operate.
     */
    @java.lang.Override
    public Enums.operate_type getOperate() {
      Enums.operate_type result = Enums.operate_type.forNumber(operate_);
      return result == null ? Enums.operate_type.UNRECOGNIZED : result;
    }
    /**
     * <code>operate_type operate = 1;</code>
     * @param value The enum numeric value on the wire for operate to set.
     */
    public void setOperateValue(int value) {
        operate_ = value;
    }
    /**
     * <code>operate_type operate = 1;</code>
     * @param value The operate to set.
     */
    public void setOperate(Enums.operate_type value) {
      operate_ = value.getNumber();
      
    }
    /**
     * <code>operate_type operate = 1;</code>
     */
    public void clearOperate() {
      
      operate_ = 0;
    }

    public static final int SWITCH_FLAG_FIELD_NUMBER = 2;
    public boolean switchFlag_;
    /**
     * <code>bool switch_flag = 2;</code>
     * @return The switchFlag.
     */
    @java.lang.Override
    public boolean getSwitchFlag() {
      return switchFlag_;
    }
    /**
     * <code>bool switch_flag = 2;</code>
     * @param value The switchFlag to set.
     */
    public void setSwitchFlag(boolean value) {
      
      switchFlag_ = value;
    }
    /**
     * <code>bool switch_flag = 2;</code>
     */
    public void clearSwitchFlag() {
      
      switchFlag_ = false;
    }

    public static final int DETAIL_DATA_ITEM_FIELD_NUMBER = 3;
    public com.google.protobuf.Internal.ProtobufList<Weather.protocol_weather_detail_data_item> detailDataItem_;
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    @java.lang.Override
    public java.util.List<Weather.protocol_weather_detail_data_item> getDetailDataItemList() {
      return detailDataItem_;
    }
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    public java.util.List<? extends Weather.protocol_weather_detail_data_itemOrBuilder> 
        getDetailDataItemOrBuilderList() {
      return detailDataItem_;
    }
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    @java.lang.Override
    public int getDetailDataItemCount() {
      return detailDataItem_.size();
    }
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    @java.lang.Override
    public Weather.protocol_weather_detail_data_item getDetailDataItem(int index) {
      return detailDataItem_.get(index);
    }
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    public Weather.protocol_weather_detail_data_itemOrBuilder getDetailDataItemOrBuilder(
        int index) {
      return detailDataItem_.get(index);
    }
    public void ensureDetailDataItemIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Weather.protocol_weather_detail_data_item> tmp = detailDataItem_;
      if (!tmp.isModifiable()) {
        detailDataItem_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    public void setDetailDataItem(
        int index, Weather.protocol_weather_detail_data_item value) {
      value.getClass();
  ensureDetailDataItemIsMutable();
      detailDataItem_.set(index, value);
    }
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    public void addDetailDataItem(Weather.protocol_weather_detail_data_item value) {
      value.getClass();
  ensureDetailDataItemIsMutable();
      detailDataItem_.add(value);
    }
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    public void addDetailDataItem(
        int index, Weather.protocol_weather_detail_data_item value) {
      value.getClass();
  ensureDetailDataItemIsMutable();
      detailDataItem_.add(index, value);
    }
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    public void addAllDetailDataItem(
        Iterable<? extends Weather.protocol_weather_detail_data_item> values) {
      ensureDetailDataItemIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, detailDataItem_);
    }
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    public void clearDetailDataItem() {
      detailDataItem_ = emptyProtobufList();
    }
    /**
     * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
     */
    public void removeDetailDataItem(int index) {
      ensureDetailDataItemIsMutable();
      detailDataItem_.remove(index);
    }

    public static Weather.protocol_weather_operate parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_operate parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_operate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_operate parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_operate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_operate parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_operate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_operate parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_operate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_operate parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_operate parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_operate parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Weather.protocol_weather_operate prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 同步天气信息
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Weather.protocol_weather_operate, Builder> implements
        Weather.protocol_weather_operateOrBuilder {
      // Construct using Weather.protocol_weather_operate.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>operate_type operate = 1;</code>
       * @return The enum numeric value on the wire for operate.
       */
      @java.lang.Override
      public int getOperateValue() {
        return instance.getOperateValue();
      }
      /**
       * <code>operate_type operate = 1;</code>
       * @param value The enum numeric value on the wire for operate to set.
       * @return This builder for chaining.
       */
      public Builder setOperateValue(int value) {
        copyOnWrite();
        instance.setOperateValue(value);
        return this;
      }
      /**
       * <code>operate_type operate = 1;</code>
       * @return The operate.
       */
      @java.lang.Override
      public Enums.operate_type getOperate() {
        return instance.getOperate();
      }
      /**
       * <code>operate_type operate = 1;</code>
       * @param value The operate to set.
       * @return This builder for chaining.
       */
      public Builder setOperate(Enums.operate_type value) {
        copyOnWrite();
        instance.setOperate(value);
        return this;
      }
      /**
       * <code>operate_type operate = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearOperate() {
        copyOnWrite();
        instance.clearOperate();
        return this;
      }

      /**
       * <code>bool switch_flag = 2;</code>
       * @return The switchFlag.
       */
      @java.lang.Override
      public boolean getSwitchFlag() {
        return instance.getSwitchFlag();
      }
      /**
       * <code>bool switch_flag = 2;</code>
       * @param value The switchFlag to set.
       * @return This builder for chaining.
       */
      public Builder setSwitchFlag(boolean value) {
        copyOnWrite();
        instance.setSwitchFlag(value);
        return this;
      }
      /**
       * <code>bool switch_flag = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSwitchFlag() {
        copyOnWrite();
        instance.clearSwitchFlag();
        return this;
      }

      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      @java.lang.Override
      public java.util.List<Weather.protocol_weather_detail_data_item> getDetailDataItemList() {
        return java.util.Collections.unmodifiableList(
            instance.getDetailDataItemList());
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      @java.lang.Override
      public int getDetailDataItemCount() {
        return instance.getDetailDataItemCount();
      }/**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      @java.lang.Override
      public Weather.protocol_weather_detail_data_item getDetailDataItem(int index) {
        return instance.getDetailDataItem(index);
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      public Builder setDetailDataItem(
          int index, Weather.protocol_weather_detail_data_item value) {
        copyOnWrite();
        instance.setDetailDataItem(index, value);
        return this;
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      public Builder setDetailDataItem(
          int index, Weather.protocol_weather_detail_data_item.Builder builderForValue) {
        copyOnWrite();
        instance.setDetailDataItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      public Builder addDetailDataItem(Weather.protocol_weather_detail_data_item value) {
        copyOnWrite();
        instance.addDetailDataItem(value);
        return this;
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      public Builder addDetailDataItem(
          int index, Weather.protocol_weather_detail_data_item value) {
        copyOnWrite();
        instance.addDetailDataItem(index, value);
        return this;
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      public Builder addDetailDataItem(
          Weather.protocol_weather_detail_data_item.Builder builderForValue) {
        copyOnWrite();
        instance.addDetailDataItem(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      public Builder addDetailDataItem(
          int index, Weather.protocol_weather_detail_data_item.Builder builderForValue) {
        copyOnWrite();
        instance.addDetailDataItem(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      public Builder addAllDetailDataItem(
          Iterable<? extends Weather.protocol_weather_detail_data_item> values) {
        copyOnWrite();
        instance.addAllDetailDataItem(values);
        return this;
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      public Builder clearDetailDataItem() {
        copyOnWrite();
        instance.clearDetailDataItem();
        return this;
      }
      /**
       * <code>repeated protocol_weather_detail_data_item detail_data_item = 3;</code>
       */
      public Builder removeDetailDataItem(int index) {
        copyOnWrite();
        instance.removeDetailDataItem(index);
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
          return new Weather.protocol_weather_operate();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "operate_",
              "switchFlag_",
              "detailDataItem_",
              Weather.protocol_weather_detail_data_item.class,
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002\u0007\u0003" +
                "\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Weather.protocol_weather_operate> parser = PARSER;
          if (parser == null) {
            synchronized (Weather.protocol_weather_operate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Weather.protocol_weather_operate>(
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


    public static final Weather.protocol_weather_operate DEFAULT_INSTANCE;
    static {
      protocol_weather_operate defaultInstance = new protocol_weather_operate();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        protocol_weather_operate.class, defaultInstance);
    }

    public static Weather.protocol_weather_operate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<protocol_weather_operate> PARSER;

    public static com.google.protobuf.Parser<protocol_weather_operate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface protocol_weather_detail_data_itemOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 month = 1;</code>
     * @return The month.
     */
    int getMonth();

    /**
     * <code>uint32 day = 2;</code>
     * @return The day.
     */
    int getDay();

    /**
     * <code>uint32 hour = 3;</code>
     * @return The hour.
     */
    int getHour();

    /**
     * <code>uint32 min = 4;</code>
     * @return The min.
     */
    int getMin();

    /**
     * <code>uint32 week = 5;</code>
     * @return The week.
     */
    int getWeek();

    /**
     * <code>weather_type weather_type = 6;</code>
     * @return The enum numeric value on the wire for weatherType.
     */
    int getWeatherTypeValue();
    /**
     * <code>weather_type weather_type = 6;</code>
     * @return The weatherType.
     */
    Enums.weather_type getWeatherType();

    /**
     * <code>int32 cur_temp = 7;</code>
     * @return The curTemp.
     */
    int getCurTemp();

    /**
     * <code>int32 cur_max_temp = 8;</code>
     * @return The curMaxTemp.
     */
    int getCurMaxTemp();

    /**
     * <code>int32 cur_min_temp = 9;</code>
     * @return The curMinTemp.
     */
    int getCurMinTemp();

    /**
     * <code>bytes city_name = 10;</code>
     * @return The cityName.
     */
    com.google.protobuf.ByteString getCityName();

    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    java.util.List<Weather.protocol_weather_hour_weather_item> 
        getHoursWeatherItemsList();
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    Weather.protocol_weather_hour_weather_item getHoursWeatherItems(int index);
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    int getHoursWeatherItemsCount();

    /**
     * <pre>
     * 空气质量
     * </pre>
     *
     * <code>uint32 air_quality = 12;</code>
     * @return The airQuality.
     */
    int getAirQuality();

    /**
     * <pre>
     * 降雨概率
     * </pre>
     *
     * <code>uint32 rainfall_probability = 13;</code>
     * @return The rainfallProbability.
     */
    int getRainfallProbability();

    /**
     * <pre>
     * 湿度
     * </pre>
     *
     * <code>uint32 humidity = 14;</code>
     * @return The humidity.
     */
    int getHumidity();

    /**
     * <pre>
     * 紫外线强度
     * </pre>
     *
     * <code>uint32 ultraviolet_intensity = 15;</code>
     * @return The ultravioletIntensity.
     */
    int getUltravioletIntensity();

    /**
     * <pre>
     * 风速
     * </pre>
     *
     * <code>uint32 wind_speed = 16;</code>
     * @return The windSpeed.
     */
    int getWindSpeed();

    /**
     * <pre>
     * 风力
     * </pre>
     *
     * <code>uint32 wind_level = 17;</code>
     * @return The windLevel.
     */
    int getWindLevel();

    /**
     * <pre>
     * 风向
     * </pre>
     *
     * <code>wind_direction_type wind_direction = 18;</code>
     * @return The enum numeric value on the wire for windDirection.
     */
    int getWindDirectionValue();
    /**
     * <pre>
     * 风向
     * </pre>
     *
     * <code>wind_direction_type wind_direction = 18;</code>
     * @return The windDirection.
     */
    Enums.wind_direction_type getWindDirection();

    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    java.util.List<Weather.protocol_weather_future_item> 
        getFutureItemsList();
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    Weather.protocol_weather_future_item getFutureItems(int index);
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    int getFutureItemsCount();

    /**
     * <pre>
     * 日出日落
     * </pre>
     *
     * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
     */
    boolean hasSunriseItem();
    /**
     * <pre>
     * 日出日落
     * </pre>
     *
     * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
     */
    Weather.protocol_weather_sunrise_item getSunriseItem();

    /**
     * <pre>
     * 是否为定位数据
     * </pre>
     *
     * <code>bool location = 21;</code>
     * @return The location.
     */
    boolean getLocation();

    /**
     * <pre>
     * 大气压
     * </pre>
     *
     * <code>uint32 atmos_hpa = 22;</code>
     * @return The atmosHpa.
     */
    int getAtmosHpa();
  }
  /**
   * <pre>
   * 详细天气数据条目
   * </pre>
   */
  public  static final class protocol_weather_detail_data_item extends
      com.google.protobuf.GeneratedMessageLite<
          protocol_weather_detail_data_item, protocol_weather_detail_data_item.Builder> implements
      protocol_weather_detail_data_itemOrBuilder {
    public protocol_weather_detail_data_item() {
      cityName_ =  com.google.protobuf.ByteString.EMPTY;
      hoursWeatherItems_ = emptyProtobufList();
      futureItems_ = emptyProtobufList();
    }
    public static final int MONTH_FIELD_NUMBER = 1;
    public int month_;
    /**
     * <code>uint32 month = 1;</code>
     * @return The month.
     */
    @java.lang.Override
    public int getMonth() {
      return month_;
    }
    /**
     * <code>uint32 month = 1;</code>
     * @param value The month to set.
     */
    public void setMonth(int value) {
      
      month_ = value;
    }
    /**
     * <code>uint32 month = 1;</code>
     */
    public void clearMonth() {
      
      month_ = 0;
    }

    public static final int DAY_FIELD_NUMBER = 2;
    public int day_;
    /**
     * <code>uint32 day = 2;</code>
     * @return The day.
     */
    @java.lang.Override
    public int getDay() {
      return day_;
    }
    /**
     * <code>uint32 day = 2;</code>
     * @param value The day to set.
     */
    public void setDay(int value) {
      
      day_ = value;
    }
    /**
     * <code>uint32 day = 2;</code>
     */
    public void clearDay() {
      
      day_ = 0;
    }

    public static final int HOUR_FIELD_NUMBER = 3;
    public int hour_;
    /**
     * <code>uint32 hour = 3;</code>
     * @return The hour.
     */
    @java.lang.Override
    public int getHour() {
      return hour_;
    }
    /**
     * <code>uint32 hour = 3;</code>
     * @param value The hour to set.
     */
    public void setHour(int value) {
      
      hour_ = value;
    }
    /**
     * <code>uint32 hour = 3;</code>
     */
    public void clearHour() {
      
      hour_ = 0;
    }

    public static final int MIN_FIELD_NUMBER = 4;
    public int min_;
    /**
     * <code>uint32 min = 4;</code>
     * @return The min.
     */
    @java.lang.Override
    public int getMin() {
      return min_;
    }
    /**
     * <code>uint32 min = 4;</code>
     * @param value The min to set.
     */
    public void setMin(int value) {
      
      min_ = value;
    }
    /**
     * <code>uint32 min = 4;</code>
     */
    public void clearMin() {
      
      min_ = 0;
    }

    public static final int WEEK_FIELD_NUMBER = 5;
    public int week_;
    /**
     * <code>uint32 week = 5;</code>
     * @return The week.
     */
    @java.lang.Override
    public int getWeek() {
      return week_;
    }
    /**
     * <code>uint32 week = 5;</code>
     * @param value The week to set.
     */
    public void setWeek(int value) {
      
      week_ = value;
    }
    /**
     * <code>uint32 week = 5;</code>
     */
    public void clearWeek() {
      
      week_ = 0;
    }

    public static final int WEATHER_TYPE_FIELD_NUMBER = 6;
    public int weatherType_;
    /**
     * <code>weather_type weather_type = 6;</code>
     * @return The enum numeric value on the wire for weatherType.
     */
    @java.lang.Override
    public int getWeatherTypeValue() {
      return weatherType_;
    }
    /**
     * <code>weather_type weather_type = 6;</code>
     * @return The weatherType.
     */
    @java.lang.Override
    public Enums.weather_type getWeatherType() {
      Enums.weather_type result = Enums.weather_type.forNumber(weatherType_);
      return result == null ? Enums.weather_type.UNRECOGNIZED : result;
    }
    /**
     * <code>weather_type weather_type = 6;</code>
     * @param value The enum numeric value on the wire for weatherType to set.
     */
    public void setWeatherTypeValue(int value) {
        weatherType_ = value;
    }
    /**
     * <code>weather_type weather_type = 6;</code>
     * @param value The weatherType to set.
     */
    public void setWeatherType(Enums.weather_type value) {
      weatherType_ = value.getNumber();
      
    }
    /**
     * <code>weather_type weather_type = 6;</code>
     */
    public void clearWeatherType() {
      
      weatherType_ = 0;
    }

    public static final int CUR_TEMP_FIELD_NUMBER = 7;
    public int curTemp_;
    /**
     * <code>int32 cur_temp = 7;</code>
     * @return The curTemp.
     */
    @java.lang.Override
    public int getCurTemp() {
      return curTemp_;
    }
    /**
     * <code>int32 cur_temp = 7;</code>
     * @param value The curTemp to set.
     */
    public void setCurTemp(int value) {
      
      curTemp_ = value;
    }
    /**
     * <code>int32 cur_temp = 7;</code>
     */
    public void clearCurTemp() {
      
      curTemp_ = 0;
    }

    public static final int CUR_MAX_TEMP_FIELD_NUMBER = 8;
    public int curMaxTemp_;
    /**
     * <code>int32 cur_max_temp = 8;</code>
     * @return The curMaxTemp.
     */
    @java.lang.Override
    public int getCurMaxTemp() {
      return curMaxTemp_;
    }
    /**
     * <code>int32 cur_max_temp = 8;</code>
     * @param value The curMaxTemp to set.
     */
    public void setCurMaxTemp(int value) {
      
      curMaxTemp_ = value;
    }
    /**
     * <code>int32 cur_max_temp = 8;</code>
     */
    public void clearCurMaxTemp() {
      
      curMaxTemp_ = 0;
    }

    public static final int CUR_MIN_TEMP_FIELD_NUMBER = 9;
    public int curMinTemp_;
    /**
     * <code>int32 cur_min_temp = 9;</code>
     * @return The curMinTemp.
     */
    @java.lang.Override
    public int getCurMinTemp() {
      return curMinTemp_;
    }
    /**
     * <code>int32 cur_min_temp = 9;</code>
     * @param value The curMinTemp to set.
     */
    public void setCurMinTemp(int value) {
      
      curMinTemp_ = value;
    }
    /**
     * <code>int32 cur_min_temp = 9;</code>
     */
    public void clearCurMinTemp() {
      
      curMinTemp_ = 0;
    }

    public static final int CITY_NAME_FIELD_NUMBER = 10;
    public com.google.protobuf.ByteString cityName_;
    /**
     * <code>bytes city_name = 10;</code>
     * @return The cityName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getCityName() {
      return cityName_;
    }
    /**
     * <code>bytes city_name = 10;</code>
     * @param value The cityName to set.
     */
    public void setCityName(com.google.protobuf.ByteString value) {
      value.getClass();
  
      cityName_ = value;
    }
    /**
     * <code>bytes city_name = 10;</code>
     */
    public void clearCityName() {
      
      cityName_ = getDefaultInstance().getCityName();
    }

    public static final int HOURS_WEATHER_ITEMS_FIELD_NUMBER = 11;
    public com.google.protobuf.Internal.ProtobufList<Weather.protocol_weather_hour_weather_item> hoursWeatherItems_;
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    @java.lang.Override
    public java.util.List<Weather.protocol_weather_hour_weather_item> getHoursWeatherItemsList() {
      return hoursWeatherItems_;
    }
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    public java.util.List<? extends Weather.protocol_weather_hour_weather_itemOrBuilder> 
        getHoursWeatherItemsOrBuilderList() {
      return hoursWeatherItems_;
    }
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    @java.lang.Override
    public int getHoursWeatherItemsCount() {
      return hoursWeatherItems_.size();
    }
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    @java.lang.Override
    public Weather.protocol_weather_hour_weather_item getHoursWeatherItems(int index) {
      return hoursWeatherItems_.get(index);
    }
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    public Weather.protocol_weather_hour_weather_itemOrBuilder getHoursWeatherItemsOrBuilder(
        int index) {
      return hoursWeatherItems_.get(index);
    }
    public void ensureHoursWeatherItemsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Weather.protocol_weather_hour_weather_item> tmp = hoursWeatherItems_;
      if (!tmp.isModifiable()) {
        hoursWeatherItems_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    public void setHoursWeatherItems(
        int index, Weather.protocol_weather_hour_weather_item value) {
      value.getClass();
  ensureHoursWeatherItemsIsMutable();
      hoursWeatherItems_.set(index, value);
    }
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    public void addHoursWeatherItems(Weather.protocol_weather_hour_weather_item value) {
      value.getClass();
  ensureHoursWeatherItemsIsMutable();
      hoursWeatherItems_.add(value);
    }
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    public void addHoursWeatherItems(
        int index, Weather.protocol_weather_hour_weather_item value) {
      value.getClass();
  ensureHoursWeatherItemsIsMutable();
      hoursWeatherItems_.add(index, value);
    }
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    public void addAllHoursWeatherItems(
        Iterable<? extends Weather.protocol_weather_hour_weather_item> values) {
      ensureHoursWeatherItemsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, hoursWeatherItems_);
    }
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    public void clearHoursWeatherItems() {
      hoursWeatherItems_ = emptyProtobufList();
    }
    /**
     * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
     */
    public void removeHoursWeatherItems(int index) {
      ensureHoursWeatherItemsIsMutable();
      hoursWeatherItems_.remove(index);
    }

    public static final int AIR_QUALITY_FIELD_NUMBER = 12;
    public int airQuality_;
    /**
     * <pre>
     * 空气质量
     * </pre>
     *
     * <code>uint32 air_quality = 12;</code>
     * @return The airQuality.
     */
    @java.lang.Override
    public int getAirQuality() {
      return airQuality_;
    }
    /**
     * <pre>
     * 空气质量
     * </pre>
     *
     * <code>uint32 air_quality = 12;</code>
     * @param value The airQuality to set.
     */
    public void setAirQuality(int value) {
      
      airQuality_ = value;
    }
    /**
     * <pre>
     * 空气质量
     * </pre>
     *
     * <code>uint32 air_quality = 12;</code>
     */
    public void clearAirQuality() {
      
      airQuality_ = 0;
    }

    public static final int RAINFALL_PROBABILITY_FIELD_NUMBER = 13;
    public int rainfallProbability_;
    /**
     * <pre>
     * 降雨概率
     * </pre>
     *
     * <code>uint32 rainfall_probability = 13;</code>
     * @return The rainfallProbability.
     */
    @java.lang.Override
    public int getRainfallProbability() {
      return rainfallProbability_;
    }
    /**
     * <pre>
     * 降雨概率
     * </pre>
     *
     * <code>uint32 rainfall_probability = 13;</code>
     * @param value The rainfallProbability to set.
     */
    public void setRainfallProbability(int value) {
      
      rainfallProbability_ = value;
    }
    /**
     * <pre>
     * 降雨概率
     * </pre>
     *
     * <code>uint32 rainfall_probability = 13;</code>
     */
    public void clearRainfallProbability() {
      
      rainfallProbability_ = 0;
    }

    public static final int HUMIDITY_FIELD_NUMBER = 14;
    public int humidity_;
    /**
     * <pre>
     * 湿度
     * </pre>
     *
     * <code>uint32 humidity = 14;</code>
     * @return The humidity.
     */
    @java.lang.Override
    public int getHumidity() {
      return humidity_;
    }
    /**
     * <pre>
     * 湿度
     * </pre>
     *
     * <code>uint32 humidity = 14;</code>
     * @param value The humidity to set.
     */
    public void setHumidity(int value) {
      
      humidity_ = value;
    }
    /**
     * <pre>
     * 湿度
     * </pre>
     *
     * <code>uint32 humidity = 14;</code>
     */
    public void clearHumidity() {
      
      humidity_ = 0;
    }

    public static final int ULTRAVIOLET_INTENSITY_FIELD_NUMBER = 15;
    public int ultravioletIntensity_;
    /**
     * <pre>
     * 紫外线强度
     * </pre>
     *
     * <code>uint32 ultraviolet_intensity = 15;</code>
     * @return The ultravioletIntensity.
     */
    @java.lang.Override
    public int getUltravioletIntensity() {
      return ultravioletIntensity_;
    }
    /**
     * <pre>
     * 紫外线强度
     * </pre>
     *
     * <code>uint32 ultraviolet_intensity = 15;</code>
     * @param value The ultravioletIntensity to set.
     */
    public void setUltravioletIntensity(int value) {
      
      ultravioletIntensity_ = value;
    }
    /**
     * <pre>
     * 紫外线强度
     * </pre>
     *
     * <code>uint32 ultraviolet_intensity = 15;</code>
     */
    public void clearUltravioletIntensity() {
      
      ultravioletIntensity_ = 0;
    }

    public static final int WIND_SPEED_FIELD_NUMBER = 16;
    public int windSpeed_;
    /**
     * <pre>
     * 风速
     * </pre>
     *
     * <code>uint32 wind_speed = 16;</code>
     * @return The windSpeed.
     */
    @java.lang.Override
    public int getWindSpeed() {
      return windSpeed_;
    }
    /**
     * <pre>
     * 风速
     * </pre>
     *
     * <code>uint32 wind_speed = 16;</code>
     * @param value The windSpeed to set.
     */
    public void setWindSpeed(int value) {
      
      windSpeed_ = value;
    }
    /**
     * <pre>
     * 风速
     * </pre>
     *
     * <code>uint32 wind_speed = 16;</code>
     */
    public void clearWindSpeed() {
      
      windSpeed_ = 0;
    }

    public static final int WIND_LEVEL_FIELD_NUMBER = 17;
    public int windLevel_;
    /**
     * <pre>
     * 风力
     * </pre>
     *
     * <code>uint32 wind_level = 17;</code>
     * @return The windLevel.
     */
    @java.lang.Override
    public int getWindLevel() {
      return windLevel_;
    }
    /**
     * <pre>
     * 风力
     * </pre>
     *
     * <code>uint32 wind_level = 17;</code>
     * @param value The windLevel to set.
     */
    public void setWindLevel(int value) {
      
      windLevel_ = value;
    }
    /**
     * <pre>
     * 风力
     * </pre>
     *
     * <code>uint32 wind_level = 17;</code>
     */
    public void clearWindLevel() {
      
      windLevel_ = 0;
    }

    public static final int WIND_DIRECTION_FIELD_NUMBER = 18;
    public int windDirection_;
    /**
     * <pre>
     * 风向
     * </pre>
     *
     * <code>wind_direction_type wind_direction = 18;</code>
     * @return The enum numeric value on the wire for windDirection.
     */
    @java.lang.Override
    public int getWindDirectionValue() {
      return windDirection_;
    }
    /**
     * <pre>
     * 风向
     * </pre>
     *
     * <code>wind_direction_type wind_direction = 18;</code>
     * @return The windDirection.
     */
    @java.lang.Override
    public Enums.wind_direction_type getWindDirection() {
      Enums.wind_direction_type result = Enums.wind_direction_type.forNumber(windDirection_);
      return result == null ? Enums.wind_direction_type.UNRECOGNIZED : result;
    }
    /**
     * <pre>
     * 风向
     * </pre>
     *
     * <code>wind_direction_type wind_direction = 18;</code>
     * @param value The enum numeric value on the wire for windDirection to set.
     */
    public void setWindDirectionValue(int value) {
        windDirection_ = value;
    }
    /**
     * <pre>
     * 风向
     * </pre>
     *
     * <code>wind_direction_type wind_direction = 18;</code>
     * @param value The windDirection to set.
     */
    public void setWindDirection(Enums.wind_direction_type value) {
      windDirection_ = value.getNumber();
      
    }
    /**
     * <pre>
     * 风向
     * </pre>
     *
     * <code>wind_direction_type wind_direction = 18;</code>
     */
    public void clearWindDirection() {
      
      windDirection_ = 0;
    }

    public static final int FUTURE_ITEMS_FIELD_NUMBER = 19;
    public com.google.protobuf.Internal.ProtobufList<Weather.protocol_weather_future_item> futureItems_;
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    @java.lang.Override
    public java.util.List<Weather.protocol_weather_future_item> getFutureItemsList() {
      return futureItems_;
    }
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    public java.util.List<? extends Weather.protocol_weather_future_itemOrBuilder> 
        getFutureItemsOrBuilderList() {
      return futureItems_;
    }
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    @java.lang.Override
    public int getFutureItemsCount() {
      return futureItems_.size();
    }
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    @java.lang.Override
    public Weather.protocol_weather_future_item getFutureItems(int index) {
      return futureItems_.get(index);
    }
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    public Weather.protocol_weather_future_itemOrBuilder getFutureItemsOrBuilder(
        int index) {
      return futureItems_.get(index);
    }
    public void ensureFutureItemsIsMutable() {
      com.google.protobuf.Internal.ProtobufList<Weather.protocol_weather_future_item> tmp = futureItems_;
      if (!tmp.isModifiable()) {
        futureItems_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    public void setFutureItems(
        int index, Weather.protocol_weather_future_item value) {
      value.getClass();
  ensureFutureItemsIsMutable();
      futureItems_.set(index, value);
    }
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    public void addFutureItems(Weather.protocol_weather_future_item value) {
      value.getClass();
  ensureFutureItemsIsMutable();
      futureItems_.add(value);
    }
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    public void addFutureItems(
        int index, Weather.protocol_weather_future_item value) {
      value.getClass();
  ensureFutureItemsIsMutable();
      futureItems_.add(index, value);
    }
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    public void addAllFutureItems(
        Iterable<? extends Weather.protocol_weather_future_item> values) {
      ensureFutureItemsIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, futureItems_);
    }
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    public void clearFutureItems() {
      futureItems_ = emptyProtobufList();
    }
    /**
     * <pre>
     * 未来天气数据
     * </pre>
     *
     * <code>repeated protocol_weather_future_item future_items = 19;</code>
     */
    public void removeFutureItems(int index) {
      ensureFutureItemsIsMutable();
      futureItems_.remove(index);
    }

    public static final int SUNRISE_ITEM_FIELD_NUMBER = 20;
    public Weather.protocol_weather_sunrise_item sunriseItem_;
    /**
     * <pre>
     * 日出日落
     * </pre>
     *
     * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
     */
    @java.lang.Override
    public boolean hasSunriseItem() {
      return sunriseItem_ != null;
    }
    /**
     * <pre>
     * 日出日落
     * </pre>
     *
     * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
     */
    @java.lang.Override
    public Weather.protocol_weather_sunrise_item getSunriseItem() {
      return sunriseItem_ == null ? Weather.protocol_weather_sunrise_item.getDefaultInstance() : sunriseItem_;
    }
    /**
     * <pre>
     * 日出日落
     * </pre>
     *
     * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
     */
    public void setSunriseItem(Weather.protocol_weather_sunrise_item value) {
      value.getClass();
  sunriseItem_ = value;
      
      }
    /**
     * <pre>
     * 日出日落
     * </pre>
     *
     * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
     */
    @SuppressWarnings("ReferenceEquality")
    public void mergeSunriseItem(Weather.protocol_weather_sunrise_item value) {
      value.getClass();
  if (sunriseItem_ != null &&
          sunriseItem_ != Weather.protocol_weather_sunrise_item.getDefaultInstance()) {
        sunriseItem_ =
          Weather.protocol_weather_sunrise_item.newBuilder(sunriseItem_).mergeFrom(value).buildPartial();
      } else {
        sunriseItem_ = value;
      }
      
    }
    /**
     * <pre>
     * 日出日落
     * </pre>
     *
     * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
     */
    public void clearSunriseItem() {  sunriseItem_ = null;
      
    }

    public static final int LOCATION_FIELD_NUMBER = 21;
    public boolean location_;
    /**
     * <pre>
     * 是否为定位数据
     * </pre>
     *
     * <code>bool location = 21;</code>
     * @return The location.
     */
    @java.lang.Override
    public boolean getLocation() {
      return location_;
    }
    /**
     * <pre>
     * 是否为定位数据
     * </pre>
     *
     * <code>bool location = 21;</code>
     * @param value The location to set.
     */
    public void setLocation(boolean value) {
      
      location_ = value;
    }
    /**
     * <pre>
     * 是否为定位数据
     * </pre>
     *
     * <code>bool location = 21;</code>
     */
    public void clearLocation() {
      
      location_ = false;
    }

    public static final int ATMOS_HPA_FIELD_NUMBER = 22;
    public int atmosHpa_;
    /**
     * <pre>
     * 大气压
     * </pre>
     *
     * <code>uint32 atmos_hpa = 22;</code>
     * @return The atmosHpa.
     */
    @java.lang.Override
    public int getAtmosHpa() {
      return atmosHpa_;
    }
    /**
     * <pre>
     * 大气压
     * </pre>
     *
     * <code>uint32 atmos_hpa = 22;</code>
     * @param value The atmosHpa to set.
     */
    public void setAtmosHpa(int value) {
      
      atmosHpa_ = value;
    }
    /**
     * <pre>
     * 大气压
     * </pre>
     *
     * <code>uint32 atmos_hpa = 22;</code>
     */
    public void clearAtmosHpa() {
      
      atmosHpa_ = 0;
    }

    public static Weather.protocol_weather_detail_data_item parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_detail_data_item parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_detail_data_item parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_detail_data_item parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_detail_data_item parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_detail_data_item parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_detail_data_item parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_detail_data_item parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_detail_data_item parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_detail_data_item parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_detail_data_item parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_detail_data_item parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Weather.protocol_weather_detail_data_item prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 详细天气数据条目
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Weather.protocol_weather_detail_data_item, Builder> implements
        Weather.protocol_weather_detail_data_itemOrBuilder {
      // Construct using Weather.protocol_weather_detail_data_item.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 month = 1;</code>
       * @return The month.
       */
      @java.lang.Override
      public int getMonth() {
        return instance.getMonth();
      }
      /**
       * <code>uint32 month = 1;</code>
       * @param value The month to set.
       * @return This builder for chaining.
       */
      public Builder setMonth(int value) {
        copyOnWrite();
        instance.setMonth(value);
        return this;
      }
      /**
       * <code>uint32 month = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearMonth() {
        copyOnWrite();
        instance.clearMonth();
        return this;
      }

      /**
       * <code>uint32 day = 2;</code>
       * @return The day.
       */
      @java.lang.Override
      public int getDay() {
        return instance.getDay();
      }
      /**
       * <code>uint32 day = 2;</code>
       * @param value The day to set.
       * @return This builder for chaining.
       */
      public Builder setDay(int value) {
        copyOnWrite();
        instance.setDay(value);
        return this;
      }
      /**
       * <code>uint32 day = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearDay() {
        copyOnWrite();
        instance.clearDay();
        return this;
      }

      /**
       * <code>uint32 hour = 3;</code>
       * @return The hour.
       */
      @java.lang.Override
      public int getHour() {
        return instance.getHour();
      }
      /**
       * <code>uint32 hour = 3;</code>
       * @param value The hour to set.
       * @return This builder for chaining.
       */
      public Builder setHour(int value) {
        copyOnWrite();
        instance.setHour(value);
        return this;
      }
      /**
       * <code>uint32 hour = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearHour() {
        copyOnWrite();
        instance.clearHour();
        return this;
      }

      /**
       * <code>uint32 min = 4;</code>
       * @return The min.
       */
      @java.lang.Override
      public int getMin() {
        return instance.getMin();
      }
      /**
       * <code>uint32 min = 4;</code>
       * @param value The min to set.
       * @return This builder for chaining.
       */
      public Builder setMin(int value) {
        copyOnWrite();
        instance.setMin(value);
        return this;
      }
      /**
       * <code>uint32 min = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearMin() {
        copyOnWrite();
        instance.clearMin();
        return this;
      }

      /**
       * <code>uint32 week = 5;</code>
       * @return The week.
       */
      @java.lang.Override
      public int getWeek() {
        return instance.getWeek();
      }
      /**
       * <code>uint32 week = 5;</code>
       * @param value The week to set.
       * @return This builder for chaining.
       */
      public Builder setWeek(int value) {
        copyOnWrite();
        instance.setWeek(value);
        return this;
      }
      /**
       * <code>uint32 week = 5;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeek() {
        copyOnWrite();
        instance.clearWeek();
        return this;
      }

      /**
       * <code>weather_type weather_type = 6;</code>
       * @return The enum numeric value on the wire for weatherType.
       */
      @java.lang.Override
      public int getWeatherTypeValue() {
        return instance.getWeatherTypeValue();
      }
      /**
       * <code>weather_type weather_type = 6;</code>
       * @param value The enum numeric value on the wire for weatherType to set.
       * @return This builder for chaining.
       */
      public Builder setWeatherTypeValue(int value) {
        copyOnWrite();
        instance.setWeatherTypeValue(value);
        return this;
      }
      /**
       * <code>weather_type weather_type = 6;</code>
       * @return The weatherType.
       */
      @java.lang.Override
      public Enums.weather_type getWeatherType() {
        return instance.getWeatherType();
      }
      /**
       * <code>weather_type weather_type = 6;</code>
       * @param value The weatherType to set.
       * @return This builder for chaining.
       */
      public Builder setWeatherType(Enums.weather_type value) {
        copyOnWrite();
        instance.setWeatherType(value);
        return this;
      }
      /**
       * <code>weather_type weather_type = 6;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeatherType() {
        copyOnWrite();
        instance.clearWeatherType();
        return this;
      }

      /**
       * <code>int32 cur_temp = 7;</code>
       * @return The curTemp.
       */
      @java.lang.Override
      public int getCurTemp() {
        return instance.getCurTemp();
      }
      /**
       * <code>int32 cur_temp = 7;</code>
       * @param value The curTemp to set.
       * @return This builder for chaining.
       */
      public Builder setCurTemp(int value) {
        copyOnWrite();
        instance.setCurTemp(value);
        return this;
      }
      /**
       * <code>int32 cur_temp = 7;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurTemp() {
        copyOnWrite();
        instance.clearCurTemp();
        return this;
      }

      /**
       * <code>int32 cur_max_temp = 8;</code>
       * @return The curMaxTemp.
       */
      @java.lang.Override
      public int getCurMaxTemp() {
        return instance.getCurMaxTemp();
      }
      /**
       * <code>int32 cur_max_temp = 8;</code>
       * @param value The curMaxTemp to set.
       * @return This builder for chaining.
       */
      public Builder setCurMaxTemp(int value) {
        copyOnWrite();
        instance.setCurMaxTemp(value);
        return this;
      }
      /**
       * <code>int32 cur_max_temp = 8;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurMaxTemp() {
        copyOnWrite();
        instance.clearCurMaxTemp();
        return this;
      }

      /**
       * <code>int32 cur_min_temp = 9;</code>
       * @return The curMinTemp.
       */
      @java.lang.Override
      public int getCurMinTemp() {
        return instance.getCurMinTemp();
      }
      /**
       * <code>int32 cur_min_temp = 9;</code>
       * @param value The curMinTemp to set.
       * @return This builder for chaining.
       */
      public Builder setCurMinTemp(int value) {
        copyOnWrite();
        instance.setCurMinTemp(value);
        return this;
      }
      /**
       * <code>int32 cur_min_temp = 9;</code>
       * @return This builder for chaining.
       */
      public Builder clearCurMinTemp() {
        copyOnWrite();
        instance.clearCurMinTemp();
        return this;
      }

      /**
       * <code>bytes city_name = 10;</code>
       * @return The cityName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getCityName() {
        return instance.getCityName();
      }
      /**
       * <code>bytes city_name = 10;</code>
       * @param value The cityName to set.
       * @return This builder for chaining.
       */
      public Builder setCityName(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setCityName(value);
        return this;
      }
      /**
       * <code>bytes city_name = 10;</code>
       * @return This builder for chaining.
       */
      public Builder clearCityName() {
        copyOnWrite();
        instance.clearCityName();
        return this;
      }

      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      @java.lang.Override
      public java.util.List<Weather.protocol_weather_hour_weather_item> getHoursWeatherItemsList() {
        return java.util.Collections.unmodifiableList(
            instance.getHoursWeatherItemsList());
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      @java.lang.Override
      public int getHoursWeatherItemsCount() {
        return instance.getHoursWeatherItemsCount();
      }/**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      @java.lang.Override
      public Weather.protocol_weather_hour_weather_item getHoursWeatherItems(int index) {
        return instance.getHoursWeatherItems(index);
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      public Builder setHoursWeatherItems(
          int index, Weather.protocol_weather_hour_weather_item value) {
        copyOnWrite();
        instance.setHoursWeatherItems(index, value);
        return this;
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      public Builder setHoursWeatherItems(
          int index, Weather.protocol_weather_hour_weather_item.Builder builderForValue) {
        copyOnWrite();
        instance.setHoursWeatherItems(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      public Builder addHoursWeatherItems(Weather.protocol_weather_hour_weather_item value) {
        copyOnWrite();
        instance.addHoursWeatherItems(value);
        return this;
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      public Builder addHoursWeatherItems(
          int index, Weather.protocol_weather_hour_weather_item value) {
        copyOnWrite();
        instance.addHoursWeatherItems(index, value);
        return this;
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      public Builder addHoursWeatherItems(
          Weather.protocol_weather_hour_weather_item.Builder builderForValue) {
        copyOnWrite();
        instance.addHoursWeatherItems(builderForValue.build());
        return this;
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      public Builder addHoursWeatherItems(
          int index, Weather.protocol_weather_hour_weather_item.Builder builderForValue) {
        copyOnWrite();
        instance.addHoursWeatherItems(index,
            builderForValue.build());
        return this;
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      public Builder addAllHoursWeatherItems(
          Iterable<? extends Weather.protocol_weather_hour_weather_item> values) {
        copyOnWrite();
        instance.addAllHoursWeatherItems(values);
        return this;
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      public Builder clearHoursWeatherItems() {
        copyOnWrite();
        instance.clearHoursWeatherItems();
        return this;
      }
      /**
       * <code>repeated protocol_weather_hour_weather_item hours_weather_items = 11;</code>
       */
      public Builder removeHoursWeatherItems(int index) {
        copyOnWrite();
        instance.removeHoursWeatherItems(index);
        return this;
      }

      /**
       * <pre>
       * 空气质量
       * </pre>
       *
       * <code>uint32 air_quality = 12;</code>
       * @return The airQuality.
       */
      @java.lang.Override
      public int getAirQuality() {
        return instance.getAirQuality();
      }
      /**
       * <pre>
       * 空气质量
       * </pre>
       *
       * <code>uint32 air_quality = 12;</code>
       * @param value The airQuality to set.
       * @return This builder for chaining.
       */
      public Builder setAirQuality(int value) {
        copyOnWrite();
        instance.setAirQuality(value);
        return this;
      }
      /**
       * <pre>
       * 空气质量
       * </pre>
       *
       * <code>uint32 air_quality = 12;</code>
       * @return This builder for chaining.
       */
      public Builder clearAirQuality() {
        copyOnWrite();
        instance.clearAirQuality();
        return this;
      }

      /**
       * <pre>
       * 降雨概率
       * </pre>
       *
       * <code>uint32 rainfall_probability = 13;</code>
       * @return The rainfallProbability.
       */
      @java.lang.Override
      public int getRainfallProbability() {
        return instance.getRainfallProbability();
      }
      /**
       * <pre>
       * 降雨概率
       * </pre>
       *
       * <code>uint32 rainfall_probability = 13;</code>
       * @param value The rainfallProbability to set.
       * @return This builder for chaining.
       */
      public Builder setRainfallProbability(int value) {
        copyOnWrite();
        instance.setRainfallProbability(value);
        return this;
      }
      /**
       * <pre>
       * 降雨概率
       * </pre>
       *
       * <code>uint32 rainfall_probability = 13;</code>
       * @return This builder for chaining.
       */
      public Builder clearRainfallProbability() {
        copyOnWrite();
        instance.clearRainfallProbability();
        return this;
      }

      /**
       * <pre>
       * 湿度
       * </pre>
       *
       * <code>uint32 humidity = 14;</code>
       * @return The humidity.
       */
      @java.lang.Override
      public int getHumidity() {
        return instance.getHumidity();
      }
      /**
       * <pre>
       * 湿度
       * </pre>
       *
       * <code>uint32 humidity = 14;</code>
       * @param value The humidity to set.
       * @return This builder for chaining.
       */
      public Builder setHumidity(int value) {
        copyOnWrite();
        instance.setHumidity(value);
        return this;
      }
      /**
       * <pre>
       * 湿度
       * </pre>
       *
       * <code>uint32 humidity = 14;</code>
       * @return This builder for chaining.
       */
      public Builder clearHumidity() {
        copyOnWrite();
        instance.clearHumidity();
        return this;
      }

      /**
       * <pre>
       * 紫外线强度
       * </pre>
       *
       * <code>uint32 ultraviolet_intensity = 15;</code>
       * @return The ultravioletIntensity.
       */
      @java.lang.Override
      public int getUltravioletIntensity() {
        return instance.getUltravioletIntensity();
      }
      /**
       * <pre>
       * 紫外线强度
       * </pre>
       *
       * <code>uint32 ultraviolet_intensity = 15;</code>
       * @param value The ultravioletIntensity to set.
       * @return This builder for chaining.
       */
      public Builder setUltravioletIntensity(int value) {
        copyOnWrite();
        instance.setUltravioletIntensity(value);
        return this;
      }
      /**
       * <pre>
       * 紫外线强度
       * </pre>
       *
       * <code>uint32 ultraviolet_intensity = 15;</code>
       * @return This builder for chaining.
       */
      public Builder clearUltravioletIntensity() {
        copyOnWrite();
        instance.clearUltravioletIntensity();
        return this;
      }

      /**
       * <pre>
       * 风速
       * </pre>
       *
       * <code>uint32 wind_speed = 16;</code>
       * @return The windSpeed.
       */
      @java.lang.Override
      public int getWindSpeed() {
        return instance.getWindSpeed();
      }
      /**
       * <pre>
       * 风速
       * </pre>
       *
       * <code>uint32 wind_speed = 16;</code>
       * @param value The windSpeed to set.
       * @return This builder for chaining.
       */
      public Builder setWindSpeed(int value) {
        copyOnWrite();
        instance.setWindSpeed(value);
        return this;
      }
      /**
       * <pre>
       * 风速
       * </pre>
       *
       * <code>uint32 wind_speed = 16;</code>
       * @return This builder for chaining.
       */
      public Builder clearWindSpeed() {
        copyOnWrite();
        instance.clearWindSpeed();
        return this;
      }

      /**
       * <pre>
       * 风力
       * </pre>
       *
       * <code>uint32 wind_level = 17;</code>
       * @return The windLevel.
       */
      @java.lang.Override
      public int getWindLevel() {
        return instance.getWindLevel();
      }
      /**
       * <pre>
       * 风力
       * </pre>
       *
       * <code>uint32 wind_level = 17;</code>
       * @param value The windLevel to set.
       * @return This builder for chaining.
       */
      public Builder setWindLevel(int value) {
        copyOnWrite();
        instance.setWindLevel(value);
        return this;
      }
      /**
       * <pre>
       * 风力
       * </pre>
       *
       * <code>uint32 wind_level = 17;</code>
       * @return This builder for chaining.
       */
      public Builder clearWindLevel() {
        copyOnWrite();
        instance.clearWindLevel();
        return this;
      }

      /**
       * <pre>
       * 风向
       * </pre>
       *
       * <code>wind_direction_type wind_direction = 18;</code>
       * @return The enum numeric value on the wire for windDirection.
       */
      @java.lang.Override
      public int getWindDirectionValue() {
        return instance.getWindDirectionValue();
      }
      /**
       * <pre>
       * 风向
       * </pre>
       *
       * <code>wind_direction_type wind_direction = 18;</code>
       * @param value The enum numeric value on the wire for windDirection to set.
       * @return This builder for chaining.
       */
      public Builder setWindDirectionValue(int value) {
        copyOnWrite();
        instance.setWindDirectionValue(value);
        return this;
      }
      /**
       * <pre>
       * 风向
       * </pre>
       *
       * <code>wind_direction_type wind_direction = 18;</code>
       * @return The windDirection.
       */
      @java.lang.Override
      public Enums.wind_direction_type getWindDirection() {
        return instance.getWindDirection();
      }
      /**
       * <pre>
       * 风向
       * </pre>
       *
       * <code>wind_direction_type wind_direction = 18;</code>
       * @param value The windDirection to set.
       * @return This builder for chaining.
       */
      public Builder setWindDirection(Enums.wind_direction_type value) {
        copyOnWrite();
        instance.setWindDirection(value);
        return this;
      }
      /**
       * <pre>
       * 风向
       * </pre>
       *
       * <code>wind_direction_type wind_direction = 18;</code>
       * @return This builder for chaining.
       */
      public Builder clearWindDirection() {
        copyOnWrite();
        instance.clearWindDirection();
        return this;
      }

      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      @java.lang.Override
      public java.util.List<Weather.protocol_weather_future_item> getFutureItemsList() {
        return java.util.Collections.unmodifiableList(
            instance.getFutureItemsList());
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      @java.lang.Override
      public int getFutureItemsCount() {
        return instance.getFutureItemsCount();
      }/**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      @java.lang.Override
      public Weather.protocol_weather_future_item getFutureItems(int index) {
        return instance.getFutureItems(index);
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      public Builder setFutureItems(
          int index, Weather.protocol_weather_future_item value) {
        copyOnWrite();
        instance.setFutureItems(index, value);
        return this;
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      public Builder setFutureItems(
          int index, Weather.protocol_weather_future_item.Builder builderForValue) {
        copyOnWrite();
        instance.setFutureItems(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      public Builder addFutureItems(Weather.protocol_weather_future_item value) {
        copyOnWrite();
        instance.addFutureItems(value);
        return this;
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      public Builder addFutureItems(
          int index, Weather.protocol_weather_future_item value) {
        copyOnWrite();
        instance.addFutureItems(index, value);
        return this;
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      public Builder addFutureItems(
          Weather.protocol_weather_future_item.Builder builderForValue) {
        copyOnWrite();
        instance.addFutureItems(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      public Builder addFutureItems(
          int index, Weather.protocol_weather_future_item.Builder builderForValue) {
        copyOnWrite();
        instance.addFutureItems(index,
            builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      public Builder addAllFutureItems(
          Iterable<? extends Weather.protocol_weather_future_item> values) {
        copyOnWrite();
        instance.addAllFutureItems(values);
        return this;
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      public Builder clearFutureItems() {
        copyOnWrite();
        instance.clearFutureItems();
        return this;
      }
      /**
       * <pre>
       * 未来天气数据
       * </pre>
       *
       * <code>repeated protocol_weather_future_item future_items = 19;</code>
       */
      public Builder removeFutureItems(int index) {
        copyOnWrite();
        instance.removeFutureItems(index);
        return this;
      }

      /**
       * <pre>
       * 日出日落
       * </pre>
       *
       * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
       */
      @java.lang.Override
      public boolean hasSunriseItem() {
        return instance.hasSunriseItem();
      }
      /**
       * <pre>
       * 日出日落
       * </pre>
       *
       * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
       */
      @java.lang.Override
      public Weather.protocol_weather_sunrise_item getSunriseItem() {
        return instance.getSunriseItem();
      }
      /**
       * <pre>
       * 日出日落
       * </pre>
       *
       * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
       */
      public Builder setSunriseItem(Weather.protocol_weather_sunrise_item value) {
        copyOnWrite();
        instance.setSunriseItem(value);
        return this;
        }
      /**
       * <pre>
       * 日出日落
       * </pre>
       *
       * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
       */
      public Builder setSunriseItem(
          Weather.protocol_weather_sunrise_item.Builder builderForValue) {
        copyOnWrite();
        instance.setSunriseItem(builderForValue.build());
        return this;
      }
      /**
       * <pre>
       * 日出日落
       * </pre>
       *
       * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
       */
      public Builder mergeSunriseItem(Weather.protocol_weather_sunrise_item value) {
        copyOnWrite();
        instance.mergeSunriseItem(value);
        return this;
      }
      /**
       * <pre>
       * 日出日落
       * </pre>
       *
       * <code>protocol_weather_sunrise_item sunrise_item = 20;</code>
       */
      public Builder clearSunriseItem() {  copyOnWrite();
        instance.clearSunriseItem();
        return this;
      }

      /**
       * <pre>
       * 是否为定位数据
       * </pre>
       *
       * <code>bool location = 21;</code>
       * @return The location.
       */
      @java.lang.Override
      public boolean getLocation() {
        return instance.getLocation();
      }
      /**
       * <pre>
       * 是否为定位数据
       * </pre>
       *
       * <code>bool location = 21;</code>
       * @param value The location to set.
       * @return This builder for chaining.
       */
      public Builder setLocation(boolean value) {
        copyOnWrite();
        instance.setLocation(value);
        return this;
      }
      /**
       * <pre>
       * 是否为定位数据
       * </pre>
       *
       * <code>bool location = 21;</code>
       * @return This builder for chaining.
       */
      public Builder clearLocation() {
        copyOnWrite();
        instance.clearLocation();
        return this;
      }

      /**
       * <pre>
       * 大气压
       * </pre>
       *
       * <code>uint32 atmos_hpa = 22;</code>
       * @return The atmosHpa.
       */
      @java.lang.Override
      public int getAtmosHpa() {
        return instance.getAtmosHpa();
      }
      /**
       * <pre>
       * 大气压
       * </pre>
       *
       * <code>uint32 atmos_hpa = 22;</code>
       * @param value The atmosHpa to set.
       * @return This builder for chaining.
       */
      public Builder setAtmosHpa(int value) {
        copyOnWrite();
        instance.setAtmosHpa(value);
        return this;
      }
      /**
       * <pre>
       * 大气压
       * </pre>
       *
       * <code>uint32 atmos_hpa = 22;</code>
       * @return This builder for chaining.
       */
      public Builder clearAtmosHpa() {
        copyOnWrite();
        instance.clearAtmosHpa();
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
          return new Weather.protocol_weather_detail_data_item();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "month_",
              "day_",
              "hour_",
              "min_",
              "week_",
              "weatherType_",
              "curTemp_",
              "curMaxTemp_",
              "curMinTemp_",
              "cityName_",
              "hoursWeatherItems_",
              Weather.protocol_weather_hour_weather_item.class,
              "airQuality_",
              "rainfallProbability_",
              "humidity_",
              "ultravioletIntensity_",
              "windSpeed_",
              "windLevel_",
              "windDirection_",
              "futureItems_",
              Weather.protocol_weather_future_item.class,
              "sunriseItem_",
              "location_",
              "atmosHpa_",
            };
            java.lang.String info =
                "\u0000\u0016\u0000\u0000\u0001\u0016\u0016\u0000\u0002\u0000\u0001\u000b\u0002\u000b" +
                "\u0003\u000b\u0004\u000b\u0005\u000b\u0006\f\u0007\u0004\b\u0004\t\u0004\n\n\u000b\u001b" +
                "\f\u000b\r\u000b\u000e\u000b\u000f\u000b\u0010\u000b\u0011\u000b\u0012\f\u0013\u001b" +
                "\u0014\t\u0015\u0007\u0016\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Weather.protocol_weather_detail_data_item> parser = PARSER;
          if (parser == null) {
            synchronized (Weather.protocol_weather_detail_data_item.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Weather.protocol_weather_detail_data_item>(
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


    public static final Weather.protocol_weather_detail_data_item DEFAULT_INSTANCE;
    static {
      protocol_weather_detail_data_item defaultInstance = new protocol_weather_detail_data_item();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        protocol_weather_detail_data_item.class, defaultInstance);
    }

    public static Weather.protocol_weather_detail_data_item getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<protocol_weather_detail_data_item> PARSER;

    public static com.google.protobuf.Parser<protocol_weather_detail_data_item> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface protocol_weather_future_itemOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>weather_type weather_type = 1;</code>
     * @return The enum numeric value on the wire for weatherType.
     */
    int getWeatherTypeValue();
    /**
     * <code>weather_type weather_type = 1;</code>
     * @return The weatherType.
     */
    Enums.weather_type getWeatherType();

    /**
     * <code>int32 max_temp = 2;</code>
     * @return The maxTemp.
     */
    int getMaxTemp();

    /**
     * <code>int32 min_temp = 3;</code>
     * @return The minTemp.
     */
    int getMinTemp();
  }
  /**
   * <pre>
   * 未来天气数据
   * </pre>
   */
  public  static final class protocol_weather_future_item extends
      com.google.protobuf.GeneratedMessageLite<
          protocol_weather_future_item, protocol_weather_future_item.Builder> implements
      protocol_weather_future_itemOrBuilder {
    public protocol_weather_future_item() {
    }
    public static final int WEATHER_TYPE_FIELD_NUMBER = 1;
    public int weatherType_;
    /**
     * <code>weather_type weather_type = 1;</code>
     * @return The enum numeric value on the wire for weatherType.
     */
    @java.lang.Override
    public int getWeatherTypeValue() {
      return weatherType_;
    }
    /**
     * <code>weather_type weather_type = 1;</code>
     * @return The weatherType.
     */
    @java.lang.Override
    public Enums.weather_type getWeatherType() {
      Enums.weather_type result = Enums.weather_type.forNumber(weatherType_);
      return result == null ? Enums.weather_type.UNRECOGNIZED : result;
    }
    /**
     * <code>weather_type weather_type = 1;</code>
     * @param value The enum numeric value on the wire for weatherType to set.
     */
    public void setWeatherTypeValue(int value) {
        weatherType_ = value;
    }
    /**
     * <code>weather_type weather_type = 1;</code>
     * @param value The weatherType to set.
     */
    public void setWeatherType(Enums.weather_type value) {
      weatherType_ = value.getNumber();
      
    }
    /**
     * <code>weather_type weather_type = 1;</code>
     */
    public void clearWeatherType() {
      
      weatherType_ = 0;
    }

    public static final int MAX_TEMP_FIELD_NUMBER = 2;
    public int maxTemp_;
    /**
     * <code>int32 max_temp = 2;</code>
     * @return The maxTemp.
     */
    @java.lang.Override
    public int getMaxTemp() {
      return maxTemp_;
    }
    /**
     * <code>int32 max_temp = 2;</code>
     * @param value The maxTemp to set.
     */
    public void setMaxTemp(int value) {
      
      maxTemp_ = value;
    }
    /**
     * <code>int32 max_temp = 2;</code>
     */
    public void clearMaxTemp() {
      
      maxTemp_ = 0;
    }

    public static final int MIN_TEMP_FIELD_NUMBER = 3;
    public int minTemp_;
    /**
     * <code>int32 min_temp = 3;</code>
     * @return The minTemp.
     */
    @java.lang.Override
    public int getMinTemp() {
      return minTemp_;
    }
    /**
     * <code>int32 min_temp = 3;</code>
     * @param value The minTemp to set.
     */
    public void setMinTemp(int value) {
      
      minTemp_ = value;
    }
    /**
     * <code>int32 min_temp = 3;</code>
     */
    public void clearMinTemp() {
      
      minTemp_ = 0;
    }

    public static Weather.protocol_weather_future_item parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_future_item parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_future_item parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_future_item parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_future_item parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_future_item parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_future_item parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_future_item parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_future_item parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_future_item parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_future_item parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_future_item parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Weather.protocol_weather_future_item prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 未来天气数据
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Weather.protocol_weather_future_item, Builder> implements
        Weather.protocol_weather_future_itemOrBuilder {
      // Construct using Weather.protocol_weather_future_item.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>weather_type weather_type = 1;</code>
       * @return The enum numeric value on the wire for weatherType.
       */
      @java.lang.Override
      public int getWeatherTypeValue() {
        return instance.getWeatherTypeValue();
      }
      /**
       * <code>weather_type weather_type = 1;</code>
       * @param value The enum numeric value on the wire for weatherType to set.
       * @return This builder for chaining.
       */
      public Builder setWeatherTypeValue(int value) {
        copyOnWrite();
        instance.setWeatherTypeValue(value);
        return this;
      }
      /**
       * <code>weather_type weather_type = 1;</code>
       * @return The weatherType.
       */
      @java.lang.Override
      public Enums.weather_type getWeatherType() {
        return instance.getWeatherType();
      }
      /**
       * <code>weather_type weather_type = 1;</code>
       * @param value The weatherType to set.
       * @return This builder for chaining.
       */
      public Builder setWeatherType(Enums.weather_type value) {
        copyOnWrite();
        instance.setWeatherType(value);
        return this;
      }
      /**
       * <code>weather_type weather_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeatherType() {
        copyOnWrite();
        instance.clearWeatherType();
        return this;
      }

      /**
       * <code>int32 max_temp = 2;</code>
       * @return The maxTemp.
       */
      @java.lang.Override
      public int getMaxTemp() {
        return instance.getMaxTemp();
      }
      /**
       * <code>int32 max_temp = 2;</code>
       * @param value The maxTemp to set.
       * @return This builder for chaining.
       */
      public Builder setMaxTemp(int value) {
        copyOnWrite();
        instance.setMaxTemp(value);
        return this;
      }
      /**
       * <code>int32 max_temp = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearMaxTemp() {
        copyOnWrite();
        instance.clearMaxTemp();
        return this;
      }

      /**
       * <code>int32 min_temp = 3;</code>
       * @return The minTemp.
       */
      @java.lang.Override
      public int getMinTemp() {
        return instance.getMinTemp();
      }
      /**
       * <code>int32 min_temp = 3;</code>
       * @param value The minTemp to set.
       * @return This builder for chaining.
       */
      public Builder setMinTemp(int value) {
        copyOnWrite();
        instance.setMinTemp(value);
        return this;
      }
      /**
       * <code>int32 min_temp = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearMinTemp() {
        copyOnWrite();
        instance.clearMinTemp();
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
          return new Weather.protocol_weather_future_item();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "weatherType_",
              "maxTemp_",
              "minTemp_",
            };
            java.lang.String info =
                "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u0004\u0003" +
                "\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Weather.protocol_weather_future_item> parser = PARSER;
          if (parser == null) {
            synchronized (Weather.protocol_weather_future_item.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Weather.protocol_weather_future_item>(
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


    public static final Weather.protocol_weather_future_item DEFAULT_INSTANCE;
    static {
      protocol_weather_future_item defaultInstance = new protocol_weather_future_item();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        protocol_weather_future_item.class, defaultInstance);
    }

    public static Weather.protocol_weather_future_item getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<protocol_weather_future_item> PARSER;

    public static com.google.protobuf.Parser<protocol_weather_future_item> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface protocol_weather_hour_weather_itemOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>weather_type weather_type = 1;</code>
     * @return The enum numeric value on the wire for weatherType.
     */
    int getWeatherTypeValue();
    /**
     * <code>weather_type weather_type = 1;</code>
     * @return The weatherType.
     */
    Enums.weather_type getWeatherType();

    /**
     * <code>int32 temperature = 2;</code>
     * @return The temperature.
     */
    int getTemperature();
  }
  /**
   * <pre>
   * 小时天气数据
   * </pre>
   */
  public  static final class protocol_weather_hour_weather_item extends
      com.google.protobuf.GeneratedMessageLite<
          protocol_weather_hour_weather_item, protocol_weather_hour_weather_item.Builder> implements
      protocol_weather_hour_weather_itemOrBuilder {
    public protocol_weather_hour_weather_item() {
    }
    public static final int WEATHER_TYPE_FIELD_NUMBER = 1;
    public int weatherType_;
    /**
     * <code>weather_type weather_type = 1;</code>
     * @return The enum numeric value on the wire for weatherType.
     */
    @java.lang.Override
    public int getWeatherTypeValue() {
      return weatherType_;
    }
    /**
     * <code>weather_type weather_type = 1;</code>
     * @return The weatherType.
     */
    @java.lang.Override
    public Enums.weather_type getWeatherType() {
      Enums.weather_type result = Enums.weather_type.forNumber(weatherType_);
      return result == null ? Enums.weather_type.UNRECOGNIZED : result;
    }
    /**
     * <code>weather_type weather_type = 1;</code>
     * @param value The enum numeric value on the wire for weatherType to set.
     */
    public void setWeatherTypeValue(int value) {
        weatherType_ = value;
    }
    /**
     * <code>weather_type weather_type = 1;</code>
     * @param value The weatherType to set.
     */
    public void setWeatherType(Enums.weather_type value) {
      weatherType_ = value.getNumber();
      
    }
    /**
     * <code>weather_type weather_type = 1;</code>
     */
    public void clearWeatherType() {
      
      weatherType_ = 0;
    }

    public static final int TEMPERATURE_FIELD_NUMBER = 2;
    public int temperature_;
    /**
     * <code>int32 temperature = 2;</code>
     * @return The temperature.
     */
    @java.lang.Override
    public int getTemperature() {
      return temperature_;
    }
    /**
     * <code>int32 temperature = 2;</code>
     * @param value The temperature to set.
     */
    public void setTemperature(int value) {
      
      temperature_ = value;
    }
    /**
     * <code>int32 temperature = 2;</code>
     */
    public void clearTemperature() {
      
      temperature_ = 0;
    }

    public static Weather.protocol_weather_hour_weather_item parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_hour_weather_item parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_hour_weather_item parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_hour_weather_item parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_hour_weather_item parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_hour_weather_item parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_hour_weather_item parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_hour_weather_item parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_hour_weather_item parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_hour_weather_item parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_hour_weather_item parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_hour_weather_item parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Weather.protocol_weather_hour_weather_item prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 小时天气数据
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Weather.protocol_weather_hour_weather_item, Builder> implements
        Weather.protocol_weather_hour_weather_itemOrBuilder {
      // Construct using Weather.protocol_weather_hour_weather_item.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>weather_type weather_type = 1;</code>
       * @return The enum numeric value on the wire for weatherType.
       */
      @java.lang.Override
      public int getWeatherTypeValue() {
        return instance.getWeatherTypeValue();
      }
      /**
       * <code>weather_type weather_type = 1;</code>
       * @param value The enum numeric value on the wire for weatherType to set.
       * @return This builder for chaining.
       */
      public Builder setWeatherTypeValue(int value) {
        copyOnWrite();
        instance.setWeatherTypeValue(value);
        return this;
      }
      /**
       * <code>weather_type weather_type = 1;</code>
       * @return The weatherType.
       */
      @java.lang.Override
      public Enums.weather_type getWeatherType() {
        return instance.getWeatherType();
      }
      /**
       * <code>weather_type weather_type = 1;</code>
       * @param value The weatherType to set.
       * @return This builder for chaining.
       */
      public Builder setWeatherType(Enums.weather_type value) {
        copyOnWrite();
        instance.setWeatherType(value);
        return this;
      }
      /**
       * <code>weather_type weather_type = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearWeatherType() {
        copyOnWrite();
        instance.clearWeatherType();
        return this;
      }

      /**
       * <code>int32 temperature = 2;</code>
       * @return The temperature.
       */
      @java.lang.Override
      public int getTemperature() {
        return instance.getTemperature();
      }
      /**
       * <code>int32 temperature = 2;</code>
       * @param value The temperature to set.
       * @return This builder for chaining.
       */
      public Builder setTemperature(int value) {
        copyOnWrite();
        instance.setTemperature(value);
        return this;
      }
      /**
       * <code>int32 temperature = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearTemperature() {
        copyOnWrite();
        instance.clearTemperature();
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
          return new Weather.protocol_weather_hour_weather_item();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "weatherType_",
              "temperature_",
            };
            java.lang.String info =
                "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Weather.protocol_weather_hour_weather_item> parser = PARSER;
          if (parser == null) {
            synchronized (Weather.protocol_weather_hour_weather_item.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Weather.protocol_weather_hour_weather_item>(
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


    public static final Weather.protocol_weather_hour_weather_item DEFAULT_INSTANCE;
    static {
      protocol_weather_hour_weather_item defaultInstance = new protocol_weather_hour_weather_item();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        protocol_weather_hour_weather_item.class, defaultInstance);
    }

    public static Weather.protocol_weather_hour_weather_item getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<protocol_weather_hour_weather_item> PARSER;

    public static com.google.protobuf.Parser<protocol_weather_hour_weather_item> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface protocol_weather_sunrise_itemOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <code>uint32 sunrise_hour = 1;</code>
     * @return The sunriseHour.
     */
    int getSunriseHour();

    /**
     * <code>uint32 sunrise_min = 2;</code>
     * @return The sunriseMin.
     */
    int getSunriseMin();

    /**
     * <code>uint32 sunset_hour = 3;</code>
     * @return The sunsetHour.
     */
    int getSunsetHour();

    /**
     * <code>uint32 sunset_min = 4;</code>
     * @return The sunsetMin.
     */
    int getSunsetMin();
  }
  /**
   * <pre>
   * 日出日落
   * </pre>
   */
  public  static final class protocol_weather_sunrise_item extends
      com.google.protobuf.GeneratedMessageLite<
          protocol_weather_sunrise_item, protocol_weather_sunrise_item.Builder> implements
      protocol_weather_sunrise_itemOrBuilder {
    public protocol_weather_sunrise_item() {
    }
    public static final int SUNRISE_HOUR_FIELD_NUMBER = 1;
    public int sunriseHour_;
    /**
     * <code>uint32 sunrise_hour = 1;</code>
     * @return The sunriseHour.
     */
    @java.lang.Override
    public int getSunriseHour() {
      return sunriseHour_;
    }
    /**
     * <code>uint32 sunrise_hour = 1;</code>
     * @param value The sunriseHour to set.
     */
    public void setSunriseHour(int value) {
      
      sunriseHour_ = value;
    }
    /**
     * <code>uint32 sunrise_hour = 1;</code>
     */
    public void clearSunriseHour() {
      
      sunriseHour_ = 0;
    }

    public static final int SUNRISE_MIN_FIELD_NUMBER = 2;
    public int sunriseMin_;
    /**
     * <code>uint32 sunrise_min = 2;</code>
     * @return The sunriseMin.
     */
    @java.lang.Override
    public int getSunriseMin() {
      return sunriseMin_;
    }
    /**
     * <code>uint32 sunrise_min = 2;</code>
     * @param value The sunriseMin to set.
     */
    public void setSunriseMin(int value) {
      
      sunriseMin_ = value;
    }
    /**
     * <code>uint32 sunrise_min = 2;</code>
     */
    public void clearSunriseMin() {
      
      sunriseMin_ = 0;
    }

    public static final int SUNSET_HOUR_FIELD_NUMBER = 3;
    public int sunsetHour_;
    /**
     * <code>uint32 sunset_hour = 3;</code>
     * @return The sunsetHour.
     */
    @java.lang.Override
    public int getSunsetHour() {
      return sunsetHour_;
    }
    /**
     * <code>uint32 sunset_hour = 3;</code>
     * @param value The sunsetHour to set.
     */
    public void setSunsetHour(int value) {
      
      sunsetHour_ = value;
    }
    /**
     * <code>uint32 sunset_hour = 3;</code>
     */
    public void clearSunsetHour() {
      
      sunsetHour_ = 0;
    }

    public static final int SUNSET_MIN_FIELD_NUMBER = 4;
    public int sunsetMin_;
    /**
     * <code>uint32 sunset_min = 4;</code>
     * @return The sunsetMin.
     */
    @java.lang.Override
    public int getSunsetMin() {
      return sunsetMin_;
    }
    /**
     * <code>uint32 sunset_min = 4;</code>
     * @param value The sunsetMin to set.
     */
    public void setSunsetMin(int value) {
      
      sunsetMin_ = value;
    }
    /**
     * <code>uint32 sunset_min = 4;</code>
     */
    public void clearSunsetMin() {
      
      sunsetMin_ = 0;
    }

    public static Weather.protocol_weather_sunrise_item parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_sunrise_item parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_sunrise_item parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_sunrise_item parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_sunrise_item parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static Weather.protocol_weather_sunrise_item parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static Weather.protocol_weather_sunrise_item parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_sunrise_item parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_sunrise_item parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_sunrise_item parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static Weather.protocol_weather_sunrise_item parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static Weather.protocol_weather_sunrise_item parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(Weather.protocol_weather_sunrise_item prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 日出日落
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          Weather.protocol_weather_sunrise_item, Builder> implements
        Weather.protocol_weather_sunrise_itemOrBuilder {
      // Construct using Weather.protocol_weather_sunrise_item.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <code>uint32 sunrise_hour = 1;</code>
       * @return The sunriseHour.
       */
      @java.lang.Override
      public int getSunriseHour() {
        return instance.getSunriseHour();
      }
      /**
       * <code>uint32 sunrise_hour = 1;</code>
       * @param value The sunriseHour to set.
       * @return This builder for chaining.
       */
      public Builder setSunriseHour(int value) {
        copyOnWrite();
        instance.setSunriseHour(value);
        return this;
      }
      /**
       * <code>uint32 sunrise_hour = 1;</code>
       * @return This builder for chaining.
       */
      public Builder clearSunriseHour() {
        copyOnWrite();
        instance.clearSunriseHour();
        return this;
      }

      /**
       * <code>uint32 sunrise_min = 2;</code>
       * @return The sunriseMin.
       */
      @java.lang.Override
      public int getSunriseMin() {
        return instance.getSunriseMin();
      }
      /**
       * <code>uint32 sunrise_min = 2;</code>
       * @param value The sunriseMin to set.
       * @return This builder for chaining.
       */
      public Builder setSunriseMin(int value) {
        copyOnWrite();
        instance.setSunriseMin(value);
        return this;
      }
      /**
       * <code>uint32 sunrise_min = 2;</code>
       * @return This builder for chaining.
       */
      public Builder clearSunriseMin() {
        copyOnWrite();
        instance.clearSunriseMin();
        return this;
      }

      /**
       * <code>uint32 sunset_hour = 3;</code>
       * @return The sunsetHour.
       */
      @java.lang.Override
      public int getSunsetHour() {
        return instance.getSunsetHour();
      }
      /**
       * <code>uint32 sunset_hour = 3;</code>
       * @param value The sunsetHour to set.
       * @return This builder for chaining.
       */
      public Builder setSunsetHour(int value) {
        copyOnWrite();
        instance.setSunsetHour(value);
        return this;
      }
      /**
       * <code>uint32 sunset_hour = 3;</code>
       * @return This builder for chaining.
       */
      public Builder clearSunsetHour() {
        copyOnWrite();
        instance.clearSunsetHour();
        return this;
      }

      /**
       * <code>uint32 sunset_min = 4;</code>
       * @return The sunsetMin.
       */
      @java.lang.Override
      public int getSunsetMin() {
        return instance.getSunsetMin();
      }
      /**
       * <code>uint32 sunset_min = 4;</code>
       * @param value The sunsetMin to set.
       * @return This builder for chaining.
       */
      public Builder setSunsetMin(int value) {
        copyOnWrite();
        instance.setSunsetMin(value);
        return this;
      }
      /**
       * <code>uint32 sunset_min = 4;</code>
       * @return This builder for chaining.
       */
      public Builder clearSunsetMin() {
        copyOnWrite();
        instance.clearSunsetMin();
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
          return new Weather.protocol_weather_sunrise_item();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "sunriseHour_",
              "sunriseMin_",
              "sunsetHour_",
              "sunsetMin_",
            };
            java.lang.String info =
                "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u000b\u0002\u000b" +
                "\u0003\u000b\u0004\u000b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<Weather.protocol_weather_sunrise_item> parser = PARSER;
          if (parser == null) {
            synchronized (Weather.protocol_weather_sunrise_item.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<Weather.protocol_weather_sunrise_item>(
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


    public static final Weather.protocol_weather_sunrise_item DEFAULT_INSTANCE;
    static {
      protocol_weather_sunrise_item defaultInstance = new protocol_weather_sunrise_item();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        protocol_weather_sunrise_item.class, defaultInstance);
    }

    public static Weather.protocol_weather_sunrise_item getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<protocol_weather_sunrise_item> PARSER;

    public static com.google.protobuf.Parser<protocol_weather_sunrise_item> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
