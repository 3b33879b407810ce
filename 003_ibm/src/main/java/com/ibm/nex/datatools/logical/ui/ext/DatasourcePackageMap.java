package com.ibm.nex.datatools.logical.ui.ext;

import com.ibm.db.models.logical.Package;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.Map;

import org.eclipse.datatools.connectivity.IConnectionProfile;
import org.eclipse.emf.ecore.EObject;

/**
 * A map of data source information for a set of packages. Holds the user selected
 * datasource information, such as the connection profile 
 * and other datasource specific information such as the system name or the data source policy.
 * <br><br>
 * The {@link K} parameterized type contains the data source specific information for the 
 * perspective package(s). The {@link K} type should be an EMF object (typically a model). 
 * Simply map the appropriate data source information over the set of packages contained in the 
 * list this class is based upon. 
 * Each object of type {@link K} this class is based on
 * must have a property that contains the Package object.
 * 
 * 
 */
public interface DatasourcePackageMap<K extends EObject> {
	
	/**
	 * A map of a type that contains the perspective package. 
	 * Holds the data source information for the given packages. 
	 * The data sources information can include the data source system name or
	 * the nicknames for the appropriate model, or the connection profile.
	 * 
	 * @return the package map
	 */
	public Map<Package, K> getPackageMap();
	
	/**
	 * Gets the data source selected policy.
	 * 
	 * @return the data source selected policy
	 */
	public PolicyBinding getDataSourcePolicy();
	
	/**
	 * Sets the data source selected policy. 
	 * 
	 * @param newDataSourcePolicy
	 *            The data source selected policy
	 * @see DatasourcePackageMap#getDataSourcePolicy()
	 */
	public void setDataSourcePolicy(PolicyBinding newDataSourcePolicy);
	
	/**
	 * Gets the chosen connection profile.
	 * 
	 * @return the connection profile
	 */	
	public IConnectionProfile getIConnectionProfile();
	
	/**
	 * Sets the data source connection profile.
	 * @param newDatasourceConnectionProfile
	 *            The data source connection profile
	 * @see DatasourcePackageMap#getIConnectionProfile()
	 */	
	public void setIConnectionProfile(IConnectionProfile newDatasourceConnectionProfile);
	/**
	 * Gets the data source specific information for the perspective package.
	 * 
	 * @param aPackage
	 *            A Package from the Package Map.
	 * @return the package object that matches the specified Package or null 
	 * 			if there is no matching package object.
	 */
	public K getPackageObject(Package aPackage);
	
	/**
	 * Gets the type class of the EMF model which contains the datasource information.
	 * @return The type class.
	 */
	public Class<K> getType();
	
}
