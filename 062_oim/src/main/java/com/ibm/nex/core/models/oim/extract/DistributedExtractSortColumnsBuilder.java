/*
 * Builds one sort column object for each entry of the sortColumns map property on every data
 * access plan policy binding whose policy id equals the trigger id. doBuild walks the bindings
 * from the inherited builder and validates each match. It names every column after its binding and
 * sets its ascending or descending order from the entry value. Failures are logged as error
 * diagnostics and end the build.
 */
package com.ibm.nex.core.models.oim.extract;

import com.ibm.nex.core.models.oim.policy.AbstractOIMObjectBuilder;
import com.ibm.nex.core.models.oim.util.OIMObjectBuilderUtility;
import com.ibm.nex.core.models.policy.CorePolicyPlugin;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.DistributedFactory;
import com.ibm.nex.model.oim.distributed.SortColumn;
import com.ibm.nex.model.policy.Policy;
import com.ibm.nex.model.policy.PolicyBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.resource.Resource;

public class DistributedExtractSortColumnsBuilder extends
        AbstractOIMObjectBuilder {

    public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$

    @Override
    protected List<OIMObject> doBuild(Resource resource) {
        List<OIMObject> objects = new ArrayList<OIMObject>();
        try {
            PolicyBinding sortColumnsPolicyBinding = null;
            List<PolicyBinding> policies = getDataAccessPlanPolicies();
            // A binding whose policy id is null is not skipped: it reuses the last matching
            // binding seen so far, or throws when none has matched yet.
            for (PolicyBinding policyBinding : policies) {

                if (policyBinding.getPolicy().getId() != null) {
                    if (policyBinding.getPolicy().getId()
                            .equals(getTriggerId())) {
                        sortColumnsPolicyBinding = policyBinding;
                    } else if (!policyBinding.getPolicy().getId()
                            .equals(getTriggerId())) {
                        continue;
                    }
                }

                if (sortColumnsPolicyBinding == null) {
                    throw new IllegalArgumentException("The policyBinding is null for "
                            + getTriggerId());
                }

                validatePolicyId(sortColumnsPolicyBinding,
                        getTriggerId());
                Policy policy = sortColumnsPolicyBinding.getPolicy();

                // Entries are read in the map's iteration order, and the sort columns are added in
                // that same order.
                EMap<String, String> sortColumnsMap = PolicyModelHelper
                        .getMapPropertyValues(policy,
                                "com.ibm.nex.core.models.policy.sortColumns");
                Set<Map.Entry<String, String>> sortColumnEntries = sortColumnsMap.entrySet();

                for (Map.Entry<String, String> entry : sortColumnEntries) {
                    SortColumn sortColumn = DistributedFactory.eINSTANCE.createSortColumn();
                    // *
                    // * The sort column name is the binding name and the column name joined by a dot
                    sortColumn.setName(sortColumnsPolicyBinding.getName() + "."
                            + entry.getKey());
                    sortColumn.setOrder(OIMObjectBuilderUtility
                            .getAscendingDescendingChoice(entry.getValue()));
                    objects.add(sortColumn);
                }
            }

            return objects;
        } catch (Exception ex) {
            getDiagnostics().add(
                    BasicDiagnostic.toDiagnostic(CorePolicyPlugin
                            .createErrorStatus(ex.getMessage())));
        }
        // After an exception the columns added before it stay in the list, so the caller receives
        // a partial result next to the diagnostic.
        return objects;
    }
}
