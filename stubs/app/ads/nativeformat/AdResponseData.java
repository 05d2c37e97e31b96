// Stand-in for the ads SDK's ad response: responseData.rawJson is the response's JSON as received.
package app.ads.nativeformat;

public final class AdResponseData {
    public final ResponseData responseData;

    public AdResponseData(String rawJson) {
        this.responseData = new ResponseData(rawJson);
    }

    public static final class ResponseData {
        public final String rawJson;

        ResponseData(String rawJson) {
            this.rawJson = rawJson;
        }
    }
}
