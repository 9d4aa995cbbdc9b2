package com.melnevel.blelib.bean;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public final class Media {

    private Media() {
    }

    public static void registerAllExtensions(com.google.protobuf.ExtensionRegistryLite registry) {
    }

    /**
     * Protobuf enum {@code igps.media.REMOTE_CMD}
     */
    public enum REMOTE_CMD
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>PLAY = 0;</code>
         */
        PLAY(0),
        /**
         * <code>PAUSE = 1;</code>
         */
        PAUSE(1),
        /**
         * <code>TOGGLE_PLAY_PAUSE = 2;</code>
         */
        TOGGLE_PLAY_PAUSE(2),
        /**
         * <code>NEXT_TRACK = 3;</code>
         */
        NEXT_TRACK(3),
        /**
         * <code>PREVIOUS_TRACK = 4;</code>
         */
        PREVIOUS_TRACK(4),
        /**
         * <code>VOLUME_UP = 5;</code>
         */
        VOLUME_UP(5),
        /**
         * <code>VOLUME_DOWN = 6;</code>
         */
        VOLUME_DOWN(6),
        ;

        /**
         * <code>PLAY = 0;</code>
         */
        public static final int PLAY_VALUE = 0;
        /**
         * <code>PAUSE = 1;</code>
         */
        public static final int PAUSE_VALUE = 1;
        /**
         * <code>TOGGLE_PLAY_PAUSE = 2;</code>
         */
        public static final int TOGGLE_PLAY_PAUSE_VALUE = 2;
        /**
         * <code>NEXT_TRACK = 3;</code>
         */
        public static final int NEXT_TRACK_VALUE = 3;
        /**
         * <code>PREVIOUS_TRACK = 4;</code>
         */
        public static final int PREVIOUS_TRACK_VALUE = 4;
        /**
         * <code>VOLUME_UP = 5;</code>
         */
        public static final int VOLUME_UP_VALUE = 5;
        /**
         * <code>VOLUME_DOWN = 6;</code>
         */
        public static final int VOLUME_DOWN_VALUE = 6;


        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static REMOTE_CMD valueOf(int value) {
            return forNumber(value);
        }

        public static REMOTE_CMD forNumber(int value) {
            switch (value) {
                case 0:
                    return PLAY;
                case 1:
                    return PAUSE;
                case 2:
                    return TOGGLE_PLAY_PAUSE;
                case 3:
                    return NEXT_TRACK;
                case 4:
                    return PREVIOUS_TRACK;
                case 5:
                    return VOLUME_UP;
                case 6:
                    return VOLUME_DOWN;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<REMOTE_CMD>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                REMOTE_CMD> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<REMOTE_CMD>() {
                    public REMOTE_CMD findValueByNumber(int number) {
                        return REMOTE_CMD.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return REMOTE_CMDVerifier.INSTANCE;
        }

        private static final class REMOTE_CMDVerifier implements com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new REMOTE_CMDVerifier();

            public boolean isInRange(int number) {
                return REMOTE_CMD.forNumber(number) != null;
            }
        }

        private
        final int value;

        REMOTE_CMD(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:igps.media.REMOTE_CMD)
    }

    /**
     * Protobuf enum {@code igps.media.MEDIA_STATUS}
     */
    public enum MEDIA_STATUS
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>INVALID_STATUS = 0;</code>
         */
        INVALID_STATUS(0),
        /**
         * <code>NO_ACCESS_STATUS = 1;</code>
         */
        NO_ACCESS_STATUS(1),
        ;

        /**
         * <code>INVALID_STATUS = 0;</code>
         */
        public static final int INVALID_STATUS_VALUE = 0;
        /**
         * <code>NO_ACCESS_STATUS = 1;</code>
         */
        public static final int NO_ACCESS_STATUS_VALUE = 1;


        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static MEDIA_STATUS valueOf(int value) {
            return forNumber(value);
        }

        public static MEDIA_STATUS forNumber(int value) {
            switch (value) {
                case 0:
                    return INVALID_STATUS;
                case 1:
                    return NO_ACCESS_STATUS;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<MEDIA_STATUS>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                MEDIA_STATUS> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<MEDIA_STATUS>() {
                    public MEDIA_STATUS findValueByNumber(int number) {
                        return MEDIA_STATUS.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return MEDIA_STATUSVerifier.INSTANCE;
        }

        private static final class MEDIA_STATUSVerifier implements com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new MEDIA_STATUSVerifier();

            public boolean isInRange(int number) {
                return MEDIA_STATUS.forNumber(number) != null;
            }
        }

        private
        final int value;

        MEDIA_STATUS(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:igps.media.MEDIA_STATUS)
    }

    /**
     * Protobuf enum {@code igps.media.PLAYER_STATE}
     */
    public enum PLAYER_STATE
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>PAUSED = 0;</code>
         */
        PAUSED(0),
        /**
         * <code>PLAYING = 1;</code>
         */
        PLAYING(1),
        /**
         * <code>REWINDING = 2;</code>
         */
        REWINDING(2),
        /**
         * <code>FORWARDING = 3;</code>
         */
        FORWARDING(3),
        ;

        /**
         * <code>PAUSED = 0;</code>
         */
        public static final int PAUSED_VALUE = 0;
        /**
         * <code>PLAYING = 1;</code>
         */
        public static final int PLAYING_VALUE = 1;
        /**
         * <code>REWINDING = 2;</code>
         */
        public static final int REWINDING_VALUE = 2;
        /**
         * <code>FORWARDING = 3;</code>
         */
        public static final int FORWARDING_VALUE = 3;


        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static PLAYER_STATE valueOf(int value) {
            return forNumber(value);
        }

        public static PLAYER_STATE forNumber(int value) {
            switch (value) {
                case 0:
                    return PAUSED;
                case 1:
                    return PLAYING;
                case 2:
                    return REWINDING;
                case 3:
                    return FORWARDING;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<PLAYER_STATE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                PLAYER_STATE> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<PLAYER_STATE>() {
                    public PLAYER_STATE findValueByNumber(int number) {
                        return PLAYER_STATE.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return PLAYER_STATEVerifier.INSTANCE;
        }

        private static final class PLAYER_STATEVerifier implements com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new PLAYER_STATEVerifier();

            public boolean isInRange(int number) {
                return PLAYER_STATE.forNumber(number) != null;
            }
        }

        private
        final int value;

        PLAYER_STATE(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:igps.media.PLAYER_STATE)
    }

    /**
     * Protobuf enum {@code igps.media.QUENE_PLAY_MODE}
     */
    public enum QUENE_PLAY_MODE
            implements com.google.protobuf.Internal.EnumLite {
        /**
         * <pre>
         * 单曲循环
         * </pre>
         *
         * <code>ONE_REPEAT = 0;</code>
         */
        ONE_REPEAT(0),
        /**
         * <pre>
         * 列表循环
         * </pre>
         *
         * <code>ALL_REPEAT = 1;</code>
         */
        ALL_REPEAT(1),
        /**
         * <pre>
         * 随机
         * </pre>
         *
         * <code>SHUFFLE = 2;</code>
         */
        SHUFFLE(2),
        ;

        /**
         * <pre>
         * 单曲循环
         * </pre>
         *
         * <code>ONE_REPEAT = 0;</code>
         */
        public static final int ONE_REPEAT_VALUE = 0;
        /**
         * <pre>
         * 列表循环
         * </pre>
         *
         * <code>ALL_REPEAT = 1;</code>
         */
        public static final int ALL_REPEAT_VALUE = 1;
        /**
         * <pre>
         * 随机
         * </pre>
         *
         * <code>SHUFFLE = 2;</code>
         */
        public static final int SHUFFLE_VALUE = 2;


        public final int getNumber() {
            return value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static QUENE_PLAY_MODE valueOf(int value) {
            return forNumber(value);
        }

        public static QUENE_PLAY_MODE forNumber(int value) {
            switch (value) {
                case 0:
                    return ONE_REPEAT;
                case 1:
                    return ALL_REPEAT;
                case 2:
                    return SHUFFLE;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<QUENE_PLAY_MODE>
        internalGetValueMap() {
            return internalValueMap;
        }

        private static final com.google.protobuf.Internal.EnumLiteMap<
                QUENE_PLAY_MODE> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<QUENE_PLAY_MODE>() {
                    public QUENE_PLAY_MODE findValueByNumber(int number) {
                        return QUENE_PLAY_MODE.forNumber(number);
                    }
                };

        public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
            return QUENE_PLAY_MODEVerifier.INSTANCE;
        }

        private static final class QUENE_PLAY_MODEVerifier implements com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier INSTANCE = new QUENE_PLAY_MODEVerifier();

            public boolean isInRange(int number) {
                return QUENE_PLAY_MODE.forNumber(number) != null;
            }
        }

        private
        final int value;

        QUENE_PLAY_MODE(int value) {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:igps.media.QUENE_PLAY_MODE)
    }

    /**
     * Protobuf type {@code igps.media.track_message}
     */
    public static final class track_message extends
            GeneratedMessageLite<
                    track_message, track_message.Builder> implements
            // @@protoc_insertion_point(message_implements:igps.media.track_message)
            track_messageOrBuilder {
        private track_message() {
            artist_ = "";
            album_ = "";
            title_ = "";
        }

        private int bitField0_;
        public static final int ARTIST_FIELD_NUMBER = 1;
        private String artist_;

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 艺术家
         * </pre>
         *
         * <code>optional string artist = 1;</code>
         */
        @Override
        public boolean hasArtist() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 艺术家
         * </pre>
         *
         * <code>optional string artist = 1;</code>
         */
        @Override
        public String getArtist() {
            return artist_;
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 艺术家
         * </pre>
         *
         * <code>optional string artist = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getArtistBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(artist_);
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 艺术家
         * </pre>
         *
         * <code>optional string artist = 1;</code>
         */
        private void setArtist(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            artist_ = value;
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 艺术家
         * </pre>
         *
         * <code>optional string artist = 1;</code>
         */
        private void clearArtist() {
            bitField0_ = (bitField0_ & ~0x00000001);
            artist_ = getDefaultInstance().getArtist();
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 艺术家
         * </pre>
         *
         * <code>optional string artist = 1;</code>
         */
        private void setArtistBytes(
                com.google.protobuf.ByteString value) {
            artist_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int ALBUM_FIELD_NUMBER = 2;
        private String album_;

        /**
         * <pre>
         * 2 * 8 + 2 = 18
         * 专辑
         * </pre>
         *
         * <code>optional string album = 2;</code>
         */
        @Override
        public boolean hasAlbum() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * 2 * 8 + 2 = 18
         * 专辑
         * </pre>
         *
         * <code>optional string album = 2;</code>
         */
        @Override
        public String getAlbum() {
            return album_;
        }

        /**
         * <pre>
         * 2 * 8 + 2 = 18
         * 专辑
         * </pre>
         *
         * <code>optional string album = 2;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getAlbumBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(album_);
        }

        /**
         * <pre>
         * 2 * 8 + 2 = 18
         * 专辑
         * </pre>
         *
         * <code>optional string album = 2;</code>
         */
        private void setAlbum(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000002;
            album_ = value;
        }

        /**
         * <pre>
         * 2 * 8 + 2 = 18
         * 专辑
         * </pre>
         *
         * <code>optional string album = 2;</code>
         */
        private void clearAlbum() {
            bitField0_ = (bitField0_ & ~0x00000002);
            album_ = getDefaultInstance().getAlbum();
        }

        /**
         * <pre>
         * 2 * 8 + 2 = 18
         * 专辑
         * </pre>
         *
         * <code>optional string album = 2;</code>
         */
        private void setAlbumBytes(
                com.google.protobuf.ByteString value) {
            album_ = value.toStringUtf8();
            bitField0_ |= 0x00000002;
        }

        public static final int TITLE_FIELD_NUMBER = 3;
        private String title_;

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 音频名称
         * </pre>
         *
         * <code>optional string title = 3;</code>
         */
        @Override
        public boolean hasTitle() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 音频名称
         * </pre>
         *
         * <code>optional string title = 3;</code>
         */
        @Override
        public String getTitle() {
            return title_;
        }

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 音频名称
         * </pre>
         *
         * <code>optional string title = 3;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getTitleBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(title_);
        }

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 音频名称
         * </pre>
         *
         * <code>optional string title = 3;</code>
         */
        private void setTitle(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000004;
            title_ = value;
        }

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 音频名称
         * </pre>
         *
         * <code>optional string title = 3;</code>
         */
        private void clearTitle() {
            bitField0_ = (bitField0_ & ~0x00000004);
            title_ = getDefaultInstance().getTitle();
        }

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 音频名称
         * </pre>
         *
         * <code>optional string title = 3;</code>
         */
        private void setTitleBytes(
                com.google.protobuf.ByteString value) {
            title_ = value.toStringUtf8();
            bitField0_ |= 0x00000004;
        }

        public static final int TOTAL_TIME_FIELD_NUMBER = 4;
        private int totalTime_;

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 总时长(S)
         * </pre>
         *
         * <code>optional int32 total_time = 4;</code>
         */
        @Override
        public boolean hasTotalTime() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 总时长(S)
         * </pre>
         *
         * <code>optional int32 total_time = 4;</code>
         */
        @Override
        public int getTotalTime() {
            return totalTime_;
        }

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 总时长(S)
         * </pre>
         *
         * <code>optional int32 total_time = 4;</code>
         */
        private void setTotalTime(int value) {
            bitField0_ |= 0x00000008;
            totalTime_ = value;
        }

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 总时长(S)
         * </pre>
         *
         * <code>optional int32 total_time = 4;</code>
         */
        private void clearTotalTime() {
            bitField0_ = (bitField0_ & ~0x00000008);
            totalTime_ = 0;
        }

        public static track_message parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static track_message parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static track_message parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static track_message parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static track_message parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static track_message parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static track_message parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static track_message parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static track_message parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static track_message parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static track_message parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static track_message parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(track_message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code igps.media.track_message}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        track_message, Builder> implements
                // @@protoc_insertion_point(builder_implements:igps.media.track_message)
                track_messageOrBuilder {
            // Construct using com.melnevel.blelib.bean.Media.track_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 艺术家
             * </pre>
             *
             * <code>optional string artist = 1;</code>
             */
            @Override
            public boolean hasArtist() {
                return instance.hasArtist();
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 艺术家
             * </pre>
             *
             * <code>optional string artist = 1;</code>
             */
            @Override
            public String getArtist() {
                return instance.getArtist();
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 艺术家
             * </pre>
             *
             * <code>optional string artist = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getArtistBytes() {
                return instance.getArtistBytes();
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 艺术家
             * </pre>
             *
             * <code>optional string artist = 1;</code>
             */
            public Builder setArtist(
                    String value) {
                copyOnWrite();
                instance.setArtist(value);
                return this;
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 艺术家
             * </pre>
             *
             * <code>optional string artist = 1;</code>
             */
            public Builder clearArtist() {
                copyOnWrite();
                instance.clearArtist();
                return this;
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 艺术家
             * </pre>
             *
             * <code>optional string artist = 1;</code>
             */
            public Builder setArtistBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setArtistBytes(value);
                return this;
            }


            /**
             * <pre>
             * 2 * 8 + 2 = 18
             * 专辑
             * </pre>
             *
             * <code>optional string album = 2;</code>
             */
            @Override
            public boolean hasAlbum() {
                return instance.hasAlbum();
            }

            /**
             * <pre>
             * 2 * 8 + 2 = 18
             * 专辑
             * </pre>
             *
             * <code>optional string album = 2;</code>
             */
            @Override
            public String getAlbum() {
                return instance.getAlbum();
            }

            /**
             * <pre>
             * 2 * 8 + 2 = 18
             * 专辑
             * </pre>
             *
             * <code>optional string album = 2;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getAlbumBytes() {
                return instance.getAlbumBytes();
            }

            /**
             * <pre>
             * 2 * 8 + 2 = 18
             * 专辑
             * </pre>
             *
             * <code>optional string album = 2;</code>
             */
            public Builder setAlbum(
                    String value) {
                copyOnWrite();
                instance.setAlbum(value);
                return this;
            }

            /**
             * <pre>
             * 2 * 8 + 2 = 18
             * 专辑
             * </pre>
             *
             * <code>optional string album = 2;</code>
             */
            public Builder clearAlbum() {
                copyOnWrite();
                instance.clearAlbum();
                return this;
            }

            /**
             * <pre>
             * 2 * 8 + 2 = 18
             * 专辑
             * </pre>
             *
             * <code>optional string album = 2;</code>
             */
            public Builder setAlbumBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setAlbumBytes(value);
                return this;
            }


            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 音频名称
             * </pre>
             *
             * <code>optional string title = 3;</code>
             */
            @Override
            public boolean hasTitle() {
                return instance.hasTitle();
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 音频名称
             * </pre>
             *
             * <code>optional string title = 3;</code>
             */
            @Override
            public String getTitle() {
                return instance.getTitle();
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 音频名称
             * </pre>
             *
             * <code>optional string title = 3;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getTitleBytes() {
                return instance.getTitleBytes();
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 音频名称
             * </pre>
             *
             * <code>optional string title = 3;</code>
             */
            public Builder setTitle(
                    String value) {
                copyOnWrite();
                instance.setTitle(value);
                return this;
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 音频名称
             * </pre>
             *
             * <code>optional string title = 3;</code>
             */
            public Builder clearTitle() {
                copyOnWrite();
                instance.clearTitle();
                return this;
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 音频名称
             * </pre>
             *
             * <code>optional string title = 3;</code>
             */
            public Builder setTitleBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setTitleBytes(value);
                return this;
            }


            /**
             * <pre>
             * 4 * 8 + 0 = 32
             * 总时长(S)
             * </pre>
             *
             * <code>optional int32 total_time = 4;</code>
             */
            @Override
            public boolean hasTotalTime() {
                return instance.hasTotalTime();
            }

            /**
             * <pre>
             * 4 * 8 + 0 = 32
             * 总时长(S)
             * </pre>
             *
             * <code>optional int32 total_time = 4;</code>
             */
            @Override
            public int getTotalTime() {
                return instance.getTotalTime();
            }

            /**
             * <pre>
             * 4 * 8 + 0 = 32
             * 总时长(S)
             * </pre>
             *
             * <code>optional int32 total_time = 4;</code>
             */
            public Builder setTotalTime(int value) {
                copyOnWrite();
                instance.setTotalTime(value);
                return this;
            }

            /**
             * <pre>
             * 4 * 8 + 0 = 32
             * 总时长(S)
             * </pre>
             *
             * <code>optional int32 total_time = 4;</code>
             */
            public Builder clearTotalTime() {
                copyOnWrite();
                instance.clearTotalTime();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:igps.media.track_message)
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new track_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "artist_",
                            "album_",
                            "title_",
                            "totalTime_",
                    };
                    String info =
                            "\u0001\u0004\u0000\u0001\u0001\u0004\u0004\u0000\u0000\u0000\u0001\u1008" +
                                    "\u0000\u0002\u1008\u0001\u0003\u1008\u0002\u0004\u100b\u0003";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<track_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (track_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:igps.media.track_message)
        private static final track_message DEFAULT_INSTANCE;

        static {
            track_message defaultInstance = new track_message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    track_message.class, defaultInstance);
        }

        public static track_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<track_message> PARSER;

    }

    public
    interface track_messageOrBuilder extends
            // @@protoc_insertion_point(interface_extends:igps.media.track_message)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 艺术家
         * </pre>
         *
         * <code>optional string artist = 1;</code>
         */
        boolean hasArtist();

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 艺术家
         * </pre>
         *
         * <code>optional string artist = 1;</code>
         */
        String getArtist();

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 艺术家
         * </pre>
         *
         * <code>optional string artist = 1;</code>
         */
        com.google.protobuf.ByteString
        getArtistBytes();

        /**
         * <pre>
         * 2 * 8 + 2 = 18
         * 专辑
         * </pre>
         *
         * <code>optional string album = 2;</code>
         */
        boolean hasAlbum();

        /**
         * <pre>
         * 2 * 8 + 2 = 18
         * 专辑
         * </pre>
         *
         * <code>optional string album = 2;</code>
         */
        String getAlbum();

        /**
         * <pre>
         * 2 * 8 + 2 = 18
         * 专辑
         * </pre>
         *
         * <code>optional string album = 2;</code>
         */
        com.google.protobuf.ByteString
        getAlbumBytes();

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 音频名称
         * </pre>
         *
         * <code>optional string title = 3;</code>
         */
        boolean hasTitle();

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 音频名称
         * </pre>
         *
         * <code>optional string title = 3;</code>
         */
        String getTitle();

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 音频名称
         * </pre>
         *
         * <code>optional string title = 3;</code>
         */
        com.google.protobuf.ByteString
        getTitleBytes();

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 总时长(S)
         * </pre>
         *
         * <code>optional int32 total_time = 4;</code>
         */
        boolean hasTotalTime();

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 总时长(S)
         * </pre>
         *
         * <code>optional int32 total_time = 4;</code>
         */
        int getTotalTime();
    }

    /**
     * Protobuf type {@code igps.media.queue_message}
     */
    public static final class queue_message extends
            GeneratedMessageLite<
                    queue_message, queue_message.Builder> implements
            // @@protoc_insertion_point(message_implements:igps.media.queue_message)
            queue_messageOrBuilder {
        private queue_message() {
            mode_ = 0;
        }

        private int bitField0_;
        public static final int QUEUE_INDEX_FIELD_NUMBER = 1;
        private int queueIndex_;

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 队列序号
         * </pre>
         *
         * <code>optional int32 queue_index = 1;</code>
         */
        @Override
        public boolean hasQueueIndex() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 队列序号
         * </pre>
         *
         * <code>optional int32 queue_index = 1;</code>
         */
        @Override
        public int getQueueIndex() {
            return queueIndex_;
        }

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 队列序号
         * </pre>
         *
         * <code>optional int32 queue_index = 1;</code>
         */
        private void setQueueIndex(int value) {
            bitField0_ |= 0x00000001;
            queueIndex_ = value;
        }

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 队列序号
         * </pre>
         *
         * <code>optional int32 queue_index = 1;</code>
         */
        private void clearQueueIndex() {
            bitField0_ = (bitField0_ & ~0x00000001);
            queueIndex_ = 0;
        }

        public static final int QUEUE_COUNT_FIELD_NUMBER = 2;
        private int queueCount_;

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 队列总数
         * </pre>
         *
         * <code>optional int32 queue_count = 2;</code>
         */
        @Override
        public boolean hasQueueCount() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 队列总数
         * </pre>
         *
         * <code>optional int32 queue_count = 2;</code>
         */
        @Override
        public int getQueueCount() {
            return queueCount_;
        }

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 队列总数
         * </pre>
         *
         * <code>optional int32 queue_count = 2;</code>
         */
        private void setQueueCount(int value) {
            bitField0_ |= 0x00000002;
            queueCount_ = value;
        }

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 队列总数
         * </pre>
         *
         * <code>optional int32 queue_count = 2;</code>
         */
        private void clearQueueCount() {
            bitField0_ = (bitField0_ & ~0x00000002);
            queueCount_ = 0;
        }

        public static final int MODE_FIELD_NUMBER = 3;
        private int mode_;

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放模式
         * </pre>
         *
         * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
         */
        @Override
        public boolean hasMode() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放模式
         * </pre>
         *
         * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
         */
        @Override
        public QUENE_PLAY_MODE getMode() {
            QUENE_PLAY_MODE result = QUENE_PLAY_MODE.forNumber(mode_);
            return result == null ? QUENE_PLAY_MODE.ONE_REPEAT : result;
        }

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放模式
         * </pre>
         *
         * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
         */
        private void setMode(QUENE_PLAY_MODE value) {
            mode_ = value.getNumber();
            bitField0_ |= 0x00000004;
        }

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放模式
         * </pre>
         *
         * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
         */
        private void clearMode() {
            bitField0_ = (bitField0_ & ~0x00000004);
            mode_ = 0;
        }

        public static queue_message parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static queue_message parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static queue_message parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static queue_message parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static queue_message parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static queue_message parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static queue_message parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static queue_message parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static queue_message parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static queue_message parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static queue_message parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static queue_message parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(queue_message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code igps.media.queue_message}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        queue_message, Builder> implements
                // @@protoc_insertion_point(builder_implements:igps.media.queue_message)
                queue_messageOrBuilder {
            // Construct using com.melnevel.blelib.bean.Media.queue_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 1 * 8 + 0 = 8
             * 队列序号
             * </pre>
             *
             * <code>optional int32 queue_index = 1;</code>
             */
            @Override
            public boolean hasQueueIndex() {
                return instance.hasQueueIndex();
            }

            /**
             * <pre>
             * 1 * 8 + 0 = 8
             * 队列序号
             * </pre>
             *
             * <code>optional int32 queue_index = 1;</code>
             */
            @Override
            public int getQueueIndex() {
                return instance.getQueueIndex();
            }

            /**
             * <pre>
             * 1 * 8 + 0 = 8
             * 队列序号
             * </pre>
             *
             * <code>optional int32 queue_index = 1;</code>
             */
            public Builder setQueueIndex(int value) {
                copyOnWrite();
                instance.setQueueIndex(value);
                return this;
            }

            /**
             * <pre>
             * 1 * 8 + 0 = 8
             * 队列序号
             * </pre>
             *
             * <code>optional int32 queue_index = 1;</code>
             */
            public Builder clearQueueIndex() {
                copyOnWrite();
                instance.clearQueueIndex();
                return this;
            }


            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 队列总数
             * </pre>
             *
             * <code>optional int32 queue_count = 2;</code>
             */
            @Override
            public boolean hasQueueCount() {
                return instance.hasQueueCount();
            }

            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 队列总数
             * </pre>
             *
             * <code>optional int32 queue_count = 2;</code>
             */
            @Override
            public int getQueueCount() {
                return instance.getQueueCount();
            }

            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 队列总数
             * </pre>
             *
             * <code>optional int32 queue_count = 2;</code>
             */
            public Builder setQueueCount(int value) {
                copyOnWrite();
                instance.setQueueCount(value);
                return this;
            }

            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 队列总数
             * </pre>
             *
             * <code>optional int32 queue_count = 2;</code>
             */
            public Builder clearQueueCount() {
                copyOnWrite();
                instance.clearQueueCount();
                return this;
            }


            /**
             * <pre>
             * 3 * 8 + 0 = 24
             * 播放模式
             * </pre>
             *
             * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
             */
            @Override
            public boolean hasMode() {
                return instance.hasMode();
            }

            /**
             * <pre>
             * 3 * 8 + 0 = 24
             * 播放模式
             * </pre>
             *
             * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
             */
            @Override
            public QUENE_PLAY_MODE getMode() {
                return instance.getMode();
            }

            /**
             * <pre>
             * 3 * 8 + 0 = 24
             * 播放模式
             * </pre>
             *
             * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
             */
            public Builder setMode(QUENE_PLAY_MODE value) {
                copyOnWrite();
                instance.setMode(value);
                return this;
            }

            /**
             * <pre>
             * 3 * 8 + 0 = 24
             * 播放模式
             * </pre>
             *
             * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
             */
            public Builder clearMode() {
                copyOnWrite();
                instance.clearMode();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:igps.media.queue_message)
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new queue_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "queueIndex_",
                            "queueCount_",
                            "mode_",
                            QUENE_PLAY_MODE.internalGetVerifier(),
                    };
                    String info =
                            "\u0001\u0003\u0000\u0001\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u100b" +
                                    "\u0000\u0002\u100b\u0001\u0003\u100c\u0002";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<queue_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (queue_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:igps.media.queue_message)
        private static final queue_message DEFAULT_INSTANCE;

        static {
            queue_message defaultInstance = new queue_message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    queue_message.class, defaultInstance);
        }

        public static queue_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<queue_message> PARSER;

    }

    public
    interface queue_messageOrBuilder extends
            // @@protoc_insertion_point(interface_extends:igps.media.queue_message)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 队列序号
         * </pre>
         *
         * <code>optional int32 queue_index = 1;</code>
         */
        boolean hasQueueIndex();

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 队列序号
         * </pre>
         *
         * <code>optional int32 queue_index = 1;</code>
         */
        int getQueueIndex();

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 队列总数
         * </pre>
         *
         * <code>optional int32 queue_count = 2;</code>
         */
        boolean hasQueueCount();

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 队列总数
         * </pre>
         *
         * <code>optional int32 queue_count = 2;</code>
         */
        int getQueueCount();

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放模式
         * </pre>
         *
         * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
         */
        boolean hasMode();

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放模式
         * </pre>
         *
         * <code>optional .igps.media.QUENE_PLAY_MODE mode = 3;</code>
         */
        QUENE_PLAY_MODE getMode();
    }

    /**
     * Protobuf type {@code igps.media.player_message}
     */
    public static final class player_message extends
            GeneratedMessageLite<
                    player_message, player_message.Builder> implements
            // @@protoc_insertion_point(message_implements:igps.media.player_message)
            player_messageOrBuilder {
        private player_message() {
            playerName_ = "";
            playerState_ = 0;
        }

        private int bitField0_;
        public static final int PLAYER_NAME_FIELD_NUMBER = 1;
        private String playerName_;

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 播放器名称
         * </pre>
         *
         * <code>optional string player_name = 1;</code>
         */
        @Override
        public boolean hasPlayerName() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 播放器名称
         * </pre>
         *
         * <code>optional string player_name = 1;</code>
         */
        @Override
        public String getPlayerName() {
            return playerName_;
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 播放器名称
         * </pre>
         *
         * <code>optional string player_name = 1;</code>
         */
        @Override
        public com.google.protobuf.ByteString
        getPlayerNameBytes() {
            return com.google.protobuf.ByteString.copyFromUtf8(playerName_);
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 播放器名称
         * </pre>
         *
         * <code>optional string player_name = 1;</code>
         */
        private void setPlayerName(
                String value) {
            value.getClass();
            bitField0_ |= 0x00000001;
            playerName_ = value;
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 播放器名称
         * </pre>
         *
         * <code>optional string player_name = 1;</code>
         */
        private void clearPlayerName() {
            bitField0_ = (bitField0_ & ~0x00000001);
            playerName_ = getDefaultInstance().getPlayerName();
        }

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 播放器名称
         * </pre>
         *
         * <code>optional string player_name = 1;</code>
         */
        private void setPlayerNameBytes(
                com.google.protobuf.ByteString value) {
            playerName_ = value.toStringUtf8();
            bitField0_ |= 0x00000001;
        }

        public static final int PLAYER_STATE_FIELD_NUMBER = 2;
        private int playerState_;

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 播放状态
         * </pre>
         *
         * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
         */
        @Override
        public boolean hasPlayerState() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 播放状态
         * </pre>
         *
         * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
         */
        @Override
        public PLAYER_STATE getPlayerState() {
            PLAYER_STATE result = PLAYER_STATE.forNumber(playerState_);
            return result == null ? PLAYER_STATE.PAUSED : result;
        }

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 播放状态
         * </pre>
         *
         * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
         */
        private void setPlayerState(PLAYER_STATE value) {
            playerState_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 播放状态
         * </pre>
         *
         * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
         */
        private void clearPlayerState() {
            bitField0_ = (bitField0_ & ~0x00000002);
            playerState_ = 0;
        }

        public static final int PLAYER_RATE_FIELD_NUMBER = 3;
        private int playerRate_;

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放倍速
         * </pre>
         *
         * <code>optional int32 player_rate = 3;</code>
         */
        @Override
        public boolean hasPlayerRate() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放倍速
         * </pre>
         *
         * <code>optional int32 player_rate = 3;</code>
         */
        @Override
        public int getPlayerRate() {
            return playerRate_;
        }

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放倍速
         * </pre>
         *
         * <code>optional int32 player_rate = 3;</code>
         */
        private void setPlayerRate(int value) {
            bitField0_ |= 0x00000004;
            playerRate_ = value;
        }

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放倍速
         * </pre>
         *
         * <code>optional int32 player_rate = 3;</code>
         */
        private void clearPlayerRate() {
            bitField0_ = (bitField0_ & ~0x00000004);
            playerRate_ = 0;
        }

        public static final int ELAPSED_TIME_FIELD_NUMBER = 4;
        private int elapsedTime_;

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 播放进度
         * </pre>
         *
         * <code>optional int32 elapsed_time = 4;</code>
         */
        @Override
        public boolean hasElapsedTime() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 播放进度
         * </pre>
         *
         * <code>optional int32 elapsed_time = 4;</code>
         */
        @Override
        public int getElapsedTime() {
            return elapsedTime_;
        }

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 播放进度
         * </pre>
         *
         * <code>optional int32 elapsed_time = 4;</code>
         */
        private void setElapsedTime(int value) {
            bitField0_ |= 0x00000008;
            elapsedTime_ = value;
        }

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 播放进度
         * </pre>
         *
         * <code>optional int32 elapsed_time = 4;</code>
         */
        private void clearElapsedTime() {
            bitField0_ = (bitField0_ & ~0x00000008);
            elapsedTime_ = 0;
        }

        public static final int VOLUME_MAX_FIELD_NUMBER = 5;
        private int volumeMax_;

        /**
         * <pre>
         * 5 * 8 + 0 = 40
         * 最大音量
         * </pre>
         *
         * <code>optional int32 volume_max = 5;</code>
         */
        @Override
        public boolean hasVolumeMax() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <pre>
         * 5 * 8 + 0 = 40
         * 最大音量
         * </pre>
         *
         * <code>optional int32 volume_max = 5;</code>
         */
        @Override
        public int getVolumeMax() {
            return volumeMax_;
        }

        /**
         * <pre>
         * 5 * 8 + 0 = 40
         * 最大音量
         * </pre>
         *
         * <code>optional int32 volume_max = 5;</code>
         */
        private void setVolumeMax(int value) {
            bitField0_ |= 0x00000010;
            volumeMax_ = value;
        }

        /**
         * <pre>
         * 5 * 8 + 0 = 40
         * 最大音量
         * </pre>
         *
         * <code>optional int32 volume_max = 5;</code>
         */
        private void clearVolumeMax() {
            bitField0_ = (bitField0_ & ~0x00000010);
            volumeMax_ = 0;
        }

        public static final int VOLUME_CUR_FIELD_NUMBER = 6;
        private int volumeCur_;

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 当前音量
         * </pre>
         *
         * <code>optional int32 volume_cur = 6;</code>
         */
        @Override
        public boolean hasVolumeCur() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 当前音量
         * </pre>
         *
         * <code>optional int32 volume_cur = 6;</code>
         */
        @Override
        public int getVolumeCur() {
            return volumeCur_;
        }

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 当前音量
         * </pre>
         *
         * <code>optional int32 volume_cur = 6;</code>
         */
        private void setVolumeCur(int value) {
            bitField0_ |= 0x00000020;
            volumeCur_ = value;
        }

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 当前音量
         * </pre>
         *
         * <code>optional int32 volume_cur = 6;</code>
         */
        private void clearVolumeCur() {
            bitField0_ = (bitField0_ & ~0x00000020);
            volumeCur_ = 0;
        }

        public static player_message parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static player_message parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static player_message parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static player_message parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static player_message parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static player_message parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return com.google.protobuf.GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static player_message parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static player_message parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static player_message parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static player_message parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static player_message parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static player_message parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(player_message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code igps.media.player_message}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        player_message, Builder> implements
                // @@protoc_insertion_point(builder_implements:igps.media.player_message)
                player_messageOrBuilder {
            // Construct using com.melnevel.blelib.bean.Media.player_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 播放器名称
             * </pre>
             *
             * <code>optional string player_name = 1;</code>
             */
            @Override
            public boolean hasPlayerName() {
                return instance.hasPlayerName();
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 播放器名称
             * </pre>
             *
             * <code>optional string player_name = 1;</code>
             */
            @Override
            public String getPlayerName() {
                return instance.getPlayerName();
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 播放器名称
             * </pre>
             *
             * <code>optional string player_name = 1;</code>
             */
            @Override
            public com.google.protobuf.ByteString
            getPlayerNameBytes() {
                return instance.getPlayerNameBytes();
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 播放器名称
             * </pre>
             *
             * <code>optional string player_name = 1;</code>
             */
            public Builder setPlayerName(
                    String value) {
                copyOnWrite();
                instance.setPlayerName(value);
                return this;
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 播放器名称
             * </pre>
             *
             * <code>optional string player_name = 1;</code>
             */
            public Builder clearPlayerName() {
                copyOnWrite();
                instance.clearPlayerName();
                return this;
            }

            /**
             * <pre>
             * 1 * 8 + 2 = 10
             * 播放器名称
             * </pre>
             *
             * <code>optional string player_name = 1;</code>
             */
            public Builder setPlayerNameBytes(
                    com.google.protobuf.ByteString value) {
                copyOnWrite();
                instance.setPlayerNameBytes(value);
                return this;
            }


            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 播放状态
             * </pre>
             *
             * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
             */
            @Override
            public boolean hasPlayerState() {
                return instance.hasPlayerState();
            }

            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 播放状态
             * </pre>
             *
             * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
             */
            @Override
            public PLAYER_STATE getPlayerState() {
                return instance.getPlayerState();
            }

            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 播放状态
             * </pre>
             *
             * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
             */
            public Builder setPlayerState(PLAYER_STATE value) {
                copyOnWrite();
                instance.setPlayerState(value);
                return this;
            }

            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 播放状态
             * </pre>
             *
             * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
             */
            public Builder clearPlayerState() {
                copyOnWrite();
                instance.clearPlayerState();
                return this;
            }


            /**
             * <pre>
             * 3 * 8 + 0 = 24
             * 播放倍速
             * </pre>
             *
             * <code>optional int32 player_rate = 3;</code>
             */
            @Override
            public boolean hasPlayerRate() {
                return instance.hasPlayerRate();
            }

            /**
             * <pre>
             * 3 * 8 + 0 = 24
             * 播放倍速
             * </pre>
             *
             * <code>optional int32 player_rate = 3;</code>
             */
            @Override
            public int getPlayerRate() {
                return instance.getPlayerRate();
            }

            /**
             * <pre>
             * 3 * 8 + 0 = 24
             * 播放倍速
             * </pre>
             *
             * <code>optional int32 player_rate = 3;</code>
             */
            public Builder setPlayerRate(int value) {
                copyOnWrite();
                instance.setPlayerRate(value);
                return this;
            }

            /**
             * <pre>
             * 3 * 8 + 0 = 24
             * 播放倍速
             * </pre>
             *
             * <code>optional int32 player_rate = 3;</code>
             */
            public Builder clearPlayerRate() {
                copyOnWrite();
                instance.clearPlayerRate();
                return this;
            }


            /**
             * <pre>
             * 4 * 8 + 0 = 32
             * 播放进度
             * </pre>
             *
             * <code>optional int32 elapsed_time = 4;</code>
             */
            @Override
            public boolean hasElapsedTime() {
                return instance.hasElapsedTime();
            }

            /**
             * <pre>
             * 4 * 8 + 0 = 32
             * 播放进度
             * </pre>
             *
             * <code>optional int32 elapsed_time = 4;</code>
             */
            @Override
            public int getElapsedTime() {
                return instance.getElapsedTime();
            }

            /**
             * <pre>
             * 4 * 8 + 0 = 32
             * 播放进度
             * </pre>
             *
             * <code>optional int32 elapsed_time = 4;</code>
             */
            public Builder setElapsedTime(int value) {
                copyOnWrite();
                instance.setElapsedTime(value);
                return this;
            }

            /**
             * <pre>
             * 4 * 8 + 0 = 32
             * 播放进度
             * </pre>
             *
             * <code>optional int32 elapsed_time = 4;</code>
             */
            public Builder clearElapsedTime() {
                copyOnWrite();
                instance.clearElapsedTime();
                return this;
            }


            /**
             * <pre>
             * 5 * 8 + 0 = 40
             * 最大音量
             * </pre>
             *
             * <code>optional int32 volume_max = 5;</code>
             */
            @Override
            public boolean hasVolumeMax() {
                return instance.hasVolumeMax();
            }

            /**
             * <pre>
             * 5 * 8 + 0 = 40
             * 最大音量
             * </pre>
             *
             * <code>optional int32 volume_max = 5;</code>
             */
            @Override
            public int getVolumeMax() {
                return instance.getVolumeMax();
            }

            /**
             * <pre>
             * 5 * 8 + 0 = 40
             * 最大音量
             * </pre>
             *
             * <code>optional int32 volume_max = 5;</code>
             */
            public Builder setVolumeMax(int value) {
                copyOnWrite();
                instance.setVolumeMax(value);
                return this;
            }

            /**
             * <pre>
             * 5 * 8 + 0 = 40
             * 最大音量
             * </pre>
             *
             * <code>optional int32 volume_max = 5;</code>
             */
            public Builder clearVolumeMax() {
                copyOnWrite();
                instance.clearVolumeMax();
                return this;
            }


            /**
             * <pre>
             * 6 * 8 + 0 = 48
             * 当前音量
             * </pre>
             *
             * <code>optional int32 volume_cur = 6;</code>
             */
            @Override
            public boolean hasVolumeCur() {
                return instance.hasVolumeCur();
            }

            /**
             * <pre>
             * 6 * 8 + 0 = 48
             * 当前音量
             * </pre>
             *
             * <code>optional int32 volume_cur = 6;</code>
             */
            @Override
            public int getVolumeCur() {
                return instance.getVolumeCur();
            }

            /**
             * <pre>
             * 6 * 8 + 0 = 48
             * 当前音量
             * </pre>
             *
             * <code>optional int32 volume_cur = 6;</code>
             */
            public Builder setVolumeCur(int value) {
                copyOnWrite();
                instance.setVolumeCur(value);
                return this;
            }

            /**
             * <pre>
             * 6 * 8 + 0 = 48
             * 当前音量
             * </pre>
             *
             * <code>optional int32 volume_cur = 6;</code>
             */
            public Builder clearVolumeCur() {
                copyOnWrite();
                instance.clearVolumeCur();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:igps.media.player_message)
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new player_message();
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case BUILD_MESSAGE_INFO: {
                    Object[] objects = new Object[]{
                            "bitField0_",
                            "playerName_",
                            "playerState_",
                            PLAYER_STATE.internalGetVerifier(),
                            "playerRate_",
                            "elapsedTime_",
                            "volumeMax_",
                            "volumeCur_",
                    };
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u1008" +
                                    "\u0000\u0002\u100c\u0001\u0003\u100b\u0002\u0004\u100b\u0003\u0005\u100b" +
                                    "\u0004\u0006\u100b\u0005";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<player_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (player_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
                                                DEFAULT_INSTANCE);
                                PARSER = parser;
                            }
                        }
                    }
                    return parser;
                }
                case GET_MEMOIZED_IS_INITIALIZED: {
                    return Byte.valueOf((byte) 1);
                }
                case SET_MEMOIZED_IS_INITIALIZED: {
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }


        // @@protoc_insertion_point(class_scope:igps.media.player_message)
        private static final player_message DEFAULT_INSTANCE;

        static {
            player_message defaultInstance = new player_message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    player_message.class, defaultInstance);
        }

        public static player_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<player_message> PARSER;

    }

    public
    interface player_messageOrBuilder extends
            // @@protoc_insertion_point(interface_extends:igps.media.player_message)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 播放器名称
         * </pre>
         *
         * <code>optional string player_name = 1;</code>
         */
        boolean hasPlayerName();

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 播放器名称
         * </pre>
         *
         * <code>optional string player_name = 1;</code>
         */
        String getPlayerName();

        /**
         * <pre>
         * 1 * 8 + 2 = 10
         * 播放器名称
         * </pre>
         *
         * <code>optional string player_name = 1;</code>
         */
        com.google.protobuf.ByteString
        getPlayerNameBytes();

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 播放状态
         * </pre>
         *
         * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
         */
        boolean hasPlayerState();

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 播放状态
         * </pre>
         *
         * <code>optional .igps.media.PLAYER_STATE player_state = 2;</code>
         */
        PLAYER_STATE getPlayerState();

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放倍速
         * </pre>
         *
         * <code>optional int32 player_rate = 3;</code>
         */
        boolean hasPlayerRate();

        /**
         * <pre>
         * 3 * 8 + 0 = 24
         * 播放倍速
         * </pre>
         *
         * <code>optional int32 player_rate = 3;</code>
         */
        int getPlayerRate();

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 播放进度
         * </pre>
         *
         * <code>optional int32 elapsed_time = 4;</code>
         */
        boolean hasElapsedTime();

        /**
         * <pre>
         * 4 * 8 + 0 = 32
         * 播放进度
         * </pre>
         *
         * <code>optional int32 elapsed_time = 4;</code>
         */
        int getElapsedTime();

        /**
         * <pre>
         * 5 * 8 + 0 = 40
         * 最大音量
         * </pre>
         *
         * <code>optional int32 volume_max = 5;</code>
         */
        boolean hasVolumeMax();

        /**
         * <pre>
         * 5 * 8 + 0 = 40
         * 最大音量
         * </pre>
         *
         * <code>optional int32 volume_max = 5;</code>
         */
        int getVolumeMax();

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 当前音量
         * </pre>
         *
         * <code>optional int32 volume_cur = 6;</code>
         */
        boolean hasVolumeCur();

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 当前音量
         * </pre>
         *
         * <code>optional int32 volume_cur = 6;</code>
         */
        int getVolumeCur();
    }

    /**
     * Protobuf type {@code igps.media.media_message}
     */
    public static final class media_message extends
            GeneratedMessageLite<
                    media_message, media_message.Builder> implements
            // @@protoc_insertion_point(message_implements:igps.media.media_message)
            media_messageOrBuilder {
        private media_message() {
            serviceType_ = 29;
        }

        private int bitField0_;
        public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
        private int serviceType_;

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 消息类型索引
         * </pre>
         *
         * <code>optional .igps.service_type_index service_type = 1;</code>
         */
        @Override
        public boolean hasServiceType() {
            return ((bitField0_ & 0x00000001) != 0);
        }

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 消息类型索引
         * </pre>
         *
         * <code>optional .igps.service_type_index service_type = 1;</code>
         */
        @Override
        public Common.service_type_index getServiceType() {
            Common.service_type_index result = Common.service_type_index.forNumber(serviceType_);
            return result == null ? Common.service_type_index.enum_SERVICE_TYPE_INDEX_MUSIC_CTL : result;
        }

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 消息类型索引
         * </pre>
         *
         * <code>optional .igps.service_type_index service_type = 1;</code>
         */
        private void setServiceType(Common.service_type_index value) {
            serviceType_ = value.getNumber();
            bitField0_ |= 0x00000001;
        }

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 消息类型索引
         * </pre>
         *
         * <code>optional .igps.service_type_index service_type = 1;</code>
         */
        private void clearServiceType() {
            bitField0_ = (bitField0_ & ~0x00000001);
            serviceType_ = 29;
        }

        public static final int OPERATE_TYPE_FIELD_NUMBER = 2;
        private int operateType_;

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 消息操作类型
         * </pre>
         *
         * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
         */
        @Override
        public boolean hasOperateType() {
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 消息操作类型
         * </pre>
         *
         * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
         */
        @Override
        public Common.SERVICE_OPERATE_TYPE getOperateType() {
            Common.SERVICE_OPERATE_TYPE result = Common.SERVICE_OPERATE_TYPE.forNumber(operateType_);
            return result == null ? Common.SERVICE_OPERATE_TYPE.enum_SERVICE_OPERATE_TYPE_NONE : result;
        }

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 消息操作类型
         * </pre>
         *
         * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
         */
        private void setOperateType(Common.SERVICE_OPERATE_TYPE value) {
            operateType_ = value.getNumber();
            bitField0_ |= 0x00000002;
        }

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 消息操作类型
         * </pre>
         *
         * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
         */
        private void clearOperateType() {
            bitField0_ = (bitField0_ & ~0x00000002);
            operateType_ = 0;
        }

        public static final int PLAYER_MSG_FIELD_NUMBER = 3;
        private player_message playerMsg_;

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 播放器信息
         * </pre>
         *
         * <code>optional .igps.media.player_message player_msg = 3;</code>
         */
        @Override
        public boolean hasPlayerMsg() {
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 播放器信息
         * </pre>
         *
         * <code>optional .igps.media.player_message player_msg = 3;</code>
         */
        @Override
        public player_message getPlayerMsg() {
            return playerMsg_ == null ? player_message.getDefaultInstance() : playerMsg_;
        }

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 播放器信息
         * </pre>
         *
         * <code>optional .igps.media.player_message player_msg = 3;</code>
         */
        private void setPlayerMsg(player_message value) {
            value.getClass();
            playerMsg_ = value;
            bitField0_ |= 0x00000004;
        }

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 播放器信息
         * </pre>
         *
         * <code>optional .igps.media.player_message player_msg = 3;</code>
         */
        private void mergePlayerMsg(player_message value) {
            value.getClass();
            if (playerMsg_ != null &&
                    playerMsg_ != player_message.getDefaultInstance()) {
                playerMsg_ =
                        player_message.newBuilder(playerMsg_).mergeFrom(value).buildPartial();
            } else {
                playerMsg_ = value;
            }
            bitField0_ |= 0x00000004;
        }

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 播放器信息
         * </pre>
         *
         * <code>optional .igps.media.player_message player_msg = 3;</code>
         */
        private void clearPlayerMsg() {
            playerMsg_ = null;
            bitField0_ = (bitField0_ & ~0x00000004);
        }

        public static final int QUEUE_MSG_FIELD_NUMBER = 4;
        private queue_message queueMsg_;

        /**
         * <pre>
         * 4 * 8 + 2 = 34
         * 队列信息
         * </pre>
         *
         * <code>optional .igps.media.queue_message queue_msg = 4;</code>
         */
        @Override
        public boolean hasQueueMsg() {
            return ((bitField0_ & 0x00000008) != 0);
        }

        /**
         * <pre>
         * 4 * 8 + 2 = 34
         * 队列信息
         * </pre>
         *
         * <code>optional .igps.media.queue_message queue_msg = 4;</code>
         */
        @Override
        public queue_message getQueueMsg() {
            return queueMsg_ == null ? queue_message.getDefaultInstance() : queueMsg_;
        }

        /**
         * <pre>
         * 4 * 8 + 2 = 34
         * 队列信息
         * </pre>
         *
         * <code>optional .igps.media.queue_message queue_msg = 4;</code>
         */
        private void setQueueMsg(queue_message value) {
            value.getClass();
            queueMsg_ = value;
            bitField0_ |= 0x00000008;
        }

        /**
         * <pre>
         * 4 * 8 + 2 = 34
         * 队列信息
         * </pre>
         *
         * <code>optional .igps.media.queue_message queue_msg = 4;</code>
         */
        private void mergeQueueMsg(queue_message value) {
            value.getClass();
            if (queueMsg_ != null &&
                    queueMsg_ != queue_message.getDefaultInstance()) {
                queueMsg_ =
                        queue_message.newBuilder(queueMsg_).mergeFrom(value).buildPartial();
            } else {
                queueMsg_ = value;
            }
            bitField0_ |= 0x00000008;
        }

        /**
         * <pre>
         * 4 * 8 + 2 = 34
         * 队列信息
         * </pre>
         *
         * <code>optional .igps.media.queue_message queue_msg = 4;</code>
         */
        private void clearQueueMsg() {
            queueMsg_ = null;
            bitField0_ = (bitField0_ & ~0x00000008);
        }

        public static final int TRACK_MSG_FIELD_NUMBER = 5;
        private track_message trackMsg_;

        /**
         * <pre>
         * 5 * 8 + 2 = 42
         * 当前播放曲目信息
         * </pre>
         *
         * <code>optional .igps.media.track_message track_msg = 5;</code>
         */
        @Override
        public boolean hasTrackMsg() {
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <pre>
         * 5 * 8 + 2 = 42
         * 当前播放曲目信息
         * </pre>
         *
         * <code>optional .igps.media.track_message track_msg = 5;</code>
         */
        @Override
        public track_message getTrackMsg() {
            return trackMsg_ == null ? track_message.getDefaultInstance() : trackMsg_;
        }

        /**
         * <pre>
         * 5 * 8 + 2 = 42
         * 当前播放曲目信息
         * </pre>
         *
         * <code>optional .igps.media.track_message track_msg = 5;</code>
         */
        private void setTrackMsg(track_message value) {
            value.getClass();
            trackMsg_ = value;
            bitField0_ |= 0x00000010;
        }

        /**
         * <pre>
         * 5 * 8 + 2 = 42
         * 当前播放曲目信息
         * </pre>
         *
         * <code>optional .igps.media.track_message track_msg = 5;</code>
         */
        private void mergeTrackMsg(track_message value) {
            value.getClass();
            if (trackMsg_ != null &&
                    trackMsg_ != track_message.getDefaultInstance()) {
                trackMsg_ =
                        track_message.newBuilder(trackMsg_).mergeFrom(value).buildPartial();
            } else {
                trackMsg_ = value;
            }
            bitField0_ |= 0x00000010;
        }

        /**
         * <pre>
         * 5 * 8 + 2 = 42
         * 当前播放曲目信息
         * </pre>
         *
         * <code>optional .igps.media.track_message track_msg = 5;</code>
         */
        private void clearTrackMsg() {
            trackMsg_ = null;
            bitField0_ = (bitField0_ & ~0x00000010);
        }

        public static final int STATUS_FIELD_NUMBER = 6;
        private int status_;

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 媒体状态
         * </pre>
         *
         * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
         */
        @Override
        public boolean hasStatus() {
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 媒体状态
         * </pre>
         *
         * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
         */
        @Override
        public MEDIA_STATUS getStatus() {
            MEDIA_STATUS result = MEDIA_STATUS.forNumber(status_);
            return result == null ? MEDIA_STATUS.INVALID_STATUS : result;
        }

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 媒体状态
         * </pre>
         *
         * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
         */
        private void setStatus(MEDIA_STATUS value) {
            status_ = value.getNumber();
            bitField0_ |= 0x00000020;
        }

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 媒体状态
         * </pre>
         *
         * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
         */
        private void clearStatus() {
            bitField0_ = (bitField0_ & ~0x00000020);
            status_ = 0;
        }

        public static media_message parseFrom(
                java.nio.ByteBuffer data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static media_message parseFrom(
                java.nio.ByteBuffer data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static media_message parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static media_message parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static media_message parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data);
        }

        public static media_message parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static media_message parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static media_message parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static media_message parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static media_message parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static media_message parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static media_message parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            return (Builder) DEFAULT_INSTANCE.createBuilder();
        }

        public static Builder newBuilder(media_message prototype) {
            return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
        }

        /**
         * Protobuf type {@code igps.media.media_message}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        media_message, Builder> implements
                // @@protoc_insertion_point(builder_implements:igps.media.media_message)
                media_messageOrBuilder {
            // Construct using com.melnevel.blelib.bean.Media.media_message.newBuilder()
            private Builder() {
                super(DEFAULT_INSTANCE);
            }


            /**
             * <pre>
             * 1 * 8 + 0 = 8
             * 消息类型索引
             * </pre>
             *
             * <code>optional .igps.service_type_index service_type = 1;</code>
             */
            @Override
            public boolean hasServiceType() {
                return instance.hasServiceType();
            }

            /**
             * <pre>
             * 1 * 8 + 0 = 8
             * 消息类型索引
             * </pre>
             *
             * <code>optional .igps.service_type_index service_type = 1;</code>
             */
            @Override
            public Common.service_type_index getServiceType() {
                return instance.getServiceType();
            }

            /**
             * <pre>
             * 1 * 8 + 0 = 8
             * 消息类型索引
             * </pre>
             *
             * <code>optional .igps.service_type_index service_type = 1;</code>
             */
            public Builder setServiceType(Common.service_type_index value) {
                copyOnWrite();
                instance.setServiceType(value);
                return this;
            }

            /**
             * <pre>
             * 1 * 8 + 0 = 8
             * 消息类型索引
             * </pre>
             *
             * <code>optional .igps.service_type_index service_type = 1;</code>
             */
            public Builder clearServiceType() {
                copyOnWrite();
                instance.clearServiceType();
                return this;
            }


            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 消息操作类型
             * </pre>
             *
             * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
             */
            @Override
            public boolean hasOperateType() {
                return instance.hasOperateType();
            }

            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 消息操作类型
             * </pre>
             *
             * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
             */
            @Override
            public Common.SERVICE_OPERATE_TYPE getOperateType() {
                return instance.getOperateType();
            }

            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 消息操作类型
             * </pre>
             *
             * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
             */
            public Builder setOperateType(Common.SERVICE_OPERATE_TYPE value) {
                copyOnWrite();
                instance.setOperateType(value);
                return this;
            }

            /**
             * <pre>
             * 2 * 8 + 0 = 16
             * 消息操作类型
             * </pre>
             *
             * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
             */
            public Builder clearOperateType() {
                copyOnWrite();
                instance.clearOperateType();
                return this;
            }


            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 播放器信息
             * </pre>
             *
             * <code>optional .igps.media.player_message player_msg = 3;</code>
             */
            @Override
            public boolean hasPlayerMsg() {
                return instance.hasPlayerMsg();
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 播放器信息
             * </pre>
             *
             * <code>optional .igps.media.player_message player_msg = 3;</code>
             */
            @Override
            public player_message getPlayerMsg() {
                return instance.getPlayerMsg();
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 播放器信息
             * </pre>
             *
             * <code>optional .igps.media.player_message player_msg = 3;</code>
             */
            public Builder setPlayerMsg(player_message value) {
                copyOnWrite();
                instance.setPlayerMsg(value);
                return this;
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 播放器信息
             * </pre>
             *
             * <code>optional .igps.media.player_message player_msg = 3;</code>
             */
            public Builder setPlayerMsg(
                    player_message.Builder builderForValue) {
                copyOnWrite();
                instance.setPlayerMsg(builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 播放器信息
             * </pre>
             *
             * <code>optional .igps.media.player_message player_msg = 3;</code>
             */
            public Builder mergePlayerMsg(player_message value) {
                copyOnWrite();
                instance.mergePlayerMsg(value);
                return this;
            }

            /**
             * <pre>
             * 3 * 8 + 2 = 26
             * 播放器信息
             * </pre>
             *
             * <code>optional .igps.media.player_message player_msg = 3;</code>
             */
            public Builder clearPlayerMsg() {
                copyOnWrite();
                instance.clearPlayerMsg();
                return this;
            }


            /**
             * <pre>
             * 4 * 8 + 2 = 34
             * 队列信息
             * </pre>
             *
             * <code>optional .igps.media.queue_message queue_msg = 4;</code>
             */
            @Override
            public boolean hasQueueMsg() {
                return instance.hasQueueMsg();
            }

            /**
             * <pre>
             * 4 * 8 + 2 = 34
             * 队列信息
             * </pre>
             *
             * <code>optional .igps.media.queue_message queue_msg = 4;</code>
             */
            @Override
            public queue_message getQueueMsg() {
                return instance.getQueueMsg();
            }

            /**
             * <pre>
             * 4 * 8 + 2 = 34
             * 队列信息
             * </pre>
             *
             * <code>optional .igps.media.queue_message queue_msg = 4;</code>
             */
            public Builder setQueueMsg(queue_message value) {
                copyOnWrite();
                instance.setQueueMsg(value);
                return this;
            }

            /**
             * <pre>
             * 4 * 8 + 2 = 34
             * 队列信息
             * </pre>
             *
             * <code>optional .igps.media.queue_message queue_msg = 4;</code>
             */
            public Builder setQueueMsg(
                    queue_message.Builder builderForValue) {
                copyOnWrite();
                instance.setQueueMsg(builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * 4 * 8 + 2 = 34
             * 队列信息
             * </pre>
             *
             * <code>optional .igps.media.queue_message queue_msg = 4;</code>
             */
            public Builder mergeQueueMsg(queue_message value) {
                copyOnWrite();
                instance.mergeQueueMsg(value);
                return this;
            }

            /**
             * <pre>
             * 4 * 8 + 2 = 34
             * 队列信息
             * </pre>
             *
             * <code>optional .igps.media.queue_message queue_msg = 4;</code>
             */
            public Builder clearQueueMsg() {
                copyOnWrite();
                instance.clearQueueMsg();
                return this;
            }


            /**
             * <pre>
             * 5 * 8 + 2 = 42
             * 当前播放曲目信息
             * </pre>
             *
             * <code>optional .igps.media.track_message track_msg = 5;</code>
             */
            @Override
            public boolean hasTrackMsg() {
                return instance.hasTrackMsg();
            }

            /**
             * <pre>
             * 5 * 8 + 2 = 42
             * 当前播放曲目信息
             * </pre>
             *
             * <code>optional .igps.media.track_message track_msg = 5;</code>
             */
            @Override
            public track_message getTrackMsg() {
                return instance.getTrackMsg();
            }

            /**
             * <pre>
             * 5 * 8 + 2 = 42
             * 当前播放曲目信息
             * </pre>
             *
             * <code>optional .igps.media.track_message track_msg = 5;</code>
             */
            public Builder setTrackMsg(track_message value) {
                copyOnWrite();
                instance.setTrackMsg(value);
                return this;
            }

            /**
             * <pre>
             * 5 * 8 + 2 = 42
             * 当前播放曲目信息
             * </pre>
             *
             * <code>optional .igps.media.track_message track_msg = 5;</code>
             */
            public Builder setTrackMsg(
                    track_message.Builder builderForValue) {
                copyOnWrite();
                instance.setTrackMsg(builderForValue.build());
                return this;
            }

            /**
             * <pre>
             * 5 * 8 + 2 = 42
             * 当前播放曲目信息
             * </pre>
             *
             * <code>optional .igps.media.track_message track_msg = 5;</code>
             */
            public Builder mergeTrackMsg(track_message value) {
                copyOnWrite();
                instance.mergeTrackMsg(value);
                return this;
            }

            /**
             * <pre>
             * 5 * 8 + 2 = 42
             * 当前播放曲目信息
             * </pre>
             *
             * <code>optional .igps.media.track_message track_msg = 5;</code>
             */
            public Builder clearTrackMsg() {
                copyOnWrite();
                instance.clearTrackMsg();
                return this;
            }


            /**
             * <pre>
             * 6 * 8 + 0 = 48
             * 媒体状态
             * </pre>
             *
             * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
             */
            @Override
            public boolean hasStatus() {
                return instance.hasStatus();
            }

            /**
             * <pre>
             * 6 * 8 + 0 = 48
             * 媒体状态
             * </pre>
             *
             * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
             */
            @Override
            public MEDIA_STATUS getStatus() {
                return instance.getStatus();
            }

            /**
             * <pre>
             * 6 * 8 + 0 = 48
             * 媒体状态
             * </pre>
             *
             * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
             */
            public Builder setStatus(MEDIA_STATUS value) {
                copyOnWrite();
                instance.setStatus(value);
                return this;
            }

            /**
             * <pre>
             * 6 * 8 + 0 = 48
             * 媒体状态
             * </pre>
             *
             * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
             */
            public Builder clearStatus() {
                copyOnWrite();
                instance.clearStatus();
                return this;
            }

            // @@protoc_insertion_point(builder_scope:igps.media.media_message)
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        protected final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new media_message();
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
                            "playerMsg_",
                            "queueMsg_",
                            "trackMsg_",
                            "status_",
                            MEDIA_STATUS.internalGetVerifier(),
                    };
                    String info =
                            "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0002\u0001\u150c\u0000" +
                                    "\u0002\u150c\u0001\u0003\u1009\u0002\u0004\u1009\u0003\u0005\u1009\u0004" +
                                    "\u0006\u100c\u0005";
                    return newMessageInfo(DEFAULT_INSTANCE, info, objects);
                }
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    com.google.protobuf.Parser<media_message> parser = PARSER;
                    if (parser == null) {
                        synchronized (media_message.class) {
                            parser = PARSER;
                            if (parser == null) {
                                parser =
                                        new DefaultInstanceBasedParser<>(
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
                    byte isInitialized = (byte) (arg0 == null ? 0 : 1);
                    memoizedIsInitialized = isInitialized;
                    return null;
                }
            }
            throw new UnsupportedOperationException();
        }

        private byte memoizedIsInitialized = 2;

        // @@protoc_insertion_point(class_scope:igps.media.media_message)
        private static final media_message DEFAULT_INSTANCE;

        static {
            media_message defaultInstance = new media_message();
            DEFAULT_INSTANCE = defaultInstance;
            GeneratedMessageLite.registerDefaultInstance(
                    media_message.class, defaultInstance);
        }

        public static media_message getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        private static volatile com.google.protobuf.Parser<media_message> PARSER;

    }

    public
    interface media_messageOrBuilder extends
            // @@protoc_insertion_point(interface_extends:igps.media.media_message)
            MessageLiteOrBuilder {

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 消息类型索引
         * </pre>
         *
         * <code>optional .igps.service_type_index service_type = 1;</code>
         */
        boolean hasServiceType();

        /**
         * <pre>
         * 1 * 8 + 0 = 8
         * 消息类型索引
         * </pre>
         *
         * <code>optional .igps.service_type_index service_type = 1;</code>
         */
        Common.service_type_index getServiceType();

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 消息操作类型
         * </pre>
         *
         * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
         */
        boolean hasOperateType();

        /**
         * <pre>
         * 2 * 8 + 0 = 16
         * 消息操作类型
         * </pre>
         *
         * <code>optional .igps.SERVICE_OPERATE_TYPE operate_type = 2;</code>
         */
        Common.SERVICE_OPERATE_TYPE getOperateType();

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 播放器信息
         * </pre>
         *
         * <code>optional .igps.media.player_message player_msg = 3;</code>
         */
        boolean hasPlayerMsg();

        /**
         * <pre>
         * 3 * 8 + 2 = 26
         * 播放器信息
         * </pre>
         *
         * <code>optional .igps.media.player_message player_msg = 3;</code>
         */
        player_message getPlayerMsg();

        /**
         * <pre>
         * 4 * 8 + 2 = 34
         * 队列信息
         * </pre>
         *
         * <code>optional .igps.media.queue_message queue_msg = 4;</code>
         */
        boolean hasQueueMsg();

        /**
         * <pre>
         * 4 * 8 + 2 = 34
         * 队列信息
         * </pre>
         *
         * <code>optional .igps.media.queue_message queue_msg = 4;</code>
         */
        queue_message getQueueMsg();

        /**
         * <pre>
         * 5 * 8 + 2 = 42
         * 当前播放曲目信息
         * </pre>
         *
         * <code>optional .igps.media.track_message track_msg = 5;</code>
         */
        boolean hasTrackMsg();

        /**
         * <pre>
         * 5 * 8 + 2 = 42
         * 当前播放曲目信息
         * </pre>
         *
         * <code>optional .igps.media.track_message track_msg = 5;</code>
         */
        track_message getTrackMsg();

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 媒体状态
         * </pre>
         *
         * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
         */
        boolean hasStatus();

        /**
         * <pre>
         * 6 * 8 + 0 = 48
         * 媒体状态
         * </pre>
         *
         * <code>optional .igps.media.MEDIA_STATUS status = 6;</code>
         */
        MEDIA_STATUS getStatus();
    }


    // @@protoc_insertion_point(outer_class_scope)
}
