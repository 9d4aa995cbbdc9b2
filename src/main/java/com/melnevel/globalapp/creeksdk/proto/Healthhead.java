package com.melnevel.globalapp.creeksdk.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Healthhead {
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface protocol_health_sync_headOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @return The enum numeric value on the wire for syncOperate.
         */
        int getSyncOperateValue();

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @return The syncOperate.
         */
        com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate getSyncOperate();

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @return The enum numeric value on the wire for syncType.
         */
        int getSyncTypeValue();

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @return The syncType.
         */
        com.melnevel.globalapp.creeksdk.proto.Enums.sync_type getSyncType();

        /**
         * <pre>
         *数据偏移
         * </pre>
         *
         * <code>uint32 data_offset = 3;</code>
         *
         * @return The dataOffset.
         */
        int getDataOffset();
    }

    public static final class protocol_health_sync_head extends
            GeneratedMessageLite<
                    protocol_health_sync_head, protocol_health_sync_head.Builder> implements
            protocol_health_sync_headOrBuilder {

        public static final int SYNC_OPERATE_FIELD_NUMBER = 1;
        public int syncOperate_;

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @return The enum numeric value on the wire for syncOperate.
         */
        @Override
        public int getSyncOperateValue() {
            return syncOperate_;
        }

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @return The syncOperate.
         */
        @Override
        public com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate getSyncOperate() {
            com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate result = com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate.forNumber(syncOperate_);
            return result == null ? com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @param value The enum numeric value on the wire for syncOperate to set.
         */
        public void setSyncOperateValue(int value) {
            syncOperate_ = value;
        }

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @param value The syncOperate to set.
         */
        public void setSyncOperate(com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate value) {
            syncOperate_ = value.getNumber();

        }

        /**
         * <pre>
         *同步操作命令
         * </pre>
         */
        public void clearSyncOperate() {

            syncOperate_ = 0;
        }

        public static final int SYNC_TYPE_FIELD_NUMBER = 2;
        public int syncType_;

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @return The enum numeric value on the wire for syncType.
         */
        @Override
        public int getSyncTypeValue() {
            return syncType_;
        }

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @return The syncType.
         */
        @Override
        public com.melnevel.globalapp.creeksdk.proto.Enums.sync_type getSyncType() {
            com.melnevel.globalapp.creeksdk.proto.Enums.sync_type result = com.melnevel.globalapp.creeksdk.proto.Enums.sync_type.forNumber(syncType_);
            return result == null ? com.melnevel.globalapp.creeksdk.proto.Enums.sync_type.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @param value The enum numeric value on the wire for syncType to set.
         */
        public void setSyncTypeValue(int value) {
            syncType_ = value;
        }

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @param value The syncType to set.
         */
        public void setSyncType(com.melnevel.globalapp.creeksdk.proto.Enums.sync_type value) {
            syncType_ = value.getNumber();

        }

        /**
         * <pre>
         *同步类型
         * </pre>
         */
        public void clearSyncType() {

            syncType_ = 0;
        }

        public static final int DATA_OFFSET_FIELD_NUMBER = 3;
        public int dataOffset_;

        /**
         * <pre>
         *数据偏移
         * </pre>
         *
         * <code>uint32 data_offset = 3;</code>
         *
         * @return The dataOffset.
         */
        @Override
        public int getDataOffset() {
            return dataOffset_;
        }

        /**
         * <pre>
         *数据偏移
         * </pre>
         *
         * <code>uint32 data_offset = 3;</code>
         *
         * @param value The dataOffset to set.
         */
        public void setDataOffset(int value) {

            dataOffset_ = value;
        }

        /**
         * <pre>
         *数据偏移
         * </pre>
         *
         * <code>uint32 data_offset = 3;</code>
         */
        public void clearDataOffset() {

            dataOffset_ = 0;
        }

        public static protocol_health_sync_head parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_health_sync_head parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_health_sync_head parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_health_sync_head parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_health_sync_head parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_health_sync_head parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_health_sync_head parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_health_sync_head parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_health_sync_head parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_health_sync_head parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_health_sync_head parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_health_sync_head parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_health_sync_head prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        protocol_health_sync_head, Builder> implements
                protocol_health_sync_headOrBuilder {

            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @return The enum numeric value on the wire for syncOperate.
             */
            @Override
            public int getSyncOperateValue() {
                return instance.getSyncOperateValue();
            }

            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @param value The enum numeric value on the wire for syncOperate to set.
             * @return This builder for chaining.
             */
            public Builder setSyncOperateValue(int value) {
                copyOnWrite();
                instance.setSyncOperateValue(value);
                return this;
            }

            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @return The syncOperate.
             */
            @Override
            public com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate getSyncOperate() {
                return instance.getSyncOperate();
            }

            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @param value The syncOperate to set.
             * @return This builder for chaining.
             */
            public Builder setSyncOperate(com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate value) {
                copyOnWrite();
                instance.setSyncOperate(value);
                return this;
            }

            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearSyncOperate() {
                copyOnWrite();
                instance.clearSyncOperate();
                return this;
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @return The enum numeric value on the wire for syncType.
             */
            @Override
            public int getSyncTypeValue() {
                return instance.getSyncTypeValue();
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @param value The enum numeric value on the wire for syncType to set.
             * @return This builder for chaining.
             */
            public Builder setSyncTypeValue(int value) {
                copyOnWrite();
                instance.setSyncTypeValue(value);
                return this;
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @return The syncType.
             */
            @Override
            public com.melnevel.globalapp.creeksdk.proto.Enums.sync_type getSyncType() {
                return instance.getSyncType();
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @param value The syncType to set.
             * @return This builder for chaining.
             */
            public Builder setSyncType(com.melnevel.globalapp.creeksdk.proto.Enums.sync_type value) {
                copyOnWrite();
                instance.setSyncType(value);
                return this;
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearSyncType() {
                copyOnWrite();
                instance.clearSyncType();
                return this;
            }

            /**
             * <pre>
             *数据偏移
             * </pre>
             *
             * <code>uint32 data_offset = 3;</code>
             *
             * @return The dataOffset.
             */
            @Override
            public int getDataOffset() {
                return instance.getDataOffset();
            }

            /**
             * <pre>
             *数据偏移
             * </pre>
             *
             * <code>uint32 data_offset = 3;</code>
             *
             * @param value The dataOffset to set.
             * @return This builder for chaining.
             */
            public Builder setDataOffset(int value) {
                copyOnWrite();
                instance.setDataOffset(value);
                return this;
            }

            /**
             * <pre>
             *数据偏移
             * </pre>
             *
             * <code>uint32 data_offset = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDataOffset() {
                copyOnWrite();
                instance.clearDataOffset();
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
                    return new protocol_health_sync_head();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "syncOperate_",
                            "syncType_",
                            "dataOffset_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002" +
                                    "\f\u0003\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<protocol_health_sync_head> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_health_sync_head.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_health_sync_head>(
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


        public static final protocol_health_sync_head DEFAULT_INSTANCE;

        static {
            protocol_health_sync_head defaultInstance = new protocol_health_sync_head();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_health_sync_head.class, defaultInstance);
        }

        public static protocol_health_sync_head getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<protocol_health_sync_head> PARSER;

        public static Parser<protocol_health_sync_head> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_health_sync_head_replyOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @return The enum numeric value on the wire for syncOperate.
         */
        int getSyncOperateValue();

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @return The syncOperate.
         */
        com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate getSyncOperate();

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @return The enum numeric value on the wire for syncType.
         */
        int getSyncTypeValue();

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @return The syncType.
         */
        com.melnevel.globalapp.creeksdk.proto.Enums.sync_type getSyncType();

        /**
         * <pre>
         *数据偏移
         * </pre>
         *
         * <code>uint32 data_offsetr = 3;</code>
         *
         * @return The dataOffsetr.
         */
        int getDataOffsetr();

        /**
         * <code>uint32 data_size = 4;</code>
         *
         * @return The dataSize.
         */
        int getDataSize();

        /**
         * <pre>
         * 是否有下一包数据 true false
         * </pre>
         *
         * <code>bool have_next_data = 5;</code>
         *
         * @return The haveNextData.
         */
        boolean getHaveNextData();
    }

    public static final class protocol_health_sync_head_reply extends
            GeneratedMessageLite<
                    protocol_health_sync_head_reply, protocol_health_sync_head_reply.Builder> implements
            protocol_health_sync_head_replyOrBuilder {

        public static final int SYNC_OPERATE_FIELD_NUMBER = 1;
        public int syncOperate_;

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @return The enum numeric value on the wire for syncOperate.
         */
        @Override
        public int getSyncOperateValue() {
            return syncOperate_;
        }

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @return The syncOperate.
         */
        @Override
        public com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate getSyncOperate() {
            com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate result = com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate.forNumber(syncOperate_);
            return result == null ? com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @param value The enum numeric value on the wire for syncOperate to set.
         */
        public void setSyncOperateValue(int value) {
            syncOperate_ = value;
        }

        /**
         * <pre>
         *同步操作命令
         * </pre>
         *
         * @param value The syncOperate to set.
         */
        public void setSyncOperate(com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate value) {
            syncOperate_ = value.getNumber();

        }

        /**
         * <pre>
         *同步操作命令
         * </pre>
         */
        public void clearSyncOperate() {

            syncOperate_ = 0;
        }

        public static final int SYNC_TYPE_FIELD_NUMBER = 2;
        public int syncType_;

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @return The enum numeric value on the wire for syncType.
         */
        @Override
        public int getSyncTypeValue() {
            return syncType_;
        }

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @return The syncType.
         */
        @Override
        public com.melnevel.globalapp.creeksdk.proto.Enums.sync_type getSyncType() {
            com.melnevel.globalapp.creeksdk.proto.Enums.sync_type result = com.melnevel.globalapp.creeksdk.proto.Enums.sync_type.forNumber(syncType_);
            return result == null ? com.melnevel.globalapp.creeksdk.proto.Enums.sync_type.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @param value The enum numeric value on the wire for syncType to set.
         */
        public void setSyncTypeValue(int value) {
            syncType_ = value;
        }

        /**
         * <pre>
         *同步类型
         * </pre>
         *
         * @param value The syncType to set.
         */
        public void setSyncType(com.melnevel.globalapp.creeksdk.proto.Enums.sync_type value) {
            syncType_ = value.getNumber();

        }

        /**
         * <pre>
         *同步类型
         * </pre>
         */
        public void clearSyncType() {

            syncType_ = 0;
        }

        public static final int DATA_OFFSETR_FIELD_NUMBER = 3;
        public int dataOffsetr_;

        /**
         * <pre>
         *数据偏移
         * </pre>
         *
         * <code>uint32 data_offsetr = 3;</code>
         *
         * @return The dataOffsetr.
         */
        @Override
        public int getDataOffsetr() {
            return dataOffsetr_;
        }

        /**
         * <pre>
         *数据偏移
         * </pre>
         *
         * <code>uint32 data_offsetr = 3;</code>
         *
         * @param value The dataOffsetr to set.
         */
        public void setDataOffsetr(int value) {

            dataOffsetr_ = value;
        }

        /**
         * <pre>
         *数据偏移
         * </pre>
         *
         * <code>uint32 data_offsetr = 3;</code>
         */
        public void clearDataOffsetr() {

            dataOffsetr_ = 0;
        }

        public static final int DATA_SIZE_FIELD_NUMBER = 4;
        public int dataSize_;

        /**
         * <code>uint32 data_size = 4;</code>
         *
         * @return The dataSize.
         */
        @Override
        public int getDataSize() {
            return dataSize_;
        }

        /**
         * <code>uint32 data_size = 4;</code>
         *
         * @param value The dataSize to set.
         */
        public void setDataSize(int value) {

            dataSize_ = value;
        }

        /**
         * <code>uint32 data_size = 4;</code>
         */
        public void clearDataSize() {

            dataSize_ = 0;
        }

        public static final int HAVE_NEXT_DATA_FIELD_NUMBER = 5;
        public boolean haveNextData_;

        /**
         * <pre>
         * 是否有下一包数据 true false
         * </pre>
         *
         * <code>bool have_next_data = 5;</code>
         *
         * @return The haveNextData.
         */
        @Override
        public boolean getHaveNextData() {
            return haveNextData_;
        }

        /**
         * <pre>
         * 是否有下一包数据 true false
         * </pre>
         *
         * <code>bool have_next_data = 5;</code>
         *
         * @param value The haveNextData to set.
         */
        public void setHaveNextData(boolean value) {

            haveNextData_ = value;
        }

        /**
         * <pre>
         * 是否有下一包数据 true false
         * </pre>
         *
         * <code>bool have_next_data = 5;</code>
         */
        public void clearHaveNextData() {

            haveNextData_ = false;
        }

        public static protocol_health_sync_head_reply parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_health_sync_head_reply parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_health_sync_head_reply parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_health_sync_head_reply parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_health_sync_head_reply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_health_sync_head_reply parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_health_sync_head_reply parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_health_sync_head_reply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_health_sync_head_reply parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_health_sync_head_reply parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_health_sync_head_reply parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_health_sync_head_reply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_health_sync_head_reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        protocol_health_sync_head_reply, Builder> implements
                protocol_health_sync_head_replyOrBuilder {

            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @return The enum numeric value on the wire for syncOperate.
             */
            @Override
            public int getSyncOperateValue() {
                return instance.getSyncOperateValue();
            }

            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @param value The enum numeric value on the wire for syncOperate to set.
             * @return This builder for chaining.
             */
            public Builder setSyncOperateValue(int value) {
                copyOnWrite();
                instance.setSyncOperateValue(value);
                return this;
            }

            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @return The syncOperate.
             */
            @Override
            public com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate getSyncOperate() {
                return instance.getSyncOperate();
            }

            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @param value The syncOperate to set.
             * @return This builder for chaining.
             */
            public Builder setSyncOperate(com.melnevel.globalapp.creeksdk.proto.Enums.sync_operate value) {
                copyOnWrite();
                instance.setSyncOperate(value);
                return this;
            }

            /**
             * <pre>
             *同步操作命令
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearSyncOperate() {
                copyOnWrite();
                instance.clearSyncOperate();
                return this;
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @return The enum numeric value on the wire for syncType.
             */
            @Override
            public int getSyncTypeValue() {
                return instance.getSyncTypeValue();
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @param value The enum numeric value on the wire for syncType to set.
             * @return This builder for chaining.
             */
            public Builder setSyncTypeValue(int value) {
                copyOnWrite();
                instance.setSyncTypeValue(value);
                return this;
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @return The syncType.
             */
            @Override
            public com.melnevel.globalapp.creeksdk.proto.Enums.sync_type getSyncType() {
                return instance.getSyncType();
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @param value The syncType to set.
             * @return This builder for chaining.
             */
            public Builder setSyncType(com.melnevel.globalapp.creeksdk.proto.Enums.sync_type value) {
                copyOnWrite();
                instance.setSyncType(value);
                return this;
            }

            /**
             * <pre>
             *同步类型
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearSyncType() {
                copyOnWrite();
                instance.clearSyncType();
                return this;
            }

            /**
             * <pre>
             *数据偏移
             * </pre>
             *
             * <code>uint32 data_offsetr = 3;</code>
             *
             * @return The dataOffsetr.
             */
            @Override
            public int getDataOffsetr() {
                return instance.getDataOffsetr();
            }

            /**
             * <pre>
             *数据偏移
             * </pre>
             *
             * <code>uint32 data_offsetr = 3;</code>
             *
             * @param value The dataOffsetr to set.
             * @return This builder for chaining.
             */
            public Builder setDataOffsetr(int value) {
                copyOnWrite();
                instance.setDataOffsetr(value);
                return this;
            }

            /**
             * <pre>
             *数据偏移
             * </pre>
             *
             * <code>uint32 data_offsetr = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDataOffsetr() {
                copyOnWrite();
                instance.clearDataOffsetr();
                return this;
            }

            /**
             * <code>uint32 data_size = 4;</code>
             *
             * @return The dataSize.
             */
            @Override
            public int getDataSize() {
                return instance.getDataSize();
            }

            /**
             * <code>uint32 data_size = 4;</code>
             *
             * @param value The dataSize to set.
             * @return This builder for chaining.
             */
            public Builder setDataSize(int value) {
                copyOnWrite();
                instance.setDataSize(value);
                return this;
            }

            /**
             * <code>uint32 data_size = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearDataSize() {
                copyOnWrite();
                instance.clearDataSize();
                return this;
            }

            /**
             * <pre>
             * 是否有下一包数据 true false
             * </pre>
             *
             * <code>bool have_next_data = 5;</code>
             *
             * @return The haveNextData.
             */
            @Override
            public boolean getHaveNextData() {
                return instance.getHaveNextData();
            }

            /**
             * <pre>
             * 是否有下一包数据 true false
             * </pre>
             *
             * <code>bool have_next_data = 5;</code>
             *
             * @param value The haveNextData to set.
             * @return This builder for chaining.
             */
            public Builder setHaveNextData(boolean value) {
                copyOnWrite();
                instance.setHaveNextData(value);
                return this;
            }

            /**
             * <pre>
             * 是否有下一包数据 true false
             * </pre>
             *
             * <code>bool have_next_data = 5;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearHaveNextData() {
                copyOnWrite();
                instance.clearHaveNextData();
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
                    return new protocol_health_sync_head_reply();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "syncOperate_",
                            "syncType_",
                            "dataOffsetr_",
                            "dataSize_",
                            "haveNextData_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002" +
                                    "\f\u0003\u000b\u0004\u000b\u0005\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<protocol_health_sync_head_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_health_sync_head_reply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_health_sync_head_reply>(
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


        public static final protocol_health_sync_head_reply DEFAULT_INSTANCE;

        static {
            protocol_health_sync_head_reply defaultInstance = new protocol_health_sync_head_reply();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_health_sync_head_reply.class, defaultInstance);
        }

        public static protocol_health_sync_head_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<protocol_health_sync_head_reply> PARSER;

        public static Parser<protocol_health_sync_head_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
