package com.melnevel.blelib.bean;

public final class Stage {
    private Stage() {
    }

    public interface stage_data_msgOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>optional .service_type_index service_type = 1;</code>
      * @return Whether the serviceType field is set.
       */
      boolean hasServiceType();
      /**
       * <code>optional .service_type_index service_type = 1;</code>
       * @return The serviceType.
       */
      Common.service_type_index getServiceType();

      /**
       * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
      * @return Whether the statgeDateOperateType field is set.
       */
      boolean hasStatgeDateOperateType();
      /**
       * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
       * @return The statgeDateOperateType.
       */
      STAGE_DATA_OPERATE_TYPE getStatgeDateOperateType();

      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      java.util.List<stage_file_message> 
          getStageFileMsgList();
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      stage_file_message getStageFileMsg(int index);
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      int getStageFileMsgCount();

      /**
       * <code>optional .file_list_get_message list_msg = 4;</code>
      * @return Whether the listMsg field is set.
       */
      boolean hasListMsg();
      /**
       * <code>optional .file_list_get_message list_msg = 4;</code>
       * @return The listMsg.
       */
      Common.file_list_get_message getListMsg();
    }
    /**
     * Protobuf type {@code stage_data_msg.stage_data_msg}
     */
    public  static final class stage_data_msg extends
        com.google.protobuf.GeneratedMessageLite<
            stage_data_msg, stage_data_msg.Builder> implements
        // @@protoc_insertion_point(message_implements:stage_data_msg.stage_data_msg)
        stage_data_msgOrBuilder {
      private stage_data_msg() {
        stageFileMsg_ = emptyProtobufList();
      }
      private int bitField0_;
      private byte memoizedIsInitialized = 2;
      public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
      private int serviceType_ = 24;
      /**
       * <code>optional .service_type_index service_type = 1;</code>
      * @return Whether the serviceType field is set.
       */
      @java.lang.Override
      public boolean hasServiceType() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional .service_type_index service_type = 1;</code>
       * @return The serviceType.
       */
      @java.lang.Override
      public Common.service_type_index getServiceType() {
        Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
        return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_STAGE : result;
      }
      /**
       * <code>optional .service_type_index service_type = 1;</code>
       * @param value The serviceType to set.
       */
      private void setServiceType(Common.service_type_index value) {
        serviceType_ = value.getNumber();
        bitField0_ |= 0x00000001;
      }
      /**
       * <code>optional .service_type_index service_type = 1;</code>
       */
      private void clearServiceType() {
        bitField0_ = (bitField0_ & ~0x00000001);
        serviceType_ = 24;
      }

      public static final int STATGE_DATE_OPERATE_TYPE_FIELD_NUMBER = 2;
      private int statgeDateOperateType_;
      /**
       * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
     * @return Whether the statgeDateOperateType field is set.
       */
      @java.lang.Override
      public boolean hasStatgeDateOperateType() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
       * @return The statgeDateOperateType.
       */
      @java.lang.Override
      public STAGE_DATA_OPERATE_TYPE getStatgeDateOperateType() {
        STAGE_DATA_OPERATE_TYPE result = STAGE_DATA_OPERATE_TYPE.forNumber(statgeDateOperateType_);
        return result == null ? STAGE_DATA_OPERATE_TYPE.enum_STAGE_DATA_OPERATE_TYPE_NONE : result;
      }
      /**
       * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
       * @param value The statgeDateOperateType to set.
       */
      private void setStatgeDateOperateType(STAGE_DATA_OPERATE_TYPE value) {
        statgeDateOperateType_ = value.getNumber();
        bitField0_ |= 0x00000002;
      }
      /**
       * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
       */
      private void clearStatgeDateOperateType() {
        bitField0_ = (bitField0_ & ~0x00000002);
        statgeDateOperateType_ = 0;
      }

      public static final int STAGE_FILE_MSG_FIELD_NUMBER = 3;
      private com.google.protobuf.Internal.ProtobufList<stage_file_message> stageFileMsg_;
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      @java.lang.Override
      public java.util.List<stage_file_message> getStageFileMsgList() {
        return stageFileMsg_;
      }
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      public java.util.List<? extends stage_file_messageOrBuilder> 
          getStageFileMsgOrBuilderList() {
        return stageFileMsg_;
      }
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      @java.lang.Override
      public int getStageFileMsgCount() {
        return stageFileMsg_.size();
      }
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      @java.lang.Override
      public stage_file_message getStageFileMsg(int index) {
        return stageFileMsg_.get(index);
      }
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      public stage_file_messageOrBuilder getStageFileMsgOrBuilder(
          int index) {
        return stageFileMsg_.get(index);
      }
      private void ensureStageFileMsgIsMutable() {
        com.google.protobuf.Internal.ProtobufList<stage_file_message> tmp = stageFileMsg_;
        if (!tmp.isModifiable()) {
          stageFileMsg_ =
              com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
         }
      }

      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      private void setStageFileMsg(
          int index, stage_file_message value) {
        value.getClass();
  ensureStageFileMsgIsMutable();
        stageFileMsg_.set(index, value);
      }
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */

      private void addStageFileMsg(stage_file_message value) {
        value.getClass();
  ensureStageFileMsgIsMutable();
        stageFileMsg_.add(value);
      }
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      private void addStageFileMsg(
          int index, stage_file_message value) {
        value.getClass();
  ensureStageFileMsgIsMutable();
        stageFileMsg_.add(index, value);
      }
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */

      private void addAllStageFileMsg(
          java.lang.Iterable<? extends stage_file_message> values) {
        ensureStageFileMsgIsMutable();
        com.google.protobuf.AbstractMessageLite.addAll(
            values, stageFileMsg_);
      }
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      private void clearStageFileMsg() {
        stageFileMsg_ = emptyProtobufList();
      }
      /**
       * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
       */
      private void removeStageFileMsg(int index) {
        ensureStageFileMsgIsMutable();
        stageFileMsg_.remove(index);
      }

      public static final int LIST_MSG_FIELD_NUMBER = 4;
      private Common.file_list_get_message listMsg_;
      /**
       * <code>optional .file_list_get_message list_msg = 4;</code>
     * @return Whether the listMsg field is set.
       */
      @java.lang.Override
      public boolean hasListMsg() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional .file_list_get_message list_msg = 4;</code>
       * @return The listMsg.
       */
      @java.lang.Override
      public Common.file_list_get_message getListMsg() {
        return listMsg_ == null ? Common.file_list_get_message.getDefaultInstance() : listMsg_;
      }
      /**
       * <code>optional .file_list_get_message list_msg = 4;</code>
       * @param value The listMsg to set.
       */
      private void setListMsg(Common.file_list_get_message value) {
        value.getClass();
  listMsg_ = value;
        bitField0_ |= 0x00000004;
      }
      /**
       * <code>optional .file_list_get_message list_msg = 4;</code>
       */

      private void clearListMsg() {  listMsg_ = null;
        bitField0_ = (bitField0_ & ~0x00000004);
      }
      /**
       * <code>optional .file_list_get_message list_msg = 4;</code>
       */
      private void mergeListMsg(Common.file_list_get_message value) {
        value.getClass();
  if (listMsg_ != null &&
            listMsg_ != Common.file_list_get_message.getDefaultInstance()) {
          listMsg_ =
            Common.file_list_get_message.newBuilder(listMsg_).mergeFrom(value).buildPartial();
        } else {
          listMsg_ = value;
        }
        bitField0_ |= 0x00000004;
      }

      public static stage_data_msg parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static stage_data_msg parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static stage_data_msg parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static stage_data_msg parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static stage_data_msg parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static stage_data_msg parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static stage_data_msg parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static stage_data_msg parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);}


      public static stage_data_msg parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static stage_data_msg parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static stage_data_msg parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static stage_data_msg parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(stage_data_msg prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code stage_data_msg.stage_data_msg}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            stage_data_msg, Builder> implements
          // @@protoc_insertion_point(builder_implements:stage_data_msg.stage_data_msg)
          stage_data_msgOrBuilder {
        // Construct using Stage.stage_data_msg.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * <code>optional .service_type_index service_type = 1;</code>
       * @return Whether the serviceType field is set.
         */
        @java.lang.Override
        public boolean hasServiceType() {
          return instance.hasServiceType();
        }
        /**
         * <code>optional .service_type_index service_type = 1;</code>
         * @return The serviceType.
         */
        @java.lang.Override
        public Common.service_type_index getServiceType() {
          return instance.getServiceType();
        }
        /**
         * <code>optional .service_type_index service_type = 1;</code>
         * @param value The serviceType to set.
         * @return This builder for chaining.
         */
        public Builder setServiceType(Common.service_type_index value) {
          copyOnWrite();
          instance.setServiceType(value);
          return this;
        }
        /**
         * <code>optional .service_type_index service_type = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearServiceType() {
          copyOnWrite();
          instance.clearServiceType();
          return this;
        }

        /**
         * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
       * @return Whether the statgeDateOperateType field is set.
         */
        @java.lang.Override
        public boolean hasStatgeDateOperateType() {
          return instance.hasStatgeDateOperateType();
        }
        /**
         * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
         * @return The statgeDateOperateType.
         */
        @java.lang.Override
        public STAGE_DATA_OPERATE_TYPE getStatgeDateOperateType() {
          return instance.getStatgeDateOperateType();
        }
        /**
         * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
         * @param value The statgeDateOperateType to set.
         * @return This builder for chaining.
         */
        public Builder setStatgeDateOperateType(STAGE_DATA_OPERATE_TYPE value) {
          copyOnWrite();
          instance.setStatgeDateOperateType(value);
          return this;
        }
        /**
         * <code>optional .stage_data_msg.STAGE_DATA_OPERATE_TYPE statge_date_operate_type = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearStatgeDateOperateType() {
          copyOnWrite();
          instance.clearStatgeDateOperateType();
          return this;
        }

        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        @java.lang.Override
        public java.util.List<stage_file_message> getStageFileMsgList() {
          return java.util.Collections.unmodifiableList(
              instance.getStageFileMsgList());
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        @java.lang.Override
        public int getStageFileMsgCount() {
          return instance.getStageFileMsgCount();
        }/**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        @java.lang.Override
        public stage_file_message getStageFileMsg(int index) {
          return instance.getStageFileMsg(index);
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        public Builder setStageFileMsg(
            int index, stage_file_message value) {
          copyOnWrite();
          instance.setStageFileMsg(index, value);
          return this;
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        public Builder setStageFileMsg(
            int index, stage_file_message.Builder builderForValue) {
          copyOnWrite();
          instance.setStageFileMsg(index,
        builderForValue.build());
          return this;
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        public Builder addStageFileMsg(stage_file_message value) {
          copyOnWrite();
          instance.addStageFileMsg(value);
          return this;
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        public Builder addStageFileMsg(
            int index, stage_file_message value) {
          copyOnWrite();
          instance.addStageFileMsg(index, value);
          return this;
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        public Builder addStageFileMsg(
            stage_file_message.Builder builderForValue) {
          copyOnWrite();
          instance.addStageFileMsg(builderForValue.build());
          return this;
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        public Builder addStageFileMsg(
            int index, stage_file_message.Builder builderForValue) {
          copyOnWrite();
          instance.addStageFileMsg(index,
        builderForValue.build());
          return this;
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        public Builder addAllStageFileMsg(
            java.lang.Iterable<? extends stage_file_message> values) {
          copyOnWrite();
          instance.addAllStageFileMsg(values);
          return this;
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        public Builder clearStageFileMsg() {
          copyOnWrite();
          instance.clearStageFileMsg();
          return this;
        }
        /**
         * <code>repeated .stage_data_msg.stage_file_message stage_file_msg = 3;</code>
         */
        public Builder removeStageFileMsg(int index) {
          copyOnWrite();
          instance.removeStageFileMsg(index);
          return this;
        }

        /**
         * <code>optional .file_list_get_message list_msg = 4;</code>
       * @return Whether the listMsg field is set.
         */
        @java.lang.Override
        public boolean hasListMsg() {
          return instance.hasListMsg();
        }
        /**
         * <code>optional .file_list_get_message list_msg = 4;</code>
         * @return The listMsg.
         */
        @java.lang.Override
        public Common.file_list_get_message getListMsg() {
          return instance.getListMsg();
        }
        /**
         * <code>optional .file_list_get_message list_msg = 4;</code>
         * @param value The listMsg to set.
         * @return This builder for chaining.
         */
        public Builder setListMsg(Common.file_list_get_message value) {
          copyOnWrite();
          instance.setListMsg(value);
          return this;
        }
        /**
         * <code>optional .file_list_get_message list_msg = 4;</code>
         * @param builderForValue The builder to set the value from.
         * @return The builder.
         */
        public Builder setListMsg(
            Common.file_list_get_message.Builder builderForValue) {
          copyOnWrite();
          instance.setListMsg(builderForValue.build());
          return this;
        }
        /**
         * <code>optional .file_list_get_message list_msg = 4;</code>
         * @return This builder for chaining.
         */
        public Builder clearListMsg() {  copyOnWrite();
          instance.clearListMsg();
          return this;
        }
        /**
         * <code>optional .file_list_get_message list_msg = 4;</code>
         */
        public Builder mergeListMsg(Common.file_list_get_message value) {
          copyOnWrite();
          instance.mergeListMsg(value);
          return this;
        }

        // @@protoc_insertion_point(builder_scope:stage_data_msg.stage_data_msg)
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new stage_data_msg();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "statgeDateOperateType_",
              STAGE_DATA_OPERATE_TYPE.internalGetVerifier(),
              "stageFileMsg_",
              stage_file_message.class,
              "listMsg_",
            };
            java.lang.String info =
                "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0001\u0003\u0001\u150c\u0000" +
                "\u0002\u150c\u0001\u0003\u041b\u0004\u1009\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<stage_data_msg> parser = PARSER;
            if (parser == null) {
              synchronized (stage_data_msg.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<stage_data_msg>(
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


      // @@protoc_insertion_point(class_scope:stage_data_msg.stage_data_msg)
      private static final stage_data_msg DEFAULT_INSTANCE;
      static {
        stage_data_msg defaultInstance = new stage_data_msg();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          stage_data_msg.class, defaultInstance);
      }

      public static stage_data_msg getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<stage_data_msg> PARSER;

      public static com.google.protobuf.Parser<stage_data_msg> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    public interface stage_file_messageOrBuilder extends
        com.google.protobuf.MessageLiteOrBuilder {

      /**
       * <code>optional string file_name = 1;</code>
     * @return Whether the fileName field is set.
       */
      boolean hasFileName();
      /**
       * <code>optional string file_name = 1;</code>
       * @return The fileName.
       */
      java.lang.String getFileName();
      /**
       * <code>optional string file_name = 1;</code>
       * @return The bytes for fileName.
       */
      com.google.protobuf.ByteString
          getFileNameBytes();

      /**
       * <code>optional uint32 file_size = 2;</code>
      * @return Whether the fileSize field is set.
       */
      boolean hasFileSize();
      /**
       * <code>optional uint32 file_size = 2;</code>
       * @return The fileSize.
       */
      int getFileSize();

      /**
       * <code>optional uint32 file_id = 3;</code>
      * @return Whether the fileId field is set.
       */
      boolean hasFileId();
      /**
       * <code>optional uint32 file_id = 3;</code>
       * @return The fileId.
       */
      int getFileId();
    }
    /**
     * Protobuf type {@code stage_data_msg.stage_file_message}
     */
    public  static final class stage_file_message extends
        com.google.protobuf.GeneratedMessageLite<
            stage_file_message, stage_file_message.Builder> implements
        // @@protoc_insertion_point(message_implements:stage_data_msg.stage_file_message)
        stage_file_messageOrBuilder {
      private stage_file_message() {
        fileName_ = "";
      }
      private int bitField0_;
      private byte memoizedIsInitialized = 2;
      public static final int FILE_NAME_FIELD_NUMBER = 1;
      private java.lang.String fileName_;
      /**
       * <code>optional string file_name = 1;</code>
     * @return Whether the fileName field is set.
       */
      @java.lang.Override
      public boolean hasFileName() {
        return ((bitField0_ & 0x00000001) != 0);
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @return The fileName.
       */
      @java.lang.Override
      public java.lang.String getFileName() {
        return fileName_;
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @return The bytes for fileName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @param value The fileName to set.
       */
      private void setFileName(
          java.lang.String value) {
        value.getClass();
  bitField0_ |= 0x00000001;
        fileName_ = value;
      }
      /**
       * <code>optional string file_name = 1;</code>
       */

      private void clearFileName() {  bitField0_ = (bitField0_ & ~0x00000001);
        fileName_ = getDefaultInstance().getFileName();
      }
      /**
       * <code>optional string file_name = 1;</code>
       * @param value The bytes for fileName to set.
       */
      private void setFileNameBytes(
          com.google.protobuf.ByteString value) {
        fileName_ = value.toStringUtf8();
         bitField0_ |= 0x00000001;
      }

      public static final int FILE_SIZE_FIELD_NUMBER = 2;
      private int fileSize_;
      /**
       * <code>optional uint32 file_size = 2;</code>
      * @return Whether the fileSize field is set.
       */
      @java.lang.Override
      public boolean hasFileSize() {
        return ((bitField0_ & 0x00000002) != 0);
      }
      /**
       * <code>optional uint32 file_size = 2;</code>
       * @return The fileSize.
       */
      @java.lang.Override
      public int getFileSize() {
        return fileSize_;
      }
      /**
       * <code>optional uint32 file_size = 2;</code>
       * @param value The fileSize to set.
       */
      private void setFileSize(int value) {
        bitField0_ |= 0x00000002;
        fileSize_ = value;
      }
      /**
       * <code>optional uint32 file_size = 2;</code>
       */
      private void clearFileSize() {
        bitField0_ = (bitField0_ & ~0x00000002);
        fileSize_ = 0;
      }

      public static final int FILE_ID_FIELD_NUMBER = 3;
      private int fileId_;
      /**
       * <code>optional uint32 file_id = 3;</code>
      * @return Whether the fileId field is set.
       */
      @java.lang.Override
      public boolean hasFileId() {
        return ((bitField0_ & 0x00000004) != 0);
      }
      /**
       * <code>optional uint32 file_id = 3;</code>
       * @return The fileId.
       */
      @java.lang.Override
      public int getFileId() {
        return fileId_;
      }
      /**
       * <code>optional uint32 file_id = 3;</code>
       * @param value The fileId to set.
       */
      private void setFileId(int value) {
        bitField0_ |= 0x00000004;
        fileId_ = value;
      }
      /**
       * <code>optional uint32 file_id = 3;</code>
       */
      private void clearFileId() {
        bitField0_ = (bitField0_ & ~0x00000004);
        fileId_ = 0;
      }


      public static stage_file_message parseFrom(
          java.nio.ByteBuffer data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static stage_file_message parseFrom(
          java.nio.ByteBuffer data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static stage_file_message parseFrom(
          com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static stage_file_message parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static stage_file_message parseFrom(byte[] data)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data);
      }
      public static stage_file_message parseFrom(
          byte[] data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
      }
      public static stage_file_message parseFrom(java.io.InputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static stage_file_message parseFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);}

      public static stage_file_message parseDelimitedFrom(java.io.InputStream input)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
      }
      public static stage_file_message parseDelimitedFrom(
          java.io.InputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
      }
      public static stage_file_message parseFrom(
          com.google.protobuf.CodedInputStream input)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input);
      }
      public static stage_file_message parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, input, extensionRegistry);
      }

      public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
      }
      public static Builder newBuilder(stage_file_message prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
      }

      /**
       * Protobuf type {@code stage_data_msg.stage_file_message}
       */
      public static final class Builder extends
          com.google.protobuf.GeneratedMessageLite.Builder<
            stage_file_message, Builder> implements
          // @@protoc_insertion_point(builder_implements:stage_data_msg.stage_file_message)
          stage_file_messageOrBuilder {
        // Construct using Stage.stage_file_message.newBuilder()
        private Builder() {
          super(DEFAULT_INSTANCE);
        }

        /**
         * <code>optional string file_name = 1;</code>
       * @return Whether the fileName field is set.
         */
        @java.lang.Override
        public boolean hasFileName() {
          return instance.hasFileName();
        }
        /**
         * <code>optional string file_name = 1;</code>
         * @return The fileName.
         */
        @java.lang.Override
        public java.lang.String getFileName() {
          return instance.getFileName();
        }
        /**
         * <code>optional string file_name = 1;</code>
         * @return The bytes for fileName.
         */
        @java.lang.Override
        public com.google.protobuf.ByteString
            getFileNameBytes() {
          return instance.getFileNameBytes();
        }
        /**
         * <code>optional string file_name = 1;</code>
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
         * <code>optional string file_name = 1;</code>
         * @return This builder for chaining.
         */
        public Builder clearFileName() {
          copyOnWrite();
          instance.clearFileName();
          return this;
        }
        /**
         * <code>optional string file_name = 1;</code>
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
         * <code>optional uint32 file_size = 2;</code>
       * @return Whether the fileSize field is set.
         */
        @java.lang.Override
        public boolean hasFileSize() {
          return instance.hasFileSize();
        }
        /**
         * <code>optional uint32 file_size = 2;</code>
         * @return The fileSize.
         */
        @java.lang.Override
        public int getFileSize() {
          return instance.getFileSize();
        }
        /**
         * <code>optional uint32 file_size = 2;</code>
         * @param value The fileSize to set.
         * @return This builder for chaining.
         */
        public Builder setFileSize(int value) {
          copyOnWrite();
          instance.setFileSize(value);
          return this;
        }
        /**
         * <code>optional uint32 file_size = 2;</code>
         * @return This builder for chaining.
         */
        public Builder clearFileSize() {
          copyOnWrite();
          instance.clearFileSize();
          return this;
        }

        /**
         * <code>optional uint32 file_id = 3;</code>
       * @return Whether the fileId field is set.
         */
        @java.lang.Override
        public boolean hasFileId() {
          return instance.hasFileId();
        }
        /**
         * <code>optional uint32 file_id = 3;</code>
         * @return The fileId.
         */
        @java.lang.Override
        public int getFileId() {
          return instance.getFileId();
        }
        /**
         * <code>optional uint32 file_id = 3;</code>
         * @param value The fileId to set.
         * @return This builder for chaining.
         */
        public Builder setFileId(int value) {
          copyOnWrite();
          instance.setFileId(value);
          return this;
        }
        /**
         * <code>optional uint32 file_id = 3;</code>
         * @return This builder for chaining.
         */
        public Builder clearFileId() {
          copyOnWrite();
          instance.clearFileId();
          return this;
        }

        // @@protoc_insertion_point(builder_scope:stage_data_msg.stage_file_message)
      }
      @java.lang.Override
      @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
      protected final java.lang.Object dynamicMethod(
          com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
          java.lang.Object arg0, java.lang.Object arg1) {
        switch (method) {
          case NEW_MUTABLE_INSTANCE: {
            return new stage_file_message();
          }
          case NEW_BUILDER: {
            return new Builder();
          }
          case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "fileName_",
              "fileSize_",
              "fileId_",
            };
            java.lang.String info =
                "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0001\u0001\u1508\u0000" +
                "\u0002\u100b\u0001\u0003\u100b\u0002";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
          }
          case GET_DEFAULT_INSTANCE: {
            return DEFAULT_INSTANCE;
          }
          case GET_PARSER: {
            com.google.protobuf.Parser<stage_file_message> parser = PARSER;
            if (parser == null) {
              synchronized (stage_file_message.class) {
                parser = PARSER;
                if (parser == null) {
                  parser =
                      new DefaultInstanceBasedParser<stage_file_message>(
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


      // @@protoc_insertion_point(class_scope:stage_data_msg.stage_file_message)
      private static final stage_file_message DEFAULT_INSTANCE;
      static {
        stage_file_message defaultInstance = new stage_file_message();
        // New instances are implicitly immutable so no need to make
        // immutable.
        DEFAULT_INSTANCE = defaultInstance;
        com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
          stage_file_message.class, defaultInstance);
      }

      public static stage_file_message getDefaultInstance() {
        return DEFAULT_INSTANCE;
      }

      private static volatile com.google.protobuf.Parser<stage_file_message> PARSER;

      public static com.google.protobuf.Parser<stage_file_message> parser() {
        return DEFAULT_INSTANCE.getParserForType();
      }
    }

    /**
     * Protobuf enum {@code stage_data_msg.STAGE_DATA_OPERATE_TYPE}
     */
    public enum STAGE_DATA_OPERATE_TYPE
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_NONE = 0;</code>
       */
      enum_STAGE_DATA_OPERATE_TYPE_NONE(0),
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_LIST_NUM_GET = 1;</code>
       */
      enum_STAGE_DATA_OPERATE_TYPE_LIST_NUM_GET(1),
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_LIST_GET = 2;</code>
       */
      enum_STAGE_DATA_OPERATE_TYPE_LIST_GET(2),
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_FILE_DEL = 3;</code>
       */
      enum_STAGE_DATA_OPERATE_TYPE_FILE_DEL(3),
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_START = 4;</code>
       */
      enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_START(4),
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_END = 5;</code>
       */
      enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_END(5),
      ;

      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_NONE = 0;</code>
       */
      public static final int enum_STAGE_DATA_OPERATE_TYPE_NONE_VALUE = 0;
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_LIST_NUM_GET = 1;</code>
       */
      public static final int enum_STAGE_DATA_OPERATE_TYPE_LIST_NUM_GET_VALUE = 1;
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_LIST_GET = 2;</code>
       */
      public static final int enum_STAGE_DATA_OPERATE_TYPE_LIST_GET_VALUE = 2;
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_FILE_DEL = 3;</code>
       */
      public static final int enum_STAGE_DATA_OPERATE_TYPE_FILE_DEL_VALUE = 3;
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_START = 4;</code>
       */
      public static final int enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_START_VALUE = 4;
      /**
       * <code>enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_END = 5;</code>
       */
      public static final int enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_END_VALUE = 5;


      @java.lang.Override
      public final int getNumber() {
        return value;
      }

      /**
       * @param value The number of the enum to look for.
       * @return The enum associated with the given number.
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static STAGE_DATA_OPERATE_TYPE valueOf(int value) {
        return forNumber(value);
      }

      public static STAGE_DATA_OPERATE_TYPE forNumber(int value) {
        switch (value) {
          case 0: return enum_STAGE_DATA_OPERATE_TYPE_NONE;
          case 1: return enum_STAGE_DATA_OPERATE_TYPE_LIST_NUM_GET;
          case 2: return enum_STAGE_DATA_OPERATE_TYPE_LIST_GET;
          case 3: return enum_STAGE_DATA_OPERATE_TYPE_FILE_DEL;
          case 4: return enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_START;
          case 5: return enum_STAGE_DATA_OPERATE_TYPE_FILE_SYNC_END;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<STAGE_DATA_OPERATE_TYPE>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static final com.google.protobuf.Internal.EnumLiteMap<
          STAGE_DATA_OPERATE_TYPE> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<STAGE_DATA_OPERATE_TYPE>() {
              @java.lang.Override
              public STAGE_DATA_OPERATE_TYPE findValueByNumber(int number) {
                return STAGE_DATA_OPERATE_TYPE.forNumber(number);
              }
            };

      public static com.google.protobuf.Internal.EnumVerifier 
          internalGetVerifier() {
        return STAGE_DATA_OPERATE_TYPEVerifier.INSTANCE;
      }

      private static final class STAGE_DATA_OPERATE_TYPEVerifier implements 
           com.google.protobuf.Internal.EnumVerifier { 
              static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new STAGE_DATA_OPERATE_TYPEVerifier();
              @java.lang.Override 
              public boolean isInRange(int number) {
                return STAGE_DATA_OPERATE_TYPE.forNumber(number) != null;
              }
            };

      private final int value;

      private STAGE_DATA_OPERATE_TYPE(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:stage_data_msg.STAGE_DATA_OPERATE_TYPE)
    }


    public static void registerAllExtensions(
        com.google.protobuf.ExtensionRegistryLite registry) {
    }

    // @@protoc_insertion_point(outer_class_scope)
  }
