package com.ixsalia.order;

import com.google.a.af;
import com.google.a.ag;
import com.google.a.aj;
import com.google.a.an;
import com.google.a.ar;
import com.google.a.az;
import com.google.a.o;
import com.google.a.q;
import com.google.a.u_2;
import com.google.a.v;
import com.google.a.w;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OrderProto
{
  private static final u_2.f holdOrderListFieldAccessorTable;
  private static final u_2.f orderDetailFieldAccessorTable;
  private static final u_2.f hasNumberFlagFieldAccessorTable;
  private static final u_2.f orderPageQueryFieldAccessorTable;
  private static final u_2.f customerOrderFieldAccessorTable;
  private static final u_2.f orderNumberQueryFieldAccessorTable;
  private static final com.google.a.k.a_2 holdOrderListDescriptor;
  private static final com.google.a.k.a_2 orderDetailDescriptor;
  private static final com.google.a.k.a_2 hasNumberFlagDescriptor;
  private static final com.google.a.k.a_2 orderPageQueryDescriptor;
  private static final com.google.a.k.a_2 customerOrderDescriptor;
  private static final com.google.a.k.a_2 orderNumberQueryDescriptor;
  private static com.google.a.k.g descriptor;

  // Builds the file descriptor, then the descriptor and field accessor table of each message.
  static
  {
    String[] descriptorData = { "", "" };
    com.google.a.k.g.a_2 assigner = new com.google.a.k.g.a_2()
    {
      @Override
      public o b(com.google.a.k.g fileDescriptor)
      {
        OrderProto.descriptor = fileDescriptor;
        return null;
      }
    };
    com.google.a.k.g.a(descriptorData, new com.google.a.k.g[0], assigner);
    holdOrderListDescriptor = (com.google.a.k.a_2)getDescriptor().pz().get(0);
    holdOrderListFieldAccessorTable = new u_2.f(holdOrderListDescriptor, new String[] { "HoldOrderEntity" });
    orderDetailDescriptor = (com.google.a.k.a_2)getDescriptor().pz().get(1);
    orderDetailFieldAccessorTable = new u_2.f(orderDetailDescriptor, new String[] { "OrderNo", "TableNumber", "", "CreateTime", "PartnerID", "PartnerName", "HeaderText", "PartnerMobile", "DeliveryPersonID", "DeliveryState", "Operator", "Delivery", "OrderType" });
    hasNumberFlagDescriptor = (com.google.a.k.a_2)getDescriptor().pz().get(2);
    hasNumberFlagFieldAccessorTable = new u_2.f(hasNumberFlagDescriptor, new String[] { "IsHasNumber" });
    orderPageQueryDescriptor = (com.google.a.k.a_2)getDescriptor().pz().get(3);
    orderPageQueryFieldAccessorTable = new u_2.f(orderPageQueryDescriptor, new String[] { "SFilterText", "OrderType", "Size", "IndexPage", "IsPaging" });
    customerOrderDescriptor = (com.google.a.k.a_2)getDescriptor().pz().get(4);
    customerOrderFieldAccessorTable = new u_2.f(customerOrderDescriptor, new String[] { "CustomerID", "OrderNo" });
    orderNumberQueryDescriptor = (com.google.a.k.a_2)getDescriptor().pz().get(5);
    orderNumberQueryFieldAccessorTable = new u_2.f(orderNumberQueryDescriptor, new String[] { "OrderNumber", "OrderType" });
  }

  public static com.google.a.k.g getDescriptor()
  {
    return descriptor;
  }

  public static abstract interface CustomerOrderOrBuilder extends aj
  {
  }

  public static abstract interface HasNumberFlagOrBuilder extends aj
  {
  }

  public static abstract interface HoldOrderListOrBuilder extends aj
  {
  }

  public static abstract interface OrderDetailOrBuilder extends aj
  {
  }

  public static abstract interface OrderNumberQueryOrBuilder extends aj
  {
  }

  public static abstract interface OrderPageQueryOrBuilder extends aj
  {
  }

  public static final class CustomerOrder extends u_2
    implements OrderProto.CustomerOrderOrBuilder
  {
    public static final int CUSTOMERID_FIELD_NUMBER = 1;
    private volatile Object customerID_;
    public static final int ORDERNO_FIELD_NUMBER = 2;
    private volatile Object orderNo_;
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    private static final CustomerOrder defaultInstance = new CustomerOrder();

    @Deprecated
    public static final an<CustomerOrder> PARSER = new com.google.a.c_2()
    {
      @Override
      public Object g(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return parseMessage(input, extensionRegistry);
      }

      public OrderProto.CustomerOrder parseMessage(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return new OrderProto.CustomerOrder(input, extensionRegistry);
      }
    };

    private CustomerOrder(u_2.a_2<?> builder)
    {
      super(builder);
    }

    private CustomerOrder()
    {
      this.customerID_ = "";
      this.orderNo_ = "";
    }

    @Override
    public final az getUnknownFields()
    {
      return this.unknownFields;
    }

    private CustomerOrder(com.google.a.h input, q extensionRegistry)
      throws w
    {
      this();
      az.a_2 unknownFieldsBuilder = az.rf();
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.lc();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          case 10:
          {
            com.google.a.g customerIdBytes = input.lk();
            this.bitField0_ |= 1;
            this.customerID_ = customerIdBytes;
            break;
          }
          case 18:
          {
            com.google.a.g orderNoBytes = input.lk();
            this.bitField0_ |= 2;
            this.orderNo_ = orderNoBytes;
            break;
          }
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (w e)
      {
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new w(e).setUnfinishedMessage(this);
      }
      finally
      {
        this.unknownFields = unknownFieldsBuilder.ro();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.a.k.a_2 getDescriptor()
    {
      return OrderProto.customerOrderDescriptor;
    }

    @Override
    protected u_2.f internalGetFieldAccessorTable()
    {
      return OrderProto.customerOrderFieldAccessorTable.a(CustomerOrder.class, Builder.class);
    }

    public boolean hasCustomerID()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public String getCustomerID()
    {
      Object value = this.customerID_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.customerID_ = str;
      return str;
    }

    public com.google.a.g getCustomerIDBytes()
    {
      Object value = this.customerID_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.customerID_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasOrderNo()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    public String getOrderNo()
    {
      Object value = this.orderNo_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.orderNo_ = str;
      return str;
    }

    public com.google.a.g getOrderNoBytes()
    {
      Object value = this.orderNo_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.orderNo_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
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
    public void writeTo(com.google.a.i output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1)
        u_2.writeString(output, 1, this.customerID_);
      if ((this.bitField0_ & 0x2) == 2)
        u_2.writeString(output, 2, this.orderNo_);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      if ((this.bitField0_ & 0x1) == 1)
        size += u_2.computeStringSize(1, this.customerID_);
      if ((this.bitField0_ & 0x2) == 2)
        size += u_2.computeStringSize(2, this.orderNo_);
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

    @Override
    public boolean equals(Object obj)
    {
      if (obj == this)
        return true;
      if (!(obj instanceof CustomerOrder))
        return super.equals(obj);
      CustomerOrder other = (CustomerOrder)obj;
      int result = (hasCustomerID() == other.hasCustomerID()) ? 1 : 0;
      if (hasCustomerID())
        result = (result != 0) && (getCustomerID().equals(other.getCustomerID())) ? 1 : 0;
      result = (result != 0) && (hasOrderNo() == other.hasOrderNo()) ? 1 : 0;
      if (hasOrderNo())
        result = (result != 0) && (getOrderNo().equals(other.getOrderNo())) ? 1 : 0;
      return (result != 0) && (this.unknownFields.equals(other.unknownFields));
    }

    @Override
    public int hashCode()
    {
      int hash = this.memoizedHashCode;
      if (hash != 0)
        return hash;
      hash = 779 + getDescriptor().hashCode();
      if (hasCustomerID())
      {
        hash = (hash * 37 + 1) * 53;
        hash += getCustomerID().hashCode();
      }
      if (hasOrderNo())
      {
        hash = (hash * 37 + 2) * 53;
        hash += getOrderNo().hashCode();
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static CustomerOrder parseFrom(ByteBuffer buffer)
      throws w
    {
      return (CustomerOrder)PARSER.h(buffer);
    }

    public static CustomerOrder parseFrom(ByteBuffer buffer, q extensionRegistry)
      throws w
    {
      return (CustomerOrder)PARSER.b(buffer, extensionRegistry);
    }

    public static CustomerOrder parseFrom(com.google.a.g bytes)
      throws w
    {
      return (CustomerOrder)PARSER.b(bytes);
    }

    public static CustomerOrder parseFrom(com.google.a.g bytes, q extensionRegistry)
      throws w
    {
      return (CustomerOrder)PARSER.f(bytes, extensionRegistry);
    }

    public static CustomerOrder parseFrom(byte[] data)
      throws w
    {
      return (CustomerOrder)PARSER.m(data);
    }

    public static CustomerOrder parseFrom(byte[] data, q extensionRegistry)
      throws w
    {
      return (CustomerOrder)PARSER.b(data, extensionRegistry);
    }

    public static CustomerOrder parseFrom(InputStream stream)
      throws IOException
    {
      return (CustomerOrder)u_2.parseWithIOException(PARSER, stream);
    }

    public static CustomerOrder parseFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (CustomerOrder)u_2.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    public static CustomerOrder parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (CustomerOrder)u_2.parseDelimitedWithIOException(PARSER, stream);
    }

    public static CustomerOrder parseDelimitedFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (CustomerOrder)u_2.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static CustomerOrder parseFrom(com.google.a.h input)
      throws IOException
    {
      return (CustomerOrder)u_2.parseWithIOException(PARSER, input);
    }

    public static CustomerOrder parseFrom(com.google.a.h input, q extensionRegistry)
      throws IOException
    {
      return (CustomerOrder)u_2.parseWithIOException(PARSER, input, extensionRegistry);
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

    public static Builder newBuilder(CustomerOrder prototype)
    {
      return defaultInstance.toBuilder().mergeFromCustomerOrder(prototype);
    }

    @Override
    public Builder toBuilder()
    {
      return this == defaultInstance ? new Builder() : new Builder().mergeFromCustomerOrder(this);
    }

    @Override
    protected Builder newBuilderForType(u_2.b_2 parent)
    {
      return new Builder(parent);
    }

    public static CustomerOrder getDefaultInstance()
    {
      return defaultInstance;
    }

    public static an<CustomerOrder> parser()
    {
      return PARSER;
    }

    @Override
    public an<CustomerOrder> getParserForType()
    {
      return PARSER;
    }

    @Override
    public CustomerOrder getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public static final class Builder extends u_2.a_2
      implements OrderProto.CustomerOrderOrBuilder
    {
      private int bitField0_;
      private Object customerID_ = "";
      private Object orderNo_ = "";

      @Override
      public com.google.a.a_2.a_3 a(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public com.google.a.a_2.a_3 a(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public af.a_2 c(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public ag.a_2 c(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public u_2.a_2 c(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 d(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public u_2.a_2 d(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public af.a_2 e(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public u_2.a_2 e(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public com.google.a.a_2.a_3 kS()
      {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 kU()
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 nd()
      {
        return cloneBuilder();
      }

      @Override
      public af ne()
      {
        return buildPartial();
      }

      @Override
      public af nf()
      {
        return build();
      }

      @Override
      public ag ng()
      {
        return buildPartial();
      }

      @Override
      public ag nh()
      {
        return build();
      }

      @Override
      protected u_2.f internalGetFieldAccessorTable()
      {
        return OrderProto.customerOrderFieldAccessorTable.a(OrderProto.CustomerOrder.class, OrderProto.CustomerOrder.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(u_2.b_2 parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.CustomerOrder.alwaysUseFieldBuilders);
      }

      @Override
      public com.google.a.k.a_2 getDescriptorForType()
      {
        return OrderProto.customerOrderDescriptor;
      }

      @Override
      public OrderProto.CustomerOrder getDefaultInstanceForType()
      {
        return OrderProto.CustomerOrder.getDefaultInstance();
      }

      public OrderProto.CustomerOrder build()
      {
        OrderProto.CustomerOrder result = buildPartial();
        if (!result.isInitialized())
          throw b((af)result);
        return result;
      }

      public OrderProto.CustomerOrder buildPartial()
      {
        OrderProto.CustomerOrder result = new OrderProto.CustomerOrder(this);
        int fromBitField0 = this.bitField0_;
        int toBitField0 = 1;
        if ((fromBitField0 & 0x1) != 1)
          toBitField0 = 0;
        result.customerID_ = this.customerID_;
        if ((fromBitField0 & 0x2) == 2)
          toBitField0 |= 0x2;
        result.orderNo_ = this.orderNo_;
        result.bitField0_ = toBitField0;
        qh();
        return result;
      }

      public Builder cloneBuilder()
      {
        return (Builder)super.nd();
      }

      public Builder addFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.d(field, value);
      }

      public Builder setFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.c(field, value);
      }

      public Builder mergeFromMessage(af other)
      {
        if ((other instanceof OrderProto.CustomerOrder))
          return mergeFromCustomerOrder((OrderProto.CustomerOrder)other);
        super.a(other);
        return this;
      }

      public Builder mergeFromCustomerOrder(OrderProto.CustomerOrder other)
      {
        if (other == OrderProto.CustomerOrder.getDefaultInstance())
          return this;
        if (other.hasCustomerID())
        {
          this.bitField0_ |= 1;
          this.customerID_ = other.customerID_;
          onChanged();
        }
        if (other.hasOrderNo())
        {
          this.bitField0_ |= 2;
          this.orderNo_ = other.orderNo_;
          onChanged();
        }
        mergeUnknownFieldsInternal(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      public Builder mergeFromStream(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        OrderProto.CustomerOrder parsed = null;
        try
        {
          parsed = (OrderProto.CustomerOrder)OrderProto.CustomerOrder.PARSER.g(input, extensionRegistry);
        }
        catch (w e)
        {
          parsed = (OrderProto.CustomerOrder)e.getUnfinishedMessage();
          throw e.unwrapIOException();
        }
        finally
        {
          if (parsed != null)
            mergeFromCustomerOrder(parsed);
        }
        return this;
      }

      public final Builder setUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.e(unknownFieldSet);
      }

      public final Builder mergeUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.d(unknownFieldSet);
      }
    }
  }

  public static final class HasNumberFlag extends u_2
    implements OrderProto.HasNumberFlagOrBuilder
  {
    public static final int ISHASNUMBER_FIELD_NUMBER = 1;
    private boolean isHasNumber_;
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    private static final HasNumberFlag defaultInstance = new HasNumberFlag();

    @Deprecated
    public static final an<HasNumberFlag> PARSER = new com.google.a.c_2()
    {
      @Override
      public Object g(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return parseMessage(input, extensionRegistry);
      }

      public OrderProto.HasNumberFlag parseMessage(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return new OrderProto.HasNumberFlag(input, extensionRegistry);
      }
    };

    private HasNumberFlag(u_2.a_2<?> builder)
    {
      super(builder);
    }

    private HasNumberFlag()
    {
      this.isHasNumber_ = false;
    }

    @Override
    public final az getUnknownFields()
    {
      return this.unknownFields;
    }

    private HasNumberFlag(com.google.a.h input, q extensionRegistry)
      throws w
    {
      this();
      az.a_2 unknownFieldsBuilder = az.rf();
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.lc();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          case 8:
            this.bitField0_ |= 1;
            this.isHasNumber_ = input.li();
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (w e)
      {
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new w(e).setUnfinishedMessage(this);
      }
      finally
      {
        this.unknownFields = unknownFieldsBuilder.ro();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.a.k.a_2 getDescriptor()
    {
      return OrderProto.hasNumberFlagDescriptor;
    }

    @Override
    protected u_2.f internalGetFieldAccessorTable()
    {
      return OrderProto.hasNumberFlagFieldAccessorTable.a(HasNumberFlag.class, Builder.class);
    }

    public boolean hasIsHasNumber()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public boolean getIsHasNumber()
    {
      return this.isHasNumber_;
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
    public void writeTo(com.google.a.i output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1)
        output.f(1, this.isHasNumber_);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      if ((this.bitField0_ & 0x1) == 1)
        size += com.google.a.i.g(1, this.isHasNumber_);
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
        hash += v.hashBoolean(getIsHasNumber());
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static HasNumberFlag parseFrom(ByteBuffer buffer)
      throws w
    {
      return (HasNumberFlag)PARSER.h(buffer);
    }

    public static HasNumberFlag parseFrom(ByteBuffer buffer, q extensionRegistry)
      throws w
    {
      return (HasNumberFlag)PARSER.b(buffer, extensionRegistry);
    }

    public static HasNumberFlag parseFrom(com.google.a.g bytes)
      throws w
    {
      return (HasNumberFlag)PARSER.b(bytes);
    }

    public static HasNumberFlag parseFrom(com.google.a.g bytes, q extensionRegistry)
      throws w
    {
      return (HasNumberFlag)PARSER.f(bytes, extensionRegistry);
    }

    public static HasNumberFlag parseFrom(byte[] data)
      throws w
    {
      return (HasNumberFlag)PARSER.m(data);
    }

    public static HasNumberFlag parseFrom(byte[] data, q extensionRegistry)
      throws w
    {
      return (HasNumberFlag)PARSER.b(data, extensionRegistry);
    }

    public static HasNumberFlag parseFrom(InputStream stream)
      throws IOException
    {
      return (HasNumberFlag)u_2.parseWithIOException(PARSER, stream);
    }

    public static HasNumberFlag parseFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (HasNumberFlag)u_2.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    public static HasNumberFlag parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (HasNumberFlag)u_2.parseDelimitedWithIOException(PARSER, stream);
    }

    public static HasNumberFlag parseDelimitedFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (HasNumberFlag)u_2.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static HasNumberFlag parseFrom(com.google.a.h input)
      throws IOException
    {
      return (HasNumberFlag)u_2.parseWithIOException(PARSER, input);
    }

    public static HasNumberFlag parseFrom(com.google.a.h input, q extensionRegistry)
      throws IOException
    {
      return (HasNumberFlag)u_2.parseWithIOException(PARSER, input, extensionRegistry);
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

    public static Builder newBuilder(HasNumberFlag prototype)
    {
      return defaultInstance.toBuilder().mergeFromHasNumberFlag(prototype);
    }

    @Override
    public Builder toBuilder()
    {
      return this == defaultInstance ? new Builder() : new Builder().mergeFromHasNumberFlag(this);
    }

    @Override
    protected Builder newBuilderForType(u_2.b_2 parent)
    {
      return new Builder(parent);
    }

    public static HasNumberFlag getDefaultInstance()
    {
      return defaultInstance;
    }

    public static an<HasNumberFlag> parser()
    {
      return PARSER;
    }

    @Override
    public an<HasNumberFlag> getParserForType()
    {
      return PARSER;
    }

    @Override
    public HasNumberFlag getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public static final class Builder extends u_2.a_2
      implements OrderProto.HasNumberFlagOrBuilder
    {
      private int bitField0_;
      private boolean isHasNumber_;

      @Override
      public com.google.a.a_2.a_3 a(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public com.google.a.a_2.a_3 a(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public af.a_2 c(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public ag.a_2 c(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public u_2.a_2 c(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 d(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public u_2.a_2 d(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public af.a_2 e(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public u_2.a_2 e(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public com.google.a.a_2.a_3 kS()
      {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 kU()
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 nd()
      {
        return cloneBuilder();
      }

      @Override
      public af ne()
      {
        return buildPartial();
      }

      @Override
      public af nf()
      {
        return build();
      }

      @Override
      public ag ng()
      {
        return buildPartial();
      }

      @Override
      public ag nh()
      {
        return build();
      }

      @Override
      protected u_2.f internalGetFieldAccessorTable()
      {
        return OrderProto.hasNumberFlagFieldAccessorTable.a(OrderProto.HasNumberFlag.class, OrderProto.HasNumberFlag.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(u_2.b_2 parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.HasNumberFlag.alwaysUseFieldBuilders);
      }

      @Override
      public com.google.a.k.a_2 getDescriptorForType()
      {
        return OrderProto.hasNumberFlagDescriptor;
      }

      @Override
      public OrderProto.HasNumberFlag getDefaultInstanceForType()
      {
        return OrderProto.HasNumberFlag.getDefaultInstance();
      }

      public OrderProto.HasNumberFlag build()
      {
        OrderProto.HasNumberFlag result = buildPartial();
        if (!result.isInitialized())
          throw b((af)result);
        return result;
      }

      public OrderProto.HasNumberFlag buildPartial()
      {
        OrderProto.HasNumberFlag result = new OrderProto.HasNumberFlag(this);
        int toBitField0 = (this.bitField0_ & 0x1) != 1 ? 0 : 1;
        result.isHasNumber_ = this.isHasNumber_;
        result.bitField0_ = toBitField0;
        qh();
        return result;
      }

      public Builder cloneBuilder()
      {
        return (Builder)super.nd();
      }

      public Builder addFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.d(field, value);
      }

      public Builder setFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.c(field, value);
      }

      public Builder mergeFromMessage(af other)
      {
        if ((other instanceof OrderProto.HasNumberFlag))
          return mergeFromHasNumberFlag((OrderProto.HasNumberFlag)other);
        super.a(other);
        return this;
      }

      public Builder mergeFromHasNumberFlag(OrderProto.HasNumberFlag other)
      {
        if (other == OrderProto.HasNumberFlag.getDefaultInstance())
          return this;
        if (other.hasIsHasNumber())
          setIsHasNumber(other.getIsHasNumber());
        mergeUnknownFieldsInternal(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      public Builder mergeFromStream(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        OrderProto.HasNumberFlag parsed = null;
        try
        {
          parsed = (OrderProto.HasNumberFlag)OrderProto.HasNumberFlag.PARSER.g(input, extensionRegistry);
        }
        catch (w e)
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

      public Builder setIsHasNumber(boolean isHasNumber)
      {
        this.bitField0_ |= 1;
        this.isHasNumber_ = isHasNumber;
        onChanged();
        return this;
      }

      public final Builder setUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.e(unknownFieldSet);
      }

      public final Builder mergeUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.d(unknownFieldSet);
      }
    }
  }

  public static final class HoldOrderList extends u_2
    implements OrderProto.HoldOrderListOrBuilder
  {
    public static final int HOLDORDERENTITY_FIELD_NUMBER = 1;
    private List<OrderProto.OrderDetail> holdOrderEntity_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    private static final HoldOrderList defaultInstance = new HoldOrderList();

    @Deprecated
    public static final an<HoldOrderList> PARSER = new com.google.a.c_2()
    {
      @Override
      public Object g(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return parseMessage(input, extensionRegistry);
      }

      public OrderProto.HoldOrderList parseMessage(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return new OrderProto.HoldOrderList(input, extensionRegistry);
      }
    };

    private HoldOrderList(u_2.a_2<?> builder)
    {
      super(builder);
    }

    private HoldOrderList()
    {
      this.holdOrderEntity_ = Collections.emptyList();
    }

    @Override
    public final az getUnknownFields()
    {
      return this.unknownFields;
    }

    private HoldOrderList(com.google.a.h input, q extensionRegistry)
      throws w
    {
      this();
      az.a_2 unknownFieldsBuilder = az.rf();
      int mutableBitField0 = 0;
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.lc();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          case 10:
            if ((mutableBitField0 & 0x1) != 1)
            {
              this.holdOrderEntity_ = new ArrayList<>();
              mutableBitField0 |= 1;
            }
            this.holdOrderEntity_.add(input.a(OrderProto.OrderDetail.PARSER, extensionRegistry));
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (w e)
      {
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new w(e).setUnfinishedMessage(this);
      }
      finally
      {
        if ((mutableBitField0 & 0x1) == 1)
          this.holdOrderEntity_ = Collections.unmodifiableList(this.holdOrderEntity_);
        this.unknownFields = unknownFieldsBuilder.ro();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.a.k.a_2 getDescriptor()
    {
      return OrderProto.holdOrderListDescriptor;
    }

    @Override
    protected u_2.f internalGetFieldAccessorTable()
    {
      return OrderProto.holdOrderListFieldAccessorTable.a(HoldOrderList.class, Builder.class);
    }

    public List<OrderProto.OrderDetail> getHoldOrderEntityList()
    {
      return this.holdOrderEntity_;
    }

    public List<? extends OrderProto.OrderDetailOrBuilder> getHoldOrderEntityOrBuilderList()
    {
      return this.holdOrderEntity_;
    }

    public int getHoldOrderEntityCount()
    {
      return this.holdOrderEntity_.size();
    }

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
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1)
        return true;
      if (initialized == 0)
        return false;
      this.memoizedIsInitialized = 1;
      return true;
    }

    @Override
    public void writeTo(com.google.a.i output)
      throws IOException
    {
      for (int index = 0; index < this.holdOrderEntity_.size(); index++)
        output.a(1, this.holdOrderEntity_.get(index));
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      for (int index = 0; index < this.holdOrderEntity_.size(); index++)
        size += com.google.a.i.c(1, this.holdOrderEntity_.get(index));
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
      if (getHoldOrderEntityCount() > 0)
      {
        hash = (hash * 37 + 1) * 53;
        hash += getHoldOrderEntityList().hashCode();
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static HoldOrderList parseFrom(ByteBuffer buffer)
      throws w
    {
      return (HoldOrderList)PARSER.h(buffer);
    }

    public static HoldOrderList parseFrom(ByteBuffer buffer, q extensionRegistry)
      throws w
    {
      return (HoldOrderList)PARSER.b(buffer, extensionRegistry);
    }

    public static HoldOrderList parseFrom(com.google.a.g bytes)
      throws w
    {
      return (HoldOrderList)PARSER.b(bytes);
    }

    public static HoldOrderList parseFrom(com.google.a.g bytes, q extensionRegistry)
      throws w
    {
      return (HoldOrderList)PARSER.f(bytes, extensionRegistry);
    }

    public static HoldOrderList parseFrom(byte[] data)
      throws w
    {
      return (HoldOrderList)PARSER.m(data);
    }

    public static HoldOrderList parseFrom(byte[] data, q extensionRegistry)
      throws w
    {
      return (HoldOrderList)PARSER.b(data, extensionRegistry);
    }

    public static HoldOrderList parseFrom(InputStream stream)
      throws IOException
    {
      return (HoldOrderList)u_2.parseWithIOException(PARSER, stream);
    }

    public static HoldOrderList parseFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (HoldOrderList)u_2.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    public static HoldOrderList parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (HoldOrderList)u_2.parseDelimitedWithIOException(PARSER, stream);
    }

    public static HoldOrderList parseDelimitedFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (HoldOrderList)u_2.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static HoldOrderList parseFrom(com.google.a.h input)
      throws IOException
    {
      return (HoldOrderList)u_2.parseWithIOException(PARSER, input);
    }

    public static HoldOrderList parseFrom(com.google.a.h input, q extensionRegistry)
      throws IOException
    {
      return (HoldOrderList)u_2.parseWithIOException(PARSER, input, extensionRegistry);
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
    protected Builder newBuilderForType(u_2.b_2 parent)
    {
      return new Builder(parent);
    }

    public static HoldOrderList getDefaultInstance()
    {
      return defaultInstance;
    }

    public static an<HoldOrderList> parser()
    {
      return PARSER;
    }

    @Override
    public an<HoldOrderList> getParserForType()
    {
      return PARSER;
    }

    @Override
    public HoldOrderList getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public static final class Builder extends u_2.a_2
      implements OrderProto.HoldOrderListOrBuilder
    {
      private List<OrderProto.OrderDetail> holdOrderEntity_ = Collections.emptyList();
      private ar<OrderProto.OrderDetail, OrderProto.OrderDetail.Builder, OrderProto.OrderDetailOrBuilder> holdOrderEntityBuilder;
      private int bitField0_;

      @Override
      public com.google.a.a_2.a_3 a(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public com.google.a.a_2.a_3 a(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public af.a_2 c(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public ag.a_2 c(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public u_2.a_2 c(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 d(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public u_2.a_2 d(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public af.a_2 e(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public u_2.a_2 e(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public com.google.a.a_2.a_3 kS()
      {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 kU()
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 nd()
      {
        return cloneBuilder();
      }

      @Override
      public af ne()
      {
        return buildPartial();
      }

      @Override
      public af nf()
      {
        return build();
      }

      @Override
      public ag ng()
      {
        return buildPartial();
      }

      @Override
      public ag nh()
      {
        return build();
      }

      @Override
      protected u_2.f internalGetFieldAccessorTable()
      {
        return OrderProto.holdOrderListFieldAccessorTable.a(OrderProto.HoldOrderList.class, OrderProto.HoldOrderList.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(u_2.b_2 parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.HoldOrderList.alwaysUseFieldBuilders)
          getHoldOrderEntityFieldBuilder();
      }

      @Override
      public com.google.a.k.a_2 getDescriptorForType()
      {
        return OrderProto.holdOrderListDescriptor;
      }

      @Override
      public OrderProto.HoldOrderList getDefaultInstanceForType()
      {
        return OrderProto.HoldOrderList.getDefaultInstance();
      }

      public OrderProto.HoldOrderList build()
      {
        OrderProto.HoldOrderList result = buildPartial();
        if (!result.isInitialized())
          throw b((af)result);
        return result;
      }

      public OrderProto.HoldOrderList buildPartial()
      {
        OrderProto.HoldOrderList result = new OrderProto.HoldOrderList(this);
        int fromBitField0 = this.bitField0_;
        if (this.holdOrderEntityBuilder == null)
        {
          if ((this.bitField0_ & 0x1) == 1)
          {
            this.holdOrderEntity_ = Collections.unmodifiableList(this.holdOrderEntity_);
            this.bitField0_ &= -2;
          }
          result.holdOrderEntity_ = this.holdOrderEntity_;
        }
        else
        {
          result.holdOrderEntity_ = this.holdOrderEntityBuilder.qG();
        }
        qh();
        return result;
      }

      public Builder cloneBuilder()
      {
        return (Builder)super.nd();
      }

      public Builder addFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.d(field, value);
      }

      public Builder setFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.c(field, value);
      }

      public Builder mergeFromMessage(af other)
      {
        if ((other instanceof OrderProto.HoldOrderList))
          return mergeFromHoldOrderList((OrderProto.HoldOrderList)other);
        super.a(other);
        return this;
      }

      public Builder mergeFromHoldOrderList(OrderProto.HoldOrderList other)
      {
        if (other == OrderProto.HoldOrderList.getDefaultInstance())
          return this;
        if (this.holdOrderEntityBuilder == null)
        {
          if (!other.holdOrderEntity_.isEmpty())
          {
            if (this.holdOrderEntity_.isEmpty())
            {
              this.holdOrderEntity_ = other.holdOrderEntity_;
              this.bitField0_ &= -2;
            }
            else
            {
              ensureHoldOrderEntityIsMutable();
              this.holdOrderEntity_.addAll(other.holdOrderEntity_);
            }
            onChanged();
          }
        }
        else if (!other.holdOrderEntity_.isEmpty())
        {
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
            this.holdOrderEntityBuilder.a(other.holdOrderEntity_);
          }
        }
        mergeUnknownFieldsInternal(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      public Builder mergeFromStream(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        OrderProto.HoldOrderList parsed = null;
        try
        {
          parsed = (OrderProto.HoldOrderList)OrderProto.HoldOrderList.PARSER.g(input, extensionRegistry);
        }
        catch (w e)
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

      private void ensureHoldOrderEntityIsMutable()
      {
        if ((this.bitField0_ & 0x1) != 1)
        {
          this.holdOrderEntity_ = new ArrayList<>(this.holdOrderEntity_);
          this.bitField0_ |= 1;
        }
      }

      private ar<OrderProto.OrderDetail, OrderProto.OrderDetail.Builder, OrderProto.OrderDetailOrBuilder> getHoldOrderEntityFieldBuilder()
      {
        if (this.holdOrderEntityBuilder == null)
        {
          this.holdOrderEntityBuilder = new ar<>(this.holdOrderEntity_, (this.bitField0_ & 0x1) == 1, qk(), qi());
          this.holdOrderEntity_ = null;
        }
        return this.holdOrderEntityBuilder;
      }

      public final Builder setUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.e(unknownFieldSet);
      }

      public final Builder mergeUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.d(unknownFieldSet);
      }
    }
  }

  public static final class OrderDetail extends u_2
    implements OrderProto.OrderDetailOrBuilder
  {
    public static final int ORDERNO_FIELD_NUMBER = 1;
    private volatile Object orderNo_;
    public static final int TABLENUMBER_FIELD_NUMBER = 2;
    private volatile Object tableNumber_;
    public static final int DCBID_FIELD_NUMBER = 3;
    private volatile Object dcbId_;
    public static final int CREATETIME_FIELD_NUMBER = 4;
    private long createTime_;
    public static final int PARTNERID_FIELD_NUMBER = 5;
    private volatile Object partnerID_;
    public static final int PARTNERNAME_FIELD_NUMBER = 6;
    private volatile Object partnerName_;
    public static final int HEADERTEXT_FIELD_NUMBER = 7;
    private volatile Object headerText_;
    public static final int PARTNERMOBILE_FIELD_NUMBER = 8;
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
    private int orderType_;
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    private static final OrderDetail defaultInstance = new OrderDetail();

    @Deprecated
    public static final an<OrderDetail> PARSER = new com.google.a.c_2()
    {
      @Override
      public Object g(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return parseMessage(input, extensionRegistry);
      }

      public OrderProto.OrderDetail parseMessage(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return new OrderProto.OrderDetail(input, extensionRegistry);
      }
    };

    private OrderDetail(u_2.a_2<?> builder)
    {
      super(builder);
    }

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
    public final az getUnknownFields()
    {
      return this.unknownFields;
    }

    private OrderDetail(com.google.a.h input, q extensionRegistry)
      throws w
    {
      this();
      az.a_2 unknownFieldsBuilder = az.rf();
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.lc();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          case 10:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 1;
            this.orderNo_ = bytes;
            break;
          }
          case 18:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 2;
            this.tableNumber_ = bytes;
            break;
          }
          case 26:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 4;
            this.dcbId_ = bytes;
            break;
          }
          case 32:
            this.bitField0_ |= 8;
            this.createTime_ = input.le();
            break;
          case 42:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 16;
            this.partnerID_ = bytes;
            break;
          }
          case 50:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 32;
            this.partnerName_ = bytes;
            break;
          }
          case 58:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 64;
            this.headerText_ = bytes;
            break;
          }
          case 64:
            this.bitField0_ |= 128;
            this.partnerMobile_ = input.le();
            break;
          case 74:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 256;
            this.deliveryPersonID_ = bytes;
            break;
          }
          case 82:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 512;
            this.deliveryState_ = bytes;
            break;
          }
          case 90:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 1024;
            this.operator_ = bytes;
            break;
          }
          case 98:
          {
            com.google.a.g bytes = input.lk();
            this.bitField0_ |= 2048;
            this.delivery_ = bytes;
            break;
          }
          case 104:
            this.bitField0_ |= 4096;
            this.orderType_ = input.lf();
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (w e)
      {
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new w(e).setUnfinishedMessage(this);
      }
      finally
      {
        this.unknownFields = unknownFieldsBuilder.ro();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.a.k.a_2 getDescriptor()
    {
      return OrderProto.orderDetailDescriptor;
    }

    @Override
    protected u_2.f internalGetFieldAccessorTable()
    {
      return OrderProto.orderDetailFieldAccessorTable.a(OrderDetail.class, Builder.class);
    }

    public boolean hasOrderNo()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public String getOrderNo()
    {
      Object value = this.orderNo_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.orderNo_ = str;
      return str;
    }

    public com.google.a.g getOrderNoBytes()
    {
      Object value = this.orderNo_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.orderNo_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasTableNumber()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    public String getTableNumber()
    {
      Object value = this.tableNumber_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.tableNumber_ = str;
      return str;
    }

    public com.google.a.g getTableNumberBytes()
    {
      Object value = this.tableNumber_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.tableNumber_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasDcbId()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    public String getDcbId()
    {
      Object value = this.dcbId_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.dcbId_ = str;
      return str;
    }

    public com.google.a.g getDcbIdBytes()
    {
      Object value = this.dcbId_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.dcbId_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasCreateTime()
    {
      return (this.bitField0_ & 0x8) == 8;
    }

    public long getCreateTime()
    {
      return this.createTime_;
    }

    public boolean hasPartnerID()
    {
      return (this.bitField0_ & 0x10) == 16;
    }

    public String getPartnerID()
    {
      Object value = this.partnerID_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.partnerID_ = str;
      return str;
    }

    public com.google.a.g getPartnerIDBytes()
    {
      Object value = this.partnerID_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.partnerID_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasPartnerName()
    {
      return (this.bitField0_ & 0x20) == 32;
    }

    public String getPartnerName()
    {
      Object value = this.partnerName_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.partnerName_ = str;
      return str;
    }

    public com.google.a.g getPartnerNameBytes()
    {
      Object value = this.partnerName_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.partnerName_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasHeaderText()
    {
      return (this.bitField0_ & 0x40) == 64;
    }

    public String getHeaderText()
    {
      Object value = this.headerText_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.headerText_ = str;
      return str;
    }

    public com.google.a.g getHeaderTextBytes()
    {
      Object value = this.headerText_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.headerText_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasPartnerMobile()
    {
      return (this.bitField0_ & 0x80) == 128;
    }

    public long getPartnerMobile()
    {
      return this.partnerMobile_;
    }

    public boolean hasDeliveryPersonID()
    {
      return (this.bitField0_ & 0x100) == 256;
    }

    public String getDeliveryPersonID()
    {
      Object value = this.deliveryPersonID_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.deliveryPersonID_ = str;
      return str;
    }

    public com.google.a.g getDeliveryPersonIDBytes()
    {
      Object value = this.deliveryPersonID_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.deliveryPersonID_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasDeliveryState()
    {
      return (this.bitField0_ & 0x200) == 512;
    }

    public String getDeliveryState()
    {
      Object value = this.deliveryState_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.deliveryState_ = str;
      return str;
    }

    public com.google.a.g getDeliveryStateBytes()
    {
      Object value = this.deliveryState_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.deliveryState_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasOperator()
    {
      return (this.bitField0_ & 0x400) == 1024;
    }

    public String getOperator()
    {
      Object value = this.operator_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.operator_ = str;
      return str;
    }

    public com.google.a.g getOperatorBytes()
    {
      Object value = this.operator_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.operator_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasDelivery()
    {
      return (this.bitField0_ & 0x800) == 2048;
    }

    public String getDelivery()
    {
      Object value = this.delivery_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.delivery_ = str;
      return str;
    }

    public com.google.a.g getDeliveryBytes()
    {
      Object value = this.delivery_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.delivery_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasOrderType()
    {
      return (this.bitField0_ & 0x1000) == 4096;
    }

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
    public void writeTo(com.google.a.i output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1)
        u_2.writeString(output, 1, this.orderNo_);
      if ((this.bitField0_ & 0x2) == 2)
        u_2.writeString(output, 2, this.tableNumber_);
      if ((this.bitField0_ & 0x4) == 4)
        u_2.writeString(output, 3, this.dcbId_);
      if ((this.bitField0_ & 0x8) == 8)
        output.c(4, this.createTime_);
      if ((this.bitField0_ & 0x10) == 16)
        u_2.writeString(output, 5, this.partnerID_);
      if ((this.bitField0_ & 0x20) == 32)
        u_2.writeString(output, 6, this.partnerName_);
      if ((this.bitField0_ & 0x40) == 64)
        u_2.writeString(output, 7, this.headerText_);
      if ((this.bitField0_ & 0x80) == 128)
        output.c(8, this.partnerMobile_);
      if ((this.bitField0_ & 0x100) == 256)
        u_2.writeString(output, 9, this.deliveryPersonID_);
      if ((this.bitField0_ & 0x200) == 512)
        u_2.writeString(output, 10, this.deliveryState_);
      if ((this.bitField0_ & 0x400) == 1024)
        u_2.writeString(output, 11, this.operator_);
      if ((this.bitField0_ & 0x800) == 2048)
        u_2.writeString(output, 12, this.delivery_);
      if ((this.bitField0_ & 0x1000) == 4096)
        output.J(13, this.orderType_);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      if ((this.bitField0_ & 0x1) == 1)
        size += u_2.computeStringSize(1, this.orderNo_);
      if ((this.bitField0_ & 0x2) == 2)
        size += u_2.computeStringSize(2, this.tableNumber_);
      if ((this.bitField0_ & 0x4) == 4)
        size += u_2.computeStringSize(3, this.dcbId_);
      if ((this.bitField0_ & 0x8) == 8)
        size += com.google.a.i.f(4, this.createTime_);
      if ((this.bitField0_ & 0x10) == 16)
        size += u_2.computeStringSize(5, this.partnerID_);
      if ((this.bitField0_ & 0x20) == 32)
        size += u_2.computeStringSize(6, this.partnerName_);
      if ((this.bitField0_ & 0x40) == 64)
        size += u_2.computeStringSize(7, this.headerText_);
      if ((this.bitField0_ & 0x80) == 128)
        size += com.google.a.i.f(8, this.partnerMobile_);
      if ((this.bitField0_ & 0x100) == 256)
        size += u_2.computeStringSize(9, this.deliveryPersonID_);
      if ((this.bitField0_ & 0x200) == 512)
        size += u_2.computeStringSize(10, this.deliveryState_);
      if ((this.bitField0_ & 0x400) == 1024)
        size += u_2.computeStringSize(11, this.operator_);
      if ((this.bitField0_ & 0x800) == 2048)
        size += u_2.computeStringSize(12, this.delivery_);
      if ((this.bitField0_ & 0x1000) == 4096)
        size += com.google.a.i.M(13, this.orderType_);
      size += this.unknownFields.getSerializedSize();
      this.memoizedSize = size;
      return size;
    }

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
        hash += v.hashLong(getCreateTime());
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
        hash += v.hashLong(getPartnerMobile());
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
        hash += getOrderType();
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static OrderDetail parseFrom(ByteBuffer buffer)
      throws w
    {
      return (OrderDetail)PARSER.h(buffer);
    }

    public static OrderDetail parseFrom(ByteBuffer buffer, q extensionRegistry)
      throws w
    {
      return (OrderDetail)PARSER.b(buffer, extensionRegistry);
    }

    public static OrderDetail parseFrom(com.google.a.g bytes)
      throws w
    {
      return (OrderDetail)PARSER.b(bytes);
    }

    public static OrderDetail parseFrom(com.google.a.g bytes, q extensionRegistry)
      throws w
    {
      return (OrderDetail)PARSER.f(bytes, extensionRegistry);
    }

    public static OrderDetail parseFrom(byte[] data)
      throws w
    {
      return (OrderDetail)PARSER.m(data);
    }

    public static OrderDetail parseFrom(byte[] data, q extensionRegistry)
      throws w
    {
      return (OrderDetail)PARSER.b(data, extensionRegistry);
    }

    public static OrderDetail parseFrom(InputStream stream)
      throws IOException
    {
      return (OrderDetail)u_2.parseWithIOException(PARSER, stream);
    }

    public static OrderDetail parseFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (OrderDetail)u_2.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    public static OrderDetail parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (OrderDetail)u_2.parseDelimitedWithIOException(PARSER, stream);
    }

    public static OrderDetail parseDelimitedFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (OrderDetail)u_2.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static OrderDetail parseFrom(com.google.a.h input)
      throws IOException
    {
      return (OrderDetail)u_2.parseWithIOException(PARSER, input);
    }

    public static OrderDetail parseFrom(com.google.a.h input, q extensionRegistry)
      throws IOException
    {
      return (OrderDetail)u_2.parseWithIOException(PARSER, input, extensionRegistry);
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
      return this == defaultInstance ? new Builder() : new Builder().mergeFromOrderDetail(this);
    }

    @Override
    protected Builder newBuilderForType(u_2.b_2 parent)
    {
      return new Builder(parent);
    }

    public static OrderDetail getDefaultInstance()
    {
      return defaultInstance;
    }

    public static an<OrderDetail> parser()
    {
      return PARSER;
    }

    @Override
    public an<OrderDetail> getParserForType()
    {
      return PARSER;
    }

    @Override
    public OrderDetail getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public static final class Builder extends u_2.a_2
      implements OrderProto.OrderDetailOrBuilder
    {
      private Builder(u_2.b_2 parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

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
      public com.google.a.a_2.a_3 a(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public com.google.a.a_2.a_3 a(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public af.a_2 c(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public ag.a_2 c(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public u_2.a_2 c(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 d(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public u_2.a_2 d(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public af.a_2 e(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public u_2.a_2 e(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public com.google.a.a_2.a_3 kS()
      {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 kU()
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 nd()
      {
        return cloneBuilder();
      }

      @Override
      public af ne()
      {
        return buildPartial();
      }

      @Override
      public af nf()
      {
        return build();
      }

      @Override
      public ag ng()
      {
        return buildPartial();
      }

      @Override
      public ag nh()
      {
        return build();
      }

      @Override
      protected u_2.f internalGetFieldAccessorTable()
      {
        return OrderProto.orderDetailFieldAccessorTable.a(OrderProto.OrderDetail.class, OrderProto.OrderDetail.Builder.class);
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
      public com.google.a.k.a_2 getDescriptorForType()
      {
        return OrderProto.orderDetailDescriptor;
      }

      @Override
      public OrderProto.OrderDetail getDefaultInstanceForType()
      {
        return OrderProto.OrderDetail.getDefaultInstance();
      }

      public OrderProto.OrderDetail build()
      {
        OrderProto.OrderDetail result = buildPartial();
        if (!result.isInitialized())
          throw b(result);
        return result;
      }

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
        qh();
        return result;
      }

      public Builder cloneBuilder()
      {
        return (Builder)super.nd();
      }

      public Builder addFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.d(field, value);
      }

      public Builder setFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.c(field, value);
      }

      public Builder mergeFromMessage(af other)
      {
        if ((other instanceof OrderProto.OrderDetail))
          return mergeFromOrderDetail((OrderProto.OrderDetail)other);
        super.a(other);
        return this;
      }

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
        mergeUnknownFieldsInternal(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      public Builder mergeFromStream(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        OrderProto.OrderDetail parsed = null;
        try
        {
          parsed = (OrderProto.OrderDetail)OrderProto.OrderDetail.PARSER.g(input, extensionRegistry);
        }
        catch (w e)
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

      public Builder setCreateTime(long createTime)
      {
        this.bitField0_ |= 8;
        this.createTime_ = createTime;
        onChanged();
        return this;
      }

      public Builder setPartnerMobile(long partnerMobile)
      {
        this.bitField0_ |= 128;
        this.partnerMobile_ = partnerMobile;
        onChanged();
        return this;
      }

      public Builder setOrderType(int orderType)
      {
        this.bitField0_ |= 4096;
        this.orderType_ = orderType;
        onChanged();
        return this;
      }

      public final Builder setUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.e(unknownFieldSet);
      }

      public final Builder mergeUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.d(unknownFieldSet);
      }
    }
  }

  public static final class OrderNumberQuery extends u_2
    implements OrderProto.OrderNumberQueryOrBuilder
  {
    public static final int ORDERNUMBER_FIELD_NUMBER = 1;
    private volatile Object orderNumber_;
    public static final int ORDERTYPE_FIELD_NUMBER = 2;
    private int orderType_;
    private int bitField0_;
    private byte memoizedIsInitialized = -1;
    private static final long serialVersionUID = 0L;
    private static final OrderNumberQuery defaultInstance = new OrderNumberQuery();

    @Deprecated
    public static final an<OrderNumberQuery> PARSER = new com.google.a.c_2()
    {
      @Override
      public Object g(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return parseMessage(input, extensionRegistry);
      }

      public OrderProto.OrderNumberQuery parseMessage(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return new OrderProto.OrderNumberQuery(input, extensionRegistry);
      }
    };

    private OrderNumberQuery(u_2.a_2<?> builder)
    {
      super(builder);
    }

    private OrderNumberQuery()
    {
      this.orderNumber_ = "";
      this.orderType_ = 0;
    }

    @Override
    public final az getUnknownFields()
    {
      return this.unknownFields;
    }

    private OrderNumberQuery(com.google.a.h input, q extensionRegistry)
      throws w
    {
      this();
      az.a_2 unknownFieldsBuilder = az.rf();
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.lc();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          case 10:
          {
            com.google.a.g orderNumberBytes = input.lk();
            this.bitField0_ |= 1;
            this.orderNumber_ = orderNumberBytes;
            break;
          }
          case 16:
            this.bitField0_ |= 2;
            this.orderType_ = input.lf();
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (w e)
      {
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new w(e).setUnfinishedMessage(this);
      }
      finally
      {
        this.unknownFields = unknownFieldsBuilder.ro();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.a.k.a_2 getDescriptor()
    {
      return OrderProto.orderNumberQueryDescriptor;
    }

    @Override
    protected u_2.f internalGetFieldAccessorTable()
    {
      return OrderProto.orderNumberQueryFieldAccessorTable.a(OrderNumberQuery.class, Builder.class);
    }

    public boolean hasOrderNumber()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public String getOrderNumber()
    {
      Object value = this.orderNumber_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.orderNumber_ = str;
      return str;
    }

    public com.google.a.g getOrderNumberBytes()
    {
      Object value = this.orderNumber_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.orderNumber_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasOrderType()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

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
    public void writeTo(com.google.a.i output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1)
        u_2.writeString(output, 1, this.orderNumber_);
      if ((this.bitField0_ & 0x2) == 2)
        output.J(2, this.orderType_);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      if ((this.bitField0_ & 0x1) == 1)
        size += u_2.computeStringSize(1, this.orderNumber_);
      if ((this.bitField0_ & 0x2) == 2)
        size += com.google.a.i.M(2, this.orderType_);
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
      hash = 779 + getDescriptor().hashCode();
      if (hasOrderNumber())
      {
        hash = (hash * 37 + 1) * 53;
        hash += getOrderNumber().hashCode();
      }
      if (hasOrderType())
      {
        hash = (hash * 37 + 2) * 53;
        hash += getOrderType();
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static OrderNumberQuery parseFrom(ByteBuffer buffer)
      throws w
    {
      return (OrderNumberQuery)PARSER.h(buffer);
    }

    public static OrderNumberQuery parseFrom(ByteBuffer buffer, q extensionRegistry)
      throws w
    {
      return (OrderNumberQuery)PARSER.b(buffer, extensionRegistry);
    }

    public static OrderNumberQuery parseFrom(com.google.a.g bytes)
      throws w
    {
      return (OrderNumberQuery)PARSER.b(bytes);
    }

    public static OrderNumberQuery parseFrom(com.google.a.g bytes, q extensionRegistry)
      throws w
    {
      return (OrderNumberQuery)PARSER.f(bytes, extensionRegistry);
    }

    public static OrderNumberQuery parseFrom(byte[] data)
      throws w
    {
      return (OrderNumberQuery)PARSER.m(data);
    }

    public static OrderNumberQuery parseFrom(byte[] data, q extensionRegistry)
      throws w
    {
      return (OrderNumberQuery)PARSER.b(data, extensionRegistry);
    }

    public static OrderNumberQuery parseFrom(InputStream stream)
      throws IOException
    {
      return (OrderNumberQuery)u_2.parseWithIOException(PARSER, stream);
    }

    public static OrderNumberQuery parseFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (OrderNumberQuery)u_2.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    public static OrderNumberQuery parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (OrderNumberQuery)u_2.parseDelimitedWithIOException(PARSER, stream);
    }

    public static OrderNumberQuery parseDelimitedFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (OrderNumberQuery)u_2.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static OrderNumberQuery parseFrom(com.google.a.h input)
      throws IOException
    {
      return (OrderNumberQuery)u_2.parseWithIOException(PARSER, input);
    }

    public static OrderNumberQuery parseFrom(com.google.a.h input, q extensionRegistry)
      throws IOException
    {
      return (OrderNumberQuery)u_2.parseWithIOException(PARSER, input, extensionRegistry);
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
      return this == defaultInstance ? new Builder() : new Builder().mergeFromOrderNumberQuery(this);
    }

    @Override
    protected Builder newBuilderForType(u_2.b_2 parent)
    {
      return new Builder(parent);
    }

    public static OrderNumberQuery getDefaultInstance()
    {
      return defaultInstance;
    }

    public static an<OrderNumberQuery> parser()
    {
      return PARSER;
    }

    @Override
    public an<OrderNumberQuery> getParserForType()
    {
      return PARSER;
    }

    @Override
    public OrderNumberQuery getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public static final class Builder extends u_2.a_2
      implements OrderProto.OrderNumberQueryOrBuilder
    {
      private Object orderNumber_ = "";
      private int bitField0_;
      private int orderType_;

      @Override
      public com.google.a.a_2.a_3 a(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public com.google.a.a_2.a_3 a(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public af.a_2 c(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public ag.a_2 c(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public u_2.a_2 c(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 d(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public u_2.a_2 d(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public af.a_2 e(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public u_2.a_2 e(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public com.google.a.a_2.a_3 kS()
      {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 kU()
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 nd()
      {
        return cloneBuilder();
      }

      @Override
      public af ne()
      {
        return buildPartial();
      }

      @Override
      public af nf()
      {
        return build();
      }

      @Override
      public ag ng()
      {
        return buildPartial();
      }

      @Override
      public ag nh()
      {
        return build();
      }

      @Override
      protected u_2.f internalGetFieldAccessorTable()
      {
        return OrderProto.orderNumberQueryFieldAccessorTable.a(OrderProto.OrderNumberQuery.class, OrderProto.OrderNumberQuery.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(u_2.b_2 parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.OrderNumberQuery.alwaysUseFieldBuilders);
      }

      @Override
      public com.google.a.k.a_2 getDescriptorForType()
      {
        return OrderProto.orderNumberQueryDescriptor;
      }

      @Override
      public OrderProto.OrderNumberQuery getDefaultInstanceForType()
      {
        return OrderProto.OrderNumberQuery.getDefaultInstance();
      }

      public OrderProto.OrderNumberQuery build()
      {
        OrderProto.OrderNumberQuery result = buildPartial();
        if (!result.isInitialized())
          throw b((af)result);
        return result;
      }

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
        qh();
        return result;
      }

      public Builder cloneBuilder()
      {
        return (Builder)super.nd();
      }

      public Builder addFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.d(field, value);
      }

      public Builder setFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.c(field, value);
      }

      public Builder mergeFromMessage(af other)
      {
        if ((other instanceof OrderProto.OrderNumberQuery))
          return mergeFromOrderNumberQuery((OrderProto.OrderNumberQuery)other);
        super.a(other);
        return this;
      }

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
        mergeUnknownFieldsInternal(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      public Builder mergeFromStream(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        OrderProto.OrderNumberQuery parsed = null;
        try
        {
          parsed = (OrderProto.OrderNumberQuery)OrderProto.OrderNumberQuery.PARSER.g(input, extensionRegistry);
        }
        catch (w e)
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

      public Builder setOrderType(int orderType)
      {
        this.bitField0_ |= 2;
        this.orderType_ = orderType;
        onChanged();
        return this;
      }

      public final Builder setUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.e(unknownFieldSet);
      }

      public final Builder mergeUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.d(unknownFieldSet);
      }
    }
  }

  public static final class OrderPageQuery extends u_2
    implements OrderProto.OrderPageQueryOrBuilder
  {
    public static final int SFILTERTEXT_FIELD_NUMBER = 1;
    private volatile Object sFilterText_;
    public static final int ORDERTYPE_FIELD_NUMBER = 2;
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
    private static final OrderPageQuery defaultInstance = new OrderPageQuery();

    @Deprecated
    public static final an<OrderPageQuery> PARSER = new com.google.a.c_2()
    {
      @Override
      public Object g(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return parseMessage(input, extensionRegistry);
      }

      public OrderProto.OrderPageQuery parseMessage(com.google.a.h input, q extensionRegistry)
        throws w
      {
        return new OrderProto.OrderPageQuery(input, extensionRegistry);
      }
    };

    private OrderPageQuery(u_2.a_2<?> builder)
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
    public final az getUnknownFields()
    {
      return this.unknownFields;
    }

    private OrderPageQuery(com.google.a.h input, q extensionRegistry)
      throws w
    {
      this();
      az.a_2 unknownFieldsBuilder = az.rf();
      try
      {
        boolean done = false;
        while (!done)
        {
          int tag = input.lc();
          switch (tag)
          {
          case 0:
            done = true;
            break;
          case 10:
          {
            com.google.a.g filterTextBytes = input.lk();
            this.bitField0_ |= 1;
            this.sFilterText_ = filterTextBytes;
            break;
          }
          case 18:
          {
            com.google.a.g orderTypeBytes = input.lk();
            this.bitField0_ |= 2;
            this.orderType_ = orderTypeBytes;
            break;
          }
          case 24:
            this.bitField0_ |= 4;
            this.size_ = input.lf();
            break;
          case 32:
            this.bitField0_ |= 8;
            this.indexPage_ = input.lf();
            break;
          case 40:
            this.bitField0_ |= 16;
            this.isPaging_ = input.li();
            break;
          default:
            if (!parseUnknownField(input, unknownFieldsBuilder, extensionRegistry, tag))
              done = true;
            break;
          }
        }
      }
      catch (w e)
      {
        throw e.setUnfinishedMessage(this);
      }
      catch (IOException e)
      {
        throw new w(e).setUnfinishedMessage(this);
      }
      finally
      {
        this.unknownFields = unknownFieldsBuilder.ro();
        makeExtensionsImmutable();
      }
    }

    public static final com.google.a.k.a_2 getDescriptor()
    {
      return OrderProto.orderPageQueryDescriptor;
    }

    @Override
    protected u_2.f internalGetFieldAccessorTable()
    {
      return OrderProto.orderPageQueryFieldAccessorTable.a(OrderPageQuery.class, Builder.class);
    }

    public boolean hasSFilterText()
    {
      return (this.bitField0_ & 0x1) == 1;
    }

    public String getSFilterText()
    {
      Object value = this.sFilterText_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.sFilterText_ = str;
      return str;
    }

    public com.google.a.g getSFilterTextBytes()
    {
      Object value = this.sFilterText_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.sFilterText_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasOrderType()
    {
      return (this.bitField0_ & 0x2) == 2;
    }

    public String getOrderType()
    {
      Object value = this.orderType_;
      if ((value instanceof String))
        return (String)value;
      com.google.a.g bytes = (com.google.a.g)value;
      String str = bytes.toStringUtf8();
      if (bytes.isValidUtf8())
        this.orderType_ = str;
      return str;
    }

    public com.google.a.g getOrderTypeBytes()
    {
      Object value = this.orderType_;
      if ((value instanceof String))
      {
        com.google.a.g bytes = com.google.a.g.copyFromUtf8((String)value);
        this.orderType_ = bytes;
        return bytes;
      }
      return (com.google.a.g)value;
    }

    public boolean hasSize()
    {
      return (this.bitField0_ & 0x4) == 4;
    }

    public int getSize()
    {
      return this.size_;
    }

    public boolean hasIndexPage()
    {
      return (this.bitField0_ & 0x8) == 8;
    }

    public int getIndexPage()
    {
      return this.indexPage_;
    }

    public boolean hasIsPaging()
    {
      return (this.bitField0_ & 0x10) == 16;
    }

    public boolean getIsPaging()
    {
      return this.isPaging_;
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
    public void writeTo(com.google.a.i output)
      throws IOException
    {
      if ((this.bitField0_ & 0x1) == 1)
        u_2.writeString(output, 1, this.sFilterText_);
      if ((this.bitField0_ & 0x2) == 2)
        u_2.writeString(output, 2, this.orderType_);
      if ((this.bitField0_ & 0x4) == 4)
        output.J(3, this.size_);
      if ((this.bitField0_ & 0x8) == 8)
        output.J(4, this.indexPage_);
      if ((this.bitField0_ & 0x10) == 16)
        output.f(5, this.isPaging_);
      this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize()
    {
      int size = this.memoizedSize;
      if (size != -1)
        return size;
      size = 0;
      if ((this.bitField0_ & 0x1) == 1)
        size += u_2.computeStringSize(1, this.sFilterText_);
      if ((this.bitField0_ & 0x2) == 2)
        size += u_2.computeStringSize(2, this.orderType_);
      if ((this.bitField0_ & 0x4) == 4)
        size += com.google.a.i.M(3, this.size_);
      if ((this.bitField0_ & 0x8) == 8)
        size += com.google.a.i.M(4, this.indexPage_);
      if ((this.bitField0_ & 0x10) == 16)
        size += com.google.a.i.g(5, this.isPaging_);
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
        hash += v.hashBoolean(getIsPaging());
      }
      hash = hash * 29 + this.unknownFields.hashCode();
      this.memoizedHashCode = hash;
      return hash;
    }

    public static OrderPageQuery parseFrom(ByteBuffer buffer)
      throws w
    {
      return (OrderPageQuery)PARSER.h(buffer);
    }

    public static OrderPageQuery parseFrom(ByteBuffer buffer, q extensionRegistry)
      throws w
    {
      return (OrderPageQuery)PARSER.b(buffer, extensionRegistry);
    }

    public static OrderPageQuery parseFrom(com.google.a.g bytes)
      throws w
    {
      return (OrderPageQuery)PARSER.b(bytes);
    }

    public static OrderPageQuery parseFrom(com.google.a.g bytes, q extensionRegistry)
      throws w
    {
      return (OrderPageQuery)PARSER.f(bytes, extensionRegistry);
    }

    public static OrderPageQuery parseFrom(byte[] data)
      throws w
    {
      return (OrderPageQuery)PARSER.m(data);
    }

    public static OrderPageQuery parseFrom(byte[] data, q extensionRegistry)
      throws w
    {
      return (OrderPageQuery)PARSER.b(data, extensionRegistry);
    }

    public static OrderPageQuery parseFrom(InputStream stream)
      throws IOException
    {
      return (OrderPageQuery)u_2.parseWithIOException(PARSER, stream);
    }

    public static OrderPageQuery parseFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (OrderPageQuery)u_2.parseWithIOException(PARSER, stream, extensionRegistry);
    }

    public static OrderPageQuery parseDelimitedFrom(InputStream stream)
      throws IOException
    {
      return (OrderPageQuery)u_2.parseDelimitedWithIOException(PARSER, stream);
    }

    public static OrderPageQuery parseDelimitedFrom(InputStream stream, q extensionRegistry)
      throws IOException
    {
      return (OrderPageQuery)u_2.parseDelimitedWithIOException(PARSER, stream, extensionRegistry);
    }

    public static OrderPageQuery parseFrom(com.google.a.h input)
      throws IOException
    {
      return (OrderPageQuery)u_2.parseWithIOException(PARSER, input);
    }

    public static OrderPageQuery parseFrom(com.google.a.h input, q extensionRegistry)
      throws IOException
    {
      return (OrderPageQuery)u_2.parseWithIOException(PARSER, input, extensionRegistry);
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
      return this == defaultInstance ? new Builder() : new Builder().mergeFromOrderPageQuery(this);
    }

    @Override
    protected Builder newBuilderForType(u_2.b_2 parent)
    {
      return new Builder(parent);
    }

    public static OrderPageQuery getDefaultInstance()
    {
      return defaultInstance;
    }

    public static an<OrderPageQuery> parser()
    {
      return PARSER;
    }

    @Override
    public an<OrderPageQuery> getParserForType()
    {
      return PARSER;
    }

    @Override
    public OrderPageQuery getDefaultInstanceForType()
    {
      return defaultInstance;
    }

    public static final class Builder extends u_2.a_2
      implements OrderProto.OrderPageQueryOrBuilder
    {
      private Object sFilterText_ = "";
      private Object orderType_ = "";
      private int bitField0_;
      private int size_;
      private int indexPage_;
      private boolean isPaging_;

      @Override
      public com.google.a.a_2.a_3 a(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public com.google.a.a_2.a_3 a(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public com.google.a.a_2.a_3 a(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public com.google.a.b_2.a_2 b(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public af.a_2 c(af other)
      {
        return mergeFromMessage(other);
      }

      @Override
      public ag.a_2 c(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        return mergeFromStream(input, extensionRegistry);
      }

      @Override
      public u_2.a_2 c(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public Object clone()
        throws CloneNotSupportedException
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 d(az unknownFieldSet)
      {
        return mergeUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public u_2.a_2 d(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public af.a_2 e(com.google.a.k.f field, Object value)
      {
        return setFieldValue(field, value);
      }

      @Override
      public u_2.a_2 e(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(az unknownFieldSet)
      {
        return setUnknownFieldsInternal(unknownFieldSet);
      }

      @Override
      public af.a_2 f(com.google.a.k.f field, Object value)
      {
        return addFieldValue(field, value);
      }

      @Override
      public com.google.a.a_2.a_3 kS()
      {
        return cloneBuilder();
      }

      @Override
      public com.google.a.b_2.a_2 kU()
      {
        return cloneBuilder();
      }

      @Override
      public u_2.a_2 nd()
      {
        return cloneBuilder();
      }

      @Override
      public af ne()
      {
        return buildPartial();
      }

      @Override
      public af nf()
      {
        return build();
      }

      @Override
      public ag ng()
      {
        return buildPartial();
      }

      @Override
      public ag nh()
      {
        return build();
      }

      @Override
      protected u_2.f internalGetFieldAccessorTable()
      {
        return OrderProto.orderPageQueryFieldAccessorTable.a(OrderProto.OrderPageQuery.class, OrderProto.OrderPageQuery.Builder.class);
      }

      private Builder()
      {
        maybeForceBuilderInitialization();
      }

      private Builder(u_2.b_2 parent)
      {
        super(parent);
        maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization()
      {
        if (OrderProto.OrderPageQuery.alwaysUseFieldBuilders);
      }

      @Override
      public com.google.a.k.a_2 getDescriptorForType()
      {
        return OrderProto.orderPageQueryDescriptor;
      }

      @Override
      public OrderProto.OrderPageQuery getDefaultInstanceForType()
      {
        return OrderProto.OrderPageQuery.getDefaultInstance();
      }

      public OrderProto.OrderPageQuery build()
      {
        OrderProto.OrderPageQuery result = buildPartial();
        if (!result.isInitialized())
          throw b((af)result);
        return result;
      }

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
        qh();
        return result;
      }

      public Builder cloneBuilder()
      {
        return (Builder)super.nd();
      }

      public Builder addFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.d(field, value);
      }

      public Builder setFieldValue(com.google.a.k.f field, Object value)
      {
        return (Builder)super.c(field, value);
      }

      public Builder mergeFromMessage(af other)
      {
        if ((other instanceof OrderProto.OrderPageQuery))
          return mergeFromOrderPageQuery((OrderProto.OrderPageQuery)other);
        super.a(other);
        return this;
      }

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
        mergeUnknownFieldsInternal(other.unknownFields);
        onChanged();
        return this;
      }

      @Override
      public final boolean isInitialized()
      {
        return true;
      }

      public Builder mergeFromStream(com.google.a.h input, q extensionRegistry)
        throws IOException
      {
        OrderProto.OrderPageQuery parsed = null;
        try
        {
          parsed = (OrderProto.OrderPageQuery)OrderProto.OrderPageQuery.PARSER.g(input, extensionRegistry);
        }
        catch (w e)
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

      public Builder setSize(int size)
      {
        this.bitField0_ |= 4;
        this.size_ = size;
        onChanged();
        return this;
      }

      public Builder setIndexPage(int indexPage)
      {
        this.bitField0_ |= 8;
        this.indexPage_ = indexPage;
        onChanged();
        return this;
      }

      public Builder setIsPaging(boolean isPaging)
      {
        this.bitField0_ |= 16;
        this.isPaging_ = isPaging;
        onChanged();
        return this;
      }

      public final Builder setUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.e(unknownFieldSet);
      }

      public final Builder mergeUnknownFieldsInternal(az unknownFieldSet)
      {
        return (Builder)super.d(unknownFieldSet);
      }
    }
  }
}
