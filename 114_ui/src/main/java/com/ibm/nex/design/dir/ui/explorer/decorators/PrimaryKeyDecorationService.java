/*
 * Adds overlays to primary key nodes and primary key folder nodes. Both kinds always receive the
 * key/relationship overlay. Before that, a primary key node may receive one extra overlay: the
 * incoming-change overlay if it needs an upgrade, or otherwise the error overlay if its entity's
 * object state equals the missing-properties literal.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.design.dir.optim.entity.OptimPrimaryKey;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.OptimPrimaryKeyNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.PrimaryKeyFolderNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class PrimaryKeyDecorationService  extends AbstractDecorationService  {

    public static final String COPYRIGHT = 
            "\u00A9 Copyright IBM Corp. 2012";  //$NON-NLS-1$

	@Override
	public void decorate(Object attribute, IDecoration decoration) {
		
		// A key node can end up with two overlays, one status overlay followed by the key overlay,
		// while a folder node gets only the key overlay.
		if (attribute instanceof OptimPrimaryKeyNode || attribute instanceof PrimaryKeyFolderNode) {
			if (attribute instanceof OptimPrimaryKeyNode) {
				OptimPrimaryKey primaryKey = ((OptimPrimaryKeyNode) attribute).getElement();			
				// The upgrade test takes precedence, so a key that needs an upgrade and also has
				// missing properties gets the incoming-change overlay, not the error one.
				if (((OptimPrimaryKeyNode) attribute).isUpgradeRequired())
					decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
							"icons/small/incoming_change_ovr.gif"));
				else if (primaryKey.getObjectState() != null
						&& primaryKey.getObjectState().equals(ObjectState.MISSING_PROPERTIES.getLiteral()))
					decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
							ImageDescription.ERROR_DECORATE_ICON));
			}
			// Sits outside the inner branch, so it runs for both node types.
			decoration.addOverlay(DesignDirectoryUI
					.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
					ImageDescription.PKRELDECORATE));
		}	
	}
}
