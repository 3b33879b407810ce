package com.ibm.nex.datatools.svc.ui;

/**
 * 
 * This enumeration represent the insert/update actions to be performed on a target entity
 * 
 */
public enum TargetInsertUpdateAction {

    /**
     * The action to take on a target entity, where UPDATE_OR_INSERT means update the row or insert
     * it if absent.
     */
    INSERT, UPDATE, UPDATE_OR_INSERT;

}
