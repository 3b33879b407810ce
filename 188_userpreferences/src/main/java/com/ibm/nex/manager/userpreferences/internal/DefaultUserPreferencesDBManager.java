/*
 * Carries out the preference, OCM and user-directory operations on top of
 * DefaultDirectoryEntityService. Reads run the SQL templates declared on each entity through
 * queryEntity and queryEntities, and writes use insertDirectoryEntity, updateDirectoryEntity and
 * deleteAbstractEntity. Update methods load the stored row first and copy chosen fields onto it,
 * so fields not copied keep their stored values. Saving a global-default directory also moves the
 * IS_DEFAULT flag in the OCM table to that directory's OCM. Storage failures are rethrown as
 * ErrorCodeException with component IOQMA, code 5016 and the affected table's name.
 */
package com.ibm.nex.manager.userpreferences.internal;

import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.manager.common.ManagerUtils;
import com.ibm.nex.manager.userpreferences.UserPreferencesDBManager;
import com.ibm.nex.manager.userpreferences.entity.ManagerOCMs;
import com.ibm.nex.manager.userpreferences.entity.UserDirectory;
import com.ibm.nex.manager.userpreferences.entity.UserPreferences;

import java.io.IOException;
import java.sql.SQLException;
import java.util.List;

/**
 * 
 * This class is the implementation of UserPreferencesDBManager for 
 * DB persistence.
 */
public class DefaultUserPreferencesDBManager extends
		DefaultDirectoryEntityService implements UserPreferencesDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011"; //$NON-NLS-1$

	@SuppressWarnings("unchecked")
	public UserPreferences getUserPreferences(String userName)
			throws ErrorCodeException {

		try {
			UserPreferences userPreferences = queryEntity(
					UserPreferences.class, "findUserPreferencesByUsername", //$NON-NLS-1$
					userName);

			// On a miss, a row with the entity's default settings is built, with the user also set
			// as creating user, inserted and returned, so a first lookup writes to the table.
			if (userPreferences == null) {
				UserPreferences NewUserPreferences = new UserPreferences();
				NewUserPreferences.setUserName(userName);
				NewUserPreferences.setCreateUser(userName);
				saveUserPreferences(NewUserPreferences);

				return NewUserPreferences;
			}

			return userPreferences;
		} catch (SQLException e) {
			// Only SQLException is converted here; an ErrorCodeException from the nested save
			// passes through unchanged.
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016,
					"optim_user_preferences"); //$NON-NLS-1$//$NON-NLS-2$
		}
	}

	public void saveUserPreferences(UserPreferences userPreferences)
			throws ErrorCodeException {
		try {
			this.insertDirectoryEntity(userPreferences);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016,
					"optim_user_preferences"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@SuppressWarnings("unchecked")
	public void updateUserPreferences(UserPreferences userPreferences)
			throws ErrorCodeException {
		try {
			// The user name only selects the row; the four preference fields are copied. If no row
			// matches, the exception from the copy is caught below and reported as
			// ErrorCodeException, so an update never creates a row.
			UserPreferences userPref = queryEntity(
					UserPreferences.class, "findUserPreferencesByUsername", //$NON-NLS-1$
					userPreferences.getUserName());

			userPref.setActionTimeout(userPreferences.getActionTimeout());
			userPref.setConsoleRefreshTime(userPreferences
					.getConsoleRefreshTime());
			userPref.setLastRunJobQueryId(userPreferences
					.getLastRunJobQueryId());
			userPref.setMessageRefreshTime(userPreferences
					.getMessageRefreshTime());
			this.updateDirectoryEntity(userPref);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016,
					"optim_user_preferences"); //$NON-NLS-1$//$NON-NLS-2$
		}

	}

	@Override
	protected void registerEntities() throws SQLException {
		super.registerEntities();
		// In embedded mode only what the superclass registers is registered, and none of these
		// three entities are.
		if (!ManagerUtils.isEmbedded()) {
			registerEntity(UserPreferences.class);
			registerEntity(ManagerOCMs.class);
			registerEntity(UserDirectory.class);
		}
	}

	@Override
	public void saveUserDirectory(UserDirectory userDirectory)
			throws ErrorCodeException {
		String userName = userDirectory.getUserName();
		String ocmId = userDirectory.getOcmId();
		String directoryId = userDirectory.getOptimUserDirectoryId();
		boolean isGlobalDefault = userDirectory.isGlobalDefault();
		try {
			// Global path: first make ocmId the OCM flagged default, then store or overwrite that
			// OCM's one global-default directory. Example: with A flagged and a save for B, B
			// becomes "t" and A becomes "f"; a save for A changes no OCM row.
			if (isGlobalDefault) {
				ManagerOCMs managerOldDefaultOCM = this.getDefaultOCM();
				if (managerOldDefaultOCM != null) { // Not first run
					if (!managerOldDefaultOCM.getId().equals(ocmId)) {
						// Different default OCM - get the new default OCM and
						// update
						updateIsDefaultForOCM(ocmId, true);
						// reset isDefault of the old OCM
						managerOldDefaultOCM.setIsDefault(false);
						updateDirectoryEntity(managerOldDefaultOCM);
					}
				} else { // first run get new default and update
					// When no OCM is flagged yet, only the new one is updated; the OCM row must
					// already exist.
					updateIsDefaultForOCM(ocmId, true);
				}

				// Done managing the OCM table, now deal with user directory
				// table
				UserDirectory globalDefaultDirectory = this
						.getGlobalDefaultDirectoryByOCM(ocmId);

				// An existing global row is reused, with its user name and directory id
				// overwritten, so the OCM keeps one such row, which names the user who set it
				// last.
				if (globalDefaultDirectory == null) { // has not been stored
														// before
					insertDirectoryEntity(userDirectory);
				} else {
					globalDefaultDirectory.setUserName(userName);
					globalDefaultDirectory
							.setOptimUserDirectoryId(directoryId);
					updateDirectoryEntity(globalDefaultDirectory);
				}
			} else {

				// Looks only at rows flagged "f", so a user's own row stays apart from any
				// global-default row for the same OCM.
				UserDirectory oldUserDirectory = queryEntity(
						UserDirectory.class, "findDirectoryByOCMAandUser", //$NON-NLS-1$
						ocmId, userName, "f"); //$NON-NLS-1$
				if (oldUserDirectory == null) {
					// not saved before
					insertDirectoryEntity(userDirectory);
				} else {// user already has a default directory for this OCM,
						// update
					oldUserDirectory.setUserName(userName);
					oldUserDirectory.setOptimUserDirectoryId(directoryId);
					updateDirectoryEntity(oldUserDirectory);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_USER_DIRECTORY"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@SuppressWarnings("unchecked")
	private void updateIsDefaultForOCM(String ocmId, boolean flag)
			throws SQLException, IOException {
		// Loads the OCM by id and writes the flag as "t" or "f"; the row must exist.
		ManagerOCMs OCMToUpdate = queryEntity(ManagerOCMs.class,
				"findOCMByID", ocmId); //$NON-NLS-1$
		OCMToUpdate.setIsDefault(flag);
		this.updateDirectoryEntity(OCMToUpdate);
	}

	@Override
	public void deleteUserDirectory(UserDirectory userDirectory)
			throws ErrorCodeException {
		try {
			this.deleteAbstractEntity(userDirectory);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_USER_DIRECTORY"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public ManagerOCMs getDefaultOCM() throws ErrorCodeException {
		try {
			// Returns the row with IS_DEFAULT "t", or null when none is flagged, which
			// saveUserDirectory treats as the first run.
			ManagerOCMs managerOCM = queryEntity(
					ManagerOCMs.class, "findDefaultOCM", "t"); //$NON-NLS-1$ //$NON-NLS-2$
			return managerOCM;
		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_MANAGER_OCM"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public List<ManagerOCMs> getAllDefinedOCMs() throws ErrorCodeException {
		try {
			// Returns every stored OCM, whatever its flags.
			List<ManagerOCMs> managerOCMs = queryEntities(ManagerOCMs.class,
					"findAllOCMs"); //$NON-NLS-1$
			return managerOCMs;
		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_MANAGER_OCM"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public void saveManagerOCM(ManagerOCMs managerOCM)
			throws ErrorCodeException {
		try {
			this.insertDirectoryEntity(managerOCM);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_MANAGER_OCM"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void updateManagerOCM(ManagerOCMs managerOCM)
			throws ErrorCodeException {
		try {
			// Only description, host and port are copied; the flags on the passed object are
			// ignored, so default status changes only through saveUserDirectory.
			ManagerOCMs userOCMToUpdate = queryEntity(
					ManagerOCMs.class, "findOCMByID", managerOCM.getId()); //$NON-NLS-1$
			userOCMToUpdate.setDescription(managerOCM.getDescription());
			userOCMToUpdate.setHostName(managerOCM.getHostName());
			userOCMToUpdate.setPort(managerOCM.getPort());
			this.updateDirectoryEntity(userOCMToUpdate);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_MANAGER_OCM"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@SuppressWarnings("unchecked")
	@Override
	public void deleteManagerOCM(ManagerOCMs managerOCM)
			throws ErrorCodeException {
		try {

			// Directories that refer to this OCM are deleted first, so their foreign key is never
			// left pointing at a removed OCM row.
			List<UserDirectory> userDirectory = queryEntities(
					UserDirectory.class, "findAllDirectoryByOCM", //$NON-NLS-1$
					managerOCM.getId());

			if (userDirectory != null) {
				for (int i = 0; i < userDirectory.size(); i++) {
					this.deleteAbstractEntity(userDirectory.get(i));
				}
			}
			this.deleteAbstractEntity(managerOCM);
		} catch (Exception e) {
			e.printStackTrace();
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_MANAGER_OCM"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	@Override
	public UserDirectory getDefaultUserDirectoryByOCM(String OCMId,
			String userName) throws ErrorCodeException {
		// The user's own directory for this OCM applies; otherwise the OCM's global default
		try {
			UserDirectory userDirectory = queryEntity(
					UserDirectory.class, "findDirectoryByOCMAandUser", //$NON-NLS-1$
					OCMId, userName, "f"); //$NON-NLS-1$
			// A per-user hit wins; a miss falls through to the OCM's global default, which may
			// itself be null.
			if (userDirectory != null) {
				return userDirectory;
			}
		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_USER_DIRECTORY"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return getGlobalDefaultDirectoryByOCM(OCMId);
	}

	@Override
	public UserDirectory getGlobalDefaultDirectoryByOCM(String OCMId)
			throws ErrorCodeException {
		try {
			// Passes "t", matching rows written by saveUserDirectory when isGlobalDefault is true.
			UserDirectory userDirectory = queryEntity(
					UserDirectory.class, "findDirectoryByOCMGlobalStatus", //$NON-NLS-1$
					OCMId, "t");
			return userDirectory;
		} catch (SQLException e) {
			throw new ErrorCodeException("IOQMA", 5016, "OPTIM_USER_DIRECTORY"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

}
