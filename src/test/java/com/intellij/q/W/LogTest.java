/* Tests Log's text: empty at first, then what setText gave. */
package com.intellij.q.W;

import static org.junit.Assert.assertEquals;
import org.junit.Test;

public class LogTest {
    @Test public void textStartsEmptyAndIsSet() {
        assertEquals("", Log.getText());
        Log.setText("text");
        assertEquals("text", Log.getText());
        Log.setText("");
    }
}
