package com.ibm.nex.xca.client.agent;

/**
 * The information returned in an AgentCapabilities for the basic format of the capabilities.
 *
 */
public class BasicCapabilities {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * Each flag is stored as given and never changes, since the class has no setters.
     */
    private boolean optimRequestsSupported;
    private boolean xesRequestsSupported;
    private boolean optimCommandsSupported;
    private boolean xesCommandsSupported;
    private boolean mirrorSupported;
    private boolean xdsMdsSupported;
    private boolean xdsNdsSupported;
    
    /**
     * 
     * @param optimRequestsSupported
     * @param xesRequestsSupported
     * @param optimCommandsSupported
     * @param xesCommandsSupported
     * @param mirrorSupported
     * @param xdsMdsSupported
     * @param xdsNdsSupported
     */
	public BasicCapabilities(boolean optimRequestsSupported,
			boolean xesRequestsSupported, boolean optimCommandsSupported,
			boolean xesCommandsSupported, boolean mirrorSupported,
			boolean xdsMdsSupported, boolean xdsNdsSupported) {
		// The seven booleans share one type, so swapping two arguments compiles silently; keep the
		// call order the same as this parameter list.
		this.optimRequestsSupported = optimRequestsSupported;
		this.xesRequestsSupported = xesRequestsSupported;
		this.optimCommandsSupported = optimCommandsSupported;
		this.xesCommandsSupported = xesCommandsSupported;
		this.mirrorSupported = mirrorSupported;
		this.xdsMdsSupported = xdsMdsSupported;
		this.xdsNdsSupported = xdsNdsSupported;
	}

	/**
	 * @return the optimRequestsSupported
	 */
	public boolean isOptimRequestsSupported() {
		return optimRequestsSupported;
	}

	/**
	 * @return the xesRequestsSupported
	 */
	public boolean isXesRequestsSupported() {
		return xesRequestsSupported;
	}

	/**
	 * @return the optimCommandsSupported
	 */
	public boolean isOptimCommandsSupported() {
		return optimCommandsSupported;
	}

	/**
	 * @return the xesCommandsSupported
	 */
	public boolean isXesCommandsSupported() {
		return xesCommandsSupported;
	}

	/**
	 * @return the mirrorSupported
	 */
	public boolean isMirrorSupported() {
		return mirrorSupported;
	}

	/**
	 * @return the xdsMdsSupported
	 */
	public boolean isXdsMdsSupported() {
		return xdsMdsSupported;
	}

	/**
	 * @return the xdsNdsSupported
	 */
	public boolean isXdsNdsSupported() {
		return xdsNdsSupported;
	}
    
    
}
