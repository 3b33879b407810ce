package com.ibm.nex.core.models.policy;

import java.io.IOException;

/**
 * Loads a logical model so a domain type descriptor can find its package by name.
 */
public interface PolicyDomainModelProvider {
    
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    
    /**
     * Returns the root package of the model at the given location.
     * 
     * @param modelFileLocation the location of the model file
     * @return the root package
     * @throws IOException if the model cannot be read
     */
    public com.ibm.db.models.logical.Package getRootPackage(String modelFileLocation) throws IOException;

}
