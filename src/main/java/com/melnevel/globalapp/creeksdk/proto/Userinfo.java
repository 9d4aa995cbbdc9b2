package com.melnevel.globalapp.creeksdk.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class Userinfo {
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }
    public interface protocol_user_info_operateOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getOperateValue();
        Enums.operate_type getOperate();

        boolean hasPersonalInfo();
        protocol_personal_info getPersonalInfo();

        boolean hasPreferences();
        protocol_perferences getPreferences();

        boolean hasGoalSetting();
        protocol_goal_setting getGoalSetting();
    }
    public  static final class protocol_user_info_operate extends
            com.google.protobuf.GeneratedMessageLite<
                    protocol_user_info_operate, protocol_user_info_operate.Builder> implements
            protocol_user_info_operateOrBuilder {
        public static final int OPERATE_FIELD_NUMBER = 1;
        public int operate_;
        @Override
        public int getOperateValue() {
            return operate_;
        }
        @Override
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }
        public void setOperateValue(int operate_) {
            this.operate_ = operate_;
        }
        public void setOperate(Enums.operate_type value) {
            this.operate_ = value.getNumber();

        }
        public void clearOperate() {

            operate_ = 0;
        }

        public static final int PERSONAL_INFO_FIELD_NUMBER = 2;
        public protocol_personal_info personalInfo_;
        @Override
        public boolean hasPersonalInfo() {
            return personalInfo_ != null;
        }
        @Override
        public protocol_personal_info getPersonalInfo() {
            return personalInfo_ == null ? protocol_personal_info.getDefaultInstance() : personalInfo_;
        }
        public void setPersonalInfo(protocol_personal_info value) {
            value.getClass();
            personalInfo_ = value;

        }
        public void clearPersonalInfo() {
            personalInfo_ = null;

        }

        public void mergePersonalInfo(protocol_personal_info value) {
            value.getClass();
            if (personalInfo_ != null &&
                    personalInfo_ != protocol_personal_info.getDefaultInstance()) {
                personalInfo_ =
                        protocol_personal_info.newBuilder(personalInfo_).mergeFrom(value).buildPartial();
            } else {
                personalInfo_ = value;
            }

        }

        public static final int PREFERENCES_FIELD_NUMBER = 3;
        public protocol_perferences preferences_;
        @Override
        public boolean hasPreferences() {
            return preferences_ != null;
        }
        @Override
        public protocol_perferences getPreferences() {
            return preferences_ == null ? protocol_perferences.getDefaultInstance() : preferences_;
        }
        public void setPreferences(protocol_perferences value) {
            value.getClass();
            preferences_ = value;

        }
        public void clearPreferences() {
            preferences_ = null;

        }

        public void mergePreferences(protocol_perferences value) {
            value.getClass();
            if (preferences_ != null &&
                    preferences_ != protocol_perferences.getDefaultInstance()) {
                preferences_ =
                        protocol_perferences.newBuilder(preferences_).mergeFrom(value).buildPartial();
            } else {
                preferences_ = value;
            }

        }

        public static final int GOAL_SETTING_FIELD_NUMBER = 4;
        public protocol_goal_setting goalSetting_;
        @Override
        public boolean hasGoalSetting() {
            return goalSetting_ != null;
        }
        @Override
        public protocol_goal_setting getGoalSetting() {
            return goalSetting_ == null ? protocol_goal_setting.getDefaultInstance() : goalSetting_;
        }
        public void setGoalSetting(protocol_goal_setting value) {
            value.getClass();
            goalSetting_ = value;

        }
        public void clearGoalSetting() {
            goalSetting_ = null;

        }

        public void mergeGoalSetting(protocol_goal_setting value) {
            value.getClass();
            if (goalSetting_ != null &&
                    goalSetting_ != protocol_goal_setting.getDefaultInstance()) {
                goalSetting_ =
                        protocol_goal_setting.newBuilder(goalSetting_).mergeFrom(value).buildPartial();
            } else {
                goalSetting_ = value;
            }

        }

        public static protocol_user_info_operate parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_user_info_operate parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_user_info_operate parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_user_info_operate parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_user_info_operate parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_user_info_operate parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_user_info_operate parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_user_info_operate parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_user_info_operate parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_user_info_operate parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_user_info_operate parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_user_info_operate parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_user_info_operate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        protocol_user_info_operate, Builder> implements
                protocol_user_info_operateOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getOperateValue() {
                return instance.getOperateValue();
            }
            public Builder setOperateValue(int value) {
                copyOnWrite();
                instance.setOperateValue(value);
                return this;
            }
            @Override
            public Enums.operate_type getOperate() {
                return instance.getOperate();
            }
            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                instance.setOperate(value);
                return this;
            }
            public Builder clearOperate() {
                copyOnWrite();
                instance.clearOperate();
                return this;
            }

            @Override
            public boolean hasPersonalInfo() {
                return instance.hasPersonalInfo();
            }
            @Override
            public protocol_personal_info getPersonalInfo() {
                return instance.getPersonalInfo();
            }
            public Builder setPersonalInfo(protocol_personal_info value) {
                copyOnWrite();
                instance.setPersonalInfo(value);
                return this;
            }
            public Builder setPersonalInfo(
                    protocol_personal_info.Builder builderForValue) {
                copyOnWrite();
                instance.setPersonalInfo(builderForValue.build());
                return this;
            }
            public Builder mergePersonalInfo(protocol_personal_info value) {
                copyOnWrite();
                instance.mergePersonalInfo(value);
                return this;
            }
            public Builder clearPersonalInfo() {  copyOnWrite();
                instance.clearPersonalInfo();
                return this;
            }

            @Override
            public boolean hasPreferences() {
                return instance.hasPreferences();
            }
            @Override
            public protocol_perferences getPreferences() {
                return instance.getPreferences();
            }
            public Builder setPreferences(protocol_perferences value) {
                copyOnWrite();
                instance.setPreferences(value);
                return this;
            }
            public Builder setPreferences(
                    protocol_perferences.Builder builderForValue) {
                copyOnWrite();
                instance.setPreferences(builderForValue.build());
                return this;
            }
            public Builder mergePreferences(protocol_perferences value) {
                copyOnWrite();
                instance.mergePreferences(value);
                return this;
            }
            public Builder clearPreferences() {  copyOnWrite();
                instance.clearPreferences();
                return this;
            }

            @Override
            public boolean hasGoalSetting() {
                return instance.hasGoalSetting();
            }
            @Override
            public protocol_goal_setting getGoalSetting() {
                return instance.getGoalSetting();
            }
            public Builder setGoalSetting(protocol_goal_setting value) {
                copyOnWrite();
                instance.setGoalSetting(value);
                return this;
            }
            public Builder setGoalSetting(
                    protocol_goal_setting.Builder builderForValue) {
                copyOnWrite();
                instance.setGoalSetting(builderForValue.build());
                return this;
            }
            public Builder mergeGoalSetting(protocol_goal_setting value) {
                copyOnWrite();
                instance.mergeGoalSetting(value);
                return this;
            }
            public Builder clearGoalSetting() {  copyOnWrite();
                instance.clearGoalSetting();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_user_info_operate();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "operate_",
                            "personalInfo_",
                            "preferences_",
                            "goalSetting_",
                    };
                    // Encoded field layout for the lite runtime schema
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002"
                                    + "\t\u0003\t\u0004\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_user_info_operate> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_user_info_operate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_user_info_operate>(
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


        public static final protocol_user_info_operate DEFAULT_INSTANCE;
        static {
            protocol_user_info_operate defaultInstance = new protocol_user_info_operate();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    protocol_user_info_operate.class, defaultInstance);
        }

        public static protocol_user_info_operate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_user_info_operate> PARSER;

        public static com.google.protobuf.Parser<protocol_user_info_operate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_goal_settingOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getExerciseMin();

        int getStandingHour();

        int getKcal();

        int getSteps();

        int getDistance();

        int getWorkoutDay();

        boolean getNotifySwitchFlag();

        int getNotifyFlagValue();
        Enums.notify_type getNotifyFlag();
    }
    public  static final class protocol_goal_setting extends
            com.google.protobuf.GeneratedMessageLite<
                    protocol_goal_setting, protocol_goal_setting.Builder> implements
            protocol_goal_settingOrBuilder {
        public static final int EXERCISE_MIN_FIELD_NUMBER = 1;
        public int exerciseMin_;
        @Override
        public int getExerciseMin() {
            return exerciseMin_;
        }
        public void setExerciseMin(int value) {

            exerciseMin_ = value;
        }
        public void clearExerciseMin() {

            exerciseMin_ = 0;
        }

        public static final int STANDING_HOUR_FIELD_NUMBER = 2;
        public int standingHour_;
        @Override
        public int getStandingHour() {
            return standingHour_;
        }
        public void setStandingHour(int value) {

            standingHour_ = value;
        }
        public void clearStandingHour() {

            standingHour_ = 0;
        }

        public static final int KCAL_FIELD_NUMBER = 3;
        public int kcal_;
        @Override
        public int getKcal() {
            return kcal_;
        }
        public void setKcal(int value) {

            kcal_ = value;
        }
        public void clearKcal() {

            kcal_ = 0;
        }

        public static final int STEPS_FIELD_NUMBER = 4;
        public int steps_;
        @Override
        public int getSteps() {
            return steps_;
        }
        public void setSteps(int value) {

            steps_ = value;
        }
        public void clearSteps() {

            steps_ = 0;
        }

        public static final int DISTANCE_FIELD_NUMBER = 5;
        public int distance_;
        @Override
        public int getDistance() {
            return distance_;
        }
        public void setDistance(int value) {

            distance_ = value;
        }
        public void clearDistance() {

            distance_ = 0;
        }

        public static final int WORKOUT_DAY_FIELD_NUMBER = 6;
        public int workoutDay_;
        @Override
        public int getWorkoutDay() {
            return workoutDay_;
        }
        public void setWorkoutDay(int value) {

            workoutDay_ = value;
        }
        public void clearWorkoutDay() {

            workoutDay_ = 0;
        }

        public static final int NOTIFY_SWITCH_FLAG_FIELD_NUMBER = 7;
        public boolean notifySwitchFlag_;
        @Override
        public boolean getNotifySwitchFlag() {
            return notifySwitchFlag_;
        }
        public void setNotifySwitchFlag(boolean value) {

            notifySwitchFlag_ = value;
        }
        public void clearNotifySwitchFlag() {

            notifySwitchFlag_ = false;
        }

        public static final int NOTIFY_FLAG_FIELD_NUMBER = 8;
        public int notifyFlag_;
        @Override
        public int getNotifyFlagValue() {
            return notifyFlag_;
        }
        @Override
        public Enums.notify_type getNotifyFlag() {
            Enums.notify_type result = Enums.notify_type.forNumber(notifyFlag_);
            return result == null ? Enums.notify_type.UNRECOGNIZED : result;
        }
        public void setNotifyFlagValue(int value) {
            notifyFlag_ = value;
        }
        public void setNotifyFlag(Enums.notify_type value) {
            notifyFlag_ = value.getNumber();

        }
        public void clearNotifyFlag() {

            notifyFlag_ = 0;
        }

        public static protocol_goal_setting parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_goal_setting parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_goal_setting parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_goal_setting parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_goal_setting parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_goal_setting parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_goal_setting parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_goal_setting parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_goal_setting parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_goal_setting parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_goal_setting parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_goal_setting parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_goal_setting prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        protocol_goal_setting, Builder> implements
                protocol_goal_settingOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getExerciseMin() {
                return instance.getExerciseMin();
            }
            public Builder setExerciseMin(int value) {
                copyOnWrite();
                instance.setExerciseMin(value);
                return this;
            }
            public Builder clearExerciseMin() {
                copyOnWrite();
                instance.clearExerciseMin();
                return this;
            }

            @Override
            public int getStandingHour() {
                return instance.getStandingHour();
            }
            public Builder setStandingHour(int value) {
                copyOnWrite();
                instance.setStandingHour(value);
                return this;
            }
            public Builder clearStandingHour() {
                copyOnWrite();
                instance.clearStandingHour();
                return this;
            }

            @Override
            public int getKcal() {
                return instance.getKcal();
            }
            public Builder setKcal(int value) {
                copyOnWrite();
                instance.setKcal(value);
                return this;
            }
            public Builder clearKcal() {
                copyOnWrite();
                instance.clearKcal();
                return this;
            }

            @Override
            public int getSteps() {
                return instance.getSteps();
            }
            public Builder setSteps(int value) {
                copyOnWrite();
                instance.setSteps(value);
                return this;
            }
            public Builder clearSteps() {
                copyOnWrite();
                instance.clearSteps();
                return this;
            }

            @Override
            public int getDistance() {
                return instance.getDistance();
            }
            public Builder setDistance(int value) {
                copyOnWrite();
                instance.setDistance(value);
                return this;
            }
            public Builder clearDistance() {
                copyOnWrite();
                instance.clearDistance();
                return this;
            }

            @Override
            public int getWorkoutDay() {
                return instance.getWorkoutDay();
            }
            public Builder setWorkoutDay(int value) {
                copyOnWrite();
                instance.setWorkoutDay(value);
                return this;
            }
            public Builder clearWorkoutDay() {
                copyOnWrite();
                instance.clearWorkoutDay();
                return this;
            }

            @Override
            public boolean getNotifySwitchFlag() {
                return instance.getNotifySwitchFlag();
            }
            public Builder setNotifySwitchFlag(boolean value) {
                copyOnWrite();
                instance.setNotifySwitchFlag(value);
                return this;
            }
            public Builder clearNotifySwitchFlag() {
                copyOnWrite();
                instance.clearNotifySwitchFlag();
                return this;
            }

            @Override
            public int getNotifyFlagValue() {
                return instance.getNotifyFlagValue();
            }
            public Builder setNotifyFlagValue(int value) {
                copyOnWrite();
                instance.setNotifyFlagValue(value);
                return this;
            }
            @Override
            public Enums.notify_type getNotifyFlag() {
                return instance.getNotifyFlag();
            }
            public Builder setNotifyFlag(Enums.notify_type value) {
                copyOnWrite();
                instance.setNotifyFlag(value);
                return this;
            }
            public Builder clearNotifyFlag() {
                copyOnWrite();
                instance.clearNotifyFlag();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_goal_setting();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "exerciseMin_",
                            "standingHour_",
                            "kcal_",
                            "steps_",
                            "distance_",
                            "workoutDay_",
                            "notifySwitchFlag_",
                            "notifyFlag_",
                    };
                    // Encoded field layout for the lite runtime schema
                    String info =
                            "\u0000\u0008\u0000\u0000\u0001\b\b\u0000\u0000\u0000\u0001\u000b\u0002\u000b"
                                    + "\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u0007\b\f";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_goal_setting> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_goal_setting.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_goal_setting>(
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


        public static final protocol_goal_setting DEFAULT_INSTANCE;
        static {
            protocol_goal_setting defaultInstance = new protocol_goal_setting();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    protocol_goal_setting.class, defaultInstance);
        }

        public static protocol_goal_setting getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_goal_setting> PARSER;

        public static com.google.protobuf.Parser<protocol_goal_setting> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_personal_infoOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getHeight();

        int getWeight();

        int getGenderValue();
        Enums.gender_type getGender();

        int getYear();

        int getMonth();

        int getDay();
    }
    public  static final class protocol_personal_info extends
            com.google.protobuf.GeneratedMessageLite<
                    protocol_personal_info, protocol_personal_info.Builder> implements
            protocol_personal_infoOrBuilder {
        public static final int HEIGHT_FIELD_NUMBER = 1;
        public int height_;
        @Override
        public int getHeight() {
            return height_;
        }
        public void setHeight(int value) {

            height_ = value;
        }
        public void clearHeight() {

            height_ = 0;
        }

        public static final int WEIGHT_FIELD_NUMBER = 2;
        public int weight_;
        @Override
        public int getWeight() {
            return weight_;
        }
        public void setWeight(int value) {

            weight_ = value;
        }
        public void clearWeight() {

            weight_ = 0;
        }

        public static final int GENDER_FIELD_NUMBER = 3;
        public int gender_;
        @Override
        public int getGenderValue() {
            return gender_;
        }
        @Override
        public Enums.gender_type getGender() {
            Enums.gender_type result = Enums.gender_type.forNumber(gender_);
            return result == null ? Enums.gender_type.UNRECOGNIZED : result;
        }
        public void setGenderValue(int value) {
            gender_ = value;
        }
        public void setGender(Enums.gender_type value) {
            gender_ = value.getNumber();

        }
        public void clearGender() {

            gender_ = 0;
        }

        public static final int YEAR_FIELD_NUMBER = 4;
        public int year_;
        @Override
        public int getYear() {
            return year_;
        }
        public void setYear(int value) {

            year_ = value;
        }
        public void clearYear() {

            year_ = 0;
        }

        public static final int MONTH_FIELD_NUMBER = 5;
        public int month_;
        @Override
        public int getMonth() {
            return month_;
        }
        public void setMonth(int value) {

            month_ = value;
        }
        public void clearMonth() {

            month_ = 0;
        }

        public static final int DAY_FIELD_NUMBER = 6;
        public int day_;
        @Override
        public int getDay() {
            return day_;
        }
        public void setDay(int value) {

            day_ = value;
        }
        public void clearDay() {

            day_ = 0;
        }

        public static protocol_personal_info parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_personal_info parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_personal_info parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_personal_info parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_personal_info parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_personal_info parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_personal_info parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_personal_info parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_personal_info parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_personal_info parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_personal_info parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_personal_info parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_personal_info prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        protocol_personal_info, Builder> implements
                protocol_personal_infoOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getHeight() {
                return instance.getHeight();
            }
            public Builder setHeight(int value) {
                copyOnWrite();
                instance.setHeight(value);
                return this;
            }
            public Builder clearHeight() {
                copyOnWrite();
                instance.clearHeight();
                return this;
            }

            @Override
            public int getWeight() {
                return instance.getWeight();
            }
            public Builder setWeight(int value) {
                copyOnWrite();
                instance.setWeight(value);
                return this;
            }
            public Builder clearWeight() {
                copyOnWrite();
                instance.clearWeight();
                return this;
            }

            @Override
            public int getGenderValue() {
                return instance.getGenderValue();
            }
            public Builder setGenderValue(int value) {
                copyOnWrite();
                instance.setGenderValue(value);
                return this;
            }
            @Override
            public Enums.gender_type getGender() {
                return instance.getGender();
            }
            public Builder setGender(Enums.gender_type value) {
                copyOnWrite();
                instance.setGender(value);
                return this;
            }
            public Builder clearGender() {
                copyOnWrite();
                instance.clearGender();
                return this;
            }

            @Override
            public int getYear() {
                return instance.getYear();
            }
            public Builder setYear(int value) {
                copyOnWrite();
                instance.setYear(value);
                return this;
            }
            public Builder clearYear() {
                copyOnWrite();
                instance.clearYear();
                return this;
            }

            @Override
            public int getMonth() {
                return instance.getMonth();
            }
            public Builder setMonth(int value) {
                copyOnWrite();
                instance.setMonth(value);
                return this;
            }
            public Builder clearMonth() {
                copyOnWrite();
                instance.clearMonth();
                return this;
            }

            @Override
            public int getDay() {
                return instance.getDay();
            }
            public Builder setDay(int value) {
                copyOnWrite();
                instance.setDay(value);
                return this;
            }
            public Builder clearDay() {
                copyOnWrite();
                instance.clearDay();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_personal_info();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "height_",
                            "weight_",
                            "gender_",
                            "year_",
                            "month_",
                            "day_",
                    };
                    // Encoded field layout for the lite runtime schema
                    String info =
                            "\u0000\u0006\u0000\u0000\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u000b\u0002"
                                    + "\u000b\u0003\f\u0004\u000b\u0005\u000b\u0006\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_personal_info> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_personal_info.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_personal_info>(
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


        public static final protocol_personal_info DEFAULT_INSTANCE;
        static {
            protocol_personal_info defaultInstance = new protocol_personal_info();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    protocol_personal_info.class, defaultInstance);
        }

        public static protocol_personal_info getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_personal_info> PARSER;

        public static com.google.protobuf.Parser<protocol_personal_info> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_perferencesOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getDistUnit();

        int getWeightUnit();

        int getAirTempUnit();

        int getSkinTempUnit();

        int getIs12HourFormat();

        int getWeekStartDay();

        int getCalorieUnit();

        int getSwimPoolUnit();

        int getCyclingUnit();

        int getWalkingRunningUnit();

        int getStrideUnit();

        int getHeightUnit();

        int getAltitudeUnit();
    }
    public  static final class protocol_perferences extends
            com.google.protobuf.GeneratedMessageLite<
                    protocol_perferences, protocol_perferences.Builder> implements
            protocol_perferencesOrBuilder {
        public static final int DIST_UNIT_FIELD_NUMBER = 1;
        public int distUnit_;
        @Override
        public int getDistUnit() {
            return distUnit_;
        }
        public void setDistUnit(int value) {
            distUnit_ = value;
        }
        public void clearDistUnit() {

            distUnit_ = 0;
        }

        public static final int WEIGHT_UNIT_FIELD_NUMBER = 2;
        public int weightUnit_;
        @Override
        public int getWeightUnit() {
            return weightUnit_;
        }
        public void setWeightUnit(int value) {
            weightUnit_ = value;
        }
        public void clearWeightUnit() {

            weightUnit_ = 0;
        }

        public static final int AIR_TEMP_UNIT_FIELD_NUMBER = 3;
        public int airTempUnit_;
        @Override
        public int getAirTempUnit() {
            return airTempUnit_;
        }
        public void setAirTempUnit(int value) {
            airTempUnit_ = value;
        }
        public void clearAirTempUnit() {

            airTempUnit_ = 0;
        }

        public static final int SKIN_TEMP_UNIT_FIELD_NUMBER = 4;
        public int skinTempUnit_;
        @Override
        public int getSkinTempUnit() {
            return skinTempUnit_;
        }
        public void setSkinTempUnit(int value) {
            skinTempUnit_ = value;
        }
        public void clearSkinTempUnit() {

            skinTempUnit_ = 0;
        }

        public static final int IS_12HOUR_FORMAT_FIELD_NUMBER = 5;
        public int is12HourFormat_;
        @Override
        public int getIs12HourFormat() {
            return is12HourFormat_;
        }
        public void setIs12HourFormat(int value) {
            is12HourFormat_ = value;
        }
        public void clearIs12HourFormat() {

            is12HourFormat_ = 0;
        }

        public static final int WEEK_START_DAY_FIELD_NUMBER = 6;
        public int weekStartDay_;
        @Override
        public int getWeekStartDay() {
            return weekStartDay_;
        }
        public void setWeekStartDay(int value) {
            weekStartDay_ = value;
        }
        public void clearWeekStartDay() {

            weekStartDay_ = 0;
        }

        public static final int CALORIE_UNIT_FIELD_NUMBER = 7;
        public int calorieUnit_;
        @Override
        public int getCalorieUnit() {
            return calorieUnit_;
        }
        public void setCalorieUnit(int value) {
            calorieUnit_ = value;
        }
        public void clearCalorieUnit() {

            calorieUnit_ = 0;
        }

        public static final int SWIM_POOL_UNIT_FIELD_NUMBER = 8;
        public int swimPoolUnit_;
        @Override
        public int getSwimPoolUnit() {
            return swimPoolUnit_;
        }
        public void setSwimPoolUnit(int value) {
            swimPoolUnit_ = value;
        }
        public void clearSwimPoolUnit() {

            swimPoolUnit_ = 0;
        }

        public static final int CYCLING_UNIT_FIELD_NUMBER = 9;
        public int cyclingUnit_;
        @Override
        public int getCyclingUnit() {
            return cyclingUnit_;
        }
        public void setCyclingUnit(int value) {
            cyclingUnit_ = value;
        }
        public void clearCyclingUnit() {

            cyclingUnit_ = 0;
        }

        public static final int WALKING_RUNNING_UNIT_FIELD_NUMBER = 10;
        public int walkingRunningUnit_;
        @Override
        public int getWalkingRunningUnit() {
            return walkingRunningUnit_;
        }
        public void setWalkingRunningUnit(int value) {
            walkingRunningUnit_ = value;
        }
        public void clearWalkingRunningUnit() {

            walkingRunningUnit_ = 0;
        }

        public static final int STRIDE_UNIT_FIELD_NUMBER = 11;
        public int strideUnit_;
        @Override
        public int getStrideUnit() {
            return strideUnit_;
        }
        public void setStrideUnit(int value) {
            strideUnit_ = value;
        }
        public void clearStrideUnit() {

            strideUnit_ = 0;
        }

        public static final int HEIGHT_UNIT_FIELD_NUMBER = 12;
        public int heightUnit_;
        @Override
        public int getHeightUnit() {
            return heightUnit_;
        }
        public void setHeightUnit(int value) {
            heightUnit_ = value;
        }
        public void clearHeightUnit() {

            heightUnit_ = 0;
        }

        public static final int ALTITUDE_UNIT_FIELD_NUMBER = 13;
        public int altitudeUnit_;
        @Override
        public int getAltitudeUnit() {
            return altitudeUnit_;
        }
        public void setAltitudeUnit(int value) {
            altitudeUnit_ = value;
        }
        public void clearAltitudeUnit() {

            altitudeUnit_ = 0;
        }

        public static protocol_perferences parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_perferences parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_perferences parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_perferences parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_perferences parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_perferences parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_perferences parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_perferences parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_perferences parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_perferences parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_perferences parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_perferences parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_perferences prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        protocol_perferences, Builder> implements
                protocol_perferencesOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getDistUnit() {
                return instance.getDistUnit();
            }
            public Builder setDistUnit(int value) {
                copyOnWrite();
                instance.setDistUnit(value);
                return this;
            }
            public Builder clearDistUnit() {
                copyOnWrite();
                instance.clearDistUnit();
                return this;
            }

            @Override
            public int getWeightUnit() {
                return instance.getWeightUnit();
            }
            public Builder setWeightUnit(int value) {
                copyOnWrite();
                instance.setWeightUnit(value);
                return this;
            }
            public Builder clearWeightUnit() {
                copyOnWrite();
                instance.clearWeightUnit();
                return this;
            }

            @Override
            public int getAirTempUnit() {
                return instance.getAirTempUnit();
            }
            public Builder setAirTempUnit(int value) {
                copyOnWrite();
                instance.setAirTempUnit(value);
                return this;
            }
            public Builder clearAirTempUnit() {
                copyOnWrite();
                instance.clearAirTempUnit();
                return this;
            }

            @Override
            public int getSkinTempUnit() {
                return instance.getSkinTempUnit();
            }
            public Builder setSkinTempUnit(int value) {
                copyOnWrite();
                instance.setSkinTempUnit(value);
                return this;
            }
            public Builder clearSkinTempUnit() {
                copyOnWrite();
                instance.clearSkinTempUnit();
                return this;
            }

            @Override
            public int getIs12HourFormat() {
                return instance.getIs12HourFormat();
            }
            public Builder setIs12HourFormat(int value) {
                copyOnWrite();
                instance.setIs12HourFormat(value);
                return this;
            }
            public Builder clearIs12HourFormat() {
                copyOnWrite();
                instance.clearIs12HourFormat();
                return this;
            }

            @Override
            public int getWeekStartDay() {
                return instance.getWeekStartDay();
            }
            public Builder setWeekStartDay(int value) {
                copyOnWrite();
                instance.setWeekStartDay(value);
                return this;
            }
            public Builder clearWeekStartDay() {
                copyOnWrite();
                instance.clearWeekStartDay();
                return this;
            }

            @Override
            public int getCalorieUnit() {
                return instance.getCalorieUnit();
            }
            public Builder setCalorieUnit(int value) {
                copyOnWrite();
                instance.setCalorieUnit(value);
                return this;
            }
            public Builder clearCalorieUnit() {
                copyOnWrite();
                instance.clearCalorieUnit();
                return this;
            }

            @Override
            public int getSwimPoolUnit() {
                return instance.getSwimPoolUnit();
            }
            public Builder setSwimPoolUnit(int value) {
                copyOnWrite();
                instance.setSwimPoolUnit(value);
                return this;
            }
            public Builder clearSwimPoolUnit() {
                copyOnWrite();
                instance.clearSwimPoolUnit();
                return this;
            }

            @Override
            public int getCyclingUnit() {
                return instance.getCyclingUnit();
            }
            public Builder setCyclingUnit(int value) {
                copyOnWrite();
                instance.setCyclingUnit(value);
                return this;
            }
            public Builder clearCyclingUnit() {
                copyOnWrite();
                instance.clearCyclingUnit();
                return this;
            }

            @Override
            public int getWalkingRunningUnit() {
                return instance.getWalkingRunningUnit();
            }
            public Builder setWalkingRunningUnit(int value) {
                copyOnWrite();
                instance.setWalkingRunningUnit(value);
                return this;
            }
            public Builder clearWalkingRunningUnit() {
                copyOnWrite();
                instance.clearWalkingRunningUnit();
                return this;
            }

            @Override
            public int getStrideUnit() {
                return instance.getStrideUnit();
            }
            public Builder setStrideUnit(int value) {
                copyOnWrite();
                instance.setStrideUnit(value);
                return this;
            }
            public Builder clearStrideUnit() {
                copyOnWrite();
                instance.clearStrideUnit();
                return this;
            }

            @Override
            public int getHeightUnit() {
                return instance.getHeightUnit();
            }
            public Builder setHeightUnit(int value) {
                copyOnWrite();
                instance.setHeightUnit(value);
                return this;
            }
            public Builder clearHeightUnit() {
                copyOnWrite();
                instance.clearHeightUnit();
                return this;
            }

            @Override
            public int getAltitudeUnit() {
                return instance.getAltitudeUnit();
            }
            public Builder setAltitudeUnit(int value) {
                copyOnWrite();
                instance.setAltitudeUnit(value);
                return this;
            }
            public Builder clearAltitudeUnit() {
                copyOnWrite();
                instance.clearAltitudeUnit();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_perferences();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "distUnit_",
                            "weightUnit_",
                            "airTempUnit_",
                            "skinTempUnit_",
                            "is12HourFormat_",
                            "weekStartDay_",
                            "calorieUnit_",
                            "swimPoolUnit_",
                            "cyclingUnit_",
                            "walkingRunningUnit_",
                            "strideUnit_",
                            "heightUnit_",
                            "altitudeUnit_",
                    };
                    // Encoded field layout for the lite runtime schema
                    String info =
                            "\u0000\r\u0000\u0000\u0001\r\r\u0000\u0000\u0000\u0001\u000b\u0002"
                                    + "\u000b\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b"
                                    + "\u000b\t\u000b\n\u000b\u000b\u000b\f\u000b\r\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_perferences> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_perferences.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_perferences>(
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


        public static final protocol_perferences DEFAULT_INSTANCE;
        static {
            protocol_perferences defaultInstance = new protocol_perferences();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    protocol_perferences.class, defaultInstance);
        }

        public static protocol_perferences getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_perferences> PARSER;

        public static com.google.protobuf.Parser<protocol_perferences> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_user_info_inquire_replyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        int getFuncTable();

        int getOperateValue();
        Enums.operate_type getOperate();

        boolean hasPersonalInfo();
        protocol_personal_info getPersonalInfo();

        boolean hasPreferences();
        protocol_perferences getPreferences();

        boolean hasGoalSetting();
        protocol_goal_setting getGoalSetting();
    }
    public  static final class protocol_user_info_inquire_reply extends
            com.google.protobuf.GeneratedMessageLite<
                    protocol_user_info_inquire_reply, protocol_user_info_inquire_reply.Builder> implements
            protocol_user_info_inquire_replyOrBuilder {
        public static final int FUNC_TABLE_FIELD_NUMBER = 1;
        public int funcTable_;
        @Override
        public int getFuncTable() {
            return funcTable_;
        }
        public void setFuncTable(int value) {

            funcTable_ = value;
        }
        public void clearFuncTable() {

            funcTable_ = 0;
        }

        public static final int OPERATE_FIELD_NUMBER = 2;
        public int operate_;
        @Override
        public int getOperateValue() {
            return operate_;
        }
        @Override
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }
        public void setOperateValue(int value) {
            operate_ = value;
        }
        public void setOperate(Enums.operate_type value) {
            operate_ = value.getNumber();

        }
        public void clearOperate() {

            operate_ = 0;
        }

        public static final int PERSONAL_INFO_FIELD_NUMBER = 3;
        public protocol_personal_info personalInfo_;
        @Override
        public boolean hasPersonalInfo() {
            return personalInfo_ != null;
        }
        @Override
        public protocol_personal_info getPersonalInfo() {
            return personalInfo_ == null ? protocol_personal_info.getDefaultInstance() : personalInfo_;
        }
        public void setPersonalInfo(protocol_personal_info value) {
            value.getClass();
            personalInfo_ = value;

        }
        public void clearPersonalInfo() {
            personalInfo_ = null;

        }

        public void mergePersonalInfo(protocol_personal_info value) {
            value.getClass();
            if (personalInfo_ != null &&
                    personalInfo_ != protocol_personal_info.getDefaultInstance()) {
                personalInfo_ =
                        protocol_personal_info.newBuilder(personalInfo_).mergeFrom(value).buildPartial();
            } else {
                personalInfo_ = value;
            }

        }

        public static final int PREFERENCES_FIELD_NUMBER = 4;
        public protocol_perferences preferences_;
        @Override
        public boolean hasPreferences() {
            return preferences_ != null;
        }
        @Override
        public protocol_perferences getPreferences() {
            return preferences_ == null ? protocol_perferences.getDefaultInstance() : preferences_;
        }
        public void setPreferences(protocol_perferences value) {
            value.getClass();
            preferences_ = value;

        }
        public void clearPreferences() {
            preferences_ = null;

        }

        public void mergePreferences(protocol_perferences value) {
            value.getClass();
            if (preferences_ != null &&
                    preferences_ != protocol_perferences.getDefaultInstance()) {
                preferences_ =
                        protocol_perferences.newBuilder(preferences_).mergeFrom(value).buildPartial();
            } else {
                preferences_ = value;
            }

        }

        public static final int GOAL_SETTING_FIELD_NUMBER = 5;
        public protocol_goal_setting goalSetting_;
        @Override
        public boolean hasGoalSetting() {
            return goalSetting_ != null;
        }
        @Override
        public protocol_goal_setting getGoalSetting() {
            return goalSetting_ == null ? protocol_goal_setting.getDefaultInstance() : goalSetting_;
        }
        public void setGoalSetting(protocol_goal_setting value) {
            value.getClass();
            goalSetting_ = value;

        }
        public void clearGoalSetting() {
            goalSetting_ = null;

        }

        public void mergeGoalSetting(protocol_goal_setting value) {
            value.getClass();
            if (goalSetting_ != null &&
                    goalSetting_ != protocol_goal_setting.getDefaultInstance()) {
                goalSetting_ =
                        protocol_goal_setting.newBuilder(goalSetting_).mergeFrom(value).buildPartial();
            } else {
                goalSetting_ = value;
            }

        }

        public static protocol_user_info_inquire_reply parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_user_info_inquire_reply parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_user_info_inquire_reply parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_user_info_inquire_reply parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_user_info_inquire_reply parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_user_info_inquire_reply parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_user_info_inquire_reply parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_user_info_inquire_reply parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_user_info_inquire_reply parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_user_info_inquire_reply parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_user_info_inquire_reply parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_user_info_inquire_reply parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_user_info_inquire_reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        protocol_user_info_inquire_reply, Builder> implements
                protocol_user_info_inquire_replyOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            @Override
            public int getFuncTable() {
                return instance.getFuncTable();
            }
            public Builder setFuncTable(int value) {
                copyOnWrite();
                instance.setFuncTable(value);
                return this;
            }
            public Builder clearFuncTable() {
                copyOnWrite();
                instance.clearFuncTable();
                return this;
            }

            @Override
            public int getOperateValue() {
                return instance.getOperateValue();
            }
            public Builder setOperateValue(int value) {
                copyOnWrite();
                instance.setOperateValue(value);
                return this;
            }
            @Override
            public Enums.operate_type getOperate() {
                return instance.getOperate();
            }
            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                instance.setOperate(value);
                return this;
            }
            public Builder clearOperate() {
                copyOnWrite();
                instance.clearOperate();
                return this;
            }

            @Override
            public boolean hasPersonalInfo() {
                return instance.hasPersonalInfo();
            }
            @Override
            public protocol_personal_info getPersonalInfo() {
                return instance.getPersonalInfo();
            }
            public Builder setPersonalInfo(protocol_personal_info value) {
                copyOnWrite();
                instance.setPersonalInfo(value);
                return this;
            }
            public Builder setPersonalInfo(
                    protocol_personal_info.Builder builderForValue) {
                copyOnWrite();
                instance.setPersonalInfo(builderForValue.build());
                return this;
            }
            public Builder mergePersonalInfo(protocol_personal_info value) {
                copyOnWrite();
                instance.mergePersonalInfo(value);
                return this;
            }
            public Builder clearPersonalInfo() {  copyOnWrite();
                instance.clearPersonalInfo();
                return this;
            }

            @Override
            public boolean hasPreferences() {
                return instance.hasPreferences();
            }
            @Override
            public protocol_perferences getPreferences() {
                return instance.getPreferences();
            }
            public Builder setPreferences(protocol_perferences value) {
                copyOnWrite();
                instance.setPreferences(value);
                return this;
            }
            public Builder setPreferences(
                    protocol_perferences.Builder builderForValue) {
                copyOnWrite();
                instance.setPreferences(builderForValue.build());
                return this;
            }
            public Builder mergePreferences(protocol_perferences value) {
                copyOnWrite();
                instance.mergePreferences(value);
                return this;
            }
            public Builder clearPreferences() {  copyOnWrite();
                instance.clearPreferences();
                return this;
            }

            @Override
            public boolean hasGoalSetting() {
                return instance.hasGoalSetting();
            }
            @Override
            public protocol_goal_setting getGoalSetting() {
                return instance.getGoalSetting();
            }
            public Builder setGoalSetting(protocol_goal_setting value) {
                copyOnWrite();
                instance.setGoalSetting(value);
                return this;
            }
            public Builder setGoalSetting(
                    protocol_goal_setting.Builder builderForValue) {
                copyOnWrite();
                instance.setGoalSetting(builderForValue.build());
                return this;
            }
            public Builder mergeGoalSetting(protocol_goal_setting value) {
                copyOnWrite();
                instance.mergeGoalSetting(value);
                return this;
            }
            public Builder clearGoalSetting() {  copyOnWrite();
                instance.clearGoalSetting();
                return this;
            }

        }
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_user_info_inquire_reply();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "funcTable_",
                            "operate_",
                            "personalInfo_",
                            "preferences_",
                            "goalSetting_",
                    };
                    // Encoded field layout for the lite runtime schema
                    String info =
                            "\u0000\u0005\u0000\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u000b\u0002"
                                    + "\f\u0003\t\u0004\t\u0005\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_user_info_inquire_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_user_info_inquire_reply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_user_info_inquire_reply>(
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


        public static final protocol_user_info_inquire_reply DEFAULT_INSTANCE;
        static {
            protocol_user_info_inquire_reply defaultInstance = new protocol_user_info_inquire_reply();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    protocol_user_info_inquire_reply.class, defaultInstance);
        }

        public static protocol_user_info_inquire_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_user_info_inquire_reply> PARSER;

        public static com.google.protobuf.Parser<protocol_user_info_inquire_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }
}
