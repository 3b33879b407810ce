/*
 * Bucketing spec for a table: the columns to bucket by, optional sort columns, and a bucket count
 * that stays 0 until it is set.
 */
package com.ibm.nex.rest.client.webhcat.json;

import java.util.ArrayList;
import java.util.List;

public class ClusteredBy {

	public static final String COPYRIGHT = "© Copyright Sample Vendor 2013"; //$NON-NLS-1$ 

	private List<String> columnNames;

	private List<SortColumn> sortedBy;

	private int numberOfBuckets;

	/**
	 * Creates the list on first call and has no setter, so callers fill it by adding to the
	 * returned list.
	 */
	public List<String> getColumnNames() {
		if (columnNames == null) {
			columnNames = new ArrayList<String>();
		}
		return columnNames;
	}

	public List<SortColumn> getSortedBy() {
		if (sortedBy == null) {
			sortedBy = new ArrayList<SortColumn>();
		}
		return sortedBy;
	}

	public int getNumberOfBuckets() {
		return numberOfBuckets;
	}

	public void setNumberOfBuckets(int numberOfBuckets) {
		this.numberOfBuckets = numberOfBuckets;
	}
}
