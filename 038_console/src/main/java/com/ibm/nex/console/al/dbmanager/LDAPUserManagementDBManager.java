/*
 * Reads LDAP connection and role settings from a Properties object, then builds the console user
 * list by searching the directory for five role groups: admin, dba, lob, operator and designer.
 * Members of each group are merged into OptimUser entries that carry one flag per role.
 * initialize() must run before getAllOptimUsers, because the search and the name parsing read the
 * fields it fills. Each group search opens its own directory context and closes it in a finally
 * block. Adding or removing roles throws, and the per-user role lookups and the external-user
 * listing return empty lists.
 */
package com.ibm.nex.console.al.dbmanager;

import com.ibm.nex.console.usermanagement.beans.ExternalUser;
import com.ibm.nex.console.usermanagement.beans.OptimUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Properties;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;

/**
 * Implementation of a DBManager based on LDAP.
 * 
 * 
 */
public class LDAPUserManagementDBManager extends
		AbstractUserManagementDBManager {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011";
	private DirContext dirContext = null;
	private String initialContextFactory;
	private String connectionURL;
	private String connectionUsername;
	private String connectionPassword;
	private String connectionProtocol;
	private String authentication;
	private String userName;
	private String roleBase;
	private String roleName;
	private String roleMemberName;
	private boolean roleSearchSubtree;

	/**
	 * Source of every setting; initialize() copies its keys into the fields below, so replacing it
	 * through the setter takes effect only at the next initialize() call.
	 */
	public Properties ldapProperties = new Properties();

	public Properties getLdapProperties() {
		return ldapProperties;
	}

	public void setLdapProperties(Properties ldapProperties) {
		this.ldapProperties = ldapProperties;
	}

	/**
	 * Must be called after the properties are set and before any search; calling it again re-reads
	 * every key and overwrites the previous values.
	 */
	public void initialize() {

		/*
		 * The following code obtains the configuration information from the
		 * LDAP properties. Missing values default to an empty string, the
		 * role member name to null and the subtree search to true.
		 */
		initialContextFactory = "";
		if (ldapProperties.getProperty("initialContextFactory") != null) {
			initialContextFactory = ldapProperties
					.getProperty("initialContextFactory");
		}
		connectionURL = "";
		if (ldapProperties.getProperty("connectionURL") != null) {
			connectionURL = ldapProperties.getProperty("connectionURL");
		}
		connectionUsername = "";
		if (ldapProperties.getProperty("connectionUsername") != null) {
			connectionUsername = ldapProperties
					.getProperty("connectionUsername");
		}

		connectionPassword = "";
		if (ldapProperties.getProperty("connectionPassword") != null) {
			connectionPassword = ldapProperties.getProperty("connectionPassword");
		}

		connectionProtocol = "";
		if (ldapProperties.getProperty("connectionProtocol") != null) {
			connectionProtocol = ldapProperties.getProperty("connectionProtocol");
		}

		authentication = "";
		if (ldapProperties.getProperty("authentication") != null) {
			authentication = ldapProperties.getProperty("authentication");
		}

		userName = "";
		if (ldapProperties.getProperty("userName") != null) {
			userName = ldapProperties.getProperty("userName");
		}

		roleBase = "";
		if (ldapProperties.getProperty("roleBase") != null) {
			roleBase = ldapProperties.getProperty("roleBase");
		}

		roleName = "";
		if (ldapProperties.getProperty("roleName") != null) {
			roleName = ldapProperties.getProperty("roleName");
		}

		roleMemberName = null;
		if (ldapProperties.getProperty("roleMemberName") != null) {
			roleMemberName = ldapProperties.getProperty("roleMemberName");
		}

		roleSearchSubtree = true;
		if (ldapProperties.getProperty("roleSearchSubtree") != null) {
			String boolStr = ldapProperties.getProperty("roleSearchSubtree");
			// Boolean.valueOf is true only for "true" in any letter case, so a value such as "yes"
			// or "1" selects the one-level scope.
			roleSearchSubtree = Boolean.valueOf(boolStr);
		}
	}

	@Override
	public synchronized void addUserRoles(String userName, int... roleIds) {

		// Role membership is held in directory groups here, so there is no role table to write to.
		throw new IllegalStateException(
				"The method addUserRoles() is not valid for the LDAPUserManagementDBManager");
	}

	@Override
	public synchronized void removeUserRoles(String userName) {

		throw new IllegalStateException(
				"The method getUserRoles() is not valid for the LDAPUserManagementDBManager");
	}

	@Override
	public List<Integer> getUserRoles(String userName) {
		// Per-user role lists are not built from the directory; roles are exposed only as flags on
		// the users from getAllOptimUsers.
		return new ArrayList<Integer>();
	}

	@Override
	public List<Integer> getUserRoles(int userId) {
		return new ArrayList<Integer>();
	}
	
	@Override
	public List<ExternalUser> getAllExternalUsers() {
		return new ArrayList<ExternalUser>();
	}

	@Override
	public List<OptimUser> getAllOptimUsers() {
		
		// Builds one entry per distinct parsed name: admins are added first, and each later group
		// either flags an existing entry or appends a new one. For example, a name found in admin
		// and lob yields a single user with admin and lob true; a name only in designer yields a
		// user with only designer true.
		List<OptimUser> optimUserList = new ArrayList<OptimUser>();
		List<String>  memberList = new ArrayList<String>();
		
		// Get Admin Users
		memberList = searchGroup("admin"); 
		// Raw member values are usually distinguished names; parsing reduces each one to the bare
		// name used for matching across groups.
		memberList = parseGroupMemberList( memberList);
		
		for ( String member : memberList ){
			OptimUser optimUser = new OptimUser();
			optimUser.setName(member);
			optimUser.setAdmin( true );
			optimUserList.add( optimUser);
		}
				
		// Get DBA User
		memberList = searchGroup("dba"); 
		memberList = parseGroupMemberList( memberList);
		
		for ( String member : memberList ){
			OptimUser optimUser = new OptimUser();
			optimUser.setName(member);
			// indexOf relies on OptimUser.equals, so an earlier entry is found only if equals
			// treats two users built from the same name as equal; otherwise a duplicate entry is
			// appended.
			int ii = optimUserList.indexOf(optimUser);
			if ( ii >= 0 ){
				optimUser = optimUserList.get(ii);
				optimUser.setDba( true );
				optimUserList.set(ii, optimUser);
			} else {
				optimUser.setDba(true);
				optimUserList.add( optimUser);
			}
		}	
		
		// Get LOB Users
		memberList = searchGroup("lob"); 
		memberList = parseGroupMemberList( memberList);
		
		for ( String member : memberList ){
			OptimUser optimUser = new OptimUser();
			optimUser.setName(member);
			int ii = optimUserList.indexOf(optimUser);
			if ( ii >= 0 ){
				optimUser = optimUserList.get(ii);
				optimUser.setLob( true );
				optimUserList.set(ii, optimUser);
			} else {
				optimUser.setLob(true);
				optimUserList.add( optimUser);
			}
		}	
		
		// Get Operator Users
		memberList = searchGroup("operator"); 
		memberList = parseGroupMemberList( memberList);
		
		for ( String member : memberList ){
			OptimUser optimUser = new OptimUser();
			optimUser.setName(member);
			int ii = optimUserList.indexOf(optimUser);
			if ( ii >= 0 ){
				optimUser = optimUserList.get(ii);
				optimUser.setOperator( true );
				optimUserList.set(ii, optimUser);
			} else {
				optimUser.setOperator(true);
				optimUserList.add( optimUser);
			}
			
		}
		
		// Get Designer Users
		memberList = searchGroup("designer"); 
		memberList = parseGroupMemberList( memberList);
		
		for ( String member : memberList ){
			OptimUser optimUser = new OptimUser();
			optimUser.setName(member);
			int ii = optimUserList.indexOf(optimUser);
			if ( ii >= 0 ){
				optimUser = optimUserList.get(ii);
				optimUser.setDesigner( true );
				optimUserList.set(ii, optimUser);
			} else {
				optimUser.setDesigner(true);
				optimUserList.add( optimUser);
			}
		}			
		
		return optimUserList;
	}
	

	/**
	 * Returns the string values of the attributes on the entry named roleName=searchGroup under
	 * roleBase, or an empty list if there is no such entry or the search fails.
	 */
	private List<String> searchGroup(String searchGroup) {

		List<String> memberList = new ArrayList<String>();

		try {

			// The finally block always resets dirContext to null, so this call builds a fresh
			// context on every search instead of reusing one.
			dirContext = openDirContext();
			SearchControls searchControls = new SearchControls();

			if (roleSearchSubtree)
				searchControls.setSearchScope(SearchControls.SUBTREE_SCOPE);
			else
				searchControls.setSearchScope(SearchControls.ONELEVEL_SCOPE);

			// An empty array asks for no attributes, so when roleMemberName is unset the matched
			// entry has none and the group yields no members.
			String[] returningAttributes = new String[] {};
			if (roleMemberName != null) {
				returningAttributes = new String[] { roleMemberName };
			}

			searchControls.setReturningAttributes(returningAttributes);

			// Search role for search group (i.e. the dn cn=roleLOB,ou=optimgrp)
			HashMap<String, Attributes> map = new HashMap<String, Attributes>();

			NamingEnumeration<SearchResult> searchResults = null;

			// For example, with roleName "cn" and group "lob" the filter is "(cn=lob)" and the
			// entry looked up below is "cn=lob".
			String searchFilter = "(" + roleName + "=" + searchGroup + ")";
			searchResults = dirContext.search(roleBase, searchFilter,
					searchControls);

			while (searchResults.hasMore()) {
				SearchResult result = searchResults.next();
				// Names in search results are relative to roleBase, so they become the map keys.
				map.put(result.getName(), result.getAttributes());
			}

			// Only the entry whose relative name exactly equals roleName=searchGroup is read; in
			// subtree scope, a match deeper down such as "cn=lob,ou=x" is not used.
			if (map.containsKey(roleName + "=" + searchGroup)) {
				Attributes attributes = map.get(roleName + "=" + searchGroup);
				NamingEnumeration ae = attributes.getAll();
				while (ae.hasMore()) {
					Attribute attr = (Attribute) ae.next();
					NamingEnumeration e = attr.getAll();
					while (e.hasMore()) {
						Object o = e.next();
						// Non-string values, such as binary attribute values, are skipped.
						if (o instanceof String) {
							memberList.add((String) o);
						}
					}
				}
			}
		} catch (NamingException e) {
			// Failures are printed, not thrown, so the caller gets whatever members were collected
			// before the failure, possibly none.
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (dirContext != null) {
					// Errors from closing are ignored so that they cannot replace the list being
					// returned.
					dirContext.close();
				}
			} catch (Exception e2) {
			}
			// A closed context must not be reused by the next search
			dirContext = null;

		}

		return memberList;
	}
	
	// Return parsed export group member string
	private List<String> parseGroupMemberList( List<String> memberList ){
		
		// Strips a leading userName= prefix, ignoring case, then cuts at the first comma. For
		// example, with userName "uid", "UID=userA,ou=people" becomes "userA", and "cn=userB,ou=x"
		// becomes "cn=userB" because its prefix does not match.
		List<String> parsedList = new ArrayList<String>();
				
		for ( String member : memberList ){
			String name = member.trim();
			if ( name != null ) {
				String prefix = userName.toUpperCase()+ "=";	
				if ( name.toUpperCase().startsWith(prefix)){
					// userName.length() + 1 is the length of the matched prefix, including the
					// '='.
					name = name.substring( userName.length() + 1 );
				} 
			
			// Look for the end grouping, usually a ',' char
			int position = name.indexOf(',');
			if ( position > -1 ){
				name = name.substring( 0, position );
			}			
		}
			parsedList.add( name );
		
	  } // for
	return parsedList;
	}

	/**
	 * Get the open DirContext connection object against the ldap server.
	 * 
	 * 
	 * @return the directory context
	 * @throws NamingException if the context cannot be created
	 */
	private DirContext openDirContext() throws NamingException {

		// A context that is still set is returned as is; searchGroup clears the field after every
		// search.
		if (dirContext != null)
			return dirContext;

		DirContext ctx = null;

		Properties properties = new Properties();
		// These keys are the standard JNDI environment properties; any setting missing from the
		// configuration is passed as an empty string.
		properties.setProperty("java.naming.factory.initial",
				initialContextFactory);
		properties.setProperty("java.naming.provider.url", connectionURL);
		properties.setProperty("java.naming.security.protocol",
				connectionProtocol);
		properties.setProperty("java.naming.security.authentication",
				authentication);
		properties.setProperty("java.naming.security.principal",
				connectionUsername);
		properties.setProperty("java.naming.security.credentials",
				connectionPassword);

		// A NamingException thrown while the context is created propagates to searchGroup, which
		// prints it and returns an empty list.
		ctx = new InitialDirContext(properties);

		return ctx;
	}
	
}
