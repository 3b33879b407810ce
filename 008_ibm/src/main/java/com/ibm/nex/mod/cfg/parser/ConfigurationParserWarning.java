package com.ibm.nex.mod.cfg.parser;

import com.ibm.nex.mod.Warning;

/**
 * The <code>ConfigurationParserWarning</code> class is an
 * extension to a warning base class that includes
 * warnings that are generated during
 * {@link com.ibm.nex.mod.cfg.parser.ConfigurationParser configuration file parsing}.
 *
 */
public class ConfigurationParserWarning extends Warning  {
	
	/**
	 * Constant defining the class copyright.
	 */
	public static final String COPYRIGHT =
			"\ufffd Copyright IBM Corp. 2013";
	
	/**
	 * May be null when the creator passes none; the message generator passes it on unchanged as
	 * the first message argument.
	 */
	protected String fileName;

	/**
	 * Creates a ConfigurationParserWarning instance wrapping a warning for a specific file.
	 * @param cause The cause of this warning
	 * @param fileName The file name for which the warning belongs to.
	 */
	public ConfigurationParserWarning(String fileName, Warning cause) {
		// The wrapped warning becomes the cause, and the message generator unwraps it through
		// getCause.
		super(cause);
		this.fileName = fileName;
	}

	/**
	 * Obtain the file name associated with this warning.
	 * @return The file name as a String
	 */
	public String getFileName() {
		return fileName;
	}

}
