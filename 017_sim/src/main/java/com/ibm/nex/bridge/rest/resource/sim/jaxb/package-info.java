/**
 * Places this package's elements, nested ones included, in a single qualified namespace.
 */
@XmlSchema(namespace = "http://www.ibm.com/nex/ws/monitor", elementFormDefault = XmlNsForm.QUALIFIED)
package com.ibm.nex.bridge.rest.resource.sim.jaxb;

import javax.xml.bind.annotation.XmlNsForm;
import javax.xml.bind.annotation.XmlSchema;
