/*
 * Supplies the icon and text for each row of the reconcile progress table from the row's item type
 * and quantity. The text depends on the column: the count column shows the quantity, and the name
 * column shows a localized label for the type. Icons come from the data tools label service for
 * relationships and from the plugin image registry for DAPs and services; the other rows have
 * none.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.ImageConstants;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.ILabelService;
import org.eclipse.datatools.connectivity.sqm.core.ui.services.IDataToolsUIServiceManager;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.graphics.Image;

public class ReconcileProgressLabelProvider extends LabelProvider implements
		ITableLabelProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	private static final IDataToolsUIServiceManager imageService = IDataToolsUIServiceManager.INSTANCE; 
	
	
	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if (element instanceof ReconcileProgressTableItem) {
			ReconcileProgressTableItem tableItem = (ReconcileProgressTableItem)element;
			switch(tableItem.getType()) {
				case NO_OF_CHANGED_ENTITIES:
					return null;
					
				case NO_OF_CHANGED_PHYSICAL_RELATIONSHIPS: 
					ILabelService exrelSrv = imageService.getLabelService(Relationship.class);
					// The label service lookup can give null, and then the row shows no icon.
					if (exrelSrv!=null)
						return exrelSrv.getIcon();
					return null;
					
				case NO_OF_IMPACTED_OPTIM_RELATIONSHIPS:
					return null;
					
				case NO_OF_IMPACTED_DAPS:
					return DataAccessModelUIPlugin.getImage(ImageConstants.DAP_ICON);
					
				case NO_OF_IMPACTED_SERVICES:
					return DataAccessModelUIPlugin.getImage(ImageConstants.SERVICE_ICON);
					
			}			
		} 
		return null;
	}

	@Override
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof ReconcileProgressTableItem) {
			ReconcileProgressTableItem tableItem = (ReconcileProgressTableItem)element;
			if (columnIndex == ReconcileProgressPanel.COUNT_COLUMN_INDEX) {
				return Integer.toString(tableItem.getQuantity());
			}
			else if (columnIndex == ReconcileProgressPanel.NAME_COLUMN_INDEX) {
				switch(tableItem.getType()) {
					case NO_OF_CHANGED_ENTITIES:
						return Messages.ReconcileProgress_changedEntities;
						
					case NO_OF_CHANGED_PHYSICAL_RELATIONSHIPS: 
						return Messages.ReconcileProgress_changedPhysicalRelationships;
						
					case NO_OF_IMPACTED_OPTIM_RELATIONSHIPS:
						return Messages.ReconcileProgress_impactedOptimRelationships;
						
					case NO_OF_IMPACTED_DAPS:
						return Messages.ReconcileProgress_impactedDAPs;
						
					case NO_OF_IMPACTED_SERVICES:
						return Messages.ReconcileProgress_impactedServices;
						
					case TOTAL_NO_OF_ITEMS:
						return Messages.ReconcileProgress_totalNoOfItems;
				}
			}
		} 
		return null;
	}
}
