/*
 * Retrofit API that POSTs the given map as body to getNotify and parses the reply as
 * NotifyNewsBean.
 */
package com.example.onetouchalarm.my.linster;

import com.example.onetouchalarm.my.bean.NotifyNewsBean;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.*;

public interface MyLinser {
  @POST("getNotify")
  Call<NotifyNewsBean> getNotify(@Body Map<String, Object> params);
}
