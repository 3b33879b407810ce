package com.ibm.nex.core.xca.packet;

import com.ibm.nex.core.xca.internal.ByteArrayParser;

import java.util.ArrayList;
import java.util.List;

public class PacketFactory {
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2012";
	
	/**
	 * The header is 8 bytes: length at offset 0, ID at 2, version at 4.
	 */
	public static final short MINIMUM_PACKET_LENGTH = (short) 0x0008; 
	/**
	 * Short.MAX_VALUE - 4 gives 32763.
	 */
	public static final short MAXIMUM_PACKET_LENGTH = Short.MAX_VALUE - 4;
	
	/**
	 * Returns the packet length from the specified array of bytes.
	 * 
	 * @param bytes
	 * 			the array of bytes
	 * @param offset
	 * 			the offset
	 * @param length
	 * 			the length
	 * @return
	 * 			the packet length
	 */
	public short getPacketLength(byte [] bytes, int offset, int length) {
		return ByteArrayParser.parseShort(bytes, offset + 0);
	}

	/**
	 * Returns the packet ID from the specified array of bytes.
	 * 
	 * @param bytes
	 * 			the array of bytes
	 * @param offset
	 * 			the offset
	 * @param length
	 * 			the length
	 * @return
	 * 			the packet ID
	 */
	public short getPacketId(byte [] bytes, int offset, int length) {
		return ByteArrayParser.parseShort(bytes, offset + 2);
	}

	/**
	 * Returns the packet version from the specified array of bytes.
	 * 
	 * @param bytes
	 * 			the array of bytes
	 * @param offset
	 * 			the offset
	 * @param length
	 * 			the length
	 * @return
	 * 			the packet version
	 */
	public short getPacketVersion(byte [] bytes, int offset, int length) {
		return ByteArrayParser.parseShort(bytes, offset + 4);
	}

	/**
	 * Returns whether the specified ID is a reserved packet ID.
	 * 
	 * @param id
	 * 			the ID
	 * @return
	 * 		the result
	 */
	public boolean isReservedPacketId(short id) {
		// Zero and negative IDs, including every ID from 0x8000 up when read as a signed short,
		// count as reserved.
		if (id <= 0) {
	        return true;
		}
		if (id >= 0x0200 && id <= 0x02FF) {
	        return true;
		}
		if (id >= 0x0400 && id <= 0x04FF) {
	        return true;
		}
		if (id >= 0x0D00 && id <= 0x7FFF) {
	        return true;
		}
		return false;
	}

	/**
	 * Returns whether the specified ID is a valid packet ID.
	 * 
	 * @param id
	 * 			the ID
	 * @return
	 * 		the result
	 */
	public boolean isValidPacketId(short id) {
		return !isReservedPacketId(id);
	}

	/**
	 * Returns whether the specified length is a valid packet length.
	 * 
	 * @param length
	 * 			the length
	 * @return
	 * 		the result
	 */
	public boolean isValidPacketLength(short length) {
		if (length < MINIMUM_PACKET_LENGTH) {
			return false;
		} else if (length > MAXIMUM_PACKET_LENGTH) {
			return false;
		} else {
			return true;
		}
	}

	/**
	 * Returns whether the specified array of bytes is a valid packet header.
	 * 
	 * @param bytes
	 * 			the array of bytes
	 * @param offset
	 * 			the offset
	 * @param length
	 * 			the length
	 * @return
	 * 		the result
	 */
	public boolean isValidPacketHeader(byte [] bytes, int offset, int length) {
		// Needs at least 8 bytes past offset before any header field is read.
		if ((length - offset) < 8) {
			return false;
		}
		if (!isValidPacketLength(getPacketLength(bytes, offset, length))) {
			return false;
		}
		if (!isValidPacketId(getPacketId(bytes, offset, length))) {
			return false;
		}
		// Only version 0 or negative versions pass; any positive version is rejected.
		if (getPacketVersion(bytes, offset, length) > 0) {
			return false;
		}
		return true;
	}
	
	/**
	 * Creates a packet with the specified ID.
	 * 
	 * @param id
	 * 			the ID
	 * @return
	 * 			the newly created packet, or <code>null</code>
	 * 			if the ID is not recognized
	 */
	public Packet createPacket(short id) {
		// Each class answers to its own ID and ID + 1, so 0x0101 also yields a Packet0100.
		switch (id) {
		case Packet0100.ID:
		case Packet0100.ID + 1:
			return new Packet0100();

		case Packet0120.ID:
		case Packet0120.ID + 1:
			return new Packet0120();

		case Packet0600.ID:
		case Packet0600.ID + 1:
			return new Packet0600();

		case Packet0700.ID:
		case Packet0700.ID + 1:
			return new Packet0700();

		case Packet0702.ID:
		case Packet0702.ID + 1:
			return new Packet0702();

		case Packet0704.ID:
		case Packet0704.ID + 1:
			return new Packet0704();

		case Packet0706.ID:
		case Packet0706.ID + 1:
			return new Packet0706();

		case Packet0708.ID:
		case Packet0708.ID + 1:
			return new Packet0708();

		case Packet07F0.ID:
		case Packet07F0.ID + 1:
			return new Packet07F0();

		default:
			return null;
		}
	}
	
	/**
	 * Creates a packet from the specified array of bytes.
	 * 
	 * @param bytes
	 * 			the array of bytes
	 * @param offset
	 * 			the offset
	 * @param length
	 * 			the length
	 * @return
	 * 			the newly created packet, or <code>null</code>
	 * 			if no packet could be created	
	 */
	public Packet createPacket(byte [] bytes, int offset, int length) {
		// Returns null both for an invalid header and for an unknown ID.
		if (!isValidPacketHeader(bytes, offset, length)) {
			return null;
		}
		short id = ByteArrayParser.parseShort(bytes, offset + 2);
		Packet packet = createPacket(id);
		if (packet != null) {
			packet.fromBytes(bytes, offset, length);
		}
		return packet;	
	}
	
	/**
	 * Creates all packets from the specified array of bytes.
	 * 
	 * @param bytes
	 * 			the array of bytes
	 * @param offset
	 * 			the offset
	 * @param length
	 * 			the length
	 * @return
	 * 			the newly created packets	
	 */
	public List<Packet> createPackets(byte [] bytes, int offset, int length) {
		List<Packet> packets = new ArrayList<Packet>();
		Packet packet;
		do {
			packet = createPacket(bytes, offset, length);
			if (packet != null) {
				packets.add(packet);
				// Each packet's own length moves the offset, so packets lie back to back with no
				// padding.
				offset += packet.getLength();
			}
		} while (packet != null && offset < length);
		return packets;
	}
	
	/**
	 * Creates a payload from the specified array of packets.
	 * 
	 * @param packets
	 * 			the packets
	 * @return
	 * 			the payload
	 */
	public byte [] createPayload(List<Packet> packets) {
		// First pass sums lengths so the array is sized once; an empty list gives an empty array.
		int length = 0;
		for (Packet packet : packets) {
			length += packet.getLength();
		}
		byte [] payload = new byte[length];
		int offset = 0;
		for (Packet packet : packets) {
			packet.toBytes(payload, offset, length);
			offset += packet.getLength();
		}
		return payload;
	}
}
