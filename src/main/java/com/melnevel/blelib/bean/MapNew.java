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

public final class MapNew {
    private MapNew() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public enum map_op_type
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>MAP_OP_INVALID = 0;</code>
         */
        MAP_OP_INVALID(0),
        /**
         * <code>MAP_OP_LIST_NUM_GET = 1;</code>
         */
        MAP_OP_LIST_NUM_GET(1),
        /**
         * <code>MAP_OP_LIST_GET = 2;</code>
         */
        MAP_OP_LIST_GET(2),
        /**
         * <code>MAP_OP_DOWNLOAD = 3;</code>
         */
        MAP_OP_DOWNLOAD(3),
        /**
         * <code>MAP_OP_UPDATE = 4;</code>
         */
        MAP_OP_UPDATE(4),
        /**
         * <code>MAP_OP_DELETE = 5;</code>
         */
        MAP_OP_DELETE(5),
        /**
         * <code>MAP_OP_SET = 6;</code>
         */
        MAP_OP_SET(6),
        ;

        /**
         * <code>MAP_OP_INVALID = 0;</code>
         */
        public static final int MAP_OP_INVALID_VALUE = 0;
        /**
         * <code>MAP_OP_LIST_NUM_GET = 1;</code>
         */
        public static final int MAP_OP_LIST_NUM_GET_VALUE = 1;
        /**
         * <code>MAP_OP_LIST_GET = 2;</code>
         */
        public static final int MAP_OP_LIST_GET_VALUE = 2;
        /**
         * <code>MAP_OP_DOWNLOAD = 3;</code>
         */
        public static final int MAP_OP_DOWNLOAD_VALUE = 3;
        /**
         * <code>MAP_OP_UPDATE = 4;</code>
         */
        public static final int MAP_OP_UPDATE_VALUE = 4;
        /**
         * <code>MAP_OP_DELETE = 5;</code>
         */
        public static final int MAP_OP_DELETE_VALUE = 5;
        /**
         * <code>MAP_OP_SET = 6;</code>
         */
        public static final int MAP_OP_SET_VALUE = 6;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static map_op_type valueOf(int value) {
            return forNumber(value);
        }

        public static map_op_type forNumber(int value) {
            switch (value) {
                case 0: return MAP_OP_INVALID;
                case 1: return MAP_OP_LIST_NUM_GET;
                case 2: return MAP_OP_LIST_GET;
                case 3: return MAP_OP_DOWNLOAD;
                case 4: return MAP_OP_UPDATE;
                case 5: return MAP_OP_DELETE;
                case 6: return MAP_OP_SET;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<map_op_type>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                map_op_type> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<map_op_type>() {
                    @Override
                    public map_op_type findValueByNumber(int number) {
                        return map_op_type.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return map_op_typeVerifier.INSTANCE;
        }

        private static final class map_op_typeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new map_op_typeVerifier();
            @Override
            public boolean isInRange(int number) {
                return map_op_type.forNumber(number) != null;
            }
        };

        private final int value;

        private map_op_type(int value) {
            this.value = value;
        }
    }

    public enum map_op_state
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>MAP_OP_STATE_INVALID = 0;</code>
         */
        MAP_OP_STATE_INVALID(0),
        /**
         * <code>MAP_OP_STATE_START = 1;</code>
         */
        MAP_OP_STATE_START(1),
        /**
         * <code>MAP_OP_STATE_END = 2;</code>
         */
        MAP_OP_STATE_END(2),
        ;

        /**
         * <code>MAP_OP_STATE_INVALID = 0;</code>
         */
        public static final int MAP_OP_STATE_INVALID_VALUE = 0;
        /**
         * <code>MAP_OP_STATE_START = 1;</code>
         */
        public static final int MAP_OP_STATE_START_VALUE = 1;
        /**
         * <code>MAP_OP_STATE_END = 2;</code>
         */
        public static final int MAP_OP_STATE_END_VALUE = 2;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static map_op_state valueOf(int value) {
            return forNumber(value);
        }

        public static map_op_state forNumber(int value) {
            switch (value) {
                case 0: return MAP_OP_STATE_INVALID;
                case 1: return MAP_OP_STATE_START;
                case 2: return MAP_OP_STATE_END;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<map_op_state>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                map_op_state> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<map_op_state>() {
                    @Override
                    public map_op_state findValueByNumber(int number) {
                        return map_op_state.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return map_op_stateVerifier.INSTANCE;
        }

        private static final class map_op_stateVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new map_op_stateVerifier();
            @Override
            public boolean isInRange(int number) {
                return map_op_state.forNumber(number) != null;
            }
        };

        private final int value;

        private map_op_state(int value) {
            this.value = value;
        }
    }

    public interface map_list_messageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>optional string map_country_name = 1;</code>
         * @return Whether the mapCountryName field is set.
         */
        boolean hasMapCountryName();
        /**
         * <code>optional string map_country_name = 1;</code>
         * @return The mapCountryName.
         */
        String getMapCountryName();
        /**
         * <code>optional string map_country_name = 1;</code>
         * @return The bytes for mapCountryName.
         */
        ByteString
        getMapCountryNameBytes();

        /**
         * <code>optional uint32 map_id = 2;</code>
         * @return Whether the mapId field is set.
         */
        boolean hasMapId();
        /**
         * <code>optional uint32 map_id = 2;</code>
         * @return The mapId.
         */
        int getMapId();

        /**
         * <code>optional string map_coordinates = 3;</code>
         * @return Whether the mapCoordinates field is set.
         */
        boolean hasMapCoordinates();
        /**
         * <code>optional string map_coordinates = 3;</code>
         * @return The mapCoordinates.
         */
        String getMapCoordinates();
        /**
         * <code>optional string map_coordinates = 3;</code>
         * @return The bytes for mapCoordinates.
         */
        ByteString
        getMapCoordinatesBytes();
    }
    /**
     * Protobuf type {@code map_list_message}
     */
    public static final class map_list_message extends
            GeneratedMessageLite<
                    map_list_message, map_list_message.Builder> implements
            map_list_messageOrBuilder {
        private map_list_message() {
            mapCountryName_ = "";
            mapCoordinates_ = "";
        }
        private int bitField0_;
        public static final int MAP_COUNTRY_NAME_FIELD_NUMBER = 1;
        private String mapCountryName_;
        /**
         * <code>optional string map_country_name = 1;</code>
         * @return Whether the mapCountryName field is set.
         */
        @Override
        public boolean hasMapCountryName() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>optional string map_country_name = 1;</code>
         * @return The mapCountryName.
         */
        @Override
        public String getMapCountryName() {
            return mapCountryName_;
        }
        /**
         * <code>optional string map_country_name = 1;</code>
         * @return The bytes for mapCountryName.
         */
        @Override
        public ByteString
        getMapCountryNameBytes() {
            return ByteString.copyFromUtf8(mapCountryName_);
        }
        /**
         * <code>optional string map_country_name = 1;</code>
         * @param value The mapCountryName to set.
         */
        private void setMapCountryName(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            mapCountryName_ = value;
        }
        /**
         * <code>optional string map_country_name = 1;</code>
         */
        private void clearMapCountryName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            mapCountryName_ = getDefaultInstance().getMapCountryName();
        }
        /**
         * <code>optional string map_country_name = 1;</code>
         * @param value The bytes for mapCountryName to set.
         */
        private void setMapCountryNameBytes(
                ByteString value) {
            mapCountryName_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int MAP_ID_FIELD_NUMBER = 2;
        private int mapId_;
        /**
         * <code>optional uint32 map_id = 2;</code>
         * @return Whether the mapId field is set.
         */
        @Override
        public boolean hasMapId() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>optional uint32 map_id = 2;</code>
         * @return The mapId.
         */
        @Override
        public int getMapId() {
            return mapId_;
        }
        /**
         * <code>optional uint32 map_id = 2;</code>
         * @param value The mapId to set.
         */
        private void setMapId(int value) {
            bitField0_ |= 0x00000002;
            mapId_ = value;
        }
        /**
         * <code>optional uint32 map_id = 2;</code>
         */
        private void clearMapId() {
            bitField0_ = (bitField0_ & ~0x00000002);
            mapId_ = 0;
        }

        public static final int MAP_COORDINATES_FIELD_NUMBER = 3;
        private String mapCoordinates_;
        /**
         * <code>optional string map_coordinates = 3;</code>
         * @return Whether the mapCoordinates field is set.
         */
        @Override
        public boolean hasMapCoordinates() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional string map_coordinates = 3;</code>
         * @return The mapCoordinates.
         */
        @Override
        public String getMapCoordinates() {
            return mapCoordinates_;
        }
        /**
         * <code>optional string map_coordinates = 3;</code>
         * @return The bytes for mapCoordinates.
         */
        @Override
        public ByteString
        getMapCoordinatesBytes() {
            return ByteString.copyFromUtf8(mapCoordinates_);
        }
        /**
         * <code>optional string map_coordinates = 3;</code>
         * @param value The mapCoordinates to set.
         */
        private void setMapCoordinates(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000004;
            mapCoordinates_ = value;
        }
        /**
         * <code>optional string map_coordinates = 3;</code>
         */
        private void clearMapCoordinates() {
            bitField0_ = (bitField0_ & ~0x00000004);
            mapCoordinates_ = getDefaultInstance().getMapCoordinates();
        }
        /**
         * <code>optional string map_coordinates = 3;</code>
         * @param value The bytes for mapCoordinates to set.
         */
        private void setMapCoordinatesBytes(
                ByteString value) {
            mapCoordinates_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static map_list_message parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static map_list_message parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static map_list_message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static map_list_message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static map_list_message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static map_list_message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static map_list_message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static map_list_message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static map_list_message parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static map_list_message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static map_list_message parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static map_list_message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(map_list_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code map_list_message}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        map_list_message, Builder> implements
                map_list_messageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>optional string map_country_name = 1;</code>
             * @return Whether the mapCountryName field is set.
             */
            @Override
            public boolean hasMapCountryName() {
                return instance.hasMapCountryName();
            }
            /**
             * <code>optional string map_country_name = 1;</code>
             * @return The mapCountryName.
             */
            @Override
            public String getMapCountryName() {
                return instance.getMapCountryName();
            }
            /**
             * <code>optional string map_country_name = 1;</code>
             * @return The bytes for mapCountryName.
             */
            @Override
            public ByteString
            getMapCountryNameBytes() {
                return instance.getMapCountryNameBytes();
            }
            /**
             * <code>optional string map_country_name = 1;</code>
             * @param value The mapCountryName to set.
             * @return This builder for chaining.
             */
            public Builder setMapCountryName(
                    String value) {
                copyOnWrite();
                instance.setMapCountryName(value);
                return this;
            }
            /**
             * <code>optional string map_country_name = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearMapCountryName() {
                copyOnWrite();
                instance.clearMapCountryName();
                return this;
            }
            /**
             * <code>optional string map_country_name = 1;</code>
             * @param value The bytes for mapCountryName to set.
             * @return This builder for chaining.
             */
            public Builder setMapCountryNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMapCountryNameBytes(value);
                return this;
            }

            /**
             * <code>optional uint32 map_id = 2;</code>
             * @return Whether the mapId field is set.
             */
            @Override
            public boolean hasMapId() {
                return instance.hasMapId();
            }
            /**
             * <code>optional uint32 map_id = 2;</code>
             * @return The mapId.
             */
            @Override
            public int getMapId() {
                return instance.getMapId();
            }
            /**
             * <code>optional uint32 map_id = 2;</code>
             * @param value The mapId to set.
             * @return This builder for chaining.
             */
            public Builder setMapId(int value) {
                copyOnWrite();
                instance.setMapId(value);
                return this;
            }
            /**
             * <code>optional uint32 map_id = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearMapId() {
                copyOnWrite();
                instance.clearMapId();
                return this;
            }

            /**
             * <code>optional string map_coordinates = 3;</code>
             * @return Whether the mapCoordinates field is set.
             */
            @Override
            public boolean hasMapCoordinates() {
                return instance.hasMapCoordinates();
            }
            /**
             * <code>optional string map_coordinates = 3;</code>
             * @return The mapCoordinates.
             */
            @Override
            public String getMapCoordinates() {
                return instance.getMapCoordinates();
            }
            /**
             * <code>optional string map_coordinates = 3;</code>
             * @return The bytes for mapCoordinates.
             */
            @Override
            public ByteString
            getMapCoordinatesBytes() {
                return instance.getMapCoordinatesBytes();
            }
            /**
             * <code>optional string map_coordinates = 3;</code>
             * @param value The mapCoordinates to set.
             * @return This builder for chaining.
             */
            public Builder setMapCoordinates(
                    String value) {
                copyOnWrite();
                instance.setMapCoordinates(value);
                return this;
            }
            /**
             * <code>optional string map_coordinates = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearMapCoordinates() {
                copyOnWrite();
                instance.clearMapCoordinates();
                return this;
            }
            /**
             * <code>optional string map_coordinates = 3;</code>
             * @param value The bytes for mapCoordinates to set.
             * @return This builder for chaining.
             */
            public Builder setMapCoordinatesBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setMapCoordinatesBytes(value);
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
                    return new map_list_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "mapCountryName_",
                            "mapId_",
                            "mapCoordinates_",
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1008\u0000" +
                                    "\u0002\u100b\u0001\u0003\u1008\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<map_list_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (map_list_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<map_list_message>(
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


        private static final map_list_message DEFAULT_INSTANCE;
        static {
            map_list_message defaultInstance = new map_list_message();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    map_list_message.class, defaultInstance);
        }

        public static map_list_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<map_list_message> PARSER;

        public static Parser<map_list_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface map_new_msgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
         * @return Whether the serviceType field is set.
         */
        boolean hasServiceType();
        /**
         * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
         * @return The serviceType.
         */
        Common.service_type_index getServiceType();

        /**
         * <code>required .map_op_type map_op_type = 2;</code>
         * @return Whether the mapOpType field is set.
         */
        boolean hasMapOpType();
        /**
         * <code>required .map_op_type map_op_type = 2;</code>
         * @return The mapOpType.
         */
        map_op_type getMapOpType();

        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        List<map_list_message>
        getMapListMsgList();
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        map_list_message getMapListMsg(int index);
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        int getMapListMsgCount();

        /**
         * <code>optional .map_op_state map_op_sta = 4;</code>
         * @return Whether the mapOpSta field is set.
         */
        boolean hasMapOpSta();
        /**
         * <code>optional .map_op_state map_op_sta = 4;</code>
         * @return The mapOpSta.
         */
        map_op_state getMapOpSta();

        /**
         * <pre>
         * 获取地图列表
         * </pre>
         *
         * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
         * @return Whether the mapListGetMsg field is set.
         */
        boolean hasMapListGetMsg();
        /**
         * <pre>
         * 获取地图列表
         * </pre>
         *
         * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
         * @return The mapListGetMsg.
         */
        Common.file_list_get_message getMapListGetMsg();
    }
    /**
     * Protobuf type {@code map_new_msg}
     */
    public static final class map_new_msg extends
            GeneratedMessageLite<
                    map_new_msg, map_new_msg.Builder> implements
            map_new_msgOrBuilder {
        private map_new_msg() {
            serviceType_ = 22;
            mapListMsg_ = emptyProtobufList();
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int serviceType_;
        /**
         * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
         * @return Whether the serviceType field is set.
         */
        @Override
        public boolean hasServiceType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
         * @return The serviceType.
         */
        @Override
        public Common.service_type_index getServiceType() {
            Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_MAP_NEW : result;
        }
        /**
         * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
         * @param value The serviceType to set.
         */
        private void setServiceType(Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }
        /**
         * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
         */
        private void clearServiceType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            serviceType_ = 22;
        }

        public static final int MAP_OP_TYPE_FIELD_NUMBER = 2;
        private int mapOpType_;
        /**
         * <code>required .map_op_type map_op_type = 2;</code>
         * @return Whether the mapOpType field is set.
         */
        @Override
        public boolean hasMapOpType() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <code>required .map_op_type map_op_type = 2;</code>
         * @return The mapOpType.
         */
        @Override
        public map_op_type getMapOpType() {
            map_op_type result = map_op_type.forNumber(mapOpType_);
            return result == null ? map_op_type.MAP_OP_INVALID : result;
        }
        /**
         * <code>required .map_op_type map_op_type = 2;</code>
         * @param value The mapOpType to set.
         */
        private void setMapOpType(map_op_type value) {
            mapOpType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }
        /**
         * <code>required .map_op_type map_op_type = 2;</code>
         */
        private void clearMapOpType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            mapOpType_ = 0;
        }

        public static final int MAP_LIST_MSG_FIELD_NUMBER = 3;
        private Internal.ProtobufList<map_list_message> mapListMsg_;
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        @Override
        public List<map_list_message> getMapListMsgList() {
            return mapListMsg_;
        }
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        public List<? extends map_list_messageOrBuilder>
        getMapListMsgOrBuilderList() {
            return mapListMsg_;
        }
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        @Override
        public int getMapListMsgCount() {
            return mapListMsg_.size();
        }
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        @Override
        public map_list_message getMapListMsg(int index) {
            return mapListMsg_.get(index);
        }
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        public map_list_messageOrBuilder getMapListMsgOrBuilder(
                int index) {
            return mapListMsg_.get(index);
        }
        private void ensureMapListMsgIsMutable() {
            Internal.ProtobufList<map_list_message> tmp = mapListMsg_;
            if (!tmp.isModifiable()) {
                mapListMsg_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        private void setMapListMsg(
                int index, map_list_message value) {
            value.getClass();
            ensureMapListMsgIsMutable();
            mapListMsg_.set(index, value);
        }
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        private void addMapListMsg(map_list_message value) {
            value.getClass();
            ensureMapListMsgIsMutable();
            mapListMsg_.add(value);
        }
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        private void addMapListMsg(
                int index, map_list_message value) {
            value.getClass();
            ensureMapListMsgIsMutable();
            mapListMsg_.add(index, value);
        }
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        private void addAllMapListMsg(
                Iterable<? extends map_list_message> values) {
            ensureMapListMsgIsMutable();
            AbstractMessageLite.addAll(
                    values, mapListMsg_);
        }
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        private void clearMapListMsg() {
            mapListMsg_ = emptyProtobufList();
        }
        /**
         * <code>repeated .map_list_message map_list_msg = 3;</code>
         */
        private void removeMapListMsg(int index) {
            ensureMapListMsgIsMutable();
            mapListMsg_.remove(index);
        }

        public static final int MAP_OP_STA_FIELD_NUMBER = 4;
        private int mapOpSta_;
        /**
         * <code>optional .map_op_state map_op_sta = 4;</code>
         * @return Whether the mapOpSta field is set.
         */
        @Override
        public boolean hasMapOpSta() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <code>optional .map_op_state map_op_sta = 4;</code>
         * @return The mapOpSta.
         */
        @Override
        public map_op_state getMapOpSta() {
            map_op_state result = map_op_state.forNumber(mapOpSta_);
            return result == null ? map_op_state.MAP_OP_STATE_INVALID : result;
        }
        /**
         * <code>optional .map_op_state map_op_sta = 4;</code>
         * @param value The mapOpSta to set.
         */
        private void setMapOpSta(map_op_state value) {
            mapOpSta_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }
        /**
         * <code>optional .map_op_state map_op_sta = 4;</code>
         */
        private void clearMapOpSta() {
            bitField0_ = (bitField0_ & ~0x00000004);
            mapOpSta_ = 0;
        }

        public static final int MAP_LIST_GET_MSG_FIELD_NUMBER = 5;
        private Common.file_list_get_message mapListGetMsg_;
        /**
         * <pre>
         * 获取地图列表
         * </pre>
         *
         * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
         */
        @Override
        public boolean hasMapListGetMsg() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <pre>
         * 获取地图列表
         * </pre>
         *
         * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
         */
        @Override
        public Common.file_list_get_message getMapListGetMsg() {
            return mapListGetMsg_ == null ? Common.file_list_get_message.getDefaultInstance() : mapListGetMsg_;
        }
        /**
         * <pre>
         * 获取地图列表
         * </pre>
         *
         * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
         */
        private void setMapListGetMsg(Common.file_list_get_message value) {
            value.getClass();
            mapListGetMsg_ = value;
            bitField0_ |= 0x00000008;
        }
        /**
         * <pre>
         * 获取地图列表
         * </pre>
         *
         * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
         */
        @SuppressWarnings("ReferenceEquality")
        private void mergeMapListGetMsg(Common.file_list_get_message value) {
            value.getClass();
            if (mapListGetMsg_ != null &&
                    mapListGetMsg_ != Common.file_list_get_message.getDefaultInstance()) {
                mapListGetMsg_ =
                        Common.file_list_get_message.newBuilder(mapListGetMsg_).mergeFrom(value).buildPartial();
            } else {
                mapListGetMsg_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        /**
         * <pre>
         * 获取地图列表
         * </pre>
         *
         * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
         */
        private void clearMapListGetMsg() {  mapListGetMsg_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public static map_new_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static map_new_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static map_new_msg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static map_new_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static map_new_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static map_new_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static map_new_msg parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static map_new_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static map_new_msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static map_new_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static map_new_msg parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static map_new_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(map_new_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code map_new_msg}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        map_new_msg, Builder> implements
                map_new_msgOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
             * @return Whether the serviceType field is set.
             */
            @Override
            public boolean hasServiceType() {
                return instance.hasServiceType();
            }
            /**
             * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
             * @return The serviceType.
             */
            @Override
            public Common.service_type_index getServiceType() {
                return instance.getServiceType();
            }
            /**
             * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
             * @param value The serviceType to set.
             * @return This builder for chaining.
             */
            public Builder setServiceType(Common.service_type_index value) {
                copyOnWrite();
                instance.setServiceType(value);
                return this;
            }
            /**
             * <code>required .service_type_index service_type = 1 [default = enum_SERVICE_TYPE_INDEX_MAP_NEW];</code>
             * @return This builder for chaining.
             */
            public Builder clearServiceType() {
                copyOnWrite();
                instance.clearServiceType();
                return this;
            }

            /**
             * <code>required .map_op_type map_op_type = 2;</code>
             * @return Whether the mapOpType field is set.
             */
            @Override
            public boolean hasMapOpType() {
                return instance.hasMapOpType();
            }
            /**
             * <code>required .map_op_type map_op_type = 2;</code>
             * @return The mapOpType.
             */
            @Override
            public map_op_type getMapOpType() {
                return instance.getMapOpType();
            }
            /**
             * <code>required .map_op_type map_op_type = 2;</code>
             * @param value The mapOpType to set.
             * @return This builder for chaining.
             */
            public Builder setMapOpType(map_op_type value) {
                copyOnWrite();
                instance.setMapOpType(value);
                return this;
            }
            /**
             * <code>required .map_op_type map_op_type = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearMapOpType() {
                copyOnWrite();
                instance.clearMapOpType();
                return this;
            }

            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            @Override
            public List<map_list_message> getMapListMsgList() {
                return Collections.unmodifiableList(
                        instance.getMapListMsgList());
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            @Override
            public int getMapListMsgCount() {
                return instance.getMapListMsgCount();
            }/**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            @Override
            public map_list_message getMapListMsg(int index) {
                return instance.getMapListMsg(index);
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            public Builder setMapListMsg(
                    int index, map_list_message value) {
                copyOnWrite();
                instance.setMapListMsg(index, value);
                return this;
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            public Builder setMapListMsg(
                    int index, map_list_message.Builder builderForValue) {
                copyOnWrite();
                instance.setMapListMsg(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            public Builder addMapListMsg(map_list_message value) {
                copyOnWrite();
                instance.addMapListMsg(value);
                return this;
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            public Builder addMapListMsg(
                    int index, map_list_message value) {
                copyOnWrite();
                instance.addMapListMsg(index, value);
                return this;
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            public Builder addMapListMsg(
                    map_list_message.Builder builderForValue) {
                copyOnWrite();
                instance.addMapListMsg(builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            public Builder addMapListMsg(
                    int index, map_list_message.Builder builderForValue) {
                copyOnWrite();
                instance.addMapListMsg(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            public Builder addAllMapListMsg(
                    Iterable<? extends map_list_message> values) {
                copyOnWrite();
                instance.addAllMapListMsg(values);
                return this;
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            public Builder clearMapListMsg() {
                copyOnWrite();
                instance.clearMapListMsg();
                return this;
            }
            /**
             * <code>repeated .map_list_message map_list_msg = 3;</code>
             */
            public Builder removeMapListMsg(int index) {
                copyOnWrite();
                instance.removeMapListMsg(index);
                return this;
            }

            /**
             * <code>optional .map_op_state map_op_sta = 4;</code>
             * @return Whether the mapOpSta field is set.
             */
            @Override
            public boolean hasMapOpSta() {
                return instance.hasMapOpSta();
            }
            /**
             * <code>optional .map_op_state map_op_sta = 4;</code>
             * @return The mapOpSta.
             */
            @Override
            public map_op_state getMapOpSta() {
                return instance.getMapOpSta();
            }
            /**
             * <code>optional .map_op_state map_op_sta = 4;</code>
             * @param value The mapOpSta to set.
             * @return This builder for chaining.
             */
            public Builder setMapOpSta(map_op_state value) {
                copyOnWrite();
                instance.setMapOpSta(value);
                return this;
            }
            /**
             * <code>optional .map_op_state map_op_sta = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearMapOpSta() {
                copyOnWrite();
                instance.clearMapOpSta();
                return this;
            }

            /**
             * <pre>
             * 获取地图列表
             * </pre>
             *
             * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
             */
            @Override
            public boolean hasMapListGetMsg() {
                return instance.hasMapListGetMsg();
            }
            /**
             * <pre>
             * 获取地图列表
             * </pre>
             *
             * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
             */
            @Override
            public Common.file_list_get_message getMapListGetMsg() {
                return instance.getMapListGetMsg();
            }
            /**
             * <pre>
             * 获取地图列表
             * </pre>
             *
             * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
             */
            public Builder setMapListGetMsg(Common.file_list_get_message value) {
                copyOnWrite();
                instance.setMapListGetMsg(value);
                return this;
            }
            /**
             * <pre>
             * 获取地图列表
             * </pre>
             *
             * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
             */
            public Builder setMapListGetMsg(
                    Common.file_list_get_message.Builder builderForValue) {
                copyOnWrite();
                instance.setMapListGetMsg(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 获取地图列表
             * </pre>
             *
             * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
             */
            public Builder mergeMapListGetMsg(Common.file_list_get_message value) {
                copyOnWrite();
                instance.mergeMapListGetMsg(value);
                return this;
            }
            /**
             * <pre>
             * 获取地图列表
             * </pre>
             *
             * <code>optional .file_list_get_message map_list_get_msg = 5;</code>
             */
            public Builder clearMapListGetMsg() {
                copyOnWrite();
                instance.clearMapListGetMsg();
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
                    return new map_new_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "serviceType_",
                            Common.service_type_index.internalGetVerifier(),
                            "mapOpType_",
                            map_op_type.internalGetVerifier(),
                            "mapListMsg_",
                            map_list_message.class,
                            "mapOpSta_",
                            map_op_state.internalGetVerifier(),
                            "mapListGetMsg_",
                    };
                    String info =
                            "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0001\u0002\u0001\u150c\u0000" +
                                    "\u0002\u150c\u0001\u0003\u001b\u0004\u100c\u0002\u0005\u1009\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<map_new_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (map_new_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<map_new_msg>(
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


        private static final map_new_msg DEFAULT_INSTANCE;
        static {
            map_new_msg defaultInstance = new map_new_msg();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    map_new_msg.class, defaultInstance);
        }

        public static map_new_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<map_new_msg> PARSER;

        public static Parser<map_new_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
