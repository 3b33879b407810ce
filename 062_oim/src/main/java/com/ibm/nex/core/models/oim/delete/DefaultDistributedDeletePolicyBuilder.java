/*
 * Creates the default policy bindings for a distributed delete request. Callers set the table
 * names, source file name, control file name and archive flag through the setters before building.
 * doBuild then takes the inherited bindings and adds a general options binding, a process options
 * binding and an access strategy binding built from those values. The include-LOB default for the
 * generated access strategies is taken from an existing process options binding when one is
 * present. Each new binding is appended to the returned list and, when a resource is given, to its
 * contents.
 */
package com.ibm.nex.core.models.oim.delete;

import com.ibm.nex.core.models.oim.util.RequestUtils;
import com.ibm.nex.core.models.policy.AbstractServiceDefaultPolicyBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.models.svc.decorator.DistributedRequestAnnotationHelper;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.emf.ecore.resource.Resource;

public class DefaultDistributedDeletePolicyBuilder extends
		AbstractServiceDefaultPolicyBuilder {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2013"; //$NON-NLS-1$

	/**
	 * Ids returned by getTargetPolicyIDs. The general options, process options and access strategy
	 * bindings are not listed, because doBuild creates them itself.
	 */
	public static String[] deletePolicyIds = new String[] {
			"com.ibm.nex.ois.runtime.policy.emailNotifySettingsPolicy",
			"com.ibm.nex.ois.runtime.policy.deleteByRowIdPolicy"
		};

	private List<String> tableNames;

	private String sourceFileName;

	private String controlFileName;

	private YesNoChoice isSourceArchive;

	public DefaultDistributedDeletePolicyBuilder() {
		super("com.ibm.nex.model.oim.distributed.DeleteRequest"); //$NON-NLS-1$
	}

	public String[] getTargetPolicyIDs() {
		return deletePolicyIds;
	}

	@Override
	protected List<PolicyBinding> doBuild(Resource resource) {
		List<PolicyBinding> targetBindings = super.doBuild(resource);

		// create the general options policy
		PolicyBinding generalOptionsPolicyBinding = createDeleteGeneralOptionsPolicyBinding();

		// populate defaults for the accessStrategyPolicy and processOptions
		// policy
		List<PolicyBinding> processOptionsBindings = PolicyModelHelper
				.getPolicyBindingByPolicyId(targetBindings,
						"com.ibm.nex.ois.runtime.policy.deleteProcessOptionsPolicy");
		
		// Defaults to YES. It is replaced by the includeLOBRowComparison value of the first
		// inherited process options binding, and YES is kept if that lookup throws CoreException.
		YesNoChoice defaultIncludeLOB = YesNoChoice.YES;
		
		if(processOptionsBindings.size() > 0){
			try{
				defaultIncludeLOB = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(processOptionsBindings.get(0).getPolicy(), "com.ibm.nex.core.models.policy.includeLOBRowComparison");
			}catch(CoreException e){
				// set to the default above
			}
		}
		
		// The new bindings go after all inherited ones, in the order general options, process
		// options, access strategy.
		PolicyBinding accessStrategyPolicyBinding = createDefaultAccessStrategyPolicyBinding(tableNames, defaultIncludeLOB);
		PolicyBinding processOptionsPolicyBinding = createProcessOptionsPolicyBinding(controlFileName);

		// add the newly built bindings into the resource and into the list.
		addPolicyBindingToResource(resource, generalOptionsPolicyBinding, targetBindings);
		addPolicyBindingToResource(resource, processOptionsPolicyBinding, targetBindings);
		addPolicyBindingToResource(resource, accessStrategyPolicyBinding, targetBindings);
		
		return targetBindings;
	}

	private PolicyBinding createProcessOptionsPolicyBinding(
			String controlFileName) {

		PolicyBinding processOptionsPolicyBinding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.deleteProcessOptionsPolicy");

		try {
			// A failure to set the control file name is recorded as an error diagnostic on the
			// context, and the binding is still returned.
			PolicyModelHelper.setPropertyValue(
					processOptionsPolicyBinding.getPolicy(),
					"com.ibm.nex.core.models.policy.controlFileName",
					controlFileName);
		} catch (CoreException e) {
			getContext().addDiagnostics(
					CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}

		return processOptionsPolicyBinding;
	}

	private PolicyBinding createDefaultAccessStrategyPolicyBinding(List<String> tableNames,
			YesNoChoice defaultIncludeLOB) {

		PolicyBinding accessStrategyPolicyBinding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.deleteAccessStrategyPolicy");

		PolicyProperty tableNameProperty = PolicyModelHelper
				.getInputProperty(
						accessStrategyPolicyBinding.getPolicy(),
						"com.ibm.nex.core.models.policy.accessStrategyTableName");
		
		// Without an accessStrategyTableName input property, the binding is returned with no table
		// names and no strategies. Otherwise the names become a literal list binding and one
		// access strategy is created per name with the given LOB default. tableNames must have
		// been set beforehand, since it is iterated here.
		if (tableNameProperty != null) {
			tableNameProperty.setBinding(PolicyModelHelper
					.createListPropertyBinding(PropertyBindingType.LITERAL,
							tableNames));
			
			for(String tableName : tableNames){
				RequestUtils.createNewAccessStrategy(accessStrategyPolicyBinding.getPolicy(), defaultIncludeLOB, tableName);
			}
			
			return accessStrategyPolicyBinding;
		}
		return accessStrategyPolicyBinding;
	}

	private void addPolicyBindingToResource(Resource resource,
			PolicyBinding binding, List<PolicyBinding> targetPolicyBindings) {
		// A null binding is ignored, and the resource is optional.
		if (binding != null) {
			targetPolicyBindings.add(binding);
			if (resource != null) {
				resource.getContents().add(binding);
			}
		}
	}

	private PolicyBinding createDeleteGeneralOptionsPolicyBinding() {
		PolicyBinding binding = buildDefaultPolicyBinding("com.ibm.nex.ois.runtime.policy.generalOptionsDeletePolicy");
		Policy generalOptionsPolicy = binding.getPolicy();
		try {
			PolicyModelHelper.setPropertyValue(generalOptionsPolicy,
					"com.ibm.nex.core.models.policy.sourceFileName",
					sourceFileName);
			PolicyModelHelper
					.setPropertyValue(generalOptionsPolicy,
							"com.ibm.nex.core.models.policy.isSourceFileArchive",
							isSourceArchive);

		} catch (CoreException e) {
			getContext().addDiagnostics(
					CorePolicyPlugin.createErrorStatus(e.getMessage()));
		}
		
		// File decorators are added even if setting either property failed above.
		DistributedRequestAnnotationHelper.addFileDecorators(binding);

		return binding;
	}

	public void setSourceFileName(String sourceFileName) {
		this.sourceFileName = sourceFileName;
	}

	public void setControlFileName(String controlFileName) {
		this.controlFileName = controlFileName;
	}

	public void setIsSourceArchive(YesNoChoice isSourceArchive) {
		this.isSourceArchive = isSourceArchive; 
	}

	public void setTableNames(List<String> tableNames) {
		this.tableNames = tableNames;
	}

}
