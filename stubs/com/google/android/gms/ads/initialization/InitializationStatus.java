// Stand-in for the ads SDK's initialisation status: it carries nothing here.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
