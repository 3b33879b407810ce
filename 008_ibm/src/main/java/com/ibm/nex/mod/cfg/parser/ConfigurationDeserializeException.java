/*
 * Parser exception for a configuration source whose content failed to deserialize; it keeps the
 * source name and the deserializer's exception as cause.
 */
package com.ibm.nex.mod.cfg.parser;

import com.ibm.nex.mod.fnv.deserializer.FNVDeserializeException;

public class ConfigurationDeserializeException extends ConfigurationParserException {
	private static final long serialVersionUID = -7679003897478169717L;

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
    
    public ConfigurationDeserializeException(String fileName, FNVDeserializeException e) {
	super(fileName, e);
    }
}
