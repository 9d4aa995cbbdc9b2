package com.melnevel.globalapp.creeksdk.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class Standing {

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }


    public static final class protocol_standing_remind_operate extends
            GeneratedMessageLite<
                    protocol_standing_remind_operate,
                    protocol_standing_remind_operate.Builder> implements
            com.melnevel.globalapp.creeksdk.proto.Standing.protocol_standing_remind_operateOrBuilder {
        public protocol_standing_remind_operate() {
            operate_ = 0;
        }

        public static final int OPERATE_FIELD_NUMBER = 1;
        public int operate_;

        /**
         * @return The enum numeric value on the wire for operate.
         */

        @java.lang.Override
        public int getOperateValue() {
            return operate_;
        }

        /**
         * @return The operate.
         */

        @java.lang.Override
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }

        /**
         * @param value The enum numeric value on the wire for operate to set.
         */
        public void setOperateValue(int value) {
            operate_ = value;
        }

        /**
         * @param value The operate to set.
         */
        public void setOperate(Enums.operate_type value) {
            operate_ = value.getNumber();

        }

        public void clearOperate() {

            operate_ = 0;
        }

        public static final int STANDING_REMIND_FIELD_NUMBER = 2;
        public protocol_standing_remind_set standingRemind_;

        @java.lang.Override
        public boolean hasStandingRemind() {
            return standingRemind_ != null;
        }

        @java.lang.Override
        public protocol_standing_remind_set getStandingRemind() {
            return standingRemind_ == null ? protocol_standing_remind_set.getDefaultInstance() : standingRemind_;
        }

        public void setStandingRemind(
                protocol_standing_remind_set value) {
            value.getClass();
            standingRemind_ = value;

        }

        @SuppressWarnings("ReferenceEquality")
        public void mergeStandingRemind(protocol_standing_remind_set value) {
            value.getClass();
            if (standingRemind_ != null &&
                    standingRemind_ != protocol_standing_remind_set.getDefaultInstance()) {
                standingRemind_ =
                        protocol_standing_remind_set.newBuilder(standingRemind_).mergeFrom(value).buildPartial();
            } else {
                standingRemind_ = value;
            }

        }

        public void clearStandingRemind() {
            standingRemind_ = null;

        }

        public static protocol_standing_remind_operate parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_standing_remind_operate parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_standing_remind_operate parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_standing_remind_operate parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_standing_remind_operate parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_standing_remind_operate parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_standing_remind_operate parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_standing_remind_operate parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_standing_remind_operate parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_standing_remind_operate parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_standing_remind_operate parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_standing_remind_operate parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_standing_remind_operate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        protocol_standing_remind_operate, Builder> implements
                com.melnevel.globalapp.creeksdk.proto.Standing.protocol_standing_remind_operateOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The enum numeric value on the wire for operate.
             */
            @java.lang.Override
            public int getOperateValue() {
                return instance.getOperateValue();
            }

            /**
             * @param value The operate to set.
             * @return This builder for chaining.
             */
            public Builder setOperateValue(int value) {
                copyOnWrite();
                instance.setOperateValue(value);
                return this;
            }

            /**
             * @return The operate.
             */
            @java.lang.Override
            public Enums.operate_type getOperate() {
                return instance.getOperate();
            }

            /**
             * @param value Enum type.
             * @return This builder for chaining.
             */
            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                instance.setOperate(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearOperate() {
                copyOnWrite();
                instance.clearOperate();
                return this;
            }

            @java.lang.Override
            public boolean hasStandingRemind() {
                return instance.hasStandingRemind();
            }

            @java.lang.Override
            public protocol_standing_remind_set getStandingRemind() {
                return instance.getStandingRemind();
            }

            public Builder setStandingRemind(protocol_standing_remind_set value) {
                copyOnWrite();
                instance.setStandingRemind(value);
                return this;
            }

            public Builder setStandingRemind(
                    protocol_standing_remind_set.Builder builderForValue) {
                copyOnWrite();
                instance.setStandingRemind(builderForValue.build());
                return this;
            }

            public Builder mergeStandingRemind(protocol_standing_remind_set value) {
                copyOnWrite();
                instance.mergeStandingRemind(value);
                return this;
            }

            public Builder clearStandingRemind() {
                copyOnWrite();
                instance.clearStandingRemind();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_standing_remind_operate();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names in the order the encoded schema below refers to them
                    Object[] objects = new Object[]{
                            "operate_",
                            "standingRemind_",
                    };
                    String info =
                            "\0\u0002\0\0\u0001\u0002\u0002\0\0\0\u0001\f\u0002\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_standing_remind_operate> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_standing_remind_operate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_standing_remind_operate>(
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

        public static final protocol_standing_remind_operate DEFAULT_INSTANCE;

        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new protocol_standing_remind_operate();
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_standing_remind_operate.class, DEFAULT_INSTANCE);
        }

        public static protocol_standing_remind_operate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_standing_remind_operate> PARSER;

        public static com.google.protobuf.Parser<protocol_standing_remind_operate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_standing_remind_operateOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The enum numeric value on the wire for operate.
         */
        int getOperateValue();

        /**
         * @return The operate.
         */
        Enums.operate_type getOperate();

        boolean hasStandingRemind();

        protocol_standing_remind_set getStandingRemind();
    }

    public static final class protocol_standing_remind_inquire_reply extends
            GeneratedMessageLite<
                    protocol_standing_remind_inquire_reply,
                    protocol_standing_remind_inquire_reply.Builder> implements
            protocol_standing_remind_inquire_replyOrBuilder {
        public protocol_standing_remind_inquire_reply() {
            operate_ = 0;
        }

        public static final int FUNC_TABLE_FIELD_NUMBER = 1;
        public int funcTable_;

        /**
         * @return The funcTable.
         */

        @java.lang.Override
        public int getFuncTable() {
            return funcTable_;
        }

        /**
         * @param value The funcTable to set.
         */
        public void setFuncTable(int value) {

            funcTable_ = value;
        }

        public void clearFuncTable() {

            funcTable_ = 0;
        }

        public static final int OPERATE_FIELD_NUMBER = 2;
        public int operate_;

        /**
         * @return The enum numeric value on the wire for operate.
         */

        @java.lang.Override
        public int getOperateValue() {
            return operate_;
        }

        /**
         * @return The operate.
         */

        @java.lang.Override
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }

        /**
         * @param value The enum numeric value on the wire for operate to set.
         */
        public void setOperateValue(int value) {
            operate_ = value;
        }

        /**
         * @param value The operate to set.
         */
        public void setOperate(Enums.operate_type value) {
            operate_ = value.getNumber();

        }

        public void clearOperate() {

            operate_ = 0;
        }

        public static final int STANDING_REMIND_FIELD_NUMBER = 3;
        public protocol_standing_remind_set standingRemind_;

        @java.lang.Override
        public boolean hasStandingRemind() {
            return standingRemind_ != null;
        }

        @java.lang.Override
        public protocol_standing_remind_set getStandingRemind() {
            return standingRemind_ == null ? protocol_standing_remind_set.getDefaultInstance() : standingRemind_;
        }

        public void setStandingRemind(
                protocol_standing_remind_set value) {
            value.getClass();
            standingRemind_ = value;

        }

        @SuppressWarnings("ReferenceEquality")
        public void mergeStandingRemind(protocol_standing_remind_set value) {
            value.getClass();
            if (standingRemind_ != null &&
                    standingRemind_ != protocol_standing_remind_set.getDefaultInstance()) {
                standingRemind_ =
                        protocol_standing_remind_set.newBuilder(standingRemind_).mergeFrom(value).buildPartial();
            } else {
                standingRemind_ = value;
            }

        }

        public void clearStandingRemind() {
            standingRemind_ = null;

        }

        public static protocol_standing_remind_inquire_reply parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_standing_remind_inquire_reply parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_standing_remind_inquire_reply parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_standing_remind_inquire_reply parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_standing_remind_inquire_reply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_standing_remind_inquire_reply parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_standing_remind_inquire_reply parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_standing_remind_inquire_reply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_standing_remind_inquire_reply parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_standing_remind_inquire_reply parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_standing_remind_inquire_reply parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_standing_remind_inquire_reply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_standing_remind_inquire_reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        protocol_standing_remind_inquire_reply, Builder> implements
                protocol_standing_remind_inquire_replyOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The funcTable.
             */
            @java.lang.Override
            public int getFuncTable() {
                return instance.getFuncTable();
            }

            /**
             * @param value The funcTable to set.
             * @return This builder for chaining.
             */
            public Builder setFuncTable(int value) {
                copyOnWrite();
                instance.setFuncTable(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearFuncTable() {
                copyOnWrite();
                instance.clearFuncTable();
                return this;
            }

            /**
             * @return The enum numeric value on the wire for operate.
             */
            @java.lang.Override
            public int getOperateValue() {
                return instance.getOperateValue();
            }

            /**
             * @param value The operate to set.
             * @return This builder for chaining.
             */
            public Builder setOperateValue(int value) {
                copyOnWrite();
                instance.setOperateValue(value);
                return this;
            }

            /**
             * @return The operate.
             */
            @java.lang.Override
            public Enums.operate_type getOperate() {
                return instance.getOperate();
            }

            /**
             * @param value Enum type.
             * @return This builder for chaining.
             */
            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                instance.setOperate(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearOperate() {
                copyOnWrite();
                instance.clearOperate();
                return this;
            }

            @java.lang.Override
            public boolean hasStandingRemind() {
                return instance.hasStandingRemind();
            }

            @java.lang.Override
            public protocol_standing_remind_set getStandingRemind() {
                return instance.getStandingRemind();
            }

            public Builder setStandingRemind(protocol_standing_remind_set value) {
                copyOnWrite();
                instance.setStandingRemind(value);
                return this;
            }

            public Builder setStandingRemind(
                    protocol_standing_remind_set.Builder builderForValue) {
                copyOnWrite();
                instance.setStandingRemind(builderForValue.build());
                return this;
            }

            public Builder mergeStandingRemind(protocol_standing_remind_set value) {
                copyOnWrite();
                instance.mergeStandingRemind(value);
                return this;
            }

            public Builder clearStandingRemind() {
                copyOnWrite();
                instance.clearStandingRemind();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_standing_remind_inquire_reply();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names in the order the encoded schema below refers to them
                    Object[] objects = new Object[]{
                            "funcTable_",
                            "operate_",
                            "standingRemind_",
                    };
                    String info =
                            "\0\u0003\0\0\u0001\u0003\u0003\0\0\0\u0001\u000b\u0002\f\u0003\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_standing_remind_inquire_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_standing_remind_inquire_reply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_standing_remind_inquire_reply>(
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

        public static final protocol_standing_remind_inquire_reply DEFAULT_INSTANCE;

        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new protocol_standing_remind_inquire_reply();
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_standing_remind_inquire_reply.class, DEFAULT_INSTANCE);
        }

        public static protocol_standing_remind_inquire_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_standing_remind_inquire_reply> PARSER;

        public static com.google.protobuf.Parser<protocol_standing_remind_inquire_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }

    public interface protocol_standing_remind_inquire_replyOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The funcTable.
         */
        int getFuncTable();

        /**
         * @return The enum numeric value on the wire for operate.
         */
        int getOperateValue();

        /**
         * @return The operate.
         */
        Enums.operate_type getOperate();

        boolean hasStandingRemind();

        protocol_standing_remind_set getStandingRemind();
    }

    public static final class protocol_standing_remind_set extends
            GeneratedMessageLite<
                    protocol_standing_remind_set,
                    protocol_standing_remind_set.Builder> implements
            protocol_standing_remind_setOrBuilder {
        public int repeatMemoizedSerializedSize = -1;
        public protocol_standing_remind_set() {
            repeat_ = emptyBooleanList();
            notifyFlag_ = 0;
        }

        public static final int SWITCH_FLAG_FIELD_NUMBER = 1;
        public boolean switchFlag_;

        /**
         * @return The switchFlag.
         */

        @java.lang.Override
        public boolean getSwitchFlag() {
            return switchFlag_;
        }

        /**
         * @param value The switchFlag to set.
         */
        public void setSwitchFlag(boolean value) {

            switchFlag_ = value;
        }

        public void clearSwitchFlag() {

            switchFlag_ = false;
        }

        public static final int NOTIFY_FLAG_FIELD_NUMBER = 2;
        public int notifyFlag_;

        /**
         * @return The enum numeric value on the wire for notifyFlag.
         */

        @java.lang.Override
        public int getNotifyFlagValue() {
            return notifyFlag_;
        }

        /**
         * @return The notifyFlag.
         */

        @java.lang.Override
        public Enums.notify_type getNotifyFlag() {
            Enums.notify_type result = Enums.notify_type.forNumber(notifyFlag_);
            return result == null ? Enums.notify_type.UNRECOGNIZED : result;
        }

        /**
         * @param value The enum numeric value on the wire for notifyFlag to set.
         */
        public void setNotifyFlagValue(int value) {
            notifyFlag_ = value;
        }

        /**
         * @param value The notifyFlag to set.
         */
        public void setNotifyFlag(Enums.notify_type value) {
            notifyFlag_ = value.getNumber();

        }

        public void clearNotifyFlag() {

            notifyFlag_ = 0;
        }

        public static final int START_HOUR_FIELD_NUMBER = 3;
        public int startHour_;

        /**
         * @return The startHour.
         */

        @java.lang.Override
        public int getStartHour() {
            return startHour_;
        }

        /**
         * @param value The startHour to set.
         */
        public void setStartHour(int value) {

            startHour_ = value;
        }

        public void clearStartHour() {

            startHour_ = 0;
        }

        public static final int START_MINUTE_FIELD_NUMBER = 4;
        public int startMinute_;

        /**
         * @return The startMinute.
         */

        @java.lang.Override
        public int getStartMinute() {
            return startMinute_;
        }

        /**
         * @param value The startMinute to set.
         */
        public void setStartMinute(int value) {

            startMinute_ = value;
        }

        public void clearStartMinute() {

            startMinute_ = 0;
        }

        public static final int END_HOUR_FIELD_NUMBER = 5;
        public int endHour_;

        /**
         * @return The endHour.
         */

        @java.lang.Override
        public int getEndHour() {
            return endHour_;
        }

        /**
         * @param value The endHour to set.
         */
        public void setEndHour(int value) {

            endHour_ = value;
        }

        public void clearEndHour() {

            endHour_ = 0;
        }

        public static final int END_MINUTE_FIELD_NUMBER = 6;
        public int endMinute_;

        /**
         * @return The endMinute.
         */

        @java.lang.Override
        public int getEndMinute() {
            return endMinute_;
        }

        /**
         * @param value The endMinute to set.
         */
        public void setEndMinute(int value) {

            endMinute_ = value;
        }

        public void clearEndMinute() {

            endMinute_ = 0;
        }

        public static final int REPEAT_FIELD_NUMBER = 7;
        public Internal.BooleanList repeat_;

        /**
         * @return A list containing the repeat.
         */

        @java.lang.Override
        public List<Boolean>
        getRepeatList() {
            return repeat_;
        }

        /**
         * @return The count of repeat.
         */

        @java.lang.Override
        public int getRepeatCount() {
            return repeat_.size();
        }

        /**
         * @param index The index of the element to return.
         * @return The repeat at the given index.
         */

        @java.lang.Override
        public boolean getRepeat(int index) {
            return repeat_.getBoolean(index);
        }

        public void ensureRepeatIsMutable() {
            Internal.BooleanList tmp = repeat_;
            if (!tmp.isModifiable()) {
                repeat_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * @param index The index to set the value at.
         * @param value The repeat to set.
         */
        public void setRepeat(
                int index, boolean value) {
            ensureRepeatIsMutable();
            repeat_.setBoolean(index, value);
        }

        /**
         * @param value The repeat to add.
         */
        public void addRepeat(boolean value) {
            ensureRepeatIsMutable();
            repeat_.addBoolean(value);
        }

        /**
         * @param values The repeat to add.
         */
        public void addAllRepeat(
                Iterable<? extends Boolean> values) {
            ensureRepeatIsMutable();
            AbstractMessageLite.addAll(
                    values, repeat_);
        }

        public void clearRepeat() {
            repeat_ = emptyBooleanList();
        }

        public static protocol_standing_remind_set parseFrom(
                java.nio.ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_standing_remind_set parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_standing_remind_set parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_standing_remind_set parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_standing_remind_set parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_standing_remind_set parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_standing_remind_set parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_standing_remind_set parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_standing_remind_set parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_standing_remind_set parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_standing_remind_set parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_standing_remind_set parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_standing_remind_set prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        protocol_standing_remind_set, Builder> implements
                protocol_standing_remind_setOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return The switchFlag.
             */
            @java.lang.Override
            public boolean getSwitchFlag() {
                return instance.getSwitchFlag();
            }

            /**
             * @param value The switchFlag to set.
             * @return This builder for chaining.
             */
            public Builder setSwitchFlag(boolean value) {
                copyOnWrite();
                instance.setSwitchFlag(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearSwitchFlag() {
                copyOnWrite();
                instance.clearSwitchFlag();
                return this;
            }

            /**
             * @return The enum numeric value on the wire for notifyFlag.
             */
            @java.lang.Override
            public int getNotifyFlagValue() {
                return instance.getNotifyFlagValue();
            }

            /**
             * @param value The notifyFlag to set.
             * @return This builder for chaining.
             */
            public Builder setNotifyFlagValue(int value) {
                copyOnWrite();
                instance.setNotifyFlagValue(value);
                return this;
            }

            /**
             * @return The notifyFlag.
             */
            @java.lang.Override
            public Enums.notify_type getNotifyFlag() {
                return instance.getNotifyFlag();
            }

            /**
             * @param value Enum type.
             * @return This builder for chaining.
             */
            public Builder setNotifyFlag(Enums.notify_type value) {
                copyOnWrite();
                instance.setNotifyFlag(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearNotifyFlag() {
                copyOnWrite();
                instance.clearNotifyFlag();
                return this;
            }

            /**
             * @return The startHour.
             */
            @java.lang.Override
            public int getStartHour() {
                return instance.getStartHour();
            }

            /**
             * @param value The startHour to set.
             * @return This builder for chaining.
             */
            public Builder setStartHour(int value) {
                copyOnWrite();
                instance.setStartHour(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearStartHour() {
                copyOnWrite();
                instance.clearStartHour();
                return this;
            }

            /**
             * @return The startMinute.
             */
            @java.lang.Override
            public int getStartMinute() {
                return instance.getStartMinute();
            }

            /**
             * @param value The startMinute to set.
             * @return This builder for chaining.
             */
            public Builder setStartMinute(int value) {
                copyOnWrite();
                instance.setStartMinute(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearStartMinute() {
                copyOnWrite();
                instance.clearStartMinute();
                return this;
            }

            /**
             * @return The endHour.
             */
            @java.lang.Override
            public int getEndHour() {
                return instance.getEndHour();
            }

            /**
             * @param value The endHour to set.
             * @return This builder for chaining.
             */
            public Builder setEndHour(int value) {
                copyOnWrite();
                instance.setEndHour(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearEndHour() {
                copyOnWrite();
                instance.clearEndHour();
                return this;
            }

            /**
             * @return The endMinute.
             */
            @java.lang.Override
            public int getEndMinute() {
                return instance.getEndMinute();
            }

            /**
             * @param value The endMinute to set.
             * @return This builder for chaining.
             */
            public Builder setEndMinute(int value) {
                copyOnWrite();
                instance.setEndMinute(value);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearEndMinute() {
                copyOnWrite();
                instance.clearEndMinute();
                return this;
            }

            /**
             * @return A list containing the repeat.
             */
            @java.lang.Override
            public List<Boolean>
            getRepeatList() {
                return Collections.unmodifiableList(
                        instance.getRepeatList());
            }

            /**
             * @return The count of repeat.
             */
            @java.lang.Override
            public int getRepeatCount() {
                return instance.getRepeatCount();
            }

            /**
             * @param index The index of the element to return.
             * @return The repeat at the given index.
             */

            @java.lang.Override
            public boolean getRepeat(int index) {
                return instance.getRepeat(index);
            }

            /**
             * @param index The index to set the value at.
             * @param value The repeat to set.
             * @return This builder for chaining.
             */
            public Builder setRepeat(
                    int index, boolean value) {
                copyOnWrite();
                instance.setRepeat(index, value);
                return this;
            }

            /**
             * @param value The repeat to add.
             * @return This builder for chaining.
             */
            public Builder addRepeat(boolean value) {
                copyOnWrite();
                instance.addRepeat(value);
                return this;
            }

            /**
             * @param values The repeat to add.
             * @return This builder for chaining.
             */
            public Builder addAllRepeat(
                    Iterable<? extends Boolean> values) {
                copyOnWrite();
                instance.addAllRepeat(values);
                return this;
            }

            /**
             * @return This builder for chaining.
             */
            public Builder clearRepeat() {
                copyOnWrite();
                instance.clearRepeat();
                return this;
            }

        }

        @java.lang.Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_standing_remind_set();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    // Field names in the order the encoded schema below refers to them
                    Object[] objects = new Object[]{
                            "switchFlag_",
                            "notifyFlag_",
                            "startHour_",
                            "startMinute_",
                            "endHour_",
                            "endMinute_",
                            "repeat_",
                    };
                    String info =
                            "\0\u0007\0\0\u0001\u0007\u0007\0\u0001\0\u0001\u0007\u0002\f\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007*";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_standing_remind_set> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_standing_remind_set.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_standing_remind_set>(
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

        public static final protocol_standing_remind_set DEFAULT_INSTANCE;

        static {
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = new protocol_standing_remind_set();
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_standing_remind_set.class, DEFAULT_INSTANCE);
        }

        public static protocol_standing_remind_set getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_standing_remind_set> PARSER;

        public static com.google.protobuf.Parser<protocol_standing_remind_set> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }


    }

    public interface protocol_standing_remind_setOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The switchFlag.
         */
        boolean getSwitchFlag();

        /**
         * @return The enum numeric value on the wire for notifyFlag.
         */
        int getNotifyFlagValue();

        /**
         * @return The notifyFlag.
         */
        Enums.notify_type getNotifyFlag();

        /**
         * @return The startHour.
         */
        int getStartHour();

        /**
         * @return The startMinute.
         */
        int getStartMinute();

        /**
         * @return The endHour.
         */
        int getEndHour();

        /**
         * @return The endMinute.
         */
        int getEndMinute();

        /**
         * @return A list containing the repeat.
         */
        List<Boolean> getRepeatList();

        /**
         * @return The count of repeat.
         */
        int getRepeatCount();

        /**
         * @param index The index of the element to return.
         * @return The repeat at the given index.
         */
        boolean getRepeat(int index);
    }

}
