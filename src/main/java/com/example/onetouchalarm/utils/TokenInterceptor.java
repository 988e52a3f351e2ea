/*
 * OkHttp interceptor. Once a user is set on App, it sends a copy of each request with a token
 * header holding that user's token, replacing any earlier value. With no user the request goes out
 * unchanged.
 */
package com.example.onetouchalarm.utils;

import com.example.onetouchalarm.start.bean.UserInfo;

import java.io.IOException;

import okhttp3.*;

public class TokenInterceptor implements Interceptor {
  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    UserInfo userInfo = App.getInstance().getUserInfo();
    if (userInfo != null) request = request.newBuilder().header("token", userInfo.getToken()).build();
    return chain.proceed(request);
  }
}
