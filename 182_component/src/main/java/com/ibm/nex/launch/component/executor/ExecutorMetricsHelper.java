package com.ibm.nex.launch.component.executor;

import com.ibm.nex.model.svc.EntityRecordCounts;
import com.ibm.nex.model.svc.OperationRecordCounts;
import com.ibm.nex.model.svc.PolicyCounts;
import com.ibm.nex.model.svc.ServiceRecordCounts;
import com.ibm.nex.model.svc.impl.SvcFactoryImpl;

import java.util.List;

/**
 * This class is used to retrieve subordinate elements of service record counts model elements
 * by name; to avoid you doing the iterating over these elements yourself, this class can
 * be used. 
 */
public class ExecutorMetricsHelper {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor Ltd. 2008, 2009";

	/**
	 * Obtains the operation record counts with the specified operation name from the specified
	 * service record counts.
	 * @param serviceRecordCounts
	 * 		The service record counts to be searched for an operation record counts with the specified name.
	 * @param operationName
	 * 		The name of the operation from which a record counts is retrieved.
	 * @return
	 * 	The operation record counts for the specified operation name, if one exists; if one does not exist, 
	 * 	one is created with the specified name and returned to the caller. 
	 */
	public static OperationRecordCounts getOperationRecordCounts(ServiceRecordCounts serviceRecordCounts, 
	        String operationName) {
		// This is a linear search by name, and the first match wins. Each stored record's name is
		// dereferenced, so every stored operation record needs a non-null name.
		List<OperationRecordCounts> operationCounts = serviceRecordCounts.getOperationCounts();
		for (OperationRecordCounts operationRecordCounts : operationCounts) {
			if (operationRecordCounts.getOperationName().equals(operationName)) {
				return operationRecordCounts;
			}
		}
		// Otherwise doesn't exist yet, create and return.
		OperationRecordCounts operationRecordCounts = SvcFactoryImpl.eINSTANCE.createOperationRecordCounts();
		operationRecordCounts.setOperationName(operationName);
		serviceRecordCounts.getOperationCounts().add(operationRecordCounts);
		return operationRecordCounts;
	}
	
	/**
	 * Obtains the entity record counts with the specified source and target entity names from 
	 * the operation record counts of the specified operation name from the specified service record count.
	 * @param serviceRecordCounts
	 * 		The service record counts that contains the operation record counts to search.
	 * @param operationName
	 * 		The name of the operation record count to search.
	 * @param sourceEntityName
	 * 		The name of the source entity record count to search for and retrieve.
	 * @param targetEntityName
	 * 		The name of the target entity record count to search for and retrieve.
	 * @return
	 * 	An entity record counts with the specified source and target entity names; if one does not exist,
	 * 	one is created and returned to the caller.
	 */
	public static EntityRecordCounts getEntityRecordCounts(ServiceRecordCounts serviceRecordCounts, 
	        String operationName, String sourceEntityName, String targetEntityName) {
		// Resolving the operation here may create it as a side effect.
		OperationRecordCounts operationRecordCounts = getOperationRecordCounts(serviceRecordCounts, operationName); 
		List<EntityRecordCounts> entityCounts = operationRecordCounts.getEntityCounts();
		for (EntityRecordCounts entityRecordCounts : entityCounts) {
			// Both names must match. The same source with a different target is a separate record.
			if (entityRecordCounts.getSourceEntityName().equals(sourceEntityName) 
					&&entityRecordCounts.getTargetEntityName().equals(targetEntityName)) {
				return entityRecordCounts;
			}
		}
		// Otherwise doesn't exist yet, create and return.
		EntityRecordCounts entityRecordCounts = SvcFactoryImpl.eINSTANCE.createEntityRecordCounts();
		entityRecordCounts.setSourceEntityName(sourceEntityName);
		entityRecordCounts.setTargetEntityName(targetEntityName);
		operationRecordCounts.getEntityCounts().add(entityRecordCounts);
		return entityRecordCounts;		
	}

	/**
	 * Obtains the policy counts for the specified source/target entity names with the specified
	 * policy name.
	 * @param serviceRecordCounts
	 * 	The record counts to be searched for the policy counts.
	 * @param operationName
	 * 	The name of the operation to search for in the operation record counts.
	 * @param sourceEntityName
	 * 	The name of the source entity to search for in the entity record counts.
	 * @param targetEntityName
	 * 	The name of the target entity to search for in the entity record counts.
	 * @param policyName
	 * 	The name of the policy to search for in the policy record counts.
	 * @return
	 *  the policy counts for the specified source/target entities that are associated with the specified
	 *  operation that has the specified policy name; if one does not exist, it will
	 *  be created for you and returned to the caller. 
	 */
	public static PolicyCounts getPolicyCounts(ServiceRecordCounts serviceRecordCounts, 
			String operationName, String sourceEntityName, String targetEntityName, String policyName) {
		// Resolving the entity may create the operation and entity records as a side effect, so
		// calling this with new names grows the model.
		EntityRecordCounts entityRecordCounts = getEntityRecordCounts(serviceRecordCounts, operationName, 
				sourceEntityName, targetEntityName); 
		List<PolicyCounts> policyCounts = entityRecordCounts.getPolicyCounts();
		for (PolicyCounts pc : policyCounts) {
			// The first policy with an equal name wins. Stored policy names are dereferenced and
			// so must not be null.
			if (pc.getPolicyName().equals(policyName)) {
				return pc;
			}
		}
		// Otherwise doesn't exist yet, create and return.
		PolicyCounts pc = SvcFactoryImpl.eINSTANCE.createPolicyCounts();
		pc.setPolicyName(policyName);
		entityRecordCounts.getPolicyCounts().add(pc);
		return pc;		
	}
}
