/**
 * Binds every XML type and element of this package to one namespace.
 */
@XmlSchema(namespace = "http://www.ibm.com/optim/xsd/optrpt/11.3")
package com.ibm.nex.manager.visualization.beans;

import javax.xml.bind.annotation.XmlSchema;
