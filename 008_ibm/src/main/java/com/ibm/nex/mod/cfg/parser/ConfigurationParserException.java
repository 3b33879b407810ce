/*
 * Checked base exception for configuration parsing failures. It carries the name of the file or
 * resource involved, which may be null.
 */
package com.ibm.nex.mod.cfg.parser;

import com.ibm.nex.mod.fnv.deserializer.FNVDeserializeException;

public abstract class ConfigurationParserException extends Exception {  

	private static final long serialVersionUID = -9030611250480530160L;
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	
    protected String fileName;
    
    protected ConfigurationParserException(String file) {
        fileName = file;
    }    
    
    /**
     * Passes the deserializer's exception to the superclass so getCause returns it.
     */
    protected ConfigurationParserException(String file, FNVDeserializeException cause) {
        super(cause);
        fileName = file;
    }
    
    public String getFileName() {
        return fileName;
    }
    
}
