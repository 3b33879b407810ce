/*
 * Holds plug-in-relative icon paths for the service explorer nodes and wizard menus; paths such as
 * DISTRIBUTED_SERVICE_ICON are passed to DataProjectExplorerSvcUIPlugin.getImageDescriptor. The
 * distributed and z/OS icons name the same file.
 */
package com.ibm.nex.datatools.project.ui.svc.extensions;

public class ImageDescription {

	public static final String COPYRIGHT="\ufffd Copyright IBM Corp. 2008, 2009";
	
	public static String SERVICE_FOLDER = "icons/serviceFolder.gif";
	
	public static String SUBSET_SERVICE_FOLDER = "icons/subsetServiceFolder.gif";
	
	public static String XML_SERVICE_FOLDER = "icons/xmlServicesFolder.gif";
	
	public static String INEROPER_SERVICE_FOLDER = "icons/InteroperaModelsFolder.gif";
	
	public static String SERVICE_ICON = "icons/service.gif";
	
	public static String DISTRIBUTED_SERVICE_ICON = "icons/interoperabilityModel.gif";
	
	public static String ZOS_SERVICE_ICON = "icons/interoperabilityModel.gif";
	
}
