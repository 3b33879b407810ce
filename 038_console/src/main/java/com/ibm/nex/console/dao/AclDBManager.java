package com.ibm.nex.console.dao;

import com.ibm.nex.console.acl.beans.Acls;
import com.ibm.nex.core.error.ErrorCodeException;

/**
 * AclDBManager provides CRUD operations on the ACL definitions
 *
 */
public interface AclDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$

	
	/**
	 * Returns null when no ACL entry is found rather than an empty bean.
	 */
	public Acls getAcls() throws ErrorCodeException;	
	
	public void saveModifiedAcls(Acls acls) throws ErrorCodeException;	
}
