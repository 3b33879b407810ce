package com.ibm.nex.core.models.oim;

import com.ibm.nex.core.models.AnnotationHelper;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.AbstractTableMapBasedRequest;
import com.ibm.nex.model.oim.distributed.Aging;
import com.ibm.nex.model.oim.distributed.Calendar;
import com.ibm.nex.model.oim.distributed.Currency;
import com.ibm.nex.model.oim.distributed.CurrencyOptions;
import com.ibm.nex.model.oim.distributed.ReportOptions;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Base of the builders that turn a request resting on a table map (load, insert) into the policy
 * bindings of a service, the bindings the table map based request builders read. The table map,
 * calendars and currencies the request names are looked up among the objects that came with the
 * request (its resource).
 */
public abstract class AbstractTableMapBasedPolicyBuilder<T extends AbstractTableMapBasedRequest> extends
		AbstractDistributedRequestPolicyBuilder<T> {

	public AbstractTableMapBasedPolicyBuilder(Class<T> triggerType, T request) {
		super(triggerType, request);
	}

	/**
	 * Puts the request's description and server into the general options policy.
	 */
	public void populateGeneralOptionsPolicy(PolicyBinding generalOptionsPolicyBinding, T request) throws CoreException {
		// Only the options every distributed request shares are written here.
		populateGeneralOptions(generalOptionsPolicyBinding, request);
	}

	/**
	 * @param isFunctionAging the aging of the age function (true) or the global aging
	 * @return the aging policy binding carrying a copy of the aging as its object extension, or
	 *         null without aging
	 */
	public PolicyBinding createAgingPolicyBinding(Aging aging, boolean isFunctionAging) {
		if (aging == null) {
			return null;
		}
		// Function aging and global aging go to two different policies.
		PolicyBinding binding = createPolicyBinding(isFunctionAging ? "com.ibm.nex.core.models.policy.requestAgeFunctionPolicy" //$NON-NLS-1$
				: "com.ibm.nex.core.models.policy.requestGlobalAgingPolicy"); //$NON-NLS-1$
		if (binding != null) {
			AnnotationHelper.addObjectExtension(binding, EcoreUtil.copy(aging));
		}
		return binding;
	}

	/**
	 * @return the currency options policy binding, or null without currency options
	 */
	public PolicyBinding createCurrencyOptionsPolicyBinding(CurrencyOptions currencyOptions) {
		if (currencyOptions == null) {
			return null;
		}
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy"); //$NON-NLS-1$
		if (binding != null) {
			try {
				Policy policy = binding.getPolicy();
				// The options' from and to types go to the properties fromTable and toTable.
				setValue(policy, "defaultTableName", currencyOptions.getDefaultTableName()); //$NON-NLS-1$
				setValue(policy, "globalTableName", currencyOptions.getGlobalTableName()); //$NON-NLS-1$
				setValue(policy, "fromTable", currencyOptions.getFromType()); //$NON-NLS-1$
				setValue(policy, "toTable", currencyOptions.getToType()); //$NON-NLS-1$
				if (currencyOptions.getTriang() != null) {
					PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy.triangulate", currencyOptions.getTriang()); //$NON-NLS-1$
				}
			} catch (CoreException e) {
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		return binding;
	}

	private void setValue(Policy policy, String name, String value) throws CoreException {
		// Null values are skipped, so the policy keeps its own value.
		if (value != null) {
			PolicyModelHelper.setPropertyValue(policy, "com.ibm.nex.core.models.policy." + name, value); //$NON-NLS-1$
		}
	}

	/**
	 * @return the report options policy binding, or null without report options
	 */
	public PolicyBinding createReportOptionsPolicyBinding(ReportOptions reportOptions) {
		if (reportOptions == null) {
			return null;
		}
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.reportOptionsPolicy"); //$NON-NLS-1$
		if (binding != null) {
			try {
				Policy policy = binding.getPolicy();
				// These properties sit under a longer prefix than the other option properties.
				String prefix = "com.ibm.nex.core.models.policy.policyProperty."; //$NON-NLS-1$
				// A failure stops the remaining properties. Those set before it stay, and the
				// binding is still returned.
				PolicyModelHelper.setPropertyValue(policy, prefix + "reportErrors", reportOptions.getReportErrors()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, prefix + "reportInvalidDates", reportOptions.getReportInvalidDates()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, prefix + "reportSkippedDates", reportOptions.getReportSkippedDates()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, prefix + "maxErrorsPerExecution", reportOptions.getMaximumErrorsPerExecution()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, prefix + "maxErrorsPerTable", reportOptions.getMaximumErrorsPerTable()); //$NON-NLS-1$
				PolicyModelHelper.setPropertyValue(policy, prefix + "reportAgingSummary", reportOptions.getReportAgingSummary()); //$NON-NLS-1$
			} catch (CoreException e) {
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		return binding;
	}

	/**
	 * @return the table map options policy binding: a local table map is carried as a copy and
	 *         the property localTableMap is true; a named one is carried as a copy of the table map
	 *         of that name that came with the request, when there is one
	 */
	public PolicyBinding createTableMapOptionsPolicyBinding() {
		OIMObject trigger = getTriggerOIMObject();
		// A trigger that is not table map based gets no binding.
		if (!(trigger instanceof AbstractTableMapBasedRequest)) {
			return null;
		}
		AbstractTableMapBasedRequest request = (AbstractTableMapBasedRequest) trigger;
		PolicyBinding binding = createPolicyBinding("com.ibm.nex.ois.runtime.policy.tableMapOptionsPolicy"); //$NON-NLS-1$
		if (binding != null) {
			try {
				TableMap tableMap = request.getLocalTableMap();
				boolean local = tableMap != null;
				// A local table map takes precedence over a name; the name is looked up only when
				// there is no local map.
				if (!local && request.getTableMapName() != null) {
					for (TableMap candidate : getObjectsWithRequest(TableMap.class)) {
						// When several table maps share that name, the last one in the resource is
						// used.
						if (request.getTableMapName().equals(candidate.getName())) {
							tableMap = candidate;
						}
					}
				}
				// The flag is written as "true" or "false", the text the request builder parses
				// back with Boolean.parseBoolean.
				PolicyModelHelper.setPropertyValue(binding.getPolicy(), "com.ibm.nex.core.models.policy.localTableMap", //$NON-NLS-1$
						Boolean.toString(local));
				// When a named table map is not found, the binding carries no table map. The
				// request builder then leaves the request without a table map name.
				if (tableMap != null) {
					AnnotationHelper.addObjectExtension(binding, EcoreUtil.copy(tableMap));
				}
			} catch (CoreException e) {
				getContext().addDiagnostics(CorePolicyPlugin.createErrorStatus(e.getMessage()));
			}
		}
		return binding;
	}

	/**
	 * @return one calendar policy binding per calendar that came with the request, carrying a copy
	 *         of the calendar
	 */
	public List<PolicyBinding> createCalendarPolicies() {
		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();
		for (Calendar calendar : getObjectsWithRequest(Calendar.class)) {
			PolicyBinding binding = createPolicyBinding("com.ibm.nex.core.models.policy.calendarPolicy"); //$NON-NLS-1$
			if (binding != null) {
				// Each binding is named after its calendar rather than its policy, so the bindings
				// of several calendars stay apart.
				binding.setName(calendar.getName());
				AnnotationHelper.addObjectExtension(binding, EcoreUtil.copy(calendar));
				bindings.add(binding);
			}
		}
		return bindings;
	}

	/**
	 * @return one currency policy binding per currency that came with the request, carrying a copy
	 *         of the currency
	 */
	public List<PolicyBinding> createCurrencyPolicies() {
		List<PolicyBinding> bindings = new ArrayList<PolicyBinding>();
		for (Currency currency : getObjectsWithRequest(Currency.class)) {
			PolicyBinding binding = createPolicyBinding("com.ibm.nex.core.models.policy.currencyPolicy"); //$NON-NLS-1$
			if (binding != null) {
				// Each binding is named after its currency rather than its policy.
				binding.setName(currency.getName());
				AnnotationHelper.addObjectExtension(binding, EcoreUtil.copy(currency));
				bindings.add(binding);
			}
		}
		return bindings;
	}

	/**
	 * @return the objects of the given type among the top objects of the request's resource
	 */
	private <O> List<O> getObjectsWithRequest(Class<O> type) {
		List<O> objects = new ArrayList<O>();
		OIMObject trigger = getTriggerOIMObject();
		// A trigger outside any resource yields an empty list, and so no calendars, currencies or
		// named table map.
		Resource resource = trigger == null ? null : trigger.eResource();
		if (resource != null) {
			// Only the top-level objects of the resource are searched, not their contents.
			for (EObject object : resource.getContents()) {
				if (type.isInstance(object)) {
					objects.add(type.cast(object));
				}
			}
		}
		return objects;
	}
}
