package com.ibm.nex.console.mds.controller;

import com.ibm.nex.console.mds.managers.beans.MdsInstance;

import java.util.List;

import javax.xml.bind.annotation.XmlAttribute;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * This class represents a list of MDS Instances and the MdsInstance directory. 
 *
 */
@XmlRootElement(name="mdsInstanceData")
public class MDSInstanceData {
	
	public static final String COPYRIGHT = "\u00a9 Copyright IBM Corp. 2008, 2009";

	/**
	 * Written as child elements through the public getter and setter. The directory getter is
	 * marked as an attribute, so it appears on the mdsInstanceData root instead.
	 */
	private List<MdsInstance> mdsInstances;
	private String mdsDirectory;
	
	/**
	 * Get the mds instance directory
	 * @return
	 */
	@XmlAttribute
	public String getMdsDirectory() {
		return this.mdsDirectory;
	}

	/**
	 * set the mds instance directory. 
	 * @param mdsDirectory
	 */
	public void setMdsDirectory(String mdsDirectory) {
		this.mdsDirectory = mdsDirectory;
	}

	/**
	 * Returns a list of mds instances
	 * @return
	 */
	public List<MdsInstance> getMdsInstances() {
		return this.mdsInstances;
	}

	/**
	 * Sets the list of mds instances
	 * @param mdsInstances
	 */
	public void setMdsInstances(List<MdsInstance> mdsInstances) {
		this.mdsInstances = mdsInstances;
	}
}
