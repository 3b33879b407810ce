package com.ibm.nex.datatools.logical.ui.ext.wizards;

import com.ibm.datatools.metadata.mapping.model.MSLPath;
import com.ibm.datatools.metadata.mapping.model.MSLResourceSpecification;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.logical.ui.ext.DataAccessModelUIPlugin;
import com.ibm.nex.datatools.logical.ui.ext.Messages;
import com.ibm.nex.datatools.models.ui.DefaultPolicyImpactAnalyzer;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.model.policy.MappedPolicy;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.rec.ChangeRecord;
import com.ibm.nex.model.rec.ReconcileRecord;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.jface.operation.IRunnableWithProgress;

/**
 * Encapsulates a list of PolicyImpactRecord and ServiceImpactRecord
 */
public class ImpactRecordGenerator implements IRunnableWithProgress {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010"; //$NON-NLS-1$
	
	// A Map of DataAccessPlans used and a list of PolicyImpactRecord for each dap
	private Map<DataAccessPlan, List<PolicyImpactRecord>> dapPolicyImpactRecordMap;
	// A Map of Service paths and the ServiceImpactRecord for each Service
	private Map<String, ServiceImpactRecord> svcPathServiceImpactRecordMap;
	// MSL Path to list of ChangeRecord that directly affect elements in the Path
	private Map<String, Set<ChangeRecord>> pathChangeRecordBucket;
	// Policy Id to an analyzer
	private Map<String, DefaultPolicyImpactAnalyzer> policyIdImpactAnalyzerMap;
	/**
	 * Used for any policy whose id has no entry in policyIdImpactAnalyzerMap.
	 */
	private DefaultPolicyImpactAnalyzer defaultAnalyzer;
	
	private com.ibm.db.models.logical.Package rootPackage;

	/**
	 * Initialize instance variables
	 * 
	 * @param pack
	 *            The root package in this schema
	 * @param pathChangeRecordBucket
	 *            The Map of MSL paths to ChangeRecords in the delta
	 */
	public ImpactRecordGenerator(com.ibm.db.models.logical.Package pack,
			Map<String, Set<ChangeRecord>> pathChangeRecordBucket) {
		// Both result maps are filled by run and generateServiceImpactRecords and exposed by
		// reference through the getters, so callers see later additions.
		this.dapPolicyImpactRecordMap = new HashMap<DataAccessPlan, List<PolicyImpactRecord>>();
		this.svcPathServiceImpactRecordMap = new HashMap<String, ServiceImpactRecord>();
		defaultAnalyzer = new DefaultPolicyImpactAnalyzer();	
		rootPackage = pack;
		this.pathChangeRecordBucket = pathChangeRecordBucket;

	}

	/**
	 * Given a MSL path String, iterate through the result of comparison between
	 * two schemas and return any ChangeRecords that may affect elements in the
	 * specified MSL path
	 * 
	 * e.g. path: schema:/IS_OWNED_BY/GLBLOWND/FIRSTNME
	 * 
	 * Return: delete schema:/IS_OWNED_BY/GLBLOWND/FIRSTNME
	 * 
	 * @param path
	 *            An MSL path String
	 * @return A Set of ChangeRecords
	 */
	private Set<ChangeRecord> comparePath(String path) {
		// Keys are matched without regard to case, so this is a linear scan rather than a map
		// lookup. With several keys differing only in case, the first one iterated wins.
		for (String key : pathChangeRecordBucket.keySet()) {
			if (key.equalsIgnoreCase(path))
				return pathChangeRecordBucket.get(key);
		}

		// Null means no change touches the path; callers test for both null and an empty set.
		return null;
	}

	/**
	 * Given the MSLPath of an attribute, derive an MSLPath for its parent
	 * entity.
	 */
	private String getEntityPath(MSLPath mslPath) {
		// Drops the first 11 characters unconditionally, so the value must be at least 11 long or
		// substring throws. The remainder is appended to a resource path by the caller.
		String entityPath = mslPath.getValue().substring(11); // exclude the
																// schemaName
																// e.g
																// DOMAINMODEL
		int mslAttrIndex = entityPath.lastIndexOf("/"); //$NON-NLS-1$
		// Cuts off the last segment, turning an attribute path into its entity path. With no slash
		// the remainder is returned whole.
		if (mslAttrIndex != -1)
			entityPath = entityPath.substring(0, mslAttrIndex);

		return entityPath;
	}

	/**
	 * For each Policy, generate a PolicyImpactRecord and generate a
	 * PolicyImpactAnalyzer. If a policy does not affect the schema, do not
	 * include the policyId in the PolicyImpactRecord object. If a policy's
	 * PolicyImpactAnalyzer is empty, do not include it in the List
	 */
	private List<PolicyImpactRecord> generatePolicyImpactRecords(
			List<PolicyBinding> policyBindingList) {
		List<PolicyImpactRecord> policyImpactRecordList = new ArrayList<PolicyImpactRecord>();

		for (PolicyBinding policyBinding : policyBindingList) {
			Policy policy = policyBinding.getPolicy();
			// Bindings without a policy are skipped rather than recorded.
			if (policy == null)
				continue;
			String policyId = policy.getId();
			PolicyImpactRecord policyImpactRecord = new PolicyImpactRecord(
					policy);

			List<String> refPaths = PolicyModelHelper.getReferencedPaths(policy);
			for (String refPath : refPaths) {
				Set<ChangeRecord> crSet = comparePath(refPath);

				if ((crSet != null) && (!crSet.isEmpty())) {
					Set<ReconcileRecord> reconcileRecordSet = new HashSet<ReconcileRecord>();
					// Copies the change records into a fresh set, so the shared bucket is never
					// mutated through the record.
					reconcileRecordSet.addAll(crSet);
					policyImpactRecord.getPathCRMap().put(refPath,
							reconcileRecordSet);
				}
			}

			// A policy is listed only when at least one referenced path has changes. Both the
			// analyzer call and the add are skipped otherwise.
			if (!policyImpactRecord.getPathCRMap().isEmpty()) {
				// policyIdImpactAnalyzerMap is only assigned in run, so this method must not be
				// reached before run sets it.
				if (policyIdImpactAnalyzerMap.containsKey(policyId)) {
					policyImpactRecord
							.setImpactRecord(policyIdImpactAnalyzerMap.get(
									policyId).generateImpactRecord(
									policyImpactRecord.getPathCRMap()));
				} else {
					policyImpactRecord.setImpactRecord(defaultAnalyzer
							.generateImpactRecord(policyImpactRecord
									.getPathCRMap()));
				}
				policyImpactRecordList.add(policyImpactRecord);
			}
		}

		return policyImpactRecordList;
	}
	
	/**
	 * Builds a ServiceImpactRecord for each referenced service file that has impacted source,
	 * target or bound policies. A CoreException is logged per path and the loop goes on to the
	 * next path.
	 */
	public void generateServiceImpactRecords(NamedReference serviceReference, boolean throughDAP) {
		List<String> srvPaths = serviceReference.getReferences();
		for (String srvPath : srvPaths) {
			// Check ModelUsage. If it is target-only models, and the models has
			// already been generated through another path, do not create an
			// PolicyImpactRecords for a service
			ModelUsage usage = null;
			
			try {
				IFile svcFile = ModelUIHelper.getFileByPath(srvPath);
				// Missing service files are skipped silently.
				if (svcFile.exists()) {

					Service service = null;
					URI fileURI = URI.createFileURI(svcFile.getLocation()
							.toOSString());
					ModelManager modelManager = ModelsUIPlugin.getDefault().getModelManager();
					Session session = modelManager.createSession();
					service = session.load(fileURI, Service.class);

					if (service != null) {
						// When throughDAP is true an existing entry for the path is rebuilt and
						// replaced.
						if (!svcPathServiceImpactRecordMap.containsKey(srvPath) ||
						// If it is through a DAP, always generate
								// PolicyImpactRecord. Otherwise, generate only
								// if the Service is not processed yet
								throughDAP) {
							ServiceAccessPlan serviceAccessPlan = (ServiceAccessPlan) service
									.getAccessPlan();
							MappedPolicy mappedPolicy = (MappedPolicy) serviceAccessPlan
									.getSourceToTargetMap().getPolicy();
							MappingRoot mappingRoot = mappedPolicy
									.getMap().getMappingRoot();

							ServiceImpactRecord svcImpactRecord = new ServiceImpactRecord();

							PolicyImpactRecord sourcePolicyImpactRecord = new PolicyImpactRecord(
									mappedPolicy);
							PolicyImpactRecord targetPolicyImpactRecord = new PolicyImpactRecord(
									mappedPolicy);

							// Mapping details are gathered only when the root has both an input
							// and an output; otherwise only target policy bindings are checked.
							if ((mappingRoot.getInputs().size() > 0)
									&& (mappingRoot.getOutputs().size() > 0)) {

								// Assuming that source media only has one
								// source.
								MSLResourceSpecification sourceResource = (MSLResourceSpecification) mappingRoot
										.getInputs().get(0);
								String sourceResourcePath = sourceResource
										.getLocation()
										+ "/" + sourceResource.getRoot(); //$NON-NLS-1$

								// Assuming that target media only has one
								// target.
								MSLResourceSpecification targetResource = (MSLResourceSpecification) mappingRoot
										.getOutputs().get(0);
								String targetResourcePath = targetResource
										.getLocation()
										+ "/" + targetResource.getRoot(); //$NON-NLS-1$

								List<Mapping> mappings = mappedPolicy.getMap()
										.getNested();
								for (Mapping mapping : mappings) {
									EList<EObject> inputs = mapping.getInputs();
									int size = inputs.size();
									for (int i = 0; i < size; i++) {
										MSLPath inputMSLPath = (MSLPath) inputs
												.get(i);
										// Candidate key, for example the source location plus "/"
										// plus root, followed by the entity part of the input
										// path.
										String sourceEntityPath = sourceResourcePath
												+ getEntityPath(inputMSLPath);
										Set<ChangeRecord> crSet = comparePath(sourceEntityPath);

										if ((crSet != null) && (!crSet.isEmpty())) {
											
											Set<ReconcileRecord> reconcileRecordSet = new HashSet<ReconcileRecord>();
											reconcileRecordSet.addAll(crSet);
											sourcePolicyImpactRecord
													.getPathCRMap().put(
															sourceEntityPath,
															reconcileRecordSet);
										}
									}
								}

								// Conditions to add source model impact records
								if (!sourcePolicyImpactRecord.getPathCRMap().isEmpty() && sourcePolicyImpactRecord.getPathCRMap()!= null) {
									if (policyIdImpactAnalyzerMap.containsKey(mappedPolicy.getId())) {
										sourcePolicyImpactRecord.setImpactRecord(policyIdImpactAnalyzerMap.get(mappedPolicy.getId()).generateImpactRecord(sourcePolicyImpactRecord.getPathCRMap()));									
									} else {
										sourcePolicyImpactRecord.setImpactRecord(defaultAnalyzer.generateImpactRecord(sourcePolicyImpactRecord.getPathCRMap()));
									}
									svcImpactRecord.getPolicyImpactRecordList().add(sourcePolicyImpactRecord);
								}

								// When the source and target resources are the same path (ignoring
								// case), outputs are not scanned again, since they would hit the
								// same keys.
								if (!sourceResourcePath
										.equalsIgnoreCase(targetResourcePath)) {
									usage = ModelUsage.SOURCE;
									for (Mapping mapping : mappings) {
										EList<EObject> outputs = mapping
												.getOutputs();
										int size = outputs.size();
										for (int i = 0; i < size; i++) {
											MSLPath outputMSLPath = (MSLPath) outputs
													.get(i);
											String targetEntityPath = targetResourcePath
													+ getEntityPath(outputMSLPath);
											Set<ChangeRecord> crSet = comparePath(targetEntityPath);

											if ((crSet != null)
													&& (!crSet.isEmpty())) {
												
												Set<ReconcileRecord> reconcileRecordSet = new HashSet<ReconcileRecord>();
												reconcileRecordSet.addAll(crSet);
												targetPolicyImpactRecord
														.getPathCRMap().put(
																targetEntityPath,
																reconcileRecordSet);
											}
										}
									}

									if (!targetPolicyImpactRecord.getPathCRMap().isEmpty() && targetPolicyImpactRecord.getPathCRMap()!= null) {
										if (policyIdImpactAnalyzerMap.containsKey(mappedPolicy.getId())) {
											targetPolicyImpactRecord.setImpactRecord(policyIdImpactAnalyzerMap.get(mappedPolicy.getId()).generateImpactRecord(targetPolicyImpactRecord.getPathCRMap()));									
										} else {
											targetPolicyImpactRecord.setImpactRecord(defaultAnalyzer.generateImpactRecord(targetPolicyImpactRecord.getPathCRMap()));
										}
										svcImpactRecord.getPolicyImpactRecordList().add(targetPolicyImpactRecord);
									}
								} else {
									// Same resource on both sides; usage is marked only for the
									// data access plan route, and the block below overrides it
									// otherwise.
									if (throughDAP) usage = ModelUsage.SOURCE_AND_TARGET;
								}
							}

							// Conditions to add target model impact records
							if (!throughDAP) {
								// Outside the data access plan route the usage is always TARGET,
								// overriding any SOURCE set above.
								usage = ModelUsage.TARGET;
							}
							List<PolicyImpactRecord> targetPolicyImpactRecordList = generatePolicyImpactRecords(serviceAccessPlan
									.getTargetPolicyBindings());

							if ((!targetPolicyImpactRecordList.isEmpty()) && targetPolicyImpactRecordList != null) {
								svcImpactRecord.getPolicyImpactRecordList()
										.addAll(targetPolicyImpactRecordList);
							}
							// A service with no impacted policy is not put into the map at all.
							if ((!svcImpactRecord.getPolicyImpactRecordList()
									.isEmpty())
									&& (svcImpactRecord
											.getPolicyImpactRecordList() != null)) {
								if (usage != null) 	svcImpactRecord.setUsage(usage);
								svcPathServiceImpactRecordMap.put(srvPath,
										svcImpactRecord);
							}
						}
					}
				}
				
			} catch (CoreException e) {
				DataAccessModelUIPlugin.getDefault().log(
						"com.ibm.nex.datatools.logical.ui.ext", e.getMessage(), e); //$NON-NLS-1$
			}
		}			
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.jface.operation.IRunnableWithProgress#run(org.eclipse.core
	 * .runtime.IProgressMonitor)
	 */
	public void run(IProgressMonitor monitor)
			throws InvocationTargetException, InterruptedException {
		// Must run before any generate call, which reads this map.
		policyIdImpactAnalyzerMap = ModelsUIPlugin.getDefault()
				.getImpactAnalyzerExtension().getPolicyIdImpactAnalyzerMap();
		List<DataAccessPlan> dapList = ServiceModelHelper.getDataAccessPlans(rootPackage);
		// A total of -1 asks for an indeterminate progress bar, so worked(1) only ticks it.
		monitor.beginTask(Messages.ImpactRecordGenerator_Impacted_dap_services, -1);
		for (DataAccessPlan dap : dapList) {			
			monitor.subTask(MessageFormat.format(Messages.EntityTableComparator_iterateSchema, 
					new Object[]{dap.getName()}));
			// The check follows subTask, so the name of the plan is shown even when cancelling;
			// results gathered so far remain in the maps.
			if (monitor.isCanceled())
				break;
			// Generate a ImpactedServiceRecord object for the impacted services
			// Create a PolicyImpactRecord object for the Data Access Plan
			List<PolicyImpactRecord> policyImpactRecordList = generatePolicyImpactRecords(dap
					.getSourcePolicyBindings());
			if (policyImpactRecordList != null && !(policyImpactRecordList.isEmpty())) {
				dapPolicyImpactRecordMap.put(dap, policyImpactRecordList);
			}
			monitor.worked(1);
			NamedReference serviceReference = ServiceModelHelper.getServiceReference(dap);
			if (serviceReference != null && serviceReference.getReferences().size() > 0) {
				// Services reached through a plan are processed first with throughDAP true. The
				// later package pass then skips paths already recorded.
				generateServiceImpactRecords(serviceReference, true);
			}
		}
		// Package-level service references, processed after every plan so earlier entries take
		// precedence.
		NamedReference serviceReference = ServiceModelHelper.getServiceReference(rootPackage);
		if (serviceReference != null && serviceReference.getReferences().size() > 0) {
			generateServiceImpactRecords(serviceReference, false);
		}
		monitor.done();
	}

	/**
	 * Returns the live map, filled only after run.
	 */
	public Map<DataAccessPlan, List<PolicyImpactRecord>> getDapPolicyImpactRecordMap() {
		return dapPolicyImpactRecordMap;
	}

	public Map<String, ServiceImpactRecord> getSvcPathServiceImpactRecordMap() {
		return svcPathServiceImpactRecordMap;
	}

}
