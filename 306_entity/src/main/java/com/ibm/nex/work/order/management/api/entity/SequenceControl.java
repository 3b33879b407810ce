/*
 * Maps a row of OPTIM_SEQUENCE_CONTROL keyed by a name, and declares the getNextNumber query,
 * which reads one row by that name.
 */
package com.ibm.nex.work.order.management.api.entity;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.persistence.Column;
import com.ibm.nex.core.entity.persistence.NamedQueries;
import com.ibm.nex.core.entity.persistence.NamedQuery;
import com.ibm.nex.core.entity.persistence.PrimaryKey;
import com.ibm.nex.core.entity.persistence.Table;

/**
 * The next number of a named series, such as the work order numbers ("WO").
 */
@Entity(name = "SequenceControl")
@Table(name = "OPTIM_SEQUENCE_CONTROL")
@NamedQueries({ @NamedQuery(name = "getNextNumber", sql = "SELECT * FROM ${schema}.OPTIM_SEQUENCE_CONTROL WHERE RTRIM(NAME)=${NAME}") })
public class SequenceControl extends AbstractAuditEntity {

	// Trimmed when read, and the query compares RTRIM(NAME), so trailing blanks in the stored name
	// do not stop a match.
	@Attribute(nullable = false)
	@Column(name = "NAME", trim = true)
	@PrimaryKey
	private String name;

	@Attribute(nullable = false)
	@Column(name = "NEXTVAL")
	private int nextval;

	public int getNextval() {
		return nextval;
	}

	// Goes through setAttributeValue of the base entity rather than assigning the field.
	public void setNextval(int nextval) {
		setAttributeValue("nextval", nextval);
	}
}
