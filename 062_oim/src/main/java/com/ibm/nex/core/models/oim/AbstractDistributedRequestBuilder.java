package com.ibm.nex.core.models.oim;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.EmailNotifySettings;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Base of the builders of distributed requests. A build creates a new request; the subclasses
 * fill it from the service policies. The options every distributed request shares are filled
 * here: the description and the server of the general options policy, and the e-mail
 * notification settings, which the notification policy binding carries as its object extension.
 */
public abstract class AbstractDistributedRequestBuilder<T extends AbstractDistributedRequest>
		extends AbstractOIMObjectBuilder implements RequestBuilder {

	private T request;

	private String serviceFolderName;

	private String serviceName;

	protected abstract T createRequest();

	@Override
	protected List<OIMObject> doBuild(Resource resource) {
		// Each build replaces any request set before. The service folder and name must be set
		// before the build, because the request name is taken from them here.
		request = createRequest();
		request.setName(getQualifiedRequestName());
		// The request is reached through getRequest; the list this returns is always empty.
		return new ArrayList<OIMObject>();
	}

	public T getRequest() {
		return request;
	}

	public void setRequest(T request) {
		this.request = request;
	}

	public String getServiceFolderName() {
		return serviceFolderName;
	}

	public void setServiceFolderName(String serviceFolderName) {
		this.serviceFolderName = serviceFolderName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	/**
	 * @return the two-part request name "identifier.name": the folder of the service is the
	 *         identifier
	 */
	public String getQualifiedRequestName() {
		// Folder "F" and service "S" give "F.S". With a null or empty folder the result is "S"
		// alone.
		if (serviceFolderName == null || serviceFolderName.isEmpty()) {
			return serviceName;
		}
		return serviceFolderName + "." + serviceName; //$NON-NLS-1$
	}

	public void populateGeneralOptions(PolicyBinding generalOptionsPolicyBinding, T request) throws CoreException {
		String description = PolicyModelHelper.getPropertyValue(generalOptionsPolicyBinding.getPolicy(),
				"com.ibm.nex.core.models.policy.requestDescription"); //$NON-NLS-1$
		// A missing description leaves the request's own description in place.
		if (description != null) {
			request.setDescription(description);
		}
	}

	public void populateServer(Policy generalOptionsPolicy, T request) throws CoreException {
		// The server is set even when the property is null, replacing any server the request had.
		request.setServer(PolicyModelHelper.getPropertyValue(generalOptionsPolicy,
				"com.ibm.nex.core.models.policy.server")); //$NON-NLS-1$
	}

	public void populateEmailNotificationSettings(PolicyBinding policyBinding, T request) throws CoreException {
		validatePolicyId(policyBinding, "com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy"); //$NON-NLS-1$
		List<EmailNotifySettings> settings = AnnotationHelper.getObjectExtensionsByType(policyBinding,
				EmailNotifySettings.class);
		// Only the first settings object is used. It is copied, so the original stays with the
		// binding.
		if (!settings.isEmpty()) {
			request.setEmailNotifySettings(EcoreUtil.copy(settings.get(0)));
		}
	}
}
