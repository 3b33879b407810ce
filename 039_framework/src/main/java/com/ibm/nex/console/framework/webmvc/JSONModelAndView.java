package com.ibm.nex.console.framework.webmvc;

/**
 * A model always answered as JSON, with the counts of a job list beside it.
 */
public class JSONModelAndView {

	private Object model;

	/**
	 * The three counts have setters but no getters in this class, and each starts at zero.
	 */
	private int serviceSize;

	private int serviceSetSize;

	private int servicesWithinServiceSetSize;

	public Object getModel() {
		return model;
	}

	public void setModel(Object model) {
		this.model = model;
	}

	public void setServiceSize(int serviceSize) {
		this.serviceSize = serviceSize;
	}

	public void setServiceSetSize(int serviceSetSize) {
		this.serviceSetSize = serviceSetSize;
	}

	public void setServicesWithinServiceSetSize(int servicesWithinServiceSetSize) {
		this.servicesWithinServiceSetSize = servicesWithinServiceSetSize;
	}
}
