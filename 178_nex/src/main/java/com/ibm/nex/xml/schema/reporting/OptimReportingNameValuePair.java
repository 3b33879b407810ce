package com.ibm.nex.xml.schema.reporting;

/**
 * A named value of a process report, such as a request option.
 */
public class OptimReportingNameValuePair extends OptimReportingDebuggable {

	private String name;
	private String value;

	/**
	 * Leaves name and value null until set; the two-argument constructor sets both at once.
	 */
	public OptimReportingNameValuePair() {
	}

	public OptimReportingNameValuePair(String name, String value) {
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

}
