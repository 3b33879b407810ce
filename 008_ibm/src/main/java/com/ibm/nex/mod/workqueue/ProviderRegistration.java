package com.ibm.nex.mod.workqueue;

import com.google.gson.annotations.SerializedName;

/**
 * Registers a provider class under the provider id used in mask definitions.
 */
public class ProviderRegistration {

	@SerializedName("id")
	private String id;

	/**
	 * Gson reads this from the JSON member "classname", all lower case; the Java field name does
	 * not matter.
	 */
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
