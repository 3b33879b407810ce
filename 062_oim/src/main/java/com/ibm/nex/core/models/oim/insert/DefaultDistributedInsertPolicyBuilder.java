package com.ibm.nex.core.models.oim.insert;

import com.ibm.nex.core.models.oim.AbstractTableMapBasedServiceDefaultPolicyBuilder;
import com.ibm.nex.core.models.oim.util.PolicyBuilderUtilities;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.TableMap;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Builds default service level policy bindings for a distributed insert request.
 * 
 */
public class DefaultDistributedInsertPolicyBuilder
                                                  extends
                                                  AbstractTableMapBasedServiceDefaultPolicyBuilder {
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2012"; //$NON-NLS-1$

	/**
	 * The order here sets the order of the returned ids, which the superclass uses to build its
	 * default bindings.
	 */
	private static String[] insertPolicyIds = new String[] {
					"com.ibm.nex.ois.runtime.policy.processOptionsPolicy",
					"com.ibm.nex.ois.runtime.policy.deleteOptionsPolicy",
					"com.ibm.nex.ois.runtime.policy.disableOptionsPolicy",
					"com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy",
					"com.ibm.nex.core.models.policy.requestAgeFunctionPolicy",
					"com.ibm.nex.core.models.policy.requestGlobalAgingPolicy", "com.ibm.nex.ois.runtime.policy.reportOptionsPolicy",
					"com.ibm.nex.ois.runtime.policy.currencyOptionsPolicy",
					"com.ibm.nex.ois.runtime.policy.fileAttachmentDirectoryMapPolicy"
	};

	/**
	 * @param sourceTableMap
	 *            the table map the default policies are built for
	 */
	public DefaultDistributedInsertPolicyBuilder(TableMap sourceTableMap) {
		super("com.ibm.nex.model.oim.distributed.InsertRequest", sourceTableMap);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public String[] getTargetPolicyIDs() {
		return insertPolicyIds;
	}

	/**
	 * Creates the default target table settings options policy binding.
	 * 
	 * @return Policy binding.
	 */
	public PolicyBinding createTargetTableSettingsOptionsPolicyBinding() {
		PolicyBinding binding = null;
		if (getTableMap() != null) {
			binding = PolicyBuilderUtilities
							.createTargetTableSettingsPolicyBinding(PolicyBuilderUtilities
											.updateTableMapTargetTableAssignmentNames(
															getTableMap())
											.getTableAssignments());
		}

		return binding;
	}

	/**
	 * This method calls doBuild() in the super class, adds the general options policy binding and,
	 * for a non-local table map, the 'Target Table Setting' policy binding, and adds the new bindings
	 * to the given resource if there is one.
	 */
	@SuppressWarnings("resource")
	@Override
	protected List<PolicyBinding> doBuild(Resource resource) {

		// The superclass result is added to in place, so it is expected to be a modifiable list.
		List<PolicyBinding> targetBindings = super.doBuild(resource);
		PolicyBinding generalOptionsBinding = createGeneralOptionsPolicyBindingWithFileDecorator("com.ibm.nex.ois.runtime.policy.generalOptionsInsertPolicy");
		if (generalOptionsBinding != null) {
			targetBindings.add(generalOptionsBinding);
			// With a null resource, new bindings are only returned and never attached to a
			// resource.
			if (resource != null) {
				resource.getContents().add(generalOptionsBinding);
			}
		}

		// Set the call create default value
		for (PolicyBinding targetBinding : targetBindings) {
			if (targetBinding != null) {
				// Assumes that every non-null binding has a policy with a non-null id; otherwise a
				// NullPointerException is thrown.
				if (targetBinding.getPolicy().getId()
								.equals("com.ibm.nex.ois.runtime.policy.disableOptionsPolicy")) {
					try {
						PolicyModelHelper
										.setPropertyValue(
														targetBinding
																		.getPolicy(),
														"com.ibm.nex.core.models.policy.policyProperty.callCreate",
														YesNoChoice.YES);
					} catch (CoreException e) {
					}
					break;
				}
			}
		}

		// Target table settings are added only for a table map that is not local.
		if (!isLocalTableMap()) {
			PolicyBinding targetTableSettingsOptionsBinding = createTargetTableSettingsOptionsPolicyBinding();
			if (targetTableSettingsOptionsBinding != null) {
				targetBindings.add(targetTableSettingsOptionsBinding);
				if (resource != null) {
					resource.getContents().add(
									targetTableSettingsOptionsBinding);
				}
			}
		}

		return targetBindings;
	}

}
