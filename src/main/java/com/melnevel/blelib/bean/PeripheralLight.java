package com.melnevel.blelib.bean;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class PeripheralLight {
    private PeripheralLight() {
    }

    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    public interface peripheral_auto_config_messageOrBuilder extends
            MessageLiteOrBuilder {

        int getAutoLightValue();

        AUTO_CONFIG_TYPE getAutoLight();

        boolean getBrakeSwtich();

        boolean getTeamRide();

        int getAutoSleepValue();

        AUTO_CONFIG_TYPE getAutoSleep();

        int getSleepCnt();

        boolean getSyncOff();

        boolean hasAutoPwr();

        auto_pwr_cfg getAutoPwr();

        boolean hasAutoLow();

        auto_low_cfg getAutoLow();
    }

    public interface auto_low_cfgOrBuilder extends
            MessageLiteOrBuilder {

        boolean getStatus();

        int getTimeOut();
    }

    public interface auto_pwr_cfgOrBuilder extends
            MessageLiteOrBuilder {

        boolean getStatus();
    }

    public interface custome_mode_configOrBuilder extends
            MessageLiteOrBuilder {

        int getModeValue();

        PERIPHERAL_LIGHT_CUSTOME_MODE getMode();

        int getMLightness();

        int getPLightness();

        int getCycle();

        int getRatio();
    }

    public interface peripheral_light_messageOrBuilder extends
            MessageLiteOrBuilder {

        List<PERIPHERAL_LIGHT_MODE> getLightModesSupportList();

        int getLightModesSupportCount();

        PERIPHERAL_LIGHT_MODE getLightModesSupport(int index);

        List<Integer> getLightModesSupportValueList();

        int getLightModesSupportValue(int index);

        int getCurModeValue();

        PERIPHERAL_LIGHT_MODE getCurMode();

        int getCusModeValue();

        PERIPHERAL_LIGHT_CUSTOME_MODE getCusMode();

        boolean hasCusConfig();

        custome_mode_config getCusConfig();

        boolean hasAutoConfig();

        peripheral_auto_config_message getAutoConfig();

        int getSleepFlagValue();

        FOLLOW_MODE_FLAG getSleepFlag();

        int getAutolightFlagValue();

        FOLLOW_MODE_FLAG getAutolightFlag();

        int getRemainTime();

        int getOffFlagValue();

        FOLLOW_MODE_FLAG getOffFlag();

        int getLightTypeValue();

        PERIPHERAL_LIGHT_TYPE getLightType();

        List<PERIPHERAL_LIGHT_CONFIG_SUP> getLightCfgSupList();

        int getLightCfgSupCount();

        PERIPHERAL_LIGHT_CONFIG_SUP getLightCfgSup(int index);

        List<Integer> getLightCfgSupValueList();

        int getLightCfgSupValue(int index);
    }

    public interface peripheral_light_formatOrBuilder extends
            MessageLiteOrBuilder {

        int getServiceTypeValue();

        PeripheralCommon.PERIPHERAL_SERVICE_TYPE getServiceType();

        int getOperateTypeValue();

        PeripheralCommon.PERIPHERAL_OPERATE_TYPE getOperateType();

        int getSubServiceTypeValue();

        PERIPHERAL_LIGHT_SERVICE getSubServiceType();

        int getSubOperateTypeValue();

        PERIPHERAL_LIGHT_OPERATE getSubOperateType();

        boolean hasMessage();

        peripheral_light_message getMessage();
    }

    public static final class peripheral_auto_config_message extends
            GeneratedMessageLite<
                    peripheral_auto_config_message, peripheral_auto_config_message.Builder> implements
            peripheral_auto_config_messageOrBuilder {
        private static final peripheral_auto_config_message DEFAULT_INSTANCE;
        public static final int AUTO_LIGHT_FIELD_NUMBER = 1;
        public static final int BRAKE_SWTICH_FIELD_NUMBER = 2;
        public static final int TEAM_RIDE_FIELD_NUMBER = 3;
        public static final int AUTO_SLEEP_FIELD_NUMBER = 4;
        public static final int SLEEP_CNT_FIELD_NUMBER = 5;
        public static final int SYNC_OFF_FIELD_NUMBER = 6;
        public static final int AUTO_PWR_FIELD_NUMBER = 7;
        public static final int AUTO_LOW_FIELD_NUMBER = 8;
        private static volatile Parser<peripheral_auto_config_message> PARSER;
        private int autoLight_;
        private boolean brakeSwtich_;
        private boolean teamRide_;
        private int autoSleep_;
        private int sleepCnt_;
        private boolean syncOff_;
        private auto_pwr_cfg autoPwr_;
        private auto_low_cfg autoLow_;

        static {
            DEFAULT_INSTANCE = new peripheral_auto_config_message();
            GeneratedMessageLite.registerDefaultInstance(
                    peripheral_auto_config_message.class, DEFAULT_INSTANCE);
        }

        private peripheral_auto_config_message() {
        }

        public static peripheral_auto_config_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(peripheral_auto_config_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static peripheral_auto_config_message parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_auto_config_message parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_auto_config_message parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_auto_config_message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_auto_config_message parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_auto_config_message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_auto_config_message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_auto_config_message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_auto_config_message parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_auto_config_message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_auto_config_message parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_auto_config_message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<peripheral_auto_config_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getAutoLightValue() {
            return autoLight_;
        }

        private void setAutoLightValue(int value) {
            autoLight_ = value;
        }

        @Override
        public AUTO_CONFIG_TYPE getAutoLight() {
            AUTO_CONFIG_TYPE result = AUTO_CONFIG_TYPE.forNumber(autoLight_);
            return result == null ? AUTO_CONFIG_TYPE.UNRECOGNIZED : result;
        }

        private void setAutoLight(AUTO_CONFIG_TYPE value) {
            autoLight_ = value.getNumber();
        }

        private void clearAutoLight() {
            autoLight_ = 0;
        }

        @Override
        public boolean getBrakeSwtich() {
            return brakeSwtich_;
        }

        private void setBrakeSwtich(boolean value) {

            brakeSwtich_ = value;
        }

        private void clearBrakeSwtich() {

            brakeSwtich_ = false;
        }

        @Override
        public boolean getTeamRide() {
            return teamRide_;
        }

        private void setTeamRide(boolean value) {

            teamRide_ = value;
        }

        private void clearTeamRide() {

            teamRide_ = false;
        }

        @Override
        public int getAutoSleepValue() {
            return autoSleep_;
        }

        private void setAutoSleepValue(int value) {
            autoSleep_ = value;
        }

        @Override
        public AUTO_CONFIG_TYPE getAutoSleep() {
            AUTO_CONFIG_TYPE result = AUTO_CONFIG_TYPE.forNumber(autoSleep_);
            return result == null ? AUTO_CONFIG_TYPE.UNRECOGNIZED : result;
        }

        private void setAutoSleep(AUTO_CONFIG_TYPE value) {
            autoSleep_ = value.getNumber();
        }

        private void clearAutoSleep() {
            autoSleep_ = 0;
        }

        @Override
        public int getSleepCnt() {
            return sleepCnt_;
        }

        private void setSleepCnt(int value) {

            sleepCnt_ = value;
        }

        private void clearSleepCnt() {

            sleepCnt_ = 0;
        }

        @Override
        public boolean getSyncOff() {
            return syncOff_;
        }

        private void setSyncOff(boolean value) {

            syncOff_ = value;
        }

        private void clearSyncOff() {

            syncOff_ = false;
        }

        @Override
        public boolean hasAutoPwr() {
            return autoPwr_ != null;
        }

        @Override
        public auto_pwr_cfg getAutoPwr() {
            return autoPwr_ == null ? auto_pwr_cfg.getDefaultInstance() : autoPwr_;
        }

        private void setAutoPwr(auto_pwr_cfg value) {
            value.getClass();
            autoPwr_ = value;
        }

        private void mergeAutoPwr(auto_pwr_cfg value) {
            value.getClass();
            if (autoPwr_ != null &&
                    autoPwr_ != auto_pwr_cfg.getDefaultInstance()) {
                autoPwr_ =
                        auto_pwr_cfg.newBuilder(autoPwr_).mergeFrom(value).buildPartial();
            } else {
                autoPwr_ = value;
            }
        }

        private void clearAutoPwr() {
            autoPwr_ = null;
        }

        @Override
        public boolean hasAutoLow() {
            return autoLow_ != null;
        }

        @Override
        public auto_low_cfg getAutoLow() {
            return autoLow_ == null ? auto_low_cfg.getDefaultInstance() : autoLow_;
        }

        private void setAutoLow(auto_low_cfg value) {
            value.getClass();
            autoLow_ = value;
        }

        private void mergeAutoLow(auto_low_cfg value) {
            value.getClass();
            if (autoLow_ != null &&
                    autoLow_ != auto_low_cfg.getDefaultInstance()) {
                autoLow_ =
                        auto_low_cfg.newBuilder(autoLow_).mergeFrom(value).buildPartial();
            } else {
                autoLow_ = value;
            }
        }

        private void clearAutoLow() {
            autoLow_ = null;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new peripheral_auto_config_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "autoLight_",
                            "brakeSwtich_",
                            "teamRide_",
                            "autoSleep_",
                            "sleepCnt_",
                            "syncOff_",
                            "autoPwr_",
                            "autoLow_",
                    };
                    // Field layout descriptor read by the protobuf lite runtime
                    String info =
                            "\u0000\b\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\f\u0002\u0007\u0003\u0007"
                                    +
                                    "\u0004\f\u0005\u0004\u0006\u0007\u0007\t\b\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<peripheral_auto_config_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (peripheral_auto_config_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        peripheral_auto_config_message, Builder> implements
                peripheral_auto_config_messageOrBuilder {
            // Construct using peripheral_auto_config_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getAutoLightValue() {
                return instance.getAutoLightValue();
            }

            public Builder setAutoLightValue(int value) {
                copyOnWrite();
                instance.setAutoLightValue(value);
                return this;
            }

            @Override
            public AUTO_CONFIG_TYPE getAutoLight() {
                return instance.getAutoLight();
            }

            public Builder setAutoLight(AUTO_CONFIG_TYPE value) {
                copyOnWrite();
                instance.setAutoLight(value);
                return this;
            }

            public Builder clearAutoLight() {
                copyOnWrite();
                instance.clearAutoLight();
                return this;
            }

            @Override
            public boolean getBrakeSwtich() {
                return instance.getBrakeSwtich();
            }

            public Builder setBrakeSwtich(boolean value) {
                copyOnWrite();
                instance.setBrakeSwtich(value);
                return this;
            }

            public Builder clearBrakeSwtich() {
                copyOnWrite();
                instance.clearBrakeSwtich();
                return this;
            }

            @Override
            public boolean getTeamRide() {
                return instance.getTeamRide();
            }

            public Builder setTeamRide(boolean value) {
                copyOnWrite();
                instance.setTeamRide(value);
                return this;
            }

            public Builder clearTeamRide() {
                copyOnWrite();
                instance.clearTeamRide();
                return this;
            }

            @Override
            public int getAutoSleepValue() {
                return instance.getAutoSleepValue();
            }

            public Builder setAutoSleepValue(int value) {
                copyOnWrite();
                instance.setAutoSleepValue(value);
                return this;
            }

            @Override
            public AUTO_CONFIG_TYPE getAutoSleep() {
                return instance.getAutoSleep();
            }

            public Builder setAutoSleep(AUTO_CONFIG_TYPE value) {
                copyOnWrite();
                instance.setAutoSleep(value);
                return this;
            }

            public Builder clearAutoSleep() {
                copyOnWrite();
                instance.clearAutoSleep();
                return this;
            }

            @Override
            public int getSleepCnt() {
                return instance.getSleepCnt();
            }

            public Builder setSleepCnt(int value) {
                copyOnWrite();
                instance.setSleepCnt(value);
                return this;
            }

            public Builder clearSleepCnt() {
                copyOnWrite();
                instance.clearSleepCnt();
                return this;
            }

            @Override
            public boolean getSyncOff() {
                return instance.getSyncOff();
            }

            public Builder setSyncOff(boolean value) {
                copyOnWrite();
                instance.setSyncOff(value);
                return this;
            }

            public Builder clearSyncOff() {
                copyOnWrite();
                instance.clearSyncOff();
                return this;
            }

            @Override
            public boolean hasAutoPwr() {
                return instance.hasAutoPwr();
            }

            @Override
            public auto_pwr_cfg getAutoPwr() {
                return instance.getAutoPwr();
            }

            public Builder setAutoPwr(auto_pwr_cfg value) {
                copyOnWrite();
                instance.setAutoPwr(value);
                return this;
            }

            public Builder setAutoPwr(
                    auto_pwr_cfg.Builder builderForValue) {
                copyOnWrite();
                instance.setAutoPwr(builderForValue.build());
                return this;
            }

            public Builder mergeAutoPwr(auto_pwr_cfg value) {
                copyOnWrite();
                instance.mergeAutoPwr(value);
                return this;
            }

            public Builder clearAutoPwr() {
                copyOnWrite();
                instance.clearAutoPwr();
                return this;
            }

            @Override
            public boolean hasAutoLow() {
                return instance.hasAutoLow();
            }

            @Override
            public auto_low_cfg getAutoLow() {
                return instance.getAutoLow();
            }

            public Builder setAutoLow(auto_low_cfg value) {
                copyOnWrite();
                instance.setAutoLow(value);
                return this;
            }

            public Builder setAutoLow(
                    auto_low_cfg.Builder builderForValue) {
                copyOnWrite();
                instance.setAutoLow(builderForValue.build());
                return this;
            }

            public Builder mergeAutoLow(auto_low_cfg value) {
                copyOnWrite();
                instance.mergeAutoLow(value);
                return this;
            }

            public Builder clearAutoLow() {
                copyOnWrite();
                instance.clearAutoLow();
                return this;
            }
        }
    }

    public enum PERIPHERAL_LIGHT_SERVICE
            implements Internal.EnumLite {
        PLS_NSPECIFIED(0),
        PLS_LIGHT_TYPE(1),
        PLS_LIGHT_MODE_SUP(6),
        PLS_LIGHT_CURRENT(7),
        PLS_LIGHT_CUSTOME(8),
        PLS_CUSTOME_SET(9),
        PLS_LIGHT_AUTO_CONFIG(14),
        PLS_SLEEP_FOLLOW(15),
        PLS_AUTOLIGHT_FOLLOW(16),
        PLS_SYC_OFF(17),
        PLS_REMAINING_TIME(18),
        PLS_LIGHT_CFG_SUP(19),
        UNRECOGNIZED(-1),;

        public static final int PLS_NSPECIFIED_VALUE = 0;
        public static final int PLS_LIGHT_TYPE_VALUE = 1;
        public static final int PLS_LIGHT_MODE_SUP_VALUE = 6;
        public static final int PLS_LIGHT_CURRENT_VALUE = 7;
        public static final int PLS_LIGHT_CUSTOME_VALUE = 8;
        public static final int PLS_CUSTOME_SET_VALUE = 9;
        public static final int PLS_LIGHT_AUTO_CONFIG_VALUE = 14;
        public static final int PLS_SLEEP_FOLLOW_VALUE = 15;
        public static final int PLS_AUTOLIGHT_FOLLOW_VALUE = 16;
        public static final int PLS_SYC_OFF_VALUE = 17;
        public static final int PLS_REMAINING_TIME_VALUE = 18;
        public static final int PLS_LIGHT_CFG_SUP_VALUE = 19;
        private static final Internal.EnumLiteMap<PERIPHERAL_LIGHT_SERVICE> internalValueMap =
                new Internal.EnumLiteMap<PERIPHERAL_LIGHT_SERVICE>() {
                    @Override
                    public PERIPHERAL_LIGHT_SERVICE findValueByNumber(int number) {
                        return PERIPHERAL_LIGHT_SERVICE.forNumber(number);
                    }
                };
        private final int value;

        PERIPHERAL_LIGHT_SERVICE(int value) {
            this.value = value;
        }

        @Deprecated
        public static PERIPHERAL_LIGHT_SERVICE valueOf(int value) {
            return forNumber(value);
        }

        public static PERIPHERAL_LIGHT_SERVICE forNumber(int value) {
            switch (value) {
                case 0:
                    return PLS_NSPECIFIED;
                case 1:
                    return PLS_LIGHT_TYPE;
                case 6:
                    return PLS_LIGHT_MODE_SUP;
                case 7:
                    return PLS_LIGHT_CURRENT;
                case 8:
                    return PLS_LIGHT_CUSTOME;
                case 9:
                    return PLS_CUSTOME_SET;
                case 14:
                    return PLS_LIGHT_AUTO_CONFIG;
                case 15:
                    return PLS_SLEEP_FOLLOW;
                case 16:
                    return PLS_AUTOLIGHT_FOLLOW;
                case 17:
                    return PLS_SYC_OFF;
                case 18:
                    return PLS_REMAINING_TIME;
                case 19:
                    return PLS_LIGHT_CFG_SUP;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PERIPHERAL_LIGHT_SERVICE>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PERIPHERAL_LIGHT_SERVICEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class PERIPHERAL_LIGHT_SERVICEVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PERIPHERAL_LIGHT_SERVICEVerifier();

            private PERIPHERAL_LIGHT_SERVICEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PERIPHERAL_LIGHT_SERVICE.forNumber(number) != null;
            }
        }
    }

    public enum PERIPHERAL_LIGHT_OPERATE
            implements Internal.EnumLite {
        PLO_NSPECIFIED(0),
        UNRECOGNIZED(-1),;

        public static final int PLO_NSPECIFIED_VALUE = 0;
        private static final Internal.EnumLiteMap<PERIPHERAL_LIGHT_OPERATE>
                internalValueMap =
                new Internal.EnumLiteMap<PERIPHERAL_LIGHT_OPERATE>() {
                    @Override
                    public PERIPHERAL_LIGHT_OPERATE findValueByNumber(int number) {
                        return PERIPHERAL_LIGHT_OPERATE.forNumber(number);
                    }
                };
        private final int value;

        PERIPHERAL_LIGHT_OPERATE(int value) {
            this.value = value;
        }

        @Deprecated
        public static PERIPHERAL_LIGHT_OPERATE valueOf(int value) {
            return forNumber(value);
        }

        public static PERIPHERAL_LIGHT_OPERATE forNumber(int value) {
            switch (value) {
                case 0:
                    return PLO_NSPECIFIED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PERIPHERAL_LIGHT_OPERATE>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PERIPHERAL_LIGHT_OPERATEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class PERIPHERAL_LIGHT_OPERATEVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PERIPHERAL_LIGHT_OPERATEVerifier();

            private PERIPHERAL_LIGHT_OPERATEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PERIPHERAL_LIGHT_OPERATE.forNumber(number) != null;
            }
        }
    }

    public enum PERIPHERAL_LIGHT_TYPE
            implements Internal.EnumLite {
        PLT_INVALID(0),
        PLT_TAIL_LIGHT(1),
        PLT_FRONT_LIGHT(2),
        PLT_HEAD_LIGHT(3),
        PLT_LEFT_LIGHT(4),
        PLT_RIGHT_LIGHT(5),
        PLT_TIRE_LIGHT(6),
        PLT_PACK_LIGHT(7),
        PLT_PEDAL_LIGHT(8),
        PLT_FRAME_LIGHT(9),
        PLT_SPOKE_LIGHT(10),
        PLT_RADAR_LIGHT(11),
        UNRECOGNIZED(-1),;

        public static final int PLT_INVALID_VALUE = 0;
        public static final int PLT_TAIL_LIGHT_VALUE = 1;
        public static final int PLT_FRONT_LIGHT_VALUE = 2;
        public static final int PLT_HEAD_LIGHT_VALUE = 3;
        public static final int PLT_LEFT_LIGHT_VALUE = 4;
        public static final int PLT_RIGHT_LIGHT_VALUE = 5;
        public static final int PLT_TIRE_LIGHT_VALUE = 6;
        public static final int PLT_PACK_LIGHT_VALUE = 7;
        public static final int PLT_PEDAL_LIGHT_VALUE = 8;
        public static final int PLT_FRAME_LIGHT_VALUE = 9;
        public static final int PLT_SPOKE_LIGHT_VALUE = 10;
        public static final int PLT_RADAR_LIGHT_VALUE = 11;
        private static final Internal.EnumLiteMap<PERIPHERAL_LIGHT_TYPE>
                internalValueMap =
                new Internal.EnumLiteMap<PERIPHERAL_LIGHT_TYPE>() {
                    @Override
                    public PERIPHERAL_LIGHT_TYPE findValueByNumber(int number) {
                        return PERIPHERAL_LIGHT_TYPE.forNumber(number);
                    }
                };
        private final int value;

        PERIPHERAL_LIGHT_TYPE(int value) {
            this.value = value;
        }

        @Deprecated
        public static PERIPHERAL_LIGHT_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static PERIPHERAL_LIGHT_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return PLT_INVALID;
                case 1:
                    return PLT_TAIL_LIGHT;
                case 2:
                    return PLT_FRONT_LIGHT;
                case 3:
                    return PLT_HEAD_LIGHT;
                case 4:
                    return PLT_LEFT_LIGHT;
                case 5:
                    return PLT_RIGHT_LIGHT;
                case 6:
                    return PLT_TIRE_LIGHT;
                case 7:
                    return PLT_PACK_LIGHT;
                case 8:
                    return PLT_PEDAL_LIGHT;
                case 9:
                    return PLT_FRAME_LIGHT;
                case 10:
                    return PLT_SPOKE_LIGHT;
                case 11:
                    return PLT_RADAR_LIGHT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PERIPHERAL_LIGHT_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PERIPHERAL_LIGHT_TYPEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class PERIPHERAL_LIGHT_TYPEVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PERIPHERAL_LIGHT_TYPEVerifier();

            private PERIPHERAL_LIGHT_TYPEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PERIPHERAL_LIGHT_TYPE.forNumber(number) != null;
            }
        }
    }

    public enum PERIPHERAL_LIGHT_MODE
            implements Internal.EnumLite {
        PLM_UNSPECIFIED(0),
        PLM_HIGH_ALWAYS(1),
        PLM_MID_ALWAYS(2),
        PLM_LOW_ALWAYS(3),
        PLM_HIGH_BLINK(4),
        PLM_LOW_BLINK(5),
        PLM_GRADIENT(6),
        PLM_CUSTOMIZE(7),
        PLM_LIGHT_OFF(20),
        UNRECOGNIZED(-1),;

        public static final int PLM_UNSPECIFIED_VALUE = 0;
        public static final int PLM_HIGH_ALWAYS_VALUE = 1;
        public static final int PLM_MID_ALWAYS_VALUE = 2;
        public static final int PLM_LOW_ALWAYS_VALUE = 3;
        public static final int PLM_HIGH_BLINK_VALUE = 4;
        public static final int PLM_LOW_BLINK_VALUE = 5;
        public static final int PLM_GRADIENT_VALUE = 6;
        public static final int PLM_CUSTOMIZE_VALUE = 7;
        public static final int PLM_LIGHT_OFF_VALUE = 20;
        private static final Internal.EnumLiteMap<PERIPHERAL_LIGHT_MODE>
                internalValueMap =
                new Internal.EnumLiteMap<PERIPHERAL_LIGHT_MODE>() {
                    @Override
                    public PERIPHERAL_LIGHT_MODE findValueByNumber(int number) {
                        return PERIPHERAL_LIGHT_MODE.forNumber(number);
                    }
                };
        private final int value;

        PERIPHERAL_LIGHT_MODE(int value) {
            this.value = value;
        }

        @Deprecated
        public static PERIPHERAL_LIGHT_MODE valueOf(int value) {
            return forNumber(value);
        }

        public static PERIPHERAL_LIGHT_MODE forNumber(int value) {
            switch (value) {
                case 0:
                    return PLM_UNSPECIFIED;
                case 1:
                    return PLM_HIGH_ALWAYS;
                case 2:
                    return PLM_MID_ALWAYS;
                case 3:
                    return PLM_LOW_ALWAYS;
                case 4:
                    return PLM_HIGH_BLINK;
                case 5:
                    return PLM_LOW_BLINK;
                case 6:
                    return PLM_GRADIENT;
                case 7:
                    return PLM_CUSTOMIZE;
                case 20:
                    return PLM_LIGHT_OFF;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PERIPHERAL_LIGHT_MODE>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PERIPHERAL_LIGHT_MODEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class PERIPHERAL_LIGHT_MODEVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PERIPHERAL_LIGHT_MODEVerifier();

            private PERIPHERAL_LIGHT_MODEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PERIPHERAL_LIGHT_MODE.forNumber(number) != null;
            }
        }
    }

    public enum PERIPHERAL_LIGHT_CUSTOME_MODE
            implements Internal.EnumLite {
        PLCM_UNSPECIFIED(0),
        PLCM_GRADIENT(1),
        PLCM_REGULAR_BLINK(2),
        PLCM_ALWAYS(3),
        UNRECOGNIZED(-1),;

        public static final int PLCM_UNSPECIFIED_VALUE = 0;
        public static final int PLCM_GRADIENT_VALUE = 1;
        public static final int PLCM_REGULAR_BLINK_VALUE = 2;
        public static final int PLCM_ALWAYS_VALUE = 3;
        private static final Internal.EnumLiteMap<PERIPHERAL_LIGHT_CUSTOME_MODE>
                internalValueMap =
                new Internal.EnumLiteMap<PERIPHERAL_LIGHT_CUSTOME_MODE>() {
                    @Override
                    public PERIPHERAL_LIGHT_CUSTOME_MODE findValueByNumber(int number) {
                        return PERIPHERAL_LIGHT_CUSTOME_MODE.forNumber(number);
                    }
                };
        private final int value;

        PERIPHERAL_LIGHT_CUSTOME_MODE(int value) {
            this.value = value;
        }

        @Deprecated
        public static PERIPHERAL_LIGHT_CUSTOME_MODE valueOf(int value) {
            return forNumber(value);
        }

        public static PERIPHERAL_LIGHT_CUSTOME_MODE forNumber(int value) {
            switch (value) {
                case 0:
                    return PLCM_UNSPECIFIED;
                case 1:
                    return PLCM_GRADIENT;
                case 2:
                    return PLCM_REGULAR_BLINK;
                case 3:
                    return PLCM_ALWAYS;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PERIPHERAL_LIGHT_CUSTOME_MODE>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PERIPHERAL_LIGHT_CUSTOME_MODEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class PERIPHERAL_LIGHT_CUSTOME_MODEVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PERIPHERAL_LIGHT_CUSTOME_MODEVerifier();

            private PERIPHERAL_LIGHT_CUSTOME_MODEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PERIPHERAL_LIGHT_CUSTOME_MODE.forNumber(number) != null;
            }
        }
    }

    public enum PERIPHERAL_LIGHT_CONFIG_SUP
            implements Internal.EnumLite {
        PLCS_INVALID(0),
        PLCS_ROUTE(1),
        PLCS_RIDE_SYNC(2),
        PLCS_BRAKE_LIGHT(3),
        PLCS_SYNC_LIGHT(4),
        PLCS_SYNC_SLEEP(5),
        PLCS_SYNC_OFF(6),
        PLCS_TEAM_RIDE(7),
        PLCS_RADAR(8),
        PLCS_END(31),
        UNRECOGNIZED(-1),;

        public static final int PLCS_INVALID_VALUE = 0;
        public static final int PLCS_ROUTE_VALUE = 1;
        public static final int PLCS_RIDE_SYNC_VALUE = 2;
        public static final int PLCS_BRAKE_LIGHT_VALUE = 3;
        public static final int PLCS_SYNC_LIGHT_VALUE = 4;
        public static final int PLCS_SYNC_SLEEP_VALUE = 5;
        public static final int PLCS_SYNC_OFF_VALUE = 6;
        public static final int PLCS_TEAM_RIDE_VALUE = 7;
        public static final int PLCS_RADAR_VALUE = 8;
        public static final int PLCS_END_VALUE = 31;
        private static final Internal.EnumLiteMap<PERIPHERAL_LIGHT_CONFIG_SUP>
                internalValueMap =
                new Internal.EnumLiteMap<PERIPHERAL_LIGHT_CONFIG_SUP>() {
                    @Override
                    public PERIPHERAL_LIGHT_CONFIG_SUP findValueByNumber(int number) {
                        return PERIPHERAL_LIGHT_CONFIG_SUP.forNumber(number);
                    }
                };
        private final int value;

        PERIPHERAL_LIGHT_CONFIG_SUP(int value) {
            this.value = value;
        }

        @Deprecated
        public static PERIPHERAL_LIGHT_CONFIG_SUP valueOf(int value) {
            return forNumber(value);
        }

        public static PERIPHERAL_LIGHT_CONFIG_SUP forNumber(int value) {
            switch (value) {
                case 0:
                    return PLCS_INVALID;
                case 1:
                    return PLCS_ROUTE;
                case 2:
                    return PLCS_RIDE_SYNC;
                case 3:
                    return PLCS_BRAKE_LIGHT;
                case 4:
                    return PLCS_SYNC_LIGHT;
                case 5:
                    return PLCS_SYNC_SLEEP;
                case 6:
                    return PLCS_SYNC_OFF;
                case 7:
                    return PLCS_TEAM_RIDE;
                case 8:
                    return PLCS_RADAR;
                case 31:
                    return PLCS_END;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<PERIPHERAL_LIGHT_CONFIG_SUP>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return PERIPHERAL_LIGHT_CONFIG_SUPVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class PERIPHERAL_LIGHT_CONFIG_SUPVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new PERIPHERAL_LIGHT_CONFIG_SUPVerifier();

            private PERIPHERAL_LIGHT_CONFIG_SUPVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return PERIPHERAL_LIGHT_CONFIG_SUP.forNumber(number) != null;
            }
        }
    }

    public enum FOLLOW_MODE_FLAG
            implements Internal.EnumLite {
        enum_MODE_FLAG_INVALID(0),
        enum_MODE_FLAG_TRUE(1),
        enum_MODE_FLAG_FALSE(2),
        UNRECOGNIZED(-1),;

        public static final int enum_MODE_FLAG_INVALID_VALUE = 0;
        public static final int enum_MODE_FLAG_TRUE_VALUE = 1;
        public static final int enum_MODE_FLAG_FALSE_VALUE = 2;
        private static final Internal.EnumLiteMap<FOLLOW_MODE_FLAG>
                internalValueMap =
                new Internal.EnumLiteMap<FOLLOW_MODE_FLAG>() {
                    @Override
                    public FOLLOW_MODE_FLAG findValueByNumber(int number) {
                        return FOLLOW_MODE_FLAG.forNumber(number);
                    }
                };
        private final int value;

        FOLLOW_MODE_FLAG(int value) {
            this.value = value;
        }

        @Deprecated
        public static FOLLOW_MODE_FLAG valueOf(int value) {
            return forNumber(value);
        }

        public static FOLLOW_MODE_FLAG forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_MODE_FLAG_INVALID;
                case 1:
                    return enum_MODE_FLAG_TRUE;
                case 2:
                    return enum_MODE_FLAG_FALSE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<FOLLOW_MODE_FLAG>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return FOLLOW_MODE_FLAGVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class FOLLOW_MODE_FLAGVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new FOLLOW_MODE_FLAGVerifier();

            private FOLLOW_MODE_FLAGVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return FOLLOW_MODE_FLAG.forNumber(number) != null;
            }
        }
    }

    public enum AUTO_CONFIG_TYPE
            implements Internal.EnumLite {
        enum_AUTO_CONFIG_INVALID(0),
        enum_AUTO_CONFIG_FOLLOW(1),
        enum_AUTO_CONFIG_SELF(2),
        enum_AUTO_CONFIG_OFF(3),
        UNRECOGNIZED(-1),;

        public static final int enum_AUTO_CONFIG_INVALID_VALUE = 0;
        public static final int enum_AUTO_CONFIG_FOLLOW_VALUE = 1;
        public static final int enum_AUTO_CONFIG_SELF_VALUE = 2;
        public static final int enum_AUTO_CONFIG_OFF_VALUE = 3;
        private static final Internal.EnumLiteMap<AUTO_CONFIG_TYPE>
                internalValueMap =
                new Internal.EnumLiteMap<AUTO_CONFIG_TYPE>() {
                    @Override
                    public AUTO_CONFIG_TYPE findValueByNumber(int number) {
                        return AUTO_CONFIG_TYPE.forNumber(number);
                    }
                };
        private final int value;

        AUTO_CONFIG_TYPE(int value) {
            this.value = value;
        }

        @Deprecated
        public static AUTO_CONFIG_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static AUTO_CONFIG_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_AUTO_CONFIG_INVALID;
                case 1:
                    return enum_AUTO_CONFIG_FOLLOW;
                case 2:
                    return enum_AUTO_CONFIG_SELF;
                case 3:
                    return enum_AUTO_CONFIG_OFF;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<AUTO_CONFIG_TYPE>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return AUTO_CONFIG_TYPEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        private static final class AUTO_CONFIG_TYPEVerifier implements
                Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new AUTO_CONFIG_TYPEVerifier();

            private AUTO_CONFIG_TYPEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return AUTO_CONFIG_TYPE.forNumber(number) != null;
            }
        }
    }

    public static final class auto_low_cfg extends
            GeneratedMessageLite<
                    auto_low_cfg, auto_low_cfg.Builder> implements
            auto_low_cfgOrBuilder {
        private static final auto_low_cfg DEFAULT_INSTANCE;
        public static final int STATUS_FIELD_NUMBER = 1;
        public static final int TIME_OUT_FIELD_NUMBER = 2;
        private static volatile Parser<auto_low_cfg> PARSER;
        private boolean status_;
        private int timeOut_;

        static {
            DEFAULT_INSTANCE = new auto_low_cfg();
            GeneratedMessageLite.registerDefaultInstance(
                    auto_low_cfg.class, DEFAULT_INSTANCE);
        }

        private auto_low_cfg() {
        }

        public static auto_low_cfg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(auto_low_cfg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static auto_low_cfg parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static auto_low_cfg parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static auto_low_cfg parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static auto_low_cfg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static auto_low_cfg parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static auto_low_cfg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static auto_low_cfg parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static auto_low_cfg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static auto_low_cfg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static auto_low_cfg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static auto_low_cfg parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static auto_low_cfg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<auto_low_cfg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public boolean getStatus() {
            return status_;
        }

        private void setStatus(boolean value) {

            status_ = value;
        }

        private void clearStatus() {

            status_ = false;
        }

        @Override
        public int getTimeOut() {
            return timeOut_;
        }

        private void setTimeOut(int value) {

            timeOut_ = value;
        }

        private void clearTimeOut() {

            timeOut_ = 0;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new auto_low_cfg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "status_",
                            "timeOut_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002"
                                    +
                                    "\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<auto_low_cfg> parser = PARSER;
                    if (parser == null) {
                        synchronized (auto_low_cfg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        auto_low_cfg, Builder> implements
                auto_low_cfgOrBuilder {
            // Construct using auto_low_cfg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(boolean value) {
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
            public int getTimeOut() {
                return instance.getTimeOut();
            }

            public Builder setTimeOut(int value) {
                copyOnWrite();
                instance.setTimeOut(value);
                return this;
            }

            public Builder clearTimeOut() {
                copyOnWrite();
                instance.clearTimeOut();
                return this;
            }
        }
    }

    public static final class auto_pwr_cfg extends
            GeneratedMessageLite<
                    auto_pwr_cfg, auto_pwr_cfg.Builder> implements
            auto_pwr_cfgOrBuilder {
        private static final auto_pwr_cfg DEFAULT_INSTANCE;
        public static final int STATUS_FIELD_NUMBER = 1;
        private static volatile Parser<auto_pwr_cfg> PARSER;
        private boolean status_;

        static {
            DEFAULT_INSTANCE = new auto_pwr_cfg();
            GeneratedMessageLite.registerDefaultInstance(
                    auto_pwr_cfg.class, DEFAULT_INSTANCE);
        }

        private auto_pwr_cfg() {
        }

        public static auto_pwr_cfg getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(auto_pwr_cfg prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static auto_pwr_cfg parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static auto_pwr_cfg parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static auto_pwr_cfg parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static auto_pwr_cfg parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static auto_pwr_cfg parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static auto_pwr_cfg parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static auto_pwr_cfg parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static auto_pwr_cfg parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static auto_pwr_cfg parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static auto_pwr_cfg parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static auto_pwr_cfg parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static auto_pwr_cfg parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<auto_pwr_cfg> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public boolean getStatus() {
            return status_;
        }

        private void setStatus(boolean value) {

            status_ = value;
        }

        private void clearStatus() {

            status_ = false;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new auto_pwr_cfg();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "status_",
                    };
                    String info =
                            "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0007";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<auto_pwr_cfg> parser = PARSER;
                    if (parser == null) {
                        synchronized (auto_pwr_cfg.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        auto_pwr_cfg, Builder> implements
                auto_pwr_cfgOrBuilder {
            // Construct using auto_pwr_cfg.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public boolean getStatus() {
                return instance.getStatus();
            }

            public Builder setStatus(boolean value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }
        }
    }

    public static final class custome_mode_config extends
            GeneratedMessageLite<
                    custome_mode_config, custome_mode_config.Builder> implements
            custome_mode_configOrBuilder {
        private static final custome_mode_config DEFAULT_INSTANCE;
        public static final int MODE_FIELD_NUMBER = 1;
        public static final int M_LIGHTNESS_FIELD_NUMBER = 2;
        public static final int P_LIGHTNESS_FIELD_NUMBER = 3;
        public static final int CYCLE_FIELD_NUMBER = 4;
        public static final int RATIO_FIELD_NUMBER = 5;
        private static volatile Parser<custome_mode_config> PARSER;
        private int mode_;
        private int mLightness_;
        private int pLightness_;
        private int cycle_;
        private int ratio_;

        static {
            DEFAULT_INSTANCE = new custome_mode_config();
            GeneratedMessageLite.registerDefaultInstance(
                    custome_mode_config.class, DEFAULT_INSTANCE);
        }

        private custome_mode_config() {
        }

        public static custome_mode_config getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(custome_mode_config prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static custome_mode_config parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static custome_mode_config parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static custome_mode_config parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static custome_mode_config parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static custome_mode_config parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static custome_mode_config parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static custome_mode_config parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static custome_mode_config parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static custome_mode_config parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static custome_mode_config parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static custome_mode_config parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static custome_mode_config parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<custome_mode_config> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getModeValue() {
            return mode_;
        }

        private void setModeValue(int value) {
            mode_ = value;
        }

        @Override
        public PERIPHERAL_LIGHT_CUSTOME_MODE getMode() {
            PERIPHERAL_LIGHT_CUSTOME_MODE result =
                    PERIPHERAL_LIGHT_CUSTOME_MODE.forNumber(
                            mode_);
            return result == null ? PERIPHERAL_LIGHT_CUSTOME_MODE.UNRECOGNIZED : result;
        }

        private void setMode(PERIPHERAL_LIGHT_CUSTOME_MODE value) {
            mode_ = value.getNumber();
        }

        private void clearMode() {
            mode_ = 0;
        }

        @Override
        public int getMLightness() {
            return mLightness_;
        }

        private void setMLightness(int value) {

            mLightness_ = value;
        }

        private void clearMLightness() {

            mLightness_ = 0;
        }

        @Override
        public int getPLightness() {
            return pLightness_;
        }

        private void setPLightness(int value) {

            pLightness_ = value;
        }

        private void clearPLightness() {

            pLightness_ = 0;
        }

        @Override
        public int getCycle() {
            return cycle_;
        }

        private void setCycle(int value) {

            cycle_ = value;
        }

        private void clearCycle() {

            cycle_ = 0;
        }

        @Override
        public int getRatio() {
            return ratio_;
        }

        private void setRatio(int value) {

            ratio_ = value;
        }

        private void clearRatio() {

            ratio_ = 0;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new custome_mode_config();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "mode_",
                            "mLightness_",
                            "pLightness_",
                            "cycle_",
                            "ratio_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\u0004"
                                    +
                                    "\u0003\u0004\u0004\u0004\u0005\u0004";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<custome_mode_config> parser = PARSER;
                    if (parser == null) {
                        synchronized (custome_mode_config.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        custome_mode_config, Builder> implements
                custome_mode_configOrBuilder {
            // Construct using custome_mode_config.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getModeValue() {
                return instance.getModeValue();
            }

            public Builder setModeValue(int value) {
                copyOnWrite();
                instance.setModeValue(value);
                return this;
            }

            @Override
            public PERIPHERAL_LIGHT_CUSTOME_MODE getMode() {
                return instance.getMode();
            }

            public Builder setMode(PERIPHERAL_LIGHT_CUSTOME_MODE value) {
                copyOnWrite();
                instance.setMode(value);
                return this;
            }

            public Builder clearMode() {
                copyOnWrite();
                instance.clearMode();
                return this;
            }

            @Override
            public int getMLightness() {
                return instance.getMLightness();
            }

            public Builder setMLightness(int value) {
                copyOnWrite();
                instance.setMLightness(value);
                return this;
            }

            public Builder clearMLightness() {
                copyOnWrite();
                instance.clearMLightness();
                return this;
            }

            @Override
            public int getPLightness() {
                return instance.getPLightness();
            }

            public Builder setPLightness(int value) {
                copyOnWrite();
                instance.setPLightness(value);
                return this;
            }

            public Builder clearPLightness() {
                copyOnWrite();
                instance.clearPLightness();
                return this;
            }

            @Override
            public int getCycle() {
                return instance.getCycle();
            }

            public Builder setCycle(int value) {
                copyOnWrite();
                instance.setCycle(value);
                return this;
            }

            public Builder clearCycle() {
                copyOnWrite();
                instance.clearCycle();
                return this;
            }

            @Override
            public int getRatio() {
                return instance.getRatio();
            }

            public Builder setRatio(int value) {
                copyOnWrite();
                instance.setRatio(value);
                return this;
            }

            public Builder clearRatio() {
                copyOnWrite();
                instance.clearRatio();
                return this;
            }
        }
    }

    public static final class peripheral_light_format extends
            GeneratedMessageLite<
                    peripheral_light_format, peripheral_light_format.Builder> implements
            peripheral_light_formatOrBuilder {
        private static final peripheral_light_format DEFAULT_INSTANCE;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
        public static final int SUB_SERVICE_TYPE_FIELD_NUMBER = 3;
        public static final int SUB_OPERATE_TYPE_FIELD_NUMBER = 4;
        public static final int MESSAGE_FIELD_NUMBER = 5;
        private static volatile Parser<peripheral_light_format> PARSER;
        private int serviceType_;
        private int operateType_;
        private int subServiceType_;
        private int subOperateType_;
        private peripheral_light_message message_;

        static {
            DEFAULT_INSTANCE = new peripheral_light_format();
            GeneratedMessageLite.registerDefaultInstance(
                    peripheral_light_format.class, DEFAULT_INSTANCE);
        }

        private peripheral_light_format() {
        }

        public static peripheral_light_format getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(peripheral_light_format prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static peripheral_light_format parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_light_format parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_light_format parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_light_format parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_light_format parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_light_format parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_light_format parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_light_format parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_light_format parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_light_format parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_light_format parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_light_format parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<peripheral_light_format> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public int getServiceTypeValue() {
            return serviceType_;
        }

        private void setServiceTypeValue(int value) {
            serviceType_ = value;
        }

        @Override
        public PeripheralCommon.PERIPHERAL_SERVICE_TYPE getServiceType() {
            PeripheralCommon.PERIPHERAL_SERVICE_TYPE result =
                    PeripheralCommon.PERIPHERAL_SERVICE_TYPE.forNumber(
                            serviceType_);
            return result == null ? PeripheralCommon.PERIPHERAL_SERVICE_TYPE.UNRECOGNIZED : result;
        }

        private void setServiceType(PeripheralCommon.PERIPHERAL_SERVICE_TYPE value) {
            serviceType_ = value.getNumber();
        }

        private void clearServiceType() {
            serviceType_ = 0;
        }

        @Override
        public int getOperateTypeValue() {
            return operateType_;
        }

        private void setOperateTypeValue(int value) {
            operateType_ = value;
        }

        @Override
        public PeripheralCommon.PERIPHERAL_OPERATE_TYPE getOperateType() {
            PeripheralCommon.PERIPHERAL_OPERATE_TYPE result =
                    PeripheralCommon.PERIPHERAL_OPERATE_TYPE.forNumber(
                            operateType_);
            return result == null ? PeripheralCommon.PERIPHERAL_OPERATE_TYPE.UNRECOGNIZED : result;
        }

        private void setOperateType(PeripheralCommon.PERIPHERAL_OPERATE_TYPE value) {
            operateType_ = value.getNumber();
        }

        private void clearOperateType() {
            operateType_ = 0;
        }

        @Override
        public int getSubServiceTypeValue() {
            return subServiceType_;
        }

        private void setSubServiceTypeValue(int value) {
            subServiceType_ = value;
        }

        @Override
        public PERIPHERAL_LIGHT_SERVICE getSubServiceType() {
            PERIPHERAL_LIGHT_SERVICE result =
                    PERIPHERAL_LIGHT_SERVICE.forNumber(
                            subServiceType_);
            return result == null ? PERIPHERAL_LIGHT_SERVICE.UNRECOGNIZED : result;
        }

        private void setSubServiceType(PERIPHERAL_LIGHT_SERVICE value) {
            subServiceType_ = value.getNumber();
        }

        private void clearSubServiceType() {
            subServiceType_ = 0;
        }

        @Override
        public int getSubOperateTypeValue() {
            return subOperateType_;
        }

        private void setSubOperateTypeValue(int value) {
            subOperateType_ = value;
        }

        @Override
        public PERIPHERAL_LIGHT_OPERATE getSubOperateType() {
            PERIPHERAL_LIGHT_OPERATE result =
                    PERIPHERAL_LIGHT_OPERATE.forNumber(
                            subOperateType_);
            return result == null ? PERIPHERAL_LIGHT_OPERATE.UNRECOGNIZED : result;
        }

        private void setSubOperateType(PERIPHERAL_LIGHT_OPERATE value) {
            subOperateType_ = value.getNumber();
        }

        private void clearSubOperateType() {
            subOperateType_ = 0;
        }

        @Override
        public boolean hasMessage() {
            return message_ != null;
        }

        @Override
        public peripheral_light_message getMessage() {
            return message_ == null ? peripheral_light_message.getDefaultInstance() : message_;
        }

        private void setMessage(peripheral_light_message value) {
            value.getClass();
            message_ = value;
        }

        private void mergeMessage(peripheral_light_message value) {
            value.getClass();
            if (message_ != null &&
                    message_ != peripheral_light_message.getDefaultInstance()) {
                message_ =
                        peripheral_light_message.newBuilder(message_).mergeFrom(value).buildPartial();
            } else {
                message_ = value;
            }
        }

        private void clearMessage() {
            message_ = null;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new peripheral_light_format();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "serviceType_",
                            "operateType_",
                            "subServiceType_",
                            "subOperateType_",
                            "message_",
                    };
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\f\u0002\f"
                                    +
                                    "\u0003\f\u0004\f\u0005\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<peripheral_light_format> parser = PARSER;
                    if (parser == null) {
                        synchronized (peripheral_light_format.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        peripheral_light_format, Builder> implements
                peripheral_light_formatOrBuilder {
            // Construct using peripheral_light_format.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public int getServiceTypeValue() {
                return instance.getServiceTypeValue();
            }

            public Builder setServiceTypeValue(int value) {
                copyOnWrite();
                instance.setServiceTypeValue(value);
                return this;
            }

            @Override
            public PeripheralCommon.PERIPHERAL_SERVICE_TYPE getServiceType() {
                return instance.getServiceType();
            }

            public Builder setServiceType(PeripheralCommon.PERIPHERAL_SERVICE_TYPE value) {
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
            public int getOperateTypeValue() {
                return instance.getOperateTypeValue();
            }

            public Builder setOperateTypeValue(int value) {
                copyOnWrite();
                instance.setOperateTypeValue(value);
                return this;
            }

            @Override
            public PeripheralCommon.PERIPHERAL_OPERATE_TYPE getOperateType() {
                return instance.getOperateType();
            }

            public Builder setOperateType(PeripheralCommon.PERIPHERAL_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setOperateType(value);
                return this;
            }

            public Builder clearOperateType() {
                copyOnWrite();
                instance.clearOperateType();
                return this;
            }

            @Override
            public int getSubServiceTypeValue() {
                return instance.getSubServiceTypeValue();
            }

            public Builder setSubServiceTypeValue(int value) {
                copyOnWrite();
                instance.setSubServiceTypeValue(value);
                return this;
            }

            @Override
            public PERIPHERAL_LIGHT_SERVICE getSubServiceType() {
                return instance.getSubServiceType();
            }

            public Builder setSubServiceType(PERIPHERAL_LIGHT_SERVICE value) {
                copyOnWrite();
                instance.setSubServiceType(value);
                return this;
            }

            public Builder clearSubServiceType() {
                copyOnWrite();
                instance.clearSubServiceType();
                return this;
            }

            @Override
            public int getSubOperateTypeValue() {
                return instance.getSubOperateTypeValue();
            }

            public Builder setSubOperateTypeValue(int value) {
                copyOnWrite();
                instance.setSubOperateTypeValue(value);
                return this;
            }

            @Override
            public PERIPHERAL_LIGHT_OPERATE getSubOperateType() {
                return instance.getSubOperateType();
            }

            public Builder setSubOperateType(PERIPHERAL_LIGHT_OPERATE value) {
                copyOnWrite();
                instance.setSubOperateType(value);
                return this;
            }

            public Builder clearSubOperateType() {
                copyOnWrite();
                instance.clearSubOperateType();
                return this;
            }

            @Override
            public boolean hasMessage() {
                return instance.hasMessage();
            }

            @Override
            public peripheral_light_message getMessage() {
                return instance.getMessage();
            }

            public Builder setMessage(peripheral_light_message value) {
                copyOnWrite();
                instance.setMessage(value);
                return this;
            }

            public Builder setMessage(
                    peripheral_light_message.Builder builderForValue) {
                copyOnWrite();
                instance.setMessage(builderForValue.build());
                return this;
            }

            public Builder mergeMessage(peripheral_light_message value) {
                copyOnWrite();
                instance.mergeMessage(value);
                return this;
            }

            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }
        }
    }

    public static final class peripheral_light_message extends
            GeneratedMessageLite<
                    peripheral_light_message, peripheral_light_message.Builder> implements
            peripheral_light_messageOrBuilder {
        private static final peripheral_light_message DEFAULT_INSTANCE;
        public static final int LIGHT_MODES_SUPPORT_FIELD_NUMBER = 1;
        private static final Internal.ListAdapter.Converter<
                Integer, PERIPHERAL_LIGHT_MODE> lightModesSupport_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, PERIPHERAL_LIGHT_MODE>() {
                    @Override
                    public PERIPHERAL_LIGHT_MODE convert(Integer from) {
                        PERIPHERAL_LIGHT_MODE result = PERIPHERAL_LIGHT_MODE.forNumber(from);
                        return result == null ? PERIPHERAL_LIGHT_MODE.UNRECOGNIZED : result;
                    }
                };
        public static final int CUR_MODE_FIELD_NUMBER = 2;
        public static final int CUS_MODE_FIELD_NUMBER = 3;
        public static final int CUS_CONFIG_FIELD_NUMBER = 4;
        public static final int AUTO_CONFIG_FIELD_NUMBER = 5;
        public static final int SLEEP_FLAG_FIELD_NUMBER = 6;
        public static final int AUTOLIGHT_FLAG_FIELD_NUMBER = 7;
        public static final int REMAIN_TIME_FIELD_NUMBER = 8;
        public static final int OFF_FLAG_FIELD_NUMBER = 9;
        public static final int LIGHT_TYPE_FIELD_NUMBER = 10;
        public static final int LIGHT_CFG_SUP_FIELD_NUMBER = 11;
        private static final Internal.ListAdapter.Converter<
                Integer, PERIPHERAL_LIGHT_CONFIG_SUP> lightCfgSup_converter_ =
                new Internal.ListAdapter.Converter<
                        Integer, PERIPHERAL_LIGHT_CONFIG_SUP>() {
                    @Override
                    public PERIPHERAL_LIGHT_CONFIG_SUP convert(Integer from) {
                        PERIPHERAL_LIGHT_CONFIG_SUP result = PERIPHERAL_LIGHT_CONFIG_SUP.forNumber(
                                from);
                        return result == null ? PERIPHERAL_LIGHT_CONFIG_SUP.UNRECOGNIZED : result;
                    }
                };
        private static volatile Parser<peripheral_light_message> PARSER;
        private Internal.IntList lightModesSupport_;
        private int lightModesSupportMemoizedSerializedSize;
        private int curMode_;
        private int cusMode_;
        private custome_mode_config cusConfig_;
        private peripheral_auto_config_message autoConfig_;
        private int sleepFlag_;
        private int autolightFlag_;
        private int remainTime_;
        private int offFlag_;
        private int lightType_;
        private Internal.IntList lightCfgSup_;
        private int lightCfgSupMemoizedSerializedSize;

        static {
            DEFAULT_INSTANCE = new peripheral_light_message();
            GeneratedMessageLite.registerDefaultInstance(
                    peripheral_light_message.class, DEFAULT_INSTANCE);
        }

        private peripheral_light_message() {
            lightModesSupport_ = emptyIntList();
            lightCfgSup_ = emptyIntList();
        }

        public static peripheral_light_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(peripheral_light_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static peripheral_light_message parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_light_message parseFrom(
                java.nio.ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_light_message parseFrom(
                ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_light_message parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_light_message parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static peripheral_light_message parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static peripheral_light_message parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_light_message parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_light_message parseDelimitedFrom(InputStream input)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_light_message parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static peripheral_light_message parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static peripheral_light_message parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Parser<peripheral_light_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public List<PERIPHERAL_LIGHT_MODE> getLightModesSupportList() {
            return new Internal.ListAdapter<>(lightModesSupport_, lightModesSupport_converter_);
        }

        @Override
        public int getLightModesSupportCount() {
            return lightModesSupport_.size();
        }

        @Override
        public PERIPHERAL_LIGHT_MODE getLightModesSupport(int index) {
            return lightModesSupport_converter_.convert(lightModesSupport_.getInt(index));
        }

        @Override
        public List<Integer> getLightModesSupportValueList() {
            return lightModesSupport_;
        }

        @Override
        public int getLightModesSupportValue(
                int index) {
            return lightModesSupport_.getInt(index);
        }

        private void ensureLightModesSupportIsMutable() {
            Internal.IntList tmp = lightModesSupport_;
            if (!tmp.isModifiable()) {
                lightModesSupport_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setLightModesSupport(
                int index, PERIPHERAL_LIGHT_MODE value) {
            value.getClass();
            ensureLightModesSupportIsMutable();
            lightModesSupport_.setInt(index, value.getNumber());
        }

        private void setLightModesSupportValue(
                int index, int value) {
            ensureLightModesSupportIsMutable();
            lightModesSupport_.setInt(index, value);
        }

        private void addLightModesSupport(PERIPHERAL_LIGHT_MODE value) {
            value.getClass();
            ensureLightModesSupportIsMutable();
            lightModesSupport_.addInt(value.getNumber());
        }

        private void addLightModesSupportValue(
                int value) {
            ensureLightModesSupportIsMutable();
            lightModesSupport_.addInt(value);
        }

        private void addAllLightModesSupport(
                Iterable<? extends PERIPHERAL_LIGHT_MODE> values) {
            ensureLightModesSupportIsMutable();
            for (PERIPHERAL_LIGHT_MODE value : values) {
                lightModesSupport_.addInt(value.getNumber());
            }
        }

        private void addAllLightModesSupportValue(
                Iterable<Integer> values) {
            ensureLightModesSupportIsMutable();
            for (int value : values) {
                lightModesSupport_.addInt(value);
            }
        }

        private void clearLightModesSupport() {
            lightModesSupport_ = emptyIntList();
        }

        @Override
        public int getCurModeValue() {
            return curMode_;
        }

        private void setCurModeValue(int value) {
            curMode_ = value;
        }

        @Override
        public PERIPHERAL_LIGHT_MODE getCurMode() {
            PERIPHERAL_LIGHT_MODE result = PERIPHERAL_LIGHT_MODE.forNumber(curMode_);
            return result == null ? PERIPHERAL_LIGHT_MODE.UNRECOGNIZED : result;
        }

        private void setCurMode(PERIPHERAL_LIGHT_MODE value) {
            curMode_ = value.getNumber();
        }

        private void clearCurMode() {
            curMode_ = 0;
        }

        @Override
        public int getCusModeValue() {
            return cusMode_;
        }

        private void setCusModeValue(int value) {
            cusMode_ = value;
        }

        @Override
        public PERIPHERAL_LIGHT_CUSTOME_MODE getCusMode() {
            PERIPHERAL_LIGHT_CUSTOME_MODE result = PERIPHERAL_LIGHT_CUSTOME_MODE.forNumber(cusMode_);
            return result == null ? PERIPHERAL_LIGHT_CUSTOME_MODE.UNRECOGNIZED : result;
        }

        private void setCusMode(PERIPHERAL_LIGHT_CUSTOME_MODE value) {
            cusMode_ = value.getNumber();
        }

        private void clearCusMode() {
            cusMode_ = 0;
        }

        @Override
        public boolean hasCusConfig() {
            return cusConfig_ != null;
        }

        @Override
        public custome_mode_config getCusConfig() {
            return cusConfig_ == null ? custome_mode_config.getDefaultInstance() : cusConfig_;
        }

        private void setCusConfig(custome_mode_config value) {
            value.getClass();
            cusConfig_ = value;
        }

        private void mergeCusConfig(custome_mode_config value) {
            value.getClass();
            if (cusConfig_ != null &&
                    cusConfig_ != custome_mode_config.getDefaultInstance()) {
                cusConfig_ =
                        custome_mode_config.newBuilder(cusConfig_).mergeFrom(value).buildPartial();
            } else {
                cusConfig_ = value;
            }
        }

        private void clearCusConfig() {
            cusConfig_ = null;
        }

        @Override
        public boolean hasAutoConfig() {
            return autoConfig_ != null;
        }

        @Override
        public peripheral_auto_config_message getAutoConfig() {
            return autoConfig_ == null ? peripheral_auto_config_message.getDefaultInstance() :
                    autoConfig_;
        }

        private void setAutoConfig(peripheral_auto_config_message value) {
            value.getClass();
            autoConfig_ = value;
        }

        private void mergeAutoConfig(peripheral_auto_config_message value) {
            value.getClass();
            if (autoConfig_ != null &&
                    autoConfig_ != peripheral_auto_config_message.getDefaultInstance()) {
                autoConfig_ =
                        peripheral_auto_config_message.newBuilder(autoConfig_).mergeFrom(value).buildPartial();
            } else {
                autoConfig_ = value;
            }
        }

        private void clearAutoConfig() {
            autoConfig_ = null;
        }

        @Override
        public int getSleepFlagValue() {
            return sleepFlag_;
        }

        private void setSleepFlagValue(int value) {
            sleepFlag_ = value;
        }

        @Override
        public FOLLOW_MODE_FLAG getSleepFlag() {
            FOLLOW_MODE_FLAG result = FOLLOW_MODE_FLAG.forNumber(sleepFlag_);
            return result == null ? FOLLOW_MODE_FLAG.UNRECOGNIZED : result;
        }

        private void setSleepFlag(FOLLOW_MODE_FLAG value) {
            sleepFlag_ = value.getNumber();
        }

        private void clearSleepFlag() {
            sleepFlag_ = 0;
        }

        @Override
        public int getAutolightFlagValue() {
            return autolightFlag_;
        }

        private void setAutolightFlagValue(int value) {
            autolightFlag_ = value;
        }

        @Override
        public FOLLOW_MODE_FLAG getAutolightFlag() {
            FOLLOW_MODE_FLAG result = FOLLOW_MODE_FLAG.forNumber(autolightFlag_);
            return result == null ? FOLLOW_MODE_FLAG.UNRECOGNIZED : result;
        }

        private void setAutolightFlag(FOLLOW_MODE_FLAG value) {
            autolightFlag_ = value.getNumber();
        }

        private void clearAutolightFlag() {
            autolightFlag_ = 0;
        }

        @Override
        public int getRemainTime() {
            return remainTime_;
        }

        private void setRemainTime(int value) {

            remainTime_ = value;
        }

        private void clearRemainTime() {

            remainTime_ = 0;
        }

        @Override
        public int getOffFlagValue() {
            return offFlag_;
        }

        private void setOffFlagValue(int value) {
            offFlag_ = value;
        }

        @Override
        public FOLLOW_MODE_FLAG getOffFlag() {
            FOLLOW_MODE_FLAG result = FOLLOW_MODE_FLAG.forNumber(offFlag_);
            return result == null ? FOLLOW_MODE_FLAG.UNRECOGNIZED : result;
        }

        private void setOffFlag(FOLLOW_MODE_FLAG value) {
            offFlag_ = value.getNumber();
        }

        private void clearOffFlag() {
            offFlag_ = 0;
        }

        @Override
        public int getLightTypeValue() {
            return lightType_;
        }

        private void setLightTypeValue(int value) {
            lightType_ = value;
        }

        @Override
        public PERIPHERAL_LIGHT_TYPE getLightType() {
            PERIPHERAL_LIGHT_TYPE result = PERIPHERAL_LIGHT_TYPE.forNumber(lightType_);
            return result == null ? PERIPHERAL_LIGHT_TYPE.UNRECOGNIZED : result;
        }

        private void setLightType(PERIPHERAL_LIGHT_TYPE value) {
            lightType_ = value.getNumber();
        }

        private void clearLightType() {
            lightType_ = 0;
        }

        @Override
        public List<PERIPHERAL_LIGHT_CONFIG_SUP> getLightCfgSupList() {
            return new Internal.ListAdapter<>(lightCfgSup_, lightCfgSup_converter_);
        }

        @Override
        public int getLightCfgSupCount() {
            return lightCfgSup_.size();
        }

        @Override
        public PERIPHERAL_LIGHT_CONFIG_SUP getLightCfgSup(int index) {
            return lightCfgSup_converter_.convert(lightCfgSup_.getInt(index));
        }

        @Override
        public List<Integer> getLightCfgSupValueList() {
            return lightCfgSup_;
        }

        @Override
        public int getLightCfgSupValue(int index) {
            return lightCfgSup_.getInt(index);
        }

        private void ensureLightCfgSupIsMutable() {
            Internal.IntList tmp = lightCfgSup_;
            if (!tmp.isModifiable()) {
                lightCfgSup_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        private void setLightCfgSup(
                int index, PERIPHERAL_LIGHT_CONFIG_SUP value) {
            value.getClass();
            ensureLightCfgSupIsMutable();
            lightCfgSup_.setInt(index, value.getNumber());
        }

        private void setLightCfgSupValue(
                int index, int value) {
            ensureLightCfgSupIsMutable();
            lightCfgSup_.setInt(index, value);
        }

        private void addLightCfgSup(PERIPHERAL_LIGHT_CONFIG_SUP value) {
            value.getClass();
            ensureLightCfgSupIsMutable();
            lightCfgSup_.addInt(value.getNumber());
        }

        private void addLightCfgSupValue(int value) {
            ensureLightCfgSupIsMutable();
            lightCfgSup_.addInt(value);
        }

        private void addAllLightCfgSup(
                Iterable<? extends PERIPHERAL_LIGHT_CONFIG_SUP> values) {
            ensureLightCfgSupIsMutable();
            for (PERIPHERAL_LIGHT_CONFIG_SUP value : values) {
                lightCfgSup_.addInt(value.getNumber());
            }
        }

        private void addAllLightCfgSupValue(
                Iterable<Integer> values) {
            ensureLightCfgSupIsMutable();
            for (int value : values) {
                lightCfgSup_.addInt(value);
            }
        }

        private void clearLightCfgSup() {
            lightCfgSup_ = emptyIntList();
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new peripheral_light_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "lightModesSupport_",
                            "curMode_",
                            "cusMode_",
                            "cusConfig_",
                            "autoConfig_",
                            "sleepFlag_",
                            "autolightFlag_",
                            "remainTime_",
                            "offFlag_",
                            "lightType_",
                            "lightCfgSup_",
                    };
                    String info =
                            "\u0000\u000b\u0000\u0000\u0001\u000b\u000b\u0000\u0002\u0000\u0001,\u0002\f"
                                    +
                                    "\u0003\f\u0004\t\u0005\t\u0006\f\u0007\f\b\u0004\t\f\n\f\u000b,";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    Parser<peripheral_light_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (peripheral_light_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                PARSER =
                                        parser =
                                                new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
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

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        peripheral_light_message, Builder> implements
                peripheral_light_messageOrBuilder {
            // Construct using peripheral_light_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }

            @Override
            public List<PERIPHERAL_LIGHT_MODE> getLightModesSupportList() {
                return instance.getLightModesSupportList();
            }

            @Override
            public int getLightModesSupportCount() {
                return instance.getLightModesSupportCount();
            }

            @Override
            public PERIPHERAL_LIGHT_MODE getLightModesSupport(int index) {
                return instance.getLightModesSupport(index);
            }

            @Override
            public List<Integer> getLightModesSupportValueList() {
                return Collections.unmodifiableList(
                        instance.getLightModesSupportValueList());
            }

            @Override
            public int getLightModesSupportValue(int index) {
                return instance.getLightModesSupportValue(index);
            }

            public Builder setLightModesSupport(
                    int index, PERIPHERAL_LIGHT_MODE value) {
                copyOnWrite();
                instance.setLightModesSupport(index, value);
                return this;
            }

            public Builder setLightModesSupportValue(
                    int index, int value) {
                copyOnWrite();
                instance.setLightModesSupportValue(index, value);
                return this;
            }

            public Builder addLightModesSupport(PERIPHERAL_LIGHT_MODE value) {
                copyOnWrite();
                instance.addLightModesSupport(value);
                return this;
            }

            public Builder addLightModesSupportValue(
                    int value) {
                copyOnWrite();
                instance.addLightModesSupportValue(value);
                return this;
            }

            public Builder addAllLightModesSupport(
                    Iterable<? extends PERIPHERAL_LIGHT_MODE> values) {
                copyOnWrite();
                instance.addAllLightModesSupport(values);
                return this;
            }

            public Builder addAllLightModesSupportValue(
                    Iterable<Integer> values) {
                copyOnWrite();
                instance.addAllLightModesSupportValue(values);
                return this;
            }

            public Builder clearLightModesSupport() {
                copyOnWrite();
                instance.clearLightModesSupport();
                return this;
            }

            @Override
            public int getCurModeValue() {
                return instance.getCurModeValue();
            }

            public Builder setCurModeValue(int value) {
                copyOnWrite();
                instance.setCurModeValue(value);
                return this;
            }

            @Override
            public PERIPHERAL_LIGHT_MODE getCurMode() {
                return instance.getCurMode();
            }

            public Builder setCurMode(PERIPHERAL_LIGHT_MODE value) {
                copyOnWrite();
                instance.setCurMode(value);
                return this;
            }

            public Builder clearCurMode() {
                copyOnWrite();
                instance.clearCurMode();
                return this;
            }

            @Override
            public int getCusModeValue() {
                return instance.getCusModeValue();
            }

            public Builder setCusModeValue(int value) {
                copyOnWrite();
                instance.setCusModeValue(value);
                return this;
            }

            @Override
            public PERIPHERAL_LIGHT_CUSTOME_MODE getCusMode() {
                return instance.getCusMode();
            }

            public Builder setCusMode(PERIPHERAL_LIGHT_CUSTOME_MODE value) {
                copyOnWrite();
                instance.setCusMode(value);
                return this;
            }

            public Builder clearCusMode() {
                copyOnWrite();
                instance.clearCusMode();
                return this;
            }

            @Override
            public boolean hasCusConfig() {
                return instance.hasCusConfig();
            }

            @Override
            public custome_mode_config getCusConfig() {
                return instance.getCusConfig();
            }

            public Builder setCusConfig(custome_mode_config value) {
                copyOnWrite();
                instance.setCusConfig(value);
                return this;
            }

            public Builder setCusConfig(
                    custome_mode_config.Builder builderForValue) {
                copyOnWrite();
                instance.setCusConfig(builderForValue.build());
                return this;
            }

            public Builder mergeCusConfig(custome_mode_config value) {
                copyOnWrite();
                instance.mergeCusConfig(value);
                return this;
            }

            public Builder clearCusConfig() {
                copyOnWrite();
                instance.clearCusConfig();
                return this;
            }

            @Override
            public boolean hasAutoConfig() {
                return instance.hasAutoConfig();
            }

            @Override
            public peripheral_auto_config_message getAutoConfig() {
                return instance.getAutoConfig();
            }

            public Builder setAutoConfig(peripheral_auto_config_message value) {
                copyOnWrite();
                instance.setAutoConfig(value);
                return this;
            }

            public Builder setAutoConfig(
                    peripheral_auto_config_message.Builder builderForValue) {
                copyOnWrite();
                instance.setAutoConfig(builderForValue.build());
                return this;
            }

            public Builder mergeAutoConfig(peripheral_auto_config_message value) {
                copyOnWrite();
                instance.mergeAutoConfig(value);
                return this;
            }

            public Builder clearAutoConfig() {
                copyOnWrite();
                instance.clearAutoConfig();
                return this;
            }

            @Override
            public int getSleepFlagValue() {
                return instance.getSleepFlagValue();
            }

            public Builder setSleepFlagValue(int value) {
                copyOnWrite();
                instance.setSleepFlagValue(value);
                return this;
            }

            @Override
            public FOLLOW_MODE_FLAG getSleepFlag() {
                return instance.getSleepFlag();
            }

            public Builder setSleepFlag(FOLLOW_MODE_FLAG value) {
                copyOnWrite();
                instance.setSleepFlag(value);
                return this;
            }

            public Builder clearSleepFlag() {
                copyOnWrite();
                instance.clearSleepFlag();
                return this;
            }

            @Override
            public int getAutolightFlagValue() {
                return instance.getAutolightFlagValue();
            }

            public Builder setAutolightFlagValue(int value) {
                copyOnWrite();
                instance.setAutolightFlagValue(value);
                return this;
            }

            @Override
            public FOLLOW_MODE_FLAG getAutolightFlag() {
                return instance.getAutolightFlag();
            }

            public Builder setAutolightFlag(FOLLOW_MODE_FLAG value) {
                copyOnWrite();
                instance.setAutolightFlag(value);
                return this;
            }

            public Builder clearAutolightFlag() {
                copyOnWrite();
                instance.clearAutolightFlag();
                return this;
            }

            @Override
            public int getRemainTime() {
                return instance.getRemainTime();
            }

            public Builder setRemainTime(int value) {
                copyOnWrite();
                instance.setRemainTime(value);
                return this;
            }

            public Builder clearRemainTime() {
                copyOnWrite();
                instance.clearRemainTime();
                return this;
            }

            @Override
            public int getOffFlagValue() {
                return instance.getOffFlagValue();
            }

            public Builder setOffFlagValue(int value) {
                copyOnWrite();
                instance.setOffFlagValue(value);
                return this;
            }

            @Override
            public FOLLOW_MODE_FLAG getOffFlag() {
                return instance.getOffFlag();
            }

            public Builder setOffFlag(FOLLOW_MODE_FLAG value) {
                copyOnWrite();
                instance.setOffFlag(value);
                return this;
            }

            public Builder clearOffFlag() {
                copyOnWrite();
                instance.clearOffFlag();
                return this;
            }

            @Override
            public int getLightTypeValue() {
                return instance.getLightTypeValue();
            }

            public Builder setLightTypeValue(int value) {
                copyOnWrite();
                instance.setLightTypeValue(value);
                return this;
            }

            @Override
            public PERIPHERAL_LIGHT_TYPE getLightType() {
                return instance.getLightType();
            }

            public Builder setLightType(PERIPHERAL_LIGHT_TYPE value) {
                copyOnWrite();
                instance.setLightType(value);
                return this;
            }

            public Builder clearLightType() {
                copyOnWrite();
                instance.clearLightType();
                return this;
            }

            @Override
            public List<PERIPHERAL_LIGHT_CONFIG_SUP> getLightCfgSupList() {
                return instance.getLightCfgSupList();
            }

            @Override
            public int getLightCfgSupCount() {
                return instance.getLightCfgSupCount();
            }

            @Override
            public PERIPHERAL_LIGHT_CONFIG_SUP getLightCfgSup(int index) {
                return instance.getLightCfgSup(index);
            }

            @Override
            public List<Integer> getLightCfgSupValueList() {
                return Collections.unmodifiableList(
                        instance.getLightCfgSupValueList());
            }

            @Override
            public int getLightCfgSupValue(int index) {
                return instance.getLightCfgSupValue(index);
            }

            public Builder setLightCfgSup(
                    int index, PERIPHERAL_LIGHT_CONFIG_SUP value) {
                copyOnWrite();
                instance.setLightCfgSup(index, value);
                return this;
            }

            public Builder setLightCfgSupValue(
                    int index, int value) {
                copyOnWrite();
                instance.setLightCfgSupValue(index, value);
                return this;
            }

            public Builder addLightCfgSup(PERIPHERAL_LIGHT_CONFIG_SUP value) {
                copyOnWrite();
                instance.addLightCfgSup(value);
                return this;
            }

            public Builder addLightCfgSupValue(int value) {
                copyOnWrite();
                instance.addLightCfgSupValue(value);
                return this;
            }

            public Builder addAllLightCfgSup(
                    Iterable<? extends PERIPHERAL_LIGHT_CONFIG_SUP> values) {
                copyOnWrite();
                instance.addAllLightCfgSup(values);
                return this;
            }

            public Builder addAllLightCfgSupValue(
                    Iterable<Integer> values) {
                copyOnWrite();
                instance.addAllLightCfgSupValue(values);
                return this;
            }

            public Builder clearLightCfgSup() {
                copyOnWrite();
                instance.clearLightCfgSup();
                return this;
            }
        }
    }
}
