/*
 * Reads typed values out of an untyped key/value map, where a value counts only if its toString()
 * gives a non-empty string. Null maps, null or empty keys, null values and empty strings fall back
 * to a default (false, "" or NO_ACTION) instead of raising an exception, so callers need no null
 * checks of their own. containsKey is the shared presence test that getActionValue and
 * getBooleanValue run before they read a value.
 */
package com.ibm.nex.installer.web.common.utils;

import com.ibm.cic.agent.core.api.ILogger;
import com.ibm.cic.agent.core.api.IMLogger;
import com.ibm.nex.installer.web.common.CPActions;
import com.ibm.nex.installer.web.common.CommonConstants;

import java.util.Map;

public class MapUtils implements CommonConstants {

    public static final String COPYRIGHT = "(c) Copyright IBM Corp. 2008, 2013";  //$NON-NLS-1$

    private static ILogger logger      = IMLogger.getLogger(MapUtils.class.getName());
    private static int logLevel    = 1;

    /**
     * Returns true only when the key maps to a value whose string form is non-empty; for example,
     * a key mapped to an empty string or to null gives false.
     */
    public static boolean containsKey(Map keyValueMap, String key) {
        logger.log(logLevel, "MapUtils.containsKey()"); //$NON-NLS-1$

        if (keyValueMap == null) {
            return false; 
        }
        
        if (key == null) {
            return false; 
        }
        
        if (key.isEmpty()) {
            return false; 
        }
        
        logger.log(logLevel, "key = "+key); //$NON-NLS-1$

        boolean found = false;
        
        if (keyValueMap.containsKey(key)) {
            String value = "";
            try {
                // A null value makes toString() throw a NullPointerException, which the catch
                // below turns into a false result.
                value = keyValueMap.get(key).toString();
                
                if ((value != null) && (! value.isEmpty())) {

                    logger.log(logLevel, "Found key"); //$NON-NLS-1$
                    found = true;
                }
            }
            catch(Exception ex) {          
                logger.log(logLevel, "Value for key not found"); //$NON-NLS-1$
            }
        
        }
        else {
            logger.log(logLevel, "Key not key"); //$NON-NLS-1$
        }
    
        return found;
    }

    /**
     * Method Name: getStringValue()
     *
     * Fetches the value for a "key" in the specified map.
     * If the map does not contain the key or the key does not have
     * a value an "" is returned.
     *
     * Returns status
     * @return String
     */
    public static String getStringValue(Map keyValueMap, String key) {
        logger.log(logLevel, "MapUtils.getStringValue()"); //$NON-NLS-1$

        // Starts as "" so every early return and every missing or null value yields the empty
        // string.
        String result = "";

        if (keyValueMap == null) {
            return result; 
        }
        
        if (key == null) {
            return result; 
        }
        
        if (key.isEmpty()) {
            return result; 
        }
        
        logger.log(logLevel, "key = "+key); //$NON-NLS-1$

        if (keyValueMap.containsKey(key)) {
            
            try {
                // A null value throws here and the catch leaves result as ""; an empty string
                // falls through and is returned as it is.
                result = keyValueMap.get(key).toString();
                
                if ((result != null) && (! result.isEmpty())) {
                    return result;
                }
                logger.log(logLevel, "Found key"); //$NON-NLS-1$
            }
            catch(Exception ex) {          
                logger.log(logLevel, "Value for key not found"); //$NON-NLS-1$
            }
        }
        else {
            logger.log(logLevel, "Key not found"); //$NON-NLS-1$
        }
    
        return result;
    }
    
    /**
     * Returns the user action stored under user.userAction; the six repository actions in the
     * switch pass through, any other CPActions constant becomes INVALID_ACTION, and every other
     * case gives NO_ACTION.
     */
    public static CPActions getActionValue(Map keyValueMap) {
        logger.log(logLevel, "MapUtils.getActionValue()"); //$NON-NLS-1$

        if (keyValueMap == null) {
            return CPActions.NO_ACTION; 
        }
                
        if (containsKey (keyValueMap, "user.userAction")) { //$NON-NLS-1$
            try {
                String value = keyValueMap.get("user.userAction").toString(); //$NON-NLS-1$
                
                if ((value != null) && (! value.isEmpty())) { 
                    logger.log(logLevel, "Found key.  Action value = "+value); //$NON-NLS-1$
                
                    // valueOf needs the exact constant name, so "START_REPOSITORY" maps to
                    // START_REPOSITORY, while "start_repository" or "FOO" throws
                    // IllegalArgumentException, which the catch below turns into NO_ACTION.
                    CPActions action = CPActions.valueOf(value);
                    switch (action) {
                    	case IMPORT_REPOSITORY_DATA:
                    	case EXPORT_REPOSITORY_DATA:
                    	case START_REPOSITORY:
                    	case SHUTDOWN_REPOSITORY:
                    	case VALIDATE_REPOSITORY_ACTIVE:
                    	case VALIDATE_REPOSITORY_INACTIVE:
                    		break;
                    	default:
                    		{
                                logger.log(logLevel, "Invalid Action value.  Defaulting to "+CPActions.NO_ACTION.toString()); //$NON-NLS-1$
                    			action = CPActions.INVALID_ACTION;
                    			break;
                    		}
                    }
                    
                    // Both the listed actions and INVALID_ACTION are returned here; only failures
                    // before this point reach the NO_ACTION default.
                    return action;
                }
            }
            catch(Exception ex) {
                logger.log(logLevel, "Value for key not found. Defaulting to "+CPActions.NO_ACTION.toString()); //$NON-NLS-1$
            }
        }
        else {
            logger.log(logLevel, "Action Key not found. Defaulting to "+CPActions.NO_ACTION.toString()); //$NON-NLS-1$
        }
    
        return CPActions.NO_ACTION;
    }

    /**
     * Returns false for a null map, a null or empty key, or a missing, null or empty value, and
     * otherwise parses the value's string form.
     */
    public static boolean getBooleanValue(Map keyValueMap, String key) {
        logger.log(logLevel, "MapUtils.getBooleanValue()"); //$NON-NLS-1$

        if (keyValueMap == null) {
            return false; 
        }
        
        if (key == null) {
            return false; 
        }
        
        if (key.isEmpty()) {
            return false; 
        }
        
        logger.log(logLevel, "key = "+key); //$NON-NLS-1$

        if (containsKey (keyValueMap, key)) {
            try {
                String value = keyValueMap.get(key).toString();
                
                if ((value == null) || (value.isEmpty())) {
                    return false;
                }
                else {
                    
                    logger.log(logLevel, "Found key.  Boolean value = "+value); //$NON-NLS-1$
                }

                // parseBoolean is true only for "true" in any case, so "TRUE" gives true while
                // "yes" or "1" gives false.
                if (Boolean.parseBoolean(value))  {
                    return true;
                }
                
                return false;
                
            }
            catch(Exception ex) {          
                logger.log(logLevel, "Value for key not found"); //$NON-NLS-1$
            }        
        }
        else {
            logger.log(logLevel, "Key not found"); //$NON-NLS-1$
        }
    
        return false;
    }
    
}
