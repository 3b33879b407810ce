package com.ibm.nex.rest.client.idsstat;

import java.math.BigInteger;

/**
 * Plain holder for one shared-memory segment, filled from the service's JAXB Segment. Every field
 * may be null if the payload leaves it out.
 */
public class MemorySegment {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";
	
	/**
	 * Kept as text, just as the service sends it; it is never parsed into a number.
	 */
	private String address;
	private String classification;
	/**
	 * The block counts, overhead, id and size are BigInteger to match the JAXB types, so large
	 * values are not truncated on conversion.
	 */
	private BigInteger freeBlocks;
	/**
	 * Kept as text, just as the service sends it.
	 */
	private String memoryKey;
	private BigInteger overhead;
	private BigInteger segmentId;
	private BigInteger size;
	private BigInteger usedBlocks;

	/**
	 * @return the address
	 */
	public String getAddress() {
		return address;
	}

	/**
	 * @param address
	 *            the address to set
	 */
	public void setAddress(String address) {
		this.address = address;
	}

	/**
	 * @return the classification
	 */
	public String getClassification() {
		return classification;
	}

	/**
	 * @param classification
	 *            the classification to set
	 */
	public void setClassification(String classification) {
		this.classification = classification;
	}

	/**
	 * @return the freeBlocks
	 */
	public BigInteger getFreeBlocks() {
		return freeBlocks;
	}

	/**
	 * @param freeBlocks
	 *            the freeBlocks to set
	 */
	public void setFreeBlocks(BigInteger freeBlocks) {
		this.freeBlocks = freeBlocks;
	}

	/**
	 * @return the memoryKey
	 */
	public String getMemoryKey() {
		return memoryKey;
	}

	/**
	 * @param memoryKey
	 *            the memoryKey to set
	 */
	public void setMemoryKey(String memoryKey) {
		this.memoryKey = memoryKey;
	}

	/**
	 * @return the usedBlocks
	 */
	public BigInteger getUsedBlocks() {
		return usedBlocks;
	}

	/**
	 * @param usedBlocks
	 *            the usedBlocks to set
	 */
	public void setUsedBlocks(BigInteger usedBlocks) {
		this.usedBlocks = usedBlocks;
	}

	/**
	 * Gets the value of the overhead property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getOverhead() {
		return overhead;
	}

	/**
	 * Sets the value of the overhead property.
	 * 
	 * @param overhead
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setOverhead(BigInteger overhead) {
		this.overhead = overhead;
	}

	/**
	 * Gets the value of the segmentId property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getSegmentId() {
		return segmentId;
	}

	/**
	 * Sets the value of the segmentId property.
	 * 
	 * @param segmentId
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setSegmentId(BigInteger segmentId) {
		this.segmentId = segmentId;
	}

	/**
	 * Gets the value of the size property.
	 * 
	 * @return possible object is {@link BigInteger }
	 * 
	 */
	public BigInteger getSize() {
		return size;
	}

	/**
	 * Sets the value of the size property.
	 * 
	 * @param size
	 *            allowed object is {@link BigInteger }
	 * 
	 */
	public void setSize(BigInteger size) {
		this.size = size;
	}

}
