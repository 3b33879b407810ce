/*
 * Picks a request model builder from the platform type in the wizard context, creating a new
 * builder on each call.
 */
package com.ibm.nex.ois.resources.ui.util;

import com.ibm.nex.ois.resources.ui.NewRequestWizardContext;
import com.ibm.nex.ois.resources.ui.OSPlatformType;

public class RequestModelBuilderFactory {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2010"; //$NON-NLS-1$
	
	public AbstractRequestModelBuilder createNewModelBuilder(NewRequestWizardContext context) {
		// A null context throws here; any other platform type, null included, gets the distributed
		// builder.
		if (context.getPlatformType() == OSPlatformType.ZOS) {
			return new ZOSRequestModelBuilder();
		} else {
			return new DistributedRequestModelBuilder();
		}
	}

}
