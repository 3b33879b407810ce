package com.ibm.nex.xca.client.agent;

/**
 * The information required for a run of an Optim request on the agent.
 *
 */
public class OptimRequest {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * Type and directory are free-form strings, and nothing here checks their values.
     */
    private String name;
    private String type;
    private String directory;
    private boolean quiet;
    private boolean monitor;
    
    /**
     * 
     * @param name
     * @param type
     * @param directory
     * @param quiet
     * @param monitor
     */
    public OptimRequest(String name, String type, String directory,
			boolean quiet, boolean monitor) {
		// Every value is stored as given, and the class offers no setters, so an instance is fixed
		// after construction.
		this.name = name;
		this.type = type;
		this.directory = directory;
		this.quiet = quiet;
		this.monitor = monitor;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the directory
	 */
	public String getDirectory() {
		return directory;
	}

	/**
	 * @return the quiet
	 */
	public boolean isQuiet() {
		return quiet;
	}

	/**
	 * @return the monitor
	 */
	public boolean isMonitor() {
		return monitor;
	}
}
