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

/**
 * 喝水提醒
 */
public final class WaterMonitor {

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistry) {
    }

    
    /**
     * <pre>
     * 喝水提醒设置
     * </pre>
     */
    public  static final class protocol_drink_water_operate extends
            GeneratedMessageLite<protocol_drink_water_operate, protocol_drink_water_operate.Builder> implements
            protocol_drink_water_operateOrBuilder {
        public protocol_drink_water_operate() {
            repeat_ = emptyBooleanList();
        }

        public static final int OPERATE_FIELD_NUMBER = 1;
        public int operate_;
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 1;</code>
         * @return The enum numeric value on the wire for operate.
         */
        @Override
        public int getOperateValue() {
            return operate_;
        }
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 1;</code>
         * @return The operate.
         */
        @Override
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 1;</code>
         * @param value The enum numeric value on the wire for operate to set.
         */
        public void setOperateValue(int value) {
            operate_ = value;
        }
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 1;</code>
         * @param value The operate to set.
         */
        public void setOperate(Enums.operate_type value) {
            operate_ = value.getNumber();

        }
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 1;</code>
         */
        public void clearOperate() {
            operate_ = 0;
        }

        public static final int SWITCH_FLAG_FIELD_NUMBER = 2;
        public boolean switchFlag_;
        /**
         * <pre>
         * type: switch_flag
         * 提醒开关
         * </pre>
         *
         * <code>bool switch_flag = 2;</code>
         * @return The switchFlag.
         */
        @Override
        public boolean getSwitchFlag() {
            return switchFlag_;
        }
        /**
         * <pre>
         * type: switch_flag
         * 提醒开关
         * </pre>
         *
         * <code>bool switch_flag = 2;</code>
         * @param value The switchFlag to set.
         */
        public void setSwitchFlag(boolean value) {

            switchFlag_ = value;
        }
        /**
         * <pre>
         * type: switch_flag
         * 提醒开关
         * </pre>
         *
         * <code>bool switch_flag = 2;</code>
         */
        public void clearSwitchFlag() {

            switchFlag_ = false;
        }

        public static final int NOTIFY_FLAG_FIELD_NUMBER = 3;
        public int notifyFlag_;
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 3;</code>
         * @return The enum numeric value on the wire for notifyFlag.
         */
        @Override
        public int getNotifyFlagValue() {
            return notifyFlag_;
        }
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 3;</code>
         * @return The notifyFlag.
         */
        @Override
        public Enums.notify_type getNotifyFlag() {
            Enums.notify_type result = Enums.notify_type.forNumber(notifyFlag_);
            return result == null ? Enums.notify_type.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 3;</code>
         * @param value The enum numeric value on the wire for notifyFlag to set.
         */
        public void setNotifyFlagValue(int value) {
            notifyFlag_ = value;
        }
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 3;</code>
         * @param value The notifyFlag to set.
         */
        public void setNotifyFlag(Enums.notify_type value) {
            notifyFlag_ = value.getNumber();

        }
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 3;</code>
         */
        public void clearNotifyFlag() {
            notifyFlag_ = 0;
        }

        public static final int START_HOUR_FIELD_NUMBER = 4;
        public int startHour_;
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_hour = 4;</code>
         * @return The startHour.
         */
        @Override
        public int getStartHour() {
            return startHour_;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_hour = 4;</code>
         * @param value The startHour to set.
         */
        public void setStartHour(int value) {

            startHour_ = value;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_hour = 4;</code>
         */
        public void clearStartHour() {

            startHour_ = 0;
        }

        public static final int START_MINUTE_FIELD_NUMBER = 5;
        public int startMinute_;
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_minute = 5;</code>
         * @return The startMinute.
         */
        @Override
        public int getStartMinute() {
            return startMinute_;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_minute = 5;</code>
         * @param value The startMinute to set.
         */
        public void setStartMinute(int value) {

            startMinute_ = value;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_minute = 5;</code>
         */
        public void clearStartMinute() {

            startMinute_ = 0;
        }

        public static final int END_HOUR_FIELD_NUMBER = 6;
        public int endHour_;
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 end_hour = 6;</code>
         * @return The endHour.
         */
        @Override
        public int getEndHour() {
            return endHour_;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 end_hour = 6;</code>
         * @param value The endHour to set.
         */
        public void setEndHour(int value) {

            endHour_ = value;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 end_hour = 6;</code>
         */
        public void clearEndHour() {

            endHour_ = 0;
        }

        public static final int END_MINUTE_FIELD_NUMBER = 7;
        public int endMinute_;
        /**
         * <pre>
         * id:7
         * type:hour
         * </pre>
         *
         * <code>uint32 end_minute = 7;</code>
         * @return The endMinute.
         */
        @Override
        public int getEndMinute() {
            return endMinute_;
        }
        /**
         * <pre>
         * id:7
         * type:hour
         * </pre>
         *
         * <code>uint32 end_minute = 7;</code>
         * @param value The endMinute to set.
         */
        public void setEndMinute(int value) {

            endMinute_ = value;
        }
        /**
         * <pre>
         * id:7
         * type:hour
         * </pre>
         *
         * <code>uint32 end_minute = 7;</code>
         */
        public void clearEndMinute() {

            endMinute_ = 0;
        }

        public static final int REPEAT_FIELD_NUMBER = 8;
        public Internal.BooleanList repeat_;
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         * @return A list containing the repeat.
         */
        @Override
        public List<Boolean>
        getRepeatList() {
            return repeat_;
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         * @return The count of repeat.
         */
        @Override
        public int getRepeatCount() {
            return repeat_.size();
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         * @param index The index of the element to return.
         * @return The repeat at the given index.
         */
        @Override
        public boolean getRepeat(int index) {
            return repeat_.getBoolean(index);
        }
        public int repeatMemoizedSerializedSize = -1;
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         * @param index The index to set the value at.
         * @param value The repeat to set.
         */
        public void setRepeat(
                int index, boolean value) {
            ensureRepeatIsMutable();
            repeat_.setBoolean(index, value);
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         * @param value The repeat to add.
         */
        public void addRepeat(boolean value) {
            ensureRepeatIsMutable();
            repeat_.addBoolean(value);
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         * @param values The repeat to add.
         */
        public void addAllRepeat(
                Iterable<? extends Boolean> values) {
            ensureRepeatIsMutable();
            AbstractMessageLite.addAll(
                    values, repeat_);
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         */
        public void clearRepeat() {
            repeat_ = emptyBooleanList();
        }
        public void ensureRepeatIsMutable() {
            Internal.BooleanList tmp = repeat_;
            if (!tmp.isModifiable()) {
                repeat_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static final int INTERVAL_FIELD_NUMBER = 9;
        public int interval_;
        /**
         * <pre>
         * type: uint32(单位分钟)
         * 间隔提醒相关
         * </pre>
         *
         * <code>uint32 interval = 9;</code>
         * @return The interval.
         */
        @Override
        public int getInterval() {
            return interval_;
        }
        /**
         * <pre>
         * type: uint32(单位分钟)
         * 间隔提醒相关
         * </pre>
         *
         * <code>uint32 interval = 9;</code>
         * @param value The interval to set.
         */
        public void setInterval(int value) {

            interval_ = value;
        }
        /**
         * <pre>
         * type: uint32(单位分钟)
         * 间隔提醒相关
         * </pre>
         *
         * <code>uint32 interval = 9;</code>
         */
        public void clearInterval() {

            interval_ = 0;
        }

        public static protocol_drink_water_operate parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_drink_water_operate parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_drink_water_operate parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_drink_water_operate parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_drink_water_operate parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_drink_water_operate parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_drink_water_operate parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_drink_water_operate parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_drink_water_operate parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_drink_water_operate parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_drink_water_operate parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_drink_water_operate parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_drink_water_operate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 喝水提醒设置
         * </pre>
         *
         * Protobuf type {@code protocol_drink_water_operate}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        protocol_drink_water_operate, Builder> implements
                protocol_drink_water_operateOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }

            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 1;</code>
             * @return The enum numeric value on the wire for operate.
             */
            @Override
            public int getOperateValue() {
                return instance.getOperateValue();
            }
            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 1;</code>
             * @param value The enum numeric value on the wire for operate to set.
             * @return This builder for chaining.
             */
            public Builder setOperateValue(int value) {
                copyOnWrite();
                instance.setOperateValue(value);
                return this;
            }

            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 1;</code>
             * @return The operate.
             */
            @Override
            public Enums.operate_type getOperate() {
                return instance.getOperate();
            }
            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 1;</code>
             * @param value The operate to set.
             * @return This builder for chaining.
             */
            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                instance.setOperate(value);
                return this;
            }
            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearOperate() {
                copyOnWrite();
                instance.clearOperate();
                return this;
            }

            /**
             * <pre>
             * type: switch_flag
             * 提醒开关
             * </pre>
             *
             * <code>bool switch_flag = 2;</code>
             * @return The switchFlag.
             */
            @Override
            public boolean getSwitchFlag() {
                return instance.getSwitchFlag();
            }
            /**
             * <pre>
             * type: switch_flag
             * 提醒开关
             * </pre>
             *
             * <code>bool switch_flag = 2;</code>
             * @param value The switchFlag to set.
             * @return This builder for chaining.
             */
            public Builder setSwitchFlag(boolean value) {
                copyOnWrite();
                instance.setSwitchFlag(value);
                return this;
            }
            /**
             * <pre>
             * type: switch_flag
             * 提醒开关
             * </pre>
             *
             * <code>bool switch_flag = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearSwitchFlag() {
                copyOnWrite();
                instance.clearSwitchFlag();
                return this;
            }

            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 3;</code>
             * @return The enum numeric value on the wire for notifyFlag.
             */
            @Override
            public int getNotifyFlagValue() {
                return instance.getNotifyFlagValue();
            }
            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 3;</code>
             * @param value The enum numeric value on the wire for notifyFlag to set.
             * @return This builder for chaining.
             */
            public Builder setNotifyFlagValue(int value) {
                copyOnWrite();
                instance.setNotifyFlagValue(value);
                return this;
            }

            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 3;</code>
             * @return The notifyFlag.
             */
            @Override
            public Enums.notify_type getNotifyFlag() {
                return instance.getNotifyFlag();
            }
            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 3;</code>
             * @param value The notifyFlag to set.
             * @return This builder for chaining.
             */
            public Builder setNotifyFlag(Enums.notify_type value) {
                copyOnWrite();
                instance.setNotifyFlag(value);
                return this;
            }
            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearNotifyFlag() {
                copyOnWrite();
                instance.clearNotifyFlag();
                return this;
            }

            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_hour = 4;</code>
             * @return The startHour.
             */
            @Override
            public int getStartHour() {
                return instance.getStartHour();
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_hour = 4;</code>
             * @param value The startHour to set.
             * @return This builder for chaining.
             */
            public Builder setStartHour(int value) {
                copyOnWrite();
                instance.setStartHour(value);
                return this;
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_hour = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearStartHour() {
                copyOnWrite();
                instance.clearStartHour();
                return this;
            }

            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_minute = 5;</code>
             * @return The startMinute.
             */
            @Override
            public int getStartMinute() {
                return instance.getStartMinute();
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_minute = 5;</code>
             * @param value The startMinute to set.
             * @return This builder for chaining.
             */
            public Builder setStartMinute(int value) {
                copyOnWrite();
                instance.setStartMinute(value);
                return this;
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_minute = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearStartMinute() {
                copyOnWrite();
                instance.clearStartMinute();
                return this;
            }

            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 end_hour = 6;</code>
             * @return The endHour.
             */
            @Override
            public int getEndHour() {
                return instance.getEndHour();
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 end_hour = 6;</code>
             * @param value The endHour to set.
             * @return This builder for chaining.
             */
            public Builder setEndHour(int value) {
                copyOnWrite();
                instance.setEndHour(value);
                return this;
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 end_hour = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearEndHour() {
                copyOnWrite();
                instance.clearEndHour();
                return this;
            }

            /**
             * <pre>
             * id:7
             * type:hour
             * </pre>
             *
             * <code>uint32 end_minute = 7;</code>
             * @return The endMinute.
             */
            @Override
            public int getEndMinute() {
                return instance.getEndMinute();
            }
            /**
             * <pre>
             * id:7
             * type:hour
             * </pre>
             *
             * <code>uint32 end_minute = 7;</code>
             * @param value The endMinute to set.
             * @return This builder for chaining.
             */
            public Builder setEndMinute(int value) {
                copyOnWrite();
                instance.setEndMinute(value);
                return this;
            }
            /**
             * <pre>
             * id:7
             * type:hour
             * </pre>
             *
             * <code>uint32 end_minute = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearEndMinute() {
                copyOnWrite();
                instance.clearEndMinute();
                return this;
            }

            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 8;</code>
             * @return A list containing the repeat.
             */
            @Override
            public List<Boolean>
            getRepeatList() {
                return Collections.unmodifiableList(
                        instance.getRepeatList());
            }
            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 8;</code>
             * @return The count of repeat.
             */
            @Override
            public int getRepeatCount() {
                return instance.getRepeatCount();
            }
            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 8;</code>
             * @param index The index of the element to return.
             * @return The repeat at the given index.
             */
            @Override
            public boolean getRepeat(int index) {
                return instance.getRepeat(index);
            }
            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 8;</code>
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
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 8;</code>
             * @param value The repeat to add.
             * @return This builder for chaining.
             */
            public Builder addRepeat(boolean value) {
                copyOnWrite();
                instance.addRepeat(value);
                return this;
            }
            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 8;</code>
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
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearRepeat() {
                copyOnWrite();
                instance.clearRepeat();
                return this;
            }

            /**
             * <pre>
             * type: uint32(单位分钟)
             * 间隔提醒相关
             * </pre>
             *
             * <code>uint32 interval = 9;</code>
             * @return The interval.
             */
            @Override
            public int getInterval() {
                return instance.getInterval();
            }
            /**
             * <pre>
             * type: uint32(单位分钟)
             * 间隔提醒相关
             * </pre>
             *
             * <code>uint32 interval = 9;</code>
             * @param value The interval to set.
             * @return This builder for chaining.
             */
            public Builder setInterval(int value) {
                copyOnWrite();
                instance.setInterval(value);
                return this;
            }
            /**
             * <pre>
             * type: uint32(单位分钟)
             * 间隔提醒相关
             * </pre>
             *
             * <code>uint32 interval = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearInterval() {
                copyOnWrite();
                instance.clearInterval();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:protocol_drink_water_operate)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_drink_water_operate();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "operate_",
                            "switchFlag_",
                            "notifyFlag_",
                            "startHour_",
                            "startMinute_",
                            "endHour_",
                            "endMinute_",
                            "repeat_",
                            "interval_",
                    };
                    String info =
                            "\u0000\t\u0000\u0000\u0001\t\t\u0000\u0001\u0000\u0001\f\u0002\u0007\u0003"
                                    + "\f\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b*\t\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<protocol_drink_water_operate> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_drink_water_operate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:protocol_drink_water_operate)
        public static final protocol_drink_water_operate DEFAULT_INSTANCE;
        static {
            protocol_drink_water_operate defaultInstance = new protocol_drink_water_operate();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_drink_water_operate.class, defaultInstance);
        }

        public static protocol_drink_water_operate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<protocol_drink_water_operate> PARSER;

        public static Parser<protocol_drink_water_operate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }
    public  interface protocol_drink_water_operateOrBuilder extends
            // @@protoc_insertion_point(interface_extends:protocol_drink_water_operate)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 1;</code>
         * @return The enum numeric value on the wire for operate.
         */
        int getOperateValue();
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 1;</code>
         * @return The operate.
         */
        Enums.operate_type getOperate();

        /**
         * <pre>
         * type: switch_flag
         * 提醒开关
         * </pre>
         *
         * <code>bool switch_flag = 2;</code>
         * @return The switchFlag.
         */
        boolean getSwitchFlag();

        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 3;</code>
         * @return The enum numeric value on the wire for notifyFlag.
         */
        int getNotifyFlagValue();
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 3;</code>
         * @return The notifyFlag.
         */
        Enums.notify_type getNotifyFlag();

        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_hour = 4;</code>
         * @return The startHour.
         */
        int getStartHour();

        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_minute = 5;</code>
         * @return The startMinute.
         */
        int getStartMinute();

        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 end_hour = 6;</code>
         * @return The endHour.
         */
        int getEndHour();

        /**
         * <pre>
         * id:7
         * type:hour
         * </pre>
         *
         * <code>uint32 end_minute = 7;</code>
         * @return The endMinute.
         */
        int getEndMinute();

        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         * @return A list containing the repeat.
         */
        List<Boolean> getRepeatList();
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         * @return The count of repeat.
         */
        int getRepeatCount();
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 8;</code>
         * @param index The index of the element to return.
         * @return The repeat at the given index.
         */
        boolean getRepeat(int index);

        /**
         * <pre>
         * type: uint32(单位分钟)
         * 间隔提醒相关
         * </pre>
         *
         * <code>uint32 interval = 9;</code>
         * @return The interval.
         */
        int getInterval();
    }
    
    /**
     * <pre>
     * 返回当前设置 (读取 设置成功默认也返回)  循环  分钟 也共用
     * </pre>
     */
    public  static final class protocol_drink_water_inquire_reply extends
            GeneratedMessageLite<
                    protocol_drink_water_inquire_reply, protocol_drink_water_inquire_reply.Builder> implements
            protocol_drink_water_inquire_replyOrBuilder {
        public protocol_drink_water_inquire_reply() {
            repeat_ = emptyBooleanList();
        }

        public static final int FUNC_TABLE_FIELD_NUMBER = 1;
        public int funcTable_;
        /**
         * <pre>
         *区分小时/循环类型。 1-小时 2-循环 3-分钟
         * </pre>
         *
         * <code>uint32 func_table = 1;</code>
         * @return The funcTable.
         */
        @Override
        public int getFuncTable() {
            return funcTable_;
        }
        /**
         * <pre>
         *区分小时/循环类型。 1-小时 2-循环 3-分钟
         * </pre>
         *
         * <code>uint32 func_table = 1;</code>
         * @param value The funcTable to set.
         */
        public void setFuncTable(int value) {

            funcTable_ = value;
        }
        /**
         * <pre>
         *区分小时/循环类型。 1-小时 2-循环 3-分钟
         * </pre>
         *
         * <code>uint32 func_table = 1;</code>
         */
        public void clearFuncTable() {

            funcTable_ = 0;
        }

        public static final int OPERATE_FIELD_NUMBER = 2;
        public int operate_;
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 2;</code>
         * @return The enum numeric value on the wire for operate.
         */
        @Override
        public int getOperateValue() {
            return operate_;
        }
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 2;</code>
         * @return The operate.
         */
        @Override
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 2;</code>
         * @param value The enum numeric value on the wire for operate to set.
         */
        public void setOperateValue(int value) {
            operate_ = value;
        }
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 2;</code>
         * @param value The operate to set.
         */
        public void setOperate(Enums.operate_type value) {
            operate_ = value.getNumber();

        }
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 2;</code>
         */
        public void clearOperate() {
            operate_ = 0;
        }

        public static final int SWITCH_FLAG_FIELD_NUMBER = 3;
        public boolean switchFlag_;
        /**
         * <pre>
         * type: switch_flag
         * 提醒开关
         * </pre>
         *
         * <code>bool switch_flag = 3;</code>
         * @return The switchFlag.
         */
        @Override
        public boolean getSwitchFlag() {
            return switchFlag_;
        }
        /**
         * <pre>
         * type: switch_flag
         * 提醒开关
         * </pre>
         *
         * <code>bool switch_flag = 3;</code>
         * @param value The switchFlag to set.
         */
        public void setSwitchFlag(boolean value) {

            switchFlag_ = value;
        }
        /**
         * <pre>
         * type: switch_flag
         * 提醒开关
         * </pre>
         *
         * <code>bool switch_flag = 3;</code>
         */
        public void clearSwitchFlag() {

            switchFlag_ = false;
        }

        public static final int NOTIFY_FLAG_FIELD_NUMBER = 4;
        public int notifyFlag_;
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 4;</code>
         * @return The enum numeric value on the wire for notifyFlag.
         */
        @Override
        public int getNotifyFlagValue() {
            return notifyFlag_;
        }
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 4;</code>
         * @return The notifyFlag.
         */
        @Override
        public Enums.notify_type getNotifyFlag() {
            Enums.notify_type result = Enums.notify_type.forNumber(notifyFlag_);
            return result == null ? Enums.notify_type.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 4;</code>
         * @param value The enum numeric value on the wire for notifyFlag to set.
         */
        public void setNotifyFlagValue(int value) {
            notifyFlag_ = value;
        }
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 4;</code>
         * @param value The notifyFlag to set.
         */
        public void setNotifyFlag(Enums.notify_type value) {
            notifyFlag_ = value.getNumber();

        }
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 4;</code>
         */
        public void clearNotifyFlag() {
            notifyFlag_ = 0;
        }

        public static final int START_HOUR_FIELD_NUMBER = 5;
        public int startHour_;
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_hour = 5;</code>
         * @return The startHour.
         */
        @Override
        public int getStartHour() {
            return startHour_;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_hour = 5;</code>
         * @param value The startHour to set.
         */
        public void setStartHour(int value) {

            startHour_ = value;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_hour = 5;</code>
         */
        public void clearStartHour() {

            startHour_ = 0;
        }

        public static final int START_MINUTE_FIELD_NUMBER = 6;
        public int startMinute_;
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_minute = 6;</code>
         * @return The startMinute.
         */
        @Override
        public int getStartMinute() {
            return startMinute_;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_minute = 6;</code>
         * @param value The startMinute to set.
         */
        public void setStartMinute(int value) {

            startMinute_ = value;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_minute = 6;</code>
         */
        public void clearStartMinute() {

            startMinute_ = 0;
        }

        public static final int END_HOUR_FIELD_NUMBER = 7;
        public int endHour_;
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 end_hour = 7;</code>
         * @return The endHour.
         */
        @Override
        public int getEndHour() {
            return endHour_;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 end_hour = 7;</code>
         * @param value The endHour to set.
         */
        public void setEndHour(int value) {

            endHour_ = value;
        }
        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 end_hour = 7;</code>
         */
        public void clearEndHour() {

            endHour_ = 0;
        }

        public static final int END_MINUTE_FIELD_NUMBER = 8;
        public int endMinute_;
        /**
         * <pre>
         * id:8
         * type:hour
         * </pre>
         *
         * <code>uint32 end_minute = 8;</code>
         * @return The endMinute.
         */
        @Override
        public int getEndMinute() {
            return endMinute_;
        }
        /**
         * <pre>
         * id:8
         * type:hour
         * </pre>
         *
         * <code>uint32 end_minute = 8;</code>
         * @param value The endMinute to set.
         */
        public void setEndMinute(int value) {

            endMinute_ = value;
        }
        /**
         * <pre>
         * id:8
         * type:hour
         * </pre>
         *
         * <code>uint32 end_minute = 8;</code>
         */
        public void clearEndMinute() {

            endMinute_ = 0;
        }

        public static final int REPEAT_FIELD_NUMBER = 9;
        public Internal.BooleanList repeat_;
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         * @return A list containing the repeat.
         */
        @Override
        public List<Boolean>
        getRepeatList() {
            return repeat_;
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         * @return The count of repeat.
         */
        @Override
        public int getRepeatCount() {
            return repeat_.size();
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         * @param index The index of the element to return.
         * @return The repeat at the given index.
         */
        @Override
        public boolean getRepeat(int index) {
            return repeat_.getBoolean(index);
        }
        public int repeatMemoizedSerializedSize = -1;

        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         * @param index The index to set the value at.
         * @param value The repeat to set.
         */
        public void setRepeat(
                int index, boolean value) {
            ensureRepeatIsMutable();
            repeat_.setBoolean(index, value);
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         * @param value The repeat to add.
         */
        public void addRepeat(boolean value) {
            ensureRepeatIsMutable();
            repeat_.addBoolean(value);
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         * @param values The repeat to add.
         */
        public void addAllRepeat(
                Iterable<? extends Boolean> values) {
            ensureRepeatIsMutable();
            AbstractMessageLite.addAll(
                    values, repeat_);
        }
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         */
        public void clearRepeat() {
            repeat_ = emptyBooleanList();
        }
        public void ensureRepeatIsMutable() {
            Internal.BooleanList tmp = repeat_;
            if (!tmp.isModifiable()) {
                repeat_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static final int INTERVAL_FIELD_NUMBER = 10;
        public int interval_;
        /**
         * <pre>
         * type: uint32(单位分钟)
         * 间隔提醒相关
         * </pre>
         *
         * <code>uint32 interval = 10;</code>
         * @return The interval.
         */
        @Override
        public int getInterval() {
            return interval_;
        }
        /**
         * <pre>
         * type: uint32(单位分钟)
         * 间隔提醒相关
         * </pre>
         *
         * <code>uint32 interval = 10;</code>
         * @param value The interval to set.
         */
        public void setInterval(int value) {

            interval_ = value;
        }
        /**
         * <pre>
         * type: uint32(单位分钟)
         * 间隔提醒相关
         * </pre>
         *
         * <code>uint32 interval = 10;</code>
         */
        public void clearInterval() {

            interval_ = 0;
        }

        public static protocol_drink_water_inquire_reply parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_drink_water_inquire_reply parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_drink_water_inquire_reply parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_drink_water_inquire_reply parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_drink_water_inquire_reply parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_drink_water_inquire_reply parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_drink_water_inquire_reply parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_drink_water_inquire_reply parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_drink_water_inquire_reply parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_drink_water_inquire_reply parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_drink_water_inquire_reply parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_drink_water_inquire_reply parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_drink_water_inquire_reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         * 返回当前设置 (读取 设置成功默认也返回)  循环  分钟 也共用
         * </pre>
         *
         * Protobuf type {@code protocol_drink_water_inquire_reply}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        protocol_drink_water_inquire_reply, Builder> implements
                protocol_drink_water_inquire_replyOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *区分小时/循环类型。 1-小时 2-循环 3-分钟
             * </pre>
             *
             * <code>uint32 func_table = 1;</code>
             * @return The funcTable.
             */
            @Override
            public int getFuncTable() {
                return instance.getFuncTable();
            }
            /**
             * <pre>
             *区分小时/循环类型。 1-小时 2-循环 3-分钟
             * </pre>
             *
             * <code>uint32 func_table = 1;</code>
             * @param value The funcTable to set.
             * @return This builder for chaining.
             */
            public Builder setFuncTable(int value) {
                copyOnWrite();
                instance.setFuncTable(value);
                return this;
            }
            /**
             * <pre>
             *区分小时/循环类型。 1-小时 2-循环 3-分钟
             * </pre>
             *
             * <code>uint32 func_table = 1;</code>
             * @return This builder for chaining.
             */
            public Builder clearFuncTable() {
                copyOnWrite();
                instance.clearFuncTable();
                return this;
            }

            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 2;</code>
             * @return The enum numeric value on the wire for operate.
             */
            @Override
            public int getOperateValue() {
                return instance.getOperateValue();
            }
            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 2;</code>
             * @param value The enum numeric value on the wire for operate to set.
             * @return This builder for chaining.
             */
            public Builder setOperateValue(int value) {
                copyOnWrite();
                instance.setOperateValue(value);
                return this;
            }

            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 2;</code>
             * @return The operate.
             */
            @Override
            public Enums.operate_type getOperate() {
                return instance.getOperate();
            }
            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 2;</code>
             * @param value The operate to set.
             * @return This builder for chaining.
             */
            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                instance.setOperate(value);
                return this;
            }
            /**
             * <pre>
             * type: operate_type
             * 设置位(保存) 或 计划操作读取
             * </pre>
             *
             * <code>.operate_type operate = 2;</code>
             * @return This builder for chaining.
             */
            public Builder clearOperate() {
                copyOnWrite();
                instance.clearOperate();
                return this;
            }

            /**
             * <pre>
             * type: switch_flag
             * 提醒开关
             * </pre>
             *
             * <code>bool switch_flag = 3;</code>
             * @return The switchFlag.
             */
            @Override
            public boolean getSwitchFlag() {
                return instance.getSwitchFlag();
            }
            /**
             * <pre>
             * type: switch_flag
             * 提醒开关
             * </pre>
             *
             * <code>bool switch_flag = 3;</code>
             * @param value The switchFlag to set.
             * @return This builder for chaining.
             */
            public Builder setSwitchFlag(boolean value) {
                copyOnWrite();
                instance.setSwitchFlag(value);
                return this;
            }
            /**
             * <pre>
             * type: switch_flag
             * 提醒开关
             * </pre>
             *
             * <code>bool switch_flag = 3;</code>
             * @return This builder for chaining.
             */
            public Builder clearSwitchFlag() {
                copyOnWrite();
                instance.clearSwitchFlag();
                return this;
            }

            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 4;</code>
             * @return The enum numeric value on the wire for notifyFlag.
             */
            @Override
            public int getNotifyFlagValue() {
                return instance.getNotifyFlagValue();
            }
            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 4;</code>
             * @param value The enum numeric value on the wire for notifyFlag to set.
             * @return This builder for chaining.
             */
            public Builder setNotifyFlagValue(int value) {
                copyOnWrite();
                instance.setNotifyFlagValue(value);
                return this;
            }

            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 4;</code>
             * @return The notifyFlag.
             */
            @Override
            public Enums.notify_type getNotifyFlag() {
                return instance.getNotifyFlag();
            }
            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 4;</code>
             * @param value The notifyFlag to set.
             * @return This builder for chaining.
             */
            public Builder setNotifyFlag(Enums.notify_type value) {
                copyOnWrite();
                instance.setNotifyFlag(value);
                return this;
            }
            /**
             * <pre>
             * type:notify_type
             * </pre>
             *
             * <code>.notify_type notify_flag = 4;</code>
             * @return This builder for chaining.
             */
            public Builder clearNotifyFlag() {
                copyOnWrite();
                instance.clearNotifyFlag();
                return this;
            }

            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_hour = 5;</code>
             * @return The startHour.
             */
            @Override
            public int getStartHour() {
                return instance.getStartHour();
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_hour = 5;</code>
             * @param value The startHour to set.
             * @return This builder for chaining.
             */
            public Builder setStartHour(int value) {
                copyOnWrite();
                instance.setStartHour(value);
                return this;
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_hour = 5;</code>
             * @return This builder for chaining.
             */
            public Builder clearStartHour() {
                copyOnWrite();
                instance.clearStartHour();
                return this;
            }

            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_minute = 6;</code>
             * @return The startMinute.
             */
            @Override
            public int getStartMinute() {
                return instance.getStartMinute();
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_minute = 6;</code>
             * @param value The startMinute to set.
             * @return This builder for chaining.
             */
            public Builder setStartMinute(int value) {
                copyOnWrite();
                instance.setStartMinute(value);
                return this;
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 start_minute = 6;</code>
             * @return This builder for chaining.
             */
            public Builder clearStartMinute() {
                copyOnWrite();
                instance.clearStartMinute();
                return this;
            }

            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 end_hour = 7;</code>
             * @return The endHour.
             */
            @Override
            public int getEndHour() {
                return instance.getEndHour();
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 end_hour = 7;</code>
             * @param value The endHour to set.
             * @return This builder for chaining.
             */
            public Builder setEndHour(int value) {
                copyOnWrite();
                instance.setEndHour(value);
                return this;
            }
            /**
             * <pre>
             * type:hour
             * </pre>
             *
             * <code>uint32 end_hour = 7;</code>
             * @return This builder for chaining.
             */
            public Builder clearEndHour() {
                copyOnWrite();
                instance.clearEndHour();
                return this;
            }

            /**
             * <pre>
             * id:8
             * type:hour
             * </pre>
             *
             * <code>uint32 end_minute = 8;</code>
             * @return The endMinute.
             */
            @Override
            public int getEndMinute() {
                return instance.getEndMinute();
            }
            /**
             * <pre>
             * id:8
             * type:hour
             * </pre>
             *
             * <code>uint32 end_minute = 8;</code>
             * @param value The endMinute to set.
             * @return This builder for chaining.
             */
            public Builder setEndMinute(int value) {
                copyOnWrite();
                instance.setEndMinute(value);
                return this;
            }
            /**
             * <pre>
             * id:8
             * type:hour
             * </pre>
             *
             * <code>uint32 end_minute = 8;</code>
             * @return This builder for chaining.
             */
            public Builder clearEndMinute() {
                copyOnWrite();
                instance.clearEndMinute();
                return this;
            }

            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 9;</code>
             * @return A list containing the repeat.
             */
            @Override
            public List<Boolean>
            getRepeatList() {
                return Collections.unmodifiableList(
                        instance.getRepeatList());
            }
            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 9;</code>
             * @return The count of repeat.
             */
            @Override
            public int getRepeatCount() {
                return instance.getRepeatCount();
            }
            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 9;</code>
             * @param index The index of the element to return.
             * @return The repeat at the given index.
             */
            @Override
            public boolean getRepeat(int index) {
                return instance.getRepeat(index);
            }
            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 9;</code>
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
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 9;</code>
             * @param value The repeat to add.
             * @return This builder for chaining.
             */
            public Builder addRepeat(boolean value) {
                copyOnWrite();
                instance.addRepeat(value);
                return this;
            }
            /**
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 9;</code>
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
             * <pre>
             *循环提醒相关 false-关闭 true-打开
             * type: bool
             * </pre>
             *
             * <code>repeated bool repeat = 9;</code>
             * @return This builder for chaining.
             */
            public Builder clearRepeat() {
                copyOnWrite();
                instance.clearRepeat();
                return this;
            }

            /**
             * <pre>
             * type: uint32(单位分钟)
             * 间隔提醒相关
             * </pre>
             *
             * <code>uint32 interval = 10;</code>
             * @return The interval.
             */
            @Override
            public int getInterval() {
                return instance.getInterval();
            }
            /**
             * <pre>
             * type: uint32(单位分钟)
             * 间隔提醒相关
             * </pre>
             *
             * <code>uint32 interval = 10;</code>
             * @param value The interval to set.
             * @return This builder for chaining.
             */
            public Builder setInterval(int value) {
                copyOnWrite();
                instance.setInterval(value);
                return this;
            }
            /**
             * <pre>
             * type: uint32(单位分钟)
             * 间隔提醒相关
             * </pre>
             *
             * <code>uint32 interval = 10;</code>
             * @return This builder for chaining.
             */
            public Builder clearInterval() {
                copyOnWrite();
                instance.clearInterval();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:protocol_drink_water_inquire_reply)
        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_drink_water_inquire_reply();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "funcTable_",
                            "operate_",
                            "switchFlag_",
                            "notifyFlag_",
                            "startHour_",
                            "startMinute_",
                            "endHour_",
                            "endMinute_",
                            "repeat_",
                            "interval_",
                    };
                    String info =
                            "\u0000\n\u0000\u0000\u0001\n\n\u0000\u0001\u0000\u0001\u000b\u0002\f\u0003"
                                    + "\u0007\u0004\f\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t*\n\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<protocol_drink_water_inquire_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_drink_water_inquire_reply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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


        // @@protoc_insertion_point(class_scope:protocol_drink_water_inquire_reply)
        public static final protocol_drink_water_inquire_reply DEFAULT_INSTANCE;
        static {
            protocol_drink_water_inquire_reply defaultInstance = new protocol_drink_water_inquire_reply();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_drink_water_inquire_reply.class, defaultInstance);
        }

        public static protocol_drink_water_inquire_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile Parser<protocol_drink_water_inquire_reply> PARSER;

        public static Parser<protocol_drink_water_inquire_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

    }
    public  interface protocol_drink_water_inquire_replyOrBuilder extends
            // @@protoc_insertion_point(interface_extends:protocol_drink_water_inquire_reply)
            MessageLiteOrBuilder {

        /**
         * <pre>
         *区分小时/循环类型。 1-小时 2-循环 3-分钟
         * </pre>
         *
         * <code>uint32 func_table = 1;</code>
         * @return The funcTable.
         */
        int getFuncTable();

        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 2;</code>
         * @return The enum numeric value on the wire for operate.
         */
        int getOperateValue();
        /**
         * <pre>
         * type: operate_type
         * 设置位(保存) 或 计划操作读取
         * </pre>
         *
         * <code>.operate_type operate = 2;</code>
         * @return The operate.
         */
        Enums.operate_type getOperate();

        /**
         * <pre>
         * type: switch_flag
         * 提醒开关
         * </pre>
         *
         * <code>bool switch_flag = 3;</code>
         * @return The switchFlag.
         */
        boolean getSwitchFlag();

        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 4;</code>
         * @return The enum numeric value on the wire for notifyFlag.
         */
        int getNotifyFlagValue();
        /**
         * <pre>
         * type:notify_type
         * </pre>
         *
         * <code>.notify_type notify_flag = 4;</code>
         * @return The notifyFlag.
         */
        Enums.notify_type getNotifyFlag();

        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_hour = 5;</code>
         * @return The startHour.
         */
        int getStartHour();

        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 start_minute = 6;</code>
         * @return The startMinute.
         */
        int getStartMinute();

        /**
         * <pre>
         * type:hour
         * </pre>
         *
         * <code>uint32 end_hour = 7;</code>
         * @return The endHour.
         */
        int getEndHour();

        /**
         * <pre>
         * id:8
         * type:hour
         * </pre>
         *
         * <code>uint32 end_minute = 8;</code>
         * @return The endMinute.
         */
        int getEndMinute();

        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         * @return A list containing the repeat.
         */
        List<Boolean> getRepeatList();
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         * @return The count of repeat.
         */
        int getRepeatCount();
        /**
         * <pre>
         *循环提醒相关 false-关闭 true-打开
         * type: bool
         * </pre>
         *
         * <code>repeated bool repeat = 9;</code>
         * @param index The index of the element to return.
         * @return The repeat at the given index.
         */
        boolean getRepeat(int index);

        /**
         * <pre>
         * type: uint32(单位分钟)
         * 间隔提醒相关
         * </pre>
         *
         * <code>uint32 interval = 10;</code>
         * @return The interval.
         */
        int getInterval();
    }

}
