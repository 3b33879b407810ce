package com.ibm.nex.core.util;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This class is a helper class to load the resources for a class from a
 * resource bundle. It uses the introspection to find all String fields that are
 * public, static and not final. It then loads the field values using reflection
 * methods. If, for example, the field 'message' is found then it will look for
 * a resource called 'message' in the bundle. If the resource is found the
 * corresponding value is loaded into the field. If the resource is not found
 * then the field value will be set to a string of the form:
 * "Missing resource 'message' in bundle 'com.ibm.nex.MessageBundle'"
 * 
 * The resource bundle is looked up using the bundle name, locale and the class
 * loader of the class.
 *
 */
public class BundleLoader {

	/** The copyright statement */
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-N$

	/**
	 * Stored trimmed and never empty.
	 */
	private String bundleName;

	private Class<?> clazz;

	/**
	 * Constructor. This method creates a <tt>BundleLoader</tt> instance for the
	 * given bundle name and class.
	 * 
	 * @param bundleName
	 *            the bundle name (must not be <tt>null</tt>, trimmed and empty.
	 * @param clazz
	 *            the class (must not be <tt>null</tt>)
	 * @throws IllegalArgumentException
	 *             if the bundle name is <tt>null</tt>, empty or if the class is
	 *             null
	 */
	public BundleLoader(String bundleName, Class<?> clazz) {
		if (bundleName == null) {
			throw new IllegalArgumentException(
					"The argument 'bundleName' is null"); //$NON-NLS-N$
		}

		bundleName = bundleName.trim();

		if (bundleName.length() == 0) {
			throw new IllegalArgumentException(
					"The argument 'bundleName' is empty"); //$NON-NLS-N$
		}

		if (clazz == null) {
			throw new IllegalArgumentException(
					"The argument 'clazz' is null"); //$NON-NLS-N$
		}

		this.bundleName = bundleName;
		this.clazz = clazz;
	}

	/**
	 * Load the field values for all declared public, static and non-final
	 * String fields of the class with values from the resource bundle given
	 * when the <tt>BundleLoader</tt> was constructed. Errors while setting an
	 * individual field are silently ignored.
	 */
	public void load() {

		// Classes from the bootstrap loader report no class loader, so the system loader is used
		// instead.
		ClassLoader classLoader = clazz.getClassLoader();
		if (classLoader == null) {
			classLoader = ClassLoader.getSystemClassLoader();
		}

		// A missing bundle throws MissingResourceException out of load(); only missing keys are
		// handled per field.
		ResourceBundle bundle = ResourceBundle.getBundle(bundleName, Locale
				.getDefault(), classLoader);

		Field[] fields = clazz.getDeclaredFields();
		for (Field field : fields) {
			int modifiers = field.getModifiers();
			// Only public, static, non-final String fields are filled; final fields cannot be set
			// through reflection this way.
			if ((modifiers & Modifier.PUBLIC) != 0
					&& (modifiers & Modifier.STATIC) != 0
					&& (modifiers & Modifier.FINAL) == 0
					&& field.getType() == String.class) {

				// make sure the field is accessible
				if (!field.isAccessible()) {
					try {
						field.setAccessible(true);
					} catch (Throwable t) {
						// ignore
						continue;
					}
				}

				String key = field.getName();
				String message;

				// load the message value
				try {
					message = bundle.getString(key);
				} catch (MissingResourceException e) {
					// A missing key leaves a visible placeholder, for a field "title" in bundle
					// "x": "Missing resource 'title' in bundle 'x'".
					message = String.format(
							"Missing resource '%s' in bundle '%s'", //$NON-NLS-N$
							key, bundleName);
				}

				// set field to the message value - ignore any errors
				try {
					// The field is static, so the object argument is ignored; passing the class is
					// harmless.
					field.set(clazz, message);
				} catch (Throwable t) {
					// ignore
				}
			}
		}
	}
}
