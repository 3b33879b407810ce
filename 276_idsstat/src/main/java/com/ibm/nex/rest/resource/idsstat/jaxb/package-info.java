/**
 * Puts every JAXB class in this package in the idsstat namespace, with qualified elements.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/xsd/idsstat/9.1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.rest.resource.idsstat.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
