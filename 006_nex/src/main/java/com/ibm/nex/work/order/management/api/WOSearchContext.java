/*
 * Holds the optional filters of a work order search as nullable fields, so each one can be left
 * unset. isEmpty reports whether any filter is set at all.
 */
package com.ibm.nex.work.order.management.api;

/**
 * The criteria of a work order search; criteria left null or empty are not applied.
 */
public class WOSearchContext {

	private String filterText;

	private String requestedBy;

	private String priority;

	/**
	 * Boxed so that null means no filter, which can be told apart from 0.
	 */
	private Integer stateId;

	private Integer wfId;

	private Long fromDate;

	private Long toDate;

	/**
	 * @return true when no criterion is set
	 */
	public boolean isEmpty() {
		// Strings count as unset when null or empty, but numbers and dates only when null. For
		// example, an empty filterText together with stateId 0 is not empty.
		return (filterText == null || filterText.isEmpty()) && (requestedBy == null || requestedBy.isEmpty())
				&& (priority == null || priority.isEmpty()) && stateId == null && wfId == null && fromDate == null && toDate == null;
	}

	public String getFilterText() {
		return filterText;
	}

	public void setFilterText(String filterText) {
		this.filterText = filterText;
	}

	public String getRequestedBy() {
		return requestedBy;
	}

	public void setRequestedBy(String requestedBy) {
		this.requestedBy = requestedBy;
	}

	public String getPriority() {
		return priority;
	}

	public void setPriority(String priority) {
		this.priority = priority;
	}

	public Integer getStateId() {
		return stateId;
	}

	public void setStateId(Integer stateId) {
		this.stateId = stateId;
	}

	public Integer getWfId() {
		return wfId;
	}

	public void setWfId(Integer wfId) {
		this.wfId = wfId;
	}

	public Long getFromDate() {
		return fromDate;
	}

	public void setFromDate(Long fromDate) {
		this.fromDate = fromDate;
	}

	public Long getToDate() {
		return toDate;
	}

	public void setToDate(Long toDate) {
		this.toDate = toDate;
	}
}
