/*
 * Holds the builder type and file extension given to its constructor and returns them unchanged
 * from getType and getFileExtension. Neither value is checked, so a null is kept as given.
 */
package com.ibm.nex.core.models;

import org.eclipse.emf.ecore.EObject;

public class DummyModelBuilderFactory<M extends EObject, B extends ModelBuilder<M>> implements
        ModelBuilderFactory<M, B> {
	
	public final static String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    /**
     * Both fields are set once in the constructor and never changed afterwards.
     */
    private Class<B> type;
    private String fileExtension;


    // Constructs an instance of this class.
    public DummyModelBuilderFactory(Class<B> type, String fileExtension) {
        super();
        this.type = type;
        this.fileExtension = fileExtension;
    }

    public Class<B> getType() {
        return type;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.ibm.nex.core.models.ModelBuilderFactory#getFileExtension()
     */
    @Override
    public String getFileExtension() {
        return fileExtension;
    }

    @Override
    public B createModelBuilder(Class<B> type) {
        return null;
    }

}
