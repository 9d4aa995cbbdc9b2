package com.melnevel.globalapp.creeksdk.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

@SuppressWarnings({"unused","unchecked","ConstantConditions"})
public  final class Card {
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
  /**
   * Protobuf type {@code protocol_quick_card_inquire_reply}
   */
  public  static final class protocol_quick_card_inquire_reply extends
      GeneratedMessageLite<
          protocol_quick_card_inquire_reply, protocol_quick_card_inquire_reply.Builder> implements
      protocol_quick_card_inquire_replyOrBuilder {
    public protocol_quick_card_inquire_reply() {
      cardType_ = emptyIntList();
    }
    public static final int OPERATE_FIELD_NUMBER = 1;
    public int operate_;
    /**
     * @return The enum numeric value on the wire for operate.
     */
    @java.lang.Override
    public int getOperateValue() {
      return operate_;
    }
    /**
     * @return The operate.
     */
    @java.lang.Override
    public Enums.operate_type getOperate() {
      Enums.operate_type result = Enums.operate_type.forNumber(operate_);
      return result == null ? Enums.operate_type.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for operate to set.
     */
    public void setOperateValue(int value) {
      operate_ = value;
    }
    /**
     * @param value The operate to set.
     */
    public void setOperate(Enums.operate_type value) {
      operate_ = value.getNumber();
    }
    public void clearOperate() {
      operate_ = 0;
    }

    public static final int QUICK_CARD_SUPPORT_MAX_FIELD_NUMBER = 2;
    public int quickCardSupportMax_;
    /**
     * @return The quickCardSupportMax.
     */
    @java.lang.Override
    public int getQuickCardSupportMax() {
      return quickCardSupportMax_;
    }
    /**
     * @param value The quickCardSupportMax to set.
     */
    public void setQuickCardSupportMax(int value) {
      
      quickCardSupportMax_ = value;
    }
    public void clearQuickCardSupportMax() {
      
      quickCardSupportMax_ = 0;
    }

    public static final int QUICK_CARD_SUPPORT_MIN_FIELD_NUMBER = 3;
    public int quickCardSupportMin_;
    /**
     * @return The quickCardSupportMin.
     */
    @java.lang.Override
    public int getQuickCardSupportMin() {
      return quickCardSupportMin_;
    }
    /**
     * @param value The quickCardSupportMin to set.
     */
    public void setQuickCardSupportMin(int value) {
      
      quickCardSupportMin_ = value;
    }
    public void clearQuickCardSupportMin() {
      
      quickCardSupportMin_ = 0;
    }

    public static final int FUNC_TABLE_FIELD_NUMBER = 4;
    public int funcTable_;
    /**
     * @return The funcTable.
     */
    @java.lang.Override
    public int getFuncTable() {
      return funcTable_;
    }
    /**
     * @param value The funcTable to set.
     */
    public void setFuncTable(int value) {
      
      funcTable_ = value;
    }
    public void clearFuncTable() {
      
      funcTable_ = 0;
    }

    public static final int CARD_TYPE_FIELD_NUMBER = 5;
    public Internal.IntList cardType_;
    /**
     * @return A list containing the cardType.
     */
    @java.lang.Override
    public java.util.List<Enums.quick_card_type> getCardTypeList() {
      return new Internal.ListAdapter<Integer, Enums.quick_card_type>(cardType_, cardType_converter_);
    }
    /**
     * @return The count of cardType.
     */
    @java.lang.Override
    public int getCardTypeCount() {
      return cardType_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The cardType at the given index.
     */
    @java.lang.Override
    public Enums.quick_card_type getCardType(int index) {
      return cardType_converter_.convert(cardType_.getInt(index));
    }
    /**
     * @return A list containing the enum numeric values on the wire for cardType.
     */
    @java.lang.Override
    public java.util.List<Integer>
    getCardTypeValueList() {
      return cardType_;
    }
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of cardType at the given index.
     */
    @java.lang.Override
    public int getCardTypeValue(int index) {
      return cardType_.getInt(index);
    }
    public int cardTypeMemoizedSerializedSize;
    /**
     * @param index The index of the value to set.
     * @param value The enum numeric value on the wire of cardType to set.
     */
    public void setCardTypeValue(
        int index, int value) {
      ensureCardTypeIsMutable();
      cardType_.setInt(index, value);
    }
    /**
     * @param index The index to set the value at.
     * @param value The cardType to set.
     */
    public void setCardType(
        int index, Enums.quick_card_type value) {
      value.getClass();
      ensureCardTypeIsMutable();
      cardType_.setInt(index, value.getNumber());
    }
    /**
     * @param value The cardType to add.
     */
    public void addCardType(Enums.quick_card_type value) {
      value.getClass();
      ensureCardTypeIsMutable();
      cardType_.addInt(value.getNumber());
    }
    /**
     * @param value The enum numeric value on the wire for cardType to add.
     */
    public void addCardTypeValue(int value) {
      ensureCardTypeIsMutable();
      cardType_.addInt(value);
    }
    /**
     * @param values The cardType to add.
     */
    public void addAllCardType(
        Iterable<? extends Enums.quick_card_type> values) {
      ensureCardTypeIsMutable();
      for (Enums.quick_card_type value : values) {
        cardType_.addInt(value.getNumber());
      }
    }
    /**
     * @param values The enum numeric values on the wire for cardType to add.
     */
    public void addAllCardTypeValue(
        Iterable<Integer> values) {
      ensureCardTypeIsMutable();
      for (int value : values) {
        cardType_.addInt(value);
      }
    }
    public void clearCardType() {
      cardType_ = GeneratedMessageLite.emptyIntList();
    }
    public void ensureCardTypeIsMutable() {
      Internal.IntList tmp = cardType_;
      if (!tmp.isModifiable()) {
        cardType_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    public static final int CARD_TYPE_EXERCISE_SUPPORT_FIELD_NUMBER = 6;
    public quick_card_func cardTypeExerciseSupport_;
    @java.lang.Override
    public boolean hasCardTypeExerciseSupport() {
      return cardTypeExerciseSupport_ != null;
    }
    /**
     * @return The cardTypeExerciseSupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeExerciseSupport() {
      return cardTypeExerciseSupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeExerciseSupport_;
    }
    public void setCardTypeExerciseSupport(quick_card_func value) {
      value.getClass();
      cardTypeExerciseSupport_ = value;
    }
    public void mergeCardTypeExerciseSupport(quick_card_func value) {
      value.getClass();
      if (cardTypeExerciseSupport_ != null &&
          cardTypeExerciseSupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeExerciseSupport_ =
            quick_card_func.newBuilder(cardTypeExerciseSupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeExerciseSupport_ = value;
      }
    }
    public void clearCardTypeExerciseSupport() {  cardTypeExerciseSupport_ = null;
    }

    public static final int CARD_TYPE_WEATHER_SUPPORT_FIELD_NUMBER = 7;
    public quick_card_func cardTypeWeatherSupport_;
    @java.lang.Override
    public boolean hasCardTypeWeatherSupport() {
      return cardTypeWeatherSupport_ != null;
    }
    /**
     * @return The cardTypeWeatherSupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeWeatherSupport() {
      return cardTypeWeatherSupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeWeatherSupport_;
    }
    public void setCardTypeWeatherSupport(quick_card_func value) {
      value.getClass();
      cardTypeWeatherSupport_ = value;
    }
    public void mergeCardTypeWeatherSupport(quick_card_func value) {
      value.getClass();
      if (cardTypeWeatherSupport_ != null &&
          cardTypeWeatherSupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeWeatherSupport_ =
            quick_card_func.newBuilder(cardTypeWeatherSupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeWeatherSupport_ = value;
      }
    }
    public void clearCardTypeWeatherSupport() {  cardTypeWeatherSupport_ = null;
    }

    public static final int CARD_TYPE_SUGGEST_SUPPORT_FIELD_NUMBER = 8;
    public quick_card_func cardTypeSuggestSupport_;
    @java.lang.Override
    public boolean hasCardTypeSuggestSupport() {
      return cardTypeSuggestSupport_ != null;
    }
    /**
     * @return The cardTypeSuggestSupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeSuggestSupport() {
      return cardTypeSuggestSupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeSuggestSupport_;
    }
    public void setCardTypeSuggestSupport(quick_card_func value) {
      value.getClass();
      cardTypeSuggestSupport_ = value;
    }
    public void mergeCardTypeSuggestSupport(quick_card_func value) {
      value.getClass();
      if (cardTypeSuggestSupport_ != null &&
          cardTypeSuggestSupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeSuggestSupport_ =
            quick_card_func.newBuilder(cardTypeSuggestSupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeSuggestSupport_ = value;
      }
    }
    public void clearCardTypeSuggestSupport() {  cardTypeSuggestSupport_ = null;
    }

    public static final int CARD_TYPE_DIAL_SUPPORT_FIELD_NUMBER = 9;
    public quick_card_func cardTypeDialSupport_;
    @java.lang.Override
    public boolean hasCardTypeDialSupport() {
      return cardTypeDialSupport_ != null;
    }
    /**
     * @return The cardTypeDialSupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeDialSupport() {
      return cardTypeDialSupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeDialSupport_;
    }
    public void setCardTypeDialSupport(quick_card_func value) {
      value.getClass();
      cardTypeDialSupport_ = value;
    }
    public void mergeCardTypeDialSupport(quick_card_func value) {
      value.getClass();
      if (cardTypeDialSupport_ != null &&
          cardTypeDialSupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeDialSupport_ =
            quick_card_func.newBuilder(cardTypeDialSupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeDialSupport_ = value;
      }
    }
    public void clearCardTypeDialSupport() {  cardTypeDialSupport_ = null;
    }

    public static final int CARD_TYPE_ACTIVITY_SUPPORT_FIELD_NUMBER = 10;
    public quick_card_func cardTypeActivitySupport_;
    @java.lang.Override
    public boolean hasCardTypeActivitySupport() {
      return cardTypeActivitySupport_ != null;
    }
    /**
     * @return The cardTypeActivitySupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeActivitySupport() {
      return cardTypeActivitySupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeActivitySupport_;
    }
    public void setCardTypeActivitySupport(quick_card_func value) {
      value.getClass();
      cardTypeActivitySupport_ = value;
    }
    public void mergeCardTypeActivitySupport(quick_card_func value) {
      value.getClass();
      if (cardTypeActivitySupport_ != null &&
          cardTypeActivitySupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeActivitySupport_ =
            quick_card_func.newBuilder(cardTypeActivitySupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeActivitySupport_ = value;
      }
    }
    public void clearCardTypeActivitySupport() {  cardTypeActivitySupport_ = null;
    }

    public static final int CARD_TYPE_HEARTRATE_SUPPORT_FIELD_NUMBER = 11;
    public quick_card_func cardTypeHeartrateSupport_;
    @java.lang.Override
    public boolean hasCardTypeHeartrateSupport() {
      return cardTypeHeartrateSupport_ != null;
    }
    /**
     * @return The cardTypeHeartrateSupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeHeartrateSupport() {
      return cardTypeHeartrateSupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeHeartrateSupport_;
    }
    public void setCardTypeHeartrateSupport(quick_card_func value) {
      value.getClass();
      cardTypeHeartrateSupport_ = value;
    }
    public void mergeCardTypeHeartrateSupport(quick_card_func value) {
      value.getClass();
      if (cardTypeHeartrateSupport_ != null &&
          cardTypeHeartrateSupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeHeartrateSupport_ =
            quick_card_func.newBuilder(cardTypeHeartrateSupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeHeartrateSupport_ = value;
      }
    }
    public void clearCardTypeHeartrateSupport() {  cardTypeHeartrateSupport_ = null;
    }

    public static final int CARD_TYPE_SLEEP_SUPPORT_FIELD_NUMBER = 12;
    public quick_card_func cardTypeSleepSupport_;
    @java.lang.Override
    public boolean hasCardTypeSleepSupport() {
      return cardTypeSleepSupport_ != null;
    }
    /**
     * @return The cardTypeSleepSupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeSleepSupport() {
      return cardTypeSleepSupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeSleepSupport_;
    }
    public void setCardTypeSleepSupport(quick_card_func value) {
      value.getClass();
      cardTypeSleepSupport_ = value;
    }
    public void mergeCardTypeSleepSupport(quick_card_func value) {
      value.getClass();
      if (cardTypeSleepSupport_ != null &&
          cardTypeSleepSupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeSleepSupport_ =
            quick_card_func.newBuilder(cardTypeSleepSupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeSleepSupport_ = value;
      }
    }
    public void clearCardTypeSleepSupport() {  cardTypeSleepSupport_ = null;
    }

    public static final int CARD_TYPE_STEPS_SUPPORT_FIELD_NUMBER = 13;
    public quick_card_func cardTypeStepsSupport_;
    @java.lang.Override
    public boolean hasCardTypeStepsSupport() {
      return cardTypeStepsSupport_ != null;
    }
    /**
     * @return The cardTypeStepsSupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeStepsSupport() {
      return cardTypeStepsSupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeStepsSupport_;
    }
    public void setCardTypeStepsSupport(quick_card_func value) {
      value.getClass();
      cardTypeStepsSupport_ = value;
    }
    public void mergeCardTypeStepsSupport(quick_card_func value) {
      value.getClass();
      if (cardTypeStepsSupport_ != null &&
          cardTypeStepsSupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeStepsSupport_ =
            quick_card_func.newBuilder(cardTypeStepsSupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeStepsSupport_ = value;
      }
    }
    public void clearCardTypeStepsSupport() {  cardTypeStepsSupport_ = null;
    }

    public static final int CARD_TYPE_SPO2_SUPPORT_FIELD_NUMBER = 14;
    public quick_card_func cardTypeSpo2Support_;
    @java.lang.Override
    public boolean hasCardTypeSpo2Support() {
      return cardTypeSpo2Support_ != null;
    }
    /**
     * @return The cardTypeSpo2Support.
     */
    @java.lang.Override
    public quick_card_func getCardTypeSpo2Support() {
      return cardTypeSpo2Support_ == null ? quick_card_func.getDefaultInstance() : cardTypeSpo2Support_;
    }
    public void setCardTypeSpo2Support(quick_card_func value) {
      value.getClass();
      cardTypeSpo2Support_ = value;
    }
    public void mergeCardTypeSpo2Support(quick_card_func value) {
      value.getClass();
      if (cardTypeSpo2Support_ != null &&
          cardTypeSpo2Support_ != quick_card_func.getDefaultInstance()) {
        cardTypeSpo2Support_ =
            quick_card_func.newBuilder(cardTypeSpo2Support_).mergeFrom(value).buildPartial();
      } else {
        cardTypeSpo2Support_ = value;
      }
    }
    public void clearCardTypeSpo2Support() {  cardTypeSpo2Support_ = null;
    }

    public static final int CARD_TYPE_MENSTRUATION_SUPPORT_FIELD_NUMBER = 15;
    public quick_card_func cardTypeMenstruationSupport_;
    @java.lang.Override
    public boolean hasCardTypeMenstruationSupport() {
      return cardTypeMenstruationSupport_ != null;
    }
    /**
     * @return The cardTypeMenstruationSupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeMenstruationSupport() {
      return cardTypeMenstruationSupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeMenstruationSupport_;
    }
    public void setCardTypeMenstruationSupport(quick_card_func value) {
      value.getClass();
      cardTypeMenstruationSupport_ = value;
    }
    public void mergeCardTypeMenstruationSupport(quick_card_func value) {
      value.getClass();
      if (cardTypeMenstruationSupport_ != null &&
          cardTypeMenstruationSupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeMenstruationSupport_ =
            quick_card_func.newBuilder(cardTypeMenstruationSupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeMenstruationSupport_ = value;
      }
    }
    public void clearCardTypeMenstruationSupport() {  cardTypeMenstruationSupport_ = null;
    }

    public static final int CARD_TYPE_MEASUREMENT_SUPPORT_FIELD_NUMBER = 16;
    public quick_card_func cardTypeMeasurementSupport_;
    @java.lang.Override
    public boolean hasCardTypeMeasurementSupport() {
      return cardTypeMeasurementSupport_ != null;
    }
    /**
     * @return The cardTypeMeasurementSupport.
     */
    @java.lang.Override
    public quick_card_func getCardTypeMeasurementSupport() {
      return cardTypeMeasurementSupport_ == null ? quick_card_func.getDefaultInstance() : cardTypeMeasurementSupport_;
    }
    public void setCardTypeMeasurementSupport(quick_card_func value) {
      value.getClass();
      cardTypeMeasurementSupport_ = value;
    }
    public void mergeCardTypeMeasurementSupport(quick_card_func value) {
      value.getClass();
      if (cardTypeMeasurementSupport_ != null &&
          cardTypeMeasurementSupport_ != quick_card_func.getDefaultInstance()) {
        cardTypeMeasurementSupport_ =
            quick_card_func.newBuilder(cardTypeMeasurementSupport_).mergeFrom(value).buildPartial();
      } else {
        cardTypeMeasurementSupport_ = value;
      }
    }
    public void clearCardTypeMeasurementSupport() {  cardTypeMeasurementSupport_ = null;
    }

    public static protocol_quick_card_inquire_reply parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static protocol_quick_card_inquire_reply parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static protocol_quick_card_inquire_reply parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static protocol_quick_card_inquire_reply parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static protocol_quick_card_inquire_reply parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static protocol_quick_card_inquire_reply parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static protocol_quick_card_inquire_reply parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static protocol_quick_card_inquire_reply parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static protocol_quick_card_inquire_reply parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static protocol_quick_card_inquire_reply parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
       return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static protocol_quick_card_inquire_reply parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static protocol_quick_card_inquire_reply parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(protocol_quick_card_inquire_reply prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code protocol_quick_card_inquire_reply}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          protocol_quick_card_inquire_reply, Builder> implements
        protocol_quick_card_inquire_replyOrBuilder {
      // Construct using Card.protocol_quick_card_inquire_reply.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The enum numeric value on the wire for operate.
       */
      @Override
      public int getOperateValue() {
        return instance.getOperateValue();
      }
      /**
       * @param value The enum numeric value on the wire for operate to set.
       * @return This builder for chaining.
       */
      public Builder setOperateValue(int value) {
        copyOnWrite();
        instance.setOperateValue(value);
        return this;
      }
      /**
       * @return The operate.
       */
      @Override
      public Enums.operate_type getOperate() {
        return instance.getOperate();
      }
      /**
       * @param value The operate to set.
       * @return This builder for chaining.
       */
      public Builder setOperate(Enums.operate_type value) {
        copyOnWrite();
        instance.setOperate(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearOperate() {
        copyOnWrite();
        instance.clearOperate();
        return this;
      }

      /**
       * @return The quickCardSupportMax.
       */
      @java.lang.Override
      public int getQuickCardSupportMax() {
        return instance.getQuickCardSupportMax();
      }
      /**
       * @param value The quickCardSupportMax to set.
       * @return This builder for chaining.
       */
      public Builder setQuickCardSupportMax(int value) {
        copyOnWrite();
        instance.setQuickCardSupportMax(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuickCardSupportMax() {
        copyOnWrite();
        instance.clearQuickCardSupportMax();
        return this;
      }

      /**
       * @return The quickCardSupportMin.
       */
      @java.lang.Override
      public int getQuickCardSupportMin() {
        return instance.getQuickCardSupportMin();
      }
      /**
       * @param value The quickCardSupportMin to set.
       * @return This builder for chaining.
       */
      public Builder setQuickCardSupportMin(int value) {
        copyOnWrite();
        instance.setQuickCardSupportMin(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearQuickCardSupportMin() {
        copyOnWrite();
        instance.clearQuickCardSupportMin();
        return this;
      }

      /**
       * @return The funcTable.
       */
      @java.lang.Override
      public int getFuncTable() {
        return instance.getFuncTable();
      }
      /**
       * @param value The funcTable to set.
       * @return This builder for chaining.
       */
      public Builder setFuncTable(int value) {
        copyOnWrite();
        instance.setFuncTable(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearFuncTable() {
        copyOnWrite();
        instance.clearFuncTable();
        return this;
      }

      /**
       * @return A list containing the cardType.
       */
      @java.lang.Override
      public java.util.List<Enums.quick_card_type> getCardTypeList() {
        return instance.getCardTypeList();
      }
      /**
       * @return The count of cardType.
       */
      @java.lang.Override
      public int getCardTypeCount() {
        return instance.getCardTypeCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The cardType at the given index.
       */
      @java.lang.Override
      public Enums.quick_card_type getCardType(int index) {
        return instance.getCardType(index);
      }
      /**
       * @param index The index to set the value at.
       * @param value The cardType to set.
       * @return This builder for chaining.
       */
      public Builder setCardType(
          int index, Enums.quick_card_type value) {
        copyOnWrite();
        instance.setCardType(index, value);
        return this;
      }
      /**
       * @param value The cardType to add.
       * @return This builder for chaining.
       */
      public Builder addCardType(Enums.quick_card_type value) {
        copyOnWrite();
        instance.addCardType(value);
        return this;
      }
      /**
       * @param values The cardType to add.
       * @return This builder for chaining.
       */
      public Builder addAllCardType(
          Iterable<? extends Enums.quick_card_type> values) {
        copyOnWrite();
        instance.addAllCardType(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCardType() {
        copyOnWrite();
        instance.clearCardType();
        return this;
      }

      /**
       * @return A list containing the enum numeric values on the wire for cardType.
       */
      @java.lang.Override
      public java.util.List<Integer>
      getCardTypeValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getCardTypeValueList());
      }
      /**
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of cardType at the given index.
       */
      @java.lang.Override
      public int getCardTypeValue(int index) {
        return instance.getCardTypeValue(index);
      }
      /**
       * @param index The index of the value to set.
       * @param value The enum numeric value on the wire of cardType to set.
       * @return This builder for chaining.
       */
      public Builder setCardTypeValue(
          int index, int value) {
        copyOnWrite();
        instance.setCardTypeValue(index, value);
        return this;
      }
      /**
       * @param value The enum numeric value on the wire for cardType to add.
       * @return This builder for chaining.
       */
      public Builder addCardTypeValue(int value) {
        copyOnWrite();
        instance.addCardTypeValue(value);
        return this;
      }
      /**
       * @param values The enum numeric values on the wire for cardType to add.
       * @return This builder for chaining.
       */
      public Builder addAllCardTypeValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllCardTypeValue(values);
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeExerciseSupport() {
        return instance.hasCardTypeExerciseSupport();
      }
      /**
       * @return The cardTypeExerciseSupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeExerciseSupport() {
        return instance.getCardTypeExerciseSupport();
      }
      public Builder setCardTypeExerciseSupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeExerciseSupport(value);
        return this;
        }
      public Builder setCardTypeExerciseSupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeExerciseSupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeExerciseSupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeExerciseSupport(value);
        return this;
      }
      public Builder clearCardTypeExerciseSupport() {copyOnWrite();
        instance.clearCardTypeExerciseSupport();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeWeatherSupport() {
        return instance.hasCardTypeWeatherSupport();
      }
      /**
       * @return The cardTypeWeatherSupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeWeatherSupport() {
        return instance.getCardTypeWeatherSupport();
      }
      public Builder setCardTypeWeatherSupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeWeatherSupport(value);
        return this;
        }
      public Builder setCardTypeWeatherSupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeWeatherSupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeWeatherSupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeWeatherSupport(value);
        return this;
      }
      public Builder clearCardTypeWeatherSupport() {copyOnWrite();
        instance.clearCardTypeWeatherSupport();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeSuggestSupport() {
        return instance.hasCardTypeSuggestSupport();
      }
      /**
       * @return The cardTypeSuggestSupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeSuggestSupport() {
        return instance.getCardTypeSuggestSupport();
      }
      public Builder setCardTypeSuggestSupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeSuggestSupport(value);
        return this;
        }
      public Builder setCardTypeSuggestSupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeSuggestSupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeSuggestSupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeSuggestSupport(value);
        return this;
      }
      public Builder clearCardTypeSuggestSupport() {copyOnWrite();
        instance.clearCardTypeSuggestSupport();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeDialSupport() {
        return instance.hasCardTypeDialSupport();
      }
      /**
       * @return The cardTypeDialSupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeDialSupport() {
        return instance.getCardTypeDialSupport();
      }
      public Builder setCardTypeDialSupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeDialSupport(value);
        return this;
        }
      public Builder setCardTypeDialSupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeDialSupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeDialSupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeDialSupport(value);
        return this;
      }
      public Builder clearCardTypeDialSupport() {copyOnWrite();
        instance.clearCardTypeDialSupport();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeActivitySupport() {
        return instance.hasCardTypeActivitySupport();
      }
      /**
       * @return The cardTypeActivitySupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeActivitySupport() {
        return instance.getCardTypeActivitySupport();
      }
      public Builder setCardTypeActivitySupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeActivitySupport(value);
        return this;
        }
      public Builder setCardTypeActivitySupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeActivitySupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeActivitySupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeActivitySupport(value);
        return this;
      }
      public Builder clearCardTypeActivitySupport() {copyOnWrite();
        instance.clearCardTypeActivitySupport();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeHeartrateSupport() {
        return instance.hasCardTypeHeartrateSupport();
      }
      /**
       * @return The cardTypeHeartrateSupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeHeartrateSupport() {
        return instance.getCardTypeHeartrateSupport();
      }
      public Builder setCardTypeHeartrateSupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeHeartrateSupport(value);
        return this;
        }
      public Builder setCardTypeHeartrateSupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeHeartrateSupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeHeartrateSupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeHeartrateSupport(value);
        return this;
      }
      public Builder clearCardTypeHeartrateSupport() {copyOnWrite();
        instance.clearCardTypeHeartrateSupport();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeSleepSupport() {
        return instance.hasCardTypeSleepSupport();
      }
      /**
       * @return The cardTypeSleepSupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeSleepSupport() {
        return instance.getCardTypeSleepSupport();
      }
      public Builder setCardTypeSleepSupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeSleepSupport(value);
        return this;
        }
      public Builder setCardTypeSleepSupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeSleepSupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeSleepSupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeSleepSupport(value);
        return this;
      }
      public Builder clearCardTypeSleepSupport() {copyOnWrite();
        instance.clearCardTypeSleepSupport();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeStepsSupport() {
        return instance.hasCardTypeStepsSupport();
      }
      /**
       * @return The cardTypeStepsSupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeStepsSupport() {
        return instance.getCardTypeStepsSupport();
      }
      public Builder setCardTypeStepsSupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeStepsSupport(value);
        return this;
        }
      public Builder setCardTypeStepsSupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeStepsSupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeStepsSupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeStepsSupport(value);
        return this;
      }
      public Builder clearCardTypeStepsSupport() {copyOnWrite();
        instance.clearCardTypeStepsSupport();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeSpo2Support() {
        return instance.hasCardTypeSpo2Support();
      }
      /**
       * @return The cardTypeSpo2Support.
       */
      @java.lang.Override
      public quick_card_func getCardTypeSpo2Support() {
        return instance.getCardTypeSpo2Support();
      }
      public Builder setCardTypeSpo2Support(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeSpo2Support(value);
        return this;
        }
      public Builder setCardTypeSpo2Support(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeSpo2Support(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeSpo2Support(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeSpo2Support(value);
        return this;
      }
      public Builder clearCardTypeSpo2Support() {copyOnWrite();
        instance.clearCardTypeSpo2Support();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeMenstruationSupport() {
        return instance.hasCardTypeMenstruationSupport();
      }
      /**
       * @return The cardTypeMenstruationSupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeMenstruationSupport() {
        return instance.getCardTypeMenstruationSupport();
      }
      public Builder setCardTypeMenstruationSupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeMenstruationSupport(value);
        return this;
        }
      public Builder setCardTypeMenstruationSupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeMenstruationSupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeMenstruationSupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeMenstruationSupport(value);
        return this;
      }
      public Builder clearCardTypeMenstruationSupport() {copyOnWrite();
        instance.clearCardTypeMenstruationSupport();
        return this;
      }

      @java.lang.Override
      public boolean hasCardTypeMeasurementSupport() {
        return instance.hasCardTypeMeasurementSupport();
      }
      /**
       * @return The cardTypeMeasurementSupport.
       */
      @java.lang.Override
      public quick_card_func getCardTypeMeasurementSupport() {
        return instance.getCardTypeMeasurementSupport();
      }
      public Builder setCardTypeMeasurementSupport(quick_card_func value) {
        copyOnWrite();
        instance.setCardTypeMeasurementSupport(value);
        return this;
        }
      public Builder setCardTypeMeasurementSupport(
          quick_card_func.Builder builderForValue) {
        copyOnWrite();
        instance.setCardTypeMeasurementSupport(builderForValue.build());
        return this;
      }
      public Builder mergeCardTypeMeasurementSupport(quick_card_func value) {
        copyOnWrite();
        instance.mergeCardTypeMeasurementSupport(value);
        return this;
      }
      public Builder clearCardTypeMeasurementSupport() {copyOnWrite();
        instance.clearCardTypeMeasurementSupport();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new protocol_quick_card_inquire_reply();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "operate_",
            "quickCardSupportMax_",
            "quickCardSupportMin_",
            "funcTable_",
            "cardType_",
            "cardTypeExerciseSupport_",
            "cardTypeWeatherSupport_",
            "cardTypeSuggestSupport_",
            "cardTypeDialSupport_",
            "cardTypeActivitySupport_",
            "cardTypeHeartrateSupport_",
            "cardTypeSleepSupport_",
            "cardTypeStepsSupport_",
            "cardTypeSpo2Support_",
            "cardTypeMenstruationSupport_",
            "cardTypeMeasurementSupport_",
          };
          String info =
              "\u0000\u0010\u0000\u0000\u0001\u0010\u0010\u0000\u0001\u0000\u0001\f\u0002\u000b" +
              "\u0003\u000b\u0004\u000b\u0005,\u0006\t\u0007\t\b\t\t\t\n\t\u000b\t\f\t\r\t\u000e" +
              "\t\u000f\t\u0010\t";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<protocol_quick_card_inquire_reply> parser = PARSER;
          if (parser == null) {
            synchronized (protocol_quick_card_inquire_reply.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<protocol_quick_card_inquire_reply>(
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


    public static final protocol_quick_card_inquire_reply DEFAULT_INSTANCE;
    static {
      protocol_quick_card_inquire_reply defaultInstance = new protocol_quick_card_inquire_reply();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        protocol_quick_card_inquire_reply.class, defaultInstance);
    }

    public static protocol_quick_card_inquire_reply getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<protocol_quick_card_inquire_reply> PARSER;

    public static com.google.protobuf.Parser<protocol_quick_card_inquire_reply> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    public static final Internal.ListAdapter.Converter<
        Integer, Enums.quick_card_type> cardType_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, Enums.quick_card_type>() {
              @Override
              public Enums.quick_card_type convert(Integer from) {
                Enums.quick_card_type result = Enums.quick_card_type.forNumber(from);
                return result == null ? Enums.quick_card_type.UNRECOGNIZED : result;
              }
            };
  }

  public interface protocol_quick_card_inquire_replyOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for operate.
     */
    int getOperateValue();
    /**
     * @return The operate.
     */
    Enums.operate_type getOperate();

    /**
     * @return The quickCardSupportMax.
     */
    int getQuickCardSupportMax();

    /**
     * @return The quickCardSupportMin.
     */
    int getQuickCardSupportMin();

    /**
     * @return The funcTable.
     */
    int getFuncTable();

    /**
     * @return A list containing the cardType.
     */
    java.util.List<Enums.quick_card_type> getCardTypeList();
    /**
     * @return The count of cardType.
     */
    int getCardTypeCount();
    /**
     * @param index The index of the element to return.
     * @return The cardType at the given index.
     */
    Enums.quick_card_type getCardType(int index);
    /**
     * @return A list containing the enum numeric values on the wire for cardType.
     */
    java.util.List<Integer>
    getCardTypeValueList();
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of cardType at the given index.
     */
    int getCardTypeValue(int index);

    boolean hasCardTypeExerciseSupport();
    /**
     * @return The cardTypeExerciseSupport.
     */
    quick_card_func getCardTypeExerciseSupport();

    boolean hasCardTypeWeatherSupport();
    /**
     * @return The cardTypeWeatherSupport.
     */
    quick_card_func getCardTypeWeatherSupport();

    boolean hasCardTypeSuggestSupport();
    /**
     * @return The cardTypeSuggestSupport.
     */
    quick_card_func getCardTypeSuggestSupport();

    boolean hasCardTypeDialSupport();
    /**
     * @return The cardTypeDialSupport.
     */
    quick_card_func getCardTypeDialSupport();

    boolean hasCardTypeActivitySupport();
    /**
     * @return The cardTypeActivitySupport.
     */
    quick_card_func getCardTypeActivitySupport();

    boolean hasCardTypeHeartrateSupport();
    /**
     * @return The cardTypeHeartrateSupport.
     */
    quick_card_func getCardTypeHeartrateSupport();

    boolean hasCardTypeSleepSupport();
    /**
     * @return The cardTypeSleepSupport.
     */
    quick_card_func getCardTypeSleepSupport();

    boolean hasCardTypeStepsSupport();
    /**
     * @return The cardTypeStepsSupport.
     */
    quick_card_func getCardTypeStepsSupport();

    boolean hasCardTypeSpo2Support();
    /**
     * @return The cardTypeSpo2Support.
     */
    quick_card_func getCardTypeSpo2Support();

    boolean hasCardTypeMenstruationSupport();
    /**
     * @return The cardTypeMenstruationSupport.
     */
    quick_card_func getCardTypeMenstruationSupport();

    boolean hasCardTypeMeasurementSupport();
    /**
     * @return The cardTypeMeasurementSupport.
     */
    quick_card_func getCardTypeMeasurementSupport();
  }
  /**
   * Protobuf type {@code protocol_quick_card_operate}
   */
  public  static final class protocol_quick_card_operate extends
      GeneratedMessageLite<
          protocol_quick_card_operate, protocol_quick_card_operate.Builder> implements
      protocol_quick_card_operateOrBuilder {
    public protocol_quick_card_operate() {
      cardType_ = emptyIntList();
    }
    public static final int OPERATE_FIELD_NUMBER = 1;
    public int operate_;
    /**
     * @return The enum numeric value on the wire for operate.
     */
    @java.lang.Override
    public int getOperateValue() {
      return operate_;
    }
    /**
     * @return The operate.
     */
    @java.lang.Override
    public Enums.operate_type getOperate() {
      Enums.operate_type result = Enums.operate_type.forNumber(operate_);
      return result == null ? Enums.operate_type.UNRECOGNIZED : result;
    }
    /**
     * @param value The enum numeric value on the wire for operate to set.
     */
    public void setOperateValue(int value) {
      operate_ = value;
    }
    /**
     * @param value The operate to set.
     */
    public void setOperate(Enums.operate_type value) {
      operate_ = value.getNumber();
    }
    public void clearOperate() {
      operate_ = 0;
    }

    public static final int CARD_TYPE_FIELD_NUMBER = 2;
    public Internal.IntList cardType_;
    /**
     * @return A list containing the cardType.
     */
    @java.lang.Override
    public java.util.List<Enums.quick_card_type> getCardTypeList() {
      return new Internal.ListAdapter<Integer, Enums.quick_card_type>(cardType_, cardType_converter_);
    }
    /**
     * @return The count of cardType.
     */
    @java.lang.Override
    public int getCardTypeCount() {
      return cardType_.size();
    }
    /**
     * @param index The index of the element to return.
     * @return The cardType at the given index.
     */
    @java.lang.Override
    public Enums.quick_card_type getCardType(int index) {
      return cardType_converter_.convert(cardType_.getInt(index));
    }
    public int cardTypeMemoizedSerializedSize;
    /**
     * @return A list containing the enum numeric values on the wire for cardType.
     */
    @java.lang.Override
    public java.util.List<Integer>
    getCardTypeValueList() {
      return cardType_;
    }
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of cardType at the given index.
     */
    @java.lang.Override
    public int getCardTypeValue(int index) {
      return cardType_.getInt(index);
    }
    /**
     * @param index The index of the value to set.
     * @param value The enum numeric value on the wire of cardType to set.
     */
    public void setCardTypeValue(
        int index, int value) {
      ensureCardTypeIsMutable();
      cardType_.setInt(index, value);
    }
    /**
     * @param index The index to set the value at.
     * @param value The cardType to set.
     */
    public void setCardType(
        int index, Enums.quick_card_type value) {
      value.getClass();
      ensureCardTypeIsMutable();
      cardType_.setInt(index, value.getNumber());
    }
    /**
     * @param value The cardType to add.
     */
    public void addCardType(Enums.quick_card_type value) {
      value.getClass();
      ensureCardTypeIsMutable();
      cardType_.addInt(value.getNumber());
    }
    /**
     * @param value The enum numeric value on the wire for cardType to add.
     */
    public void addCardTypeValue(int value) {
      ensureCardTypeIsMutable();
      cardType_.addInt(value);
    }
    /**
     * @param values The cardType to add.
     */
    public void addAllCardType(
        Iterable<? extends Enums.quick_card_type> values) {
      ensureCardTypeIsMutable();
      for (Enums.quick_card_type value : values) {
        cardType_.addInt(value.getNumber());
      }
    }
    /**
     * @param values The enum numeric values on the wire for cardType to add.
     */
    public void addAllCardTypeValue(
        Iterable<Integer> values) {
      ensureCardTypeIsMutable();
      for (int value : values) {
        cardType_.addInt(value);
      }
    }
    public void clearCardType() {
      cardType_ = GeneratedMessageLite.emptyIntList();
    }
    public void ensureCardTypeIsMutable() {
      Internal.IntList tmp = cardType_;
      if (!tmp.isModifiable()) {
        cardType_ =
            GeneratedMessageLite.mutableCopy(tmp);
      }
    }

    public static protocol_quick_card_operate parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static protocol_quick_card_operate parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static protocol_quick_card_operate parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static protocol_quick_card_operate parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static protocol_quick_card_operate parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static protocol_quick_card_operate parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static protocol_quick_card_operate parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static protocol_quick_card_operate parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static protocol_quick_card_operate parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static protocol_quick_card_operate parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
       return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static protocol_quick_card_operate parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static protocol_quick_card_operate parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(protocol_quick_card_operate prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code protocol_quick_card_operate}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          protocol_quick_card_operate, Builder> implements
        protocol_quick_card_operateOrBuilder {
      // Construct using Card.protocol_quick_card_operate.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The enum numeric value on the wire for operate.
       */
      @Override
      public int getOperateValue() {
        return instance.getOperateValue();
      }
      /**
       * @param value The enum numeric value on the wire for operate to set.
       * @return This builder for chaining.
       */
      public Builder setOperateValue(int value) {
        copyOnWrite();
        instance.setOperateValue(value);
        return this;
      }
      /**
       * @return The operate.
       */
      @Override
      public Enums.operate_type getOperate() {
        return instance.getOperate();
      }
      /**
       * @param value The operate to set.
       * @return This builder for chaining.
       */
      public Builder setOperate(Enums.operate_type value) {
        copyOnWrite();
        instance.setOperate(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearOperate() {
        copyOnWrite();
        instance.clearOperate();
        return this;
      }

      /**
       * @return A list containing the cardType.
       */
      @java.lang.Override
      public java.util.List<Enums.quick_card_type> getCardTypeList() {
        return instance.getCardTypeList();
      }
      /**
       * @return The count of cardType.
       */
      @java.lang.Override
      public int getCardTypeCount() {
        return instance.getCardTypeCount();
      }
      /**
       * @param index The index of the element to return.
       * @return The cardType at the given index.
       */
      @java.lang.Override
      public Enums.quick_card_type getCardType(int index) {
        return instance.getCardType(index);
      }
      /**
       * @param index The index to set the value at.
       * @param value The cardType to set.
       * @return This builder for chaining.
       */
      public Builder setCardType(
          int index, Enums.quick_card_type value) {
        copyOnWrite();
        instance.setCardType(index, value);
        return this;
      }
      /**
       * @param value The cardType to add.
       * @return This builder for chaining.
       */
      public Builder addCardType(Enums.quick_card_type value) {
        copyOnWrite();
        instance.addCardType(value);
        return this;
      }
      /**
       * @param values The cardType to add.
       * @return This builder for chaining.
       */
      public Builder addAllCardType(
          Iterable<? extends Enums.quick_card_type> values) {
        copyOnWrite();
        instance.addAllCardType(values);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearCardType() {
        copyOnWrite();
        instance.clearCardType();
        return this;
      }

      /**
       * @return A list containing the enum numeric values on the wire for cardType.
       */
      @java.lang.Override
      public java.util.List<Integer>
      getCardTypeValueList() {
        return java.util.Collections.unmodifiableList(
            instance.getCardTypeValueList());
      }
      /**
       * @param index The index of the value to return.
       * @return The enum numeric value on the wire of cardType at the given index.
       */
      @java.lang.Override
      public int getCardTypeValue(int index) {
        return instance.getCardTypeValue(index);
      }
      /**
       * @param index The index of the value to set.
       * @param value The enum numeric value on the wire of cardType to set.
       * @return This builder for chaining.
       */
      public Builder setCardTypeValue(
          int index, int value) {
        copyOnWrite();
        instance.setCardTypeValue(index, value);
        return this;
      }
      /**
       * @param value The enum numeric value on the wire for cardType to add.
       * @return This builder for chaining.
       */
      public Builder addCardTypeValue(int value) {
        copyOnWrite();
        instance.addCardTypeValue(value);
        return this;
      }
      /**
       * @param values The enum numeric values on the wire for cardType to add.
       * @return This builder for chaining.
       */
      public Builder addAllCardTypeValue(
          Iterable<Integer> values) {
        copyOnWrite();
        instance.addAllCardTypeValue(values);
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new protocol_quick_card_operate();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "operate_",
            "cardType_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0001\u0000\u0001\f\u0002,";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<protocol_quick_card_operate> parser = PARSER;
          if (parser == null) {
            synchronized (protocol_quick_card_operate.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<protocol_quick_card_operate>(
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


    public static final protocol_quick_card_operate DEFAULT_INSTANCE;
    static {
      protocol_quick_card_operate defaultInstance = new protocol_quick_card_operate();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        protocol_quick_card_operate.class, defaultInstance);
    }

    public static protocol_quick_card_operate getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<protocol_quick_card_operate> PARSER;

    public static com.google.protobuf.Parser<protocol_quick_card_operate> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
    public static final Internal.ListAdapter.Converter<
        Integer, Enums.quick_card_type> cardType_converter_ =
            new Internal.ListAdapter.Converter<
                Integer, Enums.quick_card_type>() {
              @Override
              public Enums.quick_card_type convert(Integer from) {
                Enums.quick_card_type result = Enums.quick_card_type.forNumber(from);
                return result == null ? Enums.quick_card_type.UNRECOGNIZED : result;
              }
            };
  }

  public interface protocol_quick_card_operateOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The enum numeric value on the wire for operate.
     */
    int getOperateValue();
    /**
     * @return The operate.
     */
    Enums.operate_type getOperate();

    /**
     * @return A list containing the cardType.
     */
    java.util.List<Enums.quick_card_type> getCardTypeList();
    /**
     * @return The count of cardType.
     */
    int getCardTypeCount();
    /**
     * @param index The index of the element to return.
     * @return The cardType at the given index.
     */
    Enums.quick_card_type getCardType(int index);
    /**
     * @return A list containing the enum numeric values on the wire for cardType.
     */
    java.util.List<Integer>
    getCardTypeValueList();
    /**
     * @param index The index of the value to return.
     * @return The enum numeric value on the wire of cardType at the given index.
     */
    int getCardTypeValue(int index);
  }
  /**
   * Protobuf type {@code quick_card_func}
   */
  public  static final class quick_card_func extends
      GeneratedMessageLite<
          quick_card_func, quick_card_func.Builder> implements
      quick_card_funcOrBuilder {
    public quick_card_func() {
    }
    public static final int IS_SUPPORT_FIELD_NUMBER = 1;
    public boolean isSupport_;
    /**
     * @return The isSupport.
     */
    @java.lang.Override
    public boolean getIsSupport() {
      return isSupport_;
    }
    /**
     * @param value The isSupport to set.
     */
    public void setIsSupport(boolean value) {
      
      isSupport_ = value;
    }
    public void clearIsSupport() {
      
      isSupport_ = false;
    }

    public static final int IS_DELETE_FIELD_NUMBER = 2;
    public boolean isDelete_;
    /**
     * @return The isDelete.
     */
    @java.lang.Override
    public boolean getIsDelete() {
      return isDelete_;
    }
    /**
     * @param value The isDelete to set.
     */
    public void setIsDelete(boolean value) {
      
      isDelete_ = value;
    }
    public void clearIsDelete() {
      
      isDelete_ = false;
    }

    public static quick_card_func parseFrom(
        java.nio.ByteBuffer data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static quick_card_func parseFrom(
        java.nio.ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static quick_card_func parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static quick_card_func parseFrom(
        com.google.protobuf.ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static quick_card_func parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data);
    }
    public static quick_card_func parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, data, extensionRegistry);
    }
    public static quick_card_func parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static quick_card_func parseFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static quick_card_func parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }
    public static quick_card_func parseDelimitedFrom(
        java.io.InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
       return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }
    public static quick_card_func parseFrom(
        CodedInputStream input)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input);
    }
    public static quick_card_func parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return GeneratedMessageLite.parseFrom(
          DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
      return (Builder) DEFAULT_INSTANCE.createBuilder();
    }
    public static Builder newBuilder(quick_card_func prototype) {
      return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    /**
     * Protobuf type {@code quick_card_func}
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          quick_card_func, Builder> implements
        quick_card_funcOrBuilder {
      // Construct using Card.quick_card_func.newBuilder()
      public Builder() {
        super(DEFAULT_INSTANCE);
      }


      /**
       * @return The isSupport.
       */
      @java.lang.Override
      public boolean getIsSupport() {
        return instance.getIsSupport();
      }
      /**
       * @param value The isSupport to set.
       * @return This builder for chaining.
       */
      public Builder setIsSupport(boolean value) {
        copyOnWrite();
        instance.setIsSupport(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearIsSupport() {
        copyOnWrite();
        instance.clearIsSupport();
        return this;
      }

      /**
       * @return The isDelete.
       */
      @java.lang.Override
      public boolean getIsDelete() {
        return instance.getIsDelete();
      }
      /**
       * @param value The isDelete to set.
       * @return This builder for chaining.
       */
      public Builder setIsDelete(boolean value) {
        copyOnWrite();
        instance.setIsDelete(value);
        return this;
      }
      /**
       * @return This builder for chaining.
       */
      public Builder clearIsDelete() {
        copyOnWrite();
        instance.clearIsDelete();
        return this;
      }

    }
    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "fallthrough"})
    protected final Object dynamicMethod(
        MethodToInvoke method,
        Object arg0, Object arg1) {
      switch (method) {
        case NEW_MUTABLE_INSTANCE: {
          return new quick_card_func();
        }
        case NEW_BUILDER: {
          return new Builder();
        }
        case BUILD_MESSAGE_INFO: {
            Object[] objects = new Object[] {
            "isSupport_",
            "isDelete_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0007\u0002" +
              "\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
        }
        case GET_DEFAULT_INSTANCE: {
          return DEFAULT_INSTANCE;
        }
        case GET_PARSER: {
          com.google.protobuf.Parser<quick_card_func> parser = PARSER;
          if (parser == null) {
            synchronized (quick_card_func.class) {
              parser = PARSER;
              if (parser == null) {
                parser =
                    new DefaultInstanceBasedParser<quick_card_func>(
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


    public static final quick_card_func DEFAULT_INSTANCE;
    static {
      quick_card_func defaultInstance = new quick_card_func();
      // New instances are implicitly immutable so no need to make
      // immutable.
      DEFAULT_INSTANCE = defaultInstance;
      GeneratedMessageLite.registerDefaultInstance(
        quick_card_func.class, defaultInstance);
    }

    public static quick_card_func getDefaultInstance() {
      return DEFAULT_INSTANCE;
    }

    public static volatile com.google.protobuf.Parser<quick_card_func> PARSER;

    public static com.google.protobuf.Parser<quick_card_func> parser() {
      return DEFAULT_INSTANCE.getParserForType();
    }
  }

  public interface quick_card_funcOrBuilder extends
      com.google.protobuf.MessageLiteOrBuilder {

    /**
     * @return The isSupport.
     */
    boolean getIsSupport();

    /**
     * @return The isDelete.
     */
    boolean getIsDelete();
  }

}
