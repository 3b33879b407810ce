/*
 * Declares the contract for reading the stored ACL row with its default and modified texts, saving
 * the modified text, and inserting a new row.
 */
package com.ibm.nex.acl.manager;

import com.ibm.nex.acl.manager.entity.Acls;
import com.ibm.nex.core.error.ErrorCodeException;

public interface AclDBManager {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public static final String ACL_DB_MANAGER_ID = "com.ibm.nex.acl.manager.AclDbManager";

	public abstract Acls getAcls() throws ErrorCodeException;

	public abstract void saveModifiedAcls(Acls acls) throws ErrorCodeException;

	public abstract void insertAcls(Acls acls, byte[] defaultAcls) throws ErrorCodeException;

}
