package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.tree.AbstractTableNode;
import com.ibm.nex.design.dir.optim.entity.OptimAccessDefinition;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.swt.graphics.Image;

/**
 * This class is the wrapper for a DataAccessPlan for display in a table.
 */
public class AccessDefinitionTableItem extends AbstractTableNode<OptimAccessDefinition> {

	public final static String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * May be null; getText then returns null for every column.
	 */
	private OptimAccessDefinition dataAccessPlan;

	/**
	 * This constructor takes a DataAccessPlan object to wrap.
	 * 
	 * @param dataAccessPlan
	 *            a data access plan.
	 */
	public AccessDefinitionTableItem(OptimAccessDefinition dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}

	/**
	 * 
	 * @return the wrapped data access plan.
	 */
	public OptimAccessDefinition getDataAccessPlan() {
		return this.dataAccessPlan;
	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getImage(int)
	 */
	public Image getImage(int columnIndx) {
		if (columnIndx == 0) {
			return DesignDirectoryUI.getImage(ImageDescription.DATA_ACCESS_PLAN);
		}
		return null;
	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#setImage(org.eclipse.swt.graphics.Image,
	 *      int)
	 */
	public void setImage(Image image, int columnIndex) {

	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getName()
	 */
	@Override
	public String getName() {
		// The name is column 0, the access definition's name.
		return this.getText(0);
	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#setName(java.lang.String)
	 */
	public void setName(String name) {

	}

	/**
	 * @see com.ibm.nex.core.ui.tree.AbstractTableNode#getText(int)
	 */
	@Override
	public String getText(int columnIndx) {
		switch (columnIndx) {
		case 0:
			if (this.dataAccessPlan != null) {
				return this.dataAccessPlan.getName();
			} else {
				return null;
			}
		case 1:
			if (this.dataAccessPlan != null) {
				return this.dataAccessPlan.getDescription();
			} else {
				return null;
			}
		default:
			return null;
		}
	}

	public String getToolTipsString(int columnIndex) {
		return null;
	}

}
