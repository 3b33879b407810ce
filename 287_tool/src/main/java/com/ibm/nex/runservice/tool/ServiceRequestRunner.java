package com.ibm.nex.runservice.tool;

import com.ibm.nex.runservice.tool.io.MultiPartOutputStream;
import com.ibm.nex.runservice.tool.util.Messages;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.UUID;
import java.util.logging.Level;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

/**
 * This class sends a service request to the server and optionally waits for
 * the service to complete.
 * 
 */
public class ServiceRequestRunner
    extends AbstractRunner<ServiceRequestRunnerDelegate>
    implements ExitValues {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

    public static final String NAMESPACE_URI = "http://www.ibm.com/nex/ws/dispatch";

    /**
     * These are the MBean attribute types whose text values are copied into the process
     * information map.
     */
    private static final List<String> TYPES = new ArrayList<String>();
    
    static {
        TYPES.add("java.lang.String");
        TYPES.add("long");
        TYPES.add("int");
        TYPES.add("boolean");
    }

    /**
     * The request document file.
     */
    private File requestFile;

    /**
     * The map file
     */
    private File mapFile;

    /**
     * The override file
     */
    private File overrideFile;

    /**
     * The service's logging level.
     */
    private Level level;

    /**
     * <code>true</code> if the program should wait for the service to complete
     * its work; <code>false</code> otherwise.
     */
    private boolean wait;

    /**
     * The maximum time to wait, in seconds, for the service to complete.
     */
    private int timeout;

    /**
     * An optional response file.
     */
    private File responseFile;

    /**
     * The optional date format for the response file.
     */
    private DateFormat dateFormat;

    /**
     * The date used to time-stamp the response and failure files.
     */
    private Date date;

    /**
     * Creates a new <code>ServiceRequestRunner</code> instance.
     */
    public ServiceRequestRunner() {
        level = Level.WARNING;
        wait = false;
        timeout = 600;
    }

    /**
     * Gets the request file.
     * 
     * @return the request file
     */
    public File getRequestFile() {
        return requestFile;
    }

    /**
     * Sets the request file.
     * 
     * @param requestFile
     *            the request file
     */
    public void setRequestFile(File requestFile) {
        this.requestFile = requestFile;
    }

    /**
     * Gets the map file.
     * 
     * @return the map file
     */
    public File getMapFile() {
        return mapFile;
    }

    /**
     * Sets the map file.
     * 
     * @param mapFile
     *            the map file
     */
    public void setMapFile(File mapFile) {
        this.mapFile = mapFile;
    }

    /**
     * Gets the override file.
     * 
     * @return the override file
     */
    public File getOverrideFile() {
        return overrideFile;
    }

    /**
     * Sets the override file.
     * 
     * @param overrideFile
     *            the override file
     */
    public void setOverrideFile(File overrideFile) {
        this.overrideFile = overrideFile;
    }

    /**
     * Gets the service's logging level.
     * 
     * @return the service's logging level.
     */
    public Level getLevel() {
        return level;
    }

    /**
     * Sets the service's logging level.
     * 
     * @param level
     *            the service's logging level
     */
    public void setLevel(Level level) {
        this.level = level;
    }

    /**
     * Gets the wait flag.
     * 
     * @return <code>true</code> if the program will wait for the service to
     *         complete its work; <code>false</code> otherwise.
     */
    public boolean isWait() {
        return wait;
    }

    /**
     * Sets the wait flag.
     * 
     * @param wait
     *            the wait flag
     */
    public void setWait(boolean wait) {
        this.wait = wait;
    }

    /**
     * Gets the timeout value, in seconds.
     * 
     * @return the timeout value, in seconds
     */
    public int getTimeout() {
        return timeout;
    }

    /**
     * Sets the timeout value, in seconds.
     * 
     * @param timeout
     *            the timeout value, in seconds
     */
    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    /**
     * Gets the response file.
     * 
     * @return the response file
     */
    public File getResponseFile() {
        return responseFile;
    }

    /**
     * Sets the response file.
     * 
     * @param responseFile
     *            the response file
     */
    public void setResponseFile(File responseFile) {
        this.responseFile = responseFile;
    }

    /**
     * Gets the date format to use when naming the response file. This is
     * applied to the response and failure files.
     * 
     * @return the date format to use when naming the response file
     */
    public DateFormat getDateFormat() {
        return dateFormat;
    }

    /**
     * Sets the date format to use when naming the response file. This is
     * applied to the response and failure files.
     * 
     * @param dateFormat
     *            the date format to use when naming the response file
     */
    public void setDateFormat(DateFormat dateFormat) {
        this.dateFormat = dateFormat;
    }

    /**
     * Executes this task.
     */
    @Override
    protected void doExecute() {
        int exitValue = 0;

        ServiceRequestHelper helper = new ServiceRequestHelper(requestFile);
        if (helper.isValid()) {
            Document requestDoc = helper.getDocument();
            // Adds <requiredArtifacts> elements to the service request element
            if (helper.getType() == Type.EXECUTOR_SERVICE_REQUEST && mapFile != null) {
                mapJdbcJars(requestDoc, helper.getServiceRequestElement());
            }

            Document overrideDoc = null;

            if (overrideFile != null) {
                OverrideHelper overrideHelper = new OverrideHelper(overrideFile);
                if (!overrideHelper.isValid()) {
                    // An invalid override file ends the run here without dispatching; the
                    // delegate is told the run failed.
                    severe(Messages.getMessage("ServiceRequestRunner_DispatchFailed"));
                    ServiceRequestRunnerDelegate delegate = getDelegate();
                    if (delegate != null) {
                        delegate.runServiceRequestAttempt(new Result(null, 9, null));
                    }
                    return;
                }
                overrideDoc = overrideHelper.createOverrideDocument();
            }

            // Dispatch the request
            String id = dispatchServiceRequest(requestDoc, overrideDoc);
            if (id == null) {
                severe(Messages.getMessage("ServiceRequestRunner_DispatchFailed"));
                return;
            }
            if (!wait) {
                return;
            }

            // Wait for the process to complete
            info(Messages.getMessage("ServiceRequestRunner_WaitingForService"));
            try {
                // Gives the server two seconds to register the dispatched process before the first
                // monitor query. An interrupt only cuts this delay short; it never cancels the
                // wait.
                Thread.sleep(2000L);
            } catch (InterruptedException e) {
                // intentionally blank
            }
            long waitUntil;

            if (timeout == Integer.MAX_VALUE) {
                // Wait indefinitely
                waitUntil = Long.MAX_VALUE;
            } else {
                // Multiplies in int before widening to long, so 1000 * timeout overflows for
                // timeouts above about 2,147,483 seconds. For example, 600 seconds gives 600,000
                // ms and is fine. Integer.MAX_VALUE is handled separately above and means wait
                // indefinitely.
                waitUntil = System.currentTimeMillis() + 1000 * timeout;
            }

            boolean complete = false;

            // Polls until the executor reports it has ended with a non-empty response, or until
            // the deadline passes. Each failed poll sleeps five seconds, so the last poll may
            // start up to five seconds before the deadline and finish after it.
            while (!complete && System.currentTimeMillis() < waitUntil) {
                Map<String, String> result = getProcessInformation(id);

                if (result != null) {
                    String executorEnded = result.get("ExecutorEnded");
                    String response = result.get("Response");

                    // Both conditions are required. An ended executor with an empty or missing
                    // "Response" attribute keeps the loop polling until the timeout.
                    complete = executorEnded != null
                            && executorEnded.equals("true") && response != null
                            && !response.isEmpty();

                    if (complete) {
                        // Grab the date only if the request is complete
                        date = new Date();
                        emitResponse(response);
                        emitFailures(response);
                    }
                }

                if (!complete) {
                    try {
                        Thread.sleep(5000L);
                    } catch (InterruptedException e) {
                        // intentionally blank
                    }
                }
            }

            if (!complete) {
                warning(Messages.getMessage("ServiceRequestRunner_TimedOut"));
                // Exit value 10 means the service did not complete before the timeout. Exit value
                // 9, set below, means the request file was not valid.
                exitValue = 10;
            }
        } else {
            exitValue = 9;
        }

        // Notify the delegate with the exit value.
        ServiceRequestRunnerDelegate delegate = getDelegate();
        if (delegate != null) {
            // The delegate can be told several results during one run. Each dispatch and each poll
            // report their own Result, and failures in the response report 13. This final call
            // carries the overall exit value.
            delegate.runServiceRequestAttempt(new Result(null, exitValue, null));
        }
    }

    /**
     * Places the JDBC jars specified in the map file into new
     * <code>requiredArtifacts</code> elements in the service request body.
     * 
     * @param requestDocument
     *            the service request document
     * @param serviceRequestElement
     *            the service request XML element
     */
    private void mapJdbcJars(Document requestDocument, Element serviceRequestElement) {
        Map<Pattern, String> patterns = loadMapFile();

        // An unreadable or empty map file yields an empty map, so the request goes out unchanged.
        if (patterns.isEmpty()) {
            // There's no point in processing the request file if we have
            // no regular expressions to process
            return;
        }

        // Locate the execution plan from the request document
        Element executionPlan = getElementByTagNameNS(requestDocument.getDocumentElement(),
                "http://www.ibm.com/nex/ecore/2.2.0/svc", "ExecutionPlan");
        if (executionPlan == null) {
            warning(Messages.getMessage("ServiceRequestRunner_NoExecutionPlan"));
            return;
        }

        // Process data store property bindings in the execution plan
        SortedSet<String> jars = new TreeSet<String>();
        NodeList children = executionPlan.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                Element element = (Element) child;
                String tagName = element.getTagName();
                // Only direct children of the execution plan are examined. Bindings nested deeper
                // are not visited.
                if (tagName.equals("sourcePolicyBindings")
                        || tagName.equals("targetPolicyBindings")) {
                    processBindings(element, patterns, jars);
                }
            }
        }

        // Add the required jar files to the request
        Iterator<String> i = jars.iterator();
        while (i.hasNext()) {
            String url = i.next();
            fine(Messages.getMessage("ServiceRequestRunner_AddingRequiredArtifact"), url);
            Element artifacts = requestDocument.createElement("requiredArtifacts");
            artifacts.setAttribute("key", "JDBC_DRIVER_JAR");
            artifacts.setAttribute("value", url);
            serviceRequestElement.appendChild(artifacts);
        }
    }

    /**
     * Processes the specified bindings.
     * 
     * @param bindings
     *            the bindings element
     * @param patterns
     *            the map of patterns and canonical names
     * @param jars
     *            the set of jars to add to
     */
    private void processBindings(Element bindings, Map<Pattern, String> patterns,
            SortedSet<String> jars) {
        NodeList children = bindings.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                Element element = (Element) child;
                if (element.getTagName().equals("policy")) {
                    processPolicy(element, patterns, jars);
                }
            }
        }
    }

    /**
     * Processes the specified policy.
     * 
     * @param policy
     *            the policy element
     * @param patterns
     *            the map of patterns and canonical names
     * @param jars
     *            the set of jars to add to
     */
    private void processPolicy(Element policy, Map<Pattern, String> patterns, SortedSet<String> jars) {
        NodeList children = policy.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                Element element = (Element) child;
                String tagName = element.getTagName();
                if ((tagName.equals("inputProperties") || tagName.equals("outputProperties"))
                        && element.getAttribute("id").equals("com.ibm.nex.core.models.policy.dataStorePropertyMap")) {
                    processDataStorePropertyBinding(element, patterns, jars);
                }
            }
        }
    }

    /**
     * Processes the specified data store property bindings.
     * 
     * @param properties
     *            the properties element
     * @param patterns
     *            the map of patterns and canonical names
     * @param jars
     *            the set of jars to add to
     */
    private void processDataStorePropertyBinding(Element properties, Map<Pattern, String> patterns,
            SortedSet<String> jars) {
        NodeList children = properties.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                Element element = (Element) child;
                if (element.getTagName().equals("binding") 
                        && element.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance", "type").equals("policy:MapPropertyBinding")) {
                    processDataStorePropertyValueMap(element, patterns, jars);
                }
            }
        }
    }

    /**
     * Processes the specified valueMap element. Processing this element adds
     * all of the JDBC drivers jars defined by the
     * org.eclipse.datatools.connectivity.db.driverJars property.
     * 
     * @param binding
     *            the dataStorePropertyMap element
     * @param patterns
     *            the map of patterns and canonical names
     * @param jars
     *            the set of jars to add to
     */
    private void processDataStorePropertyValueMap(Element binding,
            Map<Pattern, String> patterns, SortedSet<String> jars) {
        NodeList children = binding.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                Element element = (Element) child;
                if (element.getTagName().equals("valueMap")) {
                    if (element.getAttribute("key").equals("org.eclipse.datatools.connectivity.db.driverJars")) {
                        String compositeJar = element.getAttribute("value");
                        if (!compositeJar.isEmpty()) {
                            // The driver jar value is a semicolon-separated list. Blank entries
                            // are skipped after trimming, so "a.jar; ;b.jar" yields two jars.
                            StringTokenizer tokenizer = new StringTokenizer(compositeJar, ";");
                            while (tokenizer.hasMoreTokens()) {
                                String value = tokenizer.nextToken().trim();
                                if (!value.isEmpty()) {
                                    String mappedJar = mapJar(value, patterns);
                                    fine(Messages.getMessage("ServiceRequestRunner_MappedJar"),
                                            value, mappedJar);
                                    if (mappedJar != null) {
                                        URL url = null;
                                        try {
                                            // The mapped value is first tried as an absolute URL.
                                            // If that fails, it is wrapped as a file URL, so
                                            // "/opt/x.jar" becomes "file:/opt/x.jar". A jar that
                                            // no pattern matches is dropped with a warning.
                                            url = new URL(mappedJar);
                                        } catch (MalformedURLException e) {
                                            // try it as a file
                                            url = null;
                                        }

                                        if (url == null) {
                                            try {
                                                url = new URL("file", null, mappedJar);
                                            } catch (MalformedURLException e) {
                                                severe(Messages.getMessage("ServiceRequestRunner_InvalidLocation"),
                                                        mappedJar, value);
                                            }
                                        }

                                        if (url != null) {
                                            jars.add(url.toExternalForm());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps the specified value using the patterns.
     * 
     * @param value
     *            the value to map
     * @param patterns
     *            the map of patterns and canonical names
     * @return the canonical name or <code>null</code>
     */
    private String mapJar(String value, Map<Pattern, String> patterns) {
        fine(Messages.getMessage("ServiceRequestRunner_MappingJar"), value);

        // The patterns sit in a HashMap, so when more than one matches, which pattern wins is
        // unspecified. matches() requires the whole value to match, not just part of it.
        Iterator<Pattern> i = patterns.keySet().iterator();
        while (i.hasNext()) {
            Pattern p = i.next();

            fine(Messages.getMessage("ServiceRequestRunner_TryingPattern"), p);

            Matcher matcher = p.matcher(value);
            if (matcher.matches()) {
                fine(Messages.getMessage("ServiceRequestRunner_PatternIsAMatch"), p, value);
                return patterns.get(p);
            }
        }

        warning(Messages.getMessage("ServiceRequestRunner_NoMatchFound"), value);

        return null;
    }

    /**
     * Reads the map file and determines if it contains valid jar file
     * specifications.
     * 
     * @return a map of jar file/canonical url pairs.
     */
    private Map<Pattern, String> loadMapFile() {
        Map<Pattern, String> result = new HashMap<Pattern, String>();
        try {
            // The reader is not closed if readLine throws. The IOException is logged and whatever
            // entries were read so far are returned.
            BufferedReader reader = new BufferedReader(new FileReader(mapFile));

            String line;
            do {
                line = reader.readLine();
                if (line != null) {
                    line = line.trim();
                    if (!line.isEmpty() && !line.startsWith("#")) {
                        // Each line has the form regex=url and is split at the first '='. That
                        // means the regex itself cannot contain '='. A line with '=' at position 0
                        // or with no '=' at all is reported as invalid. Lines starting with '#'
                        // are comments.
                        int i = line.indexOf('=');
                        if (i > 0) {
                            String key = line.substring(0, i);
                            String value = line.substring(i + 1);
                            Pattern pattern = null;
                            try {
                                pattern = Pattern.compile(key);
                                // Pattern does not override equals, so a regex that appears twice
                                // becomes two separate entries rather than one replacing the
                                // other.
                                result.put(pattern, value);
                            } catch (PatternSyntaxException e) {
                                warning(Messages.getMessage("ServiceRequestRunner_InvalidRegExPatternInMapFileEntry"),
                                        key, mapFile);
                            }
                        } else {
                            warning(Messages.getMessage("ServiceRequestRunner_InvalidMapFileEntry"),
                                    mapFile);
                        }
                    }
                }
            } while (line != null);
            reader.close();
        } catch (IOException e) {
            severe(Messages.getMessage("ServiceRequestRunner_IOErrorReadingMapFile"), mapFile);
        }

        return result;
    }

    /**
     * Dispatches a service request to the server for processing. The
     * {@link Level} of logging for the service is specified by
     * {@link ServiceRequestRunner#level}.
     * 
     * @param serviceRequest
     *            the service request document
     * @param override
     *            the optional override document
     * @return the id from the created {@link #NAMESPACE_URI}{@code :request}
     *         element created by this operation or <code>null</code> if the
     *         operation failed.
     */
    private String dispatchServiceRequest(Document serviceRequest, Document override) {
        String id = null;
        URL dispatchUrl = null;
        int statusCode = 0;
        Exception exception = null;

        try {
            info(Messages.getMessage("ServiceRequestRunner_DispatchingServiceRequest"));

            // The documents are echoed to standard error only at FINE level. This is separate from
            // the HTTP body sent below.
            if (isLoggable(Level.FINE)) {
                // print out the service request
                fine(Messages.getMessage("ServiceRequestRunner_ServiceRequest"));

                Transformer transformer = getTransformerFactory().newTransformer();
                transformer.transform(new DOMSource(serviceRequest),  new StreamResult(System.err));
                System.err.println();

                if (override != null) {
                    fine(Messages.getMessage("ServiceRequestRunner_ServiceRequest"));
                    transformer.transform(new DOMSource(override),  new StreamResult(System.err));
                    System.err.println();
                }
            }

            DocumentBuilder builder = getDocumentBuilderFactory().newDocumentBuilder();
            Document doc = builder.newDocument();

            Element request = doc.createElementNS(NAMESPACE_URI, "request");
            doc.appendChild(request);
            if (level != null) {
                request.setAttribute("logLevel", level.getName());
            }

            dispatchUrl = new URL(String.format("%s/dispatch/dispatch", getUrl().toExternalForm()));

            HttpURLConnection httpConnection = (HttpURLConnection) dispatchUrl.openConnection();

            // Use MIME/Related to transfer the payload to the server.
            String boundary = UUID.randomUUID().toString();

            httpConnection.setDoOutput(true);
            httpConnection.setRequestProperty("Content-Type", String.format(
                    "multipart/related; boundary=\"%s\"", boundary));

            httpConnection.setRequestProperty("Accept", "multipart/related, text/xml");

            try {
                int responseCode = 200;
                MultiPartOutputStream out = new MultiPartOutputStream(
                        httpConnection.getOutputStream(), boundary);

                // send the dispatch request element
                out.newBoundary("text/xml", null, "payload");

                Transformer transformer = getTransformerFactory().newTransformer();
                transformer.setOutputProperty(OutputKeys.ENCODING, "utf-8");
                transformer.setOutputProperty(OutputKeys.INDENT, "yes");
                transformer.setOutputProperty(OutputKeys.METHOD, "xml");
                transformer.transform(new DOMSource(doc), new StreamResult(out));

                // send service request
                out.newBoundary("text/xml", null, UUID.randomUUID().toString());
                transformer.transform(new DOMSource(serviceRequest), new StreamResult(out));

                if (override != null) {
                    out.newBoundary("text/xml", null, UUID.randomUUID().toString());
                    transformer.transform(new DOMSource(override), new StreamResult(out));
                }

                // The closing boundary must be written before the response is read. Otherwise the
                // server sees an unterminated multipart body.
                out.endBoundary();
                out.flush();

                fine(Messages.getMessage("ServiceRequestRunner_InvokingWebService"));

                // getInputStream throws an IOException for HTTP error statuses. The catch below
                // then reads the status code so the switch can report it.
                InputStream inputStream = httpConnection.getInputStream();
                statusCode = httpConnection.getResponseCode();

                Document doc2 = builder.parse(inputStream);
                Element request2 = doc2.getDocumentElement();

                httpConnection.disconnect();

                // The returned request element's "id" attribute identifies the process polled
                // later. getAttribute returns an empty string rather than null when the attribute
                // is absent.
                id = request2.getAttribute("id");
            } catch (IOException e) {
                statusCode = httpConnection.getResponseCode();
                exception = e;
            }

            info(Messages.getMessage("ServiceRequestRunner_HTTPResponseCode"), statusCode);
            
            // Any status other than 200 is reported as a proxy error. An id is still returned if
            // one was parsed.
            switch (statusCode) {
            case 200:
                info(Messages.getMessage("ServiceRequestRunner_DispatchedServiceRequest"),
                        id, getUrl());
                break;
            default:
                severe(Messages.getMessage("ServiceRequestRunner_ProxyError"), statusCode);
            }
        } catch (ParserConfigurationException e) {
            severe(Messages.getMessage("ServiceRequestRunner_UnableToGetParser"));
            exception = e;
        } catch (SAXException e) {
            severe(Messages.getMessage("ServiceRequestRunner_InvalidXMLResponse"), getUrl());
            exception = e;
        } catch (TransformerConfigurationException e) {
            severe(Messages.getMessage("ServiceRequestRunner_UnableToGetTransformer"));
            exception = e;
        } catch (TransformerException e) {
            severe(Messages.getMessage("ServiceRequestRunner_UnableToTransformDocument"));
            exception = e;
        } catch (MalformedURLException e) {
            severe(Messages.getMessage("ServiceRequestRunner_UnableToCreateDispatchURL"),
                    getUrl());
            exception = e;
        } catch (IOException e) {
            severe(Messages.getMessage("ServiceRequestRunner_UnableToConnect"), getUrl());
            exception = e;
        }

        ServiceRequestRunnerDelegate delegate = getDelegate();
        if (delegate != null) {
            // If id is not null, assume the service request succeeded
            int exitValue = 0;
            // Exit value 9 marks a dispatch that produced no id.
            if (id == null) {
                exitValue = 9;
            }

            Result result = new Result(dispatchUrl, exitValue, exception);

            try {
                delegate.runServiceRequestAttempt(result);
            } catch (Throwable t) {
                warning(Messages.getMessage("ServiceRequestRunner_DelegateFailed"));
            }
        }

        return id;
    }

    /**
     * Obtains the map of interesting process information.
     * 
     * @param id
     *            the process id
     * @return the map of process information
     */
    private Map<String, String> getProcessInformation(String id) {
        Map<String, String> data = null;
        URL url = null;
        int statusCode = 0;
        Exception exception = null;

        try {
            // Query the service for the executor monitor mbean
            url = new URL(String.format("%s/jmx/mbeans?objectName=%s", getUrl().toExternalForm(),
                    URLEncoder.encode(String.format("optim:name=ExecutorProcessMonitor,type=Process,id=%s", id), "UTF-8")));

            HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
            httpConnection.setDoOutput(false);
            httpConnection.setRequestProperty("Accept", "multipart/related, text/xml");

            int responseCode = 200;
            InputStream inputStream = httpConnection.getInputStream();

            DocumentBuilder builder = getDocumentBuilderFactory().newDocumentBuilder();
            Document doc = builder.parse(inputStream);
            Element response = doc.getDocumentElement();

            NodeList list = response.getElementsByTagNameNS("http://www.ibm.com/nex/ws/jmx", "mbean");
            // Only the first mbean element is read. If no mbean is present, the result stays null
            // and the poll counts as incomplete.
            if (list.getLength() > 0) {
                Element mbeanElement = (Element) list.item(0);
                data = new HashMap<String, String>();
                NodeList attributes = mbeanElement.getElementsByTagNameNS(
                        "http://www.ibm.com/nex/ws/jmx", "mbeanAttribute");
                for (int i = 0; i < attributes.getLength(); i++) {
                    Element attribute = (Element) attributes.item(i);
                    String name = attribute.getAttribute("name");
                    String type = attribute.getAttribute("type");
                    // Only attributes of the simple types in TYPES are kept, as trimmed text.
                    // Other types are ignored.
                    if (TYPES.contains(type)) {
                        data.put(name, attribute.getTextContent().trim());
                    }
                }
            }

            responseCode = httpConnection.getResponseCode();
            httpConnection.disconnect();

        } catch (MalformedURLException e) {
            severe(Messages.getMessage("ServiceRequestRunner_UnableToCreateMBeansURL"),
                    getUrl());
            exception = e;
        } catch (ParserConfigurationException e) {
            severe(Messages.getMessage("ServiceRequestRunner_UnableToGetParser"));
            exception = e;
        } catch (SAXException e) {
            severe(Messages.getMessage("ServiceRequestRunner_InvalidXMLResponse"), getUrl());
            exception = e;
        } catch (IOException e) {
            severe(Messages.getMessage("ServiceRequestRunner_UnableToConnect"), getUrl());
            exception = e;
        }

        ServiceRequestRunnerDelegate delegate = getDelegate();
        if (delegate != null) {
            int exitValue = 0;
            if (data == null) {
                // Exit value 10 marks a poll that returned no MBean data.
                exitValue = 10;
            }
            Result result = new Result(url, exitValue, exception);

            try {
                delegate.runServiceRequestAttempt(result);
            } catch (Throwable t) {
                warning(Messages.getMessage("ServiceRequestRunner_DelegateFailed"));
            }
        }

        return data;
    }

    /**
     * Emits the specified response to the output destination configured on
     * this object.
     * 
     * @param response
     *            the response
     */
    private void emitResponse(String response) {
        if (responseFile != null) {
            File file = getTimeStampedResponseFile();
            try {
                Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                out.write(response);
                out.close();
                info(Messages.getMessage("ServiceRequestRunner_WroteServiceResponse"), file);
            } catch (IOException e) {
                severe(Messages.getMessage("ServiceRequestRunner_IOErrorWritingResponse"), file);
            }
        } else {
            info(Messages.getMessage("ServiceRequestRunner_ServiceResponse"), response);
        }
    }

    /**
     * Emits the failure contents from the specified service response to the
     * output destination configured on this object. For each
     * <code>Failure</code> element in the response, the contents at its
     * <code>traceURL</code> attribute are read.
     * 
     * @param response
     *            the service response
     */
    private void emitFailures(String response) {
        Document document = getResponseDocument(response);
        if (document == null) {
            return;
        }

        Element responseElement = document.getDocumentElement();
        NodeList list = responseElement.getElementsByTagNameNS(
                "http://www.ibm.com/nex/ecore/2.2.0/svc", "Failure");
        int failureCount = list.getLength();
        // Exit value 13 is reported once if the response holds one or more Failure elements,
        // however many there are.
        if (failureCount > 0) {
            ServiceRequestRunnerDelegate delegate = getDelegate();
            if (delegate != null) {
                delegate.runServiceRequestAttempt(new Result(null, 13, null));
            }
        }
        info(Messages.getMessage("ServiceRequestRunner_ServiceResponseFailureCount"), failureCount);
        
        // j is the one-based failure number used in messages and in failure file names.
        for (int i = 0, j = 1; i < failureCount; i++, j++) {
            Element failure = (Element) list.item(i);
            String traceUrl = failure.getAttribute("traceURL");
            // getAttribute returns an empty string when traceURL is absent, so a missing URL only
            // produces a warning.
            if (traceUrl.isEmpty()) {
                warning(Messages.getMessage("ServiceRequestRunner_ServiceResponseMissingTraceURL"), j);
            } else {
                try {
                    URL url = new URL(traceUrl);
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    InputStream in = connection.getInputStream();

                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    // The trace is read fully into memory and decoded as UTF-8 before it is
                    // written out or logged.
                    copy(in, buffer);
                    in.close();
                    connection.disconnect();

                    String data = new String(buffer.toByteArray(), "UTF-8");

                    if (responseFile != null) {
                        File file = getTimeStampedFailureFile(j);
                        try {
                            Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
                            out.write(data);
                            out.close();
                            info(Messages.getMessage("ServiceRequestRunner_WroteTraceContents"), j, traceUrl, file);
                        } catch (IOException e) {
                            severe(Messages.getMessage("ServiceRequestRunner_IOErrorWritingTraceContents"), file);
                        }
                    } else {
                        info(Messages.getMessage("ServiceRequestRunner_TraceContents"), j, traceUrl, data);
                    }
                } catch (MalformedURLException e) {
                    warning(Messages.getMessage("ServiceRequestRunner_MalformedFailureTraceURL"), traceUrl, j);
                } catch (IOException e) {
                    warning(Messages.getMessage("ServiceRequestRunner_IOErrorReadingFailureTraceContents"), traceUrl, j);
                }
            }
        }
    }

    /**
     * Gets a file with the configured date format inserted before the file
     * extension.
     * 
     * @return the file with the date format inserted before the extension
     */
    private File getTimeStampedResponseFile() {
        if (dateFormat == null) {
            return responseFile;
        }

        String path = responseFile.getPath();
        // The extension split happens only when the '.' comes after the first character. For
        // example, "out.xml" with format yyyyMMdd becomes "out-20240101.xml", while ".xml" gets
        // the stamp appended at the end. A '.' in a directory name is also treated as an extension
        // point.
        int i = path.lastIndexOf('.');
        String prefix = null;
        String extension = null;
        if (i > 0) {
            prefix = path.substring(0, i);
            extension = path.substring(i);
        } else {
            prefix = path;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(prefix);
        sb.append('-');
        sb.append(dateFormat.format(date));
        if (extension != null) {
            sb.append(extension);
        }

        return new File(sb.toString());
    }

    /**
     * Gets a time-stamped failure file for the specified non-zero based failure
     * number. The date is inserted if it is appropriate.
     * 
     * @param number
     *            the non-zero based failure number to incorporate into the name
     * @return a time-stamped failure file
     */
    private File getTimeStampedFailureFile(int number) {
        StringBuilder sb = new StringBuilder();
        String path = responseFile.getPath();

        int i = path.lastIndexOf('.');
        // The extension of the response file is dropped and ".txt" is used instead. For example,
        // "out.xml" gives "out-<date>-err-2.txt", or "out-err-2.txt" when no date format is set.
        if (i > 0) {
            sb.append(path.substring(0, i));
        } else {
            sb.append(path);
        }

        if (dateFormat != null) {
            sb.append('-');
            sb.append(dateFormat.format(date));
        }

        sb.append("-err-");
        sb.append(number);
        sb.append(".txt");

        return new File(sb.toString());
    }

    /**
     * Creates an XML document from the specified response that will yield the
     * response element.
     * 
     * @param response
     *            the response
     * @return the XML document or <code>null</code>
     */
    private Document getResponseDocument(String response) {
        Document document = null;

        try {
            document = getDocumentBuilderFactory().newDocumentBuilder().parse(
                    new ByteArrayInputStream(response.getBytes("UTF-8")));
        } catch (Exception e) {
            severe(Messages.getMessage("ServiceRequestRunner_InvalidResponseReturned"));
        }

        return document;
    }
}
