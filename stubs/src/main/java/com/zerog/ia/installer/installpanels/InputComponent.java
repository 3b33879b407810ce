// Stand-in for the installer program's class InputComponent, which is not rebuilt: only the members this project calls.
package com.zerog.ia.installer.installpanels;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JToggleButton;
import javax.swing.SwingConstants;
import javax.swing.text.JTextComponent;

import com.zerog.ia.installer.util.EntryAtom;
import com.zerog.ui.gui.liteweight.ZGGridBagContainer;

import unnamed.ZeroGLabel;

/**
 * The input area of a user input step. Each kind of input declares one public (EntryAtom[], int)
 * method that builds its controls; the two-argument constructor runs it. The step reads and sets
 * the controls, in entry order, through the methods here.
 */
public abstract class InputComponent extends ZGGridBagContainer {

    private static final long serialVersionUID = 1L;

    protected InputComponent(EntryAtom[] entries, int option) {
        this(entries, option, true);
    }

    protected InputComponent(EntryAtom[] entries, int option, boolean build) {
        if (build) {
            build(entries, option);
        }
    }

    private void build(EntryAtom[] entries, int option) {
        for (Method m : getClass().getDeclaredMethods()) {
            Class<?>[] types = m.getParameterTypes();
            if (Modifier.isPublic(m.getModifiers()) && types.length == 2 && types[0] == EntryAtom[].class && types[1] == int.class) {
                try {
                    m.invoke(this, entries, option);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot build " + getClass().getName(), e.getCause() != null ? e.getCause() : e);
                }
                return;
            }
        }
        throw new IllegalStateException(getClass().getName() + " declares no builder");
    }

    /** The controls, in the order they were added. */
    private List<Component> inputs() {
        List<Component> result = new ArrayList<Component>();
        collect(this, result, false);
        return result;
    }

    private List<Component> labels() {
        List<Component> result = new ArrayList<Component>();
        collect(this, result, true);
        return result;
    }

    private static void collect(Container parent, List<Component> result, boolean labels) {
        for (Component c : parent.getComponents()) {
            if (labels) {
                if (c instanceof JLabel && ((JLabel) c).getLabelFor() != null) {
                    result.add(c);
                }
            } else if (c instanceof JTextComponent || c instanceof JToggleButton || c instanceof JComboBox || c instanceof JList) {
                result.add(c);
                continue;
            }
            if (c instanceof Container && !(c instanceof JComboBox)) {
                collect((Container) c, result, labels);
            }
        }
    }

    private static Object valueOf(Component c) {
        if (c instanceof JTextComponent) {
            return ((JTextComponent) c).getText();
        }
        if (c instanceof JToggleButton) {
            return Boolean.valueOf(((JToggleButton) c).isSelected());
        }
        if (c instanceof JComboBox) {
            Object item = ((JComboBox) c).getSelectedItem();
            return item == null ? "" : item.toString();
        }
        List<?> selected = ((JList) c).getSelectedValuesList();
        StringBuffer b = new StringBuffer();
        for (Object o : selected) {
            b.append(b.length() == 0 ? "" : ",").append(o);
        }
        return b.toString();
    }

    public void setLabels(EntryAtom[] entries) {
        List<Component> inputs = inputs();
        List<Component> labels = labels();
        for (int i = 0; i < entries.length; i++) {
            String text = new com.zerog.ia.installer.util.MnemonicString(entries[i].getLabelText()).toString();
            if (i < labels.size()) {
                ((JLabel) labels.get(i)).setText(text);
            } else if (i < inputs.size() && inputs.get(i) instanceof AbstractButton) {
                ((AbstractButton) inputs.get(i)).setText(text);
            }
        }
    }

    public void setDefaultSelections(EntryAtom[] entries) {
        List<Component> inputs = inputs();
        for (int i = 0; i < entries.length && i < inputs.size(); i++) {
            Component c = inputs.get(i);
            if (c instanceof JTextComponent) {
                ((JTextComponent) c).setText(entries[i].getDefaultValue());
            } else if (c instanceof JToggleButton) {
                ((JToggleButton) c).setSelected(entries[i].getDefaultSelected());
            }
        }
    }

    /** Buttons are selected by their labels, lists and menus by their items; text fields take the values in order. */
    public void selectByLabels(String[] values) {
        List<Component> inputs = inputs();
        for (int i = 0; i < inputs.size(); i++) {
            Component c = inputs.get(i);
            if (c instanceof JTextComponent) {
                if (i < values.length) {
                    ((JTextComponent) c).setText(values[i]);
                }
            } else if (c instanceof JToggleButton) {
                ((JToggleButton) c).setSelected(containsLabel(values, ((JToggleButton) c).getText()));
            } else if (c instanceof JComboBox && values.length > 0) {
                ((JComboBox) c).setSelectedItem(values[0]);
            } else if (c instanceof JList) {
                JList list = (JList) c;
                list.clearSelection();
                for (int j = 0; j < list.getModel().getSize(); j++) {
                    if (containsLabel(values, String.valueOf(list.getModel().getElementAt(j)))) {
                        list.addSelectionInterval(j, j);
                    }
                }
            }
        }
    }

    /** The values the user gave, as the step stores them: the texts, or the labels of the selected buttons, comma separated. */
    public String getResults() {
        StringBuffer result = new StringBuffer();
        for (Component c : inputs()) {
            String value;
            if (c instanceof JToggleButton) {
                if (!((JToggleButton) c).isSelected()) {
                    continue;
                }
                value = ((JToggleButton) c).getText();
            } else {
                value = (String) valueOf(c);
            }
            result.append(result.length() == 0 ? "" : ",").append(value);
        }
        return result.toString();
    }

    /** The current value of each control, in order. */
    public List getInputValues() {
        List<Object> values = new ArrayList<Object>();
        for (Component c : inputs()) {
            values.add(valueOf(c));
        }
        return values;
    }

    public void setLabelsFont(Font font) {
        for (Component c : labels()) {
            c.setFont(font);
        }
    }

    public void setLabelsColor(Color color) {
        for (Component c : labels()) {
            c.setForeground(color);
        }
    }

    protected void adjustLabelAlignment(ZeroGLabel label) {
        label.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    protected void adjustBidiMnemonic(AbstractButton button) {
        button.setHorizontalAlignment(SwingConstants.RIGHT);
    }

    protected void applyBidiMnemonic(AbstractButton button) {
        adjustBidiMnemonic(button);
    }

    protected boolean containsLabel(String[] values, String label) {
        if (values == null || label == null) {
            return false;
        }
        for (int i = 0; i < values.length; i++) {
            if (label.equals(values[i])) {
                return true;
            }
        }
        return false;
    }

    protected boolean containsValue(String[] values, String value) {
        return containsLabel(values, value);
    }
}
