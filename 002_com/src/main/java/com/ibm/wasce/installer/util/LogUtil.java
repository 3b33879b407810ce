/*
 * Writes installer log entries through the installer's CustomError service, and first echoes each
 * message to standard output. logEvent is the path the other three methods all use. A negative
 * severity is logged as a plain message, and any other value as an error with that severity and
 * optional remedial text. logFile brackets a file's lines between start and end markers.
 * logException logs a localized message looked up by key, then the throwable's message. The
 * helpers drop any exception they hit.
 */
package com.ibm.wasce.installer.util;

import com.zerog.ia.api.pub.CustomError;
import com.zerog.ia.api.pub.I18NAccess;
import com.zerog.ia.api.pub.ServiceAccess;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

public class LogUtil {

	/**
	 * Negative, so logEvent takes the plain-message branch.
	 */
	public final static int MSG = -1;
	public final static int ERROR = 'a'; //Error
	public final static int FATAL_ERROR = '`'; //Fatal error
	public final static int WARNING = 'b'; //Warning
	
	
	public static void logEvent(ServiceAccess sa, int severity, String classname, String msg, String remediaText) {
		System.out.println(msg);
		// When the service is not available, the message reaches only standard output.
		CustomError error = (CustomError) sa.getService(CustomError.class);
		if (error != null) {
			if (severity < 0) {
				// negative severity: plain message
				error.appendMessage(msg);
				error.setLogDescription(classname);
				error.log();
			} else { 
				// otherwise an error with the given severity
				error.appendError(msg, severity);
				error.setLogDescription(classname);
				// Remedial text is set only when it is non-empty. Callers in this class always
				// pass "", so they never set it.
				if(remediaText!=null && remediaText.length()!=0){
					error.setRemedialText(remediaText);
				}
				error.log();
			}
		}
		
	}
	public static void logFile(ServiceAccess sa, String classname, File file){
		try {
			// Both markers are written even when the file does not exist, so a missing file shows
			// as an empty pair.
			logEvent(sa, MSG,classname, "--"+file+"-->", "");
			
			// read file contents and echo each line in install log file
			if(file.exists()){
				BufferedReader fileBufferedReader = new BufferedReader(new FileReader(file));
				try {
					String line = "";
					while (( line = fileBufferedReader.readLine()) != null){
						logEvent(sa, MSG,classname,line, "");
					}
				} finally {
					fileBufferedReader.close();
				}
			}
			logEvent(sa, MSG,classname,  "<--"+file+"--", "");
		} catch (Exception e) {
			// error reading file
		}
	}

	public static void logException(ServiceAccess sa, String classname, String exceptionSuffix, Throwable throwable){
		try {
			I18NAccess ia = (I18NAccess) sa.getService(I18NAccess.class);
			// The key is exception.<suffix> in WASCEResourceBundle; for example, suffix fileRead
			// gives exception.fileRead.
			logEvent(sa, ERROR, classname, ia.getValue("$L(WASCEResourceBundle,exception."+exceptionSuffix+")"), "");
			// The throwable's own message follows at fatal-error severity.
			logEvent(sa, FATAL_ERROR, classname, throwable.getMessage(), "");
		} catch (Exception e) {
		}
	}
	
	public static void logInstallValidationError(ServiceAccess sa, String classname, String errorMsg){
		try {
			logEvent(sa, ERROR, classname, errorMsg, "");
		} catch (Exception e) {
		}
	}
}
