/*
 * Decorates relationship nodes with a child-to-parent suffix plus the key/relationship overlay.
 * Relationship folder nodes receive only the overlay. getSuffixDecoration builds the text and
 * returns an empty string whenever it cannot.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.RelationshipNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class RelationshipDecorationService extends AbstractDecorationService {

    public static final String COPYRIGHT = 
            "\u00A9 Copyright IBM Corp. 2011";  //$NON-NLS-1$
	/**
	 * The child name comes first. For example, child ORDERS and parent CUSTOMERS give " (ORDERS ->
	 * CUSTOMERS)".
	 */
	private static final String SUFFIX_RELATIONSHIP = " (%s -> %s)"; //$NON-NLS-1$

    private String getSuffixDecoration(RelationshipNode relationshipNode) {      

        if (relationshipNode != null && relationshipNode
                .getDesignDirecotryEntityService() != null) {
        	// Needs an entity service on the node and both entity names; if any of them is missing
        	// the suffix is empty.
        	if (relationshipNode.getChildEntityName() != null && relationshipNode.getParentEntityName() != null)
        		return String.format(SUFFIX_RELATIONSHIP, relationshipNode.getChildEntityName(), relationshipNode.getParentEntityName());
        }
        return ""; //$NON-NLS-1$
    }

	@Override
	public void decorate(Object attribute, IDecoration decoration) {
		
		if(attribute instanceof RelationshipNode){
			decoration.addSuffix(getSuffixDecoration((RelationshipNode) attribute));
			
			// Added whether or not the suffix turned out empty.
			decoration.addOverlay(DesignDirectoryUI
					.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
					ImageDescription.PKRELDECORATE));
		} else if (attribute instanceof RelationshipFolderNode) {
			decoration.addOverlay(DesignDirectoryUI
					.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
					ImageDescription.PKRELDECORATE));

		}	
	}
}
