/*
 * Client for a server-registration REST service. It lists registrations with GET, looks one up by
 * id or by name and RSI URL by POSTing a JSON probe, updates with PUT, registers with POST and
 * unregisters with DELETE. Every call builds its URL from the inherited base url through createURL
 * and appendUrlAndPath, sends it through the inherited execute, and passes the request and
 * response to closeConnection in a finally block. Cookies given to setCookies are both kept here
 * and forwarded to the base class.
 */
package com.ibm.nex.rest.client.server.registration;

import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.httpclient.RestClientBase;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistration;
import com.ibm.nex.core.rest.server.registration.json.ServerRegistrationList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.apache.http.client.methods.CloseableHttpResponse;
import org.apache.http.client.methods.HttpDelete;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpPut;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.InputStreamEntity;

public class DefaultHttpServerRegistrationClient extends RestClientBase
		implements HttpServerRegistrationClient, ServerRegistrationConstants {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2013";

	/**
	 * Null until setCookies is called; getCookies hands back this same array reference.
	 */
	private Cookie[] cookies;
	
	public DefaultHttpServerRegistrationClient(String url, String userName, String password) {	
		// The first two arguments are fixed for every instance, so callers supply only the base
		// url and credentials.
		super("server", "http://www.ibm.com/nex/ws/server", url, userName, password);
	}

	@Override
	public List<ServerRegistration> getServerRegistrations() throws HttpClientException, IOException {
		String url = createURL("", null);
        HttpGet method = new HttpGet(url);
        CloseableHttpResponse response = null;
    
        try {
			response = execute(method);
			int status = response.getStatusLine().getStatusCode();

			// 200 parses the list; 401, 403 and every other status throw with codes 1040, 1045 and
			// 1000 respectively.
			switch (status) {
			case HttpURLConnection.HTTP_OK:
				InputStream responseStream = response.getEntity().getContent();
		        ServerRegistrationList serverRegistrationList = fromJson(responseStream, ServerRegistrationList.class);
		        responseStream.close();

		        // A body that parses to null leaves the switch by break and ends in the throw
		        // after the finally block.
		        if (serverRegistrationList != null) {
		        	return serverRegistrationList.getServers();
		        } 
				
				break;
				
			case HttpURLConnection.HTTP_UNAUTHORIZED:
				throw new HttpClientException("IOQCO", 1040);
	        case HttpURLConnection.HTTP_FORBIDDEN:
				throw new HttpClientException("IOQCO", 1045);
			default:	
				throw new HttpClientException("IOQCO", 1000);
			}
	        
		} finally {
			// Runs on return and on throw alike, so the connection is released on every path.
			closeConnection(method, response);
		}
        
        // Reached only when a 200 reply parsed to null, and it reports the same code as a 403.
        throw new HttpClientException("IOQCO", 1045);
	}

    @Override
	public ServerRegistration getServerRegistration(String id) throws HttpClientException, IOException {
    	String url = createURL("getServerRegistrationById");
        // The request body is a registration with only the id set, serialized to JSON in memory.
        ServerRegistration serverRegistrationOnRequest = new ServerRegistration();
        serverRegistrationOnRequest.setId(id);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        toJson(serverRegistrationOnRequest, outputStream);

        HttpPost method = new HttpPost(url); 
        method.setEntity(new InputStreamEntity(new ByteArrayInputStream(outputStream.toByteArray())));
        CloseableHttpResponse response = null;
    
        try {
			response = execute(method);
			int status = response.getStatusLine().getStatusCode();

			switch (status) {
			case HttpURLConnection.HTTP_OK:
				InputStream responseStream = response.getEntity().getContent();
		        ServerRegistration serverRegistration = fromJson(responseStream, ServerRegistration.class);
		      
		        if (serverRegistration != null) {
		        	return serverRegistration;
		        }
				break;
			// Any non-200 status returns null instead of throwing, so a caller sees the same
			// result as an empty 200 body.
			default:
				return null;
			} 
        
		} finally {
			closeConnection(method, response);
		}
        
        return null;
	}    
    
    @Override
    public ServerRegistration getServerRegistration(String serverName, String rsiUrl) throws HttpClientException, IOException {
    	// Same probe pattern as the id lookup, with the name and RSI URL set instead of the id.
    	String url = createURL("getServerRegistrationByNameAndRSIUrl");
        ServerRegistration serverRegistrationOnRequest = new ServerRegistration();
        serverRegistrationOnRequest.setServerName(serverName);
        serverRegistrationOnRequest.setRsiUrl(rsiUrl);
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        toJson(serverRegistrationOnRequest, outputStream);

        HttpPost method = new HttpPost(url); 
        method.setEntity(new InputStreamEntity(new ByteArrayInputStream(outputStream.toByteArray())));

        CloseableHttpResponse response = null;

        try {
			response = execute(method);
			int status = response.getStatusLine().getStatusCode();

			switch (status) {
			case HttpURLConnection.HTTP_OK:
				InputStream responseStream = response.getEntity().getContent();
		        ServerRegistration serverRegistration = fromJson(responseStream, ServerRegistration.class);
		        
		        if (serverRegistration != null) {
		        	return serverRegistration;
		        }
				break;
			default:
				return null;
			} 
        
		} finally {
			closeConnection(method, response);
		}
        
        return null;
	}

	@Override
	public void updateServerRegistration(ServerRegistration serverRegistration) throws HttpClientException {
		String url = createURL("updateServerRegistration");

		String serverRegistrationJson = toJson(serverRegistration);
		ByteArrayInputStream inputStream = new ByteArrayInputStream(serverRegistrationJson.getBytes());
		
		HttpPut method = new HttpPut(url);
		method.setEntity(new InputStreamEntity(inputStream));
		CloseableHttpResponse response = null;
		
		// Any failure from execute, or a reply outside 2xx, is reported as an HttpClientException.
		try {
			response = execute(method);
			int status = response.getStatusLine().getStatusCode();
			// Any 2xx passes, e.g. 204; a 404 or 500 throws code 1000.
			if (status < 200 || status >= 300) {
				throw new HttpClientException("IOQCO", 1000);
			}

		} catch (HttpClientException e) {
			// Rethrown as is so the general catch below does not wrap it a second time.
			throw e;
		} catch (Exception e) {
			throw new HttpClientException("IOQCO", 1000);
		} finally {
			closeConnection(method, response);
		}
	}
	
    @Override
	public String registerServer(ServerRegistration serverRegistration) throws HttpClientException, IOException {
    	// The id is made here before the request and written into the caller's object, which keeps
    	// it even when the call fails and null is returned.
    	String id = UUID.randomUUID().toString();
    	String url = createURL("addServerRegistration");
		serverRegistration.setId(id);

		String serverRegistrationJson = toJson(serverRegistration);
		ByteArrayInputStream inputStream = new ByteArrayInputStream(serverRegistrationJson.getBytes());

		HttpPost method = new HttpPost(url);
		method.setEntity(new InputStreamEntity(inputStream));
		CloseableHttpResponse response = null;
		
		try {
			response = execute(method);
			int status = response.getStatusLine().getStatusCode();
			// The status is printed. A reply outside 2xx returns null; otherwise the generated id
			// is returned.
			System.out.println("status from registered server rest call = " + status);
			// E.g. 201 falls through to return the id; 409 returns null.
			if (status < 200 || status >= 300) {
				return null;
			}
			
		} catch (Exception e) {			
			// Null here means execute threw.
			return null;
		} finally {
			closeConnection(method, response);
		} 
		
		// Reached only after a 2xx reply.
		return id;
	}
    
    @Override
	public void unregisterServer(String serverId) throws HttpClientException, IOException {
		String url = createURL(serverId, null);
		CloseableHttpResponse response = null;
		
		HttpDelete method = new HttpDelete(url);
		
		// Failures are discarded.
		try {
			// The status is never read, so a rejected delete looks the same to the caller as a
			// successful one.
			response = execute(method);
			
		} catch (Exception e) {
		// No op
		} finally {
			closeConnection(method, response);
		}
	}
	
    /**
     * Variant without a query string, used by the named operations such as
     * "addServerRegistration".
     */
    private String createURL(String path) {

		StringBuilder builder = new StringBuilder();
		String url = getUrl();
    
        appendUrlAndPath(builder, url, path);
        
        return builder.toString();
	}

	private String createURL(String path, Map<String, String> queryParameters) {

		StringBuilder builder = new StringBuilder();
		String url = getUrl();
        
        appendUrlAndPath(builder, url, path);
        
        if ((queryParameters != null) && (queryParameters.size() > 0)) {

	        // drop the last character before starting the query string
	        builder.deleteCharAt(builder.length() - 1);
	        builder.append('?');

	        int i = 0;
	        
	        for (String key : queryParameters.keySet()) {

		        // Only the first pair goes in without '&': {a=1, b=2} gives "a=1&b=2", in the
		        // map's key iteration order.
		        if (i == 0) {

		        	appendQueryParameter(builder, false, key, queryParameters.get(key));
		        } else {

		        	appendQueryParameter(builder, true, key, queryParameters.get(key));
		        }
		        
		        i++;
	        }
        }
        
        return builder.toString();
	}
	
	private void appendUrlAndPath(StringBuilder builder, String url, String path) {

		builder.append(url);
		
        if (!url.endsWith("/")) {
        	builder.append('/');
        }
        
        // A null path adds nothing; an empty one adds nothing either.
        if (path != null) {
        	builder.append(path);
        }
	}
	
	private void appendQueryParameter(StringBuilder builder, boolean ampersand, String key, String value) {

		if (ampersand) {
			builder.append('&');
		}

		builder.append(key);
		builder.append('=');
	
    	try {

			// Only the value is encoded, e.g. "a b" becomes "a+b"; the key is appended raw. If
			// encoding fails, the raw value is appended.
			value = URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} 
		builder.append(value);
	}
	
	@Override
	public void setCookies(Cookie[] cookies) {
		this.cookies = cookies;
		// Stored locally for getCookies and also passed up so the base class can use them.
		super.setCookies(cookies);
	}
	
	public Cookie[] getCookies() {
		return cookies;
	}
}
