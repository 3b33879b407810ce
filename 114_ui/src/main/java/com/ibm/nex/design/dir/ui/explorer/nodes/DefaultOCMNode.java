package com.ibm.nex.design.dir.ui.explorer.nodes;

import com.ibm.nex.database.common.DatabaseConnectionManager;
import com.ibm.nex.design.dir.ui.DesignDirectoryUI;
import com.ibm.nex.design.dir.ui.ImageDescription;
import com.ibm.nex.design.dir.ui.util.Messages;
import com.ibm.nex.design.dir.ui.wizards.EditOCMLogonDialog;

import java.util.List;

import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.navigator.CommonViewer;

/**
 * <code>DefaultOCMNode</code> class represents the default OCM element.
 * 
 *
 */
public class DefaultOCMNode extends
		AllSolutionsNode<OCMData> implements EditableElementNode<OCMData> {

    public final static String COPYRIGHT = "© Copyright IBM Corp. 2011";
	
	/**
	 * The constructor.
	 * @param parent 
	 * @param defaultOCM 
	 */
	public DefaultOCMNode(Object parent, OCMData defaultOCM) {
		super(OCMData.class, parent, defaultOCM);
	}
	
	/**
	 * Returns the <code>ImageDescription.OCM_ICON</code> image.
	 * @return the image as <code>Image</code>
	 */
	@Override
	public Image getImage() {
		return getImage(ImageDescription.OCM_ICON);
	}
	
	/**
	 * Returns the default OCM node label. If port or host fields are empty
	 * returns <code>Messages.CreateOCMPrompt</code>
	 * @return the label as <code>String</code>
	 */
	@Override
	public String getText() {
		if(getElement()!=null) {
			final String hostValue = getElement().getHost();
			final String portValue = getElement().getPort();
			// Throws NullPointerException if host or port is null; an empty value shows the create
			// prompt.
			if(hostValue.isEmpty() || portValue.isEmpty())
				return Messages.CreateOCMPrompt; 
		}
		
		return Messages.Default_OCMNode; 
	}

	@Override
	public String getDisplayType() {
		return ""; //$NON-NLS-1$
	}

	/**
	 * on double-click - launch the OCM Dialog to edit the OCM host name
	 * You cannot open the editor.
	 */
	@Override
	public void open(IWorkbenchPage page) {
		
		if(getElement()!=null){
			
			// syncExec blocks the caller until the dialog closes.
			Display.getDefault().syncExec(new Runnable(){
				public void run() {
					EditOCMLogonDialog logonDialog = new EditOCMLogonDialog(Display.getDefault().getActiveShell(), Messages.OCMLogonDialog_Title, Messages.OCMLogonDialog_Message);
					if(logonDialog.open() == IDialogConstants.OK_ID){
						
						//if OCM location is different than what was previously stored - disconnect
						if(!DesignDirectoryUI.getDefault().getDefaultOCMHost().equals(getElement().getHost()) || !DesignDirectoryUI.getDefault().getDefaultOCMPort().equals(getElement().getPort()))
						{
							List<Object> children = getChildren();
							if(children!=null){
								for(Object child:children){
									if(child instanceof DirectoryConnectionNode){
										//first disconnect and dispose
										DirectoryConnectionNode currentConnection = (DirectoryConnectionNode) child;
										currentConnection.disconnect();
										// The loop breaks right after this removal, so removing
										// from the list being iterated does not reach the next
										// iteration.
										children.remove(child);
										
										if(getTreeViewer() instanceof CommonViewer){
											DatabaseConnectionManager defaultConnectionManager = DesignDirectoryUI.getDefault().getDatabaseConnectionManager();
											//reconnect, by setting this manager
											getTreeViewer().setInput(defaultConnectionManager);
											refresh();
										}
										break;
									}
								}
							}
						}
					}
				}
			});
		}
		
	}
	
	/**
	 * Refresh the element of this node
	 */
	public void refresh() {
		//refresh the values from the properties
		//no editing will happen here
		getElement().setHost(DesignDirectoryUI.getDefault().getDefaultOCMHost());
		// Host and port are always copied from the stored defaults; the node never writes them
		// back.
		getElement().setPort(DesignDirectoryUI.getDefault().getDefaultOCMPort());
		super.refresh();
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#canDelete()
	 */
	@Override
	public boolean canDelete() {
		return false;
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.design.dir.ui.explorer.nodes.AbstractEditableElementNode#onDelete()
	 */
	@Override
	public boolean onDelete() {
		return false;
	}

}
