package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;

import java.util.List;

/**
 * Registers the DB alias a processing context describes in the DB alias registry.
 */
public class Pr0cnfgCreateDBAliasRegistryRunnable extends Pr0cnfgDBAliasRunnable {

	/**
	 * Uses the registry command line in place of the base's create command line.
	 */
	@Override
	protected List<String> createArguments(Pr0cnfgProcessingContext context) {
		return CommandLineHelper.createConfigurationCommandLineCreateDBAliasRegistry(context);
	}
}
