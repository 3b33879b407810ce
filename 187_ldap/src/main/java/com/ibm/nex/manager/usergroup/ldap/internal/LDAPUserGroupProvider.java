/*
 * Keeps user-to-group links as database rows and reads role membership from an LDAP directory.
 * Group links are read and written through the inherited entity-service queries. doInit loads
 * connection settings and role-to-group mappings into instance fields, and every directory call
 * reads those fields afterwards. The settings come from a ServletBridge class found by reflection,
 * or else from system properties. getAllOptimUsers asks searchGroup for the member values of each
 * configured role group, trims them to bare user names with parseGroupMemberList, and merges them
 * into one list of users with role flags.
 */
package com.ibm.nex.manager.usergroup.ldap.internal;

import com.ibm.nex.core.entity.directory.service.DefaultDirectoryEntityService;
import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.manager.servicegroup.entity.Group;
import com.ibm.nex.manager.servicegroup.entity.GroupService;
import com.ibm.nex.manager.servicegroup.entity.OOBRole;
import com.ibm.nex.manager.servicegroup.entity.OOBUser;
import com.ibm.nex.manager.servicegroup.entity.OOBUserRole;
import com.ibm.nex.console.usermanagement.beans.OptimUser;
import com.ibm.nex.manager.servicegroup.entity.UserGroup;
import com.ibm.nex.manager.usergroup.api.IUserGroupProvider;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;

import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.directory.Attribute;
import javax.naming.directory.Attributes;
import javax.naming.directory.DirContext;
import javax.naming.directory.InitialDirContext;
import javax.naming.directory.SearchControls;
import javax.naming.directory.SearchResult;
import javax.naming.ldap.LdapName;

import org.eclipse.equinox.servletbridge.BridgeServlet;

/**
 * Implements the UserGroupProvider API for LDAP-based grouping services.
 *
 */
public class LDAPUserGroupProvider extends DefaultDirectoryEntityService implements IUserGroupProvider
{
	/**
	 * Standard copyright notice.
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2012";

	/**
	 * Connection settings copied into the JNDI environment by openDirContext. Each stays "" unless
	 * a configuration source supplies a non-null value, so setProperty never receives null.
	 */
	private String initialContextFactory = "";
	private String connectionURL = "";
	private String connectionUsername = "";
	private String connectionPassword = "";
	private String connectionProtocol = "";
	private String authentication = "";
	
	private String userBase = "";
	/**
	 * Attribute name, e.g. "uid", whose "uid=" prefix parseGroupMemberList strips from member
	 * values, compared ignoring case.
	 */
	private String userName = ""; 
	private String userSearchMatching = "";
	private boolean userSearchSubtree = false; 
	
	/**
	 * roleBase is the search base and roleName the attribute in the "(roleName=group)" filter
	 * built by searchGroup. The same "roleName=group" text is the key that picks the matching
	 * entry out of the results.
	 */
	private String roleBase = "";
	private String roleName = "";
	private String roleSearchMatching = "";
	/**
	 * When true, searchGroup uses subtree scope and also cuts relative result names down to their
	 * leftmost RDN.
	 */
	private boolean roleSearchSubtree = false; 
	/**
	 * The only attribute requested from each matching group entry; its String values become the
	 * raw member list.
	 */
	private String roleMemberName = "";
	
	/**
	 * Filled reflectively from ServletBridge; when it ends up null or empty, system properties are
	 * read instead.
	 */
	private Properties ldapProperties = new Properties();
	
	/**
	 * Directory group names for each role, searched by getAllOptimUsers; a role left at its
	 * default "" is skipped there. The paired constants are the keys looked up in the mapping
	 * source.
	 */
	private String optimAdminRole = "";
	private static final String OPTIM_ADMIN_ROLE = "optimAdminRole";
	private String optimRequesterRole = "";
	private static final String OPTIM_REQUESTER_ROLE = "optimRequesterRole";
	
	private String optimReviewerRole = "";
	private static final String OPTIM_REVIEWER_ROLE = "optimReviewerRole";
	private String optimDesignerRole = "";
	private static final String OPTIM_DESIGNER_ROLE = "optimDesignerRole";
	private String optimOperatorRole = "";
	private static final String OPTIM_OPERATOR_ROLE = "optimOperatorRole";
	
	/**
	 * Filled in getLdapConnectionProperties, not in getOptimRoleMappings, so the latter must run
	 * second.
	 */
	private Properties optimRoleMappings = new Properties();
	
	
	@Override
	protected void doInit() {
		// Order matters: this call loads optimRoleMappings as a side effect, and the next call
		// only reads it.
		getLdapConnectionProperties();
		getOptimRoleMappings();
	}
	
	/**
	 * Checks every requested group id before writing anything, so one unknown id aborts the call
	 * with IllegalArgumentException and no rows are inserted. It then inserts a UserGroup row for
	 * each group not yet linked to the user. A null or empty groups list is rejected. SQL failures
	 * are logged and rethrown as ErrorCodeException 5016 naming the affected table.
	 */
	public void addGroupsToUser(OptimUser user) throws ErrorCodeException
    {
        if (user != null && user.getName() != null && 
        		user.getName() != "")
        {
            if (user.getGroups() != null && user.getGroups().size() != 0) {
            	// validate group IDs exist
                for (Group group : user.getGroups())
                {
                    try {
                    	// findGroupById returns the matching Group rows; an empty result means the
                    	// id is unknown.
                    	List<Group> groups = queryEntities(Group.class, "findGroupById", new Object[] { group.getId() });
                    	if (groups.size() < 1) {
                            throw new IllegalArgumentException("Group does not exist for Id: " + group.getId());
                    	}

                    } catch (SQLException e) {
                        // The SQL error code and message are logged here because the thrown
                        // ErrorCodeException carries only the code and a table name.
                        error(e.getErrorCode(), e.getMessage());
                        throw new ErrorCodeException(5016, "mgr_groups");
                    }

                }
                // persist the user group associations
                for (Group group : user.getGroups()) {
                	// Existing links are read again on each pass and any group already linked is
                	// skipped, so repeating a call with the same groups inserts nothing new.
                	List<String> gIds = getAllGroupsForUser(user);
                	if (!gIds.contains(group.getId())) {

	                	// The row holds only the user name and group id; the Group object itself
	                	// is not written.
	                	UserGroup ug = new UserGroup(user.getName(), group.getId());
	                    try {
	                        insertAbstractEntity(ug);
	                    } catch (SQLException e) {
	                        error(e.getErrorCode(), e.getMessage());
	                        throw new ErrorCodeException(5016, "mgr_user_group");
	                    } catch (IOException e) {
	                    	// IO failures map to the same code as SQL failures but are not logged
	                    	// first.
	                    	throw new ErrorCodeException(5016, "mgr_user_group");
	                    	
	                    }
                	}
                }
            } else {
                throw new IllegalArgumentException("Parameter 'user.groups' is null");
            }

        } else {
            throw new IllegalArgumentException("Parameter 'user.userName' was not specified");
        }
    }	
	
    /**
     * Gathers the UserGroup rows for every requested user and group pair, then deletes them all in
     * one deleteAbstractEntities call. If any pair has no row, IllegalArgumentException is thrown
     * before anything is deleted. Example: groups [A, B] where only A is linked: A's row is
     * gathered, B throws, and A stays linked.
     */
    public void removeGroupsFromUser(OptimUser user) throws ErrorCodeException
    {
        if (user != null && user.getName() != null && 
        		user.getName() != "")
        {
            if (user.getGroups() != null && user.getGroups().size() != 0) {
            	List<UserGroup> userGroups = new ArrayList<UserGroup>();
                try {
                    for (Group group : user.getGroups())
                    {
                    	// A pair can match more than one row; all of them are queued for deletion.
                    	List<UserGroup> groups = queryEntities(UserGroup.class, "findGroupByUserAndID", new Object[] { user.getName(), group.getId() });
                    	for (int i = 0 ; i < groups.size();i++) {
                    		userGroups.add(groups.get(i));
                    	}
                    	if (groups.size() == 0) {
                    		throw new IllegalArgumentException("Group: " + group.getId() + " does not exist for user: " + user.getName());
                    	}
                    }
                    // now delete the entities.
                    
                    this.deleteAbstractEntities(userGroups);
                } catch (SQLException e) {
                    error(e.getErrorCode(), e.getMessage());
                    throw new ErrorCodeException(5016, "mgr_user_group");
                }
            } else {
                throw new IllegalArgumentException("Parameter 'user.groups' is null");
            }

        } else {
            throw new IllegalArgumentException("Parameter 'user.userName' was not specified");
        }
   	
    }   	
    /**
     * Maps each row from findGroupIDsByUser to its group id, keeping query order; a user with no
     * rows yields an empty list. addGroupsToUser relies on this list to skip links that already
     * exist.
     */
    public List<String> getAllGroupsForUser(OptimUser user) throws ErrorCodeException
    {
        if (user.getName() != null && 
        		user.getName() != "")
        {
            try {
            	List<UserGroup> userGroups = queryEntities(UserGroup.class, "findGroupIDsByUser", new Object[] { user.getName()});
            	List<String> groupIds = new ArrayList<String>();
            	for (int i = 0 ; i < userGroups.size();i++) {
            		groupIds.add(userGroups.get(i).getGroupId());
            	}
            	
            	return groupIds;
            } catch (SQLException e) {
                error(e.getErrorCode(), e.getMessage());
                throw new ErrorCodeException(5016, "mgr_user_role");
            }

        } else {
            throw new IllegalArgumentException("Parameter 'user.userName' was not specified");
        }
   	
    }     
    
    /**
     * Builds one OptimUser per UserGroup row with only the name set; no roles or groups are filled
     * in. No rows gives an empty list, and groupId goes to the query without checks.
     */
    public List<OptimUser> getAllUsersForGroup(String groupId) throws ErrorCodeException
    {
        List<OptimUser> optimUsers = new ArrayList<OptimUser>();
        try {
            // The group's members are the UserGroup rows addGroupsToUser wrote for it.
            List<UserGroup> userGroups = queryEntities(UserGroup.class, "findAllAuthorizedUsers", new Object[] { groupId });
            for (UserGroup userGroup : userGroups) {
                OptimUser authorizedUser = new OptimUser();
                authorizedUser.setName(userGroup.getUserName());
                optimUsers.add(authorizedUser);
            }
            return optimUsers;
        } catch (SQLException e) {
            error(e.getErrorCode(), e.getMessage());
            throw new ErrorCodeException(5016, "optim_user_group");
        }
    }

    /**
     * Get a list of all OptimUser objects, with an indication of their role(s) within Optim.
     * @return
     * @throws ErrorCodeException
     */
    public List<OptimUser> getAllOptimUsers() throws ErrorCodeException
    {
        // Roles are processed in a fixed order: admin, requester, reviewer, designer, operator.
        // Each role's members come from searchGroup followed by parseGroupMemberList. A failed
        // directory search yields no members for that role rather than an exception.
        List<OptimUser> optimUserList = new ArrayList<OptimUser>();
        List<String> memberList = new ArrayList<String>();
        
        debug("Getting all Optim Users");
        
        // Find an LDAP group for each of the available Optim roles.
        // For each group membership retrieved, compare it to what's already in the user list. 
        // Add it if it doesn't exist. Add another role if it exists already.
        
        // Admin role
        if (optimAdminRole != "") {
	        debug("Getting all Optim Admin Users");
	        // Admin members are appended without an indexOf lookup, because admin is the first
	        // role processed and the list starts empty.
	        memberList = searchGroup(optimAdminRole);
	        memberList = parseGroupMemberList(memberList);	        
	        for (String member : memberList) {
	        	OptimUser optimUser = new OptimUser();
            	optimUser.setName(member);
            	optimUser.setAdmin(true);
            	debug("User " + member + " given admin role");
            	
            	// New users with Admin role
            	optimUserList.add(optimUser);
            	debug("User " + member + " added to list");
	        }
        }
        
        // Requester role
        if (optimRequesterRole != "") {
	        memberList = searchGroup(optimRequesterRole);
	        memberList = parseGroupMemberList(memberList);	        
	        for (String member : memberList) {
	        	OptimUser optimUser = new OptimUser();
            	optimUser.setName(member);
            	// The probe user holds only the name, and whether it matches an earlier entry is
            	// decided by OptimUser.equals. On a match the flag is set on the stored object;
            	// otherwise a new user carrying just this flag is appended.
            	int ii = optimUserList.indexOf(optimUser);
            	// Existing user with Requester role
            	if (ii >= 0) {
            		optimUser = optimUserList.get(ii);
            		// Requester membership is recorded through setDba.
            		optimUser.setDba(true);
            		debug("User " + member + " given requester role");
            		optimUserList.set(ii, optimUser);            		
            	} else {
                	// New user with Requester role
	            	optimUser.setDba(true);
	            	optimUserList.add(optimUser);
	            	debug("User " + member + " added to list");
            	}
	        }
        }  
        
        // Reviewer role
        if (optimReviewerRole != "") {
	        memberList = searchGroup(optimReviewerRole);
	        memberList = parseGroupMemberList(memberList);	        
	        for (String member : memberList) {
	        	OptimUser optimUser = new OptimUser();
            	optimUser.setName(member);
            	int ii = optimUserList.indexOf(optimUser);
            	// Existing user with Reviewer role
            	if (ii >= 0) {
            		optimUser = optimUserList.get(ii);
            		// Reviewer membership is recorded through setLob.
            		optimUser.setLob(true);
            		debug("User " + member + " given reviewer role");
            		optimUserList.set(ii, optimUser);            		
            	} else {
                	// New user with Reviewer role
	            	optimUser.setLob(true);
	            	optimUserList.add(optimUser);
	            	debug("User " + member + " added to list");
            	}
	        }
        }      

        // Designer role
        if (optimDesignerRole != "") {
	        memberList = searchGroup(optimDesignerRole);
	        memberList = parseGroupMemberList(memberList);	        
	        for (String member : memberList) {
	        	OptimUser optimUser = new OptimUser();
            	optimUser.setName(member);
            	int ii = optimUserList.indexOf(optimUser);
            	// Existing user with Designer role
            	if (ii >= 0) {
            		optimUser = optimUserList.get(ii);
            		optimUser.setDesigner(true);
            		debug("User " + member + " given designer role");
            		optimUserList.set(ii, optimUser);            		
            	} else {
                	// New user with Designer role
	            	optimUser.setDesigner(true);
	            	optimUserList.add(optimUser);
	            	debug("User " + member + " added to list");
            	}
	        }
        }        

        // Operator role
        if (optimOperatorRole != "") {
	        memberList = searchGroup(optimOperatorRole);
	        memberList = parseGroupMemberList(memberList);	        
	        for (String member : memberList) {
	        	OptimUser optimUser = new OptimUser();
            	optimUser.setName(member);
            	int ii = optimUserList.indexOf(optimUser);
            	// Existing user with Operator role
            	if (ii >= 0) {
            		optimUser = optimUserList.get(ii);
            		optimUser.setOperator(true);
            		debug("User " + member + " given operator role");
            		optimUserList.set(ii, optimUser);            		
            	} else {
                	// New user with Operator role
	            	optimUser.setOperator(true);
	            	optimUserList.add(optimUser);
	            	debug("User " + member + " added to list");
            	}
	        }
        }          
        
        return optimUserList;
    }

    /**
     * Given a group name, search for it and return a list of member names.
     * @param searchGroup
     * @return A list of member names.
     */
    private List<String> searchGroup(String searchGroup) {
    	debug("Searching Group " + searchGroup);
        List<String> memberList = new ArrayList<String>();
        // Declared outside the try so the finally block can close it. If openDirContext throws, it
        // stays null and closeDirContext skips it.
        DirContext dirContext = null;
        try {
        	dirContext = openDirContext();
            SearchControls searchControls = new SearchControls();
            if (roleSearchSubtree) {
                // The value 2 is SearchControls.SUBTREE_SCOPE and 1 is ONELEVEL_SCOPE.
                searchControls.setSearchScope(2);
                debug("Search control set to subtree scope");
            } else {
                searchControls.setSearchScope(1);
                debug("Search control set to onelevel scope");
            }
            // Only roleMemberName is requested, so each result's Attributes holds at most that one
            // attribute.
            String[] returningAttributes = new String[0];
            if (roleMemberName != null)
                returningAttributes = (new String[] {roleMemberName});               
            searchControls.setReturningAttributes(returningAttributes);
            // Keys compare ignoring case, so results whose names differ only in case collapse to
            // the last one seen.
            Map<String, Attributes> map = new TreeMap<String, Attributes>(String.CASE_INSENSITIVE_ORDER);
            debug("Executing LDAP Search roleBase=" + roleBase + " roleName="+ searchGroup);
            // The filter is built by plain concatenation: roleName "cn" and group "admins" give
            // "(cn=admins)", searched under roleBase.
            NamingEnumeration<SearchResult> searchResults = dirContext.search(roleBase, "(" + roleName + "=" + searchGroup + ")", searchControls);
            
            while (searchResults.hasMore()) 
            {
                SearchResult result = searchResults.next();
                debug("result name =" + result.getName() +" Attributes="+result.getAttributes());
                
                String resultName = result.getName();
                // Only relative, non-empty names are shortened; a one-level result name is already
                // a single RDN.
                if (roleSearchSubtree && result.isRelative() && resultName.length() > 0) {
                    // Keep only the leftmost RDN so entries below sub-branches still match.
                    LdapName ldapName = new LdapName(resultName);
                    // LdapName numbers RDNs from the right, so index size-1 is the leftmost:
                    // "cn=admins,ou=teams" has size 2 and get(1) is "cn=admins".
                    resultName = ldapName.get(ldapName.size() - 1);
                }
                map.put(resultName, result.getAttributes());
            }
            
            // The map keys are relative entry names (reduced to their leftmost RDN for subtree
            // searches) compared with CASE_INSENSITIVE_ORDER. Only the
            // entry whose name is exactly "roleName=searchGroup", ignoring case, is used. When no
            // result matches, the method returns an empty list.
            if (map.containsKey(roleName + "=" + searchGroup) ||
            	map.containsKey(roleName.toLowerCase() + "=" + searchGroup) || 
            	map.containsKey(roleName.toUpperCase() + "=" + searchGroup)) {
	                Attributes attributes = map.get(roleName + "=" + searchGroup);
	                if (attributes == null)
	                {
	                    attributes = map.get(roleName.toLowerCase() + "=" + searchGroup);
	                    if (attributes == null)
	                    {
	                        attributes = map.get(roleName.toUpperCase() + "=" + searchGroup);
	                    }
	                }
	            	// Every returned attribute is walked and each String value kept, typically
	            	// member DNs; values of any other type are skipped.
	            	NamingEnumeration ae = attributes.getAll();
	                while (ae.hasMore()) {
	                    Attribute attr = (Attribute)ae.next();
	                	NamingEnumeration e = attr.getAll();
	                	while (e.hasMore()) {
				            Object o = e.next();
				            
				            if ((o instanceof String)) {
				            	memberList.add((String)o);
				            	debug("member " + o + " added to list");
				            }
	                	}
	                }

            } 
        } catch (NamingException e) {
        	// Naming and other failures are printed and swallowed, so the caller gets whatever
        	// members were collected before the failure, often an empty list.
        	e.printStackTrace();
        } catch (Exception e) {
        	e.printStackTrace();
        } finally {
        	closeDirContext(dirContext);
        	
        }

        return memberList;
    }
 
    /**
     * For each member name of a group, extract the user name.
     * @param memberList
     * @return
     */
    private List<String> parseGroupMemberList(List<String> memberList) {
    	debug("Parsing member list. List size " + memberList.size());
        // The output has one entry per input value, in the same order.
        List<String> parsedList = new ArrayList<String>();

        for (String member : memberList) {
	        String name = member.trim();
	        debug("member name " + member); 
	        if (name != null) {
	            // The prefix test ignores case, so userName "uid" strips both "UID=" and "uid=":
	            // "uid=jdoe,ou=people" becomes "jdoe,ou=people".
	            String prefix = userName.toUpperCase() + "=";
	            if (name.toUpperCase().startsWith(prefix)) {
	                name = name.substring(userName.length() + 1);
	            }
	            // A comma right after a backslash is an escaped comma inside the value: the
	            // backslash is dropped and the scan moves on. Example with userName "cn":
	            // "cn=Doe\, John,ou=people" becomes "Doe\, John,ou=people" with the backslash at 3
	            // and the comma at 4. Dropping the backslash gives "Doe, John,ou=people". The next
	            // comma after index 4 is at 9 with no backslash after it, so the loop stops.
	            int escapePosition = name.indexOf('\\');
	            int position = name.indexOf(',');
	            while (position - escapePosition == 1)
	            {
	                name = name.substring(0, escapePosition) + name.substring(escapePosition + 1, name.length());
	                escapePosition = name.indexOf('\\', position);
	                position = name.indexOf(',', position + 1);
	            }
	            // The value is cut at the first unescaped comma: position 9 turns "Doe,
	            // John,ou=people" into "Doe, John". A value with no comma is kept whole.
	            if (position > -1)
	                name = name.substring(0, position);
	        }      
    	
	        debug("Parsed member name " + name);
	        parsedList.add(name);
        }
        return parsedList;
    }

    
    /**
     * Open a connection to the LDAP server.
     * @return
     * @throws NamingException
     */
    private DirContext openDirContext() throws NamingException
    {
        DirContext ctx = null;
        // The keys are the standard JNDI names behind Context.INITIAL_CONTEXT_FACTORY,
        // PROVIDER_URL, SECURITY_PROTOCOL, SECURITY_AUTHENTICATION, SECURITY_PRINCIPAL and
        // SECURITY_CREDENTIALS. A new context is created on every call, and the caller must close
        // it.
        Properties properties = new Properties();
        
        properties.setProperty("java.naming.factory.initial", this.initialContextFactory);
        properties.setProperty("java.naming.provider.url", this.connectionURL);
        properties.setProperty("java.naming.security.protocol", this.connectionProtocol);
        properties.setProperty("java.naming.security.authentication", this.authentication);
        properties.setProperty("java.naming.security.principal", this.connectionUsername);
        properties.setProperty("java.naming.security.credentials", this.connectionPassword);

        ctx = new InitialDirContext(properties);
        
        return ctx;
    }
    
    private void closeDirContext(DirContext context)
    {
        // Close failures are ignored so that cleanup in searchGroup's finally block cannot replace
        // its result with an exception.
        try
        {
            if (context != null)
                context.close();
        } catch (Exception e)
        {
        }
    }
 
    /**
     * Load and store LDAP connection properties.
     */
    private void getLdapConnectionProperties() {   
    	debug("In Get LDAP connection properties");
    	// The current context class loader is saved and restored in finally, so the thread leaves
    	// with the loader it came in with even when loading fails.
    	ClassLoader backupClassLoader = Thread.currentThread().getContextClassLoader();

        try {
            // Use the class loader that loaded the 
            // webapp's version of BridgeServlet
            ClassLoader webAppClassLoader = BridgeServlet.class.getClassLoader();

            // Set Thread context classloader to the webapp's classloader
            Thread.currentThread().setContextClassLoader(webAppClassLoader);
            
            // The bridge class is loaded by name through the web application's loader. Its two
            // static getters are then invoked reflectively with a null target.
            Class servletBridge = webAppClassLoader.loadClass("com.ibm.nex.common.webapp.equinox.servlet.ServletBridge");
            if (servletBridge != null) {
            	info("Getting LDAP properties from servletBridge");
            	ldapProperties = (Properties)servletBridge.getMethod("getLDAPProperties").invoke(null); 
            	optimRoleMappings = (Properties)servletBridge.getMethod("getOptimRoleMappings").invoke(null); 
            }
        } catch (Throwable e) {
        	error("Got exception while getting LDAP properties from ServletBridge error is " + e.getLocalizedMessage());
			e.printStackTrace();
		}
    	finally {
  	      // Switch back to initial classloader
  	      Thread.currentThread().setContextClassLoader(backupClassLoader);
    	}
        
        // Bridge properties are used only when non-empty; otherwise each setting is read under the
        // same key from system properties. In both branches an absent key leaves the field at its
        // current value.
        if (ldapProperties != null && ldapProperties.size() > 0) {	
        	debug("Attempting to locate LDAP connection properties using ServletBridge...");
            if (ldapProperties.getProperty("initialContextFactory") != null)
                initialContextFactory = ldapProperties.getProperty("initialContextFactory");  

            if (ldapProperties.getProperty("connectionURL") != null)
                connectionURL = ldapProperties.getProperty("connectionURL");          
            
            if (ldapProperties.getProperty("connectionUsername") != null)
                connectionUsername = ldapProperties.getProperty("connectionUsername");          
            
            if (ldapProperties.getProperty("connectionPassword") != null)
                connectionPassword = ldapProperties.getProperty("connectionPassword");          
            
            if (ldapProperties.getProperty("connectionProtocol") != null)
                connectionProtocol = ldapProperties.getProperty("connectionProtocol");              

            if (ldapProperties.getProperty("authentication") != null)
                authentication = ldapProperties.getProperty("authentication");              
                      
            if (ldapProperties.getProperty("userBase") != null)
                userBase = ldapProperties.getProperty("userBase");              
            
            if (ldapProperties.getProperty("userName") != null)
                userName = ldapProperties.getProperty("userName");              
            
            if (ldapProperties.getProperty("userSearchMatching") != null)
                userSearchMatching = ldapProperties.getProperty("userSearchMatching");   
            
            if (ldapProperties.getProperty("userSearchSubtree") != null)
            {
                String str = ldapProperties.getProperty("userSearchSubtree");
                // Boolean.valueOf yields true only for "true" in any letter case; any other text,
                // such as "yes", yields false.
                userSearchSubtree = Boolean.valueOf(str).booleanValue();
            }     
            
            if (ldapProperties.getProperty("roleBase") != null)
                roleBase = ldapProperties.getProperty("roleBase");              
            
            if (ldapProperties.getProperty("roleName") != null)
                roleName = ldapProperties.getProperty("roleName");              
            
            if (ldapProperties.getProperty("roleSearchMatching") != null)
                roleSearchMatching = ldapProperties.getProperty("roleSearchMatching");   
            
            if (ldapProperties.getProperty("roleSearchSubtree") != null)
            {
                String str = ldapProperties.getProperty("roleSearchSubtree");
                roleSearchSubtree = Boolean.valueOf(str).booleanValue();
            }     
            
            if (ldapProperties.getProperty("roleMemberName") != null)
                roleMemberName = ldapProperties.getProperty("roleMemberName");             
        } else {
        	info("Attempting to locate LDAP connection properties using system properties...");
            if (System.getProperty("initialContextFactory") != null)
                initialContextFactory = System.getProperty("initialContextFactory");   

            if (System.getProperty("connectionURL") != null)
                connectionURL = System.getProperty("connectionURL");          
            
            if (System.getProperty("connectionUsername") != null)
                connectionUsername = System.getProperty("connectionUsername");          
            
            if (System.getProperty("connectionPassword") != null)
                connectionPassword = System.getProperty("connectionPassword");          
            
            if (System.getProperty("connectionProtocol") != null)
                connectionProtocol = System.getProperty("connectionProtocol");    

            if (System.getProperty("authentication") != null)
                authentication = System.getProperty("authentication");              
         
            if (System.getProperty("userBase") != null)
                userBase = System.getProperty("userBase");              
            
            if (System.getProperty("userName") != null)
                userName = System.getProperty("userName");              
            
            if (System.getProperty("userSearchMatching") != null)
                userSearchMatching = System.getProperty("userSearchMatching");   
            
            if (System.getProperty("userSearchSubtree") != null)
            {
                userSearchSubtree = Boolean.valueOf(System.getProperty("userSearchSubtree")).booleanValue();
            }     
            
            if (System.getProperty("roleBase") != null)
                roleBase = System.getProperty("roleBase");              
            
            if (System.getProperty("roleName") != null)
                roleName = System.getProperty("roleName");              
            
            if (System.getProperty("roleSearchMatching") != null)
                roleSearchMatching = System.getProperty("roleSearchMatching");   
            
            if (System.getProperty("roleSearchSubtree") != null)
            {
                roleSearchSubtree = Boolean.valueOf(System.getProperty("roleSearchSubtree")).booleanValue();
            }     
            
            if (System.getProperty("roleMemberName") != null)
                roleMemberName = System.getProperty("roleMemberName");             
        }    

        // Prints the resolved settings to standard output; connectionPassword is not among them.
        System.out.println("Final LDAP connection properties: ");
        System.out.println("  initialContextFactory: " + initialContextFactory);
        System.out.println("  connectionURL:         " + connectionURL);
        System.out.println("  connectionUsername:    " + connectionUsername);
        System.out.println("  connectionProtocol:    " + connectionProtocol);
        System.out.println("  authentication:        " + authentication);
        System.out.println("  userBase:              " + userBase);
        System.out.println("  userName:              " + userName);
        System.out.println("  userSearchMatching:    " + userSearchMatching);
        System.out.println("  userSearchSubtree:     " + userSearchSubtree);
        System.out.println("  roleBase:              " + roleBase);
        System.out.println("  roleName:              " + roleName);
        System.out.println("  roleSearchMatching:    " + roleSearchMatching);
        System.out.println("  roleSearchSubtree:     " + roleSearchSubtree);
        System.out.println("  roleMemberName:        " + roleMemberName);
    }
    
    /**
     * Follows the same precedence as the connection settings: bridge mappings when non-empty,
     * otherwise system properties under keys such as "optimAdminRole". An absent key leaves its
     * role at "", and getAllOptimUsers then skips that role.
     */
    private void getOptimRoleMappings() {    		
        if (optimRoleMappings != null && optimRoleMappings.size() > 0) {	
        	info("Attempting to locate LDAP Optim role mappings using ServletBridge...");
            if (optimRoleMappings.getProperty(OPTIM_ADMIN_ROLE) != null)
            	optimAdminRole = optimRoleMappings.getProperty(OPTIM_ADMIN_ROLE);  

            if (optimRoleMappings.getProperty(OPTIM_REQUESTER_ROLE) != null)
            	optimRequesterRole = optimRoleMappings.getProperty(OPTIM_REQUESTER_ROLE);  
            
            if (optimRoleMappings.getProperty(OPTIM_REVIEWER_ROLE) != null)
            	optimReviewerRole = optimRoleMappings.getProperty(OPTIM_REVIEWER_ROLE);  
                       
            if (optimRoleMappings.getProperty(OPTIM_DESIGNER_ROLE) != null)
            	optimDesignerRole = optimRoleMappings.getProperty(OPTIM_DESIGNER_ROLE);  
            
            if (optimRoleMappings.getProperty(OPTIM_OPERATOR_ROLE) != null)
            	optimOperatorRole = optimRoleMappings.getProperty(OPTIM_OPERATOR_ROLE);  
        } else {
        	info("Attempting to locate LDAP Optim role mappings using system properties...");
            if (System.getProperty(OPTIM_ADMIN_ROLE) != null)
               optimAdminRole = System.getProperty(OPTIM_ADMIN_ROLE);   

            if (System.getProperty(OPTIM_REQUESTER_ROLE) != null)
            	optimRequesterRole = System.getProperty(OPTIM_REQUESTER_ROLE);          
            
            if (System.getProperty(OPTIM_REVIEWER_ROLE) != null)
            	optimReviewerRole = System.getProperty(OPTIM_REVIEWER_ROLE);          
            
            if (System.getProperty(OPTIM_DESIGNER_ROLE) != null)
            	optimDesignerRole = System.getProperty(OPTIM_DESIGNER_ROLE);          
            
            if (System.getProperty(OPTIM_OPERATOR_ROLE) != null)
            	optimOperatorRole = System.getProperty(OPTIM_OPERATOR_ROLE);    
        }    

        System.out.println("Final LDAP Optim role mappings: ");
        System.out.println("  optimAdminRole:     " + optimAdminRole);
        System.out.println("  optimRequesterRole: " + optimRequesterRole);
        System.out.println("  optimReviewerRole:  " + optimReviewerRole);
        System.out.println("  optimDesignerRole:  " + optimDesignerRole);
        System.out.println("  optimOperatorRole:  " + optimOperatorRole);
    }
  
	/**
	 * Registers six entity classes with the inherited service; Group and UserGroup are the types
	 * returned by the queries in this class.
	 */
	@Override
    protected void registerEntities() throws SQLException {

       // Register the entity beans used by this provider
       registerEntity(Group.class);
       registerEntity(GroupService.class);
       registerEntity(UserGroup.class);
       registerEntity(OOBUser.class);
       registerEntity(OOBRole.class);
       registerEntity(OOBUserRole.class);

    }   

}
