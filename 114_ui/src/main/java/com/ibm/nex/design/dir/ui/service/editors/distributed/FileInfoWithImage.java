package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.core.rest.configuration.jaxb.FileInfo;

import org.eclipse.swt.graphics.Image;

/**
 * Data model for a file together with its icon
 */
public class FileInfoWithImage {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$
	
	private FileInfo fileInfo;

	/**
	 * May be null; FileTableItem then shows no icon.
	 */
	private Image fileIcon = null;

	/**
	 * @param fileInfo
	 * @param fileIcon
	 */
	public FileInfoWithImage(FileInfo fileInfo, Image fileIcon) {
		
		this.fileInfo = fileInfo;
		this.fileIcon = fileIcon;
	}

	/**
	 * @return the fileInfo
	 */
	public FileInfo getFileInfo() {
		return fileInfo;
	}

	/**
	 * @return the fileIcon
	 */
	public Image getFileIcon() {
		return fileIcon;
	}
		
}
