/*
 * Payload packet type that PacketFactory.createPacket instantiates for header ID 0x07F0 or 0x07F1.
 */
package com.ibm.nex.core.xca.packet;

@Structure(name="COM_DAT_GPCRDB", udi=277348462, description="XES 0x07F0 packet")
public class Packet07F0 extends AbstractPayloadPacket {
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2012";
	
	public static final short PACKET_LENGTH = 10;
	public static final short ID = 0x07F0;
	
	/**
	 * Adds no fields and no parse or build overrides, so all byte handling is inherited from
	 * AbstractPayloadPacket.
	 */
	public Packet07F0() {
		super(PACKET_LENGTH, ID, (short) 0);
	}

}
