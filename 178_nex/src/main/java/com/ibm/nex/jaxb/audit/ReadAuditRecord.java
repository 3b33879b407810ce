package com.ibm.nex.jaxb.audit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ReadAuditRecord complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ReadAuditRecord")
public class ReadAuditRecord
{

}
