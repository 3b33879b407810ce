package com.ibm.nex.messaging.jms.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.jms.BytesMessage;
import javax.jms.JMSException;

/**
 * Bytes message whose body is built in memory through a data output stream and read back from a
 * byte array once reset has been called.
 */
public class LightBytesMessage extends LightAbstractMessage implements BytesMessage {
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software Ltd. 2008, 2009";
	private byte[] body;

	private transient DataInputStream input;
	private transient ByteArrayOutputStream byteOutput;

	private transient DataOutputStream output;

	/**
	 * Clear out the message body.
	 */
	@Override
	public void clearBody() throws JMSException {
		// Clears the shared property map as well as the body streams.
		super.clearBody();
		try {
			if (output != null) {
				output.close();
			}
			if (input != null) {
				input.close();
			}
			if (byteOutput != null) {
				byteOutput.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		input = null;
		output = null;
		byteOutput = null;
	}

	@Override
	public void done(boolean deleteMessage) throws JMSException {
		// Drops both streams and the body array, so nothing remains to read afterwards.
		clearBody();
		this.body = null;
		if (deleteMessage == true)
			deleteMessage();
	}

	/**
	 * <p>
	 * This method reads a bytes message from a data input stream
	 * </p>
	 * 
	 * @param DataInputStream
	 * @throws IOException
	 */
	@Override
	public void deserializeFrom(DataInputStream dis) throws IOException {
		// The input stream is kept, so later read calls go on from the stream's position after the
		// headers and properties.
		this.input = dis;
		super.deserializeFrom(dis);
	}

	/**
	 * <p>
	 * This method writes a bytes message to a data output stream
	 * </p>
	 * 
	 * @param DataOutputStream
	 */
	@Override
	public void serializeTo(DataOutputStream out) {
		super.serializeTo(out);
		// Kept after writing, so later write calls append straight to that stream, not to a byte
		// buffer.
		this.output = out;
	}

	/**
	 * Get a queue message data output stream
	 * 
	 * @return queue message data output stream
	 */
	public DataOutputStream getOutputStream() throws JMSException {
		// Writes go to a 1 KB buffer that grows as needed; that buffer becomes the body only when
		// reset is called.
		if (output == null) {
			this.byteOutput = new ByteArrayOutputStream(1024);
			this.output = new DataOutputStream(this.byteOutput);
		}
		return this.output;
	}

	/**
	 * Get the byte array output stream backing the message data output stream
	 * 
	 * @return queue message byte array output stream
	 */
	public ByteArrayOutputStream getByteArrayOutputStream() throws JMSException {
		return this.byteOutput;
	}

	/**
	 * Get a queue message data input stream
	 * 
	 * @return queue message data input stream
	 */
	public DataInputStream getInputStream() throws JMSException {
		if (input == null) {
			// An unset body reads as empty, so the first read call throws an EOFException wrapped
			// in a JMSException.
			this.input = new DataInputStream(new ByteArrayInputStream(body != null ? body : new byte[0]));
		}
		return this.input;
	}

	/**
	 * Get a queue message body length
	 * 
	 * @return queue message body length
	 */
	public long getBodyLength() throws JMSException {
		// Stays 0 until reset copies the written bytes into the body.
		return body == null ? 0 : body.length;
	}

	/**
	 * Read a Java boolean value from the bytes message stream.
	 * 
	 * @return a boolean from the the queue message data input stream
	 */
	public boolean readBoolean() throws JMSException {
		try {
			return getInputStream().readBoolean();
		} catch (IOException e) {
			throw new JMSException("Can't read boolean. " + e.getMessage());
		}
	}

	/**
	 * Read a Java byte value from the bytes message stream.
	 * 
	 * @return a byte from the the queue message data input stream
	 */
	public byte readByte() throws JMSException {
		try {
			return getInputStream().readByte();
		} catch (IOException e) {
			throw new JMSException("Can't read byte. " + e.getMessage());
		}
	}

	/**
	 * Read a byte array from the bytes message stream.
	 * 
	 * @return the total number of bytes read into the buffer, or -1 if there is
	 *         no more data because the end of the stream has been reached
	 */
	public int readBytes(byte[] b) throws JMSException {
		try {
			return getInputStream().read(b);
		} catch (IOException e) {
			throw new JMSException("Can't read bytes. " + e.getMessage());
		}
	}

	/**
	 * <p>
	 * Read a byte array from the bytes message stream The byte array with the
	 * byte array length specification
	 * </p>
	 * 
	 * @param value
	 *            pre-allocated byte array
	 * @param length
	 *            byte array length
	 * @return the total number of bytes read into the buffer, or -1 if there is
	 *         no more data because the end of the stream has been reached
	 */
	public int readBytes(byte[] value, int length) throws JMSException {
		try {
			int n = 0;
			// Loops because one read may return fewer bytes than asked; it stops early at end of
			// stream.
			while (n < length) {
				int count = getInputStream().read(value, n, length - n);
				if (count < 0)
					break;
				n += count;
			}
			// -1 means end of stream with nothing read; asking for length 0 returns 0, not -1.
			if (n == 0 && length > 0) {
				n = -1;
			}
			return n;
		} catch (IOException e) {
			throw new JMSException("Can't read bytes. " + e.getMessage());
		}
	}

	/**
	 * Read a Java char value from the bytes message stream.
	 * 
	 * @return a char from the the queue message data input stream
	 */
	public char readChar() throws JMSException {
		try {
			return getInputStream().readChar();
		} catch (IOException e) {
			throw new JMSException("Can't read char. " + e.getMessage());
		}
	}

	/**
	 * Read a Java double value from the bytes message stream.
	 * 
	 * @return a double from the the queue message data input stream
	 */
	public double readDouble() throws JMSException {
		try {
			return getInputStream().readDouble();
		} catch (IOException e) {
			throw new JMSException("Can't read double. " + e.getMessage());
		}
	}

	/**
	 * Read a Java float value from the bytes message stream.
	 * 
	 * @return a float from the the queue message data input stream
	 */
	public float readFloat() throws JMSException {
		try {
			return getInputStream().readFloat();
		} catch (IOException e) {
			throw new JMSException("Can't read float. " + e.getMessage());
		}
	}

	/**
	 * Read a Java integer value from the bytes message stream.
	 * 
	 * @return an integer from the the queue message data input stream
	 */
	public int readInt() throws JMSException {
		try {
			return getInputStream().readInt();
		} catch (IOException e) {
			throw new JMSException("Can't read int. " + e.getMessage());
		}
	}

	/**
	 * Read a Java long value from the bytes message stream.
	 * 
	 * @return a long from the the queue message data input stream
	 */
	public long readLong() throws JMSException {
		try {
			return getInputStream().readLong();
		} catch (IOException e) {
			throw new JMSException("Can't read long. " + e.getMessage());
		}
	}

	/**
	 * Read a short integer value from the bytes message stream.
	 * 
	 * @return a short from the the queue message data input stream
	 */
	public short readShort() throws JMSException {
		try {
			return getInputStream().readShort();
		} catch (IOException e) {
			throw new JMSException("Can't read short. " + e.getMessage());
		}
	}

	/**
	 * Read a string that has been encoded using a modified UTF-8 format from
	 * the bytes message stream.
	 * 
	 * @return a string that has been encoded using a modified UTF-8 format from
	 *         the bytes message stream.
	 */
	public String readUTF() throws JMSException {
		try {
			return getInputStream().readUTF();
		} catch (IOException e) {
			throw new JMSException("Can't read UTF. " + e.getMessage());
		}
	}

	/**
	 * Read an unsigned byte value from the bytes message stream.
	 * 
	 * @return an unsigned byte value from the the queue message data input
	 *         stream
	 */
	public int readUnsignedByte() throws JMSException {
		try {
			return getInputStream().readUnsignedByte();
		} catch (IOException e) {
			throw new JMSException("Can't read unsigned byte. " + e.getMessage());
		}
	}

	/**
	 * Read an unsigned shorft integer value from the bytes message stream.
	 * 
	 * @return an unsigned shorft integer value from the the queue message data
	 *         input stream
	 */
	public int readUnsignedShort() throws JMSException {
		try {
			return getInputStream().readUnsignedShort();
		} catch (IOException e) {
			throw new JMSException("Can't read unsigned short. " + e.getMessage());
		}
	}

	/**
	 * Put the message body in read-only mode and repositions the stream to the
	 * beginning.
	 */
	public void reset() throws JMSException {
		// Drops both streams so the next read starts over at the front of the new body, except that
		// a stream kept by deserializeFrom stays in place; without any writes since the last clear,
		// the body becomes null.
		if (this.byteOutput != null || this.body != null) {
			this.input = null;
		}
		this.body = null;
		this.output = null;
		if (this.byteOutput != null) {
			this.body = this.byteOutput.toByteArray();
		}
	}

	/**
	 * Write a Java boolean value to the bytes message stream.
	 * 
	 * @param b
	 *            a boolean value to write
	 */
	public void writeBoolean(boolean b) throws JMSException {
		try {
			getOutputStream().writeBoolean(b);
		} catch (IOException e) {
			throw new JMSException("Can't write boolean. " + e.getMessage());
		}
	}

	/**
	 * Write a Java byte value to the bytes message stream.
	 * 
	 * @param b
	 *            a Java byte value to write the bytes message stream.
	 */
	public void writeByte(byte b) throws JMSException {
		try {
			getOutputStream().writeByte(b);
		} catch (IOException e) {
			throw new JMSException("Can't write byte. " + e.getMessage());
		}
	}

	/**
	 * Write a byte array to the bytes message stream.
	 * 
	 * @param byte
	 *            array
	 */
	public void writeBytes(byte[] b) throws JMSException {
		try {
			getOutputStream().write(b);
		} catch (IOException e) {
			throw new JMSException("Can't write bytes. " + e.getMessage());
		}
	}

	/**
	 * <p>
	 * Write a part of the byte array to the bytes message stream.
	 * </p>
	 * 
	 * @param byte
	 *            array to be read
	 * @param off
	 *            - offset return
	 * @param len
	 *            - byte array length
	 */
	public void writeBytes(byte[] b, int off, int len) throws JMSException {
		try {
			getOutputStream().write(b, off, len);
		} catch (IOException e) {
			throw new JMSException("Can't write bytes. " + e.getMessage());
		}
	}

	/**
	 * Write a char value to the bytes message stream as a 2-byte value, high
	 * byte first.
	 * 
	 * @param value
	 *            a char value to write
	 */
	public void writeChar(char c) throws JMSException {
		try {
			getOutputStream().writeChar(c);
		} catch (IOException e) {
			throw new JMSException("Can't write char. " + e.getMessage());
		}
	}

	/**
	 * Write a double value to the bytes message stream as a 8-byte value, high
	 * byte first.
	 * 
	 * @param value
	 *            a double value to write
	 */
	public void writeDouble(double d) throws JMSException {
		try {
			getOutputStream().writeDouble(d);
		} catch (IOException e) {
			throw new JMSException("Can't write double. " + e.getMessage());
		}
	}

	/**
	 * Write a float value to the bytes message stream as a 4-byte value, high
	 * byte first.
	 * 
	 * @param value
	 *            a float value to write
	 */
	public void writeFloat(float f) throws JMSException {
		try {
			getOutputStream().writeFloat(f);
		} catch (IOException e) {
			throw new JMSException("Can't write float. " + e.getMessage());
		}
	}

	/**
	 * Write an integer value to the bytes message stream as a 4-byte value,
	 * high byte first.
	 * 
	 * @param value
	 *            an integer value to write
	 */
	public void writeInt(int i) throws JMSException {
		try {
			getOutputStream().writeInt(i);
		} catch (IOException e) {
			throw new JMSException("Can't write int. " + e.getMessage());
		}
	}

	/**
	 * Write an long value to the bytes message stream as a 8-byte value, high
	 * byte first.
	 * 
	 * @param value
	 *            an long value to write
	 */
	public void writeLong(long l) throws JMSException {
		try {
			getOutputStream().writeLong(l);
		} catch (IOException e) {
			throw new JMSException("Can't write long. " + e.getMessage());
		}
	}

	/**
	 * Write a Java object to the bytes message stream.
	 * 
	 * @param value
	 *            Java object to write the bytes message stream.
	 * @throws JMSException
	 *             if the object type is not supported
	 */
	public void writeObject(Object value) throws JMSException {
		// Null is refused with an IllegalArgumentException, not a JMSException.
		if (value == null) {
			throw new IllegalArgumentException("value can't be null.");
		}

		if (value != null) {
			if (value instanceof Boolean) {
				writeBoolean(((Boolean) value).booleanValue());
			} else if (value instanceof Byte) {
				writeByte(((Byte) value).byteValue());
			} else if (value instanceof Short) {
				writeShort(((Short) value).shortValue());
			} else if (value instanceof Integer) {
				writeInt(((Integer) value).intValue());
			} else if (value instanceof Long) {
				writeLong(((Long) value).longValue());
			} else if (value instanceof Double) {
				writeDouble(((Double) value).doubleValue());
			} else if (value instanceof Float) {
				writeFloat(((Float) value).floatValue());
			} else if (value instanceof String) {
				writeUTF((String) value);
			} else {
				// Types such as Character and byte[] are not handled here and are refused.
				throw new JMSException("Unsupported data type.");
			}
		}

	}

	/**
	 * Write short integer value to the bytes message stream as a 2-byte value,
	 * high byte first.
	 * 
	 * @param value
	 *            a short integer value to write
	 */
	public void writeShort(short s) throws JMSException {
		try {
			getOutputStream().writeShort(s);
		} catch (IOException e) {
			throw new JMSException("Can't write long. " + e.getMessage());
		}
	}

	/**
	 * Write a string to the bytes message stream using UTF-8 encoding in a
	 * machine-independent manner
	 * 
	 * @param a
	 *            string encoded using UTF-8 to write
	 */
	public void writeUTF(String text) throws JMSException {
		try {
			// writeUTF throws for strings whose modified UTF-8 form is over 65535 bytes.
			getOutputStream().writeUTF(text);
		} catch (IOException e) {
			throw new JMSException("Can't write long. " + e.getMessage());
		}
	}

}
