/*
 * Tracks which session ids each user name is bound to, in a static map shared by all instances and
 * guarded by synchronizing on that map, and enforces a per-user session limit. The servlet
 * container calls valueBound and valueUnbound when the bean is stored in or removed from a
 * session, and these add or remove that session's id. canUserSessionBeEstablished compares the
 * current count with the limit, which is looked up reflectively the first time a bean is
 * constructed. Separately, getAndSetLastLoggedInTime keeps login times per application type in an
 * XML file under an "oob" directory, read and rewritten whole with JAXB.
 */
package com.ibm.nex.dsi.session.validation;

import com.ibm.dsi.user.jaxb.AuditLoginInformation;
import com.ibm.dsi.user.jaxb.User;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpSessionBindingEvent;
import javax.servlet.http.HttpSessionBindingListener;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;

import org.eclipse.equinox.servletbridge.BridgeServlet;

public class LoginSessionBean implements HttpSessionBindingListener {

	private String username;
	private String type;
	// maximum number of sessions per user allowed. Initially set to 0. Later changed to actual value
	public static int userSessionsAllowed = 0;
	// static hashmap holding user and session id
	private static Map<String, List<String>> logins = new HashMap<String, List<String>>();

	public static final String TYPE_OCM = "OCM";
	public static final String TYPE_MANAGER = "manager";

	/**
	 * -1 means no cap; it is also the value used when the configured limit is missing or invalid.
	 */
	private static int UNLIMITED = -1;
	public static final int DEFAULT_USER_SESSIONS_ALLOWED = UNLIMITED;

	public LoginSessionBean(String userName, String type) {
		this.username = userName;
		this.type = type;
		// 0 marks "not yet loaded"; getUserSessionsAllowed never returns 0, so after one
		// construction the lookup is not repeated.
		if (userSessionsAllowed == 0) {
			userSessionsAllowed = getUserSessionsAllowed();
		}
	}

	public String getUsername() {
		return username;
	}

	public String getType() {
		return type;
	}

	@Override
	public void valueBound(HttpSessionBindingEvent event) {
		String sessionId = event.getSession().getId();
		String userToBeLoggedIn = null;
		Object object = event.getValue();
		LoginSessionBean lsb = null;

		// A session without an id is not tracked.
		if (sessionId == null || sessionId.isEmpty()) {
			return;
		}

		// The bound value's own user name is used when it is a LoginSessionBean; otherwise this
		// bean's name is used.
		if (object != null && (object instanceof LoginSessionBean)) {
			lsb = (LoginSessionBean) object;
			userToBeLoggedIn = lsb.getUsername();
			System.out.println(String.format("In valueBound %s: %s ; application: %s",
					event.getName(), userToBeLoggedIn, lsb.getType()));

		} else {
			userToBeLoggedIn = getUsername();
		}

		addUser(userToBeLoggedIn, sessionId);
	}

	public void addUser(String userToBeLoggedIn, String sessionId) {

		if (userToBeLoggedIn == null || userToBeLoggedIn.isEmpty()) {
			return;
		}

		// The first session for a user creates that user's list; later sessions are appended to
		// it.
		synchronized (logins) {
			if (logins.containsKey(userToBeLoggedIn)) {
				List<String> loginSessionIds = logins.get(userToBeLoggedIn);
				if (loginSessionIds != null) {
					loginSessionIds.add(sessionId);
				}
			} else {
				List<String> loginSessionIds = new ArrayList<String>();
				loginSessionIds.add(sessionId);
				logins.put(userToBeLoggedIn, loginSessionIds);
			}
			System.out.println(
					"User :" + userToBeLoggedIn + " ; count :" + logins.get(userToBeLoggedIn).size());
		}
	}

	@Override
	public void valueUnbound(HttpSessionBindingEvent event) {
		String sessionId = event.getSession().getId();
		LoginSessionBean lsb = null;
		System.out.println(String.format("In valueUnbound %s: %s ; Logout time: %s", event.getName(),
				this.getUsername(), (new Date()).toString()));
		Object object = event.getValue();

		if (sessionId == null || sessionId.isEmpty()) {
			return;
		}

		if (object != null && (object instanceof LoginSessionBean)) {
			lsb = (LoginSessionBean) object;
			removeUser(lsb.getUsername(), sessionId);
		} else {
			removeUser(getUsername(), sessionId);
		}
	}

	public void removeUser(String userToBeLoggedOut, String sessionId) {
		List<String> loginSessionIds = null;
		// Only an id actually recorded for the user is removed; unknown users or ids leave the map
		// unchanged.
		if (userToBeLoggedOut == null || userToBeLoggedOut.isEmpty()) {
			return;
		}

		synchronized (logins) {
			if (logins.containsKey(userToBeLoggedOut)) {
				loginSessionIds = logins.get(userToBeLoggedOut);
				if (loginSessionIds != null && loginSessionIds.contains(sessionId)) {
					// Dropping the key when the last id goes keeps every key in the map mapped to
					// a non-empty list.
					if (loginSessionIds.size() == 1) {
						logins.remove(userToBeLoggedOut);
					} else {
						loginSessionIds.remove(sessionId);
					}
					System.out.println("After removing User " + userToBeLoggedOut + " : count = "
							+ (logins.containsKey(userToBeLoggedOut) ? loginSessionIds.size() : 0));
				}
			}
		}
	}

	// check if user limit has exceeded.
	public boolean canUserSessionBeEstablished() {
		synchronized (logins) {
			if (logins.size() != 0 && logins.containsKey(username)) {
				List<String> loginSessionIds = logins.get(username);
				if (loginSessionIds != null) {
					int numUserSessions = loginSessionIds.size();
					// Example: with a limit of 3, two recorded ids give 2 < 3 and allow the
					// session; three ids give false.
					if (userSessionsAllowed == UNLIMITED || numUserSessions < userSessionsAllowed) {
						return true;
					}
				}
				return false;
			} else {
				// A user with no recorded sessions can always log in.
				return true;
			}
		}
	}

	// retrieve last loggedin time and update the current login time in XML file
	public long getAndSetLastLoggedInTime(String userName, String applicationType,
			long currentLoggedInTime) {
		boolean created;
		long lastLoggedInTime = 0L;
		JAXBContext context;
		Unmarshaller um;
		AuditLoginInformation auditLoginInformation;
		Marshaller m;

		System.out.println(
				String.format("Login time for user %s is %s", userName, new Date(currentLoggedInTime).toString()));

		// A null directory makes "oob" relative to the working directory.
		String directory = getOptimInstallDirectory();
		File oobDir = new File(directory, "oob");
		if (!oobDir.exists()) {
			created = oobDir.mkdir();
			if (!created) {
				return -1L;
			}
		}

		File file = new File(oobDir, "AuditOptimLoginUsers.xml");
		if (file.exists()) {
			try {
				context = JAXBContext.newInstance(AuditLoginInformation.class);
				um = context.createUnmarshaller();
				// read without DTDs or external entities
				XMLInputFactory inputFactory = XMLInputFactory.newInstance();
				// Disabling DTDs and external entities keeps the parser from fetching or expanding
				// content referenced by the file.
				inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, Boolean.FALSE);
				inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
				auditLoginInformation = (AuditLoginInformation) um.unmarshal(inputFactory.createXMLStreamReader(new FileReader(file)));
				ArrayList<User> userList = null;
				User user = null;
				boolean foundUser = false;
				// Any type other than OCM is filed under the manager list.
				if (applicationType.equalsIgnoreCase(LoginSessionBean.TYPE_OCM)) {
					userList = auditLoginInformation.getOcmUserList();
				} else {
					userList = auditLoginInformation.getManagerUserList();
				}

				if (userList != null) {
					for (Iterator iterator = userList.iterator(); iterator.hasNext(); ) {
						user = (User)iterator.next();
						// User names match case-sensitively, while the application type is
						// compared case-insensitively.
						if (user.getUserName().equals(userName)) {
							// Shifts times: with a stored current time of 1000 and a login at
							// 2000, the method returns 1000 and the record becomes last 1000,
							// current 2000.
							lastLoggedInTime = user.getCurrentLoginTime();
							user.setLastLoginTime(lastLoggedInTime);
							user.setCurrentLoginTime(currentLoggedInTime);
							foundUser = true;
							break;
						}
					}
				}

				if (!foundUser) {
					setAuditInfo(auditLoginInformation, userName, 0L, currentLoggedInTime, applicationType);
				}

				m = context.createMarshaller();
				m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

				// The whole document is written back, replacing the file.
				m.marshal(auditLoginInformation, file);

			} catch (FileNotFoundException e) {
				// Read or write failures are only printed; the method then returns whatever
				// lastLoggedInTime held, 0 if no user was matched.
				System.out.println("File " + file.toString() + " not found : Exception : " + e.getMessage());
			} catch (JAXBException e) {
				System.out.println("Exception : " + e.getMessage());
			} catch (XMLStreamException e) {
				System.out.println("Exception : " + e.getMessage());
			}
		} else {
			// A new file starts with just this user, whose last login is 0, so the method returns
			// 0.
			try {
				context = JAXBContext.newInstance(AuditLoginInformation.class);
				auditLoginInformation = new AuditLoginInformation();
				setAuditInfo(auditLoginInformation, userName, 0L, currentLoggedInTime, applicationType);
				m = context.createMarshaller();
				m.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);

				m.marshal(auditLoginInformation, file);

			} catch (JAXBException e) {
				System.out.println("Exception : " + e.getMessage());
			}
		}

		return lastLoggedInTime;
	}

	private String getOptimInstallDirectory() {
		String directory = "";
		try {
			URL url = this.getClass().getProtectionDomain().getCodeSource().getLocation();
			// Encode spaces so the location parses as a URI
			URI uri = new URI(url.toString().replaceAll(" ", "%20"));
			String path = new File(uri).getPath();
			directory = parsePath(path);
		} catch (URISyntaxException e) {
			directory = null;
		}

		System.out.println("Directory for audit xml = " + directory);
		return directory;
	}

	//parse path to get back Optim install directory
	public String parsePath(String directory) {
		int optimIndex = -1;

		// A forward slash anywhere selects the slash form; backslashes are checked only when no
		// slash is present.
		if (directory.indexOf('/') != -1) {
			optimIndex = directory.indexOf("/Optim/shared/");
		} else if (directory.indexOf('\\') != -1) {
			optimIndex = directory.indexOf("\\Optim\\shared\\");
		}
		if (optimIndex != -1) {
			// Adding 6 keeps the "/Optim" segment: "/apps/Optim/shared/plugins/a.jar" becomes
			// "/apps/Optim".
			directory = directory.substring(0, optimIndex + 6);
		} else {
			directory = null;
		}

		if (directory == null || directory.isEmpty()) {
			//use os.temp if dir is null or empty
			directory = System.getProperty("java.io.tmpdir");
		}
		return directory;
	}

	private void setAuditInfo(AuditLoginInformation auditLoginInformation, String userName, long lastLogin, long currentLogin, String applicationType) {
		ArrayList<User> userList = new ArrayList<User>();
		User user = new User();
		user.setUserName(userName);
		user.setCurrentLoginTime(currentLogin);
		user.setLastLoginTime(lastLogin);
		userList.add(user);
		// The new record goes into the OCM list for OCM and the manager list for every other type.
		if (applicationType.equalsIgnoreCase(LoginSessionBean.TYPE_OCM)) {
			auditLoginInformation.addOcmUser(user);
		} else {
			auditLoginInformation.addManagerUser(user);
		}
	}

	//retrieve user number of sessions allowed from ServletBridge class
	private int getUserSessionsAllowed() {
		int userSessionsAllowed = 0;
		ClassLoader webAppClassLoader;
		ClassLoader backupClassLoader = Thread.currentThread().getContextClassLoader();
		Class servletBridge;
		try {
			webAppClassLoader = BridgeServlet.class.getClassLoader();
			// The context class loader is switched to the bridge's loader for the lookup and
			// restored in the finally block.
			Thread.currentThread().setContextClassLoader(webAppClassLoader);
			servletBridge = webAppClassLoader.loadClass("com.ibm.nex.common.webapp.equinox.servlet.ServletBridge");
			if (servletBridge != null) {
				// Calls a static no-argument method, hence the null target; any failure leaves the
				// value at 0.
				userSessionsAllowed = (Integer) servletBridge.getMethod("getUserSessionsAllowed").invoke(null);
			}
		} catch (Throwable e) {
			System.out.println("Error when retrieving UserSessionsAllowed from ServletBridge = " + e.getMessage());
		} finally {
			Thread.currentThread().setContextClassLoader(backupClassLoader);
		}
		// Any value below 1 except -1, including 0 from a failed lookup, becomes unlimited; 5
		// stays 5.
		if (userSessionsAllowed != -1 && userSessionsAllowed < 1) {
			userSessionsAllowed = DEFAULT_USER_SESSIONS_ALLOWED;
		}

		System.out.println("Number of session allowed per user = " + (userSessionsAllowed == -1 ? "Unlimited" : userSessionsAllowed));

		return userSessionsAllowed;
	}
}
