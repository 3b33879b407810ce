package com.ibm.nex.mod.workqueue;

import com.google.gson.annotations.SerializedName;
import com.ibm.nex.mod.fnv.annotation.FNVListType;
import com.ibm.nex.mod.fnv.annotation.FNVObjectType;
import com.ibm.nex.mod.fnv.annotation.FNVSerializationRule;
import com.ibm.nex.mod.fnv.annotation.FNVTransient;
import com.ibm.nex.odpp.converter.StringToURIConverter;

import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * This class represents a single class that serializes to json-v1/fnv-v1
 * 
 */
public class WorkQueue implements Iterable<WorkItem> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2012";

	/** The list of provider registrations. */
	@SerializedName("providerregistrations")
	@FNVTransient
	private List<ProviderRegistration> providerRegistrations = new ArrayList<ProviderRegistration>();

	/** An optional list of workItems. */
	@SerializedName("workitems")
	@FNVSerializationRule("workitem")
	@FNVListType(object = @FNVObjectType(field = "workItemName"))
	private List<WorkItem> workItems = new ArrayList<WorkItem>();

	/** The hadoopQueue flag determines if the queue is destined for Hadoop. */
	private transient boolean hadoopQueue = false;

	/** The report URI. */
	@FNVSerializationRule(value = "report", escaped = false)
	private String report;

	@SerializedName("replace")
	@FNVSerializationRule("replace")
	private YesOrNo replace = YesOrNo.no;

	/**
	 * The default constructor.
	 */
	public WorkQueue() {
		// Every new queue starts with the nine built-in provider registrations already in place,
		// so callers add to this list rather than build it.
		registerDefaultProviders();
	}

	/**
	 * Return the Provider Registrations.
	 * 
	 * @return the Provider Registrations.
	 */
	public List<ProviderRegistration> getProviderRegistrations() {
		// Returns the live list, so changes made through it alter this queue's registrations.
		return this.providerRegistrations;
	}

	/**
	 * Return the list of WorkItems.
	 * 
	 * @return the list of WorkItems.
	 */
	public List<WorkItem> getWorkItems() {
		// Returns the live list; items added here do not pick up the queue's replace value until
		// setReplace or updateWorkItemReplaceValues runs.
		return this.workItems;
	}

	/**
	 * Return a work item for the given index.
	 * 
	 * @return a work item for the given index.
	 * @param index
	 *            of the desired work item.
	 */
	public WorkItem getWorkItem(int index) {
		// Throws IndexOutOfBoundsException when index is negative or not below getCount().
		return this.workItems.get(index);
	}

	/**
	 * Return the count of work items.
	 * 
	 * @return the count of work items.
	 */
	public int getCount() {
		return this.workItems.size();
	}

	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Iterable#iterator()
	 */
	@Override
	public Iterator<WorkItem> iterator() {
		return this.workItems.iterator();
	}

	/**
	 * Register the default providers.
	 */
	private void registerDefaultProviders() {
		// ids and classnames are parallel arrays: entry i of one pairs with entry i of the other,
		// so both must keep the same length and order.
		String[] ids = { "AFF", "AGE", "AMT", "CCN", "EML", "HASH", "NID",
				"RDS", "ROT13" };
		String[] classnames = {
				"com.ibm.nex.odpp.aff.AFFProvider",
				"com.ibm.nex.odpp.age.AGEProvider",
				"com.ibm.nex.odpp.amt.AmountProvider",
				"com.ibm.nex.odpp.ccn.CCNProvider",
				"com.ibm.nex.odpp.eml.EMLProvider",
				"com.ibm.nex.odpp.hash.HashProvider",
				"com.ibm.nex.odpp.nid.NIDProvider",
				"com.ibm.nex.odpp.rds.RDSProvider",
				"com.ibm.nex.odpp.rot13.ROT13Provider" };

		for (int i = 0; i < ids.length; i++) {
			ProviderRegistration registration = new ProviderRegistration();
			registration.setId(ids[i]);
			registration.setClassName(classnames[i]);
			providerRegistrations.add(registration);
		}
	}

	/**
	 * @return the hadoopQueue
	 */
	public boolean isHadoopQueue() {
		return this.hadoopQueue;
	}

	/**
	 * @param isHadoopQueue
	 *            the hadoopQueue to set
	 */
	public void setHadoopQueue(boolean isHadoopQueue) {
		this.hadoopQueue = isHadoopQueue;
	}

	/**
	 * Return the report URI.
	 * 
	 * @return the report URI.
	 */
	public String getReport() {
		return this.report;
	}

	/**
	 * Set the report URI.
	 * 
	 * @param report
	 *            the report URI.
	 */
	public void setReport(String report) {
		this.report = report;
	}
	
	/**
	 * Convenience method to obtain a URI that represents the report.
	 * 
	 * @return a URI that represents the report, or null if it cannot be converted.
	 */
	public URI getReportAsURI() {
		// Any RuntimeException from the converter, for example on a malformed or null report, is
		// turned into a null result instead of being thrown.
		try {
			StringToURIConverter cnv = new StringToURIConverter();
			return cnv.convert(report);
		} catch (RuntimeException e) {
			return null;
		}
	}
	/**
	 * @return the replace
	 */
	public YesOrNo getReplace() {
		return replace;
	}

	/**
	 * @param replace the replace to set
	 */
	public void setReplace(YesOrNo replace) {
		// A null argument falls back to no, so replace is never null after this call.
		if (replace == null) {
			this.replace = YesOrNo.no;
		} else {
			this.replace = replace;
		}
		// Pushes the new value down to every current work item so the items agree with the queue.
		updateWorkItemReplaceValues();
	}
	
	public boolean isReplace() {
		if (this.replace == YesOrNo.yes) {
			return true;
		}
		
		return false;
	}
	
	/**
	 * Overwrites each work item's own replace value with the queue's value; items added afterwards
	 * are not touched.
	 */
	public void updateWorkItemReplaceValues() {
		Iterator<WorkItem> workItemIterator = this.workItems.iterator();
		
		while (workItemIterator.hasNext()) {
			WorkItem workItem = workItemIterator.next();
			workItem.setReplace(this.replace);
		}
	}
}
