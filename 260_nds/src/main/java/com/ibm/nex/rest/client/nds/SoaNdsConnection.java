package com.ibm.nex.rest.client.nds;

import com.ibm.nex.core.rest.client.HttpClientException;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.List;
import java.util.StringTokenizer;

/**
 * This object represents an NDS data source with the necessary metadata
 * to locate it or connect to it.
 */
public class SoaNdsConnection {
    public static final String COPYRIGHT    = "\ufffd Copyright IBM Corp. 2009"; //$NON-NLS-1$

    //attributes for reflib based NDS URL
    String soaAlias;
    /**
     * Filled from the matched NDS type entry {alias, vendor, display}.
     */
    String soaVendor;
    String soaDisplay;

    //attributes for URL based NDS URL
    private String connectionString;
    private String characterSet;
    private String username;
    private String password;
    
    //attribute that holds the full NDS URL if that option is used
    private String ndsUrl;
    
    // reftext types
    public static final int REF_TYPE_SOA_ALIAS   = 1;
    public static final int REF_TYPE_SOA_VENDOR  = 2;
    public static final int REF_TYPE_SOA_DISPLAY = 3;
    public static final int REF_TYPE_NDS_URL     = 4;
    /**
     * The constructor accepts only reftype values from REF_TYPE_MIN to REF_TYPE_MAX, so a new type
     * needs REF_TYPE_MAX raised and a switch case added.
     */
    public static final int REF_TYPE_MIN         = 1;
    public static final int REF_TYPE_MAX         = 4;
    /**
     * Minimum NDS URL length. It also keeps charAt(7) and substring(8) in range. For example,
     * "nds:ora:host/db;charSet=UTF-8;" is 30 characters.
     */
    private static final int MIN_VALID_URL       = 20;
    /**
     * Looks up the NDS type matching the reference text of the given type.
     * @param client client used to retrieve the valid NDS types
     * @param reftext alias, vendor, display name or NDS URL
     * @param reftype one of the REF_TYPE_* values
     */
    public SoaNdsConnection(HttpNdsClient client, String reftext, int reftype) throws HttpClientException, IOException {
    	// Arguments are checked before the client is asked for the types, so bad input costs no
    	// request.
    	if (reftext == null || reftext.isEmpty()) {
    		throw new IllegalArgumentException("reftext is null or empty string");
    	} else if (reftype < REF_TYPE_MIN || reftype>REF_TYPE_MAX) {
    		throw new IllegalArgumentException("reftype not in range " + REF_TYPE_MIN + " to " + REF_TYPE_MAX);
    	}
        
        // Each construction asks the client for the types; with DefaultHttpNdsClient only the
        // first call reaches the server.
        List<String[]> ndsCtrl = client.getValidNdsTypes();
        
        String[] theNdsType = null;
        int typeCount = ndsCtrl.size();
        switch (reftype) {
        case REF_TYPE_SOA_ALIAS:
            for (int i = 0; i < typeCount; i++) {
                // The first matching entry wins, and later duplicates are ignored.
                if (ndsCtrl.get(i)[0].equals(reftext)) {
                    theNdsType = ndsCtrl.get(i);
                    break;
                }
            }
            break;
        case REF_TYPE_SOA_VENDOR:
            for (int i = 0; i < typeCount; i++) {
                if (ndsCtrl.get(i)[1].equals(reftext)) {
                    theNdsType = ndsCtrl.get(i);
                    break;
                }
            }
            break;
        case REF_TYPE_SOA_DISPLAY:
            for (int i = 0; i < typeCount; i++) {
                if (ndsCtrl.get(i)[2].equals(reftext)) {
                    theNdsType = ndsCtrl.get(i);
                    break;
                }
            }
            break;
        case REF_TYPE_NDS_URL:
                // The URL must start with "nds", with ':' at index 3 and a second ':' at index 7,
                // which leaves exactly three characters for the alias.
                if (reftext.length() >= MIN_VALID_URL && reftext.startsWith("nds") && reftext.charAt(3) == ':' && reftext.charAt(7) == ':') //$NON-NLS-1$
                    ;
                else
                    throw new IllegalArgumentException("Reference Text=" + reftext + " invalid NDS URL basic syntax"); //$NON-NLS-1$ //$NON-NLS-2$

                // Only three-character aliases can be found this way; for example, "nds:ora:..."
                // looks up "ora".
                String urlAlias = reftext.substring(4,7);
                for (int i = 0; i < typeCount; i++) {
                    if (ndsCtrl.get(i)[0].equals(urlAlias)) {
                        theNdsType = ndsCtrl.get(i);
                        break;
                    }
                }
            break;
        }
        
        // Finding no match ends construction here, whatever the reftype.
        if (theNdsType == null)
            throw new IllegalArgumentException("Reference Text=" + reftext + " no matching XDS NDS found"); //$NON-NLS-1$ //$NON-NLS-2$

        this.soaAlias   = theNdsType[0];
        this.soaVendor  = theNdsType[1];
        this.soaDisplay = theNdsType[2];
        
        // Only the URL form fills the connection string and character set. Other reftypes leave
        // them null until the setters are called.
        if (reftype == REF_TYPE_NDS_URL) {
            // parse the URL check for a couple of sanity tests
            StringTokenizer urlSubEle = new StringTokenizer(reftext.substring(8),null,true); //swallow the first two sub elements
            // The connection string is everything up to the first ';', so it cannot itself contain
            // ';'.
            String           connString = urlSubEle.nextToken(";");    // get Full Connection String //$NON-NLS-1$
            if (connString == null || connString.length() < 1)
                throw new IllegalArgumentException("NDS URL Connect String null or empty"); //$NON-NLS-1$
            if (!urlSubEle.hasMoreTokens())
                throw new IllegalArgumentException("NDS URL SDT values missing"); //$NON-NLS-1$
            urlSubEle.nextToken(";");    // skip the ';' delimiter //$NON-NLS-1$
            String username = urlSubEle.nextToken(";");           //get character set type //$NON-NLS-1$
            username.trim();
            if (!username.startsWith("charSet"))
                throw new IllegalArgumentException("NDS URL Character Set SDT is invalid"); //$NON-NLS-1$
            String charSetName = null;
            // The name is the trimmed text after the first '='; "charSet=UTF-8" gives "UTF-8".
            charSetName = username.substring(username.indexOf('=')+1).trim();
            if (charSetName == null || charSetName.isEmpty())
                throw new IllegalArgumentException("NDS URL Character Set SDT is missing"); //$NON-NLS-1$
            // Charset.isSupported throws IllegalCharsetNameException for a syntactically illegal
            // name rather than returning false.
            if (!Charset.isSupported(charSetName))
                throw new IllegalArgumentException("NDS URL Character Set=" + charSetName + " is not a supported name"); //$NON-NLS-1$ //$NON-NLS-2$
            // Fields are set only after every check passes, so a rejected URL leaves both null.
            this.connectionString = connString;
            this.characterSet     = charSetName;
        }
    }
    
    /**
     * Returns the database type for this SOA connection
     * @return String db type
     */
    public String getDatabaseType() {
        // The alias is what testNdsConnection sends as the database type.
        return this.soaAlias;
    }
    
    public String getVendorName() {
    	return this.soaVendor;
    }
    
    public String getDisplayName() {
    	return this.soaDisplay;
    }
    
    /**
     * @return returns the connection string for this connection
     */
    public String getConnectionString() {
        return this.connectionString;
    }
    
    /**
     * @param connectionString
     */
    public void setConnectionString(String connectionString) {
        this.connectionString = connectionString;
    }
    
    /**
     * @return character set name for this connection
     */
    public String getCharacterSet() {
        return this.characterSet;
    }
    
    /**
     * @param characterSet
     */
    public void setCharacterSet(String characterSet) {
        // Unlike the other setters, this one rejects null and any name the running JVM does not
        // support.
        if (characterSet == null) {
            throw new IllegalArgumentException("Parameter 'characterSet' is null");
        }
        
        if (!Charset.isSupported(characterSet)) {
            throw new IllegalArgumentException("characterSet=" + characterSet + " is not a supported Name");
        }
        
        this.characterSet = characterSet;
    }
    
    /**
     * Username for this connection
     * @return username
     */
    public String getUsername() {
        return this.username;
    }
    
    /**
     * @param username
     */
    public void setUsername(String username) {
        this.username = username;
    }
    
    /**
     * Returns the password
     * @return password
     */
    public String getPassword() {
        return this.password;
    }
    
    /**
     * Sets the password
     * @param password
     */
    public void setPassword(String password) {
        this.password = password;
    }
    
    /**
     * get the NDS URL, if defined
     * @return the NDS URL or null
     */
    public String getUrl() {
        return this.ndsUrl;
    }
    
    /**
     * getUrl stays null until this runs, and testNdsConnection parses getUrl, so this must be
     * called before testing a connection. For example, alias "ora", connection string "host/db"
     * and UTF-8 give "nds:ora:host/db;charSet=UTF-8;".
     */
    public void generateUrl() {
        if (this.connectionString == null) {
            throw new IllegalArgumentException("Connect String required");
        } else if (this.characterSet == null) {
            throw new IllegalArgumentException("Character Set Name required");
        }
        
        this.ndsUrl = "nds:" + this.soaAlias + ":" + this.connectionString + ";" //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
                    + "charSet" + "=" + this.characterSet + ";"; //$NON-NLS-1$ //$NON-NLS-2$          
    }
    
    /**
     * @param url This will take a full ndsurl and validate its component parts
     * against this connection's SOA alias.
     */
    public void parseUrl(String url) {
        if (url == null) {
            throw new IllegalArgumentException("input url is null");
        }
        
        // Delimiters come back as tokens. Input that ends early makes nextToken throw
        // NoSuchElementException instead of IllegalArgumentException.
        StringTokenizer st = new StringTokenizer(url,null,true);
        
        String mdsScheme = st.nextToken(":"); // get mds scheme //$NON-NLS-1$
        if (mdsScheme != null && mdsScheme.equals("nds")) { //$NON-NLS-1$
            //we're good, do nothing
        } else {
            throw new IllegalArgumentException("NDS protocol identifier invalid"); //$NON-NLS-1$
        }
        
        st.nextToken(":"); // swallow the ':' delimiter //$NON-NLS-1$
        
        String edsType = st.nextToken(":"); //get the eds data type //$NON-NLS-1$
        // The type must equal this connection's alias. Unlike the constructor, this check accepts
        // an alias of any length.
        if (edsType != null && this.soaAlias.equals(edsType)) {
        	//we're good do nothing
        } else {
            throw new IllegalArgumentException("SOA Data Store Type invalid"); //$NON-NLS-1$
        }
        
        st.nextToken(":"); //swallow the next token //$NON-NLS-1$
        
        // As in the constructor, the connection string runs to the first ';'.
        String connString = st.nextToken(";");    // get Full Connection String //$NON-NLS-1$
        if (connString != null && connString.length()>=1) {
        	//we're good, do nothing
        } else {
            throw new IllegalArgumentException("Connect String null or empty"); //$NON-NLS-1$
        }
           
        st.nextToken(";");    // go past the ';' delimiter //$NON-NLS-1$
        
        if (st.hasMoreTokens())
            ;//we're good do nothing
        else
            throw new IllegalArgumentException("NDS URL SDT values missing"); //$NON-NLS-1$
           
        String username = st.nextToken(";");           //get character set type //$NON-NLS-1$
        username.trim();
        if (!username.startsWith("charSet")) {
            throw new IllegalArgumentException("Character Set SDT is missing"); //$NON-NLS-1$
        }
    	String charSetName = null;
    	charSetName = username.substring(username.indexOf('=')+1).trim();

        if (charSetName != null && !charSetName.isEmpty()) {
            //we're good charset type exists and is not null or empty string
        } else {
            throw new IllegalArgumentException("Character Set SDT is null or empty"); //$NON-NLS-1$
        }
        
        //validate the character set name
        if (Charset.isSupported(charSetName)) {
            //we're good, valid Java Character set name supported
        } else {
            throw new IllegalArgumentException("Character Set=" + charSetName + " is not a valid Java Charset name"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        // Consumes the trailing ';', so a URL without it fails here; generateUrl always appends
        // one.
        st.nextToken(";"); //swallow the next token //$NON-NLS-1$
    }
}
