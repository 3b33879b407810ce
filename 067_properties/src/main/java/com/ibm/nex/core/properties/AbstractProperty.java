package com.ibm.nex.core.properties;

/**
 * Base property: a name, the value type given at construction and the current value.
 *
 * @param <T> the value type
 */
public abstract class AbstractProperty<T> implements Property<T> {

	private final Class<T> type;

	private final String name;

	private T value;

	/**
	 * Constructs a property without a value.
	 * @param type - the value type
	 * @param name - the property name
	 */
	public AbstractProperty(Class type, String name) {
		// A null value is allowed; only type and name are checked.
		this(type, name, null);
	}

	/**
	 * Constructs a property.
	 * @param type - the value type
	 * @param name - the property name
	 * @param value - the property value
	 */
	@SuppressWarnings("unchecked")
	public AbstractProperty(Class type, String name, T value) {
		// Type is a raw Class, so a subclass may pass a class wider than T, such as List for
		// List<T>; the cast is unchecked.
		if (type == null) {
			throw new IllegalArgumentException("The argument 'type' is null"); //$NON-NLS-1$
		}
		if (name == null) {
			throw new IllegalArgumentException("The argument 'name' is null"); //$NON-NLS-1$
		}
		this.type = type;
		this.name = name;
		this.value = value;
	}

	public String getName() {
		return name;
	}

	public Class<T> getType() {
		return type;
	}

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return name + "=" + value; //$NON-NLS-1$
	}
}
