package com.ibm.nex.mds.service;

import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.MimeInputHelper;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.runservice.tool.io.MultiPartOutputStream;
import com.ibm.nex.core.rest.resource.AbstractHttpResource;
import com.ibm.nex.core.rest.resource.HttpResourceException;
import com.ibm.nex.core.rest.resource.HttpResourceRequest;
import com.ibm.nex.core.rest.resource.HttpResourceResponse;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.mds.jmr.common.MdsOmdsVerify;
import com.ibm.nex.mds.management.component.MdsManagementException;
import com.ibm.nex.mds.management.component.MdsManagementProvider;
import com.ibm.nex.model.mds.MdsInstance;

import java.io.File;
import java.io.IOException;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementation of Metadata Store (MDS) Service.
 */
public class MdsService extends AbstractHttpResource implements MdsServiceConstants {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";//$NON-NLS-1$
	/**
	 * This field must be set through setManagementProvider before any request is handled, because
	 * every handler calls it without a null check.
	 */
	private MdsManagementProvider mgmtProvider;

	/**
	 * Constructor
	 */
	public MdsService() {
		super(PREFIX, NAMESPACE_URI);
	}

	/**
	 * Set Management Provider.
	 * 
	 * @param provider
	 */
	public void setManagementProvider(MdsManagementProvider provider) {
		mgmtProvider = provider;
	}

	/**
	 * Get Management Provider.
	 * 
	 */
	public MdsManagementProvider getManagementProvider() {
		return mgmtProvider;
	}

	/**
	 * Process the post command.
	 * 
	 * <p>
	 * This method forwards processing to an operation specific handler. This
	 * method throws a HttpResourceException if an unknown operation is
	 * requested.
	 * </p>
	 * 
	 * @param request
	 *            Request object
	 * @param response
	 *            Response object
	 * @throws HttpResourceException
	 *             on errors
	 * @throws IOException
	 *             I/O related error
	 */
	protected void doPost(HttpResourceRequest request,
			HttpResourceResponse response) throws IOException,
			HttpResourceException {

		// Instruct user this handler is to handle the operation
		debug("Handling 'POST'...");//$NON-NLS-1$
		
		// Read input request.
		MimeInputHelper helper = new MimeInputHelper(request.getContentType());
		try {
			// An unreadable request body becomes an HttpResourceException before any operation
			// runs.
			helper.readContent(request.getInputStream());
		} catch (RestException e) {
			throw new HttpResourceException(e);
		}

		// Extract operation from input
		Element root = helper.getDocument().getDocumentElement();
		// The operation is chosen by the local name of the root element, so any namespace prefix
		// on the request element is accepted.
		String operation = root.getLocalName();

		// forward the request to an operation specific handler
		if (CREATE_MDS.equals(operation)) {
			doCreateMds(root, response);
		} else if (REMOVE_MDS.equals(operation)) {
			doRemoveMds(root, response);
		} else if (GET_MDS_DIRECTORY.equals(operation)) {
			doGetMdsDirectory(root, response);
		} else if (LIST_OMDS_PATHS.equals(operation)) {
			doListOMdsPaths(root, response);
		} else if (GET_OMDS_CONTENTS.equals(operation)) {
			doGetOMdsContents(root, response);
		} else if (POPULATE_OMDS_SERVICE.equals(operation)) {
			// Only populate and assign receive the attachments. The other operations use the XML
			// body alone.
			doPopulateService(root, helper.getAttachments(), response);
		} else if (ASSIGN_OMDS_SERVICE.equals(operation)) {
			doAssignService(root, helper.getAttachments(), response);
		} else if (REMOVE_OMDS_SERVICE.equals(operation)) {
			doRemoveService(root, response);
		} else {
			error("The operation '%s' is unknown.", operation);//$NON-NLS-1$
			throw new HttpResourceException(ERROR_CODE_UNKNOWN_OPERATION,operation);
		}
	}

	/**
	 * Process the get mds directory command.
	 * 
	 * <pre>
	 *  Success:
	 *   	<code><i>&lt; soapenv:Body &gt;
	 *   	    &lt; mds:result &gt;
	 *   	       &lt; mds:status &gt; Service completion status &lt;/ mds:status &gt;
	 *   		&lt; mds:failreason &gt; MDS reason code &lt;/ mds:failreason &gt;
	 *   		&lt; mds:faildiagnostic &gt; MDS diagnostic code &lt;/ mds:faildiagnostic &gt;
	 *   		&lt; mds:failmessage &gt; Description of error &lt;/ mds:failmessage &gt;
	 *   		&lt; mds:path &gt; mds directory &lt;/ mds:path &gt;
	 *   	    &lt;/ mds:result &gt;
	 *   	&lt;/ soapenv:Body &gt; </i></code>
	 * </pre>
	 * 
	 * @param root
	 *            Document request root
	 * @param response
	 *            Response object
	 * @throws HttpResourceException
	 *             on errors
	 * @throws IOException
	 *             I/O related error
	 */
	private void doGetMdsDirectory(Element root, HttpResourceResponse response)
			throws HttpResourceException, IOException {

		String status = SUCCESS;
		String failreason = "none";//$NON-NLS-1$
		String faildiagnostic = "none";//$NON-NLS-1$
		String failmessage = "request succeeded";//$NON-NLS-1$
				
		debug("Handling 'POST' for get mds directory ...");//$NON-NLS-1$

		try {
			// get mds directory
			String mdsDirectory = mgmtProvider.getMdsDirectory();

			// Set the response document
			Document document = createDocumentNS(RESULT);
			Element resp = document.getDocumentElement();
			appendElementNS(resp, STATUS, status);
			appendElementNS(resp, FAIL_REASON, failreason);
			appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
			appendElementNS(resp, FAIL_MESSAGE, failmessage);
			// status is never changed in this method, so the path element is always written after
			// the four status elements.
			if (status.equals(SUCCESS)) {
				appendElementNS(resp, PATH, mdsDirectory);
			}
			response.setDocument(document);
		} catch (RestException e) {
			throw new HttpResourceException(ERROR_CODE_FAILURE_TO_GET_MDSDIRECTORY, e);
		}
		debug("Get MDS directory finished.");//$NON-NLS-1$

	}

	/**
	 * Process the get omds contents command.
	 * 
	 * <pre>
	 *          Content-Type: text/xml
	 * 			...
	 * 			<code><i>&lt; soapenv:Body &gt;
	 * 			 &lt; mds:result &gt;
	 * 			  &lt; mds:status &gt;MDS Server return code&lt; / mds:status &gt;
	 * 			  &lt; mds:failreason &gt;MDS reason code&lt; / mds:failreason &gt;
	 * 			  &lt; mds:faildiagnostic &gt;MDS diagnostic code&lt; / mds:faildiagnostic &gt;
	 * 			  &lt; mds:failmessage &gt;Description of failure&lt; / mds:failmessage &gt;
	 * 			 &lt;/ mds:result &gt;
	 * 			&lt;/ soapenv:Body &gt;   </i></code>
	 * 
	 * 		    Content-Type: application/octet-stream
	 * 			Content-Transfer-Encoding: binary 
	 * 			 ...
	 * 			OMDS model
	 * </pre>     
	 * <p>
	 * This method ignores the namespace prefix of the path element.
	 * </p>
	 * @param root
	 *            Document request root
	 * @param response
	 *            Response object
	 * @throws HttpResourceException
	 *             on errors
	 * @throws IOException
	 *             I/O related error
	 */
	private void doGetOMdsContents(Element root, HttpResourceResponse response)
			throws HttpResourceException, IOException {

		String status = SUCCESS;
		String failreason = "none";//$NON-NLS-1$
		String faildiagnostic = "none";//$NON-NLS-1$
		String failmessage = "request succeeded";//$NON-NLS-1$
		MdsInstance omdsModel = null;

		debug("Handling 'POST' for get OMDS Contents ...");//$NON-NLS-1$

		// extract the location of the omds
		String omdsPath = getFirstChildElementTextContent(root, PATH);
		debug("OMDS Path '%s'.", omdsPath);//$NON-NLS-1$

		// retrieve the omds at location
		try {
			// Set the response document
			Document document = createDocumentNS(RESULT);
			try {
				// Retrieve the model to be return
				omdsModel = mgmtProvider.retrieveOmdsModel(omdsPath);

				// Set the multi-part document
				String boundary = UUID.randomUUID().toString();
				// The content type carrying the boundary is set before the output stream is
				// obtained and written. A random UUID serves as the boundary so that it is
				// unlikely to occur inside the binary model.
				response.setContentType(String.format(
						"multipart/related; boundary=\"%s\"", boundary));//$NON-NLS-1$
				// The body holds two parts in a fixed order: first the XML status document named
				// payload, then the model as binary data named mdsModel.
				MultiPartOutputStream outputStream = new MultiPartOutputStream(
						response.getOutputStream(), boundary);

				// Write the document to the attachment stream.
				outputStream.newBoundary(CONTENT_TYPE, null, "payload");//$NON-NLS-1$
				Element resp = document.getDocumentElement();
				appendElementNS(resp, STATUS, status);
				appendElementNS(resp, FAIL_REASON, failreason);
				appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
				appendElementNS(resp, FAIL_MESSAGE, failmessage);
				writeDocument(document, outputStream);

				// Write the model to the attachment stream.
				outputStream.newBoundary(
						"application/octet-stream", null, "mdsModel");//$NON-NLS-1$ //$NON-NLS-2$
				EcoreUtils.saveModel(omdsModel, outputStream);

				// The closing boundary and flush complete the multipart body. On this path
				// setDocument is never called, because the response has already been written
				// directly to the stream.
				outputStream.endBoundary();
				outputStream.flush();

			} catch (MdsManagementException e) {
				status = "FAILED";//$NON-NLS-1$
				failreason = "MDS Management Error";//$NON-NLS-1$
				faildiagnostic = "retrieveOmdsModel";//$NON-NLS-1$
				failmessage = e.getMessage();
			} finally {
				// omdsModel stays null when retrieval did not yield a model, and the failure is
				// then sent as a plain XML document instead of a multipart body. Once a model has
				// been retrieved, nothing is added here, even if writing the parts fails
				// afterwards.
				if ( omdsModel == null ){
					// Update the response document
					Element results = document.getDocumentElement();
					appendElementNS(results, STATUS, status);
					appendElementNS(results, FAIL_REASON, failreason);
					appendElementNS(results, FAIL_DIAGNOSTIC, faildiagnostic);
					appendElementNS(results, FAIL_MESSAGE, failmessage);

					// Save the document to the Response
					response.setDocument(document);
				}
			}

		} catch (RestException e) {
			throw new HttpResourceException(ERROR_CODE_FAILURE_TO_GET_MDSCONTENT, e);
		}
		debug("Get OMDS contents finished.");//$NON-NLS-1$

	}

	/**
	 * Process the list mds paths command.
	 * 
	 * <pre>
	 *  Success:
	 *   	<code><i>&lt; soapenv:Body &gt;
	 *   	    &lt; mds:result &gt;
	 *   		&lt; mds:path &gt;mds path 1&lt;/ mds:path &gt;
	 *   		&lt; mds:path &gt;mds path 2&lt;/ mds:path &gt;
	 *   		&lt; mds:path &gt;mds path 3&lt;/ mds:path &gt;
	 *   		&lt; mds:path &gt;mds path 4&lt;/ mds:path &gt;
	 *   		&lt; mds:status &gt; Service completion status &lt;/ mds:status &gt;
	 *   		&lt; mds:failreason &gt; MDS reason code &lt;/ mds:failreason &gt;
	 *   		&lt; mds:faildiagnostic &gt; MDS diagnostic code &lt;/ mds:faildiagnostic &gt;
	 *   		&lt; mds:failmessage &gt; Description of error &lt;/ mds:failmessage &gt;
	 *   	    &lt;/ mds:result &gt;
	 *   	&lt;/ soapenv:Body &gt; </i></code>
	 * </pre>
	 * 
	 * @param root
	 *            Document request root
	 * @param response
	 *            Response object
	 * @throws HttpResourceException
	 *             on errors
	 * @throws IOException
	 *             I/O related error
	 */
	private void doListOMdsPaths(Element root, HttpResourceResponse response)
			throws HttpResourceException, IOException {

		String status = SUCCESS;
		String failreason = "none";//$NON-NLS-1$
		String faildiagnostic = "none";//$NON-NLS-1$
		String failmessage = "request succeeded";//$NON-NLS-1$

		debug("Handling 'POST' for list mds instances ...");//$NON-NLS-1$

		try {

			// Set initial response document
			Document result = createDocumentNS(RESULT);
			Element resp = result.getDocumentElement();

			// get active mds list
			List<String> omdsNames = mgmtProvider.getInstances();

			// list the path one by one
			for (String omdsLocation : omdsNames) {
				// One path element is written per instance, ahead of the status elements. An empty
				// instance list yields a result that holds only the status elements.
				Element nameEle = createElementNS(result, PATH, omdsLocation);
				resp.appendChild(nameEle);
			}

			// append status
			appendElementNS(resp, STATUS, status);
			appendElementNS(resp, FAIL_REASON, failreason);
			appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
			appendElementNS(resp, FAIL_MESSAGE, failmessage);
			response.setDocument(result);

		} catch (RestException e) {
			throw new HttpResourceException(ERROR_CODE_FAILURE_TO_GET_MDSPATHS, e);
		}
		debug("List MDS instances finished.");//$NON-NLS-1$

	}

	/**
	 * Process the create mds command.
	 * 
	 * @param root
	 *            Document request root
	 * @param response
	 *            Response object
	 * @throws HttpResourceException
	 *             on errors
	 * @throws IOException
	 *             I/O related error
	 */
	private void doCreateMds(Element root, HttpResourceResponse response)
			throws HttpResourceException, IOException {

		String status = SUCCESS;
		String failreason = "none";//$NON-NLS-1$
		String faildiagnostic = "none";//$NON-NLS-1$
		String failmessage = "request succeeded";//$NON-NLS-1$

		debug("Handling 'POST' for mds creation ...");//$NON-NLS-1$

		// extract the owner, name and location from the document
		String owner = getFirstChildElementTextContentNS(root, OWNER);
		debug("Owner is '%s'.", owner);//$NON-NLS-1$

		String name = getFirstChildElementTextContentNS(root, NAME);
		debug("Name is '%s'.", name);//$NON-NLS-1$

		String location = getFirstChildElementTextContentNS(root, LOCATION);
		debug("Location is '%s'.", location);//$NON-NLS-1$

		// The directory element is optional. When it is absent, null is passed to createInstance.
		String directory = getFirstChildElement(root, DIRECTORY) == null ? null
				: getFirstChildElementTextContentNS(root, DIRECTORY);
		debug("Directory is '%s'.", directory);//$NON-NLS-1$

		String format = getFirstChildElementTextContentNS(root, FORMAT);
		debug("Format is '%s'.", format);//$NON-NLS-1$

		String type = getFirstChildElementTextContentNS(root, TYPE);
		debug("Type is '%s'.", type);//$NON-NLS-1$

		// Boolean.valueOf yields true only for the text "true", in any case. Any other text, or
		// null, means no encryption.
		Boolean encrypt = Boolean.valueOf(getFirstChildElementTextContentNS(
				root, ENCRYPT));

		// The password element is read only when encryption is requested; otherwise null is passed
		// on to createInstance.
		String password = encrypt.booleanValue() ? getFirstChildElementTextContentNS(
				root, ENCRYPT_PASSWORD)
				: null;

		// create the mds directory
		try {
			// Check if the location already exist under the mds base directory,
			// if not, create the directory
			try {
				String mdsDirectory = mgmtProvider.getMdsDirectory();
				File baseDir = new File(mdsDirectory, "").getCanonicalFile();//$NON-NLS-1$
				// Canonical forms resolve ".." segments and links before the containment test.
				// With an MDS directory of /data/mds, a location of "../other" becomes /data/other
				// and is rejected. getCanonicalFile may throw an IOException, which this method
				// does not catch.
				File locationDir = new File(mdsDirectory, location).getCanonicalFile();
				// A location outside the MDS directory is reported as FAILED in the result
				// document. In that case no directory is created and createInstance is not called.
				if (!isWithinDirectory(baseDir, locationDir)) {
					status = "FAILED";//$NON-NLS-1$
					failreason = "MDS Management Error";//$NON-NLS-1$
					faildiagnostic = "createInstance";//$NON-NLS-1$
					failmessage = String.format(
							"The location '%s' is not within the MDS directory.", location);//$NON-NLS-1$
				} else {
					// The location directory is created before createInstance is called. An
					// existing directory is reused as it is.
					if (!locationDir.exists()) {
						locationDir.mkdirs();
					}
					mgmtProvider.createInstance(owner, name, location, directory,
							format, type, encrypt, password);
				}
			} catch (MdsManagementException e) {
				// Management failures are reported in the result document with status FAILED
				// rather than thrown. Only a RestException raised while building that document
				// becomes an HttpResourceException.
				status = "FAILED";//$NON-NLS-1$
				failreason = "MDS Management Error";//$NON-NLS-1$
				faildiagnostic = "createInstance";//$NON-NLS-1$
				failmessage = e.getMessage();
			}

			// Set the response document
			Document document = createDocumentNS(RESULT);
			Element resp = document.getDocumentElement();
			appendElementNS(resp, STATUS, status);
			appendElementNS(resp, FAIL_REASON, failreason);
			appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
			appendElementNS(resp, FAIL_MESSAGE, failmessage);
			response.setDocument(document);
		} catch (RestException e) {
			throw new HttpResourceException(ERROR_CODE_FAILURE_TO_CREATE_MDS, e);
		}
		debug("MDS created at '%s'.", name);//$NON-NLS-1$

	}

	/**
	 * Tells whether a canonical directory lies within a canonical base directory.
	 */
	private static boolean isWithinDirectory(File baseDir, File dir) {
		// Both arguments must already be canonical. The test is a plain string comparison and
		// resolves neither ".." segments nor links.
		String basePath = baseDir.getPath();
		String path = dir.getPath();
		// The base directory itself counts as within, so a location that resolves to the MDS
		// directory is accepted.
		if (path.equals(basePath)) {
			return true;
		}
		// A base that already ends with a separator, such as a file system root, is used as it is,
		// so the prefix never gets a doubled separator.
		String prefix = basePath.endsWith(File.separator) ? basePath
				: basePath + File.separator;
		// The separator is appended so that a sibling directory sharing the same leading
		// characters does not count as inside. With base /data/mds, the path /data/mds2 fails
		// because it does not start with /data/mds/, while /data/mds/a passes.
		return path.startsWith(prefix);
	}

	/**
	 * Process the remove mds command.
	 * 
	 * @param root
	 *            Document request root
	 * @param response
	 *            Response object
	 * @throws HttpResourceException
	 *             on errors
	 * @throws IOException
	 *             I/O related error
	 */
	private void doRemoveMds(Element root, HttpResourceResponse response)
			throws HttpResourceException, IOException {

		String status = SUCCESS;
		String failreason = "none";//$NON-NLS-1$
		String faildiagnostic = "none";//$NON-NLS-1$
		String failmessage = "request succeeded";//$NON-NLS-1$

		debug("Handling 'POST' for mds removal ...");//$NON-NLS-1$

		// extract the location from the document
		String location = getFirstChildElementTextContentNS(root, LOCATION);
		debug("Location is '%s'.", location);//$NON-NLS-1$

		// remove the mds directory
		try {
			// Remove the directory and it's contents
			try {
				mgmtProvider.removeInstance(location);
			} catch (MdsManagementException e) {
				// A failed removal is reported in the result document with status FAILED, not
				// thrown, and the response is still set.
				status = "FAILED";//$NON-NLS-1$
				failreason = "MDS Management Error";//$NON-NLS-1$
				faildiagnostic = "removeInstance";//$NON-NLS-1$
				failmessage = e.getMessage();
			}

			// Set the response document
			Document document = createDocumentNS(RESULT);
			Element resp = document.getDocumentElement();
			appendElementNS(resp, STATUS, status);
			appendElementNS(resp, FAIL_REASON, failreason);
			appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
			appendElementNS(resp, FAIL_MESSAGE, failmessage);
			response.setDocument(document);
		} catch (RestException e) {
			throw new HttpResourceException(ERROR_CODE_FAILURE_TO_REMOVE_MDS, e);
		}
		debug("MDS at '%s' has been removed.", location);//$NON-NLS-1$

	}

	/**
	 * Process the populate service command.
	 * 
	 * @param root
	 *            Document request root
	 * @param attachments
	 *            Request attachments holding the logical data model
	 * @param response
	 *            Response object
	 * @throws HttpResourceException
	 *             on errors
	 * @throws IOException
	 *             I/O related error
	 */
	private void doPopulateService(Element root,
			Collection<Attachment> attachments, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		
		// Initialize the defaults for the result status.
		String status = SUCCESS;
		String failreason = "none";//$NON-NLS-1$
		String faildiagnostic = "none";//$NON-NLS-1$
		String failmessage = "request succeeded";//$NON-NLS-1$

		debug("Handling 'POST' for mds populate service ...");//$NON-NLS-1$

		// extract the mds location from the document
		String location = getFirstChildElementTextContentNS(root, LOCATION);
		debug("Location is '%s'.", location);//$NON-NLS-1$

		// extract the container name from the document
		String ctsctn = getFirstChildElementTextContentNS(root, CONTAINER);
		debug("Container is '%s'.", ctsctn);//$NON-NLS-1$

		// extract the service name from the document
		String svc = getFirstChildElementTextContentNS(root, SERVICE);
		debug("Service is '%s'.", svc);//$NON-NLS-1$

		// extract the character set from the document
		String ctscharset = getFirstChildElementTextContentNS(root, CHARSET);
		debug("Character set is '%s'.", ctscharset);//$NON-NLS-1$

		// Load the model from attachments
		// Assume the input logical data model is only single attachment
		try {
			// Without an attachment there is no logical data model to load. Only the first
			// attachment is read; any further ones are ignored.
			if (attachments.isEmpty()) {
				throw new HttpResourceException(ERROR_CODE_MISSING_LDM_MODEL);
			}
			com.ibm.db.models.logical.Package ldm = EcoreUtils.loadModel(attachments.iterator().next().getContent(), com.ibm.db.models.logical.Package.class);

			// faildiagnostic is set before each step, so a caught MdsManagementException reports
			// the step that threw it. On success it is left holding the last step reached,
			// populateService, rather than none.
			try {
				// Retrieve the OMDS model first
				faildiagnostic = "retrieveOmdsModel";//$NON-NLS-1$
				MdsInstance omdsMdl = mgmtProvider.retrieveOmdsModel(location);

				// Verification before populate, called with populateFlag set to true.
				faildiagnostic = "verifyService";//$NON-NLS-1$
				MdsOmdsVerify results = mgmtProvider.verifyService(location,
						omdsMdl, ldm, ctsctn, svc, ctscharset, true);

				// If verification succeeded, call mdsmgmt populateService command to
				// populate the mds
				if (results.getStatus() == 0) {
					faildiagnostic = "populateService";//$NON-NLS-1$
					mgmtProvider
							.populateService(location, ldm, ctsctn, svc, ctscharset);
				} else {
					// Only a verification status of 0 lets population go ahead. Any other value
					// fails with faildiagnostic left at verifyService and the returned status
					// quoted in the message.
					status = "FAILED";//$NON-NLS-1$
					failreason = "MDS Management Error";//$NON-NLS-1$
					failmessage = String.format(
							"Service verification returned status '%s'.", results.getStatus());//$NON-NLS-1$
				}
			} catch (MdsManagementException e) {
				status = "FAILED";//$NON-NLS-1$
				failreason = "MDS Management Error";//$NON-NLS-1$
				failmessage = e.getMessage();
			}

			// Set the response document
			Document document = createDocumentNS(RESULT);
			Element resp = document.getDocumentElement();
			appendElementNS(resp, STATUS, status);
			appendElementNS(resp, FAIL_REASON, failreason);
			appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
			appendElementNS(resp, FAIL_MESSAGE, failmessage);
			response.setDocument(document);
		} catch (RestException e) {
			throw new HttpResourceException(ERROR_CODE_FAILURE_TO_POPULATE_SERVICE, e);
		}
		debug("Populate MDS Service at '%s' finished.", location);//$NON-NLS-1$

	}

	/**
	 * Process the assign omds service command.
	 * 
	 * @param root
	 *            Document request root
	 * @param attachments
	 *            Request attachments holding the logical data model
	 * @param response
	 *            Response object
	 * @throws HttpResourceException
	 *             on errors
	 * @throws IOException
	 *             I/O related error
	 */
	private void doAssignService(Element root,
			Collection<Attachment> attachments, HttpResourceResponse response)
			throws IOException, HttpResourceException {
		
		// Initialize the defaults for the result status.
		String status = SUCCESS;
		String failreason = "none";//$NON-NLS-1$
		String faildiagnostic = "none";//$NON-NLS-1$
		String failmessage = "request succeeded";//$NON-NLS-1$

		debug("Handling 'POST' for assign OMDS service ...");//$NON-NLS-1$

		// extract the mds location from the document
		String location = getFirstChildElementTextContentNS(root, LOCATION);
		debug("Location is '%s'.", location);//$NON-NLS-1$

		// extract the container name from the document
		String ctsctn = getFirstChildElementTextContentNS(root, CONTAINER);
		debug("Container is '%s'.", ctsctn);//$NON-NLS-1$

		// extract the service name from the document
		String svc = getFirstChildElementTextContentNS(root, SERVICE);
		debug("Service is '%s'.", svc);//$NON-NLS-1$

		// extract the character set from the document
		String ctscharset = getFirstChildElementTextContentNS(root, CHARSET);
		debug("Character set is '%s'.", ctscharset);//$NON-NLS-1$

		// Load the model from attachments
		// Assume the input logical data model is only single attachment
		try {
			if (attachments.isEmpty()) {
				throw new HttpResourceException(ERROR_CODE_MISSING_LDM_MODEL);
			}
			com.ibm.db.models.logical.Package ldm = EcoreUtils.loadModel(attachments.iterator().next().getContent(), com.ibm.db.models.logical.Package.class);

			// This follows the same step tracking as populate. Verification runs with the flag
			// false, and on success faildiagnostic is left at assignService.
			try {
				// Retrieve the OMDS model first
				faildiagnostic = "retrieveOmdsModel";//$NON-NLS-1$
				MdsInstance omdsMdl = mgmtProvider.retrieveOmdsModel(location);

				// Verification, called with populateFlag set to false.
				faildiagnostic = "verifyService";//$NON-NLS-1$
				MdsOmdsVerify results = mgmtProvider.verifyService(location,
						omdsMdl, ldm, ctsctn, svc, ctscharset, false);

				// If verification succeeded, call mdsmgmt assignService command to
				// assign the mds
				if (results.getStatus() == 0) {
					faildiagnostic = "assignService";//$NON-NLS-1$
					mgmtProvider
							.assignService(location, ldm, ctsctn, svc, ctscharset);
				} else {
					// A non-zero verification status fails the request with faildiagnostic left at
					// verifyService, and assignService is not called.
					status = "FAILED";//$NON-NLS-1$
					failreason = "MDS Management Error";//$NON-NLS-1$
					failmessage = String.format(
							"Service verification returned status '%s'.", results.getStatus());//$NON-NLS-1$
				}
			} catch (MdsManagementException e) {
				status = "FAILED";//$NON-NLS-1$
				failreason = "MDS Management Error";//$NON-NLS-1$
				failmessage = e.getMessage();
			}

			// Set the response document
			Document document = createDocumentNS(RESULT);
			Element resp = document.getDocumentElement();
			appendElementNS(resp, STATUS, status);
			appendElementNS(resp, FAIL_REASON, failreason);
			appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
			appendElementNS(resp, FAIL_MESSAGE, failmessage);
			response.setDocument(document);
		} catch (RestException e) {
			throw new HttpResourceException(ERROR_CODE_FAILURE_TO_ASSIGN_SERVICE, e);
		}
		debug("Assign OMDS Service at '%s' finished.", location);//$NON-NLS-1$

	}

	/**
	 * Process the remove service command.
	 * 
	 * @param root
	 *            Document request root
	 * @param response
	 *            Response object
	 * @throws HttpResourceException
	 *             on errors
	 * @throws IOException
	 *             I/O related error
	 */
	private void doRemoveService(Element root, HttpResourceResponse response)
			throws HttpResourceException, IOException {
		
		// Initialize the defaults for the result status.
		String status = SUCCESS;
		String failreason = "none";//$NON-NLS-1$
		String faildiagnostic = "none";//$NON-NLS-1$
		String failmessage = "request succeeded";//$NON-NLS-1$

		
		debug("Handling 'POST' for service removal ...");//$NON-NLS-1$

		// extract the mds location from the document
		String location = getFirstChildElementTextContentNS(root, LOCATION);
		debug("Location is '%s'.", location);//$NON-NLS-1$

		// extract the service name from the document
		String svc = getFirstChildElementTextContentNS(root, SERVICE);
		debug("Service is '%s'.", svc);//$NON-NLS-1$

		// Remove the service
		try {
			try {
				mgmtProvider
						.removeService(location, svc);				
			} catch (MdsManagementException e) {
				// A failed service removal is reported in the result document with faildiagnostic
				// removeService, not thrown.
				status = "FAILED";//$NON-NLS-1$
				failreason = "MDS Management Error";//$NON-NLS-1$
				faildiagnostic = "removeService";//$NON-NLS-1$
				failmessage = e.getMessage();
			}

			// Set the response document
			Document document = createDocumentNS(RESULT);
			Element resp = document.getDocumentElement();
			appendElementNS(resp, STATUS, status);
			appendElementNS(resp, FAIL_REASON, failreason);
			appendElementNS(resp, FAIL_DIAGNOSTIC, faildiagnostic);
			appendElementNS(resp, FAIL_MESSAGE, failmessage);
			response.setDocument(document);
		} catch (RestException e) {
			throw new HttpResourceException(ERROR_CODE_FAILURE_TO_REMOVE_SERVICE, e);
		}
		debug("Service at '%s' has been removed.", location);//$NON-NLS-1$
	}

}
