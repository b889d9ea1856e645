// Stand-in for an internal of Material's text fields (the password toggle's delegate), which the
// library does not make public: f is the field it masks, q() refreshes the end icon, which this
// stand-in does not draw.
package v5;

import android.widget.EditText;

public class y {
    public EditText f;

    public void q() {
    }
}
