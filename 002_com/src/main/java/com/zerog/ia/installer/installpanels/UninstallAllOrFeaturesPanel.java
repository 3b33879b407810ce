/*
 * Offers a choice between uninstalling everything and uninstalling selected features as two
 * radio-button options, and keeps the action's uninstall-all flag in step with the selection.
 * buildPanel builds the panel once, in the order createOptions, addListeners, layoutComponents,
 * because the later steps use the buttons and option panels that the first one creates.
 * refreshPanel fills in the labels, descriptions and instructions from the action and wraps the
 * instructions to the install frame width. It returns false when the installer has maintenance
 * mode support enabled. Input is never rejected.
 */
package com.zerog.ia.installer.installpanels;

import com.zerog.ia.api.priv.ZGInstallPanelProxy;
import com.zerog.ia.api.pub.CustomCodePanelProxy;
import com.zerog.ia.installer.Installer;
import com.zerog.ia.installer.actions.InstallPanelAction;
import com.zerog.ia.installer.actions.UninstallAllOrFeaturesAction;
import com.zerog.ia.installer.util.BidiUtil;
import com.zerog.ia.installer.util.MnemonicString;
import com.zerog.ia.installer.util.VariableFacade;

import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.GridBagConstraints;
import java.awt.GridLayout;
import java.awt.Insets;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.text.BreakIterator;

import javax.swing.ImageIcon;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;

import unnamed.ZeroGBidi;
import unnamed.ZeroGButtonGroup;
import unnamed.ZeroGColors;
import unnamed.ZeroGComponentFactory;
import unnamed.ZeroGGuiUtil;
import unnamed.ZeroGLabel;
import unnamed.ZeroGOptionPanel;
import unnamed.ZeroGPanel;
import unnamed.ZeroGRadioButton;
import unnamed.ZeroGScrollPane;
import unnamed.ZeroGSwingLabel;

public class UninstallAllOrFeaturesPanel extends ZGInstallPanelProxy {

    private ZeroGLabel messageLabel;

    private ZeroGPanel optionsPanel;

    private ZeroGRadioButton allRadioButton;

    private ZeroGRadioButton someRadioButton;

    private ZeroGOptionPanel allOption;

    private ZeroGOptionPanel someOption;

    public VariableFacade variables = VariableFacade.getInstance();

    /**
     * These text fields start empty and are never reassigned. The option panels and the message
     * label are created with these blanks and get their real text from the action in refreshPanel.
     */
    private String allLabel = "";

    private String allDescription = "";

    private String someLabel = "";

    private String someDescription = "";

    private String instructions = "";

    public ItemListener selectionListener;

    // Reference to the installer create this instance
    private transient Installer installer;

    private boolean initialized = false;

    public UninstallAllOrFeaturesPanel(InstallPanelAction o) {
        super(o);
        this.installer = o.getInstaller();
    }

    public void buildPanel() {
        if (!this.initialized) {
            createOptions();
            addListeners();
            layoutComponents();
            this.initialized = true;
        }
    }

    public void createOptions() {
        ZeroGButtonGroup radioButtonGroup = ZeroGComponentFactory.createButtonGroup();
        ImageIcon allImage = null, someImage = null;
        // Falls back to getAction when panelAction is unset, since the image names below come from
        // the action.
        if (super.panelAction == null) {
            super.panelAction = getAction();
        }
        allRadioButton = ZeroGComponentFactory.createRadioButton();
        someRadioButton = ZeroGComponentFactory.createRadioButton();
        try {
            UninstallAllOrFeaturesAction base = (UninstallAllOrFeaturesAction) super.panelAction;
            String allImageName = base.getAllImageName();
            String someImageName = base.getSomeImageName();
            allImage = new ImageIcon(ZeroGGuiUtil.loadImage(allImageName, 32, 32));
            someImage = new ImageIcon(ZeroGGuiUtil.loadImage(someImageName, 32, 32));
        } catch (Exception e) {
            System.err.println(e);
            e.printStackTrace();
        }
        radioButtonGroup.addButton(allRadioButton);
        radioButtonGroup.addButton(someRadioButton);

        MnemonicString allMnemonicString = new MnemonicString(allLabel);
        MnemonicString someMnemonicString = new MnemonicString(someLabel);
        allOption = new ZeroGOptionPanel(allRadioButton, allImage, allMnemonicString.toString(), allDescription);
        someOption = new ZeroGOptionPanel(someRadioButton, someImage, someMnemonicString.toString(), someDescription);

        // default the radio buttons - the all button by default
        allRadioButton.setSelected(true);
    }

    public boolean refreshPanel(CustomCodePanelProxy customCodePanel) {
        if (!this.initialized) {
            buildPanel();
            this.initialized = true;
        }
        UninstallAllOrFeaturesAction o = (UninstallAllOrFeaturesAction) getAction();

        int tmp = 0;
        // With a positive frame width, 250 is reserved and the rest becomes the wrap width, so 600
        // gives 350. A zero or negative width is left as it is, and wrapText then skips wrapping.
        int frameWidth = installer.getInstallFrameConfigurator().getInstallFrameWidth();
        if (frameWidth > 0) {
            tmp = 250;
            frameWidth = frameWidth - tmp;
        }

        boolean result = true;
        // When maintenance mode support is enabled, the option texts and instructions are not
        // updated and false is returned.
        if (o.getInstaller().getMaintModeConfigs().isMaintModeSupportEnabled()) {
            result = false;
        } else {
            allOption.setName(o.getAllLabel());
            allOption.setDescription(o.getAllDescription());
            someOption.setName(o.getSomeLabel());
            someOption.setDescription(o.getSomeDescription());

					BidiUtil bidiUtil = ZeroGBidi.getBidiUtil();
					messageLabel.setText(wrapText(messageLabel, bidiUtil.orientText(o.getInstructions()), frameWidth));
        }
        return result;
    }
    
	/**
	 * Only a ZeroGSwingLabel with a positive width is wrapped; otherwise msg is returned
	 * unchanged. Words from a BreakIterator are appended to a running line measured with the
	 * label's font. When a word makes the line wider than frameWidth, a <br> is placed before that
	 * word and the line restarts with it. A single word wider than the limit stays whole on its
	 * own line, and the result is enclosed in <html> so the label renders the breaks.
	 */
	private String wrapText(ZeroGLabel c, String msg, int frameWidth) {
		String wrappedText = msg;
		if ((c instanceof ZeroGSwingLabel) && frameWidth > 0) {
			ZeroGSwingLabel label = (ZeroGSwingLabel) c;
			FontMetrics fontMetrics = label.getFontMetrics(label.getFont());
			BreakIterator wrapper = BreakIterator.getWordInstance();
			wrapper.setText(msg);
			StringBuffer line = new StringBuffer();
			StringBuffer wrappedLine = new StringBuffer("<html>");
			int start = wrapper.first();
			int end = wrapper.next();
			while (end != BreakIterator.DONE) {
				String word = msg.substring(start, end);
				line.append(word);
				int lineWidth = SwingUtilities.computeStringWidth(fontMetrics, line.toString());
				if (lineWidth > frameWidth) {
					line = new StringBuffer(word);
					wrappedLine.append("<br>");
				}
				wrappedLine.append(word);
				start = end;
				end = wrapper.next();
			}
			wrappedLine.append("</html>");
			wrappedText = wrappedLine.toString();
		}
		return wrappedText;
	}

    private void addListeners() {
        selectionListener =
        new ItemListener() {

            // Both buttons share this listener, and it always writes the all button's selected
            // state, so an event from either button gives the same result.
            public void itemStateChanged(ItemEvent e) {
                ((UninstallAllOrFeaturesAction) getAction()).setUninstallAllSelected(getAllRadioButton(UninstallAllOrFeaturesPanel.this).isSelected());
            }
        };

        // these listeners are on the selection of the radio buttons.
        allRadioButton.addItemListener(selectionListener);
        someRadioButton.addItemListener(selectionListener);
    }

    /**
     * Static accessor that lets the anonymous listener reach the all button.
     */
    public static ZeroGRadioButton getAllRadioButton(UninstallAllOrFeaturesPanel panel) {
        return panel.allRadioButton;
    }

    private void layoutComponents() {
		BidiUtil bidiUtil = ZeroGBidi.getBidiUtil();

        int xInset = 15, yInset = 15;
        optionsPanel = new ZeroGPanel();
        optionsPanel.setLayout(new GridLayout(2, 1));
        optionsPanel.add("Center", allOption);
        optionsPanel.add("Center", someOption);
        // Right-to-left layouts get right-aligned, oriented instruction text; otherwise the label
        // is left-aligned and shows the raw text.
        if (!bidiUtil.getOrientation().isLeftToRight()) {
			messageLabel = ZeroGComponentFactory.createLabel(bidiUtil.orientText(instructions), SwingConstants.RIGHT);
        } else {
			messageLabel = ZeroGComponentFactory.createLabel(instructions, SwingConstants.LEFT);
        }

        super.gridPanel.addComponent((Component) messageLabel, 0, 0, 1, 1, 1, new Insets(0, xInset, 0, 0), GridBagConstraints.WEST, new Double(1.0).doubleValue(), new Double(0.0).doubleValue());
        ZeroGScrollPane scrollPanel = ZeroGComponentFactory.createScrollPane(5, 2);
        scrollPanel.setBackground((ZeroGComponentFactory.panelBackground == null) ? ZeroGColors.getDefaultBackground() : ZeroGComponentFactory.panelBackground);
        scrollPanel.setViewportView(optionsPanel);
        scrollPanel.setBorderShown(false);
		// The options scroll pane sits below the message with a 30-pixel top inset (twice yInset)
		// and takes the remaining space. The whole grid is then given the bidi orientation.
		super.gridPanel.addComponent((Component) scrollPanel, 0, 1, 1, 1, 1, new Insets(yInset * 2, xInset, 0, 0), GridBagConstraints.CENTER, new Double(1.0).doubleValue(), new Double(1.0).doubleValue());
		bidiUtil.applyComponentOrientation((Component) super.gridPanel);
    }

    /**
     * Either option is a valid choice, so input is always accepted, and canFinish follows the same
     * rule.
     */
    public boolean validateInput() {
        return true;
    }

    public boolean canFinish() {
        return validateInput();
    }

    public String getTitleProxy() {
        // Installer variables in the step title are substituted before the title is returned.
        return VariableFacade.getInstance().substitute(((UninstallAllOrFeaturesAction) super.panelAction).getStepTitle());
    }
}
