/*
 * Shows the hash keys of a hash-value or hash-lookup policy binding as a table of order, attribute
 * name and normalization expression, and lets the user change them through a wizard. A binding
 * reaches the page through setPolicyBindingNode or setPolicyBinding, and updatePanelValue then
 * reads the trigger-table path, hash path list and normalization list from the policy into the
 * table. getPanel must run first, because updatePanelValue does nothing while the panel is null.
 * The Edit button runs widgetSelected, which fills a wizard context and opens the wizard. On OK it
 * writes the wizard's lists back into the policy's properties, reloads the table and notifies the
 * registered listeners.
 */
package com.ibm.nex.datatools.policy.ui.editors.wizards;

import com.ibm.db.models.logical.Entity;
import com.ibm.icu.text.MessageFormat;
import com.ibm.nex.core.models.policy.PolicyModelHelper;
import com.ibm.nex.core.ui.Messages;
import com.ibm.nex.core.ui.wizard.ArrayContentProvider;
import com.ibm.nex.datatools.models.ui.ModelUIHelper;
import com.ibm.nex.datatools.policy.ui.DataAccessPlanUIPlugin;
import com.ibm.nex.datatools.policy.ui.editors.AbstractPolicyEditorPage;
import com.ibm.nex.datatools.policy.ui.editors.EditLookupPolicyHashMapWizard;
import com.ibm.nex.datatools.policy.ui.editors.PolicyBindingNode;
import com.ibm.nex.datatools.policy.ui.utils.PrivacyPolicyHelper;
import com.ibm.nex.model.policy.PolicyBinding;
import com.ibm.nex.model.policy.PolicyProperty;
import com.ibm.nex.model.policy.PropertyBindingType;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.ListenerList;
import org.eclipse.datatools.modelbase.sql.schema.SQLObject;
import org.eclipse.jface.util.IPropertyChangeListener;
import org.eclipse.jface.util.PropertyChangeEvent;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.window.Window;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Editor page that shows the hash path list and the normalization expressions
 * of a hash value policy in a table. The Edit button opens the
 * EditLookupPolicyHashMapWizard, which lets the user change the hash keys and
 * their normalizations.
 */

public class LookupPolicyEditorHashMapPage extends
        AbstractPolicyEditorPage implements SelectionListener{
 
    public static final String COPYRIGHT = "\ufffd Copyright IBM Corp. 2008, 2009";

   	//Message taken from original Expression Mapper
    /** case sensitivity label */
    private static String CASE_INSENSITIVE =
        Messages.getString("ExpressionMapperPage.caseInsensitive");

    /** case sensitivity label */
    private static String CASE_SENSITIVE =
      Messages.getString("ExpressionMapperPage.caseSensitive");
    /**
     * Table panel
     */
    private TableViewerPanel panel;

    /**
     * The policy binding
     */
    private PolicyBinding policyBinding;

    private PolicyBindingNode policyBindingNode;

    /**
     * Full hash path list as last read from the policy; it is replaced whole on each reload and
     * copied into the wizard context when Edit is pressed.
     */
    private List<String> hashPaths = new ArrayList<String>();

    /**
     * Normalization strings as last read from the policy; the table is only filled when this list
     * is empty or matches hashPaths in size.
     */
    private List<String> expressions = new ArrayList<String>();


    /**
     * Property path of the trigger table with its last "/" segment removed; it feeds both the
     * entity label and the logical-model lookup done before the wizard opens.
     */
    private String entityPath;

    /**
     * Listeners that receive the property change event fired after the wizard closes with OK.
     */
    private ListenerList listeners = new ListenerList();

   
    @Override
    public String getPageTitle() {
        return com.ibm.nex.datatools.policy.ui.utils.Messages.LookupPolicyEditorHashMapPage_Title;
    }

    @Override
    public Composite getPanel(Composite parent) {
        // The panel is built once and the same instance is returned on later calls, so the
        // listener and providers are attached only once.
        if (panel == null) {
            panel = new TableViewerPanel(parent, SWT.NONE);
            TableColumn[] columns = panel.getItemViewer().getTable()
                    .getColumns();
            // Headers are set only when the table has exactly three columns, matching the three
            // indexes handled by the label provider.
            if (columns != null && columns.length == 3) {
                columns[0] .setText(com.ibm.nex.datatools.policy.ui.utils.Messages.LookupPolicyEditorHashMapPage_SequenceColumn);
                columns[1].setText(com.ibm.nex.datatools.policy.ui.utils.Messages.LookupPolicyEditorHashMapPage_AttributeColumn);

                columns[2].setText(com.ibm.nex.datatools.policy.ui.utils.Messages.LookupPropertiesMapperPanel_hashHeaderNormalizeExpression);

            }
            panel.getItemViewer().setLabelProvider(getLabelProvider());
            panel.getItemViewer().setContentProvider(
                    new ArrayContentProvider());
            panel.getEditButton().addSelectionListener(this);
            panel.layout();
        }
        return panel;
    }

    /**
     * gets Policy binding data
     */
    @Override
    public PolicyBinding getPolicyBinding() {
        return policyBinding;
    }

    @Override
    public void setPolicyBinding(PolicyBinding policyBinding) {
        // A binding of any other policy is ignored, and the previously stored binding stays in
        // place.
        if(isHashValuePolicy(policyBinding)){
            this.policyBinding = policyBinding;
            updatePanelValue();
        }
    }

    private boolean isHashValuePolicy(PolicyBinding policyBinding) {
        // True only for a non-null binding whose policy id equals one of the two accepted ids.
        if(policyBinding !=null && policyBinding.getPolicy() !=null &&
               (policyBinding.getPolicy().getId().equals("com.ibm.nex.core.models.policy.hashValueComputationPolicy") //$NON-NLS-1$
                       || policyBinding.getPolicy().getId().equals("com.ibm.nex.ois.runtime.policy.hashLookup"))){ //$NON-NLS-1$
            return true;
        }
        return false;

    }

    @SuppressWarnings("restriction")
    private void updatePanelValue() {
        // Nothing is shown until getPanel has created the panel.
        if (panel != null) {
            // refresh panel
            if (policyBinding != null) {
                try {
                    entityPath = PolicyModelHelper.getPropertyPath(this.policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.lookupActionTriggerTable"); //$NON-NLS-1$

                    // Drops the last path segment, so "/Model/Customer/Col" becomes
                    // "/Model/Customer"; a path without "/" is kept whole.
                    int lastIndex = entityPath.lastIndexOf("/"); //$NON-NLS-1$
                    if(lastIndex!=-1){
                        entityPath = entityPath.substring(0, lastIndex);
                    }

                    panel.getEntityPathLabel().setText(MessageFormat.format(com.ibm.nex.datatools.policy.ui.utils.Messages.LookupPolicyEditorHashMapPage_EntityLabel,new Object[]{entityPath} ));


                    hashPaths = PolicyModelHelper.getListPropertyPaths(this.policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.hashPathListProperty"); //$NON-NLS-1$
                    expressions = PolicyModelHelper.getListPropertyValues(this.policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.hashNormalizationStringsProperty"); //$NON-NLS-1$

                    // With 3 paths and 0 expressions the table gets three rows with empty
                    // expressions; with 3 paths and 2 expressions the table keeps its previous
                    // input.
                    if ((hashPaths.size() == expressions.size())
                            || (expressions.size() == 0)) {
                        List<HashValueMapItem> mapItems = new ArrayList<HashValueMapItem>();
                        for (int i = 0; i < hashPaths.size(); ++i) {
                            String hashPath = hashPaths.get(i);
                            // Only the last segment is shown, so "Model/Customer/NAME" appears as
                            // "NAME", and the order column shows the zero-based index.
                            lastIndex = hashPath.lastIndexOf("/");//$NON-NLS-1$
                            if (lastIndex != -1) {
                                hashPath = hashPath.substring(lastIndex + 1);
                            }
                            String exprssion = "";//$NON-NLS-1$
                            if (expressions.size() != 0) {
                                exprssion = expressions.get(i);
                            }
                            HashValueMapItem item = new HashValueMapItem(i,
                                    hashPath, exprssion);
                            mapItems.add(item);
                        }
                        panel.getItemViewer().setInput(mapItems);
                        panel.getItemViewer().refresh();
                    }
                    // Re-measures the label at its current width so long entity paths wrap, then
                    // relays out the panel so the table moves to fit.
                    Rectangle rec = this.panel.getEntityPathLabel().getBounds();
                    this.panel.getEntityPathLabel().setSize(this.panel.getEntityPathLabel().computeSize(rec.width, SWT.DEFAULT, true));
                    this.panel.getEntityPathLabel().redraw();
                    this.panel.layout();

                } catch (CoreException e) {
                    // A failure to read a property is only logged; the label or table may already
                    // show partly updated values.
                    DataAccessPlanUIPlugin
                    .getDefault()
                    .log("com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
                            e.getMessage(),
                            e);
                }
            }
        }

    }
    public ITableLabelProvider getLabelProvider(){
        return new HashValueMapLabelProvider();
    }

    private class HashValueMapLabelProvider implements ITableLabelProvider {
        public Image getColumnImage(Object element, int columnIndex) {
            return null;
        }

        /**
         * Column 0 shows the order number, column 1 the attribute name and column 2 the expression
         * split into body and case flag.
         */
        public String getColumnText(Object element, int columnIndex) {
            if (element instanceof HashValueMapItem) {
                switch (columnIndex) {
                case 0: {
                    return Integer.toString(((HashValueMapItem) element).order);
                }
                case 1: {
                    return ((HashValueMapItem) element).attributePath;
                }
                case 2: {
                    String rightString = ((HashValueMapItem) element).normalizationExpression;
                    // Null or blank expressions are returned unchanged, so keys without
                    // normalization show an empty cell.
                    if (rightString == null || rightString.trim().equals("")) { //$NON-NLS-1$
                        return rightString;
                    } else {
                        // The first character is a case flag: "IUPPER(x)" shows as "UPPER(x) , "
                        // followed by the case-insensitive label, and any other first character
                        // selects the case-sensitive label.
                        String caseInsensitiveFlagString =
                        rightString.substring(0, 1).equalsIgnoreCase("I") ? //$NON-NLS-1$
                                        CASE_INSENSITIVE : CASE_SENSITIVE;
                                        return String.format("%s , %s",  //$NON-NLS-1$
                                                rightString.substring(1), caseInsensitiveFlagString);
                    }


                }
                // Any other column index, or an element that is not a table row, yields null.
                default:
                    break;

                }
            }
            return null;
        }

        public void addListener(ILabelProviderListener listener) {
            // do nothing
        }

        public void dispose() {
            // do nothing
        }

        public boolean isLabelProperty(Object element, String property) {
            return false;
        }

        public void removeListener(ILabelProviderListener listener) {
            // do nothing
        }
    }

    /**
     * One table row: zero-based position, attribute name and normalization expression string.
     */
    private class HashValueMapItem {
        int order;

        String attributePath;

        String normalizationExpression;

        HashValueMapItem(int order, String attribute, String expression) {
            this.order = order;
            this.attributePath = attribute;
            this.normalizationExpression = expression;
        }
    }

    @Override
    public PolicyBindingNode getPolicyBindingNode() {
        return policyBindingNode;
    }

    @Override
    public void setPolicyBindingNode(PolicyBindingNode policyBindingNode) {
        this.policyBindingNode = policyBindingNode;
        // The node's own binding wins; otherwise the first child with a matching policy is used,
        // and if none matches the stored binding is left unchanged.
        if(isHashValuePolicy(policyBindingNode.getPolicyBinidng())){
            setPolicyBinding(policyBindingNode.getPolicyBinidng());
        }else{
            List<PolicyBindingNode> children  = policyBindingNode.getChildren();
            for(PolicyBindingNode child : children){
                if(isHashValuePolicy(child.getPolicyBinidng())){
                    setPolicyBinding(child.getPolicyBinidng());
                    break;
                }
            }
        }

    }

    @Override
    public boolean onPropertyChange(PropertyChangeEvent event) {
        // True only for the property name this page fires after a successful edit.
        if(event.getProperty().equals("com.ibm.nex.core.models.policy.hashValueComputationPolicy")){ //$NON-NLS-1$
            return true;
        }
        return false;
    }

    @Override
    public void addPropertyChangeListener(IPropertyChangeListener listener) {
        listeners.add(listener);

    }

    @Override
    public boolean validatePage(boolean showError) {
        // No checks are made, so the page never reports an error.
        return true;
    }

    public void widgetDefaultSelected(SelectionEvent e) {
        widgetSelected(e);
    }

    public void widgetSelected(SelectionEvent e) {
        // Only the panel's Edit button is handled here, since that is the only widget this
        // listener is added to.
        if (e.getSource() == this.panel.getEditButton()) {
//          get all necessary data and show the EditLookupPolicyHashMapWizard
            PolicyBindWizardContext policyBindWizardContext = new PolicyBindWizardContextImpl();
            try {

                // If the entity cannot be found the failure is logged and the wizard still opens
                // without the entity entry.
                SQLObject entityObj = ModelUIHelper.getLogicalModelObject(entityPath);
                policyBindWizardContext.getValueMap().put("com.ibm.nex.datatools.policy.ui.editors.wizards.maskEntity",(Entity)entityObj); //$NON-NLS-1$
            } catch (CoreException e1) {
                DataAccessPlanUIPlugin.getDefault().log("com.ibm.nex.datatools.policy.ui", "LookupPolicyMapEditorPage can't find entity "+entityPath, e1); //$NON-NLS-1$ //$NON-NLS-2$
            }

            policyBindWizardContext.setAccessPlan(this.policyBindingNode.getAccessPlan());

            List<String> hashItems = new ArrayList<String>();
            // The wizard receives a copy, so hashPaths itself does not change until the policy is
            // re-read after OK.
            hashItems.addAll(hashPaths);


            policyBindWizardContext.getValueMap().put("com.ibm.nex.datatools.policy.ui.editors.wizards.hashValueArguments", hashItems); //$NON-NLS-1$
            policyBindWizardContext.setSelectedItem(PrivacyPolicyHelper.getTargetEntityPath(
            		policyBindingNode.getEditorPageProvider().getPolicyBindEditorContext().getDataAccessPlan(),
            		policyBindingNode.getPolicyBinidng()));

            EditLookupPolicyHashMapWizard wizard = new EditLookupPolicyHashMapWizard(policyBindWizardContext);

            WizardDialog dialog = new WizardDialog(Display.getCurrent()
                    .getActiveShell(), wizard);
            dialog.setPageSize(650, 450);
            dialog.create();
            int result = dialog.open();
            // Steps run in order: the binding is written first so that updatePanelValue reads the
            // new lists, and listeners are told last; Cancel leaves the binding and table
            // untouched.
            if (result == Window.OK) {
                updateBinding(policyBindWizardContext);
                updatePanelValue();
                PropertyChangeEvent event = new PropertyChangeEvent(this, "com.ibm.nex.core.models.policy.hashValueComputationPolicy", null, null); //$NON-NLS-1$
                firePropertyChangedEvent(event, listeners);
            }

        }

    }

    /**
     * Copies the wizard's results into the policy's input properties as literal list bindings,
     * using each list both as paths and values.
     */
    private void updateBinding(PolicyBindWizardContext policyBindWizardContext) {
        PolicyProperty hashPathList = PolicyModelHelper.getInputProperty(this.policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.hashPathListProperty"); //$NON-NLS-1$
        @SuppressWarnings("unchecked")
        List<String> orderedHashValueArgumentPaths = (List<String>)policyBindWizardContext.getValueMap().get("com.ibm.nex.datatools.policy.ui.editors.wizards.hashValueArguments"); //$NON-NLS-1$
        // If the wizard returns no hash paths, both properties keep their old bindings and only a
        // log entry is written.
        if(orderedHashValueArgumentPaths != null && !orderedHashValueArgumentPaths.isEmpty()){
            hashPathList.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL,
                    orderedHashValueArgumentPaths,
                    orderedHashValueArgumentPaths ));

            PolicyProperty normalizationList = PolicyModelHelper.getInputProperty(this.policyBinding.getPolicy(), "com.ibm.nex.core.models.policy.hashNormalizationStringsProperty"); //$NON-NLS-1$
            @SuppressWarnings("unchecked")
            List<String> hashNormalizationStrings = (List<String>)policyBindWizardContext.getValueMap().get("com.ibm.nex.datatools.policy.ui.normalizationArgumentsList"); //$NON-NLS-1$
            // A missing or empty normalization list replaces the old binding with an empty list,
            // which updatePanelValue later treats as "no expressions".
            if(hashNormalizationStrings != null && !hashNormalizationStrings.isEmpty()){
                normalizationList.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL,
                        hashNormalizationStrings,
                        hashNormalizationStrings));
            }else{
                normalizationList.setBinding(PolicyModelHelper.createListPropertyBinding(PropertyBindingType.LITERAL,
                        new ArrayList(),
                        new ArrayList()));
            }

        }else{
            // should not happen.
            DataAccessPlanUIPlugin
            .getDefault()
            .log("com.ibm.nex.datatools.policy.ui", //$NON-NLS-1$
                    "This should not happen :  EditLookupPolicyHashMapWizard hashValueArgumentsPath list is NULL or empty. "); //$NON-NLS-1$

        }

    }
}
