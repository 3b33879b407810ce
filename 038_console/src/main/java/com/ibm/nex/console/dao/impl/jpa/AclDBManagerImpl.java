/*
 * Reads and updates the ACL definitions through the entity manager shared in
 * AbstractBaseDBManager, so init() must have run first; SQL failures become error 5016.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.acl.beans.Acls;
import com.ibm.nex.console.dao.AclDBManager;
import com.ibm.nex.core.error.ErrorCodeException;

import java.sql.SQLException;

/**
 * AclDBManagerImpl implements AclDBManager
 *
 */
public class AclDBManagerImpl extends AbstractBaseDBManager implements AclDBManager{

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2011"; //$NON-NLS-1$

	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.console.dao.AclDBManager#getAcls()
	 */
	public Acls getAcls() throws ErrorCodeException {
		try{
			Acls acls = new Acls();
			// The named query fills the new bean in place; when it finds nothing the caller gets
			// null rather than an empty Acls.
			if(entityManager.queryEntity(acls,"getAcls")){
				return acls;
			}else{
				return null;
			}
		}catch(SQLException e){
			throw new ErrorCodeException(5016,"mgr_acl");
		}
	}
	
	
	/**
	 * (non-Javadoc)
	 * @see com.ibm.nex.console.dao.AclDBManager#saveModifiedAcls(com.ibm.nex.console.acl.beans.Acls)
	 */
	public void saveModifiedAcls(Acls acls) throws ErrorCodeException {
		try{
			entityManager.updateEntity(acls);
		}catch(SQLException e){
			throw new ErrorCodeException(5016,"sa");
		}
	}
	

}
