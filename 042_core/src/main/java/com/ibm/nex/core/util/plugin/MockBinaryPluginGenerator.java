package com.ibm.nex.core.util.plugin;

/**
 * This is an overlay for the non-public APIs in {@code BinaryPluginGenerator}
 * so they can be tested. 
 *
 */
public class MockBinaryPluginGenerator extends BinaryPluginGenerator {
	/**
	 * Subclass that re-exposes splitOnComma as public so tests can call it.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010";

	/* (non-Javadoc)
	 * Overlay for {@code BinaryPluginGenerator#splitOnComma} so it can be tested.
	 * 
	 * @see com.ibm.nex.core.util.plugin.BinaryPluginGenerator#splitOnComma(java.lang.String,  java.lang.String)
	 */
	@Override
	public String splitOnComma(String value,  String lineSeparator) {
		return super.splitOnComma(value,  lineSeparator);
	}	
}
