package com.ibm.nex.service.override.manager.entity;

import com.ibm.nex.model.svc.OverrideValue;

import java.util.Map;

/*
 * Contains override values that have already been saved as well as flag indicating if any saved override
 * values exist
 */
public class ServiceOverrideValues {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	/**
	 * Keyed map of saved values; stays null until set, so callers must check before using it.
	 */
	private Map<String, OverrideValue> overrideValues;
	/**
	 * Boxed Boolean defaulting to false; a setter call with null makes the getter return null, so
	 * unboxing it can throw.
	 */
	private Boolean hasSavedOverrideValues = false;
	
	/**
	 * @return the overrideValues
	 */
	public Map<String, OverrideValue> getOverrideValues() {
		return overrideValues;
	}
	
	/**
	 * @param overrideValues the overrideValues to set
	 */
	public void setOverrideValues(Map<String, OverrideValue> overrideValues) {
		this.overrideValues = overrideValues;
	}
	
	/**
	 * @return the hasSavedOverrideValues
	 */
	public Boolean getHasSavedOverrideValues() {
		return hasSavedOverrideValues;
	}
	
	/**
	 * @param hasSavedOverrideValues the hasSavedOverrideValues to set
	 */
	public void setHasSavedOverrideValues(Boolean hasSavedOverrideValues) {
		this.hasSavedOverrideValues = hasSavedOverrideValues;
	}

	
	

}
