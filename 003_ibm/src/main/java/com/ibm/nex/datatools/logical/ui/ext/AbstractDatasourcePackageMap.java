package com.ibm.nex.datatools.logical.ui.ext;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.HashMap;
import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EObject;

/**
 * @see DatasourcePackageMap
 * 
 * <br>
 * A map of data source information for a set of packages. Holds the user selected
 * datasource information, such as the connection profile 
 * and other datasource specific information such as the system name or the data source policy.
 * <br><br>
 * The {@link K} parameterized type contains the data source specific information for the 
 * perspective package(s).
 * Simply map the appropriate data source information over the set of packages contained in the 
 * list this class is based upon. 
 * Each object of type {@link K} this class is based on
 * must have a property that contains the Package object.
 * 
 *
 * @param <K> the type of data source specific 
 * 			information we want to match to packages
 */
public abstract class AbstractDatasourcePackageMap<K extends EObject> implements DatasourcePackageMap<K> {

	/** The Constant COPYRIGHT. */
	public static final String COPYRIGHT = "\ufffd Copyright Example Company 2008, 2009"; //$NON-NLS-1$
	
	/**
	 * Instantiates a new abstract datasource package map.
	 * 
	 * @param newDataSourcePolicy the new data source policy
	 */
	public AbstractDatasourcePackageMap(PolicyBinding newDataSourcePolicy) {
		super();
		// The policy may be replaced later through setDataSourcePolicy; the connection profile
		// starts as null until it is set.
		this.dataSourcePolicy = newDataSourcePolicy;
	}
	
	/** 
	 * The selected data source policy.
	 * 
	 * @see DatasourcePackageMap#getDataSourcePolicy()
	 */
	protected PolicyBinding dataSourcePolicy;
	
	/**
	 * The chosen connection profile.
	 */
	private IConnectionProfile connectionProfile;
	
	/** 
	 * The package map. Contains the data source
	 * specific information for each package.
	 * @see DatasourcePackageMap#getPackageMap()
	 *  
	 */
	protected Map<Package, K> thePackageMap = new HashMap<Package, K>();
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap#getIConnectionProfile()
	 */
	public IConnectionProfile getIConnectionProfile() {
		return connectionProfile;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap#setIConnectionProfile(org.eclipse.datatools.connectivity.IConnectionProfile)
	 */
	public void setIConnectionProfile(IConnectionProfile connectionProfile) {
		this.connectionProfile = connectionProfile;
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap#getPackageMap()
	 */
	public Map<Package, K> getPackageMap() {
		// This returns the live map, so callers can add or remove entries directly, and subclasses
		// share the same map through the protected field.
		return thePackageMap;
	}

	/** 
	 * @see DatasourcePackageMap#getPackageObject(
	 * com.ibm.db.models.logical.Package)
	 */
	@SuppressWarnings("unchecked")
	public K getPackageObject(Package aPackage) {
		// Returns null when the package has no entry. Keys are matched by the Package's equals and
		// hashCode.
		return thePackageMap.get(aPackage);
	}	
	
	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap#
	 * getDataSourcePolicy()
	 */
	public PolicyBinding getDataSourcePolicy() {
		return dataSourcePolicy;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.datatools.logical.ui.ext.DatasourcePackageMap#
	 * setDataSourcePolicy(
	 * 	com.ibm.nex.model.policy.PolicyBinding)
	 */
	public void setDataSourcePolicy(PolicyBinding dataSourcePolicy) {
		this.dataSourcePolicy = dataSourcePolicy;
	}	
}
