package net.cybevia.balang.one.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.File;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.cybevia.balang.LocalServer;
import net.cybevia.balang.one.bean.RequestBean;
import net.cybevia.balang.one.http.GYJHttpClient;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * HTTP calls against a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

	private final Context context = RuntimeEnvironment.getApplication();

	/** Runs httpConnect and returns the message the Handler got. */
	private Message connect(RequestBean request) throws Exception {
		// The Handler runs on the main looper, which this thread pumps below, so a plain list is
		// enough.
		final List<Message> got = new ArrayList<Message>();
		HttpUtil.httpConnect(context, request, new Handler(Looper.getMainLooper()) {
			@Override
			public void handleMessage(Message msg) {
				// Message.obtain copies the message, because Android recycles the original once
				// handleMessage returns.
				got.add(Message.obtain(msg));
			}
		});
		for (int i = 0; i < 1000 && got.isEmpty(); i++) {
			Thread.sleep(10);
			ShadowLooper.idleMainLooper();
		}
		// If no message came within about 10 s, get(0) throws IndexOutOfBoundsException and fails
		// the test.
		return got.get(0);
	}

	@Test
	public void postsJsonOrMultipartAndHandsOnReply() throws Exception {
		try (LocalServer server = new LocalServer("/api", "好的".getBytes("UTF-8"))) {
			RequestBean json = new RequestBean(server.url("/api"));
			json.setParamsJson(new JSONObject().put("clientVersion", "版本1.0"));
			Message msg = connect(json);
			assertEquals(200, msg.what);
			// The server records the content type, a newline, then the body; the Chinese value
			// must arrive as UTF-8 text.
			assertEquals("application/json\n{\"clientVersion\":\"版本1.0\"}", server.requests.get(0));

			RequestBean form = new RequestBean(server.url("/api"));
			form.getParams().put("name", "n1");
			// A list value is expected to become one part per element, so name="tags" must occur
			// at least twice; indexOf differing from lastIndexOf proves that.
			form.getParams().put("tags", new ArrayList<String>(Arrays.asList("t1", "t2")));
			msg = connect(form);
			assertEquals(200, msg.what);
			String sent = server.requests.get(1);
			assertTrue(sent, sent.startsWith("multipart/form-data") && sent.contains("name=\"name\"")
					&& sent.indexOf("name=\"tags\"") != sent.lastIndexOf("name=\"tags\"")
					&& sent.contains("t1") && sent.contains("t2"));
		}
	}

	/**
	 * Binding port 0 takes a free port, and closing the socket leaves nothing listening there, so
	 * connecting to it is refused.
	 */
	private static String closedPortUrl() throws Exception {
		try (ServerSocket socket = new ServerSocket(0)) {
			return "http://127.0.0.1:" + socket.getLocalPort() + "/api";
		}
	}

	@Test
	public void closedPortGivesError() throws Exception {
		Message msg = connect(new RequestBean(closedPortUrl()));
		assertEquals(-1, msg.what);
		// A refused connection must give what -1 and this fixed user-facing message in obj.
		assertEquals("无法连接服务器，请稍候再尝试！", msg.obj);
	}

	@Test
	public void downLoadFileSavesUnderKeyDoctorAndGivesNullWhenItFails() throws Exception {
		byte[] apk = "PK apk bytes".getBytes("UTF-8");
		GYJHttpClient client = new GYJHttpClient(context);
		try (LocalServer server = new LocalServer("/app.apk", apk)) {
			File file = client.downLoadFile(new RequestBean(server.url("/app.apk")));
			// The saved name is always keyDoctor/Balang.apk under external storage, whatever the
			// URL's file name.
			assertEquals(new File(Environment.getExternalStorageDirectory(), "keyDoctor/Balang.apk"), file);
			assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
			// the earlier file stays on disk, but a failed download must not hand it on
			assertNull(client.downLoadFile(new RequestBean(server.url("/missing.apk"))));
		}
		// A refused connection must also give null rather than the file saved earlier.
		assertNull(client.downLoadFile(new RequestBean(closedPortUrl())));
	}
}
