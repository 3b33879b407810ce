/*
 * Maps one out-of-the-box role to the OPTIM_OOB_ROLE table, holding a role name beside the id and
 * audit fields inherited from AbstractIdAuditEntity. The int constants give five role codes.
 */
package com.ibm.nex.manager.servicegroup.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "OOBRole")
@Table(name = "OPTIM_OOB_ROLE")
public class OOBRole extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	/**
	 * Role codes run from 0 for ADMIN to 4 for OPERATOR; this class does not tie them to roleName.
	 */
	public static final int ADMIN = 0;
	public static final int DBA = 1;
	public static final int LOB = 2;
	public static final int DESIGNER = 3;
	public static final int OPERATOR = 4;

	@Attribute
	@Column(name = "ROLENAME")
	private String roleName;

	public OOBRole() {
	}

	/**
	 * Takes the name first and then the id, the reverse of OOBUser, whose constructor takes the id
	 * first.
	 */
	public OOBRole(String roleName, String roleId) {
		setRoleName(roleName);
		setId(roleId);
	}

	/**
	 * @return the roleName
	 */
	public String getRoleName() {
		return roleName;
	}

	/**
	 * @param roleName
	 *            the roleName to set
	 */
	public void setRoleName(String roleName) {
		// The attribute key is the field's own name, so renaming the field means changing this
		// string too.
		setAttributeValue("roleName", roleName);
	}

}
