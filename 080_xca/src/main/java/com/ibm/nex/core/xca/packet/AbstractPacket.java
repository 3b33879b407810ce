/*
 * Common base for binary packets with a fixed header of four shorts (total length, id, version,
 * reserved) and an optional payload after it. Subclasses pass their fixed header size and add
 * header fields by overriding parse and build. fromBytes and toBytes call parse and build before
 * they handle the payload bytes. setPayload keeps length equal to header size plus payload size,
 * so toBytes can size its buffer from length. dump and toString read @Member fields by reflection
 * across the class hierarchy to print a readable listing.
 */
package com.ibm.nex.core.xca.packet;

import com.google.protobuf.MessageLite;
import com.ibm.nex.core.util.HexUtil;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.core.xca.XCAException;
import com.ibm.nex.core.xca.XCAHelper;
import com.ibm.nex.core.xca.internal.ByteArrayBuilder;
import com.ibm.nex.core.xca.internal.ByteArrayParser;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public abstract class AbstractPacket extends AbstractLoggable implements Packet {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2012";

	/**
	 * Size in bytes of the four header shorts that parse and build handle at this level.
	 */
	public static final short PACKET_LENGTH = 8;
	
	/**
	 * Used only when dump prints TSTMP long values.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
	
	/**
	 * Fixed header size of the concrete packet type. It is not written to the wire, and both
	 * length and getPayloadLength are measured from it.
	 */
	private short packetLength;
	
	@Member(
			name = "GDS_Len", 
			type = NativeType.XES_CDT_SINT, 
			format = Format.DECIMAL,
			description = "Total length including this field"
			)
	private short length;
	
	@Member(
			name = "GDS_Id", 
			type = NativeType.XES_CDT_USINT, 
			format = Format.HEXADECIMAL,
			description = "GDS id"
			)
	private short id;

	@Member(
			name = "GDS_Ver", 
			type = NativeType.XES_CDT_SINT, 
			format = Format.DECIMAL,
			description = "Structure version"
			)
	private short version;
	
	@Member(
			name = "GDS_Rsv", 
			type = NativeType.XES_CDT_SINT,
			format = Format.DECIMAL,
			description = "Reserved"
			)
	private short reserved = 0;
	
	@Member(
			name = "GDS_Payload", 
			type = NativeType.XES_CDT_BYTES,
			format = Format.HEXDUMP,
			description = "Payload"
			)
	private byte[] payload;
	
	/**
	 * length starts at packetLength, which describes a packet with no payload.
	 */
	public AbstractPacket(short packetLength, short id, short version) {
		super();
		this.packetLength = packetLength;
		this.length = packetLength;
		this.id = id;
		this.version = version;
	}
	
	@Override
	public short getPacketLength() {
		return this.packetLength;
	}
	
	@Override
	public short getLength() {
		return this.length;
	}

	@Override
	public short getPayloadLength() {
		// Derived from the total: length 108 with packetLength 8 gives 100. After fromBytes it
		// follows whatever length the bytes declared.
		return (short) (this.length - this.packetLength);
	}
	
	@Override
	public void setLength(short length) {
		// Sets the total without touching the payload, so toBytes then sizes its buffer from this
		// value rather than from the payload.
		this.length = length;
	}

	@Override
	public short getId() {
		return this.id;
	}

	@Override
	public void setId(short id) {
		this.id = id;
	}

	@Override
	public short getVersion() {
		return this.version;
	}

	@Override
	public void setVersion(short version) {
		this.version = version;
	}

	@Override
	public short getReserved() {
		return this.reserved;
	}

	@Override
	public void setReserved(short reserved) {
		this.reserved = reserved;
	}

	// The lowest bit of the id marks a reply; the remaining bits identify the kind.
	@Override
	public boolean isKind(short id) {
		// For example, id 0x0013 (reply) and id 0x0012 (definer) both match isKind(0x0012), while
		// passing an odd id never matches.
		if((this.id & 0xfffe) == id){
			return true;
		}
		return false;
	}

	@Override
	public boolean isDefiner() {
		if ((this.id & 0x01) == 0) {
			return true;
		}
		return false;
	}

	@Override
	public void makeDefiner() {
		// Clears bit 0, so 0x0013 becomes 0x0012; makeReply sets the bit again.
		this.id = (short) (this.id & 0xfffe);
	}

	@Override
	public boolean isReply() {
		if ((this.id & 0x01) == 1) {
			return true;
		}
		return false;
	}

	@Override
	public void makeReply() {
		this.id = (short) (this.id | 0x01);
	}
	
	@Override
	public byte[] getPayload() {
		return this.payload;
	}

	@Override
	public <M extends MessageLite> M getPayload(Class<M> type) throws XCAException {
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null");
		}
		// With no payload held this returns null; otherwise XCAHelper decodes the stored bytes
		// into the requested message type.
		if (this.payload == null) {
			return null;
		}
		return XCAHelper.unmarshal(type, this.payload);
	}

	@Override
	public <M extends MessageLite> void setPayload(M message) throws XCAException {
		if (message == null) {
			throw new IllegalArgumentException("The argument 'message' is null");
		}
		// Marshals the message and passes the bytes to setPayload(byte[]), so the same length
		// bookkeeping and size limit apply.
		setPayload(XCAHelper.marshal(message));
	}
	
	@Override
	public void setPayload(byte[] payload) {
		// An empty array is treated like null, so length falls back to the bare header size and no
		// zero-length payload is stored.
		if (payload != null && payload.length == 0) {
			payload = null;
		}
		if (payload == null) {
			this.payload = null;
			this.length = packetLength;
		} else {
			// Larger payloads are rejected before any field changes.
			if (payload.length > 32763) {
				throw new IllegalArgumentException(
						"The argument 'payload' exceeds the maximum allowed length of 32763 bytes");
			}
			
			this.payload = payload;
			// Keeps length as header plus payload, e.g. 8 + 100 = 108. The array itself is kept by
			// reference.
			this.length = (short) (this.packetLength + payload.length);
		}
	}
	
	@Override
	public void fromBytes(byte[] bytes) {
		// A null array throws NullPointerException here when bytes.length is read.
		fromBytes(bytes, 0, bytes.length);
	}

	@Override
	public void fromBytes(byte[] bytes, int offset, int length) {
		ByteArrayParser parser = new ByteArrayParser(bytes, offset, length);
		// parse overwrites length, id, version, reserved and any subclass fields from the bytes,
		// so the payload size comes from the wire header.
		parse(parser);
		short payloadLength = getPayloadLength();
		// Any earlier payload is dropped first, so a header that declares no payload leaves none
		// behind.
		this.payload = null;
		
		if (payloadLength > 0) {
			// If fewer bytes remain than the header claims, no payload is set rather than one
			// read short.
			if (parser.getLength() >= payloadLength) {
				this.payload = parser.parseBytes(payloadLength);
			}
		}
	}
	
	@Override
	public byte[] toBytes() {
		// The buffer size relies on length matching header plus payload, which setPayload
		// maintains.
		byte[] bytes = new byte[this.length];
		toBytes(bytes, 0, bytes.length);
		
		return bytes;
	}

	@Override
	public void toBytes(byte[] bytes, int offset, int length) {
		if (bytes == null) {
			throw new IllegalArgumentException("The argument 'bytes' is null");
		}
		
		ByteArrayBuilder builder = new ByteArrayBuilder(bytes, offset, length);
		// The header and subclass fields are written first, then the payload bytes, in the same
		// order fromBytes reads them.
		build(builder);
		if (this.payload != null) {
			builder.append(this.payload);
		}
	}
	
	@Override
	public void dump(PrintStream stream, boolean verbose) {
		// Classes run from the topmost one below AbstractLoggable down to the runtime class, so
		// base header fields print before subclass fields.
		List<Class<?>> classes = getClassHierarchy();
		List<Field> fields = new ArrayList<Field>();
		int maxLength = 0;

		Structure structure = getClass().getAnnotation(Structure.class);
		
		// Verbose output needs the runtime class to carry a Structure annotation for its heading
		// line.
		if (verbose) {
			stream.printf("%s UDI: %04x (%s)\n", structure.name(), structure.udi(), structure.description());
		}
		
		for (Class<?> clazz : classes) {
			for (Field field : clazz.getDeclaredFields()) {
				Member member = field.getAnnotation(Member.class);
				if (member != null) {
					// The fields are private, so reflection must open them before they can be
					// read.
					if (! field.isAccessible()) {
						field.setAccessible(true);
					}
					fields.add(field);
					String name = field.getName();
					// The longest field name is used to right-align names so the " = " separators
					// line up.
					maxLength = Math.max(maxLength, name.length());
				}
			}
		}
		
		// The last class in the list is the runtime class.
		stream.printf("%s {\n", classes.get(classes.size() - 1).getSimpleName());
		
		for (Field field : fields) {
			Member member = field.getAnnotation(Member.class);
			String name = field.getName();
			if (verbose) {
				stream.printf("    %s %s (%s):\n", member.type(), member.name(), member.description());
			}
			stream.print("    ");
			for (int i = 0; i < maxLength - name.length(); i++) {
				stream.print(' ');
			}
			stream.print(name);
			stream.print(" = ");
			
			Format format = member.format();
			// DEFAULT defers to the native type, so for example XES_CDT_BYTES prints as HEXDUMP.
			if (format == Format.DEFAULT) {
				format = getFormatForNativeType(member.type());
			}
			byte[] bytes = null;
			List<String> valueNames = null;
			
			Class<?> type = field.getType();
			try {
				if (type == byte.class) {
					byte value = field.getByte(this);
					if (format == Format.HEXADECIMAL) {
						stream.printf("0x%02x", value);
					} else {
						stream.printf("%d", value);
					}
					String prefix = member.prefix();
					if (! prefix.isEmpty()) {
						valueNames = getValueNames(member, value);
					}
				}
				if (type == short.class) {
					short value = field.getShort(this);
					if (format == Format.HEXADECIMAL) {
						stream.printf("0x%04x", value);
					} else {
						stream.printf("%d", value);
					}
					// When the member names a prefix, the names of matching constants are
					// collected and printed under the value.
					String prefix = member.prefix();
					if (! prefix.isEmpty()) {
						valueNames = getValueNames(member, value);
					}
				} else if (type == int.class) {
					int value = field.getInt(this);
					if (format == Format.HEXADECIMAL) {
						stream.printf("0x%08x", value);
					} else {
						stream.printf("%d", value);
					}
					String prefix = member.prefix();
					if (! prefix.isEmpty()) {
						valueNames = getValueNames(member, value);
					}
				} else if (type == long.class) {
					long value = field.getLong(this);
					switch (format) {
					case HEXADECIMAL:
						stream.printf("0x%016x", value);
						break;
						
					case TSTMP:
						// TSTMP longs are turned into milliseconds by XCAHelper and shown as a
						// date and time.
						stream.printf("%s", dateFormat.format(new Date(XCAHelper.getMillis(value))));
						break;
						
					default:
						stream.printf("%d", value);
						break;
					}
					
					String prefix = member.prefix();
					if (! prefix.isEmpty()) {
						valueNames = getValueNames(member, value);
					}
				} else if (type.isArray() && type.getComponentType() == byte.class) {
					// Byte arrays print their length here and their hex dump on the following
					// lines.
					bytes = (byte[]) field.get(this);
					if (bytes == null) {
						stream.print("null");
					} else {
						stream.printf("%d bytes:", bytes.length);
					}
				} else {
					stream.print("<unknown>");
				}
				stream.println();
				if (bytes != null) {
					HexUtil.dumpData(bytes, stream);
				}
				if (valueNames != null) {
					for (String valueName : valueNames) {
						stream.print("    ");
						// An indent of 4 + maxLength + 3 places each constant name directly under
						// the value column, just past the " = ".
						for (int i = 0; i < maxLength; i++) {
							stream.print(' ');
						}
						stream.print("   ");
						stream.printf("%s\n", valueName);
					}
				}
			} catch (IllegalAccessException e) {
				stream.print("<inaccessible>\n");
			}
		}
		stream.print("}\n");
		stream.flush();
	}
	
	@Override
	public void dump(PrintStream stream) {
		dump(stream, false);
	}
	
	@Override
	public String toString() {
		// Builds the non-verbose dump in memory and returns it as a string.
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(outputStream);
		dump(stream);
		
		return outputStream.toString();
	}

	/**
	 * Reads the four header shorts in wire order. Overrides must call super first and read their
	 * own fields in the same order that build writes them.
	 */
	protected void parse(ByteArrayParser parser) {
		length = parser.parseShort();
		id = parser.parseShort();
		version = parser.parseShort();
		reserved = parser.parseShort();
	}

	/**
	 * Writes the header in the same order that parse reads it.
	 */
	protected void build(ByteArrayBuilder builder) {
		builder.append(length);
		builder.append(id);
		builder.append(version);
		builder.append(reserved);
	}
	
	private List<Class<?>> getClassHierarchy() {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		Class<?> clazz = getClass();
		// Walks up to, but not including, AbstractLoggable, inserting at the front so the list
		// runs from base to derived.
		while (clazz != AbstractLoggable.class) {
			classes.add(0, clazz);
			clazz = clazz.getSuperclass();
		}
		
		return classes;
	}

	/**
	 * Gives the display format when a Member leaves format as DEFAULT; any type not listed prints
	 * in decimal.
	 */
	private Format getFormatForNativeType(NativeType nativeType) {
		switch (nativeType) {
		case XES_CDT_BYTES:
			return Format.HEXDUMP;
			
		case XES_CDT_FLAG:
			return Format.HEXADECIMAL;
			
		case XES_CDT_TSTMP:
			return Format.TSTMP;
			
		default:
			return Format.DECIMAL;
		}
	}
	
	/**
	 * Compares the value with the public static fields of the runtime class, inherited ones
	 * included, whose names start with the member's prefix. Returns null when nothing matches.
	 */
	private <T extends Number> List<String> getValueNames(Member member, T value) throws IllegalAccessException {
		String prefix = member.prefix();
		if (prefix.isEmpty()) {
			return null;
		}
		List<String> valueNames = null;
		Field[] fields = getClass().getFields();
		for (Field field : fields) {
			int modifiers = field.getModifiers();
			if (Modifier.isStatic(modifiers)) {
				String name = field.getName();
				if (name.startsWith(prefix)) {					
					boolean includeName = false;
					if (value instanceof Byte) {
						byte byteValue = ((Byte) value).byteValue();
						byte fieldValue = field.getByte(getClass());
						// Flag types match on any shared bit, and other types only on equality.
						// For example, ForTech 2 under prefix COM_DAT_GPCRDB_FORTECH matches
						// COM_DAT_GPCRDB_FORTECH_PROTO.
						if (member.type() == NativeType.XES_CDT_FLAG) {
							includeName = (byteValue & fieldValue) != 0;
						} else {
							includeName = (byteValue == fieldValue);
						}
					} else if (value instanceof Short) {
						short shortValue = ((Short) value).shortValue();
						short fieldValue = field.getShort(getClass());
						if (member.type() == NativeType.XES_CDT_FLAG) {
							includeName = (shortValue & fieldValue) != 0;
						} else {
							includeName = (shortValue == fieldValue);
						}
					} else if (value instanceof Integer) {
						int intValue = ((Integer) value).intValue();
						int fieldValue = field.getInt(getClass());
						if (member.type() == NativeType.XES_CDT_FLAG) {
							includeName = (intValue & fieldValue) != 0;
						} else {
							includeName = (intValue == fieldValue);
						}
					} else if (value instanceof Long) {
						long longValue = ((Long) value).longValue();
						long fieldValue = field.getLong(getClass());
						if (member.type() == NativeType.XES_CDT_FLAG) {
							includeName = (longValue & fieldValue) != 0;
						} else {
							includeName = (longValue == fieldValue);
						}
					}
					
					if (includeName) {
						if (valueNames == null) {
							valueNames = new ArrayList<String>();
						}
						valueNames.add(name);
					}
				}
			}
		}
		
		return valueNames;
	}
}
