// Stand-in for the ads SDK's handler of preprocessed native ad JSON: it hands the JSON on as it is.
package app.ads.nativeformat;

public final class PreprocessedJsonHandler implements AsyncTransform {
    public PreprocessedJsonHandler(NativeAdResponseParser parser, JavascriptEngine engine) {
    }

    @Override
    public AdFuture apply(Object json) {
        AdFuture result = new AdFuture();
        result.complete(json);
        return result;
    }
}
