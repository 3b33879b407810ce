package com.ibm.nex.xca.client.agent;

/**
 * The information returned in an AgentStatus for the agent diagnostics.
 *
 */
public class AgentDiagnostics {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * The counts are plain ints stored as given, with no range checks; negative or wrapped values
     * pass through unchanged.
     */
    private int masterTraceFlags;
    private int masterMessageFlags;
    private int totalTracesWritten;
    private int exceptionTracesWritten;
    private int totalMessagesWritten;
    private int errorMessagesWritten;
    private int severeErrorMessagesWritten;
    
    /**
     * 
     * @param masterTraceFlags
     * @param masterMessageFlags
     * @param totalTracesWritten
     * @param exceptionTracesWritten
     * @param totalMessagesWritten
     * @param errorMessagesWritten
     * @param severeErrorMessagesWritten
     */
    public AgentDiagnostics(int masterTraceFlags, int masterMessageFlags,
			int totalTracesWritten, int exceptionTracesWritten,
			int totalMessagesWritten, int errorMessagesWritten,
			int severeErrorMessagesWritten) {
		// Every value is stored as given, and the class offers no setters, so an instance is fixed
		// after construction.
		this.masterTraceFlags = masterTraceFlags;
		this.masterMessageFlags = masterMessageFlags;
		this.totalTracesWritten = totalTracesWritten;
		this.exceptionTracesWritten = exceptionTracesWritten;
		this.totalMessagesWritten = totalMessagesWritten;
		this.errorMessagesWritten = errorMessagesWritten;
		this.severeErrorMessagesWritten = severeErrorMessagesWritten;
	}

	/**
	 * @return the masterTraceFlags
	 */
	public int getMasterTraceFlags() {
		return masterTraceFlags;
	}

	/**
	 * @return the masterMessageFlags
	 */
	public int getMasterMessageFlags() {
		return masterMessageFlags;
	}

	/**
	 * @return the totalTracesWritten
	 */
	public int getTotalTracesWritten() {
		return totalTracesWritten;
	}

	/**
	 * @return the exceptionTracesWritten
	 */
	public int getExceptionTracesWritten() {
		return exceptionTracesWritten;
	}

	/**
	 * @return the totalMessagesWritten
	 */
	public int getTotalMessagesWritten() {
		return totalMessagesWritten;
	}

	/**
	 * @return the errorMessagesWritten
	 */
	public int getErrorMessagesWritten() {
		return errorMessagesWritten;
	}

	/**
	 * @return the severeErrorMessagesWritten
	 */
	public int getSevereErrorMessagesWritten() {
		return severeErrorMessagesWritten;
	}
}
