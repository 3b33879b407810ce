package com.ibm.nex.mod.workqueue;

import com.google.gson.annotations.SerializedName;

/**
 * A segment of a fixed-format work item, masked by its mask.
 */
public class Segment {

	/**
	 * Gson fills this from the JSON member "mask"; it stays null when the member is absent.
	 */
	@SerializedName("mask")
	private String mask;

	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}
}
