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

public final class LanguagePack {
    private LanguagePack() {}
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code LANGUAGE_PACK_SUB_OPERATE_TYPE}
     */
    public enum LANGUAGE_PACK_SUB_OPERATE_TYPE
            implements Internal.EnumLite {
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_INVALID = 0;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_INVALID(0),
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL = 1;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL(1),
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO = 16;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO(16),
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_GET_LIST = 17;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_GET_LIST(17),
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_ADD_PACK = 32;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_ADD_PACK(32),
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_DEL_PACK = 48;</code>
         */
        enum_LANG_SUB_OPERATE_TYPE_DEL_PACK(48),
        ;

        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_INVALID = 0;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_INVALID_VALUE = 0;
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL = 1;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL_VALUE = 1;
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO = 16;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO_VALUE = 16;
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_GET_LIST = 17;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_GET_LIST_VALUE = 17;
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_ADD_PACK = 32;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_ADD_PACK_VALUE = 32;
        /**
         * <code>enum_LANG_SUB_OPERATE_TYPE_DEL_PACK = 48;</code>
         */
        public static final int enum_LANG_SUB_OPERATE_TYPE_DEL_PACK_VALUE = 48;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LANGUAGE_PACK_SUB_OPERATE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static LANGUAGE_PACK_SUB_OPERATE_TYPE forNumber(int value) {
            switch (value) {
                case 0: return enum_LANG_SUB_OPERATE_TYPE_INVALID;
                case 1: return enum_LANG_SUB_OPERATE_TYPE_SET_DOWNLOAD_URL;
                case 16: return enum_LANG_SUB_OPERATE_TYPE_GET_MODULE_INFO;
                case 17: return enum_LANG_SUB_OPERATE_TYPE_GET_LIST;
                case 32: return enum_LANG_SUB_OPERATE_TYPE_ADD_PACK;
                case 48: return enum_LANG_SUB_OPERATE_TYPE_DEL_PACK;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<LANGUAGE_PACK_SUB_OPERATE_TYPE>
                internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                LANGUAGE_PACK_SUB_OPERATE_TYPE> internalValueMap =
                new Internal.EnumLiteMap<LANGUAGE_PACK_SUB_OPERATE_TYPE>() {
                    public LANGUAGE_PACK_SUB_OPERATE_TYPE findValueByNumber(int number) {
                        return LANGUAGE_PACK_SUB_OPERATE_TYPE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
                internalGetVerifier() {
            return LANGUAGE_PACK_SUB_OPERATE_TYPEVerifier.INSTANCE;
        }

        private static final class LANGUAGE_PACK_SUB_OPERATE_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new LANGUAGE_PACK_SUB_OPERATE_TYPEVerifier();
            public boolean isInRange(int number) {
                return LANGUAGE_PACK_SUB_OPERATE_TYPE.forNumber(number) != null;
            }
        };

        private final int value;

        LANGUAGE_PACK_SUB_OPERATE_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code LANGUAGE_PACK_FONT_TYPE}
     */
    public enum LANGUAGE_PACK_FONT_TYPE
            implements Internal.EnumLite {
        /**
         * <code>enum_LANGUAGE_PACK_FONT_TYPE_INVALID = 0;</code>
         */
        enum_LANGUAGE_PACK_FONT_TYPE_INVALID(0),
        /**
         * <code>enum_DianDian = 1;</code>
         */
        enum_DianDian(1),
        ;

        /**
         * <code>enum_LANGUAGE_PACK_FONT_TYPE_INVALID = 0;</code>
         */
        public static final int enum_LANGUAGE_PACK_FONT_TYPE_INVALID_VALUE = 0;
        /**
         * <code>enum_DianDian = 1;</code>
         */
        public static final int enum_DianDian_VALUE = 1;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static LANGUAGE_PACK_FONT_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static LANGUAGE_PACK_FONT_TYPE forNumber(int value) {
            switch (value) {
                case 0: return enum_LANGUAGE_PACK_FONT_TYPE_INVALID;
                case 1: return enum_DianDian;
                default: return null;
            }
        }

        public static Internal.EnumLiteMap<LANGUAGE_PACK_FONT_TYPE>
                internalGetValueMap() {
            return internalValueMap;
        }
        private static final Internal.EnumLiteMap<
                LANGUAGE_PACK_FONT_TYPE> internalValueMap =
                new Internal.EnumLiteMap<LANGUAGE_PACK_FONT_TYPE>() {
                    public LANGUAGE_PACK_FONT_TYPE findValueByNumber(int number) {
                        return LANGUAGE_PACK_FONT_TYPE.forNumber(number);
                    }
                };

        public static Internal.EnumVerifier
                internalGetVerifier() {
            return LANGUAGE_PACK_FONT_TYPEVerifier.INSTANCE;
        }

        private static final class LANGUAGE_PACK_FONT_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new LANGUAGE_PACK_FONT_TYPEVerifier();
            public boolean isInRange(int number) {
                return LANGUAGE_PACK_FONT_TYPE.forNumber(number) != null;
            }
        };

        private final int value;

        LANGUAGE_PACK_FONT_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf type {@code language_pack_info_msg}
     */
    public  static final class language_pack_info_msg extends
            GeneratedMessageLite<
                    language_pack_info_msg, language_pack_info_msg.Builder> implements
            language_pack_info_msgOrBuilder {
        private language_pack_info_msg() {
            url_ = "";
            md5Code_ = ByteString.EMPTY;
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int LANGUAGE_TYPE_FIELD_NUMBER = 1;
        private int languageType_;
        /**
         * @return Whether the languageType field is set.
         */
        @Override
        public boolean hasLanguageType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * @return The languageType.
         */
        @Override
        public Config.LANGUAGE_TYPE getLanguageType() {
            Config.LANGUAGE_TYPE result = Config.LANGUAGE_TYPE.forNumber(languageType_);
            return result == null ? Config.LANGUAGE_TYPE.enum_LANGUAGE_TYPE_INVALID : result;
        }
        /**
         * @param value The languageType to set.
         */
        private void setLanguageType(Config.LANGUAGE_TYPE value) {
            languageType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }
        private void clearLanguageType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            languageType_ = 0;
        }

        public static final int LANGUAGE_VERSIN_FIELD_NUMBER = 2;
        private int languageVersin_;
        /**
         * @return Whether the languageVersin field is set.
         */
        @Override
        public boolean hasLanguageVersin() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * @return The languageVersin.
         */
        @Override
        public int getLanguageVersin() {
            return languageVersin_;
        }
        /**
         * @param value The languageVersin to set.
         */
        private void setLanguageVersin(int value) {
            bitField0_ |= 0x00000002;
            languageVersin_ = value;
        }
        private void clearLanguageVersin() {
            bitField0_ = (bitField0_ & ~0x00000002);
            languageVersin_ = 0;
        }

        public static final int FONT_TYPE_FIELD_NUMBER = 3;
        private int fontType_;
        /**
         * @return Whether the fontType field is set.
         */
        @Override
        public boolean hasFontType() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * @return The fontType.
         */
        @Override
        public LANGUAGE_PACK_FONT_TYPE getFontType() {
            LANGUAGE_PACK_FONT_TYPE result = LANGUAGE_PACK_FONT_TYPE.forNumber(fontType_);
            return result == null ? LANGUAGE_PACK_FONT_TYPE.enum_LANGUAGE_PACK_FONT_TYPE_INVALID : result;
        }
        /**
         * @param value The fontType to set.
         */
        private void setFontType(LANGUAGE_PACK_FONT_TYPE value) {
            fontType_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }
        private void clearFontType() {
            bitField0_ = (bitField0_ & ~0x00000004);
            fontType_ = 0;
        }

        public static final int FONT_SIZE_FIELD_NUMBER = 4;
        private int fontSize_;
        /**
         * @return Whether the fontSize field is set.
         */
        @Override
        public boolean hasFontSize() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * @return The fontSize.
         */
        @Override
        public int getFontSize() {
            return fontSize_;
        }
        /**
         * @param value The fontSize to set.
         */
        private void setFontSize(int value) {
            bitField0_ |= 0x00000008;
            fontSize_ = value;
        }
        private void clearFontSize() {
            bitField0_ = (bitField0_ & ~0x00000008);
            fontSize_ = 0;
        }

        public static final int PACK_SIZE_FIELD_NUMBER = 5;
        private int packSize_;
        /**
         * @return Whether the packSize field is set.
         */
        @Override
        public boolean hasPackSize() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * @return The packSize.
         */
        @Override
        public int getPackSize() {
            return packSize_;
        }
        /**
         * @param value The packSize to set.
         */
        private void setPackSize(int value) {
            bitField0_ |= 0x00000010;
            packSize_ = value;
        }
        private void clearPackSize() {
            bitField0_ = (bitField0_ & ~0x00000010);
            packSize_ = 0;
        }

        public static final int URL_FIELD_NUMBER = 6;
        private String url_;
        /**
         * @return Whether the url field is set.
         */
        @Override
        public boolean hasUrl() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        /**
         * @return The url.
         */
        @Override
        public String getUrl() {
            return url_;
        }
        /**
         * @return The bytes for url.
         */
        @Override
        public ByteString
                getUrlBytes() {
            return ByteString.copyFromUtf8(url_);
        }
        /**
         * @param value The url to set.
         */
        private void setUrl(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000020;
            url_ = value;
        }
        /**
         * @param value The bytes for url to set.
         */
        private void setUrlBytes(
                ByteString value) {
            url_ = value.toStringUtf8();
            bitField0_ |= 0x00000020;
        }
        private void clearUrl() {
            bitField0_ = (bitField0_ & ~0x00000020);
            url_ = getDefaultInstance().getUrl();
        }

        public static final int MD5_CODE_FIELD_NUMBER = 7;
        private ByteString md5Code_;
        /**
         * @return Whether the md5Code field is set.
         */
        @Override
        public boolean hasMd5Code() {
            return ((bitField0_ & 0x00000040) != 0);
        }
        /**
         * @return The md5Code.
         */
        @Override
        public ByteString getMd5Code() {
            return md5Code_;
        }
        /**
         * @param value The md5Code to set.
         */
        private void setMd5Code(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000040;
            md5Code_ = value;
        }
        private void clearMd5Code() {
            bitField0_ = (bitField0_ & ~0x00000040);
            md5Code_ = getDefaultInstance().getMd5Code();
        }

        public static language_pack_info_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static language_pack_info_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static language_pack_info_msg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static language_pack_info_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static language_pack_info_msg parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static language_pack_info_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static language_pack_info_msg parseFrom(
                InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static language_pack_info_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static language_pack_info_msg parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static language_pack_info_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static language_pack_info_msg parseFrom(
                CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static language_pack_info_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(language_pack_info_msg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new language_pack_info_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "languageType_",
                            Config.LANGUAGE_TYPE.internalGetVerifier(),
                            "languageVersin_",
                            "fontType_",
                            LANGUAGE_PACK_FONT_TYPE.internalGetVerifier(),
                            "fontSize_",
                            "packSize_",
                            "url_",
                            "md5Code_",
                    };
                    String info =
                            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0001\u0001" +
                                    "\u150c\u0000\u0002\u100b\u0001\u0003\u100c\u0002\u0004\u100b\u0003" +
                                    "\u0005\u100b\u0004\u0006\u1008\u0005\u0007\u100a\u0006";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<language_pack_info_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized ( language_pack_info_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<language_pack_info_msg>(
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


        public static language_pack_info_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<language_pack_info_msg> PARSER;

        public static Parser<language_pack_info_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        private static final language_pack_info_msg DEFAULT_INSTANCE;
        static {
            language_pack_info_msg defaultInstance = new language_pack_info_msg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    language_pack_info_msg.class, defaultInstance);
        }

        /**
         * Protobuf type {@code language_pack_info_msg}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        language_pack_info_msg, Builder> implements
                language_pack_info_msgOrBuilder {
            // Construct using LanguagePack.language_pack_info_msg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return Whether the languageType field is set.
             */
            @Override
            public boolean hasLanguageType() {
                return instance.hasLanguageType();
            }
            /**
             * @return The languageType.
             */
            @Override
            public Config.LANGUAGE_TYPE getLanguageType() {
                return instance.getLanguageType();
            }
            /**
             * @param value The languageType to set.
             * @return This builder for chaining.
             */
            public Builder setLanguageType(Config.LANGUAGE_TYPE value) {
                copyOnWrite();
                instance.setLanguageType(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearLanguageType() {
                copyOnWrite();
                instance.clearLanguageType();
                return this;
            }


            /**
             * @return Whether the languageVersin field is set.
             */
            @Override
            public boolean hasLanguageVersin() {
                return instance.hasLanguageVersin();
            }
            /**
             * @return The languageVersin.
             */
            @Override
            public int getLanguageVersin() {
                return instance.getLanguageVersin();
            }
            /**
             * @param value The languageVersin to set.
             * @return This builder for chaining.
             */
            public Builder setLanguageVersin(int value) {
                copyOnWrite();
                instance.setLanguageVersin(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearLanguageVersin() {
                copyOnWrite();
                instance.clearLanguageVersin();
                return this;
            }


            /**
             * @return Whether the fontType field is set.
             */
            @Override
            public boolean hasFontType() {
                return instance.hasFontType();
            }
            /**
             * @return The fontType.
             */
            @Override
            public LANGUAGE_PACK_FONT_TYPE getFontType() {
                return instance.getFontType();
            }
            /**
             * @param value The fontType to set.
             * @return This builder for chaining.
             */
            public Builder setFontType(LANGUAGE_PACK_FONT_TYPE value) {
                copyOnWrite();
                instance.setFontType(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearFontType() {
                copyOnWrite();
                instance.clearFontType();
                return this;
            }


            /**
             * @return Whether the fontSize field is set.
             */
            @Override
            public boolean hasFontSize() {
                return instance.hasFontSize();
            }
            /**
             * @return The fontSize.
             */
            @Override
            public int getFontSize() {
                return instance.getFontSize();
            }
            /**
             * @param value The fontSize to set.
             * @return This builder for chaining.
             */
            public Builder setFontSize(int value) {
                copyOnWrite();
                instance.setFontSize(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearFontSize() {
                copyOnWrite();
                instance.clearFontSize();
                return this;
            }


            /**
             * @return Whether the packSize field is set.
             */
            @Override
            public boolean hasPackSize() {
                return instance.hasPackSize();
            }
            /**
             * @return The packSize.
             */
            @Override
            public int getPackSize() {
                return instance.getPackSize();
            }
            /**
             * @param value The packSize to set.
             * @return This builder for chaining.
             */
            public Builder setPackSize(int value) {
                copyOnWrite();
                instance.setPackSize(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearPackSize() {
                copyOnWrite();
                instance.clearPackSize();
                return this;
            }


            /**
             * @return Whether the url field is set.
             */
            @Override
            public boolean hasUrl() {
                return instance.hasUrl();
            }
            /**
             * @return The url.
             */
            @Override
            public String getUrl() {
                return instance.getUrl();
            }
            /**
             * @return The bytes for url.
             */
            @Override
            public ByteString
                    getUrlBytes() {
                return instance.getUrlBytes();
            }
            /**
             * @param value The url to set.
             * @return This builder for chaining.
             */
            public Builder setUrl(
                    String value) {
                copyOnWrite();
                instance.setUrl(value);
                return this;
            }
            /**
             * @param value The bytes for url to set.
             * @return This builder for chaining.
             */
            public Builder setUrlBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setUrlBytes(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearUrl() {
                copyOnWrite();
                instance.clearUrl();
                return this;
            }


            /**
             * @return Whether the md5Code field is set.
             */
            @Override
            public boolean hasMd5Code() {
                return instance.hasMd5Code();
            }
            /**
             * @return The md5Code.
             */
            @Override
            public ByteString getMd5Code() {
                return instance.getMd5Code();
            }
            /**
             * @param value The md5Code to set.
             * @return This builder for chaining.
             */
            public Builder setMd5Code(ByteString value) {
                copyOnWrite();
                instance.setMd5Code(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearMd5Code() {
                copyOnWrite();
                instance.clearMd5Code();
                return this;
            }
        }
    }

    public interface language_pack_info_msgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return Whether the languageType field is set.
         */
        boolean hasLanguageType();
        /**
         * @return The languageType.
         */
        Config.LANGUAGE_TYPE getLanguageType();

        /**
         * @return Whether the languageVersin field is set.
         */
        boolean hasLanguageVersin();
        /**
         * @return The languageVersin.
         */
        int getLanguageVersin();

        /**
         * @return Whether the fontType field is set.
         */
        boolean hasFontType();
        /**
         * @return The fontType.
         */
        LANGUAGE_PACK_FONT_TYPE getFontType();

        /**
         * @return Whether the fontSize field is set.
         */
        boolean hasFontSize();
        /**
         * @return The fontSize.
         */
        int getFontSize();

        /**
         * @return Whether the packSize field is set.
         */
        boolean hasPackSize();
        /**
         * @return The packSize.
         */
        int getPackSize();

        /**
         * @return Whether the url field is set.
         */
        boolean hasUrl();
        /**
         * @return The url.
         */
        String getUrl();
        /**
         * @return The bytes for url.
         */
        ByteString
                getUrlBytes();

        /**
         * @return Whether the md5Code field is set.
         */
        boolean hasMd5Code();
        /**
         * @return The md5Code.
         */
        ByteString getMd5Code();
    }

    /**
     * Protobuf type {@code language_pack_module_info_msg}
     */

    public  static final class language_pack_module_info_msg extends
            GeneratedMessageLite<
                    language_pack_module_info_msg, language_pack_module_info_msg.Builder> implements
            language_pack_module_info_msgOrBuilder {
        private language_pack_module_info_msg() {
            supportCmd_ = emptyIntList();
            languagePackModuleVersion_ = 100;
        }
        private int bitField0_;
        public static final int SUPPORT_CMD_FIELD_NUMBER = 1;
        private Internal.IntList supportCmd_;
        private static final Internal.ListAdapter.Converter<
                Integer, LANGUAGE_PACK_SUB_OPERATE_TYPE> supportCmd_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, LANGUAGE_PACK_SUB_OPERATE_TYPE>() {
                    @Override
                    public LANGUAGE_PACK_SUB_OPERATE_TYPE convert(Integer from) {
                        LANGUAGE_PACK_SUB_OPERATE_TYPE result = LANGUAGE_PACK_SUB_OPERATE_TYPE.forNumber(from);
                        return result == null ? LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_INVALID : result;
                    }
                };
        /**
         * @return A list containing the supportCmd.
         */
        @Override
        public List<LANGUAGE_PACK_SUB_OPERATE_TYPE> getSupportCmdList() {

            return new Internal.ListAdapter<
                    Integer, LANGUAGE_PACK_SUB_OPERATE_TYPE>(supportCmd_, supportCmd_converter_);
        }
        /**
         * @return The count of supportCmd.
         */
        @Override
        public int getSupportCmdCount() {
            return supportCmd_.size();
        }
        /**
         * @param index The index of the element to return.
         * @return The supportCmd at the given index.
         */
        @Override
        public LANGUAGE_PACK_SUB_OPERATE_TYPE getSupportCmd(int index) {
            return supportCmd_converter_.convert(supportCmd_.getInt(index));
        }
        private void ensureSupportCmdIsMutable() {
            Internal.IntList tmp = supportCmd_;
            if (!tmp.isModifiable()) {
                supportCmd_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        /**
         * @param index The index to set the value at.
         * @param value The supportCmd to set.
         */
        private void setSupportCmd(
                int index, LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
            value.getClass();
            ensureSupportCmdIsMutable();
            supportCmd_.setInt(index, value.getNumber());
        }
        /**
         * @param value The supportCmd to add.
         */
        private void addSupportCmd(LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
            value.getClass();
            ensureSupportCmdIsMutable();
            supportCmd_.addInt(value.getNumber());
        }
        /**
         * @param values The supportCmd to add.
         */
        private void addAllSupportCmd(
                Iterable<? extends LANGUAGE_PACK_SUB_OPERATE_TYPE> values) {
            ensureSupportCmdIsMutable();
            for (LANGUAGE_PACK_SUB_OPERATE_TYPE value : values) {
                supportCmd_.addInt(value.getNumber());
            }
        }
        private void clearSupportCmd() {
            supportCmd_ = emptyIntList();
        }

        public static final int LANGUAGE_PACK_MODULE_VERSION_FIELD_NUMBER = 2;
        private int languagePackModuleVersion_;
        /**
         * @return Whether the languagePackModuleVersion field is set.
         */
        @Override
        public boolean hasLanguagePackModuleVersion() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * @return The languagePackModuleVersion.
         */
        @Override
        public int getLanguagePackModuleVersion() {
            return languagePackModuleVersion_;
        }
        /**
         * @param value The languagePackModuleVersion to set.
         */
        private void setLanguagePackModuleVersion(int value) {
            bitField0_ |= 0x00000001;
            languagePackModuleVersion_ = value;
        }
        private void clearLanguagePackModuleVersion() {
            bitField0_ = (bitField0_ & ~0x00000001);
            languagePackModuleVersion_ = 100;
        }

        public static language_pack_module_info_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static language_pack_module_info_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static language_pack_module_info_msg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static language_pack_module_info_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static language_pack_module_info_msg parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static language_pack_module_info_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static language_pack_module_info_msg parseFrom(
                InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static language_pack_module_info_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static language_pack_module_info_msg parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static language_pack_module_info_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static language_pack_module_info_msg parseFrom(
                CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static language_pack_module_info_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(language_pack_module_info_msg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new language_pack_module_info_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "supportCmd_",
                            LANGUAGE_PACK_SUB_OPERATE_TYPE.internalGetVerifier(),
                            "languagePackModuleVersion_",
                    };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0001\u0000\u0001" +
                                    "\u001e\u0002\u100b\u0000";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<language_pack_module_info_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized ( language_pack_module_info_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<language_pack_module_info_msg>(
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


        public static language_pack_module_info_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<language_pack_module_info_msg> PARSER;

        public static Parser<language_pack_module_info_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        private static final language_pack_module_info_msg DEFAULT_INSTANCE;
        static {
            language_pack_module_info_msg defaultInstance = new language_pack_module_info_msg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    language_pack_module_info_msg.class, defaultInstance);
        }

        /**
         * Protobuf type {@code language_pack_module_info_msg}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        language_pack_module_info_msg, Builder> implements
                language_pack_module_info_msgOrBuilder {
            // Construct using LanguagePack.language_pack_module_info_msg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * @return A list containing the supportCmd.
             */
            @Override
            public List<LANGUAGE_PACK_SUB_OPERATE_TYPE> getSupportCmdList() {
                return instance.getSupportCmdList();
            }
            /**
             * @return The count of supportCmd.
             */
            @Override
            public int getSupportCmdCount() {
                return instance.getSupportCmdCount();
            }
            /**
             * @param index The index of the element to return.
             * @return The supportCmd at the given index.
             */
            @Override
            public LANGUAGE_PACK_SUB_OPERATE_TYPE getSupportCmd(int index) {
                return instance.getSupportCmd(index);
            }
            /**
             * @param index The index to set the value at.
             * @param value The supportCmd to set.
             * @return This builder for chaining.
             */
            public Builder setSupportCmd(
                    int index, LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setSupportCmd(index, value);
                return this;
            }
            /**
             * @param value The supportCmd to add.
             * @return This builder for chaining.
             */
            public Builder addSupportCmd(LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
                copyOnWrite();
                instance.addSupportCmd(value);
                return this;
            }
            /**
             * @param values The supportCmd to add.
             * @return This builder for chaining.
             */
            public Builder addAllSupportCmd(
                    Iterable<? extends LANGUAGE_PACK_SUB_OPERATE_TYPE> values) {
                copyOnWrite();
                instance.addAllSupportCmd(values);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearSupportCmd() {
                copyOnWrite();
                instance.clearSupportCmd();
                return this;
            }


            /**
             * @return Whether the languagePackModuleVersion field is set.
             */
            @Override
            public boolean hasLanguagePackModuleVersion() {
                return instance.hasLanguagePackModuleVersion();
            }
            /**
             * @return The languagePackModuleVersion.
             */
            @Override
            public int getLanguagePackModuleVersion() {
                return instance.getLanguagePackModuleVersion();
            }
            /**
             * @param value The languagePackModuleVersion to set.
             * @return This builder for chaining.
             */
            public Builder setLanguagePackModuleVersion(int value) {
                copyOnWrite();
                instance.setLanguagePackModuleVersion(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearLanguagePackModuleVersion() {
                copyOnWrite();
                instance.clearLanguagePackModuleVersion();
                return this;
            }
        }
    }

    public interface language_pack_module_info_msgOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return A list containing the supportCmd.
         */
        List<LANGUAGE_PACK_SUB_OPERATE_TYPE> getSupportCmdList();
        /**
         * @return The count of supportCmd.
         */
        int getSupportCmdCount();
        /**
         * @param index The index of the element to return.
         * @return The supportCmd at the given index.
         */
        LANGUAGE_PACK_SUB_OPERATE_TYPE getSupportCmd(int index);

        /**
         * @return Whether the languagePackModuleVersion field is set.
         */
        boolean hasLanguagePackModuleVersion();
        /**
         * @return The languagePackModuleVersion.
         */
        int getLanguagePackModuleVersion();
    }

    /**
     * Protobuf type {@code language_pack_msg}
     */
    public  static final class language_pack_msg extends
            GeneratedMessageLite<
                    language_pack_msg, language_pack_msg.Builder> implements
            language_pack_msgOrBuilder {
        private language_pack_msg() {
            serviceType_ = 18;
            languagePackInfoMessage_ = emptyProtobufList();
            content_ = ByteString.EMPTY;
        }
        private int bitField0_;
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
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_LANGUAGE : result;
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
            serviceType_ = 18;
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

        public static final int LANGUAGE_SUB_OPERATE_FIELD_NUMBER = 3;
        private int languageSubOperate_;
        /**
         * @return Whether the languageSubOperate field is set.
         */
        @Override
        public boolean hasLanguageSubOperate() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * @return The languageSubOperate.
         */
        @Override
        public LANGUAGE_PACK_SUB_OPERATE_TYPE getLanguageSubOperate() {
            LANGUAGE_PACK_SUB_OPERATE_TYPE result = LANGUAGE_PACK_SUB_OPERATE_TYPE.forNumber(languageSubOperate_);
            return result == null ? LANGUAGE_PACK_SUB_OPERATE_TYPE.enum_LANG_SUB_OPERATE_TYPE_INVALID : result;
        }
        /**
         * @param value The languageSubOperate to set.
         */
        private void setLanguageSubOperate(LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
            languageSubOperate_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }
        private void clearLanguageSubOperate() {
            bitField0_ = (bitField0_ & ~0x00000004);
            languageSubOperate_ = 0;
        }

        public static final int LANGUAGE_PACK_INFO_MESSAGE_FIELD_NUMBER = 4;
        private Internal.ProtobufList<
                language_pack_info_msg> languagePackInfoMessage_;
        @Override
        public List<language_pack_info_msg> getLanguagePackInfoMessageList() {
            return languagePackInfoMessage_;
        }
        public List<? extends
                language_pack_info_msgOrBuilder>
        getLanguagePackInfoMessageOrBuilderList() {
            return languagePackInfoMessage_;
        }
        @Override
        public int getLanguagePackInfoMessageCount() {
            return languagePackInfoMessage_.size();
        }
        @Override
        public language_pack_info_msg getLanguagePackInfoMessage(int index) {
            return languagePackInfoMessage_.get(index);
        }
        public language_pack_info_msgOrBuilder getLanguagePackInfoMessageOrBuilder(
                int index) {
            return languagePackInfoMessage_.get(index);
        }
        private void ensureLanguagePackInfoMessageIsMutable() {
            Internal.ProtobufList<language_pack_info_msg> tmp = languagePackInfoMessage_;
            if (!tmp.isModifiable()) {
                languagePackInfoMessage_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }
        private void setLanguagePackInfoMessage(
                int index, language_pack_info_msg value) {
            value.getClass();
            ensureLanguagePackInfoMessageIsMutable();
            languagePackInfoMessage_.set(index, value);
        }
        private void addLanguagePackInfoMessage(language_pack_info_msg value) {
            value.getClass();
            ensureLanguagePackInfoMessageIsMutable();
            languagePackInfoMessage_.add(value);
        }
        private void addLanguagePackInfoMessage(
                int index, language_pack_info_msg value) {
            value.getClass();
            ensureLanguagePackInfoMessageIsMutable();
            languagePackInfoMessage_.add(index, value);
        }
        private void addAllLanguagePackInfoMessage(
                Iterable<? extends language_pack_info_msg> values) {
            ensureLanguagePackInfoMessageIsMutable();
            AbstractMessageLite.addAll(
                    values, languagePackInfoMessage_);
        }
        private void clearLanguagePackInfoMessage() {
            languagePackInfoMessage_ = emptyProtobufList();
        }
        private void removeLanguagePackInfoMessage(int index) {
            ensureLanguagePackInfoMessageIsMutable();
            languagePackInfoMessage_.remove(index);
        }

        public static final int CONTENT_FIELD_NUMBER = 5;
        private ByteString content_;
        /**
         * @return Whether the content field is set.
         */
        @Override
        public boolean hasContent() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * @return The content.
         */
        @Override
        public ByteString getContent() {
            return content_;
        }
        /**
         * @param value The content to set.
         */
        private void setContent(ByteString value) {
            value.getClass();
            bitField0_ |= 0x00000008;
            content_ = value;
        }
        private void clearContent() {
            bitField0_ = (bitField0_ & ~0x00000008);
            content_ = getDefaultInstance().getContent();
        }

        public static final int MODULE_INFO_MESSAGE_FIELD_NUMBER = 16;
        private language_pack_module_info_msg moduleInfoMessage_;
        @Override
        public boolean hasModuleInfoMessage() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        @Override
        public language_pack_module_info_msg getModuleInfoMessage() {
            return moduleInfoMessage_ == null ? language_pack_module_info_msg.getDefaultInstance() : moduleInfoMessage_;
        }
        private void setModuleInfoMessage(language_pack_module_info_msg value) {
            value.getClass();
            moduleInfoMessage_ = value;
            bitField0_ |= 0x00000010;
        }
        private void mergeModuleInfoMessage(language_pack_module_info_msg value) {
            value.getClass();
            if (moduleInfoMessage_ != null &&
                    moduleInfoMessage_ != language_pack_module_info_msg.getDefaultInstance()) {
                moduleInfoMessage_ =
                        language_pack_module_info_msg.newBuilder(moduleInfoMessage_).mergeFrom(value).buildPartial();
            } else {
                moduleInfoMessage_ = value;
            }
            bitField0_ |= 0x00000010;
        }
        private void clearModuleInfoMessage() {
            moduleInfoMessage_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        public static language_pack_msg parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static language_pack_msg parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static language_pack_msg parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static language_pack_msg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static language_pack_msg parseFrom(
                byte[] data)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static language_pack_msg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static language_pack_msg parseFrom(
                InputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static language_pack_msg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static language_pack_msg parseDelimitedFrom(
                InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static language_pack_msg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static language_pack_msg parseFrom(
                CodedInputStream input)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static language_pack_msg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(language_pack_msg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        @Override
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new language_pack_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "serviceType_",
                            Common.service_type_index.internalGetVerifier(),
                            "operateType_",
                            Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
                            "languageSubOperate_",
                            LANGUAGE_PACK_SUB_OPERATE_TYPE.internalGetVerifier(),
                            "languagePackInfoMessage_",
                            language_pack_info_msg.class,
                            "content_",
                            "moduleInfoMessage_",
                    };
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0010\u0006\u0000\u0001\u0004\u0001" +
                                    "\u150c\u0000\u0002\u150c\u0001\u0003\u150c\u0002\u0004\u041b\u0005" +
                                    "\u100a\u0003\u0010\u1009\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<language_pack_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized ( language_pack_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<language_pack_msg>(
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


        public static language_pack_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile Parser<language_pack_msg> PARSER;

        public static Parser<language_pack_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
        private static final language_pack_msg DEFAULT_INSTANCE;
        static {
            language_pack_msg defaultInstance = new language_pack_msg();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    language_pack_msg.class, defaultInstance);
        }

        /**
         * Protobuf type {@code language_pack_msg}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        language_pack_msg, Builder> implements
                language_pack_msgOrBuilder {
            // Construct using LanguagePack.language_pack_msg.newBuilder()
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
             * @return Whether the languageSubOperate field is set.
             */
            @Override
            public boolean hasLanguageSubOperate() {
                return instance.hasLanguageSubOperate();
            }
            /**
             * @return The languageSubOperate.
             */
            @Override
            public LANGUAGE_PACK_SUB_OPERATE_TYPE getLanguageSubOperate() {
                return instance.getLanguageSubOperate();
            }
            /**
             * @param value The languageSubOperate to set.
             * @return This builder for chaining.
             */
            public Builder setLanguageSubOperate(LANGUAGE_PACK_SUB_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setLanguageSubOperate(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearLanguageSubOperate() {
                copyOnWrite();
                instance.clearLanguageSubOperate();
                return this;
            }


            @Override
            public List<language_pack_info_msg> getLanguagePackInfoMessageList() {
                return java.util.Collections.unmodifiableList(
                        instance.getLanguagePackInfoMessageList());
            }
            @Override
            public int getLanguagePackInfoMessageCount() {
                return instance.getLanguagePackInfoMessageCount();
            }
            @Override
            public language_pack_info_msg getLanguagePackInfoMessage(int index) {
                return instance.getLanguagePackInfoMessage(index);
            }
            public Builder setLanguagePackInfoMessage(
                    int index, language_pack_info_msg value) {
                copyOnWrite();
                instance.setLanguagePackInfoMessage(index, value);
                return this;
            }
            public Builder setLanguagePackInfoMessage(
                    int index, language_pack_info_msg.Builder builderForValue) {
                copyOnWrite();
                instance.setLanguagePackInfoMessage(index,
                        builderForValue.build());
                return this;
            }
            public Builder addLanguagePackInfoMessage(language_pack_info_msg value) {
                copyOnWrite();
                instance.addLanguagePackInfoMessage(value);
                return this;
            }
            public Builder addLanguagePackInfoMessage(
                    int index, language_pack_info_msg value) {
                copyOnWrite();
                instance.addLanguagePackInfoMessage(index, value);
                return this;
            }
            public Builder addLanguagePackInfoMessage(
                    language_pack_info_msg.Builder builderForValue) {
                copyOnWrite();
                instance.addLanguagePackInfoMessage(builderForValue.build());
                return this;
            }
            public Builder addLanguagePackInfoMessage(
                    int index, language_pack_info_msg.Builder builderForValue) {
                copyOnWrite();
                instance.addLanguagePackInfoMessage(index,
                        builderForValue.build());
                return this;
            }
            public Builder addAllLanguagePackInfoMessage(
                    Iterable<? extends language_pack_info_msg> values) {
                copyOnWrite();
                instance.addAllLanguagePackInfoMessage(values);
                return this;
            }
            public Builder clearLanguagePackInfoMessage() {
                copyOnWrite();
                instance.clearLanguagePackInfoMessage();
                return this;
            }
            public Builder removeLanguagePackInfoMessage(int index) {
                copyOnWrite();
                instance.removeLanguagePackInfoMessage(index);
                return this;
            }


            /**
             * @return Whether the content field is set.
             */
            @Override
            public boolean hasContent() {
                return instance.hasContent();
            }
            /**
             * @return The content.
             */
            @Override
            public ByteString getContent() {
                return instance.getContent();
            }
            /**
             * @param value The content to set.
             * @return This builder for chaining.
             */
            public Builder setContent(ByteString value) {
                copyOnWrite();
                instance.setContent(value);
                return this;
            }
            /**
             * @return This builder for chaining.
             */
            public Builder clearContent() {
                copyOnWrite();
                instance.clearContent();
                return this;
            }


            @Override
            public boolean hasModuleInfoMessage() {
                return instance.hasModuleInfoMessage();
            }
            @Override
            public language_pack_module_info_msg getModuleInfoMessage() {
                return instance.getModuleInfoMessage();
            }
            public Builder setModuleInfoMessage(language_pack_module_info_msg value) {
                copyOnWrite();
                instance.setModuleInfoMessage(value);
                return this;
            }
            public Builder setModuleInfoMessage(
                    language_pack_module_info_msg.Builder builderForValue) {
                copyOnWrite();
                instance.setModuleInfoMessage(builderForValue.build());
                return this;
            }
            public Builder mergeModuleInfoMessage(language_pack_module_info_msg value) {
                copyOnWrite();
                instance.mergeModuleInfoMessage(value);
                return this;
            }
            public Builder clearModuleInfoMessage() {
                copyOnWrite();
                instance.clearModuleInfoMessage();
                return this;
            }
        }
    }

    public interface language_pack_msgOrBuilder extends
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
         * @return Whether the languageSubOperate field is set.
         */
        boolean hasLanguageSubOperate();
        /**
         * @return The languageSubOperate.
         */
        LANGUAGE_PACK_SUB_OPERATE_TYPE getLanguageSubOperate();

        List<language_pack_info_msg>
        getLanguagePackInfoMessageList();
        language_pack_info_msg getLanguagePackInfoMessage(int index);
        int getLanguagePackInfoMessageCount();


        /**
         * @return Whether the content field is set.
         */
        boolean hasContent();
        /**
         * @return The content.
         */
        ByteString getContent();

        boolean hasModuleInfoMessage();
        language_pack_module_info_msg getModuleInfoMessage();
    }
}
