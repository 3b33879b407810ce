/*
 * Decorates the default OCM node with an overlay for access granted or denied and with a suffix
 * showing a URL built from host and port. Host and port are copied from the plugin's default
 * settings on every decoration before they are read.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.DefaultOCMNode;
import com.ibm.nex.design.dir.ui.explorer.nodes.OCMData;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class DefaultOCMNodeDecorationService extends
		AbstractDecorationService {
	
	public static final String COPYRIGHT = "© Copyright IBM Corp. 2011"; //$NON-NLS-1$
	
	/**
	 * Format that takes the host first and the port second.
	 */
	private static final String SUFFIX_CONNECTING = "https://%s:%s/optim";
	
	public DefaultOCMNodeDecorationService() {
	}

	private void decorate(DefaultOCMNode defaultOCMNode, IDecoration decoration) {
		// Overwrites the element's host and port on each call so the label always follows the
		// plugin's current defaults.
		defaultOCMNode.getElement().setHost (DesignDirectoryUI.getDefault().getDefaultOCMHost());
		defaultOCMNode.getElement().setPort (DesignDirectoryUI.getDefault().getDefaultOCMPort());
		OCMData defaultOCM = defaultOCMNode.getElement();
		if (defaultOCM != null) {
			String host = defaultOCM.getHost();
			String port = defaultOCM.getPort();
			// When the host or port is empty, neither the overlay nor the suffix is added.
			if (!host.isEmpty() && !port.isEmpty()) {
				// The overlay icon is chosen by whether the plugin reports OCM authorization.
				if (DesignDirectoryUI.getDefault().isOcmAuthorized()) {
					decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui", ImageDescription.OCM_ACCESS_GRANT_ICON));					
				} else {
					decoration.addOverlay(DesignDirectoryUI.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui", ImageDescription.OCM_ACCESS_DENY_ICON));
				}

				String connectionUrl = String.format(SUFFIX_CONNECTING, host, port);
				// The URL is wrapped in parentheses after the label.
				decoration.addSuffix(String.format(" (%s)", connectionUrl)); //$NON-NLS-1$
			}
		}
	}

	@Override
	public void decorate(Object attribute, IDecoration decoration) {
		// The public entry point delegates only DefaultOCMNode elements to the private overload.
		if (attribute instanceof DefaultOCMNode) {
			decorate((DefaultOCMNode) attribute, decoration);
		}
	}

}
