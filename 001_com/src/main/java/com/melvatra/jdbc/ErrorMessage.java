package com.melvatra.jdbc;

import java.sql.DriverManager;
import java.text.MessageFormat;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * Static lookup of localized messages. Bundles load lazily with the locale current at first use;
 * setLocale afterwards changes only the shared formatter's locale, not bundles already loaded.
 */
public class ErrorMessage {

	private static Locale currentLocale;
	private static ResourceBundle bundle;
	private static ResourceBundle Aisbundle;
	private static MessageFormat formatter = new MessageFormat("");

	private static final String ERRORMSG = "com.melvatra.jdbc.ErrorMessage";
	private static final String AISERRORMSG = "com.melvatra.jdbc.AisErrorMessage";
    
	static
	{        
		//by default use the default locale.
		setLocale(Locale.getDefault());
	}

	protected ErrorMessage() {};

	/** Sets the locale used for loading and formatting messages.
	* @param locale			the locale to use
	*/
	public static void setLocale(Locale locale) {
		currentLocale = locale;
		formatter.setLocale(currentLocale);
	}

    /** returns the AIS error message for a given message id.
	* @param MessageId			the MessageId to retrive
	*/
	public static String getAisErrorMessage(String MessageId) {
        
		//if the resource bundle is not loaded, load it.
		if (Aisbundle==null) {
			Aisbundle = ResourceBundle.getBundle(AISERRORMSG, currentLocale);
		}
        
		String message;

		try {
			message = Aisbundle.getString(MessageId);
		}
		catch (MissingResourceException e) {
			// An unknown id yields the NO_INFORMATION pattern with the id as {0}; if that key is
			// also absent, getString throws MissingResourceException to the caller.
			Object[] args = new Object[1];
			args[0] = MessageId;
            
			//Load the strings relevant to not found error messages
			if (bundle==null) {
				bundle = ResourceBundle.getBundle(ERRORMSG, currentLocale);
			}
			String pattern = bundle.getString("NO_INFORMATION");
			formatter.applyPattern(pattern);
			message = formatter.format(args);

			//in case logging is turned on print to the log a non existing message id.
			if (DriverManager.getLogStream() != null) {
				pattern = bundle.getString("MSG_DOESNT_EXIST");
				DriverManager.println(new MessageFormat(pattern).format(args));
			}
		}
		return message;
	}

  /** returns the error message for a given message id.
	* @param MessageId			the MessageId to retrive
	*/
	public static String getErrorMessage(String MessageId) {
        
		//if the resource bundle is not loaded, load it.
		if (bundle==null) {
			bundle = ResourceBundle.getBundle(ERRORMSG, currentLocale);
		}
        
		String message;

		try {
			message = bundle.getString(MessageId);
		}
		catch (MissingResourceException e) {
			Object[] args = new Object[1];
			args[0] = MessageId;
            
			//Load the strings relevant to not found error messages
			if (bundle==null) {
				bundle = ResourceBundle.getBundle(ERRORMSG, currentLocale);
			}
			String pattern = bundle.getString("NO_INFORMATION");
			formatter.applyPattern(pattern);
			message = formatter.format(args);

			//in case logging is turned on print to the log a non existing message id.
			if (DriverManager.getLogStream() != null) {
				pattern = bundle.getString("MSG_DOESNT_EXIST");
				DriverManager.println(new MessageFormat(pattern).format(args));
			}
		}
		return message;
	}

    /** returns the AIS error message for a given message id.
	*/
	public static String getAisErrorMessage(String MessageId, Object[] args) {
		// With args, the message text is reparsed as a MessageFormat pattern, so its quotes and
		// braces take effect; with null args it is returned as stored.
		String message = getAisErrorMessage(MessageId);
		if (args != null) {
			formatter.applyPattern(message);
			message = formatter.format(args);
		}
		return message;
	}

	/** returns the error message for a given message id.
	*/
	public static String getErrorMessage(String MessageId, Object[] args) {
		String message = getErrorMessage(MessageId);
		if (args != null) {
			formatter.applyPattern(message);
			message = formatter.format(args);
		}
		return message;
	}

	/** returns the error message for a given message id and an argument.
	*/
	public static String getErrorMessage(String MessageId, Object arg) {
		Object[] args = new Object[1];
		args[0] = arg;
		return getErrorMessage(MessageId, args);
	}

	/** returns the error message for a given message id and 2 arguments.
	*/
	public static String getErrorMessage(String MessageId, Object arg1, Object arg2) {
		Object[] args = new Object[2];
		args[0] = arg1;
		args[1] = arg2;
		return getErrorMessage(MessageId, args);
	}


	/** returns the error message for a given message id and 3 arguments.
	*/
	public static String getErrorMessage(String MessageId, Object arg1, Object arg2, Object arg3) {
		Object[] args = new Object[3];
		args[0] = arg1;
		args[1] = arg2;
		args[2] = arg3;
		return getErrorMessage(MessageId, args);
	}

	/**
	 * Returns the integer between "[J" and the first ']', e.g. "[J-5] text" gives -5. Returns 0,
	 * logging when a log stream is set, if either marker is missing, the first ']' comes before
	 * "[J", or the text between is not a number, as in "[J]".
	 */
	public static int getVendorCode(String str, String methodName) {

		int res = 0;
		int vendPos = str.indexOf("[J");
		int closeBracket = str.indexOf(']');
		String pattern;
		Object[] args = new Object[1];

		if (bundle==null) {
			bundle = ResourceBundle.getBundle(ERRORMSG, currentLocale);
		}

		if (vendPos != -1 && closeBracket != -1 && closeBracket >= vendPos) {

			try {
				res = Integer.valueOf(str.substring(vendPos + 2, closeBracket)).intValue();
			}
			catch (NumberFormatException e) {
				if (DriverManager.getLogStream() != null) {
					pattern = bundle.getString("MSG_NON_NUM_VENDOR");
					args[0] = methodName;
					DriverManager.println(new MessageFormat(pattern).format(args));
				}
			}
		}
		else {
			if (DriverManager.getLogStream() != null) {
				pattern = bundle.getString("MSG_VEDNOR_MISSING");
				args[0] = methodName;
				DriverManager.println(new MessageFormat(pattern).format(args));
			}
		}
		return res;
	}

	public static String getXAErrorMessage(String MessageId) {
        
		//if the resource bundle is not loaded, load it.
		if (bundle==null) {
			bundle = ResourceBundle.getBundle(ERRORMSG, currentLocale);
		}
        
		String message;

		try {
			message = bundle.getString(MessageId);
		}
		catch (MissingResourceException e) {
			Object[] args = new Object[1];
			args[0] = MessageId;
            
			//Load the strings relevant to not found error messages
			if (bundle==null) {
				bundle = ResourceBundle.getBundle(ERRORMSG, currentLocale);
			}
			String pattern = bundle.getString("NO_INFORMATION");
			formatter.applyPattern(pattern);
			message = formatter.format(args);

			//in case logging is turned on print to the log a non existing message id.
			if (DriverManager.getLogStream() != null) {
				pattern = bundle.getString("MSG_DOESNT_EXIST");
				DriverManager.println(new MessageFormat(pattern).format(args));
			}
		}
		return message;
	}

	/**
	 * Maps an XA code to a message id. An unlisted flag leaves MessageId null, and
	 * ResourceBundle.getString then throws NullPointerException.
	 */
	public static String getXAErrorMessage(int flag)
	{
		//returns the error message according to the XA code.
		String MessageId = null;
		switch (flag)
		{
		case 3 				: MessageId="XA_RDONLY";break;
		case 9 			: MessageId="XA_NOMIGRATE";break;
		case 4 					: MessageId="XA_RETRY";break;
		case 8 			: MessageId="XA_HEURHAZ";break;
		case 7 			: MessageId="XA_HEURCOM";break;
		case 6 				: MessageId="XA_HEURRB";break;
		case 5 		: MessageId="XA_HEURMIX";break;
		case -9 			: MessageId="XAER_OUTSIDE";break;
		case -3 					: MessageId="XAER_RMERR";break;
		case -4 					: MessageId="XAER_NOTA";break;
		case -5 				: MessageId="XAER_INVAL";break;
		case -6 				: MessageId="XAER_PROTO";break;
		case 101 			: MessageId="XA_RBCOMMFAIL";break;
		case 102 	: MessageId="XA_RBDEADLOCK";break;
		case 103 		: MessageId="XA_RBINTEGRITY";break;
		case 104 				: MessageId="XA_RBOTHER";break;
		case 105 				: MessageId="XA_RBPROTO";break;
		case 106				: MessageId="XA_RBTIMEOUT";break;
		case 100		    	: MessageId="XA_RBBASE";break;
		case 107		    	: MessageId="XA_RBEND";break;
		case -8   			: MessageId="XAER_DUPID";break;
		case -2   			: MessageId="XAER_ASYNC";break;
		case -7   			: MessageId="XAER_RMFAIL";break;
		}        
		return getXAErrorMessage(MessageId);
	}

}
