package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.entity.config.Folder;

/**
 * A tree node for one folder, built from its name alone or from a Folder.
 */
public class FolderNameNode extends FolderAccessDefinitionTableTreeNode {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013";

	private String folderName;
	private Folder folder;

	public String getFolderName() {
		return folderName;
	}

	public void setFolderName(String folderName) {
		this.folderName = folderName;
	}

	/**
	 * Creates a node for the given folder name
	 * @param folderName
	 */
	public FolderNameNode (String folderName) {
		// The folder stays null for nodes created from a name only.
		this.folderName = folderName;
	}

	/**
	 * Creates a node for the given folder, named after it
	 * @param folder
	 */
	public FolderNameNode (Folder folder) {
		this.setFolder(folder);
		// The name is copied once; a later setFolder does not change folderName. A null folder
		// throws here.
		this.folderName = folder.getName();
	}

	public void setFolder(Folder folder) {
		this.folder = folder;
	}

	public Folder getFolder() {
		return folder;
	}

}
