/*
 * Maps one row of OPTIM_MANAGER_OCM: a host name, a port, an optional description, and two flags
 * stored as the strings "t" or "f". Setters go through setAttributeValue from the base entity,
 * while getters read the fields directly. The three SQL templates fetch a row by ID, the rows
 * whose IS_DEFAULT equals a parameter, and all rows. RTRIM lets trailing-padded column values
 * match an unpadded parameter.
 */
package com.ibm.nex.manager.userpreferences.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractIdAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name="ManagerOCMs")
@Table(name="OPTIM_MANAGER_OCM")
@NamedQueries({
	@NamedQuery(
		name = "findOCMByID", 
		sql = "SELECT * FROM ${schema}.OPTIM_MANAGER_OCM WHERE RTRIM(ID) = ${ID}"
	),

	@NamedQuery(
		name = "findDefaultOCM", 
		sql = "SELECT * FROM ${schema}.OPTIM_MANAGER_OCM WHERE RTRIM(IS_DEFAULT) = ${IS_DEFAULT}"
	),

	@NamedQuery(
		name = "findAllOCMs", 
		sql = "SELECT * FROM ${schema}.OPTIM_MANAGER_OCM"
	)
})
public class ManagerOCMs extends AbstractIdAuditEntity{
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013"; //$NON-NLS-1$
	
	@Attribute(nullable=false)
	@Column(name="HOSTNAME")
	private String hostName;
	
	@Attribute(nullable=false)
	@Column(name="PORT")
	private int port;
	
	@Attribute
	@Column(name="DESCRIPTION")
	private String description;
	
	@Attribute(nullable=false)
	@Column(name="IS_LOCAL")
	private String isLocal= "f";  //$NON-NLS-1$
	
	@Attribute(nullable=false)
	@Column(name="IS_DEFAULT")
	private String isDefault = "f"; //$NON-NLS-1$

	public String getHostName() {
		return hostName;
	}


	public void setHostName(String hostName) {
		setAttributeValue("hostName", hostName); //$NON-NLS-1$
	}


	public String getDescription() {
		return description;
	}


	public void setDescription(String description) {
		setAttributeValue("description", description); //$NON-NLS-1$
	}


	public int getPort() {
		return port;
	}


	public void setPort(int port) {
		setAttributeValue("port", port); //$NON-NLS-1$
	}


	// Returns true only for exactly "t"; "f" and any other value give false. The field must be
	// non-null, since compareTo on null throws NullPointerException.
	public boolean isDefault() {
		if (isDefault.compareTo("t") ==0) { //$NON-NLS-1$
			return true;
		}
		if (isDefault.compareTo("f") ==0){ //$NON-NLS-1$
			return false;
		}		
		return false;
	}


	// Stores "t" for true and "f" for false; findDefaultOCM is run with "t", so only rows set to
	// true here are found as default.
	public void setIsDefault(boolean isDefault) {
		if (isDefault == true) {
			setAttributeValue("isDefault", "t");  //$NON-NLS-1$//$NON-NLS-2$
		}
		else {
			setAttributeValue("isDefault", "f");  //$NON-NLS-1$//$NON-NLS-2$			
		}
	}


	public boolean isLocal() {
		if (isLocal.compareTo("t") ==0) { //$NON-NLS-1$
			return true;
		}
		if (isLocal.compareTo("f") ==0){ //$NON-NLS-1$
			return false;
		}		
		return false;
	}


	public void setIsLocal(boolean isLocal) {
		if (isLocal == true) {
			setAttributeValue("isLocal", "t");  //$NON-NLS-1$//$NON-NLS-2$
		}
		else {
			setAttributeValue("isLocal", "f");  //$NON-NLS-1$//$NON-NLS-2$			
		}		
	}
	
	// Shows the flags as booleans through isLocal() and isDefault(), not as the stored strings.
	public String toString() {
		return this.getClass().getName() + "[id=" + getId() + //$NON-NLS-1$
				", hostName=" + getHostName() + //$NON-NLS-1$
				", port=" + getPort() + //$NON-NLS-1$
				", description=" + getDescription() + //$NON-NLS-1$
				", isLocal=" + isLocal() + //$NON-NLS-1$
				", isDefault=" + isDefault() + "]"; //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
	}
	
}
