package com.ibm.nex.odpp;

/**
 * The java extension of a runtime exception specifically for ODPP
 */
public class ODPPRuntimeException extends RuntimeException {

	/**
	 * Holds replacement characters in place of the symbol; the text is constant data only.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Acme Ltd. 2016 " +
	" \ufffd Copyright Initech\ufffd Group, LLC 2016";
	
	private String[] messages;

	/**
	 * Instantiate an instance of this.
	 * @param contents the messages
	 */
	public ODPPRuntimeException(String[] contents) {
		
		// The array is stored without a copy; a null array becomes empty so getMessages never
		// returns null.
		if (contents != null) {
			this.messages = contents;
		} else {
			messages = new String[0];
		}
	}

	/**
	 * Instantiate an instance of this.
	 * @param contents the message
	 */
	public ODPPRuntimeException(String contents) {
		
		if (contents != null) {
			messages = new String[]{contents};
		} else {
			messages = new String[0];
		}
	}

	/**
	 * Instantiate an instance of this.
	 * @param cause the cause of the exception
	 */
	public ODPPRuntimeException(Throwable cause) {
		// Throws NullPointerException for a null cause. The cause itself is not chained; only its
		// message is kept.
		messages = new String[]{cause.getLocalizedMessage()};
	}

	/**
	 * Gets the message contents
	 * @return message contents
	 */
	public String[] getMessages() {
		return messages;
	}

	
}
