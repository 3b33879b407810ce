// Stand-in for the installer program's class ZeroGChoicePanel, which is not rebuilt: only the members this project calls.
package unnamed;

import java.awt.BorderLayout;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JLabel;
import javax.swing.JPanel;

/** One choice of a choice list: its button, icon, name and description. */
public class ZeroGChoicePanel extends JPanel {

    private static final long serialVersionUID = 1L;

    private final JLabel nameLabel;
    private final JLabel descriptionLabel;

    public ZeroGChoicePanel(AbstractButton button, Icon icon, String name, String description) {
        super(new BorderLayout());
        nameLabel = new JLabel(name, icon, JLabel.LEADING);
        descriptionLabel = new JLabel(description);
        add(button, BorderLayout.WEST);
        add(nameLabel, BorderLayout.CENTER);
        add(descriptionLabel, BorderLayout.SOUTH);
        nameLabel.setLabelFor(button);
    }

    public void setName(String name) {
        super.setName(name);
        if (nameLabel != null) {
            nameLabel.setText(name);
        }
    }

    public void setDescription(String description) {
        descriptionLabel.setText(description);
    }
}
