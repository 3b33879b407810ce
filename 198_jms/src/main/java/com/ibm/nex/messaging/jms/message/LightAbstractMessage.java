package com.ibm.nex.messaging.jms.message;

import com.ibm.nex.core.util.logging.AbstractLoggable;
import com.ibm.nex.messaging.jms.session.LightAbstractQueueSession;
import com.ibm.nex.messaging.jms.utils.IteratorEnumeration;
import com.ibm.nex.messaging.jms.utils.MessageConvertUtils;
import com.ibm.nex.messaging.jms.utils.MessageSerializer;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.jms.Destination;
import javax.jms.JMSException;
import javax.jms.QueueSession;

/**
 * Base message holding the header fields and a property map, with a fixed binary layout for
 * storing messages in files.
 */
public abstract class LightAbstractMessage extends AbstractLoggable implements LightMessage {
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software Ltd. 2008, 2009";

	protected Map<String, Object> propertyMap = new HashMap<String, Object>();

	protected int priority;
	protected Destination replyTo;
	/**
	 * Every new message gets a random UUID as its id; deserialization and setJMSMessageID replace
	 * it.
	 */
	protected String messageId = UUID.randomUUID().toString();
	protected long timestamp;
	protected Destination destination;
	protected long expiration;
	protected boolean redelivered;
	protected String jmsType;
	protected String correlationId;

	/**
	 * Held weakly so a message does not keep its session alive; getSession returns null once the
	 * session has been collected.
	 */
	private transient WeakReference<?> sessionRef;

	/**
	 * These markers frame each section on the stream; readers reject input whose markers do not
	 * match exactly.
	 */
	private static final String START_HEADER = "SH";
	private static final String END_HEADER = "EH";
	private static final String START_PROPERTIES = "SP";
	private static final String END_PROPERTIES = "EP";

	private File messageFile;

	/**
	 * Acknowledge this message.
	 */
	public synchronized void acknowledge() throws JMSException {
		// The cast fails with ClassCastException if the session was set to any other QueueSession
		// type.
		LightAbstractQueueSession session = (LightAbstractQueueSession) getSession();
		if (session != null) {
			session.acknowledge();
		}
		// Logged even when there is no session and nothing was acknowledged.
		debug(String.format("message %s has been acknowledged.", getJMSMessageID()));
	}

	/**
	 * Get a file associated with message
	 * 
	 * @return the file associated with this message
	 */
	public File getMessageFile() {
		return this.messageFile;
	}

	/**
	 * Set a file associated with message
	 * 
	 * @param messageFile
	 *            this message is associated with
	 * @throws IllegalArgumentException
	 *             if message file is null
	 */
	public void setMessageFile(File messageFile) throws IllegalArgumentException {
		if (messageFile == null)
			throw new IllegalArgumentException("message file can't be null.");
		this.messageFile = messageFile;
	}

	/**
	 * Release all resources held by this message.
	 * 
	 * @param deleteMessage
	 *            - delete the file belong to this message
	 */
	public abstract void done(boolean deleteMessage) throws JMSException;

	/**
	 * Delete the file that belongs to this message
	 */
	public void deleteMessage() {
		// The result of delete is ignored, so a file that cannot be removed stays without notice.
		if (this.messageFile != null && this.messageFile.exists())
			this.messageFile.delete();
	}

	/**
	 * Acknowledge the message with the message id
	 * 
	 * @param message_id
	 * @throws JMSException
	 */
	public void acknowledgeMessage(String message_id) throws JMSException {
		// The given id overwrites this message's own id before acknowledging; the session call
		// itself takes no id.
		this.messageId = message_id;
		acknowledge();
	}

	/**
	 * <p>
	 * The jms abstract message property map
	 * </p>
	 * 
	 * @return map of the message property
	 */
	public Map<String, Object> getPropertyMap() {
		return this.propertyMap;
	}

	/**
	 * <p>
	 * Set the session which delivered the jms abstract message
	 * </p>
	 * 
	 * @param session
	 *            the session for this message
	 * @throws JMSException
	 */
	public void setSession(LightAbstractQueueSession session) throws JMSException {
		// A message may be bound to only one session: null clears the binding, the same session
		// rebinds, any other session is refused.
		if (session == null) {
			this.sessionRef = null;
		} else if (this.sessionRef == null || this.sessionRef.get() == session) {
			sessionRef = new WeakReference<LightAbstractQueueSession>(session);
		} else {
			throw new JMSException("Message session already set");
		}
	}

	/**
	 * <p>
	 * This method deserializes a jms abstract message from a data input stream
	 * </p>
	 * 
	 * @param DataInputStream
	 * @throws IOException
	 */
	public void deserializeFrom(DataInputStream dis) throws IOException {
		// Headers must be read before properties because writeHeaders and writeMapTo emit them in
		// that order.
		readHeaders(dis);
		readMapFrom(getPropertyMap(), dis);
	}

	/**
	 * <p>
	 * This method serializes a jms abstract message to a data output stream
	 * </p>
	 * 
	 * @param DataOutputStream
	 */
	public void serializeTo(DataOutputStream out) {
		// Write failures are rethrown as unchecked exceptions, so a caller can tell a partial write
		// from a complete one.
		try {
			writeHeaders(out);
			writeMapTo(getPropertyMap(), out);
		} catch (IOException e) {
			throw new RuntimeException("failed to serialize message.", e);
		}

	}

	/**
	 * <p>
	 * Write jms abstract message header to a data output stream
	 * </p>
	 * 
	 * @param DataOutputStream
	 * @throws IOException
	 */
	protected void writeHeaders(DataOutputStream out) throws IOException {
		// The id is written as a length-prefixed UTF-8 byte array rather than writeUTF, so it is
		// not held to the 65535-byte writeUTF limit.
		int msgIdLength = this.messageId.getBytes("UTF-8").length;

		// write the content of the header
		out.writeUTF(START_HEADER);
		out.writeInt(msgIdLength);
		out.write(this.messageId.getBytes("UTF-8"));
		out.writeLong(this.expiration);
		out.writeLong(this.timestamp);
		out.writeInt(this.priority);
		out.writeBoolean(this.redelivered);
		out.writeUTF(END_HEADER);
	}

	/**
	 * <p>
	 * This method reads a jms abstract message from a data input stream
	 * </p>
	 * 
	 * @param DataInputStream
	 * @throws IOException
	 */
	protected void readHeaders(DataInputStream in) throws IOException {
		String startHeader = in.readUTF();
		if (startHeader != null && startHeader.equals(START_HEADER)) {
			int msgIdLength = in.readInt();
			// An int can never fall outside the int range, so this check never throws; a negative
			// length fails in the array allocation below.
			if (msgIdLength > Integer.MAX_VALUE || msgIdLength < Integer.MIN_VALUE) {
				throw new IOException("might be a malformed message.");
			}
			byte[] bytes = new byte[msgIdLength];
			// A single read may fill fewer bytes than requested, leaving the rest of the array as
			// zeros.
			in.read(bytes);
			this.messageId = new String(bytes, "UTF-8");
			this.expiration = in.readLong();
			this.timestamp = in.readLong();
			this.priority = in.readInt();
			this.redelivered = in.readBoolean();
			String endHeader = in.readUTF();
			if (endHeader != null && endHeader.equals(END_HEADER)) {
				// everything looks good
			} else {
				throw new IOException("malformed header. Can't find a ending mark for header.");
			}

		} else {
			throw new IOException("malformed header. Can't find a starting mark for header");
		}

	}

	/**
	 * <p>
	 * This method writes a message map to a data output stream
	 * </p>
	 * 
	 * @param Map
	 *            of message
	 * @param DataOutputStream
	 * @throws IOException
	 */
	public void writeMapTo(Map<String, Object> map, DataOutputStream out) throws IOException {

		out.writeUTF(START_PROPERTIES);
		// The count precedes the entries so readMapFrom knows how many key/value pairs to read.
		out.writeInt(map.size());
		if (!map.isEmpty()) {
			Iterator<Map.Entry<String, Object>> allEntries = map.entrySet().iterator();
			while (allEntries.hasNext()) {
				Map.Entry<String, Object> entry = allEntries.next();
				String key = entry.getKey();
				Object value = entry.getValue();
				// writeUTF throws on a null key, and on keys whose modified UTF-8 form is over
				// 65535 bytes.
				out.writeUTF(key);
				MessageSerializer.writeGeneric(out, value);
			}
		}
		out.writeUTF(END_PROPERTIES);
	}

	/**
	 * <p>
	 * This method reads a message map from a data input stream
	 * </p>
	 * 
	 * @param Map
	 *            of message
	 * @param DataInputStream
	 * @throws IOException
	 */
	public void readMapFrom(Map<String, Object> map, DataInputStream in) throws IOException {
		String startProperties = in.readUTF();
		if (startProperties != null && startProperties.equals(START_PROPERTIES)) {
			int mapSize = in.readInt();
			// Later duplicate keys overwrite earlier ones; entries are added on top of whatever
			// the map already holds.
			for (int n = 0; n < mapSize; n++) {
				String propName = in.readUTF();
				// readUTF does not return null, so every pair read here is stored.
				if (propName != null) {
					Object propValue = MessageSerializer.readGeneric(in);
					map.put(propName, propValue);
				}
			}
			String endProperties = in.readUTF();
			if (endProperties != null && endProperties.equals(END_PROPERTIES)) {
			} else {
				throw new IOException("malformed message properties.  Can't find a ending properties.");
			}
		} else {
			throw new IOException("malformed message properties. Can't find a starting properties.");
		}

	}

	/**
	 * Get the session from which acknowledge is called
	 * 
	 * @return session from which acknowledge is called, or null if none is set
	 */
	public QueueSession getSession() {
		if (this.sessionRef == null) {
			return null;
		}
		return (LightAbstractQueueSession) this.sessionRef.get();
	}

	/**
	 * Clear out the message body.
	 */
	public void clearBody() throws JMSException {
		// Properties and body share this map, so clearing the body also clears all properties, and
		// the reverse.
		this.propertyMap.clear();
	}

	/**
	 * Clear out a message's properties.
	 */
	public void clearProperties() throws JMSException {
		this.propertyMap.clear();
	}

	/**
	 * Return the boolean property with the given name.
	 * 
	 * @param name
	 *            the name of the boolean property
	 * @return the boolean property value with the given name
	 */
	public boolean getBooleanProperty(String name) throws JMSException {
		// A missing property passes null to the converter; its result for null decides what these
		// getters return.
		return MessageConvertUtils.toBoolean(this.propertyMap.get(name));
	}

	/**
	 * Return the byte property with the given name.
	 * 
	 * @param name
	 *            the name of the byte property
	 * @return the byte property value with the given name
	 */
	public byte getByteProperty(String name) throws JMSException {
		return MessageConvertUtils.toByte(this.propertyMap.get(name));
	}

	/**
	 * Return the double property with the given name.
	 * 
	 * @param name
	 *            the name of the double property
	 * @return the double property value with the given name
	 */
	public double getDoubleProperty(String name) throws JMSException {
		return MessageConvertUtils.toDouble(this.propertyMap.get(name));
	}

	/**
	 * Return the float property with the given name.
	 * 
	 * @param the
	 *            name of the float property
	 * @return the float property value with the given name
	 */
	public float getFloatProperty(String name) throws JMSException {
		return MessageConvertUtils.toFloat(this.propertyMap.get(name));
	}

	/**
	 * Return the integer property with the given name.
	 * 
	 * @param the
	 *            name of the integer property
	 * @return the integer property value with the given name
	 */
	public int getIntProperty(String name) throws JMSException {
		return MessageConvertUtils.toInt(this.propertyMap.get(name));
	}

	/**
	 * Return the jms correlation id for this message.
	 * 
	 * @return the correlation id in a String
	 */
	public String getJMSCorrelationID() throws JMSException {
		return this.correlationId;
	}

	/**
	 * Correlation ids as bytes are not supported.
	 * 
	 * @return always null
	 */
	public byte[] getJMSCorrelationIDAsBytes() throws JMSException {
		return null;
	}

	/**
	 * Return the jms delivery mode for this message.
	 * 
	 * @return always 0
	 */
	public int getJMSDeliveryMode() throws JMSException {
		return 0;
	}

	/**
	 * Return the jms destination for this message.
	 * 
	 * @return the JMS destination as a destination object
	 */
	public Destination getJMSDestination() throws JMSException {
		return this.destination;
	}

	/**
	 * Return the jms expiration for this message.
	 * 
	 * @return the JMS expiration as a long
	 */
	public long getJMSExpiration() throws JMSException {
		return this.expiration;
	}

	/**
	 * Return the jms message id for this message.
	 * 
	 * @return the JMS message id as a String
	 */
	public String getJMSMessageID() throws JMSException {
		return this.messageId;
	}

	/**
	 * Return the jms priority level for this message.
	 * 
	 * @return the priority as an int
	 */
	public int getJMSPriority() throws JMSException {
		return this.priority;
	}

	/**
	 * Return the jms redelivered mode for this message.
	 * 
	 * @return the JMS redelivered state as a boolean
	 */
	public boolean getJMSRedelivered() throws JMSException {
		return this.redelivered;
	}

	/**
	 * Return the jms reply to topic or queue for this message.
	 * 
	 * @return the JMS reply to topic as a Destination object
	 */
	public Destination getJMSReplyTo() throws JMSException {
		return this.replyTo;
	}

	/**
	 * Return the jms timestamp for this message.
	 * 
	 * @return the JMS timestamp as a long
	 */
	public long getJMSTimestamp() throws JMSException {
		return this.timestamp;
	}

	/**
	 * Return the jms type for this message.
	 * 
	 * @return the JMS type as a string
	 */
	public String getJMSType() throws JMSException {
		return this.jmsType;
	}

	/**
	 * Return the long property with the given name.
	 * 
	 * @param the
	 *            name of the long property
	 * @return the long property value with the given name
	 */
	public long getLongProperty(String name) throws JMSException {
		return MessageConvertUtils.toLong(this.propertyMap.get(name));
	}

	/**
	 * Return the Java object property with the given name.
	 * 
	 * @param the
	 *            name of the java.lang object property
	 * @return the java.lang object property value with the given name
	 */
	public Object getObjectProperty(String name) throws JMSException {
		return this.propertyMap.get(name);
	}

	/**
	 * Return an Enumeration of all the property names.
	 * 
	 * @return an enumeration of all the names of property values
	 */
	public Enumeration<String> getPropertyNames() throws JMSException {
		// The enumeration reads the live key set; changing properties while it is in use can make
		// it fail.
		Iterator<String> iterator = this.propertyMap.keySet().iterator();
		return new IteratorEnumeration<String>(iterator);
	}

	/**
	 * Return the short property with the given name.
	 * 
	 * @param the
	 *            name of the short property
	 * @return the short property value with the given name
	 */
	public short getShortProperty(String name) throws JMSException {
		return MessageConvertUtils.toShort(this.propertyMap.get(name));
	}

	/**
	 * Return the string property with the given name.
	 * 
	 * @param the
	 *            name of the string property
	 * @return the string property value with the given name
	 */
	public String getStringProperty(String name) throws JMSException {
		return MessageConvertUtils.toString(this.propertyMap.get(name));
	}

	/**
	 * Check to see if a property value exists.
	 * 
	 * @param the
	 *            name of the property
	 * @return true if the property exists otherwise false
	 * @exception IllegalArgumentException
	 *                if the name is null or empty
	 */
	public boolean propertyExists(String name) throws JMSException {
		// Only this lookup rejects null or empty names; the setters accept any key, including
		// null.
		if (name == null || name.length() == 0) {
			throw new IllegalArgumentException("Empty property name");
		}
		return this.propertyMap.containsKey(name);
	}

	/**
	 * Set a boolean property value with the given name, to the given value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the boolean property value to set
	 */
	public void setBooleanProperty(String key, boolean value) throws JMSException {
		this.propertyMap.put(key, new Boolean(value));
	}

	/**
	 * Set a byte property value with the given name, to the given value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the byte property value to set
	 */
	public void setByteProperty(String key, byte value) throws JMSException {
		this.propertyMap.put(key, new Byte(value));
	}

	/**
	 * Set a double property value with the given name, to the given value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the double property value to set
	 */
	public void setDoubleProperty(String key, double value) throws JMSException {
		this.propertyMap.put(key, new Double(value));
	}

	/**
	 * Set a float property value with the given name, to the given value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the float property value to set
	 */
	public void setFloatProperty(String key, float value) throws JMSException {
		this.propertyMap.put(key, new Float(value));
	}

	/**
	 * Set an int property value with the given name, to the given value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the int property value to set
	 */
	public void setIntProperty(String key, int value) throws JMSException {
		this.propertyMap.put(key, new Integer(value));
	}

	/**
	 * Set a String jms correlation id for this message.
	 * 
	 * @param the
	 *            string jms correlation id for this message
	 */
	public void setJMSCorrelationID(String correlId) throws JMSException {
		this.correlationId = correlId;
	}

	/**
	 * Correlation ids as bytes are not supported; the value is ignored.
	 */
	public void setJMSCorrelationIDAsBytes(byte[] correlationIdBytes) throws JMSException {

	}

	/**
	 * The delivery mode is not supported; the value is ignored.
	 */
	public void setJMSDeliveryMode(int deliveryMode) throws JMSException {

	}

	/**
	 * Set the jms destination for this object.
	 * 
	 * @param the
	 *            jms Destination object for this message
	 */
	public void setJMSDestination(Destination destination) throws JMSException {
		this.destination = destination;
	}

	/**
	 * Set a jms expiration for this message.
	 * 
	 * @param expiration
	 *            the expiration for this message
	 */
	public void setJMSExpiration(long expiration) throws JMSException {
		this.expiration = expiration;
	}

	/**
	 * Set a String jms message id for this message.
	 * 
	 * @param id
	 *            the jms message id for this message
	 */
	public void setJMSMessageID(String id) throws JMSException {
		messageId = id;
	}

	/**
	 * Set int priority level for this message.
	 * 
	 * @param the
	 *            priority level for this message
	 * @exception JMSException
	 *                if the priority is not between 0 and 9
	 */
	public void setJMSPriority(int priority) throws JMSException {
		// Only this setter enforces the 0..9 range; readHeaders and subclasses can store any int
		// in priority.
		if (priority < 0 || priority > 9) {
			throw new JMSException("priority should be between 0 and 9");
		}
		this.priority = priority;
	}

	/**
	 * Set a jms redelivered mode for this message.
	 * 
	 * @param redelivered
	 *            mode for this message
	 */
	public void setJMSRedelivered(boolean redelivered) throws JMSException {
		this.redelivered = redelivered;
	}

	/**
	 * Set a jms destination for the reply to message
	 * 
	 * @param a
	 *            destination object
	 */
	public void setJMSReplyTo(Destination replyTo) throws JMSException {
		this.replyTo = replyTo;
	}

	/**
	 * Set a jms timestamp for this message.
	 * 
	 * @param timestamp
	 *            for this message
	 */
	public void setJMSTimestamp(long timestamp) throws JMSException {
		this.timestamp = timestamp;
	}

	/**
	 * Set a jms type value for this message.
	 * 
	 * @param a
	 *            string jms type value for this message
	 */
	public void setJMSType(String jmsType) throws JMSException {
		this.jmsType = jmsType;
	}

	/**
	 * Set a long property value with the given name, to the given value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the long property value to set
	 */
	public void setLongProperty(String key, long value) throws JMSException {
		this.propertyMap.put(key, new Long(value));
	}

	/**
	 * Set a java object property value with the given name, to the given value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the java.lang object property value to set
	 */
	public void setObjectProperty(String key, Object value) throws JMSException {
		this.propertyMap.put(key, value);
	}

	/**
	 * Set a short property value with the given name, to the given value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the short property value to set
	 */
	public void setShortProperty(String key, short value) throws JMSException {
		this.propertyMap.put(key, new Short(value));
	}

	/**
	 * Set a string property value with the given name, to the given value.
	 * 
	 * @param name
	 *            the name of the property
	 * @param value
	 *            the string property value to set
	 */
	public void setStringProperty(String key, String value) throws JMSException {
		this.propertyMap.put(key, value);
	}

}
