/*
 * Supplies text for two kinds of table row and never an image. EntityTypeTableItem rows show a
 * label and a value in columns 0 and 1; EntityPathTableItem rows show path, type text and model
 * name in columns 0 to 2. Any other element or column index yields null.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.nex.datatools.policy.ui.dialogs.EntityPathTableItem;
import com.ibm.nex.datatools.policy.ui.utils.Messages;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class AddEntityTypePageLabelProvider extends LabelProvider implements ITableLabelProvider 
{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	@Override
	public Image getColumnImage(Object element, int columnIndex) 
	{
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	@Override
	public String getColumnText(Object element, int columnIndex) 
	{
		if (element instanceof EntityTypeTableItem) {
			EntityTypeTableItem tableItem = (EntityTypeTableItem)element;
			
			switch (columnIndex) {
			case 0:
				return tableItem.getLabelText();
			case 1:
				return tableItem.getValue();
			default:
				return null;
			}
		} else if (element instanceof EntityPathTableItem) {
			EntityPathTableItem tableItem = (EntityPathTableItem)element;
			
			switch (columnIndex) {
			case 0:
				return tableItem.getEntityPath();
			case 1:
				return getEntityTypeText(tableItem.getEntityType());
			case 2:
				return tableItem.getModelName();
			default:
				return null;
			}
		}
		return null;
	}
	
	/**
	 * Maps type codes to message text: 0 is start, 1 is related and 2 is reference; any other code
	 * gives null.
	 */
	private String getEntityTypeText(int entityType) {
		switch (entityType) {
		case 0:
			return Messages.SelectStartRelatedEntitiesSection_StartType;
		case 1:
			return Messages.SelectStartRelatedEntitiesSection_RelatedType;
		case 2:
			return Messages.SelectStartRelatedEntitiesSection_ReferenceType;
		default:
			return null;
		}
	}

}
