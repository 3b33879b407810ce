package com.ibm.nex.database.connectivity.internal;

/**
 * Holds the driver template id, instance name and instance id of a driver; only the instance id
 * has no setter.
 */
public class DriverMetadata {

	public static final String COPYRIGHT = 
			
	"\ufffd Copyright Example Holdings 2010"; //$NON-NLS-1$
	
	/**
	 * @return the driverTemplateId
	 */
	public String getDriverTemplateId() {
		return driverTemplateId;
	}

	/**
	 * @param driverTemplateId the driverTemplateId to set
	 */
	public void setDriverTemplateId(String driverTemplateId) {
		this.driverTemplateId = driverTemplateId;
	}

	/**
	 * @return the instanceName
	 */
	public String getInstanceName() {
		return instanceName;
	}

	/**
	 * @param instanceName the instanceName to set
	 */
	public void setInstanceName(String instanceName) {
		this.instanceName = instanceName;
	}

	/**
	 * @return the instanceId
	 */
	public String getInstanceId() {
		return instanceId;
	}


	private String driverTemplateId;
	private String instanceName;
	private String instanceId;


	public DriverMetadata(String driverTemplateId, String instanceName, String instanceId) {
		super();
		this.driverTemplateId = driverTemplateId;
		this.instanceName = instanceName;
		this.instanceId = instanceId;
	}
}
