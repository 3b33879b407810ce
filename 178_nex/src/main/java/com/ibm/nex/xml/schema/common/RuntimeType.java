/*
 * Binds the two runtime platforms to constants; OptimRuntime stores one as its name attribute,
 * written as the @XmlEnumValue text.
 */
package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RuntimeType simple type.
 */
@XmlType(name = "RuntimeType")
@XmlEnum
public enum RuntimeType {

    @XmlEnumValue("Distributed")
    DISTRIBUTED("Distributed"),
    @XmlEnumValue("z/OS")
    Z_OS("z/OS");

    private final String value;

    RuntimeType(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Reverses value(): "z/OS" returns Z_OS, but the constant name "Z_OS" matches no text and
     * throws IllegalArgumentException.
     */
    public static RuntimeType fromValue(String v) {
        for (RuntimeType c: RuntimeType.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
