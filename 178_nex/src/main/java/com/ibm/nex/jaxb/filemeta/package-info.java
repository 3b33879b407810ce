/**
 * Binds the classes of this package to the namespace of their schema; elements are qualified.
 */
@javax.xml.bind.annotation.XmlSchema(namespace = "http://www.ibm.com/optim/fileMeta/v11.3.0.0", elementFormDefault = javax.xml.bind.annotation.XmlNsForm.QUALIFIED)
package com.ibm.nex.jaxb.filemeta;
