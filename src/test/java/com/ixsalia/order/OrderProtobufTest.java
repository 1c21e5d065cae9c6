package com.ixsalia.order;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedOutputStream;

import org.junit.Test;

import java.io.ByteArrayOutputStream;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The messages parse and write the wire form without their (blank) descriptors. */
public class OrderProtobufTest {

    @Test
    public void message2RoundTripsItsHeaderAndBody() throws Exception {
        ByteArrayOutputStream header = new ByteArrayOutputStream();
        CodedOutputStream h = CodedOutputStream.newInstance(header);
        h.writeInt32(1, 2001);
        h.writeString(2, "brand");
        h.writeString(3, "device-1");
        h.writeString(4, "13800000001");
        h.writeString(5, "secret");
        h.writeInt64(6, 1700000000000L);
        h.writeInt32(7, 3);
        h.writeInt32(8, 4);
        h.writeFloat(9, 1.5f);
        h.writeString(10, "2.0");
        h.writeString(11, "android");
        h.writeString(12, "501");
        h.flush();
        ByteArrayOutputStream message = new ByteArrayOutputStream();
        CodedOutputStream m = CodedOutputStream.newInstance(message);
        m.writeBytes(1, ByteString.copyFrom(header.toByteArray()));
        m.writeBytes(2, ByteString.copyFromUtf8("\u0008\u0007"));   // a body with field 1 = 7
        m.flush();

        MessageProtos.Message2 parsed = MessageProtos.Message2.parseFrom(message.toByteArray());
        assertTrue(parsed.isInitialized());
        MessageProtos.MessageHeader got = parsed.getMessageHeader();
        assertEquals(2001, got.getMessageType());
        assertEquals("13800000001", got.getPhone());
        assertEquals(1700000000000L, got.getRequestTime());
        assertEquals(1.5f, got.getVersionNumber(), 0f);
        assertEquals("501", got.getShopID());
        assertEquals(7L, (long) parsed.getBody().getUnknownFields().getField(1).getVarintList().get(0));
        assertArrayEquals(message.toByteArray(), parsed.toByteArray());
    }

    @Test
    public void holdOrderListRoundTripsItsOrders() throws Exception {
        ByteArrayOutputStream list = new ByteArrayOutputStream();
        CodedOutputStream l = CodedOutputStream.newInstance(list);
        for (int i = 1; i <= 2; i++) {
            ByteArrayOutputStream order = new ByteArrayOutputStream();
            CodedOutputStream o = CodedOutputStream.newInstance(order);
            o.writeString(1, "NO" + i);
            o.writeInt64(4, 1000L * i);
            o.writeInt64(8, 13800000000L + i);
            o.writeInt32(13, i);
            o.flush();
            l.writeBytes(1, ByteString.copyFrom(order.toByteArray()));
        }
        l.flush();

        OrderProto.HoldOrderList parsed = OrderProto.HoldOrderList.parseFrom(list.toByteArray());
        assertEquals(2, parsed.getHoldOrderEntityCount());
        OrderProto.OrderDetail second = parsed.getHoldOrderEntity(1);
        assertEquals("NO2", second.getOrderNo());
        assertEquals(2000L, second.getCreateTime());
        assertEquals(13800000002L, second.getPartnerMobile());
        assertEquals(2, second.getOrderType());
        assertArrayEquals(list.toByteArray(), parsed.toByteArray());
    }
}
