/*
 * Binds five XML tokens to constants. value() yields the token, and fromValue resolves one by
 * scanning values() in declaration order.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Status simple type.
 */
@XmlType(name = "Status")
@XmlEnum
public enum Status {

    @XmlEnumValue("K")
    K("K"),
    @XmlEnumValue("NEWK")
    NEWK("NEWK"),
    @XmlEnumValue("NEWUNK")
    NEWUNK("NEWUNK"),
    @XmlEnumValue("NULL")
    NULL("NULL"),
    @XmlEnumValue("UNK")
    UNK("UNK");

    private final String value;

    Status(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Tokens must match in full, so "NEW" alone throws rather than choosing NEWK or NEWUNK, and
     * null throws too.
     */
    public static Status fromValue(String v) {
        for (Status c: Status.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
