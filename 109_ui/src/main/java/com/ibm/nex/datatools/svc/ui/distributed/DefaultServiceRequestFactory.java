/*
 * Builds a DistributedServiceRequest from a Service by copying its name, platform and type and
 * attaching a request object. The request comes from one of two places: a model resource named by
 * an InteroperabilityAccessPlan, or the objects produced by ExtractRequestBuilder. The OIM objects
 * found next to the request are passed to an OIMParser, and each dependency that is both an
 * OIMRootObject and an ObjectExtension is attached to the request. Quiet and monitor flags are
 * then read from instance-scope preferences, falling back to fixed defaults.
 */
package com.ibm.nex.datatools.svc.ui.distributed;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.OIMParser;
import com.ibm.nex.core.models.oim.OIMParserFactory;
import com.ibm.nex.datatools.svc.ui.AbstractServiceRequestFactory;
import com.ibm.nex.datatools.svc.ui.request.distributed.ExtractRequestBuilder;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.OIMRootObject;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.ExtractRequest;
import com.ibm.nex.model.svc.DistributedServiceRequest;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 
 * This is the default service request factory.
 */
public class DefaultServiceRequestFactory extends AbstractServiceRequestFactory {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";
	public static final String QUIET_OPTION = "quiet";
	public static final String MONITOR_OPTION = "monitor";

	public DefaultServiceRequestFactory() {
	}

	/**
	 * Creates a service request
	 * 
	 * @param service
	 *            The generated service.
	 * @return ServiceRequest
	 * @throws CoreException
	 */
	public ServiceRequest createServiceRequest(Service service)
			throws CoreException {

		// A null service is rejected before anything is created, so callers get an
		// IllegalArgumentException rather than a half-built request.
		if (service == null) {
			throw new IllegalArgumentException("The argument 'service' is null");
		}

		DistributedServiceRequest serviceRequest = SvcFactory.eINSTANCE
				.createDistributedServiceRequest();
		serviceRequest.setName(service.getName());
		serviceRequest.setProductPlatform(service.getProductPlatform());
		serviceRequest.setType(service.getType());

		// request can stay null, for example when the builder returns null or returns no
		// ExtractRequest; it is then passed unchanged to setRequest and to the parser.
		InteroperabilityAccessPlan accessPlan = null;
		Request request = null;
		
		List<EObject> sqlObjects = new ArrayList<EObject>();
		if (service.getAccessPlan() instanceof InteroperabilityAccessPlan) {

			accessPlan = (InteroperabilityAccessPlan) service.getAccessPlan();
			Resource resource = loadResource(accessPlan.getReferencedModelPath());			
			// The URI fragment stored on the plan locates the request inside the loaded resource;
			// a result of another type fails this cast with a ClassCastException.
			request = (AbstractDistributedRequest)resource.getEObject(accessPlan
					.getUriFragment());
			// All top-level contents are kept, including the request itself; the loop below keeps
			// only the OIMObject entries.
			sqlObjects.addAll(resource.getContents());
		} else {
			ExtractRequestBuilder builder = new ExtractRequestBuilder(service);
			List<SQLObject> requestObjects = builder.build();
			if (requestObjects != null) {
				for (SQLObject sqlObject : requestObjects) {
					// If the builder returns several ExtractRequest objects, the last one in list
					// order becomes the request.
					if (sqlObject instanceof ExtractRequest) {
						request = (ExtractRequest) sqlObject;
					} else {
						sqlObjects.add(sqlObject);
					}
				}
			}
		}
		
		serviceRequest.setRequest((AbstractDistributedRequest)request);
		
		List<OIMObject> oimObjects = new ArrayList<OIMObject>();
		for (EObject obj : sqlObjects) {
			if (!(obj instanceof OIMObject)) {
				continue;
			}

			oimObjects.add((OIMObject) obj);

		}

		// The parser is built over the collected OIM objects and asked which of them the request
		// depends on.
		OIMParser parser = OIMParserFactory.getOIMParser(oimObjects);
		List<OIMObject> requestObjects = parser
				.getRequestDependencies(request);

		for (OIMObject oimObject : requestObjects) {
			// Only dependencies that are both OIMRootObject and ObjectExtension are attached, and
			// each is added to the request through the SQLObject cast.
			if (oimObject instanceof OIMRootObject
					&& oimObject instanceof ObjectExtension) {
				AnnotationHelper.addObjectExtension(
						(SQLObject) request, (ObjectExtension) oimObject);
			}
		}

		IEclipsePreferences prefs = new InstanceScope()
				.getNode("com.ibm.nex.datatools.project.ui.oim.extensions");
		
		// quiet defaults to true and monitor to false, both when a key is missing and when no
		// preference node is returned.
		if (prefs != null) {
			serviceRequest.setQuiet(prefs.getBoolean(QUIET_OPTION, true));
			serviceRequest.setMonitor(prefs.getBoolean(MONITOR_OPTION, false));	
		}
		else {
			serviceRequest.setQuiet(true);
			serviceRequest.setMonitor(false);
		}

		return serviceRequest;
	}
}
