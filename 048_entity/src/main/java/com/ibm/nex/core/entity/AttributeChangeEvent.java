package com.ibm.nex.core.entity;

import java.util.EventObject;

/**
 * Tells of one attribute of an entity changing from an old value to a new one.
 */
public class AttributeChangeEvent extends EventObject {

	private static final long serialVersionUID = 1L;

	private String name;
	private Object oldValue;
	private Object newValue;

	public AttributeChangeEvent(Object source, String name, Object oldValue, Object newValue) {
		super(source);
		this.name = name;
		this.oldValue = oldValue;
		this.newValue = newValue;
	}

	public String getName() {
		return name;
	}

	@SuppressWarnings("unchecked")
	public <T> T getOldValue() {
		return (T) oldValue;
	}

	@SuppressWarnings("unchecked")
	public <T> T getNewValue() {
		return (T) newValue;
	}

}
