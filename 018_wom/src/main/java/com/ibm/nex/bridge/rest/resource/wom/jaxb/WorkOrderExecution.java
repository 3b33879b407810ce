/*
 * Holds the unmarshalled request to execute a work order; JAXB fills the fields directly and the
 * class offers only getters. Overrides arrive in a nested wrapper of Override entries whose id,
 * type and value are XML attributes. WorkOrderManagementConvertHelper.toServiceOverrides turns
 * them into model override values.
 */
package com.ibm.nex.bridge.rest.resource.wom.jaxb;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The input of the execution of a work order.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "workOrderId", "executedBy", "proxyURL", "overrideFilePath", "overrides" })
@XmlRootElement(name = "workOrderExecution")
public class WorkOrderExecution {

	// An int, so a request without a workOrderId element reads as 0.
	protected int workOrderId;

	protected String executedBy;

	protected String proxyURL;

	protected String overrideFilePath;

	// Null when the request carries no overrides element, and toServiceOverrides passes that on as
	// null.
	protected Overrides overrides;

	public int getWorkOrderId() {
		return workOrderId;
	}

	public String getExecutedBy() {
		return executedBy;
	}

	public String getProxyURL() {
		return proxyURL;
	}

	public String getOverrideFilePath() {
		return overrideFilePath;
	}

	public Overrides getOverrides() {
		return overrides;
	}

	/**
	 * The overrides of the execution.
	 */
	@XmlAccessorType(XmlAccessType.FIELD)
	@XmlType(name = "", propOrder = { "override" })
	public static class Overrides {

		protected List<Override> override;

		public List<Override> getOverride() {
			// Built on first read, so an overrides element with no children gives an empty list.
			if (override == null) {
				override = new ArrayList<Override>();
			}
			return this.override;
		}

		/**
		 * An override: the id of the overridden item, its type and the new value.
		 */
		@XmlAccessorType(XmlAccessType.FIELD)
		@XmlType(name = "")
		public static class Override {

			@XmlAttribute
			protected String id;

			@XmlAttribute
			protected String type;

			@XmlAttribute
			protected String value;

			public String getId() {
				return id;
			}

			public String getType() {
				return type;
			}

			public String getValue() {
				return value;
			}
		}
	}
}
