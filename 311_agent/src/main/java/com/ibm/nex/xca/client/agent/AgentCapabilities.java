package com.ibm.nex.xca.client.agent;

/**
 * The information returned for a getCapabilities operation..
 *
 */
public class AgentCapabilities {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * Constructor arguments are stored as given; nothing checks for null, so either capability
     * block may be absent.
     */
    private CapabilitiesFormat capabilitiesFormat;
    private OperatingSystem operatingSystem;
    private String name;
    private DataModel dataModel;
    private String hostName;
    /**
     * Which of the basic or extended block is filled is not enforced here; callers should check
     * for null.
     */
    private BasicCapabilities basicCapabilities;
    private ExtendedCapabilities extendedCapabilities;
    
    /**
     * 
     * @param capabilitiesFormat
     * @param name
     * @param operatingSystem
     * @param dataModel
     * @param hostName
     * @param basicCapabilities
     * @param extendedCapabilities
     */
    public AgentCapabilities(CapabilitiesFormat capabilitiesFormat,
			String name, OperatingSystem operatingSystem,
			DataModel dataModel, String hostName,
			BasicCapabilities basicCapabilities,
			ExtendedCapabilities extendedCapabilities) {
		// The parameter order differs from the field order: name comes before operatingSystem.
		this.capabilitiesFormat = capabilitiesFormat;
		this.name = name;
		this.operatingSystem = operatingSystem;
		this.dataModel = dataModel;
		this.hostName = hostName;
		this.basicCapabilities = basicCapabilities;
		this.extendedCapabilities = extendedCapabilities;
	}

	/**
	 * @return the capabilitiesFormat
	 */
	public CapabilitiesFormat getCapabilitiesFormat() {
		return capabilitiesFormat;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the operatingSystem
	 */
	public OperatingSystem getOperatingSystem() {
		return operatingSystem;
	}

	/**
	 * @return the dataModel
	 */
	public DataModel getDataModel() {
		return dataModel;
	}

	/**
	 * @return the hostName
	 */
	public String getHostName() {
		return hostName;
	}

	/**
	 * @return the basicCapabilities
	 */
	public BasicCapabilities getBasicCapabilities() {
		return basicCapabilities;
	}

	/**
	 * @return the extendedCapabilities
	 */
	public ExtendedCapabilities getExtendedCapabilities() {
		return extendedCapabilities;
	}
}
