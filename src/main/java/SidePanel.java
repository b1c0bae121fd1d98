/*
 * Holds items stacked upward from the bottom edge in rows of five, reports their combined weight,
 * and draws the tray's outline.
 */
import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.math.BigDecimal;

import javax.swing.JPanel;

public class SidePanel extends JPanel {
    
    private float initialWeight;
    private static final BasicStroke stroke = 
        new BasicStroke(5, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);

    public SidePanel() {
        setLayout(null);
    }
    
    /**
     * The position comes from the number of existing children before super.add, together with the
     * current height, so the tray must already have its size, and later resizes do not move items.
     * For example, the eighth item (count 7) goes in row 2, column 2, at (72, height-71), 32
     * pixels square.
     */
    public Component add(Component comp) {
        int row = getCurrentRow();
        int col = getCurrentColumn();

        super.add(comp);
        comp.setBounds(6 + col*33, getHeight()-row*33-5, 32, 32);

        return comp;
    }

    public float getWeight() {
        float weight = 0;
        
        Component[] comp = getComponents();
        for(int i=0; i<comp.length; i++)
            if(comp[i] instanceof Item)
                weight += ((Item)comp[i]).getWeight();
        // Rounds the float sum half-up to three decimals, so tiny float errors in the sum do not
        // make equal sides compare unequal in getLean.
        BigDecimal bd = new BigDecimal(weight);
        bd = bd.setScale(3, BigDecimal.ROUND_HALF_UP);
        return bd.floatValue();
    }

    private int getCurrentRow() {
        return getComponentCount()/5 + 1;
    }

    private int getCurrentColumn() {
        return getComponentCount()%5;
    }
    
    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setStroke(stroke);
        g2.drawLine(2, getHeight()-3, getWidth()-7, getHeight()-3);
        g2.drawLine(2, getHeight()-3, 2, getHeight()-30);
        g2.drawLine(getWidth()-7, getHeight()-3, getWidth()-7, getHeight()-30);
    }

}
