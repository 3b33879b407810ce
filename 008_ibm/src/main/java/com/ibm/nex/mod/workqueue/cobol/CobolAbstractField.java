package com.ibm.nex.mod.workqueue.cobol;

/**
 * The base of the entries of COBOL record metadata: a field or a container of
 * fields, known by its name.
 */
public abstract class CobolAbstractField {

	/**
	 * Protected so that subclasses can set it directly; null until it is set.
	 */
	protected String name;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}
}
