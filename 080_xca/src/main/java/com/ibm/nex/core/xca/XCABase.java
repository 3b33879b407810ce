package com.ibm.nex.core.xca;

import com.google.protobuf.MessageLite;
import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.core.xca.internal.SetIdFactory;

import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class is useful as a base class for XCA providers.
 */
public abstract class XCABase extends AbstractLoggable {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	/**
	 * Each instance owns its own factory, so set IDs are unique only among calls on the same
	 * XCABase instance, not across instances.
	 */
	private SetIdFactory setIdFactory;

	/**
	 * Creates a new instance.
	 */
	public XCABase() {
		// Created here rather than shared, so two providers may hand out the same set ID values.
		setIdFactory = new SetIdFactory();
	}

	/**
	 * Returns a new set ID.
	 * 
	 * @return The set ID.
	 */
	public long getSetId() {
		// Successive calls return 4, 8, 12 and so on, because the factory shifts its counter left
		// by two.
		return setIdFactory.getSetId();
	}
	
	/**
	 * Converts the specified time to the representation as used in this product.
	 * <p>
	 * This method calls {@link XCAHelper#getTime(long)}.
	 * 
	 * @param time The time as a number of milliseconds.
	 * @return The time as used by this product.
	 * @see XCAHelper#getTime(long)
	 */
	public long getTime(long time) {
		// Packs seconds into the high bits and microseconds into the low twenty bits; see
		// XCAHelper#getTime for a worked example.
		return XCAHelper.getTime(time);
	}
	
	/**
	 * Returns the current time.
	 * 
	 * @return The current time.
	 * @see XCAHelper#getCurrentTime()
	 */
	public long getCurrentTime() {
		return XCAHelper.getCurrentTime();
	}
	
	/**
	 * Converts a time.
	 * 
	 * @param time The time.
	 * @return The number of milliseconds.
	 * @see XCAHelper#getMillis(long)
	 */
	public long getMillis(long time) {
		// Inverse of getTime only to millisecond precision; the sub-millisecond part of the low
		// twenty bits is dropped.
		return XCAHelper.getMillis(time);
	}
	
	/**
	 * Creates a message builder for the specified class.
	 * <p>
	 * This method calls {@link XCAHelper#createBuilder(Class)}.
	 * 
	 * @param type The type.
	 * @return The builder.
	 * @throws XCAException If the builder cannot be created.
	 * @see XCAHelper#createBuilder(Class)
	 */
	public <M extends MessageLite> MessageLite.Builder createBuilder(Class<M> type)
			throws XCAException {
		// Fails with XCAException when the type has no public static newBuilder method.
		return XCAHelper.createBuilder(type);
	}

	/**
	 * Marshals a message to a byte array.
	 * <p>
	 * This method calls {@link XCAHelper#marshal(MessageLite)}.
	 * 
	 * @param message The message.
	 * @return A byte array.
	 * @throws XCAException If the message cannot be marshalled.
	 * @see XCAHelper#marshal(MessageLite)
	 */
	public <M extends MessageLite> byte[] marshal(M message)
			throws XCAException {
		// A null message raises IllegalArgumentException rather than XCAException.
		return XCAHelper.marshal(message);
	}

	/**
	 * Marshals a message to an output stream.
	 * <p>
	 * This method calls {@link XCAHelper#marshal(MessageLite,OutputStream)}.
	 * 
	 * @param message      The message.
	 * @param outputStream The output stream.
	 * @throws XCAException If the message cannot be marshalled.
	 * @see XCAHelper#marshal(MessageLite,OutputStream)
	 */
	public <M extends MessageLite> void marshal(M message,
			OutputStream outputStream) throws XCAException {
		// The stream is written to but neither flushed nor closed; the caller keeps ownership of
		// it.
		XCAHelper.marshal(message, outputStream);
	}

	/**
	 * Parses a message from a byte array.
	 * <p>
	 * This method calls {@link XCAHelper#unmarshal(Class,byte[])}.
	 * 
	 * @param type  The type.
	 * @param bytes The byte array.
	 * @return The message.
	 * @throws XCAException If a message cannot be parsed.
	 * @see XCAHelper#unmarshal(Class,byte[])
	 */
	public <M extends MessageLite> M unmarshal(Class<M> type, byte[] bytes)
			throws XCAException {
		// A null byte array fails with NullPointerException before any argument check, because the
		// helper reads its length first.
		return XCAHelper.unmarshal(type, bytes);
	}

	/**
	 * Parses a message from a byte array.
	 * <p>
	 * This method calls {@link XCAHelper#unmarshal(Class,byte[],int,int)}.
	 * 
	 * @param type   The type.
	 * @param bytes  The byte array.
	 * @param offset The offset in the byte array.
	 * @param length The length of the data in <code>bytes</code>; the length in
	 *               bytes.
	 * @return The message.
	 * @throws XCAException If a message cannot be parsed.
	 * @see XCAHelper#unmarshal(Class,byte[])
	 * @see XCAHelper#unmarshal(Class,byte[],int,int)
	 */
	public <M extends MessageLite> M unmarshal(Class<M> type, byte[] bytes,
			int offset, int length) throws XCAException {
		// An offset and length that fall outside the array do not throw; they yield a zero-filled
		// buffer of the given length, which is then parsed.
		return XCAHelper.unmarshal(type, bytes, offset, length);
	}

	/**
	 * Parses a message from an input stream.
	 * <p>
	 * This method calls {@link XCAHelper#unmarshal(Class,InputStream)}.
	 * 
	 * @param type        The type.
	 * @param inputStream The input stream.
	 * @return The message.
	 * @throws XCAException If a message cannot be parsed.
	 * @see XCAHelper#unmarshal(Class,InputStream)
	 */
	public <M extends MessageLite> M unmarshal(Class<M> type,
			InputStream inputStream) throws XCAException {
		// The whole remaining stream is read as one message, so the stream cannot carry several
		// messages back to back.
		return XCAHelper.unmarshal(type, inputStream);
	}
}
