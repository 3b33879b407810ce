/*
 * Prerequisite rule that stops an install when an Informix server is already present, and only
 * when the repository server feature is selected. Unsupported platforms get a warning and are not
 * checked further. Otherwise it reads /INFORMIXTMP/.infxdirs line by line and returns an error for
 * the first listed directory that has a bin/onstat file. Any failure while reading gives a warning
 * naming the line reached, and a missing list file means OK. The lineno field is the only state
 * between the read loop and its error handler.
 */
package com.ibm.nex.installer.informix.prereq;

import com.ibm.cic.agent.core.api.IAgent;
import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.cic.agent.core.api.IMStatuses;
import com.ibm.cic.agent.core.api.ISelectionExpressionData;
import com.ibm.imcc.check.os.utils.OsUtils;
import com.ibm.nex.installer.web.common.CPValidationMessage;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.installer.cp.common.utils.CicUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.text.MessageFormat;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;

public class CheckInformixNotInstalledRule implements CommonConstants {
	
	public final static String COPYRIGHT = "\ufffd\ufffd\ufffd Copyright IBM Corp. 2012";


	public final static String INFXDIRS = "/INFORMIXTMP/.infxdirs";

	private static ILogger logger = IMLogger.getLogger(CheckInformixNotInstalledRule.class.getName());
	private int logLevel = 1;
	
	/**
	 * Kept as a field so the catch block can report how far reading got: it is 0 if opening the
	 * file fails, otherwise the 1-based number of the last line read.
	 */
	private int lineno;
	
	public CheckInformixNotInstalledRule() {
		super();
	}

	public IStatus evaluateRule(IAdaptable element, IAgent agent) {
		logger.log(logLevel, ">>>>CheckInformixNotInstalledRule<<<<");
  		ISelectionExpressionData expressionData = (ISelectionExpressionData) element.getAdapter(ISelectionExpressionData.class);  			
		// Without the server feature there is nothing to collide with an existing Informix, so the
		// rule passes at once.
		boolean serverSelected = CicUtils.isFeatureSelected(expressionData, "com.ibm.nex.reposerver", "com.ibm.nex.reposerver.server");
		
		if(!serverSelected) {
			logger.log(logLevel, "A Repository Server installation was not detected, returning.");
			return Status.OK_STATUS;
		}
		
		String component = Messages.getString("CheckRequiredLibsRule.ComponentServer");
		// Supported means AIX, HP-UX on Itanium, Linux, SUSE or a SPARC architecture; HP-UX on any
		// other architecture counts as unsupported.
		if (!OsUtils.isAIX() && !(OsUtils.isHPUX() && OsUtils.isArchHPUXIa64()) && !OsUtils.isLinux() && !OsUtils.isSuse() && !OsUtils.isArchSparc()) {
			logger.log(logLevel, "An unsupported os was detected.");
			String errMessage = MessageFormat.format(Messages.getString("CheckInformixNotInstalledRule.UnsupportedOSMessage"),System.getProperty("os.name")) + "\n" + Messages.getString("CheckInformixNotInstalledRule.UnsupportedOSAction");
			// A warning rather than an error, so an unsupported platform is flagged without this
			// rule rejecting the install; the text names the os.name property.
			return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString() + "0040W", 
					MessageFormat.format(Messages.getString("CheckInformixNotInstalledRule.UnsupportedOSMessage"),System.getProperty("os.name")),
					Messages.getString("CheckInformixNotInstalledRule.UnsupportedOSAction"),32,
					errMessage);
		}
 
		File fileinfx = new File(INFXDIRS);
		// If the path is missing or is a directory, control skips to the OK return at the end.
		if(fileinfx.exists() && fileinfx.isFile()) {
			logger.log(logLevel, INFXDIRS+" found.");
			try {
				// Reset on each call because the counter lives on the instance.
				lineno = 0;
				// Each non-comment line names an Informix installation root directory
				BufferedReader bReader = new BufferedReader(new FileReader(INFXDIRS));
				String dir;
				while((dir = bReader.readLine())!= null) {
					lineno++;
					// Comment lines are skipped but still counted, so a reported line number
					// matches the file.
					if(dir.startsWith("#")) continue;
					// For example, a line "/opt/informix" gives "/opt/informix/bin/onstat" on a
					// Unix separator.
					String onstatfname = dir + File.separatorChar + "bin" + File.separatorChar + "onstat";
					File fileonstat = new File(onstatfname);
					// The first match returns the error at once, so later lines are never read.
					if(fileonstat.exists() && fileonstat.isFile()) {
						logger.log(logLevel, onstatfname+" found.");
						String errMessage = MessageFormat.format(Messages.getString("CheckInformixNotInstalledRule.InformixInstalledMessage"),component, dir) + "\n" + Messages.getString("CheckInformixNotInstalledRule.InformixInstalledAction");
						return IMStatuses.ERROR.get(CPValidationMessage.OIRREQ.toString() + "0041E", 
								MessageFormat.format(Messages.getString("CheckInformixNotInstalledRule.InformixInstalledMessage"), component, dir),
								Messages.getString("CheckInformixNotInstalledRule.InformixInstalledAction"),
								33,
								errMessage);
					}
					logger.log(logLevel, onstatfname+" not found.");
				}
				
			} 

			catch (Exception e) {
				//Error reading line in file
				logger.log(logLevel,"The exception "+e.getMessage()+" occurred reading line "+Integer.toString(lineno)+" of file "+INFXDIRS+".");
				// Any exception, including failure to open the file, becomes a warning, not an
				// error.
				String errMessage = MessageFormat.format(Messages.getString("CheckInformixNotInstalledRule.ExceptionMessage"),Integer.toString(lineno),INFXDIRS) + "\n" + Messages.getString("CheckInformixNotInstalledRule.ExceptionAction");
				return IMStatuses.WARNING.get(CPValidationMessage.OIRREQ.toString() + "0043W", 
						MessageFormat.format(Messages.getString("CheckInformixNotInstalledRule.ExceptionMessage"),Integer.toString(lineno),INFXDIRS),
						Messages.getString("CheckInformixNotInstalledRule.ExceptionAction"),35,
						errMessage);
			} 
			// Every listed directory was checked and none had onstat.
			return Status.OK_STATUS;
		} 
		
		logger.log(logLevel, INFXDIRS+" not found.");
		return Status.OK_STATUS;
	}
}
