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

public final class Focus {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public interface protocol_focus_mode_operateOrBuilder extends MessageLiteOrBuilder {
        Enums.operate_type getOperate();

        int getOperateValue();

        protocol_focus_sleep_mode getSleepMode();

        boolean hasSleepMode();
    }

    public static final class protocol_focus_mode_operate extends GeneratedMessageLite<protocol_focus_mode_operate, protocol_focus_mode_operate.Builder> implements protocol_focus_mode_operateOrBuilder {
        public static final int OPERATE_FIELD_NUMBER = 1;
        public static final int SLEEP_MODE_FIELD_NUMBER = 2;
        public static final protocol_focus_mode_operate DEFAULT_INSTANCE = new protocol_focus_mode_operate();
        public static volatile Parser<protocol_focus_mode_operate> PARSER;
        public int operate_;
        public protocol_focus_sleep_mode sleepMode_;

        public static protocol_focus_mode_operate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_focus_mode_operate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_focus_mode_operate parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_focus_mode_operate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_focus_mode_operate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_focus_mode_operate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_focus_mode_operate parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_focus_mode_operate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_focus_mode_operate parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_focus_mode_operate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_focus_mode_operate parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_focus_mode_operate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_focus_mode_operate prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_focus_mode_operate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<protocol_focus_mode_operate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_operateOrBuilder
        public int getOperateValue() {
            return this.operate_;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_operateOrBuilder
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(this.operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        public void setOperate(Enums.operate_type value) {
            if (value != null) {
                this.operate_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_operateOrBuilder
        public boolean hasSleepMode() {
            return this.sleepMode_ != null;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_operateOrBuilder
        public protocol_focus_sleep_mode getSleepMode() {
            return this.sleepMode_ == null ? protocol_focus_sleep_mode.getDefaultInstance() : this.sleepMode_;
        }

        public void setSleepMode(protocol_focus_sleep_mode value) {
            if (value != null) {
                this.sleepMode_ = value;
                return;
            }
            throw new NullPointerException();
        }

        public void mergeSleepMode(protocol_focus_sleep_mode value) {
            if (value != null) {
                protocol_focus_sleep_mode current = this.sleepMode_;
                if (current == null || current == protocol_focus_sleep_mode.getDefaultInstance()) {
                    this.sleepMode_ = value;
                } else {
                    this.sleepMode_ = protocol_focus_sleep_mode.newBuilder(this.sleepMode_).mergeFrom(value).buildPartial();
                }
            } else {
                throw new NullPointerException();
            }
        }

        public void clearSleepMode() {
            this.sleepMode_ = null;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_focus_mode_operate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002\t", new Object[]{"operate_", "sleepMode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_focus_mode_operate> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_focus_mode_operate.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(protocol_focus_mode_operate.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_focus_mode_operate, Builder> implements protocol_focus_mode_operateOrBuilder {
            public Builder() {
                super(protocol_focus_mode_operate.DEFAULT_INSTANCE);
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_operateOrBuilder
            public int getOperateValue() {
                return this.instance.getOperateValue();
            }

            public Builder setOperateValue(int value) {
                copyOnWrite();
                this.instance.setOperateValue(value);
                return this;
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_operateOrBuilder
            public Enums.operate_type getOperate() {
                return this.instance.getOperate();
            }

            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                this.instance.setOperate(value);
                return this;
            }

            public Builder clearOperate() {
                copyOnWrite();
                this.instance.clearOperate();
                return this;
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_operateOrBuilder
            public boolean hasSleepMode() {
                return this.instance.hasSleepMode();
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_operateOrBuilder
            public protocol_focus_sleep_mode getSleepMode() {
                return this.instance.getSleepMode();
            }

            public Builder setSleepMode(protocol_focus_sleep_mode value) {
                copyOnWrite();
                this.instance.setSleepMode(value);
                return this;
            }

            public Builder setSleepMode(protocol_focus_sleep_mode.Builder builderForValue) {
                copyOnWrite();
                this.instance.setSleepMode(builderForValue.build());
                return this;
            }

            public Builder mergeSleepMode(protocol_focus_sleep_mode value) {
                copyOnWrite();
                this.instance.mergeSleepMode(value);
                return this;
            }

            public Builder clearSleepMode() {
                copyOnWrite();
                this.instance.clearSleepMode();
                return this;
            }
        }
    }

    public interface protocol_focus_sleep_modeOrBuilder extends MessageLiteOrBuilder {
        int getEndHour();

        int getEndMinute();

        int getStartHour();

        int getStartMinute();

        boolean getSwitchFlag();
    }

    public static final class protocol_focus_sleep_mode extends GeneratedMessageLite<protocol_focus_sleep_mode, protocol_focus_sleep_mode.Builder> implements protocol_focus_sleep_modeOrBuilder {
        public static final int END_HOUR_FIELD_NUMBER = 4;
        public static final int END_MINUTE_FIELD_NUMBER = 5;
        public static final protocol_focus_sleep_mode DEFAULT_INSTANCE = new protocol_focus_sleep_mode();
        public static volatile Parser<protocol_focus_sleep_mode> PARSER = null;
        public static final int START_HOUR_FIELD_NUMBER = 2;
        public static final int START_MINUTE_FIELD_NUMBER = 3;
        public static final int SWITCH_FLAG_FIELD_NUMBER = 1;
        public int endHour_;
        public int endMinute_;
        public int startHour_;
        public int startMinute_;
        public boolean switchFlag_;

        public static protocol_focus_sleep_mode parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_focus_sleep_mode parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_focus_sleep_mode parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_focus_sleep_mode parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_focus_sleep_mode parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_focus_sleep_mode parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_focus_sleep_mode parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_focus_sleep_mode parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_focus_sleep_mode parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_focus_sleep_mode parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_focus_sleep_mode parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_focus_sleep_mode parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_focus_sleep_mode prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_focus_sleep_mode getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<protocol_focus_sleep_mode> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
        public boolean getSwitchFlag() {
            return this.switchFlag_;
        }

        public void setSwitchFlag(boolean value) {
            this.switchFlag_ = value;
        }

        public void clearSwitchFlag() {
            this.switchFlag_ = false;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
        public int getStartHour() {
            return this.startHour_;
        }

        public void setStartHour(int value) {
            this.startHour_ = value;
        }

        public void clearStartHour() {
            this.startHour_ = 0;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
        public int getStartMinute() {
            return this.startMinute_;
        }

        public void setStartMinute(int value) {
            this.startMinute_ = value;
        }

        public void clearStartMinute() {
            this.startMinute_ = 0;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
        public int getEndHour() {
            return this.endHour_;
        }

        public void setEndHour(int value) {
            this.endHour_ = value;
        }

        public void clearEndHour() {
            this.endHour_ = 0;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
        public int getEndMinute() {
            return this.endMinute_;
        }

        public void setEndMinute(int value) {
            this.endMinute_ = value;
        }

        public void clearEndMinute() {
            this.endMinute_ = 0;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_focus_sleep_mode();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0007\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b", new Object[]{"switchFlag_", "startHour_", "startMinute_", "endHour_", "endMinute_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_focus_sleep_mode> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_focus_sleep_mode.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(protocol_focus_sleep_mode.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_focus_sleep_mode, Builder> implements protocol_focus_sleep_modeOrBuilder {
            public Builder() {
                super(protocol_focus_sleep_mode.DEFAULT_INSTANCE);
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
            public boolean getSwitchFlag() {
                return this.instance.getSwitchFlag();
            }

            public Builder setSwitchFlag(boolean value) {
                copyOnWrite();
                this.instance.setSwitchFlag(value);
                return this;
            }

            public Builder clearSwitchFlag() {
                copyOnWrite();
                this.instance.clearSwitchFlag();
                return this;
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
            public int getStartHour() {
                return this.instance.getStartHour();
            }

            public Builder setStartHour(int value) {
                copyOnWrite();
                this.instance.setStartHour(value);
                return this;
            }

            public Builder clearStartHour() {
                copyOnWrite();
                this.instance.clearStartHour();
                return this;
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
            public int getStartMinute() {
                return this.instance.getStartMinute();
            }

            public Builder setStartMinute(int value) {
                copyOnWrite();
                this.instance.setStartMinute(value);
                return this;
            }

            public Builder clearStartMinute() {
                copyOnWrite();
                this.instance.clearStartMinute();
                return this;
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
            public int getEndHour() {
                return this.instance.getEndHour();
            }

            public Builder setEndHour(int value) {
                copyOnWrite();
                this.instance.setEndHour(value);
                return this;
            }

            public Builder clearEndHour() {
                copyOnWrite();
                this.instance.clearEndHour();
                return this;
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_sleep_modeOrBuilder
            public int getEndMinute() {
                return this.instance.getEndMinute();
            }

            public Builder setEndMinute(int value) {
                copyOnWrite();
                this.instance.setEndMinute(value);
                return this;
            }

            public Builder clearEndMinute() {
                copyOnWrite();
                this.instance.clearEndMinute();
                return this;
            }
        }
    }

    public interface protocol_focus_mode_inquire_replyOrBuilder extends MessageLiteOrBuilder {
        int getFuncTable();

        Enums.operate_type getOperate();

        int getOperateValue();

        protocol_focus_sleep_mode getSleepMode();

        boolean hasSleepMode();
    }

    public static final class protocol_focus_mode_inquire_reply extends GeneratedMessageLite<protocol_focus_mode_inquire_reply, protocol_focus_mode_inquire_reply.Builder> implements protocol_focus_mode_inquire_replyOrBuilder {
        public static final int FUNC_TABLE_FIELD_NUMBER = 2;
        public static final int OPERATE_FIELD_NUMBER = 1;
        public static final int SLEEP_MODE_FIELD_NUMBER = 3;
        public static final protocol_focus_mode_inquire_reply DEFAULT_INSTANCE = new protocol_focus_mode_inquire_reply();
        public static volatile Parser<protocol_focus_mode_inquire_reply> PARSER;
        public int funcTable_;
        public int operate_;
        public protocol_focus_sleep_mode sleepMode_;

        public static protocol_focus_mode_inquire_reply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_focus_mode_inquire_reply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_focus_mode_inquire_reply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_focus_mode_inquire_reply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_focus_mode_inquire_reply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_focus_mode_inquire_reply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_focus_mode_inquire_reply parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_focus_mode_inquire_reply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_focus_mode_inquire_reply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_focus_mode_inquire_reply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_focus_mode_inquire_reply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_focus_mode_inquire_reply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_focus_mode_inquire_reply prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_focus_mode_inquire_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<protocol_focus_mode_inquire_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
        public int getOperateValue() {
            return this.operate_;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(this.operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        public void setOperate(Enums.operate_type value) {
            if (value != null) {
                this.operate_ = value.getNumber();
                return;
            }
            throw new NullPointerException();
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
        public int getFuncTable() {
            return this.funcTable_;
        }

        public void setFuncTable(int value) {
            this.funcTable_ = value;
        }

        public void clearFuncTable() {
            this.funcTable_ = 0;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
        public boolean hasSleepMode() {
            return this.sleepMode_ != null;
        }

        @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
        public protocol_focus_sleep_mode getSleepMode() {
            return this.sleepMode_ == null ? protocol_focus_sleep_mode.getDefaultInstance() : this.sleepMode_;
        }

        public void setSleepMode(protocol_focus_sleep_mode value) {
            if (value != null) {
                this.sleepMode_ = value;
                return;
            }
            throw new NullPointerException();
        }

        public void mergeSleepMode(protocol_focus_sleep_mode value) {
            if (value != null) {
                protocol_focus_sleep_mode current = this.sleepMode_;
                if (current == null || current == protocol_focus_sleep_mode.getDefaultInstance()) {
                    this.sleepMode_ = value;
                } else {
                    this.sleepMode_ = protocol_focus_sleep_mode.newBuilder(this.sleepMode_).mergeFrom(value).buildPartial();
                }
            } else {
                throw new NullPointerException();
            }
        }

        public void clearSleepMode() {
            this.sleepMode_ = null;
        }

        @Override // com.google.protobuf.GeneratedMessageLite
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_focus_mode_inquire_reply();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\f\u0002\u000b\u0003\t", new Object[]{"operate_", "funcTable_", "sleepMode_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_focus_mode_inquire_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_focus_mode_inquire_reply.class) {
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

        static {
            GeneratedMessageLite.registerDefaultInstance(protocol_focus_mode_inquire_reply.class, DEFAULT_INSTANCE);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_focus_mode_inquire_reply, Builder> implements protocol_focus_mode_inquire_replyOrBuilder {
            public Builder() {
                super(protocol_focus_mode_inquire_reply.DEFAULT_INSTANCE);
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
            public int getOperateValue() {
                return this.instance.getOperateValue();
            }

            public Builder setOperateValue(int value) {
                copyOnWrite();
                this.instance.setOperateValue(value);
                return this;
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
            public Enums.operate_type getOperate() {
                return this.instance.getOperate();
            }

            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                this.instance.setOperate(value);
                return this;
            }

            public Builder clearOperate() {
                copyOnWrite();
                this.instance.clearOperate();
                return this;
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
            public int getFuncTable() {
                return this.instance.getFuncTable();
            }

            public Builder setFuncTable(int value) {
                copyOnWrite();
                this.instance.setFuncTable(value);
                return this;
            }

            public Builder clearFuncTable() {
                copyOnWrite();
                this.instance.clearFuncTable();
                return this;
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
            public boolean hasSleepMode() {
                return this.instance.hasSleepMode();
            }

            @Override // com.melnevel.globalapp.creeksdk.proto.Focus.protocol_focus_mode_inquire_replyOrBuilder
            public protocol_focus_sleep_mode getSleepMode() {
                return this.instance.getSleepMode();
            }

            public Builder setSleepMode(protocol_focus_sleep_mode value) {
                copyOnWrite();
                this.instance.setSleepMode(value);
                return this;
            }

            public Builder setSleepMode(protocol_focus_sleep_mode.Builder builderForValue) {
                copyOnWrite();
                this.instance.setSleepMode(builderForValue.build());
                return this;
            }

            public Builder mergeSleepMode(protocol_focus_sleep_mode value) {
                copyOnWrite();
                this.instance.mergeSleepMode(value);
                return this;
            }

            public Builder clearSleepMode() {
                copyOnWrite();
                this.instance.clearSleepMode();
                return this;
            }
        }
    }
}
