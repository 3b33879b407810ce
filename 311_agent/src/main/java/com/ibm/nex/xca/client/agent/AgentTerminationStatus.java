package com.ibm.nex.xca.client.agent;

/**
 * The information returned for a terminate operation.
 *
 */
public class AgentTerminationStatus {

	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
    
    /**
     * The fields are stored as given and never change, since the class has no setters.
     */
    private TerminationMode terminationMode;
    private String name;
    private AgentState agentState;
    private boolean dumpTaken;
    
    /**
     * 
     * @param terminationMode
     * @param name
     * @param agentState
     * @param dumpTaken
     */
	public AgentTerminationStatus(TerminationMode terminationMode,
			String name, AgentState agentState, boolean dumpTaken) {
		// Every value is stored as given; nothing ties dumpTaken to the termination mode.
		this.terminationMode = terminationMode;
		this.name = name;
		this.agentState = agentState;
		this.dumpTaken = dumpTaken;
	}

	/**
	 * @return the terminationMode
	 */
	public TerminationMode getTerminationMode() {
		return terminationMode;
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
	 * @return the dumpTaken
	 */
	public boolean isDumpTaken() {
		return dumpTaken;
	}
}
