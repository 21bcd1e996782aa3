// Stand-in for material's text-field clear-text end-icon delegate (library internal, no job reaches it).
package com.ixrilin.casttotvs;

import android.widget.EditText;

public class ClearTextIconDelegate {
    public EditText editText;

    public void refreshState() {
    }
}
