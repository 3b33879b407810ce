/*
 * Finds and caches Converter instances for type pairs by composing a class name from the source
 * and target types and loading it reflectively. getConverter checks the inherited two-level
 * converters cache first, then this factory's package, then the common conversion package, and
 * stores any hit. getClassName supplies the type names, so changing a name there changes which
 * classes are found.
 */
package com.ibm.nex.datastore.component.conversion.oracle;

import com.ibm.nex.datastore.component.conversion.Converter;
import com.ibm.nex.datastore.component.conversion.ConverterFactory;

import java.sql.Date;
import java.util.HashMap;
import java.util.Map;

public class OracleConverterFactory extends ConverterFactory {

	public static final String COPYRIGHT = "(C) Copyright IBM Corp. 2008";
	public static final String HEADER = "$Header: "
			+ "/users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/"
			+ "com.ibm.nex.datastore.component/src/main/java/com/ibm/nex/"
			+ "datastore/component/conversion/oracle/OracleConverterFactory.java,v 1.1 "
			+ "2009/04/06 13:17:07 devuser2 Exp $";

	/**
	 * Null arguments fail fast with IllegalArgumentException. A pair that resolves to no class
	 * returns null and is not cached, so each repeated miss goes through reflection again.
	 */
	@Override
	@SuppressWarnings("unchecked")
	public <S, T> Converter<S, T> getConverter(Class<S> sourceClass, Class<T> targetClass) {
		if (sourceClass == null) {
			throw new IllegalArgumentException("The argument 'sourceClass' is null");
		}
		if (targetClass == null) {
			throw new IllegalArgumentException("The argument 'targetClass' is null");
		}
		Converter<S, T> converter = null;
		// reuse a cached converter if one exists
		Map<Class<?>, Converter<?, ?>> converters = this.converters.get(sourceClass);
		if (converters != null) {
			converter = (Converter<S, T>) converters.get(targetClass);
			if (converter != null) {
				return converter;
			}
		}
		
		// For oracle.sql.TIMESTAMP to String this builds
		// ...conversion.oracle.TIMESTAMPToStringConverter. Using getClass() means a subclass
		// searches its own package.
		String className = String.format("%s.%sTo%sConverter", getClass().getPackage().getName(), getClassName(sourceClass), 
				getClassName(targetClass));

		try {		
			// Any Throwable, including ClassNotFoundException or a failing constructor, is
			// swallowed and leaves converter null. That null sends the lookup on to the common
			// package.
			converter = (Converter<S, T>) Class.forName(className).newInstance();
		} catch (Throwable t) { 
			// do nothing TODO: catch ClassNotFoundException and log
		}
		if (converter == null) {
			// check in the common converters
			className = String.format("%s.%sTo%sConverter", ConverterFactory.class.getPackage().getName(), getClassName(sourceClass), 
					getClassName(targetClass));
			try {		
				converter = (Converter<S, T>) Class.forName(className).newInstance();
			} catch (Throwable t) { 
				// do nothing TODO: catch ClassNotFoundException
			}
			if (converter == null) {
				return null;
			}
		}
		// The per-source map is created on the first hit for that source. The stored instance is
		// then shared by every later call for the same pair.
		if (converters == null) {
			converters = new HashMap<Class<?>, Converter<?,?>>();
			this.converters.put(sourceClass, converters);
		}
		converters.put(targetClass, converter);
		return converter;
	}

	@Override
	protected String getClassName(Class<?> clazz) {
		// Arrays take their component's name plus "s", primitives are first mapped through the
		// inherited primitives map, and java.sql.Date becomes "SqlDate". For example, String[]
		// gives "Strings".
		boolean isArray = clazz.isArray();
		if (isArray) {			
			clazz = clazz.getComponentType();
		}
		if (clazz.isPrimitive()) {
			clazz = primitives.get(clazz);
		}
		 
		String simpleClassName;
		if (clazz == Date.class) {
			simpleClassName = "SqlDate";
		} else {
			simpleClassName = clazz.getSimpleName();
		}
		return isArray ? String.format("%ss", simpleClassName) : simpleClassName;
	}
}
