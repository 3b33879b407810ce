/*
 * Maps one OPTIM_USER_DIRECTORY row that links a user name to a chosen directory id on one OCM,
 * whose ID the ocmId column references as a foreign key. The IS_GLOBAL_DEFAULT flag, stored as "t"
 * or "f", separates a user's own choice from the shared default of an OCM. The templates find a
 * row by ID, a user's row for an OCM with a given flag, all rows of an OCM, and the rows of an OCM
 * with a given flag. The manager in this document runs the second with "f" for per-user rows and
 * the last with "t" for the global default.
 */
package com.ibm.nex.manager.userpreferences.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name="UserDirectory")
@Table(name="OPTIM_USER_DIRECTORY")
@NamedQueries({
	// Each template applies RTRIM to stored columns, so padding in the table does not stop a match
	// with an unpadded parameter.
	@NamedQuery(
		name = "findDirectoryByID", 
		sql = "SELECT * FROM ${schema}.OPTIM_USER_DIRECTORY WHERE RTRIM(ID) = ${ID}"
	),

	@NamedQuery(
		name = "findDirectoryByOCMAandUser", 
		sql = "SELECT * FROM ${schema}.OPTIM_USER_DIRECTORY WHERE RTRIM(OCM_ID)=${OCM_ID} AND RTRIM(USERNAME) = ${USERNAME} AND RTRIM(IS_GLOBAL_DEFAULT)=${IS_GLOBAL_DEFAULT}"
	),

	@NamedQuery(
		name = "findAllDirectoryByOCM", 
		sql = "SELECT * FROM ${schema}.OPTIM_USER_DIRECTORY WHERE RTRIM(OCM_ID)=${OCM_ID}"
	),

	@NamedQuery(
		name = "findDirectoryByOCMGlobalStatus", 
		sql = "SELECT * FROM ${schema}.OPTIM_USER_DIRECTORY WHERE RTRIM(OCM_ID)=${OCM_ID} AND RTRIM(IS_GLOBAL_DEFAULT)=${IS_GLOBAL_DEFAULT}"
	)
})

public class UserDirectory extends AbstractIdAuditEntity{
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	// Must hold the ID of an existing OPTIM_MANAGER_OCM row; deleteManagerOCM removes every row
	// with this id before removing the OCM.
	@Attribute(nullable=false)
	@Column(name="OCM_ID")
	@ForeignKey(referencedColumnName="ID", referencedTableName="OPTIM_MANAGER_OCM")
	private String ocmId;
	
	// Id of the chosen directory, separate from this row's own id returned by getId().
	@Attribute(nullable=false)
	@Column(name="USER_OPTIM_DIRECTORY_ID")
	private String optimUserDirectoryId;
	
	@Attribute(nullable=false)
	@Column(name="USERNAME")
	private String userName;
	
	// Starts as "f", so a new row counts as a per-user row unless setIsGlobalDefault(true) is
	// called.
	@Attribute(nullable=false)
	@Column(name="IS_GLOBAL_DEFAULT")
	private String isGlobalDefault = "f"; //$NON-NLS-1$


	public String getOcmId() {
		return ocmId;
	}

	public void setOcmId(String ocmId) {
		setAttributeValue("ocmId", ocmId); //$NON-NLS-1$
	}

	public String getOptimUserDirectoryId() {
		return optimUserDirectoryId;
	}

	public void setOptimUserDirectoryId(String optimUserDirectoryId) {
		setAttributeValue("optimUserDirectoryId", optimUserDirectoryId); //$NON-NLS-1$
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		setAttributeValue("userName", userName); //$NON-NLS-1$
	}

	// Returns true only for exactly "t"; "f" and any other non-null value give false.
	public boolean isGlobalDefault() {
		if (isGlobalDefault.compareTo("t") ==0) { //$NON-NLS-1$
			return true;
		}
		if (isGlobalDefault.compareTo("f") ==0){ //$NON-NLS-1$
			return false;
		}		
		return false;
	}

	// Writes "t" or "f", the two values the manager's queries pass for IS_GLOBAL_DEFAULT.
	public void setIsGlobalDefault(boolean isGlobalDefault) {
		if (isGlobalDefault == true) {
			setAttributeValue("isGlobalDefault", "t");  //$NON-NLS-1$//$NON-NLS-2$
		}
		else {
			setAttributeValue("isGlobalDefault", "f");  //$NON-NLS-1$//$NON-NLS-2$			
		}		
	}

	public String toString() {
		return this.getClass().getName() + "[id=" + getId() + //$NON-NLS-1$
				", ocmId=" + getOcmId() + //$NON-NLS-1$
				", optimUserDirectoryId=" + getOptimUserDirectoryId() + //$NON-NLS-1$
				", userName=" + getUserName() + //$NON-NLS-1$
				", isGlobalDefault=" + isGlobalDefault() + "]";  //$NON-NLS-1$  //$NON-NLS-2$
	}

	
}
