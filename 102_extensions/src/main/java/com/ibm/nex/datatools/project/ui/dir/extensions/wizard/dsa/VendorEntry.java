package com.ibm.nex.datatools.project.ui.dir.extensions.wizard.dsa;

import com.ibm.nex.core.entity.datastore.VendorProfile;

/**
 * One vendor a data store alias may have: its connection profile, its vendor id, the name shown to
 * the user and the versions it supports.
 */
public class VendorEntry {

	public final VendorProfile profile;

	public final int id;

	public final String vendorDisplayName;

	/**
	 * The array is kept as given, not copied, so later changes the caller makes to it show through
	 * this entry.
	 */
	public final VersionEntry[] versions;

	public VendorEntry(VendorProfile profile, int id, String vendorDisplayName, VersionEntry[] versions) {
		this.profile = profile;
		this.id = id;
		this.vendorDisplayName = vendorDisplayName;
		this.versions = versions;
	}
}
