package com.ibm.nex.core.xca.internal;

/**
 * This class implements a set identifier factory.
 */
public class SetIdFactory {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2012";

	/** The set ID. */
	private long setId;

	/**
	 * Creates a new instance.
	 */
	public SetIdFactory() {
		super();
	}

	/**
	 * Returns a new set ID.
	 * 
	 * @return The set ID.
	 */
	public synchronized long getSetId() {
		// Synchronized so concurrent callers never get the same value. The first ID is 4, then 8,
		// 12 and so on; the low two bits are always zero.
		setId++;
		return setId << 2;
	}
}
