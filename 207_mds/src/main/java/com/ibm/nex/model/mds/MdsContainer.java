package com.ibm.nex.model.mds;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a meta data store container
 * 
 */
public interface MdsContainer extends MdsObject {

	/**
	 * Get the meta data instance to which the container belongs
	 * 
	 * @return the meta data instance to which the container belongs
	 */
	public abstract MdsInstance getMdsInstance();

	/**
	 * Set the meta data instance to which the container belongs
	 * 
	 * @param value the meta data instance to which the container belongs
	 */
	public abstract void setMdsInstance(MdsInstance value);

	/**
	 * Get the table sets associated with the container
	 * 
	 * @return the table sets associated with the container
	 */
	public abstract EList<MdsTableSet> getTableSets();

	/**
	 * Get the services associated with the container
	 * 
	 * @return the services associated with the container
	 */
	public abstract EList<MdsSoaService> getSoaServices();

	/**
	 * Get the base directory for the container
	 * 
	 * @return the base directory for the container
	 */
	public abstract String getBaseDir();

	/**
	 * Set the base directory for the container
	 * 
	 * @param value the base directory for the container
	 */
	public abstract void setBaseDir(String value);

	/**
	 * Get the meta data instance id
	 * 
	 * @return the meta data instance id
	 */
	public abstract short getMdsIid();

	/**
	 * Set the meta data instance id
	 * 
	 * @param value the meta data instance id
	 */
	public abstract void setMdsIid(short value);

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

} // MdsContainer
