package com.ibm.nex.model.oef;

/**
 * A representation of the model object '<em><b>Object Assignment</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getObjectAssignment()
 * @model
 */
public interface ObjectAssignment extends AbstractAssignment {
}
