package com.ibm.nex.model.mds;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a meta data store SOA service
 * 
 */
public interface MdsSoaService extends MdsObject {

	/**
	 * Get the meta data store instance to which the service belongs
	 * 
	 * @return the meta data store instance to which the service belongs
	 */
	public abstract MdsInstance getMdsInstance();

	/**
	 * Set the meta data store instance to which the service belongs
	 * 
	 * @param value the meta data store instance to which the service belongs
	 */
	public abstract void setMdsInstance(MdsInstance value);

	/**
	 * Get the reference table sets declared for the service
	 * 
	 * @return the reference table sets declared for the service
	 */
	public abstract EList<MdsTableSet> getReferenceTableSets();

	/**
	 * Get the update table sets declared for the service
	 * 
	 * @return the update table sets declared for the service
	 */
	public abstract EList<MdsTableSet> getUpdateTableSets();

	/**
	 * Get the NEX test data management service unique descriptor identifier
	 * 
	 * @return the NEX test data management service unique descriptor identifier
	 */
	public abstract short getSvcUdi();

	/**
	 * Set the NEX test data management service unique descriptor identifier
	 * 
	 * @param value the NEX test data management service unique descriptor identifier
	 */
	public abstract void setSvcUdi(short value);

	/**
	 * Get the load data service unique descriptor identifier
	 * 
	 * @return the load data service unique descriptor identifier
	 */
	public abstract short getLcdUdi();

	/**
	 * Set the load data service unique descriptor identifier
	 * 
	 * @param value the load data service unique descriptor identifier
	 */
	public abstract void setLcdUdi(short value);

	/**
	 * Get the populate container flag indicating that this service is oriented towards
	 * a container
	 * 
	 * @return the populate container flag indicating that this service is oriented towards
	 *          :a container
	 */
	public abstract boolean isPopulateCtn();

	/**
	 * Set the populate container flag indicating that this service is oriented towards
	 * a container
	 * 
	 * @param value the populate container flag indicating that this service is oriented towards
	 *            :a container
	 */
	public abstract void setPopulateCtn(boolean value);

	/**
	 * Get the load container for the service
	 * 
	 * @return the load container for the service
	 */
	public abstract MdsContainer getServiceContainer();

	/**
	 * Set the load container for the service
	 * 
	 * @param value the load container for the service
	 */
	public abstract void setServiceContainer(MdsContainer value);

	/**
	 * Get the LDM source path of the service
	 * 
	 * @return the LDM source path of the service
	 */
	public abstract String getLdmPath();

	/**
	 * Set the LDM source path of the service
	 * 
	 * @param value the LDM source path of the service
	 */
	public abstract void setLdmPath(String value);

	/**
	 * Get the LDM timestamp of the service
	 * 
	 * @return the LDM timestamp of the service
	 */
	public abstract String getLdmTstmp();

	/**
	 * Set the LDM timestamp of the service
	 * 
	 * @param value the LDM timestamp of the service
	 */
	public abstract void setLdmTstmp(String value);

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

} // MdsSoaService
