package com.ibm.nex.console.acl.managers;

import com.ibm.nex.console.acl.beans.Acls;
import com.ibm.nex.core.error.ErrorCodeException;

/**
 * Contract for reading the stored ACL row and saving an edited one; both calls may throw
 * ErrorCodeException.
 */
public interface AclManager {
	
	public Acls getAcls()throws ErrorCodeException;
	
	public void saveModifiedAcls(Acls modifiedConfig) throws ErrorCodeException;

}
