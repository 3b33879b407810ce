/*
 * Stores LDAP connection and search settings as two global configuration policies in the
 * directory, keyed by fixed policy ids, and reads or deletes them again. Add and update share one
 * routine that builds a PolicyJSON for each policy from an LDAPUserInformation, serializes it to
 * UTF-8 bytes as directory content, and then inserts or updates both entities in one call. The
 * connection policy holds the password encrypted with AESCipher; reading either decrypts or blanks
 * it and folds the search policy into the connection policy's single child. Query, persistence and
 * logging calls are inherited from DefaultDirectoryEntityService.
 */
package com.ibm.nex.dsi.security.entity.impl;

import com.ibm.nex.core.crypt.AESCipher;
import com.ibm.nex.core.entity.directory.AbstractAuditEntity;
import com.ibm.nex.core.entity.directory.JSONDirectoryContent;
import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.entity.policy.config.GlobalConfigurationPolicy;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.models.policy.PolicyJSON;
import com.ibm.nex.core.rest.security.json.LDAPUserInformation;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class LDAPUserDBManager extends DefaultDirectoryEntityService {
	
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014"; //$NON-NLS-1$
	public static final String LDAPUSERDB_SERVICE_ID = "com.ibm.nex.dsi.entity.impl.LDAPUserDBManager";
	public static final String DEFAULT_CHARSET = "UTF-8";

	/**
	 * Returns false when a connection policy is already stored, so adding cannot overwrite
	 * existing settings.
	 */
	public boolean addLDAPUserInformation(LDAPUserInformation ldapUserInfo) throws ErrorCodeException{
		return addUpdateLDAPUserInformation(ldapUserInfo, false);	
	}
	
	 /**
	  * Returns false when no connection policy is stored yet.
	  */
	 public boolean updateLDAPUserInformation(LDAPUserInformation ldapUserInfo) throws ErrorCodeException{
		return addUpdateLDAPUserInformation(ldapUserInfo, true);
	}

	/**
	 * Returns true once the directory write has been issued; each checked failure, and an
	 * encryption failure, is logged and rethrown as ErrorCodeException IOQMA 5019.
	 */
	private boolean addUpdateLDAPUserInformation(LDAPUserInformation ldapUserInfo, boolean updateAction) throws ErrorCodeException {
		List<AbstractAuditEntity> attributeProviders = new ArrayList<AbstractAuditEntity>();
		try 
		{
			// The connection policy alone decides whether the call may go on: update needs it
			// present, add needs it absent, and either mismatch returns false before anything is
			// written.
			GlobalConfigurationPolicy globalPolicyForLDAPUser = queryEntity(GlobalConfigurationPolicy.class, "getByPolicyId", new Object[] { "com.ibm.nex.ois.runtime.ldapConnectionPolicy"});
			if(updateAction == true && globalPolicyForLDAPUser == null) {
				return false;
			}
			if(updateAction == false && globalPolicyForLDAPUser != null) {
				return false;
			}
			
			GlobalConfigurationPolicy globalPolicyForLDAPFilter = queryEntity(GlobalConfigurationPolicy.class, "getByPolicyId", new Object[] { "com.ibm.nex.ois.runtime.ldapSearchPolicy"});
			
			// When both policies are found, only their content is replaced on the loaded entities,
			// and both are written by a single updateDirectoryEntities call.
			if(globalPolicyForLDAPUser != null && globalPolicyForLDAPFilter != null) {
				PolicyJSON policyJsonForLDAPUser = getJSONPolicyForLDAPUser(ldapUserInfo);
				PolicyJSON policyJsonForLDAPFilter = getJSONPolicyForLDAPFilter(ldapUserInfo);
				// UTF-8 is a charset every Java platform must support, so the fallback to the
				// platform default encoding in the catch block is not expected to run.
				try {
					globalPolicyForLDAPUser.setDirectoryContent(new JSONDirectoryContent(policyJsonForLDAPUser.policyToPersistenceJSONString()
			        		.getBytes(DEFAULT_CHARSET)));
					globalPolicyForLDAPFilter.setDirectoryContent(new JSONDirectoryContent(policyJsonForLDAPFilter.policyToPersistenceJSONString()
			        		.getBytes(DEFAULT_CHARSET)));
				} catch(UnsupportedEncodingException e) {
					globalPolicyForLDAPUser.setDirectoryContent(new JSONDirectoryContent(policyJsonForLDAPUser.policyToPersistenceJSONString()
			        		.getBytes()));
					globalPolicyForLDAPFilter.setDirectoryContent(new JSONDirectoryContent(policyJsonForLDAPFilter.policyToPersistenceJSONString()
			        		.getBytes()));
				}
				
				attributeProviders.add(globalPolicyForLDAPUser);
				attributeProviders.add(globalPolicyForLDAPFilter);
				updateDirectoryEntities(attributeProviders);
				return true;
			} else {
				// Reached on add, and on update when the search policy is missing; new entities
				// are built from each PolicyJSON's name, description, id, type id and kind id, and
				// both are inserted together.
				PolicyJSON policyJsonForLDAPUser = getJSONPolicyForLDAPUser(ldapUserInfo);
				PolicyJSON policyJsonForLDAPFilter = getJSONPolicyForLDAPFilter(ldapUserInfo);
				globalPolicyForLDAPUser = new GlobalConfigurationPolicy(policyJsonForLDAPUser.getName(), policyJsonForLDAPUser.getDescription(),
	                    policyJsonForLDAPUser.getId(), policyJsonForLDAPUser.getPolicyType().getId(), 
	                    		policyJsonForLDAPUser.getPolicyTypeKind().getId());
				globalPolicyForLDAPFilter = new GlobalConfigurationPolicy(policyJsonForLDAPFilter.getName(), 
						policyJsonForLDAPFilter.getDescription(),
	                    policyJsonForLDAPFilter.getId(), policyJsonForLDAPFilter.getPolicyType().getId(), 
	                    		policyJsonForLDAPFilter.getPolicyTypeKind().getId());
				try {
					globalPolicyForLDAPUser.setDirectoryContent(new JSONDirectoryContent(policyJsonForLDAPUser.policyToPersistenceJSONString()
			        		.getBytes(DEFAULT_CHARSET)));
					globalPolicyForLDAPFilter.setDirectoryContent(new JSONDirectoryContent(policyJsonForLDAPFilter.policyToPersistenceJSONString()
			        		.getBytes(DEFAULT_CHARSET)));
				} catch(UnsupportedEncodingException e) {
					globalPolicyForLDAPUser.setDirectoryContent(new JSONDirectoryContent(policyJsonForLDAPUser.policyToPersistenceJSONString()
			        		.getBytes()));
					globalPolicyForLDAPFilter.setDirectoryContent(new JSONDirectoryContent(policyJsonForLDAPFilter.policyToPersistenceJSONString()
			        		.getBytes()));
				}
				attributeProviders.add(globalPolicyForLDAPUser);
				attributeProviders.add(globalPolicyForLDAPFilter);
				insertDirectoryEntities(attributeProviders);
				return true;
			}
			
		} catch (CoreException e) {
			error("Core Exception encountered: " + e.getMessage());
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		} catch (SQLException e) {
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		} catch (IOException e) {
			error("Unable insert entity: " + e.getMessage());
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		} catch (IllegalStateException e) {
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		}
	}

	/**
	 * SSL is stored as "t" or "f", and the password passes through encryptPassword before it is
	 * put into the JSON, so a non-null password is stored encrypted.
	 */
	private PolicyJSON getJSONPolicyForLDAPUser(LDAPUserInformation ldapUserInfo) throws CoreException {
		PolicyJSON policyJsonForLDAPUser = new PolicyJSON("com.ibm.nex.ois.runtime.ldapConnectionPolicy");
		policyJsonForLDAPUser.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapSecurityPrincipal", ldapUserInfo.getSecurityPrincipal());
		policyJsonForLDAPUser.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapHost", ldapUserInfo.getHost());
		policyJsonForLDAPUser.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapPort", ldapUserInfo.getPort());
		if(ldapUserInfo.isSsl()) {
			policyJsonForLDAPUser.setSinglePropertyValue("com.ibm.nex.core.models.policy.isSSLEnabled", "t");
		} else {
			policyJsonForLDAPUser.setSinglePropertyValue("com.ibm.nex.core.models.policy.isSSLEnabled", "f");
		}
		policyJsonForLDAPUser.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapSecurityAuthentication", ldapUserInfo.getSecurityType());
		policyJsonForLDAPUser.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapPassword", encryptPassword(ldapUserInfo.getPassword()));
		return policyJsonForLDAPUser;
	}
	
	/**
	 * The search policy holds the base DN, the group filter and returning attributes, and the LDAP
	 * attribute names mapped onto user name, id, email and user filter; no password is stored in
	 * it.
	 */
	private PolicyJSON getJSONPolicyForLDAPFilter(LDAPUserInformation ldapUserInfo) throws CoreException {
		PolicyJSON policyJsonForLDAPFilter = new PolicyJSON("com.ibm.nex.ois.runtime.ldapSearchPolicy");
		policyJsonForLDAPFilter.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapBaseDistinguishedName", ldapUserInfo.getBaseDN());
		policyJsonForLDAPFilter.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapGroupFilter", ldapUserInfo.getGroupFilter());
		policyJsonForLDAPFilter.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapGroupReturningAttributes", ldapUserInfo.getGroupReturnAttributes());
		policyJsonForLDAPFilter.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapUserNameProperty", ldapUserInfo.getUserNameMap());
		policyJsonForLDAPFilter.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapUserIdProperty", ldapUserInfo.getUserIdMap());
		policyJsonForLDAPFilter.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapUserEmailProperty", ldapUserInfo.getUserEmailMap());
		policyJsonForLDAPFilter.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapUserFilterProperty", ldapUserInfo.getUserFilterMap());
		
		return policyJsonForLDAPFilter;
	}
	
	/**
	 * Deletes whichever of the two policies exists and returns false only when neither is found,
	 * so a second delete in a row returns false.
	 */
	public boolean deleteLDAPUserInformation() throws ErrorCodeException{
		List<AbstractAuditEntity> attributeProviders = new ArrayList<AbstractAuditEntity>();
		try {
			GlobalConfigurationPolicy globalPolicyForLDAPUser = queryDirectoryEntityWithContent(GlobalConfigurationPolicy.class, "getByPolicyId", new Object[] { "com.ibm.nex.ois.runtime.ldapConnectionPolicy"});
			GlobalConfigurationPolicy globalPolicyForLDAPFilter = queryDirectoryEntityWithContent(GlobalConfigurationPolicy.class, "getByPolicyId", new Object[] { "com.ibm.nex.ois.runtime.ldapSearchPolicy"});
			if(globalPolicyForLDAPUser != null) {
				attributeProviders.add(globalPolicyForLDAPUser);
			}
			if(globalPolicyForLDAPFilter != null) {
				attributeProviders.add(globalPolicyForLDAPFilter);
			}
			if(attributeProviders.size() > 0)
				deleteDirectoryEntities(attributeProviders);
			else 
				return false;
		} catch (SQLException e) {
			error("Unable to delete entity: " + e.getMessage());
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		} catch (IOException e) {
			error("Unable to delete entity: " + e.getMessage());
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		}
		return true;
	}
		
	/**
	 * Returns null when no connection policy is stored; in that case a stored search policy alone
	 * is not returned.
	 */
	public PolicyJSON getLDAPUserInformation(boolean showPassword) throws ErrorCodeException {
		PolicyJSON globalPolicyJSONForLDAPUser = null;
		try {
			GlobalConfigurationPolicy globalPolicyForLDAPUser = queryDirectoryEntityWithContent(GlobalConfigurationPolicy.class, "getByPolicyId", new Object[] { "com.ibm.nex.ois.runtime.ldapConnectionPolicy"});
			GlobalConfigurationPolicy globalPolicyForLDAPFilter = queryDirectoryEntityWithContent(GlobalConfigurationPolicy.class, "getByPolicyId", new Object[] { "com.ibm.nex.ois.runtime.ldapSearchPolicy"});
			if(globalPolicyForLDAPUser != null) {
				globalPolicyJSONForLDAPUser = new PolicyJSON("com.ibm.nex.ois.runtime.ldapConnectionPolicy");
				byte[] content = globalPolicyForLDAPUser.getDirectoryContent().getRawContent();
				// The stored bytes are decoded as UTF-8, the same charset used when the content
				// was written.
				globalPolicyJSONForLDAPUser = globalPolicyJSONForLDAPUser.jsonStringToMetadataJSON(new String(content, DEFAULT_CHARSET));
			    // With showPassword false the password property is set to an empty string, so the
			    // secret is not handed out; with true the stored value is decrypted.
			    if(showPassword) {
			    		String decryptedPassword = this.decryptPassword(globalPolicyJSONForLDAPUser.getSinglePropertyValue("com.ibm.nex.core.models.policy.ldapPassword"));
			    		globalPolicyJSONForLDAPUser.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapPassword", decryptedPassword);
			    } else {
			    		globalPolicyJSONForLDAPUser.setSinglePropertyValue("com.ibm.nex.core.models.policy.ldapPassword", "");
			    }
			}
			if(globalPolicyForLDAPFilter != null) {
				byte[] content = globalPolicyForLDAPFilter.getDirectoryContent().getRawContent();
				if(globalPolicyJSONForLDAPUser != null) {
					List<PolicyJSON> newChildPolicyJsons = new ArrayList<PolicyJSON>();
					List<PolicyJSON> childPolicyJsons = globalPolicyJSONForLDAPUser.getChildJsonPolicies();
					// The search policy content is parsed into the connection policy's child only
					// when there is exactly one child; with zero or several children they are left
					// untouched and the search settings are not included.
					if(childPolicyJsons.size() == 1) {
						PolicyJSON childPolicyJSON = childPolicyJsons.get(0);
						childPolicyJSON = childPolicyJSON.jsonStringToMetadataJSON(new String(content, "UTF-8"));
						newChildPolicyJsons.add(childPolicyJSON);
					}
					if(newChildPolicyJsons.size() > 0)
						globalPolicyJSONForLDAPUser.setChildren(newChildPolicyJsons);
				}
			}
		} catch (CoreException e) {
			error("Core Exception encountered: " + e.getMessage());
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		} catch (SQLException e) {
			error("Unable to insert entity: " + e.getMessage());
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());	
		} catch (IOException e) {
			error("Unable insert entity: " + e.getMessage());
			throw new ErrorCodeException("IOQMA", 5019, e.getMessage());
		}
		return globalPolicyJSONForLDAPUser;
	}

	/**
	 * A null password is returned as null without encrypting; any cipher failure becomes an
	 * IllegalStateException, which addUpdateLDAPUserInformation turns into an ErrorCodeException.
	 */
	private String encryptPassword(String password) {
		if(password == null) {
			return password;
		}
		AESCipher aesCipher = new AESCipher();
		try {
			return aesCipher.encrypt(password);
		}
		catch(Exception e) {
			throw new IllegalStateException("Unable to encrypt LDAP password", e);
		}
	}
	
	/**
	 * Any decryption failure returns the input unchanged, so a value that cannot be decrypted is
	 * handed back exactly as stored.
	 */
	private String decryptPassword(String password) {
		AESCipher aesCipher = new AESCipher();
		try {
			return aesCipher.decrypt(password);
		}
		catch(Exception e) {
			return password;
		}
	}
	
	@Override
    protected void registerEntities() throws SQLException {
        // The base class registrations run first; GlobalConfigurationPolicy is only added on top
        // of them.
        super.registerEntities();
        // Only register the policy entity when the designer UI bundle is not installed
        Bundle dsdesignerUIBundle = Platform.getBundle("com.ibm.nex.designer.ui");
        if(dsdesignerUIBundle == null) {
        registerEntity(GlobalConfigurationPolicy.class);
        }
    }
}
