package com.ibm.nex.mod.workqueue.csv;

import com.google.gson.annotations.SerializedName;
import com.ibm.nex.odpp.DataType;

/**
 * A field of a delimited (CSV) work item: its name, the mask or string based
 * mask applied to it, the regular expression a value must match to be masked,
 * its data type, and its place in the identifying key (-1 when it is not a key
 * field).
 */
public class Value {

	@SerializedName("name")
	private String name;

	@SerializedName("mask")
	private String mask;

	@SerializedName("stringbasedmask")
	private String stringBasedMask;

	@SerializedName("regex")
	private String regex;

	/**
	 * Gson maps the JSON text to a DataType constant; text that matches no constant leaves this
	 * null.
	 */
	@SerializedName("datatype")
	private DataType datatype;

	/**
	 * Value has a no-argument constructor, so Gson runs this initializer and the key stays -1 when
	 * the JSON has no "key" member; -1 means the field is not part of the key.
	 */
	@SerializedName("key")
	private int key = -1;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getMask() {
		return mask;
	}

	public void setMask(String mask) {
		this.mask = mask;
	}

	public String getStringBasedMask() {
		return stringBasedMask;
	}

	public void setStringBasedMask(String stringBasedMask) {
		this.stringBasedMask = stringBasedMask;
	}

	public String getRegex() {
		return regex;
	}

	public void setRegex(String regex) {
		this.regex = regex;
	}

	public DataType getDatatype() {
		return datatype;
	}

	public void setDatatype(DataType datatype) {
		this.datatype = datatype;
	}

	public int getKey() {
		return key;
	}

	public void setKey(int key) {
		this.key = key;
	}
}
