/**
 * Puts every JAXB class in this package in the namespace that NAMESPACE_URI also holds.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/xsd/monitor/9.1.0")
package com.ibm.nex.rest.client.service.monitoring.jaxb;

import javax.xml.bind.annotation.XmlSchema;
