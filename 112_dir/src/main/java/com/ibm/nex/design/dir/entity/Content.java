/*
 * Stores a required binary payload in the dd_contents table under a string id. The named queries
 * fetch one row by id, count rows, or list all rows. ColumnMapAssignment and DAPPolicyEntity both
 * carry a content_id column of the same string form.
 */
package com.ibm.nex.design.dir.entity;

import com.ibm.nex.core.entity.AbstractEntity;
import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

@Entity(name = "Content")
@Table(name = "dd_contents")
@NamedQueries({
		@NamedQuery(name = Content.CONTENT_GET_BY_ID, sql = "select * from "
				+ "dd_contents" + " where id = ?"),
		@NamedQuery(name = Content.CONTENT_GET_COUNT, sql = "select count(*) from "
				+ "dd_contents"),
		@NamedQuery(name = Content.CONTENT_GET_ALL, sql = "select * from "
				+ "dd_contents") })
public class Content extends AbstractEntity {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	public static final String CONTENT_GET_BY_ID = "getById";
	public static final String CONTENT_GET_COUNT = "getCount";
	public static final String CONTENT_GET_ALL = "getContents";

	@Attribute(nullable = false)
	@Column(name = "id", trim = true)
	@PrimaryKey
	private String id;

	// Required. Unlike the string columns, it has no trim setting.
	@Attribute(nullable = false)
	@Column(name = "data")
	private byte[] data;

	public String getId() {
    	return id;
    }

	public void setId(String id) {
		setAttributeValue("id", id);
	}

	public byte[] getData() {
		return data;
	}

	// Both setters here route through setAttributeValue under the field's name instead of
	// assigning the field directly.
	public void setData(byte[] data) {
		setAttributeValue("data", data);
	}

}
