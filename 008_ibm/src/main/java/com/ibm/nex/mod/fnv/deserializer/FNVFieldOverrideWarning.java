package com.ibm.nex.mod.fnv.deserializer;

/**
 * This warning is recorded when a property set to a value, and then later encountered 
 * a second time such that the property is subject to an override.
 * 
 */
public class FNVFieldOverrideWarning extends FNVDeserializeWarning {
	/**
	 * Records a repeated assignment; the later value still takes effect, and only this warning
	 * marks the change.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/** The key. */
	protected String key;
	
	/** The value which overwrites the original value. */
	protected String value;
	
	/** The context. */
	protected String context;

	/**
	 * Instantiates a new field overwrite warning.
	 *
	 * @param lineNumber the line number
	 * @param line the line
	 * @param key the key
	 * @param value the value
	 * @param context the context
	 */
	public FNVFieldOverrideWarning(long lineNumber, String line, String key, String value, String context) {
		super(lineNumber, line);
		this.key = key;
		this.value = value;
		// The context is the fully qualified key path, containers joined by periods, that had
		// already been set earlier.
		this.context = context;
	}

	/**
	 * Gets the key.
	 *
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * Gets the value.
	 *
	 * @return the value
	 */
	public String getValue() {
		return value;
	}

	/**
	 * Gets the context.
	 *
	 * @return the context
	 */
	public String getContext() {
		return context;
	}
}
