package com.melnevel.blelib.bean;

public final class Firmware {
    private Firmware() {}
    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    /**
     * Protobuf enum {@code FIRMWARE_OPERATE_TYPE}
     */
    public enum FIRMWARE_OPERATE_TYPE
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 未定义
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_NONE = 0;</code>
         */
        enum_FIRMWARE_OPERATE_TYPE_NONE(0),
        /**
         * <pre>
         * 获取版本，手机发起请求
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_GET_VERSION = 1;</code>
         */
        enum_FIRMWARE_OPERATE_TYPE_GET_VERSION(1),
        /**
         * <pre>
         * 发送版本，码表返回
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_SEND_VERSION = 2;</code>
         */
        enum_FIRMWARE_OPERATE_TYPE_SEND_VERSION(2),
        /**
         * <pre>
         * MCU进度升级，手机发起请求，附带URL等
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE = 3;</code>
         */
        enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE(3),
        /**
         * <pre>
         * 进度返回，码表回传进度
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_PROGRESS = 4;</code>
         */
        enum_FIRMWARE_OPERATE_TYPE_PROGRESS(4),
        /**
         * <pre>
         * BLE进度升级，手机发起请求，附带URL等
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_BLE_UPDATE = 5;</code>
         */
        enum_FIRMWARE_OPERATE_TYPE_BLE_UPDATE(5),
        ;

        /**
         * <pre>
         * 未定义
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_NONE = 0;</code>
         */
        public static final int enum_FIRMWARE_OPERATE_TYPE_NONE_VALUE = 0;
        /**
         * <pre>
         * 获取版本，手机发起请求
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_GET_VERSION = 1;</code>
         */
        public static final int enum_FIRMWARE_OPERATE_TYPE_GET_VERSION_VALUE = 1;
        /**
         * <pre>
         * 发送版本，码表返回
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_SEND_VERSION = 2;</code>
         */
        public static final int enum_FIRMWARE_OPERATE_TYPE_SEND_VERSION_VALUE = 2;
        /**
         * <pre>
         * MCU进度升级，手机发起请求，附带URL等
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE = 3;</code>
         */
        public static final int enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE_VALUE = 3;
        /**
         * <pre>
         * 进度返回，码表回传进度
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_PROGRESS = 4;</code>
         */
        public static final int enum_FIRMWARE_OPERATE_TYPE_PROGRESS_VALUE = 4;
        /**
         * <pre>
         * BLE进度升级，手机发起请求，附带URL等
         * </pre>
         *
         * <code>enum_FIRMWARE_OPERATE_TYPE_BLE_UPDATE = 5;</code>
         */
        public static final int enum_FIRMWARE_OPERATE_TYPE_BLE_UPDATE_VALUE = 5;


        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static FIRMWARE_OPERATE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static FIRMWARE_OPERATE_TYPE forNumber(int value) {
            switch (value) {
                case 0: return enum_FIRMWARE_OPERATE_TYPE_NONE;
                case 1: return enum_FIRMWARE_OPERATE_TYPE_GET_VERSION;
                case 2: return enum_FIRMWARE_OPERATE_TYPE_SEND_VERSION;
                case 3: return enum_FIRMWARE_OPERATE_TYPE_MCU_UPDATE;
                case 4: return enum_FIRMWARE_OPERATE_TYPE_PROGRESS;
                case 5: return enum_FIRMWARE_OPERATE_TYPE_BLE_UPDATE;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<FIRMWARE_OPERATE_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                FIRMWARE_OPERATE_TYPE> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<FIRMWARE_OPERATE_TYPE>() {
                    public FIRMWARE_OPERATE_TYPE findValueByNumber(int number) {
                        return FIRMWARE_OPERATE_TYPE.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return FIRMWARE_OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class FIRMWARE_OPERATE_TYPEVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new FIRMWARE_OPERATE_TYPEVerifier();
            public boolean isInRange(int number) {
                return FIRMWARE_OPERATE_TYPE.forNumber(number) != null;
            }
        };

        private final int value;

        private FIRMWARE_OPERATE_TYPE(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:FIRMWARE_OPERATE_TYPE)
    }

    public interface firmware_msgOrBuilder extends
            // @@protoc_insertion_point(interface_extends:firmware_msg)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * mandatory
         * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
         * </pre>
         *
         * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
         * @return Whether the serviceType field is set.
         */
        boolean hasServiceType();
        /**
         * <pre>
         * mandatory
         * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
         * </pre>
         *
         * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
         * @return The serviceType.
         */
        Common.service_type_index getServiceType();

        /**
         * <pre>
         * mandatory, 1.Operation Type
         * </pre>
         *
         * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
         * @return Whether the firmwareOperateType field is set.
         */
        boolean hasFirmwareOperateType();
        /**
         * <pre>
         * mandatory, 1.Operation Type
         * </pre>
         *
         * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
         * @return The firmwareOperateType.
         */
        FIRMWARE_OPERATE_TYPE getFirmwareOperateType();

        /**
         * <pre>
         * optional firmware_data_message
         * </pre>
         *
         * <code>.firmware_data_message firmware_data_msg = 3;</code>
         * @return Whether the firmwareDataMsg field is set.
         */
        boolean hasFirmwareDataMsg();
        /**
         * <pre>
         * optional firmware_data_message
         * </pre>
         *
         * <code>.firmware_data_message firmware_data_msg = 3;</code>
         * @return The firmwareDataMsg.
         */
        firmware_data_message getFirmwareDataMsg();
    }
    /**
     * <pre>
     * ********************************Firmware Update service begins****************************************
     * </pre>
     * <pre>
     * Firmware update
     * 1.版本获取
     * 1.1手机发起，获取MCU/BLE固件版本
     * 1.2码表返回给手机版本信息
     * </pre>
     *
     * Protobuf type {@code firmware_msg}
     */
    public  static final class firmware_msg extends
            com.google.protobuf.GeneratedMessageLite<
                    firmware_msg, firmware_msg.Builder> implements
            // @@protoc_insertion_point(message_implements:firmware_msg)
            firmware_msgOrBuilder {
        private firmware_msg() {
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int serviceType_ = 4;
        /**
         * <pre>
         * mandatory
         * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
         * </pre>
         *
         * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
         * @return Whether the serviceType field is set.
         */
        @Override public boolean hasServiceType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * mandatory
         * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
         * </pre>
         *
         * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
         * @return The serviceType.
         */
        @Override public Common.service_type_index getServiceType() {
            Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_FIRMWARE : result;
        }
        /**
         * <pre>
         * mandatory
         * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
         * </pre>
         *
         * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
         */
        private void setServiceType(Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         * mandatory
         * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
         * </pre>
         *
         * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
         */
        private void clearServiceType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            serviceType_ = 4;
        }

        public static final int FIRMWARE_OPERATE_TYPE_FIELD_NUMBER = 2;
        private int firmwareOperateType_;
        /**
         * <pre>
         * mandatory, 1.Operation Type
         * </pre>
         *
         * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
         * @return Whether the firmwareOperateType field is set.
         */
        @Override public boolean hasFirmwareOperateType() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         * mandatory, 1.Operation Type
         * </pre>
         *
         * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
         * @return The firmwareOperateType.
         */
        @Override public FIRMWARE_OPERATE_TYPE getFirmwareOperateType() {
            FIRMWARE_OPERATE_TYPE result = FIRMWARE_OPERATE_TYPE.forNumber(firmwareOperateType_);
            return result == null ? FIRMWARE_OPERATE_TYPE.enum_FIRMWARE_OPERATE_TYPE_NONE : result;
        }
        /**
         * <pre>
         * mandatory, 1.Operation Type
         * </pre>
         *
         * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
         */
        private void setFirmwareOperateType(FIRMWARE_OPERATE_TYPE value) {
            firmwareOperateType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }
        /**
         * <pre>
         * mandatory, 1.Operation Type
         * </pre>
         *
         * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
         */
        private void clearFirmwareOperateType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            firmwareOperateType_ = 0;
        }

        public static final int FIRMWARE_DATA_MSG_FIELD_NUMBER = 3;
        private firmware_data_message firmwareDataMsg_;
        /**
         * <pre>
         * optional firmware_data_message
         * </pre>
         *
         * <code>.firmware_data_message firmware_data_msg = 3;</code>
         * @return Whether the firmwareDataMsg field is set.
         */
        @Override public boolean hasFirmwareDataMsg() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <pre>
         * optional firmware_data_message
         * </pre>
         *
         * <code>.firmware_data_message firmware_data_msg = 3;</code>
         * @return The firmwareDataMsg.
         */
        @Override public firmware_data_message getFirmwareDataMsg() {
            return firmwareDataMsg_ == null ? firmware_data_message.getDefaultInstance() : firmwareDataMsg_;
        }
        /**
         * <pre>
         * optional firmware_data_message
         * </pre>
         *
         * <code>.firmware_data_message firmware_data_msg = 3;</code>
         */
        private void setFirmwareDataMsg(firmware_data_message value) {
            value.getClass();
            firmwareDataMsg_ = value;
            bitField0_ |= 0x00000004;
        }
        /**
         * <pre>
         * optional firmware_data_message
         * </pre>
         *
         * <code>.firmware_data_message firmware_data_msg = 3;</code>
         */
        private void mergeFirmwareDataMsg(firmware_data_message value) {
            value.getClass();
            if (firmwareDataMsg_ != null &&
                    firmwareDataMsg_ != firmware_data_message.getDefaultInstance()) {
                firmwareDataMsg_ =
                        firmware_data_message.newBuilder(firmwareDataMsg_).mergeFrom(value).buildPartial();
            } else {
                firmwareDataMsg_ = value;
            }
            bitField0_ |= 0x00000004;
        }
        /**
         * <pre>
         * optional firmware_data_message
         * </pre>
         *
         * <code>.firmware_data_message firmware_data_msg = 3;</code>
         */
        private void clearFirmwareDataMsg() {  firmwareDataMsg_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static firmware_msg parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static firmware_msg parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static firmware_msg parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static firmware_msg parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static firmware_msg parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static firmware_msg parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static firmware_msg parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static firmware_msg parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static firmware_msg parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static firmware_msg parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static firmware_msg parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static firmware_msg parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(firmware_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * ********************************Firmware Update service begins****************************************
         * </pre>
         * <pre>
         * Firmware update
         * 1.版本获取
         * 1.1手机发起，获取MCU/BLE固件版本
         * 1.2码表返回给手机版本信息
         * </pre>
         *
         * Protobuf type {@code firmware_msg}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        firmware_msg, Builder> implements
                // @@protoc_insertion_point(builder_implements:firmware_msg)
                firmware_msgOrBuilder {
            // Construct using firmware_msg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * mandatory
             * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
             * </pre>
             *
             * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
             * @return Whether the serviceType field is set.
             */
            @Override public boolean hasServiceType() {
                return instance.hasServiceType();
            }
            /**
             * <pre>
             * mandatory
             * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
             * </pre>
             *
             * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
             * @return The serviceType.
             */
            @Override public Common.service_type_index getServiceType() {
                return instance.getServiceType();
            }
            /**
             * <pre>
             * mandatory
             * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
             * </pre>
             *
             * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
             */
            public Builder setServiceType(Common.service_type_index value) {
                copyOnWrite();
                instance.setServiceType(value);
                return this;
            }
            /**
             * <pre>
             * mandatory
             * 1.GPS/AP/BLE Firmware }firmware_data_message| fixed type, distinguish the types of operations
             * </pre>
             *
             * <code>.service_type_index service_type = 1[default = enum_SERVICE_TYPE_INDEX_FIRMWARE];</code>
             */
            public Builder clearServiceType() {
                copyOnWrite();
                instance.clearServiceType();
                return this;
            }

            /**
             * <pre>
             * mandatory, 1.Operation Type
             * </pre>
             *
             * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
             * @return Whether the firmwareOperateType field is set.
             */
            @Override public boolean hasFirmwareOperateType() {
                return instance.hasFirmwareOperateType();
            }
            /**
             * <pre>
             * mandatory, 1.Operation Type
             * </pre>
             *
             * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
             * @return The firmwareOperateType.
             */
            @Override public FIRMWARE_OPERATE_TYPE getFirmwareOperateType() {
                return instance.getFirmwareOperateType();
            }
            /**
             * <pre>
             * mandatory, 1.Operation Type
             * </pre>
             *
             * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
             */
            public Builder setFirmwareOperateType(FIRMWARE_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setFirmwareOperateType(value);
                return this;
            }
            /**
             * <pre>
             * mandatory, 1.Operation Type
             * </pre>
             *
             * <code>.FIRMWARE_OPERATE_TYPE firmware_operate_type = 2;</code>
             */
            public Builder clearFirmwareOperateType() {
                copyOnWrite();
                instance.clearFirmwareOperateType();
                return this;
            }

            /**
             * <pre>
             * optional firmware_data_message
             * </pre>
             *
             * <code>.firmware_data_message firmware_data_msg = 3;</code>
             * @return Whether the firmwareDataMsg field is set.
             */
            @Override public boolean hasFirmwareDataMsg() {
                return instance.hasFirmwareDataMsg();
            }
            /**
             * <pre>
             * optional firmware_data_message
             * </pre>
             *
             * <code>.firmware_data_message firmware_data_msg = 3;</code>
             * @return The firmwareDataMsg.
             */
            @Override public firmware_data_message getFirmwareDataMsg() {
                return instance.getFirmwareDataMsg();
            }
            /**
             * <pre>
             * optional firmware_data_message
             * </pre>
             *
             * <code>.firmware_data_message firmware_data_msg = 3;</code>
             */
            public Builder setFirmwareDataMsg(firmware_data_message value) {
                copyOnWrite();
                instance.setFirmwareDataMsg(value);
                return this;
            }
            /**
             * <pre>
             * optional firmware_data_message
             * </pre>
             *
             * <code>.firmware_data_message firmware_data_msg = 3;</code>
             */
            public Builder setFirmwareDataMsg(
                    firmware_data_message.Builder builderForValue) {
                copyOnWrite();
                instance.setFirmwareDataMsg(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * optional firmware_data_message
             * </pre>
             *
             * <code>.firmware_data_message firmware_data_msg = 3;</code>
             */
            public Builder mergeFirmwareDataMsg(firmware_data_message value) {
                copyOnWrite();
                instance.mergeFirmwareDataMsg(value);
                return this;
            }
            /**
             * <pre>
             * optional firmware_data_message
             * </pre>
             *
             * <code>.firmware_data_message firmware_data_msg = 3;</code>
             */
            public Builder clearFirmwareDataMsg() {
                copyOnWrite();
                instance.clearFirmwareDataMsg();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:firmware_msg)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new firmware_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "serviceType_",
                            Common.service_type_index.internalGetVerifier(),
                            "firmwareOperateType_",
                            FIRMWARE_OPERATE_TYPE.internalGetVerifier(),
                            "firmwareDataMsg_",
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0002\u0001\u150c" +
                                    "\u0000\u0002\u150c\u0001\u0003\u1009\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<firmware_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (firmware_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<firmware_msg>(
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


        // @@protoc_insertion_point(class_scope:firmware_msg)
        private static final firmware_msg DEFAULT_INSTANCE;
        static {
            firmware_msg defaultInstance = new firmware_msg();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    firmware_msg.class, defaultInstance);
        }

        public static firmware_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<firmware_msg> PARSER;

        public static com.google.protobuf.Parser<firmware_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface firmware_data_messageOrBuilder extends
            // @@protoc_insertion_point(interface_extends:firmware_data_message)
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
         * </pre>
         *
         * <code>uint32 mcu_firmware_ver = 1;</code>
         * @return Whether the mcuFirmwareVer field is set.
         */
        boolean hasMcuFirmwareVer();
        /**
         * <pre>
         * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
         * </pre>
         *
         * <code>uint32 mcu_firmware_ver = 1;</code>
         * @return The mcuFirmwareVer.
         */
        int getMcuFirmwareVer();

        /**
         * <pre>
         * Spport（BLE）固件版本号
         * </pre>
         *
         * <code>uint32 ble_firmware_ver = 2;</code>
         * @return Whether the bleFirmwareVer field is set.
         */
        boolean hasBleFirmwareVer();
        /**
         * <pre>
         * Spport（BLE）固件版本号
         * </pre>
         *
         * <code>uint32 ble_firmware_ver = 2;</code>
         * @return The bleFirmwareVer.
         */
        int getBleFirmwareVer();

        /**
         * <pre>
         * 固件大小
         * </pre>
         *
         * <code>uint32 firmware_size = 3;</code>
         * @return Whether the firmwareSize field is set.
         */
        boolean hasFirmwareSize();
        /**
         * <pre>
         * 固件大小
         * </pre>
         *
         * <code>uint32 firmware_size = 3;</code>
         * @return The firmwareSize.
         */
        int getFirmwareSize();

        /**
         * <pre>
         * 升级服务器URL
         * </pre>
         *
         * <code>string url = 4;</code>
         * @return Whether the url field is set.
         */
        boolean hasUrl();
        /**
         * <pre>
         * 升级服务器URL
         * </pre>
         *
         * <code>string url = 4;</code>
         * @return The url.
         */
        String getUrl();
        /**
         * <pre>
         * 升级服务器URL
         * </pre>
         *
         * <code>string url = 4;</code>
         * @return The bytes for url.
         */
        com.google.protobuf.ByteString
        getUrlBytes();

        /**
         * <pre>
         * 升级进度
         * </pre>
         *
         * <code>uint32 process = 5;</code>
         * @return Whether the process field is set.
         */
        boolean hasProcess();
        /**
         * <pre>
         * 升级进度
         * </pre>
         *
         * <code>uint32 process = 5;</code>
         * @return The process.
         */
        int getProcess();

        /**
         * <pre>
         * BLE Boot固件版本号
         * </pre>
         *
         * <code>uint32 ble_boot_firmware_ver = 6;</code>
         * @return Whether the bleBootFirmwareVer field is set.
         */
        boolean hasBleBootFirmwareVer();
        /**
         * <pre>
         * BLE Boot固件版本号
         * </pre>
         *
         * <code>uint32 ble_boot_firmware_ver = 6;</code>
         * @return The bleBootFirmwareVer.
         */
        int getBleBootFirmwareVer();
    }
    /**
     * Protobuf type {@code firmware_data_message}
     */
    public static final class firmware_data_message extends
            com.google.protobuf.GeneratedMessageLite<
                    firmware_data_message, firmware_data_message.Builder> implements
            // @@protoc_insertion_point(message_implements:firmware_data_message)
            firmware_data_messageOrBuilder {
        private firmware_data_message() {
            url_ = "";
        }
        private int bitField0_;
        public static final int MCU_FIRMWARE_VER_FIELD_NUMBER = 1;
        private int mcuFirmwareVer_;
        /**
         * <pre>
         * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
         * </pre>
         *
         * <code>uint32 mcu_firmware_ver = 1;</code>
         * @return Whether the mcuFirmwareVer field is set.
         */
        @Override public boolean hasMcuFirmwareVer() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
         * </pre>
         *
         * <code>uint32 mcu_firmware_ver = 1;</code>
         * @return The mcuFirmwareVer.
         */
        @Override public int getMcuFirmwareVer() {
            return mcuFirmwareVer_;
        }
        /**
         * <pre>
         * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
         * </pre>
         *
         * <code>uint32 mcu_firmware_ver = 1;</code>
         */
        private void setMcuFirmwareVer(int value) {
            bitField0_ |= 0x00000001;
            mcuFirmwareVer_ = value;
        }
        /**
         * <pre>
         * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
         * </pre>
         *
         * <code>uint32 mcu_firmware_ver = 1;</code>
         */
        private void clearMcuFirmwareVer() {
            bitField0_ = (bitField0_ & ~0x00000001);
            mcuFirmwareVer_ = 0;
        }

        public static final int BLE_FIRMWARE_VER_FIELD_NUMBER = 2;
        private int bleFirmwareVer_;
        /**
         * <pre>
         * Spport（BLE）固件版本号
         * </pre>
         *
         * <code>uint32 ble_firmware_ver = 2;</code>
         * @return Whether the bleFirmwareVer field is set.
         */
        @Override public boolean hasBleFirmwareVer() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         * Spport（BLE）固件版本号
         * </pre>
         *
         * <code>uint32 ble_firmware_ver = 2;</code>
         * @return The bleFirmwareVer.
         */
        @Override public int getBleFirmwareVer() {
            return bleFirmwareVer_;
        }
        /**
         * <pre>
         * Spport（BLE）固件版本号
         * </pre>
         *
         * <code>uint32 ble_firmware_ver = 2;</code>
         */
        private void setBleFirmwareVer(int value) {
            bitField0_ |= 0x00000002;
            bleFirmwareVer_ = value;
        }
        /**
         * <pre>
         * Spport（BLE）固件版本号
         * </pre>
         *
         * <code>uint32 ble_firmware_ver = 2;</code>
         */
        private void clearBleFirmwareVer() {
            bitField0_ = (bitField0_ & ~0x00000002);
            bleFirmwareVer_ = 0;
        }

        public static final int FIRMWARE_SIZE_FIELD_NUMBER = 3;
        private int firmwareSize_;
        /**
         * <pre>
         * 固件大小
         * </pre>
         *
         * <code>uint32 firmware_size = 3;</code>
         * @return Whether the firmwareSize field is set.
         */
        @Override public boolean hasFirmwareSize() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <pre>
         * 固件大小
         * </pre>
         *
         * <code>uint32 firmware_size = 3;</code>
         * @return The firmwareSize.
         */
        @Override public int getFirmwareSize() {
            return firmwareSize_;
        }
        /**
         * <pre>
         * 固件大小
         * </pre>
         *
         * <code>uint32 firmware_size = 3;</code>
         */
        private void setFirmwareSize(int value) {
            bitField0_ |= 0x00000004;
            firmwareSize_ = value;
        }
        /**
         * <pre>
         * 固件大小
         * </pre>
         *
         * <code>uint32 firmware_size = 3;</code>
         */
        private void clearFirmwareSize() {
            bitField0_ = (bitField0_ & ~0x00000004);
            firmwareSize_ = 0;
        }

        public static final int URL_FIELD_NUMBER = 4;
        private String url_;
        /**
         * <pre>
         * 升级服务器URL
         * </pre>
         *
         * <code>string url = 4;</code>
         * @return Whether the url field is set.
         */
        @Override public boolean hasUrl() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <pre>
         * 升级服务器URL
         * </pre>
         *
         * <code>string url = 4;</code>
         * @return The url.
         */
        @Override public String getUrl() {
            return url_;
        }
        /**
         * <pre>
         * 升级服务器URL
         * </pre>
         *
         * <code>string url = 4;</code>
         * @return The bytes for url.
         */
        @Override public com.google.protobuf.ByteString
        getUrlBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(url_);
        }
        /**
         * <pre>
         * 升级服务器URL
         * </pre>
         *
         * <code>string url = 4;</code>
         * @param value The url to set.
         */
        private void setUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            url_ = value;
        }
        /**
         * <pre>
         * 升级服务器URL
         * </pre>
         *
         * <code>string url = 4;</code>
         */
        private void clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000008);
            url_ = getDefaultInstance().getUrl();
        }
        /**
         * <pre>
         * 升级服务器URL
         * </pre>
         *
         * <code>string url = 4;</code>
         * @param value The bytes for url to set.
         */
        private void setUrlBytes(
                com.google.protobuf.ByteString value) {
            url_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        public static final int PROCESS_FIELD_NUMBER = 5;
        private int process_;
        /**
         * <pre>
         * 升级进度
         * </pre>
         *
         * <code>uint32 process = 5;</code>
         * @return Whether the process field is set.
         */
        @Override public boolean hasProcess() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <pre>
         * 升级进度
         * </pre>
         *
         * <code>uint32 process = 5;</code>
         * @return The process.
         */
        @Override public int getProcess() {
            return process_;
        }
        /**
         * <pre>
         * 升级进度
         * </pre>
         *
         * <code>uint32 process = 5;</code>
         */
        private void setProcess(int value) {
            bitField0_ |= 0x00000010;
            process_ = value;
        }
        /**
         * <pre>
         * 升级进度
         * </pre>
         *
         * <code>uint32 process = 5;</code>
         */
        private void clearProcess() {
            bitField0_ = (bitField0_ & ~0x00000010);
            process_ = 0;
        }

        public static final int BLE_BOOT_FIRMWARE_VER_FIELD_NUMBER = 6;
        private int bleBootFirmwareVer_;
        /**
         * <pre>
         * BLE Boot固件版本号
         * </pre>
         *
         * <code>uint32 ble_boot_firmware_ver = 6;</code>
         * @return Whether the bleBootFirmwareVer field is set.
         */
        @Override public boolean hasBleBootFirmwareVer() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * <pre>
         * BLE Boot固件版本号
         * </pre>
         *
         * <code>uint32 ble_boot_firmware_ver = 6;</code>
         * @return The bleBootFirmwareVer.
         */
        @Override public int getBleBootFirmwareVer() {
            return bleBootFirmwareVer_;
        }
        /**
         * <pre>
         * BLE Boot固件版本号
         * </pre>
         *
         * <code>uint32 ble_boot_firmware_ver = 6;</code>
         */
        private void setBleBootFirmwareVer(int value) {
            bitField0_ |= 0x00000020;
            bleBootFirmwareVer_ = value;
        }
        /**
         * <pre>
         * BLE Boot固件版本号
         * </pre>
         *
         * <code>uint32 ble_boot_firmware_ver = 6;</code>
         */
        private void clearBleBootFirmwareVer() {
            bitField0_ = (bitField0_ & ~0x00000020);
            bleBootFirmwareVer_ = 0;
        }

        public static firmware_data_message parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static firmware_data_message parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static firmware_data_message parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static firmware_data_message parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static firmware_data_message parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static firmware_data_message parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static firmware_data_message parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static firmware_data_message parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static firmware_data_message parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static firmware_data_message parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static firmware_data_message parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static firmware_data_message parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(firmware_data_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code firmware_data_message}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        firmware_data_message, Builder> implements
                // @@protoc_insertion_point(builder_implements:firmware_data_message)
                firmware_data_messageOrBuilder {
            // Construct using firmware_data_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
             * </pre>
             *
             * <code>uint32 mcu_firmware_ver = 1;</code>
             * @return Whether the mcuFirmwareVer field is set.
             */
            @Override public boolean hasMcuFirmwareVer() {
                return instance.hasMcuFirmwareVer();
            }
            /**
             * <pre>
             * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
             * </pre>
             *
             * <code>uint32 mcu_firmware_ver = 1;</code>
             * @return The mcuFirmwareVer.
             */
            @Override public int getMcuFirmwareVer() {
                return instance.getMcuFirmwareVer();
            }
            /**
             * <pre>
             * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
             * </pre>
             *
             * <code>uint32 mcu_firmware_ver = 1;</code>
             */
            public Builder setMcuFirmwareVer(int value) {
                copyOnWrite();
                instance.setMcuFirmwareVer(value);
                return this;
            }
            /**
             * <pre>
             * 固件版本等，GPS表示固件版本号，SP表示SPORT版本号
             * </pre>
             *
             * <code>uint32 mcu_firmware_ver = 1;</code>
             */
            public Builder clearMcuFirmwareVer() {
                copyOnWrite();
                instance.clearMcuFirmwareVer();
                return this;
            }

            /**
             * <pre>
             * Spport（BLE）固件版本号
             * </pre>
             *
             * <code>uint32 ble_firmware_ver = 2;</code>
             * @return Whether the bleFirmwareVer field is set.
             */
            @Override public boolean hasBleFirmwareVer() {
                return instance.hasBleFirmwareVer();
            }
            /**
             * <pre>
             * Spport（BLE）固件版本号
             * </pre>
             *
             * <code>uint32 ble_firmware_ver = 2;</code>
             * @return The bleFirmwareVer.
             */
            @Override public int getBleFirmwareVer() {
                return instance.getBleFirmwareVer();
            }
            /**
             * <pre>
             * Spport（BLE）固件版本号
             * </pre>
             *
             * <code>uint32 ble_firmware_ver = 2;</code>
             */
            public Builder setBleFirmwareVer(int value) {
                copyOnWrite();
                instance.setBleFirmwareVer(value);
                return this;
            }
            /**
             * <pre>
             * Spport（BLE）固件版本号
             * </pre>
             *
             * <code>uint32 ble_firmware_ver = 2;</code>
             */
            public Builder clearBleFirmwareVer() {
                copyOnWrite();
                instance.clearBleFirmwareVer();
                return this;
            }

            /**
             * <pre>
             * 固件大小
             * </pre>
             *
             * <code>uint32 firmware_size = 3;</code>
             * @return Whether the firmwareSize field is set.
             */
            @Override public boolean hasFirmwareSize() {
                return instance.hasFirmwareSize();
            }
            /**
             * <pre>
             * 固件大小
             * </pre>
             *
             * <code>uint32 firmware_size = 3;</code>
             * @return The firmwareSize.
             */
            @Override public int getFirmwareSize() {
                return instance.getFirmwareSize();
            }
            /**
             * <pre>
             * 固件大小
             * </pre>
             *
             * <code>uint32 firmware_size = 3;</code>
             */
            public Builder setFirmwareSize(int value) {
                copyOnWrite();
                instance.setFirmwareSize(value);
                return this;
            }
            /**
             * <pre>
             * 固件大小
             * </pre>
             *
             * <code>uint32 firmware_size = 3;</code>
             */
            public Builder clearFirmwareSize() {
                copyOnWrite();
                instance.clearFirmwareSize();
                return this;
            }

            /**
             * <pre>
             * 升级服务器URL
             * </pre>
             *
             * <code>string url = 4;</code>
             * @return Whether the url field is set.
             */
            @Override public boolean hasUrl() {
                return instance.hasUrl();
            }
            /**
             * <pre>
             * 升级服务器URL
             * </pre>
             *
             * <code>string url = 4;</code>
             * @return The url.
             */
            @Override public String getUrl() {
                return instance.getUrl();
            }
            /**
             * <pre>
             * 升级服务器URL
             * </pre>
             *
             * <code>string url = 4;</code>
             * @return The bytes for url.
             */
            @Override public com.google.protobuf.ByteString
            getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * <pre>
             * 升级服务器URL
             * </pre>
             *
             * <code>string url = 4;</code>
             * @param value The url to set.
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            /**
             * <pre>
             * 升级服务器URL
             * </pre>
             *
             * <code>string url = 4;</code>
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }
            /**
             * <pre>
             * 升级服务器URL
             * </pre>
             *
             * <code>string url = 4;</code>
             * @param value The bytes for url to set.
             */
            public Builder setUrlBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }

            /**
             * <pre>
             * 升级进度
             * </pre>
             *
             * <code>uint32 process = 5;</code>
             * @return Whether the process field is set.
             */
            @Override public boolean hasProcess() {
                return instance.hasProcess();
            }
            /**
             * <pre>
             * 升级进度
             * </pre>
             *
             * <code>uint32 process = 5;</code>
             * @return The process.
             */
            @Override public int getProcess() {
                return instance.getProcess();
            }
            /**
             * <pre>
             * 升级进度
             * </pre>
             *
             * <code>uint32 process = 5;</code>
             */
            public Builder setProcess(int value) {
                copyOnWrite();
                instance.setProcess(value);
                return this;
            }
            /**
             * <pre>
             * 升级进度
             * </pre>
             *
             * <code>uint32 process = 5;</code>
             */
            public Builder clearProcess() {
                copyOnWrite();
                instance.clearProcess();
                return this;
            }

            /**
             * <pre>
             * BLE Boot固件版本号
             * </pre>
             *
             * <code>uint32 ble_boot_firmware_ver = 6;</code>
             * @return Whether the bleBootFirmwareVer field is set.
             */
            @Override public boolean hasBleBootFirmwareVer() {
                return instance.hasBleBootFirmwareVer();
            }
            /**
             * <pre>
             * BLE Boot固件版本号
             * </pre>
             *
             * <code>uint32 ble_boot_firmware_ver = 6;</code>
             * @return The bleBootFirmwareVer.
             */
            @Override public int getBleBootFirmwareVer() {
                return instance.getBleBootFirmwareVer();
            }
            /**
             * <pre>
             * BLE Boot固件版本号
             * </pre>
             *
             * <code>uint32 ble_boot_firmware_ver = 6;</code>
             */
            public Builder setBleBootFirmwareVer(int value) {
                copyOnWrite();
                instance.setBleBootFirmwareVer(value);
                return this;
            }
            /**
             * <pre>
             * BLE Boot固件版本号
             * </pre>
             *
             * <code>uint32 ble_boot_firmware_ver = 6;</code>
             */
            public Builder clearBleBootFirmwareVer() {
                copyOnWrite();
                instance.clearBleBootFirmwareVer();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:firmware_data_message)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new firmware_data_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "mcuFirmwareVer_",
                            "bleFirmwareVer_",
                            "firmwareSize_",
                            "url_",
                            "process_",
                            "bleBootFirmwareVer_",
                    };
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u100b" +
                                    "\u0000\u0002\u100b\u0001\u0003\u100b\u0002\u0004\u1008\u0003\u0005\u100b" +
                                    "\u0004\u0006\u100b\u0005";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<firmware_data_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (firmware_data_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<firmware_data_message>(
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


        // @@protoc_insertion_point(class_scope:firmware_data_message)
        private static final firmware_data_message DEFAULT_INSTANCE;
        static {
            firmware_data_message defaultInstance = new firmware_data_message();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    firmware_data_message.class, defaultInstance);
        }

        public static firmware_data_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<firmware_data_message> PARSER;

        public static com.google.protobuf.Parser<firmware_data_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    // @@protoc_insertion_point(outer_class_scope)
}
