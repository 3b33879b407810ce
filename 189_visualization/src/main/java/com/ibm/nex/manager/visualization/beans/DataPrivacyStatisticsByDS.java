/*
 * Collects per-data-store classification counts under one XML root and creates the list on first
 * use.
 */
package com.ibm.nex.manager.visualization.beans;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

@XmlRootElement(name = "dataPrivacyStatisticsByDS") 
public class DataPrivacyStatisticsByDS {
		
	@XmlElement(required = true)
    private List<ClassificationStat> classificationStats;
	
	/**
	 * Keeps the caller's list itself, so later adds go into that same list.
	 */
	public void setEntries(List<ClassificationStat> unclassifiedDataStats) {
		this.classificationStats = unclassifiedDataStats;
	}
	
	/**
	 * Never returns null: the first call on an unset list installs an empty one.
	 */
	public List<ClassificationStat> getClassificationStats() {
		if (classificationStats == null) {
			classificationStats = new ArrayList<ClassificationStat>();
		}
		return this.classificationStats;
	}
	
	public void addClassificationStat(ClassificationStat cstat) {
		this.getClassificationStats().add(cstat);
	}
	
}
