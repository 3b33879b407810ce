/*
 * Reading a packet that has no payload into a Packet0100 that held one must clear the old payload,
 * so its bytes again equal the empty packet's.
 */
package com.ibm.nex.core.xca.packet;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * A packet read from bytes after an earlier packet with a payload.
 */
public class PacketFromBytesTest {

	@Test
	public void aReusedPacketDropsTheOldPayload() {
		Packet0100 withPayload = new Packet0100();
		withPayload.setPayload(new byte[] { 1, 2, 3, 4, 5 });
		// The bytes of a fresh Packet0100 stand for a packet without payload.
		byte[] noPayload = new Packet0100().toBytes();

		Packet0100 packet = new Packet0100();
		packet.fromBytes(withPayload.toBytes());
		packet.fromBytes(noPayload);

		assertNull(packet.getPayload());
		assertArrayEquals(noPayload, packet.toBytes());
	}
}
