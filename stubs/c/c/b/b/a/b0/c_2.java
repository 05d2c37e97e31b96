// Stand-in for a listener type of the ads SDK: it declares nothing here.
package c.c.b.b.a.b0;

public interface c_2 {
}
