/**
 * The JAXB beans of the Informix SQL REST service payloads.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.ibm.com/optim/xsd/idssql/9.1.0", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.ibm.nex.rest.client.idssql.jaxb;
