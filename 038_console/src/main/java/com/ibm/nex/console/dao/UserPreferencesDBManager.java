/*
 * Declares per-user storage of UserPreferences: lookup by user name, plus separate save and update
 * calls, each able to throw ErrorCodeException.
 */
package com.ibm.nex.console.dao;

import com.ibm.nex.console.preferences.beans.UserPreferences;
import com.ibm.nex.core.error.ErrorCodeException;

/**
 * UserPreferencesDBManager provides CRUD operations for user preferences
 * 
 */
public interface UserPreferencesDBManager {
	
	public UserPreferences getUserPreferences(String userName)throws ErrorCodeException;
	
	public void saveUserPreferences(UserPreferences toSaveUserPreferences)throws ErrorCodeException;
	
	public void updateUserPreferences(UserPreferences tobeUpdatedUserPreferences)throws ErrorCodeException;

}
