package com.ibm.nex.core.entity.directory;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMIResourceImpl;

/**
 * Directory content holding an EMF model object, stored as XMI with content type SQLOBJECT. The
 * model's package must be registered for the content to be read back.
 *
 * @param <T> the type of the model object
 */
public class SQLObjectDirectoryContent<T extends EObject> extends DirectoryContent<T> {

	private static final String ENCODING = "UTF-8";

	public SQLObjectDirectoryContent() {
		super();
	}

	public SQLObjectDirectoryContent(T content) {
		super(content);
	}

	@Override
	public String getContentType() {
		return DirectoryContentType.SQLOBJECT.getLiteral();
	}

	@Override
	public byte[] getRawContent() throws IOException {
		T content = getContent();
		// No model object gives no bytes, which setRawContent reads back as no content.
		if (content == null) {
			return null;
		}
		// A copy is saved, so the caller's object stays in the resource it belongs to.
		Resource resource = new XMIResourceImpl(URI.createURI("content.xmi"));
		resource.getContents().add(EcoreUtil.copy(content));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		resource.save(out, options());
		return out.toByteArray();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void setRawContent(byte[] rawContent) throws IOException {
		// Null or empty bytes mean no content, so no load is attempted on an empty stream.
		if (rawContent == null || rawContent.length == 0) {
			setContent(null);
			return;
		}
		Resource resource = new XMIResourceImpl(URI.createURI("content.xmi"));
		resource.load(new ByteArrayInputStream(rawContent), options());
		// Only the first root object is kept; a document with no roots leaves the content null.
		setContent(resource.getContents().isEmpty() ? null : (T) resource.getContents().get(0));
	}

	/**
	 * Saving and loading use the same UTF-8 encoding, so bytes written here read back unchanged.
	 */
	private static Map<Object, Object> options() {
		Map<Object, Object> options = new HashMap<Object, Object>();
		options.put(XMLResource.OPTION_ENCODING, ENCODING);
		return options;
	}

}
