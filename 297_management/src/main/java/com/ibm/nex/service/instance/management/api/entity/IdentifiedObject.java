package com.ibm.nex.service.instance.management.api.entity;

/**
 * This is the IdentifiedObject entity interface containing the APIs for
 * setting and retrieving the primary identification key.
 * 
 */
public interface IdentifiedObject {

	/**
	 * Get the id property
	 * 
	 * @return the id for the instance
	 */
	public String getId();
	
	/**
	 * Set the id property
	 * 
	 * @param id the id to set
	 */
	public void setId(String id);

}
