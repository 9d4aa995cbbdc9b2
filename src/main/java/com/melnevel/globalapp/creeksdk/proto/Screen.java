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

public final class Screen {

    public static final class protocol_screen_brightness_inquire_reply extends GeneratedMessageLite<protocol_screen_brightness_inquire_reply, protocol_screen_brightness_inquire_reply.Builder> implements protocol_screen_brightness_inquire_replyOrBuilder {
        public static final int AOD_SWITCH_FLAG_FIELD_NUMBER = 6;
        public static final int AOD_TIME_SETTING_FIELD_NUMBER = 8;
        public static final protocol_screen_brightness_inquire_reply DEFAULT_INSTANCE;
        public static final int FUNC_TABLE_FIELD_NUMBER = 1;
        public static final int LEVEL_FIELD_NUMBER = 3;
        public static final int NIGHT_AUTO_ADJUST_FIELD_NUMBER = 5;
        public static final int OPERATE_FIELD_NUMBER = 2;
        public static volatile Parser<protocol_screen_brightness_inquire_reply> PARSER = null;
        public static final int RAISE_WRIST_SWITCH_FLAG_FIELD_NUMBER = 7;
        public static final int SHOW_INTERVAL_FIELD_NUMBER = 4;
        public boolean aodSwitchFlag_;
        public protocol_screen_aod_time_setting aodTimeSetting_;
        public int funcTable_;
        public int level_;
        public protocol_screen_night_auto_adjust nightAutoAdjust_;
        public int operate_;
        public boolean raiseWristSwitchFlag_;
        public int showInterval_;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<protocol_screen_brightness_inquire_reply, Builder> implements protocol_screen_brightness_inquire_replyOrBuilder {
            public Builder() {
                super(protocol_screen_brightness_inquire_reply.DEFAULT_INSTANCE);
            }

            public Builder clearAodSwitchFlag() {
                copyOnWrite();
                this.instance.clearAodSwitchFlag();
                return this;
            }

            public Builder clearAodTimeSetting() {
                copyOnWrite();
                this.instance.clearAodTimeSetting();
                return this;
            }

            public Builder clearFuncTable() {
                copyOnWrite();
                this.instance.clearFuncTable();
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                this.instance.clearLevel();
                return this;
            }

            public Builder clearNightAutoAdjust() {
                copyOnWrite();
                this.instance.clearNightAutoAdjust();
                return this;
            }

            public Builder clearOperate() {
                copyOnWrite();
                this.instance.clearOperate();
                return this;
            }

            public Builder clearRaiseWristSwitchFlag() {
                copyOnWrite();
                this.instance.clearRaiseWristSwitchFlag();
                return this;
            }

            public Builder clearShowInterval() {
                copyOnWrite();
                this.instance.clearShowInterval();
                return this;
            }

            public boolean getAodSwitchFlag() {
                return this.instance.getAodSwitchFlag();
            }

            public protocol_screen_aod_time_setting getAodTimeSetting() {
                return this.instance.getAodTimeSetting();
            }

            public int getFuncTable() {
                return this.instance.getFuncTable();
            }

            public int getLevel() {
                return this.instance.getLevel();
            }

            public protocol_screen_night_auto_adjust getNightAutoAdjust() {
                return this.instance.getNightAutoAdjust();
            }

            public Enums.operate_type getOperate() {
                return this.instance.getOperate();
            }

            public int getOperateValue() {
                return this.instance.getOperateValue();
            }

            public boolean getRaiseWristSwitchFlag() {
                return this.instance.getRaiseWristSwitchFlag();
            }

            public int getShowInterval() {
                return this.instance.getShowInterval();
            }

            public boolean hasAodTimeSetting() {
                return this.instance.hasAodTimeSetting();
            }

            public boolean hasNightAutoAdjust() {
                return this.instance.hasNightAutoAdjust();
            }

            public Builder mergeAodTimeSetting(protocol_screen_aod_time_setting value) {
                copyOnWrite();
                this.instance.mergeAodTimeSetting(value);
                return this;
            }

            public Builder mergeNightAutoAdjust(protocol_screen_night_auto_adjust value) {
                copyOnWrite();
                this.instance.mergeNightAutoAdjust(value);
                return this;
            }

            public Builder setAodSwitchFlag(boolean value) {
                copyOnWrite();
                this.instance.setAodSwitchFlag(value);
                return this;
            }

            public Builder setAodTimeSetting(protocol_screen_aod_time_setting.Builder builderForValue) {
                copyOnWrite();
                this.instance.setAodTimeSetting(builderForValue.build());
                return this;
            }

            public Builder setAodTimeSetting(protocol_screen_aod_time_setting value) {
                copyOnWrite();
                this.instance.setAodTimeSetting(value);
                return this;
            }

            public Builder setFuncTable(int value) {
                copyOnWrite();
                this.instance.setFuncTable(value);
                return this;
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                this.instance.setLevel(value);
                return this;
            }

            public Builder setNightAutoAdjust(protocol_screen_night_auto_adjust.Builder builderForValue) {
                copyOnWrite();
                this.instance.setNightAutoAdjust(builderForValue.build());
                return this;
            }

            public Builder setNightAutoAdjust(protocol_screen_night_auto_adjust value) {
                copyOnWrite();
                this.instance.setNightAutoAdjust(value);
                return this;
            }

            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                this.instance.setOperate(value);
                return this;
            }

            public Builder setOperateValue(int value) {
                copyOnWrite();
                this.instance.setOperateValue(value);
                return this;
            }

            public Builder setRaiseWristSwitchFlag(boolean value) {
                copyOnWrite();
                this.instance.setRaiseWristSwitchFlag(value);
                return this;
            }

            public Builder setShowInterval(int value) {
                copyOnWrite();
                this.instance.setShowInterval(value);
                return this;
            }
        }

        static {
            protocol_screen_brightness_inquire_reply defaultInstance = new protocol_screen_brightness_inquire_reply();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(protocol_screen_brightness_inquire_reply.class, defaultInstance);
        }

        public void clearAodSwitchFlag() {
            this.aodSwitchFlag_ = false;
        }

        public void clearAodTimeSetting() {
            this.aodTimeSetting_ = null;
        }

        public void clearFuncTable() {
            this.funcTable_ = 0;
        }

        public void clearLevel() {
            this.level_ = 0;
        }

        public void clearNightAutoAdjust() {
            this.nightAutoAdjust_ = null;
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        public void clearRaiseWristSwitchFlag() {
            this.raiseWristSwitchFlag_ = false;
        }

        public void clearShowInterval() {
            this.showInterval_ = 0;
        }

        public static protocol_screen_brightness_inquire_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_screen_brightness_inquire_reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_screen_brightness_inquire_reply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_brightness_inquire_reply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_brightness_inquire_reply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<protocol_screen_brightness_inquire_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public void setAodSwitchFlag(boolean value) {
            this.aodSwitchFlag_ = value;
        }

        public void setAodTimeSetting(protocol_screen_aod_time_setting value) {
            value.getClass();
            this.aodTimeSetting_ = value;
        }

        public void setFuncTable(int value) {
            this.funcTable_ = value;
        }

        public void setLevel(int value) {
            this.level_ = value;
        }

        public void setNightAutoAdjust(protocol_screen_night_auto_adjust value) {
            value.getClass();
            this.nightAutoAdjust_ = value;
        }

        public void setOperate(Enums.operate_type value) {
            this.operate_ = value.getNumber();
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        public void setRaiseWristSwitchFlag(boolean value) {
            this.raiseWristSwitchFlag_ = value;
        }

        public void setShowInterval(int value) {
            this.showInterval_ = value;
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_screen_brightness_inquire_reply();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u000b\u0002\f\u0003\u000b\u0004\u000b\u0005\t\u0006\u0007\u0007\u0007\b\t", new Object[]{"funcTable_", "operate_", "level_", "showInterval_", "nightAutoAdjust_", "aodSwitchFlag_", "raiseWristSwitchFlag_", "aodTimeSetting_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_screen_brightness_inquire_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_screen_brightness_inquire_reply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public boolean getAodSwitchFlag() {
            return this.aodSwitchFlag_;
        }

        public protocol_screen_aod_time_setting getAodTimeSetting() {
            protocol_screen_aod_time_setting aodTimeSetting = this.aodTimeSetting_;
            return aodTimeSetting == null ? protocol_screen_aod_time_setting.getDefaultInstance() : aodTimeSetting;
        }

        public int getFuncTable() {
            return this.funcTable_;
        }

        public int getLevel() {
            return this.level_;
        }

        public protocol_screen_night_auto_adjust getNightAutoAdjust() {
            protocol_screen_night_auto_adjust nightAutoAdjust = this.nightAutoAdjust_;
            return nightAutoAdjust == null ? protocol_screen_night_auto_adjust.getDefaultInstance() : nightAutoAdjust;
        }

        public Enums.operate_type getOperate() {
            Enums.operate_type forNumber = Enums.operate_type.forNumber(this.operate_);
            return forNumber == null ? Enums.operate_type.UNRECOGNIZED : forNumber;
        }

        public int getOperateValue() {
            return this.operate_;
        }

        public boolean getRaiseWristSwitchFlag() {
            return this.raiseWristSwitchFlag_;
        }

        public int getShowInterval() {
            return this.showInterval_;
        }

        public boolean hasAodTimeSetting() {
            return this.aodTimeSetting_ != null;
        }

        public boolean hasNightAutoAdjust() {
            return this.nightAutoAdjust_ != null;
        }

        public void mergeAodTimeSetting(protocol_screen_aod_time_setting value) {
            value.getClass();
            protocol_screen_aod_time_setting current = this.aodTimeSetting_;
            if (current == null || current == protocol_screen_aod_time_setting.getDefaultInstance()) {
                this.aodTimeSetting_ = value;
            } else {
                this.aodTimeSetting_ = protocol_screen_aod_time_setting.newBuilder(this.aodTimeSetting_).mergeFrom(value).buildPartial();
            }
        }

        public void mergeNightAutoAdjust(protocol_screen_night_auto_adjust value) {
            value.getClass();
            protocol_screen_night_auto_adjust current = this.nightAutoAdjust_;
            if (current == null || current == protocol_screen_night_auto_adjust.getDefaultInstance()) {
                this.nightAutoAdjust_ = value;
            } else {
                this.nightAutoAdjust_ = protocol_screen_night_auto_adjust.newBuilder(this.nightAutoAdjust_).mergeFrom(value).buildPartial();
            }
        }
    }

    public interface protocol_screen_brightness_inquire_replyOrBuilder extends MessageLiteOrBuilder {
        boolean getAodSwitchFlag();

        protocol_screen_aod_time_setting getAodTimeSetting();

        int getFuncTable();

        int getLevel();

        protocol_screen_night_auto_adjust getNightAutoAdjust();

        Enums.operate_type getOperate();

        int getOperateValue();

        boolean getRaiseWristSwitchFlag();

        int getShowInterval();

        boolean hasAodTimeSetting();

        boolean hasNightAutoAdjust();
    }

    public static final class protocol_screen_brightness_operate extends GeneratedMessageLite<protocol_screen_brightness_operate, protocol_screen_brightness_operate.Builder> implements protocol_screen_brightness_operateOrBuilder {
        public static final int AOD_SWITCH_FLAG_FIELD_NUMBER = 5;
        public static final int AOD_TIME_SETTING_FIELD_NUMBER = 7;
        public static final protocol_screen_brightness_operate DEFAULT_INSTANCE;
        public static final int LEVEL_FIELD_NUMBER = 2;
        public static final int NIGHT_AUTO_ADJUST_FIELD_NUMBER = 4;
        public static final int OPERATE_FIELD_NUMBER = 1;
        public static volatile Parser<protocol_screen_brightness_operate> PARSER = null;
        public static final int RAISE_WRIST_SWITCH_FLAG_FIELD_NUMBER = 6;
        public static final int SHOW_INTERVAL_FIELD_NUMBER = 3;
        public boolean aodSwitchFlag_;
        public protocol_screen_aod_time_setting aodTimeSetting_;
        public int level_;
        public protocol_screen_night_auto_adjust nightAutoAdjust_;
        public int operate_;
        public boolean raiseWristSwitchFlag_;
        public int showInterval_;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<protocol_screen_brightness_operate, Builder> implements protocol_screen_brightness_operateOrBuilder {
            public Builder() {
                super(protocol_screen_brightness_operate.DEFAULT_INSTANCE);
            }

            public Builder clearAodSwitchFlag() {
                copyOnWrite();
                this.instance.clearAodSwitchFlag();
                return this;
            }

            public Builder clearAodTimeSetting() {
                copyOnWrite();
                this.instance.clearAodTimeSetting();
                return this;
            }

            public Builder clearLevel() {
                copyOnWrite();
                this.instance.clearLevel();
                return this;
            }

            public Builder clearNightAutoAdjust() {
                copyOnWrite();
                this.instance.clearNightAutoAdjust();
                return this;
            }

            public Builder clearOperate() {
                copyOnWrite();
                this.instance.clearOperate();
                return this;
            }

            public Builder clearRaiseWristSwitchFlag() {
                copyOnWrite();
                this.instance.clearRaiseWristSwitchFlag();
                return this;
            }

            public Builder clearShowInterval() {
                copyOnWrite();
                this.instance.clearShowInterval();
                return this;
            }

            public boolean getAodSwitchFlag() {
                return this.instance.getAodSwitchFlag();
            }

            public protocol_screen_aod_time_setting getAodTimeSetting() {
                return this.instance.getAodTimeSetting();
            }

            public int getLevel() {
                return this.instance.getLevel();
            }

            public protocol_screen_night_auto_adjust getNightAutoAdjust() {
                return this.instance.getNightAutoAdjust();
            }

            public Enums.operate_type getOperate() {
                return this.instance.getOperate();
            }

            public int getOperateValue() {
                return this.instance.getOperateValue();
            }

            public boolean getRaiseWristSwitchFlag() {
                return this.instance.getRaiseWristSwitchFlag();
            }

            public int getShowInterval() {
                return this.instance.getShowInterval();
            }

            public boolean hasAodTimeSetting() {
                return this.instance.hasAodTimeSetting();
            }

            public boolean hasNightAutoAdjust() {
                return this.instance.hasNightAutoAdjust();
            }

            public Builder mergeAodTimeSetting(protocol_screen_aod_time_setting value) {
                copyOnWrite();
                this.instance.mergeAodTimeSetting(value);
                return this;
            }

            public Builder mergeNightAutoAdjust(protocol_screen_night_auto_adjust value) {
                copyOnWrite();
                this.instance.mergeNightAutoAdjust(value);
                return this;
            }

            public Builder setAodSwitchFlag(boolean value) {
                copyOnWrite();
                this.instance.setAodSwitchFlag(value);
                return this;
            }

            public Builder setAodTimeSetting(protocol_screen_aod_time_setting.Builder builderForValue) {
                copyOnWrite();
                this.instance.setAodTimeSetting(builderForValue.build());
                return this;
            }

            public Builder setAodTimeSetting(protocol_screen_aod_time_setting value) {
                copyOnWrite();
                this.instance.setAodTimeSetting(value);
                return this;
            }

            public Builder setLevel(int value) {
                copyOnWrite();
                this.instance.setLevel(value);
                return this;
            }

            public Builder setNightAutoAdjust(protocol_screen_night_auto_adjust.Builder builderForValue) {
                copyOnWrite();
                this.instance.setNightAutoAdjust(builderForValue.build());
                return this;
            }

            public Builder setNightAutoAdjust(protocol_screen_night_auto_adjust value) {
                copyOnWrite();
                this.instance.setNightAutoAdjust(value);
                return this;
            }

            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                this.instance.setOperate(value);
                return this;
            }

            public Builder setOperateValue(int value) {
                copyOnWrite();
                this.instance.setOperateValue(value);
                return this;
            }

            public Builder setRaiseWristSwitchFlag(boolean value) {
                copyOnWrite();
                this.instance.setRaiseWristSwitchFlag(value);
                return this;
            }

            public Builder setShowInterval(int value) {
                copyOnWrite();
                this.instance.setShowInterval(value);
                return this;
            }
        }

        static {
            protocol_screen_brightness_operate defaultInstance = new protocol_screen_brightness_operate();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(protocol_screen_brightness_operate.class, defaultInstance);
        }

        public void clearAodSwitchFlag() {
            this.aodSwitchFlag_ = false;
        }

        public void clearAodTimeSetting() {
            this.aodTimeSetting_ = null;
        }

        public void clearLevel() {
            this.level_ = 0;
        }

        public void clearNightAutoAdjust() {
            this.nightAutoAdjust_ = null;
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        public void clearRaiseWristSwitchFlag() {
            this.raiseWristSwitchFlag_ = false;
        }

        public void clearShowInterval() {
            this.showInterval_ = 0;
        }

        public static protocol_screen_brightness_operate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_screen_brightness_operate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_screen_brightness_operate parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_brightness_operate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_brightness_operate parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_brightness_operate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_screen_brightness_operate parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_brightness_operate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_brightness_operate parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_brightness_operate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_brightness_operate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_brightness_operate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_screen_brightness_operate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_brightness_operate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<protocol_screen_brightness_operate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public void setAodSwitchFlag(boolean value) {
            this.aodSwitchFlag_ = value;
        }

        public void setAodTimeSetting(protocol_screen_aod_time_setting value) {
            value.getClass();
            this.aodTimeSetting_ = value;
        }

        public void setLevel(int value) {
            this.level_ = value;
        }

        public void setNightAutoAdjust(protocol_screen_night_auto_adjust value) {
            value.getClass();
            this.nightAutoAdjust_ = value;
        }

        public void setOperate(Enums.operate_type value) {
            this.operate_ = value.getNumber();
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        public void setRaiseWristSwitchFlag(boolean value) {
            this.raiseWristSwitchFlag_ = value;
        }

        public void setShowInterval(int value) {
            this.showInterval_ = value;
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_screen_brightness_operate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\f\u0002\u000b\u0003\u000b\u0004\t\u0005\u0007\u0006\u0007\u0007\t", new Object[]{"operate_", "level_", "showInterval_", "nightAutoAdjust_", "aodSwitchFlag_", "raiseWristSwitchFlag_", "aodTimeSetting_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_screen_brightness_operate> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_screen_brightness_operate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public boolean getAodSwitchFlag() {
            return this.aodSwitchFlag_;
        }

        public protocol_screen_aod_time_setting getAodTimeSetting() {
            protocol_screen_aod_time_setting aodTimeSetting = this.aodTimeSetting_;
            return aodTimeSetting == null ? protocol_screen_aod_time_setting.getDefaultInstance() : aodTimeSetting;
        }

        public int getLevel() {
            return this.level_;
        }

        public protocol_screen_night_auto_adjust getNightAutoAdjust() {
            protocol_screen_night_auto_adjust nightAutoAdjust = this.nightAutoAdjust_;
            return nightAutoAdjust == null ? protocol_screen_night_auto_adjust.getDefaultInstance() : nightAutoAdjust;
        }

        public Enums.operate_type getOperate() {
            Enums.operate_type forNumber = Enums.operate_type.forNumber(this.operate_);
            return forNumber == null ? Enums.operate_type.UNRECOGNIZED : forNumber;
        }

        public int getOperateValue() {
            return this.operate_;
        }

        public boolean getRaiseWristSwitchFlag() {
            return this.raiseWristSwitchFlag_;
        }

        public int getShowInterval() {
            return this.showInterval_;
        }

        public boolean hasAodTimeSetting() {
            return this.aodTimeSetting_ != null;
        }

        public boolean hasNightAutoAdjust() {
            return this.nightAutoAdjust_ != null;
        }

        public void mergeAodTimeSetting(protocol_screen_aod_time_setting value) {
            value.getClass();
            protocol_screen_aod_time_setting current = this.aodTimeSetting_;
            if (current == null || current == protocol_screen_aod_time_setting.getDefaultInstance()) {
                this.aodTimeSetting_ = value;
            } else {
                this.aodTimeSetting_ = protocol_screen_aod_time_setting.newBuilder(this.aodTimeSetting_).mergeFrom(value).buildPartial();
            }
        }

        public void mergeNightAutoAdjust(protocol_screen_night_auto_adjust value) {
            value.getClass();
            protocol_screen_night_auto_adjust current = this.nightAutoAdjust_;
            if (current == null || current == protocol_screen_night_auto_adjust.getDefaultInstance()) {
                this.nightAutoAdjust_ = value;
            } else {
                this.nightAutoAdjust_ = protocol_screen_night_auto_adjust.newBuilder(this.nightAutoAdjust_).mergeFrom(value).buildPartial();
            }
        }
    }

    public interface protocol_screen_brightness_operateOrBuilder extends MessageLiteOrBuilder {
        boolean getAodSwitchFlag();

        protocol_screen_aod_time_setting getAodTimeSetting();

        int getLevel();

        protocol_screen_night_auto_adjust getNightAutoAdjust();

        Enums.operate_type getOperate();

        int getOperateValue();

        boolean getRaiseWristSwitchFlag();

        int getShowInterval();

        boolean hasAodTimeSetting();

        boolean hasNightAutoAdjust();
    }

    public static final class protocol_screen_aod_time_setting extends GeneratedMessageLite<protocol_screen_aod_time_setting, protocol_screen_aod_time_setting.Builder> implements protocol_screen_aod_time_settingOrBuilder {
        public static final int END_HOUR_FIELD_NUMBER = 4;
        public static final int END_MINUTE_FIELD_NUMBER = 5;
        public static final protocol_screen_aod_time_setting DEFAULT_INSTANCE;
        public static final int MODE_FIELD_NUMBER = 1;
        public static volatile Parser<protocol_screen_aod_time_setting> PARSER = null;
        public static final int START_HOUR_FIELD_NUMBER = 2;
        public static final int START_MINUTE_FIELD_NUMBER = 3;
        public int endHour_;
        public int endMinute_;
        public int mode_;
        public int startHour_;
        public int startMinute_;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<protocol_screen_aod_time_setting, Builder> implements protocol_screen_aod_time_settingOrBuilder {
            public Builder() {
                super(protocol_screen_aod_time_setting.DEFAULT_INSTANCE);
            }

            public Builder clearEndHour() {
                copyOnWrite();
                this.instance.clearEndHour();
                return this;
            }

            public Builder clearEndMinute() {
                copyOnWrite();
                this.instance.clearEndMinute();
                return this;
            }

            public Builder clearMode() {
                copyOnWrite();
                this.instance.clearMode();
                return this;
            }

            public Builder clearStartHour() {
                copyOnWrite();
                this.instance.clearStartHour();
                return this;
            }

            public Builder clearStartMinute() {
                copyOnWrite();
                this.instance.clearStartMinute();
                return this;
            }

            public int getEndHour() {
                return this.instance.getEndHour();
            }

            public int getEndMinute() {
                return this.instance.getEndMinute();
            }

            public Enums.aod_mode getMode() {
                return this.instance.getMode();
            }

            public int getModeValue() {
                return this.instance.getModeValue();
            }

            public int getStartHour() {
                return this.instance.getStartHour();
            }

            public int getStartMinute() {
                return this.instance.getStartMinute();
            }

            public Builder setEndHour(int value) {
                copyOnWrite();
                this.instance.setEndHour(value);
                return this;
            }

            public Builder setEndMinute(int value) {
                copyOnWrite();
                this.instance.setEndMinute(value);
                return this;
            }

            public Builder setMode(Enums.aod_mode value) {
                copyOnWrite();
                this.instance.setMode(value);
                return this;
            }

            public Builder setModeValue(int value) {
                copyOnWrite();
                this.instance.setModeValue(value);
                return this;
            }

            public Builder setStartHour(int value) {
                copyOnWrite();
                this.instance.setStartHour(value);
                return this;
            }

            public Builder setStartMinute(int value) {
                copyOnWrite();
                this.instance.setStartMinute(value);
                return this;
            }
        }

        static {
            protocol_screen_aod_time_setting defaultInstance = new protocol_screen_aod_time_setting();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(protocol_screen_aod_time_setting.class, defaultInstance);
        }

        public void clearEndHour() {
            this.endHour_ = 0;
        }

        public void clearEndMinute() {
            this.endMinute_ = 0;
        }

        public void clearMode() {
            this.mode_ = 0;
        }

        public void clearStartHour() {
            this.startHour_ = 0;
        }

        public void clearStartMinute() {
            this.startMinute_ = 0;
        }

        public static protocol_screen_aod_time_setting getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_screen_aod_time_setting prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_screen_aod_time_setting parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_aod_time_setting parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_aod_time_setting parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_aod_time_setting parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_screen_aod_time_setting parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_aod_time_setting parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_aod_time_setting parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_aod_time_setting parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_aod_time_setting parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_aod_time_setting parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_screen_aod_time_setting parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_aod_time_setting parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<protocol_screen_aod_time_setting> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public void setEndHour(int value) {
            this.endHour_ = value;
        }

        public void setEndMinute(int value) {
            this.endMinute_ = value;
        }

        public void setMode(Enums.aod_mode value) {
            this.mode_ = value.getNumber();
        }

        public void setModeValue(int value) {
            this.mode_ = value;
        }

        public void setStartHour(int value) {
            this.startHour_ = value;
        }

        public void setStartMinute(int value) {
            this.startMinute_ = value;
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_screen_aod_time_setting();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b", new Object[]{"mode_", "startHour_", "startMinute_", "endHour_", "endMinute_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_screen_aod_time_setting> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_screen_aod_time_setting.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public int getEndHour() {
            return this.endHour_;
        }

        public int getEndMinute() {
            return this.endMinute_;
        }

        public Enums.aod_mode getMode() {
            Enums.aod_mode forNumber = Enums.aod_mode.forNumber(this.mode_);
            return forNumber == null ? Enums.aod_mode.UNRECOGNIZED : forNumber;
        }

        public int getModeValue() {
            return this.mode_;
        }

        public int getStartHour() {
            return this.startHour_;
        }

        public int getStartMinute() {
            return this.startMinute_;
        }
    }

    public interface protocol_screen_aod_time_settingOrBuilder extends MessageLiteOrBuilder {
        int getEndHour();

        int getEndMinute();

        Enums.aod_mode getMode();

        int getModeValue();

        int getStartHour();

        int getStartMinute();
    }

    public static final class protocol_screen_night_auto_adjust extends GeneratedMessageLite<protocol_screen_night_auto_adjust, protocol_screen_night_auto_adjust.Builder> implements protocol_screen_night_auto_adjustOrBuilder {
        public static final int END_HOUR_FIELD_NUMBER = 4;
        public static final int END_MINUTE_FIELD_NUMBER = 5;
        public static final int NIGHT_LEVEL_FIELD_NUMBER = 6;
        public static final protocol_screen_night_auto_adjust DEFAULT_INSTANCE;
        public static volatile Parser<protocol_screen_night_auto_adjust> PARSER = null;
        public static final int START_HOUR_FIELD_NUMBER = 2;
        public static final int START_MINUTE_FIELD_NUMBER = 3;
        public static final int SWITCH_FLAG_FIELD_NUMBER = 1;
        public int endHour_;
        public int endMinute_;
        public int nightLevel_;
        public int startHour_;
        public int startMinute_;
        public boolean switchFlag_;

        public static final class Builder extends com.google.protobuf.GeneratedMessageLite.Builder<protocol_screen_night_auto_adjust, Builder> implements protocol_screen_night_auto_adjustOrBuilder {
            public Builder() {
                super(protocol_screen_night_auto_adjust.DEFAULT_INSTANCE);
            }

            public Builder clearEndHour() {
                copyOnWrite();
                this.instance.clearEndHour();
                return this;
            }

            public Builder clearEndMinute() {
                copyOnWrite();
                this.instance.clearEndMinute();
                return this;
            }

            public Builder clearNightLevel() {
                copyOnWrite();
                this.instance.clearNightLevel();
                return this;
            }

            public Builder clearStartHour() {
                copyOnWrite();
                this.instance.clearStartHour();
                return this;
            }

            public Builder clearStartMinute() {
                copyOnWrite();
                this.instance.clearStartMinute();
                return this;
            }

            public Builder clearSwitchFlag() {
                copyOnWrite();
                this.instance.clearSwitchFlag();
                return this;
            }

            public int getEndHour() {
                return this.instance.getEndHour();
            }

            public int getEndMinute() {
                return this.instance.getEndMinute();
            }

            public int getNightLevel() {
                return this.instance.getNightLevel();
            }

            public int getStartHour() {
                return this.instance.getStartHour();
            }

            public int getStartMinute() {
                return this.instance.getStartMinute();
            }

            public boolean getSwitchFlag() {
                return this.instance.getSwitchFlag();
            }

            public Builder setEndHour(int value) {
                copyOnWrite();
                this.instance.setEndHour(value);
                return this;
            }

            public Builder setEndMinute(int value) {
                copyOnWrite();
                this.instance.setEndMinute(value);
                return this;
            }

            public Builder setNightLevel(int value) {
                copyOnWrite();
                this.instance.setNightLevel(value);
                return this;
            }

            public Builder setStartHour(int value) {
                copyOnWrite();
                this.instance.setStartHour(value);
                return this;
            }

            public Builder setStartMinute(int value) {
                copyOnWrite();
                this.instance.setStartMinute(value);
                return this;
            }

            public Builder setSwitchFlag(boolean value) {
                copyOnWrite();
                this.instance.setSwitchFlag(value);
                return this;
            }
        }

        static {
            protocol_screen_night_auto_adjust defaultInstance = new protocol_screen_night_auto_adjust();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(protocol_screen_night_auto_adjust.class, defaultInstance);
        }

        public void clearEndHour() {
            this.endHour_ = 0;
        }

        public void clearEndMinute() {
            this.endMinute_ = 0;
        }

        public void clearNightLevel() {
            this.nightLevel_ = 0;
        }

        public void clearStartHour() {
            this.startHour_ = 0;
        }

        public void clearStartMinute() {
            this.startMinute_ = 0;
        }

        public void clearSwitchFlag() {
            this.switchFlag_ = false;
        }

        public static protocol_screen_night_auto_adjust getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_screen_night_auto_adjust prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_screen_night_auto_adjust parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_night_auto_adjust parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_night_auto_adjust parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_night_auto_adjust parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_screen_night_auto_adjust parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_night_auto_adjust parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_night_auto_adjust parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_screen_night_auto_adjust parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_screen_night_auto_adjust parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_night_auto_adjust parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_screen_night_auto_adjust parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_screen_night_auto_adjust parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<protocol_screen_night_auto_adjust> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public void setEndHour(int value) {
            this.endHour_ = value;
        }

        public void setEndMinute(int value) {
            this.endMinute_ = value;
        }

        public void setNightLevel(int value) {
            this.nightLevel_ = value;
        }

        public void setStartHour(int value) {
            this.startHour_ = value;
        }

        public void setStartMinute(int value) {
            this.startMinute_ = value;
        }

        public void setSwitchFlag(boolean value) {
            this.switchFlag_ = value;
        }

        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_screen_night_auto_adjust();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b", new Object[]{"switchFlag_", "startHour_", "startMinute_", "endHour_", "endMinute_", "nightLevel_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_screen_night_auto_adjust> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_screen_night_auto_adjust.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public int getEndHour() {
            return this.endHour_;
        }

        public int getEndMinute() {
            return this.endMinute_;
        }

        public int getNightLevel() {
            return this.nightLevel_;
        }

        public int getStartHour() {
            return this.startHour_;
        }

        public int getStartMinute() {
            return this.startMinute_;
        }

        public boolean getSwitchFlag() {
            return this.switchFlag_;
        }
    }

    public interface protocol_screen_night_auto_adjustOrBuilder extends MessageLiteOrBuilder {
        int getEndHour();

        int getEndMinute();

        int getNightLevel();

        int getStartHour();

        int getStartMinute();

        boolean getSwitchFlag();
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
