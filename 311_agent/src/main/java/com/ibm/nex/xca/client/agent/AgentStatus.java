package com.ibm.nex.xca.client.agent;

/**
 * The information returned in an agent status. 
 *
 */
public class AgentStatus {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * The statistics and diagnostics blocks are stored as given and may be null depending on how
     * the status was built.
     */
    private StatusFormat statusFormat;
    private String name;
    private AgentState agentState;
    private OperatingSystem operatingSystem;
    private DataModel dataModel;
    private String hostName;
    /**
     * The long is stored as given; its unit and epoch are not fixed by this class.
     */
    private long startTime;
    private AgentStatistics agentStatistics;
    private AgentDiagnostics agentDiagnostics;
	
    /**
     * 
     * @param statusFormat
     * @param name
     * @param agentState
     * @param operatingSystem
     * @param dataModel
     * @param hostName
     * @param startTime
     * @param agentStatistics
     * @param agentDiagnostics
     */
    public AgentStatus(StatusFormat statusFormat, String name,
			AgentState agentState, OperatingSystem operatingSystem,
			DataModel dataModel, String hostName, long startTime,
			AgentStatistics agentStatistics, AgentDiagnostics agentDiagnostics) {
		// Every value is stored as given, and the class offers no setters, so an instance is fixed
		// after construction.
		this.statusFormat = statusFormat;
		this.name = name;
		this.agentState = agentState;
		this.operatingSystem = operatingSystem;
		this.dataModel = dataModel;
		this.hostName = hostName;
		this.startTime = startTime;
		this.agentStatistics = agentStatistics;
		this.agentDiagnostics = agentDiagnostics;
	}

	/**
	 * @return the statusFormat
	 */
	public StatusFormat getStatusFormat() {
		return statusFormat;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the agentState
	 */
	public AgentState getAgentState() {
		return agentState;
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
	 * @return the startTime
	 */
	public long getStartTime() {
		return startTime;
	}

	/**
	 * @return the agentStatistics
	 */
	public AgentStatistics getAgentStatistics() {
		return agentStatistics;
	}

	/**
	 * @return the agentDiagnostics
	 */
	public AgentDiagnostics getAgentDiagnostics() {
		return agentDiagnostics;
	}
}
