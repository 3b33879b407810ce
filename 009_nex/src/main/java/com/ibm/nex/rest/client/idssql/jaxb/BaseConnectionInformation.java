/*
 * JAXB bean carrying the details for reaching a database, bound to a "connectionInformation"
 * element whose children follow the order databaseName, host, port, server. The accessors only
 * read and write the fields and check nothing.
 */
package com.ibm.nex.rest.client.idssql.jaxb;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * How to connect to a database: database name, host, port and server name.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = { "databaseName", "host", "port", "server" })
@XmlRootElement(name = "connectionInformation")
public class BaseConnectionInformation {

	protected String databaseName;
	protected String host;
	// A primitive int, so a port that was never set reads back as 0 rather than null.
	protected int port;
	protected String server;

	public String getDatabaseName() {
		return databaseName;
	}

	public void setDatabaseName(String value) {
		this.databaseName = value;
	}

	public String getHost() {
		return host;
	}

	public void setHost(String value) {
		this.host = value;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int value) {
		this.port = value;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String value) {
		this.server = value;
	}
}
