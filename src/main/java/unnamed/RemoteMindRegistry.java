package unnamed;

import android.content.Context;

import com.torvatro.android.TivoApplication;

import haxe.lang.Runtime;
import haxe.root.Array;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The remote minds the app can sign in to and the SLS address, read once from the settings file
 * that ships with the app (res/raw/remote_minds.json):
 * {"sls": {"host", "port"}, "default": id, "environments": [{"id", "host", "port", "config": {...}}]}.
 * The default can be replaced (by the SLS SERVICE_LOGIN answer).
 */
public class RemoteMindRegistry {
	private static Array<RemoteMindEnvironment> sEnvironments;
	private static RemoteMindEnvironment sDefault;
	private static ServerAddress sSls;

	private static synchronized void load() {
		if (sEnvironments != null) {
			return;
		}
		Context context = TivoApplication.getInstance();
		int id = context.getResources().getIdentifier("remote_minds", "raw", context.getPackageName());
		try (InputStream in = context.getResources().openRawResource(id)) {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) > 0; ) {
				bytes.write(buf, 0, n);
			}
			JSONObject settings = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
			JSONObject sls = settings.getJSONObject("sls");
			sSls = new ServerAddress(sls.getString("host"), sls.getInt("port"));
			Array<RemoteMindEnvironment> environments = new Array<>();
			JSONArray list = settings.getJSONArray("environments");
			for (int i = 0; i < list.length(); i++) {
				JSONObject e = list.getJSONObject(i);
				JSONObject config = e.optJSONObject("config");
				RemoteMindEnvironment env = new RemoteMindEnvironment(e.getString("id"), e.getString("host"), e.getInt("port"),
						config == null ? null : config.toString());
				environments.push(env);
				if (env.getId().equals(settings.optString("default")) || sDefault == null) {
					sDefault = env;
				}
			}
			sEnvironments = environments;
		} catch (IOException | JSONException e) {
			throw new IllegalStateException("remote mind settings unreadable", e);
		}
	}

	public static int getCount() {
		load();
		return sEnvironments.length;
	}

	public static RemoteMindEnvironment getRemindMindEnvironmentAtIndex(int index) {
		load();
		return sEnvironments.__get(index);
	}

	public static RemoteMindEnvironment getDefaultRemoteMindEnvironment() {
		load();
		return sDefault;
	}

	public static void setDefaultRemoteMindEnvironment(RemoteMindEnvironment environment) {
		load();
		sDefault = environment;
	}

	/** Whether SAML sign-in to the environment with this id may ignore the IdP's certificate errors. */
	public static boolean isIgnoreSAMLSslCertErrorForRemoteMindEnvironment(String id) {
		load();
		for (int i = 0; i < sEnvironments.length; i++) {
			if (Runtime.valEq(sEnvironments.__get(i).getId(), id)) {
				return sEnvironments.__get(i).isIgnoreSamlSslCertError();
			}
		}
		return sDefault != null && Runtime.valEq(sDefault.getId(), id) && sDefault.isIgnoreSamlSslCertError();
	}

	/** Where SlsService sends its endpoint searches. */
	public static ServerAddress getSlsAddress() {
		load();
		return sSls;
	}
}
