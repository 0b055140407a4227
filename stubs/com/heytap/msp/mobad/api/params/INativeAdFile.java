// Stand-in for the OPPO ad SDK's native ad file (no registry serves the SDK).
package com.heytap.msp.mobad.api.params;

public interface INativeAdFile {
    String getUrl();
}
