package com.melnevel.globalapp.creeksdk.proto;

public final class Table {

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf type {@code protocol_function_table}
     */
    public static final class protocol_function_table extends
            com.google.protobuf.GeneratedMessageLite<
                    protocol_function_table, protocol_function_table.Builder> implements
            protocol_function_tableOrBuilder {

        public static final int DISTURB_FIELD_NUMBER = 1;
        public function_table disturb_;

        /**
         * Optional function_table disturb = 1;
         */
        @Override
        public boolean hasDisturb() {
            return disturb_ != null;
        }

        /**
         * Optional function_table disturb = 1;
         */
        @Override
        public function_table getDisturb() {
            return disturb_ == null ? function_table.getDefaultInstance() : disturb_;
        }

        /**
         * Optional function_table disturb = 1;
         */
        public void setDisturb(function_table value) {
            value.getClass();
            disturb_ = value;

        }

        /**
         * Optional function_table disturb = 1;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeDisturb(function_table value) {
            value.getClass();
            if (disturb_ != null &&
                    disturb_ != function_table.getDefaultInstance()) {
                disturb_ =
                        function_table.newBuilder(disturb_).mergeFrom(value).buildPartial();
            } else {
                disturb_ = value;
            }

        }

        /**
         * Optional function_table disturb = 1;
         */
        public void clearDisturb() {
            disturb_ = null;

        }

        public static final int WATER_REMIND_FIELD_NUMBER = 2;
        public function_table waterRemind_;

        /**
         * Optional function_table water_remind = 2;
         */
        @Override
        public boolean hasWaterRemind() {
            return waterRemind_ != null;
        }

        /**
         * Optional function_table water_remind = 2;
         */
        @Override
        public function_table getWaterRemind() {
            return waterRemind_ == null ? function_table.getDefaultInstance() : waterRemind_;
        }

        /**
         * Optional function_table water_remind = 2;
         */
        public void setWaterRemind(function_table value) {
            value.getClass();
            waterRemind_ = value;

        }

        /**
         * Optional function_table water_remind = 2;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeWaterRemind(function_table value) {
            value.getClass();
            if (waterRemind_ != null &&
                    waterRemind_ != function_table.getDefaultInstance()) {
                waterRemind_ =
                        function_table.newBuilder(waterRemind_).mergeFrom(value).buildPartial();
            } else {
                waterRemind_ = value;
            }

        }

        /**
         * Optional function_table water_remind = 2;
         */
        public void clearWaterRemind() {
            waterRemind_ = null;

        }

        public static final int STANDING_REMIND_FIELD_NUMBER = 3;
        public function_table standingRemind_;

        /**
         * Optional function_table standing_remind = 3;
         */
        @Override
        public boolean hasStandingRemind() {
            return standingRemind_ != null;
        }

        /**
         * Optional function_table standing_remind = 3;
         */
        @Override
        public function_table getStandingRemind() {
            return standingRemind_ == null ? function_table.getDefaultInstance() : standingRemind_;
        }

        /**
         * Optional function_table standing_remind = 3;
         */
        public void setStandingRemind(function_table value) {
            value.getClass();
            standingRemind_ = value;

        }

        /**
         * Optional function_table standing_remind = 3;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeStandingRemind(function_table value) {
            value.getClass();
            if (standingRemind_ != null &&
                    standingRemind_ != function_table.getDefaultInstance()) {
                standingRemind_ =
                        function_table.newBuilder(standingRemind_).mergeFrom(value).buildPartial();
            } else {
                standingRemind_ = value;
            }

        }

        /**
         * Optional function_table standing_remind = 3;
         */
        public void clearStandingRemind() {
            standingRemind_ = null;

        }

        public static final int FEMALE_HEALTH_FIELD_NUMBER = 4;
        public function_table femaleHealth_;

        /**
         * Optional function_table female_health = 4;
         */
        @Override
        public boolean hasFemaleHealth() {
            return femaleHealth_ != null;
        }

        /**
         * Optional function_table female_health = 4;
         */
        @Override
        public function_table getFemaleHealth() {
            return femaleHealth_ == null ? function_table.getDefaultInstance() : femaleHealth_;
        }

        /**
         * Optional function_table female_health = 4;
         */
        public void setFemaleHealth(function_table value) {
            value.getClass();
            femaleHealth_ = value;

        }

        /**
         * Optional function_table female_health = 4;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeFemaleHealth(function_table value) {
            value.getClass();
            if (femaleHealth_ != null &&
                    femaleHealth_ != function_table.getDefaultInstance()) {
                femaleHealth_ =
                        function_table.newBuilder(femaleHealth_).mergeFrom(value).buildPartial();
            } else {
                femaleHealth_ = value;
            }

        }

        /**
         * Optional function_table female_health = 4;
         */
        public void clearFemaleHealth() {
            femaleHealth_ = null;

        }

        public static final int WEATHER_FIELD_NUMBER = 5;
        public function_table weather_;

        /**
         * Optional function_table weather = 5;
         */
        @Override
        public boolean hasWeather() {
            return weather_ != null;
        }

        /**
         * Optional function_table weather = 5;
         */
        @Override
        public function_table getWeather() {
            return weather_ == null ? function_table.getDefaultInstance() : weather_;
        }

        /**
         * Optional function_table weather = 5;
         */
        public void setWeather(function_table value) {
            value.getClass();
            weather_ = value;

        }

        /**
         * Optional function_table weather = 5;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeWeather(function_table value) {
            value.getClass();
            if (weather_ != null &&
                    weather_ != function_table.getDefaultInstance()) {
                weather_ =
                        function_table.newBuilder(weather_).mergeFrom(value).buildPartial();
            } else {
                weather_ = value;
            }

        }

        /**
         * Optional function_table weather = 5;
         */
        public void clearWeather() {
            weather_ = null;

        }

        public static final int MESSAGE_DATA_FIELD_NUMBER = 6;
        public function_table messageData_;

        /**
         * Optional function_table message_data = 6;
         */
        @Override
        public boolean hasMessageData() {
            return messageData_ != null;
        }

        /**
         * Optional function_table message_data = 6;
         */
        @Override
        public function_table getMessageData() {
            return messageData_ == null ? function_table.getDefaultInstance() : messageData_;
        }

        /**
         * Optional function_table message_data = 6;
         */
        public void setMessageData(function_table value) {
            value.getClass();
            messageData_ = value;

        }

        /**
         * Optional function_table message_data = 6;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeMessageData(function_table value) {
            value.getClass();
            if (messageData_ != null &&
                    messageData_ != function_table.getDefaultInstance()) {
                messageData_ =
                        function_table.newBuilder(messageData_).mergeFrom(value).buildPartial();
            } else {
                messageData_ = value;
            }

        }

        /**
         * Optional function_table message_data = 6;
         */
        public void clearMessageData() {
            messageData_ = null;

        }

        public static final int BT_CALL_FIELD_NUMBER = 7;
        public function_table btCall_;

        /**
         * Optional function_table bt_call = 7;
         */
        @Override
        public boolean hasBtCall() {
            return btCall_ != null;
        }

        /**
         * Optional function_table bt_call = 7;
         */
        @Override
        public function_table getBtCall() {
            return btCall_ == null ? function_table.getDefaultInstance() : btCall_;
        }

        /**
         * Optional function_table bt_call = 7;
         */
        public void setBtCall(function_table value) {
            value.getClass();
            btCall_ = value;

        }

        /**
         * Optional function_table bt_call = 7;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeBtCall(function_table value) {
            value.getClass();
            if (btCall_ != null &&
                    btCall_ != function_table.getDefaultInstance()) {
                btCall_ =
                        function_table.newBuilder(btCall_).mergeFrom(value).buildPartial();
            } else {
                btCall_ = value;
            }

        }

        /**
         * Optional function_table bt_call = 7;
         */
        public void clearBtCall() {
            btCall_ = null;

        }

        public static final int BLE_CALL_FIELD_NUMBER = 8;
        public function_table bleCall_;

        /**
         * Optional function_table ble_call = 8;
         */
        @Override
        public boolean hasBleCall() {
            return bleCall_ != null;
        }

        /**
         * Optional function_table ble_call = 8;
         */
        @Override
        public function_table getBleCall() {
            return bleCall_ == null ? function_table.getDefaultInstance() : bleCall_;
        }

        /**
         * Optional function_table ble_call = 8;
         */
        public void setBleCall(function_table value) {
            value.getClass();
            bleCall_ = value;

        }

        /**
         * Optional function_table ble_call = 8;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeBleCall(function_table value) {
            value.getClass();
            if (bleCall_ != null &&
                    bleCall_ != function_table.getDefaultInstance()) {
                bleCall_ =
                        function_table.newBuilder(bleCall_).mergeFrom(value).buildPartial();
            } else {
                bleCall_ = value;
            }

        }

        /**
         * Optional function_table ble_call = 8;
         */
        public void clearBleCall() {
            bleCall_ = null;

        }

        public static final int SCHEDULE_REMIND_FIELD_NUMBER = 9;
        public function_table scheduleRemind_;

        /**
         * Optional function_table schedule_remind = 9;
         */
        @Override
        public boolean hasScheduleRemind() {
            return scheduleRemind_ != null;
        }

        /**
         * Optional function_table schedule_remind = 9;
         */
        @Override
        public function_table getScheduleRemind() {
            return scheduleRemind_ == null ? function_table.getDefaultInstance() : scheduleRemind_;
        }

        /**
         * Optional function_table schedule_remind = 9;
         */
        public void setScheduleRemind(function_table value) {
            value.getClass();
            scheduleRemind_ = value;

        }

        /**
         * Optional function_table schedule_remind = 9;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeScheduleRemind(function_table value) {
            value.getClass();
            if (scheduleRemind_ != null &&
                    scheduleRemind_ != function_table.getDefaultInstance()) {
                scheduleRemind_ =
                        function_table.newBuilder(scheduleRemind_).mergeFrom(value).buildPartial();
            } else {
                scheduleRemind_ = value;
            }

        }

        /**
         * Optional function_table schedule_remind = 9;
         */
        public void clearScheduleRemind() {
            scheduleRemind_ = null;

        }

        public static final int VOICE_ASSISTANT_FIELD_NUMBER = 10;
        public function_table voiceAssistant_;

        /**
         * Optional function_table voice_assistant = 10;
         */
        @Override
        public boolean hasVoiceAssistant() {
            return voiceAssistant_ != null;
        }

        /**
         * Optional function_table voice_assistant = 10;
         */
        @Override
        public function_table getVoiceAssistant() {
            return voiceAssistant_ == null ? function_table.getDefaultInstance() : voiceAssistant_;
        }

        /**
         * Optional function_table voice_assistant = 10;
         */
        public void setVoiceAssistant(function_table value) {
            value.getClass();
            voiceAssistant_ = value;

        }

        /**
         * Optional function_table voice_assistant = 10;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeVoiceAssistant(function_table value) {
            value.getClass();
            if (voiceAssistant_ != null &&
                    voiceAssistant_ != function_table.getDefaultInstance()) {
                voiceAssistant_ =
                        function_table.newBuilder(voiceAssistant_).mergeFrom(value).buildPartial();
            } else {
                voiceAssistant_ = value;
            }

        }

        /**
         * Optional function_table voice_assistant = 10;
         */
        public void clearVoiceAssistant() {
            voiceAssistant_ = null;

        }

        public static final int QUICK_CARD_FIELD_NUMBER = 11;
        public function_table quickCard_;

        /**
         * Optional function_table quick_card = 11;
         */
        @Override
        public boolean hasQuickCard() {
            return quickCard_ != null;
        }

        /**
         * Optional function_table quick_card = 11;
         */
        @Override
        public function_table getQuickCard() {
            return quickCard_ == null ? function_table.getDefaultInstance() : quickCard_;
        }

        /**
         * Optional function_table quick_card = 11;
         */
        public void setQuickCard(function_table value) {
            value.getClass();
            quickCard_ = value;

        }

        /**
         * Optional function_table quick_card = 11;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeQuickCard(function_table value) {
            value.getClass();
            if (quickCard_ != null &&
                    quickCard_ != function_table.getDefaultInstance()) {
                quickCard_ =
                        function_table.newBuilder(quickCard_).mergeFrom(value).buildPartial();
            } else {
                quickCard_ = value;
            }

        }

        /**
         * Optional function_table quick_card = 11;
         */
        public void clearQuickCard() {
            quickCard_ = null;

        }

        public static final int WORLD_TIME_FIELD_NUMBER = 12;
        public function_table worldTime_;

        /**
         * Optional function_table world_time = 12;
         */
        @Override
        public boolean hasWorldTime() {
            return worldTime_ != null;
        }

        /**
         * Optional function_table world_time = 12;
         */
        @Override
        public function_table getWorldTime() {
            return worldTime_ == null ? function_table.getDefaultInstance() : worldTime_;
        }

        /**
         * Optional function_table world_time = 12;
         */
        public void setWorldTime(function_table value) {
            value.getClass();
            worldTime_ = value;

        }

        /**
         * Optional function_table world_time = 12;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeWorldTime(function_table value) {
            value.getClass();
            if (worldTime_ != null &&
                    worldTime_ != function_table.getDefaultInstance()) {
                worldTime_ =
                        function_table.newBuilder(worldTime_).mergeFrom(value).buildPartial();
            } else {
                worldTime_ = value;
            }

        }

        /**
         * Optional function_table world_time = 12;
         */
        public void clearWorldTime() {
            worldTime_ = null;

        }

        public static final int FREQUENT_CONTACTS_FIELD_NUMBER = 13;
        public function_table frequentContacts_;

        /**
         * Optional function_table frequent_contacts = 13;
         */
        @Override
        public boolean hasFrequentContacts() {
            return frequentContacts_ != null;
        }

        /**
         * Optional function_table frequent_contacts = 13;
         */
        @Override
        public function_table getFrequentContacts() {
            return frequentContacts_ == null ? function_table.getDefaultInstance() : frequentContacts_;
        }

        /**
         * Optional function_table frequent_contacts = 13;
         */
        public void setFrequentContacts(function_table value) {
            value.getClass();
            frequentContacts_ = value;

        }

        /**
         * Optional function_table frequent_contacts = 13;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeFrequentContacts(function_table value) {
            value.getClass();
            if (frequentContacts_ != null &&
                    frequentContacts_ != function_table.getDefaultInstance()) {
                frequentContacts_ =
                        function_table.newBuilder(frequentContacts_).mergeFrom(value).buildPartial();
            } else {
                frequentContacts_ = value;
            }

        }

        /**
         * Optional function_table frequent_contacts = 13;
         */
        public void clearFrequentContacts() {
            frequentContacts_ = null;

        }

        public static final int GPS_FIELD_NUMBER = 14;
        public function_table gps_;

        /**
         * Optional function_table gps = 14;
         */
        @Override
        public boolean hasGps() {
            return gps_ != null;
        }

        /**
         * Optional function_table gps = 14;
         */
        @Override
        public function_table getGps() {
            return gps_ == null ? function_table.getDefaultInstance() : gps_;
        }

        /**
         * Optional function_table gps = 14;
         */
        public void setGps(function_table value) {
            value.getClass();
            gps_ = value;

        }

        /**
         * Optional function_table gps = 14;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeGps(function_table value) {
            value.getClass();
            if (gps_ != null &&
                    gps_ != function_table.getDefaultInstance()) {
                gps_ =
                        function_table.newBuilder(gps_).mergeFrom(value).buildPartial();
            } else {
                gps_ = value;
            }

        }

        /**
         * Optional function_table gps = 14;
         */
        public void clearGps() {
            gps_ = null;

        }

        public static final int ONLINE_GNSS_FIELD_NUMBER = 15;
        public function_table onlineGnss_;

        /**
         * Optional function_table online_gnss = 15;
         */
        @Override
        public boolean hasOnlineGnss() {
            return onlineGnss_ != null;
        }

        /**
         * Optional function_table online_gnss = 15;
         */
        @Override
        public function_table getOnlineGnss() {
            return onlineGnss_ == null ? function_table.getDefaultInstance() : onlineGnss_;
        }

        /**
         * Optional function_table online_gnss = 15;
         */
        public void setOnlineGnss(function_table value) {
            value.getClass();
            onlineGnss_ = value;

        }

        /**
         * Optional function_table online_gnss = 15;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeOnlineGnss(function_table value) {
            value.getClass();
            if (onlineGnss_ != null &&
                    onlineGnss_ != function_table.getDefaultInstance()) {
                onlineGnss_ =
                        function_table.newBuilder(onlineGnss_).mergeFrom(value).buildPartial();
            } else {
                onlineGnss_ = value;
            }

        }

        /**
         * Optional function_table online_gnss = 15;
         */
        public void clearOnlineGnss() {
            onlineGnss_ = null;

        }

        public static final int OFFLINE_GNSS_FIELD_NUMBER = 16;
        public function_table offlineGnss_;

        /**
         * Optional function_table offline_gnss = 16;
         */
        @Override
        public boolean hasOfflineGnss() {
            return offlineGnss_ != null;
        }

        /**
         * Optional function_table offline_gnss = 16;
         */
        @Override
        public function_table getOfflineGnss() {
            return offlineGnss_ == null ? function_table.getDefaultInstance() : offlineGnss_;
        }

        /**
         * Optional function_table offline_gnss = 16;
         */
        public void setOfflineGnss(function_table value) {
            value.getClass();
            offlineGnss_ = value;

        }

        /**
         * Optional function_table offline_gnss = 16;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeOfflineGnss(function_table value) {
            value.getClass();
            if (offlineGnss_ != null &&
                    offlineGnss_ != function_table.getDefaultInstance()) {
                offlineGnss_ =
                        function_table.newBuilder(offlineGnss_).mergeFrom(value).buildPartial();
            } else {
                offlineGnss_ = value;
            }

        }

        /**
         * Optional function_table offline_gnss = 16;
         */
        public void clearOfflineGnss() {
            offlineGnss_ = null;

        }

        public static final int EMERGENCY_CONTACTS_FIELD_NUMBER = 17;
        public function_table emergencyContacts_;

        /**
         * Optional function_table emergency_contacts = 17;
         */
        @Override
        public boolean hasEmergencyContacts() {
            return emergencyContacts_ != null;
        }

        /**
         * Optional function_table emergency_contacts = 17;
         */
        @Override
        public function_table getEmergencyContacts() {
            return emergencyContacts_ == null ? function_table.getDefaultInstance() : emergencyContacts_;
        }

        /**
         * Optional function_table emergency_contacts = 17;
         */
        public void setEmergencyContacts(function_table value) {
            value.getClass();
            emergencyContacts_ = value;

        }

        /**
         * Optional function_table emergency_contacts = 17;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeEmergencyContacts(function_table value) {
            value.getClass();
            if (emergencyContacts_ != null &&
                    emergencyContacts_ != function_table.getDefaultInstance()) {
                emergencyContacts_ =
                        function_table.newBuilder(emergencyContacts_).mergeFrom(value).buildPartial();
            } else {
                emergencyContacts_ = value;
            }

        }

        /**
         * Optional function_table emergency_contacts = 17;
         */
        public void clearEmergencyContacts() {
            emergencyContacts_ = null;

        }

        public static final int HRV_FIELD_NUMBER = 18;
        public function_table hrv_;

        /**
         * Optional function_table hrv = 18;
         */
        @Override
        public boolean hasHrv() {
            return hrv_ != null;
        }

        /**
         * Optional function_table hrv = 18;
         */
        @Override
        public function_table getHrv() {
            return hrv_ == null ? function_table.getDefaultInstance() : hrv_;
        }

        /**
         * Optional function_table hrv = 18;
         */
        public void setHrv(function_table value) {
            value.getClass();
            hrv_ = value;

        }

        /**
         * Optional function_table hrv = 18;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeHrv(function_table value) {
            value.getClass();
            if (hrv_ != null &&
                    hrv_ != function_table.getDefaultInstance()) {
                hrv_ =
                        function_table.newBuilder(hrv_).mergeFrom(value).buildPartial();
            } else {
                hrv_ = value;
            }

        }

        /**
         * Optional function_table hrv = 18;
         */
        public void clearHrv() {
            hrv_ = null;

        }

        public static final int BUTTON_CROWN_FIELD_NUMBER = 19;
        public function_table buttonCrown_;

        /**
         * Optional function_table button_crown = 19;
         */
        @Override
        public boolean hasButtonCrown() {
            return buttonCrown_ != null;
        }

        /**
         * Optional function_table button_crown = 19;
         */
        @Override
        public function_table getButtonCrown() {
            return buttonCrown_ == null ? function_table.getDefaultInstance() : buttonCrown_;
        }

        /**
         * Optional function_table button_crown = 19;
         */
        public void setButtonCrown(function_table value) {
            value.getClass();
            buttonCrown_ = value;

        }

        /**
         * Optional function_table button_crown = 19;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeButtonCrown(function_table value) {
            value.getClass();
            if (buttonCrown_ != null &&
                    buttonCrown_ != function_table.getDefaultInstance()) {
                buttonCrown_ =
                        function_table.newBuilder(buttonCrown_).mergeFrom(value).buildPartial();
            } else {
                buttonCrown_ = value;
            }

        }

        /**
         * Optional function_table button_crown = 19;
         */
        public void clearButtonCrown() {
            buttonCrown_ = null;

        }

        public static final int FOCUS_MODE_FIELD_NUMBER = 20;
        public function_table focusMode_;

        /**
         * Optional function_table focus_mode = 20;
         */
        @Override
        public boolean hasFocusMode() {
            return focusMode_ != null;
        }

        /**
         * Optional function_table focus_mode = 20;
         */
        @Override
        public function_table getFocusMode() {
            return focusMode_ == null ? function_table.getDefaultInstance() : focusMode_;
        }

        /**
         * Optional function_table focus_mode = 20;
         */
        public void setFocusMode(function_table value) {
            value.getClass();
            focusMode_ = value;

        }

        /**
         * Optional function_table focus_mode = 20;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeFocusMode(function_table value) {
            value.getClass();
            if (focusMode_ != null &&
                    focusMode_ != function_table.getDefaultInstance()) {
                focusMode_ =
                        function_table.newBuilder(focusMode_).mergeFrom(value).buildPartial();
            } else {
                focusMode_ = value;
            }

        }

        /**
         * Optional function_table focus_mode = 20;
         */
        public void clearFocusMode() {
            focusMode_ = null;

        }

        public static final int FIND_WATCH_FIELD_NUMBER = 21;
        public function_table findWatch_;

        /**
         * Optional function_table find_watch = 21;
         */
        @Override
        public boolean hasFindWatch() {
            return findWatch_ != null;
        }

        /**
         * Optional function_table find_watch = 21;
         */
        @Override
        public function_table getFindWatch() {
            return findWatch_ == null ? function_table.getDefaultInstance() : findWatch_;
        }

        /**
         * Optional function_table find_watch = 21;
         */
        public void setFindWatch(function_table value) {
            value.getClass();
            findWatch_ = value;

        }

        /**
         * Optional function_table find_watch = 21;
         */
        @SuppressWarnings("ReferenceEquality")
        public void mergeFindWatch(function_table value) {
            value.getClass();
            if (findWatch_ != null &&
                    findWatch_ != function_table.getDefaultInstance()) {
                findWatch_ =
                        function_table.newBuilder(findWatch_).mergeFrom(value).buildPartial();
            } else {
                findWatch_ = value;
            }

        }

        /**
         * Optional function_table find_watch = 21;
         */
        public void clearFindWatch() {
            findWatch_ = null;

        }

        public static protocol_function_table parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_function_table parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_function_table parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_function_table parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_function_table parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static protocol_function_table parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_function_table parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_function_table parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_function_table parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_function_table parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_function_table parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static protocol_function_table parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_function_table prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code protocol_function_table}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        protocol_function_table, Builder> implements
                protocol_function_tableOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Optional function_table disturb = 1;
             */
            @Override
            public boolean hasDisturb() {
                return instance.hasDisturb();
            }

            /**
             * Optional function_table disturb = 1;
             */
            @Override
            public function_table getDisturb() {
                return instance.getDisturb();
            }

            /**
             * Optional function_table disturb = 1;
             */
            public Builder setDisturb(function_table value) {
                copyOnWrite();
                instance.setDisturb(value);
                return this;
            }

            /**
             * Optional function_table disturb = 1;
             */
            public Builder setDisturb(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setDisturb(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table disturb = 1;
             */
            public Builder mergeDisturb(function_table value) {
                copyOnWrite();
                instance.mergeDisturb(value);
                return this;
            }

            /**
             * Optional function_table disturb = 1;
             */
            public Builder clearDisturb() {
                copyOnWrite();
                instance.clearDisturb();
                return this;
            }

            /**
             * Optional function_table water_remind = 2;
             */
            @Override
            public boolean hasWaterRemind() {
                return instance.hasWaterRemind();
            }

            /**
             * Optional function_table water_remind = 2;
             */
            @Override
            public function_table getWaterRemind() {
                return instance.getWaterRemind();
            }

            /**
             * Optional function_table water_remind = 2;
             */
            public Builder setWaterRemind(function_table value) {
                copyOnWrite();
                instance.setWaterRemind(value);
                return this;
            }

            /**
             * Optional function_table water_remind = 2;
             */
            public Builder setWaterRemind(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setWaterRemind(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table water_remind = 2;
             */
            public Builder mergeWaterRemind(function_table value) {
                copyOnWrite();
                instance.mergeWaterRemind(value);
                return this;
            }

            /**
             * Optional function_table water_remind = 2;
             */
            public Builder clearWaterRemind() {
                copyOnWrite();
                instance.clearWaterRemind();
                return this;
            }

            /**
             * Optional function_table standing_remind = 3;
             */
            @Override
            public boolean hasStandingRemind() {
                return instance.hasStandingRemind();
            }

            /**
             * Optional function_table standing_remind = 3;
             */
            @Override
            public function_table getStandingRemind() {
                return instance.getStandingRemind();
            }

            /**
             * Optional function_table standing_remind = 3;
             */
            public Builder setStandingRemind(function_table value) {
                copyOnWrite();
                instance.setStandingRemind(value);
                return this;
            }

            /**
             * Optional function_table standing_remind = 3;
             */
            public Builder setStandingRemind(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setStandingRemind(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table standing_remind = 3;
             */
            public Builder mergeStandingRemind(function_table value) {
                copyOnWrite();
                instance.mergeStandingRemind(value);
                return this;
            }

            /**
             * Optional function_table standing_remind = 3;
             */
            public Builder clearStandingRemind() {
                copyOnWrite();
                instance.clearStandingRemind();
                return this;
            }

            /**
             * Optional function_table female_health = 4;
             */
            @Override
            public boolean hasFemaleHealth() {
                return instance.hasFemaleHealth();
            }

            /**
             * Optional function_table female_health = 4;
             */
            @Override
            public function_table getFemaleHealth() {
                return instance.getFemaleHealth();
            }

            /**
             * Optional function_table female_health = 4;
             */
            public Builder setFemaleHealth(function_table value) {
                copyOnWrite();
                instance.setFemaleHealth(value);
                return this;
            }

            /**
             * Optional function_table female_health = 4;
             */
            public Builder setFemaleHealth(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setFemaleHealth(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table female_health = 4;
             */
            public Builder mergeFemaleHealth(function_table value) {
                copyOnWrite();
                instance.mergeFemaleHealth(value);
                return this;
            }

            /**
             * Optional function_table female_health = 4;
             */
            public Builder clearFemaleHealth() {
                copyOnWrite();
                instance.clearFemaleHealth();
                return this;
            }

            /**
             * Optional function_table weather = 5;
             */
            @Override
            public boolean hasWeather() {
                return instance.hasWeather();
            }

            /**
             * Optional function_table weather = 5;
             */
            @Override
            public function_table getWeather() {
                return instance.getWeather();
            }

            /**
             * Optional function_table weather = 5;
             */
            public Builder setWeather(function_table value) {
                copyOnWrite();
                instance.setWeather(value);
                return this;
            }

            /**
             * Optional function_table weather = 5;
             */
            public Builder setWeather(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setWeather(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table weather = 5;
             */
            public Builder mergeWeather(function_table value) {
                copyOnWrite();
                instance.mergeWeather(value);
                return this;
            }

            /**
             * Optional function_table weather = 5;
             */
            public Builder clearWeather() {
                copyOnWrite();
                instance.clearWeather();
                return this;
            }

            /**
             * Optional function_table message_data = 6;
             */
            @Override
            public boolean hasMessageData() {
                return instance.hasMessageData();
            }

            /**
             * Optional function_table message_data = 6;
             */
            @Override
            public function_table getMessageData() {
                return instance.getMessageData();
            }

            /**
             * Optional function_table message_data = 6;
             */
            public Builder setMessageData(function_table value) {
                copyOnWrite();
                instance.setMessageData(value);
                return this;
            }

            /**
             * Optional function_table message_data = 6;
             */
            public Builder setMessageData(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setMessageData(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table message_data = 6;
             */
            public Builder mergeMessageData(function_table value) {
                copyOnWrite();
                instance.mergeMessageData(value);
                return this;
            }

            /**
             * Optional function_table message_data = 6;
             */
            public Builder clearMessageData() {
                copyOnWrite();
                instance.clearMessageData();
                return this;
            }

            /**
             * Optional function_table bt_call = 7;
             */
            @Override
            public boolean hasBtCall() {
                return instance.hasBtCall();
            }

            /**
             * Optional function_table bt_call = 7;
             */
            @Override
            public function_table getBtCall() {
                return instance.getBtCall();
            }

            /**
             * Optional function_table bt_call = 7;
             */
            public Builder setBtCall(function_table value) {
                copyOnWrite();
                instance.setBtCall(value);
                return this;
            }

            /**
             * Optional function_table bt_call = 7;
             */
            public Builder setBtCall(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setBtCall(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table bt_call = 7;
             */
            public Builder mergeBtCall(function_table value) {
                copyOnWrite();
                instance.mergeBtCall(value);
                return this;
            }

            /**
             * Optional function_table bt_call = 7;
             */
            public Builder clearBtCall() {
                copyOnWrite();
                instance.clearBtCall();
                return this;
            }

            /**
             * Optional function_table ble_call = 8;
             */
            @Override
            public boolean hasBleCall() {
                return instance.hasBleCall();
            }

            /**
             * Optional function_table ble_call = 8;
             */
            @Override
            public function_table getBleCall() {
                return instance.getBleCall();
            }

            /**
             * Optional function_table ble_call = 8;
             */
            public Builder setBleCall(function_table value) {
                copyOnWrite();
                instance.setBleCall(value);
                return this;
            }

            /**
             * Optional function_table ble_call = 8;
             */
            public Builder setBleCall(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setBleCall(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table ble_call = 8;
             */
            public Builder mergeBleCall(function_table value) {
                copyOnWrite();
                instance.mergeBleCall(value);
                return this;
            }

            /**
             * Optional function_table ble_call = 8;
             */
            public Builder clearBleCall() {
                copyOnWrite();
                instance.clearBleCall();
                return this;
            }

            /**
             * Optional function_table schedule_remind = 9;
             */
            @Override
            public boolean hasScheduleRemind() {
                return instance.hasScheduleRemind();
            }

            /**
             * Optional function_table schedule_remind = 9;
             */
            @Override
            public function_table getScheduleRemind() {
                return instance.getScheduleRemind();
            }

            /**
             * Optional function_table schedule_remind = 9;
             */
            public Builder setScheduleRemind(function_table value) {
                copyOnWrite();
                instance.setScheduleRemind(value);
                return this;
            }

            /**
             * Optional function_table schedule_remind = 9;
             */
            public Builder setScheduleRemind(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setScheduleRemind(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table schedule_remind = 9;
             */
            public Builder mergeScheduleRemind(function_table value) {
                copyOnWrite();
                instance.mergeScheduleRemind(value);
                return this;
            }

            /**
             * Optional function_table schedule_remind = 9;
             */
            public Builder clearScheduleRemind() {
                copyOnWrite();
                instance.clearScheduleRemind();
                return this;
            }

            /**
             * Optional function_table voice_assistant = 10;
             */
            @Override
            public boolean hasVoiceAssistant() {
                return instance.hasVoiceAssistant();
            }

            /**
             * Optional function_table voice_assistant = 10;
             */
            @Override
            public function_table getVoiceAssistant() {
                return instance.getVoiceAssistant();
            }

            /**
             * Optional function_table voice_assistant = 10;
             */
            public Builder setVoiceAssistant(function_table value) {
                copyOnWrite();
                instance.setVoiceAssistant(value);
                return this;
            }

            /**
             * Optional function_table voice_assistant = 10;
             */
            public Builder setVoiceAssistant(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setVoiceAssistant(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table voice_assistant = 10;
             */
            public Builder mergeVoiceAssistant(function_table value) {
                copyOnWrite();
                instance.mergeVoiceAssistant(value);
                return this;
            }

            /**
             * Optional function_table voice_assistant = 10;
             */
            public Builder clearVoiceAssistant() {
                copyOnWrite();
                instance.clearVoiceAssistant();
                return this;
            }

            /**
             * Optional function_table quick_card = 11;
             */
            @Override
            public boolean hasQuickCard() {
                return instance.hasQuickCard();
            }

            /**
             * Optional function_table quick_card = 11;
             */
            @Override
            public function_table getQuickCard() {
                return instance.getQuickCard();
            }

            /**
             * Optional function_table quick_card = 11;
             */
            public Builder setQuickCard(function_table value) {
                copyOnWrite();
                instance.setQuickCard(value);
                return this;
            }

            /**
             * Optional function_table quick_card = 11;
             */
            public Builder setQuickCard(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setQuickCard(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table quick_card = 11;
             */
            public Builder mergeQuickCard(function_table value) {
                copyOnWrite();
                instance.mergeQuickCard(value);
                return this;
            }

            /**
             * Optional function_table quick_card = 11;
             */
            public Builder clearQuickCard() {
                copyOnWrite();
                instance.clearQuickCard();
                return this;
            }

            /**
             * Optional function_table world_time = 12;
             */
            @Override
            public boolean hasWorldTime() {
                return instance.hasWorldTime();
            }

            /**
             * Optional function_table world_time = 12;
             */
            @Override
            public function_table getWorldTime() {
                return instance.getWorldTime();
            }

            /**
             * Optional function_table world_time = 12;
             */
            public Builder setWorldTime(function_table value) {
                copyOnWrite();
                instance.setWorldTime(value);
                return this;
            }

            /**
             * Optional function_table world_time = 12;
             */
            public Builder setWorldTime(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setWorldTime(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table world_time = 12;
             */
            public Builder mergeWorldTime(function_table value) {
                copyOnWrite();
                instance.mergeWorldTime(value);
                return this;
            }

            /**
             * Optional function_table world_time = 12;
             */
            public Builder clearWorldTime() {
                copyOnWrite();
                instance.clearWorldTime();
                return this;
            }

            /**
             * Optional function_table frequent_contacts = 13;
             */
            @Override
            public boolean hasFrequentContacts() {
                return instance.hasFrequentContacts();
            }

            /**
             * Optional function_table frequent_contacts = 13;
             */
            @Override
            public function_table getFrequentContacts() {
                return instance.getFrequentContacts();
            }

            /**
             * Optional function_table frequent_contacts = 13;
             */
            public Builder setFrequentContacts(function_table value) {
                copyOnWrite();
                instance.setFrequentContacts(value);
                return this;
            }

            /**
             * Optional function_table frequent_contacts = 13;
             */
            public Builder setFrequentContacts(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setFrequentContacts(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table frequent_contacts = 13;
             */
            public Builder mergeFrequentContacts(function_table value) {
                copyOnWrite();
                instance.mergeFrequentContacts(value);
                return this;
            }

            /**
             * Optional function_table frequent_contacts = 13;
             */
            public Builder clearFrequentContacts() {
                copyOnWrite();
                instance.clearFrequentContacts();
                return this;
            }

            /**
             * Optional function_table gps = 14;
             */
            @Override
            public boolean hasGps() {
                return instance.hasGps();
            }

            /**
             * Optional function_table gps = 14;
             */
            @Override
            public function_table getGps() {
                return instance.getGps();
            }

            /**
             * Optional function_table gps = 14;
             */
            public Builder setGps(function_table value) {
                copyOnWrite();
                instance.setGps(value);
                return this;
            }

            /**
             * Optional function_table gps = 14;
             */
            public Builder setGps(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setGps(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table gps = 14;
             */
            public Builder mergeGps(function_table value) {
                copyOnWrite();
                instance.mergeGps(value);
                return this;
            }

            /**
             * Optional function_table gps = 14;
             */
            public Builder clearGps() {
                copyOnWrite();
                instance.clearGps();
                return this;
            }

            /**
             * Optional function_table online_gnss = 15;
             */
            @Override
            public boolean hasOnlineGnss() {
                return instance.hasOnlineGnss();
            }

            /**
             * Optional function_table online_gnss = 15;
             */
            @Override
            public function_table getOnlineGnss() {
                return instance.getOnlineGnss();
            }

            /**
             * Optional function_table online_gnss = 15;
             */
            public Builder setOnlineGnss(function_table value) {
                copyOnWrite();
                instance.setOnlineGnss(value);
                return this;
            }

            /**
             * Optional function_table online_gnss = 15;
             */
            public Builder setOnlineGnss(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setOnlineGnss(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table online_gnss = 15;
             */
            public Builder mergeOnlineGnss(function_table value) {
                copyOnWrite();
                instance.mergeOnlineGnss(value);
                return this;
            }

            /**
             * Optional function_table online_gnss = 15;
             */
            public Builder clearOnlineGnss() {
                copyOnWrite();
                instance.clearOnlineGnss();
                return this;
            }

            /**
             * Optional function_table offline_gnss = 16;
             */
            @Override
            public boolean hasOfflineGnss() {
                return instance.hasOfflineGnss();
            }

            /**
             * Optional function_table offline_gnss = 16;
             */
            @Override
            public function_table getOfflineGnss() {
                return instance.getOfflineGnss();
            }

            /**
             * Optional function_table offline_gnss = 16;
             */
            public Builder setOfflineGnss(function_table value) {
                copyOnWrite();
                instance.setOfflineGnss(value);
                return this;
            }

            /**
             * Optional function_table offline_gnss = 16;
             */
            public Builder setOfflineGnss(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setOfflineGnss(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table offline_gnss = 16;
             */
            public Builder mergeOfflineGnss(function_table value) {
                copyOnWrite();
                instance.mergeOfflineGnss(value);
                return this;
            }

            /**
             * Optional function_table offline_gnss = 16;
             */
            public Builder clearOfflineGnss() {
                copyOnWrite();
                instance.clearOfflineGnss();
                return this;
            }

            /**
             * Optional function_table emergency_contacts = 17;
             */
            @Override
            public boolean hasEmergencyContacts() {
                return instance.hasEmergencyContacts();
            }

            /**
             * Optional function_table emergency_contacts = 17;
             */
            @Override
            public function_table getEmergencyContacts() {
                return instance.getEmergencyContacts();
            }

            /**
             * Optional function_table emergency_contacts = 17;
             */
            public Builder setEmergencyContacts(function_table value) {
                copyOnWrite();
                instance.setEmergencyContacts(value);
                return this;
            }

            /**
             * Optional function_table emergency_contacts = 17;
             */
            public Builder setEmergencyContacts(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setEmergencyContacts(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table emergency_contacts = 17;
             */
            public Builder mergeEmergencyContacts(function_table value) {
                copyOnWrite();
                instance.mergeEmergencyContacts(value);
                return this;
            }

            /**
             * Optional function_table emergency_contacts = 17;
             */
            public Builder clearEmergencyContacts() {
                copyOnWrite();
                instance.clearEmergencyContacts();
                return this;
            }

            /**
             * Optional function_table hrv = 18;
             */
            @Override
            public boolean hasHrv() {
                return instance.hasHrv();
            }

            /**
             * Optional function_table hrv = 18;
             */
            @Override
            public function_table getHrv() {
                return instance.getHrv();
            }

            /**
             * Optional function_table hrv = 18;
             */
            public Builder setHrv(function_table value) {
                copyOnWrite();
                instance.setHrv(value);
                return this;
            }

            /**
             * Optional function_table hrv = 18;
             */
            public Builder setHrv(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setHrv(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table hrv = 18;
             */
            public Builder mergeHrv(function_table value) {
                copyOnWrite();
                instance.mergeHrv(value);
                return this;
            }

            /**
             * Optional function_table hrv = 18;
             */
            public Builder clearHrv() {
                copyOnWrite();
                instance.clearHrv();
                return this;
            }

            /**
             * Optional function_table button_crown = 19;
             */
            @Override
            public boolean hasButtonCrown() {
                return instance.hasButtonCrown();
            }

            /**
             * Optional function_table button_crown = 19;
             */
            @Override
            public function_table getButtonCrown() {
                return instance.getButtonCrown();
            }

            /**
             * Optional function_table button_crown = 19;
             */
            public Builder setButtonCrown(function_table value) {
                copyOnWrite();
                instance.setButtonCrown(value);
                return this;
            }

            /**
             * Optional function_table button_crown = 19;
             */
            public Builder setButtonCrown(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setButtonCrown(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table button_crown = 19;
             */
            public Builder mergeButtonCrown(function_table value) {
                copyOnWrite();
                instance.mergeButtonCrown(value);
                return this;
            }

            /**
             * Optional function_table button_crown = 19;
             */
            public Builder clearButtonCrown() {
                copyOnWrite();
                instance.clearButtonCrown();
                return this;
            }

            /**
             * Optional function_table focus_mode = 20;
             */
            @Override
            public boolean hasFocusMode() {
                return instance.hasFocusMode();
            }

            /**
             * Optional function_table focus_mode = 20;
             */
            @Override
            public function_table getFocusMode() {
                return instance.getFocusMode();
            }

            /**
             * Optional function_table focus_mode = 20;
             */
            public Builder setFocusMode(function_table value) {
                copyOnWrite();
                instance.setFocusMode(value);
                return this;
            }

            /**
             * Optional function_table focus_mode = 20;
             */
            public Builder setFocusMode(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setFocusMode(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table focus_mode = 20;
             */
            public Builder mergeFocusMode(function_table value) {
                copyOnWrite();
                instance.mergeFocusMode(value);
                return this;
            }

            /**
             * Optional function_table focus_mode = 20;
             */
            public Builder clearFocusMode() {
                copyOnWrite();
                instance.clearFocusMode();
                return this;
            }

            /**
             * Optional function_table find_watch = 21;
             */
            @Override
            public boolean hasFindWatch() {
                return instance.hasFindWatch();
            }

            /**
             * Optional function_table find_watch = 21;
             */
            @Override
            public function_table getFindWatch() {
                return instance.getFindWatch();
            }

            /**
             * Optional function_table find_watch = 21;
             */
            public Builder setFindWatch(function_table value) {
                copyOnWrite();
                instance.setFindWatch(value);
                return this;
            }

            /**
             * Optional function_table find_watch = 21;
             */
            public Builder setFindWatch(function_table.Builder builderForValue) {
                copyOnWrite();
                instance.setFindWatch(builderForValue.build());
                return this;
            }

            /**
             * Optional function_table find_watch = 21;
             */
            public Builder mergeFindWatch(function_table value) {
                copyOnWrite();
                instance.mergeFindWatch(value);
                return this;
            }

            /**
             * Optional function_table find_watch = 21;
             */
            public Builder clearFindWatch() {
                copyOnWrite();
                instance.clearFindWatch();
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
                    return new protocol_function_table();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "disturb_",
                            "waterRemind_",
                            "standingRemind_",
                            "femaleHealth_",
                            "weather_",
                            "messageData_",
                            "btCall_",
                            "bleCall_",
                            "scheduleRemind_",
                            "voiceAssistant_",
                            "quickCard_",
                            "worldTime_",
                            "frequentContacts_",
                            "gps_",
                            "onlineGnss_",
                            "offlineGnss_",
                            "emergencyContacts_",
                            "hrv_",
                            "buttonCrown_",
                            "focusMode_",
                            "findWatch_",
                    };
                    String info =
                            "\u0000\u0015\u0000\u0000\u0001\u0015\u0015\u0000\u0000\u0000\u0001\t\u0002" +
                                    "\t\u0003\t\u0004\t\u0005\t\u0006\t\u0007\t\b\t\t\t\n\t\u000b" +
                                    "\t\f\t\r\t\u000e\t\u000f\t\u0010\t\u0011\t\u0012\t\u0013\t\u0014\t\u0015" +
                                    "\t";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_function_table> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_function_table.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_function_table>(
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


        public static final protocol_function_table DEFAULT_INSTANCE;

        static {
            protocol_function_table defaultInstance = new protocol_function_table();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    protocol_function_table.class, defaultInstance);
        }

        public static protocol_function_table getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_function_table> PARSER;

        public static com.google.protobuf.Parser<protocol_function_table> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface protocol_function_tableOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * Optional function_table disturb = 1;
         */
        boolean hasDisturb();

        /**
         * Optional function_table disturb = 1;
         */
        function_table getDisturb();

        /**
         * Optional function_table water_remind = 2;
         */
        boolean hasWaterRemind();

        /**
         * Optional function_table water_remind = 2;
         */
        function_table getWaterRemind();

        /**
         * Optional function_table standing_remind = 3;
         */
        boolean hasStandingRemind();

        /**
         * Optional function_table standing_remind = 3;
         */
        function_table getStandingRemind();

        /**
         * Optional function_table female_health = 4;
         */
        boolean hasFemaleHealth();

        /**
         * Optional function_table female_health = 4;
         */
        function_table getFemaleHealth();

        /**
         * Optional function_table weather = 5;
         */
        boolean hasWeather();

        /**
         * Optional function_table weather = 5;
         */
        function_table getWeather();

        /**
         * Optional function_table message_data = 6;
         */
        boolean hasMessageData();

        /**
         * Optional function_table message_data = 6;
         */
        function_table getMessageData();

        /**
         * Optional function_table bt_call = 7;
         */
        boolean hasBtCall();

        /**
         * Optional function_table bt_call = 7;
         */
        function_table getBtCall();

        /**
         * Optional function_table ble_call = 8;
         */
        boolean hasBleCall();

        /**
         * Optional function_table ble_call = 8;
         */
        function_table getBleCall();

        /**
         * Optional function_table schedule_remind = 9;
         */
        boolean hasScheduleRemind();

        /**
         * Optional function_table schedule_remind = 9;
         */
        function_table getScheduleRemind();

        /**
         * Optional function_table voice_assistant = 10;
         */
        boolean hasVoiceAssistant();

        /**
         * Optional function_table voice_assistant = 10;
         */
        function_table getVoiceAssistant();

        /**
         * Optional function_table quick_card = 11;
         */
        boolean hasQuickCard();

        /**
         * Optional function_table quick_card = 11;
         */
        function_table getQuickCard();

        /**
         * Optional function_table world_time = 12;
         */
        boolean hasWorldTime();

        /**
         * Optional function_table world_time = 12;
         */
        function_table getWorldTime();

        /**
         * Optional function_table frequent_contacts = 13;
         */
        boolean hasFrequentContacts();

        /**
         * Optional function_table frequent_contacts = 13;
         */
        function_table getFrequentContacts();

        /**
         * Optional function_table gps = 14;
         */
        boolean hasGps();

        /**
         * Optional function_table gps = 14;
         */
        function_table getGps();

        /**
         * Optional function_table online_gnss = 15;
         */
        boolean hasOnlineGnss();

        /**
         * Optional function_table online_gnss = 15;
         */
        function_table getOnlineGnss();

        /**
         * Optional function_table offline_gnss = 16;
         */
        boolean hasOfflineGnss();

        /**
         * Optional function_table offline_gnss = 16;
         */
        function_table getOfflineGnss();

        /**
         * Optional function_table emergency_contacts = 17;
         */
        boolean hasEmergencyContacts();

        /**
         * Optional function_table emergency_contacts = 17;
         */
        function_table getEmergencyContacts();

        /**
         * Optional function_table hrv = 18;
         */
        boolean hasHrv();

        /**
         * Optional function_table hrv = 18;
         */
        function_table getHrv();

        /**
         * Optional function_table button_crown = 19;
         */
        boolean hasButtonCrown();

        /**
         * Optional function_table button_crown = 19;
         */
        function_table getButtonCrown();

        /**
         * Optional function_table focus_mode = 20;
         */
        boolean hasFocusMode();

        /**
         * Optional function_table focus_mode = 20;
         */
        function_table getFocusMode();

        /**
         * Optional function_table find_watch = 21;
         */
        boolean hasFindWatch();

        /**
         * Optional function_table find_watch = 21;
         */
        function_table getFindWatch();
    }

    /**
     * Protobuf type {@code function_table}
     */
    public static final class function_table extends
            com.google.protobuf.GeneratedMessageLite<
                    function_table, function_table.Builder> implements
            function_tableOrBuilder {

        public static final int IS_SUPPORT_FIELD_NUMBER = 1;
        public boolean isSupport_;

        /**
         * Optional bool is_support = 1;
         */
        @Override
        public boolean getIsSupport() {
            return isSupport_;
        }

        /**
         * Optional bool is_support = 1;
         */
        public void setIsSupport(boolean value) {

            isSupport_ = value;
        }

        /**
         * Optional bool is_support = 1;
         */
        public void clearIsSupport() {

            isSupport_ = false;
        }

        public static final int CMD_ID_FIELD_NUMBER = 2;
        public int cmdId_;

        /**
         * Optional uint32 cmd_id = 2;
         */
        @Override
        public int getCmdId() {
            return cmdId_;
        }

        /**
         * Optional uint32 cmd_id = 2;
         */
        public void setCmdId(int value) {

            cmdId_ = value;
        }

        /**
         * Optional uint32 cmd_id = 2;
         */
        public void clearCmdId() {

            cmdId_ = 0;
        }

        public static function_table parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static function_table parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static function_table parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static function_table parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static function_table parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static function_table parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static function_table parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static function_table parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static function_table parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static function_table parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static function_table parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static function_table parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(function_table prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code function_table}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        function_table, Builder> implements
                function_tableOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * Optional bool is_support = 1;
             */
            @Override
            public boolean getIsSupport() {
                return instance.getIsSupport();
            }

            /**
             * Optional bool is_support = 1;
             */
            public Builder setIsSupport(boolean value) {
                copyOnWrite();
                instance.setIsSupport(value);
                return this;
            }

            /**
             * Optional bool is_support = 1;
             */
            public Builder clearIsSupport() {
                copyOnWrite();
                instance.clearIsSupport();
                return this;
            }

            /**
             * Optional uint32 cmd_id = 2;
             */
            @Override
            public int getCmdId() {
                return instance.getCmdId();
            }

            /**
             * Optional uint32 cmd_id = 2;
             */
            public Builder setCmdId(int value) {
                copyOnWrite();
                instance.setCmdId(value);
                return this;
            }

            /**
             * Optional uint32 cmd_id = 2;
             */
            public Builder clearCmdId() {
                copyOnWrite();
                instance.clearCmdId();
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
                    return new function_table();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "isSupport_",
                            "cmdId_",
                    };
                    String info =
                            "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002" +
                                    "\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<function_table> parser = PARSER;
                    if (parser == null) {
                        synchronized (function_table.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<function_table>(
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


        public static final function_table DEFAULT_INSTANCE;

        static {
            function_table defaultInstance = new function_table();
            DEFAULT_INSTANCE = defaultInstance;
            com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
                    function_table.class, defaultInstance);
        }

        public static function_table getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<function_table> PARSER;

        public static com.google.protobuf.Parser<function_table> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }

    public interface function_tableOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * Optional bool is_support = 1;
         */
        boolean getIsSupport();

        /**
         * Optional uint32 cmd_id = 2;
         */
        int getCmdId();
    }

}
