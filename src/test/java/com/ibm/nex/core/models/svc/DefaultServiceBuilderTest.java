/*
 * Builds services with DefaultServiceBuilder from in-memory plans and policy bindings, with no
 * plug-in host, and checks the service and its access plan. The target model is named only through
 * the keys of the update policy's map, which are entity paths. The expected model paths are the
 * source plan path and those entity paths, each cut back to its model and listed once.
 */
package com.ibm.nex.core.models.svc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyFactory;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

/**
 * The new service wizard builds the service from the source plan and the target update policy:
 * the service plan refers to the source plan by path and lists the source and target models.
 */
public class DefaultServiceBuilderTest {

	private static PolicyBinding updatePolicy(String... entityPaths) {
		// Builds an update policy binding named Default whose updatePropertyMap input maps each
		// entity path to INSERT. The LinkedHashMap keeps the paths in the order given, and a
		// repeated path collapses to a single entry.
		Policy policy = PolicyFactory.eINSTANCE.createPolicy();
		policy.setId("com.ibm.nex.ois.runtime.policy.updatePolicy");
		PolicyProperty updateMap = PolicyFactory.eINSTANCE.createPolicyProperty();
		updateMap.setId("com.ibm.nex.core.models.policy.updatePropertyMap");
		Map<String, String> values = new LinkedHashMap<String, String>();
		for (String path : entityPaths) {
			values.put(path, "INSERT");
		}
		updateMap.setBinding(PolicyModelHelper.createMapPropertyBinding(PropertyBindingType.LITERAL, values));
		policy.getInputProperties().add(updateMap);
		PolicyBinding binding = PolicyFactory.eINSTANCE.createPolicyBinding();
		binding.setName("Default");
		binding.setPolicy(policy);
		return binding;
	}

	@Test
	public void serviceRefersToItsPlanAndModels() throws Exception {
		DataAccessPlan plan = SvcFactory.eINSTANCE.createDataAccessPlan();
		plan.setName("Plan1");
		PolicyBinding map = PolicyFactory.eINSTANCE.createPolicyBinding();
		// Both entities live in Proj/target.ldm, so the target model is expected once, not once
		// per entity.
		PolicyBinding update = updatePolicy("Proj/target.ldm/Root/CUSTOMER", "Proj/target.ldm/Root/ORDER");

		ServiceBuilder builder = new DefaultServiceBuilder();
		builder.setServiceType("com.ibm.nex.datatools.svc.ui.subsetService");
		builder.setTemplateType("com.ibm.nex.datatools.svc.ui.edsToEDSTemplate");
		builder.setName("Subset.svc");
		builder.setSourceAccessPlanPath("Proj/source.ldm/Plan1");
		builder.setSourceAccessPlan(plan);
		builder.setSourceToTargetMapPolicy(map);
		builder.setTargetUpdatePolicy(update);
		Service service = (Service) builder.build();

		assertEquals("Subset.svc", service.getName());
		assertEquals("com.ibm.nex.datatools.svc.ui.subsetService", service.getType());
		assertEquals("com.ibm.nex.datatools.svc.ui.edsToEDSTemplate", service.getTemplateId());
		ServiceAccessPlan servicePlan = (ServiceAccessPlan) service.getAccessPlan();
		// The access plan takes the service name, not the name Plan1 of the source plan.
		assertEquals("Subset.svc", servicePlan.getName());
		NamedReference planReference = ServiceModelHelper.getNamedReference(servicePlan, DataAccessPlan.class);
		// The source plan is referenced by the path set on the builder, not through the
		// DataAccessPlan object.
		assertEquals("Proj/source.ldm/Plan1", planReference.getReferences().get(0));
		assertEquals(2, servicePlan.getReferencedModelPaths().size());
		// The source model comes first and the target second; the source model is the plan path
		// with its last segment, the plan name, dropped.
		assertEquals("Proj/source.ldm", servicePlan.getReferencedModelPaths().get(0));
		assertEquals("Proj/target.ldm", servicePlan.getReferencedModelPaths().get(1));
		// The map and update bindings are attached as the same objects, not as copies.
		assertSame(map, servicePlan.getSourceToTargetMap());
		assertSame(update, servicePlan.getTargetPolicyBindings().get(0));
	}

	@Test
	public void inPlaceServiceListsItsModelOnce() throws Exception {
		ServiceBuilder builder = new DefaultServiceBuilder();
		builder.setServiceType("com.ibm.nex.datatools.svc.ui.subsetService");
		builder.setSourceAccessPlanPath("Proj/m.ldm/Plan1");
		builder.setTargetUpdatePolicy(updatePolicy("Proj/m.ldm/Root/CUSTOMER"));
		ServiceAccessPlan servicePlan = (ServiceAccessPlan) ((Service) builder.build()).getAccessPlan();
		assertEquals(1, servicePlan.getReferencedModelPaths().size());
		assertEquals("Proj/m.ldm", servicePlan.getReferencedModelPaths().get(0));
	}
}
