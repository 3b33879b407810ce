/*
 * JAXB registry returning new, empty Dong, Dynamo and Ding objects, one method each.
 */
package com.ibm.nex.core.rest.jaxb;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

	public Dong createDong() {
		return new Dong();
	}

	public Dynamo createDynamo() {
		return new Dynamo();
	}

	public Ding createDing() {
		return new Ding();
	}

}
