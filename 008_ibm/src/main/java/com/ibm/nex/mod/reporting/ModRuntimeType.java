package com.ibm.nex.mod.reporting;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ModRuntimeType complex type: the runtime element of a
 * {@link ModAppReportType}. The report writes it without content.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ModRuntimeType", namespace = "http://www.ibm.com/optim/audit/v1.0.0")
public class ModRuntimeType {

}
