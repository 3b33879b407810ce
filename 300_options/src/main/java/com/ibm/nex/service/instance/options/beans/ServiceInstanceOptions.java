/*
 * Maps one row of mgr_service_instance_options to an entity keyed by instance ID, with the options
 * held as a non-null byte array. The named query selects a row by instance_id, which is bound to
 * its single parameter. Setters go through setAttributeValue with the field name as a string,
 * while getters read the fields directly.
 */
package com.ibm.nex.service.instance.options.beans;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "ServiceInstanceOptions")
@Table(name = "mgr_service_instance_options")
@NamedQueries({ @NamedQuery(name = ServiceInstanceOptions.FIND_INSTANCE_OPTIONS_BY_ID, sql = "select * from mgr_service_instance_options where instance_id=?") })
public class ServiceInstanceOptions extends AbstractEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	// This constant names the query in the annotation above, so callers can look it up by this
	// name.
	public static final String FIND_INSTANCE_OPTIONS_BY_ID = "findInstanceOptionsById";

	@PrimaryKey
	@Column(name = "instance_id")
	@Attribute(nullable = false)
	private String instanceID;

	@Column(name = "options")
	@Attribute(nullable = false)
	private byte[] options;

	public void setInstanceID(String instanceID) {
		// The string must match the field name instanceID exactly, or the value will not reach
		// that field.
		setAttributeValue("instanceID", instanceID);
	}

	public String getInstanceID() {
		return this.instanceID;
	}

	public void setOptions(byte[] options) {
		setAttributeValue("options", options);
	}

	public byte[] getOptions() {
		return this.options;
	}

}
