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
 * <!-- begin-user-doc --> The <b>Adapter Factory</b> for the model. It
 * provides an adapter <code>createXXX</code> method for each class of the
 * model. <!-- end-user-doc -->
 * 
 * @see com.ibm.nex.model.oim.OIMPackage
 * @generated
 */
public class OIMAdapterFactory extends AdapterFactoryImpl {
    /**
     * The cached model package. <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected static OIMPackage modelPackage;

    /**
     * Creates an instance of the adapter factory. <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * 
     * @generated
     */
    public OIMAdapterFactory() {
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
     * @generated
     */
    @Override
    public boolean isFactoryForType(Object object) {
	if (object == modelPackage) {
	    return true;
	}
	if (object instanceof EObject) {
	    if (((EObject) object).eClass().getEPackage() == modelPackage) {
		return true;
	    } else {
		return false;
	    }
	}
	
	return false;
    }

    /**
     * The switch that delegates to the <code>createXXX</code> methods.
     * <!-- begin-user-doc --> <!-- end-user-doc -->
     * 
     * @generated
     */
    protected OIMSwitch<Adapter> modelSwitch = new OIMSwitch<Adapter>() {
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
	public Adapter caseAbstractAccessDefinition(
		AbstractAccessDefinition object) {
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
     * @generated
     */
    @Override
    public Adapter createAdapter(Notifier target) {
	return modelSwitch.doSwitch((EObject) target);
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.OIMObject <em>OIM Object</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.OIMObject
     * @generated
     */
    public Adapter createOIMObjectAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.OIMRootObject <em>OIM Root Object</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.OIMRootObject
     * @generated
     */
    public Adapter createOIMRootObjectAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.AbstractAssignment <em>Abstract Assignment</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.AbstractAssignment
     * @generated
     */
    public Adapter createAbstractAssignmentAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.AbstractAccessDefinition <em>Abstract Access Definition</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.AbstractAccessDefinition
     * @generated
     */
    public Adapter createAbstractAccessDefinitionAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.AbstractColumnMap <em>Abstract Column Map</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.AbstractColumnMap
     * @generated
     */
    public Adapter createAbstractColumnMapAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.AbstractPrimaryKey <em>Abstract Primary Key</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.AbstractPrimaryKey
     * @generated
     */
    public Adapter createAbstractPrimaryKeyAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.AbstractRelationship <em>Abstract Relationship</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.AbstractRelationship
     * @generated
     */
    public Adapter createAbstractRelationshipAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.AbstractTableMap <em>Abstract Table Map</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.AbstractTableMap
     * @generated
     */
    public Adapter createAbstractTableMapAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.ColumnAssignment <em>Column Assignment</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.ColumnAssignment
     * @generated
     */
    public Adapter createColumnAssignmentAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link com.ibm.nex.model.oim.Group <em>Group</em>}'. <!-- begin-user-doc
     * --> This default implementation returns null so that we can easily
     * ignore cases; it's useful to ignore a case when inheritance will catch
     * all the cases anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see com.ibm.nex.model.oim.Group
     * @generated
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
     * @generated
     */
    public Adapter createRequestAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link org.eclipse.emf.ecore.EModelElement <em>EModel Element</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see org.eclipse.emf.ecore.EModelElement
     * @generated
     */
    public Adapter createEModelElementAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link org.eclipse.emf.ecore.ENamedElement <em>ENamed Element</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see org.eclipse.emf.ecore.ENamedElement
     * @generated
     */
    public Adapter createENamedElementAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link org.eclipse.datatools.modelbase.sql.schema.SQLObject <em>SQL Object</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see org.eclipse.datatools.modelbase.sql.schema.SQLObject
     * @generated
     */
    public Adapter createSQLObjectAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for an object of class '
     * {@link org.eclipse.datatools.modelbase.sql.schema.ObjectExtension <em>Object Extension</em>}'.
     * <!-- begin-user-doc --> This default implementation returns null so that we can easily ignore cases;
     * it's useful to ignore a case when inheritance will catch all the cases
     * anyway. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @see org.eclipse.datatools.modelbase.sql.schema.ObjectExtension
     * @generated
     */
    public Adapter createObjectExtensionAdapter() {
	return null;
    }

    /**
     * Creates a new adapter for the default case. <!-- begin-user-doc -->
     * This default implementation returns null. <!-- end-user-doc -->
     * 
     * @return the new adapter.
     * @generated
     */
    public Adapter createEObjectAdapter() {
	return null;
    }

}
