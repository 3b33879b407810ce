/*
 * Test entity mapped to table "foo" that carries named queries and a named update for exercising
 * SQL templates. The templates use ${table} and ${schema} placeholders, ? parameters and an
 * ${inblock} list. Its columns cover trimmed text, a required integer, a large string and a byte
 * array.
 */
package com.ibm.nex.core.entity.persistence;

import com.ibm.nex.core.entity.Attribute;
import com.ibm.nex.core.entity.Entity;

/**
 * Each query uses ${table} in place of the table name. anyDongWithSchema and missingSchema also
 * use ${schema}, and inBlockTest places ${inblock} inside IN (...). dong42 is declared on its own,
 * outside the grouped queries.
 */
@Entity(name = "Foo")
@Table(name = "foo")
@NamedQueries( { @NamedQuery(name = "evenDings", sql = "select * from ${table} where ding like 'EVEN%'"),
				 @NamedQuery(name = "oddDings", sql = "select * from ${table} where ding like 'ODD%'"),
                 @NamedQuery(name = "anyDong", sql = "select * from ${table} where dong = ?"),
                 @NamedQuery(name = "anyDongWithSchema", sql = "select * from ${schema}.${table} where dong = ?"),
                 @NamedQuery(name = "missingSchema", sql = "select * from ${schema}.${table} where dong = 42"),
                 @NamedQuery(name = "inBlockTest", sql = "select * from ${table} where dong IN (${inblock})") })
@NamedQuery(name = "dong42", sql = "select * from ${table} where dong = 42")
@NamedUpdates({ @NamedUpdate(name = "updateDong42", sql = "update ${table} set dong = ? where dong = 42") })
public class FooEntity extends AbstractTestEntity {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";

	// ding is trimmed, and evenDings and oddDings select rows by its EVEN or ODD prefix.
	@Attribute
	@Column(name = "ding", trim = true)
	private String ding;

	// dong is required, and it is the column that the update and every query except evenDings and
	// oddDings filter on.
	@Attribute(nullable = false)
	@Column(name = "dong")
	private Integer dong;

	@Attribute
	@Column(name = "dynamo")
	private Integer dynamo;

	@Attribute
	@Column(name = "massive")
	private String massive;

	// getGigantic hands back the field's array reference itself, so edits to its contents do not
	// pass through setAttributeValue.
	@Attribute
	@Column(name = "gigantic")
	private byte[] gigantic;

	/**
	 * @return the ding
	 */
	public String getDing() {
		return ding;
	}

	/**
	 * @param ding the ding to set
	 */
	public void setDing(String ding) {
		setAttributeValue("ding", ding);
	}

	/**
	 * @return the dong
	 */
	public Integer getDong() {
		return dong;
	}

	/**
	 * @param dong the dong to set
	 */
	public void setDong(Integer dong) {
		setAttributeValue("dong", dong);
	}

	/**
	 * @return the dynamo
	 */
	public Integer getDynamo() {
		return dynamo;
	}

	/**
	 * @param dynamo the dynamo to set
	 */
	public void setDynamo(Integer dynamo) {
		setAttributeValue("dynamo", dynamo);
	}

	/**
	 * @return the massive
	 */
	public String getMassive() {
		return massive;
	}

	/**
	 * @param massive the massive to set
	 */
	public void setMassive(String massive) {
		setAttributeValue("massive", massive);
	}

	/**
	 * @return the gigantic
	 */
	public byte[] getGigantic() {
		return gigantic;
	}

	/**
	 * @param gigantic the gigantic to set
	 */
	public void setGigantic(byte[] gigantic) {
		setAttributeValue("gigantic", gigantic);
	}
	
}
