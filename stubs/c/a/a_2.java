// Stand-in for ButterKnife 8's DebouncingOnClickListener under its obfuscated spelling c.a.a_2 (a = doClick).
package c.a;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

public abstract class a_2 extends DebouncingOnClickListener {
    @Override
    public void doClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
