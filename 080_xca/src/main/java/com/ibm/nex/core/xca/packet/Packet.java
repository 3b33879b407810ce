/*
 * Contract for a binary packet with a fixed header and an optional payload. It covers header
 * accessors and handling of the id's low bit to tell replies from definers. It also covers payload
 * access as raw bytes or as a protobuf message, conversion to and from byte arrays, and a readable
 * dump to a print stream.
 */
package com.ibm.nex.core.xca.packet;

import com.google.protobuf.MessageLite;
import com.ibm.nex.core.xca.XCAException;

import java.io.PrintStream;

public interface Packet {

	public static final short VERSION = 0x0000;
	
	public short getPacketLength();
	
	public short getLength();
	
	public short getPayloadLength();
	
	public void setLength(short length);
	
	public short getId();
	
	public void setId(short id);
	
	public short getVersion();
	
	public void setVersion(short version);
	
	public short getReserved();
	
	public void setReserved(short reserved);
	
	/**
	 * AbstractPacket compares the packet's id with its reply bit cleared, so callers pass the
	 * definer form of the id.
	 */
	public boolean isKind(short id);
	
	public boolean isDefiner();
	
	public void makeDefiner();
	
	public boolean isReply();
	
	public void makeReply();
	
	public byte[] getPayload();
		
	public void setPayload(byte[] payload);
	
	public <M extends MessageLite> M getPayload(Class<M> type) throws XCAException;
	
	public <M extends MessageLite> void setPayload(M message) throws XCAException;

	public void fromBytes(byte[] bytes);
	
	public void fromBytes(byte[] bytes, int offset, int length);

	public byte[] toBytes();
	
	public void toBytes(byte[] bytes, int offset, int length);
	
	public void dump(PrintStream stream, boolean verbose);
	
	public void dump(PrintStream stream);	
}
