package com.ibm.nex.core.ui.wizard;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.Manifest;

/**
 * This class gets context-id of objects based on the manifest file of their
 * plug-ins. The ids are stored as the following format:
 * {bundle-symbolic-name}.{classname}.
 * <p>
 * It is assumed the context-id of UI element is defined in its
 * bundle-symbolic-name.
 * <p>
 * 
 */
@SuppressWarnings("nls")
public class ContextIdHelper {

	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	// the singleton
	private static ContextIdHelper helper = new ContextIdHelper();

	// the map for the context-ids
	private Map<Class<?>, String> ids = new HashMap<Class<?>, String>();

	/**
	 * Returns the singleton ContextIdHelper.
	 * 
	 * @see ContextIdHelper
	 */
	public static ContextIdHelper getDefault() {
		return helper;
	}

	/**
	 * Creates the ContextIdHelper.
	 * 
	 */
	private ContextIdHelper() {
		super();
	}

	/**
	 * Returns the context-id of the object. If the context-id can not be found,
	 * then returns <code>null</code>.
	 * 
	 * @param element
	 *            the object whose context-id is to be got
	 * @return The context-id of the object.
	 */
	public String getContextId(Object element) {
		if (element == null) {
			throw new IllegalArgumentException("The argument 'element' is null");
		}

		// get the class of the object
		Class<?> clazz = element.getClass();
		// Results are cached per class; a null result is never cached, so a failed lookup is
		// retried each call.
		String id = ids.get(clazz);
		if (id != null) {
			// found in the map
			return id;
		}

		// get the manifest of the class
		Manifest manifest = this.getManifest(clazz);

		if (manifest == null) {
			return null;
		}
		
		// get the symbolic name of the bundle
		String bundleSymbolicName = manifest.getMainAttributes().getValue("Bundle-SymbolicName");
		if (bundleSymbolicName == null) {
			// the class is no longer associated to a bundle
			return null;
		}

		// remove the possible ';singleton:=true'
		int index = bundleSymbolicName.indexOf(';');
		// Drops directives after ';', such as singleton:=true; for example "a.b;singleton:=true"
		// gives "a.b".
		if (index > 0) {
			bundleSymbolicName = bundleSymbolicName.substring(0, index);
		}

		// The id is the bundle name plus the simple class name, for example "a.b.MyWizard".
		id = String.format("%s.%s", bundleSymbolicName, clazz.getSimpleName());
		ids.put(clazz, id);
		return id;
	}

	// get the manifest of a bundle referred by the specified class
	private Manifest getManifest(Class<?> clazz) {
		ClassLoader classLoader = clazz.getClassLoader();
		if (classLoader == null) {
			// all system classes return null
			return null;
		}

		try {

			// The leading '/' resolves from the class loader's root, so the manifest found depends
			// on the loader.
			InputStream inputStream = clazz.getResourceAsStream("/META-INF/MANIFEST.MF");
			if (inputStream == null) {
				return null;
			}
			Manifest manifest = new Manifest(inputStream);
			// If reading fails, the stream is not closed.
			inputStream.close();
			return manifest;
		} catch (IOException e) {
			return null;
		}
	}
}
