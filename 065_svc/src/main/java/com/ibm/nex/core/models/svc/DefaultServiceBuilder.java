/*
 * Collects the parts of a service through setters and, in build, turns them into a new Service
 * with one ServiceAccessPlan named like the service. The source plan is kept as a named reference
 * extension on the access plan. The model paths the service touches go to the plan's referenced
 * model paths: the folder part of the source plan path, and the model files named by the keys of
 * the target update policy's update map. The fields stay set across calls, so each build makes a
 * fresh service from the same settings.
 */
package com.ibm.nex.core.models.svc;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.NamedReference;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;
import com.ibm.nex.model.svc.SvcFactory;

import org.eclipse.emf.common.util.EMap;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

/**
 * Builds a service whose access plan refers to the source data access plan by
 * path, lists the source and target model paths, and holds the
 * source-to-target map and the target update policy.
 */
public class DefaultServiceBuilder implements ServiceBuilder {

	/**
	 * The annotation holding the service version.
	 */
	public static final String VERSION_ANNOTATION = "version"; //$NON-NLS-1$

	/**
	 * Key of the map property read from the target update policy; the keys of that map are entity
	 * paths.
	 */
	private static final String UPDATE_PROPERTY_MAP = "com.ibm.nex.core.models.policy.updatePropertyMap"; //$NON-NLS-1$

	private static final String MODEL_EXTENSION = ".ldm"; //$NON-NLS-1$

	private String name;
	private String description;
	private String version;
	private String serviceType;
	private String templateType;
	private String sourceAccessPlanPath;
	private DataAccessPlan sourceAccessPlan;
	private PolicyBinding sourceToTargetMapPolicy;
	private PolicyBinding targetUpdatePolicy;

	public void setName(String name) {
		this.name = name;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public void setServiceType(String serviceType) {
		this.serviceType = serviceType;
	}

	public void setTemplateType(String templateType) {
		this.templateType = templateType;
	}

	public void setSourceAccessPlanPath(String sourceAccessPlanPath) {
		this.sourceAccessPlanPath = sourceAccessPlanPath;
	}

	public void setSourceAccessPlan(DataAccessPlan sourceAccessPlan) {
		this.sourceAccessPlan = sourceAccessPlan;
	}

	public void setSourceToTargetMapPolicy(PolicyBinding sourceToTargetMapPolicy) {
		this.sourceToTargetMapPolicy = sourceToTargetMapPolicy;
	}

	public void setTargetUpdatePolicy(PolicyBinding targetUpdatePolicy) {
		this.targetUpdatePolicy = targetUpdatePolicy;
	}

	public SQLObject build() throws CoreException {
		Service service = SvcFactory.eINSTANCE.createService();
		service.setName(name);
		service.setDescription(description);
		service.setType(serviceType);
		service.setTemplateId(templateType);
		// The version annotation is only written when a version was set.
		if (version != null) {
			AnnotationHelper.addAnnotation(service, VERSION_ANNOTATION, version);
		}

		ServiceAccessPlan accessPlan = SvcFactory.eINSTANCE.createServiceAccessPlan();
		accessPlan.setName(name);
		service.setAccessPlan(accessPlan);

		// An explicit path wins; otherwise the plan's name stands in as its path, which only
		// yields a referenced model path if the name holds a '/'.
		String sourcePlanPath = sourceAccessPlanPath;
		if (sourcePlanPath == null && sourceAccessPlan != null) {
			sourcePlanPath = sourceAccessPlan.getName();
		}
		if (sourcePlanPath != null) {
			NamedReference planReference = SvcFactory.eINSTANCE.createNamedReference();
			planReference.setType(DataAccessPlan.class.getSimpleName());
			planReference.setName(sourceAccessPlan != null ? sourceAccessPlan.getName() : null);
			planReference.getReferences().add(sourcePlanPath);
			AnnotationHelper.addObjectExtension(accessPlan, planReference);

			// Everything before the last slash is the model path: "proj/m.ldm/Plan1" gives
			// "proj/m.ldm".
			int index = sourcePlanPath.lastIndexOf('/');
			if (index != -1) {
				accessPlan.getReferencedModelPaths().add(sourcePlanPath.substring(0, index));
			}
		}

		if (sourceToTargetMapPolicy != null) {
			accessPlan.setSourceToTargetMap(sourceToTargetMapPolicy);
		}

		if (targetUpdatePolicy != null) {
			EMap<String, String> updateMap = PolicyModelHelper.getMapPropertyValues(targetUpdatePolicy.getPolicy(),
					UPDATE_PROPERTY_MAP);
			if (updateMap != null) {
				for (String entityPath : updateMap.keySet()) {
					String modelPath = getModelPath(entityPath);
					// The contains check keeps each model path once, also when the source plan's
					// model path was already added above.
					if (modelPath != null && !accessPlan.getReferencedModelPaths().contains(modelPath)) {
						accessPlan.getReferencedModelPaths().add(modelPath);
					}
				}
			}
			// The binding is added even when the policy has no update map.
			accessPlan.getTargetPolicyBindings().add(targetUpdatePolicy);
		}
		return service;
	}

	/**
	 * Return the path of the model file an entity path starts with, or
	 * <code>null</code> if it names none.
	 */
	private static String getModelPath(String entityPath) {
		// Cuts after the first ".ldm/": "models/a.ldm/Schema/Table" finds it at 8 and returns
		// "models/a.ldm"; "x.ldm" is returned whole, and "x/y" gives null.
		int index = entityPath.indexOf(MODEL_EXTENSION + '/');
		if (index != -1) {
			return entityPath.substring(0, index + MODEL_EXTENSION.length());
		}
		return entityPath.endsWith(MODEL_EXTENSION) ? entityPath : null;
	}
}
