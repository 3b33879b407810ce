package com.ibm.nex.mod.fnv.serializer;

/**
 * The base of the exceptions raised while serializing an object of the given
 * type to FNV.
 */
public class FNVSerializeException extends Exception {

	private static final long serialVersionUID = -2371930457201348016L;

	private Class<?> type;

	public FNVSerializeException(Class<?> type) {
		// The message is the type's class name, or null when the type is null.
		super(type != null ? type.getName() : null);
		this.type = type;
	}

	public FNVSerializeException(Class<?> type, Throwable cause) {
		super(type != null ? type.getName() : null, cause);
		this.type = type;
	}

	/**
	 * The type that was being serialized, or <code>null</code>.
	 */
	public Class<?> getType() {
		return type;
	}
}
