/*
 * Drives the window that main opens with synthetic mouse and key events, each dispatched on the
 * event thread, and checks its layout, typed weights, dropped copies, removal by click and the
 * weights check box. Before each test, main runs, the test waits for the event queue to go idle,
 * and then it picks up the showing Scales frame. After each test that frame is disposed.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The jobs, done on the window that main opens by the mouse and key events a person makes.
 */
public class ScalesTest {

    private Scales frame;

    @Before
    public void start() throws Exception {
        Scales.main(new String[0]);
        // main opens the window later, on the event thread: wait until it is laid out.
        new Robot().waitForIdle();
        // Frames disposed by earlier tests can still be listed, so only a showing Scales is taken.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                for(Frame f : Frame.getFrames())
                    if(f instanceof Scales && f.isShowing())
                        frame = (Scales)f;
            }
        });
    }

    @After
    public void close() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // Unlike the close button, dispose does not trigger EXIT_ON_CLOSE, so the test JVM
                // keeps running.
                frame.dispose();
            }
        });
    }

    @Test
    public void startOpensScalesTrayAndCheckBox() {
        assertEquals("Scales", frame.getTitle());
        assertEquals(3, frame.tray.getComponentCount());
        assertTrue(frame.weights.isShowing());
        Component left = frame.scales.getComponent(0), right = frame.scales.getComponent(1);
        // Both pans and the 60 px fulcrum fit side by side.
        assertTrue(left.getX() + left.getWidth() + 60 < right.getX());
        assertTrue(right.getX() + right.getWidth() <= frame.scales.getWidth());
    }

    @Test
    public void typingSetsTheWeightAndAnEmptyFieldWeighsZero() throws Exception {
        Item red = item(0);
        // The red item starts at weight 1; the keys append ",5", the comma acts as the decimal
        // point, and the weight reads 1.5.
        type(red.tf, ",5");
        assertEquals("1,5", red.tf.getText());
        assertEquals(1.5f, red.getWeight(), 0f);

        // Three backspaces clear all three characters, and the empty field is expected to read as
        // weight 0.
        type(red.tf, "\b\b\b");
        assertEquals("", red.tf.getText());
        assertEquals(0f, red.getWeight(), 0f);
    }

    @Test
    public void droppedCopyTipsTheScaleToItsPan() throws Exception {
        SidePanel left = pan(0), right = pan(1);
        // Blue (2.5) on an empty scale tips it right; the copy must be small, hide its weight and
        // have a laid-out icon, and the cursor must be back to default.
        drag(item(2), right);
        assertEquals(ScalesPanel.RIGHT, frame.scales.getLean());
        Item copy = (Item)right.getComponent(0);
        assertFalse(copy.isBig());
        assertFalse(copy.tf.isVisible());
        assertTrue(copy.getComponent(0).getWidth() > 0);
        assertSame(Cursor.getDefaultCursor(), frame.getCursor());

        drag(item(0), left);
        // getComponentAt returns the pan, not the red copy under the point, so green still lands
        // on the left: 1 + 2 = 3 beats 2.5.
        drag(item(1), left.getComponent(0));
        assertEquals(ScalesPanel.LEFT, frame.scales.getLean());

        // The drop point is outside the scales, so no pan is found and the counts stay 2 and 1.
        drag(item(1), frame.tray);
        assertEquals(2, left.getComponentCount());
        assertEquals(1, right.getComponentCount());
    }

    @Test
    public void clickingACopyTakesItOff() throws Exception {
        drag(item(1), pan(0));
        assertEquals(ScalesPanel.LEFT, frame.scales.getLean());
        click(pan(0).getComponent(0));
        assertEquals(0, pan(0).getComponentCount());
        assertEquals(ScalesPanel.NONE, frame.scales.getLean());
    }

    @Test
    public void checkBoxHidesAndShowsTheTrayWeights() throws Exception {
        // The tray items start with weights shown, so the first click hides them and the second
        // shows them again.
        click(frame.weights);
        assertFalse(item(0).tf.isVisible());
        click(frame.weights);
        assertTrue(item(2).tf.isVisible());
    }

    private Item item(int i) {
        return (Item)frame.tray.getComponent(i);
    }

    private SidePanel pan(int i) {
        return (SidePanel)frame.scales.getComponent(i);
    }

    /**
     * Both press and release go to the dragged item, as with a real drag; the release point is the
     * target's (5, 5) converted into the item's coordinates.
     */
    private void drag(Item from, Component to) throws Exception {
        send(new MouseEvent(from, MouseEvent.MOUSE_PRESSED, 0, InputEvent.BUTTON1_DOWN_MASK,
            5, 5, 1, false, MouseEvent.BUTTON1));
        assertSame(from.getCustomCursor(), frame.getCursor());
        Point p = SwingUtilities.convertPoint(to, 5, 5, from);
        send(new MouseEvent(from, MouseEvent.MOUSE_RELEASED, 0, 0,
            p.x, p.y, 1, false, MouseEvent.BUTTON1));
    }

    private void click(Component c) throws Exception {
        int[] ids = { MouseEvent.MOUSE_PRESSED, MouseEvent.MOUSE_RELEASED, MouseEvent.MOUSE_CLICKED };
        for(int id : ids)
            send(new MouseEvent(c, id, 0, id == MouseEvent.MOUSE_PRESSED ?
                InputEvent.BUTTON1_DOWN_MASK : 0, 5, 5, 1, false, MouseEvent.BUTTON1));
    }

    /**
     * A backspace acts on its pressed event, while other characters are inserted on the typed
     * event, so each key sends all three events.
     */
    private void type(Component c, String keys) throws Exception {
        for(char ch : keys.toCharArray()) {
            int code = ch == '\b' ? KeyEvent.VK_BACK_SPACE : KeyEvent.getExtendedKeyCodeForChar(ch);
            send(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, ch));
            send(new KeyEvent(c, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, ch));
            send(new KeyEvent(c, KeyEvent.KEY_RELEASED, 0, 0, code, ch));
        }
    }

    /**
     * invokeAndWait returns only after dispatch, so the assertions that follow see its effects.
     */
    private void send(final AWTEvent event) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                ((Component)event.getSource()).dispatchEvent(event);
            }
        });
    }
}
