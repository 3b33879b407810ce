package com.ibm.nex.core.models.dra;

import java.util.List;

/**
 * This interface acts as the interface to all objects in the DRA model.
 * 
 * 
 */
public interface DRACollection {
  
	/**
	 * The name of this resource
	 * 
	 * @return The name of this resource
	 */
	public String getName();

	/**
	 * Sets the name of this resource
	 * 
	 * @param name
	 *            The name of this resource
	 */
	public void setName(String name);

	/**
	 * The ID of this resource
	 * 
	 * @return The ID of this resource
	 */
	public int getId();

	/**
	 * Sets the ID of this resource
	 * 
	 * @param id
	 *            The ID of this resource
	 */
	public void setId(int id);

	/**
	 * Gets the parent of this resource
	 * 
	 * @return The parent of this resource
	 */
	public DRACollection getParent();

	/**
	 * The child resources of this resource
	 * 
	 * @return The child resources
	 */
	public List<? extends DRACollection> getChildren();

}
