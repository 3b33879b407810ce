/*
 * Handles multipart uploads of license files and database driver files. Each handler first checks
 * the session token against the client address, then reads the first uploaded file and the form
 * parameters. An empty file is rejected by writing a localized message straight to the response
 * and returning null. A license is passed to the license manager, and the outcome goes into an
 * "xml" view model. A driver is stored in the repository under a "vendor;driver;file" name and
 * then registered in the registry, and the resulting Driver is returned in the model. The three
 * managers are injected through setters and must be set before requests arrive.
 */
package com.ibm.nex.console.common.fileupload;

import com.ibm.nex.console.framework.i18n.Messages;
import com.ibm.nex.console.framework.webmvc.AbstractBaseMultiActionController;
import com.ibm.nex.console.licensing.managers.LicenseManager;
import com.ibm.nex.console.registry.controller.Driver;
import com.ibm.nex.console.registry.managers.RegistryManager;
import com.ibm.nex.console.registry.managers.RepositoryManager;
import com.ibm.nex.console.security.util.SecurityUtil;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.util.Version;
import com.ibm.nex.rest.client.rr.Kind;
import com.ibm.nex.rest.client.rr.Registration;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.servlet.ModelAndView;

public class FileUploadController extends AbstractBaseMultiActionController {
	
	private RegistryManager registryManager;
	/**
	 * The content type recorded for every driver file stored in the repository.
	 */
	private static final String contentType = "application/octet-stream";	
	private RepositoryManager repositoryManager;
	private LicenseManager licenseManager;
	
	/**
	 * @return the registryManager
	 */
	public RegistryManager getRegistryManager() {
		return registryManager;
	}

	/**
	 * @param registryManager the registryManager to set
	 */
	public void setRegistryManager(RegistryManager registryManager) {
		this.registryManager = registryManager;
	}	
	
	
	public LicenseManager getLicenseManager() {
		return licenseManager;
	}

	public void setLicenseManager(LicenseManager licenseManager) {
		this.licenseManager = licenseManager;
	}
	
	/**
	 * @return the repositoryManager
	 */
	public RepositoryManager getRepositoryManager() {
		return repositoryManager;
	}

	/**
	 * @param repositoryManager the repositoryManager to set
	 */
	public void setRepositoryManager(RepositoryManager repositoryManager) {
		this.repositoryManager = repositoryManager;
	}
	
	/**
	 * Receives the uploaded license file and license key from the client and adds
	 * the license to the selected management server.
	 */
	public ModelAndView handleAddLicense(HttpServletRequest request, HttpServletResponse response) throws IOException, Exception{
		
		// An invalid token throws IllegalArgumentException before any parameter or file is read.
		validateSessionToken(request); // This is important security check
		String licenseKey = null;
		String mgmtServerUrl = null;
		byte[] licenseFile = null;
		
		Map<String, Object> model = new HashMap<String, Object>();
		// This placeholder is replaced by "Success" or "Failed" once the license manager has been
		// called.
		model.put("model", "emptyModel");
		try{
			
			// A request that is not multipart fails this cast with a ClassCastException. That is
			// not an IOException, so it skips the catch below and propagates.
			MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
			
			licenseKey = multipartRequest.getParameter("licenseKey");
			licenseFile = getFile(multipartRequest); 
			mgmtServerUrl = multipartRequest.getParameter("mgmtServerList");
			
			if (licenseFile.length == 0){
				String emptyFileErrorMsg = Messages.getString("license.emptyDBDriverFileMsg");
				warn(emptyFileErrorMsg);
				// Returning null after writing to the output stream tells Spring the handler
				// produced the response itself, so the client receives the plain message text
				// instead of a view.
				response.getOutputStream().write(emptyFileErrorMsg.getBytes("UTF-8"));
				return null;
			}
			
		}catch(IOException e){
			
			warn("handleAddLicense Exception Occurred while uploading file", e);
			
			throw e;
		}
		
		info(new StringBuilder("Attempting to upload license ").append("to management server ").append(mgmtServerUrl).append("FileSize=").append(licenseFile.length).toString());
		
		try{		
			info(new StringBuilder("Adding license to management server ").append(mgmtServerUrl).toString());
			
			licenseManager.addLicense(licenseKey, licenseFile, mgmtServerUrl);		
			
			info(new StringBuilder("Successfully added license to management server ").append(mgmtServerUrl).toString());
			
			model.put("model", "Success");
			
		}catch(Exception e){
			warn("handleAddLicense Exception Occurred while adding license file",e);
			model.put("model", "Failed");
						
		}
		
		
		
		return new ModelAndView("xml",model);
		
	}
	
	public ModelAndView handleAddDBDrivers(HttpServletRequest request, HttpServletResponse response) throws IOException, Exception{
		
		validateSessionToken(request); // This is important security check
		String driverName = null;
		String driverVersion = null;
		byte[] driverFile = null;
		String driverFileName = null;
		String vendorName = null;
		
		Map<String, Object> model = new HashMap<String, Object>();
		
		try{
			
			MultipartHttpServletRequest multipartRequest = (MultipartHttpServletRequest) request;
		
			driverName = multipartRequest.getParameter("dbDriverName");
			driverFile = getFile(multipartRequest); 
			driverVersion = multipartRequest.getParameter("dbDriverVersion");
			driverFileName = multipartRequest.getParameter("dbDriverFileName");
			vendorName = multipartRequest.getParameter("dbVendorName");
			
			if (driverFile.length == 0){
				String emptyFileErrorMsg = Messages.getString("license.emptyDBDriverFileMsg");
				warn(emptyFileErrorMsg);
				response.getOutputStream().write(emptyFileErrorMsg.getBytes("UTF-8"));
				return null;
			}
			
			// The raw version is checked first. validateDBVersion rejects only a leading '0'.
			if (!validateDBVersion(driverVersion)){
				String invalidDBVersionErrorMsg = Messages.getString("database_versionInvalid");
				warn(invalidDBVersionErrorMsg);
				response.getOutputStream().write(invalidDBVersionErrorMsg.getBytes("UTF-8"));
				return null;
			}
			
		}catch(IOException e){
			
			warn("handleAddDBDrivers Exception Occurred while uploading file", e);
			
			throw e;
		}
		
		info(new StringBuilder("Attempting to upload driver with details: DrvierName=\"").append(driverName).append("\", Version=\"")
				.append(driverVersion).append("\", FileName=\"").append(driverFileName).append(", Vendor=\"").append(vendorName)
				.append("\", FileSize=").append(driverFile.length).append(" bytes").toString());
				
		try{		
			
			// Pads the version to three parts and then checks the padded form again before using
			// it.
			String version = formatVersion(driverVersion);
			
			if (!validateDBVersion(version)){
				String invalidDBVersionErrorMsg = Messages.getString("database_versionInvalid");
				warn(invalidDBVersionErrorMsg);
				response.getOutputStream().write(invalidDBVersionErrorMsg.getBytes("UTF-8"));
				return null;
			}
			
			info("Adding driver bytes to repository");
			
			// The Version is built from the padded string, so the repository entry and the
			// registry query carry the same version text.
			Version dbDriverVersion= new Version(version);	
			
			ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(driverFile);
		
			// For example, vendor "DB2", driver "jdbc" and file "a.jar" give "DB2;jdbc;a.jar".
			// String.valueOf turns a null vendor into "null". registerNewDriver builds the same
			// name for the registry query, so both must stay in sync.
			String repositoryName = new StringBuilder(String.valueOf(vendorName)).append(";").append(driverName).append(";").append(driverFileName).toString();
		 			
			repositoryManager.addContent(repositoryName, "", contentType, "", dbDriverVersion, byteArrayInputStream);
			
			info("Successfully added the driver to the repository");
			
			info("Adding driver to the registry");
			
			Driver driver = registerNewDriver(vendorName, driverName, version, driverFileName);	
			
			info("Successfully registered driver in registry");
			
			model.put("model", driver);
		
		}catch (HttpClientException e){
			warn("handleAddDBDrivers Exception Occurred while adding database driver file", e);
			throw new Exception(Messages.getString("license.addDBDriverFailMsg"));
		}
		
		catch(IOException e){
			warn("handleAddDBDrivers Exception Occurred while adding database driver file", e);
			throw e;
		}
		
		return new ModelAndView("xml",model);
		
	}
	
	

	@SuppressWarnings( { "unchecked", "unused" })
	private byte[] getFile(MultipartHttpServletRequest multipartRequest) throws IOException {
		// Only the first entry in the map's iteration order is used and any other uploaded files
		// are ignored. If no file was uploaded, the method returns null.
		Map<String, MultipartFile> files = multipartRequest.getFileMap();

		Iterator iterator = files.keySet().iterator();
		if (iterator.hasNext()) {

			String key = (String) iterator.next();
			return files.get(key).getBytes();
		}

		return null;
	}
	
	/**
	 * The check combines the caller's remote address with the sessionToken request parameter.
	 */
	private void validateSessionToken(HttpServletRequest request) {
		String clientAddr = request.getRemoteAddr();
		String sessionHash = request.getParameter("sessionToken");
		boolean validSession = SecurityUtil.validateSessionInfo(clientAddr,
				sessionHash);
		if (!validSession) {
			throw new IllegalArgumentException("Security error");
		}
	}
	
	private String formatVersion(String driverVersion){
		
		String versionResult = driverVersion;
		
		if (versionResult.trim().length() == 0){ // the null form of version.
			versionResult = "0.0.0";
			return versionResult;
		}
		
		String[] versionParts = driverVersion.split("\\.");
		
		if (versionParts.length == 0)
			versionResult = versionResult + ".0.0";
		
		else if (versionParts.length == 1)
			versionResult = versionResult + ".0.0";
		
		else if (versionParts.length == 2)
			versionResult = versionResult + ".0";
		
		return versionResult;
	}
	
	private Boolean validateDBVersion(String driverVersion){
		
		// Only the first character is inspected, so "0.0.0" fails while any other string passes,
		// including non-numeric text.
		if (driverVersion.charAt(0) == '0')
			return false;
		
		return true;
		
	}
	
	/**
	 * Finds or creates the vendor kind, then takes the first repository-category registration as
	 * the base URI. It appends the encoded name and the version as a query, registers that URI if
	 * no match exists, and reads the registration back to get the id for the returned Driver.
	 */
	private Driver registerNewDriver(String vendorName, String driverName, String driverVersion, String driverFileName) throws HttpClientException, IOException {
		info("Registering new database driver in the registry.");
		Set<String> kinds = getOrCreateDatabaseKind(vendorName);
		Set<String> categoryNames = new HashSet<String>();
		categoryNames.add("http://www.ibm.com/category/OptimRepository");
		List<Registration> registrations = registryManager.getRegistrations("",
				null, categoryNames);
		
		// The first registration in the repository category supplies the base URI.
		String uri = registrations.get(0).getUri();
		
		info(new StringBuilder("Using url: ").append(uri).append(" as base for driver url in registry.").toString());
		
		if (uri == null) {
			warn("Unable to locate a repository URI in the registry.");
			throw new IllegalArgumentException(
					"Failed to retreive a repository URI");
		}
		Set<String> categories = new HashSet<String>();
		categories.add("http://www.ibm.com/category/DatabaseDriver");

		// Only the name is URL-encoded, while the version is appended raw. For example,
		// "DB2;jdbc;a.jar" with version 9.7.0 gives "?name=DB2%3Bjdbc%3Ba.jar&version=9.7.0".
		String uriQueryString = new StringBuilder("?name=").append(URLEncoder.encode(new StringBuilder(String.valueOf(vendorName)).append(";").append(driverName).append(";").append(driverFileName).toString(), "UTF-8"))
				.append("&version=").append(driverVersion).toString();

		uri += uriQueryString;

		// kinds always holds exactly one entry, because both paths of getOrCreateDatabaseKind add
		// a single name.
		info(new StringBuilder("Registering driver with uri=\"").append(uri).append("\", Kind=\"").append(kinds.iterator().next()).append("\", Category ")
				.append("\"").append("http://www.ibm.com/category/DatabaseDriver").append("\"").toString());	

		

		try {
			// Registering only when no match exists avoids duplicate entries for the same URI. A
			// failure in addRegistration is only logged, and the lookup below still runs.
			if (!registrationExists(uri, kinds, categories)) {
				registryManager.addRegistration(uri, kinds, categories);
			}

		} catch (Exception e) {
			warn(new StringBuilder("Failed to register driver with uri ").append(uri).toString());
			
		}		
		// The driver id is taken from the first registration matching the full URI, kind and
		// category.
		List<Registration> registration = registryManager.getRegistrations(uri, kinds, categories);
		
		Driver driver = new Driver();
		driver.setDatabaseName(vendorName);
		driver.setId(registration.get(0).getId());
		driver.setDatabaseVersion(driverVersion);
		driver.setFileName(driverFileName);
		driver.setDriverName(driverName);
		
		
		return driver;

	}
	
	/**
	 * Any lookup error, a null result or an empty list counts as not registered, which leads the
	 * caller to attempt addRegistration.
	 */
	private boolean registrationExists(String uri, Set<String>kinds, Set<String> categories ) {

		try {
			List<Registration> registration = registryManager.getRegistrations(uri, kinds,
					categories);
			if (registration == null || registration.size() <= 0)
				return false;
		} catch (HttpClientException e) {
			return false;
		} catch (IOException e) {
			return false;
		}
		return true;
	}
	
	private Set<String> getOrCreateDatabaseKind(String vendorName) throws HttpClientException, IOException {
		
		info(new StringBuilder("Searching for database vendor ").append(vendorName).append(" as a kind in the registry").toString());
		
		Set<String> resultKinds = new HashSet<String>();
		
		String vendorKind = vendorName.trim();
		vendorKind = URLEncoder.encode(vendorKind, "UTF-8");
		if (!vendorKind.startsWith("http://www.ibm.com/kind/")){
			vendorKind = new StringBuilder("http://www.ibm.com/kind/").append(vendorKind).toString();
		}
				
		List<Kind> allKinds = registryManager.getKinds();
		
		Iterator<Kind> iterator = allKinds.iterator();
				
		
		while (iterator.hasNext()){
						
			Kind kind = iterator.next();
			
			// Kinds are matched by exact string equality on the prefixed name. The first match
			// ends the search.
			if (kind.getName().equals(vendorKind)) {
			
				resultKinds.add(kind.getName());
				
				return resultKinds;
			
			}			
		}

		//Nothing found. Thus create the vendor as kind inside the registry. 
		
		info(new StringBuilder("No matching Kind in the registry was found for ").append(vendorName).append(" A new one will be added with the value ").append(vendorKind).toString());
		
		// When no kind matches, a new kind is added with a description naming the vendor, and its
		// name is returned as the only element of the set.
		registryManager.addKind(vendorKind, new StringBuilder("Vendor information for ").append(vendorName).append(" databases").toString());
		
		resultKinds.add(vendorKind);

		return resultKinds;
	}
}
