/*
 * Stand-in for the model extensions of com.ibm.db.models.optim.extensions (data classification
 * and inferred foreign key details on SQL model objects, program agents), which no registry
 * serves. Written from the callers in this project: only the members they call.
 */
package com.ibm.db.models.optim.extensions.impl;

import com.ibm.db.models.optim.extensions.ExtensionsPackage;
import com.ibm.db.models.optim.extensions.ProgramAgent;
import org.eclipse.datatools.modelbase.sql.schema.impl.SQLObjectImpl;

public class ProgramAgentImpl extends SQLObjectImpl implements ProgramAgent {

	protected ProgramAgentImpl() {
		super();
		eSetClass(ExtensionsPackage.eINSTANCE.getProgramAgent());
	}

	public String getVersion() {
		return (String) eGet(ExtensionsPackage.eINSTANCE.getProgramAgent_Version(), true);
	}

	public void setVersion(String value) {
		eSet(ExtensionsPackage.eINSTANCE.getProgramAgent_Version(), value);
	}
}
