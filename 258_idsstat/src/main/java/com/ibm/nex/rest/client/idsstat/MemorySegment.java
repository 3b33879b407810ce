/*
 * Plain data holder for one shared memory segment, filled by the status client from a jaxb
 * Segment; it does no checks, so any field may be null.
 */
package com.ibm.nex.rest.client.idsstat;

import java.math.BigInteger;

/**
 * 
 * Represents a shared memory segment.
 * 
 */
public class MemorySegment {
	public static final String COPYRIGHT = "\ufffd Copyright Acme Software 2012";
	
	private String address;

	private String classification;

	/**
	 * Counts and sizes stay BigInteger, as in the jaxb class, so large values pass through without
	 * narrowing.
	 */
	private BigInteger freeBlocks;
	
	/**
	 * Filled from the segment's key element; the field name differs from the wire name.
	 */
	private String memoryKey;

	private BigInteger overhead;

	/**
	 * Filled from the segment's id element.
	 */
	private BigInteger segmentId;

	private BigInteger size;

	private BigInteger usedBlocks;

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getClassification() {
		return classification;
	}

	public void setClassification(String classification) {
		this.classification = classification;
	}

	public BigInteger getFreeBlocks() {
		return freeBlocks;
	}

	public void setFreeBlocks(BigInteger freeBlocks) {
		this.freeBlocks = freeBlocks;
	}

	public String getMemoryKey() {
		return memoryKey;
	}

	public void setMemoryKey(String memoryKey) {
		this.memoryKey = memoryKey;
	}

	public BigInteger getOverhead() {
		return overhead;
	}

	public void setOverhead(BigInteger overhead) {
		this.overhead = overhead;
	}

	public BigInteger getSegmentId() {
		return segmentId;
	}

	public void setSegmentId(BigInteger segmentId) {
		this.segmentId = segmentId;
	}

	public BigInteger getSize() {
		return size;
	}

	public void setSize(BigInteger size) {
		this.size = size;
	}

	public BigInteger getUsedBlocks() {
		return usedBlocks;
	}

	public void setUsedBlocks(BigInteger usedBlocks) {
		this.usedBlocks = usedBlocks;
	}
}
