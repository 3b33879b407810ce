package com.ibm.nex.dm.provider.lookup;

import java.util.ArrayList;
import java.util.List;

public class DefaultHashComputationContext implements HashComputationContext {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
	
	/**
	 * normalizeExpressionList - Normalization expression specified by the consuming application
	 */
	private List<String> normalizeExpressionList = new ArrayList<String>();
	
	/**
	 * @return the normalizeExpressionList
	 */
	public List<String> getNormalizeExpressionList() {
		// Returns the live list; an empty list means no normalization is applied.
		return normalizeExpressionList;
	}

	/**
	 * @param normalizeExpressionList the normalizeExpressionList to set
	 */
	public void setNormalizeExpressionList(List<String> normalizeExpressionList) {
		if (normalizeExpressionList == null) {
			throw new IllegalArgumentException("Cannot specify a null normalizeExpressionList.");
		}
		// The list is kept by reference, so later changes made by the caller to it show up in the
		// next normalization.
		this.normalizeExpressionList = normalizeExpressionList;
	}
}
