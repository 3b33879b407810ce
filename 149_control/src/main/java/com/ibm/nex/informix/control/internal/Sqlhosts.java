package com.ibm.nex.informix.control.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

/**
 * Represents a set of SQL host file entries. Thread access to this class is
 * controlled by synchronization.
 */

public class Sqlhosts {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$
		
	private List<Sqlhost> sqlhosts;
	
	/**
	 * The constructor for this class.
	 */
	public Sqlhosts() {
		sqlhosts = new ArrayList<Sqlhost>();
	}
	
	
	/**
	 * Reads the sqlhosts file entries from a Reader.
	 * 
	 * @param reader
	 *            the input source
	 * @throws IOException
	 */
	public void load(Reader reader) throws IOException {
		synchronized (sqlhosts) {
			BufferedReader bufferedReader = new BufferedReader(reader);
			load0(bufferedReader);
		}
	}

	/**
	 * Returns the Sqlhost entry that is defined for a specified server name.
	 * @param server the server name (may not be null).
	 * @return the Sqlhost, or null if there is no Sqlhost defined for the
	 * specified server name.
	 * 
	 * @throws IllegalArgumentException if the server name is null.
	 */
	public Sqlhost getSqlhost(String server) {
		if (server == null) {
			throw new IllegalArgumentException("The argument 'server' is null"); //$NON-NLS-1$
		}
		synchronized (sqlhosts) {
			for (Sqlhost sqlhost : sqlhosts) {
				if (server.equals(sqlhost.getServer())) {
					return sqlhost;
				}
			}
		}
		return null;
	}
	
	/**
	 * Returns a List of the server names for this Sqlhosts object.
	 * 
	 * @return the server names for this Sqlhosts object
	 */
	public List<String> getServers() {
		// The returned list is a fresh copy; changing it does not touch this object.
		List<String> servers = new ArrayList<String>();
		synchronized (sqlhosts) {
			for (Sqlhost sqlhost : sqlhosts) {
				servers.add(sqlhost.getServer());
			}
		}
		return servers;
	}

	/**
	 * Returns the list of Sqlhost objects for this Sqlhosts object.
	 * 
	 * @return the Sqlhost objects
	 */
	public List<Sqlhost> getSqlhosts() {
		// A snapshot copy, so callers can iterate without holding the lock while a reload runs.
		List<Sqlhost> copy = new ArrayList<Sqlhost>();
		synchronized (sqlhosts) {
			copy.addAll(sqlhosts);
		}
		return copy;
	}
	
	//------------------------------------------------------------------------
	// PRIVATE METHODS
	//------------------------------------------------------------------------

	// NB: this method must be called from within a synchronized (sqlhosts) block
	private void load0(BufferedReader reader) throws IOException {
		// A reload discards all previous entries before reading, so servers missing from the new
		// input disappear.
		sqlhosts.clear();
		String line = null;
		do {
			line = reader.readLine();
			if (line == null) {
				break;
			}
			line = line.trim();
			if (line.isEmpty() || line.startsWith("#")) { //$NON-NLS-1$
				continue;
			}
			StringTokenizer tokenizer = new StringTokenizer(line, " \t"); //$NON-NLS-1$
			int tokenCount = tokenizer.countTokens();
			// Lines with fewer than four fields are silently skipped.
			if (tokenCount < 4) {
				continue;
			}
			String server = tokenizer.nextToken();
			String type = tokenizer.nextToken();
			String host = tokenizer.nextToken();
			String port = tokenizer.nextToken();
			String options = null;
			// Only the fifth token becomes options; any sixth or later token is dropped, so
			// options containing whitespace are cut.
			if (tokenCount > 4) {
				options = tokenizer.nextToken();
			}
			
			Sqlhost sqlhost = new Sqlhost(server, type, host, port, options);
			// Routed through setSqlhost0 so a repeated server name replaces the earlier entry in
			// place, keeping its first position.
			setSqlhost0(sqlhost);
		} while (line != null);
	}
	
	// NB: this method must be called from within a synchronized (sqlhosts) block
	private void setSqlhost0(Sqlhost sqlhost) {
		// Linear scan by server name; the list holds at most one entry per server.
		for (int i = 0; i < sqlhosts.size(); i++) {
			if (sqlhosts.get(i).getServer().equals(sqlhost.getServer())) {
				// the entry already exists, replace it
				sqlhosts.set(i, sqlhost);
				return;
			}
		}
		// the entry does not exist - add it
		sqlhosts.add(sqlhost);		
	}
	
	@Override
	public String toString() {
		return new StringBuilder(getClass().getSimpleName()).append("[") //$NON-NLS-1$
					.append("sqlhosts=").append(sqlhosts) //$NON-NLS-1$
					.append("]") //$NON-NLS-1$
					.toString();
	}
}
