package com.ibm.nex.rr.component.pojo;

/**
 * IdentifiedObject defines methods for a class that is
 * identified by a string identifier.
 */
public interface IdentifiedObject {

	/**
	 * Returns the object id.
	 * 
	 * @return the object id
	 */
	String getId();
	
	/**
	 * Sets the object id.
	 * 
	 * @param id the object id
	 */
	void setId(String id);
}
