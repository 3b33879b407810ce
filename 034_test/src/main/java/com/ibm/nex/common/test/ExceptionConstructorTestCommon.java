/*
 * For each class given to the constructor, calls every public constructor whose parameter types
 * createArgument can fill. It fails when a class is not a Throwable, a constructor throws, a given
 * cause comes back replaced, or no constructor of a class could be called. Subclasses pass in the
 * classes to test.
 */
package com.ibm.nex.common.test;

import java.lang.reflect.Constructor;
import java.lang.reflect.Modifier;
import java.util.Locale;

import junit.framework.TestCase;

/**
 * Base of the tests of exception classes: every public constructor of each class is called with
 * sample arguments and must create the exception, keeping the cause it was given.
 */
public abstract class ExceptionConstructorTestCommon extends TestCase {

	/**
	 * A message id prefix, which also serves as any other text argument.
	 */
	private static final String TEXT = "IOQCO"; //$NON-NLS-1$

	private final Class<?>[] exceptionClasses;

	public ExceptionConstructorTestCommon(Class<?>[] exceptionClasses) {
		super();
		this.exceptionClasses = exceptionClasses;
	}

	public ExceptionConstructorTestCommon(String name, Class<?>[] exceptionClasses) {
		super(name);
		this.exceptionClasses = exceptionClasses;
	}

	/**
	 * Calls every public constructor whose parameters can be supplied.
	 */
	public void testConstructors() throws Exception {
		for (Class<?> exceptionClass : exceptionClasses) {
			assertTrue(exceptionClass + " is not a Throwable", Throwable.class.isAssignableFrom(exceptionClass));
			int called = 0;
			// getConstructors returns public ones only; a constructor with no parameters is always
			// callable.
			for (Constructor<?> constructor : exceptionClass.getConstructors()) {
				Class<?>[] types = constructor.getParameterTypes();
				Object[] arguments = new Object[types.length];
				Throwable cause = null;
				boolean supplied = true;
				// Filling stops at the first type with no sample value, and that constructor is
				// skipped.
				for (int i = 0; i < types.length && supplied; i++) {
					arguments[i] = createArgument(types[i]);
					supplied = arguments[i] != null;
					// The last Throwable argument is taken as the cause to look for.
					if (arguments[i] instanceof Throwable) {
						cause = (Throwable) arguments[i];
					}
				}
				if (!supplied) {
					continue;
				}
				// An exception thrown by the constructor arrives wrapped by reflection and fails
				// the test.
				Throwable exception = (Throwable) constructor.newInstance(arguments);
				// Only a cause that is present and differs from the one passed fails; a
				// constructor that keeps no cause passes.
				if (cause != null && exception.getCause() != null) {
					assertSame(constructor + " lost its cause", cause, exception.getCause());
				}
				called++;
			}
			assertTrue("No constructor of " + exceptionClass + " could be called", called > 0);
		}
	}

	/**
	 * The checks run in order, so an Object parameter gets the text before the Throwable checks. A
	 * Throwable or Exception parameter gets a new Exception, and a narrower concrete Throwable is
	 * built from its String constructor. null, returned for anything else or an enum without
	 * constants, skips the constructor.
	 */
	private static Object createArgument(Class<?> type) {
		if (type == String.class || type == Object.class) {
			return TEXT;
		}
		if (type == String[].class || type == Object[].class) {
			return new String[] { TEXT };
		}
		if (type == int.class || type == Integer.class) {
			return Integer.valueOf(1);
		}
		if (type == long.class || type == Long.class) {
			return Long.valueOf(1L);
		}
		if (type == short.class || type == Short.class) {
			return Short.valueOf((short) 1);
		}
		if (type == boolean.class || type == Boolean.class) {
			return Boolean.TRUE;
		}
		if (type == Locale.class) {
			return Locale.US;
		}
		if (type.isEnum()) {
			Object[] constants = type.getEnumConstants();
			return constants.length > 0 ? constants[0] : null;
		}
		if (type.isAssignableFrom(Exception.class)) {
			return new Exception(TEXT);
		}
		if (Throwable.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
			try {
				return type.getConstructor(String.class).newInstance(TEXT);
			} catch (Exception e) {
				return null;
			}
		}
		return null;
	}
}
