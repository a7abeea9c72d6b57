// Stand-in for AndroidX AppCompatActivity (no action-bar or theme support; a FragmentActivity).
package androidx.appcompat.app;

import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {
}
