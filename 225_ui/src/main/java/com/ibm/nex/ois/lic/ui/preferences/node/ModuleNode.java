/*
 * Module node built from text alone; parent and children start null.
 */
package com.ibm.nex.ois.lic.ui.preferences.node;

public class ModuleNode extends AbstractLicenseNode {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

	public ModuleNode(final String text) {
		super(text);
	}
}
