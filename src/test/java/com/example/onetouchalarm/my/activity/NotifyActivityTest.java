/*
 * Robolectric tests for the notice list screen, run against a local HTTP gateway that serves
 * stubs/notices.tsv. setUp starts the gateway, sets gateway.url to its base URL and opens
 * NotifyActivity. Each helper then calls await, which idles the main looper until the latest
 * dialog closes, so checks run after the request has answered.
 */
package com.example.onetouchalarm.my.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.*;
import android.view.inputmethod.EditorInfo;
import android.widget.*;
import com.example.onetouchalarm.R;
import com.example.onetouchalarm.start.bean.UserInfo;
import com.example.onetouchalarm.utils.App;
import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;
import gateway.Gateway;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;

/**
 * The 2000dp screen height lets every loaded row be laid out, so getChildCount counts all of them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class NotifyActivityTest {
  private HttpServer gateway;
  private Activity activity;

  @Before
  public void setUp() throws Exception {
    new okhttp3.OkHttpClient();//让 Retrofit 回调回到主线程
    System.setProperty("java.vm.name", "Dalvik");
    // Port 0 lets the system choose a free port, which the next line reads back.
    gateway = Gateway.start(0);
    System.setProperty("gateway.url", "http://127.0.0.1:" + gateway.getAddress().getPort() + "/gateWay/api/alarmApi/");
    activity = open();
  }

  private static Activity open() throws Exception {
    var activity = Robolectric.setupActivity(NotifyActivity.class);
    await();
    return activity;
  }

  private static void await() throws Exception {
    // Gives up after about five seconds (500 × 10 ms) and expects a dialog to have been shown
    // already, since getLatestDialog is otherwise null.
    for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++) {
      Thread.sleep(10);
      ShadowLooper.idleMainLooper();
    }
  }

  private ViewGroup rows() { return activity.findViewById(R.id.recyclerview); }

  private static String text(View view) { return ((TextView) view).getText().toString(); }

  /**
   * The refresh layout compares press and release heights: a higher start than end (300 to 100)
   * asks for the next page, and the reverse refreshes.
   */
  private void drag(int fromY, int toY) throws Exception {
    View refresh = activity.findViewById(R.id.smartRefresh);
    refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, fromY, 0));
    refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 100, toY, 0));
    await();
  }

  private void search(String words) throws Exception {
    EditText filter = activity.findViewById(R.id.filter_edit);
    filter.setText(words);
    // Sends the search action the filter reacts to, as the keyboard's search key would.
    filter.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    await();
  }

  @Test
  public void openShowsFirstPage() {
    assertEquals("通知公告", activity.getTitle());
    assertEquals(10, rows().getChildCount());
    assertEquals("停水通知\n2026-12-01", text(rows().getChildAt(0)));
  }

  @Test
  public void dragsLoadMoreAndRefresh() throws Exception {
    // Expects the second page to end the list: twelve rows with the footer last, and a further
    // pull-up then leaves twelve rows.
    drag(300, 100);
    assertEquals(12, rows().getChildCount());
    assertEquals("没有更多了", text(rows().getChildAt(11)));
    drag(300, 100);
    assertEquals(12, rows().getChildCount());
    assertEquals(View.VISIBLE, rows().getVisibility());
    // Pulling down reloads only page one, and the next pull-up must load again.
    drag(100, 300);
    assertEquals(10, rows().getChildCount());
    drag(300, 100);
    assertEquals(12, rows().getChildCount());
  }

  @Test
  public void searchListsMatchesOrNoData() throws Exception {
    // The gateway keeps notices whose title or content holds the words. 台风 matches none, so data
    // comes back null, and the list should hide behind the no-data view.
    search("通知");
    assertEquals(4, rows().getChildCount());
    assertEquals("年终联欢\n2026-12-11", text(rows().getChildAt(2)));
    search("台风");
    assertEquals(View.GONE, rows().getVisibility());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.zanwushuju).getVisibility());
  }

  @Test
  public void gatewayDownShowsRetryToast() throws Exception {
    // With the gateway stopped, the next request cannot connect, so reopening should toast the
    // retry message.
    gateway.stop(0);
    open();
    assertEquals("加载失败，请重新再试", ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void tapOpensDetail() {
    // Tapping the third notice should start the detail screen; its intent then builds a detail
    // activity to check the three-line text.
    rows().getChildAt(2).performClick();
    var intent = shadowOf(activity).getNextStartedActivity();
    assertEquals(NotifyDeailActivity.class.getName(), intent.getComponent().getClassName());
    var detail = Robolectric.buildActivity(NotifyDeailActivity.class, intent).setup().get();
    assertEquals("停电通知\n2026-12-03\n周四晚上停电", text(detail.findViewById(R.id.content)));
  }

  @Test
  public void requestCarriesSignedInUser() throws Exception {
    var requests = new StringBuilder();
    // The longer path wins over the gateway's prefix context. This handler records the token
    // header (null when absent) and the raw body, then closes without a reply.
    gateway.createContext("/gateWay/api/alarmApi/getNotify", exchange -> {
      requests.append(exchange.getRequestHeaders().get("token") + new String(exchange.getRequestBody().readAllBytes()));
      exchange.close();
    });
    open();
    // Gson parses the unquoted JSON leniently; the second open should then send token t7 and
    // userId 7.
    App.getInstance().setUserInfo(new Gson().fromJson("{id:7,token:t7}", UserInfo.class));
    open();
    // Headers print as a list, so the expected order is null with userId 0, then [t7] with userId
    // 7.
    assertTrue(requests.toString().matches("null.*\"userId\":0.*\\[t7].*\"userId\":7.*"));
    // No log line may contain userId, so request bodies must not be logged.
    assertTrue(ShadowLog.getLogs().stream().noneMatch(log -> log.msg.contains("userId")));
  }
}
