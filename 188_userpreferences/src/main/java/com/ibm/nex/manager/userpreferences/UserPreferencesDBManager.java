/*
 * Declares storage operations for three kinds of record: per-user preference settings, OCM host
 * entries, and directory choices keyed by OCM id and user name. Every operation reports a storage
 * failure as ErrorCodeException. Directory records point at OCM records by id, so an OCM must be
 * stored before directories that name it.
 */
package com.ibm.nex.manager.userpreferences;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.manager.userpreferences.entity.ManagerOCMs;
import com.ibm.nex.manager.userpreferences.entity.UserDirectory;
import com.ibm.nex.manager.userpreferences.entity.UserPreferences;

import java.util.List;

public abstract interface UserPreferencesDBManager
{
  /**
   * Constant service identifier; its text differs from this interface's own name, so it must be
   * used as written and not built from the class name.
   */
  public static final String USER_PREFS_SERVICE_ID = "com.ibm.nex.manager.userpreferences.UserPreferencesManager";
  
  /**
   * The implementation in this document never returns null on success: when no row exists it
   * inserts and returns one with default settings.
   */
  public abstract UserPreferences getUserPreferences(String userName)
    throws ErrorCodeException;
  
  public abstract void saveUserPreferences(UserPreferences userPreferences)
    throws ErrorCodeException;
  
  public abstract void updateUserPreferences(UserPreferences userPreferences)
    throws ErrorCodeException;
  
  public abstract ManagerOCMs getDefaultOCM()
    throws ErrorCodeException;
  
  public abstract List<ManagerOCMs> getAllDefinedOCMs()
    throws ErrorCodeException;
  
  public abstract void saveManagerOCM(ManagerOCMs managerOCM)
    throws ErrorCodeException;
  
  public abstract void updateManagerOCM(ManagerOCMs managerOCM)
    throws ErrorCodeException;
  
  public abstract void deleteManagerOCM(ManagerOCMs managerOCM)
    throws ErrorCodeException;
  
  /**
   * Returns the user's own directory for the OCM, or else the OCM's global default directory.
   */
  public abstract UserDirectory getDefaultUserDirectoryByOCM(String ocmId, String userName)
  throws ErrorCodeException;
  
  /**
   * Returns the OCM's directory flagged as global default, or null when none is stored.
   */
  public abstract UserDirectory getGlobalDefaultDirectoryByOCM(String ocmId) 
  throws ErrorCodeException;
  
  public abstract void saveUserDirectory(UserDirectory userDirectory)
    throws ErrorCodeException;
  
  public abstract void deleteUserDirectory(UserDirectory userDirectory)
    throws ErrorCodeException;
}
