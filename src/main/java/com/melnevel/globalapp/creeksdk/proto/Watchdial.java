package com.melnevel.globalapp.creeksdk.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class Watchdial {

    public interface protocol_watch_dial_plate_inquire_replyOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        int getOperateValue();
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        Enums.dial_operate_type getOperate();

        /**
         * <pre>
         *当前公式表盘序列
         * </pre>
         *
         * <code>uint32 formula_mode = 2;</code>
         */
        int getFormulaMode();

        /**
         * <pre>
         *表盘版本编号
         * </pre>
         *
         * <code>uint32 plate_version = 3;</code>
         */
        int getPlateVersion();

        /**
         * <pre>
         *设备中能变更的表盘个数 (除开自带表盘)
         * </pre>
         *
         * <code>uint32 cloud_plate_num = 4;</code>
         */
        int getCloudPlateNum();

        /**
         * <pre>
         *当前用户云端已有的表盘个数
         * </pre>
         *
         * <code>uint32 user_cloud_plate_num = 5;</code>
         */
        int getUserCloudPlateNum();

        /**
         * <pre>
         *设备中能变更的照片表盘个数
         * </pre>
         *
         * <code>uint32 photo_plate_num = 6;</code>
         */
        int getPhotoPlateNum();

        /**
         * <code>uint32 user_photo_plate_num = 7;</code>
         */
        int getUserPhotoPlateNum();

        /**
         * <pre>
         *设备中能变更的壁纸表盘个数
         * </pre>
         *
         * <code>uint32 wallpaper_plate_num = 8;</code>
         */
        int getWallpaperPlateNum();

        /**
         * <pre>
         *当前用户云端已有的壁纸表盘个数
         * </pre>
         *
         * <code>uint32 user_wallpaper_plate_num = 9;</code>
         */
        int getUserWallpaperPlateNum();

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        java.util.List<protocol_watch_dial_plate_list_item>
        getListItemList();
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        protocol_watch_dial_plate_list_item getListItem(int index);
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        int getListItemCount();

        /**
         * <code>uint32 total_size = 11;</code>
         */
        int getTotalSize();

        /**
         * <pre>
         *表盘数据所在的总空闲的存储空间
         * </pre>
         *
         * <code>uint32 user_cloud_size = 12;</code>
         */
        int getUserCloudSize();

        /**
         * <pre>
         *表盘数据所在的总空闲的存储空间
         * </pre>
         *
         * <code>uint32 user_photo_size = 13;</code>
         */
        int getUserPhotoSize();

        /**
         * <pre>
         *当前显示表盘名称
         * </pre>
         *
         * <code>bytes now_show_plate_name = 14;</code>
         */
        com.google.protobuf.ByteString getNowShowPlateName();

        /**
         * <pre>
         *是否使能表盘压缩
         * </pre>
         *
         * <code>uint32 enable_compress = 15;</code>
         */
        int getEnableCompress();

        /**
         * <pre>
         *表盘功能表编号
         * </pre>
         *
         * <code>uint32 func_table = 16;</code>
         */
        int getFuncTable();

        /**
         * <pre>
         *照片表盘支持数量
         * </pre>
         *
         * <code>uint32 plate_photo_pic_support_num = 17;</code>
         */
        int getPlatePhotoPicSupportNum();

        /**
         * <pre>
         * 所有表盘最大支持个数
         * </pre>
         *
         * <code>uint32 all_plate_support_max = 18;</code>
         */
        int getAllPlateSupportMax();
    }
    /**
     * Protobuf type {@code protocol_watch_dial_plate_inquire_reply}
     */
    public  static final class protocol_watch_dial_plate_inquire_reply extends
            com.google.protobuf.GeneratedMessageLite<
                    protocol_watch_dial_plate_inquire_reply, protocol_watch_dial_plate_inquire_reply.Builder> implements
            protocol_watch_dial_plate_inquire_replyOrBuilder {
        public protocol_watch_dial_plate_inquire_reply() {
            listItem_ = emptyProtobufList();
            nowShowPlateName_ = com.google.protobuf.ByteString.EMPTY;
        }
        public static final int OPERATE_FIELD_NUMBER = 1;
        public int operate_;
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        @Override
        public int getOperateValue() {
            return operate_;
        }
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        @Override
        public Enums.dial_operate_type getOperate() {
            Enums.dial_operate_type result = Enums.dial_operate_type.forNumber(operate_);
            return result == null ? Enums.dial_operate_type.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        public void setOperateValue(int value) {
            operate_ = value;
        }
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        public void setOperate(Enums.dial_operate_type value) {
            operate_ = value.getNumber();
        }
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        public void clearOperate() {
            operate_ = 0;
        }

        public static final int FORMULA_MODE_FIELD_NUMBER = 2;
        public int formulaMode_;
        /**
         * <pre>
         *当前公式表盘序列
         * </pre>
         *
         * <code>uint32 formula_mode = 2;</code>
         */
        @Override
        public int getFormulaMode() {
            return formulaMode_;
        }
        /**
         * <pre>
         *当前公式表盘序列
         * </pre>
         *
         * <code>uint32 formula_mode = 2;</code>
         */
        public void setFormulaMode(int value) {

            formulaMode_ = value;
        }
        /**
         * <pre>
         *当前公式表盘序列
         * </pre>
         *
         * <code>uint32 formula_mode = 2;</code>
         */
        public void clearFormulaMode() {

            formulaMode_ = 0;
        }

        public static final int PLATE_VERSION_FIELD_NUMBER = 3;
        public int plateVersion_;
        /**
         * <pre>
         *表盘版本编号
         * </pre>
         *
         * <code>uint32 plate_version = 3;</code>
         */
        @Override
        public int getPlateVersion() {
            return plateVersion_;
        }
        /**
         * <pre>
         *表盘版本编号
         * </pre>
         *
         * <code>uint32 plate_version = 3;</code>
         */
        public void setPlateVersion(int value) {

            plateVersion_ = value;
        }
        /**
         * <pre>
         *表盘版本编号
         * </pre>
         *
         * <code>uint32 plate_version = 3;</code>
         */
        public void clearPlateVersion() {

            plateVersion_ = 0;
        }

        public static final int CLOUD_PLATE_NUM_FIELD_NUMBER = 4;
        public int cloudPlateNum_;
        /**
         * <pre>
         *设备中能变更的表盘个数 (除开自带表盘)
         * </pre>
         *
         * <code>uint32 cloud_plate_num = 4;</code>
         */
        @Override
        public int getCloudPlateNum() {
            return cloudPlateNum_;
        }
        /**
         * <pre>
         *设备中能变更的表盘个数 (除开自带表盘)
         * </pre>
         *
         * <code>uint32 cloud_plate_num = 4;</code>
         */
        public void setCloudPlateNum(int value) {

            cloudPlateNum_ = value;
        }
        /**
         * <pre>
         *设备中能变更的表盘个数 (除开自带表盘)
         * </pre>
         *
         * <code>uint32 cloud_plate_num = 4;</code>
         */
        public void clearCloudPlateNum() {

            cloudPlateNum_ = 0;
        }

        public static final int USER_CLOUD_PLATE_NUM_FIELD_NUMBER = 5;
        public int userCloudPlateNum_;
        /**
         * <pre>
         *当前用户云端已有的表盘个数
         * </pre>
         *
         * <code>uint32 user_cloud_plate_num = 5;</code>
         */
        @Override
        public int getUserCloudPlateNum() {
            return userCloudPlateNum_;
        }
        /**
         * <pre>
         *当前用户云端已有的表盘个数
         * </pre>
         *
         * <code>uint32 user_cloud_plate_num = 5;</code>
         */
        public void setUserCloudPlateNum(int value) {

            userCloudPlateNum_ = value;
        }
        /**
         * <pre>
         *当前用户云端已有的表盘个数
         * </pre>
         *
         * <code>uint32 user_cloud_plate_num = 5;</code>
         */
        public void clearUserCloudPlateNum() {

            userCloudPlateNum_ = 0;
        }

        public static final int PHOTO_PLATE_NUM_FIELD_NUMBER = 6;
        public int photoPlateNum_;
        /**
         * <pre>
         *设备中能变更的照片表盘个数
         * </pre>
         *
         * <code>uint32 photo_plate_num = 6;</code>
         */
        @Override
        public int getPhotoPlateNum() {
            return photoPlateNum_;
        }
        /**
         * <pre>
         *设备中能变更的照片表盘个数
         * </pre>
         *
         * <code>uint32 photo_plate_num = 6;</code>
         */
        public void setPhotoPlateNum(int value) {

            photoPlateNum_ = value;
        }
        /**
         * <pre>
         *设备中能变更的照片表盘个数
         * </pre>
         *
         * <code>uint32 photo_plate_num = 6;</code>
         */
        public void clearPhotoPlateNum() {

            photoPlateNum_ = 0;
        }

        public static final int USER_PHOTO_PLATE_NUM_FIELD_NUMBER = 7;
        public int userPhotoPlateNum_;
        /**
         * <code>uint32 user_photo_plate_num = 7;</code>
         */
        @Override
        public int getUserPhotoPlateNum() {
            return userPhotoPlateNum_;
        }
        /**
         * <code>uint32 user_photo_plate_num = 7;</code>
         */
        public void setUserPhotoPlateNum(int value) {

            userPhotoPlateNum_ = value;
        }
        /**
         * <code>uint32 user_photo_plate_num = 7;</code>
         */
        public void clearUserPhotoPlateNum() {

            userPhotoPlateNum_ = 0;
        }

        public static final int WALLPAPER_PLATE_NUM_FIELD_NUMBER = 8;
        public int wallpaperPlateNum_;
        /**
         * <pre>
         *设备中能变更的壁纸表盘个数
         * </pre>
         *
         * <code>uint32 wallpaper_plate_num = 8;</code>
         */
        @Override
        public int getWallpaperPlateNum() {
            return wallpaperPlateNum_;
        }
        /**
         * <pre>
         *设备中能变更的壁纸表盘个数
         * </pre>
         *
         * <code>uint32 wallpaper_plate_num = 8;</code>
         */
        public void setWallpaperPlateNum(int value) {

            wallpaperPlateNum_ = value;
        }
        /**
         * <pre>
         *设备中能变更的壁纸表盘个数
         * </pre>
         *
         * <code>uint32 wallpaper_plate_num = 8;</code>
         */
        public void clearWallpaperPlateNum() {

            wallpaperPlateNum_ = 0;
        }

        public static final int USER_WALLPAPER_PLATE_NUM_FIELD_NUMBER = 9;
        public int userWallpaperPlateNum_;
        /**
         * <pre>
         *当前用户云端已有的壁纸表盘个数
         * </pre>
         *
         * <code>uint32 user_wallpaper_plate_num = 9;</code>
         */
        @Override
        public int getUserWallpaperPlateNum() {
            return userWallpaperPlateNum_;
        }
        /**
         * <pre>
         *当前用户云端已有的壁纸表盘个数
         * </pre>
         *
         * <code>uint32 user_wallpaper_plate_num = 9;</code>
         */
        public void setUserWallpaperPlateNum(int value) {

            userWallpaperPlateNum_ = value;
        }
        /**
         * <pre>
         *当前用户云端已有的壁纸表盘个数
         * </pre>
         *
         * <code>uint32 user_wallpaper_plate_num = 9;</code>
         */
        public void clearUserWallpaperPlateNum() {

            userWallpaperPlateNum_ = 0;
        }

        public static final int LIST_ITEM_FIELD_NUMBER = 10;
        public com.google.protobuf.Internal.ProtobufList<protocol_watch_dial_plate_list_item> listItem_;
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        @Override
        public java.util.List<protocol_watch_dial_plate_list_item> getListItemList() {
            return listItem_;
        }
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        public java.util.List<? extends protocol_watch_dial_plate_list_itemOrBuilder>
        getListItemOrBuilderList() {
            return listItem_;
        }
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        @Override
        public int getListItemCount() {
            return listItem_.size();
        }
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        @Override
        public protocol_watch_dial_plate_list_item getListItem(int index) {
            return listItem_.get(index);
        }
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        public protocol_watch_dial_plate_list_itemOrBuilder getListItemOrBuilder(
                int index) {
            return listItem_.get(index);
        }
        public void ensureListItemIsMutable() {
            com.google.protobuf.Internal.ProtobufList<protocol_watch_dial_plate_list_item> tmp = listItem_;
            if (!tmp.isModifiable()) {
                listItem_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        public void setListItem(
                int index, protocol_watch_dial_plate_list_item value) {
            value.getClass();
            ensureListItemIsMutable();
            listItem_.set(index, value);
        }
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        public void addListItem(protocol_watch_dial_plate_list_item value) {
            value.getClass();
            ensureListItemIsMutable();
            listItem_.add(value);
        }
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        public void addListItem(
                int index, protocol_watch_dial_plate_list_item value) {
            value.getClass();
            ensureListItemIsMutable();
            listItem_.add(index, value);
        }
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        public void addAllListItem(
                Iterable<? extends protocol_watch_dial_plate_list_item> values) {
            ensureListItemIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, listItem_);
        }
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        public void clearListItem() {
            listItem_ = emptyProtobufList();
        }
        /**
         * <pre>
         *表盘列表
         * </pre>
         *
         * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
         */
        public void removeListItem(int index) {
            ensureListItemIsMutable();
            listItem_.remove(index);
        }

        public static final int TOTAL_SIZE_FIELD_NUMBER = 11;
        public int totalSize_;
        /**
         * <code>uint32 total_size = 11;</code>
         */
        @Override
        public int getTotalSize() {
            return totalSize_;
        }
        /**
         * <code>uint32 total_size = 11;</code>
         */
        public void setTotalSize(int value) {

            totalSize_ = value;
        }
        /**
         * <code>uint32 total_size = 11;</code>
         */
        public void clearTotalSize() {

            totalSize_ = 0;
        }

        public static final int USER_CLOUD_SIZE_FIELD_NUMBER = 12;
        public int userCloudSize_;
        /**
         * <pre>
         *表盘数据所在的总空闲的存储空间
         * </pre>
         *
         * <code>uint32 user_cloud_size = 12;</code>
         */
        @Override
        public int getUserCloudSize() {
            return userCloudSize_;
        }
        /**
         * <pre>
         *表盘数据所在的总空闲的存储空间
         * </pre>
         *
         * <code>uint32 user_cloud_size = 12;</code>
         */
        public void setUserCloudSize(int value) {

            userCloudSize_ = value;
        }
        /**
         * <pre>
         *表盘数据所在的总空闲的存储空间
         * </pre>
         *
         * <code>uint32 user_cloud_size = 12;</code>
         */
        public void clearUserCloudSize() {

            userCloudSize_ = 0;
        }

        public static final int USER_PHOTO_SIZE_FIELD_NUMBER = 13;
        public int userPhotoSize_;
        /**
         * <pre>
         *表盘数据所在的总空闲的存储空间
         * </pre>
         *
         * <code>uint32 user_photo_size = 13;</code>
         */
        @Override
        public int getUserPhotoSize() {
            return userPhotoSize_;
        }
        /**
         * <pre>
         *表盘数据所在的总空闲的存储空间
         * </pre>
         *
         * <code>uint32 user_photo_size = 13;</code>
         */
        public void setUserPhotoSize(int value) {

            userPhotoSize_ = value;
        }
        /**
         * <pre>
         *表盘数据所在的总空闲的存储空间
         * </pre>
         *
         * <code>uint32 user_photo_size = 13;</code>
         */
        public void clearUserPhotoSize() {

            userPhotoSize_ = 0;
        }

        public static final int NOW_SHOW_PLATE_NAME_FIELD_NUMBER = 14;
        public com.google.protobuf.ByteString nowShowPlateName_;
        /**
         * <pre>
         *当前显示表盘名称
         * </pre>
         *
         * <code>bytes now_show_plate_name = 14;</code>
         */
        @Override
        public com.google.protobuf.ByteString getNowShowPlateName() {
            return nowShowPlateName_;
        }
        /**
         * <pre>
         *当前显示表盘名称
         * </pre>
         *
         * <code>bytes now_show_plate_name = 14;</code>
         */
        public void setNowShowPlateName(com.google.protobuf.ByteString value) {
            value.getClass();

            nowShowPlateName_ = value;
        }
        /**
         * <pre>
         *当前显示表盘名称
         * </pre>
         *
         * <code>bytes now_show_plate_name = 14;</code>
         */
        public void clearNowShowPlateName() {

            nowShowPlateName_ = getDefaultInstance().getNowShowPlateName();
        }

        public static final int ENABLE_COMPRESS_FIELD_NUMBER = 15;
        public int enableCompress_;
        /**
         * <pre>
         *是否使能表盘压缩
         * </pre>
         *
         * <code>uint32 enable_compress = 15;</code>
         */
        @Override
        public int getEnableCompress() {
            return enableCompress_;
        }
        /**
         * <pre>
         *是否使能表盘压缩
         * </pre>
         *
         * <code>uint32 enable_compress = 15;</code>
         */
        public void setEnableCompress(int value) {

            enableCompress_ = value;
        }
        /**
         * <pre>
         *是否使能表盘压缩
         * </pre>
         *
         * <code>uint32 enable_compress = 15;</code>
         */
        public void clearEnableCompress() {

            enableCompress_ = 0;
        }

        public static final int FUNC_TABLE_FIELD_NUMBER = 16;
        public int funcTable_;
        /**
         * <pre>
         *表盘功能表编号
         * </pre>
         *
         * <code>uint32 func_table = 16;</code>
         */
        @Override
        public int getFuncTable() {
            return funcTable_;
        }
        /**
         * <pre>
         *表盘功能表编号
         * </pre>
         *
         * <code>uint32 func_table = 16;</code>
         */
        public void setFuncTable(int value) {

            funcTable_ = value;
        }
        /**
         * <pre>
         *表盘功能表编号
         * </pre>
         *
         * <code>uint32 func_table = 16;</code>
         */
        public void clearFuncTable() {

            funcTable_ = 0;
        }

        public static final int PLATE_PHOTO_PIC_SUPPORT_NUM_FIELD_NUMBER = 17;
        public int platePhotoPicSupportNum_;
        /**
         * <pre>
         *照片表盘支持数量
         * </pre>
         *
         * <code>uint32 plate_photo_pic_support_num = 17;</code>
         */
        @Override
        public int getPlatePhotoPicSupportNum() {
            return platePhotoPicSupportNum_;
        }
        /**
         * <pre>
         *照片表盘支持数量
         * </pre>
         *
         * <code>uint32 plate_photo_pic_support_num = 17;</code>
         */
        public void setPlatePhotoPicSupportNum(int value) {

            platePhotoPicSupportNum_ = value;
        }
        /**
         * <pre>
         *照片表盘支持数量
         * </pre>
         *
         * <code>uint32 plate_photo_pic_support_num = 17;</code>
         */
        public void clearPlatePhotoPicSupportNum() {

            platePhotoPicSupportNum_ = 0;
        }

        public static final int ALL_PLATE_SUPPORT_MAX_FIELD_NUMBER = 18;
        public int allPlateSupportMax_;
        /**
         * <pre>
         * 所有表盘最大支持个数
         * </pre>
         *
         * <code>uint32 all_plate_support_max = 18;</code>
         */
        @Override
        public int getAllPlateSupportMax() {
            return allPlateSupportMax_;
        }
        /**
         * <pre>
         * 所有表盘最大支持个数
         * </pre>
         *
         * <code>uint32 all_plate_support_max = 18;</code>
         */
        public void setAllPlateSupportMax(int value) {

            allPlateSupportMax_ = value;
        }
        /**
         * <pre>
         * 所有表盘最大支持个数
         * </pre>
         *
         * <code>uint32 all_plate_support_max = 18;</code>
         */
        public void clearAllPlateSupportMax() {

            allPlateSupportMax_ = 0;
        }

        public static protocol_watch_dial_plate_inquire_reply parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_watch_dial_plate_inquire_reply parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_watch_dial_plate_inquire_reply parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_watch_dial_plate_inquire_reply parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_watch_dial_plate_inquire_reply parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_watch_dial_plate_inquire_reply parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_watch_dial_plate_inquire_reply parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_watch_dial_plate_inquire_reply parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_watch_dial_plate_inquire_reply parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_watch_dial_plate_inquire_reply parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_watch_dial_plate_inquire_reply parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_watch_dial_plate_inquire_reply parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_watch_dial_plate_inquire_reply prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code protocol_watch_dial_plate_inquire_reply}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        protocol_watch_dial_plate_inquire_reply, Builder> implements
                protocol_watch_dial_plate_inquire_replyOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            @Override
            public int getOperateValue() {
                return instance.getOperateValue();
            }
            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            public Builder setOperateValue(int value) {
                copyOnWrite();
                instance.setOperateValue(value);
                return this;
            }
            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            @Override
            public Enums.dial_operate_type getOperate() {
                return instance.getOperate();
            }
            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            public Builder setOperate(Enums.dial_operate_type value) {
                copyOnWrite();
                instance.setOperate(value);
                return this;
            }
            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            public Builder clearOperate() {
                copyOnWrite();
                instance.clearOperate();
                return this;
            }

            /**
             * <pre>
             *当前公式表盘序列
             * </pre>
             *
             * <code>uint32 formula_mode = 2;</code>
             */
            @Override
            public int getFormulaMode() {
                return instance.getFormulaMode();
            }
            /**
             * <pre>
             *当前公式表盘序列
             * </pre>
             *
             * <code>uint32 formula_mode = 2;</code>
             */
            public Builder setFormulaMode(int value) {
                copyOnWrite();
                instance.setFormulaMode(value);
                return this;
            }
            /**
             * <pre>
             *当前公式表盘序列
             * </pre>
             *
             * <code>uint32 formula_mode = 2;</code>
             */
            public Builder clearFormulaMode() {
                copyOnWrite();
                instance.clearFormulaMode();
                return this;
            }

            /**
             * <pre>
             *表盘版本编号
             * </pre>
             *
             * <code>uint32 plate_version = 3;</code>
             */
            @Override
            public int getPlateVersion() {
                return instance.getPlateVersion();
            }
            /**
             * <pre>
             *表盘版本编号
             * </pre>
             *
             * <code>uint32 plate_version = 3;</code>
             */
            public Builder setPlateVersion(int value) {
                copyOnWrite();
                instance.setPlateVersion(value);
                return this;
            }
            /**
             * <pre>
             *表盘版本编号
             * </pre>
             *
             * <code>uint32 plate_version = 3;</code>
             */
            public Builder clearPlateVersion() {
                copyOnWrite();
                instance.clearPlateVersion();
                return this;
            }

            /**
             * <pre>
             *设备中能变更的表盘个数 (除开自带表盘)
             * </pre>
             *
             * <code>uint32 cloud_plate_num = 4;</code>
             */
            @Override
            public int getCloudPlateNum() {
                return instance.getCloudPlateNum();
            }
            /**
             * <pre>
             *设备中能变更的表盘个数 (除开自带表盘)
             * </pre>
             *
             * <code>uint32 cloud_plate_num = 4;</code>
             */
            public Builder setCloudPlateNum(int value) {
                copyOnWrite();
                instance.setCloudPlateNum(value);
                return this;
            }
            /**
             * <pre>
             *设备中能变更的表盘个数 (除开自带表盘)
             * </pre>
             *
             * <code>uint32 cloud_plate_num = 4;</code>
             */
            public Builder clearCloudPlateNum() {
                copyOnWrite();
                instance.clearCloudPlateNum();
                return this;
            }

            /**
             * <pre>
             *当前用户云端已有的表盘个数
             * </pre>
             *
             * <code>uint32 user_cloud_plate_num = 5;</code>
             */
            @Override
            public int getUserCloudPlateNum() {
                return instance.getUserCloudPlateNum();
            }
            /**
             * <pre>
             *当前用户云端已有的表盘个数
             * </pre>
             *
             * <code>uint32 user_cloud_plate_num = 5;</code>
             */
            public Builder setUserCloudPlateNum(int value) {
                copyOnWrite();
                instance.setUserCloudPlateNum(value);
                return this;
            }
            /**
             * <pre>
             *当前用户云端已有的表盘个数
             * </pre>
             *
             * <code>uint32 user_cloud_plate_num = 5;</code>
             */
            public Builder clearUserCloudPlateNum() {
                copyOnWrite();
                instance.clearUserCloudPlateNum();
                return this;
            }

            /**
             * <pre>
             *设备中能变更的照片表盘个数
             * </pre>
             *
             * <code>uint32 photo_plate_num = 6;</code>
             */
            @Override
            public int getPhotoPlateNum() {
                return instance.getPhotoPlateNum();
            }
            /**
             * <pre>
             *设备中能变更的照片表盘个数
             * </pre>
             *
             * <code>uint32 photo_plate_num = 6;</code>
             */
            public Builder setPhotoPlateNum(int value) {
                copyOnWrite();
                instance.setPhotoPlateNum(value);
                return this;
            }
            /**
             * <pre>
             *设备中能变更的照片表盘个数
             * </pre>
             *
             * <code>uint32 photo_plate_num = 6;</code>
             */
            public Builder clearPhotoPlateNum() {
                copyOnWrite();
                instance.clearPhotoPlateNum();
                return this;
            }

            /**
             * <code>uint32 user_photo_plate_num = 7;</code>
             */
            @Override
            public int getUserPhotoPlateNum() {
                return instance.getUserPhotoPlateNum();
            }
            /**
             * <code>uint32 user_photo_plate_num = 7;</code>
             */
            public Builder setUserPhotoPlateNum(int value) {
                copyOnWrite();
                instance.setUserPhotoPlateNum(value);
                return this;
            }
            /**
             * <code>uint32 user_photo_plate_num = 7;</code>
             */
            public Builder clearUserPhotoPlateNum() {
                copyOnWrite();
                instance.clearUserPhotoPlateNum();
                return this;
            }

            /**
             * <pre>
             *设备中能变更的壁纸表盘个数
             * </pre>
             *
             * <code>uint32 wallpaper_plate_num = 8;</code>
             */
            @Override
            public int getWallpaperPlateNum() {
                return instance.getWallpaperPlateNum();
            }
            /**
             * <pre>
             *设备中能变更的壁纸表盘个数
             * </pre>
             *
             * <code>uint32 wallpaper_plate_num = 8;</code>
             */
            public Builder setWallpaperPlateNum(int value) {
                copyOnWrite();
                instance.setWallpaperPlateNum(value);
                return this;
            }
            /**
             * <pre>
             *设备中能变更的壁纸表盘个数
             * </pre>
             *
             * <code>uint32 wallpaper_plate_num = 8;</code>
             */
            public Builder clearWallpaperPlateNum() {
                copyOnWrite();
                instance.clearWallpaperPlateNum();
                return this;
            }

            /**
             * <pre>
             *当前用户云端已有的壁纸表盘个数
             * </pre>
             *
             * <code>uint32 user_wallpaper_plate_num = 9;</code>
             */
            @Override
            public int getUserWallpaperPlateNum() {
                return instance.getUserWallpaperPlateNum();
            }
            /**
             * <pre>
             *当前用户云端已有的壁纸表盘个数
             * </pre>
             *
             * <code>uint32 user_wallpaper_plate_num = 9;</code>
             */
            public Builder setUserWallpaperPlateNum(int value) {
                copyOnWrite();
                instance.setUserWallpaperPlateNum(value);
                return this;
            }
            /**
             * <pre>
             *当前用户云端已有的壁纸表盘个数
             * </pre>
             *
             * <code>uint32 user_wallpaper_plate_num = 9;</code>
             */
            public Builder clearUserWallpaperPlateNum() {
                copyOnWrite();
                instance.clearUserWallpaperPlateNum();
                return this;
            }

            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            @Override
            public java.util.List<protocol_watch_dial_plate_list_item> getListItemList() {
                return java.util.Collections.unmodifiableList(
                        instance.getListItemList());
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            @Override
            public int getListItemCount() {
                return instance.getListItemCount();
            }/**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            @Override
            public protocol_watch_dial_plate_list_item getListItem(int index) {
                return instance.getListItem(index);
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            public Builder setListItem(
                    int index, protocol_watch_dial_plate_list_item value) {
                copyOnWrite();
                instance.setListItem(index, value);
                return this;
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            public Builder setListItem(
                    int index, protocol_watch_dial_plate_list_item.Builder builderForValue) {
                copyOnWrite();
                instance.setListItem(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            public Builder addListItem(protocol_watch_dial_plate_list_item value) {
                copyOnWrite();
                instance.addListItem(value);
                return this;
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            public Builder addListItem(
                    int index, protocol_watch_dial_plate_list_item value) {
                copyOnWrite();
                instance.addListItem(index, value);
                return this;
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            public Builder addListItem(
                    protocol_watch_dial_plate_list_item.Builder builderForValue) {
                copyOnWrite();
                instance.addListItem(builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            public Builder addListItem(
                    int index, protocol_watch_dial_plate_list_item.Builder builderForValue) {
                copyOnWrite();
                instance.addListItem(index, builderForValue.build());
                return this;
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            public Builder addAllListItem(
                    Iterable<? extends protocol_watch_dial_plate_list_item> values) {
                copyOnWrite();
                instance.addAllListItem(values);
                return this;
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            public Builder clearListItem() {
                copyOnWrite();
                instance.clearListItem();
                return this;
            }
            /**
             * <pre>
             *表盘列表
             * </pre>
             *
             * <code>repeated .protocol_watch_dial_plate_list_item list_item = 10;</code>
             */
            public Builder removeListItem(int index) {
                copyOnWrite();
                instance.removeListItem(index);
                return this;
            }

            /**
             * <code>uint32 total_size = 11;</code>
             */
            @Override
            public int getTotalSize() {
                return instance.getTotalSize();
            }
            /**
             * <code>uint32 total_size = 11;</code>
             */
            public Builder setTotalSize(int value) {
                copyOnWrite();
                instance.setTotalSize(value);
                return this;
            }
            /**
             * <code>uint32 total_size = 11;</code>
             */
            public Builder clearTotalSize() {
                copyOnWrite();
                instance.clearTotalSize();
                return this;
            }

            /**
             * <pre>
             *表盘数据所在的总空闲的存储空间
             * </pre>
             *
             * <code>uint32 user_cloud_size = 12;</code>
             */
            @Override
            public int getUserCloudSize() {
                return instance.getUserCloudSize();
            }
            /**
             * <pre>
             *表盘数据所在的总空闲的存储空间
             * </pre>
             *
             * <code>uint32 user_cloud_size = 12;</code>
             */
            public Builder setUserCloudSize(int value) {
                copyOnWrite();
                instance.setUserCloudSize(value);
                return this;
            }
            /**
             * <pre>
             *表盘数据所在的总空闲的存储空间
             * </pre>
             *
             * <code>uint32 user_cloud_size = 12;</code>
             */
            public Builder clearUserCloudSize() {
                copyOnWrite();
                instance.clearUserCloudSize();
                return this;
            }

            /**
             * <pre>
             *表盘数据所在的总空闲的存储空间
             * </pre>
             *
             * <code>uint32 user_photo_size = 13;</code>
             */
            @Override
            public int getUserPhotoSize() {
                return instance.getUserPhotoSize();
            }
            /**
             * <pre>
             *表盘数据所在的总空闲的存储空间
             * </pre>
             *
             * <code>uint32 user_photo_size = 13;</code>
             */
            public Builder setUserPhotoSize(int value) {
                copyOnWrite();
                instance.setUserPhotoSize(value);
                return this;
            }
            /**
             * <pre>
             *表盘数据所在的总空闲的存储空间
             * </pre>
             *
             * <code>uint32 user_photo_size = 13;</code>
             */
            public Builder clearUserPhotoSize() {
                copyOnWrite();
                instance.clearUserPhotoSize();
                return this;
            }

            /**
             * <pre>
             *当前显示表盘名称
             * </pre>
             *
             * <code>bytes now_show_plate_name = 14;</code>
             */
            @Override
            public com.google.protobuf.ByteString getNowShowPlateName() {
                return instance.getNowShowPlateName();
            }
            /**
             * <pre>
             *当前显示表盘名称
             * </pre>
             *
             * <code>bytes now_show_plate_name = 14;</code>
             */
            public Builder setNowShowPlateName(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setNowShowPlateName(value);
                return this;
            }
            /**
             * <pre>
             *当前显示表盘名称
             * </pre>
             *
             * <code>bytes now_show_plate_name = 14;</code>
             */
            public Builder clearNowShowPlateName() {
                copyOnWrite();
                instance.clearNowShowPlateName();
                return this;
            }

            /**
             * <pre>
             *是否使能表盘压缩
             * </pre>
             *
             * <code>uint32 enable_compress = 15;</code>
             */
            @Override
            public int getEnableCompress() {
                return instance.getEnableCompress();
            }
            /**
             * <pre>
             *是否使能表盘压缩
             * </pre>
             *
             * <code>uint32 enable_compress = 15;</code>
             */
            public Builder setEnableCompress(int value) {
                copyOnWrite();
                instance.setEnableCompress(value);
                return this;
            }
            /**
             * <pre>
             *是否使能表盘压缩
             * </pre>
             *
             * <code>uint32 enable_compress = 15;</code>
             */
            public Builder clearEnableCompress() {
                copyOnWrite();
                instance.clearEnableCompress();
                return this;
            }

            /**
             * <pre>
             *表盘功能表编号
             * </pre>
             *
             * <code>uint32 func_table = 16;</code>
             */
            @Override
            public int getFuncTable() {
                return instance.getFuncTable();
            }
            /**
             * <pre>
             *表盘功能表编号
             * </pre>
             *
             * <code>uint32 func_table = 16;</code>
             */
            public Builder setFuncTable(int value) {
                copyOnWrite();
                instance.setFuncTable(value);
                return this;
            }
            /**
             * <pre>
             *表盘功能表编号
             * </pre>
             *
             * <code>uint32 func_table = 16;</code>
             */
            public Builder clearFuncTable() {
                copyOnWrite();
                instance.clearFuncTable();
                return this;
            }

            /**
             * <pre>
             *照片表盘支持数量
             * </pre>
             *
             * <code>uint32 plate_photo_pic_support_num = 17;</code>
             */
            @Override
            public int getPlatePhotoPicSupportNum() {
                return instance.getPlatePhotoPicSupportNum();
            }
            /**
             * <pre>
             *照片表盘支持数量
             * </pre>
             *
             * <code>uint32 plate_photo_pic_support_num = 17;</code>
             */
            public Builder setPlatePhotoPicSupportNum(int value) {
                copyOnWrite();
                instance.setPlatePhotoPicSupportNum(value);
                return this;
            }
            /**
             * <pre>
             *照片表盘支持数量
             * </pre>
             *
             * <code>uint32 plate_photo_pic_support_num = 17;</code>
             */
            public Builder clearPlatePhotoPicSupportNum() {
                copyOnWrite();
                instance.clearPlatePhotoPicSupportNum();
                return this;
            }

            /**
             * <pre>
             * 所有表盘最大支持个数
             * </pre>
             *
             * <code>uint32 all_plate_support_max = 18;</code>
             */
            @Override
            public int getAllPlateSupportMax() {
                return instance.getAllPlateSupportMax();
            }
            /**
             * <pre>
             * 所有表盘最大支持个数
             * </pre>
             *
             * <code>uint32 all_plate_support_max = 18;</code>
             */
            public Builder setAllPlateSupportMax(int value) {
                copyOnWrite();
                instance.setAllPlateSupportMax(value);
                return this;
            }
            /**
             * <pre>
             * 所有表盘最大支持个数
             * </pre>
             *
             * <code>uint32 all_plate_support_max = 18;</code>
             */
            public Builder clearAllPlateSupportMax() {
                copyOnWrite();
                instance.clearAllPlateSupportMax();
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_watch_dial_plate_inquire_reply();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "operate_",
                            "formulaMode_",
                            "plateVersion_",
                            "cloudPlateNum_",
                            "userCloudPlateNum_",
                            "photoPlateNum_",
                            "userPhotoPlateNum_",
                            "wallpaperPlateNum_",
                            "userWallpaperPlateNum_",
                            "listItem_",
                            protocol_watch_dial_plate_list_item.class,
                            "totalSize_",
                            "userCloudSize_",
                            "userPhotoSize_",
                            "nowShowPlateName_",
                            "enableCompress_",
                            "funcTable_",
                            "platePhotoPicSupportNum_",
                            "allPlateSupportMax_",
                    };
                    String info =
                            "\u0000\u0012\u0000\u0000\u0001\u0012\u0012\u0000\u0001\u0000\u0001\f\u0002\u000b"
                                    + "\u0003\u000b\u0004\u000b\u0005\u000b\u0006\u000b\u0007\u000b\b\u000b\t\u000b"
                                    + "\n\u001b\u000b\u000b\f\u000b\r\u000b\u000e\n\u000f\u000b\u0010\u000b\u0011\u000b"
                                    + "\u0012\u000b";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_watch_dial_plate_inquire_reply> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_watch_dial_plate_inquire_reply.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_watch_dial_plate_inquire_reply>(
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


        public static final protocol_watch_dial_plate_inquire_reply DEFAULT_INSTANCE;
        static {
            protocol_watch_dial_plate_inquire_reply defaultInstance = new protocol_watch_dial_plate_inquire_reply();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_watch_dial_plate_inquire_reply.class, defaultInstance);
        }

        public static protocol_watch_dial_plate_inquire_reply getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_watch_dial_plate_inquire_reply> PARSER;

        public static com.google.protobuf.Parser<protocol_watch_dial_plate_inquire_reply> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }



    public interface protocol_watch_dial_plate_list_itemOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         * 表盘类型
         * </pre>
         *
         * <code>.dial_type dial_type = 1;</code>
         */
        int getDialTypeValue();
        /**
         * <pre>
         * 表盘类型
         * </pre>
         *
         * <code>.dial_type dial_type = 1;</code>
         */
        Enums.dial_type getDialType();

        /**
         * <pre>
         *表盘版本号
         * </pre>
         *
         * <code>uint32 version = 2;</code>
         */
        int getVersion();

        /**
         * <pre>
         *表盘大小
         * </pre>
         *
         * <code>uint32 dial_size = 3;</code>
         */
        int getDialSize();

        /**
         * <pre>
         *表盘名称
         * </pre>
         *
         * <code>bytes dial_name = 4;</code>
         */
        com.google.protobuf.ByteString getDialName();
    }
    /**
     * Protobuf type {@code protocol_watch_dial_plate_list_item}
     */
    public  static final class protocol_watch_dial_plate_list_item extends
            com.google.protobuf.GeneratedMessageLite<
                    protocol_watch_dial_plate_list_item, protocol_watch_dial_plate_list_item.Builder> implements
            protocol_watch_dial_plate_list_itemOrBuilder {
        public protocol_watch_dial_plate_list_item() {
            dialName_ = com.google.protobuf.ByteString.EMPTY;
        }
        public static final int DIAL_TYPE_FIELD_NUMBER = 1;
        public int dialType_;
        /**
         * <pre>
         * 表盘类型
         * </pre>
         *
         * <code>.dial_type dial_type = 1;</code>
         */
        @Override
        public int getDialTypeValue() {
            return dialType_;
        }
        /**
         * <pre>
         * 表盘类型
         * </pre>
         *
         * <code>.dial_type dial_type = 1;</code>
         */
        @Override
        public Enums.dial_type getDialType() {
            Enums.dial_type result = Enums.dial_type.forNumber(dialType_);
            return result == null ? Enums.dial_type.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         * 表盘类型
         * </pre>
         *
         * <code>.dial_type dial_type = 1;</code>
         */
        public void setDialTypeValue(int value) {
            dialType_ = value;
        }
        /**
         * <pre>
         * 表盘类型
         * </pre>
         *
         * <code>.dial_type dial_type = 1;</code>
         */
        public void setDialType(Enums.dial_type value) {
            dialType_ = value.getNumber();
        }
        /**
         * <pre>
         * 表盘类型
         * </pre>
         *
         * <code>.dial_type dial_type = 1;</code>
         */
        public void clearDialType() {

            dialType_ = 0;
        }

        public static final int VERSION_FIELD_NUMBER = 2;
        public int version_;
        /**
         * <pre>
         *表盘版本号
         * </pre>
         *
         * <code>uint32 version = 2;</code>
         */
        @Override
        public int getVersion() {
            return version_;
        }
        /**
         * <pre>
         *表盘版本号
         * </pre>
         *
         * <code>uint32 version = 2;</code>
         */
        public void setVersion(int value) {

            version_ = value;
        }
        /**
         * <pre>
         *表盘版本号
         * </pre>
         *
         * <code>uint32 version = 2;</code>
         */
        public void clearVersion() {

            version_ = 0;
        }

        public static final int DIAL_SIZE_FIELD_NUMBER = 3;
        public int dialSize_;
        /**
         * <pre>
         *表盘大小
         * </pre>
         *
         * <code>uint32 dial_size = 3;</code>
         */
        @Override
        public int getDialSize() {
            return dialSize_;
        }
        /**
         * <pre>
         *表盘大小
         * </pre>
         *
         * <code>uint32 dial_size = 3;</code>
         */
        public void setDialSize(int value) {

            dialSize_ = value;
        }
        /**
         * <pre>
         *表盘大小
         * </pre>
         *
         * <code>uint32 dial_size = 3;</code>
         */
        public void clearDialSize() {

            dialSize_ = 0;
        }

        public static final int DIAL_NAME_FIELD_NUMBER = 4;
        public com.google.protobuf.ByteString dialName_;
        /**
         * <pre>
         *表盘名称
         * </pre>
         *
         * <code>bytes dial_name = 4;</code>
         */
        @Override
        public com.google.protobuf.ByteString getDialName() {
            return dialName_;
        }
        /**
         * <pre>
         *表盘名称
         * </pre>
         *
         * <code>bytes dial_name = 4;</code>
         */
        public void setDialName(com.google.protobuf.ByteString value) {
            value.getClass();

            dialName_ = value;
        }
        /**
         * <pre>
         *表盘名称
         * </pre>
         *
         * <code>bytes dial_name = 4;</code>
         */
        public void clearDialName() {

            dialName_ = getDefaultInstance().getDialName();
        }

        public static protocol_watch_dial_plate_list_item parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_watch_dial_plate_list_item parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_watch_dial_plate_list_item parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_watch_dial_plate_list_item parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_watch_dial_plate_list_item parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_watch_dial_plate_list_item parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_watch_dial_plate_list_item parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_watch_dial_plate_list_item parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_watch_dial_plate_list_item parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_watch_dial_plate_list_item parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_watch_dial_plate_list_item parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_watch_dial_plate_list_item parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_watch_dial_plate_list_item prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code protocol_watch_dial_plate_list_item}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        protocol_watch_dial_plate_list_item, Builder> implements
                protocol_watch_dial_plate_list_itemOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 表盘类型
             * </pre>
             *
             * <code>.dial_type dial_type = 1;</code>
             */
            @Override
            public int getDialTypeValue() {
                return instance.getDialTypeValue();
            }
            /**
             * <pre>
             * 表盘类型
             * </pre>
             *
             * <code>.dial_type dial_type = 1;</code>
             */
            public Builder setDialTypeValue(int value) {
                copyOnWrite();
                instance.setDialTypeValue(value);
                return this;
            }
            /**
             * <pre>
             * 表盘类型
             * </pre>
             *
             * <code>.dial_type dial_type = 1;</code>
             */
            @Override
            public Enums.dial_type getDialType() {
                return instance.getDialType();
            }
            /**
             * <pre>
             * 表盘类型
             * </pre>
             *
             * <code>.dial_type dial_type = 1;</code>
             */
            public Builder setDialType(Enums.dial_type value) {
                copyOnWrite();
                instance.setDialType(value);
                return this;
            }
            /**
             * <pre>
             * 表盘类型
             * </pre>
             *
             * <code>.dial_type dial_type = 1;</code>
             */
            public Builder clearDialType() {
                copyOnWrite();
                instance.clearDialType();
                return this;
            }

            /**
             * <pre>
             *表盘版本号
             * </pre>
             *
             * <code>uint32 version = 2;</code>
             */
            @Override
            public int getVersion() {
                return instance.getVersion();
            }
            /**
             * <pre>
             *表盘版本号
             * </pre>
             *
             * <code>uint32 version = 2;</code>
             */
            public Builder setVersion(int value) {
                copyOnWrite();
                instance.setVersion(value);
                return this;
            }
            /**
             * <pre>
             *表盘版本号
             * </pre>
             *
             * <code>uint32 version = 2;</code>
             */
            public Builder clearVersion() {
                copyOnWrite();
                instance.clearVersion();
                return this;
            }

            /**
             * <pre>
             *表盘大小
             * </pre>
             *
             * <code>uint32 dial_size = 3;</code>
             */
            @Override
            public int getDialSize() {
                return instance.getDialSize();
            }
            /**
             * <pre>
             *表盘大小
             * </pre>
             *
             * <code>uint32 dial_size = 3;</code>
             */
            public Builder setDialSize(int value) {
                copyOnWrite();
                instance.setDialSize(value);
                return this;
            }
            /**
             * <pre>
             *表盘大小
             * </pre>
             *
             * <code>uint32 dial_size = 3;</code>
             */
            public Builder clearDialSize() {
                copyOnWrite();
                instance.clearDialSize();
                return this;
            }

            /**
             * <pre>
             *表盘名称
             * </pre>
             *
             * <code>bytes dial_name = 4;</code>
             */
            @Override
            public com.google.protobuf.ByteString getDialName() {
                return instance.getDialName();
            }
            /**
             * <pre>
             *表盘名称
             * </pre>
             *
             * <code>bytes dial_name = 4;</code>
             */
            public Builder setDialName(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDialName(value);
                return this;
            }
            /**
             * <pre>
             *表盘名称
             * </pre>
             *
             * <code>bytes dial_name = 4;</code>
             */
            public Builder clearDialName() {
                copyOnWrite();
                instance.clearDialName();
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_watch_dial_plate_list_item();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "dialType_",
                            "version_",
                            "dialSize_",
                            "dialName_",
                    };
                    String info =
                            "\u0000\u0004\u0000\u0000\u0001\u0004\u0004\u0000\u0000\u0000\u0001\f\u0002\u000b"
                                    + "\u0003\u000b\u0004\n";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_watch_dial_plate_list_item> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_watch_dial_plate_list_item.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_watch_dial_plate_list_item>(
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


        public static final protocol_watch_dial_plate_list_item DEFAULT_INSTANCE;
        static {
            protocol_watch_dial_plate_list_item defaultInstance = new protocol_watch_dial_plate_list_item();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_watch_dial_plate_list_item.class, defaultInstance);
        }

        public static protocol_watch_dial_plate_list_item getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_watch_dial_plate_list_item> PARSER;

        public static com.google.protobuf.Parser<protocol_watch_dial_plate_list_item> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }



    public interface protocol_watch_dial_plate_operateOrBuilder extends
            com.google.protobuf.MessageLiteOrBuilder {

        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        int getOperateValue();
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        Enums.dial_operate_type getOperate();

        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        java.util.List<com.google.protobuf.ByteString> getDialNameList();
        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        int getDialNameCount();
        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        com.google.protobuf.ByteString getDialName(int index);

        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        java.util.List<com.google.protobuf.ByteString> getDialListSortList();
        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        int getDialListSortCount();
        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        com.google.protobuf.ByteString getDialListSort(int index);
    }
    /**
     * Protobuf type {@code protocol_watch_dial_plate_operate}
     */
    public  static final class protocol_watch_dial_plate_operate extends
            com.google.protobuf.GeneratedMessageLite<
                    protocol_watch_dial_plate_operate, protocol_watch_dial_plate_operate.Builder> implements
            protocol_watch_dial_plate_operateOrBuilder {
        public protocol_watch_dial_plate_operate() {
            dialName_ = emptyProtobufList();
            dialListSort_ = emptyProtobufList();
        }
        public static final int OPERATE_FIELD_NUMBER = 1;
        public int operate_;
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        @Override
        public int getOperateValue() {
            return operate_;
        }
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        @Override
        public Enums.dial_operate_type getOperate() {
            Enums.dial_operate_type result = Enums.dial_operate_type.forNumber(operate_);
            return result == null ? Enums.dial_operate_type.UNRECOGNIZED : result;
        }
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        public void setOperateValue(int value) {
            operate_ = value;
        }
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        public void setOperate(Enums.dial_operate_type value) {
            operate_ = value.getNumber();
        }
        /**
         * <pre>
         *表盘操作类型
         * </pre>
         *
         * <code>.dial_operate_type operate = 1;</code>
         */
        public void clearOperate() {

            operate_ = 0;
        }

        public static final int DIAL_NAME_FIELD_NUMBER = 2;
        public com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> dialName_;
        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        @Override
        public java.util.List<com.google.protobuf.ByteString>
        getDialNameList() {
            return dialName_;
        }
        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        @Override
        public int getDialNameCount() {
            return dialName_.size();
        }
        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString getDialName(int index) {
            return dialName_.get(index);
        }
        public void ensureDialNameIsMutable() {
            com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> tmp = dialName_;
            if (!tmp.isModifiable()) {
                dialName_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        public void setDialName(
                int index, com.google.protobuf.ByteString value) {
            value.getClass();
            ensureDialNameIsMutable();
            dialName_.set(index, value);
        }
        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        public void addDialName(com.google.protobuf.ByteString value) {
            value.getClass();
            ensureDialNameIsMutable();
            dialName_.add(value);
        }
        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        public void addAllDialName(
                Iterable<? extends com.google.protobuf.ByteString> values) {
            ensureDialNameIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, dialName_);
        }
        /**
         * <pre>
         * 表盘名称列表
         * </pre>
         *
         * <code>repeated bytes dial_name = 2;</code>
         */
        public void clearDialName() {
            dialName_ = emptyProtobufList();
        }

        public static final int DIAL_LIST_SORT_FIELD_NUMBER = 3;
        public com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> dialListSort_;
        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        @Override
        public java.util.List<com.google.protobuf.ByteString>
        getDialListSortList() {
            return dialListSort_;
        }
        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        @Override
        public int getDialListSortCount() {
            return dialListSort_.size();
        }
        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString getDialListSort(int index) {
            return dialListSort_.get(index);
        }
        public void ensureDialListSortIsMutable() {
            com.google.protobuf.Internal.ProtobufList<com.google.protobuf.ByteString> tmp = dialListSort_;
            if (!tmp.isModifiable()) {
                dialListSort_ =
                        com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        public void setDialListSort(
                int index, com.google.protobuf.ByteString value) {
            value.getClass();
            ensureDialListSortIsMutable();
            dialListSort_.set(index, value);
        }
        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        public void addDialListSort(com.google.protobuf.ByteString value) {
            value.getClass();
            ensureDialListSortIsMutable();
            dialListSort_.add(value);
        }
        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        public void addAllDialListSort(
                Iterable<? extends com.google.protobuf.ByteString> values) {
            ensureDialListSortIsMutable();
            com.google.protobuf.AbstractMessageLite.addAll(
                    values, dialListSort_);
        }
        /**
         * <pre>
         * 表盘名称排序
         * </pre>
         *
         * <code>repeated bytes dial_list_sort = 3;</code>
         */
        public void clearDialListSort() {
            dialListSort_ = emptyProtobufList();
        }

        public static protocol_watch_dial_plate_operate parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_watch_dial_plate_operate parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_watch_dial_plate_operate parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_watch_dial_plate_operate parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static protocol_watch_dial_plate_operate parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }
        public static protocol_watch_dial_plate_operate parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }
        public static protocol_watch_dial_plate_operate parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_watch_dial_plate_operate parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_watch_dial_plate_operate parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }
        public static protocol_watch_dial_plate_operate parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }
        public static protocol_watch_dial_plate_operate parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }
        public static protocol_watch_dial_plate_operate parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }
        public static Builder newBuilder(protocol_watch_dial_plate_operate prototype) {
            return DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code protocol_watch_dial_plate_operate}
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        protocol_watch_dial_plate_operate, Builder> implements
                protocol_watch_dial_plate_operateOrBuilder {
            public Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            @Override
            public int getOperateValue() {
                return instance.getOperateValue();
            }
            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            public Builder setOperateValue(int value) {
                copyOnWrite();
                instance.setOperateValue(value);
                return this;
            }
            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            @Override
            public Enums.dial_operate_type getOperate() {
                return instance.getOperate();
            }
            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            public Builder setOperate(Enums.dial_operate_type value) {
                copyOnWrite();
                instance.setOperate(value);
                return this;
            }
            /**
             * <pre>
             *表盘操作类型
             * </pre>
             *
             * <code>.dial_operate_type operate = 1;</code>
             */
            public Builder clearOperate() {
                copyOnWrite();
                instance.clearOperate();
                return this;
            }

            /**
             * <pre>
             * 表盘名称列表
             * </pre>
             *
             * <code>repeated bytes dial_name = 2;</code>
             */
            @Override
            public java.util.List<com.google.protobuf.ByteString>
            getDialNameList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDialNameList());
            }
            /**
             * <pre>
             * 表盘名称列表
             * </pre>
             *
             * <code>repeated bytes dial_name = 2;</code>
             */
            @Override
            public int getDialNameCount() {
                return instance.getDialNameCount();
            }/**
             * <pre>
             * 表盘名称列表
             * </pre>
             *
             * <code>repeated bytes dial_name = 2;</code>
             */
            @Override
            public com.google.protobuf.ByteString getDialName(int index) {
                return instance.getDialName(index);
            }
            /**
             * <pre>
             * 表盘名称列表
             * </pre>
             *
             * <code>repeated bytes dial_name = 2;</code>
             */
            public Builder setDialName(
                    int index, com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDialName(index, value);
                return this;
            }
            /**
             * <pre>
             * 表盘名称列表
             * </pre>
             *
             * <code>repeated bytes dial_name = 2;</code>
             */
            public Builder addDialName(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.addDialName(value);
                return this;
            }
            /**
             * <pre>
             * 表盘名称列表
             * </pre>
             *
             * <code>repeated bytes dial_name = 2;</code>
             */
            public Builder addAllDialName(
                    Iterable<? extends com.google.protobuf.ByteString> values) {
                copyOnWrite();
                instance.addAllDialName(values);
                return this;
            }
            /**
             * <pre>
             * 表盘名称列表
             * </pre>
             *
             * <code>repeated bytes dial_name = 2;</code>
             */
            public Builder clearDialName() {
                copyOnWrite();
                instance.clearDialName();
                return this;
            }

            /**
             * <pre>
             * 表盘名称排序
             * </pre>
             *
             * <code>repeated bytes dial_list_sort = 3;</code>
             */
            @Override
            public java.util.List<com.google.protobuf.ByteString>
            getDialListSortList() {
                return java.util.Collections.unmodifiableList(
                        instance.getDialListSortList());
            }
            /**
             * <pre>
             * 表盘名称排序
             * </pre>
             *
             * <code>repeated bytes dial_list_sort = 3;</code>
             */
            @Override
            public int getDialListSortCount() {
                return instance.getDialListSortCount();
            }/**
             * <pre>
             * 表盘名称排序
             * </pre>
             *
             * <code>repeated bytes dial_list_sort = 3;</code>
             */
            @Override
            public com.google.protobuf.ByteString getDialListSort(int index) {
                return instance.getDialListSort(index);
            }
            /**
             * <pre>
             * 表盘名称排序
             * </pre>
             *
             * <code>repeated bytes dial_list_sort = 3;</code>
             */
            public Builder setDialListSort(
                    int index, com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setDialListSort(index, value);
                return this;
            }
            /**
             * <pre>
             * 表盘名称排序
             * </pre>
             *
             * <code>repeated bytes dial_list_sort = 3;</code>
             */
            public Builder addDialListSort(com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.addDialListSort(value);
                return this;
            }
            /**
             * <pre>
             * 表盘名称排序
             * </pre>
             *
             * <code>repeated bytes dial_list_sort = 3;</code>
             */
            public Builder addAllDialListSort(
                    Iterable<? extends com.google.protobuf.ByteString> values) {
                copyOnWrite();
                instance.addAllDialListSort(values);
                return this;
            }
            /**
             * <pre>
             * 表盘名称排序
             * </pre>
             *
             * <code>repeated bytes dial_list_sort = 3;</code>
             */
            public Builder clearDialListSort() {
                copyOnWrite();
                instance.clearDialListSort();
                return this;
            }

        }
        @Override
        @SuppressWarnings("unchecked")
        protected final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new protocol_watch_dial_plate_operate();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[] {
                            "operate_",
                            "dialName_",
                            "dialListSort_",
                    };
                    String info =
                            "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0002\u0000\u0001\f\u0002\u001c"
                                    + "\u0003\u001c";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<protocol_watch_dial_plate_operate> parser = PARSER;
                    if (parser == null) {
                        synchronized (protocol_watch_dial_plate_operate.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<protocol_watch_dial_plate_operate>(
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


        public static final protocol_watch_dial_plate_operate DEFAULT_INSTANCE;
        static {
            protocol_watch_dial_plate_operate defaultInstance = new protocol_watch_dial_plate_operate();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    protocol_watch_dial_plate_operate.class, defaultInstance);
        }

        public static protocol_watch_dial_plate_operate getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static volatile com.google.protobuf.Parser<protocol_watch_dial_plate_operate> PARSER;

        public static com.google.protobuf.Parser<protocol_watch_dial_plate_operate> parser() {
            return DEFAULT_INSTANCE.getParserForType();
        }
    }


    public static void registerAllExtensions(
            com.google.protobuf.ExtensionRegistryLite registry) {
    }
}
