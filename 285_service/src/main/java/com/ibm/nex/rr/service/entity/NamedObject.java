package com.ibm.nex.rr.service.entity;

/**
 * An object identified by a name and is described.
 *
 */
public interface NamedObject {
	
	
	/**
	 * Returns the name.
	 *
	 * @return the name.
	 */
	public abstract String getName();
	
	/**
	 * Sets the name.
	 *
	 * @param name the name.
	 */
	public abstract void setName(String name);
	
	/**
	 * Returns the description.
	 *
	 * @return the description.
	 */
	public abstract String getDescription();
	
	/**
	 * Sets the description.
	 *
	 * @param description the description.
	 */
	public abstract void setDescription(String description);
}
