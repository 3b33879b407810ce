package com.ibm.nex.console.licensing.controller;

import com.ibm.icu.text.DateFormat;
import com.ibm.nex.console.framework.i18n.DateFormatterFactory;
import com.ibm.nex.console.framework.i18n.Messages;
import com.ibm.nex.model.lic.LicenseInfoType;
import com.ibm.nex.model.lic.ModuleType;
import com.ibm.nex.model.lic.Product;
import com.ibm.nex.model.lic.Solution;
import com.ibm.nex.rest.client.lic.License;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.eclipse.emf.ecore.xml.type.internal.XMLCalendar;

/**
 * License Translation class which translates license info obtained from the Core to 
 * LicenseData capable of being consumed by the client
 * 
 * 
 */
public class LicenseTranslationUtils {
    
    public static final String COPYRIGHT = "\u00a9 Copyright Example Corp. 2008, 2009";

    /**
     * License information of the last translated license
     */
    private LicenseInfoType licenseInfoType;
    
    /**
     * This method is responsible for obtaining license data based on whether the license is an actual licence, trial line, or missing license
     * @param licenseInfo
     * @param managementServerURI
     * @param locale
     * @return - LicenseData
     * @throws Exception
     */
    public LicenseData getLicenseData(License licenseInfo, String managementServerURI, Locale locale) throws Exception
    {
        // A SHORT date style in the given locale is used for every date set on the result.
        DateFormat formatter = DateFormatterFactory.getDateInstance(DateFormat.SHORT, locale);
        LicenseData licData = new LicenseData();
        
        try
        {
            if (licenseInfo == null) // no license
            {
                licData.setMissingLicense(true); 
                Object[] args = new Object[1];
                args[0] = managementServerURI;
                licData.setMissingLicenseMessage(Messages.getString("license.missingLicenseMsg", args, locale));
            } else
            {
                licData.setTrialLicense(licenseInfo.isTrial());
                if (licData.getTrialLicense()) {
                    // For a trial, the install date is formatted and appended to the localized
                    // trial message.
                    String dateStr = formatter.format(licenseInfo.getInstallDate());    
                    licData.setInstallDate(dateStr);
                    licData.setTrialLicenseMessage(this.createTrialString(dateStr, locale));
                }
            }
            // Missing and trial licenses return early, before the per-product expiry checks.
            if (licData.getMissingLicense() || licData.getTrialLicense())
            {
                return licData;
            }
            
            String dateStr = formatter.format(licenseInfo.getInstallDate());    
            licData.setInstallDate(dateStr);
            licData.setLicenseKey(licenseInfo.getLicenseKey());
                
            licenseInfoType = licenseInfo.getLicenseInformation();
            
//          parse back the information             
            if (licenseInfoType == null)
            {
//              there's no license information at all
                return licData;
            }
            
            List<Solution> solutions = licenseInfoType.getSolution();
            
            // A license with no solutions is treated as a trial, dated from its creation date, but
            // the trial flag is left unset.
            if(solutions.size() <= 0){ // trial license
        		
            	// This cast throws if getCreated is not a Date; the outer catch then returns the
            	// partly filled data.
            	Date installDate = (Date) licenseInfoType.getCreated();
        		
            	dateStr = formatter.format(installDate);
            	licData.setInstallDate(dateStr);
               licData.setTrialLicenseMessage(this.createTrialString(dateStr, locale));
        	}
            
            for(Solution solution: solutions)
            {
                
                List<Product> productList = solution.getProduct();
                // The same LicenseData object is passed along and returned, so flags build up over
                // all solutions.
                licData = this.processProductInfoForLicense(productList, licData, locale);
                
            }
        }
        catch (Exception e) 
        {
        	e.printStackTrace();
        	// Errors are printed and swallowed, so callers get whatever was filled in before the
        	// failure.
        	return licData;
        }
        
        return licData;
             
    }
 
    private LicenseData processProductInfoForLicense(List<Product> productList, LicenseData licenseData, Locale locale)
    {
        LicenseData productLicenseData = licenseData;
        //process each product
        for(Product product : productList)
        {
            XMLCalendar xmlDate = (XMLCalendar)product.getExpire();
            Date expireDate = null;
            if (xmlDate != null)
            {
                expireDate = xmlDate.getDate();
            }
            
//          process services or modules, based on the information created
            if ( expireDate != null)
            {
//                if the module is about to expire
                long moduleExpireTime = expireDate.getTime();
                long curTime = new Date().getTime();
                // Whole days left, rounded toward zero, plus one. With 2.5 days left this gives 3;
                // 12 hours past expiry gives 1, and only a full day past gives a negative value.
                long trial = ((moduleExpireTime - curTime)/(86400000L) + 1);
                // The checks are exclusive, so one product sets at most one flag, and flags are
                // never cleared: below 30 days it is a warning, below 60 an info.
                if (trial < 0) //check for expired licenses
                {
                    productLicenseData.setModuleExpired(true);
                } else if (trial - 30 < 0){ // < 30 days until expiry, our default warning
                    productLicenseData.setModuleExpiringWarningOrInfo(true);
                }
                else if (trial - 60 < 0){ // < 60 days until expiry, our default info
                    productLicenseData.setModuleExpiring(true);
                }
                // Modules are checked only when their product has an expiry date.
                List<ModuleType> moduleList = product.getModule();
                productLicenseData = this.processModuleInfoForLicense(moduleList, productLicenseData, locale); 
            }
        }
        return productLicenseData;
    }
    
    private LicenseData processModuleInfoForLicense(List<ModuleType> moduleList, LicenseData licenseData, Locale locale)
    {
        LicenseData moduleLicenseData = licenseData;
        //process each module
        for(ModuleType module : moduleList)
        {
            XMLCalendar xmlDate = (XMLCalendar)module.getExpire();
            Date expireDate = null;
            if (xmlDate != null)
            {
                expireDate = xmlDate.getDate();
            }
            
//          process services or modules, based on the information created
            if ( expireDate != null)
            {
//                if the module is about to expire
                long moduleExpireTime = expireDate.getTime();
                long curTime = new Date().getTime();
                // Same day count as for products: 2.5 days left gives 3.
                long trial = ((moduleExpireTime - curTime)/(86400000L) + 1);
                if (trial < 0) //check for expired licenses
                {
                    moduleLicenseData.setModuleExpired(true);
                } else if (trial - 30 < 0){ // < 30 days until expiry, our default warning
                    moduleLicenseData.setModuleExpiringWarningOrInfo(true);
                }
                else if (trial - 60 < 0){ // < 60 days until expiry, our default info
                    moduleLicenseData.setModuleExpiring(true);
                }
            }
        }        
        return moduleLicenseData;
    }
    
    
    /**
     * Method for stripping the whitespace from the input string and returning a string without it.
     * @param string
     * @return - String, string minus any whitespace
     */
    public static String stripWhitespace(String string)
    {
        // A null string throws a NullPointerException.
        StringBuilder builder = new StringBuilder(string.length());
        for (char c : string.toCharArray())
        {
            if (!Character.isWhitespace(c))
            {
                builder.append(c);
            }
        }
        return builder.toString();
    }
    
    private String createTrialString(String dateStr, Locale locale) {
        String trialStr = Messages.getString("license.trialLicenseMsg",locale); 
        // The localized message is followed by one space and the formatted date.
        String licenseStr = trialStr  + " " + dateStr; 
        System.out.println("in createTrialString returnStr="+licenseStr);
        return licenseStr;
    }
}
