package com.ibm.nex.core.entity.persistence;

/**
 * The UserHelper is a utility class implementing static methods to
 * manage the user name context, either per thread or globally.
 */
public class UserHelper {
    public final static String COPYRIGHT =
        "\ufffd Copyright Example Corp. 2013";

    /**
     * Each thread keeps its own value until it is removed; on pooled threads, a name that is not
     * cleared carries over to later tasks on the same thread.
     */
    private static ThreadLocal<String> threadLocal = new ThreadLocal<String>();

    private static String globalUserName;

    /**
     * Return the user name set by {@link #setPerThreadUserName}.
     * <p>If no user name has been set by setPerThreadUserName, or if
     * it has been removed by passing null to setPerThreadUserName,
     * return the user name set by {@link #setGlobalUserName}.
     * <p>If no user name has been set by setGlobalUserName or has
     * been cleared, return the system property "user.name".
     * 
     * @return the user name
     */
    public static String getUserName() {
        // Lookup order is the current thread's name, then the global name, then the "user.name"
        // system property.
        String userName = threadLocal.get();
        
        if (userName == null) {
            userName = globalUserName;
            
            if (userName == null) {
                userName = System.getProperty("user.name");
            }
        }
        
        return userName;
    }

    /**
     * Set the specified <code>userName</code> to use for a global user name.
     * <p>The global user name will be returned if a user name has not
     * been set for the current thread by {@link #setPerThreadUserName}.
     * 
     * @param userName the global user name
     */
    public static void setGlobalUserName(String userName) {
        // Passing null clears the global name, so lookups fall back to the system property. The
        // field is not volatile, so other threads may not see the change right away.
        globalUserName = userName;
    }

    /**
     * Set the specified <code>userName</code> to use for the current thread.
     * <p>The per-thread user name will unconditionally override any user
     * name set by {@link #setGlobalUserName} or the "user.name" system
     * property.
     * 
     * @param userName the per-thread user name; if it is null,
     * remove the user name for the current thread.
     */
    public static void setPerThreadUserName(String userName) {
        if (userName == null) {
            // Removing the entry rather than storing null restores the fallback to the global
            // name.
            threadLocal.remove();
        } else {
            threadLocal.set(userName);
        }
    }
}
