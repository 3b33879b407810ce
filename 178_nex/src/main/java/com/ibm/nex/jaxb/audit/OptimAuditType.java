package com.ibm.nex.jaxb.audit;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for OptimAuditType complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OptimAuditType")
public class OptimAuditType
{

}
