package com.ibm.nex.xca.client.agent;

/**
 * The information returned for a runOptimRequest operation.
 *
 */
public class OptimRequestResult {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * The id is stored as given, whatever the action is.
     */
    private Action action;
    private long id;
    
    /**
     * 
     * @param action
     * @param id
     */
    public OptimRequestResult(Action action, long id) {
		// Both values are stored as given, and the class offers no setters.
		this.action = action;
		this.id = id;
	}

	/**
	 * @return the action
	 */
	public Action getAction() {
		return action;
	}

	/**
	 * @return the id
	 */
	public long getId() {
		return id;
	}
}
