/*
 * Turns the policy bindings whose policy id matches the trigger id into AccessStrategy objects.
 * For each one it reads the table name, strategy type, key lookup limit, row comparison and LOB
 * comparison settings from the policy. Nothing is thrown to the caller: any exception ends the
 * loop and is recorded as an error diagnostic, and the strategies built so far are returned.
 */
package com.ibm.nex.core.models.oim.delete;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.YesNoChoice;
import com.ibm.nex.model.oim.distributed.AccessStrategy;
import com.ibm.nex.model.oim.distributed.AccessStrategyType;
import com.ibm.nex.model.oim.distributed.AlwaysNeverDefaultChoice;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

public class DistributedDeleteAccessStrategyBuilder extends
		AbstractOIMObjectBuilder {

	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2011"; //$NON-NLS-1$

	
	protected List<OIMObject> doBuild(Resource resource) {

		List<OIMObject> objects = new ArrayList<OIMObject>();

		try {
			PolicyBinding accessStrategyPolicyBinding = null;
			//Cycle through the list
			List<PolicyBinding> policies = getServicePolicies();
			for (PolicyBinding policyBinding : policies) {				
				// bindings whose policy id differs from the trigger id are skipped
				if(policyBinding.getPolicy().getId() != null){
					// A binding with a different id is skipped. A binding whose policy id is null
					// is not skipped: it is processed with the last matched binding, or causes the
					// exception below if none has matched yet.
					if(policyBinding.getPolicy().getId().equals(getTriggerId())){
						accessStrategyPolicyBinding = policyBinding;
					}else if (!policyBinding.getPolicy().getId().equals(getTriggerId())){
						continue;
					}
				}			
				//Unable to find
				if(accessStrategyPolicyBinding == null){
					throw new IllegalArgumentException("The policyBinding is null for " + getTriggerId());
				}
				// Validate the trigger ID
				validatePolicyId(accessStrategyPolicyBinding, getTriggerId());
				Policy policy = accessStrategyPolicyBinding.getPolicy();
				AccessStrategy accessStrategy = DistributedFactory.eINSTANCE.createAccessStrategy();
				accessStrategy.setName(accessStrategyPolicyBinding.getName());
				String tableName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.accessStrategyTableName");				
				accessStrategy.setTableName(tableName);
				AccessStrategyType choice = (AccessStrategyType) PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.accessStrategyType");
				accessStrategy.setAccessStrategyType(choice);
				String keyLookupLimit =  PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.accessStrategyLookupLimit");
				// new Integer throws NumberFormatException when the lookup limit is missing or not
				// numeric. The catch below turns that into a diagnostic.
				accessStrategy.setKeyLookupLimit(new Integer(keyLookupLimit));								
				AlwaysNeverDefaultChoice alwaysNeverchoice = (AlwaysNeverDefaultChoice)  PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.accessStrategyCompareRowContents");				
				accessStrategy.setCompareRowContents(alwaysNeverchoice);
				YesNoChoice yesNoChoiceValue = (YesNoChoice) PolicyModelHelper.getEnumPropertyValue(policy, "com.ibm.nex.core.models.policy.accessStrategyIncludeLOBRowComparison");
				accessStrategy.setIncludeLOBsInCompare(yesNoChoiceValue);
				objects.add(accessStrategy);
			}
			
		} catch (Exception ex) {
			// The exception message becomes an error diagnostic on this builder.
			getDiagnostics().add(
					BasicDiagnostic.toDiagnostic(CorePolicyPlugin
							.createErrorStatus(ex.getMessage())));
		}
		return objects;
	}
}
