/**
 * Places the status and link list types in the monitor XML namespace.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/xsd/monitor/9.1.0")
package com.ibm.nex.rest.resource.service.monitoring.jaxb;

import javax.xml.bind.annotation.XmlSchema;
