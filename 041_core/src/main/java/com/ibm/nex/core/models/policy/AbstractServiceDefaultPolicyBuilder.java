/*
 * Builds one default PolicyBinding for each policy id a subclass lists, for a service request
 * named by triggerRequestId. doBuild calls buildDefaultPolicyBinding for each id from
 * getTargetPolicyIDs, keeps the bindings that succeed and adds them to the given resource. A
 * failed id does not stop the build: it is reported as an error status to the builder's own
 * DefaultServiceContextImpl. validate requires the id array to be non-empty. The builder also
 * serves as its own ServiceBuildContext by delegating to that context.
 */
package com.ibm.nex.core.models.policy;

import com.ibm.nex.core.models.BuildContext;
import com.ibm.nex.core.models.oim.policy.DefaultServiceContextImpl;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;

public abstract class AbstractServiceDefaultPolicyBuilder extends
		AbstractPolicyBindingListBuilder implements ServiceBuildContext {

	public final static String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	private BuildContext context;

	private String triggerRequestId;

	public AbstractServiceDefaultPolicyBuilder(String triggerRequestId) {
		this.triggerRequestId = triggerRequestId;
		// Each builder gets its own fresh context, so diagnostics from different builders are
		// never mixed.
		context = new DefaultServiceContextImpl();
	}

	public PolicyBinding buildDefaultPolicyBinding(String policyId) {
		try {
			return PolicyModelHelper.createDefaultPolicyBinding(policyId);
		} catch (CoreException e) {
			// The error status has only the exception's message, not the exception itself; callers
			// see the failure as a null return.
			context.addDiagnostics(CorePolicyPlugin.createErrorStatus(e
					.getMessage()));
			return null;
		}
	}

	protected List<PolicyBinding> doBuild(Resource resource) {
		List<PolicyBinding> targetPolicies = new ArrayList<PolicyBinding>();

		String[] targetPolicyIDs = getTargetPolicyIDs();

		// The list order follows the id array. For example, with ids {a, b, c} where b fails, the
		// result holds the bindings for a and c, and the context holds one error.
		for (String targetPolicyId : targetPolicyIDs) {
			PolicyBinding binding = buildDefaultPolicyBinding(targetPolicyId);
			if (binding != null) {
				targetPolicies.add(binding);
			}
		}

		// A null resource is allowed; the bindings are then returned without being attached
		// anywhere.
		if (resource != null) {
			resource.getContents().addAll(targetPolicies);
		}

		return targetPolicies;
	}

	protected void validate() {
		String[] targtetPolicyIds = getTargetPolicyIDs();
		// This check covers only the array itself, not the individual ids inside it.
		if (targtetPolicyIds == null || targtetPolicyIds.length == 0) {
			throw new IllegalStateException(
					"Target policy ID array is null or empty");
		}
	}

	public abstract String[] getTargetPolicyIDs();

	public BuildContext getContext() {
		return context;
	}

	// The builder is the service build context of its bindings: it hands the context calls to
	// its own context.

	public URI getURI() {
		return context.getURI();
	}

	public void setURI(URI uri) {
		context.setURI(uri);
	}

	public ResourceSet getResourceSet() {
		return context.getResourceSet();
	}

	public Resource createResource() {
		return context.createResource();
	}

	public Resource createResource(URI uri) {
		return context.createResource(uri);
	}

	public void add(Diagnostic diagnostic) {
		context.add(diagnostic);
	}

	public void addDiagnostics(IStatus status) {
		context.addDiagnostics(status);
	}

	public void addDiagnostics(Throwable throwable) {
		context.addDiagnostics(throwable);
	}

	public void addWarning(IStatus status) {
		context.addWarning(status);
	}

	public String getTriggerRequestId() {
		return triggerRequestId;
	}

	/**
	 * @param triggerRequestId
	 *            the triggerRequestId to set
	 */
	public void setTriggerRequestId(String triggerRequestId) {
		this.triggerRequestId = triggerRequestId;
	}

}
