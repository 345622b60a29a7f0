/*
 * Stand-in for the fusion server that the SDK reports its platform id to and asks for order ids;
 * the real server cannot be had here. It listens on the loopback address only.
 */
package com.fusionserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicLong;

public class FusionServer {
	/** Each platform id report as "platformId packageName", in arrival order. */
	public final BlockingQueue<String> platformReports = new LinkedBlockingQueue<>();
	private final AtomicLong lastOrder = new AtomicLong(10000);
	private HttpServer server;

	/** Starts on a free port; returns the address that the SY_SERVER_URL meta-data takes. */
	public String start() throws IOException {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		server = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
		server.createContext("/platform", exchange -> {
			Map<String, String> form = readForm(exchange);
			platformReports.add(form.get("platformId") + " " + form.get("packageName"));
			answer(exchange, "ok");
		});
		// A new order id for each request, or "0" when no user id is sent.
		server.createContext("/order", exchange -> {
			String userId = readForm(exchange).get("userId");
			answer(exchange, userId == null || userId.isEmpty() ? "0" : "SY" + lastOrder.incrementAndGet());
		});
		server.start();
		return "http://" + loopback.getHostAddress() + ":" + server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
	}

	private static Map<String, String> readForm(HttpExchange exchange) throws IOException {
		Map<String, String> form = new HashMap<>();
		String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
		for (String pair : body.split("&")) {
			String[] nameValue = pair.split("=", 2);
			if (nameValue.length == 2) {
				form.put(nameValue[0], URLDecoder.decode(nameValue[1], StandardCharsets.UTF_8));
			}
		}
		return form;
	}

	private static void answer(HttpExchange exchange, String text) throws IOException {
		byte[] body = text.getBytes(StandardCharsets.UTF_8);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
