/*
 * JPA entity for one row of PSTDBA3, with the same columns and the same field mapping as the
 * PSTDBA2 entity: a name key plus DBMS type, description, connect string and qualifier. The
 * mapping annotations are on the fields, so JPA reads and writes the fields directly, and the
 * accessors only pass values through.
 */
package com.ibm.nex.ois.repository.pojo.distributed;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

/**
 * 
 * This class maps to a table in the distributed metadata repository.
 *
 */
@Entity
@Table(name="PSTDBA3")
public class DbAlias3 implements Serializable {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Software Inc. 2008, 2009";

	private static final long serialVersionUID = 5837436867458416949L;
	
	/**
	 * The name is the sole primary key, so setting it on a managed instance changes its identity
	 * rather than its data.
	 */
	@Id
	@Column(name="DBALIAS_NAME")
	private String name;

	@Column(name="DBMS_TYPE")
	private String dbmsType;
	
	@Column(name="DESCRIPTION")
	private String description;
	
	@Column(name="CONNECT_STR")
	private String connectString;
	
	@Column(name="QUALIFIER")
	private String qualifier;
	
	public String getName() {
		return name;
	}
	
	public void setName(String name) {
		this.name = name;
	}
	
	public String getDbmsType() {
		return dbmsType;
	}
	
	public void setDbmsType(String dbmsType) {
		this.dbmsType = dbmsType;
	}
	
	public String getDescription() {
		return description;
	}
	
	public void setDescription(String description) {
		this.description = description;
	}
	
	public String getConnectString() {
		return connectString;
	}
	
	public void setConnectString(String connectString) {
		this.connectString = connectString;
	}
	
	public String getQualifier() {
		return qualifier;
	}
	
	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}
}
