package com.ibm.nex.core.error.dita;

/**
 * This class holds message data.
 */
public class Message {

	/**
	 * This is the copyright for this class
	 */
	public static final String COPYRIGHT = "© Copyright Acme Software 2010, 2014"; //$NON-NLS-1$

	/**
	 * Equality and hash use only the ID, so id must not be null or both methods throw.
	 */
	private String id;
	private String prefix;
	private int number;
	private String suffix;
	private String text;
	/**
	 * Body may be null; the DITA loader never sets it.
	 */
	private String body;
	private String explanation;
	private String systemAction;
	private String userResponse;

	/**
	 * Creates an instance of this class
	 * 
	 * @param id
	 *            the message ID
	 * @param prefix
	 *            the message prefix
	 * @param number
	 *            the message number
	 * @param suffix
	 *            the message suffix (severity code)
	 * @param text
	 *            the message text
	 * @param body
	 *            the message body (might be null)
	 * @param explanation
	 *            the message explanation (might be null)
	 * @param systemAction
	 *            the message system action (might be null)
	 * @param userResponse
	 *            the message user response (might be null)
	 */
	public Message(String id, String prefix, int number, String suffix, String text, String body,
			String explanation, String systemAction, String userResponse) {
		super();
		this.id = id;
		this.prefix = prefix;
		this.number = number;
		this.suffix = suffix;
		this.text = text;
		this.body = body;
		this.explanation = explanation;
		this.systemAction = systemAction;
		this.userResponse = userResponse;
	}

	public String getId() {
		return id;
	}

	public String getPrefix() {
		return prefix;
	}

	public int getNumber() {
		return number;
	}

	public String getSuffix() {
		return suffix;
	}

	public String getText() {
		return text;
	}

	public String getBody() {
		return body;
	}

	public String getExplanation() {
		return explanation;
	}

	public String getSystemAction() {
		return systemAction;
	}

	public String getUserResponse() {
		return userResponse;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object)
			return true;

		if (!(object instanceof Message))
			return false;

		Message message = (Message) object;
		// Two messages with the same ID are equal even if their locale texts differ.
		if (id.equals(message.id))
			return true;

		return false;
	}

	@Override
	public int hashCode() {
		return id.hashCode();
	}
}
