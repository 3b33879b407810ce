package com.ibm.nex.model.lic.impl;

import com.ibm.nex.model.lic.DataSource;
import com.ibm.nex.model.lic.DataSourceEnum;
import com.ibm.nex.model.lic.LicPackage;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Source</b></em>'.
 * Its own features are kept in the object's dynamic settings (dynamic feature delegation).
 * <!-- end-user-doc -->
 *
 * @generated
 */
public class DataSourceImpl extends EObjectImpl implements DataSource {
	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	protected DataSourceImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	protected EClass eStaticClass() {
		return LicPackage.Literals.DATA_SOURCE;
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
	public DataSourceEnum getDatasource() {
		return (DataSourceEnum)eDynamicGet(LicPackage.DATA_SOURCE__DATASOURCE - eStaticFeatureCount(), LicPackage.Literals.DATA_SOURCE__DATASOURCE, true, true);
	}

	/**
	 * @generated
	 */
	public void setDatasource(DataSourceEnum newDatasource) {
		eDynamicSet(LicPackage.DATA_SOURCE__DATASOURCE - eStaticFeatureCount(), LicPackage.Literals.DATA_SOURCE__DATASOURCE, newDatasource);
	}

	public void unsetDatasource() {
		eDynamicUnset(LicPackage.DATA_SOURCE__DATASOURCE - eStaticFeatureCount(), LicPackage.Literals.DATA_SOURCE__DATASOURCE);
	}

	public boolean isSetDatasource() {
		return eDynamicIsSet(LicPackage.DATA_SOURCE__DATASOURCE - eStaticFeatureCount(), LicPackage.Literals.DATA_SOURCE__DATASOURCE);
	}

	/**
	 * @generated
	 */
	public int getMaxEntityCount() {
		return (Integer)eDynamicGet(LicPackage.DATA_SOURCE__MAX_ENTITY_COUNT - eStaticFeatureCount(), LicPackage.Literals.DATA_SOURCE__MAX_ENTITY_COUNT, true, true);
	}

	/**
	 * @generated
	 */
	public void setMaxEntityCount(int newMaxEntityCount) {
		eDynamicSet(LicPackage.DATA_SOURCE__MAX_ENTITY_COUNT - eStaticFeatureCount(), LicPackage.Literals.DATA_SOURCE__MAX_ENTITY_COUNT, newMaxEntityCount);
	}

	public void unsetMaxEntityCount() {
		eDynamicUnset(LicPackage.DATA_SOURCE__MAX_ENTITY_COUNT - eStaticFeatureCount(), LicPackage.Literals.DATA_SOURCE__MAX_ENTITY_COUNT);
	}

	public boolean isSetMaxEntityCount() {
		return eDynamicIsSet(LicPackage.DATA_SOURCE__MAX_ENTITY_COUNT - eStaticFeatureCount(), LicPackage.Literals.DATA_SOURCE__MAX_ENTITY_COUNT);
	}
}
