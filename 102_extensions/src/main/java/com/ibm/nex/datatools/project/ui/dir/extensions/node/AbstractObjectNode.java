package com.ibm.nex.datatools.project.ui.dir.extensions.node;

/**
 * An object stored in a directory (a definition or a request), with its description.
 */
public abstract class AbstractObjectNode extends AbstractOptimDirectoryNode {

	/**
	 * Null until set, because the constructor does not take it.
	 */
	private String description;

	public AbstractObjectNode(String name, String displayName, Object parent) {
		super(name, displayName, parent);
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

}
