package com.ibm.nex.xca.client.agent;

/**
 * An override of an Optim request parameter: a name and the value to use.
 *
 */
public class OptimOverride {

    private String name;
    private String value;

    /**
     * Neither argument is checked; a null name or value is kept as given.
     */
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
