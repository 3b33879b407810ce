package com.ibm.nex.mod.workqueue.cobol;

/**
 * An elementary field of COBOL record metadata.
 */
public class CobolField extends CobolAbstractField {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2013";
}
