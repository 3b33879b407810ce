/*
 * Implements AclManager by passing both calls unchanged to an AclDBManager. That manager must be
 * injected through setAclDBManager before getAcls or saveModifiedAcls runs, because both reach it
 * through the getter with no null check.
 */
package com.ibm.nex.console.acl.managers.impl;

import com.ibm.nex.console.acl.beans.Acls;
import com.ibm.nex.console.acl.managers.AclManager;
import com.ibm.nex.console.dao.AclDBManager;
import com.ibm.nex.core.error.ErrorCodeException;

public class AclManagerImpl implements AclManager{

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	
	private AclDBManager aclDBManager;
	
	public AclDBManager getAclDBManager() {
		return aclDBManager;
	}

	public void setAclDBManager(AclDBManager aclDBManager) {
		this.aclDBManager = aclDBManager;
	}

	@Override
	public Acls getAcls() throws ErrorCodeException{
		return getAclDBManager().getAcls();
	}
	
	@Override
	public void saveModifiedAcls(Acls modifiedConfig) throws ErrorCodeException{
		getAclDBManager().saveModifiedAcls(modifiedConfig);
	}
}
