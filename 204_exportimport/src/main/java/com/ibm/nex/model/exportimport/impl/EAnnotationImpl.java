package com.ibm.nex.model.exportimport.impl;

import com.ibm.nex.model.exportimport.EAnnotation;
import com.ibm.nex.model.exportimport.ExportimportPackage;
import com.ibm.nex.model.exportimport.MapType;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>EAnnotation</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class EAnnotationImpl extends EObjectImpl implements EAnnotation {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected EAnnotationImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return ExportimportPackage.Literals.EANNOTATION;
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
	@SuppressWarnings("unchecked")
	public EList<MapType> getDetails() {
		return (EList<MapType>)eDynamicGet(ExportimportPackage.EANNOTATION__DETAILS - eStaticFeatureCount(), ExportimportPackage.Literals.EANNOTATION__DETAILS, true, true);
	}

	/**
	 * @generated
	 */
	public String getSource() {
		return (String)eDynamicGet(ExportimportPackage.EANNOTATION__SOURCE - eStaticFeatureCount(), ExportimportPackage.Literals.EANNOTATION__SOURCE, true, true);
	}

	/**
	 * @generated
	 */
	public void setSource(String newSource) {
		eDynamicSet(ExportimportPackage.EANNOTATION__SOURCE - eStaticFeatureCount(), ExportimportPackage.Literals.EANNOTATION__SOURCE, newSource);
	}
}
