/*
 * Supplies the cell text and tooltips for rows of a table in the entity selector dialog.
 * initialize records the table column that this provider serves, and getText reads a
 * SelectionPolicyColumnEnum from that column's SWT data to decide whether to show the entity path,
 * the type or the model name. Rows that are not EntityPathTableItem get null text, and no row gets
 * an image.
 */
package com.ibm.nex.datatools.policy.ui.dialogs;

import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.graphics.Image;

/**
 * This is a label provider responsible for returning the label text
 * for an entity to be displayed in the Entity Selector dialog
 *
 */
public class SelectionPolicyEntitySelectorLabelProvider extends ColumnLabelProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";
	private TableViewerColumn viewerColumn;
	private TableViewer viewer;
	
	/**
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getImage(java.lang.Object)
	 */
	public Image getImage(Object element) {
        // No icon is shown for any row.
        return null;
	}
	
	/**
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#getText(java.lang.Object)
	 */
	public String getText(Object element) {
		if (element instanceof EntityPathTableItem) {
			EntityPathTableItem entity = (EntityPathTableItem) element;
			// initialize must run before this line, and each column's data must hold a
			// SelectionPolicyColumnEnum. A null value would make the enum switch throw.
			SelectionPolicyColumnEnum columnEnum = (SelectionPolicyColumnEnum) viewerColumn.getColumn().getData();
			//get the text for the column
			switch (columnEnum) {
				
				case ENTITYPATH:
					return entity.getEntityPath();
					
				case TYPE:
					// The type is stored as an int and converted to a localized label by
					// getTypeString.
					return getTypeString(entity.getEntityType());
					
				case MODELNAME:
					return entity.getModelName();
					
				default:
					break;
			}
		}			
		return null;
	}

	/**
	 * Get the entity type as a string
	 */
	private String getTypeString(int type) {
		// Maps 0 to the start type, 1 to related and 2 to reference. Any other value, such as 3,
		// yields null text.
		switch (type) {
			case 0:
				return Messages.SelectStartRelatedEntitiesSection_StartType;
			case 1:
				return Messages.SelectStartRelatedEntitiesSection_RelatedType;
			case 2:
				return Messages.SelectStartRelatedEntitiesSection_ReferenceType;
			default:
				break;
		}
		
		return null;
	}
	
	/**
	 * @see org.eclipse.jface.viewers.CellLabelProvider#getToolTipText(java.lang.Object)
	 */
	@Override
	public String getToolTipText(Object element) {
		if (element instanceof EntityPathTableItem) {
			// The tooltip repeats the text of this column, so long entity paths can be read in
			// full.
			return getText(element);
		}
		return super.getToolTipText(element);
	}
	
	/**
	 * @see org.eclipse.jface.viewers.ColumnLabelProvider#initialize(org.eclipse.jface.viewers.ColumnViewer, org.eclipse.jface.viewers.ViewerColumn)
	 */
	@Override
    protected void initialize(ColumnViewer viewer, 
    		                  ViewerColumn column) {
        super.initialize(viewer, column);
        // The casts limit this provider to a TableViewer and TableViewerColumn. Other viewer types
        // throw ClassCastException.
        this.viewer = (TableViewer) viewer;
        viewerColumn = (TableViewerColumn) column;
    }
	
}
