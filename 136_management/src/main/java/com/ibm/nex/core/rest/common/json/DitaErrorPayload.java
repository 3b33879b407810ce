/*
 * Carries the parts of a message as a plain bean: a prefix and a numeric id next to the message
 * text, its explanation, the system action and the user response, each set and read on its own
 * with no checks.
 */
package com.ibm.nex.core.rest.common.json;

/**
 * The JSON payload of an error with its full message text: the message ID,
 * message, explanation, system action and user response.
 */
public class DitaErrorPayload {

	private String prefix;

	/**
	 * Being an int, the id reads 0 when never set, while every String field reads null.
	 */
	private int id;

	private String message;

	private String explanation;

	private String systemAction;

	private String userResponse;

	public String getPrefix() {
		return prefix;
	}

	public void setPrefix(String prefix) {
		this.prefix = prefix;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public String getExplanation() {
		return explanation;
	}

	public void setExplanation(String explanation) {
		this.explanation = explanation;
	}

	public String getSystemAction() {
		return systemAction;
	}

	public void setSystemAction(String systemAction) {
		this.systemAction = systemAction;
	}

	public String getUserResponse() {
		return userResponse;
	}

	public void setUserResponse(String userResponse) {
		this.userResponse = userResponse;
	}
}
