package com.ibm.nex.mod.workqueue.cobol;

/**
 * The base of the entries of COBOL record metadata: a field or a container of
 * fields, known by its name.
 */
public abstract class CobolAbstractField {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2013";

	protected String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
