package com.ibm.nex.xca.client.agent;

/**
 * The information given to describe a single configuration option.
 *
 */
public class ConfigurationOption {
	
	/**
	 * The copyright statement for this class.
	 */
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    /**
     * The value is stored as given, and reset and internal are independent flags.
     */
    private Prefix prefix;
    private Identifier identifier;
    private String value;
    private boolean reset;
    private boolean internal;
    
    /**
     * 
     * @param prefix
     * @param identifier
     * @param value
     * @param reset
     * @param internal
     */
    public ConfigurationOption(Prefix prefix, Identifier identifier,
			String value, boolean reset, boolean internal) {
		// Every value is stored as given; nothing checks that the value matches the identifier.
		this.prefix = prefix;
		this.identifier = identifier;
		this.value = value;
		this.reset = reset;
		this.internal = internal;
	}

	/**
	 * @return the prefix
	 */
	public Prefix getPrefix() {
		return prefix;
	}

	/**
	 * @return the identifier
	 */
	public Identifier getIdentifier() {
		return identifier;
	}

	/**
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * @return the reset
	 */
	public boolean isReset() {
		return reset;
	}

	/**
	 * @return the internal
	 */
	public boolean isInternal() {
		return internal;
	}
}
