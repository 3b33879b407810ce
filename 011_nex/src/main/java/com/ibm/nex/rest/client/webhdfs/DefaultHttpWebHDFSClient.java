/*
 * Implements a WebHDFS REST client on Apache HttpClient. Each public operation checks its
 * arguments, builds a request URL through createURL and sends one HTTP request; create and append
 * send two, following the name node's 307 redirect to a data node. The status code is then mapped
 * to a return value or an exception. When getKerberosAuth is true, the request is wrapped in an
 * ExecuteAction and handed to the inherited execute, which runs it on one SPNEGO-enabled client
 * built lazily and kept per instance; otherwise the plain request goes to the inherited execute.
 * Success bodies are parsed with fromJson, and other statuses go to throwExceptionForStatusCode;
 * each response is closed in a finally block.
 */
package com.ibm.nex.rest.client.webhdfs;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.RestClientBaseHive;
import com.ibm.nex.rest.client.webhdfs.json.BooleanResponse;
import com.ibm.nex.rest.client.webhdfs.json.ContentSummary;
import com.ibm.nex.rest.client.webhdfs.json.FileChecksum;
import com.ibm.nex.rest.client.webhdfs.json.FileStatus;
import com.ibm.nex.rest.client.webhdfs.json.FileStatuses;
import com.ibm.nex.rest.client.webhdfs.json.GetContentSummaryResponse;
import com.ibm.nex.rest.client.webhdfs.json.GetDelegationTokenResponse;
import com.ibm.nex.rest.client.webhdfs.json.GetFileChecksumResponse;
import com.ibm.nex.rest.client.webhdfs.json.GetFileStatusResponse;
import com.ibm.nex.rest.client.webhdfs.json.GetHomeDirectoryResponse;
import com.ibm.nex.rest.client.webhdfs.json.ListStatusResponse;
import com.ibm.nex.rest.client.webhdfs.json.RemoteException;
import com.ibm.nex.rest.client.webhdfs.json.RemoteExceptionResponse;
import com.ibm.nex.rest.client.webhdfs.json.RenewDelegationTokenResponse;
import com.ibm.nex.rest.client.webhdfs.json.Token;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Constructor;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URLEncoder;
import java.security.Principal;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.config.Lookup;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.entity.InputStreamEntity;
import org.apache.http.impl.auth.SPNegoSchemeFactory;
import org.apache.http.impl.client.BasicCredentialsProvider;
import org.apache.http.impl.client.CloseableHttpClient;
import org.apache.http.impl.client.HttpClientBuilder;

/**
 * The <code>DefaultHttpWebHDFSClient</code> class will perform HDFS operations using the WEBHDFS REST
 * interface.
 */
public class DefaultHttpWebHDFSClient extends RestClientBaseHive implements HttpWebHDFSClient, HttpWebHDFSErrors {

	public static final String COPYRIGHT = 
			"\u00A9 Copyright Example Holdings 2012 " +
			"\u00A9 Copyright Sample Software\u00AE Ltd. 2018";

	/**
	 * Fallback token that createURL uses for renew and cancel operations when the caller's query
	 * map has no TOKEN entry. It stays null until setUrlString is called.
	 */
	private String urlString;

	/**
	 * Holds the ExecuteAction of the most recent Kerberos request. Each operation replaces it just
	 * before calling execute, so no value is carried from one call to the next.
	 */
	private PrivilegedAction privAction = null;

	/**
	 * SPNEGO client created on the first Kerberos request by getSpnegoHttpClient, then reused by
	 * every later ExecuteAction of this instance, so its connection pool and auth state are shared
	 * across operations.
	 */
	private HttpClient sharedSpnegoHttpClient = null;

	/**
	 * Synchronized so that concurrent first requests build only one client; every later call
	 * returns the cached instance.
	 */
	private synchronized HttpClient getSpnegoHttpClient() {
		if(sharedSpnegoHttpClient == null) {
			sharedSpnegoHttpClient = buildSpengoHttpClient();
		}
		return sharedSpnegoHttpClient;
	}

	/**
	 * Constructor.
	 * 
	 * @param url The URL
	 * @param userName The user name
	 * @param password The password
	 * @param principal The principal name
	 * @param debug Whether debugging is enabled
	 */
	public DefaultHttpWebHDFSClient(String url, String userName, String password, String principal, boolean debug) {
		// The flag true and the other arguments go to RestClientBaseHive; urlString is not set
		// here and remains null.
		super(url, userName, password, principal, true, debug);
	}

	/**
	 * Get the URL string
	 * @return The URL
	 */
	public String getUrlString() {
		return urlString;
	}
	
	/**
	 * Set the URL
	 * 
	 * @param urlString The URL
	 */
	public void setUrlString(String urlString) {
		// Sets the fallback token that createURL reads for RENEWDELEGATIONTOKEN and
		// CANCELDELEGATIONTOKEN when no TOKEN parameter is given.
		this.urlString = urlString;
	}
		
	/**
	 * Build the Negotiator httpclient for Kerberos
	 * 
	 * @return HttpClient
	 */
	private static HttpClient buildSpengoHttpClient() {
		
		// The client gets a registry holding only the Negotiate scheme, so Negotiate is the only
		// scheme it can use to answer a 401 challenge.
		HttpClientBuilder builder = HttpClientBuilder.create();
				
		// SPNegoSchemeFactory(true) strips the port from the host name when forming the Kerberos
		// service name, so a service on a non-default port still matches a principal that carries
		// no port.
		Lookup<AuthSchemeProvider> authSchemeRegistry = RegistryBuilder
				.<AuthSchemeProvider>create().register("Negotiate",
						new SPNegoSchemeFactory(true)).build();

		builder.setDefaultAuthSchemeRegistry(authSchemeRegistry);

		BasicCredentialsProvider credentialsProvider = new BasicCredentialsProvider();

		// HttpClient only tries to authenticate when the credentials provider has an entry
		// matching the target, so an entry with no principal and no password is registered for any
		// host, port and realm. The Negotiate scheme then takes the Kerberos identity from the GSS
		// layer, not from this object.
		credentialsProvider.setCredentials(new AuthScope(null, -1, null), new Credentials() {

			@Override
			public Principal getUserPrincipal() {
				return null;
			}

			@Override
			public String getPassword() {
				return null;
			}

		});

		builder.setDefaultCredentialsProvider(credentialsProvider);

		return builder.build();
	}

	/**
	 * Streams a file's bytes into outputStream with a GET carrying op OPEN. On status 200 the
	 * response entity is copied into the caller's stream; any other status ends in an exception
	 * from throwExceptionForStatusCode.
	 */
	@Override
	public void open(String path, OutputStream outputStream) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		if(outputStream == null) {
			throw new IllegalArgumentException("The argument 'outputStream' is null");
		}
		// OPEN takes no extra parameters, so the map is empty and createURL writes only op and,
		// without Kerberos, the user name.
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		String url = createURL(path, Operation.OPEN, queryParmeters);
		
		HttpGet method = new HttpGet(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				// With Kerberos the request runs inside an ExecuteAction on the SPNEGO client;
				// without it the request goes directly to the inherited execute. The same two-way
				// dispatch is repeated in every operation below.
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			int status = httpResponse.getStatusLine().getStatusCode();
			// Only 200 counts as success for OPEN; a 404 for a missing file, for example, goes to
			// throwExceptionForStatusCode.
			if(status == 200) {
				copy(httpResponse.getEntity().getContent(), outputStream);
				return;
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} catch (HttpClientException e) {
			// An HttpClientException from the status mapping is printed and then rethrown
			// unchanged; IOExceptions from copy or the request propagate without this block.
			e.printStackTrace();
			throw e;
		} finally {
			// Closing the response releases its connection on success and on error alike,
			// including when throwExceptionForStatusCode has thrown.
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
	}

	/**
	 * GET with op GETFILESTATUS; a 200 body is parsed as GetFileStatusResponse and the FileStatus
	 * inside it is returned.
	 */
	@Override
	public FileStatus getFileStatus(String path) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		String url = createURL(path, Operation.GETFILESTATUS, queryParmeters);
		
		HttpGet method = new HttpGet(url);
		CloseableHttpResponse httpResponse = null;
		
		try {			
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}	
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				GetFileStatusResponse response = fromJson(httpResponse.getEntity().getContent(), GetFileStatusResponse.class);
				return response.getFileStatus();
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		// Not reached: throwExceptionForStatusCode throws on every path, so this return only
		// satisfies the compiler. The same holds for the trailing returns of the other
		// value-returning operations.
		return null;
	}

	/**
	 * Lists a directory with a GET carrying op LISTSTATUS and returns the FileStatuses wrapper
	 * parsed from a 200 body.
	 */
	@Override
	public FileStatuses listStatus(String path) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		String url = createURL(path, Operation.LISTSTATUS, queryParmeters);
		
		HttpGet method = new HttpGet(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				ListStatusResponse response = fromJson(httpResponse.getEntity().getContent(), ListStatusResponse.class);
				return response.getFileStatuses();
			}	
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return null;
	}

	/**
	 * Returns the ContentSummary parsed from a 200 response to a GET carrying op GETCONTENTSUMMARY
	 * for the given path.
	 */
	@Override
	public ContentSummary getContentSummary(String path) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		String url = createURL(path, Operation.GETCONTENTSUMMARY, queryParmeters);
		
		HttpGet method = new HttpGet(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				GetContentSummaryResponse response = fromJson(httpResponse.getEntity().getContent(), GetContentSummaryResponse.class);
				return response.getContentSummary();
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return null;
	}

	/**
	 * Returns the FileChecksum parsed from a 200 response to a GET carrying op GETFILECHECKSUM.
	 */
	@Override
	public FileChecksum getFileChecksum(String path) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		String url = createURL(path, Operation.GETFILECHECKSUM, queryParmeters);
		
		HttpGet method = new HttpGet(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				GetFileChecksumResponse response = fromJson(httpResponse.getEntity().getContent(), GetFileChecksumResponse.class);
				return response.getFileChecksum();
			}		
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return null;
	}

	/**
	 * Passes a null path, so the URL ends at webhdfs/v1 with no file part; returns the path string
	 * from the 200 body.
	 */
	@Override
	public String getHomeDirectory() throws HttpClientException, IOException {
		
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		String url = createURL(null, Operation.GETHOMEDIRECTORY, queryParmeters);
		
		HttpGet method = new HttpGet(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				GetHomeDirectoryResponse response = fromJson(httpResponse.getEntity().getContent(), GetHomeDirectoryResponse.class);
				return response.getPath();
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return null;
	}

	/**
	 * Requests a delegation token with a null path. For this operation createURL writes the
	 * renewer parameter, set to the resolved user name, instead of a user-name parameter. The
	 * token's getUrlString form is returned, and renewDelegationToken and cancelDelegationToken
	 * take that string back as their argument.
	 */
	@Override
	public String getDelegationToken() throws HttpClientException, IOException {
		
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		String url = createURL(null, Operation.GETDELEGATIONTOKEN, queryParmeters);
		
		HttpGet method = new HttpGet(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				GetDelegationTokenResponse response = fromJson(httpResponse.getEntity().getContent(), GetDelegationTokenResponse.class);
				Token token = response.getToken();
				return token.getUrlString();
			}	
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return null;
	}

	/**
	 * Writes a file in two requests. A PUT with op CREATE, the overwrite flag and no body must be
	 * answered with 307; a second PUT then carries the stream to the address in its Location
	 * header and must be answered with 201. Any status other than 307 on the first step throws
	 * HttpClientException IOQCO 1751 without reading the server's error body.
	 */
	@Override
	public void create(String path, boolean overwrite, InputStream inputStream, long length) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		if(inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		// overwrite is sent as the text true or false, URL-encoded like every other query value.
		queryParmeters.put(QueryParameter.OVERWRITE, Boolean.toString(overwrite));
		String url = createURL(path, Operation.CREATE, queryParmeters);
		
		HttpPut method = new HttpPut(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			// 307 is the only reply accepted for the first PUT; even a 200 or 201 here is treated
			// as failure.
			if(status != 307) {
				throw new HttpClientException("IOQCO", 1751);
			}

			// The name node redirects to the data node that receives the content
			Header header = httpResponse.getLastHeader("location");
			// The first request's connection is released before a new PUT is built for the
			// redirect target. HttpClient matches header names case-insensitively, so Location and
			// location both match.
			method.releaseConnection();
			method = new HttpPut(header.getValue());
			method.addHeader("Content-Type", "application/octet-stream");
			// InputStreamEntity sends exactly length bytes when length is zero or more; a negative
			// length means unknown, and the body is then sent chunked.
			method.setEntity(new InputStreamEntity(inputStream, length));
			
			// The first response is closed before the second request is sent. httpResponse is then
			// reassigned, so the finally block closes only the second response.
			httpResponse.close();
			
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			status = httpResponse.getStatusLine().getStatusCode();
			// 201 Created marks success for the data-node write; any other status goes to
			// throwExceptionForStatusCode.
			if(status == 201) {
				return;
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
	}

	/**
	 * PUT with op MKDIRS. The permission parameter is added only when it is not null; otherwise no
	 * permission is sent. Returns the boolean from the 200 body.
	 */
	@Override
	public boolean mkdirs(String path, String permission) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		if(permission != null) {
			queryParmeters.put(QueryParameter.PERMISSION, permission);
		}
		String url = createURL(path, Operation.MKDIRS, queryParmeters);

		HttpPut method = new HttpPut(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				BooleanResponse response = fromJson(httpResponse.getEntity().getContent(), BooleanResponse.class);
				return response.isValue();
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return false;
	}

	/**
	 * PUT with op RENAME. destination is URL-encoded as a query value, so /a b/c becomes
	 * %2Fa+b%2Fc; the server's boolean from the 200 body is returned.
	 */
	@Override
	public boolean rename(String path, String destination) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		if(destination == null) {
			throw new IllegalArgumentException("The argument 'destination' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		queryParmeters.put(QueryParameter.DESTINATION, destination);
		String url = createURL(path, Operation.RENAME, queryParmeters);
		
		HttpPut method = new HttpPut(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				BooleanResponse response = fromJson(httpResponse.getEntity().getContent(), BooleanResponse.class);
				return response.isValue();
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return false;
	}

	/**
	 * PUT with op SETREPLICATION. replication is sent in decimal, for example 3 becomes the text
	 * 3; returns the server's boolean.
	 */
	@Override
	public boolean setReplication(final String path, final short replication) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		queryParmeters.put(QueryParameter.REPLICATION, Short.toString(replication));
		String url = createURL(path, Operation.SETREPLICATION, queryParmeters);
		
		HttpPut method = new HttpPut(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				BooleanResponse response = fromJson(httpResponse.getEntity().getContent(), BooleanResponse.class);
				return response.isValue();
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return false;
	}

	/**
	 * Returns without sending a request when both owner and group are null; otherwise only the
	 * non-null values are sent. Status 200 is success and its body is not read.
	 */
	@Override
	public void setOwner(String path, String owner, String group) throws HttpClientException, IOException {
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		if(owner == null && group == null) {
			return;
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		if(owner != null) {
			queryParmeters.put(QueryParameter.OWNER, owner);
		}
		if(group != null) {
			queryParmeters.put(QueryParameter.GROUP, group);
		}
		String url = createURL(path, Operation.SETOWNER, queryParmeters);
		
		HttpPut method = new HttpPut(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				return;
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
	}

	/**
	 * Both arguments are required; permission is passed as the text given, with no local check of
	 * its format.
	 */
	@Override
	public void setPermission(final String path, final String permission) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		if(permission == null) {
			throw new IllegalArgumentException("The argument 'permission' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		queryParmeters.put(QueryParameter.PERMISSION, permission);
		String url = createURL(path, Operation.SETPERMISSION, queryParmeters);
		
		HttpPut method = new HttpPut(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				return;
			}			
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
	}

	/**
	 * -1 means leave that time unchanged. When both are -1 no request is made; otherwise only the
	 * other values are sent, so (1000, -1) sends just a modification time of 1000.
	 */
	@Override
	public void setTimes(String path, long modificationTime, long accessTime) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		if(modificationTime == -1L && accessTime == -1L) {
			return;
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		if(modificationTime != -1L) {
			queryParmeters.put(QueryParameter.MODIFICATION_TIME, Long.toString(modificationTime));
		}
		if(accessTime != -1L) {
			queryParmeters.put(QueryParameter.ACCESS_TIME, Long.toString(accessTime));
		}
		String url = createURL(path, Operation.SETTIMES, queryParmeters);
		
		HttpPut method = new HttpPut(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}	
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				return;
			}			
			throwExceptionForStatusCode(status, httpResponse);
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
	}

	/**
	 * PUT with op RENEWDELEGATIONTOKEN and a null path, sending urlString as the TOKEN parameter.
	 * Returns the expiration time from the 200 body.
	 */
	@Override
	public long renewDelegationToken(String urlString) throws HttpClientException, IOException {
		
		if(urlString == null) {
			throw new IllegalArgumentException("The argument 'urlString' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		queryParmeters.put(QueryParameter.TOKEN, urlString);
		String url = createURL(null, Operation.RENEWDELEGATIONTOKEN, queryParmeters);
		HttpPut method = new HttpPut(url);
		CloseableHttpResponse httpResponse = null;
		
		try {
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				RenewDelegationTokenResponse response = fromJson(httpResponse.getEntity().getContent(), RenewDelegationTokenResponse.class);
				return response.getExpirationTime();
			}		
			throwExceptionForStatusCode(status, httpResponse);
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return 0;
	}

	/**
	 * PUT with op CANCELDELEGATIONTOKEN, with urlString sent as TOKEN and a null path. Status 200
	 * is success; other statuses throw.
	 */
	@Override
	public void cancelDelegationToken(String urlString) throws HttpClientException, IOException {
		
		if(urlString == null) {
			throw new IllegalArgumentException("The argument 'urlString' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		queryParmeters.put(QueryParameter.TOKEN, urlString);
		String url = createURL(null, Operation.CANCELDELEGATIONTOKEN, queryParmeters);
		
		HttpPut method = new HttpPut(url);
		CloseableHttpResponse httpResponse = null;
		
		try {	
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				return;
			}
			throwExceptionForStatusCode(status, httpResponse);
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
	}

	/**
	 * Appends in two POSTs. The first, with op APPEND and no body, must be answered with 307. The
	 * second sends the stream to the Location address and must be answered with 200, not the 201
	 * that create expects.
	 */
	@Override
	public void append(String path, InputStream inputStream) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		if(inputStream == null) {
			throw new IllegalArgumentException("The argument 'inputStream' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		String url = createURL(path, Operation.APPEND, queryParmeters);
		HttpPost method = new HttpPost(url);
		CloseableHttpResponse httpResponse = null;
		
		try {				
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status != 307) {
				throw new HttpClientException("IOQCO", 1751);
			}

			// The name node redirects to the data node that receives the content
			Header header = httpResponse.getLastHeader("location");
			// The first response is closed before the new POST is built, so only the second
			// response is left for the finally block.
			httpResponse.close();
			method = new HttpPost(header.getValue());
			method.addHeader("Content-Type", "application/octet-stream");
			// With no length given, InputStreamEntity reports length -1 and HttpClient sends the
			// body chunked.
			method.setEntity(new InputStreamEntity(inputStream));
			
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				return;
			}
			throwExceptionForStatusCode(status, httpResponse);
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
	}
	
	/**
	 * HttpDelete with op DELETE; recursive is sent as true or false. Returns the server's boolean
	 * from a 200 body.
	 */
	@Override
	public boolean delete(String path, boolean recursive) throws HttpClientException, IOException {
		
		if(path == null) {
			throw new IllegalArgumentException("The argument 'path' is null");
		}
		Map<QueryParameter, String> queryParmeters = new HashMap<QueryParameter, String>();
		queryParmeters.put(QueryParameter.RECURSIVE, Boolean.toString(recursive));
		String url = createURL(path, Operation.DELETE, queryParmeters);
		HttpDelete method = new HttpDelete(url);
		CloseableHttpResponse httpResponse = null;
		
		try {				
			try {
				if(getKerberosAuth()){		
					privAction = new ExecuteAction(method);
					httpResponse = execute(privAction);
				}else{
					httpResponse = execute(method);
				}
			} catch (HttpException e) {
				e.printStackTrace();
			}
			
			int status = httpResponse.getStatusLine().getStatusCode();
			if(status == 200) {
				BooleanResponse response = fromJson(httpResponse.getEntity().getContent(), BooleanResponse.class);
				return response.isValue();
			}
			throwExceptionForStatusCode(status, httpResponse);
			
		} finally {
			if(httpResponse != null) {
				httpResponse.close();
			}
		}
		return false;
	}

	/**
	 * Builds the base URL, then /webhdfs/v1 and the encoded path, then op, then one identity
	 * parameter chosen by operation, then the remaining map entries. For example, without
	 * Kerberos, base B, path /tmp/a b, operation DELETE, map {RECURSIVE: true} and user u give
	 * B/webhdfs/v1/tmp/a%20b?, then the OP parameter DELETE, then the user-name parameter u and
	 * the recursive parameter true, each after &.
	 */
	private String createURL(String path, Operation operation, Map<QueryParameter, String> queryParameters) {
		
		StringBuilder builder = new StringBuilder();
		String url = getUrl();
		appendUrlAndPath(builder, url, path);
		builder.append('?');
		// op comes first, so it is the only parameter written without a leading ampersand; its
		// value is the enum constant's name, for example GETFILESTATUS.
		appendQueryParameter(builder, false, QueryParameter.OP, operation.name());
		
		// The user name is resolved in order: a USER_NAME entry in the map, then getUserName, then
		// the JVM's user.name property.
		String userName = queryParameters.get(QueryParameter.USER_NAME);
		if(userName == null) {
			userName = getUserName();
			if(userName == null) {
				userName = System.getProperty("user.name");
			}
		}
		
		// At most one identity parameter is written: renewer for GETDELEGATIONTOKEN, token for
		// renew and cancel, otherwise the user name. Under Kerberos the other operations get none.
		if(operation == Operation.GETDELEGATIONTOKEN) {
			appendQueryParameter(builder, true, QueryParameter.RENEWER, userName);
		} else if(operation == Operation.RENEWDELEGATIONTOKEN
				|| operation == Operation.CANCELDELEGATIONTOKEN) {
			String token = queryParameters.get(QueryParameter.TOKEN);
			if(token == null) {
				// No TOKEN in the map falls back to the urlString field, which may itself be null.
				token = urlString;
			}
			appendQueryParameter(builder, true, QueryParameter.TOKEN, token);
		} else if(!getKerberosAuth()) {
			appendQueryParameter(builder, true, QueryParameter.USER_NAME, userName);
			
		}

		// Parameters already written above are skipped
		for(QueryParameter queryParameter : queryParameters.keySet()) {
			// A USER_NAME entry only feeds the resolution above and is never written here. HashMap
			// order is unspecified, so extra parameters may appear in any order.
			switch(queryParameter) {
			case OP:
			case RENEWER:
			case TOKEN:
			case USER_NAME:
				break;
			default: {
				String value = queryParameters.get(queryParameter);
				appendQueryParameter(builder, true, queryParameter, value);
			}
			}
		}	
		return builder.toString();
	}
	
	/**
	 * Puts exactly one slash between the base and webhdfs/v1 and one before the path: bases B/ and
	 * B both give B/webhdfs/v1, and paths tmp/x and /tmp/x both end in webhdfs/v1/tmp/x. A null
	 * path leaves the URL ending at webhdfs/v1.
	 */
	private void appendUrlAndPath(StringBuilder builder, String url, String path) {
		builder.append(url);
		if(!url.endsWith("/")) {
			builder.append('/');
		}
		builder.append("webhdfs/v1");
		if(path != null) {
			if(!path.startsWith("/")) {
				builder.append('/');
			}
			builder.append(encodePath(path));
		}
	}

	/**
	 * The URI constructor quotes characters that are illegal in a path, such as a space to %20,
	 * while keeping slashes as separators; toASCIIString also percent-encodes non-ASCII characters
	 * as UTF-8.
	 */
	private static String encodePath(String path) {
		try {
			return new URI(null, null, path, null).toASCIIString();
		} catch (URISyntaxException e) {
			throw new IllegalArgumentException(e);
		}
	}

	/**
	 * URLEncoder uses form encoding in UTF-8: a space becomes +, & becomes %26 and = becomes %3D,
	 * so a value cannot add parameters. UTF-8 is a charset every JVM must support, so the catch
	 * does not fire in practice.
	 */
	private static String encodeQueryValue(String value) {
		if(value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
	
	/**
	 * ampersand is false only for the first parameter after the question mark; the name comes from
	 * QueryParameter.getParameterName.
	 */
	private void appendQueryParameter(StringBuilder builder, boolean ampersand, QueryParameter queryParameter, String value) {
		if(ampersand) {
			builder.append('&');
		} 
		builder.append(queryParameter.getParameterName());
		builder.append('=');
		builder.append(encodeQueryValue(value));
	}
	
	/**
	 * Never returns. Maps the status to message IOQCO with a number: 400 to 1752, 401 to 1753, 403
	 * to 1754, and 404 and every other status to 1750. For 400, 401, 403 and 404 the server's
	 * RemoteException is rebuilt as the cause; for any other status, such as 500, the body is not
	 * read and the cause is null.
	 */
	private void throwExceptionForStatusCode(int status, CloseableHttpResponse method) throws HttpClientException, IOException {
		Exception exception = null;
		String messageCode = "IOQCO";
		int code;
		
		switch(status) {
		case 400: 
			exception = createException(method);
			code = 1752;
			break;

		case 401: 
			exception = createException(method);
			code = 1753;
			break;

		case 403: 
			exception = createException(method);
			code = 1754;
			break;

		case 404: 
			exception = createException(method);
			code = 1750;
			break;

		default:
			code = 1750;
		}
		
		// A rebuilt exception that is an IOException, for example when the server names
		// java.io.FileNotFoundException, is thrown as it is rather than wrapped.
		if(exception instanceof IOException) {
			throw (IOException)exception;
		}
		
		throw new HttpClientException(messageCode, code, exception);
	}
	
	
	/**
	 * Creates the exception class named in the server's RemoteException through its String
	 * constructor, passing the server's message; the class is loaded with this class's loader. Any
	 * failure, such as no class name, an unknown class, no such constructor or a throwing
	 * constructor, gives a RuntimeException with the same message. A missing message becomes
	 * Generic run-time error.
	 */
	private Exception createException(CloseableHttpResponse method) {		
		RemoteException remoteException = getRemoteException(method);
		String message = remoteException.getMessage();
		if(message == null) {
			message = "Generic run-time error";
		}
		String className = remoteException.getJavaClassName();
		try {
			Class<?> clazz = Class.forName(className, false, DefaultHttpWebHDFSClient.class.getClassLoader());
			// Named classes that are not Exception subclasses, such as an Error, also fall back to
			// RuntimeException, so the caller always receives an Exception.
			if(!Exception.class.isAssignableFrom(clazz)) {
				return new RuntimeException(message);
			}
			Constructor<? extends Exception> constructor = clazz.asSubclass(Exception.class).getConstructor(String.class);
			return constructor.newInstance(message);
		} catch (Throwable t) {
			return new RuntimeException(message);
		}
	}
	
	/**
	 * Parses the error body as RemoteExceptionResponse. An unreadable body, a failed parse or an
	 * absent remoteException field gives an empty RemoteException, so createException never
	 * receives null.
	 */
	private RemoteException getRemoteException(CloseableHttpResponse method)  {
		RemoteException remoteException;

		try {
		RemoteExceptionResponse response = fromJson(method.getEntity().getContent(), RemoteExceptionResponse.class);
		remoteException = response.getRemoteException();
		}
		catch(Throwable t) {
			remoteException = null;
		}
		
		if(remoteException == null) {
			remoteException = new RemoteException();
		}
		return remoteException;
	}
	
	/**
	 * Wraps one request as a PrivilegedAction for the inherited execute; run sends it on the
	 * SPNEGO client shared by this instance.
	 */
	private class ExecuteAction implements PrivilegedAction<HttpResponse>{

		HttpResponse httpResponse = null;
		HttpUriRequest httpUriRequest ;
		
		ExecuteAction(HttpUriRequest httpUriRequest){
			this.httpUriRequest = httpUriRequest;
		}
		
		@Override
		public HttpResponse run() {
			try {
				HttpClient spnegoHttpClient = getSpnegoHttpClient();		
				// The client comes from getSpnegoHttpClient, so the first run builds it and later
				// runs reuse it. An IOException is printed and run returns null.
				httpResponse = spnegoHttpClient.execute(httpUriRequest);		
			
			} catch (IOException ioe) {
				ioe.printStackTrace();
			}		
			return httpResponse;
		}
		
	};
	
}
