/*
 * Lays out items left to right with 20-pixel horizontal gaps and records whether their weight
 * fields are shown.
 */
import java.awt.Component;
import java.awt.FlowLayout;

import javax.swing.JPanel;

public class ItemContainer extends JPanel {

    private boolean weightsVisible;
    
    public ItemContainer() {
        setLayout(new FlowLayout(FlowLayout.LEFT, 20, 0));

        weightsVisible = true;
    }

    /**
     * Every child must be an Item, or the cast throws ClassCastException, and the flag is applied
     * only to the children present now.
     */
    public void showWeights(boolean show) {
        weightsVisible = show;
        Component[] comp = getComponents();
        for(int i=0; i<comp.length; i++)
            ((Item)comp[i]).showWeight(show);
    }
    public boolean areWeightsVisible() {
        return weightsVisible;
    }

}
