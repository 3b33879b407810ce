/*
 * Holds a JMS text body as a String and converts it to and from bytes. On the way out,
 * writePayload appends a length-prefixed UTF-8 copy of the text to an in-memory buffer that is
 * created lazily. On the way in, deserializeFrom reads the base fields and then reads the same
 * layout back into text. The stream fields stay in place until clearBody closes and drops them,
 * which gives the body a fresh start.
 */
package com.ibm.nex.messaging.jms.message;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;

import javax.jms.JMSException;
import javax.jms.TextMessage;

public class LightTextMessage
	extends LightAbstractMessage 
	implements TextMessage {
	public final static String COPYRIGHT = "\ufffd Copyright Acme Systems 2008, 2009";

	/**
	 * Built on the first getInputStream call from the text at that moment; a later setText does
	 * not change it until clearBody drops it.
	 */
	private transient DataInputStream input;
	/**
	 * This write buffer and its data wrapper are created together by initializeWriting and reused
	 * by every later write, so repeated writePayload calls append after earlier ones.
	 */
	private transient ByteArrayOutputStream byteOutput;
	private transient DataOutputStream output;
	private String text;
	
	public LightTextMessage() {
	}
	
	public LightTextMessage(String text) {
		this.text = text;
	}
	public DataOutputStream getOutputStream() throws JMSException {
		initializeWriting();

		return output;
	}
	
	@Override
	public void done(boolean isDeletable) throws JMSException {
		try {
			// Clears properties and closes whichever streams exist; unlike clearBody, it keeps the
			// stream references. A close failure becomes a JMSException and deleteMessage is
			// skipped.
			clearProperties();

			if (input != null)
				input.close();

			if (output != null)
				output.close();

			if ( byteOutput != null)
				byteOutput.close();
			
			text = null;
		} catch (IOException e) {
			throw new JMSException("Failed.");
		}
		
		if (isDeletable)			
			deleteMessage();
	}

	@Override
	public void deserializeFrom(DataInputStream dis) throws IOException {
		super.deserializeFrom(dis);

		try {
			deserializeMessage(dis);
		} catch (IllegalStateException e) {
			// Only a wrapped IOException is unwrapped; any other IllegalStateException passes
			// through unchanged.
			if (e.getCause() instanceof IOException)
				throw (IOException) e.getCause();
			throw e;
		}
	}
	
	/**
	 * Reads an int byte count, then that many UTF-8 bytes. A count of -1 leaves text as it was,
	 * and any other negative count fails.
	 */
	private void deserializeMessage(DataInputStream dis) {
		try {
			int bLength = dis.readInt();
			
			// a length of -1 marks a null text
			if (bLength == -1) {
				return;
			}
			
			if (bLength < 0) {
				throw new IOException("Invalid text length: " + bLength);
			}
			
			byte [] bytes = readBytes(dis, bLength);
			
			text = new String(bytes, "UTF-8");
		} catch (IOException e) {
			// Read failures are passed on to deserializeFrom, which rethrows them to its caller.
			throw new IllegalStateException(e);
		} finally {
			try {
				// The finally closes the caller's stream, so nothing more can be read from dis
				// after this message.
				dis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Reads exactly length bytes in chunks of up to 8192, because one read may return fewer; for
	 * length 20000 the reads ask for 8192, 8192 and 3616. A stream that ends early raises
	 * EOFException.
	 */
	private static byte[] readBytes(DataInputStream dis, int length) throws IOException {
		byte[] chunk = new byte[8192];
		// Starts at most one chunk in size, so a large declared length allocates nothing up front;
		// the buffer grows as data arrives.
		ByteArrayOutputStream buffer = new ByteArrayOutputStream(Math.min(length, chunk.length));
		int remaining = length;
		
		while (remaining > 0) {
			int count = dis.read(chunk, 0, Math.min(remaining, chunk.length));
			
			if (count == -1) {
				throw new EOFException("Unexpected end of text payload.");
			}
			
			buffer.write(chunk, 0, count);
			remaining -= count;
		}
		
		return buffer.toByteArray();
	}
	
	@Override
	public synchronized void acknowledge() throws JMSException {
		super.acknowledge();
	}
	
	/* 
	 * write the base message fields, then the text payload
	 */
	@Override
	public void serializeTo(DataOutputStream out) {
		super.serializeTo(out);

		// The payload goes to this message's own buffer from getOutputStream, not to out.
		writePayload();
	}
	
	public void initializeWriting() {
		if (output == null) {
			// Guarding on output makes repeated calls reuse one buffer; 1024 is only its initial
			// capacity.
			byteOutput = new ByteArrayOutputStream(1024);

			output = new DataOutputStream(byteOutput);
		}
	}
	
	public ByteArrayOutputStream getByteArrayOutputStream() throws JMSException {
		return byteOutput;
	}
	
	public DataInputStream getInputStream() throws JMSException {
		if (input == null) {
			try {
				// Null text gives an empty stream; the platform charset is used only if UTF-8 is
				// reported unsupported.
				input = new DataInputStream(new ByteArrayInputStream(text != null ? text.getBytes("UTF-8") : new byte[0]));
			} catch (UnsupportedEncodingException uex) {
				input = new DataInputStream(new ByteArrayInputStream(text != null ? text.getBytes() : new byte[0]));	
			}
		}

		return input;
	}

	/* (non-Javadoc)
	 * @see javax.jms.TextMessage#getText()
	 */
	public String getText() throws JMSException {
		return text;
	}

	/* (non-Javadoc)
	 * @see javax.jms.TextMessage#setText(java.lang.String)
	 */
	public void setText(String text) throws JMSException {
		this.text = text;
	}

	public void writePayload() {
		try {
			if (text == null) {
				getOutputStream().writeInt(-1);

				return;
			}

			// The prefix is the UTF-8 byte count, not the character count: for text "é" it writes
			// 2, then two bytes.
			getOutputStream().writeInt(text.getBytes("UTF-8").length);

			getOutputStream().write(text.getBytes("UTF-8"));
			
		} catch (IOException e) {
			// Write failures are printed and not passed on, so callers see no exception.
			e.printStackTrace();
		} catch (JMSException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void clearBody() throws JMSException {
		super.clearBody();

		try {
			if (output != null)
				output.close();

			if (input != null)
				input.close();

			if (byteOutput != null)
				byteOutput.close();

		} catch (IOException e) {
			e.printStackTrace();
		}

		// Nulling the fields makes the next getOutputStream or getInputStream build new streams
		// instead of reusing closed ones.
		input = null;
		output = null;
		byteOutput = null;
		text = null;
	}
}
