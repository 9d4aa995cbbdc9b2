package com.melnevel.blelib.bean;

import com.google.protobuf.GeneratedMessageLite;

public final class Theme {
    private Theme() {}

    public enum enum_theme_width
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 无效值
         * </pre>
         */
        THEME_KEY_WIDTH_INVALID(0),
        /**
         * <pre>
         *默认宽度
         * </pre>
         */
        THEME_KEY_WIDTH_1(1),
        /**
         * <pre>
         *两倍宽度
         * </pre>
         */
        THEME_KEY_WIDTH_2(2),
        /**
         * <pre>
         *三倍宽度
         * </pre>
         */
        THEME_KEY_WIDTH_3(3),
        /**
         * <pre>
         *四倍宽度
         * </pre>
         */
        THEME_KEY_WIDTH_4(4),
        ;

        /**
         * <pre>
         * 无效值
         * </pre>
         */
        public static final int THEME_KEY_WIDTH_INVALID_VALUE = 0;
        /**
         * <pre>
         *默认宽度
         * </pre>
         */
        public static final int THEME_KEY_WIDTH_1_VALUE = 1;
        /**
         * <pre>
         *两倍宽度
         * </pre>
         */
        public static final int THEME_KEY_WIDTH_2_VALUE = 2;
        /**
         * <pre>
         *三倍宽度
         * </pre>
         */
        public static final int THEME_KEY_WIDTH_3_VALUE = 3;
        /**
         * <pre>
         *四倍宽度
         * </pre>
         */
        public static final int THEME_KEY_WIDTH_4_VALUE = 4;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static enum_theme_width valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static enum_theme_width forNumber(int value) {
            switch (value) {
                case 0: return THEME_KEY_WIDTH_INVALID;
                case 1: return THEME_KEY_WIDTH_1;
                case 2: return THEME_KEY_WIDTH_2;
                case 3: return THEME_KEY_WIDTH_3;
                case 4: return THEME_KEY_WIDTH_4;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_width>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                enum_theme_width> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<enum_theme_width>() {
                    public enum_theme_width findValueByNumber(int number) {
                        return enum_theme_width.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return enum_theme_widthVerifier.INSTANCE;
        }

        private static final class enum_theme_widthVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new enum_theme_widthVerifier();
            @Override
            public boolean isInRange(int number) {
                return enum_theme_width.forNumber(number) != null;
            }
        };

        private final int value;

        private enum_theme_width(int value) {
            this.value = value;
        }
    }

    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
    public interface ui_dimensionOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasThemeUiWidth();
        Theme.enum_theme_width getThemeUiWidth();

        /**
         * <pre>
         * 高度
         * </pre>
         */
        boolean hasThemeUiHeight();
        /**
         * <pre>
         * 高度
         * </pre>
         */
        Theme.enum_theme_height getThemeUiHeight();
    }
    /**
     * <pre>
     *一个UI的尺寸
     * </pre>
     */
    public  static final class ui_dimension extends
            com.google.protobuf.GeneratedMessageLite<
                    ui_dimension, ui_dimension.Builder> implements
            ui_dimensionOrBuilder {
        private ui_dimension() {
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int THEME_UI_WIDTH_FIELD_NUMBER = 1;
        private int themeUiWidth_;
        @Override
        public boolean hasThemeUiWidth() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public enum_theme_width getThemeUiWidth() {
            enum_theme_width result = enum_theme_width.forNumber(themeUiWidth_);
            return result == null ? enum_theme_width.THEME_KEY_WIDTH_INVALID : result;
        }
        private void setThemeUiWidth(enum_theme_width value) {
            themeUiWidth_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }
        private void clearThemeUiWidth() {
            bitField0_ = (bitField0_ & ~0x00000001);
            themeUiWidth_ = 0;
        }

        public static final int THEME_UI_HEIGHT_FIELD_NUMBER = 2;
        private int themeUiHeight_;
        /**
         * <pre>
         * 高度
         * </pre>
         */
        @Override
        public boolean hasThemeUiHeight() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         * 高度
         * </pre>
         */
        @Override
        public enum_theme_height getThemeUiHeight() {
            enum_theme_height result = enum_theme_height.forNumber(themeUiHeight_);
            return result == null ? enum_theme_height.THEME_KEY_HEIGHT_INVALID : result;
        }
        /**
         * <pre>
         * 高度
         * </pre>
         */
        private void setThemeUiHeight(enum_theme_height value) {
            themeUiHeight_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }
        /**
         * <pre>
         * 高度
         * </pre>
         */
        private void clearThemeUiHeight() {
            bitField0_ = (bitField0_ & ~0x00000002);
            themeUiHeight_ = 0;
        }

        public static Theme.ui_dimension parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.ui_dimension parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.ui_dimension parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.ui_dimension parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.ui_dimension parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.ui_dimension parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.ui_dimension parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Theme.ui_dimension parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Theme.ui_dimension parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Theme.ui_dimension parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Theme.ui_dimension parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Theme.ui_dimension parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Theme.ui_dimension prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *一个UI的尺寸
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Theme.ui_dimension, Builder> implements
                Theme.ui_dimensionOrBuilder {
            // Construct using Theme.ui_dimension.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public boolean hasThemeUiWidth() {
                return instance.hasThemeUiWidth();
            }
            @Override
            public enum_theme_width getThemeUiWidth() {
                return instance.getThemeUiWidth();
            }
            public Builder setThemeUiWidth(enum_theme_width value) {
                copyOnWrite();
                instance.setThemeUiWidth(value);
                return this;
            }
            public Builder clearThemeUiWidth() {
                copyOnWrite();
                instance.clearThemeUiWidth();
                return this;
            }

            /**
             * <pre>
             * 高度
             * </pre>
             */
            @Override
            public boolean hasThemeUiHeight() {
                return instance.hasThemeUiHeight();
            }
            /**
             * <pre>
             * 高度
             * </pre>
             */
            @Override
            public enum_theme_height getThemeUiHeight() {
                return instance.getThemeUiHeight();
            }
            /**
             * <pre>
             * 高度
             * </pre>
             */
            public Builder setThemeUiHeight(enum_theme_height value) {
                copyOnWrite();
                instance.setThemeUiHeight(value);
                return this;
            }
            /**
             * <pre>
             * 高度
             * </pre>
             */
            public Builder clearThemeUiHeight() {
                copyOnWrite();
                instance.clearThemeUiHeight();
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
                    return new Theme.ui_dimension();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "themeUiWidth_",
                            enum_theme_width.internalGetVerifier(),
                            "themeUiHeight_",
                            enum_theme_height.internalGetVerifier(),
                    };
                    String info =
                            "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0002\u0001\u150c"
                                    + "\u0000\u0002\u150c\u0001";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Theme.ui_dimension> parser = PARSER;
                    if (parser == null) {
                        synchronized (Theme.ui_dimension.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Theme.ui_dimension>(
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


        private static final Theme.ui_dimension DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Theme.ui_dimension();
            GeneratedMessageLite.registerDefaultInstance(
                    Theme.ui_dimension.class, DEFAULT_INSTANCE);
        }

        public static Theme.ui_dimension getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Theme.ui_dimension> PARSER;

        public static com.google.protobuf.Parser<Theme.ui_dimension> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public enum enum_theme_height
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         *无效值
         * </pre>
         */
        THEME_KEY_HEIGHT_INVALID(0),
        /**
         * <pre>
         *默认高度
         * </pre>
         */
        THEME_KEY_HEIGHT_1(1),
        /**
         * <pre>
         *两倍高度
         * </pre>
         */
        THEME_KEY_HEIGHT_2(2),
        /**
         * <pre>
         * 三倍高度
         * </pre>
         */
        THEME_KEY_HEIGHT_3(3),
        /**
         * <pre>
         * 四倍高度
         * </pre>
         */
        THEME_KEY_HEIGHT_4(4),
        ;

        /**
         * <pre>
         *无效值
         * </pre>
         */
        public static final int THEME_KEY_HEIGHT_INVALID_VALUE = 0;
        /**
         * <pre>
         *默认高度
         * </pre>
         */
        public static final int THEME_KEY_HEIGHT_1_VALUE = 1;
        /**
         * <pre>
         *两倍高度
         * </pre>
         */
        public static final int THEME_KEY_HEIGHT_2_VALUE = 2;
        /**
         * <pre>
         * 三倍高度
         * </pre>
         */
        public static final int THEME_KEY_HEIGHT_3_VALUE = 3;
        /**
         * <pre>
         * 四倍高度
         * </pre>
         */
        public static final int THEME_KEY_HEIGHT_4_VALUE = 4;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static enum_theme_height valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static enum_theme_height forNumber(int value) {
            switch (value) {
                case 0: return THEME_KEY_HEIGHT_INVALID;
                case 1: return THEME_KEY_HEIGHT_1;
                case 2: return THEME_KEY_HEIGHT_2;
                case 3: return THEME_KEY_HEIGHT_3;
                case 4: return THEME_KEY_HEIGHT_4;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_height>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                enum_theme_height> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<enum_theme_height>() {
                    public enum_theme_height findValueByNumber(int number) {
                        return enum_theme_height.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return enum_theme_heightVerifier.INSTANCE;
        }

        private static final class enum_theme_heightVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new enum_theme_heightVerifier();
            @Override
            public boolean isInRange(int number) {
                return enum_theme_height.forNumber(number) != null;
            }
        };

        private final int value;

        private enum_theme_height(int value) {
            this.value = value;
        }
    }

    public enum enum_theme_func_key
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         *  预留值
         * </pre>
         */
        THEME_FUNC_KEY_INVALID(0),
        /**
         * <pre>
         *  骑行
         * </pre>
         */
        THEME_FUNC_KEY_RIDE(1),
        /**
         * <pre>
         *  训练
         * </pre>
         */
        THEME_FUNC_KEY_WORKOUT(2),
        /**
         * <pre>
         *  导航
         * </pre>
         */
        THEME_FUNC_KEY_NAVI(3),
        /**
         * <pre>
         *  主题
         * </pre>
         */
        THEME_FUNC_KEY_THEME(4),
        /**
         * <pre>
         *  历史
         * </pre>
         */
        THEME_FUNC_KEY_HISTORY(5),
        /**
         * <pre>
         *  设置
         * </pre>
         */
        THEME_FUNC_KEY_SET(6),
        /**
         * <pre>
         *  路书
         * </pre>
         */
        THEME_FUNC_KEY_ROADBOOK(7),
        /**
         * <pre>
         *  说明书
         * </pre>
         */
        THEME_FUNC_KEY_INS(8),
        /**
         * <pre>
         *  安全轨迹
         * </pre>
         */
        THEME_FUNC_KEY_SAFETY_TRACK(9),
        /**
         * <pre>
         *  功率计
         * </pre>
         */
        THEME_FUNC_KEY_PM(10),
        /**
         * <pre>
         *  传感器
         * </pre>
         */
        THEME_FUNC_KEY_SENSOR(11),
        /**
         * <pre>
         *  系统
         * </pre>
         */
        THEME_FUNC_KEY_SYSTEM(12),
        /**
         * <pre>
         *  天气
         * </pre>
         */
        THEME_FUNC_KEY_WEATHER(13),
        THEME_FUNC_KEY_STAGE(14),
        THEME_FUNC_KEY_RECORD(15),
        /**
         * <pre>
         *  体能水平
         * </pre>
         */
        THEME_FUNC_KEY_FITNESS_LEVEL(16),
        /**
         * <pre>
         *  训练状态
         * </pre>
         */
        THEME_FUNC_KEY_TRAINNING_STATUS(17),
        /**
         * <pre>
         *  恢复状态
         * </pre>
         */
        THEME_FUNC_KEY_RECOVERY_STATUS(18),
        /**
         * <pre>
         *  组队骑行
         * </pre>
         */
        THEME_FUNC_KEY_GROUP_RIDE(19),
        /**
         * <pre>
         *  离线计划
         * </pre>
         */
        THEME_FUNC_KEY_OFFLINE_PLAN(20),
        /**
         * <pre>
         *  轨迹导航
         * </pre>
         */
        THEME_FUNC_KEY_TRACK_NAVI(21),
        ;

        /**
         * <pre>
         *  预留值
         * </pre>
         */
        public static final int THEME_FUNC_KEY_INVALID_VALUE = 0;
        /**
         * <pre>
         *  骑行
         * </pre>
         */
        public static final int THEME_FUNC_KEY_RIDE_VALUE = 1;
        /**
         * <pre>
         *  训练
         * </pre>
         */
        public static final int THEME_FUNC_KEY_WORKOUT_VALUE = 2;
        /**
         * <pre>
         *  导航
         * </pre>
         */
        public static final int THEME_FUNC_KEY_NAVI_VALUE = 3;
        /**
         * <pre>
         *  主题
         * </pre>
         */
        public static final int THEME_FUNC_KEY_THEME_VALUE = 4;
        /**
         * <pre>
         *  历史
         * </pre>
         */
        public static final int THEME_FUNC_KEY_HISTORY_VALUE = 5;
        /**
         * <pre>
         *  设置
         * </pre>
         */
        public static final int THEME_FUNC_KEY_SET_VALUE = 6;
        /**
         * <pre>
         *  路书
         * </pre>
         */
        public static final int THEME_FUNC_KEY_ROADBOOK_VALUE = 7;
        /**
         * <pre>
         *  说明书
         * </pre>
         */
        public static final int THEME_FUNC_KEY_INS_VALUE = 8;
        /**
         * <pre>
         *  安全轨迹
         * </pre>
         */
        public static final int THEME_FUNC_KEY_SAFETY_TRACK_VALUE = 9;
        /**
         * <pre>
         *  功率计
         * </pre>
         */
        public static final int THEME_FUNC_KEY_PM_VALUE = 10;
        /**
         * <pre>
         *  传感器
         * </pre>
         */
        public static final int THEME_FUNC_KEY_SENSOR_VALUE = 11;
        /**
         * <pre>
         *  系统
         * </pre>
         */
        public static final int THEME_FUNC_KEY_SYSTEM_VALUE = 12;
        /**
         * <pre>
         *  天气
         * </pre>
         */
        public static final int THEME_FUNC_KEY_WEATHER_VALUE = 13;
        public static final int THEME_FUNC_KEY_STAGE_VALUE = 14;
        public static final int THEME_FUNC_KEY_RECORD_VALUE = 15;
        /**
         * <pre>
         *  体能水平
         * </pre>
         */
        public static final int THEME_FUNC_KEY_FITNESS_LEVEL_VALUE = 16;
        /**
         * <pre>
         *  训练状态
         * </pre>
         */
        public static final int THEME_FUNC_KEY_TRAINNING_STATUS_VALUE = 17;
        /**
         * <pre>
         *  恢复状态
         * </pre>
         */
        public static final int THEME_FUNC_KEY_RECOVERY_STATUS_VALUE = 18;
        /**
         * <pre>
         *  组队骑行
         * </pre>
         */
        public static final int THEME_FUNC_KEY_GROUP_RIDE_VALUE = 19;
        /**
         * <pre>
         *  离线计划
         * </pre>
         */
        public static final int THEME_FUNC_KEY_OFFLINE_PLAN_VALUE = 20;
        /**
         * <pre>
         *  轨迹导航
         * </pre>
         */
        public static final int THEME_FUNC_KEY_TRACK_NAVI_VALUE = 21;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static enum_theme_func_key valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static enum_theme_func_key forNumber(int value) {
            switch (value) {
                case 0: return THEME_FUNC_KEY_INVALID;
                case 1: return THEME_FUNC_KEY_RIDE;
                case 2: return THEME_FUNC_KEY_WORKOUT;
                case 3: return THEME_FUNC_KEY_NAVI;
                case 4: return THEME_FUNC_KEY_THEME;
                case 5: return THEME_FUNC_KEY_HISTORY;
                case 6: return THEME_FUNC_KEY_SET;
                case 7: return THEME_FUNC_KEY_ROADBOOK;
                case 8: return THEME_FUNC_KEY_INS;
                case 9: return THEME_FUNC_KEY_SAFETY_TRACK;
                case 10: return THEME_FUNC_KEY_PM;
                case 11: return THEME_FUNC_KEY_SENSOR;
                case 12: return THEME_FUNC_KEY_SYSTEM;
                case 13: return THEME_FUNC_KEY_WEATHER;
                case 14: return THEME_FUNC_KEY_STAGE;
                case 15: return THEME_FUNC_KEY_RECORD;
                case 16: return THEME_FUNC_KEY_FITNESS_LEVEL;
                case 17: return THEME_FUNC_KEY_TRAINNING_STATUS;
                case 18: return THEME_FUNC_KEY_RECOVERY_STATUS;
                case 19: return THEME_FUNC_KEY_GROUP_RIDE;
                case 20: return THEME_FUNC_KEY_OFFLINE_PLAN;
                case 21: return THEME_FUNC_KEY_TRACK_NAVI;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_func_key>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                enum_theme_func_key> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<enum_theme_func_key>() {
                    public enum_theme_func_key findValueByNumber(int number) {
                        return enum_theme_func_key.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return enum_theme_func_keyVerifier.INSTANCE;
        }

        private static final class enum_theme_func_keyVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new enum_theme_func_keyVerifier();
            @Override
            public boolean isInRange(int number) {
                return enum_theme_func_key.forNumber(number) != null;
            }
        };

        private final int value;

        private enum_theme_func_key(int value) {
            this.value = value;
        }
    }

    public enum enum_theme_dark_mode
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         *白天模式
         * </pre>
         */
        THEME_DARK_MODE_DAY(0),
        /**
         * <pre>
         *夜间模式
         * </pre>
         */
        THEME_DARK_MODE_NIGHT(1),
        /**
         * <pre>
         *自动模式
         * </pre>
         */
        THEME_DARK_MODE_AUTO(2),
        ;

        /**
         * <pre>
         *白天模式
         * </pre>
         */
        public static final int THEME_DARK_MODE_DAY_VALUE = 0;
        /**
         * <pre>
         *夜间模式
         * </pre>
         */
        public static final int THEME_DARK_MODE_NIGHT_VALUE = 1;
        /**
         * <pre>
         *自动模式
         * </pre>
         */
        public static final int THEME_DARK_MODE_AUTO_VALUE = 2;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static enum_theme_dark_mode valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static enum_theme_dark_mode forNumber(int value) {
            switch (value) {
                case 0: return THEME_DARK_MODE_DAY;
                case 1: return THEME_DARK_MODE_NIGHT;
                case 2: return THEME_DARK_MODE_AUTO;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_dark_mode>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                enum_theme_dark_mode> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<enum_theme_dark_mode>() {
                    public enum_theme_dark_mode findValueByNumber(int number) {
                        return enum_theme_dark_mode.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return enum_theme_dark_modeVerifier.INSTANCE;
        }

        private static final class enum_theme_dark_modeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new enum_theme_dark_modeVerifier();
            @Override
            public boolean isInRange(int number) {
                return enum_theme_dark_mode.forNumber(number) != null;
            }
        };

        private final int value;

        private enum_theme_dark_mode(int value) {
            this.value = value;
        }
    }

    public enum enum_operate
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         *预留值
         * </pre>
         */
        THEME_OP_INVALID(0),
        /**
         * <pre>
         *获取主题列表
         * </pre>
         */
        THEME_OP_LIST_GET(1),
        /**
         * <pre>
         *设置主题配置
         * </pre>
         */
        THEME_OP_SET(2),
        /**
         * <pre>
         *使用当前主题
         * </pre>
         */
        THEME_OP_USE(3),
        THEME_OP_DEFAULT_BG(4),
        /**
         * <pre>
         *获取壁纸
         * </pre>
         */
        THEME_OP_GET_BG(5),
        ;

        /**
         * <pre>
         *预留值
         * </pre>
         */
        public static final int THEME_OP_INVALID_VALUE = 0;
        /**
         * <pre>
         *获取主题列表
         * </pre>
         */
        public static final int THEME_OP_LIST_GET_VALUE = 1;
        /**
         * <pre>
         *设置主题配置
         * </pre>
         */
        public static final int THEME_OP_SET_VALUE = 2;
        /**
         * <pre>
         *使用当前主题
         * </pre>
         */
        public static final int THEME_OP_USE_VALUE = 3;
        public static final int THEME_OP_DEFAULT_BG_VALUE = 4;
        /**
         * <pre>
         *获取壁纸
         * </pre>
         */
        public static final int THEME_OP_GET_BG_VALUE = 5;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static enum_operate valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static enum_operate forNumber(int value) {
            switch (value) {
                case 0: return THEME_OP_INVALID;
                case 1: return THEME_OP_LIST_GET;
                case 2: return THEME_OP_SET;
                case 3: return THEME_OP_USE;
                case 4: return THEME_OP_DEFAULT_BG;
                case 5: return THEME_OP_GET_BG;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<enum_operate>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                enum_operate> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<enum_operate>() {
                    public enum_operate findValueByNumber(int number) {
                        return enum_operate.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return enum_operateVerifier.INSTANCE;
        }

        private static final class enum_operateVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new enum_operateVerifier();
            @Override
            public boolean isInRange(int number) {
                return enum_operate.forNumber(number) != null;
            }
        };

        private final int value;

        private enum_operate(int value) {
            this.value = value;
        }
    }

    public enum enum_bg_type
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 预留
         * </pre>
         */
        BG_TYPE_INVALID(0),
        /**
         * <pre>
         *开机壁纸
         * </pre>
         */
        BG_TYPE_POWERON(1),
        /**
         * <pre>
         *主题1
         * </pre>
         */
        BG_TYPE_THEME1(2),
        /**
         * <pre>
         *主题2
         * </pre>
         */
        BG_TYPE_THEME2(3),
        /**
         * <pre>
         *主题3
         * </pre>
         */
        BG_TYPE_THEME3(4),
        ;

        /**
         * <pre>
         * 预留
         * </pre>
         */
        public static final int BG_TYPE_INVALID_VALUE = 0;
        /**
         * <pre>
         *开机壁纸
         * </pre>
         */
        public static final int BG_TYPE_POWERON_VALUE = 1;
        /**
         * <pre>
         *主题1
         * </pre>
         */
        public static final int BG_TYPE_THEME1_VALUE = 2;
        /**
         * <pre>
         *主题2
         * </pre>
         */
        public static final int BG_TYPE_THEME2_VALUE = 3;
        /**
         * <pre>
         *主题3
         * </pre>
         */
        public static final int BG_TYPE_THEME3_VALUE = 4;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static enum_bg_type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static enum_bg_type forNumber(int value) {
            switch (value) {
                case 0: return BG_TYPE_INVALID;
                case 1: return BG_TYPE_POWERON;
                case 2: return BG_TYPE_THEME1;
                case 3: return BG_TYPE_THEME2;
                case 4: return BG_TYPE_THEME3;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<enum_bg_type>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                enum_bg_type> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<enum_bg_type>() {
                    public enum_bg_type findValueByNumber(int number) {
                        return enum_bg_type.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return enum_bg_typeVerifier.INSTANCE;
        }

        private static final class enum_bg_typeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new enum_bg_typeVerifier();
            @Override
            public boolean isInRange(int number) {
                return enum_bg_type.forNumber(number) != null;
            }
        };

        private final int value;

        private enum_bg_type(int value) {
            this.value = value;
        }
    }

    public enum enum_theme_status
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         *未使用
         * </pre>
         */
        THEME_STATUS_UNUSED(0),
        /**
         * <pre>
         *使用中
         * </pre>
         */
        THEME_STATUS_USED(1),
        ;

        /**
         * <pre>
         *未使用
         * </pre>
         */
        public static final int THEME_STATUS_UNUSED_VALUE = 0;
        /**
         * <pre>
         *使用中
         * </pre>
         */
        public static final int THEME_STATUS_USED_VALUE = 1;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static enum_theme_status valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static enum_theme_status forNumber(int value) {
            switch (value) {
                case 0: return THEME_STATUS_UNUSED;
                case 1: return THEME_STATUS_USED;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_status>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                enum_theme_status> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<enum_theme_status>() {
                    public enum_theme_status findValueByNumber(int number) {
                        return enum_theme_status.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return enum_theme_statusVerifier.INSTANCE;
        }

        private static final class enum_theme_statusVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new enum_theme_statusVerifier();
            @Override
            public boolean isInRange(int number) {
                return enum_theme_status.forNumber(number) != null;
            }
        };

        private final int value;

        private enum_theme_status(int value) {
            this.value = value;
        }
    }

    public enum enum_theme_uitype
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 6大格
         * </pre>
         */
        THEME_UITYPE_SIX_GRID(0),
        /**
         * <pre>
         * 滚轮
         * </pre>
         */
        THEME_UITYPE_ROLLER(1),
        /**
         * <pre>
         * 指针式滚轮
         * </pre>
         */
        THEME_UITYPE_SPIN_ROLLER(2),
        ;

        /**
         * <pre>
         * 6大格
         * </pre>
         */
        public static final int THEME_UITYPE_SIX_GRID_VALUE = 0;
        /**
         * <pre>
         * 滚轮
         * </pre>
         */
        public static final int THEME_UITYPE_ROLLER_VALUE = 1;
        /**
         * <pre>
         * 指针式滚轮
         * </pre>
         */
        public static final int THEME_UITYPE_SPIN_ROLLER_VALUE = 2;


        @Override
        public final int getNumber() {
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static enum_theme_uitype valueOf(int value) {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static enum_theme_uitype forNumber(int value) {
            switch (value) {
                case 0: return THEME_UITYPE_SIX_GRID;
                case 1: return THEME_UITYPE_ROLLER;
                case 2: return THEME_UITYPE_SPIN_ROLLER;
                default: return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<enum_theme_uitype>
        internalGetValueMap() {
            return internalValueMap;
        }
        private static final com.google.protobuf.Internal.EnumLiteMap<
                enum_theme_uitype> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<enum_theme_uitype>() {
                    public enum_theme_uitype findValueByNumber(int number) {
                        return enum_theme_uitype.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return enum_theme_uitypeVerifier.INSTANCE;
        }

        private static final class enum_theme_uitypeVerifier implements
                com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                    INSTANCE = new enum_theme_uitypeVerifier();
            @Override
            public boolean isInRange(int number) {
                return enum_theme_uitype.forNumber(number) != null;
            }
        };

        private final int value;

        private enum_theme_uitype(int value) {
            this.value = value;
        }
    }

    public interface theme_func_infoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 功能键的key
         * </pre>
         */
        boolean hasFuncKey();
        /**
         * <pre>
         * 功能键的key
         * </pre>
         */
        enum_theme_func_key getFuncKey();

        /**
         * <pre>
         *开关
         * </pre>
         */
        boolean hasOpen();
        /**
         * <pre>
         *开关
         * </pre>
         */
        boolean getOpen();

        /**
         * <pre>
         *宽度
         * </pre>
         */
        boolean hasThemeUiWidth();
        /**
         * <pre>
         *宽度
         * </pre>
         */
        enum_theme_width getThemeUiWidth();

        /**
         * <pre>
         *高度
         * </pre>
         */
        boolean hasThemeUiHeight();
        /**
         * <pre>
         *高度
         * </pre>
         */
        enum_theme_height getThemeUiHeight();

        boolean hasIsRemovable();
        boolean getIsRemovable();

        boolean hasIsClosable();
        boolean getIsClosable();

        java.util.List<ui_dimension>
        getUiList();
        ui_dimension getUi(int index);
        int getUiCount();
    }
    /**
     * <pre>
     *功能键展示信息
     * </pre>
     */
    public  static final class theme_func_info extends
            com.google.protobuf.GeneratedMessageLite<
                    theme_func_info, theme_func_info.Builder> implements
            theme_func_infoOrBuilder {
        private theme_func_info() {
            ui_ = emptyProtobufList();
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int FUNC_KEY_FIELD_NUMBER = 1;
        private int funcKey_;
        /**
         * <pre>
         * 功能键的key
         * </pre>
         */
        @Override
        public boolean hasFuncKey() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * 功能键的key
         * </pre>
         */
        @Override
        public enum_theme_func_key getFuncKey() {
            enum_theme_func_key result = enum_theme_func_key.forNumber(funcKey_);
            return result == null ? enum_theme_func_key.THEME_FUNC_KEY_INVALID : result;
        }
        /**
         * <pre>
         * 功能键的key
         * </pre>
         */
        private void setFuncKey(enum_theme_func_key value) {
            funcKey_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }
        /**
         * <pre>
         * 功能键的key
         * </pre>
         */
        private void clearFuncKey() {
            bitField0_ = (bitField0_ & ~0x00000001);
            funcKey_ = 0;
        }

        public static final int OPEN_FIELD_NUMBER = 2;
        private boolean open_;
        /**
         * <pre>
         *开关
         * </pre>
         */
        @Override
        public boolean hasOpen() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        /**
         * <pre>
         *开关
         * </pre>
         */
        @Override
        public boolean getOpen() {
            return open_;
        }
        /**
         * <pre>
         *开关
         * </pre>
         */
        private void setOpen(boolean value) {
            bitField0_ |= 0x00000002;
            open_ = value;
        }
        /**
         * <pre>
         *开关
         * </pre>
         */
        private void clearOpen() {
            bitField0_ = (bitField0_ & ~0x00000002);
            open_ = false;
        }

        public static final int THEME_UI_WIDTH_FIELD_NUMBER = 3;
        private int themeUiWidth_;
        /**
         * <pre>
         *宽度
         * </pre>
         */
        @Override
        public boolean hasThemeUiWidth() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <pre>
         *宽度
         * </pre>
         */
        @Override
        public enum_theme_width getThemeUiWidth() {
            enum_theme_width result = enum_theme_width.forNumber(themeUiWidth_);
            return result == null ? enum_theme_width.THEME_KEY_WIDTH_INVALID : result;
        }
        /**
         * <pre>
         *宽度
         * </pre>
         */
        private void setThemeUiWidth(enum_theme_width value) {
            themeUiWidth_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }
        /**
         * <pre>
         *宽度
         * </pre>
         */
        private void clearThemeUiWidth() {
            bitField0_ = (bitField0_ & ~0x00000004);
            themeUiWidth_ = 0;
        }

        public static final int THEME_UI_HEIGHT_FIELD_NUMBER = 4;
        private int themeUiHeight_;
        /**
         * <pre>
         *高度
         * </pre>
         */
        @Override
        public boolean hasThemeUiHeight() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <pre>
         *高度
         * </pre>
         */
        @Override
        public enum_theme_height getThemeUiHeight() {
            enum_theme_height result = enum_theme_height.forNumber(themeUiHeight_);
            return result == null ? enum_theme_height.THEME_KEY_HEIGHT_INVALID : result;
        }
        /**
         * <pre>
         *高度
         * </pre>
         */
        private void setThemeUiHeight(enum_theme_height value) {
            themeUiHeight_ = value.getNumber();
            bitField0_ |= 0x00000008;
        }
        /**
         * <pre>
         *高度
         * </pre>
         */
        private void clearThemeUiHeight() {
            bitField0_ = (bitField0_ & ~0x00000008);
            themeUiHeight_ = 0;
        }

        public static final int IS_REMOVABLE_FIELD_NUMBER = 5;
        private boolean isRemovable_;
        @Override
        public boolean hasIsRemovable() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        @Override
        public boolean getIsRemovable() {
            return isRemovable_;
        }
        private void setIsRemovable(boolean value) {
            bitField0_ |= 0x00000010;
            isRemovable_ = value;
        }
        private void clearIsRemovable() {
            bitField0_ = (bitField0_ & ~0x00000010);
            isRemovable_ = false;
        }

        public static final int IS_CLOSABLE_FIELD_NUMBER = 6;
        private boolean isClosable_;
        @Override
        public boolean hasIsClosable() {
            return ((bitField0_ & 0x00000020) != 0);
        }
        @Override
        public boolean getIsClosable() {
            return isClosable_;
        }
        private void setIsClosable(boolean value) {
            bitField0_ |= 0x00000020;
            isClosable_ = value;
        }
        private void clearIsClosable() {
            bitField0_ = (bitField0_ & ~0x00000020);
            isClosable_ = false;
        }

        public static final int UI_FIELD_NUMBER = 7;
        private com.google.protobuf.Internal.ProtobufList<ui_dimension> ui_;
        @Override
        public java.util.List<ui_dimension> getUiList() {
            return ui_;
        }
        public java.util.List<? extends ui_dimensionOrBuilder>
        getUiOrBuilderList() {
            return ui_;
        }
        @Override
        public int getUiCount() {
            return ui_.size();
        }
        @Override
        public ui_dimension getUi(int index) {
            return ui_.get(index);
        }
        public ui_dimensionOrBuilder getUiOrBuilder(
                int index) {
            return ui_.get(index);
        }
        private void ensureUiIsMutable() {
            com.google.protobuf.Internal.ProtobufList<ui_dimension> tmp = ui_;
            if (!tmp.isModifiable()) {
                ui_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setUi(
                int index, ui_dimension value) {
            value.getClass();
            ensureUiIsMutable();
            ui_.set(index, value);
        }
        private void addUi(ui_dimension value) {
            value.getClass();
            ensureUiIsMutable();
            ui_.add(value);
        }
        private void addUi(
                int index, ui_dimension value) {
            value.getClass();
            ensureUiIsMutable();
            ui_.add(index, value);
        }
        private void addAllUi(
                Iterable<? extends ui_dimension> values) {
            ensureUiIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, ui_);
        }
        private void clearUi() {
            ui_ = emptyProtobufList();
        }
        private void removeUi(int index) {
            ensureUiIsMutable();
            ui_.remove(index);
        }

        public static Theme.theme_func_info parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.theme_func_info parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.theme_func_info parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.theme_func_info parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.theme_func_info parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.theme_func_info parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.theme_func_info parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Theme.theme_func_info parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Theme.theme_func_info parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Theme.theme_func_info parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Theme.theme_func_info parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Theme.theme_func_info parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Theme.theme_func_info prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *功能键展示信息
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Theme.theme_func_info, Builder> implements
                Theme.theme_func_infoOrBuilder {
            // Construct using Theme.theme_func_info.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 功能键的key
             * </pre>
             */
            @Override
            public boolean hasFuncKey() {
                return instance.hasFuncKey();
            }
            /**
             * <pre>
             * 功能键的key
             * </pre>
             */
            @Override
            public enum_theme_func_key getFuncKey() {
                return instance.getFuncKey();
            }
            /**
             * <pre>
             * 功能键的key
             * </pre>
             */
            public Builder setFuncKey(enum_theme_func_key value) {
                copyOnWrite();
                instance.setFuncKey(value);
                return this;
            }
            /**
             * <pre>
             * 功能键的key
             * </pre>
             */
            public Builder clearFuncKey() {
                copyOnWrite();
                instance.clearFuncKey();
                return this;
            }

            /**
             * <pre>
             *开关
             * </pre>
             */
            @Override
            public boolean hasOpen() {
                return instance.hasOpen();
            }
            /**
             * <pre>
             *开关
             * </pre>
             */
            @Override
            public boolean getOpen() {
                return instance.getOpen();
            }
            /**
             * <pre>
             *开关
             * </pre>
             */
            public Builder setOpen(boolean value) {
                copyOnWrite();
                instance.setOpen(value);
                return this;
            }
            /**
             * <pre>
             *开关
             * </pre>
             */
            public Builder clearOpen() {
                copyOnWrite();
                instance.clearOpen();
                return this;
            }

            /**
             * <pre>
             *宽度
             * </pre>
             */
            @Override
            public boolean hasThemeUiWidth() {
                return instance.hasThemeUiWidth();
            }
            /**
             * <pre>
             *宽度
             * </pre>
             */
            @Override
            public enum_theme_width getThemeUiWidth() {
                return instance.getThemeUiWidth();
            }
            /**
             * <pre>
             *宽度
             * </pre>
             */
            public Builder setThemeUiWidth(enum_theme_width value) {
                copyOnWrite();
                instance.setThemeUiWidth(value);
                return this;
            }
            /**
             * <pre>
             *宽度
             * </pre>
             */
            public Builder clearThemeUiWidth() {
                copyOnWrite();
                instance.clearThemeUiWidth();
                return this;
            }

            /**
             * <pre>
             *高度
             * </pre>
             */
            @Override
            public boolean hasThemeUiHeight() {
                return instance.hasThemeUiHeight();
            }
            /**
             * <pre>
             *高度
             * </pre>
             */
            @Override
            public enum_theme_height getThemeUiHeight() {
                return instance.getThemeUiHeight();
            }
            /**
             * <pre>
             *高度
             * </pre>
             */
            public Builder setThemeUiHeight(enum_theme_height value) {
                copyOnWrite();
                instance.setThemeUiHeight(value);
                return this;
            }
            /**
             * <pre>
             *高度
             * </pre>
             */
            public Builder clearThemeUiHeight() {
                copyOnWrite();
                instance.clearThemeUiHeight();
                return this;
            }

            @Override
            public boolean hasIsRemovable() {
                return instance.hasIsRemovable();
            }
            @Override
            public boolean getIsRemovable() {
                return instance.getIsRemovable();
            }
            public Builder setIsRemovable(boolean value) {
                copyOnWrite();
                instance.setIsRemovable(value);
                return this;
            }
            public Builder clearIsRemovable() {
                copyOnWrite();
                instance.clearIsRemovable();
                return this;
            }

            @Override
            public boolean hasIsClosable() {
                return instance.hasIsClosable();
            }
            @Override
            public boolean getIsClosable() {
                return instance.getIsClosable();
            }
            public Builder setIsClosable(boolean value) {
                copyOnWrite();
                instance.setIsClosable(value);
                return this;
            }
            public Builder clearIsClosable() {
                copyOnWrite();
                instance.clearIsClosable();
                return this;
            }

            @Override
            public java.util.List<ui_dimension> getUiList() {
                return java.util.Collections.unmodifiableList(
                        instance.getUiList());
            }
            @Override
            public int getUiCount() {
                return instance.getUiCount();
            }
            @Override
            public ui_dimension getUi(int index) {
                return instance.getUi(index);
            }
            public Builder setUi(
                    int index, ui_dimension value) {
                copyOnWrite();
                instance.setUi(index, value);
                return this;
            }
            public Builder setUi(
                    int index, ui_dimension.Builder builderForValue) {
                copyOnWrite();
                instance.setUi(index,
                        builderForValue.build());
                return this;
            }
            public Builder addUi(ui_dimension value) {
                copyOnWrite();
                instance.addUi(value);
                return this;
            }
            public Builder addUi(
                    int index, ui_dimension value) {
                copyOnWrite();
                instance.addUi(index, value);
                return this;
            }
            public Builder addUi(
                    ui_dimension.Builder builderForValue) {
                copyOnWrite();
                instance.addUi(builderForValue.build());
                return this;
            }
            public Builder addUi(
                    int index, ui_dimension.Builder builderForValue) {
                copyOnWrite();
                instance.addUi(index,
                        builderForValue.build());
                return this;
            }
            public Builder addAllUi(
                    Iterable<? extends ui_dimension> values) {
                copyOnWrite();
                instance.addAllUi(values);
                return this;
            }
            public Builder clearUi() {
                copyOnWrite();
                instance.clearUi();
                return this;
            }
            public Builder removeUi(int index) {
                copyOnWrite();
                instance.removeUi(index);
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
                    return new Theme.theme_func_info();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "funcKey_",
                            enum_theme_func_key.internalGetVerifier(),
                            "open_",
                            "themeUiWidth_",
                            enum_theme_width.internalGetVerifier(),
                            "themeUiHeight_",
                            enum_theme_height.internalGetVerifier(),
                            "isRemovable_",
                            "isClosable_",
                            "ui_",
                            ui_dimension.class,
                    };
                    String info =
                            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0001\u0001\u0001\u100c"
                                    + "\u0000\u0002\u1007\u0001\u0003\u100c\u0002\u0004\u100c\u0003\u0005\u1007"
                                    + "\u0004\u0006\u1007\u0005\u0007\u041b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Theme.theme_func_info> parser = PARSER;
                    if (parser == null) {
                        synchronized (Theme.theme_func_info.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Theme.theme_func_info>(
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


        private static final Theme.theme_func_info DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Theme.theme_func_info();
            GeneratedMessageLite.registerDefaultInstance(
                    Theme.theme_func_info.class, DEFAULT_INSTANCE);
        }

        public static Theme.theme_func_info getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Theme.theme_func_info> PARSER;

        public static com.google.protobuf.Parser<Theme.theme_func_info> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface theme_infor_msgOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 主题的ID
         * </pre>
         */
        boolean hasThemeId();
        /**
         * <pre>
         * 主题的ID
         * </pre>
         */
        int getThemeId();

        boolean hasThemeIndex();
        int getThemeIndex();

        /**
         * <pre>
         *主题状态
         * </pre>
         */
        boolean hasThemeStatus();
        /**
         * <pre>
         *主题状态
         * </pre>
         */
        enum_theme_status getThemeStatus();

        java.util.List<enum_theme_func_key> getFuncKeyList();
        int getFuncKeyCount();
        enum_theme_func_key getFuncKey(int index);

        /**
         * <pre>
         *主题UI类型
         * </pre>
         */
        boolean hasThemeUitype();
        /**
         * <pre>
         *主题UI类型
         * </pre>
         */
        enum_theme_uitype getThemeUitype();

        /**
         * <pre>
         *主题颜色
         * </pre>
         */
        boolean hasThemeColor();
        /**
         * <pre>
         *主题颜色
         * </pre>
         */
        int getThemeColor();

        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        java.util.List<theme_func_info>
        getFuncInfoList();
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        theme_func_info getFuncInfo(int index);
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        int getFuncInfoCount();
    }
    /**
     * <pre>
     *主题功能配置信息
     * </pre>
     */
    public  static final class theme_infor_msg extends
            com.google.protobuf.GeneratedMessageLite<
                    theme_infor_msg, theme_infor_msg.Builder> implements
            theme_infor_msgOrBuilder {
        private theme_infor_msg() {
            funcKey_ = emptyIntList();
            funcInfo_ = emptyProtobufList();
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int THEME_ID_FIELD_NUMBER = 1;
        private int themeId_;
        /**
         * <pre>
         * 主题的ID
         * </pre>
         */
        @Override
        public boolean hasThemeId() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        /**
         * <pre>
         * 主题的ID
         * </pre>
         */
        @Override
        public int getThemeId() {
            return themeId_;
        }
        /**
         * <pre>
         * 主题的ID
         * </pre>
         */
        private void setThemeId(int value) {
            bitField0_ |= 0x00000001;
            themeId_ = value;
        }
        /**
         * <pre>
         * 主题的ID
         * </pre>
         */
        private void clearThemeId() {
            bitField0_ = (bitField0_ & ~0x00000001);
            themeId_ = 0;
        }

        public static final int THEME_INDEX_FIELD_NUMBER = 2;
        private int themeIndex_;
        @Override
        public boolean hasThemeIndex() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public int getThemeIndex() {
            return themeIndex_;
        }
        private void setThemeIndex(int value) {
            bitField0_ |= 0x00000002;
            themeIndex_ = value;
        }
        private void clearThemeIndex() {
            bitField0_ = (bitField0_ & ~0x00000002);
            themeIndex_ = 0;
        }

        public static final int THEME_STATUS_FIELD_NUMBER = 3;
        private int themeStatus_;
        /**
         * <pre>
         *主题状态
         * </pre>
         */
        @Override
        public boolean hasThemeStatus() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <pre>
         *主题状态
         * </pre>
         */
        @Override
        public enum_theme_status getThemeStatus() {
            enum_theme_status result = enum_theme_status.forNumber(themeStatus_);
            return result == null ? enum_theme_status.THEME_STATUS_UNUSED : result;
        }
        /**
         * <pre>
         *主题状态
         * </pre>
         */
        private void setThemeStatus(enum_theme_status value) {
            themeStatus_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }
        /**
         * <pre>
         *主题状态
         * </pre>
         */
        private void clearThemeStatus() {
            bitField0_ = (bitField0_ & ~0x00000004);
            themeStatus_ = 0;
        }

        public static final int FUNC_KEY_FIELD_NUMBER = 4;
        private com.google.protobuf.Internal.IntList funcKey_;
        private static final com.google.protobuf.Internal.ListAdapter.Converter<
                Integer, enum_theme_func_key> funcKey_converter_ =
                new com.google.protobuf.Internal.ListAdapter.Converter<
                        Integer, enum_theme_func_key>() {
                    @Override
                    public enum_theme_func_key convert(Integer from) {
                        enum_theme_func_key result = enum_theme_func_key.forNumber(from);
                        return result == null ? enum_theme_func_key.THEME_FUNC_KEY_INVALID : result;
                    }
                };
        @Override
        public java.util.List<enum_theme_func_key> getFuncKeyList() {
            return new com.google.protobuf.Internal.ListAdapter<
                    Integer, enum_theme_func_key>(funcKey_, funcKey_converter_);
        }
        @Override
        public int getFuncKeyCount() {
            return funcKey_.size();
        }
        @Override
        public enum_theme_func_key getFuncKey(int index) {
            return funcKey_converter_.convert(funcKey_.getInt(index));
        }
        private void ensureFuncKeyIsMutable() {
            com.google.protobuf.Internal.IntList tmp = funcKey_;
            if (!tmp.isModifiable()) {
                funcKey_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setFuncKey(
                int index, enum_theme_func_key value) {
            value.getClass();
            ensureFuncKeyIsMutable();
            funcKey_.setInt(index, value.getNumber());
        }
        private void addFuncKey(enum_theme_func_key value) {
            value.getClass();
            ensureFuncKeyIsMutable();
            funcKey_.addInt(value.getNumber());
        }
        private void addAllFuncKey(
                Iterable<? extends enum_theme_func_key> values) {
            ensureFuncKeyIsMutable();
            for (enum_theme_func_key value : values) {
                funcKey_.addInt(value.getNumber());
            }
        }
        private void clearFuncKey() {
            funcKey_ = emptyIntList();
        }

        public static final int THEME_UITYPE_FIELD_NUMBER = 5;
        private int themeUitype_;
        /**
         * <pre>
         *主题UI类型
         * </pre>
         */
        @Override
        public boolean hasThemeUitype() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <pre>
         *主题UI类型
         * </pre>
         */
        @Override
        public enum_theme_uitype getThemeUitype() {
            enum_theme_uitype result = enum_theme_uitype.forNumber(themeUitype_);
            return result == null ? enum_theme_uitype.THEME_UITYPE_SIX_GRID : result;
        }
        /**
         * <pre>
         *主题UI类型
         * </pre>
         */
        private void setThemeUitype(enum_theme_uitype value) {
            themeUitype_ = value.getNumber();
            bitField0_ |= 0x00000008;
        }
        /**
         * <pre>
         *主题UI类型
         * </pre>
         */
        private void clearThemeUitype() {
            bitField0_ = (bitField0_ & ~0x00000008);
            themeUitype_ = 0;
        }

        public static final int THEME_COLOR_FIELD_NUMBER = 6;
        private int themeColor_;
        /**
         * <pre>
         *主题颜色
         * </pre>
         */
        @Override
        public boolean hasThemeColor() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <pre>
         *主题颜色
         * </pre>
         */
        @Override
        public int getThemeColor() {
            return themeColor_;
        }
        /**
         * <pre>
         *主题颜色
         * </pre>
         */
        private void setThemeColor(int value) {
            bitField0_ |= 0x00000010;
            themeColor_ = value;
        }
        /**
         * <pre>
         *主题颜色
         * </pre>
         */
        private void clearThemeColor() {
            bitField0_ = (bitField0_ & ~0x00000010);
            themeColor_ = 0;
        }

        public static final int FUNC_INFO_FIELD_NUMBER = 7;
        private com.google.protobuf.Internal.ProtobufList<theme_func_info> funcInfo_;
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        @Override
        public java.util.List<theme_func_info> getFuncInfoList() {
            return funcInfo_;
        }
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        public java.util.List<? extends theme_func_infoOrBuilder>
        getFuncInfoOrBuilderList() {
            return funcInfo_;
        }
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        @Override
        public int getFuncInfoCount() {
            return funcInfo_.size();
        }
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        @Override
        public theme_func_info getFuncInfo(int index) {
            return funcInfo_.get(index);
        }
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        public theme_func_infoOrBuilder getFuncInfoOrBuilder(
                int index) {
            return funcInfo_.get(index);
        }
        private void ensureFuncInfoIsMutable() {
            com.google.protobuf.Internal.ProtobufList<theme_func_info> tmp = funcInfo_;
            if (!tmp.isModifiable()) {
                funcInfo_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        private void setFuncInfo(
                int index, theme_func_info value) {
            value.getClass();
            ensureFuncInfoIsMutable();
            funcInfo_.set(index, value);
        }
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        private void addFuncInfo(theme_func_info value) {
            value.getClass();
            ensureFuncInfoIsMutable();
            funcInfo_.add(value);
        }
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        private void addFuncInfo(
                int index, theme_func_info value) {
            value.getClass();
            ensureFuncInfoIsMutable();
            funcInfo_.add(index, value);
        }
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        private void addAllFuncInfo(
                Iterable<? extends theme_func_info> values) {
            ensureFuncInfoIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, funcInfo_);
        }
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        private void clearFuncInfo() {
            funcInfo_ = emptyProtobufList();
        }
        /**
         * <pre>
         * 主题展示信息
         * </pre>
         */
        private void removeFuncInfo(int index) {
            ensureFuncInfoIsMutable();
            funcInfo_.remove(index);
        }

        public static Theme.theme_infor_msg parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.theme_infor_msg parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.theme_infor_msg parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.theme_infor_msg parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.theme_infor_msg parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.theme_infor_msg parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.theme_infor_msg parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Theme.theme_infor_msg parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Theme.theme_infor_msg parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Theme.theme_infor_msg parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Theme.theme_infor_msg parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Theme.theme_infor_msg parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Theme.theme_infor_msg prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * <pre>
         *主题功能配置信息
         * </pre>
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Theme.theme_infor_msg, Builder> implements
                Theme.theme_infor_msgOrBuilder {
            // Construct using Theme.theme_infor_msg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 主题的ID
             * </pre>
             */
            @Override
            public boolean hasThemeId() {
                return instance.hasThemeId();
            }
            /**
             * <pre>
             * 主题的ID
             * </pre>
             */
            @Override
            public int getThemeId() {
                return instance.getThemeId();
            }
            /**
             * <pre>
             * 主题的ID
             * </pre>
             */
            public Builder setThemeId(int value) {
                copyOnWrite();
                instance.setThemeId(value);
                return this;
            }
            /**
             * <pre>
             * 主题的ID
             * </pre>
             */
            public Builder clearThemeId() {
                copyOnWrite();
                instance.clearThemeId();
                return this;
            }

            @Override
            public boolean hasThemeIndex() {
                return instance.hasThemeIndex();
            }
            @Override
            public int getThemeIndex() {
                return instance.getThemeIndex();
            }
            public Builder setThemeIndex(int value) {
                copyOnWrite();
                instance.setThemeIndex(value);
                return this;
            }
            public Builder clearThemeIndex() {
                copyOnWrite();
                instance.clearThemeIndex();
                return this;
            }

            /**
             * <pre>
             *主题状态
             * </pre>
             */
            @Override
            public boolean hasThemeStatus() {
                return instance.hasThemeStatus();
            }
            /**
             * <pre>
             *主题状态
             * </pre>
             */
            @Override
            public enum_theme_status getThemeStatus() {
                return instance.getThemeStatus();
            }
            /**
             * <pre>
             *主题状态
             * </pre>
             */
            public Builder setThemeStatus(enum_theme_status value) {
                copyOnWrite();
                instance.setThemeStatus(value);
                return this;
            }
            /**
             * <pre>
             *主题状态
             * </pre>
             */
            public Builder clearThemeStatus() {
                copyOnWrite();
                instance.clearThemeStatus();
                return this;
            }

            @Override
            public java.util.List<enum_theme_func_key> getFuncKeyList() {
                return instance.getFuncKeyList();
            }
            @Override
            public int getFuncKeyCount() {
                return instance.getFuncKeyCount();
            }
            @Override
            public enum_theme_func_key getFuncKey(int index) {
                return instance.getFuncKey(index);
            }
            public Builder setFuncKey(
                    int index, enum_theme_func_key value) {
                copyOnWrite();
                instance.setFuncKey(index, value);
                return this;
            }
            public Builder addFuncKey(enum_theme_func_key value) {
                copyOnWrite();
                instance.addFuncKey(value);
                return this;
            }
            public Builder addAllFuncKey(
                    Iterable<? extends enum_theme_func_key> values) {
                copyOnWrite();
                instance.addAllFuncKey(values);
                return this;
            }
            public Builder clearFuncKey() {
                copyOnWrite();
                instance.clearFuncKey();
                return this;
            }

            /**
             * <pre>
             *主题UI类型
             * </pre>
             */
            @Override
            public boolean hasThemeUitype() {
                return instance.hasThemeUitype();
            }
            /**
             * <pre>
             *主题UI类型
             * </pre>
             */
            @Override
            public enum_theme_uitype getThemeUitype() {
                return instance.getThemeUitype();
            }
            /**
             * <pre>
             *主题UI类型
             * </pre>
             */
            public Builder setThemeUitype(enum_theme_uitype value) {
                copyOnWrite();
                instance.setThemeUitype(value);
                return this;
            }
            /**
             * <pre>
             *主题UI类型
             * </pre>
             */
            public Builder clearThemeUitype() {
                copyOnWrite();
                instance.clearThemeUitype();
                return this;
            }

            /**
             * <pre>
             *主题颜色
             * </pre>
             */
            @Override
            public boolean hasThemeColor() {
                return instance.hasThemeColor();
            }
            /**
             * <pre>
             *主题颜色
             * </pre>
             */
            @Override
            public int getThemeColor() {
                return instance.getThemeColor();
            }
            /**
             * <pre>
             *主题颜色
             * </pre>
             */
            public Builder setThemeColor(int value) {
                copyOnWrite();
                instance.setThemeColor(value);
                return this;
            }
            /**
             * <pre>
             *主题颜色
             * </pre>
             */
            public Builder clearThemeColor() {
                copyOnWrite();
                instance.clearThemeColor();
                return this;
            }

            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            @Override
            public java.util.List<theme_func_info> getFuncInfoList() {
                return java.util.Collections.unmodifiableList(
                        instance.getFuncInfoList());
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            @Override
            public int getFuncInfoCount() {
                return instance.getFuncInfoCount();
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            @Override
            public theme_func_info getFuncInfo(int index) {
                return instance.getFuncInfo(index);
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            public Builder setFuncInfo(
                    int index, theme_func_info value) {
                copyOnWrite();
                instance.setFuncInfo(index, value);
                return this;
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            public Builder setFuncInfo(
                    int index, theme_func_info.Builder builderForValue) {
                copyOnWrite();
                instance.setFuncInfo(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            public Builder addFuncInfo(theme_func_info value) {
                copyOnWrite();
                instance.addFuncInfo(value);
                return this;
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            public Builder addFuncInfo(
                    int index, theme_func_info value) {
                copyOnWrite();
                instance.addFuncInfo(index, value);
                return this;
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            public Builder addFuncInfo(
                    theme_func_info.Builder builderForValue) {
                copyOnWrite();
                instance.addFuncInfo(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            public Builder addFuncInfo(
                    int index, theme_func_info.Builder builderForValue) {
                copyOnWrite();
                instance.addFuncInfo(index,
                        builderForValue.build());
                return this;
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            public Builder addAllFuncInfo(
                    Iterable<? extends theme_func_info> values) {
                copyOnWrite();
                instance.addAllFuncInfo(values);
                return this;
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            public Builder clearFuncInfo() {
                copyOnWrite();
                instance.clearFuncInfo();
                return this;
            }
            /**
             * <pre>
             * 主题展示信息
             * </pre>
             */
            public Builder removeFuncInfo(int index) {
                copyOnWrite();
                instance.removeFuncInfo(index);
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
                    return new Theme.theme_infor_msg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "themeId_",
                            "themeIndex_",
                            "themeStatus_",
                            enum_theme_status.internalGetVerifier(),
                            "funcKey_",
                            enum_theme_func_key.internalGetVerifier(),
                            "themeUitype_",
                            enum_theme_uitype.internalGetVerifier(),
                            "themeColor_",
                            "funcInfo_",
                            theme_func_info.class,
                    };
                    String info =
                            "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0002\u0001\u0001"
                                    + "\u100b\u0000\u0002\u100b\u0001\u0003\u100c\u0002\u0004\u001e\u0005\u100c"
                                    + "\u0003\u0006\u100b\u0004\u0007\u041b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Theme.theme_infor_msg> parser = PARSER;
                    if (parser == null) {
                        synchronized (Theme.theme_infor_msg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Theme.theme_infor_msg>(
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


        private static final Theme.theme_infor_msg DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Theme.theme_infor_msg();
            GeneratedMessageLite.registerDefaultInstance(
                    Theme.theme_infor_msg.class, DEFAULT_INSTANCE);
        }

        public static Theme.theme_infor_msg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Theme.theme_infor_msg> PARSER;

        public static com.google.protobuf.Parser<Theme.theme_infor_msg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface theme_messageOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        boolean hasServiceType();
        Common.service_type_index getServiceType();

        boolean hasOpCode();
        enum_operate getOpCode();

        java.util.List<theme_infor_msg>
        getThemeInfoList();
        theme_infor_msg getThemeInfo(int index);
        int getThemeInfoCount();

        /**
         * <pre>
         * 设备当前的暗黑模式
         * </pre>
         */
        boolean hasDarkMode();
        /**
         * <pre>
         * 设备当前的暗黑模式
         * </pre>
         */
        enum_theme_dark_mode getDarkMode();

        /**
         * <pre>
         * 壁纸类型
         * </pre>
         */
        boolean hasBgType();
        /**
         * <pre>
         * 壁纸类型
         * </pre>
         */
        enum_bg_type getBgType();

        /**
         * <pre>
         * 是否默认壁纸
         * </pre>
         */
        boolean hasIsDefaultBg();
        /**
         * <pre>
         * 是否默认壁纸
         * </pre>
         */
        int getIsDefaultBg();
    }
    public  static final class theme_message extends
            com.google.protobuf.GeneratedMessageLite<
                    theme_message, theme_message.Builder> implements
            theme_messageOrBuilder {
        private theme_message() {
            serviceType_ = 20;
            themeInfo_ = emptyProtobufList();
        }
        private int bitField0_;
        private byte memoizedIsInitialized = 2;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int serviceType_;
        @Override
        public boolean hasServiceType() {
            return ((bitField0_ & 0x00000001) != 0);
        }
        @Override
        public Common.service_type_index getServiceType() {
            Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_THEME : result;
        }
        private void setServiceType(Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }
        private void clearServiceType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            serviceType_ = 20;
        }

        public static final int OP_CODE_FIELD_NUMBER = 2;
        private int opCode_;
        @Override
        public boolean hasOpCode() {
            return ((bitField0_ & 0x00000002) != 0);
        }
        @Override
        public enum_operate getOpCode() {
            enum_operate result = enum_operate.forNumber(opCode_);
            return result == null ? enum_operate.THEME_OP_INVALID : result;
        }
        private void setOpCode(enum_operate value) {
            opCode_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }
        private void clearOpCode() {
            bitField0_ = (bitField0_ & ~0x00000002);
            opCode_ = 0;
        }

        public static final int THEME_INFO_FIELD_NUMBER = 3;
        private com.google.protobuf.Internal.ProtobufList<theme_infor_msg> themeInfo_;
        @Override
        public java.util.List<theme_infor_msg> getThemeInfoList() {
            return themeInfo_;
        }
        public java.util.List<? extends theme_infor_msgOrBuilder>
        getThemeInfoOrBuilderList() {
            return themeInfo_;
        }
        @Override
        public int getThemeInfoCount() {
            return themeInfo_.size();
        }
        @Override
        public theme_infor_msg getThemeInfo(int index) {
            return themeInfo_.get(index);
        }
        public theme_infor_msgOrBuilder getThemeInfoOrBuilder(
                int index) {
            return themeInfo_.get(index);
        }
        private void ensureThemeInfoIsMutable() {
            com.google.protobuf.Internal.ProtobufList<theme_infor_msg> tmp = themeInfo_;
            if (!tmp.isModifiable()) {
                themeInfo_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setThemeInfo(
                int index, theme_infor_msg value) {
            value.getClass();
            ensureThemeInfoIsMutable();
            themeInfo_.set(index, value);
        }
        private void addThemeInfo(theme_infor_msg value) {
            value.getClass();
            ensureThemeInfoIsMutable();
            themeInfo_.add(value);
        }
        private void addThemeInfo(
                int index, theme_infor_msg value) {
            value.getClass();
            ensureThemeInfoIsMutable();
            themeInfo_.add(index, value);
        }
        private void addAllThemeInfo(
                Iterable<? extends theme_infor_msg> values) {
            ensureThemeInfoIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, themeInfo_);
        }
        private void clearThemeInfo() {
            themeInfo_ = emptyProtobufList();
        }
        private void removeThemeInfo(int index) {
            ensureThemeInfoIsMutable();
            themeInfo_.remove(index);
        }

        public static final int DARK_MODE_FIELD_NUMBER = 4;
        private int darkMode_;
        /**
         * <pre>
         * 设备当前的暗黑模式
         * </pre>
         */
        @Override
        public boolean hasDarkMode() {
            return ((bitField0_ & 0x00000004) != 0);
        }
        /**
         * <pre>
         * 设备当前的暗黑模式
         * </pre>
         */
        @Override
        public enum_theme_dark_mode getDarkMode() {
            enum_theme_dark_mode result = enum_theme_dark_mode.forNumber(darkMode_);
            return result == null ? enum_theme_dark_mode.THEME_DARK_MODE_DAY : result;
        }
        /**
         * <pre>
         * 设备当前的暗黑模式
         * </pre>
         */
        private void setDarkMode(enum_theme_dark_mode value) {
            darkMode_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }
        /**
         * <pre>
         * 设备当前的暗黑模式
         * </pre>
         */
        private void clearDarkMode() {
            bitField0_ = (bitField0_ & ~0x00000004);
            darkMode_ = 0;
        }

        public static final int BG_TYPE_FIELD_NUMBER = 5;
        private int bgType_;
        /**
         * <pre>
         * 壁纸类型
         * </pre>
         */
        @Override
        public boolean hasBgType() {
            return ((bitField0_ & 0x00000008) != 0);
        }
        /**
         * <pre>
         * 壁纸类型
         * </pre>
         */
        @Override
        public enum_bg_type getBgType() {
            enum_bg_type result = enum_bg_type.forNumber(bgType_);
            return result == null ? enum_bg_type.BG_TYPE_INVALID : result;
        }
        /**
         * <pre>
         * 壁纸类型
         * </pre>
         */
        private void setBgType(enum_bg_type value) {
            bgType_ = value.getNumber();
            bitField0_ |= 0x00000008;
        }
        /**
         * <pre>
         * 壁纸类型
         * </pre>
         */
        private void clearBgType() {
            bitField0_ = (bitField0_ & ~0x00000008);
            bgType_ = 0;
        }

        public static final int IS_DEFAULT_BG_FIELD_NUMBER = 6;
        private int isDefaultBg_;
        /**
         * <pre>
         * 是否默认壁纸
         * </pre>
         */
        @Override
        public boolean hasIsDefaultBg() {
            return ((bitField0_ & 0x00000010) != 0);
        }
        /**
         * <pre>
         * 是否默认壁纸
         * </pre>
         */
        @Override
        public int getIsDefaultBg() {
            return isDefaultBg_;
        }
        /**
         * <pre>
         * 是否默认壁纸
         * </pre>
         */
        private void setIsDefaultBg(int value) {
            bitField0_ |= 0x00000010;
            isDefaultBg_ = value;
        }
        /**
         * <pre>
         * 是否默认壁纸
         * </pre>
         */
        private void clearIsDefaultBg() {
            bitField0_ = (bitField0_ & ~0x00000010);
            isDefaultBg_ = 0;
        }

        public static Theme.theme_message parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.theme_message parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.theme_message parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.theme_message parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.theme_message parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static Theme.theme_message parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static Theme.theme_message parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Theme.theme_message parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Theme.theme_message parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static Theme.theme_message parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static Theme.theme_message parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static Theme.theme_message parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(Theme.theme_message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        Theme.theme_message, Builder> implements
                Theme.theme_messageOrBuilder {
            // Construct using Theme.theme_message.newBuilder()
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
            public boolean hasOpCode() {
                return instance.hasOpCode();
            }
            @Override
            public enum_operate getOpCode() {
                return instance.getOpCode();
            }
            public Builder setOpCode(enum_operate value) {
                copyOnWrite();
                instance.setOpCode(value);
                return this;
            }
            public Builder clearOpCode() {
                copyOnWrite();
                instance.clearOpCode();
                return this;
            }

            @Override
            public java.util.List<theme_infor_msg> getThemeInfoList() {
                return java.util.Collections.unmodifiableList(
                        instance.getThemeInfoList());
            }
            @Override
            public int getThemeInfoCount() {
                return instance.getThemeInfoCount();
            }
            @Override
            public theme_infor_msg getThemeInfo(int index) {
                return instance.getThemeInfo(index);
            }
            public Builder setThemeInfo(
                    int index, theme_infor_msg value) {
                copyOnWrite();
                instance.setThemeInfo(index, value);
                return this;
            }
            public Builder setThemeInfo(
                    int index, theme_infor_msg.Builder builderForValue) {
                copyOnWrite();
                instance.setThemeInfo(index,
                        builderForValue.build());
                return this;
            }
            public Builder addThemeInfo(theme_infor_msg value) {
                copyOnWrite();
                instance.addThemeInfo(value);
                return this;
            }
            public Builder addThemeInfo(
                    int index, theme_infor_msg value) {
                copyOnWrite();
                instance.addThemeInfo(index, value);
                return this;
            }
            public Builder addThemeInfo(
                    theme_infor_msg.Builder builderForValue) {
                copyOnWrite();
                instance.addThemeInfo(builderForValue.build());
                return this;
            }
            public Builder addThemeInfo(
                    int index, theme_infor_msg.Builder builderForValue) {
                copyOnWrite();
                instance.addThemeInfo(index,
                        builderForValue.build());
                return this;
            }
            public Builder addAllThemeInfo(
                    Iterable<? extends theme_infor_msg> values) {
                copyOnWrite();
                instance.addAllThemeInfo(values);
                return this;
            }
            public Builder clearThemeInfo() {
                copyOnWrite();
                instance.clearThemeInfo();
                return this;
            }
            public Builder removeThemeInfo(int index) {
                copyOnWrite();
                instance.removeThemeInfo(index);
                return this;
            }

            /**
             * <pre>
             * 设备当前的暗黑模式
             * </pre>
             */
            @Override
            public boolean hasDarkMode() {
                return instance.hasDarkMode();
            }
            /**
             * <pre>
             * 设备当前的暗黑模式
             * </pre>
             */
            @Override
            public enum_theme_dark_mode getDarkMode() {
                return instance.getDarkMode();
            }
            /**
             * <pre>
             * 设备当前的暗黑模式
             * </pre>
             */
            public Builder setDarkMode(enum_theme_dark_mode value) {
                copyOnWrite();
                instance.setDarkMode(value);
                return this;
            }
            /**
             * <pre>
             * 设备当前的暗黑模式
             * </pre>
             */
            public Builder clearDarkMode() {
                copyOnWrite();
                instance.clearDarkMode();
                return this;
            }

            /**
             * <pre>
             * 壁纸类型
             * </pre>
             */
            @Override
            public boolean hasBgType() {
                return instance.hasBgType();
            }
            /**
             * <pre>
             * 壁纸类型
             * </pre>
             */
            @Override
            public enum_bg_type getBgType() {
                return instance.getBgType();
            }
            /**
             * <pre>
             * 壁纸类型
             * </pre>
             */
            public Builder setBgType(enum_bg_type value) {
                copyOnWrite();
                instance.setBgType(value);
                return this;
            }
            /**
             * <pre>
             * 壁纸类型
             * </pre>
             */
            public Builder clearBgType() {
                copyOnWrite();
                instance.clearBgType();
                return this;
            }

            /**
             * <pre>
             * 是否默认壁纸
             * </pre>
             */
            @Override
            public boolean hasIsDefaultBg() {
                return instance.hasIsDefaultBg();
            }
            /**
             * <pre>
             * 是否默认壁纸
             * </pre>
             */
            @Override
            public int getIsDefaultBg() {
                return instance.getIsDefaultBg();
            }
            /**
             * <pre>
             * 是否默认壁纸
             * </pre>
             */
            public Builder setIsDefaultBg(int value) {
                copyOnWrite();
                instance.setIsDefaultBg(value);
                return this;
            }
            /**
             * <pre>
             * 是否默认壁纸
             * </pre>
             */
            public Builder clearIsDefaultBg() {
                copyOnWrite();
                instance.clearIsDefaultBg();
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
                    return new Theme.theme_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "bitField0_",
                            "serviceType_",
                            Common.service_type_index.internalGetVerifier(),
                            "opCode_",
                            enum_operate.internalGetVerifier(),
                            "themeInfo_",
                            theme_infor_msg.class,
                            "darkMode_",
                            enum_theme_dark_mode.internalGetVerifier(),
                            "bgType_",
                            enum_bg_type.internalGetVerifier(),
                            "isDefaultBg_",
                    };
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0001\u0003\u0001\u150c"
                                    + "\u0000\u0002\u150c\u0001\u0003\u041b\u0004\u100c\u0002\u0005\u100c\u0003"
                                    + "\u0006\u100b\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<Theme.theme_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (Theme.theme_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<Theme.theme_message>(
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


        private static final Theme.theme_message DEFAULT_INSTANCE;
        static {
            DEFAULT_INSTANCE = new Theme.theme_message();
            GeneratedMessageLite.registerDefaultInstance(
                    Theme.theme_message.class, DEFAULT_INSTANCE);
        }

        public static Theme.theme_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<Theme.theme_message> PARSER;

        public static com.google.protobuf.Parser<Theme.theme_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

}
