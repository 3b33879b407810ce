package com.ibm.nex.core.rest.common.json;

/**
 * The JSON payload of a REST error: the message code and text.
 */
public class RestErrorPayload {

	/**
	 * Stays 0 when the no-argument constructor is used; no setters exist, so only the constructors
	 * set the fields.
	 */
	private int code;

	private String message;

	private String detail;

	public RestErrorPayload() {
	}

	public RestErrorPayload(int code, String message) {
		this.code = code;
		this.message = message;
	}

	public RestErrorPayload(int code, String message, String detail) {
		// Sets the code and message through the two-argument constructor; only the detail is added
		// here.
		this(code, message);
		this.detail = detail;
	}

	public int getCode() {
		return code;
	}

	public String getMessage() {
		return message;
	}

	public String getDetail() {
		return detail;
	}
}
