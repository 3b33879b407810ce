/*
 * Parser exception for a null configuration file; its file name is always null.
 */
package com.ibm.nex.mod.cfg.parser;

public class ConfigurationFileNullException extends ConfigurationParserException {

	private static final long serialVersionUID = 4844552352019833916L;
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
    
    public ConfigurationFileNullException() {
        super(null);
    }
    
}
