/*
 * Labels a column map node with its element's right entity id in parentheses, but only when the
 * node sits directly in a local column map folder. decorate filters by node type and parent.
 * getSuffixDecoration builds the text and returns an empty string in every other case, so
 * addSuffix is never handed null from here.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.ColumnMapNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.LocalColumnMapFolderNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class LocalColumnMapDecorationService extends AbstractDecorationService {

    public static final String COPYRIGHT = 
            "\u00A9 Copyright IBM Corp. 2013";  //$NON-NLS-1$
	/**
	 * For example, a right entity id of T1 gives the suffix " (T1)".
	 */
	private static final String SUFFIX_LOCALCM = " (%s)"; //$NON-NLS-1$

    private String getSuffixDecoration(ColumnMapNode localColumnNode) {      

        // The node must have an entity service even though the text comes only from the element;
        // without one the suffix is empty.
        if (localColumnNode != null && localColumnNode.getDesignDirecotryEntityService() != null) {
        	
            try {
            	// A null element, a null id or an empty id all yield an empty suffix rather than "
            	// ()".
            	if (localColumnNode.getElement() != null && localColumnNode.getElement().getRightEntityId() != null && !localColumnNode.getElement().getRightEntityId().isEmpty()) {
            		return String.format(SUFFIX_LOCALCM, localColumnNode.getElement().getRightEntityId());
            	} else 
            		return "";
            } catch (Exception e) {
            	// Any exception while reading the element is logged and not rethrown, so the node
            	// is simply shown without a suffix.
            	DesignDirectoryUI.getDefault().logException(e);
            	return "";
            }
        }
        return ""; //$NON-NLS-1$
    }


	/* (non-Javadoc)
	 * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService#decorate(java.lang.Object, org.eclipse.jface.viewers.IDecoration)
	 */
	@Override
	public void decorate(Object attribute, IDecoration decoration) {
		
		if(attribute instanceof ColumnMapNode){
			
		ColumnMapNode columnMapNode = (ColumnMapNode)attribute;
		
		if(columnMapNode.getParent() instanceof LocalColumnMapFolderNode )
			decoration.addSuffix(getSuffixDecoration((ColumnMapNode)attribute));

		}
	}	
}
