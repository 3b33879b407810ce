package com.ibm.nex.xca.client.agent;

/**
 * The information returned in an AgentStatus for the agent statistics.
 *
 */
public class AgentStatistics {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * Nothing checks that the failed or active counts stay within the totals, so consumers should
     * not assume that.
     */
    private int totalOptimRequests;
    private int failedOptimRequests;
    private int activeOptimRequests;
    private int totalXesRequests;
    private int failedXesRequests;
    private int activeXesRequests;
    private int processedCommands;
    
    /**
     * 
     * @param totalOptimRequests
     * @param failedOptimRequests
     * @param activeOptimRequests
     * @param totalXesRequests
     * @param failedXesRequests
     * @param activeXesRequests
     * @param processedCommands
     */
	public AgentStatistics(int totalOptimRequests, int failedOptimRequests,
			int activeOptimRequests, int totalXesRequests,
			int failedXesRequests, int activeXesRequests, int processedCommands) {
		// Every value is stored as given, and the class offers no setters, so an instance is fixed
		// after construction.
		this.totalOptimRequests = totalOptimRequests;
		this.failedOptimRequests = failedOptimRequests;
		this.activeOptimRequests = activeOptimRequests;
		this.totalXesRequests = totalXesRequests;
		this.failedXesRequests = failedXesRequests;
		this.activeXesRequests = activeXesRequests;
		this.processedCommands = processedCommands;
	}

	/**
	 * @return the totalOptimRequests
	 */
	public int getTotalOptimRequests() {
		return totalOptimRequests;
	}

	/**
	 * @return the failedOptimRequests
	 */
	public int getFailedOptimRequests() {
		return failedOptimRequests;
	}

	/**
	 * @return the activeOptimRequests
	 */
	public int getActiveOptimRequests() {
		return activeOptimRequests;
	}

	/**
	 * @return the totalXesRequests
	 */
	public int getTotalXesRequests() {
		return totalXesRequests;
	}

	/**
	 * @return the failedXesRequests
	 */
	public int getFailedXesRequests() {
		return failedXesRequests;
	}

	/**
	 * @return the activeXesRequests
	 */
	public int getActiveXesRequests() {
		return activeXesRequests;
	}

	/**
	 * @return the processedCommands
	 */
	public int getProcessedCommands() {
		return processedCommands;
	}
}
