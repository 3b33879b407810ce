/*
 * Stand-in for org.eclipse.datatools.connectivity.internal.ui.LocalRepositoryNode
 * (the explorer node of the local connection profile repository), which no registry serves. Only the members the callers in this project use.
 */
package org.eclipse.datatools.connectivity.internal.ui;

import org.eclipse.datatools.connectivity.ProfileManager;

public class LocalRepositoryNode {

	public Object[] getChildren() {
		return ProfileManager.getInstance().getProfiles(false);
	}

	@Override
	public String toString() {
		return "Local";
	}
}
