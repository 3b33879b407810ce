package com.ibm.nex.mod.fnv.deserializer;

/**
 * The base of the exceptions raised while deserializing FNV input into an
 * object of the given type.
 */
public class FNVDeserializeException extends Exception {

	private static final long serialVersionUID = 4133460218290716531L;

	private Class<?> type;

	public FNVDeserializeException(Class<?> type) {
		// The message is the type's class name, or null when the type is null.
		super(type != null ? type.getName() : null);
		this.type = type;
	}

	/**
	 * Keeps the cause, with the same message as the one-argument form.
	 */
	public FNVDeserializeException(Class<?> type, Throwable cause) {
		super(type != null ? type.getName() : null, cause);
		this.type = type;
	}

	/**
	 * The type that was being deserialized.
	 */
	public Class<?> getType() {
		return type;
	}
}
