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
 * Entity mapped to the pstdba2 table.
 *
 */
@Entity(name="DbAlias2")
@Table(name="pstdba2")
@NamedQueries ( {
	// The query name is bound through the GET_ALL_DBALIAS2 constant, so callers and this mapping
	// cannot drift apart.
	@NamedQuery (
			name = DbAlias2.GET_ALL_DBALIAS2,
			sql =
				"select * from pstdba2 order by dbalias_name"
			)
})
public class DbAlias2 extends AbstractEntity {

	// Column names in this entity are lower case, unlike the upper-case PSTDBA3 mapping.
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009, 2012";

	// The query manager passes this name to run the sorted select above.
	public static final String GET_ALL_DBALIAS2 = "getAllDbAlias2";

	// Matches the value in the Table annotation; change both together.
	public static final String DBALIAS2_TABLE_NAME = "pstdba2";
	
	// This value is the same as in DbAlias3; the two classes are distinct types, so serialized
	// forms still differ by class name.
	private static final long serialVersionUID = 5837436867458416949L;

	// The alias name is the primary key and the sort key of the named query.
	@Attribute
	@Column(name="dbalias_name")
	@PrimaryKey
	private String name;
	@Attribute
	@Column(name="dbms_type")
	private String dbmsType;
	@Attribute
	@Column(name="description")
	private String description;
	@Attribute
	@Column(name="connect_str")
	private String connectString;
	@Attribute
	@Column(name="qualifier")
	private String qualifier;
	@Attribute
	@Column(name="dirdb")
	private String dirDb;
	// The content row of the alias, which the directory transform reads.
	@Attribute
	@Column(name="content_id")
	private String contentId;
	// The audit and option columns are declared non-nullable; set them before persisting.
	@Attribute(nullable=false)
	@Column(name="mod_userid")
	private String modUserId;
	@Attribute(nullable=false)
	@Column(name="mod_datetime")
	private String modDateTime;
	// The four option columns are stored and returned as opaque strings.
	@Attribute(nullable=false)
	@Column(name="options1")
	private String options1;
	@Attribute(nullable=false)
	@Column(name="options2")
	private String options2;
	@Attribute(nullable=false)
	@Column(name="options3")
	private String options3;
	@Attribute(nullable=false)
	@Column(name="options4")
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
