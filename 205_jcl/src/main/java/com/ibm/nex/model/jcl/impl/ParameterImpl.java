package com.ibm.nex.model.jcl.impl;

import com.ibm.nex.model.jcl.Enclosure;
import com.ibm.nex.model.jcl.JCLPackage;
import com.ibm.nex.model.jcl.Parameter;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Parameter</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public abstract class ParameterImpl extends EObjectImpl implements Parameter {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected ParameterImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return JCLPackage.Literals.PARAMETER;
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
	public EList<Parameter> getSubParameters() {
		return (EList<Parameter>)eDynamicGet(JCLPackage.PARAMETER__SUB_PARAMETERS - eStaticFeatureCount(), JCLPackage.Literals.PARAMETER__SUB_PARAMETERS, true, true);
	}

	/**
	 * @generated
	 */
	public Enclosure getEnclosure() {
		return (Enclosure)eDynamicGet(JCLPackage.PARAMETER__ENCLOSURE - eStaticFeatureCount(), JCLPackage.Literals.PARAMETER__ENCLOSURE, true, true);
	}

	/**
	 * @generated
	 */
	public void setEnclosure(Enclosure newEnclosure) {
		eDynamicSet(JCLPackage.PARAMETER__ENCLOSURE - eStaticFeatureCount(), JCLPackage.Literals.PARAMETER__ENCLOSURE, newEnclosure);
	}

	/**
	 * @generated
	 */
	public boolean isAlwaysEnclose() {
		return (Boolean)eDynamicGet(JCLPackage.PARAMETER__ALWAYS_ENCLOSE - eStaticFeatureCount(), JCLPackage.Literals.PARAMETER__ALWAYS_ENCLOSE, true, true);
	}

	/**
	 * @generated
	 */
	public void setAlwaysEnclose(boolean newAlwaysEnclose) {
		eDynamicSet(JCLPackage.PARAMETER__ALWAYS_ENCLOSE - eStaticFeatureCount(), JCLPackage.Literals.PARAMETER__ALWAYS_ENCLOSE, newAlwaysEnclose);
	}
}
