/*
 * Defines six protocol buffer message types, each an immutable message class with a mutable nested
 * Builder: a repeated list of order details, a thirteen-field order detail record, a single
 * boolean flag, a paged query, a customer and order number pair, and an order-number lookup. The
 * static initializer builds one shared file descriptor and a descriptor and field accessor table
 * per message, which every message and Builder later reads for reflection. Bytes enter through
 * each type's PARSER, whose private constructor reads tags until end of input and records each
 * optional field it sees in a presence bit mask. Builders collect values, buildPartial copies them
 * and that mask into a new message, and serialization, size, equality and hashing all count only
 * fields whose bit is set.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrderProto
{
  /**
   * Each accessor table pairs a message descriptor with the camel-case field names that reflective
   * getField and setField calls resolve against the generated methods; all six are filled once in
   * the static block and reused by every instance and Builder.
   */
  private static final GeneratedMessageV3.FieldAccessorTable holdOrderListFieldAccessorTable;
  private static final GeneratedMessageV3.FieldAccessorTable orderDetailFieldAccessorTable;
  private static final GeneratedMessageV3.FieldAccessorTable hasNumberFlagFieldAccessorTable;
  private static final GeneratedMessageV3.FieldAccessorTable orderPageQueryFieldAccessorTable;
  private static final GeneratedMessageV3.FieldAccessorTable customerOrderFieldAccessorTable;
  private static final GeneratedMessageV3.FieldAccessorTable orderNumberQueryFieldAccessorTable;
  /**
   * Message descriptors are taken by position from the file descriptor's message list, so the
   * indices used in the static block decide which descriptor belongs to which nested class.
   */
  private static final Descriptors.Descriptor holdOrderListDescriptor;
  private static final Descriptors.Descriptor orderDetailDescriptor;
  private static final Descriptors.Descriptor hasNumberFlagDescriptor;
  private static final Descriptors.Descriptor orderPageQueryDescriptor;
  private static final Descriptors.Descriptor customerOrderDescriptor;
  private static final Descriptors.Descriptor orderNumberQueryDescriptor;
  /**
   * Not final because it is assigned from inside the assigner callback during descriptor building
   * rather than directly by the static block; it stays null until that callback has run.
   */
  private static Descriptors.FileDescriptor descriptor;

  // Builds the file descriptor, then the descriptor and field accessor table of each message.
  static
  {
    String[] descriptorData = { "", "" };
    // The library calls this assigner once the file descriptor has been built from the data;
    // storing it here is what makes getDescriptor() usable for the lookups that follow, and
    // returning null means no extension registry is handed back.
    Descriptors.FileDescriptor.InternalDescriptorAssigner assigner = new Descriptors.FileDescriptor.InternalDescriptorAssigner()
    {
      @Override
      public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor fileDescriptor)
      {
        OrderProto.descriptor = fileDescriptor;
        return null;
      }
    };
    // No dependency descriptors are passed, so the file resolves on its own; this call must
    // complete before the message lookups below, because they read the descriptor the callback
    // stored.
    Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);
    // The indices 0 to 5 bind HoldOrderList, OrderDetail, HasNumberFlag, OrderPageQuery,
    // CustomerOrder and OrderNumberQuery in that order; swapping two indices would attach the
    // wrong descriptor to a class.
    holdOrderListDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(0);
    // The single name stands for the repeated list field; methods are looked up reflectively only
    // later, when ensureFieldAccessorsInitialized first runs for this table.
    holdOrderListFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(holdOrderListDescriptor, new String[] { "HoldOrderEntity" });
    orderDetailDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(1);
    // Thirteen entries, one per OrderDetail field in field-number order.
    orderDetailFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(orderDetailDescriptor, new String[] { "OrderNo", "TableNumber", "", "CreateTime", "PartnerID", "PartnerName", "HeaderText", "PartnerMobile", "DeliveryPersonID", "DeliveryState", "Operator", "Delivery", "OrderType" });
    hasNumberFlagDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(2);
    hasNumberFlagFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(hasNumberFlagDescriptor, new String[] { "IsHasNumber" });
    orderPageQueryDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(3);
    // Five entries in field-number order, one to five.
    orderPageQueryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(orderPageQueryDescriptor, new String[] { "SFilterText", "OrderType", "Size", "IndexPage", "IsPaging" });
    customerOrderDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(4);
    // Two entries, field 1 then field 2.
    customerOrderFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(customerOrderDescriptor, new String[] { "CustomerID", "OrderNo" });
    orderNumberQueryDescriptor = (Descriptors.Descriptor)getDescriptor().getMessageTypes().get(5);
    orderNumberQueryFieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(orderNumberQueryDescriptor, new String[] { "OrderNumber", "OrderType" });
  }

  /**
   * Returns whatever the assigner callback stored; the static block relies on it being set before
   * its first descriptor lookup.
   */
  public static Descriptors.FileDescriptor getDescriptor()
  {
    return descriptor;
  }

  /**
   * Read-side marker interfaces: each message and its Builder implement the matching one, which
   * declares nothing beyond MessageOrBuilder.
   */
  public static abstract interface CustomerOrderOrBuilder extends MessageOrBuilder
  {
  }

  public static abstract interface HasNumberFlagOrBuilder extends MessageOrBuilder
  {
  }

  public static abstract interface HoldOrderListOrBuilder extends MessageOrBuilder
  {
  }

  public static abstract interface OrderDetailOrBuilder extends MessageOrBuilder
  {
  }

  public static abstract interface OrderNumberQueryOrBuilder extends MessageOrBuilder
  {
  }

  public static abstract interface OrderPageQueryOrBuilder extends MessageOrBuilder
  {
  }

  /**
   * Immutable message with two optional string fields, whose presence is held in bitField0_: bit
   * value 1 for the customer id and 2 for the order number.
   */
  public static final class CustomerOrder extends GeneratedMessageV3
    implements OrderProto.CustomerOrderOrBuilder
  {
    public static final int CUSTOMERID_FIELD_NUMBER = 1;
    /**
     * Holds either a String or the raw ByteString read off the wire; the getters convert lazily
     * and cache the converted form, and volatile makes that cached form visible to other threads
     * reading the same message.
     */
    private volatile Object customerID_;
    public static final int ORDERNO_FIELD_NUMBER = 2;
    private volatile Object orderNo_;
    /**
     * Presence mask; a field that holds its empty-string default without its bit is treated as
     * absent by writeTo, getSerializedSize, equals and hashCode.
     */
    private int bitField0_;
    /**
     * Memo for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Shared empty instance built by the no-argument constructor; toBuilder and the merge method
     * compare against it by identity to skip work.
     */
    private static final CustomerOrder defaultInstance = new CustomerOrder();

    /**
     * Parses by constructing a message straight from the stream; parser() and getParserForType()
     * return this same instance.
     */
    @Deprecated
    public static final Parser<CustomerOrder> PARSER = new AbstractParser()
    {

      // Returns the message even before any initialization check; the base parser's public
      // parseFrom paths perform that check afterwards.
      public OrderProto.CustomerOrder parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new OrderProto.CustomerOrder(input, extensionRegistry);
      }
    };

    /**
     * Used by buildPartial; the base constructor takes the Builder's unknown fields, and
     * buildPartial then copies field values and the presence mask itself.
     */
    private CustomerOrder(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    /**
     * Sets both strings to their empty defaults with no presence bits; used for the default
     * instance and as the first step of the parsing constructor.
     */
    private CustomerOrder()
    {
      this.customerID_ = "";
      this.orderNo_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Reads tags until end of input, storing each known field and keeping every other tag as an
     * unknown field; whatever was read stays on the message even when parsing fails, so callers
     * can recover the partial result from the exception.
     */
    private CustomerOrder(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      // Collects unrecognized fields during the loop; it becomes this message's unknown-field set
      // in the finally block.
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try
      {
        boolean done = false;
        while (!done)
        {
          // readTag returns 0 at end of input; a tag packs the field number shifted left three
          // bits with the wire type in the low three bits.
          int tag = input.readTag();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1 with wire type 2, length-delimited: 1 shifted left by 3 is 8, and 8
          // plus 2 is 10.
          case 10:
          {
            // The bytes are kept undecoded; UTF-8 conversion waits until getCustomerID is called.
            ByteString customerIdBytes = input.readBytes();
            this.bitField0_ |= 1;
            this.customerID_ = customerIdBytes;
            break;
          }
          // Tag 18 is field 2, length-delimited: 2 times 8 plus 2.
          case 18:
          {
            ByteString orderNoBytes = input.readBytes();
            this.bitField0_ |= 2;
            this.orderNo_ = orderNoBytes;
            break;
          }
          // Any other tag, including a known field number arriving with an unexpected wire type,
          // goes to the unknown-field set; a false return signals an end-group tag and stops the
          // loop.
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaching this partially filled message lets Builder.mergeFrom recover and merge the
        // fields read before the failure.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        // Other I/O failures are wrapped so callers see one exception type, again carrying the
        // partial message.
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally
      {
        // Runs on success and failure alike, so even the unfinished message carries a built,
        // immutable unknown-field set.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    /**
     * Static descriptor for this type, the same object the Builder's getDescriptorForType returns.
     */
    public static final Descriptors.Descriptor getDescriptor()
    {
      return OrderProto.customerOrderDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      // ensureFieldAccessorsInitialized resolves the table's field names against these two
      // classes' methods on first use; later calls return the already prepared table.
      return OrderProto.customerOrderFieldAccessorTable.ensureFieldAccessorsInitialized(CustomerOrder.class, Builder.class);
    }

    public boolean hasCustomerID()
    {
      // Bit value 1 of the presence mask; getCustomerID returns the empty default when this is
      // false.
      return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * If the stored value is still a ByteString, decodes it; the String replaces the bytes only
     * when they are valid UTF-8, so invalid input keeps its exact bytes for reserialization while
     * each call returns a freshly decoded string.
     */
    public String getCustomerID()
    {
      Object value = this.customerID_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.customerID_ = str;
      return str;
    }

    /**
     * Reverse of getCustomerID: a stored String is encoded once and the ByteString cached, so
     * repeated serialization does not re-encode it.
     */
    public ByteString getCustomerIDBytes()
    {
      Object value = this.customerID_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.customerID_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 2 of the presence mask.
     */
    public boolean hasOrderNo()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * Same lazy decode-and-cache rule as getCustomerID, applied to the order number.
     */
    public String getOrderNo()
    {
      Object value = this.orderNo_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.orderNo_ = str;
      return str;
    }

    /**
     * Encodes and caches a stored String, as getCustomerIDBytes does.
     */
    public ByteString getOrderNoBytes()
    {
      Object value = this.orderNo_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.orderNo_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * No field of this message is required and no code here stores 0 in the memo, so the first
     * call sets it to 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized()
    {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1)
        return true;
      if (initialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Writes present fields in ascending field-number order, then appends unknown fields, so data
     * from unrecognized tags survives a parse-and-write round trip.
     */
    @Override
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1)
        GeneratedMessageV3.writeString(output, 1, this.customerID_);
      if ((this.bitField0_ & 0x2) == 2)
        GeneratedMessageV3.writeString(output, 2, this.orderNo_);
      this.unknownFields.writeTo(output);
    }

    /**
     * Caches the byte count in memoizedSize, where -1 means not computed; the cache stays valid
     * because a built message's field values no longer change.
     */
    @Override
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      // Only present fields add bytes; for example an order number of "A1" alone adds 1 tag byte,
      // 1 length byte and 2 data bytes, giving 4.
      if ((this.bitField0_ & 0x1) == 1)
        size += GeneratedMessageV3.computeStringSize(1, this.customerID_);
      if ((this.bitField0_ & 0x2) == 2)
        size += GeneratedMessageV3.computeStringSize(2, this.orderNo_);
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * Two messages are equal only if each field has the same presence and, when present, the same
     * value, and their unknown fields match; a value stored as bytes in one and as a String in the
     * other still compares equal, because the comparison uses the decoding getters.
     */
    @Override
    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      // A non-CustomerOrder argument is handed to the base class comparison.
      if (!(obj instanceof CustomerOrder))
        return super.equals(obj);
      CustomerOrder other = (CustomerOrder)obj;
      // result is an int used as a boolean, 1 for still equal; every later step ANDs into it, so
      // one mismatch makes the final answer false.
      int result = (hasCustomerID() == other.hasCustomerID()) ? 1 : 0;
      if (hasCustomerID())
        result = (result != 0) && (getCustomerID().equals(other.getCustomerID())) ? 1 : 0;
      result = (result != 0) && (hasOrderNo() == other.hasOrderNo()) ? 1 : 0;
      if (hasOrderNo())
        result = (result != 0) && (getOrderNo().equals(other.getOrderNo())) ? 1 : 0;
      return (result != 0) && (this.unknownFields.equals(other.unknownFields));
    }

    /**
     * Computed once and stored in memoizedHashCode, where 0 means not yet computed; a computed
     * hash that happens to be 0 is therefore recomputed on each call.
     */
    @Override
    public int hashCode()
    {
      int hash = this.memoizedHashCode;
      if (hash != 0)
        return hash;
      // Mixes in the descriptor's hash first, so the message type takes part in the result.
      hash = 779 + getDescriptor().hashCode();
      if (hasCustomerID())
      {
        // Each present field mixes in its field number before its value: with only the order
        // number set, hash becomes (seed * 37 + 2) * 53 + getOrderNo().hashCode().
        hash = (hash * 37 + 1) * 53;
        hash += getCustomerID().hashCode();
      }
      if (hasOrderNo())
      {
        hash = (hash * 37 + 2) * 53;
        hash += getOrderNo().hashCode();
      }
      // Unknown fields are folded in last, matching equals, which also compares them.
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Each parseFrom overload delegates to PARSER; the ByteBuffer, ByteString and byte[] forms
     * report malformed data as InvalidProtocolBufferException.
     */
    public static CustomerOrder parseFrom(ByteBuffer buffer)
      throws InvalidProtocolBufferException
    {
      return (CustomerOrder)PARSER.parseFrom(buffer);
    }

    public static CustomerOrder parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (CustomerOrder)PARSER.parseFrom(buffer, extensionRegistry);
    }

    public static CustomerOrder parseFrom(ByteString bytes)
      throws InvalidProtocolBufferException
    {
      return (CustomerOrder)PARSER.parseFrom(bytes);
    }

    public static CustomerOrder parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (CustomerOrder)PARSER.parseFrom(bytes, extensionRegistry);
    }

    public static CustomerOrder parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return (CustomerOrder)PARSER.parseFrom(data);
    }

    public static CustomerOrder parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (CustomerOrder)PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream forms go through parseWithIOException, so a failure of the stream itself is rethrown
     * as its own IOException instead of being wrapped.
     */
    public static CustomerOrder parseFrom(InputStream stream)
      throws IOException
    {
      return (CustomerOrder)GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    public static CustomerOrder parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (CustomerOrder)GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, which lets several messages
     * be read one after another from one stream; returns null when the stream is already at its
     * end.
     */
    public static CustomerOrder parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (CustomerOrder)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
    }

    public static CustomerOrder parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (CustomerOrder)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    /**
     * Parses from the coded stream's current position up to its end or current limit.
     */
    public static CustomerOrder parseFrom(CodedInputStream input)
      throws IOException
    {
      return (CustomerOrder)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static CustomerOrder parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (CustomerOrder)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Returns a fresh empty Builder, the same as the static newBuilder().
     */
    @Override
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * Goes through the default instance's toBuilder, which for the default instance skips merging
     * and returns an empty Builder.
     */
    public static Builder newBuilder()
    {
      return defaultInstance.toBuilder();
    }

    /**
     * Starts empty and copies every present field and the unknown fields of prototype.
     */
    public static Builder newBuilder(CustomerOrder prototype)
    {
      return defaultInstance.toBuilder().mergeFromCustomerOrder(prototype);
    }

    @Override
    public Builder toBuilder()
    {
      // The identity check avoids a merge that would copy nothing; any other instance is copied
      // field by field into a new Builder.
      return this == defaultInstance ? new Builder() : new Builder().mergeFromCustomerOrder(this);
    }

    /**
     * Used when this message is nested inside another Builder; the parent is told of changes so it
     * can invalidate its own cached state.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      return new Builder(parent);
    }

    /**
     * Shared empty instance; every caller receives the same object.
     */
    public static CustomerOrder getDefaultInstance()
    {
      return defaultInstance;
    }

    /**
     * The same parser object as PARSER.
     */
    public static Parser<CustomerOrder> parser()
    {
      return PARSER;
    }

    @Override
    public Parser<CustomerOrder> getParserForType()
    {
      return PARSER;
    }

    @Override
    public CustomerOrder getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Mutable counterpart: merges or reflective setters record values and presence bits, and build
     * or buildPartial copy them into a new immutable message while the Builder stays usable.
     */
    public static final class Builder extends GeneratedMessageV3.Builder
      implements OrderProto.CustomerOrderOrBuilder
    {
      /**
       * Same bit layout as the message: 1 for customer id, 2 for order number.
       */
      private int bitField0_;
      /**
       * String or ByteString, shared by reference with messages it is merged from or built into;
       * both types are immutable, so sharing needs no copy.
       */
      private Object customerID_ = "";
      private Object orderNo_ = "";

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return OrderProto.customerOrderFieldAccessorTable.ensureFieldAccessorsInitialized(OrderProto.CustomerOrder.class, OrderProto.CustomerOrder.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      /**
       * Builder nested under a parent Builder, which onChanged calls then notify.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.CustomerOrder.alwaysUseFieldBuilders);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType()
      {
        return OrderProto.customerOrderDescriptor;
      }

      @Override
      public OrderProto.CustomerOrder getDefaultInstanceForType()
      {
        return OrderProto.CustomerOrder.getDefaultInstance();
      }

      /**
       * Because the message's isInitialized always returns true here, the exception branch is
       * never taken for this type.
       */
      public OrderProto.CustomerOrder build()
      {
        OrderProto.CustomerOrder result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException((Message)result);
        return result;
      }

      /**
       * Copies values and translates the presence mask bit by bit: a Builder mask of 2, only order
       * number set, starts toBitField0 at 1, clears it to 0 because bit 0 is unset, then ORs in 2,
       * giving 2.
       */
      public OrderProto.CustomerOrder buildPartial()
      {
        OrderProto.CustomerOrder result = new OrderProto.CustomerOrder(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 1;
        if ((fromBitField0 & 0x1) != 1)
          toBitField0 = 0;
        // Values are copied even when not present, so an absent field carries the empty default
        // and its cleared bit makes every consumer ignore it.
        result.customerID_ = this.customerID_;
        if ((fromBitField0 & 0x2) == 2)
          toBitField0 |= 0x2;
        result.orderNo_ = this.orderNo_;
        result.bitField0_ = toBitField0;
        // Marks the Builder as built so that a later change notifies a parent Builder again.
        onBuilt();
        return result;
      }

      /**
       * Cast-only override so chained calls keep the concrete Builder type; the copying itself is
       * done by the base class.
       */
      public Builder clone()
      {
        return (Builder)super.clone();
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.addRepeatedField(field, value);
      }

      /**
       * Reflective setter resolved through the field accessor table, narrowed to this Builder
       * type.
       */
      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.setField(field, value);
      }

      /**
       * A CustomerOrder is merged with the typed method below; any other Message goes to the base
       * class's reflective merge.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof OrderProto.CustomerOrder))
          return mergeFromCustomerOrder((OrderProto.CustomerOrder)other);
        super.mergeFrom(other);
        return this;
      }

      /**
       * Overwrites each field that other has present and leaves the rest untouched; merging the
       * default instance returns at once because nothing in it is present.
       */
      public Builder mergeFromCustomerOrder(OrderProto.CustomerOrder other)
      {
        if (other == OrderProto.CustomerOrder.getDefaultInstance())
          return this;
        if (other.hasCustomerID())
        {
          this.bitField0_ |= 1;
          // Takes other's stored form directly, String or ByteString, without decoding it.
          this.customerID_ = other.customerID_;
          onChanged();
        }
        if (other.hasOrderNo())
        {
          this.bitField0_ |= 2;
          this.orderNo_ = other.orderNo_;
          onChanged();
        }
        // Unknown fields accumulate rather than replace those already held.
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      /**
       * No required fields, so a Builder is always ready to build.
       */
      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Parses a whole message, then merges it; on a parse error the partially read message is
       * taken from the exception and still merged in the finally block before the error is
       * rethrown, so fields read before the failure stay in this Builder.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        OrderProto.CustomerOrder parsed = null;
        try
        {
          parsed = (OrderProto.CustomerOrder)OrderProto.CustomerOrder.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsed = (OrderProto.CustomerOrder)e.getUnfinishedMessage();
          // unwrapIOException rethrows the underlying IOException when the error came from the
          // stream, otherwise the parse exception itself.
          throw e.unwrapIOException();
        }
        finally
        {
          if (parsed != null)
            mergeFromCustomerOrder(parsed);
        }
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.setUnknownFields(unknownFieldSet);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.mergeUnknownFields(unknownFieldSet);
      }
    }
  }

  /**
   * Immutable message with one optional boolean, present when bit value 1 of bitField0_ is set.
   */
  public static final class HasNumberFlag extends GeneratedMessageV3
    implements OrderProto.HasNumberFlagOrBuilder
  {
    public static final int ISHASNUMBER_FIELD_NUMBER = 1;
    /**
     * Defaults to false; hasIsHasNumber tells an explicit false apart from an absent value.
     */
    private boolean isHasNumber_;
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Empty instance shared by toBuilder, the merge shortcut and getDefaultInstance.
     */
    private static final HasNumberFlag defaultInstance = new HasNumberFlag();

    @Deprecated
    public static final Parser<HasNumberFlag> PARSER = new AbstractParser()
    {

      public OrderProto.HasNumberFlag parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new OrderProto.HasNumberFlag(input, extensionRegistry);
      }
    };

    private HasNumberFlag(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    /**
     * Flag false with no presence bit, the state of the default instance.
     */
    private HasNumberFlag()
    {
      this.isHasNumber_ = false;
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Same loop shape as the other parsing constructors: tag 0 ends input, the one known tag is
     * stored, others go to unknown fields.
     */
    private HasNumberFlag(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          // Tag 8 is field 1 with wire type 0, a varint: 1 shifted left by 3 is 8, plus 0.
          case 8:
            this.bitField0_ |= 1;
            this.isHasNumber_ = input.readBool();
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Partial message attached so Builder.mergeFrom can recover it.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally
      {
        // Unknown fields are finalized even when parsing fails.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return OrderProto.hasNumberFlagDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return OrderProto.hasNumberFlagFieldAccessorTable.ensureFieldAccessorsInitialized(HasNumberFlag.class, Builder.class);
    }

    public boolean hasIsHasNumber()
    {
      // Bit value 1 is the only presence bit this type uses.
      return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Returns false when absent as well as when explicitly false; check hasIsHasNumber to tell
     * them apart.
     */
    public boolean getIsHasNumber()
    {
      return this.isHasNumber_;
    }

    @Override
    public final boolean isInitialized()
    {
      // As in the other messages, only -1 and 1 are ever stored in this memo, so the result is
      // true.
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1)
        return true;
      if (initialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // An absent flag writes nothing; a present one, true or false, writes a one-byte tag and a
      // one-byte value.
      if ((this.bitField0_ & 0x1) == 1)
        output.writeBool(1, this.isHasNumber_);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      // Memoized size; -1 until first computed.
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      // A present flag adds 2 bytes: one for tag 8 and one for the boolean varint.
      if ((this.bitField0_ & 0x1) == 1)
        size += CodedOutputStream.computeBoolSize(1, this.isHasNumber_);
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof HasNumberFlag))
        return super.equals(obj);
      HasNumberFlag other = (HasNumberFlag)obj;
      // Presence must match first; only when present are the values compared.
      int result = (hasIsHasNumber() == other.hasIsHasNumber()) ? 1 : 0;
      if (hasIsHasNumber())
        result = (result != 0) && (getIsHasNumber() == other.getIsHasNumber()) ? 1 : 0;
      return (result != 0) && (this.unknownFields.equals(other.unknownFields));
    }

    @Override
    public int hashCode()
    {
      int hash = this.memoizedHashCode;
      if (hash != 0)
        return hash;
      hash = 779 + getDescriptor().hashCode();
      if (hasIsHasNumber())
      {
        hash = (hash * 37 + 1) * 53;
        // Internal.hashBoolean gives fixed distinct values for true and false.
        hash += Internal.hashBoolean(getIsHasNumber());
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parse overloads mirror CustomerOrder's: buffer, bytes and array forms through PARSER, stream
     * forms through parseWithIOException.
     */
    public static HasNumberFlag parseFrom(ByteBuffer buffer)
      throws InvalidProtocolBufferException
    {
      return (HasNumberFlag)PARSER.parseFrom(buffer);
    }

    public static HasNumberFlag parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (HasNumberFlag)PARSER.parseFrom(buffer, extensionRegistry);
    }

    public static HasNumberFlag parseFrom(ByteString bytes)
      throws InvalidProtocolBufferException
    {
      return (HasNumberFlag)PARSER.parseFrom(bytes);
    }

    public static HasNumberFlag parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (HasNumberFlag)PARSER.parseFrom(bytes, extensionRegistry);
    }

    public static HasNumberFlag parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return (HasNumberFlag)PARSER.parseFrom(data);
    }

    public static HasNumberFlag parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (HasNumberFlag)PARSER.parseFrom(data, extensionRegistry);
    }

    public static HasNumberFlag parseFrom(InputStream stream)
      throws IOException
    {
      return (HasNumberFlag)GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    public static HasNumberFlag parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (HasNumberFlag)GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    /**
     * Reads one length-prefixed message; returns null at end of stream.
     */
    public static HasNumberFlag parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (HasNumberFlag)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
    }

    public static HasNumberFlag parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (HasNumberFlag)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static HasNumberFlag parseFrom(CodedInputStream input)
      throws IOException
    {
      return (HasNumberFlag)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HasNumberFlag parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (HasNumberFlag)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    /**
     * An empty Builder obtained through the default instance's toBuilder.
     */
    public static Builder newBuilder()
    {
      return defaultInstance.toBuilder();
    }

    /**
     * Copies prototype's flag, if present, and its unknown fields into a new Builder.
     */
    public static Builder newBuilder(HasNumberFlag prototype)
    {
      return defaultInstance.toBuilder().mergeFromHasNumberFlag(prototype);
    }

    @Override
    public Builder toBuilder()
    {
      // Empty Builder for the default instance, otherwise a copy of this message.
      return this == defaultInstance ? new Builder() : new Builder().mergeFromHasNumberFlag(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      return new Builder(parent);
    }

    public static HasNumberFlag getDefaultInstance()
    {
      return defaultInstance;
    }

    public static Parser<HasNumberFlag> parser()
    {
      return PARSER;
    }

    @Override
    public Parser<HasNumberFlag> getParserForType()
    {
      return PARSER;
    }

    @Override
    public HasNumberFlag getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Mutable counterpart holding the flag and its presence bit until buildPartial copies them.
     */
    public static final class Builder extends GeneratedMessageV3.Builder
      implements OrderProto.HasNumberFlagOrBuilder
    {
      private int bitField0_;
      private boolean isHasNumber_;

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return OrderProto.hasNumberFlagFieldAccessorTable.ensureFieldAccessorsInitialized(OrderProto.HasNumberFlag.class, OrderProto.HasNumberFlag.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.HasNumberFlag.alwaysUseFieldBuilders);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType()
      {
        return OrderProto.hasNumberFlagDescriptor;
      }

      @Override
      public OrderProto.HasNumberFlag getDefaultInstanceForType()
      {
        return OrderProto.HasNumberFlag.getDefaultInstance();
      }

      /**
       * isInitialized on the result is always true here, so build returns what buildPartial
       * produced.
       */
      public OrderProto.HasNumberFlag build()
      {
        OrderProto.HasNumberFlag result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException((Message)result);
        return result;
      }

      public OrderProto.HasNumberFlag buildPartial()
      {
        OrderProto.HasNumberFlag result = new OrderProto.HasNumberFlag(this);
        // The single presence bit is copied straight across: a Builder mask of 1 yields 1, any
        // mask without bit 0 yields 0.
        int toBitField0 = (this.bitField0_ & 0x1) != 1 ? 0 : 1;
        result.isHasNumber_ = this.isHasNumber_;
        result.bitField0_ = toBitField0;
        onBuilt();
        return result;
      }

      public Builder clone()
      {
        return (Builder)super.clone();
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.addRepeatedField(field, value);
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.setField(field, value);
      }

      /**
       * Typed merge for HasNumberFlag; reflective base merge for any other Message.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof OrderProto.HasNumberFlag))
          return mergeFromHasNumberFlag((OrderProto.HasNumberFlag)other);
        super.mergeFrom(other);
        return this;
      }

      /**
       * Uses the setter, so the value and its presence bit are set together.
       */
      public Builder mergeFromHasNumberFlag(OrderProto.HasNumberFlag other)
      {
        if (other == OrderProto.HasNumberFlag.getDefaultInstance())
          return this;
        if (other.hasIsHasNumber())
          setIsHasNumber(other.getIsHasNumber());
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Recovers the partial message from a parse error and merges it before the error propagates.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        OrderProto.HasNumberFlag parsed = null;
        try
        {
          parsed = (OrderProto.HasNumberFlag)OrderProto.HasNumberFlag.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsed = (OrderProto.HasNumberFlag)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }
        finally
        {
          if (parsed != null)
            mergeFromHasNumberFlag(parsed);
        }
        return this;
      }

      /**
       * Sets the value and presence bit together; explicitly setting false still marks the field
       * present, so it is then serialized.
       */
      public Builder setIsHasNumber(boolean isHasNumber)
      {
        this.bitField0_ |= 1;
        this.isHasNumber_ = isHasNumber;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.setUnknownFields(unknownFieldSet);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.mergeUnknownFields(unknownFieldSet);
      }
    }
  }

  /**
   * Immutable message holding a repeated list of OrderDetail messages under field 1; it has no
   * presence bits, so an empty list simply means no entries.
   */
  public static final class HoldOrderList extends GeneratedMessageV3
    implements OrderProto.HoldOrderListOrBuilder
  {
    public static final int HOLDORDERENTITY_FIELD_NUMBER = 1;
    /**
     * Either the shared empty list or an unmodifiable wrapper, so a built message's list cannot be
     * altered through its getters.
     */
    private List<OrderProto.OrderDetail> holdOrderEntity_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Default instance holding the empty list.
     */
    private static final HoldOrderList defaultInstance = new HoldOrderList();

    @Deprecated
    public static final Parser<HoldOrderList> PARSER = new AbstractParser()
    {

      public OrderProto.HoldOrderList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new OrderProto.HoldOrderList(input, extensionRegistry);
      }
    };

    private HoldOrderList(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    private HoldOrderList()
    {
      // Starts with the shared immutable empty list; parsing replaces it only once the first
      // element arrives.
      this.holdOrderEntity_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Collects OrderDetail entries in arrival order; every other tag becomes an unknown field.
     */
    private HoldOrderList(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      // Local flag: bit 0 records that a private ArrayList replaced the empty default, so the
      // finally block knows to wrap it.
      int mutableBitField0 = 0;
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          // Tag 10 is field 1, length-delimited; each occurrence adds one OrderDetail, so entries
          // keep wire order and duplicates are kept.
          case 10:
            if ((mutableBitField0 & 0x1) != 1)
            {
              this.holdOrderEntity_ = new ArrayList<>();
              mutableBitField0 |= 1;
            }
            // readMessage reads a length prefix and parses that many bytes with OrderDetail's
            // parser, passing along the same extension registry.
            this.holdOrderEntity_.add(input.readMessage(OrderProto.OrderDetail.PARSER, extensionRegistry));
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // The attached partial message has its list wrapped by the finally block, which runs
        // before the exception leaves the constructor.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally
      {
        // Wrapped even on a failed parse, so the unfinished message attached to the exception is
        // equally read-only.
        if ((mutableBitField0 & 0x1) == 1)
          this.holdOrderEntity_ = Collections.unmodifiableList(this.holdOrderEntity_);
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return OrderProto.holdOrderListDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return OrderProto.holdOrderListFieldAccessorTable.ensureFieldAccessorsInitialized(HoldOrderList.class, Builder.class);
    }

    /**
     * Returns the internal unmodifiable list directly; attempts to modify it throw
     * UnsupportedOperationException.
     */
    public List<OrderProto.OrderDetail> getHoldOrderEntityList()
    {
      return this.holdOrderEntity_;
    }

    /**
     * Same list, typed by the read interface that OrderDetail implements.
     */
    public List<? extends OrderProto.OrderDetailOrBuilder> getHoldOrderEntityOrBuilderList()
    {
      return this.holdOrderEntity_;
    }

    /**
     * Size of the list; 0 for the default instance.
     */
    public int getHoldOrderEntityCount()
    {
      return this.holdOrderEntity_.size();
    }

    /**
     * An index outside 0 to count minus 1 raises the list's IndexOutOfBoundsException.
     */
    public OrderProto.OrderDetail getHoldOrderEntity(int index)
    {
      return (OrderProto.OrderDetail)this.holdOrderEntity_.get(index);
    }

    public OrderProto.OrderDetailOrBuilder getHoldOrderEntityOrBuilder(int index)
    {
      return (OrderProto.OrderDetailOrBuilder)this.holdOrderEntity_.get(index);
    }

    @Override
    public final boolean isInitialized()
    {
      // Entries are not checked; the memo goes from -1 to 1 and true is returned.
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1)
        return true;
      if (initialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // Each element is written as its own tag-1 length-delimited record in list order, which the
      // parsing constructor reads back in the same order.
      for (int index = 0; index < this.holdOrderEntity_.size(); index++)
        output.writeMessage(1, this.holdOrderEntity_.get(index));
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      // Each element costs its tag, a length prefix and its own serialized size, which OrderDetail
      // memoizes.
      for (int index = 0; index < this.holdOrderEntity_.size(); index++)
        size += CodedOutputStream.computeMessageSize(1, this.holdOrderEntity_.get(index));
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof HoldOrderList))
        return super.equals(obj);
      HoldOrderList other = (HoldOrderList)obj;
      int result = 1;
      // List.equals compares element by element in order, using OrderDetail.equals.
      result = (result != 0) && (getHoldOrderEntityList().equals(other.getHoldOrderEntityList())) ? 1 : 0;
      return (result != 0) && (this.unknownFields.equals(other.unknownFields));
    }

    @Override
    public int hashCode()
    {
      int hash = this.memoizedHashCode;
      if (hash != 0)
        return hash;
      hash = 779 + getDescriptor().hashCode();
      // The list is mixed in only when non-empty; the empty case leaves just the seed and the
      // unknown fields.
      if (getHoldOrderEntityCount() > 0)
      {
        hash = (hash * 37 + 1) * 53;
        hash += getHoldOrderEntityList().hashCode();
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parse overloads delegate to PARSER like those of the other messages.
     */
    public static HoldOrderList parseFrom(ByteBuffer buffer)
      throws InvalidProtocolBufferException
    {
      return (HoldOrderList)PARSER.parseFrom(buffer);
    }

    public static HoldOrderList parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (HoldOrderList)PARSER.parseFrom(buffer, extensionRegistry);
    }

    public static HoldOrderList parseFrom(ByteString bytes)
      throws InvalidProtocolBufferException
    {
      return (HoldOrderList)PARSER.parseFrom(bytes);
    }

    public static HoldOrderList parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (HoldOrderList)PARSER.parseFrom(bytes, extensionRegistry);
    }

    public static HoldOrderList parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return (HoldOrderList)PARSER.parseFrom(data);
    }

    public static HoldOrderList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (HoldOrderList)PARSER.parseFrom(data, extensionRegistry);
    }

    public static HoldOrderList parseFrom(InputStream stream)
      throws IOException
    {
      return (HoldOrderList)GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    public static HoldOrderList parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (HoldOrderList)GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    /**
     * Each call reads one length-prefixed HoldOrderList; returns null when the stream is at its
     * end.
     */
    public static HoldOrderList parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (HoldOrderList)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
    }

    public static HoldOrderList parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (HoldOrderList)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static HoldOrderList parseFrom(CodedInputStream input)
      throws IOException
    {
      return (HoldOrderList)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HoldOrderList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (HoldOrderList)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    public static Builder newBuilder()
    {
      return defaultInstance.toBuilder();
    }

    /**
     * Copies prototype's entries into a new Builder; since that Builder starts empty, it shares
     * prototype's immutable list instead of copying it unless alwaysUseFieldBuilders has put it in
     * field-builder mode.
     */
    public static Builder newBuilder(HoldOrderList prototype)
    {
      return defaultInstance.toBuilder().mergeFromHoldOrderList(prototype);
    }

    @Override
    public Builder toBuilder()
    {
      return this == defaultInstance ? new Builder() : new Builder().mergeFromHoldOrderList(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      return new Builder(parent);
    }

    public static HoldOrderList getDefaultInstance()
    {
      return defaultInstance;
    }

    public static Parser<HoldOrderList> parser()
    {
      return PARSER;
    }

    @Override
    public Parser<HoldOrderList> getParserForType()
    {
      return PARSER;
    }

    @Override
    public HoldOrderList getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Holds entries either in a plain list or, once getHoldOrderEntityFieldBuilder has run, in a
     * RepeatedFieldBuilderV3; only one of the two is active at a time, and every method branches
     * on whether holdOrderEntityBuilder is null.
     */
    public static final class Builder extends GeneratedMessageV3.Builder
      implements OrderProto.HoldOrderListOrBuilder
    {
      /**
       * Bit 0 of bitField0_ means this list is a private ArrayList the Builder may modify; without
       * it the list may be shared with a message and is copied before any change.
       */
      private List<OrderProto.OrderDetail> holdOrderEntity_ = Collections.emptyList();
      /**
       * Null until getHoldOrderEntityFieldBuilder creates it; after that holdOrderEntity_ is null
       * and this field builder owns the entries.
       */
      private RepeatedFieldBuilderV3<OrderProto.OrderDetail, OrderProto.OrderDetail.Builder, OrderProto.OrderDetailOrBuilder> holdOrderEntityBuilder;
      private int bitField0_;

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return OrderProto.holdOrderListFieldAccessorTable.ensureFieldAccessorsInitialized(OrderProto.HoldOrderList.class, OrderProto.HoldOrderList.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        // When the base class flag alwaysUseFieldBuilders is set, the field builder is created
        // eagerly, putting the Builder in field-builder mode from the start.
        if (OrderProto.HoldOrderList.alwaysUseFieldBuilders)
          getHoldOrderEntityFieldBuilder();
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType()
      {
        return OrderProto.holdOrderListDescriptor;
      }

      @Override
      public OrderProto.HoldOrderList getDefaultInstanceForType()
      {
        return OrderProto.HoldOrderList.getDefaultInstance();
      }

      /**
       * build returns buildPartial's result; the initialization check never fails for this type.
       */
      public OrderProto.HoldOrderList build()
      {
        OrderProto.HoldOrderList result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException((Message)result);
        return result;
      }

      /**
       * In list mode, freezes the list and hands that same object to the message; in field-builder
       * mode, the field builder produces the message's list.
       */
      public OrderProto.HoldOrderList buildPartial()
      {
        OrderProto.HoldOrderList result = new OrderProto.HoldOrderList(this);
        int fromBitField0 = this.bitField0_;
        if (this.holdOrderEntityBuilder == null)
        {
          if ((this.bitField0_ & 0x1) == 1)
          {
            // Wrapping and then clearing the ownership bit with -2, which has every bit but bit 0
            // set, means the message and this Builder now share one list, and
            // ensureHoldOrderEntityIsMutable copies it before the Builder next changes it.
            this.holdOrderEntity_ = Collections.unmodifiableList(this.holdOrderEntity_);
            this.bitField0_ &= -2;
          }
          result.holdOrderEntity_ = this.holdOrderEntity_;
        }
        else
        {
          // build() on the field builder yields an immutable list of its current entries.
          result.holdOrderEntity_ = this.holdOrderEntityBuilder.build();
        }
        onBuilt();
        return result;
      }

      public Builder clone()
      {
        return (Builder)super.clone();
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.addRepeatedField(field, value);
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.setField(field, value);
      }

      /**
       * Typed merge for HoldOrderList; reflective merge for other messages.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof OrderProto.HoldOrderList))
          return mergeFromHoldOrderList((OrderProto.HoldOrderList)other);
        super.mergeFrom(other);
        return this;
      }

      /**
       * Appends other's entries after this Builder's entries rather than replacing them.
       */
      public Builder mergeFromHoldOrderList(OrderProto.HoldOrderList other)
      {
        if (other == OrderProto.HoldOrderList.getDefaultInstance())
          return this;
        if (this.holdOrderEntityBuilder == null)
        {
          if (!other.holdOrderEntity_.isEmpty())
          {
            // When this side is empty, other's immutable list is shared rather than copied, and
            // the cleared ownership bit forces a copy before any later change.
            if (this.holdOrderEntity_.isEmpty())
            {
              this.holdOrderEntity_ = other.holdOrderEntity_;
              this.bitField0_ &= -2;
            }
            else
            {
              // Copies the list into a private ArrayList first if it is still shared, then
              // appends.
              ensureHoldOrderEntityIsMutable();
              this.holdOrderEntity_.addAll(other.holdOrderEntity_);
            }
            onChanged();
          }
        }
        else if (!other.holdOrderEntity_.isEmpty())
        {
          // An empty field builder is discarded and replaced by other's list, returning to list
          // mode unless alwaysUseFieldBuilders calls for a new field builder at once.
          if (this.holdOrderEntityBuilder.isEmpty())
          {
            this.holdOrderEntityBuilder.dispose();
            this.holdOrderEntityBuilder = null;
            this.holdOrderEntity_ = other.holdOrderEntity_;
            this.bitField0_ &= -2;
            this.holdOrderEntityBuilder = OrderProto.HoldOrderList.alwaysUseFieldBuilders ? getHoldOrderEntityFieldBuilder() : null;
          }
          else
          {
            // A non-empty field builder appends other's messages itself.
            this.holdOrderEntityBuilder.addAllMessages(other.holdOrderEntity_);
          }
        }
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Entries parsed before an error are still appended through the finally block.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        OrderProto.HoldOrderList parsed = null;
        try
        {
          parsed = (OrderProto.HoldOrderList)OrderProto.HoldOrderList.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsed = (OrderProto.HoldOrderList)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }
        finally
        {
          if (parsed != null)
            mergeFromHoldOrderList(parsed);
        }
        return this;
      }

      /**
       * Copy-on-write guard: after merging into an empty Builder the list is other's and bit 0 is
       * 0, so the first call copies it into a new ArrayList and sets bit 0, and later calls do
       * nothing.
       */
      private void ensureHoldOrderEntityIsMutable()
      {
        if ((this.bitField0_ & 0x1) != 1)
        {
          this.holdOrderEntity_ = new ArrayList<>(this.holdOrderEntity_);
          this.bitField0_ |= 1;
        }
      }

      /**
       * Moves the entries into a new RepeatedFieldBuilderV3, passing the ownership bit so the
       * field builder knows whether it must copy the list before changing it, and nulls the list
       * so only the field builder holds them.
       */
      private RepeatedFieldBuilderV3<OrderProto.OrderDetail, OrderProto.OrderDetail.Builder, OrderProto.OrderDetailOrBuilder> getHoldOrderEntityFieldBuilder()
      {
        if (this.holdOrderEntityBuilder == null)
        {
          this.holdOrderEntityBuilder = new RepeatedFieldBuilderV3<>(this.holdOrderEntity_, (this.bitField0_ & 0x1) == 1, getParentForChildren(), isClean());
          this.holdOrderEntity_ = null;
        }
        return this.holdOrderEntityBuilder;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.setUnknownFields(unknownFieldSet);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.mergeUnknownFields(unknownFieldSet);
      }
    }
  }

  /**
   * Immutable message with thirteen optional fields: ten strings, two 64-bit integers in fields 4
   * and 8, and one 32-bit integer in field 13; the bit with value 2 to the power of n minus 1
   * marks field n present, from 1 for field 1 up to 4096 for field 13.
   */
  public static final class OrderDetail extends GeneratedMessageV3
    implements OrderProto.OrderDetailOrBuilder
  {
    public static final int ORDERNO_FIELD_NUMBER = 1;
    /**
     * Each string field of this message holds a String or an undecoded ByteString and follows the
     * lazy decode-and-cache rule of its getter.
     */
    private volatile Object orderNo_;
    public static final int TABLENUMBER_FIELD_NUMBER = 2;
    private volatile Object tableNumber_;
    public static final int DCBID_FIELD_NUMBER = 3;
    private volatile Object dcbId_;
    public static final int CREATETIME_FIELD_NUMBER = 4;
    /**
     * Plain long; presence is tracked separately by bit value 8.
     */
    private long createTime_;
    public static final int PARTNERID_FIELD_NUMBER = 5;
    private volatile Object partnerID_;
    public static final int PARTNERNAME_FIELD_NUMBER = 6;
    private volatile Object partnerName_;
    public static final int HEADERTEXT_FIELD_NUMBER = 7;
    private volatile Object headerText_;
    public static final int PARTNERMOBILE_FIELD_NUMBER = 8;
    /**
     * Read and written as an int64 varint; presence bit value 128.
     */
    private long partnerMobile_;
    public static final int DELIVERYPERSONID_FIELD_NUMBER = 9;
    private volatile Object deliveryPersonID_;
    public static final int DELIVERYSTATE_FIELD_NUMBER = 10;
    private volatile Object deliveryState_;
    public static final int OPERATOR_FIELD_NUMBER = 11;
    private volatile Object operator_;
    public static final int DELIVERY_FIELD_NUMBER = 12;
    private volatile Object delivery_;
    public static final int ORDERTYPE_FIELD_NUMBER = 13;
    /**
     * int32 field 13; presence bit value 4096.
     */
    private int orderType_;
    /**
     * Thirteen bits in use, values 1 through 4096, doubling with each field number.
     */
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Default instance with every field empty or zero and absent.
     */
    private static final OrderDetail defaultInstance = new OrderDetail();

    @Deprecated
    public static final Parser<OrderDetail> PARSER = new AbstractParser()
    {

      public OrderProto.OrderDetail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new OrderProto.OrderDetail(input, extensionRegistry);
      }
    };

    private OrderDetail(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    /**
     * Empty strings and zeros with no presence bits, the state of the default instance.
     */
    private OrderDetail()
    {
      this.orderNo_ = "";
      this.tableNumber_ = "";
      this.dcbId_ = "";
      this.createTime_ = 0L;
      this.partnerID_ = "";
      this.partnerName_ = "";
      this.headerText_ = "";
      this.partnerMobile_ = 0L;
      this.deliveryPersonID_ = "";
      this.deliveryState_ = "";
      this.operator_ = "";
      this.delivery_ = "";
      this.orderType_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Reads tags until end of input, storing each of the thirteen known fields with its presence
     * bit; a repeated tag for the same field overwrites the earlier value, so the last occurrence
     * wins.
     */
    private OrderDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          // Length-delimited string fields use tags fieldNumber * 8 + 2: 10, 18 and 26 for fields
          // 1 to 3, then 42, 50, 58, 74, 82, 90 and 98 for fields 5, 6, 7, 9, 10, 11 and 12.
          case 10:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 1;
            this.orderNo_ = bytes;
            break;
          }
          case 18:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 2;
            this.tableNumber_ = bytes;
            break;
          }
          case 26:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 4;
            this.dcbId_ = bytes;
            break;
          }
          // Tag 32 is field 4 as a varint, 4 * 8 + 0, read as a signed 64-bit value.
          case 32:
            this.bitField0_ |= 8;
            this.createTime_ = input.readInt64();
            break;
          case 42:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 16;
            this.partnerID_ = bytes;
            break;
          }
          case 50:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 32;
            this.partnerName_ = bytes;
            break;
          }
          case 58:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 64;
            this.headerText_ = bytes;
            break;
          }
          // Tag 64 is field 8 as a varint, 8 * 8 + 0.
          case 64:
            this.bitField0_ |= 128;
            this.partnerMobile_ = input.readInt64();
            break;
          case 74:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 256;
            this.deliveryPersonID_ = bytes;
            break;
          }
          case 82:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 512;
            this.deliveryState_ = bytes;
            break;
          }
          case 90:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 1024;
            this.operator_ = bytes;
            break;
          }
          case 98:
          {
            ByteString bytes = input.readBytes();
            this.bitField0_ |= 2048;
            this.delivery_ = bytes;
            break;
          }
          // Tag 104 is field 13 as a varint, 13 * 8 + 0; readInt32 keeps the low 32 bits of the
          // varint.
          case 104:
            this.bitField0_ |= 4096;
            this.orderType_ = input.readInt32();
            break;
          // Anything else, including a known number sent with another wire type, is kept as an
          // unknown field.
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Attaches the partly parsed detail so recovery code sees the fields read before the
        // failure.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally
      {
        // Finalizes unknown fields whether or not parsing succeeded.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return OrderProto.orderDetailDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      // Prepares reflection over the thirteen accessor names against the message and Builder
      // classes.
      return OrderProto.orderDetailFieldAccessorTable.ensureFieldAccessorsInitialized(OrderDetail.class, Builder.class);
    }

    /**
     * Bit value 1 for field 1.
     */
    public boolean hasOrderNo()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Decodes stored bytes on demand and caches the String only for valid UTF-8; the other string
     * getters of this message work the same way on their own fields.
     */
    public String getOrderNo()
    {
      Object value = this.orderNo_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.orderNo_ = str;
      return str;
    }

    /**
     * Encodes a stored String once and caches the bytes; the other Bytes getters of this message
     * do the same.
     */
    public ByteString getOrderNoBytes()
    {
      Object value = this.orderNo_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.orderNo_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 2 for field 2.
     */
    public boolean hasTableNumber()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    public String getTableNumber()
    {
      Object value = this.tableNumber_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.tableNumber_ = str;
      return str;
    }

    public ByteString getTableNumberBytes()
    {
      Object value = this.tableNumber_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.tableNumber_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 4 for field 3.
     */
    public boolean hasDcbId()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    public String getDcbId()
    {
      Object value = this.dcbId_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.dcbId_ = str;
      return str;
    }

    public ByteString getDcbIdBytes()
    {
      Object value = this.dcbId_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.dcbId_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 8; getCreateTime returns 0 both when absent and when explicitly 0.
     */
    public boolean hasCreateTime()
    {
      return (this.bitField0_ & 0x8) == 8;
    }

    public long getCreateTime()
    {
      return this.createTime_;
    }

    /**
     * Bit value 16 for field 5.
     */
    public boolean hasPartnerID()
    {
      return (this.bitField0_ & 0x10) == 16;
    }

    public String getPartnerID()
    {
      Object value = this.partnerID_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.partnerID_ = str;
      return str;
    }

    public ByteString getPartnerIDBytes()
    {
      Object value = this.partnerID_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.partnerID_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 32 for field 6.
     */
    public boolean hasPartnerName()
    {
      return (this.bitField0_ & 0x20) == 32;
    }

    public String getPartnerName()
    {
      Object value = this.partnerName_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.partnerName_ = str;
      return str;
    }

    public ByteString getPartnerNameBytes()
    {
      Object value = this.partnerName_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.partnerName_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 64 for field 7.
     */
    public boolean hasHeaderText()
    {
      return (this.bitField0_ & 0x40) == 64;
    }

    public String getHeaderText()
    {
      Object value = this.headerText_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.headerText_ = str;
      return str;
    }

    public ByteString getHeaderTextBytes()
    {
      Object value = this.headerText_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.headerText_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 128 for field 8; getPartnerMobile returns 0 when absent.
     */
    public boolean hasPartnerMobile()
    {
      return (this.bitField0_ & 0x80) == 128;
    }

    public long getPartnerMobile()
    {
      return this.partnerMobile_;
    }

    /**
     * Bit value 256 for field 9.
     */
    public boolean hasDeliveryPersonID()
    {
      return (this.bitField0_ & 0x100) == 256;
    }

    public String getDeliveryPersonID()
    {
      Object value = this.deliveryPersonID_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.deliveryPersonID_ = str;
      return str;
    }

    public ByteString getDeliveryPersonIDBytes()
    {
      Object value = this.deliveryPersonID_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.deliveryPersonID_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 512 for field 10.
     */
    public boolean hasDeliveryState()
    {
      return (this.bitField0_ & 0x200) == 512;
    }

    public String getDeliveryState()
    {
      Object value = this.deliveryState_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.deliveryState_ = str;
      return str;
    }

    public ByteString getDeliveryStateBytes()
    {
      Object value = this.deliveryState_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.deliveryState_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 1024 for field 11.
     */
    public boolean hasOperator()
    {
      return (this.bitField0_ & 0x400) == 1024;
    }

    public String getOperator()
    {
      Object value = this.operator_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.operator_ = str;
      return str;
    }

    public ByteString getOperatorBytes()
    {
      Object value = this.operator_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.operator_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 2048 for field 12.
     */
    public boolean hasDelivery()
    {
      return (this.bitField0_ & 0x800) == 2048;
    }

    public String getDelivery()
    {
      Object value = this.delivery_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.delivery_ = str;
      return str;
    }

    public ByteString getDeliveryBytes()
    {
      Object value = this.delivery_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.delivery_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 4096 for field 13.
     */
    public boolean hasOrderType()
    {
      return (this.bitField0_ & 0x1000) == 4096;
    }

    /**
     * Returns 0 when absent.
     */
    public int getOrderType()
    {
      return this.orderType_;
    }

    @Override
    public final boolean isInitialized()
    {
      // Only -1 and 1 are ever stored in this memo, so every call returns true.
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1)
        return true;
      if (initialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    /**
     * Emits present fields in field-number order 1 to 13, then the unknown fields; a message with
     * only createTime set to 5 writes tag byte 32 and value byte 5.
     */
    @Override
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1)
        GeneratedMessageV3.writeString(output, 1, this.orderNo_);
      if ((this.bitField0_ & 0x2) == 2)
        GeneratedMessageV3.writeString(output, 2, this.tableNumber_);
      if ((this.bitField0_ & 0x4) == 4)
        GeneratedMessageV3.writeString(output, 3, this.dcbId_);
      if ((this.bitField0_ & 0x8) == 8)
        output.writeInt64(4, this.createTime_);
      if ((this.bitField0_ & 0x10) == 16)
        GeneratedMessageV3.writeString(output, 5, this.partnerID_);
      if ((this.bitField0_ & 0x20) == 32)
        GeneratedMessageV3.writeString(output, 6, this.partnerName_);
      if ((this.bitField0_ & 0x40) == 64)
        GeneratedMessageV3.writeString(output, 7, this.headerText_);
      if ((this.bitField0_ & 0x80) == 128)
        output.writeInt64(8, this.partnerMobile_);
      if ((this.bitField0_ & 0x100) == 256)
        GeneratedMessageV3.writeString(output, 9, this.deliveryPersonID_);
      if ((this.bitField0_ & 0x200) == 512)
        GeneratedMessageV3.writeString(output, 10, this.deliveryState_);
      if ((this.bitField0_ & 0x400) == 1024)
        GeneratedMessageV3.writeString(output, 11, this.operator_);
      if ((this.bitField0_ & 0x800) == 2048)
        GeneratedMessageV3.writeString(output, 12, this.delivery_);
      if ((this.bitField0_ & 0x1000) == 4096)
        output.writeInt32(13, this.orderType_);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      // Memoized after the first computation.
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      // Each present string costs one tag byte, its length varint and its UTF-8 bytes, since every
      // field number here is below 16 and so fits a one-byte tag.
      if ((this.bitField0_ & 0x1) == 1)
        size += GeneratedMessageV3.computeStringSize(1, this.orderNo_);
      if ((this.bitField0_ & 0x2) == 2)
        size += GeneratedMessageV3.computeStringSize(2, this.tableNumber_);
      if ((this.bitField0_ & 0x4) == 4)
        size += GeneratedMessageV3.computeStringSize(3, this.dcbId_);
      // int64 varints take 1 to 10 bytes; a negative value always takes the full 10 because it is
      // sign-extended to 64 bits.
      if ((this.bitField0_ & 0x8) == 8)
        size += CodedOutputStream.computeInt64Size(4, this.createTime_);
      if ((this.bitField0_ & 0x10) == 16)
        size += GeneratedMessageV3.computeStringSize(5, this.partnerID_);
      if ((this.bitField0_ & 0x20) == 32)
        size += GeneratedMessageV3.computeStringSize(6, this.partnerName_);
      if ((this.bitField0_ & 0x40) == 64)
        size += GeneratedMessageV3.computeStringSize(7, this.headerText_);
      if ((this.bitField0_ & 0x80) == 128)
        size += CodedOutputStream.computeInt64Size(8, this.partnerMobile_);
      if ((this.bitField0_ & 0x100) == 256)
        size += GeneratedMessageV3.computeStringSize(9, this.deliveryPersonID_);
      if ((this.bitField0_ & 0x200) == 512)
        size += GeneratedMessageV3.computeStringSize(10, this.deliveryState_);
      if ((this.bitField0_ & 0x400) == 1024)
        size += GeneratedMessageV3.computeStringSize(11, this.operator_);
      if ((this.bitField0_ & 0x800) == 2048)
        size += GeneratedMessageV3.computeStringSize(12, this.delivery_);
      // A negative orderType also costs 10 value bytes, since int32 values are sign-extended
      // before varint encoding.
      if ((this.bitField0_ & 0x1000) == 4096)
        size += CodedOutputStream.computeInt32Size(13, this.orderType_);
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    /**
     * Checks each of the thirteen fields in order for matching presence and, when present,
     * matching value; numeric fields compare with ==, strings with equals.
     */
    @Override
    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof OrderDetail))
        return super.equals(obj);
      OrderDetail other = (OrderDetail)obj;
      int result = (hasOrderNo() == other.hasOrderNo()) ? 1 : 0;
      if (hasOrderNo())
        result = (result != 0) && (getOrderNo().equals(other.getOrderNo())) ? 1 : 0;
      result = (result != 0) && (hasTableNumber() == other.hasTableNumber()) ? 1 : 0;
      if (hasTableNumber())
        result = (result != 0) && (getTableNumber().equals(other.getTableNumber())) ? 1 : 0;
      result = (result != 0) && (hasDcbId() == other.hasDcbId()) ? 1 : 0;
      if (hasDcbId())
        result = (result != 0) && (getDcbId().equals(other.getDcbId())) ? 1 : 0;
      result = (result != 0) && (hasCreateTime() == other.hasCreateTime()) ? 1 : 0;
      if (hasCreateTime())
        result = (result != 0) && (getCreateTime() == other.getCreateTime()) ? 1 : 0;
      result = (result != 0) && (hasPartnerID() == other.hasPartnerID()) ? 1 : 0;
      if (hasPartnerID())
        result = (result != 0) && (getPartnerID().equals(other.getPartnerID())) ? 1 : 0;
      result = (result != 0) && (hasPartnerName() == other.hasPartnerName()) ? 1 : 0;
      if (hasPartnerName())
        result = (result != 0) && (getPartnerName().equals(other.getPartnerName())) ? 1 : 0;
      result = (result != 0) && (hasHeaderText() == other.hasHeaderText()) ? 1 : 0;
      if (hasHeaderText())
        result = (result != 0) && (getHeaderText().equals(other.getHeaderText())) ? 1 : 0;
      result = (result != 0) && (hasPartnerMobile() == other.hasPartnerMobile()) ? 1 : 0;
      if (hasPartnerMobile())
        result = (result != 0) && (getPartnerMobile() == other.getPartnerMobile()) ? 1 : 0;
      result = (result != 0) && (hasDeliveryPersonID() == other.hasDeliveryPersonID()) ? 1 : 0;
      if (hasDeliveryPersonID())
        result = (result != 0) && (getDeliveryPersonID().equals(other.getDeliveryPersonID())) ? 1 : 0;
      result = (result != 0) && (hasDeliveryState() == other.hasDeliveryState()) ? 1 : 0;
      if (hasDeliveryState())
        result = (result != 0) && (getDeliveryState().equals(other.getDeliveryState())) ? 1 : 0;
      result = (result != 0) && (hasOperator() == other.hasOperator()) ? 1 : 0;
      if (hasOperator())
        result = (result != 0) && (getOperator().equals(other.getOperator())) ? 1 : 0;
      result = (result != 0) && (hasDelivery() == other.hasDelivery()) ? 1 : 0;
      if (hasDelivery())
        result = (result != 0) && (getDelivery().equals(other.getDelivery())) ? 1 : 0;
      result = (result != 0) && (hasOrderType() == other.hasOrderType()) ? 1 : 0;
      if (hasOrderType())
        result = (result != 0) && (getOrderType() == other.getOrderType()) ? 1 : 0;
      return (result != 0) && (this.unknownFields.equals(other.unknownFields));
    }

    @Override
    public int hashCode()
    {
      int hash = this.memoizedHashCode;
      if (hash != 0)
        return hash;
      // Mixes in each present field as (hash * 37 + fieldNumber) * 53 plus the value's hash, using
      // Internal.hashLong for the two long fields and the raw int for orderType.
      hash = 779 + getDescriptor().hashCode();
      if (hasOrderNo())
      {
        hash = (hash * 37 + 1) * 53;
        hash += getOrderNo().hashCode();
      }
      if (hasTableNumber())
      {
        hash = (hash * 37 + 2) * 53;
        hash += getTableNumber().hashCode();
      }
      if (hasDcbId())
      {
        hash = (hash * 37 + 3) * 53;
        hash += getDcbId().hashCode();
      }
      if (hasCreateTime())
      {
        hash = (hash * 37 + 4) * 53;
        hash += Internal.hashLong(getCreateTime());
      }
      if (hasPartnerID())
      {
        hash = (hash * 37 + 5) * 53;
        hash += getPartnerID().hashCode();
      }
      if (hasPartnerName())
      {
        hash = (hash * 37 + 6) * 53;
        hash += getPartnerName().hashCode();
      }
      if (hasHeaderText())
      {
        hash = (hash * 37 + 7) * 53;
        hash += getHeaderText().hashCode();
      }
      if (hasPartnerMobile())
      {
        hash = (hash * 37 + 8) * 53;
        hash += Internal.hashLong(getPartnerMobile());
      }
      if (hasDeliveryPersonID())
      {
        hash = (hash * 37 + 9) * 53;
        hash += getDeliveryPersonID().hashCode();
      }
      if (hasDeliveryState())
      {
        hash = (hash * 37 + 10) * 53;
        hash += getDeliveryState().hashCode();
      }
      if (hasOperator())
      {
        hash = (hash * 37 + 11) * 53;
        hash += getOperator().hashCode();
      }
      if (hasDelivery())
      {
        hash = (hash * 37 + 12) * 53;
        hash += getDelivery().hashCode();
      }
      if (hasOrderType())
      {
        hash = (hash * 37 + 13) * 53;
        // The int32 value is added as it is, so an orderType of 3 adds 3.
        hash += getOrderType();
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parse overloads as for the other messages.
     */
    public static OrderDetail parseFrom(ByteBuffer buffer)
      throws InvalidProtocolBufferException
    {
      return (OrderDetail)PARSER.parseFrom(buffer);
    }

    public static OrderDetail parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (OrderDetail)PARSER.parseFrom(buffer, extensionRegistry);
    }

    public static OrderDetail parseFrom(ByteString bytes)
      throws InvalidProtocolBufferException
    {
      return (OrderDetail)PARSER.parseFrom(bytes);
    }

    public static OrderDetail parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (OrderDetail)PARSER.parseFrom(bytes, extensionRegistry);
    }

    public static OrderDetail parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return (OrderDetail)PARSER.parseFrom(data);
    }

    public static OrderDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (OrderDetail)PARSER.parseFrom(data, extensionRegistry);
    }

    public static OrderDetail parseFrom(InputStream stream)
      throws IOException
    {
      return (OrderDetail)GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    public static OrderDetail parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (OrderDetail)GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    /**
     * One length-prefixed detail per call; null at end of stream.
     */
    public static OrderDetail parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (OrderDetail)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
    }

    public static OrderDetail parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (OrderDetail)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static OrderDetail parseFrom(CodedInputStream input)
      throws IOException
    {
      return (OrderDetail)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static OrderDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (OrderDetail)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    public static Builder newBuilder()
    {
      return defaultInstance.toBuilder();
    }

    public static Builder newBuilder(OrderDetail prototype)
    {
      return defaultInstance.toBuilder().mergeFromOrderDetail(prototype);
    }

    @Override
    public Builder toBuilder()
    {
      // Fresh Builder for the default instance; otherwise every present field is copied in.
      return this == defaultInstance ? new Builder() : new Builder().mergeFromOrderDetail(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      return new Builder(parent);
    }

    public static OrderDetail getDefaultInstance()
    {
      return defaultInstance;
    }

    public static Parser<OrderDetail> parser()
    {
      return PARSER;
    }

    @Override
    public Parser<OrderDetail> getParserForType()
    {
      return PARSER;
    }

    @Override
    public OrderDetail getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Mutable counterpart of OrderDetail with the same thirteen fields and bit layout; the numeric
     * fields have typed setters, and string values arrive through mergeFromOrderDetail, mergeFrom
     * or the reflective setField.
     */
    public static final class Builder extends GeneratedMessageV3.Builder
      implements OrderProto.OrderDetailOrBuilder
    {
      /**
       * Constructor for a Builder nested under a parent; the field initializers below run after
       * the super call and before maybeForceBuilderInitialization.
       */
      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      /**
       * Builder-side presence mask with the same bit values as the message's.
       */
      private int bitField0_;
      private Object orderNo_ = "";
      private Object tableNumber_ = "";
      private Object dcbId_ = "";
      private long createTime_;
      private Object partnerID_ = "";
      private Object partnerName_ = "";
      private Object headerText_ = "";
      private long partnerMobile_;
      private Object deliveryPersonID_ = "";
      private Object deliveryState_ = "";
      private Object operator_ = "";
      private Object delivery_ = "";
      private int orderType_;

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return OrderProto.orderDetailFieldAccessorTable.ensureFieldAccessorsInitialized(OrderProto.OrderDetail.class, OrderProto.OrderDetail.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.OrderDetail.alwaysUseFieldBuilders);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType()
      {
        return OrderProto.orderDetailDescriptor;
      }

      @Override
      public OrderProto.OrderDetail getDefaultInstanceForType()
      {
        return OrderProto.OrderDetail.getDefaultInstance();
      }

      /**
       * Never throws for an uninitialized message, since isInitialized is always true for
       * OrderDetail.
       */
      public OrderProto.OrderDetail build()
      {
        OrderProto.OrderDetail result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException(result);
        return result;
      }

      /**
       * Copies all thirteen values and rebuilds the mask one bit at a time; a Builder mask of
       * 0x1008, fields 4 and 13, starts at 1, drops to 0 because bit 0 is clear, then gains 0x8
       * and 0x1000, giving 0x1008.
       */
      public OrderProto.OrderDetail buildPartial()
      {
        OrderProto.OrderDetail result = new OrderProto.OrderDetail(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 1;
        if ((fromBitField0 & 0x1) != 1)
          toBitField0 = 0;
        result.orderNo_ = this.orderNo_;
        if ((fromBitField0 & 0x2) == 2)
          toBitField0 |= 0x2;
        result.tableNumber_ = this.tableNumber_;
        if ((fromBitField0 & 0x4) == 4)
          toBitField0 |= 0x4;
        result.dcbId_ = this.dcbId_;
        if ((fromBitField0 & 0x8) == 8)
          toBitField0 |= 0x8;
        result.createTime_ = this.createTime_;
        if ((fromBitField0 & 0x10) == 16)
          toBitField0 |= 0x10;
        result.partnerID_ = this.partnerID_;
        if ((fromBitField0 & 0x20) == 32)
          toBitField0 |= 0x20;
        result.partnerName_ = this.partnerName_;
        if ((fromBitField0 & 0x40) == 64)
          toBitField0 |= 0x40;
        result.headerText_ = this.headerText_;
        if ((fromBitField0 & 0x80) == 128)
          toBitField0 |= 0x80;
        result.partnerMobile_ = this.partnerMobile_;
        if ((fromBitField0 & 0x100) == 256)
          toBitField0 |= 0x100;
        result.deliveryPersonID_ = this.deliveryPersonID_;
        if ((fromBitField0 & 0x200) == 512)
          toBitField0 |= 0x200;
        result.deliveryState_ = this.deliveryState_;
        if ((fromBitField0 & 0x400) == 1024)
          toBitField0 |= 0x400;
        result.operator_ = this.operator_;
        if ((fromBitField0 & 0x800) == 2048)
          toBitField0 |= 0x800;
        result.delivery_ = this.delivery_;
        if ((fromBitField0 & 0x1000) == 4096)
          toBitField0 |= 0x1000;
        result.orderType_ = this.orderType_;
        result.bitField0_ = toBitField0;
        onBuilt();
        return result;
      }

      public Builder clone()
      {
        return (Builder)super.clone();
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.addRepeatedField(field, value);
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.setField(field, value);
      }

      /**
       * Typed merge for OrderDetail, reflective merge otherwise.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof OrderProto.OrderDetail))
          return mergeFromOrderDetail((OrderProto.OrderDetail)other);
        super.mergeFrom(other);
        return this;
      }

      /**
       * Strings are copied in their stored form with the bit set directly; the numeric fields go
       * through their setters, which set the same bits.
       */
      public Builder mergeFromOrderDetail(OrderProto.OrderDetail other)
      {
        if (other == OrderProto.OrderDetail.getDefaultInstance())
          return this;
        if (other.hasOrderNo())
        {
          this.bitField0_ |= 1;
          this.orderNo_ = other.orderNo_;
          onChanged();
        }
        if (other.hasTableNumber())
        {
          this.bitField0_ |= 2;
          this.tableNumber_ = other.tableNumber_;
          onChanged();
        }
        if (other.hasDcbId())
        {
          this.bitField0_ |= 4;
          this.dcbId_ = other.dcbId_;
          onChanged();
        }
        if (other.hasCreateTime())
          setCreateTime(other.getCreateTime());
        if (other.hasPartnerID())
        {
          this.bitField0_ |= 16;
          this.partnerID_ = other.partnerID_;
          onChanged();
        }
        if (other.hasPartnerName())
        {
          this.bitField0_ |= 32;
          this.partnerName_ = other.partnerName_;
          onChanged();
        }
        if (other.hasHeaderText())
        {
          this.bitField0_ |= 64;
          this.headerText_ = other.headerText_;
          onChanged();
        }
        if (other.hasPartnerMobile())
          setPartnerMobile(other.getPartnerMobile());
        if (other.hasDeliveryPersonID())
        {
          this.bitField0_ |= 256;
          this.deliveryPersonID_ = other.deliveryPersonID_;
          onChanged();
        }
        if (other.hasDeliveryState())
        {
          this.bitField0_ |= 512;
          this.deliveryState_ = other.deliveryState_;
          onChanged();
        }
        if (other.hasOperator())
        {
          this.bitField0_ |= 1024;
          this.operator_ = other.operator_;
          onChanged();
        }
        if (other.hasDelivery())
        {
          this.bitField0_ |= 2048;
          this.delivery_ = other.delivery_;
          onChanged();
        }
        if (other.hasOrderType())
          setOrderType(other.getOrderType());
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Partly parsed fields are merged before a parse error is rethrown.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        OrderProto.OrderDetail parsed = null;
        try
        {
          parsed = (OrderProto.OrderDetail)OrderProto.OrderDetail.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsed = (OrderProto.OrderDetail)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }
        finally
        {
          if (parsed != null)
            mergeFromOrderDetail(parsed);
        }
        return this;
      }

      /**
       * Sets the value and bit value 8 together; any long, including 0, counts as present.
       */
      public Builder setCreateTime(long createTime)
      {
        this.bitField0_ |= 8;
        this.createTime_ = createTime;
        onChanged();
        return this;
      }

      /**
       * Sets bit value 128 with the value.
       */
      public Builder setPartnerMobile(long partnerMobile)
      {
        this.bitField0_ |= 128;
        this.partnerMobile_ = partnerMobile;
        onChanged();
        return this;
      }

      /**
       * Sets bit value 4096 with the value.
       */
      public Builder setOrderType(int orderType)
      {
        this.bitField0_ |= 4096;
        this.orderType_ = orderType;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.setUnknownFields(unknownFieldSet);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.mergeUnknownFields(unknownFieldSet);
      }
    }
  }

  /**
   * Immutable message with a string field 1 and an int32 field 2; bit values 1 and 2 of bitField0_
   * record which are present.
   */
  public static final class OrderNumberQuery extends GeneratedMessageV3
    implements OrderProto.OrderNumberQueryOrBuilder
  {
    public static final int ORDERNUMBER_FIELD_NUMBER = 1;
    private volatile Object orderNumber_;
    public static final int ORDERTYPE_FIELD_NUMBER = 2;
    private int orderType_;
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Default instance: empty order number and order type 0, neither present.
     */
    private static final OrderNumberQuery defaultInstance = new OrderNumberQuery();

    @Deprecated
    public static final Parser<OrderNumberQuery> PARSER = new AbstractParser()
    {

      public OrderProto.OrderNumberQuery parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new OrderProto.OrderNumberQuery(input, extensionRegistry);
      }
    };

    private OrderNumberQuery(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    private OrderNumberQuery()
    {
      this.orderNumber_ = "";
      this.orderType_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Reads the two known tags and keeps the rest as unknown fields until end of input.
     */
    private OrderNumberQuery(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          // Tag 10: field 1, length-delimited.
          case 10:
          {
            ByteString orderNumberBytes = input.readBytes();
            this.bitField0_ |= 1;
            this.orderNumber_ = orderNumberBytes;
            break;
          }
          // Tag 16: field 2 as a varint, 2 * 8 + 0.
          case 16:
            this.bitField0_ |= 2;
            this.orderType_ = input.readInt32();
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Partial message kept on the exception.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally
      {
        // Unknown fields finalized on every exit path.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return OrderProto.orderNumberQueryDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return OrderProto.orderNumberQueryFieldAccessorTable.ensureFieldAccessorsInitialized(OrderNumberQuery.class, Builder.class);
    }

    /**
     * Bit value 1 marks the order number present.
     */
    public boolean hasOrderNumber()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Same lazy decoding as the other string getters; returns the empty string when absent.
     */
    public String getOrderNumber()
    {
      Object value = this.orderNumber_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.orderNumber_ = str;
      return str;
    }

    public ByteString getOrderNumberBytes()
    {
      Object value = this.orderNumber_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.orderNumber_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    /**
     * Bit value 2 marks the order type present.
     */
    public boolean hasOrderType()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * 0 when absent.
     */
    public int getOrderType()
    {
      return this.orderType_;
    }

    @Override
    public final boolean isInitialized()
    {
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1)
        return true;
      if (initialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // Order number first as field 1, then order type as field 2, then unknown fields.
      if ((this.bitField0_ & 0x1) == 1)
        GeneratedMessageV3.writeString(output, 1, this.orderNumber_);
      // A present orderType of 0 is still written, as tag 16 followed by a 0 byte.
      if ((this.bitField0_ & 0x2) == 2)
        output.writeInt32(2, this.orderType_);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      // A present order number costs one tag byte, its length varint and its bytes; a present
      // order type costs one tag byte plus 1 to 10 varint bytes.
      if ((this.bitField0_ & 0x1) == 1)
        size += GeneratedMessageV3.computeStringSize(1, this.orderNumber_);
      if ((this.bitField0_ & 0x2) == 2)
        size += CodedOutputStream.computeInt32Size(2, this.orderType_);
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof OrderNumberQuery))
        return super.equals(obj);
      OrderNumberQuery other = (OrderNumberQuery)obj;
      // Presence and value must match for both fields, and unknown fields must be equal.
      int result = (hasOrderNumber() == other.hasOrderNumber()) ? 1 : 0;
      if (hasOrderNumber())
        result = (result != 0) && (getOrderNumber().equals(other.getOrderNumber())) ? 1 : 0;
      result = (result != 0) && (hasOrderType() == other.hasOrderType()) ? 1 : 0;
      if (hasOrderType())
        result = (result != 0) && (getOrderType() == other.getOrderType()) ? 1 : 0;
      return (result != 0) && (this.unknownFields.equals(other.unknownFields));
    }

    @Override
    public int hashCode()
    {
      int hash = this.memoizedHashCode;
      if (hash != 0)
        return hash;
      // Seeded from the descriptor, then each present field mixed with its number.
      hash = 779 + getDescriptor().hashCode();
      if (hasOrderNumber())
      {
        hash = (hash * 37 + 1) * 53;
        hash += getOrderNumber().hashCode();
      }
      if (hasOrderType())
      {
        hash = (hash * 37 + 2) * 53;
        // Raw int added after the mixing step.
        hash += getOrderType();
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parse overloads delegate like the other messages'.
     */
    public static OrderNumberQuery parseFrom(ByteBuffer buffer)
      throws InvalidProtocolBufferException
    {
      return (OrderNumberQuery)PARSER.parseFrom(buffer);
    }

    public static OrderNumberQuery parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (OrderNumberQuery)PARSER.parseFrom(buffer, extensionRegistry);
    }

    public static OrderNumberQuery parseFrom(ByteString bytes)
      throws InvalidProtocolBufferException
    {
      return (OrderNumberQuery)PARSER.parseFrom(bytes);
    }

    public static OrderNumberQuery parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (OrderNumberQuery)PARSER.parseFrom(bytes, extensionRegistry);
    }

    public static OrderNumberQuery parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return (OrderNumberQuery)PARSER.parseFrom(data);
    }

    public static OrderNumberQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (OrderNumberQuery)PARSER.parseFrom(data, extensionRegistry);
    }

    public static OrderNumberQuery parseFrom(InputStream stream)
      throws IOException
    {
      return (OrderNumberQuery)GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    public static OrderNumberQuery parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (OrderNumberQuery)GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    /**
     * Length-prefixed read; null at end of stream.
     */
    public static OrderNumberQuery parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (OrderNumberQuery)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
    }

    public static OrderNumberQuery parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (OrderNumberQuery)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static OrderNumberQuery parseFrom(CodedInputStream input)
      throws IOException
    {
      return (OrderNumberQuery)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static OrderNumberQuery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (OrderNumberQuery)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    public static Builder newBuilder()
    {
      return defaultInstance.toBuilder();
    }

    public static Builder newBuilder(OrderNumberQuery prototype)
    {
      return defaultInstance.toBuilder().mergeFromOrderNumberQuery(prototype);
    }

    @Override
    public Builder toBuilder()
    {
      // Empty Builder for the default instance, otherwise a copy.
      return this == defaultInstance ? new Builder() : new Builder().mergeFromOrderNumberQuery(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      return new Builder(parent);
    }

    public static OrderNumberQuery getDefaultInstance()
    {
      return defaultInstance;
    }

    public static Parser<OrderNumberQuery> parser()
    {
      return PARSER;
    }

    @Override
    public Parser<OrderNumberQuery> getParserForType()
    {
      return PARSER;
    }

    @Override
    public OrderNumberQuery getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Mutable counterpart; the order type has a typed setter and the order number reaches the
     * Builder through merges or reflection.
     */
    public static final class Builder extends GeneratedMessageV3.Builder
      implements OrderProto.OrderNumberQueryOrBuilder
    {
      private Object orderNumber_ = "";
      private int bitField0_;
      private int orderType_;

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return OrderProto.orderNumberQueryFieldAccessorTable.ensureFieldAccessorsInitialized(OrderProto.OrderNumberQuery.class, OrderProto.OrderNumberQuery.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.OrderNumberQuery.alwaysUseFieldBuilders);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType()
      {
        return OrderProto.orderNumberQueryDescriptor;
      }

      @Override
      public OrderProto.OrderNumberQuery getDefaultInstanceForType()
      {
        return OrderProto.OrderNumberQuery.getDefaultInstance();
      }

      /**
       * The initialization check cannot fail for this type.
       */
      public OrderProto.OrderNumberQuery build()
      {
        OrderProto.OrderNumberQuery result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException((Message)result);
        return result;
      }

      /**
       * Translates the two presence bits: a mask of 3 yields 1, then 1 | 2 = 3.
       */
      public OrderProto.OrderNumberQuery buildPartial()
      {
        OrderProto.OrderNumberQuery result = new OrderProto.OrderNumberQuery(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 1;
        if ((fromBitField0 & 0x1) != 1)
          toBitField0 = 0;
        result.orderNumber_ = this.orderNumber_;
        if ((fromBitField0 & 0x2) == 2)
          toBitField0 |= 0x2;
        result.orderType_ = this.orderType_;
        result.bitField0_ = toBitField0;
        onBuilt();
        return result;
      }

      public Builder clone()
      {
        return (Builder)super.clone();
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.addRepeatedField(field, value);
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.setField(field, value);
      }

      public Builder mergeFrom(Message other)
      {
        if ((other instanceof OrderProto.OrderNumberQuery))
          return mergeFromOrderNumberQuery((OrderProto.OrderNumberQuery)other);
        super.mergeFrom(other);
        return this;
      }

      /**
       * Copies the order number in stored form and the order type through its setter, then merges
       * unknown fields.
       */
      public Builder mergeFromOrderNumberQuery(OrderProto.OrderNumberQuery other)
      {
        if (other == OrderProto.OrderNumberQuery.getDefaultInstance())
          return this;
        if (other.hasOrderNumber())
        {
          this.bitField0_ |= 1;
          this.orderNumber_ = other.orderNumber_;
          onChanged();
        }
        if (other.hasOrderType())
          setOrderType(other.getOrderType());
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Merges whatever was parsed before an error, then rethrows.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        OrderProto.OrderNumberQuery parsed = null;
        try
        {
          parsed = (OrderProto.OrderNumberQuery)OrderProto.OrderNumberQuery.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsed = (OrderProto.OrderNumberQuery)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }
        finally
        {
          if (parsed != null)
            mergeFromOrderNumberQuery(parsed);
        }
        return this;
      }

      /**
       * Sets bit value 2 with the value.
       */
      public Builder setOrderType(int orderType)
      {
        this.bitField0_ |= 2;
        this.orderType_ = orderType;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.setUnknownFields(unknownFieldSet);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.mergeUnknownFields(unknownFieldSet);
      }
    }
  }

  /**
   * Immutable message with a string filter in field 1, a string order type in field 2, two int32
   * values in fields 3 and 4 and a boolean in field 5, with presence bit values 1, 2, 4, 8 and 16
   * in that order.
   */
  public static final class OrderPageQuery extends GeneratedMessageV3
    implements OrderProto.OrderPageQueryOrBuilder
  {
    public static final int SFILTERTEXT_FIELD_NUMBER = 1;
    private volatile Object sFilterText_;
    public static final int ORDERTYPE_FIELD_NUMBER = 2;
    /**
     * A string here, unlike the int32 order type of OrderDetail and OrderNumberQuery, so it uses
     * the same String-or-ByteString storage as the filter text.
     */
    private volatile Object orderType_;
    public static final int SIZE_FIELD_NUMBER = 3;
    private int size_;
    public static final int INDEXPAGE_FIELD_NUMBER = 4;
    private int indexPage_;
    public static final int ISPAGING_FIELD_NUMBER = 5;
    private boolean isPaging_;
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    /**
     * Default instance: empty strings, zeros and false, nothing present.
     */
    private static final OrderPageQuery defaultInstance = new OrderPageQuery();

    @Deprecated
    public static final Parser<OrderPageQuery> PARSER = new AbstractParser()
    {

      public OrderProto.OrderPageQuery parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException
      {
        return new OrderProto.OrderPageQuery(input, extensionRegistry);
      }
    };

    private OrderPageQuery(GeneratedMessageV3.Builder<?> builder)
    {
      super(builder);
    }

    private OrderPageQuery()
    {
      this.sFilterText_ = "";
      this.orderType_ = "";
      this.size_ = 0;
      this.indexPage_ = 0;
      this.isPaging_ = false;
    }

    @Override
    public final UnknownFieldSet getUnknownFields()
    {
      return this.unknownFields;
    }

    /**
     * Reads the five known tags until end of input; a repeated field tag overwrites the earlier
     * value.
     */
    private OrderPageQuery(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      this();
      UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.readTag();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          // Tags 10 and 18 are the two length-delimited string fields.
          case 10:
          {
            ByteString filterTextBytes = input.readBytes();
            this.bitField0_ |= 1;
            this.sFilterText_ = filterTextBytes;
            break;
          }
          case 18:
          {
            ByteString orderTypeBytes = input.readBytes();
            this.bitField0_ |= 2;
            this.orderType_ = orderTypeBytes;
            break;
          }
          // Tags 24, 32 and 40 are fields 3, 4 and 5 as varints, fieldNumber * 8.
          case 24:
            this.bitField0_ |= 4;
            this.size_ = input.readInt32();
            break;
          case 32:
            this.bitField0_ |= 8;
            this.indexPage_ = input.readInt32();
            break;
          case 40:
            this.bitField0_ |= 16;
            this.isPaging_ = input.readBool();
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (InvalidProtocolBufferException e)
      {
        // Keeps the partial query on the exception.
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
      }
      finally
      {
        // Unknown fields finalized on every exit path.
        this.unknownFields = unknownFieldsBuilder.build();
        makeExtensionsImmutable();
      }
    }

    public static final Descriptors.Descriptor getDescriptor()
    {
      return OrderProto.orderPageQueryDescriptor;
    }

    @Override
    protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
    {
      return OrderProto.orderPageQueryFieldAccessorTable.ensureFieldAccessorsInitialized(OrderPageQuery.class, Builder.class);
    }

    public boolean hasSFilterText()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    /**
     * Lazy UTF-8 decoding, caching only valid bytes, as for every string getter in this file.
     */
    public String getSFilterText()
    {
      Object value = this.sFilterText_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.sFilterText_ = str;
      return str;
    }

    public ByteString getSFilterTextBytes()
    {
      Object value = this.sFilterText_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.sFilterText_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    public boolean hasOrderType()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    /**
     * Decodes the string order type on demand.
     */
    public String getOrderType()
    {
      Object value = this.orderType_;
      if ((value instanceof String))
        return (String)value;
      ByteString bytes = (ByteString)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.orderType_ = str;
      return str;
    }

    public ByteString getOrderTypeBytes()
    {
      Object value = this.orderType_;
      if ((value instanceof String))
      {
        ByteString bytes = ByteString.copyFromUtf8((String)value);
        this.orderType_ = bytes;
        return bytes;
      }
      return (ByteString)value;
    }

    public boolean hasSize()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    /**
     * Returns 0 when absent; check hasSize to tell absence from an explicit 0.
     */
    public int getSize()
    {
      return this.size_;
    }

    public boolean hasIndexPage()
    {
      return (this.bitField0_ & 0x8) == 8;
    }

    /**
     * 0 when absent; nothing here constrains it to be non-negative.
     */
    public int getIndexPage()
    {
      return this.indexPage_;
    }

    public boolean hasIsPaging()
    {
      return (this.bitField0_ & 0x10) == 16;
    }

    /**
     * false when absent.
     */
    public boolean getIsPaging()
    {
      return this.isPaging_;
    }

    @Override
    public final boolean isInitialized()
    {
      // The memo only ever holds -1 or 1, so this returns true.
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1)
        return true;
      if (initialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
      throws IOException
    {
      // Writes present fields in order 1 to 5, then unknown fields.
      if ((this.bitField0_ & 0x1) == 1)
        GeneratedMessageV3.writeString(output, 1, this.sFilterText_);
      if ((this.bitField0_ & 0x2) == 2)
        GeneratedMessageV3.writeString(output, 2, this.orderType_);
      if ((this.bitField0_ & 0x4) == 4)
        output.writeInt32(3, this.size_);
      if ((this.bitField0_ & 0x8) == 8)
        output.writeInt32(4, this.indexPage_);
      if ((this.bitField0_ & 0x10) == 16)
        output.writeBool(5, this.isPaging_);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      // Memoized size.
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      if ((this.bitField0_ & 0x1) == 1)
        size += GeneratedMessageV3.computeStringSize(1, this.sFilterText_);
      if ((this.bitField0_ & 0x2) == 2)
        size += GeneratedMessageV3.computeStringSize(2, this.orderType_);
      // A present size of 100 adds 1 tag byte and 1 value byte, since 100 fits in 7 bits; 200
      // would need 2 value bytes.
      if ((this.bitField0_ & 0x4) == 4)
        size += CodedOutputStream.computeInt32Size(3, this.size_);
      if ((this.bitField0_ & 0x8) == 8)
        size += CodedOutputStream.computeInt32Size(4, this.indexPage_);
      if ((this.bitField0_ & 0x10) == 16)
        size += CodedOutputStream.computeBoolSize(5, this.isPaging_);
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof OrderPageQuery))
        return super.equals(obj);
      OrderPageQuery other = (OrderPageQuery)obj;
      // Compares presence, then value, for each of the five fields in order, then unknown fields.
      int result = (hasSFilterText() == other.hasSFilterText()) ? 1 : 0;
      if (hasSFilterText())
        result = (result != 0) && (getSFilterText().equals(other.getSFilterText())) ? 1 : 0;
      result = (result != 0) && (hasOrderType() == other.hasOrderType()) ? 1 : 0;
      if (hasOrderType())
        result = (result != 0) && (getOrderType().equals(other.getOrderType())) ? 1 : 0;
      result = (result != 0) && (hasSize() == other.hasSize()) ? 1 : 0;
      if (hasSize())
        result = (result != 0) && (getSize() == other.getSize()) ? 1 : 0;
      result = (result != 0) && (hasIndexPage() == other.hasIndexPage()) ? 1 : 0;
      if (hasIndexPage())
        result = (result != 0) && (getIndexPage() == other.getIndexPage()) ? 1 : 0;
      result = (result != 0) && (hasIsPaging() == other.hasIsPaging()) ? 1 : 0;
      if (hasIsPaging())
        result = (result != 0) && (getIsPaging() == other.getIsPaging()) ? 1 : 0;
      return (result != 0) && (this.unknownFields.equals(other.unknownFields));
    }

    @Override
    public int hashCode()
    {
      int hash = this.memoizedHashCode;
      if (hash != 0)
        return hash;
      // Mixes each present field as elsewhere, using hashBoolean for isPaging and the raw ints for
      // size and indexPage.
      hash = 779 + getDescriptor().hashCode();
      if (hasSFilterText())
      {
        hash = (hash * 37 + 1) * 53;
        hash += getSFilterText().hashCode();
      }
      if (hasOrderType())
      {
        hash = (hash * 37 + 2) * 53;
        hash += getOrderType().hashCode();
      }
      if (hasSize())
      {
        hash = (hash * 37 + 3) * 53;
        hash += getSize();
      }
      if (hasIndexPage())
      {
        hash = (hash * 37 + 4) * 53;
        hash += getIndexPage();
      }
      if (hasIsPaging())
      {
        hash = (hash * 37 + 5) * 53;
        hash += Internal.hashBoolean(getIsPaging());
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    /**
     * Parse overloads as elsewhere.
     */
    public static OrderPageQuery parseFrom(ByteBuffer buffer)
      throws InvalidProtocolBufferException
    {
      return (OrderPageQuery)PARSER.parseFrom(buffer);
    }

    public static OrderPageQuery parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (OrderPageQuery)PARSER.parseFrom(buffer, extensionRegistry);
    }

    public static OrderPageQuery parseFrom(ByteString bytes)
      throws InvalidProtocolBufferException
    {
      return (OrderPageQuery)PARSER.parseFrom(bytes);
    }

    public static OrderPageQuery parseFrom(ByteString bytes, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (OrderPageQuery)PARSER.parseFrom(bytes, extensionRegistry);
    }

    public static OrderPageQuery parseFrom(byte[] data)
      throws InvalidProtocolBufferException
    {
      return (OrderPageQuery)PARSER.parseFrom(data);
    }

    public static OrderPageQuery parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException
    {
      return (OrderPageQuery)PARSER.parseFrom(data, extensionRegistry);
    }

    public static OrderPageQuery parseFrom(InputStream stream)
      throws IOException
    {
      return (OrderPageQuery)GeneratedMessageV3.parseWithIOException(PARSER, stream);
    }

    public static OrderPageQuery parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (OrderPageQuery)GeneratedMessageV3.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    /**
     * Length-prefixed read; null at end of stream.
     */
    public static OrderPageQuery parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (OrderPageQuery)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream);
    }

    public static OrderPageQuery parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (OrderPageQuery)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static OrderPageQuery parseFrom(CodedInputStream input)
      throws IOException
    {
      return (OrderPageQuery)GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static OrderPageQuery parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws IOException
    {
      return (OrderPageQuery)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType()
    {
      return newBuilder();
    }

    public static Builder newBuilder()
    {
      return defaultInstance.toBuilder();
    }

    public static Builder newBuilder(OrderPageQuery prototype)
    {
      return defaultInstance.toBuilder().mergeFromOrderPageQuery(prototype);
    }

    @Override
    public Builder toBuilder()
    {
      // Empty Builder for the default instance; otherwise a copy of this query.
      return this == defaultInstance ? new Builder() : new Builder().mergeFromOrderPageQuery(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent)
    {
      return new Builder(parent);
    }

    public static OrderPageQuery getDefaultInstance()
    {
      return defaultInstance;
    }

    public static Parser<OrderPageQuery> parser()
    {
      return PARSER;
    }

    @Override
    public Parser<OrderPageQuery> getParserForType()
    {
      return PARSER;
    }

    @Override
    public OrderPageQuery getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    /**
     * Mutable counterpart; the two strings reach it through merges or reflection and the three
     * scalars have typed setters.
     */
    public static final class Builder extends GeneratedMessageV3.Builder
      implements OrderProto.OrderPageQueryOrBuilder
    {
      private Object sFilterText_ = "";
      private Object orderType_ = "";
      private int bitField0_;
      private int size_;
      private int indexPage_;
      private boolean isPaging_;

      @Override
      protected GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable()
      {
        return OrderProto.orderPageQueryFieldAccessorTable.ensureFieldAccessorsInitialized(OrderProto.OrderPageQuery.class, OrderProto.OrderPageQuery.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.OrderPageQuery.alwaysUseFieldBuilders);
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType()
      {
        return OrderProto.orderPageQueryDescriptor;
      }

      @Override
      public OrderProto.OrderPageQuery getDefaultInstanceForType()
      {
        return OrderProto.OrderPageQuery.getDefaultInstance();
      }

      /**
       * buildPartial's result is returned as it is, since initialization never fails here.
       */
      public OrderProto.OrderPageQuery build()
      {
        OrderProto.OrderPageQuery result = buildPartial();
        if (!result.isInitialized())
          throw newUninitializedMessageException((Message)result);
        return result;
      }

      /**
       * Rebuilds the five-bit mask from the Builder's mask: 0x1C, fields 3 to 5, becomes 0, then
       * 0x4, 0xC and 0x1C.
       */
      public OrderProto.OrderPageQuery buildPartial()
      {
        OrderProto.OrderPageQuery result = new OrderProto.OrderPageQuery(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 1;
        if ((fromBitField0 & 0x1) != 1)
          toBitField0 = 0;
        result.sFilterText_ = this.sFilterText_;
        if ((fromBitField0 & 0x2) == 2)
          toBitField0 |= 0x2;
        result.orderType_ = this.orderType_;
        if ((fromBitField0 & 0x4) == 4)
          toBitField0 |= 0x4;
        result.size_ = this.size_;
        if ((fromBitField0 & 0x8) == 8)
          toBitField0 |= 0x8;
        result.indexPage_ = this.indexPage_;
        if ((fromBitField0 & 0x10) == 16)
          toBitField0 |= 0x10;
        result.isPaging_ = this.isPaging_;
        result.bitField0_ = toBitField0;
        onBuilt();
        return result;
      }

      public Builder clone()
      {
        return (Builder)super.clone();
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.addRepeatedField(field, value);
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value)
      {
        return (Builder)super.setField(field, value);
      }

      /**
       * Typed merge for OrderPageQuery, reflective merge otherwise.
       */
      public Builder mergeFrom(Message other)
      {
        if ((other instanceof OrderProto.OrderPageQuery))
          return mergeFromOrderPageQuery((OrderProto.OrderPageQuery)other);
        super.mergeFrom(other);
        return this;
      }

      /**
       * Scalar fields go through their setters so value and bit change together; strings are
       * copied in stored form.
       */
      public Builder mergeFromOrderPageQuery(OrderProto.OrderPageQuery other)
      {
        if (other == OrderProto.OrderPageQuery.getDefaultInstance())
          return this;
        if (other.hasSFilterText())
        {
          this.bitField0_ |= 1;
          this.sFilterText_ = other.sFilterText_;
          onChanged();
        }
        if (other.hasOrderType())
        {
          this.bitField0_ |= 2;
          this.orderType_ = other.orderType_;
          onChanged();
        }
        if (other.hasSize())
          setSize(other.getSize());
        if (other.hasIndexPage())
          setIndexPage(other.getIndexPage());
        if (other.hasIsPaging())
          setIsPaging(other.getIsPaging());
        mergeUnknownFields(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      /**
       * Recovers and merges a partial query before rethrowing a parse error.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws IOException
      {
        OrderProto.OrderPageQuery parsed = null;
        try
        {
          parsed = (OrderProto.OrderPageQuery)OrderProto.OrderPageQuery.PARSER.parsePartialFrom(input, extensionRegistry);
        }
        catch (InvalidProtocolBufferException e)
        {
          parsed = (OrderProto.OrderPageQuery)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }
        finally
        {
          if (parsed != null)
            mergeFromOrderPageQuery(parsed);
        }
        return this;
      }

      /**
       * Any int, including 0 or a negative, is stored and marked present; no range is enforced.
       */
      public Builder setSize(int size)
      {
        this.bitField0_ |= 4;
        this.size_ = size;
        onChanged();
        return this;
      }

      /**
       * Stored as given with bit value 8; nothing here checks it against size.
       */
      public Builder setIndexPage(int indexPage)
      {
        this.bitField0_ |= 8;
        this.indexPage_ = indexPage;
        onChanged();
        return this;
      }

      /**
       * Marks field 5 present even for false.
       */
      public Builder setIsPaging(boolean isPaging)
      {
        this.bitField0_ |= 16;
        this.isPaging_ = isPaging;
        onChanged();
        return this;
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.setUnknownFields(unknownFieldSet);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet)
      {
        return (Builder)super.mergeUnknownFields(unknownFieldSet);
      }
    }
  }
}
