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

    @XmlEnumValue("ALIAS")
    ALIAS("ALIAS"),
    @XmlEnumValue("ASSEMBLY")
    ASSEMBLY("ASSEMBLY"),
    @XmlEnumValue("DEFAULT")
    DEFAULT("DEFAULT"),
    @XmlEnumValue("FUNCTION")
    FUNCTION("FUNCTION"),
    @XmlEnumValue("INDEXE")
    INDEXE("INDEXE"),
    @XmlEnumValue("METHOD")
    METHOD("METHOD"),
    @XmlEnumValue("PACKAGE")
    PACKAGE("PACKAGE"),
    @XmlEnumValue("PARTITION_FUNCTION")
    PARTITION_FUNCTION("PARTITION_FUNCTION"),
    @XmlEnumValue("PARTITION_SCHEME")
    PARTITION_SCHEME("PARTITION_SCHEME"),
    @XmlEnumValue("PRIMARY_KEY")
    PRIMARY_KEY("PRIMARY_KEY"),
    @XmlEnumValue("PROCEDURE")
    PROCEDURE("PROCEDURE"),
    @XmlEnumValue("RELATIONSHIP")
    RELATIONSHIP("RELATIONSHIP"),
    @XmlEnumValue("RULE")
    RULE("RULE"),
    @XmlEnumValue("SEQUENCE")
    SEQUENCE("SEQUENCE"),
    @XmlEnumValue("SYNONYM")
    SYNONYM("SYNONYM"),
    @XmlEnumValue("TABLE")
    TABLE("TABLE"),
    @XmlEnumValue("TRIGGER")
    TRIGGER("TRIGGER"),
    @XmlEnumValue("UDT")
    UDT("UDT"),
    @XmlEnumValue("VIEW")
    VIEW("VIEW");
    private final String value;

    ExtendedObjectEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ExtendedObjectEnum fromValue(String v) {
        for (ExtendedObjectEnum c: ExtendedObjectEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
