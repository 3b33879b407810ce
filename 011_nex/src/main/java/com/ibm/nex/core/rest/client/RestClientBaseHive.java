package com.ibm.nex.core.rest.client;

import com.ibm.nex.core.rest.RestBase;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URL;
import java.net.UnknownHostException;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.security.auth.Subject;
import javax.security.auth.kerberos.KerberosPrincipal;
import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;
import javax.security.auth.login.LoginContext;

import org.apache.http.HttpException;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.CookieStore;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpRequestBase;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.conn.socket.LayeredConnectionSocketFactory;
import org.apache.http.conn.ssl.SSLConnectionSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.client.BasicCookieStore;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;
import org.apache.http.message.BasicNameValuePair;

/**
 * A base client API for REST services.
 */
public class RestClientBaseHive extends RestBase {

	/**
	 * The copyright statement
	 */
	public final static String COPYRIGHT = "© Copyright Example Corp. 2013 © Copyright Sample Co. 2018";
	/**
	 * Protocol name passed to SSLContext.getInstance; only TLS 1.2 contexts are created by the
	 * default socket factory.
	 */
	public static final String TLS_VERSION = "TLSv1.2";

	/**
	 * Returns a new instance of @link RestClientSSLSocketFactory
	 * @return SSLSocketFactory
	 */
	public static SSLSocketFactory getDefaultSSLSocketFacotry() {
		// Each call builds a new SSLContext, so callers do not share one factory instance.
		return new RestClientSSLSocketFactory();
	}
	
	

	/**
	 * A default implementation of SSLSocketFactory that uses the platform's default trust managers
	 *
	 */
	private static class RestClientSSLSocketFactory extends SSLSocketFactory {
		
			
			private SSLSocketFactory socketFactory;

			/**
			 * Passing null key and trust managers to init makes the context use the platform
			 * defaults, and null randomness is replaced by a fresh SecureRandom.
			 */
			private RestClientSSLSocketFactory() {
				try {
					SSLContext ctx = SSLContext.getInstance(TLS_VERSION);
					ctx.init(null, null, new SecureRandom());
					socketFactory = ctx.getSocketFactory();
				} catch (Exception ex) {
					// A failed context setup only prints the message, leaving socketFactory null,
					// so every later createSocket call that delegates will throw
					// NullPointerException.
					System.out.print(ex.getMessage());
				}
			}

		/**
		 * Creates an instance of the @link Socket
		 * @param host
		 * @param port
		 * @return Socket
		 * throws
		 * UnknownHostException
		 */
			public Socket createSocket(String host, int port) throws IOException, UnknownHostException {
				// Delegates to the TLS 1.2 factory built in the constructor.
				return socketFactory.createSocket(host, port);
			}
			
			/**
			 * Creates an instance of the @link Socket
			 * @param host
			 * @param port
			 * @param localAddress
			 * @param localPort
			 * @return Socket
			 *  throws
			 * UnknownHostException
			 */
			public Socket createSocket(String host, int port, InetAddress localAddress, int localPort)
					throws IOException, UnknownHostException {
				return socketFactory.createSocket(host, port, localAddress, localPort);
			}
			
			 /**
			  * Creates an instance of the @link Socket
			  * @param socket
			  * @param host
			  * @param port
			  * @param autoClose
			  * @return Socket
			  * 
			  * throws 
			  * UnknownHostException
			  */
			public Socket createSocket(Socket socket, String host, int port, boolean autoClose)
					throws IOException, UnknownHostException {
				// Layers TLS over an existing socket; autoClose decides whether closing the TLS
				// socket also closes the underlying one.
				return socketFactory.createSocket(socket, host, port, autoClose);
			}
			
			/**
			 * Supported cipher suites are not exposed.
			 * @return null
			 */

			public String[] getSupportedCipherSuites() {
				// Callers that inspect cipher suites receive null here, not an empty array, and
				// must handle that.
				return ((String[]) null);
			}
						
			/**
			 * Default cipher suites are not exposed.
			 * @return null
			 */
			
			public String[] getDefaultCipherSuites() {
				return null;
			}
			
			/**
			 * Not supported; always returns null.
			 */
			public Socket createSocket(InetAddress host, int port)
					throws IOException {
				// The InetAddress overloads do not delegate; a caller using them gets null, not a
				// connected socket.
				return null;
			}
			
			/**
			 * Not supported; always returns null.
			 */
			public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort)
					throws IOException {
				return null;
			}
		}
	

	/**
	 * The base URL for the REST service
	 */
	
	private String url;

	/**
	 * The URL scheme.
	 */
	private String scheme;

	/**
	 * The host name.
	 */
	private String host;

	/**
	 * The port.
	 */
	private int port;

	/**
	 * The user name.
	 */
	private String userName;

	/**
	 * The password.
	 */
	private String password;
	
   /**
    * The kerberos authentication flag
    */
	private boolean kerberosAuth;
	
	/**
	 * The kerberos service principal
	 */
	private String kerberosPrincipal;

	/**
	 * The kerberos service subject
	 */
	private Subject serviceSubject;
	
	/**
	 * The client
	 */
	protected CloseableHttpClient client;

	/**
	 * The credentials.
	 */
	private Credentials credentials;
	
	/**
	 * Turns on JGSS and Krb5 debug output and the login module's debug option; only read on the
	 * Kerberos path.
	 */
	private boolean debugFlag;
	
	/**
	 * Returns the HTTP client
	 * @return the client
	  */
	
	public org.apache.http.client.HttpClient getClient() {	
		// Exposes the client as the plain HttpClient interface; it is null on the Kerberos path
		// because only initializeBasicAuth builds one.
		return client;
	} 
	
	/**
	 * Set the HTTP client
	 * @param client
	 */
	public void setClient(CloseableHttpClient client) {
		this.client = client;
	}
	
	/**
	 * Get the kerberos flag
	 * @return boolean
	 */
	public boolean getKerberosAuth() {
		return this.kerberosAuth;
	}
	
	  /**
     * Construct a REST client base with prefix, namespace and service URL.
     * 
     * @param prefix The prefix for the REST service.
     * @param namespaceURI The namespace for the REST service.
     * @param url The base URL for the REST service.
     * @param userName The user name.
     * @param password The password.
     * @param principal The kerberos principal; kerberos authentication is used when it is not empty.
     * @param preemptive Currently not used; authentication is always enabled when credentials are given.
     * @param debug Whether kerberos debugging is enabled.
     * @throws IllegalArgumentException The scheme of the URL must be "http" or "https", and must have a host.
     */
    public RestClientBaseHive(String prefix, String namespaceURI, String url, String userName, String password, String principal,boolean preemptive, boolean debug) {
        // Validation order is null check, URL parse, scheme, then host; each failure raises
        // IllegalArgumentException before any field is set.
        super(prefix, namespaceURI);
        if (url == null) {
            throw new IllegalArgumentException("The argument 'url' is null");
        }
        URL uri;
        try {
        	uri = new URL(url);
        } catch (MalformedURLException e) {
        	// A malformed URL is rethrown with the MalformedURLException as its cause, so callers
        	// only need to catch IllegalArgumentException.
        	throw new IllegalArgumentException(e);
        }
        String scheme = uri.getProtocol();
        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
            throw new IllegalArgumentException("The argument 'url' is neither 'http' nor 'https'");
        }
        String host = uri.getHost();
        if (host == null) {
            throw new IllegalArgumentException("The argument 'url' specifies no host");
        }
        // getPort returns -1 when the URL names no port.
        int port = uri.getPort();
        if (port == -1) {
            port = 80;
        }
        this.url = url;
        this.scheme = scheme;
        this.host = host;
        this.port = port;
        this.kerberosPrincipal = principal;
        this.serviceSubject = null;
        this.debugFlag = debug;
		// An empty principal is treated the same as null, selecting basic authentication.
		if ((this.kerberosPrincipal == null) || (this.kerberosPrincipal.isEmpty()) ) {
			this.kerberosAuth = false;
		} else {
			this.kerberosAuth = true;
		}
		// Exactly one path runs: Kerberos leaves client unset and relies on serviceSubject; basic
		// builds client and leaves serviceSubject null.
		if (this.kerberosAuth) {
			initializeKerberosAuth();
		} else {
			initializeBasicAuth(userName, password, preemptive, scheme);
		}
    }

    
    private void initializeBasicAuth(String userName, String password, boolean preemptive, String scheme) {
    	HttpClientBuilder clientBuilder = HttpClientBuilder.create();
    	// Only https gets the custom TLS 1.2 factory with the default hostname verifier; http uses
    	// the builder's defaults.
    	if (scheme.equals("https")) {
    		SSLSocketFactory sf = getDefaultSSLSocketFacotry();
    		LayeredConnectionSocketFactory lsf = new SSLConnectionSocketFactory(sf,
    				SSLConnectionSocketFactory.getDefaultHostnameVerifier());
    		clientBuilder.setSSLSocketFactory(lsf);
    	}
        // Credentials and timeouts are applied only when both user name and
        // password are non-empty; otherwise the client is built with defaults and
        // getUserName/getPassword stay null.
        if ((userName != null) && (password != null) && (!userName.isEmpty()) && (!password.isEmpty())) {
            this.userName = userName;
            this.password = password;
        	CredentialsProvider credsProvider = new BasicCredentialsProvider();
		// AuthScope.ANY offers these credentials to any host, port and realm the client talks to.
		credsProvider.setCredentials(
                    new AuthScope(AuthScope.ANY),
                    new UsernamePasswordCredentials(userName, password));
    		clientBuilder.setDefaultCredentialsProvider(credsProvider);   	
    		RequestConfig.Builder requestConfigBuilder = RequestConfig.custom();
    		requestConfigBuilder.setAuthenticationEnabled(true);
    		// Connect and connection-pool lease timeouts are 30000 ms, that is 30 seconds each.
    		requestConfigBuilder.setConnectTimeout(30000);
    		requestConfigBuilder.setConnectionRequestTimeout(30000);    
    		RequestConfig requestConfig = requestConfigBuilder.build();
    		clientBuilder.setDefaultRequestConfig(requestConfig);

        }
        client = clientBuilder.build();
    	
    }
    private void initializeKerberosAuth() {
    	if (this.debugFlag) {
        	// These are IBM JDK debug property names and are set JVM-wide, affecting every
        	// Kerberos user in the process.
        	System.setProperty("com.ibm.security.jgss.debug", "all"); 
        	System.setProperty("com.ibm.security.krb5.Krb5Debug", "all");
    	}
    	// set login configuration
		final Configuration config = new Configuration() {
			@Override 
			public AppConfigurationEntry[] getAppConfigurationEntry(String type) { 
				return new AppConfigurationEntry[]  {new AppConfigurationEntry(
					"com.ibm.security.auth.module.Krb5LoginModule",AppConfigurationEntry.LoginModuleControlFlag.REQUIRED,
		            	new HashMap<String,Object>() {{
		    					// Reads the ticket from the default credential cache, so a valid
		    					// ticket (for example from kinit) must already exist for this
		    					// principal.
		    					put("useDefaultCcache", "true"); 
		    					put("principal", kerberosPrincipal); 
		    					if (debugFlag) {
		    						put("debug", "true");
		    					}
		            	}}
					)};
			} 
		};
		
		// This principal set is built but never attached to the Subject passed to login.
		Set<Principal> principalHshSet = new HashSet<Principal>(1);
		principalHshSet.add(new KerberosPrincipal(this.kerberosPrincipal));

		Subject subject = new Subject();
		
		try {
			// A login failure is only printed; serviceSubject then stays null and later doAs calls
			// run with no Kerberos credentials.
			LoginContext loginCtx = new LoginContext("Hadoop", subject, null, config);		
			loginCtx.login(); 

			// generate service subject using above configuration
			this.serviceSubject = loginCtx.getSubject();
		} catch (Exception le) {
			le.printStackTrace();
		}
    }
    	
    /**
     * Construct a REST client base with prefix, namespace and service URL.
     * 
     * @param prefix The prefix for the REST service.
     * @param namespaceURI The namespace for the REST service.
     * @param url The base URL for the REST service.
     * @param userName The user name.
     * @param password The password.
     * @param principal The kerberos principal.
     * 
     * @throws IllegalArgumentException The scheme of the URL must be "http" or "https", and must have a host.
     */
    public RestClientBaseHive(String prefix, String namespaceURI, String url, String userName, String password, String principal)
    {
    	this(prefix, namespaceURI, url, userName, password, principal, false, false);
    }
    
    /**
     * Construct a REST client base with service URL.
     * 
     * @param url The base URL for the REST service.
     * @param userName The user name.
     * @param password The password.
     * @param principal The kerberos principal.
     * @param preemptive Currently not used; authentication is always enabled when credentials are given.
     * @param debug Whether kerberos debugging is enabled.
     * @throws IllegalArgumentException The scheme of the URL must be "http" or "https", and must have a host.
     */
    public RestClientBaseHive(String url, String userName, String password, String principal, boolean preemptive, boolean debug)
    {
    	this("", "", url, userName, password, principal, preemptive, debug);
    }
    
    /**
     * Construct a REST client base with service URL.
     * 
     * @param url The base URL for the REST service.
     * @param userName The user name.
     * @param password The password.
     * @param principal The kerberos principal.
     * @throws IllegalArgumentException The scheme of the URL must be "http" or "https", and must have a host.
     */
    public RestClientBaseHive(String url, String userName, String password, String principal)
    {
    	this("", "", url, userName, password, principal, false, false);
    }
    
    public RestClientBaseHive(String url) {
    	// All authentication arguments are null, so this always selects basic authentication with
    	// no credentials.
    	this(url, null, null, null, false, false);
    }
    
    /**
     * Gets the URL.
     * 
     * @return The URL.
     */
    public String getUrl() {
        return url;
    }

    /**
     * Gets the scheme.
     * 
     * @return The scheme.
     */
    public String getScheme() {
        return scheme;
    }

    /**
     * Gets the host.
     * 
     * @return The host.
     */
    public String getHost() {
        return host;
    }

    /**
     * Gets the port.
     * 
     * @return The port.
     */
    public int getPort() {
        return port;
    }

    /**
     * Gets the user name.
     * 
     * @return The user name.
     */
    public String getUserName() {
        return userName;
    }

    /**
     * Get the password.
     * 
     * @return The password.
     */
    public String getPassword() {
        return password;
    }

    public boolean hasCredentials() {
        // credentials is never assigned in this class, so this returns false unless a subclass
        // sets it.
        if (credentials != null) {
            return true;
        } else {
            return false;
        }
    }
    
    /**
     * Executes the HTTP method to send the request to the server. Returns the HTTP response,
     * or null if the execution failed.
     * 
     * @param httpMethod The HTTP method.
     * @return A HTTP response from the server, or null.
     * @throws HttpClientException An exception occurred while the HTTP client executed the request.
     * @throws IOException An I/O exception occurred on the input stream used for the HTTP response.
     */
    public CloseableHttpResponse execute(HttpRequestBase httpMethod) throws HttpClientException, IOException, HttpException {
    	try {
	    	// Any failure, including a null client on the Kerberos path, is printed and turned
	    	// into a null return, so callers must check for null.
	    	return client.execute(httpMethod);
    	} catch (Exception e) {
    			System.out.print(e.getMessage());
    		}
    	return null;
    }
    
    
    /**
     * Runs the action as the kerberos service subject. Returns the HTTP response,
     * or null if the execution failed.
     */
    public CloseableHttpResponse execute(PrivilegedAction privAction) throws HttpClientException, IOException, HttpException {
    	try {
	    	// The action runs with serviceSubject's credentials; its result must be a
	    	// CloseableHttpResponse or the cast fails and null is returned.
	    	return (CloseableHttpResponse)Subject.doAs(this.serviceSubject,
				privAction);
    	} catch (Exception e) {
    			System.out.print(e.getMessage());
    		}
    	return null;
    }
    
    /**
     * This function performs authentication for the form based security
     * and return back the cookies returned.
     * 
     * @param authBaseUrl
     * @return Cookie[] 
     * @throws HttpClientException
     * @throws IOException
     * @throws HttpException
     */
    public Cookie[] formBasedAuthenticate(String authBaseUrl) throws HttpClientException, IOException, HttpException {
    	
    	System.out.println("formBasedAuthenticate clearing cookies.....");

    	// A fresh context with its own cookie store is passed to each request, so the store
    	// read at the end holds the cookies returned by these requests.
    	HttpClientContext context = HttpClientContext.create();
    	CookieStore cookieStore = new BasicCookieStore();
    	context.setCookieStore(cookieStore);
    	// reset the cookie store
    	cookieStore.clear();
    	int status = -1;

    	HttpGet httpGet = new HttpGet(this.getUrl());
    	// authBaseUrl must contain "/rest"; otherwise indexOf gives -1 and substring throws
    	// StringIndexOutOfBoundsException.
    	int pos = authBaseUrl.indexOf("/rest");
    	authBaseUrl = authBaseUrl.substring(0, pos);
    	HttpPost httpPost = new HttpPost(authBaseUrl + "/j_security_check");

    	List<NameValuePair> authData = new ArrayList<NameValuePair>(2);
    	authData.add(new BasicNameValuePair("j_username", this.getUserName()));
    	authData.add(new BasicNameValuePair("j_password", this.getPassword()));

    	httpPost.setEntity(new UrlEncodedFormEntity(authData));

    	CloseableHttpResponse httpResponse = null;
    	try {
        	// Each request runs with the shared context so that cookies are collected.
        	httpResponse = client.execute(httpGet, context);
        	status = httpResponse.getStatusLine().getStatusCode();
        	httpResponse.close();
        	// Sequence: GET the service URL expecting 200, POST the login form expecting a 302
        	// redirect, then GET again; any other status returns null.
        	if (status != HttpStatus.SC_OK) {
        		return null;
        	}
        	httpResponse = client.execute(httpPost, context);
        	status = httpResponse.getStatusLine().getStatusCode();
        	httpResponse.close();
        	if (status != HttpStatus.SC_MOVED_TEMPORARILY) {
        		return null;
        	}     
        	// redo httpGet to write back the cookies
        	httpResponse = client.execute(httpGet, context);
        	// The status of the final GET is read but not checked.
        	status = httpResponse.getStatusLine().getStatusCode();
        	httpResponse.close();
        	List<Cookie> ckList = cookieStore.getCookies();    	
			return ckList.toArray(new Cookie[ckList.size()]);     	
    	} catch (IOException e) {
    		throw e;
    	}
    } 
    /**
     * Copy the input stream to the output stream.
     * 
     * @param inputStream The input stream.
     * @param outputStream The output stream.
     * @throws IOException An I/O error occurred while copying.
     */
    protected void copy(InputStream inputStream, OutputStream outputStream) throws IOException {
        // Copies in 4096-byte chunks until end of stream.
        byte[] buffer = new byte[4096];
        int length;
        do {
            length = inputStream.read(buffer);
            if (length > 0) {
                outputStream.write(buffer, 0, length);
            }
        } while (length > 0);
        // The output stream is flushed but neither stream is closed; closing stays with the
        // caller.
        outputStream.flush();
    }

    
}
