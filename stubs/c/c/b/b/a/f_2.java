// Stand-in for the ads SDK's ad size; f is the standard banner.
package c.c.b.b.a;

public final class f_2 {
    public static final f_2 f = new f_2(320, 50);

    public final int width;
    public final int height;

    private f_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
