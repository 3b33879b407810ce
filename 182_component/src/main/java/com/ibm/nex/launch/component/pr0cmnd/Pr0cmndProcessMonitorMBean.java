/*
 * Declares only getters, so a JMX standard MBean implementing it exposes each value as a read-only
 * attribute with no operations.
 */
package com.ibm.nex.launch.component.pr0cmnd;

import java.util.HashMap;

public interface Pr0cmndProcessMonitorMBean {

	public String getJobId();

	public String getResponseURL();

	public String getWorkingDirectory();

	public String getRequest();

	public String getResponse();

	public String getImportLogFile();

	public String getExecuteLogFile();

	public HashMap<String, String> getLogFileData();
}
