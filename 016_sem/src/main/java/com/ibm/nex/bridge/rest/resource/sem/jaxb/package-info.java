/**
 * Puts every element of this package's types in one namespace, nested local elements included.
 */
@XmlSchema(namespace = "http://www.ibm.com/nex/ws/execute", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.bridge.rest.resource.sem.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
