package com.melnevel.blelib.bean;

public final class Back {
  private Back() {}
  public static void registerAllExtensions(
      com.google.protobuf.ExtensionRegistryLite registry) {
  }
  public interface weather_three_hour_data_memsageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the watherIndex field is set.
     */
    boolean hasWatherIndex();
    /**
     * @return The watherIndex.
     */
    int getWatherIndex();

    /**
     * @return Whether the temp field is set.
     */
    boolean hasTemp();
    /**
     * @return The temp.
     */
    int getTemp();

    /**
     * @return Whether the rainProb field is set.
     */
    boolean hasRainProb();
    /**
     * @return The rainProb.
     */
    int getRainProb();

    /**
     * @return Whether the time field is set.
     */
    boolean hasTime();
    /**
     * @return The time.
     */
    java.lang.String getTime();
    /**
     * @return The bytes for time.
     */
    com.google.protobuf.ByteString
        getTimeBytes();

    /**
     * @return Whether the windDeg field is set.
     */
    boolean hasWindDeg();
    /**
     * @return The windDeg.
     */
    java.lang.String getWindDeg();
    /**
     * @return The bytes for windDeg.
     */
    com.google.protobuf.ByteString
        getWindDegBytes();

    /**
     * @return Whether the windSpd field is set.
     */
    boolean hasWindSpd();
    /**
     * @return The windSpd.
     */
    java.lang.String getWindSpd();
    /**
     * @return The bytes for windSpd.
     */
    com.google.protobuf.ByteString
        getWindSpdBytes();
  }
  /**
   * <pre>
   *天气预览
   * </pre>
   */
  public static final class weather_three_hour_data_memsage extends
      com.google.protobuf.GeneratedMessageLite<
          weather_three_hour_data_memsage, weather_three_hour_data_memsage.Builder> implements
      weather_three_hour_data_memsageOrBuilder {
    private weather_three_hour_data_memsage() {
      time_ = "";
      windDeg_ = "";
      windSpd_ = "";
    }
    private int bitField0_;
    public static final int WATHER_INDEX_FIELD_NUMBER = 1;
    private int watherIndex_;
    /**
     * @return Whether the watherIndex field is set.
     */
    @java.lang.Override
    public boolean hasWatherIndex() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The watherIndex.
     */
    @java.lang.Override
    public int getWatherIndex() {
      return watherIndex_;
    }
    /**
     * @param value The watherIndex to set.
     */
    private void setWatherIndex(int value) {
      bitField0_ |= 0x00000001;
      watherIndex_ = value;
    }
    private void clearWatherIndex() {
      bitField0_ = (bitField0_ & ~0x00000001);
      watherIndex_ = 0;
    }

    public static final int TEMP_FIELD_NUMBER = 2;
    private int temp_;
    /**
     * @return Whether the temp field is set.
     */
    @java.lang.Override
    public boolean hasTemp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The temp.
     */
    @java.lang.Override
    public int getTemp() {
      return temp_;
    }
    /**
     * @param value The temp to set.
     */
    private void setTemp(int value) {
      bitField0_ |= 0x00000002;
      temp_ = value;
    }
    private void clearTemp() {
      bitField0_ = (bitField0_ & ~0x00000002);
      temp_ = 0;
    }

    public static final int RAIN_PROB_FIELD_NUMBER = 3;
    private int rainProb_;
    /**
     * @return Whether the rainProb field is set.
     */
    @java.lang.Override
    public boolean hasRainProb() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The rainProb.
     */
    @java.lang.Override
    public int getRainProb() {
      return rainProb_;
    }
    /**
     * @param value The rainProb to set.
     */
    private void setRainProb(int value) {
      bitField0_ |= 0x00000004;
      rainProb_ = value;
    }
    private void clearRainProb() {
      bitField0_ = (bitField0_ & ~0x00000004);
      rainProb_ = 0;
    }

    public static final int TIME_FIELD_NUMBER = 4;
    private java.lang.String time_;
    /**
     * @return Whether the time field is set.
     */
    @java.lang.Override
    public boolean hasTime() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The time.
     */
    @java.lang.Override
    public java.lang.String getTime() {
      return time_;
    }
    /**
     * @return The bytes for time.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(time_);
    }
    /**
     * @param value The time to set.
     */
    private void setTime(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000008;
      time_ = value;
    }
    private void clearTime() {
      bitField0_ = (bitField0_ & ~0x00000008);
      time_ = getDefaultInstance().getTime();
    }
    /**
     * @param value The bytes for time to set.
     */
    private void setTimeBytes(
        com.google.protobuf.ByteString value) {
      time_ = value.toStringUtf8();
      bitField0_ |= 0x00000008;
    }

    public static final int WIND_DEG_FIELD_NUMBER = 5;
    private java.lang.String windDeg_;
    /**
     * @return Whether the windDeg field is set.
     */
    @java.lang.Override
    public boolean hasWindDeg() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The windDeg.
     */
    @java.lang.Override
    public java.lang.String getWindDeg() {
      return windDeg_;
    }
    /**
     * @return The bytes for windDeg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWindDegBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(windDeg_);
    }
    /**
     * @param value The windDeg to set.
     */
    private void setWindDeg(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      windDeg_ = value;
    }
    private void clearWindDeg() {
      bitField0_ = (bitField0_ & ~0x00000010);
      windDeg_ = getDefaultInstance().getWindDeg();
    }
    /**
     * @param value The bytes for windDeg to set.
     */
    private void setWindDegBytes(
        com.google.protobuf.ByteString value) {
      windDeg_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int WIND_SPD_FIELD_NUMBER = 6;
    private java.lang.String windSpd_;
    /**
     * @return Whether the windSpd field is set.
     */
    @java.lang.Override
    public boolean hasWindSpd() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * @return The windSpd.
     */
    @java.lang.Override
    public java.lang.String getWindSpd() {
      return windSpd_;
    }
    /**
     * @return The bytes for windSpd.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWindSpdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(windSpd_);
    }
    /**
     * @param value The windSpd to set.
     */
    private void setWindSpd(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      windSpd_ = value;
    }
    private void clearWindSpd() {
      bitField0_ = (bitField0_ & ~0x00000020);
      windSpd_ = getDefaultInstance().getWindSpd();
    }
    /**
     * @param value The bytes for windSpd to set.
     */
    private void setWindSpdBytes(
        com.google.protobuf.ByteString value) {
      windSpd_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *天气预览
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage, Builder> implements
        com.melnevel.blelib.bean.Back.weather_three_hour_data_memsageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the watherIndex field is set.
       */
      @java.lang.Override
      public boolean hasWatherIndex() {
        return instance.hasWatherIndex();
      }
      /**
       * @return The watherIndex.
       */
      @java.lang.Override
      public int getWatherIndex() {
        return instance.getWatherIndex();
      }
      /**
       * @param value The watherIndex to set.
       * @return This builder for chaining.
       */
      public Builder setWatherIndex(int value) {
        copyOnWrite();
        instance.setWatherIndex(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearWatherIndex() {
        copyOnWrite();
        instance.clearWatherIndex();
        return this;
      }

      /**
       * @return Whether the temp field is set.
       */
      @java.lang.Override
      public boolean hasTemp() {
        return instance.hasTemp();
      }
      /**
       * @return The temp.
       */
      @java.lang.Override
      public int getTemp() {
        return instance.getTemp();
      }
      /**
       * @param value The temp to set.
       * @return This builder for chaining.
       */
      public Builder setTemp(int value) {
        copyOnWrite();
        instance.setTemp(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearTemp() {
        copyOnWrite();
        instance.clearTemp();
        return this;
      }

      /**
       * @return Whether the rainProb field is set.
       */
      @java.lang.Override
      public boolean hasRainProb() {
        return instance.hasRainProb();
      }
      /**
       * @return The rainProb.
       */
      @java.lang.Override
      public int getRainProb() {
        return instance.getRainProb();
      }
      /**
       * @param value The rainProb to set.
       * @return This builder for chaining.
       */
      public Builder setRainProb(int value) {
        copyOnWrite();
        instance.setRainProb(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearRainProb() {
        copyOnWrite();
        instance.clearRainProb();
        return this;
      }

      /**
       * @return Whether the time field is set.
       */
      @java.lang.Override
      public boolean hasTime() {
        return instance.hasTime();
      }
      /**
       * @return The time.
       */
      @java.lang.Override
      public java.lang.String getTime() {
        return instance.getTime();
      }
      /**
       * @return The bytes for time.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTimeBytes() {
        return instance.getTimeBytes();
      }
      /**
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(
          java.lang.String value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }
      /**
       * @param value The bytes for time to set.
       * @return This builder for chaining.
       */
      public Builder setTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimeBytes(value);
        return this;
      }

      /**
       * @return Whether the windDeg field is set.
       */
      @java.lang.Override
      public boolean hasWindDeg() {
        return instance.hasWindDeg();
      }
      /**
       * @return The windDeg.
       */
      @java.lang.Override
      public java.lang.String getWindDeg() {
        return instance.getWindDeg();
      }
      /**
       * @return The bytes for windDeg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWindDegBytes() {
        return instance.getWindDegBytes();
      }
      /**
       * @param value The windDeg to set.
       * @return This builder for chaining.
       */
      public Builder setWindDeg(
          java.lang.String value) {
        copyOnWrite();
        instance.setWindDeg(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearWindDeg() {
        copyOnWrite();
        instance.clearWindDeg();
        return this;
      }
      /**
       * @param value The bytes for windDeg to set.
       * @return This builder for chaining.
       */
      public Builder setWindDegBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWindDegBytes(value);
        return this;
      }

      /**
       * @return Whether the windSpd field is set.
       */
      @java.lang.Override
      public boolean hasWindSpd() {
        return instance.hasWindSpd();
      }
      /**
       * @return The windSpd.
       */
      @java.lang.Override
      public java.lang.String getWindSpd() {
        return instance.getWindSpd();
      }
      /**
       * @return The bytes for windSpd.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWindSpdBytes() {
        return instance.getWindSpdBytes();
      }
      /**
       * @param value The windSpd to set.
       * @return This builder for chaining.
       */
      public Builder setWindSpd(
          java.lang.String value) {
        copyOnWrite();
        instance.setWindSpd(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearWindSpd() {
        copyOnWrite();
        instance.clearWindSpd();
        return this;
      }
      /**
       * @param value The bytes for windSpd to set.
       * @return This builder for chaining.
       */
      public Builder setWindSpdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWindSpdBytes(value);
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
          return new com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "watherIndex_",
              "temp_",
              "rainProb_",
              "time_",
              "windDeg_",
              "windSpd_",
            };
            java.lang.String info =
                "\u0001\u0006\u0000\u0001\u0001\u0006\u0006\u0000\u0000\u0000\u0001\u100b\u0000" +
                "\u0002\u1004\u0001\u0003\u100b\u0002\u0004\u1008\u0003\u0005\u1008\u0004\u0006" +
                "\u1008\u0005";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage>(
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


    private static final com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new weather_three_hour_data_memsage();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        weather_three_hour_data_memsage.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<weather_three_hour_data_memsage> PARSER;

    public static com.google.protobuf.Parser<weather_three_hour_data_memsage> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface weather_three_days_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the weatherIndex field is set.
     */
    boolean hasWeatherIndex();
    /**
     * @return The weatherIndex.
     */
    int getWeatherIndex();

    /**
     * @return Whether the maxTemp field is set.
     */
    boolean hasMaxTemp();
    /**
     * @return The maxTemp.
     */
    int getMaxTemp();

    /**
     * @return Whether the minTemp field is set.
     */
    boolean hasMinTemp();
    /**
     * @return The minTemp.
     */
    int getMinTemp();

    /**
     * @return Whether the rainProb field is set.
     */
    boolean hasRainProb();
    /**
     * @return The rainProb.
     */
    int getRainProb();

    /**
     * @return Whether the date field is set.
     */
    boolean hasDate();
    /**
     * @return The date.
     */
    java.lang.String getDate();
    /**
     * @return The bytes for date.
     */
    com.google.protobuf.ByteString
        getDateBytes();
  }
  /**
   * <pre>
   *三天天气预览
   * </pre>
   */
  public static final class weather_three_days_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          weather_three_days_data_message, weather_three_days_data_message.Builder> implements
      weather_three_days_data_messageOrBuilder {
    private weather_three_days_data_message() {
      date_ = "";
    }
    private int bitField0_;
    public static final int WEATHER_INDEX_FIELD_NUMBER = 1;
    private int weatherIndex_;
    /**
     * @return Whether the weatherIndex field is set.
     */
    @java.lang.Override
    public boolean hasWeatherIndex() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The weatherIndex.
     */
    @java.lang.Override
    public int getWeatherIndex() {
      return weatherIndex_;
    }
    /**
     * @param value The weatherIndex to set.
     */
    private void setWeatherIndex(int value) {
      bitField0_ |= 0x00000001;
      weatherIndex_ = value;
    }
    private void clearWeatherIndex() {
      bitField0_ = (bitField0_ & ~0x00000001);
      weatherIndex_ = 0;
    }

    public static final int MAX_TEMP_FIELD_NUMBER = 2;
    private int maxTemp_;
    /**
     * @return Whether the maxTemp field is set.
     */
    @java.lang.Override
    public boolean hasMaxTemp() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The maxTemp.
     */
    @java.lang.Override
    public int getMaxTemp() {
      return maxTemp_;
    }
    /**
     * @param value The maxTemp to set.
     */
    private void setMaxTemp(int value) {
      bitField0_ |= 0x00000002;
      maxTemp_ = value;
    }
    private void clearMaxTemp() {
      bitField0_ = (bitField0_ & ~0x00000002);
      maxTemp_ = 0;
    }

    public static final int MIN_TEMP_FIELD_NUMBER = 3;
    private int minTemp_;
    /**
     * @return Whether the minTemp field is set.
     */
    @java.lang.Override
    public boolean hasMinTemp() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The minTemp.
     */
    @java.lang.Override
    public int getMinTemp() {
      return minTemp_;
    }
    /**
     * @param value The minTemp to set.
     */
    private void setMinTemp(int value) {
      bitField0_ |= 0x00000004;
      minTemp_ = value;
    }
    private void clearMinTemp() {
      bitField0_ = (bitField0_ & ~0x00000004);
      minTemp_ = 0;
    }

    public static final int RAIN_PROB_FIELD_NUMBER = 4;
    private int rainProb_;
    /**
     * @return Whether the rainProb field is set.
     */
    @java.lang.Override
    public boolean hasRainProb() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The rainProb.
     */
    @java.lang.Override
    public int getRainProb() {
      return rainProb_;
    }
    /**
     * @param value The rainProb to set.
     */
    private void setRainProb(int value) {
      bitField0_ |= 0x00000008;
      rainProb_ = value;
    }
    private void clearRainProb() {
      bitField0_ = (bitField0_ & ~0x00000008);
      rainProb_ = 0;
    }

    public static final int DATE_FIELD_NUMBER = 5;
    private java.lang.String date_;
    /**
     * @return Whether the date field is set.
     */
    @java.lang.Override
    public boolean hasDate() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The date.
     */
    @java.lang.Override
    public java.lang.String getDate() {
      return date_;
    }
    /**
     * @return The bytes for date.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getDateBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(date_);
    }
    /**
     * @param value The date to set.
     */
    private void setDate(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      date_ = value;
    }
    private void clearDate() {
      bitField0_ = (bitField0_ & ~0x00000010);
      date_ = getDefaultInstance().getDate();
    }
    /**
     * @param value The bytes for date to set.
     */
    private void setDateBytes(
        com.google.protobuf.ByteString value) {
      date_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Back.weather_three_days_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *三天天气预览
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Back.weather_three_days_data_message, Builder> implements
        com.melnevel.blelib.bean.Back.weather_three_days_data_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Back.weather_three_days_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the weatherIndex field is set.
       */
      @java.lang.Override
      public boolean hasWeatherIndex() {
        return instance.hasWeatherIndex();
      }
      /**
       * @return The weatherIndex.
       */
      @java.lang.Override
      public int getWeatherIndex() {
        return instance.getWeatherIndex();
      }
      /**
       * @param value The weatherIndex to set.
       * @return This builder for chaining.
       */
      public Builder setWeatherIndex(int value) {
        copyOnWrite();
        instance.setWeatherIndex(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearWeatherIndex() {
        copyOnWrite();
        instance.clearWeatherIndex();
        return this;
      }

      /**
       * @return Whether the maxTemp field is set.
       */
      @java.lang.Override
      public boolean hasMaxTemp() {
        return instance.hasMaxTemp();
      }
      /**
       * @return The maxTemp.
       */
      @java.lang.Override
      public int getMaxTemp() {
        return instance.getMaxTemp();
      }
      /**
       * @param value The maxTemp to set.
       * @return This builder for chaining.
       */
      public Builder setMaxTemp(int value) {
        copyOnWrite();
        instance.setMaxTemp(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMaxTemp() {
        copyOnWrite();
        instance.clearMaxTemp();
        return this;
      }

      /**
       * @return Whether the minTemp field is set.
       */
      @java.lang.Override
      public boolean hasMinTemp() {
        return instance.hasMinTemp();
      }
      /**
       * @return The minTemp.
       */
      @java.lang.Override
      public int getMinTemp() {
        return instance.getMinTemp();
      }
      /**
       * @param value The minTemp to set.
       * @return This builder for chaining.
       */
      public Builder setMinTemp(int value) {
        copyOnWrite();
        instance.setMinTemp(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearMinTemp() {
        copyOnWrite();
        instance.clearMinTemp();
        return this;
      }

      /**
       * @return Whether the rainProb field is set.
       */
      @java.lang.Override
      public boolean hasRainProb() {
        return instance.hasRainProb();
      }
      /**
       * @return The rainProb.
       */
      @java.lang.Override
      public int getRainProb() {
        return instance.getRainProb();
      }
      /**
       * @param value The rainProb to set.
       * @return This builder for chaining.
       */
      public Builder setRainProb(int value) {
        copyOnWrite();
        instance.setRainProb(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearRainProb() {
        copyOnWrite();
        instance.clearRainProb();
        return this;
      }

      /**
       * @return Whether the date field is set.
       */
      @java.lang.Override
      public boolean hasDate() {
        return instance.hasDate();
      }
      /**
       * @return The date.
       */
      @java.lang.Override
      public java.lang.String getDate() {
        return instance.getDate();
      }
      /**
       * @return The bytes for date.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getDateBytes() {
        return instance.getDateBytes();
      }
      /**
       * @param value The date to set.
       * @return This builder for chaining.
       */
      public Builder setDate(
          java.lang.String value) {
        copyOnWrite();
        instance.setDate(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearDate() {
        copyOnWrite();
        instance.clearDate();
        return this;
      }
      /**
       * @param value The bytes for date to set.
       * @return This builder for chaining.
       */
      public Builder setDateBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setDateBytes(value);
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
          return new com.melnevel.blelib.bean.Back.weather_three_days_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "weatherIndex_",
              "maxTemp_",
              "minTemp_",
              "rainProb_",
              "date_",
            };
            java.lang.String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u100b\u0000" +
                "\u0002\u1004\u0001\u0003\u1004\u0002\u0004\u100b\u0003\u0005\u1008\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Back.weather_three_days_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Back.weather_three_days_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Back.weather_three_days_data_message>(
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


    private static final com.melnevel.blelib.bean.Back.weather_three_days_data_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new weather_three_days_data_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        weather_three_days_data_message.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Back.weather_three_days_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<weather_three_days_data_message> PARSER;

    public static com.google.protobuf.Parser<weather_three_days_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface weather_current_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the curTemperature field is set.
     */
    boolean hasCurTemperature();
    /**
     * @return The curTemperature.
     */
    int getCurTemperature();

    /**
     * @return Whether the curWeather field is set.
     */
    boolean hasCurWeather();
    /**
     * @return The curWeather.
     */
    int getCurWeather();

    /**
     * @return Whether the curDayMaxTemp field is set.
     */
    boolean hasCurDayMaxTemp();
    /**
     * @return The curDayMaxTemp.
     */
    int getCurDayMaxTemp();

    /**
     * @return Whether the curDayMinTemp field is set.
     */
    boolean hasCurDayMinTemp();
    /**
     * @return The curDayMinTemp.
     */
    int getCurDayMinTemp();

    /**
     * @return Whether the time field is set.
     */
    boolean hasTime();
    /**
     * @return The time.
     */
    java.lang.String getTime();
    /**
     * @return The bytes for time.
     */
    com.google.protobuf.ByteString
        getTimeBytes();

    /**
     * @return Whether the windDeg field is set.
     */
    boolean hasWindDeg();
    /**
     * @return The windDeg.
     */
    java.lang.String getWindDeg();
    /**
     * @return The bytes for windDeg.
     */
    com.google.protobuf.ByteString
        getWindDegBytes();

    /**
     * @return Whether the windSpd field is set.
     */
    boolean hasWindSpd();
    /**
     * @return The windSpd.
     */
    java.lang.String getWindSpd();
    /**
     * @return The bytes for windSpd.
     */
    com.google.protobuf.ByteString
        getWindSpdBytes();
  }
  /**
   * <pre>
   *实时天气预览
   * </pre>
   */
  public static final class weather_current_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          weather_current_data_message, weather_current_data_message.Builder> implements
      weather_current_data_messageOrBuilder {
    private weather_current_data_message() {
      time_ = "";
      windDeg_ = "";
      windSpd_ = "";
    }
    private int bitField0_;
    public static final int CUR_TEMPERATURE_FIELD_NUMBER = 1;
    private int curTemperature_;
    /**
     * @return Whether the curTemperature field is set.
     */
    @java.lang.Override
    public boolean hasCurTemperature() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The curTemperature.
     */
    @java.lang.Override
    public int getCurTemperature() {
      return curTemperature_;
    }
    /**
     * @param value The curTemperature to set.
     */
    private void setCurTemperature(int value) {
      bitField0_ |= 0x00000001;
      curTemperature_ = value;
    }
    private void clearCurTemperature() {
      bitField0_ = (bitField0_ & ~0x00000001);
      curTemperature_ = 0;
    }

    public static final int CUR_WEATHER_FIELD_NUMBER = 2;
    private int curWeather_;
    /**
     * @return Whether the curWeather field is set.
     */
    @java.lang.Override
    public boolean hasCurWeather() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The curWeather.
     */
    @java.lang.Override
    public int getCurWeather() {
      return curWeather_;
    }
    /**
     * @param value The curWeather to set.
     */
    private void setCurWeather(int value) {
      bitField0_ |= 0x00000002;
      curWeather_ = value;
    }
    private void clearCurWeather() {
      bitField0_ = (bitField0_ & ~0x00000002);
      curWeather_ = 0;
    }

    public static final int CUR_DAY_MAX_TEMP_FIELD_NUMBER = 3;
    private int curDayMaxTemp_;
    /**
     * @return Whether the curDayMaxTemp field is set.
     */
    @java.lang.Override
    public boolean hasCurDayMaxTemp() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The curDayMaxTemp.
     */
    @java.lang.Override
    public int getCurDayMaxTemp() {
      return curDayMaxTemp_;
    }
    /**
     * @param value The curDayMaxTemp to set.
     */
    private void setCurDayMaxTemp(int value) {
      bitField0_ |= 0x00000004;
      curDayMaxTemp_ = value;
    }
    private void clearCurDayMaxTemp() {
      bitField0_ = (bitField0_ & ~0x00000004);
      curDayMaxTemp_ = 0;
    }

    public static final int CUR_DAY_MIN_TEMP_FIELD_NUMBER = 4;
    private int curDayMinTemp_;
    /**
     * @return Whether the curDayMinTemp field is set.
     */
    @java.lang.Override
    public boolean hasCurDayMinTemp() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The curDayMinTemp.
     */
    @java.lang.Override
    public int getCurDayMinTemp() {
      return curDayMinTemp_;
    }
    /**
     * @param value The curDayMinTemp to set.
     */
    private void setCurDayMinTemp(int value) {
      bitField0_ |= 0x00000008;
      curDayMinTemp_ = value;
    }
    private void clearCurDayMinTemp() {
      bitField0_ = (bitField0_ & ~0x00000008);
      curDayMinTemp_ = 0;
    }

    public static final int TIME_FIELD_NUMBER = 5;
    private java.lang.String time_;
    /**
     * @return Whether the time field is set.
     */
    @java.lang.Override
    public boolean hasTime() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The time.
     */
    @java.lang.Override
    public java.lang.String getTime() {
      return time_;
    }
    /**
     * @return The bytes for time.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getTimeBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(time_);
    }
    /**
     * @param value The time to set.
     */
    private void setTime(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000010;
      time_ = value;
    }
    private void clearTime() {
      bitField0_ = (bitField0_ & ~0x00000010);
      time_ = getDefaultInstance().getTime();
    }
    /**
     * @param value The bytes for time to set.
     */
    private void setTimeBytes(
        com.google.protobuf.ByteString value) {
      time_ = value.toStringUtf8();
      bitField0_ |= 0x00000010;
    }

    public static final int WIND_DEG_FIELD_NUMBER = 6;
    private java.lang.String windDeg_;
    /**
     * @return Whether the windDeg field is set.
     */
    @java.lang.Override
    public boolean hasWindDeg() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * @return The windDeg.
     */
    @java.lang.Override
    public java.lang.String getWindDeg() {
      return windDeg_;
    }
    /**
     * @return The bytes for windDeg.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWindDegBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(windDeg_);
    }
    /**
     * @param value The windDeg to set.
     */
    private void setWindDeg(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000020;
      windDeg_ = value;
    }
    private void clearWindDeg() {
      bitField0_ = (bitField0_ & ~0x00000020);
      windDeg_ = getDefaultInstance().getWindDeg();
    }
    /**
     * @param value The bytes for windDeg to set.
     */
    private void setWindDegBytes(
        com.google.protobuf.ByteString value) {
      windDeg_ = value.toStringUtf8();
      bitField0_ |= 0x00000020;
    }

    public static final int WIND_SPD_FIELD_NUMBER = 7;
    private java.lang.String windSpd_;
    /**
     * @return Whether the windSpd field is set.
     */
    @java.lang.Override
    public boolean hasWindSpd() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * @return The windSpd.
     */
    @java.lang.Override
    public java.lang.String getWindSpd() {
      return windSpd_;
    }
    /**
     * @return The bytes for windSpd.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getWindSpdBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(windSpd_);
    }
    /**
     * @param value The windSpd to set.
     */
    private void setWindSpd(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000040;
      windSpd_ = value;
    }
    private void clearWindSpd() {
      bitField0_ = (bitField0_ & ~0x00000040);
      windSpd_ = getDefaultInstance().getWindSpd();
    }
    /**
     * @param value The bytes for windSpd to set.
     */
    private void setWindSpdBytes(
        com.google.protobuf.ByteString value) {
      windSpd_ = value.toStringUtf8();
      bitField0_ |= 0x00000040;
    }

    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.weather_current_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Back.weather_current_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *实时天气预览
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Back.weather_current_data_message, Builder> implements
        com.melnevel.blelib.bean.Back.weather_current_data_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Back.weather_current_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the curTemperature field is set.
       */
      @java.lang.Override
      public boolean hasCurTemperature() {
        return instance.hasCurTemperature();
      }
      /**
       * @return The curTemperature.
       */
      @java.lang.Override
      public int getCurTemperature() {
        return instance.getCurTemperature();
      }
      /**
       * @param value The curTemperature to set.
       * @return This builder for chaining.
       */
      public Builder setCurTemperature(int value) {
        copyOnWrite();
        instance.setCurTemperature(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCurTemperature() {
        copyOnWrite();
        instance.clearCurTemperature();
        return this;
      }

      /**
       * @return Whether the curWeather field is set.
       */
      @java.lang.Override
      public boolean hasCurWeather() {
        return instance.hasCurWeather();
      }
      /**
       * @return The curWeather.
       */
      @java.lang.Override
      public int getCurWeather() {
        return instance.getCurWeather();
      }
      /**
       * @param value The curWeather to set.
       * @return This builder for chaining.
       */
      public Builder setCurWeather(int value) {
        copyOnWrite();
        instance.setCurWeather(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCurWeather() {
        copyOnWrite();
        instance.clearCurWeather();
        return this;
      }

      /**
       * @return Whether the curDayMaxTemp field is set.
       */
      @java.lang.Override
      public boolean hasCurDayMaxTemp() {
        return instance.hasCurDayMaxTemp();
      }
      /**
       * @return The curDayMaxTemp.
       */
      @java.lang.Override
      public int getCurDayMaxTemp() {
        return instance.getCurDayMaxTemp();
      }
      /**
       * @param value The curDayMaxTemp to set.
       * @return This builder for chaining.
       */
      public Builder setCurDayMaxTemp(int value) {
        copyOnWrite();
        instance.setCurDayMaxTemp(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCurDayMaxTemp() {
        copyOnWrite();
        instance.clearCurDayMaxTemp();
        return this;
      }

      /**
       * @return Whether the curDayMinTemp field is set.
       */
      @java.lang.Override
      public boolean hasCurDayMinTemp() {
        return instance.hasCurDayMinTemp();
      }
      /**
       * @return The curDayMinTemp.
       */
      @java.lang.Override
      public int getCurDayMinTemp() {
        return instance.getCurDayMinTemp();
      }
      /**
       * @param value The curDayMinTemp to set.
       * @return This builder for chaining.
       */
      public Builder setCurDayMinTemp(int value) {
        copyOnWrite();
        instance.setCurDayMinTemp(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCurDayMinTemp() {
        copyOnWrite();
        instance.clearCurDayMinTemp();
        return this;
      }

      /**
       * @return Whether the time field is set.
       */
      @java.lang.Override
      public boolean hasTime() {
        return instance.hasTime();
      }
      /**
       * @return The time.
       */
      @java.lang.Override
      public java.lang.String getTime() {
        return instance.getTime();
      }
      /**
       * @return The bytes for time.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getTimeBytes() {
        return instance.getTimeBytes();
      }
      /**
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(
          java.lang.String value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }
      /**
       * @param value The bytes for time to set.
       * @return This builder for chaining.
       */
      public Builder setTimeBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setTimeBytes(value);
        return this;
      }

      /**
       * @return Whether the windDeg field is set.
       */
      @java.lang.Override
      public boolean hasWindDeg() {
        return instance.hasWindDeg();
      }
      /**
       * @return The windDeg.
       */
      @java.lang.Override
      public java.lang.String getWindDeg() {
        return instance.getWindDeg();
      }
      /**
       * @return The bytes for windDeg.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWindDegBytes() {
        return instance.getWindDegBytes();
      }
      /**
       * @param value The windDeg to set.
       * @return This builder for chaining.
       */
      public Builder setWindDeg(
          java.lang.String value) {
        copyOnWrite();
        instance.setWindDeg(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearWindDeg() {
        copyOnWrite();
        instance.clearWindDeg();
        return this;
      }
      /**
       * @param value The bytes for windDeg to set.
       * @return This builder for chaining.
       */
      public Builder setWindDegBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWindDegBytes(value);
        return this;
      }

      /**
       * @return Whether the windSpd field is set.
       */
      @java.lang.Override
      public boolean hasWindSpd() {
        return instance.hasWindSpd();
      }
      /**
       * @return The windSpd.
       */
      @java.lang.Override
      public java.lang.String getWindSpd() {
        return instance.getWindSpd();
      }
      /**
       * @return The bytes for windSpd.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getWindSpdBytes() {
        return instance.getWindSpdBytes();
      }
      /**
       * @param value The windSpd to set.
       * @return This builder for chaining.
       */
      public Builder setWindSpd(
          java.lang.String value) {
        copyOnWrite();
        instance.setWindSpd(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearWindSpd() {
        copyOnWrite();
        instance.clearWindSpd();
        return this;
      }
      /**
       * @param value The bytes for windSpd to set.
       * @return This builder for chaining.
       */
      public Builder setWindSpdBytes(
          com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setWindSpdBytes(value);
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
          return new com.melnevel.blelib.bean.Back.weather_current_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "curTemperature_",
              "curWeather_",
              "curDayMaxTemp_",
              "curDayMinTemp_",
              "time_",
              "windDeg_",
              "windSpd_",
            };
            java.lang.String info =
                "\u0001\u0007\u0000\u0001\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u100b\u0000" +
                "\u0002\u100b\u0001\u0003\u1004\u0002\u0004\u1004\u0003\u0005\u1008\u0004\u0006" +
                "\u1008\u0005\u0007\u1008\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Back.weather_current_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Back.weather_current_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Back.weather_current_data_message>(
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


    private static final com.melnevel.blelib.bean.Back.weather_current_data_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new weather_current_data_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        weather_current_data_message.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Back.weather_current_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<weather_current_data_message> PARSER;

    public static com.google.protobuf.Parser<weather_current_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface time_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the time field is set.
     */
    boolean hasTime();
    /**
     * @return The time.
     */
    int getTime();

    /**
     * @return Whether the timeZone field is set.
     */
    boolean hasTimeZone();
    /**
     * @return The timeZone.
     */
    int getTimeZone();
  }
  /**
   * <pre>
   *时间信息
   * </pre>
   */
  public static final class time_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          time_data_message, time_data_message.Builder> implements
      time_data_messageOrBuilder {
    private time_data_message() {
    }
    private int bitField0_;
    public static final int TIME_FIELD_NUMBER = 1;
    private int time_;
    /**
     * @return Whether the time field is set.
     */
    @java.lang.Override
    public boolean hasTime() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The time.
     */
    @java.lang.Override
    public int getTime() {
      return time_;
    }
    /**
     * @param value The time to set.
     */
    private void setTime(int value) {
      bitField0_ |= 0x00000001;
      time_ = value;
    }
    private void clearTime() {
      bitField0_ = (bitField0_ & ~0x00000001);
      time_ = 0;
    }

    public static final int TIME_ZONE_FIELD_NUMBER = 2;
    private int timeZone_;
    /**
     * @return Whether the timeZone field is set.
     */
    @java.lang.Override
    public boolean hasTimeZone() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The timeZone.
     */
    @java.lang.Override
    public int getTimeZone() {
      return timeZone_;
    }
    /**
     * @param value The timeZone to set.
     */
    private void setTimeZone(int value) {
      bitField0_ |= 0x00000002;
      timeZone_ = value;
    }
    private void clearTimeZone() {
      bitField0_ = (bitField0_ & ~0x00000002);
      timeZone_ = 0;
    }

    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.time_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Back.time_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *时间信息
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Back.time_data_message, Builder> implements
        com.melnevel.blelib.bean.Back.time_data_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Back.time_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the time field is set.
       */
      @java.lang.Override
      public boolean hasTime() {
        return instance.hasTime();
      }
      /**
       * @return The time.
       */
      @java.lang.Override
      public int getTime() {
        return instance.getTime();
      }
      /**
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(int value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
        return this;
      }

      /**
       * @return Whether the timeZone field is set.
       */
      @java.lang.Override
      public boolean hasTimeZone() {
        return instance.hasTimeZone();
      }
      /**
       * @return The timeZone.
       */
      @java.lang.Override
      public int getTimeZone() {
        return instance.getTimeZone();
      }
      /**
       * @param value The timeZone to set.
       * @return This builder for chaining.
       */
      public Builder setTimeZone(int value) {
        copyOnWrite();
        instance.setTimeZone(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearTimeZone() {
        copyOnWrite();
        instance.clearTimeZone();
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
          return new com.melnevel.blelib.bean.Back.time_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "time_",
              "timeZone_",
            };
            java.lang.String info =
                "\u0001\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100b\u0000" +
                "\u0002\u1004\u0001";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Back.time_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Back.time_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Back.time_data_message>(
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


    private static final com.melnevel.blelib.bean.Back.time_data_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new time_data_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        time_data_message.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Back.time_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<time_data_message> PARSER;

    public static com.google.protobuf.Parser<time_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface ephemeris_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the fileName field is set.
     */
    boolean hasFileName();
    /**
     * @return The fileName.
     */
    java.lang.String getFileName();
    /**
     * @return The bytes for fileName.
     */
    com.google.protobuf.ByteString
        getFileNameBytes();

    /**
     * @return Whether the contents field is set.
     */
    boolean hasContents();
    /**
     * @return The contents.
     */
    com.google.protobuf.ByteString getContents();

    /**
     * @return Whether the gpsType field is set.
     */
    boolean hasGpsType();
    /**
     * @return The gpsType.
     */
    com.melnevel.blelib.bean.Back.GPS_TYPE getGpsType();

    /**
     * @return Whether the agpsType field is set.
     */
    boolean hasAgpsType();
    /**
     * @return The agpsType.
     */
    com.melnevel.blelib.bean.Back.AGPS_TYPE getAgpsType();

    /**
     * @return Whether the time field is set.
     */
    boolean hasTime();
    /**
     * @return The time.
     */
    int getTime();
  }
  public static final class ephemeris_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          ephemeris_data_message, ephemeris_data_message.Builder> implements
      ephemeris_data_messageOrBuilder {
    private ephemeris_data_message() {
      fileName_ = "";
      contents_ = com.google.protobuf.ByteString.EMPTY;
    }
    private int bitField0_;
    public static final int FILE_NAME_FIELD_NUMBER = 1;
    private java.lang.String fileName_;
    /**
     * @return Whether the fileName field is set.
     */
    @java.lang.Override
    public boolean hasFileName() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The fileName.
     */
    @java.lang.Override
    public java.lang.String getFileName() {
      return fileName_;
    }
    /**
     * @return The bytes for fileName.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
        getFileNameBytes() {
      return com.google.protobuf.ByteString.copyFromUtf8(fileName_);
    }
    /**
     * @param value The fileName to set.
     */
    private void setFileName(
        java.lang.String value) {
      value.getClass();
  bitField0_ |= 0x00000001;
      fileName_ = value;
    }
    private void clearFileName() {
      bitField0_ = (bitField0_ & ~0x00000001);
      fileName_ = getDefaultInstance().getFileName();
    }
    /**
     * @param value The bytes for fileName to set.
     */
    private void setFileNameBytes(
        com.google.protobuf.ByteString value) {
      fileName_ = value.toStringUtf8();
      bitField0_ |= 0x00000001;
    }

    public static final int CONTENTS_FIELD_NUMBER = 2;
    private com.google.protobuf.ByteString contents_;
    /**
     * @return Whether the contents field is set.
     */
    @java.lang.Override
    public boolean hasContents() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The contents.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString getContents() {
      return contents_;
    }
    /**
     * @param value The contents to set.
     */
    private void setContents(com.google.protobuf.ByteString value) {
      value.getClass();
  bitField0_ |= 0x00000002;
      contents_ = value;
    }
    private void clearContents() {
      bitField0_ = (bitField0_ & ~0x00000002);
      contents_ = getDefaultInstance().getContents();
    }

    public static final int GPS_TYPE_FIELD_NUMBER = 3;
    private int gpsType_;
    /**
     * @return Whether the gpsType field is set.
     */
    @java.lang.Override
    public boolean hasGpsType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The gpsType.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.GPS_TYPE getGpsType() {
      com.melnevel.blelib.bean.Back.GPS_TYPE result = com.melnevel.blelib.bean.Back.GPS_TYPE.forNumber(gpsType_);
      return result == null ? com.melnevel.blelib.bean.Back.GPS_TYPE.enum_GPS_TYPE_INVALID : result;
    }
    /**
     * @param value The gpsType to set.
     */
    private void setGpsType(com.melnevel.blelib.bean.Back.GPS_TYPE value) {
      gpsType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    private void clearGpsType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      gpsType_ = 0;
    }

    public static final int AGPS_TYPE_FIELD_NUMBER = 4;
    private int agpsType_;
    /**
     * @return Whether the agpsType field is set.
     */
    @java.lang.Override
    public boolean hasAgpsType() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The agpsType.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.AGPS_TYPE getAgpsType() {
      com.melnevel.blelib.bean.Back.AGPS_TYPE result = com.melnevel.blelib.bean.Back.AGPS_TYPE.forNumber(agpsType_);
      return result == null ? com.melnevel.blelib.bean.Back.AGPS_TYPE.enum_AGPS_FILE_TYPE_INVALID : result;
    }
    /**
     * @param value The agpsType to set.
     */
    private void setAgpsType(com.melnevel.blelib.bean.Back.AGPS_TYPE value) {
      agpsType_ = value.getNumber();
      bitField0_ |= 0x00000008;
    }
    private void clearAgpsType() {
      bitField0_ = (bitField0_ & ~0x00000008);
      agpsType_ = 0;
    }

    public static final int TIME_FIELD_NUMBER = 5;
    private int time_;
    /**
     * @return Whether the time field is set.
     */
    @java.lang.Override
    public boolean hasTime() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The time.
     */
    @java.lang.Override
    public int getTime() {
      return time_;
    }
    /**
     * @param value The time to set.
     */
    private void setTime(int value) {
      bitField0_ |= 0x00000010;
      time_ = value;
    }
    private void clearTime() {
      bitField0_ = (bitField0_ & ~0x00000010);
      time_ = 0;
    }

    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.ephemeris_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Back.ephemeris_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Back.ephemeris_data_message, Builder> implements
        com.melnevel.blelib.bean.Back.ephemeris_data_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Back.ephemeris_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the fileName field is set.
       */
      @java.lang.Override
      public boolean hasFileName() {
        return instance.hasFileName();
      }
      /**
       * @return The fileName.
       */
      @java.lang.Override
      public java.lang.String getFileName() {
        return instance.getFileName();
      }
      /**
       * @return The bytes for fileName.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString
          getFileNameBytes() {
        return instance.getFileNameBytes();
      }
      /**
       * @param value The fileName to set.
       * @return This builder for chaining.
       */
      public Builder setFileName(
          java.lang.String value) {
        copyOnWrite();
        instance.setFileName(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearFileName() {
        copyOnWrite();
        instance.clearFileName();
        return this;
      }
      /**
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
       * @return Whether the contents field is set.
       */
      @java.lang.Override
      public boolean hasContents() {
        return instance.hasContents();
      }
      /**
       * @return The contents.
       */
      @java.lang.Override
      public com.google.protobuf.ByteString getContents() {
        return instance.getContents();
      }
      /**
       * @param value The contents to set.
       * @return This builder for chaining.
       */
      public Builder setContents(com.google.protobuf.ByteString value) {
        copyOnWrite();
        instance.setContents(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearContents() {
        copyOnWrite();
        instance.clearContents();
        return this;
      }

      /**
       * @return Whether the gpsType field is set.
       */
      @java.lang.Override
      public boolean hasGpsType() {
        return instance.hasGpsType();
      }
      /**
       * @return The gpsType.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.GPS_TYPE getGpsType() {
        return instance.getGpsType();
      }
      /**
       * @param value The gpsType to set.
       * @return This builder for chaining.
       */
      public Builder setGpsType(com.melnevel.blelib.bean.Back.GPS_TYPE value) {
        copyOnWrite();
        instance.setGpsType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearGpsType() {
        copyOnWrite();
        instance.clearGpsType();
        return this;
      }

      /**
       * @return Whether the agpsType field is set.
       */
      @java.lang.Override
      public boolean hasAgpsType() {
        return instance.hasAgpsType();
      }
      /**
       * @return The agpsType.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.AGPS_TYPE getAgpsType() {
        return instance.getAgpsType();
      }
      /**
       * @param value The agpsType to set.
       * @return This builder for chaining.
       */
      public Builder setAgpsType(com.melnevel.blelib.bean.Back.AGPS_TYPE value) {
        copyOnWrite();
        instance.setAgpsType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAgpsType() {
        copyOnWrite();
        instance.clearAgpsType();
        return this;
      }

      /**
       * @return Whether the time field is set.
       */
      @java.lang.Override
      public boolean hasTime() {
        return instance.hasTime();
      }
      /**
       * @return The time.
       */
      @java.lang.Override
      public int getTime() {
        return instance.getTime();
      }
      /**
       * @param value The time to set.
       * @return This builder for chaining.
       */
      public Builder setTime(int value) {
        copyOnWrite();
        instance.setTime(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearTime() {
        copyOnWrite();
        instance.clearTime();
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
          return new com.melnevel.blelib.bean.Back.ephemeris_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "fileName_",
              "contents_",
              "gpsType_",
              com.melnevel.blelib.bean.Back.GPS_TYPE.internalGetVerifier(),
              "agpsType_",
              com.melnevel.blelib.bean.Back.AGPS_TYPE.internalGetVerifier(),
              "time_",
            };
            java.lang.String info =
                "\u0001\u0005\u0000\u0001\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u1008\u0000" +
                "\u0002\u100a\u0001\u0003\u100c\u0002\u0004\u100c\u0003\u0005\u100b\u0004";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Back.ephemeris_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Back.ephemeris_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Back.ephemeris_data_message>(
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
    private static final com.melnevel.blelib.bean.Back.ephemeris_data_message DEFAULT_INSTANCE;
    static {
      DEFAULT_INSTANCE = new ephemeris_data_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        ephemeris_data_message.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Back.ephemeris_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<ephemeris_data_message> PARSER;

    public static com.google.protobuf.Parser<ephemeris_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface back_msgOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the serviceType field is set.
     */
    boolean hasServiceType();
    /**
     * @return The serviceType.
     */
    com.melnevel.blelib.bean.Common.service_type_index getServiceType();

    /**
     * @return Whether the backServiceType field is set.
     */
    boolean hasBackServiceType();
    /**
     * @return The backServiceType.
     */
    com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE getBackServiceType();

    /**
     * @return Whether the backOperateType field is set.
     */
    boolean hasBackOperateType();
    /**
     * @return The backOperateType.
     */
    com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE getBackOperateType();

    java.util.List<com.melnevel.blelib.bean.Back.weather_three_days_data_message>
        getThreeDaysMsgList();
    com.melnevel.blelib.bean.Back.weather_three_days_data_message getThreeDaysMsg(int index);
    int getThreeDaysMsgCount();

    /**
     * @return Whether the curMsg field is set.
     */
    boolean hasCurMsg();
    /**
     * @return The curMsg.
     */
    com.melnevel.blelib.bean.Back.weather_current_data_message getCurMsg();

    java.util.List<com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage>
        getThreeHoursMsgList();
    com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage getThreeHoursMsg(int index);
    int getThreeHoursMsgCount();

    /**
     * @return Whether the airPressureMsg field is set.
     */
    boolean hasAirPressureMsg();
    /**
     * @return The airPressureMsg.
     */
    com.melnevel.blelib.bean.Back.air_pressure_data_message getAirPressureMsg();

    /**
     * @return Whether the ephemerisDataMsg field is set.
     */
    boolean hasEphemerisDataMsg();
    /**
     * @return The ephemerisDataMsg.
     */
    com.melnevel.blelib.bean.Back.ephemeris_data_message getEphemerisDataMsg();

    /**
     * @return Whether the timeMsg field is set.
     */
    boolean hasTimeMsg();
    /**
     * @return The timeMsg.
     */
    com.melnevel.blelib.bean.Back.time_data_message getTimeMsg();
  }
  public static final class back_msg extends
      com.google.protobuf.GeneratedMessageLite<
          back_msg, back_msg.Builder> implements
      back_msgOrBuilder {
    private back_msg() {
      serviceType_ = 3;
      threeDaysMsg_ = emptyProtobufList();
      threeHoursMsg_ = emptyProtobufList();
    }
    private int bitField0_;
    public static final int SERVICE_TYPE_FIELD_NUMBER = 1;
    private int serviceType_;
    /**
     * @return Whether the serviceType field is set.
     */
    @java.lang.Override
    public boolean hasServiceType() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The serviceType.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Common.service_type_index getServiceType() {
      com.melnevel.blelib.bean.Common.service_type_index result = com.melnevel.blelib.bean.Common.service_type_index.forNumber(serviceType_);
      return result == null ? com.melnevel.blelib.bean.Common.service_type_index.enum_SERVICE_TYPE_INDEX_BACK : result;
    }
    /**
     * @param value The serviceType to set.
     */
    private void setServiceType(com.melnevel.blelib.bean.Common.service_type_index value) {
      serviceType_ = value.getNumber();
      bitField0_ |= 0x00000001;
    }
    private void clearServiceType() {
      bitField0_ = (bitField0_ & ~0x00000001);
      serviceType_ = 3;
    }

    public static final int BACK_SERVICE_TYPE_FIELD_NUMBER = 2;
    private int backServiceType_;
    /**
     * @return Whether the backServiceType field is set.
     */
    @java.lang.Override
    public boolean hasBackServiceType() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * @return The backServiceType.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE getBackServiceType() {
      com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE result = com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE.forNumber(backServiceType_);
      return result == null ? com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE.enum_BACK_SERVICE_TYPE_NONE : result;
    }
    /**
     * @param value The backServiceType to set.
     */
    private void setBackServiceType(com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE value) {
      backServiceType_ = value.getNumber();
      bitField0_ |= 0x00000002;
    }
    private void clearBackServiceType() {
      bitField0_ = (bitField0_ & ~0x00000002);
      backServiceType_ = 0;
    }

    public static final int BACK_OPERATE_TYPE_FIELD_NUMBER = 3;
    private int backOperateType_;
    /**
     * @return Whether the backOperateType field is set.
     */
    @java.lang.Override
    public boolean hasBackOperateType() {
      return ((bitField0_ & 0x00000004) != 0);
    }
    /**
     * @return The backOperateType.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE getBackOperateType() {
      com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE result = com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE.forNumber(backOperateType_);
      return result == null ? com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE.enum_BACK_OPERATE_TYPE_NONE : result;
    }
    /**
     * @param value The backOperateType to set.
     */
    private void setBackOperateType(com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE value) {
      backOperateType_ = value.getNumber();
      bitField0_ |= 0x00000004;
    }
    private void clearBackOperateType() {
      bitField0_ = (bitField0_ & ~0x00000004);
      backOperateType_ = 0;
    }

    public static final int THREE_DAYS_MSG_FIELD_NUMBER = 4;
    private com.google.protobuf.Internal.ProtobufList<com.melnevel.blelib.bean.Back.weather_three_days_data_message> threeDaysMsg_;
    @java.lang.Override
    public java.util.List<com.melnevel.blelib.bean.Back.weather_three_days_data_message> getThreeDaysMsgList() {
      return threeDaysMsg_;
    }
    public java.util.List<? extends com.melnevel.blelib.bean.Back.weather_three_days_data_messageOrBuilder>
        getThreeDaysMsgOrBuilderList() {
      return threeDaysMsg_;
    }
    @java.lang.Override
    public int getThreeDaysMsgCount() {
      return threeDaysMsg_.size();
    }
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.weather_three_days_data_message getThreeDaysMsg(int index) {
      return threeDaysMsg_.get(index);
    }
    public com.melnevel.blelib.bean.Back.weather_three_days_data_messageOrBuilder getThreeDaysMsgOrBuilder(
        int index) {
      return threeDaysMsg_.get(index);
    }
    private void ensureThreeDaysMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.melnevel.blelib.bean.Back.weather_three_days_data_message> tmp = threeDaysMsg_;
      if (!tmp.isModifiable()) {
        threeDaysMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setThreeDaysMsg(
        int index, com.melnevel.blelib.bean.Back.weather_three_days_data_message value) {
      value.getClass();
  ensureThreeDaysMsgIsMutable();
      threeDaysMsg_.set(index, value);
    }
    private void addThreeDaysMsg(com.melnevel.blelib.bean.Back.weather_three_days_data_message value) {
      value.getClass();
  ensureThreeDaysMsgIsMutable();
      threeDaysMsg_.add(value);
    }
    private void addThreeDaysMsg(
        int index, com.melnevel.blelib.bean.Back.weather_three_days_data_message value) {
      value.getClass();
  ensureThreeDaysMsgIsMutable();
      threeDaysMsg_.add(index, value);
    }
    private void addAllThreeDaysMsg(
        java.lang.Iterable<? extends com.melnevel.blelib.bean.Back.weather_three_days_data_message> values) {
      ensureThreeDaysMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, threeDaysMsg_);
    }
    private void clearThreeDaysMsg() {
      threeDaysMsg_ = emptyProtobufList();
    }
    private void removeThreeDaysMsg(int index) {
      ensureThreeDaysMsgIsMutable();
      threeDaysMsg_.remove(index);
    }

    public static final int CUR_MSG_FIELD_NUMBER = 5;
    private com.melnevel.blelib.bean.Back.weather_current_data_message curMsg_;
    /**
     * @return Whether the curMsg field is set.
     */
    @java.lang.Override
    public boolean hasCurMsg() {
      return ((bitField0_ & 0x00000008) != 0);
    }
    /**
     * @return The curMsg.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.weather_current_data_message getCurMsg() {
      return curMsg_ == null ? com.melnevel.blelib.bean.Back.weather_current_data_message.getDefaultInstance() : curMsg_;
    }
    private void setCurMsg(com.melnevel.blelib.bean.Back.weather_current_data_message value) {
      value.getClass();
  curMsg_ = value;
      bitField0_ |= 0x00000008;
    }
    private void mergeCurMsg(com.melnevel.blelib.bean.Back.weather_current_data_message value) {
      value.getClass();
  if (curMsg_ != null &&
          curMsg_ != com.melnevel.blelib.bean.Back.weather_current_data_message.getDefaultInstance()) {
        curMsg_ =
          com.melnevel.blelib.bean.Back.weather_current_data_message.newBuilder(curMsg_).mergeFrom(value).buildPartial();
      } else {
        curMsg_ = value;
      }
      bitField0_ |= 0x00000008;
    }
    private void clearCurMsg() {  curMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000008);
    }

    public static final int THREE_HOURS_MSG_FIELD_NUMBER = 6;
    private com.google.protobuf.Internal.ProtobufList<com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage> threeHoursMsg_;
    @java.lang.Override
    public java.util.List<com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage> getThreeHoursMsgList() {
      return threeHoursMsg_;
    }
    public java.util.List<? extends com.melnevel.blelib.bean.Back.weather_three_hour_data_memsageOrBuilder>
        getThreeHoursMsgOrBuilderList() {
      return threeHoursMsg_;
    }
    @java.lang.Override
    public int getThreeHoursMsgCount() {
      return threeHoursMsg_.size();
    }
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage getThreeHoursMsg(int index) {
      return threeHoursMsg_.get(index);
    }
    public com.melnevel.blelib.bean.Back.weather_three_hour_data_memsageOrBuilder getThreeHoursMsgOrBuilder(
        int index) {
      return threeHoursMsg_.get(index);
    }
    private void ensureThreeHoursMsgIsMutable() {
      com.google.protobuf.Internal.ProtobufList<com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage> tmp = threeHoursMsg_;
      if (!tmp.isModifiable()) {
        threeHoursMsg_ =
            com.google.protobuf.GeneratedMessageLite.mutableCopy(tmp);
       }
    }

    private void setThreeHoursMsg(
        int index, com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage value) {
      value.getClass();
  ensureThreeHoursMsgIsMutable();
      threeHoursMsg_.set(index, value);
    }
    private void addThreeHoursMsg(com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage value) {
      value.getClass();
  ensureThreeHoursMsgIsMutable();
      threeHoursMsg_.add(value);
    }
    private void addThreeHoursMsg(
        int index, com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage value) {
      value.getClass();
  ensureThreeHoursMsgIsMutable();
      threeHoursMsg_.add(index, value);
    }
    private void addAllThreeHoursMsg(
        java.lang.Iterable<? extends com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage> values) {
      ensureThreeHoursMsgIsMutable();
      com.google.protobuf.AbstractMessageLite.addAll(
          values, threeHoursMsg_);
    }
    private void clearThreeHoursMsg() {
      threeHoursMsg_ = emptyProtobufList();
    }
    private void removeThreeHoursMsg(int index) {
      ensureThreeHoursMsgIsMutable();
      threeHoursMsg_.remove(index);
    }

    public static final int AIR_PRESSURE_MSG_FIELD_NUMBER = 7;
    private com.melnevel.blelib.bean.Back.air_pressure_data_message airPressureMsg_;
    /**
     * @return Whether the airPressureMsg field is set.
     */
    @java.lang.Override
    public boolean hasAirPressureMsg() {
      return ((bitField0_ & 0x00000010) != 0);
    }
    /**
     * @return The airPressureMsg.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.air_pressure_data_message getAirPressureMsg() {
      return airPressureMsg_ == null ? com.melnevel.blelib.bean.Back.air_pressure_data_message.getDefaultInstance() : airPressureMsg_;
    }
    private void setAirPressureMsg(com.melnevel.blelib.bean.Back.air_pressure_data_message value) {
      value.getClass();
  airPressureMsg_ = value;
      bitField0_ |= 0x00000010;
    }
    private void mergeAirPressureMsg(com.melnevel.blelib.bean.Back.air_pressure_data_message value) {
      value.getClass();
  if (airPressureMsg_ != null &&
          airPressureMsg_ != com.melnevel.blelib.bean.Back.air_pressure_data_message.getDefaultInstance()) {
        airPressureMsg_ =
          com.melnevel.blelib.bean.Back.air_pressure_data_message.newBuilder(airPressureMsg_).mergeFrom(value).buildPartial();
      } else {
        airPressureMsg_ = value;
      }
      bitField0_ |= 0x00000010;
    }
    private void clearAirPressureMsg() {  airPressureMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000010);
    }

    public static final int EPHEMERIS_DATA_MSG_FIELD_NUMBER = 8;
    private com.melnevel.blelib.bean.Back.ephemeris_data_message ephemerisDataMsg_;
    /**
     * @return Whether the ephemerisDataMsg field is set.
     */
    @java.lang.Override
    public boolean hasEphemerisDataMsg() {
      return ((bitField0_ & 0x00000020) != 0);
    }
    /**
     * @return The ephemerisDataMsg.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.ephemeris_data_message getEphemerisDataMsg() {
      return ephemerisDataMsg_ == null ? com.melnevel.blelib.bean.Back.ephemeris_data_message.getDefaultInstance() : ephemerisDataMsg_;
    }
    private void setEphemerisDataMsg(com.melnevel.blelib.bean.Back.ephemeris_data_message value) {
      value.getClass();
  ephemerisDataMsg_ = value;
      bitField0_ |= 0x00000020;
    }
    private void mergeEphemerisDataMsg(com.melnevel.blelib.bean.Back.ephemeris_data_message value) {
      value.getClass();
  if (ephemerisDataMsg_ != null &&
          ephemerisDataMsg_ != com.melnevel.blelib.bean.Back.ephemeris_data_message.getDefaultInstance()) {
        ephemerisDataMsg_ =
          com.melnevel.blelib.bean.Back.ephemeris_data_message.newBuilder(ephemerisDataMsg_).mergeFrom(value).buildPartial();
      } else {
        ephemerisDataMsg_ = value;
      }
      bitField0_ |= 0x00000020;
    }
    private void clearEphemerisDataMsg() {  ephemerisDataMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000020);
    }

    public static final int TIME_MSG_FIELD_NUMBER = 9;
    private com.melnevel.blelib.bean.Back.time_data_message timeMsg_;
    /**
     * @return Whether the timeMsg field is set.
     */
    @java.lang.Override
    public boolean hasTimeMsg() {
      return ((bitField0_ & 0x00000040) != 0);
    }
    /**
     * @return The timeMsg.
     */
    @java.lang.Override
    public com.melnevel.blelib.bean.Back.time_data_message getTimeMsg() {
      return timeMsg_ == null ? com.melnevel.blelib.bean.Back.time_data_message.getDefaultInstance() : timeMsg_;
    }
    private void setTimeMsg(com.melnevel.blelib.bean.Back.time_data_message value) {
      value.getClass();
  timeMsg_ = value;
      bitField0_ |= 0x00000040;
    }
    private void mergeTimeMsg(com.melnevel.blelib.bean.Back.time_data_message value) {
      value.getClass();
  if (timeMsg_ != null &&
          timeMsg_ != com.melnevel.blelib.bean.Back.time_data_message.getDefaultInstance()) {
        timeMsg_ =
          com.melnevel.blelib.bean.Back.time_data_message.newBuilder(timeMsg_).mergeFrom(value).buildPartial();
      } else {
        timeMsg_ = value;
      }
      bitField0_ |= 0x00000040;
    }
    private void clearTimeMsg() {  timeMsg_ = null;
      bitField0_ = (bitField0_ & ~0x00000040);
    }

    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.back_msg parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Back.back_msg prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Back.back_msg, Builder> implements
        com.melnevel.blelib.bean.Back.back_msgOrBuilder {
      // Construct using com.melnevel.blelib.bean.Back.back_msg.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the serviceType field is set.
       */
      @java.lang.Override
      public boolean hasServiceType() {
        return instance.hasServiceType();
      }
      /**
       * @return The serviceType.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Common.service_type_index getServiceType() {
        return instance.getServiceType();
      }
      /**
       * @param value The serviceType to set.
       * @return This builder for chaining.
       */
      public Builder setServiceType(com.melnevel.blelib.bean.Common.service_type_index value) {
        copyOnWrite();
        instance.setServiceType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearServiceType() {
        copyOnWrite();
        instance.clearServiceType();
        return this;
      }

      /**
       * @return Whether the backServiceType field is set.
       */
      @java.lang.Override
      public boolean hasBackServiceType() {
        return instance.hasBackServiceType();
      }
      /**
       * @return The backServiceType.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE getBackServiceType() {
        return instance.getBackServiceType();
      }
      /**
       * @param value The backServiceType to set.
       * @return This builder for chaining.
       */
      public Builder setBackServiceType(com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE value) {
        copyOnWrite();
        instance.setBackServiceType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearBackServiceType() {
        copyOnWrite();
        instance.clearBackServiceType();
        return this;
      }

      /**
       * @return Whether the backOperateType field is set.
       */
      @java.lang.Override
      public boolean hasBackOperateType() {
        return instance.hasBackOperateType();
      }
      /**
       * @return The backOperateType.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE getBackOperateType() {
        return instance.getBackOperateType();
      }
      /**
       * @param value The backOperateType to set.
       * @return This builder for chaining.
       */
      public Builder setBackOperateType(com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE value) {
        copyOnWrite();
        instance.setBackOperateType(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearBackOperateType() {
        copyOnWrite();
        instance.clearBackOperateType();
        return this;
      }

      @java.lang.Override
      public java.util.List<com.melnevel.blelib.bean.Back.weather_three_days_data_message> getThreeDaysMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getThreeDaysMsgList());
      }
      @java.lang.Override
      public int getThreeDaysMsgCount() {
        return instance.getThreeDaysMsgCount();
      }
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.weather_three_days_data_message getThreeDaysMsg(int index) {
        return instance.getThreeDaysMsg(index);
      }
      public Builder setThreeDaysMsg(
          int index, com.melnevel.blelib.bean.Back.weather_three_days_data_message value) {
        copyOnWrite();
        instance.setThreeDaysMsg(index, value);
        return this;
      }
      public Builder setThreeDaysMsg(
          int index, com.melnevel.blelib.bean.Back.weather_three_days_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setThreeDaysMsg(index,
            builderForValue.build());
        return this;
      }
      public Builder addThreeDaysMsg(com.melnevel.blelib.bean.Back.weather_three_days_data_message value) {
        copyOnWrite();
        instance.addThreeDaysMsg(value);
        return this;
      }
      public Builder addThreeDaysMsg(
          int index, com.melnevel.blelib.bean.Back.weather_three_days_data_message value) {
        copyOnWrite();
        instance.addThreeDaysMsg(index, value);
        return this;
      }
      public Builder addThreeDaysMsg(
          com.melnevel.blelib.bean.Back.weather_three_days_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addThreeDaysMsg(builderForValue.build());
        return this;
      }
      public Builder addThreeDaysMsg(
          int index, com.melnevel.blelib.bean.Back.weather_three_days_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.addThreeDaysMsg(index, builderForValue.build());
        return this;
      }
      public Builder addAllThreeDaysMsg(
          java.lang.Iterable<? extends com.melnevel.blelib.bean.Back.weather_three_days_data_message> values) {
        copyOnWrite();
        instance.addAllThreeDaysMsg(values);
        return this;
      }
      public Builder clearThreeDaysMsg() {
        copyOnWrite();
        instance.clearThreeDaysMsg();
        return this;
      }
      public Builder removeThreeDaysMsg(int index) {
        copyOnWrite();
        instance.removeThreeDaysMsg(index);
        return this;
      }

      /**
       * @return Whether the curMsg field is set.
       */
      @java.lang.Override
      public boolean hasCurMsg() {
        return instance.hasCurMsg();
      }
      /**
       * @return The curMsg.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.weather_current_data_message getCurMsg() {
        return instance.getCurMsg();
      }
      public Builder setCurMsg(com.melnevel.blelib.bean.Back.weather_current_data_message value) {
        copyOnWrite();
        instance.setCurMsg(value);
        return this;
        }
      public Builder setCurMsg(
          com.melnevel.blelib.bean.Back.weather_current_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setCurMsg(builderForValue.build());
        return this;
      }
      public Builder mergeCurMsg(com.melnevel.blelib.bean.Back.weather_current_data_message value) {
        copyOnWrite();
        instance.mergeCurMsg(value);
        return this;
      }
      public Builder clearCurMsg() {  copyOnWrite();
        instance.clearCurMsg();
        return this;
      }

      @java.lang.Override
      public java.util.List<com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage> getThreeHoursMsgList() {
        return java.util.Collections.unmodifiableList(
            instance.getThreeHoursMsgList());
      }
      @java.lang.Override
      public int getThreeHoursMsgCount() {
        return instance.getThreeHoursMsgCount();
      }
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage getThreeHoursMsg(int index) {
        return instance.getThreeHoursMsg(index);
      }
      public Builder setThreeHoursMsg(
          int index, com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage value) {
        copyOnWrite();
        instance.setThreeHoursMsg(index, value);
        return this;
      }
      public Builder setThreeHoursMsg(
          int index, com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage.Builder builderForValue) {
        copyOnWrite();
        instance.setThreeHoursMsg(index,
            builderForValue.build());
        return this;
      }
      public Builder addThreeHoursMsg(com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage value) {
        copyOnWrite();
        instance.addThreeHoursMsg(value);
        return this;
      }
      public Builder addThreeHoursMsg(
          int index, com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage value) {
        copyOnWrite();
        instance.addThreeHoursMsg(index, value);
        return this;
      }
      public Builder addThreeHoursMsg(
          com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage.Builder builderForValue) {
        copyOnWrite();
        instance.addThreeHoursMsg(builderForValue.build());
        return this;
      }
      public Builder addThreeHoursMsg(
          int index, com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage.Builder builderForValue) {
        copyOnWrite();
        instance.addThreeHoursMsg(index, builderForValue.build());
        return this;
      }
      public Builder addAllThreeHoursMsg(
          java.lang.Iterable<? extends com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage> values) {
        copyOnWrite();
        instance.addAllThreeHoursMsg(values);
        return this;
      }
      public Builder clearThreeHoursMsg() {
        copyOnWrite();
        instance.clearThreeHoursMsg();
        return this;
      }
      public Builder removeThreeHoursMsg(int index) {
        copyOnWrite();
        instance.removeThreeHoursMsg(index);
        return this;
      }

      /**
       * @return Whether the airPressureMsg field is set.
       */
      @java.lang.Override
      public boolean hasAirPressureMsg() {
        return instance.hasAirPressureMsg();
      }
      /**
       * @return The airPressureMsg.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.air_pressure_data_message getAirPressureMsg() {
        return instance.getAirPressureMsg();
      }
      public Builder setAirPressureMsg(com.melnevel.blelib.bean.Back.air_pressure_data_message value) {
        copyOnWrite();
        instance.setAirPressureMsg(value);
        return this;
        }
      public Builder setAirPressureMsg(
          com.melnevel.blelib.bean.Back.air_pressure_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setAirPressureMsg(builderForValue.build());
        return this;
      }
      public Builder mergeAirPressureMsg(com.melnevel.blelib.bean.Back.air_pressure_data_message value) {
        copyOnWrite();
        instance.mergeAirPressureMsg(value);
        return this;
      }
      public Builder clearAirPressureMsg() {  copyOnWrite();
        instance.clearAirPressureMsg();
        return this;
      }

      /**
       * @return Whether the ephemerisDataMsg field is set.
       */
      @java.lang.Override
      public boolean hasEphemerisDataMsg() {
        return instance.hasEphemerisDataMsg();
      }
      /**
       * @return The ephemerisDataMsg.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.ephemeris_data_message getEphemerisDataMsg() {
        return instance.getEphemerisDataMsg();
      }
      public Builder setEphemerisDataMsg(com.melnevel.blelib.bean.Back.ephemeris_data_message value) {
        copyOnWrite();
        instance.setEphemerisDataMsg(value);
        return this;
        }
      public Builder setEphemerisDataMsg(
          com.melnevel.blelib.bean.Back.ephemeris_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setEphemerisDataMsg(builderForValue.build());
        return this;
      }
      public Builder mergeEphemerisDataMsg(com.melnevel.blelib.bean.Back.ephemeris_data_message value) {
        copyOnWrite();
        instance.mergeEphemerisDataMsg(value);
        return this;
      }
      public Builder clearEphemerisDataMsg() {  copyOnWrite();
        instance.clearEphemerisDataMsg();
        return this;
      }

      /**
       * @return Whether the timeMsg field is set.
       */
      @java.lang.Override
      public boolean hasTimeMsg() {
        return instance.hasTimeMsg();
      }
      /**
       * @return The timeMsg.
       */
      @java.lang.Override
      public com.melnevel.blelib.bean.Back.time_data_message getTimeMsg() {
        return instance.getTimeMsg();
      }
      public Builder setTimeMsg(com.melnevel.blelib.bean.Back.time_data_message value) {
        copyOnWrite();
        instance.setTimeMsg(value);
        return this;
        }
      public Builder setTimeMsg(
          com.melnevel.blelib.bean.Back.time_data_message.Builder builderForValue) {
        copyOnWrite();
        instance.setTimeMsg(builderForValue.build());
        return this;
      }
      public Builder mergeTimeMsg(com.melnevel.blelib.bean.Back.time_data_message value) {
        copyOnWrite();
        instance.mergeTimeMsg(value);
        return this;
      }
      public Builder clearTimeMsg() {  copyOnWrite();
        instance.clearTimeMsg();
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
          return new com.melnevel.blelib.bean.Back.back_msg();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "serviceType_",
              com.melnevel.blelib.bean.Common.service_type_index.internalGetVerifier(),
              "backServiceType_",
              com.melnevel.blelib.bean.Back.BACK_SERVICE_TYPE.internalGetVerifier(),
              "backOperateType_",
              com.melnevel.blelib.bean.Back.BACK_OPERATE_TYPE.internalGetVerifier(),
              "threeDaysMsg_",
              com.melnevel.blelib.bean.Back.weather_three_days_data_message.class,
              "curMsg_",
              "threeHoursMsg_",
              com.melnevel.blelib.bean.Back.weather_three_hour_data_memsage.class,
              "airPressureMsg_",
              "ephemerisDataMsg_",
              "timeMsg_",
            };
            java.lang.String info =
                "\u0001\t\u0000\u0001\u0001\t\t\u0000\u0002\u0003\u0001\u150c\u0000\u0002\u150c" +
                "\u0001\u0003\u150c\u0002\u0004\u001b\u0005\u1009\u0003\u0006\u001b\u0007\u1009" +
                "\u0004\b\u1009\u0005\t\u1009\u0006";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Back.back_msg> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Back.back_msg.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Back.back_msg>(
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

    private byte memoizedIsInitialized = 2;
    private static final com.melnevel.blelib.bean.Back.back_msg DEFAULT_INSTANCE;
    static {
      back_msg defaultInstance = new back_msg();
      DEFAULT_INSTANCE = defaultInstance;
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        back_msg.class, defaultInstance);
    }

    public static com.melnevel.blelib.bean.Back.back_msg getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<back_msg> PARSER;

    public static com.google.protobuf.Parser<back_msg> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface air_pressure_data_messageOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return Whether the airPressure field is set.
     */
    boolean hasAirPressure();
    /**
     * @return The airPressure.
     */
    int getAirPressure();
  }
  /**
   * <pre>
   *气压信息
   * </pre>
   */
  public static final class air_pressure_data_message extends
      com.google.protobuf.GeneratedMessageLite<
          air_pressure_data_message, air_pressure_data_message.Builder> implements
      air_pressure_data_messageOrBuilder {
    private air_pressure_data_message() {
    }
    private int bitField0_;
    public static final int AIR_PRESSURE_FIELD_NUMBER = 1;
    private int airPressure_;
    /**
     * @return Whether the airPressure field is set.
     */
    @java.lang.Override
    public boolean hasAirPressure() {
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * @return The airPressure.
     */
    @java.lang.Override
    public int getAirPressure() {
      return airPressure_;
    }
    /**
     * @param value The airPressure to set.
     */
    private void setAirPressure(int value) {
      bitField0_ |= 0x00000001;
      airPressure_ = value;
    }
    private void clearAirPressure() {
      bitField0_ = (bitField0_ & ~0x00000001);
      airPressure_ = 0;
    }

    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(
        java.nio.ByteBuffer data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseDelimitedFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static com.melnevel.blelib.bean.Back.air_pressure_data_message parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return com.google.protobuf.GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(com.melnevel.blelib.bean.Back.air_pressure_data_message prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * <pre>
     *气压信息
     * </pre>
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          com.melnevel.blelib.bean.Back.air_pressure_data_message, Builder> implements
        com.melnevel.blelib.bean.Back.air_pressure_data_messageOrBuilder {
      // Construct using com.melnevel.blelib.bean.Back.air_pressure_data_message.newBuilder()
      private Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return Whether the airPressure field is set.
       */
      @java.lang.Override
      public boolean hasAirPressure() {
        return instance.hasAirPressure();
      }
      /**
       * @return The airPressure.
       */
      @java.lang.Override
      public int getAirPressure() {
        return instance.getAirPressure();
      }
      /**
       * @param value The airPressure to set.
       * @return This builder for chaining.
       */
      public Builder setAirPressure(int value) {
        copyOnWrite();
        instance.setAirPressure(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearAirPressure() {
        copyOnWrite();
        instance.clearAirPressure();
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
          return new com.melnevel.blelib.bean.Back.air_pressure_data_message();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            java.lang.Object[] objects = new java.lang.Object[] {
              "bitField0_",
              "airPressure_",
            };
            java.lang.String info =
                "\u0001\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100b\u0000";
            return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<com.melnevel.blelib.bean.Back.air_pressure_data_message> parser = PARSER;
          if (parser == null) {
            synchronized (com.melnevel.blelib.bean.Back.air_pressure_data_message.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<com.melnevel.blelib.bean.Back.air_pressure_data_message>(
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


    private static final com.melnevel.blelib.bean.Back.air_pressure_data_message DEFAULT_INSTANCE;
    static {
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = new air_pressure_data_message();
      com.google.protobuf.GeneratedMessageLite.registerDefaultInstance(
        air_pressure_data_message.class, DEFAULT_INSTANCE);
    }

    public static com.melnevel.blelib.bean.Back.air_pressure_data_message getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    private static volatile com.google.protobuf.Parser<air_pressure_data_message> PARSER;

    public static com.google.protobuf.Parser<air_pressure_data_message> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public enum GPS_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    enum_GPS_TYPE_INVALID(0),
    enum_GPS_TYPE_GPS(1),
    enum_GPS_TYPE_BD(2),
    enum_GPS_TYPE_GLONASS(3),
    enum_GPS_TYPE_GALILEO(4),
    ;

    public static final int enum_GPS_TYPE_INVALID_VALUE = 0;
    public static final int enum_GPS_TYPE_GPS_VALUE = 1;
    public static final int enum_GPS_TYPE_BD_VALUE = 2;
    public static final int enum_GPS_TYPE_GLONASS_VALUE = 3;
    public static final int enum_GPS_TYPE_GALILEO_VALUE = 4;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static GPS_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static GPS_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_GPS_TYPE_INVALID;
        case 1: return enum_GPS_TYPE_GPS;
        case 2: return enum_GPS_TYPE_BD;
        case 3: return enum_GPS_TYPE_GLONASS;
        case 4: return enum_GPS_TYPE_GALILEO;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<GPS_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        GPS_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<GPS_TYPE>() {
            @java.lang.Override
            public GPS_TYPE findValueByNumber(int number) {
              return GPS_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return GPS_TYPEVerifier.INSTANCE;
    }

    private static final class GPS_TYPEVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new GPS_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return GPS_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private GPS_TYPE(int value) {
      this.value = value;
    }
  }

  public enum BACK_SERVICE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    enum_BACK_SERVICE_TYPE_NONE(0),
    enum_BACK_SERVICE_TYPE_MAIN(1),
    enum_BACK_SERVICE_TYPE_WEATHER(2),
    enum_BACK_SERVICE_TYPE_AIR_PRESSURE(3),
    enum_BACK_SERVICE_TYPE_ELEVATION(4),
    enum_BACK_SERVICE_TYPE_EPHEMERIS(5),
    enum_BACK_SERVICE_TYPE_TIME(6),
    ;

    public static final int enum_BACK_SERVICE_TYPE_NONE_VALUE = 0;
    public static final int enum_BACK_SERVICE_TYPE_MAIN_VALUE = 1;
    public static final int enum_BACK_SERVICE_TYPE_WEATHER_VALUE = 2;
    public static final int enum_BACK_SERVICE_TYPE_AIR_PRESSURE_VALUE = 3;
    public static final int enum_BACK_SERVICE_TYPE_ELEVATION_VALUE = 4;
    public static final int enum_BACK_SERVICE_TYPE_EPHEMERIS_VALUE = 5;
    public static final int enum_BACK_SERVICE_TYPE_TIME_VALUE = 6;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static BACK_SERVICE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static BACK_SERVICE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_BACK_SERVICE_TYPE_NONE;
        case 1: return enum_BACK_SERVICE_TYPE_MAIN;
        case 2: return enum_BACK_SERVICE_TYPE_WEATHER;
        case 3: return enum_BACK_SERVICE_TYPE_AIR_PRESSURE;
        case 4: return enum_BACK_SERVICE_TYPE_ELEVATION;
        case 5: return enum_BACK_SERVICE_TYPE_EPHEMERIS;
        case 6: return enum_BACK_SERVICE_TYPE_TIME;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BACK_SERVICE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BACK_SERVICE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BACK_SERVICE_TYPE>() {
            @java.lang.Override
            public BACK_SERVICE_TYPE findValueByNumber(int number) {
              return BACK_SERVICE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return BACK_SERVICE_TYPEVerifier.INSTANCE;
    }

    private static final class BACK_SERVICE_TYPEVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new BACK_SERVICE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return BACK_SERVICE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private BACK_SERVICE_TYPE(int value) {
      this.value = value;
    }
  }

  public enum BACK_OPERATE_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    enum_BACK_OPERATE_TYPE_NONE(0),
    enum_BACK_OPERATE_TYPE_GET(1),
    enum_BACK_OPERATE_TYPE_SEND(2),
    ;

    public static final int enum_BACK_OPERATE_TYPE_NONE_VALUE = 0;
    public static final int enum_BACK_OPERATE_TYPE_GET_VALUE = 1;
    public static final int enum_BACK_OPERATE_TYPE_SEND_VALUE = 2;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static BACK_OPERATE_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static BACK_OPERATE_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_BACK_OPERATE_TYPE_NONE;
        case 1: return enum_BACK_OPERATE_TYPE_GET;
        case 2: return enum_BACK_OPERATE_TYPE_SEND;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<BACK_OPERATE_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        BACK_OPERATE_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<BACK_OPERATE_TYPE>() {
            @java.lang.Override
            public BACK_OPERATE_TYPE findValueByNumber(int number) {
              return BACK_OPERATE_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return BACK_OPERATE_TYPEVerifier.INSTANCE;
    }

    private static final class BACK_OPERATE_TYPEVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new BACK_OPERATE_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return BACK_OPERATE_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private BACK_OPERATE_TYPE(int value) {
      this.value = value;
    }
  }

  public enum AGPS_TYPE
      implements com.google.protobuf.Internal.EnumLite {
    enum_AGPS_FILE_TYPE_INVALID(0),
    enum_AGPS_FILE_TYPE_ONLINE(1),
    enum_AGPS_FILE_TYPE_ANO_OFFLINE(2),
    enum_AGPS_FILE_TYPE_ALM_OFFLINE(3),
    ;

    public static final int enum_AGPS_FILE_TYPE_INVALID_VALUE = 0;
    public static final int enum_AGPS_FILE_TYPE_ONLINE_VALUE = 1;
    public static final int enum_AGPS_FILE_TYPE_ANO_OFFLINE_VALUE = 2;
    public static final int enum_AGPS_FILE_TYPE_ALM_OFFLINE_VALUE = 3;


    @java.lang.Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @java.lang.Deprecated
    public static AGPS_TYPE valueOf(int value) {
      return forNumber(value);
    }

    public static AGPS_TYPE forNumber(int value) {
      switch (value) {
        case 0: return enum_AGPS_FILE_TYPE_INVALID;
        case 1: return enum_AGPS_FILE_TYPE_ONLINE;
        case 2: return enum_AGPS_FILE_TYPE_ANO_OFFLINE;
        case 3: return enum_AGPS_FILE_TYPE_ALM_OFFLINE;
        default: return null;
      }
    }

    public static com.google.protobuf.Internal.EnumLiteMap<AGPS_TYPE>
        internalGetValueMap() {
      return internalValueMap;
    }
    private static final com.google.protobuf.Internal.EnumLiteMap<
        AGPS_TYPE> internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<AGPS_TYPE>() {
            @java.lang.Override
            public AGPS_TYPE findValueByNumber(int number) {
              return AGPS_TYPE.forNumber(number);
            }
          };

    public static com.google.protobuf.Internal.EnumVerifier
        internalGetVerifier() {
      return AGPS_TYPEVerifier.INSTANCE;
    }

    private static final class AGPS_TYPEVerifier implements
         com.google.protobuf.Internal.EnumVerifier {
            static final com.google.protobuf.Internal.EnumVerifier
                INSTANCE = new AGPS_TYPEVerifier();
            @java.lang.Override
            public boolean isInRange(int number) {
              return AGPS_TYPE.forNumber(number) != null;
            }
          };

    private final int value;

    private AGPS_TYPE(int value) {
      this.value = value;
    }
  }
}
