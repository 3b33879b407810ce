package com.ibm.nex.datastore.component;

import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterException;
import com.ibm.nex.datastore.component.conversion.ConverterFactory;

/**
 * Base of the records: holds one value per item of its metadata, reached by qualified name or
 * index, converts a value to the class asked for through the provider's converters, and notes
 * the original values of changed items in its change summary while that is logging.
 */
public abstract class AbstractRecord<S extends Session, M extends Metadata> implements Record {

	private AbstractSession<?> session;

	private M metadata;

	private Object[] items;

	/**
	 * One summary per record, created along with it.
	 */
	private ChangeSummary changeSummary = new ChangeSummary(this);

	@SuppressWarnings("rawtypes")
	protected AbstractRecord(AbstractSession session, M metadata) {
		if (session == null) {
			throw new IllegalArgumentException("The argument 'session' is null");
		}
		if (metadata == null) {
			throw new IllegalArgumentException("The argument 'metadata' is null");
		}
		this.session = session;
		this.metadata = metadata;
		String[] itemNames = metadata.getItemNames();
		// The item array is sized once from the metadata's item names. Null names give zero items,
		// so every index is out of range.
		items = new Object[itemNames != null ? itemNames.length : 0];
	}

	public Session getSession() {
		return session;
	}

	@SuppressWarnings("unchecked")
	public S getTypedSession() {
		// Unchecked cast; a wrong S only fails where the caller uses the result.
		return (S) session;
	}

	public M getMetadata() {
		return metadata;
	}

	public M getTypedMetadata() {
		return metadata;
	}

	public ChangeSummary getChangeSummary() {
		return changeSummary;
	}

	public Object getItem(String name) throws DatastoreException {
		return getItem(getIndex(name));
	}

	public <T> T getItem(String name, Class<T> clazz) throws DatastoreException {
		return convertItem(getItem(name), clazz);
	}

	public Object getItem(int index) throws DatastoreException {
		checkIndex(index);
		return items[index];
	}

	public <T> T getItem(int index, Class<T> clazz) throws DatastoreException {
		return convertItem(getItem(index), clazz);
	}

	public <T> void setItem(String name, T item) throws DatastoreException {
		setItem(getIndex(name), item);
	}

	public <T> void setItem(int index, T item) throws DatastoreException {
		checkIndex(index);
		if (changeSummary.isLogging()) {
			// The old value is noted before it is overwritten; the summary keeps only the first
			// value per item.
			changeSummary.itemChanged(metadata.getItemNames()[index], items[index]);
		}
		items[index] = item;
	}

	/**
	 * Returns the index of the named item; an unknown name is an error.
	 */
	protected int getIndex(String name) throws DatastoreException {
		int index = metadata.getItemIndex(name);
		if (index < 0) {
			// Error code 4546, with the name as its argument; JdbcRecordSet uses the same code for
			// unknown items.
			throw new DatastoreException(4546, new String[] { name }, String.format("The item '%s' is not defined", name));
		}
		return index;
	}

	private void checkIndex(int index) throws DatastoreException {
		if (index < 0 || index >= items.length) {
			throw new DatastoreException(String.format("The item index %d is out of range", index));
		}
	}

	/**
	 * Converts a value to the class asked for: a value already of that class (or its wrapper) is
	 * returned as it is, any other through the provider's converter for the two classes.
	 */
	@SuppressWarnings("unchecked")
	protected <T> T convertItem(Object value, Class<T> clazz) throws DatastoreException {
		if (value == null || clazz == null) {
			// A null value stays null whatever class is asked for, and a null class returns the
			// value unchanged.
			return (T) value;
		}
		// A primitive class is matched through its wrapper, since isInstance is always false for a
		// primitive: asking for int.class with an Integer value returns it as it is.
		Class<?> targetClass = clazz.isPrimitive() ? wrapperOf(clazz) : clazz;
		if (targetClass.isInstance(value)) {
			return (T) value;
		}
		ConverterFactory converterFactory = session.getProvider().getConverterFactory();
		// The converter is chosen by the value's runtime class, not by any declared item type.
		Converter<Object, ?> converter = converterFactory != null ? converterFactory.getConverter((Class<Object>) value.getClass(), targetClass) : null;
		if (converter == null) {
			throw new DatastoreException(String.format("No conversion from %s to %s", value.getClass().getName(), clazz.getName()));
		}
		try {
			return (T) converter.convert(value);
		} catch (ConverterException e) {
			// The converter's failure is kept as the cause.
			throw new DatastoreException(e.getMessage(), e);
		}
	}

	private static Class<?> wrapperOf(Class<?> primitive) {
		if (primitive == boolean.class) return Boolean.class;
		if (primitive == byte.class) return Byte.class;
		if (primitive == short.class) return Short.class;
		if (primitive == int.class) return Integer.class;
		if (primitive == long.class) return Long.class;
		if (primitive == float.class) return Float.class;
		if (primitive == double.class) return Double.class;
		if (primitive == char.class) return Character.class;
		// Non-primitive classes and void.class come back unchanged.
		return primitive;
	}
}
