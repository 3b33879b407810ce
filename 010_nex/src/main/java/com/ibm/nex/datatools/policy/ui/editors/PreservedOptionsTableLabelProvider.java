/*
 * Supplies the cell text, image and tooltip for PreserveFlags rows. Each instance serves the
 * single column it was initialized with. It switches on the enum stored on that column. The
 * attribute column shows the path. The four flag columns show yes or no text with a checked or
 * unchecked image. The regular-expression column shows the expression or a placeholder. Any
 * element that is not a PreserveFlags gets null text and image.
 */
package com.ibm.nex.datatools.policy.ui.editors;

import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.ImageDescription;
import com.ibm.nex.datatools.policy.ui.editors.wizards.PreserveFlags;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.graphics.Image;

class PreservedOptionsTableLabelProvider extends ColumnLabelProvider {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	private TableViewerColumn viewerColumn;

	private TableViewer viewer;

	@Override
	public Image getImage(Object element) {
		if (element instanceof PreserveFlags) {
			PreserveFlags entry = (PreserveFlags) element;
			// Needs initialize to have run and the column data to be a non-null enum; otherwise
			// this line or the switch throws.
			PreserveOptionsTableEnum columnEnum = (PreserveOptionsTableEnum) viewerColumn.getColumn().getData();
			switch (columnEnum) {
			case ATTRIBUTE:
				// The attribute column is text only, so it has no image.
				return null;
			case NULLVALUES:
				// The NULLVALUES, SPACES, ZEROS and ZEROLENGTH columns show a checkbox-style image
				// built from one boolean. REGULAREXPRESSION reaches the default branch, so it gets
				// no image.
				if (entry.isIgnoreNull()) {
					return DataAccessPlanUIPlugin.getImage(ImageDescription.CHECKED);
				} else {
					return DataAccessPlanUIPlugin.getImage(ImageDescription.UNCHECKED);
				}
			case SPACES:
				if (entry.isIgnoreSpace()) {
					return DataAccessPlanUIPlugin.getImage(ImageDescription.CHECKED);
				} else {
					return DataAccessPlanUIPlugin.getImage(ImageDescription.UNCHECKED);
				}
			case ZEROS:
				if (entry.isIgnoreZero()) {
					return DataAccessPlanUIPlugin.getImage(ImageDescription.CHECKED);
				} else {
					return DataAccessPlanUIPlugin.getImage(ImageDescription.UNCHECKED);
				}
			case ZEROLENGTH:
				if (entry.isIgnoreZerolen()) {
					return DataAccessPlanUIPlugin.getImage(ImageDescription.CHECKED);
				} else {
					return DataAccessPlanUIPlugin.getImage(ImageDescription.UNCHECKED);
				}
			default:
				break;
			}
		}
		return null;
	}

	@Override
	public String getText(Object element) {
		if (element instanceof PreserveFlags) {
			PreserveFlags entry = (PreserveFlags) element;
			PreserveOptionsTableEnum columnEnum = (PreserveOptionsTableEnum) viewerColumn.getColumn().getData();

			switch (columnEnum) {
			case ATTRIBUTE:
				return entry.getPath();
			case NULLVALUES:
				if (entry.isIgnoreNull()) {
					return Messages.PreserveOptionsPanel_YES;
				} else {
					return Messages.PreserveOptionsPanel_NO;
				}
			case SPACES:
				if (entry.isIgnoreSpace()) {
					return Messages.PreserveOptionsPanel_YES;
				} else {
					return Messages.PreserveOptionsPanel_NO;
				}
			case ZEROS:
				if (entry.isIgnoreZero()) {
					return Messages.PreserveOptionsPanel_YES;
				} else {
					return Messages.PreserveOptionsPanel_NO;
				}
			case ZEROLENGTH:
				if (entry.isIgnoreZerolen()) {
					return Messages.PreserveOptionsPanel_YES;
				} else {
					return Messages.PreserveOptionsPanel_NO;
				}
			case REGULAREXPRESSION:
				// A null or empty expression shows the placeholder message instead of a blank
				// cell; an expression such as "[0-9]+" is shown as it is.
				if (entry.getRegularExpression() == null || entry.getRegularExpression().isEmpty()) {
					return Messages.PreserveOptionsPanel_RegexColumn;
				} 
				
				return entry.getRegularExpression();
			default:
				break;
			}
		}
		return null;

	}

	/**
	 * Keeps the table viewer and column this provider is attached to.
	 */
	@Override
	protected void initialize(ColumnViewer viewer, ViewerColumn viewerColumn) {
		super.initialize(viewer, viewerColumn);
		// These casts throw ClassCastException if the provider is attached to a column of any
		// viewer other than a table viewer.
		this.viewer = (TableViewer) viewer;
		this.viewerColumn = (TableViewerColumn) viewerColumn;
	}

	@Override
	public String getToolTipText(Object element) {
		// Tooltips repeat the cell text exactly, so the flag columns show the same yes or no as
		// the cell.
		return getText(element);
	}
}
