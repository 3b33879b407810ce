/*
 * Turns a saved service into a z/OS service request. It copies the service's name, platform and
 * type, and loads the model that the service's access plan refers to. From that model it picks out
 * the request object, and for extract requests it also attaches every top-level Relationship found
 * in the same model.
 */
package com.ibm.nex.datatools.svc.ui.zos;

import com.ibm.nex.datatools.svc.ui.AbstractServiceRequestFactory;
import com.ibm.nex.model.oim.zos.AbstractExtractRequest;
import com.ibm.nex.model.oim.zos.AbstractZosRequest;
import com.ibm.nex.model.oim.zos.Relationship;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceRequest;
import com.ibm.nex.model.svc.SvcFactory;
import com.ibm.nex.model.svc.ZosServiceRequest;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class DefaultServiceRequestFactory extends
		AbstractServiceRequestFactory {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";


	/*
	 * (non-Javadoc)
	 * 
	 * @see com.ibm.nex.datatools.svc.ui.AbstractServiceRequestFactory#
	 * createServiceRequest(com.ibm.nex.model.svc.Service)
	 */
	public ServiceRequest createServiceRequest(Service service)
			throws CoreException {
		// A null service is rejected before anything is created.
		if (service == null) {
			throw new IllegalArgumentException("The argument 'service' is null");
		}

		ZosServiceRequest serviceRequest = SvcFactory.eINSTANCE
				.createZosServiceRequest();

		serviceRequest.setName(service.getName());
		serviceRequest.setProductPlatform(service.getProductPlatform());
		serviceRequest.setType(service.getType());

		// The cast throws ClassCastException for any other kind of access plan.
		InteroperabilityAccessPlan accessPlan = (InteroperabilityAccessPlan) service
				.getAccessPlan();

		Resource resource = loadResource(accessPlan.getReferencedModelPath());
		
		// The URI fragment locates one object inside the loaded model. It must be an
		// AbstractZosRequest, or the cast fails.
		AbstractZosRequest request = (AbstractZosRequest) resource
				.getEObject(accessPlan.getUriFragment());
		
		serviceRequest.setRequest(request);
		
		// Only extract requests get relationships. Because getContents holds only the resource's
		// root objects, any nested Relationship is not collected.
		if ( request instanceof AbstractExtractRequest ) {
			
			for ( EObject eObject: resource.getContents() ) {
				if ( eObject instanceof Relationship ) {
					Relationship relationship = (Relationship) eObject;
					serviceRequest.getRelationships().add(relationship);
				}
			}
			
		}

		return serviceRequest;
	}

}
