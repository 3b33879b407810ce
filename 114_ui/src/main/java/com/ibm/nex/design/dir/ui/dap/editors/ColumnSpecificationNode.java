/*
 * Represents one column of a logical-model attribute as a row of the column specification table.
 * Each row holds three settings: an extract flag (YES by default), a native LOB mode flag (NO by
 * default) and a column association string (empty by default), plus a dotted column path assigned
 * by the tab. getText and getImage render five columns from these values: name, data type,
 * extract, native LOB and association. isLobType decides whether the row counts as a LOB column,
 * and the tab uses it to enable editing and to choose what to save.
 */
package com.ibm.nex.design.dir.ui.dap.editors;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.ui.columnmap.editors.ColumnMapEditorConstants;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.model.oim.YesNoChoice;

import org.eclipse.swt.graphics.Image;

/**
 *         Entity object of the edit criteria wizard.
 * 
 */
public class ColumnSpecificationNode extends AbstractTableNode<Attribute> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Extract state for column 2. YES and NO come from the tab's checkbox editor, and NULL is
	 * shown as not available with no image.
	 */
	private YesNoChoice extract = YesNoChoice.YES;

	private Attribute attribute;
	private YesNoChoice nativeLOB = YesNoChoice.NO;

	/**
	 * Starts empty rather than null, so a row the tab never touches still shows a blank
	 * association cell.
	 */
	private String columnAssociation = "";

	/**
	 * Dotted path of the column, set by the tab when it builds the row. The tab uses it as the key
	 * for every policy map entry written on save.
	 */
	private String colmnPath;

	/**
	 * @param attribute
	 */
	public ColumnSpecificationNode(Attribute attribute) {
		super();
		this.attribute = attribute;
	}

	/**
	 * Returns the text shown in the given column.
	 * 
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getText(int)
	 */
	@Override
	public String getText(int columnIndx) {

		// The indices must match the column order of the panel. The tab attaches checkbox editors
		// to columns 2 and 3 and a text editor to column 4, so changing this order also means
		// changing those editors.
		switch (columnIndx) {
		case 0:
			return getName();
		case 1:
			if (attribute != null) {
				return attribute.getDataType();
			} else {
				return null;
			}
		case 2:
			// Maps the three-valued choice to text: NULL shows not available, YES shows yes, and
			// anything else (NO) shows no.
			if (extract == YesNoChoice.NULL) {
				return Messages.CommonMessage_NotAvailable;
			} else if (extract == YesNoChoice.YES) {
				return Messages.CommonMessage_Yes;
			} else {
				return Messages.CommonMessage_No;
			}
		case 3:
			if (nativeLOB == YesNoChoice.NULL) {
				return Messages.CommonMessage_NotAvailable;
			} else if (nativeLOB == YesNoChoice.YES) {
				return Messages.CommonMessage_Yes;
			} else {
				return Messages.CommonMessage_No;
			}
		case 4:
			// Guards against a null association set through setColumnAssociation, so the cell
			// shows an empty string instead of null.
			if (columnAssociation == null) {
				return "";
			} else {
				return columnAssociation;
			}
		default:
			return null;
		}

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getImage(int)
	 */
	@Override
	public Image getImage(int columnIndx) {
		// Only columns 0, 2 and 3 carry images. A NULL state in column 2 or 3 falls through to no
		// image, while the text still reads not available.
		if (columnIndx == 0) {
			return DesignDirectoryUI.getImage(ImageDescription.ATTRIBUTE);
		} else if (columnIndx == 2) {
			if (extract == YesNoChoice.YES) {
				return DesignDirectoryUI.getImage(ImageDescription.CHECKED);
			} else if (extract == YesNoChoice.NO) {
				return DesignDirectoryUI.getImage(ImageDescription.UNCHECKED);
			}
		} else if (columnIndx == 3) {
			if (nativeLOB == YesNoChoice.YES) {
				return DesignDirectoryUI.getImage(ImageDescription.CHECKED);
			} else if (nativeLOB == YesNoChoice.NO) {
				return DesignDirectoryUI.getImage(ImageDescription.UNCHECKED);
			}
		}
		return null;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getName()
	 */
	@Override
	public String getName() {
		// Returns null when the node was built without an attribute; getText column 0 then shows
		// nothing.
		if (attribute != null) {
			return attribute.getName();
		} else {
			return null;
		}
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#setImage(org.eclipse.swt.graphics.Image, int)
	 */
	@Override
	public void setImage(Image image, int columnIndex) {

	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#setName(java.lang.String)
	 */
	@Override
	public void setName(String name) {

	}

	/**
	 * @return the nativeLOB
	 */
	public YesNoChoice getNativeLOB() {
		return nativeLOB;
	}

	/**
	 * @param nativeLOB
	 *            the nativeLOB to set
	 */
	public void setNativeLOB(YesNoChoice nativeLOB) {
		this.nativeLOB = nativeLOB;
	}

	/**
	 * @return the extract
	 */
	public YesNoChoice getExtract() {
		return extract;
	}

	/**
	 * @param extract
	 *            the extract to set
	 */
	public void setExtract(YesNoChoice extract) {
		this.extract = extract;
	}

	/**
	 * @return the colmnPath
	 */
	public String getColmnPath() {
		return colmnPath;
	}

	/**
	 * @param colmnPath
	 *            the colmnPath to set
	 */
	public void setColmnPath(String colmnPath) {
		this.colmnPath = colmnPath;
	}

	/**
	 * @return the columnAssociation
	 */
	public String getColumnAssociation() {
		return columnAssociation;
	}

	/**
	 * @param columnAssociation
	 *            the columnAssociation to set
	 */
	public void setColumnAssociation(String columnAssociation) {
		this.columnAssociation = columnAssociation;
	}

    /* (non-Javadoc)
     * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getToolTipsString(int)
     */
    @Override
    public String getToolTipsString(int columnIndex) {
        return null;
    }

    public boolean isLobType() {
        // Requires a non-null attribute with a non-null data type. Neither is checked here, so a
        // null attribute or data type throws.
        String dataType = attribute.getDataType();
        // Check and make sure the attrDataType is a supported datatype.
        for (String lobType : ColumnMapEditorConstants.SUPPORTED_LOB_DATA_TYPES) {
            // The comparison ignores case, so a data type written in any letter case matches an
            // entry of the supported LOB type list. The first match returns true, and no match
            // returns false.
            if (dataType.equalsIgnoreCase(lobType)) {
                return true;
            }
        }

        return false;
    }

}
