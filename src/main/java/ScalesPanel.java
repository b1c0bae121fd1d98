/*
 * Draws a balance scale holding two SidePanel trays, with the left tray at child index 0 and the
 * right at index 1. Because the layout is null, rearrangeSides places the trays by hand: the
 * heavier side sits low, the lighter side high, and equal sides sit level. It runs on each resize
 * of this panel and whenever an item is added to or removed from either tray. paintComponent then
 * draws the beam, the hangers and a triangular stand from the trays' current bounds.
 */
import java.awt.BasicStroke;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ContainerAdapter;
import java.awt.event.ContainerEvent;

import javax.swing.JPanel;
import javax.swing.border.BevelBorder;

public class ScalesPanel extends JPanel {

    private static final BasicStroke stroke = 
        new BasicStroke(4, BasicStroke.CAP_ROUND, BasicStroke.JOIN_ROUND);
    
    private static final int MARGIN = 50;
    private static final int BOXWIDTH = 180;
    private static final int BOXHEIGHT = 150;

    /**
     * These are the lean results that getLean returns.
     */
    public static final int LEFT = 1;
    public static final int RIGHT = 2;
    public static final int NONE = 3;
        
    public ScalesPanel() {
        setLayout(null);
        setBorder(new BevelBorder(BevelBorder.RAISED));
        
        SidePanel left = new SidePanel();
        SidePanel right = new SidePanel();

        add(left);
        add(right);
        
        // Tray positions depend on this panel's size, so they are recomputed on each resize.
        addComponentListener(new ComponentAdapter() {
            public void componentResized(ComponentEvent evt) {
                rearrangeSides();
            }
        });
        
        left.addContainerListener(new ContainerAdapter() {
            public void componentAdded(ContainerEvent evt) {
                rearrangeSides();
            }
            public void componentRemoved(ContainerEvent evt) {
                rearrangeSides();
            }
        });
        
        right.addContainerListener(new ContainerAdapter() {
            public void componentAdded(ContainerEvent evt) {
                rearrangeSides();
            }
            public void componentRemoved(ContainerEvent evt) {
                rearrangeSides();
            }
        });
    }
    
    public void rearrangeSides() {
        // The casts below assume index 0 is the left tray and index 1 the right, so both must be
        // present.
        if(getComponentCount() != 2) return;
        int lean = getLean();        
        SidePanel left = (SidePanel)getComponent(0);
        SidePanel right = (SidePanel)getComponent(1);

        // For example, in a 600 by 400 panel a left lean puts the left tray at (50, 200) and the
        // right tray at (370, 50), while a level scale puts both at y 125.
        if(lean == LEFT) {
            left.setBounds(MARGIN,
                getHeight()-BOXHEIGHT-MARGIN, BOXWIDTH, BOXHEIGHT); 
            right.setBounds(getWidth()-BOXWIDTH-MARGIN,
                MARGIN, BOXWIDTH, BOXHEIGHT); 
        } else if(lean == RIGHT) {
            left.setBounds(MARGIN,
                MARGIN, BOXWIDTH, BOXHEIGHT); 
            right.setBounds(getWidth()-BOXWIDTH-MARGIN,
                getHeight()-BOXHEIGHT-MARGIN, BOXWIDTH, BOXHEIGHT); 
        } else { // NONE
            left.setBounds(MARGIN,
                (getHeight()-BOXHEIGHT)/2, BOXWIDTH, BOXHEIGHT); 
            right.setBounds(getWidth()-BOXWIDTH-MARGIN,
                (getHeight()-BOXHEIGHT)/2, BOXWIDTH, BOXHEIGHT); 
        }
        
        repaint();
    }
    
    /**
     * Compares the two trays' rounded totals and prints both to standard output, and it needs both
     * trays present.
     */
    public int getLean() {
        float leftWeight = ((SidePanel)getComponent(0)).getWeight();
        float rightWeight = ((SidePanel)getComponent(1)).getWeight();
        System.out.println(leftWeight+" -- "+rightWeight);
        if(leftWeight > rightWeight) return LEFT;
        if(leftWeight < rightWeight) return RIGHT;
        return NONE;
    }

    public void paintComponent(Graphics g) {
        super.paintComponent(g);
        Graphics2D g2 = (Graphics2D)g;
        g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
            RenderingHints.VALUE_ANTIALIAS_ON);
        g2.setStroke(stroke);
        
        // Antialiasing and the stroke are set before this check, but nothing else is drawn unless
        // both trays exist.
        if(getComponentCount() != 2) return;

        // Each y is a tray's bottom edge and each x its horizontal centre, and the beam runs 20
        // pixels below those bottoms.
        int y1 = getComponent(0).getLocation().y + getComponent(0).getHeight();
        int y2 = getComponent(1).getLocation().y + getComponent(1).getHeight();
        int x1 = getComponent(0).getLocation().x + getComponent(0).getWidth()/2;
        int x2 = getComponent(1).getLocation().x + getComponent(1).getWidth()/2;
        int h = 20;
        g2.drawLine(x1, y1+h, x2, y2+h);
        g2.drawLine(x1, y1+h, x1, y1);
        g2.drawLine(x2, y2+h, x2, y2);
        
        int[] xx = new int[] { getWidth()/2-30, getWidth()/2, getWidth()/2+30};
        // The stand's apex meets the beam's midpoint. In the left-lean example, bottoms of 350 and
        // 200 give an apex at y (370+220)/2 = 295 and x 300, over a 60-pixel base 25 pixels above
        // the panel's bottom.
        int[] yy = new int[] { getHeight()-25, (y1+h+y2+h)/2, getHeight()-25};

        g2.fillPolygon(xx, yy, xx.length);
    }

}
