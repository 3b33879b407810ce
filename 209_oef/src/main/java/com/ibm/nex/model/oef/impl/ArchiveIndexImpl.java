package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.ArchiveIndex;
import com.ibm.nex.model.oef.OEFPackage;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Archive Index</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class ArchiveIndexImpl extends EObjectImpl implements ArchiveIndex {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ArchiveIndexImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.ARCHIVE_INDEX;
	}

	/**
	 * The features from this class on are held in the dynamic settings, so the static
	 * feature count is that of the superclass implementation.
	 * @generated
	 */
	@Override
	protected int eStaticFeatureCount() {
		return 0;
	}

	/**
	 * @generated
	 */
	public String getName() {
		return (String)eDynamicGet(OEFPackage.ARCHIVE_INDEX__NAME - eStaticFeatureCount(), OEFPackage.Literals.ARCHIVE_INDEX__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(OEFPackage.ARCHIVE_INDEX__NAME - eStaticFeatureCount(), OEFPackage.Literals.ARCHIVE_INDEX__NAME, newName);
	}

	/**
	 * @generated
	 */
	@SuppressWarnings("unchecked")
	public EList<String> getColumnNames() {
		return (EList<String>)eDynamicGet(OEFPackage.ARCHIVE_INDEX__COLUMN_NAMES - eStaticFeatureCount(), OEFPackage.Literals.ARCHIVE_INDEX__COLUMN_NAMES, true, true);
	}
}
