/*
 * Holds string constants for service file extensions, modes for disabling constraints, insert and
 * update operations, and the ids of two templates.
 */
package com.ibm.nex.datatools.svc.ui;

/**
 * Constants shared by the service UI.
 */
public interface ServiceUIConstants {
	
	static final public String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    
    public static final String SVC_EXTENSION = "svc"; //$NON-NLS-1$
    /**
     * A char plus a String concatenates, so this is ".svc" and follows any change to
     * SVC_EXTENSION.
     */
    public static final String SVC_FILE_EXTENSION = '.' + SVC_EXTENSION;
    public static final String DISABLE_CONSTRAINTS_NONE = "NONE"; //$NON-NLS-1$
    public static final String DISABLE_CONSTRAINTS_ALL = "ALL"; //$NON-NLS-1$
    
    /**
     * Unlike the svc pair, both js forms are written out literally, so a change to one must be
     * made to the other by hand.
     */
    public static final String JS_FILE_EXTENSION = ".js"; //$NON-NLS-1$
    public static final String JS_EXTENSION = "js"; //$NON-NLS-1$
    public static final String INSERT = "INSERT"; //$NON-NLS-1$
    public static final String UPDATE = "UPDATE"; //$NON-NLS-1$
    
    public static final String INPLACE_TEMPLATE_ID = "com.ibm.nex.datatools.svc.ui.inplaceTemplate"; //$NON-NLS-1$
    public static final String SUBSET_TEMPLATE_ID = "com.ibm.nex.datatools.svc.ui.subsetTemplate"; //$NON-NLS-1$

}
