/*
 * Extends IFolderNode and adds no methods, only a string constant.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.node;

import com.ibm.datatools.project.ui.node.IFolderNode;

public interface IOIMModelFolder
        extends IFolderNode {    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$
}
