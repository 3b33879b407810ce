/*
 * Supplies the column text for a table of PolicyBinding rows. initialize stores the table viewer
 * and column, and getText reads that column's data as an index that picks which
 * DatastorePolicyBindingFactory lookup to show. initialize must run before getText, because
 * getText dereferences the stored column.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.model.policy.PolicyBinding;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.graphics.Image;

public class OptimConnectionLabelProvider extends ColumnLabelProvider {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	
	private TableViewerColumn viewerColumn;
	private TableViewer viewer;

	@Override
	public Image getImage(Object element) {
		return null;
	}
	
	public String getText(Object element) {

		String text = "";

		try {
			
			if (! (element instanceof PolicyBinding)) {
				return null;
			}
	        
			PolicyBinding dataStoreBinding = (PolicyBinding) element;

			// The cast and unboxing need the column's data to be an Integer; a missing value would
			// throw a NullPointerException, which the catch below does not handle.
			int columnIndex = (Integer)this.viewerColumn.getColumn().getData();

			// Index 0 reads the binding itself, indices 1 to 3 read its policy, and any other
			// index gives no text.
			switch (columnIndex) {
			case 0:
				text = DatastorePolicyBindingFactory.getDataSourceName(dataStoreBinding);
				break;
			case 1:
				text = DatastorePolicyBindingFactory.getDatabaseConnectionName(dataStoreBinding.getPolicy());
				break;
			case 2:
				// Vendor
				text = DatastorePolicyBindingFactory.getVendor(dataStoreBinding.getPolicy());
				
				break;
			case 3:
				// Version
				text = DatastorePolicyBindingFactory.getVersion(dataStoreBinding.getPolicy());				
				
				break;

			default:
				return null;
			}
		} catch (CoreException e) {
			// A lookup failure is printed and shown as no text instead of being propagated.
			e.printStackTrace();
			return null;
		}

		return text;
	}
    
    /* (non-Javadoc)
     * @see org.eclipse.jface.viewers.ColumnLabelProvider#initialize(org.eclipse.jface.viewers.ColumnViewer, org.eclipse.jface.viewers.ViewerColumn)
     */
    protected void initialize(ColumnViewer viewer,
    		ViewerColumn column) {
    	super.initialize(viewer, column);
    	
    	this.viewer = (TableViewer) viewer;
    	this.viewerColumn = (TableViewerColumn) column;
    }


}
