/*
 * Reads colon-separated account lines and records, for each user name, the integer in the third
 * token. Callers can then look up an id by name or check whether an id is already taken. load
 * clears the map and refills it under the map's lock, which the lookups also take.
 */
package com.ibm.nex.installer.cp.informix.control.internal;

import com.ibm.nex.installer.web.common.CommonConstants;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.Reader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

@SuppressWarnings("nls")
public class Passwd implements CommonConstants {

	public static final String COPYRIGHT =
		"\ufffd\ufffd Copyright Example Vendor 2011";

	private Map<String, Integer> uids;

	public Passwd() {

		uids = new HashMap<>();
	}

	public void load(Reader reader) throws IOException {

		synchronized (uids) {
			load0(new BufferedReader(reader));
		}
	}

	public Integer getUID(String userName) {

		synchronized (uids) {
			return uids.get(userName);
		}
	}

	public boolean isUIDDefined(Integer uid) {
		
		synchronized (uids) {
			if (uids.containsValue(uid)) {
				return true;
			}
			else {
				return false;
			}
		}
	}
	
	private void load0(BufferedReader reader) throws IOException {

		uids.clear();

		String line = null;
		while ((line = reader.readLine()) != null) {

			line = line.trim();

			// skip empty line or comment
			if (line.isEmpty() || line.startsWith("#"))
				continue;

			// Empty fields produce no token. In "u::5:6" the tokens are u, 5 and 6, so 6 is stored
			// as the id.
			StringTokenizer tokens = new StringTokenizer(line, ":");

			int count = tokens.countTokens();

			// Lines with fewer than three tokens are ignored.
			if (count < 3)
				continue;

			String userName = tokens.nextToken();
			if (userName == "")
				continue;

			String password = tokens.nextToken();
			if (password == "")
				continue;

			String uid = tokens.nextToken();
			if (uid == "")
				continue;

			// A non-numeric id skips the line, and a repeated user name keeps the last id parsed.
			try {
				uids.put(userName, new Integer(uid));
			} catch (NumberFormatException e) {
				continue;
			}
		}
	}
}
