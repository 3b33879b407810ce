/*
 * Compares two connection profiles on three base properties: URL, vendor and version. The three
 * results are fixed when the object is built, so later changes to either profile are not seen.
 * connectionPropertiesMatched then reports whether all three agree.
 */
package com.ibm.nex.datastore.ui;

import java.util.Properties;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * Compares two connection profiles by the properties of the connection they make: URL, vendor
 * and version.
 */
public class ConnectionProfileMatch {

	private static final String URL = "org.eclipse.datatools.connectivity.db.URL"; //$NON-NLS-1$

	private static final String VENDOR = "org.eclipse.datatools.connectivity.db.vendor"; //$NON-NLS-1$

	private static final String VERSION = "org.eclipse.datatools.connectivity.db.version"; //$NON-NLS-1$

	private boolean urlMatched;

	private boolean vendorMatched;

	private boolean versionMatched;

	/**
	 * Both profiles must be non-null and have base properties, since each is read here without a
	 * check.
	 */
	public ConnectionProfileMatch(IConnectionProfile profile, IConnectionProfile otherProfile) {
		Properties properties = profile.getBaseProperties();
		Properties otherProperties = otherProfile.getBaseProperties();
		urlMatched = same(properties.getProperty(URL), otherProperties.getProperty(URL));
		vendorMatched = same(properties.getProperty(VENDOR), otherProperties.getProperty(VENDOR));
		versionMatched = same(properties.getProperty(VERSION), otherProperties.getProperty(VERSION));
	}

	/**
	 * Comparison that accepts nulls: two missing values count as a match, but one missing and one
	 * present do not. For example, (null, null) gives true and (null, "jdbc:x") gives false.
	 */
	private static boolean same(String value, String otherValue) {
		return value == null ? otherValue == null : value.equals(otherValue);
	}

	public boolean connectionPropertiesMatched() {
		return urlMatched && vendorMatched && versionMatched;
	}
}
