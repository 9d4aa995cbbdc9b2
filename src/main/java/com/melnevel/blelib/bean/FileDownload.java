package com.melnevel.blelib.bean;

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

public final class FileDownload {

    private FileDownload() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface file_downloadOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 文件大小
         * </pre>
         *
         * @return Whether the fileSize field is set.
         */
        boolean hasFileSize();

        /**
         * <pre>
         * 文件大小
         * </pre>
         *
         * @return The fileSize.
         */
        int getFileSize();

        /**
         * <pre>
         * 文件类型
         * </pre>
         *
         * @return Whether the fileType field is set.
         */
        boolean hasFileType();

        /**
         * <pre>
         * 文件类型
         * </pre>
         *
         * @return The fileType.
         */
        int getFileType();

        /**
         * <pre>
         * 文件ID
         * </pre>
         *
         * @return Whether the fileId field is set.
         */
        boolean hasFileId();

        /**
         * <pre>
         * 文件ID
         * </pre>
         *
         * @return The fileId.
         */
        int getFileId();

        /**
         * <pre>
         * 文件名
         * </pre>
         *
         * @return Whether the fileName field is set.
         */
        boolean hasFileName();

        /**
         * <pre>
         * 文件名
         * </pre>
         *
         * @return The fileName.
         */
        String getFileName();

        /**
         * <pre>
         * 文件名
         * </pre>
         *
         * @return The bytes for fileName.
         */
        ByteString
        getFileNameBytes();

        /**
         * <pre>
         * 文件校验值
         * </pre>
         *
         * @return Whether the fileVerifyVal field is set.
         */
        boolean hasFileVerifyVal();

        /**
         * <pre>
         * 文件校验值
         * </pre>
         *
         * @return The fileVerifyVal.
         */
        int getFileVerifyVal();
    }

    public static final class file_download extends
            GeneratedMessageLite<
                    file_download, file_download.Builder> implements
            file_downloadOrBuilder {
        private file_download() {
            fileName_ = "";
        }

        private int bitField0_;
        public static final int FILE_SIZE_FIELD_NUMBER = 1;
        private int fileSize_;

        /**
         * <pre>
         * 文件大小
         * </pre>
         *
         * @return Whether the fileSize field is set.
         */
        public boolean hasFileSize() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * 文件大小
         * </pre>
         *
         * @return The fileSize.
         */
        public int getFileSize() {
            return fileSize_;
        }

        /**
         * <pre>
         * 文件大小
         * </pre>
         *
         * @param value The fileSize to set.
         */
        private void setFileSize(int value) {
            bitField0_ |= 0x00000001;
            fileSize_ = value;
        }


        private void clearFileSize() {
            bitField0_ = (bitField0_ & ~0x00000001);
            fileSize_ = 0;
        }

        public static final int FILE_TYPE_FIELD_NUMBER = 2;
        private int fileType_;

        /**
         * <pre>
         * 文件类型
         * </pre>
         *
         * @return Whether the fileType field is set.
         */
        public boolean hasFileType() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * 文件类型
         * </pre>
         *
         * @return The fileType.
         */
        public int getFileType() {
            return fileType_;
        }

        /**
         * <pre>
         * 文件类型
         * </pre>
         *
         * @param value The fileType to set.
         */
        private void setFileType(int value) {
            bitField0_ |= 0x00000002;
            fileType_ = value;
        }


        private void clearFileType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            fileType_ = 0;
        }

        public static final int FILE_ID_FIELD_NUMBER = 3;
        private int fileId_;

        /**
         * <pre>
         * 文件ID
         * </pre>
         *
         * @return Whether the fileId field is set.
         */
        public boolean hasFileId() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * 文件ID
         * </pre>
         *
         * @return The fileId.
         */
        public int getFileId() {
            return fileId_;
        }

        /**
         * <pre>
         * 文件ID
         * </pre>
         *
         * @param value The fileId to set.
         */
        private void setFileId(int value) {
            bitField0_ |= 0x00000004;
            fileId_ = value;
        }


        private void clearFileId() {
            bitField0_ = (bitField0_ & ~0x00000004);
            fileId_ = 0;
        }

        public static final int FILE_NAME_FIELD_NUMBER = 4;
        private String fileName_;

        /**
         * <pre>
         * 文件名
         * </pre>
         *
         * @return Whether the fileName field is set.
         */
        public boolean hasFileName() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <pre>
         * 文件名
         * </pre>
         *
         * @return The fileName.
         */
        public String getFileName() {
            return fileName_;
        }

        /**
         * <pre>
         * 文件名
         * </pre>
         *
         * @return The bytes for fileName.
         */
        public ByteString
        getFileNameBytes() {
            return ByteString.copyFromUtf8(fileName_);
        }

        /**
         * <pre>
         * 文件名
         * </pre>
         *
         * @param value The fileName to set.
         */
        private void setFileName(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            fileName_ = value;
        }

        /**
         * <pre>
         * 文件名
         * </pre>
         *
         * @param value The bytes for fileName to set.
         */
        private void setFileNameBytes(ByteString value) {
            fileName_ = value.toStringUtf8();
            bitField0_ |= 0x00000008;
        }


        private void clearFileName() {
            bitField0_ = (bitField0_ & ~0x00000008);
            fileName_ = getDefaultInstance().getFileName();
        }

        public static final int FILE_VERIFY_VAL_FIELD_NUMBER = 7;
        private int fileVerifyVal_;

        /**
         * <pre>
         * 文件校验值
         * </pre>
         *
         * @return Whether the fileVerifyVal field is set.
         */
        public boolean hasFileVerifyVal() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <pre>
         * 文件校验值
         * </pre>
         *
         * @return The fileVerifyVal.
         */
        public int getFileVerifyVal() {
            return fileVerifyVal_;
        }

        /**
         * <pre>
         * 文件校验值
         * </pre>
         *
         * @param value The fileVerifyVal to set.
         */
        private void setFileVerifyVal(int value) {
            bitField0_ |= 0x00000010;
            fileVerifyVal_ = value;
        }


        private void clearFileVerifyVal() {
            bitField0_ = (bitField0_ & ~0x00000010);
            fileVerifyVal_ = 0;
        }

        public static file_download parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static file_download parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static file_download parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static file_download parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static file_download parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static file_download parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static file_download parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static file_download parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static file_download parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static file_download parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static file_download parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static file_download parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(file_download prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        file_download, Builder> implements
                file_downloadOrBuilder {
            // Construct using file_download.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 文件大小
             * </pre>
             *
             * @return Whether the fileSize field is set.
             */
            public boolean hasFileSize() {
                return instance.hasFileSize();
            }

            /**
             * <pre>
             * 文件大小
             * </pre>
             *
             * @return The fileSize.
             */
            public int getFileSize() {
                return instance.getFileSize();
            }

            /**
             * <pre>
             * 文件大小
             * </pre>
             *
             * @param value The fileSize to set.
             * @return This builder for chaining.
             */
            public Builder setFileSize(int value) {
                copyOnWrite();
                instance.setFileSize(value);
                return this;
            }

            /**
             * <pre>
             * 文件大小
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearFileSize() {
                copyOnWrite();
                instance.clearFileSize();
                return this;
            }

            /**
             * <pre>
             * 文件类型
             * </pre>
             *
             * @return Whether the fileType field is set.
             */
            public boolean hasFileType() {
                return instance.hasFileType();
            }

            /**
             * <pre>
             * 文件类型
             * </pre>
             *
             * @return The fileType.
             */
            public int getFileType() {
                return instance.getFileType();
            }

            /**
             * <pre>
             * 文件类型
             * </pre>
             *
             * @param value The fileType to set.
             * @return This builder for chaining.
             */
            public Builder setFileType(int value) {
                copyOnWrite();
                instance.setFileType(value);
                return this;
            }

            /**
             * <pre>
             * 文件类型
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearFileType() {
                copyOnWrite();
                instance.clearFileType();
                return this;
            }

            /**
             * <pre>
             * 文件ID
             * </pre>
             *
             * @return Whether the fileId field is set.
             */
            public boolean hasFileId() {
                return instance.hasFileId();
            }

            /**
             * <pre>
             * 文件ID
             * </pre>
             *
             * @return The fileId.
             */
            public int getFileId() {
                return instance.getFileId();
            }

            /**
             * <pre>
             * 文件ID
             * </pre>
             *
             * @param value The fileId to set.
             * @return This builder for chaining.
             */
            public Builder setFileId(int value) {
                copyOnWrite();
                instance.setFileId(value);
                return this;
            }

            /**
             * <pre>
             * 文件ID
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearFileId() {
                copyOnWrite();
                instance.clearFileId();
                return this;
            }

            /**
             * <pre>
             * 文件名
             * </pre>
             *
             * @return Whether the fileName field is set.
             */
            public boolean hasFileName() {
                return instance.hasFileName();
            }

            /**
             * <pre>
             * 文件名
             * </pre>
             *
             * @return The fileName.
             */
            public String getFileName() {
                return instance.getFileName();
            }

            /**
             * <pre>
             * 文件名
             * </pre>
             *
             * @return The bytes for fileName.
             */
            public ByteString
            getFileNameBytes() {
                return instance.getFileNameBytes();
            }

            /**
             * <pre>
             * 文件名
             * </pre>
             *
             * @param value The fileName to set.
             * @return This builder for chaining.
             */
            public Builder setFileName(
                    String value) {
                copyOnWrite();
                instance.setFileName(value);
                return this;
            }

            /**
             * <pre>
             * 文件名
             * </pre>
             *
             * @param value The bytes for fileName to set.
             * @return This builder for chaining.
             */
            public Builder setFileNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setFileNameBytes(value);
                return this;
            }

            /**
             * <pre>
             * 文件名
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearFileName() {
                copyOnWrite();
                instance.clearFileName();
                return this;
            }

            /**
             * <pre>
             * 文件校验值
             * </pre>
             *
             * @return Whether the fileVerifyVal field is set.
             */
            public boolean hasFileVerifyVal() {
                return instance.hasFileVerifyVal();
            }

            /**
             * <pre>
             * 文件校验值
             * </pre>
             *
             * @return The fileVerifyVal.
             */
            public int getFileVerifyVal() {
                return instance.getFileVerifyVal();
            }

            /**
             * <pre>
             * 文件校验值
             * </pre>
             *
             * @param value The fileVerifyVal to set.
             * @return This builder for chaining.
             */
            public Builder setFileVerifyVal(int value) {
                copyOnWrite();
                instance.setFileVerifyVal(value);
                return this;
            }

            /**
             * <pre>
             * 文件校验值
             * </pre>
             *
             * @return This builder for chaining.
             */
            public Builder clearFileVerifyVal() {
                copyOnWrite();
                instance.clearFileVerifyVal();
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
                    return new file_download();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "fileSize_",
                            "fileType_",
                            "fileId_",
                            "fileName_",
                            "fileVerifyVal_",
                    };
                    String info =
                            "\u0001\u0005\u0000\u0001\u0001\u0007\u0005\u0000\u0000\u0001\u0001\u150b\u0000" +
                                    "\u0002\u100b\u0001\u0003\u100b\u0002\u0004\u1008\u0003\u0007\u100b\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<file_download> parser = PARSER;
                    if (parser == null) {
                        synchronized (file_download.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<file_download>(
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


        private static final file_download DEFAULT_INSTANCE;

        static {
            file_download defaultInstance = new file_download();
            // New instances are implicitly immutable so no need to make
            // immutable.
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    file_download.class, defaultInstance);
        }

        public static file_download getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<file_download> PARSER;

        public static Parser<file_download> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private byte memoizedIsInitialized = 2;
    }


}
