/*
 * Keeps a database table of UserRegistry rows in step with lists of OptimUser records, using the
 * query, insert, update and delete helpers inherited from DefaultDirectoryEntityService.
 * addOrUpdateUsersInRegistry is the sync entry point. It loads every stored row and splits the
 * incoming list into new and existing users by case-insensitive user id. It then inserts the new
 * users, updates the existing ones and marks as inactive any stored row missing from the incoming
 * list. The read methods copy rows into OptimUser objects, and caught SQLException or IOException
 * failures are logged and rethrown as ErrorCodeException with code 5019.
 */
package com.ibm.nex.dsi.security.entity.impl;

import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.rest.security.json.OptimUser;
import com.ibm.nex.dsi.security.entity.UserRegistry;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class UserRegistryDBManager extends DefaultDirectoryEntityService {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2014"; //$NON-NLS-1$
	public static final String USER_REGISTRY_SERVICE_ID = "com.ibm.nex.dsi.entity.impl.UserRegistryDBManager"; //$NON-NLS-1$
	
	/**
	 * Builds one active UserRegistry per incoming user and inserts them all in one batch. A null
	 * or empty list inserts nothing and still returns true. No existing-id check is done here;
	 * addOrUpdateUsersInRegistry splits off stored ids before calling this.
	 */
	public boolean addNewUsersToRegistry(List<OptimUser> userDetails) throws ErrorCodeException{
		try {
			List<AbstractAuditEntity> entities = new ArrayList<AbstractAuditEntity>();
			
			if( null != userDetails && userDetails.size() > 0){
				for (OptimUser detail : userDetails) {
					UserRegistry userRegistry = new UserRegistry();
					userRegistry.setUserId(detail.getUserId());
					userRegistry.setUserEmail(detail.getUserEmail());
					userRegistry.setUserName(detail.getUserName());
					userRegistry.setIsActive(true);
					
					entities.add(userRegistry);
				}
				insertAbstractEntities(entities);
			}
		} catch (SQLException e) {
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		} catch (IOException e) {
			error("Unable insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		}
		
		return true;
	}
	
	/**
	 * For each user, looks up the stored row and overwrites its email and name, setting it active
	 * again. Users with no matching row are skipped without error.
	 */
	public boolean updateUserRegistry(List<OptimUser> updateUserList) throws ErrorCodeException{
		boolean success = true;
		try{
			if( null != updateUserList && updateUserList.size() > 0){
				for(OptimUser user : updateUserList){
					Object userId = user.getUserId();
					// The lookup uses the id exactly as given; addOrUpdateUsersInRegistry passes
					// the stored id spelling so this finds the row.
					UserRegistry userRegistry = queryEntity(UserRegistry.class, "findUserByUserId", userId);
					if(userRegistry != null){
						userRegistry.setUserEmail(user.getUserEmail());
						userRegistry.setUserName(user.getUserName());
						userRegistry.setIsActive(true);
						updateAbstractEntity(userRegistry);
					}
				}
			}
		} catch (SQLException e) {
			success = false;
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		} catch (IOException e) {
			success = false;
			error("Unable insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		}
		
		return success;
	}

	public boolean addOrUpdateUsersInRegistry(List<OptimUser> newUserList) throws ErrorCodeException {
		boolean status = false;
		List<OptimUser> updateUserList = new ArrayList<OptimUser>();
		List<OptimUser> addUserList = new ArrayList<OptimUser>();
		try {
			// Loaded once, before any insert, and reused by the deactivation pass below, so that
			// pass sees only rows that existed before this call.
			List<UserRegistry> userList = queryEntities(UserRegistry.class, "findAllUsers");
			
			// Example: stored ids "ALICE" and "bob", incoming "alice" and "carol". "alice" goes to
			// the update list as "ALICE", "carol" to the add list, and "bob" is deactivated below.
			if( null != userList && userList.size() > 0 && null != newUserList && newUserList.size() > 0){
				for(OptimUser obj : newUserList){
					boolean exists = false;
					for(UserRegistry userRegistry : userList){
						String dbUserId = userRegistry.getUserId();
						if(dbUserId.equalsIgnoreCase(obj.getUserId())){
							exists = true;
							// Carries the stored row id and stored user id spelling with the
							// incoming name and email, so the by-id lookup in updateUserRegistry
							// matches the row.
							updateUserList.add(new OptimUser(userRegistry.getId(), dbUserId, obj.getUserName(), obj.getUserEmail()));
							break;
						}
					}
					if(!exists){
						addUserList.add(obj);
					}
				}
			}else{
				// With an empty table every incoming user counts as new.
				addUserList.addAll(newUserList);
			}
			
			// Both calls return at once on an empty list, so an all-new or all-existing batch does
			// only one kind of write.
			addNewUsersToRegistry(addUserList);
			updateUserRegistry(updateUserList);
			
			// DeActivate the users which are not available in the incoming user list
			if( null != userList && userList.size() > 0){
				// Compares each pre-existing row against the incoming list by case-insensitive id;
				// rows not found are saved with the active flag cleared rather than deleted.
				for(UserRegistry userRegistry : userList){
					String dbUserId = userRegistry.getUserId();
					boolean exists = false;
					
					for(OptimUser obj : newUserList){
						if(dbUserId.equalsIgnoreCase(obj.getUserId())){
							exists = true;
							break;
						}
					}
					if(!exists){
						userRegistry.setIsActive(false);
						updateAbstractEntity(userRegistry);
					}
				}
			}
			
			updateUserList.clear();
			addUserList.clear();
			// Empties the caller's own list as well as the local ones, so the caller sees an empty
			// list after a successful sync.
			newUserList.clear();
			status = true;

		} catch (SQLException e) {
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		} catch (IOException e) {
			error("Unable insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		}
		
		return status;
	}
	
	public List<OptimUser> getAllUsersFromRegistry() throws ErrorCodeException{
		List<OptimUser> userRegistryList = new ArrayList<OptimUser>();
		
		try {
			// Returns active and inactive rows alike; an empty table gives an empty list, never
			// null.
			List<UserRegistry> userList = queryEntities(UserRegistry.class, "findAllUsers");
			if(userList != null && userList.size() > 0 ){
				for(UserRegistry user : userList){
					userRegistryList.add(new OptimUser(user.getId(), user.getUserId(), user.getUserName(), user.getUserEmail()));
				}
			}
		} catch (SQLException e) {
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		}
		return userRegistryList;
	}
	
	public List<OptimUser> getAllActiveUsersFromRegistry() throws ErrorCodeException{
		List<OptimUser> userRegistryList = new ArrayList<OptimUser>();
		
		try {
			// the active flag is matched against the stored value "t"
			List<UserRegistry> userList = queryEntities(UserRegistry.class, "findAllActiveUsers", "t");
			if(userList != null && userList.size() > 0 ){
				for(UserRegistry user : userList){
					userRegistryList.add(new OptimUser(user.getId(), user.getUserId(), user.getUserName(), user.getUserEmail()));
				}
			}
		} catch (SQLException e) {
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		}
		return userRegistryList;
	}
	
	public OptimUser getUserFromRegistry(String userId) throws ErrorCodeException{
		try {
			// Returns null rather than throwing when no row has this id.
			UserRegistry user = queryEntity(UserRegistry.class, "findUserByUserId", userId);
			if(user == null ){
				return null;
			}
			return new OptimUser(user.getId(), user.getUserId(), user.getUserName(), user.getUserEmail());
		} catch (SQLException e) {
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		}
	}
	
	/**
	 * Deletes all users from the registry.
	 * @return true once the users are deleted
	 * @throws ErrorCodeException
	 * @throws IOException
	 */
	public boolean deleteUsersFromRegistry() throws ErrorCodeException, IOException{
		List<UserRegistry> userList;
		try {
			List<AbstractAuditEntity> entities = new ArrayList<AbstractAuditEntity>();
			
			// Collects every stored row, skipping null entries, and deletes them in one batch
			// call. An empty table passes an empty list, and an IOException from the delete is not
			// caught, so it reaches the caller as declared.
			userList = queryEntities(UserRegistry.class, "findAllUsers");
			if(userList != null && userList.size() > 0){
				for(UserRegistry user : userList){
					if(user != null){
						entities.add(user);
					}
				}
			}
			deleteAbstractEntities(entities);
		} catch (SQLException e) {
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException(
					"IOQMA",
					5019, e.getMessage());
		}
		return true;
	}
	
	
	@Override
	protected void registerEntities() throws SQLException {
		super.registerEntities();
		
		// Platform.getBundle returns null when the named bundle is not installed, and only in that
		// case is UserRegistry registered with this service.
		Bundle designerUI = Platform.getBundle("com.ibm.nex.designer.ui");
		if (designerUI == null) {
			registerEntity(UserRegistry.class);
		}
	}

}
