/*
 * Validates a login request and either rejects it or records a session for the user, replying with
 * an XML fragment that holds the user's previous login time. A missing or empty userName or type,
 * or a type other than the two accepted values (compared case-insensitively), gets status 400.
 * Otherwise the per-user session limit is checked before the bean is stored in the session, so the
 * current session is not yet counted. Storing the bean as a session attribute is what records the
 * session id in the bean's shared login table.
 */
package com.ibm.nex.dsi.session.validation;

import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class HttpSessionValidationResource extends HttpServlet {
	private static final long serialVersionUID = 4620023150429192882L;

	public static final String COPYRIGHT = "\ufffd Copyright Example Holdings 2019  \ufffd Copyright Sample\ufffd Software Co. 2019";

	private static Log log = LogFactory.getLog(HttpSessionValidationResource.class);
	/**
	 * Inactivity timeout in seconds, applied only when the container gives the session no timeout.
	 */
	private int TIMEOUT_VALUE = 3600;

	public HttpSessionValidationResource() {

	}

	public void doPost(HttpServletRequest request, HttpServletResponse response) throws IOException {
		String userName = request.getParameter("userName");
		String type = request.getParameter("type"); // OCM or manager
		String success = null;
		// Stays "0" in the reply when no earlier login is known or the audit file could not be
		// written.
		String dateTime = "0";
		HttpSession session = null;
		LoginSessionBean sessionBean = null;
		int timeout = 0;
		long loginTime = 0L;
		long time = System.currentTimeMillis();

		if (userName == null || userName.isEmpty()) {
			log.error("Invalid UserName passed to session api. It cannot be null or empty.");
			response.setStatus(400);
		} else if (type == null || type.isEmpty()) {
			log.error("Invalid type passed to session api. It cannot be null or empty.");
			response.setStatus(400);
		} else if (!(type.equalsIgnoreCase(LoginSessionBean.TYPE_OCM) ||
				type.equalsIgnoreCase(LoginSessionBean.TYPE_MANAGER))) {
			log.error("Invalid value passed to session api for application type "
					+ type + ". Valid values are "
					+ LoginSessionBean.TYPE_OCM + " and "
					+ LoginSessionBean.TYPE_MANAGER);
			response.setStatus(400);
		} else {

			// Creates a session if the request has none, so a rejected 403 attempt may still leave
			// a new session behind.
			session = request.getSession();
			sessionBean = new LoginSessionBean(userName, type);
			// Example: with a limit of 2 and two session ids already recorded for the user, 2 < 2
			// fails and the reply is 403.
			if (!sessionBean.canUserSessionBeEstablished()) {
				log.warn("HttpSessionValidationResource: Maximum login sessions have been reached for user "
						+ userName
						+ ". Maximum sessions allowed per user = " + LoginSessionBean.userSessionsAllowed
						+ ". Rejected the attempt");
				response.setStatus(403);
			} else {

				// A non-positive interval means the session never times out, so it is replaced by
				// 3600 seconds (one hour).
				timeout = session.getMaxInactiveInterval();
				if (timeout <= 0) {
					session.setMaxInactiveInterval(TIMEOUT_VALUE);
				}
				session.setAttribute("loginUser", sessionBean);
				// Returns the stored previous login time, 0 for a user with no record, or -1 when
				// the audit directory could not be created.
				loginTime = sessionBean.getAndSetLastLoggedInTime(userName, type, time);
				if (loginTime > 0) {
					Date date = new Date();
					date.setTime(loginTime);
					dateTime = DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.LONG).format(date);
				} else if (loginTime == -1L) {
					log.warn("HttpSessionValidationResource: Unable to create AuditOptimLoginUsers.xml");
				}
				response.setStatus(200);
				// The user name is escaped, but the date text is inserted as formatted in the
				// server's default locale.
				success = "<user><id> " + escapeXml(userName) + "</id><lastLoggedInTime>" + dateTime + "</lastLoggedInTime></user>";
				response.getOutputStream().write(success.getBytes("UTF-8"));
			}
		}
	}

	// escape XML special characters so request values cannot alter the response markup
	private static String escapeXml(String value) {
		// Ampersands are replaced first so the entities added by later replacements are not
		// escaped again, e.g. "<" becomes "&lt;" rather than "&amp;lt;".
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
				.replace("\"", "&quot;").replace("'", "&apos;");
	}
}
