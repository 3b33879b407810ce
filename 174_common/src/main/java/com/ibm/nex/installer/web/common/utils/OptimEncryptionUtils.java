package com.ibm.nex.installer.web.common.utils;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.nex.installer.web.common.CommonConstants;
import com.ibm.nex.core.crypt.AESCipher;

import java.security.NoSuchAlgorithmException;

/**
 * String wrappers around AESCipher that never throw. Failures come back as marker strings.
 */
public class OptimEncryptionUtils implements CommonConstants {
    public static final String COPYRIGHT = "© Copyright IBM Corp. 2012";  //$NON-NLS-1$

    protected static ILogger logger  = IMLogger.getLogger(OptimEncryptionUtils.class.getName());
    protected static int logLevel = 1;
                                             

    /**
     * Decrypts the given text with AESCipher.
     * 
     * @param plainText the encrypted text
     * @return the decrypted text, "" for null or empty input, or an error marker on failure
     */
    static public String decrypt(String plainText) {

        String result = "";
        
        if ((plainText == null) || (plainText.isEmpty())) {        
            return result;
        }
        
        try {
            // A new cipher is built for each call, so no cipher state is shared between calls.
            AESCipher cipher = new AESCipher();
            result = cipher.decrypt(plainText);
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            
            result = "*ERROR AlgorithmException*";
        }
        catch (Exception e) {
            e.printStackTrace();
            result = "*ERROR decrypt Exception*";
        }

        return result;
    }
    
    /**
     * Encrypts the given text with AESCipher.
     * 
     * @param plainText the text to encrypt
     * @return the encrypted text, "" for null or empty input, or an error marker on failure
     */
    static public String encrypt(String plainText) {
        
        String result = "";
       
        if ((plainText == null) || (plainText.isEmpty())) {        
            return result;
        }
        
        try {
            AESCipher cipher = new AESCipher();        
            result = cipher.encrypt(plainText);
        }
        catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            result = "*ERROR AlgorithmException*";
        }
        catch (Exception e) {
            e.printStackTrace();
            result = "*ERROR encrypt Exception*";
        }
        
        return result;
    }
    
}
