package com.ibm.nex.datastore.component.conversion;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * A factory for creating converter instance.
 */
public class ConverterFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	public static final String HEADER = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/datastore/component/conversion/ConverterFactory.java,v 1.4 2008-08-07 20:56:11 devuser3 Exp $";

	/**
	 * A map of primitive types that maps each individual primitive type to the
	 * object type that represents it.
	 */
	protected static Map<Class<?>, Class<?>> primitives;

	/**
	 * The converters that will be used to convert from an object instance of
	 * type <code>S</code> to object instance of type <code>T</code>.
	 */
	protected Map<Class<?>, Map<Class<?>, Converter<?, ?>>> converters;

	/**
	 * Creates an instance of <code>ConverterFactory</code>.
	 */
	public ConverterFactory() {
		// Nested as source class to target class to converter; this map is filled lazily by
		// getConverter.
		converters = new HashMap<Class<?>, Map<Class<?>, Converter<?, ?>>>();
	}

	/**
	 * Gets a converter that converts objects of the specified
	 * <code>sourceClass</code> type to objects of the specified
	 * <code>targetClass</code> type.
	 * 
	 * @param <S>
	 *            The type of the <code>sourceClass</code>.
	 * @param <T>
	 *            The type of the <code>targetClass</code>.
	 * @param sourceClass
	 *            The type of object that will be converted.
	 * @param targetClass
	 *            The type of object that will be created from the source object
	 *            instance.
	 * @return A converter that converts objects of the specified
	 *         <code>sourceClass</code> type to objects of the specified
	 *         <code>targetClass</code> type or <code>null</code> if not found.
	 */
	@SuppressWarnings("unchecked")
	public <S, T> Converter<S, T> getConverter(Class<S> sourceClass,
			Class<T> targetClass) {
		if (sourceClass == null) {
			throw new IllegalArgumentException(
					"The argument 'sourceClass' is null");
		}

		if (targetClass == null) {
			throw new IllegalArgumentException(
					"The argument 'targetClass' is null");
		}

		// This local map shadows the field so that it can be created and registered just below.
		Map<Class<?>, Converter<?, ?>> converters = this.converters
				.get(sourceClass);

		if (converters != null) {
			Converter<S, T> converter = (Converter<S, T>) converters
					.get(targetClass);

			if (converter != null) {
				return converter;
			}
		}
		
		// Builds the name by convention, so byte[] to Double becomes BytesToDoubleConverter in
		// this package.
		String className = String.format("%s.%sTo%sConverter",
				ConverterFactory.class
						.getPackage().getName(),
				getClassName(sourceClass),
				getClassName(targetClass));

		try {
			// This needs a public no-argument constructor; the instance found here is cached and
			// then shared by every later caller.
			Converter<S, T> converter = (Converter<S, T>) Class
					.forName(className).newInstance();

			if (converters == null) {
				converters = new HashMap<Class<?>, Converter<?, ?>>();
				this.converters.put(sourceClass, converters);
			}

			converters.put(targetClass, converter);

			return converter;
		} catch (Throwable e) {
			// A failed lookup is not cached, so the class load is attempted again on the next
			// call.
			return null;
		}
	}

	/**
	 * Gets the class name of the provided <code>clazz</code>.
	 * 
	 * @param clazz
	 *            The class whose name will be returned.
	 * @return The class name of the provided <code>clazz</code>.
	 */
	protected String getClassName(Class<?> clazz) {
		// Only one level of array is unwrapped, so byte[][] maps to a nested array's simple name
		// followed by s.
		boolean array = clazz.isArray();

		if (array) {
			clazz = clazz.getComponentType();
		}

		if (clazz.isPrimitive()) {
			// int maps to Integer here, so int and Integer share one converter; void has no entry
			// and gives null.
			clazz = ConverterFactory.primitives.get(clazz);
		}

		String className;

		// java.sql.Date is named SqlDate so it does not clash with java.util.Date, which keeps the
		// simple name Date.
		if (clazz == Date.class) {
			className = "SqlDate";
		} else {
			className = clazz.getSimpleName();
		}

		// Arrays add a trailing s, so byte[] gives Bytes.
		return array ? String.format("%ss", className)
				: className;
	}

	static {
		primitives = new HashMap<Class<?>, Class<?>>();
		primitives.put(boolean.class, Boolean.class);
		primitives.put(byte.class, Byte.class);
		primitives.put(char.class, Character.class);
		primitives.put(double.class, Double.class);
		primitives.put(float.class, Float.class);
		primitives.put(int.class, Integer.class);
		primitives.put(long.class, Long.class);
		primitives.put(short.class, Short.class);
	}
}
