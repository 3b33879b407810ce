package com.ibm.nex.datatools.project.ui.oim.extensions.util;

import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.util.DatabaseObjectNameUtility;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.svc.AccessPlan;
import com.ibm.nex.model.svc.DataAccessPlan;
import com.ibm.nex.model.svc.DataStoreType;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.ServiceAccessPlan;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;

/**
 * Helpers for turning directory requests (migrate, convert...) into services.
 */
public class MigrateAndTransformUtility {

	/**
	 * The three-part name (data store, schema, table) of a table named with one, two or three
	 * parts, the missing leading parts taken from the defaults: "T" gives "DS.S.T", "X.T" gives
	 * "DS.X.T", and a three-part name is kept.
	 */
	public static String constructFullyQualifiedTableName(String defaultDataStore, String defaultSchema, String tableName) {
		// A name with more than three parts also falls to the default case, so it is returned
		// unchanged.
		switch (DatabaseObjectNameUtility.split(tableName).length) {
		case 1:
			return defaultDataStore + "." + defaultSchema + "." + tableName; //$NON-NLS-1$ //$NON-NLS-2$
		case 2:
			return defaultDataStore + "." + tableName; //$NON-NLS-1$
		default:
			return tableName;
		}
	}

	/**
	 * The file data store policies of the service's access plan: those of its source, then those
	 * of its target.
	 */
	public static List<PolicyBinding> getFileODSBindings(Service service) {
		// A null access plan, or one of neither kind, gives an empty list.
		List<PolicyBinding> fileBindings = new ArrayList<PolicyBinding>();
		AccessPlan accessPlan = service.getAccessPlan();
		if (accessPlan instanceof DataAccessPlan) {
			addFileBindings(((DataAccessPlan) accessPlan).getSourcePolicyBindings(), fileBindings);
		}
		if (accessPlan instanceof ServiceAccessPlan) {
			addFileBindings(((ServiceAccessPlan) accessPlan).getTargetPolicyBindings(), fileBindings);
		}
		return fileBindings;
	}

	private static void addFileBindings(List<PolicyBinding> bindings, List<PolicyBinding> fileBindings) {
		// Each policy is checked on its own, so a policy whose type cannot be read skips only
		// itself.
		for (PolicyBinding dataStore : PolicyModelHelper.getDataStorePolicies(bindings)) {
			try {
				// Comparing from the literal side means a policy whose type value is null is
				// skipped, not an error.
				if (DataStoreType.FILE.getLiteral().equals(PolicyModelHelper.getPropertyValue(dataStore.getPolicy(),
						"com.ibm.nex.core.models.policy.dataStoreType"))) { //$NON-NLS-1$
					fileBindings.add(dataStore);
				}
			} catch (CoreException e) {
				// a data store policy without a type is no file data store
			}
		}
	}
}
