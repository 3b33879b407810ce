package com.ibm.nex.console.security.controller;

import com.ibm.nex.console.framework.common.ConsoleConstants;
import com.ibm.nex.console.framework.i18n.Messages;
import com.ibm.nex.console.framework.webmvc.AbstractMultiActionController;
import com.ibm.nex.console.security.util.AuthenticationInfo;
import com.ibm.nex.console.security.util.SecurityUtil;
import com.ibm.nex.console.web.server.Activator;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.json.JSONHelper;
import com.ibm.nex.database.common.ConnectionInformation;
import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.database.common.DatabaseConnectionManager;

import java.io.FileInputStream;
import java.io.InputStream;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.Properties;
import java.util.UUID;

import javax.naming.Context;
import javax.naming.NamingException;
import javax.naming.directory.InitialDirContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

/**
 * The console's sign-in. The action handleGetAuthenticationInfo, sent with the HTTP Basic
 * credentials of a user, checks the user as the console's user group providers know users: on
 * the LDAP server that the LDAP provider's settings name (the system properties connectionURL,
 * userName, userBase and the others it reads), else among the data directory's own users
 * (OPTIM_OOB_USER). The session then holds the user, the connection to the data directory that
 * the pages read (connectionInformation) and the cross-site token the pages require with each
 * request; the answer gives the user and the token. The directory is the one whose connection
 * information (the connection manager's JSON form) is in the file that the system property
 * com.ibm.nex.console.directory names.
 */
public class SecurityController extends AbstractMultiActionController {

	private static final long serialVersionUID = 1L;

	/** The system property naming the file of the data directory's connection information. */
	public static final String DIRECTORY_PROPERTY = "com.ibm.nex.console.directory"; //$NON-NLS-1$

	/**
	 * %s takes the directory's schema name; the user name is a bound parameter. RTRIM lets a
	 * stored "admin  " match "admin".
	 */
	private static final String SELECT_PASSWORD = "SELECT PASSWORD FROM %s.OPTIM_OOB_USER WHERE RTRIM(USERNAME) = ?"; //$NON-NLS-1$

	/**
	 * Signs the session in with the request's credentials, or answers the session's user and
	 * token when it is signed in already and the request carries none.
	 */
	public AuthenticationInfo handleGetAuthenticationInfo(HttpServletRequest request, HttpServletResponse response) throws Exception {
		// Taken up front, so a session that is signed in already can answer without credentials.
		HttpSession session = request.getSession();
		String[] credentials = SecurityUtil.getCredentials(request);
		// With no credentials, a signed-in session gets its existing user and token back; no new
		// token is made.
		if (credentials == null && session.getAttribute(ConsoleConstants.USER_NAME) != null) {
			return new AuthenticationInfo((String) session.getAttribute(ConsoleConstants.USER_NAME),
					(String) session.getAttribute(ConsoleConstants.CROSS_SITE_TOKEN));
		}
		// A missing header, empty user name or empty password is refused before the directory is
		// touched. A header with no colon counts as an empty password.
		if (credentials == null || credentials[0].isEmpty() || credentials[1].isEmpty()) {
			throw refuse(response, Messages.getString("Auth.emptyAuthInfoErrorMsg")); //$NON-NLS-1$
		}
		// Obtained even for LDAP users, because the session keeps this connection for the pages.
		DatabaseConnection directory = getDirectoryConnection();
		// A set connectionURL switches the check to LDAP alone; the directory's own users are then
		// never consulted.
		boolean valid = System.getProperty("connectionURL") != null ? isLdapUser(credentials[0], credentials[1]) //$NON-NLS-1$
				: isDirectoryUser(directory, credentials[0], credentials[1]);
		if (!valid) {
			throw refuse(response, Messages.getString("Auth.invalidAuthInfoErrorMsg")); //$NON-NLS-1$
		}
		// Only after a valid check is the old session dropped for a new one. The new session gets
		// a fresh id, and nothing set before sign-in carries over.
		session.invalidate();
		session = request.getSession(true);
		// A new random token on each sign-in; the pages must send it with every request.
		String token = UUID.randomUUID().toString();
		session.setAttribute(ConsoleConstants.USER_NAME, credentials[0]);
		session.setAttribute(ConsoleConstants.CROSS_SITE_TOKEN, token);
		session.setAttribute(ConsoleConstants.CONNECTION_INFORMATION, directory);
		return new AuthenticationInfo(credentials[0], token);
	}

	/**
	 * Signs the session out.
	 */
	public Object handleLogOut(HttpServletRequest request, HttpServletResponse response) {
		request.getSession().invalidate();
		return null;
	}

	/**
	 * 401 with a Basic challenge makes a browser ask for credentials again. The exception is
	 * returned so that the caller throws it.
	 */
	private ErrorCodeException refuse(HttpServletResponse response, String message) {
		response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
		response.setHeader("WWW-Authenticate", "Basic realm=\"console\""); //$NON-NLS-1$ //$NON-NLS-2$
		return new ErrorCodeException("IOQMA", 5019, (String[]) null, "IOQMA5019E: " + message, null); //$NON-NLS-1$ //$NON-NLS-2$
	}

	/**
	 * @return the connected connection to the data directory, made on first use
	 */
	private DatabaseConnection getDirectoryConnection() throws Exception {
		// Without the property there is no directory to read, so the error comes before any file
		// is opened.
		String file = System.getProperty(DIRECTORY_PROPERTY);
		if (file == null) {
			throw new ErrorCodeException("IOQCO", 1078, "Connection is null"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		ConnectionInformation information;
		// The file is read anew on every sign-in; the stream is closed even when parsing fails.
		try (InputStream in = new FileInputStream(file)) {
			information = JSONHelper.fromJson(in, ConnectionInformation.class);
		}
		DatabaseConnectionManager connectionManager = Activator.getDefault().getEntityServiceManager().getDatabaseConnectionManager();
		DatabaseConnection connection;
		// Lookup, create and connect run under the manager's lock, so two sign-ins at once don't
		// create two connections for one datastore.
		synchronized (connectionManager) {
			// Connections are shared by datastore name, and one made earlier is reused.
			connection = connectionManager.getDatabaseConnection(information.getDatastoreName());
			if (connection == null) {
				connection = connectionManager.createDatabaseConnection(information);
			}
			// A reused connection may have been disconnected, so it is reconnected here.
			if (!connection.isConnected()) {
				connection.connect();
			}
		}
		return connection;
	}

	/**
	 * @return whether the directory's own users hold the user with the password
	 */
	private boolean isDirectoryUser(DatabaseConnection directory, String userName, String password) throws Exception {
		// The schema name is formatted into the SQL because JDBC binds values, not identifiers.
		try (PreparedStatement statement = directory.getConnection().prepareStatement(String.format(SELECT_PASSWORD, directory.getSchemaName()))) {
			statement.setString(1, userName);
			try (ResultSet resultSet = statement.executeQuery()) {
				// An unknown user (no row) and a wrong password both give false; only the first
				// matching row is compared.
				return resultSet.next() && password.equals(resultSet.getString(1));
			}
		}
	}

	/**
	 * @return whether the LDAP server takes the password of the user's entry (userName=name,userBase),
	 *         on the connection settings the LDAP user group provider reads
	 */
	private boolean isLdapUser(String userName, String password) {
		// Each setting falls back to an empty string when its system property is unset.
		Properties properties = new Properties();
		properties.setProperty(Context.INITIAL_CONTEXT_FACTORY, System.getProperty("initialContextFactory", "")); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setProperty(Context.PROVIDER_URL, System.getProperty("connectionURL", "")); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setProperty(Context.SECURITY_PROTOCOL, System.getProperty("connectionProtocol", "")); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setProperty(Context.SECURITY_AUTHENTICATION, System.getProperty("authentication", "")); //$NON-NLS-1$ //$NON-NLS-2$
		// The principal is a DN built from two properties. With userName "cn", userBase "ou=users"
		// and user "user1" it is "cn=user1,ou=users".
		properties.setProperty(Context.SECURITY_PRINCIPAL, System.getProperty("userName", "") + "=" + userName + "," //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
				+ System.getProperty("userBase", "")); //$NON-NLS-1$ //$NON-NLS-2$
		properties.setProperty(Context.SECURITY_CREDENTIALS, password);
		try {
			// Opening the context binds with the user's credentials and is the whole check; the
			// context is closed at once. Any NamingException counts as refused, whether the bind
			// failed or the server could not be reached.
			new InitialDirContext(properties).close();
			return true;
		} catch (NamingException e) {
			warn("The LDAP server refuses %s: %s", userName, e.getMessage()); //$NON-NLS-1$
			return false;
		}
	}
}
