package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.PointAndShootList;

/**
 * This folder is used in the Design Directory Explorer to provide a grouping folder
 * for Point and Shoot lists.
 *
 */
public class PointAndShootFolder extends AbstractDesignDirectoryVirtualFolder<PointAndShootList> {

    /**
     * The copyright statement.
     */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

    /**
     * Constructor which takes the display name of this folder.
     * 
     * @param displayName - the display name of this folder.
     */
    public PointAndShootFolder(String displayName) {
        // The list class is handed to the base folder, which keeps it along with the name.
        super(displayName, PointAndShootList.class);
    }    
}
