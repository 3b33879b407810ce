/**
 * Puts every JAXB class in this package in one namespace, with qualified element names.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/audit/v1.0.0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.mod.reporting;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
