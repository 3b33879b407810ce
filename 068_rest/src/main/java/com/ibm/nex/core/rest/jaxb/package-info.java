/**
 * Binds this package's JAXB elements to one namespace, with local elements qualified.
 */
@XmlSchema(namespace = "http://www.vendor.example/nex/xsd/test", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.core.rest.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
