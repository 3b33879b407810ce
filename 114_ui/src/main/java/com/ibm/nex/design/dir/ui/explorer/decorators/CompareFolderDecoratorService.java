/*
 * Adds a count suffix to a compare folder node that sits directly under a DirectoryConnectionNode.
 * The count comes from entityService.queryCount. The Object3 query is used when the directory's
 * vendor equals the SQL Server vendor name, and the Object2 query otherwise; both are given the
 * same character argument. An SQLException is logged to the plugin log with ERROR status and gives
 * an empty suffix.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.pod.Object2;
import com.ibm.nex.design.dir.pod.Object3;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.CompareFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;

import java.sql.SQLException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * This class represents the decoration service to add number of children
 * to a compare folder label in the design directory tree 
 * 
 */
public class CompareFolderDecoratorService extends
		AbstractDecorationService {

	public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	private static final String SUFFIX_CF_NUM = " (%d)";
	
	/**
	 * Constructor
	 */
	public CompareFolderDecoratorService() {
		
	}
	
	private String getSuffixDecoration(CompareFolderNode compareFolderNode) {
		int   numberOfChildren = 0;
		
		if (compareFolderNode != null && compareFolderNode.getDesignDirecotryEntityService() != null) {
			DesignDirectoryEntityService entityService = compareFolderNode.getDesignDirecotryEntityService();
				
			if (compareFolderNode.getParent() != null 
					&& compareFolderNode.getParent() instanceof DirectoryConnectionNode) {
				try {		
					// Starts as an empty string so the vendor comparison below still has a
					// receiver when the entity service has no connection or its connection is not
					// a directory; in that case the Object2 query is used.
					String vendor = "";
					if (entityService.getDatabaseConnection() != null && entityService.getDatabaseConnection().isDirectory()) {
						vendor = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
					}
					// Chooses the query by vendor: the Object3 count for the SQL Server vendor,
					// the Object2 count for every other vendor.
					if(vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
						numberOfChildren = entityService.queryCount(Object3.class, "getCountObectsByType3", new Object[] { 'R' });
					} else {
						numberOfChildren = entityService.queryCount(Object2.class, "getCountObjectsByType2", new Object[] { 'R' });						
					}
					try {		
						return String.format(SUFFIX_CF_NUM, numberOfChildren);
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
						return "";
					}
				} catch (SQLException e) {
					// Unlike the formatting catch above, this one logs a Status tagged with the
					// plugin id and the exception message.
					DesignDirectoryUI.getDefault().getLog().log(new Status(
							IStatus.ERROR, "com.ibm.nex.design.dir.ui", e.getMessage(), e));
					return "";
				}   
			}
		}

		return "";
	}


	/**
	 * 
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService#decorate(java.lang.Object, org.eclipse.jface.viewers.IDecoration)
	 */
	@Override
	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof CompareFolderNode) {
			CompareFolderNode compareFolderNode = (CompareFolderNode)element;
			// The suffix is added only for a compare folder whose direct parent is a directory
			// connection node.
			if (compareFolderNode.getParent() instanceof DirectoryConnectionNode) {
				decoration.addSuffix(getSuffixDecoration(compareFolderNode));
			}
		}
	}
}
