package com.ibm.nex.xml.schema.report;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlEnumValue;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReportTypeEnumeration simple type.
 */
@XmlType(name = "ReportTypeEnumeration")
@XmlEnum
public enum ReportTypeEnumeration {

    @XmlEnumValue("ARCHIVE")
    ARCHIVE("ARCHIVE"),
    @XmlEnumValue("ARCHIVE_DIRECTORY_REPORT")
    ARCHIVE_DIRECTORY_REPORT("ARCHIVE_DIRECTORY_REPORT"),
    @XmlEnumValue("CONVERT")
    CONVERT("CONVERT"),
    @XmlEnumValue("DELETE")
    DELETE("DELETE"),
    @XmlEnumValue("EXTRACT")
    EXTRACT("EXTRACT"),
    @XmlEnumValue("FILE_REPORT")
    FILE_REPORT("FILE_REPORT"),
    @XmlEnumValue("INSERT")
    INSERT("INSERT"),
    @XmlEnumValue("LOAD")
    LOAD("LOAD"),
    @XmlEnumValue("RESTORE")
    RESTORE("RESTORE"),
    @XmlEnumValue("SECURITY_REPORT")
    SECURITY_REPORT("SECURITY_REPORT"),
    @XmlEnumValue("UTILITY")
    UTILITY("UTILITY");
    private final String value;

    ReportTypeEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    public static ReportTypeEnumeration fromValue(String v) {
        for (ReportTypeEnumeration c: ReportTypeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
