/*
 * Reads lines of the form "name port/protocol" and maps each service name to its port, keeping
 * only tcp entries. Callers can look up a port by name or check whether a port is taken. load
 * clears earlier entries before parsing, and the lookups share the map's lock with it.
 */
package com.ibm.nex.installer.cp.informix.control.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public class Services {

	public static final String COPYRIGHT =
		"\ufffd Copyright Example Vendor 2011";

	private Map<String, Integer> services;

	public Services() {

		services = new HashMap<>();
	}

	public void load(Reader reader) throws IOException {

		synchronized (services) {
			load0(new BufferedReader(reader));
		}
	}

	public Integer getPort(String serviceName) {

		synchronized (services) {
			return services.get(serviceName);
		}
	}
	
	public boolean isPortDefined(Integer port) {
		
		synchronized (services) {
			if (services.containsValue(port)) {
				return true;
			}
			else {
				return false;
			}
		}
	}
	
	private void load0(BufferedReader reader) throws IOException {

		services.clear();

		String line = null;
		while ((line = reader.readLine()) != null) {

			line = line.trim();

			// skip empty line or comment
			if (line.isEmpty() || line.startsWith("#"))
				continue;

			// Only the first two tokens are used; any further tokens on the line are ignored.
			StringTokenizer tokens = new StringTokenizer(line, " \t");

			int count = tokens.countTokens();

			if (count < 2)
				continue;

			String serviceName = tokens.nextToken();

			String portProtocol = tokens.nextToken();

			// For example, "svc1 9088/tcp" gives port "9088" and protocol "tcp". A second token
			// without '/' skips the line.
			int index = portProtocol.indexOf('/');
			if (index == -1)
				continue;

			String port = portProtocol.substring(0, index);

			String protocol = portProtocol.substring(index + 1);

			// currently supports only TCP
			if (protocol.equals("tcp")) {
				try {
					services.put(serviceName, new Integer(port));
				} catch (NumberFormatException e) {
					continue;
				}	
			}
			else {
				continue;
			}
		}
	}
}
