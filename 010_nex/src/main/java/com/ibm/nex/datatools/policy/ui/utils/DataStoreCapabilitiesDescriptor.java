/*
 * Describes what one data store type supports, as a set of boolean capability flags with defaults
 * and two lists of data store types it accepts as a source or a target. The lists start empty and
 * have no add methods, so they are filled through the live lists the getters return. The two
 * compatibility checks then scan those lists. Matching compares the numbers from getValue() rather
 * than the objects themselves, so while a list is empty every type is reported incompatible.
 */
package com.ibm.nex.datatools.policy.ui.utils;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;
import com.ibm.nex.model.svc.DataStoreType;

import java.util.ArrayList;
import java.util.List;

public class DataStoreCapabilitiesDescriptor extends AbstractNonOISDescriptor {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private DataStoreType dataStoreType;

	/**
	 * Every capability starts enabled except update-or-insert and the entity conditional operator,
	 * which stay off until a setter changes them.
	 */
	private boolean supportsInPlaceUpdate = true;
	private boolean supportsSubsetService = true;
	private boolean supportsInsert = true;
	private boolean supportsUpdate = true;
	private boolean supportsUpdateOrInsert = false;
	private boolean supportsFilters = true;
	private boolean supportsEntityConditionalOperator = false;
	private boolean supportsAttributeConditionalOperator = true;
	
	/**
	 * These lists are package-visible and mutable, and the getters return these same lists, so
	 * adding to a returned list changes what the compatibility checks accept.
	 */
	List<DataStoreType> compatibleSourceTypes = new ArrayList<DataStoreType>();
	List<DataStoreType> compatibleTargetTypes = new ArrayList<DataStoreType>();
	
	public DataStoreCapabilitiesDescriptor(String id, String label,
			String description, DataStoreType dataStoreType) {
		
		super(id, label, description);
		this.dataStoreType = dataStoreType;
	}
	
	public boolean isCompatibleAsSource(DataStoreType sourceType) {
		for (DataStoreType compatibleSource : compatibleSourceTypes) {
			// This is a linear scan by value: with sources holding types of value 2 and 5, a type
			// of value 5 returns true at the second element. A null argument throws
			// NullPointerException once the list is nonempty.
			if (compatibleSource.getValue() == sourceType.getValue()) {
				return true;
			}
		}
		
		return false;
	}

	/**
	 * Works like isCompatibleAsSource, but checks against the target list.
	 */
	public boolean isCompatibleAsTarget(DataStoreType targetType) {
		for (DataStoreType compatibleTarget : compatibleTargetTypes) {
			if (compatibleTarget.getValue() == targetType.getValue()) {
				return true;
			}
		}
		
		return false;
	}
	
	public boolean isSupportsInPlaceUpdate() {
		return supportsInPlaceUpdate;
	}

	public void setSupportsInPlaceUpdate(boolean supportsInPlaceUpdate) {
		this.supportsInPlaceUpdate = supportsInPlaceUpdate;
	}

	public boolean isSupportsSubsetService() {
		return supportsSubsetService;
	}

	public void setSupportsSubsetService(boolean supportsSubsetService) {
		this.supportsSubsetService = supportsSubsetService;
	}

	public boolean isSupportsInsert() {
		return supportsInsert;
	}

	public void setSupportsInsert(boolean supportsInsert) {
		this.supportsInsert = supportsInsert;
	}

	public boolean isSupportsUpdate() {
		return supportsUpdate;
	}

	public void setSupportsUpdate(boolean supportsUpdate) {
		this.supportsUpdate = supportsUpdate;
	}

	public boolean isSupportsUpdateOrInsert() {
		return supportsUpdateOrInsert;
	}

	public void setSupportsUpdateOrInsert(boolean supportsUpdateOrInsert) {
		this.supportsUpdateOrInsert = supportsUpdateOrInsert;
	}

	public boolean isSupportsFilters() {
		return supportsFilters;
	}

	public void setSupportsFilters(boolean supportsFilters) {
		this.supportsFilters = supportsFilters;
	}

	public boolean isSupportsEntityConditionalOperator() {
		return supportsEntityConditionalOperator;
	}

	public void setSupportsEntityConditionalOperator(
			boolean supportsEntityConditionalOperator) {
		this.supportsEntityConditionalOperator = supportsEntityConditionalOperator;
	}

	public boolean isSupportsAttributeConditionalOperator() {
		return supportsAttributeConditionalOperator;
	}

	public void setSupportsAttributeConditionalOperator(
			boolean supportsAttributeConditionalOperator) {
		this.supportsAttributeConditionalOperator = supportsAttributeConditionalOperator;
	}

	public DataStoreType getDataStoreType() {
		return dataStoreType;
	}
	
	/**
	 * Returns the field itself, not a copy.
	 */
	public List<DataStoreType> getCompatibleSourceTypes() {
		return compatibleSourceTypes;
	}

	public List<DataStoreType> getCompatibleTargetTypes() {
		return compatibleTargetTypes;
	}
}
