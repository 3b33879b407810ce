/*
 * Links one OOB user to one role in OPTIM_OOB_USER_ROLE. USERID is a foreign key to
 * OPTIM_OOB_USER.ID, ROLEID is a foreign key to OPTIM_OOB_ROLE.ID, and the row also keeps a copy
 * of the role name. All three attributes are declared not nullable, and the three-argument
 * constructor sets each one. The two named queries find a user's roles either by user id or by
 * user name, the second through a join with the user table.
 */
package com.ibm.nex.manager.servicegroup.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.ForeignKey;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "OOBUserRole")
@Table(name = "OPTIM_OOB_USER_ROLE")
@NamedQueries({
	// RTRIM drops trailing blanks, so stored ids padded with spaces still match ${USERID}.
	// findRoleByName compares trimmed ids on both sides, takes the user name as its one positional
	// parameter, and returns only USERID, ROLEID and ROLENAME.
	@NamedQuery(name = "findRoleByUserID", sql = "SELECT * FROM  ${schema}.OPTIM_OOB_USER_ROLE WHERE RTRIM(USERID) =${USERID}"),
	@NamedQuery(name = "findRoleByName", sql = "SELECT R.USERID, R.ROLEID, R.ROLENAME FROM ${schema}.OPTIM_OOB_USER U, ${schema}.OPTIM_OOB_USER_ROLE R WHERE RTRIM(R.USERID)=RTRIM(U.ID) AND RTRIM(U.USERNAME)= ?")
})
public class OOBUserRole extends AbstractIdAuditEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	// These codes are the characters '0' to '4', since 0x30 is '0'. They differ from OOBRole's int
	// codes 0 to 4, and two of them carry other names, REQUESTER and REVIEWER.
	public static final char ADMIN = 0x30;
	public static final char REQUESTER = 0x31;
	public static final char REVIEWER = 0x32;
	public static final char DESIGNER = 0x33;
	public static final char OPERATOR = 0x34;

	@Attribute(nullable = false)
	@Column(name = "USERID")
	@ForeignKey(referencedTableName = "OPTIM_OOB_USER", referencedColumnName = "ID")
	private String userId;

	@Attribute(nullable = false)
	@Column(name = "ROLEID")
	@ForeignKey(referencedTableName = "OPTIM_OOB_ROLE", referencedColumnName = "ID")
	private String roleId;

	@Attribute(nullable = false)
	@Column(name = "ROLENAME")
	private String roleName;

	public OOBUserRole() {
	}

	public OOBUserRole(String userId, String roleId, String roleName) {
		setUserId(userId);
		setRoleId(roleId);
		setRoleName(roleName);
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		setAttributeValue("userId", userId);
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		setAttributeValue("roleId", roleId);
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		setAttributeValue("roleName", roleName);
	}

}
