/*
 * Lets the user pick one install set, each shown as a radio button with an icon and description in
 * a scrolled vertical list. prepareForDisplay reads the bundlesOnly and customize flags from the
 * action and forces both on in install modes 1 and 3. displayPanel uses those flags either to skip
 * the panel and hand off to bundle customizing, or to rebuild the set list through
 * populateInstallSets. The radio listener keeps selectedSet and the CHOSEN_INSTALL_SET variable in
 * step with the chosen button. saveValues writes the chosen set into the installer's variables.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.ChooseInstallSetAction;
import com.zerog.ia.installer.actions.CustomizeBundles;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.VariableManager;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;

import unnamed.ZeroGBidi;
import unnamed.ZeroGButtonGroup;
import unnamed.ZeroGChoicePanel;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentFactory;
import unnamed.ZeroGGridBagPanel;
import unnamed.ZeroGImageLoader;
import unnamed.ZeroGImageScaler;
import unnamed.ZeroGInstallMode;
import unnamed.ZeroGPanel;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGScrollPane;

public class ChooseInstallSetActionPanel extends ZGInstallPanelProxy {

    /**
     * radioButtons and setPanels are indexed in parallel with installSets; all three hold setCount
     * entries after a successful populate.
     */
    private ZeroGRadioButton[] radioButtons = null;
    private ZeroGChoicePanel[] setPanels = null;
    private transient Vector installSets;
    private transient int setCount;
    private InstallSet selectedSet;
    /**
     * The installer's custom set. It is kept out of the normal list and appended last only when
     * customize is on.
     */
    private InstallSet customSet;
    private CustomizeBundles customizeBundles;
    private ZeroGPanel listPanel = null;
    public ItemListener itemListener;
    private boolean bundlesOnly = false;
    private boolean customize = false;
    private transient Installer installer;
    private BidiUtil bidiUtil;

    public ChooseInstallSetActionPanel(InstallPanelAction chooseAction) {
        super(chooseAction);
        this.installer = chooseAction.getInstaller();
        this.customizeBundles = ((ChooseInstallSetAction)chooseAction).getCustomizeBundles();
        this.customizeBundles.setImagePath(chooseAction.getImagePath());
        this.customizeBundles.setImageName(chooseAction.getImageName());
        this.customizeBundles.setImageOption(chooseAction.getImageOption());
    }

    public void prepareForDisplay() {
        // Marking the panel prepared here means displayPanel skips initialize after this method
        // has run.
        super.prepared = true;
        if (ZeroGInstallMode.getMode() == 1 || ZeroGInstallMode.getMode() == 3) {
            ((ChooseInstallSetAction)super.action).setBundlesOnly(true);
            ((ChooseInstallSetAction)super.action).setCustomize(true);
        }
        AAMgr.getInstance().associateActions(super.action, this.customizeBundles);
        this.bundlesOnly = ((ChooseInstallSetAction)super.action).getBundlesOnly();
        this.customize = ((ChooseInstallSetAction)super.action).getCustomize();
        this.customSet = super.action.getInstaller().getCustomInstallSet();
        if(this.bundlesOnly && this.customize){
            this.customizeBundles.setActive(true);
        }

    }

    /**
     * Returns false without building anything when both bundlesOnly and customize are set, so the
     * custom bundle step is shown instead. Otherwise it returns whether any install set could be
     * listed.
     */
    public boolean displayPanel(CustomCodePanelProxy ccpp) {
        this.customizeBundles.setTitle(((ChooseInstallSetAction)super.action).getBundlesTitle());
        if(this.bundlesOnly && this.customize){
            return false;
        }
        if (!super.prepared) {
            this.initialize();
        }
        boolean isOk = this.populateInstallSets();
        // With no listable sets, customize mode falls through to bundle customizing; without
        // customize the installer shows its rules-failed dialog.
        if (!isOk) {
        	if(this.customize){
                this.customizeBundles.setActive(true);        		
        	}
        	else{
                this.installer.showRulesFailedDialog();        		
        	}
        }
        else{
            this.customizeBundles.setActive(this.bundlesOnly && this.customize);
        }
        return (!this.bundlesOnly || !this.customize) ? isOk : false;
    }

    /**
     * Rebuilds everything on each call. It detaches the listener from the old buttons and clears
     * the content panel before building new ones, so repeated displays do not stack listeners or
     * components.
     */
    private boolean populateInstallSets() {
        boolean isValid = true;
        if (this.radioButtons != null) {
            for (int i = 0; i < this.radioButtons.length; i++) {
                if (this.radioButtons[i] != null) {
                    this.radioButtons[i].removeItemListener(this.itemListener);
                    this.radioButtons[i] = null;
                }
            }
        }
        super.contentPanel.removeAll();
        this.installSets = new Vector();
        // Do-not-install rules are removed from every unfiltered set before the filtered
        // getInstallSets enumeration below is read.
        Enumeration e = this.installer.getInstallSetsUnfiltered();
        while (e != null && e.hasMoreElements()) {
            InstallSet tempSet = (InstallSet)e.nextElement();
            this.installer.removeDoNotInstallRules(tempSet);
        }
        for (Enumeration enum1 = this.installer.getInstallSets(); enum1 != null && enum1.hasMoreElements();){
                InstallSet installSet = (InstallSet)enum1.nextElement();
                // The custom set is excluded by identity here and by its internal name below, so
                // it never shows up as an ordinary choice.
                if(installSet != this.customSet){
                	this.installSets.addElement(installSet);                    
                }
        }
        InstallSet defaultSet = this.installer.getSetToInstall();
        if (defaultSet == null) {
            defaultSet = this.installer.getDefaultInstallSet();
        }
        // A copy is enumerated, so removing from the Vector skips no element.
        Enumeration setEnum = ((Vector)this.installSets.clone()).elements();
        while (setEnum.hasMoreElements()) {
            InstallSet set = (InstallSet)setEnum.nextElement();
            if (set.getInstallSetName().equals("zg_custominstallsetname")) {
                this.installSets.removeElement(set);
            }
        }
        this.setCount = this.installSets.size();
        // Example: three ordinary sets with customize on give setCount 4, with the custom set as
        // the fourth and last choice.
        if (this.setCount > 0) {
            if(this.customize){
            	this.installSets.addElement(this.customSet);
            	this.setCount++;
            }
            // Prefers the set already chosen for install, then the installer default. If neither
            // is listed, the first listed set is selected.
            if (this.installSets.contains(defaultSet)) {
                this.selectedSet = defaultSet;
            } else {
                this.selectedSet = (InstallSet)this.installSets.elementAt(0);
            }
            this.radioButtons = new ZeroGRadioButton[this.setCount];
            this.setPanels = new ZeroGChoicePanel[this.setCount];
            this.itemListener = new ItemListener() {

                public void itemStateChanged(ItemEvent e) {
                    ZeroGRadioButton radio = (ZeroGRadioButton)e.getItem();
                    if (radio.isSelected()) {
                        Enumeration setEnum = ChooseInstallSetActionPanel.this.installSets.elements();
                        InstallSet installSet;
                        // advance to the install set whose name matches the selected button
                        for (installSet = (InstallSet)setEnum.nextElement(); !installSet.getVisualName().equals(radio.getLabelText()); installSet = (InstallSet)setEnum.nextElement()) {}
                        ChooseInstallSetActionPanel.this.selectedSet = installSet;
                        VariableManager.getInstance().setVariable("CHOSEN_INSTALL_SET", ChooseInstallSetActionPanel.this.selectedSet.getVisualNameSelf());
                    }
                }

            };
            // In bundles-only mode the arrays are allocated but left empty and no list is drawn;
            // selectedSet is still chosen above.
            if (!this.bundlesOnly) {
                ZeroGButtonGroup bgGroup = ZeroGComponentFactory.createButtonGroup();
                for (int i = 0; i < this.setCount; i++) {
                    InstallSet installSet = (InstallSet)this.installSets.elementAt(i);
                    this.radioButtons[i] = ZeroGComponentFactory.createRadioButton();
                    bgGroup.addButton(this.radioButtons[i]);
                    this.radioButtons[i].setLabelText(installSet.getVisualName());
                    ImageIcon icon = new ImageIcon(ZeroGImageScaler.scale(ZeroGImageLoader.loadImage(installSet.getImagePath(), installSet.getImageName()), 32, 32));
                    this.setPanels[i] = new ZeroGChoicePanel(this.radioButtons[i], icon, installSet.getVisualName(), installSet.getDescription());
                    if (this.radioButtons[i].getLabelText().equals(this.selectedSet.getVisualName())) {
                        this.radioButtons[i].setSelected(true);
                    } else {
                        this.radioButtons[i].setSelected(false);
                    }
                    // The listener is added after the initial setSelected, so the preselected
                    // button does not set CHOSEN_INSTALL_SET while the list is being built.
                    this.radioButtons[i].addItemListener(this.itemListener);
                }
                this.buildListPanel();
            }
        } else {
            // No sets: the panel reports failure but still records the default as selectedSet, so
            // saveValues has a value to use.
            isValid = false;
            this.selectedSet = defaultSet;
        }
        return isValid;
    }

    private void buildListPanel() {
        int rows = 1;
        // GridLayout takes rows first, so this is setCount rows by 1 column. Example: 4 sets stack
        // as 4 rows in a single column.
        int columns = this.setCount;
        if (this.listPanel != null) {
            this.listPanel.removeAll();
        }
        this.listPanel = new ZeroGPanel() {
            public Dimension getPreferredSize(){
                Dimension dim = super.getPreferredSize();
                // In left-to-right layouts the list reports 20 pixels less width than it measures.
                // This relies on bidiUtil, which is assigned only at the end of this method.
                if(ChooseInstallSetActionPanel.this.bidiUtil.getDefaultOrientation().isLeftToRight()){
                	dim.width -= 20;
                }
                return dim;
            }
            public Dimension getSize(){
                Dimension dim = super.getSize();
                if(ChooseInstallSetActionPanel.this.bidiUtil.getDefaultOrientation().isLeftToRight()){
                	dim.width -= 20;
                }
                return dim;
            }
        };
        this.listPanel.setLayout(new GridLayout(columns, rows));
        for (int i = 0; i < columns; i++) {
            this.addSetPanel(this.listPanel, i);
        }
        ZeroGScrollPane scrollPane = ZeroGComponentFactory.createScrollPane(5, 1);
        scrollPane.setBackground(ZeroGComponentFactory.panelBackground != null ? ZeroGComponentFactory.panelBackground : ZeroGColors.getDefaultBackground());
        scrollPane.setViewportView(this.listPanel);
        scrollPane.setBorderVisible(false);
        ZeroGGridBagPanel layout = super.contentPanel;
        Component substitute = (Component) scrollPane;
        int gridx = 0;
        int gridy = 0;
        int gridw = 1;
        int gridh = 1;
        int fill = GridBagConstraints.BOTH;
        Insets insets = new Insets(0, 0, 0, 0);
        int anchor = GridBagConstraints.CENTER;
        double weighty = 1;
        double weightx = 1;
        // The scroll pane fills cell 0,0 of the content panel and takes all extra space in both
        // directions.
        layout.addWithConstraints(substitute, gridx, gridy, gridw, gridh, fill, insets, anchor, weightx, weighty);
        this.bidiUtil = ZeroGBidi.getBidiUtil();
        this.bidiUtil.applyComponentOrientation(this.listPanel);
    }

    private void addSetPanel(Container panel, int i) {
        panel.add("Center", this.setPanels[i]);
    }

    /**
     * Pushes the chosen set's details and short name into installer variables and resets the
     * stored size. Choosing the custom set in customize mode also switches on bundle customizing.
     */
    public boolean saveValues() {
        InstallSet selectedSet = this.getSelectedSet();
        this.installer.addInstallSetInfoToVariables(selectedSet, selectedSet.getShortName());
        this.installer.resetSizeRead();
        if(this.customize && selectedSet == this.installer.getCustomInstallSet()){
            this.customizeBundles.setActive(true);        	
        }
        return true;
    }

    public boolean confirmSelection() {
        return this.saveValues();
    }

    public InstallSet getSelectedSet() {
        return this.selectedSet;
    }

    public String getTitleProxy() {
        return ((ChooseInstallSetAction)super.action).getTitle();
    }

}
