/*
 * Smallest concrete AbstractPacket for tests, with an 8-byte header length and id 0x1234.
 */
package com.ibm.nex.core.xca.packet;

public class MockPacket extends AbstractPacket {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	public static final short PACKET_LENGTH = 8;

	public static final short ID = 0x1234;
		
	public MockPacket() {
		super(MockPacket.PACKET_LENGTH, MockPacket.ID, (short) 0);
	}
}
