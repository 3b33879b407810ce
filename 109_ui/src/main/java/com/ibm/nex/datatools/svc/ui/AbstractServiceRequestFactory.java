package com.ibm.nex.datatools.svc.ui;

import com.ibm.nex.core.models.ModelManager;
import com.ibm.nex.core.models.Session;
import com.ibm.nex.core.models.svc.ServiceRequestFactory;
import com.ibm.nex.datatools.models.ui.ModelsUIPlugin;
import com.ibm.nex.model.oim.Request;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Path;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * This class defines common methods for service request factories.
 * 
 */
public abstract class AbstractServiceRequestFactory implements
		ServiceRequestFactory {

	public static final String COPYRIGHT = "\ufffd Copyright Sample Vendor 2010"; //$NON-NLS-1$
	
	/**
	 * Loads the specified model, given the specified full path.
	 * 
	 * @param fileFullPath the full path of the referenced model
	 * @return the referenced model
	 */
	protected Resource loadResource(
			String fileFullPath) throws CoreException {
		// The path may arrive percent-encoded, so it is decoded before splitting; otherwise an
		// escaped character in a project or file name would not match the workspace resource.
		fileFullPath = URI.decode(fileFullPath);
		// The first segment names the project and the remaining segments name the file within it;
		// a path with fewer than two segments does not name a file.
		Path filePath = new Path(fileFullPath);
		IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(filePath.segment(0));
		IFile file = project.getFile(filePath.removeFirstSegments(1));
		// The model is loaded through a file-system URI built from the resource's local location
		// rather than a platform URI.
		URI uri = URI.createFileURI(file.getLocation().toOSString());
		ModelManager modelManager = ModelsUIPlugin.getDefault().getModelManager();
		// Each call opens a new session, so two loads of the same path yield separate Resource
		// instances.
		Session session = modelManager.createSession();
		return session.load(uri);
	}

	/**
	 * Loads the request with the given path, from the referenced model.
	 * 
	 * @param fileFullPath the full path of the referenced model
	 * @return the loaded request
	 */
	protected <T extends Request> T loadRequest(String fileFullPath, String path, Class<T> clazz) throws CoreException {
						
		Resource resource = loadResource(fileFullPath);
		EObject eObject = resource.getEObject(path);
		// Unchecked cast: a path that names no object gives null, and an object of another type
		// only fails where the caller uses it as T.
		T request = (T)eObject;
		return request;
	}

}
