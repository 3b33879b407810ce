/*
 * Product node built from text alone; parent and children stay null until set.
 */
package com.ibm.nex.ois.lic.ui.preferences.node;

public class ProductNode extends AbstractLicenseNode {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

	public ProductNode(final String text) {
		super(text);
	}
}
