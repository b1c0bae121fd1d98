import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * The window: the scales above a tray of items and a check box for the items' weights. A tray
 * item dragged onto a pan leaves a small copy there; a click on the copy takes it off.
 */
public class Scales extends JFrame {

    ScalesPanel scales;
    ItemContainer tray;
    JCheckBox weights;

    public Scales() {
        super("Scales");
        setDefaultCloseOperation(EXIT_ON_CLOSE);

        scales = new ScalesPanel();
        // Two pans of 180 px with 50 px margins, and room for the fulcrum between them.
        scales.setPreferredSize(new Dimension(620, 420));

        tray = new ItemContainer();
        MouseAdapter drag = new MouseAdapter() {
            public void mousePressed(MouseEvent evt) {
                setCursor(((Item)evt.getComponent()).getCustomCursor());
            }
            public void mouseReleased(MouseEvent evt) {
                setCursor(Cursor.getDefaultCursor());
                // The release goes to the pressed item; the pan is found under its point.
                Component c = scales.getComponentAt(
                    SwingUtilities.convertPoint(evt.getComponent(), evt.getPoint(), scales));
                if(c instanceof SidePanel)
                    putOn((SidePanel)c, (Item)evt.getComponent());
            }
        };
        Item[] items = new Item[] { new Item("red.png", 1f, true),
            new Item("green.png", 2f, true), new Item("blue.png", 2.5f, true) };
        for(int i=0; i<items.length; i++) {
            items[i].addMouseListener(drag);
            tray.add(items[i]);
        }

        weights = new JCheckBox("Show weights", tray.areWeightsVisible());
        weights.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                tray.showWeights(weights.isSelected());
            }
        });

        JPanel bottom = new JPanel(new BorderLayout());
        bottom.add(tray, BorderLayout.CENTER);
        bottom.add(weights, BorderLayout.EAST);
        add(scales, BorderLayout.CENTER);
        add(bottom, BorderLayout.SOUTH);
        pack();
    }

    private void putOn(final SidePanel pan, Item item) {
        final Item copy = new Item(item);
        copy.setIsBig(false);
        copy.showWeight(false);
        copy.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent evt) {
                pan.remove(copy);
            }
        });
        pan.add(copy);
        // The pan has no layout manager, so the copy lays out its own icon.
        copy.validate();
    }

    public static void main(String[] args) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                new Scales().setVisible(true);
            }
        });
    }
}
