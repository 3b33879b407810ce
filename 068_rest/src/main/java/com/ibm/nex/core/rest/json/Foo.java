package com.ibm.nex.core.rest.json;

/**
 * A plain object for the JSON tests of RestHelper: a name and a size.
 */
public class Foo {

	private String name;

	private int size;

	/**
	 * Leaves name null and size 0; there are no setters.
	 */
	public Foo() {
	}

	public Foo(String name, int size) {
		this.name = name;
		this.size = size;
	}

	public String getName() {
		return name;
	}

	public int getSize() {
		return size;
	}
}
