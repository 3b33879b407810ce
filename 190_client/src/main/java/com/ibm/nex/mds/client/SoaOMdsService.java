package com.ibm.nex.mds.client;

import java.nio.charset.Charset;
import java.util.StringTokenizer;

/**
 * A container class for a service 
 */
public class SoaOMdsService {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2009";

	// Parent 
	private SoaOMds omds;
	
	// Name of the Service 
	private String name;
	
	// Service Type, true -> Service populates Container
	private boolean type;
	
	// OMDS Container Name
	private String omdsCtnName;
		
	// Character Set used for Service
	private String characterSet;
	
	// MDS URL 
	private String mdsUrl;
	
	// Logical Data Model describing the service
	private com.ibm.db.models.logical.Package ldm;
	
	// Minimum length of a valid MDS URL
	private static final int MIN_VALID_URL = 18;
	
	/**
	 * Constructor, requires a pointer to it's parent
	 * @param omds
	 */
	public SoaOMdsService(SoaOMds omds) {
		super();
		this.omds = omds;
	}
	
	/**
	 * Create a New instance of the SoaOMdsService class for the given 
	 * MDS URL.  
	 * @param omds
	 * @param refurl
	 */
	public SoaOMdsService(SoaOMds omds, String refurl) {
		super();
		this.omds = omds;
		if (refurl == null || refurl.isEmpty()) {
			throw new IllegalArgumentException("refurl parameter is null or empty string");
		}
		// The container and, if present, service names come from the URL; characterSet and ldm
		// stay null until set.
		processMdsUrl(refurl, true);
	}
	
	
	/**
	 * Return the object's parent OMDS
	 * @return the omds
	 */
	public SoaOMds getOmds() {
		return omds;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @param name the name to set
	 * @throws IllegalArgumentException if name parameter is null
	 */
	public void setName(String name) {
		if (name == null) {
			throw new IllegalArgumentException("Parameter 'name' is null");
		}
		this.name = name;
	}

	/**
	 * @return the type
	 */
	public boolean servicePopulatesContainer() {
		return type;
	}

	/**
	 * Set the Service Type 
	 * @param ind true if the service populates the container
	 */
	public void servicePopulatesContainer(boolean ind) {
		this.type = ind;
	}
	
	/**
	 * @param type the type to set
	 */
	protected void setType(boolean type) {
		this.type = type;
	}

	/**
	 * @return the omdsCtnName
	 */
	public String getOmdsCtnName() {
		return omdsCtnName;
	}

	/**
	 * @param omdsCtnName the omdsCtnName to set
	 * @throws IllegalArgumentException if omdsCtnName parameter is null
	 */
	public void setOmdsCtnName(String omdsCtnName) {
		if (omdsCtnName == null) {
			throw new IllegalArgumentException("Parameter 'omdsCtnName' is null");
		}
		this.omdsCtnName = omdsCtnName;
	}

	/**
	 * @return the characterSet
	 */
	public String getCharacterSet() {
		return characterSet;
	}

	/**
	 * @param characterSet the characterSet to set
	 * @throws IllegalArgumentException if characterSet parameter is null or is not a supported
	 * Character Set
	 */
	public void setCharacterSet(String characterSet) {
		if (characterSet == null) {
			throw new IllegalArgumentException("Parameter 'characterSet' is null");
		}
		
		// Only names the running JVM supports are accepted, so the stored name can later be passed
		// to Charset.forName.
		if (Charset.isSupported(characterSet)) {
			this.characterSet = characterSet;
		} else {
			throw new IllegalArgumentException("characterSet=" + characterSet + " is not a supported Character Set");
		}
	}

	/**
	 * @return the mdsUrl
	 */
	public String getMdsUrl() {
		return mdsUrl;
	}
	

	/**
	 * @return the ldm
	 */
	public com.ibm.db.models.logical.Package getLdm() {
		return ldm;
	}

	/**
	 * @param ldm the ldm to set
	 * @throws IllegalArgumentException if ldm parameter is null
	 */
	public void setLdm(com.ibm.db.models.logical.Package ldm) {
		if (ldm == null) {
			throw new IllegalArgumentException("Parameter 'ldm' is null");
		}
		this.ldm = ldm;
	}

	/**
	 * Method to generate the MDS URL for this SoaOMdsService
	 */
	public void generateUrl() {
		String omdsPath;
		
		if (omds == null) {
			throw new IllegalArgumentException("OMDS reference required");
		}
		
		if ((omdsPath = omds.getProxyPath()) == null) {
			throw new IllegalArgumentException("Proxy Path required");
		}
		
		if (name == null) {
			throw new IllegalArgumentException("Service Name required");
		}
		
		if (omdsCtnName == null) {
			throw new IllegalArgumentException("OMDS Container Name required");
		}
		// Produces the same layout processMdsUrl reads, e.g. path "p", container "c", service "s"
		// gives "mds:p;container=c;service=s;". Values containing ';' would break a later parse.
		mdsUrl = "mds:" + omdsPath + ";" + "container" + "=" + 
				omdsCtnName + ";" + "service" + "=" + name + ";";
		
	}
	
	/**
	 * Verifies the object is valid, throws an IllegalArgumentException if defined incorrectly  
	 */
	public void validate() {
		verify();
		if (characterSet == null) {
			throw new IllegalArgumentException("Character Set Name required");
		}
		if (ldm == null) {
			throw new IllegalArgumentException("Logical Data Model required");
		}
		
	}

    /**
     * Method to verify the Java Object Data
     */
	public void verify() {
		  if (omds == null) { throw new IllegalArgumentException("OMDS reference required"); }
		  if (name==null) { throw new IllegalArgumentException("Service Name required"); }
		  if (omdsCtnName==null) { throw new IllegalArgumentException("OMDS Container Name required"); }
		 
	}
	
	/**
	 * Method to parse the input MDS URL and validate it for the current OMDS
	 * @param url
	 */
	public void parseUrl(String url) {
		if (url == null) {
			throw new IllegalArgumentException("input url is null");
		}
		processMdsUrl (url , false);
		
	}
	
	// Parses the MDS URL; when setfields is true the container and service names are stored
	private void processMdsUrl(String url, boolean setfields ) {
		String mdsLocation;
		String mdsScheme;
		StringTokenizer st;
		String ctnText;
		String svcText;

		// Checked before charAt(3) so a string shorter than four characters cannot throw
		// StringIndexOutOfBoundsException; any URL under 18 characters is rejected outright.
		if (url.length() < MIN_VALID_URL ||
				!url.startsWith("mds") ||
				url.charAt(3) != ':') {
			throw new IllegalArgumentException("MDS URL Text=" + url + " invalid MDS URL basic syntax");
		}
		// Delimiters are returned as tokens, so every field read is followed by a nextToken that
		// consumes its separator; dropping one shifts every later field by one token.
		st = new StringTokenizer(url,null, true);
		
		mdsScheme = st.nextToken(":");
		if (mdsScheme == null || !mdsScheme.equals("mds")) {
			throw new IllegalArgumentException("MDS URL text=" + url + " must start with 'mds:'");
		}
		st.nextToken(":");  // skip the :
		
		mdsLocation = st.nextToken(";");
		if (mdsLocation == null) {
			throw new IllegalArgumentException("MDS URL Text=" + url + " must contain location information.");
		}
	
		// The location must equal the parent's proxy path exactly, so a URL built by generateUrl
		// for another OMDS is rejected. omds must be non-null here or this call throws
		// NullPointerException.
		if (! mdsLocation.equals(omds.getProxyPath())) {
			throw new IllegalArgumentException("MDSURL Text=" + url  +  " different OMDS.proxyPath=" + omds.getProxyPath());
		}
		st.nextToken(";");  // skip the ;
		
		// Check if there is a text 'container'
		if (!st.hasMoreTokens()) {
			throw new IllegalArgumentException("Invalid MDS URL Container SDT missing: " + url);
		}
		
		String ctnName = null;
		ctnText = st.nextToken(";");
		ctnText.trim();
		if (!ctnText.startsWith("container")) {
			throw new IllegalArgumentException("Invalid MDS URL Container SDT missing: " + url);		
		}
		// Takes the text after the first '='; with no '=' indexOf gives -1 and the whole token is
		// kept, e.g. "containerX" yields "containerX". The result of trim is never null, so the
		// check below never fires.
		ctnName = ctnText.substring(ctnText.indexOf('=')+1).trim();
		if (ctnName == null) {
			throw new IllegalArgumentException("Invalid MDS URL no Container name: " + url);
		}
		if (setfields) {
			this.omdsCtnName = ctnName;
		}
				
		// Requires a ';' after the container part; without it nextToken throws
		// NoSuchElementException rather than IllegalArgumentException.
		st.nextToken(";");  // skip the ;
		
		// Check if there is a text 'service'
		if (st.hasMoreTokens()) {
		
			String svcName = null;
			svcText = st.nextToken(";");
			svcText.trim();
			if (!svcText.startsWith("service")) {
				throw new IllegalArgumentException("Invalid MDS URL Service SDT missing: " + url);		
			}
			svcName = svcText.substring(svcText.indexOf('=')+1).trim();
			if (svcName == null) {
				throw new IllegalArgumentException("Invalid MDS URL no Service name: " + url);
			}
			if (setfields) {
				this.name =  svcName;
			}
					
			// If the service token is the last one, with no closing ';', this call throws
			// NoSuchElementException.
			st.nextToken(";");  // skip the ;
		}
		
		return;
	}
	
}
