package com.ibm.nex.xml.schema.reporting;

/**
 * One message of a process report: its id, text and type (a message severity code).
 */
public class OptimReportingMessage extends OptimReportingDebuggable {

	private String id;
	private String message;
	/**
	 * Written as the type attribute of each process message in the exception report, while report
	 * errors there carry the literal type error.
	 */
	private int type;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

}
