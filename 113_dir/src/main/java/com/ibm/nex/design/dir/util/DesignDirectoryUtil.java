package com.ibm.nex.design.dir.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Writes SQL model objects as XMI text and reads them back, as the directory stores them.
 */
public class DesignDirectoryUtil {

	private static final String ENCODING = "UTF-8"; //$NON-NLS-1$

	/**
	 * Returns the XMI text of a copy of the object.
	 */
	public static String sqlObjectToString(SQLObject sqlObject) throws IOException {
		return sqlObjectArrayToString(new Object[] { sqlObject });
	}

	/**
	 * Returns the XMI text of copies of the model objects of the array; other elements are left out.
	 */
	public static String sqlObjectArrayToString(Object[] objects) throws IOException {
		// The URI only names the in-memory resource; save and load go through streams, so nothing
		// is read from or written to that location.
		Resource resource = new XMIResourceImpl(URI.createURI("content.xmi")); //$NON-NLS-1$
		for (Object object : objects) {
			if (object instanceof EObject) {
				// The element is copied because adding an object to a resource's contents removes
				// it from its current container. Writing it out must not move the caller's object.
				resource.getContents().add(EcoreUtil.copy((EObject) object));
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, options());
		// Decoding as UTF-8 matches the encoding passed to save in options().
		return new String(out.toByteArray(), StandardCharsets.UTF_8);
	}

	/**
	 * Reads the SQL model objects of XMI text; their packages must be registered.
	 */
	public static List<SQLObject> stringToSQLObjects(String text) throws IOException {
		Resource resource = new XMIResourceImpl(URI.createURI("content.xmi")); //$NON-NLS-1$
		// The text is encoded as UTF-8 to match the declared encoding. Text with no SQL objects at
		// its root gives an empty list.
		resource.load(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)), options());
		List<SQLObject> objects = new ArrayList<SQLObject>();
		for (EObject object : resource.getContents()) {
			if (object instanceof SQLObject) {
				objects.add((SQLObject) object);
			}
		}
		return objects;
	}

	/**
	 * A new map is built for each call, so a caller never shares or changes another call's
	 * options.
	 */
	private static Map<Object, Object> options() {
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_ENCODING, ENCODING);
		return options;
	}

	private DesignDirectoryUtil() {
	}

}
