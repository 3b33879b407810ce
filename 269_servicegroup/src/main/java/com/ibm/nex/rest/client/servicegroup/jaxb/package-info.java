/**
 * Sets the default XML namespace for this package's JAXB-bound classes, so root elements such as
 * serviceDetail and serviceGroups use it unless a field names another.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/xsd/services/2.2.3")
package com.ibm.nex.rest.client.servicegroup.jaxb;

import javax.xml.bind.annotation.XmlSchema;
