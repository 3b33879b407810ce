package com.ibm.nex.design.dir.ui.explorer;

import com.ibm.nex.design.dir.optim.entity.EntityPolicy;

/**
 * This folder is used in the Design Directory Explorer to provide a grouping folder
 * for privacy policies.
 *
 */
public class PrivacyPolicyFolder extends AbstractDesignDirectoryVirtualFolder<EntityPolicy> {

    /**
     * The copyright statement.
     */
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";

    /**
     * Constructor which takes the display name of this folder.
     * 
     * @param displayName - the display name of this folder.
     */
    public PrivacyPolicyFolder(String displayName) {
        // The policy entity class is handed to the base folder together with the display name.
        super(displayName, EntityPolicy.class);
    }    
}
