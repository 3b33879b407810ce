/*
 * Operations on a store of datastore policy bindings keyed by name: add, replace, delete and look
 * up bindings, and list them in full, by platform or by file type. The store also keeps
 * per-datastore lists of model paths, schemas per model path and data access plan paths.
 * OptimDataSourceManager implements it over one EMF resource.
 */
package com.ibm.nex.datastore.repo;

import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;

public interface OptimDataSourceRepository {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$

	PolicyBinding getDataSourcePolicy(String dataSourceName) throws CoreException;

	void addDataSourcePolicy(PolicyBinding dataSourcePolicy) throws CoreException;

	/**
	 * In OptimDataSourceManager, overwrite false leaves an existing binding of the same name in
	 * place and saves nothing.
	 */
	void addDataSourcePolicy(PolicyBinding dataSourcePolicy, boolean overwrite)
			throws CoreException;

	PolicyBinding deleteDataSourcePolicy(String dataSourceName) throws CoreException;

	void deleteDataSourcePolicy(PolicyBinding dataSourcePolicy)
			throws CoreException;

	List<PolicyBinding> getDataSourcePolicies() throws CoreException;

	/**
	 * The data source policies whose policy a product version of the given platform knows.
	 */
	List<PolicyBinding> getDataSourcePolicies(String platformId) throws CoreException;

	/**
	 * The data source policies whose data store type is FILE.
	 */
	List<PolicyBinding> getFileDataSourcePolicies();

	PolicyBinding getExecutorLookupDataSourcePolicy() throws CoreException;
	
	PolicyBinding getDistributedLookupDataSourcePolicy() throws CoreException;

	PolicyBinding getZosLookupDataSourcePolicy() throws CoreException;

	/**
	 * OptimDataSourceManager returns the stored binding here, where getDataSourcePolicy returns a
	 * copy.
	 */
	PolicyBinding findDataSourcePolicyByName(String dataSourceName) throws CoreException;

	PolicyBinding findDataSourcePolicyByProfileName(String databaseConnectionName)
			throws CoreException;

	PolicyBinding findDataSourcePolicyByProfileURL(String databaseURL)
			throws CoreException;
	
	PolicyBinding findDataSourcePolicyByProfileURLAndUser(String databaseURL, String userName)
	throws CoreException;

	/**
	 * In OptimDataSourceManager, the reference methods throw CoreException for an unknown
	 * datastore name. The schema methods also need modelPath to be a registered model path.
	 */
	void addModelReference(String dataSourceName, String modelPath)
			throws CoreException;

	void removeModelReference(String dataSourceName, String modelPath) throws CoreException;

	List<String> getModelReferences(String dataSourceName)
			throws CoreException;

	void addSchemaReference(String dataSourceName,
			String modelPath, String schema) throws CoreException;
	
	void removeSchemaReference(String dataSourceName,
			String modelPath, String schema) throws CoreException;
	
	List<String> getSchemaReferences(String dataSourceName,
			String modelPath) throws CoreException;

	void addDataAccessPlanReference(String dataSourceName, String dapPath)
			throws CoreException;

	List<String> getDataAccessPlanReferences(String dataSourceName)
			throws CoreException;



}
