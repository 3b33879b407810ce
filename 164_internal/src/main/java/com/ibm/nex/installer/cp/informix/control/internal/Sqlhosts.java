/*
 * Parses sqlhosts lines into Sqlhost entries, kept in file order with one entry per server name.
 * load clears the list and refills it under the list's lock, which every lookup also takes. The
 * list-returning getters build new lists, so callers cannot change the stored list. A later line
 * for the same server replaces the earlier entry in place.
 */
package com.ibm.nex.installer.cp.informix.control.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class Sqlhosts {

	public static final String COPYRIGHT =
		"\ufffd Copyright Example Vendor 2011";

	private List<Sqlhost> sqlhosts;

	public Sqlhosts() {

		sqlhosts = new ArrayList<>();
	}

	public void load(Reader reader) throws IOException {

		synchronized (sqlhosts) {
			load0(new BufferedReader(reader));
		}
	}

	/**
	 * Linear search by exact server name; returns null when no entry matches.
	 */
	public Sqlhost getSqlhost(String server) {

		if (server == null)
			throw new IllegalArgumentException("The argument 'server' is null");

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
	 * Names come back in stored order; replacement keeps them unique.
	 */
	public List<String> getServers() {

		List<String> servers = new ArrayList<>();

		synchronized (sqlhosts) {

			for (Sqlhost sqlhost : sqlhosts) {
				servers.add(sqlhost.getServer());
			}
		}

		return servers;
	}

	public List<Sqlhost> getSqlhosts() {

		List<Sqlhost> sqlhosts = new ArrayList<>();

		synchronized (this.sqlhosts) {
			sqlhosts.addAll(this.sqlhosts);
		}

		return sqlhosts;
	}

	private void load0(BufferedReader reader) throws IOException {

		sqlhosts.clear();

		String line = null;
		while ((line = reader.readLine()) != null) {

			line = line.trim();

			// skip empty line or comment
			if (line.isEmpty() || line.startsWith("#"))
				continue;

			// Tokens past the fifth are ignored. "srv1 onsoctcp box1 9088 k=1" becomes server
			// srv1, type onsoctcp, host box1, port 9088, options k=1.
			StringTokenizer tokens = new StringTokenizer(line, " \t");

			int count = tokens.countTokens();

			// Lines with fewer than four tokens are skipped.
			if (count < 4)
				continue;

			String server = tokens.nextToken();

			String type = tokens.nextToken();

			String host = tokens.nextToken();

			String port = tokens.nextToken();

			String options = null;

			if (count > 4) {
				options = tokens.nextToken();
			}

			Sqlhost sqlhost = new Sqlhost(server, type, host, port, options);

			setSqlhost0(sqlhost);
		}
	}

	/**
	 * Called only from load0, so the caller already holds the list lock. A replaced entry keeps
	 * its first position: lines for a, b, then a again leave order [a, b] with the second a's
	 * fields.
	 */
	private void setSqlhost0(Sqlhost sqlhost) {

		for (int i = 0; i < sqlhosts.size(); i++) {
			if (sqlhosts.get(i).getServer().equals(sqlhost.getServer())) {
				sqlhosts.set(i, sqlhost);
				return;
			}
		}

		sqlhosts.add(sqlhost);
	}

	@Override
	public String toString() {

		StringBuilder builder = new StringBuilder();

		builder.append(getClass().getSimpleName()).append('[');
		builder.append("sqlhosts=").append(sqlhosts);
		builder.append(']');

		return builder.toString();
	}
}
