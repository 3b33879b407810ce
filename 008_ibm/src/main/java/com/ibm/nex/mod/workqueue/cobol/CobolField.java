package com.ibm.nex.mod.workqueue.cobol;

/**
 * An elementary field of COBOL record metadata.
 */
public class CobolField extends CobolAbstractField {

}
