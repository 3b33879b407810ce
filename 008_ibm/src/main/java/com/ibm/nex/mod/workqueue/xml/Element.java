package com.ibm.nex.mod.workqueue.xml;

import com.google.gson.annotations.SerializedName;
import com.ibm.nex.mod.workqueue.DataPresence;
import com.ibm.nex.odpp.DataType;

/**
 * An element of an XML node to mask: its name, its path below the node, the
 * mask applied to it, its data type, whether it must be present, and its place
 * in the identifying key (-1 when it is not a key element).
 */
public class Element {

	@SerializedName("name")
	private String name;

	/**
	 * Relative to the path of the enclosing Node, not to the document root.
	 */
	@SerializedName("path")
	private String path;

	@SerializedName("mask")
	private String mask;

	@SerializedName("datatype")
	private DataType datatype;

	@SerializedName("datapresence")
	private DataPresence datapresence;

	/**
	 * Element has a no-argument constructor, so Gson keeps this -1 when the JSON has no "key"
	 * member; -1 means the element is not part of the key.
	 */
	@SerializedName("key")
	private int key = -1;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public DataType getDatatype() {
		return datatype;
	}

	public void setDatatype(DataType datatype) {
		this.datatype = datatype;
	}

	public DataPresence getDatapresence() {
		return datapresence;
	}

	public void setDatapresence(DataPresence datapresence) {
		this.datapresence = datapresence;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}
}
