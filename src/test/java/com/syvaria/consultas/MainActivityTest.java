package com.syvaria.consultas;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.getcapacitor.Bridge;
import com.getcapacitor.MessageHandler;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * JUnit builds a new instance per test, so each test gets a freshly set-up activity and
     * bridge.
     */
    private final Bridge bridge = Robolectric.setupActivity(MainActivity.class).getBridge();

    @Test
    public void abreElPortal() throws Exception {
        assertEquals("http://localhost", shadowOf(bridge.getWebView()).getLastLoadedUrl());
        // The page is read from the assets under the local server's base path.
        String pagina = new String(bridge.getContext().getAssets().open(bridge.getLocalServer().getBasePath() + "/index.html").readAllBytes());
        assertTrue(pagina.contains("<head>"));
    }

    @Test
    public void elPuenteRespondeAlPortal() throws Exception {
        ((MessageHandler) shadowOf(bridge.getWebView()).getJavascriptInterface("androidBridge")).postMessage("{\"callbackId\":\"1\",\"pluginId\":\"WebView\",\"methodName\":\"getServerBasePath\"}");
        // The pause and the looper idle let the reply run before the evaluated JavaScript is read.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(bridge.getWebView()).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.Capacitor.fromNative(") && js.contains("\"path\":\"public\""));
    }
}
