package com.ibm.nex.core.ui.properties;

/**
 * The property context of the UI wizards and editors: the core property context under the name
 * the UI code uses.
 */
public class PropertyContext extends com.ibm.nex.core.properties.PropertyContext {
}
