package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OptimDefinitionsEnum.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="OptimDefinitionsEnum"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Access Definition"/&gt;
 *     &lt;enumeration value="Access Definition (Local)"/&gt;
 *     &lt;enumeration value="Column Map"/&gt;
 *     &lt;enumeration value="Column Map (Local)"/&gt;
 *     &lt;enumeration value="Column Map Procedure"/&gt;
 *     &lt;enumeration value="Column Map Procedure (Local)"/&gt;
 *     &lt;enumeration value="Optim primary key"/&gt;
 *     &lt;enumeration value="Optim Relationship"/&gt;
 *     &lt;enumeration value="Table Map"/&gt;
 *     &lt;enumeration value="Table Map (Local)"/&gt;
 *     &lt;enumeration value="Database alias"/&gt;
 *     &lt;enumeration value="Point and Shoot"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "OptimDefinitionsEnum")
@XmlEnum
public enum OptimDefinitionsEnum {

	/**
	 * Each constant's XML value is the exact schema string, including case and spacing, so "Optim
	 * primary key" and "Optim Relationship" differ in capitalisation on purpose and must not be
	 * normalised.
	 */
	@XmlEnumValue("Access Definition")
	ACCESS_DEFINITION("Access Definition"), @XmlEnumValue("Access Definition (Local)")
	ACCESS_DEFINITION_LOCAL("Access Definition (Local)"), @XmlEnumValue("Column Map")
	COLUMN_MAP("Column Map"), @XmlEnumValue("Column Map (Local)")
	COLUMN_MAP_LOCAL("Column Map (Local)"), @XmlEnumValue("Column Map Procedure")
	COLUMN_MAP_PROCEDURE("Column Map Procedure"), @XmlEnumValue("Column Map Procedure (Local)")
	COLUMN_MAP_PROCEDURE_LOCAL("Column Map Procedure (Local)"), @XmlEnumValue("Optim primary key")
	OPTIM_PRIMARY_KEY("Optim primary key"), @XmlEnumValue("Optim Relationship")
	OPTIM_RELATIONSHIP("Optim Relationship"), @XmlEnumValue("Table Map")
	TABLE_MAP("Table Map"), @XmlEnumValue("Table Map (Local)")
	TABLE_MAP_LOCAL("Table Map (Local)"), @XmlEnumValue("Database alias")
	DATABASE_ALIAS("Database alias"), @XmlEnumValue("Point and Shoot")
	POINT_AND_SHOOT("Point and Shoot");
	/**
	 * Holds the schema string, which is what XML carries, while the constant name is only the
	 * Java-side handle.
	 */
	private final String value;

	OptimDefinitionsEnum(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Looks up by exact, case-sensitive match on the schema string, so "column map" finds nothing.
	 */
	public static OptimDefinitionsEnum fromValue(String v) {
		for (OptimDefinitionsEnum c : OptimDefinitionsEnum.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Unknown values, and null, end here with the bad value as the message rather than
		// returning null.
		throw new IllegalArgumentException(v);
	}

}
