/*
 * Talks to a metadata server over HTTP by building one namespaced XML request per operation,
 * posting it, and turning the reply into strings, SoaOMds objects or exceptions. Every operation
 * follows the same path: createRequest and createResponse, a request document rooted at the
 * operation name, post, an HTTP status check, then a check of the reply's status element against
 * SUCCESS. HTTP failures surface as HttpClientException with an operation-specific code. A reply
 * whose status is not SUCCESS becomes HttpMdsClientException carrying the resource name and the
 * server's fail reason, diagnostic and message. The class declares no fields of its own, so each
 * call builds its own request and response.
 */
package com.ibm.nex.mds.client;

import com.ibm.nex.core.error.Severity;
import com.ibm.nex.core.rest.Attachment;
import com.ibm.nex.core.rest.RestException;
import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.ecore.EcoreUtils;
import com.ibm.nex.model.mds.MdsContainer;
import com.ibm.nex.model.mds.MdsInstance;
import com.ibm.nex.model.mds.MdsSoaService;
import com.ibm.nex.model.mds.MdsTableSet;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Implementing the constant interfaces lets element names, operation names and error codes be used
 * unqualified throughout the class.
 */
public class MdsClient extends AbstractHttpClient
	implements MdsClientConstants, HttpMdsClient, HttpMdsClientErrorCodes {

	/**
	 * The copyright statement
	 */
	public static final String COPYRIGHT = "\ufffd" + " Copyright Sample Vendor 2008, 2009, 2010, 2011"; //$NON-NLS-1$ $NON-NLS-2$ $NON-NLS-3$
	
	/**
     * MdsClient constructor
     *
     * @param serviceURL the HTTP URL
     */
    public MdsClient(String serviceURL) {
        // PREFIX and NAMESPACE_URI come from MdsClientConstants, while serviceURL is handed
        // unchanged to the superclass.
        super(PREFIX, NAMESPACE_URI, serviceURL);
    }
    
    public SoaOMds getEmptyOMds() {
    	// The new proxy starts from SoaOMds defaults, with location still null, so the caller must
    	// set a location before createProxyOMds or getEmptyServiceForProxyOMds will accept it.
    	return new SoaOMds();
    }
    
    public SoaOMdsService getEmptyServiceForProxyOMds(SoaOMds proxyOmds) {
    	if(proxyOmds == null) {
    		throw new IllegalArgumentException("Parameter 'omds' is null"); //$NON-NLS-1$
    	}
    	// validate runs before construction, so a proxy lacking type, format or location throws
    	// IllegalArgumentException instead of getting a service object.
    	proxyOmds.validate();
    	return new SoaOMdsService(proxyOmds);
    }
    
    /**
     * {@inheritDoc}
     */
    public String getMdsDirectory()
    		throws HttpClientException, IOException, HttpMdsClientException {
    	
    	HttpClientRequest request = createRequest();
        HttpClientResponse response = createResponse();
        
    	try {
            // The request body carries only the operation name, and no parameters are appended for
            // this call.
            Document requestDoc = createDocumentNS(GET_MDS_DIRECTORY);
            request.setDocument(requestDoc);
        } catch (RestException e) {
            throw new HttpClientException(e);
        }

        post(request, response);
        
        int status = response.getStatus();
        
       // Any status other than 200, including 404, is an error here, unlike getOMdsPaths and
       // getOMdsContents, which map 404 to null.
       if (status != 200) {
            throw new HttpClientException(ERROR_CODE_GET_DIRECTORY,
                Severity.ERROR, new String[] { Integer.toString(status) },
                "The GET MDS DIRECTORY request failed with HTTP status : {0} ."); //$NON-NLS-1$
        }

        /*
          * extract result
          */
        Document responseDoc = response.getDocument();
        Element resp = responseDoc.getDocumentElement();

        // SUCCESS is the receiver of equals, so a reply whose status lookup yields null also fails
        // this test and is reported as an error.
        if (!SUCCESS.equals(getFirstChildElementTextContentNS(
				resp, STATUS))) {
	    	HttpMdsClientException badResp = new HttpMdsClientException(ERROR_CODE_MDS_REQUEST,
	        Severity.ERROR, null, "Rest MDS Client request error."); //$NON-NLS-1$
	        // The resource records which operation failed, so callers can tell errors from
	        // different calls apart even though all of them share ERROR_CODE_MDS_REQUEST.
	        badResp.setResource(GET_MDS_DIRECTORY);
	        badResp.setStatus(getFirstChildElementTextContentNS(
					resp, STATUS));
	        badResp.setFailReason(getFirstChildElementTextContentNS(resp, FAIL_REASON));
	        badResp.setFailDiagnostic(getFirstChildElementTextContentNS(resp, FAIL_DIAGNOSTIC));
	        badResp.setFailMessage(getFirstChildElementTextContentNS(resp, FAIL_MESSAGE));
	        throw badResp;
	   }
	    
	    // The directory is the PATH text of the reply; if that lookup yields null, null is
	    // returned rather than an exception.
	    String result = getFirstChildElementTextContentNS(
	    		resp, PATH);
        
        return result;
    }
    
    
    /**
     * {@inheritDoc}
     */
	public List<String> getOMdsPaths()
			throws IOException, HttpClientException {
	
		HttpClientRequest request = createRequest();
        HttpClientResponse response = createResponse();

        try {
            Document requestDoc = createDocumentNS(LIST_OMDS_PATHS);
            request.setDocument(requestDoc);
        } catch (RestException e) {
            throw new HttpClientException(e);
        }

        post(request, response);
        
        int status = response.getStatus();
        
        // A 404 returns null, which callers must tell apart from the empty list returned when a
        // 200 reply holds no path elements.
        if(status == 404) {
            return null;
        }
        
        if (status != 200) {
            throw new HttpClientException(ERROR_CODE_OMDS_PATHS,
                Severity.ERROR, new String[] { Integer.toString(status) },
                "The request to get OMDS paths failed with http status: {0} ."); //$NON-NLS-1$
        }
		
		Document document = response.getDocument();
        Element documentElement = document.getDocumentElement();
        // Each PATH child of the root adds one entry in document order; no status element is
        // checked here, so any 200 reply is taken as success.
        List<Element> resultElements = getChildElementsNS(
                documentElement, PATH);
        List<String> omdsPathList = new ArrayList<String>();
        for (Element resultElement: resultElements) {
            omdsPathList.add(resultElement.getTextContent());
        }
		return omdsPathList;
	}
	
	/**
     * {@inheritDoc}
     */
	public SoaOMds getOMdsContents(String omdsPath) 
			throws IOException, HttpClientException, 
						HttpMdsClientException {
		// The path is checked for null and then added to the request document, so the server
		// knows which OMDS to return.
		if(omdsPath == null) {
             throw new IllegalArgumentException("Parameter 'path' is null"); //$NON-NLS-1$
        }
		
		HttpClientRequest request = createRequest();
        HttpClientResponse response = createResponse();
        
    	try {
            Document requestDoc = createDocumentNS(GET_OMDS_CONTENTS);
            Element root = requestDoc.getDocumentElement();
            // The path is sent exactly as given, with no client-side normalisation.
            appendElementNS(root, PATH, omdsPath);
            request.setDocument(requestDoc);
        } catch (RestException e) {
            throw new HttpClientException(e);
        }

        post(request, response);
        
        int status = response.getStatus();
      
        // This applies the same 404-to-null rule as getOMdsPaths.
        if(status == 404) {
            return null;
        }
        
       if (status != 200) {
            throw new HttpClientException(ERROR_CODE_OMDS_CONTENTS,
                Severity.ERROR, new String[] { Integer.toString(status) },
                "The request to GET OMDS Contents request failed with HTTP status : {0} ."); //$NON-NLS-1$
        }

        /*
          * extract result
          */
        Document responseDoc = response.getDocument();
        Element resp = responseDoc.getDocumentElement();
        String respStatus = getFirstChildElementTextContentNS(resp, STATUS);
        // Unlike the other calls, a missing status is accepted here, and only an explicit
        // non-success value throws; for example, status "failed" throws, while no status at all
        // falls through to the attachment check.
        if(respStatus != null) {
        if (!SUCCESS.equals(respStatus)) {
	    	HttpMdsClientException badResp = new HttpMdsClientException(ERROR_CODE_MDS_REQUEST,
	        Severity.ERROR, null, "Rest MDS Client request error."); //$NON-NLS-1$
	        badResp.setResource(GET_OMDS_CONTENTS);
	        badResp.setStatus(getFirstChildElementTextContentNS(
					resp, STATUS));
	        badResp.setFailReason(getFirstChildElementTextContentNS(resp, FAIL_REASON));
	        badResp.setFailDiagnostic(getFirstChildElementTextContentNS(resp, FAIL_DIAGNOSTIC));
	        badResp.setFailMessage(getFirstChildElementTextContentNS(resp, FAIL_MESSAGE));
	        throw badResp;
        }
        }
	    
        // The model comes back as an attachment named mdsModel rather than in the XML body;
        // without it the call fails with ERROR_CODE_NO_ATTACHMENT even after a successful status.
        Attachment attachment = response.getAttachment("mdsModel"); //$NON-NLS-1$
       
		if (attachment != null) {
		    return createSoaOmds(attachment);
		}
		throw new HttpClientException(ERROR_CODE_NO_ATTACHMENT,
			  Severity.ERROR,
			  null,
			  "Required attachment not returned by service."); //$NON-NLS-1$
	}
	
	/**
     * {@inheritDoc}
     */
	public void createProxyOMds(SoaOMds proxyOmds) 
			throws HttpClientException, IOException, 
				HttpMdsClientException {
		if(proxyOmds == null) {
           throw new IllegalArgumentException("Parameter 'omds' is null"); //$NON-NLS-1$
		 }
		 // validate demands type, format and location, so a proxy built by getEmptyOMds needs at
		 // least setLocation before this call.
		 proxyOmds.validate();
				
		 HttpClientRequest request = createRequest();
		 HttpClientResponse response = createResponse();
			
		 try {
			 Document requestDoc = createDocumentNS(CREATE_MDS);
			 Element root = requestDoc.getDocumentElement();
			 // Fields are appended in a fixed order, and ENCRYPT is always sent as the text "true"
			 // or "false" from Boolean.toString.
			 appendElementNS(root, NAME, proxyOmds.getName());
			 appendElementNS(root, OWNER, proxyOmds.getOwner());
			 appendElementNS(root, LOCATION, proxyOmds.getLocation());
			 appendElementNS(root, DIRECTORY, proxyOmds.getDirPath());
			 appendElementNS(root, FORMAT, proxyOmds.getFormat());
			 appendElementNS(root, TYPE, proxyOmds.getType());
			 appendElementNS(root, ENCRYPT, Boolean.toString(proxyOmds.isEncrypted()));
			 // The password element is added only when encryption is on, so an unencrypted proxy
			 // never sends it even if encryptPassword was set.
			 if(proxyOmds.isEncrypted()) {
				 appendElementNS(root, ENCRYPT_PASSWORD, proxyOmds.getEncryptPassword());
			 }
			 request.setDocument(requestDoc);
		  } catch (RestException e) {
		      throw new HttpClientException(e);
		  }
		
		  post(request, response);
				
		  int status = response.getStatus();
			
		  // CREATE has no 404 special case; any non-200 status throws with the status as the
		  // message argument, so 500 yields "The CREATE MDS request failed with HTTP status : 500
		  // ."
		  if (status != 200) {
		      throw new HttpClientException(ERROR_CODE_MDS_CREATE,
		          Severity.ERROR, new String[] { Integer.toString(status) },
		          "The CREATE MDS request failed with HTTP status : {0} ."); //$NON-NLS-1$
		     }
			/*
			  * extract result
			  */
					
			Document responseDoc = response.getDocument();
			Element resp = responseDoc.getDocumentElement();
					
			if (!SUCCESS.equals(getFirstChildElementTextContentNS(
									resp, STATUS))) {
				HttpMdsClientException badResp = new HttpMdsClientException(ERROR_CODE_MDS_REQUEST,
					Severity.ERROR, null, "Rest MDS Client request error."); //$NON-NLS-1$
				badResp.setResource(CREATE_MDS);
				badResp.setStatus(getFirstChildElementTextContentNS(
									resp, STATUS));
				badResp.setFailReason(getFirstChildElementTextContentNS(resp, FAIL_REASON));
				badResp.setFailDiagnostic(getFirstChildElementTextContentNS(resp, FAIL_DIAGNOSTIC));
				badResp.setFailMessage(getFirstChildElementTextContentNS(resp, FAIL_MESSAGE));
				throw badResp;
			  }
	}

	/** 
	 * {@inheritDoc}
	 */
	public void removeProxyOMds(SoaOMds proxyOmds)
		throws IOException, HttpClientException, HttpMdsClientException {
		 if(proxyOmds == null) {
	           throw new IllegalArgumentException("Parameter 'omds' is null");  //$NON-NLS-1$
		 }
		 // verify checks only location, which is the single field this request sends to identify
		 // the proxy.
		 proxyOmds.verify();
			
		 HttpClientRequest request = createRequest();
		 HttpClientResponse response = createResponse();
		
		 try {
		     Document requestDoc = createDocumentNS(REMOVE_MDS);
		     Element root = requestDoc.getDocumentElement();
		     appendElementNS(root, LOCATION, proxyOmds.getLocation());
		     request.setDocument(requestDoc);
		 } catch (RestException e) {
		     throw new HttpClientException(e);
		 }
		
		 post(request, response);
		
		 int status = response.getStatus();
		
		 if (status != 200) {
		     throw new HttpClientException(ERROR_CODE_MDS_REMOVE,
		        Severity.ERROR, new String[] { Integer.toString(status) },
		        "The REMOVE MDS request failed with HTTP status : {0} ."); //$NON-NLS-1$
		  }
		
		 /*
		  * extract result
		  */
		
		 Document responseDoc = response.getDocument();
		 Element resp = responseDoc.getDocumentElement();
		
		 if (!SUCCESS.equals(getFirstChildElementTextContentNS(resp, STATUS))) {
		    	HttpMdsClientException badResp = new HttpMdsClientException(ERROR_CODE_MDS_REQUEST,
		        Severity.ERROR, null, "Rest MDS Client request error."); //$NON-NLS-1$
		        badResp.setResource(REMOVE_MDS);
		        badResp.setStatus(getFirstChildElementTextContentNS(
										resp, STATUS));
		        badResp.setFailReason(getFirstChildElementTextContentNS(resp, FAIL_REASON));
		        badResp.setFailDiagnostic(getFirstChildElementTextContentNS(resp, FAIL_DIAGNOSTIC));
		        badResp.setFailMessage(getFirstChildElementTextContentNS(resp, FAIL_MESSAGE));
		        throw badResp;
		   }
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public void assignServiceToProxyOMds(SoaOMdsService svcomds) 
			throws HttpClientException, IOException, 
				HttpMdsClientException {
		if(svcomds == null) {
	        throw new IllegalArgumentException("Parameter 'svcomds' is null"); //$NON-NLS-1$
		}
	    // The service's validate runs first, then its proxy's verify confirms that a location
	    // exists, since that location is sent to identify the proxy; both checks run before any
	    // request object is built.
	    svcomds.validate();
	    
		SoaOMds omds = svcomds.getOmds();
		omds.verify();
		
		// A service that populates its container is sent as populateService, and any other as
		// assignService; the chosen name is reused in the error message and as the exception
		// resource.
		String doaction = svcomds.servicePopulatesContainer() ? POPULATE_OMDS_SERVICE : ASSIGN_OMDS_SERVICE;
			
		HttpClientRequest request = createRequest();
		HttpClientResponse response = createResponse();
	
		try {
			 Document requestDoc = createDocumentNS(doaction);
		     Element root = requestDoc.getDocumentElement();
		     appendElementNS(root, LOCATION, omds.getLocation());
		     appendElementNS(root, CONTAINER, svcomds.getOmdsCtnName());
		     appendElementNS(root, CHARSET, svcomds.getCharacterSet());
		     appendElementNS(root, SERVICE, svcomds.getName());
		     // The logical data model goes out as an attachment built by createAttachment,
		     // alongside the XML document.
		     request.addAttachment(createAttachment(svcomds.getLdm()));
		     request.setDocument(requestDoc);
		 } catch (RestException e) {
		     throw new HttpClientException(e);
		 }
	
		post(request, response);
			
		int status = response.getStatus();
	
		if (status != 200) {
		     // The message takes two arguments, action then status, so assignService with 500
		     // yields "The MDS assignService request failed with HTTP status : 500 ."
		     throw new HttpClientException(ERROR_CODE_MDS_GENERIC,
		     Severity.ERROR, new String[] { doaction, Integer.toString(status) },
		     "The MDS {0} request failed with HTTP status : {1} ."); //$NON-NLS-1$
		}
	
		 /*
		  * extract result
		  */
		
		 Document responseDoc = response.getDocument();
		 Element resp = responseDoc.getDocumentElement();
		
		 if (!SUCCESS.equals(getFirstChildElementTextContentNS(resp, STATUS))) {
		    	HttpMdsClientException badResp = new HttpMdsClientException(ERROR_CODE_MDS_REQUEST,
		        Severity.ERROR, null, "Rest MDS Client request error."); //$NON-NLS-1$
		        badResp.setResource(doaction);
		        badResp.setStatus(getFirstChildElementTextContentNS(
										resp, STATUS));
		        badResp.setFailReason(getFirstChildElementTextContentNS(resp, FAIL_REASON));
		        badResp.setFailDiagnostic(getFirstChildElementTextContentNS(resp, FAIL_DIAGNOSTIC));
		        badResp.setFailMessage(getFirstChildElementTextContentNS(resp, FAIL_MESSAGE));
		        throw badResp;
		   }
	}
	
	/** 
	 * {@inheritDoc}
	 */
	public void removeServiceFromProxyOMds(SoaOMdsService svcomds) 
			throws HttpClientException, IOException, HttpMdsClientException {
		if(svcomds == null) {
	        throw new IllegalArgumentException("Parameter 'svcomds' is null"); //$NON-NLS-1$
		}
		
		 HttpClientRequest request = createRequest();
		 HttpClientResponse response = createResponse();
		
		 try {
			 Document hReqDoc = createDocumentNS(REMOVE_OMDS_SERVICE);
			 Element root = hReqDoc.getDocumentElement();
			
			 // Here verification runs after the request, response and document are created but
			 // still before post, so an invalid service or proxy throws IllegalArgumentException
			 // before anything is sent.
			 svcomds.verify();
			
			 SoaOMds omds = svcomds.getOmds();
			 omds.verify();
			
			 appendElementNS(root, LOCATION, omds.getLocation());
			 appendElementNS(root, CONTAINER, svcomds.getOmdsCtnName());
			 appendElementNS(root, SERVICE, svcomds.getName());
			
			 request.setDocument(hReqDoc);
			
			 // post and the status check sit inside the same try as the document building, so the
			 // RestException catch covers them as well.
			 post(request, response);
				
			 int status = response.getStatus();
			 
			 if (status != 200) {
			     throw new HttpClientException(ERROR_CODE_MDS_REMOVE_SERVICE,
			        Severity.ERROR, new String[] { Integer.toString(status) },
			        "The REMOVE OMDS SERVICE request failed with HTTP status : {0} ."); //$NON-NLS-1$
			  }
		 } catch (RestException e) {
		     throw new HttpClientException(e);
		 }

		 /*
		  * extract result
		  */
		
		 Document responseDoc = response.getDocument();
		 Element resp = responseDoc.getDocumentElement();
		
		 if (!SUCCESS.equals(getFirstChildElementTextContentNS(resp, STATUS))) {
		        HttpMdsClientException badResp = new HttpMdsClientException(ERROR_CODE_MDS_REQUEST,
		        Severity.ERROR, null, "Rest MDS Client request error."); //$NON-NLS-1$
		        badResp.setResource(REMOVE_OMDS_SERVICE);
		        badResp.setStatus(getFirstChildElementTextContentNS(
										resp, STATUS));
		        badResp.setFailReason(getFirstChildElementTextContentNS(resp, FAIL_REASON));
		        badResp.setFailDiagnostic(getFirstChildElementTextContentNS(resp, FAIL_DIAGNOSTIC));
		        badResp.setFailMessage(getFirstChildElementTextContentNS(resp, FAIL_MESSAGE));
		        throw badResp;
		   }
	}
	
	 /**
     * @param model the Ldm
     * @return the new attachment
     * @throws IOException an IOException
     */
    private Attachment createAttachment(com.ibm.db.models.logical.Package model)
            throws IOException {

        // Each attachment gets the text/xml content type and a new random UUID string, so repeated
        // calls never share an identifier; an IOException from EcoreUtils.saveModel propagates to
        // the caller.
        return new Attachment(CONTENT_TYPE, null, UUID.randomUUID().toString(),EcoreUtils.saveModel(model));
    }
	
    /**
     * @param attachment the attachment holding the MDS instance model
     * @return the SoaOMds built from the model
     * @throws IOException an IOException
     */
	private SoaOMds createSoaOmds(Attachment attachment) throws IOException {	
		// The attachment content is loaded as an MdsInstance, and its fields are copied into a new
		// SoaOMds, which also keeps the model itself through setOmdsMdl.
		MdsInstance omdsMdl = EcoreUtils.loadModel(attachment.getContent(), MdsInstance.class);
		SoaOMds soaOmds = new SoaOMds();
		soaOmds.setName(omdsMdl.getName());
		soaOmds.setOwner(omdsMdl.getOwner());
		soaOmds.setOmdsMdl(omdsMdl);
		// Type and format pass through the SoaOMds setters, which map each literal through MdsType
		// and MdsFormat again.
		soaOmds.setType(omdsMdl.getMdsType().getLiteral());
		soaOmds.setFormat((omdsMdl.getMdsFormat().getLiteral()));
		soaOmds.setProxyPath(omdsMdl.getLocation());
		// The server's full location becomes proxyPath, while location keeps only its last name
		// segment; for example, "/var/mds/proxy1" gives location "proxy1", the value later sent by
		// the remove and service calls.
		File curpath = new File(soaOmds.getProxyPath());
		soaOmds.setLocation(curpath.getName());
		soaOmds.setDirPath(omdsMdl.getMdsDir());
		boolean encryptInd = omdsMdl.getEncrypt();
		// encrypted is only ever set to true here, and a false value leaves the constructor
		// default, which is also false.
		if(encryptInd) {
			soaOmds.setEncrypted(encryptInd);
		}
		soaOmds.setEncryptPassword(omdsMdl.getEncryptPwd());
		
		List<MdsContainer> containerList = omdsMdl.getContainers();
		for(MdsContainer container: containerList) {
			// Containers whose names start with "$Omds" are skipped, and every other container
			// name is recorded in ctnList.
			if(!container.getName().startsWith("$Omds")) {   //$NON-NLS-1$
			  soaOmds.setCtnList(container.getName());
			  // The charset comes from the container's first table set, so each recorded container
			  // needs at least one table set or get(0) throws IndexOutOfBoundsException.
			  String ctnCharSet = container.getTableSets().get(0).getCharset();
			  
			  List<MdsSoaService> serviceList = omdsMdl.getSoaServices();
			  // Every SOA service of the instance is added once per recorded container; with
			  // containers A and B, a service S yields two SoaOMdsService entries, one naming A
			  // and one naming B.
			  for(MdsSoaService service: serviceList) {
				 SoaOMdsService soaSvc = new SoaOMdsService(soaOmds);
				 soaSvc.setName(service.getName());
				 soaSvc.setOmdsCtnName(container.getName());
				 soaSvc.setCharacterSet(ctnCharSet);
				 // Only populating services get setType(true), while the others keep whatever
				 // SoaOMdsService starts with.
				 if(service.isPopulateCtn()) {
					 soaSvc.setType(true);
				 }
				 // generateUrl is called only after name, container, charset and type have been
				 // filled in.
				 soaSvc.generateUrl();
				 soaOmds.setSoaList(soaSvc);
			  }
		   }
		}
		return soaOmds;
	}
 }
