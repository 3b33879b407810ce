/*
 * Implements the user-preferences operations by handing each call unchanged to a
 * UserPreferencesDBManager held in one field. That DB manager is supplied through
 * setUserPreferencesDBManager and must be set before any of the three operations run, because each
 * of them calls it directly.
 */
package com.ibm.nex.console.preferences.managers.impl;

import com.ibm.nex.console.dao.UserPreferencesDBManager;
import com.ibm.nex.console.preferences.beans.UserPreferences;
import com.ibm.nex.console.preferences.managers.UserPreferencesManager;
import com.ibm.nex.core.error.ErrorCodeException;

/**
 * This class implements the UserPreferencesManager interface
 * 
 */
public class UserPreferencesManagerImpl implements UserPreferencesManager {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";
    /**
     * Null until the setter runs, and every operation dereferences it, so an operation called
     * first throws NullPointerException.
     */
    private UserPreferencesDBManager userPreferencesDBManager;

    public UserPreferencesDBManager getUserPreferencesDBManager() {
        return userPreferencesDBManager;
    }

    public void setUserPreferencesDBManager(UserPreferencesDBManager userPreferencesDBManager) {
        this.userPreferencesDBManager = userPreferencesDBManager;
    }

    @Override
    public void updateUserPreferences(UserPreferences userPreferences) throws ErrorCodeException {
        this.userPreferencesDBManager.updateUserPreferences(userPreferences);

    }

    @Override
    public UserPreferences getUserPreferences(String userName) throws ErrorCodeException {
        return this.userPreferencesDBManager.getUserPreferences(userName);
    }

    @Override
    public void saveUserPreferences(UserPreferences userPreferences) throws ErrorCodeException {
        // Save and update go to separate DB manager calls, and this class adds no check of which
        // one fits the row.
        this.userPreferencesDBManager.saveUserPreferences(userPreferences);
    }

}
