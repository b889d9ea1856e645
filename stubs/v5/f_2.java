// Stand-in for an internal of Material's text fields (the clear-text end icon's delegate), which
// the library does not make public: i is the field it clears, q() refreshes the end icon, which
// this stand-in does not draw.
package v5;

import android.widget.EditText;

public class f_2 {
    public EditText i;

    public void q() {
    }
}
