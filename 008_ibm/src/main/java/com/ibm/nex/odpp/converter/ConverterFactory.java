package com.ibm.nex.odpp.converter;

import java.util.HashMap;
import java.util.Map;

/**
 * A factory capable of producing converters.
 * 
 */
public class ConverterFactory {

	/**
	 * A string containing the copyright notice.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright IBM Corp. 2012";

	/**
	 * It is created eagerly and shared; the converters cache below is a plain HashMap with no
	 * locking.
	 */
	private static final ConverterFactory sharedInstance = new ConverterFactory();

	/**
	 * Maps each primitive type to its wrapper, so int and Integer resolve to the same converter
	 * class name and cache key.
	 */
	private static Map<Class<?>, Class<?>> typeMap = new HashMap<Class<?>, Class<?>>();

	static {
		typeMap.put(Boolean.TYPE, Boolean.class);
		typeMap.put(Byte.TYPE, Byte.class);
		typeMap.put(Character.TYPE, Character.class);
		typeMap.put(Double.TYPE, Double.class);
		typeMap.put(Float.TYPE, Float.class);
		typeMap.put(Integer.TYPE, Integer.class);
		typeMap.put(Short.TYPE, Short.class);
		typeMap.put(Void.TYPE, Void.class);
		typeMap.put(Long.TYPE, Long.class);
	}

	/**
	 * Get the static converter factory instance.
	 * 
	 * @return the static converter factory
	 */
	public static ConverterFactory getSharedInstance() {
		return sharedInstance;
	}

	private Map<ConverterKey, Converter<?, ?>> converters;

	/**
	 * Create an instance.
	 */
	private ConverterFactory() {
		converters = new HashMap<ConverterKey, Converter<?, ?>>();
	}

	/**
	 * Get the converter.
	 * 
	 * @param fromType the type to convert from.
	 * @param toType the type to convert to.
	 * @return the converter, or null if none is available.
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public <F, T> Converter<F, T> getConverter(Class<F> fromType, Class<T> toType) {
		Converter<F, T> converter = null;
		// The key standardizes primitives, so a lookup for int.class finds a converter cached
		// under Integer.class.
		ConverterKey key = new ConverterKey(fromType, toType);
		converter = (Converter<F, T>) converters.get(key);
		if (converter != null) {
			return converter;
		}
		try {
			// Enum targets are handled before the class-name lookup, because no class is named
			// after each enum type.
			if (Enum.class.isAssignableFrom(toType)) {
				if (fromType == String.class) {
					// Only String and Integer sources are supported for enums; any other source
					// leaves converter null.
					converter = new StringToEnumConverter(toType);
				} else if (fromType == Integer.class) {
					converter = new IntegerToEnumConverter(toType);
				}
			} else if (Enum.class.isAssignableFrom(fromType)) {
				if (toType == String.class) {
					converter = (Converter<F, T>) new EnumToStringConverter();
				} else if (toType == Integer.class) {
					converter = (Converter<F, T>) new EnumToIntegerConverter();
				}
			} else {
				// Other pairs resolve by naming convention, for example int[] to String gives
				// ArrayOfIntegerToStringConverter.
				String className = String.format(
						"com.ibm.nex.odpp.converter.%sTo%sConverter",
						ConverterFactory.getTypeName(fromType),
						ConverterFactory.getTypeName(toType));
				Class<?> clazz = Class.forName(className);
				// The class needs a public no-argument constructor.
				converter = (Converter<F, T>) clazz.newInstance();
			}
		} catch (Exception e) {
			// Just return...
		}
		// A failed lookup is not cached, so it is retried by reflection on every call.
		if (converter != null) {
			converters.put(key, converter);
		}
		return converter;
	}

	/**
	 * Get the standardized class.
	 * 
	 * @param c the class to standardize.
	 * @return the standardized class.
	 */
	public static Class<?> getStandardizedClass(Class<?> c) {
		if (c == null) {
			return null;
		}
		// Primitives are replaced by their wrappers so that keys and names match boxed types.
		if (c.isPrimitive()) {
			return typeMap.get(c);
		}
		return c;
	}

	private static String getTypeName(Class<?> type) {
		if (type.isPrimitive()) {
			// Primitives use the wrapper's simple name, so int becomes "Integer".
			return typeMap.get(type).getSimpleName();
		}
		if (type.isArray()) {
			// Only one array level is unwrapped, so String[][] becomes "ArrayOfString[]", which
			// matches no class.
			type = type.getComponentType();
			if (type.isPrimitive()) {
				type = typeMap.get(type);
			}
			return String.format("ArrayOf%s", type.getSimpleName());
		}
		return type.getSimpleName();
	}
}
