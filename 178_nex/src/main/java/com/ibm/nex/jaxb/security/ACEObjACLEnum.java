package com.ibm.nex.jaxb.security;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ACEObjACLEnum simple type.
 */
@XmlType(name = "ACEObjACLEnum")
@XmlEnum
public enum ACEObjACLEnum {

    // no values are known for this type yet
    ;

    /**
     * The enum has no constants, so this field and the constructor are never used at run time.
     */
    private final String value;

    ACEObjACLEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * With no constants the loop body never runs. Every call, null included, throws
     * IllegalArgumentException.
     */
    public static ACEObjACLEnum fromValue(String v) {
        for (ACEObjACLEnum c: ACEObjACLEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
