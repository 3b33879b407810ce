package com.ibm.nex.console.ms.controller;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * A bean class that contains a list of management server data objects. 
 * 
 *
 */
@XmlRootElement(name="msDataList")
public class MgmtSvrDataList {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2007, 2008, 2009";

	/**
	 * Bound through getMsDataList and setMsDataList, so each entry is written as an msDataList
	 * element.
	 */
	private List<MgmtSvrData> msData; 
	
	public List<MgmtSvrData> getMsDataList(){
		return this.msData;
	}
	
	public void setMsDataList(List<MgmtSvrData> msDataList){
		this.msData = msDataList;
	}
}
