package com.ixsalia.order;

import com.google.a.af;
import com.google.a.ag;
import com.google.a.aj;
import com.google.a.an;
import com.google.a.at;
import com.google.a.az;
import com.google.a.k;
import com.google.a.o;
import com.google.a.q;
import com.google.a.u_2;
import com.google.a.v;
import com.google.a.w;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class MessageProtos
{
  public static k.g getFileDescriptor()
  {
    return descriptor;
  }

  private static k.g descriptor;
  private static final k.a_2 messageDescriptor;

  private static final u_2.f messageFieldAccessorTable;

  private static final k.a_2 messageHeaderDescriptor;

  private static final u_2.f messageHeaderFieldAccessorTable;

  private static final k.a_2 channelInfoDescriptor;

  private static final u_2.f channelInfoFieldAccessorTable;

  static
  {
    String[] descriptorData = { "",
        "" };

    k.g.a_2 assigner = new k.g.a_2()
    {
      public o b(k.g root)
      {
        MessageProtos.descriptor = root;
        return null;
      }
    };
    k.g.a(descriptorData, new k.g[] { BodyProto.getFileDescriptor() }, assigner);
    messageDescriptor = (k.a_2)getFileDescriptor().pz().get(0);
    messageFieldAccessorTable = new u_2.f(messageDescriptor, new String[] { "MessageHeader", "Body", "ChannelInfo" });
    messageHeaderDescriptor = (k.a_2)getFileDescriptor().pz().get(1);
    messageHeaderFieldAccessorTable = new u_2.f(messageHeaderDescriptor, new String[] { "MessageType", "Brand", "DeviceId", "Phone", "Password", "RequestTime", "DeviceType", "FunctionType", "VersionNumber", "PackageVersion", "Device", "ShopID" });
    channelInfoDescriptor = (k.a_2)getFileDescriptor().pz().get(2);
    channelInfoFieldAccessorTable = new u_2.f(channelInfoDescriptor, new String[] { "SendChannelID", "SendLocalAddress", "RequestRemoteAddress" });
    // Makes sure the dependency's descriptor is initialized.
    BodyProto.getFileDescriptor();
  }

  public static final class Message2 extends u_2
    implements MessageProtos.MessageOrBuilder
  {
    private static final long serialVersionUID = 0L;

    private Message2(u_2.a_2<?> builder)
    {
      super(builder);
    }

    private Message2() {
    }

    public final az getUnknownFields()
    {
      return this.unknownFields;
    }

    private Message2(com.google.a.h input, q extensionRegistry)
      throws w
    {
      this();
      az.a_2 unknownFields = az.rf();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.lc();
          switch (tag) {
          case 0:
            done = true;
            break;
          default:
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
              continue;
            done = true;
            break;
          case 10: {
            MessageHeader.MessageHeaderBuilder subBuilder = null;
            if ((this.bitField0_ & 0x1) == 1) {
              subBuilder = this.messageHeader_.toBuilder();
            }

            this.messageHeader_ = input.a(MessageHeader.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeMessageHeader(this.messageHeader_);
              this.messageHeader_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 1;
            break;
          }
          case 18: {
            BodyProto.Body.BodyBuilder subBuilder = null;
            if ((this.bitField0_ & 0x2) == 2) {
              subBuilder = this.body_.toBuilder();
            }

            this.body_ = input.a(BodyProto.Body.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeBody(this.body_);
              this.body_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 2;
            break;
          }
          case 26: {
            MessageProtos.ChannelInfo.ChannelInfoBuilder subBuilder = null;
            if ((this.bitField0_ & 0x4) == 4) {
              subBuilder = this.channelInfo_.toBuilder();
            }

            this.channelInfo_ = input.a(MessageProtos.ChannelInfo.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeChannelInfo(this.channelInfo_);
              this.channelInfo_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 4;
          }
          }

        }

      }
      catch (w e)
      {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new w(e).setUnfinishedMessage(this);
      }
      finally {
        this.unknownFields = unknownFields.ro();
        makeExtensionsImmutable();
      }
    }

    public static final k.a_2 getDescriptor() {
      return MessageProtos.messageDescriptor;
    }

    protected u_2.f internalGetFieldAccessorTable()
    {
      return MessageProtos.messageFieldAccessorTable.a(MessageProtos.Message2.class, MessageProtos.Message2.MessageBuilder.class);
    }

    public boolean hasMessageHeader()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public MessageHeader getMessageHeader() {
      return this.messageHeader_ == null ? MessageHeader.getDefaultInstance() : this.messageHeader_;
    }

    public MessageHeaderOrBuilder getMessageHeaderOrBuilder() {
      return this.messageHeader_ == null ? MessageHeader.getDefaultInstance() : this.messageHeader_;
    }

    public boolean hasBody() {
      return (this.bitField0_ & 0x2) == 2;
    }

    public BodyProto.Body getBody() {
      return this.body_ == null ? BodyProto.Body.getDefaultInstance() : this.body_;
    }

    public BodyProto.BodyOrBuilder getBodyOrBuilder() {
      return this.body_ == null ? BodyProto.Body.getDefaultInstance() : this.body_;
    }

    public boolean hasChannelInfo()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    public MessageProtos.ChannelInfo getChannelInfo() {
      return this.channelInfo_ == null ? MessageProtos.ChannelInfo.getDefaultInstance() : this.channelInfo_;
    }

    public MessageProtos.ChannelInfoOrBuilder getChannelInfoOrBuilder() {
      return this.channelInfo_ == null ? MessageProtos.ChannelInfo.getDefaultInstance() : this.channelInfo_;
    }

    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasMessageHeader()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!getMessageHeader().isInitialized()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if ((hasBody()) && (!getBody().isInitialized())) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.a.i output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1) {
        output.a(1, getMessageHeader());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        output.a(2, getBody());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.a(3, getChannelInfo());
      }
      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1) return size;

      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += com.google.a.i.c(1, getMessageHeader());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += com.google.a.i.c(2, getBody());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += com.google.a.i.c(3, getChannelInfo());
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    public boolean equals(Object obj)
    {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof Message2)) {
        return super.equals(obj);
      }
      MessageProtos.Message2 other = (MessageProtos.Message2)obj;

      boolean result = true;
      result = result && (hasMessageHeader() == other.hasMessageHeader());
      if (hasMessageHeader()) {
        result = (result) && (getMessageHeader().equals(other.getMessageHeader()));
      }

      result = result && (hasBody() == other.hasBody());
      if (hasBody()) {
        result = (result) && (getBody().equals(other.getBody()));
      }

      result = result && (hasChannelInfo() == other.hasChannelInfo());
      if (hasChannelInfo()) {
        result = (result) && (getChannelInfo().equals(other.getChannelInfo()));
      }

      result = (result) && (this.unknownFields.equals(other.unknownFields));
      return result;
    }

    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (hasMessageHeader()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getMessageHeader().hashCode();
      }
      if (hasBody()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getBody().hashCode();
      }
      if (hasChannelInfo()) {
        hash = 37 * hash + 3;
        hash = 53 * hash + getChannelInfo().hashCode();
      }
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static Message2 parseFrom(ByteBuffer data) throws w {
      return PARSER.h(data);
    }

    public static Message2 parseFrom(ByteBuffer data, q extensionRegistry)
      throws w
    {
      return PARSER.b(data, extensionRegistry);
    }

    public static Message2 parseFrom(com.google.a.g data) throws w {
      return PARSER.b(data);
    }

    public static Message2 parseFrom(com.google.a.g data, q extensionRegistry)
      throws w
    {
      return PARSER.f(data, extensionRegistry);
    }

    public static Message2 parseFrom(byte[] data) throws w {
      return PARSER.m(data);
    }

    public static Message2 parseFrom(byte[] data, q extensionRegistry)
      throws w
    {
      return PARSER.b(data, extensionRegistry);
    }

    public static Message2 parseFrom(InputStream input) throws IOException {
      return u_2.parseWithIOException(PARSER, input);
    }

    public static Message2 parseFrom(InputStream input, q extensionRegistry)
      throws IOException
    {
      return u_2.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static Message2 parseDelimitedFrom(InputStream input)
      throws IOException {
      return u_2.parseDelimitedWithIOException(PARSER, input);
    }

    public static Message2 parseDelimitedFrom(InputStream input, q extensionRegistry)
      throws IOException
    {
      return u_2.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Message2 parseFrom(com.google.a.h input) throws IOException {
      return u_2.parseWithIOException(PARSER, input);
    }

    public static Message2 parseFrom(com.google.a.h input, q extensionRegistry)
      throws IOException
    {
      return u_2.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public MessageBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public static MessageBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static MessageBuilder newBuilder(MessageProtos.Message2 prototype) {
      return defaultInstance.toBuilder().mergeMessage(prototype);
    }

    public MessageBuilder toBuilder()
    {
      return this == defaultInstance ? new MessageBuilder() : new MessageBuilder().mergeMessage(this);
    }

    protected MessageBuilder newBuilderForType(u_2.b_2 parent)
    {
      MessageBuilder builder = new MessageBuilder(parent);
      return builder;
    }

    public static MessageProtos.Message2 getDefaultInstance()
    {
      return defaultInstance;
    }

    public static an<Message2> parser() {
      return PARSER;
    }

    public an<Message2> getParserForType()
    {
      return PARSER;
    }

    public MessageProtos.Message2 getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    private static final Message2 defaultInstance = new Message2();
    private int bitField0_;
    public static final int MESSAGEHEADER_FIELD_NUMBER = 1;
    private MessageProtos.MessageHeader messageHeader_;
    public static final int BODY_FIELD_NUMBER = 2;
    private BodyProto.Body body_;
    public static final int CHANNELINFO_FIELD_NUMBER = 3;
    private MessageProtos.ChannelInfo channelInfo_;
    private byte memoizedIsInitialized = -1;

    @Deprecated
    public static final an<Message2> PARSER = new com.google.a.c_2()
    {
      public MessageProtos.Message2 parsePartialFrom(com.google.a.h input, q extensionRegistry) throws w
      {
        return new MessageProtos.Message2(input, extensionRegistry);
      }

      public Object g(com.google.a.h input, q extensionRegistry) throws w
      {
        return parsePartialFrom(input, extensionRegistry);
      } } ;

    public static final class MessageBuilder extends u_2.a_2
      implements MessageProtos.MessageOrBuilder
    {
      // Library entry points, each delegating to the typed method of this builder.
      public com.google.a.a_2.a_3 a(af other)
      {
        return mergeFrom(other);
      }

      public com.google.a.a_2.a_3 a(az unknownFields)
      {
        return mergeUnknownFieldSet(unknownFields);
      }

      public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry) throws IOException
      {
        return mergeFromInput(input, extensionRegistry);
      }

      public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry) throws IOException
      {
        return mergeFromInput(input, extensionRegistry);
      }

      public af.a_2 c(af other)
      {
        return mergeFrom(other);
      }

      public ag.a_2 c(com.google.a.h input, q extensionRegistry) throws IOException
      {
        return mergeFromInput(input, extensionRegistry);
      }

      public u_2.a_2 c(k.f field, Object value)
      {
        return addRepeatedField(field, value);
      }

      public Object clone() throws CloneNotSupportedException
      {
        return cloneBuilder();
      }

      public u_2.a_2 d(az unknownFields)
      {
        return mergeUnknownFieldSet(unknownFields);
      }

      public u_2.a_2 d(k.f field, Object value)
      {
        return setField(field, value);
      }

      public af.a_2 e(k.f field, Object value)
      {
        return addRepeatedField(field, value);
      }

      public u_2.a_2 e(az unknownFields)
      {
        return setUnknownFieldsValue(unknownFields);
      }

      public af.a_2 f(az unknownFields)
      {
        return setUnknownFieldsValue(unknownFields);
      }

      public af.a_2 f(k.f field, Object value)
      {
        return setField(field, value);
      }

      public com.google.a.a_2.a_3 kS()
      {
        return cloneBuilder();
      }

      public com.google.a.b_2.a_2 kU()
      {
        return cloneBuilder();
      }

      public u_2.a_2 nd()
      {
        return cloneBuilder();
      }

      public af ne()
      {
        return buildPartial();
      }

      public af nf()
      {
        return build();
      }

      public ag ng()
      {
        return buildPartial();
      }

      public ag nh()
      {
        return build();
      }

      protected u_2.f internalGetFieldAccessorTable()
      {
        return MessageProtos.messageFieldAccessorTable.a(MessageProtos.Message2.class, MessageProtos.Message2.MessageBuilder.class);
      }

      private MessageBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private MessageBuilder(u_2.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (MessageProtos.Message2.alwaysUseFieldBuilders) {
          getMessageHeaderFieldBuilder();
          getBodyFieldBuilder();
          getChannelInfoFieldBuilder();
        }
      }

      public k.a_2 getDescriptorForType()
      {
        return MessageProtos.messageDescriptor;
      }

      public MessageProtos.Message2 getDefaultInstanceForType()
      {
        return MessageProtos.Message2.getDefaultInstance();
      }

      public MessageProtos.Message2 build()
      {
        MessageProtos.Message2 result = buildPartial();
        if (!result.isInitialized()) {
          throw b(result);
        }
        return result;
      }

      public MessageProtos.Message2 buildPartial()
      {
        MessageProtos.Message2 result = new MessageProtos.Message2(this);
        int from_bitField0_ = this.bitField0_;int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 1;
        }
        if (this.messageHeaderBuilder_ == null)
          result.messageHeader_ = this.messageHeader_;
        else {
          result.messageHeader_ = this.messageHeaderBuilder_.qN();
        }

        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 2;
        }
        if (this.bodyBuilder_ == null)
          result.body_ = this.body_;
        else
          result.body_ = this.bodyBuilder_.qN();
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 4;
        }
        if (this.channelInfoBuilder_ == null)
          result.channelInfo_ = this.channelInfo_;
        else {
          result.channelInfo_ = this.channelInfoBuilder_.qN();
        }
        result.bitField0_ = to_bitField0_;
        qh();
        return result;
      }

      public MessageBuilder cloneBuilder()
      {
        return (MessageBuilder)super.nd();
      }

      public MessageBuilder setField(k.f field, Object value) {
        return (MessageBuilder)super.d(field, value);
      }

      public MessageBuilder addRepeatedField(k.f field, Object value)
      {
        return (MessageBuilder)super.c(field, value);
      }

      public MessageBuilder mergeFrom(af other)
      {
        if ((other instanceof MessageProtos.Message2)) {
          return mergeMessage((MessageProtos.Message2)other);
        }
        super.a(other);
        return this;
      }

      public MessageBuilder mergeMessage(MessageProtos.Message2 other) {
        if (other == MessageProtos.Message2.getDefaultInstance()) return this;
        if (other.hasMessageHeader()) {
          mergeMessageHeader(other.getMessageHeader());
        }
        if (other.hasBody()) {
          mergeBody(other.getBody());
        }
        if (other.hasChannelInfo()) {
          mergeChannelInfo(other.getChannelInfo());
        }
        mergeUnknownFieldSet(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        if (!hasMessageHeader()) {
          return false;
        }
        if (!getMessageHeader().isInitialized()) {
          return false;
        }
        if ((hasBody()) && (!getBody().isInitialized())) {
          return false;
        }
        return true;
      }

      public MessageBuilder mergeFromInput(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        MessageProtos.Message2 parsedMessage = null;
        try {
          parsedMessage = MessageProtos.Message2.PARSER.g(input, extensionRegistry);
        } catch (w e) {
          parsedMessage = (MessageProtos.Message2)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeMessage(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;
      private MessageProtos.MessageHeader messageHeader_ = null;

      private at<MessageHeader, MessageHeader.MessageHeaderBuilder, MessageHeaderOrBuilder> messageHeaderBuilder_;
      private BodyProto.Body body_ = null;

      private at<BodyProto.Body, BodyProto.Body.BodyBuilder, BodyProto.BodyOrBuilder> bodyBuilder_;
      private MessageProtos.ChannelInfo channelInfo_ = null;

      private at<MessageProtos.ChannelInfo, MessageProtos.ChannelInfo.ChannelInfoBuilder, MessageProtos.ChannelInfoOrBuilder> channelInfoBuilder_;

      public boolean hasMessageHeader()
      {
        return (this.bitField0_ & 0x1) == 1;
      }

      public MessageProtos.MessageHeader getMessageHeader() {
        if (this.messageHeaderBuilder_ == null) {
          return this.messageHeader_ == null ? MessageHeader.getDefaultInstance() : this.messageHeader_;
        }
        return this.messageHeaderBuilder_.qM();
      }
      public MessageBuilder mergeMessageHeader(MessageProtos.MessageHeader value) {
        if (this.messageHeaderBuilder_ == null) {
          if (((this.bitField0_ & 0x1) == 1) && (this.messageHeader_ != null) && (this.messageHeader_ != MessageHeader.getDefaultInstance()))
          {
            this.messageHeader_ = MessageHeader.newBuilder(this.messageHeader_).mergeMessageHeader(value).buildPartial(); } else {
            this.messageHeader_ = value;
          }
          onChanged();
        } else {
          this.messageHeaderBuilder_.b(value);
        }
        this.bitField0_ |= 1;
        return this;
      }

      private at<MessageHeader, MessageHeader.MessageHeaderBuilder, MessageHeaderOrBuilder> getMessageHeaderFieldBuilder()
      {
        if (this.messageHeaderBuilder_ == null) {
          this.messageHeaderBuilder_ = new at<>(getMessageHeader(), qk(), qi());

          this.messageHeader_ = null;
        }
        return this.messageHeaderBuilder_;
      }

      public boolean hasBody() {
        return (this.bitField0_ & 0x2) == 2;
      }

      public BodyProto.Body getBody() {
        if (this.bodyBuilder_ == null) {
          return this.body_ == null ? BodyProto.Body.getDefaultInstance() : this.body_;
        }
        return this.bodyBuilder_.qM();
      }
      public MessageBuilder mergeBody(BodyProto.Body value) {
        if (this.bodyBuilder_ == null) {
          if (((this.bitField0_ & 0x2) == 2) && (this.body_ != null) && (this.body_ != BodyProto.Body.getDefaultInstance()))
          {
            this.body_ = BodyProto.Body.newBuilder(this.body_).mergeBody(value).buildPartial(); } else {
            this.body_ = value;
          }
          onChanged();
        } else {
          this.bodyBuilder_.b(value);
        }
        this.bitField0_ |= 2;
        return this;
      }

      private at<BodyProto.Body, BodyProto.Body.BodyBuilder, BodyProto.BodyOrBuilder> getBodyFieldBuilder()
      {
        if (this.bodyBuilder_ == null) {
          this.bodyBuilder_ = new at<>(getBody(), qk(), qi());

          this.body_ = null;
        }
        return this.bodyBuilder_;
      }

      public MessageProtos.ChannelInfo getChannelInfo() {
        if (this.channelInfoBuilder_ == null) {
          return this.channelInfo_ == null ? MessageProtos.ChannelInfo.getDefaultInstance() : this.channelInfo_;
        }
        return this.channelInfoBuilder_.qM();
      }
      public MessageBuilder mergeChannelInfo(MessageProtos.ChannelInfo value) {
        if (this.channelInfoBuilder_ == null) {
          if (((this.bitField0_ & 0x4) == 4) && (this.channelInfo_ != null) && (this.channelInfo_ != MessageProtos.ChannelInfo.getDefaultInstance()))
          {
            this.channelInfo_ = MessageProtos.ChannelInfo.newBuilder(this.channelInfo_).mergeChannelInfo(value).buildPartial(); } else {
            this.channelInfo_ = value;
          }
          onChanged();
        } else {
          this.channelInfoBuilder_.b(value);
        }
        this.bitField0_ |= 4;
        return this;
      }

      private at<MessageProtos.ChannelInfo, MessageProtos.ChannelInfo.ChannelInfoBuilder, MessageProtos.ChannelInfoOrBuilder> getChannelInfoFieldBuilder()
      {
        if (this.channelInfoBuilder_ == null) {
          this.channelInfoBuilder_ = new at<>(getChannelInfo(), qk(), qi());

          this.channelInfo_ = null;
        }
        return this.channelInfoBuilder_;
      }

      public final MessageBuilder setUnknownFieldsValue(az unknownFields)
      {
        return (MessageBuilder)super.e(unknownFields);
      }

      public final MessageBuilder mergeUnknownFieldSet(az unknownFields)
      {
        return (MessageBuilder)super.d(unknownFields);
      }
    }
  }

  public static final class MessageHeader extends u_2
    implements MessageProtos.MessageHeaderOrBuilder
  {
    private static final long serialVersionUID = 0L;

    private MessageHeader(u_2.a_2<?> builder)
    {
      super(builder);
    }

    private MessageHeader() {
      this.messageType_ = 0;
      this.brand_ = "";
      this.deviceId_ = "";
      this.phone_ = "";
      this.password_ = "";
      this.requestTime_ = 0L;
      this.deviceType_ = 0;
      this.functionType_ = 0;
      this.versionNumber_ = 0.0F;
      this.packageVersion_ = "";
      this.device_ = "";
      this.shopID_ = "";
    }

    public final az getUnknownFields()
    {
      return this.unknownFields;
    }

    private MessageHeader(com.google.a.h input, q extensionRegistry)
      throws w
    {
      this();
      az.a_2 unknownFields = az.rf();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.lc();
          switch (tag) {
          case 0:
            done = true;
            break;
          default:
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
              continue;
            done = true;
            break;
          case 8:
            this.bitField0_ |= 1;
            this.messageType_ = input.lf();
            break;
          case 18: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 2;
            this.brand_ = bs;
            break;
          }
          case 26: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 4;
            this.deviceId_ = bs;
            break;
          }
          case 34: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 8;
            this.phone_ = bs;
            break;
          }
          case 42: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 16;
            this.password_ = bs;
            break;
          }
          case 48:
            this.bitField0_ |= 32;
            this.requestTime_ = input.le();
            break;
          case 56:
            this.bitField0_ |= 64;
            this.deviceType_ = input.lf();
            break;
          case 64:
            this.bitField0_ |= 128;
            this.functionType_ = input.lf();
            break;
          case 77:
            this.bitField0_ |= 256;
            this.versionNumber_ = input.readFloat();
            break;
          case 82: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 512;
            this.packageVersion_ = bs;
            break;
          }
          case 90: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 1024;
            this.device_ = bs;
            break;
          }
          case 98: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 2048;
            this.shopID_ = bs;
          }
          }

        }

      }
      catch (w e)
      {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new w(e).setUnfinishedMessage(this);
      }
      finally {
        this.unknownFields = unknownFields.ro();
        makeExtensionsImmutable();
      }
    }

    public static final k.a_2 getDescriptor() {
      return MessageProtos.messageHeaderDescriptor;
    }

    protected u_2.f internalGetFieldAccessorTable()
    {
      return MessageProtos.messageHeaderFieldAccessorTable.a(MessageProtos.MessageHeader.class, MessageHeaderBuilder.class);
    }

    public boolean hasMessageType()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public int getMessageType() {
      return this.messageType_;
    }

    public boolean hasBrand() {
      return (this.bitField0_ & 0x2) == 2;
    }

    public String getBrand() {
      Object ref = this.brand_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.brand_ = s;
      }
      return s;
    }

    public com.google.a.g getBrandBytes() {
      Object ref = this.brand_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.brand_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public boolean hasDeviceId()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    public String getDeviceId() {
      Object ref = this.deviceId_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.deviceId_ = s;
      }
      return s;
    }

    public com.google.a.g getDeviceIdBytes() {
      Object ref = this.deviceId_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.deviceId_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public boolean hasPhone()
    {
      return (this.bitField0_ & 0x8) == 8;
    }

    public String getPhone() {
      Object ref = this.phone_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.phone_ = s;
      }
      return s;
    }

    public com.google.a.g getPhoneBytes() {
      Object ref = this.phone_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.phone_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public boolean hasPassword()
    {
      return (this.bitField0_ & 0x10) == 16;
    }

    public String getPassword() {
      Object ref = this.password_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.password_ = s;
      }
      return s;
    }

    public com.google.a.g getPasswordBytes() {
      Object ref = this.password_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.password_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public boolean hasRequestTime()
    {
      return (this.bitField0_ & 0x20) == 32;
    }

    public long getRequestTime() {
      return this.requestTime_;
    }

    public boolean hasDeviceType() {
      return (this.bitField0_ & 0x40) == 64;
    }

    public int getDeviceType() {
      return this.deviceType_;
    }

    public boolean hasFunctionType() {
      return (this.bitField0_ & 0x80) == 128;
    }

    public int getFunctionType() {
      return this.functionType_;
    }

    public boolean hasVersionNumber() {
      return (this.bitField0_ & 0x100) == 256;
    }

    public float getVersionNumber() {
      return this.versionNumber_;
    }

    public boolean hasPackageVersion() {
      return (this.bitField0_ & 0x200) == 512;
    }

    public String getPackageVersion() {
      Object ref = this.packageVersion_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.packageVersion_ = s;
      }
      return s;
    }

    public com.google.a.g getPackageVersionBytes() {
      Object ref = this.packageVersion_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.packageVersion_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public boolean hasDevice()
    {
      return (this.bitField0_ & 0x400) == 1024;
    }

    public String getDevice() {
      Object ref = this.device_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.device_ = s;
      }
      return s;
    }

    public com.google.a.g getDeviceBytes() {
      Object ref = this.device_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.device_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public boolean hasShopID()
    {
      return (this.bitField0_ & 0x800) == 2048;
    }

    public String getShopID() {
      Object ref = this.shopID_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.shopID_ = s;
      }
      return s;
    }

    public com.google.a.g getShopIDBytes() {
      Object ref = this.shopID_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.shopID_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      if (!hasMessageType()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasBrand()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDeviceId()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPhone()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPassword()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasRequestTime()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDeviceType()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasFunctionType()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasVersionNumber()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasPackageVersion()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasDevice()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      if (!hasShopID()) {
        this.memoizedIsInitialized = 0;
        return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.a.i output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1) {
        output.J(1, this.messageType_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        writeString(output, 2, this.brand_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        writeString(output, 3, this.deviceId_);
      }
      if ((this.bitField0_ & 0x8) == 8) {
        writeString(output, 4, this.phone_);
      }
      if ((this.bitField0_ & 0x10) == 16) {
        writeString(output, 5, this.password_);
      }
      if ((this.bitField0_ & 0x20) == 32) {
        output.c(6, this.requestTime_);
      }
      if ((this.bitField0_ & 0x40) == 64) {
        output.J(7, this.deviceType_);
      }
      if ((this.bitField0_ & 0x80) == 128) {
        output.J(8, this.functionType_);
      }
      if ((this.bitField0_ & 0x100) == 256) {
        output.g(9, this.versionNumber_);
      }
      if ((this.bitField0_ & 0x200) == 512) {
        writeString(output, 10, this.packageVersion_);
      }
      if ((this.bitField0_ & 0x400) == 1024) {
        writeString(output, 11, this.device_);
      }
      if ((this.bitField0_ & 0x800) == 2048) {
        writeString(output, 12, this.shopID_);
      }
      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1) return size;

      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += com.google.a.i.M(1, this.messageType_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += computeStringSize(2, this.brand_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += computeStringSize(3, this.deviceId_);
      }
      if ((this.bitField0_ & 0x8) == 8) {
        size += computeStringSize(4, this.phone_);
      }
      if ((this.bitField0_ & 0x10) == 16) {
        size += computeStringSize(5, this.password_);
      }
      if ((this.bitField0_ & 0x20) == 32) {
        size += com.google.a.i.f(6, this.requestTime_);
      }
      if ((this.bitField0_ & 0x40) == 64) {
        size += com.google.a.i.M(7, this.deviceType_);
      }
      if ((this.bitField0_ & 0x80) == 128) {
        size += com.google.a.i.M(8, this.functionType_);
      }
      if ((this.bitField0_ & 0x100) == 256) {
        size += com.google.a.i.h(9, this.versionNumber_);
      }
      if ((this.bitField0_ & 0x200) == 512) {
        size += computeStringSize(10, this.packageVersion_);
      }
      if ((this.bitField0_ & 0x400) == 1024) {
        size += computeStringSize(11, this.device_);
      }
      if ((this.bitField0_ & 0x800) == 2048) {
        size += computeStringSize(12, this.shopID_);
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    public boolean equals(Object obj)
    {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof MessageHeader)) {
        return super.equals(obj);
      }
      MessageProtos.MessageHeader other = (MessageProtos.MessageHeader)obj;

      boolean result = true;
      result = result && (hasMessageType() == other.hasMessageType());
      if (hasMessageType()) {
        result = (result) && (getMessageType() == other.getMessageType());
      }

      result = result && (hasBrand() == other.hasBrand());
      if (hasBrand()) {
        result = (result) && (getBrand().equals(other.getBrand()));
      }

      result = result && (hasDeviceId() == other.hasDeviceId());
      if (hasDeviceId()) {
        result = (result) && (getDeviceId().equals(other.getDeviceId()));
      }

      result = result && (hasPhone() == other.hasPhone());
      if (hasPhone()) {
        result = (result) && (getPhone().equals(other.getPhone()));
      }

      result = result && (hasPassword() == other.hasPassword());
      if (hasPassword()) {
        result = (result) && (getPassword().equals(other.getPassword()));
      }

      result = result && (hasRequestTime() == other.hasRequestTime());
      if (hasRequestTime()) {
        result = (result) && (getRequestTime() == other.getRequestTime());
      }

      result = result && (hasDeviceType() == other.hasDeviceType());
      if (hasDeviceType()) {
        result = (result) && (getDeviceType() == other.getDeviceType());
      }

      result = result && (hasFunctionType() == other.hasFunctionType());
      if (hasFunctionType()) {
        result = (result) && (getFunctionType() == other.getFunctionType());
      }

      result = result && (hasVersionNumber() == other.hasVersionNumber());
      if (hasVersionNumber()) {
        result = (result) && (Float.floatToIntBits(getVersionNumber()) == Float.floatToIntBits(other.getVersionNumber()));
      }

      result = result && (hasPackageVersion() == other.hasPackageVersion());
      if (hasPackageVersion()) {
        result = (result) && (getPackageVersion().equals(other.getPackageVersion()));
      }

      result = result && (hasDevice() == other.hasDevice());
      if (hasDevice()) {
        result = (result) && (getDevice().equals(other.getDevice()));
      }

      result = result && (hasShopID() == other.hasShopID());
      if (hasShopID()) {
        result = (result) && (getShopID().equals(other.getShopID()));
      }

      result = (result) && (this.unknownFields.equals(other.unknownFields));
      return result;
    }

    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (hasMessageType()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getMessageType();
      }
      if (hasBrand()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getBrand().hashCode();
      }
      if (hasDeviceId()) {
        hash = 37 * hash + 3;
        hash = 53 * hash + getDeviceId().hashCode();
      }
      if (hasPhone()) {
        hash = 37 * hash + 4;
        hash = 53 * hash + getPhone().hashCode();
      }
      if (hasPassword()) {
        hash = 37 * hash + 5;
        hash = 53 * hash + getPassword().hashCode();
      }
      if (hasRequestTime()) {
        hash = 37 * hash + 6;
        hash = 53 * hash + v.hashLong(getRequestTime());
      }
      if (hasDeviceType()) {
        hash = 37 * hash + 7;
        hash = 53 * hash + getDeviceType();
      }
      if (hasFunctionType()) {
        hash = 37 * hash + 8;
        hash = 53 * hash + getFunctionType();
      }
      if (hasVersionNumber()) {
        hash = 37 * hash + 9;
        hash = 53 * hash + Float.floatToIntBits(getVersionNumber());
      }
      if (hasPackageVersion()) {
        hash = 37 * hash + 10;
        hash = 53 * hash + getPackageVersion().hashCode();
      }
      if (hasDevice()) {
        hash = 37 * hash + 11;
        hash = 53 * hash + getDevice().hashCode();
      }
      if (hasShopID()) {
        hash = 37 * hash + 12;
        hash = 53 * hash + getShopID().hashCode();
      }
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static MessageHeader parseFrom(ByteBuffer data) throws w {
      return PARSER.h(data);
    }

    public static MessageHeader parseFrom(ByteBuffer data, q extensionRegistry)
      throws w
    {
      return PARSER.b(data, extensionRegistry);
    }

    public static MessageHeader parseFrom(com.google.a.g data) throws w {
      return PARSER.b(data);
    }

    public static MessageHeader parseFrom(com.google.a.g data, q extensionRegistry)
      throws w
    {
      return PARSER.f(data, extensionRegistry);
    }

    public static MessageHeader parseFrom(byte[] data) throws w {
      return PARSER.m(data);
    }

    public static MessageHeader parseFrom(byte[] data, q extensionRegistry)
      throws w
    {
      return PARSER.b(data, extensionRegistry);
    }

    public static MessageHeader parseFrom(InputStream input) throws IOException {
      return u_2.parseWithIOException(PARSER, input);
    }

    public static MessageHeader parseFrom(InputStream input, q extensionRegistry)
      throws IOException
    {
      return u_2.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageHeader parseDelimitedFrom(InputStream input)
      throws IOException {
      return u_2.parseDelimitedWithIOException(PARSER, input);
    }

    public static MessageHeader parseDelimitedFrom(InputStream input, q extensionRegistry)
      throws IOException
    {
      return u_2.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageHeader parseFrom(com.google.a.h input) throws IOException {
      return u_2.parseWithIOException(PARSER, input);
    }

    public static MessageHeader parseFrom(com.google.a.h input, q extensionRegistry)
      throws IOException
    {
      return u_2.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public MessageHeaderBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public static MessageHeaderBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static MessageHeaderBuilder newBuilder(MessageProtos.MessageHeader prototype) {
      return defaultInstance.toBuilder().mergeMessageHeader(prototype);
    }

    public MessageHeaderBuilder toBuilder()
    {
      return this == defaultInstance ? new MessageHeaderBuilder() : new MessageHeaderBuilder().mergeMessageHeader(this);
    }

    protected MessageHeaderBuilder newBuilderForType(u_2.b_2 parent)
    {
      MessageHeaderBuilder builder = new MessageHeaderBuilder(parent);
      return builder;
    }

    public static MessageProtos.MessageHeader getDefaultInstance()
    {
      return defaultInstance;
    }

    public static an<MessageHeader> parser() {
      return PARSER;
    }

    public an<MessageHeader> getParserForType()
    {
      return PARSER;
    }

    public MessageProtos.MessageHeader getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    private static final MessageHeader defaultInstance = new MessageHeader();
    private int bitField0_;
    public static final int MESSAGETYPE_FIELD_NUMBER = 1;
    private int messageType_;
    public static final int BRAND_FIELD_NUMBER = 2;
    private volatile Object brand_;
    public static final int DEVICEID_FIELD_NUMBER = 3;
    private volatile Object deviceId_;
    public static final int PHONE_FIELD_NUMBER = 4;
    private volatile Object phone_;
    public static final int PASSWORD_FIELD_NUMBER = 5;
    private volatile Object password_;
    public static final int REQUESTTIME_FIELD_NUMBER = 6;
    private long requestTime_;
    public static final int DEVICETYPE_FIELD_NUMBER = 7;
    private int deviceType_;
    public static final int FUNCTIONTYPE_FIELD_NUMBER = 8;
    private int functionType_;
    public static final int VERSIONNUMBER_FIELD_NUMBER = 9;
    private float versionNumber_;
    public static final int PACKAGEVERSION_FIELD_NUMBER = 10;
    private volatile Object packageVersion_;
    public static final int DEVICE_FIELD_NUMBER = 11;
    private volatile Object device_;
    public static final int SHOPID_FIELD_NUMBER = 12;
    private volatile Object shopID_;
    private byte memoizedIsInitialized = -1;

    @Deprecated
    public static final an<MessageHeader> PARSER = new com.google.a.c_2()
    {
      public MessageProtos.MessageHeader parsePartialFrom(com.google.a.h input, q extensionRegistry) throws w
      {
        return new MessageProtos.MessageHeader(input, extensionRegistry);
      }

      public Object g(com.google.a.h input, q extensionRegistry) throws w
      {
        return parsePartialFrom(input, extensionRegistry);
      } } ;

    public static final class MessageHeaderBuilder extends u_2.a_2
      implements MessageProtos.MessageHeaderOrBuilder
    {
      // Library entry points, each delegating to the typed method of this builder.
      public com.google.a.a_2.a_3 a(af other)
      {
        return mergeFrom(other);
      }

      public com.google.a.a_2.a_3 a(az unknownFields)
      {
        return mergeUnknownFieldSet(unknownFields);
      }

      public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry) throws IOException
      {
        return mergeFromInput(input, extensionRegistry);
      }

      public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry) throws IOException
      {
        return mergeFromInput(input, extensionRegistry);
      }

      public af.a_2 c(af other)
      {
        return mergeFrom(other);
      }

      public ag.a_2 c(com.google.a.h input, q extensionRegistry) throws IOException
      {
        return mergeFromInput(input, extensionRegistry);
      }

      public u_2.a_2 c(k.f field, Object value)
      {
        return addRepeatedField(field, value);
      }

      public Object clone() throws CloneNotSupportedException
      {
        return cloneBuilder();
      }

      public u_2.a_2 d(az unknownFields)
      {
        return mergeUnknownFieldSet(unknownFields);
      }

      public u_2.a_2 d(k.f field, Object value)
      {
        return setField(field, value);
      }

      public af.a_2 e(k.f field, Object value)
      {
        return addRepeatedField(field, value);
      }

      public u_2.a_2 e(az unknownFields)
      {
        return setUnknownFieldsValue(unknownFields);
      }

      public af.a_2 f(az unknownFields)
      {
        return setUnknownFieldsValue(unknownFields);
      }

      public af.a_2 f(k.f field, Object value)
      {
        return setField(field, value);
      }

      public com.google.a.a_2.a_3 kS()
      {
        return cloneBuilder();
      }

      public com.google.a.b_2.a_2 kU()
      {
        return cloneBuilder();
      }

      public u_2.a_2 nd()
      {
        return cloneBuilder();
      }

      public af ne()
      {
        return buildPartial();
      }

      public af nf()
      {
        return build();
      }

      public ag ng()
      {
        return buildPartial();
      }

      public ag nh()
      {
        return build();
      }

      protected u_2.f internalGetFieldAccessorTable()
      {
        return MessageProtos.messageHeaderFieldAccessorTable.a(MessageProtos.MessageHeader.class, MessageHeaderBuilder.class);
      }

      private MessageHeaderBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private MessageHeaderBuilder(u_2.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (MessageProtos.MessageHeader.alwaysUseFieldBuilders);
      }

      public MessageHeaderBuilder cloneBuilder()
      {
        return (MessageHeaderBuilder)super.nd();
      }

      public k.a_2 getDescriptorForType()
      {
        return MessageProtos.messageHeaderDescriptor;
      }

      public MessageProtos.MessageHeader getDefaultInstanceForType()
      {
        return MessageProtos.MessageHeader.getDefaultInstance();
      }

      public MessageProtos.MessageHeader build()
      {
        MessageProtos.MessageHeader result = buildPartial();
        if (!result.isInitialized()) {
          throw b(result);
        }
        return result;
      }

      public MessageProtos.MessageHeader buildPartial()
      {
        MessageProtos.MessageHeader result = new MessageProtos.MessageHeader(this);
        int from_bitField0_ = this.bitField0_;int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 1;
        }
        result.messageType_ = this.messageType_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 2;
        }
        result.brand_ = this.brand_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 4;
        }
        result.deviceId_ = this.deviceId_;
        if ((from_bitField0_ & 0x8) == 8) {
          to_bitField0_ |= 8;
        }
        result.phone_ = this.phone_;
        if ((from_bitField0_ & 0x10) == 16) {
          to_bitField0_ |= 16;
        }
        result.password_ = this.password_;
        if ((from_bitField0_ & 0x20) == 32) {
          to_bitField0_ |= 32;
        }
        result.requestTime_ = this.requestTime_;
        if ((from_bitField0_ & 0x40) == 64) {
          to_bitField0_ |= 64;
        }
        result.deviceType_ = this.deviceType_;
        if ((from_bitField0_ & 0x80) == 128) {
          to_bitField0_ |= 128;
        }
        result.functionType_ = this.functionType_;
        if ((from_bitField0_ & 0x100) == 256) {
          to_bitField0_ |= 256;
        }
        result.versionNumber_ = this.versionNumber_;
        if ((from_bitField0_ & 0x200) == 512) {
          to_bitField0_ |= 512;
        }
        result.packageVersion_ = this.packageVersion_;
        if ((from_bitField0_ & 0x400) == 1024) {
          to_bitField0_ |= 1024;
        }
        result.device_ = this.device_;
        if ((from_bitField0_ & 0x800) == 2048) {
          to_bitField0_ |= 2048;
        }
        result.shopID_ = this.shopID_;
        result.bitField0_ = to_bitField0_;
        qh();
        return result;
      }

      public MessageHeaderBuilder setField(k.f field, Object value) {
        return (MessageHeaderBuilder)super.d(field, value);
      }

      public MessageHeaderBuilder addRepeatedField(k.f field, Object value)
      {
        return (MessageHeaderBuilder)super.c(field, value);
      }

      public MessageHeaderBuilder mergeFrom(af other)
      {
        if ((other instanceof MessageProtos.MessageHeader)) {
          return mergeMessageHeader((MessageProtos.MessageHeader)other);
        }
        super.a(other);
        return this;
      }

      public MessageHeaderBuilder mergeMessageHeader(MessageProtos.MessageHeader other) {
        if (other == MessageProtos.MessageHeader.getDefaultInstance()) return this;
        if (other.hasMessageType()) {
          setMessageType(other.getMessageType());
        }
        if (other.hasBrand()) {
          this.bitField0_ |= 2;
          this.brand_ = other.brand_;
          onChanged();
        }
        if (other.hasDeviceId()) {
          this.bitField0_ |= 4;
          this.deviceId_ = other.deviceId_;
          onChanged();
        }
        if (other.hasPhone()) {
          this.bitField0_ |= 8;
          this.phone_ = other.phone_;
          onChanged();
        }
        if (other.hasPassword()) {
          this.bitField0_ |= 16;
          this.password_ = other.password_;
          onChanged();
        }
        if (other.hasRequestTime()) {
          setRequestTime(other.getRequestTime());
        }
        if (other.hasDeviceType()) {
          setDeviceType(other.getDeviceType());
        }
        if (other.hasFunctionType()) {
          setFunctionType(other.getFunctionType());
        }
        if (other.hasVersionNumber()) {
          setVersionNumber(other.getVersionNumber());
        }
        if (other.hasPackageVersion()) {
          this.bitField0_ |= 512;
          this.packageVersion_ = other.packageVersion_;
          onChanged();
        }
        if (other.hasDevice()) {
          this.bitField0_ |= 1024;
          this.device_ = other.device_;
          onChanged();
        }
        if (other.hasShopID()) {
          this.bitField0_ |= 2048;
          this.shopID_ = other.shopID_;
          onChanged();
        }
        mergeUnknownFieldSet(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        if (!hasMessageType()) {
          return false;
        }
        if (!hasBrand()) {
          return false;
        }
        if (!hasDeviceId()) {
          return false;
        }
        if (!hasPhone()) {
          return false;
        }
        if (!hasPassword()) {
          return false;
        }
        if (!hasRequestTime()) {
          return false;
        }
        if (!hasDeviceType()) {
          return false;
        }
        if (!hasFunctionType()) {
          return false;
        }
        if (!hasVersionNumber()) {
          return false;
        }
        if (!hasPackageVersion()) {
          return false;
        }
        if (!hasDevice()) {
          return false;
        }
        if (!hasShopID()) {
          return false;
        }
        return true;
      }

      public MessageHeaderBuilder mergeFromInput(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        MessageProtos.MessageHeader parsedMessage = null;
        try {
          parsedMessage = MessageProtos.MessageHeader.PARSER.g(input, extensionRegistry);
        } catch (w e) {
          parsedMessage = (MessageProtos.MessageHeader)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeMessageHeader(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;
      private int messageType_;

      public boolean hasMessageType()
      {
        return (this.bitField0_ & 0x1) == 1;
      }

      public MessageHeaderBuilder setMessageType(int value) {
        this.bitField0_ |= 1;
        this.messageType_ = value;
        onChanged();
        return this;
      }

      private Object brand_ = "";
      private Object deviceId_ = "";
      private Object phone_ = "";
      private Object password_ = "";
      private long requestTime_;
      private int deviceType_;
      private int functionType_;
      private float versionNumber_;
      private Object packageVersion_ = "";
      private Object device_ = "";
      private Object shopID_ = "";

      public boolean hasBrand()
      {
        return (this.bitField0_ & 0x2) == 2;
      }

      public boolean hasDeviceId() {
        return (this.bitField0_ & 0x4) == 4;
      }

      public boolean hasPhone() {
        return (this.bitField0_ & 0x8) == 8;
      }

      public boolean hasPassword() {
        return (this.bitField0_ & 0x10) == 16;
      }

      public boolean hasRequestTime() {
        return (this.bitField0_ & 0x20) == 32;
      }

      public MessageHeaderBuilder setRequestTime(long value) {
        this.bitField0_ |= 32;
        this.requestTime_ = value;
        onChanged();
        return this;
      }

      public boolean hasDeviceType() {
        return (this.bitField0_ & 0x40) == 64;
      }

      public MessageHeaderBuilder setDeviceType(int value) {
        this.bitField0_ |= 64;
        this.deviceType_ = value;
        onChanged();
        return this;
      }

      public boolean hasFunctionType() {
        return (this.bitField0_ & 0x80) == 128;
      }

      public MessageHeaderBuilder setFunctionType(int value) {
        this.bitField0_ |= 128;
        this.functionType_ = value;
        onChanged();
        return this;
      }

      public boolean hasVersionNumber() {
        return (this.bitField0_ & 0x100) == 256;
      }

      public MessageHeaderBuilder setVersionNumber(float value) {
        this.bitField0_ |= 256;
        this.versionNumber_ = value;
        onChanged();
        return this;
      }

      public boolean hasPackageVersion() {
        return (this.bitField0_ & 0x200) == 512;
      }

      public boolean hasDevice() {
        return (this.bitField0_ & 0x400) == 1024;
      }

      public boolean hasShopID() {
        return (this.bitField0_ & 0x800) == 2048;
      }

      public final MessageHeaderBuilder setUnknownFieldsValue(az unknownFields)
      {
        return (MessageHeaderBuilder)super.e(unknownFields);
      }

      public final MessageHeaderBuilder mergeUnknownFieldSet(az unknownFields)
      {
        return (MessageHeaderBuilder)super.d(unknownFields);
      }
    }
  }

  public static final class ChannelInfo extends u_2
    implements MessageProtos.ChannelInfoOrBuilder
  {
    private static final long serialVersionUID = 0L;

    private ChannelInfo(u_2.a_2<?> builder)
    {
      super(builder);
    }

    private ChannelInfo() {
      this.sendChannelID_ = "";
      this.sendLocalAddress_ = "";
      this.requestRemoteAddress_ = "";
    }

    public final az getUnknownFields()
    {
      return this.unknownFields;
    }

    private ChannelInfo(com.google.a.h input, q extensionRegistry)
      throws w
    {
      this();
      az.a_2 unknownFields = az.rf();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.lc();
          switch (tag) {
          case 0:
            done = true;
            break;
          default:
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
              continue;
            done = true;
            break;
          case 10: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 1;
            this.sendChannelID_ = bs;
            break;
          }
          case 18: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 2;
            this.sendLocalAddress_ = bs;
            break;
          }
          case 26: {
            com.google.a.g bs = input.lk();
            this.bitField0_ |= 4;
            this.requestRemoteAddress_ = bs;
          }
          }

        }

      }
      catch (w e)
      {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new w(e).setUnfinishedMessage(this);
      }
      finally {
        this.unknownFields = unknownFields.ro();
        makeExtensionsImmutable();
      }
    }

    public static final k.a_2 getDescriptor() {
      return MessageProtos.channelInfoDescriptor;
    }

    protected u_2.f internalGetFieldAccessorTable()
    {
      return MessageProtos.channelInfoFieldAccessorTable.a(MessageProtos.ChannelInfo.class, ChannelInfoBuilder.class);
    }

    public boolean hasSendChannelID()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public String getSendChannelID() {
      Object ref = this.sendChannelID_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.sendChannelID_ = s;
      }
      return s;
    }

    public com.google.a.g getSendChannelIDBytes() {
      Object ref = this.sendChannelID_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.sendChannelID_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public boolean hasSendLocalAddress()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    public String getSendLocalAddress() {
      Object ref = this.sendLocalAddress_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.sendLocalAddress_ = s;
      }
      return s;
    }

    public com.google.a.g getSendLocalAddressBytes() {
      Object ref = this.sendLocalAddress_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.sendLocalAddress_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public boolean hasRequestRemoteAddress()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    public String getRequestRemoteAddress() {
      Object ref = this.requestRemoteAddress_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      com.google.a.g bs = (com.google.a.g)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.requestRemoteAddress_ = s;
      }
      return s;
    }

    public com.google.a.g getRequestRemoteAddressBytes() {
      Object ref = this.requestRemoteAddress_;
      if ((ref instanceof String)) {
        com.google.a.g b = com.google.a.g.copyFromUtf8((String)ref);

        this.requestRemoteAddress_ = b;
        return b;
      }return (com.google.a.g)ref;
    }

    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(com.google.a.i output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1) {
        writeString(output, 1, this.sendChannelID_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        writeString(output, 2, this.sendLocalAddress_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        writeString(output, 3, this.requestRemoteAddress_);
      }
      this.unknownFields.writeTo(output);
    }

    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1) return size;

      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += computeStringSize(1, this.sendChannelID_);
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += computeStringSize(2, this.sendLocalAddress_);
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += computeStringSize(3, this.requestRemoteAddress_);
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    public boolean equals(Object obj)
    {
      if (obj == this) {
        return true;
      }
      if (!(obj instanceof ChannelInfo)) {
        return super.equals(obj);
      }
      MessageProtos.ChannelInfo other = (MessageProtos.ChannelInfo)obj;

      boolean result = true;
      result = result && (hasSendChannelID() == other.hasSendChannelID());
      if (hasSendChannelID()) {
        result = (result) && (getSendChannelID().equals(other.getSendChannelID()));
      }

      result = result && (hasSendLocalAddress() == other.hasSendLocalAddress());
      if (hasSendLocalAddress()) {
        result = (result) && (getSendLocalAddress().equals(other.getSendLocalAddress()));
      }

      result = result && (hasRequestRemoteAddress() == other.hasRequestRemoteAddress());
      if (hasRequestRemoteAddress()) {
        result = (result) && (getRequestRemoteAddress().equals(other.getRequestRemoteAddress()));
      }

      result = (result) && (this.unknownFields.equals(other.unknownFields));
      return result;
    }

    public int hashCode() {
      if (this.memoizedHashCode != 0) {
        return this.memoizedHashCode;
      }
      int hash = 41;
      hash = 19 * hash + getDescriptor().hashCode();
      if (hasSendChannelID()) {
        hash = 37 * hash + 1;
        hash = 53 * hash + getSendChannelID().hashCode();
      }
      if (hasSendLocalAddress()) {
        hash = 37 * hash + 2;
        hash = 53 * hash + getSendLocalAddress().hashCode();
      }
      if (hasRequestRemoteAddress()) {
        hash = 37 * hash + 3;
        hash = 53 * hash + getRequestRemoteAddress().hashCode();
      }
      hash = 29 * hash + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static ChannelInfo parseFrom(ByteBuffer data) throws w {
      return PARSER.h(data);
    }

    public static ChannelInfo parseFrom(ByteBuffer data, q extensionRegistry)
      throws w
    {
      return PARSER.b(data, extensionRegistry);
    }

    public static ChannelInfo parseFrom(com.google.a.g data) throws w {
      return PARSER.b(data);
    }

    public static ChannelInfo parseFrom(com.google.a.g data, q extensionRegistry)
      throws w
    {
      return PARSER.f(data, extensionRegistry);
    }

    public static ChannelInfo parseFrom(byte[] data) throws w {
      return PARSER.m(data);
    }

    public static ChannelInfo parseFrom(byte[] data, q extensionRegistry)
      throws w
    {
      return PARSER.b(data, extensionRegistry);
    }

    public static ChannelInfo parseFrom(InputStream input) throws IOException {
      return u_2.parseWithIOException(PARSER, input);
    }

    public static ChannelInfo parseFrom(InputStream input, q extensionRegistry)
      throws IOException
    {
      return u_2.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ChannelInfo parseDelimitedFrom(InputStream input)
      throws IOException {
      return u_2.parseDelimitedWithIOException(PARSER, input);
    }

    public static ChannelInfo parseDelimitedFrom(InputStream input, q extensionRegistry)
      throws IOException
    {
      return u_2.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ChannelInfo parseFrom(com.google.a.h input) throws IOException {
      return u_2.parseWithIOException(PARSER, input);
    }

    public static ChannelInfo parseFrom(com.google.a.h input, q extensionRegistry)
      throws IOException
    {
      return u_2.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public ChannelInfoBuilder newBuilderForType()
    {
      return newBuilder();
    }

    public static ChannelInfoBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static ChannelInfoBuilder newBuilder(MessageProtos.ChannelInfo prototype) {
      return defaultInstance.toBuilder().mergeChannelInfo(prototype);
    }

    public ChannelInfoBuilder toBuilder()
    {
      return this == defaultInstance ? new ChannelInfoBuilder() : new ChannelInfoBuilder().mergeChannelInfo(this);
    }

    protected ChannelInfoBuilder newBuilderForType(u_2.b_2 parent)
    {
      ChannelInfoBuilder builder = new ChannelInfoBuilder(parent);
      return builder;
    }

    public static MessageProtos.ChannelInfo getDefaultInstance()
    {
      return defaultInstance;
    }

    public static an<ChannelInfo> parser() {
      return PARSER;
    }

    public an<ChannelInfo> getParserForType()
    {
      return PARSER;
    }

    public MessageProtos.ChannelInfo getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    private static final ChannelInfo defaultInstance = new ChannelInfo();
    private int bitField0_;
    public static final int SENDCHANNELID_FIELD_NUMBER = 1;
    private volatile Object sendChannelID_;
    public static final int SENDLOCALADDRESS_FIELD_NUMBER = 2;
    private volatile Object sendLocalAddress_;
    public static final int REQUESTREMOTEADDRESS_FIELD_NUMBER = 3;
    private volatile Object requestRemoteAddress_;
    private byte memoizedIsInitialized = -1;

    @Deprecated
    public static final an<ChannelInfo> PARSER = new com.google.a.c_2()
    {
      public MessageProtos.ChannelInfo parsePartialFrom(com.google.a.h input, q extensionRegistry) throws w
      {
        return new MessageProtos.ChannelInfo(input, extensionRegistry);
      }

      public Object g(com.google.a.h input, q extensionRegistry) throws w
      {
        return parsePartialFrom(input, extensionRegistry);
      } } ;

    public static final class ChannelInfoBuilder extends u_2.a_2
      implements MessageProtos.ChannelInfoOrBuilder
    {
      // Library entry points, each delegating to the typed method of this builder.
      public com.google.a.a_2.a_3 a(af other)
      {
        return mergeFrom(other);
      }

      public com.google.a.a_2.a_3 a(az unknownFields)
      {
        return mergeUnknownFieldSet(unknownFields);
      }

      public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry) throws IOException
      {
        return mergeFromInput(input, extensionRegistry);
      }

      public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry) throws IOException
      {
        return mergeFromInput(input, extensionRegistry);
      }

      public af.a_2 c(af other)
      {
        return mergeFrom(other);
      }

      public ag.a_2 c(com.google.a.h input, q extensionRegistry) throws IOException
      {
        return mergeFromInput(input, extensionRegistry);
      }

      public u_2.a_2 c(k.f field, Object value)
      {
        return addRepeatedField(field, value);
      }

      public Object clone() throws CloneNotSupportedException
      {
        return cloneBuilder();
      }

      public u_2.a_2 d(az unknownFields)
      {
        return mergeUnknownFieldSet(unknownFields);
      }

      public u_2.a_2 d(k.f field, Object value)
      {
        return setField(field, value);
      }

      public af.a_2 e(k.f field, Object value)
      {
        return addRepeatedField(field, value);
      }

      public u_2.a_2 e(az unknownFields)
      {
        return setUnknownFieldsValue(unknownFields);
      }

      public af.a_2 f(az unknownFields)
      {
        return setUnknownFieldsValue(unknownFields);
      }

      public af.a_2 f(k.f field, Object value)
      {
        return setField(field, value);
      }

      public com.google.a.a_2.a_3 kS()
      {
        return cloneBuilder();
      }

      public com.google.a.b_2.a_2 kU()
      {
        return cloneBuilder();
      }

      public u_2.a_2 nd()
      {
        return cloneBuilder();
      }

      public af ne()
      {
        return buildPartial();
      }

      public af nf()
      {
        return build();
      }

      public ag ng()
      {
        return buildPartial();
      }

      public ag nh()
      {
        return build();
      }

      protected u_2.f internalGetFieldAccessorTable()
      {
        return MessageProtos.channelInfoFieldAccessorTable.a(MessageProtos.ChannelInfo.class, ChannelInfoBuilder.class);
      }

      private ChannelInfoBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private ChannelInfoBuilder(u_2.b_2 parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (MessageProtos.ChannelInfo.alwaysUseFieldBuilders);
      }

      public k.a_2 getDescriptorForType()
      {
        return MessageProtos.channelInfoDescriptor;
      }

      public MessageProtos.ChannelInfo getDefaultInstanceForType()
      {
        return MessageProtos.ChannelInfo.getDefaultInstance();
      }

      public MessageProtos.ChannelInfo build()
      {
        MessageProtos.ChannelInfo result = buildPartial();
        if (!result.isInitialized()) {
          throw b(result);
        }
        return result;
      }

      public MessageProtos.ChannelInfo buildPartial()
      {
        MessageProtos.ChannelInfo result = new MessageProtos.ChannelInfo(this);
        int from_bitField0_ = this.bitField0_;int to_bitField0_ = 0;
        if ((from_bitField0_ & 0x1) == 1) {
          to_bitField0_ |= 1;
        }
        result.sendChannelID_ = this.sendChannelID_;
        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 2;
        }
        result.sendLocalAddress_ = this.sendLocalAddress_;
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 4;
        }
        result.requestRemoteAddress_ = this.requestRemoteAddress_;
        result.bitField0_ = to_bitField0_;
        qh();
        return result;
      }

      public ChannelInfoBuilder cloneBuilder()
      {
        return (ChannelInfoBuilder)super.nd();
      }

      public ChannelInfoBuilder setField(k.f field, Object value) {
        return (ChannelInfoBuilder)super.d(field, value);
      }

      public ChannelInfoBuilder addRepeatedField(k.f field, Object value)
      {
        return (ChannelInfoBuilder)super.c(field, value);
      }

      public ChannelInfoBuilder mergeFrom(af other)
      {
        if ((other instanceof MessageProtos.ChannelInfo)) {
          return mergeChannelInfo((MessageProtos.ChannelInfo)other);
        }
        super.a(other);
        return this;
      }

      public ChannelInfoBuilder mergeChannelInfo(MessageProtos.ChannelInfo other) {
        if (other == MessageProtos.ChannelInfo.getDefaultInstance()) return this;
        if (other.hasSendChannelID()) {
          this.bitField0_ |= 1;
          this.sendChannelID_ = other.sendChannelID_;
          onChanged();
        }
        if (other.hasSendLocalAddress()) {
          this.bitField0_ |= 2;
          this.sendLocalAddress_ = other.sendLocalAddress_;
          onChanged();
        }
        if (other.hasRequestRemoteAddress()) {
          this.bitField0_ |= 4;
          this.requestRemoteAddress_ = other.requestRemoteAddress_;
          onChanged();
        }
        mergeUnknownFieldSet(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      public ChannelInfoBuilder mergeFromInput(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        MessageProtos.ChannelInfo parsedMessage = null;
        try {
          parsedMessage = MessageProtos.ChannelInfo.PARSER.g(input, extensionRegistry);
        } catch (w e) {
          parsedMessage = (MessageProtos.ChannelInfo)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeChannelInfo(parsedMessage);
          }
        }
        return this;
      }

      private int bitField0_;
      private Object sendChannelID_ = "";

      private Object sendLocalAddress_ = "";

      private Object requestRemoteAddress_ = "";

      public final ChannelInfoBuilder setUnknownFieldsValue(az unknownFields)
      {
        return (ChannelInfoBuilder)super.e(unknownFields);
      }

      public final ChannelInfoBuilder mergeUnknownFieldSet(az unknownFields)
      {
        return (ChannelInfoBuilder)super.d(unknownFields);
      }
    }
  }

  public static abstract interface ChannelInfoOrBuilder extends aj
  {
  }

  public static abstract interface MessageHeaderOrBuilder extends aj
  {
  }

  public static abstract interface MessageOrBuilder extends aj
  {
  }
}
