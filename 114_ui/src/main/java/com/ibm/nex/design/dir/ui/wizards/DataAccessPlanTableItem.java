/*
 * Adapts a data access plan to a read-only table row. Column 0 shows the plan's icon and name,
 * column 1 shows its description, and the setters do nothing.
 */
package com.ibm.nex.design.dir.ui.wizards;

import com.ibm.nex.core.ui.tree.TableNode;
import com.ibm.nex.design.dir.entity.DataAccessPlan;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;

import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Image;

public class DataAccessPlanTableItem implements TableNode<DataAccessPlan> {

	/** Copyright Notice. */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012"; //$NON-NLS-1$

	private DataAccessPlan dataAccessPlan;

	public DataAccessPlanTableItem(DataAccessPlan dataAccessPlan) {
		this.dataAccessPlan = dataAccessPlan;
	}

	public DataAccessPlan getDataAccessPlan() {
		return dataAccessPlan;
	}

	/**
	 * Only column 0 carries the plan icon; every other column gets null.
	 */
	public Image getImage(int columnIndx) {
		if (columnIndx == 0) {
			return DesignDirectoryUI
					.getImage(ImageDescription.DATA_ACCESS_PLAN);
		}
		return null;
	}

	public String getName() {
		return this.getText(0);
	}

	/**
	 * Returns null for any other column index, and for columns 0 and 1 when the plan is null, so
	 * getName is also null in that case.
	 */
	public String getText(int columnIndx) {
		switch (columnIndx) {
		case 0:
			if (dataAccessPlan != null) {
				return dataAccessPlan.getName();
			}
			break;
		case 1:
			if (dataAccessPlan != null) {
				return dataAccessPlan.getDescription();
			}
			break;
		default:
			break;
		}
		return null;
	}

	public void setImage(Image image, int columnIndex) {
		// do nothing
	}

	public void setName(String name) {
		// do nothing
	}

	@Override
	public String getToolTipsString(int columnIndex) {
		// not implemented
		return null;
	}

	@Override
	public Color getForeground(int columnIndex) {
		return null;
	}
}
