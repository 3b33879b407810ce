package com.ibm.nex.datatools.policy.compliance;

import com.ibm.nex.model.svc.DataAccessPlan;

/**
 * The <code>PrivacyComplianceService</code> is used to check the compliance of
 * a <code>com.ibm.nex.model.svc.DataAccessPlan</code>.
 * 
 *
 */
public interface PrivacyComplianceService {

	String COPYRIGHT = "\ufffd Copyright Northwind Labs 2010"; //$NON-NLS-1$

	/**
	 * Checks the compliance of the given Data Access Plan and Logical Package.
	 * 
	 * @param dataAccessPlan
	 *            The Data Access Plan to check compliance on.
	 * @param thePackage
	 *            the Logical Package to check compliance on.
	 * @return The resulting compliance status.
	 */
	ComplianceStatus checkCompliance(final DataAccessPlan dataAccessPlan,
			final com.ibm.db.models.logical.Package thePackage);

}
