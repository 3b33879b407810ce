package com.ibm.nex.datatools.project.ui.dir.extensions.node;

import com.ibm.nex.ois.repository.OptimDirectoryQueryManager;
import com.ibm.nex.ois.repository.OptimDirectoryType;

import org.eclipse.datatools.connectivity.IConnectionProfile;

/**
 * The directory of a directory project: the connection profile it is read through, the query
 * manager over it, its type and the name the directory gives itself, all known once it is
 * connected.
 */
public class OptimDirectoryNode extends AbstractOptimDirectoryNode {

	/**
	 * These four fields stay null until they are set, so callers must allow for null before the
	 * directory is connected.
	 */
	private IConnectionProfile connectionProfile;

	private OptimDirectoryQueryManager queryManager;

	private OptimDirectoryType type;

	private String optimDirectoryName;

	public OptimDirectoryNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public IConnectionProfile getConnectionProfile() {
		return connectionProfile;
	}

	public void setConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}

	public OptimDirectoryQueryManager getQueryManager() {
		return queryManager;
	}

	public void setQueryManager(OptimDirectoryQueryManager queryManager) {
		this.queryManager = queryManager;
	}

	public OptimDirectoryType getType() {
		return type;
	}

	public void setType(OptimDirectoryType type) {
		this.type = type;
	}

	public String getOptimDirectoryName() {
		return optimDirectoryName;
	}

	public void setOptimDirectoryName(String optimDirectoryName) {
		this.optimDirectoryName = optimDirectoryName;
	}

	/**
	 * Shows the name the directory gives itself once it is known.
	 */
	@Override
	public String getDisplayName() {
		// The name shown is the directory's own name if known, then the given display name, then
		// the node name.
		return optimDirectoryName != null ? optimDirectoryName : super.getDisplayName();
	}

}
