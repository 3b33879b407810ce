/*
 * Describes one service instance for marshalling to XML. Callers fill it through the setters, and
 * JAXB reads the fields directly, writing them as child elements in the propOrder sequence. The
 * artifact names sit in a nested ArtifactList wrapper, and callers add to its live list.
 */
package com.ibm.nex.bridge.rest.resource.sim.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * A service instance with the names of its artifacts.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "id", "serviceId", "serviceName", "requestType", "origin", "executedBy",
		"folderPath", "proxyUrl", "startTime", "endTime", "returnCode", "artifactList" })
@XmlRootElement(name = "serviceInstance")
public class ServiceInstance {

	protected String id;
	protected String serviceId;
	protected String serviceName;
	protected String requestType;
	protected String origin;
	protected String executedBy;
	protected String folderPath;
	protected String proxyUrl;
	// Primitive, so an unset time is written as 0 rather than left out.
	protected long startTime;
	protected long endTime;
	// Likewise written as 0 when never set.
	protected int returnCode;
	// When left null, no artifactList element is written at all.
	protected ArtifactList artifactList;

	public void setId(String value) {
		this.id = value;
	}

	public void setServiceId(String value) {
		this.serviceId = value;
	}

	public void setServiceName(String value) {
		this.serviceName = value;
	}

	public void setRequestType(String value) {
		this.requestType = value;
	}

	public void setOrigin(String value) {
		this.origin = value;
	}

	public void setExecutedBy(String value) {
		this.executedBy = value;
	}

	public void setFolderPath(String value) {
		this.folderPath = value;
	}

	public void setProxyUrl(String value) {
		this.proxyUrl = value;
	}

	public void setStartTime(long value) {
		this.startTime = value;
	}

	public void setEndTime(long value) {
		this.endTime = value;
	}

	public void setReturnCode(int value) {
		this.returnCode = value;
	}

	public void setArtifactList(ArtifactList value) {
		this.artifactList = value;
	}

	/**
	 * The names of the artifacts of a service instance.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "artifactName" })
	public static class ArtifactList {

		protected List<String> artifactName;

		public List<String> getArtifactName() {
			// Built on first call. Callers add names to the returned list itself, and an empty
			// list writes no artifactName elements.
			if (artifactName == null) {
				artifactName = new ArrayList<String>();
			}
			return this.artifactName;
		}
	}
}
