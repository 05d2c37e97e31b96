// Stand-in for the ads SDK's ad request: targeting.requestParams carries the native ad options.
package app.ads.nativeformat;

public final class AdRequestContext {
    public final Targeting targeting;

    public AdRequestContext(Object nativeAdOptions) {
        this.targeting = new Targeting(new RequestParams(nativeAdOptions));
    }

    public static final class Targeting {
        public final RequestParams requestParams;

        Targeting(RequestParams requestParams) {
            this.requestParams = requestParams;
        }
    }

    public static final class RequestParams {
        private final Object nativeAdOptions;

        RequestParams(Object nativeAdOptions) {
            this.nativeAdOptions = nativeAdOptions;
        }

        public Object nativeAdOptions() {
            return nativeAdOptions;
        }
    }
}
