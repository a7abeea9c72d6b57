// Stand-in for the Flutter v1 engine's io.flutter.app.FlutterActivity: shows a FlutterView and hands out plugin registrars.
package io.flutter.app;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.PluginRegistry;
import io.flutter.plugin.platform.PlatformViewRegistry;
import io.flutter.view.FlutterView;

public class FlutterActivity extends Activity implements PluginRegistry {
    private FlutterView flutterView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        flutterView = new FlutterView(this);
        setContentView(flutterView);
    }

    public FlutterView getFlutterView() {
        return flutterView;
    }

    /**
     * A new registrar on each call, even for a repeated key; the v1 Flutter registry throws
     * instead.
     */
    @Override
    public Registrar registrarFor(String pluginKey) {
        return new Registrar() {
            public Activity activity() { return FlutterActivity.this; }

            public BinaryMessenger messenger() { return flutterView; }

            public PlatformViewRegistry platformViewRegistry() { return flutterView; }
        };
    }
}
