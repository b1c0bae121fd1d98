/*
 * Shows one weighable item as a vertical panel, with an icon above an editable weight field. The
 * constructor loads a thumbnail and a full-size image, shows one of them according to the big
 * flag, and builds a custom cursor from the thumbnail. The field shows the weight with a comma as
 * the decimal separator. Each key release writes the edited value back into weight.
 */
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;

import javax.swing.BoxLayout;
import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

public class Item extends JPanel {

    private ImageIcon smallPic, bigPic;
    private float weight;
    private String iconName;
    private Cursor cursor;
    JTextField tf;
    private JLabel icon;

    public Item(String iconName, float weight, boolean big) {
        this.iconName = iconName;
        this.weight = weight;
        
        // Both images are loaded as classpath resources under /icons, and the thumbnail's name is
        // the icon name with a TN prefix.
        smallPic = new ImageIcon(getClass().getResource("/icons/TN" + iconName));
        bigPic = new ImageIcon(getClass().getResource("/icons/"+iconName));
        cursor = Toolkit.getDefaultToolkit().createCustomCursor(smallPic.getImage(),
            new Point(15, 15), iconName);
        
        icon = new JLabel();
        icon.setIcon(big ? bigPic : smallPic);

        tf = new JTextField();
        tf.setFont(new Font("Tahoma", Font.PLAIN, 14));
        tf.setDocument(new PositiveFloatNumberDoc());
        tf.setHorizontalAlignment(SwingConstants.CENTER);
        // A whole number drops its trailing .0, so 2.0 becomes "2", while any other number swaps
        // its dot for a comma, so 2.5 becomes "2,5". This keeps the text acceptable to
        // PositiveFloatNumberDoc, which allows commas but not dots.
        tf.setText(String.valueOf(weight).endsWith(".0") ? 
            String.valueOf((int)weight) : String.valueOf(weight).replace('.', ','));    

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(icon);
        add(tf);

        tf.addKeyListener(new KeyAdapter() {
            // Commas are turned back into dots for Float.parseFloat. Text that cannot parse, such
            // as an emptied field, sets the weight to 0.
            public void keyReleased(KeyEvent event) { 
                try {
                    setWeight(Float.parseFloat(tf.getText().replace(',', '.')));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    setWeight(0f);
                }                
            }
        });
    }

    /**
     * Builds a new panel, with its own images, cursor and field, from the other item's icon name,
     * weight and size flag.
     */
    public Item(Item item) {
        this(item.getIconName(), item.getWeight(), item.isBig());
    }

    public String getIconName() {
        return iconName;
    }
    public ImageIcon getIcon() { 
        return (ImageIcon)icon.getIcon(); 
    }
    public void setIcon(ImageIcon icon) {
        this.icon.setIcon(icon);
    }
    
    /**
     * Compares by reference, so this is true only while the label shows this item's own bigPic;
     * passing any other icon to setIcon makes it false.
     */
    public boolean isBig() {
        return getIcon() == bigPic;
    }
    public void setIsBig(boolean big) {
        icon.setIcon(big ? bigPic : smallPic);
    }

    public float getWeight() {
        return weight;
    }
    public void setWeight(float newWeight) {
        weight = newWeight;
    }
    
    public Cursor getCustomCursor() {
        return cursor;
    }

    public void showWeight(boolean show) {
        tf.setVisible(show);
    }

    public String toString() {
        return iconName;
    }
}
