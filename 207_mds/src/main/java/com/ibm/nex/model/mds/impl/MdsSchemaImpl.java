package com.ibm.nex.model.mds.impl;

import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsPackage;
import com.ibm.nex.model.mds.MdsSchema;
import com.ibm.nex.model.mds.MdsTable;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.ENamedElementImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Mds Schema</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class MdsSchemaImpl extends ENamedElementImpl implements MdsSchema {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected MdsSchemaImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return MdsPackage.Literals.MDS_SCHEMA;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return EcorePackage.ENAMED_ELEMENT_FEATURE_COUNT;
	}

	/**
	 * @generated
	 */
	public MdsInstance getMdsInstance() {
		return (MdsInstance)eDynamicGet(MdsPackage.MDS_SCHEMA__MDS_INSTANCE - eStaticFeatureCount(), MdsPackage.Literals.MDS_SCHEMA__MDS_INSTANCE, true, true);
	}

	/**
	 * @generated
	 */
	public void setMdsInstance(MdsInstance newMdsInstance) {
		eDynamicSet(MdsPackage.MDS_SCHEMA__MDS_INSTANCE - eStaticFeatureCount(), MdsPackage.Literals.MDS_SCHEMA__MDS_INSTANCE, newMdsInstance);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<MdsTable> getTables() {
		return (EList<MdsTable>)eDynamicGet(MdsPackage.MDS_SCHEMA__TABLES - eStaticFeatureCount(), MdsPackage.Literals.MDS_SCHEMA__TABLES, true, true);
	}
}
