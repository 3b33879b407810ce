/*
 * Packet base that adds one short, the formatting technique, right after the common header and
 * before the payload. Its parse and build call the base first so the header order is kept, then
 * handle this field. The two constants share the ForTech member's prefix, so dump lists the
 * matching name beside the value.
 */
package com.ibm.nex.core.xca.packet;

import com.ibm.nex.core.xca.internal.ByteArrayBuilder;
import com.ibm.nex.core.xca.internal.ByteArrayParser;

public abstract class AbstractPayloadPacket extends AbstractPacket {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";

	public static final short COM_DAT_GPCRDB_FORTECH_NONE = 1;

	public static final short COM_DAT_GPCRDB_FORTECH_PROTO = 2;

	@Member(
			name = "ForTech", 
			type = NativeType.XES_CDT_ENUM, 
			format = Format.DECIMAL,
			prefix = "COM_DAT_GPCRDB_FORTECH",
			description = "Formatting technique"
			)
	private short formattingTechnique;
	
	/**
	 * The packetLength passed in must count these two extra bytes, since the payload length is
	 * measured from it.
	 */
	public AbstractPayloadPacket(short packetLength, short id, short version) {
		super(packetLength, id, version);
	}
	
	public short getFormattingTechnique() {
		return formattingTechnique;
	}

	public void setFormattingTechnique(short formattingTechnique) {
		this.formattingTechnique = formattingTechnique;
	}

	@Override
	protected void parse(ByteArrayParser parser) {
		super.parse(parser);
		formattingTechnique = parser.parseShort();
	}

	@Override
	protected void build(ByteArrayBuilder builder) {
		super.build(builder);
		builder.append(formattingTechnique);
	}
}
