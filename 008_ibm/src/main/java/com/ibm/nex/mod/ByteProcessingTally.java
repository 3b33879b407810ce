package com.ibm.nex.mod;

/**
 * The ByteProcessingTally is used to keep track of the number of bytes
 * processed.
 *
 */
@SuppressWarnings("restriction")
public class ByteProcessingTally {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * This is a per-event byte amount that DefaultMaskActivityListener adds to its running total,
	 * not a running total itself.
	 */
	protected long byteCount;
	
	public ByteProcessingTally(long byteCount) {
		super();
		this.byteCount = byteCount;
	}

	/**
	 * Gets the byte count.
	 * @return the byte count
	 */
	public long getByteCount() {
		return byteCount;
	}

}
