package com.ibm.nex.console.preferences.managers;

import com.ibm.nex.console.preferences.beans.UserPreferences;
import com.ibm.nex.core.error.ErrorCodeException;

/**
 * This interface contains operations to retrieve, add, and update user
 * preferences.
 * 
 * 
 */
public interface UserPreferencesManager {

    /**
     * Update user preferences row
     * @param userPreferences
     * @throws ErrorCodeException
     */
    void updateUserPreferences(UserPreferences userPreferences) throws ErrorCodeException;
    
    /**
     * Retrieve user preferences row
     * @param userName
     * @return UserPreferences
     * @throws ErrorCodeException
     */
    UserPreferences getUserPreferences(String userName) throws ErrorCodeException;
    
    /**
     * Save user preferences row
     * @param userPreferences
     * @throws ErrorCodeException
     */
    void saveUserPreferences(UserPreferences userPreferences) throws ErrorCodeException;
}
