/*
 * Resolves override paths against an EMF object tree. getValue and setValue both split the path,
 * walk every step but the last to reach an object, then take the last step as a single-valued
 * attribute of it. Values cross as strings, converted with EcoreUtil through the attribute's data
 * type, and each kind of failure surfaces as its own checked exception.
 */
package com.ibm.nex.core.models.svc.override;

import java.util.List;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Reads and writes a data value of a model through an override path. A path is a list of
 * feature names separated by '/', each naming a feature of the object reached so far; a list
 * feature is followed by the zero-based position of the element, as in
 * "localAccessDefinition/tables[0]/whereClause". The last step names a single-valued attribute.
 */
public class EcoreHelper {

	public String getValue(EObject root, String path) throws InvalidPathException, FeatureNotFoundException, ValueNotPresentException, UnsupportedValueException {
		String[] steps = split(path);
		EObject object = navigate(root, steps, path);
		EAttribute attribute = lastAttribute(object, steps[steps.length - 1], path);
		Object value = object.eGet(attribute);
		// A null attribute value reads as null rather than being converted.
		if (value == null) {
			return null;
		}
		return EcoreUtil.convertToString((EDataType) attribute.getEType(), value);
	}

	public void setValue(EObject root, String path, String value) throws InvalidPathException, FeatureNotFoundException, ValueNotPresentException, UnsupportedValueException {
		String[] steps = split(path);
		EObject object = navigate(root, steps, path);
		EAttribute attribute = lastAttribute(object, steps[steps.length - 1], path);
		Object newValue;
		try {
			// A string the data type cannot parse is reported as UnsupportedValueException, with
			// the runtime exception as its cause.
			newValue = value == null ? null : EcoreUtil.createFromString((EDataType) attribute.getEType(), value);
		} catch (RuntimeException e) {
			throw new UnsupportedValueException(attribute.getName(), e);
		}
		// A primitive attribute cannot hold null, so clearing an int feature is refused here
		// instead of failing inside eSet.
		if (newValue == null && attribute.getEType().getInstanceClass() != null && attribute.getEType().getInstanceClass().isPrimitive()) {
			throw new UnsupportedValueException(attribute.getName(), null);
		}
		object.eSet(attribute, newValue);
	}

	private static String[] split(String path) throws InvalidPathException {
		if (path == null) {
			throw new InvalidPathException("The path is null"); //-NLS-1$
		}
		// Only one leading slash is dropped: "/a/b" gives [a, b], "//a" leaves an empty first step
		// and is refused, and "/" alone is empty. String.split drops trailing empty strings, so
		// "a/b/" is accepted as [a, b].
		String trimmed = path.startsWith("/") ? path.substring(1) : path; //-NLS-1$
		if (trimmed.length() == 0) {
			throw new InvalidPathException("The path is empty"); //-NLS-1$
		}
		String[] steps = trimmed.split("/"); //-NLS-1$
		for (String step : steps) {
			if (step.length() == 0) {
				throw new InvalidPathException("The path has an empty step: " + path); //-NLS-1$
			}
		}
		return steps;
	}

	private static EObject navigate(EObject root, String[] steps, String path) throws InvalidPathException, FeatureNotFoundException, ValueNotPresentException {
		if (root == null) {
			// A null root is reported as the first step's value being absent.
			throw new ValueNotPresentException(steps[0]);
		}
		EObject object = root;
		for (int i = 0; i < steps.length - 1; i++) {
			String step = steps[i];
			String name = step;
			int index = -1;
			int bracket = step.indexOf('[');
			if (bracket >= 0) {
				if (!step.endsWith("]")) { //-NLS-1$
					throw new InvalidPathException("The step '" + step + "' of the path '" + path + "' is not well formed"); //-NLS-1$ //-NLS-2$ //-NLS-3$
				}
				name = step.substring(0, bracket);
				try {
					// "tables[ 2 ]" gives name "tables" and position 2; "tables[x]" fails here and
					// "tables[0" fails above.
					index = Integer.parseInt(step.substring(bracket + 1, step.length() - 1).trim());
				} catch (NumberFormatException e) {
					throw new InvalidPathException("The step '" + step + "' of the path '" + path + "' has no position"); //-NLS-1$ //-NLS-2$ //-NLS-3$
				}
			}
			EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
			if (feature == null) {
				throw new FeatureNotFoundException(name, object.eClass().getName());
			}
			Object value = object.eGet(feature);
			if (feature.isMany()) {
				// Position -1 means the step had no brackets.
				if (index < 0) {
					throw new InvalidPathException("The list '" + name + "' in the path '" + path + "' needs a position"); //-NLS-1$ //-NLS-2$ //-NLS-3$
				}
				List<?> list = (List<?>) value;
				// On a list of two, "[2]" is outside it.
				if (index >= list.size()) {
					throw new InvalidPathException("The position " + index + " is outside the list '" + name + "' in the path '" + path + "'"); //-NLS-1$ //-NLS-2$ //-NLS-3$ //-NLS-4$
				}
				value = list.get(index);
			} else if (index >= 0) {
				throw new InvalidPathException("The feature '" + name + "' in the path '" + path + "' is not a list"); //-NLS-1$ //-NLS-2$ //-NLS-3$
			}
			// An unset reference or a null list element stops the walk.
			if (value == null) {
				throw new ValueNotPresentException(name);
			}
			// A middle step that reaches a data value such as a string cannot be walked further.
			if (!(value instanceof EObject)) {
				throw new InvalidPathException("The step '" + step + "' of the path '" + path + "' does not lead to an object"); //-NLS-1$ //-NLS-2$ //-NLS-3$
			}
			object = (EObject) value;
		}
		return object;
	}

	/**
	 * The last step is looked up as given, without bracket parsing, so "whereClause[0]" is
	 * reported as a missing feature.
	 */
	private static EAttribute lastAttribute(EObject object, String name, String path) throws FeatureNotFoundException, UnsupportedValueException {
		EStructuralFeature feature = object.eClass().getEStructuralFeature(name);
		if (feature == null) {
			throw new FeatureNotFoundException(name, object.eClass().getName());
		}
		// References and list attributes are refused, since only one data value can be read or
		// written as a string.
		if (!(feature instanceof EAttribute) || feature.isMany()) {
			throw new UnsupportedValueException(name, null);
		}
		return (EAttribute) feature;
	}
}
