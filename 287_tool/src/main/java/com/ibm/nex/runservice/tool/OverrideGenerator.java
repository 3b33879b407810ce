package com.ibm.nex.runservice.tool;

import com.ibm.nex.runservice.tool.util.Messages;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * <p>
 * This class will generate a "starter" overrides template based on a
 * service request.
 * </p>
 * <p>
 * This utility will write the overrides document as UTF-8-encoded text.
 * </p>
 * <p>
 * To generate and populate an overrides document,
 * follow these steps:
 * </p>
 * <ol>
 * <li>
 * Use this utility to generate a template overrides document.
 * The only required arguments are the request file (which must be a file-based
 * request) and the path of the file where the overrides should be written.
 * </li>
 * <li>
 * Open the template overrides document with any suitably capable text editor.
 * The generated file will contain an overrides element for each
 * override group descriptor or override attribute descriptor element that
 * was found in the provided request.
 * Within the <code>value</code> attribute for each override, notice that values will be pre-populated
 * from the original request.
 * </li>
 * <li>
 * Edit the generated override file and provide new values for any desired
 * overrides.
 * When finished, close and save the file.
 * </li>
 * </ol>
 */
public class OverrideGenerator extends AbstractExecutor<OverrideGeneratorDelegate> {

	public static final String COPYRIGHT = "\ufffd Copyright Example Software 2010";

	private File requestFile;
	private File overrideFile;

	private boolean includeComments = false;

	/**
	 * Get the request file.
	 *
	 * @return An absolute or relative File object.
	 */
	public File getRequestFile() {
		return requestFile;
	}

	/**
	 * Set the request file.
	 *
	 * @param requestFile
	 *            An absolute or relative File object.
	 */
	public void setRequestFile(File requestFile) {

		this.requestFile = requestFile;
	}

	/**
	 * Get the override file.
	 *
	 * @return An absolute or relative File object.
	 */
	public File getOverrideFile() {
		return overrideFile;
	}

	/**
	 * Set the override file.
	 *
	 * @param overrideFile
	 *            An absolute or relative File object.
	 */
	public void setOverrideFile(File overrideFile) {

		this.overrideFile = overrideFile;
	}

	/**
	 * Determine if comments should be included in the generated overrides document.
	 *
	 * @return <code>true</code> if comments will be included.
	 */
	public boolean isIncludeComments() {
		return includeComments;
	}

	/**
	 * Specify whether comments should be included in the generated overrides
	 * document.
	 *
	 * @param includeComments
	 *            Set to <code>true</code> to have some basic descriptor
	 *            information included as comments within the generated overrides
	 *            file.
	 */
	public void setIncludeComments(boolean includeComments) {
		this.includeComments = includeComments;
	}

	@Override
	protected void doExecute() {
		int rc = 0;

		// Parse and validate the request
		ServiceRequestHelper helper = new ServiceRequestHelper(requestFile);
		if (helper.isValid()) {
			Document doc = helper.getDocument();
			Element svcRequestElement = helper.getServiceRequestElement();
			// Searches the whole document, not only the top level, so nested group descriptors are
			// found here as well as through the recursion in processGroupDescriptor. A nested
			// group can therefore appear twice in the output.
			NodeList groupDescriptors = doc.getDocumentElement().getElementsByTagNameNS(
					"http://www.ibm.com/nex/ecore/2.2.0/svc", "OverrideGroupDescriptor");
			int groupCount = groupDescriptors.getLength();
			fine(Messages.getMessage("OverrideGenerator_GroupDescriptorCount"), groupCount);

			// A request with no group descriptors produces no file and gives rc 16, the same code
			// used for an invalid request. A write failure gives rc 17. The delegate is always
			// told the rc, even on failure.
			if (groupCount > 0) {
				StringBuilder content = new StringBuilder();
				content.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n");
				content.append("<svc:Overrides xmlns:svc=\"http://www.ibm.com/nex/ecore/2.2.0/svc\">\n");

				for (int i = 0; i < groupCount; i++) {
					processGroupDescriptor(content, 1, (Element) groupDescriptors.item(i), svcRequestElement);
				}

				content.append("</svc:Overrides>\n");

				// Write the template override file
				try {
					// The writer is not closed if write throws, so the stream stays open on that
					// path.
					OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(overrideFile), "UTF-8");
					writer.write(content.toString());
					writer.close();
					info(Messages.getMessage("OverrideGenerator_WroteOverrideValues"), overrideFile.getAbsolutePath());
				} catch (IOException ioe) {
					severe(Messages.getMessage("OverrideGenerator_IOErrorWritingTemplate"),
							overrideFile.getAbsolutePath());
					rc = 17;
				}
			} else {
				severe(Messages.getMessage("OverrideGenerator_NoOverrideGroupDescriptorsFound"));
				rc = 16;
			}
		} else {
			rc = 16;
		}

		OverrideGeneratorDelegate delegate = getDelegate();
		if (delegate != null) {
			delegate.overrideGenerationAttempt(rc);
		}
	}

	/**
	 * Writes one group as an svc element named after the descriptor, with spaces turned into
	 * underscores, then recurses into its overrideDescriptors children one tab level deeper. The
	 * uuid attribute is what OverrideHelper later requires on every group element.
	 */
	private void processGroupDescriptor(StringBuilder content, int indent, Element groupElement,
			Element serviceRequestElement) {
		String name = groupElement.getAttribute("name");
		String description = groupElement.getAttribute("description");
		String label = groupElement.getAttribute("label");
		String id = groupElement.getAttribute("id");
		String uuid = groupElement.getAttribute("uuid");

		fine(Messages.getMessage("OverrideGenerator_ProcessingGroupDescriptor"), name, description, label, id);

		if (includeComments) {
			appendIndent(content, indent);
			content.append("<!--\n");
			appendIndent(content, indent + 1);
			content.append("Start of override group '" + name + "'");
			if (!description.isEmpty()) {
				content.append(" (" + description + ")");
			}
			content.append("\n");
			appendIndent(content, indent + 1);
			content.append("Label: " + label + "\n");
			appendIndent(content, indent + 1);
			content.append("ID: " + id + "\n");
			appendIndent(content, indent);
			content.append("-->\n");
		}
		appendIndent(content, indent);
		content.append("<");
		content.append("svc:");
		// Only spaces are replaced, so any other character that is illegal in an XML name passes
		// through unchanged into the tag. The closing tag below must use the same replacement or
		// the two tags will not match.
		content.append(name.replace(' ', '_'));
		content.append(" uuid=\"" + uuid + "\">\n");

		NodeList childElements = groupElement.getChildNodes();
		for (int i = 0; i < childElements.getLength(); i++) {
			Node childNode = childElements.item(i);
			if (childNode instanceof Element) {
				Element childElement = (Element) childNode;
				// Only children whose local name is overrideDescriptors are used; text nodes and
				// other elements are skipped. A child with xsi:type svc:OverrideGroupDescriptor
				// becomes a nested group. Any other child, including one with no xsi:type, is
				// treated as an attribute descriptor.
				if (childElement.getLocalName().equals("overrideDescriptors")) {
					String xsiType = childElement.getAttributeNS("http://www.w3.org/2001/XMLSchema-instance",
							"type");
					if (xsiType.equals("svc:OverrideGroupDescriptor")) {
						processGroupDescriptor(content, indent + 1, childElement, serviceRequestElement);
					} else {
						processAttributeDescriptor(content, indent + 1, childElement, serviceRequestElement);
					}
				}
			}
		}

		appendIndent(content, indent);
		content.append("</");
		content.append("svc:");
		content.append(name.replace(' ', '_'));
		content.append(">\n");

		if (includeComments) {
			appendIndent(content, indent);
			content.append("<!--\n");
			appendIndent(content, indent + 1);
			content.append("End of override group '" + name + "'\n");
			appendIndent(content, indent);
			content.append("-->\n");
		}
	}

	/**
	 * Writes one self-closing override element whose value comes from following the descriptor's
	 * path in the request. When no path segment can be resolved, the value is the literal ERROR.
	 */
	private void processAttributeDescriptor(StringBuilder content, int indent, Element descriptorElement,
			Element serviceRequestElement) {
		String name = descriptorElement.getAttribute("name");
		String description = descriptorElement.getAttribute("description");
		String label = descriptorElement.getAttribute("label");
		String id = descriptorElement.getAttribute("id");
		String uuid = descriptorElement.getAttribute("uuid");
		String type = descriptorElement.getAttribute("type");
		String minLength = descriptorElement.getAttribute("minLength");
		// An absent minLength attribute reads as an empty string and is shown as 0. An absent
		// maxLength is left empty.
		if (minLength.isEmpty()) {
			minLength = "0";
		}

		String maxLength = descriptorElement.getAttribute("maxLength");
		String path = descriptorElement.getAttribute("path");

		fine(Messages.getMessage("OverrideGenerator_ProcessingAttributeDescriptor"), name, description, label, id);

		if (includeComments) {
			appendIndent(content, indent);
			content.append("<!--\n");
			appendIndent(content, indent + 1);
			content.append("Attribute '" + name + "'");
			if (!description.isEmpty()) {
				content.append(" (" + description + ")");
			}
			content.append("\n");
			appendIndent(content, indent + 1);
			content.append("Label: " + label + "\n");
			appendIndent(content, indent + 1);
			content.append("ID: " + id + "\n");
			appendIndent(content, indent + 1);
			content.append("Type: " + type + "\n");
			appendIndent(content, indent + 1);
			content.append("Minimum length: " + minLength + "\n");
			appendIndent(content, indent + 1);
			content.append("Maximum length: " + maxLength + "\n");

			// getElementsByTagName matches by qualified name and searches all descendants, so only
			// choices elements without a prefix are counted.
			NodeList choices = descriptorElement.getElementsByTagName("choices");
			int choiceCount = choices.getLength();
			fine(Messages.getMessage("OverrideGenerator_AttributeDescriptorChoiceCount"), choiceCount);
			if (choiceCount > 0) {
				appendIndent(content, indent + 1);
				content.append("Choices:\n");
				for (int i = 0; i < choiceCount; i++) {
					String choice = ((Element) choices.item(i)).getTextContent().trim();
					appendIndent(content, indent + 2);
					content.append(choice + "\n");
				}
			}

			appendIndent(content, indent);
			content.append("-->\n");
		}

		appendIndent(content, indent);
		content.append("<");
		content.append("svc:");
		content.append(name.replace(' ', '_'));

		// Now, determine the value that should be used for the attribute
		String value = getValueForPath(path, type, serviceRequestElement);

		// Double quotes, ampersands and less-than signs in the value are escaped. The ERROR marker
		// is returned before escaping.
		content.append(" value=\"" + value + "\"");
		content.append(" uuid=\"" + uuid + "\"");
		content.append(" />\n");
	}

	private void appendIndent(StringBuilder content, int level) {
		for (int i = 0; i < level; i++) {
			content.append('\t');
		}
	}

	/**
	 * Every path segment except the last selects a child element. The last segment names either an
	 * attribute of the parent or, if it has a selector, a child whose value attribute is read.
	 * Example: a/b[2]/c follows a, then the third b, then reads attribute c. An empty path
	 * produces an empty list, and get(-1) then throws.
	 */
	private String getValueForPath(String path, String type, Element serviceRequestElement) {
		List<PathElement> pathElements = parsePath(path);

		Element parent = serviceRequestElement;
		String invalidValue = "ERROR";
		for (int i = 0; i < (pathElements.size() - 1); i++) {
			PathElement pathElement = pathElements.get(i);
			parent = getChildElement(parent, path, pathElement);
			if (parent == null) {
				return invalidValue;
			}
		}

		String value = null;
		PathElement pathElement = pathElements.get(pathElements.size() - 1);
		if (pathElement.getSelectorValue() == null) {
			value = parent.getAttribute(pathElement.getLocalName());
		} else {
			// Path element has an associated selector, so need to treat
			// the element specially
			Element element = getChildElement(parent, path, pathElement);
			if (element == null) {
				return invalidValue;
			} else {
				value = element.getAttribute("value");
			}
		}

		// For type char, a numeric string is turned into that code point, for example "44" becomes
		// ",". The result is then escaped like any other value.
		if (type.equals("char")) {
			// A numeric 'char' value is returned as the character it encodes
			try {
				return escapeAttributeValue(Character.toString((char) Integer.parseInt(value)));
			} catch (NumberFormatException e) {
				// not an integer, so fall through
			}
		}

		// Return the value, after having escaped any double-quotes, ampersands and less-than signs
		return escapeAttributeValue(value);
	}

	private String escapeAttributeValue(String value) {
		StringBuilder escaped = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char next = value.charAt(i);
			switch (next) {
			case '"':
				escaped.append("&quot;");
				break;
			case '&':
				escaped.append("&amp;");
				break;
			case '<':
				escaped.append("&lt;");
				break;
			default:
				escaped.append(next);
				break;
			}
		}
		return escaped.toString();
	}

	private List<PathElement> parsePath(String path) {
		List<PathElement> pathElements = new ArrayList<PathElement>();

		// StringTokenizer drops empty tokens, so a leading or doubled slash is ignored.
		StringTokenizer tok = new StringTokenizer(path, "/");

		while (tok.hasMoreTokens()) {
			pathElements.add(parsePathElement(tok.nextToken()));
		}

		return pathElements;
	}

	private PathElement parsePathElement(String token) {
		String name = null;
		String selectorName = null;
		String selectorValue = null;

		int selectorStart = token.indexOf('[');
		// A bracket at position 0 is not treated as a selector; the whole token becomes the name.
		// The closing character is assumed to be ']' and is dropped without a check. For example,
		// x[name='a'] gives the name x, selector name "name" and value a.
		if (selectorStart > 0) {
			name = token.substring(0, selectorStart);
			String content = token.substring(selectorStart + 1, token.length() - 1);
			int equalSign = content.indexOf('=');
			if (equalSign == -1) {
				selectorValue = content;
			} else {
				selectorName = content.substring(0, equalSign);
				selectorValue = content.substring(equalSign + 1);
			}

			if ((selectorValue != null) && selectorValue.startsWith("'") && selectorValue.endsWith("'")) {
				selectorValue = selectorValue.substring(1, selectorValue.length() - 1);
			}
		} else {
			name = token;
		}

		return new PathElement(name, selectorName, selectorValue);
	}

	/**
	 * Returns null, after logging, when nothing matches. getElementsByTagName searches all
	 * descendants, not only direct children.
	 */
	private Element getChildElement(Element parent, String path, PathElement pathElement) {
		String localName = pathElement.getLocalName();
		NodeList nodeList = parent.getElementsByTagName(localName);
		int count = nodeList.getLength();

		Element element = null;
		// If no element has that name, the parent attribute is read as a reference of the form /N.
		// This means the Nth element child of the document root, counted from 0; for example "/2"
		// picks the third.
		if (count == 0) {
			// Assume the "attribute" is actually an e-core reference within
			// the parent element
			String ecoreRef = parent.getAttribute(localName);
			if (ecoreRef.startsWith("/") && (ecoreRef.length() > 1)) {
				try {
					int index = Integer.parseInt(ecoreRef.substring(1));
					// Iterate through the document element's children and grab
					// the desired element
					int current = 0;
					NodeList siblings = parent.getOwnerDocument().getDocumentElement().getChildNodes();
					for (int i = 0; i < siblings.getLength(); i++) {
						Node child = siblings.item(i);
						if (child instanceof Element) {
							if (current == index) {
								element = (Element) child;
								break;
							}
							current++;
						}
					}

					if (element == null) {
						// Not found - an error
						severe(Messages.getMessage("OverrideGenerator_ECoreReferenceNotFound"), ecoreRef,
								parent.getLocalName(), path);
					}
				} catch (NumberFormatException e) {
					// not a valid e-core reference - an error
					severe(Messages.getMessage("OverrideGenerator_InvalidECoreReference"), ecoreRef,
							parent.getLocalName(), path);
				}
			} else {
				// No child elements with the expected local name
				severe(Messages.getMessage("OverrideGenerator_ChildElementNotFound"), localName,
						parent.getLocalName(), path);
			}
		} else {
			// Element(s) with the expected local name were found
			String selectorValue = pathElement.getSelectorValue();
			if (selectorValue == null) {
				// Simple, just pick the first child element
				element = (Element) nodeList.item(0);
			} else {
				// Find a child with the expected name/key/index
				int selectorIndex = pathElement.getSelectorIndex();
				// A selector value that parses as a non-negative integer is always used as an
				// index, never as a key. A key of "3" therefore cannot be matched by value. A
				// negative number is treated as a key.
				if (selectorIndex >= 0) {
					// Select is by index
					if (selectorIndex < nodeList.getLength()) {
						element = (Element) nodeList.item(selectorIndex);
					} else {
						// Index out of bounds - an error
						severe(Messages.getMessage("OverrideGenerator_ChildIndexOutOfRange"), localName,
								parent.getLocalName(), selectorIndex, path);
					}
				} else {
					// Select is by name or key
					String selectorName = pathElement.getSelectorName();
					// A bare [value] with no name matches the key attribute.
					if (selectorName == null) {
						// No name, so use "key"
						selectorName = "key";
					}
					for (int i = 0; i < nodeList.getLength(); i++) {
						Element potentialChild = (Element) nodeList.item(i);
						String potentialValue = potentialChild.getAttribute(selectorName);
						if (potentialValue.equals(selectorValue)) {
							// found it!
							element = potentialChild;
							break;
						}
					}

					if (element == null) {
						// Matching child not found - an error
						severe(Messages.getMessage("OverrideGenerator_ChildSelectorNotFound"), localName,
								parent.getLocalName(), selectorName, selectorValue, path);
					}
				}

			}
		}
		return element;
	}

}
