package com.ibm.nex.xca.client.agent;

/**
 * The information returned in a ConfigurationResult for a configuration option failure.
 *
 */
public class ConfigurationFailure {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$
    
    /**
     * All four parts are plain strings, unlike the enum types ConfigurationOption uses.
     */
    private String prefix;
    private String identifier;
    private String value;
    private String errorMessage;
    
    /**
     * 
     * @param prefix
     * @param identifier
     * @param value
     * @param errorMessage
     */
    public ConfigurationFailure(String prefix, String identifier,
			String value, String errorMessage) {
		// Every value is stored as given, and the class offers no setters, so an instance is fixed
		// after construction.
		this.prefix = prefix;
		this.identifier = identifier;
		this.value = value;
		this.errorMessage = errorMessage;
	}

	/**
	 * @return the prefix
	 */
	public String getPrefix() {
		return prefix;
	}

	/**
	 * @return the identifier
	 */
	public String getIdentifier() {
		return identifier;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @return the errorMessage
	 */
	public String getErrorMessage() {
		return errorMessage;
	}
}
