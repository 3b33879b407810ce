/**
 * Binds the JAXB types of this package to the work order namespace and qualifies their elements.
 */
@XmlSchema(namespace = "http://www.vendor.example/nex/ws/workorder", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.bridge.rest.resource.wom.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
