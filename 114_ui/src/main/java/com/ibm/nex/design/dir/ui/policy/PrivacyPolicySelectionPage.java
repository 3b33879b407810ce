package com.ibm.nex.design.dir.ui.policy;

import com.ibm.nex.datatools.policy.ui.editors.wizards.PolicySelectorPageInputRoot;
import com.ibm.nex.datatools.policy.ui.utils.Messages;
import com.ibm.nex.design.dir.policy.ui.ClassificationGroupDescriptor;
import com.ibm.nex.design.dir.ui.explorer.PrivacyPolicyTreeContentProvider;
import com.ibm.nex.design.dir.ui.propertiesView.PropertyLabelProvider;
import com.ibm.nex.ois.runtime.Policy;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ISelectionChangedListener;
import org.eclipse.jface.viewers.ITreeSelection;
import org.eclipse.jface.viewers.SelectionChangedEvent;
import org.eclipse.jface.viewers.TreePath;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.wizard.WizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.widgets.Composite;

/**
 * The page of the column map's policy wizards: the tree of the privacy classifications the
 * directory holds, with their policies when a policy is to be chosen. The choice goes to the
 * wizard's context: the classification (of the policy, its nearest classification above), and
 * the policy, whose bind pages the wizard then adds.
 */
public class PrivacyPolicySelectionPage extends WizardPage implements ISelectionChangedListener {

	private ApplyPrivacyPolicyWizard.Context context;

	private ApplyPrivacyPolicyWizard applyWizard;

	private PrivacyPolicyTreeContentProvider contentProvider;

	private boolean choosePolicy;

	/**
	 * The page of the wizard that applies a policy.
	 */
	public PrivacyPolicySelectionPage(ApplyPrivacyPolicyWizard wizard, PrivacyPolicyTreeContentProvider contentProvider, boolean choosePolicy) {
		// Only this constructor sets applyWizard; the other leaves it null, so it must be used
		// with choosePolicy false, since selectionChanged calls applyWizard.updatePages.
		this(wizard.getPolicyBindWizardContext(), contentProvider, choosePolicy);
		this.applyWizard = wizard;
	}

	/**
	 * @param choosePolicy whether a policy is chosen, else a classification
	 */
	public PrivacyPolicySelectionPage(ApplyPrivacyPolicyWizard.Context context, PrivacyPolicyTreeContentProvider contentProvider,
			boolean choosePolicy) {
		super("PrivacyPolicySelectionPage", Messages.Policy_Selector_Title, null); //$NON-NLS-1$
		this.context = context;
		this.contentProvider = contentProvider;
		this.choosePolicy = choosePolicy;
		setMessage(choosePolicy ? Messages.Policy_Selector_Message
				: com.ibm.nex.design.dir.ui.util.Messages.ColumnMapEditor_ApplyClassificationMenuMessage);
		// Incomplete until something is selected.
		setPageComplete(false);
	}

	public void createControl(Composite parent) {
		TreeViewer viewer = new TreeViewer(parent, SWT.SINGLE | SWT.BORDER | SWT.V_SCROLL | SWT.H_SCROLL);
		setControl(viewer.getControl());
		viewer.setLabelProvider(new PropertyLabelProvider() {

			@Override
			public String getText(Object element) {
				if (element instanceof ClassificationGroupDescriptor) {
					ClassificationGroupDescriptor group = (ClassificationGroupDescriptor) element;
					// A group with no classification entry is labelled with its id.
					return group.getClassificationEntry() == null ? group.getId() : group.getClassificationEntry().getLabel();
				}
				return super.getText(element);
			}
		});
		// Without a content provider the tree stays empty and no listener is added, so the page is
		// never complete.
		if (contentProvider == null) {
			setErrorMessage(com.ibm.nex.design.dir.ui.util.Messages.CommonMessage_InternalError);
			return;
		}
		viewer.setContentProvider(contentProvider);
		try {
			// The input holds a copy of the root objects.
			viewer.setInput(new PolicySelectorPageInputRoot(new ArrayList<Object>(contentProvider.getRootObjects())));
		} catch (Exception e) {
			// no classification the directory holds
			setErrorMessage(e.getMessage());
			return;
		}
		// Added only once the input is set, so a page whose input failed stays incomplete.
		viewer.addSelectionChangedListener(this);
	}

	/**
	 * A classification with one policy stands for that policy, which the tree does not show
	 * under it.
	 */
	public void selectionChanged(SelectionChangedEvent event) {
		Policy policy = null;
		String classificationId = null;
		TreePath[] paths = ((ITreeSelection) event.getSelection()).getPaths();
		// Only a single path counts; an empty selection clears both the classification and the
		// policy.
		if (paths.length == 1) {
			TreePath path = paths[0];
			// Walks from the selected node up, stopping at the first classification, the nearest
			// one; for the path [groupA, groupB, policy] it is groupB's id.
			for (int i = path.getSegmentCount() - 1; i >= 0 && classificationId == null; i--) {
				if (path.getSegment(i) instanceof ClassificationGroupDescriptor) {
					classificationId = ((ClassificationGroupDescriptor) path.getSegment(i)).getId();
				}
			}
			Object element = path.getLastSegment();
			if (element instanceof Policy) {
				policy = (Policy) element;
			} else if (element instanceof ClassificationGroupDescriptor) {
				List<Policy> policies = ((ClassificationGroupDescriptor) element).getPolicies();
				// Zero or several policies under the classification give no policy.
				policy = policies != null && policies.size() == 1 ? policies.get(0) : null;
			}
		}
		// Set even when null, so deselecting clears the context's classification.
		context.setClassificationId(classificationId);
		if (choosePolicy) {
			// Runs on every change, also with no policy, so the pages of an earlier policy are
			// skipped.
			applyWizard.updatePages(policy);
			setPageComplete(policy != null);
		} else {
			setPageComplete(classificationId != null);
		}
	}
}
