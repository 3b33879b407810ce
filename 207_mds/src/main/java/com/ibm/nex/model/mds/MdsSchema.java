package com.ibm.nex.model.mds;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a meta data store schema
 * 
 */
public interface MdsSchema extends MdsObject {

	/**
	 * Get the meta data store instance to which the schema belongs
	 * 
	 * @return the meta data store instance to which the schema belongs
	 */
	public abstract MdsInstance getMdsInstance();

	/**
	 * Set the meta data store instance to which the schema belongs
	 * 
	 * @param value the meta data store instance to which the schema belongs
	 */
	public abstract void setMdsInstance(MdsInstance value);

	/**
	 * Get the tables contained within the schema
	 * 
	 * @return the tables contained within the schema
	 */
	public abstract EList<MdsTable> getTables();

} // MdsSchema
