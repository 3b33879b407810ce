/*
 * Decorates directory connection nodes in the explorer tree according to their connection state.
 * The public decorate accepts only DirectoryConnectionNode instances and hands them to the private
 * overload. That overload checks the connecting state first, then whether the element is
 * connected. A node that is still connecting gets a loading overlay picked by getLoadingImage from
 * the node's loading index, plus a connecting suffix. A connected node gets the connection
 * overlay, and a disconnected node gets the disconnection overlay.
 */
package com.ibm.nex.design.dir.ui.explorer.decorators;

import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.explorer.nodes.DirectoryConnectionNode;
import com.ibm.nex.design.dir.ui.util.Messages;

import org.eclipse.datatools.connectivity.sqm.core.internal.ui.explorer.providers.decorators.impl.AbstractDecorationService;
import org.eclipse.jface.viewers.IDecoration;

public class DirectoryConnectionNodeDecorationService extends AbstractDecorationService  {

	public static final String COPYRIGHT = 
            "\u00A9 Copyright IBM Corp. 2011";  

	private static final String SUFFIX_CONNECTING = Messages.CommonMessage_Connecting;

	private void decorate(DirectoryConnectionNode connectionNode,
			IDecoration decoration) {

		// The connecting test comes first, so a node that is still connecting never gets the
		// connected or disconnected overlay, whatever its element reports.
		if (connectionNode != null && connectionNode.getElement() != null && (connectionNode.isConnecting())) {
			String imagePath = getLoadingImage(connectionNode);			
			if (imagePath != null) {
				decoration.addOverlay(DesignDirectoryUI
						.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
								imagePath));
				// Wraps the connecting message in parentheses after a leading space, giving "
				// (message)"; it is added only when a loading frame exists.
				decoration.addSuffix(String.format(" (%s)", SUFFIX_CONNECTING));
			}
		} else if (connectionNode != null && connectionNode.getElement() != null && (!connectionNode.getElement().isConnected())) {
			decoration.addOverlay(DesignDirectoryUI
					.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
					ImageDescription.DISCONNECTION_DICORATION));
		} else if (connectionNode != null && connectionNode.getElement() != null && (connectionNode.getElement().isConnected())) {
			decoration.addOverlay(DesignDirectoryUI
				.imageDescriptorFromPlugin("com.ibm.nex.design.dir.ui",
						ImageDescription.CONNECTION_DICORATION));
		}
	}

	@Override
	public void decorate(Object attribute, IDecoration decoration) {

		if (attribute instanceof DirectoryConnectionNode)
			this.decorate((DirectoryConnectionNode) attribute, decoration);
	}	

	/**
	 * Get the loading image full path by the loading index
	 * @param dcn
	 * @return
	 */
	private String getLoadingImage(DirectoryConnectionNode dcn ) {
		int ind = dcn.getLoading_index();
		 // Only indices 1 to 4 map to frames. For example, index 3 gives LOADING_3, while 0, a
		 // negative value or 5 gives null, so the caller adds neither an overlay nor a suffix for
		 // that node.
		 if (ind > 0) {
			 switch (ind) {
			 	case 1:
			 		return ImageDescription.LOADING_1;				 
			 	case 2:
			 		return ImageDescription.LOADING_2;
			 	case 3:
			 		return ImageDescription.LOADING_3;
			 	case 4:
			 		return ImageDescription.LOADING_4;
			 }
	
		 }
		 return null;
	}
}
