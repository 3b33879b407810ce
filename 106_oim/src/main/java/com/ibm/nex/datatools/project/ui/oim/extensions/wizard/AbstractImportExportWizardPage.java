/*
 * Shared base for pages of the import and export wizards that work with OEF files. Pages share one
 * context object, which the wizard sets through setContext, and the platform checks scan that
 * context's objects. The tree helpers keep a checkbox tree consistent when a node is toggled: they
 * push the new state down to all descendants, then recompute each ancestor from its children. Two
 * runnables load files under a progress monitor and expose their results through getters once run
 * returns.
 */
package com.ibm.nex.datatools.project.ui.oim.extensions.wizard;

import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.ui.wizard.AbstractWizardPage;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.resource.oim.OIMResource;
import com.ibm.nex.resource.oim.OIMResourceType;
import com.ibm.nex.resource.oim.impl.OIMResourceImpl;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.viewers.CheckStateChangedEvent;
import org.eclipse.jface.viewers.CheckboxTreeViewer;
import org.eclipse.jface.viewers.ITreeContentProvider;

/**
 * <p>
 * This is the base class for all wizard pages related to importing or exporting
 * definitions inside an OEF file.
 * </p>
 * <p>
 * This class contains utility methods common to import and export wizards for
 * both distributed and z/OS platform.
 * </p>
 */
public abstract class AbstractImportExportWizardPage<T extends AbstractImportExportContext>
		extends AbstractWizardPage {

	public static final String COPYRIGHT = "\ufffd Copyright Example Vendor 2008, 2009";

	public static final String[] FILE_EXTENSIONS = { ".txt", ".oef" };

	public static final String[] FILE_FILTER_EXTENSION_NAMES = {
			Messages.AbstractImportExportWizardPage_TextFileExtensionName,
			Messages.AbstractImportExportWizardPage_OEFFileExtensionName };

	/**
	 * This stays null until setContext is called, and the has-definitions checks dereference it.
	 */
	private T context;

	public AbstractImportExportWizardPage(String pageName, String title,
			ImageDescriptor titleImage) {
		super(pageName, title, titleImage);
	}

	public AbstractImportExportWizardPage(String pageName) {
		super(pageName);
	}

	public T getContext() {
		return context;
	}

	public void setContext(T context) {
		this.context = context;
	}

	/**
	 * The toggled node loses any grayed look and its whole subtree takes the new state. Ancestors
	 * are then recalculated starting from its parent; for a root node, the method stops after the
	 * downward pass.
	 */
	protected void handleDerivedChecking(CheckboxTreeViewer treeViewer,
			CheckStateChangedEvent event) {
		ITreeContentProvider contentProvider = (ITreeContentProvider) treeViewer
				.getContentProvider();
		Object element = event.getElement();
		treeViewer.setGrayed(element, false);
		setCheckedStateDown(treeViewer, contentProvider, element,
				event.getChecked());

		Object parent = contentProvider.getParent(element);

		if (parent == null) {
			return;
		}

		setCheckedStateUp(treeViewer, contentProvider, parent);

	}

	protected void setCheckedStateDown(CheckboxTreeViewer treeViewer,
			ITreeContentProvider contentProvider, Object element,
			boolean isChecked) {
		treeViewer.setChecked(element, isChecked);
		Object[] children = contentProvider.getChildren(element);
		if (children == null || children.length == 0) {
			return;
		}
		for (Object child : children) {
			setCheckedStateDown(treeViewer, contentProvider, child, isChecked);
		}

	}

	/**
	 * A parent's state is derived from its direct children only: all unchecked gives unchecked,
	 * all checked gives checked, and any mix gives grayed and checked. For example, checked,
	 * unchecked and checked children give grayed-checked. A node without children is left as it
	 * is, but the walk still continues to its parent.
	 */
	protected void setCheckedStateUp(CheckboxTreeViewer treeViewer,
			ITreeContentProvider contentProvider, Object element) {
		Object[] children = contentProvider.getChildren(element);
		int checkedChildren = 0;
		int uncheckedChildren = 0;
		if (children != null && children.length > 0) {
			for (Object child : children) {
				if (treeViewer.getChecked(child)) {
					checkedChildren++;
				} else {
					uncheckedChildren++;
				}
				// Once both counts are non-zero, the result is already the mixed state, so
				// scanning further children cannot change it.
				if (checkedChildren > 0 && uncheckedChildren > 0) {
					break;
				}
			}
			if (checkedChildren == 0) {
				treeViewer.setGrayed(element, false);
				treeViewer.setChecked(element, false);
			} else if (uncheckedChildren == 0) {
				treeViewer.setGrayed(element, false);
				treeViewer.setChecked(element, true);
			} else {
				treeViewer.setGrayChecked(element, true);
			}
		}
		// keep going on up the tree
		Object parent = contentProvider.getParent(element);
		if (parent != null) {
			setCheckedStateUp(treeViewer, contentProvider, parent);
		}

	}

	/**
	 * The first extension is appended unless the text from the last dot matches one of the given
	 * extensions exactly, including case. With .txt and .oef: "a" gives "a.txt", "a.oef" stays as
	 * it is, "a.OEF" gives "a.OEF.txt", and ".oef" gives ".oef.txt" because a dot at index 0
	 * counts as no extension. An empty name is returned unchanged.
	 */
	protected String ensureFileNameHasExtension(String fileName,
			String... fileExtensions) {
		if (fileName.isEmpty()) {
			return fileName;
		}

		int index = fileName.lastIndexOf('.');
		if (index <= 0) {
			return fileName + fileExtensions[0];
		}

		String fileExtension = fileName.substring(index);

		for (int i = 0; i < fileExtensions.length; i++) {
			if (fileExtension.equals(fileExtensions[i])) {
				return fileName;
			}
		}

		return fileName + fileExtensions[0];
	}

	protected boolean hasDistributedDefinitions() {
		for (OIMObject object : getContext().getObjects()) {
			// The platform is inferred from the package of each object's runtime class. An empty
			// list gives false here and in hasZosDefinitions, so hasMixedDefinitions needs at
			// least one object of each kind.
			if (object.getClass().getName().contains(".distributed.")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	protected boolean hasZosDefinitions() {
		for (OIMObject object : getContext().getObjects()) {
			if (object.getClass().getName().contains(".zos.")) { //$NON-NLS-1$
				return true;
			}
		}
		return false;
	}

	protected boolean hasMixedDefinitions() {
		return hasDistributedDefinitions() && hasZosDefinitions();
	}

	/**
	 * The patterns follow FILE_EXTENSIONS order, giving *.txt and *.oef, which match
	 * FILE_FILTER_EXTENSION_NAMES by index.
	 */
	protected String[] getFileFilterExtensions() {
		String[] filterExtensions = new String[FILE_EXTENSIONS.length];
		for (int i = 0; i < filterExtensions.length; i++) {
			filterExtensions[i] = "*" + FILE_EXTENSIONS[i]; //$NON-NLS-1$
		}
		return filterExtensions;
	}

	/**
	 * Each resource type is tried in enumeration order until one loads without an exception. Only
	 * that first success contributes descriptors. If every type fails, run returns normally with
	 * an empty list.
	 */
	public static class LoadOEFRunnable implements IRunnableWithProgress {

		private List<OIMObjectDescriptor> descriptors = new ArrayList<OIMObjectDescriptor>();

		private File file;

		public LoadOEFRunnable(File file) {
			super();
			this.file = file;
		}

		public List<OIMObjectDescriptor> getDescriptors() {
			return descriptors;
		}

		@Override
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			// A total of -1 is IProgressMonitor.UNKNOWN, so the task is shown as indeterminate.
			monitor
					.beginTask(
							MessageFormat
									.format(
											Messages.AbstractImportExportWizardPage_LoadingOEFTask,
											new Object[] { file.getName() }),
							-1);

			URI uri = URI.createFileURI(file.getAbsolutePath());

			for (OIMResourceType resourceType : OIMResourceType.values()) {
				OIMResource resource = new OIMResourceImpl(resourceType, uri);
				try {
					resource.load(Collections.EMPTY_MAP);

					for (Object object : resource.getContents()) {
						if (object instanceof OIMObject) {
							OIMObjectDescriptor descriptor = new OIMObjectDescriptor(
									(OIMObject) object);
							descriptors.add(descriptor);
						}
					}
					break;
				} catch (Exception e) {
					// wrong implementation
				}
			}
			monitor.done();
		}

	}

	/**
	 * getResource stays null until run completes without error. A CoreException is wrapped in
	 * InvocationTargetException, as IRunnableWithProgress requires, and the monitor is closed in
	 * every case.
	 */
	public static class LoadOIMRunnable implements IRunnableWithProgress {

		private Session session;

		private URI uri;

		private Resource resource;

		public LoadOIMRunnable(Session session, URI uri) {
			super();
			this.session = session;
			this.uri = uri;
		}

		public Resource getResource() {
			return resource;
		}

		@Override
		public void run(IProgressMonitor monitor)
				throws InvocationTargetException, InterruptedException {
			monitor.beginTask(
					Messages.AbstractImportExportWizardPage_LoadingOIMTask, 1);
			try {
				resource = session.load(uri);
				monitor.worked(1);
			} catch (CoreException coreException) {
				throw new InvocationTargetException(coreException);
			} finally {
				monitor.done();
			}
		}

	}

}
