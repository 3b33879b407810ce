/*
 * Renders a RawColumn as a tree-table row: column 0 holds the name with the attribute icon, and
 * column 1 holds the data type. An optional type string from the second constructor replaces the
 * type derived from the raw column. The primary-key, foreign-key and required flags are only
 * stored here for callers to set and read.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.model.optim.entity.RawColumn;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.swt.graphics.Image;

/**
 * This element node represents raw column page entity node
 *
 * 
 */
public class RawColumnPageEntityNode extends AbstractTableNode<Attribute> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	private RawColumn rawColumn;
	/**
	 * These flags default to false and change only through their setters; rendering in this class
	 * does not use them.
	 */
	private boolean partOfPrimaryKey;
	private boolean partOfForeignKey;
	private boolean required;
	private String type;

	public RawColumnPageEntityNode(RawColumn rawColumn) {
		super();
		this.rawColumn = rawColumn;
	}
	
	public RawColumnPageEntityNode(RawColumn rawColumn, String type) {
		super();
		this.rawColumn = rawColumn;
		this.type = type;
	}
	
	public RawColumn getElement() {
		return this.rawColumn;
	}

	public String getName() {
		return this.rawColumn.getColumnName();
	}

	public void setName(String name) {
		// Renaming writes straight through to the wrapped raw column.
		this.rawColumn.setColumnName(name);
	}

	/**
	 * To find out if this column belongs to a primary key;
	 * @return
	 */
	public boolean isPartOfPrimaryKey() {
		return partOfPrimaryKey;
	}

	public void setPartOfPrimaryKey(boolean partOfPrimaryKey) {
		this.partOfPrimaryKey = partOfPrimaryKey;
	}

	/**
	 * To find out if this column belongs to a foreign key
	 * @return
	 */
	public boolean isPartOfForeignKey() {
		return partOfForeignKey;
	}

	public void setPartOfForeignKey(boolean partOfForeignKey) {
		this.partOfForeignKey = partOfForeignKey;
	}

	/**
	 * To find out is the column is required
	 * @return
	 */
	public boolean isRequired() {
		return required;
	}

	public void setRequired(boolean required) {
		this.required = required;
	}

	public Image getImage(int columnIndx) {
		if (columnIndx == 0) {
			return DesignDirectoryUI.getImage(ImageDescription.ATTRIBUTE);
		}
		return null;
	}

	public String getText(int columnIndx) {
		switch (columnIndx) {
		case 0:
			return getName();
		case 1:
			return getDataType();
		}
		// Other column indexes have no text.
		return null;
	}

	private String getDataType() {
		String type = "";
		// A non-empty override wins, for example "VARCHAR(20)". Otherwise type CHAR with size 10
		// gives "CHAR(10)", and a column with no type gives "".
		if (this.type!=null && !this.type.equalsIgnoreCase("")) {
			type = this.type;
		} else if (this.rawColumn.getType() != null) {
			type = this.rawColumn.getType() + "(" + this.rawColumn.getColumnSize() + ")";
		}
		return type;
	}

	public void setImage(Image image, int columnIndex) {
		// do nothing;
	}

	public String getToolTipsString(int columnIndex) {
		return null;
	}

}
