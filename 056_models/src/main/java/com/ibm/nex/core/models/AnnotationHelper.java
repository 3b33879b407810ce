package com.ibm.nex.core.models;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EAnnotation;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.EcoreFactory;

/**
 * Reads and writes the key/value annotations that the models keep on their elements, and the
 * object extensions held by SQL objects. Annotations without a named source go to the
 * element's user-defined-properties annotation ("UDP").
 */
public class AnnotationHelper {

	/**
	 * The source of the annotation that holds user-defined properties.
	 */
	public static final String UDP_SOURCE = "UDP"; //$NON-NLS-1$

	/**
	 * Protected so that only subclasses can be instantiated; every member is static.
	 */
	protected AnnotationHelper() {
	}

	/**
	 * Returns the element's annotation with the "UDP" source, creating it when missing.
	 */
	public static EAnnotation createEAnnotation(EModelElement element) {
		return createEAnnotation(element, UDP_SOURCE);
	}

	/**
	 * Returns the element's annotation with the given source, creating it when missing.
	 */
	public static EAnnotation createEAnnotation(EModelElement element, String source) {
		if (element == null) {
			throw new IllegalArgumentException("The argument 'element' is null"); //$NON-NLS-1$
		}
		EAnnotation annotation = element.getEAnnotation(source);
		if (annotation == null) {
			annotation = EcoreFactory.eINSTANCE.createEAnnotation();
			annotation.setSource(source);
			element.getEAnnotations().add(annotation);
		}
		return annotation;
	}

	public static void addAnnotation(EModelElement element, String key, String value) {
		// Goes to the "UDP" annotation, which is created when missing, so adding always leaves one
		// on the element.
		addAnnotation(createEAnnotation(element), key, value);
	}

	public static void addAnnotation(EAnnotation annotation, String key, String value) {
		annotation.getDetails().put(key, value);
	}

	/**
	 * Replaces the value of a key that is already there; a missing key is added.
	 */
	public static void updateAnnotation(EModelElement element, String key, String value) {
		// Same as addAnnotation, because putting into the details overwrites an existing key.
		addAnnotation(element, key, value);
	}

	/**
	 * Returns the value kept under the key in the element's "UDP" annotation, or null.
	 */
	public static String getAnnotation(EModelElement element, String key) {
		// Reading never creates the annotation. A null element or a missing annotation gives null.
		if (element == null) {
			return null;
		}
		EAnnotation annotation = element.getEAnnotation(UDP_SOURCE);
		if (annotation == null) {
			return null;
		}
		return annotation.getDetails().get(key);
	}

	public static void removeAnnotation(EModelElement element, String key) {
		// Unlike getAnnotation, this does not accept a null element.
		EAnnotation annotation = element.getEAnnotation(UDP_SOURCE);
		if (annotation != null) {
			// The annotation stays on the element even when its last key is removed.
			annotation.getDetails().removeKey(key);
		}
	}

	public static void addObjectExtension(SQLObject object, ObjectExtension extension) {
		object.getExtensions().add(extension);
	}

	public static void removeObjectExtension(SQLObject object, ObjectExtension extension) {
		object.getExtensions().remove(extension);
	}

	/**
	 * Returns the object's extensions that are instances of the type, in their order.
	 */
	@SuppressWarnings("unchecked")
	public static <T> List<T> getObjectExtensionsByType(SQLObject object, Class<T> type) {
		List<T> result = new ArrayList<T>();
		for (Object extension : object.getExtensions()) {
			// isInstance is false for null, so null entries are skipped; a null type throws.
			if (type.isInstance(extension)) {
				result.add((T) extension);
			}
		}
		return result;
	}
}
