package com.melnevel.blelib.bean;

public final class GroupRide {
  private GroupRide() {}

  public enum group_ride_notice_cmd
      implements com.google.protobuf.Internal.EnumLite {
    enum_INVALID_CMD(0),
    enum_ONLINE_STATUS_COMFIRM(1),
    enum_EMERGENCY_CALLING(2),
    enum_DANGEROUS_POINT_MARK(3),
    enum_GROUP_RIDE_ENTER(4),
    enum_GROUP_RIDE_EXIT(5),
    enum_GROUP_RIDE_REJECT(6),
    enum_ROUTE_UPDTAE_ACCEPT(7),
    ;

    public static final int enum_INVALID_CMD_VALUE = 0;
    public static final int enum_ONLINE_STATUS_COMFIRM_VALUE = 1;
    public static final int enum_EMERGENCY_CALLING_VALUE = 2;
    public static final int enum_DANGEROUS_POINT_MARK_VALUE = 3;
    public static final int enum_GROUP_RIDE_ENTER_VALUE = 4;
    public static final int enum_GROUP_RIDE_EXIT_VALUE = 5;
    public static final int enum_GROUP_RIDE_REJECT_VALUE = 6;
    public static final int enum_ROUTE_UPDTAE_ACCEPT_VALUE = 7;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static group_ride_notice_cmd valueOf(int value) {
      return forNumber(value);
    }

    public static group_ride_notice_cmd forNumber(int value) {
      switch (value) {
        case 0: return enum_INVALID_CMD;
        case 1: return enum_ONLINE_STATUS_COMFIRM;
        case 2: return enum_EMERGENCY_CALLING;
        case 3: return enum_DANGEROUS_POINT_MARK;
        case 4: return enum_GROUP_RIDE_ENTER;
        case 5: return enum_GROUP_RIDE_EXIT;
        case 6: return enum_GROUP_RIDE_REJECT;
        case 7: return enum_ROUTE_UPDTAE_ACCEPT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<group_ride_notice_cmd>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        group_ride_notice_cmd> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<group_ride_notice_cmd>() {
            public group_ride_notice_cmd findValueByNumber(int number) {
              return group_ride_notice_cmd.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return group_ride_notice_cmdVerifier.INSTANCE;
    }

    private static final class group_ride_notice_cmdVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new group_ride_notice_cmdVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return group_ride_notice_cmd.forNumber(number) != null;
            }
          };

    private final int value;

    private group_ride_notice_cmd(int value) {
      this.value = value;
    }
  }

  public enum group_ride_msg_type
      implements com.google.protobuf.Internal.EnumLite {
    enum_INVALID_TYPE(0),
    enum_ONLINE_STATUS_COMFIRM_TYPE(1),
    enum_MEMBER_PERSONAL_INFOR(2),
    enum_MEMBER_GROUP_RIDE_INFOR(3),
    enum_MEMBER_DANGROUS_INFOR(4),
    enum_GROUP_RIDE_CTRL_ENTER(5),
    enum_GROUP_RIDE_CTRL_EXIT(6),
    enum_GROUP_RIDE_CTRL_START(7),
    enum_GROUP_RIDE_CTRL_FILE_START(8),
    enum_GROUP_RIDE_CTRL_FILE_END(9),
    enum_NOTICE_MSG(10),
    ;

    public static final int enum_INVALID_TYPE_VALUE = 0;
    public static final int enum_ONLINE_STATUS_COMFIRM_TYPE_VALUE = 1;
    public static final int enum_MEMBER_PERSONAL_INFOR_VALUE = 2;
    public static final int enum_MEMBER_GROUP_RIDE_INFOR_VALUE = 3;
    public static final int enum_MEMBER_DANGROUS_INFOR_VALUE = 4;
    public static final int enum_GROUP_RIDE_CTRL_ENTER_VALUE = 5;
    public static final int enum_GROUP_RIDE_CTRL_EXIT_VALUE = 6;
    public static final int enum_GROUP_RIDE_CTRL_START_VALUE = 7;
    public static final int enum_GROUP_RIDE_CTRL_FILE_START_VALUE = 8;
    public static final int enum_GROUP_RIDE_CTRL_FILE_END_VALUE = 9;
    public static final int enum_NOTICE_MSG_VALUE = 10;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static group_ride_msg_type valueOf(int value) {
      return forNumber(value);
    }

    public static group_ride_msg_type forNumber(int value) {
      switch (value) {
        case 0: return enum_INVALID_TYPE;
        case 1: return enum_ONLINE_STATUS_COMFIRM_TYPE;
        case 2: return enum_MEMBER_PERSONAL_INFOR;
        case 3: return enum_MEMBER_GROUP_RIDE_INFOR;
        case 4: return enum_MEMBER_DANGROUS_INFOR;
        case 5: return enum_GROUP_RIDE_CTRL_ENTER;
        case 6: return enum_GROUP_RIDE_CTRL_EXIT;
        case 7: return enum_GROUP_RIDE_CTRL_START;
        case 8: return enum_GROUP_RIDE_CTRL_FILE_START;
        case 9: return enum_GROUP_RIDE_CTRL_FILE_END;
        case 10: return enum_NOTICE_MSG;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<group_ride_msg_type>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        group_ride_msg_type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<group_ride_msg_type>() {
            public group_ride_msg_type findValueByNumber(int number) {
              return group_ride_msg_type.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return group_ride_msg_typeVerifier.INSTANCE;
    }

    private static final class group_ride_msg_typeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new group_ride_msg_typeVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return group_ride_msg_type.forNumber(number) != null;
            }
          };

    private final int value;

    private group_ride_msg_type(int value) {
      this.value = value;
    }
  }

  public enum exit_reason
      implements com.google.protobuf.Internal.EnumLite {
    enum_INVALID_REASON(0),
    enum_VOLUNTARY(1),
    enum_TIMEOUT(2),
    enum_DISSOLVE(3),
    enum_KICKED_OUT(4),
    ;

    public static final int enum_INVALID_REASON_VALUE = 0;
    public static final int enum_VOLUNTARY_VALUE = 1;
    public static final int enum_TIMEOUT_VALUE = 2;
    public static final int enum_DISSOLVE_VALUE = 3;
    public static final int enum_KICKED_OUT_VALUE = 4;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static exit_reason valueOf(int value) {
      return forNumber(value);
    }

    public static exit_reason forNumber(int value) {
      switch (value) {
        case 0: return enum_INVALID_REASON;
        case 1: return enum_VOLUNTARY;
        case 2: return enum_TIMEOUT;
        case 3: return enum_DISSOLVE;
        case 4: return enum_KICKED_OUT;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<exit_reason>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        exit_reason> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<exit_reason>() {
            public exit_reason findValueByNumber(int number) {
              return exit_reason.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return exit_reasonVerifier.INSTANCE;
    }

    private static final class exit_reasonVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new exit_reasonVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return exit_reason.forNumber(number) != null;
            }
          };

    private final int value;

    private exit_reason(int value) {
      this.value = value;
    }
  }

  public enum member_status
      implements com.google.protobuf.Internal.EnumLite {
    enum_GROUP_RIDE_INVALID_STATUS(0),
    enum_EXIT(1),
    enum_ONLINE(2),
    enum_OFFLINE(3),
    ;

    public static final int enum_GROUP_RIDE_INVALID_STATUS_VALUE = 0;
    public static final int enum_EXIT_VALUE = 1;
    public static final int enum_ONLINE_VALUE = 2;
    public static final int enum_OFFLINE_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static member_status valueOf(int value) {
      return forNumber(value);
    }

    public static member_status forNumber(int value) {
      switch (value) {
        case 0: return enum_GROUP_RIDE_INVALID_STATUS;
        case 1: return enum_EXIT;
        case 2: return enum_ONLINE;
        case 3: return enum_OFFLINE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<member_status>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        member_status> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<member_status>() {
            public member_status findValueByNumber(int number) {
              return member_status.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return member_statusVerifier.INSTANCE;
    }

    private static final class member_statusVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new member_statusVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return member_status.forNumber(number) != null;
            }
          };

    private final int value;

    private member_status(int value) {
      this.value = value;
    }
  }

  public enum member_identity_infor
      implements com.google.protobuf.Internal.EnumLite {
    enum_INVALID_IDENTITY_INFOR(0),
    enum_GROUP_RIDE_LEADER(1),
    enum_GROUP_RIDE_VICE_LEADER(2),
    enum_GROUP_RIDE_MEMBER(3),
    ;

    public static final int enum_INVALID_IDENTITY_INFOR_VALUE = 0;
    public static final int enum_GROUP_RIDE_LEADER_VALUE = 1;
    public static final int enum_GROUP_RIDE_VICE_LEADER_VALUE = 2;
    public static final int enum_GROUP_RIDE_MEMBER_VALUE = 3;


    public final int getNumber() {
      return value;
    }

    /**
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static member_identity_infor valueOf(int value) {
      return forNumber(value);
    }

    public static member_identity_infor forNumber(int value) {
      switch (value) {
        case 0: return enum_INVALID_IDENTITY_INFOR;
        case 1: return enum_GROUP_RIDE_LEADER;
        case 2: return enum_GROUP_RIDE_VICE_LEADER;
        case 3: return enum_GROUP_RIDE_MEMBER;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<member_identity_infor>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        member_identity_infor> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<member_identity_infor>() {
            public member_identity_infor findValueByNumber(int number) {
              return member_identity_infor.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return member_identity_inforVerifier.INSTANCE;
    }

    private static final class member_identity_inforVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new member_identity_inforVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return member_identity_infor.forNumber(number) != null;
            }
          };

    private final int value;

    private member_identity_infor(int value) {
      this.value = value;
    }
  }

  public  static final class personal_infor_msg extends
      com.google.protobuf.GeneratedMessageLite<
          personal_infor_msg, personal_infor_msg.Builder> implements
      personal_infor_msgOrBuilder {
    private personal_infor_msg() {
      nikename_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int MEMBER_ID_FIELD_NUMBER = 1;
    private int memberId_;
    public boolean hasMemberId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getMemberId() {
      return memberId_;
    }
    private void setMemberId(int value) {
      bitField0_ |= 0x00000001;
      memberId_ = value;
    }
    private void clearMemberId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      memberId_ = 0;
    }

    public static final int MEMBER_IDENTITY_FIELD_NUMBER = 2;
    private int memberIdentity_;
    public boolean hasMemberIdentity() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public member_identity_infor getMemberIdentity() {
      member_identity_infor result = member_identity_infor.forNumber(memberIdentity_);
      return result == null ? member_identity_infor.enum_INVALID_IDENTITY_INFOR : result;
    }
    private void setMemberIdentity(member_identity_infor value) {
      memberIdentity_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    private void clearMemberIdentity() {
      bitField0_ = (bitField0_ & ~0x00000002);
      memberIdentity_ = 0;
    }

    public static final int NIKENAME_FIELD_NUMBER = 3;
    private java.lang.String nikename_;
    public boolean hasNikename() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public java.lang.String getNikename() {
      return nikename_;
    }
    public com.google.protobuf.ByteString
        getNikenameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(nikename_);
    }
    private void setNikename(
        java.lang.String value) {
      value.getClass();
    bitField0_ |= 0x00000004;
      nikename_ = value;
    }
    private void clearNikename() {
      bitField0_ = (bitField0_ & ~0x00000004);
      nikename_ = getDefaultInstance().getNikename();
    }
    private void setNikenameBytes(
        com.google.protobuf.ByteString value) {
      nikename_ = value.toStringUtf8();
      bitField0_ |= 0x00000004;
    }

    public static final int IS_OWNER_FIELD_NUMBER = 4;
    private int isOwner_;
    public boolean hasIsOwner() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public int getIsOwner() {
      return isOwner_;
    }
    private void setIsOwner(int value) {
      bitField0_ |= 0x00000008;
      isOwner_ = value;
    }
    private void clearIsOwner() {
      bitField0_ = (bitField0_ & ~0x00000008);
      isOwner_ = 0;
    }

    public static personal_infor_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static personal_infor_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static personal_infor_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static personal_infor_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static personal_infor_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static personal_infor_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static personal_infor_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static personal_infor_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static personal_infor_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static personal_infor_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static personal_infor_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static personal_infor_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(personal_infor_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          personal_infor_msg, Builder> implements
        personal_infor_msgOrBuilder {
      // Construct using personal_infor_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public boolean hasMemberId() {
        return instance.hasMemberId();
      }
      @java.lang.Override
      public int getMemberId() {
        return instance.getMemberId();
      }
      public Builder setMemberId(int value) {
        copyOnWrite();
        instance.setMemberId(value);
        return this;
      }
      public Builder clearMemberId() {
        copyOnWrite();
        instance.clearMemberId();
        return this;
      }

      @java.lang.Override
      public boolean hasMemberIdentity() {
        return instance.hasMemberIdentity();
      }
      @java.lang.Override
      public member_identity_infor getMemberIdentity() {
        return instance.getMemberIdentity();
      }
      public Builder setMemberIdentity(member_identity_infor value) {
        copyOnWrite();
        instance.setMemberIdentity(value);
        return this;
      }
      public Builder clearMemberIdentity() {
        copyOnWrite();
        instance.clearMemberIdentity();
        return this;
      }

      @java.lang.Override
      public boolean hasNikename() {
        return instance.hasNikename();
      }
      @java.lang.Override
      public java.lang.String getNikename() {
        return instance.getNikename();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getNikenameBytes() {
        return instance.getNikenameBytes();
      }
      public Builder setNikename(
          java.lang.String value) {
        copyOnWrite();
        instance.setNikename(value);
        return this;
      }
      public Builder clearNikename() {
        copyOnWrite();
        instance.clearNikename();
        return this;
      }
      public Builder setNikenameBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setNikenameBytes(value);
        return this;
      }

      @java.lang.Override
      public boolean hasIsOwner() {
        return instance.hasIsOwner();
      }
      @java.lang.Override
      public int getIsOwner() {
        return instance.getIsOwner();
      }
      public Builder setIsOwner(int value) {
        copyOnWrite();
        instance.setIsOwner(value);
        return this;
      }
      public Builder clearIsOwner() {
        copyOnWrite();
        instance.clearIsOwner();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new personal_infor_msg();
        }
        case NEW_BUILDER: {
          return new personal_infor_msg.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "memberId_",
              "memberIdentity_",
              member_identity_infor.internalGetVerifier(),
              "nikename_",
              "isOwner_",
            };
            // Encoded field layout read by the lite runtime
            java.lang.String info =
                "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\u0002\u0001\u150b\0\u0002\u150c\u0001\u0003\u1008\u0002\u0004\u100b\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<personal_infor_msg> parser = PARSER;
          if (parser == null) {
            synchronized (personal_infor_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<personal_infor_msg>(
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

    private static final personal_infor_msg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new personal_infor_msg();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        personal_infor_msg.class, DEFAULT_INSTANCE);
    }

    public static personal_infor_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<personal_infor_msg> PARSER;

    public static com.google.protobuf.Parser<personal_infor_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface personal_infor_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasMemberId();
    int getMemberId();

    boolean hasMemberIdentity();
    member_identity_infor getMemberIdentity();

    boolean hasNikename();
    java.lang.String getNikename();
    com.google.protobuf.ByteString
        getNikenameBytes();

    boolean hasIsOwner();
    int getIsOwner();
  }
  public  static final class online_status_msg extends
      com.google.protobuf.GeneratedMessageLite<
          online_status_msg, online_status_msg.Builder> implements
      online_status_msgOrBuilder {
    private online_status_msg() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int STATUS_FIELD_NUMBER = 1;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000001) != 0);
    }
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

    public static final int GROUP_RIDE_ID_FIELD_NUMBER = 2;
    private int groupRideId_;
    public boolean hasGroupRideId() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public int getGroupRideId() {
      return groupRideId_;
    }
    private void setGroupRideId(int value) {
      bitField0_ |= 0x00000002;
      groupRideId_ = value;
    }
    private void clearGroupRideId() {
      bitField0_ = (bitField0_ & ~0x00000002);
      groupRideId_ = 0;
    }

    public static online_status_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static online_status_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static online_status_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static online_status_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static online_status_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static online_status_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static online_status_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static online_status_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static online_status_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static online_status_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static online_status_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static online_status_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(online_status_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          online_status_msg, Builder> implements
        online_status_msgOrBuilder {
      // Construct using online_status_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      @java.lang.Override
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

      @java.lang.Override
      public boolean hasGroupRideId() {
        return instance.hasGroupRideId();
      }
      @java.lang.Override
      public int getGroupRideId() {
        return instance.getGroupRideId();
      }
      public Builder setGroupRideId(int value) {
        copyOnWrite();
        instance.setGroupRideId(value);
        return this;
      }
      public Builder clearGroupRideId() {
        copyOnWrite();
        instance.clearGroupRideId();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new online_status_msg();
        }
        case NEW_BUILDER: {
          return new online_status_msg.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "status_",
              "groupRideId_",
            };
            // Encoded field layout read by the lite runtime
            java.lang.String info =
                "\u0001\u0002\0\u0001\u0001\u0002\u0002\0\0\u0001\u0001\u150b\0\u0002\u100b\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<online_status_msg> parser = PARSER;
          if (parser == null) {
            synchronized (online_status_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<online_status_msg>(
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

    private static final online_status_msg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new online_status_msg();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        online_status_msg.class, DEFAULT_INSTANCE);
    }

    public static online_status_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<online_status_msg> PARSER;

    public static com.google.protobuf.Parser<online_status_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface online_status_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasStatus();
    int getStatus();

    boolean hasGroupRideId();
    int getGroupRideId();
  }
  public  static final class group_ride_infor_msg extends
      com.google.protobuf.GeneratedMessageLite<
          group_ride_infor_msg, group_ride_infor_msg.Builder> implements
      group_ride_infor_msgOrBuilder {
    private group_ride_infor_msg() {
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int MEMBER_ID_FIELD_NUMBER = 1;
    private int memberId_;
    public boolean hasMemberId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getMemberId() {
      return memberId_;
    }
    private void setMemberId(int value) {
      bitField0_ |= 0x00000001;
      memberId_ = value;
    }
    private void clearMemberId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      memberId_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public member_status getStatus() {
      member_status result = member_status.forNumber(status_);
      return result == null ? member_status.enum_GROUP_RIDE_INVALID_STATUS : result;
    }
    private void setStatus(member_status value) {
      status_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000002);
      status_ = 0;
    }

    public static final int LATITUDE_FIELD_NUMBER = 3;
    private double latitude_;
    public boolean hasLatitude() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public double getLatitude() {
      return latitude_;
    }
    private void setLatitude(double value) {
      bitField0_ |= 0x00000004;
      latitude_ = value;
    }
    private void clearLatitude() {
      bitField0_ = (bitField0_ & ~0x00000004);
      latitude_ = 0D;
    }

    public static final int LONGITUDE_FIELD_NUMBER = 4;
    private double longitude_;
    public boolean hasLongitude() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public double getLongitude() {
      return longitude_;
    }
    private void setLongitude(double value) {
      bitField0_ |= 0x00000008;
      longitude_ = value;
    }
    private void clearLongitude() {
      bitField0_ = (bitField0_ & ~0x00000008);
      longitude_ = 0D;
    }

    public static final int STRIGHT_LINE_DISTANCE_FIELD_NUMBER = 5;
    private int strightLineDistance_;
    public boolean hasStrightLineDistance() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public int getStrightLineDistance() {
      return strightLineDistance_;
    }
    private void setStrightLineDistance(int value) {
      bitField0_ |= 0x00000010;
      strightLineDistance_ = value;
    }
    private void clearStrightLineDistance() {
      bitField0_ = (bitField0_ & ~0x00000010);
      strightLineDistance_ = 0;
    }

    public static final int SOS_FIELD_NUMBER = 6;
    private int sos_;
    public boolean hasSos() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    public int getSos() {
      return sos_;
    }
    private void setSos(int value) {
      bitField0_ |= 0x00000020;
      sos_ = value;
    }
    private void clearSos() {
      bitField0_ = (bitField0_ & ~0x00000020);
      sos_ = 0;
    }

    public static group_ride_infor_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static group_ride_infor_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static group_ride_infor_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static group_ride_infor_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static group_ride_infor_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static group_ride_infor_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static group_ride_infor_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static group_ride_infor_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static group_ride_infor_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static group_ride_infor_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static group_ride_infor_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static group_ride_infor_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(group_ride_infor_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          group_ride_infor_msg, Builder> implements
        group_ride_infor_msgOrBuilder {
      // Construct using group_ride_infor_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public boolean hasMemberId() {
        return instance.hasMemberId();
      }
      @java.lang.Override
      public int getMemberId() {
        return instance.getMemberId();
      }
      public Builder setMemberId(int value) {
        copyOnWrite();
        instance.setMemberId(value);
        return this;
      }
      public Builder clearMemberId() {
        copyOnWrite();
        instance.clearMemberId();
        return this;
      }

      @java.lang.Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      @java.lang.Override
      public member_status getStatus() {
        return instance.getStatus();
      }
      public Builder setStatus(member_status value) {
        copyOnWrite();
        instance.setStatus(value);
        return this;
      }
      public Builder clearStatus() {
        copyOnWrite();
        instance.clearStatus();
        return this;
      }

      @java.lang.Override
      public boolean hasLatitude() {
        return instance.hasLatitude();
      }
      @java.lang.Override
      public double getLatitude() {
        return instance.getLatitude();
      }
      public Builder setLatitude(double value) {
        copyOnWrite();
        instance.setLatitude(value);
        return this;
      }
      public Builder clearLatitude() {
        copyOnWrite();
        instance.clearLatitude();
        return this;
      }

      @java.lang.Override
      public boolean hasLongitude() {
        return instance.hasLongitude();
      }
      @java.lang.Override
      public double getLongitude() {
        return instance.getLongitude();
      }
      public Builder setLongitude(double value) {
        copyOnWrite();
        instance.setLongitude(value);
        return this;
      }
      public Builder clearLongitude() {
        copyOnWrite();
        instance.clearLongitude();
        return this;
      }

      @java.lang.Override
      public boolean hasStrightLineDistance() {
        return instance.hasStrightLineDistance();
      }
      @java.lang.Override
      public int getStrightLineDistance() {
        return instance.getStrightLineDistance();
      }
      public Builder setStrightLineDistance(int value) {
        copyOnWrite();
        instance.setStrightLineDistance(value);
        return this;
      }
      public Builder clearStrightLineDistance() {
        copyOnWrite();
        instance.clearStrightLineDistance();
        return this;
      }

      @java.lang.Override
      public boolean hasSos() {
        return instance.hasSos();
      }
      @java.lang.Override
      public int getSos() {
        return instance.getSos();
      }
      public Builder setSos(int value) {
        copyOnWrite();
        instance.setSos(value);
        return this;
      }
      public Builder clearSos() {
        copyOnWrite();
        instance.clearSos();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new group_ride_infor_msg();
        }
        case NEW_BUILDER: {
          return new group_ride_infor_msg.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "memberId_",
              "status_",
              member_status.internalGetVerifier(),
              "latitude_",
              "longitude_",
              "strightLineDistance_",
              "sos_",
            };
            // Encoded field layout read by the lite runtime
            java.lang.String info =
                "\u0001\u0006\0\u0001\u0001\u0006\u0006\0\0\u0001\u0001\u150b\0\u0002\u100c\u0001\u0003\u1000\u0002\u0004\u1000\u0003\u0005\u100b\u0004\u0006\u100b\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<group_ride_infor_msg> parser = PARSER;
          if (parser == null) {
            synchronized (group_ride_infor_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<group_ride_infor_msg>(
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

    private static final group_ride_infor_msg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new group_ride_infor_msg();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        group_ride_infor_msg.class, DEFAULT_INSTANCE);
    }

    public static group_ride_infor_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<group_ride_infor_msg> PARSER;

    public static com.google.protobuf.Parser<group_ride_infor_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface group_ride_infor_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasMemberId();
    int getMemberId();

    boolean hasStatus();
    member_status getStatus();

    boolean hasLatitude();
    double getLatitude();

    boolean hasLongitude();
    double getLongitude();

    boolean hasStrightLineDistance();
    int getStrightLineDistance();

    boolean hasSos();
    int getSos();
  }
  public  static final class group_ride_ctrl_msg extends
      com.google.protobuf.GeneratedMessageLite<
          group_ride_ctrl_msg, group_ride_ctrl_msg.Builder> implements
      group_ride_ctrl_msgOrBuilder {
    private group_ride_ctrl_msg() {
      groupRideCode_ = "";
    }
    private int bitField0_;
    public static final int GROUP_RIDE_ID_FIELD_NUMBER = 1;
    private int groupRideId_;
    public boolean hasGroupRideId() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public int getGroupRideId() {
      return groupRideId_;
    }
    private void setGroupRideId(int value) {
      bitField0_ |= 0x00000001;
      groupRideId_ = value;
    }
    private void clearGroupRideId() {
      bitField0_ = (bitField0_ & ~0x00000001);
      groupRideId_ = 0;
    }

    public static final int STATUS_FIELD_NUMBER = 2;
    private int status_;
    public boolean hasStatus() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public int getStatus() {
      return status_;
    }
    private void setStatus(int value) {
      bitField0_ |= 0x00000002;
      status_ = value;
    }
    private void clearStatus() {
      bitField0_ = (bitField0_ & ~0x00000002);
      status_ = 0;
    }

    public static final int REASON_FIELD_NUMBER = 3;
    private int reason_;
    public boolean hasReason() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public exit_reason getReason() {
      exit_reason result = exit_reason.forNumber(reason_);
      return result == null ? exit_reason.enum_INVALID_REASON : result;
    }
    private void setReason(exit_reason value) {
      reason_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    private void clearReason() {
      bitField0_ = (bitField0_ & ~0x00000004);
      reason_ = 0;
    }

    public static final int GROUP_RIDE_CODE_FIELD_NUMBER = 4;
    private java.lang.String groupRideCode_;
    public boolean hasGroupRideCode() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public java.lang.String getGroupRideCode() {
      return groupRideCode_;
    }
    public com.google.protobuf.ByteString
        getGroupRideCodeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(groupRideCode_);
    }
    private void setGroupRideCode(
        java.lang.String value) {
      value.getClass();
    bitField0_ |= 0x00000008;
      groupRideCode_ = value;
    }
    private void clearGroupRideCode() {
      bitField0_ = (bitField0_ & ~0x00000008);
      groupRideCode_ = getDefaultInstance().getGroupRideCode();
    }
    private void setGroupRideCodeBytes(
        com.google.protobuf.ByteString value) {
      groupRideCode_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static group_ride_ctrl_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static group_ride_ctrl_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static group_ride_ctrl_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static group_ride_ctrl_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static group_ride_ctrl_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static group_ride_ctrl_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static group_ride_ctrl_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static group_ride_ctrl_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static group_ride_ctrl_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static group_ride_ctrl_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static group_ride_ctrl_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static group_ride_ctrl_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(group_ride_ctrl_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          group_ride_ctrl_msg, Builder> implements
        group_ride_ctrl_msgOrBuilder {
      // Construct using group_ride_ctrl_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public boolean hasGroupRideId() {
        return instance.hasGroupRideId();
      }
      @java.lang.Override
      public int getGroupRideId() {
        return instance.getGroupRideId();
      }
      public Builder setGroupRideId(int value) {
        copyOnWrite();
        instance.setGroupRideId(value);
        return this;
      }
      public Builder clearGroupRideId() {
        copyOnWrite();
        instance.clearGroupRideId();
        return this;
      }

      @java.lang.Override
      public boolean hasStatus() {
        return instance.hasStatus();
      }
      @java.lang.Override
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

      @java.lang.Override
      public boolean hasReason() {
        return instance.hasReason();
      }
      @java.lang.Override
      public exit_reason getReason() {
        return instance.getReason();
      }
      public Builder setReason(exit_reason value) {
        copyOnWrite();
        instance.setReason(value);
        return this;
      }
      public Builder clearReason() {
        copyOnWrite();
        instance.clearReason();
        return this;
      }

      @java.lang.Override
      public boolean hasGroupRideCode() {
        return instance.hasGroupRideCode();
      }
      @java.lang.Override
      public java.lang.String getGroupRideCode() {
        return instance.getGroupRideCode();
      }
      @java.lang.Override
      public com.google.protobuf.ByteString
          getGroupRideCodeBytes() {
        return instance.getGroupRideCodeBytes();
      }
      public Builder setGroupRideCode(
          java.lang.String value) {
        copyOnWrite();
        instance.setGroupRideCode(value);
        return this;
      }
      public Builder clearGroupRideCode() {
        copyOnWrite();
        instance.clearGroupRideCode();
        return this;
      }
      public Builder setGroupRideCodeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setGroupRideCodeBytes(value);
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new group_ride_ctrl_msg();
        }
        case NEW_BUILDER: {
          return new group_ride_ctrl_msg.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "groupRideId_",
              "status_",
              "reason_",
              exit_reason.internalGetVerifier(),
              "groupRideCode_",
            };
            // Encoded field layout read by the lite runtime
            java.lang.String info =
                "\u0001\u0004\0\u0001\u0001\u0004\u0004\0\0\0\u0001\u100b\0\u0002\u100b\u0001\u0003\u100c\u0002\u0004\u1008\u0003";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<group_ride_ctrl_msg> parser = PARSER;
          if (parser == null) {
            synchronized (group_ride_ctrl_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<group_ride_ctrl_msg>(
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

    private static final group_ride_ctrl_msg DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new group_ride_ctrl_msg();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        group_ride_ctrl_msg.class, DEFAULT_INSTANCE);
    }

    public static group_ride_ctrl_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<group_ride_ctrl_msg> PARSER;

    public static com.google.protobuf.Parser<group_ride_ctrl_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface group_ride_ctrl_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasGroupRideId();
    int getGroupRideId();

    boolean hasStatus();
    int getStatus();

    boolean hasReason();
    exit_reason getReason();

    boolean hasGroupRideCode();
    java.lang.String getGroupRideCode();
    com.google.protobuf.ByteString
        getGroupRideCodeBytes();
  }
  public  static final class group_ride_message extends
      com.google.protobuf.GeneratedMessageLite<
          group_ride_message, group_ride_message.Builder> implements
      group_ride_messageOrBuilder {
    private group_ride_message() {
      serviceType_ = 27;
      personalInfor_ = emptyProtobufList();
      rideInfor_ = emptyProtobufList();
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_GROUP_RIDE : result;
    }
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 27;
    }

    public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
    private int operateType_;
    public boolean hasOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    public Common.SERVICE_OPERATE_TYPE getOperateType() {
      Common.SERVICE_OPERATE_TYPE result = Common.SERVICE_OPERATE_TYPE.forNumber(operateType_);
      return result == null ? Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE : result;
    }
    private void setOperateType(Common.SERVICE_OPERATE_TYPE value) {
      operateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    private void clearOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      operateType_ = 0;
    }

    public static final int MSG_TYPE_FIELD_NUMBER = 3;
    private int msgType_;
    public boolean hasMsgType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    public group_ride_msg_type getMsgType() {
      group_ride_msg_type result = group_ride_msg_type.forNumber(msgType_);
      return result == null ? group_ride_msg_type.enum_INVALID_TYPE : result;
    }
    private void setMsgType(group_ride_msg_type value) {
      msgType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    private void clearMsgType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      msgType_ = 0;
    }

    public static final int ONLINE_STATUS_FIELD_NUMBER = 4;
    private online_status_msg onlineStatus_;
    public boolean hasOnlineStatus() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    public online_status_msg getOnlineStatus() {
      return onlineStatus_ == null ? online_status_msg.getDefaultInstance() : onlineStatus_;
    }
    private void setOnlineStatus(online_status_msg value) {
      value.getClass();
  onlineStatus_ = value;
      bitField0_ |= 0x00000008;
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeOnlineStatus(online_status_msg value) {
      value.getClass();
  if (onlineStatus_ != null &&
          onlineStatus_ != online_status_msg.getDefaultInstance()) {
        onlineStatus_ =
          online_status_msg.newBuilder(onlineStatus_).mergeFrom(value).buildPartial();
      } else {
        onlineStatus_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    private void clearOnlineStatus() {  onlineStatus_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int PERSONAL_INFOR_FIELD_NUMBER = 5;
    private com.google.protobuf.Internal.ProtobufList<personal_infor_msg> personalInfor_;
    public java.util.List<personal_infor_msg> getPersonalInforList() {
      return personalInfor_;
    }
    public java.util.List<? extends personal_infor_msgOrBuilder> 
        getPersonalInforOrBuilderList() {
      return personalInfor_;
    }
    public int getPersonalInforCount() {
      return personalInfor_.size();
    }
    public personal_infor_msg getPersonalInfor(int index) {
      return personalInfor_.get(index);
    }
    public personal_infor_msgOrBuilder getPersonalInforOrBuilder(
        int index) {
      return personalInfor_.get(index);
    }
    private void ensurePersonalInforIsMutable() {
      com.google.protobuf.Internal.ProtobufList<personal_infor_msg> tmp = personalInfor_;
      if (!tmp.isModifiable()) {
        personalInfor_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setPersonalInfor(
        int index, personal_infor_msg value) {
      value.getClass();
    ensurePersonalInforIsMutable();
      personalInfor_.set(index, value);
    }
    private void addPersonalInfor(personal_infor_msg value) {
      value.getClass();
    ensurePersonalInforIsMutable();
      personalInfor_.add(value);
    }
    private void addPersonalInfor(
        int index, personal_infor_msg value) {
      value.getClass();
    ensurePersonalInforIsMutable();
      personalInfor_.add(index, value);
    }
    private void addAllPersonalInfor(
        java.lang.Iterable<? extends personal_infor_msg> values) {
      ensurePersonalInforIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, personalInfor_);
    }
    private void clearPersonalInfor() {
      personalInfor_ = emptyProtobufList();
    }
    private void removePersonalInfor(int index) {
      ensurePersonalInforIsMutable();
      personalInfor_.remove(index);
    }

    public static final int RIDE_INFOR_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<group_ride_infor_msg> rideInfor_;
    public java.util.List<group_ride_infor_msg> getRideInforList() {
      return rideInfor_;
    }
    public java.util.List<? extends group_ride_infor_msgOrBuilder> 
        getRideInforOrBuilderList() {
      return rideInfor_;
    }
    public int getRideInforCount() {
      return rideInfor_.size();
    }
    public group_ride_infor_msg getRideInfor(int index) {
      return rideInfor_.get(index);
    }
    public group_ride_infor_msgOrBuilder getRideInforOrBuilder(
        int index) {
      return rideInfor_.get(index);
    }
    private void ensureRideInforIsMutable() {
      com.google.protobuf.Internal.ProtobufList<group_ride_infor_msg> tmp = rideInfor_;
      if (!tmp.isModifiable()) {
        rideInfor_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }
    private void setRideInfor(
        int index, group_ride_infor_msg value) {
      value.getClass();
    ensureRideInforIsMutable();
      rideInfor_.set(index, value);
    }
    private void addRideInfor(group_ride_infor_msg value) {
      value.getClass();
    ensureRideInforIsMutable();
      rideInfor_.add(value);
    }
    private void addRideInfor(
        int index, group_ride_infor_msg value) {
      value.getClass();
    ensureRideInforIsMutable();
      rideInfor_.add(index, value);
    }
    private void addAllRideInfor(
        java.lang.Iterable<? extends group_ride_infor_msg> values) {
      ensureRideInforIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, rideInfor_);
    }
    private void clearRideInfor() {
      rideInfor_ = emptyProtobufList();
    }
    private void removeRideInfor(int index) {
      ensureRideInforIsMutable();
      rideInfor_.remove(index);
    }

    public static final int CTRL_FIELD_NUMBER = 7;
    private group_ride_ctrl_msg ctrl_;
    public boolean hasCtrl() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    public group_ride_ctrl_msg getCtrl() {
      return ctrl_ == null ? group_ride_ctrl_msg.getDefaultInstance() : ctrl_;
    }
    private void setCtrl(group_ride_ctrl_msg value) {
      value.getClass();
  ctrl_ = value;
      bitField0_ |= 0x00000010;
    }
    @java.lang.SuppressWarnings({"ReferenceEquality"})
    private void mergeCtrl(group_ride_ctrl_msg value) {
      value.getClass();
  if (ctrl_ != null &&
          ctrl_ != group_ride_ctrl_msg.getDefaultInstance()) {
        ctrl_ =
          group_ride_ctrl_msg.newBuilder(ctrl_).mergeFrom(value).buildPartial();
      } else {
        ctrl_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    private void clearCtrl() {  ctrl_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static group_ride_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static group_ride_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static group_ride_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static group_ride_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static group_ride_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static group_ride_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static group_ride_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static group_ride_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static group_ride_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static group_ride_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static group_ride_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static group_ride_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(group_ride_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          group_ride_message, Builder> implements
        group_ride_messageOrBuilder {
      // Construct using group_ride_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }

      @java.lang.Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      @java.lang.Override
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

      @java.lang.Override
      public boolean hasOperateType() {
        return instance.hasOperateType();
      }
      @java.lang.Override
      public Common.SERVICE_OPERATE_TYPE getOperateType() {
        return instance.getOperateType();
      }
      public Builder setOperateType(Common.SERVICE_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setOperateType(value);
        return this;
      }
      public Builder clearOperateType() {
        copyOnWrite();
        instance.clearOperateType();
        return this;
      }

      @java.lang.Override
      public boolean hasMsgType() {
        return instance.hasMsgType();
      }
      @java.lang.Override
      public group_ride_msg_type getMsgType() {
        return instance.getMsgType();
      }
      public Builder setMsgType(group_ride_msg_type value) {
        copyOnWrite();
        instance.setMsgType(value);
        return this;
      }
      public Builder clearMsgType() {
        copyOnWrite();
        instance.clearMsgType();
        return this;
      }

      @java.lang.Override
      public boolean hasOnlineStatus() {
        return instance.hasOnlineStatus();
      }
      @java.lang.Override
      public online_status_msg getOnlineStatus() {
        return instance.getOnlineStatus();
      }
      public Builder setOnlineStatus(online_status_msg value) {
        copyOnWrite();
        instance.setOnlineStatus(value);
        return this;
        }
      public Builder setOnlineStatus(
          online_status_msg.Builder builderForValue) {
        copyOnWrite();
        instance.setOnlineStatus(builderForValue.build());
        return this;
      }
      public Builder mergeOnlineStatus(online_status_msg value) {
        copyOnWrite();
        instance.mergeOnlineStatus(value);
        return this;
      }
      public Builder clearOnlineStatus() {  copyOnWrite();
        instance.clearOnlineStatus();
        return this;
      }

      @java.lang.Override
      public java.util.List<personal_infor_msg> getPersonalInforList() {
        return java.util.Collections.unmodifiableList(
            instance.getPersonalInforList());
      }
      @java.lang.Override
      public int getPersonalInforCount() {
        return instance.getPersonalInforCount();
      }
      @java.lang.Override
      public personal_infor_msg getPersonalInfor(int index) {
        return instance.getPersonalInfor(index);
      }
      public Builder setPersonalInfor(
          int index, personal_infor_msg value) {
        copyOnWrite();
        instance.setPersonalInfor(index, value);
        return this;
      }
      public Builder setPersonalInfor(
          int index, personal_infor_msg.Builder builderForValue) {
        copyOnWrite();
        instance.setPersonalInfor(index, builderForValue.build());
        return this;
      }
      public Builder addPersonalInfor(personal_infor_msg value) {
        copyOnWrite();
        instance.addPersonalInfor(value);
        return this;
      }
      public Builder addPersonalInfor(
          int index, personal_infor_msg value) {
        copyOnWrite();
        instance.addPersonalInfor(index, value);
        return this;
      }
      public Builder addPersonalInfor(
          personal_infor_msg.Builder builderForValue) {
        copyOnWrite();
        instance.addPersonalInfor(builderForValue.build());
        return this;
      }
      public Builder addPersonalInfor(
          int index, personal_infor_msg.Builder builderForValue) {
        copyOnWrite();
        instance.addPersonalInfor(index, builderForValue.build());
        return this;
      }
      public Builder addAllPersonalInfor(
          java.lang.Iterable<? extends personal_infor_msg> values) {
        copyOnWrite();
        instance.addAllPersonalInfor(values);
        return this;
      }
      public Builder clearPersonalInfor() {
        copyOnWrite();
        instance.clearPersonalInfor();
        return this;
      }
      public Builder removePersonalInfor(int index) {
        copyOnWrite();
        instance.removePersonalInfor(index);
        return this;
      }

      @java.lang.Override
      public java.util.List<group_ride_infor_msg> getRideInforList() {
        return java.util.Collections.unmodifiableList(
            instance.getRideInforList());
      }
      @java.lang.Override
      public int getRideInforCount() {
        return instance.getRideInforCount();
      }
      @java.lang.Override
      public group_ride_infor_msg getRideInfor(int index) {
        return instance.getRideInfor(index);
      }
      public Builder setRideInfor(
          int index, group_ride_infor_msg value) {
        copyOnWrite();
        instance.setRideInfor(index, value);
        return this;
      }
      public Builder setRideInfor(
          int index, group_ride_infor_msg.Builder builderForValue) {
        copyOnWrite();
        instance.setRideInfor(index, builderForValue.build());
        return this;
      }
      public Builder addRideInfor(group_ride_infor_msg value) {
        copyOnWrite();
        instance.addRideInfor(value);
        return this;
      }
      public Builder addRideInfor(
          int index, group_ride_infor_msg value) {
        copyOnWrite();
        instance.addRideInfor(index, value);
        return this;
      }
      public Builder addRideInfor(
          group_ride_infor_msg.Builder builderForValue) {
        copyOnWrite();
        instance.addRideInfor(builderForValue.build());
        return this;
      }
      public Builder addRideInfor(
          int index, group_ride_infor_msg.Builder builderForValue) {
        copyOnWrite();
        instance.addRideInfor(index, builderForValue.build());
        return this;
      }
      public Builder addAllRideInfor(
          java.lang.Iterable<? extends group_ride_infor_msg> values) {
        copyOnWrite();
        instance.addAllRideInfor(values);
        return this;
      }
      public Builder clearRideInfor() {
        copyOnWrite();
        instance.clearRideInfor();
        return this;
      }
      public Builder removeRideInfor(int index) {
        copyOnWrite();
        instance.removeRideInfor(index);
        return this;
      }

      @java.lang.Override
      public boolean hasCtrl() {
        return instance.hasCtrl();
      }
      @java.lang.Override
      public group_ride_ctrl_msg getCtrl() {
        return instance.getCtrl();
      }
      public Builder setCtrl(group_ride_ctrl_msg value) {
        copyOnWrite();
        instance.setCtrl(value);
        return this;
        }
      public Builder setCtrl(
          group_ride_ctrl_msg.Builder builderForValue) {
        copyOnWrite();
        instance.setCtrl(builderForValue.build());
        return this;
      }
      public Builder mergeCtrl(group_ride_ctrl_msg value) {
        copyOnWrite();
        instance.mergeCtrl(value);
        return this;
      }
      public Builder clearCtrl() {  copyOnWrite();
        instance.clearCtrl();
        return this;
      }
    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final java.lang.Object dynamicMethod(
        com.google.protobuf.GeneratedMessageLite.MethodToInvoke method,
        java.lang.Object arg0, java.lang.Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new group_ride_message();
        }
        case NEW_BUILDER: {
          return new group_ride_message.Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "serviceType_",
              Common.service_type_index.internalGetVerifier(),
              "operateType_",
              Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
              "msgType_",
              group_ride_msg_type.internalGetVerifier(),
              "onlineStatus_",
              "personalInfor_",
              personal_infor_msg.class,
              "rideInfor_",
              group_ride_infor_msg.class,
              "ctrl_",
            };
            // Encoded field layout read by the lite runtime
            java.lang.String info =
                "\u0001\u0007\0\u0001\u0001\u0007\u0007\0\u0002\u0006\u0001\u150c\0\u0002\u150c\u0001\u0003\u150c\u0002\u0004\u1409\u0003\u0005\u041b\u0006\u041b\u0007\u1009\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<group_ride_message> parser = PARSER;
          if (parser == null) {
            synchronized (group_ride_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<group_ride_message>(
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

    private static final group_ride_message DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new group_ride_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        group_ride_message.class, DEFAULT_INSTANCE);
    }

    public static group_ride_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<group_ride_message> PARSER;

    public static com.google.protobuf.Parser<group_ride_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface group_ride_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    boolean hasServiceType();
    Common.service_type_index getServiceType();

    boolean hasOperateType();
    Common.SERVICE_OPERATE_TYPE getOperateType();

    boolean hasMsgType();
    group_ride_msg_type getMsgType();

    boolean hasOnlineStatus();
    online_status_msg getOnlineStatus();

    java.util.List<personal_infor_msg> 
        getPersonalInforList();
    personal_infor_msg getPersonalInfor(int index);
    int getPersonalInforCount();

    java.util.List<group_ride_infor_msg> 
        getRideInforList();
    group_ride_infor_msg getRideInfor(int index);
    int getRideInforCount();

    boolean hasCtrl();
    group_ride_ctrl_msg getCtrl();
  }


  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
}
