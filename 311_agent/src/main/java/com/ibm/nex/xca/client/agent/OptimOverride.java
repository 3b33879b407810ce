package com.ibm.nex.xca.client.agent;

/**
 * An override of an Optim request parameter: a name and the value to use.
 *
 */
public class OptimOverride {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

    private String name;
    private String value;

    public OptimOverride(String name, String value) {
    	this.name = name;
    	this.value = value;
    }

    public String getName() {
    	return name;
    }

    public String getValue() {
    	return value;
    }
}
