// Stand-in for material's text-field password-toggle end-icon delegate (library internal, no job reaches it).
package com.ixrilin.casttotvs;

import android.widget.EditText;

public class PasswordToggleDelegate {
    public EditText textField;

    public void refreshState() {
    }
}
