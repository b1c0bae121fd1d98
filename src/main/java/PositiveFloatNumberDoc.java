/*
 * Filters a weight field's text. An insertion is kept only if it holds nothing but digits and
 * commas and the whole resulting text, with commas read as dots, still parses as a float; any
 * other insertion is dropped without notice.
 */
import java.awt.Toolkit;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

public class PositiveFloatNumberDoc extends PlainDocument {
   
    private final String ACCEPTABLE_CHARS = ",0123456789";
    private Toolkit toolkit;
            
    public PositiveFloatNumberDoc() {
        super();
        toolkit = Toolkit.getDefaultToolkit();
    }

    public void insertString(int offs, String str, AttributeSet a)
                                 throws BadLocationException {
        if(str.equals("")||str.equals("NaN")||str.equals("Infinity")||str.equals("-Infinity"))
            return;     

        for(int i=0; i<str.length(); i++) {
            char ch = str.charAt(i);

            if(ACCEPTABLE_CHARS.indexOf(ch)==-1) {
                return;
            }
        }

        // only accept the insertion if the resulting text is still a valid number
        StringBuffer strBuff = new StringBuffer(getText(0,getLength()));
        // For example, typing "," into empty text gives ".", which does not parse, so it is
        // rejected; typing "," after "1,2" gives "1.2." and is rejected too.
        strBuff.insert(offs, str);
        try {
            new Float(strBuff.toString().replace(',', '.'));
            super.insertString(offs, str, a);
        } catch(Exception e) {
        }
    }

}
