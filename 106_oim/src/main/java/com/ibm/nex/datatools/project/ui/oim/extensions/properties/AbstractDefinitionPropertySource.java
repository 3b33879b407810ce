package com.ibm.nex.datatools.project.ui.oim.extensions.properties;

import com.ibm.datatools.core.internal.ui.command.SetCommand;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.model.oim.OIMObject;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.core.commands.ExecutionException;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EClassifier;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.ui.views.properties.IPropertyDescriptor;
import org.eclipse.ui.views.properties.IPropertySource;

/**
 * Base property source that maps each property id to a path of EMF structural features on the
 * adapted object. Subclasses only supply the descriptors; reads and writes walk the path named by
 * the id.
 */
public abstract class AbstractDefinitionPropertySource implements
		IPropertySource {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	private IPropertyDescriptor[] propertyDescriptors;

	/**
	 * Keyed by descriptor id; holds only ids that passed validation in setObject, so every public
	 * accessor checks ids against it before use.
	 */
	private Map<Object, IPropertyDescriptor> propertyDescriptorMap = new HashMap<Object, IPropertyDescriptor>();

	private OIMObject object;

	/**
	 * Returns the object being adapted by this adapter.
	 * 
	 * @return the object being adapted.
	 */
	public OIMObject getObject() {
		return this.object;
	}

	/**
	 * Sets the object to be adapted by this adapter.
	 * 
	 * @param object
	 *            The object for which to provide the adapter to the
	 *            IPropertySource support, cannot be null .
	 */
	public void setObject(OIMObject object) {
		// Everything below depends on the object's EClass, so a null object is rejected before any
		// descriptor is built.
		if (object == null) {
			throw new IllegalArgumentException(
					"The argument 'object' is null"); //$NON-NLS-1$
		}

		this.object = object;

		// Initializations

		propertyDescriptorMap.clear();

		// Descriptors are rebuilt on every call, so a subclass may return different descriptors
		// for different objects.
		propertyDescriptors = createPropertyDescriptors();
		// A source with nothing to show is treated as a programming error rather than shown as an
		// empty sheet.
		if (propertyDescriptors == null
				|| propertyDescriptors.length == 0) {
			throw new RuntimeException("No property descriptors returned"); //$NON-NLS-1$
		}

		// Validate to be sure that no null or duplicate property identifiers
		// exist;
		// Validate to be sure that, for each property described by the property
		// descriptors,
		// an associated EStructuralFeature (or series of features) exist
		for (IPropertyDescriptor propertyDescriptor : propertyDescriptors) {
			if (propertyDescriptor == null) {
				throw new RuntimeException(
						"Null property descriptor returned"); //$NON-NLS-1$
			}

			Object id = propertyDescriptor.getId();
			// Duplicate ids would make the map keep only one descriptor, so the second occurrence
			// fails instead.
			if (propertyDescriptorMap.containsKey(id)) {
				throw new RuntimeException("Duplicate property '" + id //$NON-NLS-1$
						+ "' encountered"); //$NON-NLS-1$
			}

			// Checking the path here means later getFeatures calls for a known id never return
			// null. For example, "a/b" needs feature "a" on this EClass and "b" on the EClass that
			// is the type of "a".
			EStructuralFeature[] features = getFeatures(id);
			if (features == null) {
				throw new RuntimeException(
						"Feature(s) for property'" + id //$NON-NLS-1$
						+ "' not found on '" //$NON-NLS-1$
						+ object.eClass().getName() + "'" //$NON-NLS-1$
						);
			}

			// A descriptor enters the map only after all checks pass; if a later one fails, the
			// map holds just the earlier ones.
			propertyDescriptorMap.put(id, propertyDescriptor);
		}
	}

	/**
	 * Returns the object being adapted by this adapter as the specified class
	 * if possible.
	 * 
	 * @param <T>
	 *            The type into which the object must be adaptable.
	 * @param type
	 *            The class of the type into which the object must be adaptable.
	 * @return The object cast to the specified type or <code>null</code> if the
	 *         object cannot be so cast.
	 */
	public <T extends OIMObject> T getObject(Class<T> type) {
		T result = null;

		// The object stays null until setObject succeeds.
		if (object == null) {
			result = null;
		} else if (type.isAssignableFrom(object.getClass())) {
			result = type.cast(object);
		}

		return result;
	}

	/**
	 * Gets a boolean indicating whether or not the object is part of a
	 * distributed data management system.
	 * 
	 * @return <code>true</code> if this adapter is providing services to an
	 *         object which is part of a distributed data management system;
	 *         <code>false</code> otherwise.
	 */
	public boolean isDistributed() {
		// The platform is inferred from the package of the implementation class, the same naming
		// that OIMModelAdapterFactory keys on.
		return object.getClass().getName().contains(".distributed."); //$NON-NLS-1$
	}

	/**
	 * Gets a boolean indicating whether or not the object is part of a z/OS
	 * data management system.
	 * 
	 * @return <code>true</code> if this adapter is providing services to an
	 *         object which is part of a z/OS data management system;
	 *         <code>false</code> otherwise.
	 */
	public boolean isZos() {
		return object.getClass().getName().contains(".zos."); //$NON-NLS-1$
	}

	/**
	 * Gets the descriptor for the property identified by <code>id</code>.
	 * 
	 * @param id
	 *            The identifier of the property for which to retrieve the
	 *            descriptor.
	 */
	public IPropertyDescriptor getPropertyDescriptor(Object id) {
		return propertyDescriptorMap.get(id);
	}

	/**
	 * Indicates whether or not a property descriptor exists for the property
	 * identified by <code>id</code>.
	 * 
	 * @param id
	 *            The identifier of the property.
	 * 
	 * @return <code>true</code> if a property descriptor exits for the property
	 *         identified by <code>id</code>; <code>false</code> otherwise.
	 */
	public boolean hasPropertyDescriptor(Object id) {
		return propertyDescriptorMap.containsKey(id);
	}

	/**
	 * Gets the feature which is ultimately associated with the property
	 * specified by <code>id</code>.
	 * 
	 * @param id
	 *            The identifier of the property for which to retrieve the
	 *            underlying structural feature, cannot be <code>null</code> ,
	 *            must be a known property.
	 * 
	 * @return The ultimately referenced feature.
	 */
	public EStructuralFeature getFeature(Object id) {
		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null"); //$NON-NLS-1$
		}

		if (!propertyDescriptorMap.containsKey(id)) {
			throw new IllegalArgumentException(
					"The argument 'id' does not denote a known property"); //$NON-NLS-1$
		}

		EStructuralFeature[] features = getFeatures(id);
		// The last feature in the path holds the value; the earlier ones only lead to it. For
		// "a/b" this returns "b".
		return features[features.length - 1];
	}

	public Object getEditableValue() {
		// The source itself serves as the editable value.
		return this;
	}

	public IPropertyDescriptor[] getPropertyDescriptors() {
		return propertyDescriptors;
	}

	/**
	 * Attempts to retrieve the value of the property identified by the
	 * specified <code>id</code>.
	 * 
	 * @param id
	 *            The identifier of the property for which to obtain the value,
	 *            cannot be <code>null</code> , must be a recognized property
	 *            (one for which a property descriptor exists).
	 */
	public Object getPropertyValue(Object id) {
		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null"); //$NON-NLS-1$
		}

		if (!propertyDescriptorMap.containsKey(id)) {
			throw new IllegalArgumentException(
					"The argument 'id' does not denote a known property"); //$NON-NLS-1$
		}

		return getValue(id);
	}

	public boolean isPropertySet(Object id) {
		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null"); //$NON-NLS-1$
		}

		if (!propertyDescriptorMap.containsKey(id)) {
			throw new IllegalArgumentException(
					"The argument 'id' does not denote a known property"); //$NON-NLS-1$
		}

		// Always false, whatever the id, once it is known.
		return false;
	}

	/**
	 * Only checks the id; no value is changed.
	 */
	public void resetPropertyValue(Object id) {
		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null"); //$NON-NLS-1$
		}

		if (!propertyDescriptorMap.containsKey(id)) {
			throw new IllegalArgumentException(
					"The argument 'id' does not denote a known property"); //$NON-NLS-1$
		}
	}

	/**
	 * Attempts to set the value of the property identified by the specified
	 * <code>id</code>.
	 * 
	 * @param id
	 *            The identifier of the property for which to set the value,
	 *            cannot be <code>null</code> , must be a recognized property
	 *            (one for which a property descriptor exists).
	 */
	public void setPropertyValue(Object id, Object value) {
		if (id == null) {
			throw new IllegalArgumentException(
					"The argument 'id' is null"); //$NON-NLS-1$
		}

		if (!propertyDescriptorMap.containsKey(id)) {
			throw new IllegalArgumentException(
					"The argument 'id' does not denote a known property"); //$NON-NLS-1$
		}

		// Failures while setting are logged, not rethrown, so the property sheet keeps working and
		// the value stays as the command left it.
		try {
			setValue(id, value);
		} catch (ExecutionException e) {
			OIMUIPlugin.getDefault().log(
					"com.ibm.nex.datatools.project.ui.oim.extensions", e.getMessage(), e); //$NON-NLS-1$
		}
	}

	/**
	 * Creates the property descriptors associated with this property source.
	 * 
	 * @return The array of property descriptors created; may be neither
	 *         <code>null</code> nor empty.
	 */
	protected abstract IPropertyDescriptor[] createPropertyDescriptors();

	/**
	 * Gets the value of the property identified by <code>id</code>.
	 * 
	 * @param id
	 *            The identifier of the property for which to get the value,
	 *            cannot be <code>null</code> , must be a recognized property.
	 * @return The value of the property; maybe <code>null</code>.
	 */
	protected Object getValue(Object id) {
		EStructuralFeature[] features = getFeatures(id);

		Object target = object;
		Object value = null;

		// Walks the path one feature at a time. If an intermediate value is null or not an
		// EObject, the result is null instead of an exception.
		for (int i = 0; i < features.length; i++) {
			if (target == null) {
				return null;
			}
			value = ((EObject) target).eGet(features[i]);
			if (value instanceof EObject) {
				target = (EObject) value;
			} else {
				target = null;
			}
		}

		return value;
	}

	/**
	 * Sets the value of the property identified by <code>id</code>.
	 * 
	 * @param id
	 *            The identifier of the property for which to set the value,
	 *            cannot be <code>null</code> , must be a recognized property.
	 * @param value
	 *            The new value.
	 * 
	 * @throws ExecutionException
	 *             if processing fails.
	 */
	protected void setValue(Object id, Object value)
			throws ExecutionException {
		EStructuralFeature[] features = getFeatures(id);

		EObject child;

		Object parent = object;
		// Every step except the last must hold an EObject. A missing one is created from its
		// type's factory and assigned with its own SetCommand, so writing "a/b" when "a" is unset
		// first creates and sets an "a".
		for (int i = 0; i < features.length - 1; i++) {
			child = (EObject) ((EObject) parent).eGet(features[i]);
			if (child == null) {
				// Assumes the intermediate feature's type is an EClass, which setObject ensured by
				// resolving the next name on it.
				EClass eClass = (EClass) features[i].getEType();
				child = eClass.getEPackage().getEFactoryInstance().create(
						(EClass) features[i].getEType());
			}
			SetCommand command = new SetCommand(features[i].getName(),
					(EObject) parent, features[i], child);

			command.execute(null, null);

			parent = child;
		}
		// The final assignment goes through a SetCommand too, using the last feature's name as the
		// label.
		SetCommand command = new SetCommand(
				features[features.length - 1].getName(), (EObject) parent,
				features[features.length - 1], value);
		command.execute(null, null);
	}

	private EStructuralFeature[] getFeatures(Object id) {
		// An id's string form is a slash-separated path of feature names; an id without "/" names
		// one feature directly.
		String[] featureNames = id.toString().split("/"); //$NON-NLS-1$
		EStructuralFeature[] features = new EStructuralFeature[featureNames.length];

		EClass eClass = object.eClass();
		for (int i = 0; i < featureNames.length; i++) {
			// A non-class type (an attribute) ends navigation, so any further name in the path
			// makes the whole lookup fail.
			if (eClass == null) {
				return null;
			}
			features[i] = eClass.getEStructuralFeature(featureNames[i]);
			// An unknown name at any step returns null instead of a partial array; callers treat
			// null as "not found".
			if (features[i] == null) {
				return null;
			}
			EClassifier eType = features[i].getEType();
			if (eType instanceof EClass) {
				eClass = (EClass) eType;
			} else {
				eClass = null;
			}
		}

		return features;
	}
}
