/*
 * Exposes MDS operations as Spring multi-action handlers that read request parameters, build the
 * MDS endpoint with createMdsUrl and delegate to the injected MDSManager. Results go back in one
 * of two ways: as a ModelAndView for the "xml" view with the result under the "model" key, or as
 * XML written straight to the response with null returned. handleAssignService also uses the
 * RepositoryManager. It downloads a service archive into a temporary jar, pulls the first
 * execution model out of it and passes that with a container bean to the manager. Both managers
 * must be set through their setters before any handler runs.
 */
package com.ibm.nex.console.mds.controller;

import com.ibm.nex.console.framework.webmvc.AbstractBaseMultiActionController;
import com.ibm.nex.console.mds.managers.MDSManager;
import com.ibm.nex.console.mds.managers.beans.MdsInstance;
import com.ibm.nex.console.mds.managers.beans.MdsServiceContainer;
import com.ibm.nex.console.registry.managers.RepositoryManager;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.model.svc.ExecutorServiceRequest;
import com.ibm.nex.ois.executor.ServiceArchiveHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

public class MDSController extends AbstractBaseMultiActionController {

	/**
	 * Names of the request parameters read by the handlers below.
	 */
	public static final String MDS_URL_PARAMETER = "mdsUrl";
	public static final String MDS_INSTANCE_PARAMETER = "mdsInstance";
	public static final String MDS_INSTANCE_LOCATION = "mdsLocation";

	/**
	 * Suffix that createMdsUrl appends to the caller-supplied base URL.
	 */
	private static final String MDS_URI = "/mds";

	private MDSManager mdsManager;
	private RepositoryManager repositoryManager;

	/**
	 * @return the repositoryManger
	 */
	public RepositoryManager getRepositoryManager() {
		return repositoryManager;
	}

	/**
	 * @param repositoryManager
	 *            the repositoryManger to set
	 */
	public void setRepositoryManager(RepositoryManager repositoryManager) {
		this.repositoryManager = repositoryManager;
	}

	/**
	 * @param mdsManager
	 *            the mdsManager to set
	 */
	public void setMdsManager(MDSManager mdsManager) {
		this.mdsManager = mdsManager;
	}

	/**
	 * @return the mdsManager
	 */
	public MDSManager getMdsManager() {
		return mdsManager;
	}

	/**
	 * A method for retrieving a list of MDS instances from the MDS directory
	 * 
	 * @param request
	 * @param response
	 * @return a view with the MDS instances and the MDS directory
	 */
	public ModelAndView handleGetMDSInstances(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		// Throws IllegalArgumentException when the mdsUrl parameter is absent, before any manager
		// call.
		String mdsUrl = this.createMdsUrl(request);

		info("Contacting MDS on proxy: " + mdsUrl);

		// the directory of the MDS proxy
		String proxyDir = mdsManager.getMDSDirectory(mdsUrl);

		// Uses the same derived URL as the directory lookup, so both values in the model describe
		// the same proxy.
		List<MdsInstance> instances = mdsManager.getMDSInstances(mdsUrl);

		MDSInstanceData mdsInstanceData = new MDSInstanceData();
		mdsInstanceData.setMdsInstances(instances);
		mdsInstanceData.setMdsDirectory(proxyDir);

		Map<String, Object> modelMap = new HashMap<String, Object>();
		modelMap.put("model", mdsInstanceData);

		// The model object is stored under "model" and rendered by the view named "xml".
		return new ModelAndView("xml", modelMap);
	}

	

	public ModelAndView handleAssignService(HttpServletRequest request,
			HttpServletResponse response) throws HttpClientException, IOException {

		String mdsUrl = this.createMdsUrl(request);
		// Every parameter is trimmed. If any of them is missing, getParameter returns null and
		// trim throws NullPointerException before the temporary file is created.
		String serviceName = request.getParameter("svrCfgName").trim();
		String serviceVersion = request.getParameter("svrCfgVersion").trim();
		String charSet = request.getParameter("charSet").trim();
		String mdsInstancePath = request.getParameter("mdsInstancePath").trim();
		String containerName = request.getParameter("serviceContainerName").trim();
		String isTargetDatastore = request.getParameter("isTargetDatastore").trim();
		
		/** 1) fetch archive from repo */
      File file = File.createTempFile("service",".jar");
		// The outer finally removes the temporary jar on every path, including failures while
		// downloading, parsing or assigning.
		try {
		FileOutputStream fileOutputStream = new FileOutputStream (file);
		try {
			// The inner finally closes the stream before the jar is read, so the archive is fully
			// written to disk when ServiceArchiveHelper opens it.
			this.repositoryManager.getContent(serviceName,serviceVersion,fileOutputStream);
		} finally {
			fileOutputStream.close();
		}
		 
		/**2) get Execution Model from Service.jar */
		ServiceArchiveHelper serviceArchiveHelper = new ServiceArchiveHelper();
		serviceArchiveHelper.setUrl(file.toURI().toURL());
		// init must run before getServiceRequest. destroy is called once the request has been
		// extracted.
		serviceArchiveHelper.init();
		ExecutorServiceRequest serviceRequest = (ExecutorServiceRequest) serviceArchiveHelper.getServiceRequest();
		serviceArchiveHelper.destroy();
		// Only the first execution model is used and cast to a logical Package. An empty model
		// list throws IndexOutOfBoundsException.
		com.ibm.db.models.logical.Package ldm = (com.ibm.db.models.logical.Package) serviceRequest.getExecutionPlan().getExecutionModels().get(0);
		 
		MdsServiceContainer serviceContainer = new MdsServiceContainer();
		serviceContainer.setServiceName(serviceName);
		serviceContainer.setServiceVersion(serviceVersion);
		serviceContainer.setCharSet(charSet);
		serviceContainer.setContainerName(containerName);
		serviceContainer.setMdsInstancePath(mdsInstancePath);
		// Boolean(String) is true only for "true" in any letter case. Any other text, for example
		// "yes", gives false.
		serviceContainer.setDataStoreType(new Boolean(isTargetDatastore));
		
		String status = mdsManager.assignServiceToContainer(mdsUrl, 
				serviceContainer, ldm);
		
		Map<String, Object> modelMap = new HashMap<String, Object>();
		modelMap.put("model", status);
		
		return new ModelAndView("xml", modelMap);
		} finally {
			// The boolean result of delete is not checked.
			file.delete();
		}
	}

	/**
	 * Method to assemble the MDS URL
	 * 
	 * @param request
	 * @return
	 */
	private String createMdsUrl(HttpServletRequest request) {
		String mdsUrl = request.getParameter(MDS_URL_PARAMETER);
		if (mdsUrl == null) {
			throw new IllegalArgumentException("Missing MDS URL parameter");
		}
		if (mdsUrl.endsWith("/")) {
			mdsUrl = mdsUrl.substring(0, mdsUrl.length() - 1);
		}
		mdsUrl += MDS_URI;
		return mdsUrl;
	}

	/**
	 * Writes the MDS directory as XML to the response.
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView handleGetMDSDirectory(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String mdsUrl = this.createMdsUrl(request);

		String directory = mdsManager.getMDSDirectory(mdsUrl);
		// The directory string from the manager is placed between the tags as-is.
		String result = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		result += "<directory>";
		result += directory;
		result += "</directory>";

		response.setCharacterEncoding("UTF-8");
		formatResponseHeader(response);
		// Returning null after writing the body tells Spring MVC that the response is already
		// complete and no view is rendered.
		response.getOutputStream().write(result.getBytes("UTF-8"));

		// success
		return null;
	}

	/**
	 * Delete the specified MDS instance
	 * 
	 * @param request
	 *            contains request parameters
	 * @param response
	 *            used to return result
	 * @return null on success
	 * @throws Exception
	 */
	public ModelAndView handleDeleteMDSInstance(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		String mdsUrl = this.createMdsUrl(request);
		String mdsInstanceName = request.getParameter(MDS_INSTANCE_PARAMETER);
		// A missing instance name fails before the manager is asked to delete anything.
		if (mdsInstanceName == null) {
			throw new Exception("Missing MDS Instance parameter");
		}

		mdsManager.deleteMDSInstance(mdsUrl, mdsInstanceName);

		String result = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
		// Both values are escaped so that characters such as & or a double quote cannot end the
		// attribute early. For example, "a&b" is written as "a&amp;b".
		result += "<result mdsUrl=\"" + escapeXml(mdsUrl) + "\" mdsInstanceName=\""
				+ escapeXml(mdsInstanceName) + "\">true</result>";

		response.setCharacterEncoding("UTF-8");
		formatResponseHeader(response);
		response.getOutputStream().write(result.getBytes("UTF-8"));

		// success
		return null;
	}

	/**
	 * Add an mds instance to mds
	 * 
	 * @param request
	 * @param response
	 * @return
	 */
	public ModelAndView handleAddMdsInstance(HttpServletRequest request,
			HttpServletResponse response) {
		String mdsUrl = this.createMdsUrl(request);
		String mdsInstanceName = request.getParameter(MDS_INSTANCE_PARAMETER);
		String mdsLocation = request.getParameter(MDS_INSTANCE_LOCATION);

		// Neither the instance name nor the location is null-checked here. Both are passed to the
		// manager exactly as received.
		String status = mdsManager.addMdsInstance(mdsLocation, mdsInstanceName,
				mdsUrl);
		Map<String, Object> model = new HashMap<String, Object>();
		model.put("model", status);

		return new ModelAndView("xml", model);

	}

	/**
	 * Escapes a value for use as XML text or attribute content.
	 */
	private static String escapeXml(String value) {
		// String.valueOf turns null into "null". The ampersand is replaced first so the entities
		// added afterwards are not escaped again: "<" becomes "&lt;" rather than "&amp;lt;".
		// Apostrophes are left unchanged.
		return String.valueOf(value).replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;").replace("\"", "&quot;");
	}

}
