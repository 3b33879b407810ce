package com.ibm.nex.xml.schema.common;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimEditorOptionsEnum simple type.
 */
@XmlType(name = "OptimEditorOptionsEnum")
@XmlEnum
public enum OptimEditorOptionsEnum {

    // no values are known for this type yet
    ;

    private final String value;

    OptimEditorOptionsEnum(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * The enum is empty, so the loop never runs and every call throws IllegalArgumentException.
     */
    public static OptimEditorOptionsEnum fromValue(String v) {
        for (OptimEditorOptionsEnum c: OptimEditorOptionsEnum.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
