/*
 * Privacy metadata attached to an SQL object as an ObjectExtension. It gathers a list of
 * classification entries, single enforcement, policy and default policy entries, and one program
 * agent.
 */
package com.ibm.nex.model.privacy;

import org.eclipse.datatools.modelbase.sql.schema.ObjectExtension;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.EList;

public interface PrivacyInformation extends SQLObject, ObjectExtension {

	/**
	 * There is no setter for this feature; callers change it through the returned list.
	 */
	EList<ClassificationEntry> getClassificationEntries();

	EnforcementEntry getEnforcementEntry();

	void setEnforcementEntry(EnforcementEntry value);

	PolicyEntry getPolicyEntry();

	void setPolicyEntry(PolicyEntry value);

	PolicyEntry getDefaultPolicyEntry();

	void setDefaultPolicyEntry(PolicyEntry value);

	ProgramAgentInformation getProgramAgent();

	void setProgramAgent(ProgramAgentInformation value);

}
