/*
 * Wraps purge outcomes under the XML element purgeInstanceResults. Unlike the other list holders,
 * its list starts null, so a fresh instance has no list until the setter runs.
 */
package com.ibm.nex.console.job.controller;

import com.ibm.nex.rest.client.job.PurgeResult;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * The outcomes of purging jobs (or work orders).
 */
@XmlRootElement(name = "purgeInstanceResults")
public class PurgeInstanceResults {

	private List<PurgeResult> purgeInstanceResults;

	public List<PurgeResult> getPurgeInstanceResults() {
		return purgeInstanceResults;
	}

	public void setPurgeInstanceResults(List<PurgeResult> purgeInstanceResults) {
		this.purgeInstanceResults = purgeInstanceResults;
	}
}
