/*
 * Holds, as plain String properties, the host, name, schema, vendor and version of the OCM
 * database together with a version and build ID; each setter stores its value as given and each
 * getter returns it.
 */
package com.ibm.nex.core.rest.common.json;

/**
 * The JSON form of the product information: the OCM database it runs on.
 */
public class ProductInformation {

	private String ocmDBHost;

	private String ocmDBName;

	private String ocmDBSchema;

	private String ocmDBVendor;

	private String ocmDBVersion;

	/**
	 * Both version and buildID sit apart from the ocmDB fields and are set on their own; any of
	 * the seven values stays null until its setter is called.
	 */
	private String version;

	private String buildID;

	public String getOcmDBHost() {
		return ocmDBHost;
	}

	public void setOcmDBHost(String ocmDBHost) {
		this.ocmDBHost = ocmDBHost;
	}

	public String getOcmDBName() {
		return ocmDBName;
	}

	public void setOcmDBName(String ocmDBName) {
		this.ocmDBName = ocmDBName;
	}

	public String getOcmDBSchema() {
		return ocmDBSchema;
	}

	public void setOcmDBSchema(String ocmDBSchema) {
		this.ocmDBSchema = ocmDBSchema;
	}

	public String getOcmDBVendor() {
		return ocmDBVendor;
	}

	public void setOcmDBVendor(String ocmDBVendor) {
		this.ocmDBVendor = ocmDBVendor;
	}

	public String getOcmDBVersion() {
		return ocmDBVersion;
	}

	public void setOcmDBVersion(String ocmDBVersion) {
		this.ocmDBVersion = ocmDBVersion;
	}

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	public String getBuildID() {
		return buildID;
	}

	public void setBuildID(String buildID) {
		this.buildID = buildID;
	}
}
