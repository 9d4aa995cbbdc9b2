package com.melnevel.blelib.bean;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class AlgGmData {
    private AlgGmData() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum LIB_GM_OPERATE_TYPE implements Internal.EnumLite {
        LIB_GM_OPERATE_TYPE_INVALID(1),
        LIB_GM_OPERATE_TYPE_GET(2);

        public static final int LIB_GM_OPERATE_TYPE_GET_VALUE = 2;
        public static final int LIB_GM_OPERATE_TYPE_INVALID_VALUE = 1;
        private static final Internal.EnumLiteMap<LIB_GM_OPERATE_TYPE> internalValueMap = new Internal.EnumLiteMap<LIB_GM_OPERATE_TYPE>() {
            public LIB_GM_OPERATE_TYPE findValueByNumber(int number) {
                return LIB_GM_OPERATE_TYPE.forNumber(number);
            }
        };
        private final int value;

        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static LIB_GM_OPERATE_TYPE valueOf(int value2) {
            return forNumber(value2);
        }

        public static LIB_GM_OPERATE_TYPE forNumber(int value2) {
            if (value2 == 1) {
                return LIB_GM_OPERATE_TYPE_INVALID;
            }
            if (value2 != 2) {
                return null;
            }
            return LIB_GM_OPERATE_TYPE_GET;
        }

        public static Internal.EnumLiteMap<LIB_GM_OPERATE_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return LIB_GM_OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class LIB_GM_OPERATE_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new LIB_GM_OPERATE_TYPEVerifier();

            private LIB_GM_OPERATE_TYPEVerifier() {
            }

            public boolean isInRange(int number) {
                return LIB_GM_OPERATE_TYPE.forNumber(number) != null;
            }
        }

        private LIB_GM_OPERATE_TYPE(int value2) {
            this.value = value2;
        }
    }

    public interface pb_gm_format_msgOrBuilder extends MessageLiteOrBuilder {
        LIB_GM_OPERATE_TYPE getOperateType();

        pb_gm_persistent_data getPersistentData();

        Common.service_type_index getServiceType();

        boolean hasOperateType();

        boolean hasPersistentData();

        boolean hasServiceType();
    }

    public static final class pb_gm_format_msg extends GeneratedMessageLite<pb_gm_format_msg, pb_gm_format_msg.Builder> implements pb_gm_format_msgOrBuilder {
        private static final pb_gm_format_msg DEFAULT_INSTANCE = new pb_gm_format_msg();
        public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
        private static volatile Parser<pb_gm_format_msg> PARSER = null;
        public static final int PERSISTENT_DATA_FIELD_NUMBER = 3;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        private int operateType_ = 1;
        private pb_gm_persistent_data persistentData_;
        private int serviceType_;

        static {
            GeneratedMessageLite.registerDefaultInstance(pb_gm_format_msg.class, DEFAULT_INSTANCE);
        }

        private pb_gm_format_msg() {
        }

        public boolean hasServiceType() {
            return (this.bitField0_ & 1) != 0;
        }

        public Common.service_type_index getServiceType() {
            Common.service_type_index result = Common.service_type_index.forNumber(this.serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_NONE : result;
        }

        private void setServiceType(Common.service_type_index value) {
            this.serviceType_ = value.getNumber();
            this.bitField0_ |= 1;
        }

        private void clearServiceType() {
            this.bitField0_ &= -2;
            this.serviceType_ = 0;
        }

        public boolean hasOperateType() {
            return (this.bitField0_ & 2) != 0;
        }

        public LIB_GM_OPERATE_TYPE getOperateType() {
            LIB_GM_OPERATE_TYPE result = LIB_GM_OPERATE_TYPE.forNumber(this.operateType_);
            return result == null ? LIB_GM_OPERATE_TYPE.LIB_GM_OPERATE_TYPE_INVALID : result;
        }

        private void setOperateType(LIB_GM_OPERATE_TYPE value) {
            this.operateType_ = value.getNumber();
            this.bitField0_ |= 2;
        }

        private void clearOperateType() {
            this.bitField0_ &= -3;
            this.operateType_ = 1;
        }

        public boolean hasPersistentData() {
            return (this.bitField0_ & 4) != 0;
        }

        public pb_gm_persistent_data getPersistentData() {
            pb_gm_persistent_data pb_gm_persistent_data = this.persistentData_;
            return pb_gm_persistent_data == null ? pb_gm_persistent_data.getDefaultInstance() : pb_gm_persistent_data;
        }

        private void setPersistentData(pb_gm_persistent_data value) {
            value.getClass();
            this.persistentData_ = value;
            this.bitField0_ |= 4;
        }

        private void mergePersistentData(pb_gm_persistent_data value) {
            value.getClass();
            pb_gm_persistent_data pb_gm_persistent_data = this.persistentData_;
            if (pb_gm_persistent_data == null || pb_gm_persistent_data == pb_gm_persistent_data.getDefaultInstance()) {
                this.persistentData_ = value;
            } else {
                this.persistentData_ = pb_gm_persistent_data.newBuilder(this.persistentData_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        private void clearPersistentData() {
            this.persistentData_ = null;
            this.bitField0_ &= -5;
        }

        public static pb_gm_format_msg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_format_msg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_format_msg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_format_msg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_format_msg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_format_msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_format_msg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_format_msg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_format_msg parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_format_msg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_format_msg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_format_msg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(pb_gm_format_msg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<pb_gm_format_msg, Builder> implements pb_gm_format_msgOrBuilder {
            private Builder() {
                super(pb_gm_format_msg.DEFAULT_INSTANCE);
            }

            public boolean hasServiceType() {
                return ((pb_gm_format_msg) this.instance).hasServiceType();
            }

            public Common.service_type_index getServiceType() {
                return ((pb_gm_format_msg) this.instance).getServiceType();
            }

            public Builder setServiceType(Common.service_type_index value) {
                copyOnWrite();
                ((pb_gm_format_msg) this.instance).setServiceType(value);
                return this;
            }

            public Builder clearServiceType() {
                copyOnWrite();
                ((pb_gm_format_msg) this.instance).clearServiceType();
                return this;
            }

            public boolean hasOperateType() {
                return ((pb_gm_format_msg) this.instance).hasOperateType();
            }

            public LIB_GM_OPERATE_TYPE getOperateType() {
                return ((pb_gm_format_msg) this.instance).getOperateType();
            }

            public Builder setOperateType(LIB_GM_OPERATE_TYPE value) {
                copyOnWrite();
                ((pb_gm_format_msg) this.instance).setOperateType(value);
                return this;
            }

            public Builder clearOperateType() {
                copyOnWrite();
                ((pb_gm_format_msg) this.instance).clearOperateType();
                return this;
            }

            public boolean hasPersistentData() {
                return ((pb_gm_format_msg) this.instance).hasPersistentData();
            }

            public pb_gm_persistent_data getPersistentData() {
                return ((pb_gm_format_msg) this.instance).getPersistentData();
            }

            public Builder setPersistentData(pb_gm_persistent_data value) {
                copyOnWrite();
                ((pb_gm_format_msg) this.instance).setPersistentData(value);
                return this;
            }

            public Builder setPersistentData(pb_gm_persistent_data.Builder builderForValue) {
                copyOnWrite();
                ((pb_gm_format_msg) this.instance).setPersistentData(builderForValue.build());
                return this;
            }

            public Builder mergePersistentData(pb_gm_persistent_data value) {
                copyOnWrite();
                ((pb_gm_format_msg) this.instance).mergePersistentData(value);
                return this;
            }

            public Builder clearPersistentData() {
                copyOnWrite();
                ((pb_gm_format_msg) this.instance).clearPersistentData();
                return this;
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new pb_gm_format_msg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0003\u0001\u150c\u0000\u0002\u150c\u0001\u0003\u1409\u0002", new Object[]{"bitField0_", "serviceType_", Common.service_type_index.internalGetVerifier(), "operateType_", LIB_GM_OPERATE_TYPE.internalGetVerifier(), "persistentData_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<pb_gm_format_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (pb_gm_format_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return this.memoizedIsInitialized;
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface pb_gm_persistent_dataOrBuilder extends MessageLiteOrBuilder {
        pb_gm_historical_data getHistorical();

        pb_gm_statistical_outputs getStatistical();

        boolean hasHistorical();

        boolean hasStatistical();
    }

    public static final class pb_gm_persistent_data extends GeneratedMessageLite<pb_gm_persistent_data, pb_gm_persistent_data.Builder> implements pb_gm_persistent_dataOrBuilder {
        private static final pb_gm_persistent_data DEFAULT_INSTANCE = new pb_gm_persistent_data();

        public static pb_gm_persistent_data getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final int HISTORICAL_FIELD_NUMBER = 2;
        private static volatile Parser<pb_gm_persistent_data> PARSER = null;
        public static final int STATISTICAL_FIELD_NUMBER = 1;
        private int bitField0_;
        private pb_gm_historical_data historical_;
        private byte memoizedIsInitialized = 2;
        private pb_gm_statistical_outputs statistical_;

        static {
            GeneratedMessageLite.registerDefaultInstance(pb_gm_persistent_data.class, DEFAULT_INSTANCE);
        }

        private pb_gm_persistent_data() {
        }

        public boolean hasStatistical() {
            return (this.bitField0_ & 1) != 0;
        }

        public pb_gm_statistical_outputs getStatistical() {
            pb_gm_statistical_outputs pb_gm_statistical_outputs = this.statistical_;
            return pb_gm_statistical_outputs == null ? pb_gm_statistical_outputs.getDefaultInstance() : pb_gm_statistical_outputs;
        }

        private void setStatistical(pb_gm_statistical_outputs value) {
            value.getClass();
            this.statistical_ = value;
            this.bitField0_ |= 1;
        }

        private void mergeStatistical(pb_gm_statistical_outputs value) {
            value.getClass();
            pb_gm_statistical_outputs pb_gm_statistical_outputs = this.statistical_;
            if (pb_gm_statistical_outputs == null || pb_gm_statistical_outputs == pb_gm_statistical_outputs.getDefaultInstance()) {
                this.statistical_ = value;
            } else {
                this.statistical_ = pb_gm_statistical_outputs.newBuilder(this.statistical_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 1;
        }

        private void clearStatistical() {
            this.statistical_ = null;
            this.bitField0_ &= -2;
        }

        public boolean hasHistorical() {
            return (this.bitField0_ & 2) != 0;
        }

        public pb_gm_historical_data getHistorical() {
            pb_gm_historical_data pb_gm_historical_data = this.historical_;
            return pb_gm_historical_data == null ? pb_gm_historical_data.getDefaultInstance() : pb_gm_historical_data;
        }

        private void setHistorical(pb_gm_historical_data value) {
            value.getClass();
            this.historical_ = value;
            this.bitField0_ |= 2;
        }

        private void mergeHistorical(pb_gm_historical_data value) {
            value.getClass();
            pb_gm_historical_data pb_gm_historical_data = this.historical_;
            if (pb_gm_historical_data == null || pb_gm_historical_data == pb_gm_historical_data.getDefaultInstance()) {
                this.historical_ = value;
            } else {
                this.historical_ = pb_gm_historical_data.newBuilder(this.historical_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 2;
        }

        private void clearHistorical() {
            this.historical_ = null;
            this.bitField0_ &= -3;
        }

        public static pb_gm_persistent_data parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_persistent_data parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_persistent_data parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_persistent_data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_persistent_data parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_persistent_data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_persistent_data parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_persistent_data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_persistent_data parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_persistent_data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_persistent_data parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_persistent_data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(pb_gm_persistent_data prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<pb_gm_persistent_data, Builder> implements pb_gm_persistent_dataOrBuilder {
            private Builder() {
                super(pb_gm_persistent_data.DEFAULT_INSTANCE);
            }

            public boolean hasStatistical() {
                return ((pb_gm_persistent_data) this.instance).hasStatistical();
            }

            public pb_gm_statistical_outputs getStatistical() {
                return ((pb_gm_persistent_data) this.instance).getStatistical();
            }

            public Builder setStatistical(pb_gm_statistical_outputs value) {
                copyOnWrite();
                ((pb_gm_persistent_data) this.instance).setStatistical(value);
                return this;
            }

            public Builder setStatistical(pb_gm_statistical_outputs.Builder builderForValue) {
                copyOnWrite();
                ((pb_gm_persistent_data) this.instance).setStatistical(builderForValue.build());
                return this;
            }

            public Builder mergeStatistical(pb_gm_statistical_outputs value) {
                copyOnWrite();
                ((pb_gm_persistent_data) this.instance).mergeStatistical(value);
                return this;
            }

            public Builder clearStatistical() {
                copyOnWrite();
                ((pb_gm_persistent_data) this.instance).clearStatistical();
                return this;
            }

            public boolean hasHistorical() {
                return ((pb_gm_persistent_data) this.instance).hasHistorical();
            }

            public pb_gm_historical_data getHistorical() {
                return ((pb_gm_persistent_data) this.instance).getHistorical();
            }

            public Builder setHistorical(pb_gm_historical_data value) {
                copyOnWrite();
                ((pb_gm_persistent_data) this.instance).setHistorical(value);
                return this;
            }

            public Builder setHistorical(pb_gm_historical_data.Builder builderForValue) {
                copyOnWrite();
                ((pb_gm_persistent_data) this.instance).setHistorical(builderForValue.build());
                return this;
            }

            public Builder mergeHistorical(pb_gm_historical_data value) {
                copyOnWrite();
                ((pb_gm_persistent_data) this.instance).mergeHistorical(value);
                return this;
            }

            public Builder clearHistorical() {
                copyOnWrite();
                ((pb_gm_persistent_data) this.instance).clearHistorical();
                return this;
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new pb_gm_persistent_data();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u1409\u0000\u0002\u1409\u0001", new Object[]{"bitField0_", "statistical_", "historical_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<pb_gm_persistent_data> parser = PARSER;
                    if (parser == null) {
                        synchronized (pb_gm_persistent_data.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return this.memoizedIsInitialized;
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface pb_gm_historical_dataOrBuilder extends MessageLiteOrBuilder {
        pb_gm_historical_record getRecords(int i);

        int getRecordsCount();

        List<pb_gm_historical_record> getRecordsList();
    }

    public static final class pb_gm_historical_data extends GeneratedMessageLite<pb_gm_historical_data, pb_gm_historical_data.Builder> implements pb_gm_historical_dataOrBuilder {
        private static final pb_gm_historical_data DEFAULT_INSTANCE = new pb_gm_historical_data();

        public static pb_gm_historical_data getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<pb_gm_historical_data> PARSER = null;
        public static final int RECORDS_FIELD_NUMBER = 1;
        private byte memoizedIsInitialized = 2;
        private Internal.ProtobufList<pb_gm_historical_record> records_ = emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(pb_gm_historical_data.class, DEFAULT_INSTANCE);
        }

        private pb_gm_historical_data() {
        }

        public List<pb_gm_historical_record> getRecordsList() {
            return this.records_;
        }

        public List<? extends pb_gm_historical_recordOrBuilder> getRecordsOrBuilderList() {
            return this.records_;
        }

        public int getRecordsCount() {
            return this.records_.size();
        }

        public pb_gm_historical_record getRecords(int index) {
            return this.records_.get(index);
        }

        public pb_gm_historical_recordOrBuilder getRecordsOrBuilder(int index) {
            return this.records_.get(index);
        }

        private void ensureRecordsIsMutable() {
            Internal.ProtobufList<pb_gm_historical_record> tmp = this.records_;
            if (!tmp.isModifiable()) {
                this.records_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setRecords(int index, pb_gm_historical_record value) {
            value.getClass();
            ensureRecordsIsMutable();
            this.records_.set(index, value);
        }

        private void addRecords(pb_gm_historical_record value) {
            value.getClass();
            ensureRecordsIsMutable();
            this.records_.add(value);
        }

        private void addRecords(int index, pb_gm_historical_record value) {
            value.getClass();
            ensureRecordsIsMutable();
            this.records_.add(index, value);
        }

        private void addAllRecords(Iterable<? extends pb_gm_historical_record> values) {
            ensureRecordsIsMutable();
            AbstractMessageLite.addAll(values, this.records_);
        }

        private void clearRecords() {
            this.records_ = emptyProtobufList();
        }

        private void removeRecords(int index) {
            ensureRecordsIsMutable();
            this.records_.remove(index);
        }

        public static pb_gm_historical_data parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_historical_data parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_historical_data parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_historical_data parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_historical_data parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_historical_data parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_historical_data parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_historical_data parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_historical_data parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_historical_data parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_historical_data parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_historical_data parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(pb_gm_historical_data prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<pb_gm_historical_data, Builder> implements pb_gm_historical_dataOrBuilder {
            private Builder() {
                super(pb_gm_historical_data.DEFAULT_INSTANCE);
            }

            public List<pb_gm_historical_record> getRecordsList() {
                return Collections.unmodifiableList(((pb_gm_historical_data) this.instance).getRecordsList());
            }

            public int getRecordsCount() {
                return ((pb_gm_historical_data) this.instance).getRecordsCount();
            }

            public pb_gm_historical_record getRecords(int index) {
                return ((pb_gm_historical_data) this.instance).getRecords(index);
            }

            public Builder setRecords(int index, pb_gm_historical_record value) {
                copyOnWrite();
                ((pb_gm_historical_data) this.instance).setRecords(index, value);
                return this;
            }

            public Builder setRecords(int index, pb_gm_historical_record.Builder builderForValue) {
                copyOnWrite();
                ((pb_gm_historical_data) this.instance).setRecords(index, builderForValue.build());
                return this;
            }

            public Builder addRecords(pb_gm_historical_record value) {
                copyOnWrite();
                ((pb_gm_historical_data) this.instance).addRecords(value);
                return this;
            }

            public Builder addRecords(int index, pb_gm_historical_record value) {
                copyOnWrite();
                ((pb_gm_historical_data) this.instance).addRecords(index, value);
                return this;
            }

            public Builder addRecords(pb_gm_historical_record.Builder builderForValue) {
                copyOnWrite();
                ((pb_gm_historical_data) this.instance).addRecords(builderForValue.build());
                return this;
            }

            public Builder addRecords(int index, pb_gm_historical_record.Builder builderForValue) {
                copyOnWrite();
                ((pb_gm_historical_data) this.instance).addRecords(index, builderForValue.build());
                return this;
            }

            public Builder addAllRecords(Iterable<? extends pb_gm_historical_record> values) {
                copyOnWrite();
                ((pb_gm_historical_data) this.instance).addAllRecords(values);
                return this;
            }

            public Builder clearRecords() {
                copyOnWrite();
                ((pb_gm_historical_data) this.instance).clearRecords();
                return this;
            }

            public Builder removeRecords(int index) {
                copyOnWrite();
                ((pb_gm_historical_data) this.instance).removeRecords(index);
                return this;
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new pb_gm_historical_data();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0001\u0001\u041b", new Object[]{"records_", pb_gm_historical_record.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<pb_gm_historical_data> parser = PARSER;
                    if (parser == null) {
                        synchronized (pb_gm_historical_data.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return this.memoizedIsInitialized;
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface pb_gm_historical_recordOrBuilder extends MessageLiteOrBuilder {
        int getFTP();

        int getMAP();

        int getTimestamp();

        int getTlTrend();

        int getTrainingLoad();

        int getTrainingStatus();

        int getVO2Max();

        boolean hasFTP();

        boolean hasMAP();

        boolean hasTimestamp();

        boolean hasTlTrend();

        boolean hasTrainingLoad();

        boolean hasTrainingStatus();

        boolean hasVO2Max();
    }

    public static final class pb_gm_historical_record extends GeneratedMessageLite<pb_gm_historical_record, pb_gm_historical_record.Builder> implements pb_gm_historical_recordOrBuilder {
        private static final pb_gm_historical_record DEFAULT_INSTANCE = new pb_gm_historical_record();
        public static final int FTP_FIELD_NUMBER = 3;
        public static final int MAP_FIELD_NUMBER = 4;
        private static volatile Parser<pb_gm_historical_record> PARSER = null;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        public static final int TLTREND_FIELD_NUMBER = 7;
        public static final int TRAININGLOAD_FIELD_NUMBER = 5;
        public static final int TRAININGSTATUS_FIELD_NUMBER = 6;
        public static final int VO2MAX_FIELD_NUMBER = 2;
        private int bitField0_;
        private int fTP_;
        private int mAP_;
        private byte memoizedIsInitialized = 2;
        private int timestamp_;
        private int tlTrend_;
        private int trainingLoad_;
        private int trainingStatus_;
        private int vO2Max_;

        static {
            GeneratedMessageLite.registerDefaultInstance(pb_gm_historical_record.class, DEFAULT_INSTANCE);
        }

        private pb_gm_historical_record() {
        }

        public boolean hasTimestamp() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getTimestamp() {
            return this.timestamp_;
        }

        private void setTimestamp(int value) {
            this.bitField0_ |= 1;
            this.timestamp_ = value;
        }

        private void clearTimestamp() {
            this.bitField0_ &= -2;
            this.timestamp_ = 0;
        }

        public boolean hasVO2Max() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getVO2Max() {
            return this.vO2Max_;
        }

        private void setVO2Max(int value) {
            this.bitField0_ |= 2;
            this.vO2Max_ = value;
        }

        private void clearVO2Max() {
            this.bitField0_ &= -3;
            this.vO2Max_ = 0;
        }

        public boolean hasFTP() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getFTP() {
            return this.fTP_;
        }

        private void setFTP(int value) {
            this.bitField0_ |= 4;
            this.fTP_ = value;
        }

        private void clearFTP() {
            this.bitField0_ &= -5;
            this.fTP_ = 0;
        }

        public boolean hasMAP() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getMAP() {
            return this.mAP_;
        }

        private void setMAP(int value) {
            this.bitField0_ |= 8;
            this.mAP_ = value;
        }

        private void clearMAP() {
            this.bitField0_ &= -9;
            this.mAP_ = 0;
        }

        public boolean hasTrainingLoad() {
            return (this.bitField0_ & 16) != 0;
        }

        public int getTrainingLoad() {
            return this.trainingLoad_;
        }

        private void setTrainingLoad(int value) {
            this.bitField0_ |= 16;
            this.trainingLoad_ = value;
        }

        private void clearTrainingLoad() {
            this.bitField0_ &= -17;
            this.trainingLoad_ = 0;
        }

        public boolean hasTrainingStatus() {
            return (this.bitField0_ & 32) != 0;
        }

        public int getTrainingStatus() {
            return this.trainingStatus_;
        }

        private void setTrainingStatus(int value) {
            this.bitField0_ |= 32;
            this.trainingStatus_ = value;
        }

        private void clearTrainingStatus() {
            this.bitField0_ &= -33;
            this.trainingStatus_ = 0;
        }

        public boolean hasTlTrend() {
            return (this.bitField0_ & 64) != 0;
        }

        public int getTlTrend() {
            return this.tlTrend_;
        }

        private void setTlTrend(int value) {
            this.bitField0_ |= 64;
            this.tlTrend_ = value;
        }

        private void clearTlTrend() {
            this.bitField0_ &= -65;
            this.tlTrend_ = 0;
        }

        public static pb_gm_historical_record parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_historical_record parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_historical_record parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_historical_record parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_historical_record parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_historical_record parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_historical_record parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_historical_record parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_historical_record parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_historical_record parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_historical_record parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_historical_record parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(pb_gm_historical_record prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<pb_gm_historical_record, Builder> implements pb_gm_historical_recordOrBuilder {
            private Builder() {
                super(pb_gm_historical_record.DEFAULT_INSTANCE);
            }

            public boolean hasTimestamp() {
                return ((pb_gm_historical_record) this.instance).hasTimestamp();
            }

            public int getTimestamp() {
                return ((pb_gm_historical_record) this.instance).getTimestamp();
            }

            public Builder setTimestamp(int value) {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).clearTimestamp();
                return this;
            }

            public boolean hasVO2Max() {
                return ((pb_gm_historical_record) this.instance).hasVO2Max();
            }

            public int getVO2Max() {
                return ((pb_gm_historical_record) this.instance).getVO2Max();
            }

            public Builder setVO2Max(int value) {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).setVO2Max(value);
                return this;
            }

            public Builder clearVO2Max() {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).clearVO2Max();
                return this;
            }

            public boolean hasFTP() {
                return ((pb_gm_historical_record) this.instance).hasFTP();
            }

            public int getFTP() {
                return ((pb_gm_historical_record) this.instance).getFTP();
            }

            public Builder setFTP(int value) {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).setFTP(value);
                return this;
            }

            public Builder clearFTP() {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).clearFTP();
                return this;
            }

            public boolean hasMAP() {
                return ((pb_gm_historical_record) this.instance).hasMAP();
            }

            public int getMAP() {
                return ((pb_gm_historical_record) this.instance).getMAP();
            }

            public Builder setMAP(int value) {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).setMAP(value);
                return this;
            }

            public Builder clearMAP() {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).clearMAP();
                return this;
            }

            public boolean hasTrainingLoad() {
                return ((pb_gm_historical_record) this.instance).hasTrainingLoad();
            }

            public int getTrainingLoad() {
                return ((pb_gm_historical_record) this.instance).getTrainingLoad();
            }

            public Builder setTrainingLoad(int value) {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).setTrainingLoad(value);
                return this;
            }

            public Builder clearTrainingLoad() {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).clearTrainingLoad();
                return this;
            }

            public boolean hasTrainingStatus() {
                return ((pb_gm_historical_record) this.instance).hasTrainingStatus();
            }

            public int getTrainingStatus() {
                return ((pb_gm_historical_record) this.instance).getTrainingStatus();
            }

            public Builder setTrainingStatus(int value) {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).setTrainingStatus(value);
                return this;
            }

            public Builder clearTrainingStatus() {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).clearTrainingStatus();
                return this;
            }

            public boolean hasTlTrend() {
                return ((pb_gm_historical_record) this.instance).hasTlTrend();
            }

            public int getTlTrend() {
                return ((pb_gm_historical_record) this.instance).getTlTrend();
            }

            public Builder setTlTrend(int value) {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).setTlTrend(value);
                return this;
            }

            public Builder clearTlTrend() {
                copyOnWrite();
                ((pb_gm_historical_record) this.instance).clearTlTrend();
                return this;
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new pb_gm_historical_record();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0007\u0001\u150b\u0000\u0002\u150b\u0001\u0003\u150b\u0002\u0004\u150b\u0003\u0005\u150b\u0004\u0006\u150b\u0005\u0007\u150b\u0006", new Object[]{"bitField0_", "timestamp_", "vO2Max_", "fTP_", "mAP_", "trainingLoad_", "trainingStatus_", "tlTrend_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<pb_gm_historical_record> parser = PARSER;
                    if (parser == null) {
                        synchronized (pb_gm_historical_record.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return this.memoizedIsInitialized;
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }

    public interface pb_gm_statistical_outputsOrBuilder extends MessageLiteOrBuilder {
        int getAerobicAbiltiy();

        int getAerobicPowerAbility();

        int getAnaerobicAbility();

        int getEndTime();

        int getEnduranceAbiltiy();

        int getFTP();

        int getLTHR();

        int getMAP();

        int getPHRZ(int i);

        int getPHRZCount();

        List<Integer> getPHRZList();

        int getPWR();

        int getPowerAbility();

        int getRecoveryTime();

        int getStamina();

        int getStaminaLevel();

        int getStartTime();

        int getTlTrend();

        int getTrainingLoad();

        int getTrainingStatus();

        int getUltraEnduranceAbility();

        int getVO2Max();

        boolean hasAerobicAbiltiy();

        boolean hasAerobicPowerAbility();

        boolean hasAnaerobicAbility();

        boolean hasEndTime();

        boolean hasEnduranceAbiltiy();

        boolean hasFTP();

        boolean hasLTHR();

        boolean hasMAP();

        boolean hasPWR();

        boolean hasPowerAbility();

        boolean hasRecoveryTime();

        boolean hasStamina();

        boolean hasStaminaLevel();

        boolean hasStartTime();

        boolean hasTlTrend();

        boolean hasTrainingLoad();

        boolean hasTrainingStatus();

        boolean hasUltraEnduranceAbility();

        boolean hasVO2Max();
    }

    public static final class pb_gm_statistical_outputs extends GeneratedMessageLite<pb_gm_statistical_outputs, pb_gm_statistical_outputs.Builder> implements pb_gm_statistical_outputsOrBuilder {
        public static final int AEROBIC_ABILTIY_FIELD_NUMBER = 8;
        public static final int AEROBIC_POWER_ABILITY_FIELD_NUMBER = 7;
        public static final int ANAEROBIC_ABILITY_FIELD_NUMBER = 6;
        private static final pb_gm_statistical_outputs DEFAULT_INSTANCE = new pb_gm_statistical_outputs();

        public static pb_gm_statistical_outputs getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static final int ENDURANCE_ABILTIY_FIELD_NUMBER = 9;
        public static final int END_TIME_FIELD_NUMBER = 2;
        public static final int FTP_FIELD_NUMBER = 12;
        public static final int LTHR_FIELD_NUMBER = 16;
        public static final int MAP_FIELD_NUMBER = 14;
        private static volatile Parser<pb_gm_statistical_outputs> PARSER = null;
        public static final int PHRZ_FIELD_NUMBER = 17;
        public static final int POWER_ABILITY_FIELD_NUMBER = 5;
        public static final int PWR_FIELD_NUMBER = 13;
        public static final int RECOVERYTIME_FIELD_NUMBER = 3;
        public static final int STAMINA_FIELD_NUMBER = 20;
        public static final int STAMINA_LEVEL_FIELD_NUMBER = 4;
        public static final int START_TIME_FIELD_NUMBER = 1;
        public static final int TLTREND_FIELD_NUMBER = 19;
        public static final int TRAININGLOAD_FIELD_NUMBER = 15;
        public static final int TRAININGSTATUS_FIELD_NUMBER = 18;
        public static final int ULTRA_ENDURANCE_ABILITY_FIELD_NUMBER = 10;
        public static final int VO2MAX_FIELD_NUMBER = 11;
        private int aerobicAbiltiy_;
        private int aerobicPowerAbility_;
        private int anaerobicAbility_;
        private int bitField0_;
        private int endTime_;
        private int enduranceAbiltiy_;
        private int fTP_;
        private int lTHR_;
        private int mAP_;
        private byte memoizedIsInitialized = 2;
        private int pWR_;
        private Internal.IntList pHRZ_ = emptyIntList();
        private int powerAbility_;
        private int recoveryTime_;
        private int staminaLevel_;
        private int stamina_;
        private int startTime_;
        private int tlTrend_;
        private int trainingLoad_;
        private int trainingStatus_;
        private int ultraEnduranceAbility_;
        private int vO2Max_;

        static {
            GeneratedMessageLite.registerDefaultInstance(pb_gm_statistical_outputs.class, DEFAULT_INSTANCE);
        }

        private pb_gm_statistical_outputs() {
        }

        public boolean hasStartTime() {
            return (this.bitField0_ & 1) != 0;
        }

        public int getStartTime() {
            return this.startTime_;
        }

        private void setStartTime(int value) {
            this.bitField0_ |= 1;
            this.startTime_ = value;
        }

        private void clearStartTime() {
            this.bitField0_ &= -2;
            this.startTime_ = 0;
        }

        public boolean hasEndTime() {
            return (this.bitField0_ & 2) != 0;
        }

        public int getEndTime() {
            return this.endTime_;
        }

        private void setEndTime(int value) {
            this.bitField0_ |= 2;
            this.endTime_ = value;
        }

        private void clearEndTime() {
            this.bitField0_ &= -3;
            this.endTime_ = 0;
        }

        public boolean hasRecoveryTime() {
            return (this.bitField0_ & 4) != 0;
        }

        public int getRecoveryTime() {
            return this.recoveryTime_;
        }

        private void setRecoveryTime(int value) {
            this.bitField0_ |= 4;
            this.recoveryTime_ = value;
        }

        private void clearRecoveryTime() {
            this.bitField0_ &= -5;
            this.recoveryTime_ = 0;
        }

        public boolean hasStaminaLevel() {
            return (this.bitField0_ & 8) != 0;
        }

        public int getStaminaLevel() {
            return this.staminaLevel_;
        }

        private void setStaminaLevel(int value) {
            this.bitField0_ |= 8;
            this.staminaLevel_ = value;
        }

        private void clearStaminaLevel() {
            this.bitField0_ &= -9;
            this.staminaLevel_ = 0;
        }

        public boolean hasPowerAbility() {
            return (this.bitField0_ & 16) != 0;
        }

        public int getPowerAbility() {
            return this.powerAbility_;
        }

        private void setPowerAbility(int value) {
            this.bitField0_ |= 16;
            this.powerAbility_ = value;
        }

        private void clearPowerAbility() {
            this.bitField0_ &= -17;
            this.powerAbility_ = 0;
        }

        public boolean hasAnaerobicAbility() {
            return (this.bitField0_ & 32) != 0;
        }

        public int getAnaerobicAbility() {
            return this.anaerobicAbility_;
        }

        private void setAnaerobicAbility(int value) {
            this.bitField0_ |= 32;
            this.anaerobicAbility_ = value;
        }

        private void clearAnaerobicAbility() {
            this.bitField0_ &= -33;
            this.anaerobicAbility_ = 0;
        }

        public boolean hasAerobicPowerAbility() {
            return (this.bitField0_ & 64) != 0;
        }

        public int getAerobicPowerAbility() {
            return this.aerobicPowerAbility_;
        }

        private void setAerobicPowerAbility(int value) {
            this.bitField0_ |= 64;
            this.aerobicPowerAbility_ = value;
        }

        private void clearAerobicPowerAbility() {
            this.bitField0_ &= -65;
            this.aerobicPowerAbility_ = 0;
        }

        public boolean hasAerobicAbiltiy() {
            return (this.bitField0_ & 128) != 0;
        }

        public int getAerobicAbiltiy() {
            return this.aerobicAbiltiy_;
        }

        private void setAerobicAbiltiy(int value) {
            this.bitField0_ |= 128;
            this.aerobicAbiltiy_ = value;
        }

        private void clearAerobicAbiltiy() {
            this.bitField0_ &= -129;
            this.aerobicAbiltiy_ = 0;
        }

        public boolean hasEnduranceAbiltiy() {
            return (this.bitField0_ & 256) != 0;
        }

        public int getEnduranceAbiltiy() {
            return this.enduranceAbiltiy_;
        }

        private void setEnduranceAbiltiy(int value) {
            this.bitField0_ |= 256;
            this.enduranceAbiltiy_ = value;
        }

        private void clearEnduranceAbiltiy() {
            this.bitField0_ &= -257;
            this.enduranceAbiltiy_ = 0;
        }

        public boolean hasUltraEnduranceAbility() {
            return (this.bitField0_ & 512) != 0;
        }

        public int getUltraEnduranceAbility() {
            return this.ultraEnduranceAbility_;
        }

        private void setUltraEnduranceAbility(int value) {
            this.bitField0_ |= 512;
            this.ultraEnduranceAbility_ = value;
        }

        private void clearUltraEnduranceAbility() {
            this.bitField0_ &= -513;
            this.ultraEnduranceAbility_ = 0;
        }

        public boolean hasVO2Max() {
            return (this.bitField0_ & 1024) != 0;
        }

        public int getVO2Max() {
            return this.vO2Max_;
        }

        private void setVO2Max(int value) {
            this.bitField0_ |= 1024;
            this.vO2Max_ = value;
        }

        private void clearVO2Max() {
            this.bitField0_ &= -1025;
            this.vO2Max_ = 0;
        }

        public boolean hasFTP() {
            return (this.bitField0_ & 2048) != 0;
        }

        public int getFTP() {
            return this.fTP_;
        }

        private void setFTP(int value) {
            this.bitField0_ |= 2048;
            this.fTP_ = value;
        }

        private void clearFTP() {
            this.bitField0_ &= -2049;
            this.fTP_ = 0;
        }

        public boolean hasPWR() {
            return (this.bitField0_ & 4096) != 0;
        }

        public int getPWR() {
            return this.pWR_;
        }

        private void setPWR(int value) {
            this.bitField0_ |= 4096;
            this.pWR_ = value;
        }

        private void clearPWR() {
            this.bitField0_ &= -4097;
            this.pWR_ = 0;
        }

        public boolean hasMAP() {
            return (this.bitField0_ & 8192) != 0;
        }

        public int getMAP() {
            return this.mAP_;
        }

        private void setMAP(int value) {
            this.bitField0_ |= 8192;
            this.mAP_ = value;
        }

        private void clearMAP() {
            this.bitField0_ &= -8193;
            this.mAP_ = 0;
        }

        public boolean hasTrainingLoad() {
            return (this.bitField0_ & 16384) != 0;
        }

        public int getTrainingLoad() {
            return this.trainingLoad_;
        }

        private void setTrainingLoad(int value) {
            this.bitField0_ |= 16384;
            this.trainingLoad_ = value;
        }

        private void clearTrainingLoad() {
            this.bitField0_ &= -16385;
            this.trainingLoad_ = 0;
        }

        public boolean hasLTHR() {
            return (this.bitField0_ & 32768) != 0;
        }

        public int getLTHR() {
            return this.lTHR_;
        }

        private void setLTHR(int value) {
            this.bitField0_ |= 32768;
            this.lTHR_ = value;
        }

        private void clearLTHR() {
            this.bitField0_ &= -32769;
            this.lTHR_ = 0;
        }

        public List<Integer> getPHRZList() {
            return this.pHRZ_;
        }

        public int getPHRZCount() {
            return this.pHRZ_.size();
        }

        public int getPHRZ(int index) {
            return this.pHRZ_.getInt(index);
        }

        private void ensurePHRZIsMutable() {
            Internal.IntList tmp = this.pHRZ_;
            if (!tmp.isModifiable()) {
                this.pHRZ_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setPHRZ(int index, int value) {
            ensurePHRZIsMutable();
            this.pHRZ_.setInt(index, value);
        }

        private void addPHRZ(int value) {
            ensurePHRZIsMutable();
            this.pHRZ_.addInt(value);
        }

        private void addAllPHRZ(Iterable<? extends Integer> values) {
            ensurePHRZIsMutable();
            AbstractMessageLite.addAll(values, this.pHRZ_);
        }

        private void clearPHRZ() {
            this.pHRZ_ = emptyIntList();
        }

        public boolean hasTrainingStatus() {
            return (this.bitField0_ & 65536) != 0;
        }

        public int getTrainingStatus() {
            return this.trainingStatus_;
        }

        private void setTrainingStatus(int value) {
            this.bitField0_ |= 65536;
            this.trainingStatus_ = value;
        }

        private void clearTrainingStatus() {
            this.bitField0_ &= -65537;
            this.trainingStatus_ = 0;
        }

        public boolean hasTlTrend() {
            return (this.bitField0_ & 131072) != 0;
        }

        public int getTlTrend() {
            return this.tlTrend_;
        }

        private void setTlTrend(int value) {
            this.bitField0_ |= 131072;
            this.tlTrend_ = value;
        }

        private void clearTlTrend() {
            this.bitField0_ &= -131073;
            this.tlTrend_ = 0;
        }

        public boolean hasStamina() {
            return (this.bitField0_ & 262144) != 0;
        }

        public int getStamina() {
            return this.stamina_;
        }

        private void setStamina(int value) {
            this.bitField0_ |= 262144;
            this.stamina_ = value;
        }

        private void clearStamina() {
            this.bitField0_ &= -262145;
            this.stamina_ = 0;
        }

        public static pb_gm_statistical_outputs parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_statistical_outputs parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_statistical_outputs parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_statistical_outputs parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_statistical_outputs parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static pb_gm_statistical_outputs parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static pb_gm_statistical_outputs parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_statistical_outputs parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_statistical_outputs parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_statistical_outputs parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static pb_gm_statistical_outputs parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static pb_gm_statistical_outputs parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(pb_gm_statistical_outputs prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<pb_gm_statistical_outputs, Builder> implements pb_gm_statistical_outputsOrBuilder {
            private Builder() {
                super(pb_gm_statistical_outputs.DEFAULT_INSTANCE);
            }

            public boolean hasStartTime() {
                return ((pb_gm_statistical_outputs) this.instance).hasStartTime();
            }

            public int getStartTime() {
                return ((pb_gm_statistical_outputs) this.instance).getStartTime();
            }

            public Builder setStartTime(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setStartTime(value);
                return this;
            }

            public Builder clearStartTime() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearStartTime();
                return this;
            }

            public boolean hasEndTime() {
                return ((pb_gm_statistical_outputs) this.instance).hasEndTime();
            }

            public int getEndTime() {
                return ((pb_gm_statistical_outputs) this.instance).getEndTime();
            }

            public Builder setEndTime(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setEndTime(value);
                return this;
            }

            public Builder clearEndTime() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearEndTime();
                return this;
            }

            public boolean hasRecoveryTime() {
                return ((pb_gm_statistical_outputs) this.instance).hasRecoveryTime();
            }

            public int getRecoveryTime() {
                return ((pb_gm_statistical_outputs) this.instance).getRecoveryTime();
            }

            public Builder setRecoveryTime(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setRecoveryTime(value);
                return this;
            }

            public Builder clearRecoveryTime() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearRecoveryTime();
                return this;
            }

            public boolean hasStaminaLevel() {
                return ((pb_gm_statistical_outputs) this.instance).hasStaminaLevel();
            }

            public int getStaminaLevel() {
                return ((pb_gm_statistical_outputs) this.instance).getStaminaLevel();
            }

            public Builder setStaminaLevel(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setStaminaLevel(value);
                return this;
            }

            public Builder clearStaminaLevel() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearStaminaLevel();
                return this;
            }

            public boolean hasPowerAbility() {
                return ((pb_gm_statistical_outputs) this.instance).hasPowerAbility();
            }

            public int getPowerAbility() {
                return ((pb_gm_statistical_outputs) this.instance).getPowerAbility();
            }

            public Builder setPowerAbility(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setPowerAbility(value);
                return this;
            }

            public Builder clearPowerAbility() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearPowerAbility();
                return this;
            }

            public boolean hasAnaerobicAbility() {
                return ((pb_gm_statistical_outputs) this.instance).hasAnaerobicAbility();
            }

            public int getAnaerobicAbility() {
                return ((pb_gm_statistical_outputs) this.instance).getAnaerobicAbility();
            }

            public Builder setAnaerobicAbility(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setAnaerobicAbility(value);
                return this;
            }

            public Builder clearAnaerobicAbility() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearAnaerobicAbility();
                return this;
            }

            public boolean hasAerobicPowerAbility() {
                return ((pb_gm_statistical_outputs) this.instance).hasAerobicPowerAbility();
            }

            public int getAerobicPowerAbility() {
                return ((pb_gm_statistical_outputs) this.instance).getAerobicPowerAbility();
            }

            public Builder setAerobicPowerAbility(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setAerobicPowerAbility(value);
                return this;
            }

            public Builder clearAerobicPowerAbility() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearAerobicPowerAbility();
                return this;
            }

            public boolean hasAerobicAbiltiy() {
                return ((pb_gm_statistical_outputs) this.instance).hasAerobicAbiltiy();
            }

            public int getAerobicAbiltiy() {
                return ((pb_gm_statistical_outputs) this.instance).getAerobicAbiltiy();
            }

            public Builder setAerobicAbiltiy(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setAerobicAbiltiy(value);
                return this;
            }

            public Builder clearAerobicAbiltiy() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearAerobicAbiltiy();
                return this;
            }

            public boolean hasEnduranceAbiltiy() {
                return ((pb_gm_statistical_outputs) this.instance).hasEnduranceAbiltiy();
            }

            public int getEnduranceAbiltiy() {
                return ((pb_gm_statistical_outputs) this.instance).getEnduranceAbiltiy();
            }

            public Builder setEnduranceAbiltiy(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setEnduranceAbiltiy(value);
                return this;
            }

            public Builder clearEnduranceAbiltiy() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearEnduranceAbiltiy();
                return this;
            }

            public boolean hasUltraEnduranceAbility() {
                return ((pb_gm_statistical_outputs) this.instance).hasUltraEnduranceAbility();
            }

            public int getUltraEnduranceAbility() {
                return ((pb_gm_statistical_outputs) this.instance).getUltraEnduranceAbility();
            }

            public Builder setUltraEnduranceAbility(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setUltraEnduranceAbility(value);
                return this;
            }

            public Builder clearUltraEnduranceAbility() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearUltraEnduranceAbility();
                return this;
            }

            public boolean hasVO2Max() {
                return ((pb_gm_statistical_outputs) this.instance).hasVO2Max();
            }

            public int getVO2Max() {
                return ((pb_gm_statistical_outputs) this.instance).getVO2Max();
            }

            public Builder setVO2Max(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setVO2Max(value);
                return this;
            }

            public Builder clearVO2Max() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearVO2Max();
                return this;
            }

            public boolean hasFTP() {
                return ((pb_gm_statistical_outputs) this.instance).hasFTP();
            }

            public int getFTP() {
                return ((pb_gm_statistical_outputs) this.instance).getFTP();
            }

            public Builder setFTP(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setFTP(value);
                return this;
            }

            public Builder clearFTP() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearFTP();
                return this;
            }

            public boolean hasPWR() {
                return ((pb_gm_statistical_outputs) this.instance).hasPWR();
            }

            public int getPWR() {
                return ((pb_gm_statistical_outputs) this.instance).getPWR();
            }

            public Builder setPWR(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setPWR(value);
                return this;
            }

            public Builder clearPWR() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearPWR();
                return this;
            }

            public boolean hasMAP() {
                return ((pb_gm_statistical_outputs) this.instance).hasMAP();
            }

            public int getMAP() {
                return ((pb_gm_statistical_outputs) this.instance).getMAP();
            }

            public Builder setMAP(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setMAP(value);
                return this;
            }

            public Builder clearMAP() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearMAP();
                return this;
            }

            public boolean hasTrainingLoad() {
                return ((pb_gm_statistical_outputs) this.instance).hasTrainingLoad();
            }

            public int getTrainingLoad() {
                return ((pb_gm_statistical_outputs) this.instance).getTrainingLoad();
            }

            public Builder setTrainingLoad(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setTrainingLoad(value);
                return this;
            }

            public Builder clearTrainingLoad() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearTrainingLoad();
                return this;
            }

            public boolean hasLTHR() {
                return ((pb_gm_statistical_outputs) this.instance).hasLTHR();
            }

            public int getLTHR() {
                return ((pb_gm_statistical_outputs) this.instance).getLTHR();
            }

            public Builder setLTHR(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setLTHR(value);
                return this;
            }

            public Builder clearLTHR() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearLTHR();
                return this;
            }

            public List<Integer> getPHRZList() {
                return Collections.unmodifiableList(((pb_gm_statistical_outputs) this.instance).getPHRZList());
            }

            public int getPHRZCount() {
                return ((pb_gm_statistical_outputs) this.instance).getPHRZCount();
            }

            public int getPHRZ(int index) {
                return ((pb_gm_statistical_outputs) this.instance).getPHRZ(index);
            }

            public Builder setPHRZ(int index, int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setPHRZ(index, value);
                return this;
            }

            public Builder addPHRZ(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).addPHRZ(value);
                return this;
            }

            public Builder addAllPHRZ(Iterable<? extends Integer> values) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).addAllPHRZ(values);
                return this;
            }

            public Builder clearPHRZ() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearPHRZ();
                return this;
            }

            public boolean hasTrainingStatus() {
                return ((pb_gm_statistical_outputs) this.instance).hasTrainingStatus();
            }

            public int getTrainingStatus() {
                return ((pb_gm_statistical_outputs) this.instance).getTrainingStatus();
            }

            public Builder setTrainingStatus(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setTrainingStatus(value);
                return this;
            }

            public Builder clearTrainingStatus() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearTrainingStatus();
                return this;
            }

            public boolean hasTlTrend() {
                return ((pb_gm_statistical_outputs) this.instance).hasTlTrend();
            }

            public int getTlTrend() {
                return ((pb_gm_statistical_outputs) this.instance).getTlTrend();
            }

            public Builder setTlTrend(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setTlTrend(value);
                return this;
            }

            public Builder clearTlTrend() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearTlTrend();
                return this;
            }

            public boolean hasStamina() {
                return ((pb_gm_statistical_outputs) this.instance).hasStamina();
            }

            public int getStamina() {
                return ((pb_gm_statistical_outputs) this.instance).getStamina();
            }

            public Builder setStamina(int value) {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).setStamina(value);
                return this;
            }

            public Builder clearStamina() {
                copyOnWrite();
                ((pb_gm_statistical_outputs) this.instance).clearStamina();
                return this;
            }
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new pb_gm_statistical_outputs();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0014\u0000\u0001\u0001\u0014\u0014\u0000\u0001\u0013\u0001\u150b\u0000\u0002\u150b\u0001\u0003\u1504\u0002\u0004\u150b\u0003\u0005\u150b\u0004\u0006\u150b\u0005\u0007\u150b\u0006\b\u150b\u0007\t\u150b\b\n\u150b\t\u000b\u150b\n\f\u150b\u000b\r\u150b\f\u000e\u150b\r\u000f\u150b\u000e\u0010\u150b\u000f\u0011\u001d\u0012\u1504\u0010\u0013\u150b\u0011\u0014\u150b\u0012", new Object[]{"bitField0_", "startTime_", "endTime_", "recoveryTime_", "staminaLevel_", "powerAbility_", "anaerobicAbility_", "aerobicPowerAbility_", "aerobicAbiltiy_", "enduranceAbiltiy_", "ultraEnduranceAbility_", "vO2Max_", "fTP_", "pWR_", "mAP_", "trainingLoad_", "lTHR_", "pHRZ_", "trainingStatus_", "tlTrend_", "stamina_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<pb_gm_statistical_outputs> parser = PARSER;
                    if (parser == null) {
                        synchronized (pb_gm_statistical_outputs.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return this.memoizedIsInitialized;
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }
    }
}
