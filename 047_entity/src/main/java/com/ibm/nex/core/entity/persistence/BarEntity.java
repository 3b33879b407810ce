/*
 * Test entity mapped to table "bar" whose rows point at a foo row through foo_id. Its named query
 * joins the two tables to list the bars whose foo has a given dong value.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;

@Entity(name = "Bar")
@Table(name = "bar")
@NamedQuery(name = "barsForAFoo", sql = "select b.id, b.foo_id, b.blat from bar b, foo f where b.foo_id = f.id and f.dong = ?")
public class BarEntity extends AbstractTestEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	/**
	 * foo_id is required and declared as a foreign key to foo.id, the join the barsForAFoo query
	 * depends on.
	 */
	@Attribute(nullable = false)
	@Column(name = "foo_id")
	@ForeignKey(referencedTableName = "foo", referencedColumnName = "id")
	private String fooId;

	@Attribute
	@Column(name = "blat")
	private String blat;

	/**
	 * @return the fooId
	 */
	public String getFooId() {
		return fooId;
	}

	/**
	 * @param fooId
	 *            the fooId to set
	 */
	public void setFooId(String fooId) {
		// Writes go through setAttributeValue by attribute name rather than assigning the field.
		setAttributeValue("fooId", fooId);
	}

	/**
	 * @return the blat
	 */
	public String getBlat() {
		return blat;
	}

	/**
	 * @param blat
	 *            the blat to set
	 */
	public void setBlat(String blat) {
		setAttributeValue("blat", blat);
	}

}
