/*
 * JPA entity for one row of CONSOLE2.MANAGEMENT_SERVERS, holding a generated id, a canonical name
 * and the server URI. One named query loads every row, and the other loads rows whose URI equals
 * the uriParam parameter. Getters and setters read and write the fields without any checks.
 */
package com.ibm.nex.console.ms.beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;

@Entity
@Table(name = "CONSOLE2.MANAGEMENT_SERVERS")
@NamedQueries({
		@NamedQuery(name = "findAllConfigedServers", query = "SELECT x FROM ManagementServerInfo x"),
		@NamedQuery(name = "findUserByUriName", query = "SELECT x FROM ManagementServerInfo x where x.msUri = :uriParam") })
public class ManagementServerInfo {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2007, 2008, 2009";

	// The persistence provider allocates ids through the MSID_GEN table generator, which is backed
	// by CONSOLE2.MANAGEMENT_SERVER_ID.
	@Id
	@Column(name = "MANAGEMENT_SERVER_ID")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "MSID_GEN")
	@TableGenerator(name = "MSID_GEN", table = "CONSOLE2.MANAGEMENT_SERVER_ID", initialValue = 7)
	private int msId;

	@Column(name = "CANONICAL_NAME")
	private String canonicalName;

	// findUserByUriName filters on this column, and the mapping declares no uniqueness for it, so
	// that query can return more than one row.
	@Column(name = "URI")
	private String msUri;

	/**
	 * @return the msId
	 */
	public int getMsId() {
		return msId;
	}

	/**
	 * @param msId
	 *            the msId to set
	 */
	public void setMsId(int msId) {
		this.msId = msId;
	}

	/**
	 * @return the canonicalName
	 */
	public String getCanonicalName() {
		return canonicalName;
	}

	/**
	 * @param canonicalName
	 *            the canonicalName to set
	 */
	public void setCanonicalName(String canonicalName) {
		this.canonicalName = canonicalName;
	}

	/**
	 * @return the msUri
	 */
	public String getMsUri() {
		return msUri;
	}

	/**
	 * @param msUri
	 *            the msUri to set
	 */
	public void setMsUri(String msUri) {
		this.msUri = msUri;
	}

}
