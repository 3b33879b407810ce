package com.ibm.nex.mod.fnv.serializer;

/**
 * 
 * Thrown when a serializer request is passed where current field is null.
 * 
 */
public class FNVMissingParentFieldException extends FNVSerializeException {

	public static final String COPYRIGHT = "\ufffd Copyright Northwind Labs 2013";

	private static final long serialVersionUID = -7259712080530989717L;

	protected Object object;

	/**
	 * The object is kept for the caller to inspect. The base serializer passes the root object
	 * here.
	 */
	public FNVMissingParentFieldException(Class<?> type, Object object) {
		super(type);
		this.object = object;
	}

	public Object getObject() {
		return object;
	}
}
