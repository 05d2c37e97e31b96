/*
 * Checks ad-loading pieces one at a time under Robolectric: the native-ad provider's gate and load
 * task, the preprocessor that hands the raw response to a script function, a provider that builds
 * services, and the listener that forwards ad metadata. Collaborators are subclassed or replaced
 * by lambdas that record what they receive. Each test can then check both the result and the calls
 * made on the way.
 */
package app.ads.nativeformat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Bundle;
import android.os.RemoteException;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.ads.mediation.AdapterMetadataListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class AdPiecesTest {
    /**
     * The preprocessor test expects this exact JSON text to come back unchanged under the
     * "response" key.
     */
    private final AdResponseData signals = new AdResponseData("{\"ad\":1}");

    /**
     * Only the signals check and the executor vary between tests; config and clock are defaults
     * and the fourth argument is null.
     */
    private static NativeAdProvider provider(SignalsProvider signalsProvider, AdExecutor executor) {
        return new NativeAdProvider(new NativeAdConfig(), signalsProvider, new AdClock(), null, executor);
    }

    @Test
    public void nativeAdProviderNeedsOptionsAndSignals() throws Exception {
        AdRequestContext withOptions = new AdRequestContext(new Object());
        List<Object> asked = new ArrayList<>();
        // List.add returns true, so this check records the request and then the signals, in that
        // order, and accepts; asked.get(0) and asked.get(1) depend on that order.
        NativeAdProvider accepting = provider((request, given) -> asked.add(request) && asked.add(given), new AdExecutor());
        assertTrue(accepting.canLoad(withOptions, signals));
        assertSame(withOptions, asked.get(0));
        assertSame(signals, asked.get(1));
        // The same signals were just accepted, so this refusal comes from the null options alone:
        // canLoad needs options as well as a passing signals check.
        assertFalse(accepting.canLoad(new AdRequestContext(null), signals));
        assertFalse(provider((request, given) -> false, new AdExecutor()).canLoad(withOptions, signals));

        List<Callable<?>> tasks = new ArrayList<>();
        // Records each submitted task before the normal submit runs it, so the test can cast the
        // first one and read its provider field.
        AdExecutor executor = new AdExecutor() {
            @Override
            public <T> AdFuture<T> submit(Callable<T> task) {
                tasks.add(task);
                return super.submit(task);
            }
        };
        NativeAdProvider loader = provider((request, given) -> true, executor);
        AdFuture<LoadedNativeAd> loaded = loader.loadNativeAd(withOptions, signals);
        assertSame(loader, ((NativeAdLoadTask) tasks.get(0)).provider);
        assertTrue(loaded.get() instanceof LoadedNativeAd);
    }

    @Test
    public void preprocessorSendsTheRawResponseToTheScriptOnTheParsersExecutor() throws Exception {
        List<String> called = new ArrayList<>();
        JavascriptEngine engine = new JavascriptEngine() {
            @Override
            public AdFuture<JSONObject> callFunction(String name, JSONObject arguments) {
                called.add(name);
                return super.callFunction(name, arguments);
            }
        };
        List<Runnable> ran = new ArrayList<>();
        // Runs each task at once on the calling thread, so get() below does not wait and ran
        // counts every task sent to the parser's executor.
        Executor executor = task -> {
            ran.add(task);
            task.run();
        };
        JSONObject sent = (JSONObject) new NativeAdJsonPreprocessor(new NativeAdResponseParser(executor), signals).apply(engine).get();
        assertEquals("google.afma.nativeAds.preProcessJson", called.get(0));
        assertEquals("{\"ad\":1}", sent.get("response"));
        assertEquals(true, sent.getJSONObject("sdk_params").get("isNonagon"));
        // One task on this executor shows the script call went through the parser's executor.
        assertEquals(1, ran.size());

        // A null parser throws NullPointerException directly from apply, not inside the returned
        // future.
        try {
            new NativeAdJsonPreprocessor(null, signals).apply(engine);
            fail();
        } catch (NullPointerException expected) {
            // unwrapped
        }
    }

    @Test
    public void nonNullProviderMakesANewServiceEachCall() {
        NonNullProvider provider = new NonNullProvider();
        Object first = provider.get();
        assertTrue(first instanceof ProvidedServiceImpl);
        // Two calls return distinct objects, so get() caches nothing between calls.
        assertNotSame(first, provider.get());
    }

    // The listener's metadata after onAdMetadataChanged, or null when it was not called.
    private static Bundle metadataAfterChange(InterstitialAdDelegate.Ad ad, boolean withListener, boolean withInterstitial) {
        List<Bundle> told = new ArrayList<>();
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter() {
        };
        // A false flag leaves the matching adapter field null, which reaches one of the two guards
        // in onAdMetadataChanged.
        if (withListener) {
            adapter.listener = new MediationListener(told::add);
        }
        if (withInterstitial) {
            adapter.interstitial = new InterstitialAd(RuntimeEnvironment.getApplication());
            // The loaded ad is set directly on the delegate, so a test can pass null or a failing
            // ad without a real load.
            adapter.interstitial.delegate.loadedAd = ad;
        }
        new AdapterMetadataListener(adapter).onAdMetadataChanged();
        return told.isEmpty() ? null : told.get(0);
    }

    @Test
    public void metadataChangesReachTheAdaptersListener() {
        InterstitialAd interstitial = new InterstitialAd(RuntimeEnvironment.getApplication());
        interstitial.setAdUnitId("unit-1");
        interstitial.loadAd(new AdRequest.Builder().build());
        assertEquals("unit-1", metadataAfterChange(interstitial.delegate.loadedAd, true, true).getString("adUnitId"));

        // With no loaded ad the listener still gets a Bundle, only an empty one.
        assertTrue(metadataAfterChange(null, true, true).isEmpty());
        InterstitialAdDelegate.Ad failing = new InterstitialAdDelegate.Ad() {
            @Override
            public boolean isLoaded() {
                return true;
            }

            @Override
            public Bundle getAdMetadata() throws RemoteException {
                throw new RemoteException("gone");
            }
        };
        // The RemoteException is caught and logged, and an empty Bundle is still delivered.
        assertTrue(metadataAfterChange(failing, true, true).isEmpty());

        // Without the listener or without the interstitial, nothing is delivered and the helper
        // returns null.
        assertNull(metadataAfterChange(interstitial.delegate.loadedAd, false, true));
        assertNull(metadataAfterChange(interstitial.delegate.loadedAd, true, false));
    }
}
