package com.ibm.nex.core.rest.client;

/**
 * The object the test client reads and writes: an ID, a name and a value.
 */
public class Gizmo {

	private String id;

	private String name;

	private int value;

	/**
	 * Leaves id and name null and value 0 until the setters fill them in.
	 */
	public Gizmo() {
	}

	public Gizmo(String id, String name, int value) {
		this.id = id;
		this.name = name;
		this.value = value;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}
}
