package com.ibm.nex.core.models.oim;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.AbstractServiceDefaultPolicyBuilder;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;

/**
 * Builds the default policy bindings of a service whose request rests on a table map (insert,
 * load, convert). A table map is local when it was made for the one request and is kept with
 * it; it carries the annotation IS_LOCAL then.
 */
public abstract class AbstractTableMapBasedServiceDefaultPolicyBuilder extends AbstractServiceDefaultPolicyBuilder {

	private TableMap tableMap;

	public AbstractTableMapBasedServiceDefaultPolicyBuilder(String triggerRequestId, TableMap tableMap) {
		super(triggerRequestId);
		this.tableMap = tableMap;
	}

	public TableMap getTableMap() {
		return tableMap;
	}

	public boolean isLocalTableMap() {
		// Boolean.parseBoolean is true only for "true" in any case, so a missing annotation, any
		// other text or no table map at all makes the table map count as shared.
		return tableMap != null && Boolean.parseBoolean(AnnotationHelper.getAnnotation(tableMap, "IS_LOCAL")); //$NON-NLS-1$
	}

	/**
	 * @return the default binding of the general options policy with the file decorators of a
	 *         distributed request added, or null when the binding could not be built (the
	 *         failure is in the context's diagnostics)
	 */
	public PolicyBinding createGeneralOptionsPolicyBindingWithFileDecorator(String policyId) {
		PolicyBinding binding = buildDefaultPolicyBinding(policyId);
		// The file decorators are added only to a binding that was built; on failure the null goes
		// back unchanged.
		if (binding != null) {
			DistributedRequestAnnotationHelper.addFileDecorators(binding);
		}
		return binding;
	}
}
