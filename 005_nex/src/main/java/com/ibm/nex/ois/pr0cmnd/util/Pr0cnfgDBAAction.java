/*
 * Lists the configuration actions for a database alias. Each constant carries a short and a long
 * text form, and EXISTPST uses the same text for both.
 */
package com.ibm.nex.ois.pr0cmnd.util;

public enum Pr0cnfgDBAAction {
	CREATE ("CREATE", "CREATENEW"), USE ("USE", "USEEXISTING"), EXISTPST ("EXISTPST","EXISTPST");
	
	private String actionValueShort;
	private String actionValueLong;
	
	Pr0cnfgDBAAction(String actionValueShort, String actionValueLong) {
		this.actionValueShort = actionValueShort;
		this.actionValueLong = actionValueLong;
	}

	public String getActionValueShort() {
		return actionValueShort;
	}

	public String getActionValueLong() {
		return actionValueLong;
	}

	
}
