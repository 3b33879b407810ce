/*
 * Adapts a file and its icon to a table row. The constructor copies the name, size, type and
 * modification date strings out of the FileInfo once. getText and getImage then return these
 * values by the column index constants, and only the name column gets the icon.
 */
package com.ibm.nex.design.dir.ui.service.editors.distributed;

import com.ibm.nex.core.rest.configuration.jaxb.FileInfo;
import com.ibm.nex.core.ui.tree.AbstractTableNode;

import java.util.List;

import org.eclipse.swt.graphics.Image;

/**
 * Table row model for a file
 */
public class FileTableItem extends AbstractTableNode<FileInfoWithImage> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2014"; //$NON-NLS-1$

	private FileInfo fileInfo;
	private Image fileIcon; // icon of the file
	private String fileName;
	private String dateString;
	private String fileType; // file type
	private String fileSize; // file size
	
    public final static int COLUMN_FILE_NAME = 0;
    public final static int COLUMN_FILE_SIZE = 1;
    public final static int COLUMN_FILE_TYPE = 2;
    public final static int COLUMN_FILE_MODIFIED_DATE = 3;
	
	/**
	 * Throws NullPointerException if the argument or its FileInfo is null, since each field is
	 * read through getFileInfo() without a check.
	 */
	public FileTableItem(FileInfoWithImage fileInfoWithImage) {
		super();
		
		fileInfo = fileInfoWithImage.getFileInfo();
		fileIcon = fileInfoWithImage.getFileIcon();
		fileName = fileInfoWithImage.getFileInfo().getName();
		dateString = fileInfoWithImage.getFileInfo().getDateString();
		fileType = fileInfoWithImage.getFileInfo().getFileType();
		fileSize = fileInfoWithImage.getFileInfo().getFileSize();		
	}	

	public Image getImage(int columnIndex) {
		
		switch (columnIndex) {
		case COLUMN_FILE_NAME:
			// Any other column, or a name column without an icon, falls through to null.
			if (fileIcon != null) {
				return fileIcon;
			}
			break;
		}

		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getText(int)
	 */
	@Override
	public String getText(int columnIndex) {
		
		switch (columnIndex) {
		case COLUMN_FILE_NAME:
			return fileName;
		case COLUMN_FILE_SIZE:
			return fileSize;			
		case COLUMN_FILE_TYPE:
			return fileType;
		case COLUMN_FILE_MODIFIED_DATE:
			return dateString;
		}

		// Column indices outside 0 to 3 give null.
		return null;
	}

	public void setName(String name) {
		// no implement
		
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getName()
	 */
	@Override
	public String getName() {
		return null;
	}

	public void setImage(Image image, int columnIndex) {
		// no implement
		
	}

	/**
	 * @return the fileInfo
	 */
	public FileInfo getFileInfo() {
		return fileInfo;
	}

	/**
	 * @return the child file paths, or null if there is no file info
	 */
	public List<String> getAllSubFiles() {
		
		if (fileInfo != null) {
			return fileInfo.getChildrenFileList();
		}
	
		return null;
	}
	
}
