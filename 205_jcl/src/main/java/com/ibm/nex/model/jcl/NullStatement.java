package com.ibm.nex.model.jcl;

/**
 * A representation of the model object '<em><b>Null Statement</b></em>'.
 *
 * @see com.ibm.nex.model.jcl.JCLPackage#getNullStatement()
 * @model
 */
public interface NullStatement extends Statement {
}
