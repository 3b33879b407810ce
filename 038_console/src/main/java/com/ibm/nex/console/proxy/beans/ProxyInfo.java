/*
 * A JPA entity stored in CONSOLE2.PROXIES and read back through two named queries: one for all
 * proxies and one for a single proxy by id. The running flag is transient, so it is never
 * persisted and is false on each entity loaded from the database until code sets it.
 */
package com.ibm.nex.console.proxy.beans;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.persistence.TableGenerator;
import javax.persistence.Transient;

/**
 * A proxy (a server that runs services) configured in the console: its URI and the name the
 * console shows for it; whether it runs is found out, not stored.
 */
@Entity
@Table(name = "CONSOLE2.PROXIES")
@NamedQueries({
		@NamedQuery(name = "findAllProxies", query = "SELECT x FROM ProxyInfo x"),
		@NamedQuery(name = "findProxyById", query = "SELECT x FROM ProxyInfo x where x.id = :idParam") })
public class ProxyInfo {

	// The id comes from the table generator PROXYID_GEN, which keeps its counter in
	// CONSOLE2.PROXY_ID starting at 1. A new proxy's id is assigned when it is persisted.
	@Id
	@Column(name = "PROXY_ID")
	@GeneratedValue(strategy = GenerationType.TABLE, generator = "PROXYID_GEN")
	@TableGenerator(name = "PROXYID_GEN", table = "CONSOLE2.PROXY_ID", initialValue = 1)
	private int id;

	@Column(name = "CANONICAL_NAME")
	private String canonicalName;

	@Column(name = "URI")
	private String uri;

	@Transient
	private boolean running;

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getCanonicalName() {
		return canonicalName;
	}

	public void setCanonicalName(String canonicalName) {
		this.canonicalName = canonicalName;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String uri) {
		this.uri = uri;
	}

	public boolean isRunning() {
		return running;
	}

	public void setRunning(boolean running) {
		this.running = running;
	}
}
