/*
 * Maps the fixed set of XML strings of the Action simple type to enum constants, each holding a
 * string equal to its own name. JAXB reads and writes the @XmlEnumValue strings, while value() and
 * fromValue give the same mapping in code, one for each direction.
 */
package com.ibm.nex.jaxb.oim;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Action simple type.
 */
@XmlType(name = "Action")
@XmlEnum
public enum Action {

    @XmlEnumValue("ADLRT")
    ADLRT("ADLRT"),
    @XmlEnumValue("ADR")
    ADR("ADR"),
    @XmlEnumValue("AELRT")
    AELRT("AELRT"),
    @XmlEnumValue("AELT")
    AELT("AELT"),
    @XmlEnumValue("ARLRT")
    ARLRT("ARLRT"),
    @XmlEnumValue("ARR")
    ARR("ARR"),
    @XmlEnumValue("BDFRT")
    BDFRT("BDFRT"),
    @XmlEnumValue("BDR")
    BDR("BDR"),
    @XmlEnumValue("BEFRT")
    BEFRT("BEFRT"),
    @XmlEnumValue("BER")
    BER("BER"),
    @XmlEnumValue("BRFRT")
    BRFRT("BRFRT"),
    @XmlEnumValue("BRR")
    BRR("BRR"),
    @XmlEnumValue("EDP")
    EDP("EDP"),
    @XmlEnumValue("EEP")
    EEP("EEP"),
    @XmlEnumValue("ERP")
    ERP("ERP"),
    /**
     * The string "NULL" is an ordinary constant and has nothing to do with Java null.
     */
    @XmlEnumValue("NULL")
    NULL("NULL"),
    @XmlEnumValue("SDP")
    SDP("SDP"),
    @XmlEnumValue("SEP")
    SEP("SEP"),
    @XmlEnumValue("SRP")
    SRP("SRP");

    private final String value;

    Action(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants in declaration order with a case-sensitive equals, so "adr" or null
     * input throws IllegalArgumentException.
     */
    public static Action fromValue(String v) {
        for (Action c: Action.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
