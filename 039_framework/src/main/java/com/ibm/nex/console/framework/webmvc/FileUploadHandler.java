package com.ibm.nex.console.framework.webmvc;

import com.ibm.nex.core.rest.MimeInputHelper;
import com.ibm.nex.runservice.tool.io.MultiPartInputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import javax.servlet.http.HttpServletRequest;

import org.springframework.web.multipart.MultipartException;
import org.springframework.web.multipart.MultipartFile;
import org.springframework.web.multipart.MultipartHttpServletRequest;
import org.springframework.web.multipart.MultipartResolver;
import org.springframework.web.multipart.support.DefaultMultipartHttpServletRequest;

/**
 * MultipartResolver that parses the whole body with MultiPartInputStream. Parts with their own
 * Content-Type go to the file map, and all others go to the parameter map.
 */
public class FileUploadHandler implements MultipartResolver {
	public static final String COPYRIGHT =
		"\ufffd Copyright IBM Corp. 2008, 2009";
	private String encoding= "UTF-8";

	@Override
	public boolean isMultipart(HttpServletRequest request) {
		// No Content-Type means not multipart, so MimeInputHelper is never built from null here.
		if (request.getContentType() == null) {
			return false;
		}
		
		MimeInputHelper mimeInputHelper = new MimeInputHelper(request.getContentType());
		return mimeInputHelper.isMultiPart();
	}

	@Override
	public void cleanupMultipart(MultipartHttpServletRequest multipartRequest) {
		// there is nothing to cleanup - everything of value is already returned in the
		// HTTP Servlet Request
	}

	@Override
	public MultipartHttpServletRequest resolveMultipart(
			HttpServletRequest request) throws MultipartException {
		// Parameter values are decoded with the request's character encoding when it names one.
		// The field starts as UTF-8.
		if (request.getCharacterEncoding() != null) {
			encoding = request.getCharacterEncoding();
		}
		MimeInputHelper mimeInputHelper = new MimeInputHelper(request.getContentType());
		try {
			// The boundary comes from the request's Content-Type header.
			MultiPartInputStream multipartInputStream = new MultiPartInputStream(request.getInputStream(), mimeInputHelper.getBoundary());		
			return parseMimeContent(multipartInputStream, request);
		} catch (IOException e) {
			// Read failures surface as MultipartException, the only checked failure this interface
			// allows.
			throw new MultipartException("Failed parsing mime content", e);
		}
	}

	
	private MultipartHttpServletRequest parseMimeContent(MultiPartInputStream multipartInputStream, HttpServletRequest originalRequest) throws IOException {
		Map<String, MultipartFile> fileMap = new HashMap<String, MultipartFile>();
		Map<String, String[]> parameterMap = new HashMap<String, String[]>();

		
		// Each nextBoundary moves to the next part, and the part's body is read by the parse
		// methods before the loop advances.
		while (multipartInputStream.nextBoundary()) {
			String contentType = multipartInputStream.getContentType();
			Map<String, String> boundaryHeaders = multipartInputStream.getBoundaryHeaderMap();
			// A part with a Content-Type is treated as a file even when its disposition has no
			// filename.
			if (contentType != null) {
				parseMimeFile(multipartInputStream, boundaryHeaders, fileMap);
			} else {
				parseMimeParameters(multipartInputStream, boundaryHeaders, parameterMap);
			}
			
		} 
		
		// All parts are already held in memory, which is why cleanupMultipart has nothing to
		// release.
		return new DefaultMultipartHttpServletRequest(originalRequest, fileMap, parameterMap);
		
	}
	
	// this will collapse multiple parameters that have the same name into an array. 
	// If there are parameters with the same name but one it is a file and another
	// is not a file then a single entry (of the array) will be missing because the
	// file will go into the file map whereas the string value that is value(s) will 
	// be put into the parameter map. As a result the order of the values in the 
	// parameter array is not guaranteed to be the same as in the orininal request.
	private void parseMimeParameters(MultiPartInputStream multipartInputStream, Map<String, String> boundaryHeaders, Map<String, String[]> parameterMap) throws IOException {
		String contentDisposition = boundaryHeaders.get("Content-Disposition");
		System.out.println("Content-Dispotsition is " +contentDisposition);
		// Content-Disposition must be present. Splitting on ';' yields "form-data" plus name=value
		// pairs, and pieces without '=' are skipped.
		String[] contentParts = contentDisposition.split(";");

	
		
		// the content disposition may be a form-data  content disposition
		// The content parts will contain one part three parts if this is
		// the content-disposition
		//
		// Content-disposition: form-data; name="file"; filename="Pick List.txt"
		
		for (String part : contentParts) {
			
			int index = part.indexOf("=");
			
			
			if (index != -1) {
				String[] nameAndValue = parseNameValue(part.trim(), true);
				
				// need to read part of this boundary block
				ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
				int bytesRead = 0;
				byte[] buffer;
				// Reads the part body until read returns 0 or less. The value is then trimmed, so
				// surrounding whitespace and line terminators are dropped.
				while ((bytesRead = multipartInputStream.read(buffer = new byte[500]))>0) {
					outputStream.write(buffer, 0, bytesRead);
				}
				
				String value = new String(outputStream.toByteArray(), encoding).trim();
				
				System.out.println(String.format("Adding parameter name=%s", nameAndValue[1]));
				// Repeated names accumulate in arrival order within this map, so a=1 then a=2
				// gives {"1","2"}.
				String[] valueArray = parameterMap.get(nameAndValue[1]); 
				if (valueArray == null) {
					valueArray = new String[] {value};
				} else {
					List<String> values = Arrays.asList(valueArray);
					List<String> allValues = new ArrayList<String>(); 
					allValues.addAll(values);
					allValues.add(value);
					valueArray = allValues.toArray(new String[0]);
				}
				parameterMap.put(nameAndValue[1], valueArray);
			}
			
		}
		
	}

	/**
	 * The caller ensures the string contains '='. Both sides are trimmed, and the value loses its
	 * double quotes only when it both starts and ends with one: ' name="file"' gives
	 * {"name","file"}.
	 */
	private String[] parseNameValue(String nameAndValue, boolean removeQuotes) {
		String[] pair = nameAndValue.split("=");
		
		pair[0] = pair[0].trim();
		pair[1] = pair[1].trim();
		
		if (removeQuotes) {
			// need to remove the surrounding quotes if present
			String valueString = pair[1];
			if (valueString.startsWith("\"") && valueString.endsWith("\"")) {
				valueString = valueString.substring(1, valueString.length() -1);
				pair[1] = valueString;
			}
		}
		
		return pair;
	}

	private void parseMimeFile(MultiPartInputStream multipartInputStream, Map<String, String> boundaryHeaders, Map<String, MultipartFile> fileMap) throws IOException {
		String contentDisposition = boundaryHeaders.get("Content-Disposition");
		
		// the content disposition may be a form-data  content disposition
		// The content parts will contain one part or three parts if this is
		// the content-disposition or if there is a name then the three parts
		// will be three name/value pairs.
		//
		// "Content-disposition: form-data" ending 
		// "Content-disposition: form-data; name="file"; filename="Pick List.txt"
		// "Content-disposition: form-data; name="file"
		String[] contentParts = contentDisposition.split(";");
		Properties properties = new Properties();
		
		for (String part : contentParts) {
			int index = part.indexOf("=");
			if (index != -1) {
				// The piece is passed untrimmed, and parseNameValue trims it so keys such as
				// "name" and "filename" match.
				String[] nameAndValue = parseNameValue(part, true);
				properties.setProperty(nameAndValue[0], nameAndValue[1]);
			}
		}
		
		String name = properties.getProperty("name"); 
		// A file part without a name is skipped and not added to the map.
		if (name == null) return;
		
		MultipartFile multipartFile = createMultipartFile(properties, multipartInputStream);
		// When two file parts share a name, the later one replaces the earlier.
		fileMap.put(name, multipartFile);
	}

	private MultipartFile createMultipartFile(Properties properties, MultiPartInputStream multipartInputStream) throws IOException {
		// filename is null when the disposition carries none.
		return new DefaultMultipartFile(properties.getProperty("name"), 
			properties.getProperty("filename"), multipartInputStream.getContentType(), multipartInputStream);
	}

}
