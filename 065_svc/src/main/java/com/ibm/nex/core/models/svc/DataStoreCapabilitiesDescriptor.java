package com.ibm.nex.core.models.svc;

import com.ibm.nex.core.models.policy.AbstractNonOISDescriptor;

import java.util.ArrayList;
import java.util.List;

/**
 * The capabilities of a data store type, as contributed to the data store
 * capabilities extension point: the services and updates it supports, how
 * filters are written for it, its selection and update policies, and the
 * data store types it works with as source or target.
 */
public class DataStoreCapabilitiesDescriptor extends AbstractNonOISDescriptor {

	/**
	 * How selection criteria are written for a data store type.
	 */
	public static class FilterCriteria {

		/**
		 * These defaults hold only until DataStoreDescriptorCache reads a filterCriteria element.
		 * It then sets every field from its attributes, with absent ones as false or null.
		 */
		private boolean supportsEntityConditionalOperator;
		private boolean supportsAttributeConditionalOperator = true;
		private boolean requiresQutoesOnAttributes = true;
		private String attributeQuoteCharacter = "\""; //$NON-NLS-1$

		public boolean isSupportsEntityConditionalOperator() {
			return supportsEntityConditionalOperator;
		}

		public void setSupportsEntityConditionalOperator(boolean supportsEntityConditionalOperator) {
			this.supportsEntityConditionalOperator = supportsEntityConditionalOperator;
		}

		public boolean isSupportsAttributeConditionalOperator() {
			return supportsAttributeConditionalOperator;
		}

		public void setSupportsAttributeConditionalOperator(boolean supportsAttributeConditionalOperator) {
			this.supportsAttributeConditionalOperator = supportsAttributeConditionalOperator;
		}

		public boolean isRequiresQutoesOnAttributes() {
			return requiresQutoesOnAttributes;
		}

		public void setRequiresQutoesOnAttributes(boolean requiresQutoesOnAttributes) {
			this.requiresQutoesOnAttributes = requiresQutoesOnAttributes;
		}

		public String getAttributeQuoteCharacter() {
			return attributeQuoteCharacter;
		}

		public void setAttributeQuoteCharacter(String attributeQuoteCharacter) {
			this.attributeQuoteCharacter = attributeQuoteCharacter;
		}
	}

	private String dataStoreType;

	/**
	 * These are defaults for a descriptor built directly. One read by DataStoreDescriptorCache
	 * gets each flag from its attribute, false when absent, and supportsFilters from whether a
	 * filterCriteria element exists.
	 */
	private boolean supportsInPlaceUpdate = true;
	private boolean supportsSubsetService = true;
	private boolean supportsInsert = true;
	private boolean supportsUpdate = true;
	private boolean supportsUpdateOrInsert = false;
	private boolean supportsFilters = true;

	private FilterCriteria filterCriteria = new FilterCriteria();

	private String selectionPolicyID;
	private String updatePolicyID;

	/**
	 * The lists are returned live, and adding to them is how the cache fills them. Types compare
	 * with equals, so case counts.
	 */
	private List<String> compatibleSourceTypes = new ArrayList<String>();
	private List<String> compatibleTargetTypes = new ArrayList<String>();

	private List<String> supportedServiceTypes = new ArrayList<String>();

	/**
	 * The description is null for descriptors read by DataStoreDescriptorCache.
	 */
	public DataStoreCapabilitiesDescriptor(String id, String label, String description, String dataStoreType) {
		super(id, label, description);
		this.dataStoreType = dataStoreType;
	}

	public String getDataStoreType() {
		return dataStoreType;
	}

	/**
	 * @return whether a data store of the type may be the source of this one
	 */
	public boolean isCompatibleAsSource(String sourceType) {
		return compatibleSourceTypes.contains(sourceType);
	}

	/**
	 * @return whether a data store of the type may be the target of this one
	 */
	public boolean isCompatibleAsTarget(String targetType) {
		return compatibleTargetTypes.contains(targetType);
	}

	public List<String> getCompatibleSourceTypes() {
		return compatibleSourceTypes;
	}

	public List<String> getCompatibleTargetTypes() {
		return compatibleTargetTypes;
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

	/**
	 * Never null. It has no setter, so its criteria are changed in place.
	 */
	public FilterCriteria getFilterCriteria() {
		return filterCriteria;
	}

	public String getSelectionPolicyID() {
		return selectionPolicyID;
	}

	public void setSelectionPolicyID(String selectionPolicyID) {
		this.selectionPolicyID = selectionPolicyID;
	}

	public String getUpdatePolicyID() {
		return updatePolicyID;
	}

	public void setUpdatePolicyID(String updatePolicyID) {
		this.updatePolicyID = updatePolicyID;
	}

	/**
	 * The ids of the service types a data store of this kind can run; empty when it declares no
	 * limit.
	 */
	public List<String> getSupportedServiceTypes() {
		return supportedServiceTypes;
	}

	/**
	 * @return whether a service of the type may run on this data store: true when the
	 * descriptor names no service types
	 */
	public boolean supportsService(String serviceTypeId) {
		// An empty list allows every service type. Adding one id restricts the descriptor to that
		// id alone.
		return supportedServiceTypes.isEmpty() || supportedServiceTypes.contains(serviceTypeId);
	}
}
