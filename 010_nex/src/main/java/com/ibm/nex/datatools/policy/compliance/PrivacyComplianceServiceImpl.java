/*
 * Builds a ComplianceStatusImpl for a data access plan in two passes over the logical model. The
 * first pass walks the plan's source policy bindings, keeps only privacy policies, resolves each
 * target attribute path to a model Attribute and records the binding in the status's policy map.
 * The second pass walks every attribute of the entities chosen by the plan's selection policy and
 * records those carrying a PrivacyInformation extension in the classification map. The result can
 * then be queried for classified attributes that have no masking binding.
 */
package com.ibm.nex.datatools.policy.compliance;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.nex.core.models.privacy.PrivacyInformationHelper;
import com.ibm.nex.core.models.svc.ServiceModelHelper;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.datatools.policy.ui.utils.SelectionPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;

public class PrivacyComplianceServiceImpl  implements PrivacyComplianceService {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	
	public ComplianceStatus checkCompliance(DataAccessPlan dataAccessPlan, com.ibm.db.models.logical.Package logicalModelRoot) {
		ComplianceStatusImpl status = new ComplianceStatusImpl(dataAccessPlan);
		PolicyBinding policyBinding;
		Map<Attribute, PolicyBinding>  policyMap = status.getPolicyMap();
		String path;
		SQLObject modelObject;
		// Paths that resolve to anything other than an Attribute are skipped; when two bindings
		// target the same attribute, the later one replaces the earlier in the map.
		List<PolicyBinding> bindings = dataAccessPlan.getSourcePolicyBindings();
		for (Iterator<PolicyBinding> iterator = bindings.iterator(); iterator.hasNext();) {
			policyBinding = iterator.next();
			//only look for masking policies
			if (!PrivacyPolicyHelper.isPrivacyPolicy(policyBinding)) {
				continue;
			}
			//single-value policies target one attribute path
			if (!PrivacyPolicyHelper.isMultiValuePolicy(policyBinding)) {  
				path = PrivacyPolicyHelper.getTargetAttributePath(policyBinding);
				modelObject = ServiceModelHelper.getSQLObject(logicalModelRoot, path);
				if (!(modelObject instanceof Attribute)) {
					continue;
				}
				policyMap.put((Attribute) modelObject, policyBinding);
			} else {
				//than this is  multi value policies
				Set<String> attributePaths = PrivacyPolicyHelper.getMappedAttributes(dataAccessPlan, policyBinding);
				for (Iterator<String> iterator2 = attributePaths.iterator(); iterator2
						.hasNext();) {
					String attributePath = iterator2.next();
					modelObject = ServiceModelHelper.getSQLObject(logicalModelRoot, attributePath);
					if (!(modelObject instanceof Attribute)) {
						continue;
					}
					policyMap.put((Attribute) modelObject, policyBinding);
				}
			}
		}
		
		//for any objects that do not have a policy, we need to look for extensions in the attributes
		//for the selected tables and columns
		PolicyBinding selection = ServiceModelHelper.getSelectionPolicy(dataAccessPlan);
		List<Entity> entities = SelectionPolicyHelper.getAllSelectionEntities(selection, logicalModelRoot);
		List<Attribute> attributes;
		PrivacyInformation privacyInformation;
		Map<Attribute, PrivacyInformation> classificationMap = status.getClassificationMap();
		for (Entity entity : entities) {
			 attributes = entity.getAttributes();
			 for (Attribute attribute : attributes) {
				 // Attributes without the privacy extension are left out of the classification map
				 // and are ignored by compliance checks.
				 privacyInformation = PrivacyInformationHelper.getExtension(attribute, PrivacyInformation.class);
				 if (privacyInformation == null) {
					 continue;
				 }
				 //this attribute has extension for privacy
				 classificationMap.put(attribute, privacyInformation);
			 }
		}
		return status;
	}

	
	
	
}
