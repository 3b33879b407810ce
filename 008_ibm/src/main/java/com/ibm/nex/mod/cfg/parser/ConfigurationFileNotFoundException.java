/*
 * Parser exception for a named configuration file that could not be opened because it was not
 * found.
 */
package com.ibm.nex.mod.cfg.parser;

public class ConfigurationFileNotFoundException extends ConfigurationParserException {

	private static final long serialVersionUID = 3547715146944282664L;
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
    
    public ConfigurationFileNotFoundException(String fileName) {
        super(fileName);
    }
}
