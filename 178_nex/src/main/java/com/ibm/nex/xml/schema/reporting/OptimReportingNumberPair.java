package com.ibm.nex.xml.schema.reporting;

/**
 * A pair of numbers of a process report, such as an extended object type and its count.
 */
public class OptimReportingNumberPair extends OptimReportingDebuggable {

	private int first;
	private int second;

	/**
	 * Leaves both numbers at zero, so an unset pair cannot be told apart from a real pair of
	 * zeros.
	 */
	public OptimReportingNumberPair() {
	}

	public OptimReportingNumberPair(int first, int second) {
		this.first = first;
		this.second = second;
	}

	public int getFirst() {
		return first;
	}

	public void setFirst(int first) {
		this.first = first;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

}
