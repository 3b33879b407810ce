/*
 * Picks explorer icons for MDS elements by type, testing in order for IMdsModel nodes,
 * MdsInstance, MdsSchema and MdsTable, and takes each image from the shared registry. Any other
 * element gets its icon from the superclass, and all text labels come from the superclass.
 */
package com.ibm.nex.datatools.project.ui.mds.extensions.explorer;

import com.ibm.datatools.project.internal.ui.explorer.providers.label.ProjectExplorerLabelProvider;
import com.ibm.nex.datatools.project.ui.mds.extensions.node.IMdsModel;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsTable;

import org.eclipse.datatools.connectivity.sqm.server.internal.ui.util.resources.ResourceLoader;
import org.eclipse.swt.graphics.Image;

public class MdsProjectExplorerLabelProviderExt extends ProjectExplorerLabelProvider {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009"; //$NON-NLS-1$

	public Image getImage(Object element) {
		// IMdsModel is tested first, so an element that matches more than one of these types gets
		// the model icon.
		if (element instanceof IMdsModel) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("collapseall.gif");
		}
		else if (element instanceof MdsInstance) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("database.gif");			
		}
		else if (element instanceof MdsSchema) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("schema.gif");			
		}
		else if (element instanceof MdsTable) {
			return ResourceLoader.INSTANCE.queryImageFromRegistry("table.gif");			
		}
		return super.getImage(element);
	}

	public String getText(Object element) {
		return super.getText(element);
	}

}
