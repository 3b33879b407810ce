package com.ibm.nex.service.instance.management.api.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * A application-managed entity representing the PSTPT2 file.
 * 
 */
@Entity(name = "PSTPT2")
@Table(name = "PSTPT2")
@NamedQueries(@NamedQuery(name = "getControlFileByName", sql = "SELECT CTRLDSN FROM ${schema}.PSTPT2 WHERE CTRLDSN  LIKE ${CTRLDSN}"))
public class PSTPT2 extends AbstractEntity implements IdentifiedObject {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";
	/**
	 * The query name must match the NamedQuery on this class. PSTPT3 uses the same name on its own
	 * entity, so the entity class decides which table is queried.
	 */
	public static final String GET_CTRLDSN_BY_NAME = "getControlFileByName";
	
	/**
	 * The control / pstpt file name
	 */
	@Attribute(nullable = false)
	@Column(name = "CTRLDSN")
	@PrimaryKey
	private String id;

	/**
	 * The data set name
	 */
	@Attribute(nullable = false)
	@Column(name = "DATADSN")
	private String datadsn;

	/**
	 * State of the schedule job.
	 */
	@Attribute(nullable = false)
	@Column(name = "STATE")
	private int state;

	/**
	 * Type of the schedule job.
	 */
	@Attribute(nullable = false)
	@Column(name = "LASTTYPE")
	private int lasttype;

	/**
	 * Last action of the schedule job.
	 */
	@Attribute(nullable = false)
	@Column(name = "LASTACTION")
	private int lastaction;

	/**
	 * User id performing this service
	 */
	@Attribute(nullable = false)
	@Column(name = "USERID")
	private String userid;

	/**
	 * Table Num
	 */
	@Attribute(nullable = false)
	@Column(name = "TABLENUM")
	private int tablenum;

	/**
	 * Last executed/done job time
	 */
	@Attribute(nullable = false)
	@Column(name = "TIME")
	private int time;

	/**
	 * Non-nullable like the other int columns. An unset value persists as 0, not as null.
	 */
	@Attribute(nullable = false)
	@Column(name = "LUW")
	private int luw;
	
	/**
	 * Second primary key column, so a row is keyed by control file name together with service
	 * instance id. The same CTRLDSN may appear once per service instance.
	 */
	@Attribute(nullable = false)
	@PrimaryKey
	@Column(name = "SERVICE_INSTANCE_ID", trim = true)
	private String serviceInstanceId;	


	/**
	 * Get the id property.
	 * 
	 * @return the id property.
	 */
	@Override
	public String getId() {
		// Reads the field directly. The value set through setId is whatever setAttributeValue
		// stores under the name "id".
		return this.id;
	}

	/**
	 * Set the id property.
	 * 
	 * @param id
	 *            the id to set
	 */
	@Override
	public void setId(String id) {
		// The attribute name string must match the field name exactly; renaming the field without
		// changing this string breaks the setter.
		setAttributeValue("id", id);
	}

	/**
	 * Get the datadsn property.
	 * 
	 * @return the datadsn property.
	 */
	public String getDatadsn() {
		return this.datadsn;
	}

	/**
	 * Set the datadsn property.
	 * 
	 * @param datadsn
	 *            the datadsn to set
	 */
	public void setDatadsn(String datadsn) {
		setAttributeValue("datadsn", datadsn);
	}

	/**
	 * Get the state property.
	 * 
	 * @return the state property.
	 */
	public int getState() {
		return this.state;
	}

	/**
	 * Set the state property.
	 * 
	 * @param state
	 *            the state to set
	 */
	public void setState(int state) {
		setAttributeValue("state", state);
	}

	/**
	 * Get the lasttype property.
	 * 
	 * @return the lasttype property.
	 */
	public int getLasttype() {
		return this.lasttype;
	}

	/**
	 * Set the lasttype property.
	 * 
	 * @param lasttype
	 *            the lasttype to set
	 */
	public void setLasttype(int lasttype) {
		setAttributeValue("lasttype", lasttype);
	}

	/**
	 * Get the lastaction property.
	 * 
	 * @return the lastaction property.
	 */
	public int getLastaction() {
		return this.lastaction;
	}

	/**
	 * Set the lastaction property.
	 * 
	 * @param lastaction
	 *            the lastaction to set
	 */
	public void setLastaction(int lastaction) {
		setAttributeValue("lastaction", lastaction);
	}

	/**
	 * Get the userid property.
	 * 
	 * @return the userid property.
	 */
	public String getUserid() {
		return this.userid;
	}

	/**
	 * Set the userid property.
	 * 
	 * @param userid
	 *            the userid to set
	 */
	public void setUserid(String userid) {
		setAttributeValue("userid", userid);
	}

	/**
	 * Get the tablenum property.
	 * 
	 * @return the tablenum property.
	 */
	public int getTablenum() {
		return this.tablenum;
	}

	/**
	 * Set the tablenum property.
	 * 
	 * @param tablenum
	 *            the tablenum to set
	 */
	public void setTablenum(int tablenum) {
		setAttributeValue("tablenum", tablenum);
	}

	/**
	 * Get the time property.
	 * 
	 * @return the time property.
	 */
	public int getTime() {
		return this.time;
	}

	/**
	 * Set the time property.
	 * 
	 * @param time
	 *            the time to set
	 */
	public void setTime(int time) {
		setAttributeValue("time", time);
	}

	/**
	 * Get the luw property.
	 * 
	 * @return the luw property.
	 */
	public int getLuw() {
		return this.luw;
	}

	/**
	 * Set the luw property.
	 * 
	 * @param luw
	 *            the luw to set
	 */
	public void setLuw(int luw) {
		setAttributeValue("luw", luw);
	}

	public void setServiceInstanceId(String serviceInstanceId) {
		// Column is declared trim = true, so stored and compared values follow that column's
		// trimming.
		setAttributeValue("serviceInstanceId", serviceInstanceId);
	}
	
	public String getServiceInstanceId() {
		return this.serviceInstanceId;
	}	
	
}
