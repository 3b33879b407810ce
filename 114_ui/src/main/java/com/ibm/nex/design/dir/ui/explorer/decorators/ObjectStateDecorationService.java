package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.core.entity.directory.ObjectState;
import com.ibm.nex.design.dir.optim.entity.AbstractDesignDirectoryContentEntity;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractDesignDirectoryNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class ObjectStateDecorationService   extends AbstractDecorationService  {
	
	public static final String COPYRIGHT = 
            "\u00A9 Copyright IBM Corp. 2011";  //$NON-NLS-1$
	


	/**
	 * Decorate a design directory node according to the object state of its entity.
	 * Nodes that need an upgrade get the incoming change overlay instead.
	 * @param ddn
	 */
	private void decorate(AbstractDesignDirectoryNode ddn, IDecoration decoration) {
		// A null node or element, or an element that is not a content entity, gets no overlay,
		// even when the node needs an upgrade.
		if (ddn != null && ddn.getElement() != null) { 			
			Object tobeTestedEntity = ddn.getElement();	
			if (!(tobeTestedEntity  instanceof AbstractDesignDirectoryContentEntity) ) return;
			String objectState = ((AbstractDesignDirectoryContentEntity)tobeTestedEntity ).getObjectState();
			
			
			
			//If the node need to be upgraded, need to add the update icon
			if (ddn instanceof AbstractEditableElementNode
					&& ((AbstractEditableElementNode) ddn).isUpgradeRequired()) {
				// The upgrade overlay takes precedence over any object state and sits bottom
				// right; the state overlays use the default position.
				decoration
						.addOverlay(
								DesignDirectoryUI.imageDescriptorFromPlugin(
										"com.ibm.nex.design.dir.ui",
										"icons/small/incoming_change_ovr.gif"), //$NON-NLS-1$
								IDecoration.BOTTOM_RIGHT); 
			}
						
			// ready to run objects get no decoration
			else if (objectState != null && !objectState.equals(ObjectState.READY_TO_RUN.getLiteral())) {			
	            // INTERNAL_ERROR gets the error icon and any other non-ready state gets the
	            // question icon. A null state gets nothing.
	            if (objectState.equals(ObjectState.INTERNAL_ERROR.getLiteral())) {
	            	decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
	                        ImageDescription.ERROR_DECORATE_ICON));
	            }else {
	            	decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
	                        ImageDescription.QUESTION_DECORATOR));
	            }	            
			}			
		}
	}

	@Override
	public void decorate(Object attribute, IDecoration decoration) {
		
		if (attribute instanceof AbstractDesignDirectoryNode)
			this.decorate((AbstractDesignDirectoryNode) attribute, decoration);		
	}
}
