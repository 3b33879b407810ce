/*
 * Turns the service policy whose id equals the trigger id into at most one point and shoot state
 * for a distributed extract request. doBuild scans the service policies from the inherited builder
 * and validates the chosen binding. It then copies the policy's file name, server, type and local
 * row list definition properties onto a new state object. Any exception while doing so is recorded
 * as an error diagnostic instead of being thrown, and the caller then gets an empty list.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.NoneLocalNamedChoice;
import com.ibm.nex.model.oim.distributed.PointAndShootState;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Builds a list containing a single point and shoot object if point and shoot is selected as the
 * trigger
 * 
 */
public class DistributedExtractRequestPointAndShootBuilder
                                                          extends
                                                          AbstractOIMObjectBuilder {

    public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

    /**
     * Returns a list holding exactly one state when a matching policy exists, otherwise an empty
     * list. The list is also empty after a failure, because the state is added only once every
     * property has been copied.
     */
    @Override
    protected List<OIMObject> doBuild(Resource resource) {
        List<OIMObject> objects = new ArrayList<OIMObject>();
        try {
            PolicyBinding pointAndShootPolicyBinding = null;
            List<PolicyBinding> policies = getServicePolicies();
            for (PolicyBinding policyBinding : policies) {
                // Remember the last policy whose id matches the trigger id
                if (policyBinding.getPolicy().getId() != null
                        && policyBinding.getPolicy().getId().equals(getTriggerId())) {
                    pointAndShootPolicyBinding = policyBinding;
                }
            }

            // With no matching binding the method falls through to the empty result below rather
            // than reporting an error.
            if (pointAndShootPolicyBinding != null) {
                validatePolicyId(pointAndShootPolicyBinding, getTriggerId());
                Policy policy = pointAndShootPolicyBinding.getPolicy();
                // Create an empty point and shoot object and populate it
                // * with values from the policy
                PointAndShootState pointAndShootState = DistributedFactory.eINSTANCE
                        .createPointAndShootState();
                String fileName = PolicyModelHelper
                        .getPropertyValue(policy,
                                "com.ibm.nex.core.models.policy.pointAndShootFileName");
                pointAndShootState.setFileName(fileName);

                String serverName = PolicyModelHelper.getPropertyValue(policy, "com.ibm.nex.core.models.policy.server");
                pointAndShootState.setServer(serverName);
                // The cast expects the enum property to hold a NoneLocalNamedChoice; any other
                // type raises a ClassCastException, which the catch turns into a diagnostic.
                NoneLocalNamedChoice choice = (NoneLocalNamedChoice) PolicyModelHelper
                        .getEnumPropertyValue(policy,
                                "com.ibm.nex.core.models.policy.pointAndShootTypeProperty");

                pointAndShootState.setType(choice);
                // *
                // * Retrieve the row list definition from the policy
                String localRowListDefinition = PolicyModelHelper
                        .getPropertyValue(policy,
                                "com.ibm.nex.core.models.policy.localRowListDefinitionProperty");
                pointAndShootState
                        .setLocalRowListDefinition(localRowListDefinition);
                objects.add(pointAndShootState);
                return objects;
            }

            objects.clear();
            return objects;
        } catch (Exception ex) {
            // The exception message becomes the text of an error status, which is converted to a
            // diagnostic and added to the inherited diagnostics for the caller to inspect.
            getDiagnostics().add(
                    BasicDiagnostic.toDiagnostic(CorePolicyPlugin
                            .createErrorStatus(ex.getMessage())));
        }
        return objects;
    }

}
