/*
 * Declares the operations a caller can run on MDS instances under one configured directory:
 * listing and checking them, creating and removing them, and populating, assigning, verifying and
 * removing OMDS services or reading back their model.
 */
package com.ibm.nex.mds.management.component;

import com.ibm.nex.common.component.Provider;
import com.ibm.nex.mds.jmr.common.MdsOmdsVerify;
import com.ibm.nex.model.mds.MdsInstance;

import java.util.List;

/**
 * Represents the MDS Management provider
 * @noextend
 */
public interface MdsManagementProvider extends
		Provider {

	/**
	 * The copyright statement.
	 */
	public static final String COPYRIGHT = "\uFFFD Copyright Example Vendor 2008, 2009";
		
	public List<String> getInstances();

	public String getMdsDirectory();
	
	/**
	 * location picks the sub-directory; metaDir may be null, and format and type are enum constant
	 * names.
	 */
	public boolean createInstance(String owner, 
										String name, 
										String location,
										String metaDir,										
										String format, 										
										String type, 
										boolean encrypt, 
										String encryptPassword) throws MdsManagementException;
	
	/**
	 * In the default provider this argument is resolved as a location under the MDS directory,
	 * like the location of the other operations.
	 */
	public boolean removeInstance(String name) throws MdsManagementException;
	public boolean checkInstanceExists(String name);
	
	public void populateService(String location, 
							    com.ibm.db.models.logical.Package ldm,
							    String container,
							    String service,
							    String charset) throws MdsManagementException;
	
	public void assignService(String location, 
							  com.ibm.db.models.logical.Package ldm,
							  String container,
							  String service,
							  String charset) throws MdsManagementException;	
	
	/**
	 * Returns the verification report built by the library.
	 */
	public MdsOmdsVerify verifyService(String location, MdsInstance omdsModel, 
							   		   com.ibm.db.models.logical.Package ldm,
									   String container,
									   String service, 
									   String charset,
									   boolean populates) throws MdsManagementException;	
	
	public void removeService(String location, String services) throws MdsManagementException;	

	/**
	 * Returns the OMDS model read from an existing instance.
	 */
	public MdsInstance retrieveOmdsModel(String location) throws MdsManagementException;
}
