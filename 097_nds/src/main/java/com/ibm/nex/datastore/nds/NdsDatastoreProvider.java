/*
 * Datastore provider for the NDS kind, registered under the name "nds", that decides which URLs it
 * serves and parses connection details out of them. acceptsURL requires the base provider to
 * accept the URL and also requires the datastore type, taken from the URL's second colon field, to
 * resolve through XDSCategory's SOA alias lookup. createSession hands each request to a new
 * NdsSession bound to this provider. doDestroy shuts down the shared NdsAttachmentCache singleton.
 */
package com.ibm.nex.datastore.nds;

import com.ibm.nex.datastore.component.AbstractDatastoreProvider;
import com.ibm.nex.datastore.component.DatastoreException;
import com.ibm.nex.datastore.component.Kind;
import com.ibm.nex.datastore.component.SessionRequestInfo;
import com.ibm.nex.datastore.component.mds.MdsMetadata;
import com.ibm.nex.datastore.nat.NativeDatastoreProvider;
import com.ibm.nex.nds.jnr.common.NdsAttachmentCache;
import com.ibm.nex.nds.jnr.common.NdsUtil;
import com.ibm.nex.xdsref.jmr.XDSCategory;

import java.nio.charset.Charset;

/**
 * Publish XDS Native supported datastore provider for the NDS datastore
 */

public class NdsDatastoreProvider extends AbstractDatastoreProvider<MdsMetadata> 
                                  implements NativeDatastoreProvider {
	public static final String COPYRIGHT="\ufffd Copyright IBM Corp. 2009, 2010";

  /**
   * Evaluated once when the provider is constructed, so later changes to the debug setting are not
   * picked up by acceptsURL.
   */
  protected boolean debugState = isDebugEnabled();
	
	protected NdsDatastoreProvider() {
		super(Kind.NDS, "nds");
	}

	protected void doDestroy() {
    // The cache is the process-wide INSTANCE, so shutting it down affects every user of it, not
    // just this provider's sessions.
    NdsAttachmentCache.INSTANCE.shutdownCache();	  
	}

	protected void doInit() {
	}

	public MdsMetadata describe(com.ibm.db.models.logical.Package dataAccessModel) throws DatastoreException {
		return null;
	}

	public NdsSession createSession(SessionRequestInfo requestInfo)
			throws DatastoreException {
		return new NdsSession(this, requestInfo);
	}

	public boolean acceptsURL(String url) {
	  if (debugState)
	    debug("NdsDatastoreProvider evaluating url=%s", url);
	  if (super.acceptsURL(url)) {
	    // A URL the base accepts is still rejected when its type field has no NDS mapping, for
	    // example "x:TYPE:conn;" is served only if "TYPE" resolves.
	    return XDSCategory.locateNdsTypeForSoaAlias(getDatastoreType(url)) != null;
	  }
    if (debugState)
      debug("NdsDatastoreProvider rejected url");
	  return false;
	}

	/**
	 * @return the datastoreType portion of the URI. 
	 */
	protected String getDatastoreType( String url )
	{
		url = url.trim();
		// Drops everything up to and including the first colon, so "x:TYPE:conn;" becomes
		// "TYPE:conn;"; with fewer than two colons the next substring gets index -1 and throws
		// StringIndexOutOfBoundsException.
		url = url.substring(url.indexOf(':')+1);
		
		return url.substring(0, url.indexOf(':'));
	}
	  
	/**
	 * @return the portion of the URI after the last colon, up to the first semi-colon. 
	 */
	public String getConnectionString( String url )
	{
		url = url.trim();
		
		// For "x:TYPE:HOST;charSet=UTF-8;" this yields "HOST"; a URL without a semicolon makes
		// indexOf return -1 and the substring throws.
		return url.substring(url.lastIndexOf(':')+1, url.indexOf(';'));
	}
	
	/**
	 * @return the charset named by the charSet element of the URI. 
	 */
	public Charset getCharset( String url )
	{
		url = url.trim();
		// Takes the text between the first and last semicolon, so "x:T:H;charSet = UTF-8;" gives
		// "charSet = UTF-8" and the name becomes "UTF-8"; with only one semicolon the element is
		// empty and the name stays null.
		String charSetEle = url.substring( url.indexOf(';')+1, url.lastIndexOf(';'));
		String charsetName = null;
		if (charSetEle.trim().startsWith("charSet"))
			charsetName = charSetEle.substring(charSetEle.indexOf('=')+1).trim();
		
		return NdsUtil.getCharset(charsetName);
	}

}
