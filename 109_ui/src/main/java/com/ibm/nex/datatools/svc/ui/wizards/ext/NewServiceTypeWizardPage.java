/*
 * Runs the first page of the new-service wizard, where the user enters a service name, picks a
 * project that has the database design nature and chooses a service type from a table.
 * createControl builds the panel and registers this page as the listener for the combo, the table
 * and the name text. initialize then fills the lists, preselects the first entry of each and
 * proposes a name unique in the workspace. Every selection or name edit runs validation again,
 * which sets the error message and whether the page is complete. The choices go into the wizard
 * context, using typed setters when the context supports them and otherwise PropertyContext
 * properties.
 */
package com.ibm.nex.datatools.svc.ui.wizards.ext;

import com.ibm.nex.core.ui.properties.PropertyContext;
import com.ibm.nex.core.ui.wizard.AbstractPropertyContextWizardPage;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.models.u.wizards.ProjectNameProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.svc.ui.Messages;
import com.ibm.nex.datatools.svc.ui.NewServiceTypeInfo;
import com.ibm.nex.datatools.svc.ui.ServiceTypeDescriptor;
import com.ibm.nex.datatools.svc.ui.ServiceUIPlugin;
import com.ibm.nex.datatools.svc.ui.wizards.ServiceWizardContext;
import com.ibm.nex.ois.runtime.ProductPlatform;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.viewers.ColumnLabelProvider;
import org.eclipse.jface.viewers.ColumnViewer;
import org.eclipse.jface.viewers.ComboViewer;
import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TableViewerColumn;
import org.eclipse.jface.viewers.ViewerColumn;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class NewServiceTypeWizardPage extends AbstractPropertyContextWizardPage
		implements ISelectionChangedListener, ModifyListener {
	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

	/**
	 * Null until createControl runs; while it is null, validatePage reports the page as
	 * incomplete.
	 */
	private NewServiceTypeWizardPagePanel panel;

	private Text serviceNameText;

	private ComboViewer projectTextCombo;

	/**
	 * Set from the combo selection or from setSeletedProject; validatePage keeps the page
	 * incomplete while it is null.
	 */
	private IProject seletedProject;

	/**
	 * Loaded from the plugin's NewServiceTypeInfo only while empty, so running initialize again
	 * adds no duplicate rows.
	 */
	private List<ServiceTypeDescriptor> serviceTypes = new ArrayList<ServiceTypeDescriptor>();

	/**
	 * Collected once by initialProjectsList; setSeletedProject may add to it later. It is also the
	 * combo's input.
	 */
	private List<IProject> dataDesignProjects = new ArrayList<IProject>();

	/**
	 * Create the wizard page.
	 */
	public NewServiceTypeWizardPage() {
		super("NewModelWizardPage");
		setTitle(Messages.NewServiceWizardPage_Title);
	}

	/**
	 * Create contents of the wizard page.
	 * 
	 * @param parent
	 */
	public void createControl(Composite parent) {
		panel = new NewServiceTypeWizardPagePanel(parent, SWT.NONE);
		serviceNameText = panel.getServiceNameText();
		projectTextCombo = panel.getProjectCombo();
		// ArrayContentProvider lets the combo take the List directly as its input in initialize.
		projectTextCombo.setContentProvider(new ArrayContentProvider());
		// Shows each IProject by its name; any other element falls back to the default label text.
		projectTextCombo.setLabelProvider(new LabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof IProject) {
					return ((IProject) element).getName();
				}
				return super.getText(element);
			}

		});
		// The combo and the table both report to selectionChanged, which tells them apart by the
		// event source.
		projectTextCombo.addSelectionChangedListener(this);
		serviceNameText.addModifyListener(this);

		panel.getServiceTypeTableViewer().setContentProvider(new ArrayContentProvider());
		TableViewerColumn[] columnViewers = panel.getColumns();
		if (columnViewers != null) {
			for (int i = 0; i < columnViewers.length; i++) {
				// Each column gets its own provider instance. The instance learns its column in
				// initialize(viewer, column) and reads that column's Integer data to decide what
				// to render.
				columnViewers[i].setLabelProvider(new ServiceTypeDescriptorLabelProvider());
			}
		}
		panel.getServiceTypeTableViewer().addSelectionChangedListener(this);
		// The listeners are attached before this call. That way the preselections made in
		// initialize reach selectionChanged, and the default name text reaches modifyText, setting
		// seletedProject and the context before completion is computed.
		initialize();
		setPageComplete(validatePage());
		setControl(panel);

	}

	public void selectionChanged(SelectionChangedEvent event) {
		ServiceTypeDescriptor selectedServiceType = null;
		// For the table, the page uses the first element of the current selection; any other kind
		// of element is ignored.
		if (event.getSource() == panel.getServiceTypeTableViewer() && event.getSelection() != null) {
			Object selection = ((StructuredSelection) panel.getServiceTypeTableViewer().getSelection()).getFirstElement();
			if (selection instanceof ServiceTypeDescriptor && getContext() != null) {
				selectedServiceType = (ServiceTypeDescriptor) selection;
				// A ServiceWizardContext gets the type through its setter. Any other non-null
				// context is cast to PropertyContext and gets a ServiceTypeProperty under the
				// svcType key.
				if (getContext() instanceof ServiceWizardContext) {
					((ServiceWizardContext)getContext()).setSelectedServiceType(selectedServiceType);
				} else if (getContext() != null) {
					// put service type into property context
					((PropertyContext) getContext()).addProperty(new ServiceTypeProperty("com.ibm.nex.datatools.svc.ui.svcType",
							selectedServiceType));
				}
			}
		} else if (event.getSource() == projectTextCombo) {
			// The combo is read-only, so its selection holds an element of dataDesignProjects.
			seletedProject = (IProject) ((StructuredSelection) projectTextCombo.getSelection()).getFirstElement();
			// A ProjectNameProvider context gets the combo's displayed text, which is the project
			// name from the label provider. Otherwise the name is stored under
			// selected.optim.project.
			if (getContext() instanceof ProjectNameProvider) {
				((ProjectNameProvider) getContext()).setProjectName(projectTextCombo.getCombo().getText());
			} else if (getContext() != null) {
				((PropertyContext) getContext()).addStringProperty("selected.optim.project", seletedProject.getName());
			}
		}
		// Completion is computed again after every selection change, from either source.
		setPageComplete(validatePage());
	}

	public void modifyText(ModifyEvent e) {
		if (e.getSource() == serviceNameText) {
			// When the name is invalid, validateFilename() has already set the error message, so
			// the page is only marked incomplete.
			if (!validateFilename()) {
				setPageComplete(false);
				return;
			}
			// Reached only for a valid name. validatePage also requires a selected project, and it
			// clears the error message once both checks pass.
			setPageComplete(validatePage());
		}

	}

	@Override
	protected void onVisible() {
		super.onVisible();

		// Runs on each visit: the description is restored, and the name text is selected and
		// focused so that typing replaces the proposed name.
		setMessage(Messages.NewServiceWizardPage_DescriptionText);
		if (serviceNameText != null) {
			serviceNameText.selectAll();
			serviceNameText.forceFocus();
		}
	}

	/**
	 * Checks, in order, that the panel exists, that a project is selected and that the name is
	 * valid. The chosen service type is not checked here.
	 */
	private boolean validatePage() {
		boolean isPageFinished = true;

		if (panel != null) {
			// validateFilename sets the error message on failure
			if (seletedProject == null) {
				// A missing project makes the page incomplete without setting any error message.
				isPageFinished = false;
			} else if (!validateFilename()) {
				isPageFinished = false;
			} else {
				setErrorMessage(null);
			}
		} else {
			isPageFinished = false;
		}

		return isPageFinished;
	}

	private void initialize() {
		initialProjectsList();

		// A project stored earlier through setSeletedProject takes priority over the first project
		// in the list. If the list is empty, nothing is selected.
		projectTextCombo.setInput(dataDesignProjects);
		if (seletedProject != null) {
			projectTextCombo.setSelection(new StructuredSelection(seletedProject));
		} else if (!dataDesignProjects.isEmpty()) {
			projectTextCombo.setSelection(new StructuredSelection(dataDesignProjects.get(0)));
		}

		// Service types are loaded and the first one preselected only on the first call, while the
		// list is still empty.
		if (serviceTypes.isEmpty()) {
			NewServiceTypeInfo serviceTypeInfo = ServiceUIPlugin.getDefault().getNewServiceTypeInfo();
			serviceTypes.addAll(serviceTypeInfo.getServiceTypes());
			panel.getServiceTypeTableViewer().setInput(serviceTypes);
			if (serviceTypes.size() > 0) {
				panel.getServiceTypeTableViewer().setSelection(new StructuredSelection(serviceTypes.get(0)));
			}
		}
		
		
		if (seletedProject != null) {
			// The proposed name is cut after the last '/' and before the last '.'. For example, a
			// result of a/b/Name1.svc becomes Name1. Because of the > 0 test, a name whose only
			// dot is its first character keeps the dot.
			String newFilename = ModelUIHelper.makeWorkspaceUniqueFilename(Messages.NewServiceWizardPage_BasicModelName, ".svc");
			newFilename = newFilename.substring(newFilename.lastIndexOf('/') + 1);
			if (newFilename.lastIndexOf('.') > 0) {
				newFilename = newFilename.substring(0, newFilename.lastIndexOf('.'));
			}
			serviceNameText.setText(newFilename);
		}
	}

	private void initialProjectsList() {
		// The workspace is scanned only while the list is empty. A project whose hasNature call
		// throws CoreException, such as a closed project, is logged and left out.
		if (dataDesignProjects.isEmpty()) {

			IWorkspace root = ResourcesPlugin.getWorkspace();
			IProject[] projects = root.getRoot().getProjects();
			if (projects != null) {
				for (IProject project : projects) {
					try {
						boolean hasDesignNature = project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature");
						if (hasDesignNature) {
							dataDesignProjects.add(project);
						}
					} catch (CoreException e) {
						ServiceUIPlugin.getDefault().log("com.ibm.nex.datatools.svc.ui", e.getMessage(), e);
					}
				}
			}
		}
	}


	/**
	 * Validates the trimmed name and, as a side effect, stores it in the context when it passes.
	 * The checks stop at the first failure: empty name, then text after the first dot lacking
	 * "svc" (a.svc and a.b.svc pass, a.txt fails), then the workspace file-name rules, then
	 * uniqueness of name plus ".svc". So a.svc is checked as a.svc.svc. Returns false if the text
	 * widget does not exist yet.
	 */
	private boolean validateFilename() {
		if (serviceNameText != null) {
			String serviceName = serviceNameText.getText().trim();
			if (serviceName.length() == 0) {
				setErrorMessage(Messages.NewServiceWizardPage_File_Name_MissingText);
				return false;
			}
			int dotLoc = serviceName.indexOf('.');
			if (dotLoc != -1) {
				String ext = serviceName.substring(dotLoc + 1);
				if (ext.indexOf("svc") < 0) {
					setErrorMessage(Messages.NewServiceWizardPage_File_Extension_ErrorText);
					return false;
				}
			}
			IStatus nameStatus = ResourcesPlugin.getWorkspace().validateName(serviceName, IResource.FILE);
			if (!nameStatus.isOK()) {
				setErrorMessage(nameStatus.getMessage());
				return false;
			}

			String servceFileName = serviceName + ".svc";
			if (!ModelUIHelper.isFileNameUniqueInWorksapce(servceFileName)) {
				setErrorMessage(Messages.NewServiceWizardPage_File_Exist_ErrorText);
				return false;
			}
			
			
			if (getContext() instanceof ServiceWizardContext) {
				((ServiceWizardContext) getContext()).setServiceName(serviceName);
			} else if (getContext() != null) {
				((PropertyContext) getContext()).addStringProperty("com.ibm.nex.datatools.svc.ui.serviceName", serviceName);
			}

			return true;
		}
		return false;
	}

	public String getIncompleteServiceName() {
		// Needs createControl to have run, because it reads the text widget. Joins the given name
		// and the localized suffix with one space, so Orders becomes "Orders <suffix>".
		return getIncompleteServiceName(serviceNameText.getText());
	}

	public String getIncompleteServiceName(String serviceFileName) {
		return String.format("%s %s", serviceFileName, Messages.NewServiceWizardPage_fileNameIncompleteSuffix); //$NON-NLS-1$
	}

	public IProject getSeletedProject() {
		return seletedProject;
	}

	/**
	 * If called before createControl, only the field is set, and initialize later selects that
	 * project. Afterwards, a project not yet in the list is appended and selected. For a project
	 * already listed, only the field changes.
	 */
	public void setSeletedProject(IProject seletedProject) {
		this.seletedProject = seletedProject;
		if (projectTextCombo != null) {
			if (!dataDesignProjects.contains(seletedProject)) {
				dataDesignProjects.add(seletedProject);
				projectTextCombo.setSelection(new StructuredSelection(seletedProject));
			}
		}
	}

	/**
	 * Renders one table column per instance. The column index comes from the Integer data that the
	 * panel attaches to each TableColumn.
	 */
	private class ServiceTypeDescriptorLabelProvider extends ColumnLabelProvider {
		public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010"; //$NON-NLS-1$

		private TableViewerColumn viewerColumn;
		private TableViewer viewer;

		public Image getImage(Object element) {
			if (element instanceof ServiceTypeDescriptor) {
				ServiceTypeDescriptor svcType = (ServiceTypeDescriptor) element;
				// Depends on initialize(viewer, column) having stored the column, and on that
				// column's data being an Integer.
				int columnIndex = ((Integer) (viewerColumn.getColumn().getData())).intValue();

				switch (columnIndex) {
				case 0:
					// Only the first column shows an icon; every other column gets null.
					return svcType.getIconImage();

				default:
					;
				}
			}
			return null;
		}

		public String getText(Object element) {
			if (element instanceof ServiceTypeDescriptor) {
				ServiceTypeDescriptor svcType = (ServiceTypeDescriptor) element;
				int columnIndex = ((Integer) (viewerColumn.getColumn().getData())).intValue();

				switch (columnIndex) {
				case 0:
					return svcType.getLabel();
				case 1:
					// Joins the platform labels with ", ". For example, labels A, B and C give "A,
					// B, C", and an empty list gives an empty string.
					StringBuffer platFormsString = new StringBuffer();
					List<ProductPlatform> platforms = svcType.getSupportedPlatForms();

					for (int i = 0; i < platforms.size(); i++) {
						if (i != 0)
							platFormsString.append(", ");
						platFormsString.append(platforms.get(i).getLabel());
					}
					return platFormsString.toString();
				case 2:
					return svcType.getDescription();
				default:
					;
				}
			}
			return null;
		}

		/*
		 * @see ColumnLabelProvider#initialize(ColumnViewer,
		 * ViewerColumn)
		 */
		@Override
		protected void initialize(ColumnViewer viewer, ViewerColumn column) {
			super.initialize(viewer, column);
			// JFace calls this when the provider is attached to a column; getText and getImage use
			// the stored column.
			this.viewer = (TableViewer) viewer;
			this.viewerColumn = (TableViewerColumn) column;
		}

	}

}
