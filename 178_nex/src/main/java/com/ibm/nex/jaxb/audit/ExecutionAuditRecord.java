package com.ibm.nex.jaxb.audit;

import com.ibm.nex.xml.schema.common.ExecutionStatusType;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ExecutionAuditRecord complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ExecutionAuditRecord")
public class ExecutionAuditRecord
    extends AuditRecord
{

    /**
     * Written as an attribute, so ExecutionStatusType must map to a simple XML value; null leaves
     * it out.
     */
    @XmlAttribute(name = "status")
    protected ExecutionStatusType status;

    /**
     * Gets the value of the status property.
     */
    public ExecutionStatusType getStatus() {
        return status;
    }

    /**
     * Sets the value of the status property.
     */
    public void setStatus(ExecutionStatusType value) {
        this.status = value;
    }

}
