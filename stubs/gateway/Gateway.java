// 替身（stand-in）：报警接口网关，HTTP，只听 127.0.0.1
package gateway;

import com.google.gson.Gson;
import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.Map;

public class Gateway {
  static class Query { String keys; int pageNum, pageSize; }

  public static HttpServer start(int port) throws IOException {
    var server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    server.createContext("/gateWay/api/alarmApi/", Gateway::notices);
    server.start();
    return server;
  }

  private static void notices(HttpExchange exchange) throws IOException {
    var query = new Gson().fromJson(new InputStreamReader(exchange.getRequestBody(), "UTF-8"), Query.class);
    var page = Files.readAllLines(Paths.get("stubs/notices.tsv")).stream().map(line -> line.split("\t"))
        .filter(f -> f[1].contains(query.keys) || f[2].contains(query.keys))
        .skip((query.pageNum - 1L) * query.pageSize).limit(query.pageSize)
        .map(f -> Map.of("messageInfo", Map.of("id", f[0], "title", f[1], "content", f[2], "createTime", f[3]))).toList();
    var body = ("{\"status\":200,\"data\":" + (page.isEmpty() ? null : new Gson().toJson(page)) + "}").getBytes("UTF-8");
    exchange.sendResponseHeaders(200, body.length);
    exchange.getResponseBody().write(body);
    exchange.close();
  }
}
