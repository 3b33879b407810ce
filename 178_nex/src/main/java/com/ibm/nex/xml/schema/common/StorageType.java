package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>
 * Java class for StorageType.
 * 
 * <p>
 * The following schema fragment specifies the expected content contained within
 * this class.
 * <p>
 * 
 * <pre>
 * &lt;simpleType name="StorageType"&gt;
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string"&gt;
 *     &lt;enumeration value="Tivoli"/&gt;
 *     &lt;enumeration value="Networker"/&gt;
 *     &lt;enumeration value="Centera"/&gt;
 *     &lt;enumeration value="Riss"/&gt;
 *     &lt;enumeration value="Snaplock"/&gt;
 *     &lt;enumeration value="Archivas"/&gt;
 *     &lt;enumeration value="Hitachi"/&gt;
 *     &lt;enumeration value="Worm"/&gt;
 *     &lt;enumeration value="Fixed"/&gt;
 *     &lt;enumeration value="None"/&gt;
 *   &lt;/restriction&gt;
 * &lt;/simpleType&gt;
 * </pre>
 * 
 */
@XmlType(name = "StorageType")
@XmlEnum
public enum StorageType {

	/**
	 * Values are matched exactly on the schema strings, which use capitalised words such as
	 * "Tivoli"; "NONE" or "none" would not resolve.
	 */
	@XmlEnumValue("Tivoli")
	TIVOLI("Tivoli"), @XmlEnumValue("Networker")
	NETWORKER("Networker"), @XmlEnumValue("Centera")
	CENTERA("Centera"), @XmlEnumValue("Riss")
	RISS("Riss"), @XmlEnumValue("Snaplock")
	SNAPLOCK("Snaplock"), @XmlEnumValue("Archivas")
	ARCHIVAS("Archivas"), @XmlEnumValue("Hitachi")
	HITACHI("Hitachi"), @XmlEnumValue("Worm")
	WORM("Worm"), @XmlEnumValue("Fixed")
	FIXED("Fixed"), @XmlEnumValue("None")
	NONE("None");
	private final String value;

	StorageType(String v) {
		value = v;
	}

	public String value() {
		return value;
	}

	/**
	 * Linear scan over the ten constants; exact, case-sensitive comparison.
	 */
	public static StorageType fromValue(String v) {
		for (StorageType c : StorageType.values()) {
			if (c.value.equals(v)) {
				return c;
			}
		}
		// Unknown or null input throws here with the bad value as the message.
		throw new IllegalArgumentException(v);
	}

}
