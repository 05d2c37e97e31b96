/*
 * Wraps the raw ad response JSON and an SDK flag object into one payload, runs a JavaScript
 * preprocessing function with it, and chains the returned future to a handler on the parser's
 * executor.
 */
package app.ads.nativeformat;

import org.json.JSONObject;

public final class NativeAdJsonPreprocessor
  implements AsyncTransform
{
  public final NativeAdResponseParser helper;
  public final AdResponseData requestInfo;

  public NativeAdJsonPreprocessor(NativeAdResponseParser helper, AdResponseData requestInfo)
  {
    this.helper = helper;
    this.requestInfo = requestInfo;
  }

  @Override
  public final AdFuture apply(Object preProcessJson)
  {
    try
    {
      NativeAdResponseParser helper = this.helper;
      AdResponseData requestInfo = this.requestInfo;
      // The argument must be a JavascriptEngine; any other type fails this cast with
      // ClassCastException.
      JavascriptEngine input = (JavascriptEngine)preProcessJson;
      if (helper == null)
      {
        // Throwing null raises a NullPointerException when no parser was supplied.
        throw null;
      }
      Boolean nonagon = true;
      JSONObject sdkParams = new JSONObject();
      sdkParams.put("isNonagon", nonagon);
      JSONObject payload = new JSONObject();
      // The raw response JSON goes into the payload unchanged under the "response" key.
      payload.put("response", requestInfo.responseData.rawJson);
      payload.put("sdk_params", sdkParams);
      return FutureUtils.transform(input.callFunction("google.afma.nativeAds.preProcessJson", payload), new PreprocessedJsonHandler(helper, input), helper.executor);
    }
    catch (Throwable thrown)
    {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions unchanged without declaring them.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
