/*
 * License-information node built from text alone, leaving parent and children null until set.
 */
package com.ibm.nex.ois.lic.ui.preferences.node;

public class LicenseInformationNode extends AbstractLicenseNode {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2008, 2009";

	public LicenseInformationNode(final String text) {
		super(text);
	}
}
