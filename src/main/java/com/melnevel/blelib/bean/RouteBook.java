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

public final class RouteBook {
    private RouteBook() {}
    public enum ROUTE_BOOK_SUB_OP_TYPE
            implements Internal.EnumLite {
        enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE(0),
        enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET(1),
        enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET(2),
        enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE(17),
        enum_ROUTE_BOOK_SET_SUB_OP_TYPE_RENAME(18),
        ;

        public static final int enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE_VALUE = 0;
        public static final int enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET_VALUE = 1;
        public static final int enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET_VALUE = 2;
        public static final int enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE_VALUE = 17;
        public static final int enum_ROUTE_BOOK_SET_SUB_OP_TYPE_RENAME_VALUE = 18;


        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ROUTE_BOOK_SUB_OP_TYPE valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ROUTE_BOOK_SUB_OP_TYPE forNumber(int value) {
            switch (value) {
                case 0: return enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE;
                case 1: return enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_NUM_GET;
                case 2: return enum_ROUTE_BOOK_GET_SUB_OP_TYPE_LIST_GET;
                case 17: return enum_ROUTE_BOOK_SET_SUB_OP_TYPE_USE;
                case 18: return enum_ROUTE_BOOK_SET_SUB_OP_TYPE_RENAME;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ROUTE_BOOK_SUB_OP_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                ROUTE_BOOK_SUB_OP_TYPE> internalValueMap =
                new Internal.EnumLiteMap<ROUTE_BOOK_SUB_OP_TYPE>() {
                    public ROUTE_BOOK_SUB_OP_TYPE findValueByNumber(int number) {
                        return ROUTE_BOOK_SUB_OP_TYPE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return ROUTE_BOOK_SUB_OP_TYPEVerifier.INSTANCE;
        }

        private static final class ROUTE_BOOK_SUB_OP_TYPEVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ROUTE_BOOK_SUB_OP_TYPEVerifier();

            @Override
            public boolean isInRange(int number) {
                return ROUTE_BOOK_SUB_OP_TYPE.forNumber(number) != null;
            }
        };

        private final int value;

        ROUTE_BOOK_SUB_OP_TYPE(int value) {
            this.value = value;
        }
    }


    public enum ROUTE_BOOK_FILE_STATUS
            implements Internal.EnumLite {
        /**
         * <pre>
         *无效
         * </pre>
         */
        enum_ROUTE_BOOK_FILE_INVALID_STATUS(0),
        /**
         * <pre>
         *使用中
         * </pre>
         */
        enum_ROUTE_BOOK_FILE_USED_STATUS(1),
        /**
         * <pre>
         *未使用
         * </pre>
         */
        enum_ROUTE_BOOK_FILE_UNUSED_STATUS(2),
        ;

        /**
         * <pre>
         *无效
         * </pre>
         */
        public static final int enum_ROUTE_BOOK_FILE_INVALID_STATUS_VALUE = 0;
        /**
         * <pre>
         *使用中
         * </pre>
         */
        public static final int enum_ROUTE_BOOK_FILE_USED_STATUS_VALUE = 1;
        /**
         * <pre>
         *未使用
         * </pre>
         */
        public static final int enum_ROUTE_BOOK_FILE_UNUSED_STATUS_VALUE = 2;


        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ROUTE_BOOK_FILE_STATUS valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ROUTE_BOOK_FILE_STATUS forNumber(int value) {
            switch (value) {
                case 0: return enum_ROUTE_BOOK_FILE_INVALID_STATUS;
                case 1: return enum_ROUTE_BOOK_FILE_USED_STATUS;
                case 2: return enum_ROUTE_BOOK_FILE_UNUSED_STATUS;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<ROUTE_BOOK_FILE_STATUS>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                ROUTE_BOOK_FILE_STATUS> internalValueMap =
                new Internal.EnumLiteMap<ROUTE_BOOK_FILE_STATUS>() {
                    public ROUTE_BOOK_FILE_STATUS findValueByNumber(int number) {
                        return ROUTE_BOOK_FILE_STATUS.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
        internalGetVerifier() {
            return ROUTE_BOOK_FILE_STATUSVerifier.INSTANCE;
        }

        private static final class ROUTE_BOOK_FILE_STATUSVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new ROUTE_BOOK_FILE_STATUSVerifier();

            @Override
            public boolean isInRange(int number) {
                return ROUTE_BOOK_FILE_STATUS.forNumber(number) != null;
            }
        };

        private final int value;

        ROUTE_BOOK_FILE_STATUS(int value) {
            this.value = value;
        }
    }


    public interface route_book_infor_messageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return Whether the id field is set.
         */
        boolean hasId();
        /**
         * @return The id.
         */
        int getId();

        /**
         * @return Whether the name field is set.
         */
        boolean hasName();
        /**
         * @return The name.
         */
        String getName();
        /**
         * @return The bytes for name.
         */
        ByteString
        getNameBytes();

        /**
         * @return Whether the status field is set.
         */
        boolean hasStatus();
        /**
         * @return The status.
         */
        ROUTE_BOOK_FILE_STATUS getStatus();
    }
    /**
     * <pre>
     *路书信息结构体；
     * </pre>
     */
    public  static final class route_book_infor_message extends
            GeneratedMessageLite<
                    route_book_infor_message, route_book_infor_message.Builder> implements
            route_book_infor_messageOrBuilder {
        private route_book_infor_message() {
            name_ = "";
        }
        private int bitField0_;
        public static final int ID_FIELD_NUMBER = 1;
        private int id_;
        /**
         * @return Whether the id field is set.
         */
        @Override
        public boolean hasId() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * @return The id.
         */
        @Override
        public int getId() {
            return id_;
        }
        /**
         * @param value The id to set.
         */
        private void setId(int value) {
            bitField0_ |= 0x00000001;
            id_ = value;
        }
        private void clearId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            id_ = 0;
        }

        public static final int NAME_FIELD_NUMBER = 3;
        private String name_;
        /**
         * @return Whether the name field is set.
         */
        @Override
        public boolean hasName() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * @return The name.
         */
        @Override
        public String getName() {
            return name_;
        }
        /**
         * @return The bytes for name.
         */
        @Override
        public ByteString
        getNameBytes() {
            return ByteString.copyFromUtf8(name_);
        }
        /**
         * @param value The name to set.
         */
        private void setName(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            name_ = value;
        }
        private void clearName() {
            bitField0_ = (bitField0_ & ~0x00000002);
            name_ = getDefaultInstance().getName();
        }
        /**
         * @param value The bytes for name to set.
         */
        private void setNameBytes(
                ByteString value) {
            name_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int STATUS_FIELD_NUMBER = 7;
        private int status_;
        /**
         * @return Whether the status field is set.
         */
        @Override
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * @return The status.
         */
        @Override
        public ROUTE_BOOK_FILE_STATUS getStatus() {
            ROUTE_BOOK_FILE_STATUS result = ROUTE_BOOK_FILE_STATUS.forNumber(status_);
            return result == null ? ROUTE_BOOK_FILE_STATUS.enum_ROUTE_BOOK_FILE_INVALID_STATUS : result;
        }
        /**
         * @param value The status to set.
         */
        private void setStatus(ROUTE_BOOK_FILE_STATUS value) {
            status_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }
        private void clearStatus() {
            bitField0_ = (bitField0_ & ~0x00000004);
            status_ = 0;
        }

        public static route_book_infor_message parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static route_book_infor_message parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_infor_message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static route_book_infor_message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_infor_message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static route_book_infor_message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_infor_message parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static route_book_infor_message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static route_book_infor_message parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static route_book_infor_message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static route_book_infor_message parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static route_book_infor_message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(route_book_infor_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *路书信息结构体；
         * </pre>
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        route_book_infor_message, Builder> implements
                route_book_infor_messageOrBuilder {
            // Construct using com.melnevel.blelib.bean.RouteBook.route_book_infor_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return Whether the id field is set.
             */
            @Override
            public boolean hasId() {
                return instance.hasId();
            }
            /**
             * @return The id.
             */
            @Override
            public int getId() {
                return instance.getId();
            }
            /**
             * @param value The id to set.
             * @return This builder for chaining.
             */
            public Builder setId(int value) {
                copyOnWrite();
                instance.setId(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearId() {
                copyOnWrite();
                instance.clearId();
                return this;
            }

            /**
             * @return Whether the name field is set.
             */
            @Override
            public boolean hasName() {
                return instance.hasName();
            }
            /**
             * @return The name.
             */
            @Override
            public String getName() {
                return instance.getName();
            }
            /**
             * @return The bytes for name.
             */
            @Override
            public ByteString
            getNameBytes() {
                return instance.getNameBytes();
            }
            /**
             * @param value The name to set.
             * @return This builder for chaining.
             */
            public Builder setName(
                    String value) {
                copyOnWrite();
                instance.setName(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearName() {
                copyOnWrite();
                instance.clearName();
                return this;
            }
            /**
             * @param value The bytes for name to set.
             * @return This builder for chaining.
             */
            public Builder setNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setNameBytes(value);
                return this;
            }

            /**
             * @return Whether the status field is set.
             */
            @Override
            public boolean hasStatus() {
                return instance.hasStatus();
            }
            /**
             * @return The status.
             */
            @Override
            public ROUTE_BOOK_FILE_STATUS getStatus() {
                return instance.getStatus();
            }
            /**
             * @param value The status to set.
             * @return This builder for chaining.
             */
            public Builder setStatus(ROUTE_BOOK_FILE_STATUS value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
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
                    return new route_book_infor_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "id_",
                            "name_",
                            "status_",
                            ROUTE_BOOK_FILE_STATUS.internalGetVerifier(),
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0007\u0003\u0000\u0000\u0000\u0001\u100b\u0000" +
                                    "\u0003\u1008\u0001\u0007\u100c\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<route_book_infor_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (route_book_infor_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<route_book_infor_message>(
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


        private static final route_book_infor_message DEFAULT_INSTANCE;
        static {
            route_book_infor_message defaultInstance = new route_book_infor_message();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    route_book_infor_message.class, defaultInstance);
        }

        public static route_book_infor_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<route_book_infor_message> PARSER;

        public static Parser<route_book_infor_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface route_book_data_msgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return Whether the serviceType field is set.
         */
        boolean hasServiceType();
        /**
         * @return The serviceType.
         */
        Common.service_type_index getServiceType();

        /**
         * @return Whether the operateType field is set.
         */
        boolean hasOperateType();
        /**
         * @return The operateType.
         */
        Common.SERVICE_OPERATE_TYPE getOperateType();

        /**
         * @return Whether the subOperateType field is set.
         */
        boolean hasSubOperateType();
        /**
         * @return The subOperateType.
         */
        ROUTE_BOOK_SUB_OP_TYPE getSubOperateType();

        List<route_book_infor_message>
        getRouteBookInforMsgList();
        route_book_infor_message getRouteBookInforMsg(int index);
        int getRouteBookInforMsgCount();

        /**
         * @return Whether the routeBookListGetMsg field is set.
         */
        boolean hasRouteBookListGetMsg();
        /**
         * @return The routeBookListGetMsg.
         */
        Common.file_list_get_message getRouteBookListGetMsg();
    }
    public  static final class route_book_data_msg extends
            GeneratedMessageLite<
                    route_book_data_msg, route_book_data_msg.Builder> implements
            route_book_data_msgOrBuilder {
        private route_book_data_msg() {
            serviceType_ = 23;
            routeBookInforMsg_ = emptyProtobufList();
        }
        private int bitField0_;
        // 2 means the initialization check has not been run yet
        private byte memoizedIsInitialized = 2;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int serviceType_;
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
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_ROUTE_BOOK : result;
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
            serviceType_ = 23;
        }

        public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
        private int operateType_;
        /**
         * @return Whether the operateType field is set.
         */
        @Override
        public boolean hasOperateType() {
            return ((bitField0_ & 0x00000002) != 0);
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
            bitField0_ |= 0x00000002;
        }
        private void clearOperateType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            operateType_ = 0;
        }

        public static final int SUB_OPERATE_TYPE_FIELD_NUMBER = 3;
        private int subOperateType_;
        /**
         * @return Whether the subOperateType field is set.
         */
        @Override
        public boolean hasSubOperateType() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * @return The subOperateType.
         */
        @Override
        public ROUTE_BOOK_SUB_OP_TYPE getSubOperateType() {
            ROUTE_BOOK_SUB_OP_TYPE result = ROUTE_BOOK_SUB_OP_TYPE.forNumber(subOperateType_);
            return result == null ? ROUTE_BOOK_SUB_OP_TYPE.enum_ROUTE_BOOK_GET_SUB_OP_TYPE_NONE : result;
        }
        /**
         * @param value The subOperateType to set.
         */
        private void setSubOperateType(ROUTE_BOOK_SUB_OP_TYPE value) {
            subOperateType_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }
        private void clearSubOperateType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            subOperateType_ = 0;
        }

        public static final int ROUTE_BOOK_INFOR_MSG_FIELD_NUMBER = 4;
        private Internal.ProtobufList<route_book_infor_message> routeBookInforMsg_;
        @Override
        public List<route_book_infor_message> getRouteBookInforMsgList() {
            return routeBookInforMsg_;
        }
        public List<? extends route_book_infor_messageOrBuilder>
        getRouteBookInforMsgOrBuilderList() {
            return routeBookInforMsg_;
        }
        @Override
        public int getRouteBookInforMsgCount() {
            return routeBookInforMsg_.size();
        }
        @Override
        public route_book_infor_message getRouteBookInforMsg(int index) {
            return routeBookInforMsg_.get(index);
        }
        public route_book_infor_messageOrBuilder getRouteBookInforMsgOrBuilder(
                int index) {
            return routeBookInforMsg_.get(index);
        }
        private void ensureRouteBookInforMsgIsMutable() {
            Internal.ProtobufList<route_book_infor_message> tmp = routeBookInforMsg_;
            if (!tmp.isModifiable()) {
                routeBookInforMsg_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setRouteBookInforMsg(
                int index, route_book_infor_message value) {
            value.getClass();
            ensureRouteBookInforMsgIsMutable();
            routeBookInforMsg_.set(index, value);
        }
        private void addRouteBookInforMsg(route_book_infor_message value) {
            value.getClass();
            ensureRouteBookInforMsgIsMutable();
            routeBookInforMsg_.add(value);
        }
        private void addRouteBookInforMsg(
                int index, route_book_infor_message value) {
            value.getClass();
            ensureRouteBookInforMsgIsMutable();
            routeBookInforMsg_.add(index, value);
        }
        private void addAllRouteBookInforMsg(
                Iterable<? extends route_book_infor_message> values) {
            ensureRouteBookInforMsgIsMutable();
            AbstractMessageLite.addAll(
                    values, routeBookInforMsg_);
        }
        private void clearRouteBookInforMsg() {
            routeBookInforMsg_ = emptyProtobufList();
        }
        private void removeRouteBookInforMsg(int index) {
            ensureRouteBookInforMsgIsMutable();
            routeBookInforMsg_.remove(index);
        }

        public static final int ROUTE_BOOK_LIST_GET_MSG_FIELD_NUMBER = 10;
        private Common.file_list_get_message routeBookListGetMsg_;
        /**
         * @return Whether the routeBookListGetMsg field is set.
         */
        @Override
        public boolean hasRouteBookListGetMsg() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * @return The routeBookListGetMsg.
         */
        @Override
        public Common.file_list_get_message getRouteBookListGetMsg() {
            return routeBookListGetMsg_ == null ? Common.file_list_get_message.getDefaultInstance() : routeBookListGetMsg_;
        }
        private void setRouteBookListGetMsg(Common.file_list_get_message value) {
            value.getClass();
            routeBookListGetMsg_ = value;
            bitField0_ |= 0x00000008;
        }
        private void mergeRouteBookListGetMsg(Common.file_list_get_message value) {
            value.getClass();
            if (routeBookListGetMsg_ != null &&
                    routeBookListGetMsg_ != Common.file_list_get_message.getDefaultInstance()) {
                routeBookListGetMsg_ =
                        Common.file_list_get_message.newBuilder(routeBookListGetMsg_).mergeFrom(value).buildPartial();
            } else {
                routeBookListGetMsg_ = value;
            }
            bitField0_ |= 0x00000008;
        }
        private void clearRouteBookListGetMsg() {  routeBookListGetMsg_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public static route_book_data_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static route_book_data_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_data_msg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static route_book_data_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_data_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data);
        }
        public static route_book_data_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static route_book_data_msg parseFrom(InputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static route_book_data_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static route_book_data_msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static route_book_data_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static route_book_data_msg parseFrom(
                CodedInputStream input)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input);
        }
        public static route_book_data_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(route_book_data_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        route_book_data_msg, Builder> implements
                route_book_data_msgOrBuilder {
            // Construct using com.melnevel.blelib.bean.RouteBook.route_book_data_msg.newBuilder()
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
             * @return Whether the subOperateType field is set.
             */
            @Override
            public boolean hasSubOperateType() {
                return instance.hasSubOperateType();
            }
            /**
             * @return The subOperateType.
             */
            @Override
            public ROUTE_BOOK_SUB_OP_TYPE getSubOperateType() {
                return instance.getSubOperateType();
            }
            /**
             * @param value The subOperateType to set.
             * @return This builder for chaining.
             */
            public Builder setSubOperateType(ROUTE_BOOK_SUB_OP_TYPE value) {
                copyOnWrite();
                instance.setSubOperateType(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearSubOperateType() {
                copyOnWrite();
                instance.clearSubOperateType();
                return this;
            }

            @Override
            public List<route_book_infor_message> getRouteBookInforMsgList() {
                return Collections.unmodifiableList(
                        ((route_book_data_msg) instance).getRouteBookInforMsgList());
            }
            @Override
            public int getRouteBookInforMsgCount() {
                return instance.getRouteBookInforMsgCount();
            }
            @Override
            public route_book_infor_message getRouteBookInforMsg(int index) {
                return instance.getRouteBookInforMsg(index);
            }
            public Builder setRouteBookInforMsg(
                    int index, route_book_infor_message value) {
                copyOnWrite();
                instance.setRouteBookInforMsg(index, value);
                return this;
            }
            public Builder setRouteBookInforMsg(
                    int index, route_book_infor_message.Builder builderForValue) {
                copyOnWrite();
                instance.setRouteBookInforMsg(index, builderForValue.build());
                return this;
            }
            public Builder addRouteBookInforMsg(route_book_infor_message value) {
                copyOnWrite();
                instance.addRouteBookInforMsg(value);
                return this;
            }
            public Builder addRouteBookInforMsg(
                    int index, route_book_infor_message value) {
                copyOnWrite();
                instance.addRouteBookInforMsg(index, value);
                return this;
            }
            public Builder addRouteBookInforMsg(
                    route_book_infor_message.Builder builderForValue) {
                copyOnWrite();
                instance.addRouteBookInforMsg(builderForValue.build());
                return this;
            }
            public Builder addRouteBookInforMsg(
                    int index, route_book_infor_message.Builder builderForValue) {
                copyOnWrite();
                instance.addRouteBookInforMsg(index, builderForValue.build());
                return this;
            }
            public Builder addAllRouteBookInforMsg(
                    Iterable<? extends route_book_infor_message> values) {
                copyOnWrite();
                instance.addAllRouteBookInforMsg(values);
                return this;
            }
            public Builder clearRouteBookInforMsg() {
                copyOnWrite();
                instance.clearRouteBookInforMsg();
                return this;
            }
            public Builder removeRouteBookInforMsg(int index) {
                copyOnWrite();
                instance.removeRouteBookInforMsg(index);
                return this;
            }

            /**
             * @return Whether the routeBookListGetMsg field is set.
             */
            @Override
            public boolean hasRouteBookListGetMsg() {
                return instance.hasRouteBookListGetMsg();
            }
            /**
             * @return The routeBookListGetMsg.
             */
            @Override
            public Common.file_list_get_message getRouteBookListGetMsg() {
                return instance.getRouteBookListGetMsg();
            }
            public Builder setRouteBookListGetMsg(Common.file_list_get_message value) {
                copyOnWrite();
                instance.setRouteBookListGetMsg(value);
                return this;
            }
            public Builder setRouteBookListGetMsg(
                    Common.file_list_get_message.Builder builderForValue) {
                copyOnWrite();
                instance.setRouteBookListGetMsg(builderForValue.build());
                return this;
            }
            public Builder mergeRouteBookListGetMsg(Common.file_list_get_message value) {
                copyOnWrite();
                instance.mergeRouteBookListGetMsg(value);
                return this;
            }
            public Builder clearRouteBookListGetMsg() {
                copyOnWrite();
                instance.clearRouteBookListGetMsg();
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
                    return new route_book_data_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "serviceType_",
                            Common.service_type_index.internalGetVerifier(),
                            "operateType_",
                            Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
                            "subOperateType_",
                            ROUTE_BOOK_SUB_OP_TYPE.internalGetVerifier(),
                            "routeBookInforMsg_",
                            route_book_infor_message.class,
                            "routeBookListGetMsg_",
                    };
                    String info =
                            "\u0001\u0005\u0000\u0001\u0001\n\u0005\u0000\u0001\u0003\u0001\u150c\u0000\u0002" +
                                    "\u150c\u0001\u0003\u150c\u0002\u0004\u001b\n\u1009\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<route_book_data_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (route_book_data_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<route_book_data_msg>(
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


        private static final route_book_data_msg DEFAULT_INSTANCE;
        static {
            route_book_data_msg defaultInstance = new route_book_data_msg();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    route_book_data_msg.class, defaultInstance);
        }

        public static route_book_data_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<route_book_data_msg> PARSER;

        public static Parser<route_book_data_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
