/*
 * Keeps the AbstractAdViewAdapter given to its constructor in a final field and declares nothing
 * else.
 */
package c.c.a.d;

import com.google.ads.mediation.AbstractAdViewAdapter;

public final class i_2 implements c.c.b.b.a.b0.c_2 {

    public final AbstractAdViewAdapter a;

    public i_2(AbstractAdViewAdapter adapter) {
        this.a = adapter;
    }
}
