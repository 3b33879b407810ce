package com.ibm.nex.core.util;

/**
 * Provides a centralized class for loading NLS messages.
 * 
 */
public abstract class NLS {

    public static final String COPYRIGHT = "© Copyright IBM Corp. 2007, 2008, 2009";

    public static void initializeMessages(String bundleName, Class<?> clazz) {
        // The bundle name and the target class are both passed on to BundleLoader.
        BundleLoader loader = new BundleLoader(bundleName, clazz);
        loader.load();
    }

    /**
     * Protected so that message classes can extend this one.
     */
    protected NLS() {
        // cannot create an instance
    }

}
