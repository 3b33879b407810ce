package com.ibm.nex.scheduler.service.api.entity;

/**
 * Entities must implement this interface to be used as scheduler persistent objects.
 * 
 */
public interface IdentifiedObject {

	/**
	 * @return The entity identifier. The identifier must be a String value.
	 */
	String getId();
	
	/**
	 * Sets the identifier.
	 * @param id The entity identifier.
	 */
	void setId(String id);
}
