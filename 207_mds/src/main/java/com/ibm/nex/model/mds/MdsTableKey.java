package com.ibm.nex.model.mds;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a meta data store table key
 * 
 */
public interface MdsTableKey extends MdsObject {

	/**
	 * Get the table to which the key belongs
	 * 
	 * @return the table to which the key belongs
	 */
	public abstract MdsTable getMdsTable();

	/**
	 * Set the table to which the key belongs
	 * 
	 * @param value the table to which the key belongs
	 */
	public abstract void setMdsTable(MdsTable value);

	/**
	 * Get the columns for the key
	 * 
	 * @return the columns for the key
	 */
	public abstract EList<MdsColumn> getPkCols();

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
	 * Get the meta data store AID of the key
	 * 
	 * @return the meta data store AID of the key
	 */
	public abstract short getMdsAid();

	/**
	 * Set the meta data store AID of the key
	 * 
	 * @param value the meta data store AID of the key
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

} // MdsTableKey
