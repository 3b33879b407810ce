package com.ibm.nex.rr.service.entity;

/**
 * An arbitrary object uniquely identified by an ID.
 *
 */
public interface IdentifiedObject {
	
	/**
	 * Gets the id.
	 *
	 * @return the ID
	 */
	public String getId();
	
	/**
	 * Sets the id.
	 *
	 * @param id the ID
	 */
	public void setId(String id);
}
