/*
 * Holds a map of override values keyed by string, plus a flag for whether saved override values
 * exist, with plain accessors and no logic.
 */
package com.ibm.nex.console.services.managers.beans;

import com.ibm.nex.model.svc.OverrideValue;

import java.util.Map;

public class ServiceOverrideValues{

	/** Copyright notice */
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	private Map<String, OverrideValue> overrideValues;
	/**
	 * The flag is a boxed Boolean that starts at false, so it stays non-null until a caller sets
	 * null.
	 */
	private Boolean hasSavedOverrideValues = false;

	public Map<String, OverrideValue> getOverrideValues() {
		return overrideValues;
	}

	public void setOverrideValues(Map<String, OverrideValue> overrideValues) {
		this.overrideValues = overrideValues;
	}

	public Boolean getHasSavedOverrideValues() {
		return hasSavedOverrideValues;
	}

	public void setHasSavedOverrideValues(Boolean hasSavedOverrideValues) {
		this.hasSavedOverrideValues = hasSavedOverrideValues;
	}
}
