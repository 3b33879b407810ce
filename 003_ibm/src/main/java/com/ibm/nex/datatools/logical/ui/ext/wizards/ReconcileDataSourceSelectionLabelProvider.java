/*
 * Supplies the text and icons for the reconcile tree table, whose rows are data source nodes with
 * schema package nodes beneath them. Data source rows fill columns 0, 2 and 3 with the policy
 * name, the connection category or policy type, and a yes/no availability marker. Schema rows fill
 * only column 1, with the schema name and the icon from the DataTools label service. The listener
 * methods do nothing and isLabelProperty answers false, so new labels appear only when the viewer
 * is refreshed.
 */
package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap;
import com.ibm.nex.datatools.logical.ui.ext.Messages;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.services.DataToolsUIServiceManager;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.swt.graphics.Image;

public class ReconcileDataSourceSelectionLabelProvider implements
		ITableLabelProvider {
	

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";	

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnImage(java.lang.Object, int)
	 */
	public Image getColumnImage(Object element, int columnIndex) {
		// Column 2 never has an image. Column 3 has no break, so it falls out of the switch to the
		// final null.
		switch (columnIndex) {
		case 0:
			// A data source name in column 0 is shown as text only.
			if (element instanceof ReconcileDataSourceTreeNode) {
				return null;
			} 
			break;
		case 1:
			if (element instanceof ReconcileSchemaPackageTreeNode) {
				return DataToolsUIServiceManager.INSTANCE.getLabelService(
						((ReconcileSchemaPackageTreeNode) element).getSchema()).getIcon();
			}
			break;
		case 3:
			if (element instanceof ReconcileDataSourceTreeNode) {
				// Only available data stores get the yes icon. Unavailable ones get no icon and
				// show the No text from getColumnText.
				return ((ReconcileDataSourceTreeNode) element).isDatastoreAvailable()? DataAccessModelUIPlugin.getImage("/icons/yes.gif"):null;
			}
		}
		
		return null;
	}
	
	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.ITableLabelProvider#getColumnText(java.lang.Object, int)
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof ReconcileDataSourceTreeNode) {
			DatasourcePackageMap<?> ds = ((ReconcileDataSourceTreeNode)element).getDatasourcePackageMap();

			switch (columnIndex) {
			case 0:
				return ds.getDataSourcePolicy().getName();
			case 2:
			    // A node with a connection profile shows the profile's category name. Without a
			    // profile, the policy's type string is shown instead.
			    if (ds.getIConnectionProfile() != null) {
	                return ds.getIConnectionProfile().getCategory().getName();
			    }
				return ds.getDataSourcePolicy().getPolicy().getType();
				
			case 3:
				return ((ReconcileDataSourceTreeNode) element).isDatastoreAvailable()? Messages.QuestionLabel_Yes:Messages.QuestionLabel_No;

			}
		} 
		// Schema nodes reach this check because the data source block only returns for columns 0,
		// 2 and 3.
		if (element instanceof ReconcileSchemaPackageTreeNode && columnIndex == 1) {
			ReconcileSchemaPackageTreeNode schemaPackage = (ReconcileSchemaPackageTreeNode)element;
			return schemaPackage.getSchema().getName();			
		}
		
		
		// Every other pairing gets no text, for example a data source in column 1 or a schema in
		// column 0.
		return null;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() {
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		// Because this is false, property changes never relabel a row by themselves.
		return false;
	}

	/* (non-Javadoc)
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) {
	}

}
