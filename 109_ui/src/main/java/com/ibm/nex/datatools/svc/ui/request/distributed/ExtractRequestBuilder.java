/*
 * Turns a service's access plan into a list of distributed-model objects: relationships derived
 * from its data access plan, followed by one extract request. build() finds the referenced data
 * access plan and its logical-model root, takes a database alias from the first source datastore
 * binding, and creates an access definition rooted at the selection policy's start entity. The
 * first target binding of each of four policy kinds is passed to an OIM object builder, and each
 * builder fills the same request through the private build helper. The request is appended even
 * when a CoreException stops the lookup part-way.
 */
package com.ibm.nex.datatools.svc.ui.request.distributed;

import com.ibm.datatools.core.DataToolsPlugin;
import com.ibm.db.models.logical.Entity;
import com.ibm.db.models.logical.Relationship;
import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.extract.DistributedExtractDataObjectOIMObjectBuilder;
import com.ibm.nex.core.models.oim.extract.DistributedExtractFileODSOIMObjectBuilder;
import com.ibm.nex.core.models.oim.extract.DistributedExtractGeneralOptionsOIMObjectBuilder;
import com.ibm.nex.core.models.oim.extract.DistributedExtractGroupOIMObjectBuilder;
import com.ibm.nex.core.models.oim.policy.OIMObjectBuilder;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datastore.ui.DatastorePolicyBindingFactory;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.utils.SelectionPolicyHelper;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessDefinition;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.connectivity.sqm.core.containment.ContainmentService;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;

public class ExtractRequestBuilder {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private Service service;
	
	/**
	 * Shared by all instances and fetched once at class load; build() uses it to find the root
	 * element that contains the data access plan.
	 */
	public static ContainmentService containmentService = DataToolsPlugin.getDefault().getContainmentService();


	public ExtractRequestBuilder(Service service) {
		super();
		this.service = service;
	}

	/**
	 * Returns an empty list when no service is set; otherwise the relationships come first and the
	 * extract request is always the last element.
	 */
	public List<SQLObject> build() {
		List<SQLObject> objects = new ArrayList<SQLObject>();

		if (this.service != null) {

			ExtractRequest extractRequest = DistributedFactory.eINSTANCE
					.createExtractRequest();
			extractRequest.setName(getDistributedRequestName());
			try {

				// The cast assumes the service's access plan is a ServiceAccessPlan; any other
				// type throws ClassCastException, which the catch below does not handle.
				ServiceAccessPlan svcPlan 	= (ServiceAccessPlan) service.getAccessPlan();
				DataAccessPlan dap 			= ServiceModelUIHelper.getReferencedDataAccessPlan(svcPlan);	

				if (dap != null) {
					com.ibm.db.models.logical.Package logicalModel = null;

					EObject root = containmentService.getRootElement(dap);

					if (root != null) {
						// Stays empty when there is no source datastore, so the default qualifier
						// then starts with a bare dot.
						String dbAlias = "";
						// The root found for the data access plan is taken to be the logical model
						// package; the relationship and start-entity lookups depend on it.
						logicalModel = (com.ibm.db.models.logical.Package) root;
						List<PolicyBinding> sourceDataStores = ServiceModelUIHelper
								.getSourceDataStorePolicies(svcPlan);
						// get the source database name for the extract qualifier
						if (!sourceDataStores.isEmpty()) {
							PolicyBinding sourceDataStore = sourceDataStores
									.get(0);
							dbAlias = DatastorePolicyBindingFactory
									.getDBAlisasName(sourceDataStore);
						}
						PolicyBinding selectionPolicy = ModelUIHelper
								.getSelectionPolicy(dap.getSourcePolicyBindings());

						if (selectionPolicy != null) {
							Entity startEntity = SelectionPolicyHelper
									.getStartEntity(selectionPolicy,
											logicalModel);
							// Combines the source alias and the start entity's package name, e.g.
							// alias DB1 and package SALES give DB1.SALES; the same qualifier is
							// reused for every relationship built below.
							String defaultQualifier = dbAlias + "."
									+ startEntity.getPackage().getName();
							String startTableName = RequestBuildUtil
									.getTableName(startEntity);

							// The name is fixed to "<Local>" because the definition is attached to
							// the request as its local access definition further down.
							AccessDefinition accessDefinition = createAccessDefinition(
									"<Local>", defaultQualifier,
									startTableName);
							
							// Only the first binding of each kind is used; the builders run in
							// this order and each writes its settings into the same extract
							// request.
							List<PolicyBinding> bindings = ServiceModelUIHelper.getTargetDataStorePolicies(svcPlan);
							if(bindings.size() > 0) {
								build(new DistributedExtractFileODSOIMObjectBuilder(), extractRequest, bindings.get(0));
							}
							bindings = ServiceModelHelper.getTargetPolicyBindingsByPolicyID(svcPlan, "com.ibm.nex.ois.runtime.policy.generalOptionsExtractPolicy");
							if(bindings.size() > 0) {
								build(new DistributedExtractGeneralOptionsOIMObjectBuilder(), extractRequest, bindings.get(0));
							}
							bindings = ServiceModelHelper.getTargetPolicyBindingsByPolicyID(svcPlan, "com.ibm.nex.ois.runtime.policy.dataObjectExtractPolicy");
							if(bindings.size() > 0) {
								build(new DistributedExtractDataObjectOIMObjectBuilder(), extractRequest, bindings.get(0));
							}
							bindings = ServiceModelHelper.getTargetPolicyBindingsByPolicyID(svcPlan, "com.ibm.nex.ois.runtime.policy.dataGroupPolicy");
							if(bindings.size() > 0) {
								build(new DistributedExtractGroupOIMObjectBuilder(), extractRequest, bindings.get(0));
							}
							
							// This request-level point-and-shoot state is separate from the one
							// createAccessDefinition sets on the access definition.
							PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE.createPointAndShootState();
							pointAndShootState.setType(NoneLocalNamedChoice.NONE);
							extractRequest.setPointAndShootState(pointAndShootState);
							extractRequest.setOverrideAccessDefinitionPointAndShootList(YesNoChoice.NO);
							extractRequest.setIgnoreUnknownObjects(YesNoChoice.YES);
							extractRequest.setRunConvertAfterExtract(YesNoChoice.NO);
							extractRequest
									.setDeleteExtractFileIfConvertFails(YesNoChoice.NO);

							// Fills the access definition with tables from the data access plan
							// and returns the logical relationships it found, which are converted
							// next.
							List<Relationship> foundOptimRelationships = RequestBuildUtil
									.populateAccessDefinition(dap,
											accessDefinition, logicalModel);

							extractRequest
									.setLocalAccessDefinition(accessDefinition);
							if (!foundOptimRelationships.isEmpty()) {
								for (Relationship optimRelationship : foundOptimRelationships) {
									com.ibm.nex.model.oim.distributed.Relationship rel = RequestBuildUtil
											.createOptimRelationship(
													optimRelationship,
													defaultQualifier);
									// Relationships that cannot be converted come back null and
									// are dropped rather than added to the result.
									if (rel != null) {
										objects.add(rel);
									}
								}
							}
						}
					}
				}
			} catch (CoreException e) {
				// The failure is only logged; the request is still returned, holding whatever was
				// set before the exception, at minimum its name.
				ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui",
						e.getMessage(), e);
			}
			objects.add(extractRequest);
		}

		return objects;

	}
	  /**
	   * Each OIM builder needs both the target request and its trigger policy set before build()
	   * writes into that request.
	   */
	  private void build(OIMObjectBuilder builder, ExtractRequest request, PolicyBinding binding){
		  builder.setRequest(request);
		  builder.setTriggerPolicy(binding);
		  builder.build();
	  }
	 


	/**
	 * With a SERVICE_IDENTIFIER annotation, a name longer than 12 characters is cut to its first
	 * 11, e.g. identifier X1 and CUSTOMERORDERS give X1.CUSTOMERORD; a 12-character name is kept
	 * whole. Without the annotation the full service name is returned.
	 */
	public String getDistributedRequestName() {
		String identifier = AnnotationHelper.getAnnotation(service.getAccessPlan(),
				"SERVICE_IDENTIFIER");
		String serviceName = service.getName();
		if (identifier != null) {
			if (serviceName.length() > 12) {
				serviceName = serviceName.substring(0, 11);
			}
			return String.format("%s.%s", identifier, serviceName);
		}

		return serviceName;
	}

	public Service getService() {
		return service;
	}

	/**
	 * Replacing the service changes what the next build() produces; setting null makes build()
	 * return an empty list.
	 */
	public void setService(Service service) {
		this.service = service;
	}

	/**
	 * Produces a definition that does not add tables dynamically, does not allow changes to
	 * selection criteria or saved definitions, uses new, and has its point-and-shoot state set to
	 * NONE.
	 */
	private AccessDefinition createAccessDefinition(String name,
			String defaultQualifier, String startTableName) {
		AccessDefinition accessDefinition = DistributedFactory.eINSTANCE
				.createAccessDefinition();
		accessDefinition.setName(name);
		accessDefinition.setDefaultQualifier(defaultQualifier);
		accessDefinition.setStartTableName(startTableName);
		accessDefinition.setDynamicallyAddTables(YesNoChoice.NO);
		accessDefinition.setModifySelectionCriteria(YesNoChoice.NO);
		accessDefinition.setSaveDefinitionChanges(YesNoChoice.NO);
		accessDefinition.setUseNew(YesNoChoice.YES);

		PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE
				.createPointAndShootState();
		pointAndShootState.setType(NoneLocalNamedChoice.NONE);
		accessDefinition.setPointAndShootState(pointAndShootState);

		return accessDefinition;
	}

}
