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

public final class Sensor {
    private Sensor() {
    }

    public static void registerAllExtensions(ExtensionRegistryLite bootstrap_ExtensionRegistry) {
    }

    public interface sensor_messageOrBuilder extends MessageLiteOrBuilder {
        sensor_data_message getSensorDataMsg(int index);

        int getSensorDataMsgCount();

        List<sensor_data_message> getSensorDataMsgList();

        Common.service_type_index getServiceType();

        SENSOR_OPERATE_TYPE getSensorOperateType();

        boolean hasSensorOperateType();

        boolean hasServiceType();
    }

    public static final class sensor_message extends GeneratedMessageLite<sensor_message, sensor_message.Builder> implements sensor_messageOrBuilder {
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private static final sensor_message DEFAULT_INSTANCE = new sensor_message();
        public static final int SENSOR_OPERATE_TYPE_FIELD_NUMBER = 2;
        public static final int SENSOR_DATA_MSG_FIELD_NUMBER = 3;
        private static volatile Parser<sensor_message> PARSER;
        private int bitField0_;
        private int serviceType_ = 14;
        private int sensorOperateType_;
        private Internal.ProtobufList<sensor_data_message> sensorDataMsg_ = emptyProtobufList();
        private byte memoizedIsInitialized = (byte) 2;

        static {
            GeneratedMessageLite.registerDefaultInstance(sensor_message.class, DEFAULT_INSTANCE);
        }

        private sensor_message() {
        }

        private void addAllSensorDataMsg(Iterable<? extends sensor_data_message> values) {
            ensureSensorDataMsgIsMutable();
            AbstractMessageLite.addAll(values, sensorDataMsg_);
        }

        private void addSensorDataMsg(int index, sensor_data_message value) {
            value.getClass();
            ensureSensorDataMsgIsMutable();
            sensorDataMsg_.add(index, value);
        }

        private void addSensorDataMsg(sensor_data_message value) {
            value.getClass();
            ensureSensorDataMsgIsMutable();
            sensorDataMsg_.add(value);
        }

        private void clearSensorDataMsg() {
            sensorDataMsg_ = emptyProtobufList();
        }

        private void clearSensorOperateType() {
            bitField0_ = (bitField0_ & ~2);
            sensorOperateType_ = 0;
        }

        private void clearServiceType() {
            bitField0_ = (bitField0_ & ~1);
            serviceType_ = 14;
        }

        private void ensureSensorDataMsgIsMutable() {
            Internal.ProtobufList<sensor_data_message> tmp = sensorDataMsg_;
            if (!tmp.isModifiable()) {
                sensorDataMsg_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static sensor_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(sensor_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static sensor_message parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static sensor_message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static sensor_message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static sensor_message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static sensor_message parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static sensor_message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static sensor_message parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static sensor_message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static sensor_message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static sensor_message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static sensor_message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static sensor_message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<sensor_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeSensorDataMsg(int index) {
            ensureSensorDataMsgIsMutable();
            sensorDataMsg_.remove(index);
        }

        private void setSensorDataMsg(int index, sensor_data_message value) {
            value.getClass();
            ensureSensorDataMsgIsMutable();
            sensorDataMsg_.set(index, value);
        }

        private void setSensorOperateType(SENSOR_OPERATE_TYPE value) {
            sensorOperateType_ = value.getNumber();
            bitField0_ |= 2;
        }

        private void setServiceType(Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 1;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new sensor_message();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"bitField0_", "serviceType_", com.melnevel.blelib.bean.Common.service_type_index.internalGetVerifier(), "sensorOperateType_", SENSOR_OPERATE_TYPE.internalGetVerifier(), "sensorDataMsg_", sensor_data_message.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\u0001\u0002\u0001\u150c\0\u0002\u150c\u0001\u0003\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<sensor_message> tmpPararser = PARSER;
                    if (tmpPararser == null) {
                        synchronized (sensor_message.class) {
                            tmpPararser = PARSER;
                            if (tmpPararser == null) {
                                PARSER = tmpPararser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return tmpPararser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return memoizedIsInitialized;
                case SET_MEMOIZED_IS_INITIALIZED:
                    memoizedIsInitialized = (byte) (arg0 == null ? 0 : 1);
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public sensor_data_message getSensorDataMsg(int index) {
            return sensorDataMsg_.get(index);
        }

        @Override
        public int getSensorDataMsgCount() {
            return sensorDataMsg_.size();
        }

        @Override
        public List<sensor_data_message> getSensorDataMsgList() {
            return sensorDataMsg_;
        }

        public sensor_data_messageOrBuilder getSensorDataMsgOrBuilder(int index) {
            return sensorDataMsg_.get(index);
        }

        public List<? extends sensor_data_messageOrBuilder> getSensorDataMsgOrBuilderList() {
            return sensorDataMsg_;
        }

        @Override
        public SENSOR_OPERATE_TYPE getSensorOperateType() {
            SENSOR_OPERATE_TYPE result = SENSOR_OPERATE_TYPE.forNumber(sensorOperateType_);
            return result == null ? SENSOR_OPERATE_TYPE.enum_SENSOR_OPERATE_TYPE_NONE : result;
        }

        @Override
        public Common.service_type_index getServiceType() {
            Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_SENSOR : result;
        }

        @Override
        public boolean hasSensorOperateType() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasServiceType() {
            return (bitField0_ & 1) != 0;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<sensor_message, Builder> implements sensor_messageOrBuilder {
            private Builder() {
                super(sensor_message.DEFAULT_INSTANCE);
            }

            public Builder addAllSensorDataMsg(Iterable<? extends sensor_data_message> values) {
                copyOnWrite();
                ((sensor_message) instance).addAllSensorDataMsg(values);
                return this;
            }

            public Builder addSensorDataMsg(int index, sensor_data_message.Builder builderForValue) {
                copyOnWrite();
                ((sensor_message) instance).addSensorDataMsg(index, builderForValue.build());
                return this;
            }

            public Builder addSensorDataMsg(int index, sensor_data_message value) {
                copyOnWrite();
                ((sensor_message) instance).addSensorDataMsg(index, value);
                return this;
            }

            public Builder addSensorDataMsg(sensor_data_message.Builder builderForValue) {
                copyOnWrite();
                ((sensor_message) instance).addSensorDataMsg(builderForValue.build());
                return this;
            }

            public Builder addSensorDataMsg(sensor_data_message value) {
                copyOnWrite();
                ((sensor_message) instance).addSensorDataMsg(value);
                return this;
            }

            public Builder clearSensorDataMsg() {
                copyOnWrite();
                ((sensor_message) instance).clearSensorDataMsg();
                return this;
            }

            public Builder clearSensorOperateType() {
                copyOnWrite();
                ((sensor_message) instance).clearSensorOperateType();
                return this;
            }

            public Builder clearServiceType() {
                copyOnWrite();
                ((sensor_message) instance).clearServiceType();
                return this;
            }

            @Override
            public sensor_data_message getSensorDataMsg(int index) {
                return ((sensor_message) instance).getSensorDataMsg(index);
            }

            @Override
            public int getSensorDataMsgCount() {
                return ((sensor_message) instance).getSensorDataMsgCount();
            }

            @Override
            public List<sensor_data_message> getSensorDataMsgList() {
                return Collections.unmodifiableList(((sensor_message) instance).getSensorDataMsgList());
            }

            @Override
            public SENSOR_OPERATE_TYPE getSensorOperateType() {
                return ((sensor_message) instance).getSensorOperateType();
            }

            @Override
            public Common.service_type_index getServiceType() {
                return ((sensor_message) instance).getServiceType();
            }

            @Override
            public boolean hasSensorOperateType() {
                return ((sensor_message) instance).hasSensorOperateType();
            }

            @Override
            public boolean hasServiceType() {
                return ((sensor_message) instance).hasServiceType();
            }

            public Builder removeSensorDataMsg(int index) {
                copyOnWrite();
                ((sensor_message) instance).removeSensorDataMsg(index);
                return this;
            }

            public Builder setSensorDataMsg(int index, sensor_data_message.Builder builderForValue) {
                copyOnWrite();
                ((sensor_message) instance).setSensorDataMsg(index, builderForValue.build());
                return this;
            }

            public Builder setSensorDataMsg(int index, sensor_data_message value) {
                copyOnWrite();
                ((sensor_message) instance).setSensorDataMsg(index, value);
                return this;
            }

            public Builder setSensorOperateType(SENSOR_OPERATE_TYPE value) {
                copyOnWrite();
                ((sensor_message) instance).setSensorOperateType(value);
                return this;
            }

            public Builder setServiceType(Common.service_type_index value) {
                copyOnWrite();
                ((sensor_message) instance).setServiceType(value);
                return this;
            }
        }
    }

    public interface sensor_data_messageOrBuilder extends MessageLiteOrBuilder {
        SENSOR_TYPE getSensorType();

        SENSOR_RADIO_TYPE getSensorRadioType();

        SENSOR_STATUS_TYPE getSensorStatusType();

        String getSensorKey();

        ByteString getSensorKeyBytes();

        String getSensorBleName();

        ByteString getSensorBleNameBytes();

        int getSensorRssi();

        int getSensorPwr();

        int getWheelSize();

        int getCrankLength();

        int getSensorForbidden();

        int getAutoWheelSize();

        di2_sensor_set_message getDi2SensorSetMsg(int index);

        int getDi2SensorSetMsgCount();

        List<di2_sensor_set_message> getDi2SensorSetMsgList();

        radar_sensor_set_message getRadarSensorSetMsg();

        boolean hasSensorType();

        boolean hasSensorRadioType();

        boolean hasSensorStatusType();

        boolean hasSensorKey();

        boolean hasSensorBleName();

        boolean hasSensorRssi();

        boolean hasSensorPwr();

        boolean hasWheelSize();

        boolean hasCrankLength();

        boolean hasSensorForbidden();

        boolean hasAutoWheelSize();

        boolean hasRadarSensorSetMsg();
    }

    public static final class sensor_data_message extends GeneratedMessageLite<sensor_data_message, sensor_data_message.Builder> implements sensor_data_messageOrBuilder {
        public static final int SENSOR_TYPE_FIELD_NUMBER = 1;
        public static final int SENSOR_RADIO_TYPE_FIELD_NUMBER = 2;
        public static final int SENSOR_STATUS_TYPE_FIELD_NUMBER = 3;
        public static final int SENSOR_KEY_FIELD_NUMBER = 4;
        public static final int SENSOR_BLE_NAME_FIELD_NUMBER = 5;
        public static final int SENSOR_RSSI_FIELD_NUMBER = 6;
        public static final int SENSOR_PWR_FIELD_NUMBER = 7;
        public static final int WHEEL_SIZE_FIELD_NUMBER = 8;
        public static final int CRANK_LENGTH_FIELD_NUMBER = 9;
        private static final sensor_data_message DEFAULT_INSTANCE = new sensor_data_message();
        public static final int SENSOR_FORBIDDEN_FIELD_NUMBER = 10;
        public static final int AUTO_WHEEL_SIZE_FIELD_NUMBER = 11;
        public static final int RADAR_SENSOR_SET_MSG_FIELD_NUMBER = 12;
        public static final int DI2_SENSOR_SET_MSG_FIELD_NUMBER = 13;
        private static volatile Parser<sensor_data_message> PARSER;
        private int bitField0_;
        private int sensorType_;
        private int sensorRadioType_ = 2;
        private int sensorStatusType_;
        private String sensorKey_ = "";
        private String sensorBleName_ = "";
        private int sensorRssi_;
        private int sensorPwr_;
        private int wheelSize_;
        private int crankLength_;
        private int sensorForbidden_;
        private int autoWheelSize_;
        private radar_sensor_set_message radarSensorSetMsg_;
        private Internal.ProtobufList<di2_sensor_set_message> di2SensorSetMsg_ = emptyProtobufList();

        static {
            GeneratedMessageLite.registerDefaultInstance(sensor_data_message.class, DEFAULT_INSTANCE);
        }

        private sensor_data_message() {
        }

        private void addAllDi2SensorSetMsg(Iterable<? extends di2_sensor_set_message> values) {
            ensureDi2SensorSetMsgIsMutable();
            AbstractMessageLite.addAll(values, di2SensorSetMsg_);
        }

        private void addDi2SensorSetMsg(int index, di2_sensor_set_message value) {
            value.getClass();
            ensureDi2SensorSetMsgIsMutable();
            di2SensorSetMsg_.add(index, value);
        }

        private void addDi2SensorSetMsg(di2_sensor_set_message value) {
            value.getClass();
            ensureDi2SensorSetMsgIsMutable();
            di2SensorSetMsg_.add(value);
        }

        private void clearAutoWheelSize() {
            bitField0_ = (bitField0_ & ~1024);
            autoWheelSize_ = 0;
        }

        private void clearCrankLength() {
            bitField0_ = (bitField0_ & ~256);
            crankLength_ = 0;
        }

        private void clearDi2SensorSetMsg() {
            di2SensorSetMsg_ = emptyProtobufList();
        }

        private void clearRadarSensorSetMsg() {
            radarSensorSetMsg_ = null;
            bitField0_ = (bitField0_ & ~2048);
        }

        private void clearSensorBleName() {
            bitField0_ = (bitField0_ & ~16);
            sensorBleName_ = getDefaultInstance().getSensorBleName();
        }

        private void clearSensorForbidden() {
            bitField0_ = (bitField0_ & ~512);
            sensorForbidden_ = 0;
        }

        private void clearSensorKey() {
            bitField0_ = (bitField0_ & ~8);
            sensorKey_ = getDefaultInstance().getSensorKey();
        }

        private void clearSensorPwr() {
            bitField0_ = (bitField0_ & ~64);
            sensorPwr_ = 0;
        }

        private void clearSensorRadioType() {
            bitField0_ = (bitField0_ & ~2);
            sensorRadioType_ = 2;
        }

        private void clearSensorRssi() {
            bitField0_ = (bitField0_ & ~32);
            sensorRssi_ = 0;
        }

        private void clearSensorStatusType() {
            bitField0_ = (bitField0_ & ~4);
            sensorStatusType_ = 0;
        }

        private void clearSensorType() {
            bitField0_ = (bitField0_ & ~1);
            sensorType_ = 0;
        }

        private void clearWheelSize() {
            bitField0_ = (bitField0_ & ~128);
            wheelSize_ = 0;
        }

        private void ensureDi2SensorSetMsgIsMutable() {
            Internal.ProtobufList<di2_sensor_set_message> tmp = di2SensorSetMsg_;
            if (!tmp.isModifiable()) {
                di2SensorSetMsg_ = GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        public static sensor_data_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private void mergeRadarSensorSetMsg(radar_sensor_set_message value) {
            value.getClass();
            radar_sensor_set_message tmp = radarSensorSetMsg_;
            if (tmp != null && tmp !=
                    radar_sensor_set_message.getDefaultInstance()) {
                radarSensorSetMsg_ =
                        radar_sensor_set_message.newBuilder(radarSensorSetMsg_).mergeFrom(value).buildPartial();
            } else {
                radarSensorSetMsg_ = value;
            }
            bitField0_ |= 2048;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(sensor_data_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static sensor_data_message parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static sensor_data_message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static sensor_data_message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static sensor_data_message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static sensor_data_message parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static sensor_data_message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static sensor_data_message parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static sensor_data_message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static sensor_data_message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static sensor_data_message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static sensor_data_message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static sensor_data_message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<sensor_data_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void removeDi2SensorSetMsg(int index) {
            ensureDi2SensorSetMsgIsMutable();
            di2SensorSetMsg_.remove(index);
        }

        private void setAutoWheelSize(int value) {
            bitField0_ |= 1024;
            autoWheelSize_ = value;
        }

        private void setCrankLength(int value) {
            bitField0_ |= 256;
            crankLength_ = value;
        }

        private void setDi2SensorSetMsg(int index, di2_sensor_set_message value) {
            value.getClass();
            ensureDi2SensorSetMsgIsMutable();
            di2SensorSetMsg_.set(index, value);
        }

        private void setRadarSensorSetMsg(radar_sensor_set_message value) {
            value.getClass();
            radarSensorSetMsg_ = value;
            bitField0_ |= 2048;
        }

        private void setSensorBleName(String value) {
            value.getClass();
            bitField0_ |= 16;
            sensorBleName_ = value;
        }

        private void setSensorBleNameBytes(ByteString value) {
            sensorBleName_ = value.toStringUtf8();
            bitField0_ |= 16;
        }

        private void setSensorForbidden(int value) {
            bitField0_ |= 512;
            sensorForbidden_ = value;
        }

        private void setSensorKey(String value) {
            value.getClass();
            bitField0_ |= 8;
            sensorKey_ = value;
        }

        private void setSensorKeyBytes(ByteString value) {
            sensorKey_ = value.toStringUtf8();
            bitField0_ |= 8;
        }

        private void setSensorPwr(int value) {
            bitField0_ |= 64;
            sensorPwr_ = value;
        }

        private void setSensorRadioType(SENSOR_RADIO_TYPE value) {
            sensorRadioType_ = value.getNumber();
            bitField0_ |= 2;
        }

        private void setSensorRssi(int value) {
            bitField0_ |= 32;
            sensorRssi_ = value;
        }

        private void setSensorStatusType(SENSOR_STATUS_TYPE value) {
            sensorStatusType_ = value.getNumber();
            bitField0_ |= 4;
        }

        private void setSensorType(SENSOR_TYPE value) {
            sensorType_ = value.getNumber();
            bitField0_ |= 1;
        }

        private void setWheelSize(int value) {
            bitField0_ |= 128;
            wheelSize_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new sensor_data_message();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"bitField0_", "sensorType_", SENSOR_TYPE.internalGetVerifier(), "sensorRadioType_", SENSOR_RADIO_TYPE.internalGetVerifier(), "sensorStatusType_", SENSOR_STATUS_TYPE.internalGetVerifier(), "sensorKey_", "sensorBleName_", "sensorRssi_", "sensorPwr_", "wheelSize_", "crankLength_", "sensorForbidden_", "autoWheelSize_", "radarSensorSetMsg_", "di2SensorSetMsg_", di2_sensor_set_message.class};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\r\0\u0001\u0001\r\r\0\u0001\0\u0001\u100c\0\u0002\u100c\u0001\u0003\u100c\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006\u1004\u0005\u0007\u100b\u0006\b\u100b\u0007\t\u100b\b\n\u100b\t\u000b\u100b\n\f\u1009\u000b\r\u001b", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<sensor_data_message> tmpPararser = PARSER;
                    if (tmpPararser == null) {
                        synchronized (sensor_data_message.class) {
                            tmpPararser = PARSER;
                            if (tmpPararser == null) {
                                PARSER = tmpPararser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return tmpPararser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public int getAutoWheelSize() {
            return autoWheelSize_;
        }

        @Override
        public int getCrankLength() {
            return crankLength_;
        }

        @Override
        public di2_sensor_set_message getDi2SensorSetMsg(int index) {
            return di2SensorSetMsg_.get(index);
        }

        @Override
        public int getDi2SensorSetMsgCount() {
            return di2SensorSetMsg_.size();
        }

        @Override
        public List<di2_sensor_set_message> getDi2SensorSetMsgList() {
            return di2SensorSetMsg_;
        }

        public di2_sensor_set_messageOrBuilder getDi2SensorSetMsgOrBuilder(int index) {
            return di2SensorSetMsg_.get(index);
        }

        public List<? extends di2_sensor_set_messageOrBuilder> getDi2SensorSetMsgOrBuilderList() {
            return di2SensorSetMsg_;
        }

        @Override
        public radar_sensor_set_message getRadarSensorSetMsg() {
            radar_sensor_set_message tmp = radarSensorSetMsg_;
            return tmp == null ? radar_sensor_set_message.getDefaultInstance() : tmp;
        }

        @Override
        public String getSensorBleName() {
            return sensorBleName_;
        }

        @Override
        public ByteString getSensorBleNameBytes() {
            return ByteString.copyFromUtf8(sensorBleName_);
        }

        @Override
        public int getSensorForbidden() {
            return sensorForbidden_;
        }

        @Override
        public String getSensorKey() {
            return sensorKey_;
        }

        @Override
        public ByteString getSensorKeyBytes() {
            return ByteString.copyFromUtf8(sensorKey_);
        }

        @Override
        public int getSensorPwr() {
            return sensorPwr_;
        }

        @Override
        public SENSOR_RADIO_TYPE getSensorRadioType() {
            SENSOR_RADIO_TYPE result = SENSOR_RADIO_TYPE.forNumber(sensorRadioType_);
            return result == null ? SENSOR_RADIO_TYPE.enum_SENSOR_RADIO_TYPE_ANT : result;
        }

        @Override
        public int getSensorRssi() {
            return sensorRssi_;
        }

        @Override
        public SENSOR_STATUS_TYPE getSensorStatusType() {
            SENSOR_STATUS_TYPE result = SENSOR_STATUS_TYPE.forNumber(sensorStatusType_);
            return result == null ? SENSOR_STATUS_TYPE.enum_SENSOR_STATUS_TYPE_SAVED : result;
        }

        @Override
        public SENSOR_TYPE getSensorType() {
            SENSOR_TYPE result = SENSOR_TYPE.forNumber(sensorType_);
            return result == null ? SENSOR_TYPE.enum_SENSOR_TYPE_INVALID : result;
        }

        @Override
        public int getWheelSize() {
            return wheelSize_;
        }

        @Override
        public boolean hasAutoWheelSize() {
            return (bitField0_ & 1024) != 0;
        }

        @Override
        public boolean hasCrankLength() {
            return (bitField0_ & 256) != 0;
        }

        @Override
        public boolean hasRadarSensorSetMsg() {
            return (bitField0_ & 2048) != 0;
        }

        @Override
        public boolean hasSensorBleName() {
            return (bitField0_ & 16) != 0;
        }

        @Override
        public boolean hasSensorForbidden() {
            return (bitField0_ & 512) != 0;
        }

        @Override
        public boolean hasSensorKey() {
            return (bitField0_ & 8) != 0;
        }

        @Override
        public boolean hasSensorPwr() {
            return (bitField0_ & 64) != 0;
        }

        @Override
        public boolean hasSensorRadioType() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasSensorRssi() {
            return (bitField0_ & 32) != 0;
        }

        @Override
        public boolean hasSensorStatusType() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasSensorType() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasWheelSize() {
            return (bitField0_ & 128) != 0;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<sensor_data_message, Builder> implements sensor_data_messageOrBuilder {
            private Builder() {
                super(sensor_data_message.DEFAULT_INSTANCE);
            }

            public Builder addAllDi2SensorSetMsg(Iterable<? extends di2_sensor_set_message> values) {
                copyOnWrite();
                ((sensor_data_message) instance).addAllDi2SensorSetMsg(values);
                return this;
            }

            public Builder addDi2SensorSetMsg(int index, di2_sensor_set_message.Builder builderForValue) {
                copyOnWrite();
                ((sensor_data_message) instance).addDi2SensorSetMsg(index, builderForValue.build());
                return this;
            }

            public Builder addDi2SensorSetMsg(int index, di2_sensor_set_message value) {
                copyOnWrite();
                ((sensor_data_message) instance).addDi2SensorSetMsg(index, value);
                return this;
            }

            public Builder addDi2SensorSetMsg(di2_sensor_set_message.Builder builderForValue) {
                copyOnWrite();
                ((sensor_data_message) instance).addDi2SensorSetMsg(builderForValue.build());
                return this;
            }

            public Builder addDi2SensorSetMsg(di2_sensor_set_message value) {
                copyOnWrite();
                ((sensor_data_message) instance).addDi2SensorSetMsg(value);
                return this;
            }

            public Builder clearAutoWheelSize() {
                copyOnWrite();
                ((sensor_data_message) instance).clearAutoWheelSize();
                return this;
            }

            public Builder clearCrankLength() {
                copyOnWrite();
                ((sensor_data_message) instance).clearCrankLength();
                return this;
            }

            public Builder clearDi2SensorSetMsg() {
                copyOnWrite();
                ((sensor_data_message) instance).clearDi2SensorSetMsg();
                return this;
            }

            public Builder clearRadarSensorSetMsg() {
                copyOnWrite();
                ((sensor_data_message) instance).clearRadarSensorSetMsg();
                return this;
            }

            public Builder clearSensorBleName() {
                copyOnWrite();
                ((sensor_data_message) instance).clearSensorBleName();
                return this;
            }

            public Builder clearSensorForbidden() {
                copyOnWrite();
                ((sensor_data_message) instance).clearSensorForbidden();
                return this;
            }

            public Builder clearSensorKey() {
                copyOnWrite();
                ((sensor_data_message) instance).clearSensorKey();
                return this;
            }

            public Builder clearSensorPwr() {
                copyOnWrite();
                ((sensor_data_message) instance).clearSensorPwr();
                return this;
            }

            public Builder clearSensorRadioType() {
                copyOnWrite();
                ((sensor_data_message) instance).clearSensorRadioType();
                return this;
            }

            public Builder clearSensorRssi() {
                copyOnWrite();
                ((sensor_data_message) instance).clearSensorRssi();
                return this;
            }

            public Builder clearSensorStatusType() {
                copyOnWrite();
                ((sensor_data_message) instance).clearSensorStatusType();
                return this;
            }

            public Builder clearSensorType() {
                copyOnWrite();
                ((sensor_data_message) instance).clearSensorType();
                return this;
            }

            public Builder clearWheelSize() {
                copyOnWrite();
                ((sensor_data_message) instance).clearWheelSize();
                return this;
            }

            @Override
            public int getAutoWheelSize() {
                return ((sensor_data_message) instance).getAutoWheelSize();
            }

            @Override
            public int getCrankLength() {
                return ((sensor_data_message) instance).getCrankLength();
            }

            @Override
            public di2_sensor_set_message getDi2SensorSetMsg(int index) {
                return ((sensor_data_message) instance).getDi2SensorSetMsg(index);
            }

            @Override
            public int getDi2SensorSetMsgCount() {
                return ((sensor_data_message) instance).getDi2SensorSetMsgCount();
            }

            @Override
            public List<di2_sensor_set_message> getDi2SensorSetMsgList() {
                return Collections.unmodifiableList(((sensor_data_message) instance).getDi2SensorSetMsgList());
            }

            @Override
            public radar_sensor_set_message getRadarSensorSetMsg() {
                return ((sensor_data_message) instance).getRadarSensorSetMsg();
            }

            @Override
            public String getSensorBleName() {
                return ((sensor_data_message) instance).getSensorBleName();
            }

            @Override
            public ByteString getSensorBleNameBytes() {
                return ((sensor_data_message) instance).getSensorBleNameBytes();
            }

            @Override
            public int getSensorForbidden() {
                return ((sensor_data_message) instance).getSensorForbidden();
            }

            @Override
            public String getSensorKey() {
                return ((sensor_data_message) instance).getSensorKey();
            }

            @Override
            public ByteString getSensorKeyBytes() {
                return ((sensor_data_message) instance).getSensorKeyBytes();
            }

            @Override
            public int getSensorPwr() {
                return ((sensor_data_message) instance).getSensorPwr();
            }

            @Override
            public SENSOR_RADIO_TYPE getSensorRadioType() {
                return ((sensor_data_message) instance).getSensorRadioType();
            }

            @Override
            public int getSensorRssi() {
                return ((sensor_data_message) instance).getSensorRssi();
            }

            @Override
            public SENSOR_STATUS_TYPE getSensorStatusType() {
                return ((sensor_data_message) instance).getSensorStatusType();
            }

            @Override
            public SENSOR_TYPE getSensorType() {
                return ((sensor_data_message) instance).getSensorType();
            }

            @Override
            public int getWheelSize() {
                return ((sensor_data_message) instance).getWheelSize();
            }

            @Override
            public boolean hasAutoWheelSize() {
                return ((sensor_data_message) instance).hasAutoWheelSize();
            }

            @Override
            public boolean hasCrankLength() {
                return ((sensor_data_message) instance).hasCrankLength();
            }

            @Override
            public boolean hasRadarSensorSetMsg() {
                return ((sensor_data_message) instance).hasRadarSensorSetMsg();
            }

            @Override
            public boolean hasSensorBleName() {
                return ((sensor_data_message) instance).hasSensorBleName();
            }

            @Override
            public boolean hasSensorForbidden() {
                return ((sensor_data_message) instance).hasSensorForbidden();
            }

            @Override
            public boolean hasSensorKey() {
                return ((sensor_data_message) instance).hasSensorKey();
            }

            @Override
            public boolean hasSensorPwr() {
                return ((sensor_data_message) instance).hasSensorPwr();
            }

            @Override
            public boolean hasSensorRadioType() {
                return ((sensor_data_message) instance).hasSensorRadioType();
            }

            @Override
            public boolean hasSensorRssi() {
                return ((sensor_data_message) instance).hasSensorRssi();
            }

            @Override
            public boolean hasSensorStatusType() {
                return ((sensor_data_message) instance).hasSensorStatusType();
            }

            @Override
            public boolean hasSensorType() {
                return ((sensor_data_message) instance).hasSensorType();
            }

            @Override
            public boolean hasWheelSize() {
                return ((sensor_data_message) instance).hasWheelSize();
            }

            public Builder mergeRadarSensorSetMsg(radar_sensor_set_message value) {
                copyOnWrite();
                ((sensor_data_message) instance).mergeRadarSensorSetMsg(value);
                return this;
            }

            public Builder removeDi2SensorSetMsg(int index) {
                copyOnWrite();
                ((sensor_data_message) instance).removeDi2SensorSetMsg(index);
                return this;
            }

            public Builder setAutoWheelSize(int value) {
                copyOnWrite();
                ((sensor_data_message) instance).setAutoWheelSize(value);
                return this;
            }

            public Builder setCrankLength(int value) {
                copyOnWrite();
                ((sensor_data_message) instance).setCrankLength(value);
                return this;
            }

            public Builder setDi2SensorSetMsg(int index, di2_sensor_set_message.Builder builderForValue) {
                copyOnWrite();
                ((sensor_data_message) instance).setDi2SensorSetMsg(index, builderForValue.build());
                return this;
            }

            public Builder setDi2SensorSetMsg(int index, di2_sensor_set_message value) {
                copyOnWrite();
                ((sensor_data_message) instance).setDi2SensorSetMsg(index, value);
                return this;
            }

            public Builder setRadarSensorSetMsg(radar_sensor_set_message.Builder builderForValue) {
                copyOnWrite();
                ((sensor_data_message) instance).setRadarSensorSetMsg(builderForValue.build());
                return this;
            }

            public Builder setRadarSensorSetMsg(radar_sensor_set_message value) {
                copyOnWrite();
                ((sensor_data_message) instance).setRadarSensorSetMsg(value);
                return this;
            }

            public Builder setSensorBleName(String value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorBleName(value);
                return this;
            }

            public Builder setSensorBleNameBytes(ByteString value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorBleNameBytes(value);
                return this;
            }

            public Builder setSensorForbidden(int value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorForbidden(value);
                return this;
            }

            public Builder setSensorKey(String value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorKey(value);
                return this;
            }

            public Builder setSensorKeyBytes(ByteString value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorKeyBytes(value);
                return this;
            }

            public Builder setSensorPwr(int value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorPwr(value);
                return this;
            }

            public Builder setSensorRadioType(SENSOR_RADIO_TYPE value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorRadioType(value);
                return this;
            }

            public Builder setSensorRssi(int value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorRssi(value);
                return this;
            }

            public Builder setSensorStatusType(SENSOR_STATUS_TYPE value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorStatusType(value);
                return this;
            }

            public Builder setSensorType(SENSOR_TYPE value) {
                copyOnWrite();
                ((sensor_data_message) instance).setSensorType(value);
                return this;
            }

            public Builder setWheelSize(int value) {
                copyOnWrite();
                ((sensor_data_message) instance).setWheelSize(value);
                return this;
            }
        }
    }

    public interface radar_sensor_set_messageOrBuilder extends MessageLiteOrBuilder {
        int getAlertBarSide();

        int getAlertSoundOpen();

        boolean hasAlertBarSide();

        boolean hasAlertSoundOpen();
    }

    public static final class radar_sensor_set_message extends GeneratedMessageLite<radar_sensor_set_message, radar_sensor_set_message.Builder> implements radar_sensor_set_messageOrBuilder {
        public static final int ALERT_BAR_SIDE_FIELD_NUMBER = 1;
        public static final int ALERT_SOUND_OPEN_FIELD_NUMBER = 2;
        private static final radar_sensor_set_message DEFAULT_INSTANCE = new radar_sensor_set_message();
        private static volatile Parser<radar_sensor_set_message> PARSER;
        private int bitField0_;
        private int alertBarSide_;
        private int alertSoundOpen_;

        static {
            GeneratedMessageLite.registerDefaultInstance(radar_sensor_set_message.class, DEFAULT_INSTANCE);
        }

        private radar_sensor_set_message() {
        }

        private void clearAlertBarSide() {
            bitField0_ = (bitField0_ & ~1);
            alertBarSide_ = 0;
        }

        private void clearAlertSoundOpen() {
            bitField0_ = (bitField0_ & ~2);
            alertSoundOpen_ = 0;
        }

        public static radar_sensor_set_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(radar_sensor_set_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static radar_sensor_set_message parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static radar_sensor_set_message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static radar_sensor_set_message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static radar_sensor_set_message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static radar_sensor_set_message parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static radar_sensor_set_message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static radar_sensor_set_message parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static radar_sensor_set_message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static radar_sensor_set_message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static radar_sensor_set_message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static radar_sensor_set_message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static radar_sensor_set_message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<radar_sensor_set_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setAlertBarSide(int value) {
            bitField0_ |= 1;
            alertBarSide_ = value;
        }

        private void setAlertSoundOpen(int value) {
            bitField0_ |= 2;
            alertSoundOpen_ = value;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new radar_sensor_set_message();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"bitField0_", "alertBarSide_", "alertSoundOpen_"};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\0\u0001\u100b\0\u0002\u100b\u0001", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<radar_sensor_set_message> tmpPararser = PARSER;
                    if (tmpPararser == null) {
                        synchronized (radar_sensor_set_message.class) {
                            tmpPararser = PARSER;
                            if (tmpPararser == null) {
                                PARSER = tmpPararser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return tmpPararser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public int getAlertBarSide() {
            return alertBarSide_;
        }

        @Override
        public int getAlertSoundOpen() {
            return alertSoundOpen_;
        }

        @Override
        public boolean hasAlertBarSide() {
            return (bitField0_ & 1) != 0;
        }

        @Override
        public boolean hasAlertSoundOpen() {
            return (bitField0_ & 2) != 0;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<radar_sensor_set_message, Builder> implements radar_sensor_set_messageOrBuilder {
            private Builder() {
                super(radar_sensor_set_message.DEFAULT_INSTANCE);
            }

            public Builder clearAlertBarSide() {
                copyOnWrite();
                ((radar_sensor_set_message) instance).clearAlertBarSide();
                return this;
            }

            public Builder clearAlertSoundOpen() {
                copyOnWrite();
                ((radar_sensor_set_message) instance).clearAlertSoundOpen();
                return this;
            }

            @Override
            public int getAlertBarSide() {
                return ((radar_sensor_set_message) instance).getAlertBarSide();
            }

            @Override
            public int getAlertSoundOpen() {
                return ((radar_sensor_set_message) instance).getAlertSoundOpen();
            }

            @Override
            public boolean hasAlertBarSide() {
                return ((radar_sensor_set_message) instance).hasAlertBarSide();
            }

            @Override
            public boolean hasAlertSoundOpen() {
                return ((radar_sensor_set_message) instance).hasAlertSoundOpen();
            }

            public Builder setAlertBarSide(int value) {
                copyOnWrite();
                ((radar_sensor_set_message) instance).setAlertBarSide(value);
                return this;
            }

            public Builder setAlertSoundOpen(int value) {
                copyOnWrite();
                ((radar_sensor_set_message) instance).setAlertSoundOpen(value);
                return this;
            }
        }
    }

    public interface di2_sensor_set_messageOrBuilder extends MessageLiteOrBuilder {
        DI2_CHN_NUM getNum();

        DI2_BUTTON_OP_TYPE getButtonOpType();

        DI2_FUNC_TYPE getFunc();

        boolean hasNum();

        boolean hasButtonOpType();

        boolean hasFunc();
    }

    public static final class di2_sensor_set_message extends GeneratedMessageLite<di2_sensor_set_message, di2_sensor_set_message.Builder> implements di2_sensor_set_messageOrBuilder {
        public static final int NUM_FIELD_NUMBER = 1;
        public static final int BUTTON_OP_TYPE_FIELD_NUMBER = 2;
        public static final int FUNC_FIELD_NUMBER = 3;
        private static final di2_sensor_set_message DEFAULT_INSTANCE = new di2_sensor_set_message();
        private static volatile Parser<di2_sensor_set_message> PARSER;
        private int bitField0_;
        private int num_;
        private int buttonOpType_;
        private int func_;

        static {
            GeneratedMessageLite.registerDefaultInstance(di2_sensor_set_message.class, DEFAULT_INSTANCE);
        }

        private di2_sensor_set_message() {
        }

        private void clearButtonOpType() {
            bitField0_ = (bitField0_ & ~2);
            buttonOpType_ = 0;
        }

        private void clearFunc() {
            bitField0_ = (bitField0_ & ~4);
            func_ = 0;
        }

        private void clearNum() {
            bitField0_ = (bitField0_ & ~1);
            num_ = 0;
        }

        public static di2_sensor_set_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Builder newBuilder() {
            return DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(di2_sensor_set_message prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static di2_sensor_set_message parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static di2_sensor_set_message parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static di2_sensor_set_message parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static di2_sensor_set_message parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static di2_sensor_set_message parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static di2_sensor_set_message parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static di2_sensor_set_message parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static di2_sensor_set_message parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static di2_sensor_set_message parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static di2_sensor_set_message parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static di2_sensor_set_message parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static di2_sensor_set_message parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Parser<di2_sensor_set_message> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        private void setButtonOpType(DI2_BUTTON_OP_TYPE value) {
            buttonOpType_ = value.getNumber();
            bitField0_ |= 2;
        }

        private void setFunc(DI2_FUNC_TYPE value) {
            func_ = value.getNumber();
            bitField0_ |= 4;
        }

        private void setNum(DI2_CHN_NUM value) {
            num_ = value.getNumber();
            bitField0_ |= 1;
        }

        @Override
        protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new di2_sensor_set_message();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    Object[] objects = new Object[]{"bitField0_", "num_", DI2_CHN_NUM.internalGetVerifier(), "buttonOpType_", DI2_BUTTON_OP_TYPE.internalGetVerifier(), "func_", DI2_FUNC_TYPE.internalGetVerifier()};
                    return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0001\u0003\0\u0001\u0001\u0003\u0003\0\0\0\u0001\u100c\0\u0002\u100c\u0001\u0003\u100c\u0002", objects);
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<di2_sensor_set_message> tmpPararser = PARSER;
                    if (tmpPararser == null) {
                        synchronized (di2_sensor_set_message.class) {
                            tmpPararser = PARSER;
                            if (tmpPararser == null) {
                                PARSER = tmpPararser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return tmpPararser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return (byte) 1;
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
            }
            throw new UnsupportedOperationException();
        }

        @Override
        public DI2_BUTTON_OP_TYPE getButtonOpType() {
            DI2_BUTTON_OP_TYPE result = DI2_BUTTON_OP_TYPE.forNumber(buttonOpType_);
            return result == null ? DI2_BUTTON_OP_TYPE.enum_DI2_BUTTON_OP_TYPE_LONG : result;
        }

        @Override
        public DI2_FUNC_TYPE getFunc() {
            DI2_FUNC_TYPE result = DI2_FUNC_TYPE.forNumber(func_);
            return result == null ? DI2_FUNC_TYPE.enum_DI2_FUNC_INVALID : result;
        }

        @Override
        public DI2_CHN_NUM getNum() {
            DI2_CHN_NUM result = DI2_CHN_NUM.forNumber(num_);
            return result == null ? DI2_CHN_NUM.enum_DI2_CHN_NUM_0 : result;
        }

        @Override
        public boolean hasButtonOpType() {
            return (bitField0_ & 2) != 0;
        }

        @Override
        public boolean hasFunc() {
            return (bitField0_ & 4) != 0;
        }

        @Override
        public boolean hasNum() {
            return (bitField0_ & 1) != 0;
        }

        public static final class Builder extends GeneratedMessageLite.Builder<di2_sensor_set_message, Builder> implements di2_sensor_set_messageOrBuilder {
            private Builder() {
                super(di2_sensor_set_message.DEFAULT_INSTANCE);
            }

            public Builder clearButtonOpType() {
                copyOnWrite();
                ((di2_sensor_set_message) instance).clearButtonOpType();
                return this;
            }

            public Builder clearFunc() {
                copyOnWrite();
                ((di2_sensor_set_message) instance).clearFunc();
                return this;
            }

            public Builder clearNum() {
                copyOnWrite();
                ((di2_sensor_set_message) instance).clearNum();
                return this;
            }

            @Override
            public DI2_BUTTON_OP_TYPE getButtonOpType() {
                return ((di2_sensor_set_message) instance).getButtonOpType();
            }

            @Override
            public DI2_FUNC_TYPE getFunc() {
                return ((di2_sensor_set_message) instance).getFunc();
            }

            @Override
            public DI2_CHN_NUM getNum() {
                return ((di2_sensor_set_message) instance).getNum();
            }

            @Override
            public boolean hasButtonOpType() {
                return ((di2_sensor_set_message) instance).hasButtonOpType();
            }

            @Override
            public boolean hasFunc() {
                return ((di2_sensor_set_message) instance).hasFunc();
            }

            @Override
            public boolean hasNum() {
                return ((di2_sensor_set_message) instance).hasNum();
            }

            public Builder setButtonOpType(DI2_BUTTON_OP_TYPE value) {
                copyOnWrite();
                ((di2_sensor_set_message) instance).setButtonOpType(value);
                return this;
            }

            public Builder setFunc(DI2_FUNC_TYPE value) {
                copyOnWrite();
                ((di2_sensor_set_message) instance).setFunc(value);
                return this;
            }

            public Builder setNum(DI2_CHN_NUM value) {
                copyOnWrite();
                ((di2_sensor_set_message) instance).setNum(value);
                return this;
            }
        }
    }

    public enum SENSOR_TYPE implements Internal.EnumLite {
        /**
         * <code>enum_SENSOR_TYPE_INVALID = 0;</code>
         */
        enum_SENSOR_TYPE_INVALID(0),
        /**
         * <code>enum_SENSOR_TYPE_HRM = 1;</code>
         */
        enum_SENSOR_TYPE_HRM(1),
        /**
         * <code>enum_SENSOR_TYPE_CBSC = 2;</code>
         */
        enum_SENSOR_TYPE_CBSC(2),
        /**
         * <code>enum_SENSOR_TYPE_PEDAL_BPWR = 3;</code>
         */
        enum_SENSOR_TYPE_PEDAL_BPWR(3),
        /**
         * <code>enum_SENSOR_TYPE_OTHER_BPWR = 4;</code>
         */
        enum_SENSOR_TYPE_OTHER_BPWR(4),
        /**
         * <code>enum_SENSOR_TYPE_CAD = 5;</code>
         */
        enum_SENSOR_TYPE_CAD(5),
        /**
         * <code>enum_SENSOR_TYPE_SPD = 6;</code>
         */
        enum_SENSOR_TYPE_SPD(6),
        /**
         * <code>enum_SENSOR_TYPE_SHFT = 7;</code>
         */
        enum_SENSOR_TYPE_SHFT(7),
        /**
         * <code>enum_SENSOR_TYPE_DI2 = 8;</code>
         */
        enum_SENSOR_TYPE_DI2(8),
        /**
         * <code>enum_SENSOR_TYPE_FEC = 9;</code>
         */
        enum_SENSOR_TYPE_FEC(9),
        /**
         * <code>enum_SENSOR_TYPE_LEV = 10;</code>
         */
        enum_SENSOR_TYPE_LEV(10),
        /**
         * <code>enum_SENSOR_TYPE_RD = 11;</code>
         */
        enum_SENSOR_TYPE_RD(11),
        /**
         * <code>enum_SENSOR_TYPE_RADAR = 12;</code>
         */
        enum_SENSOR_TYPE_RADAR(12),
        /**
         * <code>enum_SENSOR_TYPE_LIGHT = 13;</code>
         */
        enum_SENSOR_TYPE_LIGHT(13);

        /**
         * <code>enum_SENSOR_TYPE_INVALID = 0;</code>
         */
        public static final int enum_SENSOR_TYPE_INVALID_VALUE = 0;
        /**
         * <code>enum_SENSOR_TYPE_HRM = 1;</code>
         */
        public static final int enum_SENSOR_TYPE_HRM_VALUE = 1;
        /**
         * <code>enum_SENSOR_TYPE_CBSC = 2;</code>
         */
        public static final int enum_SENSOR_TYPE_CBSC_VALUE = 2;
        /**
         * <code>enum_SENSOR_TYPE_OTHER_BPWR = 4;</code>
         */
        public static final int enum_SENSOR_TYPE_OTHER_BPWR_VALUE = 4;
        /**
         * <code>enum_SENSOR_TYPE_CAD = 5;</code>
         */
        public static final int enum_SENSOR_TYPE_CAD_VALUE = 5;
        /**
         * <code>enum_SENSOR_TYPE_DI2 = 8;</code>
         */
        public static final int enum_SENSOR_TYPE_DI2_VALUE = 8;
        /**
         * <code>enum_SENSOR_TYPE_LEV = 10;</code>
         */
        public static final int enum_SENSOR_TYPE_LEV_VALUE = 10;
        /**
         * <code>enum_SENSOR_TYPE_RADAR = 12;</code>
         */
        public static final int enum_SENSOR_TYPE_RADAR_VALUE = 12;
        /**
         * <code>enum_SENSOR_TYPE_PEDAL_BPWR = 3;</code>
         */
        public static final int enum_SENSOR_TYPE_PEDAL_BPWR_VALUE = 3;
        /**
         * <code>enum_SENSOR_TYPE_SHFT = 7;</code>
         */
        public static final int enum_SENSOR_TYPE_SHFT_VALUE = 7;
        /**
         * <code>enum_SENSOR_TYPE_SPD = 6;</code>
         */
        public static final int enum_SENSOR_TYPE_SPD_VALUE = 6;
        /**
         * <code>enum_SENSOR_TYPE_FEC = 9;</code>
         */
        public static final int enum_SENSOR_TYPE_FEC_VALUE = 9;
        /**
         * <code>enum_SENSOR_TYPE_LIGHT = 13;</code>
         */
        public static final int enum_SENSOR_TYPE_LIGHT_VALUE = 13;
        /**
         * <code>enum_SENSOR_TYPE_RD = 11;</code>
         */
        public static final int enum_SENSOR_TYPE_RD_VALUE = 11;
        private static final Internal.EnumLiteMap<SENSOR_TYPE>
                internalValueMap = new Internal.EnumLiteMap<SENSOR_TYPE>() {
            @Override
            public SENSOR_TYPE findValueByNumber(int number) {
                return SENSOR_TYPE.forNumber(number);
            }
        };
        private final int value;

        SENSOR_TYPE(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SENSOR_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static SENSOR_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_SENSOR_TYPE_INVALID;
                case 1:
                    return enum_SENSOR_TYPE_HRM;
                case 2:
                    return enum_SENSOR_TYPE_CBSC;
                case 3:
                    return enum_SENSOR_TYPE_PEDAL_BPWR;
                case 4:
                    return enum_SENSOR_TYPE_OTHER_BPWR;
                case 5:
                    return enum_SENSOR_TYPE_CAD;
                case 6:
                    return enum_SENSOR_TYPE_SPD;
                case 7:
                    return enum_SENSOR_TYPE_SHFT;
                case 8:
                    return enum_SENSOR_TYPE_DI2;
                case 9:
                    return enum_SENSOR_TYPE_FEC;
                case 10:
                    return enum_SENSOR_TYPE_LEV;
                case 11:
                    return enum_SENSOR_TYPE_RD;
                case 12:
                    return enum_SENSOR_TYPE_RADAR;
                case 13:
                    return enum_SENSOR_TYPE_LIGHT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SENSOR_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SENSOR_TYPEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        private static final class SENSOR_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new SENSOR_TYPEVerifier();

            private SENSOR_TYPEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return SENSOR_TYPE.forNumber(number) != null;
            }
        }
    }

    public enum SENSOR_STATUS_TYPE implements Internal.EnumLite {
        /**
         * <code>enum_SENSOR_STATUS_TYPE_SAVED = 0;</code>
         */
        enum_SENSOR_STATUS_TYPE_SAVED(0),
        /**
         * <code>enum_SENSOR_STATUS_TYPE_CONNECTED = 1;</code>
         */
        enum_SENSOR_STATUS_TYPE_CONNECTED(1),
        /**
         * <code>enum_SENSOR_STATUS_TYPE_NO_SAVED = 2;</code>
         */
        enum_SENSOR_STATUS_TYPE_NO_SAVED(2);

        /**
         * <code>enum_SENSOR_STATUS_TYPE_SAVED = 0;</code>
         */
        public static final int enum_SENSOR_STATUS_TYPE_SAVED_VALUE = 0;
        /**
         * <code>enum_SENSOR_STATUS_TYPE_CONNECTED = 1;</code>
         */
        public static final int enum_SENSOR_STATUS_TYPE_CONNECTED_VALUE = 1;
        /**
         * <code>enum_SENSOR_STATUS_TYPE_NO_SAVED = 2;</code>
         */
        public static final int enum_SENSOR_STATUS_TYPE_NO_SAVED_VALUE = 2;
        private static final Internal.EnumLiteMap<SENSOR_STATUS_TYPE>
                internalValueMap = new Internal.EnumLiteMap<SENSOR_STATUS_TYPE>() {
            @Override
            public SENSOR_STATUS_TYPE findValueByNumber(int number) {
                return SENSOR_STATUS_TYPE.forNumber(number);
            }
        };
        private final int value;

        SENSOR_STATUS_TYPE(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SENSOR_STATUS_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static SENSOR_STATUS_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_SENSOR_STATUS_TYPE_SAVED;
                case 1:
                    return enum_SENSOR_STATUS_TYPE_CONNECTED;
                case 2:
                    return enum_SENSOR_STATUS_TYPE_NO_SAVED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SENSOR_STATUS_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SENSOR_STATUS_TYPEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        private static final class SENSOR_STATUS_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new SENSOR_STATUS_TYPEVerifier();

            private SENSOR_STATUS_TYPEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return SENSOR_STATUS_TYPE.forNumber(number) != null;
            }
        }
    }

    public enum SENSOR_RADIO_TYPE implements Internal.EnumLite {
        /**
         * <code>enum_SENSOR_RADIO_TYPE_INVALID = 0;</code>
         */
        enum_SENSOR_RADIO_TYPE_INVALID(0),
        /**
         * <code>enum_SENSOR_RADIO_TYPE_BLE = 1;</code>
         */
        enum_SENSOR_RADIO_TYPE_BLE(1),
        /**
         * <code>enum_SENSOR_RADIO_TYPE_ANT = 2;</code>
         */
        enum_SENSOR_RADIO_TYPE_ANT(2);

        /**
         * <code>enum_SENSOR_RADIO_TYPE_INVALID = 0;</code>
         */
        public static final int enum_SENSOR_RADIO_TYPE_INVALID_VALUE = 0;
        /**
         * <code>enum_SENSOR_RADIO_TYPE_BLE = 1;</code>
         */
        public static final int enum_SENSOR_RADIO_TYPE_BLE_VALUE = 1;
        /**
         * <code>enum_SENSOR_RADIO_TYPE_ANT = 2;</code>
         */
        public static final int enum_SENSOR_RADIO_TYPE_ANT_VALUE = 2;
        private static final Internal.EnumLiteMap<SENSOR_RADIO_TYPE>
                internalValueMap = new Internal.EnumLiteMap<SENSOR_RADIO_TYPE>() {
            @Override
            public SENSOR_RADIO_TYPE findValueByNumber(int number) {
                return SENSOR_RADIO_TYPE.forNumber(number);
            }
        };
        private final int value;

        SENSOR_RADIO_TYPE(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SENSOR_RADIO_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static SENSOR_RADIO_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_SENSOR_RADIO_TYPE_INVALID;
                case 1:
                    return enum_SENSOR_RADIO_TYPE_BLE;
                case 2:
                    return enum_SENSOR_RADIO_TYPE_ANT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SENSOR_RADIO_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SENSOR_RADIO_TYPEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        private static final class SENSOR_RADIO_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new SENSOR_RADIO_TYPEVerifier();

            private SENSOR_RADIO_TYPEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return SENSOR_RADIO_TYPE.forNumber(number) != null;
            }
        }
    }

    public enum SENSOR_OPERATE_TYPE implements Internal.EnumLite {
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_NONE = 0;</code>
         */
        enum_SENSOR_OPERATE_TYPE_NONE(0),
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_GET = 1;</code>
         */
        enum_SENSOR_OPERATE_TYPE_GET(1),
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_SET = 2;</code>
         */
        enum_SENSOR_OPERATE_TYPE_SET(2),
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_DEL = 3;</code>
         */
        enum_SENSOR_OPERATE_TYPE_DEL(3),
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_CONNECT = 4;</code>
         */
        enum_SENSOR_OPERATE_TYPE_CONNECT(4),
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_SEND = 5;</code>
         */
        enum_SENSOR_OPERATE_TYPE_SEND(5),
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_EXIT = 6;</code>
         */
        enum_SENSOR_OPERATE_TYPE_EXIT(6),
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_POW_CALIB = 7;</code>
         */
        enum_SENSOR_OPERATE_TYPE_POW_CALIB(7),
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_SYNC = 8;</code>
         */
        enum_SENSOR_OPERATE_TYPE_SYNC(8),
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_QUERY = 9;</code>
         */
        enum_SENSOR_OPERATE_TYPE_QUERY(9);

        /**
         * <code>enum_SENSOR_OPERATE_TYPE_NONE = 0;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_NONE_VALUE = 0;
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_GET = 1;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_GET_VALUE = 1;
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_SET = 2;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_SET_VALUE = 2;
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_DEL = 3;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_DEL_VALUE = 3;
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_CONNECT = 4;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_CONNECT_VALUE = 4;
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_SEND = 5;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_SEND_VALUE = 5;
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_EXIT = 6;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_EXIT_VALUE = 6;
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_POW_CALIB = 7;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_POW_CALIB_VALUE = 7;
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_SYNC = 8;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_SYNC_VALUE = 8;
        /**
         * <code>enum_SENSOR_OPERATE_TYPE_QUERY = 9;</code>
         */
        public static final int enum_SENSOR_OPERATE_TYPE_QUERY_VALUE = 9;
        private static final Internal.EnumLiteMap<SENSOR_OPERATE_TYPE>
                internalValueMap = new Internal.EnumLiteMap<SENSOR_OPERATE_TYPE>() {
            @Override
            public SENSOR_OPERATE_TYPE findValueByNumber(int number) {
                return SENSOR_OPERATE_TYPE.forNumber(number);
            }
        };
        private final int value;

        SENSOR_OPERATE_TYPE(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SENSOR_OPERATE_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static SENSOR_OPERATE_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_SENSOR_OPERATE_TYPE_NONE;
                case 1:
                    return enum_SENSOR_OPERATE_TYPE_GET;
                case 2:
                    return enum_SENSOR_OPERATE_TYPE_SET;
                case 3:
                    return enum_SENSOR_OPERATE_TYPE_DEL;
                case 4:
                    return enum_SENSOR_OPERATE_TYPE_CONNECT;
                case 5:
                    return enum_SENSOR_OPERATE_TYPE_SEND;
                case 6:
                    return enum_SENSOR_OPERATE_TYPE_EXIT;
                case 7:
                    return enum_SENSOR_OPERATE_TYPE_POW_CALIB;
                case 8:
                    return enum_SENSOR_OPERATE_TYPE_SYNC;
                case 9:
                    return enum_SENSOR_OPERATE_TYPE_QUERY;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SENSOR_OPERATE_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return SENSOR_OPERATE_TYPEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        private static final class SENSOR_OPERATE_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new SENSOR_OPERATE_TYPEVerifier();

            private SENSOR_OPERATE_TYPEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return SENSOR_OPERATE_TYPE.forNumber(number) != null;
            }
        }
    }

    public enum DI2_FUNC_TYPE implements Internal.EnumLite {
        /**
         * <code>enum_DI2_FUNC_INVALID = 0;</code>
         */
        enum_DI2_FUNC_INVALID(0),
        /**
         * <code>enum_DI2_FUNC_PAGE_UP = 1;</code>
         */
        enum_DI2_FUNC_PAGE_UP(1),
        /**
         * <code>enum_DI2_FUNC_PAGE_DOWN = 2;</code>
         */
        enum_DI2_FUNC_PAGE_DOWN(2),
        /**
         * <code>enum_DI2_FUNC_LAP = 3;</code>
         */
        enum_DI2_FUNC_LAP(3),
        /**
         * <code>enum_DI2_FUNC_START_PAUSE = 4;</code>
         */
        enum_DI2_FUNC_START_PAUSE(4),
        /**
         * <code>enum_DI2_FUNC_UNDEFINE = 15;</code>
         */
        enum_DI2_FUNC_UNDEFINE(15);

        /**
         * <code>enum_DI2_FUNC_INVALID = 0;</code>
         */
        public static final int enum_DI2_FUNC_INVALID_VALUE = 0;
        /**
         * <code>enum_DI2_FUNC_PAGE_UP = 1;</code>
         */
        public static final int enum_DI2_FUNC_PAGE_UP_VALUE = 1;
        /**
         * <code>enum_DI2_FUNC_PAGE_DOWN = 2;</code>
         */
        public static final int enum_DI2_FUNC_PAGE_DOWN_VALUE = 2;
        /**
         * <code>enum_DI2_FUNC_LAP = 3;</code>
         */
        public static final int enum_DI2_FUNC_LAP_VALUE = 3;
        /**
         * <code>enum_DI2_FUNC_START_PAUSE = 4;</code>
         */
        public static final int enum_DI2_FUNC_START_PAUSE_VALUE = 4;
        /**
         * <code>enum_DI2_FUNC_UNDEFINE = 15;</code>
         */
        public static final int enum_DI2_FUNC_UNDEFINE_VALUE = 15;
        private static final Internal.EnumLiteMap<DI2_FUNC_TYPE>
                internalValueMap = new Internal.EnumLiteMap<DI2_FUNC_TYPE>() {
            @Override
            public DI2_FUNC_TYPE findValueByNumber(int number) {
                return DI2_FUNC_TYPE.forNumber(number);
            }
        };
        private final int value;

        DI2_FUNC_TYPE(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DI2_FUNC_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static DI2_FUNC_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_DI2_FUNC_INVALID;
                case 1:
                    return enum_DI2_FUNC_PAGE_UP;
                case 2:
                    return enum_DI2_FUNC_PAGE_DOWN;
                case 3:
                    return enum_DI2_FUNC_LAP;
                case 4:
                    return enum_DI2_FUNC_START_PAUSE;
                case 15:
                    return enum_DI2_FUNC_UNDEFINE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<DI2_FUNC_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return DI2_FUNC_TYPEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        private static final class DI2_FUNC_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new DI2_FUNC_TYPEVerifier();

            private DI2_FUNC_TYPEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return DI2_FUNC_TYPE.forNumber(number) != null;
            }
        }
    }

    public enum DI2_CHN_NUM implements Internal.EnumLite {
        /**
         * <code>enum_DI2_CHN_NUM_0 = 0;</code>
         */
        enum_DI2_CHN_NUM_0(0),
        /**
         * <code>enum_DI2_CHN_NUM_1 = 1;</code>
         */
        enum_DI2_CHN_NUM_1(1),
        /**
         * <code>enum_DI2_CHN_NUM_2 = 2;</code>
         */
        enum_DI2_CHN_NUM_2(2),
        /**
         * <code>enum_DI2_CHN_NUM_3 = 3;</code>
         */
        enum_DI2_CHN_NUM_3(3);

        /**
         * <code>enum_DI2_CHN_NUM_0 = 0;</code>
         */
        public static final int enum_DI2_CHN_NUM_0_VALUE = 0;
        /**
         * <code>enum_DI2_CHN_NUM_1 = 1;</code>
         */
        public static final int enum_DI2_CHN_NUM_1_VALUE = 1;
        /**
         * <code>enum_DI2_CHN_NUM_2 = 2;</code>
         */
        public static final int enum_DI2_CHN_NUM_2_VALUE = 2;
        /**
         * <code>enum_DI2_CHN_NUM_3 = 3;</code>
         */
        public static final int enum_DI2_CHN_NUM_3_VALUE = 3;
        private static final Internal.EnumLiteMap<DI2_CHN_NUM>
                internalValueMap = new Internal.EnumLiteMap<DI2_CHN_NUM>() {
            @Override
            public DI2_CHN_NUM findValueByNumber(int number) {
                return DI2_CHN_NUM.forNumber(number);
            }
        };
        private final int value;

        DI2_CHN_NUM(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DI2_CHN_NUM valueOf(int value) {
            return forNumber(value);
        }

        public static DI2_CHN_NUM forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_DI2_CHN_NUM_0;
                case 1:
                    return enum_DI2_CHN_NUM_1;
                case 2:
                    return enum_DI2_CHN_NUM_2;
                case 3:
                    return enum_DI2_CHN_NUM_3;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<DI2_CHN_NUM> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return DI2_CHN_NUMVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        private static final class DI2_CHN_NUMVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new DI2_CHN_NUMVerifier();

            private DI2_CHN_NUMVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return DI2_CHN_NUM.forNumber(number) != null;
            }
        }
    }

    public enum DI2_BUTTON_OP_TYPE implements Internal.EnumLite {
        /**
         * <code>enum_DI2_BUTTON_OP_TYPE_LONG = 0;</code>
         */
        enum_DI2_BUTTON_OP_TYPE_LONG(0),
        /**
         * <code>enum_DI2_BUTTON_OP_TYPE_SINGLE = 1;</code>
         */
        enum_DI2_BUTTON_OP_TYPE_SINGLE(1),
        /**
         * <code>enum_DI2_BUTTON_OP_TYPE_DOUBLE = 2;</code>
         */
        enum_DI2_BUTTON_OP_TYPE_DOUBLE(2);

        /**
         * <code>enum_DI2_BUTTON_OP_TYPE_LONG = 0;</code>
         */
        public static final int enum_DI2_BUTTON_OP_TYPE_LONG_VALUE = 0;
        /**
         * <code>enum_DI2_BUTTON_OP_TYPE_SINGLE = 1;</code>
         */
        public static final int enum_DI2_BUTTON_OP_TYPE_SINGLE_VALUE = 1;
        /**
         * <code>enum_DI2_BUTTON_OP_TYPE_DOUBLE = 2;</code>
         */
        public static final int enum_DI2_BUTTON_OP_TYPE_DOUBLE_VALUE = 2;
        private static final Internal.EnumLiteMap<DI2_BUTTON_OP_TYPE>
                internalValueMap = new Internal.EnumLiteMap<DI2_BUTTON_OP_TYPE>() {
            @Override
            public DI2_BUTTON_OP_TYPE findValueByNumber(int number) {
                return DI2_BUTTON_OP_TYPE.forNumber(number);
            }
        };
        private final int value;

        DI2_BUTTON_OP_TYPE(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static DI2_BUTTON_OP_TYPE valueOf(int value) {
            return forNumber(value);
        }

        public static DI2_BUTTON_OP_TYPE forNumber(int value) {
            switch (value) {
                case 0:
                    return enum_DI2_BUTTON_OP_TYPE_LONG;
                case 1:
                    return enum_DI2_BUTTON_OP_TYPE_SINGLE;
                case 2:
                    return enum_DI2_BUTTON_OP_TYPE_DOUBLE;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<DI2_BUTTON_OP_TYPE> internalGetValueMap() {
            return internalValueMap;
        }

        public static Internal.EnumVerifier internalGetVerifier() {
            return DI2_BUTTON_OP_TYPEVerifier.INSTANCE;
        }

        @Override
        public final int getNumber() {
            return value;
        }

        private static final class DI2_BUTTON_OP_TYPEVerifier implements Internal.EnumVerifier {
            static final Internal.EnumVerifier INSTANCE = new DI2_BUTTON_OP_TYPEVerifier();

            private DI2_BUTTON_OP_TYPEVerifier() {
            }

            @Override
            public boolean isInRange(int number) {
                return DI2_BUTTON_OP_TYPE.forNumber(number) != null;
            }
        }
    }
}
