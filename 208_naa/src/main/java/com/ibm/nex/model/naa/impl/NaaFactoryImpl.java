package com.ibm.nex.model.naa.impl;

import com.ibm.nex.model.naa.DDLOperation;
import com.ibm.nex.model.naa.DDLScript;
import com.ibm.nex.model.naa.NaaFactory;
import com.ibm.nex.model.naa.NaaPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc --> An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * 
 * @generated
 */
public class NaaFactoryImpl extends EFactoryImpl implements NaaFactory {
	/**
	 * Creates the default factory implementation. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public static NaaFactory init() {
		try {
			NaaFactory theNaaFactory = (NaaFactory) EPackage.Registry.INSTANCE
					.getEFactory("http://www.ibm.com/nex/ecore/1.2.0/naa"); //$NON-NLS-1$ 
			if (theNaaFactory != null) {
				return theNaaFactory;
			}
		} catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new NaaFactoryImpl();
	}

	/**
	 * Creates an instance of the factory. <!-- begin-user-doc --> <!--
	 * end-user-doc -->
	 * 
	 * @generated
	 */
	public NaaFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
		case NaaPackage.DDL_OPERATION:
			return createDDLOperation();
		case NaaPackage.DDL_SCRIPT:
			return createDDLScript();
		default:
			throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DDLOperation createDDLOperation() {
		DDLOperationImpl ddlOperation = new DDLOperationImpl();
		return ddlOperation;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public DDLScript createDDLScript() {
		DDLScriptImpl ddlScript = new DDLScriptImpl();
		return ddlScript;
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @generated
	 */
	public NaaPackage getNaaPackage() {
		return (NaaPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc --> <!-- end-user-doc -->
	 * 
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static NaaPackage getPackage() {
		return NaaPackage.eINSTANCE;
	}

} // NaaFactoryImpl
