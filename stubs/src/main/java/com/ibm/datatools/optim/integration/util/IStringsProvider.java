/*
 * Stand-in for com.ibm.datatools.optim.integration.util.IStringsProvider
 * (the provider of privacy classification, enforcement and policy identifiers and labels), which no registry serves. Only the members the callers in this project use.
 */
package com.ibm.datatools.optim.integration.util;

import java.util.List;

public interface IStringsProvider {

	List<String> getVersionIds();

	List<String> getClassificationIds();

	List<String> getEnforcementIds(String classificationId);

	List<String> getPolicyTypeIds(String classificationId, String enforcementId, String dataType, String atomicDomainName);

	List<String> getPolicyIds(String classificationId, String enforcementId, String policyTypeId);

	String getLabel(String id);

	String getPrivacyFunction(String versionId, String policyId);

	String getSuggestedPolicyId(String maskingMethod);
}
