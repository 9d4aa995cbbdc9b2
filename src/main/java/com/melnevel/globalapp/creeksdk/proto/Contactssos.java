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

public final class Contactssos {
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    public static final class protocol_emergency_contacts_inquire_reply extends GeneratedMessageLite<protocol_emergency_contacts_inquire_reply, protocol_emergency_contacts_inquire_reply.Builder> implements protocol_emergency_contacts_inquire_replyOrBuilder {
        public static final int CONTACTS_ITEM_FIELD_NUMBER = 3;
        public static final protocol_emergency_contacts_inquire_reply DEFAULT_INSTANCE = new protocol_emergency_contacts_inquire_reply();
        public static final int EMERGENCY_CONTACTS_SUPPORT_MAX_FIELD_NUMBER = 2;
        public static final int OPERATE_FIELD_NUMBER = 1;
        public static volatile Parser<protocol_emergency_contacts_inquire_reply> PARSER;
        public Internal.ProtobufList<protocol_emergency_contacts_item> contactsItem_ = emptyProtobufList();
        public int emergencyContactsSupportMax_;
        public int operate_;

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_emergency_contacts_inquire_reply, Builder> implements protocol_emergency_contacts_inquire_replyOrBuilder {
            public Builder() {
                super(protocol_emergency_contacts_inquire_reply.DEFAULT_INSTANCE);
            }

            @Override
            public int getOperateValue() {
                return ((protocol_emergency_contacts_inquire_reply) this.instance).getOperateValue();
            }

            public Builder setOperateValue(int value) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).setOperateValue(value);
                return this;
            }

            @Override
            public Enums.operate_type getOperate() {
                return ((protocol_emergency_contacts_inquire_reply) this.instance).getOperate();
            }

            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).setOperate(value);
                return this;
            }

            public Builder clearOperate() {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).clearOperate();
                return this;
            }

            @Override
            public int getEmergencyContactsSupportMax() {
                return ((protocol_emergency_contacts_inquire_reply) this.instance).getEmergencyContactsSupportMax();
            }

            public Builder setEmergencyContactsSupportMax(int value) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).setEmergencyContactsSupportMax(value);
                return this;
            }

            public Builder clearEmergencyContactsSupportMax() {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).clearEmergencyContactsSupportMax();
                return this;
            }

            @Override
            public List<protocol_emergency_contacts_item> getContactsItemList() {
                return Collections.unmodifiableList(((protocol_emergency_contacts_inquire_reply) this.instance).getContactsItemList());
            }

            @Override
            public int getContactsItemCount() {
                return ((protocol_emergency_contacts_inquire_reply) this.instance).getContactsItemCount();
            }

            @Override
            public protocol_emergency_contacts_item getContactsItem(int index) {
                return ((protocol_emergency_contacts_inquire_reply) this.instance).getContactsItem(index);
            }

            public Builder setContactsItem(int index, protocol_emergency_contacts_item value) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).setContactsItem(index, value);
                return this;
            }

            public Builder setContactsItem(int index, protocol_emergency_contacts_item.Builder builderForValue) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).setContactsItem(index, builderForValue.build());
                return this;
            }

            public Builder addContactsItem(protocol_emergency_contacts_item value) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).addContactsItem(value);
                return this;
            }

            public Builder addContactsItem(int index, protocol_emergency_contacts_item value) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).addContactsItem(index, value);
                return this;
            }

            public Builder addContactsItem(protocol_emergency_contacts_item.Builder builderForValue) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).addContactsItem(builderForValue.build());
                return this;
            }

            public Builder addContactsItem(int index, protocol_emergency_contacts_item.Builder builderForValue) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).addContactsItem(index, builderForValue.build());
                return this;
            }

            public Builder addAllContactsItem(Iterable<? extends protocol_emergency_contacts_item> values) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).addAllContactsItem(values);
                return this;
            }

            public Builder clearContactsItem() {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).clearContactsItem();
                return this;
            }

            public Builder removeContactsItem(int index) {
                copyOnWrite();
                ((protocol_emergency_contacts_inquire_reply) this.instance).removeContactsItem(index);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_emergency_contacts_inquire_reply();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\f\u0002\u000b\u0003\u001b", new Object[]{"operate_", "emergencyContactsSupportMax_", "contactsItem_", protocol_emergency_contacts_item.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_emergency_contacts_inquire_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_emergency_contacts_inquire_reply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static protocol_emergency_contacts_inquire_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getOperateValue() {
            return this.operate_;
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        @Override
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(this.operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }

        public void setOperate(Enums.operate_type value) {
            this.operate_ = value.getNumber();
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        @Override
        public int getEmergencyContactsSupportMax() {
            return this.emergencyContactsSupportMax_;
        }

        public void setEmergencyContactsSupportMax(int value) {
            this.emergencyContactsSupportMax_ = value;
        }

        public void clearEmergencyContactsSupportMax() {
            this.emergencyContactsSupportMax_ = 0;
        }

        @Override
        public List<protocol_emergency_contacts_item> getContactsItemList() {
            return this.contactsItem_;
        }

        public List<? extends protocol_emergency_contacts_itemOrBuilder> getContactsItemOrBuilderList() {
            return this.contactsItem_;
        }

        @Override
        public int getContactsItemCount() {
            return this.contactsItem_.size();
        }

        @Override
        public protocol_emergency_contacts_item getContactsItem(int index) {
            return this.contactsItem_.get(index);
        }

        public protocol_emergency_contacts_itemOrBuilder getContactsItemOrBuilder(int index) {
            return this.contactsItem_.get(index);
        }

        public void ensureContactsItemIsMutable() {
            if (!this.contactsItem_.isModifiable()) {
                this.contactsItem_ = GeneratedMessageLite.mutableCopy(this.contactsItem_);
            }
        }

        public void setContactsItem(int index, protocol_emergency_contacts_item value) {
            if (value != null) {
                ensureContactsItemIsMutable();
                this.contactsItem_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        public void addContactsItem(protocol_emergency_contacts_item value) {
            if (value != null) {
                ensureContactsItemIsMutable();
                this.contactsItem_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        public void addContactsItem(int index, protocol_emergency_contacts_item value) {
            if (value != null) {
                ensureContactsItemIsMutable();
                this.contactsItem_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        public void addAllContactsItem(Iterable<? extends protocol_emergency_contacts_item> values) {
            ensureContactsItemIsMutable();
            AbstractMessageLite.addAll(values, this.contactsItem_);
        }

        public void clearContactsItem() {
            this.contactsItem_ = emptyProtobufList();
        }

        public void removeContactsItem(int index) {
            ensureContactsItemIsMutable();
            this.contactsItem_.remove(index);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_emergency_contacts_inquire_reply parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_emergency_contacts_inquire_reply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_emergency_contacts_inquire_reply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_emergency_contacts_inquire_reply prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<protocol_emergency_contacts_inquire_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(protocol_emergency_contacts_inquire_reply.class, DEFAULT_INSTANCE);
        }
    }

    public static final class protocol_emergency_contacts_item extends GeneratedMessageLite<protocol_emergency_contacts_item, protocol_emergency_contacts_item.Builder> implements protocol_emergency_contacts_itemOrBuilder {
        public static final int CONTACT_NAME_FIELD_NUMBER = 2;
        public static final protocol_emergency_contacts_item DEFAULT_INSTANCE = new protocol_emergency_contacts_item();
        public static final int PHONE_NUMBER_FIELD_NUMBER = 1;
        public static volatile Parser<protocol_emergency_contacts_item> PARSER;
        public ByteString contactName_ = ByteString.EMPTY;
        public ByteString phoneNumber_ = ByteString.EMPTY;

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_emergency_contacts_item, Builder> implements protocol_emergency_contacts_itemOrBuilder {
            public Builder() {
                super(protocol_emergency_contacts_item.DEFAULT_INSTANCE);
            }

            @Override
            public ByteString getPhoneNumber() {
                return ((protocol_emergency_contacts_item) this.instance).getPhoneNumber();
            }

            public Builder setPhoneNumber(ByteString value) {
                copyOnWrite();
                ((protocol_emergency_contacts_item) this.instance).setPhoneNumber(value);
                return this;
            }

            public Builder clearPhoneNumber() {
                copyOnWrite();
                ((protocol_emergency_contacts_item) this.instance).clearPhoneNumber();
                return this;
            }

            @Override
            public ByteString getContactName() {
                return ((protocol_emergency_contacts_item) this.instance).getContactName();
            }

            public Builder setContactName(ByteString value) {
                copyOnWrite();
                ((protocol_emergency_contacts_item) this.instance).setContactName(value);
                return this;
            }

            public Builder clearContactName() {
                copyOnWrite();
                ((protocol_emergency_contacts_item) this.instance).clearContactName();
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_emergency_contacts_item();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\n\u0002\n", new Object[]{"phoneNumber_", "contactName_"});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_emergency_contacts_item> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_emergency_contacts_item.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static protocol_emergency_contacts_item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public ByteString getPhoneNumber() {
            return this.phoneNumber_;
        }

        public void setPhoneNumber(ByteString value) {
            if (value != null) {
                this.phoneNumber_ = value;
                return;
            }
            throw new NullPointerException();
        }

        public void clearPhoneNumber() {
            this.phoneNumber_ = getDefaultInstance().getPhoneNumber();
        }

        @Override
        public ByteString getContactName() {
            return this.contactName_;
        }

        public void setContactName(ByteString value) {
            if (value != null) {
                this.contactName_ = value;
                return;
            }
            throw new NullPointerException();
        }

        public void clearContactName() {
            this.contactName_ = getDefaultInstance().getContactName();
        }

        public static protocol_emergency_contacts_item parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_emergency_contacts_item parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_emergency_contacts_item parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_emergency_contacts_item parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_emergency_contacts_item parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_emergency_contacts_item parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_emergency_contacts_item parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_emergency_contacts_item parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_emergency_contacts_item parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_emergency_contacts_item parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_emergency_contacts_item parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_emergency_contacts_item parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_emergency_contacts_item prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<protocol_emergency_contacts_item> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(protocol_emergency_contacts_item.class, DEFAULT_INSTANCE);
        }
    }

    public interface protocol_emergency_contacts_itemOrBuilder extends MessageLiteOrBuilder {
        ByteString getContactName();

        ByteString getPhoneNumber();
    }

    public static final class protocol_emergency_contacts_operate extends GeneratedMessageLite<protocol_emergency_contacts_operate, protocol_emergency_contacts_operate.Builder> implements protocol_emergency_contacts_operateOrBuilder {
        public static final int CONTACTS_ITEM_FIELD_NUMBER = 2;
        public static final protocol_emergency_contacts_operate DEFAULT_INSTANCE = new protocol_emergency_contacts_operate();
        public static final int OPERATE_FIELD_NUMBER = 1;
        public static volatile Parser<protocol_emergency_contacts_operate> PARSER;
        public Internal.ProtobufList<protocol_emergency_contacts_item> contactsItem_ = emptyProtobufList();
        public int operate_;

        public static final class Builder extends GeneratedMessageLite.Builder<protocol_emergency_contacts_operate, Builder> implements protocol_emergency_contacts_operateOrBuilder {
            public Builder() {
                super(protocol_emergency_contacts_operate.DEFAULT_INSTANCE);
            }

            @Override
            public int getOperateValue() {
                return ((protocol_emergency_contacts_operate) this.instance).getOperateValue();
            }

            public Builder setOperateValue(int value) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).setOperateValue(value);
                return this;
            }

            @Override
            public Enums.operate_type getOperate() {
                return ((protocol_emergency_contacts_operate) this.instance).getOperate();
            }

            public Builder setOperate(Enums.operate_type value) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).setOperate(value);
                return this;
            }

            public Builder clearOperate() {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).clearOperate();
                return this;
            }

            @Override
            public List<protocol_emergency_contacts_item> getContactsItemList() {
                return Collections.unmodifiableList(((protocol_emergency_contacts_operate) this.instance).getContactsItemList());
            }

            @Override
            public int getContactsItemCount() {
                return ((protocol_emergency_contacts_operate) this.instance).getContactsItemCount();
            }

            @Override
            public protocol_emergency_contacts_item getContactsItem(int index) {
                return ((protocol_emergency_contacts_operate) this.instance).getContactsItem(index);
            }

            public Builder setContactsItem(int index, protocol_emergency_contacts_item value) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).setContactsItem(index, value);
                return this;
            }

            public Builder setContactsItem(int index, protocol_emergency_contacts_item.Builder builderForValue) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).setContactsItem(index, builderForValue.build());
                return this;
            }

            public Builder addContactsItem(protocol_emergency_contacts_item value) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).addContactsItem(value);
                return this;
            }

            public Builder addContactsItem(int index, protocol_emergency_contacts_item value) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).addContactsItem(index, value);
                return this;
            }

            public Builder addContactsItem(protocol_emergency_contacts_item.Builder builderForValue) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).addContactsItem(builderForValue.build());
                return this;
            }

            public Builder addContactsItem(int index, protocol_emergency_contacts_item.Builder builderForValue) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).addContactsItem(index, builderForValue.build());
                return this;
            }

            public Builder addAllContactsItem(Iterable<? extends protocol_emergency_contacts_item> values) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).addAllContactsItem(values);
                return this;
            }

            public Builder clearContactsItem() {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).clearContactsItem();
                return this;
            }

            public Builder removeContactsItem(int index) {
                copyOnWrite();
                ((protocol_emergency_contacts_operate) this.instance).removeContactsItem(index);
                return this;
            }
        }

        @Override
        protected final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    return new protocol_emergency_contacts_operate();
                case NEW_BUILDER:
                    return new Builder();
                case BUILD_MESSAGE_INFO:
                    return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002\u001b", new Object[]{"operate_", "contactsItem_", protocol_emergency_contacts_item.class});
                case GET_DEFAULT_INSTANCE:
                    return DEFAULT_INSTANCE;
                case GET_PARSER:
                    Parser<protocol_emergency_contacts_operate> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_emergency_contacts_operate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                case GET_MEMOIZED_IS_INITIALIZED:
                    return Byte.valueOf((byte) 1);
                case SET_MEMOIZED_IS_INITIALIZED:
                    return null;
                default:
                    throw new UnsupportedOperationException();
            }
        }

        public static protocol_emergency_contacts_operate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getOperateValue() {
            return this.operate_;
        }

        public void setOperateValue(int value) {
            this.operate_ = value;
        }

        @Override
        public Enums.operate_type getOperate() {
            Enums.operate_type result = Enums.operate_type.forNumber(this.operate_);
            return result == null ? Enums.operate_type.UNRECOGNIZED : result;
        }

        public void setOperate(Enums.operate_type value) {
            this.operate_ = value.getNumber();
        }

        public void clearOperate() {
            this.operate_ = 0;
        }

        @Override
        public List<protocol_emergency_contacts_item> getContactsItemList() {
            return this.contactsItem_;
        }

        public List<? extends protocol_emergency_contacts_itemOrBuilder> getContactsItemOrBuilderList() {
            return this.contactsItem_;
        }

        @Override
        public int getContactsItemCount() {
            return this.contactsItem_.size();
        }

        @Override
        public protocol_emergency_contacts_item getContactsItem(int index) {
            return this.contactsItem_.get(index);
        }

        public protocol_emergency_contacts_itemOrBuilder getContactsItemOrBuilder(int index) {
            return this.contactsItem_.get(index);
        }

        public void ensureContactsItemIsMutable() {
            if (!this.contactsItem_.isModifiable()) {
                this.contactsItem_ = GeneratedMessageLite.mutableCopy(this.contactsItem_);
            }
        }

        public void setContactsItem(int index, protocol_emergency_contacts_item value) {
            if (value != null) {
                ensureContactsItemIsMutable();
                this.contactsItem_.set(index, value);
                return;
            }
            throw new NullPointerException();
        }

        public void addContactsItem(protocol_emergency_contacts_item value) {
            if (value != null) {
                ensureContactsItemIsMutable();
                this.contactsItem_.add(value);
                return;
            }
            throw new NullPointerException();
        }

        public void addContactsItem(int index, protocol_emergency_contacts_item value) {
            if (value != null) {
                ensureContactsItemIsMutable();
                this.contactsItem_.add(index, value);
                return;
            }
            throw new NullPointerException();
        }

        public void addAllContactsItem(Iterable<? extends protocol_emergency_contacts_item> values) {
            ensureContactsItemIsMutable();
            AbstractMessageLite.addAll(values, this.contactsItem_);
        }

        public void clearContactsItem() {
            this.contactsItem_ = emptyProtobufList();
        }

        public void removeContactsItem(int index) {
            ensureContactsItemIsMutable();
            this.contactsItem_.remove(index);
        }

        public static protocol_emergency_contacts_operate parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_emergency_contacts_operate parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_emergency_contacts_operate parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_emergency_contacts_operate parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_emergency_contacts_operate parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static protocol_emergency_contacts_operate parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_emergency_contacts_operate parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_emergency_contacts_operate parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_emergency_contacts_operate parseDelimitedFrom(InputStream input) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_emergency_contacts_operate parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static protocol_emergency_contacts_operate parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
        }

        public static protocol_emergency_contacts_operate parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(protocol_emergency_contacts_operate prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        public static Parser<protocol_emergency_contacts_operate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }

        static {
            GeneratedMessageLite.registerDefaultInstance(protocol_emergency_contacts_operate.class, DEFAULT_INSTANCE);
        }
    }

    public interface protocol_emergency_contacts_operateOrBuilder extends MessageLiteOrBuilder {
        protocol_emergency_contacts_item getContactsItem(int index);

        int getContactsItemCount();

        List<protocol_emergency_contacts_item> getContactsItemList();

        Enums.operate_type getOperate();

        int getOperateValue();
    }

    public interface protocol_emergency_contacts_inquire_replyOrBuilder extends MessageLiteOrBuilder {
        protocol_emergency_contacts_item getContactsItem(int index);

        int getContactsItemCount();

        List<protocol_emergency_contacts_item> getContactsItemList();

        int getEmergencyContactsSupportMax();

        Enums.operate_type getOperate();

        int getOperateValue();
    }
}
