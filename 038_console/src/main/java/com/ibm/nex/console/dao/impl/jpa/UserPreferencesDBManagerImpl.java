/*
 * Reads, inserts and updates UserPreferences entities keyed by user name through the inherited
 * entity manager. On success, getUserPreferences never returns null: a user with no stored row
 * gets a fresh UserPreferences carrying only the user name, which is inserted through
 * saveUserPreferences before it is returned. Each SQL failure becomes ErrorCodeException with code
 * 5016 and the text user_preferences, and the SQL message is dropped.
 */
package com.ibm.nex.console.dao.impl.jpa;

import com.ibm.nex.console.dao.UserPreferencesDBManager;
import com.ibm.nex.console.preferences.beans.UserPreferences;
import com.ibm.nex.core.error.ErrorCodeException;

import java.sql.SQLException;
import java.util.List;

/**
 * Persistence implementation for storing and retrieving user preferences.
 */
public class UserPreferencesDBManagerImpl extends AbstractBaseDBManager
		implements UserPreferencesDBManager {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";


	/**
	 * Only the first row matching the user name is used, so the first call for a new user writes
	 * to the database as a side effect.
	 */
	public UserPreferences getUserPreferences(String username)
			throws ErrorCodeException {
		try {
			List<UserPreferences> userPreference = entityManager.queryEntities(
					UserPreferences.class, "findUserPreferencesByUsername", new Object[]{username});
			if(userPreference.size() > 0){
				return userPreference.get(0);
			} else {
				UserPreferences userPreferences = new UserPreferences();
				userPreferences.setUserName(username);
				saveUserPreferences(userPreferences);
				return userPreferences;
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorCodeException(5016, "user_preferences");
		}
	}

	public void saveUserPreferences(UserPreferences userPreferences)
			throws ErrorCodeException {
		try {
			entityManager.insertEntity(userPreferences);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorCodeException(5016, "user_preferences");
		}
	}

	public void updateUserPreferences(UserPreferences userPreferences)
			throws ErrorCodeException {
		try {
			entityManager.updateEntity(userPreferences);
		} catch (SQLException e) {
			e.printStackTrace();
			throw new ErrorCodeException(5016, "user_preferences");
		}
	}
}
