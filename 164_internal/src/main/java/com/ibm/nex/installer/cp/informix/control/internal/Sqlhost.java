/*
 * Holds one connection entry: server name, connection type, host, port and optional options. The
 * fields are set once in the constructor and have no setters. The port is kept as text, so
 * createWindowsSqlhosts can store a service name there. equals and hashCode use the same five
 * fields, with null options handled on both sides.
 */
package com.ibm.nex.installer.cp.informix.control.internal;

public class Sqlhost {

	public static final String COPYRIGHT =
		"\ufffd Copyright Example Vendor 2011";

	private String server;

	private String type;

	private String host;

	private String port;

	/**
	 * Null when the entry line had exactly four tokens.
	 */
	private String options;

	public Sqlhost(String server, String type, String host, String port, String options) {

		super();

		// Only the server is checked for null here; the other fields accept null.
		if (server == null)
			throw new IllegalArgumentException("The argument 'server' is null");

		this.server = server;
		this.type = type;
		this.host = host;
		this.port = port;
		this.options = options;
	}

	public String getServer() {
		return server;
	}

	public String getType() {
		return type;
	}

	public String getHost() {
		return host;
	}

	public String getPort() {
		return port;
	}

	public String getOptions() {
		return options;
	}

	@Override
	public int hashCode() {

		// Starts at 17 and, for each field in order, multiplies by 37 and adds that field's hash.
		// Null options adds 0.
		final int prime = 37;

		int result = 17;

		result = prime * result + server.hashCode();
		result = prime * result + type.hashCode();
		result = prime * result + host.hashCode();
		result = prime * result + port.hashCode();
		result = prime * result + (options == null ? 0 : options.hashCode());

		return result;
	}

	@Override
	public boolean equals(Object object) {

		if (this == object)
			return true;

		if (!(object instanceof Sqlhost))
			return false;

		Sqlhost sqlhost = (Sqlhost)object;

		if (!server.equals(sqlhost.server))
			return false;

		if (!type.equals(sqlhost.type))
			return false;

		if (!host.equals(sqlhost.host))
			return false;

		if (!port.equals(sqlhost.port))
			return false;

		// Options that are null on both sides count as equal; null on only one side counts as
		// different.
		if (options == null) {
			if (sqlhost.options != null)
				return false;
		} else if (!options.equals(sqlhost.options))
			return false;

		return true;
	}

	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();

		builder.append(getClass().getSimpleName()).append('[');
		builder.append("server=").append(server).append(", ");
		builder.append("type=").append(type).append(", ");
		builder.append("host=").append(host).append(", ");
		builder.append("port=").append(port).append(", ");
		builder.append("options=").append(options);
		builder.append(']');

		return builder.toString();
	}
}
