/*
 * Defines three protocol-buffer message types on the protobuf GeneratedMessageV3 runtime: an
 * envelope, Message2, that holds a header, a body type from BodyProto and channel details, plus
 * the header and channel types themselves. A static initializer builds the file descriptor once,
 * with BodyProto's descriptor as its only dependency, and derives each type's descriptor and
 * reflection accessor table from it. Bytes become messages through each type's PARSER, which runs
 * a private constructor that loops over wire tags. Messages turn back into bytes through writeTo,
 * whose length getSerializedSize computes once and caches. Instances are immutable. Changes go
 * through a nested builder: buildPartial copies values and presence bits into a new instance, and
 * build also enforces the required-field rule in isInitialized.
 */
package com.ixsalia.order;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Holds the descriptor state shared by the nested message classes. They read the static descriptor
 * and accessor-table fields below, so this class's static initializer must finish before any
 * nested type is used.
 */
public final class MessageProtos
{
  public static Descriptors.FileDescriptor getFileDescriptor()
  {
    return descriptor;
  }

  /**
   * Not final because it is assigned inside the assigner callback rather than directly in the
   * static block. getFileDescriptor returns it, and it stays null until that callback has run.
   */
  private static Descriptors.FileDescriptor descriptor;
  private static final Descriptors.Descriptor messageDescriptor;

  private static final GeneratedMessageV3.FieldAccessorTable messageFieldAccessorTable;

  private static final Descriptors.Descriptor messageHeaderDescriptor;

  private static final GeneratedMessageV3.FieldAccessorTable messageHeaderFieldAccessorTable;

  private static final Descriptors.Descriptor channelInfoDescriptor;

  private static final GeneratedMessageV3.FieldAccessorTable channelInfoFieldAccessorTable;

  /**
   * Order matters in this block. The file descriptor is built and stored first. Then each message
   * descriptor is fetched by its position in the file (0, 1, 2), and each position must match the
   * nested class that reads it: the envelope, the header and the channel info.
   */
  static
  {
    String[] descriptorData = { "",
        "" };

    // The callback receives the built root descriptor and stores it in the static field, which is
    // what makes getFileDescriptor usable on the following lines. It returns null, so it supplies
    // no extension registry.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
      {
        MessageProtos.descriptor = root;
        return null;
      }
    };
    // BodyProto's descriptor is passed as the one dependency, so the Body type used by field 2 of
    // the envelope can be resolved while this file is built.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] { BodyProto.getFileDescriptor() }, assigner);
    messageDescriptor = (Descriptors.Descriptor)getFileDescriptor().getMessageTypes().get(0);
    // The accessor names are listed in field-number order. The runtime uses them for reflective
    // access once ensureFieldAccessorsInitialized first runs from internalGetFieldAccessorTable.
    messageFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, new String[] { "MessageHeader", "Body", "ChannelInfo" });
    messageHeaderDescriptor = (Descriptors.Descriptor)getFileDescriptor().getMessageTypes().get(1);
    // Twelve names, one for each header field from 1 to 12, in the same order as the presence
    // masks 0x1 through 0x800 that MessageHeader uses.
    messageHeaderFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageHeaderDescriptor, new String[] { "MessageType", "Brand", "DeviceId", "Phone", "Password", "RequestTime", "DeviceType", "FunctionType", "VersionNumber", "PackageVersion", "Device", "ShopID" });
    channelInfoDescriptor = (Descriptors.Descriptor)getFileDescriptor().getMessageTypes().get(2);
    channelInfoFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(channelInfoDescriptor, new String[] { "SendChannelID", "SendLocalAddress", "RequestRemoteAddress" });
    // Makes sure the dependency's descriptor is initialized.
    BodyProto.getFileDescriptor();
  }

  /**
   * Envelope message with three singular submessage fields: the header (1), the body (2) and the
   * channel info (3). Presence of each is tracked in bitField0_ by bits 0x1, 0x2 and 0x4. Each
   * getter falls back to its type's default instance when the reference is null, so getX never
   * returns null; only hasX tells an absent field from an empty one.
   */
  public static final class Message2 extends GeneratedMessageV3
    implements MessageProtos.MessageOrBuilder
  {
    private static final long serialVersionUID = 0L;

    /**
     * Used by buildPartial. The superclass constructor takes the builder's unknown fields, and
     * buildPartial then assigns the submessages and the presence bits directly.
     */
    private Message2(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    /**
     * Leaves all three references null, which is the state of the default instance. The getters
     * turn each null into the matching default instance.
     */
    private Message2() {
    }

    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Parsing constructor, called only by PARSER. It reads tags until the end of input (tag 0) or
     * until parseUnknownField returns false. Tags it does not recognise are kept in an
     * UnknownFieldSet, so writeTo writes them back out.
     */
    private Message2(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          // A tag packs the field number and wire type as number * 8 + type. So 10, 18 and 26 are
          // fields 1, 2 and 3 with wire type 2, the length-delimited encoding used for embedded
          // messages.
          int tag = input.readTag();
          switch (tag) {
          case 0:
            done = true;
            break;
          // The default branch comes before the cases in the source, but a Java switch matches by
          // value. It therefore handles only tags other than 0, 10, 18 and 26.
          default:
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
              continue;
            done = true;
            break;
          case 10: {
            // If field 1 already appeared earlier in the same input, the earlier value becomes a
            // builder and the new occurrence is merged into it rather than replacing it. For
            // example, one header chunk setting brand and a later one setting phone yield a single
            // header with both.
            MessageHeader.MessageHeaderBuilder subBuilder = null;
            if ((this.bitField0_ & 0x1) == 1) {
              subBuilder = this.messageHeader_.toBuilder();
            }

            this.messageHeader_ = input.readMessage(MessageHeader.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeMessageHeader(this.messageHeader_);
              this.messageHeader_ = subBuilder.buildPartial();
            }
            // The bit and the reference change only after readMessage returns. If the read throws,
            // field 1 keeps the state it had before this occurrence.
            this.bitField0_ |= 1;
            break;
          }
          case 18: {
            // Same merge-on-repeat handling as the header, for the body and bit 0x2.
            BodyProto.Body.BodyBuilder subBuilder = null;
            if ((this.bitField0_ & 0x2) == 2) {
              subBuilder = this.body_.toBuilder();
            }

            this.body_ = input.readMessage(BodyProto.Body.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeBody(this.body_);
              this.body_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 2;
            break;
          }
          case 26: {
            // Same merge-on-repeat handling again, for the channel info and bit 0x4.
            MessageProtos.ChannelInfo.ChannelInfoBuilder subBuilder = null;
            if ((this.bitField0_ & 0x4) == 4) {
              subBuilder = this.channelInfo_.toBuilder();
            }

            this.channelInfo_ = input.readMessage(MessageProtos.ChannelInfo.PARSER, extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeChannelInfo(this.channelInfo_);
              this.channelInfo_ = subBuilder.buildPartial();
            }
            this.bitField0_ |= 4;
          }
          }

        }

      }
      catch (InvalidProtocolBufferException e)
      {
        // The partly filled message is attached to the exception, so a builder's mergeFrom can
        // still recover the fields read before the error.
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        // Any other I/O failure is wrapped, so callers of this constructor see only
        // InvalidProtocolBufferException, which also carries the partial message.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally {
        // Runs on success and failure alike, so an instance attached to a thrown exception still
        // has its unknown fields set.
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return MessageProtos.messageDescriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      // Binds the shared accessor table to this class and its builder. The runtime does the
      // binding on the first call and reuses it afterwards.
      return MessageProtos.messageFieldAccessorTable.ensureFieldAccessorsInitialized(MessageProtos.Message2.class, MessageProtos.Message2.MessageBuilder.class);
    }

    public boolean hasMessageHeader()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Returns the default header when field 1 was never set, so callers need no null check. Use
     * hasMessageHeader to tell a missing header from an empty one.
     */
    public MessageHeader getMessageHeader() {
      return this.messageHeader_ == null ? MessageHeader.getDefaultInstance() : this.messageHeader_;
    }

    public MessageHeaderOrBuilder getMessageHeaderOrBuilder() {
      return this.messageHeader_ == null ? MessageHeader.getDefaultInstance() : this.messageHeader_;
    }

    public boolean hasBody() {
      return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * Same default fallback as getMessageHeader, using BodyProto's default Body.
     */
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

    /**
     * memoizedIsInitialized holds -1 for not yet computed, 0 for false and 1 for true, so the
     * checks below run at most once per instance. The header is required and must itself be
     * complete. The body is optional, but when present it must be complete. The channel info is
     * not checked.
     */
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

    /**
     * Writes the present fields in ascending field-number order, then any unknown fields. A parsed
     * message with unrecognised tags therefore re-serializes them after the known ones.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeMessage(1, getMessageHeader());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        output.writeMessage(2, getBody());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        output.writeMessage(3, getChannelInfo());
      }
      this.unknownFields.writeTo(output);
    }

    /**
     * A value of -1 in memoizedSize means not yet computed. The first call adds up, for each
     * present field, its tag, its length prefix and its payload. For example, a header that
     * serializes to 20 bytes adds 1 + 1 + 20 = 22. The result is cached, which is valid because
     * the instance never changes. The sum has to match exactly what writeTo emits.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1) return size;

      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeMessageSize(1, getMessageHeader());
      }
      if ((this.bitField0_ & 0x2) == 2) {
        size += CodedOutputStream.computeMessageSize(2, getBody());
      }
      if ((this.bitField0_ & 0x4) == 4) {
        size += CodedOutputStream.computeMessageSize(3, getChannelInfo());
      }
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * Two envelopes are equal when each field has the same presence, each present field has an
     * equal value, and their unknown fields match. An object of another class goes to the
     * superclass comparison.
     */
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

    /**
     * A value of 0 in memoizedHashCode means not yet computed, so a hash that comes out as zero is
     * simply recomputed on each call. The hash mixes in the descriptor, then each present field's
     * number (times 37) and value hash (times 53), then the unknown fields (times 29). Absent
     * fields add nothing, in line with equals, which ignores the values of absent fields.
     */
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

    /**
     * Every parseFrom overload delegates to PARSER. Its parseFrom rejects a result whose
     * isInitialized is false, so input that is well formed but lacks a complete header still fails
     * here.
     */
    public static Message2 parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Message2 parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Message2 parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Message2 parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Message2 parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static Message2 parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream-based overloads go through parseWithIOException, so a plain IOException from the
     * stream reaches the caller unwrapped.
     */
    public static Message2 parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Message2 parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several envelopes can be
     * read one after another from one stream. It returns null when the stream is already at its
     * end.
     */
    public static Message2 parseDelimitedFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static Message2 parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static Message2 parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static Message2 parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public MessageBuilder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * A fresh builder starts from the default instance, which toBuilder maps to an empty builder.
     */
    public static MessageBuilder newBuilder() {
      return defaultInstance.toBuilder();
    }

    public static MessageBuilder newBuilder(MessageProtos.Message2 prototype) {
      return defaultInstance.toBuilder().mergeMessage(prototype);
    }

    /**
     * The default instance gets an empty builder with no merge step. Any other instance is copied
     * into the new builder by mergeMessage, which copies only the fields present in it.
     */
    public MessageBuilder toBuilder()
    {
      return this == defaultInstance ? new MessageBuilder() : new MessageBuilder().mergeMessage(this);
    }

    /**
     * Used by the runtime when this message is built as a nested field of a parent builder. The
     * parent hook lets changes here be reported upward through onChanged.
     */
    protected MessageBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      MessageBuilder builder = new MessageBuilder(parent);
      return builder;
    }

    public static MessageProtos.Message2 getDefaultInstance()
    {
      return defaultInstance;
    }

    public static Parser<Message2> parser() {
      return PARSER;
    }

    public Parser<Message2> getParserForType()
    {
      return PARSER;
    }

    public MessageProtos.Message2 getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Shared, immutable empty instance. toBuilder and mergeMessage compare against it by identity
     * as a shortcut for no content.
     */
    private static final Message2 defaultInstance = new Message2();
    /**
     * Presence bits: 0x1 for the header, 0x2 for the body and 0x4 for the channel info.
     */
    private int bitField0_;
    public static final int MESSAGEHEADER_FIELD_NUMBER = 1;
    private MessageProtos.MessageHeader messageHeader_;
    public static final int BODY_FIELD_NUMBER = 2;
    private BodyProto.Body body_;
    public static final int CHANNELINFO_FIELD_NUMBER = 3;
    private MessageProtos.ChannelInfo channelInfo_;
    private byte memoizedIsInitialized = -1;

    /**
     * parsePartialFrom builds an instance without the required-field check, which the inherited
     * parseFrom methods then add. parser() and getParserForType return this same object.
     */
    @Deprecated
    public static final Parser<Message2> PARSER = new AbstractParser()
    {
      public MessageProtos.Message2 parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
        return new MessageProtos.Message2(input, extensionRegistry);
      }
      } ;

    /**
     * Mutable counterpart of Message2. Each submessage is held either as a plain value or, once
     * its field builder has been requested, inside a SingleFieldBuilderV3. Only one of the two
     * holds the value at a time, and the getters, the merge methods and buildPartial each check
     * which one it is.
     */
    public static final class MessageBuilder extends GeneratedMessageV3.Builder
      implements MessageProtos.MessageOrBuilder
    {

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return MessageProtos.messageFieldAccessorTable.ensureFieldAccessorsInitialized(MessageProtos.Message2.class, MessageProtos.Message2.MessageBuilder.class);
      }

      private MessageBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private MessageBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      /**
       * When the runtime's alwaysUseFieldBuilders flag is on, all three field builders are created
       * at once, and the values move out of the plain fields right away.
       */
      private void maybeForceBuilderInitialization() {
        if (MessageProtos.Message2.alwaysUseFieldBuilders) {
          getMessageHeaderFieldBuilder();
          getBodyFieldBuilder();
          getChannelInfoFieldBuilder();
        }
      }

      public Descriptors.Descriptor getDescriptorForType()
      {
        return MessageProtos.messageDescriptor;
      }

      public MessageProtos.Message2 getDefaultInstanceForType()
      {
        return MessageProtos.Message2.getDefaultInstance();
      }

      /**
       * Throws an UninitializedMessageException when a required part is missing. For example, a
       * builder with only a body set fails, because the header is required. buildPartial skips
       * this check.
       */
      public MessageProtos.Message2 build()
      {
        MessageProtos.Message2 result = buildPartial();
        if (!result.isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the presence bits one by one. Each submessage comes either from its plain field or
       * from building its field builder. A plain value is copied even when its bit is clear, but
       * the result reports only the bits that were set, so hasX stays accurate.
       */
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
          result.messageHeader_ = this.messageHeaderBuilder_.build();
        }

        if ((from_bitField0_ & 0x2) == 2) {
          to_bitField0_ |= 2;
        }
        if (this.bodyBuilder_ == null)
          result.body_ = this.body_;
        else
          result.body_ = this.bodyBuilder_.build();
        if ((from_bitField0_ & 0x4) == 4) {
          to_bitField0_ |= 4;
        }
        if (this.channelInfoBuilder_ == null)
          result.channelInfo_ = this.channelInfo_;
        else {
          result.channelInfo_ = this.channelInfoBuilder_.build();
        }
        result.bitField0_ = to_bitField0_;
        // Marks the builder clean, so the next change notifies a parent builder, if there is one.
        onBuilt();
        return result;
      }

      public MessageBuilder clone()
      {
        return (MessageBuilder)super.clone();
      }

      public MessageBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        return (MessageBuilder)super.setField(field, value);
      }

      public MessageBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (MessageBuilder)super.addRepeatedField(field, value);
      }

      /**
       * Same-type messages take the typed merge. Other Message types fall back to the generic
       * merge in the superclass, which is driven by the descriptor.
       */
      public MessageBuilder mergeFrom(Message other)
      {
        if ((other instanceof MessageProtos.Message2)) {
          return mergeMessage((MessageProtos.Message2)other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Merges only the fields present in other, each through its own merge method, so a set
       * submessage is combined field by field rather than replaced. Merging the default instance
       * changes nothing.
       */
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
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Same rule as Message2.isInitialized, but not memoized because a builder can still change:
       * the header must be present and complete, and a present body must be complete.
       */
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

      /**
       * Parses a whole envelope from the stream and merges it into this builder. On a parse error,
       * the finally block still merges the partial message taken from the exception before the
       * underlying IOException is rethrown. Fields read before the error therefore stay in this
       * builder.
       */
      public MessageBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        MessageProtos.Message2 parsedMessage = null;
        try {
          parsedMessage = MessageProtos.Message2.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
          parsedMessage = (MessageProtos.Message2)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        } finally {
          if (parsedMessage != null) {
            mergeMessage(parsedMessage);
          }
        }
        return this;
      }

      /**
       * Presence bits for the builder, with the same layout as Message2.bitField0_.
       */
      private int bitField0_;
      private MessageProtos.MessageHeader messageHeader_ = null;

      /**
       * Non-null only after getMessageHeaderFieldBuilder has run. From then on it owns the header
       * value, and messageHeader_ stays null.
       */
      private SingleFieldBuilderV3<MessageHeader, MessageHeader.MessageHeaderBuilder, MessageHeaderOrBuilder> messageHeaderBuilder_;
      private BodyProto.Body body_ = null;

      private SingleFieldBuilderV3<BodyProto.Body, BodyProto.Body.BodyBuilder, BodyProto.BodyOrBuilder> bodyBuilder_;
      private MessageProtos.ChannelInfo channelInfo_ = null;

      private SingleFieldBuilderV3<MessageProtos.ChannelInfo, MessageProtos.ChannelInfo.ChannelInfoBuilder, MessageProtos.ChannelInfoOrBuilder> channelInfoBuilder_;

      public boolean hasMessageHeader()
      {
        return (this.bitField0_ & 0x1) == 1;
      }

      /**
       * Reads through the field builder when there is one. Otherwise it returns the plain value,
       * or the default header if that is null.
       */
      public MessageProtos.MessageHeader getMessageHeader() {
        if (this.messageHeaderBuilder_ == null) {
          return this.messageHeader_ == null ? MessageHeader.getDefaultInstance() : this.messageHeader_;
        }
        return this.messageHeaderBuilder_.getMessage();
      }
      /**
       * Without a field builder, a header that is already set to a non-default value is merged
       * with value through a temporary builder. Otherwise value simply replaces it, so merging
       * into an unset field stores value itself. With a field builder, the merge is handed to it.
       * In every case bit 0x1 ends up set.
       */
      public MessageBuilder mergeMessageHeader(MessageProtos.MessageHeader value) {
        if (this.messageHeaderBuilder_ == null) {
          if (((this.bitField0_ & 0x1) == 1) && (this.messageHeader_ != null) && (this.messageHeader_ != MessageHeader.getDefaultInstance()))
          {
            this.messageHeader_ = MessageHeader.newBuilder(this.messageHeader_).mergeMessageHeader(value).buildPartial(); } else {
            this.messageHeader_ = value;
          }
          onChanged();
        } else {
          this.messageHeaderBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 1;
        return this;
      }

      /**
       * Creates the field builder on the first call, seeded with the current header (or the
       * default) and this builder's parent hook. The plain field is cleared afterwards, so the
       * header has a single owner. The seed must be read through getMessageHeader before that
       * clear, or the current value would be lost.
       */
      private SingleFieldBuilderV3<MessageHeader, MessageHeader.MessageHeaderBuilder, MessageHeaderOrBuilder> getMessageHeaderFieldBuilder()
      {
        if (this.messageHeaderBuilder_ == null) {
          this.messageHeaderBuilder_ = new SingleFieldBuilderV3<>(getMessageHeader(), getParentForChildren(), isClean());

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
        return this.bodyBuilder_.getMessage();
      }
      /**
       * Same merge rules as mergeMessageHeader, applied to the body and bit 0x2.
       */
      public MessageBuilder mergeBody(BodyProto.Body value) {
        if (this.bodyBuilder_ == null) {
          if (((this.bitField0_ & 0x2) == 2) && (this.body_ != null) && (this.body_ != BodyProto.Body.getDefaultInstance()))
          {
            this.body_ = BodyProto.Body.newBuilder(this.body_).mergeBody(value).buildPartial(); } else {
            this.body_ = value;
          }
          onChanged();
        } else {
          this.bodyBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 2;
        return this;
      }

      /**
       * Same handoff as getMessageHeaderFieldBuilder, applied to the body.
       */
      private SingleFieldBuilderV3<BodyProto.Body, BodyProto.Body.BodyBuilder, BodyProto.BodyOrBuilder> getBodyFieldBuilder()
      {
        if (this.bodyBuilder_ == null) {
          this.bodyBuilder_ = new SingleFieldBuilderV3<>(getBody(), getParentForChildren(), isClean());

          this.body_ = null;
        }
        return this.bodyBuilder_;
      }

      /**
       * Reads through the field builder when there is one, otherwise from the plain field with the
       * default channel info as fallback.
       */
      public MessageProtos.ChannelInfo getChannelInfo() {
        if (this.channelInfoBuilder_ == null) {
          return this.channelInfo_ == null ? MessageProtos.ChannelInfo.getDefaultInstance() : this.channelInfo_;
        }
        return this.channelInfoBuilder_.getMessage();
      }
      /**
       * Same merge rules as the other two submessage fields, using bit 0x4.
       */
      public MessageBuilder mergeChannelInfo(MessageProtos.ChannelInfo value) {
        if (this.channelInfoBuilder_ == null) {
          if (((this.bitField0_ & 0x4) == 4) && (this.channelInfo_ != null) && (this.channelInfo_ != MessageProtos.ChannelInfo.getDefaultInstance()))
          {
            this.channelInfo_ = MessageProtos.ChannelInfo.newBuilder(this.channelInfo_).mergeChannelInfo(value).buildPartial(); } else {
            this.channelInfo_ = value;
          }
          onChanged();
        } else {
          this.channelInfoBuilder_.mergeFrom(value);
        }
        this.bitField0_ |= 4;
        return this;
      }

      /**
       * Same handoff as the other two field-builder getters: seed from the current value, then
       * clear the plain field.
       */
      private SingleFieldBuilderV3<MessageProtos.ChannelInfo, MessageProtos.ChannelInfo.ChannelInfoBuilder, MessageProtos.ChannelInfoOrBuilder> getChannelInfoFieldBuilder()
      {
        if (this.channelInfoBuilder_ == null) {
          this.channelInfoBuilder_ = new SingleFieldBuilderV3<>(getChannelInfo(), getParentForChildren(), isClean());

          this.channelInfo_ = null;
        }
        return this.channelInfoBuilder_;
      }

      /**
       * This override and the next only narrow the return type, so calls can be chained on this
       * builder.
       */
      public final MessageBuilder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return (MessageBuilder)super.setUnknownFields(unknownFields);
      }

      public final MessageBuilder mergeUnknownFields(UnknownFieldSet unknownFields)
      {
        return (MessageBuilder)super.mergeUnknownFields(unknownFields);
      }
    }
  }

  /**
   * Header message with twelve singular fields numbered 1 to 12: 32-bit integers, a 64-bit integer
   * at 6, a float at 9 and eight strings. Each field's presence is one bit of bitField0_, from 0x1
   * for field 1 up to 0x800 for field 12. isInitialized treats all twelve as required.
   */
  public static final class MessageHeader extends GeneratedMessageV3
    implements MessageProtos.MessageHeaderOrBuilder
  {
    private static final long serialVersionUID = 0L;

    private MessageHeader(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    /**
     * Gives every field its default, zero for numbers and an empty string for text, so the getters
     * of an unset field return these values.
     */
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

    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Parsing constructor used by PARSER. It has the same loop shape as the envelope's, with one
     * case per field.
     */
    private MessageHeader(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
          switch (tag) {
          case 0:
            done = true;
            break;
          default:
            if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
              continue;
            done = true;
            break;
          // Tag 8 is field 1 as a varint (1 * 8 + 0). For this and the other scalar fields, a
          // repeated occurrence overwrites the earlier value instead of merging.
          case 8:
            this.bitField0_ |= 1;
            this.messageType_ = input.readInt32();
            break;
          // String fields are stored here as raw ByteString and decoded to String only later, in
          // the getters, so parsing does no UTF-8 decoding.
          case 18: {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 2;
            this.brand_ = bs;
            break;
          }
          case 26: {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 4;
            this.deviceId_ = bs;
            break;
          }
          case 34: {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 8;
            this.phone_ = bs;
            break;
          }
          case 42: {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 16;
            this.password_ = bs;
            break;
          }
          // Tags 48, 56 and 64 are fields 6, 7 and 8 as varints (6 * 8, 7 * 8, 8 * 8). Field 6 is
          // read as a 64-bit value.
          case 48:
            this.bitField0_ |= 32;
            this.requestTime_ = input.readInt64();
            break;
          case 56:
            this.bitField0_ |= 64;
            this.deviceType_ = input.readInt32();
            break;
          case 64:
            this.bitField0_ |= 128;
            this.functionType_ = input.readInt32();
            break;
          // Tag 77 is field 9 with wire type 5, a fixed 4-byte value: 9 * 8 + 5 = 77, the encoding
          // used for a float.
          case 77:
            this.bitField0_ |= 256;
            this.versionNumber_ = input.readFloat();
            break;
          // Tags 82, 90 and 98 are fields 10, 11 and 12 as length-delimited values (80 + 2, 88 +
          // 2, 96 + 2).
          case 82: {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 512;
            this.packageVersion_ = bs;
            break;
          }
          case 90: {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 1024;
            this.device_ = bs;
            break;
          }
          case 98: {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 2048;
            this.shopID_ = bs;
          }
          }

        }

      }
      catch (InvalidProtocolBufferException e)
      {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return MessageProtos.messageHeaderDescriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return MessageProtos.messageHeaderFieldAccessorTable.ensureFieldAccessorsInitialized(MessageProtos.MessageHeader.class, MessageHeaderBuilder.class);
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

    /**
     * brand_ holds either a String or a ByteString. Raw bytes are decoded on each call, and the
     * decoded String replaces them only when the bytes are valid UTF-8. Invalid bytes stay as
     * bytes: each call returns freshly decoded, lossy text, while getBrandBytes still returns the
     * original bytes.
     */
    public String getBrand() {
      Object ref = this.brand_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.brand_ = s;
      }
      return s;
    }

    /**
     * The reverse conversion: a cached String is encoded to UTF-8 and the ByteString replaces it.
     * Alternating calls to getBrand and getBrandBytes therefore convert back and forth.
     */
    public ByteString getBrandBytes() {
      Object ref = this.brand_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.brand_ = b;
        return b;
      }return (ByteString)ref;
    }

    public boolean hasDeviceId()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    /**
     * Same lazy String/ByteString conversion as getBrand, for field 3. The getters for fields 4,
     * 5, 10, 11 and 12 below follow the same pattern.
     */
    public String getDeviceId() {
      Object ref = this.deviceId_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.deviceId_ = s;
      }
      return s;
    }

    public ByteString getDeviceIdBytes() {
      Object ref = this.deviceId_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.deviceId_ = b;
        return b;
      }return (ByteString)ref;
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
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.phone_ = s;
      }
      return s;
    }

    public ByteString getPhoneBytes() {
      Object ref = this.phone_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.phone_ = b;
        return b;
      }return (ByteString)ref;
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
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.password_ = s;
      }
      return s;
    }

    public ByteString getPasswordBytes() {
      Object ref = this.password_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.password_ = b;
        return b;
      }return (ByteString)ref;
    }

    public boolean hasRequestTime()
    {
      return (this.bitField0_ & 0x20) == 32;
    }

    /**
     * Returns 0 when field 6 is unset, so hasRequestTime is the only way to tell an unset value
     * from a real zero.
     */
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

    /**
     * Same default rule for the float field: 0.0 is returned when bit 0x100 is clear.
     */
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
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.packageVersion_ = s;
      }
      return s;
    }

    public ByteString getPackageVersionBytes() {
      Object ref = this.packageVersion_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.packageVersion_ = b;
        return b;
      }return (ByteString)ref;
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
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.device_ = s;
      }
      return s;
    }

    public ByteString getDeviceBytes() {
      Object ref = this.device_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.device_ = b;
        return b;
      }return (ByteString)ref;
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
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.shopID_ = s;
      }
      return s;
    }

    public ByteString getShopIDBytes() {
      Object ref = this.shopID_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.shopID_ = b;
        return b;
      }return (ByteString)ref;
    }

    /**
     * Memoized like the envelope's check. It fails as soon as any of the twelve presence bits is
     * clear. For example, a header with every field but shopID set is incomplete, and an envelope
     * holding it fails build.
     */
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

    /**
     * Emits the present fields in number order. The string fields go through writeString, which
     * accepts either form, String or ByteString, that the field currently holds.
     */
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1) {
        output.writeInt32(1, this.messageType_);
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
        output.writeInt64(6, this.requestTime_);
      }
      if ((this.bitField0_ & 0x40) == 64) {
        output.writeInt32(7, this.deviceType_);
      }
      if ((this.bitField0_ & 0x80) == 128) {
        output.writeInt32(8, this.functionType_);
      }
      if ((this.bitField0_ & 0x100) == 256) {
        output.writeFloat(9, this.versionNumber_);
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

    /**
     * Adds up exactly the fields that writeTo emits. For example, a header with only messageType
     * set to 1 costs 2 bytes, one for tag 8 and one for the varint 1, plus any unknown fields.
     */
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1) return size;

      size = 0;
      if ((this.bitField0_ & 0x1) == 1) {
        size += CodedOutputStream.computeInt32Size(1, this.messageType_);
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
        size += CodedOutputStream.computeInt64Size(6, this.requestTime_);
      }
      if ((this.bitField0_ & 0x40) == 64) {
        size += CodedOutputStream.computeInt32Size(7, this.deviceType_);
      }
      if ((this.bitField0_ & 0x80) == 128) {
        size += CodedOutputStream.computeInt32Size(8, this.functionType_);
      }
      if ((this.bitField0_ & 0x100) == 256) {
        size += CodedOutputStream.computeFloatSize(9, this.versionNumber_);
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

    /**
     * Compares presence first and then each present value. Strings are compared in decoded form,
     * so a String on one side and equal UTF-8 bytes on the other still match.
     */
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
        // Floats are compared by bit pattern, so NaN equals NaN and 0.0 differs from -0.0. This
        // keeps equals consistent with the floatToIntBits value used in hashCode.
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

    /**
     * Uses the same mixing scheme as the envelope's hash. The long at field 6 goes through
     * Internal.hashLong, and the float at field 9 through its bit pattern.
     */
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
        hash = 53 * hash + Internal.hashLong(getRequestTime());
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

    /**
     * These overloads delegate to PARSER just as the envelope's do, so any header that lacks one
     * of its twelve required fields is rejected.
     */
    public static MessageHeader parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MessageHeader parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageHeader parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MessageHeader parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageHeader parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static MessageHeader parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static MessageHeader parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MessageHeader parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageHeader parseDelimitedFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static MessageHeader parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static MessageHeader parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static MessageHeader parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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

    /**
     * The default instance maps to an empty builder. Any other header is copied in through
     * mergeMessageHeader.
     */
    public MessageHeaderBuilder toBuilder()
    {
      return this == defaultInstance ? new MessageHeaderBuilder() : new MessageHeaderBuilder().mergeMessageHeader(this);
    }

    protected MessageHeaderBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      MessageHeaderBuilder builder = new MessageHeaderBuilder(parent);
      return builder;
    }

    public static MessageProtos.MessageHeader getDefaultInstance()
    {
      return defaultInstance;
    }

    public static Parser<MessageHeader> parser() {
      return PARSER;
    }

    public Parser<MessageHeader> getParserForType()
    {
      return PARSER;
    }

    public MessageProtos.MessageHeader getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Shared empty header, with the field defaults from the no-argument constructor and no
     * presence bits set.
     */
    private static final MessageHeader defaultInstance = new MessageHeader();
    private int bitField0_;
    public static final int MESSAGETYPE_FIELD_NUMBER = 1;
    private int messageType_;
    public static final int BRAND_FIELD_NUMBER = 2;
    /**
     * The volatile Object fields hold either a String or a ByteString. Because they are volatile,
     * a conversion cached by a getter on one thread is seen by other threads as a whole reference.
     */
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

    /**
     * parsePartialFrom skips the required-field check, while the inherited parseFrom methods apply
     * it.
     */
    @Deprecated
    public static final Parser<MessageHeader> PARSER = new AbstractParser()
    {
      public MessageProtos.MessageHeader parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
        return new MessageProtos.MessageHeader(input, extensionRegistry);
      }
      } ;

    /**
     * Mutable counterpart of MessageHeader. It keeps its own presence bits with the same layout,
     * and its string fields, like the message's, hold either a String or a ByteString.
     */
    public static final class MessageHeaderBuilder extends GeneratedMessageV3.Builder
      implements MessageProtos.MessageHeaderOrBuilder
    {

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return MessageProtos.messageHeaderFieldAccessorTable.ensureFieldAccessorsInitialized(MessageProtos.MessageHeader.class, MessageHeaderBuilder.class);
      }

      private MessageHeaderBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private MessageHeaderBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (MessageProtos.MessageHeader.alwaysUseFieldBuilders);
      }

      public MessageHeaderBuilder clone()
      {
        return (MessageHeaderBuilder)super.clone();
      }

      public Descriptors.Descriptor getDescriptorForType()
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
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies each value and its presence bit into a new message. String fields are copied by
       * reference in whatever form, String or ByteString, they currently have. A value is copied
       * even when its bit is clear, but only the set bits reach the result.
       */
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
        onBuilt();
        return result;
      }

      public MessageHeaderBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        return (MessageHeaderBuilder)super.setField(field, value);
      }

      public MessageHeaderBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (MessageHeaderBuilder)super.addRepeatedField(field, value);
      }

      public MessageHeaderBuilder mergeFrom(Message other)
      {
        if ((other instanceof MessageProtos.MessageHeader)) {
          return mergeMessageHeader((MessageProtos.MessageHeader)other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Copies only the fields set in other. Numeric fields go through their setters. String
       * fields copy the raw Object, so no UTF-8 conversion happens; each sets its bit and calls
       * onChanged. A field set in both keeps other's value.
       */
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
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * Not memoized, because the builder can still change. All twelve bits must be set.
       */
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

      /**
       * Same recovery as the envelope builder: a partial header read before a parse error is
       * merged in before the IOException is rethrown.
       */
      public MessageHeaderBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        MessageProtos.MessageHeader parsedMessage = null;
        try {
          parsedMessage = MessageProtos.MessageHeader.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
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

      /**
       * Sets bit 0x1 together with the value, so even setting 0 counts as present and passes
       * isInitialized.
       */
      public MessageHeaderBuilder setMessageType(int value) {
        this.bitField0_ |= 1;
        this.messageType_ = value;
        onChanged();
        return this;
      }

      /**
       * The builder's defaults match the message's no-argument constructor, so an untouched
       * builder and the default instance hold the same values.
       */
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

      /**
       * Like the other setters, it marks presence (here 0x20) and reports the change through
       * onChanged to a parent builder, if any.
       */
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

      /**
       * Stores the float as given, NaN included. The bit 0x100 marks it as present.
       */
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

      public final MessageHeaderBuilder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return (MessageHeaderBuilder)super.setUnknownFields(unknownFields);
      }

      public final MessageHeaderBuilder mergeUnknownFields(UnknownFieldSet unknownFields)
      {
        return (MessageHeaderBuilder)super.mergeUnknownFields(unknownFields);
      }
    }
  }

  /**
   * Channel message with three optional string fields numbered 1 to 3 and presence bits 0x1, 0x2
   * and 0x4. It declares no required fields.
   */
  public static final class ChannelInfo extends GeneratedMessageV3
    implements MessageProtos.ChannelInfoOrBuilder
  {
    private static final long serialVersionUID = 0L;

    private ChannelInfo(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    private ChannelInfo() {
      this.sendChannelID_ = "";
      this.sendLocalAddress_ = "";
      this.requestRemoteAddress_ = "";
    }

    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Parsing constructor used by PARSER. Tags 10, 18 and 26 are fields 1 to 3, each
     * length-delimited and kept as raw bytes until a getter decodes them.
     */
    private ChannelInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
      try {
        boolean done = false;
        while (!done) {
          int tag = input.readTag();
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
            ByteString bs = input.readBytes();
            this.bitField0_ |= 1;
            this.sendChannelID_ = bs;
            break;
          }
          case 18: {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 2;
            this.sendLocalAddress_ = bs;
            break;
          }
          case 26: {
            ByteString bs = input.readBytes();
            this.bitField0_ |= 4;
            this.requestRemoteAddress_ = bs;
          }
          }

        }

      }
      catch (InvalidProtocolBufferException e)
      {
        throw e.setUnfinishedMessage(this);
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return MessageProtos.channelInfoDescriptor;
    }

    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return MessageProtos.channelInfoFieldAccessorTable.ensureFieldAccessorsInitialized(MessageProtos.ChannelInfo.class, ChannelInfoBuilder.class);
    }

    public boolean hasSendChannelID()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Decodes stored bytes on demand and caches the String only when the bytes are valid UTF-8.
     * The getters for the other two string fields of this message do the same.
     */
    public String getSendChannelID() {
      Object ref = this.sendChannelID_;
      if ((ref instanceof String)) {
        return (String)ref;
      }
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.sendChannelID_ = s;
      }
      return s;
    }

    /**
     * Encodes a cached String back to UTF-8 bytes and keeps the bytes in its place.
     */
    public ByteString getSendChannelIDBytes() {
      Object ref = this.sendChannelID_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.sendChannelID_ = b;
        return b;
      }return (ByteString)ref;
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
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.sendLocalAddress_ = s;
      }
      return s;
    }

    public ByteString getSendLocalAddressBytes() {
      Object ref = this.sendLocalAddress_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.sendLocalAddress_ = b;
        return b;
      }return (ByteString)ref;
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
      ByteString bs = (ByteString)ref;
      String s = bs.toStringUtf8();
      if (bs.isValidUtf8()) {
        this.requestRemoteAddress_ = s;
      }
      return s;
    }

    public ByteString getRequestRemoteAddressBytes() {
      Object ref = this.requestRemoteAddress_;
      if ((ref instanceof String)) {
        ByteString b = ByteString.copyFromUtf8((String)ref);

        this.requestRemoteAddress_ = b;
        return b;
      }return (ByteString)ref;
    }

    /**
     * With no required fields, the first call records 1 and returns true, and later calls return
     * the memoized true. An envelope never fails isInitialized because of its channel info.
     */
    public final boolean isInitialized()
    {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) return true;
      if (isInitialized == 0) return false;

      this.memoizedIsInitialized = 1;
      return true;
    }

    public void writeTo(CodedOutputStream output)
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

    /**
     * Adds up the present fields and the unknown fields, then caches the total. For example, with
     * only sendChannelID set to a 5-byte UTF-8 string, the cost is 1 tag byte + 1 length byte + 5
     * = 7 bytes.
     */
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

    /**
     * Same presence-then-value comparison as the other two types, over the three string fields and
     * the unknown fields.
     */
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

    /**
     * Same hash scheme as the other types, over the three field numbers and decoded string values.
     */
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

    /**
     * These overloads delegate to PARSER. Since this type has no required fields, they fail only
     * on malformed input.
     */
    public static ChannelInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ChannelInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ChannelInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ChannelInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ChannelInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
    }

    public static ChannelInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return PARSER.parseFrom(data, extensionRegistry);
    }

    public static ChannelInfo parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ChannelInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static ChannelInfo parseDelimitedFrom(InputStream input)
      throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static ChannelInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static ChannelInfo parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static ChannelInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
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

    /**
     * The default instance maps to an empty builder. Any other instance is copied in through
     * mergeChannelInfo.
     */
    public ChannelInfoBuilder toBuilder()
    {
      return this == defaultInstance ? new ChannelInfoBuilder() : new ChannelInfoBuilder().mergeChannelInfo(this);
    }

    protected ChannelInfoBuilder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      ChannelInfoBuilder builder = new ChannelInfoBuilder(parent);
      return builder;
    }

    public static MessageProtos.ChannelInfo getDefaultInstance()
    {
      return defaultInstance;
    }

    public static Parser<ChannelInfo> parser() {
      return PARSER;
    }

    public Parser<ChannelInfo> getParserForType()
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
    public static final Parser<ChannelInfo> PARSER = new AbstractParser()
    {
      public MessageProtos.ChannelInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
      {
        return new MessageProtos.ChannelInfo(input, extensionRegistry);
      }
      } ;

    /**
     * Mutable counterpart of ChannelInfo. It holds the three strings in raw Object form and keeps
     * presence bits with the same layout.
     */
    public static final class ChannelInfoBuilder extends GeneratedMessageV3.Builder
      implements MessageProtos.ChannelInfoOrBuilder
    {

      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return MessageProtos.channelInfoFieldAccessorTable.ensureFieldAccessorsInitialized(MessageProtos.ChannelInfo.class, ChannelInfoBuilder.class);
      }

      private ChannelInfoBuilder()
      {
        maybeForceBuilderInitialization();
      }

      private ChannelInfoBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
        maybeForceBuilderInitialization();
      }
      private void maybeForceBuilderInitialization() {
        if (MessageProtos.ChannelInfo.alwaysUseFieldBuilders);
      }

      public Descriptors.Descriptor getDescriptorForType()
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
          throw newUninitializedMessageException(result);
        }
        return result;
      }

      /**
       * Copies the three values by reference along with their set presence bits. Because
       * isInitialized is true here, build never throws an UninitializedMessageException for this
       * type.
       */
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
        onBuilt();
        return result;
      }

      public ChannelInfoBuilder clone()
      {
        return (ChannelInfoBuilder)super.clone();
      }

      public ChannelInfoBuilder setField(Descriptors.FieldDescriptor field, Object value) {
        return (ChannelInfoBuilder)super.setField(field, value);
      }

      public ChannelInfoBuilder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (ChannelInfoBuilder)super.addRepeatedField(field, value);
      }

      public ChannelInfoBuilder mergeFrom(Message other)
      {
        if ((other instanceof MessageProtos.ChannelInfo)) {
          return mergeChannelInfo((MessageProtos.ChannelInfo)other);
        }
        super.mergeFrom(other);
        return this;
      }

      /**
       * Copies only the fields set in other, as raw String or ByteString, and lets other's value
       * win when both are set. Merging the default instance changes nothing.
       */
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
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Merges whatever was parsed, even a partial result after an error, before the IOException
       * is rethrown.
       */
      public ChannelInfoBuilder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        MessageProtos.ChannelInfo parsedMessage = null;
        try {
          parsedMessage = MessageProtos.ChannelInfo.PARSER.parsePartialFrom(input, extensionRegistry);
        } catch (InvalidProtocolBufferException e) {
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

      public final ChannelInfoBuilder setUnknownFields(UnknownFieldSet unknownFields)
      {
        return (ChannelInfoBuilder)super.setUnknownFields(unknownFields);
      }

      public final ChannelInfoBuilder mergeUnknownFields(UnknownFieldSet unknownFields)
      {
        return (ChannelInfoBuilder)super.mergeUnknownFields(unknownFields);
      }
    }
  }

  /**
   * Implemented by both ChannelInfo and its builder, so either can be passed where this type is
   * expected.
   */
  public static abstract interface ChannelInfoOrBuilder extends com.google.protobuf.MessageOrBuilder
  {
  }

  /**
   * Implemented by both MessageHeader and its builder.
   */
  public static abstract interface MessageHeaderOrBuilder extends com.google.protobuf.MessageOrBuilder
  {
  }

  /**
   * Implemented by both Message2 and its builder.
   */
  public static abstract interface MessageOrBuilder extends com.google.protobuf.MessageOrBuilder
  {
  }
}
