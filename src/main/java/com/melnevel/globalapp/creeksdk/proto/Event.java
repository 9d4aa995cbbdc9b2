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

public final class Event {
    /**
     *
     **
     * 设备上报事件
     *
     *
     * Protobuf type {@code protocol_event_report}
     */
    public static final class protocol_event_report extends
            GeneratedMessageLite<protocol_event_report, protocol_event_report.Builder> implements
            // @@protoc_insertion_point(message_implements:protocol_event_report)
            protocol_event_reportOrBuilder {
        public protocol_event_report() {
            eventId_ = "";
            eventSubId_ = "";
            eventTime_ = "";
            eventMessage_ = "";
        }

        public static final int EVENT_ID_FIELD_NUMBER = 1;
        public String eventId_;
        /**
         *
         **
         *事件id
         *
         *
         * <code>string event_id = 1;</code>
         *
         * @return The eventId.
         */
        @Override
        public String getEventId() {
            return eventId_;
        }
        /**
         *
         **
         *事件id
         *
         *
         * <code>string event_id = 1;</code>
         *
         * @return The bytes for eventId.
         */
        @Override
        public ByteString getEventIdBytes() {
            return ByteString.copyFromUtf8(eventId_);
        }
        /**
         *
         **
         *事件id
         *
         *
         * <code>string event_id = 1;</code>
         *
         * @param value The eventId to set.
         */
        public void setEventId(
                String value) {
            value.getClass();
            eventId_ = value;
        }
        /**
         *
         **
         *事件id
         *
         *
         * <code>string event_id = 1;</code>
         */
        public void clearEventId() {
            eventId_ = getDefaultInstance().getEventId();
        }
        /**
         *
         **
         *事件id
         *
         *
         * <code>string event_id = 1;</code>
         *
         * @param value The bytes for eventId to set.
         */
        public void setEventIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            eventId_ = value.toStringUtf8();
        }

        public static final int EVENT_SUB_ID_FIELD_NUMBER = 2;
        public String eventSubId_;
        /**
         *
         **
         *事件子id
         *
         *
         * <code>string event_sub_id = 2;</code>
         *
         * @return The eventSubId.
         */
        @Override
        public String getEventSubId() {
            return eventSubId_;
        }
        /**
         *
         **
         *事件子id
         *
         *
         * <code>string event_sub_id = 2;</code>
         *
         * @return The bytes for eventSubId.
         */
        @Override
        public ByteString getEventSubIdBytes() {
            return ByteString.copyFromUtf8(eventSubId_);
        }
        /**
         *
         **
         *事件子id
         *
         *
         * <code>string event_sub_id = 2;</code>
         *
         * @param value The eventSubId to set.
         */
        public void setEventSubId(
                String value) {
            value.getClass();
            eventSubId_ = value;
        }
        /**
         *
         **
         *事件子id
         *
         *
         * <code>string event_sub_id = 2;</code>
         */
        public void clearEventSubId() {
            eventSubId_ = getDefaultInstance().getEventSubId();
        }
        /**
         *
         **
         *事件子id
         *
         *
         * <code>string event_sub_id = 2;</code>
         *
         * @param value The bytes for eventSubId to set.
         */
        public void setEventSubIdBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            eventSubId_ = value.toStringUtf8();
        }

        public static final int EVENT_TIME_FIELD_NUMBER = 3;
        public String eventTime_;
        /**
         *
         **
         *事件时间
         *
         *
         * <code>string event_time = 3;</code>
         *
         * @return The eventTime.
         */
        @Override
        public String getEventTime() {
            return eventTime_;
        }
        /**
         *
         **
         *事件时间
         *
         *
         * <code>string event_time = 3;</code>
         *
         * @return The bytes for eventTime.
         */
        @Override
        public ByteString getEventTimeBytes() {
            return ByteString.copyFromUtf8(eventTime_);
        }
        /**
         *
         **
         *事件时间
         *
         *
         * <code>string event_time = 3;</code>
         *
         * @param value The eventTime to set.
         */
        public void setEventTime(
                String value) {
            value.getClass();
            eventTime_ = value;
        }
        /**
         *
         **
         *事件时间
         *
         *
         * <code>string event_time = 3;</code>
         */
        public void clearEventTime() {
            eventTime_ = getDefaultInstance().getEventTime();
        }
        /**
         *
         **
         *事件时间
         *
         *
         * <code>string event_time = 3;</code>
         *
         * @param value The bytes for eventTime to set.
         */
        public void setEventTimeBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            eventTime_ = value.toStringUtf8();
        }

        public static final int EVENT_MESSAGE_FIELD_NUMBER = 4;
        public String eventMessage_;
        /**
         *
         **
         *描述信息
         *
         *
         * <code>string event_message = 4;</code>
         *
         * @return The eventMessage.
         */
        @Override
        public String getEventMessage() {
            return eventMessage_;
        }
        /**
         *
         **
         *描述信息
         *
         *
         * <code>string event_message = 4;</code>
         *
         * @return The bytes for eventMessage.
         */
        @Override
        public ByteString getEventMessageBytes() {
            return ByteString.copyFromUtf8(eventMessage_);
        }
        /**
         *
         **
         *描述信息
         *
         *
         * <code>string event_message = 4;</code>
         *
         * @param value The eventMessage to set.
         */
        public void setEventMessage(
                String value) {
            value.getClass();
            eventMessage_ = value;
        }
        /**
         *
         **
         *描述信息
         *
         *
         * <code>string event_message = 4;</code>
         */
        public void clearEventMessage() {
            eventMessage_ = getDefaultInstance().getEventMessage();
        }
        /**
         *
         **
         *描述信息
         *
         *
         * <code>string event_message = 4;</code>
         *
         * @param value The bytes for eventMessage to set.
         */
        public void setEventMessageBytes(
                ByteString value) {
            checkByteStringIsUtf8(value);
            eventMessage_ = value.toStringUtf8();
        }

        public static protocol_event_report parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static protocol_event_report parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_event_report parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static protocol_event_report parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_event_report parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }
        public static protocol_event_report parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_event_report parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_event_report parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_event_report parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_event_report parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_event_report parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_event_report parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_event_report prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         *
         **
         * 设备上报事件
         *
         *
         * Protobuf type {@code protocol_event_report}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        protocol_event_report, Builder> implements
                // @@protoc_insertion_point(builder_implements:protocol_event_report)
                protocol_event_reportOrBuilder {
            // Construct using com.melnevel.globalapp.creeksdk.proto.Event.protocol_event_report.newBuilder()
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             *
             **
             *事件id
             *
             *
             * <code>string event_id = 1;</code>
             *
             * @return The eventId.
             */
            @Override
            public String getEventId() {
                return instance.getEventId();
            }
            /**
             *
             **
             *事件id
             *
             *
             * <code>string event_id = 1;</code>
             *
             * @return The bytes for eventId.
             */
            @Override
            public ByteString getEventIdBytes() {
                return instance.getEventIdBytes();
            }
            /**
             *
             **
             *事件id
             *
             *
             * <code>string event_id = 1;</code>
             *
             * @param value The eventId to set.
             * @return This builder for chaining.
             */
            public Builder setEventId(
                    String value) {
                copyOnWrite();
                instance.setEventId(value);
                return this;
            }
            /**
             *
             **
             *事件id
             *
             *
             * <code>string event_id = 1;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearEventId() {
                copyOnWrite();
                instance.clearEventId();
                return this;
            }
            /**
             *
             **
             *事件id
             *
             *
             * <code>string event_id = 1;</code>
             *
             * @param value The bytes for eventId to set.
             * @return This builder for chaining.
             */
            public Builder setEventIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEventIdBytes(value);
                return this;
            }

            /**
             *
             **
             *事件子id
             *
             *
             * <code>string event_sub_id = 2;</code>
             *
             * @return The eventSubId.
             */
            @Override
            public String getEventSubId() {
                return instance.getEventSubId();
            }
            /**
             *
             **
             *事件子id
             *
             *
             * <code>string event_sub_id = 2;</code>
             *
             * @return The bytes for eventSubId.
             */
            @Override
            public ByteString getEventSubIdBytes() {
                return instance.getEventSubIdBytes();
            }
            /**
             *
             **
             *事件子id
             *
             *
             * <code>string event_sub_id = 2;</code>
             *
             * @param value The eventSubId to set.
             * @return This builder for chaining.
             */
            public Builder setEventSubId(
                    String value) {
                copyOnWrite();
                instance.setEventSubId(value);
                return this;
            }
            /**
             *
             **
             *事件子id
             *
             *
             * <code>string event_sub_id = 2;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearEventSubId() {
                copyOnWrite();
                instance.clearEventSubId();
                return this;
            }
            /**
             *
             **
             *事件子id
             *
             *
             * <code>string event_sub_id = 2;</code>
             *
             * @param value The bytes for eventSubId to set.
             * @return This builder for chaining.
             */
            public Builder setEventSubIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEventSubIdBytes(value);
                return this;
            }

            /**
             *
             **
             *事件时间
             *
             *
             * <code>string event_time = 3;</code>
             *
             * @return The eventTime.
             */
            @Override
            public String getEventTime() {
                return instance.getEventTime();
            }
            /**
             *
             **
             *事件时间
             *
             *
             * <code>string event_time = 3;</code>
             *
             * @return The bytes for eventTime.
             */
            @Override
            public ByteString getEventTimeBytes() {
                return instance.getEventTimeBytes();
            }
            /**
             *
             **
             *事件时间
             *
             *
             * <code>string event_time = 3;</code>
             *
             * @param value The eventTime to set.
             * @return This builder for chaining.
             */
            public Builder setEventTime(
                    String value) {
                copyOnWrite();
                instance.setEventTime(value);
                return this;
            }
            /**
             *
             **
             *事件时间
             *
             *
             * <code>string event_time = 3;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearEventTime() {
                copyOnWrite();
                instance.clearEventTime();
                return this;
            }
            /**
             *
             **
             *事件时间
             *
             *
             * <code>string event_time = 3;</code>
             *
             * @param value The bytes for eventTime to set.
             * @return This builder for chaining.
             */
            public Builder setEventTimeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEventTimeBytes(value);
                return this;
            }

            /**
             *
             **
             *描述信息
             *
             *
             * <code>string event_message = 4;</code>
             *
             * @return The eventMessage.
             */
            @Override
            public String getEventMessage() {
                return instance.getEventMessage();
            }
            /**
             *
             **
             *描述信息
             *
             *
             * <code>string event_message = 4;</code>
             *
             * @return The bytes for eventMessage.
             */
            @Override
            public ByteString getEventMessageBytes() {
                return instance.getEventMessageBytes();
            }
            /**
             *
             **
             *描述信息
             *
             *
             * <code>string event_message = 4;</code>
             *
             * @param value The eventMessage to set.
             * @return This builder for chaining.
             */
            public Builder setEventMessage(
                    String value) {
                copyOnWrite();
                instance.setEventMessage(value);
                return this;
            }
            /**
             *
             **
             *描述信息
             *
             *
             * <code>string event_message = 4;</code>
             *
             * @return This builder for chaining.
             */
            public Builder clearEventMessage() {
                copyOnWrite();
                instance.clearEventMessage();
                return this;
            }
            /**
             *
             **
             *描述信息
             *
             *
             * <code>string event_message = 4;</code>
             *
             * @param value The bytes for eventMessage to set.
             * @return This builder for chaining.
             */
            public Builder setEventMessageBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setEventMessageBytes(value);
                return this;
            }

            // @@protoc_insertion_point(builder_scope:protocol_event_report)
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_event_report();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "eventId_",
                            "eventSubId_",
                            "eventTime_",
                            "eventMessage_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u0208\u0002" +
                                    "\u0208\u0003\u0208\u0004\u0208";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<protocol_event_report> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_event_report.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_event_report>(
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


        // @@protoc_insertion_point(class_scope:protocol_event_report)
        public static final protocol_event_report DEFAULT_INSTANCE;
        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new protocol_event_report();
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_event_report.class, DEFAULT_INSTANCE);
        }

        public static protocol_event_report getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<protocol_event_report> PARSER;

        public static Parser<protocol_event_report> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_event_reportOrBuilder extends
            // @@protoc_insertion_point(interface_extends:protocol_event_report)
            MessageLiteOrBuilder {

        /**
         *
         **
         *事件id
         *
         *
         * <code>string event_id = 1;</code>
         *
         * @return The eventId.
         */
        String getEventId();
        /**
         *
         **
         *事件id
         *
         *
         * <code>string event_id = 1;</code>
         *
         * @return The bytes for eventId.
         */
        ByteString
        getEventIdBytes();

        /**
         *
         **
         *事件子id
         *
         *
         * <code>string event_sub_id = 2;</code>
         *
         * @return The eventSubId.
         */
        String getEventSubId();
        /**
         *
         **
         *事件子id
         *
         *
         * <code>string event_sub_id = 2;</code>
         *
         * @return The bytes for eventSubId.
         */
        ByteString
        getEventSubIdBytes();

        /**
         *
         **
         *事件时间
         *
         *
         * <code>string event_time = 3;</code>
         *
         * @return The eventTime.
         */
        String getEventTime();
        /**
         *
         **
         *事件时间
         *
         *
         * <code>string event_time = 3;</code>
         *
         * @return The bytes for eventTime.
         */
        ByteString
        getEventTimeBytes();

        /**
         *
         **
         *描述信息
         *
         *
         * <code>string event_message = 4;</code>
         *
         * @return The eventMessage.
         */
        String getEventMessage();
        /**
         *
         **
         *描述信息
         *
         *
         * <code>string event_message = 4;</code>
         *
         * @return The bytes for eventMessage.
         */
        ByteString
        getEventMessageBytes();
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
}
