/*
 * Wraps a list of purge results so that JAXB can write them under the single root element
 * purgeWorkOrderInstanceResults.
 */
package com.ibm.nex.workorder.management.controller;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The outcomes of purging runs of work orders.
 */
@XmlRootElement(name = "purgeWorkOrderInstanceResults")
public class PurgeWorkOrderInstanceResults {

	/**
	 * Null until set. The getter returns the stored list itself, not a copy.
	 */
	private List<PurgeWorkOrderInstanceResult> purgeWOInstanceResults;

	public List<PurgeWorkOrderInstanceResult> getPurgeWOInstanceResults() {
		return purgeWOInstanceResults;
	}

	public void setPurgeWOInstanceResults(List<PurgeWorkOrderInstanceResult> purgeWOInstanceResults) {
		this.purgeWOInstanceResults = purgeWOInstanceResults;
	}
}
