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

public final class Schedule {

    public static void registerAllExtensions(ExtensionRegistryLite extensionRegistryLite) {
    }

    public interface protocol_schedule_inquire_replyOrBuilder extends MessageLiteOrBuilder {

        int getFuncTable();

        int getItemNum();

        Enums.notify_type getNotifyFlag();

        int getNotifyFlagValue();

        Enums.operate_II_type getOperate();

        int getOperateValue();

        protocol_schedule_item getScheduleItem();

        boolean hasScheduleItem();
    }

    public interface protocol_schedule_itemOrBuilder extends MessageLiteOrBuilder {

        String getContent();

        ByteString getContentBytes();

        int getContentLen();

        int getDay();

        int getHour();

        int getMinute();

        int getMon();

        boolean getRepeat(int index);

        int getRepeatCount();

        List<Boolean> getRepeatList();

        int getScheduleId();

        int getSec();

        Enums.disp_status getStatus();

        int getStatusValue();

        String getTitle();

        ByteString getTitleBytes();

        int getTitleLen();

        int getYear();
    }

    public interface protocol_schedule_operateOrBuilder extends MessageLiteOrBuilder {

        int getItemNum();

        Enums.notify_type getNotifyFlag();

        int getNotifyFlagValue();

        Enums.operate_II_type getOperate();

        int getOperateValue();

        protocol_schedule_item getScheduleItem();

        boolean hasScheduleItem();
    }

    public static final class protocol_schedule_inquire_reply extends GeneratedMessageLite<protocol_schedule_inquire_reply, protocol_schedule_inquire_reply.Builder> implements protocol_schedule_inquire_replyOrBuilder {
        public static final int FUNC_TABLE_FIELD_NUMBER = 1;
        public static final int ITEM_NUM_FIELD_NUMBER = 4;
        public static final int NOTIFY_FLAG_FIELD_NUMBER = 3;
        public static final int OPERATE_FIELD_NUMBER = 2;
        public static volatile Parser<protocol_schedule_inquire_reply> PARSER;
        public static final int SCHEDULE_ITEM_FIELD_NUMBER = 5;
        public static final protocol_schedule_inquire_reply DEFAULT_INSTANCE = new protocol_schedule_inquire_reply();
        public int funcTable_;
        public int itemNum_;
        public int notifyFlag_;
        public int operate_;
        public protocol_schedule_item scheduleItem_;

        static {
            GeneratedMessageLite.registerDefaultInstance(protocol_schedule_inquire_reply.class, DEFAULT_INSTANCE);
        }

        public static protocol_schedule_inquire_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_schedule_inquire_reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_schedule_inquire_reply parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static protocol_schedule_inquire_reply parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static protocol_schedule_inquire_reply parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static protocol_schedule_inquire_reply parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static protocol_schedule_inquire_reply parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static protocol_schedule_inquire_reply parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static protocol_schedule_inquire_reply parseFrom(InputStream inputStream) throws IOException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static protocol_schedule_inquire_reply parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static protocol_schedule_inquire_reply parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static protocol_schedule_inquire_reply parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static protocol_schedule_inquire_reply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_schedule_inquire_reply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (protocol_schedule_inquire_reply) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser<protocol_schedule_inquire_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public void clearFuncTable() {
            this.funcTable_ = 0;
        }

        public void clearItemNum() {
            this.itemNum_ = 0;
        }

        public void clearNotifyFlag() {
            this.notifyFlag_ = 0;
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        public void clearScheduleItem() {
            this.scheduleItem_ = null;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_schedule_inquire_reply();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b\u0002\f\u0003\f\u0004\u000b\u0005\t", new Object[]{"funcTable_", "operate_", "notifyFlag_", "itemNum_", "scheduleItem_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_schedule_inquire_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_schedule_inquire_reply.class) {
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

        public int getFuncTable() {
            return this.funcTable_;
        }

        public int getItemNum() {
            return this.itemNum_;
        }

        public Enums.notify_type getNotifyFlag() {
            Enums.notify_type notifyType = Enums.notify_type.forNumber(this.notifyFlag_);
            return notifyType == null ? Enums.notify_type.UNRECOGNIZED : notifyType;
        }

        public int getNotifyFlagValue() {
            return this.notifyFlag_;
        }

        public Enums.operate_II_type getOperate() {
            Enums.operate_II_type operateType = Enums.operate_II_type.forNumber(this.operate_);
            return operateType == null ? Enums.operate_II_type.UNRECOGNIZED : operateType;
        }

        public int getOperateValue() {
            return this.operate_;
        }

        public protocol_schedule_item getScheduleItem() {
            protocol_schedule_item scheduleItem = this.scheduleItem_;
            return scheduleItem == null ? protocol_schedule_item.getDefaultInstance() : scheduleItem;
        }

        public boolean hasScheduleItem() {
            return this.scheduleItem_ != null;
        }

        public void mergeScheduleItem(protocol_schedule_item scheduleItem) {
            scheduleItem.getClass();
            protocol_schedule_item current = this.scheduleItem_;
            if (current == null || current == protocol_schedule_item.getDefaultInstance()) {
                this.scheduleItem_ = scheduleItem;
            } else {
                this.scheduleItem_ = protocol_schedule_item.newBuilder(this.scheduleItem_).mergeFrom(scheduleItem).buildPartial();
            }
        }

        public void setFuncTable(int value) {
            this.funcTable_ = value;
        }

        public void setItemNum(int value) {
            this.itemNum_ = value;
        }

        public void setNotifyFlag(Enums.notify_type notifyType) {
            this.notifyFlag_ = notifyType.getNumber();
        }

        public void setNotifyFlagValue(int value) {
            this.notifyFlag_ = value;
        }

        public void setOperate(Enums.operate_II_type operateType) {
            this.operate_ = operateType.getNumber();
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        public void setScheduleItem(protocol_schedule_item scheduleItem) {
            scheduleItem.getClass();
            this.scheduleItem_ = scheduleItem;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_schedule_inquire_reply, Builder> implements protocol_schedule_inquire_replyOrBuilder {
            public Builder() {
                super(protocol_schedule_inquire_reply.DEFAULT_INSTANCE);
            }

            public Builder clearFuncTable() {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).clearFuncTable();
                return this;
            }

            public Builder clearItemNum() {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).clearItemNum();
                return this;
            }

            public Builder clearNotifyFlag() {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).clearNotifyFlag();
                return this;
            }

            public Builder clearOperate() {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).clearOperate();
                return this;
            }

            public Builder clearScheduleItem() {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).clearScheduleItem();
                return this;
            }

            public int getFuncTable() {
                return ((protocol_schedule_inquire_reply) this.instance).getFuncTable();
            }

            public int getItemNum() {
                return ((protocol_schedule_inquire_reply) this.instance).getItemNum();
            }

            public Enums.notify_type getNotifyFlag() {
                return ((protocol_schedule_inquire_reply) this.instance).getNotifyFlag();
            }

            public int getNotifyFlagValue() {
                return ((protocol_schedule_inquire_reply) this.instance).getNotifyFlagValue();
            }

            public Enums.operate_II_type getOperate() {
                return ((protocol_schedule_inquire_reply) this.instance).getOperate();
            }

            public int getOperateValue() {
                return ((protocol_schedule_inquire_reply) this.instance).getOperateValue();
            }

            public protocol_schedule_item getScheduleItem() {
                return ((protocol_schedule_inquire_reply) this.instance).getScheduleItem();
            }

            public boolean hasScheduleItem() {
                return ((protocol_schedule_inquire_reply) this.instance).hasScheduleItem();
            }

            public Builder mergeScheduleItem(protocol_schedule_item scheduleItem) {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).mergeScheduleItem(scheduleItem);
                return this;
            }

            public Builder setFuncTable(int value) {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).setFuncTable(value);
                return this;
            }

            public Builder setItemNum(int value) {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).setItemNum(value);
                return this;
            }

            public Builder setNotifyFlag(Enums.notify_type notifyType) {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).setNotifyFlag(notifyType);
                return this;
            }

            public Builder setNotifyFlagValue(int value) {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).setNotifyFlagValue(value);
                return this;
            }

            public Builder setOperate(Enums.operate_II_type operateType) {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).setOperate(operateType);
                return this;
            }

            public Builder setOperateValue(int value) {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).setOperateValue(value);
                return this;
            }

            public Builder setScheduleItem(protocol_schedule_item.Builder builder) {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).setScheduleItem(builder.build());
                return this;
            }

            public Builder setScheduleItem(protocol_schedule_item scheduleItem) {
                copyOnWrite();
                ((protocol_schedule_inquire_reply) this.instance).setScheduleItem(scheduleItem);
                return this;
            }
        }
    }

    public static final class protocol_schedule_operate extends GeneratedMessageLite<protocol_schedule_operate, protocol_schedule_operate.Builder> implements protocol_schedule_operateOrBuilder {
        public static final int ITEM_NUM_FIELD_NUMBER = 3;
        public static final int NOTIFY_FLAG_FIELD_NUMBER = 2;
        public static final int OPERATE_FIELD_NUMBER = 1;
        public static volatile Parser<protocol_schedule_operate> PARSER;
        public static final int SCHEDULE_ITEM_FIELD_NUMBER = 4;
        public static final protocol_schedule_operate DEFAULT_INSTANCE = new protocol_schedule_operate();
        public int itemNum_;
        public int notifyFlag_;
        public int operate_;
        public protocol_schedule_item scheduleItem_;

        static {
            GeneratedMessageLite.registerDefaultInstance(protocol_schedule_operate.class, DEFAULT_INSTANCE);
        }

        public static protocol_schedule_operate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_schedule_operate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_schedule_operate parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static protocol_schedule_operate parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static protocol_schedule_operate parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static protocol_schedule_operate parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static protocol_schedule_operate parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static protocol_schedule_operate parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static protocol_schedule_operate parseFrom(InputStream inputStream) throws IOException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static protocol_schedule_operate parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static protocol_schedule_operate parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static protocol_schedule_operate parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static protocol_schedule_operate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_schedule_operate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (protocol_schedule_operate) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser<protocol_schedule_operate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public void clearItemNum() {
            this.itemNum_ = 0;
        }

        public void clearNotifyFlag() {
            this.notifyFlag_ = 0;
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        public void clearScheduleItem() {
            this.scheduleItem_ = null;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_schedule_operate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\f\u0003\u000b\u0004\t", new Object[]{"operate_", "notifyFlag_", "itemNum_", "scheduleItem_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_schedule_operate> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_schedule_operate.class) {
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

        public int getItemNum() {
            return this.itemNum_;
        }

        public Enums.notify_type getNotifyFlag() {
            Enums.notify_type notifyType = Enums.notify_type.forNumber(this.notifyFlag_);
            return notifyType == null ? Enums.notify_type.UNRECOGNIZED : notifyType;
        }

        public int getNotifyFlagValue() {
            return this.notifyFlag_;
        }

        public Enums.operate_II_type getOperate() {
            Enums.operate_II_type operateType = Enums.operate_II_type.forNumber(this.operate_);
            return operateType == null ? Enums.operate_II_type.UNRECOGNIZED : operateType;
        }

        public int getOperateValue() {
            return this.operate_;
        }

        public protocol_schedule_item getScheduleItem() {
            protocol_schedule_item scheduleItem = this.scheduleItem_;
            return scheduleItem == null ? protocol_schedule_item.getDefaultInstance() : scheduleItem;
        }

        public boolean hasScheduleItem() {
            return this.scheduleItem_ != null;
        }

        public void mergeScheduleItem(protocol_schedule_item scheduleItem) {
            scheduleItem.getClass();
            protocol_schedule_item current = this.scheduleItem_;
            if (current == null || current == protocol_schedule_item.getDefaultInstance()) {
                this.scheduleItem_ = scheduleItem;
            } else {
                this.scheduleItem_ = protocol_schedule_item.newBuilder(this.scheduleItem_).mergeFrom(scheduleItem).buildPartial();
            }
        }

        public void setItemNum(int value) {
            this.itemNum_ = value;
        }

        public void setNotifyFlag(Enums.notify_type notifyType) {
            this.notifyFlag_ = notifyType.getNumber();
        }

        public void setNotifyFlagValue(int value) {
            this.notifyFlag_ = value;
        }

        public void setOperate(Enums.operate_II_type operateType) {
            this.operate_ = operateType.getNumber();
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        public void setScheduleItem(protocol_schedule_item scheduleItem) {
            scheduleItem.getClass();
            this.scheduleItem_ = scheduleItem;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_schedule_operate, Builder> implements protocol_schedule_operateOrBuilder {
            public Builder() {
                super(protocol_schedule_operate.DEFAULT_INSTANCE);
            }

            public Builder clearItemNum() {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).clearItemNum();
                return this;
            }

            public Builder clearNotifyFlag() {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).clearNotifyFlag();
                return this;
            }

            public Builder clearOperate() {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).clearOperate();
                return this;
            }

            public Builder clearScheduleItem() {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).clearScheduleItem();
                return this;
            }

            public int getItemNum() {
                return ((protocol_schedule_operate) this.instance).getItemNum();
            }

            public Enums.notify_type getNotifyFlag() {
                return ((protocol_schedule_operate) this.instance).getNotifyFlag();
            }

            public int getNotifyFlagValue() {
                return ((protocol_schedule_operate) this.instance).getNotifyFlagValue();
            }

            public Enums.operate_II_type getOperate() {
                return ((protocol_schedule_operate) this.instance).getOperate();
            }

            public int getOperateValue() {
                return ((protocol_schedule_operate) this.instance).getOperateValue();
            }

            public protocol_schedule_item getScheduleItem() {
                return ((protocol_schedule_operate) this.instance).getScheduleItem();
            }

            public boolean hasScheduleItem() {
                return ((protocol_schedule_operate) this.instance).hasScheduleItem();
            }

            public Builder mergeScheduleItem(protocol_schedule_item scheduleItem) {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).mergeScheduleItem(scheduleItem);
                return this;
            }

            public Builder setItemNum(int value) {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).setItemNum(value);
                return this;
            }

            public Builder setNotifyFlag(Enums.notify_type notifyType) {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).setNotifyFlag(notifyType);
                return this;
            }

            public Builder setNotifyFlagValue(int value) {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).setNotifyFlagValue(value);
                return this;
            }

            public Builder setOperate(Enums.operate_II_type operateType) {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).setOperate(operateType);
                return this;
            }

            public Builder setOperateValue(int value) {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).setOperateValue(value);
                return this;
            }

            public Builder setScheduleItem(protocol_schedule_item.Builder builder) {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).setScheduleItem(builder.build());
                return this;
            }

            public Builder setScheduleItem(protocol_schedule_item scheduleItem) {
                copyOnWrite();
                ((protocol_schedule_operate) this.instance).setScheduleItem(scheduleItem);
                return this;
            }
        }
    }

    public static final class protocol_schedule_item extends GeneratedMessageLite<protocol_schedule_item, protocol_schedule_item.Builder> implements protocol_schedule_itemOrBuilder {
        public static final int CONTENT_FIELD_NUMBER = 13;
        public static final int CONTENT_LEN_FIELD_NUMBER = 11;
        public static final int DAY_FIELD_NUMBER = 5;
        public static final int HOUR_FIELD_NUMBER = 6;
        public static final int MINUTE_FIELD_NUMBER = 7;
        public static final int MON_FIELD_NUMBER = 4;
        public static volatile Parser<protocol_schedule_item> PARSER;
        public static final int REPEAT_FIELD_NUMBER = 9;
        public static final int SCHEDULE_ID_FIELD_NUMBER = 1;
        public static final int SEC_FIELD_NUMBER = 8;
        public static final int STATUS_FIELD_NUMBER = 2;
        public static final int TITLE_FIELD_NUMBER = 12;
        public static final int TITLE_LEN_FIELD_NUMBER = 10;
        public static final int YEAR_FIELD_NUMBER = 3;
        public static final protocol_schedule_item DEFAULT_INSTANCE = new protocol_schedule_item();
        public int contentLen_;
        public int day_;
        public int hour_;
        public int minute_;
        public int mon_;
        public int repeatMemoizedSerializedSize = -1;
        public Internal.BooleanList repeat_ = emptyBooleanList();
        public int scheduleId_;
        public int sec_;
        public int status_;
        public String title_ = "";
        public String content_ = "";
        public int titleLen_;
        public int year_;

        static {
            GeneratedMessageLite.registerDefaultInstance(protocol_schedule_item.class, DEFAULT_INSTANCE);
        }

        public static protocol_schedule_item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_schedule_item prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static protocol_schedule_item parseDelimitedFrom(InputStream inputStream) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static protocol_schedule_item parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static protocol_schedule_item parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
        }

        public static protocol_schedule_item parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistryLite);
        }

        public static protocol_schedule_item parseFrom(CodedInputStream codedInputStream) throws IOException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
        }

        public static protocol_schedule_item parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistryLite);
        }

        public static protocol_schedule_item parseFrom(InputStream inputStream) throws IOException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
        }

        public static protocol_schedule_item parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistryLite);
        }

        public static protocol_schedule_item parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer);
        }

        public static protocol_schedule_item parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteBuffer, extensionRegistryLite);
        }

        public static protocol_schedule_item parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_schedule_item parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return (protocol_schedule_item) GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistryLite);
        }

        public static Parser<protocol_schedule_item> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        public void addAllRepeat(Iterable<? extends Boolean> iterable) {
            ensureRepeatIsMutable();
            AbstractMessageLite.addAll(iterable, this.repeat_);
        }

        public void addRepeat(boolean value) {
            ensureRepeatIsMutable();
            this.repeat_.addBoolean(value);
        }

        public void clearContent() {
            this.content_ = getDefaultInstance().getContent();
        }

        public void clearContentLen() {
            this.contentLen_ = 0;
        }

        public void clearDay() {
            this.day_ = 0;
        }

        public void clearHour() {
            this.hour_ = 0;
        }

        public void clearMinute() {
            this.minute_ = 0;
        }

        public void clearMon() {
            this.mon_ = 0;
        }

        public void clearRepeat() {
            this.repeat_ = emptyBooleanList();
        }

        public void clearScheduleId() {
            this.scheduleId_ = 0;
        }

        public void clearSec() {
            this.sec_ = 0;
        }

        public void clearStatus() {
            this.status_ = 0;
        }

        public void clearTitle() {
            this.title_ = getDefaultInstance().getTitle();
        }

        public void clearTitleLen() {
            this.titleLen_ = 0;
        }

        public void clearYear() {
            this.year_ = 0;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
            switch (methodToInvoke) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_schedule_item();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0001\u0000\u0001\u000b\u0002\f\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t*\n\u000b\u000b\u000b\f\u0208\r\u0208", new Object[]{"scheduleId_", "status_", "year_", "mon_", "day_", "hour_", "minute_", "sec_", "repeat_", "titleLen_", "contentLen_", "title_", "content_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_schedule_item> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_schedule_item.class) {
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

        public void ensureRepeatIsMutable() {
            Internal.BooleanList booleanList = this.repeat_;
            if (!booleanList.isModifiable()) {
                this.repeat_ = GeneratedMessageLite.mutableCopy(booleanList);
            }
        }

        public String getContent() {
            return this.content_;
        }

        public ByteString getContentBytes() {
            return ByteString.copyFromUtf8(this.content_);
        }

        public int getContentLen() {
            return this.contentLen_;
        }

        public int getDay() {
            return this.day_;
        }

        public int getHour() {
            return this.hour_;
        }

        public int getMinute() {
            return this.minute_;
        }

        public int getMon() {
            return this.mon_;
        }

        public boolean getRepeat(int index) {
            return this.repeat_.getBoolean(index);
        }

        public int getRepeatCount() {
            return this.repeat_.size();
        }

        public List<Boolean> getRepeatList() {
            return this.repeat_;
        }

        public int getScheduleId() {
            return this.scheduleId_;
        }

        public int getSec() {
            return this.sec_;
        }

        public Enums.disp_status getStatus() {
            Enums.disp_status status = Enums.disp_status.forNumber(this.status_);
            return status == null ? Enums.disp_status.UNRECOGNIZED : status;
        }

        public int getStatusValue() {
            return this.status_;
        }

        public String getTitle() {
            return this.title_;
        }

        public ByteString getTitleBytes() {
            return ByteString.copyFromUtf8(this.title_);
        }

        public int getTitleLen() {
            return this.titleLen_;
        }

        public int getYear() {
            return this.year_;
        }

        public void setContent(String value) {
            value.getClass();
            this.content_ = value;
        }

        public void setContentBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.content_ = byteString.toStringUtf8();
        }

        public void setContentLen(int value) {
            this.contentLen_ = value;
        }

        public void setDay(int value) {
            this.day_ = value;
        }

        public void setHour(int value) {
            this.hour_ = value;
        }

        public void setMinute(int value) {
            this.minute_ = value;
        }

        public void setMon(int value) {
            this.mon_ = value;
        }

        public void setRepeat(int index, boolean value) {
            ensureRepeatIsMutable();
            this.repeat_.setBoolean(index, value);
        }

        public void setScheduleId(int value) {
            this.scheduleId_ = value;
        }

        public void setSec(int value) {
            this.sec_ = value;
        }

        public void setStatus(Enums.disp_status status) {
            this.status_ = status.getNumber();
        }

        public void setStatusValue(int value) {
            this.status_ = value;
        }

        public void setTitle(String value) {
            value.getClass();
            this.title_ = value;
        }

        public void setTitleBytes(ByteString byteString) {
            checkByteStringIsUtf8(byteString);
            this.title_ = byteString.toStringUtf8();
        }

        public void setTitleLen(int value) {
            this.titleLen_ = value;
        }

        public void setYear(int value) {
            this.year_ = value;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_schedule_item, Builder> implements protocol_schedule_itemOrBuilder {
            public Builder() {
                super(protocol_schedule_item.DEFAULT_INSTANCE);
            }

            public Builder addAllRepeat(Iterable<? extends Boolean> iterable) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).addAllRepeat(iterable);
                return this;
            }

            public Builder addRepeat(boolean value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).addRepeat(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearContent();
                return this;
            }

            public Builder clearContentLen() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearContentLen();
                return this;
            }

            public Builder clearDay() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearDay();
                return this;
            }

            public Builder clearHour() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearHour();
                return this;
            }

            public Builder clearMinute() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearMinute();
                return this;
            }

            public Builder clearMon() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearMon();
                return this;
            }

            public Builder clearRepeat() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearRepeat();
                return this;
            }

            public Builder clearScheduleId() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearScheduleId();
                return this;
            }

            public Builder clearSec() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearSec();
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearStatus();
                return this;
            }

            public Builder clearTitle() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearTitle();
                return this;
            }

            public Builder clearTitleLen() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearTitleLen();
                return this;
            }

            public Builder clearYear() {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).clearYear();
                return this;
            }

            public String getContent() {
                return ((protocol_schedule_item) this.instance).getContent();
            }

            public ByteString getContentBytes() {
                return ((protocol_schedule_item) this.instance).getContentBytes();
            }

            public int getContentLen() {
                return ((protocol_schedule_item) this.instance).getContentLen();
            }

            public int getDay() {
                return ((protocol_schedule_item) this.instance).getDay();
            }

            public int getHour() {
                return ((protocol_schedule_item) this.instance).getHour();
            }

            public int getMinute() {
                return ((protocol_schedule_item) this.instance).getMinute();
            }

            public int getMon() {
                return ((protocol_schedule_item) this.instance).getMon();
            }

            public boolean getRepeat(int index) {
                return ((protocol_schedule_item) this.instance).getRepeat(index);
            }

            public int getRepeatCount() {
                return ((protocol_schedule_item) this.instance).getRepeatCount();
            }

            public List<Boolean> getRepeatList() {
                return Collections.unmodifiableList(((protocol_schedule_item) this.instance).getRepeatList());
            }

            public int getScheduleId() {
                return ((protocol_schedule_item) this.instance).getScheduleId();
            }

            public int getSec() {
                return ((protocol_schedule_item) this.instance).getSec();
            }

            public Enums.disp_status getStatus() {
                return ((protocol_schedule_item) this.instance).getStatus();
            }

            public int getStatusValue() {
                return ((protocol_schedule_item) this.instance).getStatusValue();
            }

            public String getTitle() {
                return ((protocol_schedule_item) this.instance).getTitle();
            }

            public ByteString getTitleBytes() {
                return ((protocol_schedule_item) this.instance).getTitleBytes();
            }

            public int getTitleLen() {
                return ((protocol_schedule_item) this.instance).getTitleLen();
            }

            public int getYear() {
                return ((protocol_schedule_item) this.instance).getYear();
            }

            public Builder setContent(String value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setContent(value);
                return this;
            }

            public Builder setContentBytes(ByteString byteString) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setContentBytes(byteString);
                return this;
            }

            public Builder setContentLen(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setContentLen(value);
                return this;
            }

            public Builder setDay(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setDay(value);
                return this;
            }

            public Builder setHour(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setHour(value);
                return this;
            }

            public Builder setMinute(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setMinute(value);
                return this;
            }

            public Builder setMon(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setMon(value);
                return this;
            }

            public Builder setRepeat(int index, boolean value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setRepeat(index, value);
                return this;
            }

            public Builder setScheduleId(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setScheduleId(value);
                return this;
            }

            public Builder setSec(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setSec(value);
                return this;
            }

            public Builder setStatus(Enums.disp_status status) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setStatus(status);
                return this;
            }

            public Builder setStatusValue(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setStatusValue(value);
                return this;
            }

            public Builder setTitle(String value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setTitle(value);
                return this;
            }

            public Builder setTitleBytes(ByteString byteString) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setTitleBytes(byteString);
                return this;
            }

            public Builder setTitleLen(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setTitleLen(value);
                return this;
            }

            public Builder setYear(int value) {
                copyOnWrite();
                ((protocol_schedule_item) this.instance).setYear(value);
                return this;
            }
        }
    }
}
