/*
 * Lists, reads and deletes the output files of a service execution over HTTP. Each public method
 * builds a resource path from the execution id, and from the file name when one is given. It then
 * takes a fresh request and response from the base client, sends a GET or DELETE, and maps the
 * status code: 404 gives null or an empty list, 200 gives content, and 204 means a delete worked.
 * Any other status throws HttpClientException carrying the response. An IOException is wrapped in
 * HttpClientException with code 1002. File names are read from the link hrefs of the ServiceOutput
 * payload.
 */
package com.ibm.nex.rest.client.service.output;

import com.ibm.nex.core.rest.client.AbstractHttpClient;
import com.ibm.nex.core.rest.client.HttpClientException;
import com.ibm.nex.core.rest.client.HttpClientRequest;
import com.ibm.nex.core.rest.client.HttpClientResponse;
import com.ibm.nex.rest.client.service.output.jaxb.LinkType;
import com.ibm.nex.rest.client.service.output.jaxb.ServiceOutput;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DefaultHttpServiceOutputClient extends AbstractHttpClient implements
        HttpServiceOutputClient, ServiceOutputConstants {

    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2011, 2012";

    @Deprecated
    public DefaultHttpServiceOutputClient(String url) {
        super(PREFIX, NAMESPACE_URI, url);
    }

    public DefaultHttpServiceOutputClient(String url, String username,
            String password) {
        super(PREFIX, NAMESPACE_URI, url, username, password);
    }

    @Override
    public void deleteAllServiceOutput(String serviceExecutionId)
            throws HttpClientException {

        // Builds the path for removing all output, e.g. id "42" gives "/42/remote/instance".
        String resourcePath = String.format("/%s/%s/%s", serviceExecutionId,
                "remote", "instance");
        processDeleteForResourcePath(resourcePath);
    }

    @Override
    public void deleteServiceOutput(String serviceExecutionId,
            String outputFileName) throws HttpClientException {

        // Id "42" and file "report.txt" give "/42/report.txt"; the same path shape is used to read
        // one file.
        String resourcePath = String.format("/%s/%s", serviceExecutionId,
                outputFileName);
        processDeleteForResourcePath(resourcePath);
    }

    @Override
    public String getServiceOutput(String serviceExecutionId,
            String outputFileName) throws HttpClientException {

        HttpClientRequest request = createRequest();
        HttpClientResponse response = createResponse();

        String resourcePath = String.format("/%s/%s", serviceExecutionId,
                outputFileName);
        request.setResourcePath(resourcePath);

        try {

            get(request, response);

        } catch (IOException e) {
            throw new HttpClientException("IOQCO", 1002, e);
        }

        int status = response.getStatus();
        // A missing file is not treated as an error, so callers must be ready for a null result.
        if (status == 404) {
            return null;
        }
        if (status != 200) {
            throw new HttpClientException(response);
        }

        // The body is returned as raw text, not unmarshalled.
        return response.getRawContent();
    }

    @Override
    public List<String> getServiceOutputFileNames(String serviceExecutionId)
            throws HttpClientException {

        HttpClientRequest request = createRequest();
        HttpClientResponse response = createResponse();

        String resourcePath = String.format("/%s", serviceExecutionId);
        request.setResourcePath(resourcePath);

        try {

            get(request, response);

        } catch (IOException e) {
            throw new HttpClientException("IOQCO", 1002, e);
        }

        int status = response.getStatus();
        if (status == 404) {
            // An unknown execution gives an immutable empty list rather than an exception.
            return Collections.emptyList();
        }
        if (status != 200) {
            throw new HttpClientException(response);
        }

        // The 200 body is unmarshalled into ServiceOutput through the base client using the prefix
        // and namespace passed to the constructor.
        ServiceOutput serviceOutput = response.getPayload(ServiceOutput.class);
        return convertToListOfFileNames(serviceOutput);

    }

    private List<String> convertToListOfFileNames(ServiceOutput serviceOutput) {

        List<String> serviceOutputFileNames = new ArrayList<String>();
        List<LinkType> links = serviceOutput.getLink();
        for (LinkType linkType : links) {
            // Splitting on "/" keeps empty segments, so "/42/report.txt" gives ["", "42",
            // "report.txt"] and the name "report.txt"; "a/42/report.txt" also yields it.
            String[] hrefSegments = linkType.getHref().split("/");
            // Any href that does not split into exactly three parts is skipped without error, so
            // the list can be shorter than the number of links.
            if (hrefSegments != null && hrefSegments.length == 3) {
                serviceOutputFileNames.add(hrefSegments[2]); // The third
                                                             // segment of the
                                                             // href is the
                                                             // file name
            }
        }

        return serviceOutputFileNames;
    }

    private void processDeleteForResourcePath(String resourcePath)
            throws HttpClientException {

        HttpClientRequest request = createRequest();
        HttpClientResponse response = createResponse();

        request.setResourcePath(resourcePath);

        try {

            delete(request, response);

        } catch (IOException e) {
            throw new HttpClientException("IOQCO", 1002, e);
        }

        int status = response.getStatus();
        // Only 204 counts as success; even a 200 reply throws with the response attached.
        if (status != 204) {
            throw new HttpClientException(response);
        }

    }
}
