package com.ibm.nex.model.oef;

/**
 * A representation of the model object '<em><b>Directory Map Assignment</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getDirectoryMapAssignment()
 * @model
 */
public interface DirectoryMapAssignment extends AbstractAssignment {
}
