package com.ibm.nex.core.util;

/**
 * Defaults of the system properties read by the servers.
 */
public interface OptimSystemPropertyConstants {

	/**
	 * Default of <tt>com.ibm.optim.rsi.workdir.root</tt>: the system temp directory.
	 */
	String OPTIM_RSI_WORKDIR_ROOT_DEFAULT = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$

	/**
	 * Default of <tt>com.ibm.optim.proxy.workdir.root</tt>: the system temp directory.
	 */
	String OPTIM_PROXY_WORKDIR_ROOT_DEFAULT = System.getProperty("java.io.tmpdir"); //$NON-NLS-1$
}
