/*
 * Lists the report types as constants, each bound by JAXB to the literal shown in its annotation;
 * value() gives that literal and fromValue maps a literal back to its constant. The declaration
 * order matters: OptimReportHelper.populateReport uses a numeric report type as an index into
 * values(), so 0 is ARCHIVE, 4 is EXTRACT and 10 is UTILITY, and reordering or inserting constants
 * changes what every code means.
 */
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

    @XmlEnumValue("Archive")
    ARCHIVE("Archive"),
    @XmlEnumValue("Archive Directory Report")
    ARCHIVE_DIRECTORY_REPORT("Archive Directory Report"),
    @XmlEnumValue("Convert")
    CONVERT("Convert"),
    @XmlEnumValue("Delete")
    DELETE("Delete"),
    @XmlEnumValue("Extract")
    EXTRACT("Extract"),
    @XmlEnumValue("File Report")
    FILE_REPORT("File Report"),
    @XmlEnumValue("Insert")
    INSERT("Insert"),
    @XmlEnumValue("Load")
    LOAD("Load"),
    @XmlEnumValue("Restore")
    RESTORE("Restore"),
    @XmlEnumValue("Security Report")
    SECURITY_REPORT("Security Report"),
    @XmlEnumValue("Utility")
    UTILITY("Utility");

    private final String value;

    ReportTypeEnumeration(String v) {
        value = v;
    }

    public String value() {
        return value;
    }

    /**
     * Scans the constants for an exact, case-sensitive match on the literal; an unknown literal or
     * null finds none and ends in IllegalArgumentException carrying the input.
     */
    public static ReportTypeEnumeration fromValue(String v) {
        for (ReportTypeEnumeration c: ReportTypeEnumeration.values()) {
            if (c.value.equals(v)) {
                return c;
            }
        }
        throw new IllegalArgumentException(v);
    }

}
