package com.ibm.nex.xml.schema;

import com.ibm.nex.core.error.ErrorCodeException;
import com.ibm.nex.core.error.Severity;
import com.ibm.nex.jaxb.factory.JAXBFactoryWrapper;

import java.io.StringWriter;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.datatype.DatatypeConfigurationException;
import javax.xml.datatype.DatatypeFactory;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.xml.sax.SAXException;

/**
 * Turns the JSON documents of an {@link XMLGenerationContext} into XML. Each JSON document is read
 * into the JAXB class it names, wrapped in its root element by the {@link JAXBFactoryWrapper}
 * registered for that class name, and marshalled; with schema validation on, the document is
 * checked against the schema the wrapper names and each problem is recorded on its content.
 */
public class XMLGenerationHelper {
	/**
	 * Folder of the class path that holds the schema files named by the factory wrappers.
	 */
	public static final String SCHEMA_FOLDER = "schemas/"; //$NON-NLS-1$

	/**
	 * The map is shared by every thread. Each read and write locks on the map itself. A second
	 * registration under the same class name replaces the first.
	 */
	private static final Map<String, JAXBFactoryWrapper<?>> factories = new HashMap<String, JAXBFactoryWrapper<?>>();

	/**
	 * Created on first use and then reused. Only read or set inside the class-locked
	 * getDatatypeFactory.
	 */
	private static DatatypeFactory datatypeFactory;

	public static void registerJAXBFactory(String className, JAXBFactoryWrapper<?> factory) {
		synchronized (factories) {
			factories.put(className, factory);
		}
	}

	public static synchronized DatatypeFactory getDatatypeFactory() throws ErrorCodeException {
		if (datatypeFactory == null) {
			try {
				datatypeFactory = DatatypeFactory.newInstance();
			} catch (DatatypeConfigurationException e) {
				throw new ErrorCodeException(Severity.ERROR, Messages.getString("XMLDataTypeFactoryError"), e); //$NON-NLS-1$
			}
		}
		return datatypeFactory;
	}

	/**
	 * Converts every content of the context. A content that cannot be converted gets the error on
	 * its list and on the context, and makes the result 1; schema problems are recorded on the
	 * content only.
	 * 
	 * @return 0 when every content was converted, else 1
	 */
	public static int convertJSONToXML(XMLGenerationContext context) {
		int status = 0;
		for (JSONToXMLContent content : context.getJSONToXMLContentList()) {
			try {
				content.setXmlContent(convert(content, context.isSchemaValidationOn()));
			} catch (Exception e) {
				// Prefix the content name when there is one, so the context's error list shows
				// which document failed.
				String error = content.getName() != null ? content.getName() + ": " + e : e.toString(); //$NON-NLS-1$
				content.addError(error);
				context.addErrorMessage(error);
				// Failures do not stop the loop. Later contents are still converted, and the
				// status stays 1 once any content fails.
				status = 1;
			}
		}
		return status;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private static String convert(JSONToXMLContent content, boolean validate) throws ClassNotFoundException, JAXBException,
			SAXException, XMLGenerationException {
		JAXBFactoryWrapper factory;
		synchronized (factories) {
			factory = factories.get(content.getJSONClassName());
		}
		if (factory == null) {
			throw new XMLGenerationException("No JAXB factory registered for " + content.getJSONClassName()); //$NON-NLS-1$
		}
		// The class is loaded through the factory's class loader, so a class visible only to the
		// registering code is still found.
		Class<?> type = Class.forName(content.getJSONClassName(), true, factory.getClass().getClassLoader());
		Object value = XMLJSONHelper.fromJson(content.getJSONContent(), type);
		JAXBElement<?> root = factory.getRootElement(value);
		// The context is built from the package name. That package needs an ObjectFactory or
		// jaxb.index for JAXB to find its classes.
		JAXBContext jaxbContext = JAXBContext.newInstance(type.getPackage().getName(), type.getClassLoader());
		Marshaller marshaller = jaxbContext.createMarshaller();
		marshaller.setProperty(Marshaller.JAXB_FORMATTED_OUTPUT, Boolean.TRUE);
		// Stays null when validation is off, so no schema errors are collected in that case.
		SchemaValidationErrorHandler handler = null;
		if (validate) {
			marshaller.setSchema(getSchema(factory));
			handler = new SchemaValidationErrorHandler();
			// The handler gathers validation events during marshalling. They are copied to the
			// content afterwards.
			marshaller.setEventHandler(handler);
		}
		StringWriter writer = new StringWriter();
		marshaller.marshal(root, writer);
		// Schema problems go on the content only. The XML is still returned, and the run status is
		// not set to 1.
		if (handler != null) {
			content.addErrors(handler.getErrors());
		}
		return writer.toString();
	}

	private static Schema getSchema(JAXBFactoryWrapper<?> factory) throws SAXException, XMLGenerationException {
		// The schema is looked up under schemas/ through the factory's class loader, e.g. schemas/
		// plus the wrapper's schema file name.
		URL url = factory.getClass().getClassLoader().getResource(SCHEMA_FOLDER + factory.getSchemaFileName());
		if (url == null) {
			throw new XMLGenerationException("Schema not found: " + factory.getSchemaFileName()); //$NON-NLS-1$
		}
		// A new Schema is compiled from the URL on each call.
		return SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI).newSchema(url);
	}

	private XMLGenerationHelper() {
	}
}
