/*
 * Lists the values ExtendedObject.type can take, as nineteen constants whose XML text is mixed
 * case and may contain spaces. value() returns that text, and fromValue walks the constants to
 * find the one whose text matches.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExtendedObjectEnum simple type.
 */
@XmlType(name = "ExtendedObjectEnum")
@XmlEnum
public enum ExtendedObjectEnum {

    @XmlEnumValue("Alias")
    ALIAS("Alias"),
    @XmlEnumValue("Assembly")
    ASSEMBLY("Assembly"),
    @XmlEnumValue("Default")
    DEFAULT("Default"),
    @XmlEnumValue("Function")
    FUNCTION("Function"),
    /**
     * The XML text is "Indexe" exactly, so fromValue("Index") throws.
     */
    @XmlEnumValue("Indexe")
    INDEXE("Indexe"),
    @XmlEnumValue("Method")
    METHOD("Method"),
    @XmlEnumValue("Package")
    PACKAGE("Package"),
    /**
     * Where the XML text contains a space, the Java name uses an underscore, and fromValue accepts
     * only the form with the space.
     */
    @XmlEnumValue("Partition Function")
    PARTITION_FUNCTION("Partition Function"),
    @XmlEnumValue("Partition Scheme")
    PARTITION_SCHEME("Partition Scheme"),
    @XmlEnumValue("Primary Key")
    PRIMARY_KEY("Primary Key"),
    @XmlEnumValue("Procedure")
    PROCEDURE("Procedure"),
    @XmlEnumValue("Relationship")
    RELATIONSHIP("Relationship"),
    @XmlEnumValue("Rule")
    RULE("Rule"),
    @XmlEnumValue("Sequence")
    SEQUENCE("Sequence"),
    @XmlEnumValue("Synonym")
    SYNONYM("Synonym"),
    @XmlEnumValue("Table")
    TABLE("Table"),
    @XmlEnumValue("Trigger")
    TRIGGER("Trigger"),
    @XmlEnumValue("UDT")
    UDT("UDT"),
    @XmlEnumValue("View")
    VIEW("View");

    private final String value;

    ExtendedObjectEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Lookup cost follows declared order: "View" is found only after all nineteen constants are
     * checked, and unknown text or null also checks all nineteen before throwing.
     */
    public static ExtendedObjectEnum fromValue(String v) {
        for (ExtendedObjectEnum c: ExtendedObjectEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
