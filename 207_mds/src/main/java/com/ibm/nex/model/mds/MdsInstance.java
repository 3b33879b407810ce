package com.ibm.nex.model.mds;

import org.eclipse.emf.common.util.EList;

/**
 * Represents a meta data store instance
 * 
 */
public interface MdsInstance extends MdsObject {

	/**
	 * Get the schemas associated with the instance
	 * 
	 * @return the schemas associated with the instance
	 */
	public abstract EList<MdsSchema> getSchemas();

	/**
	 * Get the containers associated with the instance
	 * 
	 * @return the containers associated with the instance
	 */
	public abstract EList<MdsContainer> getContainers();

	/**
	 * Get the services associated with the instance
	 * 
	 * @return the services associated with the instance
	 */
	public abstract EList<MdsSoaService> getSoaServices();

	/**
	 * Get the default SOA container
	 * 
	 * @return the default SOA container
	 */
	public abstract MdsContainer getSoaContainer();

	/**
	 * Set the default SOA container
	 * 
	 * @param value the default SOA container
	 */
	public abstract void setSoaContainer(MdsContainer value);

	/**
	 * Get the owner of the instance
	 * 
	 * @return the owner of the instance
	 */
	public abstract String getOwner();

	/**
	 * Set the owner of the instance
	 * 
	 * @param value the owner of the instance
	 */
	public abstract void setOwner(String value);

	/**
	 * Get the directory used for storing instance information, such as product
	 * library and install location
	 * 
	 * @return the directory used for storing instance information, such as product
	 *         :library and install location
	 */
	public abstract String getLocation();

	/**
	 * Set the directory used for storing instance information, such as product
	 * library and install location
	 * 
	 * @param value the directory used for storing instance information, such as product
	 *            :library and install location
	 */
	public abstract void setLocation(String value);

	/**
	 * Get the type of instance, for example mvs, dbi, sqi, configuration,
	 * or mmi
	 * 
	 * @return the type of instance, for example mvs, dbi, sqi, configuration,
	 *         :or mmi
	 */
	public abstract MdsType getMdsType();

	/**
	 * Set the type of instance, for example mvs, dbi, sqi, configuration,
	 * or mmi
	 * 
	 * @param value the type of instance, for example mvs, dbi, sqi, configuration,
	 *            :or mmi
	 */
	public abstract void setMdsType(MdsType value);

	/**
	 * Get the type of format for the meta data store instance, c, xml, or
	 * mvs
	 * 
	 * @return the type of format for the meta data store instance, c, xml, or
	 *         :mvs
	 */
	public abstract MdsFormat getMdsFormat();

	/**
	 * Set the type of format for the meta data store instance, c, xml, or
	 * mvs
	 * 
	 * @param value the type of format for the meta data store instance, c, xml, or
	 *            :mvs
	 */
	public abstract void setMdsFormat(MdsFormat value);

	/**
	 * Get the name of the library that contains the VSAM master file
	 * 
	 * @return the name of the library that contains the VSAM master file
	 */
	public abstract String getMdsDir();

	/**
	 * Set the name of the library that contains the VSAM master file
	 * 
	 * @param value the name of the library that contains the VSAM master file
	 */
	public abstract void setMdsDir(String value);

	/**
	 * Get the flag indicating that data bound for the VSAM master file is
	 * encrypted
	 * 
	 * @return the flag indicating that data bound for the VSAM master file is
	 *          :encrypted
	 */
	public abstract Boolean getEncrypt();

	/**
	 * Set the flag indicating that data bound for the VSAM master file is
	 * encrypted
	 * 
	 * @param value the flag indicating that data bound for the VSAM master file is
	 *            :encrypted
	 */
	public abstract void setEncrypt(Boolean value);

	/**
	 * Get the password of encrypt for one MMI instance used for encryption
	 * 
	 * @return the password of encrypt for one MMI instance used for encryption
	 */
	public abstract String getEncryptPwd();

	/**
	 * Set the password of encrypt for one MMI instance used for encryption
	 * 
	 * @param value the password of encrypt for one MMI instance used for encryption
	 */
	public abstract void setEncryptPwd(String value);

	/**
	 * Get the next SDS udi for AID
	 * 
	 * @return the next SDS udi for AID
	 */
	public abstract short getNextAsdUdi();

	/**
	 * Set the next SDS udi for AID
	 * 
	 * @param value the next SDS udi for AID
	 */
	public abstract void setNextAsdUdi(short value);

	/**
	 * Get the next LDS udi for LCD
	 * 
	 * @return the next LDS udi for LCD
	 */
	public abstract short getNextLcdUdi();

	/**
	 * Set the next LDS udi for LCD
	 * 
	 * @param value the next LDS udi for LCD
	 */
	public abstract void setNextLcdUdi(short value);

} // MdsInstance
