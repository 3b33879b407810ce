/*
 * Defines the three property id strings that the processor entry's property source and section
 * share by both implementing this interface.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.properties.distributed;

/**
 * 
 * <code>RestoreRequestProcessorEntryProperties</code> describes the properties for the
 * <code>RestoreRequestProcessorEntry</code> definition.
 * 
 * 
 */
public interface RestoreRequestProcessorEntryProperties {

	public static final String REQUEST_NAME = "requestName";
	
	public static final String SELECTOR_VALUE_1 = "selectorValue1";
	
	public static final String SELECTOR_VALUE_2 = "selectorValue2";
}
