package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.common.filemeta.internal.FileType;
import com.ibm.nex.core.rest.filemeta.json.OptimRegisteredFile;
import com.ibm.nex.core.ui.tree.AbstractTableNode;

import java.util.Date;

import org.eclipse.swt.graphics.Image;

/**
 * The Class OptimFileDataItem.  This class provides
 * the data used when presenting a "Optim File Table Item".
 */
public class OptimFileDataItem extends AbstractTableNode<OptimRegisteredFile> {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	/** The Optim file data. */
	private OptimRegisteredFile optimFileData = null;
	
	/** The group. */
	private String group = "";

	/**
	 * Instantiates a new optim file data item.
	 */
	public OptimFileDataItem() {

	}

	/**
	 * Instantiates a new optim file data item.
	 *
	 * @param optimFileData the optim file data
	 */
	public OptimFileDataItem( OptimRegisteredFile optimFileData) {
		setOptimFileData( optimFileData );
	}
		
	/**
	 * Gets the name.
	 *
	 * @return the name
	 */
	@Override
	public String getName() {
		// Returns null when no file data is set.
		String filename = null;
		if( optimFileData != null ) {
			filename = optimFileData.getFileName();
		}
		
		return filename;
	}

	/**
	 * Sets the name.
	 *
	 * @param name the new name
	 */
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#setName(java.lang.String)
	 */
	public void setName(String name) {
		// Does nothing when no file data is set.
		if( optimFileData != null ) {
			optimFileData.setFileName(name);
		}	
	}


	/**
	 * Gets the image.
	 *
	 * @param columnIndx the column indx
	 * @return the image
	 */
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getImage(int)
	 */
	public Image getImage(int columnIndx) {
		// No column shows an image.
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#setImage(org.eclipse.swt.graphics.Image, int)
	 */
	public void setImage(Image image, int columnIndex) {
		
	}

	/**
	 * Gets the text.
	 *
	 * @param columnIndx the column indx
	 * @return the text
	 */
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getText(int)
	 */
	@Override
	public String getText(int columnIndx) {
		// Columns: 0 name, 1 path, 2 creation date, 3 server, 4 group or service name, 5
		// description; any other index gives null.
		switch (columnIndx) {
		    
		case 0:
			return optimFileData == null ? null : optimFileData.getFileName();
		case 1:
			return optimFileData == null ? null : optimFileData.getFilePath();
		case 2:
			// The creation date is a millisecond count wrapped in a Date and formatted with the
			// shared formatter.
			return optimFileData == null ? null : LocateOptimFileInDirectoryOptionSection.dateTimeFormat.format(new Date(optimFileData.getCreationDate())	);
		case 3:
			return optimFileData == null ? null : optimFileData.getServer();
		case 4:
			if( optimFileData != null ) {
				// Archive files show the group, which is "" until setGroup is called; other types
				// show the service name.
				if (optimFileData.getFileType().equals(FileType.ARCHIVE.getLiteral())) {
					return group;
				}
				return optimFileData.getServiceName();
			} else {
				return null;
			}
		case 5:
			return optimFileData == null ? null : optimFileData.getDescription();
		}
		
		return null;
	}

	/**
	 * Gets the tool tips string.
	 *
	 * @param columnIndex the column indx
	 * @return the tool tips string
	 */
	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getToolTipsString(int)
	 */
	public String getToolTipsString(int columnIndex) {
		return null;
	}

	/**
	 * Sets the optim file data.
	 *
	 * @param optimFileData the optim file data
	 */
	public void setOptimFileData(OptimRegisteredFile optimFileData) {
		this.optimFileData = optimFileData;
	}

	/**
	 * Gets the optim file data.
	 *
	 * @return the optim file data
	 */
	public OptimRegisteredFile getOptimFileData() {
		return optimFileData;
	}

	/**
	 * Sets the group.
	 *
	 * @param group the new group
	 */
	public void setGroup(String group) {
		this.group = group;
	}
	
}
