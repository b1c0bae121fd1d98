/*
 * Checks, on parts built directly rather than through the window, the weight field's filter, a
 * pan's sum and stacking, and which way the scales tip. Each test makes its own parts, and the
 * tipping test lets the event thread settle after a resize before adding items.
 */
import static org.junit.Assert.assertEquals;

import java.awt.Robot;

import javax.swing.text.Document;

import org.junit.Test;

/**
 * The rules that the jobs rest on, through the parts as they are.
 */
public class PartsTest {

    @Test
    public void weightFieldKeepsDigitsAndOneComma() throws Exception {
        Document doc = new PositiveFloatNumberDoc();
        doc.insertString(0, "3,5", null);
        assertEquals("3,5", doc.getText(0, doc.getLength()));

        // Each refused string goes whole into a fresh document, and all of it is expected to be
        // rejected: a dot, a letter or a second comma keeps even the valid characters out.
        for(String refused : new String[] { "3.5", "a", "1,2,3" }) {
            doc = new PositiveFloatNumberDoc();
            doc.insertString(0, refused, null);
            assertEquals("", doc.getText(0, doc.getLength()));
        }
    }

    @Test
    public void panSumsToThreeDecimalsAndStacksFiveToARow() {
        SidePanel pan = new SidePanel();
        pan.setSize(180, 150);
        Item last = null;
        for(int i=0; i<7; i++)
            last = (Item)pan.add(new Item("red.png", 0.1234f, false));

        // Seven weights of 0.1234 add up to 0.8638, which rounds to 0.864 at three places; the
        // zero tolerance demands exactly that rounded value.
        assertEquals(0.864f, pan.getWeight(), 0f);
        // With five to a row, the seventh item is second in the second row; its y is expected 71
        // px above the pan's 150 px bottom.
        assertEquals(39, last.getX());
        assertEquals(150 - 71, last.getY());
    }

    @Test
    public void heavierPanSinksAndEqualPansLevel() throws Exception {
        ScalesPanel scales = new ScalesPanel();
        scales.setSize(600, 500);
        // The resize also re-balances on the event thread: let it pass first.
        new Robot().waitForIdle();
        SidePanel left = (SidePanel)scales.getComponent(0);
        SidePanel right = (SidePanel)scales.getComponent(1);

        left.add(new Item("red.png", 2f, false));
        assertEquals(ScalesPanel.LEFT, scales.getLean());
        assertEquals(300, left.getY());
        assertEquals(50, right.getY());

        right.add(new Item("blue.png", 3f, false));
        assertEquals(ScalesPanel.RIGHT, scales.getLean());
        assertEquals(50, left.getY());
        assertEquals(300, right.getY());

        // Adding 1 brings the left pan to 3, equal to the right, so both pans are expected at 175,
        // midway between the low 300 and the high 50.
        left.add(new Item("green.png", 1f, false));
        assertEquals(ScalesPanel.NONE, scales.getLean());
        assertEquals(175, left.getY());
        assertEquals(175, right.getY());
    }
}
