package com.ibm.nex.model.oim.util;

import com.ibm.nex.model.oim.AbstractAccessDefinition;
import com.ibm.nex.model.oim.AbstractAssignment;
import com.ibm.nex.model.oim.AbstractColumnMap;
import com.ibm.nex.model.oim.AbstractPrimaryKey;
import com.ibm.nex.model.oim.AbstractRelationship;
import com.ibm.nex.model.oim.AbstractTableMap;
import com.ibm.nex.model.oim.ColumnAssignment;
import com.ibm.nex.model.oim.Group;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMPackage;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.Request;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterFactoryImpl;
import org.eclipse.emf.ecore.EModelElement;
import org.eclipse.emf.ecore.ENamedElement;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It provides
 * an adapter <code>createXXX</code> method for each class of the model. <!--
 * end-user-doc -->
 * @see com.ibm.nex.model.oim.OIMPackage
 * */
public class OIMAdapterFactory extends AdapterFactoryImpl {
	/**
	 * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
	 */
	protected static OIMPackage modelPackage;

	/**
	 * Creates an instance of the adapter factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 */
	public OIMAdapterFactory() {
		// The package is cached in a static field shared by every instance and every subclass.
		// Reading OIMPackage.eINSTANCE here makes sure the package is set up before any type test
		// uses it. The null check has no lock, so two threads may both assign it, but both write
		// the same instance.
		if (modelPackage == null) {
			modelPackage = OIMPackage.eINSTANCE;
		}
	}

	/**
	 * Returns whether this factory is applicable for the type of the object.
	 * <!-- begin-user-doc --> This implementation returns <code>true</code> if
	 * the object is either the model's package or is an instance object of the
	 * model. <!-- end-user-doc -->
	 * 
	 * @return whether this factory is applicable for the type of the object.
	 */
	public boolean isFactoryForType(Object object) {
		// Identity comparison: only the exact cached package instance counts. A different package
		// object with the same namespace is not accepted.
		if (object == modelPackage) {
			return true;
		}
		// Objects that are not EObjects, null among them, are never handled by this factory.
		if (object instanceof EObject) {
			// Only the class's own package is checked, not the packages of its supertypes. An
			// object from another package is refused even if its class extends a type from this
			// model.
			if (((EObject) object).eClass().getEPackage() == modelPackage) {
				return true;
			}
			return false;
		}
		return false;
	}

	/**
	 * The switch that delegates to the <code>createXXX</code> methods. <!--
	 * begin-user-doc --> <!-- end-user-doc -->
	 */
	protected OIMSwitch<Adapter> modelSwitch = new OIMSwitch<Adapter>() {
		// Each case ignores its argument and delegates to the matching create method. A subclass
		// therefore overrides the create method, not this switch. A null return lets the switch go
		// on to the next, more general type.
		@Override
		public Adapter caseOIMObject(OIMObject object) {
			return createOIMObjectAdapter();
		}

		@Override
		public Adapter caseOIMRootObject(OIMRootObject object) {
			return createOIMRootObjectAdapter();
		}

		@Override
		public Adapter caseAbstractAssignment(AbstractAssignment object) {
			return createAbstractAssignmentAdapter();
		}

		@Override
		public Adapter caseAbstractAccessDefinition(AbstractAccessDefinition object) {
			return createAbstractAccessDefinitionAdapter();
		}

		@Override
		public Adapter caseAbstractColumnMap(AbstractColumnMap object) {
			return createAbstractColumnMapAdapter();
		}

		@Override
		public Adapter caseAbstractPrimaryKey(AbstractPrimaryKey object) {
			return createAbstractPrimaryKeyAdapter();
		}

		@Override
		public Adapter caseAbstractRelationship(AbstractRelationship object) {
			return createAbstractRelationshipAdapter();
		}

		@Override
		public Adapter caseAbstractTableMap(AbstractTableMap object) {
			return createAbstractTableMapAdapter();
		}

		@Override
		public Adapter caseColumnAssignment(ColumnAssignment object) {
			return createColumnAssignmentAdapter();
		}

		@Override
		public Adapter caseGroup(Group object) {
			return createGroupAdapter();
		}

		@Override
		public Adapter caseRequest(Request object) {
			return createRequestAdapter();
		}

		// The EMF and SQL model supertypes come last in the switch's order. An adapter returned
		// here applies to every model class that has no more specific adapter.
		@Override
		public Adapter caseEModelElement(EModelElement object) {
			return createEModelElementAdapter();
		}

		@Override
		public Adapter caseENamedElement(ENamedElement object) {
			return createENamedElementAdapter();
		}

		@Override
		public Adapter caseSQLObject(SQLObject object) {
			return createSQLObjectAdapter();
		}

		@Override
		public Adapter caseObjectExtension(ObjectExtension object) {
			return createObjectExtensionAdapter();
		}

		// Reached only after every more specific case has returned null, or when the class has no
		// case of its own.
		@Override
		public Adapter defaultCase(EObject object) {
			return createEObjectAdapter();
		}
	};

	/**
	 * Creates an adapter for the <code>target</code>. <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * 
	 * @param target
	 *            the object to adapt.
	 * @return the adapter for the <code>target</code>.
	 */
	public Adapter createAdapter(Notifier target) {
		// The cast assumes the target is an EObject. A Notifier that is not an EObject throws
		// ClassCastException here, and a null target throws NullPointerException in doSwitch. The
		// result may be null when no create method gives an adapter, because all the defaults here
		// return null.
		return modelSwitch.doSwitch((EObject) target);
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.OIMObject <em>OIM Object</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.OIMObject
	 */
	public Adapter createOIMObjectAdapter() {
		// Returning null makes the switch try the next supertype in order, so overriding only a
		// general method such as this one covers every subclass that has no more specific
		// override.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.OIMRootObject <em>OIM Root Object</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.OIMRootObject
	 */
	public Adapter createOIMRootObjectAdapter() {
		// In the switch, only the root-object case and the access-definition, column-map,
		// primary-key, relationship, table-map and request cases reach this method.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractAssignment <em>Abstract Assignment</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractAssignment
	 */
	public Adapter createAbstractAssignmentAdapter() {
		// Column assignments reach this method after createColumnAssignmentAdapter returns null.
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractAccessDefinition <em>Abstract Access Definition</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractAccessDefinition
	 */
	public Adapter createAbstractAccessDefinitionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractColumnMap <em>Abstract Column Map</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractColumnMap
	 */
	public Adapter createAbstractColumnMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractPrimaryKey <em>Abstract Primary Key</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractPrimaryKey
	 */
	public Adapter createAbstractPrimaryKeyAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractRelationship <em>Abstract Relationship</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractRelationship
	 */
	public Adapter createAbstractRelationshipAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.AbstractTableMap <em>Abstract Table Map</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.AbstractTableMap
	 */
	public Adapter createAbstractTableMapAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.ColumnAssignment <em>Column Assignment</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.ColumnAssignment
	 */
	public Adapter createColumnAssignmentAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.Group <em>Group</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.Group
	 */
	public Adapter createGroupAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link com.ibm.nex.model.oim.Request <em>Request</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see com.ibm.nex.model.oim.Request
	 */
	public Adapter createRequestAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.EModelElement
	 */
	public Adapter createEModelElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'. <!--
	 * begin-user-doc --> This default implementation returns null so that we
	 * can easily ignore cases; it's useful to ignore a case when inheritance
	 * will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.emf.ecore.ENamedElement
	 */
	public Adapter createENamedElementAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em>SQL Object</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
	 */
	public Adapter createSQLObjectAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for an object of class '
	 * {@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension <em>Object Extension</em>}'.
	 * <!-- begin-user-doc --> This default implementation returns null so that
	 * we can easily ignore cases; it's useful to ignore a case when
	 * inheritance will catch all the cases anyway. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 * @see org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
	 */
	public Adapter createObjectExtensionAdapter() {
		return null;
	}

	/**
	 * Creates a new adapter for the default case. <!-- begin-user-doc --> This
	 * default implementation returns null. <!-- end-user-doc -->
	 * 
	 * @return the new adapter.
	 */
	public Adapter createEObjectAdapter() {
		// This is the last fallback of every path through the switch. Its null is what
		// createAdapter returns when nothing is overridden.
		return null;
	}

}
