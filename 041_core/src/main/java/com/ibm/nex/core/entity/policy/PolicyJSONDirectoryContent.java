/*
 * Wraps a PolicyJSON as directory content tagged with the JSON content type, and turns it into
 * UTF-8 bytes for storage.
 */
package com.ibm.nex.core.entity.policy;

import com.ibm.nex.core.entity.directory.AbstractDirectoryContent;
import com.ibm.nex.core.entity.directory.DirectoryContentType;
import com.ibm.nex.core.models.policy.PolicyJSON;

import java.io.UnsupportedEncodingException;

/**
 * The Class PolicyJSONDirectoryContent.
 */
public class PolicyJSONDirectoryContent  extends AbstractDirectoryContent<PolicyJSON>{
	/**
	 * The copyright
	 */
	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2014";
	
	/**
	 * Constructor
	 * 
	 * @exception UnsupportedEncodingException
	 */
	public PolicyJSONDirectoryContent(PolicyJSON policyJSON) throws UnsupportedEncodingException {
		super(policyJSON, DirectoryContentType.JSON.getLiteral(), PolicyJSON.class);
	}

	/* (non-Javadoc)
	 * @see com.ibm.nex.core.entity.directory.AbstractDirectoryContent#getRawContent()
	 */
	public byte[] getRawContent() {
		try {
			PolicyJSON jsonContent = getContent();
			// Encodes the policy's persistence JSON string as UTF-8 bytes.
			return jsonContent.policyToPersistenceJSONString().getBytes("utf-8");
		} catch (Exception e) {
			// Any exception, including one raised by null content, produces an empty array.
			// Callers therefore cannot tell a failed serialization from empty content.
			return new byte[0];
		}
	}
}
