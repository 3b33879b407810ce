package com.ibm.nex.model.oef.impl;

import com.ibm.nex.model.oef.AscendingDescendingChoice;
import com.ibm.nex.model.oef.OEFPackage;
import com.ibm.nex.model.oef.SortColumn;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Sort Column</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class SortColumnImpl extends EObjectImpl implements SortColumn {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected SortColumnImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return OEFPackage.Literals.SORT_COLUMN;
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
	public AscendingDescendingChoice getOrder() {
		return (AscendingDescendingChoice)eDynamicGet(OEFPackage.SORT_COLUMN__ORDER - eStaticFeatureCount(), OEFPackage.Literals.SORT_COLUMN__ORDER, true, true);
	}

	/**
	 * @generated
	 */
	public void setOrder(AscendingDescendingChoice newOrder) {
		eDynamicSet(OEFPackage.SORT_COLUMN__ORDER - eStaticFeatureCount(), OEFPackage.Literals.SORT_COLUMN__ORDER, newOrder);
	}

	/**
	 * @generated
	 */
	public String getName() {
		return (String)eDynamicGet(OEFPackage.SORT_COLUMN__NAME - eStaticFeatureCount(), OEFPackage.Literals.SORT_COLUMN__NAME, true, true);
	}

	/**
	 * @generated
	 */
	public void setName(String newName) {
		eDynamicSet(OEFPackage.SORT_COLUMN__NAME - eStaticFeatureCount(), OEFPackage.Literals.SORT_COLUMN__NAME, newName);
	}
}
