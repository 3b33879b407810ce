/*
 * Wraps one logical-model Attribute as a table row node: column 0 shows the attribute's name with
 * the attribute icon, and column 1 shows its data type as worked out by DatastoreModelEntity. Name
 * reads and writes pass straight through to the wrapped attribute. The primary-key, foreign-key
 * and required flags are kept only in this node and start false until a caller sets them.
 */
package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.model.optim.entity.DatastoreModelEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.swt.graphics.Image;

public class AttributePageEntityNode extends
		AbstractTableNode<Attribute> {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

	/**
	 * Every name and data-type lookup dereferences this field, so a null passed to the constructor
	 * fails only when the node is first read.
	 */
	private Attribute attribute;
	
	private boolean partOfPrimaryKey;
	
	private boolean partOfForeignKey;
	
	private boolean required;
	

	public AttributePageEntityNode(Attribute col) {
		super();
		this.attribute = col;
		
	}


	@Override
	public String getName() {
		return attribute.getName();
	}


	/**
	 * @param displayName
	 *            the name to set on the attribute
	 */
	public void setName(String displayName) {
		attribute.setName(displayName);
	}
	

	/**
	 * @return the partOfPrimaryKey
	 */
	public boolean isPartOfPrimaryKey() {
		return partOfPrimaryKey;
	}


	/**
	 * @param isPartOfPrimaryKey the partOfPrimaryKey to set
	 */
	public void setPartOfPrimaryKey(boolean isPartOfPrimaryKey) {
		this.partOfPrimaryKey = isPartOfPrimaryKey;
	}


	/**
	 * @return the partOfForeignKey
	 */
	public boolean isPartOfForeignKey() {
		return partOfForeignKey;
	}


	/**
	 * @param partOfForeignKey the partOfForeignKey to set
	 */
	public void setPartOfForeignKey(boolean partOfForeignKey) {
		this.partOfForeignKey = partOfForeignKey;
	}


	/**
	 * @return the required
	 */
	public boolean isRequired() {
		return required;
	}


	/**
	 * @param required the required to set
	 */
	public void setRequired(boolean required) {
		this.required = required;
	}


	/**
	 * Only the first column carries an icon; any other index gives null.
	 */
	public Image getImage(int columnIndx) {
		if ( columnIndx==0) {
			return DesignDirectoryUI.getImage(ImageDescription.ATTRIBUTE);
		}
		
		return null;
	}


	/**
	 * Both arguments are ignored, so column icons always come from getImage.
	 */
	public void setImage(Image image, int columnIndex) {
	}



	@Override
	public String getText(int columnIndx) {
		
		// Index 0 gives the attribute name and 1 its data type; any other index, negative ones
		// included, gives null.
		switch (columnIndx) {
		case 0:
			return getName();
		case 1:
			return getDataType();
		default:
			break;
		}
		
		return null;
	}
	
	private String getDataType(){
		return DatastoreModelEntity.getAttributeDataType(attribute);
	}


	public String getToolTipsString(int columnIndex) {
		return null;
	}

	
}
