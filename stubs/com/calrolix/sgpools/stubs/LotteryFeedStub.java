/*
 * Stand-in for the lottery results server, which can't be had here. An HTTP server on 127.0.0.1
 * that answers GET /a/lottery/4d, /a/lottery/toto and /a/lottery/bigsweep with the file 4d.json,
 * toto.json or bigsweep.json of the folder given to it, and 404 where the folder has none.
 */
package com.calrolix.sgpools.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class LotteryFeedStub {
	private static final String PATH = "/a/lottery/";

	private final File mFolder;
	private final HttpServer mServer;

	/**
	 * Serves folder on the given port of 127.0.0.1; port 0 takes a free one.
	 */
	public LotteryFeedStub(File folder, int port) throws IOException {
		mFolder = folder;
		mServer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		mServer.createContext(PATH, this::handle);
		mServer.start();
	}

	/** The address to give the app as lottery.server. */
	public String getBaseAddress() {
		return "http://127.0.0.1:" + mServer.getAddress().getPort();
	}

	public void stop() {
		mServer.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String game = exchange.getRequestURI().getPath().substring(PATH.length());
		File file = new File(mFolder, game + ".json");
		if (!exchange.getRequestMethod().equals("GET") || !game.matches("4d|toto|bigsweep") || !file.isFile()) {
			exchange.sendResponseHeaders(404, -1);
		} else {
			byte[] body = Files.readAllBytes(file.toPath());
			exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
			exchange.sendResponseHeaders(200, body.length);
			OutputStream out = exchange.getResponseBody();
			out.write(body);
			out.close();
		}
		exchange.close();
	}
}
