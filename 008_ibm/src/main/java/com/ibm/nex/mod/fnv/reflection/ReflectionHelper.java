package com.ibm.nex.mod.fnv.reflection;

import com.ibm.nex.mod.fnv.annotation.FNVAnyBranch;
import com.ibm.nex.mod.fnv.annotation.FNVListType;
import com.ibm.nex.mod.fnv.annotation.FNVObjectType;
import com.ibm.nex.mod.fnv.annotation.FNVSerializationRule;
import com.ibm.nex.odpp.converter.Converter;
import com.ibm.nex.odpp.converter.ConverterFactory;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Keep track of the reflection work. Provide determination, construction, and
 * such to work with the objects. Voodoo magic. 
 *
 */
public class ReflectionHelper {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * Convert string to the listed class type
	 * @param value
	 * @param clazz
	 * @return
	 * @throws ReflectionHelperException
	 */
	public static Object convertStringToObject(String value, Class<?> clazz) throws ReflectionHelperException {
		
		Object objectValue = null;
		
		if (clazz == String.class) {
			objectValue = value;
		} else {
			Converter<String, ?> converter = factory.getConverter(String.class, clazz);
			if (converter == null) {
				throw new NoConverterException(String.class, clazz);
			}
			
			try {
				objectValue = converter.convert(value);
			} catch (Throwable t) {
				throw new InvalidValueException(value, t);
			}
		}
		
		return objectValue;
	}

	/**
	 * Convert object to string (hopefully the value matches the type...)
	 * @param value
	 * @param clazz
	 * @return
	 * @throws ReflectionHelperException
	 */
	public static String convertObjectToString(Object value, Class<?> clazz) throws ReflectionHelperException {
		boolean isSimple = isSimpleType(clazz);
		
		if (value != null && isSimple) {
			if (clazz == String.class) {
				return (String) value;
			} else {
				@SuppressWarnings("unchecked")
				Converter<Object, String> converter = (Converter<Object, String>) factory.getConverter(clazz, String.class);

				if (converter == null) {
					throw new NoConverterException(clazz, String.class);
				}

				try {
					return converter.convert(value);
				} catch (Throwable t) {
					throw new InvalidValueException(value, t);
				}
			}
		}
		
		return null;
	}

	/**
	 * Get the field name, using the object annotation if available
	 * @param field
	 * @return
	 */
	public static String getFieldName(Field field) {
		String name = field.getName();
		
		FNVSerializationRule fname = field.getAnnotation(FNVSerializationRule.class);
		
		return getFieldName(name, fname);
	}
	
	/**
	 * Get field name here too
	 * @param defaultName
	 * @param fname
	 * @return
	 */
	public static String getFieldName(String defaultName, FNVSerializationRule fname) {		
		if (fname != null) {
			String tmp = fname.value();
			
			if (tmp.length() == 0) {
				return fname.openLabel();
			} else {
				return tmp;
			}
		} else {
			return defaultName;
		}
	}
	
	/**
	 * Get whether we should escape content based on the annotation.
	 * @param field
	 * @return
	 */
	public static boolean getEscaped(Field field) {
		FNVSerializationRule fname = field.getAnnotation(FNVSerializationRule.class);
		
		if (fname != null) {
			return fname.escaped();
		}
		
		return true;
	}
	
	/**
	 * Retrieve the object type annotation and see if we have some kind of rules for determining the branches for the type
	 * @param field
	 * @return
	 */
	public static FNVAnyBranch[] getAnyFieldBranches(Field field) {
		Class fieldType = field.getType();
		FNVObjectType objectType = field.getAnnotation(FNVObjectType.class);
		
		if (List.class.isAssignableFrom(fieldType)) {
			// this operates on lists so handle the list stuff
			FNVListType type = field.getAnnotation(FNVListType.class);
			if (type != null) {
				FNVAnyBranch[] branches = type.any();
				if (branches.length > 0) {
					return branches;
				}
			}
		} else {
			if (objectType == null) {
				// no annotation that we care about
				return null;
			}
			
			if (objectType.any().length > 0) {
				// this has an object type
				FNVAnyBranch[] branches = objectType.any();
				if (branches.length > 0) {
					return branches;
				}
			}
		}
		
		return null;
	}
	
	/**
	 * Extract the element type from a list
	 * TODO: here we could use the list annotation to get the type
	 * @param field
	 * @return
	 */
	public static Class getListElementTypeFromField(Field field) {
		// Throws ClassCastException for a raw List field, and also when the type argument is
		// itself parameterized or a wildcard.
		ParameterizedType listType = (ParameterizedType) field.getGenericType();
		if (listType == null) {
			return null;
		}

		if (listType.getActualTypeArguments().length != 1) {
			return null;
		}

		Class<?> elementType = (Class<?>) listType
				.getActualTypeArguments()[0];

		return elementType;
	}
	
	/**
	 * Convenience define for reference throughout this process.
	 */
	protected static ConverterFactory factory = ConverterFactory.getSharedInstance();

	/**
	 * Since we follow the singleton pattern, keep track of the reference.
	 */
	protected static ReflectionHelper instance = new ReflectionHelper();
	
	/**
	 * Object methods are cached here.
	 */
	protected Map<Class, Map<String, Method>> methods;
	
	private ReflectionHelper() {
		this.methods = new HashMap<Class, Map<String, Method>>();
	}
	
	/**
	 * Retrieve the singleton instance, implement singleton pattern.
	 * @return
	 */
	public static ReflectionHelper instance() {
		return instance;
	}
	
	/**
	 * Returns null until cacheObject has been called for exactly this class; superclass entries
	 * are not consulted.
	 */
	protected Method getMethod(Class clazz, String name) {
		Map<String, Method> tmp = this.methods.get(clazz);
		
		// if we have the class missing from our cache, throw null up
		if (tmp == null) {
			return null;
		}
		
		return tmp.get(name);
	}
	
	public boolean hasGetMethod(Class clazz, Field fld) {
		String getterName = getGetterName(fld);
		Method getter = this.getMethod(clazz, getterName);
		if (getter != null) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Get the field value
	 * @param obj
	 * @param fld
	 * @return
	 * @throws ReflectionHelperException
	 */
	public Object getFieldValue(Object obj, Field fld) throws ReflectionHelperException {
		String getterName = getGetterName(fld);
		// With no cached getter this throws a NullPointerException, which is wrapped as
		// ReflectionHelperException.
		Method getter = this.getMethod(obj.getClass(), getterName);
		
		try {
			return getter.invoke(obj);
		} catch (Exception e) {
			throw new ReflectionHelperException(e);
		}
	}
	
	/**
	 * Get the field value, but don't throw an exception. Throw null in case of error.
	 * @param obj
	 * @param fld
	 * @return
	 */
	public Object getFieldValueSafe(Object obj, Field fld) {
		try {
			return this.getFieldValue(obj, fld);
		} catch (Exception e) {
			return null;
		}
	}
	
	/**
	 * Set the field vlaue
	 * @param object
	 * @param fld
	 * @param val
	 * @throws NoSuchMethodException
	 * @throws InvocationTargetException
	 * @throws IllegalAccessException
	 */
	public void setFieldValue(Object object, Field fld, Object val) throws NoSuchMethodException, InvocationTargetException, IllegalAccessException {
		String setterName = getSetterName(fld);
		Method setter = getMethod(object.getClass(), setterName);
		if (setter == null) {
			throw new NoSuchMethodException(setterName);
		}
		
		setter.invoke(object, val);
	}
	
	/**
	 * Set the field vlaue
	 * @param object
	 * @param fld
	 * @param val
	 * @return
	 */
	public boolean setFieldValueSafe(Object object, Field fld, Object val) {
		try {
			this.setFieldValue(object, fld, val);
			return true;
		} catch (Exception e) {
			return false;
		}
	}
	
	/**
	 * Cache a particular class
	 * @param clazz
	 */
	public void cacheObject(Class clazz) {
		Map<String, Method> entry = this.methods.get(clazz);
		
		if (entry != null) {
			return;
		} else {
			entry = new HashMap<String, Method>();
		}
		
		Method methods[] = clazz.getMethods();
		for (Method method : methods) {
			entry.put(method.getName(), method);
		}
		
		this.methods.put(clazz, entry);
	}
	
	/**
	 * Example: a field named count maps to setCount. A field with an empty name would fail at
	 * charAt(0).
	 */
	public static String getSetterName(Field fld) {
		String name = fld.getName();
		String setterName = "set";
		
		setterName += Character.toUpperCase(name.charAt(0));
		setterName += name.substring(1);
		
		return setterName;
	}
	
	public static String getGetterName(Field fld) {
		Class<?> fieldType = fld.getType();
		String prefix;

		// Both primitive boolean and Boolean map to the is prefix, so a field named active needs
		// isActive. Every other type uses get.
		if (fieldType == boolean.class || fieldType == Boolean.class) {
			prefix = "is";
		} else {
			prefix = "get";
		}

		String fieldName = fld.getName();
		String getterName = prefix;

		getterName += Character.toUpperCase(fieldName.charAt(0));
		getterName += fieldName.substring(1);

		return getterName;
	}
	
	/**
	 * Check to see if we have a "simple" type. Null simple returns false.
	 * @param clazz
	 * @return
	 */
	public static boolean isSimpleType(Class<?> clazz) {
		if (clazz == null) {
			return false;
		} else if (clazz.isPrimitive()) {
			return true;
		} else if (clazz.isEnum()) {
			return true;
		} else if (clazz.equals(String.class) || 
				   clazz.equals(URI.class)) {		
			return true;
		} else if (
					clazz.equals(Boolean.class)
				 || clazz.equals(Byte.class)
				 || clazz.equals(Character.class)
				 || clazz.equals(Double.class)
				 || clazz.equals(Float.class)
				 || clazz.equals(Integer.class)
				 || clazz.equals(Short.class)
				 || clazz.equals(Void.class)) {
			return true;
		} else if (clazz.equals(Long.class)) {
			return true;
		} else {
			return false;
		}
	}
	
	/**
	 * Walks up to, but not including, Object. Passing an interface or a primitive class would
	 * reach a null superclass and throw.
	 */
	public static List<Field> getFieldsAsList(Class<?> clazz) {
		List<Field> fields = new ArrayList<Field>();
		
		while (clazz != Object.class) {
			for (Field field : clazz.getDeclaredFields()) {
				fields.add(field);
			}
			
			clazz = clazz.getSuperclass();
		}
		
		return fields;
	}
	
	public static Map<String, Field> getFieldsAsMap(Class<?> clazz) {
		Map<String, Field> fields = new LinkedHashMap<String, Field>();
		
		// When a subclass and a superclass declare a field with the same name, the superclass
		// field replaces the subclass entry in the map. The key keeps its first insertion
		// position.
		while (clazz != Object.class) {
			for (Field field : clazz.getDeclaredFields()) {
				fields.put(field.getName(), field);
			}
			
			clazz = clazz.getSuperclass();
		}
		
		return fields;
	}
	
	/**
	 * Retrieve sorted map of fields.
	 * @return
	 */
	public static Map<String, Field> getFieldsAsSortedMap(Class<?> clazz) {
		// Simple-typed fields come first, then all others; within each group fields go from
		// subclass to superclass.
		Map<String, Field> fields = new LinkedHashMap<String, Field>();

		// first pass for simple types
		Class<?> current = clazz;
		while (current != Object.class) {
			for (Field field : current.getDeclaredFields()) {
				if (isSimpleType(field.getType())) {
					fields.put(field.getName(), field);					
				}
			}

			current = current.getSuperclass();
		}
		
		// second pass for everything else
		current = clazz;
		while (current != Object.class) {
			for (Field field : current.getDeclaredFields()) {
				if (!isSimpleType(field.getType())) {
					fields.put(field.getName(), field);					
				}
			}

			current = current.getSuperclass();
		}

		return fields;
	}
	
}
