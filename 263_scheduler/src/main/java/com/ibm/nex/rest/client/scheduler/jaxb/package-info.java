/**
 * Sets the default XML namespace for elements of this package's JAXB types.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/xsd/scheduler/9.1.0")
package com.ibm.nex.rest.client.scheduler.jaxb;

import javax.xml.bind.annotation.XmlSchema;
