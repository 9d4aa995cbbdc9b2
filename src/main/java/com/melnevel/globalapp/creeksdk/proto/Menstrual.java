package com.melnevel.globalapp.creeksdk.proto;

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

public final class Menstrual {
    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface protocol_menstruation_inquire_replyOrBuilder extends MessageLiteOrBuilder {
        int getFuncTable();

        Enums.operate_type getOperate();

        int getOperateValue();

        protocol_menstrual_period_set getMenstrualPeriodSet();

        boolean hasMenstrualPeriodSet();

        protocol_menstrual_record getRecord(int index);

        int getRecordCount();

        List<protocol_menstrual_record> getRecordList();

        int getSetUtcTime();
    }

    public static final class protocol_menstruation_inquire_reply extends GeneratedMessageLite<protocol_menstruation_inquire_reply, protocol_menstruation_inquire_reply.Builder> implements protocol_menstruation_inquire_replyOrBuilder {
        public static final int FUNC_TABLE_FIELD_NUMBER = 1;
        public static final int OPERATE_FIELD_NUMBER = 2;
        public static final int MENSTRUAL_PERIOD_SET_FIELD_NUMBER = 3;
        public static final int RECORD_FIELD_NUMBER = 4;
        public static final int SET_UTC_TIME_FIELD_NUMBER = 5;
        public static final protocol_menstruation_inquire_reply DEFAULT_INSTANCE;
        public static volatile Parser<protocol_menstruation_inquire_reply> PARSER;
        public int funcTable_;
        public int operate_;
        public protocol_menstrual_period_set menstrualPeriodSet_;
        public Internal.ProtobufList<protocol_menstrual_record> record_ = emptyProtobufList();
        public int setUtcTime_;

        public int getFuncTable() {
            return this.funcTable_;
        }

        public void setFuncTable(int value) {
            this.funcTable_ = value;
        }

        public void clearFuncTable() {
            this.funcTable_ = 0;
        }

        public int getOperateValue() {
            return this.operate_;
        }

        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(this.operate_);
            if (result == null) {
                result = Enums.operate_type.UNRECOGNIZED;
            }
            return result;
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        public void setOperate(Enums.operate_type value) {
            this.operate_ = value.getNumber();
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        public boolean hasMenstrualPeriodSet() {
            return this.menstrualPeriodSet_ != null;
        }

        public protocol_menstrual_period_set getMenstrualPeriodSet() {
            return this.menstrualPeriodSet_ == null ? protocol_menstrual_period_set.getDefaultInstance() : this.menstrualPeriodSet_;
        }

        public void setMenstrualPeriodSet(protocol_menstrual_period_set value) {
            value.getClass();
            this.menstrualPeriodSet_ = value;
        }

        public void mergeMenstrualPeriodSet(protocol_menstrual_period_set value) {
            value.getClass();
            if (this.menstrualPeriodSet_ == null || this.menstrualPeriodSet_ == protocol_menstrual_period_set.getDefaultInstance()) {
                this.menstrualPeriodSet_ = value;
            } else {
                this.menstrualPeriodSet_ = protocol_menstrual_period_set.newBuilder(this.menstrualPeriodSet_).mergeFrom(value).buildPartial();
            }
        }

        public void clearMenstrualPeriodSet() {
            this.menstrualPeriodSet_ = null;
        }

        public List<protocol_menstrual_record> getRecordList() {
            return this.record_;
        }

        public List<? extends protocol_menstrual_recordOrBuilder> getRecordOrBuilderList() {
            return this.record_;
        }

        public int getRecordCount() {
            return this.record_.size();
        }

        public protocol_menstrual_record getRecord(int index) {
            return this.record_.get(index);
        }

        public protocol_menstrual_recordOrBuilder getRecordOrBuilder(int index) {
            return this.record_.get(index);
        }

        public void ensureRecordIsMutable() {
            Internal.ProtobufList<protocol_menstrual_record> tmp = this.record_;
            if (!tmp.isModifiable()) {
                this.record_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public void setRecord(int index, protocol_menstrual_record value) {
            value.getClass();
            ensureRecordIsMutable();
            this.record_.set(index, value);
        }

        public void addRecord(protocol_menstrual_record value) {
            value.getClass();
            ensureRecordIsMutable();
            this.record_.add(value);
        }

        public void addRecord(int index, protocol_menstrual_record value) {
            value.getClass();
            ensureRecordIsMutable();
            this.record_.add(index, value);
        }

        public void addAllRecord(Iterable<? extends protocol_menstrual_record> values) {
            ensureRecordIsMutable();
            AbstractMessageLite.addAll(values, this.record_);
        }

        public void removeRecord(int index) {
            ensureRecordIsMutable();
            this.record_.remove(index);
        }

        public void clearRecord() {
            this.record_ = emptyProtobufList();
        }

        public int getSetUtcTime() {
            return this.setUtcTime_;
        }

        public void setSetUtcTime(int value) {
            this.setUtcTime_ = value;
        }

        public void clearSetUtcTime() {
            this.setUtcTime_ = 0;
        }

        public static protocol_menstruation_inquire_reply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstruation_inquire_reply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstruation_inquire_reply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstruation_inquire_reply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstruation_inquire_reply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstruation_inquire_reply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstruation_inquire_reply parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstruation_inquire_reply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_menstruation_inquire_reply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstruation_inquire_reply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_menstruation_inquire_reply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstruation_inquire_reply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_menstruation_inquire_reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_menstruation_inquire_reply();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0001\u0000\u0001\u000b\u0002\f\u0003\t\u0004\u001b\u0005\u000b", new Object[]{"funcTable_", "operate_", "menstrualPeriodSet_", "record_", protocol_menstrual_record.class, "setUtcTime_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_menstruation_inquire_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_menstruation_inquire_reply.class) {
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

        static {
            protocol_menstruation_inquire_reply defaultInstance = new protocol_menstruation_inquire_reply();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(protocol_menstruation_inquire_reply.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_menstruation_inquire_reply, Builder> implements protocol_menstruation_inquire_replyOrBuilder {
            public Builder() {
                super(protocol_menstruation_inquire_reply.DEFAULT_INSTANCE);
            }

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

            public Enums.operate_type getOperate() {
                return this.instance.getOperate();
            }

            public int getOperateValue() {
                return this.instance.getOperateValue();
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

            public Builder clearOperate() {
                copyOnWrite();
                this.instance.clearOperate();
                return this;
            }

            public boolean hasMenstrualPeriodSet() {
                return this.instance.hasMenstrualPeriodSet();
            }

            public protocol_menstrual_period_set getMenstrualPeriodSet() {
                return this.instance.getMenstrualPeriodSet();
            }

            public Builder setMenstrualPeriodSet(protocol_menstrual_period_set value) {
                copyOnWrite();
                this.instance.setMenstrualPeriodSet(value);
                return this;
            }

            public Builder setMenstrualPeriodSet(protocol_menstrual_period_set.Builder builderForValue) {
                copyOnWrite();
                this.instance.setMenstrualPeriodSet(builderForValue.build());
                return this;
            }

            public Builder mergeMenstrualPeriodSet(protocol_menstrual_period_set value) {
                copyOnWrite();
                this.instance.mergeMenstrualPeriodSet(value);
                return this;
            }

            public Builder clearMenstrualPeriodSet() {
                copyOnWrite();
                this.instance.clearMenstrualPeriodSet();
                return this;
            }

            public List<protocol_menstrual_record> getRecordList() {
                return Collections.unmodifiableList(((protocol_menstruation_inquire_reply) this.instance).getRecordList());
            }

            public int getRecordCount() {
                return this.instance.getRecordCount();
            }

            public protocol_menstrual_record getRecord(int index) {
                return this.instance.getRecord(index);
            }

            public Builder setRecord(int index, protocol_menstrual_record value) {
                copyOnWrite();
                this.instance.setRecord(index, value);
                return this;
            }

            public Builder setRecord(int index, protocol_menstrual_record.Builder builderForValue) {
                copyOnWrite();
                this.instance.setRecord(index, builderForValue.build());
                return this;
            }

            public Builder addRecord(protocol_menstrual_record value) {
                copyOnWrite();
                this.instance.addRecord(value);
                return this;
            }

            public Builder addRecord(int index, protocol_menstrual_record value) {
                copyOnWrite();
                this.instance.addRecord(index, value);
                return this;
            }

            public Builder addRecord(protocol_menstrual_record.Builder builderForValue) {
                copyOnWrite();
                this.instance.addRecord(builderForValue.build());
                return this;
            }

            public Builder addRecord(int index, protocol_menstrual_record.Builder builderForValue) {
                copyOnWrite();
                this.instance.addRecord(index, builderForValue.build());
                return this;
            }

            public Builder addAllRecord(Iterable<? extends protocol_menstrual_record> values) {
                copyOnWrite();
                ((protocol_menstruation_inquire_reply) this.instance).addAllRecord(values);
                return this;
            }

            public Builder removeRecord(int index) {
                copyOnWrite();
                this.instance.removeRecord(index);
                return this;
            }

            public Builder clearRecord() {
                copyOnWrite();
                this.instance.clearRecord();
                return this;
            }

            public int getSetUtcTime() {
                return this.instance.getSetUtcTime();
            }

            public Builder setSetUtcTime(int value) {
                copyOnWrite();
                this.instance.setSetUtcTime(value);
                return this;
            }

            public Builder clearSetUtcTime() {
                copyOnWrite();
                this.instance.clearSetUtcTime();
                return this;
            }
        }

        public static protocol_menstruation_inquire_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<protocol_menstruation_inquire_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_menstrual_period_setOrBuilder extends MessageLiteOrBuilder {
        boolean getSwitchFlag();

        int getPeriodLength();

        int getCycleLength();

        int getLastYear();

        int getLastMonth();

        int getLastDay();
    }

    public static final class protocol_menstrual_period_set extends GeneratedMessageLite<protocol_menstrual_period_set, protocol_menstrual_period_set.Builder> implements protocol_menstrual_period_setOrBuilder {
        public static final int SWITCH_FLAG_FIELD_NUMBER = 1;
        public static final int PERIOD_LENGTH_FIELD_NUMBER = 2;
        public static final int CYCLE_LENGTH_FIELD_NUMBER = 3;
        public static final int LAST_YEAR_FIELD_NUMBER = 4;
        public static final int LAST_MONTH_FIELD_NUMBER = 5;
        public static final int LAST_DAY_FIELD_NUMBER = 6;
        public static final protocol_menstrual_period_set DEFAULT_INSTANCE;
        public static volatile Parser<protocol_menstrual_period_set> PARSER;
        public int cycleLength_;
        public int lastDay_;
        public int lastMonth_;
        public int lastYear_;
        public int periodLength_;
        public boolean switchFlag_;

        public boolean getSwitchFlag() {
            return this.switchFlag_;
        }

        public void setSwitchFlag(boolean value) {
            this.switchFlag_ = value;
        }

        public void clearSwitchFlag() {
            this.switchFlag_ = false;
        }

        public int getPeriodLength() {
            return this.periodLength_;
        }

        public void setPeriodLength(int value) {
            this.periodLength_ = value;
        }

        public void clearPeriodLength() {
            this.periodLength_ = 0;
        }

        public int getCycleLength() {
            return this.cycleLength_;
        }

        public void setCycleLength(int value) {
            this.cycleLength_ = value;
        }

        public void clearCycleLength() {
            this.cycleLength_ = 0;
        }

        public int getLastYear() {
            return this.lastYear_;
        }

        public void setLastYear(int value) {
            this.lastYear_ = value;
        }

        public void clearLastYear() {
            this.lastYear_ = 0;
        }

        public int getLastMonth() {
            return this.lastMonth_;
        }

        public void setLastMonth(int value) {
            this.lastMonth_ = value;
        }

        public void clearLastMonth() {
            this.lastMonth_ = 0;
        }

        public int getLastDay() {
            return this.lastDay_;
        }

        public void setLastDay(int value) {
            this.lastDay_ = value;
        }

        public void clearLastDay() {
            this.lastDay_ = 0;
        }

        public static protocol_menstrual_period_set parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstrual_period_set parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstrual_period_set parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstrual_period_set parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstrual_period_set parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstrual_period_set parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstrual_period_set parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstrual_period_set parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_menstrual_period_set parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstrual_period_set parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_menstrual_period_set parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstrual_period_set parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_menstrual_period_set prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_menstrual_period_set();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u0007\u0002\u000b\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b", new Object[]{"switchFlag_", "periodLength_", "cycleLength_", "lastYear_", "lastMonth_", "lastDay_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_menstrual_period_set> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_menstrual_period_set.class) {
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

        static {
            protocol_menstrual_period_set defaultInstance = new protocol_menstrual_period_set();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(protocol_menstrual_period_set.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_menstrual_period_set, Builder> implements protocol_menstrual_period_setOrBuilder {
            public Builder() {
                super(protocol_menstrual_period_set.DEFAULT_INSTANCE);
            }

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

            public int getPeriodLength() {
                return this.instance.getPeriodLength();
            }

            public Builder setPeriodLength(int value) {
                copyOnWrite();
                this.instance.setPeriodLength(value);
                return this;
            }

            public Builder clearPeriodLength() {
                copyOnWrite();
                this.instance.clearPeriodLength();
                return this;
            }

            public int getCycleLength() {
                return this.instance.getCycleLength();
            }

            public Builder setCycleLength(int value) {
                copyOnWrite();
                this.instance.setCycleLength(value);
                return this;
            }

            public Builder clearCycleLength() {
                copyOnWrite();
                this.instance.clearCycleLength();
                return this;
            }

            public int getLastYear() {
                return this.instance.getLastYear();
            }

            public Builder setLastYear(int value) {
                copyOnWrite();
                this.instance.setLastYear(value);
                return this;
            }

            public Builder clearLastYear() {
                copyOnWrite();
                this.instance.clearLastYear();
                return this;
            }

            public int getLastMonth() {
                return this.instance.getLastMonth();
            }

            public Builder setLastMonth(int value) {
                copyOnWrite();
                this.instance.setLastMonth(value);
                return this;
            }

            public Builder clearLastMonth() {
                copyOnWrite();
                this.instance.clearLastMonth();
                return this;
            }

            public int getLastDay() {
                return this.instance.getLastDay();
            }

            public Builder setLastDay(int value) {
                copyOnWrite();
                this.instance.setLastDay(value);
                return this;
            }

            public Builder clearLastDay() {
                copyOnWrite();
                this.instance.clearLastDay();
                return this;
            }
        }

        public static protocol_menstrual_period_set getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<protocol_menstrual_period_set> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_menstrual_recordOrBuilder extends MessageLiteOrBuilder {
        int getYear();

        int getMonth();

        int getDay();

        Enums.period_log getLog();

        int getLogValue();

        int getOperateUtcTime();
    }

    public static final class protocol_menstrual_record extends GeneratedMessageLite<protocol_menstrual_record, protocol_menstrual_record.Builder> implements protocol_menstrual_recordOrBuilder {
        public static final int YEAR_FIELD_NUMBER = 1;
        public static final int MONTH_FIELD_NUMBER = 2;
        public static final int DAY_FIELD_NUMBER = 3;
        public static final int LOG_FIELD_NUMBER = 4;
        public static final int OPERATE_UTC_TIME_FIELD_NUMBER = 5;
        public static final protocol_menstrual_record DEFAULT_INSTANCE;
        public static volatile Parser<protocol_menstrual_record> PARSER;
        public int day_;
        public int log_;
        public int month_;
        public int operateUtcTime_;
        public int year_;

        public int getYear() {
            return this.year_;
        }

        public void setYear(int value) {
            this.year_ = value;
        }

        public void clearYear() {
            this.year_ = 0;
        }

        public int getMonth() {
            return this.month_;
        }

        public void setMonth(int value) {
            this.month_ = value;
        }

        public void clearMonth() {
            this.month_ = 0;
        }

        public int getDay() {
            return this.day_;
        }

        public void setDay(int value) {
            this.day_ = value;
        }

        public void clearDay() {
            this.day_ = 0;
        }

        public int getLogValue() {
            return this.log_;
        }

        public Enums.period_log getLog() {
            Enums.period_log result = Enums.period_log.forNumber(this.log_);
            if (result == null) {
                result = Enums.period_log.UNRECOGNIZED;
            }
            return result;
        }

        public void setLogValue(int value) {
            this.log_ = value;
        }

        public void setLog(Enums.period_log value) {
            this.log_ = value.getNumber();
        }

        public void clearLog() {
            this.log_ = 0;
        }

        public int getOperateUtcTime() {
            return this.operateUtcTime_;
        }

        public void setOperateUtcTime(int value) {
            this.operateUtcTime_ = value;
        }

        public void clearOperateUtcTime() {
            this.operateUtcTime_ = 0;
        }

        public static protocol_menstrual_record parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstrual_record parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstrual_record parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstrual_record parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstrual_record parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstrual_record parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstrual_record parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstrual_record parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_menstrual_record parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstrual_record parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_menstrual_record parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstrual_record parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_menstrual_record prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_menstrual_record();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b\u0002\u000b\u0003\u000b\u0004\f\u0005\u000b", new Object[]{"year_", "month_", "day_", "log_", "operateUtcTime_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_menstrual_record> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_menstrual_record.class) {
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

        static {
            protocol_menstrual_record defaultInstance = new protocol_menstrual_record();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(protocol_menstrual_record.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_menstrual_record, Builder> implements protocol_menstrual_recordOrBuilder {
            public Builder() {
                super(protocol_menstrual_record.DEFAULT_INSTANCE);
            }

            public int getYear() {
                return this.instance.getYear();
            }

            public Builder setYear(int value) {
                copyOnWrite();
                this.instance.setYear(value);
                return this;
            }

            public Builder clearYear() {
                copyOnWrite();
                this.instance.clearYear();
                return this;
            }

            public int getMonth() {
                return this.instance.getMonth();
            }

            public Builder setMonth(int value) {
                copyOnWrite();
                this.instance.setMonth(value);
                return this;
            }

            public Builder clearMonth() {
                copyOnWrite();
                this.instance.clearMonth();
                return this;
            }

            public int getDay() {
                return this.instance.getDay();
            }

            public Builder setDay(int value) {
                copyOnWrite();
                this.instance.setDay(value);
                return this;
            }

            public Builder clearDay() {
                copyOnWrite();
                this.instance.clearDay();
                return this;
            }

            public Enums.period_log getLog() {
                return this.instance.getLog();
            }

            public int getLogValue() {
                return this.instance.getLogValue();
            }

            public Builder setLog(Enums.period_log value) {
                copyOnWrite();
                this.instance.setLog(value);
                return this;
            }

            public Builder setLogValue(int value) {
                copyOnWrite();
                this.instance.setLogValue(value);
                return this;
            }

            public Builder clearLog() {
                copyOnWrite();
                this.instance.clearLog();
                return this;
            }

            public int getOperateUtcTime() {
                return this.instance.getOperateUtcTime();
            }

            public Builder setOperateUtcTime(int value) {
                copyOnWrite();
                this.instance.setOperateUtcTime(value);
                return this;
            }

            public Builder clearOperateUtcTime() {
                copyOnWrite();
                this.instance.clearOperateUtcTime();
                return this;
            }
        }

        public static protocol_menstrual_record getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<protocol_menstrual_record> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_menstruation_operateOrBuilder extends MessageLiteOrBuilder {
        Enums.operate_type getOperate();

        int getOperateValue();

        protocol_menstrual_period_set getPeriodSet();

        boolean hasPeriodSet();

        protocol_menstrual_record getRecord(int index);

        int getRecordCount();

        List<protocol_menstrual_record> getRecordList();

        int getSetUtcTime();
    }

    public static final class protocol_menstruation_operate extends GeneratedMessageLite<protocol_menstruation_operate, protocol_menstruation_operate.Builder> implements protocol_menstruation_operateOrBuilder {
        public static final int OPERATE_FIELD_NUMBER = 1;
        public static final int PERIOD_SET_FIELD_NUMBER = 2;
        public static final int RECORD_FIELD_NUMBER = 3;
        public static final int SET_UTC_TIME_FIELD_NUMBER = 4;
        public static final protocol_menstruation_operate DEFAULT_INSTANCE;
        public static volatile Parser<protocol_menstruation_operate> PARSER;
        public int operate_;
        public protocol_menstrual_period_set periodSet_;
        public Internal.ProtobufList<protocol_menstrual_record> record_ = emptyProtobufList();
        public int setUtcTime_;

        public int getOperateValue() {
            return this.operate_;
        }

        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(this.operate_);
            if (result == null) {
                result = Enums.operate_type.UNRECOGNIZED;
            }
            return result;
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        public void setOperate(Enums.operate_type value) {
            this.operate_ = value.getNumber();
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        public boolean hasPeriodSet() {
            return this.periodSet_ != null;
        }

        public protocol_menstrual_period_set getPeriodSet() {
            return this.periodSet_ == null ? protocol_menstrual_period_set.getDefaultInstance() : this.periodSet_;
        }

        public void setPeriodSet(protocol_menstrual_period_set value) {
            value.getClass();
            this.periodSet_ = value;
        }

        public void mergePeriodSet(protocol_menstrual_period_set value) {
            value.getClass();
            if (this.periodSet_ == null || this.periodSet_ == protocol_menstrual_period_set.getDefaultInstance()) {
                this.periodSet_ = value;
            } else {
                this.periodSet_ = protocol_menstrual_period_set.newBuilder(this.periodSet_).mergeFrom(value).buildPartial();
            }
        }

        public void clearPeriodSet() {
            this.periodSet_ = null;
        }

        public List<protocol_menstrual_record> getRecordList() {
            return this.record_;
        }

        public List<? extends protocol_menstrual_recordOrBuilder> getRecordOrBuilderList() {
            return this.record_;
        }

        public int getRecordCount() {
            return this.record_.size();
        }

        public protocol_menstrual_record getRecord(int index) {
            return this.record_.get(index);
        }

        public protocol_menstrual_recordOrBuilder getRecordOrBuilder(int index) {
            return this.record_.get(index);
        }

        public void ensureRecordIsMutable() {
            Internal.ProtobufList<protocol_menstrual_record> tmp = this.record_;
            if (!tmp.isModifiable()) {
                this.record_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public void setRecord(int index, protocol_menstrual_record value) {
            value.getClass();
            ensureRecordIsMutable();
            this.record_.set(index, value);
        }

        public void addRecord(protocol_menstrual_record value) {
            value.getClass();
            ensureRecordIsMutable();
            this.record_.add(value);
        }

        public void addRecord(int index, protocol_menstrual_record value) {
            value.getClass();
            ensureRecordIsMutable();
            this.record_.add(index, value);
        }

        public void addAllRecord(Iterable<? extends protocol_menstrual_record> values) {
            ensureRecordIsMutable();
            AbstractMessageLite.addAll(values, this.record_);
        }

        public void removeRecord(int index) {
            ensureRecordIsMutable();
            this.record_.remove(index);
        }

        public void clearRecord() {
            this.record_ = emptyProtobufList();
        }

        public int getSetUtcTime() {
            return this.setUtcTime_;
        }

        public void setSetUtcTime(int value) {
            this.setUtcTime_ = value;
        }

        public void clearSetUtcTime() {
            this.setUtcTime_ = 0;
        }

        public static protocol_menstruation_operate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstruation_operate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstruation_operate parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstruation_operate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstruation_operate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_menstruation_operate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_menstruation_operate parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstruation_operate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_menstruation_operate parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstruation_operate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_menstruation_operate parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_menstruation_operate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_menstruation_operate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_menstruation_operate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0001\u0000\u0001\f\u0002\t\u0003\u001b\u0004\u000b", new Object[]{"operate_", "periodSet_", "record_", protocol_menstrual_record.class, "setUtcTime_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_menstruation_operate> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_menstruation_operate.class) {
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

        static {
            protocol_menstruation_operate defaultInstance = new protocol_menstruation_operate();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(protocol_menstruation_operate.class, defaultInstance);
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_menstruation_operate, Builder> implements protocol_menstruation_operateOrBuilder {
            public Builder() {
                super(protocol_menstruation_operate.DEFAULT_INSTANCE);
            }

            public Enums.operate_type getOperate() {
                return this.instance.getOperate();
            }

            public int getOperateValue() {
                return this.instance.getOperateValue();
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

            public Builder clearOperate() {
                copyOnWrite();
                this.instance.clearOperate();
                return this;
            }

            public boolean hasPeriodSet() {
                return this.instance.hasPeriodSet();
            }

            public protocol_menstrual_period_set getPeriodSet() {
                return this.instance.getPeriodSet();
            }

            public Builder setPeriodSet(protocol_menstrual_period_set value) {
                copyOnWrite();
                this.instance.setPeriodSet(value);
                return this;
            }

            public Builder setPeriodSet(protocol_menstrual_period_set.Builder builderForValue) {
                copyOnWrite();
                this.instance.setPeriodSet(builderForValue.build());
                return this;
            }

            public Builder mergePeriodSet(protocol_menstrual_period_set value) {
                copyOnWrite();
                this.instance.mergePeriodSet(value);
                return this;
            }

            public Builder clearPeriodSet() {
                copyOnWrite();
                this.instance.clearPeriodSet();
                return this;
            }

            public List<protocol_menstrual_record> getRecordList() {
                return Collections.unmodifiableList(((protocol_menstruation_operate) this.instance).getRecordList());
            }

            public int getRecordCount() {
                return this.instance.getRecordCount();
            }

            public protocol_menstrual_record getRecord(int index) {
                return this.instance.getRecord(index);
            }

            public Builder setRecord(int index, protocol_menstrual_record value) {
                copyOnWrite();
                this.instance.setRecord(index, value);
                return this;
            }

            public Builder setRecord(int index, protocol_menstrual_record.Builder builderForValue) {
                copyOnWrite();
                this.instance.setRecord(index, builderForValue.build());
                return this;
            }

            public Builder addRecord(protocol_menstrual_record value) {
                copyOnWrite();
                this.instance.addRecord(value);
                return this;
            }

            public Builder addRecord(int index, protocol_menstrual_record value) {
                copyOnWrite();
                this.instance.addRecord(index, value);
                return this;
            }

            public Builder addRecord(protocol_menstrual_record.Builder builderForValue) {
                copyOnWrite();
                this.instance.addRecord(builderForValue.build());
                return this;
            }

            public Builder addRecord(int index, protocol_menstrual_record.Builder builderForValue) {
                copyOnWrite();
                this.instance.addRecord(index, builderForValue.build());
                return this;
            }

            public Builder addAllRecord(Iterable<? extends protocol_menstrual_record> values) {
                copyOnWrite();
                ((protocol_menstruation_operate) this.instance).addAllRecord(values);
                return this;
            }

            public Builder removeRecord(int index) {
                copyOnWrite();
                this.instance.removeRecord(index);
                return this;
            }

            public Builder clearRecord() {
                copyOnWrite();
                this.instance.clearRecord();
                return this;
            }

            public int getSetUtcTime() {
                return this.instance.getSetUtcTime();
            }

            public Builder setSetUtcTime(int value) {
                copyOnWrite();
                this.instance.setSetUtcTime(value);
                return this;
            }

            public Builder clearSetUtcTime() {
                copyOnWrite();
                this.instance.clearSetUtcTime();
                return this;
            }
        }

        public static protocol_menstruation_operate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<protocol_menstruation_operate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
