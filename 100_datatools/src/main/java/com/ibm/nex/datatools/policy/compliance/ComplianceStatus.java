/*
 * Result of a privacy compliance check on a data access plan. It gives the privacy information and
 * policy binding of each attribute, both by single attribute and as whole maps. It can list
 * non-compliant attributes, filtered by a business classifications flag, and the attributes bound
 * to a given policy binding.
 */
package com.ibm.nex.datatools.policy.compliance;

import com.ibm.db.models.logical.Attribute;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.privacy.PrivacyInformation;
import com.ibm.nex.model.svc.DataAccessPlan;

import java.util.List;
import java.util.Map;

/**
 * The <code>ComplianceStatus</code> contains compliance information for a
 * <code>PrivacyComplianceService</code> checkCompliance() call.
 * 
 *
 */
public interface ComplianceStatus {

	String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	DataAccessPlan getDataAccessPlan();
	
	PrivacyInformation getPrivacyInformation(final Attribute attribute);

	PolicyBinding getAttributePolicyBinding(Attribute attribute);

	Map<Attribute, PrivacyInformation> getClassificationMap();
	
	List<Attribute> getNonCompliantAttributes(final boolean businessClassifications);
	
	List<Attribute> getAttributesForPolicy(final PolicyBinding policyBinding);
	
	Map<Attribute, PolicyBinding> getPolicyMap();
	
	public void createCompliantBindings(final Attribute attribute);
}
