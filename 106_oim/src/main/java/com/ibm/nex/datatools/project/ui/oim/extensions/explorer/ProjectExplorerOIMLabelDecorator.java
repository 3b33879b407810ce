package com.ibm.nex.datatools.project.ui.oim.extensions.explorer;

import com.ibm.nex.datatools.project.ui.oim.extensions.providers.content.node.OIMModel;
import com.ibm.nex.datatools.project.ui.oim.extensions.util.Messages;
import com.ibm.nex.model.oim.AbstractAssignment;
import com.ibm.nex.model.oim.OIMObject;
import com.ibm.nex.model.oim.distributed.AbstractDistributedRequest;
import com.ibm.nex.model.oim.distributed.RestoreRequestProcessorEntry;
import com.ibm.nex.model.oim.distributed.SelectionCriteria;
import com.ibm.nex.model.oim.zos.CSVSettings;
import com.ibm.nex.ois.runtime.ProductPlatform;
import com.ibm.nex.ois.runtime.RuntimePlugin;

import java.util.HashSet;
import java.util.Set;

import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.viewers.DecorationContext;
import org.eclipse.jface.viewers.IDecorationContext;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.LabelDecorator;
import org.eclipse.swt.graphics.Image;

/**
 * This class adds/modifies the text decoration(s) for items in Data Explorer.
 * This includes changing the label of the OIM nodes
 */
public class ProjectExplorerOIMLabelDecorator extends LabelDecorator {

	public static final String COPYRIGHT = "\ufffd Copyright Example Corp. 2008, 2009";

	/**
	 * These class names are labelled as a local definition when unnamed; every other OIM class is
	 * labelled as an unnamed definition.
	 */
	private static Set<String> localSet = new HashSet<String>();
	static {
		localSet.add("AccessDefinition");
		localSet.add("TableMap");
		localSet.add("ColumnMap");
		localSet.add("ConvertRequest");
		localSet.add("DeleteRequest");
		localSet.add("LoadRequest");
		localSet.add("InsertRequest");
	}
	/***
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelDecorator#decorateImage(org.eclipse.swt.graphics.Image, java.lang.Object, org.eclipse.jface.viewers.IDecorationContext)
	 */
	@Override
	public Image decorateImage(Image image, Object element, IDecorationContext ctx) {
		return image;
	}

	/***
	 * (non-Javadoc)
	 * @see org.eclipse.jface.viewers.LabelDecorator#decorateText(java.lang.String, java.lang.Object, org.eclipse.jface.viewers.IDecorationContext)
	 */
	public String decorateText(String text, Object element, IDecorationContext ctx) {

		// The more specific types are checked before OIMObject, because they are OIM objects too
		// and would otherwise get the generic label.
		if (element instanceof OIMModel) {	//decorate the OIM model node
			return decorateText(text, (OIMModel) element);
		} else if (element instanceof AbstractAssignment) {	//decorate the OIM assignment node
			return decorateText(text, (AbstractAssignment) element);
		} else if (element instanceof RestoreRequestProcessorEntry) {	//decorate the OIM Restore request processor entry node
			return decorateText(text, (RestoreRequestProcessorEntry) element);
		} else if (element instanceof SelectionCriteria) {	//decorate the OIM Selection Criteria node
			return decorateText(text, (SelectionCriteria) element);
		} else if (element instanceof com.ibm.nex.model.oim.zos.SelectionCriteria) {	//decorate the OIM zOS Selection Criteria node
			return decorateText(text, (com.ibm.nex.model.oim.zos.SelectionCriteria) element);
		} else if (element instanceof CSVSettings) { //decorate the OIM zOS CSV Settings node
			return decorateText(text, (CSVSettings) element);
		} else if (element instanceof com.ibm.nex.model.oim.distributed.CSVSettings) { //decorate the OIM distributed CSV Settings node
			return decorateText(text, (com.ibm.nex.model.oim.distributed.CSVSettings) element);
		} else if (element instanceof OIMObject) {	// decorate any OIM object whose label is missing or contains "null"
			return decorateText(text, (OIMObject) element);
		} // end if(OIM element)
		return text;
	}

	/**
	 * @see org.eclipse.jface.viewers.LabelDecorator#prepareDecoration(java.lang.Object, java.lang.String, org.eclipse.jface.viewers.IDecorationContext)
	 *
	 * Note this method does nothing at this time.
	 */
	public boolean prepareDecoration(Object element, String originalText, IDecorationContext ctx) {
		return false;
	}

	/**
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorateImage(org.eclipse.swt.graphics.Image, java.lang.Object)
	 */
	public Image decorateImage(Image image, Object element) {
		return this.decorateImage(image, element, DecorationContext.DEFAULT_CONTEXT);
	}

	/**
	 * @see org.eclipse.jface.viewers.ILabelDecorator#decorateText(java.lang.String, java.lang.Object)
	 */
	public String decorateText(String text, Object element) {
		return this.decorateText(text, element, DecorationContext.DEFAULT_CONTEXT);
	}

	/**
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#addListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void addListener(ILabelProviderListener listener) { }

	/**
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#dispose()
	 */
	public void dispose() { }

	/**
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#isLabelProperty(java.lang.Object, java.lang.String)
	 */
	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	/**
	 * @see org.eclipse.jface.viewers.IBaseLabelProvider#removeListener(org.eclipse.jface.viewers.ILabelProviderListener)
	 */
	public void removeListener(ILabelProviderListener listener) { }

	/**
	 * decorate the OIM model label
	 * @param text
	 * @param element
	 * @return the label
	 */
	private String decorateText(String text, OIMModel element) {
		OIMModel selModel = element;
		if (!selModel.isOpen()) {
			return text;
		} // end if

		SQLObject[] arr = selModel.getRoots();
		if (arr.length == 0) {
			return text;
		} // end if

		ProductPlatform platform = null;
		// The platform is chosen from the package of the first root's implementation class only; a
		// null platform from the lookup would throw at the label call.
		if (arr[0].getClass().getName().contains(".zos.")) {
		   platform = RuntimePlugin.getDefault().getRuntimeInfo()
			      .getProductPlatformById("com.ibm.nex.ois.runtime.productplatform.zos");

		} else {
             platform = RuntimePlugin.getDefault().getRuntimeInfo()
		.getProductPlatformById("com.ibm.nex.ois.runtime.productplatform.distributed");
		}
		return String.format("%s [%s]", text, platform.getLabel());
	}

	/**
	 * decorate the OIM object
	 * @param text
	 * @param element
	 * @return the label
	 */
	private String decorateText(String text, OIMObject element) {
		 String className = element.eClass().getName();
		 // A label is kept as is unless it is null, empty, just the class name, or contains
		 // "null".
		 if (text != null && !text.isEmpty() && !text.equals(className) && !text.contains("null")) {
			 return text;
		 } // end if
		 String replacementStr;
		 if (localSet.contains(className)) {
			 replacementStr = new StringBuilder().append("(")
					.append(Messages.ProjectExplorerOIMLabelDecorator_LocalDefinitionName)
					.append(")").toString();
		 } else {
			 replacementStr = new StringBuilder().append("(")
					.append(Messages.ProjectExplorerOIMLabelDecorator_UnnamedDefinitionName)
					.append(")").toString();
		 } // end if(it is local class name)

		 if (text == null || text.isEmpty() || text.equals(className)) {
			text = replacementStr;
		 } else {
			 // Every "null" inside the label is replaced. For example, "Table null" with the local
			 // name "Local" gives "Table (Local)".
			 text = text.replace("null", replacementStr);
		 } // end if
		return text;
	}

	/**
	 * decorate the OIM Assignment tree node
	 * @param text
	 * @param element
	 * @return the node
	 */
	private String decorateText(String text, AbstractAssignment element) {
		 String left = element.getLeft();
		 if (left == null) {
			 left = "";
		 } // end if
		 String right = element.getRight();
		 if (right == null) {
			 right = "";
		 } // end if
		 // Everything up to and including the first '>' is kept; without a '>' the offset is 0 and
		 // the whole label is replaced by " left=right".
		 final int offset = text.indexOf('>') + 1;
		 text = new StringBuilder().append(text.substring(0, offset))
				 .append(" ")
				 .append(left)
				 .append("=")
				 .append(right)
				 .toString();
		 // a table assignment without a right side is marked as unused
		 if (element.getClass().getSimpleName().equals("TableAssignmentImpl") && right.isEmpty()) {
			 text = String.format("%s [%s]", text, Messages.ProjectExplorerOIMLabelDecorator_UnusedDefinitionName);
		 } // end if
		return text;
	}

	/**
	 * decorate the OIM Restore Request Processor Entry node
	 * @param text
	 * @param element
	 * @return the node
	 */
	private String decorateText(String text, RestoreRequestProcessorEntry element) {
		 AbstractDistributedRequest request = element.getLocalRequest();
		 String replacementStr = null;
		 if (request != null) {
			 replacementStr = new StringBuilder().append("(")
				.append(Messages.ProjectExplorerOIMLabelDecorator_LocalDefinitionName)
				.append(")").toString();
		 } else {
			 // For a remote request its name is used; if that name is null, the unnamed marker
			 // is used instead.
			 replacementStr = element.getRequestName();
			 if (replacementStr == null) {
				 replacementStr = new StringBuilder().append("(")
					.append(Messages.ProjectExplorerOIMLabelDecorator_UnnamedDefinitionName)
					.append(")").toString();
			 } // end if
		 } // end if

		 if (text == null || text.isEmpty() || text.equals(element.eClass().getName())) {
			text = replacementStr;
		 } else {
			 text = text.replace("null", replacementStr);
		 } // end if
		return text;
	}

	/**
	 * decorate the OIM zOS CSV Settings tree node
	 * @param text
	 * @param element
	 * @return the node
	 */
	private String decorateText(String text, CSVSettings element) {
		return decorateTextWithReplacementText(text, Messages.ProjectExplorerOIMLabelDecorator_CSVSettingsName);
	}

	/**
	 * decorate the OIM distributed CSV Settings tree node
	 * @param text
	 * @param element
	 * @return the node
	 */
	private String decorateText(String text, com.ibm.nex.model.oim.distributed.CSVSettings element) {
			return decorateTextWithReplacementText(text, Messages.ProjectExplorerOIMLabelDecorator_CSVSettingsName);
	}

	/**
	 * decorate the OIM distributed Selection Criteria tree node
	 * @param text
	 * @param element
	 * @return the node
	 */
	private String decorateText(String text, SelectionCriteria element) {
		return decorateTextWithReplacementText(text, Messages.ProjectExplorerOIMLabelDecorator_SelectionCriteriaName);
	}

	/**
	 * decorate the OIM zOS Selection Criteria tree node
	 * @param text
	 * @param element
	 * @return the node
	 */
	private String decorateText(String text, com.ibm.nex.model.oim.zos.SelectionCriteria element) {
		return decorateTextWithReplacementText(text, Messages.ProjectExplorerOIMLabelDecorator_SelectionCriteriaName);
	}

	/**
	 * @param text
	 * @param replacementText
	 * @return
	 */
	private String decorateTextWithReplacementText(String text, String replacementText) {
		// A label with no '>' is replaced whole; otherwise only "null" parts are filled in with
		// the unnamed marker. A null text throws here.
		int offset = text.indexOf('>');
		if (offset == -1) {
			text = replacementText;
		} else {
			String replacementStr = new StringBuilder().append("(")
							.append(Messages.ProjectExplorerOIMLabelDecorator_UnnamedDefinitionName)
							.append(")").toString();
			text = text.replace("null", replacementStr);
		} // end if(text is formatted)
		return text;
	}
} // end class
