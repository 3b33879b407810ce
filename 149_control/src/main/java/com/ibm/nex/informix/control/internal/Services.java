package com.ibm.nex.informix.control.internal;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

/**
 * Represents the Informix server service ports that are defined in the
 * services file
 * 
 */
public class Services {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	// service names are the keys of the map
	private Map<String, Integer> services;

	public Services() {
		services = new HashMap<String, Integer>();
	}
	
	/**
	 * Reads the services from a Reader.
	 * 
	 * @param reader
	 *            the input source
	 * 
	 * @throws IOException
	 */
	public void load(Reader reader) throws IOException {
		// Locking the map keeps getPort from seeing a half-loaded table while load0 clears and
		// refills it.
		synchronized (services) {
			BufferedReader bufferedReader = new BufferedReader(reader);
			load0(bufferedReader);
		}
	}
	
	/**
	 * Returns the port number that is associated with a given service name.
	 * 
	 * @param portName
	 *            the service name
	 * 
	 * @return the port number, or null if there is no tcp port defined that is
	 *         associated with the specified service name
	 *          
	 */
	public Integer getPort(String portName) {
		synchronized (services) {
			return services.get(portName);
		}
	}
	
	//------------------------------------------------------------------------
	// PRIVATE METHODS
	//------------------------------------------------------------------------
	
	// NB: this method must be called from within a synchronized (services) block
	private void load0(BufferedReader reader) throws IOException {
		// Clearing first makes a reload replace every previous mapping; names absent from the new
		// input stop resolving.
		services.clear();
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
			// A valid entry needs a name and a port/protocol token; extra tokens such as aliases
			// are ignored.
			if (tokenCount < 2) {
				continue;
			} 
			String portName = tokenizer.nextToken();
			String portProtocol = tokenizer.nextToken();
			// split the portProtocol into port and protocol
			int portDelimiterIndex = portProtocol.indexOf('/');
			// A second token with no slash, e.g. "9088", cannot name a protocol and is skipped.
			if (portDelimiterIndex == -1) {
				continue;
			}
			String portNumber = portProtocol.substring(0, portDelimiterIndex);
			String protocol = portProtocol.substring((portDelimiterIndex + 1));
			// Only tcp entries are kept, so "svc 9088/udp" never yields a port; the match is
			// case-sensitive.
			if (!protocol.equals("tcp")) { //$NON-NLS-1$
				continue;
			}
			try {
				// A later line with the same name overwrites the earlier one. A non-numeric port
				// such as "abc/tcp" throws and that line is dropped.
				services.put(portName, new Integer(portNumber));
			} catch (NumberFormatException e) {
				// ignore the service
			}
	
		} while (line != null);
	}

}
