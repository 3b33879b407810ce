/*
 * Supplies icons and names for nodes in the summary tree. A node with its own text is shown as a
 * folder under that text. Otherwise both icon and label come from the type of the wrapped SQL
 * object. Elements that are not summary nodes fall back to LabelProvider's defaults.
 */
package com.ibm.nex.design.dir.ui.wizards.imp;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.distributed.Relationship;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.datatools.modelbase.sql.tables.BaseTable;
import org.eclipse.datatools.modelbase.sql.tables.Column;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;
import org.eclipse.ui.ISharedImages;
import org.eclipse.ui.PlatformUI;

public class SummaryLabelProvider extends LabelProvider {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * Constructor
	 */
	public SummaryLabelProvider() {
		super();
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getImage(java.lang.Object)
	 */
	@Override
	public Image getImage(Object element) {
		if (element instanceof SummaryNode) {
			SummaryNode summaryNode = (SummaryNode)element;
			
			String text = summaryNode.getText();
			
			// Non-null text marks a grouping node, which gets the workbench's shared folder image;
			// the workbench manages that image, so it must not be disposed here.
			if (text != null) {
				return PlatformUI.getWorkbench().getSharedImages().getImage(ISharedImages.IMG_OBJ_FOLDER);
			}
			
			SQLObject object = summaryNode.getObject();
	
			String imageFilePath = null;
			
			// Column assignments reuse the column icon; any other object type leaves the path null
			// and falls through to the default image.
			if (object instanceof BaseTable) {
				imageFilePath = "/icons/small/table.gif";			 //$NON-NLS-1$				 
			}
			else if (object instanceof Column) {
				imageFilePath = "/icons/small/column.gif";
			}
			else if (object instanceof Relationship) {
				imageFilePath = "/icons/small/relationship.gif";			 //$NON-NLS-1$				 
			}
			else if (object instanceof ColumnAssignment) {
				imageFilePath = "/icons/small/column.gif";
			}
			
			if (imageFilePath != null) {
				return DesignDirectoryUI.getImage(imageFilePath);
			}
		}
		
		return super.getImage(element);
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelProvider#getText(java.lang.Object)
	 */
	@Override
	public String getText(Object element) {
		if (element instanceof SummaryNode) {
			SummaryNode summaryNode = (SummaryNode)element;
			
			String text = summaryNode.getText();
			
			if (text != null) {
				return text;
			}
			
			SQLObject object = summaryNode.getObject();
			
			if (object instanceof ColumnAssignment) {
				ColumnAssignment columnAssignment = (ColumnAssignment)object;
				// For example, an assignment whose left is A and right is B shows as A=B; both
				// sides are formatted with their string form.
				return String.format("%s=%s", columnAssignment.getLeft(), columnAssignment.getRight()); //$NON-NLS-1$
			}
			
			// Any other wrapped object, such as a table, column or relationship, is labelled by
			// its SQL name.
			return object.getName();
		}
		
		return super.getText(element);
	}
	
}
