/*
 * Supplies the text for the two-column target table: column 0 shows a row's target entity path and
 * column 1 its action value. No column has an image.
 */
package com.ibm.nex.datatools.svc.ui.editors;

import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class TargetTableLabelProvider extends LabelProvider implements ITableLabelProvider{
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Co. 2008, 2009"; //$NON-NLS-1$
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		
		if(element != null && element instanceof TargetPolicyBindingSectionTableEntity){
			switch (columnIndex){
			case 0:
				return ((TargetPolicyBindingSectionTableEntity)element).getTargetEntityPath();
			case 1:
				return ((TargetPolicyBindingSectionTableEntity)element).getValue();
			}
		}
		
		// Any other column index or element type falls back to LabelProvider text, which is the
		// element's toString, or an empty string for null.
		return super.getText(element);
	}	
}
