package com.example.onetouchalarm.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowDialog.getLatestDialog;

import android.app.Activity;
import android.view.*;
import android.widget.*;
import com.example.onetouchalarm.R;
import com.example.onetouchalarm.start.bean.UserInfo;
import com.example.onetouchalarm.utils.App;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpsServer;
import gateway.Gateway;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NotifyActivityTest {
  private HttpsServer gateway;
  private Activity activity;

  @Before
  public void setUp() throws Exception {
    okhttp3.internal.platform.Platform.get();//让 Retrofit 回调回到主线程
    var vmName = System.getProperty("java.vm.name");
    System.setProperty("java.vm.name", "Dalvik");
    Class.forName("retrofit2.Platform");
    System.setProperty("java.vm.name", vmName);
    gateway = Gateway.start(0);
    System.setProperty("gateway.url", "https://127.0.0.1:" + gateway.getAddress().getPort() + "/gateWay/api/alarmApi/");
    activity = open();
  }

  @After
  public void tearDown() { gateway.stop(0); }

  private static Activity open() throws Exception {
    var activity = Robolectric.setupActivity(NotifyActivity.class);
    await();
    return activity;
  }

  private static void await() throws Exception {//等进度框关闭
    for (int i = 0; i < 500 && getLatestDialog().isShowing(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
  }

  private static String text(View view, int id) { return ((TextView) view.findViewById(id)).getText().toString(); }

  @Test
  public void openShowsFirstPage() {
    assertEquals("通知公告", activity.getTitle());
    ViewGroup list = activity.findViewById(R.id.recyclerview);
    assertEquals(10, list.getChildCount());
    assertEquals("停水通知", text(list.getChildAt(0), R.id.title));
    assertEquals("2026-12-01", text(list.getChildAt(0), R.id.time));
  }

  @Test
  public void tapOpensDetail() {
    ((ViewGroup) activity.findViewById(R.id.recyclerview)).getChildAt(2).performClick();
    var intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(NotifyDeailActivity.class.getName(), intent.getComponent().getClassName());
    assertEquals("3", intent.getStringExtra("notifyId"));
    var detail = Robolectric.buildActivity(NotifyDeailActivity.class, intent).setup().get().getWindow().getDecorView();
    assertEquals("停电通知", text(detail, R.id.title));
    assertEquals("周四晚上停电", text(detail, R.id.content));
  }

  @Test
  public void requestCarriesSignedInUser() throws Exception {
    App.getInstance().setUser_2(new Gson().fromJson("{id:7,token:t7}", UserInfo.class));
    open();
    var requests = ShadowLog.getLogsForTag("json：").toString().split("--> POST");
    assertTrue(requests[1].contains("\"userId\":0") && !requests[1].contains("token:"));
    assertTrue(requests[2].contains("\"userId\":7") && requests[2].contains("token: t7"));
  }
}
