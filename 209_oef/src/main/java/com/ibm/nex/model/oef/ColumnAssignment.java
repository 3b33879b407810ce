package com.ibm.nex.model.oef;

/**
 * A representation of the model object '<em><b>Column Assignment</b></em>'.
 *
 * @see com.ibm.nex.model.oef.OEFPackage#getColumnAssignment()
 * @model
 */
public interface ColumnAssignment extends AbstractAssignment {
}
