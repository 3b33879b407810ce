package com.ibm.nex.migration.impl;

import com.ibm.nex.migration.ModelMigrator;

public class ModelMigratorFactory {
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009"; //$NON-NLS-1$

	public ModelMigratorFactory() {
	}

	public ModelMigratorFactory(String fileExtension) {
	}

	/**
	 * Create a ModelMigrator instance
	 * 
	 * @return A non null ModelMigrator instance, otherwise return null
	 */
	public static ModelMigrator createModelMigrator(String fileExtension) {
		// Stays null for any extension other than the two matched below, so callers must check the
		// result.
		ModelMigrator migrator = null;

		// Matching ignores case, so "RDAM" and "Svc" select the same migrators; a null extension
		// throws NullPointerException here.
		if (fileExtension.equalsIgnoreCase("rdam")) { //$NON-NLS-1$
			migrator = new DamMigratorImpl();
		} else if (fileExtension.equalsIgnoreCase("svc")) { //$NON-NLS-1$
			migrator = new SvcMigratorImpl();
		}

		// skip other extensions for now
		return migrator;
	}

}
