package com.ibm.nex.core.rest.client;

/**
 * Cracks the contents of an WWW-Authenticate header in an HTTP response. 
 * 
 */
public class AuthenticateCracker {

	// Constants
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011";

	// Data
	private String authenticate;

	/**
	 * This is the scheme token before the first space, e.g. "Digest".
	 */
	private String challenge;

	private String realm;

	private String qop;

	private String nonce;

	private String opaque;

	/**
	 * Constructs an instance from the value of a WWW-Authenticate header.
	 * 
	 * @param authenticate
	 *            the value of an WWW-Authenticate header
	 * @throws IllegalArgumentException
	 *             one of the arguments is invalid
	 */
	public AuthenticateCracker(String authenticate) {
		if (authenticate == null) {
			throw new IllegalArgumentException(
					"The argument 'authenticate' is null");
		}
		this.authenticate = authenticate;

		crack();
	}

	/**
	 * Returns the authenticate string.
	 * 
	 * @return the authenticate string
	 */
	public String getAuthenticate() {
		return authenticate;
	}

	/**
	 * Returns the authorization challenge.
	 * 
	 * @return the authorization challenge
	 */
	public String getChallenge() {
		return challenge;
	}

	/**
	 * Returns the realm value.
	 * 
	 * @return the realm value
	 */
	public String getRealm() {
		return realm;
	}

	/**
	 * Returns the quality of protection value.
	 * 
	 * @return the quality of protection value
	 */
	public String getQop() {
		return qop;
	}

	/**
	 * Returns the nonce value.
	 * 
	 * @return the nonce value
	 */
	public String getNonce() {
		return nonce;
	}

	/**
	 * Returns the opaque value.
	 * 
	 * @return the opaque value
	 */
	public String getOpaque() {
		return opaque;
	}

	/**
	 * Splits the header into the challenge and its comma-separated name/value
	 * pairs.
	 */
	private void crack() {
		// A header without a space, such as a bare "Basic", is rejected; a scheme with no
		// parameters does not parse.
		int index = authenticate.indexOf(' ');
		if (index == -1) {
			throw new IllegalArgumentException(
					"The argument 'authenticate' does not contain the required challenge");
		}

		challenge = authenticate.substring(0, index);

		char character = 0;
		boolean inQuotes = false;

		String name = null;
		String value = null;

		StringBuilder builder = new StringBuilder();

		// Parsing starts at the space that ends the scheme. From there, quotes are dropped and
		// only toggle whether ' ', ',' and '=' are treated as literal characters.
		for (int i = index; i < authenticate.length(); i++) {
			character = authenticate.charAt(i);

			switch (character) {
			// Spaces are skipped outside quotes. For example, realm="My Realm" yields
			// "My Realm".
			case ' ':
				if (inQuotes) {
					builder.append(character);
				}
				break;
			case '"':
				inQuotes = !inQuotes;
				break;
			case ',':
				if (inQuotes) {
					builder.append(character);
				} else {
					value = builder.toString();
					builder.setLength(0);
					handleNameValuePair(name, value);
					name = null;
					value = null;
				}
				break;
			case '=':
				if (inQuotes) {
					builder.append(character);
				} else {
					name = builder.toString();
					builder.setLength(0);
				}
				break;
			default:
				builder.append(character);
			}
		}
		// The last pair has no trailing comma, so it is handled after the loop. A trailing comma
		// leaves the builder empty and adds nothing.
		if (builder.length() > 0) {
			value = builder.toString();
			handleNameValuePair(name, value);
		}
	}

	private void handleNameValuePair(String name, String value) {
		// Every pair must have both a name and a value. For example, "Digest realm" or "Digest
		// realm=" throws instead of being skipped.
		if (name == null || name.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'authenticate' is missing a name for value '"
							+ value + "'");
		}
		if (value == null || value.isEmpty()) {
			throw new IllegalArgumentException(
					"The argument 'authenticate' is missing a value for name '"
							+ name + "'");
		}

		// Unknown names are ignored, and a repeated name keeps its last value.
		if (name.equalsIgnoreCase("realm")) {
			realm = value;
		} else if (name.equalsIgnoreCase("qop")) {
			qop = value;
		} else if (name.equalsIgnoreCase("nonce")) {
			nonce = value;
		} else if (name.equalsIgnoreCase("opaque")) {
			opaque = value;
		}
	}
}
