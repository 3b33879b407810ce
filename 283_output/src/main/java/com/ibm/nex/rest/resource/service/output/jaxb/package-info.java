/**
 * Puts this package's JAXB elements, such as serviceOutput, into the output namespace as qualified
 * names.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/xsd/output/9.1.0", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.rest.resource.service.output.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
