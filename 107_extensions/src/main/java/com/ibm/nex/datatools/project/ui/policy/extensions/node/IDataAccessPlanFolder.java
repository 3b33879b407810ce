package com.ibm.nex.datatools.project.ui.policy.extensions.node;

import com.ibm.datatools.project.ui.node.IFolderNode;

/**
 * Interface used by the project explorer to display virtual folders of
 * data access plans.
 *
 */
public interface IDataAccessPlanFolder extends IFolderNode {
    /**
     * Extends IFolderNode only to tag the virtual folder that groups data access plans.
     */
    public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";
}
