package com.ibm.nex.console.common.views;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBElement;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.namespace.QName;

import org.springframework.web.servlet.view.AbstractView;

/**
 * View implementation for rendering xml output.
 * 
 */
public class XmlView extends AbstractView {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

	/**
	 * Keys: a package name for configured context paths, "jaxb.default.context" for the configured
	 * classes, or a fully qualified class name for contexts created on demand. The concurrent map
	 * lets contexts be added during concurrent renders.
	 */
	private Map<String, JAXBContext> contextCache;

	private List<String> jaxbContextPaths;

	private List<String> jaxbContextClasses;

	/**
	 * Constructor
	 */
	public XmlView() {

		// Set the default content type, in case we don't render a model
		super.setContentType("text/xml;charset=UTF-8");

		contextCache = new ConcurrentHashMap<String, JAXBContext>();
		jaxbContextPaths = new ArrayList<String>();
		jaxbContextClasses = new ArrayList<String>();
	}

	/**
	 * Initializes the JAXB context cache
	 */
	public void init() {
		// Initialize the context caches with package paths
		initContextPaths();

		// Initialize the default class jaxb context
		initContextClasses();
	}

	/**
	 * Populates the context cache with a jaxb context for each configured
	 * context path
	 */
	public void initContextPaths() {

		// A path that fails is only logged; classes in that package then get a per-class context
		// when rendered.
		for (String contextPath : jaxbContextPaths) {
			try {
				contextCache.put(contextPath, JAXBContext.newInstance(contextPath));
			} catch (JAXBException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Populates the context cache with the default jaxb context built from the
	 * configured context classes
	 */
	public void initContextClasses() {

		// A single bad class name skips the put, so no default context exists at all.
		try {
			List<Class> classList = new ArrayList<Class>();

			for (String className : jaxbContextClasses) {

				// Needs the application context to be set, so init must run after the view is
				// wired into the context.
				ClassLoader classLoader = super.getApplicationContext().getClassLoader();
				classList.add(Class.forName(className, true, classLoader));

			}
			contextCache.put("jaxb.default.context",
					JAXBContext.newInstance(classList.toArray(new Class[] {})));

		} catch (Exception e) {
			e.printStackTrace();

		}

	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.springframework.web.servlet.view.AbstractView#renderMergedOutputModel
	 * (java.util.Map, javax.servlet.http.HttpServletRequest,
	 * javax.servlet.http.HttpServletResponse)
	 */
	protected void renderMergedOutputModel(Map modelMap, HttpServletRequest request, HttpServletResponse response)
			throws Exception {

		// Get the model object from the map
		Object modelObject = modelMap.get("model");

		// Optional class to use for the jaxb context
		Class modelClass = (Class) modelMap.get("model.class");

		// Get a list of additional classes to register to context
		List<Class> extraClasses = (List<Class>) modelMap.get("modelExtraClasses");

		if (modelObject == null) {
			throw new ViewException(super.getBeanName(),
					"Cannot render view.  Unable to find object in the map with the key \"model\"");
		}

		QName rootElementName = getRootElement(modelMap, modelObject, modelClass);
		response.setCharacterEncoding("UTF-8");

		response.setContentType("text/xml;charset=UTF-8");

		// Replace any caching headers already set on the response
		if (response.containsHeader("Pragma")) {
			response.setHeader("Pragma", "no-store");
		}
		if (response.containsHeader("Cache-Control")) {
			response.setHeader("Cache-Control", "no-store");
		}

		renderXmlOutput(rootElementName, modelObject, modelClass, response.getOutputStream(), extraClasses);

	}

	@SuppressWarnings("rawtypes")
	protected QName getRootElement(Map modelMap, Object modelObject, Class modelClass) {
		QName rootElementName;
		// Check for the object's QName
		rootElementName = (QName) modelMap.get("model.root.element");

		// Resolution order: an explicit "model.root.element", then null when the class carries
		// @XmlRootElement, then the lower-camel simple name (FaultInfo gives "faultInfo").
		if (rootElementName == null) {
			// Check if the object of annotated with XmlRootElement
			Class annotatedClass = modelClass != null ? modelClass : modelObject.getClass();

			if (annotatedClass.getAnnotation(XmlRootElement.class) == null) {
				// It wasn't annotated with XmlRootElement, so let make one!
				String simpleClassName = modelObject.getClass().getSimpleName();
				// The annotation check uses modelClass, but the name comes from the runtime class.
				// An empty simple name, as an anonymous class has, makes substring throw.
				simpleClassName = simpleClassName.substring(0, 1).toLowerCase() + simpleClassName.substring(1);
				rootElementName = new QName(simpleClassName);
			}
		}
		return rootElementName;
	}

	protected void renderXmlOutput(QName rootElementName, Object model, Class modelClass, OutputStream outputStream,
			List<Class> extraClasses) throws ViewException {
		// If we get a jaxbElement rootName, we wrap it before marshalling.
		Marshaller marshaller = createMarshaller(model, modelClass, extraClasses);
		Object sourceObject = model;

		if (rootElementName != null) {
			// The declared type is the object's runtime class, not modelClass.
			JAXBElement jaxbElement = new JAXBElement(rootElementName, sourceObject.getClass(), sourceObject);
			// We now treat the wrapper element as the source object we
			// marshall
			sourceObject = jaxbElement;
		}

		try {
			marshaller.marshal(sourceObject, outputStream);
		} catch (JAXBException e) {
			throw new ViewException(super.getBeanName(), "JAXB failed to marshall object", e);
		}
	}

	@SuppressWarnings("rawtypes")
	private Marshaller createMarshaller(Object model, Class modelClass, List<Class> extraClasses)
			throws ViewException {

		// Get the class that is annotated
		Class annotatedClass = modelClass != null ? modelClass : model.getClass();

		// Get the context
		JAXBContext jaxbContext = contextCache.get(annotatedClass.getPackage().getName());

		// A context built with extra classes is never cached, so it is rebuilt on every render
		// that passes extras.
		if (extraClasses != null) {
			List<Class> classesCopy = new ArrayList<Class>(extraClasses);
			classesCopy.add(annotatedClass);
			try {

				jaxbContext = JAXBContext.newInstance(classesCopy.toArray(new Class[] {}));
			} catch (JAXBException e) {
				throw new ViewException(super.getBeanName(),
						"Unable to create new context for class " + model.getClass().getName() + " and extra classes.",
						e);
			}
		}

		if (jaxbContext == null && jaxbContextClasses.contains(annotatedClass.getName())) {

			jaxbContext = contextCache.get("jaxb.default.context");
		}

		if (jaxbContext == null) {

			jaxbContext = contextCache.get(annotatedClass.getName());
		}

		// Create the context
		if (jaxbContext == null) {
			try {
				jaxbContext = JAXBContext.newInstance(annotatedClass);

				// A later render of the same class reuses this entry, unless its package has a
				// context of its own.
				contextCache.put(annotatedClass.getName(), jaxbContext);

			} catch (JAXBException e) {
				throw new ViewException(super.getBeanName(),
						"Unable to create new context for class " + model.getClass().getName(), e);
			}
		}

		try {
			return jaxbContext.createMarshaller();
		} catch (JAXBException e) {
			throw new ViewException(super.getBeanName(), "Unable to create Marshaller object for class "
					+ model.getClass().getName(), e);
		}
	}

	/**
	 * @return the jaxbContextPaths
	 */
	public List<String> getJaxbContextPaths() {
		return jaxbContextPaths;
	}

	/**
	 * @param jaxbContextPaths
	 *            the jaxbContextPaths to set
	 */
	public void setJaxbContextPaths(List<String> jaxbContextPaths) {
		this.jaxbContextPaths = jaxbContextPaths;
	}

	public List<String> getJaxbContextClasses() {
		return jaxbContextClasses;
	}

	public void setJaxbContextClasses(List<String> jaxbContextClasses) {
		this.jaxbContextClasses = jaxbContextClasses;
	}

	/**
	 * @return the contextCache
	 */
	public Map<String, JAXBContext> getContextCache() {
		return contextCache;
	}

}
