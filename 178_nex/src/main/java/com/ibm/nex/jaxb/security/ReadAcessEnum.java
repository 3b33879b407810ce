package com.ibm.nex.jaxb.security;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReadAcessEnum simple type.
 */
@XmlType(name = "ReadAcessEnum")
@XmlEnum
public enum ReadAcessEnum {

    // no values are known for this type yet
    ;

    private final String value;

    ReadAcessEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * With no constants declared, the loop never runs, so every call throws
     * IllegalArgumentException carrying the given text.
     */
    public static ReadAcessEnum fromValue(String v) {
        for (ReadAcessEnum c: ReadAcessEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
