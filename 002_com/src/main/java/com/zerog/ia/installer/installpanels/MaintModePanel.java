/*
 * Shows the maintenance choices (add features, remove features, repair, uninstall) as radio
 * options with images, and starts the maintenance run when an option is picked. The widgets are
 * built lazily and only once, by ensureInitialized or prepareForDisplay, which both run
 * createComponents, attachListeners and buildLayout in that order. buildLayout also loads the
 * maintenance configuration that prepareForDisplay reads afterwards. prepareForDisplay refreshes
 * texts from the MaintModeAction and preselects an option. The shared item listener records the
 * choice in MaintenanceState and IA_MAINTENANCE_OPTION, and then performMaintenance hands the
 * matching pre/post actions to the action manager and begins the install phase.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.AAMgr;
import com.zerog.ia.installer.AAMgrBase;
import com.zerog.ia.installer.IAStatusLog;
import com.zerog.ia.installer.InstallBundle;
import com.zerog.ia.installer.InstallSet;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.MaintModeConfiguration;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.MaintModeAction;
import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ia.installer.util.VariableFacade;
import com.zerog.ia.installer.util.VariableManager;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.ImageIcon;

import unnamed.BasicPanel;
import unnamed.BidiUtilProvider;
import unnamed.ButtonGroupModel;
import unnamed.ComponentFactory;
import unnamed.FeatureUtil;
import unnamed.FontSet;
import unnamed.GridBagContainer;
import unnamed.ImageLoader;
import unnamed.InsetPanel;
import unnamed.InstallerVariable;
import unnamed.MaintenanceState;
import unnamed.NavigationState;
import unnamed.OptionItemPanel;
import unnamed.OptionRadioButton;
import unnamed.PanelContainer;
import unnamed.TextLabel;
import unnamed.ThemeColors;

public class MaintModePanel
        extends ZGInstallPanelProxy {
    /**
     * Created in buildLayout with the initial instructions; prepareForDisplay replaces its text
     * with the action's instructions each time the panel is shown.
     */
    private TextLabel instructionsLabel;
    /**
     * Holds only the enabled options, in a four-row grid; selectCurrentOption walks its children
     * to find the selected radio.
     */
    private BasicPanel optionsPanel;
    private OptionRadioButton addRadio;
    private OptionRadioButton removeRadio;
    private OptionRadioButton repairRadio;
    private OptionRadioButton uninstallRadio;
    private OptionItemPanel addOption;
    private OptionItemPanel removeOption;
    private OptionItemPanel repairOption;
    private OptionItemPanel uninstallOption;
    /**
     * Makes the four radios mutually exclusive; created at the start of createComponents.
     */
    private ButtonGroupModel buttonGroup = null;

    public VariableFacade variableFacade = VariableFacade.getInstance();
    /**
     * Assigned in buildLayout, so prepareForDisplay can read it only after the build steps have
     * run.
     */
    private MaintModeConfiguration maintModeConfig;
    /**
     * Guards the one-time build so repeated showings reuse the same components and do not add
     * listeners twice.
     */
    private boolean initialized = false;

    /**
     * These initial texts are used when createComponents builds the options; prepareForDisplay
     * then overwrites each name and description with the action's values.
     */
    private String addLabel = "";
    private String addDesc = "";
    private String removeLabel = "";
    private String removeDesc = "";
    private String repairLabel = "";
    private String repairDesc = "";
    private String uninstallLabel = "";
    private String uninstallDesc = "";
    private PanelContainer contentPanel;
    private String instructions = "";
    /**
     * Taken from the parent action in the constructor; transient, so it is left out if the panel
     * is serialized.
     */
    private transient Installer installer;
    /**
     * One listener instance shared by all four radios, so every selection change goes through the
     * same branching.
     */
    public ItemListener optionListener;

    public MaintModePanel(InstallPanelAction parent) {
        super(parent);
        installer = parent.getInstaller();
    }

    /**
     * attachListeners needs the radios from createComponents, and buildLayout needs the option
     * panels, so this order must be kept.
     */
    public void ensureInitialized() {
        if (!initialized) {
            createComponents();
            attachListeners();
            buildLayout();
            initialized = true;
        }
    }

    /**
     * Builds the radios, their group and the four option panels, but does not place them;
     * buildLayout decides which ones appear.
     */
    public void createComponents() {
        buttonGroup = ComponentFactory.createOptionButtonGroup();
        ImageIcon addImage = null;
        ImageIcon removeImage = null;
        ImageIcon repairImage = null;
        ImageIcon uninstallImage = null;

        // panelAction may not be set yet when this runs, so the action is fetched here; the cast
        // below depends on it.
        if (panelAction == null) {
            panelAction = getAction();
        }

        contentPanel = new InsetPanel(20, 30);
        // Falls back to the theme's panel background when the factory has no background color.
        Color c = ComponentFactory.background;
        if (c == null) {
            c = ThemeColors.getPanelBackground();
        }
        contentPanel.setBackground(c);
        contentPanel.setBorderVisible(false);

        addRadio = ComponentFactory.createOptionRadioButton();
        removeRadio = ComponentFactory.createOptionRadioButton();
        repairRadio = ComponentFactory.createOptionRadioButton();
        uninstallRadio = ComponentFactory.createOptionRadioButton();

        // If image loading throws here, the images not yet loaded stay null and the options are
        // built without them.
        try {
            // Any exception here, including a failed cast if the action is not a MaintModeAction,
            // is caught below and leaves the remaining images null.
            MaintModeAction maintModeAction = (MaintModeAction) this.panelAction;

            // The full image location is the path followed by the file name, and the image is
            // scaled to 32 by 32 pixels.
            addImage = new ImageIcon(ImageLoader.loadScaledImage(maintModeAction.getAddImagePath() + maintModeAction.getAddImageName(), 32, 32));
            removeImage = new ImageIcon(ImageLoader.loadScaledImage(maintModeAction.getRemoveImagePath() + maintModeAction.getRemImageName(), 32, 32));
            repairImage = new ImageIcon(ImageLoader.loadScaledImage(maintModeAction.getRepairImagePath() + maintModeAction.getRepImageName(), 32, 32));
            uninstallImage = new ImageIcon(ImageLoader.loadScaledImage(maintModeAction.getUninstallImagePath() + maintModeAction.getUninstImageName(), 32, 32));
        } catch (Exception e) {
            System.err.println(e);
            e.printStackTrace();
        }

        buttonGroup.add(addRadio);
        buttonGroup.add(removeRadio);
        buttonGroup.add(repairRadio);
        buttonGroup.add(uninstallRadio);

        // Only the text from toString reaches the option panels; no mnemonic key is set on the
        // radios here.
        MnemonicString addMnemonicLabel = new MnemonicString(addLabel);
        MnemonicString removeMnemonicLabel = new MnemonicString(removeLabel);
        MnemonicString repairMnemonicLabel = new MnemonicString(repairLabel);
        MnemonicString uninstallMnemonicLabel = new MnemonicString(uninstallLabel);

        addOption = new OptionItemPanel(addRadio, addImage, addMnemonicLabel.toString(), addDesc);
        removeOption = new OptionItemPanel(removeRadio, removeImage, removeMnemonicLabel.toString(), removeDesc);
        repairOption = new OptionItemPanel(repairRadio, repairImage, repairMnemonicLabel.toString(), repairDesc);
        uninstallOption = new OptionItemPanel(uninstallRadio, uninstallImage, uninstallMnemonicLabel.toString(), uninstallDesc);
    }

    /**
     * Runs the same one-time build as ensureInitialized, then refreshes texts and the preselection
     * each time the panel is shown; it always returns true.
     */
    public boolean prepareForDisplay(CustomCodePanelProxy panelProxy) {
        if (!initialized) {
            createComponents();
            attachListeners();
            buildLayout();
            initialized = true;
        }

        MaintModeAction maintModeAction = (MaintModeAction) this.getAction();

        // Names and descriptions are re-read from the action on every showing, replacing the
        // initial texts set in createComponents.
        addOption.setName(maintModeAction.getAddLabel());
        addOption.setDescription(maintModeAction.getAddDesc());
        removeOption.setName(maintModeAction.getRemLabel());
        removeOption.setDescription(maintModeAction.getRemDesc());
        repairOption.setName(maintModeAction.getRepLabel());
        repairOption.setDescription(maintModeAction.getRepDesc());
        uninstallOption.setName(maintModeAction.getUninstLabel());
        uninstallOption.setDescription(maintModeAction.getUninstDesc());

        // Preselection takes the first enabled option in the order uninstall, repair, remove, add.
        // For example, with uninstall disabled and repair enabled, repair is selected, even though
        // repair appears below add and remove in the list.
        if (maintModeConfig.isMaintModeSupportEnabled()) {
            if (maintModeConfig.isUninstProductEnabled()) {
                uninstallRadio.setSelected(true);
            } else if (maintModeConfig.isRepairInstallsEnabled()) {
                repairRadio.setSelected(true);
            } else if (maintModeConfig.isRemoveFeaturesEnabled()) {
                removeRadio.setSelected(true);
            } else if (maintModeConfig.isAddFeaturesEnabled()) {
                addRadio.setSelected(true);
            }

            // Runs only when maintenance support is enabled; otherwise no option is preselected or
            // clicked.
            selectCurrentOption();
        }

        BidiUtil bidiUtil = BidiUtilProvider.getBidiUtil();

        // The instructions are passed through the bidi utility so right-to-left locales get
        // correctly oriented text.
        instructionsLabel.setText(bidiUtil.orientText(maintModeAction.getInstructions()));
        instructionsLabel.setFont(FontSet.bodyFont);
        return true;
    }

    // clicks the first selected radio button so that its listener runs
    private void selectCurrentOption() {
        // Children are visited in layout order, and within each option its components, so the
        // first selected radio found is the one clicked; if none is selected, nothing happens.
        OptionItemPanel option = null;
        OptionRadioButton radio = null;

        // optionsPanel only receives OptionItemPanel children in buildLayout, which the casts
        // below rely on.
        Component[] cs = optionsPanel.getComponents();
        for (int i = 0, length = cs.length; i < length; i++) {
            if (cs[i] instanceof OptionItemPanel) {
                option = (OptionItemPanel) cs[i];
            }
            Component[] cs2 = option.getComponents();
            for (int j = 0, length2 = cs2.length; j < length2; j++) {
                if (cs2[j] instanceof OptionRadioButton) {
                    radio = (OptionRadioButton) cs2[j];
                }
                if (radio.isSelected()) {
                    radio.doClick();
                    return;
                }
            }
        }
    }

    /**
     * Adds listeners for the addOption, repairOption, removeOption and uninstallOption components
     */
    private void attachListeners() {
        // Each branch tests which radio is currently selected rather than the event source. It
        // sets the uninstalling flag and a numeric option code (1 add, 2 remove, 3 repair, 4
        // uninstall), which performMaintenance uses to pick pre/post actions, and then starts
        // maintenance.
        optionListener = new ItemListener() {
            public void itemStateChanged(ItemEvent ie) {

                MaintenanceState.setOptionChosen(true);

                if (removeRadio.isSelected()) {
                    // set mode flag

                    MaintenanceState.setUninstalling(true);
                    // Remove is code 2. Because removeRadio is selected in this branch, the
                    // full-uninstall flag set next is false.
                    MaintenanceState.setOption((short) 2);

                    ((MaintModeAction) getAction()).setFullUninstall(!removeRadio.isSelected());
                    // The variable is looked up before it is assigned. If it did not exist yet,
                    // the lookup returns null and its overwrite flag is not changed.
                    InstallerVariable iaOverwriteVar = (InstallerVariable) VariableManager.getManager().lookupVariable("IA_MAINTENANCE_OPTION");
                    VariableManager.getManager().assignVariable("IA_MAINTENANCE_OPTION", "REMOVE");
                    if (iaOverwriteVar != null) {
                        iaOverwriteVar.setOverwrite(false);
                    }

                    // start Maintenance proc
                    runMaintenance(MaintModePanel.this);
                } else if (uninstallRadio.isSelected()) {

                    // set mode flag
                    MaintenanceState.setUninstalling(true);
                    // Uninstall is code 4, and the full-uninstall flag set next is true because
                    // uninstallRadio is selected here.
                    MaintenanceState.setOption((short) 4);

                    ((MaintModeAction) getAction()).setFullUninstall(uninstallRadio.isSelected());
                    InstallerVariable iaOverwriteVar = (InstallerVariable) VariableManager.getManager().lookupVariable("IA_MAINTENANCE_OPTION");
                    VariableManager.getManager().assignVariable("IA_MAINTENANCE_OPTION", "UNINSTALL");
                    if (iaOverwriteVar != null) {
                        iaOverwriteVar.setOverwrite(false);
                    }

                    // start Maintenance proc
                    runMaintenance(MaintModePanel.this);
                } else if (addRadio.isSelected()) {

                    // set mode flag
                    MaintenanceState.setUninstalling(false);
                    // Add is code 1 and does not count as uninstalling, so no full-uninstall flag
                    // is set.
                    MaintenanceState.setOption((short) 1);

                    InstallerVariable iaOverwriteVar = (InstallerVariable) VariableManager.getManager().lookupVariable("IA_MAINTENANCE_OPTION");
                    VariableManager.getManager().assignVariable("IA_MAINTENANCE_OPTION", "ADD");
                    if (iaOverwriteVar != null) {
                        iaOverwriteVar.setOverwrite(false);
                    }
                    // start Maintenance proc
                    runMaintenance(MaintModePanel.this);
                } else if (repairRadio.isSelected()) {

                    // set mode flag
                    MaintenanceState.setUninstalling(false);
                    // Repair is code 3; it also rebuilds the chosen install set before maintenance
                    // starts.
                    MaintenanceState.setOption((short) 3);

                    InstallerVariable iaOverwriteVar = (InstallerVariable) VariableManager.getManager().lookupVariable("IA_MAINTENANCE_OPTION");
                    VariableManager.getManager().assignVariable("IA_MAINTENANCE_OPTION", "REPAIR");
                    if (iaOverwriteVar != null) {
                        iaOverwriteVar.setOverwrite(false);
                    }
                    // Must run before runMaintenance so the install set and feature list variable
                    // are ready when the actions are processed.
                    selectInstallFeatures();

                    // start Maintenance proc
                    runMaintenance(MaintModePanel.this);
                }
            }

            // Empties the installer's chosen install set, adds every feature to it, links each
            // feature back to the set, and makes it the set to install. It then writes the feature
            // names, comma separated, to CHOSEN_INSTALL_FEATURE_LIST; for features A, B and C the
            // value is "A, B, C".
            private void selectInstallFeatures() {
                // repair : set all features as if a 'install set' was chosen
                Vector iList = FeatureUtil.getFeatures(getInstaller(MaintModePanel.this));
                InstallSet myRepairSet = getInstaller(MaintModePanel.this).getChosenInstallSet();
                myRepairSet.removeAllFeatures();
                for (int j = 0; j < iList.size(); j++) {
                    InstallBundle ib = (InstallBundle) iList.get(j);
                    myRepairSet.addFeature(ib);
                    ib.addInstallParent(myRepairSet);
                }
                getInstaller(MaintModePanel.this).setSetToInstall(myRepairSet);
                myRepairSet.setInstaller(getInstaller(MaintModePanel.this));

                if (iList != null) {
                    // Set the chosen feature list.
                    Enumeration enu3 = iList.elements();
                    String allSelectedBundles = "";
                    while (enu3.hasMoreElements()) {
                        InstallBundle b = (InstallBundle) enu3.nextElement();
                        allSelectedBundles += b.getBundleName();

                        // The separator is added only while more elements remain, so the list has
                        // no trailing comma.
                        if (enu3.hasMoreElements()) {
                            allSelectedBundles += ", ";
                        }
                        if (myRepairSet != null) {
                            if ((b.getInstallParents() == null)
                                    || b.getInstallParentsVector().isEmpty()) {
                                // if the bundle has no parent yet, set this install set as its parent
                                b.addInstallParent(myRepairSet);
                            }
                        }
                    }
                    VariableManager.getManager().assignVariable("CHOSEN_INSTALL_FEATURE_LIST", allSelectedBundles);
                } else {
                    VariableManager.getManager().assignVariable("CHOSEN_INSTALL_FEATURE_LIST", "");
                }
            }
        };

        // The same listener is registered on all four radios.
        addRadio.addItemListener(optionListener);
        removeRadio.addItemListener(optionListener);
        repairRadio.addItemListener(optionListener);
        uninstallRadio.addItemListener(optionListener);
    }

    /**
     * Options are added in the fixed order add, remove, repair, uninstall, and only those enabled
     * in the configuration. If maintenance support is disabled, the options panel stays empty. The
     * instructions go in row 0 and the options in row 1.
     */
    private void buildLayout() {
        BidiUtil bidiUtil = BidiUtilProvider.getBidiUtil();
        int space = 15;

        optionsPanel = new BasicPanel();
        // The grid always has four rows, so fewer enabled options leave empty rows instead of
        // stretching the remaining ones.
        optionsPanel.setLayout(new GridLayout(4, 1));
        maintModeConfig = installer.getMaintModeConfigs();

        if (maintModeConfig.isMaintModeSupportEnabled()) {

            if (maintModeConfig.isAddFeaturesEnabled()) {
                optionsPanel.add(BorderLayout.CENTER, addOption);
            }

            if (maintModeConfig.isRemoveFeaturesEnabled()) {
                optionsPanel.add(BorderLayout.CENTER, removeOption);
            }

            if (maintModeConfig.isRepairInstallsEnabled()) {
                optionsPanel.add(BorderLayout.CENTER, repairOption);
            }

            if (maintModeConfig.isUninstProductEnabled()) {
                optionsPanel.add(BorderLayout.CENTER, uninstallOption);
            }
        }

        // In a right-to-left default orientation, the initial instructions are reoriented before
        // the label is created.
        if (!bidiUtil.getDefaultOrientation().isLeftToRight()) {
            instructionsLabel = new TextLabel(bidiUtil.applyTextOrientation(instructions, ComponentOrientation.RIGHT_TO_LEFT));
        } else {
            instructionsLabel = new TextLabel(instructions);
        }
        instructionsLabel.setFont(FontSet.bodyFont);

        contentPanel.add(optionsPanel);

        // The instructions row is anchored west and gets no vertical weight. The content row below
        // gets vertical weight 1.0, so it takes any extra height, and its top inset is 2 * 15 = 30
        // pixels.
        panelContainer.addConstrained(instructionsLabel, 0, 0, 1, 1, 1, new Insets(0, space, 0, 0), GridBagConstraints.WEST, 1.0, 0.0);
        panelContainer.addConstrained((Component) contentPanel, 0, 1, 1, 1, 1, new Insets(2 * space, space, 0, 0), GridBagConstraints.CENTER, 1.0, 1.0);

        // Applied after both rows are added so the orientation reaches every child of the panel
        // container.
        bidiUtil.applyComponentOrientation((Component) panelContainer);
    }

    public boolean canGoBack() {
        return true;
    }

    /**
     * Delegates to canGoBack, so both navigation checks always allow moving on.
     */
    public boolean canGoNext() {
        return canGoBack();
    }

    public String getTitleProxy() {
        // Variables in the step title are substituted before it is returned.
        String ret = ((MaintModeAction) this.panelAction).getStepTitle();
        return VariableFacade.getInstance().substitute(ret);
    }

    /**
     * Reads the option code left by the listener: codes 2 and 4 load the uninstall pre/post
     * actions, and codes 1 and 3 load the install ones. Any other code leaves the manager's
     * pre/post actions as they were. It then processes the actions and moves into the install
     * phase.
     */
    private void performMaintenance() {

        // check the mode - pre / post actions vector to proc.
        final AAMgr theActionProcessor = AAMgr.getManager();

        if (MaintenanceState.getOption() == 4 || MaintenanceState.getOption() == 2) {
            // pre / post uninst. actions
            theActionProcessor.setPreActions(installer.getPreUninstallActions());
            theActionProcessor.setPostActions(installer.getPostUninstallActions());
        } else if (MaintenanceState.getOption() == 1 || MaintenanceState.getOption() == 3) {
            // pre / post inst. actions
            theActionProcessor.setPreActions(installer.getPreInstallActions());
            theActionProcessor.setPostActions(installer.getPostInstallActions());
        }

        // the install hosts
        theActionProcessor.setInstallHosts(installer.getInstallHosts());

        // The install hosts must be set before processing, since processActions runs with whatever
        // the manager holds at this point.
        theActionProcessor.processActions();

        // Called only after the actions have been processed, so the install phase starts after the
        // pre-actions are handled.
        AAMgrBase.getBase().beginInstallPhase();

        // Updates the shared navigation button state once the install phase has begun.
        NavigationState.current.setButtonState(1);

        // set pre install started to true
        IAStatusLog.getStatusLog().setPreInstallWasStarted(true);

        // Moves keyboard focus to the navigation panel's default button in the action manager's
        // frame.
        theActionProcessor.getAAFrame().getNavigationPanel().getDefaultButton().requestFocus();
    }

    /**
     * Static accessors expose this panel's private radios and installer to callers that hold only
     * the panel reference.
     */
    public static OptionRadioButton getRemoveRadio(MaintModePanel panel) {
        return panel.removeRadio;
    }

    /**
     * Static entry point that the anonymous listener uses to reach the private performMaintenance.
     */
    public static void runMaintenance(MaintModePanel panel) {
        panel.performMaintenance();
    }

    public static OptionRadioButton getUninstallRadio(MaintModePanel panel) {
        return panel.uninstallRadio;
    }

    public static OptionRadioButton getAddRadio(MaintModePanel panel) {
        return panel.addRadio;
    }

    public static OptionRadioButton getRepairRadio(MaintModePanel panel) {
        return panel.repairRadio;
    }

    public static Installer getInstaller(MaintModePanel panel) {
        return panel.installer;
    }
}
