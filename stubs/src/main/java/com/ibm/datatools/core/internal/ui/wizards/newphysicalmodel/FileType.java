/*
 * Stand-in for com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel.FileType
 * (a folder of model templates, with its sub-folders), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.core.internal.ui.wizards.newphysicalmodel;

import java.util.Vector;

public class FileType {

	private final String name;

	private int allowedFileType = Template.PHYSICAL_MODEL;

	private Vector fileTypes;

	private final Vector templates = new Vector();

	public FileType(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getAllowedFileType() {
		return allowedFileType;
	}

	public void setAllowedFileType(int allowedFileType) {
		this.allowedFileType = allowedFileType;
	}

	/**
	 * Returns the sub-folders, or null when there are none.
	 */
	public Vector getFileTypes() {
		return fileTypes;
	}

	public void addFileType(FileType fileType) {
		if (fileTypes == null) {
			fileTypes = new Vector();
		}
		fileTypes.add(fileType);
	}

	public Vector getTemplates() {
		return templates;
	}
}
