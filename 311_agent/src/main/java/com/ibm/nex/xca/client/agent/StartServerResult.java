package com.ibm.nex.xca.client.agent;

/**
 * The information returned for a startServer operation.
 *
 */
public class StartServerResult {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * The name is stored as given, whatever the start state is.
     */
    private StartState startState;
    private String name;
    
    /**
     * 
     * @param startState
     * @param name
     */
	public StartServerResult(StartState startState, String name) {
		// Both values are stored as given, and the class offers no setters.
		this.startState = startState;
		this.name = name;
	}

	/**
	 * @return the startState
	 */
	public StartState getStartState() {
		return startState;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}
    
    
}
