// Stand-in for the ads SDK's ad request and its builder (a_2, whose a() builds it).
package c.c.b.b.a;

public final class e_2 {

    public static final class a_2 {
        public e_2 a() {
            return new e_2();
        }
    }
}
