package com.ibm.nex.mod.workqueue;

import com.google.gson.annotations.SerializedName;

/**
 * Registers a provider class under the provider id used in mask definitions.
 */
public class ProviderRegistration {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	@SerializedName("id")
	private String id;

	@SerializedName("classname")
	private String className;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
