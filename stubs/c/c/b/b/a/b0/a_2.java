// Stand-in for the ads SDK's ad metadata listener; c() is told that the metadata changed.
package c.c.b.b.a.b0;

public abstract class a_2 {
    public abstract void c();
}
