/*
 * Base class for folder decorators that show a count in parentheses obtained from the transform
 * service. getSuffixDecoration looks up that service for the default connection through the entity
 * service manager and passes it to the subclass's getCount. Subclasses decide which nodes receive
 * the suffix and which count is reported.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.database.common.DatabaseConnection;
import com.ibm.nex.design.dir.model.OIMTransformService;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;

/**
 * An abstract decorator service with queries the OIMTransformServive entity.
 * 
 */
public abstract class OIMTransformServiceQueryDecoratorService extends
		AbstractDecorationService {

	public static final String COPYRIGHT = "\u00A9 Copyright IBM Corp. 2013";

	/**
	 * For example, a count of 5 from getCount produces " (5)".
	 */
	private static final String SUFFIX_CF_NUM = " (%d)";

	/**
	 * Gets the decoration text.
	 * 
	 * @return the decoration text
	 */
	protected String getSuffixDecoration() {

		DatabaseConnection databaseConnection = DesignDirectoryUI
				.getDefault().getDefaultConnection();
		OIMTransformService oimTransformService = DesignDirectoryUI
				.getDefault()
				.getEntityServiceManager()
				.getDirectoryEntityService(databaseConnection,
						"com.ibm.nex.design.dir.model.OIMTransformService",
						OIMTransformService.class);

		// When no service is obtained, getCount is not called and the suffix is empty, so nothing
		// visible is added.
		if (oimTransformService != null) {
			int count = getCount(oimTransformService);
			return String.format(SUFFIX_CF_NUM, count);
		}

		return "";
	}


	/**
	 * Gets the count.
	 *
	 * @param oimTransformService 
	 * @return the count
	 */
	public abstract int getCount(OIMTransformService oimTransformService);
}
