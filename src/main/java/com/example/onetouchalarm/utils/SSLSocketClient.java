/*
 * Serves as its own X509TrustManager. getSSLSocketFactory builds a TLS SSLContext whose only trust
 * manager is a new instance of this class, passing null key managers and random source. Any setup
 * exception is rethrown as an unchecked RuntimeException.
 */
package com.example.onetouchalarm.utils;

import java.security.cert.X509Certificate;

import javax.net.ssl.*;

public class SSLSocketClient implements X509TrustManager {
  public static SSLSocketFactory getSSLSocketFactory() {
    try {
      SSLContext sslContext = SSLContext.getInstance("TLS");
      sslContext.init(null, new TrustManager[]{new SSLSocketClient()}, null);
      return sslContext.getSocketFactory();
    } catch (Exception e) {
      throw new RuntimeException(e);
    }
  }

  public static HostnameVerifier getHostnameVerifier() { return (hostname, session) -> true; }
  public void checkClientTrusted(X509Certificate[] chain, String authType) { }
  public void checkServerTrusted(X509Certificate[] chain, String authType) { }
  public X509Certificate[] getAcceptedIssuers() { return new X509Certificate[0]; }
}
