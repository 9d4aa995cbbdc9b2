package com.melnevel.blelib.bean;

public final class Map {
  private Map() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public enum MAP_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    /**
     * <code>enum_MAP_OPERATE_TYPE_NONE = 0;</code>
     */
    enum_MAP_OPERATE_TYPE_NONE(0),
    /**
     * <code>enum_MAP_OPERATE_TYPE_LIST_GET = 1;</code>
     */
    enum_MAP_OPERATE_TYPE_LIST_GET(1),
    /**
     * <code>enum_MAP_OPERATE_TYPE_LIST_SEND = 2;</code>
     */
    enum_MAP_OPERATE_TYPE_LIST_SEND(2),
    /**
     * <code>enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE = 3;</code>
     */
    enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE(3),
    /**
     * <code>enum_MAP_OPERATE_TYPE_ALL_UPDATE = 4;</code>
     */
    enum_MAP_OPERATE_TYPE_ALL_UPDATE(4),
    /**
     * <code>enum_MAP_OPERATE_TYPE_DOWNLOAD = 5;</code>
     */
    enum_MAP_OPERATE_TYPE_DOWNLOAD(5),
    /**
     * <code>enum_MAP_OPERATE_TYPE_SUCCESS = 6;</code>
     */
    enum_MAP_OPERATE_TYPE_SUCCESS(6),
    /**
     * <code>enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD = 7;</code>
     */
    enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD(7),
    /**
     * <code>enum_MAP_OPERATE_TYPE_PROGRESS_GET = 8;</code>
     */
    enum_MAP_OPERATE_TYPE_PROGRESS_GET(8),
    /**
     * <code>enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD = 9;</code>
     */
    enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD(9),
    /**
     * <code>enum_MAP_OPERATE_TYPE_ASSIGN_DEL = 10;</code>
     */
    enum_MAP_OPERATE_TYPE_ASSIGN_DEL(10),
    /**
     * <code>enum_MAP_OPERATE_TYPE_ALL_DEL = 11;</code>
     */
    enum_MAP_OPERATE_TYPE_ALL_DEL(11),
    /**
     * <code>enum_MAP_CONFIG_CMD = 12;</code>
     */
    enum_MAP_CONFIG_CMD(12),
    ;

    /**
     * <code>enum_MAP_OPERATE_TYPE_NONE = 0;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_NONE_VALUE = 0;
    /**
     * <code>enum_MAP_OPERATE_TYPE_LIST_GET = 1;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_LIST_GET_VALUE = 1;
    /**
     * <code>enum_MAP_OPERATE_TYPE_LIST_SEND = 2;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_LIST_SEND_VALUE = 2;
    /**
     * <code>enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE = 3;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE_VALUE = 3;
    /**
     * <code>enum_MAP_OPERATE_TYPE_ALL_UPDATE = 4;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_ALL_UPDATE_VALUE = 4;
    /**
     * <code>enum_MAP_OPERATE_TYPE_DOWNLOAD = 5;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_DOWNLOAD_VALUE = 5;
    /**
     * <code>enum_MAP_OPERATE_TYPE_SUCCESS = 6;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_SUCCESS_VALUE = 6;
    /**
     * <code>enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD = 7;</code>
     */
    public static final int enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD_VALUE = 7;
    /**
     * <code>enum_MAP_OPERATE_TYPE_PROGRESS_GET = 8;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_PROGRESS_GET_VALUE = 8;
    /**
     * <code>enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD = 9;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD_VALUE = 9;
    /**
     * <code>enum_MAP_OPERATE_TYPE_ASSIGN_DEL = 10;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_ASSIGN_DEL_VALUE = 10;
    /**
     * <code>enum_MAP_OPERATE_TYPE_ALL_DEL = 11;</code>
     */
    public static final int enum_MAP_OPERATE_TYPE_ALL_DEL_VALUE = 11;
    /**
     * <code>enum_MAP_CONFIG_CMD = 12;</code>
     */
    public static final int enum_MAP_CONFIG_CMD_VALUE = 12;


    public final int getNumber() {
      return value;
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static MAP_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static MAP_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_MAP_OPERATE_TYPE_NONE;
        case 1: return enum_MAP_OPERATE_TYPE_LIST_GET;
        case 2: return enum_MAP_OPERATE_TYPE_LIST_SEND;
        case 3: return enum_MAP_OPERATE_TYPE_ASSIGN_UPDATE;
        case 4: return enum_MAP_OPERATE_TYPE_ALL_UPDATE;
        case 5: return enum_MAP_OPERATE_TYPE_DOWNLOAD;
        case 6: return enum_MAP_OPERATE_TYPE_SUCCESS;
        case 7: return enum_MAP_OPERATE_YPTE_CANCEL_DOWNLOAD;
        case 8: return enum_MAP_OPERATE_TYPE_PROGRESS_GET;
        case 9: return enum_MAP_OPERATE_TYPE_PROGRESS_UPLOAD;
        case 10: return enum_MAP_OPERATE_TYPE_ASSIGN_DEL;
        case 11: return enum_MAP_OPERATE_TYPE_ALL_DEL;
        case 12: return enum_MAP_CONFIG_CMD;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<MAP_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        MAP_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<MAP_OPERATE_TYPE>() {
            public MAP_OPERATE_TYPE findValueByNumber(int number) {
              return MAP_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return MAP_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class MAP_OPERATE_TYPEVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new MAP_OPERATE_TYPEVerifier();
            public boolean isInRange(int number) {
              return MAP_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private MAP_OPERATE_TYPE(int value) {
      this.value = value;
    }
  }

  public interface map_msgOrBuilder extends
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
     * @return Whether the mapOperateType field is set.
     */
    boolean hasMapOperateType();
    /**
     * @return The mapOperateType.
     */
    MAP_OPERATE_TYPE getMapOperateType();

    java.util.List<map_data_message> 
        getMapDataMsgList();
    map_data_message getMapDataMsg(int index);
    int getMapDataMsgCount();
  }
  public  static final class map_msg extends
      com.google.protobuf.GeneratedMessageLite<
          map_msg, map_msg.Builder> implements
      map_msgOrBuilder {
    private map_msg() {
      mapDataMsg_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_ = 2;
    /**
     * @return Whether the serviceType field is set.
     */
    @java.lang.Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The serviceType.
     */
    @java.lang.Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP : result;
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
      serviceType_ = 2;
    }

    public static final int MAP_OPERATE_TYPE_FIELD_NUMBER = 2;
    private int mapOperateType_;
    /**
     * @return Whether the mapOperateType field is set.
     */
    @java.lang.Override
    public boolean hasMapOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The mapOperateType.
     */
    @java.lang.Override
    public MAP_OPERATE_TYPE getMapOperateType() {
      MAP_OPERATE_TYPE result = MAP_OPERATE_TYPE.forNumber(mapOperateType_);
      return result == null ? MAP_OPERATE_TYPE.enum_MAP_OPERATE_TYPE_NONE : result;
    }
    /**
     * @param value The mapOperateType to set.
     */
    private void setMapOperateType(MAP_OPERATE_TYPE value) {
      mapOperateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
      }
    private void clearMapOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      mapOperateType_ = 0;
    }

    public static final int MAP_DATA_MSG_FIELD_NUMBER = 3;
    private com.google.protobuf.Internal.ProtobufList<map_data_message> mapDataMsg_;
    @java.lang.Override
    public java.util.List<map_data_message> getMapDataMsgList() {
      return mapDataMsg_;
    }
    public java.util.List<? extends map_data_messageOrBuilder> 
        getMapDataMsgOrBuilderList() {
      return mapDataMsg_;
    }
    @java.lang.Override
    public int getMapDataMsgCount() {
      return mapDataMsg_.size();
    }
    @java.lang.Override
    public map_data_message getMapDataMsg(int index) {
      return mapDataMsg_.get(index);
    }
    public map_data_messageOrBuilder getMapDataMsgOrBuilder(
        int index) {
      return mapDataMsg_.get(index);
    }
    private void ensureMapDataMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<map_data_message> tmp = mapDataMsg_;
      if (!tmp.isModifiable()) {
        mapDataMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setMapDataMsg(
        int index, map_data_message value) {
      value.getClass();  // minimal bytecode null check
      ensureMapDataMsgIsMutable();
      mapDataMsg_.set(index, value);
    }
    private void addMapDataMsg(map_data_message value) {
      value.getClass();  // minimal bytecode null check
      ensureMapDataMsgIsMutable();
      mapDataMsg_.add(value);
    }
    private void addMapDataMsg(
        int index, map_data_message value) {
      value.getClass();  // minimal bytecode null check
      ensureMapDataMsgIsMutable();
      mapDataMsg_.add(index, value);
    }
    private void addAllMapDataMsg(
        Iterable<? extends map_data_message> values) {
      ensureMapDataMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, mapDataMsg_);
    }
    private void clearMapDataMsg() {
      mapDataMsg_ = emptyProtobufList();
    }
    private void removeMapDataMsg(int index) {
      ensureMapDataMsgIsMutable();
      mapDataMsg_.remove(index);
    }

    public static map_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static map_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static map_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static map_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static map_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static map_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static map_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static map_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static map_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static map_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static map_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static map_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(map_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          map_msg, Builder> implements
        map_msgOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the serviceType field is set.
       */
      @java.lang.Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * @return The serviceType.
       */
      @java.lang.Override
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
       * @return Whether the mapOperateType field is set.
       */
      @java.lang.Override
      public boolean hasMapOperateType() {
        return instance.hasMapOperateType();
      }
      /**
       * @return The mapOperateType.
       */
      @java.lang.Override
      public MAP_OPERATE_TYPE getMapOperateType() {
        return instance.getMapOperateType();
      }
      /**
       * @param value The mapOperateType to set.
       * @return This builder for chaining.
       */
      public Builder setMapOperateType(MAP_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setMapOperateType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMapOperateType() {
        copyOnWrite();
        instance.clearMapOperateType();
        return this;
      }

      @java.lang.Override
      public java.util.List<map_data_message> getMapDataMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getMapDataMsgList());
      }
      @java.lang.Override
      public int getMapDataMsgCount() {
        return instance.getMapDataMsgCount();
      }
      @java.lang.Override
      public map_data_message getMapDataMsg(int index) {
        return instance.getMapDataMsg(index);
      }
      public Builder setMapDataMsg(
          int index, map_data_message value) {
        copyOnWrite();
        instance.setMapDataMsg(index, value);
        return this;
      }
      public Builder setMapDataMsg(
          int index, map_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setMapDataMsg(index, builderForValue.build());
        return this;
      }
      public Builder addMapDataMsg(map_data_message value) {
        copyOnWrite();
        instance.addMapDataMsg(value);
        return this;
      }
      public Builder addMapDataMsg(
          int index, map_data_message value) {
        copyOnWrite();
        instance.addMapDataMsg(index, value);
        return this;
      }
      public Builder addMapDataMsg(
          map_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addMapDataMsg(builderForValue.build());
        return this;
      }
      public Builder addMapDataMsg(
          int index, map_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addMapDataMsg(index, builderForValue.build());
        return this;
      }
      public Builder addAllMapDataMsg(
          Iterable<? extends map_data_message> values) {
        copyOnWrite();
        instance.addAllMapDataMsg(values);
        return this;
      }
      public Builder clearMapDataMsg() {
        copyOnWrite();
        instance.clearMapDataMsg();
        return this;
      }
      public Builder removeMapDataMsg(int index) {
        copyOnWrite();
        instance.removeMapDataMsg(index);
        return this;
      }
    }
    private byte memoizedIsInitialized = 2;
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new map_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "mapOperateType_",
              MAP_OPERATE_TYPE.internalGetVerifier(),
              "mapDataMsg_",
              map_data_message.class,
            };
            String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0001\u0002\u0001\u150c\u0000" +
                "\u0002\u150c\u0001\u0003\u001b";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<map_msg> parser = PARSER;
          if (parser == null) {
            synchronized (map_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<map_msg>(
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
          memoizedIsInitialized = arg0 == null? (byte) 0 : (byte) 1;
          return null;
        }
      }
      throw new UnsupportedOperationException();
    }


    private static final map_msg DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      map_msg defaultInstance = new map_msg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          map_msg.class, defaultInstance);
    }

    public static map_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<map_msg> PARSER;

    public static com.google.protobuf.Parser<map_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface map_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the mapId field is set.
     */
    boolean hasMapId();
    /**
     * @return The mapId.
     */
    int getMapId();

    /**
     * @return Whether the areaId field is set.
     */
    boolean hasAreaId();
    /**
     * @return The areaId.
     */
    String getAreaId();
    /**
     * @return The bytes for areaId.
     */
    com.google.protobuf.ByteString
        getAreaIdBytes();

    /**
     * @return Whether the version field is set.
     */
    boolean hasVersion();
    /**
     * @return The version.
     */
    int getVersion();

    /**
     * @return Whether the url field is set.
     */
    boolean hasUrl();
    /**
     * @return The url.
     */
    String getUrl();
    /**
     * @return The bytes for url.
     */
    com.google.protobuf.ByteString
        getUrlBytes();

    /**
     * @return Whether the size field is set.
     */
    boolean hasSize();
    /**
     * @return The size.
     */
    int getSize();

    /**
     * @return Whether the areaType field is set.
     */
    boolean hasAreaType();
    /**
     * @return The areaType.
     */
    int getAreaType();

    /**
     * @return Whether the progress field is set.
     */
    boolean hasProgress();
    /**
     * @return The progress.
     */
    int getProgress();

    /**
     * @return Whether the config field is set.
     */
    boolean hasConfig();
    /**
     * @return The config.
     */
    int getConfig();
  }
  public  static final class map_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          map_data_message, map_data_message.Builder> implements
      map_data_messageOrBuilder {
    private map_data_message() {
      areaId_ = "";
      url_ = "";
    }
    private int bitField0_;
    public static final int MAP_ID_FIELD_NUMBER = 1;
    private int mapId_;
    /**
     * @return Whether the mapId field is set.
     */
    @java.lang.Override
    public boolean hasMapId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The mapId.
     */
    @java.lang.Override
    public int getMapId() {
      return mapId_;
    }
    /**
     * @param value The mapId to set.
     */
    private void setMapId(int value) {
      bitField0_ |= 0x00000001;
      mapId_ = value;
    }
    private void clearMapId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      mapId_ = 0;
    }

    public static final int AREA_ID_FIELD_NUMBER = 2;
    private String areaId_;
    /**
     * @return Whether the areaId field is set.
     */
    @java.lang.Override
    public boolean hasAreaId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The areaId.
     */
    @java.lang.Override
    public String getAreaId() {
      return areaId_;
    }
    /**
     * @return The bytes for areaId.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getAreaIdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(areaId_);
    }
    /**
     * @param value The areaId to set.
     */
    private void setAreaId(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000002;
      areaId_ = value;
    }
    /**
     * @param value The bytes for areaId to set.
     */
    private void setAreaIdBytes(
        com.google.protobuf.ByteString value) {
      areaId_ = value.toStringUtf8();
      bitField0_ |= 0x00000002;
    }
    private void clearAreaId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      areaId_ = getDefaultInstance().getAreaId();
    }

    public static final int VERSION_FIELD_NUMBER = 3;
    private int version_;
    /**
     * @return Whether the version field is set.
     */
    @java.lang.Override
    public boolean hasVersion() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The version.
     */
    @java.lang.Override
    public int getVersion() {
      return version_;
    }
    /**
     * @param value The version to set.
     */
    private void setVersion(int value) {
      bitField0_ |= 0x00000004;
      version_ = value;
    }
    private void clearVersion() {
      bitField0_ = (bitField0_ & ~0x00000004);
      version_ = 0;
    }

    public static final int URL_FIELD_NUMBER = 4;
    private String url_;
    /**
     * @return Whether the url field is set.
     */
    @java.lang.Override
    public boolean hasUrl() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The url.
     */
    @java.lang.Override
    public String getUrl() {
      return url_;
    }
    /**
     * @return The bytes for url.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getUrlBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(url_);
    }
    /**
     * @param value The url to set.
     */
    private void setUrl(
        String value) {
      value.getClass();
      bitField0_ |= 0x00000008;
      url_ = value;
    }
    /**
     * @param value The bytes for url to set.
     */
    private void setUrlBytes(
        com.google.protobuf.ByteString value) {
      url_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }
    private void clearUrl() {
      bitField0_ = (bitField0_ & ~0x00000008);
      url_ = getDefaultInstance().getUrl();
    }

    public static final int SIZE_FIELD_NUMBER = 5;
    private int size_;
    /**
     * @return Whether the size field is set.
     */
    @java.lang.Override
    public boolean hasSize() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The size.
     */
    @java.lang.Override
    public int getSize() {
      return size_;
    }
    /**
     * @param value The size to set.
     */
    private void setSize(int value) {
      bitField0_ |= 0x00000010;
      size_ = value;
    }
    private void clearSize() {
      bitField0_ = (bitField0_ & ~0x00000010);
      size_ = 0;
    }

    public static final int AREA_TYPE_FIELD_NUMBER = 6;
    private int areaType_;
    /**
     * @return Whether the areaType field is set.
     */
    @java.lang.Override
    public boolean hasAreaType() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * @return The areaType.
     */
    @java.lang.Override
    public int getAreaType() {
      return areaType_;
    }
    /**
     * @param value The areaType to set.
     */
    private void setAreaType(int value) {
      bitField0_ |= 0x00000020;
      areaType_ = value;
    }
    private void clearAreaType() {
      bitField0_ = (bitField0_ & ~0x00000020);
      areaType_ = 0;
    }

    public static final int PROGRESS_FIELD_NUMBER = 7;
    private int progress_;
    /**
     * @return Whether the progress field is set.
     */
    @java.lang.Override
    public boolean hasProgress() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * @return The progress.
     */
    @java.lang.Override
    public int getProgress() {
      return progress_;
    }
    /**
     * @param value The progress to set.
     */
    private void setProgress(int value) {
      bitField0_ |= 0x00000040;
      progress_ = value;
    }
    private void clearProgress() {
      bitField0_ = (bitField0_ & ~0x00000040);
      progress_ = 0;
    }

    public static final int CONFIG_FIELD_NUMBER = 8;
    private int config_;
    /**
     * @return Whether the config field is set.
     */
    @java.lang.Override
    public boolean hasConfig() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * @return The config.
     */
    @java.lang.Override
    public int getConfig() {
      return config_;
    }
    /**
     * @param value The config to set.
     */
    private void setConfig(int value) {
      bitField0_ |= 0x00000080;
      config_ = value;
    }
    private void clearConfig() {
      bitField0_ = (bitField0_ & ~0x00000080);
      config_ = 0;
    }

    public static map_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static map_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static map_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static map_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static map_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static map_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static map_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static map_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static map_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static map_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static map_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static map_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(map_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          map_data_message, Builder> implements
        map_data_messageOrBuilder {
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the mapId field is set.
       */
      @java.lang.Override
      public boolean hasMapId() {
        return instance.hasMapId();
      }
      /**
       * @return The mapId.
       */
      @java.lang.Override
      public int getMapId() {
        return instance.getMapId();
      }
      /**
       * @param value The mapId to set.
       * @return This builder for chaining.
       */
      public Builder setMapId(int value) {
        copyOnWrite();
        instance.setMapId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMapId() {
        copyOnWrite();
        instance.clearMapId();
        return this;
      }

      /**
       * @return Whether the areaId field is set.
       */
      @java.lang.Override
      public boolean hasAreaId() {
        return instance.hasAreaId();
      }
      /**
       * @return The areaId.
       */
      @java.lang.Override
      public String getAreaId() {
        return instance.getAreaId();
      }
      /**
       * @return The bytes for areaId.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getAreaIdBytes() {
        return instance.getAreaIdBytes();
      }
      /**
       * @param value The areaId to set.
       * @return This builder for chaining.
       */
      public Builder setAreaId(
          String value) {
        copyOnWrite();
        instance.setAreaId(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAreaId() {
        copyOnWrite();
        instance.clearAreaId();
        return this;
      }
      /**
       * @param value The bytes for areaId to set.
       * @return This builder for chaining.
       */
      public Builder setAreaIdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setAreaIdBytes(value);
        return this;
      }

      /**
       * @return Whether the version field is set.
       */
      @java.lang.Override
      public boolean hasVersion() {
        return instance.hasVersion();
      }
      /**
       * @return The version.
       */
      @java.lang.Override
      public int getVersion() {
        return instance.getVersion();
      }
      /**
       * @param value The version to set.
       * @return This builder for chaining.
       */
      public Builder setVersion(int value) {
        copyOnWrite();
        instance.setVersion(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearVersion() {
        copyOnWrite();
        instance.clearVersion();
        return this;
      }

      /**
       * @return Whether the url field is set.
       */
      @java.lang.Override
      public boolean hasUrl() {
        return instance.hasUrl();
      }
      /**
       * @return The url.
       */
      @java.lang.Override
      public String getUrl() {
        return instance.getUrl();
      }
      /**
       * @return The bytes for url.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getUrlBytes() {
        return instance.getUrlBytes();
      }
      /**
       * @param value The url to set.
       * @return This builder for chaining.
       */
      public Builder setUrl(
          String value) {
        copyOnWrite();
        instance.setUrl(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearUrl() {
        copyOnWrite();
        instance.clearUrl();
        return this;
      }
      /**
       * @param value The bytes for url to set.
       * @return This builder for chaining.
       */
      public Builder setUrlBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setUrlBytes(value);
        return this;
      }

      /**
       * @return Whether the size field is set.
       */
      @java.lang.Override
      public boolean hasSize() {
        return instance.hasSize();
      }
      /**
       * @return The size.
       */
      @java.lang.Override
      public int getSize() {
        return instance.getSize();
      }
      /**
       * @param value The size to set.
       * @return This builder for chaining.
       */
      public Builder setSize(int value) {
        copyOnWrite();
        instance.setSize(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearSize() {
        copyOnWrite();
        instance.clearSize();
        return this;
      }

      /**
       * @return Whether the areaType field is set.
       */
      @java.lang.Override
      public boolean hasAreaType() {
        return instance.hasAreaType();
      }
      /**
       * @return The areaType.
       */
      @java.lang.Override
      public int getAreaType() {
        return instance.getAreaType();
      }
      /**
       * @param value The areaType to set.
       * @return This builder for chaining.
       */
      public Builder setAreaType(int value) {
        copyOnWrite();
        instance.setAreaType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAreaType() {
        copyOnWrite();
        instance.clearAreaType();
        return this;
      }

      /**
       * @return Whether the progress field is set.
       */
      @java.lang.Override
      public boolean hasProgress() {
        return instance.hasProgress();
      }
      /**
       * @return The progress.
       */
      @java.lang.Override
      public int getProgress() {
        return instance.getProgress();
      }
      /**
       * @param value The progress to set.
       * @return This builder for chaining.
       */
      public Builder setProgress(int value) {
        copyOnWrite();
        instance.setProgress(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearProgress() {
        copyOnWrite();
        instance.clearProgress();
        return this;
      }

      /**
       * @return Whether the config field is set.
       */
      @java.lang.Override
      public boolean hasConfig() {
        return instance.hasConfig();
      }
      /**
       * @return The config.
       */
      @java.lang.Override
      public int getConfig() {
        return instance.getConfig();
      }
      /**
       * @param value The config to set.
       * @return This builder for chaining.
       */
      public Builder setConfig(int value) {
        copyOnWrite();
        instance.setConfig(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearConfig() {
        copyOnWrite();
        instance.clearConfig();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new map_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
              "bitField0_",
              "mapId_",
              "areaId_",
              "version_",
              "url_",
              "size_",
              "areaType_",
              "progress_",
              "config_",
            };
            String info =
                "\u0001\b\u0000\u0001\u0001\b\b\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u1008" +
                "\u0001\u0003\u100b\u0002\u0004\u1008\u0003\u0005\u100b\u0004\u0006\u100b\u0005" +
                "\u0007\u100b\u0006\b\u100b\u0007";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<map_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (map_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<map_data_message>(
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


    private static final map_data_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly initialized to their default values, so we need to do nothing.
      map_data_message defaultInstance = new map_data_message();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          map_data_message.class, defaultInstance);
    }

    public static map_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<map_data_message> PARSER;

    public static com.google.protobuf.Parser<map_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }
}
