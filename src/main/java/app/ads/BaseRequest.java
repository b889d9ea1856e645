/*
 * A concrete RequestBase that passes its RequestInput straight to the superclass constructor.
 */
package app.ads;

public class BaseRequest extends RequestBase {

    public BaseRequest(RequestInput input) {
        super(input);
    }
}
