package com.melnevel.blelib.bean;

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

public final class DevVerInfo {
    private DevVerInfo() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public enum OPERATE_TYPE implements Internal.EnumLite {
        enum_OPERATE_TYPE_NONE(0),
        enum_OPERATE_TYPE_SET(1),
        enum_OPERATE_TYPE_GET(2),
        enum_OPERATE_TYPE_SEND(3),
        enum_OPERATE_TYPE_ADD(4),
        enum_OPERATE_TYPE_DEL(5);

        public static final int enum_OPERATE_TYPE_ADD_VALUE = 4;
        public static final int enum_OPERATE_TYPE_DEL_VALUE = 5;
        public static final int enum_OPERATE_TYPE_GET_VALUE = 2;
        public static final int enum_OPERATE_TYPE_NONE_VALUE = 0;
        public static final int enum_OPERATE_TYPE_SEND_VALUE = 3;
        public static final int enum_OPERATE_TYPE_SET_VALUE = 1;
        private static final Internal.EnumLiteMap<OPERATE_TYPE> internalValueMap = new Internal.EnumLiteMap<OPERATE_TYPE>() {
            @Override // com.google.protobuf.Internal.EnumLiteMap
            public OPERATE_TYPE findValueByNumber(int number) {
                return OPERATE_TYPE.forNumber(number);
            }
        };
        private final int value;

        @Override
        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static OPERATE_TYPE valueOf(int number) {
            return forNumber(number);
        }

        public static OPERATE_TYPE forNumber(int number) {
            if (number == 0) {
                return enum_OPERATE_TYPE_NONE;
            }
            if (number == 1) {
                return enum_OPERATE_TYPE_SET;
            }
            if (number == 2) {
                return enum_OPERATE_TYPE_GET;
            }
            if (number == 3) {
                return enum_OPERATE_TYPE_SEND;
            }
            if (number == 4) {
                return enum_OPERATE_TYPE_ADD;
            }
            if (number != 5) {
                return null;
            }
            return enum_OPERATE_TYPE_DEL;
        }

        public static Internal.EnumLiteMap<OPERATE_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class OPERATE_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new OPERATE_TYPEVerifier();

            @Override // com.google.protobuf.Internal.EnumVerifier
            public boolean isInRange(int number) {
                return OPERATE_TYPE.forNumber(number) != null;
            }
        }

        private OPERATE_TYPE(int value) {
            this.value = value;
        }
    }

    public interface dev_ver_info_msgOrBuilder extends MessageLiteOrBuilder {
        OPERATE_TYPE getOperateType();

        Common.service_type_index getServiceType();

        version_msg getVersionMessage();

        boolean hasOperateType();

        boolean hasServiceType();

        boolean hasVersionMessage();
    }

    public static final class dev_ver_info_msg extends GeneratedMessageLite<dev_ver_info_msg, dev_ver_info_msg.Builder> implements dev_ver_info_msgOrBuilder {
        private static final dev_ver_info_msg DEFAULT_INSTANCE = new dev_ver_info_msg();
        public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
        private static volatile Parser<dev_ver_info_msg> PARSER = null;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        public static final int VERSION_MESSAGE_FIELD_NUMBER = 3;
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        private int operateType_;
        private int serviceType_ = 17;
        private version_msg versionMessage_;

        static {
            GeneratedMessageLite.registerDefaultInstance(dev_ver_info_msg.class, DEFAULT_INSTANCE);
        }

        private dev_ver_info_msg() {
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
        public boolean hasServiceType() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
        public Common.service_type_index getServiceType() {
            Common.service_type_index result = Common.service_type_index.forNumber(this.serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_DEV_VER_INFO : result;
        }

        private void setServiceType(Common.service_type_index value) {
            this.serviceType_ = value.getNumber();
            this.bitField0_ |= 1;
        }

        private void clearServiceType() {
            this.bitField0_ &= -2;
            this.serviceType_ = 17;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
        public boolean hasOperateType() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
        public OPERATE_TYPE getOperateType() {
            OPERATE_TYPE result = OPERATE_TYPE.forNumber(this.operateType_);
            return result == null ? OPERATE_TYPE.enum_OPERATE_TYPE_NONE : result;
        }

        private void setOperateType(OPERATE_TYPE value) {
            this.operateType_ = value.getNumber();
            this.bitField0_ |= 2;
        }

        private void clearOperateType() {
            this.bitField0_ &= -3;
            this.operateType_ = 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
        public boolean hasVersionMessage() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
        public version_msg getVersionMessage() {
            version_msg current = this.versionMessage_;
            return current == null ? version_msg.getDefaultInstance() : current;
        }

        private void setVersionMessage(version_msg value) {
            value.getClass();
            this.versionMessage_ = value;
            this.bitField0_ |= 4;
        }

        private void mergeVersionMessage(version_msg value) {
            value.getClass();
            version_msg current = this.versionMessage_;
            if (current == null || current == version_msg.getDefaultInstance()) {
                this.versionMessage_ = value;
            } else {
                this.versionMessage_ = version_msg.newBuilder(this.versionMessage_).mergeFrom(value).buildPartial();
            }
            this.bitField0_ |= 4;
        }

        private void clearVersionMessage() {
            this.versionMessage_ = null;
            this.bitField0_ &= -5;
        }

        public static dev_ver_info_msg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static dev_ver_info_msg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static dev_ver_info_msg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static dev_ver_info_msg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static dev_ver_info_msg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static dev_ver_info_msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static dev_ver_info_msg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static dev_ver_info_msg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static dev_ver_info_msg parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static dev_ver_info_msg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static dev_ver_info_msg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static dev_ver_info_msg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(dev_ver_info_msg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static dev_ver_info_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<dev_ver_info_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new dev_ver_info_msg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0002\u0001\u150c\u0000\u0002\u150c\u0001\u0003\u1009\u0002", new Object[]{"bitField0_", "serviceType_", Common.service_type_index.internalGetVerifier(), "operateType_", OPERATE_TYPE.internalGetVerifier(), "versionMessage_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<dev_ver_info_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (dev_ver_info_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf(this.memoizedIsInitialized);
                case SET_MEMOIZED_IS_INITIALIZED:
                    this.memoizedIsInitialized = arg0 == null ? (byte) 0 : 1;
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<dev_ver_info_msg, Builder> implements dev_ver_info_msgOrBuilder {
            private Builder() {
                super(dev_ver_info_msg.DEFAULT_INSTANCE);
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
            public boolean hasServiceType() {
                return this.instance.hasServiceType();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
            public Common.service_type_index getServiceType() {
                return this.instance.getServiceType();
            }

            public Builder setServiceType(Common.service_type_index value) {
                copyOnWrite();
                ((dev_ver_info_msg) this.instance).setServiceType(value);
                return this;
            }

            public Builder clearServiceType() {
                copyOnWrite();
                ((dev_ver_info_msg) this.instance).clearServiceType();
                return this;
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
            public boolean hasOperateType() {
                return this.instance.hasOperateType();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
            public OPERATE_TYPE getOperateType() {
                return this.instance.getOperateType();
            }

            public Builder setOperateType(OPERATE_TYPE value) {
                copyOnWrite();
                ((dev_ver_info_msg) this.instance).setOperateType(value);
                return this;
            }

            public Builder clearOperateType() {
                copyOnWrite();
                ((dev_ver_info_msg) this.instance).clearOperateType();
                return this;
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
            public boolean hasVersionMessage() {
                return this.instance.hasVersionMessage();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.dev_ver_info_msgOrBuilder
            public version_msg getVersionMessage() {
                return this.instance.getVersionMessage();
            }

            public Builder setVersionMessage(version_msg value) {
                copyOnWrite();
                ((dev_ver_info_msg) this.instance).setVersionMessage(value);
                return this;
            }

            public Builder setVersionMessage(version_msg.Builder builderForValue) {
                copyOnWrite();
                ((dev_ver_info_msg) this.instance).setVersionMessage(builderForValue.build());
                return this;
            }

            public Builder mergeVersionMessage(version_msg value) {
                copyOnWrite();
                ((dev_ver_info_msg) this.instance).mergeVersionMessage(value);
                return this;
            }

            public Builder clearVersionMessage() {
                copyOnWrite();
                ((dev_ver_info_msg) this.instance).clearVersionMessage();
                return this;
            }
        }
    }

    public interface version_msgOrBuilder extends MessageLiteOrBuilder {
        int getBleAppVer();

        int getBleBootVer();

        String getCompileTime();

        ByteString getCompileTimeBytes();

        int getHardwareVer();

        int getMainAppVer();

        int getMainBootVer();

        int getProtocolVer();

        boolean hasBleAppVer();

        boolean hasBleBootVer();

        boolean hasCompileTime();

        boolean hasHardwareVer();

        boolean hasMainAppVer();

        boolean hasMainBootVer();

        boolean hasProtocolVer();
    }

    public static final class version_msg extends GeneratedMessageLite<version_msg, version_msg.Builder> implements version_msgOrBuilder {
        public static final int BLE_APP_VER_FIELD_NUMBER = 4;
        public static final int BLE_BOOT_VER_FIELD_NUMBER = 3;
        public static final int COMPILE_TIME_FIELD_NUMBER = 7;
        private static final version_msg DEFAULT_INSTANCE = new version_msg();
        public static final int HARDWARE_VER_FIELD_NUMBER = 5;
        public static final int MAIN_APP_VER_FIELD_NUMBER = 2;
        public static final int MAIN_BOOT_VER_FIELD_NUMBER = 1;
        private static volatile Parser<version_msg> PARSER = null;
        public static final int PROTOCOL_VER_FIELD_NUMBER = 6;
        private int bitField0_;
        private int bleAppVer_;
        private int bleBootVer_;
        private String compileTime_ = "";
        private int hardwareVer_;
        private int mainAppVer_;
        private int mainBootVer_;
        private int protocolVer_ = 101;

        static {
            GeneratedMessageLite.registerDefaultInstance(version_msg.class, DEFAULT_INSTANCE);
        }

        private version_msg() {
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public boolean hasMainBootVer() {
            return (this.bitField0_ & 1) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public int getMainBootVer() {
            return this.mainBootVer_;
        }

        private void setMainBootVer(int value) {
            this.bitField0_ |= 1;
            this.mainBootVer_ = value;
        }

        private void clearMainBootVer() {
            this.bitField0_ &= -2;
            this.mainBootVer_ = 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public boolean hasMainAppVer() {
            return (this.bitField0_ & 2) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public int getMainAppVer() {
            return this.mainAppVer_;
        }

        private void setMainAppVer(int value) {
            this.bitField0_ |= 2;
            this.mainAppVer_ = value;
        }

        private void clearMainAppVer() {
            this.bitField0_ &= -3;
            this.mainAppVer_ = 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public boolean hasBleBootVer() {
            return (this.bitField0_ & 4) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public int getBleBootVer() {
            return this.bleBootVer_;
        }

        private void setBleBootVer(int value) {
            this.bitField0_ |= 4;
            this.bleBootVer_ = value;
        }

        private void clearBleBootVer() {
            this.bitField0_ &= -5;
            this.bleBootVer_ = 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public boolean hasBleAppVer() {
            return (this.bitField0_ & 8) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public int getBleAppVer() {
            return this.bleAppVer_;
        }

        private void setBleAppVer(int value) {
            this.bitField0_ |= 8;
            this.bleAppVer_ = value;
        }

        private void clearBleAppVer() {
            this.bitField0_ &= -9;
            this.bleAppVer_ = 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public boolean hasHardwareVer() {
            return (this.bitField0_ & 16) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public int getHardwareVer() {
            return this.hardwareVer_;
        }

        private void setHardwareVer(int value) {
            this.bitField0_ |= 16;
            this.hardwareVer_ = value;
        }

        private void clearHardwareVer() {
            this.bitField0_ &= -17;
            this.hardwareVer_ = 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public boolean hasProtocolVer() {
            return (this.bitField0_ & 32) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public int getProtocolVer() {
            return this.protocolVer_;
        }

        private void setProtocolVer(int value) {
            this.bitField0_ |= 32;
            this.protocolVer_ = value;
        }

        private void clearProtocolVer() {
            this.bitField0_ &= -33;
            this.protocolVer_ = 101;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public boolean hasCompileTime() {
            return (this.bitField0_ & 64) != 0;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public String getCompileTime() {
            return this.compileTime_;
        }

        @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
        public ByteString getCompileTimeBytes() {
            return ByteString.copyFromUtf8(this.compileTime_);
        }

        private void setCompileTime(String value) {
            value.getClass();
            this.bitField0_ |= 64;
            this.compileTime_ = value;
        }

        private void setCompileTimeBytes(ByteString value) {
            this.compileTime_ = value.toStringUtf8();
            this.bitField0_ |= 64;
        }

        private void clearCompileTime() {
            this.bitField0_ &= -65;
            this.compileTime_ = getDefaultInstance().getCompileTime();
        }

        public static version_msg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static version_msg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static version_msg parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static version_msg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static version_msg parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static version_msg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static version_msg parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static version_msg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static version_msg parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static version_msg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static version_msg parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static version_msg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(version_msg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static version_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<version_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new version_msg();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u100b\u0000\u0002\u100b\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100b\u0004\u0006\u100b\u0005\u0007\u1008\u0006", new Object[]{"bitField0_", "mainBootVer_", "mainAppVer_", "bleBootVer_", "bleAppVer_", "hardwareVer_", "protocolVer_", "compileTime_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<version_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (version_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static final class Builder extends GeneratedMessageLite.Builder<version_msg, Builder> implements version_msgOrBuilder {
            private Builder() {
                super(version_msg.DEFAULT_INSTANCE);
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public boolean hasMainBootVer() {
                return this.instance.hasMainBootVer();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public int getMainBootVer() {
                return this.instance.getMainBootVer();
            }

            public Builder setMainBootVer(int value) {
                copyOnWrite();
                ((version_msg) this.instance).setMainBootVer(value);
                return this;
            }

            public Builder clearMainBootVer() {
                copyOnWrite();
                ((version_msg) this.instance).clearMainBootVer();
                return this;
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public boolean hasMainAppVer() {
                return this.instance.hasMainAppVer();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public int getMainAppVer() {
                return this.instance.getMainAppVer();
            }

            public Builder setMainAppVer(int value) {
                copyOnWrite();
                ((version_msg) this.instance).setMainAppVer(value);
                return this;
            }

            public Builder clearMainAppVer() {
                copyOnWrite();
                ((version_msg) this.instance).clearMainAppVer();
                return this;
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public boolean hasBleBootVer() {
                return this.instance.hasBleBootVer();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public int getBleBootVer() {
                return this.instance.getBleBootVer();
            }

            public Builder setBleBootVer(int value) {
                copyOnWrite();
                ((version_msg) this.instance).setBleBootVer(value);
                return this;
            }

            public Builder clearBleBootVer() {
                copyOnWrite();
                ((version_msg) this.instance).clearBleBootVer();
                return this;
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public boolean hasBleAppVer() {
                return this.instance.hasBleAppVer();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public int getBleAppVer() {
                return this.instance.getBleAppVer();
            }

            public Builder setBleAppVer(int value) {
                copyOnWrite();
                ((version_msg) this.instance).setBleAppVer(value);
                return this;
            }

            public Builder clearBleAppVer() {
                copyOnWrite();
                ((version_msg) this.instance).clearBleAppVer();
                return this;
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public boolean hasHardwareVer() {
                return this.instance.hasHardwareVer();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public int getHardwareVer() {
                return this.instance.getHardwareVer();
            }

            public Builder setHardwareVer(int value) {
                copyOnWrite();
                ((version_msg) this.instance).setHardwareVer(value);
                return this;
            }

            public Builder clearHardwareVer() {
                copyOnWrite();
                ((version_msg) this.instance).clearHardwareVer();
                return this;
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public boolean hasProtocolVer() {
                return this.instance.hasProtocolVer();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public int getProtocolVer() {
                return this.instance.getProtocolVer();
            }

            public Builder setProtocolVer(int value) {
                copyOnWrite();
                ((version_msg) this.instance).setProtocolVer(value);
                return this;
            }

            public Builder clearProtocolVer() {
                copyOnWrite();
                ((version_msg) this.instance).clearProtocolVer();
                return this;
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public boolean hasCompileTime() {
                return this.instance.hasCompileTime();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public String getCompileTime() {
                return this.instance.getCompileTime();
            }

            @Override // com.melnevel.blelib.bean.DevVerInfo.version_msgOrBuilder
            public ByteString getCompileTimeBytes() {
                return this.instance.getCompileTimeBytes();
            }

            public Builder setCompileTime(String value) {
                copyOnWrite();
                ((version_msg) this.instance).setCompileTime(value);
                return this;
            }

            public Builder setCompileTimeBytes(ByteString value) {
                copyOnWrite();
                ((version_msg) this.instance).setCompileTimeBytes(value);
                return this;
            }

            public Builder clearCompileTime() {
                copyOnWrite();
                ((version_msg) this.instance).clearCompileTime();
                return this;
            }
        }
    }
}
