/*
 * Adds a suffix counting the child nodes the datastore folder already holds, read from
 * getChildArray with no database query. It applies only to datastore folders whose parent is a
 * DirectoryConnectionNode.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.explorer.nodes.DatastoreFolderNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

/**
 * This class decorates the datastore folder node which is child of a DirectoryConnectionNode node.
 * 
 */
public class DataStoreFolderDecoratorService extends
        AbstractDecorationService {

    public static final String COPYRIGHT = "© Copyright IBM Corp. 2013"; //$NON-NLS-1$
    
    private static final String SUFFIX_DSF_NUM = " (%d)";
    
    /**
     * Constructor
     */
    public DataStoreFolderDecoratorService() {
        
    }
    
    private String getSuffixDecoration(DatastoreFolderNode datastoreFolderNode) {
        // Holds the node's monitor while reading its children; this excludes only other code that
        // also synchronizes on the same node.
        synchronized (datastoreFolderNode) {
            // A null entity service gives an empty suffix, even though the count itself does not
            // use the service.
            if (datastoreFolderNode == null || datastoreFolderNode.getDesignDirecotryEntityService() == null) {
                return  "";
            }
    
            int   numberOfChildren = 0;
            // A folder holding three child nodes renders " (3)".
            numberOfChildren = datastoreFolderNode.getChildArray().length;
                try {        
                    return String.format(SUFFIX_DSF_NUM, numberOfChildren);
                } catch (Exception e) {
                    DesignDirectoryUI.getDefault().logException(e);
                    return "";
                }
        }
    }

    /**
     * 
     * @see org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService#decorate(java.lang.Object, org.eclipse.jface.viewers.IDecoration)
     */
    @Override
    public void decorate(Object element, IDecoration decoration) {

        if (element instanceof DatastoreFolderNode) {
            DatastoreFolderNode datastoreFolderNode = (DatastoreFolderNode)element;
            if (datastoreFolderNode.getParent() instanceof DirectoryConnectionNode) {
                decoration.addSuffix(getSuffixDecoration(datastoreFolderNode));
            }
        }
    }
}
