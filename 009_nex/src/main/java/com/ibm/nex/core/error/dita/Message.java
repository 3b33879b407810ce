package com.ibm.nex.core.error.dita;

/**
 * A class used to represent a message. Instances of this class are backed
 * by a corresponding DITA XML file.
 */
public class Message {
	
	public static final String COPYRIGHT =
		"© Copyright Acme Widgets 2010"; //$NON-NLS-1$
	
	private String id;
	private String prefix;
	private int number;
	private String text;
	private String body;
	
	/**
	 * Creates an instance of this class using the specified id, prefix, number,
	 * text, and body.
	 * 
	 * @param id The id of the message; corresponds to the value of the msg/@id
	 * attribute in the corresponding DITA XML file.
	 * @param prefix The prefix of the message, without the message number; corresponds to the
	 * msg/msgId/msgPrefix element in the corresponding XML file.
	 * @param number The message number; corresponds to the msg/msgId/msgNumber element in the 
	 * corresponding XML file.
	 * @param text The message text; corresponds to the msg/msgText element in the 
	 * corresponding XML file.
	 * @param body The message body; corresponds to the msg/msgBody element in the 
	 * corresponding XML file.
	 */
	public Message(String id, String prefix, int number, String text, String body) {
		
		this.id = id;
		this.prefix = prefix;
		this.number = number;
		this.text = text;
		this.body = body;
	}
	
	/**
	 * Returns the id of the message; corresponds to the msg/@id attribute in the
	 * corresponding DITA XML file.
	 * 
	 * @return The id of the message.
	 */
	public String getId() {
		
		return id;
	}
	
	/**
	 * Returns the prefix of the message, without the message number; corresponds to the
	 * msg/msgId/msgPrefix element in the corresponding DITA XML file.
	 * 
	 * @return The prefix of the message, without the message number.
	 */
	public String getPrefix() {
		
		return prefix;
	}
	
	/**
	 * Returns the number of the message; corresponds to the
	 * msg/msgId/msgNumber element in the corresponding DITA XML file.
	 * 
	 * @return The number of the message.
	 */
	public int getNumber() {
		
		return number;
	}

	/**
	 * Returns the text of the message; corresponds to the
	 * msg/msgText element in the corresponding DITA XML file.
	 * 
	 * @return The text of the message.
	 */
	public String getText() {
		
		return text;
	}

	/**
	 * Returns the body of the message; corresponds to the
	 * msg/msgBody element in the corresponding DITA XML file.
	 * 
	 * @return The body of the message.
	 */
	public String getBody() {
		
		return body;
	}

	/**
	 * Returns a boolean value indicating whether this message is equivalent to
	 * the specified object.
	 * 
	 * @param object The object to compare this message to.
	 *  
	 * @return True if this message is equivalent to the specified object, false otherwise.
	 */
	@Override
	public boolean equals(Object object) {
		
		if (this == object)
			
			return true;
		
		else if (!(object instanceof Message))
			
			return false;
		
		Message message = (Message)object;
		
		// Throws NullPointerException when this message's id is null.
		return id.equals(message.id);
	}
	
	/**
	 * Returns the hash code of the id of this message. 
	 * 
	 * @return The hash code of this message.
	 */
	@Override
	public int hashCode() {
		
		// Agrees with equals by hashing only the id; fails the same way on a null id.
		return id.hashCode();
	}
}
