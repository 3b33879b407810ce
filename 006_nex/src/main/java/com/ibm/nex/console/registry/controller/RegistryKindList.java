/*
 * Carries the registry kinds from handleGetKinds to the xml view under the model key, with
 * kindList as the root element name.
 */
package com.ibm.nex.console.registry.controller;

import com.ibm.nex.rest.client.rr.Kind;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "kindList")
public class RegistryKindList {
	
	public static final String COPYRIGHT = "© Copyright Example Corp. 2008, 2009";

	private List<Kind> registryKind;

	public List<Kind> getRegistryKind() {
		return registryKind;
	}

	public void setRegistryKind(List<Kind> registryKind) {
		this.registryKind = registryKind;
	}

}
