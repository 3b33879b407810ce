/*
 * Solution node built from text alone; parent and children start null until set.
 */
package com.ibm.nex.ois.lic.ui.preferences.node;

public class SolutionNode extends AbstractLicenseNode {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

	public SolutionNode(final String text) {
		super(text);
	}
}
