/*
 * Builds the command line that registers the directory a processing context describes; the
 * inherited run uses it only when a context is set.
 */
package com.ibm.nex.ois.pr0cmnd.ui;

import com.ibm.nex.ois.pr0cmnd.launch.CommandLineHelper;
import com.ibm.nex.ois.pr0cmnd.util.Pr0cnfgProcessingContext;

import java.util.List;

/**
 * Registers the directory a processing context describes.
 */
public class Pr0cnfgOptimDirectoryRunnable extends Pr0cnfgRunnable {

	@Override
	protected List<String> createArguments(Pr0cnfgProcessingContext context) {
		return CommandLineHelper.createDirectoryRegistryCommandLine(context);
	}
}
