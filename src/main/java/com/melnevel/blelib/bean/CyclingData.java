package com.melnevel.blelib.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class CyclingData {
    private CyclingData() {
    }

    public enum CYCLING_DATA_OPERATE_TYPE
            implements Internal.EnumLite {
        enum_CYCLING_DATA_OPERATE_TYPE_NONE(0),
        enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET(1),
        enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND(2),
        enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET(3),
        enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND(4),
        enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL(5),
        enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL(6),
        enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD(7),
        enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET(8),
        ;

        public static final int enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL_VALUE = 6;
        public static final int enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD_VALUE = 7;
        public static final int enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL_VALUE = 5;
        public static final int enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET_VALUE = 3;
        public static final int enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND_VALUE = 4;
        public static final int enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET_VALUE = 1;
        public static final int enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET_VALUE = 8;
        public static final int enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND_VALUE = 2;
        public static final int enum_CYCLING_DATA_OPERATE_TYPE_NONE_VALUE = 0;


        public final int getNumber() {
            return this.value;
        }

        @Deprecated
        public static CYCLING_DATA_OPERATE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static CYCLING_DATA_OPERATE_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_CYCLING_DATA_OPERATE_TYPE_NONE;
                case 1:
                    return enum_CYCLING_DATA_OPERATE_TYPE_LIST_GET;
                case 2:
                    return enum_CYCLING_DATA_OPERATE_TYPE_LIST_SEND;
                case 3:
                    return enum_CYCLING_DATA_OPERATE_TYPE_FILE_GET;
                case 4:
                    return enum_CYCLING_DATA_OPERATE_TYPE_FILE_SEND;
                case 5:
                    return enum_CYCLING_DATA_OPERATE_TYPE_FILE_DEL;
                case 6:
                    return enum_CYCLING_DATA_OPERATE_TYPE_ALL_DEL;
                case 7:
                    return enum_CYCLING_DATA_OPERATE_TYPE_AUTO_UPLOAD;
                case 8:
                    return enum_CYCLING_DATA_OPERATE_TYPE_LIST_NUM_GET;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<CYCLING_DATA_OPERATE_TYPE>
                internalGetValueMap() {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<CYCLING_DATA_OPERATE_TYPE>
                internalValueMap =
                new Internal.EnumLiteMap<CYCLING_DATA_OPERATE_TYPE>() {
                    public CYCLING_DATA_OPERATE_TYPE findValueByNumber(int number) {
                        return CYCLING_DATA_OPERATE_TYPE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier 
                internalGetVerifier() {
            return CYCLING_DATA_OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class CYCLING_DATA_OPERATE_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new CYCLING_DATA_OPERATE_TYPEVerifier();

            private CYCLING_DATA_OPERATE_TYPEVerifier() {
            }

            public boolean isInRange(int number) {
                return CYCLING_DATA_OPERATE_TYPE.forNumber(number) != null;
            }
        }

        private final int value;

        private CYCLING_DATA_OPERATE_TYPE(int value) {
            this.value = value;
        }
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface cycling_data_msgOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasServiceType();

        Common.service_type_index getServiceType();

        boolean hasCyclingDataOperateType();

        CyclingData.CYCLING_DATA_OPERATE_TYPE getCyclingDataOperateType();

        List<cycling_data_file_flag_message> getCyclingDataFileFlagMsgList();

        cycling_data_file_flag_message getCyclingDataFileFlagMsg(int index);

        int getCyclingDataFileFlagMsgCount();

        boolean hasFileContent();

        ByteString getFileContent();

        boolean hasCyclingDataAutoUploadMsg();

        cycling_data_auto_upload_message getCyclingDataAutoUploadMsg();

        boolean hasListMsg();

        Common.file_list_get_message getListMsg();
    }

    public static final class cycling_data_msg extends
            GeneratedMessageLite<
                    cycling_data_msg,
                    cycling_data_msg.Builder> implements
            cycling_data_msgOrBuilder {
        private cycling_data_msg() {
            this.serviceType_ = 6;
            this.cyclingDataOperateType_ = 0;
            this.cyclingDataFileFlagMsg_ = emptyProtobufList();
            this.fileContent_ = ByteString.EMPTY;
            this.listMsg_ = null;
        }

        private int bitField0_;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int serviceType_;

        @Override
        public boolean hasServiceType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public Common.service_type_index getServiceType() {
            @SuppressWarnings("deprecation")
            Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_CYCLING_DATA : result;
        }

        private void setServiceType(Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }

        private void clearServiceType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            serviceType_ = 6;
        }

        public static final int CYCLING_DATA_OPERATE_TYPE_FIELD_NUMBER = 2;
        private int cyclingDataOperateType_;

        @Override
        public boolean hasCyclingDataOperateType() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public CyclingData.CYCLING_DATA_OPERATE_TYPE getCyclingDataOperateType() {
            @SuppressWarnings("deprecation")
            CyclingData.CYCLING_DATA_OPERATE_TYPE result = CyclingData.CYCLING_DATA_OPERATE_TYPE.forNumber(cyclingDataOperateType_);
            return result == null ? CyclingData.CYCLING_DATA_OPERATE_TYPE.enum_CYCLING_DATA_OPERATE_TYPE_NONE : result;
        }

        private void setCyclingDataOperateType(CyclingData.CYCLING_DATA_OPERATE_TYPE value) {
            cyclingDataOperateType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }

        private void clearCyclingDataOperateType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            cyclingDataOperateType_ = 0;
        }

        public static final int CYCLING_DATA_FILE_FLAG_MSG_FIELD_NUMBER = 3;
        private Internal.ProtobufList<cycling_data_file_flag_message> cyclingDataFileFlagMsg_;

        @Override
        public List<cycling_data_file_flag_message> getCyclingDataFileFlagMsgList() {
            return cyclingDataFileFlagMsg_;
        }

        public 
        List<? extends cycling_data_file_flag_messageOrBuilder>
                getCyclingDataFileFlagMsgOrBuilderList() {
            return cyclingDataFileFlagMsg_;
        }

        @Override
        public int getCyclingDataFileFlagMsgCount() {
            return cyclingDataFileFlagMsg_.size();
        }

        @Override
        public cycling_data_file_flag_message getCyclingDataFileFlagMsg(int index) {
            return cyclingDataFileFlagMsg_.get(index);
        }

        public cycling_data_file_flag_messageOrBuilder getCyclingDataFileFlagMsgOrBuilder(
                int index) {
            return cyclingDataFileFlagMsg_.get(index);
        }

        private void ensureCyclingDataFileFlagMsgIsMutable() {
            Internal.ProtobufList<cycling_data_file_flag_message> tmp = cyclingDataFileFlagMsg_;
            if (!tmp.isModifiable()) {
                cyclingDataFileFlagMsg_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setCyclingDataFileFlagMsg(
                int index, cycling_data_file_flag_message value) {
            value.getClass();
            ensureCyclingDataFileFlagMsgIsMutable();
            cyclingDataFileFlagMsg_.set(index, value);
        }

        private void addCyclingDataFileFlagMsg(cycling_data_file_flag_message value) {
            value.getClass();
            ensureCyclingDataFileFlagMsgIsMutable();
            cyclingDataFileFlagMsg_.add(value);
        }

        private void addCyclingDataFileFlagMsg(
                int index, cycling_data_file_flag_message value) {
            value.getClass();
            ensureCyclingDataFileFlagMsgIsMutable();
            cyclingDataFileFlagMsg_.add(index, value);
        }

        private void addAllCyclingDataFileFlagMsg(
                Iterable<? extends cycling_data_file_flag_message> values) {
            ensureCyclingDataFileFlagMsgIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, cyclingDataFileFlagMsg_);
        }

        private void clearCyclingDataFileFlagMsg() {
            cyclingDataFileFlagMsg_ = emptyProtobufList();
        }

        private void removeCyclingDataFileFlagMsg(int index) {
            ensureCyclingDataFileFlagMsgIsMutable();
            cyclingDataFileFlagMsg_.remove(index);
        }

        public static final int FILE_CONTENT_FIELD_NUMBER = 4;
        private ByteString fileContent_;

        @Override
        public boolean hasFileContent() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public ByteString getFileContent() {
            return fileContent_;
        }

        private void setFileContent(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000004;
            fileContent_ = value;
        }

        private void clearFileContent() {
            bitField0_ = (bitField0_ & ~0x00000004);
            fileContent_ = getDefaultInstance().getFileContent();
        }

        public static final int CYCLING_DATA_AUTO_UPLOAD_MSG_FIELD_NUMBER = 5;
        private cycling_data_auto_upload_message cyclingDataAutoUploadMsg_;

        @Override
        public boolean hasCyclingDataAutoUploadMsg() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public cycling_data_auto_upload_message getCyclingDataAutoUploadMsg() {
            return cyclingDataAutoUploadMsg_ == null ? cycling_data_auto_upload_message.getDefaultInstance() : cyclingDataAutoUploadMsg_;
        }

        private void setCyclingDataAutoUploadMsg(cycling_data_auto_upload_message value) {
            value.getClass();
            cyclingDataAutoUploadMsg_ = value;
            bitField0_ |= 0x00000008;
        }

        private void mergeCyclingDataAutoUploadMsg(cycling_data_auto_upload_message value) {
            value.getClass();
            if (cyclingDataAutoUploadMsg_ != null &&
                    cyclingDataAutoUploadMsg_ != cycling_data_auto_upload_message.getDefaultInstance()) {
                cyclingDataAutoUploadMsg_ =
                        cycling_data_auto_upload_message.newBuilder(cyclingDataAutoUploadMsg_).mergeFrom(value).buildPartial();
            } else {
                cyclingDataAutoUploadMsg_ = value;
            }
            bitField0_ |= 0x00000008;
        }

        private void clearCyclingDataAutoUploadMsg() {
            cyclingDataAutoUploadMsg_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public static final int LIST_MSG_FIELD_NUMBER = 6;
        private Common.file_list_get_message listMsg_;

        @Override
        public boolean hasListMsg() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        @Override
        public Common.file_list_get_message getListMsg() {
            return listMsg_ == null ? Common.file_list_get_message.getDefaultInstance() : listMsg_;
        }

        private void setListMsg(Common.file_list_get_message value) {
            value.getClass();
            listMsg_ = value;
            bitField0_ |= 0x00000010;
        }

        private void mergeListMsg(Common.file_list_get_message value) {
            value.getClass();
            if (listMsg_ != null &&
                    listMsg_ != Common.file_list_get_message.getDefaultInstance()) {
                listMsg_ =
                        Common.file_list_get_message.newBuilder(listMsg_).mergeFrom(value).buildPartial();
            } else {
                listMsg_ = value;
            }
            bitField0_ |= 0x00000010;
        }

        private void clearListMsg() {
            listMsg_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        public static CyclingData.cycling_data_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CyclingData.cycling_data_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CyclingData.cycling_data_msg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CyclingData.cycling_data_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CyclingData.cycling_data_msg parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static CyclingData.cycling_data_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static CyclingData.cycling_data_msg parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CyclingData.cycling_data_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CyclingData.cycling_data_msg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static CyclingData.cycling_data_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static CyclingData.cycling_data_msg parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static CyclingData.cycling_data_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(CyclingData.cycling_data_msg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        CyclingData.cycling_data_msg, Builder> implements
                CyclingData.cycling_data_msgOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasServiceType() {
                return instance.hasServiceType();
            }

            @Override
            public Common.service_type_index getServiceType() {
                return instance.getServiceType();
            }

            public Builder setServiceType(Common.service_type_index value) {
                copyOnWrite();
                instance.setServiceType(value);
                return this;
            }

            public Builder clearServiceType() {
                copyOnWrite();
                instance.clearServiceType();
                return this;
            }

            @Override
            public boolean hasCyclingDataOperateType() {
                return instance.hasCyclingDataOperateType();
            }

            @Override
            public CyclingData.CYCLING_DATA_OPERATE_TYPE getCyclingDataOperateType() {
                return instance.getCyclingDataOperateType();
            }

            public Builder setCyclingDataOperateType(CyclingData.CYCLING_DATA_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setCyclingDataOperateType(value);
                return this;
            }

            public Builder clearCyclingDataOperateType() {
                copyOnWrite();
                instance.clearCyclingDataOperateType();
                return this;
            }

            @Override
            public List<cycling_data_file_flag_message> getCyclingDataFileFlagMsgList() {
                return java.util.Collections.unmodifiableList(
                        instance.getCyclingDataFileFlagMsgList());
            }

            @Override
            public int getCyclingDataFileFlagMsgCount() {
                return instance.getCyclingDataFileFlagMsgCount();
            }

            @Override
            public cycling_data_file_flag_message getCyclingDataFileFlagMsg(int index) {
                return instance.getCyclingDataFileFlagMsg(index);
            }

            public Builder setCyclingDataFileFlagMsg(
                    int index, cycling_data_file_flag_message value) {
                copyOnWrite();
                instance.setCyclingDataFileFlagMsg(index, value);
                return this;
            }

            public Builder setCyclingDataFileFlagMsg(
                    int index, cycling_data_file_flag_message.Builder builderForValue) {
                copyOnWrite();
                instance.setCyclingDataFileFlagMsg(index,
                        builderForValue.build());
                return this;
            }

            public Builder addCyclingDataFileFlagMsg(cycling_data_file_flag_message value) {
                copyOnWrite();
                instance.addCyclingDataFileFlagMsg(value);
                return this;
            }

            public Builder addCyclingDataFileFlagMsg(
                    int index, cycling_data_file_flag_message value) {
                copyOnWrite();
                instance.addCyclingDataFileFlagMsg(index, value);
                return this;
            }

            public Builder addCyclingDataFileFlagMsg(
                    cycling_data_file_flag_message.Builder builderForValue) {
                copyOnWrite();
                instance.addCyclingDataFileFlagMsg(builderForValue.build());
                return this;
            }

            public Builder addCyclingDataFileFlagMsg(
                    int index, cycling_data_file_flag_message.Builder builderForValue) {
                copyOnWrite();
                instance.addCyclingDataFileFlagMsg(index,
                        builderForValue.build());
                return this;
            }

            public Builder addAllCyclingDataFileFlagMsg(
                    Iterable<? extends cycling_data_file_flag_message> values) {
                copyOnWrite();
                instance.addAllCyclingDataFileFlagMsg(values);
                return this;
            }

            public Builder clearCyclingDataFileFlagMsg() {
                copyOnWrite();
                instance.clearCyclingDataFileFlagMsg();
                return this;
            }

            public Builder removeCyclingDataFileFlagMsg(int index) {
                copyOnWrite();
                instance.removeCyclingDataFileFlagMsg(index);
                return this;
            }

            @Override
            public boolean hasFileContent() {
                return instance.hasFileContent();
            }

            @Override
            public ByteString getFileContent() {
                return instance.getFileContent();
            }

            public Builder setFileContent(ByteString value) {
                copyOnWrite();
                instance.setFileContent(value);
                return this;
            }

            public Builder clearFileContent() {
                copyOnWrite();
                instance.clearFileContent();
                return this;
            }

            @Override
            public boolean hasCyclingDataAutoUploadMsg() {
                return instance.hasCyclingDataAutoUploadMsg();
            }

            @Override
            public cycling_data_auto_upload_message getCyclingDataAutoUploadMsg() {
                return instance.getCyclingDataAutoUploadMsg();
            }

            public Builder setCyclingDataAutoUploadMsg(cycling_data_auto_upload_message value) {
                copyOnWrite();
                instance.setCyclingDataAutoUploadMsg(value);
                return this;
            }

            public Builder setCyclingDataAutoUploadMsg(
                    cycling_data_auto_upload_message.Builder builderForValue) {
                copyOnWrite();
                instance.setCyclingDataAutoUploadMsg(builderForValue.build());
                return this;
            }

            public Builder mergeCyclingDataAutoUploadMsg(cycling_data_auto_upload_message value) {
                copyOnWrite();
                instance.mergeCyclingDataAutoUploadMsg(value);
                return this;
            }

            public Builder clearCyclingDataAutoUploadMsg() {
                copyOnWrite();
                instance.clearCyclingDataAutoUploadMsg();
                return this;
            }

            @Override
            public boolean hasListMsg() {
                return instance.hasListMsg();
            }

            @Override
            public Common.file_list_get_message getListMsg() {
                return instance.getListMsg();
            }

            public Builder setListMsg(Common.file_list_get_message value) {
                copyOnWrite();
                instance.setListMsg(value);
                return this;
            }

            public Builder setListMsg(
                    Common.file_list_get_message.Builder builderForValue) {
                copyOnWrite();
                instance.setListMsg(builderForValue.build());
                return this;
            }

            public Builder mergeListMsg(Common.file_list_get_message value) {
                copyOnWrite();
                instance.mergeListMsg(value);
                return this;
            }

            public Builder clearListMsg() {
                copyOnWrite();
                instance.clearListMsg();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new cycling_data_msg();
                }
                case NEW_BUILDER: {
                    return new cycling_data_msg.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "serviceType_",
                            Common.service_type_index.internalGetVerifier(),
                            "cyclingDataOperateType_",
                            CyclingData.CYCLING_DATA_OPERATE_TYPE.internalGetVerifier(),
                            "cyclingDataFileFlagMsg_",
                            cycling_data_file_flag_message.class,
                            "fileContent_",
                            "cyclingDataAutoUploadMsg_",
                            "listMsg_",
                    };
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0003\u0001\u150c" +
                                    "\u0000\u0002\u150c\u0001\u0003\u041b\u0004\u100a\u0002\u0005\u1009" +
                                    "\u0003\u0006\u1009\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CyclingData.cycling_data_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (CyclingData.cycling_data_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CyclingData.cycling_data_msg>(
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

        private byte memoizedIsInitialized = 2;
        private static final CyclingData.cycling_data_msg DEFAULT_INSTANCE;

        static {
            cycling_data_msg defaultInstance = new cycling_data_msg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    cycling_data_msg.class, defaultInstance);
        }

        public static CyclingData.cycling_data_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CyclingData.cycling_data_msg> PARSER;

        public static com.google.protobuf.Parser<CyclingData.cycling_data_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface cycling_data_auto_upload_messageOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasStatus();

        int getStatus();

        boolean hasCyclingDataUrl();

        String getCyclingDataUrl();

        ByteString
        getCyclingDataUrlBytes();

        boolean hasCyclingDataCheckUrl();

        String getCyclingDataCheckUrl();

        ByteString
        getCyclingDataCheckUrlBytes();
    }

    public static final class cycling_data_auto_upload_message extends
            GeneratedMessageLite<
                    cycling_data_auto_upload_message,
                    cycling_data_auto_upload_message.Builder> implements
            cycling_data_auto_upload_messageOrBuilder {
        private cycling_data_auto_upload_message() {
            cyclingDataUrl_ = "";
            cyclingDataCheckUrl_ = "";
        }

        private int bitField0_;
        public static final int STATUS_FIELD_NUMBER = 1;
        private int status_;

        @Override
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getStatus() {
            return status_;
        }

        private void setStatus(int value) {
            bitField0_ |= 0x00000001;
            status_ = value;
        }

        private void clearStatus() {
            bitField0_ = (bitField0_ & ~0x00000001);
            status_ = 0;
        }

        public static final int CYCLING_DATA_URL_FIELD_NUMBER = 2;
        private String cyclingDataUrl_;

        @Override
        public boolean hasCyclingDataUrl() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public String getCyclingDataUrl() {
            return cyclingDataUrl_;
        }

        @Override
        public ByteString
        getCyclingDataUrlBytes() {
            return ByteString.copyFromUtf8(cyclingDataUrl_);
        }

        private void setCyclingDataUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            cyclingDataUrl_ = value;
        }

        private void clearCyclingDataUrl() {
            bitField0_ = (bitField0_ & ~0x00000002);
            cyclingDataUrl_ = getDefaultInstance().getCyclingDataUrl();
        }

        private void setCyclingDataUrlBytes(
                ByteString value) {
            cyclingDataUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int CYCLING_DATA_CHECK_URL_FIELD_NUMBER = 3;
        private String cyclingDataCheckUrl_;

        @Override
        public boolean hasCyclingDataCheckUrl() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public String getCyclingDataCheckUrl() {
            return cyclingDataCheckUrl_;
        }

        @Override
        public ByteString
        getCyclingDataCheckUrlBytes() {
            return ByteString.copyFromUtf8(cyclingDataCheckUrl_);
        }

        private void setCyclingDataCheckUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000004;
            cyclingDataCheckUrl_ = value;
        }

        private void clearCyclingDataCheckUrl() {
            bitField0_ = (bitField0_ & ~0x00000004);
            cyclingDataCheckUrl_ = getDefaultInstance().getCyclingDataCheckUrl();
        }

        private void setCyclingDataCheckUrlBytes(
                ByteString value) {
            cyclingDataCheckUrl_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static cycling_data_auto_upload_message parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static cycling_data_auto_upload_message parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static cycling_data_auto_upload_message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static cycling_data_auto_upload_message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static cycling_data_auto_upload_message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static cycling_data_auto_upload_message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static cycling_data_auto_upload_message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static cycling_data_auto_upload_message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static cycling_data_auto_upload_message parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static cycling_data_auto_upload_message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static cycling_data_auto_upload_message parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static cycling_data_auto_upload_message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(cycling_data_auto_upload_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        cycling_data_auto_upload_message, Builder> implements
                cycling_data_auto_upload_messageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasStatus() {
                return instance.hasStatus();
            }

            @Override
            public int getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(int value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            @Override
            public boolean hasCyclingDataUrl() {
                return instance.hasCyclingDataUrl();
            }

            @Override
            public String getCyclingDataUrl() {
                return instance.getCyclingDataUrl();
            }

            @Override
            public ByteString
            getCyclingDataUrlBytes() {
                return instance.getCyclingDataUrlBytes();
            }

            public Builder setCyclingDataUrl(
                    String value) {
                copyOnWrite();
                instance.setCyclingDataUrl(value);
                return this;
            }

            public Builder clearCyclingDataUrl() {
                copyOnWrite();
                instance.clearCyclingDataUrl();
                return this;
            }

            public Builder setCyclingDataUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCyclingDataUrlBytes(value);
                return this;
            }

            @Override
            public boolean hasCyclingDataCheckUrl() {
                return instance.hasCyclingDataCheckUrl();
            }

            @Override
            public String getCyclingDataCheckUrl() {
                return instance.getCyclingDataCheckUrl();
            }

            @Override
            public ByteString
            getCyclingDataCheckUrlBytes() {
                return instance.getCyclingDataCheckUrlBytes();
            }

            public Builder setCyclingDataCheckUrl(
                    String value) {
                copyOnWrite();
                instance.setCyclingDataCheckUrl(value);
                return this;
            }

            public Builder clearCyclingDataCheckUrl() {
                copyOnWrite();
                instance.clearCyclingDataCheckUrl();
                return this;
            }

            public Builder setCyclingDataCheckUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setCyclingDataCheckUrlBytes(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new cycling_data_auto_upload_message();
                }
                case NEW_BUILDER: {
                    return new cycling_data_auto_upload_message.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "status_",
                            "cyclingDataUrl_",
                            "cyclingDataCheckUrl_",
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100b" +
                                    "\u0000\u0002\u1008\u0001\u0003\u1008\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CyclingData.cycling_data_auto_upload_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (CyclingData.cycling_data_auto_upload_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CyclingData.cycling_data_auto_upload_message>(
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

        private static final CyclingData.cycling_data_auto_upload_message DEFAULT_INSTANCE;

        static {
            cycling_data_auto_upload_message defaultInstance = new cycling_data_auto_upload_message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    cycling_data_auto_upload_message.class, defaultInstance);
        }

        public static CyclingData.cycling_data_auto_upload_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CyclingData.cycling_data_auto_upload_message> PARSER;

        public static com.google.protobuf.Parser<CyclingData.cycling_data_auto_upload_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface cycling_data_file_flag_messageOrBuilder extends
            MessageLiteOrBuilder {

        boolean hasTimestamp();

        int getTimestamp();

        boolean hasFileSize();

        int getFileSize();

        boolean hasUserId();

        String getUserId();

        ByteString
        getUserIdBytes();

        boolean hasDeviceId();

        String getDeviceId();

        ByteString
        getDeviceIdBytes();
    }

    public static final class cycling_data_file_flag_message extends
            GeneratedMessageLite<
                    cycling_data_file_flag_message,
                    cycling_data_file_flag_message.Builder> implements
            cycling_data_file_flag_messageOrBuilder {
        private cycling_data_file_flag_message() {
            userId_ = "";
            deviceId_ = "";
        }

        private int bitField0_;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        private int timestamp_;

        @Override
        public boolean hasTimestamp() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        @Override
        public int getTimestamp() {
            return timestamp_;
        }

        private void setTimestamp(int value) {
            bitField0_ |= 0x00000001;
            timestamp_ = value;
        }

        private void clearTimestamp() {
            bitField0_ = (bitField0_ & ~0x00000001);
            timestamp_ = 0;
        }

        public static final int FILE_SIZE_FIELD_NUMBER = 2;
        private int fileSize_;

        @Override
        public boolean hasFileSize() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        @Override
        public int getFileSize() {
            return fileSize_;
        }

        private void setFileSize(int value) {
            bitField0_ |= 0x00000002;
            fileSize_ = value;
        }

        private void clearFileSize() {
            bitField0_ = (bitField0_ & ~0x00000002);
            fileSize_ = 0;
        }

        public static final int USER_ID_FIELD_NUMBER = 3;
        private String userId_;

        @Override
        public boolean hasUserId() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        @Override
        public String getUserId() {
            return userId_;
        }

        @Override
        public ByteString
        getUserIdBytes() {
            return ByteString.copyFromUtf8(userId_);
        }

        private void setUserId(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000004;
            userId_ = value;
        }

        private void clearUserId() {
            bitField0_ = (bitField0_ & ~0x00000004);
            userId_ = getDefaultInstance().getUserId();
        }

        private void setUserIdBytes(
                ByteString value) {
            userId_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int DEVICE_ID_FIELD_NUMBER = 4;
        private String deviceId_;

        @Override
        public boolean hasDeviceId() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        @Override
        public String getDeviceId() {
            return deviceId_;
        }

        @Override
        public ByteString
        getDeviceIdBytes() {
            return ByteString.copyFromUtf8(deviceId_);
        }

        private void setDeviceId(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            deviceId_ = value;
        }

        private void clearDeviceId() {
            bitField0_ = (bitField0_ & ~0x00000008);
            deviceId_ = getDefaultInstance().getDeviceId();
        }

        private void setDeviceIdBytes(
                ByteString value) {
            deviceId_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }

        public static cycling_data_file_flag_message parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static cycling_data_file_flag_message parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static cycling_data_file_flag_message parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static cycling_data_file_flag_message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static cycling_data_file_flag_message parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static cycling_data_file_flag_message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static cycling_data_file_flag_message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static cycling_data_file_flag_message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static cycling_data_file_flag_message parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static cycling_data_file_flag_message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static cycling_data_file_flag_message parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static cycling_data_file_flag_message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(cycling_data_file_flag_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        cycling_data_file_flag_message, Builder> implements
                cycling_data_file_flag_messageOrBuilder {
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean hasTimestamp() {
                return instance.hasTimestamp();
            }

            @Override
            public int getTimestamp() {
                return instance.getTimestamp();
            }

            public Builder setTimestamp(int value) {
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            @Override
            public boolean hasFileSize() {
                return instance.hasFileSize();
            }

            @Override
            public int getFileSize() {
                return instance.getFileSize();
            }

            public Builder setFileSize(int value) {
                copyOnWrite();
                instance.setFileSize(value);
                return this;
            }

            public Builder clearFileSize() {
                copyOnWrite();
                instance.clearFileSize();
                return this;
            }

            @Override
            public boolean hasUserId() {
                return instance.hasUserId();
            }

            @Override
            public String getUserId() {
                return instance.getUserId();
            }

            @Override
            public ByteString
            getUserIdBytes() {
                return instance.getUserIdBytes();
            }

            public Builder setUserId(
                    String value) {
                copyOnWrite();
                instance.setUserId(value);
                return this;
            }

            public Builder clearUserId() {
                copyOnWrite();
                instance.clearUserId();
                return this;
            }

            public Builder setUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUserIdBytes(value);
                return this;
            }

            @Override
            public boolean hasDeviceId() {
                return instance.hasDeviceId();
            }

            @Override
            public String getDeviceId() {
                return instance.getDeviceId();
            }

            @Override
            public ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }

            public Builder setDeviceId(
                    String value) {
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }

            public Builder clearDeviceId() {
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }

            public Builder setDeviceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new cycling_data_file_flag_message();
                }
                case NEW_BUILDER: {
                    return new cycling_data_file_flag_message.Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "timestamp_",
                            "fileSize_",
                            "userId_",
                            "deviceId_",
                    };
                    String info =
                            "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0001\u0001\u150b" +
                                    "\u0000\u0002\u100b\u0001\u0003\u1008\u0002\u0004\u1008\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<CyclingData.cycling_data_file_flag_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (CyclingData.cycling_data_file_flag_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<CyclingData.cycling_data_file_flag_message>(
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

        private byte memoizedIsInitialized = 2;
        private static final CyclingData.cycling_data_file_flag_message DEFAULT_INSTANCE;

        static {
            cycling_data_file_flag_message defaultInstance = new cycling_data_file_flag_message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    cycling_data_file_flag_message.class, defaultInstance);
        }

        public static CyclingData.cycling_data_file_flag_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<CyclingData.cycling_data_file_flag_message> PARSER;

        public static com.google.protobuf.Parser<CyclingData.cycling_data_file_flag_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
