/**
 * Sets the default XML namespace for this package's JAXB elements and requires their names to be
 * namespace-qualified.
 */
@XmlSchema(namespace = "http://www.ibm.com/nex/xsd/test", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.core.rest.client.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
