/*
 * Wizard page where the user names the JavaScript file to create in the project. When shown, it
 * fills in the stored name or proposes a free one built from the service and attribute names. On
 * each edit it rejects a name with a leading or trailing slash, an '&' or an existing file, and
 * tries creating and deleting the file on disk. Only a name that passes every check is stored in
 * the shared wizard context, with a .js suffix, and that is the name AddJavaScriptWizard creates
 * at finish.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.wizard.NamePage;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;

import java.io.File;
import java.io.IOException;
import java.net.URI;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.swt.events.ModifyEvent;

public class AddJavaScriptNamePage extends NamePage {
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * Must be set through setJavaScriptWizardContext before the page is used; onVisible does
	 * nothing without it, while modifyText reads the project name from it and stores the accepted
	 * name in it.
	 */
	private AddJavaScriptWizardContext context;
	
	public AddJavaScriptNamePage(String pageName) {
		super(pageName);
	}

	public AddJavaScriptNamePage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);		
	}
	
	protected void onVisible() {
		if (context != null) {
			String javaScriptFileName = context.getJavaScriptFileName();			
			// A name is only proposed when none is stored yet and project name, service name and
			// attribute are known, so a user edit survives revisiting the page.
			if (javaScriptFileName == null && context.getServiceName() != null &&
			    context.getSelectedAttribute() != null && context.getProjectName() != null) {
				javaScriptFileName = getUniqueJavaScriptFileName();
			}
			if (javaScriptFileName != null) {
				 setNameText(javaScriptFileName);
			}			
		}		
	}
	
	/**
	 * Tries "Svc_Attr.js", then "Svc_Attr_1.js", "Svc_Attr_2.js", ... until the listener reports
	 * the name free. Without a project name the listener reports no name free, so onVisible
	 * calls this only once the project name is known.
	 */
	private String getUniqueJavaScriptFileName() {
		String javaScriptFileName = null;
		if (context != null) {			
			int counter = 0;			
			while (true) {
				// Example: service "Cust" and attribute "Email" give "Cust_Email.js" first, then
				// "Cust_Email_1.js", "Cust_Email_2.js" and so on while those files exist.
				if (counter == 0) {
					javaScriptFileName = String.format("%s_%s.%s", context.getServiceName(), context.getSelectedAttribute().getName(), "js");			
				} else {
					javaScriptFileName = String.format("%s_%s_%d%s", context.getServiceName(), context.getSelectedAttribute().getName(), counter, ".js");
				}
				if (getNameModifyListener().isNameUnique(javaScriptFileName)) {
					break;
				}
				counter++;
			}
		}
		return javaScriptFileName;
	}

	public AddJavaScriptWizardContext getJavaScriptWizardContext() {
		return context;
	}

	public void setJavaScriptWizardContext(AddJavaScriptWizardContext context) {
		this.context = context;
	}

	public void modifyText(ModifyEvent event) {
		super.modifyText(event);
		
		// The extra checks run only on a name that the superclass validation accepted without
		// error.
		if (isPageComplete() && getErrorMessage() == null) {						
			String fileName = getNameText();
			// A name that begins or ends with a forward or back slash is rejected outright.
			if (fileName.charAt(0) == '\\' || fileName.charAt(0) == '/' ||
				    fileName.charAt(fileName.length() - 1) == '\\' || fileName.charAt(fileName.length() - 1) == '/') {
					setErrorMessage(Messages.getString("GenericNameAndVersionPage.invalidName") + " " + fileName);

				} else {
					 if (fileName.indexOf('&') != -1) {
					        setErrorMessage(Messages.getString("GenericNameAndVersionPage.invalidName") + " " + fileName);
					   } else {

							String projectName = getJavaScriptWizardContext().getProjectName();						    
						    IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
						    // getProject returns a handle by name, and the file lookup below works
						    // through that handle.
						    IProject project = workspaceRoot.getProject(projectName);
						    
						    if (project != null && fileName != null) {
						    	IFile newFile = project.getFile(fileName);		
								if (newFile.exists()) {
									setErrorMessage(MessageFormat.format(Messages.getString("NamePage.nonUniqueNameError"), new Object[]{fileName})); //$NON-NLS-1$
								} else {
									
									// A trial create and delete on the raw file-system location
									// shows whether the file can be written there; createNewFile
									// returns false and deletes nothing when the file already
									// exists.
									URI fileURI = newFile.getRawLocationURI();				
									File file = new File(fileURI);
									try {						
										if(file.createNewFile()) {
											file.delete();
										}
									} catch (SecurityException ex) {								
										setErrorMessage(com.ibm.nex.datatools.svc.ui.Messages.AddJavaScriptWrite_Error);
										ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", ex.getMessage(), ex);
									} catch (IOException e) {
										String error;
										
										try {
											// The message names the canonical path if it can be
											// resolved; if resolving it also fails, it falls back
											// to the typed name.
											error = MessageFormat.format(com.ibm.nex.datatools.svc.ui.Messages.AddJavaScriptFile_Error, new Object[]{(file != null) ? file.getCanonicalPath() : fileName});
										} catch (IOException e1) {
											error = MessageFormat.format(com.ibm.nex.datatools.svc.ui.Messages.AddJavaScriptFile_Error, new Object[]{fileName});
										}

						                ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", error, e);
						                setErrorMessage(error);											
									}				
								}			    
						    }			
						    // Completeness is recomputed from whether any of the checks above set
						    // an error.
						    setPageComplete(getErrorMessage() == null);
						    
							if (isPageComplete()) {
								// Examples: "calc" becomes "calc.js", "calc." becomes "calc.js",
								// and "calc.js" is kept as typed.
								if (!fileName.endsWith(".js")) {
									if (fileName.endsWith(".")) {
										fileName = fileName + "js";
									} else {
										fileName = fileName + ".js";
									}
								}					
								context.setJavaScriptFileName(fileName);						
							} 						    						    
					   }				   				   									
				}			
		}
	}
}
