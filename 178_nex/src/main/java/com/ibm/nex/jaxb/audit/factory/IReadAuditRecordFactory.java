package com.ibm.nex.jaxb.audit.factory;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for IReadAuditRecordFactory complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "IReadAuditRecordFactory")
public class IReadAuditRecordFactory
{

}
