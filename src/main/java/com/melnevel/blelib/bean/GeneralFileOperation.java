package com.melnevel.blelib.bean;

public final class GeneralFileOperation {
  private GeneralFileOperation() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface general_file_operationOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * @return Whether the serviceType field is set.
     */
    boolean hasServiceType();
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * @return The serviceType.
     */
    Common.service_type_index getServiceType();

    /**
     * <pre>
     * 服务操作项
     * </pre>
     *
     * @return Whether the operateType field is set.
     */
    boolean hasOperateType();
    /**
     * <pre>
     * 服务操作项
     * </pre>
     *
     * @return The operateType.
     */
    Common.SERVICE_OPERATE_TYPE getOperateType();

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
    GeneralFileOperation.file_operation_type getFileType();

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
     * 文件id
     * </pre>
     *
     * @return Whether the fileId field is set.
     */
    boolean hasFileId();
    /**
     * <pre>
     * 文件id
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
    com.google.protobuf.ByteString
        getFileNameBytes();

    /**
     * <pre>
     * 文件扩展名
     * </pre>
     *
     * @return Whether the fileExtension field is set.
     */
    boolean hasFileExtension();
    /**
     * <pre>
     * 文件扩展名
     * </pre>
     *
     * @return The fileExtension.
     */
    String getFileExtension();
    /**
     * <pre>
     * 文件扩展名
     * </pre>
     *
     * @return The bytes for fileExtension.
     */
    com.google.protobuf.ByteString
        getFileExtensionBytes();

    /**
     * <pre>
     * 文件md5
     * </pre>
     *
     * @return Whether the fileMd5 field is set.
     */
    boolean hasFileMd5();
    /**
     * <pre>
     * 文件md5
     * </pre>
     *
     * @return The fileMd5.
     */
    String getFileMd5();
    /**
     * <pre>
     * 文件md5
     * </pre>
     *
     * @return The bytes for fileMd5.
     */
    com.google.protobuf.ByteString
        getFileMd5Bytes();

    /**
     * <pre>
     * 文件校验码
     * </pre>
     *
     * @return Whether the fileVerifyVal field is set.
     */
    boolean hasFileVerifyVal();
    /**
     * <pre>
     * 文件校验码
     * </pre>
     *
     * @return The fileVerifyVal.
     */
    int getFileVerifyVal();

    /**
     * <pre>
     * 是否是临时文件
     * </pre>
     *
     * @return Whether the isTemp field is set.
     */
    boolean hasIsTemp();
    /**
     * <pre>
     * 是否是临时文件
     * </pre>
     *
     * @return The isTemp.
     */
    boolean getIsTemp();

    /**
     * @return Whether the extraInfo field is set.
     */
    boolean hasExtraInfo();
    /**
     * @return The extraInfo.
     */
    GeneralFileOperation.file_extra_Info getExtraInfo();
  }
  /**
   * <pre>
   * 通用文件操作
   * </pre>
   */
  public static final class general_file_operation extends
      com.google.protobuf.GeneratedMessageLite<
          general_file_operation, general_file_operation.Builder> implements
      general_file_operationOrBuilder {
    private general_file_operation() {
      fileName_ = "";
      fileExtension_ = "";
      fileMd5_ = "";
    }
    private int bitField0_;
    private byte memoizedIsInitialized = 2;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_ = 21;
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * @return Whether the serviceType field is set.
     */
    @Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     *
     * @return The serviceType.
     */
    @Override
    public Common.service_type_index getServiceType() {
      Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
      return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_FILE_OPERATION : result;
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     */
    private void setServiceType(Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    /**
     * <pre>
     * 服务类型
     * </pre>
     */
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 21;
    }

    public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
    private int operateType_;
    /**
     * <pre>
     * 服务操作项
     * </pre>
     *
     * @return Whether the operateType field is set.
     */
    @Override
    public boolean hasOperateType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 服务操作项
     * </pre>
     *
     * @return The operateType.
     */
    @Override
    public Common.SERVICE_OPERATE_TYPE getOperateType() {
      Common.SERVICE_OPERATE_TYPE result = Common.SERVICE_OPERATE_TYPE.forNumber(operateType_);
      return result == null ? Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE : result;
    }
    /**
     * <pre>
     * 服务操作项
     * </pre>
     */
    private void setOperateType(Common.SERVICE_OPERATE_TYPE value) {
      operateType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    /**
     * <pre>
     * 服务操作项
     * </pre>
     */
    private void clearOperateType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      operateType_ = 0;
    }

    public static final int FILE_TYPE_FIELD_NUMBER = 3;
    private int fileType_;
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * @return Whether the fileType field is set.
     */
    @Override
    public boolean hasFileType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 文件类型
     * </pre>
     *
     * @return The fileType.
     */
    @Override
    public file_operation_type getFileType() {
      file_operation_type result = file_operation_type.forNumber(fileType_);
      return result == null ? file_operation_type.enum_FILE_TYPE_GENERAL : result;
    }
    /**
     * <pre>
     * 文件类型
     * </pre>
     */
    private void setFileType(file_operation_type value) {
      fileType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    /**
     * <pre>
     * 文件类型
     * </pre>
     */
    private void clearFileType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      fileType_ = 0;
    }

    public static final int FILE_SIZE_FIELD_NUMBER = 4;
    private int fileSize_;
    /**
     * <pre>
     * 文件大小
     * </pre>
     *
     * @return Whether the fileSize field is set.
     */
    @Override
    public boolean hasFileSize() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * <pre>
     * 文件大小
     * </pre>
     *
     * @return The fileSize.
     */
    @Override
    public int getFileSize() {
      return fileSize_;
    }
    /**
     * <pre>
     * 文件大小
     * </pre>
     */
    private void setFileSize(int value) {
      bitField0_ |= 0x00000008;
      fileSize_ = value;
    }
    /**
     * <pre>
     * 文件大小
     * </pre>
     */
    private void clearFileSize() {
      bitField0_ = (bitField0_ & ~0x00000008);
      fileSize_ = 0;
    }

    public static final int FILE_ID_FIELD_NUMBER = 5;
    private int fileId_;
    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * @return Whether the fileId field is set.
     */
    @Override
    public boolean hasFileId() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * <pre>
     * 文件id
     * </pre>
     *
     * @return The fileId.
     */
    @Override
    public int getFileId() {
      return fileId_;
    }
    /**
     * <pre>
     * 文件id
     * </pre>
     */
    private void setFileId(int value) {
      bitField0_ |= 0x00000010;
      fileId_ = value;
    }
    /**
     * <pre>
     * 文件id
     * </pre>
     */
    private void clearFileId() {
      bitField0_ = (bitField0_ & ~0x00000010);
      fileId_ = 0;
    }

    public static final int FILE_NAME_FIELD_NUMBER = 6;
    private String fileName_;
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * @return Whether the fileName field is set.
     */
    @Override
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * @return The fileName.
     */
    @Override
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
    @Override
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     */
    private void setFileName(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      fileName_ = value;
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     */
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00000020);
      fileName_ = getDefaultInstance().getFileName();
    }
    /**
     * <pre>
     * 文件名
     * </pre>
     *
     * @param value The bytes for fileName to set.
     */
    private void setFileNameBytes(
        com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000020;
      fileName_ = value.toStringUtf8();
    }

    public static final int FILE_EXTENSION_FIELD_NUMBER = 7;
    private String fileExtension_;
    /**
     * <pre>
     * 文件扩展名
     * </pre>
     *
     * @return Whether the fileExtension field is set.
     */
    @Override
    public boolean hasFileExtension() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * <pre>
     * 文件扩展名
     * </pre>
     *
     * @return The fileExtension.
     */
    @Override
    public String getFileExtension() {
      return fileExtension_;
    }
    /**
     * <pre>
     * 文件扩展名
     * </pre>
     *
     * @return The bytes for fileExtension.
     */
    @Override
    public com.google.protobuf.ByteString
        getFileExtensionBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileExtension_);
    }
    /**
     * <pre>
     * 文件扩展名
     * </pre>
     */
    private void setFileExtension(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000040;
      fileExtension_ = value;
    }
    /**
     * <pre>
     * 文件扩展名
     * </pre>
     */
    private void clearFileExtension() {
      bitField0_ = (bitField0_ & ~0x00000040);
      fileExtension_ = getDefaultInstance().getFileExtension();
    }
    /**
     * <pre>
     * 文件扩展名
     * </pre>
     *
     * @param value The bytes for fileExtension to set.
     */
    private void setFileExtensionBytes(
        com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000040;
      fileExtension_ = value.toStringUtf8();
    }

    public static final int FILE_MD5_FIELD_NUMBER = 8;
    private String fileMd5_;
    /**
     * <pre>
     * 文件md5
     * </pre>
     *
     * @return Whether the fileMd5 field is set.
     */
    @Override
    public boolean hasFileMd5() {
      return ((bitField0_ & 0x00000080) != 0);
    }
    /**
     * <pre>
     * 文件md5
     * </pre>
     *
     * @return The fileMd5.
     */
    @Override
    public String getFileMd5() {
      return fileMd5_;
    }
    /**
     * <pre>
     * 文件md5
     * </pre>
     *
     * @return The bytes for fileMd5.
     */
    @Override
    public com.google.protobuf.ByteString
        getFileMd5Bytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileMd5_);
    }
    /**
     * <pre>
     * 文件md5
     * </pre>
     */
    private void setFileMd5(
        String value) {
      value.getClass();
  bitField0_ |= 0x00000080;
      fileMd5_ = value;
    }
    /**
     * <pre>
     * 文件md5
     * </pre>
     */
    private void clearFileMd5() {
      bitField0_ = (bitField0_ & ~0x00000080);
      fileMd5_ = getDefaultInstance().getFileMd5();
    }
    /**
     * <pre>
     * 文件md5
     * </pre>
     *
     * @param value The bytes for fileMd5 to set.
     */
    private void setFileMd5Bytes(
        com.google.protobuf.ByteString value) {
      bitField0_ |= 0x00000080;
      fileMd5_ = value.toStringUtf8();
    }

    public static final int FILE_VERIFY_VAL_FIELD_NUMBER = 9;
    private int fileVerifyVal_;
    /**
     * <pre>
     * 文件校验码
     * </pre>
     *
     * @return Whether the fileVerifyVal field is set.
     */
    @Override
    public boolean hasFileVerifyVal() {
      return ((bitField0_ & 0x00000100) != 0);
    }
    /**
     * <pre>
     * 文件校验码
     * </pre>
     *
     * @return The fileVerifyVal.
     */
    @Override
    public int getFileVerifyVal() {
      return fileVerifyVal_;
    }
    /**
     * <pre>
     * 文件校验码
     * </pre>
     */
    private void setFileVerifyVal(int value) {
      bitField0_ |= 0x00000100;
      fileVerifyVal_ = value;
    }
    /**
     * <pre>
     * 文件校验码
     * </pre>
     */
    private void clearFileVerifyVal() {
      bitField0_ = (bitField0_ & ~0x00000100);
      fileVerifyVal_ = 0;
    }

    public static final int IS_TEMP_FIELD_NUMBER = 10;
    private boolean isTemp_;
    /**
     * <pre>
     * 是否是临时文件
     * </pre>
     *
     * @return Whether the isTemp field is set.
     */
    @Override
    public boolean hasIsTemp() {
      return ((bitField0_ & 0x00000200) != 0);
    }
    /**
     * <pre>
     * 是否是临时文件
     * </pre>
     *
     * @return The isTemp.
     */
    @Override
    public boolean getIsTemp() {
      return isTemp_;
    }
    /**
     * <pre>
     * 是否是临时文件
     * </pre>
     */
    private void setIsTemp(boolean value) {
      bitField0_ |= 0x00000200;
      isTemp_ = value;
    }
    /**
     * <pre>
     * 是否是临时文件
     * </pre>
     */
    private void clearIsTemp() {
      bitField0_ = (bitField0_ & ~0x00000200);
      isTemp_ = false;
    }

    public static final int EXTRA_INFO_FIELD_NUMBER = 11;
    private file_extra_Info extraInfo_;
    /**
     * @return Whether the extraInfo field is set.
     */
    @Override
    public boolean hasExtraInfo() {
      return ((bitField0_ & 0x00000400) != 0);
    }
    /**
     * @return The extraInfo.
     */
    @Override
    public file_extra_Info getExtraInfo() {
      return extraInfo_ == null ? file_extra_Info.getDefaultInstance() : extraInfo_;
    }
    private void setExtraInfo(file_extra_Info value) {
      value.getClass();
  extraInfo_ = value;
      bitField0_ |= 0x00000400;
      }
    private void mergeExtraInfo(file_extra_Info value) {
      value.getClass();
  if (extraInfo_ != null &&
          extraInfo_ != file_extra_Info.getDefaultInstance()) {
        extraInfo_ =
          file_extra_Info.newBuilder(extraInfo_).mergeFrom(value).buildPartial();
      } else {
        extraInfo_ = value;
      }
      bitField0_ |= 0x00000400;
    }
    private void clearExtraInfo() {  extraInfo_ = null;
      bitField0_ = (bitField0_ & ~0x00000400);
    }

    public static GeneralFileOperation.general_file_operation parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeneralFileOperation.general_file_operation parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeneralFileOperation.general_file_operation parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeneralFileOperation.general_file_operation parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeneralFileOperation.general_file_operation parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeneralFileOperation.general_file_operation parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeneralFileOperation.general_file_operation parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeneralFileOperation.general_file_operation parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GeneralFileOperation.general_file_operation parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GeneralFileOperation.general_file_operation parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GeneralFileOperation.general_file_operation parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeneralFileOperation.general_file_operation parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GeneralFileOperation.general_file_operation prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 通用文件操作
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GeneralFileOperation.general_file_operation, Builder> implements
        GeneralFileOperation.general_file_operationOrBuilder {
      // Construct using GeneralFileOperation.general_file_operation.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * @return Whether the serviceType field is set.
       */
      @Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * @return The serviceType.
       */
      @Override
      public Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * @param value The serviceType to set.
       * @return This builder for chaining.
       */
      public Builder setServiceType(Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * <pre>
       * 服务类型
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * <pre>
       * 服务操作项
       * </pre>
       *
       * @return Whether the operateType field is set.
       */
      @Override
      public boolean hasOperateType() {
        return instance.hasOperateType();
      }
      /**
       * <pre>
       * 服务操作项
       * </pre>
       *
       * @return The operateType.
       */
      @Override
      public Common.SERVICE_OPERATE_TYPE getOperateType() {
        return instance.getOperateType();
      }
      /**
       * <pre>
       * 服务操作项
       * </pre>
       *
       * @param value The operateType to set.
       * @return This builder for chaining.
       */
      public Builder setOperateType(Common.SERVICE_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setOperateType(value);
        return this;
      }
      /**
       * <pre>
       * 服务操作项
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearOperateType() {
        copyOnWrite();
        instance.clearOperateType();
        return this;
      }

      /**
       * <pre>
       * 文件类型
       * </pre>
       *
       * @return Whether the fileType field is set.
       */
      @Override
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
      @Override
      public file_operation_type getFileType() {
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
      public Builder setFileType(file_operation_type value) {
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
       * 文件大小
       * </pre>
       *
       * @return Whether the fileSize field is set.
       */
      @Override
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
      @Override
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
       * 文件id
       * </pre>
       *
       * @return Whether the fileId field is set.
       */
      @Override
      public boolean hasFileId() {
        return instance.hasFileId();
      }
      /**
       * <pre>
       * 文件id
       * </pre>
       *
       * @return The fileId.
       */
      @Override
      public int getFileId() {
        return instance.getFileId();
      }
      /**
       * <pre>
       * 文件id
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
       * 文件id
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
      @Override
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
      @Override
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
      @Override
      public com.google.protobuf.ByteString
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
       * @return This builder for chaining.
       */
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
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
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileNameBytes(value);
        return this;
      }

      /**
       * <pre>
       * 文件扩展名
       * </pre>
       *
       * @return Whether the fileExtension field is set.
       */
      @Override
      public boolean hasFileExtension() {
        return instance.hasFileExtension();
      }
      /**
       * <pre>
       * 文件扩展名
       * </pre>
       *
       * @return The fileExtension.
       */
      @Override
      public String getFileExtension() {
        return instance.getFileExtension();
      }
      /**
       * <pre>
       * 文件扩展名
       * </pre>
       *
       * @return The bytes for fileExtension.
       */
      @Override
      public com.google.protobuf.ByteString
          getFileExtensionBytes() {
        return instance.getFileExtensionBytes();
      }
      /**
       * <pre>
       * 文件扩展名
       * </pre>
       *
       * @param value The fileExtension to set.
       * @return This builder for chaining.
       */
      public Builder setFileExtension(
          String value) {
        copyOnWrite();
        instance.setFileExtension(value);
        return this;
      }
      /**
       * <pre>
       * 文件扩展名
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearFileExtension() {
        copyOnWrite();
        instance.clearFileExtension();
        return this;
      }
      /**
       * <pre>
       * 文件扩展名
       * </pre>
       *
       * @param value The bytes for fileExtension to set.
       * @return This builder for chaining.
       */
      public Builder setFileExtensionBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileExtensionBytes(value);
        return this;
      }

      /**
       * <pre>
       * 文件md5
       * </pre>
       *
       * @return Whether the fileMd5 field is set.
       */
      @Override
      public boolean hasFileMd5() {
        return instance.hasFileMd5();
      }
      /**
       * <pre>
       * 文件md5
       * </pre>
       *
       * @return The fileMd5.
       */
      @Override
      public String getFileMd5() {
        return instance.getFileMd5();
      }
      /**
       * <pre>
       * 文件md5
       * </pre>
       *
       * @return The bytes for fileMd5.
       */
      @Override
      public com.google.protobuf.ByteString
          getFileMd5Bytes() {
        return instance.getFileMd5Bytes();
      }
      /**
       * <pre>
       * 文件md5
       * </pre>
       *
       * @param value The fileMd5 to set.
       * @return This builder for chaining.
       */
      public Builder setFileMd5(
          String value) {
        copyOnWrite();
        instance.setFileMd5(value);
        return this;
      }
      /**
       * <pre>
       * 文件md5
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearFileMd5() {
        copyOnWrite();
        instance.clearFileMd5();
        return this;
      }
      /**
       * <pre>
       * 文件md5
       * </pre>
       *
       * @param value The bytes for fileMd5 to set.
       * @return This builder for chaining.
       */
      public Builder setFileMd5Bytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setFileMd5Bytes(value);
        return this;
      }

      /**
       * <pre>
       * 文件校验码
       * </pre>
       *
       * @return Whether the fileVerifyVal field is set.
       */
      @Override
      public boolean hasFileVerifyVal() {
        return instance.hasFileVerifyVal();
      }
      /**
       * <pre>
       * 文件校验码
       * </pre>
       *
       * @return The fileVerifyVal.
       */
      @Override
      public int getFileVerifyVal() {
        return instance.getFileVerifyVal();
      }
      /**
       * <pre>
       * 文件校验码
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
       * 文件校验码
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearFileVerifyVal() {
        copyOnWrite();
        instance.clearFileVerifyVal();
        return this;
      }

      /**
       * <pre>
       * 是否是临时文件
       * </pre>
       *
       * @return Whether the isTemp field is set.
       */
      @Override
      public boolean hasIsTemp() {
        return instance.hasIsTemp();
      }
      /**
       * <pre>
       * 是否是临时文件
       * </pre>
       *
       * @return The isTemp.
       */
      @Override
      public boolean getIsTemp() {
        return instance.getIsTemp();
      }
      /**
       * <pre>
       * 是否是临时文件
       * </pre>
       *
       * @param value The isTemp to set.
       * @return This builder for chaining.
       */
      public Builder setIsTemp(boolean value) {
        copyOnWrite();
        instance.setIsTemp(value);
        return this;
      }
      /**
       * <pre>
       * 是否是临时文件
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearIsTemp() {
        copyOnWrite();
        instance.clearIsTemp();
        return this;
      }

      /**
       * @return Whether the extraInfo field is set.
       */
      @Override
      public boolean hasExtraInfo() {
        return instance.hasExtraInfo();
      }
      /**
       * @return The extraInfo.
       */
      @Override
      public file_extra_Info getExtraInfo() {
        return instance.getExtraInfo();
      }
      public Builder setExtraInfo(file_extra_Info value) {
        copyOnWrite();
        instance.setExtraInfo(value);
        return this;
        }
      public Builder setExtraInfo(
          file_extra_Info.Builder builderForValue) {
        copyOnWrite();
        instance.setExtraInfo(builderForValue.build());
        return this;
      }
      public Builder mergeExtraInfo(file_extra_Info value) {
        copyOnWrite();
        instance.mergeExtraInfo(value);
        return this;
      }
      public Builder clearExtraInfo() {  copyOnWrite();
        instance.clearExtraInfo();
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
          return new GeneralFileOperation.general_file_operation();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "serviceType_",
            Common.service_type_index.internalGetVerifier(),
            "operateType_",
            Common.SERVICE_OPERATE_TYPE.internalGetVerifier(),
            "fileType_",
            file_operation_type.internalGetVerifier(),
            "fileSize_",
            "fileId_",
            "fileName_",
            "fileExtension_",
            "fileMd5_",
            "fileVerifyVal_",
            "isTemp_",
            "extraInfo_",
          };
          String info =
              "\u0001\u000b\u0000\u0001\u0001\u000b\u000b\u0000\u0000\u0005\u0001\u150c\u0000" +
              "\u0002\u150c\u0001\u0003\u150c\u0002\u0004\u150b\u0003\u0005\u150b\u0004\u0006\u1008" +
              "\u0005\u0007\u1008\u0006\b\u1008\u0007\t\u100b\b\n\u1007\t\u000b\u1009\n";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GeneralFileOperation.general_file_operation> parser = PARSER;
          if (parser == null) {
            synchronized (GeneralFileOperation.general_file_operation.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GeneralFileOperation.general_file_operation>(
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


    private static final GeneralFileOperation.general_file_operation DEFAULT_INSTANCE;
    static {
      general_file_operation defaultInstance = new general_file_operation();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        general_file_operation.class, defaultInstance);
    }

    public static GeneralFileOperation.general_file_operation getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<general_file_operation> PARSER;

    public static com.google.protobuf.Parser<general_file_operation> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface file_extra_InfoOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * <pre>
     * 距离
     * </pre>
     *
     * @return Whether the distance field is set.
     */
    boolean hasDistance();
    /**
     * <pre>
     * 距离
     * </pre>
     *
     * @return The distance.
     */
    int getDistance();

    /**
     * <pre>
     * 总爬升
     * </pre>
     *
     * @return Whether the totalAscent field is set.
     */
    boolean hasTotalAscent();
    /**
     * <pre>
     * 总爬升
     * </pre>
     *
     * @return The totalAscent.
     */
    int getTotalAscent();

    /**
     * <pre>
     * 平均坡度
     * </pre>
     *
     * @return Whether the avgSlope field is set.
     */
    boolean hasAvgSlope();
    /**
     * <pre>
     * 平均坡度
     * </pre>
     *
     * @return The avgSlope.
     */
    int getAvgSlope();
  }
  /**
   * <pre>
   * 扩展信息
   * </pre>
   */
  public static final class file_extra_Info extends
      com.google.protobuf.GeneratedMessageLite<
          file_extra_Info, file_extra_Info.Builder> implements
      file_extra_InfoOrBuilder {
    private file_extra_Info() {
    }
    private int bitField0_;
    public static final int DISTANCE_FIELD_NUMBER = 1;
    private int distance_;
    /**
     * <pre>
     * 距离
     * </pre>
     *
     * @return Whether the distance field is set.
     */
    @Override
    public boolean hasDistance() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <pre>
     * 距离
     * </pre>
     *
     * @return The distance.
     */
    @Override
    public int getDistance() {
      return distance_;
    }
    /**
     * <pre>
     * 距离
     * </pre>
     */
    private void setDistance(int value) {
      bitField0_ |= 0x00000001;
      distance_ = value;
    }
    /**
     * <pre>
     * 距离
     * </pre>
     */
    private void clearDistance() {
      bitField0_ = (bitField0_ & ~0x00000001);
      distance_ = 0;
    }

    public static final int TOTALASCENT_FIELD_NUMBER = 2;
    private int totalAscent_;
    /**
     * <pre>
     * 总爬升
     * </pre>
     *
     * @return Whether the totalAscent field is set.
     */
    @Override
    public boolean hasTotalAscent() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <pre>
     * 总爬升
     * </pre>
     *
     * @return The totalAscent.
     */
    @Override
    public int getTotalAscent() {
      return totalAscent_;
    }
    /**
     * <pre>
     * 总爬升
     * </pre>
     */
    private void setTotalAscent(int value) {
      bitField0_ |= 0x00000002;
      totalAscent_ = value;
    }
    /**
     * <pre>
     * 总爬升
     * </pre>
     */
    private void clearTotalAscent() {
      bitField0_ = (bitField0_ & ~0x00000002);
      totalAscent_ = 0;
    }

    public static final int AVGSLOPE_FIELD_NUMBER = 3;
    private int avgSlope_;
    /**
     * <pre>
     * 平均坡度
     * </pre>
     *
     * @return Whether the avgSlope field is set.
     */
    @Override
    public boolean hasAvgSlope() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * <pre>
     * 平均坡度
     * </pre>
     *
     * @return The avgSlope.
     */
    @Override
    public int getAvgSlope() {
      return avgSlope_;
    }
    /**
     * <pre>
     * 平均坡度
     * </pre>
     */
    private void setAvgSlope(int value) {
      bitField0_ |= 0x00000004;
      avgSlope_ = value;
    }
    /**
     * <pre>
     * 平均坡度
     * </pre>
     */
    private void clearAvgSlope() {
      bitField0_ = (bitField0_ & ~0x00000004);
      avgSlope_ = 0;
    }

    public static GeneralFileOperation.file_extra_Info parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeneralFileOperation.file_extra_Info parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeneralFileOperation.file_extra_Info parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeneralFileOperation.file_extra_Info parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeneralFileOperation.file_extra_Info parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static GeneralFileOperation.file_extra_Info parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static GeneralFileOperation.file_extra_Info parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeneralFileOperation.file_extra_Info parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GeneralFileOperation.file_extra_Info parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static GeneralFileOperation.file_extra_Info parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static GeneralFileOperation.file_extra_Info parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static GeneralFileOperation.file_extra_Info parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(GeneralFileOperation.file_extra_Info prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     * 扩展信息
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          GeneralFileOperation.file_extra_Info, Builder> implements
        GeneralFileOperation.file_extra_InfoOrBuilder {
      // Construct using GeneralFileOperation.file_extra_Info.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * <pre>
       * 距离
       * </pre>
       *
       * @return Whether the distance field is set.
       */
      @Override
      public boolean hasDistance() {
        return instance.hasDistance();
      }
      /**
       * <pre>
       * 距离
       * </pre>
       *
       * @return The distance.
       */
      @Override
      public int getDistance() {
        return instance.getDistance();
      }
      /**
       * <pre>
       * 距离
       * </pre>
       *
       * @param value The distance to set.
       * @return This builder for chaining.
       */
      public Builder setDistance(int value) {
        copyOnWrite();
        instance.setDistance(value);
        return this;
      }
      /**
       * <pre>
       * 距离
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearDistance() {
        copyOnWrite();
        instance.clearDistance();
        return this;
      }

      /**
       * <pre>
       * 总爬升
       * </pre>
       *
       * @return Whether the totalAscent field is set.
       */
      @Override
      public boolean hasTotalAscent() {
        return instance.hasTotalAscent();
      }
      /**
       * <pre>
       * 总爬升
       * </pre>
       *
       * @return The totalAscent.
       */
      @Override
      public int getTotalAscent() {
        return instance.getTotalAscent();
      }
      /**
       * <pre>
       * 总爬升
       * </pre>
       *
       * @param value The totalAscent to set.
       * @return This builder for chaining.
       */
      public Builder setTotalAscent(int value) {
        copyOnWrite();
        instance.setTotalAscent(value);
        return this;
      }
      /**
       * <pre>
       * 总爬升
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearTotalAscent() {
        copyOnWrite();
        instance.clearTotalAscent();
        return this;
      }

      /**
       * <pre>
       * 平均坡度
       * </pre>
       *
       * @return Whether the avgSlope field is set.
       */
      @Override
      public boolean hasAvgSlope() {
        return instance.hasAvgSlope();
      }
      /**
       * <pre>
       * 平均坡度
       * </pre>
       *
       * @return The avgSlope.
       */
      @Override
      public int getAvgSlope() {
        return instance.getAvgSlope();
      }
      /**
       * <pre>
       * 平均坡度
       * </pre>
       *
       * @param value The avgSlope to set.
       * @return This builder for chaining.
       */
      public Builder setAvgSlope(int value) {
        copyOnWrite();
        instance.setAvgSlope(value);
        return this;
      }
      /**
       * <pre>
       * 平均坡度
       * </pre>
       *
       * @return This builder for chaining.
       */
      public Builder clearAvgSlope() {
        copyOnWrite();
        instance.clearAvgSlope();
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
          return new GeneralFileOperation.file_extra_Info();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "bitField0_",
            "distance_",
            "totalAscent_",
            "avgSlope_",
          };
          String info =
              "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u1004\u0000" +
              "\u0002\u1004\u0001\u0003\u1004\u0002";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<GeneralFileOperation.file_extra_Info> parser = PARSER;
          if (parser == null) {
            synchronized (GeneralFileOperation.file_extra_Info.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<GeneralFileOperation.file_extra_Info>(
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


    private static final GeneralFileOperation.file_extra_Info DEFAULT_INSTANCE;
    static {
      file_extra_Info defaultInstance = new file_extra_Info();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        file_extra_Info.class, defaultInstance);
    }

    public static GeneralFileOperation.file_extra_Info getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<file_extra_Info> PARSER;

    public static com.google.protobuf.Parser<file_extra_Info> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public enum file_operation_type
      implements com.google.protobuf.Internal.EnumLite {
    enum_FILE_TYPE_GENERAL(0),
    enum_FILE_TYPE_TRAINING(1),
    enum_FILE_TYPE_ROUTE_PLAN(2),
    enum_FILE_TYPE_MAP(3),
    enum_FILE_TYPE_THEME(4),
    enum_FILE_TYPE_FIRMWARE(5),
    enum_FILE_TYPE_LANGUAGE(6),
    enum_FILE_TYPE_AGPS(7),
    enum_FILE_TYPE_ROUTE_BOOK(8),
    /**
     * <pre>
     * 阶段训练计划
     * </pre>
     */
    enum_FILE_TYPE_STAGE(9),
    /**
     * <pre>
     * 开机图片
     * </pre>
     */
    enum_FILE_TYPE_POWERON_IMG(10),
    /**
     * <pre>
     * 日程表
     * </pre>
     */
    enum_FILE_TYPE_SCHEDULE(11),
    /**
     * <pre>
     * 主题背景
     * </pre>
     */
    enum_FILE_TYPE_THEME_BACKGOUND(12),
    /**
     * <pre>
     * 骑行用户头像
     * </pre>
     */
    enum_FILE_TYPE_GROUP_RIDE_USER_HEAD_PORTRAIT(13),
    enum_FILE_TYPE_CLOUD_SWITCH_DEV(14),
    /**
     * <pre>
     * 骑行路书
     * </pre>
     */
    enum_FILE_TYPE_GROUP_RIDE_ROUTE_BOOK(15),
    ;

    public static final int enum_FILE_TYPE_GENERAL_VALUE = 0;
    public static final int enum_FILE_TYPE_TRAINING_VALUE = 1;
    public static final int enum_FILE_TYPE_ROUTE_PLAN_VALUE = 2;
    public static final int enum_FILE_TYPE_MAP_VALUE = 3;
    public static final int enum_FILE_TYPE_THEME_VALUE = 4;
    public static final int enum_FILE_TYPE_FIRMWARE_VALUE = 5;
    public static final int enum_FILE_TYPE_LANGUAGE_VALUE = 6;
    public static final int enum_FILE_TYPE_AGPS_VALUE = 7;
    public static final int enum_FILE_TYPE_ROUTE_BOOK_VALUE = 8;
    /**
     * <pre>
     * 阶段训练计划
     * </pre>
     */
    public static final int enum_FILE_TYPE_STAGE_VALUE = 9;
    /**
     * <pre>
     * 开机图片
     * </pre>
     */
    public static final int enum_FILE_TYPE_POWERON_IMG_VALUE = 10;
    /**
     * <pre>
     * 日程表
     * </pre>
     */
    public static final int enum_FILE_TYPE_SCHEDULE_VALUE = 11;
    /**
     * <pre>
     * 主题背景
     * </pre>
     */
    public static final int enum_FILE_TYPE_THEME_BACKGOUND_VALUE = 12;
    /**
     * <pre>
     * 骑行用户头像
     * </pre>
     */
    public static final int enum_FILE_TYPE_GROUP_RIDE_USER_HEAD_PORTRAIT_VALUE = 13;
    public static final int enum_FILE_TYPE_CLOUD_SWITCH_DEV_VALUE = 14;
    /**
     * <pre>
     * 骑行路书
     * </pre>
     */
    public static final int enum_FILE_TYPE_GROUP_RIDE_ROUTE_BOOK_VALUE = 15;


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
    public static file_operation_type valueOf(int value) {
      return forNumber(value);
    }

    public static file_operation_type forNumber(int value) {
      switch (value) {
        case 0: return enum_FILE_TYPE_GENERAL;
        case 1: return enum_FILE_TYPE_TRAINING;
        case 2: return enum_FILE_TYPE_ROUTE_PLAN;
        case 3: return enum_FILE_TYPE_MAP;
        case 4: return enum_FILE_TYPE_THEME;
        case 5: return enum_FILE_TYPE_FIRMWARE;
        case 6: return enum_FILE_TYPE_LANGUAGE;
        case 7: return enum_FILE_TYPE_AGPS;
        case 8: return enum_FILE_TYPE_ROUTE_BOOK;
        case 9: return enum_FILE_TYPE_STAGE;
        case 10: return enum_FILE_TYPE_POWERON_IMG;
        case 11: return enum_FILE_TYPE_SCHEDULE;
        case 12: return enum_FILE_TYPE_THEME_BACKGOUND;
        case 13: return enum_FILE_TYPE_GROUP_RIDE_USER_HEAD_PORTRAIT;
        case 14: return enum_FILE_TYPE_CLOUD_SWITCH_DEV;
        case 15: return enum_FILE_TYPE_GROUP_RIDE_ROUTE_BOOK;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<file_operation_type>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        file_operation_type> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<file_operation_type>() {
            @Override
            public file_operation_type findValueByNumber(int number) {
              return file_operation_type.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier 
        internalGetVerifier() {
      return file_operation_typeVerifier.INSTANCE;
    }

    private static final class file_operation_typeVerifier implements 
         com.google.protobuf.Internal.EnumVerifier { 
            static final com.google.protobuf.Internal.EnumVerifier           INSTANCE = new file_operation_typeVerifier();
            @Override
            public boolean isInRange(int number) {
              return file_operation_type.forNumber(number) != null;
            }
          };

    private final int value;

    private file_operation_type(int value) {
      this.value = value;
    }
  }


}
