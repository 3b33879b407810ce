/*
 * Wizard that turns an existing OIM request into a service file. The user picks an open project
 * with the database design nature, names the file, then views a summary. On finish it builds a
 * Service whose platform and type depend on whether the request is distributed. It links the
 * Service to the request's model through an access plan and saves it as a .svc file in the chosen
 * project, inside a workspace operation run by the wizard container. The wizard registers itself
 * as the name page's NameModifyListener, supplying isNameUnique against the chosen project.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.nex.core.models.OptimModelsPlugin;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.ui.wizard.AbstractWorkbenchWizard;
import com.ibm.nex.core.ui.wizard.NameModifyListener;
import com.ibm.nex.core.ui.wizard.NamePage;
import com.ibm.nex.core.ui.wizard.ProjectLabelProvider;
import com.ibm.nex.core.ui.wizard.SummaryWizardPage;
import com.ibm.nex.datatools.project.ui.oim.extensions.OIMUIPlugin;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.Request;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.svc.InteroperabilityAccessPlan;
import com.ibm.nex.model.svc.Service;
import com.ibm.nex.model.svc.SvcFactory;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.ui.actions.WorkspaceModifyOperation;

public class NewServiceWizard extends AbstractWorkbenchWizard implements
		NameModifyListener {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2010";

	/**
	 * The request the new service points at; its EClass name, its name and its resource location
	 * all feed performFinish.
	 */
	private Request request;

	private ProjectSelectorPage projectSelectorPage;
	private NamePage namePage;

	private SummaryWizardPage summaryPage;

	public NewServiceWizard(Request request) {
		this.request = request;
		setWindowTitle(Messages.NewServiceWizard_WindowTitle);
	}

	@Override
	public void addPages() {

		projectSelectorPage = new ProjectSelectorPage("projectSelectorPage", Messages.NewServiceWizard_ProjectSelectorPageTitle, null); //$NON-NLS-1$
		projectSelectorPage
				.setDescription(Messages.NewServiceWizard_ProjectSelectorPageDescription);
		projectSelectorPage.setLabelProvider(new ProjectLabelProvider());
		// The project list is computed once here, so projects opened or created later do not
		// appear until the wizard is built again.
		projectSelectorPage.setInput(getProjects());
		addPage(projectSelectorPage);

		namePage = new NamePage("namePage", Messages.NewServiceWizard_NamePageTitle, null); //$NON-NLS-1$
		namePage.setDescription(Messages.NewServiceWizard_NamePageDescription);
		namePage.setNameModifyListener(this);
		addPage(namePage);

		summaryPage = new SummaryWizardPage("summaryPage",
				Messages.NewServiceWizard_SummaryPageTitle, null);
		summaryPage.setDescription(Messages.NewServiceWizard_SummaryPageDescription);
		summaryPage.setSummaryDataSource(this);
		addPage(summaryPage);
	}

	@Override
	public boolean performFinish() {

		String fileName = namePage.getNameText();

		// Appends the extension only when it is missing: orders becomes orders.svc, while
		// orders.svc stays as typed.
		if (!fileName.endsWith(".svc")) {
			fileName += ".svc";
		}

		final Service service = SvcFactory.eINSTANCE.createService();

		// Distributed requests get the distributed platform and package prefix, and every other
		// request gets the z/OS ones. The type is that prefix plus the request's EClass name.
		if (request instanceof AbstractDistributedRequest) {
			service.setProductPlatform("com.ibm.nex.ois.runtime.productplatform.distributed");
			service.setType("com.ibm.nex.model.oim.distributed."
					+ request.eClass().getName());
		} else {
			service.setProductPlatform("com.ibm.nex.ois.runtime.productplatform.zos");
			service.setType("com.ibm.nex.model.oim.zos."
					+ request.eClass().getName());
		}

		service.setName(request.getName());

		Resource resource = request.eResource();

		InteroperabilityAccessPlan accessPlan = SvcFactory.eINSTANCE
				.createInteroperabilityAccessPlan();
		service.setAccessPlan(accessPlan);

		String[] segments = resource.getURI().segments();

		// Joins the second and third URI segments of the request's resource, so segments a, p,
		// m.oim give p/m.oim. The URI needs at least three segments, or this indexing throws.
		accessPlan.setReferencedModelPath(segments[1] + "/" + segments[2]);
		accessPlan.setUriFragment(resource.getURIFragment(request));

		SaveResourceWorkspaceOperation operation = new SaveResourceWorkspaceOperation(
				fileName, new SQLObject[] { service });

		try {
			// Runs forked and not cancelable. Failures arrive as InvocationTargetException and are
			// only logged, and performFinish still returns true, so the wizard closes either way.
			getContainer().run(true, false, operation);
		} catch (InvocationTargetException e) {
			OIMUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.oim.extensions", e.getMessage(), e);
		} catch (InterruptedException e) {
			OIMUIPlugin.getDefault().log("com.ibm.nex.datatools.project.ui.oim.extensions", e.getMessage(), e);
		}

		return true;
	}

	@Override
	public boolean isNameUnique(String name) {

		IProject project = projectSelectorPage.getProject();
		// Applies the same extension rule as performFinish, so the uniqueness check tests the
		// exact file that will later be written.
		String fileName = name.endsWith(".svc") ? name : name + ".svc";

		return !project.getFile(fileName).exists();
	}

	private List<IProject> getProjects() {

		List<IProject> projects = new ArrayList<IProject>();

		IWorkspaceRoot workspaceRoot = ResourcesPlugin.getWorkspace().getRoot();

		for (IProject project : workspaceRoot.getProjects()) {

			if (!project.isOpen()) {
				continue;
			}

			// A CoreException from hasNature is logged, and that project is left out rather than
			// ending the scan.
			try {
				/*
				 * Only projects containing the DatabaseDesignNature are
				 * considered.
				 */

				if (!project.hasNature("com.ibm.datatools.core.ui.DatabaseDesignNature")) {
					continue;
				} else {
					projects.add(project);
				}
			} catch (CoreException e) {
				OIMUIPlugin.getDefault().getLog().log(e.getStatus());
			}
		}

		return projects;
	}

	private void saveResource(String fileName, SQLObject[] objects)
			throws CoreException {

		Session session = OptimModelsPlugin.getModelManager().createSession();

		IFile file = projectSelectorPage.getProject().getFile(fileName);
		// The resource is addressed by the file's local file-system path, so the workspace does
		// not learn of the new file until the refresh below.
		URI uri = URI.createFileURI(file.getLocation().toOSString());

		Resource resource = session.createResource(uri);

		for (SQLObject object : objects) {
			resource.getContents().add(object);
		}

		session.save(resource);

		/*
		 * Refresh the file.
		 */
		file.refreshLocal(IResource.DEPTH_ZERO, null);
		// Set after refreshLocal because the workspace must know the file exists before its
		// charset can be recorded.
		file.setCharset("UTF-8", null);
	}

	/**
	 * An inner, non-static class, so execute can call the enclosing wizard's saveResource, which
	 * reads the project chosen on the selector page.
	 */
	public class SaveResourceWorkspaceOperation extends
			WorkspaceModifyOperation {

		private String fileName;
		private SQLObject[] objects;

		public SaveResourceWorkspaceOperation(String fileName,
				SQLObject[] objects) {
			this.fileName = fileName;
			this.objects = objects;
		}

		@Override
		protected void execute(IProgressMonitor monitor) throws CoreException,
				InvocationTargetException, InterruptedException {

			saveResource(fileName, objects);
		}

	}

}
