// 替身（stand-in）：报警接口网关，HTTPS（自签名证书），只听 127.0.0.1
package gateway;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.security.KeyStore;
import java.util.*;
import javax.net.ssl.*;

public class Gateway {
  public static HttpsServer start(int port) throws Exception {//port 0：空闲端口
    char[] password = "gateway".toCharArray();
    var keyManagers = KeyManagerFactory.getInstance("SunX509");
    keyManagers.init(KeyStore.getInstance(new File("stubs/gateway.p12"), password), password);
    var sslContext = SSLContext.getInstance("TLS");
    sslContext.init(keyManagers.getKeyManagers(), null, null);
    var server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.setHttpsConfigurator(new HttpsConfigurator(sslContext));
    server.createContext("/gateWay/api/alarmApi/", Gateway::notices);
    server.start();
    return server;
  }

  private static void notices(HttpExchange exchange) throws IOException {
    var params = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), Map.class);
    var keys = (String) params.get("keys");
    int pageSize = ((Number) params.get("pageSize")).intValue();
    int from = (((Number) params.get("pageNum")).intValue() - 1) * pageSize;
    var found = new ArrayList<>();
    for (var line : Files.readAllLines(Paths.get("stubs/notices.tsv"))) {
      var f = line.split("\t");
      if (f[1].contains(keys) || f[2].contains(keys)) {
        found.add(Map.of("messageInfo", Map.of("id", f[0], "title", f[1], "content", f[2], "createTime", f[3])));
      }
    }
    var page = found.subList(Math.min(from, found.size()), Math.min(from + pageSize, found.size()));
    var body = ("{\"status\":200,\"data\":" + (page.isEmpty() ? null : new Gson().toJson(page)) + "}").getBytes("UTF-8");
    exchange.sendResponseHeaders(200, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
