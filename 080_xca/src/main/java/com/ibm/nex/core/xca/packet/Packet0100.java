package com.ibm.nex.core.xca.packet;

import com.ibm.nex.core.xca.internal.ByteArrayBuilder;
import com.ibm.nex.core.xca.internal.ByteArrayParser;

@Structure(name="COM_DAT_GPPAKB", udi=277348461, description="XES 0x0100 packet")
public class Packet0100 extends AbstractPacket {
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Ltd. 2012";
	
	/**
	 * Total bytes on the wire: 8 + 8 + 4 + 4 + 4 + 2 + 2 = 32 for the fields, so the base header
	 * here takes 8.
	 */
	public static final short PACKET_LENGTH = 40;
	public static final short ID = 0x0100;
	
	/**
	 * Flags are single bits in one int and may be combined; addServiceFlags ORs them in without
	 * clearing others.
	 */
	public static final int COM_DAT_GPPAKB_SVCFLAG_REQ_IMMED = 1 << 0; // service requires immediate processing (i.e., immediate reply expected)
	public static final int COM_DAT_GPPAKB_SVCFLAG_REQ_DEFER = 1 << 1; // service not required to be processed immediately
	public static final int COM_DAT_GPPAKB_SVCFLAG_REQ_QUEUE = 1 << 2; // destination should attempt to spool packet and reprocess later
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV04 = 1 << 3; // reserved
	
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV05 = 1 << 4; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV06 = 1 << 5; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV07 = 1 << 6; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV08 = 1 << 7; // reserved
	
	public static final int COM_DAT_GPPAKB_SVCFLAG_REPLY_NORM = 1 << 8; // reply, normal/OK
	public static final int COM_DAT_GPPAKB_SVCFLAG_REPLY_ACCEPT = 1 << 9; // reply, service accepted
	public static final int COM_DAT_GPPAKB_SVCFLAG_REPLY_AUTH = 1 << 10; // reply, service unauthorized
	public static final int COM_DAT_GPPAKB_SVCFLAG_REPLY_WARN = 1 << 11; // reply, warning received
	
	public static final int COM_DAT_GPPAKB_SVCFLAG_REPLY_FAIL = 1 << 12; // reply, error occurred
	public static final int COM_DAT_GPPAKB_SVCFLAG_REPLY_MSGBAD = 1 << 13; // reply, bad message
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV15 = 1 << 14; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV16 = 1 << 15; // reserved
	
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV17 = 1 << 16; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV18 = 1 << 17; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV19 = 1 << 18; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV20 = 1 << 19; // reserved
	
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV21 = 1 << 20; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV22 = 1 << 21; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV23 = 1 << 22; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_PACKET_CHK = 1 << 23; // enable packet checksumming/verification
	
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV25 = 1 << 24; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV26 = 1 << 25; // reserved
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV27 = 1 << 26; // reserved
	/**
	 * The OIC, FIC, MIC and LIC bits mark a packet's place in a multi-packet set identified by
	 * setId and elementId.
	 */
	public static final int COM_DAT_GPPAKB_SVCFLAG_OIC = 1 << 27; // only packet in set
	
	public static final int COM_DAT_GPPAKB_SVCFLAG_FIC = 1 << 28; // first packet in set
	public static final int COM_DAT_GPPAKB_SVCFLAG_MIC = 1 << 29; // middle packet in set
	public static final int COM_DAT_GPPAKB_SVCFLAG_LIC = 1 << 30; // last packet in set
	/**
	 * 1 << 31 is negative as an int; test it with a nonzero mask check, never with a
	 * greater-than-zero test.
	 */
	public static final int COM_DAT_GPPAKB_SVCFLAG_RSV32 = 1 << 31; // reserved
	
	public static final short COM_DAT_GPPAKB_PAYLOAD_LINK = 1; // dynamic link datastream
	public static final short COM_DAT_GPPAKB_PAYLOAD_PACKET = 2; // encapsulated packet
	public static final short COM_DAT_GPPAKB_PAYLOAD_RSV1 = 3; // reserved
	public static final short COM_DAT_GPPAKB_PAYLOAD_ADDRESS = 4; // address structure
	public static final short COM_DAT_GPPAKB_PAYLOAD_RSV2 = 5; // reserved
	public static final short COM_DAT_GPPAKB_PAYLOAD_DMSREQ = 6; // DMS/CDB request ("XAMSG")
	public static final short COM_DAT_GPPAKB_PAYLOAD_OPTREQ = 7; // OPT request (simple)
	public static final short COM_DAT_GPPAKB_PAYLOAD_AGTCMD = 8; // agent command structure
	public static final short COM_DAT_GPPAKB_PAYLOAD_DRTOPL = 9; // Data Resource Transport object payload
	/**
	 * Value 11 is not assigned in this list.
	 */
	public static final short COM_DAT_GPPAKB_PAYLOAD_CTSBND = 10; // CTS generated Bindary Nex Stream
	public static final short COM_DAT_GPPAKB_PAYLOAD_EDSRAW = 12; // raw EDS data to be processed by MDS
	public static final short COM_DAT_GPPAKB_PAYLOAD_MDSMCS = 13; // MDS messages
	public static final short COM_DAT_GPPAKB_PAYLOAD_NDSMCS = 14; // new DS protocol

	public static final short COM_DAT_GPPAKB_COMPTECH_NONE = 1; // no Compression
	public static final short COM_DAT_GPPAKB_COMPTECH_ZLIB = 2; // zlib compression
	
	@Member(name="TranTime", type=NativeType.XES_CDT_TSTMP, format=Format.TSTMP, description="Packet timestamp")
	private long transmissionTime;

	@Member(name="SetId", type=NativeType.XES_CDT_LINT, format=Format.HEXADECIMAL, description="Packet set id")
	private long setId;

	@Member(name="EleId", type=NativeType.XES_CDT_INT, format=Format.DECIMAL, description="Sequence number in packet set")
	private int elementId;  // Sequence number in packet set

	@Member(name="SvcFlag", type=NativeType.XES_CDT_FLAG, format=Format.HEXADECIMAL, description="Service flags", prefix="COM_DAT_GPPAKB_SVCFLAG")
	private int serviceFlags;  // Various status flags.

	@Member(name="OrigLen", type=NativeType.XES_CDT_INT, format=Format.DECIMAL, description="Original length")
	private int originalLength;   // Original length of data

	@Member(name="Payload", type=NativeType.XES_CDT_ENUM, format=Format.DECIMAL, description="Payload type", prefix="COM_DAT_GPPAKB_PAYLOAD")
	private short payloadType; 	 // Type of the payload structure
	
	@Member(name="CompTech", type=NativeType.XES_CDT_ENUM, format=Format.DECIMAL, description="Compression technique", prefix="COM_DAT_GPPAKB_COMPTECH")
	private short compressionTechnique; 	
	
	public Packet0100() {
		// The version is always 0, which the factory's header check requires.
		super(PACKET_LENGTH, ID, (short) 0);
	}

	/**
	 * @return the transmissionTime
	 */
	public long getTransmissionTime() {
		return transmissionTime;
	}

	/**
	 * @param transmissionTime the transmissionTime to set
	 */
	public void setTransmissionTime(long transmissionTime) {
		this.transmissionTime = transmissionTime;
	}

	/**
	 * @return the setId
	 */
	public long getSetId() {
		return setId;
	}

	/**
	 * @param setId the setId to set
	 */
	public void setSetId(long setId) {
		this.setId = setId;
	}

	/**
	 * @return the elementId
	 */
	public int getElementId() {
		return elementId;
	}

	/**
	 * @param elementId the elementId to set
	 */
	public void setElementId(int elementId) {
		this.elementId = elementId;
	}

	/**
	 * @return the serviceFlags
	 */
	public int getServiceFlags() {
		return serviceFlags;
	}

	/**
	 * @param serviceFlags the serviceFlags to set
	 */
	public void setServiceFlags(int serviceFlags) {
		this.serviceFlags = serviceFlags;
	}
	
	/**
	 * Unlike setServiceFlags this keeps flags already set, so it cannot clear a bit.
	 */
	public void addServiceFlags(int serviceFlags) {
		this.serviceFlags |= serviceFlags;
	}

	/**
	 * @return the originalLength
	 */
	public int getOriginalLength() {
		return originalLength;
	}

	/**
	 * @param originalLength the originalLength to set
	 */
	public void setOriginalLength(int originalLength) {
		this.originalLength = originalLength;
	}

	/**
	 * @return the payloadType
	 */
	public short getPayloadType() {
		return payloadType;
	}

	/**
	 * @param payloadType the payloadType to set
	 */
	public void setPayloadType(short payloadType) {
		this.payloadType = payloadType;
	}

	/**
	 * @return the compressionTechnique
	 */
	public short getCompressionTechnique() {
		return compressionTechnique;
	}

	/**
	 * @param compressionTechnique the compressionTechnique to set
	 */
	public void setCompressionTechnique(short compressionTechnique) {
		this.compressionTechnique = compressionTechnique;
	}
	
	/**
	 * True whenever the OIC bit is set, regardless of the other position bits.
	 */
	public boolean isOnly() {
		if ((serviceFlags & COM_DAT_GPPAKB_SVCFLAG_OIC) != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isFirst() {
		if ((serviceFlags & COM_DAT_GPPAKB_SVCFLAG_FIC) != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isMiddle() {
		if ((serviceFlags & COM_DAT_GPPAKB_SVCFLAG_MIC) != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	public boolean isLast() {
		if ((serviceFlags & COM_DAT_GPPAKB_SVCFLAG_LIC) != 0) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Use on a set's opening packet: a lone packet is both first and last.
	 */
	public boolean isFirstOrOnly() {
		if (isFirst() || isOnly()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Use on a set's closing packet: a lone packet also ends the set.
	 */
	public boolean isOnlyOrLast() {
		if (isOnly() || isLast()) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Parses this message.
	 * 
	 * @param parser
	 *            the byte array parser
	 */
	@Override
	protected void parse(final ByteArrayParser parser) {
		// parse the packet header
		super.parse(parser);
		// Fields are read in the same order and widths that build writes them; changing either
		// order alone breaks round trips.
		transmissionTime = parser.parseLong();
		setId = parser.parseLong();
		elementId = parser.parseInt();
		serviceFlags = parser.parseInt();
		originalLength = parser.parseInt();
		payloadType = parser.parseShort();
		compressionTechnique = parser.parseShort();
	}

	/**
	 * Builds this message.
	 * 
	 * @param builder
	 *            the byte array builder
	 */
	@Override
	protected void build(final ByteArrayBuilder builder) {
		// Header first, then fields in declaration order: two longs, three ints, two shorts, 30
		// bytes after the header.
		super.build(builder);
		builder.append(transmissionTime);
		builder.append(setId);
		builder.append(elementId);
		builder.append(serviceFlags);
		builder.append(originalLength);
		builder.append(payloadType);
		builder.append(compressionTechnique);
	}
}
