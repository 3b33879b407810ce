/*
 * Wizard that lets the user pick an attribute from the context's update entities, then name a
 * JavaScript file, and on finish creates that file in the project and opens it in the default
 * editor. The file holds the JavaScript header from ServiceModelUIHelper, with the attribute's
 * path in its placeholder. Both pages receive the one AddJavaScriptWizardContext, and
 * performFinish reads the project name, file name and selected attribute from it. A private
 * listener tells the name page whether a name, with .js appended if missing, is still free in the
 * project.
 */
package com.ibm.nex.datatools.svc.ui.wizards;

import com.ibm.db.models.logical.Attribute;
import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractWizard;
import com.ibm.nex.core.ui.wizard.NameModifyListener;
import com.ibm.nex.datatools.models.u.wizards.EntitySelectionWithFilterPageRoot;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.util.ServiceModelUIHelper;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.ui.IEditorDescriptor;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.IWorkbenchWindow;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.part.FileEditorInput;

public class AddJavaScriptWizard extends AbstractWizard {	
	
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	private AddJavaScriptNamePage namePage;
	private AttributeSelectionWithFilterPage attributeSelectPage;	
	private AddJavaScriptWizardContext wizardContext;	
	
	public AddJavaScriptWizard(AddJavaScriptWizardContext wizardContext) {		
		this.wizardContext = wizardContext;		
	}

	@SuppressWarnings("unchecked")
	public void addPages() {
		// Without a context no pages are added.
		if (wizardContext != null) {
			attributeSelectPage = new AttributeSelectionWithFilterPage("AttributeSelectionWithFilterPage");
			attributeSelectPage.setTitle(Messages.JavaScriptPolicySection_attributeSelectPageTitle);
			attributeSelectPage.setMessage(Messages.JavaScriptPolicySection_attributeSelectPageMessage);
			List<Entity> updateEntites = wizardContext.getUpdateEntities();
			attributeSelectPage.setContext(wizardContext);
			 // The attribute page offers only the entities the context lists for update; an empty
			 // list gives a root with no entities.
			 EntitySelectionWithFilterPageRoot root = new EntitySelectionWithFilterPageRoot(updateEntites.toArray(new Entity[updateEntites.size()]));
			 attributeSelectPage.setRoot(root );
			addPage(attributeSelectPage);
			
			namePage = new AddJavaScriptNamePage("Add JavaScript Name Page");
			namePage.setTitle(Messages.JavaScriptPolicySection_fileNameWizardPageTitle);
			namePage.setMessage(Messages.JavaScriptPolicySection_fileNameMessage);		
			namePage.setJavaScriptWizardContext(wizardContext);
			// The context must also be a PropertyContext, as AddJavaScriptWizardContextImpl is, or
			// this cast throws a ClassCastException.
			namePage.setContext((PropertyContext) wizardContext);
			// The listener captures the project name now, so a later change to the context's
			// project name is not seen by the uniqueness check.
			JavaScriptNameModifyListener nameListener = new JavaScriptNameModifyListener(wizardContext.getProjectName(), ".js");
			namePage.setNameModifyListener(nameListener);		
			addPage(namePage);			
		}
	}	

	public boolean performFinish() {
						
		if (wizardContext != null) {						
			String projectName = wizardContext.getProjectName();
			if (projectName != null) {						
				IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
				IProject project = workspaceRoot.getProject(projectName);
				if (project != null) {
					String fileName = wizardContext.getJavaScriptFileName();
					if (fileName != null) {						
						IFile newFile = project.getFile(fileName);
						try {
							Attribute selectedAttribute = wizardContext.getSelectedAttribute();						
							if (selectedAttribute != null) {
								String selectedAttributePath = selectedAttribute.getName();
								if (selectedAttribute.getEntity() != null) {
									// Path example: package "P", entity "Customer" and attribute
									// "Email" give "P/Customer/Email"; with no package it is
									// "Customer/Email", and with no entity just "Email".
									selectedAttributePath = selectedAttribute.getEntity().getName() + "/" + selectedAttributePath;
									if (selectedAttribute.getEntity().getPackage() != null) {
										selectedAttributePath = selectedAttribute.getEntity().getPackage().getName() + "/" + selectedAttributePath;
									}
								}						
								String header = ServiceModelUIHelper.getJavaScriptFileHeader();
								header = MessageFormat.format(header, new Object[] {selectedAttributePath});						
								// The header is written as UTF-8 bytes. Creating a file that
								// already exists throws a CoreException, which the catch below
								// logs, and the method then returns false.
								newFile.create(new ByteArrayInputStream(header.getBytes("UTF-8")), 0, null);
								
								// The editor is looked up from the file name, so the .js suffix
								// decides which default editor opens the new file.
								IEditorDescriptor desc = PlatformUI.getWorkbench().getEditorRegistry().getDefaultEditor(newFile.getName()); 						
								IWorkbenchWindow workbenchWindow = PlatformUI.getWorkbench().getActiveWorkbenchWindow(); 
							    IWorkbenchPage page = workbenchWindow.getActivePage();
							    page.openEditor(new FileEditorInput(newFile), desc.getId()); 							
							}
							return true;
						} catch (Exception e) {
							// Any failure is logged, and returning false leaves the wizard open.
							ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
						}
					}					
				}
			}
		} 		
		return false;
	}	
	
	private class JavaScriptNameModifyListener implements NameModifyListener {
		
		private String projectName;
		private String fileExtension;
		
		JavaScriptNameModifyListener(String projectName, String fileExtension) {
			this.projectName = projectName;
			this.fileExtension = fileExtension;
		}
		
		/**
		 * Example: "calc" is checked as "calc.js". With no project name, every name is reported as
		 * taken.
		 */
		public boolean isNameUnique(String name) {
			if (projectName != null) {
				IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();
				IProject project = workspaceRoot.getProject(projectName);
				if (project != null) {
					if (fileExtension != null && !name.endsWith(fileExtension)) {
						name += fileExtension;
					}
					IFile newFile = project.getFile(name);
					if (newFile.exists()) {						
							return false;
					}
					return true;						
				}
			}
			return false;
		}		
	}	
}
