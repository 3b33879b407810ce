package com.ibm.nex.rest.client.servicegroup;

/**
 * A service of a service group and its place in the sequence.
 */
public class ServiceDetail {

	private String name;
	private String version;
	/**
	 * A primitive long, so an unset sequence reads as 0, never null.
	 */
	private long sequence;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public long getSequence() {
		return sequence;
	}

	public void setSequence(long sequence) {
		this.sequence = sequence;
	}
}
