/* Tests Log's text (J10): empty at first, then what setText gave. */
package com.intellij.q.W;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class LogTest {
    @Test public void textStartsEmptyAndIsSet() {
        assertEquals("", Log.getText());
        Log.setText("j10");
        assertEquals("j10", Log.getText());
        Log.setText("");
    }
}
