package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.core.entity.datastore.VendorProfile;
import com.ibm.nex.design.dir.persistence.DesignDirectoryEntityService;
import com.ibm.nex.design.dir.pod.Object2;
import com.ibm.nex.design.dir.pod.Object3;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.StorageProfileFolderNode;

import java.sql.SQLException;

import org.eclipse.core.runtime.Status;
import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * This is the storage profile folder decorator service, this service contributes
 * the count of all storage profiles definitions in the <source> directory.
 */
@SuppressWarnings("restriction")
public class StorageProfileFolderDecoratorService extends
		AbstractDecorationService {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2013"; //$NON-NLS-1$ 

	private static final String SUFFIX_CF_NUM = " (%d)"; //$NON-NLS-1$ 

	/**
	 * Gets the suffix decoration.
	 * 
	 * @param storageProfileFolderNode
	 *            the storage profile folder node
	 * @return the suffix decoration
	 */
	private String getSuffixDecoration(
			StorageProfileFolderNode storageProfileFolderNode) {

		if (storageProfileFolderNode != null
				&& storageProfileFolderNode.getDesignDirecotryEntityService() != null) {
			int count = 0;

			@SuppressWarnings("rawtypes")
			DesignDirectoryEntityService entityService = storageProfileFolderNode
					.getDesignDirecotryEntityService();

			if (storageProfileFolderNode.getParent() != null
					&& storageProfileFolderNode.getParent() instanceof DirectoryConnectionNode) {
				
				try {
					
					String vendor = ""; //$NON-NLS-1$
					
					if ((entityService.getDatabaseConnection() != null) && (entityService.getDatabaseConnection().isDirectory())) {
						vendor = entityService.getDatabaseConnection().getConnectionInformation().getVendor();
					}
					
					if (vendor.equals(VendorProfile.SQL_SERVER.getVendorName())) {
					    count = entityService.queryCount(
							Object3.class, "getCountObectsByType3",
							new Object[] { 'Y' });
					} else {
						count = entityService.queryCount(
								Object2.class, "getCountObjectsByType2",
								new Object[] { 'Y' });
					}			

					try {
						return String.format(SUFFIX_CF_NUM, count);
					} catch (Exception e) {
						DesignDirectoryUI.getDefault().logException(e);
					}
				} catch (SQLException e) {
					DesignDirectoryUI
							.getDefault()
							.getLog()
							.log(new Status(Status.ERROR,
									"com.ibm.nex.design.dir.ui", e.getMessage(),
									e));
				}

			}
		}
		return "";
	}

	/**
	 * Describes the decoration to be applied to the given element.
	 * 
	 * @param element
	 *            the element for which to provide the label decoration
	 * @param decoration
	 *            a decoration object to accumulate the result
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorate(java.lang.Object,
	 *      org.eclipse.jface.viewers.IDecoration)
	 */

	public void decorate(Object element, IDecoration decoration) {
		if (element instanceof StorageProfileFolderNode) {
			StorageProfileFolderNode storageProfileFolderNode = (StorageProfileFolderNode) element;
			if (storageProfileFolderNode.getParent() instanceof DirectoryConnectionNode) {
				decoration.addSuffix(getSuffixDecoration(storageProfileFolderNode));
			}

		}
	}

}
