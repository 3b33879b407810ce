package com.ibm.nex.console.licensing.controller;

import com.ibm.nex.console.framework.i18n.Messages;
import com.ibm.nex.console.framework.webmvc.AbstractBaseMultiActionController;
import com.ibm.nex.console.licensing.managers.LicenseManager;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.rest.client.lic.License;

import java.io.IOException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.ModelAndView;

/**
 * Controller responsible for servicing license related REST calls 
 * from client
 * 
 *
 */
public class LicenseController extends AbstractBaseMultiActionController {

    public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

    private LicenseManager licenseManager;
    /**
     * This field is shared by every request to the controller instance, so concurrent calls can
     * see each other's license information.
     */
    private LicenseInfoType licenseInfoType;
    /**
     * Sent to the UI as the root element name for the Ecore XML rendering.
     */
    private String licenseTreeDataNodeName = "LicenseTreeData";
    
    
            
    /**
     * Getter method to retrieve the License Manager object 
     * @return  - LicenseManager
     */
    public LicenseManager getLicenseManager() {
        return licenseManager;
    }

    /**
     * Setter method to Set the License Manager object 
     */
    public void setLicenseManager(LicenseManager licenseManager) {
        this.licenseManager = licenseManager;
    }
         
    
    /**
     * Method to retrieve the License Info of a management server
     * Performs following operations-
     * i. Retrieves the license from the License Manager
     * ii. Translates it into LicenseData
     * iii. Returns the LicenseData as xml for trial or missing licenses
     * iv. Otherwise returns the LicenseInfoType as ECore Xml, wrapped by the LicenseData
     * @param request
     * @param response
     * @return ModelAndView
     * @throws Exception
     */
    public ModelAndView handleGetLicenseInfo(HttpServletRequest request,HttpServletResponse response) throws Exception {
            try {
                String localeString = request.getParameter("locale");
                String managementServerUri = request.getParameter("managementServerURI");
                License licenseInfo = licenseManager.getLicense(managementServerUri);
                if (licenseInfo != null) //if there's a license
                {
                    // If no license is found, this keeps the value left by an earlier call.
                    licenseInfoType = licenseInfo.getLicenseInformation();
                }
                LicenseTranslationUtils licenseUtils = new LicenseTranslationUtils();
                // A null license is still translated; the result comes back marked as missing.
                LicenseData licenseData = licenseUtils.getLicenseData(licenseInfo, managementServerUri, getLocale(localeString ,request));
                        
                // Create a model set for Spring to marshal back out -- this is
                // used by the content type management code to marshal the result
                Map<String,Object> modelMap = new HashMap<String,Object>();
    
                // is the license a trial license ?
                if (licenseData.getTrialLicense())
                {
                    // put information about the trial into the model 
                    modelMap.put("model", licenseData);
                    // write the licens out as xml
                    return new ModelAndView("xml", modelMap);
                    
                }
                
    
                // is the license missing ?
                if (licenseData.getMissingLicense())
                {
                    // put information about the missing license into the model 
                    modelMap.put("model", licenseData);
                    // write the information as xml
                    return new ModelAndView("xml", modelMap);
                    
                }
                
                
                // put the license data into the model as the wrapper
                modelMap.put("wrapper", licenseData);
    
                // put the license as the model
                modelMap.put("model", licenseInfoType);
                
                // provide a hint for the UI for the Ecore Xml is returned
                modelMap.put("ecore.object.root.element", licenseTreeDataNodeName);
    
                // write the licens out as xml
                return new ModelAndView("ecoreXml", modelMap);
            } catch (Exception e)
            {
                // Any failure is logged at debug level and answered with null, so the client
                // receives an empty response instead of an error.
                debug("handleGetLicenseInfo Exeception Occurred while retriveing License Info",new Object[] {e});
                return null;
            }
    }
   
    
  /**
   * Method to add the ilcense info file
   * @param request
   * @param response
   * @param uploadCommand LicenseFileUpload command
   * @return ModelAndView
   * @throws IOException
   * @throws Exception
   */
    public ModelAndView handleAddLicense(HttpServletRequest request, HttpServletResponse response, LicenseFileUpload uploadCommand) 
                                                                            throws IOException, Exception
   {
        String addLicenseKey = null;
        byte[] licenseFile = null;
        try {
            addLicenseKey = uploadCommand.getLicenseKey();
            licenseFile = uploadCommand.getLicenseFile();
            // A null file throws a NullPointerException here; it is not caught by the IOException
            // handler.
            if(licenseFile.length <= 0)
               {
                    String emptyFileErrorMsg = Messages.getString("license.emptyLicenseFileMsg");
                    response.getOutputStream().write(emptyFileErrorMsg.getBytes("UTF-8"));
                    return null;
               }
           } catch (IOException e)
           {
               debug("handleAddLicense Exception Occurred while uploading file",new Object[] {e});
               throw e;
           }      
        
        try {
                // This only reads the array length, so this block never reaches its
                // validation-failure branch.
                int length = licenseFile.length;
            } catch (Exception e)
            {
                debug("handleAddLicense Exception Occurred while validating file",new Object[] {e});
                response.getOutputStream().write("false".getBytes("UTF-8"));
                response.getOutputStream().write(Messages.getString("license.validationFailMsg").getBytes("UTF-8")); 
                return null;
            }
            
        try {
                // The empty third argument is passed as it stands.
                licenseManager.addLicense(addLicenseKey, licenseFile, "");
            } catch (Exception e)
            {
                debug("handleAddLicense Exception Occurred while adding license file",new Object[] {e});
                // On failure "false" and the message are written back to back, with no separator
                // between them.
                response.getOutputStream().write("false".getBytes("UTF-8"));
                response.getOutputStream().write(Messages.getString("license.addLicenseFailMsg").getBytes("UTF-8"));
                return null;
            }
           
       
    	 // The plain-text reply is "true" on success; "false" plus a localized message on failure.
    	 response.getOutputStream().write("true".getBytes("UTF-8"));
         return null;
    }
    
    
    /**
     * Method to remove the license info of a management server
     * @param request HttpServletRequest
     * @param response HttpServletResponse
     * @return ModelAndView 
     * @throws IOException 
     */
    public ModelAndView handleRemoveLicenseInfo(HttpServletRequest request, HttpServletResponse response) throws IOException
    {
        String managementServerUri = request.getParameter("managementServerURI");
        try {
            this.licenseManager.removeLicense(managementServerUri);
            // The header is formatted only after removal succeeds, so a failure leaves the
            // response empty.
            formatResponseHeader(response);
            String resultAsXML = "<removeLicenseResult>true</removeLicenseResult>";
            response.getOutputStream().write(resultAsXML.getBytes("UTF-8"));
            
        } catch (Exception ex) 
        {
            debug("handleRemoveLicenseInfo Exception Occurred while removing file",new Object[] {ex});
        }
        return null;
    }
    
    /**
     * Turns "en_US" into Locale("en","US"). A value with no underscore, or no value at all, falls
     * back to the request locale.
     */
    private Locale getLocale(String locale, HttpServletRequest request) 
    {
        Locale convertedLocale = null;
        if (locale != null) 
        {
            int index = locale.indexOf("_");
            if (index != -1) 
            {
                String language = locale.substring(0, index);
                // Everything after the first underscore becomes the country, so "en_US_POSIX"
                // gives country "US_POSIX".
                String country = locale.substring(index + 1);
                convertedLocale = new Locale(language,country);
            }
            else 
            {
                convertedLocale = request.getLocale();
            }
        }
        else 
        {
            convertedLocale = request.getLocale();
        }
        return convertedLocale;
    }
  
    
}
