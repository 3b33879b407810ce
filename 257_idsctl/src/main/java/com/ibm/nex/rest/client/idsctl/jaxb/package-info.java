/**
 * Qualifies the start and stop status elements, including success, with this namespace.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/xsd/idsctl/9.1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.rest.client.idsctl.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
