/*
 * HostnameVerifier for HTTPS clients whose result is whatever the default HttpsURLConnection
 * verifier decides for the host and session.
 */
package com.fenbenex.stockstarnews.net;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public class TrustAllHostnameVerifier implements HostnameVerifier {
    // Delegates to the platform's standard hostname check
    public boolean verify(String hostname, SSLSession sslSession) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, sslSession);
    }
}
