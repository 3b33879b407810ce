/*
 * Maps one row of OPTIM_JDBC_DRIVERS, adding a FILE_TIME column to the driver entity it extends,
 * and declares two named lookups over the same table.
 */
package com.ibm.nex.core.entity.config;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.Table;
import com.ibm.nex.design.dir.entity.EntityQueryNames;

import java.util.Date;

/**
 * A JDBC driver jar of a vendor and version kept in the directory, stored in OPTIM_JDBC_DRIVERS
 * with the time of the file.
 */
@Entity(name = "JDBCDriver")
@Table(name = "OPTIM_JDBC_DRIVERS")
@NamedQueries({
	// Both queries bind their ? marks in order, vendor then version, and the second also binds the
	// file as a third value.
	@NamedQuery(name = EntityQueryNames.JDBCDRIVER_GET_BY_VENDOR_VERSION, sql = "SELECT * FROM ${schema}.OPTIM_JDBC_DRIVERS WHERE VENDOR = ? AND VENDOR_VERSION = ?"),
	@NamedQuery(name = EntityQueryNames.JDBCDRIVER_GET_BY_VENDOR_VERSION_FILE, sql = "SELECT * FROM ${schema}.OPTIM_JDBC_DRIVERS WHERE VENDOR = ? AND VENDOR_VERSION = ? AND FILE = ?")
})
public class JDBCDriver extends com.ibm.nex.design.dir.entity.JDBCDriver {

	@Attribute
	@Column(name = "FILE_TIME")
	private Date fileTime;

	public JDBCDriver() {
		super();
	}

	public Date getFileTime() {
		return fileTime;
	}

	// The value goes through setAttributeValue under the name "fileTime", which must stay equal to
	// the field name.
	public void setFileTime(Date fileTime) {
		setAttributeValue("fileTime", fileTime);
	}

}
