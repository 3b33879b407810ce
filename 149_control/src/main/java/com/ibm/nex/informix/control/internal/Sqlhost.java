package com.ibm.nex.informix.control.internal;

/**
 * Represents a single SQL host file entry. A line in an SQL host file
 * consists of 4 fields (server name, type, host name, and port name),
 * as well as an optional fifth field, options. Each of the five
 * fields is separated by whitespace.
 */
public class Sqlhost {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	private String server;
	private String type;
	private String host;
	private String port;
	private String options;
	
	/**
	 * The constructor for this class.
	 * 
	 * @param server the server name (may not be null)
	 * @param type the type
	 * @param host the host name
	 * @param port the port name
	 * @param options the options, or null
	 * 
	 * @throws IllegalArgumentException if the server name is null
	 */
	public Sqlhost(String server, String type, String host, String port, String options) {
		// Server is the lookup key in Sqlhosts, so it is the one field rejected when null.
		if (server == null) {
			throw new IllegalArgumentException("The argument 'server' is null"); //$NON-NLS-1$
		}
		this.server = server;
		this.type = type;
		this.host = host;
		this.port = port;
		this.options = options;
	}
	
	/**
	 * Returns the server name.
	 * 
	 * @return the server name
	 */
	public String getServer() {
		return server;
	}
	
	/**
	 * Returns the type.
	 * 
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	
	/**
	 * Returns the host for this sqlhost.
	 * 
	 * @return the host
	 */
	public String getHost() {
		return host;
	}
	
	/**
	 * Returns the port for this Sqlhost
	 * 
	 * @return the port
	 */
	public String getPort() {
		return port;
	}
	
	/**
	 * Returns the options for this Sqlhost.
	 * 
	 * @return the options
	 */
	public String getOptions() {
		return options;
	}
	
	@Override
	public int hashCode() {
		int hash = 17;
		// Every field but options is dereferenced, so hashing an entry with a null type, host or
		// port throws NullPointerException; only server is checked in the constructor.
		hash = hash * 37 + server.hashCode();
		hash = hash * 37 + type.hashCode();
		hash = hash * 37 + host.hashCode();
		hash = hash * 37 + port.hashCode();
		hash = hash * 37 + (options == null ? 0 : options.hashCode());
		return hash;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof Sqlhost)) {
			return false;
		}
		Sqlhost other = (Sqlhost)obj;
		// As in hashCode, type, host and port must be non-null here; options alone is compared
		// null-safely.
		if (!server.equals(other.server)) {
			return false;
		}
		if (!type.equals(other.type)) {
			return false;
		}
		if (!host.equals(other.host)) {
			return false;
		}
		if (!port.equals(other.port)) {
			return false;
		}
		if (options == null) {
			if (other.options != null) {
				return false;
			}
		} else {
			if (!options.equals(other.options)) {
				return false;
			}
		}
		return true;
	}
	
	@Override
	public String toString() {
		// Null fields print as "null" rather than failing, unlike hashCode and equals.
		return new StringBuilder(getClass().getSimpleName()).append("[") //$NON-NLS-1$
					.append("server=").append(server) //$NON-NLS-1$
				    .append(", ").append("type=").append(type) //$NON-NLS-1$ //$NON-NLS-2$
				    .append(", ").append("host=").append(host) //$NON-NLS-1$ //$NON-NLS-2$
				    .append(", ").append("port=").append(port) //$NON-NLS-1$ //$NON-NLS-2$
				    .append(", ").append("options=").append(options) //$NON-NLS-1$ //$NON-NLS-2$
				    .append("]") //$NON-NLS-1$
				    .toString();
	}

}
