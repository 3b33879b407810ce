package com.ibm.nex.model.mds;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a meta data store index in a table
 * 
 */
public interface MdsTableIndex extends MdsObject {

	/**
	 * Get the table to which the index belongs
	 * 
	 * @return the table to which the index belongs
	 */
	public abstract MdsTable getMdsTable();

	/**
	 * Set the table to which the index belongs
	 * 
	 * @param value the table to which the index belongs
	 */
	public abstract void setMdsTable(MdsTable value);

	/**
	 * Get the columns in the key
	 * 
	 * @return the columns in the key
	 */
	public abstract EList<MdsColumn> getKeyCols();

	/**
	 * Get the flag indicating that keys must be unique
	 * 
	 * @return the flag indicating that keys must be unique
	 */
	public abstract Boolean getUnique();

	/**
	 * Set the flag indicating that keys must be unique
	 * 
	 * @param value the flag indicating that keys must be unique
	 */
	public abstract void setUnique(Boolean value);

	/**
	 * Get the physical flag
	 * 
	 * @return the physical flag
	 */
	public abstract Boolean getPhysical();

	/**
	 * Set the physical flag
	 * 
	 * @param value the physical flag
	 */
	public abstract void setPhysical(Boolean value);

	/**
	 * Get the meta data store AID of the index
	 * 
	 * @return the meta data store AID of the index
	 */
	public abstract short getMdsAid();

	/**
	 * Set the meta data store AID of the index
	 * 
	 * @param value the meta data store AID of the index
	 */
	public abstract void setMdsAid(short value);

	/**
	 * Get the unique descriptor identifier
	 * 
	 * @return the unique descriptor identifier
	 */
	public abstract int getUdi();

	/**
	 * Set the unique descriptor identifier
	 * 
	 * @param value the unique descriptor identifier
	 */
	public abstract void setUdi(int value);

} // MdsTableIndex
