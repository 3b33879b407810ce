/*
 * One shared memory segment held as plain mutable fields. The identifier, size and block counts
 * are longs, the key and address stay text, the overhead is an int and the classification is a
 * single char. Setters store their argument without checks, so used and free blocks need not add
 * up to anything.
 */
package com.ibm.nex.informix.control;

/**
 * An InstanceSegment represents one shared memory segment of an instance as reported by 'onstat -g seg'.
 */
public class InstanceSegment {

	private long id;

	private String key;

	private String address;

	private long size;

	private int overhead;

	/**
	 * Holds the char with code zero until it is set, not a space.
	 */
	private char classification;

	private long usedBlocks;

	private long freeBlocks;

	public long getId() {
		return id;
	}

	public void setId(long id) {
		this.id = id;
	}

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public long getSize() {
		return size;
	}

	public void setSize(long size) {
		this.size = size;
	}

	public int getOverhead() {
		return overhead;
	}

	public void setOverhead(int overhead) {
		this.overhead = overhead;
	}

	public char getClassification() {
		return classification;
	}

	public void setClassification(char classification) {
		this.classification = classification;
	}

	public long getUsedBlocks() {
		return usedBlocks;
	}

	public void setUsedBlocks(long usedBlocks) {
		this.usedBlocks = usedBlocks;
	}

	public long getFreeBlocks() {
		return freeBlocks;
	}

	public void setFreeBlocks(long freeBlocks) {
		this.freeBlocks = freeBlocks;
	}

}
