/*
 * Smallest concrete AbstractPayloadPacket for tests, with a 10-byte header and id 0x4321, used by
 * AbstractPayloadPacketTest.
 */
package com.ibm.nex.core.xca.packet;

public class MockPayloadPacket extends AbstractPayloadPacket {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public static final short PACKET_LENGTH = 10;

	public static final short ID = 0x4321;
		
	public MockPayloadPacket() {
		super(MockPayloadPacket.PACKET_LENGTH, MockPayloadPacket.ID, (short) 0);
	}
}
