/*
 * Wraps one string, handed back unchanged by b; a takes a d_2 and does nothing.
 */
package p1;

public final class a_2 implements e_2 {
    public final String j;

    public a_2(String text) {
        this.j = text;
    }

    @Override
    public void a(d_2 target) {
    }

    @Override
    public String b() {
        return this.j;
    }
}
