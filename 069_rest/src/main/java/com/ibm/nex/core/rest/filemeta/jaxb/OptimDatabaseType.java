package com.ibm.nex.core.rest.filemeta.jaxb;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for OptimDatabaseType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="OptimDatabaseType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="database"/>
 *     &lt;enumeration value="optim"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(namespace = "http://www.ibm.com/optim/fileMeta/v1.0.0", name = "OptimDatabaseType")
@XmlEnum
public enum OptimDatabaseType {

	/**
	 * Each constant's string must stay equal to its XmlEnumValue, because fromValue compares
	 * against the string and not the annotation.
	 */
	@XmlEnumValue("database")
	DATABASE("database"), @XmlEnumValue("optim")
	OPTIM("optim");
	private final String value;

	OptimDatabaseType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Matches the exact lower-case schema token, with no trimming or case folding, so "Optim" or
	 * "database " is rejected with an IllegalArgumentException.
	 */
	public static OptimDatabaseType fromValue(String v) {
		for (OptimDatabaseType c : OptimDatabaseType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		throw new IllegalArgumentException(v);
	}

}
