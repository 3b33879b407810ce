package com.ibm.nex.runservice.tool;

import com.ibm.nex.runservice.tool.util.Messages;

import java.io.File;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * The <code>StartTableFinder</code> class is responsible for processing a
 * service request and identifying the start table.
 * 
 */
public class StartTableFinder extends AbstractExecutor<StartTableFinderDelegate> {

	public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2010";

	private File requestFile;

	private boolean otherTables = true;

	/**
	 * Returns the target service request file.
	 * 
	 * @return the target service request file.
	 */
	public File getRequestFile() {
		return requestFile;
	}

	/**
	 * Sets the target service request file.
	 * 
	 * @param requestFile
	 *            the target service request file.
	 */
	public void setRequestFile(File requestFile) {
		this.requestFile = requestFile;
	}

	/**
	 * @return whether the related tables are reported besides the start table
	 */
	public boolean isOtherTables() {
		return otherTables;
	}

	/**
	 * @param otherTables whether the related tables are reported besides the start table
	 */
	public void setOtherTables(boolean otherTables) {
		this.otherTables = otherTables;
	}

	@Override
	protected void doExecute() {

		// Stays 2 when the request file is not valid or its type matches no case, and that value
		// is passed to the delegate.
		int result = 2;

		ServiceRequestHelper helper = new ServiceRequestHelper(requestFile);
		if (helper.isValid()) {
			Document document = helper.getDocument();

			switch (helper.getType()) {
			case EXECUTOR_SERVICE_REQUEST:
				result = handleExecutorServiceRequest(document);
				break;
			case DISTRIBUTED_SERVICE_REQUEST:
				result = handleDistributedServiceRequest(document);
				break;
			case ZOS_SERVICE_REQUEST:
				result = handleZosServiceRequest(document);
				break;
			}
		}
		
		StartTableFinderDelegate delegate = getDelegate();
		if (delegate != null) {
			delegate.startTableLookupAttempt(result);
		}
	}
	
	private int handleExecutorServiceRequest(Document document) {
		
		// Stays 11 unless at least one valueMap key yields a table name.
		int result = 11;
		
		Element element = findElementById(
				document.getDocumentElement(),
				"inputProperties",
				"com.ibm.nex.core.models.policy.updatePropertyMap"); //$NON-NLS-1$ //$NON-NLS-2$

		if (element != null) {
			
			Element elementByTagName = getElementByTagName(element,
					"binding"); //$NON-NLS-1$
			if (elementByTagName != null) {
				
				NodeList elementsByTagName = elementByTagName.getElementsByTagName("valueMap"); //$NON-NLS-1$
				int length = elementsByTagName.getLength();
				if (length > 0) {

					// Log the tables named by the policy entities; only the
					// first one unless the other tables are requested.
					for (int i = 0; i< (otherTables ? length : 1); i++) {
						Element valueMapElement = (Element) elementsByTagName.item(i);
						String attribute = valueMapElement.getAttribute("key"); //$NON-NLS-1$
						
						// The table name comes from the last two '/' segments of the key; for
						// example "a/SCHEMA/TABLE" gives "SCHEMA.TABLE".
						String[] ss = attribute.split("/");
						if (ss.length >= 2) {
							
							String tableName = String.format("%s.%s", 
									ss[ss.length - 2], ss[ss.length - 1]);
							
							if (LogFormatter.isBriefLogging()) {							
								info(tableName);
							} else {
								// Brief logging prints bare table names; otherwise the first entry
								// is labelled as the start table and later ones as related tables.
								if (i == 0) {
									info(Messages.getMessage("StartTableFinder_StartTable"), tableName);							
								} else { 
									info(Messages.getMessage("StartTableFinder_RelatedTable"), tableName);
								}
							}
							result = 0;
						} else {
							warning(Messages.getMessage("StartTableFinder_InvalidEntityInRequest"), 
										attribute, requestFile);
						}
					}
				} else {
					severe(Messages.getMessage("StartTableFinder_EmptyUpdatePolicyEncountered"), 
							requestFile);		
				}
			} else {
				severe(Messages.getMessage("StartTableFinder_PolicyWithNoBindingsEncountered"), 
						requestFile);	
			}
		} else {
			severe(Messages.getMessage("StartTableFinder_NoUpdatePolicyFound"), 
					requestFile);
		}
		
		return result;
	}	
	
	private int handleDistributedServiceRequest(Document document) {
		return handleAccessDefinitionTables(document, "localAccessDefinition"); //$NON-NLS-1$
	}
	
	private int handleZosServiceRequest(Document document) {
		return handleAccessDefinitionTables(document, "accessDefinition"); //$NON-NLS-1$
	}

	private int handleAccessDefinitionTables(Document document, String elementName) {
		
		// Stays 19 unless the access definition element is found.
		int result = 19;

		Element element = getElementByTagName(document
				.getDocumentElement(), elementName);
		
		if (element != null) {
			result = 0;
			
			String attribute = element.getAttribute("startTableName"); //$NON-NLS-1$
			
			NodeList elementsByTagName = element.getElementsByTagName("tables"); //$NON-NLS-1$

			// Position 0 is always reported from the startTableName attribute, not from the first
			// tables element; the loop still runs once when there are no tables elements, so the
			// start table is printed anyway.
			for (int i=0; i<(otherTables ? elementsByTagName.getLength() : 1); i++) {
				
				String tableName;
				
				if (i == 0) {
					tableName = attribute;
				} else {
					Element tableElement = (Element) elementsByTagName.item(i);
					tableName = tableElement.getAttribute("name"); //$NON-NLS-1$
					// A related table that repeats the start table is skipped so it is not listed
					// twice.
					if (tableName.equals(attribute)) {
						continue;
					}
				}
				
				if (LogFormatter.isBriefLogging()) {							
					info(tableName);
				} else {
					if (i == 0) {
						info(Messages.getMessage("StartTableFinder_StartTable"), tableName);							
					} else { 
						info(Messages.getMessage("StartTableFinder_RelatedTable"), tableName);
					}
				}
			}
		} 

		return result;
	}
}
