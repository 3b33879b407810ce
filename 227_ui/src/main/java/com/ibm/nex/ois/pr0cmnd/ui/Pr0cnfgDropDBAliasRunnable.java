/*
 * Builds the configuration program's command line for dropping the DB alias the context names; the
 * inherited run uses it only when a context is set.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;

import java.util.List;

/**
 * Drops the DB alias a processing context names.
 */
public class Pr0cnfgDropDBAliasRunnable extends Pr0cnfgRunnable {

	@Override
	protected List<String> createArguments(Pr0cnfgProcessingContext context) {
		return CommandLineHelper.createConfigurationCommandLineDropDBAlias(context);
	}
}
