/**
 * Binds every XML element of this package's JAXB classes, local ones included, to the test
 * namespace.
 */
@XmlSchema(namespace = "http://www.ibm.com/nex/xsd/test", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.core.rest.resource.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
