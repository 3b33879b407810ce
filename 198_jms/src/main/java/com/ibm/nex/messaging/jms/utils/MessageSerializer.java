/*
 * Stores Light text and bytes messages in files and loads them back, and supplies a tagged binary
 * encoding for single values. serialize picks a writer by message type. The writer lets the
 * message append its serialized form to its own buffer, then writes the appended part to the file
 * ahead of the bytes that were already buffered. deserialize reads the whole file into memory and
 * lets the message parse it. readGeneric and writeGeneric, helped by the byte array methods, read
 * and write one type tag followed by the value.
 */
package com.ibm.nex.messaging.jms.utils;

import com.ibm.nex.messaging.jms.message.LightBytesMessage;
import com.ibm.nex.messaging.jms.message.LightMessage;
import com.ibm.nex.messaging.jms.message.LightTextMessage;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.Message;
import javax.jms.TextMessage;

public final class MessageSerializer {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Tag bytes that writeGeneric puts before each value and readGeneric switches on; changing any
	 * of them makes data written earlier unreadable. NOT_NULL_VALUE is not among the tags
	 * readGeneric accepts.
	 */
	protected static final byte NULL_VALUE = 0x00;
	protected static final byte NOT_NULL_VALUE = 0x01;
	protected static final byte TYPE_BOOLEAN = 0x0A;
	protected static final byte TYPE_BYTE = 0x0B;
	protected static final byte TYPE_SHORT = 0x0C;
	protected static final byte TYPE_INT = 0x0D;
	protected static final byte TYPE_LONG = 0x0E;
	protected static final byte TYPE_FLOAT = 0x0F;
	protected static final byte TYPE_DOUBLE = 0x10;
	protected static final byte TYPE_STRING = 0x11;
	protected static final byte TYPE_BYTEARRAY = 0x12;
	protected static final byte TYPE_CHARACTER = 0x13;

	/**
	 * Messages that are neither a BytesMessage nor a TextMessage are ignored and no file is
	 * created. The writers catch JMS errors themselves and only print them, while I/O failures
	 * reach the caller as RuntimeException.
	 */
	public static void serialize(Message msg, File file) throws JMSException {
		if (msg instanceof BytesMessage) {
			writeBytesMessage((BytesMessage) msg, file);
		} else if (msg instanceof TextMessage) {
			writeTextMessage((TextMessage) msg, file);
		}
	}

	/**
	 * The full file is loaded into memory first, so the message parses from a byte array rather
	 * than from the file; a missing or short file surfaces as IOException.
	 */
	public static void deserialize(LightMessage msg, File file) throws IOException {
		
		byte[] ba = readBytesFromFile(file);
		DataInputStream dis = new DataInputStream(new ByteArrayInputStream(ba));
		msg.deserializeFrom(dis);
	}

	public static void writeTextMessage(TextMessage message, File file) {
		FileOutputStream fout = null;
		// The cast runs before the try block, so a TextMessage from another implementation fails
		// with ClassCastException and no file is opened.
		LightTextMessage msg = (LightTextMessage) message;
		boolean written = false;
		
		try {
			msg.initializeWriting();
			// Snapshot of what the buffer holds before serializeTo runs; its length is the split
			// point between the old bytes and the newly appended ones.
			byte[] bBytes = msg.getByteArrayOutputStream().toByteArray();
			
			//write body
			msg.serializeTo(msg.getOutputStream());
			byte[] bytes = msg.getByteArrayOutputStream().toByteArray();
			fout = new FileOutputStream(file);
			// Description: [properties][body]
			byte[] propertiesBytes = new byte[bytes.length - bBytes.length];
			System.arraycopy(bytes, bBytes.length, propertiesBytes, 0, propertiesBytes.length);
			fout.write(propertiesBytes);
			fout.write(bytes, 0, bBytes.length);
			written = true;
	
		} catch (FileNotFoundException fnf) {
			throw new RuntimeException("failed to write message.", fnf);
		} catch (IOException ioe) {
			throw new RuntimeException("failed to write message.", ioe);
		} catch (JMSException jex) {
			// A JMSException is printed and not rethrown, so the method returns normally; written
			// stays false, so the body is kept.
			jex.printStackTrace();
		} catch (Exception e) {
			// Any other exception, runtime ones from the message included, is wrapped so the
			// caller sees a single failure type.
			throw new RuntimeException("failed to write message.", e);
		} finally {
			try {
				if (fout != null) {
					fout.close();
					// The body is cleared only when the whole message was written; if opening
					// or writing the file failed, the message keeps its body.
					if (written) {
						msg.clearBody();
					}
				}
			} catch (IOException ioe) {
				// quet quet quet !
			} catch (JMSException jms) {
				jms.printStackTrace();
			}
		}
	}

	public static void writeBytesMessage(BytesMessage message, File file) {
		FileOutputStream fout = null;
		// Same file layout and cleanup as writeTextMessage, but without initializeWriting and
		// without the catch-all, so runtime exceptions pass through unwrapped.
		LightBytesMessage msg = (LightBytesMessage) message;
		boolean written = false;
		
		try {
			byte[] bBytes = msg.getByteArrayOutputStream().toByteArray();
			
			//write body - now in the array as well
			msg.serializeTo(msg.getOutputStream());
			byte[] bytes = msg.getByteArrayOutputStream().toByteArray();
			fout = new FileOutputStream(file);
			// Description: [properties][body]
			byte[] propertiesBytes = new byte[bytes.length - bBytes.length];
			System.arraycopy(bytes, bBytes.length, propertiesBytes, 0, propertiesBytes.length);
			fout.write(propertiesBytes);
			fout.write(bytes, 0, bBytes.length);
			written = true;
	
		} catch (FileNotFoundException fnf) {
			throw new RuntimeException("failed to write message.", fnf);
		} catch (IOException ioe) {
			throw new RuntimeException("failed to write message.", ioe);
		} catch (JMSException jex) {
			jex.printStackTrace();
		} finally {
			try {
				if (fout != null) {
					fout.close();
					if (written) {
						// Clearing comes after close, so if close throws IOException the body is
						// not cleared even though every byte was written.
						msg.clearBody();
					}
				}
			} catch (IOException ioe) {
				// quet quet quet !
			} catch (JMSException jms) {
				jms.printStackTrace();
			}
		}
	}

	// //////////////////////////////////////////////
	// Generic impl. for basic type support
	// //////////////////////////////////////////////

	public static byte[] readByteArray(DataInputStream in) throws IOException {
		// Reads the length prefix that writeByteArray writes. A negative length throws
		// NegativeArraySizeException, and a stream shorter than the length throws EOFException
		// from readFully.
		int arraySize = in.readInt();
		byte[] value = new byte[arraySize];
		in.readFully(value);
		return value;
	}

	/**
	 * Reads off the entire file into a byte array. Fails if fewer bytes could
	 * be read than the file length reports.
	 * 
	 * @param file the file to read
	 * @return byte array of file bytes
	 * @throws IOException if the file cannot be read completely
	 */
	public static byte[] readBytesFromFile(File file) throws IOException {
		
		InputStream is = new FileInputStream(file);
		// Get the size of the file
		long length = file.length();
		// Create the byte array to hold the data
		byte[] bytes = new byte[(int) length];
		int offset = 0;
		int numRead = 0;
		// read may return fewer bytes than requested, so the loop keeps reading until the array is
		// full or read returns -1. Example: a 100-byte file read as 60 and then 40 bytes ends with
		// offset 100.
		while (offset < bytes.length
				&& (numRead = is.read(bytes, offset, bytes.length - offset)) >= 0) {
			offset += numRead;
		}
		// Ensure all the bytes have been read in
		if (offset < bytes.length) {
			throw new IOException("Could not completely read file "
					+ file.getName());
		}

		is.close();
		return bytes;
	}

	public static Object readGeneric(DataInputStream in) throws IOException {
		// Every value starts with one tag byte. NULL_VALUE has no payload after it, and any tag
		// not listed below, NOT_NULL_VALUE included, throws IOException.
		byte type = in.readByte();
		Object value = null;
		switch (type) {
		case NULL_VALUE:
			value = null;
			break;
		case TYPE_BOOLEAN:
			value = new Boolean(in.readBoolean());
			break;
		case TYPE_BYTE:
			value = new Byte(in.readByte());
			break;
		case TYPE_SHORT:
			value = new Short(in.readShort());
			break;
		case TYPE_INT:
			value = new Integer(in.readInt());
			break;
		case TYPE_LONG:
			value = new Long(in.readLong());
			break;
		case TYPE_FLOAT:
			value = new Float(in.readFloat());
			break;
		case TYPE_DOUBLE:
			value = new Double(in.readDouble());
			break;
		case TYPE_STRING:
			// readUTF expects the two-byte length prefix that writeUTF produces.
			value = in.readUTF();
			break;
		case TYPE_BYTEARRAY:
			value = readByteArray(in);
			break;
		case TYPE_CHARACTER:
			value = new Character(in.readChar());
			break;
		default:
			throw new IOException("Unsupported type : " + type);
		}
		return value;
	}

	public static void writeGeneric(DataOutputStream out, Object value)
			throws IOException {

		// null is written as the single NULL_VALUE tag with no payload; write(int) emits the same
		// one byte as writeByte.
		if (value == null) {
			out.write(NULL_VALUE);
		} else if (value instanceof String) {
			out.writeByte(TYPE_STRING);
			// writeUTF throws UTFDataFormatException when the modified UTF-8 form exceeds 65535
			// bytes, and by then the tag byte has already been written.
			out.writeUTF((String) value);
		} else if (value instanceof Boolean) {
			out.writeByte(TYPE_BOOLEAN);
			out.writeBoolean(((Boolean) value).booleanValue());
		} else if (value instanceof Byte) {
			out.writeByte(TYPE_BYTE);
			out.writeByte(((Byte) value).byteValue());
		} else if (value instanceof Short) {
			out.writeByte(TYPE_SHORT);
			out.writeShort(((Short) value).shortValue());
		} else if (value instanceof Integer) {
			out.writeByte(TYPE_INT);
			out.writeInt(((Integer) value).intValue());
		} else if (value instanceof Long) {
			out.writeByte(TYPE_LONG);
			out.writeLong(((Long) value).longValue());
		} else if (value instanceof Float) {
			out.writeByte(TYPE_FLOAT);
			out.writeFloat(((Float) value).floatValue());
		} else if (value instanceof Double) {
			out.writeByte(TYPE_DOUBLE);
			out.writeDouble(((Double) value).doubleValue());
		} else if (value instanceof byte[]) {
			out.writeByte(TYPE_BYTEARRAY);
			writeByteArray(out, (byte[]) value);

		} else if (value instanceof Character) {
			out.writeByte(TYPE_CHARACTER);
			out.writeChar(((Character) value).charValue());
		} else {
			// Any other type, such as an array other than byte[], is rejected before anything is
			// written for it.
			throw new IOException("Unsupported type : "
					+ value.getClass().getName());
		}
	}

	public static void writeByteArray(DataOutputStream out, byte[] value)
			throws IOException {
		// The output is a four-byte big-endian length followed by the raw bytes, so {7, 8} becomes
		// 00 00 00 02 07 08. A null array throws NullPointerException.
		out.writeInt(value.length);
		out.write(value);
	}
}
