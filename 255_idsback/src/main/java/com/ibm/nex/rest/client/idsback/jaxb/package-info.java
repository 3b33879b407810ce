/**
 * Qualifies the package's elements, nested ones included, with this namespace unless overridden.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/xsd/idsback/9.1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.rest.client.idsback.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
