package com.ibm.nex.dm.provider.nationalids.ca;

import com.ibm.nex.datamask.DataMaskException;
import com.ibm.nex.datamask.DataMaskProvider;
import com.ibm.nex.datamask.id.IdMaskContext;

/**
 * A static convenience API over a single shared DefaultSINMaskProvider and one shared SIN context.
 * The maskHead setting changed here therefore affects every caller.
 */
public class SINMask {

    public static final String      COPYRIGHT     = "\ufffd Copyright IBM Corp. 2007, 2008, 2009"; //$NON-NLS-1$

    public static final String      HEADER        = "$Header: /users1/cvsroot/com.ibm.nex.1.2/com.ibm.nex.components/com.ibm.nex.datamask.nationalids/src/main/java/com/ibm/nex/datamask/ca/SINMask.java,v 1.3 2008-03-28 21:42:10 devusertwo Exp $"; //$NON-NLS-1$
    
    private static final String      FAKE_SIN = "010101012";
    
    private static SocialInsuranceNumber       regexContext;
    
    private static DataMaskProvider   provider;
    

    // Static initialization of the 'regexContext' and 'provider'.
    static 
    {
        regexContext = new SocialInsuranceNumber(FAKE_SIN);
        provider = new DefaultSINMaskProvider();
    }
    


    /**
     * This method provides the SINMask API.
     * This method will return the masked SIN.
     * 
     * @param SIN
     * @return
     * @throws DataMaskException
     */
    public static String maskSIN(String SIN) throws DataMaskException
    {
        // A null or empty SIN yields a fresh random SIN instead of an error.
        if (SIN == null || SIN.length() < 1)
        {
            return provider.random(null);
        }
        else try
        {
            return provider.mask(SIN, regexContext);
        }
        catch (IllegalArgumentException ex)
        {
            throw new DataMaskException(ex);
        }
    }
    
    
    /**
     * This method provides the SINMask API.
     * Masks the SIN, optionally keeping the separator found after the first three digits.
     * 
     * @param SIN
     * @param preserveSeparator
     * @return
     * @throws DataMaskException
     */
    public static String maskSIN(String SIN, boolean preserveSeparator) throws DataMaskException
    {
        String formatter;
        char separator;

        if (SIN == null || SIN.length() < 1)
        {
            return provider.random(null);
        }
        else 
        {
            // Each call masks with a copy of the shared context, so setting a format here never
            // changes the shared context that other calls read.
            IdMaskContext context = cloneContext(regexContext);
            formatter = "%s%s%s";

            if (preserveSeparator)
            {
                // A separator is looked for only at index 3, right after the three-digit head. A
                // SIN shorter than four characters throws StringIndexOutOfBoundsException here,
                // and an unrecognised character falls back to no separators.
                separator = SIN.charAt(3);

                switch (separator)
                {
                    case '-':
                        formatter = "%s-%s-%s"; break;
                    case ' ':
                        formatter = "%s %s %s"; break;
                    case '.':
                        formatter = "%s.%s.%s"; break;
                    default:
                        formatter = "%s%s%s";
                }
            }
            
            context.setFormat(formatter);

            return provider.mask(SIN, context);  

        }
    }
    
    
    /**
     * This method provides the SINMask API.
     * Formats the masked SIN with the given separator. Valid separators are: ' ', '.', '-'.
     * 
     * @param SIN
     * @param separator
     * @return
     * @throws DataMaskException
     */
    public static String maskSIN(String SIN, char separator) throws DataMaskException
    {
        String  formatter;

        if (SIN == null || SIN.length() < 1)
        {
            return provider.random(null);
        }
        else 
        {
            IdMaskContext context = cloneContext(regexContext);
            formatter = "%s%s%s";
            
            // Unlike the preserveSeparator variant, an unknown separator is rejected with
            // IllegalArgumentException.
            switch (separator)
            {
                case '-':
                    formatter = "%s-%s-%s"; break;
                case ' ':
                    formatter = "%s %s %s"; break;
                case '.':
                    formatter = "%s.%s.%s"; break;
                default:
                    throw new IllegalArgumentException("Specified separator " + separator + " is invalid.");
            }
            
            context.setFormat(formatter);

            return provider.mask(SIN, context);  

        }
    }
    
    
    /**
     * This method provides the SINMask API.
     * Returns the replaced data produced by masking the SIN with the given data.
     * 
     * @param SIN
     * @param data
     * @return
     * @throws DataMaskException
     */
    public static String maskSIN(String SIN, String data) throws DataMaskException
    {
        // When there is no SIN to mask, the data is returned unchanged.
        if (SIN == null || SIN.length() < 1)
            return data;
        else
            return provider.mask(SIN, data, regexContext).getReplacedData();
    }
    
    
    /**
     * This method provides the SINMask API.
     * Like maskSIN(String, String), optionally keeping the separator found after the first three digits.
     * 
     * @param SIN
     * @param data
     * @param preserveSeparator
     * @return
     * @throws DataMaskException
     */
    public static String maskSIN(String SIN, String data, boolean preserveSeparator) throws DataMaskException
    {
        String formatter;
        char  separator;
        
        if (SIN == null || SIN.length() < 1)
        {
            return data;
        }
        else 
        {
            IdMaskContext context = cloneContext(regexContext);
            formatter = "%s%s%s";
            
            if (preserveSeparator)
            {
                separator = SIN.charAt(3);
                switch (separator)
                {
                    case '-':
                        formatter = "%s-%s-%s"; break;
                    case ' ':
                        formatter = "%s %s %s"; break;
                    case '.':
                        formatter = "%s.%s.%s"; break;
                    default:
                        formatter = "%s%s%s";
                }
                
            }
            
            context.setFormat(formatter);

            return provider.mask(SIN, data, context).getReplacedData();  

        }
    }
    
    
    /**
     * This method provides the SINMask API.
     * Formats the masked SIN with the given separator. Valid separators are: ' ', '.', '-'.
     * 
     * @param SIN
     * @param data
     * @param separator
     * @return
     * @throws DataMaskException
     */
    public static String maskSIN(String SIN, String data, char separator) throws DataMaskException
    {
        String   formatter;

        if (SIN == null || SIN.length() < 1)
        {
            return data;
        }
        else 
        {
            IdMaskContext context = cloneContext(regexContext);
            formatter = "%s%s%s";
            
            switch (separator)
            {
                case '-':
                    formatter = "%s-%s-%s"; break;
                case ' ':
                    formatter = "%s %s %s"; break;
                case '.':
                    formatter = "%s.%s.%s"; break;
                default:
                    throw new IllegalArgumentException("Specified separator " + separator + " is invalid.");
            }
            
            context.setFormat(formatter);

            return provider.mask(SIN, data, context).getReplacedData();  

        }
    }
    
    
    /**
     * This method provides the SINMask API.
     * Returns random SIN using regular expression context.
     * 
     * @return
     * @throws DataMaskException
     */
    public static String randomSIN() throws DataMaskException
    {
        // The shared context is passed in, so random() uses it directly along with its current
        // maskHead setting.
        return provider.random(regexContext);
    }
    
    
    /**
     * This method provides the SINMask API.
     * Validates the given SIN.
     * 
     * @param SIN
     * @return
     * @throws DataMaskException
     */
    public static boolean validateSIN(String SIN) throws DataMaskException
    {
        // A null context makes the provider check against the default SIN rules only.
        return provider.validate(SIN, null);
    }
    
    
    /**
     * This method provides the SINMask API.
     * This method provides a settings override to mask the head 
     * part of the SIN. If 'maskHead' is TRUE, the first three 
     * digits of the input SIN will not be preserved in the mask.
     * 
     * @param maskHead
     */
    public static void changeMaskSettings(boolean maskHead)
    {
        // This changes the shared static context, so it affects later calls from every caller. No
        // synchronisation is applied.
        regexContext.setMaskHead(maskHead);
    }
    
    
    /**
     * This method provides the SINMask API.
     * Returns the 'maskHead' setting for the utility.
     * 
     * @return
     */
    public static boolean getMaskSettings()
    {
        return regexContext.getMaskHead();
    }
    
    
    /**
     * Clone a 'SocialInsuranceNumber' context.
     * 
     * @param in
     * @return
     */
    protected static IdMaskContext cloneContext(IdMaskContext in)
    {
        // The copy is built from FAKE_SIN with the source regular expression. Only the random
        // generator, format and, for SIN contexts, the maskHead flag are carried over.
        SocialInsuranceNumber out = new SocialInsuranceNumber(in.getRegularExpression(), FAKE_SIN);

        out.setRandomGenerator(in.getRandomGenerator());
        out.setFormat(in.getFormat());
        
        if (in instanceof SocialInsuranceNumber)
        {
            SocialInsuranceNumber context = (SocialInsuranceNumber) in;
            out.setMaskHead(context.getMaskHead());
        }
        
        return out;
    }
    
}
