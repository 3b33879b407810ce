package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * The placeholder shown while the children of its parent are being loaded; each update adds one
 * more dot to its name, up to three, then starts again.
 */
public class LoadingNode extends AbstractOptimDirectoryNode {

	private int index;

	public LoadingNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public void updateIndex() {
		// Cycles 0, 1, 2, 3, 0: a display name N is shown as N, N., N.., N..., then N again.
		index = (index + 1) % 4;
	}

	@Override
	public String getDisplayName() {
		// The dots are added on each call, and the stored display name never changes.
		StringBuilder builder = new StringBuilder(super.getDisplayName());
		for (int i = 0; i < index; i++)
			builder.append('.');
		return builder.toString();
	}

}
