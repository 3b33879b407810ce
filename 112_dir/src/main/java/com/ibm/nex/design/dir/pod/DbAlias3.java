package com.ibm.nex.design.dir.pod;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * Entity mapped to the PSTDBA3 table.
 *
 */
@Entity(name="PSTDBA3")
@Table(name="PSTDBA3")
@NamedQueries ( { 
	// This query sorts on the key column DBALIAS_NAME.
	@NamedQuery (
			name = DbAlias3.GET_ALL_DBALIAS3,
			sql =
				"select * from PSTDBA3 order by DBALIAS_NAME"
			)
})
public class DbAlias3 extends AbstractEntity {

	// Column and table names here are upper case, unlike the lower-case pstdba2 mapping.
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2012";

	// The query manager uses this name when the directory is in version 3 mode.
	public static final String GET_ALL_DBALIAS3 = "getAllDbAlias3";

	// Matches the value in the Table annotation; change both together.
	public static final String DBALIAS3_TABLE_NAME = "PSTDBA3";
	
	private static final long serialVersionUID = 5837436867458416949L;

	// The primary key maps to DBALIAS_NAME.
	@Attribute
	@Column(name="DBALIAS_NAME")
	@PrimaryKey
	private String name;
	@Attribute
	@Column(name="DBMS_TYPE")
	private String dbmsType;
	@Attribute
	@Column(name="DESCRIPTION")
	private String description;
	@Attribute
	@Column(name="CONNECT_STR")
	private String connectString;
	@Attribute
	@Column(name="QUALIFIER")
	private String qualifier;
	@Attribute
	@Column(name="DIRDB")
	private String dirDb;
	// Audit and option columns are declared non-nullable; they must hold values before a write.
	@Attribute(nullable=false)
	@Column(name="MOD_USERID")
	private String modUserId;
	@Attribute(nullable=false)
	@Column(name="MOD_DATETIME")
	private String modDateTime;
	@Attribute(nullable=false)
	@Column(name="OPTIONS1")
	private String options1;
	@Attribute(nullable=false)
	@Column(name="OPTIONS2")
	private String options2;
	@Attribute(nullable=false)
	@Column(name="OPTIONS3")
	private String options3;
	// Same layout as DbAlias2 with upper-case column names.
	@Attribute(nullable=false)
	@Column(name="OPTIONS4")
	private String options4;

	/**
	 * Method gets the name
	 * 
	 * @return String representing the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Method sets the name.
	 * 
	 * @param name
	 *            String representing the name.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Method gets the dbms type
	 * 
	 * @return String representing the dbms type.
	 */
	public String getDbmsType() {
		return dbmsType;
	}

	/**
	 * Method sets the dbms type.
	 * 
	 * @param dbmsType
	 *            String representing the dbms type.
	 */
	public void setDbmsType(String dbmsType) {
		this.dbmsType = dbmsType;
	}

	/**
	 * Method gets the description
	 * 
	 * @return String representing the description.
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Method sets the description.
	 * 
	 * @param description
	 *            String representing the description.
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Method gets the connect string
	 * 
	 * @return String representing the connect string.
	 */
	public String getConnectString() {
		return connectString;
	}

	/**
	 * Method sets the connect string.
	 * 
	 * @param connectString
	 *            String representing the connect string.
	 */
	public void setConnectString(String connectString) {
		this.connectString = connectString;
	}

	/**
	 * Method gets the qualifier
	 * 
	 * @return String representing the qualifier.
	 */
	public String getQualifier() {
		return qualifier;
	}

	/**
	 * Method sets the qualifier.
	 * 
	 * @param qualifier
	 *            String representing the qualifier.
	 */
	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	/**
	 * Method gets the dir db
	 * 
	 * @return String representing the dir db.
	 */
	public String getDirDb() {
		return dirDb;
	}

	/**
	 * Method sets the dir db.
	 * 
	 * @param dirDb
	 *            String representing the dir db.
	 */
	public void setDirDb(String dirDb) {
		this.dirDb = dirDb;
	}

	/**
	 * Method gets the mod userid
	 * 
	 * @return String representing the mod userid.
	 */
	public String getModUserId() {
		return modUserId;
	}

	/**
	 * Method sets the mod userid.
	 * 
	 * @param modUserId
	 *            String representing the mod userid.
	 */
	public void setModUserId(String modUserId) {
		this.modUserId = modUserId;
	}

	/**
	 * Method gets the mod datetime
	 * 
	 * @return String representing the mod datetime.
	 */
	public String getModDateTime() {
		return modDateTime;
	}

	/**
	 * Method sets the mod datetime.
	 * 
	 * @param modDateTime
	 *            String representing the mod datetime.
	 */
	public void setModDateTime(String modDateTime) {
		this.modDateTime = modDateTime;
	}

	/**
	 * Method gets the options1
	 * 
	 * @return String representing the options1.
	 */
	public String getOptions1() {
		return options1;
	}

	/**
	 * Method sets the options1.
	 * 
	 * @param options1
	 *            String representing the options1.
	 */
	public void setOptions1(String options1) {
		this.options1 = options1;
	}

	/**
	 * Method gets the options2
	 * 
	 * @return String representing the options2.
	 */
	public String getOptions2() {
		return options2;
	}

	/**
	 * Method sets the options2.
	 * 
	 * @param options2
	 *            String representing the options2.
	 */
	public void setOptions2(String options2) {
		this.options2 = options2;
	}

	/**
	 * Method gets the options3
	 * 
	 * @return String representing the options3.
	 */
	public String getOptions3() {
		return options3;
	}

	/**
	 * Method sets the options3.
	 * 
	 * @param options3
	 *            String representing the options3.
	 */
	public void setOptions3(String options3) {
		this.options3 = options3;
	}

	/**
	 * Method gets the options4
	 * 
	 * @return String representing the options4.
	 */
	public String getOptions4() {
		return options4;
	}

	/**
	 * Method sets the options4.
	 * 
	 * @param options4
	 *            String representing the options4.
	 */
	public void setOptions4(String options4) {
		this.options4 = options4;
	}

}
