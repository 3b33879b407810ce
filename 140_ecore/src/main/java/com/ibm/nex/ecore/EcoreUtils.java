package com.ibm.nex.ecore;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Loads and saves models and lists of model elements as XMI, through streams or byte arrays.
 * A model is the first root object of the document; model elements are all of its root objects.
 * Loads that ask for a type return only objects of that type (or of a subtype).
 */
public class EcoreUtils {

	private EcoreUtils() {
	}

	/**
	 * The options used by the overloads that take none: UTF-8 encoding.
	 */
	private static Map<Object, Object> getDefaultOptions() {
		// Built fresh on each call; only the encoding is set.
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_ENCODING, "UTF-8"); //$NON-NLS-1$
		return options;
	}

	private static void checkArgument(Object argument, String name) {
		if (argument == null) {
			throw new IllegalArgumentException("The argument '" + name + "' is null"); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	private static Resource load(InputStream inputStream, Map<?, ?> options) throws IOException {
		// A new resource for each load; the loaded roots stay its contents, which is what
		// saveModel uses to find them again.
		Resource resource = new XMIResourceImpl();
		resource.load(inputStream, options);
		return resource;
	}

	public static <T extends EObject> T loadModel(InputStream inputStream, Map<?, ?> options, Class<T> type) throws IOException {
		checkArgument(inputStream, "inputStream"); //$NON-NLS-1$
		checkArgument(options, "options"); //$NON-NLS-1$
		checkArgument(type, "type"); //$NON-NLS-1$
		List<EObject> contents = load(inputStream, options).getContents();
		// An empty document gives null, not an exception.
		if (contents.isEmpty()) {
			return null;
		}
		EObject model = contents.get(0);
		// Only the first root is looked at; if it is of another type the result is null, not a
		// ClassCastException.
		return type.isInstance(model) ? type.cast(model) : null;
	}

	public static EObject loadModel(InputStream inputStream) throws IOException {
		return loadModel(inputStream, getDefaultOptions(), EObject.class);
	}

	public static EObject loadModel(InputStream inputStream, Map<?, ?> options) throws IOException {
		return loadModel(inputStream, options, EObject.class);
	}

	public static <T extends EObject> T loadModel(InputStream inputStream, Class<T> type) throws IOException {
		return loadModel(inputStream, getDefaultOptions(), type);
	}

	public static <T extends EObject> T loadModel(byte[] bytes, Class<T> type) throws IOException {
		checkArgument(bytes, "bytes"); //$NON-NLS-1$
		// The type is checked by the overload this calls.
		return loadModel(new ByteArrayInputStream(bytes), getDefaultOptions(), type);
	}

	public static EObject loadModel(byte[] bytes) throws IOException {
		return loadModel(bytes, EObject.class);
	}

	/**
	 * Saves the model as the first root of an XMI document. The model becomes a root of the
	 * resource used for the save; a model that is a root of a resource (as loaded) takes the other
	 * roots of that resource with it, the objects it references that {@link #addToResource} put
	 * there.
	 */
	public static void saveModel(EObject model, OutputStream outputStream, Map<?, ?> options) throws IOException {
		checkArgument(model, "model"); //$NON-NLS-1$
		checkArgument(outputStream, "outputStream"); //$NON-NLS-1$
		checkArgument(options, "options"); //$NON-NLS-1$
		// A mutable list because the other roots are added after the model, which stays first so
		// that loadModel finds it again.
		List<EObject> modelElements = new ArrayList<EObject>(Collections.singletonList(model));
		// Only a model that is a root brings the other roots along; a contained model is saved on
		// its own, plus whatever saveModelElements adds.
		if (model.eContainer() == null && model.eResource() != null) {
			for (EObject root : model.eResource().getContents()) {
				if (root != model) {
					modelElements.add(root);
				}
			}
		}
		saveModelElements(modelElements, outputStream, options);
	}

	public static void saveModel(EObject model, OutputStream outputStream) throws IOException {
		saveModel(model, outputStream, getDefaultOptions());
	}

	public static byte[] saveModel(EObject model) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		saveModel(model, outputStream);
		return outputStream.toByteArray();
	}

	public static <T extends EObject> List<T> loadModelElements(InputStream inputStream, Map<?, ?> options, Class<T> type) throws IOException {
		checkArgument(inputStream, "inputStream"); //$NON-NLS-1$
		checkArgument(options, "options"); //$NON-NLS-1$
		checkArgument(type, "type"); //$NON-NLS-1$
		List<T> modelElements = new ArrayList<T>();
		for (EObject eObject : load(inputStream, options).getContents()) {
			if (type.isInstance(eObject)) {
				modelElements.add(type.cast(eObject));
			}
		}
		return modelElements;
	}

	public static List<EObject> loadModelElements(InputStream inputStream) throws IOException {
		return loadModelElements(inputStream, getDefaultOptions(), EObject.class);
	}

	public static <T extends EObject> List<T> loadModelElements(InputStream inputStream, Class<T> type) throws IOException {
		return loadModelElements(inputStream, getDefaultOptions(), type);
	}

	public static <T extends EObject> List<T> loadModelElements(byte[] bytes, Class<T> type) throws IOException {
		checkArgument(bytes, "bytes"); //$NON-NLS-1$
		checkArgument(type, "type"); //$NON-NLS-1$
		return loadModelElements(new ByteArrayInputStream(bytes), getDefaultOptions(), type);
	}

	public static List<EObject> loadModelElements(byte[] bytes) throws IOException {
		return loadModelElements(bytes, EObject.class);
	}

	/**
	 * Saves the elements, in order, as the roots of one XMI document, followed by the roots of what
	 * they reference that no other document can be referred to by (objects in no resource, or in
	 * one without a URI, as the plan of a request that was loaded from bytes).
	 */
	public static void saveModelElements(List<? extends EObject> modelElements, OutputStream outputStream, Map<?, ?> options) throws IOException {
		checkArgument(modelElements, "modelElements"); //$NON-NLS-1$
		checkArgument(outputStream, "outputStream"); //$NON-NLS-1$
		checkArgument(options, "options"); //$NON-NLS-1$
		Resource resource = new XMIResourceImpl();
		// Adding to the new resource moves each element out of its former resource or container,
		// since an EMF object has only one.
		resource.getContents().addAll(modelElements);
		// Uses an index, not an iterator, because the roots added inside the loop must be scanned
		// as well; the loop ends when a pass adds nothing new.
		for (int i = 0; i < resource.getContents().size(); i++) {
			for (Iterator<EObject> objects = EcoreUtil.getAllContents(Collections.singleton(resource.getContents().get(i))); objects.hasNext();) {
				for (EObject referenced : objects.next().eCrossReferences()) {
					Resource other = referenced.eResource();
					// Skips proxies and objects already in this resource or in a resource with a
					// URI, which the document can refer to. An object with no resource, or in one
					// without a URI, has its root container added, and so moved here. That root is
					// then scanned in its turn.
					if (!referenced.eIsProxy() && other != resource && (other == null || other.getURI() == null)) {
						// Adding a root that is already among the contents leaves the list
						// unchanged, so no root is saved twice.
						resource.getContents().add(EcoreUtil.getRootContainer(referenced));
					}
				}
			}
		}
		resource.save(outputStream, options);
	}

	public static void saveModelElements(List<? extends EObject> modelElements, OutputStream outputStream) throws IOException {
		saveModelElements(modelElements, outputStream, getDefaultOptions());
	}

	public static byte[] saveModelElements(List<? extends EObject> modelElements) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		saveModelElements(modelElements, outputStream);
		return outputStream.toByteArray();
	}

	/**
	 * Adds to the resource the root container of every object that the given object, or anything
	 * it contains, references and that is not yet in a resource, following those objects in turn. The list
	 * holds the objects already visited, so that each is followed once.
	 */
	public static void addToResource(EObject eObject, Resource resource, List<EObject> visited) {
		checkArgument(eObject, "eObject"); //$NON-NLS-1$
		checkArgument(resource, "resource"); //$NON-NLS-1$
		checkArgument(visited, "visited"); //$NON-NLS-1$
		// Compared with contains, so the visited list also guards against cycles between
		// references.
		if (visited.contains(eObject)) {
			return;
		}
		visited.add(eObject);
		for (EObject referenced : eObject.eCrossReferences()) {
			// Objects already in a resource, including roots this call has just added, stay where
			// they are; only their references are followed.
			if (referenced.eResource() == null && !referenced.eIsProxy()) {
				resource.getContents().add(EcoreUtil.getRootContainer(referenced));
			}
			// Follows every referenced object, whether it was added or not, so references reached
			// through it are added too.
			addToResource(referenced, resource, visited);
		}
		// Contained objects are followed as well, so references from nested objects are found.
		for (EObject content : eObject.eContents()) {
			addToResource(content, resource, visited);
		}
	}
}
